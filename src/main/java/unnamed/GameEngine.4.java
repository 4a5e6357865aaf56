/*
 * Holds the engine's shared state in static fields plus one lazily created instance. Key codes
 * reach setAlpha, which sets matching entries in flags and clearedFlags. initialize2 reads the
 * screen sizes from AudioManager.instance, derives the half sizes and display flags, then loads
 * the frame images. Per-slot sprite state lives in three parallel instance arrays, which
 * shiftTimers advances and dispatchUpdates draws; both do nothing while animated is set.
 * showNotice and showWarning lay out a one-button console dialog and make the console the active
 * channel. Nearly every number comes from the constants table by index.
 */
package unnamed;

public final class GameEngine extends DrawTarget implements Runnable, Drawable
{
    public static int lastEventCode;
    public static boolean flagC;
    public static boolean flagD;
    public static boolean flagE;
    public static boolean flagB;
    public static MetricsHolder activeScreen;
    public static Painter activeChannel;
    public static boolean muted;
    public static SharedContext sharedContext;
    public static EngineComponent component;
    public static MessageConsole console;
    public static GameEngine instance;
    public static int refreshRate;
    public static int screenHeight;
    public static int halfScreenWidth;
    public static int halfScreenHeight;
    /**
     * Parallel to flags and indexed by the same constants entries; most key cases write both
     * arrays together.
     */
    private static boolean[] clearedFlags;
    private static long lastCheckTime;
    /**
     * Lookup table of the numbers used throughout, read only by index, such as the slot-loop
     * bounds, the frame sentinel and the size thresholds.
     */
    private static int[] constants;
    private static long frameStart;
    public static int counter;
    public static boolean animated;
    private final EngineModule module;
    /**
     * This array, levelX and speedTable are indexed by the same slot number, from constants[2] up
     * to but not including constants[1].
     */
    private int[] spriteX;
    private int[] levelX;
    /**
     * Frame index per slot; it selects cells[n][speedTable[n]]. constants[7] is the sentinel for
     * an idle slot, which is neither drawn nor advanced.
     */
    private int[] speedTable;
    private static Image[][] cells;
    private static Point2[] cells2;
    private static int[] hasTimers;
    /**
     * Indexed by constants entries that each key case picks.
     */
    public static boolean[] flags;
    public static int levelCount;
    
    @Override
    protected final void setAlpha(final int keyCode) {
        // Records the event code before any key is matched, so even unmatched codes update it.
        GameEngine.lastEventCode = GameEngine.constants[2];
        // the number keys 1-4, 5, 6 and 8 only count on the session screen
        switch (keyCode) {
            case -39:
            case -2: {
                // The first seven cases set only flags or both arrays, with no screen check. Each
                // pair of codes shares one entry in the two arrays.
                GameEngine.flags[GameEngine.constants[31]] = (GameEngine.constants[2] != 0);
                return;
            }
            case -38:
            case -1: {
                GameEngine.flags[GameEngine.constants[1]] = (GameEngine.constants[2] != 0);
                return;
            }
            case -22:
            case -7: {
                GameEngine.flags[GameEngine.constants[40]] = (GameEngine.constants[2] != 0);
                GameEngine.clearedFlags[GameEngine.constants[40]] = (GameEngine.constants[0] != 0);
                return;
            }
            case -21:
            case -6: {
                GameEngine.flags[GameEngine.constants[33]] = (GameEngine.constants[2] != 0);
                GameEngine.clearedFlags[GameEngine.constants[33]] = (GameEngine.constants[0] != 0);
                return;
            }
            case -5:
            case 10: {
                GameEngine.flags[GameEngine.constants[6]] = (GameEngine.constants[2] != 0);
                GameEngine.clearedFlags[GameEngine.constants[6]] = (GameEngine.constants[0] != 0);
                return;
            }
            case -4: {
                GameEngine.flags[GameEngine.constants[29]] = (GameEngine.constants[2] != 0);
                return;
            }
            case -3: {
                GameEngine.flags[GameEngine.constants[26]] = (GameEngine.constants[2] != 0);
                return;
            }
            case 35: {
                GameEngine.flags[GameEngine.constants[32]] = (GameEngine.constants[2] != 0);
                GameEngine.clearedFlags[GameEngine.constants[32]] = (GameEngine.constants[0] != 0);
                return;
            }
            case 42: {
                GameEngine.flags[GameEngine.constants[22]] = (GameEngine.constants[2] != 0);
                GameEngine.clearedFlags[GameEngine.constants[22]] = (GameEngine.constants[0] != 0);
                return;
            }
            case 48: {
                GameEngine.flags[GameEngine.constants[2]] = (GameEngine.constants[2] != 0);
                GameEngine.clearedFlags[GameEngine.constants[2]] = (GameEngine.constants[0] != 0);
                return;
            }
            case 49: {
                // The three conditions are: the session screen is active, muted is set, and the
                // connection manager is not blocked. If any of them fails, the key press is
                // dropped and neither array changes.
                if (refEquals(GameEngine.activeScreen, Session.screen) && toBool(GameEngine.muted ? 1 : 0) && isZero(ConnectionManager.getInstance().blocked ? 1 : 0)) {
                    GameEngine.flags[GameEngine.constants[0]] = (GameEngine.constants[2] != 0);
                    GameEngine.clearedFlags[GameEngine.constants[0]] = (GameEngine.constants[0] != 0);
                }
                return;
            }
            case 50: {
                if (refEquals(GameEngine.activeScreen, Session.screen) && toBool(GameEngine.muted ? 1 : 0) && isZero(ConnectionManager.getInstance().blocked ? 1 : 0)) {
                    GameEngine.flags[GameEngine.constants[1]] = (GameEngine.constants[2] != 0);
                    GameEngine.clearedFlags[GameEngine.constants[1]] = (GameEngine.constants[0] != 0);
                }
                return;
            }
            case 51: {
                if (refEquals(GameEngine.activeScreen, Session.screen) && toBool(GameEngine.muted ? 1 : 0) && isZero(ConnectionManager.getInstance().blocked ? 1 : 0)) {
                    GameEngine.flags[GameEngine.constants[21]] = (GameEngine.constants[2] != 0);
                    GameEngine.clearedFlags[GameEngine.constants[21]] = (GameEngine.constants[0] != 0);
                }
                return;
            }
            case 52: {
                if (refEquals(GameEngine.activeScreen, Session.screen) && toBool(GameEngine.muted ? 1 : 0) && isZero(ConnectionManager.getInstance().blocked ? 1 : 0)) {
                    GameEngine.flags[GameEngine.constants[26]] = (GameEngine.constants[2] != 0);
                    GameEngine.clearedFlags[GameEngine.constants[26]] = (GameEngine.constants[0] != 0);
                }
                return;
            }
            case 53: {
                if (refEquals(GameEngine.activeScreen, Session.screen) && toBool(GameEngine.muted ? 1 : 0) && isZero(ConnectionManager.getInstance().blocked ? 1 : 0)) {
                    GameEngine.flags[GameEngine.constants[6]] = (GameEngine.constants[2] != 0);
                    GameEngine.clearedFlags[GameEngine.constants[6]] = (GameEngine.constants[0] != 0);
                }
                // Leaving by break reaches the end of the method, so the result is the same as the
                // return in the other cases.
                break;
            }
            case 54: {
                if (refEquals(GameEngine.activeScreen, Session.screen) && toBool(GameEngine.muted ? 1 : 0) && isZero(ConnectionManager.getInstance().blocked ? 1 : 0)) {
                    GameEngine.flags[GameEngine.constants[29]] = (GameEngine.constants[2] != 0);
                    GameEngine.clearedFlags[GameEngine.constants[29]] = (GameEngine.constants[0] != 0);
                }
                return;
            }
            case 55: {
                // The '7' and '9' keys skip the session-screen check that the other number keys
                // need.
                GameEngine.flags[GameEngine.constants[23]] = (GameEngine.constants[2] != 0);
                GameEngine.clearedFlags[GameEngine.constants[23]] = (GameEngine.constants[0] != 0);
                return;
            }
            case 56: {
                if (refEquals(GameEngine.activeScreen, Session.screen) && toBool(GameEngine.muted ? 1 : 0) && isZero(ConnectionManager.getInstance().blocked ? 1 : 0)) {
                    GameEngine.flags[GameEngine.constants[31]] = (GameEngine.constants[2] != 0);
                    GameEngine.clearedFlags[GameEngine.constants[31]] = (GameEngine.constants[0] != 0);
                }
                return;
            }
            case 57: {
                GameEngine.flags[GameEngine.constants[43]] = (GameEngine.constants[2] != 0);
                GameEngine.clearedFlags[GameEngine.constants[43]] = (GameEngine.constants[0] != 0);
                return;
            }
            default: {
                break;
            }
        }
    }
    
    public static GameEngine getInstance() {
        // The first call creates the instance and every later call returns that same object.
        // Nothing here guards against two threads making the first call at once.
        if (isNull(GameEngine.instance)) {
            GameEngine.instance = new GameEngine();
        }
        return GameEngine.instance;
    }

    private static void initSettings() {
        // The flags stay unchanged unless the audio manager exists and reports ready.
        if (!isNotNull(AudioManager.instance) || isZero(AudioManager.instance.isReady() ? 1 : 0)) {
            return;
        }
        GameEngine.flagC = (GameEngine.constants[0] != 0);
        int lastIndex = 0;
        // Each flag takes constants[0] or constants[2], chosen by comparing refreshRate with a
        // threshold, and keeps only the low bit of that value.
        if (isAtLeast(GameEngine.refreshRate, GameEngine.constants[17])) {
            lastIndex = GameEngine.constants[0];
        }
        else {
            lastIndex = GameEngine.constants[2];
        }
        GameEngine.flagD = ((lastIndex & 0x1) != 0x0);
        int flag = 0;
        if (isLess(GameEngine.refreshRate, GameEngine.constants[18])) {
            flag = GameEngine.constants[0];
        }
        else {
            flag = GameEngine.constants[2];
        }
        // flagB and flagE test the same constants[18] threshold in opposite directions (less than,
        // and at least). So for any refreshRate they come from opposite branches.
        GameEngine.flagB = ((flag & 0x1) != 0x0);
        GameEngine.flagE = ((((isAtLeast(GameEngine.refreshRate, GameEngine.constants[18]) ? (GameEngine.constants[0] != 0) : (GameEngine.constants[2] != 0)) ? 1 : 0) & 0x1) != 0x0);
    }

    private static boolean isNegative(final int n) {
        return n < 0;
    }

    public static void openTitleScreen() {
        openScreen(Labels.textArray002);
    }
    
    /**
     * Draws each slot whose frame index is not the idle sentinel and for which isClipped returns
     * true for its position. The sprite cells[n][speedTable[n]] is drawn at (levelX[n],
     * spriteX[n]) with constants[21] as the last argument. It reads the state that shiftTimers
     * changes.
     */
    public final void dispatchUpdates(final Canvas4 canvas4) {
        if (isZero(GameEngine.animated ? 1 : 0)) {
        	int n = GameEngine.constants[2];
        	while (isLess(n, GameEngine.constants[1])) {
            	if (notEqual(this.speedTable[n], GameEngine.constants[7]) && toBool(isClipped(this.levelX[n], this.spriteX[n]) ? 1 : 0)) {
            	    canvas4.drawSprite(GameEngine.cells[n][this.speedTable[n]], this.levelX[n], this.spriteX[n], GameEngine.constants[21]);
            	}
        		++n;
        	}
        }
    }

    private static boolean notEqual(final int n, final int n2) {
        return n != n2;
    }
    
    public static void showNotice(final String s, final int n, final Object o) {
        // The button's position takes refreshRate / constants[1], the same formula as
        // halfScreenWidth, minus constants[49], with screenHeight - constants[51] for the
        // vertical. The button passes n and GameEngine.instance, so getInstance must have run
        // first.
        GameEngine.console.layout(s, (Button) null, new Button(Labels.textArray038, GameEngine.instance, n, null, GameEngine.refreshRate / GameEngine.constants[1] - GameEngine.constants[49], GameEngine.screenHeight - GameEngine.constants[51]), (Button) null);
        // Making the console the active channel after layout sends later output to this dialog.
        GameEngine.activeChannel = GameEngine.console;
    }
    
    public static boolean isTimeoutElapsed() {
        boolean b = false;
        // Elapsed milliseconds since lastCheckTime are compared with 800, and exactly 800 counts
        // as elapsed. For example, lastCheckTime 1000 and now 1900 give 900, which picks
        // constants[0]. This method never updates lastCheckTime.
        if (isNonNegative(compareLong(System.currentTimeMillis() - GameEngine.lastCheckTime, 800L))) {
            b = (GameEngine.constants[0] != 0);
        }
        else {
            b = (GameEngine.constants[2] != 0);
        }
        // The mask with true leaves b unchanged, so the branch value is returned as is.
        return (b & true) != false;
    }

    /**
     * For each non-idle slot, adds constants[0] to the frame index. When the index reaches
     * constants[6] it is set back to the idle sentinel, so that slot stops moving and is no longer
     * drawn.
     */
    public final void shiftTimers() {
        if (isZero(GameEngine.animated ? 1 : 0)) {
            int n = GameEngine.constants[2];
            while (isLess(n, GameEngine.constants[1])) {
                if (notEqual(this.speedTable[n], GameEngine.constants[7])) {
                    this.speedTable[n] = this.speedTable[n] + GameEngine.constants[0];
                    if (isAtLeast(this.speedTable[n], GameEngine.constants[6])) {
                        this.speedTable[n] = GameEngine.constants[7];
                    }
                    // Slot zero moves levelX the opposite way from the other slots, while spriteX
                    // always decreases by constants[0].
                    if (isZero(n)) {
                        this.levelX[n] = this.levelX[n] - GameEngine.constants[0];
                    }
                    else {
                        this.levelX[n] = this.levelX[n] + GameEngine.constants[0];
                    }
                    this.spriteX[n] = this.spriteX[n] - GameEngine.constants[0];
                }
                ++n;
            }
        }
    }
    
    private static int compareLong(final long n, final long n2) {
        // Returns -1, 0 or 1 with the same sign as Long.compare. For example, (900, 800) gives 1
        // and (800, 800) gives 0.
        return (n < n2) ? -1 : ((n == n2) ? 0 : 1);
    }
    
    public static void initialize2() {
        // Without an audio manager, refreshRate, screenHeight and the half sizes keep their
        // current values.
        if (isNull(AudioManager.instance)) {
            return;
        }
        GameEngine.refreshRate = AudioManager.instance.getRowCount();
        GameEngine.screenHeight = AudioManager.instance.getMaxOffset();
        // Integer division drops any remainder. For example, a value of 7 divided by 2 gives 3.
        GameEngine.halfScreenWidth = GameEngine.refreshRate / GameEngine.constants[1];
        GameEngine.halfScreenHeight = GameEngine.screenHeight / GameEngine.constants[1];
        // This must run after refreshRate is set, because its thresholds compare against it.
        initSettings();
        try {
            Session.loadFrameImages();
        }
        catch (Throwable t) {
            // a failed load still falls through to the log below
            Debug.log(String.valueOf(t));
        }
        // Interleaves the label strings from Tables.keys with the current sizes, scale, the four
        // flags and the session's score board and status.
        Debug.log(String.valueOf(new StringBuilder().append(Tables.keys[GameEngine.constants[8]]).append(GameEngine.refreshRate).append(Tables.keys[GameEngine.constants[9]]).append(GameEngine.screenHeight).append(Tables.keys[GameEngine.constants[10]]).append(Canvas4.scale).append(Tables.keys[GameEngine.constants[11]]).append(GameEngine.flagC).append(Tables.keys[GameEngine.constants[12]]).append(GameEngine.flagD).append(Tables.keys[GameEngine.constants[13]]).append(GameEngine.flagB).append(Tables.keys[GameEngine.constants[14]]).append(GameEngine.flagE).append(Tables.keys[GameEngine.constants[15]]).append(Session.scoreBoard).append(Tables.keys[GameEngine.constants[16]]).append(Session.status)));
    }
    
    public static void showWarning(final String s) {
        // Unlike showNotice, this uses the four-argument Button constructor with id constants[64]
        // and passes no position.
        GameEngine.console.layout(s, (Button) null, new Button(Labels.textArray038, GameEngine.instance, GameEngine.constants[64], null), (Button) null);
        GameEngine.activeChannel = GameEngine.console;
    }
}
