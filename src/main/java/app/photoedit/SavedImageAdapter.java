/*
 * Shows images stored as file paths, one list_gallary row per path with the decoded bitmap in its
 * imgSaved view. Rows are inflated only when no recycled view is given, and the position serves as
 * both item and id.
 */
package app.photoedit;

import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.SelteTec.alldiwaliphotoeditor.R;

public class SavedImageAdapter extends BaseAdapter {
    public LayoutInflater inflater;
    public Activity activity;
    public String[] imagePaths;

    public SavedImageAdapter(Activity a, String[] imagePaths) {
        this.activity = a;
        this.imagePaths = imagePaths;
        inflater = (LayoutInflater) a.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public int getCount() {
        return this.imagePaths.length;
    }

    public Object getItem(int position) {
        // Returns the position itself, boxed as Integer, so the path is found by indexing
        // imagePaths.
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    /**
     * Each call decodes the whole file at full size; when the path cannot be decoded,
     * BitmapFactory returns null and the image view is cleared.
     */
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        if (convertView == null) {
            v = inflater.inflate(R.layout.list_gallary, null);
        }
        ((ImageView) v.findViewById(R.id.imgSaved)).setImageBitmap(BitmapFactory.decodeFile(this.imagePaths[position]));
        return v;
    }
}
