package unnamed;

/**
 * Stand-in for the host's text measurement: the width and height of one line in a TextLayout.
 */
public final class TextMeasure {
    public float width;
    public float height;

    public void measure(TextLayout layout, String text) {
        int w = 0;
        for (int i = 0; i < text.length(); i++) {
            int[] g = layout.glyph(text.charAt(i));
            if (g != null) {
                w += g[6];
            }
        }
        width = w;
        height = layout.lineHeight;
    }
}
