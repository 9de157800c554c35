// Part of the colour-picker stand-in (com.flask.colorpicker.slider): the alpha slider.
package com.flask.colorpicker.slider;

import android.content.Context;
import android.graphics.Color;

public class AlphaSlider extends Slider {
    public AlphaSlider(Context context) {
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
