/*
 * Opens a downloaded media file when its broadcast arrives and then clears the related
 * notification. It reads a VideoModel and a notification id from the intent, asks VideoFileHelper
 * for the file, and starts a viewer for it. Action 6 opens the file as audio, while any other
 * value, including the default 0, opens it as MP4 video.
 */
package unnamed;

import android.app.NotificationManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

public class MediaOpenReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        // Closes system dialogs such as the notification shade so the viewer that starts next can
        // be seen.
        context.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));

        VideoModel model = (VideoModel) intent.getSerializableExtra("model_video");
        // Without an "id" extra this is 0, and that is the notification cancelled below.
        int id = intent.getIntExtra("id", 0);
        int action = intent.getIntExtra("action", 0);

        File file = VideoFileHelper.getFile(model);

        // When no file is found, nothing is launched and the notification stays.
        if (file != null) {

            Uri uri = Uri.fromFile(file);

            if (action == 6) {

                Intent viewIntent = new Intent(Intent.ACTION_VIEW, uri);
                viewIntent.setDataAndType(uri, "audio/*");
                viewIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // A receiver has no activity task of its own, so this flag is needed to start an
                // activity from its context.
                viewIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    context.startActivity(viewIntent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }

            } else {

                Intent viewIntent = new Intent(Intent.ACTION_VIEW, uri);
                viewIntent.setDataAndType(uri, "video/mp4");
                viewIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                viewIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    context.startActivity(viewIntent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }

            NotificationManager nMgr = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // This runs whether or not a viewer started, as long as the file was found.
            nMgr.cancel(id);
        }
    }

}
