/*
 * Gson model for the getLanguages reply, where only data has a getter and the status fields appear
 * in toString alone.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class LangResponse {
    @SerializedName("status_code")
    private int statusCode;

    @SerializedName("data")
    private LangData data;

    @SerializedName("message")
    private String message;

    @SerializedName("status")
    private String status;

    public LangResponse() {
    }

    /**
     * Returns null when the JSON has no "data" key, because Gson leaves the field unset.
     */
    public LangData getData() {
        return data;
    }

    public String toString() {
        return "LangResponse{" +
                "status_code = '" + statusCode + '\'' +
                ",data = '" + data + '\'' +
                ",message = '" + message + '\'' +
                ",status = '" + status + '\'' +
                "}";
    }
}
