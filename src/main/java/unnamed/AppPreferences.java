/*
 * Reads and writes a version date string in the private "app_pref" shared preferences.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPreferences {

    /**
     * Static, so it is opened once with the first context given and then shared by all instances.
     */
    private static SharedPreferences prefs;
    private SharedPreferences.Editor editor;

    public AppPreferences(Context context) {
        if(prefs==null)
            prefs = context.getSharedPreferences("app_pref", Context.MODE_PRIVATE);
    }

    public String getVersionDate(){
        return prefs.getString("version_date", "");
    }

    public void setVersionDate(String date){
        editor = prefs.edit();
        editor.putString("version_date", date);
        // commit writes synchronously, and its result is ignored.
        editor.commit();
    }
}
