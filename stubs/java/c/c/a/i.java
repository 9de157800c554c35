// Part of the colour-picker stand-in (c.c.a): its layout ids.
package c.c.a;

public final class i {
    public static final int picker_edit = R.layout.picker_edit;
    public static final int color_preview = R.layout.color_preview;
    public static final int color_selector = R.layout.color_selector;
}
