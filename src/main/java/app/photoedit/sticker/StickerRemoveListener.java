/*
 * Click handler that detaches its sticker from the ViewGroup holding it.
 */
package app.photoedit.sticker;

import android.view.View;
import android.view.ViewGroup;

public class StickerRemoveListener implements View.OnClickListener {

	public final StickerView stickerView;

	public StickerRemoveListener(StickerView stickerView) {
		this.stickerView = stickerView;
	}

	@Override
	public void onClick(View v) {
		// A sticker with no parent is left alone, so clicks after removal do nothing.
		if (null != stickerView.getParent()) {
			ViewGroup container = (ViewGroup) stickerView.getParent();
			container.removeView(stickerView);
		}
	}

}
