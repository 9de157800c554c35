/*
 * Tests the saved-pictures grid and the single-picture viewer. The grid tests write JPEGs with
 * saved() into the folder the editor saves into, set the external storage state through
 * ShadowEnvironment, build MyCreationActivity and read its adapter; a tapped cell must open
 * ImageShowActivity with every path and the tapped position, whether the interstitial closes or
 * fails. The viewer tests start ImageShowActivity directly with the same "filepath" and "position"
 * extras and check showing, sharing, going home, deleting and going back.
 */
package com.SelteTec.alldiwaliphotoeditor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.widget.GridView;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.photoedit.SavedImageAdapter;

/** J15: my creations lists the saved pictures and opens one; J16: the viewer shows, shares, deletes it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp") // a phone tall enough for the grid beside the 300dp native ad
public class MyCreationActivityTest {
    /** A JPEG in the folder Save writes to. */
    private static String saved(String name, int width) throws Exception {
        // This name must match the folder SaveFlowTest checks the editor writes to; mkdirs does
        // nothing when the folder already exists.
        File dir = new File(Environment.getExternalStorageDirectory(), "Navratri Photo Frame");
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The width is passed per file, 30 or 40, so a test can tell which picture the viewer
            // decoded by its width; the height is always 20.
            Support.solid(Color.RED, width, 20).compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        return file.getAbsolutePath();
    }

    @Test
    public void listsSavedPicturesAndOpensTappedOneAfterAd() throws Exception {
        // Storage must report mounted for the grid to list files; unmountedStorageListsNothing
        // covers the other state.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        String first = saved("Image-1.JPEG", 30);
        String second = saved("Image-2.JPEG", 40);
        MyCreationActivity activity = Robolectric.buildActivity(MyCreationActivity.class).setup().get();

        Support.idle(); // the native ad answers and the grid lays out its rows
        GridView grid = activity.findViewById(R.id.listview);
        SavedImageAdapter adapter = (SavedImageAdapter) grid.getAdapter();
        assertEquals(2, adapter.getCount());
        String[] paths = adapter.imagePaths;
        // Compared as sets so the test does not depend on the order in which the folder is listed.
        assertEquals(new HashSet<>(Arrays.asList(first, second)), new HashSet<>(Arrays.asList(paths)));
        // A drawable in the second cell shows the adapter decoded a thumbnail for it, which needs
        // the grid laid out by the idle above.
        assertNotNull(((ImageView) grid.getChildAt(1).findViewById(R.id.imgSaved)).getDrawable());

        // Tapping position 1 rather than 0 checks that the extra carries the tapped index and not
        // the first one.
        grid.performItemClick(grid.getChildAt(1), 1, adapter.getItemId(1));
        Support.idle(); // the interstitial loads, shows and is dismissed
        Support.idle();
        Intent show = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImageShowActivity.class.getName(), show.getComponent().getClassName());
        // The viewer gets the whole array in the adapter's order plus the index, not just the
        // tapped file's path.
        assertArrayEquals(paths, show.getStringArrayExtra("filepath"));
        assertEquals(1, show.getIntExtra("position", -1));
    }

    @Test
    public void tapWithoutNetworkStillOpensViewer() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        saved("Image-1.JPEG", 30);
        ConnectivityManager network = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // With no active network info the device reports no connection, so the interstitial cannot
        // load.
        shadowOf(network).setActiveNetworkInfo(null);
        MyCreationActivity activity = Robolectric.buildActivity(MyCreationActivity.class).setup().get();
        // A null view and id 0 are passed; the test only needs position 0, the single saved file.
        activity.gridView.performItemClick(null, 0, 0);
        Support.idle(); // the interstitial fails
        assertFalse(activity.progressDialog.isShowing());
        assertEquals(ImageShowActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void unmountedStorageListsNothing() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        MyCreationActivity activity = Robolectric.buildActivity(MyCreationActivity.class).setup().get();
        // On unmounted storage the activity shows this toast and still sets an adapter, whose
        // count is 0.
        assertEquals("Error! No SDCARD Found!", ShadowToast.getTextOfLatestToast());
        assertEquals(0, activity.gridView.getAdapter().getCount());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // decodes files for real: a missing one gives no bitmap
    public void viewerOfMissingPictureDoesNotShareIt() {
        // The path points at no file, so decoding gives no bitmap and sharing must end in a toast
        // with no activity started.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageShowActivity.class)
                .putExtra("filepath", new String[]{"/nowhere/Image-1.JPEG"}).putExtra("position", 0);
        ImageShowActivity activity = Robolectric.buildActivity(ImageShowActivity.class, intent).setup().get();
        activity.shareButton.performClick();
        assertEquals("Image could not be shared", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void viewerShowsSharesDeletesAndGoesHome() throws Exception {
        String[] paths = {saved("Image-1.JPEG", 30), saved("Image-2.JPEG", 40)};
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageShowActivity.class)
                .putExtra("filepath", paths).putExtra("position", 1);
        ImageShowActivity activity = Robolectric.buildActivity(ImageShowActivity.class, intent).setup().get();
        // Position 1 selects the 40-pixel-wide file, so this width confirms the viewer shows
        // paths[position] and not the first entry.
        assertEquals(40, ((BitmapDrawable) activity.editPhotoView.getDrawable()).getBitmap().getWidth());

        Uri stream = null;
        for (int tap = 0; tap < 2; tap++) { // the second share sends the same gallery copy
            activity.shareButton.performClick();
            Intent chooser = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertNotNull((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM));
            // On the first pass stream is null and any Uri passes; on the second it must equal the
            // first, so a repeat share does not make another copy.
            assertTrue(stream == null || stream.equals(share.getParcelableExtra(Intent.EXTRA_STREAM)));
            stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        }

        activity.homeButton.performClick();
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(MenuActivity.class.getName(), home.getComponent().getClassName());
        // The default false makes a missing ToHome extra fail the check.
        assertTrue(home.getBooleanExtra("ToHome", false));

        // Each scenario builds a fresh viewer from the same intent, so deleting starts again from
        // the second picture.
        activity = Robolectric.buildActivity(ImageShowActivity.class, intent).setup().get();
        activity.deleteButton.performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Delete this Photo?", shadowOf(ask).getMessage().toString());
        // Cancelling first proves the negative button leaves the file and the activity untouched
        // before the positive one is tried.
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Support.idle();
        assertTrue(new File(paths[1]).exists());
        assertFalse(activity.isFinishing());
        activity.deleteButton.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Support.idle();
        // Only paths[1], the picture on screen, is removed; paths[0] stays and the viewer
        // finishes.
        assertFalse(new File(paths[1]).exists());
        assertTrue(new File(paths[0]).exists());
        assertTrue(activity.isFinishing());

        activity = Robolectric.buildActivity(ImageShowActivity.class, intent).setup().get();
        // A third fresh viewer checks that back alone finishes it.
        activity.backButton.performClick();
        assertTrue(activity.isFinishing());
    }
}
