// Stand-in for the ad SDK's NativeAdListener (com.facebook.ads).
package com.facebook.ads;

public interface NativeAdListener extends AdListener {
    void onMediaDownloaded(Ad ad);
}
