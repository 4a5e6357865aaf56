package unnamed;

public class CommandHandler4 implements unnamed.EventCallback {
    public static SyncVector4 pendingMessages;
    public static boolean pauseEnabled;
    public static boolean flagCheck;
    public static boolean ver251;
    public static long speedGame;
    private static CommandHandler4 instance;
    private static int[] constants;
    private static final int refreshMessage;
    private static final int menuBaseId;

    static {
        initConstants();
        pendingMessages = new SyncVector4();
        flagCheck = RemoteConfig.flags[constants[51]];
        pauseEnabled = RemoteConfig.flags[constants[51]];
        speedGame = RemoteConfig.timestamps[constants[79]];
        ver251 = RemoteConfig.flags[constants[54]];
        refreshMessage = RemoteConfig.ids[constants[136]];
        menuBaseId = RemoteConfig.ids[constants[141]];
        if (isNotNull(unnamed.DataStore.readText("speedGame"))) {
            try {
                speedGame = Long.parseLong(unnamed.DataStore.readText("speedGame"));
            } catch (java.lang.Exception exception) {
            }
        }

        if (isNotNull(unnamed.DataStore.readText("HPRemap"))) {
            try {
                PkSettingsSync.savedIndex = Integer.parseInt(unnamed.DataStore.readText("HPRemap"));
            } catch (java.lang.Exception exception) {
            }
        }

        try {
            ver251 = isEqual(unnamed.ResourceLoader2.readFirstByte("ver251"), constants[54]);
        } catch (java.lang.Exception exception) {
        }

        // The mod layer's stored settings are read once, when the menu's class is loaded.
        loadSettings();
        PkamSettingsPanel.loadSettings();
        ProxySettingsPanel.loadSettings();
        AlertSettingsPage.loadSettings();
        QuaiSettingsPanel.loadSettings();
        PkSettingsSync.loadSettings();
        LuyenNgocPanel.loadLevels();
        OnOffPanel.loadOnOff();
        PersistentStringList.loadItems();
        RecentFilesMenu.parseItems();
        PackageList2.loadPackages();
    }

    private static boolean isNonNegative(int int0) {
        return int0 >= 0;
    }

    public static void walkTo(int x, int y) {
        int stepsX = Math.abs(x - GameState3.getInstance().originX) / constants[120];
        int stepsY = Math.abs(y - GameState3.getInstance().originY2) / constants[116];
        int currentX = GameState3.getInstance().originX;
        int currentY = GameState3.getInstance().originY2;
        if (isLess(stepsY, constants[85])) {
            currentY = y - constants[121];
            PacketSender4.getInstance().sendPosition(GameState3.getInstance().originX, currentY);
            stepsY = constants[85];
        }

        for (int i = constants[51]; isLess(i, stepsX); i++) {
            currentX += isGreater(x, GameState3.getInstance().originX) ? constants[120] : constants[137];
            PacketSender4.getInstance().sendPosition(currentX, currentY);
        }

        PacketSender4.getInstance().sendPosition(x, currentY);

        for (int i = constants[51]; isLess(i, stepsY); i++) {
            currentY += isGreater(y, GameState3.getInstance().originY2) ? constants[116] : constants[138];
            PacketSender4.getInstance().sendPosition(x, currentY);
        }

        PacketSender4.getInstance().sendPosition(x, y);
        GameState3.getInstance().deltaTime = java.lang.System.currentTimeMillis();
        GameState3.getInstance().originX = GameState3.getInstance().lastOriginX = x;
        GameState3.getInstance().originY2 = GameState3.getInstance().lastOriginY = y;
    }

    public static int countBlocksOfType(int id) {
        unnamed.TimeSpan[] timeSpans = GameState3.getInstance().active;
        int count = constants[51];

        for (int i = constants[51]; isLess(i, timeSpans.length); i++) {
            if (isNotNull(timeSpans[i]) && isEqual(timeSpans[i].reference.key, id)) {
                if (isNonZero(timeSpans[i].reference.solid ? 1 : 0)) {
                    count += timeSpans[i].lookAhead;
                } else {
                    count++;
                }
            }
        }

        return count;
    }

    public static boolean canReach(int x, int y) {
        if (isEqual(x, constants[84])) {
            x = GameState3.getInstance().originX;
        }

        if (isEqual(y, constants[84])) {
            y = GameState3.getInstance().originY2;
        }

        int[] point = new int[constants[123]];
        return isNonZero(Mode.findGround(x, y, point) ? 1 : 0)
            && isNonZero(moveToward(point[constants[51]], point[constants[54]]) ? 1 : 0) ? constants[54] != 0 : constants[51] != 0;
    }

    private static boolean isNull(Object object) {
        return object == null;
    }

    private static void buildModuleMenu() {
        SyncVector4 dataSet = new SyncVector4();

        for (int i = constants[51]; isLess(i, ModuleRegistry.getModuleCount()); i++) {
            java.lang.StringBuilder stringBuilder = new java.lang.StringBuilder();
            int number = i + constants[54];
            String prefix = ModuleRegistry.isCurrent(i)
                ? RemoteConfig.keys[constants[52]]
                : RemoteConfig.keys[constants[53]];
            dataSet.addElement(new unnamed.MenuItem2(String.valueOf(stringBuilder.append(prefix).append(number)), menuBaseId + i));
        }

        unnamed.BackgroundScene.buttonBuffer.setItems(dataSet);
        unnamed.BackgroundScene.buttonBuffer.reset();
    }

    public static int countEmptySlots() {
        unnamed.TimeSpan[] timeSpans = GameState3.getInstance().active;
        int count = constants[51];

        for (int i = constants[51]; isLess(i, timeSpans.length); i++) {
            if (isNull(timeSpans[i])) {
                count++;
            }
        }

        return count;
    }

    public static int countEmptyCells() {
        if (isNull(GameState3.getInstance().cells)) {
            PacketSender4.getInstance().sendIntTwelve(constants[79]);
        }

        unnamed.TimeSpan[] timeSpans = GameState3.getInstance().cells;
        int count = constants[51];
        if (isNull(timeSpans)) {
            return count;
        }

        for (int i = constants[51]; isLess(i, timeSpans.length); i++) {
            if (isNull(timeSpans[i])) {
                count++;
            }
        }

        return count;
    }

    public static int parseIntOrDefault(String text) {
        try {
            return Integer.parseInt(text);
        } catch (java.lang.Exception exception) {
            return constants[84];
        }
    }

    private static boolean isLess(int int0, int int1) {
        return int0 < int1;
    }

    private static boolean notEquals(int int0, int int1) {
        return int0 != int1;
    }

    private static boolean isGreater(int int0, int int1) {
        return int0 > int1;
    }

    public static boolean hasObjectOfType(int id) {
        unnamed.TimeSpan[] timeSpans = GameState3.getInstance().active;

        for (int i = constants[51]; isLess(i, timeSpans.length); i++) {
            if (isNotNull(timeSpans[i]) && isEqual(timeSpans[i].reference.key, id)) {
                return constants[54] != 0;
            }
        }

        return constants[51] != 0;
    }

    public static void addOptionItems() {
        SyncVector4 dataSet = new SyncVector4();
        dataSet.addElement(new unnamed.MenuItem2(RemoteConfig.keys[constants[35]], constants[36]));
        dataSet.addElement(new unnamed.MenuItem2(RemoteConfig.keys[constants[37]], constants[38]));
        dataSet.addElement(new unnamed.MenuItem2(RemoteConfig.keys[constants[39]], constants[40]));
        dataSet.addElement(new unnamed.MenuItem2(RemoteConfig.keys[constants[41]], constants[42]));
        dataSet.addElement(new unnamed.MenuItem2(RemoteConfig.keys[constants[43]], constants[44]));
        dataSet.addElement(new unnamed.MenuItem2(RemoteConfig.keys[constants[45]], constants[46]));
        dataSet.addElement(new unnamed.MenuItem2(RemoteConfig.keys[constants[47]], constants[48]));
        dataSet.addElement(new unnamed.MenuItem2(RemoteConfig.keys[constants[49]], constants[50]));
        unnamed.BackgroundScene.buttonBuffer.setItems(dataSet);
    }

    private static boolean isNotNull(Object object) {
        return object != null;
    }

    public static int countMatchingSlots(int rarity) {
        int count = constants[51];
        GameState3 gameState = GameState3.getInstance();

        for (int i = constants[51]; isLess(i, gameState.active.length); i++) {
            unnamed.TimeSpan timeSpan;
            if (isNotNull(timeSpan = gameState.active[i]) && isEqual(timeSpan.reference.level, constants[133]) && isEqual(timeSpan.reference.rarity, rarity)) {
                count++;
            }
        }

        return count;
    }

    private static boolean isGreaterOrEqual(int int0, int int1) {
        return int0 >= int1;
    }

    public static boolean moveToward(int x, int y) {
        if (isNonZero(hasActiveTask() ? 1 : 0)) {
            return constants[51] != 0;
        } else {
            GameState3 gameState = GameState3.getInstance();
            if (isEqual(x, constants[84])) {
                x = gameState.originX;
            }

            if (isEqual(y, constants[84])) {
                y = gameState.originY2;
            }

            if (isEqual(x, gameState.originX) && isEqual(y, gameState.originY2)) {
                return constants[51] != 0;
            } else {
                int targetY = isNonZero(Mode.scanRange(x, y - constants[134], constants[135]) ? 1 : 0)
                    ? Mode.clampY(y) - constants[136]
                    : y;
                PacketSender4.getInstance().sendPosition(gameState.originX, targetY);
                int startX = gameState.originX;
                if (isGreater(x, gameState.originX)) {
                    for (int stepX = startX;
                         isLess(stepX += 50, x);
                         PacketSender4.getInstance().sendPosition(stepX, Mode.groundYAt(stepX, targetY))
                    ) {
                    }
                } else {
                    for (int stepX = startX;
                         isGreater(stepX += -50, x);
                         PacketSender4.getInstance().sendPosition(stepX, Mode.groundYAt(stepX, targetY))
                    ) {
                    }
                }

                PacketSender4.getInstance().sendPosition(x, y);
                Delay.waitMillis(5L);
                PacketSender4.getInstance().sendPosition(x, y);
                gameState.deltaTime = java.lang.System.currentTimeMillis();
                gameState.originX = gameState.lastOriginX = x;
                gameState.originY2 = gameState.lastOriginY = y;
                return constants[54] != 0;
            }
        }
    }

    public static unnamed.TimeSpan findObjectById(int id) {
        unnamed.TimeSpan[] timeSpans = GameState3.getInstance().active;

        for (int i = constants[51]; isLess(i, timeSpans.length); i++) {
            if (isNotNull(timeSpans[i]) && isEqual(timeSpans[i].reference.key, id)) {
                return timeSpans[i];
            }
        }

        return null;
    }

    public static boolean hasPendingCommand(int id) {
        for (int i = constants[51]; isLess(i, World.sprites.size()); i++) {
            Particle3 particle = (Particle3) World.sprites.elementAt(i);
            if (isNotNull(particle) && isEqual(particle.template.id, id)) {
                return constants[54] != 0;
            }
        }

        return constants[51] != 0;
    }

    private static void addTeleportItems() {
        SyncVector4 dataSet = new SyncVector4();
        dataSet.addElement(new unnamed.MenuItem2(RemoteConfig.keys[constants[71]], constants[72]));
        dataSet.addElement(new unnamed.MenuItem2(RemoteConfig.keys[constants[73]], constants[74]));
        dataSet.addElement(new unnamed.MenuItem2(RemoteConfig.keys[constants[75]], constants[76]));
        unnamed.BackgroundScene.buttonBuffer.setItems(dataSet);
    }

    public static unnamed.DataRecord2 findByKind(int kind) {
        for (int i = constants[51]; isLess(i, GameState3.getInstance().records.size()); i++) {
            unnamed.DataRecord2 record;
            if (isNotNull(record = (unnamed.DataRecord2) GameState3.getInstance().records.elementAt(i)) && isEqual(record.kind, kind)) {
                return record;
            }
        }

        return null;
    }

    public static SyncVector4 findAllById(int id) {
        unnamed.TimeSpan[] timeSpans = GameState3.getInstance().active;
        SyncVector4 dataSet = new SyncVector4();

        for (int i = constants[51]; isLess(i, timeSpans.length); i++) {
            unnamed.TimeSpan timeSpan;
            if (isNotNull(timeSpan = timeSpans[i]) && isEqual(timeSpan.reference.key, id)) {
                dataSet.addElement(timeSpan);
            }
        }

        return dataSet;
    }

    private static boolean isLessOrEqual(int int0, int int1) {
        return int0 <= int1;
    }

    private static void addNavigationItems() {
        SyncVector4 dataSet = new SyncVector4();
        dataSet.addElement(new unnamed.MenuItem2(RemoteConfig.keys[constants[55]], constants[56]));
        dataSet.addElement(new unnamed.MenuItem2(RemoteConfig.keys[constants[57]], constants[58]));
        dataSet.addElement(new unnamed.MenuItem2(RemoteConfig.keys[constants[59]], constants[60]));
        dataSet.addElement(new unnamed.MenuItem2(
            new java.lang.StringBuilder()
                .append(RemoteConfig.keys[constants[61]])
                .append(BotLauncher.delayTele)
                .append(RemoteConfig.keys[constants[11]])
                .toString(),
            constants[62]
        ));
        dataSet.addElement(new unnamed.MenuItem2(
            new java.lang.StringBuilder()
                .append(RemoteConfig.keys[constants[63]])
                .append(BotLauncher.timeTele1)
                .append(RemoteConfig.keys[constants[11]])
                .toString(),
            constants[64]
        ));
        dataSet.addElement(new unnamed.MenuItem2(RemoteConfig.keys[constants[65]], constants[66]));
        dataSet.addElement(new unnamed.MenuItem2(
            new java.lang.StringBuilder()
                .append(RemoteConfig.keys[constants[67]])
                .append(PkSettingsSync.savedIndex)
                .toString(),
            constants[68]
        ));
        dataSet.addElement(new unnamed.MenuItem2(RemoteConfig.keys[constants[69]], constants[70]));
        unnamed.BackgroundScene.buttonBuffer.setItems(dataSet);
    }

    public static int indexOfObject(int id) {
        unnamed.TimeSpan[] timeSpans = GameState3.getInstance().active;

        for (int i = constants[51]; isLess(i, timeSpans.length); i++) {
            if (isNotNull(timeSpans[i]) && isEqual(timeSpans[i].reference.key, id)) {
                return i;
            }
        }

        return constants[84];
    }

    public static void runCommandById(int id) {
        World.startTask(constants[131], constants[51], constants[51]);
        Delay.waitMillis(500L);
        World.getInstance().setMode(constants[132]);
        Delay.waitMillis(500L);
        if (isNotNull(World.units)) {
            for (int i = constants[51]; isLess(i, World.units.length); i++) {
                unnamed.TimeSpan timeSpan;
                if (isNotNull(timeSpan = World.units[i]) && isEqual(timeSpan.reference.key, id)) {
                    PacketSender4.getInstance().sendCommand13(timeSpan.state, timeSpan.sequence, constants[54]);
                    Delay.waitMillis(1000L);
                    World.getInstance().refreshView();
                    return;
                }
            }
        }
    }

    public static void buildStatusMenu() {
        SyncVector4 dataSet = new SyncVector4();
        if (isNotNull(BotLauncher.runningTask)) {
            dataSet.addElement(new unnamed.MenuItem2(RemoteConfig.keys[constants[0]], constants[1]));
        } else {
            dataSet.addElement(new unnamed.MenuItem2(RemoteConfig.keys[constants[2]], constants[3]));
        }

        dataSet.addElement(new unnamed.MenuItem2(RemoteConfig.keys[constants[4]], constants[5]));
        dataSet.addElement(new unnamed.MenuItem2(RemoteConfig.keys[constants[6]], constants[7]));
        dataSet.addElement(new unnamed.MenuItem2(RemoteConfig.keys[constants[8]], constants[9]));
        dataSet.addElement(new unnamed.MenuItem2(
            new java.lang.StringBuilder()
                .append(RemoteConfig.keys[constants[10]])
                .append(BotLauncher.timeOpenAll)
                .append(RemoteConfig.keys[constants[11]])
                .toString(),
            constants[12]
        ));
        dataSet.addElement(new unnamed.MenuItem2(
            isPositive(BotLauncher.tickCount)
                ? new java.lang.StringBuilder().append(RemoteConfig.keys[constants[13]]).append(BotLauncher.tickCount).toString()
                : RemoteConfig.keys[constants[14]],
            constants[15]
        ));
        dataSet.addElement(new unnamed.MenuItem2(
            isPositive(BotLauncher.rowCount)
                ? new java.lang.StringBuilder().append(RemoteConfig.keys[constants[16]]).append(BotLauncher.rowCount).toString()
                : RemoteConfig.keys[constants[17]],
            constants[18]
        ));
        dataSet.addElement(new unnamed.MenuItem2(
            new java.lang.StringBuilder()
                .append(RemoteConfig.keys[constants[19]])
                .append(
                    isNonZero(BotLauncher.groupLocEnabled ? 1 : 0) ? RemoteConfig.keys[constants[20]] : RemoteConfig.keys[constants[21]]
                )
                .toString(),
            constants[22]
        ));
        dataSet.addElement(new unnamed.MenuItem2(
            new java.lang.StringBuilder()
                .append(RemoteConfig.keys[constants[23]])
                .append(isNonZero(BotLauncher.pkamFlagB ? 1 : 0) ? RemoteConfig.keys[constants[20]] : RemoteConfig.keys[constants[21]])
                .toString(),
            constants[24]
        ));
        dataSet.addElement(new unnamed.MenuItem2(
            new java.lang.StringBuilder()
                .append(RemoteConfig.keys[constants[25]])
                .append(isNonZero(BotLauncher.autoDanEnabled ? 1 : 0) ? RemoteConfig.keys[constants[20]] : RemoteConfig.keys[constants[21]])
                .toString(),
            constants[26]
        ));
        dataSet.addElement(new unnamed.MenuItem2(
            new java.lang.StringBuilder()
                .append(RemoteConfig.keys[constants[27]])
                .append(BotLauncher.nextMapTime)
                .toString(),
            constants[28]
        ));
        dataSet.addElement(new unnamed.MenuItem2(
            new java.lang.StringBuilder()
                .append(RemoteConfig.keys[constants[29]])
                .append(isNonZero(BotLauncher.showDcvt ? 1 : 0) ? RemoteConfig.keys[constants[20]] : RemoteConfig.keys[constants[21]])
                .toString(),
            constants[30]
        ));
        dataSet.addElement(new unnamed.MenuItem2(
            new java.lang.StringBuilder()
                .append(RemoteConfig.keys[constants[31]])
                .append(java.lang.String.valueOf(speedGame))
                .toString(),
            constants[32]
        ));
        dataSet.addElement(new unnamed.MenuItem2(StringConstants.texts[constants[33]], constants[34]));
        unnamed.BackgroundScene.buttonBuffer.setItems(dataSet);
    }

    public static GameState3 findPlayerByName(String name) {
        for (int i = constants[51]; isLess(i, World.states.size()); i++) {
            GameState3 gameState = (GameState3) World.states.elementAt(i);
            if (isNonZero(gameState.label.equals(name) ? 1 : 0)) {
                return gameState;
            }
        }

        return null;
    }

    private static boolean isPositive(int int0) {
        return int0 > 0;
    }

    private static boolean isEqual(int int0, int int1) {
        return int0 == int1;
    }

    private static boolean isNonZero(int int0) {
        return int0 != 0;
    }

    public static boolean logAndSend(boolean enabled, String label, String storeKey) {
        String message;
        if (isNonZero(enabled ? 1 : 0)) {
            unnamed.DataStore.writeByte(storeKey, constants[84]);
            message = new java.lang.StringBuilder().append(RemoteConfig.keys[constants[139]]).append(label).toString();
        } else {
            unnamed.DataStore.writeByte(storeKey, constants[54]);
            message = new java.lang.StringBuilder().append(RemoteConfig.keys[constants[140]]).append(label).toString();
        }

        BotLauncher.logMessage(message);
        return isZero(enabled ? 1 : 0) ? constants[54] != 0 : constants[51] != 0;
    }

    @Override
    public void onEvent(int event, Object object) {
    }

    public static int countActiveObjects() {
        unnamed.TimeSpan[] timeSpans = GameState3.getInstance().active;
        int count = constants[51];

        for (int i = constants[51]; isLess(i, timeSpans.length); i++) {
            if (isNotNull(timeSpans[i]) && isZero(timeSpans[i].active ? 1 : 0)) {
                count++;
            }
        }

        return count;
    }

    public static void applyPlayerState(GameState3 gameState) {
        GameState3.getInstance().anchor = null;
        GameState3.getInstance().clearTarget();
        GameState3.getInstance().owner = null;
        GameState3.debugPaths = constants[54] != 0;
        GameState3.getInstance().hoveredNode = gameState;
    }

    public static void saveSettings() {
        Log3.write(RemoteConfig.keys[constants[127]]);
        java.io.ByteArrayOutputStream byteArrayOutputStream = new java.io.ByteArrayOutputStream();
        java.io.DataOutputStream dataOutputStream = new java.io.DataOutputStream(byteArrayOutputStream);

        try {
            dataOutputStream.writeBoolean(BotLauncher.autoMode);
            dataOutputStream.writeInt(BotLauncher.lowIndex);
            dataOutputStream.writeBoolean(BotLauncher.ready2);
            dataOutputStream.writeInt(BotLauncher.midIndex);
            dataOutputStream.writeBoolean(BotLauncher.connected);
            dataOutputStream.writeInt(BotLauncher.minLevel);
            dataOutputStream.writeBoolean(BotLauncher.flagL);
            dataOutputStream.writeBoolean(BotLauncher.flagM);
            dataOutputStream.writeBoolean(BotLauncher.flagN);
            dataOutputStream.writeInt(BotLauncher.defaultLevel);
            dataOutputStream.writeBoolean(BotLauncher.hasWorld);
            dataOutputStream.writeInt(BotLauncher.rowCount2);
            dataOutputStream.writeBoolean(BotLauncher.flagO);
            dataOutputStream.writeInt(BotLauncher.highIndex);
            dataOutputStream.writeBoolean(BotLauncher.allowed);
            dataOutputStream.writeInt(BotLauncher.maxLevel);
            dataOutputStream.writeBoolean(BotLauncher.enabled);
            dataOutputStream.writeBoolean(BotLauncher.enabledFlag);
            dataOutputStream.writeBoolean(BotLauncher.isHidden);
            dataOutputStream.writeBoolean(BotLauncher.debugMode);
            dataOutputStream.writeBoolean(BotLauncher.isActive);
            dataOutputStream.writeBoolean(BotLauncher.isLocked);
            dataOutputStream.writeBoolean(BotLauncher.loaded);
            dataOutputStream.writeBoolean(BotLauncher.isSelected);
            dataOutputStream.writeBoolean(BotLauncher.isEnabled);
            dataOutputStream.writeBoolean(BotLauncher.debugMode2);
            dataOutputStream.writeBoolean(BotLauncher.soundEnabled);
            dataOutputStream.writeBoolean(BotLauncher.hasMirror);
            dataOutputStream.writeBoolean(BotLauncher.drawEnabled);
            int ignoredCount = constants[51];

            for (int i = constants[51]; isLess(i, BotLauncher.ignoredCodes.length); i++) {
                ignoredCount += isZero(BotLauncher.ignoredCodes[i] < 0 ? 1 : 0) ? 1 : 0;
            }

            Log3.write(
                new java.lang.StringBuilder().append(RemoteConfig.keys[constants[128]]).append(ignoredCount).toString()
            );
            dataOutputStream.writeInt(ignoredCount);

            for (int i = constants[51]; isLess(i, BotLauncher.ignoredCodes.length); i++) {
                if (isNonNegative(BotLauncher.ignoredCodes[i])) {
                    dataOutputStream.writeShort(BotLauncher.ignoredCodes[i]);
                }
            }

            int keyCount = constants[51];

            for (int i = constants[51]; isLess(i, BotLauncher.keyCodes.length); i++) {
                keyCount += isNonNegative(BotLauncher.keyCodes[i]) ? 1 : 0;
            }

            Log3.write(
                new java.lang.StringBuilder().append(RemoteConfig.keys[constants[129]]).append(keyCount).toString()
            );
            dataOutputStream.writeInt(keyCount);

            for (int i = constants[51]; isLess(i, BotLauncher.keyCodes.length); i++) {
                if (isNonNegative(BotLauncher.keyCodes[i])) {
                    dataOutputStream.writeShort(BotLauncher.keyCodes[i]);
                }
            }

            dataOutputStream.writeBoolean(BotLauncher.flagK);
            dataOutputStream.writeBoolean(BotLauncher.flagP);
            dataOutputStream.writeBoolean(BotLauncher.flagQ);
            dataOutputStream.writeBoolean(BotLauncher.flagR);
            dataOutputStream.writeBoolean(BotLauncher.debugEnabled2);
            dataOutputStream.writeBoolean(BotLauncher.flagS);
            dataOutputStream.flush();
            byteArrayOutputStream.flush();
            unnamed.DataStore.storeBytes("modSetting", byteArrayOutputStream.toByteArray());
        } catch (java.lang.Exception exception) {
        }
    }

    public boolean handleCommand(int commandId, Object object) {
        if (isEqual(commandId, refreshMessage)) {
            buildModuleMenu();
            return constants[54] != 0;
        }

        // ids from menuBaseId upward select a module by its index
        if (isGreaterOrEqual(commandId, menuBaseId) && isLess(commandId, menuBaseId + ModuleRegistry.getModuleCount())) {
            ModuleRegistry.setPending(commandId - menuBaseId);
            return constants[54] != 0;
        }

        switch (commandId) {
            case 99:
                unnamed.TileRenderer3 tile;
                if (isNotNull(tile = World.findTileById(constants[77]))
                    && (
                        !isLessOrEqual(Math.abs(tile.originX - GameState3.getInstance().originX), constants[78])
                            || isGreater(Math.abs(tile.originY2 - GameState3.getInstance().originY2), constants[78])
                    )) {
                    moveToward(tile.originX, tile.originY2);
                }

                World.getInstance().setMode(constants[79]);
                return constants[54] != 0;
            case 100:
                buildStatusMenu();
                return constants[54] != 0;
            case 103:
                BotLauncher.logMessage(RemoteConfig.keys[constants[80]]);
                BotLauncher.stopTask();
                return constants[54] != 0;
            case 106:
                SyncVector4 dataSet = new SyncVector4();
                dataSet.addElement(new unnamed.MenuItem2(RemoteConfig.keys[constants[81]], constants[82], null));

                for (int i = constants[51]; isLess(i, pendingMessages.size()); i++) {
                    unnamed.ModelData modelData = (unnamed.ModelData) pendingMessages.elementAt(i);
                    dataSet.addElement(new unnamed.MenuItem2(modelData.name, constants[83], modelData));
                }

                unnamed.BackgroundScene.buttonBuffer.setItems(dataSet);
                return constants[54] != 0;
            case 107:
                BotLauncher.scheduleEntry(constants[84], unnamed.Mode.offsetX, unnamed.Mode.offsetY);
                BotLauncher.logMessage(RemoteConfig.keys[constants[81]]);
                return constants[54] != 0;
            case 108:
                BotLauncher.scheduleEntry(((unnamed.ModelData) object).id, unnamed.Mode.offsetX, unnamed.Mode.offsetY);
                return constants[54] != 0;
            case 109:
                unnamed.TimeSpan removedUnit;
                if (isNotNull(removedUnit = World.findUnitById(constants[85]))) {
                    BotLauncher.removeEntry(removedUnit.reference.key);
                }

                return constants[54] != 0;
            case 110:
                unnamed.TimeSpan addedUnit;
                if (isNotNull(addedUnit = World.findUnitById(constants[85]))) {
                    BotLauncher.addUniqueId(addedUnit.reference.key);
                }

                return constants[54] != 0;
            case 111:
                unnamed.TimeSpan unit = World.findUnitById(constants[85]);
                new java.lang.Thread(new unnamed.Ticker5(unit)).start();
                return constants[54] != 0;
            case 112:
                new LuyenNgocPanel();
                return constants[54] != 0;
            case 113:
                addOptionItems();
                return constants[54] != 0;
            case 114:
                SyncVector4 items = new SyncVector4();
                SyncVector4 seenTypes = new SyncVector4();

                for (int i = constants[51]; isLess(i, World.tiles.size()); i++) {
                    unnamed.TileRenderer3 entry = (unnamed.TileRenderer3) World.tiles.elementAt(i);
                    if (isZero(seenTypes.contains(entry.tile) ? 1 : 0)) {
                        seenTypes.addElement(entry.tile);
                        items.addElement(new unnamed.MenuItem2(entry.tile.label, constants[86], entry));
                    }
                }

                unnamed.BackgroundScene.buttonBuffer.setItems(items);
                return constants[54] != 0;
            case 115:
                unnamed.TileRenderer3 selectedTile;
                if (isNotNull(selectedTile = (unnamed.TileRenderer3) object)) {
                    if (isGreater(Math.abs(selectedTile.originX - GameState3.getInstance().originX), constants[78])
                        || isGreater(Math.abs(selectedTile.originY2 - GameState3.getInstance().originY2), constants[78])) {
                        moveToward(selectedTile.originX, selectedTile.originY2);
                    }

                    PacketSender4.getInstance().sendStringFlag(selectedTile.tile.label);
                }

                return constants[54] != 0;
            case 118:
                World.getInstance().pendingView = World.getInstance().currentView;
                World.viewMode = constants[51];
                flagCheck = constants[54] != 0;
                World.setStatus(constants[87], constants[48]);
                return constants[54] != 0;
            case 119:
                World.getInstance().pendingView = World.getInstance().currentView;
                World.viewMode = constants[51];
                pauseEnabled = constants[54] != 0;
                World.setStatus(constants[87], constants[48]);
                return constants[54] != 0;
            case 120:
                unnamed.TileRenderer3 targetTile;
                if (isNotNull(targetTile = World.findTileById(constants[88]))
                    && (
                        !isLessOrEqual(Math.abs(targetTile.originX - GameState3.getInstance().originX), constants[78])
                            || isGreater(Math.abs(targetTile.originY2 - GameState3.getInstance().originY2), constants[78])
                    )) {
                    moveToward(targetTile.originX, targetTile.originY2);
                }

                PacketSender4.getInstance().sendNoArgFour();
                return constants[54] != 0;
            case 121:
                unnamed.BackgroundScene.commandPanel
                    .setContent(
                        RemoteConfig.keys[constants[89]],
                        new unnamed.MenuItem2(RemoteConfig.keys[constants[90]], constants[91]),
                        constants[54]
                    );
                unnamed.BackgroundScene.commandPanel.row.setText(String.valueOf(BotLauncher.tickCount));
                return constants[54] != 0;
            case 122:
                unnamed.BackgroundScene.commandPanel
                    .setContent(
                        RemoteConfig.keys[constants[92]],
                        new unnamed.MenuItem2(RemoteConfig.keys[constants[90]], constants[93]),
                        constants[54]
                    );
                unnamed.BackgroundScene.commandPanel.row.setText(String.valueOf(BotLauncher.rowCount));
                return constants[54] != 0;
            case 123:
                if (isNonZero(BotLauncher.groupLocEnabled ? 1 : 0)) {
                    unnamed.DataStore.writeByte("moddcvt", constants[84]);
                    BotLauncher.logMessage(RemoteConfig.keys[constants[94]]);
                } else {
                    unnamed.DataStore.writeByte("moddcvt", constants[54]);
                    BotLauncher.logMessage(RemoteConfig.keys[constants[95]]);
                }

                BotLauncher.groupLocEnabled = isZero(BotLauncher.groupLocEnabled ? 1 : 0) ? constants[54] != 0 : constants[51] != 0;
                return constants[54] != 0;
            case 124:
                BotLauncher.pkamFlagB = isZero(BotLauncher.pkamFlagB ? 1 : 0) ? constants[54] != 0 : constants[51] != 0;
                if (isNonZero(BotLauncher.pkamFlagB ? 1 : 0)) {
                    unnamed.BackgroundScene.commandPanel
                        .setContent(
                            RemoteConfig.keys[constants[96]],
                            new unnamed.MenuItem2(RemoteConfig.keys[constants[90]], constants[97]),
                            constants[51]
                        );
                    unnamed.BackgroundScene.commandPanel.row.setText(BotLauncher.joinCodes());
                }

                return constants[54] != 0;
            case 125:
                if (isNonZero(BotLauncher.autoDanEnabled ? 1 : 0)) {
                    unnamed.DataStore.writeByte("modpkam", constants[84]);
                    BotLauncher.logMessage(RemoteConfig.keys[constants[98]]);
                } else {
                    unnamed.DataStore.writeByte("modpkam", constants[54]);
                    BotLauncher.logMessage(RemoteConfig.keys[constants[99]]);
                }

                BotLauncher.autoDanEnabled = isZero(BotLauncher.autoDanEnabled ? 1 : 0) ? constants[54] != 0 : constants[51] != 0;
                return constants[54] != 0;
            case 126:
                unnamed.BackgroundScene.commandPanel
                    .setContent(
                        RemoteConfig.keys[constants[100]],
                        new unnamed.MenuItem2(RemoteConfig.keys[constants[90]], constants[101]),
                        constants[54]
                    );
                unnamed.BackgroundScene.commandPanel.row.setText(String.valueOf(BotLauncher.nextMapTime));
                return constants[54] != 0;
            case 127:
                addNavigationItems();
                return constants[54] != 0;
            case 128:
                unnamed.Binding.forTarget(unnamed.GameApp.instance).setComponent(new PkamSettingsPanel());
                return constants[54] != 0;
            case 131:
                if (isGreater(
                    GameState3.getInstance().active[World.selectedUnit].lookAhead, constants[54]
                )) {
                    addTeleportItems();
                } else {
                    PacketSender4.getInstance().sendBytePairAlt(World.selectedUnit, constants[54]);
                }

                return constants[54] != 0;
            case 132:
                PacketSender4.getInstance().sendBytePairAlt(World.selectedUnit, constants[54]);
                return constants[54] != 0;
            case 133:
                unnamed.BackgroundScene.commandPanel
                    .setContent(
                        RemoteConfig.keys[constants[102]],
                        new unnamed.MenuItem2(RemoteConfig.keys[constants[90]], constants[103]),
                        constants[54]
                    );
                unnamed.BackgroundScene.commandPanel.row.setText("");
                return constants[54] != 0;
            case 134:
                PacketSender4.getInstance().sendBytePairAlt(
                        World.selectedUnit,
                        GameState3.getInstance().active[World.selectedUnit].lookAhead
                    );
                return constants[54] != 0;
            case 135:
                if (isNonZero(BotLauncher.showDcvt ? 1 : 0)) {
                    unnamed.DataStore.writeByte("show_dcvt", constants[84]);
                } else {
                    unnamed.DataStore.writeByte("show_dcvt", constants[54]);
                }

                BotLauncher.showDcvt = isZero(BotLauncher.showDcvt ? 1 : 0) ? constants[54] != 0 : constants[51] != 0;
                return constants[54] != 0;
            case 136:
                unnamed.Binding.forTarget(unnamed.GameApp.instance).setComponent(new TypeSelectPage());
                return constants[54] != 0;
            case 137:
                GameState3 gameState = (GameState3) World.states.elementAt(World.selectedIndex);
                moveToward(gameState.originX, gameState.originY2);
                GameState3.getInstance().hoveredNode = gameState;
                World.getInstance().refreshView();
                return constants[54] != 0;
            case 138:
                World.getInstance()
                    .showFile(RemoteConfig.keys[constants[104]], unnamed.DataStore.readUtf8("x1/hd.txt"), constants[51] != 0);
                return constants[54] != 0;
            case 140:
                unnamed.BackgroundScene.commandPanel
                    .setContent(
                        RemoteConfig.keys[constants[105]],
                        new unnamed.MenuItem2(RemoteConfig.keys[constants[90]], constants[106]),
                        constants[54]
                    );
                unnamed.BackgroundScene.commandPanel.row.setText("");
                return constants[54] != 0;
            case 141:
                unnamed.BackgroundScene.commandPanel
                    .setContent(
                        RemoteConfig.keys[constants[107]],
                        new unnamed.MenuItem2(RemoteConfig.keys[constants[90]], constants[108]),
                        constants[54]
                    );
                unnamed.BackgroundScene.commandPanel.row.setText("");
                return constants[54] != 0;
            case 142:
                unnamed.BackgroundScene.commandPanel
                    .setContent(
                        RemoteConfig.keys[constants[109]],
                        new unnamed.MenuItem2(RemoteConfig.keys[constants[90]], constants[110]),
                        constants[54]
                    );
                unnamed.BackgroundScene.commandPanel.row.setText("");
                return constants[54] != 0;
            case 143:
                BotLauncher.addPendingItem(GameState3.getInstance().active[World.selectedUnit]);
                return constants[54] != 0;
            case 144:
                BotLauncher.removeEntry(GameState3.getInstance().active[World.selectedUnit]);
                return constants[54] != 0;
            case 145:
                unnamed.BackgroundScene.commandPanel
                    .setContent(
                        RemoteConfig.keys[constants[111]],
                        new unnamed.MenuItem2(RemoteConfig.keys[constants[90]], constants[112]),
                        constants[54]
                    );
                unnamed.BackgroundScene.commandPanel.row.setText("");
                return constants[54] != 0;
            case 146:
                unnamed.Binding.forTarget(unnamed.GameApp.instance).setComponent(new AlertSettingsPage());
                return constants[54] != 0;
            case 147:
                unnamed.Binding.forTarget(unnamed.GameApp.instance).setComponent(new MainMenuScreen4());
                return constants[54] != 0;
            case 148:
                ProxySettingsPanel.showDialog();
                return constants[54] != 0;
            case 149:
                unnamed.Binding.forTarget(unnamed.GameApp.instance).setComponent(new OnOffPanel(RemoteConfig.keys[constants[113]]));
                return constants[54] != 0;
            case 151:
                new QuaiSettingsPanel();
                return constants[54] != 0;
            case 152:
                unnamed.BackgroundScene.commandPanel
                    .setContent(
                        RemoteConfig.keys[constants[114]],
                        new unnamed.MenuItem2(RemoteConfig.keys[constants[90]], constants[115]),
                        constants[54]
                    );
                unnamed.BackgroundScene.commandPanel.row.setText("");
                return constants[54] != 0;
            case 200:
                new PersistentStringList().showScreen();
                return constants[54] != 0;
            case 201:
                new RecentFilesMenu().buildMenu();
                return constants[54] != 0;
            case 202:
                new PackageList2().showList();
                return constants[54] != 0;
            case 206:
                unnamed.Binding.forTarget(unnamed.GameApp.instance).setComponent(new PkSettingsSync());
                return constants[54] != 0;
            case 1181:
                BotLauncher.freeCode(BotLauncher.ignoredCodes, BotLauncher.ignoredCodes[World.selectedUnit]);
                return constants[54] != 0;
            case 1182:
                BotLauncher.clearCodes(BotLauncher.ignoredCodes);
                return constants[54] != 0;
            case 1183:
                BotLauncher.addUniqueShort(
                    BotLauncher.ignoredCodes, GameState3.getInstance().active[World.selectedUnit].reference.key
                );
                return constants[54] != 0;
            case 1191:
                BotLauncher.freeCode(BotLauncher.keyCodes, BotLauncher.keyCodes[World.selectedUnit]);
                return constants[54] != 0;
            case 1192:
                BotLauncher.clearCodes(BotLauncher.keyCodes);
                return constants[54] != 0;
            case 1193:
                BotLauncher.addUniqueShort(
                    BotLauncher.keyCodes, GameState3.getInstance().active[World.selectedUnit].reference.key
                );
                return constants[54] != 0;
            case 1211:
                try {
                    BotLauncher.tickCount = Integer.parseInt(unnamed.BackgroundScene.commandPanel.row.getText());
                } catch (java.lang.Exception exception) {
                    unnamed.BackgroundScene.disposeScreens();
                    return constants[54] != 0;
                }

                unnamed.BackgroundScene.disposeScreens();
                return constants[54] != 0;
            case 1221:
                try {
                    BotLauncher.rowCount = Integer.parseInt(unnamed.BackgroundScene.commandPanel.row.getText());
                } catch (java.lang.Exception exception) {
                    unnamed.BackgroundScene.disposeScreens();
                    return constants[54] != 0;
                }

                unnamed.BackgroundScene.disposeScreens();
                return constants[54] != 0;
            case 1241:
                BotLauncher.parseIntList(unnamed.BackgroundScene.commandPanel.row.getText());
                unnamed.BackgroundScene.disposeScreens();
                return constants[54] != 0;
            case 1261:
                try {
                    BotLauncher.nextMapTime = Integer.parseInt(unnamed.BackgroundScene.commandPanel.row.getText());
                } catch (java.lang.Exception exception) {
                    unnamed.DataStore.writeText("modnextmap", String.valueOf(BotLauncher.nextMapTime));
                    unnamed.BackgroundScene.disposeScreens();
                    return constants[54] != 0;
                }

                unnamed.DataStore.writeText("modnextmap", String.valueOf(BotLauncher.nextMapTime));
                unnamed.BackgroundScene.disposeScreens();
                return constants[54] != 0;
            case 1331:
                int amount = constants[51];

                try {
                    amount = Integer.parseInt(unnamed.BackgroundScene.commandPanel.row.getText());
                } catch (java.lang.Exception exception) {
                    PacketSender4.getInstance().sendBytePairAlt(World.selectedUnit, amount);
                    unnamed.BackgroundScene.disposeScreens();
                    return constants[54] != 0;
                }

                PacketSender4.getInstance().sendBytePairAlt(World.selectedUnit, amount);
                unnamed.BackgroundScene.disposeScreens();
                return constants[54] != 0;
            case 1401:
                try {
                    BotLauncher.timeOpenAll = Long.parseLong(unnamed.BackgroundScene.commandPanel.row.getText());
                } catch (java.lang.Exception exception) {
                    unnamed.DataStore.writeText("time_open_all", String.valueOf(BotLauncher.timeOpenAll));
                    unnamed.BackgroundScene.disposeScreens();
                    return constants[54] != 0;
                }

                unnamed.DataStore.writeText("time_open_all", String.valueOf(BotLauncher.timeOpenAll));
                unnamed.BackgroundScene.disposeScreens();
                return constants[54] != 0;
            case 1411:
                try {
                    BotLauncher.delayTele = Long.parseLong(unnamed.BackgroundScene.commandPanel.row.getText());
                } catch (java.lang.Exception exception) {
                    unnamed.DataStore.writeText("delay_tele", String.valueOf(BotLauncher.delayTele));
                    unnamed.BackgroundScene.disposeScreens();
                    return constants[54] != 0;
                }

                unnamed.DataStore.writeText("delay_tele", String.valueOf(BotLauncher.delayTele));
                unnamed.BackgroundScene.disposeScreens();
                return constants[54] != 0;
            case 1421:
                try {
                    BotLauncher.timeTele1 = Long.parseLong(unnamed.BackgroundScene.commandPanel.row.getText());
                } catch (java.lang.Exception exception) {
                    unnamed.DataStore.writeText("time_tele_1", String.valueOf(BotLauncher.timeTele1));
                    unnamed.BackgroundScene.disposeScreens();
                    return constants[54] != 0;
                }

                unnamed.DataStore.writeText("time_tele_1", String.valueOf(BotLauncher.timeTele1));
                unnamed.BackgroundScene.disposeScreens();
                return constants[54] != 0;
            case 1451:
                try {
                    speedGame = Long.parseLong(unnamed.BackgroundScene.commandPanel.row.getText());
                } catch (java.lang.Exception exception) {
                    unnamed.DataStore.writeText("speedGame", String.valueOf(speedGame));
                    unnamed.BackgroundScene.disposeScreens();
                    return constants[54] != 0;
                }

                unnamed.DataStore.writeText("speedGame", String.valueOf(speedGame));
                unnamed.BackgroundScene.disposeScreens();
                return constants[54] != 0;
            case 1521:
                try {
                    PkSettingsSync.savedIndex = Integer.parseInt(unnamed.BackgroundScene.commandPanel.row.getText());
                } catch (java.lang.Exception exception) {
                    unnamed.DataStore.writeText("HPRemap", String.valueOf(PkSettingsSync.savedIndex));
                    unnamed.BackgroundScene.disposeScreens();
                    return constants[54] != 0;
                }

                unnamed.DataStore.writeText("HPRemap", String.valueOf(PkSettingsSync.savedIndex));
                unnamed.BackgroundScene.disposeScreens();
                return constants[54] != 0;
            case 15140:
                BotLauncher.maxLevel = constants[54];
                return constants[54] != 0;
            case 15141:
                BotLauncher.maxLevel = constants[116];
                return constants[54] != 0;
            case 15142:
                BotLauncher.maxLevel = constants[117];
                return constants[54] != 0;
            case 15143:
                BotLauncher.maxLevel = constants[118];
                return constants[54] != 0;
            case 15144:
                BotLauncher.maxLevel = constants[119];
                return constants[54] != 0;
            case 15145:
                BotLauncher.maxLevel = constants[120];
                return constants[54] != 0;
            case 15146:
                BotLauncher.maxLevel = constants[121];
                return constants[54] != 0;
            case 15150:
                BotLauncher.defaultLevel = constants[54];
                return constants[54] != 0;
            case 15151:
                BotLauncher.defaultLevel = constants[116];
                return constants[54] != 0;
            case 15152:
                BotLauncher.defaultLevel = constants[118];
                return constants[54] != 0;
            case 15153:
                BotLauncher.defaultLevel = constants[120];
                return constants[54] != 0;
            case 15154:
                BotLauncher.defaultLevel = constants[122];
                return constants[54] != 0;
            case 15161:
                BotLauncher.rowCount2 = constants[54];
                return constants[54] != 0;
            case 15162:
                BotLauncher.rowCount2 = constants[123];
                return constants[54] != 0;
            case 15163:
                BotLauncher.rowCount2 = constants[85];
                return constants[54] != 0;
            case 15164:
                BotLauncher.rowCount2 = constants[79];
                return constants[54] != 0;
            case 15165:
                BotLauncher.rowCount2 = constants[77];
                return constants[54] != 0;
            case 15166:
                BotLauncher.rowCount2 = constants[124];
                return constants[54] != 0;
            case 15167:
                BotLauncher.rowCount2 = constants[33];
                return constants[54] != 0;
            case 15174:
                BotLauncher.highIndex = constants[77];
                return constants[54] != 0;
            case 15175:
                BotLauncher.highIndex = constants[124];
                return constants[54] != 0;
            case 15176:
                BotLauncher.highIndex = constants[33];
                return constants[54] != 0;
            case 15177:
                BotLauncher.highIndex = constants[125];
                return constants[54] != 0;
            case 15178:
                BotLauncher.highIndex = constants[126];
                return constants[54] != 0;
            case 15179:
                BotLauncher.highIndex = constants[116];
                return constants[54] != 0;
            case 110020:
                BotLauncher.adjustPosition();
                return constants[54] != 0;
            default:
                return constants[51] != 0;
        }
    }

    public static void loadSettings() {
        if (isNotNull(unnamed.DataStore.readBytes("modSetting"))) {
            Log3.write(RemoteConfig.keys[constants[130]]);
            java.io.ByteArrayInputStream byteArrayInputStream = new java.io.ByteArrayInputStream(unnamed.DataStore.readBytes("modSetting"));
            java.io.DataInputStream dataInputStream = new java.io.DataInputStream(byteArrayInputStream);

            try {
                BotLauncher.autoMode = dataInputStream.readBoolean();
                BotLauncher.lowIndex = dataInputStream.readInt();
                BotLauncher.ready2 = dataInputStream.readBoolean();
                BotLauncher.midIndex = dataInputStream.readInt();
                BotLauncher.connected = dataInputStream.readBoolean();
                BotLauncher.minLevel = dataInputStream.readInt();
                BotLauncher.flagL = dataInputStream.readBoolean();
                BotLauncher.flagM = dataInputStream.readBoolean();
                BotLauncher.flagN = dataInputStream.readBoolean();
                BotLauncher.defaultLevel = dataInputStream.readInt();
                BotLauncher.hasWorld = dataInputStream.readBoolean();
                BotLauncher.rowCount2 = dataInputStream.readInt();
                BotLauncher.flagO = dataInputStream.readBoolean();
                BotLauncher.highIndex = dataInputStream.readInt();
                BotLauncher.allowed = dataInputStream.readBoolean();
                BotLauncher.maxLevel = dataInputStream.readInt();
                BotLauncher.enabled = dataInputStream.readBoolean();
                BotLauncher.enabledFlag = dataInputStream.readBoolean();
                BotLauncher.isHidden = dataInputStream.readBoolean();
                BotLauncher.debugMode = dataInputStream.readBoolean();
                BotLauncher.isActive = dataInputStream.readBoolean();
                BotLauncher.isLocked = dataInputStream.readBoolean();
                BotLauncher.loaded = dataInputStream.readBoolean();
                BotLauncher.isSelected = dataInputStream.readBoolean();
                BotLauncher.isEnabled = dataInputStream.readBoolean();
                BotLauncher.debugMode2 = dataInputStream.readBoolean();
                BotLauncher.soundEnabled = dataInputStream.readBoolean();
                BotLauncher.hasMirror = dataInputStream.readBoolean();
                BotLauncher.drawEnabled = dataInputStream.readBoolean();
                int ignoredCount = dataInputStream.readInt();
                Log3.write(
                    new java.lang.StringBuilder().append(RemoteConfig.keys[constants[128]]).append(ignoredCount).toString()
                );
                if (isLess(BotLauncher.ignoredCodes.length, ignoredCount)) {
                    BotLauncher.ignoredCodes = new short[constants[116] * (ignoredCount / constants[116] + constants[54])];
                    for (int k = ignoredCount; isLess(k, BotLauncher.ignoredCodes.length); k++) {
                        BotLauncher.ignoredCodes[k] = (short) constants[84];
                    }
                }

                for (int i = constants[51]; isLess(i, ignoredCount); i++) {
                    BotLauncher.ignoredCodes[i] = dataInputStream.readShort();
                }

                int keyCount = dataInputStream.readInt();
                Log3.write(
                    new java.lang.StringBuilder().append(RemoteConfig.keys[constants[129]]).append(keyCount).toString()
                );
                if (isLess(BotLauncher.keyCodes.length, keyCount)) {
                    BotLauncher.keyCodes = new short[constants[116] * (keyCount / constants[116] + constants[54])];
                    for (int k = keyCount; isLess(k, BotLauncher.keyCodes.length); k++) {
                        BotLauncher.keyCodes[k] = (short) constants[84];
                    }
                }

                for (int i = constants[51]; isLess(i, keyCount); i++) {
                    BotLauncher.keyCodes[i] = dataInputStream.readShort();
                }

                BotLauncher.flagK = dataInputStream.readBoolean();
                BotLauncher.flagP = dataInputStream.readBoolean();
                BotLauncher.flagQ = dataInputStream.readBoolean();
                BotLauncher.flagR = dataInputStream.readBoolean();
                BotLauncher.debugEnabled2 = dataInputStream.readBoolean();
                BotLauncher.flagS = dataInputStream.readBoolean();
                byteArrayInputStream.close();
                dataInputStream.close();
            } catch (java.lang.Exception exception) {
            }
        }
    }

    public static boolean hasActiveTask() {
        for (int i = constants[51]; isLess(i, GameState3.getInstance().activeEffects.size()); i++) {
            unnamed.EffectTrigger effectTrigger;
            if (isNotNull(effectTrigger = (unnamed.EffectTrigger) GameState3.getInstance().activeEffects.elementAt(i))
                && (!notEquals(effectTrigger.effect.type, constants[124]) || isEqual(effectTrigger.effect.type, constants[133]))) {
                return constants[54] != 0;
            }
        }

        return constants[51] != 0;
    }

    public static CommandHandler4 getInstance() {
        if (isNull(instance)) {
            instance = new CommandHandler4();
        }

        return instance;
    }

    // Table of the numeric values (string indices, menu ids, offsets) used by this handler.
    private static void initConstants() {
        constants = new int[142];
        constants[0] = 338;
        constants[1] = 103;
        constants[2] = 58;
        constants[3] = 106;
        constants[4] = 339;
        constants[5] = 114;
        constants[6] = 340;
        constants[7] = 119;
        constants[8] = 341;
        constants[9] = 118;
        constants[10] = 342;
        constants[11] = 343;
        constants[12] = 140;
        constants[13] = 344;
        constants[14] = 345;
        constants[15] = 121;
        constants[16] = 346;
        constants[17] = 347;
        constants[18] = 122;
        constants[19] = 348;
        constants[20] = 349;
        constants[21] = 350;
        constants[22] = 123;
        constants[23] = 351;
        constants[24] = 124;
        constants[25] = 352;
        constants[26] = 125;
        constants[27] = 353;
        constants[28] = 126;
        constants[29] = 354;
        constants[30] = 135;
        constants[31] = 355;
        constants[32] = 145;
        constants[33] = 7;
        constants[34] = 110020;
        constants[35] = 356;
        constants[36] = 112;
        constants[37] = 357;
        constants[38] = 128;
        constants[39] = 358;
        constants[40] = 148;
        constants[41] = 359;
        constants[42] = 147;
        constants[43] = 360;
        constants[44] = 146;
        constants[45] = 361;
        constants[46] = 136;
        constants[47] = 362;
        constants[48] = 200;
        constants[49] = 363;
        constants[50] = 149;
        constants[51] = 0;
        constants[52] = 364;
        constants[53] = 365;
        constants[54] = 1;
        constants[55] = 366;
        constants[56] = 206;
        constants[57] = 367;
        constants[58] = 202;
        constants[59] = 368;
        constants[60] = 201;
        constants[61] = 369;
        constants[62] = 141;
        constants[63] = 370;
        constants[64] = 142;
        constants[65] = 371;
        constants[66] = 151;
        constants[67] = 372;
        constants[68] = 152;
        constants[69] = 373;
        constants[70] = 138;
        constants[71] = 374;
        constants[72] = 132;
        constants[73] = 375;
        constants[74] = 133;
        constants[75] = 376;
        constants[76] = 134;
        constants[77] = 5;
        constants[78] = 22;
        constants[79] = 4;
        constants[80] = 231;
        constants[81] = 217;
        constants[82] = 107;
        constants[83] = 108;
        constants[84] = -1;
        constants[85] = 3;
        constants[86] = 115;
        constants[87] = 175;
        constants[88] = 13;
        constants[89] = 377;
        constants[90] = 157;
        constants[91] = 1211;
        constants[92] = 378;
        constants[93] = 1221;
        constants[94] = 165;
        constants[95] = 166;
        constants[96] = 379;
        constants[97] = 1241;
        constants[98] = 178;
        constants[99] = 179;
        constants[100] = 380;
        constants[101] = 1261;
        constants[102] = 381;
        constants[103] = 1331;
        constants[104] = 382;
        constants[105] = 383;
        constants[106] = 1401;
        constants[107] = 384;
        constants[108] = 1411;
        constants[109] = 385;
        constants[110] = 1421;
        constants[111] = 386;
        constants[112] = 1451;
        constants[113] = 387;
        constants[114] = 388;
        constants[115] = 1521;
        constants[116] = 10;
        constants[117] = 20;
        constants[118] = 30;
        constants[119] = 40;
        constants[120] = 50;
        constants[121] = 60;
        constants[122] = 70;
        constants[123] = 2;
        constants[124] = 6;
        constants[125] = 8;
        constants[126] = 9;
        constants[127] = 389;
        constants[128] = 390;
        constants[129] = 391;
        constants[130] = 392;
        constants[131] = 26;
        constants[132] = 14;
        constants[133] = 18;
        constants[134] = 12;
        constants[135] = 64;
        constants[136] = 24;
        constants[137] = -50;
        constants[138] = -10;
        constants[139] = 393;
        constants[140] = 394;
        constants[141] = 25;
    }

    private static boolean isZero(int int0) {
        return int0 == 0;
    }
}
