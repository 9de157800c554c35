// Part of the colour-picker stand-in (c.c.a.k.a_2): the OK listener, given the selected colour and
// all the dialog's colours. Doing nothing is its default.
package c.c.a.k;

import android.content.DialogInterface;

public interface a_2 {
    default void a(DialogInterface dialog, int selectedColor, Integer[] allColors) {
    }
}
