// Part of the colour-picker stand-in (a.a.b.b.a_2, compiled name of its static helpers).
package a.a.b.b;

import android.graphics.Color;

public class a_2 {
    /** The renderer that draws the given kind of wheel. */
    public static c.c.a.l.c_2 a(c.c.a.c_2.b_2 type) {
        return new c.c.a.l.c_2(type);
    }

    /** "#RRGGBB", or "#AARRGGBB" with alpha. */
    public static String a(int color, boolean withAlpha) {
        String hex = withAlpha ? String.format("%08X", color)
                : String.format("%06X", color & 0xFFFFFF);
        return "#" + hex;
    }

    /** The colour with its HSV value replaced by lightness (0 to 1). */
    public static int withLightness(int color, float lightness) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        hsv[2] = lightness;
        return Color.HSVToColor(Color.alpha(color), hsv);
    }
}
