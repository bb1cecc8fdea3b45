/*
 * Gson model of a version reply, holding a type string and a numeric version code.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class VersionResponse {
    @SerializedName("type")
    private String type;
    /**
     * Declared as float, so a JSON value of 2 shows as "2.0" in toString.
     */
    @SerializedName("version_code")
    private float versionCode;

    public VersionResponse() {
    }

    public String toString() {
        return "VersionResponse{" +
                "version_code = '" + versionCode + '\'' +
                ",type = '" + type + '\'' +
                "}";
    }
}
