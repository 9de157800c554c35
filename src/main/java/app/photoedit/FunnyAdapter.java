package app.photoedit;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.SelteTec.alldiwaliphotoeditor.R;

/**
 * Grid adapter over a static list of funny drawables. The list starts at funny3, so position 0
 * shows funny3 and not funny1.
 */
public class FunnyAdapter extends BaseAdapter {
    public Context context;
    public static Integer[] funnyImages = {Integer.valueOf(R.drawable.funny3), Integer.valueOf(R.drawable.funny4), Integer.valueOf(R.drawable.funny5), Integer.valueOf(R.drawable.funny6), Integer.valueOf(R.drawable.funny7), Integer.valueOf(R.drawable.funny8), Integer.valueOf(R.drawable.funny9), Integer.valueOf(R.drawable.funny10), Integer.valueOf(R.drawable.funny11), Integer.valueOf(R.drawable.funny12), Integer.valueOf(R.drawable.funny13), Integer.valueOf(R.drawable.funny14), Integer.valueOf(R.drawable.funny15), Integer.valueOf(R.drawable.funny16), Integer.valueOf(R.drawable.funny17), Integer.valueOf(R.drawable.funny18), Integer.valueOf(R.drawable.funny19), Integer.valueOf(R.drawable.funny20), Integer.valueOf(R.drawable.funny21), Integer.valueOf(R.drawable.funny22), Integer.valueOf(R.drawable.funny23), Integer.valueOf(R.drawable.funny24), Integer.valueOf(R.drawable.funny25), Integer.valueOf(R.drawable.funny26), Integer.valueOf(R.drawable.funny27), Integer.valueOf(R.drawable.funny28), Integer.valueOf(R.drawable.funny29), Integer.valueOf(R.drawable.funny30), Integer.valueOf(R.drawable.funny31), Integer.valueOf(R.drawable.funny32)};

    public FunnyAdapter(Context c) {
        this.context = c;
    }

    public int getCount() {
        return funnyImages.length;
    }

    public Object getItem(int position) {
        // Returns null and id 0, so selection code must index funnyImages directly.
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
            // A recycled cell keeps its first size; only the image changes.
            imageView = (ImageView) convertView;
        }
        // The position must be below funnyImages.length, or this throws.
        imageView.setImageResource(funnyImages[position].intValue());
        return imageView;
    }
}
