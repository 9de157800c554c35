/*
 * Drives an interstitial ad for FrameActivity. The ad is shown as soon as it loads. Whether it is
 * closed or fails, the activity's progress dialog is dismissed if showing and nextIntent is
 * started. The activity must set progressDialog, interstitialAd and nextIntent before loading the
 * ad, since these callbacks read them directly.
 */
package app.photoedit;

import com.SelteTec.alldiwaliphotoeditor.FrameActivity;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

public class FrameInterstitialAdListener implements InterstitialAdListener {
    public final FrameActivity activity;

    public FrameInterstitialAdListener(FrameActivity activity) {
        this.activity = activity;
    }

    public void onInterstitialDisplayed(Ad ad) {
    }

    public void onInterstitialDismissed(Ad ad) {
        if (this.activity.progressDialog.isShowing()) {
            this.activity.progressDialog.dismiss();
        }
        this.activity.startActivity(this.activity.nextIntent);
    }

    public void onError(Ad ad, AdError adError) {
        if (this.activity.progressDialog.isShowing()) {
            this.activity.progressDialog.dismiss();
        }
        this.activity.startActivity(this.activity.nextIntent);
    }

    public void onAdLoaded(Ad ad) {
        this.activity.interstitialAd.show();
    }

    public void onAdClicked(Ad ad) {
    }

    public void onLoggingImpression(Ad ad) {
    }
}
