// Stand-in for Glide, which is not served here: it shows a drawable resource in an ImageView, in the
// chained form of a Glide request; the request options are not applied.
package com.bumptech.glide;

import android.app.Activity;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;

public class Glide {

    private Integer resId;

    public static Glide with(Activity activity) {
        return new Glide();
    }

    public Glide load(Integer resId) {
        this.resId = resId;
        return this;
    }

    public Glide apply(RequestOptions options) {
        return this;
    }

    public void into(ImageView imageView) {
        // Sets the image at once on the calling thread, unlike Glide, which loads asynchronously.
        imageView.setImageResource(resId);
    }
}
