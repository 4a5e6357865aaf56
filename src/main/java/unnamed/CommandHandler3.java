package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.Arrays;

/**
 * CommandHandler3 dispatches numeric menu command codes to the matching operations.
 * These include building menus, editing values through the command panel, moving the player
 * and opening settings panels. It also saves and loads the persisted settings.
 * A shared instance is available via getInstance.
 */
public class CommandHandler3 implements MessageListener {
   public static boolean legacyVersion;
   public static boolean debugFlag;
   public static boolean pendingFlag;
   public static SyncVector3 records;
   private static CommandHandler3 cachedInstance;
   public static long gameSpeed;
   private static final int refreshCode;
   private static final int menuBase;

   static {
      records = new SyncVector3();
      debugFlag = RemoteConfig.flags[0];
      pendingFlag = RemoteConfig.flags[0];
      gameSpeed = RemoteConfig.timestamps[4];
      legacyVersion = RemoteConfig.flags[1];
      refreshCode = RemoteConfig.ids[24];
      menuBase = RemoteConfig.ids[25];
      if (isNotNull(ConfigStore.getString("speedGame"))) {
         try {
            gameSpeed = Long.parseLong(ConfigStore.getString("speedGame"));
         } catch (Exception e) {
         }
      }

      if (isNotNull(ConfigStore.getString("HPRemap"))) {
         try {
            ProgressSettings2.defaultMode = Integer.parseInt(ConfigStore.getString("HPRemap"));
         } catch (Exception e) {
         }
      }

      try {
         legacyVersion = isEqual(ResourceLoader2.readFirstByte("ver251"), 1);
      } catch (Exception e) {
      }

   }

   public static CommandHandler3 getInstance() {
      if (isNull(cachedInstance)) {
         cachedInstance = new CommandHandler3();
      }

      return cachedInstance;
   }

   public boolean handleCommand(int code, Object arg) {
      if (isEqual(code, refreshCode)) {
         buildListMenu();
         return true;
      } else if (isGreaterOrEqual(code, menuBase) && isLess(code, menuBase + ActionHandler2.countEntries())) {
         ActionHandler2.setPending(code - menuBase);
         return true;
      } else {
         switch (code) {
            case 99 -> {
               Actor4 actor;
               if (isNotNull(actor = Registry2.findActorById(5))) {
                  if (!isLessOrEqual(Math.abs(actor.posX - Actor2.getInstance().originX), 22) || isGreater(Math.abs(actor.posY - Actor2.getInstance().posY), 22)) {
                     moveToPosition(actor.posX, actor.posY);
                  }
               }

               Registry2.getActiveScreen().setMode(4);
            }
            case 100 -> buildMainMenu();
            case 103 -> {
               BattleController.logMessage(RemoteConfig.keys[231]);
               BattleController.reset();
            }
            case 106 -> {
               SyncVector3 menu;
               int index;
               Record5 record;
               (menu = new SyncVector3()).addElement(new Sprite8(RemoteConfig.keys[217], 107, null));

               for(index = 0; isLess(index, records.size()); ++index) {
                  record = (Record5)records.elementAt(index);
                  menu.addElement(new Sprite8(record.label, 108, record));
               }

               BackgroundScene.buttonBuffer.setItems(menu);
            }
            case 107 -> {
               BattleController.insertRecord(-1, GameState2.tileSizeX, GameState2.tileSizeY);
               BattleController.logMessage(RemoteConfig.keys[217]);
            }
            case 108 -> BattleController.insertRecord(((Record5)arg).id, GameState2.tileSizeX, GameState2.tileSizeY);
            case 109 -> {
               TopicRecord unit;
               if (isNotNull(unit = Registry2.findUnitByKind(3))) {
                  BattleController.removeId(unit.parent.id);
               }
            }
            case 110 -> {
               TopicRecord unit;
               if (isNotNull(unit = Registry2.findUnitByKind(3))) {
                  BattleController.addPendingId(unit.parent.id);
               }
            }
            case 111 -> (new Thread(new PollTask2(Registry2.findUnitByKind(3)))).start();
            case 112 -> new SettingsManager();
            case 113 -> buildOptionsMenu();
            case 114 -> {
               SyncVector3 menu;
               menu = new SyncVector3();
               SyncVector3 seenTiles = new SyncVector3();

               for(int index = 0; isLess(index, Registry2.actorList.size()); ++index) {
                  Actor4 actor = (Actor4)Registry2.actorList.elementAt(index);
                  if (isZero(seenTiles.contains(actor.tile) ? 1 : 0)) {
                     seenTiles.addElement(actor.tile);
                     menu.addElement(new Sprite8(actor.tile.label, 115, actor));
                  }
               }

               BackgroundScene.buttonBuffer.setItems(menu);
            }
            case 115 -> {
               Actor4 actor;
               if (isNotNull(actor = (Actor4)arg)) {
                  if (isGreater(Math.abs(actor.posX - Actor2.getInstance().originX), 22) || isGreater(Math.abs(actor.posY - Actor2.getInstance().posY), 22)) {
                     moveToPosition(actor.posX, actor.posY);
                  }

                  PacketSender3.getInstance().sendLoggedShort(actor.tile.id);
               }
            }
            case 118 -> {
               ((Registry2)Registry2.getActiveScreen()).savedScreen = Registry2.getActiveScreen().savedMode;
               Registry2.turnCounter = 0;
               debugFlag = true;
               Registry2.scheduleAction(175, 200);
            }
            case 119 -> {
               ((Registry2)Registry2.getActiveScreen()).savedScreen = Registry2.getActiveScreen().savedMode;
               Registry2.turnCounter = 0;
               pendingFlag = true;
               Registry2.scheduleAction(175, 200);
            }
            case 120 -> {
               Actor4 actor;
               if (isNotNull(actor = Registry2.findActorById(13))) {
                  if (!isLessOrEqual(Math.abs(actor.posX - Actor2.getInstance().originX), 22) || isGreater(Math.abs(actor.posY - Actor2.getInstance().posY), 22)) {
                     moveToPosition(actor.posX, actor.posY);
                  }
               }

               PacketSender3.getInstance().sendClear();
            }
            case 121 -> {
               BackgroundScene.commandPanel.addButton(RemoteConfig.keys[377], new Sprite8(RemoteConfig.keys[157], 1211), 1);
               BackgroundScene.commandPanel.inputField.setText(String.valueOf(BattleController.maxRetries));
            }
            case 122 -> {
               BackgroundScene.commandPanel.addButton(RemoteConfig.keys[378], new Sprite8(RemoteConfig.keys[157], 1221), 1);
               BackgroundScene.commandPanel.inputField.setText(String.valueOf(BattleController.lastRound));
            }
            case 123 -> {
               if (isNonZero(BattleController.dcvtEnabled ? 1 : 0)) {
                  ConfigStore.store("moddcvt", -1);
                  BattleController.logMessage(RemoteConfig.keys[165]);
               } else {
                  ConfigStore.store("moddcvt", 1);
                  BattleController.logMessage(RemoteConfig.keys[166]);
               }

               BattleController.dcvtEnabled = isZero(BattleController.dcvtEnabled ? 1 : 0);
            }
            case 124 -> {
               int enable = isZero(BattleController.buyEnabled ? 1 : 0) ? 1 : 0;
               BattleController.buyEnabled = enable != 0;
               if (isNonZero(enable)) {
                  BackgroundScene.commandPanel.addButton(RemoteConfig.keys[379], new Sprite8(RemoteConfig.keys[157], 1241), 0);
                  BackgroundScene.commandPanel.inputField.setText(BattleController.isBuyEnabled());
               }
            }
            case 125 -> {
               if (isNonZero(BattleController.isCaching ? 1 : 0)) {
                  ConfigStore.store("modpkam", -1);
                  BattleController.logMessage(RemoteConfig.keys[178]);
               } else {
                  ConfigStore.store("modpkam", 1);
                  BattleController.logMessage(RemoteConfig.keys[179]);
               }

               BattleController.isCaching = isZero(BattleController.isCaching ? 1 : 0);
            }
            case 126 -> {
               BackgroundScene.commandPanel.addButton(RemoteConfig.keys[380], new Sprite8(RemoteConfig.keys[157], 1261), 1);
               BackgroundScene.commandPanel.inputField.setText(String.valueOf(BattleController.nextMapDelay));
            }
            case 127 -> buildStatusMenu();
            case 128 -> Binding.forTarget(AppConfig.instance).setComponent(new PkamSettingsPanel());
            case 131 -> {
               if (isGreater(Actor2.getInstance().slots2[Registry2.selectedIndex].counter, 1)) {
                  buildExtraMenu();
               } else {
                  PacketSender3.getInstance().sendShortValue(Registry2.selectedIndex, 1);
               }
            }
            case 132 -> PacketSender3.getInstance().sendShortValue(Registry2.selectedIndex, 1);
            case 133 -> {
               BackgroundScene.commandPanel.addButton(RemoteConfig.keys[381], new Sprite8(RemoteConfig.keys[157], 1331), 1);
               BackgroundScene.commandPanel.inputField.setText("");
            }
            case 134 -> PacketSender3.getInstance().sendShortValue(Registry2.selectedIndex, Actor2.getInstance().slots2[Registry2.selectedIndex].counter);
            case 135 -> {
               if (isNonZero(BattleController.isMinimap ? 1 : 0)) {
                  ConfigStore.store("show_dcvt", -1);
               } else {
                  ConfigStore.store("show_dcvt", 1);
               }

               BattleController.isMinimap = isZero(BattleController.isMinimap ? 1 : 0);
            }
            case 136 -> Binding.forTarget(AppConfig.instance).setComponent(new ToolsPanel());
            case 137 -> {
               Actor2 target = (Actor2)Registry2.actors.elementAt(Registry2.currentActorIndex);
               moveToPosition(target.originX, target.posY);
               Actor2.getInstance().linkedActor = target;
               Registry2.getActiveScreen().refresh();
            }
            case 138 -> Registry2.getActiveScreen().addEntry(RemoteConfig.keys[382], ConfigStore.readText("x1/hd.txt"), false);
            case 140 -> {
               BackgroundScene.commandPanel.addButton(RemoteConfig.keys[383], new Sprite8(RemoteConfig.keys[157], 1401), 1);
               BackgroundScene.commandPanel.inputField.setText("");
            }
            case 141 -> {
               BackgroundScene.commandPanel.addButton(RemoteConfig.keys[384], new Sprite8(RemoteConfig.keys[157], 1411), 1);
               BackgroundScene.commandPanel.inputField.setText("");
            }
            case 142 -> {
               BackgroundScene.commandPanel.addButton(RemoteConfig.keys[385], new Sprite8(RemoteConfig.keys[157], 1421), 1);
               BackgroundScene.commandPanel.inputField.setText("");
            }
            case 143 -> BattleController.addEntry(Actor2.getInstance().slots2[Registry2.selectedIndex]);
            case 144 -> BattleController.removeEntry(Actor2.getInstance().slots2[Registry2.selectedIndex]);
            case 145 -> {
               BackgroundScene.commandPanel.addButton(RemoteConfig.keys[386], new Sprite8(RemoteConfig.keys[157], 1451), 1);
               BackgroundScene.commandPanel.inputField.setText("");
            }
            case 146 -> Binding.forTarget(AppConfig.instance).setComponent(new OptionsPanel());
            case 147 -> Binding.forTarget(AppConfig.instance).setComponent(new MenuPanel());
            case 148 -> SettingsForm2.showSettings();
            case 149 -> Binding.forTarget(AppConfig.instance).setComponent(new SettingsPanel3(RemoteConfig.keys[387]));
            case 151 -> new SettingsSync();
            case 152 -> {
               BackgroundScene.commandPanel.addButton(RemoteConfig.keys[388], new Sprite8(RemoteConfig.keys[157], 1521), 1);
               BackgroundScene.commandPanel.inputField.setText("");
            }
            case 200 -> BattleController.eventHub.flush();
            case 201 -> BattleController.uiPanel.refresh();
            case 202 -> BattleController.screenReader.refresh();
            case 206 -> Binding.forTarget(AppConfig.instance).setComponent(new ProgressSettings2());
            case 1181 -> BattleController.replaceShorts(BattleController.codes, BattleController.codes[Registry2.selectedIndex]);
            case 1182 -> BattleController.compact(BattleController.codes);
            case 1183 -> BattleController.addCode(BattleController.codes, Actor2.getInstance().slots2[Registry2.selectedIndex].parent.id);
            case 1191 -> BattleController.replaceShorts(BattleController.shortTable, BattleController.shortTable[Registry2.selectedIndex]);
            case 1192 -> BattleController.compact(BattleController.shortTable);
            case 1193 -> BattleController.addCode(BattleController.shortTable, Actor2.getInstance().slots2[Registry2.selectedIndex].parent.id);
            case 1211 -> {
               try {
                  BattleController.maxRetries = Integer.parseInt(BackgroundScene.commandPanel.inputField.getText());
               } catch (Exception e) {
                  BackgroundScene.disposeScreens();
                  return true;
               }

               BackgroundScene.disposeScreens();
            }
            case 1221 -> {
               try {
                  BattleController.lastRound = Integer.parseInt(BackgroundScene.commandPanel.inputField.getText());
               } catch (Exception e) {
                  BackgroundScene.disposeScreens();
                  return true;
               }

               BackgroundScene.disposeScreens();
            }
            case 1241 -> {
               BattleController.parseInts(BackgroundScene.commandPanel.inputField.getText());
               BackgroundScene.disposeScreens();
            }
            case 1261 -> {
               try {
                  BattleController.nextMapDelay = Integer.parseInt(BackgroundScene.commandPanel.inputField.getText());
               } catch (Exception e) {
                  ConfigStore.store("modnextmap", String.valueOf(BattleController.nextMapDelay));
                  BackgroundScene.disposeScreens();
                  return true;
               }

               ConfigStore.store("modnextmap", String.valueOf(BattleController.nextMapDelay));
               BackgroundScene.disposeScreens();
            }
            case 1331 -> {
               int amount = 0;

               try {
                  amount = Integer.parseInt(BackgroundScene.commandPanel.inputField.getText());
               } catch (Exception e) {
                  PacketSender3.getInstance().sendShortValue(Registry2.selectedIndex, amount);
                  BackgroundScene.disposeScreens();
                  return true;
               }

               PacketSender3.getInstance().sendShortValue(Registry2.selectedIndex, amount);
               BackgroundScene.disposeScreens();
            }
            case 1401 -> {
               try {
                  BattleController.openAllDelay = Long.parseLong(BackgroundScene.commandPanel.inputField.getText());
               } catch (Exception e) {
                  ConfigStore.store("time_open_all", String.valueOf(BattleController.openAllDelay));
                  BackgroundScene.disposeScreens();
                  return true;
               }

               ConfigStore.store("time_open_all", String.valueOf(BattleController.openAllDelay));
               BackgroundScene.disposeScreens();
            }
            case 1411 -> {
               try {
                  BattleController.bufferSize = Long.parseLong(BackgroundScene.commandPanel.inputField.getText());
               } catch (Exception e) {
                  ConfigStore.store("delay_tele", String.valueOf(BattleController.bufferSize));
                  BackgroundScene.disposeScreens();
                  return true;
               }

               ConfigStore.store("delay_tele", String.valueOf(BattleController.bufferSize));
               BackgroundScene.disposeScreens();
            }
            case 1421 -> {
               try {
                  BattleController.timeTeleOne = Long.parseLong(BackgroundScene.commandPanel.inputField.getText());
               } catch (Exception e) {
                  ConfigStore.store("time_tele_1", String.valueOf(BattleController.timeTeleOne));
                  BackgroundScene.disposeScreens();
                  return true;
               }

               ConfigStore.store("time_tele_1", String.valueOf(BattleController.timeTeleOne));
               BackgroundScene.disposeScreens();
            }
            case 1451 -> {
               try {
                  gameSpeed = Long.parseLong(BackgroundScene.commandPanel.inputField.getText());
               } catch (Exception e) {
                  ConfigStore.store("speedGame", String.valueOf(gameSpeed));
                  BackgroundScene.disposeScreens();
                  return true;
               }

               ConfigStore.store("speedGame", String.valueOf(gameSpeed));
               BackgroundScene.disposeScreens();
            }
            case 1521 -> {
               try {
                  ProgressSettings2.defaultMode = Integer.parseInt(BackgroundScene.commandPanel.inputField.getText());
               } catch (Exception e) {
                  ConfigStore.store("HPRemap", String.valueOf(ProgressSettings2.defaultMode));
                  BackgroundScene.disposeScreens();
                  return true;
               }

               ConfigStore.store("HPRemap", String.valueOf(ProgressSettings2.defaultMode));
               BackgroundScene.disposeScreens();
            }
            case 15140 -> Actor2.flagG = 1;
            case 15141 -> Actor2.flagG = 10;
            case 15142 -> Actor2.flagG = 20;
            case 15143 -> Actor2.flagG = 30;
            case 15144 -> Actor2.flagG = 40;
            case 15145 -> Actor2.flagG = 50;
            case 15146 -> Actor2.flagG = 60;
            case 15150 -> Actor2.valueA = 1;
            case 15151 -> Actor2.valueA = 10;
            case 15152 -> Actor2.valueA = 30;
            case 15153 -> Actor2.valueA = 50;
            case 15154 -> Actor2.valueA = 70;
            case 15161 -> Actor2.valueG = 1;
            case 15162 -> Actor2.valueG = 2;
            case 15163 -> Actor2.valueG = 3;
            case 15164 -> Actor2.valueG = 4;
            case 15165 -> Actor2.valueG = 5;
            case 15166 -> Actor2.valueG = 6;
            case 15167 -> Actor2.valueG = 7;
            case 15174 -> Actor2.valueB = 5;
            case 15175 -> Actor2.valueB = 6;
            case 15176 -> Actor2.valueB = 7;
            case 15177 -> Actor2.valueB = 8;
            case 15178 -> Actor2.valueB = 9;
            case 15179 -> Actor2.valueB = 10;
            case 110020 -> BattleController.stepTowardNearest();
            default -> {
               return false;
            }
         }

         return true;
      }
   }

   @Override
   public void onMessage(int code, Object arg) {
      // Messages are not handled here.
   }

   public static void animateMoveTo(int targetX, int targetY) {
      int stepsX = MathUtil.absValue(targetX - Actor2.getInstance().originX) / 50;
      int stepsY = MathUtil.absValue(targetY - Actor2.getInstance().posY) / 10;
      int currentX = Actor2.getInstance().originX;
      int currentY = Actor2.getInstance().posY;
      if (isLess(stepsY, 3)) {
         currentY = targetY - 60;
         PacketSender3.getInstance().sendPosition(Actor2.getInstance().originX, currentY);
         stepsY = 3;
      }

      for(int step = 0; isLess(step, stepsX); ++step) {
         int deltaX = isGreater(targetX, Actor2.getInstance().originX) ? 50 : -50;
         currentX += deltaX;
         PacketSender3.getInstance().sendPosition(currentX, currentY);
      }

      PacketSender3.getInstance().sendPosition(targetX, currentY);

      for(int step = 0; isLess(step, stepsY); ++step) {
         int deltaY = isGreater(targetY, Actor2.getInstance().posY) ? 10 : -10;
         currentY += deltaY;
         PacketSender3.getInstance().sendPosition(targetX, currentY);
      }

      PacketSender3.getInstance().sendPosition(targetX, targetY);
      Actor2.getInstance().lastMoveTime = System.currentTimeMillis();
      Actor2.getInstance().originX = targetX;
      Actor2.getInstance().lastX = targetX;
      Actor2.getInstance().posY = targetY;
      Actor2.getInstance().lastY = targetY;
   }

   private static boolean isNonNegative(int value) {
      return value >= 0;
   }

   private static void buildExtraMenu() {
      SyncVector3 menu;
      menu = new SyncVector3();
      menu.addElement(new Sprite8(RemoteConfig.keys[374], 132));
      menu.addElement(new Sprite8(RemoteConfig.keys[375], 133));
      menu.addElement(new Sprite8(RemoteConfig.keys[376], 134));
      BackgroundScene.buttonBuffer.setItems(menu);
   }

   public static void buildOptionsMenu() {
      SyncVector3 menu;
      menu = new SyncVector3();
      menu.addElement(new Sprite8(RemoteConfig.keys[356], 112));
      menu.addElement(new Sprite8(RemoteConfig.keys[357], 128));
      menu.addElement(new Sprite8(RemoteConfig.keys[358], 148));
      menu.addElement(new Sprite8(RemoteConfig.keys[359], 147));
      menu.addElement(new Sprite8(RemoteConfig.keys[360], 146));
      menu.addElement(new Sprite8(RemoteConfig.keys[361], 136));
      menu.addElement(new Sprite8(RemoteConfig.keys[362], 200));
      menu.addElement(new Sprite8(RemoteConfig.keys[363], 149));
      BackgroundScene.buttonBuffer.setItems(menu);
   }

   private static void buildStatusMenu() {
      SyncVector3 menu;
      menu = new SyncVector3();
      menu.addElement(new Sprite8(RemoteConfig.keys[366], 206));
      menu.addElement(new Sprite8(RemoteConfig.keys[367], 202));
      menu.addElement(new Sprite8(RemoteConfig.keys[368], 201));
      menu.addElement(new Sprite8(RemoteConfig.keys[369] + BattleController.bufferSize + RemoteConfig.keys[343], 141));
      menu.addElement(new Sprite8(RemoteConfig.keys[370] + BattleController.timeTeleOne + RemoteConfig.keys[343], 142));
      menu.addElement(new Sprite8(RemoteConfig.keys[371], 151));
      menu.addElement(new Sprite8(RemoteConfig.keys[372] + ProgressSettings2.defaultMode, 152));
      menu.addElement(new Sprite8(RemoteConfig.keys[373], 138));
      BackgroundScene.buttonBuffer.setItems(menu);
   }

   /**
    * Lists every entry of ActionHandler2, labelled by whether it is playing and numbered from 1.
    * Each item is wired to the command menuBase plus its index, so selecting it is handled in handleCommand.
    */
   private static void buildListMenu() {
      SyncVector3 menu = new SyncVector3();

      for(int index = 0; isLess(index, ActionHandler2.countEntries()); ++index) {
         String label = (isNonZero(ActionHandler2.isPlaying(index) ? 1 : 0) ? RemoteConfig.keys[364] : RemoteConfig.keys[365]) + (index + 1);
         menu.addElement(new Sprite8(label, menuBase + index));
      }

      BackgroundScene.buttonBuffer.setItems(menu);
      BackgroundScene.buttonBuffer.reset();
   }

   public static void buildMainMenu() {
      SyncVector3 menuPanel = new SyncVector3();
      if (isNotNull(BattleController.currentNode)) {
         menuPanel.addElement(new Sprite8(RemoteConfig.keys[338], 103));
      } else {
         menuPanel.addElement(new Sprite8(RemoteConfig.keys[58], 106));
      }

      menuPanel.addElement(new Sprite8(RemoteConfig.keys[339], 114));
      menuPanel.addElement(new Sprite8(RemoteConfig.keys[340], 119));
      menuPanel.addElement(new Sprite8(RemoteConfig.keys[341], 118));
      menuPanel.addElement(new Sprite8(RemoteConfig.keys[342] + BattleController.openAllDelay + RemoteConfig.keys[343], 140));
      String retriesLabel = isPositive(BattleController.maxRetries) ? RemoteConfig.keys[344] + BattleController.maxRetries : RemoteConfig.keys[345];
      menuPanel.addElement(new Sprite8(retriesLabel, 121));
      String roundLabel = isPositive(BattleController.lastRound) ? RemoteConfig.keys[346] + BattleController.lastRound : RemoteConfig.keys[347];
      menuPanel.addElement(new Sprite8(roundLabel, 122));
      menuPanel.addElement(new Sprite8(RemoteConfig.keys[348] + (isNonZero(BattleController.dcvtEnabled ? 1 : 0) ? RemoteConfig.keys[349] : RemoteConfig.keys[350]), 123));
      menuPanel.addElement(new Sprite8(RemoteConfig.keys[351] + (isNonZero(BattleController.buyEnabled ? 1 : 0) ? RemoteConfig.keys[349] : RemoteConfig.keys[350]), 124));
      menuPanel.addElement(new Sprite8(RemoteConfig.keys[352] + (isNonZero(BattleController.isCaching ? 1 : 0) ? RemoteConfig.keys[349] : RemoteConfig.keys[350]), 125));
      menuPanel.addElement(new Sprite8(RemoteConfig.keys[353] + BattleController.nextMapDelay, 126));
      menuPanel.addElement(new Sprite8(RemoteConfig.keys[354] + (isNonZero(BattleController.isMinimap ? 1 : 0) ? RemoteConfig.keys[349] : RemoteConfig.keys[350]), 135));
      menuPanel.addElement(new Sprite8(RemoteConfig.keys[355] + String.valueOf(gameSpeed), 145));
      menuPanel.addElement(new Sprite8(TextTable.textItems[7], 1100068));
      BackgroundScene.buttonBuffer.setItems(menuPanel);
   }

   private static boolean isGreater(int left, int right) {
      return left > right;
   }

   public static int countFlaggedEntries() {
      TopicRecord[] slots = Actor2.getInstance().slots2;
      int count = 0;

      for(int index = 0; isLess(index, slots.length); ++index) {
         if (isNotNull(slots[index]) && isZero(slots[index].selected ? 1 : 0)) {
            ++count;
         }
      }

      return count;
   }

   public static int countEmptyExtraSlots() {
      if (isNull(Actor2.getInstance().extraSlots)) {
         PacketSender3.getInstance().sendSlotRequest(4);
      }

      TopicRecord[] slots = Actor2.getInstance().extraSlots;
      int count = 0;

      for(int index = 0; isLess(index, slots.length); ++index) {
         if (isNull(slots[index])) {
            ++count;
         }
      }

      return count;
   }

   public static int countEmptySlots() {
      TopicRecord[] slots = Actor2.getInstance().slots2;
      int count = 0;

      for(int index = 0; isLess(index, slots.length); ++index) {
         if (isNull(slots[index])) {
            ++count;
         }
      }

      return count;
   }

   public static int countEntriesOfKind(int category) {
      int count = 0;
      Actor2 player = Actor2.getInstance();

      for(int index = 0; isLess(index, player.slots2.length); ++index) {
         TopicRecord entry = player.slots2[index];
         if (isNotNull(entry) && isEqual(entry.parent.kind, 18) && isEqual(entry.parent.category, category)) {
            ++count;
         }
      }

      return count;
   }

   public static ScreenLayout2 containsId(int id) {
      for(int index = 0; isLess(index, Actor2.getInstance().leftChannel.size()); ++index) {
         ScreenLayout2 layout;
         if (isNotNull(layout = (ScreenLayout2)Actor2.getInstance().leftChannel.elementAt(index)) && isEqual(layout.panelWidth, id)) {
            return layout;
         }
      }

      return null;
   }

   private static boolean isLess(int left, int right) {
      return left < right;
   }

   private static boolean isGreaterOrEqual(int left, int right) {
      return left >= right;
   }

   public static TopicRecord findEntryByKind(int id) {
      TopicRecord[] slots = Actor2.getInstance().slots2;

      for(int index = 0; isLess(index, slots.length); ++index) {
         if (isNotNull(slots[index]) && isEqual(slots[index].parent.id, id)) {
            return slots[index];
         }
      }

      return null;
   }

   public static SyncVector3 findEntriesByKind(int id) {
      TopicRecord[] slots = Actor2.getInstance().slots2;
      SyncVector3 matches = new SyncVector3();

      for(int index = 0; isLess(index, slots.length); ++index) {
         TopicRecord entry;
         if (isNotNull(entry = slots[index]) && isEqual(entry.parent.id, id)) {
            matches.addElement(entry);
         }
      }

      return matches;
   }

   private static boolean isNotNull(Object value) {
      return value != null;
   }

   private static boolean isNull(Object value) {
      return value == null;
   }

   public static boolean moveToPosition(int targetX, int targetY) {
      if (isNonZero(isSpriteBusy() ? 1 : 0)) {
         return false;
      } else {
         Actor2 player = Actor2.getInstance();
         if (isEqual(targetX, -1)) {
            targetX = player.originX;
         }

         if (isEqual(targetY, -1)) {
            targetY = player.posY;
         }

         if (!isEqual(targetX, player.originX) || !isEqual(targetY, player.posY)) {
            int travelY = isNonZero(GameState2.isWalkable(targetX, targetY - 12, 64) ? 1 : 0) ? GameState2.rowOf(targetY) - 24 : targetY;
            PacketSender3.getInstance().sendPosition(player.originX, travelY);
            int stepX = player.originX;
            if (isGreater(targetX, player.originX)) {
               for(stepX += 50; isLess(stepX, targetX); stepX += 50) {
                  PacketSender3.getInstance().sendPosition(stepX, GameState2.tileCost(stepX, travelY));
               }
            } else {
               for(stepX -= 50; isGreater(stepX, targetX); stepX -= 50) {
                  PacketSender3.getInstance().sendPosition(stepX, GameState2.tileCost(stepX, travelY));
               }
            }

            PacketSender3.getInstance().sendPosition(targetX, targetY);
            ThreadDelay.sleep(5L);
            PacketSender3.getInstance().sendPosition(targetX, targetY);
            player.lastMoveTime = System.currentTimeMillis();
            player.originX = targetX;
            player.lastX = targetX;
            player.posY = targetY;
            player.lastY = targetY;
            return true;
         } else {
            return false;
         }
      }
   }

   public static boolean setFlagAndLog(boolean enabled, String label, String key) {
      if (isNonZero(enabled ? 1 : 0)) {
         ConfigStore.store(key, -1);
         BattleController.logMessage(RemoteConfig.keys[393] + label);
      } else {
         ConfigStore.store(key, 1);
         BattleController.logMessage(RemoteConfig.keys[394] + label);
      }

      return isZero(enabled ? 1 : 0);
   }

   public static int parseIntOrDefault(String text) {
      try {
         return Integer.parseInt(text);
      } catch (Exception e) {
         return -1;
      }
   }

   public static Actor2 findEntryByName(String id) {
      for(int index = 0; isLess(index, Registry2.actors.size()); ++index) {
         Actor2 actor;
         if (isNonZero((actor = (Actor2)Registry2.actors.elementAt(index)).currentId.equals(id) ? 1 : 0)) {
            return actor;
         }
      }

      return null;
   }

   public static void broadcastKind(int id) {
      Registry2.postEvent(26, 0, 0);
      ThreadDelay.sleep(500L);
      Registry2.getActiveScreen().setMode(14);
      ThreadDelay.sleep(500L);
      if (isNotNull(Registry2.unitArray)) {
         for(int index = 0; isLess(index, Registry2.unitArray.length); ++index) {
            TopicRecord unit = Registry2.unitArray[index];
            if (isNotNull(unit) && isEqual(unit.parent.id, id)) {
               PacketSender3.getInstance().sendIntTriple(unit.index, unit.threshold, 1);
               ThreadDelay.sleep(1000L);
               Registry2.getActiveScreen().refresh();
               return;
            }
         }

      }
   }

   private static boolean isEqual(int left, int right) {
      return left == right;
   }

   private static boolean isNotEqual(int left, int right) {
      return left != right;
   }

   public static int sumEntryValue(int id) {
      TopicRecord[] slots = Actor2.getInstance().slots2;
      int total = 0;

      for(int index = 0; isLess(index, slots.length); ++index) {
         if (isNotNull(slots[index]) && isEqual(slots[index].parent.id, id)) {
            if (isNonZero(slots[index].parent.enabled ? 1 : 0)) {
               total += slots[index].counter;
            } else {
               ++total;
            }
         }
      }

      return total;
   }

   public static boolean isSpriteBusy() {
      for(int index = 0; isLess(index, Actor2.getInstance().effects.size()); ++index) {
         ActiveEffect effect;
         if (isNotNull(effect = (ActiveEffect)Actor2.getInstance().effects.elementAt(index))
               && (!isNotEqual(effect.template.type, 6) || isEqual(effect.template.type, 18))) {
            return true;
         }
      }

      return false;
   }

   public static void saveSettings() {
      DebugLog.log(RemoteConfig.keys[389]);
      ByteArrayOutputStream bytes = new ByteArrayOutputStream();
      DataOutputStream out = new DataOutputStream(bytes);

      try {
         out.writeBoolean(Actor2.savedLimit1Enabled);
         out.writeInt(Actor2.savedLimit1);
         out.writeBoolean(Actor2.savedLimit2Enabled);
         out.writeInt(Actor2.savedLimit2);
         out.writeBoolean(Actor2.savedLimit3Enabled);
         out.writeInt(Actor2.savedLimit3);
         out.writeBoolean(Actor2.savedToggle1);
         out.writeBoolean(Actor2.savedToggle2);
         out.writeBoolean(Actor2.valueAEnabled);
         out.writeInt(Actor2.valueA);
         out.writeBoolean(Actor2.valueGEnabled);
         out.writeInt(Actor2.valueG);
         out.writeBoolean(Actor2.valueBEnabled);
         out.writeInt(Actor2.valueB);
         out.writeBoolean(Actor2.flagGEnabled);
         out.writeInt(Actor2.flagG);
         out.writeBoolean(Actor2.savedToggle3);
         out.writeBoolean(Actor2.savedToggle4);
         out.writeBoolean(Actor2.savedToggle5);
         out.writeBoolean(Actor2.savedToggle6);
         out.writeBoolean(Actor2.savedToggle7);
         out.writeBoolean(Actor2.savedToggle8);
         out.writeBoolean(Actor2.savedToggle9);
         out.writeBoolean(Actor2.savedToggle10);
         out.writeBoolean(Actor2.savedToggle11);
         out.writeBoolean(Actor2.savedToggle12);
         out.writeBoolean(Actor2.savedToggle13);
         out.writeBoolean(Actor2.savedToggle14);
         out.writeBoolean(Actor2.savedToggle15);
         int codeCount = 0;

         for(int index = 0; isLess(index, BattleController.codes.length); ++index) {
            if (isNonNegative(BattleController.codes[index])) {
               ++codeCount;
            }
         }

         DebugLog.log(RemoteConfig.keys[390] + codeCount);
         out.writeInt(codeCount);

         for(int index = 0; isLess(index, BattleController.codes.length); ++index) {
            if (isNonNegative(BattleController.codes[index])) {
               out.writeShort(BattleController.codes[index]);
            }
         }

         int tableCount = 0;

         for(int index = 0; isLess(index, BattleController.shortTable.length); ++index) {
            if (isNonNegative(BattleController.shortTable[index])) {
               ++tableCount;
            }
         }

         DebugLog.log(RemoteConfig.keys[391] + tableCount);
         out.writeInt(tableCount);

         for(int index = 0; isLess(index, BattleController.shortTable.length); ++index) {
            if (isNonNegative(BattleController.shortTable[index])) {
               out.writeShort(BattleController.shortTable[index]);
            }
         }

         out.writeBoolean(Actor2.savedToggle16);
         out.writeBoolean(Actor2.savedToggle17);
         out.writeBoolean(Actor2.savedToggle18);
         out.writeBoolean(Actor2.savedToggle19);
         out.writeBoolean(Actor2.savedToggle20);
         out.writeBoolean(Actor2.savedToggle21);
         out.flush();
         bytes.flush();
         ConfigStore.store("modSetting", bytes.toByteArray());
      } catch (Exception e) {
      }
   }

   public static void loadSettings() {
      if (isNotNull(ConfigStore.loadBytes("modSetting"))) {
         DebugLog.log(RemoteConfig.keys[392]);
         ByteArrayInputStream bytes = new ByteArrayInputStream(ConfigStore.loadBytes("modSetting"));
         DataInputStream in = new DataInputStream(bytes);

         try {
            Actor2.savedLimit1Enabled = in.readBoolean();
            Actor2.savedLimit1 = in.readInt();
            Actor2.savedLimit2Enabled = in.readBoolean();
            Actor2.savedLimit2 = in.readInt();
            Actor2.savedLimit3Enabled = in.readBoolean();
            Actor2.savedLimit3 = in.readInt();
            Actor2.savedToggle1 = in.readBoolean();
            Actor2.savedToggle2 = in.readBoolean();
            Actor2.valueAEnabled = in.readBoolean();
            Actor2.valueA = in.readInt();
            Actor2.valueGEnabled = in.readBoolean();
            Actor2.valueG = in.readInt();
            Actor2.valueBEnabled = in.readBoolean();
            Actor2.valueB = in.readInt();
            Actor2.flagGEnabled = in.readBoolean();
            Actor2.flagG = in.readInt();
            Actor2.savedToggle3 = in.readBoolean();
            Actor2.savedToggle4 = in.readBoolean();
            Actor2.savedToggle5 = in.readBoolean();
            Actor2.savedToggle6 = in.readBoolean();
            Actor2.savedToggle7 = in.readBoolean();
            Actor2.savedToggle8 = in.readBoolean();
            Actor2.savedToggle9 = in.readBoolean();
            Actor2.savedToggle10 = in.readBoolean();
            Actor2.savedToggle11 = in.readBoolean();
            Actor2.savedToggle12 = in.readBoolean();
            Actor2.savedToggle13 = in.readBoolean();
            Actor2.savedToggle14 = in.readBoolean();
            Actor2.savedToggle15 = in.readBoolean();
            int codeCount = in.readInt();
            DebugLog.log(RemoteConfig.keys[390] + codeCount);
            if (isLess(BattleController.codes.length, codeCount)) {
               // Grow to the next multiple of ten above the stored count.
               BattleController.codes = new short[10 * (codeCount / 10 + 1)];
               Arrays.fill(BattleController.codes, (short)-1);
            }

            for(int index = 0; isLess(index, codeCount); ++index) {
               BattleController.codes[index] = in.readShort();
            }

            int tableCount = in.readInt();
            DebugLog.log(RemoteConfig.keys[391] + tableCount);
            if (isLess(BattleController.shortTable.length, tableCount)) {
               BattleController.shortTable = new short[10 * (tableCount / 10 + 1)];
               Arrays.fill(BattleController.shortTable, (short)-1);
            }

            for(int index = 0; isLess(index, tableCount); ++index) {
               BattleController.shortTable[index] = in.readShort();
            }

            Actor2.savedToggle16 = in.readBoolean();
            Actor2.savedToggle17 = in.readBoolean();
            Actor2.savedToggle18 = in.readBoolean();
            Actor2.savedToggle19 = in.readBoolean();
            Actor2.savedToggle20 = in.readBoolean();
            Actor2.savedToggle21 = in.readBoolean();
            bytes.close();
            in.close();
         } catch (Exception e) {
         }
      }
   }

   public static boolean isListed(int id) {
      for(int index = 0; isLess(index, Registry2.listedItems.size()); ++index) {
         ListedItem item = (ListedItem)Registry2.listedItems.elementAt(index);
         if (isNotNull(item) && isEqual(item.template.id, id)) {
            return true;
         }
      }

      return false;
   }

   public static boolean hasEntry(int id) {
      TopicRecord[] slots = Actor2.getInstance().slots2;

      for(int index = 0; isLess(index, slots.length); ++index) {
         if (isNotNull(slots[index]) && isEqual(slots[index].parent.id, id)) {
            return true;
         }
      }

      return false;
   }

   public static int indexOfEntry(int id) {
      TopicRecord[] slots = Actor2.getInstance().slots2;

      for(int index = 0; isLess(index, slots.length); ++index) {
         if (isNotNull(slots[index]) && isEqual(slots[index].parent.id, id)) {
            return index;
         }
      }

      return -1;
   }

   public static void resetState(Actor2 target) {
      Actor2.getInstance().activeItem = null;
      Actor2.getInstance().releaseTarget();
      Actor2.getInstance().currentPath = null;
      Actor2.flagM = true;
      Actor2.getInstance().linkedActor = target;
   }

   private static boolean isLessOrEqual(int left, int right) {
      return left <= right;
   }

   public static boolean canReachPosition(int targetX, int targetY) {
      if (isEqual(targetX, -1)) {
         targetX = Actor2.getInstance().originX;
      }

      if (isEqual(targetY, -1)) {
         targetY = Actor2.getInstance().posY;
      }

      int[] tile = new int[2];
      return isNonZero(GameState2.findPath(targetX, targetY, tile) ? 1 : 0) && isNonZero(moveToPosition(tile[0], tile[1]) ? 1 : 0);
   }

   private static boolean isNonZero(int value) {
      return value != 0;
   }

   private static boolean isZero(int value) {
      return value == 0;
   }

   private static boolean isPositive(int value) {
      return value > 0;
   }
}
