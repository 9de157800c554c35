/*
 * Adds MyCreationActivity's native ad to the native_ad_container view when it finishes loading,
 * using the 300-height template. Every other callback, including the load error with its message,
 * only writes a line to the log under the activity's tag.
 */
package app.photoedit;

import android.util.Log;
import android.widget.LinearLayout;

import com.SelteTec.alldiwaliphotoeditor.MyCreationActivity;
import com.SelteTec.alldiwaliphotoeditor.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;

public class MyCreationNativeAdListener implements NativeAdListener {
    public final MyCreationActivity activity;

    public MyCreationNativeAdListener(MyCreationActivity activity) {
        this.activity = activity;
    }

    public void onError(Ad ad, AdError adError) {
        Log.e(this.activity.tag, "Native ad failed to load: " + adError.getErrorMessage());
    }

    /**
     * The lookup runs on each load, the container must be a LinearLayout for the cast to succeed,
     * and every load appends a new rendered view.
     */
    public void onAdLoaded(Ad ad) {
        ((LinearLayout) this.activity.findViewById(R.id.native_ad_container)).addView(NativeAdView.render(this.activity, this.activity.nativeAd, NativeAdView.Type.HEIGHT_300));
    }

    public void onAdClicked(Ad ad) {
        Log.d(this.activity.tag, "Native ad clicked!");
    }

    public void onLoggingImpression(Ad ad) {
        Log.d(this.activity.tag, "Native ad impression logged!");
    }

    public void onMediaDownloaded(Ad ad) {
        Log.e(this.activity.tag, "Native ad finished downloading all assets.");
    }
}
