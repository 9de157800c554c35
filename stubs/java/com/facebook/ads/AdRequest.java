// Part of the ad SDK stand-in (com.facebook.ads); no ad server is contacted. A load answers
// later on the main looper: an error when the device has no active network, else a loaded ad.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

final class AdRequest {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private AdRequest() {
    }

    /**
     * Posts onAdLoaded, or onError when there is no active network, unless a native ad was
     * destroyed first; a listener may be null.
     */
    @SuppressWarnings("deprecation")
    static void load(final Context context, final Ad ad, final AdListener listener) {
        MAIN.post(new Runnable() {
            public void run() {
                if (ad instanceof NativeAd && ((NativeAd) ad).destroyed) {
                    return;
                }
                ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo network = cm.getActiveNetworkInfo();
                if (network == null || !network.isConnected()) {
                    if (listener != null) {
                        listener.onError(ad, new AdError("No internet connection"));
                    }
                } else {
                    if (ad instanceof AdView) {
                        ((AdView) ad).showPlaceholder();
                    }
                    if (listener != null) {
                        listener.onAdLoaded(ad);
                    }
                }
            }
        });
    }

    static void post(Runnable runnable) {
        MAIN.post(runnable);
    }

    /** A plain placeholder labelled "Ad", heightDp tall. */
    static View placeholder(Context context, int heightDp) {
        TextView view = new TextView(context);
        view.setText("Ad");
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.BLACK);
        view.setBackgroundColor(0xFFE0E0E0);
        view.setMinimumHeight((int) (heightDp * context.getResources().getDisplayMetrics().density));
        return view;
    }
}
