/*
 * Click handler that mirrors a sticker's main view by toggling its Y rotation between 0 and -180
 * degrees.
 */
package app.photoedit.sticker;

import android.util.Log;
import android.view.View;

public class StickerFlipListener implements View.OnClickListener {

	public final StickerView stickerView;

	public StickerFlipListener(StickerView stickerView) {
		this.stickerView = stickerView;
	}

	@Override
	public void onClick(View v) {
		Log.v("com.knef.stickerView", "flip the view");
		View mainView = stickerView.getMainView();
		// Any rotation other than exactly -180 switches to -180; -180 switches back to 0.
		float angle = mainView.getRotationY() == -180f ? 0f : -180f;
		mainView.setRotationY(angle);
		mainView.invalidate();
		stickerView.requestLayout();
	}

}
