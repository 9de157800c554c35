package com.SelteTec.alldiwaliphotoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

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
        assertEquals(View.VISIBLE, sticker.scaleView.getVisibility());
        activity.saveButton.performClick();

        File saved = activity.imageFile;
        assertEquals(new File(Environment.getExternalStorageDirectory(), "Navratri Photo Frame"), saved.getParentFile());
        Bitmap image = BitmapFactory.decodeFile(saved.getPath());
        assertEquals(activity.canvasLayout.getWidth(), image.getWidth());
        assertEquals(activity.canvasLayout.getHeight(), image.getHeight());
        assertNear(Color.rgb(229, 83, 57), image.getPixel(2, image.getHeight() / 2)); // the frame's border
        assertNear(Color.BLUE, image.getPixel(image.getWidth() / 2, image.getHeight() / 2)); // the photo
        assertNear(Color.rgb(255, 55, 25), image.getPixel(sticker.getLeft() + sticker.getWidth() / 2, sticker.getTop() + sticker.getHeight() / 2));
        View handle = sticker.scaleView; // green while shown; the photo shows through once hidden
        assertNear(Color.BLUE, image.getPixel(sticker.getLeft() + handle.getLeft() + handle.getWidth() / 2,
                sticker.getTop() + handle.getTop() + handle.getHeight() / 2));

        assertEquals("Saved Image Successfully ", ShadowToast.getTextOfLatestToast());
        List<Intent> broadcasts = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        Intent scan = broadcasts.get(broadcasts.size() - 1);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals(Uri.fromFile(saved), scan.getData());
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(SaveActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(saved.getAbsolutePath(), started.getStringExtra("imageresult"));
    }

    private static void assertNear(int expected, int actual) {
        int d = Math.abs(Color.red(expected) - Color.red(actual)) + Math.abs(Color.green(expected) - Color.green(actual))
                + Math.abs(Color.blue(expected) - Color.blue(actual));
        assertTrue(String.format("expected #%06X, got #%08X", expected & 0xFFFFFF, actual), d < 30);
    }
}
