// Stand-in for the ad SDK's NativeAd (com.facebook.ads); NativeAdView.render shows it, and
// destroy() drops a load that has not answered yet.
package com.facebook.ads;

import android.content.Context;

public class NativeAd implements Ad {
    private final Context context;
    private NativeAdListener listener;
    boolean destroyed;

    /**
     * placementId is ignored here; the SDK requests that placement.
     */
    public NativeAd(Context context, String placementId) {
        this.context = context;
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        AdRequest.load(context, this, listener);
    }

    public void destroy() {
        destroyed = true;
    }
}
