/*
 * Robolectric tests of MediaOpenReceiver, which opens a downloaded file from a notification's
 * action. Each test posts notification 42, builds a VideoModel from JSON with Gson, and calls
 * onReceive directly with the model, the notification id and an action code. It then checks the
 * activity started from the application and whether the notification was cancelled. The tests
 * expect the file to be found in the public Downloads folder under the last part of the URL.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class MediaOpenReceiverTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final NotificationManager notifications = app.getSystemService(NotificationManager.class);

    /** Sends what a download's notification sends, for the video at url, with notification 42 up. */
    private Intent receive(String url, int action) {
        // The notification is built against this channel id, so the channel is created first.
        notifications.createNotificationChannel(new NotificationChannel("downloads", "Downloads", NotificationManager.IMPORTANCE_LOW));
        notifications.notify(42, new Notification.Builder(app, "downloads").setSmallIcon(android.R.drawable.stat_sys_download_done).build());
        // Gson fills the url field from the JSON, so the model carries only the URL.
        VideoModel model = new Gson().fromJson("{\"url\":\"" + url + "\"}", VideoModel.class);
        // Action 6 is expected to open the file as audio, and any other value as video/mp4.
        new MediaOpenReceiver().onReceive(app, new Intent().putExtra("model_video", model).putExtra("id", 42).putExtra("action", action));
        // The activity is started from the application context, which is why the tests expect
        // FLAG_ACTIVITY_NEW_TASK on the intent.
        return shadowOf(app).getNextStartedActivity();
    }

    private static File downloaded(String name) throws Exception {
        // mkdirs makes sure the folder exists before the file is created in it.
        File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        folder.mkdirs();
        File file = new File(folder, name);
        file.createNewFile();
        return file;
    }

    @Test
    public void actionSixOpensTheFileAsAudio() throws Exception {
        File file = downloaded("song.mp4");
        Intent started = receive("https://cdn.example/v/song.mp4", 6);
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(Uri.fromFile(file), started.getData());
        assertEquals("audio/*", started.getType());
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        // Opening the file also cancels notification 42.
        assertEquals(0, notifications.getActiveNotifications().length);
    }

    @Test
    public void anyOtherActionOpensTheFileAsVideo() throws Exception {
        File file = downloaded("clip.mp4");
        Intent started = receive("https://cdn.example/v/clip.mp4", 2);
        assertEquals(Uri.fromFile(file), started.getData());
        assertEquals("video/mp4", started.getType());
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertEquals(0, notifications.getActiveNotifications().length);
    }

    @Test
    public void withoutTheFileNothingOpensAndTheNotificationStays() {
        // With no such file, the receiver starts nothing and leaves notification 42 up.
        assertNull(receive("https://cdn.example/v/missing.mp4", 6));
        assertEquals(1, notifications.getActiveNotifications().length);
    }

    @Test
    public void theManifestRegistersTheReceiver() throws Exception {
        // getReceiverInfo throws NameNotFoundException when the manifest lacks the receiver, so
        // reaching the assertion already shows that it is registered.
        assertNotNull(app.getPackageManager().getReceiverInfo(new android.content.ComponentName(app, MediaOpenReceiver.class), 0));
    }
}
