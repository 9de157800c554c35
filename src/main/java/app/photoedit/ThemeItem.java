package app.photoedit;

/**
 * Pairs a drawable resource with an order value. ThemeAdapter reads only drawableRes.
 */
public class ThemeItem {
    public int drawableRes;
    public int order;

    public ThemeItem(int drawableRes, int order) {
        this.drawableRes = drawableRes;
        this.order = order;
    }
}
