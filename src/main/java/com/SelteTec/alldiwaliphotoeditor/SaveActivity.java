/*
 * Shows a finished picture read from a file path and offers a return to the menu, sharing to
 * particular apps or through a chooser, and setting it as the wallpaper. onCreate decodes the
 * "imageresult" path into bitmap. All four share buttons go through galleryUri, which inserts
 * bitmap into the gallery once and keeps the Uri in imageUri for later taps. The app-specific
 * buttons ask the package manager which activities accept the send intent, start the first one
 * that matches by name and record shareStatus 1. The facebook and instagram buttons instead set it
 * to 0 and show a toast when nothing matches. Banner and native banner ads load in onCreate and
 * are destroyed in onDestroy.
 */
package com.SelteTec.alldiwaliphotoeditor;

import android.app.ProgressDialog;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.photoedit.NativeAdHandler;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.NativeBannerAd;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class SaveActivity extends AppCompatActivity {
    /**
     * Static, so it holds the last path any instance received and stays set after this screen
     * closes.
     */
    public static String imagePath;
    public Bitmap bitmap;
    public ImageView backButton;
    public ImageView facebookButton;
    public ImageView homeButton;
    public ImageView instagramButton;
    public ImageView moreButton;
    public ProgressDialog progressDialog;
    public ImageView saveImageView;
    public Intent shareIntent;
    /**
     * Starts at 0; becomes 1 when an app-specific share is started, and 0 again when the facebook
     * or instagram button finds no target.
     */
    public int shareStatus;
    /**
     * Gallery copy used by every share button; galleryUri is the only place it is assigned.
     */
    public Uri imageUri;
    public ImageView whatsappButton;
    public ImageView wallpaperButton;
    public RelativeLayout guideLayout;

    public AdView bannerAdView;
    public NativeBannerAd nativeBannerAd;
    public LinearLayout nativeBannerLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_save);

        this.progressDialog = new ProgressDialog(this);
        this.progressDialog.setMessage("Ads Loading Please Wait....");

        // Each ad object is created from a resource id string, tied to its container, then loaded;
        // onDestroy releases both.
        this.bannerAdView = new AdView(this, getString(R.string.banner_id), AdSize.BANNER_HEIGHT_50);// load banner ad
        ((LinearLayout) findViewById(R.id.banner_container)).addView(this.bannerAdView);
        this.bannerAdView.loadAd();

        this.nativeBannerAd = new NativeBannerAd(this, getString(R.string.native_banner_id));// load native ad
        this.nativeBannerLayout = (LinearLayout) findViewById(R.id.id_Nativebannerads_guide);
        this.nativeBannerAd.setAdListener(new NativeAdHandler(this));
        this.nativeBannerAd.loadAd();

        this.guideLayout = (RelativeLayout) findViewById(R.id.id_relative_guide);

        this.backButton = (ImageView) findViewById(R.id.ivBackarrow);
        this.homeButton = (ImageView) findViewById(R.id.home);
        this.saveImageView = (ImageView) findViewById(R.id.saveimage);
        this.moreButton = (ImageView) findViewById(R.id.tv_more);
        this.whatsappButton = (ImageView) findViewById(R.id.iv_Whatsapp);
        this.facebookButton = (ImageView) findViewById(R.id.iv_Facebook);
        this.wallpaperButton = (ImageView) findViewById(R.id.iv_wall);
        this.instagramButton = (ImageView) findViewById(R.id.iv_Instagram);

        Intent intent = getIntent();
        // "imageresult" must hold a readable file path; otherwise bitmap is null and the share
        // buttons that compress it throw.
        imagePath = intent.getStringExtra("imageresult");

        this.bitmap = BitmapFactory.decodeFile(imagePath);
        this.saveImageView.setImageBitmap(this.bitmap);

        this.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back and home both return to the menu; FLAG_ACTIVITY_CLEAR_TOP closes the screens
                // above it, this one too, so no new menu piles on the back stack.
                SaveActivity.this.shareIntent = new Intent(SaveActivity.this.getApplicationContext(), MenuActivity.class);
                SaveActivity.this.shareIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                SaveActivity.this.startActivity(SaveActivity.this.shareIntent);
            }
        });

        this.homeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SaveActivity.this.shareIntent = new Intent(SaveActivity.this.getApplicationContext(), MenuActivity.class);
                SaveActivity.this.shareIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                SaveActivity.this.startActivity(SaveActivity.this.shareIntent);
            }
        });

        this.whatsappButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // shareIntent is a field reused by several buttons, and each handler builds a
                // fresh intent into it before use, so no extras carry over between buttons.
                SaveActivity.this.shareIntent = new Intent(Intent.ACTION_SEND);
                // The intent starts as text with a store link for this package. Once a gallery Uri
                // exists the type switches to JPEG, and the title, text and subject stay as extras
                // beside the image.
                SaveActivity.this.shareIntent.setType("text/plain");
                SaveActivity.this.shareIntent.putExtra(Intent.EXTRA_TITLE, "Church Application");
                SaveActivity.this.shareIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + SaveActivity.this.getPackageName());
                SaveActivity.this.shareIntent.putExtra(Intent.EXTRA_SUBJECT, "A new world begin");
                // The compressed bytes go to a discarded stream; the share uses the gallery copy
                // below.
                SaveActivity.this.bitmap.compress(Bitmap.CompressFormat.JPEG, 100, new ByteArrayOutputStream());
                // On a failed insert the button just returns; galleryUri has already shown the
                // toast.
                Uri uri = SaveActivity.this.galleryUri();
                if (uri == null) {
                    return;
                }
                SaveActivity.this.shareIntent.setType("image/jpeg");
                SaveActivity.this.shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                // queryIntentActivities lists every activity that accepts this send intent; the
                // first whose class name contains "whatsapp" is targeted directly through
                // setComponent, so no chooser appears.
                for (ResolveInfo info : SaveActivity.this.getApplicationContext().getPackageManager().queryIntentActivities(SaveActivity.this.shareIntent, 0)) {
                    // contains is case-sensitive, so only the lowercase word in the class name
                    // matches.
                    if (info.activityInfo.name.contains("whatsapp")) {
                        ComponentName componentName = new ComponentName(info.activityInfo.applicationInfo.packageName, info.activityInfo.name);
                        SaveActivity.this.shareIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                        // The flag lets the target read the stream Uri; setFlags replaces any
                        // earlier flags.
                        SaveActivity.this.shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        SaveActivity.this.shareIntent.setComponent(componentName);
                        SaveActivity.this.startActivity(SaveActivity.this.shareIntent);
                        SaveActivity.this.shareStatus = 1;
                        return;
                    }
                }
            }
        });

        this.moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A plain chooser share of the image alone, with no text extras and no fixed
                // target.
                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                // Like other buttons, this shares the one gallery copy.
                Uri uri = SaveActivity.this.galleryUri();
                if (uri == null) {
                    return;
                }
                sendIntent.setType("image/jpeg");
                sendIntent.putExtra(Intent.EXTRA_STREAM, uri);
                SaveActivity.this.startActivity(Intent.createChooser(sendIntent, "share_via"));
            }
        });

        this.facebookButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This button builds a local intent instead of reusing shareIntent.
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                // The title comes from the app_name resource, unlike the fixed title on the
                // whatsapp button.
                intent.putExtra(Intent.EXTRA_TITLE, SaveActivity.this.getResources().getString(R.string.app_name));
                intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + SaveActivity.this.getPackageName());
                intent.putExtra(Intent.EXTRA_SUBJECT, "A new world begin");
                SaveActivity.this.bitmap.compress(Bitmap.CompressFormat.JPEG, 100, new ByteArrayOutputStream());

                // Only the null result is checked; imageUri is read directly below, since
                // galleryUri has just set it.
                if (SaveActivity.this.galleryUri() == null) {
                    return;
                }
                // Log.ASSERT is the highest priority, so a lower log level setting does not hide
                // this line.
                Log.println(Log.ASSERT, "pppp", SaveActivity.this.imageUri + "");
                intent.setType("image/jpeg");
                intent.putExtra(Intent.EXTRA_STREAM, SaveActivity.this.imageUri);
                // Same matching as the whatsapp button, here on a class name containing
                // "facebook"; the first match is started with read permission on the stream.
                for (ResolveInfo info : SaveActivity.this.getPackageManager().queryIntentActivities(intent, 0)) {
                    if (info.activityInfo.name.contains("facebook")) {
                        ComponentName componentName = new ComponentName(info.activityInfo.applicationInfo.packageName, info.activityInfo.name);
                        intent.addCategory(Intent.CATEGORY_LAUNCHER);
                        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        intent.setComponent(componentName);
                        SaveActivity.this.startActivity(intent);
                        // The loop returns after the first match, so the toast below runs only
                        // when none matched.
                        SaveActivity.this.shareStatus = 1;
                        return;
                    }
                }
                // no matching share target was found
                SaveActivity.this.shareStatus = 0;
                Toast.makeText(SaveActivity.this, "facebook App is not installed", Toast.LENGTH_SHORT).show();
            }
        });

        this.wallpaperButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The wallpaper comes from what the image view holds; setImageBitmap in onCreate
                // wrapped bitmap in a BitmapDrawable, which makes this cast hold.
                Bitmap bmp = ((BitmapDrawable) SaveActivity.this.saveImageView.getDrawable()).getBitmap();
                WallpaperManager myWallpaperManager = WallpaperManager.getInstance(SaveActivity.this.getApplicationContext());
                try {
                    // The existing wallpaper is cleared first; an IOException from either call is
                    // reported with a toast.
                    myWallpaperManager.clear();
                    myWallpaperManager.setBitmap(bmp);
                } catch (IOException e) {
                    Toast.makeText(SaveActivity.this, "Wallpaper not set", Toast.LENGTH_SHORT).show();
                }
            }
        });

        this.instagramButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The type is set to JPEG at once here; there are no text extras, only the stream.
                SaveActivity.this.shareIntent = new Intent(Intent.ACTION_SEND);
                SaveActivity.this.shareIntent.setType("image/jpeg");
                SaveActivity.this.bitmap.compress(Bitmap.CompressFormat.JPEG, 100, new ByteArrayOutputStream());
                if (SaveActivity.this.galleryUri() == null) {
                    return;
                }
                SaveActivity.this.shareIntent.putExtra(Intent.EXTRA_STREAM, SaveActivity.this.imageUri);
                // setPackage narrows both the query and the launch to that one package, and
                // MATCH_DEFAULT_ONLY keeps only activities that accept the default category.
                SaveActivity.this.shareIntent.setPackage("com.instagram.android");
                // Because of setPackage, the list is empty when that package is absent, which
                // leads to the toast below.
                for (ResolveInfo info : SaveActivity.this.getPackageManager().queryIntentActivities(SaveActivity.this.shareIntent, PackageManager.MATCH_DEFAULT_ONLY)) {
                    if (info.activityInfo.packageName.startsWith("com.instagram.android")) {
                        // setClassName pins the first matching activity, so the share opens there
                        // with no chooser.
                        SaveActivity.this.shareIntent.setClassName(info.activityInfo.packageName, info.activityInfo.name);
                        SaveActivity.this.shareStatus = 1;
                        SaveActivity.this.startActivity(SaveActivity.this.shareIntent);
                        return;
                    }
                }
                // no matching share target was found
                SaveActivity.this.shareStatus = 0;
                Toast.makeText(SaveActivity.this, "Instagram App is not installed", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * The picture's gallery copy in imageUri, inserted on the first share and shared again after;
     * null, with a toast, when the insert fails.
     */
    public Uri galleryUri() {
        if (this.imageUri == null) {
            // insertImage runs only while imageUri is null, so repeated shares reuse one gallery
            // entry, and a failed attempt is tried again on the next tap.
            String url = MediaStore.Images.Media.insertImage(getContentResolver(), this.bitmap, "Title", null);
            if (url == null) {
                Toast.makeText(this, "Image could not be shared", Toast.LENGTH_SHORT).show();
                return null;
            }
            this.imageUri = Uri.parse(url);
        }
        return this.imageUri;
    }

    @Override
    public void onDestroy() {
        if (this.bannerAdView != null) {
            this.bannerAdView.destroy();
        }
        if (this.nativeBannerAd != null) {
            this.nativeBannerAd.destroy();
        }
        super.onDestroy();
    }

}
