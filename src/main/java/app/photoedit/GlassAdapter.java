package app.photoedit;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.SelteTec.alldiwaliphotoeditor.R;

/**
 * Grid adapter over a static list of glass drawables, shared by all instances.
 */
public class GlassAdapter extends BaseAdapter {
    public Context context;
    public static Integer[] glassImages = {Integer.valueOf(R.drawable.glass1), Integer.valueOf(R.drawable.glass2), Integer.valueOf(R.drawable.glass3), Integer.valueOf(R.drawable.glass4), Integer.valueOf(R.drawable.glass5), Integer.valueOf(R.drawable.glass6), Integer.valueOf(R.drawable.glass7), Integer.valueOf(R.drawable.glass8), Integer.valueOf(R.drawable.glass9), Integer.valueOf(R.drawable.glass10), Integer.valueOf(R.drawable.glass11), Integer.valueOf(R.drawable.glass12), Integer.valueOf(R.drawable.glass13), Integer.valueOf(R.drawable.glass14), Integer.valueOf(R.drawable.glass15), Integer.valueOf(R.drawable.glass16), Integer.valueOf(R.drawable.glass17), Integer.valueOf(R.drawable.glass18), Integer.valueOf(R.drawable.glass19), Integer.valueOf(R.drawable.glass20), Integer.valueOf(R.drawable.glass21), Integer.valueOf(R.drawable.glass22), Integer.valueOf(R.drawable.glass23), Integer.valueOf(R.drawable.glass24)};

    public GlassAdapter(Context c) {
        this.context = c;
    }

    public int getCount() {
        return glassImages.length;
    }

    public Object getItem(int position) {
        // Returns null and id 0, so selection code must index glassImages directly.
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
            // A recycled cell keeps its first size; only the image changes.
            imageView = (ImageView) convertView;
        }
        // The position must be within glassImages, or this throws.
        imageView.setImageResource(glassImages[position].intValue());
        return imageView;
    }
}
