/*
 * Shows a native banner ad in ImageShowActivity: once loaded, guideLayout is made visible and a
 * 100-height rendered banner is added to nativeBannerLayout. Errors and the other callbacks do
 * nothing.
 */
package app.photoedit;

import android.view.View;

import com.SelteTec.alldiwaliphotoeditor.ImageShowActivity;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAdView;

public class ImageShowNativeAdListener implements NativeAdListener {
    public final ImageShowActivity activity;

    public void onMediaDownloaded(Ad ad) {
    }

    public ImageShowNativeAdListener(ImageShowActivity activity) {
        this.activity = activity;
    }

    public void onError(Ad ad, AdError adError) {
    }

    public void onAdLoaded(Ad ad) {
        this.activity.guideLayout.setVisibility(View.VISIBLE);
        // The banner is rendered from the activity's nativeBannerAd field, not the callback
        // argument, so that field must hold the ad this listener was attached to.
        this.activity.nativeBannerLayout.addView(NativeBannerAdView.render(this.activity, this.activity.nativeBannerAd, NativeBannerAdView.Type.HEIGHT_100));
    }

    public void onAdClicked(Ad ad) {
    }

    public void onLoggingImpression(Ad ad) {
    }
}
