/*
 * Holds shared static UI state and helpers: applyLayout records the pointer position that both hit
 * tests read, the show methods put the shared message dialog into activeWindow, and cloud and
 * spinner drawing are driven by currentTime. A lazily created singleton is the handler for the
 * dialog buttons and owns the per-slot arrays frameIndex, slotTimes and offsets. updateTimers2
 * advances those arrays and draw paints them. The enabled2 flag gates loadFrames, updateClouds,
 * updateTimers2 and draw, and initialize reads MainApp.canvas, so that canvas must exist first.
 */
package unnamed;

public final class CommandRouter extends DrawTarget2 implements Handler, Runnable {
    private int[] frameIndex;
    public static int halfHeight;
    public static boolean loaded;
    public static boolean active;
    public static int baseX;
    public static int currentSlot;
    private static int[] cellPositions;
    public static GameScreen3 banner;
    public static SpriteBase activeWindow;
    public static LoginScreen canvasState;
    private static boolean[] hiddenFlags;
    public static boolean paused;
    public static long startTime;
    public static boolean debugMode;
    private static Bitmap[][] frames;
    public static Bitmap background;
    private static long lastTick;
    private static int[] busyFlags;
    public static int cellWidth;
    private static int[] cloudXs;
    public static int cycleIndex;
    private static Bitmap cachedImage;
    public static int screenWidth;
    public static int halfWidth;
    private int[] offsets;
    private static int[] slotKinds;
    public static int screenHeight;
    public static MainMenuScreen2 cursor;
    private int[] slotTimes;
    public static PaneLayout cloudSprites;
    public static boolean[] flags;
    public static MessageDialog messageDialog;
    public static int currentY;
    public static CommandRouter instance;
    public static boolean enabled2;
    public static boolean debugOn;
    static boolean paintPending;
    private static Bitmap cloudImage;
    public static int currentTime;
    private static Bitmap[] imageArray;
    public static Camera camera;
    private static int[] constants;
    
    private static boolean isNotEqual(final int n, final int n2) {
        return n != n2;
    }
    
    /**
     * Does nothing unless enabled2 is set. It loads one bitmap per index, from "/e/w0.png" up to
     * index constants[21] - 1, and sizes the three slot arrays by constants[1].
     */
    private static void loadFrames() {
        if (isSet(CommandRouter.enabled2 ? 1 : 0)) {
            CommandRouter.imageArray = new Bitmap[CommandRouter.constants[21]];
            for (int i = CommandRouter.constants[2]; isLess(i, CommandRouter.constants[21]); ++i) {
                CommandRouter.imageArray[i] = loadResource("/e/w" + i + ".png");
            }
            CommandRouter.slotKinds = new int[CommandRouter.constants[1]];
            CommandRouter.cellPositions = new int[CommandRouter.constants[1]];
            (CommandRouter.busyFlags = new int[CommandRouter.constants[1]])[CommandRouter.constants[2]] = (CommandRouter.busyFlags[CommandRouter.constants[0]] = CommandRouter.constants[7]);
        }
    }
    
    // Hit test of the pointer, shifted by the widget's offset, against the given rectangle.
    public static boolean isPointerInComponent(final int x, final int y, final int width, final int height, final Widget widget) {
        // The pointer is moved into the widget's coordinate space by adding the widget's offsets
        // to the stored pointer position.
        final int pointerX = CommandRouter.currentSlot + widget.offsetX;
        final int pointerY = widget.offsetY + CommandRouter.currentY;
        // When paused and debugOn are both set, the result is fixed to constants[2] != 0 and no
        // bounds are tested.
        if (isSet(CommandRouter.paused ? 1 : 0) && isSet(CommandRouter.debugOn ? 1 : 0)) {
            return CommandRouter.constants[2] != 0;
        }
        int result;
        // Both edges are inclusive, so a width w covers w + 1 positions. For example, with x = 10
        // and width = 20, a pointerX of 30 hits and 31 misses.
        if (isGreaterOrEqual(pointerX, x) && isAtMost(pointerX, x + width)
                && isGreaterOrEqual(pointerY, y) && isAtMost(pointerY, y + height)) {
            result = CommandRouter.constants[0];
        }
        else {
            result = CommandRouter.constants[2];
        }
        // The chosen constant becomes a boolean through its low bit only.
        return (result & 1) != 0;
    }
    
    public static boolean isTimeoutExpired() {
        int result;
        // Returns true once at least 800 ms have passed since lastTick. A difference of exactly
        // 800 counts as expired.
        if (isNonNegative(compareLong(System.currentTimeMillis() - CommandRouter.lastTick, 800L))) {
            result = CommandRouter.constants[0];
        }
        else {
            result = CommandRouter.constants[2];
        }
        return (result & 1) != 0;
    }
    
    private static boolean isLess(final int n, final int n2) {
        return n < n2;
    }
    
    @Override
    protected final void applyLayout(final int currentSlot, final int currentY) {
        CommandRouter.paused = (CommandRouter.constants[2] != 0);
        CommandRouter.debugOn = (CommandRouter.constants[0] != 0);
        TileSlotManager.currentResult = CommandRouter.constants[7];
        CommandRouter.currentSlot = currentSlot;
        CommandRouter.currentY = currentY;
    }
    
    // Moves the clouds to the right and wraps them around once they leave the view.
    public static void updateClouds() {
        if (isSet(CommandRouter.enabled2 ? 1 : 0) && isNotNull(CommandRouter.cloudImage)) {
            for (int i = CommandRouter.constants[2]; isLess(i, CommandRouter.cloudXs.length); ++i) {
                // Addition binds tighter than the shift, so the modulus is (i + constants[1]) <<
                // constants[21]. Each cloud index therefore has its own period, and it skips the
                // ticks where currentTime is a multiple of that period.
                if (isSet(CommandRouter.currentTime % (i + CommandRouter.constants[1] << CommandRouter.constants[21]))) {
                    CommandRouter.cloudXs[i] += CommandRouter.constants[0];
                    // When the x coordinate passes the view width plus the shifted image width, it
                    // jumps to the negative of that shifted width, so the cloud comes back in from
                    // the left edge.
                    if (isGreater(CommandRouter.cloudXs[i],
                            Viewport.width + (ScaledCanvas.imageWidth(CommandRouter.cloudImage) >> CommandRouter.constants[0]))) {
                        CommandRouter.cloudXs[i] = -(ScaledCanvas.imageWidth(CommandRouter.cloudImage) >> CommandRouter.constants[0]);
                    }
                }
            }
        }
    }
    
    private static boolean isNonZero(final int n) {
        return n != 0;
    }
    
    /**
     * Shows text with a single middle button whose handler is whatever instance holds at call
     * time, with command id constants[64]. Unlike showMessage, it leaves the dialog's modal flag
     * unchanged.
     */
    public static void showStatus(final String text) {
        CommandRouter.messageDialog.setContent(text, (DialogButton) null,
                new DialogButton(EncodedStrings.statusButtonLabel, CommandRouter.instance, CommandRouter.constants[64], null),
                (DialogButton) null);
        CommandRouter.activeWindow = CommandRouter.messageDialog;
    }
    
    private static boolean isNegative(final int n) {
        return n < 0;
    }
    
    private static boolean isNull(final Object obj) {
        return obj == null;
    }
    
    public static void showNotice() {
        // The style is set before setContent. The dialog gets no buttons and is marked modal.
        CommandRouter.messageDialog.style = CommandRouter.constants[63];
        CommandRouter.messageDialog.setContent(EncodedStrings.messageSlot033, (DialogButton) null, (DialogButton) null,
                (DialogButton) null);
        CommandRouter.activeWindow = CommandRouter.messageDialog;
        CommandRouter.messageDialog.modal = (CommandRouter.constants[0] != 0);
    }
    
    private static boolean isGreater(final int n, final int n2) {
        return n > n2;
    }
    
    public static void initialize() {
        CommandRouter.screenWidth = MainApp.canvas.getScreenWidth();
        CommandRouter.screenHeight = MainApp.canvas.getScreenHeight();
        // Both halves come from integer division by constants[1], so any remainder is dropped.
        CommandRouter.halfWidth = CommandRouter.screenWidth / CommandRouter.constants[1];
        CommandRouter.halfHeight = CommandRouter.screenHeight / CommandRouter.constants[1];
        // Images are loaded before the screen objects below are created.
        initImages();
        CommandRouter.cloudSprites = new PaneLayout();
        CommandRouter.banner = new GameScreen3();
        CommandRouter.camera = new Camera();
        CommandRouter.cursor = new MainMenuScreen2();
        CommandRouter.canvasState = new LoginScreen();
    }
    
    public final void updateTimers2() {
        // For each slot whose frameIndex is not the idle marker constants[7], this advances the
        // frame and moves the slot's position by one step.
        if (isSet(CommandRouter.enabled2 ? 1 : 0)) {
            for (int i = CommandRouter.constants[2]; isLess(i, CommandRouter.constants[1]); ++i) {
                if (isNotEqual(this.frameIndex[i], CommandRouter.constants[7])) {
                    final int[] frameIndex = this.frameIndex;
                    final int n = i;
                    frameIndex[n] += CommandRouter.constants[0];
                    // A slot that reaches constants[6] frames goes back to the idle marker. Its
                    // position still moves on that same tick, and draw skips it from then on.
                    if (isGreaterOrEqual(this.frameIndex[i], CommandRouter.constants[6])) {
                        this.frameIndex[i] = CommandRouter.constants[7];
                    }
                    // The branch on isSet(i) moves slotTimes in opposite directions for different
                    // slots, which serves as the x coordinate in draw. The offsets, used as y,
                    // always decrease.
                    if (isSet(i)) {
                        final int[] slotTimes = this.slotTimes;
                        final int n2 = i;
                        slotTimes[n2] -= CommandRouter.constants[0];
                    }
                    else {
                        final int[] slotTimes2 = this.slotTimes;
                        final int n3 = i;
                        slotTimes2[n3] += CommandRouter.constants[0];
                    }
                    final int[] offsets = this.offsets;
                    final int n4 = i;
                    offsets[n4] -= CommandRouter.constants[0];
                }
            }
        }
    }
    
    // Draws the current frame of the animated sprite strip at the given position.
    public static void drawSpinner(final int x, final int y, final ScaledCanvas scaledCanvas, final boolean unusedFlag) {
        // The frame index is currentTime modulo constants[21]. The source y is that index shifted
        // left by constants[26], which picks one cell of the vertical strip. The boolean parameter
        // is not read.
        final int frame = CommandRouter.currentTime % CommandRouter.constants[21];
        scaledCanvas.drawRegion(CommandRouter.cachedImage, CommandRouter.constants[2], frame << CommandRouter.constants[26],
                CommandRouter.constants[30], CommandRouter.constants[30], CommandRouter.constants[2], x, y,
                CommandRouter.constants[21]);
    }
    
    private static boolean isPositive(final int n) {
        return n > 0;
    }
    
    public static CommandRouter getInstance() {
        // Creation is lazy and unsynchronized, so the first caller creates the shared instance.
        if (isNull(CommandRouter.instance)) {
            CommandRouter.instance = new CommandRouter();
        }
        return CommandRouter.instance;
    }
    
    public static void sendEvent() {
        // Shows the same text as showNotice, but through showMessage, so it gets a button and
        // handler.
        showMessage(EncodedStrings.messageSlot033);
    }
    
    private static int compareTimes(final long n, final long n2) {
        // Returns -1, 0 or 1 for less, equal or greater, in the same way as Long.compare.
        return n < n2 ? -1 : n == n2 ? 0 : 1;
    }
    
    @Override
    public final void run() {
        // The Runnable callback only raises paintPending. A caller somewhere else has to act on
        // it.
        CommandRouter.paintPending = (CommandRouter.constants[0] != 0);
    }
    
    private static int compareValues(final long n, final long n2) {
        return n < n2 ? -1 : n == n2 ? 0 : 1;
    }
    
    public static void showMessage(final String text) {
        CommandRouter.messageDialog.setContent(text, (DialogButton) null,
                new DialogButton(EncodedStrings.messageButtonLabel, CommandRouter.instance, CommandRouter.constants[64], null),
                (DialogButton) null);
        CommandRouter.activeWindow = CommandRouter.messageDialog;
        CommandRouter.messageDialog.modal = (CommandRouter.constants[0] != 0);
    }
    
    // Hit test of the pointer against the given rectangle.
    public static boolean isPointerIn(final int x, final int y, final int width, final int height) {
        // This is the same inclusive test as isPointerInComponent, but with no widget offset
        // applied.
        if (isSet(CommandRouter.paused ? 1 : 0) && isSet(CommandRouter.debugOn ? 1 : 0)) {
            return CommandRouter.constants[2] != 0;
        }
        int result;
        if (isGreaterOrEqual(CommandRouter.currentSlot, x) && isAtMost(CommandRouter.currentSlot, x + width)
                && isGreaterOrEqual(CommandRouter.currentY, y) && isAtMost(CommandRouter.currentY, y + height)) {
            result = CommandRouter.constants[0];
        }
        else {
            result = CommandRouter.constants[2];
        }
        return (result & 1) != 0;
    }
    
    public final void draw(final ScaledCanvas scaledCanvas) {
        if (isSet(CommandRouter.enabled2 ? 1 : 0)) {
            for (int i = CommandRouter.constants[2]; isLess(i, CommandRouter.constants[1]); ++i) {
                // A slot is drawn only if it is not idle and canPlace accepts its current
                // position. The frameIndex is used directly as an index into frames[i], so it must
                // stay below that array's length, which the reset in updateTimers2 keeps true.
                if (isNotEqual(this.frameIndex[i], CommandRouter.constants[7]) && isNonZero(canPlace(this.slotTimes[i], this.offsets[i]) ? 1 : 0)) {
                    scaledCanvas.drawImage(CommandRouter.frames[i][this.frameIndex[i]], this.slotTimes[i], this.offsets[i], CommandRouter.constants[21]);
                }
            }
        }
    }
    
    public static void clearFlags() {
        // Clears the first constants[35] flags. Clearing debugOn as well turns off the
        // paused/debugOn short-circuit in both hit tests.
        for (int i = CommandRouter.constants[2]; isLess(i, CommandRouter.constants[35]); ++i) {
            CommandRouter.flags[i] = (CommandRouter.constants[2] != 0);
        }
        CommandRouter.debugOn = (CommandRouter.constants[2] != 0);
    }
}
