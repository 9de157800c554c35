/*
 * Shows MyCreationActivity's interstitial ad as soon as it loads. When the ad is dismissed or
 * fails to load, it closes the progress dialog if it is still showing and starts showIntent.
 * progressDialog, interstitialAd and showIntent are read from the activity at callback time, so
 * they must be set before the ad load begins.
 */
package app.photoedit;

import com.SelteTec.alldiwaliphotoeditor.MyCreationActivity;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

public class MyCreationInterstitialAdListener implements InterstitialAdListener {
    public final MyCreationActivity activity;

    public MyCreationInterstitialAdListener(MyCreationActivity activity) {
        this.activity = activity;
    }

    public void onInterstitialDisplayed(Ad ad) {
    }

    public void onInterstitialDismissed(Ad ad) {
        if (this.activity.progressDialog.isShowing()) {
            this.activity.progressDialog.dismiss();
        }
        this.activity.startActivity(this.activity.showIntent);
    }

    public void onError(Ad ad, AdError adError) {
        if (this.activity.progressDialog.isShowing()) {
            this.activity.progressDialog.dismiss();
        }
        this.activity.startActivity(this.activity.showIntent);
    }

    public void onAdLoaded(Ad ad) {
        this.activity.interstitialAd.show();
    }

    public void onAdClicked(Ad ad) {
    }

    public void onLoggingImpression(Ad ad) {
    }
}
