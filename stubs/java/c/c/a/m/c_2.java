// Part of the colour-picker stand-in (c.c.a.m.c_2): the lightness slider.
package c.c.a.m;

import android.content.Context;
import android.graphics.Color;

public class c_2 extends Slider {
    public c_2(Context context) {
        super(context);
    }

    int from(int color) {
        return Color.BLACK;
    }

    float valueOf(int color) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        return hsv[2];
    }

    void report(float value) {
        wheel.onSliders(value, null);
    }
}
