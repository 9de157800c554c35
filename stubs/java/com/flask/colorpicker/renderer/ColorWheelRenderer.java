// Part of the colour-picker stand-in (com.flask.colorpicker.renderer): the wheel renderer. It lays
// out dots of colour in rings (hue by angle, saturation by distance from the centre) and draws them.
package com.flask.colorpicker.renderer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.flask.colorpicker.ColorPickerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A class in this stub; in the library this is an interface with one implementation per wheel
 * type.
 */
public class ColorWheelRenderer {
    public final ColorPickerView.WHEEL_TYPE type;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ColorWheelRenderer(ColorPickerView.WHEEL_TYPE type) {
        this.type = type;
    }

    /** One dot of colour on the wheel. */
    public static class Dot {
        public final float x, y, radius;
        public final int color;

        Dot(float x, float y, float radius, int color) {
            this.x = x;
            this.y = y;
            this.radius = radius;
            this.color = color;
        }
    }

    /** The dots of a wheel of the given radius around (cx, cy). */
    public List<Dot> layout(float cx, float cy, float radius, int density, float lightness, float alpha) {
        List<Dot> dots = new ArrayList<>();
        int rings = Math.max(2, density);
        float step = radius / (rings - 1);
        float[] hsv = new float[3];
        for (int ring = 0; ring < rings; ring++) {
            float r = ring * step;
            int count = ring == 0 ? 1 : Math.max(6, Math.round((float) (2 * Math.PI * r / step)));
            // FLOWER: dots grow towards the rim
            float dotRadius = step * (0.25f + 0.2f * ring / (rings - 1));
            for (int k = 0; k < count; k++) {
                double angle = 2 * Math.PI * k / count;
                hsv[0] = (float) Math.toDegrees(angle);
                hsv[1] = r / radius;
                hsv[2] = lightness;
                int color = Color.HSVToColor(Math.round(alpha * 255), hsv);
                dots.add(new Dot(cx + (float) (r * Math.cos(angle)), cy - (float) (r * Math.sin(angle)), dotRadius, color));
            }
        }
        return dots;
    }

    public void draw(Canvas canvas, List<Dot> dots) {
        paint.setStyle(Paint.Style.FILL);
        for (Dot dot : dots) {
            paint.setColor(dot.color);
            canvas.drawCircle(dot.x, dot.y, dot.radius, paint);
        }
    }
}
