/*
 * Keeps a bounded queue of text messages and shows them one at a time in a strip near the bottom
 * of the screen. push adds a message unless tryComplete finds it a duplicate or folds it into the
 * shown or newest queued message. Each call to advanceState moves the shown message through
 * slide-in, hold, scroll-out and pause, then pulls the next one from the queue. draw paints the
 * strip and the text at cursorPos. All state is static and shared by these methods, and the static
 * initializer fills the constant pool before anything reads it.
 */
package unnamed;

public final class ConsoleInput {
    /**
     * Current x of the shown text: set to the right side when a message is taken, moved by
     * advanceState and read by draw.
     */
    private static int cursorPos;
    private static int leftEdge;
    /**
     * Width from the item's captor.measure, refreshed whenever cmd changes so that scroll-out
     * knows when the text has fully left.
     */
    private static int textWidth;
    /**
     * Selects the advanceState case; the pool values it is set to match the switch labels.
     */
    private static int currentState;
    /**
     * Tick counter for the hold and pause states, reset to constants[9] on every state change.
     */
    private static int stepCount;
    private static int dispY;
    /**
     * Message being shown; it is null once the take-next state finds the queue empty, and draw
     * then paints nothing.
     */
    private static ChoiceItem pendingItem;
    /**
     * Queue of waiting messages, oldest first: push appends and advanceState takes from the front.
     */
    private static SyncVector next;

    // Constant pool (23 entries).
    private static final int[] constants = new int[23];

    private static boolean isAtLeast(int i, int j) { return i>=j; }
    private static boolean isLessThan(int i, int j) { return i<j; }
    private static boolean isEqual(int i, int j) { return i==j; }

    static {
        // The pool must be filled first because the next reads use its entries as indices into
        // RemoteConfig.ids.
        initConstants();
        next = new SyncVector();
        currentState = RemoteConfig.ids[constants[15]];
        leftEdge = RemoteConfig.ids[constants[22]];
        dispY = RemoteConfig.ids[constants[8]];
    }

    // Fills the 23-entry constant pool.
    private static void initConstants() {
        constants[0] = 0x9D ^ 0x8A;
        constants[1] = ~0x3E25 & 0x3FE7;
        constants[2] = 0x1B + 0x35 - 0x10 + 0x42;
        constants[3] = -(~0x402C & 0x7E2D) & (~0x78 & 0x3F7C);
        constants[4] = 0x2D ^ 0x70 ^ (0xC8 ^ 0xC5);
        constants[5] = 0x12 + 0xB - -0x47 + 0x3C;
        constants[6] = 0x8B ^ 0x99 ^ (0x8 ^ 0x10);
        constants[7] = 0x50 ^ 0x6C;
        constants[8] = "  ".length();
        constants[9] = (0x29 ^ 0x6D ^ (0xEF ^ 0xB4)) & ((0x33 ^ 0x1) & ~(0x95 ^ 0xA7) ^ (0x76 ^ 0x69) ^ -" ".length());
        constants[10] = 0x24 ^ 0x20;
        constants[11] = 0x82 ^ 0x8A;
        constants[12] = "   ".length();
        constants[13] = " ".length();
        constants[14] = 0x39 ^ 0x1E ^ (0x67 ^ 0x54);
        constants[15] = 0x1C + 0x2A - -0x3F + 0x2 ^ 0x13 + 0x54 - -0x16 + 0x4;
        constants[16] = 0x86 ^ 0x83;
        constants[17] = (0xE7 ^ 0xA2) + (0xAA ^ 0xB9) - (0x18 ^ 0x3) + (0x2D ^ 0x6E);
        constants[18] = "   ".length() ^ (0x28 ^ 0x2C);
        constants[19] = 0x52 + 0x4B - 0x86 + 0x70 ^ 0x15 + 0xA8 - 0x41 + 0x3B;
        constants[20] = 0x14 ^ 0x2D;
        constants[21] = -(~0xA0 & 0x5AFD) & (~0x401 & 0x5F7F);
        constants[22] = 0x4A ^ 0x47;
    }

    private static boolean isNotNull(Object v) { return v != null; }
    private static boolean isNull(Object v) { return v == null; }

    // Returns true when the text is a duplicate or was merged into the pending
    // or last queued message (same first eight characters: only the differing
    // tail after the shared non-digit prefix is appended).
    private static boolean tryComplete(String text) {
        boolean bl = false;
        if (isNotNull(pendingItem) && (pendingItem.cmd != null)) {
            if (isNonZero(text.equals(pendingItem.cmd) ? 1 : 0)) {
                return constants[13] != 0;
            }
        }
        // A text equal to the newest queued message is also dropped, but older queued entries are
        // not checked.
        if (isPositive(next.size())) {
            if (isNonZero((text.equals((( ChoiceItem)next.lastElement()).cmd) ? 1 : 0))) {
                return constants[13] != 0;
            }
        }
        // Texts shorter than the compared prefix cannot be merged and are queued as new.
        if (isLessThan(text.length(), constants[11])) {
            return constants[9] != 0;
        }
        // Merging into the shown message is allowed only while currentState is below 3, before
        // scroll-out starts, and only if its cmd is long enough for the prefix compare.
        if (isNotNull(pendingItem) && (pendingItem.cmd != null) && 
            isLessThan(currentState, constants[12]) && 
            isAtLeast(pendingItem.cmd.length(), constants[11])) {
            bl = isNonZero(text.substring(constants[9], constants[11]).equals(pendingItem.cmd.substring(constants[9], constants[11])) ? 1 : 0);
        }
        if (bl) {
            int k = constants[18];
            // Scans from constants[18] while both strings agree, stopping at the first character
            // in the range constants[19] to constants[20] or at the first mismatch. For example,
            // if the texts agree up to index 10 and differ at 11, k is 11 and text from index 11
            // on is appended.
            while (isLessThan(k, text.length()) && isLessThan(k,  pendingItem.cmd.length())) {
                if (isAtLeast(text.charAt(k), constants[19]) && !isGreaterThan(text.charAt(k), constants[20])) break;
                if (!isEqual(text.charAt(k), pendingItem.cmd
                   .charAt(k))) break;
                ++k;
            }
            String s = text.substring(k, text.length());
            // The tail goes after RemoteConfig.keys[constants[21]], and the state and counter are
            // reset so the longer text gets a fresh hold; a message still sliding in keeps sliding.
            pendingItem.cmd = String.valueOf(new StringBuilder(pendingItem.cmd).append(RemoteConfig.keys[constants[21]]).append(s));
            textWidth = pendingItem.captor.measure(pendingItem.cmd);
            if (!isZero(currentState)) {
                currentState = constants[8];
            }
            stepCount = constants[9];
            return constants[13] != 0;
        }
        String item = null;
        bl = false;
        // Fallback that tries the same merge against the newest queued message; no width or state
        // update is needed because it is not on screen yet.
        if (isPositive(next.size())) {
            item = (( ChoiceItem)next.lastElement()).cmd;
            if (isAtLeast(item.length(), constants[11])) {
                bl = isNonZero(text.substring(constants[9], constants[11]).equals(item.substring(constants[9], constants[11])) ? 1 : 0);
            }
        }
        if (bl) {
            int k = constants[18];
            while (isLessThan(k, text.length()) && isLessThan(k, item.length())) {
                if (isAtLeast(text.charAt(k), constants[19]) && !isGreaterThan(text.charAt(k), constants[20])) break;
                if (!isEqual(text.charAt(k), item
                   .charAt(k))) break;
                ++k;
            }
            String s = text.substring(k, text.length());
            (( ChoiceItem)next.lastElement()).cmd = new StringBuffer(String.valueOf(item)).append(RemoteConfig.keys[constants[21]]).append(s).toString();
            return constants[13] != 0;
        }
        return constants[9] != 0;
    }

    public static void push(String text) {
        if (isZero(tryComplete(text) ? 1 : 0)) {
            // When GameEngine.refreshRate equals constants[17], the slide-in target is reset to
            // constants[13] before queueing.
            if (isEqual(GameEngine.refreshRate, constants[17])) {
                leftEdge = constants[13];
            }
            // Keeps the queue bounded: once it holds more than constants[6] items, the oldest is
            // dropped before the new one is appended.
            if (isGreaterThan(next.size(), constants[6])) {
                next.removeElementAt(constants[9]);
            }
            next.addElement(new ChoiceItem(text));
        }
    }

    /**
     * Same as push(String), but the queued item carries its own renderer and x; tryComplete merges
     * in the same way.
     */
    public static void push(String text, int x, TextRenderer cb) {
        if (isZero(tryComplete(text) ? 1 : 0)) {
            if (isEqual(GameEngine.refreshRate, constants[17])) {
                leftEdge = constants[13];
            }
            if (isGreaterThan(next.size(), constants[6])) {
                next.removeElementAt(constants[9]);
            }
            next.addElement(new ChoiceItem(text, cb, x));
        }
    }

    // States: 0 slide in, 2 hold, 3 scroll out, 4 pause, 5 take the next message.
    public static void advanceState() {
        switch (currentState) {
            case 0: {
                // Eases toward leftEdge by a third of the remaining distance with integer
                // division, so from 90 toward 0 the positions run 60, 40, 27, 18 and so on.
                cursorPos += (leftEdge - cursorPos) / constants[12];
                // Once within three of the target, or past it, the step can round to zero, so the
                // position is snapped to leftEdge plus 2 and the hold begins.
                if (isLessThan( cursorPos -  leftEdge, constants[12])) {
                    cursorPos =  leftEdge + constants[8];
                    currentState = constants[8];
                    stepCount = constants[9];
                }
                break;
            }
            case 2: {
                stepCount += constants[13];
                // Holds for pendingItem.delay plus one ticks before scrolling out.
                if (isGreaterThan(stepCount, pendingItem.delay)) {
                    currentState = constants[12];
                    stepCount = constants[9];
                }
                break;
            }
            case 3: {
                // GameEngine.refreshRate serves here as the strip's width. While the text's right
                // end is more than constants[14] inside the right side, it moves by constants[15]
                // per tick; otherwise it moves by 2. Scroll-out ends once the right end passes
                // leftEdge.
                if (isLessThan(cursorPos + textWidth,  leftEdge + GameEngine.refreshRate - constants[14])) {
                    cursorPos -= constants[15];
                } else {
                    cursorPos -= constants[8];
                }
                if (isLessThan(cursorPos + textWidth,  leftEdge)) {
                    currentState = constants[10];
                    stepCount = constants[9];
                }
                break;
            }
            case 4: {
                stepCount += constants[13];
                // Pauses for more than constants[6] ticks, then switches to the take-next state.
                if (isGreaterThan(stepCount, constants[6])) {
                    currentState = constants[16];
                    stepCount = constants[9];
                }
                break;
            }
            case 5: {
                // A dequeued message identical to the one just shown is discarded without a state
                // change, so the next call tries the following entry.
                if (isPositive(next.size())) {
                    final ChoiceItem item = (ChoiceItem) next.firstElement();
                    next.removeElementAt(constants[9]);
                    if (isNotNull(pendingItem) && isNonZero(item.cmd.equals(pendingItem.cmd) ? 1 : 0)) {
                        break;
                    }
                    pendingItem = item;
                    textWidth = item.captor.measure(pendingItem.cmd);
                    stepCount = constants[9];
                    currentState = constants[9];
                    // New messages start at x = GameEngine.refreshRate, the right side, and slide
                    // in from there in state 0.
                    cursorPos = GameEngine.refreshRate;
                    break;
                }
                // On an empty queue, clearing pendingItem hides the strip and leaves currentState
                // here, which hasPending reports.
                pendingItem = null;
                break;
            }
        }
    }

    public static void draw(ScaledGraphics g) {
        int cx = leftEdge;
        int cy = GameEngine.screenHeight - constants[0];
        int c3 = GameEngine.refreshRate;
        // With flagC set, the strip's x and width depend on whether the width is at least
        // constants[1]. leftEdge moves to cx plus 2, so later slide-ins target the new position.
        if (isNonZero(GameEngine.flagC ? 1 : 0)) {
            if (isAtLeast(GameEngine.refreshRate, constants[1])) {
                cx = constants[2];
                c3 = GameEngine.refreshRate - constants[3];
            } else {
                cx = constants[4];
                c3 = GameEngine.refreshRate - constants[5] - constants[6];
            }
            cy = GameEngine.screenHeight - constants[7];
            leftEdge = cx + constants[8];
        }
        // Painted only when a message is showing and there is either no active channel or that
        // channel's Painter has no secondaryHandle.
        if (isNotNull(pendingItem) && (!isNotNull(GameEngine.activeChannel) || isNull((( Painter)GameEngine.activeChannel).secondaryHandle))) {
            // Covers the whole area first. The strip is then framed when flagC is set, or given a
            // line at opacity constants[9] otherwise, before its background and the text at
            // cursorPos are drawn.
            g.fillRect(constants[9], constants[9], GameEngine.refreshRate, GameEngine.screenHeight);
            if (isNonZero(GameEngine.flagC ? 1 : 0)) {
                PanelRenderer.drawFramedRect(cx, cy - constants[10], c3 + constants[6], dispY + constants[11], g);
            } else {
                g.setOpacity(constants[9]);
                g.drawLine(cx - constants[8], cy, c3 + constants[8], dispY);
            }
            g.fillRect(cx, cy, c3, dispY);
            pendingItem.captor.render(g, pendingItem.cmd, cursorPos, cy + constants[12], constants[9]);
        }
    }

    public static boolean hasPending() {
        // True only when currentState is the take-next state in constants[16] and the queue is
        // empty, meaning the last message has finished and nothing waits.
        return (isEqual(currentState, constants[16]) && isZero(next.size()) ? constants[13] : constants[9]) != 0;
    }

    private static boolean isNonZero(int i) { return i != 0; }
    private static boolean isZero(int i) { return i == 0; }
    private static boolean isGreaterThan(int i, int j) { return i > j; }
    private static boolean isPositive(int i) { return i > 0; }
}
