package unnamed;

/**
 * Paints either a status overlay or the layered game screen onto a reused ScaledGraphics, and
 * keeps two indexed slots whose state lives in three parallel per-slot arrays.
 */
public final class GameEngine extends DrawTarget implements Runnable, Drawable {
    public static boolean dirty2;
    private static int stepCount;
    public static ConnectionManager connectionManager;
    /**
     * Per-slot tab value stored by tryReserveSlot, at the same index as levelX and speedTable.
     */
    private int[] spriteX;
    public static volatile boolean debugMode;
    public static Painter activeChannel;
    public static ScreenController activeScreen;
    private int[] levelX;
    public static MenuScreen gameState;
    public static int refreshRate;
    public static Bitmap bgImage;
    public static int cursor;
    public static boolean hintShown;
    public static TileGrid hud;
    /**
     * Horizontal offset of the scrolling hint label; it persists between paints so the scroll
     * keeps moving.
     */
    private static int lastTile;
    public static int screenHeight;
    public static boolean animated;
    public static int halfScreenWidth;
    /**
     * Per-slot state; a slot counts as free only while its entry equals constants[7].
     */
    private int[] speedTable;
    private static int[] constants;
    private ScaledGraphics touchState = new ScaledGraphics();
    private final TabBar input;
    public static boolean initialized;

    @Override protected final void onHit(SpriteRenderer spriteRenderer) {
        // Rebinds the shared graphics wrapper to this frame's renderer before anything is drawn.
        this.touchState.canvas = spriteRenderer;
        try {
            if (GameEngine.toBool(GameEngine.initialized ? 1 : 0)) {
                this.touchState.setOpacity(GameEngine.constants[2]);
                this.touchState.drawLine(GameEngine.constants[2], GameEngine.constants[2], GameEngine.refreshRate, GameEngine.screenHeight);
                final int x = GameEngine.constants[22];
                int y = GameEngine.constants[39];
                this.touchState.setOpacity(GameEngine.constants[24]);
                TextRenderer.plainRenderer.drawText(this.touchState, RemoteConfig.keys[GameEngine.constants[57]], GameEngine.halfScreenWidth, GameEngine.constants[6], StateTables.defaultTable);
                if (GameEngine.isNotNull(AutoWalker.autoMode)) {
                    y += 12;
                    (GameEngine.isGreater(GameEngine.cursor % GameEngine.constants[22], GameEngine.constants[23]) ? TextRenderer.primaryRenderer : TextRenderer.secondaryRenderer).drawText(this.touchState, AutoWalker.autoMode.toString(), x, y, GameEngine.constants[2], TextRenderer.textColor);
                    y += 12;
                    // Per-hour rates measured since the auto task started
                    final int diff1 = Actor.getInstance().sessionTicks - ((BaseTask2)AutoWalker.autoMode).baseCount;
                    // A non-positive elapsed time is replaced by 1 ms, so the divisions below
                    // never see zero.
                    final long time = GameEngine.isPositive(GameEngine.compareLongs(System.currentTimeMillis() - AutoWalker.autoMode.startedAt, 0L)) ? (System.currentTimeMillis() - AutoWalker.autoMode.startedAt) : 1L;
                    // Whole seconds, clamped to at least 1; for example, 400 ms gives 0 seconds
                    // and becomes 1.
                    final int elapsed = Math.max(1, (int)(time / 1000L));
                    // diff1 / elapsed is integer division, done before the multiply by
                    // constants[59]; for example, 30 over 20 seconds yields 1 before scaling.
                    TextRenderer.secondaryRenderer.drawText(this.touchState, RemoteConfig.keys[GameEngine.constants[58]] + diff1 / elapsed * GameEngine.constants[59] + "/h", x, y, GameEngine.constants[2], TextRenderer.textColor);
                    final long diff2 = Actor.getInstance().sessionTotal - ((BaseTask2)AutoWalker.autoMode).baseTotal;
                    // The difference is scaled to an hourly figure in long arithmetic and divided
                    // by the current level's entry in Session.levelNames, and only the final
                    // /100.0f step is floating point.
                    final float rate = (float)(diff2 * 3600L / elapsed * 10000L / Session.levelNames[Actor.getInstance().levelIndex] / 100.0f);
                    y += 12;
                    TextRenderer.secondaryRenderer.drawText(this.touchState, RemoteConfig.keys[GameEngine.constants[60]] + rate + RemoteConfig.keys[GameEngine.constants[61]], x, y, GameEngine.constants[2], TextRenderer.textColor);
                }
            }
            else {
                // The active screen is skipped while debugMode is set; the tabs below are painted
                // either way.
                if (GameEngine.isNotNull(GameEngine.activeScreen) && GameEngine.isZero(GameEngine.debugMode ? 1 : 0)) {
                    GameEngine.activeScreen.draw(this.touchState);
                    this.touchState.fillRect(GameEngine.constants[2], GameEngine.constants[2], GameEngine.refreshRate, GameEngine.screenHeight);
                }
                this.input.paintTabs(this.touchState);
                // The same full-area fillRect, from constants[2] to refreshRate by screenHeight,
                // follows each layer, so later layers are drawn over it.
                this.touchState.fillRect(GameEngine.constants[2], GameEngine.constants[2], GameEngine.refreshRate, GameEngine.screenHeight);
                if (GameEngine.toBool(GameEngine.dirty2 ? 1 : 0) && GameEngine.isNotNull(GameEngine.hud)) {
                    GameEngine.hud.render(this.touchState);
                    this.touchState.fillRect(GameEngine.constants[2], GameEngine.constants[2], GameEngine.refreshRate, GameEngine.screenHeight);
                }
                // Moves the graphics by the negative of its own width and height before the text
                // and session layers.
                this.touchState.moveTo(-this.touchState.getWidth(), -this.touchState.getHeight());
                this.touchState.fillRect(GameEngine.constants[2], GameEngine.constants[2], GameEngine.refreshRate, GameEngine.screenHeight);
                TextState.render(this.touchState);
                // An active channel takes precedence; gameState is drawn only when there is no
                // channel and its animated flag is set.
                if (GameEngine.isNotNull(GameEngine.activeChannel)) {
                    GameEngine.activeChannel.paint(this.touchState);
                }
                else if (GameEngine.toBool(GameEngine.gameState.animated ? 1 : 0)) {
                    GameEngine.gameState.draw(this.touchState);
                }
                Session.render(this.touchState);
                final ScaledGraphics _g = this.touchState;
                if (GameEngine.toBool(GameEngine.hintShown ? 1 : 0)) {
                    // Scroll the label leftwards when it is wider than the screen
                    GameEngine.stepCount = TextRenderer.outlineRenderer.measureText(Labels.labelKey);
                    if (GameEngine.isGreater(GameEngine.stepCount, GameEngine.refreshRate)) {
                        // Each paint shifts the label left by constants[0]; once the offset falls
                        // below constants[62], it restarts at refreshRate and re-enters from the
                        // right.
                        GameEngine.lastTile -= GameEngine.constants[0];
                        if (GameEngine.isLess(GameEngine.lastTile, GameEngine.constants[62])) {
                            GameEngine.lastTile = GameEngine.refreshRate;
                        }
                    }
                    _g.setOpacity(GameEngine.constants[2]);
                    _g.drawLine(GameEngine.constants[2], GameEngine.constants[2], GameEngine.refreshRate, GameEngine.constants[30]);
                    TextRenderer.outlineRenderer.drawText(_g, Labels.labelKey, GameEngine.lastTile + GameEngine.constants[39], GameEngine.constants[21], GameEngine.constants[2]);
                    _g.drawSprite(GameEngine.bgImage, GameEngine.constants[2], GameEngine.constants[2], GameEngine.constants[2]);
                }
            }
        }
        catch (Exception ex) {
            // Any exception raised during painting is printed and the frame ends without
            // rethrowing.
            ex.printStackTrace();
        }
    }

    /**
     * Claims one of two slots for a player and tab; the result is constants[0] != 0 on success and
     * constants[2] != 0 when refused.
     */
    public final boolean tryReserveSlot(final int id, final int player, final int tab) {
        if (GameEngine.toBool(GameEngine.animated ? 1 : 0)) {
            // While animated is set, no slot is reserved and no state changes.
            return GameEngine.constants[2] != 0;
        }
        // An id equal to constants[0] maps to slot constants[2], and every other id maps to slot
        // constants[0].
        final int tabId = GameEngine.isEqual(id, GameEngine.constants[0]) ? GameEngine.constants[2] : GameEngine.constants[0];
        // An occupied slot is left untouched, so a second reservation of the same slot is refused.
        if (GameEngine.notEqual(this.speedTable[tabId], GameEngine.constants[7])) {
            return GameEngine.constants[2] != 0;
        }
        // Marks the slot taken before recording its player and tab in the parallel arrays.
        this.speedTable[tabId] = GameEngine.constants[2];
        this.levelX[tabId] = player;
        this.spriteX[tabId] = tab;
        return GameEngine.constants[0] != 0;
    }

    private static boolean isSameRef(Object a, Object b) {
        // Compares references only; two distinct but equal objects give false.
        return a == b;
    }

}
