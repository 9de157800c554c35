/*
 * Tests the editor's Save button end to end in native graphics mode, so the written JPEG can be
 * decoded and its pixels read. The first test adds a sticker, saves, and checks the file's place,
 * size and colours, the toast, the media scanner broadcast, and that one SaveActivity starts after
 * the interstitial; later tests cover no network, a folder where every name but one is taken, and
 * a failed write. saveScreensStarted drains the started-activity queue, so it must come after any
 * check that reads that queue.
 */
package com.SelteTec.alldiwaliphotoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import androidx.test.platform.app.InstrumentationRegistry;

import app.photoedit.sticker.ImageSticker;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** J13: Save writes what the canvas shows into the app's folder and opens the save screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SaveFlowTest {
    @Test
    public void saveWritesCanvasAsJpegAndOpensSaveScreen() {
        PhotoEditActivity activity = Support.editorWithPhoto(R.drawable.frame01, Support.solid(Color.BLUE, 300, 300));
        activity.sticker1.performClick();
        Support.returnResult(activity, Activity.RESULT_OK, new Intent().putExtra("abc", 0)); // a red emoji
        ImageSticker sticker = (ImageSticker) activity.imageStickers.get(0);
        Support.idle();
        // The scale handle is visible before saving, so finding the photo under it in the file
        // shows Save hid it.
        assertEquals(View.VISIBLE, sticker.scaleView.getVisibility());
        activity.saveButton.performClick();
        // Save hides the top bar; a later onResume brings it back.
        assertEquals(View.GONE, activity.topLayout.getVisibility());

        File saved = activity.imageFile;
        assertEquals(new File(Environment.getExternalStorageDirectory(), "Navratri Photo Frame"), saved.getParentFile());
        Bitmap image = BitmapFactory.decodeFile(saved.getPath());
        // The JPEG has canvasLayout's size, not the 300 by 300 photo's, so it is the canvas as
        // drawn.
        assertEquals(activity.canvasLayout.getWidth(), image.getWidth());
        assertEquals(activity.canvasLayout.getHeight(), image.getHeight());
        assertNear(Color.rgb(229, 83, 57), image.getPixel(2, image.getHeight() / 2)); // the frame's border
        assertNear(Color.BLUE, image.getPixel(image.getWidth() / 2, image.getHeight() / 2)); // the photo
        // The sticker's centre is found from its left, top and size inside the canvas.
        assertNear(Color.rgb(255, 55, 25), image.getPixel(sticker.getLeft() + sticker.getWidth() / 2, sticker.getTop() + sticker.getHeight() / 2));
        View handle = sticker.scaleView; // green while shown; the photo shows through once hidden
        // The handle's offsets are added to the sticker's because the handle is laid out inside
        // the sticker.
        assertNear(Color.BLUE, image.getPixel(sticker.getLeft() + handle.getLeft() + handle.getWidth() / 2,
                sticker.getTop() + handle.getTop() + handle.getHeight() / 2));

        assertEquals("Saved Image Successfully ", ShadowToast.getTextOfLatestToast());
        List<Intent> broadcasts = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // The scan request is the latest broadcast and names the saved file by its file Uri.
        Intent scan = broadcasts.get(broadcasts.size() - 1);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals(Uri.fromFile(saved), scan.getData());
        Support.idle(); // the interstitial loads and shows
        Support.idle(); // and is closed
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(SaveActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(saved.getAbsolutePath(), started.getStringExtra("imageresult"));
        // The SaveActivity intent was already taken above, so a count of 0 shows the save screen
        // started only once.
        assertEquals(0, saveScreensStarted(activity));
        assertFalse(activity.progressDialog.isShowing());
        // Calling onResume stands in for coming back, after which the top bar and text button show
        // again.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(activity); // back from the save screen
        assertEquals(View.VISIBLE, activity.topLayout.getVisibility());
        assertEquals(View.VISIBLE, activity.textButton.getVisibility());
    }

    @Test
    public void saveWithoutNetworkOpensSaveScreenOnce() {
        PhotoEditActivity activity = Support.editorWithPhoto(R.drawable.frame01, Support.solid(Color.BLUE, 30, 30));
        ConnectivityManager network = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        shadowOf(network).setActiveNetworkInfo(null);
        activity.saveButton.performClick();
        Support.idle(); // the interstitial fails
        // With the ad failing, the save screen still starts, and exactly once.
        assertEquals(1, saveScreensStarted(activity));
        assertFalse(activity.progressDialog.isShowing());
    }

    @Test
    public void saveTakesAFreeNameAndKeepsEarlierPictures() throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), "Navratri Photo Frame");
        dir.mkdirs();
        // Creates empty files Image-0 to Image-9999 except 4321, so that is the only free name and
        // Save must search up to it.
        for (int n = 0; n < 10000; n++) {
            if (n != 4321) {
                assertTrue(new File(dir, "Image-" + n + ".JPEG").createNewFile());
            }
        }
        PhotoEditActivity activity = Support.editorWithPhoto(R.drawable.frame01, Support.solid(Color.BLUE, 30, 30));
        activity.saveButton.performClick();
        assertEquals(new File(dir, "Image-4321.JPEG"), activity.imageFile);
        assertTrue(activity.imageFile.length() > 0);
        for (int n = 0; n < 10000; n++) {
            if (n != 4321) {
                // Every earlier file is still 0 bytes, so Save wrote over none of them.
                assertEquals(0, new File(dir, "Image-" + n + ".JPEG").length());
            }
        }
    }

    @Test
    public void failedWriteIsReportedAndOpensNothing() throws Exception {
        // A plain file at the folder's path makes creating the folder and writing into it fail.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "Navratri Photo Frame").createNewFile()); // a file, not a folder
        PhotoEditActivity activity = Support.editorWithPhoto(R.drawable.frame01, Support.solid(Color.BLUE, 30, 30));
        // The broadcast count before saving, to show a failed write sends no scan request.
        int broadcasts = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().size();
        activity.saveButton.performClick();
        Support.idle();
        Support.idle();
        assertEquals("Image not saved", ShadowToast.getTextOfLatestToast());
        assertEquals(broadcasts, shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().size());
        assertEquals(0, saveScreensStarted(activity));
        assertFalse(activity.progressDialog.isShowing());
        // After the failure the top bar is shown again.
        assertEquals(View.VISIBLE, activity.topLayout.getVisibility());
    }

    /** How many of the activities the editor started (and not yet looked at) are the save screen. */
    private static int saveScreensStarted(Activity activity) {
        int count = 0;
        // Loops until the queue is empty; an intent with no component counts as not matching.
        for (Intent started; (started = shadowOf(activity).getNextStartedActivity()) != null; ) {
            count += SaveActivity.class.getName().equals(started.getComponent() == null ? null : started.getComponent().getClassName()) ? 1 : 0;
        }
        return count;
    }

    private static void assertNear(int expected, int actual) {
        // Sum of absolute red, green and blue differences, alpha ignored; under 30 allows JPEG
        // error, so a miss of 10 in each channel (30) already fails.
        int d = Math.abs(Color.red(expected) - Color.red(actual)) + Math.abs(Color.green(expected) - Color.green(actual))
                + Math.abs(Color.blue(expected) - Color.blue(actual));
        assertTrue(String.format("expected #%06X, got #%08X", expected & 0xFFFFFF, actual), d < 30);
    }
}
