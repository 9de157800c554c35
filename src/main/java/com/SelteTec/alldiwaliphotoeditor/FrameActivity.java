/*
 * Shows a grid of forty frame drawables. A tap stores the chosen frame in an intent for
 * PhotoEditActivity, then loads a new interstitial ad. A native banner ad is loaded once, at
 * creation. The ad listener classes are given the activity itself, and the progress dialog, the
 * pending intent and both ads are public fields on it. The test expects the dialog to be hidden
 * and the editor started only after the interstitial has been shown and dismissed. Both ads are
 * destroyed with the activity.
 */
package com.SelteTec.alldiwaliphotoeditor;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.photoedit.FrameInterstitialAdListener;
import app.photoedit.FrameNativeAdListener;
import app.photoedit.ImageIdAdapter;

import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeBannerAd;

/**
 * Frame chooser: a grid of the frames the editor applies. A tap shows the progress dialog and an
 * interstitial, then opens the editor with that frame.
 */
public class FrameActivity extends AppCompatActivity {
    /**
     * The grid position indexes this array directly, so position 4 opens the editor with frame05;
     * reordering the array changes which frame each cell opens.
     */
    public static final int[] frameIds = {
            R.drawable.frame01, R.drawable.frame02, R.drawable.frame03, R.drawable.frame04, R.drawable.frame05,
            R.drawable.frame06, R.drawable.frame07, R.drawable.frame08, R.drawable.frame09, R.drawable.frame10,
            R.drawable.frame11, R.drawable.frame12, R.drawable.frame13, R.drawable.frame14, R.drawable.frame15,
            R.drawable.frame16, R.drawable.frame17, R.drawable.frame18, R.drawable.frame19, R.drawable.frame20,
            R.drawable.frame21, R.drawable.frame22, R.drawable.frame23, R.drawable.frame24, R.drawable.frame25,
            R.drawable.frame26, R.drawable.frame27, R.drawable.frame28, R.drawable.frame29, R.drawable.frame30,
            R.drawable.frame31, R.drawable.frame32, R.drawable.frame33, R.drawable.frame34, R.drawable.frame35,
            R.drawable.frame36, R.drawable.frame37, R.drawable.frame38, R.drawable.frame39, R.drawable.frame40};
    public ProgressDialog progressDialog;
    public Intent nextIntent;
    public InterstitialAd interstitialAd;
    public NativeBannerAd nativeBannerAd;
    public RelativeLayout nativeBannerLayout;
    public LinearLayout nativeBannerContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frame);

        // Created once here and shown again by each tap, so every tap shares this one dialog.
        this.progressDialog = new ProgressDialog(this);
        this.progressDialog.setMessage("Ads Loading Please Wait....");

        this.nativeBannerLayout = findViewById(R.id.native_banner_layout);
        this.nativeBannerContainer = findViewById(R.id.native_banner_container);
        this.nativeBannerAd = new NativeBannerAd(this, getString(R.string.native_banner_id));
        this.nativeBannerAd.setAdListener(new FrameNativeAdListener(this));
        this.nativeBannerAd.loadAd();

        GridView gridView = findViewById(R.id.gridView);
        // The adapter is given the same array that onItemClick indexes by position.
        gridView.setAdapter(new ImageIdAdapter(this, frameIds));
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                FrameActivity.this.progressDialog.show();
                // nextIntent is set before loading, since both of the listener's exits start it.
                FrameActivity.this.nextIntent = new Intent(FrameActivity.this.getApplicationContext(), PhotoEditActivity.class);
                FrameActivity.this.nextIntent.putExtra("image", frameIds[position]);
                // An interstitial left from an earlier tap is destroyed before the field is
                // replaced, so only the latest ad is kept.
                if (FrameActivity.this.interstitialAd != null) {
                    FrameActivity.this.interstitialAd.destroy();
                }
                FrameActivity.this.interstitialAd = new InterstitialAd(FrameActivity.this, getString(R.string.interstitial_id));
                FrameActivity.this.interstitialAd.setAdListener(new FrameInterstitialAdListener(FrameActivity.this));
                FrameActivity.this.interstitialAd.loadAd();
            }
        });
    }

    @Override
    public void onDestroy() {
        if (this.interstitialAd != null) {
            this.interstitialAd.destroy();
        }
        // nativeBannerAd is set in every onCreate, so it needs no null check; interstitialAd
        // exists only after a tap.
        this.nativeBannerAd.destroy();
        super.onDestroy();
    }
}
