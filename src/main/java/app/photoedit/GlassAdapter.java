/*
 * Lists the 24 glass drawables held in a static array, one ImageView per position. getView creates
 * a fixed 130 by 130 pixel view only when it receives no recycled view, and otherwise reuses the
 * one passed in. Creating a view and binding its image are therefore separate steps.
 */
package app.photoedit;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.SelteTec.alldiwaliphotoeditor.R;

public class GlassAdapter extends BaseAdapter {
    public Context context;
    /**
     * Static and shared across instances; position 0 shows glass1 and position 23 shows glass24.
     */
    public static Integer[] glassImages = {R.drawable.glass1, R.drawable.glass2, R.drawable.glass3, R.drawable.glass4, R.drawable.glass5, R.drawable.glass6, R.drawable.glass7, R.drawable.glass8, R.drawable.glass9, R.drawable.glass10, R.drawable.glass11, R.drawable.glass12, R.drawable.glass13, R.drawable.glass14, R.drawable.glass15, R.drawable.glass16, R.drawable.glass17, R.drawable.glass18, R.drawable.glass19, R.drawable.glass20, R.drawable.glass21, R.drawable.glass22, R.drawable.glass23, R.drawable.glass24};

    public GlassAdapter(Context c) {
        this.context = c;
    }

    public int getCount() {
        return glassImages.length;
    }

    public Object getItem(int position) {
        // getItem gives null and getItemId gives 0 for every position, so selection code has to
        // index glassImages by position.
        return null;
    }

    public long getItemId(int position) {
        return 0;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView;
        if (convertView == null) {
            imageView = new ImageView(this.context);
            // The WRAP_CONTENT values are replaced at once by a fixed 130 by 130 pixel size.
            imageView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.WRAP_CONTENT, AbsListView.LayoutParams.WRAP_CONTENT));
            imageView.getLayoutParams().height = 130;
            imageView.getLayoutParams().width = 130;
            imageView.setAdjustViewBounds(true);
        } else {
            // The reused view already has its size from creation; only the drawable is replaced.
            imageView = (ImageView) convertView;
        }
        imageView.setImageResource(glassImages[position]);
        return imageView;
    }
}
