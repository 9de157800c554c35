// Part of the colour-picker stand-in (com.flask.colorpicker.builder): the colour-picker dialog
// builder. It holds an androidx AlertDialog.Builder whose view is a vertical container holding the
// wheel; the optional sliders, hex field and preview boxes start off.
package com.flask.colorpicker.builder;

import android.content.Context;
import android.graphics.Color;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.slider.AlphaSlider;
import com.flask.colorpicker.slider.LightnessSlider;

public class ColorPickerDialogBuilder {
    public final AlertDialog.Builder builder;
    public final LinearLayout pickerContainer;
    public final ColorPickerView colorPickerView;
    public LightnessSlider lightnessSlider;
    public AlphaSlider alphaSlider;
    public EditText colorEdit;
    public LinearLayout colorPreview;
    public boolean isLightnessSliderEnabled, isAlphaSliderEnabled, isColorEditEnabled, isPreviewEnabled;
    /** At most this many preview boxes. */
    public int pickerCount = 5;
    /** The colours the dialog starts from and edits; empty slots are null. */
    public final Integer[] initialColor = new Integer[5];

    public ColorPickerDialogBuilder(Context context) {
        builder = new AlertDialog.Builder(context);
        pickerContainer = new LinearLayout(context);
        pickerContainer.setOrientation(LinearLayout.VERTICAL);
        int padding = Math.round(16 * context.getResources().getDisplayMetrics().density);
        pickerContainer.setPadding(padding, padding, padding, 0);
        colorPickerView = new ColorPickerView(context);
        pickerContainer.addView(colorPickerView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        builder.setView(pickerContainer);
    }

    /** A dimension resource in pixels. */
    public static int getDimensionAsPx(Context context, int dimenRes) {
        return context.getResources().getDimensionPixelSize(dimenRes);
    }

    /** The index of the last colour set in colors, 0 when none is. */
    public int getStartOffset(Integer[] colors) {
        for (int index = colors.length - 1; index > 0; index--) {
            if (colors[index] != null) return index;
        }
        return 0;
    }

    /** The colour the dialog starts on: the one at getStartOffset(colors), white when that slot is empty. */
    public int getStartColor(Integer[] colors) {
        Integer color = colors[getStartOffset(colors)];
        return color == null ? Color.WHITE : color;
    }
}
