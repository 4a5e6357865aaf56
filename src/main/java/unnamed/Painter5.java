package unnamed;

/**
 * Stand-in for the host's pixel painter interface: the primitives SpriteRenderer draws through and
 * SoftwareRenderer implements.
 */
public interface Painter5 {

    void drawImage(Bitmap img, int x, int y);

    void drawImageRegion(Bitmap src, int srcX, int srcY, int srcW, int srcH, int rotation, int dstX, int dstY);

    void fillRect(int x, int y, int w, int h, int color);

    void drawRect(int x, int y, int w, int h, int color);

    void drawLine(int x0, int y0, int x1, int y1, int color);

    void setClip(int x, int y, int w, int h);

    void fillTriangle(int x1, int y1, int x2, int y2, int x3, int y3, int color);

    void drawArc(int x, int y, int w, int h, int startAngle, int arcAngle, int color, boolean fill);
}
