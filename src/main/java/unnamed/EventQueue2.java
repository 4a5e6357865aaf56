/*
 * Keeps a list of sprite animators, advances them and removes the finished ones, and draws them
 * along one row. purgeExpired advances each non-null animator and removes it once its wrapped flag
 * is set. It can then clear the whole list for two particular mode and code pairs. The two draw
 * methods walk the same list in index order and skip null entries. They share the vertical
 * placement rule and differ only in the animator draw call they make. The static initializer fills
 * the constants array that every loop reads.
 */
package unnamed;

public class EventQueue2 {
    public ItemList4 items = new ItemList4();
    private static int[] constants;

    public final void purgeExpired(final byte mode, final int code) {
        // The walk starts at constants[0], which is 0.
        int index = EventQueue2.constants[0];
        while (EventQueue2.isLess(index, this.items.size())) {
            final SpriteAnimator spriteAnimator;
            if (EventQueue2.isNotNull(spriteAnimator = (SpriteAnimator)this.items.elementAt(index))) {
                spriteAnimator.advance();
                if (EventQueue2.toBoolean(spriteAnimator.wrapped ? 1 : 0)) {
                    this.items.removeElement(spriteAnimator);
                    // Removal shifts later items down one slot, so stepping back lets the
                    // following ++index land on the item that moved into this slot. Without it,
                    // that item would miss its advance on this pass.
                    --index;
                    "".length();
                }
            }
            ++index;
            "".length();
            if ((0x72 ^ 0x76) < 0) {
                return;
            }
        }
        // After the sweep the list is emptied when mode is 0 and code is 14 (constants[2]), or
        // when mode is 1 (constants[3]) and code is 0. Any other pair keeps the animators that are
        // still running.
        if (EventQueue2.isZero(mode) && EventQueue2.isEqual(code, EventQueue2.constants[2])) {
            this.items.removeAllElements();
        }
        if (EventQueue2.isEqual(mode, EventQueue2.constants[3]) && EventQueue2.isZero(code)) {
            this.items.removeAllElements();
        }
    }

    private static boolean toBoolean(final int n) {
        return n != 0;
    }

    // Items flagged reverse are drawn below the given row, shifted by height plus a margin.
    public final void dispatchEvents(final Canvas canvas, final int x, final int y, final int height) {
        int index = EventQueue2.constants[0];
        while (EventQueue2.isLess(index, this.items.size())) {
            final SpriteAnimator spriteAnimator;
            if (EventQueue2.isNotNull(spriteAnimator = (SpriteAnimator)this.items.elementAt(index))) {
                int drawY = y;
                if (EventQueue2.toBoolean(spriteAnimator.reverse ? 1 : 0)) {
                    // The margin constants[1] is 4, so with y 100 and height 20 a reversed item is
                    // drawn at 124.
                    drawY = y + height + EventQueue2.constants[1];
                }
                spriteAnimator.drawAt(canvas, x, drawY);
            }
            ++index;
            "".length();
            if ("   ".length() > "   ".length()) {
                break;
            }
        }
    }

    /**
     * Gives the values used above: [0] is 0, the start index, and [1] is 4, the row margin. [2] is
     * 14 and [3] is 1, the values purgeExpired compares against.
     */
    private static void initConstants() {
        (EventQueue2.constants = new int[4])[0] = ((0x49 ^ 0x1F ^ (0x32 ^ 0x2D)) & (0xF ^ 0x40 ^ (0xA6 ^ 0xA0) ^ -" ".length()) & ((0x16 ^ 0x75 ^ (0xDB ^ 0xBF)) & (0xF3 ^ 0xBD ^ (0x33 ^ 0x7A) ^ -" ".length()) ^ -" ".length()));
        EventQueue2.constants[1] = 0x17 ^ 0x13;
        EventQueue2.constants[2] = 4 ^ 0xA;
        EventQueue2.constants[3] = " ".length();
    }

    private static boolean isEqual(final int a, final int b) {
        return a == b;
    }

    private static boolean isLess(final int a, final int b) {
        return a < b;
    }

    private static boolean isZero(final int n) {
        return n == 0;
    }

    private static boolean isNotNull(final Object o) {
        return o != null;
    }

    /**
     * Uses the same walk and the same reversed placement as dispatchEvents, but calls drawFrame
     * instead of drawAt.
     */
    public final void dispatchEventsScaled(final Canvas canvas, final int x, final int y, final int height) {
        int index = EventQueue2.constants[0];
        while (EventQueue2.isLess(index, this.items.size())) {
            final SpriteAnimator spriteAnimator;
            if (EventQueue2.isNotNull(spriteAnimator = (SpriteAnimator)this.items.elementAt(index))) {
                int drawY = y;
                if (EventQueue2.toBoolean(spriteAnimator.reverse ? 1 : 0)) {
                    drawY = y + height + EventQueue2.constants[1];
                }
                spriteAnimator.drawFrame(canvas, x, drawY);
            }
            ++index;
            "".length();
            if (null != null) {
                break;
            }
        }
    }

    static {
        // This runs at class load, before any loop reads the constants.
        initConstants();
    }
}
