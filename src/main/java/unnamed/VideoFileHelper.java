/*
 * Maps a video's URL to a file name and checks whether that file is in the public Downloads
 * folder. Only its existence is checked; the file is not opened.
 */
package unnamed;

import android.net.Uri;
import android.os.Environment;

import java.io.File;

public class VideoFileHelper {

    /**
     * The downloaded copy of the model's video: the file named by the last segment of its URL in
     * the public Downloads folder, or null when there is no such file.
     */
    public static File getFile(VideoModel model) {
        if (model == null || model.getUrl() == null) {
            return null;
        }
        // Only the last path segment counts: a URL path ending in /videos/clip.mp4 looks for
        // clip.mp4, and a query string is not part of the name.
        String name = Uri.parse(model.getUrl()).getLastPathSegment();
        if (name == null) {
            return null;
        }
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), name);
        return file.exists() ? file : null;
    }
}
