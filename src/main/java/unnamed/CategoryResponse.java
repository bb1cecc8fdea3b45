/*
 * Plain holder that Gson fills by reflection after the no-argument constructor runs. It holds a
 * numeric status code, status and message strings, and the data list of LangItem; only data has a
 * getter.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson-mapped reply in LangResponse's form; data is null if the reply has no data key.
 */
public class CategoryResponse {
    @SerializedName("status_code")
    private int statusCode;

    @SerializedName("data")
    private List<LangItem> data;

    @SerializedName("message")
    private String message;

    @SerializedName("status")
    private String status;

    public CategoryResponse() {
    }

    public List<LangItem> getData() {
        return data;
    }

    /**
     * Lists every field, with the data list printed through each LangItem's own toString.
     */
    public String toString() {
        return "CategoryResponse{" +
                "status_code = '" + statusCode + '\'' +
                ",data = '" + data + '\'' +
                ",message = '" + message + '\'' +
                ",status = '" + status + '\'' +
                "}";
    }
}
