// Part of the colour-picker stand-in (com.flask.colorpicker): the colour wheel view. It draws dots
// of colour at the given density; a touch selects the nearest dot's colour, stores it in
// initialColors at index colorSelection and calls every listener in colorSelectedListeners.
package com.flask.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.flask.colorpicker.renderer.ColorWheelRenderer;
import com.flask.colorpicker.slider.AlphaSlider;
import com.flask.colorpicker.slider.LightnessSlider;

import java.util.ArrayList;
import java.util.List;

public class ColorPickerView extends View {
    /** The kinds of wheel a renderer can draw. */
    public enum WHEEL_TYPE {
        /**
         * Only FLOWER exists in this stub, while the library's WHEEL_TYPE also offers CIRCLE, so
         * code that asks for a circle wheel will not compile against it.
         */
        FLOWER
    }

    /** Listeners told of every colour the wheel selects. */
    public final List<OnColorSelectedListener> colorSelectedListeners = new ArrayList<>();
    /** The dialog's colours; the selected one is stored at index colorSelection. */
    public Integer[] initialColors;
    public int colorSelection;
    /** Preview boxes, one per colour in initialColors, or null. */
    public LinearLayout colorPreview;

    private ColorWheelRenderer renderer;
    private int density = 10;
    private float lightness = 1f;
    private float alpha = 1f;
    private int selectedColor = Color.WHITE;
    private List<ColorWheelRenderer.Dot> dots = new ArrayList<>();
    private LightnessSlider lightnessSlider;
    private AlphaSlider alphaSlider;
    private EditText colorEdit;
    private final Paint selectionPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ColorPickerView(Context context) {
        super(context);
        selectionPaint.setStyle(Paint.Style.STROKE);
        selectionPaint.setStrokeWidth(3 * context.getResources().getDisplayMetrics().density);
    }

    public void setRenderer(ColorWheelRenderer renderer) {
        this.renderer = renderer;
        rebuild();
    }

    public void setDensity(int density) {
        this.density = density;
        rebuild();
    }

    public void setLightnessSlider(LightnessSlider slider) {
        this.lightnessSlider = slider;
        slider.wheel = this;
    }

    public void setAlphaSlider(AlphaSlider slider) {
        this.alphaSlider = slider;
        slider.wheel = this;
    }

    public void setColorEdit(EditText colorEdit) {
        this.colorEdit = colorEdit;
        colorEdit.setVisibility(View.VISIBLE);
        colorEdit.setText(Utils.getHexString(selectedColor, alphaSlider != null));
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    /** Starts on the given colour; with updateSliders the sliders and hex field show it too. */
    public void setInitialColor(int color, boolean updateSliders) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        lightness = hsv[2];
        alpha = Color.alpha(color) / 255f;
        selectedColor = color;
        if (updateSliders) {
            if (lightnessSlider != null) lightnessSlider.setColor(color);
            if (alphaSlider != null) alphaSlider.setColor(color);
            if (colorEdit != null) colorEdit.setText(Utils.getHexString(color, alphaSlider != null));
        }
        rebuild();
    }

    /** Called by the sliders (0 to 1): the wheel's lightness and alpha follow them. */
    public void onSliders(Float lightness, Float alpha) {
        if (lightness != null) this.lightness = lightness;
        if (alpha != null) this.alpha = alpha;
        int lit = Utils.colorAtLightness(selectedColor, this.lightness);
        select((Math.round(this.alpha * 255) << 24) | (lit & 0xFFFFFF));
        rebuild();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            width = (int) (240 * getResources().getDisplayMetrics().density);
        }
        setMeasuredDimension(width, width);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        rebuild();
    }

    private void rebuild() {
        int size = Math.min(getWidth(), getHeight());
        if (renderer == null || size == 0) {
            dots = new ArrayList<>();
        } else {
            float radius = size / 2f * 0.9f;
            dots = renderer.layout(getWidth() / 2f, getHeight() / 2f, radius, density, lightness, alpha);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (renderer == null) return;
        renderer.draw(canvas, dots);
        for (ColorWheelRenderer.Dot dot : dots) {
            if (dot.color == selectedColor) {
                selectionPaint.setColor(lightness > 0.5f ? Color.BLACK : Color.WHITE);
                canvas.drawCircle(dot.x, dot.y, dot.radius, selectionPaint);
                break;
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                ColorWheelRenderer.Dot nearest = null;
                float best = Float.MAX_VALUE;
                for (ColorWheelRenderer.Dot dot : dots) {
                    float dx = dot.x - event.getX(), dy = dot.y - event.getY();
                    if (dx * dx + dy * dy < best) {
                        best = dx * dx + dy * dy;
                        nearest = dot;
                    }
                }
                if (nearest != null) {
                    select(nearest.color);
                    invalidate();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void select(int color) {
        selectedColor = color;
        if (initialColors != null && colorSelection < initialColors.length) initialColors[colorSelection] = color;
        if (lightnessSlider != null) lightnessSlider.setColor(color);
        if (alphaSlider != null) alphaSlider.setColor(color);
        if (colorEdit != null) colorEdit.setText(Utils.getHexString(color, alphaSlider != null));
        if (colorPreview != null && colorSelection < colorPreview.getChildCount()) {
            ImageView box = colorPreview.getChildAt(colorSelection).findViewById(R.id.image_preview);
            if (box != null) box.setImageDrawable(new android.graphics.drawable.ColorDrawable(color));
        }
        for (OnColorSelectedListener listener : colorSelectedListeners) {
            listener.onColorSelected(color);
        }
    }
}
