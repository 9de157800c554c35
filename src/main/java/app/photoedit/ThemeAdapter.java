/*
 * Binds a list of ThemeItem objects to theme_item rows, decoding each item's drawableRes into the
 * row's img_theme image. getItem hands back the ThemeItem itself, so a selection handler can read
 * imageResId from it. The item id is the position.
 */
package app.photoedit;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.SelteTec.alldiwaliphotoeditor.R;

import java.util.ArrayList;

/**
 * Adapter over ThemeItem entries. It shows each item's thumbnail and ignores the drawable it applies.
 */
public class ThemeAdapter extends BaseAdapter {
    public final LayoutInflater inflater;
    public Context context;
    public ArrayList<ThemeItem> themes;

    public ThemeAdapter(Context context, ArrayList<ThemeItem> themes) {
        this.context = context;
        this.themes = themes;
        // The inflater is fetched once here and reused by every getView call.
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public int getCount() {
        return this.themes.size();
    }

    public Object getItem(int position) {
        return this.themes.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    /**
     * Rows are inflated only when no recycled view is passed, but the bitmap is decoded from
     * resources again on every call, reused rows included.
     */
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        if (convertView == null) {
            v = this.inflater.inflate(R.layout.theme_item, null);
        }
        ((ImageView) v.findViewById(R.id.img_theme)).setImageBitmap(BitmapFactory.decodeResource(this.context.getResources(), this.themes.get(position).drawableRes));
        return v;
    }
}
