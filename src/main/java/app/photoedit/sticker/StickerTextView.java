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
		if (maxTextSize <= 0) {
			return;
		}
		float size = maxTextSize;
		int width = getWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
		int height = getHeight() - getCompoundPaddingTop() - getCompoundPaddingBottom();
		String text = getText().toString();
		if (width > 0 && height > 0 && !text.isEmpty()) {
			Paint paint = new Paint(getPaint());
			paint.setTextSize(size);
			Paint.FontMetrics metrics = paint.getFontMetrics();
			float textWidth = paint.measureText(text);
			float textHeight = metrics.descent - metrics.ascent;
			size = Math.min(size, size * Math.min(width / textWidth, height / textHeight));
		}
		super.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
	}
}
