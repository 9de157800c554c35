// Part of the colour-picker stand-in (c.c.a.m.b_2): the alpha slider.
package c.c.a.m;

import android.content.Context;
import android.graphics.Color;

public class b_2 extends Slider {
    public b_2(Context context) {
        super(context);
    }

    int from(int color) {
        return color & 0x00FFFFFF;
    }

    float valueOf(int color) {
        return Color.alpha(color) / 255f;
    }

    void report(float value) {
        wheel.onSliders(null, value);
    }
}
