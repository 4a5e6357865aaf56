package unnamed;

/**
 * Full-screen modal that asks the user to pick a client type from a list. activate lays out a
 * centred panel, updateSlots moves the highlight from key flags or the pointer, paint draws the
 * list, and selecting with message 1000 stores the chosen type.
 */
public final class GameView3 extends ScreenController implements Renderable {
    /**
     * Panel width in pixels: 170, or 126 on small screens. It also sets the row width and the
     * horizontal centre of each row label.
     */
    private int frameCounter;
    /**
     * Panel height in pixels: 200, or 160 on small screens, plus one 35-pixel row when not on a
     * mobile platform.
     */
    private int scrollTop;
    /**
     * Highlighted row. -1 means no row is highlighted; updateSlots wraps it from -1 to 0.
     */
    private int selectedIndex;
    /**
     * Top-left corner of the panel, derived in activate from the screen size so the panel is
     * centred.
     */
    private int baseX;
    private int baseY;
    private static int[] constants20;

    static {
        // Must run before any constructor, because the constructor already indexes constants20.
        initConstants21();
    }

    /**
     * Persists the chosen type under "typeClient", saves it again through Storage.saveType, then
     * notifies the platform change listener if one is registered.
     */
    public static void setClientType(final int type) {
        Storage.put("typeClient", type);
        Storage.saveType(type);
        final ChangeListener obj = PlatformState.getListener();
        if (isNotNull15(obj)) {
            obj.onChange(type);
        }
    }

    @Override
    public final void reset() {
        // Advances the shared animation frame by one per reset. Once it passes 100 + 3 *
        // refreshRate (820 when refreshRate is 240), it wraps back to 100.
        Session.animFrame += GameView3.constants20[0];
        if (isGreater(Session.animFrame, GameView3.constants20[6] + GameView3.constants20[31] * GameEngine.refreshRate)) {
            Session.animFrame = GameView3.constants20[6];
        }
        super.reset();
    }

    @Override
    public final void activate() {
        Session.lastHeight = GameEngine.screenHeight;
        // Reads ConnectionState.phase before it is reassigned below, so the mode gets the old
        // phase, not the new random one.
        if (isEqual(GameEngine.mode, GameView3.constants20[1])) {
            GameEngine.setMode(GameView3.constants20[2]);
        }
        else {
            GameEngine.setMode(ConnectionState.phase);
        }
        super.activate();
        if (isNotNull15(Session.pendingDialog)) {
            Session.pendingDialog = null;
        }
        // Picks a pseudo-random phase from 0 to 8 using the clock. Phases 5 and 6 are replaced by
        // 4, so the result is never 5 or 6.
        if (!isNotEqual(ConnectionState.phase = (byte)(System.currentTimeMillis() % 9L), GameView3.constants20[3]) || isEqual(ConnectionState.phase, GameView3.constants20[4])) {
            ConnectionState.phase = (byte)GameView3.constants20[5];
        }
        Session.setVisible(GameView3.constants20[0] != 0);
        Session.animFrame = GameView3.constants20[6];
        this.frameCounter = GameView3.constants20[7];
        this.scrollTop = GameView3.constants20[8];
        // Uses the compact 126x160 panel when refreshRate is exactly 128 or the screen is at most
        // 208 pixels tall.
        if (!isNotEqual(GameEngine.refreshRate, GameView3.constants20[9]) || isLessOrEqual(GameEngine.screenHeight, GameView3.constants20[10])) {
            this.frameCounter = GameView3.constants20[11];
            this.scrollTop = GameView3.constants20[12];
        }
        // Off mobile, the list has four options instead of three, so the panel grows by one
        // 35-pixel row pitch.
        if (isZero15(PlatformState.isMobilePlatform() ? 1 : 0)) {
            this.scrollTop += GameView3.constants20[13];
        }
        // Centres the panel. For example, refreshRate 240 with width 170 gives 120 - 85 = 35, and
        // screenHeight 320 with height 235 gives 160 - 117 = 43.
        this.baseX = GameEngine.refreshRate / GameView3.constants20[1] - this.frameCounter / GameView3.constants20[1];
        this.baseY = GameEngine.screenHeight / GameView3.constants20[1] - this.scrollTop / GameView3.constants20[1];
        // On screens up to 250 pixels tall, the panel is raised 10 more pixels.
        if (isLessOrEqual(GameEngine.screenHeight, GameView3.constants20[14])) {
            this.baseY -= GameView3.constants20[15];
        }
        String text;
        if (isNonZero14(GameEngine.flagC ? 1 : 0)) {
            text = "";
        }
        else {
            text = ConstantTable3.introLabel;
        }
        // The centre button sends message 1000 back to this screen, which confirms the selection.
        // When flagC is set, its label is empty.
        super.centerSlot = new Button(text, this, GameView3.constants20[16], null);
        super.leftSlot = new Button(ConstantTable3.footerLabel, GameEngine.instance, GameView3.constants20[17], null);
        // When flagC is set, no row starts highlighted; otherwise the first row does.
        this.selectedIndex = GameView3.constants20[18];
        if (isZero15(GameEngine.flagC ? 1 : 0)) {
            this.selectedIndex = GameView3.constants20[2];
        }
    }

    @Override
    public final void updateSlots() {
        // The option count must match the painted list: 3 on mobile platforms, 4 elsewhere.
        int count;
        if (isNonZero14(PlatformState.isMobilePlatform() ? 1 : 0)) {
            count = GameView3.constants20[31];
        }
        else {
            count = GameView3.constants20[5];
        }
        final int optionCount = count;
        // Any of frame flags 2, 4, 6 or 8 steps the highlight down one row, wrapping modulo the
        // option count. With 4 options, 3 goes to 0 and -1 goes to 0.
        if (!isZero15(GameEngine.framesFlagged[GameView3.constants20[1]] ? 1 : 0) || !isZero15(GameEngine.framesFlagged[GameView3.constants20[5]] ? 1 : 0) || !isZero15(GameEngine.framesFlagged[GameView3.constants20[4]] ? 1 : 0) || isNonZero14(GameEngine.framesFlagged[GameView3.constants20[30]] ? 1 : 0)) {
            this.selectedIndex = (this.selectedIndex + GameView3.constants20[0]) % optionCount;
        }
        // The hit area starts 45 pixels below the panel top and is one row taller than the
        // options.
        if (isNonZero14(GameEngine.clipped ? 1 : 0) && isNonZero14(GameEngine.overlapsViewport(this.baseX + GameView3.constants20[15], this.baseY + GameView3.constants20[32], this.frameCounter - GameView3.constants20[15], optionCount * GameView3.constants20[13] + GameView3.constants20[13]) ? 1 : 0)) {
            if (isNonZero14(GameEngine.mouseMoved ? 1 : 0)) {
                // Converts the pointer coordinate into a row index at a 35-pixel pitch, clamped to
                // the range 0 to count-1. For example, with baseY 43 and lastKey 130, (130 - 88) /
                // 35 gives 1.
                int selectedIndex = (GameEngine.lastKey - (this.baseY + GameView3.constants20[32])) / GameView3.constants20[13];
                if (isNegative(selectedIndex)) {
                    selectedIndex = GameView3.constants20[2];
                }
                if (isGreaterOrEqual(selectedIndex, optionCount)) {
                    selectedIndex = optionCount - GameView3.constants20[0];
                }
                this.selectedIndex = selectedIndex;
            }
            // A pointer inside the list confirms the selection straight away, exactly as pressing
            // the centre button would.
            this.handleMessage(GameView3.constants20[16], null);
        }
        super.updateSlots();
        // Called last, so super.updateSlots still sees this frame's flags.
        GameEngine.resetFlagArrays();
    }

    @Override
    public final void handleMessage(final int id, final Object o) {
        handled: {
            // Only message 1000, the centre button's id, is handled here; other ids are ignored.
            if (id != 1000) {
                break handled;
            }
            GameEngine.activeChannel = null;
            int selectedIndex = this.selectedIndex;
            // Off mobile, the fourth row is stored as type 4 rather than 3, so client types 0, 1,
            // 2 and 4 are reachable there.
            if (isZero15(PlatformState.isMobilePlatform() ? 1 : 0) && isEqual(this.selectedIndex, GameView3.constants20[31])) {
                selectedIndex = GameView3.constants20[5];
            }
            setClientType(selectedIndex);
            // The state is restored only after the type has been stored and listeners notified.
            AppMain.instance.restoreState();
        }
    }

    @Override
    public final void paint(final ScaledGraphics g) {
        g.setOpacity(GameView3.constants20[2]);
        // Clears the whole screen before the engine and the panel draw on top.
        g.fillRect(GameView3.constants20[2], GameView3.constants20[2], GameEngine.refreshRate, GameEngine.screenHeight);
        GameEngine.draw(g);
        PanelRenderer.drawFramedRect(this.baseX, this.baseY, this.frameCounter, this.scrollTop, g);
        final String s = RemoteConfig.keys[GameView3.constants20[19]];
        final int measure = TextRenderer7.metrics.measure(s);
        g.setOpacity(PanelRenderer.panelColor);
        // The title box is 22 pixels wider than the text and starts 12 pixels left of the text's
        // left edge. For example, text 100 wide spans from halfScreenWidth - 62 to halfScreenWidth
        // + 60.
        g.fillPolygon(GameEngine.halfScreenWidth - measure / GameView3.constants20[1] - GameView3.constants20[20], this.baseY + GameView3.constants20[21], measure + GameView3.constants20[22], GameView3.constants20[23], GameView3.constants20[4], GameView3.constants20[4]);
        g.setOpacity(PanelRenderer.panelTexture);
        g.drawArc(GameEngine.halfScreenWidth - measure / GameView3.constants20[1] - GameView3.constants20[20], this.baseY + GameView3.constants20[21], measure + GameView3.constants20[22], GameView3.constants20[23], GameView3.constants20[4], GameView3.constants20[4]);
        TextRenderer7.metrics.drawText(g, s, GameEngine.halfScreenWidth, this.baseY + GameView3.constants20[20], GameView3.constants20[1]);
        String[] array;
        // Uses string table 22 on mobile and table 23 elsewhere. These are the options the user
        // chooses from.
        if (isNonZero14(PlatformState.isMobilePlatform() ? 1 : 0)) {
            array = RemoteConfig.stringTables[GameView3.constants20[22]];
        }
        else {
            array = RemoteConfig.stringTables[GameView3.constants20[24]];
        }
        // Rows start 50 pixels below the panel top and repeat every 35 pixels; each row is 28
        // pixels tall.
        final int listTop = this.baseY + GameView3.constants20[25];
        for (int i = GameView3.constants20[2]; isLess(i, array.length); ++i) {
            g.setOpacity(PanelRenderer.panelColor);
            g.fillRect(this.baseX + GameView3.constants20[15], listTop + i * GameView3.constants20[13], this.frameCounter - GameView3.constants20[26], GameView3.constants20[27]);
            g.setOpacity(GameView3.constants20[28]);
            g.drawLine(this.baseX + GameView3.constants20[15], listTop + i * GameView3.constants20[13], this.frameCounter - GameView3.constants20[26], GameView3.constants20[27]);
            // The highlighted row is painted again on top with the texture colour and a lighter
            // outline.
            if (isEqual(i, this.selectedIndex)) {
                g.setOpacity(PanelRenderer.panelTexture);
                g.fillRect(this.baseX + GameView3.constants20[15], listTop + i * GameView3.constants20[13], this.frameCounter - GameView3.constants20[26], GameView3.constants20[27]);
                g.setOpacity(GameView3.constants20[29]);
                g.drawLine(this.baseX + GameView3.constants20[15], listTop + i * GameView3.constants20[13], this.frameCounter - GameView3.constants20[26], GameView3.constants20[27]);
            }
            // Labels are centred horizontally in the panel, 8 pixels below the top of their row.
            TextRenderer7.smallFont.drawText(g, array[i], this.baseX + this.frameCounter / GameView3.constants20[1], listTop + i * GameView3.constants20[13] + GameView3.constants20[30], GameView3.constants20[1]);
        }
        super.paint(g);
        // Icon slots are drawn only while no active channel is set; handleMessage clears the
        // channel on selection.
        if (isNull10(GameEngine.activeChannel)) {
            PanelRenderer.drawIconSlots(g, super.rightSlot, super.centerSlot, super.leftSlot);
        }
    }

    private static boolean isLessOrEqual(final int a, final int b) {
        return a <= b;
    }

    private static boolean isEqual(final int a, final int b) {
        return a == b;
    }

    private static boolean isNull10(final Object o) {
        return o == null;
    }

    private static boolean isNonZero14(final int n) {
        return n != 0;
    }

    private static boolean isNotNull15(final Object o) {
        return o != null;
    }

    private static boolean isGreater(final int a, final int b) {
        return a > b;
    }

    private static boolean isLess(final int a, final int b) {
        return a < b;
    }

    private static boolean isNegative(final int n) {
        return n < 0;
    }

    private static boolean isNotEqual(final int a, final int b) {
        return a != b;
    }

    private static boolean isZero15(final int n) {
        return n == 0;
    }

    private static boolean isGreaterOrEqual(final int a, final int b) {
        return a >= b;
    }

    // Layout sizes, colours, table indices and message ids used by this screen.
    private static void initConstants21() {
        (GameView3.constants20 = new int[33])[0] = " ".length();
        // Both string lengths are readable: index 0 is 1 and index 1 is 2; index 1 serves as the
        // halving divisor.
        GameView3.constants20[1] = "  ".length();
        GameView3.constants20[2] = 0;
        GameView3.constants20[3] = 5;
        GameView3.constants20[4] = 6;
        GameView3.constants20[5] = 4;
        GameView3.constants20[6] = 100;
        GameView3.constants20[7] = 170;
        GameView3.constants20[8] = 200;
        GameView3.constants20[9] = 128;
        GameView3.constants20[10] = 208;
        GameView3.constants20[11] = 126;
        GameView3.constants20[12] = 160;
        GameView3.constants20[13] = 35;
        GameView3.constants20[14] = 250;
        GameView3.constants20[15] = 10;
        GameView3.constants20[16] = 1000;
        GameView3.constants20[17] = 8885;
        // -1 is the "nothing highlighted" value used when flagC is set.
        GameView3.constants20[18] = -GameView3.constants20[0];
        GameView3.constants20[19] = 667;
        GameView3.constants20[20] = 12;
        GameView3.constants20[21] = 7;
        GameView3.constants20[22] = 22;
        GameView3.constants20[23] = 24;
        GameView3.constants20[24] = 23;
        GameView3.constants20[25] = 50;
        GameView3.constants20[26] = 20;
        GameView3.constants20[27] = 28;
        GameView3.constants20[28] = 0x574949;
        GameView3.constants20[29] = 0xA8A8A8;
        GameView3.constants20[30] = 8;
        // 3 is the mobile option count and the multiplier of refreshRate in the reset wrap limit.
        GameView3.constants20[31] = GameView3.constants20[1] + 1;
        GameView3.constants20[32] = 45;
    }

    public GameView3() {
        // A provisional value only; activate always replaces it before the screen is drawn.
        this.selectedIndex = RemoteConfig.ids[GameView3.constants20[0]];
    }
}
