// Part of the colour-picker stand-in (com.flask.colorpicker.builder): the OK listener, given the
// selected colour and all the dialog's colours. Doing nothing is its default.
package com.flask.colorpicker.builder;

import android.content.DialogInterface;

public interface ColorPickerClickListener {
    /**
     * This stub gives a default no-op body; the library's method is abstract.
     */
    default void onClick(DialogInterface dialog, int lastSelectedColor, Integer[] allColors) {
    }
}
