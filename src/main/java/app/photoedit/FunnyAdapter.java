/*
 * Backs an adapter view with 30 funny drawables from a static array, funny3 through funny32. A
 * position maps directly to an array index. getView creates a 130 by 130 pixel ImageView only when
 * the list supplies no recycled view, and otherwise reuses it.
 */
package app.photoedit;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.SelteTec.alldiwaliphotoeditor.R;

public class FunnyAdapter extends BaseAdapter {
    public Context context;
    /**
     * Index 0 holds funny3, so position 0 shows funny3 and position 29 shows funny32.
     */
    public static Integer[] funnyImages = {R.drawable.funny3, R.drawable.funny4, R.drawable.funny5, R.drawable.funny6, R.drawable.funny7, R.drawable.funny8, R.drawable.funny9, R.drawable.funny10, R.drawable.funny11, R.drawable.funny12, R.drawable.funny13, R.drawable.funny14, R.drawable.funny15, R.drawable.funny16, R.drawable.funny17, R.drawable.funny18, R.drawable.funny19, R.drawable.funny20, R.drawable.funny21, R.drawable.funny22, R.drawable.funny23, R.drawable.funny24, R.drawable.funny25, R.drawable.funny26, R.drawable.funny27, R.drawable.funny28, R.drawable.funny29, R.drawable.funny30, R.drawable.funny31, R.drawable.funny32};

    public FunnyAdapter(Context c) {
        this.context = c;
    }

    public int getCount() {
        return funnyImages.length;
    }

    public Object getItem(int position) {
        // getItem returns null for every position, so callers must read funnyImages by position to
        // find the chosen drawable.
        return null;
    }

    public long getItemId(int position) {
        return 0;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView;
        if (convertView == null) {
            imageView = new ImageView(this.context);
            // The WRAP_CONTENT values are replaced at once by a fixed 130 pixel size.
            imageView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.WRAP_CONTENT, AbsListView.LayoutParams.WRAP_CONTENT));
            imageView.getLayoutParams().height = 130;
            imageView.getLayoutParams().width = 130;
            imageView.setAdjustViewBounds(true);
        } else {
            // A reused view keeps its earlier size, so only the image is changed.
            imageView = (ImageView) convertView;
        }
        imageView.setImageResource(funnyImages[position]);
        return imageView;
    }
}
