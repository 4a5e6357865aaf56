/*
 * Runs a one-line ticker at the bottom of the screen. enqueueText and enqueueStyledText add
 * HistoryEntry items to a bounded pending queue, advance moves the shown entry through a small
 * state machine on each call, and draw paints the band and the current text at scrollX. All state
 * is static and shared, so advance and draw read the same current, scrollX, textWidth and
 * scrollLimit. tryAppend runs before each enqueue and can fold a new message into the shown or
 * last queued entry instead of adding one.
 */
package unnamed;

public final class MarqueeText {
   /**
    * Filled once by initConstants in the static block. Values used below follow from its
    * expressions; for example index 9 is 0, 13 is 1, 8 is 2 and 12 is 3.
    */
   private static int[] constants;
   private static int scrollX;
   /**
    * Ticker phase: 0 slides in, 2 holds, 3 scrolls, 4 pauses and 5 fetches the next entry
    * (constants 9, 8, 12, 10, 16). Its starting value comes from RemoteConfig.ids in the static
    * block.
    */
   private static int state;
   private static SyncVector4 pending;
   private static int textWidth;
   private static HistoryEntry current;
   private static int baseY;
   private static int frameCounter;
   /**
    * Left edge of the band in pixels. The slide-in stops here, and the scroll ends once the text's
    * right end passes left of it.
    */
   private static int scrollLimit;

   public static void draw(ScaledCanvas4 g) {
      int left = scrollLimit;
      int y = BackgroundScene.screenHeight - constants[0];
      int width = BackgroundScene.screenWidth2;
      // With hudVisible set, the layout moves the band's left edge, width and height; draw also stores the
      // new left edge in scrollLimit, which advance reads.
      if (isNonZero(BackgroundScene.hudVisible ? 1 : 0)) {
         // A screen at least 450 wide gets left 130 and width reduced by 260; narrower screens get
         // left 80 and width reduced by 170. The band top moves to 60 above the bottom instead of
         // 23.
         if (atLeast(BackgroundScene.screenWidth2, constants[1])) {
            left = constants[2];
            width = BackgroundScene.screenWidth2 - constants[3];
            "".length();
            if (-(116 + 0 - -40 + 21 ^ 171 + 70 - 138 + 78) > 0) {
               return;
            }
         } else {
            left = constants[4];
            width = BackgroundScene.screenWidth2 - constants[5] - constants[6];
         }

         y = BackgroundScene.screenHeight - constants[7];
         scrollLimit = left + constants[8];
      }

      // Draws only when an entry is shown and either no screen is active or its leftButton is
      // null.
      if (isNotNull(current) && (!isNotNull(BackgroundScene.activeLayer) || isNull(BackgroundScene.activeLayer.leftButton))) {
         // The full screen is clipped first so the frame or black fill can reach outside the band;
         // the clip is then narrowed to the band so scrolled text is cut at its edges.
         g.setClip(constants[9], constants[9], BackgroundScene.screenWidth2, BackgroundScene.screenHeight);
         if (isNonZero(BackgroundScene.hudVisible ? 1 : 0)) {
            GuiDrawHelper.drawFramedBox(left, y - constants[10], width + constants[6], baseY + constants[11], g);
            "".length();
            if (" ".length() >= (0xa7 ^ 0xa3)) {
               return;
            }
         } else {
            g.setColor(constants[9]);
            g.fillRect(left - constants[8], y, width + constants[8], baseY);
         }

         g.setClip(left, y, width, baseY);
         // The text starts at scrollX, 3 pixels below the band top, so a negative scrollX shows
         // only its tail.
         current.style.drawText(g, current.text, scrollX, y + constants[12], constants[9]);
      }

   }

   /**
    * Adds the text unless tryAppend absorbed it. On a 128-wide screen scrollLimit is reset to 1.
    * With more than 10 entries waiting the oldest is dropped first, so the queue never grows past
    * 11.
    */
   public static void enqueueText(String text) {
      if (isZero(tryAppend(text) ? 1 : 0)) {
         if (isEqual(BackgroundScene.screenWidth2, constants[17])) {
            scrollLimit = constants[13];
         }

         if (greaterThan(pending.size(), constants[6])) {
            pending.removeElementAt(constants[9]);
         }

         pending.addElement(new HistoryEntry(text));
      }

   }

   private static boolean atLeast(int first, int second) {
      return first >= second;
   }

   private static void initConstants() {
      constants = new int[23];
      constants[0] = 125 + 11 - 119 + 117 ^ 91 + 77 - 73 + 50;
      constants[1] = ~30217 & 30667;
      constants[2] = 110 + 0 - 47 + 67;
      constants[3] = -(~18498 & 20214) & (~12296 & 14271);
      constants[4] = 210 ^ 130;
      constants[5] = 31 + 123 - 118 + 124;
      constants[6] = 45 ^ 103 ^ (112 ^ 48);
      constants[7] = 42 ^ 22;
      constants[8] = "  ".length();
      constants[9] = (119 ^ 115) & ~(65 ^ 69);
      constants[10] = 153 ^ 187 ^ (120 ^ 94);
      constants[11] = 179 ^ 187;
      constants[12] = "   ".length();
      constants[13] = " ".length();
      constants[14] = 19 + 113 - 70 + 122 ^ 3 + 97 - -36 + 36;
      constants[15] = 65 ^ 71;
      constants[16] = 250 ^ 174 ^ (13 ^ 92);
      constants[17] = (133 ^ 129) + (132 ^ 191) - -(45 ^ 38) + (133 ^ 179);
      constants[18] = 45 ^ 42;
      constants[19] = 118 ^ 62 ^ (189 ^ 197);
      constants[20] = 109 ^ 84;
      constants[21] = -(~30500 & 32621) & (~16512 & 18922);
      constants[22] = 71 ^ 74;
   }

   private static boolean greaterThan(int first, int second) {
      return first > second;
   }

   private static boolean isNonZero(int value) {
      return value != 0;
   }

   // Returns true when the text is a duplicate or was merged into the shown or last queued entry.
   private static boolean tryAppend(String text) {
      if (isNotNull(current) && isNotNull(current.text) && isNonZero(text.equals(current.text) ? 1 : 0)) {
         return constants[13] != 0;
      } else if (isPositive(pending.size()) && isNonZero(text.equals(((HistoryEntry)pending.lastElement()).text) ? 1 : 0)) {
         return constants[13] != 0;
      } else if (lessThan(text.length(), constants[11])) {
         return constants[9] != 0;
      } else {
         // Merging into the shown entry needs it to be still sliding in or holding (state below 3)
         // and to share the first 8 characters with the new text.
         if (isNotNull(current) && isNotNull(current.text) && lessThan(state, constants[12]) && atLeast(current.text.length(), constants[11]) && isNonZero(text.substring(constants[9], constants[11]).equals(current.text.substring(constants[9], constants[11])) ? 1 : 0)) {
            // From index 7 the common part grows while characters match and fall outside 48..57.
            // For "Score: 10 pts" then "Score: 12 pts", index 7 holds '1', so it stops at once and
            // the appended rest is "12 pts".
            int index = constants[18];

            while(lessThan(index, text.length()) && lessThan(index, current.text.length()) && (!atLeast(text.charAt(index), constants[19]) || greaterThan(text.charAt(index), constants[20])) && isEqual(text.charAt(index), current.text.charAt(index))) {
               ++index;
               "".length();
               if ("   ".length() <= 0) {
                  return ((153 ^ 178 ^ 126 + 42 - 115 + 74) & (66 ^ 2 ^ (64 ^ 84) ^ -" ".length()) & 1) != 0;
               }
            }

            String rest = text.substring(index, text.length());
            HistoryEntry entry = current;
            // The tail is joined with a separator from RemoteConfig.keys. The hold then restarts
            // so the merged text stays visible for the full delay again; an entry still sliding in
            // keeps sliding.
            entry.text = String.valueOf((new StringBuilder()).append(entry.text).append(RemoteConfig.keys[constants[21]]).append(rest));
            textWidth = entry.style.stringWidth(entry.text);
            if (!isZero(state)) {
               state = constants[8];
            }
            frameCounter = constants[9];
            return constants[13] != 0;
         } else {
            // Otherwise the same prefix test runs against the last queued entry. Its width is not
            // measured here, because advance measures it when the entry becomes current.
            if (isPositive(pending.size())) {
               String lastText = ((HistoryEntry)pending.lastElement()).text;
               if (atLeast(lastText.length(), constants[11])) {
                  String prefix = text.substring(constants[9], constants[11]);
                  String lastPrefix = lastText.substring(constants[9], constants[11]);
                  if (isNonZero(prefix.equals(lastPrefix) ? 1 : 0)) {
                     int index = constants[18];

                     while(lessThan(index, text.length()) && lessThan(index, lastText.length()) && (!atLeast(text.charAt(index), constants[19]) || greaterThan(text.charAt(index), constants[20])) && isEqual(text.charAt(index), lastText.charAt(index))) {
                        ++index;
                        "".length();
                        if (" ".length() == 0) {
                           return ((93 ^ 110 ^ (2 ^ 25)) & (161 ^ 129 ^ (75 ^ 67) ^ -" ".length()) & 1) != 0;
                        }
                     }

                     String rest = text.substring(index, text.length());
                     ((HistoryEntry)pending.lastElement()).text = (new StringBuffer(String.valueOf(lastText))).append(RemoteConfig.keys[constants[21]]).append(rest).toString();
                     "".length();
                     return constants[13] != 0;
                  }
               }
            }

            // False makes the caller queue the text as a new entry.
            return constants[9] != 0;
         }
      }
   }

   // Steps the ticker: slide in, hold, scroll, pause, then take the next queued entry.
   public static void advance() {
      // Each call moves scrollX a third of the way to scrollLimit with integer division: from 240
      // toward 2, (2 - 240) / 3 = -79 gives 161. Within 3 pixels it snaps to scrollLimit + 2 and
      // the hold begins.
      if (isZero(state)) {
         scrollX += (scrollLimit - scrollX) / constants[12];
         if (lessThan(scrollX - scrollLimit, constants[12])) {
            scrollX = scrollLimit + constants[8];
            state = constants[8];
            frameCounter = constants[9];
            return;
         }
      } else if (isEqual(state, constants[8])) {
         // Counts calls until frameCounter exceeds current.position, then starts the scroll.
         frameCounter += constants[13];
         if (greaterThan(frameCounter, current.position)) {
            state = constants[12];
            frameCounter = constants[9];
            return;
         }
      } else if (isEqual(state, constants[12])) {
         // Moves 2 pixels per call while the text's right end is still beyond the band's right
         // edge less 20, then 6 per call once that end is in view.
         if (lessThan(scrollX + textWidth, scrollLimit + BackgroundScene.screenWidth2 - constants[14])) {
            scrollX -= constants[15];
            "".length();
            if (null != null) {
               return;
            }
         } else {
            scrollX -= constants[8];
         }

         // When the right end passes scrollLimit the text is fully gone, and a pause of more than
         // 10 calls follows.
         if (lessThan(scrollX + textWidth, scrollLimit)) {
            state = constants[10];
            frameCounter = constants[9];
            return;
         }
      } else if (isEqual(state, constants[10])) {
         frameCounter += constants[13];
         if (greaterThan(frameCounter, constants[6])) {
            state = constants[16];
            frameCounter = constants[9];
            return;
         }
      } else if (isEqual(state, constants[16])) {
         // The head of the queue is removed. If it repeats the current text it is dropped and the
         // state stays 5, so the next call tries again. A new entry starts at screenWidth2, just
         // off the right edge.
         if (isPositive(pending.size())) {
            HistoryEntry next = (HistoryEntry)pending.firstElement();
            pending.removeElementAt(constants[9]);
            if (isNotNull(current) && isNonZero(next.text.equals(current.text) ? 1 : 0)) {
               return;
            }

            current = next;
            // textWidth is measured here, when an entry becomes current, and again when text is merged into it.
            textWidth = next.style.stringWidth(current.text);
            frameCounter = constants[9];
            state = constants[9];
            scrollX = BackgroundScene.screenWidth2;
            return;
         }

         // With nothing queued, current becomes null, which stops draw from painting; the state
         // stays 5, so each later call checks the queue again.
         current = null;
      }

   }

   private static boolean lessThan(int first, int second) {
      return first < second;
   }

   /**
    * Same queuing and merging as enqueueText, but the entry is built with the given renderer and
    * delay.
    */
   public static void enqueueStyledText(String text, int delay, TextRenderer2 style) {
      if (isZero(tryAppend(text) ? 1 : 0)) {
         if (isEqual(BackgroundScene.screenWidth2, constants[17])) {
            scrollLimit = constants[13];
         }

         if (greaterThan(pending.size(), constants[6])) {
            pending.removeElementAt(constants[9]);
         }

         pending.addElement(new HistoryEntry(text, style, delay));
      }

   }

   private static boolean isPositive(int value) {
      return value > 0;
   }

   /**
    * True only in state 5 with an empty queue, so nothing is left waiting; current may still be
    * set until the next advance clears it.
    */
   public static boolean hasQueued() {
      int result;
      if (isEqual(state, constants[16]) && isZero(pending.size())) {
         result = constants[13];
         "".length();
         if (((18 ^ 33) & ~(128 ^ 179) & ~((77 ^ 44) & ~(34 ^ 67))) > 0) {
            return ((111 ^ 122) & ~(187 ^ 174) & 1) != 0;
         }
      } else {
         result = constants[9];
      }

      return (result & 1) != 0;
   }

   private static boolean isEqual(int first, int second) {
      return first == second;
   }

   private static boolean isNotNull(Object value) {
      return value != null;
   }

   private static boolean isNull(Object value) {
      return value == null;
   }

   private static boolean isZero(int value) {
      return value == 0;
   }

   static {
      // constants must be filled before anything else here reads them, including the
      // RemoteConfig.ids indexes 6, 13 and 2 used next.
      initConstants();
      pending = new SyncVector4();
      state = RemoteConfig.ids[constants[15]];
      scrollLimit = RemoteConfig.ids[constants[22]];
      baseY = RemoteConfig.ids[constants[8]];
   }
}
