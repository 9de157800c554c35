package app.photoedit;

import android.content.Intent;

import com.SelteTec.alldiwaliphotoeditor.PhotoEditActivity;
import com.SelteTec.alldiwaliphotoeditor.SaveActivity;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

/**
 * Shows the interstitial as soon as it loads, then opens the save screen once the ad is closed;
 * if loading fails, it opens the save screen straight away.
 */
public class InterstitialAdHandler implements InterstitialAdListener {

	public final PhotoEditActivity activity;

	public InterstitialAdHandler(PhotoEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onInterstitialDisplayed(Ad ad) {
	}

	@Override
	public void onAdLoaded(Ad ad) {

		// Shown straight away on load, so the ad appears without any further step from the
		// activity.
		activity.interstitialAd.show();
	}

	@Override
	public void onAdClicked(Ad ad) {
	}

	@Override
	public void onError(Ad ad, AdError adError) {

		// Dismisses the progress dialog before leaving the screen so it doesn't outlive the
		// activity's visible state.
		if (activity.progressDialog.isShowing()) {
			activity.progressDialog.dismiss();
		}

		// On error the save screen is opened directly with the saved file's path under
		// "imageresult", so the user still reaches it.
		activity. saveIntent = new Intent(
				activity, SaveActivity.class);
		activity.saveIntent.putExtra("imageresult", activity.imageFile.getAbsolutePath());
		 activity.startActivity(
				    			  activity.saveIntent);
	}

	@Override
	public void onInterstitialDismissed(Ad ad) {

		// Dismisses the progress dialog, then opens the save screen the save button prepared.
		if (activity.progressDialog.isShowing()) {
			
			activity.progressDialog.dismiss();

		}
		activity.startActivity(activity.saveIntent);
	}

	@Override
	public void onLoggingImpression(Ad ad) {
		// Ad impression logged callback
	}
}
