package unnamed;

public final class GameEngine extends DrawTarget implements Runnable, Renderable {
    public static boolean isActive;

    public static TextPanel console;
    public static boolean clipped;

    public static Painter activeChannel;

    /**
     * Ring buffer of recent pointer positions; trackPointer writes each new Point2 at the slot
     * given by bufferIndex.
     */
    private static Point2[] cells2;
    /**
     * Slot of the most recent write into cells2; it advances before each write, so it always names
     * the newest point.
     */
    private static int bufferIndex;
    static boolean ready2;

    public static ScreenController activeScreen;
    /**
     * Per-key flags set by setDepth; every case there writes the same index in this array and in
     * framesFlagged.
     */
    public static boolean[] flags;
    public static int lastKey;

    public static int cursor;
    private static Image logo;

    public static boolean[] framesFlagged;
    /**
     * Table that supplies every index, bound and boolean value used in this class, so the class's
     * behavior depends on its contents.
     */
    private static int[] constants;

    public static int frameDelay;

    public static boolean initialized;
    public static long startMillis;

    private static Image currentSurface;
    private static Image backSurface;
    private static Image[] tileImages;
    private static int[] mids;
    private static int[] pageSizes;
    private static int[] offsets;
    private static long lastCheckTime;
    private static long timestamp;
    public static int anchorX;
    public static int anchorY;
    public static boolean doubleTap;
    public static boolean muted;
    public static boolean pointerStill;
    public static AppState appState;
    /**
     * Last key code recorded by setDepth; a key consumed by activeChannel resets it to
     * constants[2].
     */
    public static int lastEventCode;

    /**
     * ready2 becomes true when constants[0] is nonzero.
     */
    public final void setReadyFlag() {
        ready2 = constants[0] != 0;
    }

    /**
     * The middle button slot is passed as null. Making console the active channel sends later key
     * codes to console.handleKey instead of to the screen flags in setDepth.
     */
    public static void openScreen(String text, Button a, Button b) {
        console.layout(text, a, (Button) null, b);
        activeChannel = console;
    }

    @Override
    protected final void setDepth(int code) {
        // Both timestamps are refreshed on every call, including calls that return early below.
        lastCheckTime = System.currentTimeMillis();
        startMillis = System.currentTimeMillis();

        // For the code in constants[52], initialized takes the low bit of constants[0] when it was
        // false, or of constants[2] when it was true, and the key goes no further.
        if (isEqual(code, constants[52])) {
            int sane;
            if (isZero(initialized ? 1 : 0)) {
                sane = constants[0];
            } else {
                sane = constants[2];
            }
            initialized = (sane & 1) != 0;
            return;
        }
        // Any other key while initialized is set resets initialized from constants[2] and restarts
        // startMillis, and the key is consumed here.
        if (isNonZero(initialized ? 1 : 0)) {
            initialized = constants[2] != 0;
            startMillis = System.currentTimeMillis();
            return;
        }

        lastCheckTime = System.currentTimeMillis();

        // Records the code when it lies inclusively in [constants[47], constants[53]] or
        // [constants[54], constants[55]], or equals one of four single entries. The negated
        // isNotEqual calls are equality tests.
        if ((isAtLeast(code, constants[47]) && !isGreater(code, constants[53]))
            || (isAtLeast(code, constants[54]) && !isGreater(code, constants[55]))
            || !isNotEqual(code, constants[22])
            || !isNotEqual(code, constants[31])
            || !isNotEqual(code, constants[40])
            || isEqual(code, constants[56])) {
            lastEventCode = code;
        }

        // With no active channel the key goes to activeScreen.setFlag and then to the switch
        // below; codes with no case only reach setFlag.
        if (!isNotNull(activeChannel)) {
            activeScreen.setFlag(code);
            switch (code) {
                case -1:
                case -38:
                    // When the current screen is a Session, navigation codes call
                    // SessionInput.onNavigate before the flag is set.
                    if (isNonZero(activeScreen instanceof Session ? 1 : 0)) {
                        SessionInput.onNavigate();
                    }
                    // Several codes share one slot: -1 and -38 both set index constants[1], and so
                    // does '2' when its conditions pass.
                    GameEngine.flags[constants[1]] = constants[0] != 0;
                    GameEngine.framesFlagged[constants[1]] = constants[0] != 0;
                    return;

                case -6:
                case -21:
                    GameEngine.flags[constants[33]] = constants[0] != 0;
                    GameEngine.framesFlagged[constants[33]] = constants[0] != 0;
                    return;

                case -2:
                case -39:
                    if (isNonZero(activeScreen instanceof Session ? 1 : 0)) {
                        SessionInput.onNavigate();
                    }
                    GameEngine.flags[constants[31]] = constants[0] != 0;
                    GameEngine.framesFlagged[constants[31]] = constants[0] != 0;
                    return;

                case -5:
                case 10:
                    if (isNonZero(activeScreen instanceof Session ? 1 : 0)) {
                        SessionInput.onNavigate();
                    }
                    GameEngine.flags[constants[6]] = constants[0] != 0;
                    GameEngine.framesFlagged[constants[6]] = constants[0] != 0;
                    return;

                case -3:
                    if (isNonZero(activeScreen instanceof Session ? 1 : 0)) {
                        SessionInput.onNavigate();
                    }
                    GameEngine.flags[constants[26]] = constants[0] != 0;
                    GameEngine.framesFlagged[constants[26]] = constants[0] != 0;
                    return;

                case 42: // '*'
                    GameEngine.flags[constants[22]] = constants[0] != 0;
                    GameEngine.framesFlagged[constants[22]] = constants[0] != 0;
                    return;

                case 35: // '#'
                    GameEngine.flags[constants[32]] = constants[0] != 0;
                    GameEngine.framesFlagged[constants[32]] = constants[0] != 0;
                    return;

                case 48: // '0'
                    GameEngine.flags[constants[2]] = constants[0] != 0;
                    GameEngine.framesFlagged[constants[2]] = constants[0] != 0;
                    return;

                case 49: // '1'
                    // Digit keys '1' to '6' and '8' set a flag only when activeScreen is
                    // Session.current, muted is true and the connection is not connected. '2',
                    // '4', '5', '6' and '8' also need Session.ready to be false. '7' and '9' set
                    // their flags with no condition.
                    if (isSame(activeScreen, Session.current) && isNonZero(muted ? 1 : 0) && isZero(ConnectionManager2.getInstance().connected ? 1 : 0)) {
                        GameEngine.flags[constants[0]] = constants[0] != 0;
                        GameEngine.framesFlagged[constants[0]] = constants[0] != 0;
                    }
                    return;

                case 50: // '2'
                    if (isSame(activeScreen, Session.current) && isNonZero(muted ? 1 : 0) && isZero(ConnectionManager2.getInstance().connected ? 1 : 0) && isZero(Session.ready ? 1 : 0)) {
                        GameEngine.flags[constants[1]] = constants[0] != 0;
                        GameEngine.framesFlagged[constants[1]] = constants[0] != 0;
                    }
                    return;

                case 51: // '3'
                    if (isSame(activeScreen, Session.current) && isNonZero(muted ? 1 : 0) && isZero(ConnectionManager2.getInstance().connected ? 1 : 0)) {
                        GameEngine.flags[constants[21]] = constants[0] != 0;
                        GameEngine.framesFlagged[constants[21]] = constants[0] != 0;
                    }
                    return;

                case 52: // '4'
                    if (isSame(activeScreen, Session.current) && isNonZero(muted ? 1 : 0) && isZero(ConnectionManager2.getInstance().connected ? 1 : 0) && isZero(Session.ready ? 1 : 0)) {
                        GameEngine.flags[constants[26]] = constants[0] != 0;
                        GameEngine.framesFlagged[constants[26]] = constants[0] != 0;
                    }
                    return;

                case 53: // '5'
                    if (isSame(activeScreen, Session.current) && isNonZero(muted ? 1 : 0) && isZero(ConnectionManager2.getInstance().connected ? 1 : 0) && isZero(Session.ready ? 1 : 0)) {
                        GameEngine.flags[constants[6]] = constants[0] != 0;
                        GameEngine.framesFlagged[constants[6]] = constants[0] != 0;
                    }
                    return;

                case 54: // '6'
                    if (isSame(activeScreen, Session.current) && isNonZero(muted ? 1 : 0) && isZero(ConnectionManager2.getInstance().connected ? 1 : 0) && isZero(Session.ready ? 1 : 0)) {
                        GameEngine.flags[constants[29]] = constants[0] != 0;
                        GameEngine.framesFlagged[constants[29]] = constants[0] != 0;
                    }
                    return;

                case 55: // '7'
                    GameEngine.flags[constants[23]] = constants[0] != 0;
                    GameEngine.framesFlagged[constants[23]] = constants[0] != 0;
                    return;

                case 56: // '8'
                    if (isSame(activeScreen, Session.current) && isNonZero(muted ? 1 : 0) && isZero(ConnectionManager2.getInstance().connected ? 1 : 0) && isZero(Session.ready ? 1 : 0)) {
                        GameEngine.flags[constants[31]] = constants[0] != 0;
                        GameEngine.framesFlagged[constants[31]] = constants[0] != 0;
                    }
                    return;

                case 57: // '9'
                    GameEngine.flags[constants[43]] = constants[0] != 0;
                    GameEngine.framesFlagged[constants[43]] = constants[0] != 0;
                    return;

                case -4:
                    if (isNonZero(activeScreen instanceof Session ? 1 : 0)) {
                        SessionInput.onNavigate();
                    }
                    GameEngine.flags[constants[29]] = constants[0] != 0;
                    GameEngine.framesFlagged[constants[29]] = constants[0] != 0;
                    return;

                case -7:
                case -22:
                    GameEngine.flags[constants[40]] = constants[0] != 0;
                    GameEngine.framesFlagged[constants[40]] = constants[0] != 0;
                    return;
            }
        } else {
            activeChannel.handleKey(code);
            // This overrides any value stored at the recording step above, because the channel
            // consumed the key.
            lastEventCode = constants[2];
        }
    }

    /**
     * The frame column is cursor modulo constants[21], shifted left by constants[26] to get its
     * source offset in logo. The region's size is constants[30] on both sides, and it is drawn at
     * x, y.
     */
    public static void render(int x, int y, ScaledGraphics g, boolean depth) {
        int column = cursor % constants[21];
        g.drawSpriteRegion(logo, constants[2], column << constants[26], constants[30], constants[30], constants[2], x, y, constants[21]);
    }

    private static boolean isEqual(int i, int i1) {
        return i == i1;
    }

    /**
     * Drops the references held by the three image fields.
     */
    public static void clearSurfaces() {
        tileImages = null;
        currentSurface = null;
        backSurface = null;
    }

    // Stores the pointer position and appends it to the ring buffer of recent points
    @Override
    protected final void trackPointer(int x, int y) {
        // pointerStill is cleared once the pointer is at least constants[22] away from the anchor
        // on either axis. The x test's "not less" has the same meaning as "at least".
        if (!isLess(MathUtil.abs(x - anchorX), constants[22])
            || isAtLeast(MathUtil.abs(y - anchorY), constants[22])) {
            pointerStill = constants[2] != 0;
        }
        // Despite their names, frameDelay and lastKey hold the latest pointer x and y, and
        // intersects tests against them.
        GameEngine.frameDelay = x;
        lastKey = y;
        // The index is increased by constants[0] and wraps to constants[2] only after it exceeds
        // constants[21]. Index constants[21] itself is still written, so cells2 needs at least
        // constants[21] + 1 slots.
        if (isGreater(bufferIndex += constants[0], constants[21])) {
            bufferIndex = constants[2];
        }
        cells2[bufferIndex] = new Point2(x, y);
    }

    private static boolean isNonNegative(int i) {
        return i >= 0;
    }

    /**
     * The point is tested against the Session view rectangle, with its bottom edge pushed down by
     * constants[42]. For example, with minX 0 and viewWidth 100, x = 100 passes and x = 101 fails.
     * Each out-of-range side returns the value taken from constants[2].
     */
    public static boolean isClipped(int x, int y) {
        if (isLess(x, Session.minX)) {
            return constants[2] != 0;
        }
        if (isGreater(x, Session.minX + Session.viewWidth)) {
            return constants[2] != 0;
        }
        if (isLess(y, Session.minY)) {
            return constants[2] != 0;
        }
        // Reaching this test means x is inside and y is not above the view, so only the extended
        // bottom bound remains.
        if (isLessOrEqual(y, Session.minY + Session.viewHeight + constants[42])) {
            return (constants[0] & 1) != 0;
        }
        return (constants[2] & 1) != 0;
    }

    private static boolean isPositive(int i) {
        return i > 0;
    }

    /**
     * Inclusive box test of the last pointer position. When neither doubleTap nor clipped is set,
     * the box is never examined.
     */
    public static boolean intersects(int x, int y, int w, int h) {
        if (isZero(doubleTap ? 1 : 0) && isZero(clipped ? 1 : 0)) {
            return constants[2] != 0;
        }
        // All bounds are inclusive. With x = 10 and w = 20, pointer x values from 10 to 30 match.
        if (isAtLeast(frameDelay, x) && isLessOrEqual(frameDelay, x + w) && isAtLeast(lastKey, y) && isLessOrEqual(lastKey, y + h)) {
            return (constants[0] & 1) != 0;
        }
        return (constants[2] & 1) != 0;
    }
}
