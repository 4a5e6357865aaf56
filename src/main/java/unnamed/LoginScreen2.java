/*
 * Runs the game's login menu, built on SpriteBoard and answering its buttons through
 * MessageListener. activate lays out the menu, loads the saved account and password from
 * ConfigStore, picks one of two label lists and builds the shared button rows once. After that,
 * updateSprites moves or activates the selection, release keeps the highlighted button and a timed
 * check up to date, and moveSprites paints the frame. Buttons and confirm dialogs report back
 * through onMessage with an id, which starts a login, opens the server list, flips a stored option
 * or selects a server. State such as account, pendingAccount, serverId and menuButtons is static,
 * so it outlives any one instance.
 */
package unnamed;

import java.util.Calendar;

/**
 * A single class serves both menu layouts; which one is active depends on whether account or
 * pendingAccount is non-empty.
 */
public final class LoginScreen2 extends SpriteBoard implements MessageListener {
    /**
     * Index of the highlighted menu row. activate resets it to -1 (nothing highlighted) when the
     * HUD is visible, or to 0 when it is not. The initializer reads intConstants, so it relies on
     * the static block having already run.
     */
    private int selectedItem = RemoteConfig.ids[intConstants[1]];
    /**
     * Saved credentials, read from ConfigStore keys "acc" and "pass" in activate. Both are
     * replaced with "" when missing, so later equals("") calls need no null check.
     */
    public static String account;
    public static String password;
    /**
     * Credentials waiting to be used. If pendingAccount is non-empty, the saved-account layout is
     * shown. The 1003 and 10001 handlers move these values into account and password, persist
     * them, and reset both to "".
     */
    public static String pendingAccount = "";
    public static String pendingPassword = "";
    private int xPos;
    private int yPos;
    private int width;
    private int spacing;
    /**
     * Labels of the current layout. activate rebuilds this array on every call, and moveSprites
     * and updateSprites use its length as the row count and as the wrap bound.
     */
    private static String[] menuLabels;
    private static Sprite8 firstButton = null;
    private static Sprite8 secondaryButton = null;
    private static Sprite8 tertiaryButton = null;
    private static Sprite8 thirdButton = null;
    private static Sprite8 fourthButton = null;
    /**
     * Two button rows that match the two label layouts by index: row 0 for the layout without an
     * account, row 1 for the saved-account layout. Both rows reuse the same Sprite8 objects, which
     * are built once, on the first activate.
     */
    private static Sprite8[][] menuButtons = null;
    /**
     * Left x coordinate of every bottom option label, for both drawing and hit-testing; it is read
     * from RemoteConfig.ids in the static block.
     */
    private static final int baseX;
    /**
     * Chosen server index. loadServerList sets it, and getServerIndex checks it against the server
     * name count before using it.
     */
    private static int serverId;
    /**
     * Lookup table that every member indexes into for sizes, offsets, message ids and RemoteConfig
     * key positions. It must be filled before any other static or instance code reads it.
     */
    private static int[] intConstants;

    /**
     * Fills intConstants with its 68 entries; the static block calls this before it reads serverId
     * and baseX.
     */
    private static void initIntConstants() {
        intConstants = new int[68];
        intConstants[0] = (0x76 ^ 0x6B) & ~(0xAA ^ 0xB7);
        intConstants[1] = " ".length();
        intConstants[2] = -(~0xEF1 & 32767) & (~0x412 & 30559);
        intConstants[3] = 100 + 31 - 107 + 158 ^ 29 + 51 - 75 + 125;
        intConstants[4] = "  ".length();
        intConstants[5] = 0x13 ^ 0x16;
        intConstants[6] = 0xD9 ^ 0x94 ^ (0x29 ^ 0x62);
        intConstants[7] = 0x6D ^ 0x2C ^ (0x12 ^ 0x57);
        intConstants[8] = 0x5E ^ 0x3A;
        intConstants[9] = (0x44 ^ 0x4B) + (0xA6 ^ 0x80) - -(0x8B ^ 0xC2) + (0x11 ^ 0x3D);
        intConstants[10] = 36 + 83 - 59 + 68 + (69 + 24 - 43 + 112) - (117 + 141 - 80 + 17) + (0xD2 ^ 0x82);
        intConstants[11] = 120 + 53 - 80 + 35;
        intConstants[12] = 75 + 78 - 105 + 100 + (0xA7 ^ 0x95) - "  ".length() + (0x35 ^ 0x39);
        intConstants[13] = 0xE5 ^ 0x9B;
        intConstants[14] = (0x6E ^ 0xC) + (0x14 ^ 0x57) - (0x54 ^ 0x4B) + (0x70 ^ 0x6A);
        intConstants[15] = 125 + 31 - 78 + 172;
        intConstants[16] = 0x1D ^ 0x17;
        intConstants[17] = ~0x40A & 9919;
        intConstants[18] = ~0x4C82 & 20215;
        intConstants[19] = ~0x147 & 12119;
        intConstants[20] = -" ".length();
        intConstants[21] = ~0x5612 & 22354;
        intConstants[22] = 198 + 192 - 309 + 168 ^ 50 + 34 - 18 + 95;
        intConstants[23] = ~0x6010 & 25592;
        intConstants[24] = -(~0x12C & 32063) & (~0 & 32763);
        intConstants[25] = ~0x2410 & 10234;
        intConstants[26] = -(~0x40F0 & 27889) & (~0x4010 & 28667);
        intConstants[27] = -(~0x468E & 30719) & (~1 & 32757);
        intConstants[28] = "   ".length();
        intConstants[29] = 0x66 ^ 0x54;
        intConstants[30] = 0xF6 ^ 0x9C ^ (0xF1 ^ 0xB8);
        intConstants[31] = 3 ^ 0x17;
        intConstants[32] = 138 + 51 - 133 + 161 ^ 73 + 93 - -29 + 2;
        intConstants[33] = 108 + 20 - 12 + 31 ^ 65 + 25 - 52 + 117;
        intConstants[34] = ~0x1A47 & 7015;
        intConstants[35] = -(~0x41A0 & 22446) & (~0x2842 & 16255);
        intConstants[36] = 0x80 ^ 0x8B;
        intConstants[37] = 30 + 36 - 13 + 74 ^ (0xD8 ^ 0x9B);
        intConstants[38] = 0x25 ^ 0x29;
        intConstants[39] = 0x2A ^ 7;
        intConstants[40] = 0x20 ^ 0x29;
        intConstants[41] = 6 + 51 - -57 + 134 ^ 34 + 77 - 27 + 80;
        intConstants[42] = 121 + 46 - 132 + 93 ^ 95 + 153 - 94 + 0;
        intConstants[43] = 0x67 ^ 0x43;
        intConstants[44] = -(~0x2208 & 30345) & (~0x900 & 24566);
        intConstants[45] = ~0x6980 & 27639;
        intConstants[46] = 0x4B ^ 0x7E;
        intConstants[47] = -(~0x2A50 & 16215) & (~0x81 & 6143);
        intConstants[48] = ~0x1582 & 6139;
        intConstants[49] = ~0x1981 & 7163;
        intConstants[50] = ~0x184 & 1023;
        intConstants[51] = ~0x4801 & 19069;
        intConstants[52] = ~0x7C02 & 32383;
        intConstants[53] = ~0xA80 & 32701;
        intConstants[54] = ~0x6004 & 24983;
        intConstants[55] = ~0x144D & 14079;
        intConstants[56] = ~0x5401 & 22143;
        intConstants[57] = ~0x80 & 30139;
        intConstants[58] = -(~0x252 & 16339) & (~0x4000 & 32767);
        intConstants[59] = -(~0x5302 & 23491) & (~1 & 32253);
        intConstants[60] = ~0x1808 & 16153;
        intConstants[61] = ~0x5059 & 21209;
        intConstants[62] = ~0x1510 & 6033;
        intConstants[63] = -(~0x445 & 3151) & (~0x10C0 & 16349);
        intConstants[64] = ~0x7511 & 30611;
        intConstants[65] = -(~0x42A2 & 27319) & (~0x1520 & 16311);
        intConstants[66] = ~0x1141 & 24417;
        intConstants[67] = 5 ^ 2;
    }

    /**
     * Paints a full frame in this order: background, logo, menu rows, the marker, the bottom
     * option labels, and finally the superclass sprites on top.
     */
    @Override
    public final void moveSprites(Graphics graphics) {
        graphics.setColor(intConstants[0]);
        graphics.drawRect(intConstants[0], intConstants[0], BackgroundScene.screenWidth2, BackgroundScene.screenHeight);
        BackgroundScene.render(graphics);
        // The logo is centered horizontally on centerX by subtracting half its width, and
        // vertically around yPos plus a fixed offset by subtracting half its height.
        graphics.drawImage(GameImages.logoImage, BackgroundScene.centerX - GameImages.logoImage.getWidth() / intConstants[4], this.yPos + intConstants[16] - GameImages.logoImage.getHeight() / intConstants[4], intConstants[0]);
        // With the HUD hidden, a button-buffer state of -1 would mean nothing is chosen, so it is
        // reset to the default value.
        if (isZero(BackgroundScene.hudVisible ? 1 : 0) && isEqual(BackgroundScene.buttonBuffer.state, intConstants[20])) {
            BackgroundScene.buttonBuffer.state = intConstants[0];
        }
        // Rows start at a fixed offset below yPos and are spaced by the same pitch,
        // intConstants[30], that updateSprites uses to turn a pointer y into a row index.
        int itemY = this.yPos + intConstants[29];
        int index = intConstants[0];
        while (isLessThan(index, menuLabels.length)) {
            graphics.setColor(HudRenderer.shadowColor);
            graphics.drawRect(this.xPos + intConstants[16], itemY + index * intConstants[30], this.width - intConstants[31], intConstants[32]);
            HudRenderer.drawFrame(this.xPos + intConstants[16], itemY + index * intConstants[30], this.width - intConstants[31], intConstants[32], graphics);
            // The selected row is drawn a second time in the hover color over its shadow box, so
            // only that one row looks highlighted.
            if (isEqual(index, this.selectedItem)) {
                graphics.setColor(HudRenderer.hoverColor);
                graphics.drawRect(this.xPos + intConstants[16], itemY + index * intConstants[30], this.width - intConstants[31], intConstants[32]);
                HudRenderer.drawFrame(this.xPos + intConstants[16], itemY + index * intConstants[30], this.width - intConstants[31], intConstants[32], graphics);
            }
            if (isLessThan(index, menuLabels.length)) {
                // Layout without an account: guest, account, server and refresh labels. The server
                // label is at index 2, so that row gets the current server name appended.
                if (isNonZero(account.equals("") ? 1 : 0) && isNonZero(pendingAccount.equals("") ? 1 : 0)) {
                    if (isEqual(index, intConstants[4])) {
                        String serverLabel = getServerLabel();
                        TextRenderer.fontSmall.drawText(graphics, String.valueOf(new StringBuilder().append(menuLabels[index]).append(serverLabel)), this.xPos + this.width / intConstants[4], itemY + index * intConstants[30] + intConstants[33], intConstants[4]);
                        "".length();
                        if ("  ".length() != "  ".length()) {
                            return;
                        }
                    } else {
                        TextRenderer.fontSmall.drawText(graphics, menuLabels[index], this.xPos + this.width / intConstants[4], itemY + index * intConstants[30] + intConstants[33], intConstants[4]);
                        "".length();
                        if (" ".length() >= "  ".length()) {
                            return;
                        }
                    }
                } else {
                    // Saved-account layout, row 0: shows the pending account if there is one,
                    // otherwise the saved account. The suffix is left empty when the saved account
                    // starts with the RemoteConfig prefix that hasInvalidAccount also checks.
                    if (isZero(index)) {
                        String string;
                        if (isZero(pendingAccount.equals("") ? 1 : 0)) {
                            string = String.valueOf(new StringBuilder().append(RemoteConfig.keys[intConstants[34]]).append(pendingAccount));
                            "".length();
                            if ("  ".length() == 0) {
                                return;
                            }
                        } else if (isNonZero(account.startsWith(RemoteConfig.keys[intConstants[35]]) ? 1 : 0)) {
                            string = "";
                            "".length();
                            if ("  ".length() > "   ".length()) {
                                return;
                            }
                        } else {
                            string = String.valueOf(new StringBuilder().append(RemoteConfig.keys[intConstants[34]]).append(account));
                        }
                        String rightText = string;
                        TextRenderer.fontSmall.drawText(graphics, String.valueOf(new StringBuilder().append(menuLabels[index]).append(rightText)), this.xPos + this.width / intConstants[4], itemY + index * intConstants[30] + intConstants[33], intConstants[4]);
                        "".length();
                        if (-" ".length() == (0x7A ^ 0x2C ^ (0x36 ^ 0x64))) {
                            return;
                        }
                    } else if (isEqual(index, intConstants[28])) {
                        String serverLabel = getServerLabel();
                        TextRenderer.fontSmall.drawText(graphics, String.valueOf(new StringBuilder().append(menuLabels[index]).append(serverLabel)), this.xPos + this.width / intConstants[4], itemY + index * intConstants[30] + intConstants[33], intConstants[4]);
                        "".length();
                        if ("   ".length() == 0) {
                            return;
                        }
                    } else {
                        TextRenderer.fontSmall.drawText(graphics, menuLabels[index], this.xPos + this.width / intConstants[4], itemY + index * intConstants[30] + intConstants[33], intConstants[4]);
                    }
                }
            }
            index++;
            "".length();
            if (((0x66 ^ 0x28 ^ (0x17 ^ 4)) & (0xC ^ 0x3E ^ (0x30 ^ 0x5F) ^ -" ".length())) != 0) {
                return;
            }
        }
        // The marker and navigation sprites are drawn only while no dialog layer is open over the
        // menu.
        if (isNull(BackgroundScene.activeLayer)) {
            HudRenderer.drawMarker(graphics, super.downSprite, super.leftSprite, super.upSprite);
        }
        drawVersionInfo(graphics);
        super.moveSprites(graphics);
    }

    /**
     * Used after an option toggle. If PlatformState holds a callback, it is run. Otherwise the
     * dialog layer is cleared and Events is reset, so control goes back to the menu.
     */
    private void runPendingTask() {
        Runnable runnable = PlatformState.getCallback();
        if (isNotNull(runnable)) {
            runnable.run();
            "".length();
            if ("  ".length() >= (0xC7 ^ 0xC3)) {
                return;
            }
        } else {
            BackgroundScene.activeLayer = null;
            Events.instance.reset();
        }
    }

    /**
     * Called before every sendLogin in this class: it first reports a disconnect if the connection
     * is down, then starts a request.
     */
    private void refreshUiAndNull() {
        if (isZero(Connection2.getInstance().connected ? 1 : 0)) {
            BackgroundScene.onDisconnected();
        }
        BackgroundScene.beginRequest();
    }

    /**
     * Buttons and dialogs built in this class send their ids here. Fixed ids trigger actions, and
     * ids from intConstants[66] upward, one per IpListManager.ids entry, select a server.
     */
    @Override
    public final void onMessage(int id, Object extra) {
        // For the login-related ids, the action is dropped when isServerAvailable returns true. In
        // that case it has already opened the start screen and shown the server's display name.
        switch (id) {
            case 1000:
            case 1001:
            case 1003:
            case 10001:
            case 10004: {
                if (isNonZero(isServerAvailable() ? 1 : 0)) {
                    return;
                }
            }
        }
        switch (id) {
            case 1000: {
                // When the saved account starts with the checked prefix, login is not sent at
                // once. A warning appears, and its saved-account button sends intConstants[60]
                // back here.
                if (isNonZero(hasInvalidAccount() ? 1 : 0) && isZero(account.equals("") ? 1 : 0)) {
                    BackgroundScene.showScreenPair(Texts.warningMessage, new Sprite8(Texts.savedAccountLabel, this, intConstants[60], null), new Sprite8(Texts.closeLabel, BackgroundScene.instance, intConstants[55], null));
                    return;
                }
                // Logs in with three fixed RemoteConfig keys, not with the stored credentials.
                this.refreshUiAndNull();
                PacketSender3.getInstance().sendLogin(RemoteConfig.keys[intConstants[61]], RemoteConfig.keys[intConstants[62]], RemoteConfig.keys[intConstants[46]]);
                return;
            }
            case 1001: {
                // Shows the same kind of warning, but only when no pending account would replace
                // the prefixed saved account.
                if (isNonZero(hasInvalidAccount() ? 1 : 0) && isZero(account.equals("") ? 1 : 0) && isNonZero(pendingAccount.equals("") ? 1 : 0)) {
                    BackgroundScene.showScreenPair(Texts.warningMessage, new Sprite8(Texts.dialogAccountLabel, this, intConstants[63], null), new Sprite8(Texts.closeLabel, BackgroundScene.instance, intConstants[55], null));
                    return;
                }
                BackgroundScene.accountState.reset();
                return;
            }
            case 1002: {
                new ServerListView().activate();
                return;
            }
            case 1003: {
                this.refreshUiAndNull();
                if (isZero(pendingAccount.equals("") ? 1 : 0)) {
                    account = pendingAccount;
                    password = pendingPassword;
                    pendingAccount = "";
                    pendingPassword = "";
                    ConfigStore.setString("acc", account);
                    ConfigStore.setString("pass", password);
                }
                PacketSender3.getInstance().sendLogin(account, password, RemoteConfig.keys[intConstants[46]]);
                return;
            }
            // Sends the fixed-key login first and promotes pending credentials afterwards. When
            // nothing is pending, the break falls through to the server-range check below.
            case 10001: {
                this.refreshUiAndNull();
                PacketSender3.getInstance().sendLogin(RemoteConfig.keys[intConstants[61]], RemoteConfig.keys[intConstants[62]], RemoteConfig.keys[intConstants[46]]);
                if (isZero(pendingAccount.equals("") ? 1 : 0)) {
                    account = pendingAccount;
                    password = pendingPassword;
                    pendingAccount = "";
                    pendingPassword = "";
                    ConfigStore.setString("acc", account);
                    ConfigStore.setString("pass", password);
                    return;
                }
                break;
            }
            case 10004: {
                BackgroundScene.activeLayer = null;
                BackgroundScene.accountState.reset();
                return;
            }
            // Reloads the server list. It uses local entries when RemoteConfig provides systemInfo
            // and a non-blank label, and otherwise fetches from the server. It then disconnects,
            // reinitializes the game, returns to the start screen and shows a success or failure
            // line, depending on fetched.
            case 20100: {
                String string;
                boolean fetched = false;
                if (isNonZero(RemoteConfig.systemInfo ? 1 : 0) && isNotNull(RemoteConfig.label) && isPositive(RemoteConfig.label.trim().length())) {
                    IpListManager.loadEntries();
                    fetched = intConstants[1] != 0;
                    "".length();
                    if ("   ".length() <= -" ".length()) {
                        return;
                    }
                } else {
                    fetched = IpListManager.refreshFromServer();
                }
                Connection2.getInstance().disconnect();
                BackgroundScene.initGame();
                BackgroundScene.openStartScreen();
                if (isNonZero(fetched ? 1 : 0)) {
                    string = RemoteConfig.keys[intConstants[64]];
                    "".length();
                    if (null != null) {
                        return;
                    }
                } else {
                    string = RemoteConfig.keys[intConstants[65]];
                }
                String str = string;
                BackgroundScene.addTextLine(str, intConstants[55], null);
                "".length();
                if (-" ".length() > -" ".length()) {
                    return;
                }
                break;
            }
            // Flips the "ver251" byte: any stored value other than 1 becomes 1, and 1 becomes 0.
            // VersionFlags.legacyVersion gets the new value, for example stored 1 gives write 0
            // and legacyVersion false.
            case 30011: {
                BackgroundScene.activeLayer = null;
                boolean showNewUi = notEqualTo(ResourceLoader2.readFirstByte("ver251"), intConstants[1]);
                int value = showNewUi ? intConstants[1] : intConstants[0];
                boolean b = isNonZero(value);
                int value2 = b ? intConstants[1] : intConstants[0];
                ResourceLoader2.writeByte("ver251", value2);
                VersionFlags.legacyVersion = (value & intConstants[1]) != 0;
                runPendingTask();
                return;
            }
            // Flips the "sizeBig" byte between 1 and 0 in the same way, but sets no other flag.
            case 30012: {
                BackgroundScene.activeLayer = null;
                boolean isSmall = isEqual(ResourceLoader2.readFirstByte("sizeBig"), intConstants[1]);
                int value = isSmall ? intConstants[0] : intConstants[1];
                int value2 = value;
                ResourceLoader2.writeByte("sizeBig", value2);
                runPendingTask();
                return;
            }
            case 30013: {
                BackgroundScene.activeLayer = null;
                ResourceLoader2.saveAll();
                "".length();
                runPendingTask();
                return;
            }
            case 100041:
                return;
        }
        // Server selection: for example, id intConstants[66] + 2 reads IpListManager.ids[2] as the
        // server index, copies that server's address, type and mode, clears the button-buffer flag
        // and saves its id under "indServer".
        if (isGreaterOrEqual(id, intConstants[66]) && isLessThan(id, intConstants[66] + IpListManager.ids.length)) {
            int serverIndex = IpListManager.ids[id - intConstants[66]];
            BackgroundScene.buttonBuffer.flag = intConstants[0] != 0;
            IpListManager.currentAddress = IpListManager.addresses[serverIndex];
            IpListManager.flag = IpListManager.types[serverIndex];
            IpListManager.currentMode = IpListManager.modes[serverIndex];
            ConfigStore.setInt("indServer", IpListManager.ids[serverIndex]);
        }
    }

    /**
     * Runs after each update. It points leftSprite at the button of the highlighted row in the
     * active layout, advances the shared frame counter and runs a timed check based on the clock.
     */
    @Override
    public final void release() {
        // The range check skips -1 (no selection) and any index past the row, so the lookup below
        // stays within the row.
        if (isNonZero(account.equals("") ? 1 : 0) && isNonZero(pendingAccount.equals("") ? 1 : 0)) {
            if (isGreaterThan(this.selectedItem, intConstants[20]) && isLessThan(this.selectedItem, menuButtons[intConstants[0]].length)) {
                super.leftSprite = menuButtons[intConstants[0]][this.selectedItem];
                "".length();
                if (((0x93 ^ 0xA7 ^ (0xA3 ^ 0xC3)) & (128 + 94 - 209 + 136 ^ 92 + 155 - 237 + 183 ^ -" ".length())) != 0) {
                    return;
                }
            }
        } else if (isGreaterThan(this.selectedItem, intConstants[20]) && isLessThan(this.selectedItem, menuButtons[intConstants[1]].length)) {
            super.leftSprite = menuButtons[intConstants[1]][this.selectedItem];
        }
        // The counter wraps back to its start value once it passes three screen widths plus that
        // start value.
        if (isGreaterThan(GameCanvas.frameCounter += intConstants[1], BackgroundScene.screenWidth2 * intConstants[28] + intConstants[8])) {
            GameCanvas.frameCounter = intConstants[8];
        }
        // Two Calendar fields are combined into one integer key and looked up in
        // BattleController.activeEntry. On a match, with debugMode off and sound on, start2 runs
        // and debugMode is set, so it does not run again while debugMode stays set.
        Calendar calendar = Calendar.getInstance();
        int combinedTime = calendar.get(intConstants[36]) * intConstants[37] + calendar.get(intConstants[38]);
        if (isNonZero(BattleController.activeEntry.contains(new Integer(combinedTime)) ? 1 : 0) && isZero(SettingsPanel3.debugMode ? 1 : 0) && isNonZero(SettingsPanel3.soundOn ? 1 : 0)) {
            Connection2.getInstance().start2();
            SettingsPanel3.debugMode = intConstants[1] != 0;
        }
        super.release();
    }

    /**
     * Hit-tests the bottom option labels after a pointer release while no dialog is open. A hit
     * opens a confirm dialog whose confirm button sends that label's id back to onMessage, and
     * returns true so updateSprites ignores the rest of the input.
     */
    private boolean handlePointerPress() {
        if (isNull(BackgroundScene.activeLayer) && !isZero(BackgroundScene.mouseReleased ? 1 : 0)) {
            // The rectangles match the ones drawLabel paints: x is baseX, y comes from the slot
            // getter, the horizontal size is getLabelHeight and the vertical size is
            // getLabelWidth.
            if (isNonZero(BackgroundScene.isAreaClear(baseX, this.getItemXOffset(), this.getLabelHeight(), this.getLabelWidth()) ? 1 : 0)) {
                SoundManager.setVolume(SoundManager.sfxSlot4, 0.5f);
                BackgroundScene.showScreenPair(RemoteConfig.keys[intConstants[51]], new Sprite8(RemoteConfig.keys[intConstants[52]], this, intConstants[53], null), new Sprite8(RemoteConfig.keys[intConstants[54]], BackgroundScene.instance, intConstants[55], null));
                return intConstants[1] != 0;
            }
            if (isNonZero(BackgroundScene.isAreaClear(baseX, this.getItemY(), this.getLabelHeight(), this.getLabelWidth()) ? 1 : 0)) {
                SoundManager.setVolume(SoundManager.sfxSlot4, 0.5f);
                BackgroundScene.showScreenPair(RemoteConfig.keys[intConstants[56]], new Sprite8(RemoteConfig.keys[intConstants[52]], this, intConstants[57], null), new Sprite8(RemoteConfig.keys[intConstants[54]], BackgroundScene.instance, intConstants[55], null));
                return intConstants[1] != 0;
            }
            // The third label exists only on mobile, matching drawVersionInfo.
            if (isNonZero(PlatformState.isMobilePlatform() ? 1 : 0) && isNonZero(BackgroundScene.isAreaClear(baseX, this.getRightAlignedX(), this.getLabelHeight(), this.getLabelWidth()) ? 1 : 0)) {
                SoundManager.setVolume(SoundManager.sfxSlot4, 0.5f);
                BackgroundScene.showScreenPair(RemoteConfig.keys[intConstants[58]], new Sprite8(RemoteConfig.keys[intConstants[52]], this, intConstants[59], null), new Sprite8(RemoteConfig.keys[intConstants[54]], BackgroundScene.instance, intConstants[55], null));
                return intConstants[1] != 0;
            }
            return intConstants[0] != 0;
        }
        return intConstants[0] != 0;
    }

    /**
     * Processes input for one frame: a click on an option label comes first, then the keys, then
     * pointer activation of a row. resetFlags runs on every path, so the same input is not handled
     * twice.
     */
    @Override
    public final void updateSprites() {
        if (isNonZero(handlePointerPress() ? 1 : 0)) {
            BackgroundScene.resetFlags();
            return;
        }
        // If either up key is held, the selection moves up; otherwise either down key moves it
        // down. Both wrap around: with five rows, down from 4 gives 0, and up from 0 gives -1 and
        // then 4.
        if (isZero(BackgroundScene.keyDownState[intConstants[4]] ? 1 : 0) && isZero(BackgroundScene.keyDownState[intConstants[7]] ? 1 : 0)) {
            if (!isZero(BackgroundScene.keyDownState[intConstants[33]] ? 1 : 0) || isNonZero(BackgroundScene.keyDownState[intConstants[6]] ? 1 : 0)) {
                this.selectedItem += intConstants[1];
                if (isGreaterThan(this.selectedItem, menuLabels.length - intConstants[1])) {
                    this.selectedItem = intConstants[0];
                    "".length();
                    if (null != null) {
                        return;
                    }
                }
            }
        } else {
            this.selectedItem -= intConstants[1];
            if (isNegative(this.selectedItem)) {
                this.selectedItem = menuLabels.length - intConstants[1];
            }
        }
        // Pointer input counts only when released inside the row area. A drag first moves the
        // selection to the row under the pointer: pointerY minus the area top, divided by the row
        // pitch. The row's button is then activated if the index fits the active layout.
        if (isNonZero(BackgroundScene.mouseReleased ? 1 : 0) && isNonZero(BackgroundScene.isAreaClear(this.xPos + intConstants[16], this.yPos + intConstants[39], this.width - intConstants[16], intConstants[9]) ? 1 : 0)) {
            if (isNonZero(BackgroundScene.pointerDragged ? 1 : 0)) {
                this.selectedItem = (BackgroundScene.pointerY - (this.yPos + intConstants[39])) / intConstants[30];
            }
            if (isNonZero(account.equals("") ? 1 : 0) && isNonZero(pendingAccount.equals("") ? 1 : 0)) {
                if (isGreaterThan(this.selectedItem, intConstants[20]) && isLessThan(this.selectedItem, menuButtons[intConstants[0]].length)) {
                    menuButtons[intConstants[0]][this.selectedItem].activate();
                    "".length();
                    if (-(86 + 2 - -17 + 31 ^ 91 + 76 - 64 + 38) >= 0) {
                        return;
                    }
                }
            } else if (isGreaterThan(this.selectedItem, intConstants[20]) && isLessThan(this.selectedItem, menuButtons[intConstants[1]].length)) {
                menuButtons[intConstants[1]][this.selectedItem].activate();
            }
        }
        super.updateSprites();
        BackgroundScene.resetFlags();
    }

    /**
     * Builds a string of intConstants[38] numbers, each from FixedMath.randomInRange with the same
     * bounds, with no separator. activate stores it once under "random".
     */
    public static String generateRandomString() {
        String numberString = "";
        int index = intConstants[0];
        while (isLessThan(index, intConstants[38])) {
            int randomInt = FixedMath.randomInRange(intConstants[0], intConstants[40]);
            String numericValue = Integer.toString(randomInt);
            numberString = String.valueOf(new StringBuilder().append(numberString).append(numericValue));
            ++index;
            "".length();
            if (((0x7B ^ 0x17 ^ (0x79 ^ 0x59)) & (90 + 138 - 176 + 88 ^ 141 + 128 - 158 + 81 ^ -" ".length())) > ((0xE6 ^ 0xAB ^ "   ".length()) & (0x11 ^ 0x61 ^ (0x70 ^ 0x4E) ^ -" ".length()))) {
                return null;
            }
        }
        return numberString;
    }

    /**
     * True only when account is non-null and either starts with the RemoteConfig prefix or is
     * empty. A null account returns false.
     */
    public static boolean hasInvalidAccount() {
        boolean invalid = false;
        if (isNotNull(account) && (!isZero(account.startsWith(RemoteConfig.keys[intConstants[35]]) ? 1 : 0) || isNonZero(account.equals("") ? 1 : 0))) {
            invalid = intConstants[1] != 0;
            "".length();
            if (null != null) {
                return ((0x58 ^ 0x51) & ~(0x68 ^ 0x61) & 1) != 0;
            }
        } else {
            invalid = intConstants[0] != 0;
        }
        return (invalid ? 1 : 0) != 0;
    }

    /**
     * Sets serverId and the current address to the first list entry by default, then replaces them
     * with the entry whose id equals the saved "indServer" value. It requires IpListManager.ids to
     * be non-empty, and with no match the defaults stay.
     */
    public static void loadServerList() {
        serverId = IpListManager.ids[intConstants[0]];
        BackgroundScene.buttonBuffer.state = serverId;
        IpListManager.currentAddress = IpListManager.addresses[serverId];
        int storedIndex = ConfigStore.getInt("indServer");
        int index = intConstants[0];
        while (isLessThan(index, IpListManager.ids.length)) {
            if (isEqual(storedIndex, IpListManager.ids[index])) {
                serverId = IpListManager.ids[index];
                BackgroundScene.buttonBuffer.state = serverId;
                IpListManager.currentAddress = IpListManager.addresses[index];
                return;
            }
            ++index;
            "".length();
            if (" ".length() > "  ".length()) return;
        }
    }

    /**
     * Returns true only if IpListManager.isValid accepts the current server index. Before
     * returning true it opens the start screen and shows that server's display name, and onMessage
     * then drops the action.
     */
    private static boolean isServerAvailable() {
        int index = LoginScreen2.getServerIndex();
        boolean isServerOpen = IpListManager.isValid(index);
        if (isZero(isServerOpen ? 1 : 0)) {
            return intConstants[0] != 0;
        }
        BackgroundScene.openStartScreen();
        BackgroundScene.showMessage(IpListManager.getDisplayName(index));
        return intConstants[1] != 0;
    }

    /**
     * Gives the button image's height, or a fixed fallback with no image. The result is used as
     * each label's vertical size and as the basis of the slot spacing.
     */
    private int getLabelWidth() {
        int labelWidth;
        if (isNotNull(GameCanvas.buttonImage)) {
            labelWidth = GameCanvas.buttonImage.getHeight();
            "".length();
            if (-"  ".length() > 0) {
                return (0xD3 ^ 0x94 ^ (0xB5 ^ 0xA9)) & (0xB2 ^ 0x88 ^ (8 ^ 0x69) ^ -" ".length());
            }
        } else {
            labelWidth = intConstants[42];
        }
        return labelWidth;
    }

    /**
     * Gives the button image's width, or a fixed fallback. The result is used as each label's
     * horizontal size.
     */
    private int getLabelHeight() {
        int labelHeight;
        if (isNotNull(GameCanvas.buttonImage)) {
            labelHeight = GameCanvas.buttonImage.getWidth();
            "".length();
            if ("  ".length() != "  ".length()) {
                return (0x8E ^ 0xAC ^ (0x14 ^ 0x2B)) & (0xBD ^ 0xB9 ^ (0x99 ^ 0x80) ^ -" ".length());
            }
        } else {
            labelHeight = intConstants[41];
        }
        return labelHeight;
    }

    /**
     * Baseline y just above the bottom bar; the label slots are measured upward from it.
     */
    private int getItemX() {
        return BackgroundScene.screenHeight - SpriteBoard.bottomBarHeight + intConstants[1];
    }

    /**
     * Middle slot: two steps above the baseline on mobile and one on other platforms. Each step is
     * the label's vertical size plus 2 pixels.
     */
    private int getItemY() {
        int itemY = this.getItemX();
        int multiplier = isNonZero(PlatformState.isMobilePlatform() ? 1 : 0) ? intConstants[4] : intConstants[1];
        return itemY - (multiplier * (this.getLabelWidth() + intConstants[4]));
    }

    /**
     * Top slot, three steps up on mobile and two elsewhere. For example, with screenHeight 320,
     * bottomBarHeight 40 and a 30-pixel image, the baseline is 281 and the step is 32, so mobile
     * slots sit at 185, 217 and 249.
     */
    private int getItemXOffset() {
        int itemX = this.getItemX();
        int multiplier = isNonZero(PlatformState.isMobilePlatform() ? 1 : 0) ? intConstants[28] : intConstants[4];
        return itemX - (multiplier * (this.getLabelWidth() + intConstants[4]));
    }

    /**
     * Lowest slot, one step above the baseline; only mobile draws and hit-tests it.
     */
    private int getRightAlignedX() {
        return this.getItemX() - (this.getLabelWidth() + intConstants[4]);
    }

    /**
     * Draws a bottom label at x baseX and y drawX. It uses the button image when one exists, and
     * otherwise a shadow box and frame of the same size, with the text centered on the label
     * either way.
     */
    private void drawLabel(Graphics graphics, int drawX, String text) {
        if (isNotNull(GameCanvas.buttonImage)) {
            graphics.drawImage(GameCanvas.buttonImage, baseX, drawX, intConstants[0]);
            TextRenderer.fontLarge.drawText(graphics, text, baseX + intConstants[43], drawX + intConstants[6], intConstants[4]);
            "".length();
            if ("   ".length() == 0) {
                return;
            }
        } else {
            graphics.setColor(HudRenderer.shadowColor);
            graphics.drawRect(baseX, drawX, this.getLabelHeight(), this.getLabelWidth());
            HudRenderer.drawFrame(baseX, drawX, this.getLabelHeight(), this.getLabelWidth(), graphics);
            TextRenderer.fontLarge.drawText(graphics, text, baseX + this.getLabelHeight() / intConstants[4], drawX + intConstants[6], intConstants[4]);
        }
    }

    /**
     * Returns the server name, followed by the remaining-time text between two RemoteConfig keys
     * when formatRemaining returns a non-empty string.
     */
    private static String getServerLabel() {
        int index = LoginScreen2.getServerIndex();
        String serverName = IpListManager.names[index];
        String formattedTime = IpListManager.formatRemaining(index);
        String result;
        if (isZero(formattedTime.length())) {
            result = serverName;
            "".length();
            if (-" ".length() == "   ".length()) {
                return null;
            }
        } else {
            result = String.valueOf(new StringBuilder().append(serverName).append(RemoteConfig.keys[intConstants[2]]).append(formattedTime).append(RemoteConfig.keys[intConstants[3]]));
        }
        return result;
    }

    /**
     * Returns serverId when it is between 0 and the number of server names, otherwise 0. It also
     * returns 0 when the name list is null or empty.
     */
    private static int getServerIndex() {
        int serverCount;
        if (isNull(IpListManager.names)) {
            serverCount = intConstants[0];
            "".length();
            if ("   ".length() < 0) {
                return (0xB3 ^ 0xBB) & ~(0x14 ^ 0x1C);
            }
        } else {
            serverCount = IpListManager.names.length;
        }
        int count = serverCount;
        if (isZero(count)) {
            return intConstants[0];
        }
        int serverIndex;
        if (isNonNegative(LoginScreen2.serverId) && !isGreaterOrEqual(LoginScreen2.serverId, count)) {
            serverIndex = LoginScreen2.serverId;
        } else {
            serverIndex = intConstants[0];
            "".length();
            if (-"  ".length() >= 0) {
                return (0x50 ^ 0x5B) & ~(0x80 ^ 0x8B);
            }
        }
        return serverIndex;
    }

    /**
     * Draws the option labels: a fixed label in the top slot, the "ver251" state in the middle
     * slot, and on mobile the "sizeBig" state in the lowest slot. The last two show one of two
     * RemoteConfig keys, depending on whether the stored byte is 1.
     */
    private void drawVersionInfo(Graphics graphics) {
        drawLabel(graphics, getItemXOffset(), RemoteConfig.keys[intConstants[44]]);
        boolean isDefaultSize = isEqual(ResourceLoader2.readFirstByte("ver251"), intConstants[1]);
        int legacyFlag = isDefaultSize ? intConstants[1] : intConstants[0];
        int legacyCheck = legacyFlag;
        int y = getItemY();
        String leftLabel = new StringBuilder().append(RemoteConfig.keys[intConstants[45]]).append(isNonZero(legacyCheck) ? RemoteConfig.keys[intConstants[46]] : RemoteConfig.keys[intConstants[47]]).toString();
        drawLabel(graphics, y, String.valueOf(leftLabel));
        if (isNonZero(PlatformState.isMobilePlatform() ? 1 : 0)) {
            boolean isDefaultSize2 = isEqual(ResourceLoader2.readFirstByte("sizeBig"), intConstants[1]);
            int smallSizeFlag = isDefaultSize2 ? intConstants[1] : intConstants[0];
            int sizeCheck = smallSizeFlag;
            int x = getRightAlignedX();
            String rightLabel = new StringBuilder().append(RemoteConfig.keys[intConstants[48]]).append(isNonZero(sizeCheck) ? RemoteConfig.keys[intConstants[49]] : RemoteConfig.keys[intConstants[50]]).toString();
            drawLabel(graphics, x, String.valueOf(rightLabel));
        }
    }

    /**
     * Comparison helpers that wrap the primitive operators; booleans are passed to them as 1 or 0.
     */
    private static boolean isEqual(int left, int right) {
        return left == right;
    }

    private static boolean isLessThan(int left, int right) {
        return left < right;
    }

    private static boolean isGreaterThan(int left, int right) {
        return left > right;
    }

    private static boolean isNegative(int n) {
        return n < 0;
    }

    private static boolean isGreaterOrEqual(int left, int right) {
        return left >= right;
    }

    private static boolean isLessOrEqual(int left, int right) {
        return left <= right;
    }

    private static boolean isPositive(int n) {
        return n > 0;
    }

    private static boolean isNonNegative(int n) {
        return n >= 0;
    }

    private static boolean isNull(Object object) {
        return object == null;
    }

    private static boolean isNotNull(Object object) {
        return object != null;
    }

    private static boolean isZero(int n) {
        return n == 0;
    }

    private static boolean isNonZero(int n) {
        return n != 0;
    }

    private static boolean notEqualTo(int left, int right) {
        return left != right;
    }

    /**
     * Prepares the screen each time it is shown: scene, layout, navigation sprites, button rows,
     * credentials, label layout and server choice. A negative stored version sends control to
     * MainMenuScreen3 instead.
     */
    @Override
    public final void activate() {
        if (isNegative(ConfigStore.getStoredVersion())) {
            new MainMenuScreen3().activate();
            return;
        }
        // The cursor is shown only when the "isKiemduyet" config value is 0.
        if (isZero(ConfigStore.getInt("isKiemduyet"))) {
            BackgroundScene.cursorVisible = intConstants[1] != 0;
            "".length();
            if ((0x7C ^ 0x79) <= 0) {
                return;
            }
        } else {
            BackgroundScene.cursorVisible = intConstants[0] != 0;
        }
        GameCanvas.keyLatchState = BackgroundScene.screenHeight;
        // The scene comes from pollPhase as left by the previous activation, and only then is
        // pollPhase re-rolled below. Background mode 2 always loads scene 0.
        if (isEqual(BackgroundScene.backgroundMode, intConstants[4])) {
            BackgroundScene.loadScene(intConstants[0]);
            "".length();
            if (-(0x10 ^ 0x37 ^ (0x34 ^ 0x17)) >= 0) {
                return;
            }
        } else {
            BackgroundScene.loadScene(GameState2.pollPhase);
        }
        super.activate();
        if (isNotNull(GameCanvas.ignoredId)) {
            GameCanvas.ignoredId = null;
        }
        // The milliseconds modulo 9 give 0 to 8, and two of those values are replaced by
        // intConstants[7], so those two phases are never picked.
        GameState2.pollPhase = (byte) (System.currentTimeMillis() % 9L);
        if (!notEqualTo(GameState2.pollPhase, intConstants[5]) || isEqual(GameState2.pollPhase, intConstants[6])) {
            GameState2.pollPhase = (byte) intConstants[7];
        }
        GameCanvas.setFlag(intConstants[1] != 0);
        GameCanvas.frameCounter = intConstants[8];
        this.width = intConstants[9];
        this.spacing = intConstants[10];
        // A compact width and spacing are used for one exact screen width or short screens. The
        // menu is then centered on the screen, for example screenWidth2 240 with width 200 gives
        // xPos 20.
        if (!notEqualTo(BackgroundScene.screenWidth2, intConstants[11]) || isLessOrEqual(BackgroundScene.screenHeight, intConstants[12])) {
            this.width = intConstants[13];
            this.spacing = intConstants[14];
        }
        this.xPos = BackgroundScene.screenWidth2 / intConstants[4] - this.width / intConstants[4];
        this.yPos = BackgroundScene.screenHeight / intConstants[4] - this.spacing / intConstants[4];
        if (isLessOrEqual(BackgroundScene.screenHeight, intConstants[15])) {
            this.yPos -= intConstants[16];
        }
        super.upSprite = new Sprite8(Texts.upButtonLabel, BackgroundScene.instance, intConstants[17], null);
        super.downSprite = new Sprite8(RemoteConfig.keys[intConstants[18]], BackgroundScene.instance, intConstants[19], null);
        // -1 marks nothing highlighted on HUD layouts; without a HUD the first row starts out
        // selected.
        this.selectedItem = intConstants[20];
        if (isZero(BackgroundScene.hudVisible ? 1 : 0)) {
            this.selectedItem = intConstants[0];
        }
        if (isNonZero(BackgroundScene.hudVisible ? 1 : 0) && isGreaterOrEqual(BackgroundScene.screenWidth2, intConstants[21])) {
            super.upSprite.positionX = BackgroundScene.screenWidth2 / intConstants[4] + intConstants[22];
        }
        // The buttons are built once and kept in static fields, so their texts stay as the
        // hudVisible state at first build set them, even if that state changes later.
        if (isNull(firstButton)) {
            String firstText = isNonZero(BackgroundScene.hudVisible ? 1 : 0) ? "" : Texts.menuButtonLabel;
            firstButton = new Sprite8(firstText, this, intConstants[23], null);
            String secondaryText = isNonZero(BackgroundScene.hudVisible ? 1 : 0) ? "" : Texts.menuButtonLabel;
            secondaryButton = new Sprite8(secondaryText, this, intConstants[24], null);
            String thirdText = isNonZero(BackgroundScene.hudVisible ? 1 : 0) ? "" : Texts.menuButtonLabel;
            thirdButton = new Sprite8(thirdText, this, intConstants[25], null);
            String tertiaryText = isNonZero(BackgroundScene.hudVisible ? 1 : 0) ? "" : Texts.menuButtonLabel;
            tertiaryButton = new Sprite8(tertiaryText, this, intConstants[26], null);
            String fourthText = isNonZero(BackgroundScene.hudVisible ? 1 : 0) ? "" : Texts.menuButtonLabel;
            fourthButton = new Sprite8(fourthText, this, intConstants[27], null);
            // Row 0 follows the layout without an account, and row 1 puts the saved-account button
            // first, so the remaining buttons shift down one index to match the labels.
            LoginScreen2.menuButtons = new Sprite8[intConstants[4]][];
            int noAccountIndex = intConstants[0];
            Sprite8[] noAccountButtons = new Sprite8[intConstants[7]];
            noAccountButtons[intConstants[0]] = firstButton;
            noAccountButtons[intConstants[1]] = secondaryButton;
            noAccountButtons[intConstants[4]] = thirdButton;
            noAccountButtons[intConstants[28]] = fourthButton;
            LoginScreen2.menuButtons[noAccountIndex] = noAccountButtons;
            int accountIndex = intConstants[1];
            Sprite8[] accountButtons = new Sprite8[intConstants[5]];
            accountButtons[intConstants[0]] = tertiaryButton;
            accountButtons[intConstants[1]] = firstButton;
            accountButtons[intConstants[4]] = secondaryButton;
            accountButtons[intConstants[28]] = thirdButton;
            accountButtons[intConstants[7]] = fourthButton;
            LoginScreen2.menuButtons[accountIndex] = accountButtons;
        }
        // Credentials are reread on every activation, so values saved by the login handlers show
        // up the next time the screen opens.
        LoginScreen2.account = ConfigStore.getString("acc");
        LoginScreen2.password = ConfigStore.getString("pass");
        if (isNull(account)) {
            LoginScreen2.account = "";
        }
        if (isNull(password)) {
            password = "";
        }
        // The saved-account layout is chosen when either the saved or the pending account is
        // non-empty; moveSprites, release and updateSprites test the same condition.
        if (isNotNull(account) && !isNonZero(account.equals("") ? 1 : 0) || !isNonZero(pendingAccount.equals("") ? 1 : 0)) {
            String[] accountLabels = new String[intConstants[5]];
            accountLabels[intConstants[0]] = Texts.savedAccountLabel;
            accountLabels[intConstants[1]] = Texts.guestLoginLabel;
            accountLabels[intConstants[4]] = Texts.accountLabel;
            accountLabels[intConstants[28]] = Texts.serverLabel;
            accountLabels[intConstants[7]] = Texts.refreshLabel;
            menuLabels = accountLabels;
        } else {
            String[] noAccountLabels = new String[intConstants[7]];
            noAccountLabels[intConstants[0]] = Texts.guestLoginLabel;
            noAccountLabels[intConstants[1]] = Texts.accountLabel;
            noAccountLabels[intConstants[4]] = Texts.serverLabel;
            noAccountLabels[intConstants[28]] = Texts.refreshLabel;
            menuLabels = noAccountLabels;
            "".length();
            if (((0x87 ^ 0x83) & ~(0x6D ^ 0x69)) > 0) {
                return;
            }
        }
        // The server choice is reloaded here as well as in the constructor, so a change to
        // "indServer" saved while the screen was hidden takes effect.
        LoginScreen2.loadServerList();
        // The random string is generated only when none is stored yet, so the value stays the same
        // across later activations.
        if (isNull(ConfigStore.getString("random"))) {
            ConfigStore.setString("random", LoginScreen2.generateRandomString());
        }
    }

    /**
     * Chooses the server as soon as the screen is built, so getServerIndex has a value before the
     * first activate.
     */
    public LoginScreen2() {
        LoginScreen2.loadServerList();
    }

    static {
        // The table must be filled before serverId and baseX read RemoteConfig.ids through it.
        LoginScreen2.initIntConstants();
        serverId = RemoteConfig.ids[intConstants[0]];
        baseX = RemoteConfig.ids[intConstants[67]];
    }
}
