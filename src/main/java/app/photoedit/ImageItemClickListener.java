package app.photoedit;

import android.view.View;
import android.widget.AdapterView;

import com.SelteTec.alldiwaliphotoeditor.PhotoEditActivity;

public class ImageItemClickListener implements AdapterView.OnItemClickListener {

	public final PhotoEditActivity activity;

	public ImageItemClickListener(PhotoEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		// Position 0 is the "none" entry and only clears the frame.
		if (position == 0) {
			activity.selectedImage.setImageResource(0);
		} else {
			// Clears the current frame before setting the chosen item's resource, which is
			// looked up by list position.
			activity.selectedImage.setImageResource(0);
			activity.selectedImage.setImageResource(activity.frameItems.get(position).imageResId);
		}
	}
}
