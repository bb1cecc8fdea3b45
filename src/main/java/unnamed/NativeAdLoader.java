/*
 * Ad placement helper on the StartApp SDK. The native-ad call just delegates to the banner call
 * with the same context and container.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.startapp.android.publish.adsCommon.StartAppAd;

public class NativeAdLoader {

    /**
     * Without an ad the banner image is left as it is, the app's own fallback.
     */
    public void loadNativeAd(Context context, FrameLayout container, ImageView banner) {
        loadBannerAd(context, container);
    }

    /**
     * Hides the container while there is no ad for it.
     */
    public void loadBannerAd(Context context, FrameLayout container) {
        StartAppAd ad = new StartAppAd(context);
        ad.loadAd();
        // Visibility is set once, from isReady as it stands right after loadAd returns, and no
        // view is added to the container here.
        container.setVisibility(ad.isReady() ? View.VISIBLE : View.GONE);
    }
}
