/*
 * Runs a one-line message ticker from static state. addEntry and addPlain queue messages in
 * history unless isRepeat drops them or merges them into the shown or last queued text. Each
 * advanceState call moves the shown entry one step: it slides in from the right screen edge to
 * limit, holds, scrolls left past limit and pauses, then the next queued entry is taken from the
 * front. draw paints the current entry at offset, and in borderless mode it also rewrites the
 * limit that advanceState settles on.
 */
package unnamed;

public final class lastTick
{
    /**
     * Entry on screen; while it is null draw paints nothing, and state 5 sets it to null when the
     * queue is empty.
     */
    private static ItemDescriptor2 current;
    /**
     * FIFO queue: entries are added at the end and taken from index 0.
     */
    private static ItemList4 history;
    /**
     * Left x where a sliding entry settles and past which a scrolling one is done; set from
     * config, by draw in borderless mode, and to 1 by the add methods on a 128-wide screen.
     */
    private static int limit;
    /**
     * Measured width of the current name, re-measured after a merge, so scroll-out knows where the
     * text ends.
     */
    private static int step;
    /**
     * Tick counter for hold and pause, reset to 0 on each state change.
     */
    private static int pos;
    private static int state;
    private static int offset;
    /**
     * Used as the height of the box drawn around the entry.
     */
    private static int width;
    private static int[] constants;

    
    static {
        initConstants();
        history = new ItemList4();
        // The starting state comes from config; a value other than 0, 2, 3, 4 or 5 matches no
        // branch of advanceState, so nothing moves.
        state = RemoteConfig.ids[lastTick.constants[15]];
        limit = RemoteConfig.ids[lastTick.constants[22]];
        width = RemoteConfig.ids[lastTick.constants[8]];
    }
    
    private static boolean isNotNull(final Object o) {
        return o != null;
    }
    
    private static boolean isPositive(final int a) {
        return a > 0;
    }
    
    public static boolean hasPending() {
        // True only in state 5 with an empty queue, where advanceState clears current instead of
        // starting an entry.
        return isEqual(lastTick.state, lastTick.constants[16]) && isZero(lastTick.history.size());
    }
    
    private static boolean isNull(final Object o) {
        return o == null;
    }
    
    public static void draw(final GraphicsContext g) {
        int x = lastTick.limit;
        int y = CommandRouter.screenHeight - lastTick.constants[0];
        int w = CommandRouter.screenWidth;
        // A 480-wide screen gives x 130, w 220 and limit 132; a 320-wide one gives x 80, w 150 and
        // limit 82. This runs before the null check, so limit moves even when nothing is shown.
        if (isNonZero(CommandRouter.borderless ? 1 : 0)) {
            if (isAtLeast(CommandRouter.screenWidth, lastTick.constants[1])) {
                x = lastTick.constants[2];
                w = CommandRouter.screenWidth - lastTick.constants[3];
            }
            else {
                x = lastTick.constants[4];
                w = CommandRouter.screenWidth - lastTick.constants[5] - lastTick.constants[6];
            }
            y = CommandRouter.screenHeight - lastTick.constants[7];
            lastTick.limit = x + lastTick.constants[8];
        }
        if (!isNotNull(lastTick.current)) {
            return;
        }
        if (isNotNull(CommandRouter.activeWindow) && !isNull(((SpriteBase)CommandRouter.activeWindow).middleChild)) {
            return;
        }
        g.drawRect(lastTick.constants[9], lastTick.constants[9], CommandRouter.screenWidth, CommandRouter.screenHeight);
        if (isNonZero(CommandRouter.borderless ? 1 : 0)) {
            FrameRenderer.drawFrameWithShadow(x, y - lastTick.constants[10], w + lastTick.constants[6], lastTick.width + lastTick.constants[11], g);
        }
        else {
            g.setColor(lastTick.constants[9]);
            g.drawOval(x - lastTick.constants[8], y, w + lastTick.constants[8], lastTick.width);
        }
        g.drawRect(x, y, w, lastTick.width);
        // Drawing at offset is what makes the advanceState movement visible.
        lastTick.current.kind.drawLabel(g, lastTick.current.name, lastTick.offset, y + lastTick.constants[12], lastTick.constants[9]);
    }
    
    public static void addEntry(final String name, final int color, final TextRenderer4 font) {
        // Queued only when isRepeat returns false; true means the name was a duplicate or has
        // already been merged.
        if (isZero(isRepeat(name) ? 1 : 0)) {
            if (isEqual(CommandRouter.screenWidth, lastTick.constants[17])) {
                lastTick.limit = lastTick.constants[13];
            }
            // Dropping one when the size exceeds 10, before adding, caps the queue at 11 entries.
            if (isGreater(lastTick.history.size(), lastTick.constants[6])) {
                lastTick.history.removeElementAt(lastTick.constants[9]);
            }
            lastTick.history.addElement(new ItemDescriptor2(name, font, color));
        }
    }
    
    private static boolean isEqual(final int a, final int b) {
        return a == b;
    }
    
    // Messages sharing the first 8 characters with the shown or last queued one are merged into it
    private static boolean isRepeat(final String name) {
        if (isNotNull(lastTick.current) && isNotNull(lastTick.current.name) && isNonZero(name.equals(lastTick.current.name) ? 1 : 0)) {
            return lastTick.constants[13] != 0;
        }
        if (isPositive(lastTick.history.size()) && isNonZero(name.equals(((ItemDescriptor2)lastTick.history.lastElement()).name) ? 1 : 0)) {
            return lastTick.constants[13] != 0;
        }
        // Names under 8 characters are never merged, which also keeps the 8-character substrings
        // below in range.
        if (isLess(name.length(), lastTick.constants[11])) {
            return lastTick.constants[9] != 0;
        }
        // Merging into current is allowed only in states below 3, i.e. while it slides in or
        // holds, not once it scrolls out.
        if (isNotNull(lastTick.current) && isNotNull(lastTick.current.name) && isLess(lastTick.state, lastTick.constants[12]) && isAtLeast(lastTick.current.name.length(), lastTick.constants[11]) && isNonZero(name.substring(lastTick.constants[9], lastTick.constants[11]).equals(lastTick.current.name.substring(lastTick.constants[9], lastTick.constants[11])) ? 1 : 0)) {
            int i = lastTick.constants[18];
            // From index 7 the common part grows while characters match and are not ASCII digits,
            // so extra starts at the first digit or difference. For example, with shown "Score:
            // 12" and new "Score: 15", index 7 holds the digit 1. Extra is then "15", and the
            // shown text becomes "Score: 12", then the key at index 290, then "15".
            while (isLess(i, name.length()) && isLess(i, lastTick.current.name.length()) && (!isAtLeast(name.charAt(i), lastTick.constants[19]) || isGreater(name.charAt(i), lastTick.constants[20])) && isEqual(name.charAt(i), lastTick.current.name.charAt(i))) {
                ++i;
            }
            final String extra = name.substring(i, name.length());
            final ItemDescriptor2 current = lastTick.current;
            current.name = String.valueOf(new StringBuilder().append(current.name).append(RemoteConfig.keys[lastTick.constants[21]]).append(extra));
            lastTick.step = current.kind.measure(current.name);
            // Restarts the hold so the appended text stays up. An entry still sliding in keeps
            // sliding.
            if (!isZero(lastTick.state)) {
                lastTick.state = lastTick.constants[8];
            }
            lastTick.pos = lastTick.constants[9];
            return lastTick.constants[13] != 0;
        }
        // Otherwise the same merge is tried on the last queued entry, without touching state or
        // timing.
        if (isPositive(lastTick.history.size())) {
            final String base = ((ItemDescriptor2)lastTick.history.lastElement()).name;
            if (isAtLeast(base.length(), lastTick.constants[11]) && isNonZero(name.substring(lastTick.constants[9], lastTick.constants[11]).equals(base.substring(lastTick.constants[9], lastTick.constants[11])) ? 1 : 0)) {
                int i = lastTick.constants[18];
                while (isLess(i, name.length()) && isLess(i, base.length()) && (!isAtLeast(name.charAt(i), lastTick.constants[19]) || isGreater(name.charAt(i), lastTick.constants[20])) && isEqual(name.charAt(i), base.charAt(i))) {
                    ++i;
                }
                final String extra2 = name.substring(i, name.length());
                ((ItemDescriptor2)lastTick.history.lastElement()).name = new StringBuffer(String.valueOf(base)).append(RemoteConfig.keys[lastTick.constants[21]]).append(extra2).toString();
                return lastTick.constants[13] != 0;
            }
        }
        return lastTick.constants[9] != 0;
    }
    
    private static void initConstants() {
        (lastTick.constants = new int[23])[0] = 23;
        lastTick.constants[1] = 450;
        lastTick.constants[2] = 130;
        lastTick.constants[3] = 260;
        lastTick.constants[4] = 80;
        lastTick.constants[5] = 160;
        lastTick.constants[6] = 10;
        lastTick.constants[7] = 60;
        lastTick.constants[8] = 2;
        lastTick.constants[9] = 0;
        lastTick.constants[10] = 4;
        lastTick.constants[11] = 8;
        lastTick.constants[12] = 3;
        lastTick.constants[13] = 1;
        lastTick.constants[14] = 20;
        lastTick.constants[15] = 6;
        lastTick.constants[16] = 5;
        lastTick.constants[17] = 128;
        lastTick.constants[18] = 7;
        lastTick.constants[19] = 48;
        lastTick.constants[20] = 57;
        lastTick.constants[21] = 290;
        lastTick.constants[22] = 13;
    }
    
    // States: 0 slide in, 2 hold, 3 scroll out, 4 pause, 5 take the next queued entry
    public static void advanceState() {
        if (isZero(lastTick.state)) {
            // Each tick closes a third of the gap to limit; from offset 240 with limit 13, the
            // first tick gives 240 + (-227 / 3) = 165.
            lastTick.offset += (lastTick.limit - lastTick.offset) / lastTick.constants[12];
            // Integer division shrinks the step toward 0 near the end, so within 3 of limit the
            // offset snaps to limit plus 2 and the hold begins.
            if (isLess(lastTick.offset - lastTick.limit, lastTick.constants[12])) {
                lastTick.offset = lastTick.limit + lastTick.constants[8];
                lastTick.state = lastTick.constants[8];
                lastTick.pos = lastTick.constants[9];
            }
            return;
        }
        if (isEqual(lastTick.state, lastTick.constants[8])) {
            // The hold lasts current.size plus one ticks.
            ++lastTick.pos;
            if (isGreater(lastTick.pos, lastTick.current.size)) {
                lastTick.state = lastTick.constants[12];
                lastTick.pos = lastTick.constants[9];
            }
            return;
        }
        if (isEqual(lastTick.state, lastTick.constants[12])) {
            // While the text's right end, offset plus step, lies 20 or less from the right edge or
            // beyond it, the text moves 2 per tick so it can be read; once the end is further
            // inside, it moves 6 per tick.
            if (isLess(lastTick.offset + lastTick.step, lastTick.limit + CommandRouter.screenWidth - lastTick.constants[14])) {
                lastTick.offset -= lastTick.constants[15];
            }
            else {
                lastTick.offset -= lastTick.constants[8];
            }
            if (isLess(lastTick.offset + lastTick.step, lastTick.limit)) {
                lastTick.state = lastTick.constants[10];
                lastTick.pos = lastTick.constants[9];
            }
            return;
        }
        if (isEqual(lastTick.state, lastTick.constants[10])) {
            ++lastTick.pos;
            // The pause lasts 11 ticks.
            if (isGreater(lastTick.pos, lastTick.constants[6])) {
                lastTick.state = lastTick.constants[16];
                lastTick.pos = lastTick.constants[9];
            }
            return;
        }
        if (isEqual(lastTick.state, lastTick.constants[16])) {
            if (isPositive(lastTick.history.size())) {
                final ItemDescriptor2 e = (ItemDescriptor2)lastTick.history.firstElement();
                lastTick.history.removeElementAt(lastTick.constants[9]);
                // A queued entry equal to the shown one is discarded and the state stays 5, so the
                // next call takes the following entry.
                if (isNotNull(lastTick.current) && isNonZero(e.name.equals(lastTick.current.name) ? 1 : 0)) {
                    return;
                }
                lastTick.current = e;
                lastTick.step = e.kind.measure(lastTick.current.name);
                lastTick.pos = lastTick.constants[9];
                lastTick.state = lastTick.constants[9];
                // The new entry starts at the right screen edge and slides in from state 0.
                lastTick.offset = CommandRouter.screenWidth;
            }
            else {
                lastTick.current = null;
            }
        }
    }
    
    /**
     * Queues the same way as addEntry, with a descriptor built from the name alone.
     */
    public static void addPlain(final String name) {
        if (isZero(isRepeat(name) ? 1 : 0)) {
            if (isEqual(CommandRouter.screenWidth, lastTick.constants[17])) {
                lastTick.limit = lastTick.constants[13];
            }
            if (isGreater(lastTick.history.size(), lastTick.constants[6])) {
                lastTick.history.removeElementAt(lastTick.constants[9]);
            }
            lastTick.history.addElement(new ItemDescriptor2(name));
        }
    }
    
    private static boolean isLess(final int a, final int b) {
        return a < b;
    }
    
    private static boolean isZero(final int a) {
        return a == 0;
    }
    
    private static boolean isNonZero(final int a) {
        return a != 0;
    }
    
    private static boolean isAtLeast(final int a, final int b) {
        return a >= b;
    }
    
    private static boolean isGreater(final int a, final int b) {
        return a > b;
    }
}
