// Part of the colour-picker stand-in (c.c.a): its dimension resource ids.
package c.c.a;

public final class g {
    public static final int default_slider_height = R.dimen.default_slider_height;
}
