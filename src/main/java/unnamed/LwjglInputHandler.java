/*
 * Turns LWJGL's polled keyboard and mouse state into engine input events. Each update() call
 * measures the frame time, drains pending mouse events, then drains keyboard events. Key,
 * character, wheel, move, drag and button events go into an InputEventQueue with LWJGL's
 * nanosecond timestamps. dispatchEvents() later hands everything queued to the listener given to
 * setListener, so the queue is the only link between polling and delivery. Press flags such as
 * keyHeld and mouseDown are set when an event arrives and cleared at the start of the next poll,
 * while keyDown and the held-button count last until release. Key codes and button numbers come
 * from a static int table that the static initializer fills before any instance is built.
 */
package unnamed;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.Display;

/**
 * Single LWJGL-backed input source: one instance polls the global Keyboard and Mouse singletons,
 * so a second instance would drain the same event streams and each would see only part of them.
 */
public final class LwjglInputHandler extends InputBase implements InputSource {
   /**
    * Filled by pollMouse and pollKeyboard during update() and emptied into the listener by
    * dispatchEvents(), so events wait here between those two calls.
    */
   final InputEventQueue eventQueue = new InputEventQueue();
   /**
    * One flag per mapped button, set on press and cleared at the start of the next pollMouse. Only
    * buttons that mapButton accepts index it. The table size read here is available because class
    * initialization, including initConstants, finishes before any instance field initializer runs.
    */
   final boolean[] mouseDown = new boolean[constants[0]];
   /**
    * Tracks which buttons are held; a positive heldCount turns plain motion events into drag
    * events.
    */
   final MouseButtonState mouseState = new MouseButtonState();
   /**
    * Seconds between repeated characters after the first repeat; static, so every instance shares
    * it and changing it affects all of them.
    */
   public static float keyRepeatInterval;
   /**
    * Seconds a character must stay pending before its first repeat; loaded into repeatTimer on
    * each key press.
    */
   public static float initialRepeatDelay;
   /**
    * Seconds elapsed between the last two update() calls, used to run down repeatTimer.
    */
   float frameTime;
   /**
    * Countdown in seconds until the pending character is queued again; only meaningful while
    * pendingChar is non-zero.
    */
   float repeatTimer;
   /**
    * Character of the most recent key press, kept for repeating; the value zero means nothing is
    * pending and the repeat step is skipped.
    */
   char pendingChar;
   /**
    * Set when a button goes down so the next pollMouse knows to clear mouseDown.
    */
   boolean mouseChanged;
   /**
    * Motion of the last processed mouse event, scaled to physical pixels; not a sum over the
    * frame.
    */
   int mouseDx;
   int mouseDy;
   /**
    * Zero until the first update(), so that first frameTime spans the whole System.nanoTime value
    * rather than one frame.
    */
   long lastNanoTime;
   /**
    * Receives events in dispatchEvents(); whatever was set last is passed to the queue as is.
    */
   InputListener listener;
   /**
    * Lookup table of key codes, button numbers and flags, filled once by initConstants; every
    * index used in this class must stay below its length of 119.
    */
   private static int[] constants;

   public LwjglInputHandler() {
      // Both LWJGL switches read the same table entry, so keyboard repeat events and mouse
      // clipping always get the same setting.
      Keyboard.enableRepeatEvents(constants[1] != 0);
      Mouse.setClipMouseCoordinatesToWindow(constants[1] != 0);
   }

   @Override
   public void setMouseGrabbed(boolean grabbed) {
      Mouse.setGrabbed(grabbed);
   }

   @Override
   public void dispatchEvents() {
      // Call after update() so the events polled this frame are included.
      this.eventQueue.dispatch(this.listener);
   }

   @Override
   public void update() {
      // Frame time must be measured first because pollKeyboard subtracts it from repeatTimer;
      // mouse events are queued before keyboard events of the same frame.
      this.updateFrameTime();
      this.pollMouse();
      this.pollKeyboard();
   }

   @Override
   public void setListener(InputListener listener) {
      this.listener = listener;
   }

   @Override
   public void setEnabled(boolean enabled) {
   }

   /**
    * Example: two calls 16,000,000 ns apart give frameTime = 16,000,000 / 1e9 = 0.016 s.
    */
   void updateFrameTime() {
      long time = System.nanoTime();
      this.frameTime = (float)(time - this.lastNanoTime) / 1.0E9F;
      this.lastNanoTime = time;
   }

   /**
    * Runs three steps each frame: clearing last frame's press flags, counting down the character
    * repeat, and draining the LWJGL keyboard event queue.
    */
   void pollKeyboard() {
      // keyChanged is set only when a mapped key goes down, so the per-frame keyHeld flags are
      // cleared exactly one poll after a press.
      if(isNonZero(this.keyChanged?1:0)) {
         this.keyChanged = constants[1] != 0;
         int index = constants[1];

         while(isLess(index, this.keyHeld.length)) {
            this.keyHeld[index] = constants[1] != 0;
            ++index;
            "".length();
            if(null != null) {
               return;
            }
         }
      }

      // Re-emits the held character while its repeat timer runs out.
      if(isNonZero(this.pendingChar)) {
         // Example: after a press sets repeatTimer to 0.4 and frames take 0.016 s, the timer turns
         // negative after about 25 frames; later repeats then come roughly every 7 frames (0.1 /
         // 0.016 is about 6.25).
         this.repeatTimer -= this.frameTime;
         if(isNegative(compareFloats(this.repeatTimer, 0.0F))) {
            // The timer is reset to the full interval rather than topped up, so any overshoot
            // below zero is dropped.
            this.repeatTimer = keyRepeatInterval;
            this.eventQueue.queueChar(this.pendingChar, System.nanoTime());
            "".length();
            // Marks the screen dirty after each repeat so the new character is drawn.
            Platform.screen.markDirty();
         }
      }

      // Skipped when LWJGL's keyboard has not been created, so no key events are read in that
      // case.
      if(isNonZero(Keyboard.isCreated()?1:0)) {
         while(isNonZero(Keyboard.next()?1:0)) {
            // translateKey returns 0 for keys it does not know, which the branches below treat as
            // an unmapped key.
            int key = this.translateKey(Keyboard.getEventKey());
            int character = Keyboard.getEventCharacter();
            long nanos = Keyboard.getEventNanoseconds();
            // Taken for every press, and also for a release event whose key is unmapped but which
            // carries a defined, non-zero character, so such events count as typed characters
            // rather than key releases.
            if(!isZero(Keyboard.getEventKeyState()?1:0) || isZero(key) && isNonZero(character) && isNonZero(Character.isDefined((char)character)?1:0)) {
               // Two engine key codes have their character replaced with a table entry, overriding
               // whatever character LWJGL reported.
               switch(key) {
               case 67:
                  character = constants[20];
                  "".length();
                  if(-" ".length() != -" ".length()) {
                     return;
                  }
                  break;
               case 112:
                  character = constants[118];
               }

               // Only mapped keys update key state and start repeating; an unmapped character-only
               // event just queues its character below.
               if(isNonZero(key)) {
                  this.eventQueue.queueKeyDown(key, nanos);
                  "".length();
                  // Counts keys currently down; the release branch subtracts the same amount only
                  // for non-zero keys, keeping the count balanced.
                  this.pendingKeys += constants[114];
                  this.keyChanged = constants[114] != 0;
                  this.keyDown[key] = constants[114] != 0;
                  this.keyHeld[key] = constants[114] != 0;
                  // A new press replaces any earlier pending character and restarts the repeat
                  // delay, so only the latest key repeats.
                  this.pendingChar = (char)character;
                  this.repeatTimer = initialRepeatDelay;
               }

               // Runs for every accepted event, so a mapped key press with a zero character also
               // queues a zero character.
               this.eventQueue.queueChar((char)character, nanos);
               "".length();
               "".length();
               if(((0x1A ^ 0x26) & ~(0x36 ^ 0xA)) != 0) {
                  return;
               }
            } else {
               // Any release reaches here, including an unmapped key 0, whose keyDown entry is
               // then cleared.
               this.eventQueue.queueKeyUp(key, nanos);
               "".length();
               if(isNonZero(key)) {
                  this.pendingKeys -= constants[114];
               }
               this.keyDown[key] = constants[1] != 0;
               // Clearing pendingChar on any release stops repetition even if a different key than
               // the repeating one was released.
               this.pendingChar = (char)constants[1];
            }

            // Each processed key event marks the screen dirty.
            Platform.screen.markDirty();
            "".length();
            if((0x30 ^ 0x53 ^ (0xDA ^ 0xBD)) <= ((226 + 93 - 158 + 82 ^ 149 + 68 - 216 + 184) & (175 + 82 - 124 + 92 ^ 11 + 152 - 112 + 120 ^ -" ".length()))) {
               return;
            }
         }
      }

   }

   /**
    * Clears last poll's button press flags, then reads every pending LWJGL mouse event, converting
    * it into a wheel, move, drag or button event.
    */
   void pollMouse() {
      // mouseChanged is set only on a button press, so mouseDown entries last for exactly one
      // poll.
      if(isNonZero(this.mouseChanged?1:0)) {
         this.mouseChanged = constants[1] != 0;
         int index = constants[1];

         while(isLess(index, this.mouseDown.length)) {
            this.mouseDown[index] = constants[1] != 0;
            ++index;
            "".length();
            if("  ".length() > (0x6B ^ 0x6F)) {
               return;
            }
         }
      }

      if(isNonZero(Mouse.isCreated()?1:0)) {
         // Counts every event read, including ones skipped below, to decide after the loop whether
         // motion deltas should be reset.
         int eventCount = constants[1];

         while(isNonZero(Mouse.next()?1:0)) {
            ++eventCount;
            // LWJGL coordinates are scaled by the display's pixel scale factor. Example with
            // factor 2.0 and a 1200 pixel high screen: raw x 100 becomes 200, and raw y 0, the
            // bottom edge, becomes 1200 - 0 - 1 = 1199.
            int x = (int)((float)Mouse.getEventX() * Display.getPixelScaleFactor());
            // LWJGL counts y from the bottom edge; flip it to a top-left origin.
            int y = Platform.screen.getHeight() - (int)((float)Mouse.getEventY() * Display.getPixelScaleFactor()) - constants[114];
            int button = Mouse.getEventButton();
            // LWJGL reports -1 for events with no button, such as plain motion or wheel movement.
            int mappedButton = this.mapButton(button);
            // A real button that mapButton rejects is dropped completely, with no event queued and
            // no delta update, though it still counts toward eventCount.
            if(isNotEqual(button, constants[117]) && isEqual(mappedButton, constants[117])) {
               "".length();
               if(null != null) {
                  return;
               }
            } else {
               long nanos = Mouse.getEventNanoseconds();
               // Button-less events are either wheel turns, drags while any button is held, or
               // plain moves, checked in that order.
               if(isEqual(button, constants[117])) {
                  if(isNonZero(Mouse.getEventDWheel())) {
                     // Only the direction of the wheel is kept, inverted: a raw delta of 120
                     // becomes -1 and -120 becomes 1, whatever the size.
                     this.eventQueue.queueWheel(0.0F, (int)(-Math.signum((float)Mouse.getEventDWheel())), nanos);
                     "".length();
                     "".length();
                     if(((90 + 110 - 140 + 75 ^ 145 + 136 - 146 + 37) & (0xFF ^ 0xC5 ^ (0xA4 ^ 0xB5) ^ -" ".length())) != 0) {
                        return;
                     }
                  } else if(isPositive(this.mouseState.heldCount)) {
                     this.eventQueue.queueDragged(x, y, constants[1], nanos);
                     "".length();
                     "".length();
                     if(null != null) {
                        return;
                     }
                  } else {
                     this.eventQueue.queueMoved(x, y, nanos);
                     "".length();
                     "".length();
                     if(" ".length() == "   ".length()) {
                        return;
                     }
                  }
               } else if(isNonZero(Mouse.getEventButtonState()?1:0)) {
                  // The press is queued, recorded in mouseState so later motion becomes dragging,
                  // and flagged in mouseDown for this poll only.
                  this.eventQueue.queueButtonDown(x, y, constants[1], mappedButton, nanos);
                  "".length();
                  this.mouseState.onPress(mappedButton);
                  "".length();
                  this.mouseDown[mappedButton] = constants[114] != 0;
                  this.mouseChanged = constants[114] != 0;
                  "".length();
                  if(null != null) {
                     return;
                  }
               } else {
                  // Releases leave mouseDown and mouseChanged untouched; only the held-button
                  // tracking in mouseState is updated.
                  this.eventQueue.queueButtonUp(x, y, constants[1], mappedButton, nanos);
                  "".length();
                  this.mouseState.onRelease(mappedButton);
                  "".length();
               }

               // Each processed event overwrites the delta instead of adding to it. Example:
               // events with dx 3 then 5 at scale 1.0 leave mouseDx at 5.
               this.mouseDx = (int)((float)Mouse.getEventDX() * Display.getPixelScaleFactor());
               this.mouseDy = (int)((float)Mouse.getEventDY() * Display.getPixelScaleFactor());
               "".length();
               if((0x2A ^ 0x2C ^ "  ".length()) <= -" ".length()) {
                  return;
               }
            }
         }

         // With no events this poll the delta is reset so stale motion is not reported again;
         // otherwise the screen is marked dirty once for the whole batch.
         if(isZero(eventCount)) {
            this.mouseDx = constants[1];
            this.mouseDy = constants[1];
            "".length();
            if("   ".length() <= -" ".length()) {
               return;
            }
         } else {
            Platform.screen.markDirty();
         }
      }

   }

   // Accepts mouse buttons 0 to 4; anything else maps to -1.
   private int mapButton(int button) {
      // Except for button 0, each accepted button is compared with a table entry and returns that
      // same entry, so buttons 1 to 4 pass through unchanged; button 0 returns its own table
      // entry.
      return isZero(button)?constants[1]:(isEqual(button, constants[114])?constants[114]:(isEqual(button, constants[115])?constants[115]:(isEqual(button, constants[65])?constants[65]:(isEqual(button, constants[116])?constants[116]:constants[117]))));
   }

   // Translates an LWJGL key code into the engine's key code; unknown keys give 0.
   public int translateKey(int key) {
      // Almost every case returns at once; KEY_1 breaks and the meta keys fall through, and both
      // reach the final return with code already set.
      int code;
      switch(key) {
      case Keyboard.KEY_ESCAPE:
         code = constants[79];
         return code;
      case Keyboard.KEY_1:
         code = constants[20];
         break;
      case Keyboard.KEY_2:
         code = constants[21];
         return code;
      case Keyboard.KEY_3:
         code = constants[22];
         return code;
      case Keyboard.KEY_4:
         code = constants[23];
         return code;
      case Keyboard.KEY_5:
         code = constants[24];
         return code;
      case Keyboard.KEY_6:
         code = constants[25];
         return code;
      case Keyboard.KEY_7:
         code = constants[26];
         return code;
      case Keyboard.KEY_8:
         code = constants[27];
         return code;
      case Keyboard.KEY_9:
         code = constants[28];
         return code;
      case Keyboard.KEY_0:
         code = constants[19];
         return code;
      case Keyboard.KEY_MINUS:
         code = constants[66];
         return code;
      case Keyboard.KEY_EQUALS:
         code = constants[16];
         return code;
      case Keyboard.KEY_BACK:
         code = constants[82];
         return code;
      case Keyboard.KEY_TAB:
         code = constants[74];
         return code;
      case Keyboard.KEY_Q:
         code = constants[45];
         return code;
      case Keyboard.KEY_W:
         code = constants[51];
         return code;
      case Keyboard.KEY_E:
         code = constants[33];
         return code;
      case Keyboard.KEY_R:
         code = constants[46];
         return code;
      case Keyboard.KEY_T:
         code = constants[48];
         return code;
      case Keyboard.KEY_Y:
         code = constants[53];
         return code;
      case Keyboard.KEY_U:
         code = constants[49];
         return code;
      case Keyboard.KEY_I:
         code = constants[37];
         return code;
      case Keyboard.KEY_O:
         code = constants[43];
         return code;
      case Keyboard.KEY_P:
         code = constants[44];
         return code;
      case Keyboard.KEY_LBRACKET:
         code = constants[2];
         return code;
      case Keyboard.KEY_RBRACKET:
         code = constants[3];
         return code;
      case Keyboard.KEY_RETURN:
         code = constants[64];
         return code;
      case Keyboard.KEY_LCONTROL:
         code = constants[75];
         return code;
      case Keyboard.KEY_A:
         code = constants[29];
         return code;
      case Keyboard.KEY_S:
         code = constants[47];
         return code;
      case Keyboard.KEY_D:
         code = constants[32];
         return code;
      case Keyboard.KEY_F:
         code = constants[34];
         return code;
      case Keyboard.KEY_G:
         code = constants[35];
         return code;
      case Keyboard.KEY_H:
         code = constants[36];
         return code;
      case Keyboard.KEY_J:
         code = constants[38];
         return code;
      case Keyboard.KEY_K:
         code = constants[39];
         return code;
      case Keyboard.KEY_L:
         code = constants[40];
         return code;
      case Keyboard.KEY_SEMICOLON:
         code = constants[69];
         return code;
      case Keyboard.KEY_APOSTROPHE:
         code = constants[84];
         return code;
      case Keyboard.KEY_GRAVE:
         code = constants[4];
         return code;
      case Keyboard.KEY_LSHIFT:
         code = constants[70];
         return code;
      case Keyboard.KEY_BACKSLASH:
         code = constants[57];
         return code;
      case Keyboard.KEY_Z:
         code = constants[54];
         return code;
      case Keyboard.KEY_X:
         code = constants[52];
         return code;
      case Keyboard.KEY_C:
         code = constants[31];
         return code;
      case Keyboard.KEY_V:
         code = constants[50];
         return code;
      case Keyboard.KEY_B:
         code = constants[30];
         return code;
      case Keyboard.KEY_N:
         code = constants[42];
         return code;
      case Keyboard.KEY_M:
         code = constants[41];
         return code;
      case Keyboard.KEY_COMMA:
         code = constants[58];
         return code;
      case Keyboard.KEY_PERIOD:
         code = constants[67];
         return code;
      case Keyboard.KEY_SLASH:
         code = constants[72];
         return code;
      case Keyboard.KEY_RSHIFT:
         code = constants[71];
         return code;
      case Keyboard.KEY_MULTIPLY:
         code = constants[5];
         return code;
      case Keyboard.KEY_LMENU:
         code = constants[55];
         return code;
      case Keyboard.KEY_SPACE:
         code = constants[73];
         return code;
      case Keyboard.KEY_CAPITAL:
         code = constants[7];
         return code;
      case Keyboard.KEY_F1:
         code = constants[85];
         return code;
      case Keyboard.KEY_F2:
         code = constants[86];
         return code;
      case Keyboard.KEY_F3:
         code = constants[87];
         return code;
      case Keyboard.KEY_F4:
         code = constants[88];
         return code;
      case Keyboard.KEY_F5:
         code = constants[89];
         return code;
      case Keyboard.KEY_F6:
         code = constants[90];
         return code;
      case Keyboard.KEY_F7:
         code = constants[91];
         return code;
      case Keyboard.KEY_F8:
         code = constants[92];
         return code;
      case Keyboard.KEY_F9:
         code = constants[93];
         return code;
      case Keyboard.KEY_F10:
         code = constants[94];
         return code;
      case Keyboard.KEY_NUMLOCK:
         code = constants[10];
         return code;
      case Keyboard.KEY_SCROLL:
         code = constants[9];
         return code;
      case Keyboard.KEY_NUMPAD7:
         code = constants[111];
         return code;
      case Keyboard.KEY_NUMPAD8:
         code = constants[112];
         return code;
      case Keyboard.KEY_NUMPAD9:
         code = constants[113];
         return code;
      case Keyboard.KEY_SUBTRACT:
         code = constants[83];
         return code;
      case Keyboard.KEY_NUMPAD4:
         code = constants[108];
         return code;
      case Keyboard.KEY_NUMPAD5:
         code = constants[109];
         return code;
      case Keyboard.KEY_NUMPAD6:
         code = constants[110];
         return code;
      case Keyboard.KEY_ADD:
         code = constants[68];
         return code;
      case Keyboard.KEY_NUMPAD1:
         code = constants[105];
         return code;
      case Keyboard.KEY_NUMPAD2:
         code = constants[106];
         return code;
      case Keyboard.KEY_NUMPAD3:
         code = constants[107];
         return code;
      case Keyboard.KEY_NUMPAD0:
         code = constants[104];
         return code;
      case Keyboard.KEY_DECIMAL:
         code = constants[11];
         return code;
      // Raw codes 84 to 86 share the default branch, so like any other unlisted key they translate
      // to the table's unmapped value.
      case 84:
      case 85:
      case 86:
      default:
         code = constants[1];
         return code;
      case Keyboard.KEY_F11:
         code = constants[95];
         return code;
      case Keyboard.KEY_F12:
         code = constants[96];
         return code;
      case Keyboard.KEY_F13:
         code = constants[97];
         return code;
      case Keyboard.KEY_F14:
         code = constants[98];
         return code;
      case Keyboard.KEY_F15:
         code = constants[99];
         return code;
      case Keyboard.KEY_F16:
         code = constants[100];
         return code;
      case Keyboard.KEY_F17:
         code = constants[101];
         return code;
      case Keyboard.KEY_F18:
         code = constants[102];
         return code;
      case Keyboard.KEY_NUMPADEQUALS:
         code = constants[14];
         return code;
      case Keyboard.KEY_AT:
         code = constants[15];
         return code;
      case Keyboard.KEY_COLON:
         code = constants[103];
         return code;
      case Keyboard.KEY_NUMPADENTER:
         code = constants[18];
         return code;
      case Keyboard.KEY_RCONTROL:
         code = constants[76];
         return code;
      case Keyboard.KEY_NUMPADCOMMA:
         code = constants[17];
         return code;
      case Keyboard.KEY_DIVIDE:
         code = constants[12];
         return code;
      case Keyboard.KEY_SYSRQ:
         code = constants[8];
         return code;
      case Keyboard.KEY_RMENU:
         code = constants[56];
         return code;
      case Keyboard.KEY_PAUSE:
         code = constants[6];
         return code;
      case Keyboard.KEY_HOME:
         code = constants[65];
         return code;
      case Keyboard.KEY_UP:
         code = constants[62];
         return code;
      case Keyboard.KEY_PRIOR:
         code = constants[78];
         return code;
      case Keyboard.KEY_LEFT:
         code = constants[60];
         return code;
      case Keyboard.KEY_RIGHT:
         code = constants[61];
         return code;
      case Keyboard.KEY_END:
         code = constants[80];
         return code;
      case Keyboard.KEY_DOWN:
         code = constants[63];
         return code;
      case Keyboard.KEY_NEXT:
         code = constants[77];
         return code;
      case Keyboard.KEY_INSERT:
         code = constants[81];
         return code;
      case Keyboard.KEY_DELETE:
         code = constants[59];
         return code;
      // Left and right meta keys share one engine code, so callers cannot tell them apart.
      case Keyboard.KEY_LMETA:
      case Keyboard.KEY_RMETA:
         code = constants[13];
      }

      return code;
   }

   private static boolean isZero(int value) {
      return value == 0;
   }

   private static boolean isNonZero(int value) {
      return value != 0;
   }

   private static boolean isEqual(int first, int second) {
      return first == second;
   }

   private static boolean isNotEqual(int first, int second) {
      return first != second;
   }

   private static boolean isLess(int first, int second) {
      return first < second;
   }

   private static boolean isPositive(int value) {
      return value > 0;
   }

   private static boolean isNegative(int value) {
      return value < 0;
   }

   /**
    * Returns -1, 0 or 1 like a comparator; if either argument is NaN both tests fail and the
    * result is 1, so a NaN repeatTimer never counts as below zero.
    */
   private static int compareFloats(float first, float second) {
      return first < second?-1:(first == second?0:1);
   }

   /**
    * Must run before any other use of the table; the static initializer calls it first, before the
    * repeat settings are assigned and before any instance can be made.
    */
   private static void initConstants() {
      // Sized for indices 0 to 118; adding an entry means growing this length.
      constants = new int[119];
      constants[0] = 148 ^ 132 ^ (80 ^ 69);
      constants[1] = (105 ^ 95 ^ (51 ^ 88)) & (76 ^ 81 ^ (205 ^ 141) ^ -" ".length());
      constants[2] = 103 ^ 32;
      constants[3] = 229 ^ 173;
      constants[4] = 79 + 24 - 75 + 176 ^ 117 + 31 - 20 + 8;
      constants[5] = 26 + 51 - 39 + 117;
      constants[6] = 1 ^ 120;
      constants[7] = 110 + 73 - 93 + 121 ^ 82 + 32 - -15 + 31;
      constants[8] = 252 ^ 132;
      constants[9] = 15 ^ 54 ^ (127 ^ 50);
      constants[10] = 57 + 50 - 83 + 119;
      constants[11] = (213 ^ 139) + (52 ^ 56) - (104 ^ 127) + (126 ^ 53);
      constants[12] = 32 + 94 - -11 + 17;
      constants[13] = 73 ^ 118;
      constants[14] = (208 ^ 164) + (222 ^ 128) - (78 ^ 26) + (160 ^ 131);
      constants[15] = 68 ^ 93 ^ (103 ^ 51);
      constants[16] = 71 + 181 - 159 + 113 ^ 55 + 32 - 66 + 115;
      constants[17] = (105 ^ 80) + (15 ^ 105) - (40 ^ 58) + (173 ^ 191);
      constants[18] = 130 + 89 - 195 + 136;
      constants[19] = 127 ^ 120;
      constants[20] = 203 ^ 195;
      constants[21] = 25 ^ 40 ^ (75 ^ 115);
      constants[22] = 123 + 134 - 249 + 174 ^ 35 + 96 - 113 + 170;
      constants[23] = 134 + 121 - 111 + 3 ^ 52 + 116 - 98 + 82;
      constants[24] = 39 + 29 - -55 + 7 ^ 15 + 78 - 55 + 104;
      constants[25] = 55 + 75 - 121 + 121 ^ 134 + 116 - 133 + 26;
      constants[26] = 66 ^ 44 ^ (205 ^ 173);
      constants[27] = 17 ^ 30;
      constants[28] = " ".length() ^ (96 ^ 113);
      constants[29] = 97 ^ 124;
      constants[30] = 189 ^ 163;
      constants[31] = 130 ^ 157;
      constants[32] = 114 ^ 82;
      constants[33] = 24 ^ 57;
      constants[34] = 52 ^ 10 ^ (127 ^ 99);
      constants[35] = 93 + 112 - 153 + 124 ^ 63 + 112 - 111 + 83;
      constants[36] = 179 ^ 197 ^ (194 ^ 144);
      constants[37] = 180 ^ 145;
      constants[38] = 44 ^ 10;
      constants[39] = 177 ^ 150;
      constants[40] = 50 ^ 26;
      constants[41] = 219 ^ 134 ^ (249 ^ 141);
      constants[42] = 113 ^ 91;
      constants[43] = 123 + 156 - 259 + 215 ^ 10 + 182 - 77 + 77;
      constants[44] = 51 ^ 31;
      constants[45] = 47 ^ 2;
      constants[46] = 70 ^ 83 ^ (106 ^ 81);
      constants[47] = 232 ^ 199;
      constants[48] = 55 ^ 39 ^ (130 ^ 162);
      constants[49] = 90 + 135 - 160 + 119 ^ 119 + 18 - 44 + 44;
      constants[50] = 81 ^ 37 ^ (61 ^ 123);
      constants[51] = 7 ^ 29 ^ (104 ^ 65);
      constants[52] = 46 ^ 23 ^ (29 ^ 16);
      constants[53] = 161 ^ 148;
      constants[54] = 159 ^ 169;
      constants[55] = 43 + 16 - -9 + 88 ^ 78 + 57 - -11 + 19;
      constants[56] = 17 + 51 - 11 + 86 ^ 33 + 158 - 121 + 111;
      constants[57] = 249 ^ 176;
      constants[58] = 0 ^ 16 ^ (102 ^ 65);
      constants[59] = 90 ^ 42;
      constants[60] = 7 ^ 18;
      constants[61] = 16 ^ 6;
      constants[62] = 99 ^ 112;
      constants[63] = 242 ^ 190 ^ (57 ^ 97);
      constants[64] = 94 ^ 28;
      constants[65] = "   ".length();
      constants[66] = 246 ^ 179;
      constants[67] = 20 ^ 44;
      constants[68] = 122 + 14 - 11 + 9 + (57 ^ 102) - (39 + 38 - 17 + 81) + (50 ^ 119);
      constants[69] = 27 ^ 67 ^ (99 ^ 113);
      constants[70] = 92 ^ 103;
      constants[71] = 111 ^ 83;
      constants[72] = 178 ^ 195 ^ (45 ^ 16);
      constants[73] = 121 + 93 - 105 + 24 ^ 148 + 19 - 81 + 101;
      constants[74] = 133 ^ 184;
      constants[75] = (47 ^ 74) + (24 + 121 - 122 + 105) - (61 + 144 - 32 + 9) + (7 ^ 85);
      constants[76] = (201 ^ 140) + (119 ^ 1) - (22 + 63 - 41 + 94) + (85 ^ 4);
      constants[77] = 48 ^ 109;
      constants[78] = 9 ^ 21 ^ (130 ^ 194);
      constants[79] = 94 ^ 49;
      constants[80] = 59 + 36 - 70 + 225 ^ 56 + 13 - -7 + 53;
      constants[81] = 68 ^ 39 ^ (178 ^ 173);
      constants[82] = 48 ^ 115;
      constants[83] = 133 + 47 - 127 + 103;
      constants[84] = 193 ^ 138;
      constants[85] = 57 + 37 - -1 + 36;
      constants[86] = 122 + 5 - 96 + 96 + (40 ^ 99) - (224 ^ 171) + (105 ^ 108);
      constants[87] = (38 ^ 21) + (70 ^ 76) - (9 ^ 22) + (248 ^ 159);
      constants[88] = 66 + 27 - 39 + 80;
      constants[89] = 59 + 33 - 34 + 77;
      constants[90] = (73 ^ 116) + (116 ^ 63) - (65 ^ 54) + (201 ^ 190);
      constants[91] = 24 + 42 - -47 + 24;
      constants[92] = (49 ^ 16) + (95 ^ 33) - (49 ^ 31) + (99 ^ 122);
      constants[93] = (142 ^ 161) + (63 ^ 59) - -(16 ^ 21) + (108 ^ 63);
      constants[94] = (66 ^ 23) + (133 ^ 139) - (209 ^ 133) + (124 ^ 1);
      constants[95] = 68 + 98 - 100 + 75;
      constants[96] = 80 + 1 - 3 + 64;
      constants[97] = 154 + 115 - 203 + 117;
      constants[98] = (65 ^ 97) + (29 ^ 90) - (44 ^ 15) + (10 ^ 126);
      constants[99] = 154 + 18 - 18 + 31;
      constants[100] = 2 + 49 - -126 + 9;
      constants[101] = (11 ^ 83) + (115 ^ 126) - (87 ^ 115) + (250 ^ 128);
      constants[102] = 43 + 160 - 136 + 121;
      constants[103] = 157 + 95 - 132 + 123;
      constants[104] = (221 ^ 180) + (13 + 137 - 24 + 13) - (114 + 78 - 125 + 121) + (70 ^ 30);
      constants[105] = (153 ^ 193) + (96 + 108 - 115 + 50) - (38 + 23 - 59 + 153) + (141 ^ 196);
      constants[106] = 138 + 10 - 97 + 95;
      constants[107] = 115 + 104 - 206 + 134;
      constants[108] = (86 ^ 118) + (49 + 58 - 24 + 44) - (194 ^ 183) + (175 ^ 197);
      constants[109] = 24 + 32 - 24 + 117;
      constants[110] = (221 ^ 197) + (65 ^ 88) - (41 ^ 11) + (33 + 72 - 41 + 71);
      constants[111] = (126 ^ 27) + (137 ^ 162) - (42 + 30 - 10 + 71) + (15 + 35 - -33 + 57);
      constants[112] = (132 ^ 181) + (77 ^ 119) - -(183 ^ 175) + (164 ^ 177);
      constants[113] = 58 + 61 - -28 + 6;
      constants[114] = " ".length();
      constants[115] = "  ".length();
      constants[116] = 145 ^ 199 ^ (38 ^ 116);
      constants[117] = -" ".length();
      constants[118] = (152 ^ 195) + (78 ^ 116) - (80 ^ 44) + (109 ^ 11);
   }

   static {
      // Static initialization finishes before the constructor or the mouseDown field initializer
      // reads the table, so the order here is what makes those reads succeed.
      initConstants();
      // With these defaults a held key repeats its character after 0.4 s and then every 0.1 s
      // until any key is released.
      initialRepeatDelay = 0.4F;
      keyRepeatInterval = 0.1F;
   }
}
