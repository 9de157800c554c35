// Part of the colour-picker stand-in (com.flask.colorpicker): a preview box's click listener; the
// box's tag is the index of its colour, which the wheel then selects.
package com.flask.colorpicker;

import android.view.View;

public class ColorPreviewClickListener implements View.OnClickListener {
    public final ColorPickerView wheel;

    public ColorPreviewClickListener(ColorPickerView wheel) {
        this.wheel = wheel;
    }

    public void onClick(View v) {
        int index = (Integer) v.getTag();
        if (wheel.initialColors != null && index < wheel.initialColors.length && wheel.initialColors[index] != null) {
            wheel.colorSelection = index;
            wheel.setInitialColor(wheel.initialColors[index], true);
        }
    }
}
