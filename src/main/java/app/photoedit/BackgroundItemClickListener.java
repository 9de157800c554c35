package app.photoedit;

import android.view.View;
import android.widget.AdapterView;

import com.SelteTec.alldiwaliphotoeditor.PhotoEditActivity;

public class BackgroundItemClickListener implements AdapterView.OnItemClickListener{
	public final PhotoEditActivity activity;

	public BackgroundItemClickListener(PhotoEditActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Position 0 is the "none" entry and only clears the overlay.
		if (position == 0) {
			activity.overlayBackground.setImageResource(0);
		} else {
			// The list position indexes effectItems directly, so the adapter and the list must
			// stay in the same order.
			activity.overlayBackground.setImageResource(0);
			activity.overlayBackground.setImageResource(activity.effectItems.get(position).imageResId);
		}
	}

}
