package app.photoedit;

import android.content.Context;

import com.SelteTec.alldiwaliphotoeditor.R;

/**
 * Grid adapter over a static list of sticker drawables (set 4), shared by all instances.
 */
public class Sticker4Adapter extends StickerGridAdapter {
    public static Integer[] sticker4Images = {R.drawable.sticker4_1, R.drawable.sticker4_2, R.drawable.sticker4_3, R.drawable.sticker4_4, R.drawable.sticker4_5, R.drawable.sticker4_6};

    public Sticker4Adapter(Context c) {
        super(c, sticker4Images);
    }
}
