/*
 * Keeps one lazily created GameScreen4 and two small slot tables that take entries only while
 * active2 is false: recordEntry fills per-instance arrays at a slot chosen by its key, and
 * reserveSlot fills static arrays at the first free slot. A slot counts as free while its marker
 * equals constants[7]; claiming it writes constants[2] over the marker, so a later call finds it
 * taken unless the marker is set back. loadResource builds a scaled path and loads a Bitmap, and
 * loadFlags sets paused3, debugMode and fullscreen2 from bufferSize. Thresholds and return values
 * come from the constants table, which the static initializer fills before any method reads it.
 */
package unnamed;

import java.io.IOException;

public final class GameScreen4 extends Painter3 implements Runnable, EventSink2 {
   public static int bufferSize;
   /**
    * Per-slot occupancy marker for recordEntry; a slot is free while its entry equals
    * constants[7], and counters and delays hold the data stored in that same slot.
    */
   private int[] frameCounters;
   public static GameScreen4 instance;
   public static ShapeRenderer handler;
   public static boolean paused3;
   public static boolean debugMode;
   public static boolean fullscreen2;
   public static boolean dirty;
   /**
    * Static counterpart of delays for reserveSlot, indexed in step with bulletYs and bulletCounts.
    */
   private static int[] spawnDelays;
   private static int[] bulletCounts;
   private int[] counters;
   /**
    * Occupancy marker for reserveSlot's static slots, read at index constants[2] first and
    * constants[0] as the fallback.
    */
   private static int[] bulletYs;
   public static boolean bossDefeated;
   private int[] delays;
   public static boolean active2;
   /**
    * Every threshold, slot index and boolean result below is read from this table, so it must be
    * filled before any other member is used.
    */
   private static int[] constants;
   public static int buildNumber;

   static {
      // Runs at class initialization, ahead of getInstance or any static method, so constants is
      // never indexed while still null.
      initConstants();
   }

   private static boolean isNonNegative(int n) {
      return n >= 0;
   }

   // Fills the lookup table of integer constants used throughout the class.
   private static void initConstants() {
      // Sized for indices 0 to 73; each index is assigned exactly once below, and adding an entry
      // means growing this length to match.
      constants = new int[74];
      constants[0] = " ".length();
      constants[1] = "  ".length();
      constants[2] = (0x7b ^ 0x3f) & ~(0xd1 ^ 0x95);
      constants[3] = (0x42 ^ 0x1d) + (0x1f ^ 0x33) - (0xcf ^ 0x95) + (0xd4 ^ 0xbb);
      constants[4] = 0x6d ^ 0x7d ^ (0x49 ^ 0x56);
      constants[5] = 0xb8 ^ 0xa9;
      constants[6] = 0x4d ^ 0x48;
      constants[7] = -" ".length();
      constants[8] = ~0x2612 & 0x27f6;
      constants[9] = 106 + 5 - -8 + 56;
      constants[10] = ~0x3e0a & 0x3fef;
      constants[11] = -(0x1f ^ 0x16) & (~0x3010 & 0x31fe);
      constants[12] = -(~0x2096 & 0x7297) & (~0x10 & 0x53f7);
      constants[13] = ~0x4e15 & 0x4ffd;
      constants[14] = ~0x7e14 & 0x7ffd;
      constants[15] = ~0x1215 & 0x13ff;
      constants[16] = ~0x3e00 & 0x3feb;
      constants[17] = 180 + 46 - 78 + 92;
      constants[18] = ~0x80c & 0x94c;
      constants[19] = -(~0x6412 & 0x6c76) & (~0x5088 & 0x7ffb);
      constants[20] = 0x43 ^ 0x27;
      constants[21] = "   ".length();
      constants[22] = 0x15 ^ 0x1f;
      constants[23] = 44 + 141 - 64 + 30 ^ 99 + 141 - 107 + 11;
      constants[24] = ~0 & 0xffffff;
      constants[25] = 0xad ^ 0xb5;
      constants[26] = 0xb ^ 0xf;
      constants[27] = 0x36 ^ 0x76;
      constants[28] = 70 + 10 - 41 + 134 + (31 + 20 - 43 + 132) - (153 + 188 - 288 + 190) + (0x78 ^ 2);
      constants[29] = 60 + 24 - -46 + 33 ^ 155 + 74 - 156 + 92;
      constants[30] = 22 + 4 - -159 + 27 ^ 78 + 124 - 140 + 134;
      constants[31] = 0x63 ^ 6 ^ (0x37 ^ 0x5a);
      constants[32] = 0x55 ^ 0x5e;
      constants[33] = 0x13 ^ 0x1f;
      constants[34] = 0x4c ^ 0x26 ^ (0xf1 ^ 0xb6);
      constants[35] = 6 ^ 0x32 ^ (0x7a ^ 0x40);
      constants[36] = 0x19 ^ 0x4e ^ (0x5b ^ 0x38);
      constants[37] = 0x7d ^ 0x4a;
      constants[38] = ~0x27bc & 0x1127bc;
      constants[39] = 0x7e ^ 0x63 ^ (0x5f ^ 0x56);
      constants[40] = 0x3c ^ 0x1f ^ (0x61 ^ 0x4f);
      constants[41] = 91 + 18 - 89 + 110;
      constants[42] = 0xec ^ 0xb4 ^ (0xd8 ^ 0x9e);
      constants[43] = 184 + 82 - 188 + 129 ^ 84 + 84 - 26 + 56;
      constants[44] = 0xb4 ^ 0xab;
      constants[45] = 0xb ^ 0x37;
      constants[46] = 145 + 58 - 183 + 155 ^ 108 + 89 - 175 + 113;
      constants[47] = 31 + 95 - 57 + 119 ^ 62 + 4 - -22 + 52;
      constants[48] = 0x56 ^ 0x65;
      constants[49] = 17 + 77 - -18 + 50 ^ 13 + 6 - -12 + 98;
      constants[50] = 63 + 102 - 0 + 23 ^ 74 + 125 - 74 + 40;
      constants[51] = 0x48 ^ 0x7a;
      constants[52] = 0x64 ^ 0x3f;
      constants[53] = 0x4f ^ 0x1e ^ (0xc1 ^ 0xa9);
      constants[54] = 0x4b ^ 0xa;
      constants[55] = 0x73 ^ 9;
      constants[56] = 0x4a ^ 0x6a;
      constants[57] = -(~0x3298 & 0x7a9b) & (~0x3411 & 0x7dff);
      constants[58] = -(~4 & 0x1e07) & (~0x4000 & 0x5fef);
      constants[59] = ~0x61cc & 0x6fdc;
      constants[60] = -(~0x21c5 & 0x7bd7) & (~0x2400 & 0x7fff);
      constants[61] = ~0x3410 & 0x35ff;
      constants[62] = -(~0x2c04 & 0x2dbc);
      constants[63] = ~0x240b & 0x25ff;
      constants[64] = ~0x180c & 0x3abe;
      constants[65] = -(~0x34a0 & 0x75ef) & (~0x1c00 & 0x7fff);
      constants[66] = -(~0x434 & 0xc7d) & (~0x1004 & 0x3aff);
      constants[67] = ~0x280d & 0x29fd;
      constants[68] = ~0x543 & 0x27f3;
      constants[69] = -(~0xf14 & 0x2f1f) & (~0 & 0x17aff);
      constants[70] = -(~0x60 & 0x31f7) & (~0x4040 & 0xdffff);
      constants[71] = -(~0x1e & 0x415f) & (~0 & 0x1c7df);
      constants[72] = ~0x4180 & 0xdcfc7;
      constants[73] = 0x12 ^ 0x37;
   }

   /**
    * Creates the instance when the isNull check on the field passes and stores it, so later calls
    * return that same object.
    */
   public static GameScreen4 getInstance() {
      if(isNull(instance)) {
         instance = new GameScreen4();
      }

      return instance;
   }

   private static boolean notEquals(int a, int b) {
      return a != b;
   }

   private static boolean isNegative(int n) {
      return n < 0;
   }

   /**
    * Refuses immediately while active2 is set; otherwise the key selects the slot, where a key
    * equal to constants[0] maps to slot constants[2] and any other key maps to slot constants[0].
    */
   public final boolean recordEntry(int key, int value, int extra) {
      if(isNonZero(active2?1:0)) {
         return constants[2] != 0;
      } else {
         int base;
         if(isEqual(key, constants[0])) {
            base = constants[2];
            "".length();
            if(null != null) {
               return ((0xeb ^ 0x97 ^ (0x9a ^ 0xbc)) & (0x1a ^ 0x16 ^ (0xe9 ^ 0xbf) ^ -" ".length())) != 0;
            }
         } else {
            base = constants[0];
         }

         int slot = base;
         // A marker other than constants[7] means the slot already holds an entry, so nothing is
         // overwritten and the refusal value is returned.
         if(notEquals(this.frameCounters[slot], constants[7])) {
            return constants[2] != 0;
         } else {
            // Marks the slot taken before storing value and extra, so the next call with the same
            // key hits the refusal branch above.
            this.frameCounters[slot] = constants[2];
            this.counters[slot] = value;
            this.delays[slot] = extra;
            return constants[0] != 0;
         }
      }
   }

   /**
    * The path is "/x", then the scale, then the argument; with scale 2 and "/a.png" it becomes
    * "/x2/a.png".
    */
   public static Bitmap loadResource(String path) {
      String fullPath = String.valueOf((new StringBuilder()).append("/x").append(ScaledCanvas2.scale).append(path));
      Bitmap bitmap = null;

      try {
         bitmap = Bitmap.fromFile(fullPath);
      } catch (IOException e) {
         // The assignment never happened, so an IOException makes the method return null.
         return bitmap;
      }

      "".length();
      if("   ".length() <= 0) {
         return null;
      }
      return bitmap;
   }

   private static boolean isSame(Object a, Object b) {
      return a == b;
   }

   /**
    * Does nothing unless both checks on ZoomView.shared pass; the condition short-circuits, so
    * isReady is reached only after the first check succeeds.
    */
   private static void loadFlags() {
      if(isNotNull(ZoomView.shared) && !isZero(ZoomView.shared.isReady()?1:0)) {
         int flagA;
         bossDefeated = constants[0] != 0;
         if(isAtLeast(bufferSize, constants[17])) {
            flagA = constants[0];
            "".length();
            if(-"   ".length() > 0) {
               return;
            }
         } else {
            flagA = constants[2];
         }

         // Only the low bit of the chosen constant becomes the flag, so bufferSize at or above
         // constants[17] yields the low bit of constants[0], and anything below yields that of
         // constants[2].
         paused3 = (flagA & 1) != 0;
         int flagB;
         if(isLessThan(bufferSize, constants[18])) {
            flagB = constants[0];
            "".length();
            if(" ".length() >= (0x70 ^ 0x74)) {
               return;
            }
         } else {
            flagB = constants[2];
         }

         // debugMode and fullscreen2 test the same constants[18] threshold from opposite sides, so
         // for any bufferSize exactly one of them takes the constants[0] value.
         debugMode = (flagB & 1) != 0;
         int flagC;
         if(isAtLeast(bufferSize, constants[18])) {
            flagC = constants[0];
            "".length();
            if(((0x65 ^ 0x43) & ~(0x39 ^ 0x1f)) != 0) {
               return;
            }
         } else {
            flagC = constants[2];
         }

         fullscreen2 = (flagC & 1) != 0;
      }

   }

   /**
    * Same protocol as recordEntry, except that the slot is not chosen by a key: slot constants[2]
    * is used when its marker is free, and slot constants[0] otherwise.
    */
   public static boolean reserveSlot(int count, int delay) {
      if(isNonZero(active2?1:0)) {
         return constants[2] != 0;
      } else {
         int base;
         if(isEqual(bulletYs[constants[2]], constants[7])) {
            base = constants[2];
            "".length();
            if(((0x80 ^ 0x92) & ~(0xa6 ^ 0xb4)) != 0) {
               return ((0xa4 ^ 0x9a) & ~(0x84 ^ 0xba)) != 0;
            }
         } else {
            base = constants[0];
         }

         int slot = base;
         // Reached with slot constants[0] when the first slot is taken, so a false-like result
         // means both slots are occupied.
         if(notEquals(bulletYs[slot], constants[7])) {
            return constants[2] != 0;
         } else {
            bulletYs[slot] = constants[2];
            bulletCounts[slot] = count;
            spawnDelays[slot] = delay;
            return constants[0] != 0;
         }
      }
   }

   /**
    * Used for slot selection, comparing a marker or key against a value from constants.
    */
   private static boolean isEqual(int value, int other) {
      return value == other;
   }
}
