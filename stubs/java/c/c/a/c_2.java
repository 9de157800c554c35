// Part of the colour-picker stand-in (c.c.a.c_2): the colour wheel view. It draws dots of colour at
// the given density; a touch selects the nearest dot's colour, stores it in g at index h_3 and
// calls every listener in q.
package c.c.a;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class c_2 extends View {
    /** The kinds of wheel a renderer can draw. */
    public enum b_2 {
        FLOWER
    }

    /** Listeners told of every colour the wheel selects. */
    public final List<f> q = new ArrayList<>();
    /** The dialog's colours; the selected one is stored at index h_3. */
    public Integer[] g;
    public int h_3;
    /** Preview boxes, one per colour in g, or null. */
    public LinearLayout v;

    private c.c.a.l.c_2 renderer;
    private int density = 10;
    private float lightness = 1f;
    private float alpha = 1f;
    private int selectedColor = Color.WHITE;
    private List<c.c.a.l.c_2.Dot> dots = new ArrayList<>();
    private c.c.a.m.c_2 lightnessSlider;
    private c.c.a.m.b_2 alphaSlider;
    private EditText colorEdit;
    private final Paint selectionPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public c_2(Context context) {
        super(context);
        selectionPaint.setStyle(Paint.Style.STROKE);
        selectionPaint.setStrokeWidth(3 * context.getResources().getDisplayMetrics().density);
    }

    public void setRenderer(c.c.a.l.c_2 renderer) {
        this.renderer = renderer;
        rebuild();
    }

    public void setDensity(int density) {
        this.density = density;
        rebuild();
    }

    public void setLightnessSlider(c.c.a.m.c_2 slider) {
        this.lightnessSlider = slider;
        slider.wheel = this;
    }

    public void setAlphaSlider(c.c.a.m.b_2 slider) {
        this.alphaSlider = slider;
        slider.wheel = this;
    }

    public void setColorEdit(EditText colorEdit) {
        this.colorEdit = colorEdit;
        colorEdit.setVisibility(View.VISIBLE);
        colorEdit.setText(a.a.b.b.a_2.a(selectedColor, alphaSlider != null));
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    /** Starts on the given colour; with updateSliders the sliders and hex field show it too. */
    public void a(int color, boolean updateSliders) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        lightness = hsv[2];
        alpha = Color.alpha(color) / 255f;
        selectedColor = color;
        if (updateSliders) {
            if (lightnessSlider != null) lightnessSlider.setColor(color);
            if (alphaSlider != null) alphaSlider.setColor(color);
            if (colorEdit != null) colorEdit.setText(a.a.b.b.a_2.a(color, alphaSlider != null));
        }
        rebuild();
    }

    /** Called by the sliders (0 to 1): the wheel's lightness and alpha follow them. */
    public void onSliders(Float lightness, Float alpha) {
        if (lightness != null) this.lightness = lightness;
        if (alpha != null) this.alpha = alpha;
        int lit = a.a.b.b.a_2.withLightness(selectedColor, this.lightness);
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
        for (c.c.a.l.c_2.Dot dot : dots) {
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
                c.c.a.l.c_2.Dot nearest = null;
                float best = Float.MAX_VALUE;
                for (c.c.a.l.c_2.Dot dot : dots) {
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
        if (g != null && h_3 < g.length) g[h_3] = color;
        if (lightnessSlider != null) lightnessSlider.setColor(color);
        if (alphaSlider != null) alphaSlider.setColor(color);
        if (colorEdit != null) colorEdit.setText(a.a.b.b.a_2.a(color, alphaSlider != null));
        if (v != null && h_3 < v.getChildCount()) {
            ImageView box = v.getChildAt(h_3).findViewById(h.image_preview);
            if (box != null) box.setImageDrawable(new android.graphics.drawable.ColorDrawable(color));
        }
        for (f listener : q) {
            listener.a(color);
        }
    }
}
