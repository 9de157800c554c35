// Stand-in for the ad SDK's NativeBannerAd (com.facebook.ads); NativeBannerAdView.render shows it.
package com.facebook.ads;

import android.content.Context;

public class NativeBannerAd implements Ad {
    private final Context context;
    private NativeAdListener listener;

    public NativeBannerAd(Context context, String placementId) {
        this.context = context;
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        AdRequest.load(context, this, listener);
    }
}
