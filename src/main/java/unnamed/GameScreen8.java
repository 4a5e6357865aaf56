/*
 * Runs a login and sign-up form made of four TextInput fields that share one x position and one
 * width; the first two always show and the last two only while soundOn is set. The engine drives
 * it through several methods: animate does the per-frame updates, scroll easing, soft-key choice
 * and tip cycling; updateSprites moves focus from keys and taps; setSpeed passes typing to the
 * focused field; render draws the frame. Buttons and dialogs are Sprite8 commands that carry an
 * integer id back to onMessage, which checks the form, sends it through PacketSender3 and stores
 * settings through ConfigStore. idleTicks is the focus index that updateSprites and animate share,
 * and pendingText carries typed text from one dialog step to the next.
 */
package unnamed;

public final class GameScreen8 extends SpriteBoard implements MessageListener {
    /**
     * Table filled once by initConstants61 from the static initializer; every offset, size, key
     * index, RemoteConfig index and command id in the class is read from it. Below, "slot n" means
     * constants70[n]. Slots 4, 2 and 26 hold one, two and three, so the worked examples use those.
     */
    private static int[] constants70;
    /**
     * Set to the newest screen in the constructor and returned by getInstance, so it stays null
     * until the first construction.
     */
    private static GameScreen8 instance;
    /**
     * Index into Texts.tips advanced by animate; animate only advances it while it is not
     * negative, so a negative seed stops tip cycling.
     */
    private int tipIndex;
    /**
     * The four inputs, top to bottom, are playerPanel, namePanel, infoPanel and dummyPanel. Each
     * one's enabled flag marks keyboard focus: setSpeed sends keys to the first enabled one, and
     * render picks the placeholder font from it.
     */
    private TextInput namePanel;
    private TextInput infoPanel;
    private TextInput playerPanel;
    private TextInput dummyPanel;
    /**
     * Text read from the command panel's input popup by message 20041. Messages 200421 (send) and
     * 200422 (cancel notice) use it later, so 20041 has to run first for them to see new text. It
     * starts as an empty string.
     */
    private String pendingText;
    /**
     * Current tip split into lines by BitmapFont.glyphs.wrapText in animate; render shows it only
     * while a dialog is active.
     */
    private String[] pendingLines;
    /**
     * Eased toward targetScroll by animate; reinit and activate put it back to slot 0.
     */
    private int scrollX;
    /**
     * Goal for scrollX, set once in the constructor from centerY minus slot 15 or slot 16,
     * depending on the screen height.
     */
    private int targetScroll;
    /**
     * Holds the common width given to all four inputs: the screen width minus slot 18, clamped by
     * the constructor.
     */
    private int scrollLimit;
    /**
     * Running y position while the inputs are laid out; it grows by slot 27 for each input after
     * the first.
     */
    private int menuX;
    /**
     * Focus index. Zero selects playerPanel and 1 selects namePanel; in the four-field layout 2
     * selects infoPanel and 3 selects dummyPanel. In the two-field layout, 2 makes animate show
     * exitButton as the left soft key.
     */
    private int idleTicks;
    /**
     * speedX, speedY, posX and accelY are seeded from RemoteConfig.ids in the constructor and
     * stepped together by animate's bounce motion.
     */
    private int speedX;
    private int speedY;
    private int posX;
    private int accelY;
    /**
     * Loaded from "/tt.png" by the static initializer and by reloadImage. render skips it while it
     * is null.
     */
    public static GameImage titleImage;
    /**
     * Selects the four-field layout. While it is set, infoPanel and dummyPanel are drawn, updated,
     * given keys and allowed to take focus, and the soft keys change. reinit and message 1002 turn
     * it on; activate and message 10021 reset it from slot 1.
     */
    private boolean soundOn;
    /**
     * Built once in the constructor and reused. animate puts startButton, exitButton or
     * optionsButton into the soft-key slots each frame, and it changes exitButton's label in
     * place.
     */
    private Sprite8 startButton;
    private Sprite8 exitButton;
    private Sprite8 optionsButton;
    /**
     * Right soft-key command built by the constructor, reinit and activate. Message 10021 puts it
     * back after message 1002 has replaced the right command with a Back button.
     */
    private Sprite8 currentMenu;
    public static boolean sampleFlag;
    /**
     * Flipped by message 2001 and by a tap in the hint region. animate uses it to label exitButton
     * with toggleOnLabel or toggleOffLabel. The initializer can read the table because class
     * initialization finishes before any instance exists.
     */
    private boolean showHints = RemoteConfig.flags[GameScreen8.constants70[1]];

    /**
     * Draws in layers: clear to colour slot 1 and draw the engine background. Next comes either
     * the input form (no active dialog) or the wrapped tip lines (dialog active). Then a
     * RemoteConfig string near the top-right is drawn, and super.render comes last.
     */
    @Override
    public final void render(final Gfx graphics) {
        graphics.setColor(GameScreen8.constants70[1]);
        graphics.fillRect(GameScreen8.constants70[1], GameScreen8.constants70[1], Engine.screenWidth, Engine.screenHeight);
        Engine.drawBackground(graphics);
        // Vertical anchor for the title image, slot 17 above playerPanel. It moves down 5 on
        // screens no taller than slot 36.
        int n = this.playerPanel.y - GameScreen8.constants70[17];
        if (isAtMost(Engine.screenHeight, GameScreen8.constants70[36])) {
            n += 5;
        }
        // The form is drawn only while Engine.activeDialog is null; otherwise the tip lines are
        // drawn in its place.
        if (isNull28(Engine.activeDialog)) {
            // The backing panel differs by layout only in its last size argument: slot 40 with
            // four fields, slot 41 with two.
            if (isNonZero36(this.soundOn ? 1 : 0)) {
                HudRenderer.drawPanel(Engine.centerX - GameScreen8.constants70[37], this.playerPanel.y - GameScreen8.constants70[38], GameScreen8.constants70[39], GameScreen8.constants70[40], graphics);
                "".length();
                if (-"   ".length() >= 0) {
                    return;
                }
            }
            else {
                HudRenderer.drawPanel(Engine.centerX - GameScreen8.constants70[37], this.playerPanel.y - GameScreen8.constants70[38], GameScreen8.constants70[39], GameScreen8.constants70[41], graphics);
            }
            // Needs a screen taller than slot 23 and a loaded image; the image is centred on
            // centerX with anchor slot 26.
            if (isGreaterThan(Engine.screenHeight, GameScreen8.constants70[23]) && isNotNull32(GameScreen8.titleImage)) {
                graphics.drawImage(GameScreen8.titleImage, Engine.centerX, n - GameScreen8.constants70[2], GameScreen8.constants70[26]);
            }
            // Draws the inputs that animate also updates: the first two always, the last two only
            // in the four-field layout.
            this.playerPanel.moveSprites(graphics);
            this.namePanel.moveSprites(graphics);
            if (isNonZero36(this.soundOn ? 1 : 0)) {
                this.infoPanel.moveSprites(graphics);
                this.dummyPanel.moveSprites(graphics);
            }
            // Labels are drawn with the clip reset to the full screen. In the narrow layout they
            // sit slot 27 to the left of each input, outside its bounds.
            graphics.setClip(GameScreen8.constants70[1], GameScreen8.constants70[1], Engine.screenWidth, Engine.screenHeight);
            final int n2 = GameScreen8.constants70[1];
            // Screens wider than slot 14 print each label inside its empty input. Narrower screens
            // print short labels to the left of the inputs in the large font whatever the focus.
            if (isGreaterThan(Engine.screenWidth, GameScreen8.constants70[14])) {
                // empty fields show their label as a placeholder
                if (isNonZero36(this.playerPanel.getText().equals("") ? 1 : 0)) {
                    // An unfocused empty input shows its label in the large font and the focused
                    // one in the small font. A field with text gets no placeholder.
                    if (isZero52(this.playerPanel.enabled ? 1 : 0)) {
                        BitmapFont.fontLarge.drawText(graphics, Texts.usernameLabel, this.playerPanel.x + GameScreen8.constants70[10], this.playerPanel.y + GameScreen8.constants70[9], GameScreen8.constants70[1]);
                        "".length();
                        if (-" ".length() > "  ".length()) {
                            return;
                        }
                    }
                    else {
                        BitmapFont.fontSmall.drawText(graphics, Texts.usernameLabel, this.playerPanel.x + GameScreen8.constants70[10], this.playerPanel.y + GameScreen8.constants70[9], GameScreen8.constants70[1]);
                    }
                }
                if (isNonZero36(this.namePanel.getText().equals("") ? 1 : 0)) {
                    if (isZero52(this.namePanel.enabled ? 1 : 0)) {
                        BitmapFont.fontLarge.drawText(graphics, Texts.passwordLabel, this.namePanel.x + GameScreen8.constants70[10], this.namePanel.y + GameScreen8.constants70[9], GameScreen8.constants70[1]);
                        "".length();
                        if (-" ".length() == "  ".length()) {
                            return;
                        }
                    }
                    else {
                        BitmapFont.fontSmall.drawText(graphics, Texts.passwordLabel, this.namePanel.x + GameScreen8.constants70[10], this.namePanel.y + GameScreen8.constants70[9], GameScreen8.constants70[1]);
                    }
                }
                if (isNonZero36(this.soundOn ? 1 : 0)) {
                    if (isNonZero36(this.infoPanel.getText().equals("") ? 1 : 0)) {
                        if (isZero52(this.infoPanel.enabled ? 1 : 0)) {
                            BitmapFont.fontLarge.drawText(graphics, Texts.confirmLabel, this.infoPanel.x + GameScreen8.constants70[10], this.infoPanel.y + GameScreen8.constants70[9], GameScreen8.constants70[1]);
                            // The info placeholder has two parts on one line: confirmLabel at x
                            // offset slot 10, then passwordLabel at x offset slot 42.
                            BitmapFont.fontLarge.drawText(graphics, Texts.passwordLabel, this.infoPanel.x + GameScreen8.constants70[42], this.infoPanel.y + GameScreen8.constants70[9], GameScreen8.constants70[1]);
                            "".length();
                            if (((0x19 ^ 2 ^ (0x55 ^ 1)) & (100 + 40 - 39 + 37 ^ 58 + 139 - 45 + 45 ^ -" ".length())) != 0) {
                                return;
                            }
                        }
                        else {
                            BitmapFont.fontSmall.drawText(graphics, Texts.confirmLabel, this.infoPanel.x + GameScreen8.constants70[10], this.infoPanel.y + GameScreen8.constants70[9], GameScreen8.constants70[1]);
                            BitmapFont.fontSmall.drawText(graphics, Texts.passwordLabel, this.infoPanel.x + GameScreen8.constants70[42], this.infoPanel.y + GameScreen8.constants70[9], GameScreen8.constants70[1]);
                        }
                    }
                    if (isNonZero36(this.dummyPanel.getText().equals("") ? 1 : 0)) {
                        if (isZero52(this.dummyPanel.enabled ? 1 : 0)) {
                            // The dummy label comes from RemoteConfig key slot 43 and sits slot 10
                            // down, where the other inputs use slot 9.
                            BitmapFont.fontLarge.drawText(graphics, RemoteConfig.keys[GameScreen8.constants70[43]], this.dummyPanel.x + GameScreen8.constants70[10], this.dummyPanel.y + GameScreen8.constants70[10], GameScreen8.constants70[1]);
                            "".length();
                            if ("   ".length() <= 0) {
                                return;
                            }
                        }
                        else {
                            BitmapFont.fontSmall.drawText(graphics, RemoteConfig.keys[GameScreen8.constants70[43]], this.dummyPanel.x + GameScreen8.constants70[10], this.dummyPanel.y + GameScreen8.constants70[10], GameScreen8.constants70[1]);
                            "".length();
                            if (null != null) {
                                return;
                            }
                        }
                    }
                }
            }
            else {
                // In the narrow layout the first two labels appear only while their inputs are
                // empty. The info and dummy labels below are drawn whenever the four-field layout
                // is on.
                if (isNonZero36(this.playerPanel.getText().equals("") ? 1 : 0)) {
                    BitmapFont.fontLarge.drawText(graphics, Texts.usernameShort, this.playerPanel.x - GameScreen8.constants70[27], this.playerPanel.y + GameScreen8.constants70[9], GameScreen8.constants70[1]);
                }
                if (isNonZero36(this.namePanel.getText().equals("") ? 1 : 0)) {
                    BitmapFont.fontLarge.drawText(graphics, Texts.passwordShort, this.namePanel.x - GameScreen8.constants70[27], this.namePanel.y + GameScreen8.constants70[9], GameScreen8.constants70[1]);
                }
                if (isNonZero36(this.soundOn ? 1 : 0)) {
                    // The two info labels are stacked: confirmShort one unit above the input's top
                    // edge (slot 4), and passwordShort slot 7 below it.
                    BitmapFont.fontLarge.drawText(graphics, Texts.confirmShort, this.infoPanel.x - GameScreen8.constants70[27], this.infoPanel.y - GameScreen8.constants70[4], GameScreen8.constants70[1]);
                    BitmapFont.fontLarge.drawText(graphics, Texts.passwordShort, this.infoPanel.x - GameScreen8.constants70[27], this.infoPanel.y + GameScreen8.constants70[7], GameScreen8.constants70[1]);
                    BitmapFont.fontLarge.drawText(graphics, RemoteConfig.keys[GameScreen8.constants70[43]], this.dummyPanel.x - GameScreen8.constants70[27], this.dummyPanel.y + GameScreen8.constants70[10], GameScreen8.constants70[1]);
                }
            }
            "".length();
            if ("   ".length() > "   ".length()) {
                return;
            }
        }
        else if (isNotNull32(this.pendingLines)) {
            // Each line is centred at half the screen width; for example, a width of 240 gives x
            // 120. Line i is placed i times slot 44 below a base slot 38 above playerPanel.
            for (int i = GameScreen8.constants70[1]; isLessThan(i, this.pendingLines.length); ++i) {
                BitmapFont.glyphs.drawGlyph(graphics, this.pendingLines[i], Engine.screenWidth / GameScreen8.constants70[2], this.playerPanel.y - GameScreen8.constants70[38] + i * GameScreen8.constants70[44], GameScreen8.constants70[2], BitmapFont.fontSmall);
                "".length();
                if (null != null) {
                    return;
                }
            }
        }
        // Drawn every frame whatever the dialog state, slot 10 in from the right edge and slot 10
        // down.
        final String s = RemoteConfig.keys[GameScreen8.constants70[45]];
        BitmapFont.fontSmall.drawText(graphics, s, Engine.screenWidth - GameScreen8.constants70[10], GameScreen8.constants70[10], GameScreen8.constants70[4]);
        super.render(graphics);
    }

    /**
     * Repeats activate's reset steps, with four differences: it turns soundOn on (slot 4 is 1) and
     * builds the right command from RemoteConfig key slot 5. It does not clear Registry2.messages
     * or start the music. It does not create the "random" setting.
     */
    public final void reinit(final boolean paused) {
        this.soundOn = (GameScreen8.constants70[4] != 0);
        this.scrollX = GameScreen8.constants70[0];
        Registry2.viewHeight = Engine.screenHeight;
        // Display mode 2 forces background slot 1. Other modes use the index chosen at random in
        // the constructor.
        if (isEqual(Engine.displayMode, GameScreen8.constants70[2])) {
            Engine.setBackground(GameScreen8.constants70[1]);
            "".length();
            if (((0x9f ^ 0x84 ^ (0x80 ^ 0x95)) & (30 + 158 - 133 + 119 ^ 55 + 14 - -34 + 57 ^ -" ".length())) != 0) {
                return;
            }
        }
        else {
            Engine.setBackground(GameState2.backgroundIndex);
        }
        super.activate();
        // Drops any scene Registry2 has kept, so the next scene is built afresh.
        if (isNotNull32(Registry2.cachedScene)) {
            Registry2.cachedScene = null;
        }
        // A menu is replaced with a new MenuPopup only when one already exists. With none, nothing
        // is created here, and message 1004 would then call setItems on null.
        if (isNotNull32(Engine.optionsMenu)) {
            Engine.optionsMenu = new MenuPopup();
        }
        Engine.useGprs = (GameScreen8.constants70[1] != 0);
        // id slot 6 is the same id the constructor's four-field Back button uses.
        super.rightCommand = (this.currentMenu = new Sprite8(RemoteConfig.keys[GameScreen8.constants70[5]], this, GameScreen8.constants70[6], null));
    }

    /**
     * Picks the first server id and shows the connecting and logging-in statuses around the
     * progress display, then sends two packets. Messages 4000 and 4001 call it with the username,
     * so s is the playerPanel text.
     */
    private void login(final String s) {
        ServerList.selected = ServerList.ids[GameScreen8.constants70[1]];
        Engine.setStatus(Texts.connecting);
        Engine.showProgress();
        Engine.setStatus(Texts.loggingIn);
        // sendLogin goes first, then a packet carrying the username, the namePanel text and the
        // dummyPanel text, in that order.
        PacketSender3.getInstance().sendLogin();
        PacketSender3.getInstance().sendStringSimple(s, this.namePanel.getText(), this.dummyPanel.getText());
    }

    /**
     * Stores the choice under "isGPRS" as 1 when enabled and 2 when disabled, so both states are
     * nonzero codes. Messages 3000 and 3001 call it and then close the dialog.
     */
    private static void setGprs(final boolean enabled) {
        Engine.useGprs = enabled;
        int n;
        if (isNonZero36(enabled ? 1 : 0)) {
            n = GameScreen8.constants70[4];
            "".length();
            if (((0x38 ^ 0x6b) & ~(0x3d ^ 0x6e)) > "  ".length()) {
                return;
            }
        }
        else {
            n = GameScreen8.constants70[2];
        }
        ConfigStore.putInt("isGPRS", n);
    }

    /**
     * Builds the whole form once and registers itself as instance. It reads motion, focus and tip
     * seeds from RemoteConfig, then: random background, Registry2 init, geometry, the four inputs,
     * saved account prefill, buttons and soft keys. soundOn is read before the soft keys, which
     * depend on it.
     */
    public GameScreen8() {
        this.soundOn = RemoteConfig.flags[GameScreen8.constants70[1]];
        this.tipIndex = RemoteConfig.ids[GameScreen8.constants70[4]];
        this.accelY = RemoteConfig.ids[GameScreen8.constants70[7]];
        this.speedY = RemoteConfig.ids[GameScreen8.constants70[1]];
        this.posX = RemoteConfig.ids[GameScreen8.constants70[8]];
        this.speedX = RemoteConfig.ids[GameScreen8.constants70[9]];
        this.pendingText = "";
        GameScreen8.instance = this;
        this.soundOn = RemoteConfig.flags[GameScreen8.constants70[1]];
        // currentTimeMillis % 9 gives 0 to 8; for example, 1234567 ms gives 1 (digit sum 28, and
        // 28 mod 9 is 1). A result equal to slot 10 or slot 11 is replaced by slot 12.
        if (!isNotEqual(GameState2.backgroundIndex = (byte)(int)(System.currentTimeMillis() % 9L), GameScreen8.constants70[10]) || isEqual(GameState2.backgroundIndex, GameScreen8.constants70[11])) {
            GameState2.backgroundIndex = (byte)GameScreen8.constants70[12];
        }
        Registry2.init(GameScreen8.constants70[4] != 0);
        Registry2.messageCounter = GameScreen8.constants70[13];
        // Screens taller than slot 14 aim the scroll at centerY minus slot 15; others use slot 16.
        if (isGreaterThan(Engine.screenHeight, GameScreen8.constants70[14])) {
            this.targetScroll = Engine.centerY - GameScreen8.constants70[15];
            "".length();
            if (((0x50 ^ 0x78 ^ (0xc2 ^ 0xa1)) & (16 + 135 - 78 + 182 ^ 95 + 91 - 132 + 126 ^ -" ".length())) >= " ".length()) {
                throw null;
            }
        }
        else {
            this.targetScroll = Engine.centerY - GameScreen8.constants70[16];
        }
        this.scrollX = RemoteConfig.ids[GameScreen8.constants70[17]];
        // The lower bound is checked first, so a value that replaces a too-small width is itself
        // tested against the upper bound slot 21 before being kept.
        this.scrollLimit = Engine.screenWidth - GameScreen8.constants70[18];
        if (isLessThan(this.scrollLimit, GameScreen8.constants70[19])) {
            this.scrollLimit = RemoteConfig.ids[GameScreen8.constants70[20]];
        }
        if (isGreaterThan(this.scrollLimit, GameScreen8.constants70[21])) {
            this.scrollLimit = RemoteConfig.ids[GameScreen8.constants70[22]];
        }
        // The first input's y comes from centerY, SCREEN_PAD and slot 10. Screens no taller than
        // slot 23 use a fixed RemoteConfig value instead.
        this.menuX = Engine.centerY - SpriteBoard.SCREEN_PAD - GameScreen8.constants70[10];
        if (isAtMost(Engine.screenHeight, GameScreen8.constants70[23])) {
            this.menuX = RemoteConfig.ids[GameScreen8.constants70[2]];
        }
        (this.playerPanel = new TextInput()).label = Texts.usernameLabel;
        // All four inputs get this same x, the width scrollLimit and the height SCREEN_PAD plus 2;
        // only their y differs.
        this.playerPanel.x = Engine.centerX - GameScreen8.constants70[24] - GameScreen8.constants70[25];
        this.playerPanel.y = this.menuX;
        this.playerPanel.width = this.scrollLimit;
        this.playerPanel.height = SpriteBoard.SCREEN_PAD + GameScreen8.constants70[2];
        // Only the first input starts focused here (slot 4 is 1, so 1 != 0 is true).
        this.playerPanel.enabled = (GameScreen8.constants70[4] != 0);
        // Input modes: playerPanel and dummyPanel use mode 3 (slot 26), while namePanel and
        // infoPanel use mode 2 (slot 2).
        this.playerPanel.setInputMode(GameScreen8.constants70[26]);
        // These are static fields shared by every TextInput. They are set here, after the first
        // input is built and before the other three.
        TextInput.appConfig = AppConfig.instance;
        TextInput.scroller = Scroller2.instance;
        (this.namePanel = new TextInput()).label = Texts.passwordLabel;
        this.namePanel.x = Engine.centerX - GameScreen8.constants70[24] - GameScreen8.constants70[25];
        // Each following input goes slot 27 below the one before, because menuX is advanced in
        // place before it is assigned.
        this.namePanel.y = this.menuX += GameScreen8.constants70[27];
        this.namePanel.width = this.scrollLimit;
        this.namePanel.height = SpriteBoard.SCREEN_PAD + GameScreen8.constants70[2];
        this.namePanel.enabled = (GameScreen8.constants70[1] != 0);
        this.namePanel.setInputMode(GameScreen8.constants70[2]);
        (this.infoPanel = new TextInput()).label = Texts.confirmPassword;
        this.infoPanel.x = Engine.centerX - GameScreen8.constants70[24] - GameScreen8.constants70[25];
        this.infoPanel.y = this.menuX += GameScreen8.constants70[27];
        this.infoPanel.width = this.scrollLimit;
        this.infoPanel.height = SpriteBoard.SCREEN_PAD + GameScreen8.constants70[2];
        this.infoPanel.enabled = (GameScreen8.constants70[1] != 0);
        this.infoPanel.setInputMode(GameScreen8.constants70[2]);
        (this.dummyPanel = new TextInput()).label = RemoteConfig.keys[GameScreen8.constants70[28]];
        this.dummyPanel.x = Engine.centerX - GameScreen8.constants70[24] - GameScreen8.constants70[25];
        this.dummyPanel.y = this.menuX += GameScreen8.constants70[27];
        this.dummyPanel.width = this.scrollLimit;
        this.dummyPanel.height = SpriteBoard.SCREEN_PAD + GameScreen8.constants70[2];
        this.dummyPanel.enabled = (GameScreen8.constants70[1] != 0);
        this.dummyPanel.setInputMode(GameScreen8.constants70[26]);
        this.showHints = RemoteConfig.flags[GameScreen8.constants70[4]];
        // A saved account starting with RemoteConfig key slot 29 leaves both fields blank. Any
        // other saved account fills in the stored name and password. With no saved account, the
        // fields stay as built.
        if (isNotNull32(AccountStore.account)) {
            if (isNonZero36(AccountStore.account.startsWith(RemoteConfig.keys[GameScreen8.constants70[29]]) ? 1 : 0)) {
                this.playerPanel.setText("");
                this.namePanel.setText("");
                "".length();
                if (((0x5f ^ 0x6e ^ (0x4c ^ 0x61)) & (125 + 44 - 11 + 8 ^ 181 + 28 - 156 + 133 ^ -" ".length())) != 0) {
                    throw null;
                }
            }
            else {
                this.playerPanel.setText(AccountStore.account);
                this.namePanel.setText(AccountStore.password);
            }
        }
        // The focus index starts from RemoteConfig.ids[slot 1]. No enabled flag is changed here to
        // match it.
        this.idleTicks = RemoteConfig.ids[GameScreen8.constants70[1]];
        // Each Sprite8 carries its label, this screen as listener, and the id that onMessage
        // receives when it is pressed.
        this.startButton = new Sprite8(Texts.ok, this, GameScreen8.constants70[30], null);
        this.exitButton = new Sprite8(Texts.toggleOffLabel, this, GameScreen8.constants70[31], null);
        this.optionsButton = new Sprite8(Texts.registerSubmit, this, GameScreen8.constants70[32], null);
        new Sprite8(Texts.register, this, GameScreen8.constants70[33], null);
        "".length();
        // The two-field layout gets a register button with id slot 3; the four-field layout gets
        // Back with id slot 6.
        if (isZero52(this.soundOn ? 1 : 0)) {
            super.rightCommand = (this.currentMenu = new Sprite8(Texts.register, this, GameScreen8.constants70[3], null));
            "".length();
            if ("   ".length() <= 0) {
                throw null;
            }
        }
        else {
            super.rightCommand = (this.currentMenu = new Sprite8(Texts.back, this, GameScreen8.constants70[6], null));
        }
        // Touch screens at least slot 34 wide put OK on the centre key and leave the left empty.
        // Others put OK on the left and editing of the first input on the centre. animate
        // reassigns the left and touch centre keys every frame.
        if (isNonZero36(Engine.touchScreen ? 1 : 0) && isAtLeast(Engine.screenWidth, GameScreen8.constants70[34])) {
            super.leftCommand = null;
            super.centerCommand = this.startButton;
            "".length();
            if (((0x68 ^ 0x78) & ~(0x89 ^ 0x99)) > 0) {
                throw null;
            }
        }
        else {
            super.leftCommand = this.startButton;
            super.centerCommand = this.playerPanel.editCommand;
        }
    }

    /**
     * isNull28, isNotNull32 and the integer comparisons below are plain wrappers used by the tests
     * in this class.
     */
    private static boolean isNull28(final Object o) {
        return o == null;
    }

    private static boolean isNotNull32(final Object o) {
        return o != null;
    }

    /**
     * Sends the key to exactly one input at most, the first enabled one in order player, name,
     * info and then dummy; info and dummy count only in the four-field layout.
     */
    @Override
    public final void setSpeed(final int n) {
        if (isNonZero36(this.playerPanel.enabled ? 1 : 0)) {
            this.playerPanel.keyPressed(n);
            "".length();
            "".length();
            if ((0xb4 ^ 0xb0) <= 0) {
                return;
            }
        }
        else if (isNonZero36(this.namePanel.enabled ? 1 : 0)) {
            this.namePanel.keyPressed(n);
            "".length();
            "".length();
            if (" ".length() < ((0x34 ^ 0x1e) & ~(0xb ^ 0x21))) {
                return;
            }
        }
        else if (isNonZero36(this.soundOn ? 1 : 0) && isNonZero36(this.infoPanel.enabled ? 1 : 0)) {
            this.infoPanel.keyPressed(n);
            "".length();
            "".length();
            if (((0x45 ^ 0x1e ^ (0xda ^ 0x87)) & (38 + 23 - 27 + 122 ^ 106 + 99 - 200 + 149 ^ -" ".length())) != 0x0) {
                return;
            }
        }
        else if (isNonZero36(this.soundOn ? 1 : 0) && isNonZero36(this.dummyPanel.enabled ? 1 : 0)) {
            this.dummyPanel.keyPressed(n);
            "".length();
        }
        // The key always reaches super.setSpeed as well, whether or not an input took it.
        super.setSpeed(n);
    }

    /**
     * Repeats the static initializer's load, replacing the shared titleImage.
     */
    public static void reloadImage() {
        GameScreen8.titleImage = Engine.loadImage("/tt.png");
    }

    /**
     * Returns the screen last built by the constructor, or null before any is built.
     */
    public static GameScreen8 getInstance() {
        return GameScreen8.instance;
    }

    private static boolean isLessThan(final int n, final int n2) {
        return n < n2;
    }

    private static boolean isAtLeast(final int n, final int n2) {
        return n >= n2;
    }

    private static boolean isAtMost(final int n, final int n2) {
        return n <= n2;
    }

    private static boolean isGreaterThan(final int n, final int n2) {
        return n > n2;
    }

    private static boolean isEqual(final int n, final int n2) {
        return n == n2;
    }

    private static boolean isSame(final Object o, final Object o2) {
        return o == o2;
    }

    /**
     * Runs each time the screen is entered. It resets the layout, the scroll and the engine-wide
     * state, clears the message list and restarts the menu music.
     */
    @Override
    public final void activate() {
        // The "random" setting is generated only while ConfigStore has no value for it, so later
        // activations keep the first value.
        if (isNull28(ConfigStore.get("random"))) {
            ConfigStore.putString("random", AccountStore.generateRandomString());
        }
        this.scrollX = GameScreen8.constants70[0];
        this.soundOn = (GameScreen8.constants70[1] != 0);
        Registry2.viewHeight = Engine.screenHeight;
        if (isEqual(Engine.displayMode, GameScreen8.constants70[2])) {
            Engine.setBackground(GameScreen8.constants70[1]);
            "".length();
            if ((84 + 19 - 75 + 143 ^ 105 + 71 - 31 + 30) <= -" ".length()) {
                return;
            }
        }
        else {
            Engine.setBackground(GameState2.backgroundIndex);
        }
        super.activate();
        if (isNotNull32(Registry2.cachedScene)) {
            Registry2.cachedScene = null;
        }
        if (isNotNull32(Engine.optionsMenu)) {
            Engine.optionsMenu = new MenuPopup();
        }
        Engine.useGprs = (GameScreen8.constants70[1] != 0);
        // Same register button and id (slot 3) as the constructor's two-field path.
        super.rightCommand = (this.currentMenu = new Sprite8(Texts.register, this, GameScreen8.constants70[3], null));
        // Sounds are loaded before menuMusic is played at half volume.
        Registry2.messages.removeAllElements();
        SoundManager.loadAll();
        SoundManager.play(SoundManager.menuMusic, 0.5f);
    }

    /**
     * Each tick runs in this order: key-driven change of the focus index, applying that index to
     * the inputs, pointer hits, then super.updateSprites, and finally resetKeys.
     */
    @Override
    public final void updateSprites() {
        // keys 2 and 8 move the focus up and down
        if (isNonZero36(Engine.keyStates[GameScreen8.constants70[2]] ? 1 : 0)) {
            // Worked wrap: at 0, the key at index 2 gives -1, which is reset to 3. The opposite
            // key at 3 gives 4, which is above 3 and resets to slot 1.
            this.idleTicks -= GameScreen8.constants70[4];
            if (isNegative(this.idleTicks)) {
                this.idleTicks = GameScreen8.constants70[26];
                "".length();
                if (" ".length() <= -" ".length()) {
                    return;
                }
            }
        }
        else if (isNonZero36(Engine.keyStates[GameScreen8.constants70[46]] ? 1 : 0)) {
            this.idleTicks += GameScreen8.constants70[4];
            if (isGreaterThan(this.idleTicks, GameScreen8.constants70[26])) {
                this.idleTicks = GameScreen8.constants70[1];
            }
        }
        // Focus flags and the centre command change only on a tick where one of the two keys is
        // down. resetKeys clears them before focus is applied.
        if (!isZero52(Engine.keyStates[GameScreen8.constants70[2]] ? 1 : 0) || isNonZero36(Engine.keyStates[GameScreen8.constants70[46]] ? 1 : 0)) {
            Engine.resetKeys();
            if (isEqual(this.idleTicks, GameScreen8.constants70[4])) {
                this.playerPanel.enabled = (GameScreen8.constants70[1] != 0);
                this.namePanel.enabled = (GameScreen8.constants70[4] != 0);
                this.infoPanel.enabled = (GameScreen8.constants70[1] != 0);
                this.dummyPanel.enabled = (GameScreen8.constants70[1] != 0);
                super.centerCommand = this.namePanel.editCommand;
                "".length();
                if (((0x65 ^ 0x43) & ~(0xb ^ 0x2d)) <= -" ".length()) {
                    return;
                }
            }
            else if (isZero52(this.idleTicks)) {
                this.playerPanel.enabled = (GameScreen8.constants70[4] != 0);
                this.namePanel.enabled = (GameScreen8.constants70[1] != 0);
                this.infoPanel.enabled = (GameScreen8.constants70[1] != 0);
                this.dummyPanel.enabled = (GameScreen8.constants70[1] != 0);
                super.centerCommand = this.playerPanel.editCommand;
                "".length();
                if (-" ".length() > "   ".length()) {
                    return;
                }
            }
            else {
                // Index 2 or 3 gives the first two inputs the slot 1 value that other branches
                // give to unfocused inputs. The two-field layout leaves infoPanel and dummyPanel
                // unchanged.
                this.playerPanel.enabled = (GameScreen8.constants70[1] != 0);
                this.namePanel.enabled = (GameScreen8.constants70[1] != 0);
                if (isNonZero36(this.soundOn ? 1 : 0)) {
                    if (isEqual(this.idleTicks, GameScreen8.constants70[2])) {
                        this.infoPanel.enabled = (GameScreen8.constants70[4] != 0);
                        this.dummyPanel.enabled = (GameScreen8.constants70[1] != 0);
                        super.centerCommand = this.infoPanel.editCommand;
                        "".length();
                        if (-"   ".length() >= 0) {
                            return;
                        }
                    }
                    else if (isEqual(this.idleTicks, GameScreen8.constants70[26])) {
                        this.dummyPanel.enabled = (GameScreen8.constants70[4] != 0);
                        this.infoPanel.enabled = (GameScreen8.constants70[1] != 0);
                        super.centerCommand = this.dummyPanel.editCommand;
                    }
                }
            }
        }
        // A tap changes only idleTicks. The enabled flags and the centre command are rebuilt from
        // it only in the key branch above.
        if (isNonZero36(Engine.pointerPressed ? 1 : 0)) {
            if (isNonZero36(Engine.isPointerIn(this.playerPanel.x, this.playerPanel.y, this.playerPanel.width, this.playerPanel.height) ? 1 : 0)) {
                this.idleTicks = GameScreen8.constants70[1];
                "".length();
                if (((0x3d ^ 0x19) & ~(0x21 ^ 5)) != 0) {
                    return;
                }
            }
            else if (isNonZero36(Engine.isPointerIn(this.namePanel.x, this.namePanel.y, this.namePanel.width, this.namePanel.height) ? 1 : 0)) {
                this.idleTicks = GameScreen8.constants70[4];
                "".length();
                if (((0xfc ^ 0xbf ^ (1 ^ 0x4f)) & (0xc2 ^ 0x88 ^ (0xcf ^ 0x88) ^ -" ".length())) > 0) {
                    return;
                }
            }
            else {
                if (isNonZero36(this.soundOn ? 1 : 0)) {
                    if (isNonZero36(Engine.isPointerIn(this.infoPanel.x, this.infoPanel.y, this.infoPanel.width, this.infoPanel.height) ? 1 : 0)) {
                        this.idleTicks = GameScreen8.constants70[2];
                        "".length();
                        if (-" ".length() != -" ".length()) {
                            return;
                        }
                    }
                    else if (isNonZero36(Engine.isPointerIn(this.dummyPanel.x, this.dummyPanel.y, this.dummyPanel.width, this.dummyPanel.height) ? 1 : 0)) {
                        this.idleTicks = GameScreen8.constants70[26];
                        "".length();
                        if ("  ".length() < " ".length()) {
                            return;
                        }
                    }
                }
                else if (isNonZero36(Engine.isPointerIn(this.playerPanel.x - GameScreen8.constants70[24], Engine.centerY + GameScreen8.constants70[35], GameScreen8.constants70[15], GameScreen8.constants70[24]) ? 1 : 0)) {
                    int n2;
                    if (isZero52(this.showHints ? 1 : 0)) {
                        n2 = GameScreen8.constants70[4];
                        "".length();
                        if (null != null) {
                            return;
                        }
                    }
                    else {
                        n2 = GameScreen8.constants70[1];
                    }
                    // When showHints is off, n2 is 1, its low bit is set, and the hint turns on.
                    this.showHints = ((n2 & 0x1) != 0x0);
                }
                // In the two-field layout, any tap that misses both inputs sets index 2, which
                // animate shows as the exitButton toggle.
                if (isZero52(this.soundOn ? 1 : 0)) {
                    this.idleTicks = GameScreen8.constants70[2];
                }
            }
        }
        // super.updateSprites sees any keys still held before the final resetKeys clears them for
        // the next tick.
        super.updateSprites();
        Engine.resetKeys();
    }

    /**
     * Handles the ids carried by the Sprite8 commands and dialogs this screen creates. Cases that
     * end with break, and ids that match no case, go on to the server-range test after the switch.
     */
    @Override
    public final void onMessage(final int n, final Object o) {
        switch (n) {
            // Switches to the four-field layout with focus on playerPanel and a Back button (id
            // slot 47). Message 10021 reverses the layout change.
            case 1002:
                this.soundOn = (GameScreen8.constants70[4] != 0);
                this.infoPanel.enabled = (GameScreen8.constants70[1] != 0);
                this.dummyPanel.enabled = (GameScreen8.constants70[1] != 0);
                this.namePanel.enabled = (GameScreen8.constants70[1] != 0);
                this.playerPanel.enabled = (GameScreen8.constants70[4] != 0);
                super.centerCommand = this.playerPanel.editCommand;
                super.rightCommand = new Sprite8(Texts.back, this, GameScreen8.constants70[47], null);
                return;
            case 1003:
                // Opens the URL held in RemoteConfig key slot 48. A StreamException is printed and
                // the message ends.
                try {
                    if (false) {
                        throw (StreamException) null;
                    }
                    AppConfig.instance.openUrl(RemoteConfig.keys[GameScreen8.constants70[48]]);
                    "".length();
                    return;
                }
                catch (StreamException ex) {
                    ex.printStackTrace();
                    return;
                }
            case 1004: {
                // Rebuilds the options list on every request, so each label reflects the current
                // state.
                final SyncVector3 syncVector3 = new SyncVector3();
                // On non-touch devices, a stored lowGraphic of 1 offers highGraphics (id slot 49);
                // any other value offers lowGraphics (id slot 50).
                final int lowGraphic = ConfigStore.getInt("lowGraphic");
                if (isZero52(Engine.touchScreen ? 1 : 0)) {
                    if (isEqual(lowGraphic, GameScreen8.constants70[4])) {
                        syncVector3.addElement(new Sprite8(Texts.highGraphics, this, GameScreen8.constants70[49], null));
                        "".length();
                        if ("   ".length() < 0) {
                            return;
                        }
                    }
                    else {
                        syncVector3.addElement(new Sprite8(Texts.lowGraphics, this, GameScreen8.constants70[50], null));
                    }
                }
                // The label is built as soundLabel, a space, then on or off, chosen from the
                // current SoundManager.soundEnabled.
                final StringBuilder builder = new StringBuilder().append(Texts.soundLabel).append(" ");
                String state;
                if (isNonZero36(SoundManager.soundEnabled ? 1 : 0)) {
                    state = Texts.on;
                    "".length();
                    if ("   ".length() < 0) {
                        return;
                    }
                }
                else {
                    state = Texts.off;
                }
                syncVector3.addElement(new Sprite8(String.valueOf(builder.append(state)), this, GameScreen8.constants70[51], null));
                // Only touch devices get the analog pad item, labelled with its current state.
                if (isNonZero36(Engine.touchScreen ? 1 : 0)) {
                    final StringBuilder padBuilder = new StringBuilder().append(Texts.analogPadLabel).append(RemoteConfig.keys[GameScreen8.constants70[52]]);
                    String padState;
                    if (isNonZero36(Engine.analogPad ? 1 : 0)) {
                        padState = Texts.analogOn;
                        "".length();
                        if (((0xe ^ 0x24 ^ (0x63 ^ 0x67)) & (127 + 135 - 111 + 29 ^ 153 + 36 - 112 + 77 ^ -" ".length())) != 0) {
                            return;
                        }
                    }
                    else {
                        padState = Texts.analogOff;
                    }
                    syncVector3.addElement(new Sprite8(String.valueOf(padBuilder.append(padState)), this, GameScreen8.constants70[53], null));
                }
                // The save item appears only while this screen is Engine.currentScreen.
                if (isSame(Engine.currentScreen, this)) {
                    syncVector3.addElement(new Sprite8(Texts.saveSettings, this, GameScreen8.constants70[54], null));
                }
                // Replaces the items of the menu that reinit or activate prepared.
                Engine.optionsMenu.setItems(syncVector3);
                return;
            }
            case 1005:
                // Connection prompt with two buttons labelled from RemoteConfig keys slot 55 and
                // slot 57, sending ids slot 56 and slot 58 back here.
                Engine.showDialog(Texts.connectionPrompt, new Sprite8(RemoteConfig.keys[GameScreen8.constants70[55]], this, GameScreen8.constants70[56], null), new Sprite8(RemoteConfig.keys[GameScreen8.constants70[57]], this, GameScreen8.constants70[58], null));
                return;
            case 1006:
                // Cancel is sent to the engine's dialog closer with id slot 60, not to this
                // screen; the later dialogs share that pattern.
                Engine.showDialog(Texts.exitPrompt, new Sprite8(Texts.yes, this, GameScreen8.constants70[59], null), new Sprite8(Texts.cancel, Engine.getDialogCloser(), GameScreen8.constants70[60], null));
                return;
            case 1007: {
                int n4;
                // Toggles sound. When sound is off, n4 is 1, whose low bit turns it on. The state
                // is stored under "isSound" as 1 for on and 2 for off.
                if (isZero52(SoundManager.soundEnabled ? 1 : 0)) {
                    n4 = GameScreen8.constants70[4];
                    "".length();
                    if ((0x64 ^ 0x61) <= 0) {
                        return;
                    }
                }
                else {
                    n4 = GameScreen8.constants70[1];
                }
                SoundManager.soundEnabled = ((n4 & 0x1) != 0x0);
                if (isNonZero36(SoundManager.soundEnabled ? 1 : 0)) {
                    SoundManager.soundFallback = (GameScreen8.constants70[1] != 0);
                    ConfigStore.putInt("isSound", GameScreen8.constants70[4]);
                    "".length();
                    if (" ".length() < 0) {
                        return;
                    }
                }
                else {
                    // Turning sound off stops every sound and then loads them all again.
                    SoundManager.stopAll();
                    SoundManager.loadAll();
                    ConfigStore.putInt("isSound", GameScreen8.constants70[2]);
                }
                return;
            }
            case 1009:
                // Calls ConfigStore.save after the settings stored above with ConfigStore.putInt.
                ConfigStore.save();
                return;
            case 1010: {
                int n2;
                // Toggles analogPad the same way as sound. It sets padActive from slot 1 and
                // applies the controls before storing 1 (on) or 2 (off) under "analogPad".
                if (isZero52(Engine.analogPad ? 1 : 0)) {
                    n2 = GameScreen8.constants70[4];
                    "".length();
                    if (" ".length() <= -" ".length()) {
                        return;
                    }
                }
                else {
                    n2 = GameScreen8.constants70[1];
                }
                Engine.analogPad = ((n2 & 0x1) != 0x0);
                Engine.padActive = (GameScreen8.constants70[1] != 0);
                Engine.applyControls();
                int n3;
                if (isNonZero36(Engine.analogPad ? 1 : 0)) {
                    n3 = GameScreen8.constants70[4];
                    "".length();
                    if (((0x7 ^ 0x5e ^ (0x61 ^ 0x65)) & (193 + 133 - 235 + 138 ^ 80 + 107 - 128 + 125 ^ -" ".length())) < 0) {
                        return;
                    }
                }
                else {
                    n3 = GameScreen8.constants70[2];
                }
                ConfigStore.putInt("analogPad", n3);
                return;
            }
            case 2000:
                // Name and password are kept as pending only when both are filled. The previous
                // screen is activated in either case.
                if (isZero52(this.playerPanel.getText().equals("") ? 1 : 0) && isZero52(this.namePanel.getText().equals("") ? 1 : 0)) {
                    AccountStore.pendingAccount = this.playerPanel.getText();
                    AccountStore.pendingPassword = this.namePanel.getText();
                }
                Engine.previousScreen.activate();
                return;
            case 2001:
                // Flips showHints and returns inside both branches.
                if (isNonZero36(this.showHints ? 1 : 0)) {
                    this.showHints = (GameScreen8.constants70[1] != 0);
                    return;
                }
                this.showHints = (GameScreen8.constants70[4] != 0);
                return;
            case 2002: {
                // Checks in a fixed order, and the first failure shows its message and stops:
                // empty name, a disallowed character, empty password, empty confirmation, name
                // shorter than slot 10, then password and confirmation that differ.
                if (isNonZero36(this.playerPanel.getText().equals("") ? 1 : 0)) {
                    Engine.showMessage(Texts.emptyNameError);
                    "".length();
                    if ("  ".length() < -" ".length()) {
                        return;
                    }
                    break;
                }
                // Every character of the name must pass TextInput.isAllowedChar; the first
                // character that fails ends the check.
                final char[] charArray = this.playerPanel.getText().toCharArray();
                for (int i = GameScreen8.constants70[1]; isLessThan(i, charArray.length); ++i) {
                    if (isZero52(TextInput.isAllowedChar(charArray[i]) ? 1 : 0)) {
                        Engine.showMessage(Texts.invalidCharError);
                        return;
                    }
                    "".length();
                    if (null != null) {
                        return;
                    }
                }
                // The length and match checks run only when both password fields are non-empty.
                if (isNonZero36(this.namePanel.getText().equals("") ? 1 : 0)) {
                    Engine.showMessage(Texts.emptyPasswordError);
                    "".length();
                    if (-(0xac ^ 0xb7 ^ (0x7f ^ 0x60)) > 0) {
                        return;
                    }
                }
                else if (isNonZero36(this.infoPanel.getText().equals("") ? 1 : 0)) {
                    Engine.showMessage(Texts.emptyConfirmError);
                    "".length();
                    if (-" ".length() > (0x43 ^ 0x47)) {
                        return;
                    }
                }
                else {
                    this.infoPanel.getText().equals("");
                    "".length();
                    // The name must have at least slot 10 characters.
                    if (isLessThan(this.playerPanel.getText().length(), GameScreen8.constants70[10])) {
                        Engine.showMessage(Texts.nameTooShortError);
                        "".length();
                        if (-"  ".length() >= 0) {
                            return;
                        }
                    }
                    else if (isZero52(this.namePanel.getText().equals(this.infoPanel.getText()) ? 1 : 0)) {
                        Engine.showMessage(Texts.passwordMismatchError);
                        "".length();
                        if (-(48 + 58 - 54 + 85 ^ 126 + 29 - 74 + 59) >= 0) {
                            return;
                        }
                    }
                    else {
                        // A non-empty dummyPanel opens confirmDialog, with the name placed between
                        // the two confirmParts strings, and makes it the active dialog. Its Yes
                        // button sends id slot 62.
                        if (isZero52(this.dummyPanel.getText().equals("") ? 1 : 0)) {
                            Engine.confirmDialog.open(Texts.confirmParts[GameScreen8.constants70[1]] + " " + this.playerPanel.getText() + RemoteConfig.keys[GameScreen8.constants70[61]] + Texts.confirmParts[GameScreen8.constants70[4]], new Sprite8(Texts.yes, this, GameScreen8.constants70[62], null), (Sprite8) null, new Sprite8(Texts.cancel, Engine.dialogCloser, GameScreen8.constants70[60], null));
                            Engine.activeDialog = Engine.confirmDialog;
                            return;
                        }
                        // With dummyPanel empty, a general dialog from RemoteConfig key slot 63
                        // offers proceed (id slot 64) instead.
                        Engine.showDialog(RemoteConfig.keys[GameScreen8.constants70[63]], new Sprite8(Texts.proceed, this, GameScreen8.constants70[64], null), new Sprite8(Texts.cancel, Engine.dialogCloser, GameScreen8.constants70[60], null));
                    }
                }
                "".length();
                if (" ".length() <= ((9 ^ 0x19) & ~(0x89 ^ 0x99))) {
                    return;
                }
                break;
            }
            case 2003:
                // Sends RemoteConfig key slot 65 to AppConfig.processInput; message 20052 does
                // exactly the same.
                AppConfig.processInput(RemoteConfig.keys[GameScreen8.constants70[65]]);
                return;
            case 2004:
                // Opens the command panel's text popup. OK sends id slot 66 back here, and message
                // 20041 reads the typed content from commandPanel.inputField.
                Engine.commandPanel.showPopup(Texts.inputPrompt, new Sprite8(Texts.ok, this, GameScreen8.constants70[66], null), GameScreen8.constants70[1]);
                return;
            case 2005:
                // Dialog text from RemoteConfig key slot 67; OK sends id slot 68.
                Engine.showDialog(RemoteConfig.keys[GameScreen8.constants70[67]], new Sprite8(Texts.ok, this, GameScreen8.constants70[68], null), new Sprite8(Texts.cancel, Engine.dialogCloser, GameScreen8.constants70[60], null));
                return;
            case 3000:
                // 3000 stores the GPRS flag from slot 1 and 3001 stores true; both then close the
                // dialog.
                setGprs(GameScreen8.constants70[1] != 0);
                Engine.closeDialog();
                return;
            case 3001:
                setGprs(GameScreen8.constants70[4] != 0);
                Engine.closeDialog();
                return;
            case 4000:
                // Messages 4000 and 4001 both log in with the playerPanel text as the username.
                this.login(this.playerPanel.getText());
                return;
            case 4001: {
                this.login(this.playerPanel.getText());
                "".length();
                if ("  ".length() != "  ".length()) {
                    return;
                }
                break;
            }
            case 10021:
                // Returns to the two-field layout with focus on playerPanel and restores
                // currentMenu on the right key. dummyPanel's enabled flag is left as it was.
                this.soundOn = (GameScreen8.constants70[1] != 0);
                this.infoPanel.enabled = (GameScreen8.constants70[1] != 0);
                this.namePanel.enabled = (GameScreen8.constants70[1] != 0);
                this.playerPanel.enabled = (GameScreen8.constants70[4] != 0);
                super.centerCommand = this.playerPanel.editCommand;
                super.rightCommand = this.currentMenu;
                return;
            case 10041:
                // 10041 stores slot 1 and 10042 stores 1 under "lowGraphic". Each shows the
                // restart notice with id slot 69.
                ConfigStore.putInt("lowGraphic", GameScreen8.constants70[1]);
                Engine.showNotice(Texts.restartNotice, GameScreen8.constants70[69], null);
                return;
            case 10042:
                ConfigStore.putInt("lowGraphic", GameScreen8.constants70[4]);
                Engine.showNotice(Texts.restartNotice, GameScreen8.constants70[69], null);
                return;
            case 10061:
                // The dialog is closed before AppConfig.reset runs.
                Engine.closeDialog();
                AppConfig.instance.reset();
                return;
            case 20041:
                // Closes the popup first. Empty text only shows the empty-name message; otherwise
                // a lookup dialog offers confirm (id slot 70) and cancel (id slot 71), both
                // returning here.
                this.pendingText = Engine.commandPanel.inputField.getContent().toString();
                Engine.closeDialog();
                if (isNonZero36(this.pendingText.equals("") ? 1 : 0)) {
                    Engine.showMessage(Texts.emptyNameError);
                    return;
                }
                Engine.showDialog(Texts.lookupPrompt, new Sprite8(Texts.lookupConfirm, this, GameScreen8.constants70[70], null), new Sprite8(Texts.cancel, this, GameScreen8.constants70[71], null));
                return;
            case 20051:
                // Advances the Registry2 singleton by one tick.
                Registry2.getInstance().tick();
                return;
            case 20052:
                AppConfig.processInput(RemoteConfig.keys[GameScreen8.constants70[65]]);
                return;
            case 200421: {
                Engine.closeDialog();
                // The dialog is closed and the first server picked before pendingText is sent
                // alone, with the connecting and sending statuses shown around the progress
                // display.
                final String text = this.pendingText;
                ServerList.selected = ServerList.ids[GameScreen8.constants70[1]];
                Engine.setStatus(Texts.connecting);
                Engine.showProgress();
                Engine.setStatus(Texts.sending);
                PacketSender3.getInstance().sendStringOnly(text);
                return;
            }
            case 200422:
                // Shows lookupCancelled formatted with the pendingText from message 20041.
                Engine.showMessage(Texts.format(Texts.lookupCancelled, this.pendingText));
                return;
            default:
                break;
        }
        // ids from 20000 upwards pick a server from the list
        if (isAtLeast(n, GameScreen8.constants70[72]) && isLessThan(n, GameScreen8.constants70[72] + ServerList.ports.length)) {
            // The lookup is two-step: id slot72+2 reads ports[2] as an index k, then selects
            // ids[k], names[k] and types[k] and stores ports[k] as "indServer".
            final int index = ServerList.ports[n - GameScreen8.constants70[72]];
            Engine.optionsMenu.visible = (GameScreen8.constants70[1] != 0);
            ServerList.selected = ServerList.ids[index];
            ServerList.selectedName = ServerList.names[index];
            ServerList.defaultType = ServerList.types[index];
            ConfigStore.putInt("indServer", ServerList.ports[index]);
        }
    }

    /**
     * Only delegates, so the typed field contents survive until the next activation.
     */
    @Override
    public final void deactivate() {
        super.deactivate();
    }

    @Override
    public final void animate() {
        // The counter rises by 1 per frame. Once past screenWidth times 3 plus slot 13 (720 plus
        // slot 13 at a width of 240), it returns to slot 13.
        if (isGreaterThan(Registry2.messageCounter += GameScreen8.constants70[4], Engine.screenWidth * GameScreen8.constants70[26] + GameScreen8.constants70[13])) {
            Registry2.messageCounter = GameScreen8.constants70[13];
        }
        // Updates only the inputs that render draws for the current layout.
        this.playerPanel.update();
        this.namePanel.update();
        if (isNonZero36(this.soundOn ? 1 : 0)) {
            this.infoPanel.update();
            this.dummyPanel.update();
        }
        if (isNotEqual(this.targetScroll, this.scrollX)) {
            // Each frame closes half the gap: from 20 toward 100 it goes 60, 80, 90, 95, 97, 98,
            // 99. A gap of 1 then shifts to 0 and it stays at 99, while from above a gap of -1
            // shifts to -1 and lands exactly.
            this.scrollX += this.targetScroll - this.scrollX >> GameScreen8.constants70[4];
        }
        // Soft keys are chosen anew every frame, which overrides the constructor's left and touch
        // centre choices. The non-touch centre command keeps what updateSprites set.
        if (isNonZero36(Engine.touchScreen ? 1 : 0)) {
            super.leftCommand = null;
            if (isNonZero36(this.soundOn ? 1 : 0)) {
                super.centerCommand = this.optionsButton;
                "".length();
                if (((0xd0 ^ 0xbf ^ (0x2a ^ 0xc)) & (76 + 119 - 24 + 26 ^ 110 + 63 - 39 + 6 ^ -" ".length())) != 0) {
                    return;
                }
            }
            else {
                super.centerCommand = this.startButton;
                "".length();
                if (-(0x4c ^ 0x18 ^ (0x55 ^ 4)) >= 0) {
                    return;
                }
            }
        }
        else if (isNonZero36(this.soundOn ? 1 : 0)) {
            super.leftCommand = this.optionsButton;
            "".length();
            if (null != null) {
                return;
            }
        }
        else if (isEqual(this.idleTicks, GameScreen8.constants70[2])) {
            super.leftCommand = this.exitButton;
            if (isNonZero36(this.showHints ? 1 : 0)) {
                // The label is changed on the shared exitButton itself, so it stays changed until
                // the next frame chooses the other label.
                super.leftCommand.label = Texts.toggleOnLabel;
                "".length();
                if ("   ".length() > "   ".length()) {
                    return;
                }
            }
            else {
                super.leftCommand.label = Texts.toggleOffLabel;
                "".length();
                if ((0x2b ^ 0x2f) <= ((0xb4 ^ 0x9a) & ~(0x4e ^ 0x60))) {
                    return;
                }
            }
        }
        else {
            super.leftCommand = this.startButton;
        }
        // Runs only while speedY is not negative. For example, speedX -1, speedY 4, accelY 1 and
        // posX -10 give posX -14, -17, -19, -20 as speedY falls 3, 2, 1, 0. At 0 speedX flips to 1
        // and posX climbs again, and a positive posX flips speedX and takes twice accelY off
        // speedY.
        if (isNonNegative(this.speedY)) {
            this.posX += this.speedX * this.speedY;
            this.speedY += this.speedX * this.accelY;
            if (isNonPositive(this.speedY)) {
                this.speedX = -this.speedX;
            }
            if (isPositive(this.posX)) {
                this.speedX = -this.speedX;
                this.speedY -= GameScreen8.constants70[2] * this.accelY;
            }
        }
        // cycle through the tips every few frames
        if (isNonNegative(this.tipIndex) && isZero52(Engine.frameCount % GameScreen8.constants70[13])) {
            this.tipIndex += GameScreen8.constants70[4];
            if (isAtLeast(this.tipIndex, Texts.tips.length)) {
                this.tipIndex = GameScreen8.constants70[1];
            }
            // Wrapped to the screen width minus slot 35; render reads the result while a dialog is
            // active.
            this.pendingLines = BitmapFont.glyphs.wrapText(Texts.tips[this.tipIndex], Engine.screenWidth - GameScreen8.constants70[35]);
        }
    }

    /**
     * Builds the 73-entry table. It has to run before anything reads constants70, including the
     * showHints field initializer.
     */
    private static void initConstants61() {
        GameScreen8.constants70 = new int[73];
        GameScreen8.constants70[0] = -(0xce ^ 0x96 ^ (0xf3 ^ 0x99));
        GameScreen8.constants70[1] = (0xdd ^ 0xa9 ^ (0x33 ^ 0x13)) & (0x2d ^ 0x4e ^ (0x96 ^ 0xa1) ^ -" ".length());
        GameScreen8.constants70[2] = "  ".length();
        GameScreen8.constants70[3] = -(~0x40c & 0x3c2d) & (~0xa & 0x3fff);
        GameScreen8.constants70[4] = " ".length();
        GameScreen8.constants70[5] = ~0x1c4c & 0x1ddf;
        GameScreen8.constants70[6] = ~0x2084 & 0x6ed7;
        GameScreen8.constants70[7] = 0x26 ^ 0x2b;
        GameScreen8.constants70[8] = 7 + 32 - -99 + 7 ^ 33 + 120 - 39 + 75;
        GameScreen8.constants70[9] = 0xc0 ^ 0xc7;
        GameScreen8.constants70[10] = 0x33 ^ 0x7d ^ (0xeb ^ 0xa0);
        GameScreen8.constants70[11] = 0x6a ^ 0x3a ^ (0xc6 ^ 0x90);
        GameScreen8.constants70[12] = 8 ^ 2 ^ (0x45 ^ 0x4b);
        GameScreen8.constants70[13] = 0xa1 ^ 0x9e ^ (0x2b ^ 0x70);
        GameScreen8.constants70[14] = 113 + 190 - 253 + 141 + (0x91 ^ 0xc5) - (105 + 118 - 130 + 65) + (0x68 ^ 0x3b);
        GameScreen8.constants70[15] = 96 + 57 - 67 + 119 ^ 134 + 68 - 170 + 125;
        GameScreen8.constants70[16] = 0x83 ^ 0xc2;
        GameScreen8.constants70[17] = 0x20 ^ 0xd;
        GameScreen8.constants70[18] = 0xbe ^ 0xa0;
        GameScreen8.constants70[19] = 15 + 52 - -31 + 37;
        GameScreen8.constants70[20] = 0xa4 ^ 0x8a;
        GameScreen8.constants70[21] = 125 + 16 - 80 + 71 + (103 + 38 - 61 + 50) - (61 + 136 - 124 + 158) + (0x7a ^ 6);
        GameScreen8.constants70[22] = 0x14 ^ 0x3b;
        GameScreen8.constants70[23] = 90 + 22 - 14 + 62;
        GameScreen8.constants70[24] = 121 + 94 - 182 + 138 ^ 79 + 166 - 93 + 39;
        GameScreen8.constants70[25] = 0x6e ^ 0x57;
        GameScreen8.constants70[26] = "   ".length();
        GameScreen8.constants70[27] = 7 + 126 - 11 + 39 ^ 83 + 96 - 53 + 4;
        GameScreen8.constants70[28] = -(~0x6280 & 0x6fa1) & (~0x3080 & 0x3fff);
        GameScreen8.constants70[29] = -(~0x734 & 0x777d) & (~0x680 & 0x77f8);
        GameScreen8.constants70[30] = ~0x6828 & 0x6ff8;
        GameScreen8.constants70[31] = -(~0x4640 & 0x7e6d) & (~0x4002 & 0x7fff);
        GameScreen8.constants70[32] = ~0x3821 & 0x3ff3;
        GameScreen8.constants70[33] = ~0x3002 & 0x37d6;
        GameScreen8.constants70[34] = ~0x6a89 & 0x6bc9;
        GameScreen8.constants70[35] = 93 + 113 - 204 + 164 ^ 126 + 27 - 36 + 25;
        GameScreen8.constants70[36] = (0x4c ^ 0x5b) + (0xfd ^ 0xa7) - (0x6a ^ 0x4f) + (102 + 102 - 182 + 122);
        GameScreen8.constants70[37] = 0xe6 ^ 0xb3;
        GameScreen8.constants70[38] = 0x82 ^ 0x8d;
        GameScreen8.constants70[39] = 141 + 154 - 252 + 127;
        GameScreen8.constants70[40] = 26 + 115 - 29 + 38;
        GameScreen8.constants70[41] = 0xe ^ 0x54;
        GameScreen8.constants70[42] = 0x37 ^ 0x7c ^ (0x24 ^ 0x5d);
        GameScreen8.constants70[43] = ~0x6488 & 0x66e8;
        GameScreen8.constants70[44] = 0x4f ^ 0x39 ^ (0x1b ^ 0x67);
        GameScreen8.constants70[45] = 0x47 ^ 0x5c ^ (0x8d ^ 0xa3);
        GameScreen8.constants70[46] = 0x96 ^ 0x9e;
        GameScreen8.constants70[47] = ~0x840 & 0x2f65;
        GameScreen8.constants70[48] = ~0x5800 & 0x5a61;
        GameScreen8.constants70[49] = -(~0x4324 & 0x4b67) & (~0x1080 & 0x3ffb);
        GameScreen8.constants70[50] = ~0x4080 & 0x67ba;
        GameScreen8.constants70[51] = ~0x7c00 & 0x7fef;
        GameScreen8.constants70[52] = -(~0x150 & 0x27dc) & (~0x54 & 0x27ff);
        GameScreen8.constants70[53] = ~0x4409 & 0x47fb;
        GameScreen8.constants70[54] = ~8 & 0x3f9;
        GameScreen8.constants70[55] = ~0x5411 & 0x5673;
        GameScreen8.constants70[56] = -(~0xc8 & 0x60cb) & (~0x441 & 0x6ffb);
        GameScreen8.constants70[57] = -(~0x4312 & 0x6b93) & (~0x441c & 0x6eff);
        GameScreen8.constants70[58] = -(~0x182e & 0x386f) & (~0x1006 & 0x3bff);
        GameScreen8.constants70[59] = -(~0x206a & 0x60fb) & (~0x802 & 0x6fdf);
        GameScreen8.constants70[60] = -(~0x652 & 0x5e5f) & (~0x141 & 0x7bff);
        GameScreen8.constants70[61] = -(~8 & 0x764e) & (~0x890 & 0x7ff7);
        GameScreen8.constants70[62] = ~0x1047 & 0x1fe7;
        GameScreen8.constants70[63] = ~0x1c0b & 0x1e6f;
        GameScreen8.constants70[64] = ~0x200a & 0x2fab;
        GameScreen8.constants70[65] = ~0x7802 & 0x7a67;
        GameScreen8.constants70[66] = -(~0x4b08 & 0x7b3f) & (~0x100 & 0x7f7f);
        GameScreen8.constants70[67] = -(~0x24c2 & 0x65d3) & (~0x1008 & 0x537e);
        GameScreen8.constants70[68] = ~0x100b & 0x5e5f;
        GameScreen8.constants70[69] = ~0x840 & 0x2af5;
        GameScreen8.constants70[70] = -(~0x2ece & 0x6fcf) & (~0x1a & 0x34fff);
        GameScreen8.constants70[71] = -(~0x3ad2 & 0x7adb) & (~0x1101 & 0x35fef);
        GameScreen8.constants70[72] = ~0x2105 & 0x6f25;
    }

    static {
        // The table is filled before the title image loads, so every static and instance use of it
        // finds it ready.
        initConstants61();
        GameScreen8.titleImage = Engine.loadImage("/tt.png");
    }

    /**
     * isNotEqual and the sign tests below are plain wrappers used by the layout, easing and bounce
     * logic.
     */
    private static boolean isNotEqual(final int n, final int n2) {
        return n != n2;
    }

    private static boolean isNonNegative(final int n) {
        return n >= 0;
    }

    private static boolean isNonPositive(final int n) {
        return n <= 0;
    }

    private static boolean isPositive(final int n) {
        return n > 0;
    }

    private static boolean isNegative(final int n) {
        return n < 0;
    }

    /**
     * Callers turn each boolean into 1 or 0 first, so isNonZero36 serves as the true test and
     * isZero52 as the false test.
     */
    private static boolean isNonZero36(final int n) {
        return n != 0;
    }

    private static boolean isZero52(final int n) {
        return n == 0;
    }
}
