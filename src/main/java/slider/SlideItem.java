package slider;

/** One slide of an ImageSlider: a drawable resource or an image URL. */
public final class SlideItem {
    /**
     * Only one field is used: imageUrl is null for a drawable, and drawable is 0 for a URL.
     */
    public final int drawable;
    public final String imageUrl;

    public SlideItem(int drawable) {
        this.drawable = drawable;
        this.imageUrl = null;
    }

    public SlideItem(String imageUrl) {
        this.drawable = 0;
        this.imageUrl = imageUrl;
    }
}
