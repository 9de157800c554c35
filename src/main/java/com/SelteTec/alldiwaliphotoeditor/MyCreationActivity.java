/*
 * Lists the files of one external-storage folder in a grid and, on a tap, prepares to open that
 * file in ImageShowActivity behind an interstitial ad. onCreate creates the folder if needed,
 * builds filePaths from its contents and hands the same array to SavedImageAdapter, so a grid
 * position is also an index into filePaths. A tap shows progressDialog, stores the full array and
 * the position in showIntent, and loads a new interstitial whose listener is given this activity.
 * Ads made here are destroyed in onDestroy.
 */
package com.SelteTec.alldiwaliphotoeditor;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.photoedit.SavedImageAdapter;
import app.photoedit.MyCreationInterstitialAdListener;
import app.photoedit.MyCreationNativeAdListener;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAd;

import java.io.File;

public class MyCreationActivity extends AppCompatActivity {
    public final String tag = MyCreationActivity.class.getSimpleName();
    public Intent showIntent = null;
    public SavedImageAdapter imageAdapter;
    /**
     * Non-null default, so the adapter and the intent extra get an empty array rather than null
     * when no folder is read.
     */
    public String[] filePaths = new String[0];
    public File[] files;
    public ProgressDialog progressDialog;
    public AdView bannerAdView;
    public InterstitialAd interstitialAd;
    public NativeAd nativeAd;
    public File creationDir;
    public GridView gridView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mycreation);

        this.progressDialog = new ProgressDialog(this);
        this.progressDialog.setMessage("Ads Loading Please Wait....");

        this.bannerAdView = new AdView(this, getString(R.string.banner_id), AdSize.BANNER_HEIGHT_50);
        ((LinearLayout) findViewById(R.id.banner_container)).addView(this.bannerAdView);
        this.bannerAdView.loadAd();

        this.nativeAd = new NativeAd(this, getString(R.string.native_id));
        this.nativeAd.setAdListener(new MyCreationNativeAdListener(this));
        this.nativeAd.loadAd();

        TextView creationtextview = (TextView) findViewById(R.id.tvMycreation);
        String state = Environment.getExternalStorageState();

        if (!state.equals(Environment.MEDIA_MOUNTED)) {
            Toast.makeText(this, "Error! No SDCARD Found!", Toast.LENGTH_LONG).show();
        } else {
            this.creationDir = new File(Environment.getExternalStorageDirectory() + File.separator + "/Navratri Photo Frame");
            // mkdirs creates the folder and any missing parents; its result is not checked, and
            // isDirectory below decides whether the folder is read.
            this.creationDir.mkdirs();

        }
        // When storage is not mounted creationDir stays null and the grid stays empty; listFiles
        // returns null for an unreadable folder, which lists nothing too.
        if (this.creationDir != null && this.creationDir.isDirectory()) {
            // listFiles gives no set order, but the adapter and ImageShowActivity both use this
            // same array, so they agree on which file each position means.
            this.files = this.creationDir.listFiles();
            this.filePaths = new String[this.files == null ? 0 : this.files.length];
            for (int i = 0; i < this.filePaths.length; i++) {
                this.filePaths[i] = this.files[i].getAbsolutePath();
            }
        }
        this.gridView = (GridView) findViewById(R.id.listview);
        this.imageAdapter = new SavedImageAdapter(this, this.filePaths);
        this.gridView.setAdapter(this.imageAdapter);

        this.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // Nothing here starts showIntent; it is kept on this activity, which is passed to
                // the ad listener.
                MyCreationActivity.this.progressDialog.show();
                MyCreationActivity.this.showIntent = new Intent(MyCreationActivity.this.getApplicationContext(), ImageShowActivity.class);
                // The whole array travels with the position. Example: tapping the third cell sends
                // position 2, and ImageShowActivity decodes filePaths[2].
                MyCreationActivity.this.showIntent.putExtra("filepath", MyCreationActivity.this.filePaths);
                MyCreationActivity.this.showIntent.putExtra("position", position);
                // A new interstitial replaces any earlier one on each tap, which is destroyed
                // first; the latest is destroyed in onDestroy.
                if (MyCreationActivity.this.interstitialAd != null) {
                    MyCreationActivity.this.interstitialAd.destroy();
                }
                MyCreationActivity.this.interstitialAd = new InterstitialAd(MyCreationActivity.this, MyCreationActivity.this.getString(R.string.interstitial_id));
                // The listener takes this activity, which gives it showIntent and progressDialog
                // through their public fields.
                MyCreationActivity.this.interstitialAd.setAdListener(new MyCreationInterstitialAdListener(MyCreationActivity.this));
                MyCreationActivity.this.interstitialAd.loadAd();
            }
        });
    }

    @Override
    public void onDestroy() {
        if (this.bannerAdView != null) {
            this.bannerAdView.destroy();
        }
        if (this.interstitialAd != null) {
            this.interstitialAd.destroy();
        }
        if (this.nativeAd != null) {
            this.nativeAd.destroy();
        }
        super.onDestroy();
    }
}
