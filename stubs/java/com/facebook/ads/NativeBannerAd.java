// Stand-in for the ad SDK's NativeBannerAd (com.facebook.ads): loads like a NativeAd;
// NativeBannerAdView.render shows it.
package com.facebook.ads;

import android.content.Context;

public class NativeBannerAd extends NativeAd {
    public NativeBannerAd(Context context, String placementId) {
        super(context, placementId);
    }
}
