/*
 * Runs the photo editing screen. A theme image named in the launching intent is shown next to a
 * user photo taken from the gallery or camera, and the user can add frames, overlays, color
 * effects, a brightness change, image stickers and text stickers. onCreate registers the click
 * listeners, and the panel buttons share one panelHidden flag that records whether a bottom panel
 * is showing. Photos and stickers come back through onActivityResult by request code and are
 * placed in canvasLayout. Saving writes that layout's drawing cache to a JPEG, asks the media
 * scanner to index it, then loads an interstitial ad whose listener gets this activity and
 * saveIntent; onResume restores the controls the save hid.
 */
package com.SelteTec.alldiwaliphotoeditor;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.photoedit.EmojiAdapter;
import app.photoedit.GlassAdapter;
import app.photoedit.CakeAdapter;
import app.photoedit.FunnyAdapter;
import app.photoedit.Sticker2Adapter;
import app.photoedit.Sticker3Adapter;
import app.photoedit.Sticker4Adapter;
import app.photoedit.Sticker7Adapter;
import app.photoedit.ThemeItem;
import app.photoedit.ThemeAdapter;
import app.photoedit.ImageItemClickListener;
import app.photoedit.BackgroundItemClickListener;
import app.photoedit.InterstitialAdHandler;
import app.photoedit.sticker.ImageSticker;
import app.photoedit.sticker.TextSticker;
import app.photoedit.sticker.StickerView;
import app.photoedit.touch.MultiTouchListener;
import image.filter.color.util.ColorFilterHelper;

import com.facebook.ads.InterstitialAd;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import pl.droidsonroids.gif.GifImageView;

/**
 * Every field is public and each static helper takes a PhotoEditActivity, so any class handed this
 * activity can read and change the same views, lists and flags as the listeners below.
 */
public class PhotoEditActivity extends AppCompatActivity {


    /**
     * Toolbar buttons; each opens one panel or another screen. textButton is also hidden after a
     * successful save until onResume shows it again.
     */
    public ImageView stickerButton, textButton, galleryButton;
    public ImageView cameraButton, saveButton;
    /**
     * selectedImage shows the drawable resource passed in the launch intent and is never filtered.
     * ownImage holds the user's photo and is the target of every effect, the brightness bar and
     * MultiTouchListener. The panel and save buttons show "Please Select Image" when ownImage has
     * no drawable.
     */
    public ImageView selectedImage, ownImage;
    /**
     * GIF view that opens a fixed web page through ACTION_VIEW when tapped.
     */
    public GifImageView gifView;
    public ImageView effectButton, frameButton, overlayButton, brightnessButton;
    public ImageView overlayBackground;
    /**
     * Effect thumbnails. Each one shows its matrix on itself as a preview and applies the same
     * matrix to ownImage when tapped, except effect2Button, which uses
     * ColorFilterHelper.applyPresetFilter for both.
     */
    public ImageView effect1Button, effect2Button, effect3Button, effect4Button;
    public ImageView effect5Button, effect6Button, effect7Button, effect8Button;
    public ImageView effect9Button, effect10Button, effect11Button, effect12Button;
    /**
     * effectListLayout holds the effect thumbnails; stickerLayout holds the eight sticker category
     * buttons.
     */
    public LinearLayout effectListLayout, stickerLayout;
    public RelativeLayout topLayout;
    public SeekBar brightnessSeekBar;
    /**
     * canvasLayout is the composed picture. Stickers and text are added to it as children, and its
     * drawing cache is what the save button writes to disk, so anything it draws ends up in the
     * file.
     */
    public RelativeLayout canvasLayout;
    /**
     * frameList shows frameItems; overlayList shows effectItems.
     */
    public HorizontalListView frameList, overlayList;
    /**
     * Uri of the last image picked from the gallery under request code 1.
     */
    public Uri imageUri;
    public ImageView sticker1, sticker2, sticker3, sticker4, sticker5, sticker6, sticker7, sticker8;
    /**
     * Name and file of the most recent save. imageFile stays null until a save reaches the naming
     * step.
     */
    public String imageName;
    public File imageFile = null;
    /**
     * Every ImageSticker and TextSticker added to canvasLayout is also kept here.
     * setControlsHidden walks these lists to hide the control handles before touches, panel
     * changes and saves.
     */
    public ArrayList<View> imageStickers = new ArrayList<>();
    public ArrayList<View> textStickers = new ArrayList<>();
    /**
     * Shown while the interstitial ad loads after a save.
     */
    public ProgressDialog progressDialog;
    /**
     * Lists of thumbnail and full-drawable pairs; position 0 of each list is the none entry.
     */
    public ArrayList<ThemeItem> frameItems;
    public ArrayList<ThemeItem> effectItems;
    /**
     * Rebuilt on each successful save with the saved file's absolute path. It is kept as a field
     * so the ad listener, which receives this activity, can start SaveActivity later.
     */
    public Intent saveIntent;
    /**
     * Assigned twice in onCreate. It first wraps effectItems for the overlay list and then
     * frameItems for the frame list, so afterwards it refers to the frame adapter.
     */
    public ThemeAdapter themeAdapter;
    /**
     * At most one ad is held. A new save destroys the previous ad before creating its replacement,
     * and onDestroy destroys the last one.
     */
    public InterstitialAd interstitialAd;
    /**
     * One flag shared by the sticker, brightness, overlay, effect and frame buttons. True means
     * the next tap on any of them opens its panel; false means the next tap takes the closing
     * branch. Because of this, tapping a second button while a panel is open does not open that
     * button's panel on that tap, and a further tap opens it.
     */
    public boolean panelHidden = true;
    public ImageView effectOriginalButton, effect13Button, effect14Button;
    public ImageView effect15Button, effect16Button, effect17Button;
    public ImageView effect18Button, effect19Button, effect20Button;
    public ImageView effect21Button, effect22Button;

    /**
     * Views are looked up only after setContentView, and the listeners registered here read
     * ownImage, panelHidden and the sticker lists when they fire. Those fields must therefore be
     * assigned before any listener can run.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both must be set before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_photoedit);

        // Created once and reused by every save; it is shown just before the ad starts loading.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Ads Loading Please Wait....");

        overlayBackground = findViewById(R.id.overlaybackground);
        selectedImage = findViewById(R.id.selectedImage);
        ownImage = findViewById(R.id.ownimage);
        Intent i = getIntent();
        // The launching screen passes a drawable resource id under "image"; when the extra is
        // absent, getIntExtra returns 0 and 0 is passed to setImageResource.
        selectedImage.setImageResource(i.getIntExtra("image", 0));
        cameraButton = findViewById(R.id.camera);
        galleryButton = findViewById(R.id.gallery);
        saveButton = findViewById(R.id.save);
        topLayout = findViewById(R.id.lin1);

        LinearLayout effectsLayout = findViewById(R.id.lin_effects);
        stickerLayout = findViewById(R.id.linearSticker);
        brightnessSeekBar = findViewById(R.id.seekBar);
        HorizontalScrollView effectScroll = findViewById(R.id.hs_scrolleffect);
        canvasLayout = findViewById(R.id.relative);
        frameList = findViewById(R.id.hlv_Frame);
        overlayList = findViewById(R.id.hlv_overlay);

        frameButton = findViewById(R.id.ivFrame);
        effectButton = findViewById(R.id.ivEffect);
        textButton = findViewById(R.id.ivText);
        overlayButton = findViewById(R.id.ivOverLay);
        brightnessButton = findViewById(R.id.ivBrightness);
        stickerButton = findViewById(R.id.ivSticker);

        sticker1 = findViewById(R.id.sticker1);
        sticker2 = findViewById(R.id.sticker2);
        sticker3 = findViewById(R.id.sticker3);
        sticker4 = findViewById(R.id.sticker4);
        sticker5 = findViewById(R.id.sticker5);
        sticker6 = findViewById(R.id.sticker6);
        sticker7 = findViewById(R.id.sticker7);
        sticker8 = findViewById(R.id.sticker8);

        gifView = findViewById(R.id.gif);

        gifView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_VIEW hands the page to whichever app handles web links.
                Intent gift = new Intent(Intent.ACTION_VIEW);
                gift.setData(Uri.parse("https://273.win.qureka.com"));
                startActivity(gift);
            }
        });
        // Measuring with UNSPECIFIED specs and laying out at that size gives the view a size and a
        // drawing cache before the window's first layout pass. With caching enabled,
        // getDrawingCache rebuilds the cache from the current drawing when the save button asks
        // for it.
        canvasLayout.setDrawingCacheEnabled(true);
        canvasLayout.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        canvasLayout.layout(0, 0, canvasLayout.getMeasuredWidth(),
                canvasLayout.getMeasuredHeight());
        canvasLayout.buildDrawingCache(true);

        canvasLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Any touch on the canvas first hides the handles of every sticker. Returning
                // false leaves the event unconsumed, so canvasLayout's own touch handling still
                // runs.
                setControlsHidden(PhotoEditActivity.this);
                return false;
            }
        });

        effectListLayout = findViewById(R.id.ll_effect_list);

        // These pairs back the overlay list, not the effect thumbnails. The list holds the none
        // entry, then 15 e-series pairs and 13 t/o pairs, 29 items in all.
        effectItems = new ArrayList<>();

        effectItems.add(new ThemeItem(R.drawable.ic_panel_none, R.drawable.noeffect));
        effectItems.add(new ThemeItem(R.drawable.e2_thumb, R.drawable.e2));
        effectItems.add(new ThemeItem(R.drawable.e3_thumb, R.drawable.e3));
        effectItems.add(new ThemeItem(R.drawable.e11_thumb, R.drawable.e11));
        effectItems.add(new ThemeItem(R.drawable.e12_thumb, R.drawable.e12));
        effectItems.add(new ThemeItem(R.drawable.e6_thumb, R.drawable.e6));
        effectItems.add(new ThemeItem(R.drawable.e7_thumb, R.drawable.e7));
        effectItems.add(new ThemeItem(R.drawable.e8_thumb, R.drawable.e8));
        effectItems.add(new ThemeItem(R.drawable.e9_thumb, R.drawable.e9));
        effectItems.add(new ThemeItem(R.drawable.e10_thumb, R.drawable.e10));
        effectItems.add(new ThemeItem(R.drawable.e13_thumb, R.drawable.e13));
        effectItems.add(new ThemeItem(R.drawable.e14_thumb, R.drawable.e14));
        effectItems.add(new ThemeItem(R.drawable.e15_thumb, R.drawable.e15));
        effectItems.add(new ThemeItem(R.drawable.e1_thumb, R.drawable.e1));
        effectItems.add(new ThemeItem(R.drawable.e4_thumb, R.drawable.e4));
        effectItems.add(new ThemeItem(R.drawable.e5_thumb, R.drawable.e5));


        effectItems.add(new ThemeItem(R.drawable.t1, R.drawable.o1));
        effectItems.add(new ThemeItem(R.drawable.t2, R.drawable.o2));
        effectItems.add(new ThemeItem(R.drawable.t3, R.drawable.o3));
        effectItems.add(new ThemeItem(R.drawable.t4, R.drawable.o4));
        effectItems.add(new ThemeItem(R.drawable.t5, R.drawable.o5));
        effectItems.add(new ThemeItem(R.drawable.t6, R.drawable.o6));
        effectItems.add(new ThemeItem(R.drawable.t7, R.drawable.o7));
        effectItems.add(new ThemeItem(R.drawable.t8, R.drawable.o8));
        effectItems.add(new ThemeItem(R.drawable.t9, R.drawable.o9));
        effectItems.add(new ThemeItem(R.drawable.t10, R.drawable.o10));
        effectItems.add(new ThemeItem(R.drawable.t11, R.drawable.o11));
        effectItems.add(new ThemeItem(R.drawable.t12, R.drawable.o12));
        effectItems.add(new ThemeItem(R.drawable.t13, R.drawable.o13));

        // overlayList keeps this adapter instance even though the field is reassigned below. Item
        // taps go to BackgroundItemClickListener, which is given this activity.
        themeAdapter = new ThemeAdapter(this, effectItems);
        overlayList.setAdapter(themeAdapter);
        overlayList.setOnItemClickListener(new BackgroundItemClickListener(this));

        // Unlike the other panel buttons, this one does not close other panels before its photo
        // check. When it opens, it also hides the brightness bar. When it closes, it hides the
        // sticker, effect, frame and overlay panels.
        stickerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setControlsHidden(PhotoEditActivity.this);
                if (ownImage.getDrawable() == null) {
                    Toast.makeText(PhotoEditActivity.this, "Please Select Image", Toast.LENGTH_SHORT).show();
                } else {
                    if (panelHidden) {
                        stickerLayout.setVisibility(View.VISIBLE);
                        brightnessSeekBar.setVisibility(View.GONE);
                        frameList.setVisibility(View.GONE);
                        effectListLayout.setVisibility(View.GONE);
                        overlayList.setVisibility(View.GONE);
                        panelHidden = false;
                    } else {
                        stickerLayout.setVisibility(View.GONE);
                        effectListLayout.setVisibility(View.GONE);
                        frameList.setVisibility(View.GONE);
                        overlayList.setVisibility(View.GONE);
                        panelHidden = true;
                    }
                }
            }
        });
        // Each of the eight sticker buttons starts a picker screen under its own request code, 7
        // to 14 in order. onActivityResult maps each code back to a different image array, so a
        // button's code and that array must change together.
        sticker1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Handles are hidden before leaving, so no sticker is still selected on return.
                setControlsHidden(PhotoEditActivity.this);
                Intent sticker1 = new Intent(getApplicationContext(), Sticker1Activity.class);
                startActivityForResult(sticker1, 7);
            }
        });
        sticker2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setControlsHidden(PhotoEditActivity.this);
                Intent sticker2 = new Intent(getApplicationContext(), Sticker2Activity.class);
                startActivityForResult(sticker2, 8);
            }
        });
        sticker3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setControlsHidden(PhotoEditActivity.this);
                Intent sticker3 = new Intent(getApplicationContext(), Sticker3Activity.class);
                startActivityForResult(sticker3, 9);
            }
        });
        sticker4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setControlsHidden(PhotoEditActivity.this);
                Intent sticker4 = new Intent(getApplicationContext(), Sticker4Activity.class);
                startActivityForResult(sticker4, 10);
            }
        });
        sticker5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setControlsHidden(PhotoEditActivity.this);
                Intent sticker5 = new Intent(getApplicationContext(), Sticker5Activity.class);
                startActivityForResult(sticker5, 11);
            }
        });
        sticker6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setControlsHidden(PhotoEditActivity.this);
                Intent sticker6 = new Intent(getApplicationContext(), Sticker6Activity.class);
                startActivityForResult(sticker6, 12);
            }
        });
        sticker7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setControlsHidden(PhotoEditActivity.this);
                Intent sticker7 = new Intent(getApplicationContext(), Sticker7Activity.class);
                startActivityForResult(sticker7, 13);
            }
        });
        sticker8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setControlsHidden(PhotoEditActivity.this);
                Intent sticker8 = new Intent(getApplicationContext(), Sticker8Activity.class);
                startActivityForResult(sticker8, 14);
            }
        });

        effectOriginalButton = findViewById(R.id.ef_original);
        effect1Button = findViewById(R.id.ef1);
        effect2Button = findViewById(R.id.ef2);
        effect3Button = findViewById(R.id.ef3);
        effect4Button = findViewById(R.id.ef4);
        effect5Button = findViewById(R.id.ef5);
        effect6Button = findViewById(R.id.ef6);
        effect7Button = findViewById(R.id.ef7);
        effect8Button = findViewById(R.id.ef8);
        effect9Button = findViewById(R.id.ef9);
        effect10Button = findViewById(R.id.ef10);
        effect11Button = findViewById(R.id.ef11);
        effect12Button = findViewById(R.id.ef12);
        effect13Button = findViewById(R.id.ef13);
        effect14Button = findViewById(R.id.ef14);
        effect15Button = findViewById(R.id.ef15);
        effect16Button = findViewById(R.id.ef16);
        effect17Button = findViewById(R.id.ef17);
        effect18Button = findViewById(R.id.ef18);
        effect19Button = findViewById(R.id.ef19);
        effect20Button = findViewById(R.id.ef20);
        effect21Button = findViewById(R.id.ef21);
        effect22Button = findViewById(R.id.ef22);

        // Closes every other panel before testing for a photo, so a tap with no photo still clears
        // the screen. With a photo, it toggles the brightness bar through panelHidden.
        brightnessButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                frameList.setVisibility(View.GONE);
                effectListLayout.setVisibility(View.GONE);
                overlayList.setVisibility(View.GONE);
                stickerLayout.setVisibility(View.GONE);
                setControlsHidden(PhotoEditActivity.this);
                if (ownImage.getDrawable() == null) {
                    Toast.makeText(PhotoEditActivity.this, "Please Select Image", Toast.LENGTH_SHORT).show();
                } else {
                    if (panelHidden) {
                        brightnessSeekBar.setVisibility(View.VISIBLE);
                        effectListLayout.setVisibility(View.GONE);
                        overlayList.setVisibility(View.GONE);
                        frameList.setVisibility(View.GONE);
                        panelHidden = false;
                    } else {
                        brightnessSeekBar.setVisibility(View.GONE);
                        effectListLayout.setVisibility(View.GONE);
                        frameList.setVisibility(View.GONE);
                        overlayList.setVisibility(View.GONE);
                        panelHidden = true;
                    }
                }

            }
        });
        // Progress 100 is the neutral point, where the overlay alpha computed below is 0. Because
        // the listener is attached afterwards, this initial value applies no filter.
        brightnessSeekBar.setProgress(100);
        brightnessSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
                // From 100 upward the photo is covered with white; below 100 it is darkened with
                // black. The distance from 100 maps linearly to alpha 0 to 255 and is cast down to
                // int. For example, progress 150 gives 50 * 255 / 100.0 = 127.5, so white at alpha
                // 127. Progress 40 gives 60 * 255 / 100.0 = 153 black, and progress 0 reaches
                // fully opaque black at 255.
                if (progress >= 100) {
                    int value = (int) ((progress - 100) * 255 / 100.0);
                    // SRC_OVER lays the translucent white over every pixel of the image,
                    // transparent ones included.
                    ownImage.setColorFilter(new PorterDuffColorFilter(Color.argb(value, 255, 255, 255), PorterDuff.Mode.SRC_OVER));
                } else {
                    int value = (int) ((100 - progress) * 255 / 100.0);
                    // SRC_ATOP draws the black only where the image already has alpha, so its
                    // transparent areas stay transparent.
                    ownImage.setColorFilter(new PorterDuffColorFilter(Color.argb(value, 0, 0, 0), PorterDuff.Mode.SRC_ATOP));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // Same pattern as brightness: close the other panels, require a photo, then toggle
        // overlayList through panelHidden. The overlay entries come from effectItems.
        overlayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setControlsHidden(PhotoEditActivity.this);
                frameList.setVisibility(View.GONE);
                effectListLayout.setVisibility(View.GONE);
                stickerLayout.setVisibility(View.GONE);
                brightnessSeekBar.setVisibility(View.GONE);
                if (ownImage.getDrawable() == null) {
                    Toast.makeText(PhotoEditActivity.this, "Please Select Image", Toast.LENGTH_SHORT).show();
                } else {
                    if (panelHidden) {
                        overlayList.setVisibility(View.VISIBLE);
                        effectListLayout.setVisibility(View.GONE);
                        frameList.setVisibility(View.GONE);
                        panelHidden = false;
                    } else {
                        overlayList.setVisibility(View.GONE);
                        effectListLayout.setVisibility(View.GONE);
                        frameList.setVisibility(View.GONE);
                        panelHidden = true;
                    }
                }
            }
        });

        // Starts the text editor under request code 24 whether or not a photo is loaded; the
        // result becomes a TextSticker in onActivityResult. startActivityForResult only queues the
        // new screen, so closing the panels afterwards still takes effect before the user returns.
        textButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setControlsHidden(PhotoEditActivity.this);
                Intent text = new Intent(getApplicationContext(), Text_screenActivity.class);
                startActivityForResult(text, 24);
                effectListLayout.setVisibility(View.GONE);
                frameList.setVisibility(View.GONE);
                overlayList.setVisibility(View.GONE);
                stickerLayout.setVisibility(View.GONE);
                brightnessSeekBar.setVisibility(View.GONE);

            }
        });
        // Closes the other panels, then toggles the effect strip. Unlike the other buttons, it
        // does not hide sticker handles first.
        effectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                frameList.setVisibility(View.GONE);
                overlayList.setVisibility(View.GONE);
                stickerLayout.setVisibility(View.GONE);
                brightnessSeekBar.setVisibility(View.GONE);
                if (ownImage.getDrawable() == null) {
                    Toast.makeText(PhotoEditActivity.this, "Please Select Image", Toast.LENGTH_SHORT).show();
                } else {
                    if (panelHidden) {
                        effectListLayout.setVisibility(View.VISIBLE);
                        frameList.setVisibility(View.GONE);
                        panelHidden = false;
                    } else {
                        effectListLayout.setVisibility(View.GONE);
                        frameList.setVisibility(View.GONE);
                        panelHidden = true;
                    }
                }
            }
        });

        // The original thumbnail is shown unfiltered, and tapping it hands ownImage to
        // ColorFilterHelper.resetFilter.
        ColorFilterHelper.resetFilter(effectOriginalButton);
        effectOriginalButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ColorFilterHelper.resetFilter(ownImage);
            }
        });

        ColorFilterHelper.resetFilter(effectOriginalButton);
        // Grayscale: every output channel is the same mix 0.213 R + 0.715 G + 0.072 B. The weights
        // sum to 1.0, so white stays 255, and pure red (255,0,0) becomes about 54 in all three
        // channels.
        effect1Button.setColorFilter(new ColorMatrixColorFilter(new float[]{
                0.213f, 0.715f, 0.072f, 0, 0,
                0.213f, 0.715f, 0.072f, 0, 0,
                0.213f, 0.715f, 0.072f, 0, 0,
                0, 0, 0, 1f, 0}));
        // The preset helper is used for both the thumbnail and the photo, so the preview matches
        // the result.
        ColorFilterHelper.applyPresetFilter(effect2Button);
        effect2Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ColorFilterHelper.applyPresetFilter(ownImage);
            }
        });

        // Keeps half of red and a fifth of green; blue is multiplied by -1.8, so any nonnegative
        // input clamps to 0. Alpha becomes A minus R, so an opaque pure red pixel (255,0,0,255)
        // ends at (127.5,0,0) with alpha 0.
        effect3Button.setColorFilter(new ColorMatrixColorFilter(new float[]{
                0.5f, 0, 0, 0, 0,
                0, 0.2f, 0, 0, 0,
                0, 0, -1.8f, 0, 0,
                -1f, 0, 0, 1f, 0}));

        // Strong contrast: out = 3.2 * in - 280.5 per channel. Mid gray 128 maps to about 129, 100
        // to 39.5, and 180 to 295.5, which clamps to 255, so values a short way from the middle
        // are pushed to black or white.
        effect4Button.setColorFilter(new ColorMatrixColorFilter(new float[]{
                3.2f, 0, 0, 0, -280.5f,
                0, 3.2f, 0, 0, -280.5f,
                0, 0, 3.2f, 0, -280.5f,
                0, 0, 0, 1f, 0}));

        // Milder contrast: out = 1.5 * in - 63.75, which leaves 127.5 fixed. For example, 200
        // becomes 236.25 and 60 becomes 26.25.
        effect5Button.setColorFilter(new ColorMatrixColorFilter(new float[]{
                1.5f, 0, 0, 0, -63.75f,
                0, 1.5f, 0, 0, -63.75f,
                0, 0, 1.5f, 0, -63.75f,
                0, 0, 0, 1f, 0}));

        // Doubles each color channel and halves alpha: (100,80,60,255) becomes (200,160,120) with
        // alpha 127.5, and any channel above 127.5 clamps to 255.
        effect6Button.setColorFilter(new ColorMatrixColorFilter(new float[]{
                2.00f, 0, 0, 0, -0,
                0, 2.0f, 0, 0, 0,
                0, 0, 2.0f, 0, 0,
                0, 0, 0, 0.5f, 0}));

        effect7Button.setColorFilter(new ColorMatrixColorFilter(new float[]{
                2.0f, 0, 0, 0, -0,
                0, 2.0f, 0, 0, 0,
                0, 0, 2.0f, 0, 0,
                0, 0, 0, 1f, 0,
                -0.1f, -0.1f, -0.1f, 0, 1.0f}));


        // Paints every pixel a flat (60,60,90) and sets alpha to 255 minus luminance. White areas
        // vanish at alpha 0, black areas stay opaque, and a pixel of luminance 100 ends with alpha
        // 155.
        effect8Button.setColorFilter(new ColorMatrixColorFilter(new float[]{
                0f, 0, 0, 0, 60.0f,
                0, 0.0f, 0, 0, 60.0f,
                0, 0, 0.0f, 0, 90.0f,
                -0.213f, -0.715f, -0.072f, 0f, 255.0f}));

        // Subtracts 60 from red and green and 90 from blue with no scaling: (200,200,200) becomes
        // (140,140,110), and channels below the offset clamp to 0.
        effect9Button.setColorFilter(new ColorMatrixColorFilter(new float[]{
                1.0f, 0, 0, 0, -60.0f,
                0, 1.0f, 0, 0, -60.0f,
                0, 0, 1.0f, 0, -90.0f,
                0, 0, 0, 1f, 0}));

        // Same color shift as effect9, but alpha is luminance plus 255. That is at least 255 for
        // any pixel, so the result is opaque everywhere, formerly transparent areas included.
        effect10Button.setColorFilter(new ColorMatrixColorFilter(new float[]{
                1.0f, 0, 0, 0, -60.0f,
                0, 1.0f, 0, 0, -60.0f,
                0, 0, 1.0f, 0, -90.0f,
                0.213f, 0.715f, 0.072f, 0f, 255.0f}));

        // Same color shift as effect9, with alpha set to 255 minus luminance so bright areas fade:
        // (200,200,200) gives color (140,140,110) and alpha 55.
        effect11Button.setColorFilter(new ColorMatrixColorFilter(new float[]{
                1.0f, 0, 0, 0, -60.0f,
                0, 1.0f, 0, 0, -60.0f,
                0, 0, 1.0f, 0, -90.0f,
                -0.213f, -0.715f, -0.072f, 0f, 255.0f}));

        // Adds 90 to blue only and forces alpha to 255 as effect10 does: (100,100,100) becomes
        // (100,100,190), fully opaque.
        effect12Button.setColorFilter(new ColorMatrixColorFilter(new float[]{
                1.0f, 0, 0, 0, 0,
                0, 1.0f, 0, 0, 0,
                0, 0, 1.0f, 0, 90.0f,
                0.213f, 0.715f, 0.072f, 0f, 255.0f}));

        // Colors become black and alpha takes the red channel. Red 255 stays fully opaque and red
        // 0 becomes fully transparent, whatever green and blue were.
        effect13Button.setColorFilter(new ColorMatrixColorFilter(new float[]{
                0.000f, 0, 0, 0, 0,
                0, 0.0f, 0, 0, 0,
                0, 0, 0f, 0, 0,
                1.0f, 0, 0, 0, 0}));

        // From here to effect22, each matrix scales the channels independently with no offsets.
        // Here (100,100,100,255) becomes about (137.5,139.1,116.4), and alpha 428.3 clamps to 255;
        // an alpha scale above 1 keeps opaque pixels opaque.
        effect14Button.setColorFilter(new ColorMatrixColorFilter(new float[]{
                1.375f, 0, 0, 0, 0,
                0, 1.390625f, 0, 0, 0,
                0, 0, 1.1640625f, 0, 0,
                0, 0, 0, 1.6796875f, 0}));

        effect15Button.setColorFilter(new ColorMatrixColorFilter(new float[]{
                1.5234375f, 0, 0, 0, 0,
                0, 1.203125f, 0, 0, 0,
                0, 0, 1.015625f, 0, 0,
                0, 0, 0, 1.28125f, 0}));

        effect16Button.setColorFilter(new ColorMatrixColorFilter(new float[]{
                1.0390625f, 0, 0, 0, 0,
                0, 1.3671875f, 0, 0, 0,
                0, 0, 1.5f, 0, 0,
                0, 0, 0, 1.4921875f, 0}));

        // Scales red and green by about 1.56 and leaves blue unchanged: (150,150,150) becomes
        // about (234.4,234.8,150).
        effect17Button.setColorFilter(new ColorMatrixColorFilter(new float[]{
                1.5625f, 0, 0, 0, 0,
                0, 1.565625f, 0, 0, 0,
                0, 0, 1f, 0, 0,
                0, 0, 0, 1.5234375f, 0}));

        // An alpha scale below 1 makes even opaque pixels translucent: 0.8046875 * 255 is about
        // 205.
        effect18Button.setColorFilter(new ColorMatrixColorFilter(new float[]{
                0.9609375f, 0, 0, 0, 0,
                0, 1.6171875f, 0, 0, 0,
                0, 0, 1.40625f, 0, 0,
                0, 0, 0, 0.8046875f, 0}));

        effect19Button.setColorFilter(new ColorMatrixColorFilter(new float[]{
                0.7109375f, 0, 0, 0, 0,
                0, 1.34375f, 0, 0, 0,
                0, 0, 1.35625f, 0, 0,
                0, 0, 0, 1.9921875f, 0}));

        effect20Button.setColorFilter(new ColorMatrixColorFilter(new float[]{
                1.0703125f, 0, 0, 0, 0,
                0, 1.25f, 0, 0, 0,
                0, 0, 1.140625f, 0, 0,
                0, 0, 0, 1.4140625f, 0}));

        // Effect21 and effect22 share their color scales and differ only in alpha. Here 0.7265625
        // * 255 is about 185, while effect22's 1.8671875 keeps opaque pixels at 255.
        effect21Button.setColorFilter(new ColorMatrixColorFilter(new float[]{
                1.1953125f, 0, 0, 0, 0,
                0, 0.671875f, 0, 0, 0,
                0, 0, 0.3984375f, 0, 0,
                0, 0, 0, 0.7265625f, 0}));

        effect22Button.setColorFilter(new ColorMatrixColorFilter(new float[]{
                1.1953125f, 0, 0, 0, 0,
                0, 0.671875f, 0, 0, 0,
                0, 0, 0.3984375f, 0, 0,
                0, 0, 0, 1.8671875f, 0}));

        // Each effect button applies its own preview matrix to the edited image
        effect1Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ImageView holds one color filter, so applying an effect replaces the brightness
                // overlay and moving the bar replaces the effect. Each matrix here repeats the
                // thumbnail matrix set above, so a change to one must be made in both places.
                ownImage.setColorFilter(new ColorMatrixColorFilter(new float[]{
                        0.213f, 0.715f, 0.072f, 0, 0,
                        0.213f, 0.715f, 0.072f, 0, 0,
                        0.213f, 0.715f, 0.072f, 0, 0,
                        0, 0, 0, 1f, 0}));
            }
        });
        effect3Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ownImage.setColorFilter(new ColorMatrixColorFilter(new float[]{
                        0.5f, 0, 0, 0, 0,
                        0, 0.2f, 0, 0, 0,
                        0, 0, -1.8f, 0, 0,
                        -1f, 0, 0, 1f, 0}));
            }
        });
        effect4Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ownImage.setColorFilter(new ColorMatrixColorFilter(new float[]{
                        3.2f, 0, 0, 0, -280.5f,
                        0, 3.2f, 0, 0, -280.5f,
                        0, 0, 3.2f, 0, -280.5f,
                        0, 0, 0, 1f, 0}));
            }
        });
        effect5Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ownImage.setColorFilter(new ColorMatrixColorFilter(new float[]{
                        1.5f, 0, 0, 0, -63.75f,
                        0, 1.5f, 0, 0, -63.75f,
                        0, 0, 1.5f, 0, -63.75f,
                        0, 0, 0, 1f, 0}));
            }
        });
        effect6Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ownImage.setColorFilter(new ColorMatrixColorFilter(new float[]{
                        2.0f, 0, 0, 0, 0,
                        0, 2.0f, 0, 0, 0,
                        0, 0, 2.0f, 0, 0,
                        0, 0, 0, 0.5f, 0}));
            }
        });
        effect7Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ownImage.setColorFilter(new ColorMatrixColorFilter(new float[]{
                        2.0f, 0, 0, 0, 0,
                        0, 2.0f, 0, 0, 0,
                        0, 0, 2.0f, 0, 0,
                        0, 0, 0, 1f, 0,
                        -0.1f, -0.1f, -0.1f, 0, 1.0f}));
            }
        });
        effect8Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ownImage.setColorFilter(new ColorMatrixColorFilter(new float[]{
                        0f, 0, 0, 0, 60.0f,
                        0, 0.0f, 0, 0, 60.0f,
                        0, 0, 0.0f, 0, 90.0f,
                        -0.213f, -0.715f, -0.072f, 0f, 255.0f}));
            }
        });
        effect9Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ownImage.setColorFilter(new ColorMatrixColorFilter(new float[]{
                        1.0f, 0, 0, 0, -60.0f,
                        0, 1.0f, 0, 0, -60.0f,
                        0, 0, 1.0f, 0, -90.0f,
                        0, 0, 0, 1f, 0}));
            }
        });
        effect10Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ownImage.setColorFilter(new ColorMatrixColorFilter(new float[]{
                        1.0f, 0, 0, 0, -60.0f,
                        0, 1.0f, 0, 0, -60.0f,
                        0, 0, 1.0f, 0, -90.0f,
                        0.213f, 0.715f, 0.072f, 0f, 255.0f}));
            }
        });
        effect11Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ownImage.setColorFilter(new ColorMatrixColorFilter(new float[]{
                        1.0f, 0, 0, 0, -60.0f,
                        0, 1.0f, 0, 0, -60.0f,
                        0, 0, 1.0f, 0, -90.0f,
                        -0.213f, -0.715f, -0.072f, 0f, 255.0f}));
            }
        });
        effect12Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ownImage.setColorFilter(new ColorMatrixColorFilter(new float[]{
                        1.0f, 0, 0, 0, 0,
                        0, 1.0f, 0, 0, 0,
                        0, 0, 1.0f, 0, 90.0f,
                        0.213f, 0.715f, 0.072f, 0f, 255.0f}));
            }
        });
        effect13Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ownImage.setColorFilter(new ColorMatrixColorFilter(new float[]{
                        0f, 0, 0, 0, 0,
                        0, 0f, 0, 0, 0,
                        0, 0, 0f, 0, 0,
                        1.0f, 0, 0, 0, 0}));
            }
        });
        effect14Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ownImage.setColorFilter(new ColorMatrixColorFilter(new float[]{
                        1.375f, 0, 0, 0, 0,
                        0, 1.390625f, 0, 0, 0,
                        0, 0, 1.1640625f, 0, 0,
                        0, 0, 0, 1.6796875f, 0}));
            }
        });
        effect15Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ownImage.setColorFilter(new ColorMatrixColorFilter(new float[]{
                        1.5234375f, 0, 0, 0, 0,
                        0, 1.203125f, 0, 0, 0,
                        0, 0, 1.015625f, 0, 0,
                        0, 0, 0, 1.28125f, 0}));
            }
        });
        effect16Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ownImage.setColorFilter(new ColorMatrixColorFilter(new float[]{
                        1.0390625f, 0, 0, 0, 0,
                        0, 1.3671875f, 0, 0, 0,
                        0, 0, 1.5f, 0, 0,
                        0, 0, 0, 1.4921875f, 0}));
            }
        });
        effect17Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ownImage.setColorFilter(new ColorMatrixColorFilter(new float[]{
                        1.5625f, 0, 0, 0, 0,
                        0, 1.565625f, 0, 0, 0,
                        0, 0, 1f, 0, 0,
                        0, 0, 0, 1.5234375f, 0}));
            }
        });
        effect18Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ownImage.setColorFilter(new ColorMatrixColorFilter(new float[]{
                        0.9609375f, 0, 0, 0, 0,
                        0, 1.6171875f, 0, 0, 0,
                        0, 0, 1.40625f, 0, 0,
                        0, 0, 0, 0.8046875f, 0}));
            }
        });
        effect19Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ownImage.setColorFilter(new ColorMatrixColorFilter(new float[]{
                        0.7109375f, 0, 0, 0, 0,
                        0, 1.34375f, 0, 0, 0,
                        0, 0, 1.35625f, 0, 0,
                        0, 0, 0, 1.9921875f, 0}));
            }
        });
        effect20Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ownImage.setColorFilter(new ColorMatrixColorFilter(new float[]{
                        1.0703125f, 0, 0, 0, 0,
                        0, 1.25f, 0, 0, 0,
                        0, 0, 1.140625f, 0, 0,
                        0, 0, 0, 1.4140625f, 0}));
            }
        });
        effect21Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ownImage.setColorFilter(new ColorMatrixColorFilter(new float[]{
                        1.1953125f, 0, 0, 0, 0,
                        0, 0.671875f, 0, 0, 0,
                        0, 0, 0.3984375f, 0, 0,
                        0, 0, 0, 0.7265625f, 0}));
            }
        });
        effect22Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ownImage.setColorFilter(new ColorMatrixColorFilter(new float[]{
                        1.1953125f, 0, 0, 0, 0,
                        0, 0.671875f, 0, 0, 0,
                        0, 0, 0.3984375f, 0, 0,
                        0, 0, 0, 1.8671875f, 0}));
            }
        });

        // Frame pairs for frameList: the none entry at position 0, then frame01 to frame40, 41
        // items in all. A list position p above 0 is frame number p.
        frameItems = new ArrayList<>();
        frameItems.add(new ThemeItem(R.drawable.ic_panel_none, R.drawable.noeffect));

        frameItems.add(new ThemeItem(R.drawable.thum01, R.drawable.frame01));
        frameItems.add(new ThemeItem(R.drawable.thum02, R.drawable.frame02));
        frameItems.add(new ThemeItem(R.drawable.thum03, R.drawable.frame03));
        frameItems.add(new ThemeItem(R.drawable.thum04, R.drawable.frame04));
        frameItems.add(new ThemeItem(R.drawable.thum05, R.drawable.frame05));
        frameItems.add(new ThemeItem(R.drawable.thum06, R.drawable.frame06));
        frameItems.add(new ThemeItem(R.drawable.thum07, R.drawable.frame07));
        frameItems.add(new ThemeItem(R.drawable.thum08, R.drawable.frame08));
        frameItems.add(new ThemeItem(R.drawable.thum09, R.drawable.frame09));
        frameItems.add(new ThemeItem(R.drawable.thum10, R.drawable.frame10));
        frameItems.add(new ThemeItem(R.drawable.thum11, R.drawable.frame11));
        frameItems.add(new ThemeItem(R.drawable.thum12, R.drawable.frame12));
        frameItems.add(new ThemeItem(R.drawable.thum13, R.drawable.frame13));
        frameItems.add(new ThemeItem(R.drawable.thum14, R.drawable.frame14));
        frameItems.add(new ThemeItem(R.drawable.thum15, R.drawable.frame15));
        frameItems.add(new ThemeItem(R.drawable.thum16, R.drawable.frame16));
        frameItems.add(new ThemeItem(R.drawable.thum17, R.drawable.frame17));
        frameItems.add(new ThemeItem(R.drawable.thum18, R.drawable.frame18));
        frameItems.add(new ThemeItem(R.drawable.thum19, R.drawable.frame19));
        frameItems.add(new ThemeItem(R.drawable.thum20, R.drawable.frame20));
        frameItems.add(new ThemeItem(R.drawable.thum21, R.drawable.frame21));
        frameItems.add(new ThemeItem(R.drawable.thum22, R.drawable.frame22));
        frameItems.add(new ThemeItem(R.drawable.thum23, R.drawable.frame23));
        frameItems.add(new ThemeItem(R.drawable.thum24, R.drawable.frame24));
        frameItems.add(new ThemeItem(R.drawable.thum25, R.drawable.frame25));
        frameItems.add(new ThemeItem(R.drawable.thum26, R.drawable.frame26));
        frameItems.add(new ThemeItem(R.drawable.thum27, R.drawable.frame27));
        frameItems.add(new ThemeItem(R.drawable.thum28, R.drawable.frame28));
        frameItems.add(new ThemeItem(R.drawable.thum29, R.drawable.frame29));
        frameItems.add(new ThemeItem(R.drawable.thum30, R.drawable.frame30));
        frameItems.add(new ThemeItem(R.drawable.thum31, R.drawable.frame31));
        frameItems.add(new ThemeItem(R.drawable.thum32, R.drawable.frame32));
        frameItems.add(new ThemeItem(R.drawable.thum33, R.drawable.frame33));
        frameItems.add(new ThemeItem(R.drawable.thum34, R.drawable.frame34));
        frameItems.add(new ThemeItem(R.drawable.thum35, R.drawable.frame35));
        frameItems.add(new ThemeItem(R.drawable.thum36, R.drawable.frame36));
        frameItems.add(new ThemeItem(R.drawable.thum37, R.drawable.frame37));
        frameItems.add(new ThemeItem(R.drawable.thum38, R.drawable.frame38));
        frameItems.add(new ThemeItem(R.drawable.thum39, R.drawable.frame39));
        frameItems.add(new ThemeItem(R.drawable.thum40, R.drawable.frame40));

        // Taps go to ImageItemClickListener, which is given this activity; from here on
        // themeAdapter refers to this frame adapter.
        themeAdapter = new ThemeAdapter(this, frameItems);
        frameList.setAdapter(themeAdapter);
        frameList.setOnItemClickListener(new ImageItemClickListener(this));

        // Closes the other panels without hiding sticker handles, then toggles frameList through
        // panelHidden.
        frameButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                effectListLayout.setVisibility(View.GONE);
                overlayList.setVisibility(View.GONE);
                stickerLayout.setVisibility(View.GONE);
                brightnessSeekBar.setVisibility(View.GONE);
                if (ownImage.getDrawable() == null) {
                    Toast.makeText(PhotoEditActivity.this, "Please Select Image", Toast.LENGTH_SHORT).show();
                } else {
                    if (panelHidden) {
                        frameList.setVisibility(View.VISIBLE);
                        panelHidden = false;
                    } else {
                        frameList.setVisibility(View.GONE);
                        panelHidden = true;
                    }
                }
            }
        });

        // Measures, lays out and builds the drawing cache again once the lists and listeners are
        // in place, the same way as earlier in onCreate.
        canvasLayout.setDrawingCacheEnabled(true);
        canvasLayout.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        canvasLayout.layout(0, 0, canvasLayout.getMeasuredWidth(),
                canvasLayout.getMeasuredHeight());
        canvasLayout.buildDrawingCache(true);

        // Whatever MultiTouchListener changes on ownImage shows up in the saved file, because the
        // save captures canvasLayout as it is drawn.
        ownImage.setOnTouchListener(new MultiTouchListener());

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Handles are hidden and every panel closed before the capture, so the handles are
                // not part of the captured picture.
                setControlsHidden(PhotoEditActivity.this);
                frameList.setVisibility(View.GONE);
                effectListLayout.setVisibility(View.GONE);
                overlayList.setVisibility(View.GONE);
                brightnessSeekBar.setVisibility(View.GONE);
                stickerLayout.setVisibility(View.GONE);
                if (ownImage.getDrawable() == null) {
                    Toast.makeText(PhotoEditActivity.this, "Please Select Image", Toast.LENGTH_SHORT).show();
                } else {
                    // Files go to a folder at the root of shared external storage. The result of
                    // mkdirs is not checked, so an existing folder does not stop the save.
                    String folderPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Navratri Photo Frame";
                    File myDir = new File(folderPath);
                    Log.i("myDir", "" + myDir);
                    myDir.mkdirs();
                    Random generator = new Random();
                    // nextInt(10000) gives 0 to 9999, so names run from Image-0.JPEG to
                    // Image-9999.JPEG. A name already in the folder is drawn again, so no earlier
                    // picture is replaced.
                    imageName = "Image-" + generator.nextInt(10000) + ".JPEG";
                    imageFile = new File(folderPath + File.separator + imageName);
                    while (imageFile.exists()) {
                        imageName = "Image-" + generator.nextInt(10000) + ".JPEG";
                        imageFile = new File(folderPath + File.separator + imageName);
                    }

                    try {
                        // createBitmap copies the cached bitmap, so the pixels to be written no
                        // longer depend on the cache. A failure here, in opening the file or in
                        // writing it, lands in the catch below.
                        Bitmap b = Bitmap.createBitmap(canvasLayout.getDrawingCache());
                        canvasLayout.setDrawingCacheEnabled(true);

                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        b.compress(Bitmap.CompressFormat.JPEG, 100, baos);


                        FileOutputStream out = new FileOutputStream(imageFile);

                        // Quality 100 is the highest JPEG setting. The stream is flushed and
                        // closed only on this success path, because the catch returns.
                        b.compress(Bitmap.CompressFormat.JPEG, 100, out);
                        out.flush();
                        out.close();

                    } catch (Exception e) {
                        Log.i("log e", "" + e);
                        e.printStackTrace();
                        Toast.makeText(getApplicationContext(), "Image not saved", Toast.LENGTH_LONG).show();
                        // Returning here skips hiding the bars, the media scan and the ad, so
                        // after a failed save the editor stays as it was.
                        return;
                    }
                    // The top bar and text button stay hidden until the editor resumes.
                    topLayout.setVisibility(View.GONE);
                    textButton.setVisibility(View.GONE);
                    Toast.makeText(getApplicationContext(), "Saved Image Successfully ", Toast.LENGTH_LONG).show();
                    // This broadcast asks the media scanner to index the new file so it appears in
                    // gallery apps.
                    Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    // Uri.fromFile gives the scanner a file Uri for the new image.
                    Uri contentUri = Uri.fromFile(imageFile);
                    mediaScanIntent.setData(contentUri);
                    sendBroadcast(mediaScanIntent);

                    // The dialog shows while the ad loads. InterstitialAdHandler dismisses it and
                    // opens SaveActivity once the ad is closed or fails to load.
                    progressDialog.show();
                    saveIntent = new Intent(PhotoEditActivity.this, SaveActivity.class);
                    // The saved path travels to SaveActivity as the "imageresult" extra.
                    saveIntent.putExtra("imageresult", imageFile.getAbsolutePath());
                    // A second save replaces the earlier ad, which is destroyed first so it is
                    // released before its reference is overwritten.
                    if (interstitialAd != null)
                        interstitialAd.destroy();
                    // The ad unit id comes from a string resource, and the listener receives this
                    // activity.
                    interstitialAd = new InterstitialAd(PhotoEditActivity.this, getString(R.string.interstitial_id));
                    interstitialAd.setAdListener(new InterstitialAdHandler(PhotoEditActivity.this));
                    interstitialAd.loadAd();
                }

            }
        });
        //Gallery button processing
        galleryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // From Android 6.0, storage reading is a runtime permission. If it is granted, the
                // picker opens at once; otherwise a request goes out under code 5, and
                // onRequestPermissionsResult opens the picker on approval. On earlier versions the
                // picker opens directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                    if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                        launchGallery(PhotoEditActivity.this);
                    } else if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 5);
                    }
                } else {
                    launchGallery(PhotoEditActivity.this);
                }



            }
        });


// camera button for getting image from camera
        cameraButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // On Android 6.0 and later, the camera opens only when CAMERA is already granted.
                // Otherwise checkCameraPermission asks under code 0, which has no case in
                // onRequestPermissionsResult, so after granting the user taps the button again.
                // The capture returns under code 2.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (checkCameraPermission(PhotoEditActivity.this)) {
                        startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), 2);
                    }
                } else {
                    launchCamera(PhotoEditActivity.this);
                }
            }
        });
    }


    /**
     * Dispatches on request code: 1 is a gallery photo, 2 a camera photo, 24 a text sticker, and 7
     * to 14 image stickers from the eight picker screens. Results other than RESULT_OK are
     * ignored, as is any code not listed.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //Pick image from storage
        if (requestCode == 1 && resultCode == RESULT_OK && data != null && data.getData() != null) {

            // getBitmap decodes the whole picked image into memory. An IOException is only
            // printed, and ownImage keeps its previous picture.
            imageUri = data.getData();
            try {
                Bitmap bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), imageUri);
                //display selected image
                ownImage.setImageBitmap(bitmap);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        //pick image from camera
        else if (requestCode == 2 && resultCode == RESULT_OK) {
            // With no output location in the capture intent, the camera returns a small bitmap
            // under the "data" extra, so the photo is shown at that size.
            Bitmap bitmap;
            bitmap = (Bitmap) data.getExtras().get("data");
            ownImage.setImageBitmap(bitmap); //display selected image
        } else if (requestCode == 24 && resultCode == RESULT_OK && data != null) {
            // The text screen returns the text under "pass", an asset font path under "fonts" and
            // a color int under "color". The font path must name a file in assets for
            // createFromAsset to load it.
            TextSticker textSticker = new TextSticker(this);
            Bundle bundle = data.getExtras();
            String edit = bundle.getString("pass");
            String fonts = bundle.getString("fonts");
            int color = bundle.getInt("color");
            textSticker.setText(edit);
            textSticker.setColor(color);
            Typeface tf = Typeface.createFromAsset(getAssets(), fonts);
            textSticker.setTypeFace(tf);
            // Added to textStickers as well as canvasLayout so setControlsHidden can reach it. As
            // the last child, it draws above the photo and any earlier stickers.
            textStickers.add(textSticker);
            canvasLayout.addView(textSticker);
        } else if (requestCode == 7 && resultCode == RESULT_OK && data != null) {
            // The picker returns a position under "abc" that indexes the array for this request
            // code, and a position outside that array would throw. Each new sticker is added last,
            // so it sits above everything already on the canvas.
            ImageSticker is = new ImageSticker(this);
            Bundle bundle = data.getExtras();
            int index = bundle.getInt("abc");
            is.setImageResource(EmojiAdapter.emojiImages[index]);
            imageStickers.add(is);
            canvasLayout.addView(is);
        } else if (requestCode == 8 && resultCode == RESULT_OK && data != null) {
            // Codes 8, 9, 10 and 13 use the numbered sticker adapters, 11 uses GlassAdapter, 12
            // CakeAdapter and 14 FunnyAdapter. This mapping must stay in step with the sticker
            // buttons in onCreate.
            ImageSticker is = new ImageSticker(this);
            Bundle bundle = data.getExtras();
            int index = bundle.getInt("abc");
            is.setImageResource(Sticker2Adapter.sticker2Images[index]);
            imageStickers.add(is);
            canvasLayout.addView(is);
        } else if (requestCode == 9 && resultCode == RESULT_OK && data != null) {
            ImageSticker is = new ImageSticker(this);
            Bundle bundle = data.getExtras();
            int index = bundle.getInt("abc");
            is.setImageResource(Sticker3Adapter.sticker3Images[index]);
            imageStickers.add(is);
            canvasLayout.addView(is);
        } else if (requestCode == 10 && resultCode == RESULT_OK && data != null) {
            ImageSticker is = new ImageSticker(this);
            Bundle bundle = data.getExtras();
            int index = bundle.getInt("abc");
            is.setImageResource(Sticker4Adapter.sticker4Images[index]);
            imageStickers.add(is);
            canvasLayout.addView(is);
        } else if (requestCode == 11 && resultCode == RESULT_OK && data != null) {
            ImageSticker is = new ImageSticker(this);
            Bundle bundle = data.getExtras();
            int index = bundle.getInt("abc");
            is.setImageResource(GlassAdapter.glassImages[index]);
            imageStickers.add(is);
            canvasLayout.addView(is);
        } else if (requestCode == 12 && resultCode == RESULT_OK && data != null) {
            ImageSticker is = new ImageSticker(this);
            Bundle bundle = data.getExtras();
            int index = bundle.getInt("abc");
            is.setImageResource(CakeAdapter.cakeImages[index]);
            imageStickers.add(is);
            canvasLayout.addView(is);
        } else if (requestCode == 13 && resultCode == RESULT_OK && data != null) {
            ImageSticker is = new ImageSticker(this);
            Bundle bundle = data.getExtras();
            int index = bundle.getInt("abc");
            is.setImageResource(Sticker7Adapter.sticker7Images[index]);
            imageStickers.add(is);
            canvasLayout.addView(is);
        } else if (requestCode == 14 && resultCode == RESULT_OK && data != null) {
            ImageSticker is = new ImageSticker(this);
            Bundle bundle = data.getExtras();
            int index = bundle.getInt("abc");
            is.setImageResource(FunnyAdapter.funnyImages[index]);
            imageStickers.add(is);
            canvasLayout.addView(is);
        }
    }

    /**
     * Returning true lets the inflated menu be shown.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.activity_main, menu);
        return true;
    }

    /**
     * Wraps an ACTION_PICK request for any image type in a chooser titled "Select Picture"; the
     * choice comes back to onActivityResult under request code 1.
     */
    public final void openGallery() {
        Intent libraryIntent = new Intent();
        libraryIntent.setType("image/*");
        libraryIntent.setAction(Intent.ACTION_PICK);
        startActivityForResult(Intent.createChooser(libraryIntent, "Select Picture"), 1);
    }

    /**
     * Returns true when the camera can be used now: always below Android 6.0, or when CAMERA is
     * already granted. Otherwise it sends a permission request under code 0 and returns false.
     */
    public static boolean checkCameraPermission(PhotoEditActivity context) {
        int i = Build.VERSION.SDK_INT;
        if (i >= Build.VERSION_CODES.M && context.checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            if (context.shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                context.requestPermissions(new String[]{Manifest.permission.CAMERA}, 0);
            } else {
                context.requestPermissions( new String[]{Manifest.permission.CAMERA}, 0);
            }
            return false;
        }
        return true;
    }

    /**
     * Collects whichever of WRITE_EXTERNAL_STORAGE and CAMERA are missing, requests only those
     * under code 6, and returns false. With both granted, it requests nothing and returns true. In
     * this file it is called from the OK button of the dialog in onRequestPermissionsResult.
     */
    public static boolean requestCameraAndStoragePermissions(PhotoEditActivity context) {
        int cameraPermission = ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA);
        int writeExternalStoragePermission = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ArrayList<String> listPermissions = new ArrayList<>();
        if (writeExternalStoragePermission != PackageManager.PERMISSION_GRANTED) {
            listPermissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (cameraPermission != PackageManager.PERMISSION_GRANTED) {
            listPermissions.add(Manifest.permission.CAMERA);
        }
        if (!listPermissions.isEmpty()) {
            ActivityCompat.requestPermissions(context, listPermissions.toArray(new String[listPermissions.size()]), 6);
            return false;
        }
        return true;
    }

    /**
     * Starts the system camera with no output location, under request code 2.
     */
    public static void launchCamera(PhotoEditActivity context) {
        context.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), 2);
    }

    /**
     * Static route to openGallery, used by the gallery button and on versions below Android 6.0.
     */
    public static void launchGallery(PhotoEditActivity context) {
        context.openGallery();

    }

    /**
     * Hides the control handles of every sticker in both lists, skipping null entries. Image
     * stickers are cast to StickerView and text stickers to TextSticker, so any other view type in
     * these lists would throw ClassCastException.
     */
    public static void setControlsHidden(PhotoEditActivity context) {
        int index;

        for (index = 0; index < context.imageStickers.size(); index++)
            if (context.imageStickers.get(index) != null)
                ((StickerView) context.imageStickers.get(index)).setControlItemsHidden(true);

        for (index = 0; index < context.textStickers.size(); index++)
            if (context.textStickers.get(index) != null)
                ((TextSticker) context.textStickers.get(index)).setControlItemsHidden(true);
    }

    /**
     * Shows the top bar and text button again on return from a save, which hid them.
     */
    @Override
    public void onResume() {
        super.onResume();
        topLayout.setVisibility(View.VISIBLE);
        textButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroy() {
        // The ad is destroyed before super.onDestroy so it does not outlive the activity its
        // listener was given.
        if (interstitialAd != null)
            interstitialAd.destroy();
        super.onDestroy();
    }

    @Override
    @TargetApi(Build.VERSION_CODES.M)
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {

        // Only codes 5 and 6 are handled; any other code, including the camera's 0, falls out of
        // the switch unhandled.
        switch (requestCode){
            case 5:
                // An empty result is a cancelled request. A refusal under code 5 asks again only
                // while the system still shows its dialog; once it refuses at once, asking again
                // would loop without end.
                if (grantResults.length == 0) {
                    break;
                }
                // grantResults[0] answers the single permission asked for under code 5.
                if(grantResults[0] == PackageManager.PERMISSION_GRANTED){
                    openGallery();
                } else if(checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                        && shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE)){
                    requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},5);

                }
                break;
            case 6:
                // Both permissions start as granted and are overwritten by the results, so one not
                // included in this request counts as granted. An empty result, which is a
                // cancelled request, leaves everything as it is.
                final Map<String, Integer> perms = new HashMap<String, Integer>();
                perms.put(Manifest.permission.CAMERA, PackageManager.PERMISSION_GRANTED);
                perms.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
                if (grantResults.length > 0) {
                    // permissions and grantResults are parallel arrays of the same length.
                    for (int i = 0; i < permissions.length; i++)
                        perms.put(permissions[i], grantResults[i]);

                    // With both granted, the gallery picker opens.
                    if (perms.get(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                            && perms.get(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                        Log.d("Debug_MainActivity", "sms & location services permission granted");
                         openGallery();
                    } else {
                        Log.d("Debug_MainActivity", "Some permissions are not granted ask again ");

                        // The explanation dialog shows only while the system will still prompt for
                        // at least one of the two permissions. When it no longer will, the user is
                        // pointed to the settings screen instead, because a new request would be
                        // refused at once.
                        if (ActivityCompat.shouldShowRequestPermissionRationale(PhotoEditActivity.this, Manifest.permission.CAMERA) || Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            AlertDialog.Builder dialog = new AlertDialog.Builder(this);
                            dialog.setMessage("SMS and Location Services Permission required for this app");
                            dialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The permissions are asked for again only from the OK
                                    // button.
                                    if (which == DialogInterface.BUTTON_POSITIVE) {
                                        requestCameraAndStoragePermissions(PhotoEditActivity.this);
                                    }
                                }
                            });
                            // Cancel only closes the dialog, without asking again.
                            dialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            });
                            dialog.create().show();
                        } else {

                            Toast.makeText(this, "Go to settings and enable permissions", Toast.LENGTH_LONG).show();
                        }
                    }
                }
                break;
        }

    }
}
