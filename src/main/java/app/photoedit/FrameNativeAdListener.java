/*
 * Puts a loaded native banner ad into FrameActivity: on load it reveals nativeBannerLayout and
 * adds a 100-height rendered banner to nativeBannerContainer. On error nothing changes, so the
 * layout keeps whatever visibility it had.
 */
package app.photoedit;

import android.view.View;

import com.SelteTec.alldiwaliphotoeditor.FrameActivity;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAdView;

public class FrameNativeAdListener implements NativeAdListener {
    public final FrameActivity activity;

    public void onMediaDownloaded(Ad ad) {
    }

    public FrameNativeAdListener(FrameActivity activity) {
        this.activity = activity;
    }

    public void onError(Ad ad, AdError adError) {
    }

    public void onAdLoaded(Ad ad) {
        this.activity.nativeBannerLayout.setVisibility(View.VISIBLE);
        // Each load adds a further view; the container is not cleared first.
        this.activity.nativeBannerContainer.addView(NativeBannerAdView.render(this.activity, this.activity.nativeBannerAd, NativeBannerAdView.Type.HEIGHT_100));
    }

    public void onAdClicked(Ad ad) {
    }

    public void onLoggingImpression(Ad ad) {
    }
}
