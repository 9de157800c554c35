/*
 * Sticker whose content is a single lazily created ImageView, stretched to fill with FIT_XY, plus
 * an owner id string kept for callers.
 */
package app.photoedit.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

public class ImageSticker extends StickerView {

	public ImageView imageView;
	
	public String ownerId;

	public ImageSticker(Context context) {
		super(context);
	}

	@Override
	public View getMainView() {

		// The ImageView is built on the first call and reused after that; the setters and
		// getImageBitmap use imageView directly, so they need it to exist first.
		if (null == imageView) {
			imageView = new ImageView(getContext());
			imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		}
		return imageView;
	}

	public void setImageBitmap(Bitmap bitmap) {
		imageView.setImageBitmap(bitmap);
	}

	public void setImageResource(int resId) {
		imageView.setImageResource(resId);
	}

	public void setImageDrawable(Drawable drawable) {
		imageView.setImageDrawable(drawable);
	}

	public Bitmap getImageBitmap() {
		// The cast assumes the shown drawable is a BitmapDrawable; any other drawable type throws
		// ClassCastException.
		BitmapDrawable bitmapDrawable = (BitmapDrawable) imageView
				.getDrawable();
		return bitmapDrawable.getBitmap();
	}

	public String getOwnerId() {
		return ownerId;
	}

	public void setOwnerId(String ownerId) {
		this.ownerId = ownerId;
	}

}
