/*
 * Main menu whose two cards each open another screen only after an interstitial ad has run its
 * course. A tap shows progressDialog, stores the target in nextIntent and calls
 * loadInterstitialAd. Its listener shows the ad once it loads, and starts nextIntent when the ad
 * is dismissed or fails to load, closing the dialog first. Because the listener reads nextIntent
 * only when it fires, the field must be set before loading. Banner and native ads load in
 * onCreate, and all ad objects are destroyed in onDestroy.
 */
package com.SelteTec.alldiwaliphotoeditor;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import androidx.appcompat.app.AppCompatActivity;

import app.photoedit.MenuNativeAdListener;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;

public class MenuActivity extends AppCompatActivity {
    public final String tag = MenuActivity.class.getSimpleName();
    public CardView creationCard;
    public CardView framCard;
    public Intent nextIntent;
    public ProgressDialog progressDialog;
    public AdView bannerAdView;
    public InterstitialAd interstitialAd;
    public NativeAd nativeAd;
    public RelativeLayout imageLayout;
    /**
     * Builds a fresh interstitial on each call, destroying the previous one first so at most one
     * is held; the real work happens in the listener callbacks.
     */
    public void loadInterstitialAd() {
        if (this.interstitialAd != null) {
            this.interstitialAd.destroy();
        }
        this.interstitialAd = new InterstitialAd(this, getString(R.string.interstitial_id));


        this.interstitialAd.setAdListener(new InterstitialAdListener() {
            public void onError(Ad ad, AdError adError) {
                // isShowing guards dismiss, since the dialog may already have been closed.
                if (MenuActivity.this.progressDialog.isShowing()) {
                    MenuActivity.this.progressDialog.dismiss();
                }
                // A failed load still opens the chosen screen, so a missing ad does not block
                // navigation.
                MenuActivity.this.startActivity(MenuActivity.this.nextIntent);
            }

            public void onAdLoaded(Ad ad) {
                // The ad is shown as soon as it loads; the next screen starts only from
                // onInterstitialDismissed.
                MenuActivity.this.interstitialAd.show();
            }

            public void onAdClicked(Ad ad) {
            }

            public void onInterstitialDismissed(Ad ad) {
                if (MenuActivity.this.progressDialog.isShowing()) {
                    MenuActivity.this.progressDialog.dismiss();
                }
                MenuActivity.this.startActivity(MenuActivity.this.nextIntent);
            }

            public void onInterstitialDisplayed(Ad ad) {
            }

            public void onLoggingImpression(Ad ad) {
            }
        });
        this.interstitialAd.loadAd();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu);

        // One dialog, created here, is reused by both cards and closed by the interstitial
        // listener.
        this.progressDialog = new ProgressDialog(this);
        this.progressDialog.setMessage("Ads Loading Please Wait....");

        this.bannerAdView = new AdView(this, getString(R.string.banner_id), AdSize.BANNER_HEIGHT_50);
        ((LinearLayout) findViewById(R.id.banner_container)).addView(this.bannerAdView);
        this.bannerAdView.loadAd();

        this.nativeAd = new NativeAd(this, getString(R.string.native_id));// load native ad
        this.nativeAd.setAdListener(new MenuNativeAdListener(this));
        this.nativeAd.loadAd();

        this.framCard =  findViewById(R.id.fram);
        this.creationCard = findViewById(R.id.creation);
        this.imageLayout = findViewById(R.id.image1);

        this.framCard.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                MenuActivity.this.progressDialog.show();
                // nextIntent is only stored here; the ad listener starts it later.
                MenuActivity.this.nextIntent = new Intent(MenuActivity.this.getApplicationContext(), FrameActivity.class);
                MenuActivity.this.loadInterstitialAd();
            }
        });

        this.creationCard.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                MenuActivity.this.progressDialog.show();
                MenuActivity.this.nextIntent = new Intent(MenuActivity.this.getApplicationContext(), MyCreationActivity.class);
                MenuActivity.this.loadInterstitialAd();
            }
        });

        // Opens a fixed web address through ACTION_VIEW, without any ad step.
        this.imageLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://273.win.qureka.com"));
                startActivity(intent);
            }
        });
    }

    @Override
    public void onDestroy() {
        if (this.bannerAdView != null) {
            this.bannerAdView.destroy();
        }
        // interstitialAd stays null until a card is tapped, hence the check.
        if (this.interstitialAd != null) {
            this.interstitialAd.destroy();
        }
        if (this.nativeAd != null) {
            this.nativeAd.destroy();
        }
        super.onDestroy();
    }

}
