/*
 * Holds shared static UI state and uses it to show loading, error and two-choice dialogs: each
 * opener fills dialogStack with text and up to three MenuItem2 entries, then makes it
 * activeScreen. applyFlagCase turns an incoming flag code into a slot index and writes booleans
 * from the constants table into enabledFlags and valueFlags; several codes only count when
 * activeHandler is World.currentHandler, repeatFlag is set and PeriodicNotifier is not active.
 * initTables fills an image cache through loadImage, whose paths depend on ScaledCanvas4.scale.
 * run only sets disposed.
 */
package unnamed;

import java.io.IOException;

public final class ClientCommandHandler extends PacketHandler3 implements EventCallback, Runnable {
    /**
     * Allocated by initTables with constants[1] entries; only the entries at indexes constants[2]
     * and constants[0] are set there, both to constants[7].
     */
    private static int[] scratchTable;
    private static long frameTimer;
    public static long elapsedTime;
    /**
     * Indexed by the slot each flag code picks in applyFlagCase; entries are written as
     * constants[2] != 0, while valueFlags entries get constants[0] != 0.
     */
    public static boolean[] enabledFlags;
    public static Bitmap currentImage;
    public static MenuScreen3 currentDialog;
    public static GameScreen11 activeHandler;
    public static int lastFlagValue;
    private static boolean[] valueFlags;
    private static int[] constants;
    public static int counter;
    public static FrameAnimator activeScreen;
    public static int frameCount;
    public static boolean hasBackground;
    public static TextBlock3 dialogStack;
    /**
     * Written only by run.
     */
    static boolean disposed;
    private static int[] frameCounts;
    private static Bitmap[] imageCache;
    private static int[] slotCounts;
    public static int baseWidth;
    /**
     * Used as the target of the MenuItem2 entries built by the static dialog openers, which have
     * no this of their own.
     */
    public static ClientCommandHandler instance;
    public static boolean repeatFlag;

    /**
     * Compares references, not equals, so activeHandler must be the very object held in
     * World.currentHandler.
     */
    private static boolean isSame(Object first, Object second) {
        return first == second;
    }

    /**
     * Shows one middle item labelled UiText.loadingText with command constants[64]; unlike the
     * other openers it also sets hasShadow from constants[0].
     */
    public static void openScreen(String text) {
        dialogStack.setText(text, (MenuItem2) null,
                new MenuItem2(UiText.loadingText, instance, constants[64], null), (MenuItem2) null);
        activeScreen = dialogStack;
        dialogStack.hasShadow = constants[0] != 0;
    }

    /**
     * The left item carries command constants[66] plus a data list, and the right item carries
     * constants[64] with none; this instance is the target of both.
     */
    public final void openMenuEntry(String left, String right, short flag, String className, String prompt) {
        EntryList2 steps = new EntryList2();
        // The flag goes in before className, so whatever reads steps sees them in that order.
        steps.addElement(new Short(flag));
        steps.addElement(className);
        dialogStack.setText(prompt, new MenuItem2(left, this, constants[66], steps), (MenuItem2) null,
                new MenuItem2(right, this, constants[64], null));
        activeScreen = dialogStack;
    }

    @Override
    protected final void applyFlagCase(int flag) {
        lastFlagValue = constants[2];
        switch (flag) {
            case 48:
                enabledFlags[constants[2]] = constants[2] != 0;
                valueFlags[constants[2]] = constants[0] != 0;
                return;
            case 49:
                // All three checks must pass; if any fails the case returns with both tables
                // untouched.
                if (isSame(activeHandler, World.currentHandler) && isNonZero(repeatFlag ? 1 : 0) && isZero(PeriodicNotifier.getInstance().active ? 1 : 0)) {
                    enabledFlags[constants[0]] = constants[2] != 0;
                    valueFlags[constants[0]] = constants[0] != 0;
                    return;
                }
                return;
            case 50:
                if (isSame(activeHandler, World.currentHandler) && isNonZero(repeatFlag ? 1 : 0) && isZero(PeriodicNotifier.getInstance().active ? 1 : 0)) {
                    enabledFlags[constants[1]] = constants[2] != 0;
                    valueFlags[constants[1]] = constants[0] != 0;
                    return;
                }
                return;
            case 51:
                if (isSame(activeHandler, World.currentHandler) && isNonZero(repeatFlag ? 1 : 0) && isZero(PeriodicNotifier.getInstance().active ? 1 : 0)) {
                    enabledFlags[constants[21]] = constants[2] != 0;
                    valueFlags[constants[21]] = constants[0] != 0;
                    return;
                }
                return;
            case 52:
                if (isSame(activeHandler, World.currentHandler) && isNonZero(repeatFlag ? 1 : 0) && isZero(PeriodicNotifier.getInstance().active ? 1 : 0)) {
                    enabledFlags[constants[26]] = constants[2] != 0;
                    valueFlags[constants[26]] = constants[0] != 0;
                    return;
                }
                return;
            case 53:
                if (isSame(activeHandler, World.currentHandler) && isNonZero(repeatFlag ? 1 : 0) && isZero(PeriodicNotifier.getInstance().active ? 1 : 0)) {
                    enabledFlags[constants[6]] = constants[2] != 0;
                    valueFlags[constants[6]] = constants[0] != 0;
                    return;
                }
                return;
            case 54:
                if (isSame(activeHandler, World.currentHandler) && isNonZero(repeatFlag ? 1 : 0) && isZero(PeriodicNotifier.getInstance().active ? 1 : 0)) {
                    enabledFlags[constants[29]] = constants[2] != 0;
                    valueFlags[constants[29]] = constants[0] != 0;
                    return;
                }
                return;
            case 56:
                if (isSame(activeHandler, World.currentHandler) && isNonZero(repeatFlag ? 1 : 0) && isZero(PeriodicNotifier.getInstance().active ? 1 : 0)) {
                    enabledFlags[constants[31]] = constants[2] != 0;
                    valueFlags[constants[31]] = constants[0] != 0;
                    return;
                }
                return;
            case 57:
                enabledFlags[constants[43]] = constants[2] != 0;
                valueFlags[constants[43]] = constants[0] != 0;
                return;
            default:
                // Reached by codes outside the cases 48 to 57 above.
                switch (flag) {
                    // These codes, and -4, -3, -2 and -39 below, set only enabledFlags and leave
                    // the slot's valueFlags entry as it was.
                    case -1:
                    case -38:
                        enabledFlags[constants[1]] = constants[2] != 0;
                        return;
                    case 10:
                    case -5:
                        enabledFlags[constants[6]] = constants[2] != 0;
                        valueFlags[constants[6]] = constants[0] != 0;
                        return;
                    case 35:
                        enabledFlags[constants[32]] = constants[2] != 0;
                        valueFlags[constants[32]] = constants[0] != 0;
                        return;
                    case 42:
                        enabledFlags[constants[22]] = constants[2] != 0;
                        valueFlags[constants[22]] = constants[0] != 0;
                        return;
                    case 55:
                        enabledFlags[constants[23]] = constants[2] != 0;
                        valueFlags[constants[23]] = constants[0] != 0;
                        return;
                    default:
                        switch (flag) {
                            case -6:
                                enabledFlags[constants[33]] = constants[2] != 0;
                                valueFlags[constants[33]] = constants[0] != 0;
                                return;
                            case -4:
                                enabledFlags[constants[29]] = constants[2] != 0;
                                return;
                            case -3:
                                enabledFlags[constants[26]] = constants[2] != 0;
                                return;
                            case -2:
                                enabledFlags[constants[31]] = constants[2] != 0;
                                return;
                            default:
                                switch (flag) {
                                    case -39:
                                        enabledFlags[constants[31]] = constants[2] != 0;
                                        return;
                                    case -22:
                                    case -7:
                                        enabledFlags[constants[40]] = constants[2] != 0;
                                        valueFlags[constants[40]] = constants[0] != 0;
                                        return;
                                    case -21:
                                        enabledFlags[constants[33]] = constants[2] != 0;
                                        valueFlags[constants[33]] = constants[0] != 0;
                                        return;
                                    default:
                                        // An unmatched code changes nothing except lastFlagValue.
                                        return;
                                }
                        }
                }
        }
    }

    /**
     * Does nothing when hasBackground is set; otherwise every call allocates the tables again and
     * reloads the images.
     */
    private static void initTables() {
        if (isZero(hasBackground ? 1 : 0)) {
            imageCache = new Bitmap[constants[21]];
            for (int i = constants[2]; isLess(i, constants[21]); i++) {
                // The entry for index i comes from "/e/w" + i + ".png" for i from constants[2] up
                // to, but not including, constants[21]. Any entry can be null if its file fails to
                // load.
                imageCache[i] = loadImage(String.valueOf(new StringBuilder().append("/e/w").append(i).append(".png")));
            }
            slotCounts = new int[constants[1]];
            frameCounts = new int[constants[1]];
            scratchTable = new int[constants[1]];
            scratchTable[constants[2]] = constants[7];
            scratchTable[constants[0]] = constants[7];
        }
    }

    /**
     * Returns -1, 0 or 1 by sign; for example compareLong(3, 5) gives -1 and compareLong(5, 5)
     * gives 0.
     */
    private static int compareLong(long a, long b) {
        return a < b ? -1 : (a == b ? 0 : 1);
    }

    /**
     * Shows one middle item labelled UiText.errorText with command constants[64]; hasShadow keeps
     * whatever value it had.
     */
    public static void openDialog(String message) {
        dialogStack.setText(message, (MenuItem2) null,
                new MenuItem2(UiText.errorText, instance, constants[64], null), (MenuItem2) null);
        activeScreen = dialogStack;
    }

    public static Bitmap loadImage(String path) {
        // With scale 2 and path "/e/w3.png" this builds "/x2/e/w3.png".
        String fullPath = String.valueOf(new StringBuilder().append("/x").append(ScaledCanvas4.scale).append(path));
        Bitmap image = null;
        try {
            image = Bitmap.fromFile(fullPath);
        } catch (IOException e) {
            // the image stays null when it cannot be read
        }
        return image;
    }

    /**
     * Returns constants[2] != 0 when left is below World.viewWidth, above viewWidth + margin, or
     * xPos is below World.tileCount. Otherwise the result depends on whether xPos is at most
     * tileCount + originX + constants[42]. Both bounds on left are inclusive: with viewWidth 100
     * and margin 20, left 120 reaches the xPos checks and left 121 does not.
     */
    public static boolean isEnabledFor(int left, int xPos) {
        if (isLess(left, World.viewWidth)) {
            return constants[2] != 0;
        }
        if (isGreater(left, World.viewWidth + World.margin)) {
            return constants[2] != 0;
        }
        if (isLess(xPos, World.tileCount)) {
            return constants[2] != 0;
        }
        // At or below the limit gives the low bit of constants[0], and above it the low bit of
        // constants[2].
        return isAtMost(xPos, World.tileCount + World.originX + constants[42])
                ? (constants[0] & 1) != 0 : (constants[2] & 1) != 0;
    }

    @Override
    public final void run() {
        // Runnable entry point; it only records disposal.
        disposed = constants[0] != 0;
    }

    /**
     * Like openDialog, but the command id is a, and the item also gets two extra ints: baseWidth /
     * constants[1] - constants[49] and counter - constants[51].
     */
    public static void openDialogAt(String message, int a, Object b) {
        dialogStack.setText(message, (MenuItem2) null,
                new MenuItem2(UiText.errorText, instance, a, null,
                        baseWidth / constants[1] - constants[49],
                        counter - constants[51]), (MenuItem2) null);
        activeScreen = dialogStack;
    }
}
