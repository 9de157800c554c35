// Part of the colour-picker stand-in (com.flask.colorpicker): its colour helpers.
package com.flask.colorpicker;

import android.graphics.Color;

public class Utils {
    /** "#RRGGBB", or "#AARRGGBB" with alpha. */
    public static String getHexString(int color, boolean showAlpha) {
        String hex = showAlpha ? String.format("%08X", color)
                : String.format("%06X", color & 0xFFFFFF);
        return "#" + hex;
    }

    /** The colour with its HSV value replaced by lightness (0 to 1). */
    public static int colorAtLightness(int color, float lightness) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        hsv[2] = lightness;
        return Color.HSVToColor(Color.alpha(color), hsv);
    }
}
