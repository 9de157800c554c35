package app.photoedit;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

/**
 * Grid adapter over a list of sticker drawables, one 130 pixel cell each; the numbered sticker
 * adapters hand it their static lists.
 */
public class StickerGridAdapter extends BaseAdapter {
    public Context context;
    public final Integer[] images;

    /**
     * The array is kept as given, not copied, and must not be null, since getCount reads its
     * length.
     */
    public StickerGridAdapter(Context c, Integer[] images) {
        this.context = c;
        this.images = images;
    }

    public int getCount() {
        return images.length;
    }

    public Object getItem(int position) {
        // Returns null and id 0, so selection code must index images directly.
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
            // 130 is in raw pixels, not dp, so a cell is physically smaller on a denser screen.
            imageView.getLayoutParams().height = 130;
            imageView.getLayoutParams().width = 130;
            // Keeps the drawable's aspect ratio inside the fixed square.
            imageView.setAdjustViewBounds(true);
        } else {
            // A recycled cell keeps its first size; only the image changes.
            imageView = (ImageView) convertView;
        }
        // The position must be within images, or this throws.
        imageView.setImageResource(images[position]);
        return imageView;
    }
}
