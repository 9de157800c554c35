/*
 * Displays one saved picture, picked by index from a path array in the starting intent, and lets
 * the user go back, jump to the menu, share it or delete its file. onCreate loads a banner and a
 * native banner ad, decodes the chosen file into bitmap and wires the buttons. Back, home and
 * share are routed through onClick, while delete uses its own confirmation dialog. Sharing reads
 * bitmap, so it depends on onCreate having decoded the file, and it keeps the gallery Uri in
 * shareUri so repeated taps reuse one copy.
 */
package com.SelteTec.alldiwaliphotoeditor;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.photoedit.ImageShowNativeAdListener;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.NativeBannerAd;

import java.io.File;

import pl.droidsonroids.gif.GifImageView;

public class ImageShowActivity extends AppCompatActivity implements View.OnClickListener {
    public ImageView backButton;

    /**
     * Index into filePaths of the shown picture, from the "position" extra; delete uses it again
     * to pick the file to remove.
     */
    public int imagePosition;
    public ImageView editPhotoView;

    /**
     * Every path the caller passed; only the one at imagePosition is decoded or deleted here.
     */
    public String[] filePaths = null;
    public Intent homeIntent = null;
    public ImageView deleteButton;
    public ImageView homeButton;
    public ImageView shareButton;
    public RelativeLayout guideLayout;
    public LinearLayout nativeBannerLayout;

    public Bitmap bitmap;
    public GifImageView gifView;
    public AdView bannerAdView;
    public NativeBannerAd nativeBannerAd;
    /**
     * Null until the first successful share; after that it is kept for the life of this activity.
     */
    public Uri shareUri;

    @Override
    public void onClick(View v) {
        // Only back, share and home register this listener, so any other id falls to the default
        // and does nothing.
        switch (v.getId()) {
            case R.id.ivBack:
                finish();
                return;
            case R.id.ivHome:
                this.homeIntent = new Intent(this, MenuActivity.class);
                // "ToHome" tells the menu it was reached from here.
                this.homeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                this.homeIntent.putExtra("ToHome", true);
                startActivity(this.homeIntent);
                // finish after startActivity removes this screen, so pressing back in the menu
                // does not return here.
                finish();
                return;
            case R.id.ivShare:
                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                // insertImage writes a gallery copy on the first share tap, and later taps share
                // that copy; it returns null when the bitmap is missing or the insert fails.
                if (this.shareUri == null) {
                    String url = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, "Title", null);
                    if (url == null) {
                        Toast.makeText(this, "Image could not be shared", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    this.shareUri = Uri.parse(url);
                }

                sendIntent.setType("image/jpeg");
                sendIntent.putExtra(Intent.EXTRA_STREAM, this.shareUri);
                // createChooser shows the app picker on every tap rather than letting a saved
                // default take the share.
                startActivity(Intent.createChooser(sendIntent, "share_via"));
                return;
            default:
                return;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_show);

        this.bannerAdView = new AdView(this, getString(R.string.banner_id), AdSize.BANNER_HEIGHT_50);// load banner ad
        ((LinearLayout) findViewById(R.id.banner_container)).addView(this.bannerAdView);
        this.bannerAdView.loadAd();

        this.nativeBannerAd = new NativeBannerAd(this, getString(R.string.native_banner_id));// load native ad
        this.nativeBannerLayout = (LinearLayout) findViewById(R.id.id_Nativebannerads_guide);
        this.nativeBannerAd.setAdListener(new ImageShowNativeAdListener(this));
        this.nativeBannerAd.loadAd();

        this.guideLayout = (RelativeLayout) findViewById(R.id.id_relative_guide);

        this.backButton = (ImageView) findViewById(R.id.ivBack);
        this.shareButton = (ImageView) findViewById(R.id.ivShare);
        this.deleteButton = (ImageView) findViewById(R.id.ivDelete);
        this.homeButton = (ImageView) findViewById(R.id.ivHome);
        this.editPhotoView = (ImageView) findViewById(R.id.ivEditPhoto);

        Intent startingIntent = getIntent();
        // getExtras is used without a null check, so the caller has to supply extras. A missing
        // "position" reads as 0, and a value outside filePaths throws at the next line. Example:
        // position 2 with three paths decodes filePaths[2], the last file.
        this.imagePosition = startingIntent.getExtras().getInt("position");
        this.filePaths = startingIntent.getStringArrayExtra("filepath");
        // decodeFile returns null for a missing or undecodable file, which leaves the image view
        // empty.
        this.bitmap = BitmapFactory.decodeFile(this.filePaths[this.imagePosition]);
        this.editPhotoView.setImageBitmap(this.bitmap);
        this.backButton.setOnClickListener(this);

        gifView = findViewById(R.id.gif);
        // Tapping the GIF opens a fixed web address in whichever app handles ACTION_VIEW for it.
        gifView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://273.win.qureka.com"));
                startActivity(intent);
            }
        });

        this.shareButton.setOnClickListener(this);
        this.homeButton.setOnClickListener(this);
        this.deleteButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // One listener serves both dialog buttons and tells them apart by which.
                DialogInterface.OnClickListener deleteListener = new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Only "Yes" deletes; "No" just closes the dialog.
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            File file = new File(ImageShowActivity.this.filePaths[ImageShowActivity.this.imagePosition]);
                            if (file.exists()) {
                                file.delete();
                            }
                            // finish runs after Yes even when the file was already gone.
                            ImageShowActivity.this.finish();
                        }
                    }
                };
                new AlertDialog.Builder(ImageShowActivity.this).setMessage("Delete this Photo?").setPositiveButton("Yes", deleteListener).setNegativeButton("No", deleteListener).show();
            }
        });
    }

    @Override
    public void onDestroy() {
        // The banners are created in onCreate, so they are destroyed here to release the ads with
        // the activity.
        if (this.bannerAdView != null) {
            this.bannerAdView.destroy();
        }
        if (this.nativeBannerAd != null) {
            this.nativeBannerAd.destroy();
        }
        super.onDestroy();
    }
}
