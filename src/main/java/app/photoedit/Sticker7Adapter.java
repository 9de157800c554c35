package app.photoedit;

import android.content.Context;

import com.SelteTec.alldiwaliphotoeditor.R;

/**
 * Grid adapter over a static list of sticker drawables (set 7), shared by all instances.
 */
public class Sticker7Adapter extends StickerGridAdapter {
    public static Integer[] sticker7Images = {R.drawable.sticker7_1, R.drawable.sticker7_2, R.drawable.sticker7_3, R.drawable.sticker7_4, R.drawable.sticker7_5, R.drawable.sticker7_6};

    public Sticker7Adapter(Context c) {
        super(c, sticker7Images);
    }
}
