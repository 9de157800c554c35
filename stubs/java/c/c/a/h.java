// Part of the colour-picker stand-in (c.c.a): its view ids.
package c.c.a;

public final class h {
    public static final int image_preview = R.id.image_preview;
}
