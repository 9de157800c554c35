// Stand-in for the ad SDK's banner AdView (com.facebook.ads): shows a plain placeholder banner
// once loaded; no ad server is contacted.
package com.facebook.ads;

import android.content.Context;
import android.widget.LinearLayout;

public class AdView extends LinearLayout implements Ad {
    private final AdSize adSize;
    private boolean destroyed;

    /**
     * Unlike the SDK's AdView, this ignores placementId.
     */
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.adSize = adSize;
    }

    public void loadAd() {
        AdRequest.load(getContext(), this, null);
    }

    void showPlaceholder() {
        if (!destroyed && getChildCount() == 0) {
            addView(AdRequest.placeholder(getContext(), adSize.height),
                    new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    public void destroy() {
        destroyed = true;
        removeAllViews();
    }
}
