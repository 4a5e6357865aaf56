/*
 * Runs the login menu screen. activate lays out a centred panel, builds a static button grid once,
 * loads the saved account and password from ResourceStore and picks a server through loadServer.
 * updateNeighbors moves the highlighted row from key or pointer input, or opens a confirmation
 * when a footer label is tapped. drawWidget paints the rows and the footer labels. handle receives
 * the ids of the buttons and dialogs that target this object and runs login, account,
 * option-toggle and server-selection actions. The account and server fields are static, so every
 * instance and the static helpers share them.
 */
package unnamed;

import java.util.Calendar;

/**
 * Implements EventSink2 because each SpriteButton built with this as its target sends its id back
 * into handle.
 */
public final class LoginPanel2 extends Widget implements EventSink2 {
   /**
    * Top edge of the menu panel. activate sets it and uses it to centre the panel vertically; the
    * row layout and the pointer hit test both measure from it.
    */
   private int posY;
   private int panelWidth;
   /**
    * Index of the highlighted menu row. It is also the column used in buttonGrid. activate starts
    * it at constants[20], which is -1, and only the range checks in onReset and updateNeighbors
    * guard grid access.
    */
   private int selectedIndex;
   private int panelHeight;
   private int panelLeft;
   /**
    * Row texts for the panel. The list has five entries when an account is saved or typed, with
    * buttonLabel first, and four entries otherwise.
    */
   private static String[] menuLabels;
   private static SpriteButton loginImage;
   private static SpriteButton linkImage;
   private static SpriteButton sideImage;
   private static SpriteButton mainImage;
   private static SpriteButton extraImage;
   /**
    * Row 0 matches the four-entry menu and row 1 matches the five-entry menu, which puts sideImage
    * first. The same button objects are shared between the two rows.
    */
   private static SpriteButton[][] buttonGrid;
   /**
    * Account and password being entered. Cases 1003 and 10001 of handle move them into
    * savedAccount and password and then clear them.
    */
   public static String typedAccount;
   public static String typedPassword;
   /**
    * Last persisted account, read from the "acc" key in activate. It is set to "" when the key is
    * missing, because several checks call equals on it.
    */
   public static String savedAccount;
   public static String password;
   /**
    * Value taken from IpGeoLookup.mapValues, not a position in that array. getCurrentIndex bounds
    * it before it is used as an index.
    */
   private static int serverIndex;
   /**
    * Horizontal position shared by all footer labels, both when they are drawn and when they are
    * hit-tested.
    */
   private static final int panelX;
   private static int[] constants;

   static {
      // Must run first, because the serverIndex and panelX initialisers below index into the
      // constants table it fills. RemoteConfig.ids must already be populated when this class is
      // initialised.
      initConstants();
      typedAccount = "";
      typedPassword = "";
      loginImage = null;
      linkImage = null;
      sideImage = null;
      mainImage = null;
      extraImage = null;
      buttonGrid = null;
      serverIndex = RemoteConfig.ids[constants[0]];
      panelX = RemoteConfig.ids[constants[67]];
   }

   private static void initConstants() {
      constants = new int[68];
      constants[0] = (84 + 138 - 175 + 95 ^ 27 + 128 - 119 + 109) & (0x10 ^ 0x6b ^ (0x74 ^ 0x10) ^ -" ".length());
      constants[1] = " ".length();
      constants[2] = ~0x4d35 & 0x4f75;
      constants[3] = 0x97 ^ 0xa3;
      constants[4] = "  ".length();
      constants[5] = 0xd1 ^ 0x83 ^ (9 ^ 0x5e);
      constants[6] = 0x76 ^ 1 ^ (0x5e ^ 0x2f);
      constants[7] = 117 + 19 - 122 + 178 ^ 2 + 7 - -77 + 110;
      constants[8] = 0xa0 ^ 0xc4;
      constants[9] = (3 ^ 0x5f) + (117 + 36 - 20 + 10) - (169 + 5 - 93 + 102) + (0xd0 ^ 0xa6);
      constants[10] = 97 + 85 - 30 + 23;
      constants[11] = 54 + 78 - 77 + 73;
      constants[12] = 128 + 117 - 134 + 58 + (0xe2 ^ 0x8d) - (0x14 ^ 0x79) + (0x40 ^ 0x65);
      constants[13] = 0x80 ^ 0xc6 ^ (0x1c ^ 0x24);
      constants[14] = (0x52 ^ 0x43) + (0x44 ^ 7) - (0x9a ^ 0x8a) + (0xf3 ^ 0xaf);
      constants[15] = 17 + 54 - -1 + 73 + (64 + 146 - 66 + 64) - (~0x3003 & 0x315f) + (26 + 146 - -64 + 9);
      constants[16] = 0xb8 ^ 0xb2;
      constants[17] = ~0x5d4a & 0x7fff;
      constants[18] = -(~0x70 & 0x14f9) & (~0x4000 & 0x56fd);
      constants[19] = -(~0x128a & 0x13fa) & (~0x80 & 0x2fff);
      constants[20] = -" ".length();
      constants[21] = ~0x242d & 0x256d;
      constants[22] = 0x16 ^ 0x4e;
      constants[23] = -(~0x7a0 & 0x47b2) & (~0x1406 & 0x57ff);
      constants[24] = -(~0x7ac & 0x7fbd) & (~2 & 0x7bfb);
      constants[25] = -(~0x4121 & 0x5d33) & (~0x4000 & 0x5ffb);
      constants[26] = -(~0x1a & 0x181b) & (~0x6010 & 0x7bfb);
      constants[27] = -(0x69 ^ 0x3a) & (~0x128 & 0x4ffe);
      constants[28] = "   ".length();
      constants[29] = 0x56 ^ 0x67 ^ "   ".length();
      constants[30] = 0xb1 ^ 0x92;
      constants[31] = 0x39 ^ 0 ^ (0xb4 ^ 0x99);
      constants[32] = 0x2e ^ 0xe ^ (0x7a ^ 0x46);
      constants[33] = 0x97 ^ 0x9d ^ "  ".length();
      constants[34] = -(~0x1026 & 0x7cbe) & (~0x200 & 0x6fb7);
      constants[35] = -(~0x6330 & 0x6bbf) & (~0x2641 & 0x2fff);
      constants[36] = 0xa7 ^ 0xbd ^ (0x97 ^ 0x86);
      constants[37] = 0x49 ^ 0x75;
      constants[38] = 0x36 ^ 0x15 ^ (0x25 ^ 0xa);
      constants[39] = 0x5d ^ 0x70;
      constants[40] = "  ".length() ^ (0x17 ^ 0x1c);
      constants[41] = 0xf6 ^ 0xaa;
      constants[42] = 0xa2 ^ 0x81 ^ (0x3b ^ 2);
      constants[43] = 0x52 ^ 0x38 ^ (0x63 ^ 0x2d);
      constants[44] = ~0x900 & 0xb76;
      constants[45] = -(~0x4144 & 0x75cd) & (~0x4800 & 0x7eff);
      constants[46] = 0xc ^ 0x25 ^ (0xdc ^ 0xc0);
      constants[47] = ~0x881 & 0xaf9;
      constants[48] = -(~0x4008 & 0x698b) & (~0x1400 & 0x3ffb);
      constants[49] = -(~0x5019 & 0x551f) & (~0x5800 & 0x5f7f);
      constants[50] = ~0x3100 & 0x337b;
      constants[51] = -(~0x26eb & 0x6fef) & (~0x2080 & 0x6bff);
      constants[52] = ~0x2180 & 0x23fd;
      constants[53] = -(0x4d ^ 0xc) & (~0x202 & 0x777f);
      constants[54] = -(~0x58d6 & 0x7cf7) & (~0x4a00 & 0x6fb3);
      constants[55] = -(~0x2620 & 0x7f6e) & (~0x400 & 0x7fff);
      constants[56] = -(~0x32cd & 0x36cf) & (~0x1180 & 0x17ff);
      constants[57] = ~0x284 & 0x77bf;
      constants[58] = -(~0x28dc & 0x2ddd) & (~0x6080 & 0x67ff);
      constants[59] = ~0x83 & 0x75bf;
      constants[60] = -(~0x3568 & 0x7d6f) & (~0x10e8 & 0x7fff);
      constants[61] = -(~0xe60 & 0x6e7c) & (~0x1444 & 0x76df);
      constants[62] = -(~0x1318 & 0x7f7f) & (~0x1010 & 0x7ef7);
      constants[63] = ~0xcb & 0x27df;
      constants[64] = ~0x2835 & 0x2ab7;
      constants[65] = ~0xd0c & 0xf8f;
      constants[66] = -(~0xe34 & 0x1fff) & (~0x15 & 0x5fff);
      constants[67] = 0x70 ^ 0x16 ^ (0xea ^ 0x8b);
   }

   private static boolean isNotNull(Object var0) {
      return var0 != null;
   }

   private static boolean isNegative(int var0) {
      return var0 < 0;
   }

   /**
    * Checks the entry chosen by getCurrentIndex. When IpGeoLookup reports it blocked, it releases
    * screen resources, shows the formatted duration message and returns true (constants[1] is the
    * length of a one-character string), so handle stops before any login action.
    */
   private static boolean checkCountry() {
      int var0 = getCurrentIndex();
      if (isZero(IpGeoLookup.isBlocked(var0) ? 1 : 0)) {
         return constants[0] != 0;
      } else {
         GameScreen4.releaseResources();
         GameScreen4.sendMessage(IpGeoLookup.formatDuration(var0));
         return constants[1] != 0;
      }
   }

   /**
    * Checks a pointer tap on the footer, but only when no screen is active and the
    * GameScreen4.dirty2 flag is set. The labels are tried from the top down: the first label, the
    * ver251 label, then the sizeBig label on mobile. A hit lowers the ambient track volume and
    * posts a confirm dialog whose accept button sends its id back to handle. A true result makes
    * updateNeighbors skip menu navigation for this frame.
    */
   private boolean canStartLogin() {
      if (!isNull(GameScreen4.activeScreen) || isZero(GameScreen4.dirty2 ? 1 : 0)) {
         return constants[0] != 0;
      } else if (isNonZero(GameScreen4.isRegionVisible(panelX, this.getCenterX(), this.getLabelWidth(), this.getLabelHeight()) ? 1 : 0)) {
         MusicManager2.setTrackVolume(MusicManager2.ambientLevel, 0.5F);
         GameScreen4.postMessageParts(RemoteConfig.keys[constants[51]], new SpriteButton(RemoteConfig.keys[constants[52]], this, constants[53], null), new SpriteButton(RemoteConfig.keys[constants[54]], GameScreen4.instance, constants[55], null));
         return constants[1] != 0;
      } else if (isNonZero(GameScreen4.isRegionVisible(panelX, this.getBaseX(), this.getLabelWidth(), this.getLabelHeight()) ? 1 : 0)) {
         MusicManager2.setTrackVolume(MusicManager2.ambientLevel, 0.5F);
         GameScreen4.postMessageParts(RemoteConfig.keys[constants[56]], new SpriteButton(RemoteConfig.keys[constants[52]], this, constants[57], null), new SpriteButton(RemoteConfig.keys[constants[54]], GameScreen4.instance, constants[55], null));
         return constants[1] != 0;
      } else if (isNonZero(PlatformState.isMobilePlatform() ? 1 : 0) && isNonZero(GameScreen4.isRegionVisible(panelX, this.getPanelOffset(), this.getLabelWidth(), this.getLabelHeight()) ? 1 : 0)) {
         MusicManager2.setTrackVolume(MusicManager2.ambientLevel, 0.5F);
         GameScreen4.postMessageParts(RemoteConfig.keys[constants[58]], new SpriteButton(RemoteConfig.keys[constants[52]], this, constants[59], null), new SpriteButton(RemoteConfig.keys[constants[54]], GameScreen4.instance, constants[55], null));
         return constants[1] != 0;
      } else {
         return constants[0] != 0;
      }
   }

   /**
    * Draws one footer label at vertical position var2. With a GameWorld.worldState bitmap it draws
    * the bitmap and offsets the text by fixed amounts. Otherwise it draws a filled, outlined box
    * of the fallback size and centres the text at half the label width.
    */
   private void drawLabel(Canvas3 var1, int var2, String var3) {
      if (isNotNull(GameWorld.worldState)) {
         var1.drawBitmap(GameWorld.worldState, panelX, var2, constants[0]);
         TextRenderer5.painter.draw(var1, var3, panelX + constants[43], var2 + constants[6], constants[4]);
      } else {
         var1.setFlags(ShapeRenderer.shadowSize);
         var1.fillRect(panelX, var2, this.getLabelWidth(), this.getLabelHeight());
         ShapeRenderer.drawRectOutline(panelX, var2, this.getLabelWidth(), this.getLabelHeight(), var1);
         TextRenderer5.painter.draw(var1, var3, panelX + this.getLabelWidth() / constants[4], var2 + constants[6], constants[4]);
      }
   }

   /**
    * Draws the footer labels from the top down at the positions also used for hit-testing. The
    * second and third labels append one of two key strings, depending on whether the stored
    * "ver251" or "sizeBig" byte equals constants[1]. That way the text shows the current state of
    * the option that cases 30011 and 30012 of handle flip.
    */
   private void drawFooter(Canvas3 var1) {
      this.drawLabel(var1, this.getCenterX(), RemoteConfig.keys[constants[44]]);
      int var2;
      if (equalTo(ResourceLoader2.readFirstByte("ver251"), constants[1])) {
         var2 = constants[1];
      } else {
         var2 = constants[0];
      }

      int var3 = var2;
      int var4 = this.getBaseX();
      StringBuilder var10001 = new StringBuilder().append(RemoteConfig.keys[constants[45]]);
      String var10004;
      if (isNonZero(var3)) {
         var10004 = RemoteConfig.keys[constants[46]];
      } else {
         var10004 = RemoteConfig.keys[constants[47]];
      }

      this.drawLabel(var1, var4, String.valueOf(var10001.append(var10004)));
      if (isNonZero(PlatformState.isMobilePlatform() ? 1 : 0)) {
         int var5;
         if (equalTo(ResourceLoader2.readFirstByte("sizeBig"), constants[1])) {
            var5 = constants[1];
         } else {
            var5 = constants[0];
         }

         int var6 = var5;
         int var7 = this.getPanelOffset();
         StringBuilder var8 = new StringBuilder().append(RemoteConfig.keys[constants[48]]);
         String var9;
         if (isNonZero(var6)) {
            var9 = RemoteConfig.keys[constants[49]];
         } else {
            var9 = RemoteConfig.keys[constants[50]];
         }

         this.drawLabel(var1, var7, String.valueOf(var8.append(var9)));
      }

   }

   /**
    * Bottom edge available to the footer, below which the labels stack upward.
    */
   private int getAvailableHeight() {
      return GameScreen4.displayHeight - Widget.scaleValue + constants[1];
   }

   /**
    * Returns a vertical position: the bottom edge minus k label steps, where a step is label
    * height plus constants[4] (2). k is 2 on mobile and 1 otherwise. For example, with
    * displayHeight 320, scaleValue 20 and label height 30, the edge is 301 and the step is 32,
    * giving 237 on mobile and 269 on desktop.
    */
   private int getBaseX() {
      int var1 = this.getAvailableHeight();
      int var2;
      if (isNonZero(PlatformState.isMobilePlatform() ? 1 : 0)) {
         var2 = constants[4];
      } else {
         var2 = constants[1];
      }

      return var1 - var2 * (this.getLabelHeight() + constants[4]);
   }

   /**
    * Like getBaseX but one step higher: k is 3 on mobile and 2 otherwise. With the same numbers it
    * gives 205 on mobile and 237 on desktop. This places the first footer label above the ver251
    * label.
    */
   private int getCenterX() {
      int var1 = this.getAvailableHeight();
      int var2;
      if (isNonZero(PlatformState.isMobilePlatform() ? 1 : 0)) {
         var2 = constants[28];
      } else {
         var2 = constants[4];
      }

      return var1 - var2 * (this.getLabelHeight() + constants[4]);
   }

   /**
    * Lowest footer slot, one step above the bottom edge (269 in the example). Only mobile uses it,
    * for the sizeBig label.
    */
   private int getPanelOffset() {
      return this.getAvailableHeight() - (this.getLabelHeight() + constants[4]);
   }

   /**
    * Uses the worldState bitmap size when present, so the drawn labels and their hit areas stay
    * the same size. Otherwise it falls back to fixed constants.
    */
   private int getLabelWidth() {
      int var1;
      if (isNotNull(GameWorld.worldState)) {
         var1 = GameWorld.worldState.getWidth();
      } else {
         var1 = constants[41];
      }

      return var1;
   }

   private int getLabelHeight() {
      int var1;
      if (isNotNull(GameWorld.worldState)) {
         var1 = GameWorld.worldState.getHeight();
      } else {
         var1 = constants[42];
      }

      return var1;
   }

   public LoginPanel2() {
      this.selectedIndex = RemoteConfig.ids[constants[1]];
      loadServer();
   }

   /**
    * Sets a default server first, then looks in mapValues for the value stored under "indServer"
    * and adopts the first position holding it. If nothing matches, including when no value was
    * stored, the default stays. It updates GameScreen4.cursor.index together with
    * IpGeoLookup.selectedKey.
    */
   public static void loadServer() {
      serverIndex = IpGeoLookup.mapValues[constants[0]];
      GameScreen4.cursor.index = serverIndex;
      IpGeoLookup.selectedKey = IpGeoLookup.keyTable[serverIndex];
      int var1 = ResourceStore.getInt("indServer");

      for(int var2 = constants[0]; lessThan(var2, IpGeoLookup.mapValues.length); ++var2) {
         if (equalTo(var1, IpGeoLookup.mapValues[var2])) {
            serverIndex = IpGeoLookup.mapValues[var2];
            GameScreen4.cursor.index = serverIndex;
            IpGeoLookup.selectedKey = IpGeoLookup.keyTable[var2];
            return;
         }
      }

   }

   /**
    * Returns serverIndex when it lies in 0 to countryNames.length-1. A null or empty name list, or
    * a value outside that range, returns the fallback constants[0]. For example, with 5 names,
    * serverIndex 7 falls back, while 3 is kept.
    */
   private static int getCurrentIndex() {
      int var0;
      if (isNull(IpGeoLookup.countryNames)) {
         var0 = constants[0];
      } else {
         var0 = IpGeoLookup.countryNames.length;
      }

      int var10000;
      if (isZero(var0)) {
         var10000 = constants[0];
      } else if (isNonNegative(serverIndex) && !greaterOrEqual(serverIndex, var0)) {
         var10000 = serverIndex;
      } else {
         var10000 = constants[0];
      }

      return var10000;
   }

   /**
    * Builds the server text appended to the server row: the country name alone when the status
    * text is empty. Otherwise the status text is placed between two key strings after the name.
    */
   private static String buildLabel() {
      int var0 = getCurrentIndex();
      String var1 = IpGeoLookup.countryNames[var0];
      String var2 = IpGeoLookup.getStatusText(var0);
      String var10000;
      if (isZero(var2.length())) {
         var10000 = var1;
      } else {
         var10000 = String.valueOf(new StringBuilder().append(var1).append(RemoteConfig.keys[constants[2]]).append(var2).append(RemoteConfig.keys[constants[3]]));
      }

      return var10000;
   }

   /**
    * Handles events in two stages. The first switch applies the blocked-entry check only to the
    * login-related ids. The second switch runs the action. Ids that end with break rather than
    * return, including unknown ids, 20100 and 10001 with nothing typed, then reach the
    * server-selection range check at the end.
    */
   @Override
   public final void handle(int var1, Object var2) {
      switch(var1) {
      case 1000:
      case 1001:
      case 1003:
      case 10001:
      case 10004:
         if (isNonZero(checkCountry() ? 1 : 0)) {
            return;
         }
         break;
      default:
         break;
      }

      switch(var1) {
      case 1000:
         // Since isGuestAccount is true whenever savedAccount is empty, this logs in directly,
         // using the configured credentials, whenever an account is saved. The confirm dialog
         // appears only when savedAccount is empty.
         if (!isNonZero(isGuestAccount() ? 1 : 0) || !isZero(savedAccount.equals("") ? 1 : 0)) {
            this.applyAccount();
            MessageSender.getInstance().sendCredentials(RemoteConfig.keys[constants[61]], RemoteConfig.keys[constants[62]], RemoteConfig.keys[constants[46]]);
            return;
         }

         GameScreen4.postMessageParts(IntConstantTable.confirmText, new SpriteButton(IntConstantTable.buttonLabel, this, constants[60], null), new SpriteButton(IntConstantTable.closeLabel, GameScreen4.instance, constants[55], null));
         return;
      case 1001:
         // The confirm dialog for id constants[63] appears only when no account is saved and
         // something has been typed. Every other case just flushes the renderer.
         if (!isNonZero(isGuestAccount() ? 1 : 0) || !isZero(savedAccount.equals("") ? 1 : 0) || !isNonZero(typedAccount.equals("") ? 1 : 0)) {
            GameScreen4.renderer.flush();
            return;
         }

         GameScreen4.postMessageParts(IntConstantTable.confirmText, new SpriteButton(IntConstantTable.altLabel, this, constants[63], null), new SpriteButton(IntConstantTable.closeLabel, GameScreen4.instance, constants[55], null));
         return;
      case 1002:
         (new GridMenu()).activate();
         return;
      case 1003:
         // If something was typed, it becomes the saved account and is persisted under "acc" and
         // "pass" before login. The credentials sent are then the newly saved ones. With nothing
         // typed, the previously saved pair is sent.
         this.applyAccount();
         if (isZero(typedAccount.equals("") ? 1 : 0)) {
            savedAccount = typedAccount;
            password = typedPassword;
            typedAccount = "";
            typedPassword = "";
            ResourceStore.put("acc", savedAccount);
            ResourceStore.put("pass", password);
         }

         MessageSender.getInstance().sendCredentials(savedAccount, password, RemoteConfig.keys[constants[46]]);
         return;
      case 10001:
         this.applyAccount();
         // Sends the configured credentials before the typed account is promoted. So the promoted
         // pair is persisted for later use but not used by this send.
         MessageSender.getInstance().sendCredentials(RemoteConfig.keys[constants[61]], RemoteConfig.keys[constants[62]], RemoteConfig.keys[constants[46]]);
         if (isZero(typedAccount.equals("") ? 1 : 0)) {
            savedAccount = typedAccount;
            password = typedPassword;
            typedAccount = "";
            typedPassword = "";
            ResourceStore.put("acc", savedAccount);
            ResourceStore.put("pass", password);
            return;
         }
         break;
      case 10004:
         GameScreen4.activeScreen = null;
         GameScreen4.renderer.flush();
         return;
      case 20100:
         boolean var4;
         // Uses the local data when config sync finished and RemoteConfig.label is non-blank, and
         // counts that as success. Otherwise success is what refreshFromServer returns, which
         // chooses between the two result messages posted below.
         if (isNonZero(RemoteConfig.synced ? 1 : 0) && isNotNull(RemoteConfig.label) && isPositive(RemoteConfig.label.trim().length())) {
            IpGeoLookup.initData();
            var4 = constants[1] != 0;
         } else {
            var4 = IpGeoLookup.refreshFromServer();
         }

         Environment.get().reset();
         GameScreen4.refreshLayout();
         GameScreen4.releaseResources();
         String var5;
         if (isNonZero(var4 ? 1 : 0)) {
            var5 = RemoteConfig.keys[constants[64]];
         } else {
            var5 = RemoteConfig.keys[constants[65]];
         }

         GameScreen4.postMessage(var5, constants[55], null);
         break;
      case 30011:
         GameScreen4.activeScreen = null;
         int var3;
         // Flips the stored "ver251" byte. A stored value equal to constants[1] is replaced by
         // constants[0] and disables GameCommandHandler.ver251Enabled. Any other value, including
         // one never written, is replaced by constants[1] and enables it.
         if (notEquals(ResourceLoader2.readFirstByte("ver251"), constants[1])) {
            var3 = constants[1];
         } else {
            var3 = constants[0];
         }

         int var6;
         if (isNonZero(var3)) {
            var6 = constants[1];
         } else {
            var6 = constants[0];
         }

         ResourceLoader2.writeByte("ver251", var6);
         GameCommandHandler.ver251Enabled = (var3 & 1) != 0;
         this.runPending();
         return;
      case 30012:
         GameScreen4.activeScreen = null;
         int var9;
         // Flips "sizeBig" the same way but sets no flag. The change only shows where the stored
         // byte is read, such as the footer label.
         if (equalTo(ResourceLoader2.readFirstByte("sizeBig"), constants[1])) {
            var9 = constants[0];
         } else {
            var9 = constants[1];
         }

         ResourceLoader2.writeByte("sizeBig", var9);
         this.runPending();
         return;
      case 30013:
         GameScreen4.activeScreen = null;
         ResourceLoader2.saveAll();
         this.runPending();
         return;
      case 100041:
         return;
      default:
         break;
      }

      // Event ids from constants[66] upwards select a server entry
      if (greaterOrEqual(var1, constants[66]) && lessThan(var1, constants[66] + IpGeoLookup.mapValues.length)) {
         // Turns the event id into a position in mapValues, for example constants[66]+2 gives
         // position 2. It copies that position's key, index and size entries into IpGeoLookup. It
         // stores the mapValues value under "indServer" so that loadServer restores this server
         // next time.
         int var7 = var1 - constants[66];
         GameScreen4.cursor.flipped = constants[0] != 0;
         IpGeoLookup.selectedKey = IpGeoLookup.keyTable[var7];
         IpGeoLookup.selectedIndex = IpGeoLookup.indexTable[var7];
         IpGeoLookup.currentId = IpGeoLookup.sizeTable[var7];
         ResourceStore.putInt("indServer", IpGeoLookup.mapValues[var7]);
      }

   }

   /**
    * Runs the platform callback when one is registered. Otherwise it closes the active screen and
    * refreshes the controller itself, so every option toggle ends by leaving the dialog.
    */
   private void runPending() {
      Runnable var1 = PlatformState.getCallback();
      if (isNotNull(var1)) {
         var1.run();
      } else {
         GameScreen4.activeScreen = null;
         Dispatcher.controller.refresh();
      }

   }

   /**
    * Flushes GameScreen4 state only when the environment is not padded, and reloads the session in
    * every case before any credentials are sent.
    */
   private void applyAccount() {
      if (isZero(Environment.get().isPadded ? 1 : 0)) {
         GameScreen4.flushState();
      }

      GameScreen4.reloadSession();
   }

   /**
    * Per-frame reset. It points leftNeighbor at the highlighted row's button, using grid row 0
    * when no account is saved or typed and row 1 otherwise, and skips this when the index is out
    * of range. It then advances the blink counter and may switch on OnOffSettings2 before calling
    * the superclass.
    */
   @Override
   public final void onReset() {
      if (isNonZero(savedAccount.equals("") ? 1 : 0) && isNonZero(typedAccount.equals("") ? 1 : 0)) {
         if (greaterThan(this.selectedIndex, constants[20]) && lessThan(this.selectedIndex, buttonGrid[constants[0]].length)) {
            super.leftNeighbor = buttonGrid[constants[0]][this.selectedIndex];
         }
      } else if (greaterThan(this.selectedIndex, constants[20]) && lessThan(this.selectedIndex, buttonGrid[constants[1]].length)) {
         super.leftNeighbor = buttonGrid[constants[1]][this.selectedIndex];
      }

      GameWorld.blinkCounter += constants[1];
      // Wraps the blink counter back to its start value once it passes three screen widths plus
      // that start value, so it cycles rather than growing without bound.
      if (greaterThan(GameWorld.blinkCounter, GameScreen4.bufferSize * constants[28] + constants[8])) {
         GameWorld.blinkCounter = constants[8];
      }

      Calendar var1 = Calendar.getInstance();
      // minutes since midnight
      int var2 = var1.get(constants[36]) * constants[37] + var1.get(constants[38]);
      // The boxed minute value matches Integer elements of activeDays by equals. The enable step
      // below runs at most once, because it sets OnOffSettings2.enabled, which its own condition
      // requires to be false.
      boolean var3 = ChannelDispatcher.activeDays.contains(new Integer(var2));
      if (isNonZero(var3 ? 1 : 0) && isZero(OnOffSettings2.enabled ? 1 : 0) && isNonZero(OnOffSettings2.showHints ? 1 : 0)) {
         Environment.get().flush();
         OnOffSettings2.enabled = constants[1] != 0;
      }

      super.onReset();
   }

   /**
    * When canStartLogin handled a footer tap, only the visible slots are cleared. Otherwise the
    * keys at constants[4] and constants[7] move the highlight up and those at constants[33] and
    * constants[6] move it down. Both directions wrap at the ends of menuLabels, then the pointer
    * hit test may press the row's button.
    */
   @Override
   public final void updateNeighbors() {
      if (isNonZero(this.canStartLogin() ? 1 : 0)) {
         GameScreen4.clearVisibleSlots();
      } else {
         if (isZero(GameScreen4.keyPressed[constants[4]] ? 1 : 0) && isZero(GameScreen4.keyPressed[constants[7]] ? 1 : 0)) {
            if (!isZero(GameScreen4.keyPressed[constants[33]] ? 1 : 0) || isNonZero(GameScreen4.keyPressed[constants[6]] ? 1 : 0)) {
               this.selectedIndex += constants[1];
               if (greaterThan(this.selectedIndex, menuLabels.length - constants[1])) {
                  this.selectedIndex = constants[0];
               }
            }
         } else {
            this.selectedIndex -= constants[1];
            if (isNegative(this.selectedIndex)) {
               this.selectedIndex = menuLabels.length - constants[1];
            }
         }

         if (isNonZero(GameScreen4.dirty2 ? 1 : 0) && isNonZero(GameScreen4.isRegionVisible(this.panelLeft + constants[16], this.posY + constants[39], this.panelWidth - constants[16], constants[9]) ? 1 : 0)) {
            if (isNonZero(GameScreen4.bossDefeated ? 1 : 0)) {
               // Converts the pointer's vertical position into a row by dividing its distance from
               // the menu top by the row pitch. A pointer two and a half pitches down selects row
               // 2. A pointer above the top gives a value that fails the range check below.
               this.selectedIndex = (GameScreen4.dropDelay - (this.posY + constants[39])) / constants[30];
            }

            if (isNonZero(savedAccount.equals("") ? 1 : 0) && isNonZero(typedAccount.equals("") ? 1 : 0)) {
               if (greaterThan(this.selectedIndex, constants[20]) && lessThan(this.selectedIndex, buttonGrid[constants[0]].length)) {
                  buttonGrid[constants[0]][this.selectedIndex].press();
               }
            } else if (greaterThan(this.selectedIndex, constants[20]) && lessThan(this.selectedIndex, buttonGrid[constants[1]].length)) {
               buttonGrid[constants[1]][this.selectedIndex].press();
            }
         }

         super.updateNeighbors();
         GameScreen4.clearVisibleSlots();
      }
   }

   /**
    * A negative store status shows StatusPanel2 instead of this screen. Otherwise it resets global
    * view state, computes the panel geometry, creates the neighbour buttons and the shared grid on
    * first use, loads the credentials, chooses the menu list and restores the server.
    */
   @Override
   public final void activate() {
      if (isNegative(ResourceStore.getStatus())) {
         (new StatusPanel2()).activate();
      } else {
         // initialized is true when the stored "isKiemduyet" value is zero.
         GameScreen4.initialized = isZero(ResourceStore.getInt("isKiemduyet")) ? constants[1] != 0 : constants[0] != 0;
         GameWorld.viewHeight = GameScreen4.displayHeight;
         if (equalTo(GameScreen4.bestTime, constants[4])) {
            GameScreen4.setLevel(constants[0]);
         } else {
            GameScreen4.setLevel(Phase.value);
         }

         super.activate();
         if (isNotNull(GameWorld.pendingAction)) {
            GameWorld.pendingAction = null;
         }

         // Picks a value from 0 to 8 from the clock. If it equals either of two excluded values,
         // it uses constants[7] instead.
         if (!notEquals(Phase.value = (byte)((int)(System.currentTimeMillis() % 9L)), constants[5]) || equalTo(Phase.value, constants[6])) {
            Phase.value = (byte)constants[7];
         }

         GameWorld.setVisible(constants[1] != 0);
         GameWorld.blinkCounter = constants[8];
         this.panelWidth = constants[9];
         this.panelHeight = constants[10];
         if (!notEquals(GameScreen4.bufferSize, constants[11]) || lessOrEqual(GameScreen4.displayHeight, constants[12])) {
            this.panelWidth = constants[13];
            this.panelHeight = constants[14];
         }

         // Each half is divided separately before subtracting. For example, bufferSize 240 and
         // panelWidth 200 give 120 - 100 = 20 as the left edge.
         this.panelLeft = GameScreen4.bufferSize / constants[4] - this.panelWidth / constants[4];
         this.posY = GameScreen4.displayHeight / constants[4] - this.panelHeight / constants[4];
         if (lessOrEqual(GameScreen4.displayHeight, constants[15])) {
            this.posY -= constants[16];
         }

         super.rightNeighbor = new SpriteButton(IntConstantTable.rightButtonText, GameScreen4.instance, constants[17], null);
         super.downNeighbor = new SpriteButton(RemoteConfig.keys[constants[18]], GameScreen4.instance, constants[19], null);
         this.selectedIndex = constants[20];
         if (isZero(GameScreen4.flipped ? 1 : 0)) {
            this.selectedIndex = constants[0];
         }

         if (isNonZero(GameScreen4.flipped ? 1 : 0) && greaterOrEqual(GameScreen4.bufferSize, constants[21])) {
            super.rightNeighbor.originX = GameScreen4.bufferSize / constants[4] + constants[22];
         }

         // The grid buttons are static and built only on the first activation. Their text is empty
         // when the screen is flipped, and the flipped state at that first build stays in effect
         // for later activations.
         if (isNull(loginImage)) {
            String var1;
            if (isNonZero(GameScreen4.flipped ? 1 : 0)) {
               var1 = "";
            } else {
               var1 = IntConstantTable.gridButtonText;
            }

            loginImage = new SpriteButton(var1, this, constants[23], null);
            if (isNonZero(GameScreen4.flipped ? 1 : 0)) {
               var1 = "";
            } else {
               var1 = IntConstantTable.gridButtonText;
            }

            linkImage = new SpriteButton(var1, this, constants[24], null);
            if (isNonZero(GameScreen4.flipped ? 1 : 0)) {
               var1 = "";
            } else {
               var1 = IntConstantTable.gridButtonText;
            }

            mainImage = new SpriteButton(var1, this, constants[25], null);
            if (isNonZero(GameScreen4.flipped ? 1 : 0)) {
               var1 = "";
            } else {
               var1 = IntConstantTable.gridButtonText;
            }

            sideImage = new SpriteButton(var1, this, constants[26], null);
            if (isNonZero(GameScreen4.flipped ? 1 : 0)) {
               var1 = "";
            } else {
               var1 = IntConstantTable.gridButtonText;
            }

            extraImage = new SpriteButton(var1, this, constants[27], null);
            buttonGrid = new SpriteButton[][]{{loginImage, linkImage, mainImage, extraImage}, {sideImage, loginImage, linkImage, mainImage, extraImage}};
         }

         savedAccount = ResourceStore.get("acc");
         password = ResourceStore.get("pass");
         if (isNull(savedAccount)) {
            savedAccount = "";
         }

         if (isNull(password)) {
            password = "";
         }

         // Chooses the five-row menu when a non-empty account is saved or something is typed. The
         // extra first row lines up with sideImage in grid row 1.
         if (isNotNull(savedAccount) && !isNonZero(savedAccount.equals("") ? 1 : 0) || !isNonZero(typedAccount.equals("") ? 1 : 0)) {
            menuLabels = new String[]{IntConstantTable.buttonLabel, IntConstantTable.playText, IntConstantTable.hintText, IntConstantTable.serverText, IntConstantTable.moreText};
         } else {
            menuLabels = new String[]{IntConstantTable.playText, IntConstantTable.hintText, IntConstantTable.serverText, IntConstantTable.moreText};
         }

         loadServer();
         // Generates the "random" key only once. Later activations keep the stored value.
         if (isNull(ResourceStore.get("random"))) {
            ResourceStore.put("random", randomKey());
         }

      }
   }

   // True when the saved account is empty or starts with the reserved prefix
   public static boolean isGuestAccount() {
      // A null savedAccount gives false. The int result is converted back to a boolean by testing
      // its lowest bit.
      int var10000;
      if (isNotNull(savedAccount) && (!isZero(savedAccount.startsWith(RemoteConfig.keys[constants[35]]) ? 1 : 0) || isNonZero(savedAccount.equals("") ? 1 : 0))) {
         var10000 = constants[1];
      } else {
         var10000 = constants[0];
      }

      return (var10000 & 1) != 0;
   }

   /**
    * Concatenates the decimal forms of several random numbers drawn from the same range. The key's
    * length therefore depends on how many digits each draw has, not only on the loop count.
    */
   public static String randomKey() {
      String var0 = "";

      for(int var1 = constants[0]; lessThan(var1, constants[38]); ++var1) {
         String var2 = Integer.toString(TrigTables.randomRange(constants[0], constants[40]));
         var0 = String.valueOf((new StringBuilder()).append(var0).append(var2));
      }

      return var0;
   }

   /**
    * Clears the whole buffer, draws the shared background and the icon centred above the panel,
    * then draws one row per menu label. The selected row is repainted in the frame colour. Arrows
    * are drawn only when no screen is open, then the footer, then the superclass.
    */
   @Override
   public final void drawWidget(Canvas3 var1) {
      var1.setFlags(constants[0]);
      var1.fillRect(constants[0], constants[0], GameScreen4.bufferSize, GameScreen4.displayHeight);
      GameScreen4.drawWidget(var1);
      var1.drawBitmap(GameMenuScreen.icon, GameScreen4.halfWidth - GameMenuScreen.icon.getWidth() / constants[4], this.posY + constants[16] - GameMenuScreen.icon.getHeight() / constants[4], constants[0]);
      // When not flipped, a cursor index of -1 is reset to the first entry so the cursor always
      // points at a valid item.
      if (isZero(GameScreen4.flipped ? 1 : 0) && equalTo(GameScreen4.cursor.index, constants[20])) {
         GameScreen4.cursor.index = constants[0];
      }

      int var2 = this.posY + constants[29];

      for(int var3 = constants[0]; lessThan(var3, menuLabels.length); ++var3) {
         var1.setFlags(ShapeRenderer.shadowSize);
         var1.fillRect(this.panelLeft + constants[16], var2 + var3 * constants[30], this.panelWidth - constants[31], constants[32]);
         ShapeRenderer.drawRectOutline(this.panelLeft + constants[16], var2 + var3 * constants[30], this.panelWidth - constants[31], constants[32], var1);
         if (equalTo(var3, this.selectedIndex)) {
            var1.setFlags(ShapeRenderer.frameColor);
            var1.fillRect(this.panelLeft + constants[16], var2 + var3 * constants[30], this.panelWidth - constants[31], constants[32]);
            ShapeRenderer.drawRectOutline(this.panelLeft + constants[16], var2 + var3 * constants[30], this.panelWidth - constants[31], constants[32], var1);
         }

         if (lessThan(var3, menuLabels.length)) {
            if (isNonZero(savedAccount.equals("") ? 1 : 0) && isNonZero(typedAccount.equals("") ? 1 : 0)) {
               // In the four-row menu, row constants[4] (2) is the server row and gets the
               // buildLabel text appended.
               if (equalTo(var3, constants[4])) {
                  String var4 = buildLabel();
                  TextRenderer5.menuPainter.draw(var1, String.valueOf((new StringBuilder()).append(menuLabels[var3]).append(var4)), this.panelLeft + this.panelWidth / constants[4], var2 + var3 * constants[30] + constants[33], constants[4]);
               } else {
                  TextRenderer5.menuPainter.draw(var1, menuLabels[var3], this.panelLeft + this.panelWidth / constants[4], var2 + var3 * constants[30] + constants[33], constants[4]);
               }
            } else if (isZero(var3)) {
               String var5;
               // The account row shows the typed account in preference to the saved one. A saved
               // account starting with the reserved prefix shows nothing after the label.
               if (isZero(typedAccount.equals("") ? 1 : 0)) {
                  var5 = String.valueOf((new StringBuilder()).append(RemoteConfig.keys[constants[34]]).append(typedAccount));
               } else if (isNonZero(savedAccount.startsWith(RemoteConfig.keys[constants[35]]) ? 1 : 0)) {
                  var5 = "";
               } else {
                  var5 = String.valueOf((new StringBuilder()).append(RemoteConfig.keys[constants[34]]).append(savedAccount));
               }

               TextRenderer5.menuPainter.draw(var1, String.valueOf((new StringBuilder()).append(menuLabels[var3]).append(var5)), this.panelLeft + this.panelWidth / constants[4], var2 + var3 * constants[30] + constants[33], constants[4]);
            } else if (equalTo(var3, constants[28])) {
               String var7 = buildLabel();
               TextRenderer5.menuPainter.draw(var1, String.valueOf((new StringBuilder()).append(menuLabels[var3]).append(var7)), this.panelLeft + this.panelWidth / constants[4], var2 + var3 * constants[30] + constants[33], constants[4]);
            } else {
               TextRenderer5.menuPainter.draw(var1, menuLabels[var3], this.panelLeft + this.panelWidth / constants[4], var2 + var3 * constants[30] + constants[33], constants[4]);
            }
         }
      }

      if (isNull(GameScreen4.activeScreen)) {
         ShapeRenderer.drawArrows(var1, super.downNeighbor, super.leftNeighbor, super.rightNeighbor);
      }

      this.drawFooter(var1);
      super.drawWidget(var1);
   }

   /**
    * The predicates below each wrap one comparison. The callers turn booleans into 1 or 0 before
    * passing them to isZero and isNonZero.
    */
   private static boolean lessThan(int var0, int var1) {
      return var0 < var1;
   }

   private static boolean equalTo(int var0, int var1) {
      return var0 == var1;
   }

   private static boolean isZero(int var0) {
      return var0 == 0;
   }

   private static boolean notEquals(int var0, int var1) {
      return var0 != var1;
   }

   private static boolean lessOrEqual(int var0, int var1) {
      return var0 <= var1;
   }

   private static boolean greaterThan(int var0, int var1) {
      return var0 > var1;
   }

   private static boolean greaterOrEqual(int var0, int var1) {
      return var0 >= var1;
   }

   private static boolean isPositive(int var0) {
      return var0 > 0;
   }

   private static boolean isNull(Object var0) {
      return var0 == null;
   }

   private static boolean isNonZero(int var0) {
      return var0 != 0;
   }

   private static boolean isNonNegative(int var0) {
      return var0 >= 0;
   }
}
