/*
 * Shows an int array of drawable ids, inflating the activity_gridview layout for each position and
 * setting its icon image to the id at that index.
 */
package app.photoedit;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.SelteTec.alldiwaliphotoeditor.R;

public class ImageIdAdapter extends BaseAdapter {
    public int[] imageIds;
    public LayoutInflater inflater;

    public ImageIdAdapter(Context ctx, int[] imageIds) {
        this.imageIds = imageIds;
        this.inflater = LayoutInflater.from(ctx);
    }

    public int getCount() {
        return this.imageIds.length;
    }

    public Object getItem(int position) {
        return null;
    }

    public long getItemId(int position) {
        return 0;
    }

    public View getView(int position, View child, ViewGroup parent) {
        // A new row is inflated on every call, so the recycled view passed in is replaced rather
        // than reused.
        child = this.inflater.inflate(R.layout.activity_gridview, null);
        ((ImageView) child.findViewById(R.id.icon)).setImageResource(this.imageIds[position]);
        return child;
    }
}
