/*
 * Minimal video record that carries only a url, filled by Gson. Because it is Serializable, it can
 * be put into an Intent or a Bundle as a Serializable extra.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Gson fills url from the JSON key of the same name; it stays null when the key is absent.
 */
public class VideoModel implements Serializable {
    @SerializedName("url")
    private String url;

    public VideoModel() {
    }

    public String getUrl() {
        return url;
    }

    public String toString() {
        return "VideoModel{" +
                "url = '" + url + '\'' +
                "}";
    }
}
