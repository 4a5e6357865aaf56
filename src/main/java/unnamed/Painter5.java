package unnamed;

/**
 * Stand-in for the host's pixel painter interface: the primitives SpriteRenderer draws through and
 * SoftwareRenderer implements.
 */
public interface Painter5 {

    void drawImage(Bitmap img, int x, int y);

    void drawImageRegion(Bitmap src, int srcX, int srcY, int srcW, int srcH, int rotation, int dstX, int dstY);

    void fillRect(int x, int y, int w, int h, int color);

    void drawLine(int x, int y, int w, int h, int color);

    void drawPixels(int x0, int y0, int x1, int y1, int color);

    void fillArea(int x, int y, int w, int h);

    void drawShape(int x1, int y1, int x2, int y2, int x3, int y3, int color);

    void drawGlyph(int x, int y, int w, int h, int startAngle, int arcAngle, int color, boolean fill);
}
