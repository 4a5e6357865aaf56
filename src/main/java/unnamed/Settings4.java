/*
 * Holds shared static screen, pointer and dialog state for the program, together with one
 * instance's per-cell offset and counter arrays. A static initializer fills an integer constant
 * table first, then sizes a small ring buffer of pointer positions from that table. initSubsystems
 * reads the display size, derives half-size values, sets the size-dependent flags and creates the
 * shared widgets. Pointer callbacks record the latest position into wallCount and priority and the
 * ring buffer, which isAreaVisible then tests against a rectangle.
 */
package unnamed;

public final class Settings4 extends PacketHandler3 implements Listener, Runnable {
   private static long frameTimer;
   public static long savedTime;
   /**
    * cellOffsetX, cellOffsetY and highlightFlag are indexed in step by decrementCounters, so each
    * must hold at least constants[1] (two) entries before it runs.
    */
   private int[] cellOffsetX;
   private int[] cellOffsetY;
   private int[] highlightFlag;
   /**
    * Created in initSubsystems, so it stays null until that method has run.
    */
   public static InputState roomView;
   public static DialogManager2 fontSizeManager;
   private static DialogManager2 activeDialogManager;
   public static int displayMode;
   public static boolean debugMode;
   /**
    * looping and viewHeight form the reference point that pointerDragged measures each drag
    * against.
    */
   public static int looping;
   /**
    * wallCount and priority hold the last pointer position, written by both pointer callbacks and
    * read by isAreaVisible.
    */
   public static int wallCount;
   public static int priority;
   /**
    * Current slot in lastMove, advanced once per drag and wrapped when it passes constants[21].
    */
   private static int historyIndex;
   public static int bitCount;
   /**
    * Read by almost every method, so initConstantTable must fill it before any other static code
    * uses it.
    */
   private static int[] constants;
   public static int direction;
   public static boolean firstFrame;
   public static boolean dirtyView;
   public static boolean fastScroll;
   public static TwoRowText instance;
   public static ScreenPanel elapsed;
   /**
    * Ring buffer of recent drag positions, holding constants[21] + constants[0] = 3 + 1 = 4 slots.
    */
   private static Particle2[] lastMove;
   public static boolean loopCount;
   public static boolean hasBackground;
   public static TextPanel listView;
   public static IconText timer;
   public static int viewHeight;
   public static ConnectDialog layoutEngine;
   public static int screenWidth;
   public static SettingsScreen5 fallbackTarget;
   /**
    * Compared with the current clock by hasTimedOut.
    */
   private static long lastEventTime;
   public static boolean paused;
   public static int centerX;
   public static boolean audioMuted;

   static {
      // The table must exist before the next line, because the buffer length is read from it.
      initConstantTable();
      lastMove = new Particle2[constants[21] + constants[0]];
   }

   private static boolean isNonZero(int value) {
      return value != 0;
   }

   public static void initSubsystems() {
      screenWidth = DisplayHost.instance.getOffset();
      direction = DisplayHost.instance.getAvailable();
      // Dividing by constants[1] (two) halves each dimension, so a width of 480 gives a centerX of
      // 240.
      centerX = screenWidth / constants[1];
      bitCount = direction / constants[1];
      // Runs after screenWidth is set, because every flag it computes is derived from the width.
      updateFlags();
      fallbackTarget = new SettingsScreen5();
      layoutEngine = new ConnectDialog();
      roomView = new InputState();
      timer = new IconText();
      instance = new TwoRowText();
   }

   private static void updateFlags() {
      // Returns without change unless a display host exists and reports ready, so all four flags
      // keep their previous values otherwise.
      if (isNotNull(DisplayHost.instance) && !isZero(DisplayHost.instance.isReady() ? constants[0] : constants[2])) {
         fastScroll = constants[0] != 0;
         int wideFlag;
         if (isAtLeast(screenWidth, constants[17])) {
            wideFlag = constants[0];
            " ".length();
            if (-" ".length() > "  ".length()) {
               return;
            }
         } else {
            wideFlag = constants[2];
         }

         // Masking with 1 turns the chosen constant into a boolean: constants[0] is 1, so the flag
         // is set when the width reaches constants[17].
         loopCount = (wideFlag & 1) != 0;
         int narrowFlag;
         if (isLess(screenWidth, constants[18])) {
            narrowFlag = constants[0];
            " ".length();
            if (-(0xFFFFFFF5 & 0x7C) > -" ".length()) {
               return;
            }
         } else {
            narrowFlag = constants[2];
         }

         // paused and debugMode test the same threshold, constants[18], in opposite directions, so
         // after this method exactly one of them is true.
         paused = (narrowFlag & 1) != 0;
         int largeFlag;
         if (isAtLeast(screenWidth, constants[18])) {
            largeFlag = constants[0];
            " ".length();
            if (-" ".length() > "   ".length()) {
               return;
            }
         } else {
            largeFlag = constants[2];
         }

         debugMode = (largeFlag & 1) != 0;
      }
   }

   /**
    * When dirtyView or audioMuted is set, returns whether the last pointer position lies in the
    * rectangle, with both edges inclusive on each axis. Otherwise it returns constants[2] != 0. On
    * the false branch, & binds tighter than ?:, so constants[2] is masked with 1.
    */
   public static boolean isAreaVisible(int x, int y, int width, int height) {
      return !isZero(dirtyView ? constants[0] : constants[2]) || !isZero(audioMuted ? constants[0] : constants[2]) ? (isAtLeast(wallCount, x) && isAtMost(wallCount, x + width) && isAtLeast(priority, y) && isAtMost(priority, y + height) ? constants[0] : constants[2] & 1) != 0 : constants[2] != 0;
   }

   @Override
   protected final void pointerDragged(int x, int y) {
      // A move of at least constants[22] on either axis from the reference point (looping,
      // viewHeight) sets firstFrame to constants[2] != 0.
      if (!isLess(MathUtil.abs(x - looping), constants[22]) || isAtLeast(MathUtil.abs(y - viewHeight), constants[22])) {
         firstFrame = constants[2] != 0;
      }

      wallCount = x;
      priority = y;
      // Pre-increments the index and resets it to constants[2] once it exceeds constants[21], so
      // indices stay within the four-slot buffer.
      if (isGreater(historyIndex += constants[0], constants[21])) {
         historyIndex = constants[2];
      }

      // Each drag stores a fresh Particle2 and overwrites the oldest slot.
      lastMove[historyIndex] = new Particle2(x, y);
   }

   private static boolean isPositive(int value) {
      return value > 0;
   }

   // Fills the lookup table of integer constants used throughout the class.
   private static void initConstantTable() {
      constants = new int[74];
      constants[0] = " ".length();
      constants[1] = "  ".length();
      constants[2] = (0x4f ^ 0x73 ^ (0x47 ^ 0x7f)) & (0 ^ 0x6e ^ (0x6e ^ 4) ^ -" ".length());
      constants[3] = 119 + 118 - 182 + 96 + (0x40 ^ 0x44) - (0x9c ^ 0xb8) + (0x4a ^ 0x63);
      constants[4] = 0x94 ^ 0x9b;
      constants[5] = 0x25 ^ 0x7f ^ (7 ^ 0x4c);
      constants[6] = 0x56 ^ 0x53;
      constants[7] = -" ".length();
      constants[8] = -(~0x568 & 0x777b) & (~0xc09 & 0x7fff);
      constants[9] = 95 + 128 - 103 + 55;
      constants[10] = ~0x1a18 & 0x1bfd;
      constants[11] = -(~0x2846 & 0x7c5f) & (~0xa01 & 0x5fff);
      constants[12] = ~0x7a18 & 0x7bff;
      constants[13] = -(~0x702b & 0x7e3f) & (~0x6004 & 0x6fff);
      constants[14] = ~0x4604 & 0x47ed;
      constants[15] = -(~0xb38 & 0x7b3e) & (~0x410 & 0x75ff);
      constants[16] = ~0x3614 & 0x37ff;
      constants[17] = (0x37 ^ 0x1a) + (113 + 122 - 70 + 57) - (216 + 47 - 179 + 152) + (164 + 4 - 151 + 192);
      constants[18] = -(~0x172 & 0x37ff) & (~0x4012 & 0x77de);
      constants[19] = ~0x1021 & 0x3731;
      constants[20] = 0x79 ^ 0x1d;
      constants[21] = "   ".length();
      constants[22] = 0x52 ^ 0x58;
      constants[23] = 0x32 ^ 0x35;
      constants[24] = ~0 & 0xffffff;
      constants[25] = 0x64 ^ 0x7c;
      constants[26] = 0x58 ^ 0x5c;
      constants[27] = 0x1a ^ 0x78 ^ (0x59 ^ 0x7b);
      constants[28] = 77 + 48 - -36 + 31;
      constants[29] = 0x86 ^ 0x8c ^ (0x4e ^ 0x42);
      constants[30] = 0x3a ^ 0x27 ^ (0x88 ^ 0x85);
      constants[31] = 2 ^ 0xa;
      constants[32] = 97 + 48 - 96 + 98 ^ 86 + 59 - 36 + 43;
      constants[33] = 152 + 48 - 84 + 67 ^ 128 + 24 - 66 + 101;
      constants[34] = 0x89 ^ 0x85 ^ (0x49 ^ 0x68);
      constants[35] = 0xbe ^ 0xb0;
      constants[36] = 145 + 140 - 181 + 45 ^ 21 + 30 - -3 + 107;
      constants[37] = 0x30 ^ 7;
      constants[38] = ~0x6ae0 & 0x116ae0;
      constants[39] = 0x32 ^ 0x26;
      constants[40] = 0x8a ^ 0xaf ^ (0x44 ^ 0x6c);
      constants[41] = 89 + 2 - 32 + 71;
      constants[42] = 0x9a ^ 0x84;
      constants[43] = 0x43 ^ 0x4a;
      constants[44] = 128 + 134 - 189 + 103 ^ 7 + 55 - 58 + 171;
      constants[45] = 0xd6 ^ 0x9d ^ (0xf0 ^ 0x87);
      constants[46] = 0x94 ^ 0xbc;
      constants[47] = 0xf7 ^ 0xc7;
      constants[48] = "  ".length() ^ (0xab ^ 0x9a);
      constants[49] = 0xef ^ 0x84 ^ (0xde ^ 0x96);
      constants[50] = 124 + 115 - 213 + 127 ^ 26 + 91 - 7 + 18;
      constants[51] = 9 ^ 0x59 ^ (0x79 ^ 0x1b);
      constants[52] = 0x1f ^ 0x6c ^ (0x4e ^ 0x66);
      constants[53] = 0xa7 ^ 0x9e;
      constants[54] = 0xf8 ^ 0xb9;
      constants[55] = 0x3c ^ 0x75 ^ (0xa6 ^ 0x95);
      constants[56] = 0x64 ^ 1 ^ (0x86 ^ 0xc3);
      constants[57] = ~0x5413 & 0x55ff;
      constants[58] = -(~0x20 & 0x7a23) & (~0x10 & 0x7bff);
      constants[59] = -(~0xc60 & 0x7c69) & (~0x142 & 0x7f5a);
      constants[60] = -(~0x2581 & 0x6793) & (~0x1800 & 0x5bff);
      constants[61] = -(~0x216e & 0x637f) & (~0x3400 & 0x77ff);
      constants[62] = -(-(~0x980 & 0x7fc8) & (~0x800 & 0x7fff));
      constants[63] = -(~0x6478 & 0x7e7a) & (~0x2008 & 0x3bfd);
      constants[64] = ~0x4048 & 0x62fa;
      constants[65] = -(~0x20a4 & 0x68ef) & (~0x1500 & 0x7ffb);
      constants[66] = -(~0xa00 & 0x5b41) & (~0x408 & 0x77fb);
      constants[67] = -(~0x240 & 0x3e4f) & (~0x200 & 0x3ffe);
      constants[68] = ~0x4d0b & 0x6fbb;
      constants[69] = -"   ".length() & (~0x2000 & 0x17af7);
      constants[70] = ~0x7114 & 0xdff3d;
      constants[71] = ~0x6920 & 0x1efbf;
      constants[72] = ~0x40b8 & 0xdceff;
      constants[73] = 0x94 ^ 0xb1;
   }

   /**
    * Does nothing while hasBackground is set. Otherwise it steps slots from constants[2] up to
    * below constants[1].
    */
   public final void decrementCounters() {
      int index;
      if (isZero(hasBackground ? constants[0] : constants[2])) {
         index = constants[2];

         while(isLess(index, constants[1])) {
            // constants[7] is -1 and marks an inactive slot. Active slots count upward, and a slot
            // is set back to -1 once its counter reaches constants[6].
            if (notEqual(highlightFlag[index], constants[7])) {
               int[] values = highlightFlag;
               int previous = values[index];
               values[index] = previous + constants[0];
               if (isAtLeast(highlightFlag[index], constants[6])) {
                  highlightFlag[index] = constants[7];
               }

               // Slot 0 moves its Y offset down by one, and other slots move it up by one. Every
               // active slot moves its X offset down by one.
               if (isZero(index)) {
                  values = cellOffsetY;
                  previous = values[index];
                  values[index] = previous - constants[0];
                  " ".length();
                  if ("  ".length() != "  ".length()) {
                     return;
                  }
               } else {
                  values = cellOffsetY;
                  previous = values[index];
                  values[index] = previous + constants[0];
               }

               values = cellOffsetX;
               previous = values[index];
               values[index] = previous - constants[0];
            }

            ++index;
            " ".length();
            if (null != null) {
               return;
            }
         }

      }
   }

   @Override
   protected final void onViewportChanged(int x, int y) {
      // Sets audioMuted, so isAreaVisible goes back to testing the stored position against the
      // rectangle.
      dirtyView = constants[2] != 0;
      audioMuted = constants[0] != 0;
      // Sets the shared move state to constants[7], which is -1.
      InputStatus.moveState = constants[7];
      wallCount = x;
      priority = y;
   }

   public static boolean hasTimedOut() {
      // Returns the nonzero branch only when fewer than 800 ms have passed since lastEventTime: 1
      // & ((1 << 2) ^ 1) = 1 & 5 = 1. Otherwise it returns constants[2] != 0.
      return isNegative(compareLongs(System.currentTimeMillis() - lastEventTime, 800L)) ? (constants[0] & (" ".length() << "  ".length() ^ " ".length())) != 0 : constants[2] != 0;
   }

   /**
    * listView must already be assigned, or the call throws a NullPointerException. The third
    * callback slot is always passed as null, and elapsed is made to point at the same panel.
    */
   public static void bindSource(String text, Callback primary, Callback secondary) {
      listView.setText(text, primary, (Callback)null, secondary);
      elapsed = listView;
   }

   /**
    * Gives -1, 0 or 1 in the manner of Long.compare. For example, comparing 500 with 800 gives -1.
    */
   private static int compareLongs(long first, long second) {
      return first < second ? -" ".length() : (first == second ? 0 : " ".length());
   }

   private static boolean isNull(Object value) {
      return value == null;
   }
}
