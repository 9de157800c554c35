// Part of the colour-picker stand-in (c.c.a.k.b_2): the dialog button listener that hands the
// wheel's selected colour to the OK listener.
package c.c.a.k;

import android.content.DialogInterface;

public class b_2 implements DialogInterface.OnClickListener {
    public final c_2 builder;
    public final a_2 listener;

    public b_2(c_2 builder, a_2 listener) {
        this.builder = builder;
        this.listener = listener;
    }

    public void onClick(DialogInterface dialog, int which) {
        listener.a(dialog, builder.c_4.getSelectedColor(), builder.c_4.g);
    }
}
