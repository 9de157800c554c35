/*
 * Drives PhotoEditActivity's sticker panel. Each button starts a picker for a result; the test
 * taps a grid cell in the picker and hands the picker's result back to the editor. It then checks
 * that an ImageSticker showing the matching drawable was appended to the canvas. A second test
 * uses synthesized touches on one sticker to move it, scale it by its handle, flip it, hide and
 * re-show its controls, and finally delete it.
 */
package com.SelteTec.alldiwaliphotoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import app.photoedit.CakeAdapter;
import app.photoedit.EmojiAdapter;
import app.photoedit.FunnyAdapter;
import app.photoedit.GlassAdapter;
import app.photoedit.Sticker2Adapter;
import app.photoedit.Sticker3Adapter;
import app.photoedit.Sticker4Adapter;
import app.photoedit.Sticker7Adapter;
import app.photoedit.sticker.ImageSticker;

/** The editor's eight sticker pickers and the sticker view on the canvas. */
@RunWith(RobolectricTestRunner.class)
public class StickerTest {
    /**
     * BUTTONS, PICKERS and IMAGES are parallel arrays, and index k in each refers to the same
     * picker. The request code expected for picker k is 7 + k, so sticker1 uses 7 and sticker8
     * uses 14. Reordering one array without the others breaks every assertion in pick.
     */
    private static final int[] BUTTONS = {R.id.sticker1, R.id.sticker2, R.id.sticker3, R.id.sticker4,
            R.id.sticker5, R.id.sticker6, R.id.sticker7, R.id.sticker8};
    private static final Class<?>[] PICKERS = {Sticker1Activity.class, Sticker2Activity.class,
            Sticker3Activity.class, Sticker4Activity.class, Sticker5Activity.class, Sticker6Activity.class,
            Sticker7Activity.class, Sticker8Activity.class};
    private static final Integer[][] IMAGES = {EmojiAdapter.emojiImages, Sticker2Adapter.sticker2Images,
            Sticker3Adapter.sticker3Images, Sticker4Adapter.sticker4Images, GlassAdapter.glassImages,
            CakeAdapter.cakeImages, Sticker7Adapter.sticker7Images, FunnyAdapter.funnyImages};

    /**
     * The panel buttons belong to the editor after a photo is taken, so the editor first gets
     * frame f1 and a 96×96 blue camera photo.
     */
    private static PhotoEditActivity editorWithStickerPanel() {
        PhotoEditActivity editor = Support.editorWithPhoto(R.drawable.f1, Support.solid(Color.BLUE, 96, 96));
        editor.stickerButton.performClick();
        assertEquals(View.VISIBLE, editor.stickerLayout.getVisibility());
        return editor;
    }

    /** Opens picker k from the editor, taps the grid cell at position and hands the result back. */
    private static ImageSticker pick(PhotoEditActivity editor, int k, int position) {
        editor.findViewById(BUTTONS[k]).performClick();
        // This consumes the queued start request, so each button click must be paired with exactly
        // one call here.
        ShadowActivity.IntentForResult started = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(7 + k, started.requestCode);
        assertEquals(PICKERS[k].getName(), started.intent.getComponent().getClassName());
        @SuppressWarnings("unchecked")
        Activity picker = Robolectric.buildActivity((Class<Activity>) PICKERS[k], started.intent).setup().get();
        Support.idle();
        GridView grid = picker.findViewById(R.id.gridView);
        // getChildAt counts only the cells on screen, so the adapter position is shifted by the
        // first visible position; an off-screen position gives null.
        View cell = grid.getChildAt(position - grid.getFirstVisiblePosition());
        assertNotNull(cell);
        // performItemClick returns true only when an item-click listener handled the tap.
        assertTrue(grid.performItemClick(cell, position, grid.getItemIdAtPosition(position)));
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        Intent result = shadowOf(picker).getResultIntent();
        // The picker returns the tapped grid position under the extra "abc"; the editor uses it to
        // index that picker's image array.
        assertEquals(position, result.getIntExtra("abc", -1));
        // The new sticker is appended last, so it ends up at index before.
        int before = editor.canvasLayout.getChildCount();
        shadowOf(editor).receiveResult(started.intent, Activity.RESULT_OK, result);
        assertEquals(before + 1, editor.canvasLayout.getChildCount());
        ImageSticker sticker = (ImageSticker) editor.canvasLayout.getChildAt(before);
        // The shadow records the resource id the drawable was created from, which must be entry
        // position of picker k's image array.
        assertEquals(IMAGES[k][position].intValue(), shadowOf(sticker.imageView.getDrawable()).getCreatedFromResId());
        // Running the main looper lets the new sticker lay out, which the touch steps below need.
        Support.idle();
        return sticker;
    }

    @Test
    public void eachPickerPutsTheTappedStickerOnTheCanvas() {
        PhotoEditActivity editor = editorWithStickerPanel();
        for (int k = 0; k < BUTTONS.length; k++) {
            // Positions cycle through 1, 2, 3: for k from 0 to 7 that gives 1,2,3,1,2,3,1,2. Each
            // image array therefore needs at least four entries.
            pick(editor, k, 1 + k % 3);
        }
        assertEquals(8, editor.imageStickers.size());
    }

    @Test
    public void stickerMovesScalesFlipsHidesItsControlsAndIsDeleted() {
        PhotoEditActivity editor = editorWithStickerPanel();
        ImageSticker sticker = pick(editor, 0, 1);
        assertTrue(sticker.getWidth() > 0);

        float[] c = Support.center(sticker);
        // Touching the sticker's centre and moving by (30, 12) should shift its translation by
        // exactly that amount.
        Support.touch(sticker, MotionEvent.ACTION_DOWN, c[0], c[1]);
        Support.touch(sticker, MotionEvent.ACTION_MOVE, c[0] + 30, c[1] + 12);
        Support.touch(sticker, MotionEvent.ACTION_UP, c[0] + 30, c[1] + 12);
        assertEquals(30f, sticker.getTranslationX(), 0.01f);
        assertEquals(12f, sticker.getTranslationY(), 0.01f);

        // the handle, dragged away from the centre along the same line, scales without turning
        c = Support.center(sticker);
        float[] h = Support.center(sticker.scaleView);
        Support.touch(sticker, MotionEvent.ACTION_DOWN, h[0], h[1]);
        // Moving the handle by half its offset from the centre puts it 1.5 times as far out; for
        // example, a handle 40 px right of the centre ends 60 px right of it, giving scale 1.5
        // with no change of angle.
        Support.touch(sticker, MotionEvent.ACTION_MOVE, h[0] + (h[0] - c[0]) / 2, h[1] + (h[1] - c[1]) / 2);
        Support.touch(sticker, MotionEvent.ACTION_UP, h[0] + (h[0] - c[0]) / 2, h[1] + (h[1] - c[1]) / 2);
        assertEquals(1.5f, sticker.getScaleX(), 0.01f);
        assertEquals(1.5f, sticker.getScaleY(), 0.01f);
        assertEquals(0f, sticker.getRotation(), 0.5f);
        // An unchanged translation shows that scaling happens around the sticker rather than
        // moving it.
        assertEquals(30f, sticker.getTranslationX(), 0.01f);

        sticker.flipView.performClick();
        // Flipping mirrors only the inner image view by a Y rotation of -180 degrees; the
        // sticker's own rotation stays untouched.
        assertEquals(-180f, sticker.imageView.getRotationY(), 0f);

        // Choosing another editor tool hides every control on the sticker but leaves the sticker
        // itself in place.
        editor.brightnessButton.performClick();
        for (View control : new View[]{sticker.border, sticker.deleteView, sticker.flipView, sticker.scaleView}) {
            assertEquals(View.INVISIBLE, control.getVisibility());
        }
        c = Support.center(sticker);
        // A tap without movement selects the sticker again and brings back all four controls.
        Support.touch(sticker, MotionEvent.ACTION_DOWN, c[0], c[1]);
        Support.touch(sticker, MotionEvent.ACTION_UP, c[0], c[1]);
        for (View control : new View[]{sticker.border, sticker.deleteView, sticker.flipView, sticker.scaleView}) {
            assertEquals(View.VISIBLE, control.getVisibility());
        }

        int count = editor.canvasLayout.getChildCount();
        sticker.deleteView.performClick();
        // Delete detaches the sticker from the canvas, which leaves it with no parent.
        assertNull(sticker.getParent());
        assertEquals(count - 1, editor.canvasLayout.getChildCount());
    }
}
