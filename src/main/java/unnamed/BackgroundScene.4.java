package unnamed;

public final class BackgroundScene extends RenderSurface implements MessageListener, Runnable {

    public static volatile boolean running;
    public static BackgroundScene instance;
    public static LoginScreen2 audioPlayer;
    public static boolean disabled;
    public static boolean paused;
    public static boolean paused2;
    public static boolean optionFlag;

    public static boolean hasOverlay;
    public static boolean enabled;
    public static boolean frameSkipped;
    public static boolean initialized;
    public static GameScreen8 accountState;
    public static KeyboardController activeLayer;
    public static SpriteBoard currentMode;
    public static ListScroller buttonBuffer;
    public static ScreenLayout fontTable;

    private static int[] constantTable;
    // Last position passed to moveOrigin
    public static int comboCount;
    public static boolean debugMode;
    public static int currentY;
    public static long startTime;
    public static int cooldownTicks;
    public static int frameCounter;

    static boolean flagD;
    private static Bitmap activeSprite;
    private static long lastFrameMillis;
    private static long lastFastUpdate;
    private static long lastSlowUpdate;

    private static int MAX_LEVELS;

    private final TabSelectionMenu inputQueue = new TabSelectionMenu();
    private boolean idleAllowed;

    // Hit test of the last position against the given rectangle
    public static boolean isAreaClear(int x, int y, int w, int h) {
        // Without paused or disabled set, the result comes from constantTable[2] and the position
        // is not tested.
        if (isZero(paused ? 1 : 0) && isZero(disabled ? 1 : 0)) {
            return constantTable[2] != 0;
        }

        int result;
        // Both edges are inclusive, so a point at exactly x + w or y + h counts as inside.
        if (isAtLeast(comboCount, x) && isAtMost(comboCount, x + w)
                && isAtLeast(currentY, y) && isAtMost(currentY, y + h)) {
            result = constantTable[0];
        } else {
            result = constantTable[2];
        }
        // Only the low bit of the chosen entry decides the result.
        return (result & 1) != 0;
    }

    public static void renderTile(int x, int y, Graphics graphics, boolean flag8)   {
        // constantTable[21] must be non-zero or the modulo throws.
        int spriteIndex = frameCounter % constantTable[21];

        graphics.drawSprite(activeSprite, constantTable[2], spriteIndex << constantTable[26], constantTable[30],
                constantTable[30], constantTable[2], x, y, constantTable[21]);
    }

    public static BackgroundScene getInstance() {
        if (isNull(instance)) {
            instance = new BackgroundScene();
        }

        return instance;
    }

    public final void tick() {
        if (isZero(flagD ? 1 : 0)) {
            return;
        }

        // An exception in any step skips the rest of this tick and is printed rather than
        // propagated.
        try {
            if (isZero(initialized ? 1 : 0)
                    && isPositive(compareLongs(System.currentTimeMillis() - startTime, MAX_LEVELS))) {
                // initialized is set once MAX_LEVELS ms have passed since startTime.
                initialized = (constantTable[0] != 0);
            }

            long currentMillis = System.currentTimeMillis();

            // enabled is raised for a single tick roughly every 780 ms
            if (isNonNegative(compareLongs(currentMillis - lastFastUpdate, 780L)) && isZero(enabled ? 1 : 0)) {
                lastFastUpdate = currentMillis;
                enabled = (constantTable[0] != 0);
            } else {
                enabled = constantTable[2] != 0;
            }

            // frameSkipped is raised for a single tick roughly every 7800 ms
            if (isNonNegative(compareLongs(currentMillis - lastSlowUpdate, 7800L)) && isZero(frameSkipped ? 1 : 0)) {
                lastSlowUpdate = currentMillis;
                frameSkipped = (constantTable[0] != 0);
            } else {
                frameSkipped = constantTable[2] != 0;
            }

            if (isPositive(cooldownTicks)) {
                cooldownTicks -= constantTable[0];
            }

            // frameCounter is incremented before the comparison; the idle timeout also needs 20000
            // ms since lastFrameMillis and currentMode to be accountState.
            if (isGreater(frameCounter += constantTable[0], constantTable[19])) {
                if (isPositive(compareLongs(System.currentTimeMillis() - lastFrameMillis, 20000L))
                        && isSame(currentMode, accountState)) {
                    SessionState.current.onIdleTimeout();
                }

                frameCounter = constantTable[2];
            }

            if (isNonZero(hasOverlay ? 1 : 0) && isNotNull(fontTable)) {
                fontTable.refresh();
            }

            // beginFrame and endFrame bracket the layer update; activeLayer takes precedence, and
            // buttonBuffer must be non-null whenever currentMode is set and activeLayer is null.
            if (isNotNull(currentMode)) {
                inputQueue.beginFrame();

                if (isNotNull(activeLayer)) {
                    activeLayer.update();
                } else if (isNonZero(buttonBuffer.active ? 1 : 0)) {
                    buttonBuffer.updateScroll();
                    buttonBuffer.applyScroll();
                }

                if (isZero(running ? 1 : 0)) {
                    currentMode.idleUpdate();
                }

                inputQueue.endFrame();
                currentMode.update();
            }

            long millis = System.currentTimeMillis();

            if (isNonZero(ScheduledAction.pending ? 1 : 0)
                    && isPositive(compareLongs(millis, ScheduledAction.dueTime))) {
                ScheduledAction.pending = constantTable[2] != 0;

                try {
                    // Pending is cleared before the dispatch, so a dispatch that throws is not
                    // retried on later ticks; the local catch lets the rest of this tick still
                    // run.
                    if (isPositive(ScheduledAction.targetId)) {
                        ActionDispatcher.getInstance().dispatch(ScheduledAction.targetId, null);
                    }

                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            // The decrement happens only while the count is positive, so expire runs once when it
            // reaches zero and the count never goes negative here.
            if (isPositive(CountdownTimer.ticksLeft) && isZero(CountdownTimer.ticksLeft -= constantTable[0])) {
                CountdownTimer.expire();
            }

            if (isNonZero(idleAllowed ? 1 : 0)) {
                clearState();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static int compareLong2(long x, long y) {
        return x < y ? -1 :
                (x == y ? 0 : 1);
    }

    @Override
    protected final void moveOrigin(int comboCount, int currentY) {
        paused = constantTable[2] != 0;
        disabled = constantTable[0] != 0;
        SpriteBoard.cursorMode = constantTable[7];
        BackgroundScene.comboCount = comboCount;
        BackgroundScene.currentY = currentY;
    }

}
