/*
 * Supplies an adapter view with one image per cake drawable held in a fixed static array. getCount
 * gives the array length, 20, and getView maps each position straight to the array entry. It
 * builds a 130 by 130 pixel ImageView only when no recycled view is passed, and otherwise reuses
 * the one given.
 */
package app.photoedit;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.SelteTec.alldiwaliphotoeditor.R;

public class CakeAdapter extends BaseAdapter {
    public Context context;
    /**
     * Static, so every adapter instance shares this one array; position 0 shows cake_1 and
     * position 19 shows cake_20.
     */
    public static Integer[] cakeImages = {R.drawable.cake_1, R.drawable.cake_2, R.drawable.cake_3, R.drawable.cake_4, R.drawable.cake_5, R.drawable.cake_6, R.drawable.cake_7, R.drawable.cake_8, R.drawable.cake_9, R.drawable.cake_10, R.drawable.cake_11, R.drawable.cake_12, R.drawable.cake_13, R.drawable.cake_14, R.drawable.cake_15, R.drawable.cake_16, R.drawable.cake_17, R.drawable.cake_18, R.drawable.cake_19, R.drawable.cake_20};

    public CakeAdapter(Context c) {
        this.context = c;
    }

    public int getCount() {
        return cakeImages.length;
    }

    public Object getItem(int position) {
        return null;
    }

    public long getItemId(int position) {
        return 0;
    }

    /**
     * A recycled view keeps the size it was given when first built, so only its image resource is
     * updated here.
     */
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView;
        if (convertView == null) {
            imageView = new ImageView(this.context);
            // WRAP_CONTENT is set, but the next lines fix the size at 130 pixels.
            imageView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.WRAP_CONTENT, AbsListView.LayoutParams.WRAP_CONTENT));
            imageView.getLayoutParams().height = 130;
            imageView.getLayoutParams().width = 130;
            imageView.setAdjustViewBounds(true);
        } else {
            imageView = (ImageView) convertView;
        }
        imageView.setImageResource(cakeImages[position]);
        return imageView;
    }
}
