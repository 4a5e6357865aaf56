/*
 * Menu screen where the user picks a client type from a list inside a centred panel; the pick is
 * persisted and the app configuration reset. activate sizes the panel and chooses the next
 * background state. updateSprites turns key presses and taps into a highlighted row and, on
 * pointer release, sends message 1000 to onMessage. moveSprites draws the panel, title and rows.
 * All three share the panel fields and selectedIndex set in activate.
 */
package unnamed;

public final class MainMenuScreen3 extends SpriteBoard implements MessageListener {
    /**
     * Literal table filled once by initConstants; for example, constants[13] = 35 is the row
     * pitch.
     */
    private static int[] constants;
    /**
     * A value of -1 highlights no row. The initializer reads RemoteConfig.ids[1], which works
     * because the static initializer has filled constants before any instance exists.
     */
    private int selectedIndex = RemoteConfig.ids[MainMenuScreen3.constants[0]];
    /**
     * Panel bounds set in activate and shared by the tap hit test and the drawing code.
     */
    private int panelWidth;
    private int panelHeight;
    private int panelX;
    private int panelY;


    @Override
    public final void activate() {
        Registry2.screenHeight = BackgroundScene.screenHeight;
        // sceneState 2 forces scene 0; otherwise the state picked by the previous activation is
        // loaded, because the new state is chosen further down.
        if (isEqual(BackgroundScene.sceneState, constants[1])) {
            BackgroundScene.loadScene(constants[2]);
         } else {
            BackgroundScene.loadScene(GameState2.state);
         }
      super.activate();
      if (isNotNull(Registry2.activeForm)) {
            Registry2.activeForm = null;
         }

      // pick a time-based state, replacing the two excluded values
      if (!isNotEqual(GameState2.state = (byte)((int)(System.currentTimeMillis() % 9L)), constants[3]) || isEqual(GameState2.state, constants[4])) {
            // millis % 9 gives 0 to 8, and 5 and 6 become 4, so 4 has three chances in nine.
            GameState2.state = (byte)constants[5];
         }

      Registry2.setEnabled(MainMenuScreen3.constants[0] != 0);
      Registry2.scrollOffset = MainMenuScreen3.constants[6];
      MainMenuScreen3.this.panelWidth = MainMenuScreen3.constants[7];
      MainMenuScreen3.this.panelHeight = MainMenuScreen3.constants[8];
      // Screens 128 wide, or at most 208 high, get a 126x160 panel instead of 170x200.
      if (!isNotEqual(BackgroundScene.screenWidth2, MainMenuScreen3.constants[9]) || isLessOrEqual(BackgroundScene.screenHeight, MainMenuScreen3.constants[10])) {
            MainMenuScreen3.this.panelWidth = MainMenuScreen3.constants[11];
            MainMenuScreen3.this.panelHeight = MainMenuScreen3.constants[12];
         }

      // Non-mobile platforms list a fourth option, so the panel gains a 35-pixel row.
      if (isZero(PlatformState.isMobilePlatform() ? 1 : 0)) {
            MainMenuScreen3.this.panelHeight += MainMenuScreen3.constants[13];
         }

      // Centres the panel: a 240x320 mobile screen with a 170x200 panel gives panelX = 120 - 85 =
      // 35 and panelY = 160 - 100 = 60.
      MainMenuScreen3.this.panelX = BackgroundScene.screenWidth2 / MainMenuScreen3.constants[1] - MainMenuScreen3.this.panelWidth / MainMenuScreen3.constants[1];
      MainMenuScreen3.this.panelY = BackgroundScene.screenHeight / MainMenuScreen3.constants[1] - MainMenuScreen3.this.panelHeight / MainMenuScreen3.constants[1];
      if (isLessOrEqual(BackgroundScene.screenHeight, MainMenuScreen3.constants[14])) {
            MainMenuScreen3.this.panelY -= MainMenuScreen3.constants[15];
         }

      // Id 1000 routes this soft button to onMessage; its label is blank while the HUD is visible.
      MainMenuScreen3.this.leftSprite = new Sprite8(isNonZero(BackgroundScene.hudVisible ? 1 : 0) ? "" : UiText.confirmLabel, this, MainMenuScreen3.constants[16], (String)null);
      MainMenuScreen3.this.upSprite = new Sprite8(UiText.labelText, BackgroundScene.instance, MainMenuScreen3.constants[17], (String)null);
      // With the HUD visible no row starts highlighted; otherwise row 0 does.
      MainMenuScreen3.this.selectedIndex = MainMenuScreen3.constants[18];
      if (isZero(BackgroundScene.hudVisible ? 1 : 0)) {
            MainMenuScreen3.this.selectedIndex = MainMenuScreen3.constants[2];
         }

   }

   private static boolean isNotEqual(int a, int b) {
      return a != b;
   }

   private static boolean isEqual(int a, int b) {
      return a == b;
   }

    @Override
    public final void onMessage(int messageId, Object payload) {
        switch(messageId) {
            // confirm the highlighted client type
            case 1000:
               // Clearing activeLayer lets moveSprites show the spinner controls again. On
               // non-mobile platforms the fourth row (index 3) stores type 4; every other row
               // stores its own index.
               BackgroundScene.activeLayer = null;
               int clientType = MainMenuScreen3.this.selectedIndex;
               if (isZero(PlatformState.isMobilePlatform() ? 1 : 0) && isEqual(MainMenuScreen3.this.selectedIndex, constants[31])) {
            clientType = MainMenuScreen3.constants[5];
         }

               setClientType(clientType);
               AppConfig.instance.reset();
               break;
        }

    }

   private static boolean isLessOrEqual(int a, int b) {
      return a <= b;
   }

   private static boolean isLess(int a, int b) {
      return a < b;
   }

   /**
    * Persists the value under typeClient, passes it to ConfigStore.setValue, and notifies the
    * platform listener only when one is registered.
    */
   public static void setClientType(int clientType) {
      ConfigStore.putInt("typeClient", clientType);
      ConfigStore.setValue(clientType);
      ChangeListener listener = PlatformState.getListener();
      if (isNotNull(listener)) {
         listener.onChange(clientType);
      }

   }

    @Override
    public final void release() {
      // Advances the scroll offset by one per call and wraps it to 100 once it passes 100 + 3 *
      // screen width, e.g. past 820 at width 240.
      Registry2.scrollOffset += MainMenuScreen3.constants[0];
      if (isGreater(Registry2.scrollOffset, MainMenuScreen3.constants[6] + BackgroundScene.screenWidth2 * MainMenuScreen3.constants[31])) {
            Registry2.scrollOffset = MainMenuScreen3.constants[6];
         }

      super.release();
   }

   private static boolean isGreaterOrEqual(int a, int b) {
      return a >= b;
   }

   private static boolean isNotNull(Object a) {
      return a != null;
   }

   private static boolean isNull(Object a) {
      return a == null;
   }

    @Override
    public final void updateSprites() {
      // Three options on mobile and four elsewhere, matching the row-to-type mapping in onMessage.
      int optionCount = isNonZero(PlatformState.isMobilePlatform() ? 1 : 0) ? MainMenuScreen3.constants[31] : MainMenuScreen3.constants[5];
      // A press in any of key slots 2, 4, 6 or 8 moves the highlight forward one, wrapping at
      // optionCount; from -1 the first press gives (-1 + 1) % n = 0.
      if (!isZero(BackgroundScene.keyDownState[MainMenuScreen3.constants[1]] ? 1 : 0) || !isZero(BackgroundScene.keyDownState[MainMenuScreen3.constants[5]] ? 1 : 0) || !isZero(BackgroundScene.keyDownState[MainMenuScreen3.constants[4]] ? 1 : 0) || isNonZero(BackgroundScene.keyDownState[MainMenuScreen3.constants[30]] ? 1 : 0)) {
            selectedIndex = (selectedIndex + MainMenuScreen3.constants[0]) % optionCount;
         }

      int row;
      // On pointer release inside the area that starts at (panelX+10, panelY+45) and is
      // panelWidth-10 wide and 35 * (optionCount + 1) high, a pending tap picks a row; message
      // 1000 is sent either way.
      if (isNonZero(BackgroundScene.pointerUp ? 1 : 0) && isNonZero(BackgroundScene.isAreaClear(MainMenuScreen3.this.panelX + MainMenuScreen3.constants[15], MainMenuScreen3.this.panelY + MainMenuScreen3.constants[32], MainMenuScreen3.this.panelWidth - MainMenuScreen3.constants[15], MainMenuScreen3.constants[13] * optionCount + MainMenuScreen3.constants[13]) ? 1 : 0)) {
         if (isNonZero(BackgroundScene.tapPending ? 1 : 0)) {
            // Rows are 35 pixels tall: panelY 60 and pointerY 150 give (150 - 105) / 35 = 1.
            // Division truncates toward zero, so only offsets of -35 or less go negative, and both
            // ends are clamped.
            row = (BackgroundScene.pointerY - (MainMenuScreen3.this.panelY + MainMenuScreen3.constants[32])) / MainMenuScreen3.constants[13];
            if (isNegative(row)) {
               row = MainMenuScreen3.constants[2];
            }

            if (isGreaterOrEqual(row, optionCount)) {
               row = optionCount - MainMenuScreen3.constants[0];
            }

            MainMenuScreen3.this.selectedIndex = row;
         }

         this.onMessage(MainMenuScreen3.constants[16], (Object)null);
      }

      // Flags are reset only after this screen and its superclass have read them.
      super.updateSprites();
      BackgroundScene.resetFlags();
   }

   private static boolean isZero(int a) {
      return a == 0;
   }

   private static boolean isGreater(int a, int b) {
      return a > b;
   }

   private static boolean isNegative(int a) {
      return a < 0;
   }

    @Override
    public final void moveSprites(Graphics graphics) {
      graphics.setColor(MainMenuScreen3.constants[2]);
      graphics.setClip(MainMenuScreen3.constants[2], MainMenuScreen3.constants[2], BackgroundScene.screenWidth2, BackgroundScene.screenHeight);
      BackgroundScene.render(graphics);
      HudRenderer.drawPanel(MainMenuScreen3.this.panelX, MainMenuScreen3.this.panelY, MainMenuScreen3.this.panelWidth, MainMenuScreen3.this.panelHeight, graphics);
      // The title box is 22 pixels wider than the measured text and 24 high at panelY+7. It sits
      // around the scene's centerX rather than the panel's centre.
      String title = RemoteConfig.keys[MainMenuScreen3.constants[19]];
      int titleWidth = TextRenderer.labelFont.measureText(title);
      graphics.setColor(HudRenderer.shadowColor);
      graphics.fillPolygon(BackgroundScene.centerX - titleWidth / MainMenuScreen3.constants[1] - MainMenuScreen3.constants[20], MainMenuScreen3.this.panelY + MainMenuScreen3.constants[21], titleWidth + MainMenuScreen3.constants[22], MainMenuScreen3.constants[23], MainMenuScreen3.constants[4], MainMenuScreen3.constants[4]);
      graphics.setColor(HudRenderer.hoverColor);
      graphics.drawShape(BackgroundScene.centerX - titleWidth / MainMenuScreen3.constants[1] - MainMenuScreen3.constants[20], MainMenuScreen3.this.panelY + MainMenuScreen3.constants[21], titleWidth + MainMenuScreen3.constants[22], MainMenuScreen3.constants[23], MainMenuScreen3.constants[4], MainMenuScreen3.constants[4]);
      TextRenderer.labelFont.drawText(graphics, title, BackgroundScene.centerX, MainMenuScreen3.this.panelY + MainMenuScreen3.constants[20], MainMenuScreen3.constants[1]);
      // Uses string table 22 on mobile and 23 elsewhere; the loop draws options.length rows,
      // separate from the optionCount used for input.
      String[] options = isNonZero(PlatformState.isMobilePlatform() ? 1 : 0) ? RemoteConfig.stringTables[MainMenuScreen3.constants[22]] : RemoteConfig.stringTables[MainMenuScreen3.constants[24]];
      // Rows begin 50 below the panel top, one every 35 pixels, each 28 high and panelWidth-20
      // wide, leaving 7-pixel gaps; row 2 of a panel at y 60 starts at 180.
      int listTop = MainMenuScreen3.this.panelY + MainMenuScreen3.constants[25];

      int row;
      for(row = MainMenuScreen3.constants[2]; isLess(row, options.length); ++row) {
         graphics.setColor(HudRenderer.shadowColor);
         graphics.setClip(MainMenuScreen3.this.panelX + MainMenuScreen3.constants[15], listTop + row * MainMenuScreen3.constants[13], MainMenuScreen3.this.panelWidth - MainMenuScreen3.constants[26], MainMenuScreen3.constants[27]);
         graphics.setColor(MainMenuScreen3.constants[28]);
         graphics.drawRect(MainMenuScreen3.this.panelX + MainMenuScreen3.constants[15], listTop + row * MainMenuScreen3.constants[13], MainMenuScreen3.this.panelWidth - MainMenuScreen3.constants[26], MainMenuScreen3.constants[27]);
         // The highlighted row is redrawn in the hover colour with edge 0xa8a8a8 instead of
         // 0x574949.
         if (isEqual(row, MainMenuScreen3.this.selectedIndex)) {
            graphics.setColor(HudRenderer.hoverColor);
            graphics.setClip(MainMenuScreen3.this.panelX + MainMenuScreen3.constants[15], listTop + row * MainMenuScreen3.constants[13], MainMenuScreen3.this.panelWidth - MainMenuScreen3.constants[26], MainMenuScreen3.constants[27]);
            graphics.setColor(MainMenuScreen3.constants[29]);
            graphics.drawRect(MainMenuScreen3.this.panelX + MainMenuScreen3.constants[15], listTop + row * MainMenuScreen3.constants[13], MainMenuScreen3.this.panelWidth - MainMenuScreen3.constants[26], MainMenuScreen3.constants[27]);
         }

         TextRenderer.itemFont.drawText(graphics, options[row], MainMenuScreen3.this.panelX + MainMenuScreen3.this.panelWidth / MainMenuScreen3.constants[1], listTop + row * MainMenuScreen3.constants[13] + MainMenuScreen3.constants[30], MainMenuScreen3.constants[1]);
      }

      super.moveSprites(graphics);
      // Spinner controls are drawn only when no layer is active.
      if (isNull(BackgroundScene.activeLayer)) {
         HudRenderer.drawSpinnerControls(graphics, this.downSprite, this.leftSprite, this.upSprite);
      }

   }

   private static boolean isNonZero(int a) {
      return a != 0;
   }

   static {
      initConstants();
   }

   /**
    * Runs once from the static initializer, so the table is ready before instance fields read it.
    */
   private static void initConstants() {
      MainMenuScreen3.constants = new int[33];
      MainMenuScreen3.constants[0] = 1;
      MainMenuScreen3.constants[1] = 2;
      MainMenuScreen3.constants[2] = 0;
      MainMenuScreen3.constants[3] = 5;
      MainMenuScreen3.constants[4] = 6;
      MainMenuScreen3.constants[5] = 4;
      MainMenuScreen3.constants[6] = 100;
      MainMenuScreen3.constants[7] = 170;
      MainMenuScreen3.constants[8] = 200;
      MainMenuScreen3.constants[9] = 128;
      MainMenuScreen3.constants[10] = 208;
      MainMenuScreen3.constants[11] = 126;
      MainMenuScreen3.constants[12] = 160;
      MainMenuScreen3.constants[13] = 35;
      MainMenuScreen3.constants[14] = 250;
      MainMenuScreen3.constants[15] = 10;
      MainMenuScreen3.constants[16] = 1000;
      MainMenuScreen3.constants[17] = 8885;
      MainMenuScreen3.constants[18] = -1;
      MainMenuScreen3.constants[19] = 667;
      MainMenuScreen3.constants[20] = 12;
      MainMenuScreen3.constants[21] = 7;
      MainMenuScreen3.constants[22] = 22;
      MainMenuScreen3.constants[23] = 24;
      MainMenuScreen3.constants[24] = 23;
      MainMenuScreen3.constants[25] = 50;
      MainMenuScreen3.constants[26] = 20;
      MainMenuScreen3.constants[27] = 28;
      MainMenuScreen3.constants[28] = 0x574949;
      MainMenuScreen3.constants[29] = 0xa8a8a8;
      MainMenuScreen3.constants[30] = 8;
      MainMenuScreen3.constants[31] = 3;
      MainMenuScreen3.constants[32] = 45;
   }

}
