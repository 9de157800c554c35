// Part of the colour-picker stand-in (com.flask.colorpicker, a colour-picker library that no
// registry here serves): the listener the wheel calls with each colour it selects.
package com.flask.colorpicker;

public interface OnColorSelectedListener {
    void onColorSelected(int selectedColor);
}
