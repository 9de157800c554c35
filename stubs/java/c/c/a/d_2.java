// Part of the colour-picker stand-in (c.c.a): a preview box's click listener; the box's tag is the
// index of its colour, which the wheel then selects.
package c.c.a;

import android.view.View;

public class d_2 implements View.OnClickListener {
    public final c_2 wheel;

    public d_2(c_2 wheel) {
        this.wheel = wheel;
    }

    public void onClick(View v) {
        int index = (Integer) v.getTag();
        if (wheel.g != null && index < wheel.g.length && wheel.g[index] != null) {
            wheel.h_3 = index;
            wheel.a(wheel.g[index], true);
        }
    }
}
