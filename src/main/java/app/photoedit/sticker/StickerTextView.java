package app.photoedit.sticker;

import android.content.Context;
import android.graphics.Paint;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * A TextView whose text is drawn at the largest size, up to the size it was given, that fits
 * inside its own bounds.
 */
public class StickerTextView extends TextView {

	/** The size asked for, in pixels; the text is shrunk below it when it does not fit. */
	public float maxTextSize;

	public StickerTextView(Context context) {
		super(context);
	}

	@Override
	public void setTextSize(int unit, float size) {
		// Any unit is turned into pixels here, so fit always works in pixels.
		maxTextSize = TypedValue.applyDimension(unit, size, getResources().getDisplayMetrics());
		fit();
	}

	/** Sets the size asked for, in scaled pixels. */
	public void setSize(int size) {
		setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		fit();
	}

	@Override
	protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
		super.onTextChanged(text, start, lengthBefore, lengthAfter);
		fit();
	}

	public void fit() {
		// While no size has been asked for (0), layout and text changes leave the TextView's size
		// alone.
		if (maxTextSize <= 0) {
			return;
		}
		float size = maxTextSize;
		int width = getWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
		int height = getHeight() - getCompoundPaddingTop() - getCompoundPaddingBottom();
		String text = getText().toString();
		// With no room laid out yet or no text, the size asked for is used unchanged.
		if (width > 0 && height > 0 && !text.isEmpty()) {
			// A copy, so trying sizes never changes the paint the view draws with.
			Paint paint = new Paint(getPaint());
			float scale;
			do {
				paint.setTextSize(size);
				Paint.FontMetricsInt metrics = paint.getFontMetricsInt();
				// one line is as tall as the font's top to bottom when the view pads it so
				int textHeight = getIncludeFontPadding() ? metrics.bottom - metrics.top
						: metrics.descent - metrics.ascent;
				scale = Math.min(width / paint.measureText(text), height / (float) textHeight);
				// rounding to whole pixels can leave it a little too big: then shrink a bit more
				if (scale < 1f) {
					// For example, asking 40 px for text 200 px wide in 100 px gives scale 0.5 and
					// size 20; the loop stops at 1 px even if it still overflows.
					size *= Math.min(scale, 0.98f);
				}
			} while (scale < 1f && size > 1f);
		}
		// Calls the superclass directly; going through the override would reset maxTextSize and
		// fit again.
		super.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
	}
}
