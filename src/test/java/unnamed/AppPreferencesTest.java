/*
 * Checks that AppPreferences gives an empty version date until one is set, and that a value once
 * set is read back by a new instance over the same application.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppPreferencesTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void theVersionDateIsEmptyUntilSet() {
        AppPreferences preferences = new AppPreferences(app);
        assertEquals("", preferences.getVersionDate());
        preferences.setVersionDate("16-Dec-2026");
        assertEquals("16-Dec-2026", new AppPreferences(app).getVersionDate());
    }
}
