package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

public class GameCommandHandler implements EventSink2 {
    public static SyncVector5 menuItems;
    private static GameCommandHandler instance;
    public static long speedGame;
    public static boolean ver251Enabled;
    public static boolean hdModeA;
    public static boolean hdModeB;
    private static int[] constants;
    private static final int commandIdOffset;
    private static final int firstCommandId;

    public static GameCommandHandler getInstance() {
        if (isNull(instance)) {
            instance = new GameCommandHandler();
        }
        return instance;
    }

    public boolean dispatchCommand(final int commandId, final Object payload) {
        if (equal(commandId, GameCommandHandler.firstCommandId)) {
            buildModuleMenu();
            return GameCommandHandler.constants[54] != 0;
        }
        // ids from commandIdOffset on select a module by index
        if (isAtLeast(commandId, GameCommandHandler.commandIdOffset) && isLess(commandId, GameCommandHandler.commandIdOffset + ModuleRegistry.getModuleCount())) {
            ModuleRegistry.setPending(commandId - GameCommandHandler.commandIdOffset);
            return GameCommandHandler.constants[54] != 0;
        }
        switch (commandId) {
            case 148: {
                SettingsPanel2.openSettings();
                return GameCommandHandler.constants[54] != 0;
            }
            case 147: {
                Binding.forTarget(Engine.rootScreen).setComponent(new MenuScreen5());
                return GameCommandHandler.constants[54] != 0;
            }
            case 127: {
                addHpMenu();
                return GameCommandHandler.constants[54] != 0;
            }
            case 100: {
                buildSettingsMenu();
                return GameCommandHandler.constants[54] != 0;
            }
            case 122: {
                GameScreen4.menuScreen.addField(RemoteConfig.keys[GameCommandHandler.constants[92]], new Attribute(RemoteConfig.keys[GameCommandHandler.constants[90]], GameCommandHandler.constants[93]), GameCommandHandler.constants[54]);
                GameScreen4.menuScreen.inputField.setValue(String.valueOf(ChannelDispatcher.retryDelay));
                return GameCommandHandler.constants[54] != 0;
            }
            case 202: {
                ChannelDispatcher.listAction.execute();
                return GameCommandHandler.constants[54] != 0;
            }
            case 151: {
                new GameSettings();
                return GameCommandHandler.constants[54] != 0;
            }
            case 152: {
                GameScreen4.menuScreen.addField(RemoteConfig.keys[GameCommandHandler.constants[114]], new Attribute(RemoteConfig.keys[GameCommandHandler.constants[90]], GameCommandHandler.constants[115]), GameCommandHandler.constants[54]);
                GameScreen4.menuScreen.inputField.setValue("");
                return GameCommandHandler.constants[54] != 0;
            }
            case 200: {
                ChannelDispatcher.reportAction.execute();
                return GameCommandHandler.constants[54] != 0;
            }
            case 201: {
                ChannelDispatcher.syncAction.execute();
                return GameCommandHandler.constants[54] != 0;
            }
            case 110020: {
                ChannelDispatcher.reportStatus();
                return GameCommandHandler.constants[54] != 0;
            }
            case 1261: {
                try {
                    ChannelDispatcher.nextMapId = Integer.parseInt(GameScreen4.menuScreen.inputField.getValue());
                }
                catch (Exception ex) {
                    ResourceStore.putString("andynextmap", String.valueOf(ChannelDispatcher.nextMapId));
                    GameScreen4.refreshStatus();
                    return GameCommandHandler.constants[54] != 0;
                }
                ResourceStore.putString("andynextmap", String.valueOf(ChannelDispatcher.nextMapId));
                GameScreen4.refreshStatus();
                return GameCommandHandler.constants[54] != 0;
            }
            case 1191: {
                ChannelDispatcher.replaceShort(ChannelDispatcher.levelTable, ChannelDispatcher.levelTable[GameWorld.selectedSlot]);
                return GameCommandHandler.constants[54] != 0;
            }
            case 1192: {
                ChannelDispatcher.compactShorts(ChannelDispatcher.levelTable);
                return GameCommandHandler.constants[54] != 0;
            }
            case 1193: {
                ChannelDispatcher.appendShort(ChannelDispatcher.levelTable, Unit3.getInstance().activeSlots[GameWorld.selectedSlot].source.template);
                return GameCommandHandler.constants[54] != 0;
            }
            case 125: {
                if (isNonZero(ChannelDispatcher.forced ? 1 : 0)) {
                    ResourceStore.putInt("andypkam", GameCommandHandler.constants[84]);
                    ChannelDispatcher.sendMessage(RemoteConfig.keys[GameCommandHandler.constants[98]]);
                }
                else {
                    ResourceStore.putInt("andypkam", GameCommandHandler.constants[54]);
                    ChannelDispatcher.sendMessage(RemoteConfig.keys[GameCommandHandler.constants[99]]);
                }
                ChannelDispatcher.forced = ((isZero(ChannelDispatcher.forced ? 1 : 0) ? GameCommandHandler.constants[54] : GameCommandHandler.constants[51]) & 0x1) != 0x0;
                return GameCommandHandler.constants[54] != 0;
            }
            case 99: {
                final TileSprite spriteById = GameWorld.findSpriteById(GameCommandHandler.constants[77]);
                if (isNotNull(spriteById) && (!isAtMost(Math.abs(spriteById.posX - Unit3.getInstance().posX), GameCommandHandler.constants[78]) || isGreater(Math.abs(spriteById.posY - Unit3.getInstance().posY), GameCommandHandler.constants[78]))) {
                    setPendingOrSet(spriteById.posX, spriteById.posY);
                }
                GameWorld.getScreen().setState(GameCommandHandler.constants[79]);
                return GameCommandHandler.constants[54] != 0;
            }
            case 120: {
                final TileSprite spriteById2 = GameWorld.findSpriteById(GameCommandHandler.constants[88]);
                if (isNotNull(spriteById2) && (!isAtMost(Math.abs(spriteById2.posX - Unit3.getInstance().posX), GameCommandHandler.constants[78]) || isGreater(Math.abs(spriteById2.posY - Unit3.getInstance().posY), GameCommandHandler.constants[78]))) {
                    setPendingOrSet(spriteById2.posX, spriteById2.posY);
                }
                MessageSender.getInstance().sendBanner();
                return GameCommandHandler.constants[54] != 0;
            }
            case 118: {
                ((GameWorld)GameWorld.getScreen()).pendingScreen = GameWorld.getScreen().rootScreen2;
                GameWorld.mode = GameCommandHandler.constants[51];
                GameCommandHandler.hdModeA = (GameCommandHandler.constants[54] != 0);
                GameWorld.switchTo(GameCommandHandler.constants[87], GameCommandHandler.constants[48]);
                return GameCommandHandler.constants[54] != 0;
            }
            case 109: {
                final PostAge postById = GameWorld.findPostById(GameCommandHandler.constants[85]);
                if (isNotNull(postById)) {
                    ChannelDispatcher.removeItem(postById.source.template);
                }
                return GameCommandHandler.constants[54] != 0;
            }
            case 110: {
                final PostAge postById2 = GameWorld.findPostById(GameCommandHandler.constants[85]);
                if (isNotNull(postById2)) {
                    ChannelDispatcher.addUnique(postById2.source.template);
                }
                return GameCommandHandler.constants[54] != 0;
            }
            case 111: {
                new Thread(new PollingTask2(GameWorld.findPostById(GameCommandHandler.constants[85]))).start();
                return GameCommandHandler.constants[54] != 0;
            }
            case 106: {
                final SyncVector5 syncVector5 = new SyncVector5();
                syncVector5.addElement(new Attribute(RemoteConfig.keys[GameCommandHandler.constants[81]], GameCommandHandler.constants[82], null));
                for (int i = GameCommandHandler.constants[51]; isLess(i, GameCommandHandler.menuItems.size()); ++i) {
                    final DataBlock3 dataBlock3 = (DataBlock3)GameCommandHandler.menuItems.elementAt(i);
                    syncVector5.addElement(new Attribute(dataBlock3.name, GameCommandHandler.constants[83], dataBlock3));
                }
                GameScreen4.cursor.setItems(syncVector5);
                return GameCommandHandler.constants[54] != 0;
            }
            case 206: {
                Binding.forTarget(Engine.rootScreen).setComponent(new GameSettings2());
                return GameCommandHandler.constants[54] != 0;
            }
            case 149: {
                Binding.forTarget(Engine.rootScreen).setComponent(new OnOffSettings2(RemoteConfig.keys[GameCommandHandler.constants[113]]));
                return GameCommandHandler.constants[54] != 0;
            }
            case 112: {
                new SettingsStore2();
                return GameCommandHandler.constants[54] != 0;
            }
            case 103: {
                ChannelDispatcher.sendMessage(RemoteConfig.keys[GameCommandHandler.constants[80]]);
                ChannelDispatcher.reset();
                return GameCommandHandler.constants[54] != 0;
            }
            case 121: {
                GameScreen4.menuScreen.addField(RemoteConfig.keys[GameCommandHandler.constants[89]], new Attribute(RemoteConfig.keys[GameCommandHandler.constants[90]], GameCommandHandler.constants[91]), GameCommandHandler.constants[54]);
                GameScreen4.menuScreen.inputField.setValue(String.valueOf(ChannelDispatcher.retryCount));
                return GameCommandHandler.constants[54] != 0;
            }
            case 113: {
                addMainMenu();
                return GameCommandHandler.constants[54] != 0;
            }
            case 126: {
                GameScreen4.menuScreen.addField(RemoteConfig.keys[GameCommandHandler.constants[100]], new Attribute(RemoteConfig.keys[GameCommandHandler.constants[90]], GameCommandHandler.constants[101]), GameCommandHandler.constants[54]);
                GameScreen4.menuScreen.inputField.setValue(String.valueOf(ChannelDispatcher.nextMapId));
                return GameCommandHandler.constants[54] != 0;
            }
            case 123: {
                if (isNonZero(ChannelDispatcher.alertEnabled ? 1 : 0)) {
                    ResourceStore.putInt("andydcvt", GameCommandHandler.constants[84]);
                    ChannelDispatcher.sendMessage(RemoteConfig.keys[GameCommandHandler.constants[94]]);
                }
                else {
                    ResourceStore.putInt("andydcvt", GameCommandHandler.constants[54]);
                    ChannelDispatcher.sendMessage(RemoteConfig.keys[GameCommandHandler.constants[95]]);
                }
                ChannelDispatcher.alertEnabled = ((isZero(ChannelDispatcher.alertEnabled ? 1 : 0) ? GameCommandHandler.constants[54] : GameCommandHandler.constants[51]) & 0x1) != 0x0;
                return GameCommandHandler.constants[54] != 0;
            }
            case 124: {
                final int toggled = isZero(ChannelDispatcher.ready ? 1 : 0) ? GameCommandHandler.constants[54] : GameCommandHandler.constants[51];
                ChannelDispatcher.ready = (toggled & 0x1) != 0x0;
                if (isNonZero(toggled)) {
                    GameScreen4.menuScreen.addField(RemoteConfig.keys[GameCommandHandler.constants[96]], new Attribute(RemoteConfig.keys[GameCommandHandler.constants[90]], GameCommandHandler.constants[97]), GameCommandHandler.constants[51]);
                    GameScreen4.menuScreen.inputField.setValue(ChannelDispatcher.joinValues());
                }
                return GameCommandHandler.constants[54] != 0;
            }
            case 108: {
                ChannelDispatcher.applyEdit(((DataBlock3)payload).length, Phase.stateFlags, Phase.channelMode);
                return GameCommandHandler.constants[54] != 0;
            }
            case 107: {
                ChannelDispatcher.applyEdit(GameCommandHandler.constants[84], Phase.stateFlags, Phase.channelMode);
                ChannelDispatcher.sendMessage(RemoteConfig.keys[GameCommandHandler.constants[81]]);
                return GameCommandHandler.constants[54] != 0;
            }
            case 115: {
                final TileSprite tileSprite = (TileSprite)payload;
                if (isNotNull(tileSprite)) {
                    if (isGreater(Math.abs(tileSprite.posX - Unit3.getInstance().posX), GameCommandHandler.constants[78]) || isGreater(Math.abs(tileSprite.posY - Unit3.getInstance().posY), GameCommandHandler.constants[78])) {
                        setPendingOrSet(tileSprite.posX, tileSprite.posY);
                    }
                    MessageSender.getInstance().sendTarget(tileSprite.sprite.name);
                }
                return GameCommandHandler.constants[54] != 0;
            }
            case 114: {
                final SyncVector5 syncVector6 = new SyncVector5();
                final SyncVector5 syncVector7 = new SyncVector5();
                for (int j = GameCommandHandler.constants[51]; isLess(j, GameWorld.spriteList.size()); ++j) {
                    final TileSprite tileSprite2 = (TileSprite)GameWorld.spriteList.elementAt(j);
                    if (isZero(syncVector7.contains(tileSprite2.sprite) ? 1 : 0)) {
                        syncVector7.addElement(tileSprite2.sprite);
                        syncVector6.addElement(new Attribute(tileSprite2.sprite.label, GameCommandHandler.constants[86], tileSprite2));
                    }
                }
                GameScreen4.cursor.setItems(syncVector6);
                return GameCommandHandler.constants[54] != 0;
            }
            case 138: {
                GameWorld.getScreen().addOption(RemoteConfig.keys[GameCommandHandler.constants[104]], ResourceStore.readTextFile("x1/hd.txt"), GameCommandHandler.constants[51] != 0);
                return GameCommandHandler.constants[54] != 0;
            }
            case 1181: {
                ChannelDispatcher.replaceShort(ChannelDispatcher.blockedCodes, ChannelDispatcher.blockedCodes[GameWorld.selectedSlot]);
                return GameCommandHandler.constants[54] != 0;
            }
            case 1182: {
                ChannelDispatcher.compactShorts(ChannelDispatcher.blockedCodes);
                return GameCommandHandler.constants[54] != 0;
            }
            case 1183: {
                ChannelDispatcher.appendShort(ChannelDispatcher.blockedCodes, Unit3.getInstance().activeSlots[GameWorld.selectedSlot].source.template);
                return GameCommandHandler.constants[54] != 0;
            }
            case 119: {
                ((GameWorld)GameWorld.getScreen()).pendingScreen = GameWorld.getScreen().rootScreen2;
                GameWorld.mode = GameCommandHandler.constants[51];
                GameCommandHandler.hdModeB = (GameCommandHandler.constants[54] != 0);
                GameWorld.switchTo(GameCommandHandler.constants[87], GameCommandHandler.constants[48]);
                return GameCommandHandler.constants[54] != 0;
            }
            case 140: {
                GameScreen4.menuScreen.addField(RemoteConfig.keys[GameCommandHandler.constants[105]], new Attribute(RemoteConfig.keys[GameCommandHandler.constants[90]], GameCommandHandler.constants[106]), GameCommandHandler.constants[54]);
                GameScreen4.menuScreen.inputField.setValue("");
                return GameCommandHandler.constants[54] != 0;
            }
            case 128: {
                Binding.forTarget(Engine.rootScreen).setComponent(new PkamSettings3());
                return GameCommandHandler.constants[54] != 0;
            }
            case 136: {
                Binding.forTarget(Engine.rootScreen).setComponent(new SettingsMenu2());
                return GameCommandHandler.constants[54] != 0;
            }
            case 1451: {
                try {
                    speedGame = Long.parseLong(GameScreen4.menuScreen.inputField.getValue());
                }
                catch (Exception ex2) {
                    ResourceStore.putString("speedGame", String.valueOf(GameCommandHandler.speedGame));
                    GameScreen4.refreshStatus();
                    return GameCommandHandler.constants[54] != 0;
                }
                ResourceStore.putString("speedGame", String.valueOf(GameCommandHandler.speedGame));
                GameScreen4.refreshStatus();
                return GameCommandHandler.constants[54] != 0;
            }
            case 1211: {
                try {
                    ChannelDispatcher.retryCount = Integer.parseInt(GameScreen4.menuScreen.inputField.getValue());
                }
                catch (Exception ex3) {
                    GameScreen4.refreshStatus();
                    return GameCommandHandler.constants[54] != 0;
                }
                GameScreen4.refreshStatus();
                return GameCommandHandler.constants[54] != 0;
            }
            case 1221: {
                try {
                    ChannelDispatcher.retryDelay = Integer.parseInt(GameScreen4.menuScreen.inputField.getValue());
                }
                catch (Exception ex4) {
                    GameScreen4.refreshStatus();
                    return GameCommandHandler.constants[54] != 0;
                }
                GameScreen4.refreshStatus();
                return GameCommandHandler.constants[54] != 0;
            }
            case 1331: {
                int int1 = GameCommandHandler.constants[51];
                try {
                    int1 = Integer.parseInt(GameScreen4.menuScreen.inputField.getValue());
                }
                catch (Exception ex5) {
                    MessageSender.getInstance().sendIndexed(GameWorld.selectedSlot, int1);
                    GameScreen4.refreshStatus();
                    return GameCommandHandler.constants[54] != 0;
                }
                MessageSender.getInstance().sendIndexed(GameWorld.selectedSlot, int1);
                GameScreen4.refreshStatus();
                return GameCommandHandler.constants[54] != 0;
            }
            case 1401: {
                try {
                    ChannelDispatcher.delayMillis = Long.parseLong(GameScreen4.menuScreen.inputField.getValue());
                }
                catch (Exception ex6) {
                    ResourceStore.putString("time_open_all", String.valueOf(ChannelDispatcher.delayMillis));
                    GameScreen4.refreshStatus();
                    return GameCommandHandler.constants[54] != 0;
                }
                ResourceStore.putString("time_open_all", String.valueOf(ChannelDispatcher.delayMillis));
                GameScreen4.refreshStatus();
                return GameCommandHandler.constants[54] != 0;
            }
            case 1411: {
                try {
                    ChannelDispatcher.delay2 = Long.parseLong(GameScreen4.menuScreen.inputField.getValue());
                }
                catch (Exception ex7) {
                    ResourceStore.putString("delay_tele", String.valueOf(ChannelDispatcher.delay2));
                    GameScreen4.refreshStatus();
                    return GameCommandHandler.constants[54] != 0;
                }
                ResourceStore.putString("delay_tele", String.valueOf(ChannelDispatcher.delay2));
                GameScreen4.refreshStatus();
                return GameCommandHandler.constants[54] != 0;
            }
            case 1421: {
                try {
                    ChannelDispatcher.teleportTime = Long.parseLong(GameScreen4.menuScreen.inputField.getValue());
                }
                catch (Exception ex8) {
                    ResourceStore.putString("time_tele_1", String.valueOf(ChannelDispatcher.teleportTime));
                    GameScreen4.refreshStatus();
                    return GameCommandHandler.constants[54] != 0;
                }
                ResourceStore.putString("time_tele_1", String.valueOf(ChannelDispatcher.teleportTime));
                GameScreen4.refreshStatus();
                return GameCommandHandler.constants[54] != 0;
            }
            case 1521: {
                try {
                    GameSettings2.effectsVolume = Integer.parseInt(GameScreen4.menuScreen.inputField.getValue());
                }
                catch (Exception ex9) {
                    ResourceStore.putString("HPRemap", String.valueOf(GameSettings2.effectsVolume));
                    GameScreen4.refreshStatus();
                    return GameCommandHandler.constants[54] != 0;
                }
                ResourceStore.putString("HPRemap", String.valueOf(GameSettings2.effectsVolume));
                GameScreen4.refreshStatus();
                return GameCommandHandler.constants[54] != 0;
            }
            case 145: {
                GameScreen4.menuScreen.addField(RemoteConfig.keys[GameCommandHandler.constants[111]], new Attribute(RemoteConfig.keys[GameCommandHandler.constants[90]], GameCommandHandler.constants[112]), GameCommandHandler.constants[54]);
                GameScreen4.menuScreen.inputField.setValue("");
                return GameCommandHandler.constants[54] != 0;
            }
            case 133: {
                GameScreen4.menuScreen.addField(RemoteConfig.keys[GameCommandHandler.constants[102]], new Attribute(RemoteConfig.keys[GameCommandHandler.constants[90]], GameCommandHandler.constants[103]), GameCommandHandler.constants[54]);
                GameScreen4.menuScreen.inputField.setValue("");
                return GameCommandHandler.constants[54] != 0;
            }
            case 141: {
                GameScreen4.menuScreen.addField(RemoteConfig.keys[GameCommandHandler.constants[107]], new Attribute(RemoteConfig.keys[GameCommandHandler.constants[90]], GameCommandHandler.constants[108]), GameCommandHandler.constants[54]);
                GameScreen4.menuScreen.inputField.setValue("");
                return GameCommandHandler.constants[54] != 0;
            }
            case 1241: {
                ChannelDispatcher.parseCodes(GameScreen4.menuScreen.inputField.getValue());
                GameScreen4.refreshStatus();
                return GameCommandHandler.constants[54] != 0;
            }
            case 137: {
                final Unit3 unit3 = (Unit3)GameWorld.unitList.elementAt(GameWorld.unitIndex);
                setPendingOrSet(unit3.posX, unit3.posY);
                Unit3.getInstance().anchor2 = unit3;
                GameWorld.getScreen().refreshScreen();
                return GameCommandHandler.constants[54] != 0;
            }
            case 15140: {
                Unit3.stageIndex = GameCommandHandler.constants[54];
                return GameCommandHandler.constants[54] != 0;
            }
            case 15141: {
                Unit3.stageIndex = GameCommandHandler.constants[116];
                return GameCommandHandler.constants[54] != 0;
            }
            case 15142: {
                Unit3.stageIndex = GameCommandHandler.constants[117];
                return GameCommandHandler.constants[54] != 0;
            }
            case 15143: {
                Unit3.stageIndex = GameCommandHandler.constants[118];
                return GameCommandHandler.constants[54] != 0;
            }
            case 15144: {
                Unit3.stageIndex = GameCommandHandler.constants[119];
                return GameCommandHandler.constants[54] != 0;
            }
            case 15145: {
                Unit3.stageIndex = GameCommandHandler.constants[120];
                return GameCommandHandler.constants[54] != 0;
            }
            case 15146: {
                Unit3.stageIndex = GameCommandHandler.constants[121];
                return GameCommandHandler.constants[54] != 0;
            }
            case 15150: {
                Unit3.maxHealth = GameCommandHandler.constants[54];
                return GameCommandHandler.constants[54] != 0;
            }
            case 15151: {
                Unit3.maxHealth = GameCommandHandler.constants[116];
                return GameCommandHandler.constants[54] != 0;
            }
            case 15152: {
                Unit3.maxHealth = GameCommandHandler.constants[118];
                return GameCommandHandler.constants[54] != 0;
            }
            case 15153: {
                Unit3.maxHealth = GameCommandHandler.constants[120];
                return GameCommandHandler.constants[54] != 0;
            }
            case 15154: {
                Unit3.maxHealth = GameCommandHandler.constants[122];
                return GameCommandHandler.constants[54] != 0;
            }
            case 15161: {
                Unit3.spawnCount = GameCommandHandler.constants[54];
                return GameCommandHandler.constants[54] != 0;
            }
            case 15162: {
                Unit3.spawnCount = GameCommandHandler.constants[123];
                return GameCommandHandler.constants[54] != 0;
            }
            case 15163: {
                Unit3.spawnCount = GameCommandHandler.constants[85];
                return GameCommandHandler.constants[54] != 0;
            }
            case 15164: {
                Unit3.spawnCount = GameCommandHandler.constants[79];
                return GameCommandHandler.constants[54] != 0;
            }
            case 15165: {
                Unit3.spawnCount = GameCommandHandler.constants[77];
                return GameCommandHandler.constants[54] != 0;
            }
            case 15166: {
                Unit3.spawnCount = GameCommandHandler.constants[124];
                return GameCommandHandler.constants[54] != 0;
            }
            case 15167: {
                Unit3.spawnCount = GameCommandHandler.constants[33];
                return GameCommandHandler.constants[54] != 0;
            }
            case 15174: {
                Unit3.frameLimit = GameCommandHandler.constants[77];
                return GameCommandHandler.constants[54] != 0;
            }
            case 15175: {
                Unit3.frameLimit = GameCommandHandler.constants[124];
                return GameCommandHandler.constants[54] != 0;
            }
            case 15176: {
                Unit3.frameLimit = GameCommandHandler.constants[33];
                return GameCommandHandler.constants[54] != 0;
            }
            case 15177: {
                Unit3.frameLimit = GameCommandHandler.constants[125];
                return GameCommandHandler.constants[54] != 0;
            }
            case 15178: {
                Unit3.frameLimit = GameCommandHandler.constants[126];
                return GameCommandHandler.constants[54] != 0;
            }
            case 15179: {
                Unit3.frameLimit = GameCommandHandler.constants[116];
                return GameCommandHandler.constants[54] != 0;
            }
            case 131: {
                if (isGreater(Unit3.getInstance().activeSlots[GameWorld.selectedSlot].cycle, GameCommandHandler.constants[54])) {
                    toggleSelectedSlot();
                }
                else {
                    MessageSender.getInstance().sendIndexed(GameWorld.selectedSlot, GameCommandHandler.constants[54]);
                }
                return GameCommandHandler.constants[54] != 0;
            }
            case 132: {
                MessageSender.getInstance().sendIndexed(GameWorld.selectedSlot, GameCommandHandler.constants[54]);
                return GameCommandHandler.constants[54] != 0;
            }
            case 135: {
                if (isNonZero(ChannelDispatcher.delay ? 1 : 0)) {
                    ResourceStore.putInt("show_dcvt", GameCommandHandler.constants[84]);
                }
                else {
                    ResourceStore.putInt("show_dcvt", GameCommandHandler.constants[54]);
                }
                ChannelDispatcher.delay = ((isZero(ChannelDispatcher.delay ? 1 : 0) ? GameCommandHandler.constants[54] : GameCommandHandler.constants[51]) & 0x1) != 0x0;
                return GameCommandHandler.constants[54] != 0;
            }
            case 146: {
                Binding.forTarget(Engine.rootScreen).setComponent(new SettingsScreen7());
                return GameCommandHandler.constants[54] != 0;
            }
            case 143: {
                ChannelDispatcher.useSlot(Unit3.getInstance().activeSlots[GameWorld.selectedSlot]);
                return GameCommandHandler.constants[54] != 0;
            }
            case 144: {
                ChannelDispatcher.releaseSlot(Unit3.getInstance().activeSlots[GameWorld.selectedSlot]);
                return GameCommandHandler.constants[54] != 0;
            }
            case 142: {
                GameScreen4.menuScreen.addField(RemoteConfig.keys[GameCommandHandler.constants[109]], new Attribute(RemoteConfig.keys[GameCommandHandler.constants[90]], GameCommandHandler.constants[110]), GameCommandHandler.constants[54]);
                GameScreen4.menuScreen.inputField.setValue("");
                return GameCommandHandler.constants[54] != 0;
            }
            case 134: {
                MessageSender.getInstance().sendIndexed(GameWorld.selectedSlot, Unit3.getInstance().activeSlots[GameWorld.selectedSlot].cycle);
                return GameCommandHandler.constants[54] != 0;
            }
            default: {
                return GameCommandHandler.constants[51] != 0;
            }
        }
    }

    public static void buildSettingsMenu() {
        final SyncVector5 syncVector5 = new SyncVector5();
        if (isNotNull(ChannelDispatcher.activeWindow)) {
            syncVector5.addElement(new Attribute(RemoteConfig.keys[GameCommandHandler.constants[0]], GameCommandHandler.constants[1]));
        }
        else {
            syncVector5.addElement(new Attribute(RemoteConfig.keys[GameCommandHandler.constants[2]], GameCommandHandler.constants[3]));
        }
        syncVector5.addElement(new Attribute(RemoteConfig.keys[GameCommandHandler.constants[4]], GameCommandHandler.constants[5]));
        syncVector5.addElement(new Attribute(RemoteConfig.keys[GameCommandHandler.constants[6]], GameCommandHandler.constants[7]));
        syncVector5.addElement(new Attribute(RemoteConfig.keys[GameCommandHandler.constants[8]], GameCommandHandler.constants[9]));
        syncVector5.addElement(new Attribute(String.valueOf(new StringBuilder().append(RemoteConfig.keys[GameCommandHandler.constants[10]]).append(ChannelDispatcher.delayMillis).append(RemoteConfig.keys[GameCommandHandler.constants[11]])), GameCommandHandler.constants[12]));
        syncVector5.addElement(new Attribute(isPositive(ChannelDispatcher.retryCount) ? String.valueOf(new StringBuilder().append(RemoteConfig.keys[GameCommandHandler.constants[13]]).append(ChannelDispatcher.retryCount)) : RemoteConfig.keys[GameCommandHandler.constants[14]], GameCommandHandler.constants[15]));
        syncVector5.addElement(new Attribute(isPositive(ChannelDispatcher.retryDelay) ? String.valueOf(new StringBuilder().append(RemoteConfig.keys[GameCommandHandler.constants[16]]).append(ChannelDispatcher.retryDelay)) : RemoteConfig.keys[GameCommandHandler.constants[17]], GameCommandHandler.constants[18]));
        syncVector5.addElement(new Attribute(String.valueOf(new StringBuilder().append(RemoteConfig.keys[GameCommandHandler.constants[19]]).append(isNonZero(ChannelDispatcher.alertEnabled ? 1 : 0) ? RemoteConfig.keys[GameCommandHandler.constants[20]] : RemoteConfig.keys[GameCommandHandler.constants[21]])), GameCommandHandler.constants[22]));
        syncVector5.addElement(new Attribute(String.valueOf(new StringBuilder().append(RemoteConfig.keys[GameCommandHandler.constants[23]]).append(isNonZero(ChannelDispatcher.ready ? 1 : 0) ? RemoteConfig.keys[GameCommandHandler.constants[20]] : RemoteConfig.keys[GameCommandHandler.constants[21]])), GameCommandHandler.constants[24]));
        syncVector5.addElement(new Attribute(String.valueOf(new StringBuilder().append(RemoteConfig.keys[GameCommandHandler.constants[25]]).append(isNonZero(ChannelDispatcher.forced ? 1 : 0) ? RemoteConfig.keys[GameCommandHandler.constants[20]] : RemoteConfig.keys[GameCommandHandler.constants[21]])), GameCommandHandler.constants[26]));
        syncVector5.addElement(new Attribute(String.valueOf(new StringBuilder().append(RemoteConfig.keys[GameCommandHandler.constants[27]]).append(ChannelDispatcher.nextMapId)), GameCommandHandler.constants[28]));
        syncVector5.addElement(new Attribute(String.valueOf(new StringBuilder().append(RemoteConfig.keys[GameCommandHandler.constants[29]]).append(isNonZero(ChannelDispatcher.delay ? 1 : 0) ? RemoteConfig.keys[GameCommandHandler.constants[20]] : RemoteConfig.keys[GameCommandHandler.constants[21]])), GameCommandHandler.constants[30]));
        syncVector5.addElement(new Attribute(String.valueOf(new StringBuilder().append(RemoteConfig.keys[GameCommandHandler.constants[31]]).append(String.valueOf(GameCommandHandler.speedGame))), GameCommandHandler.constants[32]));
        syncVector5.addElement(new Attribute(Engine2.names[GameCommandHandler.constants[33]], GameCommandHandler.constants[34]));
        GameScreen4.cursor.setItems(syncVector5);
    }

    private static void toggleSelectedSlot() {
        final SyncVector5 syncVector5 = new SyncVector5();
        syncVector5.addElement(new Attribute(RemoteConfig.keys[GameCommandHandler.constants[71]], GameCommandHandler.constants[72]));
        syncVector5.addElement(new Attribute(RemoteConfig.keys[GameCommandHandler.constants[73]], GameCommandHandler.constants[74]));
        syncVector5.addElement(new Attribute(RemoteConfig.keys[GameCommandHandler.constants[75]], GameCommandHandler.constants[76]));
        GameScreen4.cursor.setItems(syncVector5);
    }

    private static void buildModuleMenu() {
        final SyncVector5 syncVector5 = new SyncVector5();
        for (int i = GameCommandHandler.constants[51]; isLess(i, ModuleRegistry.getModuleCount()); ++i) {
            final StringBuilder builder = new StringBuilder();
            final String prefix = isNonZero(ModuleRegistry.isCurrent(i) ? 1 : 0) ? RemoteConfig.keys[GameCommandHandler.constants[52]] : RemoteConfig.keys[GameCommandHandler.constants[53]];
            syncVector5.addElement(new Attribute(String.valueOf(builder.append(prefix).append(i + GameCommandHandler.constants[54])), GameCommandHandler.commandIdOffset + i));
        }
        GameScreen4.cursor.setItems(syncVector5);
        GameScreen4.cursor.refresh();
    }

    public static void addMainMenu() {
        final SyncVector5 syncVector5 = new SyncVector5();
        syncVector5.addElement(new Attribute(RemoteConfig.keys[GameCommandHandler.constants[35]], GameCommandHandler.constants[36]));
        syncVector5.addElement(new Attribute(RemoteConfig.keys[GameCommandHandler.constants[37]], GameCommandHandler.constants[38]));
        syncVector5.addElement(new Attribute(RemoteConfig.keys[GameCommandHandler.constants[39]], GameCommandHandler.constants[40]));
        syncVector5.addElement(new Attribute(RemoteConfig.keys[GameCommandHandler.constants[41]], GameCommandHandler.constants[42]));
        syncVector5.addElement(new Attribute(RemoteConfig.keys[GameCommandHandler.constants[43]], GameCommandHandler.constants[44]));
        syncVector5.addElement(new Attribute(RemoteConfig.keys[GameCommandHandler.constants[45]], GameCommandHandler.constants[46]));
        syncVector5.addElement(new Attribute(RemoteConfig.keys[GameCommandHandler.constants[47]], GameCommandHandler.constants[48]));
        syncVector5.addElement(new Attribute(RemoteConfig.keys[GameCommandHandler.constants[49]], GameCommandHandler.constants[50]));
        GameScreen4.cursor.setItems(syncVector5);
    }

    private static void addHpMenu() {
        final SyncVector5 syncVector5 = new SyncVector5();
        syncVector5.addElement(new Attribute(RemoteConfig.keys[GameCommandHandler.constants[55]], GameCommandHandler.constants[56]));
        syncVector5.addElement(new Attribute(RemoteConfig.keys[GameCommandHandler.constants[57]], GameCommandHandler.constants[58]));
        syncVector5.addElement(new Attribute(RemoteConfig.keys[GameCommandHandler.constants[59]], GameCommandHandler.constants[60]));
        syncVector5.addElement(new Attribute(String.valueOf(new StringBuilder().append(RemoteConfig.keys[GameCommandHandler.constants[61]]).append(ChannelDispatcher.delay2).append(RemoteConfig.keys[GameCommandHandler.constants[11]])), GameCommandHandler.constants[62]));
        syncVector5.addElement(new Attribute(String.valueOf(new StringBuilder().append(RemoteConfig.keys[GameCommandHandler.constants[63]]).append(ChannelDispatcher.teleportTime).append(RemoteConfig.keys[GameCommandHandler.constants[11]])), GameCommandHandler.constants[64]));
        syncVector5.addElement(new Attribute(RemoteConfig.keys[GameCommandHandler.constants[65]], GameCommandHandler.constants[66]));
        syncVector5.addElement(new Attribute(String.valueOf(new StringBuilder().append(RemoteConfig.keys[GameCommandHandler.constants[67]]).append(GameSettings2.effectsVolume)), GameCommandHandler.constants[68]));
        syncVector5.addElement(new Attribute(RemoteConfig.keys[GameCommandHandler.constants[69]], GameCommandHandler.constants[70]));
        GameScreen4.cursor.setItems(syncVector5);
    }

    public static void moveAlongPath(final int n, final int n2) {
        final int n3 = Tables.abs(n - Unit3.getInstance().posX) / GameCommandHandler.constants[120];
        int n4 = Tables.abs(n2 - Unit3.getInstance().posY) / GameCommandHandler.constants[116];
        int n5 = Unit3.getInstance().posX;
        int n6 = Unit3.getInstance().posY;
        if (isLess(n4, GameCommandHandler.constants[85])) {
            n6 = n2 - GameCommandHandler.constants[121];
            MessageSender.getInstance().sendPosition(Unit3.getInstance().posX, n6);
            n4 = GameCommandHandler.constants[85];
        }
        for (int i = GameCommandHandler.constants[51]; isLess(i, n3); ++i) {
            n5 += (isGreater(n, Unit3.getInstance().posX) ? GameCommandHandler.constants[120] : GameCommandHandler.constants[137]);
            MessageSender.getInstance().sendPosition(n5, n6);
        }
        MessageSender.getInstance().sendPosition(n, n6);
        for (int j = GameCommandHandler.constants[51]; isLess(j, n4); ++j) {
            n6 += (isGreater(n2, Unit3.getInstance().posY) ? GameCommandHandler.constants[116] : GameCommandHandler.constants[138]);
            MessageSender.getInstance().sendPosition(n, n6);
        }
        MessageSender.getInstance().sendPosition(n, n2);
        Unit3.getInstance().moveStartTime = System.currentTimeMillis();
        final Unit3 instance = Unit3.getInstance();
        Unit3.getInstance().posX = n;
        instance.lastX = n;
        final Unit3 instance2 = Unit3.getInstance();
        Unit3.getInstance().posY = n2;
        instance2.lastY = n2;
    }

    public static Unit3 findNodeByName(final String s) {
        for (int i = GameCommandHandler.constants[51]; isLess(i, GameWorld.unitList.size()); ++i) {
            final Unit3 unit3 = (Unit3)GameWorld.unitList.elementAt(i);
            if (isNonZero(unit3.name.equals(s) ? 1 : 0)) {
                return unit3;
            }
        }
        return null;
    }

    public static boolean hasBlockingChild() {
        for (int i = GameCommandHandler.constants[51]; isLess(i, Unit3.getInstance().children.size()); ++i) {
            final UnitEntry unitEntry = (UnitEntry)Unit3.getInstance().children.elementAt(i);
            if (isNotNull(unitEntry) && (!notEqual(unitEntry.template.column, GameCommandHandler.constants[124]) || equal(unitEntry.template.column, GameCommandHandler.constants[133]))) {
                return GameCommandHandler.constants[54] != 0;
            }
        }
        return GameCommandHandler.constants[51] != 0;
    }

    public static boolean setPendingOrSet(int n, int n2) {
        if (isNonZero(hasBlockingChild() ? 1 : 0)) {
            return GameCommandHandler.constants[51] != 0;
        }
        final Unit3 instance = Unit3.getInstance();
        if (equal(n, GameCommandHandler.constants[84])) {
            n = instance.posX;
        }
        if (equal(n2, GameCommandHandler.constants[84])) {
            n2 = instance.posY;
        }
        if (equal(n, instance.posX) && equal(n2, instance.posY)) {
            return GameCommandHandler.constants[51] != 0;
        }
        int n3 = n2;
        if (isNonZero(Phase.isInside(n, n2 - GameCommandHandler.constants[134], GameCommandHandler.constants[135]) ? 1 : 0)) {
            n3 = Phase.getLimit(n2) - GameCommandHandler.constants[136];
        }
        MessageSender.getInstance().sendPosition(instance.posX, n3);
        int i = instance.posX;
        // step horizontally in 50-unit hops towards the target
        if (isGreater(n, instance.posX)) {
            for (i += 50; isLess(i, n); i += 50) {
                MessageSender.getInstance().sendPosition(i, Phase.computeStep(i, n3));
            }
        }
        else {
            for (i -= 50; isGreater(i, n); i -= 50) {
                MessageSender.getInstance().sendPosition(i, Phase.computeStep(i, n3));
            }
        }
        MessageSender.getInstance().sendPosition(n, n2);
        SleepUtil.sleep(5L);
        MessageSender.getInstance().sendPosition(n, n2);
        instance.moveStartTime = System.currentTimeMillis();
        instance.posX = n;
        instance.lastX = n;
        instance.posY = n2;
        instance.lastY = n2;
        return GameCommandHandler.constants[54] != 0;
    }

    public static int parseIntOrDefault(final String s) {
        try {
            return Integer.parseInt(s);
        }
        catch (Exception ex) {
            return GameCommandHandler.constants[84];
        }
    }

    public static void runMapAction(final int stageIndex) {
        GameWorld.postEvent(GameCommandHandler.constants[131], GameCommandHandler.constants[51], GameCommandHandler.constants[51]);
        SleepUtil.sleep(500L);
        GameWorld.getScreen().setState(GameCommandHandler.constants[132]);
        SleepUtil.sleep(500L);
        if (isNotNull(GameWorld.unitSlots)) {
            for (int i = GameCommandHandler.constants[51]; isLess(i, GameWorld.unitSlots.length); ++i) {
                final PostAge postAge = GameWorld.unitSlots[i];
                if (isNotNull(postAge) && equal(postAge.source.template, stageIndex)) {
                    MessageSender.getInstance().sendBytesOptionalShort(postAge.code, postAge.state, GameCommandHandler.constants[54]);
                    SleepUtil.sleep(1000L);
                    GameWorld.getScreen().refreshScreen();
                    return;
                }
            }
        }
    }

    public static void setCurrentTarget(final Unit3 anchor2) {
        Unit3.getInstance().activeRoute = null;
        Unit3.getInstance().reset();
        Unit3.getInstance().bestNodeB = null;
        Unit3.cacheValid = (GameCommandHandler.constants[54] != 0);
        Unit3.getInstance().anchor2 = anchor2;
    }

    public static boolean sendTeleportMessage(final boolean b, final String s, final String s2) {
        if (isNonZero(b ? 1 : 0)) {
            ResourceStore.putInt(s2, GameCommandHandler.constants[84]);
            ChannelDispatcher.sendMessage(String.valueOf(new StringBuilder().append(RemoteConfig.keys[GameCommandHandler.constants[139]]).append(s)));
        }
        else {
            ResourceStore.putInt(s2, GameCommandHandler.constants[54]);
            ChannelDispatcher.sendMessage(String.valueOf(new StringBuilder().append(RemoteConfig.keys[GameCommandHandler.constants[140]]).append(s)));
        }
        return ((isZero(b ? 1 : 0) ? GameCommandHandler.constants[54] : GameCommandHandler.constants[51]) & 0x1) != 0x0;
    }

    @Override
    public void handle(final int n, final Object o) {
    }

    public static SyncVector5 findMapsWithId(final int n) {
        final PostAge[] activeSlots = Unit3.getInstance().activeSlots;
        final SyncVector5 syncVector5 = new SyncVector5();
        for (int i = GameCommandHandler.constants[51]; isLess(i, activeSlots.length); ++i) {
            final PostAge postAge = activeSlots[i];
            if (isNotNull(postAge) && equal(postAge.source.template, n)) {
                syncVector5.addElement(postAge);
            }
        }
        return syncVector5;
    }

    public static PostAge findMapByNumber(final int n) {
        final PostAge[] activeSlots = Unit3.getInstance().activeSlots;
        for (int i = GameCommandHandler.constants[51]; isLess(i, activeSlots.length); ++i) {
            if (isNotNull(activeSlots[i]) && equal(activeSlots[i].source.template, n)) {
                return activeSlots[i];
            }
        }
        return null;
    }

    public static int findSlotIndex(final int n) {
        final PostAge[] activeSlots = Unit3.getInstance().activeSlots;
        for (int i = GameCommandHandler.constants[51]; isLess(i, activeSlots.length); ++i) {
            if (isNotNull(activeSlots[i]) && equal(activeSlots[i].source.template, n)) {
                return i;
            }
        }
        return GameCommandHandler.constants[84];
    }

    public static boolean hasActiveEntry(final int n) {
        for (int i = GameCommandHandler.constants[51]; isLess(i, GameWorld.entityList.size()); ++i) {
            final SpriteEntry spriteEntry = (SpriteEntry)GameWorld.entityList.elementAt(i);
            if (isNotNull(spriteEntry) && equal(spriteEntry.palette.id, n)) {
                return GameCommandHandler.constants[54] != 0;
            }
        }
        return GameCommandHandler.constants[51] != 0;
    }

    public static LineInfo findNodeById(final int n) {
        for (int i = GameCommandHandler.constants[51]; isLess(i, Unit3.getInstance().listener.size()); ++i) {
            final LineInfo lineInfo = (LineInfo)Unit3.getInstance().listener.elementAt(i);
            if (isNotNull(lineInfo) && equal(lineInfo.style, n)) {
                return lineInfo;
            }
        }
        return null;
    }

    public static int countActiveEntries() {
        final PostAge[] activeSlots = Unit3.getInstance().activeSlots;
        int n = GameCommandHandler.constants[51];
        for (int i = GameCommandHandler.constants[51]; isLess(i, activeSlots.length); ++i) {
            if (isNotNull(activeSlots[i]) && isZero(activeSlots[i].copy ? 1 : 0)) {
                ++n;
            }
        }
        return n;
    }

    public static int countEnabledMaps(final int n) {
        final PostAge[] activeSlots = Unit3.getInstance().activeSlots;
        int n2 = GameCommandHandler.constants[51];
        for (int i = GameCommandHandler.constants[51]; isLess(i, activeSlots.length); ++i) {
            if (isNotNull(activeSlots[i]) && equal(activeSlots[i].source.template, n)) {
                if (isNonZero(activeSlots[i].source.flagged ? 1 : 0)) {
                    n2 += activeSlots[i].cycle;
                }
                else {
                    ++n2;
                }
            }
        }
        return n2;
    }

    public static int countMapsWithFlag() {
        if (isNull(Unit3.getInstance().cursor)) {
            MessageSender.getInstance().sendByteValue(GameCommandHandler.constants[79]);
            return GameCommandHandler.constants[51];
        }
        final PostAge[] cursor = Unit3.getInstance().cursor;
        int n = GameCommandHandler.constants[51];
        for (int i = GameCommandHandler.constants[51]; isLess(i, cursor.length); ++i) {
            if (isNull(cursor[i])) {
                ++n;
            }
        }
        return n;
    }

    public static boolean isInRange(final int n) {
        final PostAge[] activeSlots = Unit3.getInstance().activeSlots;
        for (int i = GameCommandHandler.constants[51]; isLess(i, activeSlots.length); ++i) {
            if (isNotNull(activeSlots[i]) && equal(activeSlots[i].source.template, n)) {
                return GameCommandHandler.constants[54] != 0;
            }
        }
        return GameCommandHandler.constants[51] != 0;
    }

    public static int countMatching(final int n) {
        int n2 = GameCommandHandler.constants[51];
        final Unit3 instance = Unit3.getInstance();
        for (int i = GameCommandHandler.constants[51]; isLess(i, instance.activeSlots.length); ++i) {
            final PostAge postAge = instance.activeSlots[i];
            if (isNotNull(postAge) && equal(postAge.source.templates, GameCommandHandler.constants[133]) && equal(postAge.source.id, n)) {
                ++n2;
            }
        }
        return n2;
    }

    public static int countUnset() {
        final PostAge[] activeSlots = Unit3.getInstance().activeSlots;
        int n = GameCommandHandler.constants[51];
        for (int i = GameCommandHandler.constants[51]; isLess(i, activeSlots.length); ++i) {
            if (isNull(activeSlots[i])) {
                ++n;
            }
        }
        return n;
    }

    public static boolean isWithinBoundsFlag(int n, int n2) {
        if (equal(n, GameCommandHandler.constants[84])) {
            n = Unit3.getInstance().posX;
        }
        if (equal(n2, GameCommandHandler.constants[84])) {
            n2 = Unit3.getInstance().posY;
        }
        final int[] array = new int[GameCommandHandler.constants[123]];
        return isNonZero(Phase.checkBounds(n, n2, array) ? 1 : 0) && isNonZero(setPendingOrSet(array[GameCommandHandler.constants[51]], array[GameCommandHandler.constants[54]]) ? 1 : 0);
    }

    private static void initConstants() {
        GameCommandHandler.constants = new int[142];
        GameCommandHandler.constants[0] = -(21 + 35 - -24 + 93) & (~0x5600 & 0x57fe);
        GameCommandHandler.constants[1] = 0x5c ^ 0x3b;
        GameCommandHandler.constants[2] = 0x4e ^ 0x74;
        GameCommandHandler.constants[3] = 0x57 ^ 0x44 ^ (0x5c ^ 0x25);
        GameCommandHandler.constants[4] = -(~0x4144 & 0x79cd) & (~0x4604 & 0x7fdf);
        GameCommandHandler.constants[5] = 0xf9 ^ 0xc4 ^ (0xc1 ^ 0x8e);
        GameCommandHandler.constants[6] = -(~0x2308 & 0x6b8b) & (~0x3221 & 0x7bf7);
        GameCommandHandler.constants[7] = 0x36 ^ 0x69 ^ (0x31 ^ 0x19);
        GameCommandHandler.constants[8] = ~0xe0a & 0xf5f;
        GameCommandHandler.constants[9] = 0xb0 ^ 0xc6;
        GameCommandHandler.constants[10] = ~0x3aa9 & 0x3bff;
        GameCommandHandler.constants[11] = ~0x2a0 & 0x3f7;
        GameCommandHandler.constants[12] = (0x1d ^ 0x3d) + (0x4a ^ 0x62) - (0x50 ^ 0x69) + (0xc5 ^ 0xb8);
        GameCommandHandler.constants[13] = ~0x2225 & 0x237d;
        GameCommandHandler.constants[14] = ~0x4480 & 0x45d9;
        GameCommandHandler.constants[15] = 0xde ^ 0xa7;
        GameCommandHandler.constants[16] = -(~0x1316 & 0x77b7) & (~0x1a01 & 0x7ffb);
        GameCommandHandler.constants[17] = -(~0x614a & 0x7fef) & (~0x6000 & 0x7fff);
        GameCommandHandler.constants[18] = 45 + 206 - 172 + 145 ^ 64 + 59 - 26 + 57;
        GameCommandHandler.constants[19] = ~0x3283 & 0x33df;
        GameCommandHandler.constants[20] = -(~0x4c56 & 0x7cf7) & (~0xe02 & 0x3fff);
        GameCommandHandler.constants[21] = -(~0x354 & 0x5375) & (~0x2000 & 0x717e);
        GameCommandHandler.constants[22] = 0xeb ^ 0x90;
        GameCommandHandler.constants[23] = ~0x1880 & 0x19df;
        GameCommandHandler.constants[24] = 96 + 104 - 112 + 131 ^ 105 + 134 - 214 + 142;
        GameCommandHandler.constants[25] = ~0x81f & 0x97f;
        GameCommandHandler.constants[26] = 0x71 ^ 0xc;
        GameCommandHandler.constants[27] = ~0x60c & 0x76d;
        GameCommandHandler.constants[28] = 0xe4 ^ 0x9a;
        GameCommandHandler.constants[29] = -(~0x300 & 0x738a) & (~0xe14 & 0x7fff);
        GameCommandHandler.constants[30] = 89 + 90 - 79 + 35;
        GameCommandHandler.constants[31] = ~0x7284 & 0x73e7;
        GameCommandHandler.constants[32] = 115 + 75 - 117 + 72;
        GameCommandHandler.constants[33] = 100 + 123 - 196 + 118 ^ 110 + 47 - 129 + 122;
        GameCommandHandler.constants[34] = ~0x3281 & 0x10fba5;
        GameCommandHandler.constants[35] = -(~0x4081 & 0x4e9b) & (~0x2002 & 0x2f7f);
        GameCommandHandler.constants[36] = 0x60 ^ 0x10;
        GameCommandHandler.constants[37] = -(~0x184 & 0x1197) & (~0x4a88 & 0x5bff);
        GameCommandHandler.constants[38] = (0x19 ^ 0x6d) + (0x3f ^ 0x10) - (101 + 46 - 82 + 80) + (0x7e ^ 0x10);
        GameCommandHandler.constants[39] = ~0x2690 & 0x27f6;
        GameCommandHandler.constants[40] = (9 ^ 0x3a) + (0x5d ^ 0xf) - (0x69 ^ 0x1f) + (11 + 13 - -109 + 0);
        GameCommandHandler.constants[41] = ~0x5e08 & 0x5f6f;
        GameCommandHandler.constants[42] = (0x28 ^ 0x7f) + (0x7e ^ 0x41) - (0x13 ^ 0x28) + (0x72 ^ 0x4a);
        GameCommandHandler.constants[43] = ~0x7805 & 0x796d;
        GameCommandHandler.constants[44] = (0x58 ^ 0x61) + (0xf5 ^ 0x9d) - (6 + 65 - 50 + 113) + (0xc9 ^ 0xbe);
        GameCommandHandler.constants[45] = -(~0x18e & 0x5d8f) & (~0x2090 & 0x7df9);
        GameCommandHandler.constants[46] = 92 + 70 - 88 + 62;
        GameCommandHandler.constants[47] = -(~0x61b8 & 0x73ba) & (~0x6080 & 0x73eb);
        GameCommandHandler.constants[48] = (0x54 ^ 0x73) + (85 + 78 - 115 + 80) - (0xe8 ^ 0xaa) + (0x46 ^ 0x25);
        GameCommandHandler.constants[49] = -(~0x15a & 0x295b) & (~0x1004 & 0x396f);
        GameCommandHandler.constants[50] = (0x13 ^ 0x1f) + (0x5d ^ 0x47) - -(2 ^ 0x1c) + (0xc6 ^ 0x97);
        GameCommandHandler.constants[51] = (0xb0 ^ 0x93) & ~(0x2d ^ 0xe);
        GameCommandHandler.constants[52] = -(~0x10e4 & 0x7cf5) & (~0x1281 & 0x7ffd);
        GameCommandHandler.constants[53] = -(~0xe4 & 0x8e5) & (~0x7082 & 0x79ef);
        GameCommandHandler.constants[54] = " ".length();
        GameCommandHandler.constants[55] = ~0x401 & 0x56f;
        GameCommandHandler.constants[56] = 86 + 125 - 110 + 105;
        GameCommandHandler.constants[57] = -(~0xce & 0x7edf) & (~0x80 & 0x7fff);
        GameCommandHandler.constants[58] = 41 + 112 - -1 + 3 + (0x74 ^ 0x47) - (0x8f ^ 0xaf) + (0x3c ^ 0x26);
        GameCommandHandler.constants[59] = -(~0x974 & 0x79ff) & (~0 & 0x71fa);
        GameCommandHandler.constants[60] = 104 + 40 - 68 + 82 + (5 ^ 0x54) - (122 + 35 - -22 + 1) + (120 + 88 - 162 + 96);
        GameCommandHandler.constants[61] = ~0x6e0e & 0x6f7f;
        GameCommandHandler.constants[62] = 36 + 11 - -52 + 42;
        GameCommandHandler.constants[63] = -(~0x5356 & 0x73df) & (~0x4400 & 0x65fa);
        GameCommandHandler.constants[64] = 3 + 57 - 24 + 106;
        GameCommandHandler.constants[65] = ~0x2e0c & 0x2f7f;
        GameCommandHandler.constants[66] = 15 + 9 - -84 + 43;
        GameCommandHandler.constants[67] = ~0x5a0b & 0x5b7f;
        GameCommandHandler.constants[68] = (0x15 ^ 0x2a) + (54 + 36 - -37 + 19) - (52 + 41 - 0 + 92) + (62 + 61 - 100 + 105);
        GameCommandHandler.constants[69] = ~0x4282 & 0x43f7;
        GameCommandHandler.constants[70] = (0xc3 ^ 0xb7) + (0x5a ^ 0x26) - (139 + 85 - 42 + 49) + (9 + 9 - -86 + 25);
        GameCommandHandler.constants[71] = ~0x3208 & 0x337e;
        GameCommandHandler.constants[72] = (0x42 ^ 0x12) + (0x48 ^ 0x78) - (0x50 ^ 0x3a) + (0x68 ^ 6);
        GameCommandHandler.constants[73] = ~0x6c88 & 0x6dff;
        GameCommandHandler.constants[74] = (4 ^ 0x1f) + (0xb7 ^ 0x81) - (0xd0 ^ 0x9d) + (23 + 82 - 86 + 110);
        GameCommandHandler.constants[75] = ~0x1200 & 0x1378;
        GameCommandHandler.constants[76] = (0xef ^ 0x99) + (1 ^ 0x3e) - (103 + 134 - 215 + 125) + (0x69 ^ 0xd);
        GameCommandHandler.constants[77] = 0x66 ^ 0x63;
        GameCommandHandler.constants[78] = 0x13 ^ 5;
        GameCommandHandler.constants[79] = 0x79 ^ 2 ^ 31 + 49 - 15 + 62;
        GameCommandHandler.constants[80] = 169 + 57 - 210 + 215;
        GameCommandHandler.constants[81] = (0x3c ^ 0x2f) + (6 ^ 0x55) - (0x42 ^ 0x7c) + (161 + 99 - 203 + 120);
        GameCommandHandler.constants[82] = 0x3b ^ 0x5b ^ (0x7b ^ 0x70);
        GameCommandHandler.constants[83] = 0x77 ^ 0x1b;
        GameCommandHandler.constants[84] = -" ".length();
        GameCommandHandler.constants[85] = "   ".length();
        GameCommandHandler.constants[86] = 0x5d ^ 0x2e;
        GameCommandHandler.constants[87] = 0 + 89 - 65 + 151;
        GameCommandHandler.constants[88] = 0x5b ^ 0x56;
        GameCommandHandler.constants[89] = -(~0x4858 & 0x7add) & (~0x402 & 0x37ff);
        GameCommandHandler.constants[90] = (0xda ^ 0xbc) + (0x22 ^ 0x37) - -"   ".length() + (0x22 ^ 0x3d);
        GameCommandHandler.constants[91] = ~0x2b40 & 0x2ffb;
        GameCommandHandler.constants[92] = ~0x6881 & 0x69fb;
        GameCommandHandler.constants[93] = ~0x5018 & 0x54dd;
        GameCommandHandler.constants[94] = 51 + 7 - 10 + 117;
        GameCommandHandler.constants[95] = 23 + 6 - -93 + 44;
        GameCommandHandler.constants[96] = -(~0x318 & 0x331d) & (~0x4a80 & 0x7bff);
        GameCommandHandler.constants[97] = ~0x306 & 0x7df;
        GameCommandHandler.constants[98] = (0x5f ^ 0x7b) + (45 + 62 - 69 + 112) - (0x1c ^ 0x15) + " ".length();
        GameCommandHandler.constants[99] = 127 + 8 - 131 + 175;
        GameCommandHandler.constants[100] = ~0x1801 & 0x197d;
        GameCommandHandler.constants[101] = -(~0x2060 & 0x7363) & (~0x810 & 0x5fff);
        GameCommandHandler.constants[102] = ~0x7480 & 0x75fd;
        GameCommandHandler.constants[103] = -(~0x42a & 0x66ef) & (~0 & 0x67f7);
        GameCommandHandler.constants[104] = -(~0x2079 & 0x7c7b) & (~0x280 & 0x5fff);
        GameCommandHandler.constants[105] = -(~0x5e4 & 0x3de5) & (~0x200 & 0x3b7f);
        GameCommandHandler.constants[106] = -(~0x41e0 & 0x7be5) & (~0 & 0x3f7d);
        GameCommandHandler.constants[107] = ~0x5018 & 0x5198;
        GameCommandHandler.constants[108] = -(~0xd42 & 0x3f6f) & (~0x40 & 0x37ef);
        GameCommandHandler.constants[109] = ~0x282a & 0x29ab;
        GameCommandHandler.constants[110] = -(~0x6184 & 0x7bf7) & (~0 & 0x1fff);
        GameCommandHandler.constants[111] = -(~0x22 & 0x6e6f) & (~0x30 & 0x6ffe);
        GameCommandHandler.constants[112] = -(~0x482 & 0x6cd3) & (~0x1200 & 0x7ffb);
        GameCommandHandler.constants[113] = -(~0x1602 & 0x3e7f) & (~0x4600 & 0x6fff);
        GameCommandHandler.constants[114] = -(~0x1150 & 0x5d72) & (~0x1050 & 0x5df5);
        GameCommandHandler.constants[115] = ~0x6004 & 0x65f5;
        GameCommandHandler.constants[116] = 0x5e ^ 0x54;
        GameCommandHandler.constants[117] = 0xb3 ^ 0xa7;
        GameCommandHandler.constants[118] = 0xa7 ^ 0xb9;
        GameCommandHandler.constants[119] = 11 + 6 - -84 + 29 ^ 109 + 97 - 205 + 169;
        GameCommandHandler.constants[120] = 0x57 ^ 0x65;
        GameCommandHandler.constants[121] = 0xb3 ^ 0xbd ^ (0x74 ^ 0x46);
        GameCommandHandler.constants[122] = 0x78 ^ 0x18 ^ (0xbc ^ 0x9a);
        GameCommandHandler.constants[123] = "  ".length();
        GameCommandHandler.constants[124] = 0xde ^ 0x8c ^ (0x2d ^ 0x79);
        GameCommandHandler.constants[125] = 0xc4 ^ 0xb4 ^ (0xe5 ^ 0x9d);
        GameCommandHandler.constants[126] = 0xc0 ^ 0xb5 ^ (0x27 ^ 0x5b);
        GameCommandHandler.constants[127] = ~0x5a38 & 0x5bbd;
        GameCommandHandler.constants[128] = ~0x2818 & 0x299e;
        GameCommandHandler.constants[129] = ~0x4e08 & 0x4f8f;
        GameCommandHandler.constants[130] = ~0x3e31 & 0x3fb9;
        GameCommandHandler.constants[131] = 0xac ^ 0xb6;
        GameCommandHandler.constants[132] = 0x56 ^ 0x58;
        GameCommandHandler.constants[133] = 0xba ^ 0x9c ^ (0x70 ^ 0x44);
        GameCommandHandler.constants[134] = 0x16 ^ 0x1a;
        GameCommandHandler.constants[135] = 0x30 ^ 0x2e ^ (0x13 ^ 0x4d);
        GameCommandHandler.constants[136] = 0x37 ^ 0x2f;
        GameCommandHandler.constants[137] = -(0x6d ^ 0x27 ^ (0x42 ^ 0x3a));
        GameCommandHandler.constants[138] = -(0xa9 ^ 0xc3 ^ (0x66 ^ 6));
        GameCommandHandler.constants[139] = -(~0x4c30 & 0x5e75) & (~0x2020 & 0x33ed);
        GameCommandHandler.constants[140] = ~0x6421 & 0x65ab;
        GameCommandHandler.constants[141] = 3 + 110 - -7 + 9 ^ 26 + 108 - 97 + 115;
    }

    private static boolean equal(final int n, final int n2) {
        return n == n2;
    }

    private static boolean isAtMost(final int n, final int n2) {
        return n <= n2;
    }

    private static boolean isNull(final Object o) {
        return o == null;
    }

    private static boolean isNotNull(final Object o) {
        return o != null;
    }

    private static boolean isLess(final int n, final int n2) {
        return n < n2;
    }

    private static boolean isAtLeast(final int n, final int n2) {
        return n >= n2;
    }

    private static boolean isGreater(final int n, final int n2) {
        return n > n2;
    }

    private static boolean isPositive(final int n) {
        return n > 0;
    }

    private static boolean isNonZero(final int n) {
        return n != 0;
    }

    private static boolean isNonNegative(final int n) {
        return n >= 0;
    }

    private static boolean notEqual(final int n, final int n2) {
        return n != n2;
    }

    private static boolean isZero(final int n) {
        return n == 0;
    }

    static {
        initConstants();
        GameCommandHandler.menuItems = new SyncVector5();
        GameCommandHandler.hdModeA = RemoteConfig.flags[GameCommandHandler.constants[51]];
        GameCommandHandler.hdModeB = RemoteConfig.flags[GameCommandHandler.constants[51]];
        GameCommandHandler.speedGame = RemoteConfig.timestamps[GameCommandHandler.constants[79]];
        GameCommandHandler.ver251Enabled = RemoteConfig.flags[GameCommandHandler.constants[54]];
        firstCommandId = RemoteConfig.ids[GameCommandHandler.constants[136]];
        commandIdOffset = RemoteConfig.ids[GameCommandHandler.constants[141]];
        if (isNotNull(ResourceStore.getString("speedGame"))) {
            try {
                GameCommandHandler.speedGame = Long.parseLong(ResourceStore.getString("speedGame"));
            }
            catch (Exception ex) {}
        }
        if (isNotNull(ResourceStore.getString("HPRemap"))) {
            try {
                GameSettings2.effectsVolume = Integer.parseInt(ResourceStore.getString("HPRemap"));
            }
            catch (Exception ex) {}
        }
        try {
            GameCommandHandler.ver251Enabled = ((equal(ResourceLoader2.readFirstByte("ver251"), GameCommandHandler.constants[54]) ? GameCommandHandler.constants[54] : GameCommandHandler.constants[51]) & 0x1) != 0x0;
        }
        catch (Exception ex) {}
    }

    // reads the fields in the same order saveSettings writes them
    public static void loadSettings() {
        if (isNotNull(ResourceStore.getBytes("andySetting"))) {
            Notifier.log(RemoteConfig.keys[GameCommandHandler.constants[130]]);
            final ByteArrayInputStream in = new ByteArrayInputStream(ResourceStore.getBytes("andySetting"));
            final DataInputStream in2 = new DataInputStream(in);
            try {
                Unit3.debugDraw = in2.readBoolean();
                Unit3.speedFactor = in2.readInt();
                Unit3.autoSave = in2.readBoolean();
                Unit3.displayMode = in2.readInt();
                Unit3.musicOn = in2.readBoolean();
                Unit3.bonusScore = in2.readInt();
                Unit3.godMode = in2.readBoolean();
                Unit3.lowQuality = in2.readBoolean();
                Unit3.verbose = in2.readBoolean();
                Unit3.maxHealth = in2.readInt();
                Unit3.cheatsOn = in2.readBoolean();
                Unit3.spawnCount = in2.readInt();
                Unit3.autoPause = in2.readBoolean();
                Unit3.frameLimit = in2.readInt();
                Unit3.shadowsOn = in2.readBoolean();
                Unit3.stageIndex = in2.readInt();
                Unit3.pauseEnabled = in2.readBoolean();
                Unit3.debugEnabled3 = in2.readBoolean();
                Unit3.isLooping = in2.readBoolean();
                Unit3.isSoundOn = in2.readBoolean();
                Unit3.isFullscreen = in2.readBoolean();
                Unit3.active2 = in2.readBoolean();
                Unit3.hasTimer = in2.readBoolean();
                Unit3.isInverted = in2.readBoolean();
                Unit3.isHidden = in2.readBoolean();
                Unit3.flagEnabled = in2.readBoolean();
                Unit3.debugEnabled2 = in2.readBoolean();
                Unit3.stopped = in2.readBoolean();
                Unit3.debugEnabled = in2.readBoolean();
                final int int1 = in2.readInt();
                Notifier.log(String.valueOf(new StringBuilder().append(RemoteConfig.keys[GameCommandHandler.constants[128]]).append(int1)));
                if (isLess(ChannelDispatcher.blockedCodes.length, int1)) {
                    ChannelDispatcher.blockedCodes = new short[GameCommandHandler.constants[116] * (int1 / GameCommandHandler.constants[116] + GameCommandHandler.constants[54])];
                }
                for (int i = GameCommandHandler.constants[51]; isLess(i, int1); ++i) {
                    ChannelDispatcher.blockedCodes[i] = in2.readShort();
                }
                final int int2 = in2.readInt();
                Notifier.log(String.valueOf(new StringBuilder().append(RemoteConfig.keys[GameCommandHandler.constants[129]]).append(int2)));
                if (isLess(ChannelDispatcher.levelTable.length, int2)) {
                    ChannelDispatcher.levelTable = new short[GameCommandHandler.constants[116] * (int2 / GameCommandHandler.constants[116] + GameCommandHandler.constants[54])];
                }
                for (int j = GameCommandHandler.constants[51]; isLess(j, int2); ++j) {
                    ChannelDispatcher.levelTable[j] = in2.readShort();
                }
                Unit3.autoRunEnabled = in2.readBoolean();
                Unit3.wrapEnabled = in2.readBoolean();
                Unit3.nightMode = in2.readBoolean();
                Unit3.hardMode = in2.readBoolean();
                Unit3.isAudioEnabled = in2.readBoolean();
                Unit3.wideMode = in2.readBoolean();
                in.close();
                in2.close();
            }
            catch (Exception ex) {}
        }
    }

    public static void saveSettings() {
        Notifier.log(RemoteConfig.keys[GameCommandHandler.constants[127]]);
        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        final DataOutputStream out2 = new DataOutputStream(out);
        try {
            out2.writeBoolean(Unit3.debugDraw);
            out2.writeInt(Unit3.speedFactor);
            out2.writeBoolean(Unit3.autoSave);
            out2.writeInt(Unit3.displayMode);
            out2.writeBoolean(Unit3.musicOn);
            out2.writeInt(Unit3.bonusScore);
            out2.writeBoolean(Unit3.godMode);
            out2.writeBoolean(Unit3.lowQuality);
            out2.writeBoolean(Unit3.verbose);
            out2.writeInt(Unit3.maxHealth);
            out2.writeBoolean(Unit3.cheatsOn);
            out2.writeInt(Unit3.spawnCount);
            out2.writeBoolean(Unit3.autoPause);
            out2.writeInt(Unit3.frameLimit);
            out2.writeBoolean(Unit3.shadowsOn);
            out2.writeInt(Unit3.stageIndex);
            out2.writeBoolean(Unit3.pauseEnabled);
            out2.writeBoolean(Unit3.debugEnabled3);
            out2.writeBoolean(Unit3.isLooping);
            out2.writeBoolean(Unit3.isSoundOn);
            out2.writeBoolean(Unit3.isFullscreen);
            out2.writeBoolean(Unit3.active2);
            out2.writeBoolean(Unit3.hasTimer);
            out2.writeBoolean(Unit3.isInverted);
            out2.writeBoolean(Unit3.isHidden);
            out2.writeBoolean(Unit3.flagEnabled);
            out2.writeBoolean(Unit3.debugEnabled2);
            out2.writeBoolean(Unit3.stopped);
            out2.writeBoolean(Unit3.debugEnabled);
            // only non-negative codes are stored, each list prefixed by its count
            int n = GameCommandHandler.constants[51];
            for (int i = GameCommandHandler.constants[51]; isLess(i, ChannelDispatcher.blockedCodes.length); ++i) {
                if (isNonNegative(ChannelDispatcher.blockedCodes[i])) {
                    ++n;
                }
            }
            Notifier.log(String.valueOf(new StringBuilder().append(RemoteConfig.keys[GameCommandHandler.constants[128]]).append(n)));
            out2.writeInt(n);
            for (int j = GameCommandHandler.constants[51]; isLess(j, ChannelDispatcher.blockedCodes.length); ++j) {
                if (isNonNegative(ChannelDispatcher.blockedCodes[j])) {
                    out2.writeShort(ChannelDispatcher.blockedCodes[j]);
                }
            }
            int n2 = GameCommandHandler.constants[51];
            for (int k = GameCommandHandler.constants[51]; isLess(k, ChannelDispatcher.levelTable.length); ++k) {
                if (isNonNegative(ChannelDispatcher.levelTable[k])) {
                    ++n2;
                }
            }
            Notifier.log(String.valueOf(new StringBuilder().append(RemoteConfig.keys[GameCommandHandler.constants[129]]).append(n2)));
            out2.writeInt(n2);
            for (int l = GameCommandHandler.constants[51]; isLess(l, ChannelDispatcher.levelTable.length); ++l) {
                if (isNonNegative(ChannelDispatcher.levelTable[l])) {
                    out2.writeShort(ChannelDispatcher.levelTable[l]);
                }
            }
            out2.writeBoolean(Unit3.autoRunEnabled);
            out2.writeBoolean(Unit3.wrapEnabled);
            out2.writeBoolean(Unit3.nightMode);
            out2.writeBoolean(Unit3.hardMode);
            out2.writeBoolean(Unit3.isAudioEnabled);
            out2.writeBoolean(Unit3.wideMode);
            out2.flush();
            out.flush();
            ResourceStore.putBytes("andySetting", out.toByteArray());
        }
        catch (Exception ex) {}
    }
}
