/*
 * Implements an option list drawn as a centered framed panel with a title, one row per option
 * string, and a highlighted row held in moveState. activate must run before updates or drawing,
 * because it sizes and centers the panel, rerolls Phase.current, resets world state and creates
 * the two side buttons. While the list region is visible, each update moves the highlight from
 * GameScreen4 state and sends constants113[16] to handle. On event 1000, handle clears the active
 * screen and passes the chosen index to notifyClient, which stores it and informs the platform
 * listener.
 */
package unnamed;

public final class StatusPanel2 extends Widget implements EventSink2 {

   /**
    * offsetX and offsetY are the panel's top-left corner, and delay and spanY its width and
    * height; activate computes all four, and update and drawing read them.
    */
   private int offsetY;
   private int offsetX;
   private int delay;
   /**
    * Index of the highlighted row. This initializer can read constants113 because the static block
    * fills it when the class is initialized, before any instance exists.
    */
   private int moveState = RemoteConfig.ids[constants113[0]];
   private int spanY;
   private static int[] constants113;


   @Override
   public final void updateNeighbors() {
      // The row count differs between mobile and other platforms; selected is reused below for the
      // row derived from GameScreen4.dropDelay.
      int selected = isNonZero56(PlatformState.isMobilePlatform()?1:0)?constants113[31]:constants113[5];
      int optionCount = selected;
      // If any of the four checked enemyAlive flags is set, the highlight steps forward and the
      // modulo wraps it from past the last row back to the start.
      if(!isZero88(GameScreen4.enemyAlive[constants113[1]]?1:0) || !isZero88(GameScreen4.enemyAlive[constants113[5]]?1:0) || !isZero88(GameScreen4.enemyAlive[constants113[4]]?1:0) || isNonZero56(GameScreen4.enemyAlive[constants113[30]]?1:0)) {
         this.moveState = (this.moveState + constants113[0]) % optionCount;
      }

      // The hit area starts below the panel top and is one row pitch taller than optionCount rows.
      if(isNonZero56(GameScreen4.gameStarted?1:0) && isNonZero56(GameScreen4.isRegionVisible(this.offsetX + constants113[15], this.offsetY + constants113[32], this.delay - constants113[15], constants113[13] * optionCount + constants113[13])?1:0)) {
         if(isNonZero56(GameScreen4.dirty2?1:0)) {
            // Subtracting the list top and dividing by the row pitch gives a row index. Integer
            // division truncates toward zero, so a y slightly above the top still yields 0; only a
            // full row above goes negative.
            selected = (GameScreen4.dropDelay - (this.offsetY + constants113[32])) / constants113[13];
            if(isNegative(selected)) {
               selected = constants113[2];
            }

            // With pitch p, a y of 7.5p below the top gives 7, which is clamped to optionCount - 1
            // when there are fewer rows.
            if(greaterOrEqual(selected, optionCount)) {
               selected = optionCount - constants113[0];
            }

            this.moveState = selected;
         }

         // This is the same event code the left button is built with in activate, so any frame
         // with the region visible triggers handle.
         this.handle(constants113[16], (Object)null);
      }

      super.updateNeighbors();
      GameScreen4.clearVisibleSlots();
   }

   @Override
   public final void activate() {
      GameWorld.worldTime = GameScreen4.displayHeight;
      if(equalsValue(GameScreen4.bestTime, constants113[1])) {
         GameScreen4.loadScene(constants113[2]);
      } else {
         GameScreen4.loadScene(Phase.current);
      }

      super.activate();
      if(nonNull(GameWorld.worldItems)) {
         GameWorld.worldItems = null;
      }

      // currentTimeMillis is non-negative here, so the modulo gives 0 to 8. The assignment happens
      // inside the condition, so both tests see the new value; either excluded value is replaced
      // by constants113[5].
      if(!notEquals(Phase.current = (byte)((int)(System.currentTimeMillis() % 9L)), constants113[3]) || equalsValue(Phase.current, constants113[4])) {
         Phase.current = (byte)constants113[5];
      }

      GameWorld.setFlag(constants113[0] != 0);
      // Same start value that onReset wraps back to.
      GameWorld.worldCounter = constants113[6];
      this.delay = constants113[7];
      this.spanY = constants113[8];
      // The default panel size is swapped for an alternate one on one specific buffer width or on
      // short displays.
      if(!notEquals(GameScreen4.bufferSize, constants113[9]) || lessOrEqual(GameScreen4.displayHeight, constants113[10])) {
         this.delay = constants113[11];
         this.spanY = constants113[12];
      }

      // Non-mobile panels gain one row pitch of height, the same pitch used to space the option
      // rows.
      if(isZero88(PlatformState.isMobilePlatform()?1:0)) {
         this.spanY += constants113[13];
      }

      // Centers the panel by halving both sizes: a 240-wide buffer and a 200-wide panel give 120 -
      // 100 = 20.
      this.offsetX = GameScreen4.bufferSize / constants113[1] - this.delay / constants113[1];
      this.offsetY = GameScreen4.displayHeight / constants113[1] - this.spanY / constants113[1];
      if(lessOrEqual(GameScreen4.displayHeight, constants113[14])) {
         this.offsetY -= constants113[15];
      }

      String label;
      if(isNonZero56(GameScreen4.bossDefeated?1:0)) {
         label = "";
      } else {
         label = IntConstantTable.textConstant069;
      }

      // The left button routes its event back to this panel's handle; the right one goes to
      // GameScreen4.mainSink.
      this.leftNeighbor = new SpriteButton(label, this, constants113[16], (Object)null);
      this.rightNeighbor = new SpriteButton(IntConstantTable.textListConstant244, GameScreen4.mainSink, constants113[17], (Object)null);
      this.moveState = isZero88(GameScreen4.bossDefeated?1:0)?constants113[2]:constants113[18];
   }

   private static boolean notEquals(int left, int right) {
      return left != right;
   }

   private static boolean greaterOrEqual(int left, int right) {
      return left >= right;
   }

   private static boolean nonNull(Object object) {
      return object != null;
   }

   private static boolean isNonZero56(int value) {
      return value != 0;
   }

   private static boolean lessOrEqual(int left, int right) {
      return left <= right;
   }

   private static boolean greater(int left, int right) {
      return left > right;
   }

   private static boolean equalsValue(int left, int right) {
      return left == right;
   }

   @Override
   public final void onReset() {
      // The counter grows once per reset and wraps to its start value once it exceeds a bound
      // scaled by bufferSize.
      GameWorld.worldCounter += constants113[0];
      if(greater(GameWorld.worldCounter, GameScreen4.bufferSize * constants113[31] + constants113[6])) {
         GameWorld.worldCounter = constants113[6];
      }

      super.onReset();
   }

   @Override
   public final void handle(int event, Object argument) {
      int clientType;
      switch(event) {
      // Only event 1000 is acted on. On non-mobile, the row at index constants113[31] reports
      // constants113[5] instead of its own index.
      case 1000:
         GameScreen4.activeScreen = null;
         if(isZero88(PlatformState.isMobilePlatform()?1:0) && equalsValue(this.moveState, constants113[31])) {
            clientType = constants113[5];
         } else {
            clientType = this.moveState;
         }

         notifyClient(clientType);
         Dispatcher.handler.refresh();
      default:
      }
   }

   private static boolean isNegative(int value) {
      return value < 0;
   }

   private static boolean isZero88(int value) {
      return value == 0;
   }

   /**
    * Records the value under "typeClient" and as the store's value, then calls the platform
    * listener only when one is registered.
    */
   public static void notifyClient(int clientType) {
      ResourceStore.put("typeClient", clientType);
      ResourceStore.setValue(clientType);
      ChangeListener listener;
      if(nonNull(listener = PlatformState.getListener())) {
         listener.onChange(clientType);
      }

   }

   private static boolean less(int left, int right) {
      return left < right;
   }

   private static void initConstants99() {
      // Sized for index 32, the highest used; the entries are read throughout and never written
      // elsewhere.
      constants113 = new int[33];
      constants113[0] = " ".length();
      constants113[1] = "  ".length();
      constants113[2] = (0x9c ^ 0x8a ^ (0xd5 ^ 0x80)) & (175 + 45 - 162 + 148 ^ 32 + 59 - -15 + 35 ^ -" ".length());
      constants113[3] = 0x91 ^ 0x94;
      constants113[4] = 0x11 ^ 0x79 ^ (0x5b ^ 0x35);
      constants113[5] = 127 + 139 - 240 + 163 ^ 152 + 64 - 53 + 22;
      constants113[6] = 0xfd ^ 0x93 ^ (0x21 ^ 0x2b);
      constants113[7] = (0x2b ^ 0x21) + (0x2e ^ 2) - -(0x3d ^ 0x25) + (0xdd ^ 0x81);
      constants113[8] = 12 + 57 - -119 + 12;
      constants113[9] = (0x34 ^ 0x15) + (0x34 ^ 0x18) - (0x56 ^ 0x5b) + (0xd5 ^ 0x95);
      constants113[10] = 46 + 163 - 177 + 176;
      constants113[11] = 216 + 223 - 392 + 206 ^ 29 + 126 - 101 + 77;
      constants113[12] = (0xd8 ^ 0x91) + (4 ^ 0x13) - (0x10 ^ 0x34) + (0x7a ^ 0x1e);
      constants113[13] = 0xf ^ 0x6d ^ (0xf ^ 0x4e);
      constants113[14] = 242 + 57 - 233 + 184;
      constants113[15] = 0x6c ^ 0x43 ^ (0x60 ^ 0x45);
      constants113[16] = ~0x4805 & 0x4bed;
      constants113[17] = -(~0x2aa4 & 0x2bef) & (~0x4000 & 0x63ff);
      constants113[18] = -" ".length();
      constants113[19] = -(~0x41a & 0x1d1f) & (~0x2020 & 0x3bbf);
      constants113[20] = 0x4c ^ 0xb ^ (0xf ^ 0x44);
      constants113[21] = 14 + 145 - 94 + 101 ^ 76 + 48 - 41 + 78;
      constants113[22] = 0x1b ^ 0xd;
      constants113[23] = 0xdb ^ 0xbc ^ 20 + 81 - 75 + 101;
      constants113[24] = 0x6b ^ 0x1d ^ (0xf4 ^ 0x95);
      constants113[25] = 0x50 ^ 0x62;
      constants113[26] = 0x7e ^ 0x51 ^ (0x3a ^ 1);
      constants113[27] = 0x36 ^ 0x2a;
      constants113[28] = -(~0x684a & 0x7edb) & (~0x2020 & 0x577ff9);
      constants113[29] = -(~0x820 & 0x1e66) & (~0x4012 & 0xa8feff);
      constants113[30] = 0xa4 ^ 0xac;
      constants113[31] = "   ".length();
      constants113[32] = 0xee ^ 0xc3;
   }

   @Override
   public final void drawWidget(ScaledCanvas2 drawBuffer) {
      // Clears the whole buffer before drawing the background, so nothing from the previous frame
      // remains.
      drawBuffer.setFlags(constants113[2]);
      drawBuffer.fillRect(constants113[2], constants113[2], GameScreen4.bufferSize, GameScreen4.displayHeight);
      GameScreen4.drawBackground(drawBuffer);
      ShapeRenderer.drawFrame(this.offsetX, this.offsetY, this.delay, this.spanY, drawBuffer);
      String title = RemoteConfig.texts[constants113[19]];
      int titleWidth = TextRenderer5.metrics.measure(title);
      drawBuffer.setFlags(ShapeRenderer.shadowSize);
      // The title box is filled twice on the same rectangle, first in the shadow colour and then
      // aligned in the frame colour, with the text centered on halfWidth.
      drawBuffer.fillRectSimple(GameScreen4.halfWidth - titleWidth / constants113[1] - constants113[20], this.offsetY + constants113[21], titleWidth + constants113[22], constants113[23], constants113[4], constants113[4]);
      drawBuffer.setFlags(ShapeRenderer.frameColor);
      drawBuffer.fillRectAligned(GameScreen4.halfWidth - titleWidth / constants113[1] - constants113[20], this.offsetY + constants113[21], titleWidth + constants113[22], constants113[23], constants113[4], constants113[4]);
      TextRenderer5.metrics.drawText(drawBuffer, title, GameScreen4.halfWidth, this.offsetY + constants113[20], constants113[1]);
      String[] options;
      if(isNonZero56(PlatformState.isMobilePlatform()?1:0)) {
         options = RemoteConfig.stringTables[constants113[22]];
      }else{
         options = RemoteConfig.stringTables[constants113[24]];
      }
      // The loop runs over the table's length, not over optionCount from updateNeighbors; rows use
      // the same pitch constants113[13].
      int top = this.offsetY + constants113[25];
      int index = constants113[2];
      while(less(index, options.length)) {
         drawBuffer.setFlags(ShapeRenderer.shadowSize);
         drawBuffer.fillRect(this.offsetX + constants113[15], top + index * constants113[13], this.delay - constants113[26], constants113[27]);
         drawBuffer.setFlags(constants113[28]);
         drawBuffer.drawRect(this.offsetX + constants113[15], top + index * constants113[13], this.delay - constants113[26], constants113[27]);
         // highlight the selected option
         if(equalsValue(index, this.moveState)) {
            // The selected row is drawn over the plain row in the frame colour with its own
            // outline colour.
            drawBuffer.setFlags(ShapeRenderer.frameColor);
            drawBuffer.fillRect(this.offsetX + constants113[15], top + index * constants113[13], this.delay - constants113[26], constants113[27]);
            drawBuffer.setFlags(constants113[29]);
            drawBuffer.drawRect(this.offsetX + constants113[15], top + index * constants113[13], this.delay - constants113[26], constants113[27]);
         }

         // Option text is centered horizontally on the panel's middle.
         TextRenderer5.painter.drawText(drawBuffer, options[index], this.offsetX + this.delay / constants113[1], top + index * constants113[13] + constants113[30], constants113[1]);
         ++index;
      }
      super.drawWidget(drawBuffer);
      // Arrows appear only while no screen is active; handle sets activeScreen to null on event
      // 1000.
      if(isNull42(GameScreen4.activeScreen)) {
         ShapeRenderer.drawArrows(drawBuffer, super.downNeighbor, super.leftNeighbor, super.rightNeighbor);
      }

   }

   private static boolean isNull42(Object object) {
      return object == null;
   }

   static {
      // Runs once when the class is initialized, so every later read of constants113 sees the
      // filled array.
      initConstants99();
   }
}
