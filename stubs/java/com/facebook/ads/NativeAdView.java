// Stand-in for the ad SDK's NativeAdView (com.facebook.ads): renders a plain placeholder "Ad".
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class NativeAdView {
    public enum Type {
        HEIGHT_300(300);

        final int height;

        Type(int height) {
            this.height = height;
        }
    }

    /**
     * Ignores nativeAd here; the SDK renders the ad's content.
     */
    public static View render(Context context, NativeAd nativeAd, Type type) {
        return AdRequest.placeholder(context, type.height);
    }
}
