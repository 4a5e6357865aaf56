package unnamed;

public final class Actor3
extends ElementList {
    private Actor3 parent;
    public short drawDepth;
    private static int[] constants71;
    private byte alignment;
    public int channel;
    public int posY;
    private Actor2 activeBlock;
    private int animFrame;
    private static byte[][] byteTable;

    /**
     * The checks run in order and each match returns, so one call spawns at most one effect. A
     * channel that matches no check spawns nothing.
     */
    public final void reportState() {
        if (Actor3.isEqual21(this.channel, constants71[65])) {
            AnimatedEffect.spawnAtOwner(constants71[97], Actor2.getInstance(), constants71[2]);
            return;
        }
        if (Actor3.isEqual21(this.channel, constants71[62])) {
            AnimatedEffect.spawnAtOwner(constants71[63], Actor2.getInstance(), constants71[2]);
            return;
        }
        if (Actor3.isEqual21(this.channel, constants71[69])) {
            AnimatedEffect.spawnAtOwner(constants71[71], Actor2.getInstance(), constants71[2]);
            return;
        }
        if (Actor3.isEqual21(this.channel, constants71[72])) {
            AnimatedEffect.spawnAtOwner(constants71[73], Actor2.getInstance(), constants71[2]);
            return;
        }
        // A negated pair of differs checks is true when the channel equals either value, so both
        // channels share one effect.
        if (!(Actor3.differs(this.channel, constants71[74]) && Actor3.differs(this.channel, constants71[75]))) {
            AnimatedEffect.spawnAtOwner(constants71[106], Actor2.getInstance(), constants71[20]);
            return;
        }
        if (!(Actor3.differs(this.channel, constants71[76]) && Actor3.differs(this.channel, constants71[77]))) {
            AnimatedEffect.spawnAtOwner(constants71[105], Actor2.getInstance(), constants71[2]);
            return;
        }
        if (!(Actor3.differs(this.channel, constants71[78]) && Actor3.differs(this.channel, constants71[79]))) {
            AnimatedEffect.spawnAtOwner(constants71[105], Actor2.getInstance(), constants71[2]);
            return;
        }
        if (Actor3.isEqual21(this.channel, constants71[80])) {
            AnimatedEffect.spawnAtOwner(constants71[100], Actor2.getInstance(), constants71[2]);
            return;
        }
        if (!(Actor3.differs(this.channel, constants71[82]) && Actor3.differs(this.channel, constants71[83]))) {
            // These channels spawn at activeBlock instead of the Actor2 instance.
            AnimatedEffect.spawnAtOwner(constants71[104], this.activeBlock, constants71[2]);
            return;
        }
        if (Actor3.isEqual21(this.channel, constants71[56])) {
            AnimatedEffect.spawnAtOwner(constants71[147], this.activeBlock, constants71[2]);
            return;
        }
        if (Actor3.isEqual21(this.channel, constants71[56])) {
            AnimatedEffect.spawnAtOwner(constants71[148], this.activeBlock, constants71[2]);
            return;
        }
    }

    private static boolean isNegative(int n) {
        return n < 0;
    }

    private static boolean isNotNull34(Object object) {
        return object != null;
    }

    public final void drawGlyphs(Graphics graphics, int n, int n2) {
        try {
            GlyphBuffers glyphBuffers = this.getAnimSet().nodes[this.animFrame];
            int n3 = constants71[1];
            // shortsA sets the loop length, so bytesB, bytesC and shortsB must be at least as
            // long.
            while (Actor3.isLess3(n3, glyphBuffers.shortsA.length)) {
                if (Actor3.isZero54(glyphBuffers.bytesC[n3])) {
                    Rect5 rect5 = this.getAnimSet().entries[glyphBuffers.bytesB[n3]];
                    int n4 = rect5.bottom;
                    int n5 = rect5.top;
                    int n6 = rect5.left;
                    int n7 = rect5.right;
                    short s = glyphBuffers.shortsA[n3];
                    short s2 = glyphBuffers.shortsB[n3];
                    // clip the source region to the bounds of the first image
                    if (Actor3.isGreaterThan(n4, this.getAnimSet().handlers[constants71[1]].getWidth())) {
                        n4 = constants71[1];
                    }
                    if (Actor3.isGreaterThan(n5, this.getAnimSet().handlers[constants71[1]].getHeight())) {
                        n5 = constants71[1];
                    }
                    // Trims the width so the region stops at the image edge. For example, with
                    // width 100, bottom 90 and left 20, left becomes 10.
                    if (Actor3.isGreaterThan(n4 + n6, this.getAnimSet().handlers[constants71[1]].getWidth())) {
                        n6 = this.getAnimSet().handlers[constants71[1]].getWidth() - n4;
                    }
                    if (Actor3.isGreaterThan(n5 + n7, this.getAnimSet().handlers[constants71[1]].getHeight())) {
                        n7 = this.getAnimSet().handlers[constants71[1]].getHeight() - n5;
                    }
                    // bottom and top are passed as the source x and y, and left and right as the
                    // width and height. Destination x example: with n 50, s 5 and width 10, x is
                    // 35.
                    graphics.drawImageRegion(this.getAnimSet().handlers[constants71[1]], n4, n5, n6, n7, constants71[20], n + -(s + n6), n2 + s2, constants71[1]);
                }
                ++n3;
            }
            return;
        }
        catch (Exception exception) {
            // Any failure, including an animFrame out of range, is logged with the channel. Glyphs
            // drawn earlier in the loop stay drawn.
            exception.printStackTrace();
            System.err.println(String.valueOf(new StringBuilder().append(RemoteConfig.keys[constants71[149]]).append(this.channel)));
            return;
        }
    }

    private static boolean isNull(Object object) {
        return object == null;
    }

    private int lookupByte(int n) {
        // The row index is channel minus constants71[3] and is evaluated even for excluded
        // channels. A negative n gives a negative remainder and an out-of-range index.
        int n2 = n % Actor3.byteTable[this.channel - constants71[3]].length;
        // The listed channels always return constants71[1] instead of a table byte.
        return Actor3.differs(this.channel, constants71[85]) && Actor3.differs(this.channel, constants71[87]) && Actor3.differs(this.channel, constants71[88]) && Actor3.differs(this.channel, constants71[89]) && Actor3.differs(this.channel, constants71[90]) && Actor3.differs(this.channel, constants71[93]) ? Actor3.byteTable[this.channel - constants71[3]][n2] : constants71[1];
    }

    private static boolean isGreaterThan(int n, int n2) {
        return n > n2;
    }
}
