package unnamed;

import android.app.Activity;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;

/**
 * Shows a drawable resource in an ImageView, in the chained form of an image-loading request.
 */
public class ImageLoader {

    private Integer resId;

    public static ImageLoader with(Activity activity) {
        return new ImageLoader();
    }

    public ImageLoader load(Integer resId) {
        this.resId = resId;
        return this;
    }

    public ImageLoader apply(RequestOptions options) {
        return this;
    }

    public void into(ImageView imageView) {
        imageView.setImageResource(resId);
    }
}
