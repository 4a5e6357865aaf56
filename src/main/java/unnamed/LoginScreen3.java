package unnamed;

import java.util.Calendar;

public final class LoginScreen3 extends ListScreen implements Listener {
    public LoginScreen3() {
        loadServerIndex();
    }

    private static final int buttonBaseY = Tables.ids[7];
    private int selectedIndex = Tables.ids[1];
    private static String[] labels;
    private int width;
    private int offsetY;
    private int boxWidth;
    private int boxHeight;
    private static int serverIndex = Tables.ids[0];
    public static String accountName;
    public static String password;
    public static String inputPassword = "";
    public static String inputPasswordAlt = "";
    private static Callback loginButton = null;
    private static Callback exitButton = null;
    private static Callback settingsButton = null;
    private static Callback helpButton = null;
    private static Callback backButton = null;
    private static Callback[][] buttonGrid = null;

    @Override
    public final void activate() {
        // A negative load result shows the storage error screen, and none of the setup below runs.
        if (DataStore.load() < 0) {
            new StorageErrorScreen().activate();
        } else {
            // A stored 0 turns review mode on; any other value turns it off.
            if (DataStore.readByte("isKiemduyet") == 0) {
                Settings4.reviewMode = true;
            } else {
                Settings4.reviewMode = false;
            }
            Controller2.zoomSave = Settings4.hitCount;
            if (Settings4.frameCount == 2) {
                Settings4.loadStage(0);
            } else {
                Settings4.loadStage(Clipboard.stageIndex);
            }
            super.activate();
            if (Controller2.pendingData != null) {
                Controller2.pendingData = null;
            }
            // Yields 0..8 from the clock. 5 and 6 are folded into 4, so the stored stage is always
            // one of 0-4, 7 or 8.
            Clipboard.stageIndex = (byte) (System.currentTimeMillis() % 9L);
            if (Clipboard.stageIndex == 5 || Clipboard.stageIndex == 6) {
                Clipboard.stageIndex = (byte) 4;
            }
            Controller2.setFlag(true);
            Controller2.zoomSave2 = 100;
            boxWidth = 170;
            boxHeight = 175;
            // smaller panel on small screens
            if (Settings4.selectionCount == 128 || Settings4.hitCount <= 208) {
                boxWidth = 126;
                boxHeight = 160;
            }
            // Centres the panel. On 240 x 320 with the large panel this gives x = 120 - 85 = 35
            // and y = 160 - 87 = 73.
            width = Settings4.selectionCount / 2 - boxWidth / 2;
            offsetY = Settings4.hitCount / 2 - boxHeight / 2;
            if (Settings4.hitCount <= 250) {
                offsetY -= 10;
            }
            super.activeWidget = new Callback(Defaults.textSelect, Settings4.instance, 8885, null);
            super.activePiece = new Callback(Tables.keys[629], Settings4.instance, 11792, null);
            // With snapFlag set, no row starts highlighted until one is picked.
            selectedIndex = -1;
            if (!Settings4.snapFlag) {
                selectedIndex = 0;
            }
            if (Settings4.snapFlag && Settings4.selectionCount >= 320) {
                super.activeWidget.posX = Settings4.selectionCount / 2 + 88;
            }
            // The buttons are static and built only on the first activation. Their labels follow
            // snapFlag as it was at that moment.
            if (loginButton == null) {
                String label;
                if (Settings4.snapFlag) {
                    label = "";
                } else {
                    label = Defaults.textChoose;
                }
                loginButton = new Callback(label, this, 1000, null);
                String label1;
                if (Settings4.snapFlag) {
                    label1 = "";
                } else {
                    label1 = Defaults.textChoose;
                }
                exitButton = new Callback(label1, this, 1001, null);
                String label2;
                if (Settings4.snapFlag) {
                    label2 = "";
                } else {
                    label2 = Defaults.textChoose;
                }
                helpButton = new Callback(label2, this, 1002, null);
                String label3;
                if (Settings4.snapFlag) {
                    label3 = "";
                } else {
                    label3 = Defaults.textChoose;
                }
                settingsButton = new Callback(label3, this, 1003, null);
                String label4;
                if (Settings4.snapFlag) {
                    label4 = "";
                } else {
                    label4 = Defaults.textChoose;
                }
                backButton = new Callback(label4, this, 20100, null);
                // Row 0 holds 4 callbacks for the 4-label menu and row 1 holds 5 for the 5-label
                // menu. A selected index maps straight to a callback, so each row's length must
                // match its labels array.
                buttonGrid = new Callback[][]{{loginButton, exitButton, helpButton, backButton}, {settingsButton, loginButton, exitButton, helpButton, backButton}};
            }
            accountName = DataStore.readText("acc");
            password = DataStore.readText("pass");
            // Missing entries become empty strings. The equals() calls in tick() and paint()
            // depend on these never being null.
            if (accountName == null) {
                accountName = "";
            }
            if (password == null) {
                password = "";
            }
            // This parses as (stored name non-empty) or (pending name non-empty). Only then is the
            // Play row added in front, giving 5 rows instead of 4. The same test, written as
            // name-empty and pending-empty, picks row 0 of buttonGrid in tick() and
            // updateSelection(), so both must stay in step.
            if (accountName != null && !accountName.equals("") || !inputPasswordAlt.equals("")) {
                labels = new String[]{Defaults.textPlay, Defaults.textQuickPlay, Defaults.textAccount, Defaults.textServer, Defaults.textRefresh};
            } else {
                labels = new String[]{Defaults.textQuickPlay, Defaults.textAccount, Defaults.textServer, Defaults.textRefresh};
            }
            loadServerIndex();
            if (DataStore.readText("random") == null) {
                DataStore.writeText("random", generateRandomId());
            }
        }
    }

    @Override
    public final void onAction(int id, Object data) {
        // Every id that connects to a server is checked against the blocked list first. A blocked
        // server opens a dialog and the action is dropped.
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
                // An empty name also counts as guest, so the extra non-empty test limits the
                // warning to names with the guest prefix. Confirming it comes back as 10001.
                if (isGuestAccount() && !accountName.equals("")) {
                    Settings4.bindSource(Defaults.textWarning, new Callback(Defaults.textPlay, this, 10001, null),
                            new Callback(Defaults.textCancel, Settings4.instance, 8882, null));
                    return;
                }
                resetConnection();
                LoginService.instance().login(Tables.keys[640], Tables.keys[641], Tables.keys[53]);
                return;
            case 1001:
                if (isGuestAccount() && !accountName.equals("") && inputPasswordAlt.equals("")) {
                    Settings4.bindSource(Defaults.textWarning, new Callback(Defaults.textConfirm, this, 10004, null),
                            new Callback(Defaults.textCancel, Settings4.instance, 8882, null));
                    return;
                }
                Settings4.accountScreen.activate();
                return;
            case 1002:
                new ServerSelectScreen().activate();
                return;
            case 1003:
                resetConnection();
                if (!inputPasswordAlt.equals("")) {
                    accountName = inputPasswordAlt;
                    password = inputPassword;
                    inputPasswordAlt = "";
                    inputPassword = "";
                    DataStore.writeText("acc", accountName);
                    DataStore.writeText("pass", password);
                }
                LoginService.instance().login(accountName, password, Tables.keys[53]);
                return;
            case 10001:
                resetConnection();
                LoginService.instance().login(Tables.keys[640], Tables.keys[641], Tables.keys[53]);
                // A pending name and password replace the stored ones only after the login call.
                // They are then written through to DataStore so the next activation reads them
                // back.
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
                Settings4.activeScene = null;
                Settings4.accountScreen.activate();
                return;
            case 20100: {
                boolean loaded;
                if (Tables.useServerOverride && Tables.serverOverride != null
                        && Tables.serverOverride.trim().length() > 0) {
                    ServerList.loadOverride();
                    loaded = true;
                } else {
                    loaded = ServerList.loadList();
                }
                NetworkClient.instance().reset();
                Settings4.clearState();
                Settings4.closeDialogs();
                String message;
                if (loaded) {
                    message = Tables.keys[642];
                } else {
                    message = Tables.keys[643];
                }
                Settings4.showMessage(message, 8882, null);
                break;
            }
            case 30011: {
                Settings4.activeScene = null;
                // Flips the stored flag. A stored 1 becomes 0, and any other value, including an
                // unset one, becomes 1. The in-memory config is updated to match.
                boolean enabled = HardwareInfo.readFirstByte("ver251") != 1;
                HardwareInfo.writeByte("ver251", enabled ? 1 : 0);
                GameConfig.ver251Enabled = enabled;
                runPendingAction();
                return;
            }
            case 30012: {
                Settings4.activeScene = null;
                int sizeBig;
                // Same flip for the size option: a stored 1 becomes 0, anything else becomes 1.
                if (HardwareInfo.readFirstByte("sizeBig") == 1) {
                    sizeBig = 0;
                } else {
                    sizeBig = 1;
                }
                HardwareInfo.writeByte("sizeBig", sizeBig);
                runPendingAction();
                return;
            }
            case 30013:
                Settings4.activeScene = null;
                HardwareInfo.reset();
                runPendingAction();
                return;
            case 100041:
                return;
            default:
                break;
        }
        // ids from 20000 upwards select a server entry
        if (id >= 20000 && id < 20000 + ServerList.indices.length) {
            int index = ServerList.indices[id - 20000];
            Settings4.tracker.active = false;
            ServerList.currentSource = ServerList.names[index];
            ServerList.currentParams = ServerList.serverParams[index];
            ServerList.currentOption = ServerList.serverOptions[index];
            DataStore.writeInt("indServer", ServerList.indices[index]);
        }
    }

    /**
     * Twelve digits, each from randomRange(0, 9). Leading zeros are kept because the id is built
     * as a string. activate() writes it only when "random" is absent, so the id stays stable
     * afterwards.
     */
    public static String generateRandomId() {
        String str = "";
        for (int i = 0; i < 12; ++i) {
            String s = Integer.toString(MathUtil4.randomRange(0, 9));
            str = str + s;
        }
        return str;
    }

    /**
     * Defaults to the first list entry. The stored "indServer" byte replaces it only if it equals
     * one of the listed indices; otherwise the default stays.
     */
    public static void loadServerIndex() {
        serverIndex = ServerList.indices[0];
        Settings4.tracker.value = serverIndex;
        ServerList.currentSource = ServerList.names[serverIndex];
        int idx = DataStore.readByte("indServer");
        for (int i = 0; i < ServerList.indices.length; ++i) {
            if (idx == ServerList.indices[i]) {
                serverIndex = ServerList.indices[i];
                Settings4.tracker.value = serverIndex;
                ServerList.currentSource = ServerList.names[i];
                break;
            }
        }
    }

    private static boolean connectSelected() {
        int validIndex = getValidIndex();
        if (!ServerList.isBlocked(validIndex)) {
            return false;
        }
        Settings4.closeDialogs();
        String s = ServerList.formatEntryName(validIndex);
        Settings4.openDialog(s);
        return true;
    }

    /**
     * Clamps serverIndex to [0, urls.length). It returns 0 when the list is null or empty.
     */
    private static int getValidIndex() {
        int len;
        if (ServerList.urls == null) {
            len = 0;
        } else {
            len = ServerList.urls.length;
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
        if (accountName.equals("") && inputPasswordAlt.equals("")) {
            if (selectedIndex > -1 && selectedIndex < buttonGrid[0].length) {
                super.heldPiece = buttonGrid[0][selectedIndex];
            }
        } else if (selectedIndex > -1 && selectedIndex < buttonGrid[1].length) {
            super.heldPiece = buttonGrid[1][selectedIndex];
        }
        Controller2.zoomSave2 += 1;
        // The counter cycles from 100 up to three screen widths plus 100. With a width of 240 it
        // wraps after 820.
        if (Controller2.zoomSave2 > Settings4.selectionCount * 3 + 100) {
            Controller2.zoomSave2 = 100;
        }
        Calendar c = Calendar.getInstance();
        // Minutes since midnight, for example 13:05 gives 785. ScheduleState.triggered is never
        // cleared here, so the toggle fires at most once until something else resets it.
        int timeMin = c.get(Calendar.HOUR_OF_DAY) * 60 + c.get(Calendar.MINUTE);
        if (Constants.blockedSlots.contains(new Integer(timeMin)) && !ScheduleState.triggered && ScheduleState.enabled) {
            NetworkClient.instance().toggle();
            ScheduleState.triggered = true;
        }
        super.tick();
    }

    /**
     * buttonBaseY is used as the horizontal position and y as the vertical one. Without a button
     * image, a 92 x 26 bevel box is drawn and the text is centred 46 px in.
     */
    private void drawCenteredText(Graphics g, int y, String text) {
        if (Controller2.buttonImage != null) {
            g.drawImage(Controller2.buttonImage, buttonBaseY, y, 0);
            FontRenderer2.defaultFont.drawString(g, text, buttonBaseY + 36, y + 6, 2);
        } else {
            g.setColor(ImageDrawer.borderTexture);
            g.fillRect(buttonBaseY, y, getLabelWidth(), getItemHeight());
            ImageDrawer.drawBevelBox(buttonBaseY, y, getLabelWidth(), getItemHeight(), g);
            FontRenderer2.defaultFont.drawString(g, text, buttonBaseY + getLabelWidth() / 2, y + 6, 2);
        }
    }

    private void drawLabels(Graphics g) {
        drawCenteredText(g, getPanelX(), Tables.keys[630]);
        int ver = HardwareInfo.readFirstByte("ver251");
        String ver251Label = Tables.keys[631] + (ver == 1 ? Tables.keys[53] : Tables.keys[632]);
        drawCenteredText(g, getRowY(), ver251Label);
        if (PlatformState.supportsSizeOption()) {
            int sizeBig = HardwareInfo.readFirstByte("sizeBig");
            String label = Tables.keys[633] + (sizeBig == 1 ? Tables.keys[634] : Tables.keys[635]);
            drawCenteredText(g, getTextRowY(), label);
        }
    }

    @Override
    public final void updateSelection() {
        // A tap on one of the three option buttons opens its dialog, and menu navigation is
        // skipped for that frame.
        if (handleDialogs()) {
            Settings4.frameTimer();
        } else {
            // keys 2 and 4 move up, keys 8 and 6 move down
            if (Settings4.analogPadEnabled[2] || Settings4.analogPadEnabled[4]) {
                // Moving up from the first row wraps to the last label, and moving down from the
                // last wraps to 0.
                selectedIndex -= 1;
                if (selectedIndex < 0) {
                    selectedIndex = labels.length - 1;
                }
            } else if (Settings4.analogPadEnabled[8] || Settings4.analogPadEnabled[6]) {
                selectedIndex += 1;
                if (selectedIndex > labels.length - 1) {
                    selectedIndex = 0;
                }
            }
            if (Settings4.hoverCount && Settings4.isPointerIn(width + 10, offsetY + 45, boxWidth - 10, 170)) {
                if (Settings4.tickFlag) {
                    // Rows are 35 px apart, starting 45 px below offsetY. A pointer 80 px into
                    // that area gives (80) / 35 = row 2. The 170 px hit height reaches at most row
                    // 4.
                    selectedIndex = (Settings4.zoomLevel - (offsetY + 45)) / 35;
                }
                // The index is bounds-checked against the grid row, because a pointer below the
                // last label can produce a row with no callback.
                if (accountName.equals("") && inputPasswordAlt.equals("")) {
                    if (selectedIndex > -1 && selectedIndex < buttonGrid[0].length) {
                        buttonGrid[0][selectedIndex].activate();
                    }
                } else if (selectedIndex > -1 && selectedIndex < buttonGrid[1].length) {
                    buttonGrid[1][selectedIndex].activate();
                }
            }
            super.updateSelection();
            Settings4.frameTimer();
        }
    }

    private boolean handleDialogs() {
        if (Settings4.activeScene == null && Settings4.hoverCount) {
            if (Settings4.isPointerIn(buttonBaseY, getPanelX(), getLabelWidth(), getItemHeight())) {
                SoundOptions.setTrackVolume(SoundOptions.stateCodeF, 0.5F);
                Settings4.bindSource(Tables.keys[636], new Callback(Tables.keys[637], this, 30013, null), new Callback(Tables.keys[403], Settings4.instance, 8882, null));
                return true;
            }
            if (Settings4.isPointerIn(buttonBaseY, getRowY(), getLabelWidth(), getItemHeight())) {
                SoundOptions.setTrackVolume(SoundOptions.stateCodeF, 0.5F);
                Settings4.bindSource(Tables.keys[638], new Callback(Tables.keys[637], this, 30011, null), new Callback(Tables.keys[403], Settings4.instance, 8882, null));
                return true;
            }
            if (PlatformState.supportsSizeOption() && Settings4.isPointerIn(buttonBaseY, getTextRowY(), getLabelWidth(), getItemHeight())) {
                SoundOptions.setTrackVolume(SoundOptions.stateCodeF, 0.5F);
                Settings4.bindSource(Tables.keys[639], new Callback(Tables.keys[637], this, 30012, null), new Callback(Tables.keys[403], Settings4.instance, 8882, null));
                return true;
            }
            return false;
        }
        return false;
    }

    /**
     * The option buttons stack upward from getLeftX() in steps of item height plus a 2 px gap.
     * With the 26 px fallback the step is 28. With the size option shown, the buttons sit 84, 56
     * and 28 above the base; without it, the first two sit 56 and 28 above.
     */
    private int getRowY() {
        int baseY = getLeftX();
        int y;
        if (PlatformState.supportsSizeOption()) {
            y = 2;
        } else {
            y = 1;
        }
        return baseY - y * (getItemHeight() + 2);
    }

    private int getTextRowY() {
        return getLeftX() - (getItemHeight() + 2);
    }

    private int getPanelX() {
        int baseY = getLeftX();
        int multi;
        if (PlatformState.supportsSizeOption()) {
            multi = 3;
        } else {
            multi = 2;
        }
        return baseY - multi * (getItemHeight() + 2);
    }

    private int getItemHeight() {
        int height;
        if (Controller2.buttonImage != null) {
            height = Controller2.buttonImage.getHeight();
        } else {
            height = 26;
        }
        return height;
    }

    private int getLabelWidth() {
        int width;
        if (Controller2.buttonImage != null) {
            width = Controller2.buttonImage.getWidth();
        } else {
            width = 92;
        }
        return width;
    }

    private int getLeftX() {
        return Settings4.hitCount - boardWidth + 1;
    }

    public static boolean isGuestAccount() {
        if (accountName != null && (accountName.startsWith(Tables.keys[304]) || accountName.equals(""))) {
            return true;
        }
        return false;
    }

    /**
     * Prefers the platform's pending callback. Only when there is none is the dialog closed and
     * the board shown.
     */
    private void runPendingAction() {
        Runnable pending = PlatformState.getCallback();
        if (pending != null) {
            pending.run();
        } else {
            Settings4.activeScene = null;
            Board.current.show();
        }
    }

    private void resetConnection() {
        // Keys are reset only when there is no live connection. The main screen is always opened.
        if (!NetworkClient.instance().connected) {
            Settings4.resetKeys();
        }
        Settings4.openMainScreen();
    }

    @Override
    public final void paint(Graphics g) {
        g.setColor(0);
        g.fillRect(0, 0, Settings4.selectionCount, Settings4.hitCount);
        Settings4.render(g);
        g.drawImage(ServerListScreen.logoImage, Settings4.centerX - ServerListScreen.logoImage.getWidth() / 2, offsetY + 10 - ServerListScreen.logoImage.getHeight() / 2, 0);
        if (!Settings4.snapFlag && Settings4.tracker.value == -1) {
            Settings4.tracker.value = 0;
        }
        int y = offsetY + 50;
        for (int i = 0; i < labels.length; ++i) {
            g.setColor(ImageDrawer.borderTexture);
            g.fillRect(width + 10, y + i * 35, boxWidth - 20, 28);
            ImageDrawer.drawBevelBox(width + 10, y + i * 35, boxWidth - 20, 28, g);
            if (i == selectedIndex) {
                g.setColor(ImageDrawer.selectionTexture);
                g.fillRect(width + 10, y + i * 35, boxWidth - 20, 28);
                ImageDrawer.drawBevelBox(width + 10, y + i * 35, boxWidth - 20, 28, g);
            }
            if (i < labels.length) {
                String accountLine;
                // In the 4-row menu the server name follows row 2; in the 5-row menu it follows
                // row 3. Both are the server label's position.
                if (accountName.equals("") && inputPasswordAlt.equals("")) {
                    if (i == 2) {
                        accountLine = getServerName();
                        FontRenderer2.bigFont.drawString(g, labels[i] + accountLine, width + boxWidth / 2, y + i * 35 + 8, 2);
                    } else {
                        FontRenderer2.bigFont.drawString(g, labels[i], width + boxWidth / 2, y + i * 35 + 8, 2);
                    }
                } else if (i == 0) {
                    String accountLine2;
                    if (!inputPasswordAlt.equals("")) {
                        accountLine2 = Tables.keys[288] + inputPasswordAlt;
                    } else {
                        // Guest-prefixed names are not shown. A pending name takes precedence over
                        // the stored one.
                        accountLine2 = accountName.startsWith(Tables.keys[304]) ? "" : Tables.keys[288] + accountName;
                    }
                    FontRenderer2.bigFont.drawString(g, labels[i] + accountLine2, width + boxWidth / 2, y + i * 35 + 8, 2);
                } else if (i == 3) {
                    accountLine = getServerName();
                    FontRenderer2.bigFont.drawString(g, labels[i] + accountLine, width + boxWidth / 2, y + i * 35 + 8, 2);
                } else {
                    FontRenderer2.bigFont.drawString(g, labels[i], width + boxWidth / 2, y + i * 35 + 8, 2);
                }
            }
        }
        if (Settings4.activeScene == null) {
            ImageDrawer.drawSlots(g, super.activePiece, super.heldPiece, super.activeWidget);
        }
        drawLabels(g);
        super.paint(g);
    }

    private static String getServerName() {
        int validIndex = getValidIndex();
        String name = ServerList.urls[validIndex];
        String timeString = ServerList.describeTime(validIndex);
        String serverName;
        // The time text is appended between two table strings only when describeTime returns
        // something non-empty.
        if (timeString.length() == 0) {
            serverName = name;
        } else {
            serverName = name + Tables.keys[576] + timeString + Tables.keys[52];
        }
        return serverName;
    }
}
