// Part of the colour-picker stand-in (c.c.a.k.c_2): the colour-picker dialog builder. It holds an
// androidx AlertDialog.Builder whose view is a vertical container holding the wheel; the optional
// sliders (h, i), hex field (j) and preview boxes (k) start off.
package c.c.a.k;

import android.content.Context;
import android.graphics.Color;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

public class c_2 {
    public final AlertDialog.Builder a;
    public final LinearLayout b;
    public final c.c.a.c_2 c_4;
    public c.c.a.m.c_2 d;
    public c.c.a.m.b_2 e;
    public EditText f;
    public LinearLayout g_3;
    public boolean h, i, j, k;
    /** At most this many preview boxes. */
    public int l = 5;
    /** The colours the dialog starts from and edits; empty slots are null. */
    public final Integer[] n = new Integer[5];

    public c_2(Context context) {
        a = new AlertDialog.Builder(context);
        b = new LinearLayout(context);
        b.setOrientation(LinearLayout.VERTICAL);
        int padding = Math.round(16 * context.getResources().getDisplayMetrics().density);
        b.setPadding(padding, padding, padding, 0);
        c_4 = new c.c.a.c_2(context);
        b.addView(c_4, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        a.setView(b);
    }

    /** A dimension resource in pixels. */
    public static int a(Context context, int dimenRes) {
        return context.getResources().getDimensionPixelSize(dimenRes);
    }

    /** The index of the last colour set in colors, 0 when none is. */
    public int b(Integer[] colors) {
        for (int index = colors.length - 1; index > 0; index--) {
            if (colors[index] != null) return index;
        }
        return 0;
    }

    /** The colour the dialog starts on: the one at b(colors), white when that slot is empty. */
    public int a(Integer[] colors) {
        Integer color = colors[b(colors)];
        return color == null ? Color.WHITE : color;
    }
}
