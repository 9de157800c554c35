/*
 * Sticker whose content is a lazily built, single-line StickerTextView with white, centred,
 * black-shadowed text that fills its parent. The text, typeface, colour and size setters pass
 * through to that view and do nothing until getMainView has built it, and getText returns null
 * until then.
 */
package app.photoedit.sticker;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

public class TextSticker extends StickerView {

	public StickerTextView textView;

	public TextSticker(Context context) {
		super(context);
	}

	@Override
	public View getMainView() {

		// Returning the existing view keeps one instance, and its settings, across repeated calls.
		if (null != textView) {
			return textView;
		}
		textView = new StickerTextView(getContext());
		textView.setTextColor(Color.WHITE);
		textView.setGravity(Gravity.CENTER);
		textView.setTextSize(400);
		textView.setShadowLayer(4, 0, 0, Color.BLACK);
		textView.setMaxLines(1);
		FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT);
		layoutParams.gravity = Gravity.CENTER;
		textView.setLayoutParams(layoutParams);
		// getImageViewFlip may still be null here, so the flip control is hidden only if it
		// already exists.
		if (null != getImageViewFlip()) {
			getImageViewFlip().setVisibility(View.GONE);
		}
		return textView;
	}

	public void setText(String text) {
		if (null != textView) {
			textView.setText(text);
		}
	}
	
	public void setTypeFace(Typeface typeFace){
		if (null != textView) {
			textView.setTypeface(typeFace);
		}
	}

	public void setColor(int color) {
		if (null != textView)
			textView.setTextColor(color);
	}

	/**
	 * The empty override means calls to setFlipped have no effect on text stickers.
	 */
	@Override
	public void setFlipped(boolean flipped) {
		// do nothing
	}

	public String getText() {
		if (null != textView) {
			return textView.getText().toString();
		}
		return null;
	}

	public void setSize(int size) {
		if (null != textView) {
			textView.setSize(size);
		}
		
	}

}
