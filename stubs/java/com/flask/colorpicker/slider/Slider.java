// Part of the colour-picker stand-in (com.flask.colorpicker.slider): a horizontal slider drawn as a
// gradient from "from(colour)" to the colour; dragging it reports a value from 0 to 1 to the wheel.
package com.flask.colorpicker.slider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.view.MotionEvent;
import android.view.View;

import com.flask.colorpicker.ColorPickerView;

abstract class Slider extends View {
    public ColorPickerView wheel;
    protected int color;
    protected float value = 1f;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    Slider(Context context) {
        super(context);
    }

    public void setColor(int color) {
        this.color = color;
        this.value = valueOf(color);
        invalidate();
    }

    abstract int from(int color);

    abstract float valueOf(int color);

    abstract void report(float value);

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setShader(new LinearGradient(0, 0, getWidth(), 0, from(color), color | 0xFF000000, Shader.TileMode.CLAMP));
        canvas.drawRect(0, getHeight() / 4f, getWidth(), getHeight() * 3 / 4f, paint);
        paint.setShader(null);
        canvas.drawCircle(value * getWidth(), getHeight() / 2f, getHeight() / 3f, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getWidth() == 0) return false;
        value = Math.max(0f, Math.min(1f, event.getX() / getWidth()));
        invalidate();
        if (wheel != null) report(value);
        return true;
    }
}
