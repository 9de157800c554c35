/*
 * Tests SaveActivity opened with the path of a JPEG written to the app's files folder before each
 * test. The share buttons are checked by registering a receiving activity in the shadow package
 * manager, clicking, and reading the started intent; every share, through any button, must carry
 * the same content Uri, which the stream field keeps across calls. With nothing registered, the
 * second and third app buttons show a toast and start nothing.
 */
package com.SelteTec.alldiwaliphotoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** J14: the save screen shows the saved picture and shares it, sets it as wallpaper, goes home. */
@RunWith(RobolectricTestRunner.class)
public class SaveActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private SaveActivity activity;
    private Uri stream; // the one gallery copy that every share sends

    @Before
    public void openWithSavedJpeg() throws Exception {
        // The file only has to be readable, since the activity gets its path through the
        // "imageresult" extra; 40 by 30 lets the test check the decoded size.
        File jpeg = new File(app.getFilesDir(), "Image-1.JPEG");
        try (FileOutputStream out = new FileOutputStream(jpeg)) {
            Support.solid(Color.BLUE, 40, 30).compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        Intent intent = new Intent(app, SaveActivity.class).putExtra("imageresult", jpeg.getAbsolutePath());
        activity = Robolectric.buildActivity(SaveActivity.class, intent).setup().get();
    }

    @Test
    public void showsPictureSharesItAndGoesHome() {
        Bitmap shown = ((BitmapDrawable) activity.saveImageView.getDrawable()).getBitmap();
        assertEquals(40, shown.getWidth());
        assertEquals(30, shown.getHeight());

        // The first two targets are checked by class name and the third by package name.
        Intent share = shareThrough(activity.whatsappButton, new ComponentName("com.chat", "com.chat.whatsapp.ShareActivity"));
        assertEquals("com.chat.whatsapp.ShareActivity", share.getComponent().getClassName());
        share = shareThrough(activity.facebookButton, new ComponentName("com.social", "com.social.facebook.ShareActivity"));
        assertEquals("com.social.facebook.ShareActivity", share.getComponent().getClassName());
        share = shareThrough(activity.instagramButton, new ComponentName("com.instagram.android", "com.instagram.Share"));
        assertEquals("com.instagram.android", share.getComponent().getPackageName());

        activity.moreButton.performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertStream(chooser.getParcelableExtra(Intent.EXTRA_INTENT));

        activity.wallpaperButton.performClick();
        // sameAs compares pixels, so the wallpaper must match the bitmap shown on screen.
        assertTrue(shown.sameAs(shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_SYSTEM)));

        // Back and home must both lead to the menu.
        for (View button : new View[]{activity.backButton, activity.homeButton}) {
            button.performClick();
            assertEquals(MenuActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void facebookAndInstagramMissingSayNotInstalled() {
        // No receiving app is registered in this test, so the buttons find none and fall back to a
        // toast.
        activity.facebookButton.performClick();
        assertEquals("facebook App is not installed", ShadowToast.getTextOfLatestToast());
        activity.instagramButton.performClick();
        assertEquals("Instagram App is not installed", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /** Installs an app taking shared JPEGs, taps the button and returns the share it got. */
    private Intent shareThrough(View button, ComponentName target) {
        IntentFilter filter = IntentFilter.create(Intent.ACTION_SEND, "image/*");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(target);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(target, filter);
        button.performClick();
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertStream(share);
        return share;
    }

    private void assertStream(Intent share) {
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("image/jpeg", share.getType());
        Uri sent = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertNotNull(sent);
        assertEquals("content", sent.getScheme());
        // The first Uri seen becomes the reference and every later one must equal it.
        stream = stream == null ? sent : stream;
        assertEquals(stream, sent);
    }
}
