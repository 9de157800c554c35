/*
 * Shows frame drawables in an adapter view, one ImageView per entry of an instance array of 24
 * resource ids. New views wrap their content and stretch the drawable with FIT_XY. Recycled views
 * keep those settings and only get a new image.
 */
package app.photoedit;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.SelteTec.alldiwaliphotoeditor.R;

public class FrameAdapter extends BaseAdapter {
    public Context context;
    public Integer[] frameImages = {R.drawable.f1, R.drawable.f2, R.drawable.f3, R.drawable.f4, R.drawable.f5, R.drawable.f6, R.drawable.f7, R.drawable.f8, R.drawable.f9, R.drawable.f12, R.drawable.f13, R.drawable.f14, R.drawable.f15, R.drawable.f17, R.drawable.f20, R.drawable.f21, R.drawable.f22, R.drawable.f24, R.drawable.f24, R.drawable.f25, R.drawable.f26, R.drawable.f27, R.drawable.f28, R.drawable.f29};

    public FrameAdapter(Context c) {
        this.context = c;
    }

    public int getCount() {
        return this.frameImages.length;
    }

    public Object getItem(int position) {
        // Returns the boxed resource id, so a click handler can read the chosen frame from the
        // adapter; an index outside 0 to 23 throws ArrayIndexOutOfBoundsException.
        return this.frameImages[position];
    }

    public long getItemId(int position) {
        return 0;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView;
        if (convertView == null) {
            imageView = new ImageView(this.context);
            imageView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.WRAP_CONTENT, AbsListView.LayoutParams.WRAP_CONTENT));
            // FIT_XY scales each axis separately, so the frame fills the view even when the aspect
            // ratios differ.
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setAdjustViewBounds(true);
        } else {
            imageView = (ImageView) convertView;
        }
        imageView.setImageResource(this.frameImages[position]);
        return imageView;
    }
}
