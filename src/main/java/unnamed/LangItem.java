/*
 * Gson model for one language entry, mapping the JSON id and name.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class LangItem {
    /**
     * Gson fills these private fields by reflection, and since id has no setter, only parsing sets
     * it.
     */
    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;
    public LangItem() {
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public int getId() {
        return id;
    }

    public String toString() {
        return "LangItem{" +
                "name = '" + name + '\'' +
                ",id = '" + id + '\'' +
                "}";
    }
}
