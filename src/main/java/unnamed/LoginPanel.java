/*
 * Runs the pre-game login menu screen. activate() measures the panel, creates the shared menu
 * buttons once and picks one of two menu layouts depending on whether an account is stored or
 * typed. reset() and updateSlots() move the highlighted row by keys or pointer and fire the
 * matching button. paint() draws the rows plus a stack of settings rows above the bottom bar.
 * onCommand() turns button commands into login, registration, help, server-list reloads, settings
 * toggles and server picks. All menu state is static and shared, and menuLabels and menuItemGrid
 * stay null until activate() has run, so activate() must come before reset(), updateSlots() or
 * paint().
 */
package unnamed;

import java.util.Calendar;

public final class LoginPanel extends ScreenController implements Renderable {
    /**
     * The five menu buttons are static and built only once, on the first activate(); later
     * activations reuse them with their original labels and this panel as listener.
     */
    private static Button backButton;
    private static Button registerButton;
    private static Button loginButton;
    private static Button helpButton;
    private static Button exitButton;
    /**
     * Row 0 holds the four buttons used when no account is stored or typed. Row 1 starts with the
     * command-1003 button followed by the same four. reset() and updateSlots() index it with
     * animFrame.
     */
    private static Button[][] menuItemGrid;
    /**
     * These labels are drawn one per row by paint(), and their count bounds the selection wrap in
     * updateSlots(). They hold five entries when an account is known and four otherwise, matching
     * the length of the menuItemGrid row chosen for that case.
     */
    private static String[] menuLabels;
    /**
     * This table is filled by initConstants15() in the static block, before any other static use;
     * every numeric literal in the class is read from it.
     */
    private static int[] intConstants;
    /**
     * These are pending credentials. Commands 1003 and 10001 move them into username and password,
     * clear them and persist them. While non-empty they also select the account layout.
     */
    public static String typedUsername;
    public static String typedPassword;
    /**
     * The stored credentials are loaded from the "acc" and "pass" keys on each activate(), and
     * null is replaced with an empty string so later equals() calls cannot throw.
     */
    public static String username;
    public static String password;
    /**
     * This is the index of the highlighted menu row, and -1 means no row is selected. activate()
     * resets it to -1 in touch mode and to 0 otherwise.
     */
    private int animFrame = RemoteConfig.ids[intConstants[1]];
    private int panelWidth;
    private int panelHeight;
    private int offsetX;
    private int baseY;
    /**
     * loadServerIndex() sets this from serverIds, and findServerIndex() reads it as a position in
     * serverNames after clamping it to range.
     */
    private static int serverIndex;
    /**
     * This is the shared left edge of the settings rows, drawn by drawLabel() and hit-tested in
     * shouldShowUpdate(). It is assigned from RemoteConfig.ids in the static block.
     */
    private static final int originX;

    @Override
    public final void activate() {
        // When Storage.checkState() reports a negative state, a GridView screen is shown instead,
        // and none of the setup below runs.
        if (isNegative(Storage.checkState())) {
            new GridView().activate();
            return;
        }
        // A zero "isKiemduyet" value turns censorMode on, and any other value turns it off.
        if (isZero10(Storage.getInt("isKiemduyet"))) {
            GameEngine.censorMode = intConstants[1] != 0;
        } else {
            GameEngine.censorMode = intConstants[0] != 0;
        }
        Session.viewHeight = GameEngine.screenHeight;
        // Display mode 2 forces background 0. Otherwise the background id chosen by the previous
        // activation is used, because it is re-randomised only after this point.
        if (intEquals(GameEngine.displayMode, intConstants[4])) {
            GameEngine.setBackground(intConstants[0]);
        } else {
            GameEngine.setBackground(GameState4.backgroundId);
        }
        super.activate();
        if (isNotNull10(Session.pendingData)) {
            Session.pendingData = null;
        }
        // currentTimeMillis % 9 gives an id from 0 to 8, and ids 5 and 6 are replaced by 4. A time
        // ending in ...105 ms gives 105 % 9 = 6, so the id becomes 4.
        GameState4.backgroundId = (byte) (System.currentTimeMillis() % 9L);
        if (!isNotEqual(GameState4.backgroundId, intConstants[5]) || intEquals(GameState4.backgroundId, intConstants[6])) {
            GameState4.backgroundId = (byte) intConstants[7];
        }
        Session.setActive(intConstants[1] != 0);
        Session.scrollX = intConstants[8];
        panelWidth = intConstants[9];
        panelHeight = intConstants[10];
        // The panel is 170x175 by default and 126x160 on a 128-pixel-wide screen or one at most
        // 208 pixels tall.
        if (!isNotEqual(GameEngine.screenWidth, intConstants[11]) || isLessOrEqual(GameEngine.screenHeight, intConstants[12])) {
            panelWidth = intConstants[13];
            panelHeight = intConstants[14];
        }
        // This centres the panel. For a 240x320 screen it gives offsetX = 120 - 85 = 35 and baseY
        // = 160 - 87 = 73, and a screen at most 250 pixels tall moves it up another 10.
        offsetX = GameEngine.screenWidth / intConstants[4] - panelWidth / intConstants[4];
        baseY = GameEngine.screenHeight / intConstants[4] - panelHeight / intConstants[4];
        if (isLessOrEqual(GameEngine.screenHeight, intConstants[15])) {
            baseY -= intConstants[16];
        }
        super.leftSlot = new Button(Labels.optionsText, GameEngine.defaultListener, intConstants[17], null);
        super.rightSlot = new Button(RemoteConfig.texts[intConstants[18]], GameEngine.defaultListener, intConstants[19], null);
        // Touch mode starts with no row highlighted (-1), so a tap must choose one. Key mode
        // starts on row 0.
        animFrame = intConstants[20];
        if (isZero10(GameEngine.touchMode ? 1 : 0)) {
            animFrame = intConstants[0];
        }
        // On touch screens at least 320 pixels wide, the left soft button is moved to half the
        // width plus 88. For a width of 320 that is 248.
        if (isNonZero10(GameEngine.touchMode ? 1 : 0) && isGreaterOrEqual(GameEngine.screenWidth, intConstants[21])) {
            super.leftSlot.originY = GameEngine.screenWidth / intConstants[4] + intConstants[22];
        }
        // The buttons use commands 1000 (login), 1001 (register), 1002 (help), 1003 (log in with
        // the stored account) and 20100 (reload servers). They get an empty label in touch mode
        // and the select text otherwise.
        if (isNull6(loginButton)) {
            final String string = isNonZero10(GameEngine.touchMode ? 1 : 0) ? "" : Labels.selectText;
            loginButton = new Button(string, this, intConstants[23], null);
            final String string2 = isNonZero10(GameEngine.touchMode ? 1 : 0) ? "" : Labels.selectText;
            registerButton = new Button(string2, this, intConstants[24], null);
            final String string3 = isNonZero10(GameEngine.touchMode ? 1 : 0) ? "" : Labels.selectText;
            helpButton = new Button(string3, this, intConstants[25], null);
            final String string4 = isNonZero10(GameEngine.touchMode ? 1 : 0) ? "" : Labels.selectText;
            backButton = new Button(string4, this, intConstants[26], null);
            final String string5 = isNonZero10(GameEngine.touchMode ? 1 : 0) ? "" : Labels.selectText;
            exitButton = new Button(string5, this, intConstants[27], null);
            Button[][] array = new Button[intConstants[4]][];
            array[intConstants[0]] = new Button[] { loginButton, registerButton, helpButton, exitButton };
            array[intConstants[1]] = new Button[] { backButton, loginButton, registerButton, helpButton, exitButton };
            menuItemGrid = array;
        }
        username = Storage.getString("acc");
        password = Storage.getString("pass");
        if (isNull6(username)) {
            username = "";
        }
        if (isNull6(password)) {
            password = "";
        }
        // The five-entry layout is used when a stored username is non-empty or a typed one is
        // pending. It must agree with the empty-username checks in reset(), updateSlots() and
        // paint() that pick menuItemGrid row 0 or 1.
        if (isNotNull10(username) && !isNonZero10(username.equals("") ? 1 : 0) || !isNonZero10(typedUsername.equals("") ? 1 : 0)) {
            menuLabels = new String[] { Labels.accountItemText, Labels.playItemText, Labels.registerItemText, Labels.serverItemText, Labels.refreshItemText };
        } else {
            menuLabels = new String[] { Labels.playItemText, Labels.registerItemText, Labels.serverItemText, Labels.refreshItemText };
        }
        // This re-reads the saved server each activation, and it also stores a random digit string
        // once, under "random", if none exists yet.
        loadServerIndex();
        if (isNull6(Storage.getString("random"))) {
            Storage.putString("random", randomDigits());
        }
    }

    private static boolean intEquals(final int a, final int b) {
        return a == b;
    }

    private static boolean isLessOrEqual(final int a, final int b) {
        return a <= b;
    }

    /**
     * This returns the y of the top settings row. It sits 3 steps above calcBaseY() on mobile and
     * 2 steps above otherwise, where one step is the row height plus 2. With the 26-pixel fallback
     * height, that is calcBaseY() - 84 on mobile.
     */
    private int calcOffsetX() {
        return calcBaseY() - (isNonZero10(PlatformState.isMobilePlatform() ? 1 : 0) ? intConstants[28] : intConstants[4]) * (getContentWidth() + intConstants[4]);
    }

    /**
     * This returns true when it consumed the input, and updateSlots() then skips menu handling. A
     * tap inside one settings row opens a confirm dialog whose OK button sends 30013 (top row),
     * 30011 (second row) or, on mobile only, 30012 (third row). Cancel always sends 8882 to the
     * default listener.
     */
    private boolean shouldShowUpdate() {
        // While any dialog is open, the settings rows ignore taps.
        if (!isNull6(GameEngine.activeDialog)) {
            return intConstants[0] != 0;
        }
        if (GameEngine.pointerReleased) {
            final boolean x = GameEngine.isPointerIn(LoginPanel.originX, this.calcOffsetX(), this.calcLeftX(), this.getContentWidth());
            if (isNonZero10(x ? 1 : 0)) {
                MusicManager.playSound(MusicManager.musicTrackId07, 0.5f);
                GameEngine.showConfirm(RemoteConfig.texts[intConstants[51]], new Button(RemoteConfig.texts[intConstants[52]], this, intConstants[53], null), new Button(RemoteConfig.texts[intConstants[54]], GameEngine.defaultListener, intConstants[55], null));
                return intConstants[1] != 0;
            }
            final boolean y = GameEngine.isPointerIn(LoginPanel.originX, this.secondRowY(), this.calcLeftX(), this.getContentWidth());
            if (isNonZero10(y ? 1 : 0)) {
                MusicManager.playSound(MusicManager.musicTrackId07, 0.5f);
                GameEngine.showConfirm(RemoteConfig.texts[intConstants[56]], new Button(RemoteConfig.texts[intConstants[52]], this, intConstants[57], null), new Button(RemoteConfig.texts[intConstants[54]], GameEngine.defaultListener, intConstants[55], null));
                return intConstants[1] != 0;
            }
            if (isNonZero10(PlatformState.isMobilePlatform() ? 1 : 0)) {
                final boolean z = GameEngine.isPointerIn(LoginPanel.originX, this.calcRightX(), this.calcLeftX(), this.getContentWidth());
                if (isNonZero10(z ? 1 : 0)) {
                    MusicManager.playSound(MusicManager.musicTrackId07, 0.5f);
                    GameEngine.showConfirm(RemoteConfig.texts[intConstants[58]], new Button(RemoteConfig.texts[intConstants[52]], this, intConstants[59], null), new Button(RemoteConfig.texts[intConstants[54]], GameEngine.defaultListener, intConstants[55], null));
                    return intConstants[1] != 0;
                }
            }
        }
        return intConstants[0] != 0;
    }

    /**
     * The x parameter is used as the row's y coordinate; every row shares the originX left edge.
     * When a button image exists, its sprite is drawn with the text at a fixed 36-pixel inset.
     * Otherwise a framed rectangle of calcLeftX() by getContentWidth() is drawn with centred text.
     */
    private void drawLabel(final ScaledGraphics g, final int x, final String text) {
        if (isNotNull10(Session.buttonImage)) {
            g.drawSprite(Session.buttonImage, originX, x, intConstants[0]);
            TextRenderer.smallFont.drawString(g, text, originX + intConstants[43], x + intConstants[6], intConstants[4]);
        }
        else {
            g.setOpacity(PanelRenderer.panelColor);
            g.fillRect(originX, x, this.calcLeftX(), this.getContentWidth());
            PanelRenderer.drawNestedFrame(originX, x, this.calcLeftX(), this.getContentWidth(), g);
            TextRenderer.smallFont.drawString(g, text, originX + this.calcLeftX() / intConstants[4], x + intConstants[6], intConstants[4]);
        }
    }

    /**
     * This draws the same rows that shouldShowUpdate() hit-tests, at the same y values. The top
     * row has fixed text. The second row appends one of two texts depending on whether setting
     * "ver251" equals 1. On mobile, a third row does the same for "sizeBig".
     */
    private void drawVersionText(final ScaledGraphics g) {
        this.drawLabel(g, this.calcOffsetX(), RemoteConfig.texts[intConstants[44]]);
        final int value2 = (intEquals(ResourceLoader2.getSetting("ver251"), intConstants[1]) ? intConstants[1] : intConstants[0]);
        final int rowY = this.secondRowY();
        final StringBuilder sb = new StringBuilder().append(RemoteConfig.texts[intConstants[45]]);
        final String s = (isNonZero10(value2) ? RemoteConfig.texts[intConstants[46]] : RemoteConfig.texts[intConstants[47]]);
        this.drawLabel(g, rowY, sb.append(s).toString());
        if (isNonZero10(PlatformState.isMobilePlatform() ? 1 : 0)) {
            int value3;
            if (intEquals(ResourceLoader2.getSetting("sizeBig"), intConstants[1])) {
                value3 = intConstants[1];
            }
            else {
                value3 = intConstants[0];
            }
            final int value4 = value3;
            final int calcRightX = this.calcRightX();
            final StringBuilder sb2 = new StringBuilder().append(RemoteConfig.texts[intConstants[48]]);
            String s2;
            if (isNonZero10(value4)) {
                s2 = RemoteConfig.texts[intConstants[49]];
            }
            else {
                s2 = RemoteConfig.texts[intConstants[50]];
            }
            this.drawLabel(g, calcRightX, sb2.append(s2).toString());
        }
    }

    /**
     * This appends the server's note between two configured texts, unless the note is empty, in
     * which case only the name is returned.
     */
    private static String buildServerLabel() {
        final int findServerIndex = findServerIndex();
        final String s = IpTable.serverNames[findServerIndex];
        final String note = IpTable.serverNote(findServerIndex);
        String s2;
        if (isZero10(note.length())) {
            s2 = s;
        }
        else {
            s2 = new StringBuilder().append(s).append(RemoteConfig.texts[intConstants[2]]).append(note).append(RemoteConfig.texts[intConstants[3]]).toString();
        }
        return s2;
    }

    /**
     * This falls back to 0 when the name list is null or empty, or when serverIndex is outside [0,
     * length). With 5 names and serverIndex 7, it returns 0.
     */
    private static int findServerIndex() {
        final int length;
        if (isNull6(IpTable.serverNames)) {
            length = intConstants[0];
        }
        else {
            length = IpTable.serverNames.length;
        }
        final int value = length;
        if (isZero10(value)) {
            return intConstants[0];
        }
        int value2;
        if (isNonNegative(LoginPanel.serverIndex) && !isGreaterOrEqual(LoginPanel.serverIndex, value)) {
            value2 = LoginPanel.serverIndex;
        }
        else {
            value2 = intConstants[0];
        }
        return value2;
    }

    /**
     * The first serverIds entry is the default. It is then replaced by the entry equal to the
     * saved "indServer" value, if one exists, taking its address from the same position. A saved
     * value that is missing or unknown leaves the default in place.
     */
    public static void loadServerIndex() {
        LoginPanel.serverIndex = IpTable.serverIds[intConstants[0]];
        GameEngine.gameState.serverId = LoginPanel.serverIndex;
        IpTable.selectedAddress = IpTable.addresses[LoginPanel.serverIndex];
        final int savedServer = Storage.getInt("indServer");
        int i = intConstants[0];
        while (isLess(i, IpTable.serverIds.length)) {
            if (intEquals(savedServer, IpTable.serverIds[i])) {
                LoginPanel.serverIndex = IpTable.serverIds[i];
                GameEngine.gameState.serverId = LoginPanel.serverIndex;
                IpTable.selectedAddress = IpTable.addresses[i];
                break;
            }
            ++i;
        }
    }

    /**
     * This is true when the username starts with the configured prefix text or is empty. Commands
     * 1000 and 1001 use it to show a notice instead of acting.
     */
    public static boolean isTrialMode() {
        return (isNotNull10(LoginPanel.username) && (!isZero10(LoginPanel.username.startsWith(RemoteConfig.texts[intConstants[35]]) ? 1 : 0) || isNonZero10(LoginPanel.username.equals("") ? 1 : 0))) ? (intConstants[1] != 0) : (intConstants[0] != 0);
    }

    @Override
    public final void reset() {
        // The center soft button mirrors the highlighted row. It uses grid row 0 when no account
        // is stored or typed and row 1 otherwise, and it is left unchanged when animFrame is -1 or
        // past the row's end.
        if (isNonZero10(LoginPanel.username.equals("") ? 1 : 0) && isNonZero10(LoginPanel.typedUsername.equals("") ? 1 : 0)) {
            if (isGreater(this.animFrame, intConstants[20]) && isLess(this.animFrame, LoginPanel.menuItemGrid[intConstants[0]].length)) {
                super.centerSlot = LoginPanel.menuItemGrid[intConstants[0]][this.animFrame];
            }
        }
        else if (isGreater(this.animFrame, intConstants[20]) && isLess(this.animFrame, LoginPanel.menuItemGrid[intConstants[1]].length)) {
            super.centerSlot = LoginPanel.menuItemGrid[intConstants[1]][this.animFrame];
        }
        // The background scroll offset advances one pixel per frame and restarts at 100 once it
        // passes 3 * screenWidth + 100. On a 240-wide screen that happens after 820.
        Session.scrollX += intConstants[1];
        if (isGreater(Session.scrollX, GameEngine.screenWidth * intConstants[28] + intConstants[8])) {
            Session.scrollX = intConstants[8];
        }
        // Minutes since midnight, matched against the scheduled times.
        final Calendar instance = Calendar.getInstance();
        // Indexes 11 and 12 are the standard Calendar.HOUR_OF_DAY and Calendar.MINUTE field
        // numbers, so 13:05 gives 13 * 60 + 5 = 785.
        final int minuteOfDay = instance.get(intConstants[36]) * intConstants[37] + instance.get(intConstants[38]);
        // The scheduled task runs only while optionEnabled is false and soundOn is true. Setting
        // optionEnabled afterwards stops it from running again on later frames within the same
        // minute.
        if (isNonZero10(AutoWalker.itemListB.contains(new Integer(minuteOfDay)) ? 1 : 0) && isZero10(SettingsScreen.optionEnabled ? 1 : 0) && isNonZero10(SettingsScreen.soundOn ? 1 : 0)) {
            Connection.getInstance().runScheduledTask();
            SettingsScreen.optionEnabled = (intConstants[1] != 0);
        }
        super.reset();
    }

    @Override
    public final void updateSlots() {
        if (isNonZero10(this.shouldShowUpdate() ? 1 : 0)) {
            GameEngine.clearKeyStates();
            return;
        }
        // Keys 2 and 4 move the selection up, keys 8 and 6 move it down.
        if (isZero10(GameEngine.keyPressed[intConstants[4]] ? 1 : 0) && isZero10(GameEngine.keyPressed[intConstants[7]] ? 1 : 0)) {
            // Moving past the last label wraps to 0, and moving below 0 wraps to the last label.
            // With five labels, pressing down on row 4 selects row 0.
            if (!isZero10(GameEngine.keyPressed[intConstants[33]] ? 1 : 0) || isNonZero10(GameEngine.keyPressed[intConstants[6]] ? 1 : 0)) {
                ++this.animFrame;
                if (isGreater(this.animFrame, LoginPanel.menuLabels.length - intConstants[1])) {
                    this.animFrame = intConstants[0];
                }
            }
        }
        else {
            --this.animFrame;
            if (isNegative(this.animFrame)) {
                this.animFrame = LoginPanel.menuLabels.length - intConstants[1];
            }
        }
        // Without a pointer release, only keyboard movement applies this frame. Key states are
        // cleared after every path so that a single press moves one row.
        if (!isNonZero10(GameEngine.pointerReleased ? 1 : 0)) {
            super.updateSlots();
            GameEngine.clearKeyStates();
            return;
        }
        // The tap area begins 45 pixels below baseY and is 170 pixels tall. A held pointer picks
        // the row at 35 pixels per row, so with baseY 73 and pointerY 160 the row is (160 - 118) /
        // 35 = 1.
        final boolean pointerInMenu = GameEngine.isPointerIn(this.offsetX + intConstants[16], this.baseY + intConstants[39], this.panelWidth - intConstants[16], intConstants[9]);
        if (isNonZero10(pointerInMenu ? 1 : 0)) {
            if (isNonZero10(GameEngine.pointerDown ? 1 : 0)) {
                this.animFrame = (GameEngine.pointerY - (this.baseY + intConstants[39])) / intConstants[30];
            }
            if (isNonZero10(LoginPanel.username.equals("") ? 1 : 0) && isNonZero10(LoginPanel.typedUsername.equals("") ? 1 : 0)) {
                if (isGreater(this.animFrame, intConstants[20]) && isLess(this.animFrame, LoginPanel.menuItemGrid[intConstants[0]].length)) {
                    LoginPanel.menuItemGrid[intConstants[0]][this.animFrame].fireAction();
                }
            }
            else if (isGreater(this.animFrame, intConstants[20]) && isLess(this.animFrame, LoginPanel.menuItemGrid[intConstants[1]].length)) {
                LoginPanel.menuItemGrid[intConstants[1]][this.animFrame].fireAction();
            }
        }
        super.updateSlots();
        GameEngine.clearKeyStates();
    }

    /**
     * This runs the platform callback when one is registered. Otherwise it clears the dialog and
     * reloads all screens, so a changed setting takes effect.
     */
    private void runPendingTask() {
        final Runnable callback = PlatformState.getCallback();
        if (isNotNull10(callback)) {
            callback.run();
        }
        else {
            GameEngine.activeDialog = null;
            AppMain.instance.reloadScreens();
        }
    }

    @Override
    public final void onCommand(final int command, final Object o) {
        // Every login and registration command is first checked against the selected server. If
        // that server is blocked, a notice is shown and the command is dropped.
        switch (command) {
            case 1000:
            case 1001:
            case 1003:
            case 10001:
            case 10004: {
                if (isNonZero10(trySelectServer() ? 1 : 0)) {
                    return;
                }
                break;
            }
            default: {
                break;
            }
        }
        switch (command) {
            case 1000: {
                // A non-empty username that counts as trial (it has the prefix) gets a notice
                // whose button sends 10001 instead of logging in directly.
                if (isNonZero10(isTrialMode() ? 1 : 0) && isZero10(LoginPanel.username.equals("") ? 1 : 0)) {
                    GameEngine.showConfirm(Labels.noticeTitle, new Button(Labels.accountItemText, this, intConstants[60], null), new Button(Labels.cancelText, GameEngine.defaultListener, intConstants[55], null));
                    return;
                }
                this.resetSession();
                // This logs in with credentials taken from configured texts, not with the stored
                // account.
                LoginService.getInstance().login(RemoteConfig.texts[intConstants[61]], RemoteConfig.texts[intConstants[62]], RemoteConfig.texts[intConstants[46]]);
                return;
            }
            case 1001: {
                // This warns only when the trial account is stored and nothing is typed; otherwise
                // it opens registration straight away.
                if (isNonZero10(isTrialMode() ? 1 : 0) && isZero10(LoginPanel.username.equals("") ? 1 : 0) && isNonZero10(LoginPanel.typedUsername.equals("") ? 1 : 0)) {
                    GameEngine.showConfirm(Labels.noticeTitle, new Button(Labels.registerConfirmText, this, intConstants[63], null), new Button(Labels.cancelText, GameEngine.defaultListener, intConstants[55], null));
                    return;
                }
                GameEngine.registerScreen.activate();
                return;
            }
            case 1002: {
                new HelpScreen().activate();
                return;
            }
            case 1003: {
                // Pending typed credentials replace the stored ones and are persisted before the
                // login call, so the login uses the new pair.
                this.resetSession();
                if (isZero10(LoginPanel.typedUsername.equals("") ? 1 : 0)) {
                    LoginPanel.username = LoginPanel.typedUsername;
                    LoginPanel.password = LoginPanel.typedPassword;
                    LoginPanel.typedUsername = "";
                    LoginPanel.typedPassword = "";
                    Storage.putString("acc", LoginPanel.username);
                    Storage.putString("pass", LoginPanel.password);
                }
                LoginService.getInstance().login(LoginPanel.username, LoginPanel.password, RemoteConfig.texts[intConstants[46]]);
                return;
            }
            case 10001: {
                this.resetSession();
                // Here the login call is made before any pending typed credentials are moved into
                // storage. Without typed input, execution continues past the switch.
                LoginService.getInstance().login(RemoteConfig.texts[intConstants[61]], RemoteConfig.texts[intConstants[62]], RemoteConfig.texts[intConstants[46]]);
                if (isZero10(LoginPanel.typedUsername.equals("") ? 1 : 0)) {
                    LoginPanel.username = LoginPanel.typedUsername;
                    LoginPanel.password = LoginPanel.typedPassword;
                    LoginPanel.typedUsername = "";
                    LoginPanel.typedPassword = "";
                    Storage.putString("acc", LoginPanel.username);
                    Storage.putString("pass", LoginPanel.password);
                    return;
                }
                break;
            }
            case 10004: {
                GameEngine.activeDialog = null;
                GameEngine.registerScreen.activate();
                return;
            }
            case 20100: {
                int serversLoaded;
                // A non-blank remote server list counts as loaded. Otherwise the result of
                // reloadServers() decides which message is shown. Both paths close the connection
                // and reset the game before the message appears.
                if (isNonZero10(RemoteConfig.useRemoteServers ? 1 : 0) && isNotNull10(RemoteConfig.serverListText) && isPositive(RemoteConfig.serverListText.trim().length())) {
                    IpTable.applyRemoteServers();
                    serversLoaded = intConstants[1];
                }
                else {
                    serversLoaded = IpTable.reloadServers() ? 1 : 0;
                }
                Connection.getInstance().close();
                GameEngine.resetGame();
                GameEngine.closeDialog();
                final String str;
                if (isNonZero10(serversLoaded)) {
                    str = RemoteConfig.texts[intConstants[64]];
                }
                else {
                    str = RemoteConfig.texts[intConstants[65]];
                }
                GameEngine.showMessage(str, intConstants[55], null);
                break;
            }
            case 30011: {
                GameEngine.activeDialog = null;
                // This flips "ver251" to 0 when it was 1 and to 1 for any other value, and then
                // mirrors the new value into ConfigVersion.useNewVersion.
                final int enabled = (isNotEqual(ResourceLoader2.getSetting("ver251"), intConstants[1]) ? intConstants[1] : intConstants[0]);
                ResourceLoader2.setSetting("ver251", (isNonZero10(enabled) ? intConstants[1] : intConstants[0]));
                ConfigVersion.useNewVersion = (enabled & 1) != 0;
                this.runPendingTask();
                return;
            }
            case 30012: {
                GameEngine.activeDialog = null;
                // "sizeBig" toggles the same way: 1 becomes 0, and anything else becomes 1.
                ResourceLoader2.setSetting("sizeBig", (intEquals(ResourceLoader2.getSetting("sizeBig"), intConstants[1]) ? intConstants[0] : intConstants[1]));
                this.runPendingTask();
                return;
            }
            case 30013: {
                GameEngine.activeDialog = null;
                ResourceLoader2.resetSettings();
                this.runPendingTask();
                return;
            }
            case 100041: {
                return;
            }
            default: {
                break;
            }
        }
        // Commands from 20000 upwards pick a server from the list.
        if (isGreaterOrEqual(command, intConstants[66]) && isLess(command, intConstants[66] + IpTable.serverIds.length)) {
            final int n = IpTable.serverIds[command - intConstants[66]];
            GameEngine.gameState.serverConfirmed = (intConstants[0] != 0);
            IpTable.selectedAddress = IpTable.addresses[n];
            IpTable.selectedPort = IpTable.ports[n];
            IpTable.selectedInfo = IpTable.serverInfos[n];
            Storage.putInt("indServer", IpTable.serverIds[n]);
        }
    }

    @Override
    public final void paint(final ScaledGraphics g) {
        // The whole screen is filled before the background is drawn, so nothing from the previous
        // screen remains visible.
        g.setOpacity(LoginPanel.intConstants[0]);
        g.fillRect(LoginPanel.intConstants[0], LoginPanel.intConstants[0], GameEngine.screenWidth, GameEngine.screenHeight);
        GameEngine.drawBackground(g);
        // The menu background image is centred horizontally and centred vertically on baseY + 10.
        g.drawSprite(MainMenuScreen.backgroundImage, GameEngine.centerX - MainMenuScreen.backgroundImage.getWidth() / LoginPanel.intConstants[4], this.baseY + LoginPanel.intConstants[16] - MainMenuScreen.backgroundImage.getHeight() / LoginPanel.intConstants[4], LoginPanel.intConstants[0]);
        // In key mode a server id of -1 is replaced with 0.
        if (isZero10(GameEngine.touchMode ? 1 : 0) && intEquals(GameEngine.gameState.serverId, LoginPanel.intConstants[20])) {
            GameEngine.gameState.serverId = LoginPanel.intConstants[0];
        }
        // Rows start 50 pixels below baseY, 35 pixels apart and 28 pixels tall, so with baseY 73
        // they begin at 123, 158, 193 and so on. The highlighted row gets a second fill and frame
        // on top.
        final int n = this.baseY + LoginPanel.intConstants[29];
        for (int i = LoginPanel.intConstants[0]; isLess(i, LoginPanel.menuLabels.length); ++i) {
            g.setOpacity(PanelRenderer.panelColor);
            g.fillRect(this.offsetX + LoginPanel.intConstants[16], n + i * LoginPanel.intConstants[30], this.panelWidth - LoginPanel.intConstants[31], LoginPanel.intConstants[32]);
            PanelRenderer.drawNestedFrame(this.offsetX + LoginPanel.intConstants[16], n + i * LoginPanel.intConstants[30], this.panelWidth - LoginPanel.intConstants[31], LoginPanel.intConstants[32], g);
            if (intEquals(i, this.animFrame)) {
                g.setOpacity(PanelRenderer.highlightColor);
                g.fillRect(this.offsetX + LoginPanel.intConstants[16], n + i * LoginPanel.intConstants[30], this.panelWidth - LoginPanel.intConstants[31], LoginPanel.intConstants[32]);
                PanelRenderer.drawNestedFrame(this.offsetX + LoginPanel.intConstants[16], n + i * LoginPanel.intConstants[30], this.panelWidth - LoginPanel.intConstants[31], LoginPanel.intConstants[32], g);
            }
            if (!isLess(i, LoginPanel.menuLabels.length)) {
                continue;
            }
            // In the four-label layout, row 2 is the server row and gets the server name appended.
            // In the five-label layout, row 0 shows the account and row 3 shows the server.
            if (isNonZero10(LoginPanel.username.equals("") ? 1 : 0) && isNonZero10(LoginPanel.typedUsername.equals("") ? 1 : 0)) {
                if (intEquals(i, LoginPanel.intConstants[4])) {
                    final String s = buildServerLabel();
                    TextRenderer.menuFont.drawString(g, new StringBuilder().append(LoginPanel.menuLabels[i]).append(s).toString(), this.offsetX + this.panelWidth / LoginPanel.intConstants[4], n + i * LoginPanel.intConstants[30] + LoginPanel.intConstants[33], LoginPanel.intConstants[4]);
                }
                else {
                    TextRenderer.menuFont.drawString(g, LoginPanel.menuLabels[i], this.offsetX + this.panelWidth / LoginPanel.intConstants[4], n + i * LoginPanel.intConstants[30] + LoginPanel.intConstants[33], LoginPanel.intConstants[4]);
                }
            }
            else if (isZero10(i)) {
                String s2;
                // A pending typed name is shown first, and a trial-prefixed stored name is hidden.
                // Any other stored name is shown after the configured prefix text.
                if (isZero10(LoginPanel.typedUsername.equals("") ? 1 : 0)) {
                    s2 = new StringBuilder().append(RemoteConfig.texts[LoginPanel.intConstants[34]]).append(LoginPanel.typedUsername).toString();
                }
                else if (isNonZero10(LoginPanel.username.startsWith(RemoteConfig.texts[LoginPanel.intConstants[35]]) ? 1 : 0)) {
                    s2 = "";
                }
                else {
                    s2 = new StringBuilder().append(RemoteConfig.texts[LoginPanel.intConstants[34]]).append(LoginPanel.username).toString();
                }
                TextRenderer.menuFont.drawString(g, new StringBuilder().append(LoginPanel.menuLabels[i]).append(s2).toString(), this.offsetX + this.panelWidth / LoginPanel.intConstants[4], n + i * LoginPanel.intConstants[30] + LoginPanel.intConstants[33], LoginPanel.intConstants[4]);
            }
            else if (intEquals(i, LoginPanel.intConstants[28])) {
                final String s3 = buildServerLabel();
                TextRenderer.menuFont.drawString(g, new StringBuilder().append(LoginPanel.menuLabels[i]).append(s3).toString(), this.offsetX + this.panelWidth / LoginPanel.intConstants[4], n + i * LoginPanel.intConstants[30] + LoginPanel.intConstants[33], LoginPanel.intConstants[4]);
            }
            else {
                TextRenderer.menuFont.drawString(g, LoginPanel.menuLabels[i], this.offsetX + this.panelWidth / LoginPanel.intConstants[4], n + i * LoginPanel.intConstants[30] + LoginPanel.intConstants[33], LoginPanel.intConstants[4]);
            }
        }
        // The soft-button icons are hidden while a dialog is open, so they do not draw over it.
        if (isNull6(GameEngine.activeDialog)) {
            PanelRenderer.drawIconSlots(g, super.rightSlot, super.centerSlot, super.leftSlot);
        }
        this.drawVersionText(g);
        super.paint(g);
    }

    private static boolean isGreater(final int a, final int b) {
        return a > b;
    }

    private static boolean isGreaterOrEqual(final int a, final int b) {
        return a >= b;
    }

    /**
     * This is a row height despite the name: the button image's height, or 26 without an image.
     * The settings-row positions step by this value plus 2.
     */
    private int getContentWidth() {
        int contentWidth;
        if (isNotNull10(Session.buttonImage)) {
            contentWidth = Session.buttonImage.getHeight();
        }
        else {
            contentWidth = intConstants[42];
        }
        return contentWidth;
    }

    /**
     * This is the y just above the bottom bar, from which the settings rows are stacked upward.
     */
    private int calcBaseY() {
        return GameEngine.screenHeight - ScreenController.bottomBarHeight + intConstants[1];
    }

    /**
     * This is a row width: the button image's width, or 92 without an image.
     */
    private int calcLeftX() {
        int width;
        if (isNotNull10(Session.buttonImage)) {
            width = Session.buttonImage.getWidth();
        }
        else {
            width = intConstants[41];
        }
        return width;
    }

    /**
     * This is the lowest settings row, one step above calcBaseY(); it is drawn and hit-tested only
     * on mobile.
     */
    private int calcRightX() {
        return calcBaseY() - (getContentWidth() + intConstants[4]);
    }

    /**
     * This is the second settings row, 2 steps above calcBaseY() on mobile and 1 step above
     * otherwise.
     */
    private int secondRowY() {
        return calcBaseY() - (isNonZero10(PlatformState.isMobilePlatform() ? 1 : 0) ? intConstants[4] : intConstants[1]) * (getContentWidth() + intConstants[4]);
    }

    /**
     * The server selection is loaded at construction, so it is already set before the first
     * activate().
     */
    public LoginPanel() {
        loadServerIndex();
    }

    /**
     * This builds a string from 12 calls to TrigMath.randomInRange(0, 9), with each result
     * appended as decimal text.
     */
    public static String randomDigits() {
        String s = "";
        for (int i = intConstants[0]; isLess(i, intConstants[38]); ++i) {
            final String string = Integer.toString(TrigMath.randomInRange(intConstants[0], intConstants[40]));
            s = String.valueOf(new StringBuilder().append(s).append(string));
        }
        return s;
    }

    private static boolean isPositive(final int a) {
        return a > 0;
    }

    /**
     * This returns true when the current server is blocked, after closing any dialog and showing
     * the server's blocked message. onCommand() then stops without acting.
     */
    private static boolean trySelectServer() {
        final int val5 = findServerIndex();
        if (isZero10(IpTable.isBlocked(val5) ? 1 : 0)) {
            return intConstants[0] != 0;
        }
        GameEngine.closeDialog();
        GameEngine.showNotice(IpTable.blockedMessage(val5));
        return intConstants[1] != 0;
    }

    private static boolean isNegative(final int a) {
        return a < 0;
    }

    private static boolean isLess(final int a, final int b) {
        return a < b;
    }

    private static boolean isZero10(final int a) {
        return a == 0;
    }

    /**
     * Callers turn booleans into 1 or 0 with "? 1 : 0" before passing them to this and isZero10().
     */
    private static boolean isNonZero10(final int a) {
        return a != 0;
    }

    private static boolean isNull6(final Object ref) {
        return ref == null;
    }

    private static boolean isNotEqual(final int a, final int b) {
        return a != b;
    }

    private static boolean isNotNull10(final Object ref) {
        return ref != null;
    }

    private static boolean isNonNegative(final int a) {
        return a >= 0;
    }

    /**
     * A connection is opened only when none is active, and the loading indicator is shown in both
     * cases, before any login call.
     */
    private void resetSession() {
        if (isZero10(Connection.getInstance().connected ? 1 : 0)) {
            GameEngine.openConnection();
        }
        GameEngine.showLoading();
    }

    static {
        // The constant table must be filled first, because every following line that reads
        // RemoteConfig.ids indexes it through intConstants.
        initConstants15();
        LoginPanel.typedUsername = "";
        LoginPanel.typedPassword = "";
        LoginPanel.backButton = null;
        LoginPanel.registerButton = null;
        LoginPanel.helpButton = null;
        LoginPanel.loginButton = null;
        LoginPanel.exitButton = null;
        LoginPanel.menuItemGrid = null;
        LoginPanel.serverIndex = RemoteConfig.ids[LoginPanel.intConstants[0]];
        originX = RemoteConfig.ids[LoginPanel.intConstants[67]];
    }

    /**
     * Each index is shared across the class. Index 4 (value 2), for example, serves both as the
     * halving divisor in the layout code and as the text anchor argument, so changing one entry
     * changes every use of it.
     */
    private static void initConstants15() {
        intConstants = new int[68];
        intConstants[0] = 0;
        intConstants[1] = 1;
        intConstants[2] = 576;
        intConstants[3] = 52;
        intConstants[4] = 2;
        intConstants[5] = 5;
        intConstants[6] = 6;
        intConstants[7] = 4;
        intConstants[8] = 100;
        intConstants[9] = 170;
        intConstants[10] = 175;
        intConstants[11] = 128;
        intConstants[12] = 208;
        intConstants[13] = 126;
        intConstants[14] = 160;
        intConstants[15] = 250;
        intConstants[16] = 10;
        intConstants[17] = 8885;
        intConstants[18] = 629;
        intConstants[19] = 11792;
        intConstants[20] = -1;
        intConstants[21] = 320;
        intConstants[22] = 88;
        intConstants[23] = 1000;
        intConstants[24] = 1001;
        intConstants[25] = 1002;
        intConstants[26] = 1003;
        intConstants[27] = 20100;
        intConstants[28] = 3;
        intConstants[29] = 50;
        intConstants[30] = 35;
        intConstants[31] = 20;
        intConstants[32] = 28;
        intConstants[33] = 8;
        intConstants[34] = 288;
        intConstants[35] = 304;
        intConstants[36] = 11;
        intConstants[37] = 60;
        intConstants[38] = 12;
        intConstants[39] = 45;
        intConstants[40] = 9;
        intConstants[41] = 92;
        intConstants[42] = 26;
        intConstants[43] = 36;
        intConstants[44] = 630;
        intConstants[45] = 631;
        intConstants[46] = 53;
        intConstants[47] = 632;
        intConstants[48] = 633;
        intConstants[49] = 634;
        intConstants[50] = 635;
        intConstants[51] = 636;
        intConstants[52] = 637;
        intConstants[53] = 30013;
        intConstants[54] = 403;
        intConstants[55] = 8882;
        intConstants[56] = 638;
        intConstants[57] = 30011;
        intConstants[58] = 639;
        intConstants[59] = 30012;
        intConstants[60] = 10001;
        intConstants[61] = 640;
        intConstants[62] = 641;
        intConstants[63] = 10004;
        intConstants[64] = 642;
        intConstants[65] = 643;
        intConstants[66] = 20000;
        intConstants[67] = 7;
    }
}
