/*
 * Draws one of six vertical frame strips for a sprite and advances its frame, with state choosing
 * the image, frame size, offset and stepping rate. frame and counter both start from
 * RemoteConfig.ids[0].
 */
package unnamed;

public final class SpriteAnimation3 {
    public int frame = RemoteConfig.ids[0];
    private int counter = RemoteConfig.ids[0];
    private int state;
    private int x;
    private int y;

    public SpriteAnimation3(int i, int i2, int i3) {
        this.x = i;
        this.y = i2;
        this.state = i3;
    }

    /**
     * The source y is frame times the frame height (frame << 3 equals frame * 8). States above 0
     * and 1 draw at x + 20, y + 4, and any state outside 0 to 5 draws nothing.
     */
    public final void render(Graphics graphics) {
        if (this.state == 0) {
            graphics.drawImageRegion(Screens.imageA, 0, this.frame * 3, 3, 3, 0, this.x, this.y, 0);
        } else if (this.state == 1) {
            graphics.drawImageRegion(Screens.imageB, 0, this.frame * 20, 20, 20, 0, this.x, this.y, 33);
        } else if (this.state == 2) {
            graphics.drawImageRegion(Screens.imageC, 0, this.frame * 15, 14, 15, 0, this.x + 20, this.y + 4, 20);
        } else if (this.state == 3) {
            graphics.drawImageRegion(Screens.imageD, 0, this.frame << 3, 8, 8, 0, this.x + 20, this.y + 4, 20);
        } else if (this.state == 4) {
            graphics.drawImageRegion(Screens.imageE, 0, this.frame << 3, 8, 8, 0, this.x + 20, this.y + 4, 20);
        } else if (this.state == 5) {
            graphics.drawImageRegion(Screens.imageF, 0, this.frame * 14, 14, 14, 0, this.x + 20, this.y + 4, 20);
        }
    }

    /**
     * frame is never wrapped or reset in this class. Because counter starts at ids[0], whether the
     * first call steps depends on that value's parity.
     */
    public final void advance() {
        // State 0 steps every call; states 1 to 5 step every second call.
        if (this.state == 1) {
            this.counter += 1;
            if (this.counter % 2 == 0) {
                this.frame += 1;
            }
        } else if (this.state == 0) {
            this.frame += 1;
        } else if (this.state == 2 || this.state == 3 || this.state == 4 || this.state == 5) {
            this.counter += 1;
            if (this.counter % 2 == 0) {
                this.frame += 1;
            }
        }
    }
}
