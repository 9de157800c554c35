// Stand-in for the ad SDK's InterstitialAd (com.facebook.ads): show() reports the ad displayed,
// then dismissed, as if the user closed it at once; no ad server is contacted.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {
    private final Context context;
    private InterstitialAdListener listener;
    private boolean destroyed;

    /**
     * placementId is ignored here, whereas the SDK uses it to choose which ad unit to request.
     */
    public InterstitialAd(Context context, String placementId) {
        this.context = context;
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        AdRequest.load(context, this, new AdListener() {
            public void onError(Ad ad, AdError adError) {
                if (!destroyed && listener != null) listener.onError(ad, adError);
            }

            public void onAdLoaded(Ad ad) {
                if (!destroyed && listener != null) listener.onAdLoaded(ad);
            }

            public void onAdClicked(Ad ad) {
            }

            public void onLoggingImpression(Ad ad) {
            }
        });
    }

    public boolean show() {
        if (destroyed || listener == null) {
            return false;
        }
        listener.onInterstitialDisplayed(this);
        listener.onLoggingImpression(this);
        AdRequest.post(new Runnable() {
            public void run() {
                if (!destroyed) listener.onInterstitialDismissed(InterstitialAd.this);
            }
        });
        return true;
    }

    public void destroy() {
        destroyed = true;
    }
}
