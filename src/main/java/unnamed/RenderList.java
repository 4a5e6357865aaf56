/*
 * Keeps an ordered list of SpriteAnimation2 entries that two drawing passes and one update pass
 * walk by index. Both drawing passes share the same position rule: an entry is drawn at the given
 * x and y, or, if it is wrapped, at y + height + 4. The update pass advances each entry, drops the
 * ones that have finished, and can then empty the whole list when given one of two argument pairs.
 * Null slots in the list are skipped by every pass.
 */
package unnamed;

public class RenderList
{
    public SyncVector5 elements;
    private static int[] constants;
    
    static {
        initConstants();
    }
    
    public RenderList() {
        this.elements = new SyncVector5();
    }
    
    /**
     * Draws each non-null entry through drawAt in list order. For example, with n2 = 100 and n3 =
     * 20, a wrapped entry lands at y = 124 and any other entry at y = 100.
     */
    public final void render(final ScaledCanvas2 scaledCanvas2, final int n, final int n2, final int n3) {
        int i = RenderList.constants[0];
        while (isLessThan(i, this.elements.size())) {
            final SpriteAnimation2 spriteAnimation2;
            if (isNonNull(spriteAnimation2 = (SpriteAnimation2)this.elements.elementAt(i))) {
                int y = n2;
                // wrapped entries are drawn below the given area
                if (isNonZero(spriteAnimation2.wrapped ? 1 : 0)) {
                    y = n2 + n3 + RenderList.constants[1];
                }
                spriteAnimation2.drawAt(scaledCanvas2, n, y);
            }
            ++i;
            "".length();
            if (" ".length() <= 0) {
                return;
            }
        }
    }
    
    private static boolean isZero(final int n) {
        return n == 0;
    }
    
    /**
     * Uses the same placement as render but draws each entry through drawFrame, so callers choose
     * the drawing call by picking the method.
     */
    public final void renderAllOverlay(final ScaledCanvas2 scaledCanvas2, final int n, final int n2, final int n3) {
        int i = RenderList.constants[0];
        while (isLessThan(i, this.elements.size())) {
            final SpriteAnimation2 spriteAnimation2;
            if (isNonNull(spriteAnimation2 = (SpriteAnimation2)this.elements.elementAt(i))) {
                int y = n2;
                if (isNonZero(spriteAnimation2.wrapped ? 1 : 0)) {
                    y = n2 + n3 + RenderList.constants[1];
                }
                spriteAnimation2.drawFrame(scaledCanvas2, n, y);
            }
            ++i;
            "".length();
            if ((123 + 45 - 138 + 109 ^ 7 + 1 - -113 + 22) < -" ".length()) {
                return;
            }
        }
    }
    
    private static boolean isNonNull(final Object o) {
        return o != null;
    }
    
    private static boolean isLessThan(final int n, final int n2) {
        return n < n2;
    }
    
    private static boolean isEqual(final int n, final int n2) {
        return n == n2;
    }
    
    private static boolean isNonZero(final int n) {
        return n != 0;
    }
    
    /**
     * Despite its name, this first calls update on every entry and removes those that report
     * finished. Afterwards it clears the list only when b is 0 and n is 14, or when b is 1 and n
     * is 0.
     */
    public final void clear(final byte b, final int n) {
        int i = RenderList.constants[0];
        while (isLessThan(i, this.elements.size())) {
            final SpriteAnimation2 spriteAnimation2;
            if (isNonNull(spriteAnimation2 = (SpriteAnimation2)this.elements.elementAt(i))) {
                spriteAnimation2.update();
                if (isNonZero(spriteAnimation2.finished ? 1 : 0)) {
                    this.elements.removeElement(spriteAnimation2);
                    // Removing an entry shifts the later entries down by one, so the index is
                    // stepped back. Without this, the entry that moves into slot i would be
                    // skipped on this pass.
                    --i;
                    "".length();
                }
            }
            ++i;
            "".length();
            if (((0x23 ^ 0x60) & ~(0x55 ^ 0x32)) < 0) {
                return;
            }
        }
        if (isZero(b) && isEqual(n, RenderList.constants[2])) {
            this.elements.removeAllElements();
        }
        if (isEqual(b, RenderList.constants[3]) && isZero(n)) {
            this.elements.removeAllElements();
        }
    }
    
    /**
     * The table evaluates to {0, 4, 14, 1}: the starting index, the wrap offset and the two
     * trigger values used by clear.
     */
    private static void initConstants() {
        (RenderList.constants = new int[4])[0] = ((101 + 149 - 238 + 173 ^ 61 + 49 - 98 + 144) & (0x7D ^ 0x38 ^ (0x6D ^ 0xD) ^ -" ".length()));
        RenderList.constants[1] = (0x2F ^ 0x1A ^ (0xA9 ^ 0x98));
        RenderList.constants[2] = (0x40 ^ 0x4E);
        RenderList.constants[3] = " ".length();
    }
}
