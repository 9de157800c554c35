package app.photoedit;

/**
 * Pairs a thumbnail drawable with the drawable it applies. ThemeAdapter shows only drawableRes.
 */
public class ThemeItem {
    public int drawableRes;
    public int imageResId;

    public ThemeItem(int drawableRes, int imageResId) {
        this.drawableRes = drawableRes;
        this.imageResId = imageResId;
    }
}
