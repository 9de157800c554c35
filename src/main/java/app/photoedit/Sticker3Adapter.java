package app.photoedit;

import android.content.Context;

import com.SelteTec.alldiwaliphotoeditor.R;

/**
 * Grid adapter over a static list of sticker drawables (set 3), shared by all instances.
 */
public class Sticker3Adapter extends StickerGridAdapter {
    public static Integer[] sticker3Images = {R.drawable.sticker3_1, R.drawable.sticker3_2, R.drawable.sticker3_3, R.drawable.sticker3_4, R.drawable.sticker3_5, R.drawable.sticker3_6};

    public Sticker3Adapter(Context c) {
        super(c, sticker3Images);
    }
}
