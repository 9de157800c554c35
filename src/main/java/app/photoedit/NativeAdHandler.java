package app.photoedit;

import android.view.View;

import com.SelteTec.alldiwaliphotoeditor.SaveActivity;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAdView;

/**
 * Puts the native banner into the save screen's layout once it loads; errors leave the guide
 * layout as it is.
 */
@SuppressWarnings("deprecation")
public class NativeAdHandler implements NativeAdListener{

	public final SaveActivity activity;
	public NativeAdHandler(SaveActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onMediaDownloaded(Ad ad) {
		// Native ad finished downloading all assets
	}

	@Override
	public void onAdLoaded(Ad ad) {
		// Native ad is loaded and ready to be displayed
		//NativeAd will add only if the Ad loads successfully
		activity.guideLayout.setVisibility(View.VISIBLE);
		// Renders the banner at the fixed 100 height type and appends it, so each load adds
		// another view to nativeBannerLayout.
		View adView = NativeBannerAdView.render(activity, activity.nativeBannerAd, NativeBannerAdView.Type.HEIGHT_100);
		activity.nativeBannerLayout. addView(adView);
	}

	@Override
	public void onAdClicked(Ad ad) {
		// Native ad clicked
	}

	@Override
	public void onLoggingImpression(Ad ad) {
		// Native ad impression
	}

	@Override
	public void onError(Ad ad, AdError erricode) {
	}
	
}
