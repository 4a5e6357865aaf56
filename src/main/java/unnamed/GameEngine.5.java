/*
 * Holds the engine's shared static state (screens, panels, timers and flags) and runs a per-tick
 * update over it. initialize reads screen dimensions from AudioManager.instance and builds the
 * menu and panel objects. Each updateTick call then advances timers that pulse the blinking and
 * dirty flags, counts down fps and TextState.offset, and passes control to the active channel or
 * game state around input.buildTabs and input.refresh. updateTick does nothing unless
 * alternateMode is set, and it catches and prints any exception so none reaches its caller.
 */
package unnamed;

public final class GameEngine extends EngineBase implements Runnable,
        Drawable {
    /**
     * Delay in milliseconds after startMillis before updateTick sets initialized.
     */
    private static final int INTERVAL;
    public static ConnectionManager clientContext;
    public static long startMillis;
    public static int refreshRate;
    public static int screenHeight;
    public static int halfScreenWidth;
    public static int halfScreenHeight;
    /**
     * Tick counter that updateTick wraps back to 0 once it passes 10000.
     */
    public static int cursor;
    public static int counter;
    public static int anchorX;
    public static boolean isActive;
    private static Bitmap[] imageFrames;
    public static boolean initialized;
    public static boolean animated;
    public static TextEntryPanel audioSource;
    public static MenuScreen gameState;
    public static MainMenuScreen audio;
    public static ScrollingTextPanel audioPlayer;
    public static ScreenController activeScreen;
    public static Painter activeChannel;
    public static TileGrid hud;
    public static LoginPanel chatPanel;
    public static ScrollPanel scoreBoard;
    public static int fps;
    public static boolean dirty;
    public static boolean dirty2;
    public static int levelCount;
    public static boolean flipped;
    public static boolean blinking;
    /**
     * Time of the last blinking pulse; updateTick compares it against now with a 780 ms gap.
     */
    private static long deadline;
    /**
     * Time of the last dirty pulse; updateTick uses a 7800 ms gap.
     */
    private static long frameStart;
    private static long lastCheckTime;
    public static volatile boolean debugMode;
    static boolean alternateMode;
    private static int[] constants;
    private static int[] angles;
    private static int[] pageSizes;
    private static int[] slotKeys;
    private final TabBar input;
    private boolean needsRestart;

    public final void updateTick() {
        if (isFalse(alternateMode ? 1 : 0)) {
            return;
        }

        try {
            // initialized becomes true once INTERVAL ms have passed since startMillis. Nothing
            // here ever clears it.
            if (isFalse(initialized ? 1 : 0)
                    && isPositive(compareTimestamps(
                            System.currentTimeMillis() - startMillis, INTERVAL))) {
                initialized = true;
            }

            long now = System.currentTimeMillis();

            // blinking is a pulse that lasts one tick: it is set only when at least 780 ms have
            // passed and it was false, and every other tick clears it. With deadline 0, a tick at
            // 800 sets it and stores 800, and a tick at 810 clears it.
            if (isNonNegative(compareTimestamps(now
                    - deadline, 780))
                    && isFalse(blinking ? 1 : 0)) {
                deadline = now;
                blinking = true;
            } else {
                blinking = false;
            }

            // Works the same way as the blinking pulse, with a 7800 ms gap and the frameStart and
            // dirty fields.
            if (isNonNegative(compareTimestamps(now
                    - frameStart, 7800))
                    && isFalse(dirty ? 1 : 0)) {
                frameStart = now;
                dirty = true;
            } else {
                dirty = false;
            }

            if (isPositive(fps)) {
                fps--;
            }

            // Because the pre-increment happens before the check, this branch runs when cursor
            // reaches 10001, so it fires once every 10001 ticks. sync is called only if more than
            // 20000 ms have passed since lastCheckTime and the active screen is the same object as
            // audio.
            if (isGreater(++cursor, 10000)) {
                if (isPositive(compareTimestamps(
                                System.currentTimeMillis() - lastCheckTime, 20000))
                        && isSameRef(activeScreen, audio)) {
                    AppMain.instance.sync();
                }
                cursor = 0;
            }

            if (dirty2 && isNotNull(hud)) {
                hud.update();
            }

            if (isNotNull(activeScreen)) {
                input.buildTabs();

                // activeChannel takes precedence. gameState is dereferenced without a null check,
                // so it must be assigned whenever activeChannel is null; otherwise the outer catch
                // prints the exception and the rest of the tick is skipped.
                if (isNotNull(activeChannel)) {
                    activeChannel.process();
                } else if (gameState.active) {
                    gameState.update();
                    gameState.handleInput();
                }

                // When debugMode is set, the active screen is not reset between ticks.
                if (isFalse(debugMode ? 1 : 0)) {
                    activeScreen.reset();
                }

                input.refresh();
                activeScreen.updateSlots();
            }

            long currentTime = System.currentTimeMillis();
            // The pause ends on the first tick after GameState.lastTime. The inner try keeps a
            // failing console call from skipping the TextState and restart steps below it.
            if (GameState.paused
                    && isPositive(compareTimestamps(currentTime, GameState.lastTime))) {
                GameState.paused = false;
                try {
                    if (isPositive(GameState.frameCount)) {
                        Session.getConsole().handleMessage(GameState.frameCount, null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // The offset drops by one on each tick while it is positive, and clearState runs on
            // the tick it reaches zero. For example, an offset of 2 becomes 1 and then 0, which
            // triggers the clear.
            if (isPositive(TextState.offset)
                    && isFalse(TextState.offset -= 1)) {
                TextState.clearState();
            }

            if (needsRestart) {
                reset();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void initialize() {
        // The two halves use integer division, so a height of 241 gives a halfScreenHeight of 120.
        // initSettings runs before any panel is constructed.
        refreshRate = AudioManager.instance.getRowCount();
        screenHeight = AudioManager.instance.getMaxOffset();
        halfScreenWidth = refreshRate / 2;
        halfScreenHeight = screenHeight / 2;

        initSettings();

        audio = new MainMenuScreen();
        chatPanel = new LoginPanel();
        scoreBoard = new ScrollPanel();
        audioSource = new TextEntryPanel();
        audioPlayer = new ScrollingTextPanel();
    }

    private static void loadFrameImages() {
        // Runs only while animated is false. It loads /e/w0.png through /e/w2.png into imageFrames
        // and allocates the two-slot arrays, with both slotKeys set to -1 to mark them empty.
        if (isFalse(animated ? 1 : 0)) {
            imageFrames = new Bitmap[3];

            for (int i = 0; isLess(i, 3); i++) {
                imageFrames[i] = openResource("/e/w" + i + ".png");
            }

            angles = new int[2];
            pageSizes = new int[2];
            slotKeys = new int[2];
            slotKeys[0] = slotKeys[1] = -1;
        }
    }

    // Fills the table of integer constants shared by the rest of the class.
    private static void initConstants() {
        constants = new int[74];
        constants[0] = 1;
        constants[1] = 2;
        constants[2] = 0;
        constants[3] = 160;
        constants[4] = 15;
        constants[5] = 17;
        constants[6] = 5;
        constants[7] = -1;
        constants[8] = 484;
        constants[9] = 175;
        constants[10] = 485;
        constants[11] = 486;
        constants[12] = 487;
        constants[13] = 488;
        constants[14] = 489;
        constants[15] = 490;
        constants[16] = 491;
        constants[17] = 240;
        constants[18] = 320;
        constants[19] = 10000;
        constants[20] = 100;
        constants[21] = 3;
        constants[22] = 10;
        constants[23] = 7;
        constants[24] = 16777215;
        constants[25] = 24;
        constants[26] = 4;
        constants[27] = 64;
        constants[28] = 192;
        constants[29] = 6;
        constants[30] = 16;
        constants[31] = 8;
        constants[32] = 11;
        constants[33] = 12;
        constants[34] = 45;
        constants[35] = 14;
        constants[36] = 52;
        constants[37] = 55;
        constants[38] = 1114112;
        constants[39] = 20;
        constants[40] = 13;
        constants[41] = 130;
        constants[42] = 30;
        constants[43] = 9;
        constants[44] = 31;
        constants[45] = 60;
        constants[46] = 40;
        constants[47] = 48;
        constants[48] = 51;
        constants[49] = 35;
        constants[50] = 25;
        constants[51] = 50;
        constants[52] = 91;
        constants[53] = 57;
        constants[54] = 65;
        constants[55] = 122;
        constants[56] = 32;
        constants[57] = 492;
        constants[58] = 493;
        constants[59] = 3600;
        constants[60] = 494;
        constants[61] = 495;
        constants[62] = -440;
        constants[63] = 500;
        constants[64] = 8882;
        constants[65] = 8881;
        constants[66] = 8883;
        constants[67] = 496;
        constants[68] = 8880;
        constants[69] = 88821;
        constants[70] = 888361;
        constants[71] = 99999;
        constants[72] = 888391;
        constants[73] = 37;
    }

    private static boolean isTrue(int i) {
        return i != 0;
    }

    private static boolean isLess(int i, int i1) {
        return i < i1;
    }

    public static void tickActiveCountdown() {
        // counter is decremented only while isActive holds, because the && short-circuits. A
        // counter of 1 therefore drops to 0 on the next call and deactivates, and once inactive it
        // stops changing.
        if (isActive && isNonPositive(counter -= 1)) {
            isActive = false;
        }
    }
}
