// Part of the colour-picker stand-in (com.flask.colorpicker.slider): the lightness slider.
package com.flask.colorpicker.slider;

import android.content.Context;
import android.graphics.Color;

public class LightnessSlider extends Slider {
    public LightnessSlider(Context context) {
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
