/*
 * Covers Text_screenActivity as the editor's text button starts it with request code 24. Typing
 * text, choosing the third font from the grid, picking red on the colour wheel and pressing done
 * returns the text, font path and colour under "pass", "fonts" and "color". The editor turns that
 * result into a TextSticker on its canvas. Other tests check that done is refused until a font is
 * chosen, that close returns a cancelled result which adds nothing, and that results fed straight
 * to the editor fit each text inside its sticker.
 */
package com.SelteTec.alldiwaliphotoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Layout;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.flask.colorpicker.ColorPickerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.photoedit.sticker.TextSticker;

/** The text screen (text, font, colour) and the text sticker it puts on the editor's canvas. */
@RunWith(RobolectricTestRunner.class)
public class TextScreenTest {
    /**
     * Set by openTextScreen or directly by the fitting test; JUnit builds a fresh instance for
     * each test, so no editor carries over between tests.
     */
    private PhotoEditActivity editor;
    /**
     * receiveResult needs this start request's intent so that the result reaches the editor's
     * text-button request.
     */
    private ShadowActivity.IntentForResult started;

    /** The text screen as the editor's text button starts it. */
    private Text_screenActivity openTextScreen() {
        editor = Support.editorWithPhoto(R.drawable.f1, Support.solid(Color.BLUE, 96, 96));
        editor.textButton.performClick();
        started = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(24, started.requestCode);
        assertEquals(Text_screenActivity.class.getName(), started.intent.getComponent().getClassName());
        // The screen is built from the editor's own intent, so it starts with whatever extras the
        // editor sent.
        Text_screenActivity screen = Robolectric.buildActivity(Text_screenActivity.class, started.intent).setup().get();
        ((EditText) screen.findViewById(R.id.text_h)).setText("Warm wishes");
        return screen;
    }

    /**
     * Robolectric's typeface shadow records the name the typeface was created from; here that is
     * the asset path, such as "fonts/f3.TTF".
     */
    private static String font(Typeface typeface) {
        return shadowOf(typeface).getFontDescription().getFamilyName();
    }

    /**
     * A depth-first search that returns the first view of the given type in pre-order, or null
     * when none exists; it is used to reach the colour wheel inside the dialog's view tree.
     */
    private static View find(View view, Class<?> type) {
        if (type.isInstance(view)) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void textFontAndColourBecomeATextStickerOnTheCanvas() {
        Text_screenActivity screen = openTextScreen();
        TextView preview = screen.findViewById(R.id.edited_text);
        assertEquals("Warm wishes", preview.getText().toString());

        GridView fonts = screen.findViewById(R.id.fontstyle);
        assertEquals(View.GONE, fonts.getVisibility());
        screen.findViewById(R.id.font_style).performClick();
        assertEquals(View.VISIBLE, fonts.getVisibility());
        // Running the looper lets the newly shown grid lay out its cells, so the third child
        // exists before it is tapped.
        Support.idle();
        assertNotNull(fonts.getChildAt(2));
        // Position 2 is the third font, which the preview shows as fonts/f3.TTF.
        fonts.performItemClick(fonts.getChildAt(2), 2, 0);
        assertEquals("fonts/f3.TTF", font(preview.getTypeface()));

        screen.findViewById(R.id.color_p).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog needs a laid-out pass before the wheel has a size and a place in the window
        // to touch.
        Support.idle();
        assertEquals("Choose color", ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        ColorPickerView wheel = (ColorPickerView) find(dialog.getWindow().getDecorView(), ColorPickerView.class);
        assertTrue(wheel.getWidth() > 0);
        // the wheel's rim at angle 0 holds pure red (hue 0, full saturation)
        int[] at = new int[2];
        wheel.getLocationInWindow(at);
        // 0.94 of the width at mid-height places the touch just inside the wheel's right-hand rim,
        // which lies on the angle-0 line.
        float x = at[0] + wheel.getWidth() * 0.94f, y = at[1] + wheel.getHeight() / 2f;
        Support.touch(wheel, MotionEvent.ACTION_DOWN, x, y);
        Support.touch(wheel, MotionEvent.ACTION_UP, x, y);
        assertEquals(Color.RED, screen.textColor);
        // The wheel keeps the chosen colour in initialColors at the colorSelection slot, as well
        // as passing it to the screen.
        assertEquals(Color.RED, wheel.initialColors[wheel.colorSelection].intValue());
        // The positive button dismisses the dialog; the looper then has to run before isShowing
        // reports false.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Support.idle();
        assertFalse(dialog.isShowing());

        screen.findViewById(R.id.done).performClick();
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        Intent result = shadowOf(screen).getResultIntent();
        assertEquals("Warm wishes", result.getStringExtra("pass"));
        assertEquals("fonts/f3.TTF", result.getStringExtra("fonts"));
        assertEquals(Color.RED, result.getIntExtra("color", 0));

        // The sticker is appended after the existing children, so its index equals the count taken
        // before the result arrives.
        int before = editor.canvasLayout.getChildCount();
        shadowOf(editor).receiveResult(started.intent, Activity.RESULT_OK, result);
        assertEquals(before + 1, editor.canvasLayout.getChildCount());
        TextSticker sticker = (TextSticker) editor.canvasLayout.getChildAt(before);
        assertEquals("Warm wishes", sticker.getText());
        assertEquals(Color.RED, sticker.textView.getCurrentTextColor());
        assertEquals("fonts/f3.TTF", font(sticker.textView.getTypeface()));
    }

    @Test
    public void doneWithoutFontWarnsAndCloseAddsNothing() {
        Text_screenActivity screen = openTextScreen();
        // With text typed but no font chosen, done shows a toast and keeps the screen open instead
        // of returning a result.
        screen.findViewById(R.id.done).performClick();
        assertEquals("Please select Text", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());

        screen.findViewById(R.id.close).performClick();
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());
        int before = editor.canvasLayout.getChildCount();
        // The cancelled result, with whatever intent the screen set, goes back to the editor
        // unchanged, and the canvas must not grow.
        shadowOf(editor).receiveResult(started.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        assertEquals(before, editor.canvasLayout.getChildCount());
        assertTrue(editor.textStickers.isEmpty());
    }

    /** A long and a short text are each drawn on one line, as large as fits inside the sticker. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void textIsFittedInsideTheTextSticker() {
        editor = Support.editorWithPhoto(R.drawable.f1, Support.solid(Color.BLUE, 96, 96));
        // A long sentence and a two-letter word test shrinking and growing the text to fit the
        // sticker.
        String[] texts = {"Warm wishes to you and all your family", "Hi"};
        for (String text : texts) {
            editor.textButton.performClick();
            // The text screen is skipped entirely: returnResult answers the text button's request
            // with the same extras that screen would return.
            Support.returnResult(editor, Activity.RESULT_OK, new Intent().putExtra("pass", text)
                    .putExtra("fonts", "fonts/f1.ttf").putExtra("color", Color.YELLOW));
        }
        // Fitting happens once the stickers are laid out, so the looper has to run before their
        // layouts are read.
        Support.idle();
        for (int i = 0; i < texts.length; i++) {
            TextView view = ((TextSticker) editor.textStickers.get(i)).textView;
            // Subtracting the compound paddings leaves the area the text itself may occupy.
            int width = view.getWidth() - view.getCompoundPaddingLeft() - view.getCompoundPaddingRight();
            int height = view.getHeight() - view.getCompoundPaddingTop() - view.getCompoundPaddingBottom();
            Layout layout = view.getLayout();
            assertEquals(1, layout.getLineCount());
            // A line end equal to the text length shows that nothing was wrapped onto a second
            // line or cut off.
            assertEquals(texts[i].length(), layout.getLineEnd(0));
            assertTrue(layout.getLineWidth(0) <= width && layout.getHeight() <= height);
            // At least one dimension above 80 percent shows that the text was enlarged to nearly
            // fill the sticker; for example, in a 300 px wide area the line must be wider than 240
            // px unless the height is nearly full.
            assertTrue(layout.getLineWidth(0) > 0.8f * width || layout.getHeight() > 0.8f * height);
        }
    }
}
