package app.photoedit;

import android.content.Context;

import com.SelteTec.alldiwaliphotoeditor.R;

/**
 * Grid adapter over a static list of sticker drawables (set 2), shared by all instances.
 */
public class Sticker2Adapter extends StickerGridAdapter {
    public static Integer[] sticker2Images = {R.drawable.sticker2_1, R.drawable.sticker2_2, R.drawable.sticker2_3, R.drawable.sticker2_4, R.drawable.sticker2_5, R.drawable.sticker2_6};

    /**
     * The array is public, static and passed on without copying, so changing an entry changes
     * every set 2 grid.
     */
    public Sticker2Adapter(Context c) {
        super(c, sticker2Images);
    }
}
