/*
 * Holds SpriteAnimator4 entries in a Vector2. updateAndPrune advances each entry, drops those that
 * report advanced, and then may clear the whole list for two mode/code pairs. paintAll and
 * renderAll walk the same list in order and skip null entries. They differ only in which animator
 * draw call they make, and each moves enabled animators down by offset plus constants[1].
 */
package unnamed;

public class EntityList
{
    public Vector2 entities = new Vector2();

    private static int[] constants;

    public final void updateAndPrune(byte mode, int code) {
        // The loop rereads size() on each pass because entries are removed during iteration.
        for (int i = EntityList.constants[0]; isLess(i, this.entities.size()); ++i) {
            final SpriteAnimator4 animator = (SpriteAnimator4)this.entities.elementAt(i);
            if (isNotNull(animator)) {
                animator.advanceFrame();
                if (isNonZero(animator.advanced ? 1 : 0)) {
                    this.entities.removeElement(animator);
                    // Removing an entry shifts the later ones down by one, so i steps back to
                    // visit the entry that moved into this slot. If slot 2 of 5 is removed, the
                    // old slot 3 is checked next.
                    --i;
                }
            }
        }
        // The list is cleared only after every entry has been advanced. This happens for mode 0
        // with code equal to constants[2], or for mode 1 with code 0.
        if (isZero(mode) && isEqual(code, EntityList.constants[2])) {
            this.entities.removeAllElements();
        }
        if (isEqual(mode, EntityList.constants[3]) && isZero(code)) {
            this.entities.removeAllElements();
        }
    }

    public final void paintAll(final ScaledPainter scaledPainter, final int x, final int y, final int offset) {
        for (int i = EntityList.constants[0]; isLess(i, this.entities.size()); ++i) {
            final SpriteAnimator4 animator = (SpriteAnimator4)this.entities.elementAt(i);
            if (isNotNull(animator)) {
                int drawY = y;
                if (isNonZero(animator.enabled ? 1 : 0)) {
                    // Enabled animators are drawn lower by offset plus constants[1]; the others
                    // use y unchanged.
                    drawY = y + offset + EntityList.constants[1];
                }
                animator.drawCurrent(scaledPainter, x, drawY);
            }
        }
    }

    public final void renderAll(final ScaledPainter scaledPainter, final int x, final int y, final int offset) {
        for (int i = EntityList.constants[0]; isLess(i, this.entities.size()); ++i) {
            final SpriteAnimator4 animator = (SpriteAnimator4)this.entities.elementAt(i);
            if (isNotNull(animator)) {
                int drawY = y;
                if (isNonZero(animator.enabled ? 1 : 0)) {
                    drawY = y + offset + EntityList.constants[1];
                }
                // This matches paintAll except that it calls drawCurrentFrame instead of
                // drawCurrent.
                animator.drawCurrentFrame(scaledPainter, x, drawY);
            }
        }
    }

    static {
        initConstants();
    }

    private static void initConstants() {
        EntityList.constants = new int[4];
        EntityList.constants[0] = (0x5c ^ 0x18 ^ (0x76 ^ 0x79)) & (92 + 133 - -16 + 4 ^ 108 + 28 - -36 + 18 ^ -" ".length());
        EntityList.constants[1] = (0x9b ^ 0xaa ^ (0x72 ^ 0x47));
        EntityList.constants[2] = (0x6d ^ 0x63);
        EntityList.constants[3] = " ".length();
    }

    private static boolean isEqual(final int first, final int second) {
        return first == second;
    }

    private static boolean isNonZero(final int value) {
        return value != 0;
    }

    private static boolean isZero(final int value) {
        return value == 0;
    }

    private static boolean isLess(final int first, final int second) {
        return first < second;
    }

    private static boolean isNotNull(final Object obj) {
        return obj != null;
    }

}
