/*
 * Shared static state for the game: screen size and centre, the screen objects, option flags, a
 * per-frame counter and a small table of reservable slots. initSubsystems and update both read
 * columns and rows from ScaledCanvas3.instance, derive the centre and call initOptions.
 * initSubsystems then builds the screen objects, while update relayouts Registry and logs the
 * settings. The message methods put text into eventQueue and point activeMessage at it.
 * reserveSlot works on the xs, ys and counts arrays, which loadImages allocates.
 */
package unnamed;

public final class AssetLoader extends AbstractCanvas implements Receiver, Runnable
{
    public static AssetLoader instance;
    public static int screenWidth;
    public static int screenHeight;
    public static int centerX;
    public static int centerY;
    public static GameScreen6 titleScreen;
    public static LoginCanvas optionsScreen;
    public static GridPanel dialogScreen;
    public static TextPanel2 pauseScreen;
    public static BattleMenuView menuState;
    public static WidgetGroup activeMessage;
    public static TooltipRenderer screen;
    public static MessagePanel eventQueue;
    public static boolean musicEnabled;
    static boolean active;
    public static boolean hardMode;
    public static boolean musicMuted;
    public static boolean debugEnabled;
    public static boolean lowMemory;
    /**
     * Table of ints read at fixed indices for sizes, offsets, loop bounds and boolean results
     * throughout the class.
     */
    private static int[] constants;
    public static boolean active2;
    private static int[] valueTable;
    public static int tickCount;
    public static Sprite[] sprites;
    public static boolean panelFlag;
    public static boolean[] flags;
    public static int timerValue;
    public static int optionsValue;
    public static int cursor;
    public static int frameCount;
    public static boolean fadeOut;
    /**
     * xs, ys and counts are parallel arrays indexed by slot; a slot is free while its counts entry
     * equals constants[7].
     */
    private static int[] xs;
    private static int[] ys;
    private static int[] counts;
    private static Sprite backgroundImage;
    private static Sprite[] tileImages;

    /**
     * Three-way comparison giving -1, 0 or 1; for example (3, 5) gives -1 and (5, 5) gives 0.
     */
    private static int compareLongs(final long lhs, final long rhs) {
        return (lhs < rhs) ? -1 : ((lhs == rhs) ? 0 : 1);
    }

    private static boolean isAtLeast(final int a, final int b) {
        return a >= b;
    }


    /**
     * Tries slot constants[2] first and falls back to slot constants[0]; if neither is free it
     * returns without writing. A reserved slot has its counts entry set to constants[2] and
     * receives id and length. When active2 is set it returns before touching the table, the same
     * case in which loadImages allocates nothing.
     */
    public static boolean reserveSlot(final int id, final int length) {
        if (isNonZero(active2 ? 1 : 0)) {
            return constants[2] != 0;
        }
        int index;
        if (isEqual(AssetLoader.counts[constants[2]], AssetLoader.constants[7])) {
            index = constants[2];
        }
        else {
            index = constants[0];
        }
        final int slot;
        // The assignment inside the condition fixes slot as the chosen index for the writes below.
        if (notEqual(AssetLoader.counts[slot = index], AssetLoader.constants[7])) {
            return constants[2] != 0;
        }
        AssetLoader.counts[slot] = constants[2];
        AssetLoader.xs[slot] = id;
        AssetLoader.ys[slot] = length;
        return constants[0] != 0;
    }

    @Override
    public final void run() {
        active = (constants[0] != 0);
    }

    private static int compareLongPair(final long lhs, final long rhs) {
        return (lhs < rhs) ? -1 : ((lhs == rhs) ? 0 : 1);
    }

    /**
     * Checks row against areaX..areaX+areaWidth and col against
     * areaY..areaY+areaHeight+constants[42], all bounds inclusive, so the lower edge is widened by
     * constants[42]. With areaX 10 and areaWidth 20, row 30 passes and row 31 fails.
     */
    public static boolean isInRange(final int row, final int col) {
        if (isLess(row, Registry.areaX)) {
            return constants[2] != 0;
        }
        if (isGreater(row, Registry.areaX + Registry.areaWidth)) {
            return constants[2] != 0;
        }
        if (isLess(col, Registry.areaY)) {
            return constants[2] != 0;
        }
        int result;
        if (isLessOrEqual(col, Registry.areaY + Registry.areaHeight + constants[42])) {
            result = constants[0];
        }
        else {
            result = constants[2];
        }
        // Only the low bit of the chosen constant decides the result.
        return (result & 0x1) != 0x0;
    }

    public static void clearFlags() {
        // flags must hold at least constants[35] entries, or the loop overruns it.
        for (int i = constants[2]; isLess(i, constants[35]); ++i) {
            AssetLoader.flags[i] = (constants[2] != 0);
        }
    }

    private static boolean isNonZero(final int x) {
        return x != 0;
    }

    /**
     * Unlike update, this has no null check, so ScaledCanvas3.instance must already exist. Each
     * call replaces all five screen objects.
     */
    public static void initSubsystems() {
        screenWidth = ScaledCanvas3.instance.getColumns();
        screenHeight = ScaledCanvas3.instance.getRows();
        centerX = AssetLoader.screenWidth / constants[1];
        centerY = AssetLoader.screenHeight / constants[1];
        initOptions();
        titleScreen = new GameScreen6();
        optionsScreen = new LoginCanvas();
        dialogScreen = new GridPanel();
        pauseScreen = new TextPanel2();
        menuState = new BattleMenuView();
    }

    public static void submitDraw(final int x, final int y, final ScaledPainter painter, final boolean sel) {
        // The frame index repeats every constants[21] frames; with a modulus of 4, frame 7 selects
        // index 3. The shift by constants[26] turns it into the source offset within
        // backgroundImage.
        final int index = AssetLoader.frameCount % AssetLoader.constants[21];
        painter.drawTexture(AssetLoader.backgroundImage, AssetLoader.constants[2], index << AssetLoader.constants[26], AssetLoader.constants[30], AssetLoader.constants[30], AssetLoader.constants[2], x, y, AssetLoader.constants[21]);
    }
    
    public static void initPanel() {
        // activeMessage is set only after setText, so it points at a panel that already holds the
        // default text.
        eventQueue.scrollOffset = AssetLoader.constants[63];
        AssetLoader.eventQueue.setText(StringConstants.defaultPanelText, null, null, null);
        AssetLoader.activeMessage = AssetLoader.eventQueue;
        AssetLoader.eventQueue.centered = (AssetLoader.constants[0] != 0);
    }
    
    public static void showMessage(final String msg) {
        // The attached UiElement reports back to instance with id constants[64]; showAlert below
        // passes the caller's id instead.
        AssetLoader.eventQueue.setText(msg, null, new UiElement(StringConstants.constantString60, AssetLoader.instance, AssetLoader.constants[64], null), null);
        AssetLoader.activeMessage = AssetLoader.eventQueue;
    }
    
    public static void decrementTimer() {
        // Because of the short-circuit, cursor is decreased only while fadeOut is set. fadeOut is
        // cleared on the tick where cursor first goes negative.
        if (isNonZero(AssetLoader.fadeOut ? 1 : 0) && isNegative(AssetLoader.cursor -= AssetLoader.constants[0])) {
            AssetLoader.fadeOut = (constants[2] != 0);
        }
    }

    private static boolean isNonPositive(final int x) {
        return (x <= 0);
    }

    /**
     * Returns with all fields unchanged when no canvas exists yet.
     */
    public static void update() {
        if (isNull((Object)ScaledCanvas3.instance)) {
            return;
        }
        screenWidth = ScaledCanvas3.instance.getColumns();
        screenHeight = ScaledCanvas3.instance.getRows();
        centerX = AssetLoader.screenWidth / constants[1];
        centerY = AssetLoader.screenHeight / constants[1];
        initOptions();
        try {
            Registry.relayout();
        } catch (Throwable err) {}
        ConsoleLog.log(LogStrings.values[constants[8]] + AssetLoader.screenWidth + LogStrings.values[constants[9]] + AssetLoader.screenHeight + LogStrings.values[constants[10]] + ScaledPainter.scale + LogStrings.values[constants[11]] + AssetLoader.musicEnabled + LogStrings.values[constants[12]] + AssetLoader.hardMode + LogStrings.values[constants[13]] + AssetLoader.musicMuted + LogStrings.values[constants[14]] + AssetLoader.debugEnabled + LogStrings.values[constants[15]] + Registry.areaWidth + LogStrings.values[constants[16]] + Registry.areaHeight);
    }
    
    private static boolean isEqual(final int a, final int b) {
        return a == b;
    }
    
    public static void showAlert(final String text, final int id, final Object target) {
        // The element sits constants[49] left of the horizontal centre and constants[51] above the
        // bottom edge.
        AssetLoader.eventQueue.setText(text, null, new UiElement(StringConstants.constantString60, AssetLoader.instance, id, null, AssetLoader.screenWidth / AssetLoader.constants[1] - AssetLoader.constants[49], AssetLoader.screenHeight - AssetLoader.constants[51]), null);
        AssetLoader.activeMessage = AssetLoader.eventQueue;
    }
    
    private static void loadImages() {
        // Skips all loading and allocation when active2 is set. Otherwise it loads constants[21]
        // sprites named by index and creates the slot table.
        if (isZero(AssetLoader.active2 ? 1 : 0)) {
            AssetLoader.tileImages = new Sprite[AssetLoader.constants[21]];
            for (int i = AssetLoader.constants[2]; isLess(i, AssetLoader.constants[21]); ++i) {
                AssetLoader.tileImages[i] = loadResource(String.valueOf(new StringBuilder().append("/e/w").append(i).append(".png")));
            }
            AssetLoader.xs = new int[constants[1]];
            AssetLoader.ys = new int[constants[1]];
            AssetLoader.counts = new int[constants[1]];
            // Only these two entries start out free; they are the only two slots reserveSlot ever
            // uses.
            AssetLoader.counts[constants[2]] = (AssetLoader.counts[constants[0]] = AssetLoader.constants[7]);
        }
    }

    private static boolean isNotNull(final Object x) {
        return x != null;
    }
}
