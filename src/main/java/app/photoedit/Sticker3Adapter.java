package app.photoedit;

import android.content.Context;

import com.SelteTec.alldiwaliphotoeditor.R;

/**
 * Grid adapter over a static list of sticker drawables (set 3), shared by all instances.
 */
public class Sticker3Adapter extends StickerGridAdapter {
    public static Integer[] sticker3Images = {Integer.valueOf(R.drawable.sticker3_1), Integer.valueOf(R.drawable.sticker3_2), Integer.valueOf(R.drawable.sticker3_3), Integer.valueOf(R.drawable.sticker3_4), Integer.valueOf(R.drawable.sticker3_5), Integer.valueOf(R.drawable.sticker3_6)};

    public Sticker3Adapter(Context c) {
        super(c, sticker3Images);
    }
}
