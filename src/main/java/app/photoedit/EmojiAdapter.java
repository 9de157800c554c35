/*
 * Feeds an adapter view with the 46 emoji drawables held in a static array, one fixed-size
 * ImageView per position. getView builds a new 180 by 180 pixel view only when the list passes no
 * recycled view. Otherwise it reuses the given view and swaps its image, so the array index is the
 * only link between a position and what is drawn.
 */
package app.photoedit;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.SelteTec.alldiwaliphotoeditor.R;

public class EmojiAdapter extends BaseAdapter {
    public Context context;
    /**
     * Shared by every instance because it is static; valid positions run 0 to 45, so position 45
     * shows emoji_fannt46.
     */
    public static Integer[] emojiImages = {
            R.drawable.emoji_fannt1, R.drawable.emoji_fannt2, R.drawable.emoji_fannt3, R.drawable.emoji_fannt4, R.drawable.emoji_fannt5, R.drawable.emoji_fannt6, R.drawable.emoji_fannt7, R.drawable.emoji_fannt8, R.drawable.emoji_fannt9, R.drawable.emoji_fannt10, R.drawable.emoji_fannt11, R.drawable.emoji_fannt12, R.drawable.emoji_fannt13, R.drawable.emoji_fannt14, R.drawable.emoji_fannt15, R.drawable.emoji_fannt16, R.drawable.emoji_fannt17, R.drawable.emoji_fannt18, R.drawable.emoji_fannt19, R.drawable.emoji_fannt20, R.drawable.emoji_fannt21, R.drawable.emoji_fannt22, R.drawable.emoji_fannt23, R.drawable.emoji_fannt24, R.drawable.emoji_fannt25, R.drawable.emoji_fannt26, R.drawable.emoji_fannt27, R.drawable.emoji_fannt28, R.drawable.emoji_fannt29, R.drawable.emoji_fannt30, R.drawable.emoji_fannt31, R.drawable.emoji_fannt32, R.drawable.emoji_fannt33, R.drawable.emoji_fannt34, R.drawable.emoji_fannt35, R.drawable.emoji_fannt36, R.drawable.emoji_fannt37, R.drawable.emoji_fannt38, R.drawable.emoji_fannt39, R.drawable.emoji_fannt40, R.drawable.emoji_fannt41, R.drawable.emoji_fannt42, R.drawable.emoji_fannt43, R.drawable.emoji_fannt44, R.drawable.emoji_fannt45, R.drawable.emoji_fannt46};

    public EmojiAdapter(Context c) {
        this.context = c;
    }

    public int getCount() {
        return emojiImages.length;
    }

    /**
     * Callers that read items through getItem get null for every position and must index
     * emojiImages themselves.
     */
    public Object getItem(int position) {
        return null;
    }

    /**
     * Every position reports the same id, 0.
     */
    public long getItemId(int position) {
        return 0;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView;
        if (convertView == null) {
            imageView = new ImageView(this.context);
            // The next two lines override both WRAP_CONTENT sizes with a fixed 180
            // pixels, so the wrap values never take effect.
            imageView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.WRAP_CONTENT, AbsListView.LayoutParams.WRAP_CONTENT));
            imageView.getLayoutParams().height = 180;
            imageView.getLayoutParams().width = 180;
            imageView.setAdjustViewBounds(true);
        } else {
            // A recycled view already carries the 180 pixel size from when it was created, so only
            // its image needs replacing.
            imageView = (ImageView) convertView;
        }
        imageView.setImageResource(emojiImages[position]);
        return imageView;
    }
}
