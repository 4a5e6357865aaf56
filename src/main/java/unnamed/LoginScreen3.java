/*
 * Runs the start menu: quick play, account entry, server choice and IP list refresh, plus up to
 * three option buttons for a resource reset, the ver251 switch and, on mobile only, a size switch.
 * activate lays out the panel, builds the shared static MenuItem2 buttons on first use, reloads
 * saved credentials and picks a four- or five-row layout. tick, updateSelection and paint then
 * work from that state on each frame. A row index selects a button in buttonGrid, and the button's
 * id comes back through onEvent. onEvent checks the selected server, then sends credentials
 * through PacketSender4, opens another screen or stores a server choice. Credentials and the
 * server choice sit in static fields, so every instance shares them.
 */
package unnamed;

import java.util.Calendar;

/**
 * Registers itself as the EventCallback of its own buttons and dialog items, so their ids arrive
 * in onEvent.
 */
public final class LoginScreen3 extends GameScreen11 implements EventCallback {
    public LoginScreen3() {
        // Picks a server at construction, so IpListLoader's arrays must already be filled and
        // ipEntryIndices must hold at least one entry.
        loadServerIndex();
    }

    /**
     * Read once when the class loads, so a later change to RemoteConfig.ids does not move the
     * option buttons.
     */
    private static final int buttonX = RemoteConfig.ids[7];
    /**
     * Replaced on every activate with -1 or 0; -1 means no row is highlighted and tick sets no
     * middle soft key.
     */
    private int selectedIndex = RemoteConfig.ids[1];
    /**
     * Row captions, four with no saved or pending account and five with one. The length bounds
     * keyboard wrapping in updateSelection.
     */
    private static String[] labels;
    /**
     * Panel geometry set by activate from the screen size; paint and the tap test in
     * updateSelection both read it.
     */
    private int boxX;
    private int offsetY;
    private int boxWidth;
    private int boxHeight;
    /**
     * Holds a value taken from ipEntryIndices, not a position; getValidIndex clamps it before it
     * is used as an array index.
     */
    private static int serverIndex = RemoteConfig.ids[0];
    /**
     * Saved credentials read from the DataStore keys acc and pass; activate turns null into an
     * empty string.
     */
    public static String accountName;
    public static String password;
    /**
     * When inputPasswordAlt is non-empty, events 1003 and 10001 copy it into accountName and
     * inputPassword into password, persist both and clear them.
     */
    public static String inputPassword = "";
    public static String inputPasswordAlt = "";
    /**
     * Null until the first activate builds them; shared by all instances.
     */
    private static MenuItem2 loginButton = null;
    private static MenuItem2 exitButton = null;
    private static MenuItem2 settingsButton = null;
    private static MenuItem2 helpButton = null;
    private static MenuItem2 backButton = null;
    /**
     * Row 0 matches the four-caption layout and row 1 the five-caption layout, so in either layout
     * a row index picks the button under the caption drawn there.
     */
    private static MenuItem2[][] buttonGrid = null;

    @Override
    public final void activate() {
        // A negative version hands over to GameScreen12 and skips all setup here.
        if (DataStore.currentVersion() < 0) {
            new GameScreen12().activate();
        } else {
            if (DataStore.readByte("isKiemduyet") == 0) {
                BackgroundScene.cursorVisible = true;
            } else {
                BackgroundScene.cursorVisible = false;
            }
            World.viewHeight = BackgroundScene.screenHeight;
            // loadScene reads Mode.currentMode before it is re-rolled further down, so this visit
            // uses whatever value was left from earlier.
            if (BackgroundScene.sceneState == 2) {
                BackgroundScene.loadScene(0);
            } else {
                BackgroundScene.loadScene(Mode.currentMode);
            }
            super.activate();
            if (World.activeMap != null) {
                World.activeMap = null;
            }
            // The clock gives a value from 0 to 8, and 5 and 6 are folded into 4, which makes 4
            // three times as likely as each other mode.
            Mode.currentMode = (byte) (System.currentTimeMillis() % 9L);
            if (Mode.currentMode == 5 || Mode.currentMode == 6) {
                Mode.currentMode = (byte) 4;
            }
            World.setFlag(true);
            // tick counts up from here and wraps back to 100.
            World.ticks = 100;
            boxWidth = 170;
            boxHeight = 175;
            // smaller panel on small screens
            if (BackgroundScene.screenWidth2 == 128 || BackgroundScene.screenHeight <= 208) {
                boxWidth = 126;
                boxHeight = 160;
            }
            // On a 240 x 320 screen, boxX = 120 - 85 = 35 and offsetY = 160 - 87 = 73.
            boxX = BackgroundScene.screenWidth2 / 2 - boxWidth / 2;
            offsetY = BackgroundScene.screenHeight / 2 - boxHeight / 2;
            // With the small box on a screen 240 high: 120 - 80 - 10 = 30.
            if (BackgroundScene.screenHeight <= 250) {
                offsetY -= 10;
            }
            // Both soft keys report to BackgroundScene.instance with ids 8885 and 11792, not to
            // this class's onEvent.
            super.rightSoftKey = new MenuItem2(StringConstants.textSelect, BackgroundScene.instance, 8885, null);
            super.leftSoftKey = new MenuItem2(RemoteConfig.keys[629], BackgroundScene.instance, 11792, null);
            // With hudVisible set, no row starts highlighted until one is picked.
            selectedIndex = -1;
            if (!BackgroundScene.hudVisible) {
                selectedIndex = 0;
            }
            // On wide screens with the HUD shown, the right soft key sits 88 px right of centre.
            if (BackgroundScene.hudVisible && BackgroundScene.screenWidth2 >= 320) {
                super.rightSoftKey.posX = BackgroundScene.screenWidth2 / 2 + 88;
            }
            // The buttons are static and built only on the first activation. Their labels follow
            // hudVisible as it was at that moment.
            if (loginButton == null) {
                String label;
                if (BackgroundScene.hudVisible) {
                    label = "";
                } else {
                    label = StringConstants.textChoose;
                }
                loginButton = new MenuItem2(label, this, 1000, null);
                String exitLabel;
                if (BackgroundScene.hudVisible) {
                    exitLabel = "";
                } else {
                    exitLabel = StringConstants.textChoose;
                }
                exitButton = new MenuItem2(exitLabel, this, 1001, null);
                String helpLabel;
                if (BackgroundScene.hudVisible) {
                    helpLabel = "";
                } else {
                    helpLabel = StringConstants.textChoose;
                }
                helpButton = new MenuItem2(helpLabel, this, 1002, null);
                String settingsLabel;
                if (BackgroundScene.hudVisible) {
                    settingsLabel = "";
                } else {
                    settingsLabel = StringConstants.textChoose;
                }
                settingsButton = new MenuItem2(settingsLabel, this, 1003, null);
                String backLabel;
                if (BackgroundScene.hudVisible) {
                    backLabel = "";
                } else {
                    backLabel = StringConstants.textChoose;
                }
                backButton = new MenuItem2(backLabel, this, 20100, null);
                buttonGrid = new MenuItem2[][]{{loginButton, exitButton, helpButton, backButton}, {settingsButton, loginButton, exitButton, helpButton, backButton}};
            }
            // Credentials are reread on each activation, so values saved by events 1003 or 10001
            // appear the next time this screen opens.
            accountName = DataStore.readText("acc");
            password = DataStore.readText("pass");
            if (accountName == null) {
                accountName = "";
            }
            if (password == null) {
                password = "";
            }
            // accountName is non-null by this point, so five rows appear when there is a saved
            // account or a pending inputPasswordAlt.
            if (accountName != null && !accountName.equals("") || !inputPasswordAlt.equals("")) {
                labels = new String[]{StringConstants.textPlay, StringConstants.textQuickPlay, StringConstants.textAccount, StringConstants.textServer, StringConstants.textRefresh};
            } else {
                labels = new String[]{StringConstants.textQuickPlay, StringConstants.textAccount, StringConstants.textServer, StringConstants.textRefresh};
            }
            // Re-reads the stored indServer byte on each activation.
            loadServerIndex();
            // An id is generated and stored only when the random key is missing, so it stays the
            // same across activations.
            if (DataStore.readText("random") == null) {
                DataStore.writeText("random", generateRandomId());
            }
        }
    }

    @Override
    public final void onEvent(int id, Object data) {
        // Ids that start a login or open the account screen are first checked against the selected
        // server. If connectSelected finds the server expired, the event stops here after the
        // server name is shown.
        switch (id) {
            case 1000:
            case 1001:
            case 1003:
            case 10001:
            case 10004:
                if (connectSelected()) {
                    return;
                }
                break;
            default:
                break;
        }
        switch (id) {
            case 1000:
                // The empty name is excluded, so only a saved name with the keys[304] prefix
                // reaches this warning; confirming sends 10001 and cancel sends 8882 to
                // BackgroundScene.
                if (isGuestAccount() && !accountName.equals("")) {
                    BackgroundScene.showScreenPair(StringConstants.textWarning, new MenuItem2(StringConstants.textPlay, this, 10001, null),
                            new MenuItem2(StringConstants.textCancel, BackgroundScene.instance, 8882, null));
                    return;
                }
                // Quick play logs in with the fixed config strings keys[640] and keys[641], not
                // with the saved account.
                resetConnection();
                PacketSender4.getInstance().sendThreeStrings(RemoteConfig.keys[640], RemoteConfig.keys[641], RemoteConfig.keys[53]);
                return;
            case 1001:
                // Warns only for a prefixed saved name with no pending entry; confirming sends
                // 10004, which opens the account screen.
                if (isGuestAccount() && !accountName.equals("") && inputPasswordAlt.equals("")) {
                    BackgroundScene.showScreenPair(StringConstants.textWarning, new MenuItem2(StringConstants.textConfirm, this, 10004, null),
                            new MenuItem2(StringConstants.textCancel, BackgroundScene.instance, 8882, null));
                    return;
                }
                BackgroundScene.accountState.activate();
                return;
            case 1002:
                new ServerListScreen().activate();
                return;
            case 1003:
                resetConnection();
                // Pending entries replace the saved ones and are persisted before the send, so the
                // stored acc and pass match what is sent.
                if (!inputPasswordAlt.equals("")) {
                    accountName = inputPasswordAlt;
                    password = inputPassword;
                    inputPasswordAlt = "";
                    inputPassword = "";
                    DataStore.writeText("acc", accountName);
                    DataStore.writeText("pass", password);
                }
                PacketSender4.getInstance().sendThreeStrings(accountName, password, RemoteConfig.keys[53]);
                return;
            // Reached after the 1000 warning is confirmed. It logs in with the config strings,
            // then moves any pending entry into the saved fields. With no pending entry it breaks
            // out to the server-id check, which ids below 20000 do not pass.
            case 10001:
                resetConnection();
                PacketSender4.getInstance().sendThreeStrings(RemoteConfig.keys[640], RemoteConfig.keys[641], RemoteConfig.keys[53]);
                if (!inputPasswordAlt.equals("")) {
                    accountName = inputPasswordAlt;
                    password = inputPassword;
                    inputPasswordAlt = "";
                    inputPassword = "";
                    DataStore.writeText("acc", accountName);
                    DataStore.writeText("pass", password);
                    return;
                }
                break;
            case 10004:
                // The dialog layer is cleared before the account screen opens.
                BackgroundScene.activeLayer = null;
                BackgroundScene.accountState.activate();
                return;
            case 20100: {
                boolean loaded;
                // If the config is synced and carries a non-blank label, the list comes from
                // loadFromHq and counts as loaded. Otherwise the result of refresh decides between
                // message keys[642] and keys[643].
                if (RemoteConfig.synced && RemoteConfig.label != null
                        && RemoteConfig.label.trim().length() > 0) {
                    IpListLoader.loadFromHq();
                    loaded = true;
                } else {
                    loaded = IpListLoader.refresh();
                }
                // The network client and game state are reset before the start screen and the
                // result dialog appear.
                NetworkClient.getInstance().reset();
                BackgroundScene.initGame();
                BackgroundScene.openStartScreen();
                String message;
                if (loaded) {
                    message = RemoteConfig.keys[642];
                } else {
                    message = RemoteConfig.keys[643];
                }
                BackgroundScene.showMessageDialog(message, 8882, null);
                break;
            }
            case 30011: {
                BackgroundScene.activeLayer = null;
                // Flips the stored byte so that 1 becomes 0 and any other value becomes 1; the new
                // state is copied into CommandHandler4.ver251.
                boolean enabled = ResourceLoader2.readFirstByte("ver251") != 1;
                ResourceLoader2.writeByte("ver251", enabled ? 1 : 0);
                CommandHandler4.ver251 = enabled;
                runPendingAction();
                return;
            }
            case 30012: {
                BackgroundScene.activeLayer = null;
                int sizeBig;
                // Same flip as ver251, but nothing outside the store receives the new value.
                if (ResourceLoader2.readFirstByte("sizeBig") == 1) {
                    sizeBig = 0;
                } else {
                    sizeBig = 1;
                }
                ResourceLoader2.writeByte("sizeBig", sizeBig);
                runPendingAction();
                return;
            }
            case 30013:
                BackgroundScene.activeLayer = null;
                ResourceLoader2.reset();
                runPendingAction();
                return;
            // Accepted and ignored.
            case 100041:
                return;
            default:
                break;
        }
        // ids from 20000 upwards select a server entry
        if (id >= 20000 && id < 20000 + IpListLoader.ipEntryIndices.length) {
            // The id offset picks a position in ipEntryIndices, and the value found there indexes
            // the server arrays and is stored as indServer. For example, id 20002 with
            // ipEntryIndices {4, 0, 7} selects entry 7.
            int index = IpListLoader.ipEntryIndices[id - 20000];
            BackgroundScene.buttonBuffer.needsLayout = false;
            NetworkClient.lastHost = IpListLoader.serverHosts[index];
            NetworkClient.lastPort = IpListLoader.serverPorts[index];
            IpListLoader.defaultMode = IpListLoader.serverTypes[index];
            DataStore.writeByte("indServer", index);
        }
    }

    /**
     * Joins twelve results of TrigTables2.randomRange(0, 9) into one string; activate stores it
     * under the random key.
     */
    public static String generateRandomId() {
        String id = "";
        for (int i = 0; i < 12; ++i) {
            String digit = Integer.toString(TrigTables2.randomRange(0, 9));
            id = id + digit;
        }
        return id;
    }

    public static void loadServerIndex() {
        // Starts from the first value in ipEntryIndices and its host and port, then looks for a
        // value equal to the stored indServer byte. On a match, serverIndex takes that value, and
        // host and port are read at the matching loop position. With no match, the first entry
        // stays selected.
        serverIndex = IpListLoader.ipEntryIndices[0];
        BackgroundScene.buttonBuffer.selectedIndex = serverIndex;
        NetworkClient.lastHost = IpListLoader.serverHosts[serverIndex];
        // The connect reads the port next to the host (NetworkClient.lastPort), so it is set with it.
        NetworkClient.lastPort = IpListLoader.serverPorts[serverIndex];
        int idx = DataStore.readByte("indServer");
        for (int i = 0; i < IpListLoader.ipEntryIndices.length; ++i) {
            if (idx == IpListLoader.ipEntryIndices[i]) {
                serverIndex = IpListLoader.ipEntryIndices[i];
                BackgroundScene.buttonBuffer.selectedIndex = serverIndex;
                NetworkClient.lastHost = IpListLoader.serverHosts[i];
                NetworkClient.lastPort = IpListLoader.serverPorts[i];
                break;
            }
        }
    }

    /**
     * Returns true when the caller must stop because the clamped server entry is expired; in that
     * case the start screen opens and the entry's formatted name is shown.
     */
    private static boolean connectSelected() {
        int validIndex = getValidIndex();
        if (!IpListLoader.isExpired(validIndex)) {
            return false;
        }
        BackgroundScene.openStartScreen();
        String s = IpListLoader.formatEntryName(validIndex);
        BackgroundScene.showText(s);
        return true;
    }

    /**
     * Clamps serverIndex to the display-name list: with 5 names, 3 stays 3 while 7 or -1 gives 0.
     * A null or empty list also gives 0.
     */
    private static int getValidIndex() {
        int len;
        if (IpListLoader.ipEntryDisplayNames == null) {
            len = 0;
        } else {
            len = IpListLoader.ipEntryDisplayNames.length;
        }
        if (len == 0) {
            return 0;
        }
        int ret;
        if (serverIndex >= 0 && serverIndex < len) {
            ret = serverIndex;
        } else {
            ret = 0;
        }
        return ret;
    }

    @Override
    public final void tick() {
        // The middle soft key follows the highlighted row and uses the same grid row that
        // updateSelection and paint choose from the credentials. At -1 the previous key is kept.
        if (accountName.equals("") && inputPasswordAlt.equals("")) {
            if (selectedIndex > -1 && selectedIndex < buttonGrid[0].length) {
                super.middleSoftKey = buttonGrid[0][selectedIndex];
            }
        } else if (selectedIndex > -1 && selectedIndex < buttonGrid[1].length) {
            super.middleSoftKey = buttonGrid[1][selectedIndex];
        }
        World.ticks += 1;
        // At screen width 240, ticks resets to 100 once it passes 820.
        if (World.ticks > BackgroundScene.screenWidth2 * 3 + 100) {
            World.ticks = 100;
        }
        Calendar c = Calendar.getInstance();
        // Minutes since midnight, for example 13:05 gives 785. OnOffPanel.switchedOn is never
        // cleared here, so the toggle fires at most once until something else resets it.
        int timeMin = c.get(Calendar.HOUR_OF_DAY) * 60 + c.get(Calendar.MINUTE);
        // contains compares Integer values, so the boxed minute matches an equal entry in onTimes.
        // Both OnOffPanel flags must also allow the toggle.
        if (BotLauncher.onTimes.contains(new Integer(timeMin)) && !OnOffPanel.switchedOn && OnOffPanel.enabledFlag) {
            NetworkClient.getInstance().toggle();
            OnOffPanel.switchedOn = true;
        }
        super.tick();
    }

    /**
     * buttonX is used as the horizontal position and y as the vertical one. Without a button
     * image, a 92 x 26 bevel box is drawn and the text is centred 46 px in.
     */
    private void drawCenteredText(ScaledCanvas4 g, int y, String text) {
        if (World.buttonImage != null) {
            // With an image, the text is centred 36 px right of buttonX whatever the image's
            // width.
            g.drawImage(World.buttonImage, buttonX, y, 0);
            TextRenderer2.defaultFont.drawText(g, text, buttonX + 36, y + 6, TextRenderer2.CENTER);
        } else {
            g.setColor(GuiDrawHelper.plainRowColor);
            g.fillRect(buttonX, y, getLabelWidth(), getItemHeight());
            GuiDrawHelper.drawBevelBox(buttonX, y, getLabelWidth(), getItemHeight(), g);
            TextRenderer2.defaultFont.drawText(g, text, buttonX + getLabelWidth() / 2, y + 6, TextRenderer2.CENTER);
        }
    }

    /**
     * Draws the option buttons on the rows handleDialogs tests: reset on the top row, the ver251
     * switch under it and, on mobile only, the size switch lowest. The switch captions append
     * keys[53] or keys[632], and keys[634] or keys[635], according to the stored byte.
     */
    private void drawLabels(ScaledCanvas4 g) {
        drawCenteredText(g, getTopRowY(), RemoteConfig.keys[630]);
        int ver = ResourceLoader2.readFirstByte("ver251");
        String ver251Label = RemoteConfig.keys[631] + (ver == 1 ? RemoteConfig.keys[53] : RemoteConfig.keys[632]);
        drawCenteredText(g, getRowY(), ver251Label);
        if (PlatformState.isMobilePlatform()) {
            int sizeBig = ResourceLoader2.readFirstByte("sizeBig");
            String label = RemoteConfig.keys[633] + (sizeBig == 1 ? RemoteConfig.keys[634] : RemoteConfig.keys[635]);
            drawCenteredText(g, getTextRowY(), label);
        }
    }

    @Override
    public final void updateSelection() {
        // A tap on an option button opens its dialog and uses up this frame's input, so list
        // movement and the base class are skipped.
        if (handleDialogs()) {
            BackgroundScene.clearKeysDown();
        } else {
            // keys 2 and 4 move up, keys 8 and 6 move down
            if (BackgroundScene.keyDownState[2] || BackgroundScene.keyDownState[4]) {
                // With 4 rows, moving up from 0 wraps to 3 and moving down from 3 wraps to 0.
                selectedIndex -= 1;
                if (selectedIndex < 0) {
                    selectedIndex = labels.length - 1;
                }
            } else if (BackgroundScene.keyDownState[8] || BackgroundScene.keyDownState[6]) {
                selectedIndex += 1;
                if (selectedIndex > labels.length - 1) {
                    selectedIndex = 0;
                }
            }
            // The tap area starts 5 px above the first row, which is drawn at offsetY + 50, and is
            // 170 px tall. The row is the distance divided by 35, so a tap 80 px below offsetY +
            // 45 gives row 2. Without tapPending, the row already highlighted is activated.
            if (BackgroundScene.pointerUp && BackgroundScene.isAreaClear(boxX + 10, offsetY + 45, boxWidth - 10, 170)) {
                if (BackgroundScene.tapPending) {
                    selectedIndex = (BackgroundScene.pointerY - (offsetY + 45)) / 35;
                }
                // The grid row is chosen the same way as in tick and paint, so the button
                // activated matches the caption drawn.
                if (accountName.equals("") && inputPasswordAlt.equals("")) {
                    if (selectedIndex > -1 && selectedIndex < buttonGrid[0].length) {
                        buttonGrid[0][selectedIndex].activate();
                    }
                } else if (selectedIndex > -1 && selectedIndex < buttonGrid[1].length) {
                    buttonGrid[1][selectedIndex].activate();
                }
            }
            // The base class runs before the keys are cleared, so it still sees this frame's key
            // state.
            super.updateSelection();
            BackgroundScene.clearKeysDown();
        }
    }

    private boolean handleDialogs() {
        // Checks the option buttons from top to bottom and opens at most one confirm dialog,
        // lowering track stateCodeF to volume 0.5. The OK item sends 30013, 30011 or 30012 back to
        // onEvent, and Cancel sends 8882 to BackgroundScene. Nothing happens while another layer
        // is open or when the pointer has not been released.
        if (BackgroundScene.activeLayer == null && BackgroundScene.pointerUp) {
            if (BackgroundScene.isAreaClear(buttonX, getTopRowY(), getLabelWidth(), getItemHeight())) {
                AudioEngine.setTrackVolume(AudioEngine.stateCodeF, 0.5F);
                BackgroundScene.showScreenPair(RemoteConfig.keys[636], new MenuItem2(RemoteConfig.keys[637], this, 30013, null), new MenuItem2(RemoteConfig.keys[403], BackgroundScene.instance, 8882, null));
                return true;
            }
            if (BackgroundScene.isAreaClear(buttonX, getRowY(), getLabelWidth(), getItemHeight())) {
                AudioEngine.setTrackVolume(AudioEngine.stateCodeF, 0.5F);
                BackgroundScene.showScreenPair(RemoteConfig.keys[638], new MenuItem2(RemoteConfig.keys[637], this, 30011, null), new MenuItem2(RemoteConfig.keys[403], BackgroundScene.instance, 8882, null));
                return true;
            }
            if (PlatformState.isMobilePlatform() && BackgroundScene.isAreaClear(buttonX, getTextRowY(), getLabelWidth(), getItemHeight())) {
                AudioEngine.setTrackVolume(AudioEngine.stateCodeF, 0.5F);
                BackgroundScene.showScreenPair(RemoteConfig.keys[639], new MenuItem2(RemoteConfig.keys[637], this, 30012, null), new MenuItem2(RemoteConfig.keys[403], BackgroundScene.instance, 8882, null));
                return true;
            }
            return false;
        }
        return false;
    }

    /**
     * The option buttons stack upward from getBaseY() in steps of item height plus a 2 px gap.
     * With the 26 px fallback the step is 28. With the size option shown, the buttons sit 84, 56
     * and 28 above the base; without it, the first two sit 56 and 28 above.
     */
    private int getRowY() {
        int baseY = getBaseY();
        int y;
        if (PlatformState.isMobilePlatform()) {
            y = 2;
        } else {
            y = 1;
        }
        return baseY - y * (getItemHeight() + 2);
    }

    private int getTextRowY() {
        return getBaseY() - (getItemHeight() + 2);
    }

    private int getTopRowY() {
        int baseY = getBaseY();
        int multi;
        if (PlatformState.isMobilePlatform()) {
            multi = 3;
        } else {
            multi = 2;
        }
        return baseY - multi * (getItemHeight() + 2);
    }

    private int getItemHeight() {
        int height;
        // The 26 and 92 px fallbacks match the bevel box drawn when there is no button image, and
        // the hit tests use the same sizes.
        if (World.buttonImage != null) {
            height = World.buttonImage.getHeight();
        } else {
            height = 26;
        }
        return height;
    }

    private int getLabelWidth() {
        int width;
        if (World.buttonImage != null) {
            width = World.buttonImage.getWidth();
        } else {
            width = 92;
        }
        return width;
    }

    private int getBaseY() {
        // For example, screen height 320 with a softKeyHeight of 30 gives a base of 291; on mobile
        // with the 26 px fallback, the rows then sit at 207, 235 and 263.
        return BackgroundScene.screenHeight - softKeyHeight + 1;
    }

    public static boolean isGuestAccount() {
        // True for an empty name or one that starts with keys[304]; a null name gives false.
        if (accountName != null && (accountName.startsWith(RemoteConfig.keys[304]) || accountName.equals(""))) {
            return true;
        }
        return false;
    }

    private void runPendingAction() {
        // After an option changes, the platform callback takes over if one is registered.
        // Otherwise the dialog layer is cleared and BackgroundScene.loginScreen is activated
        // again.
        Runnable pending = PlatformState.getCallback();
        if (pending != null) {
            pending.run();
        } else {
            BackgroundScene.activeLayer = null;
            BackgroundScene.loginScreen.activate();
        }
    }

    private void resetConnection() {
        // Connects to the picked server only when there is no live connection. The logging-in
        // screen is always opened.
        if (!NetworkClient.getInstance().connected) {
            BackgroundScene.startGame();
        }
        BackgroundScene.openScreen(StringConstants.loggingInText);
    }

    @Override
    public final void paint(ScaledCanvas4 g) {
        // Drawing order: black fill, background scene, logo, menu rows, soft keys, option buttons,
        // and the base class last, on top.
        g.setColor(0);
        g.fillRect(0, 0, BackgroundScene.screenWidth2, BackgroundScene.screenHeight);
        BackgroundScene.render(g);
        // The logo is centred horizontally on centerX and vertically on offsetY + 10.
        g.drawImage(SettingsScreen5.logoImage, BackgroundScene.centerX - SettingsScreen5.logoImage.getWidth() / 2, offsetY + 10 - SettingsScreen5.logoImage.getHeight() / 2, 0);
        // Without the HUD, the shared button buffer gets a selection if it has none.
        if (!BackgroundScene.hudVisible && BackgroundScene.buttonBuffer.selectedIndex == -1) {
            BackgroundScene.buttonBuffer.selectedIndex = 0;
        }
        int y = offsetY + 50;
        for (int i = 0; i < labels.length; ++i) {
            g.setColor(GuiDrawHelper.plainRowColor);
            // Each row is a 28 px box repeated every 35 px from offsetY + 50, inset 10 px on both
            // sides; the selected row is painted over in selectedRowColor.
            g.fillRect(boxX + 10, y + i * 35, boxWidth - 20, 28);
            GuiDrawHelper.drawBevelBox(boxX + 10, y + i * 35, boxWidth - 20, 28, g);
            if (i == selectedIndex) {
                g.setColor(GuiDrawHelper.selectedRowColor);
                g.fillRect(boxX + 10, y + i * 35, boxWidth - 20, 28);
                GuiDrawHelper.drawBevelBox(boxX + 10, y + i * 35, boxWidth - 20, 28, g);
            }
            if (i < labels.length) {
                String serverName;
                // Which caption gets a suffix depends on the layout. With four rows the server row
                // is index 2; with five rows it is index 3, and the Play row at index 0 also shows
                // keys[288] plus the account.
                if (accountName.equals("") && inputPasswordAlt.equals("")) {
                    if (i == 2) {
                        serverName = getServerName();
                        TextRenderer2.bigFont.drawText(g, labels[i] + serverName, boxX + boxWidth / 2, y + i * 35 + 8, TextRenderer2.CENTER);
                    } else {
                        TextRenderer2.bigFont.drawText(g, labels[i], boxX + boxWidth / 2, y + i * 35 + 8, TextRenderer2.CENTER);
                    }
                } else if (i == 0) {
                    String accountLine;
                    // A pending name is shown in place of the saved one; a saved name with the
                    // keys[304] prefix gets no suffix.
                    if (!inputPasswordAlt.equals("")) {
                        accountLine = RemoteConfig.keys[288] + inputPasswordAlt;
                    } else {
                        accountLine = accountName.startsWith(RemoteConfig.keys[304]) ? "" : RemoteConfig.keys[288] + accountName;
                    }
                    TextRenderer2.bigFont.drawText(g, labels[i] + accountLine, boxX + boxWidth / 2, y + i * 35 + 8, TextRenderer2.CENTER);
                } else if (i == 3) {
                    serverName = getServerName();
                    TextRenderer2.bigFont.drawText(g, labels[i] + serverName, boxX + boxWidth / 2, y + i * 35 + 8, TextRenderer2.CENTER);
                } else {
                    TextRenderer2.bigFont.drawText(g, labels[i], boxX + boxWidth / 2, y + i * 35 + 8, TextRenderer2.CENTER);
                }
            }
        }
        // Soft keys are hidden while a dialog layer is open.
        if (BackgroundScene.activeLayer == null) {
            GuiDrawHelper.drawSlots(g, super.leftSoftKey, super.middleSoftKey, super.rightSoftKey);
        }
        drawLabels(g);
        super.paint(g);
    }

    private static String getServerName() {
        // Builds the display name of the clamped entry, adding the text from describeTime between
        // keys[576] and keys[52] when that text is non-empty.
        int validIndex = getValidIndex();
        String name = IpListLoader.ipEntryDisplayNames[validIndex];
        String timeString = IpListLoader.describeTime(validIndex);
        String serverName;
        if (timeString.length() == 0) {
            serverName = name;
        } else {
            serverName = name + RemoteConfig.keys[576] + timeString + RemoteConfig.keys[52];
        }
        return serverName;
    }
}
