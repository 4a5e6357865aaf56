package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

public class GameController implements Receiver {
    public static boolean dcvtEnabled;
    public static boolean autoMode;
    public static long gameSpeed;
    public static ActionList itemList;
    private static int[] constants;
    private static GameController instance;
    public static boolean hasVer251;
    private static final int baseId;
    private static final int baseCode;

    public static RegionEntry findEntryById(int id) {
        for (int index = constants[51]; lessThan(index, TileLayer.getInstance().regionEntries.size()); ++index) {
            RegionEntry entry;
            if (!isNotNull(entry = (RegionEntry)TileLayer.getInstance().regionEntries.elementAt(index)) || !equalsInt(entry.id, id)) continue;
            return entry;
        }
        return null;
    }

    public static int computeSlotSpan(int id) {
        TreeNode2[] nodes = TileLayer.getInstance().items;
        int sum = constants[51];
        int index = constants[51];
        while (lessThan(index, nodes.length)) {
            if (isNotNull(nodes[index]) && equalsInt(nodes[index].template.id, id)) {
                if (isNonZero(nodes[index].template.stackable ? 1 : 0)) {
                    sum += nodes[index].quantity;
                    "".length();
                    if ((0x7e ^ 0x7a) < 0) {
                        return (0x77 ^ 0x4e) & ~(0xb9 ^ 0x80);
                    }
                } else {
                    ++sum;
                }
            }
            ++index;
            "".length();
            if (null != null) {
                return (0x13 ^ 0x74 ^ (0x4a ^ 0x27)) & (0x4d ^ 0x60 ^ (0xad ^ 0x8a) ^ -" ".length());
            }
        }
        return sum;
    }

    public static void setActive(TileLayer layer) {
        TileLayer.getInstance().currentPage = null;
        TileLayer.getInstance().unbindView();
        TileLayer.getInstance().nextBlock = null;
        TileLayer.interleaved = constants[54] != 0;
        TileLayer.getInstance().lastTarget = layer;
    }

    public static int countActiveSlots() {
        TreeNode2[] nodes = TileLayer.getInstance().items;
        int count = constants[51];
        int index = constants[51];
        while (lessThan(index, nodes.length)) {
            if (isNull(nodes[index])) {
                ++count;
            }
            ++index;
            "".length();
            if ((0x68 ^ 0xf ^ (0xe ^ 0x6d)) != (136 + 0 - 90 + 141 ^ 88 + 105 - 91 + 89)) {
                return (0x64 ^ 0x5d ^ (0x11 ^ 0x4a)) & (0x79 ^ 0x20 ^ (0xae ^ 0x95) ^ -" ".length());
            }
        }
        return count;
    }

    public static void moveAlongPath(int targetX, int targetY) {
        int steps0 = MathUtil.abs(targetX - TileLayer.getInstance().posX) / constants[120];
        int steps1 = MathUtil.abs(targetY - TileLayer.getInstance().anchorY3) / constants[116];
        int currentX = TileLayer.getInstance().posX;
        int currentY = TileLayer.getInstance().anchorY3;
        if (lessThan(steps1, constants[85])) {
            currentY = targetY - constants[121];
            PacketSender.getInstance().setRow(TileLayer.getInstance().posX, currentY);
            steps1 = constants[85];
        }
        int step = constants[51];
        while (lessThan(step, steps0)) {
            int n5 = currentX;
            int step2 = greaterThan(targetX, TileLayer.getInstance().posX) ? constants[120] : constants[137];
            currentX = n5 + step2;
            PacketSender.getInstance().setRow(currentX, currentY);
            ++step;
            "".length();
            if (" ".length() < 0) return;
        }
        PacketSender.getInstance().setRow(targetX, currentY);
        int step3 = constants[51];
        while (lessThan(step3, steps1)) {
            int n6 = currentY;
            int step4 = greaterThan(targetY, TileLayer.getInstance().anchorY3) ? constants[116] : constants[138];
            currentY = n6 + step4;
            PacketSender.getInstance().setRow(targetX, currentY);
            ++step3;
            "".length();
            if (" ".length() <= 0) return;
        }
        PacketSender.getInstance().setRow(targetX, targetY);
        TileLayer.getInstance().lastChangeMillis = System.currentTimeMillis();
        TileLayer tileLayer2 = TileLayer.getInstance();
        TileLayer.getInstance().posX = targetX;
        tileLayer2.limitY = targetX;
        TileLayer tileLayer4 = TileLayer.getInstance();
        TileLayer.getInstance().anchorY3 = targetY;
        tileLayer4.targetY = targetY;
    }

    public static void runTask(int id) {
        Registry.requestAction(constants[131], constants[51], constants[51]);
        ThreadUtil.sleep(500L);
        Registry.getController().openPanel(constants[132]);
        ThreadUtil.sleep(500L);
        if (!isNotNull(Registry.nodes)) return;
        int index = constants[51];
        do {
            if (!lessThan(index, Registry.nodes.length)) return;
            TreeNode2 node = Registry.nodes[index];
            if (isNotNull(node) && equalsInt(node.template.id, id)) {
                PacketSender.getInstance().sendUse(node.category, node.index, constants[54]);
                ThreadUtil.sleep(1000L);
                Registry.getController().closePanel();
                "".length();
                if ((0x5d ^ 0x5a ^ (0xab ^ 0xb1)) == 0) return;
                return;
            }
            ++index;
            "".length();
        } while ("   ".length() != (0xac ^ 0xa8));
    }

    public static boolean isPassable(int x, int y) {
        if (equalsInt(x, constants[84])) {
            x = TileLayer.getInstance().posX;
        }
        if (equalsInt(y, constants[84])) {
            y = TileLayer.getInstance().anchorY3;
        }
        int[] result = new int[constants[123]];
        int passable;
        if (isNonZero(Context.findGroundPoint(x, y, result) ? 1 : 0) && isNonZero(moveTo(result[constants[51]], result[constants[54]]) ? 1 : 0)) {
            passable = constants[54];
            "".length();
            if (-"   ".length() >= 0) {
                return ((0x76 ^ 0x65 ^ (0xbc ^ 0xaa)) & (0xf0 ^ 0xc5 ^ (0x71 ^ 0x41) ^ -" ".length()) & 1) != 0;
            }
        } else {
            passable = constants[51];
        }
        return (passable & 1) != 0;
    }

    // Serialises the persisted options and both id lists into storage.
    public static void saveSettings() {
        IntBuffer.log(RemoteConfig.keys[constants[127]]);
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        DataOutputStream dataOutputStream = new DataOutputStream(byteArrayOutputStream);
        try {
            dataOutputStream.writeBoolean(TileLayer.autoEnabled);
            dataOutputStream.writeInt(TileLayer.autoValue);
            dataOutputStream.writeBoolean(TileLayer.baseIndexEnabled);
            dataOutputStream.writeInt(TileLayer.baseIndex);
            dataOutputStream.writeBoolean(TileLayer.defaultLevelEnabled);
            dataOutputStream.writeInt(TileLayer.defaultLevel2);
            dataOutputStream.writeBoolean(TileLayer.extraFlag);
            dataOutputStream.writeBoolean(TileLayer.debugEnabled3);
            dataOutputStream.writeBoolean(TileLayer.stepEnabled);
            dataOutputStream.writeInt(TileLayer.stepAmount);
            dataOutputStream.writeBoolean(TileLayer.maxLevelEnabled);
            dataOutputStream.writeInt(TileLayer.maxLevel);
            dataOutputStream.writeBoolean(TileLayer.repeatEnabled);
            dataOutputStream.writeInt(TileLayer.repeatCount);
            dataOutputStream.writeBoolean(TileLayer.minLevelEnabled);
            dataOutputStream.writeInt(TileLayer.minLevel);
            dataOutputStream.writeBoolean(TileLayer.lowPassEnabled);
            dataOutputStream.writeBoolean(TileLayer.filterFlag);
            dataOutputStream.writeBoolean(TileLayer.lootFlag);
            dataOutputStream.writeBoolean(TileLayer.alertFlag);
            dataOutputStream.writeBoolean(TileLayer.hideFlag);
            dataOutputStream.writeBoolean(TileLayer.lowPassFlag);
            dataOutputStream.writeBoolean(TileLayer.soundFlag);
            dataOutputStream.writeBoolean(TileLayer.reviveFlag);
            dataOutputStream.writeBoolean(TileLayer.chatFlag);
            dataOutputStream.writeBoolean(TileLayer.debugEnabled2);
            dataOutputStream.writeBoolean(TileLayer.effectFlag);
            dataOutputStream.writeBoolean(TileLayer.enabledFlag);
            dataOutputStream.writeBoolean(TileLayer.masterFlag);
            int count = constants[51];
            int i = constants[51];
            while (lessThan(i, AutoBot.intCounterA.length)) {
                if (isNonNegative(AutoBot.intCounterA[i])) {
                    ++count;
                }
                ++i;
                "".length();
                if ("  ".length() < " ".length()) return;
            }
            IntBuffer.log(String.valueOf(new StringBuilder().append(RemoteConfig.keys[constants[128]]).append(count)));
            dataOutputStream.writeInt(count);
            int i2 = constants[51];
            while (lessThan(i2, AutoBot.intCounterA.length)) {
                if (isNonNegative(AutoBot.intCounterA[i2])) {
                    dataOutputStream.writeShort(AutoBot.intCounterA[i2]);
                }
                ++i2;
                "".length();
                if ("   ".length()
                        < ((0x12 ^ 0x50 ^ (6 ^ 8)) & (154 + 103 - 201 + 152 ^ 80 + 39 - -36 + 1 ^ -" ".length()))) return;
            }
            int count2 = constants[51];
            int i3 = constants[51];
            while (lessThan(i3, AutoBot.shortBuffer.length)) {
                if (isNonNegative(AutoBot.shortBuffer[i3])) {
                    ++count2;
                }
                ++i3;
                "".length();
                if ("  ".length() > "   ".length()) return;
            }
            IntBuffer.log(String.valueOf(new StringBuilder().append(RemoteConfig.keys[constants[129]]).append(count2)));
            dataOutputStream.writeInt(count2);
            int i4 = constants[51];
            while (lessThan(i4, AutoBot.shortBuffer.length)) {
                if (isNonNegative(AutoBot.shortBuffer[i4])) {
                    dataOutputStream.writeShort(AutoBot.shortBuffer[i4]);
                }
                ++i4;
                "".length();
                if (null != null) return;
            }
            dataOutputStream.writeBoolean(TileLayer.openFlag);
            dataOutputStream.writeBoolean(TileLayer.sellFlag);
            dataOutputStream.writeBoolean(TileLayer.skillFlag);
            dataOutputStream.writeBoolean(TileLayer.healFlag);
            dataOutputStream.writeBoolean(TileLayer.stereoFlag);
            dataOutputStream.writeBoolean(TileLayer.returnFlag);
            dataOutputStream.flush();
            byteArrayOutputStream.flush();
            Storage2.put("moxSetting", byteArrayOutputStream.toByteArray());
        }
        catch (Exception exception) {
            return;
        }
    }

    private static boolean equalsInt(int a, int b) {
        if (a != b) return false;
        return true;
    }

    static {
        GameController.initConstants();
        itemList = new ActionList();
        dcvtEnabled = RemoteConfig.flags[constants[51]];
        autoMode = RemoteConfig.flags[constants[51]];
        gameSpeed = RemoteConfig.timestamps[constants[79]];
        hasVer251 = RemoteConfig.flags[constants[54]];
        baseCode = RemoteConfig.intValues[constants[136]];
        baseId = RemoteConfig.intValues[constants[141]];
        if (GameController.isNotNull(Storage2.get("speedGame"))) {
            try {
                gameSpeed = Long.parseLong(Storage2.get("speedGame"));
            }
            catch (Exception exception) {
            }
        }
        if (GameController.isNotNull(Storage2.get("HPRemap"))) {
            try {
                OptionsPanel.windowWidth = Integer.parseInt(Storage2.get("HPRemap"));
            }
            catch (Exception exception) {
            }
        }
        try {
            int flag = GameController.equalsInt(ResourceLoader2.readFirstByte("ver251"), constants[54]) ? constants[54] : constants[51];
            hasVer251 = (flag & 1) != 0;
        }
        catch (Exception exception) {
        }
    }

    private static boolean lessThan(int a, int b) {
        if (a < b) return true;
        return false;
    }

    @Override
    public void accept(int id, Object payload) {
    }

    public static ActionList findSlotsById(int id) {
        TreeNode2[] nodes = TileLayer.getInstance().items;
        ActionList result = new ActionList();
        int i = constants[51];
        while (lessThan(i, nodes.length)) {
            TreeNode2 node;
            if (isNotNull(node = nodes[i]) && equalsInt(node.template.id, id)) {
                result.addElement(node);
            }
            ++i;
            "".length();
            if (-"  ".length() >= 0) {
                return null;
            }
        }
        return result;
    }

    public static int findSlotIndex(int id) {
        TreeNode2[] nodes = TileLayer.getInstance().items;
        int i = constants[51];
        while (lessThan(i, nodes.length)) {
            if (isNotNull(nodes[i]) && equalsInt(nodes[i].template.id, id)) {
                return i;
            }
            ++i;
            "".length();
            if ("  ".length()
                    <= ((0x47 ^ 0x78 ^ (4 ^ 0x68)) & (55 + 143 - 127 + 122 ^ 21 + 79 - 41 + 87 ^ -" ".length()))) {
                return (0x5a ^ 0xb ^ (0x14 ^ 0x63)) & (0xf9 ^ 0xbf ^ (0xe5 ^ 0x85) ^ -" ".length());
            }
        }
        return constants[84];
    }

    public static TreeNode2 findSlotById(int id) {
        TreeNode2[] nodes = TileLayer.getInstance().items;
        int i = constants[51];
        while (lessThan(i, nodes.length)) {
            if (isNotNull(nodes[i]) && equalsInt(nodes[i].template.id, id)) {
                return nodes[i];
            }
            ++i;
            "".length();
            if (-" ".length() > 0) {
                return null;
            }
        }
        return null;
    }

    private static boolean isZero(int value) {
        if (value != 0) return false;
        return true;
    }

    private static boolean isNonNegative(int value) {
        return value >= 0;
    }

    public static boolean anyVisibleMatch() {
        int i = constants[51];
        while (lessThan(i, TileLayer.getInstance().mover.size())) {
            StatusEffect effect;
            if (isNotNull(effect = (StatusEffect)TileLayer.getInstance().mover.elementAt(i)) && (!notEqualInt(effect.template.typeId, constants[124]) || equalsInt(effect.template.typeId, constants[133]))) {
                return constants[54] != 0;
            }
            ++i;
            "".length();
            if (" ".length() <= 0) {
                return ((0x38 ^ 0x70) & ~(0xd8 ^ 0x90)) != 0;
            }
        }
        return constants[51] != 0;
    }

    public static void buildCommandItems() {
        ActionList items = new ActionList();
        if (isNotNull(AutoBot.pendingTarget)) {
            items.addElement(new UiElement(RemoteConfig.keys[constants[0]], constants[1]));
            "".length();
            if (((0x1f ^ 0x35) & ~(0x7a ^ 0x50)) != 0) return;
        } else {
            items.addElement(new UiElement(RemoteConfig.keys[constants[2]], constants[3]));
        }
        items.addElement(new UiElement(RemoteConfig.keys[constants[4]], constants[5]));
        items.addElement(new UiElement(RemoteConfig.keys[constants[6]], constants[7]));
        items.addElement(new UiElement(RemoteConfig.keys[constants[8]], constants[9]));
        items.addElement(new UiElement(String.valueOf(new StringBuilder().append(RemoteConfig.keys[constants[10]]).append(AutoBot.openAllTime).append(RemoteConfig.keys[constants[11]])), constants[12]));
        String string2 = isPositive(AutoBot.intCounterK) ? String.valueOf(new StringBuilder().append(RemoteConfig.keys[constants[13]]).append(AutoBot.intCounterK)) : RemoteConfig.keys[constants[14]];
        items.addElement(new UiElement(string2, constants[15]));
        String string3 = isPositive(AutoBot.intCounterH) ? String.valueOf(new StringBuilder().append(RemoteConfig.keys[constants[16]]).append(AutoBot.intCounterH)) : RemoteConfig.keys[constants[17]];
        items.addElement(new UiElement(string3, constants[18]));
        StringBuilder stringBuilder = new StringBuilder().append(RemoteConfig.keys[constants[19]]);
        String string4 = isNonZero(AutoBot.dcvtOn ? 1 : 0) ? RemoteConfig.keys[constants[20]] : RemoteConfig.keys[constants[21]];
        items.addElement(new UiElement(String.valueOf(stringBuilder.append(string4)), constants[22]));
        StringBuilder stringBuilder2 = new StringBuilder().append(RemoteConfig.keys[constants[23]]);
        String string5 = isNonZero(AutoBot.autoScan ? 1 : 0) ? RemoteConfig.keys[constants[20]] : RemoteConfig.keys[constants[21]];
        items.addElement(new UiElement(String.valueOf(stringBuilder2.append(string5)), constants[24]));
        StringBuilder stringBuilder3 = new StringBuilder().append(RemoteConfig.keys[constants[25]]);
        String string6 = isNonZero(AutoBot.pkamOn ? 1 : 0) ? RemoteConfig.keys[constants[20]] : RemoteConfig.keys[constants[21]];
        items.addElement(new UiElement(String.valueOf(stringBuilder3.append(string6)), constants[26]));
        items.addElement(new UiElement(String.valueOf(new StringBuilder().append(RemoteConfig.keys[constants[27]]).append(AutoBot.intCounterN)), constants[28]));
        StringBuilder stringBuilder4 = new StringBuilder().append(RemoteConfig.keys[constants[29]]);
        String string7 = isNonZero(AutoBot.showDcvt ? 1 : 0) ? RemoteConfig.keys[constants[20]] : RemoteConfig.keys[constants[21]];
        items.addElement(new UiElement(String.valueOf(stringBuilder4.append(string7)), constants[30]));
        items.addElement(new UiElement(String.valueOf(new StringBuilder().append(RemoteConfig.keys[constants[31]]).append(String.valueOf(gameSpeed))), constants[32]));
        items.addElement(new UiElement(Texts.labels[constants[33]], constants[34]));
        AssetLoader.pauseScreen.setItems(items);
    }

    private static boolean notEqualInt(int a, int b) {
        return a != b;
    }

    public static boolean hasWorldObjectWithId(int id) {
        int index = constants[51];
        while (lessThan(index, Registry.worldObjects.size())) {
            WorldObject object = (WorldObject)Registry.worldObjects.elementAt(index);
            if (isNotNull(object) && equalsInt(object.template.id, id)) {
                return constants[54] != 0;
            }
            ++index;
            "".length();
            if (null != null) {
                return ((0x72 ^ 0x42) & ~(0xae ^ 0x9e)) != 0;
            }
        }
        return constants[51] != 0;
    }

    // Dispatches a menu command id; returns whether the id was handled.
    public boolean handleCommand(int code, Object arg) {
        if (equalsInt(code, baseCode)) {
            GameController.buildMenuItems();
            return constants[54] != 0;
        }
        if (GameController.isAtLeast(code, baseId) && GameController.lessThan(code, baseId + ModuleRegistry.getCount())) {
            ModuleRegistry.setPending(code - baseId);
            return constants[54] != 0;
        }
        switch (code) {
            case 99: {
                Entity2 entity;
                if (isNotNull(entity = Registry.findEntity(constants[77])) && (!isAtMost(Math.abs(entity.posX - TileLayer.getInstance().posX), constants[78]) || greaterThan(Math.abs(entity.anchorY3 - TileLayer.getInstance().anchorY3), constants[78]))) {
                    GameController.moveTo(entity.posX, entity.anchorY3);
                    "".length();
                }
                Registry.getController().openPanel(constants[79]);
                return constants[54] != 0;
            }
            case 100: {
                GameController.buildCommandItems();
                return constants[54] != 0;
            }
            case 103: {
                AutoBot.logMessage(RemoteConfig.keys[constants[80]]);
                AutoBot.start();
                return constants[54] != 0;
            }
            case 106: {
                ActionList menu = new ActionList();
                menu.addElement(new UiElement(RemoteConfig.keys[constants[81]], constants[82], null));
                int i = constants[51];
                while (GameController.lessThan(i, itemList.size())) {
                    SpriteData data = (SpriteData)itemList.elementAt(i);
                    menu.addElement(new UiElement(data.name, constants[83], data));
                    ++i;
                    "".length();
                    if ((0x9d ^ 0x99) <= "   ".length()) {
                        return ("  ".length() & ~"  ".length() & 1) != 0;
                    }
                }
                AssetLoader.pauseScreen.setItems(menu);
                return constants[54] != 0;
            }
            case 107: {
                AutoBot.enqueue(constants[84], Context.defaultX, Context.defaultY);
                AutoBot.logMessage(RemoteConfig.keys[constants[81]]);
                return constants[54] != 0;
            }
            case 108: {
                AutoBot.enqueue(((SpriteData)arg).id, Context.defaultX, Context.defaultY);
                return constants[54] != 0;
            }
            case 109: {
                TreeNode2 node1;
                if (isNotNull(node1 = Registry.findNode(constants[85]))) {
                    AutoBot.removeId(node1.template.id);
                }
                return constants[54] != 0;
            }
            case 110: {
                TreeNode2 node1;
                if (isNotNull(node1 = Registry.findNode(constants[85]))) {
                    AutoBot.recordId(node1.template.id);
                }
                return constants[54] != 0;
            }
            case 111: {
                new Thread(new TaskRunner(Registry.findNode(constants[85]))).start();
                return constants[54] != 0;
            }
            case 112: {
                new SettingsScreen3();
                "".length();
                return constants[54] != 0;
            }
            case 113: {
                GameController.buildMainItems();
                return constants[54] != 0;
            }
            case 114: {
                ActionList response = new ActionList();
                ActionList collector = new ActionList();
                int j = constants[51];
                while (GameController.lessThan(j, Registry.entityList.size())) {
                    Entity2 entity = (Entity2)Registry.entityList.elementAt(j);
                    if (isZero(collector.contains(entity.tile) ? 1 : 0)) {
                        collector.addElement(entity.tile);
                        response.addElement(new UiElement(entity.tile.name, constants[86], entity));
                    }
                    ++j;
                    "".length();
                    if (" ".length() < ((30 + 75 - 38 + 139 ^ 82 + 25 - -22 + 22)
                            & (198 + 89 - 82 + 1 ^ 23 + 33 - -28 + 67 ^ -" ".length()))) {
                        return ((0x89 ^ 0xa0 ^ (0x9e ^ 0x83)) & (0x2e ^ 0x1c ^ (0x77 ^ 0x71) ^ -" ".length()) & 1)
                                != 0;
                    }
                }
                AssetLoader.pauseScreen.setItems(response);
                return constants[54] != 0;
            }
            case 115: {
                Entity2 entity;
                if (isNotNull(entity = (Entity2)arg)) {
                    if (greaterThan(Math.abs(entity.posX - TileLayer.getInstance().posX), constants[78])) {
                        GameController.moveTo(entity.posX, entity.anchorY3);
                        "".length();
                    }
                    PacketSender.getInstance().selectZone(entity.tile.id);
                }
                return constants[54] != 0;
            }
            case 118: {
                ((Registry)Registry.getController()).activeList = Registry.getController().selectedPage;
                Registry.pageIndex = constants[51];
                dcvtEnabled = constants[54] != 0;
                Registry.showMessage(constants[87], constants[48]);
                return constants[54] != 0;
            }
            case 119: {
                ((Registry)Registry.getController()).activeList = Registry.getController().selectedPage;
                Registry.pageIndex = constants[51];
                autoMode = constants[54] != 0;
                Registry.showMessage(constants[87], constants[48]);
                return constants[54] != 0;
            }
            case 120: {
                Entity2 entity;
                if (isNotNull(entity = Registry.findEntity(constants[88])) && (!isAtMost(Math.abs(entity.posX - TileLayer.getInstance().posX), constants[78]) || greaterThan(Math.abs(entity.anchorY3 - TileLayer.getInstance().anchorY3), constants[78]))) {
                    GameController.moveTo(entity.posX, entity.anchorY3);
                    "".length();
                }
                PacketSender.getInstance().sendReset();
                return constants[54] != 0;
            }
            case 121: {
                AssetLoader.inputDialog.showAlert(RemoteConfig.keys[constants[89]], new UiElement(RemoteConfig.keys[constants[90]], constants[91]), constants[54]);
                AssetLoader.inputDialog.textField.setText(String.valueOf(AutoBot.intCounterK));
                return constants[54] != 0;
            }
            case 122: {
                AssetLoader.inputDialog.showAlert(RemoteConfig.keys[constants[92]], new UiElement(RemoteConfig.keys[constants[90]], constants[93]), constants[54]);
                AssetLoader.inputDialog.textField.setText(String.valueOf(AutoBot.intCounterH));
                return constants[54] != 0;
            }
            case 123: {
                if (isNonZero(AutoBot.dcvtOn ? 1 : 0)) {
                    Storage2.put("moxdcvt", constants[84]);
                    AutoBot.logMessage(RemoteConfig.keys[constants[94]]);
                    "".length();
                    if (" ".length() <= 0) return ((0x2c ^ 0x63) & ~(2 ^ 0x4d) & 1) != 0;
                } else {
                    Storage2.put("moxdcvt", constants[54]);
                    AutoBot.logMessage(RemoteConfig.keys[constants[95]]);
                }
                int flag = isZero(AutoBot.dcvtOn ? 1 : 0) ? constants[54] : constants[51];
                AutoBot.dcvtOn = (flag & 1) != 0;
                return constants[54] != 0;
            }
            case 124: {
                int flag = isZero(AutoBot.autoScan ? 1 : 0) ? constants[54] : constants[51];
                AutoBot.autoScan = (flag & 1) != 0;
                if (isNonZero(flag)) {
                    AssetLoader.inputDialog.showAlert(RemoteConfig.keys[constants[96]], new UiElement(RemoteConfig.keys[constants[90]], constants[97]), constants[51]);
                    AssetLoader.inputDialog.textField.setText(AutoBot.valuesToString());
                }
                return constants[54] != 0;
            }
            case 125: {
                if (isNonZero(AutoBot.pkamOn ? 1 : 0)) {
                    Storage2.put("moxpkam", constants[84]);
                    AutoBot.logMessage(RemoteConfig.keys[constants[98]]);
                    "".length();
                    if ("  ".length() == ((189 + 192 - 343 + 199 ^ 67 + 11 - 73 + 135)
                            & (0xd ^ 0x5c ^ (0x71 ^ 0x41) ^ -" ".length()))) {
                        return ((0x2b ^ 0x30 ^ (0x35 ^ 0x28)) & (0xcc ^ 0x88 ^ (0x3f ^ 0x7d) ^ -" ".length()) & 1)
                                != 0;
                    }
                } else {
                    Storage2.put("moxpkam", constants[54]);
                    AutoBot.logMessage(RemoteConfig.keys[constants[99]]);
                }
                int flag = isZero(AutoBot.pkamOn ? 1 : 0) ? constants[54] : constants[51];
                AutoBot.pkamOn = (flag & 1) != 0;
                return constants[54] != 0;
            }
            case 126: {
                AssetLoader.inputDialog.showAlert(RemoteConfig.keys[constants[100]], new UiElement(RemoteConfig.keys[constants[90]], constants[101]), constants[54]);
                AssetLoader.inputDialog.textField.setText(String.valueOf(AutoBot.intCounterN));
                return constants[54] != 0;
            }
            case 127: {
                GameController.buildStatusItems();
                return constants[54] != 0;
            }
            case 128: {
                Dispatcher.of(Game.instance).setComponent(new PkamSettings2());
                return constants[54] != 0;
            }
            case 131: {
                if (GameController.greaterThan(TileLayer.getInstance().items[Registry.selectedIndex].quantity, constants[54])) {
                    GameController.buildAmountItems();
                    "".length();
                    if (((8 ^ 0xd ^ (0x67 ^ 0x7a)) & (0x57 ^ 0x16 ^ (0x7e ^ 0x27) ^ -" ".length())) != 0) {
                        return ((43 + 142 - 167 + 168 ^ 153 + 108 - 216 + 124)
                                & (0x2f ^ 0x11 ^ (0xaa ^ 0x87) ^ -" ".length()) & 1) != 0;
                    }
                } else {
                    PacketSender.getInstance().useItem(Registry.selectedIndex, constants[54]);
                }
                return constants[54] != 0;
            }
            case 132: {
                PacketSender.getInstance().useItem(Registry.selectedIndex, constants[54]);
                return constants[54] != 0;
            }
            case 133: {
                AssetLoader.inputDialog.showAlert(RemoteConfig.keys[constants[102]], new UiElement(RemoteConfig.keys[constants[90]], constants[103]), constants[54]);
                AssetLoader.inputDialog.textField.setText("");
                return constants[54] != 0;
            }
            case 134: {
                PacketSender.getInstance().useItem(Registry.selectedIndex, TileLayer.getInstance().items[Registry.selectedIndex].quantity);
                return constants[54] != 0;
            }
            case 135: {
                if (isNonZero(AutoBot.showDcvt ? 1 : 0)) {
                    Storage2.put("show_dcvt", constants[84]);
                    "".length();
                    if ((0 ^ 4) == -" ".length()) return ((0x1a ^ 0x28) & ~(0x28 ^ 0x1a) & 1) != 0;
                } else {
                    Storage2.put("show_dcvt", constants[54]);
                }
                int n = isZero(AutoBot.showDcvt ? 1 : 0) ? constants[54] : constants[51];
                AutoBot.showDcvt = (n & 1) != 0;
                return constants[54] != 0;
            }
            case 136: {
                Dispatcher.of(Game.instance).setComponent(new ExtraSettingsScreen());
                return constants[54] != 0;
            }
            case 137: {
                TileLayer layer = (TileLayer)Registry.layers.elementAt(Registry.currentLayerIndex);
                GameController.moveTo(layer.posX, layer.anchorY3);
                "".length();
                TileLayer.getInstance().lastTarget = layer;
                Registry.getController().closePanel();
                return constants[54] != 0;
            }
            case 138: {
                Registry.getController().showText(RemoteConfig.keys[constants[104]], Storage2.readText("x1/hd.txt"), constants[51] != 0);
                return constants[54] != 0;
            }
            case 140: {
                AssetLoader.inputDialog.showAlert(RemoteConfig.keys[constants[105]], new UiElement(RemoteConfig.keys[constants[90]], constants[106]), constants[54]);
                AssetLoader.inputDialog.textField.setText("");
                return constants[54] != 0;
            }
            case 141: {
                AssetLoader.inputDialog.showAlert(RemoteConfig.keys[constants[107]], new UiElement(RemoteConfig.keys[constants[90]], constants[108]), constants[54]);
                AssetLoader.inputDialog.textField.setText("");
                return constants[54] != 0;
            }
            case 142: {
                AssetLoader.inputDialog.showAlert(RemoteConfig.keys[constants[109]], new UiElement(RemoteConfig.keys[constants[90]], constants[110]), constants[54]);
                AssetLoader.inputDialog.textField.setText("");
                return constants[54] != 0;
            }
            case 143: {
                AutoBot.keepItem(TileLayer.getInstance().items[Registry.selectedIndex]);
                return constants[54] != 0;
            }
            case 144: {
                AutoBot.dropItem(TileLayer.getInstance().items[Registry.selectedIndex]);
                return constants[54] != 0;
            }
            case 145: {
                AssetLoader.inputDialog.showAlert(RemoteConfig.keys[constants[111]], new UiElement(RemoteConfig.keys[constants[90]], constants[112]), constants[54]);
                AssetLoader.inputDialog.textField.setText("");
                return constants[54] != 0;
            }
            case 146: {
                Dispatcher.of(Game.instance).setComponent(new SettingsPanel4());
                return constants[54] != 0;
            }
            case 147: {
                Dispatcher.of(Game.instance).setComponent(new MenuScreen4());
                return constants[54] != 0;
            }
            case 148: {
                SettingsForm.loadSettings();
                return constants[54] != 0;
            }
            case 149: {
                Dispatcher.of(Game.instance).setComponent(new OnOffSettings(RemoteConfig.keys[constants[113]]));
                return constants[54] != 0;
            }
            case 151: {
                new SetupScreen();
                "".length();
                return constants[54] != 0;
            }
            case 152: {
                AssetLoader.inputDialog.showAlert(RemoteConfig.keys[constants[114]], new UiElement(RemoteConfig.keys[constants[90]], constants[115]), constants[54]);
                AssetLoader.inputDialog.textField.setText("");
                return constants[54] != 0;
            }
            case 200: {
                AutoBot.primaryRoutine.reset();
                return constants[54] != 0;
            }
            case 201: {
                AutoBot.secondaryRoutine.reset();
                return constants[54] != 0;
            }
            case 202: {
                AutoBot.tertiaryRoutine.reset();
                return constants[54] != 0;
            }
            case 206: {
                Dispatcher.of(Game.instance).setComponent(new OptionsPanel());
                return constants[54] != 0;
            }
            case 1181: {
                AutoBot.removeValue(AutoBot.intCounterA, AutoBot.intCounterA[Registry.selectedIndex]);
                return constants[54] != 0;
            }
            case 1182: {
                AutoBot.clearValues(AutoBot.intCounterA);
                return constants[54] != 0;
            }
            case 1183: {
                AutoBot.addValue(AutoBot.intCounterA, TileLayer.getInstance().items[Registry.selectedIndex].template.id);
                return constants[54] != 0;
            }
            case 1191: {
                AutoBot.removeValue(AutoBot.shortBuffer, AutoBot.shortBuffer[Registry.selectedIndex]);
                return constants[54] != 0;
            }
            case 1192: {
                AutoBot.clearValues(AutoBot.shortBuffer);
                return constants[54] != 0;
            }
            case 1193: {
                AutoBot.addValue(AutoBot.shortBuffer, TileLayer.getInstance().items[Registry.selectedIndex].template.id);
                return constants[54] != 0;
            }
            case 1211: {
                try {
                    AutoBot.intCounterK = Integer.parseInt(AssetLoader.inputDialog.textField.getText());
                }
                catch (Exception exception) {
                    AssetLoader.releaseResources2();
                    return constants[54] != 0;
                }
                "".length();
                if (((0x36 ^ 8) & ~(0x9f ^ 0xa1)) != ((0xd9 ^ 0x9a) & ~(0xd7 ^ 0x94))) return ((1 ^ 0x39) & ~(0x1d ^ 0x25) & 1) != 0;
                AssetLoader.releaseResources2();
                return constants[54] != 0;
            }
            case 1221: {
                try {
                    AutoBot.intCounterH = Integer.parseInt(AssetLoader.inputDialog.textField.getText());
                }
                catch (Exception exception) {
                    AssetLoader.releaseResources2();
                    return constants[54] != 0;
                }
                "".length();
                if (" ".length() > "  ".length()) return ((0x73 ^ 0x3e) & ~(0xf3 ^ 0xbe) & 1) != 0;
                AssetLoader.releaseResources2();
                return constants[54] != 0;
            }
            case 1241: {
                AutoBot.setNameFilter(AssetLoader.inputDialog.textField.getText());
                AssetLoader.releaseResources2();
                return constants[54] != 0;
            }
            case 1261: {
                try {
                    AutoBot.intCounterN = Integer.parseInt(AssetLoader.inputDialog.textField.getText());
                }
                catch (Exception exception) {
                    Storage2.put("moxnextmap", String.valueOf(AutoBot.intCounterN));
                    AssetLoader.releaseResources2();
                    return constants[54] != 0;
                }
                "".length();
                if (null != null) return ((0x4e ^ 0x59 ^ (0x78 ^ 0x43)) & (0x16 ^ 0x24 ^ (0xa9 ^ 0xb7) ^ -" ".length()) & 1) != 0;
                Storage2.put("moxnextmap", String.valueOf(AutoBot.intCounterN));
                AssetLoader.releaseResources2();
                return constants[54] != 0;
            }
            case 1331: {
                int value = constants[51];
                try {
                    value = Integer.parseInt(AssetLoader.inputDialog.textField.getText());
                }
                catch (Exception exception) {
                    PacketSender.getInstance().useItem(Registry.selectedIndex, value);
                    AssetLoader.releaseResources2();
                    return constants[54] != 0;
                }
                "".length();
                if (null != null) return ((185 + 91 - 171 + 102 ^ 87 + 74 - 80 + 73) & (0x1e ^ 0 ^ (0x41 ^ 0xa) ^ -" ".length()) & 1) != 0;
                PacketSender.getInstance().useItem(Registry.selectedIndex, value);
                AssetLoader.releaseResources2();
                return constants[54] != 0;
            }
            case 1401: {
                try {
                    AutoBot.openAllTime = Long.parseLong(AssetLoader.inputDialog.textField.getText());
                }
                catch (Exception exception) {
                    Storage2.put("time_open_all", String.valueOf(AutoBot.openAllTime));
                    AssetLoader.releaseResources2();
                    return constants[54] != 0;
                }
                "".length();
                if ((32 + 39 - 11 + 113 ^ 168 + 78 - 203 + 126) <= 0) return ((231 + 28 - 189 + 175 ^ 19 + 46 - -27 + 106) & (110 + 71 - 90 + 53 ^ 148 + 84 - 92 + 23 ^ -" ".length()) & 1) != 0;
                Storage2.put("time_open_all", String.valueOf(AutoBot.openAllTime));
                AssetLoader.releaseResources2();
                return constants[54] != 0;
            }
            case 1411: {
                try {
                    AutoBot.longValueA = Long.parseLong(AssetLoader.inputDialog.textField.getText());
                }
                catch (Exception exception) {
                    Storage2.put("delay_tele", String.valueOf(AutoBot.longValueA));
                    AssetLoader.releaseResources2();
                    return constants[54] != 0;
                }
                "".length();
                if ((0x14 ^ 0x7f ^ (0xf2 ^ 0x9d)) == "   ".length()) return ((3 ^ 0x64 ^ (0xfe ^ 0xc2)) & (0x6f ^ 0x6b ^ (0xd1 ^ 0x8e) ^ -" ".length()) & 1) != 0;
                Storage2.put("delay_tele", String.valueOf(AutoBot.longValueA));
                AssetLoader.releaseResources2();
                return constants[54] != 0;
            }
            case 1421: {
                try {
                    AutoBot.baseTime = Long.parseLong(AssetLoader.inputDialog.textField.getText());
                }
                catch (Exception exception) {
                    Storage2.put("time_tele_1", String.valueOf(AutoBot.baseTime));
                    AssetLoader.releaseResources2();
                    return constants[54] != 0;
                }
                "".length();
                if ("   ".length() < "   ".length()) return ((0xa ^ 0x10 ^ (0x4c ^ 0x5c)) & (0xf2 ^ 0x9e ^ (0x6e ^ 8) ^ -" ".length()) & 1) != 0;
                Storage2.put("time_tele_1", String.valueOf(AutoBot.baseTime));
                AssetLoader.releaseResources2();
                return constants[54] != 0;
            }
            case 1451: {
                try {
                    gameSpeed = Long.parseLong(AssetLoader.inputDialog.textField.getText());
                }
                catch (Exception exception) {
                    Storage2.put("speedGame", String.valueOf(gameSpeed));
                    AssetLoader.releaseResources2();
                    return constants[54] != 0;
                }
                "".length();
                if (("  ".length() & ~"  ".length()) != 0) return ((0x24 ^ 0x3d) & ~(5 ^ 0x1c) & 1) != 0;
                Storage2.put("speedGame", String.valueOf(gameSpeed));
                AssetLoader.releaseResources2();
                return constants[54] != 0;
            }
            case 1521: {
                try {
                    OptionsPanel.windowWidth = Integer.parseInt(AssetLoader.inputDialog.textField.getText());
                }
                catch (Exception exception) {
                    Storage2.put("HPRemap", String.valueOf(OptionsPanel.windowWidth));
                    AssetLoader.releaseResources2();
                    return constants[54] != 0;
                }
                "".length();
                if (" ".length() >= (0x61 ^ 0x65)) return ((0x86 ^ 0xba) & ~(0x53 ^ 0x6f) & 1) != 0;
                Storage2.put("HPRemap", String.valueOf(OptionsPanel.windowWidth));
                AssetLoader.releaseResources2();
                return constants[54] != 0;
            }
            case 15140: {
                TileLayer.minLevel = constants[54];
                return constants[54] != 0;
            }
            case 15141: {
                TileLayer.minLevel = constants[116];
                return constants[54] != 0;
            }
            case 15142: {
                TileLayer.minLevel = constants[117];
                return constants[54] != 0;
            }
            case 15143: {
                TileLayer.minLevel = constants[118];
                return constants[54] != 0;
            }
            case 15144: {
                TileLayer.minLevel = constants[119];
                return constants[54] != 0;
            }
            case 15145: {
                TileLayer.minLevel = constants[120];
                return constants[54] != 0;
            }
            case 15146: {
                TileLayer.minLevel = constants[121];
                return constants[54] != 0;
            }
            case 15150: {
                TileLayer.stepAmount = constants[54];
                return constants[54] != 0;
            }
            case 15151: {
                TileLayer.stepAmount = constants[116];
                return constants[54] != 0;
            }
            case 15152: {
                TileLayer.stepAmount = constants[118];
                return constants[54] != 0;
            }
            case 15153: {
                TileLayer.stepAmount = constants[120];
                return constants[54] != 0;
            }
            case 15154: {
                TileLayer.stepAmount = constants[122];
                return constants[54] != 0;
            }
            case 15161: {
                TileLayer.maxLevel = constants[54];
                return constants[54] != 0;
            }
            case 15162: {
                TileLayer.maxLevel = constants[123];
                return constants[54] != 0;
            }
            case 15163: {
                TileLayer.maxLevel = constants[85];
                return constants[54] != 0;
            }
            case 15164: {
                TileLayer.maxLevel = constants[79];
                return constants[54] != 0;
            }
            case 15165: {
                TileLayer.maxLevel = constants[77];
                return constants[54] != 0;
            }
            case 15166: {
                TileLayer.maxLevel = constants[124];
                return constants[54] != 0;
            }
            case 15167: {
                TileLayer.maxLevel = constants[33];
                return constants[54] != 0;
            }
            case 15174: {
                TileLayer.repeatCount = constants[77];
                return constants[54] != 0;
            }
            case 15175: {
                TileLayer.repeatCount = constants[124];
                return constants[54] != 0;
            }
            case 15176: {
                TileLayer.repeatCount = constants[33];
                return constants[54] != 0;
            }
            case 15177: {
                TileLayer.repeatCount = constants[125];
                return constants[54] != 0;
            }
            case 15178: {
                TileLayer.repeatCount = constants[126];
                return constants[54] != 0;
            }
            case 15179: {
                TileLayer.repeatCount = constants[116];
                return constants[54] != 0;
            }
            case 110020: {
                AutoBot.toggleRun();
                return constants[54] != 0;
            }
        }
        return constants[51] != 0;
    }

    // Walks toward the target in 50-unit steps, then sends the final position twice.
    public static boolean moveTo(int x, int y) {
        int currentX;
        int n;
        if (isNonZero(anyVisibleMatch() ? 1 : 0)) {
            return constants[51] != 0;
        }
        TileLayer tile = TileLayer.getInstance();
        int n2 = x;
        if (equalsInt(x, constants[84])) {
            n2 = tile.posX;
        }
        x = n2;
        int n3 = y;
        if (equalsInt(y, constants[84])) {
            n3 = tile.anchorY3;
        }
        y = n3;
        if (equalsInt(x, tile.posX) && equalsInt(y, tile.anchorY3)) {
            return constants[51] != 0;
        }
        if (isNonZero(Context.hasGroundBelow(x, y - constants[134], constants[135]) ? 1 : 0)) {
            n = Context.snapY(y) - constants[136];
            "".length();
            if (null != null) return ((0x2c ^ 0x68) & ~(0x3c ^ 0x18) & 1) != 0;
        } else {
            n = y;
        }
        int targetY = n;
        PacketSender.getInstance().setRow(tile.posX, targetY);
        int currentX2 = tile.posX;
        if (greaterThan(x, tile.posX)) {
            currentX = currentX2;
            while (true) {
                currentX += 50;
                if (!lessThan(currentX, x)) break;
                PacketSender.getInstance().setRow(currentX, Context.groundYAt(currentX, targetY));
                "".length();
                if ((0x17 ^ 0x27 ^ (89 + 21 - -67 + 20)) <= -" ".length()) return ((0x3e ^ 8 ^ (0xc7 ^ 0xbf)) & (0xed ^ 0x8b ^ (0x93 ^ 0xda) ^ -" ".length()) & 1) != 0;
            }
        } else {
            currentX = currentX2;
            while (true) {
                currentX -= 50;
                if (!greaterThan(currentX, x)) break;
                PacketSender.getInstance().setRow(currentX, Context.groundYAt(currentX, targetY));
                "".length();
                if ("   ".length() > ((0x55 ^ 0xaa ^ (0x79 ^ 0x74)) & (125 + 140 - 97 + 32 ^ 87 + 80 - 100 + 109 ^ -" ".length()))) return ((16 + 85 - 20 + 143 ^ 50 + 73 - 20 + 57) & (13 + 14 - -109 + 35 ^ (0x9d ^ 0xb0) ^ -" ".length()) & 1) != 0;
            }
        }
        PacketSender.getInstance().setRow(x, y);
        ThreadUtil.sleep(5L);
        PacketSender.getInstance().setRow(x, y);
        tile.lastChangeMillis = System.currentTimeMillis();
        tile.posX = x;
        tile.limitY = x;
        tile.anchorY3 = y;
        tile.targetY = y;
        return constants[54] != 0;
    }

    private static void buildStatusItems() {
        ActionList items = new ActionList();
        items.addElement(new UiElement(RemoteConfig.keys[constants[55]], constants[56]));
        items.addElement(new UiElement(RemoteConfig.keys[constants[57]], constants[58]));
        items.addElement(new UiElement(RemoteConfig.keys[constants[59]], constants[60]));
        items.addElement(new UiElement(String.valueOf(new StringBuilder().append(RemoteConfig.keys[constants[61]]).append(AutoBot.longValueA).append(RemoteConfig.keys[constants[11]])), constants[62]));
        items.addElement(new UiElement(String.valueOf(new StringBuilder().append(RemoteConfig.keys[constants[63]]).append(AutoBot.baseTime).append(RemoteConfig.keys[constants[11]])), constants[64]));
        items.addElement(new UiElement(RemoteConfig.keys[constants[65]], constants[66]));
        items.addElement(new UiElement(String.valueOf(new StringBuilder().append(RemoteConfig.keys[constants[67]]).append(OptionsPanel.windowWidth)), constants[68]));
        items.addElement(new UiElement(RemoteConfig.keys[constants[69]], constants[70]));
        AssetLoader.pauseScreen.setItems(items);
    }

    private static void buildAmountItems() {
        ActionList items = new ActionList();
        items.addElement(new UiElement(RemoteConfig.keys[constants[71]], constants[72]));
        items.addElement(new UiElement(RemoteConfig.keys[constants[73]], constants[74]));
        items.addElement(new UiElement(RemoteConfig.keys[constants[75]], constants[76]));
        AssetLoader.pauseScreen.setItems(items);
    }

    private static boolean greaterThan(int a, int b) {
        if (a > b) return true;
        return false;
    }

    public static void buildMainItems() {
        ActionList items = new ActionList();
        items.addElement(new UiElement(RemoteConfig.keys[constants[35]], constants[36]));
        items.addElement(new UiElement(RemoteConfig.keys[constants[37]], constants[38]));
        items.addElement(new UiElement(RemoteConfig.keys[constants[39]], constants[40]));
        items.addElement(new UiElement(RemoteConfig.keys[constants[41]], constants[42]));
        items.addElement(new UiElement(RemoteConfig.keys[constants[43]], constants[44]));
        items.addElement(new UiElement(RemoteConfig.keys[constants[45]], constants[46]));
        items.addElement(new UiElement(RemoteConfig.keys[constants[47]], constants[48]));
        items.addElement(new UiElement(RemoteConfig.keys[constants[49]], constants[50]));
        AssetLoader.pauseScreen.setItems(items);
    }

    public static TileLayer findByName(String name) {
        int index = constants[51];
        while (lessThan(index, Registry.layers.size())) {
            TileLayer layer = (TileLayer)Registry.layers.elementAt(index);
            if (isNonZero(layer.name.equals(name) ? 1 : 0)) {
                return layer;
            }
            ++index;
            "".length();
            if (((99 + 109 - 150 + 133 ^ 103 + 62 - -18 + 1) & (0x32 ^ 0x7e ^ (0x1e ^ 0x55) ^ -" ".length())) != 0) return null;
        }
        return null;
    }

    public static int countFlagged() {
        if (GameController.isNull(TileLayer.getInstance().entries2)) {
            PacketSender.getInstance().requestItems(constants[79]);
        }
        TreeNode2[] entries = TileLayer.getInstance().entries2;
        int count = constants[51];
        int i = constants[51];
        while (lessThan(i, entries.length)) {
            if (isNull(entries[i])) {
                ++count;
            }
            ++i;
            "".length();
            if (-" ".length() >= ((0xe8 ^ 0x88) & ~(0x78 ^ 0x18))) {
                return (0x6b ^ 0x34) & ~(0xdf ^ 0x80);
            }
        }
        return count;
    }

    public static boolean applyToggle(boolean state, String label, String storageKey) {
        int value;
        if (isNonZero(state ? 1 : 0)) {
            Storage2.put(storageKey, constants[84]);
            AutoBot.logMessage(String.valueOf(new StringBuilder().append(RemoteConfig.keys[constants[139]]).append(label)));
            "".length();
            if (((0xf4 ^ 0xb8) & ~(2 ^ 0x4e)) > 0) return ((0x56 ^ 0xa) & ~(0xeb ^ 0xb7) & 1) != 0;
        } else {
            Storage2.put(storageKey, constants[54]);
            AutoBot.logMessage(String.valueOf(new StringBuilder().append(RemoteConfig.keys[constants[140]]).append(label)));
        }
        value = isZero(state ? 1 : 0) ? constants[54] : constants[51];
        return (value & 1) != 0;
    }

    public static int countUnflaggedSlots() {
        TreeNode2[] items = TileLayer.getInstance().items;
        int count = constants[51];
        int i = constants[51];
        while (lessThan(i, items.length)) {
            if (isNotNull(items[i]) && isZero(items[i].flagged ? 1 : 0)) {
                ++count;
            }
            ++i;
            "".length();
            if (" ".length() != " ".length()) {
                return (0x51 ^ 0x15 ^ (0x69 ^ 0x75)) & (125 + 102 - 186 + 194 ^ 102 + 37 - 48 + 88 ^ -" ".length());
            }
        }
        return count;
    }

    public static boolean hasSlotWithId(int id) {
        TreeNode2[] items = TileLayer.getInstance().items;
        int i = constants[51];
        while (lessThan(i, items.length)) {
            if (isNotNull(items[i]) && equalsInt(items[i].template.id, id)) {
                return constants[54] != 0;
            }
            ++i;
            "".length();
            if ((0x77 ^ 0x58 ^ (0x56 ^ 0x7d)) < 0) {
                return ((0xe3 ^ 0xb1 ^ (5 ^ 0x5b)) & (0x3b ^ 0x4f ^ (0x2b ^ 0x53) ^ -" ".length())) != 0;
            }
        }
        return constants[51] != 0;
    }

    public static int countMatching(int value1) {
        int count = constants[51];
        TileLayer layer = TileLayer.getInstance();
        int i = constants[51];
        while (lessThan(i, layer.items.length)) {
            TreeNode2 node;
            if (isNotNull(node = layer.items[i]) && equalsInt(node.template.type, constants[133]) && equalsInt(node.template.level, value1)) {
                ++count;
            }
            ++i;
            "".length();
            if (-(0x82 ^ 0xbd ^ (0x30 ^ 0xb)) > 0) {
                return (126 + 80 - 86 + 47 ^ 89 + 79 - 85 + 48) & (0x1b ^ 0x41 ^ (0x68 ^ 0x16) ^ -" ".length());
            }
        }
        return count;
    }

    private static boolean isAtLeast(int x, int y) {
        if (x < y) return false;
        return true;
    }

    private static void buildMenuItems() {
        ActionList items = new ActionList();
        int idx = constants[51];
        do {
            if (!GameController.lessThan(idx, ModuleRegistry.getCount())) {
                AssetLoader.pauseScreen.setItems(items);
                AssetLoader.pauseScreen.refresh();
                return;
            }
            StringBuilder sb = new StringBuilder();
            String state = isNonZero(ModuleRegistry.isActive(idx) ? 1 : 0) ? RemoteConfig.keys[constants[52]] : RemoteConfig.keys[constants[53]];
            String label = String.valueOf(sb.append(state).append(idx + constants[54]));
            items.addElement(new UiElement(label, baseId + idx));
            ++idx;
            "".length();
        } while (-(0x28 ^ 9 ^ (0x89 ^ 0xa5)) < ((6 ^ 0x2a ^ (0x32 ^ 0x75)) & (40 + 9 - 33 + 137 ^ 83 + 137 - 164 + 100 ^ -" ".length())));
    }

    private static void initConstants() {
        GameController.constants = new int[142];
        GameController.constants[0] = -(~0x227a & 0x2eff) & (~0x6029 & 0x6dff);
        GameController.constants[1] = 0x21 ^ 0x28 ^ (0x2c ^ 0x42);
        GameController.constants[2] = 0x4e ^ 3 ^ (4 ^ 0x73);
        GameController.constants[3] = 6 ^ 0x6c;
        GameController.constants[4] = ~0x5620 & 0x5773;
        GameController.constants[5] = 57 + 174 - 79 + 31 ^ 92 + 168 - 94 + 31;
        GameController.constants[6] = ~0x3a22 & 0x3b76;
        GameController.constants[7] = 1 + 90 - -61 + 42 ^ 135 + 110 - 223 + 159;
        GameController.constants[8] = -(~0x4144 & 0x57cf) & (~0x2000 & 0x37df);
        GameController.constants[9] = 0xd1 ^ 0xa7;
        GameController.constants[10] = -(~0x271a & 0x7f9b) & (~0x2209 & 0x7bdf);
        GameController.constants[11] = ~0x7c08 & 0x7d5f;
        GameController.constants[12] = (0xfa ^ 0x91) + (0xc ^ 0x78) - (0x22 ^ 0x77) + "  ".length();
        GameController.constants[13] = -(~0x1458 & 0x767b) & (~0x1401 & 0x777b);
        GameController.constants[14] = -(~0x2840 & 0x3ce3) & (~0x2004 & 0x35ff);
        GameController.constants[15] = 0xd5 ^ 0xac;
        GameController.constants[16] = -(~0x4b09 & 0x4f8f) & (~0x7220 & 0x77ff);
        GameController.constants[17] = -(~0x5c & 0x76fd) & (~0 & 0x77fb);
        GameController.constants[18] = 0x92 ^ 0x87 ^ (0x46 ^ 0x29);
        GameController.constants[19] = ~0x4080 & 0x41dc;
        GameController.constants[20] = -(~0x6a & 0x5e6b) & (~0x20 & 0x5f7d);
        GameController.constants[21] = ~0x4821 & 0x497f;
        GameController.constants[22] = 0x58 ^ 0x23;
        GameController.constants[23] = ~0x4020 & 0x417f;
        GameController.constants[24] = 171 + 93 - 80 + 0 ^ 165 + 9 - 132 + 154;
        GameController.constants[25] = ~0x2e82 & 0x2fe2;
        GameController.constants[26] = 76 + 174 - 51 + 36 ^ 37 + 92 - 96 + 117;
        GameController.constants[27] = ~0x5a06 & 0x5b67;
        GameController.constants[28] = 0xfa ^ 0x94 ^ (0xa ^ 0x1a);
        GameController.constants[29] = -(~0x2062 & 0x3e7f) & (~0x2001 & 0x3f7f);
        GameController.constants[30] = (0x13 ^ 0x3e) + (4 ^ 0x7f) - (25 + 151 - 133 + 122) + (97 + 95 - 140 + 80);
        GameController.constants[31] = -(~0x4160 & 0x5d79) & (~0x4280 & 0x5ffb);
        GameController.constants[32] = 28 + 144 - 131 + 104;
        GameController.constants[33] = 0xcb ^ 0x91 ^ (0x71 ^ 0x2c);
        GameController.constants[34] = -(~0x4160 & 0x55ec) & (~0x40 & 0x10ddef);
        GameController.constants[35] = -(~0x1505 & 0x5f9f) & (~0x1002 & 0x5bff);
        GameController.constants[36] = 0x35 ^ 0x30 ^ (0x16 ^ 0x63);
        GameController.constants[37] = ~0x2880 & 0x29e5;
        GameController.constants[38] = (0x49 ^ 0x75) + (0x40 ^ 0x36) - (54 + 116 - 96 + 70) + (0x26 ^ 0x78);
        GameController.constants[39] = ~0x5c98 & 0x5dfe;
        GameController.constants[40] = 54 + 36 - -45 + 13;
        GameController.constants[41] = -(~0x7062 & 0x76e3) & (~0x5018 & 0x57ff);
        GameController.constants[42] = 58 + 4 - -47 + 38;
        GameController.constants[43] = -(~0x960 & 0x3be1) & (~0x803 & 0x3beb);
        GameController.constants[44] = 24 + 15 - 25 + 113 + (0x8c ^ 0xa5) - (0x3c ^ 0x4e) + (0x6f ^ 0x33);
        GameController.constants[45] = -(~0x2348 & 0x63dd) & (~0x2a02 & 0x6bff);
        GameController.constants[46] = (0x92 ^ 0x81) + (0x5b ^ 0x6c) - -(0x16 ^ 0x31) + (0x5e ^ 0x49);
        GameController.constants[47] = -(~0x152 & 0x3fd3) & (~0x4010 & 0x7ffa);
        GameController.constants[48] = 127 + 56 - 150 + 167;
        GameController.constants[49] = -(~0x312a & 0x7baf) & (~0 & 0x4bef);
        GameController.constants[50] = 18 + 148 - 115 + 98;
        GameController.constants[51] = (158 + 98 - 167 + 81 ^ 60 + 132 - 89 + 30) & (0xe3 ^ 0x86 ^ (0xee ^ 0xa4) ^ -" ".length());
        GameController.constants[52] = -(~0x4850 & 0x6cd2) & (~0x5a12 & 0x7fff);
        GameController.constants[53] = ~0x1602 & 0x176f;
        GameController.constants[54] = " ".length();
        GameController.constants[55] = ~0x6681 & 0x67ef;
        GameController.constants[56] = 186 + 171 - 238 + 87;
        GameController.constants[57] = ~0x1c90 & 0x1dff;
        GameController.constants[58] = 153 + 89 - 195 + 155;
        GameController.constants[59] = -(~0xe9 & 0x5aef) & (~0x2002 & 0x7b77);
        GameController.constants[60] = 179 + 65 - 86 + 43;
        GameController.constants[61] = ~0x6c02 & 0x6d73;
        GameController.constants[62] = 130 + 94 - 126 + 40 + (0x4d ^ 0x72) - (0x6e ^ 0x33) + (0x1d ^ 0x3c);
        GameController.constants[63] = -(~0x226a & 0x7eef) & (~0x2208 & 0x7ffe);
        GameController.constants[64] = ((0x1f ^ 0xc) & ~(0xa8 ^ 0xbb)) + (0xce ^ 0xc6) - -(0xae ^ 0xc0) + (1 ^ 0x19);
        GameController.constants[65] = ~0x884 & 0x9f7;
        GameController.constants[66] = 76 + 37 - 32 + 70;
        GameController.constants[67] = ~0x468a & 0x47fe;
        GameController.constants[68] = (0x14 ^ 0x48) + (0x92 ^ 0xb5) - -(0xbe ^ 0xb0) + (0x2f ^ 0x28);
        GameController.constants[69] = ~0x4280 & 0x43f5;
        GameController.constants[70] = 40 + 24 - -56 + 18;
        GameController.constants[71] = -(~0x6390 & 0x739a) & (~0x600 & 0x177f);
        GameController.constants[72] = 70 + 15 - 28 + 75;
        GameController.constants[73] = -(~0x2070 & 0x7ef9) & (~0x2000 & 0x7fff);
        GameController.constants[74] = 41 + 42 - 8 + 58;
        GameController.constants[75] = -(~0xaa8 & 0x7ead) & (~0x281 & 0x77fd);
        GameController.constants[76] = 31 + 65 - -24 + 14;
        GameController.constants[77] = 0x2c ^ 0x29;
        GameController.constants[78] = 0x8f ^ 0x99;
        GameController.constants[79] = 37 + 71 - 105 + 142 ^ 126 + 38 - 58 + 43;
        GameController.constants[80] = 220 + 113 - 191 + 89;
        GameController.constants[81] = 80 + 104 - 156 + 189;
        GameController.constants[82] = 0xa4 ^ 0x86 ^ (0x6b ^ 0x22);
        GameController.constants[83] = 0x6f ^ 3;
        GameController.constants[84] = -" ".length();
        GameController.constants[85] = "   ".length();
        GameController.constants[86] = 179 + 150 - 242 + 112 ^ 40 + 51 - -68 + 21;
        GameController.constants[87] = 20 + 82 - 64 + 137;
        GameController.constants[88] = 0x8a ^ 0x87;
        GameController.constants[89] = ~0x7e82 & 0x7ffb;
        GameController.constants[90] = 62 + 112 - 44 + 27;
        GameController.constants[91] = -(~0x41a & 0x4f5b) & (~0x3000 & 0x7ffb);
        GameController.constants[92] = -(~0x56a & 0x75ef) & (~0xc00 & 0x7dfe);
        GameController.constants[93] = -(~0xd8 & 0x13fb) & (~0x2808 & 0x3fef);
        GameController.constants[94] = 97 + 5 - 101 + 131 + (0x36 ^ 0x5d) - (167 + 0 - 80 + 123) + (31 + 22 - -45 + 38);
        GameController.constants[95] = (0xa1 ^ 0xb1) + (0x2c ^ 0x6c) - -(0xb3 ^ 0x89) + (0xb0 ^ 0xac);
        GameController.constants[96] = -(~0x43e & 0x7ebf) & (~0x400 & 0x7ffb);
        GameController.constants[97] = -(~0x40dc & 0x72fd) & (~0x4906 & 0x7fff);
        GameController.constants[98] = 177 + 87 - 152 + 66;
        GameController.constants[99] = 48 + 149 - 115 + 97;
        GameController.constants[100] = ~0x7203 & 0x737f;
        GameController.constants[101] = ~0x12 & 0x4ff;
        GameController.constants[102] = -(~0x21c0 & 0x29c3) & (~0x1080 & 0x19ff);
        GameController.constants[103] = ~0x30c0 & 0x35f3;
        GameController.constants[104] = -(~0x900 & 0x3f81) & (~0x4800 & 0x7ffe);
        GameController.constants[105] = ~0x600 & 0x77f;
        GameController.constants[106] = -(~0x2c7c & 0x7eff) & (~0x804 & 0x5fff);
        GameController.constants[107] = -(~0x580 & 0x7da8) & (~0x200 & 0x7ba7);
        GameController.constants[108] = ~0x3028 & 0x35ab;
        GameController.constants[109] = ~0x7a74 & 0x7bf5;
        GameController.constants[110] = ~0x5800 & 0x5d8d;
        GameController.constants[111] = -(~0x141a & 0x741b) & (~0x215 & 0x6397);
        GameController.constants[112] = -(~0xbaa & 0x7baf) & (~0x840 & 0x7def);
        GameController.constants[113] = -(~0x6084 & 0x7eb5) & (~0x6040 & 0x7ff3);
        GameController.constants[114] = -(~0x2108 & 0x6f3a) & (~0x300a & 0x7fbf);
        GameController.constants[115] = ~0x5202 & 0x57f3;
        GameController.constants[116] = 0x40 ^ 0x4a;
        GameController.constants[117] = 0xb4 ^ 0xa2 ^ "  ".length();
        GameController.constants[118] = 0x92 ^ 0x8c;
        GameController.constants[119] = 0x6f ^ 0x3c ^ (0xb ^ 0x70);
        GameController.constants[120] = 0x4b ^ 3 ^ (0x60 ^ 0x1a);
        GameController.constants[121] = 0x78 ^ 0x44;
        GameController.constants[122] = 50 + 14 - -39 + 115 ^ 122 + 33 - 141 + 142;
        GameController.constants[123] = "  ".length();
        GameController.constants[124] = 0x34 ^ 0x32;
        GameController.constants[125] = 0x8c ^ 0x84;
        GameController.constants[126] = 0x83 ^ 0x8a;
        GameController.constants[127] = -(~0x149a & 0x1efb) & (~0x4010 & 0x4bf5);
        GameController.constants[128] = -(~0x11 & 0x6c7b) & (~0x1000 & 0x7def);
        GameController.constants[129] = -(~0x4308 & 0x5f39) & (~0x6040 & 0x7df7);
        GameController.constants[130] = -(~0x1288 & 0x56ee) & (~0x1002 & 0x55ef);
        GameController.constants[131] = 69 + 127 - 89 + 82 ^ 117 + 80 - 148 + 118;
        GameController.constants[132] = 0xb8 ^ 0xb6;
        GameController.constants[133] = 0xbe ^ 0xac;
        GameController.constants[134] = 0xc7 ^ 0xba ^ (0x33 ^ 0x42);
        GameController.constants[135] = 2 + 13 - -126 + 84 ^ 35 + 157 - 115 + 84;
        GameController.constants[136] = 0x26 ^ 0x3e;
        GameController.constants[137] = -(0 ^ 7 ^ (0x36 ^ 3));
        GameController.constants[138] = -(0x1e ^ 0x65 ^ (0x1b ^ 0x6a));
        GameController.constants[139] = ~0x1e22 & 0x1fab;
        GameController.constants[140] = ~0x3055 & 0x31df;
        GameController.constants[141] = 0x66 ^ 0x51 ^ (0x48 ^ 0x66);
    }

    private static boolean isAtMost(int a, int b) {
        if (a > b) return false;
        return true;
    }

    private static boolean isPositive(int value) {
        if (value > 0) return true;
        return false;
    }

    private static boolean isNotNull(Object obj) {
        if (obj != null) return true;
        return false;
    }

    public static int parseIntOrDefault(String str) {
        try {
            return Integer.parseInt(str);
        }
        catch (Exception exception) {
            return constants[84];
        }
    }

    private static boolean isNonZero(int value) {
        if (value != 0) return true;
        return false;
    }

    private static boolean isNull(Object obj) {
        if (obj == null) return true;
        return false;
    }

    public static GameController getInstance() {
        if (!GameController.isNull(instance)) return instance;
        instance = new GameController();
        return instance;
    }

    public static void loadSettings() {
        if (GameController.isNotNull(Storage2.loadBytes("moxSetting"))) {
            IntBuffer.log(RemoteConfig.keys[constants[130]]);
            ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(Storage2.loadBytes("moxSetting"));
            DataInputStream dataInputStream = new DataInputStream(byteArrayInputStream);
            try {
                TileLayer.autoEnabled = dataInputStream.readBoolean();
                TileLayer.autoValue = dataInputStream.readInt();
                TileLayer.baseIndexEnabled = dataInputStream.readBoolean();
                TileLayer.baseIndex = dataInputStream.readInt();
                TileLayer.defaultLevelEnabled = dataInputStream.readBoolean();
                TileLayer.defaultLevel2 = dataInputStream.readInt();
                TileLayer.extraFlag = dataInputStream.readBoolean();
                TileLayer.debugEnabled3 = dataInputStream.readBoolean();
                TileLayer.stepEnabled = dataInputStream.readBoolean();
                TileLayer.stepAmount = dataInputStream.readInt();
                TileLayer.maxLevelEnabled = dataInputStream.readBoolean();
                TileLayer.maxLevel = dataInputStream.readInt();
                TileLayer.repeatEnabled = dataInputStream.readBoolean();
                TileLayer.repeatCount = dataInputStream.readInt();
                TileLayer.minLevelEnabled = dataInputStream.readBoolean();
                TileLayer.minLevel = dataInputStream.readInt();
                TileLayer.lowPassEnabled = dataInputStream.readBoolean();
                TileLayer.filterFlag = dataInputStream.readBoolean();
                TileLayer.lootFlag = dataInputStream.readBoolean();
                TileLayer.alertFlag = dataInputStream.readBoolean();
                TileLayer.hideFlag = dataInputStream.readBoolean();
                TileLayer.lowPassFlag = dataInputStream.readBoolean();
                TileLayer.soundFlag = dataInputStream.readBoolean();
                TileLayer.reviveFlag = dataInputStream.readBoolean();
                TileLayer.chatFlag = dataInputStream.readBoolean();
                TileLayer.debugEnabled2 = dataInputStream.readBoolean();
                TileLayer.effectFlag = dataInputStream.readBoolean();
                TileLayer.enabledFlag = dataInputStream.readBoolean();
                TileLayer.masterFlag = dataInputStream.readBoolean();
                int count = dataInputStream.readInt();
                IntBuffer.log(String.valueOf(new StringBuilder().append(RemoteConfig.keys[constants[128]]).append(count)));
                if (GameController.lessThan(AutoBot.intCounterA.length, count)) {
                    AutoBot.intCounterA = new short[constants[116] * (count / constants[116] + constants[54])];
                }
                int l = constants[51];
                while (lessThan(l, count)) {
                    AutoBot.intCounterA[l] = dataInputStream.readShort();
                    ++l;
                    "".length();
                    if ("  ".length() == 0) return;
                }
                count = dataInputStream.readInt();
                IntBuffer.log(String.valueOf(new StringBuilder().append(RemoteConfig.keys[constants[129]]).append(count)));
                if (GameController.lessThan(AutoBot.shortBuffer.length, count)) {
                    AutoBot.shortBuffer = new short[constants[116] * (count / constants[116] + constants[54])];
                }
                int i5 = constants[51];
                while (lessThan(i5, count)) {
                    AutoBot.shortBuffer[i5] = dataInputStream.readShort();
                    ++i5;
                    "".length();
                    if ((0x3c ^ 0x38) <= ((0x7b ^ 0x70) & ~(0x55 ^ 0x5e))) return;
                }
                TileLayer.openFlag = dataInputStream.readBoolean();
                TileLayer.sellFlag = dataInputStream.readBoolean();
                TileLayer.skillFlag = dataInputStream.readBoolean();
                TileLayer.healFlag = dataInputStream.readBoolean();
                TileLayer.stereoFlag = dataInputStream.readBoolean();
                TileLayer.returnFlag = dataInputStream.readBoolean();
                byteArrayInputStream.close();
                dataInputStream.close();
            }
            catch (Exception exception) {
                return;
            }
            "".length();
            if (((0x2b ^ 0 ^ (0xa6 ^ 0xad)) & (0xee ^ 0x81 ^ (0x6e ^ 0x21) ^ -" ".length())) != 0) return;
        }
    }
}
