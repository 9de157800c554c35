package image.filter.color.util;

import android.graphics.ColorMatrixColorFilter;
import android.widget.ImageView;

/**
 * Colour filters for the editor's effect buttons that are not given inline.
 */
public class ColorFilterHelper {

    /**
     * Sepia: each channel is a weighted mix of the source's red, green and blue, warm-toned.
     */
    public static final float[] SEPIA = {
            0.393f, 0.769f, 0.189f, 0, 0,
            0.349f, 0.686f, 0.168f, 0, 0,
            0.272f, 0.534f, 0.131f, 0, 0,
            0, 0, 0, 1f, 0};

    /** Removes any colour filter, showing the image as it is. */
    public static void resetFilter(ImageView imageView) {
        imageView.clearColorFilter();
    }

    /** Applies the preset (sepia) filter. */
    public static void applyPresetFilter(ImageView imageView) {
        // SEPIA is a 4x5 ColorMatrix whose rows give red, green, blue and alpha; alpha passes
        // through. The red weights add up to 1.351, so white clips at 255.
        imageView.setColorFilter(new ColorMatrixColorFilter(SEPIA));
    }
}
