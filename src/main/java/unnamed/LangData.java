/*
 * Gson target holding a reply's languages array as LangItem objects. getLanguages gives null when
 * that key is absent, not an empty list.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LangData {
    @SerializedName("languages")
    private List<LangItem> languages;

    public LangData() {
    }

    public List<LangItem> getLanguages() {
        return languages;
    }

    public String toString() {
        return "LangData{" +
                "languages = '" + languages + '\'' +
                "}";
    }
}
