// Stand-in for AndroidX AppCompat's AppCompatActivity, which is not served here: a plain Activity
// whose support action bar is the platform action bar of the activity's theme.
package androidx.appcompat.app;

import android.app.ActionBar;
import android.app.Activity;

/**
 * Extends Activity directly, unlike AppCompat, whose class derives from FragmentActivity.
 */
public class AppCompatActivity extends Activity {

    public ActionBar getSupportActionBar() {
        return getActionBar();
    }
}
