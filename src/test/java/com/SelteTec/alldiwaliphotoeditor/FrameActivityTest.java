/*
 * Drives FrameActivity from a grid tap through the interstitial to a started PhotoEditActivity,
 * then opens that editor to check which frame it shows.
 */
package com.SelteTec.alldiwaliphotoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The frame chooser: a tapped frame opens the editor, after the interstitial, showing that frame. */
@RunWith(RobolectricTestRunner.class)
public class FrameActivityTest {
    @Test
    public void tappedFrameOpensTheEditorWithThatFrame() {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), FrameActivity.class);
        FrameActivity frames = Robolectric.buildActivity(FrameActivity.class, open).setup().get();
        GridView grid = frames.findViewById(R.id.gridView);
        assertEquals(40, grid.getAdapter().getCount());
        int position = 4;
        // Position 4 is the fifth frame, frame05; the child index subtracts the first visible
        // position because the grid's children hold only visible cells.
        grid.performItemClick(grid.getChildAt(position - grid.getFirstVisiblePosition()), position, grid.getItemIdAtPosition(position));
        assertTrue(frames.progressDialog.isShowing());
        // One looper task lets the ad load and show, but the editor must not have started yet.
        shadowOf(Looper.getMainLooper()).runOneTask(); // the ad loads and is displayed
        assertNull(shadowOf(frames).getNextStartedActivity());
        Support.idle(); // and is dismissed
        assertFalse(frames.progressDialog.isShowing());

        // The started intent names the editor and carries the frame's resource id under image; 0
        // is the default if that extra is missing.
        Intent next = shadowOf(frames).getNextStartedActivity();
        assertEquals(PhotoEditActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(R.drawable.frame05, next.getIntExtra("image", 0));
        PhotoEditActivity editor = Robolectric.buildActivity(PhotoEditActivity.class, next).setup().get();
        assertEquals(R.drawable.frame05, shadowOf(editor.selectedImage.getDrawable()).getCreatedFromResId());
    }
}
