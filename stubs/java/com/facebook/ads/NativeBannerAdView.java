// Stand-in for the ad SDK's NativeBannerAdView (com.facebook.ads): renders a plain placeholder "Ad".
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class NativeBannerAdView {
    public enum Type {
        HEIGHT_100(100);

        final int height;

        Type(int height) {
            this.height = height;
        }
    }

    /**
     * Ignores nativeBannerAd here; the SDK renders the ad's content.
     */
    public static View render(Context context, NativeBannerAd nativeBannerAd, Type type) {
        return AdRequest.placeholder(context, type.height);
    }
}
