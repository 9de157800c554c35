package app.photoedit;

import android.content.Context;

import com.SelteTec.alldiwaliphotoeditor.R;

/**
 * Grid adapter over a static list of sticker drawables (set 2), shared by all instances.
 */
public class Sticker2Adapter extends StickerGridAdapter {
    public static Integer[] sticker2Images = {Integer.valueOf(R.drawable.sticker2_1), Integer.valueOf(R.drawable.sticker2_2), Integer.valueOf(R.drawable.sticker2_3), Integer.valueOf(R.drawable.sticker2_4), Integer.valueOf(R.drawable.sticker2_5), Integer.valueOf(R.drawable.sticker2_6)};

    public Sticker2Adapter(Context c) {
        super(c, sticker2Images);
    }
}
