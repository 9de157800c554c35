// Part of the colour-picker stand-in (com.flask.colorpicker.builder): hands out wheel renderers.
package com.flask.colorpicker.builder;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.renderer.ColorWheelRenderer;

public class ColorWheelRendererBuilder {
    /** The renderer that draws the given kind of wheel. */
    public static ColorWheelRenderer getRenderer(ColorPickerView.WHEEL_TYPE wheelType) {
        // One renderer class for every type here; the library returns a renderer specific to the
        // type.
        return new ColorWheelRenderer(wheelType);
    }
}
