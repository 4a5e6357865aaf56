/*
 * Runs a one-line message bar. enqueue adds text to a queue and folds repeats and shared-prefix
 * updates into existing entries. update advances a state machine once per call: 0 slides in, 2
 * holds, 3 scrolls out, 4 pauses and 5 takes the next entry. render draws the current entry at the
 * x position update leaves. All three methods share state, timer, position, offset and current,
 * and entries only move or leave while update keeps being called.
 */
package unnamed;

public final class MessageScheduler {

        private static SyncVector queue;
        private static int timer;
        private static int state;
        /**
         * Constant table filled by getScreenWidth; its entries serve below as step sizes,
         * thresholds, state numbers and lookup indexes.
         */
        private static int[] i;
        /**
         * Entry now on the bar; while it is null, render draws nothing.
         */
        private static SymbolEntry current;
        public static int off;
        private static int position;
        private static int screenWidth;
        /**
         * Pixel width of current.str, recomputed whenever that text changes, so position + offset
         * is the text's right edge.
         */
        private static int offset;

        static {
                i = new int[18];
                // Must run first, because the three RemoteConfig lookups below index through i.
                getScreenWidth();
                queue = new SyncVector();
                // A starting state outside 0, 2, 3, 4 and 5 makes update do nothing beyond the off
                // assignment.
                state = RemoteConfig.ids[i[12]];
                screenWidth = RemoteConfig.ids[i[16]];
                off = RemoteConfig.ids[i[17]];
        }

        private static void getScreenWidth() {
                i[0] = 16;
                i[1] = 0;
                i[2] = -6;
                i[3] = 4;
                i[4] = 10;
                i[5] = 8;
                i[6] = 5;
                i[7] = 20;
                i[8] = 3;
                i[9] = 2;
                // Evaluates to 1, which is both the per-call timer step and the value tested to
                // set merged to true.
                i[10] = "  ".length() - " ".length();
                i[11] = 160;
                i[12] = 6;
                i[13] = 7;
                i[14] = 290;
                i[15] = 128;
                i[16] = 13;
                i[17] = 42;
        }

        public static void update() {
                if (AssetLoader.musicEnabled) {
                        // While musicEnabled, off is forced to 20 at the start of every call.
                        off = i[7];
                }

                switch (state) {
                        // slide the message in
                        case 0: {
                                // Eases toward screenWidth by a third of the remaining gap,
                                // truncated toward zero. Example with position 100 and screenWidth
                                // 10: 70, 50, 37, 28, 22, 18, 16, 14, 13, 12. At 12 the gap is
                                // below 3, so position is set to screenWidth + 2 and the hold
                                // begins.
                                if ((position += (screenWidth - position) / i[8]) - screenWidth < i[8]) {
                                        position = screenWidth + i[9];
                                        state = i[9];
                                        timer = i[1];
                                }

                                break;
                        }
                        // hold it for the entry's duration
                        case 2: {
                                // Timer counts update calls, so current.pos is the hold length in
                                // calls; scrolling starts once the timer exceeds it.
                                if ((timer += i[10]) > current.pos) {
                                        state = i[8];
                                        timer = i[1];
                                }

                                break;
                        }
                        // scroll until the end of the text has passed
                        case 3: {
                                // Moves 2 per call while the text's right edge is at or beyond
                                // screenWidth + screenHeight - 160, then 6 per call once it has
                                // passed that mark.
                                if (position + offset < screenWidth + AssetLoader.screenHeight - i[11]) {
                                        position -= i[12];
                                } else {
                                        position -= i[9];
                                }

                                // The scroll ends once the right edge has moved left of
                                // screenWidth.
                                if (position + offset < screenWidth) {
                                        state = i[3];
                                        timer = i[1];
                                }

                                break;
                        }
                        // short pause before the next entry
                        case 4: {
                                // The pause lasts 11 calls, since timer must exceed 10.
                                if ((timer += i[10]) > i[4]) {
                                        state = i[6];
                                        timer = i[1];
                                }

                                break;
                        }
                        // take the next queued entry, or hide the bar
                        case 5: {
                                if (queue.size() > 0) {
                                        SymbolEntry sm = (SymbolEntry) queue.firstElement();
                                        queue.removeElementAt(i[1]);

                                        // The dequeued entry is already removed, and returning
                                        // leaves state at 5, so the next call checks the following
                                        // entry.
                                        if (current != null && sm.str.equals(current.str)) {
                                                return;
                                        }

                                        current = sm;
                                        offset = sm.type.widthOf(current.str);
                                        timer = i[1];
                                        state = i[1];
                                        // New entries start at screenHeight and slide toward
                                        // screenWidth in state 0.
                                        position = AssetLoader.screenHeight;
                                } else {
                                        current = null;

                                        if (AssetLoader.musicEnabled) {
                                                off = i[1];
                                        }
                                }

                                break;
                        }
                }
        }

        /**
         * Text equal to the current entry or to the newest queued entry is dropped. Otherwise the
         * text may be merged as a tail, or else str, effects and ahead go to a new SymbolEntry.
         */
        public static void enqueue(final String str, final int ahead,final EffectSet effects) {
                String s = str;
                boolean merged = false;

                if (current != null && current.str != null
                                && str.equals(current.str)) {
                        merged = (i[10] != 0);
                } else if (queue.size() > 0
                                && str.equals(((SymbolEntry) queue.lastElement()).str)) {
                        merged = (i[10] != 0);
                } else if (str.length() >= i[5]) {
                        String prev;

                        // This merge needs at least 8 characters sharing the first 8 with the
                        // current entry, and that entry still sliding in or held (state below 3).
                        if (current != null && current.str != null && state < i[8]
                                        && current.str.length() >= i[5]
                                        && str.substring(i[1], i[5]).equals(
                                                        current.str.substring(i[1], i[5]))) {
                                // Scanning starts at index 7 and stops at the first mismatch or at
                                // the end of either string. The tail from there is appended after
                                // RemoteConfig.keys[290]. Example: current "Score: 10" and new
                                // "Score: 12" share 8 characters, index 8 differs, so "2" is
                                // appended.
                                int n2 = i[13];

                                while (n2 < s.length()
                                                && n2 < current.str.length()
                                                && s.charAt(n2) == current.str.charAt(n2)) {
                                        ++n2;
                                }

                                s = s.substring(n2, s.length());
                                final SymbolEntry current2 = current;
                                current2.str = current2.str + RemoteConfig.keys[i[14]] + s;
                                offset = current2.type.widthOf(current2.str);
                                // The hold restarts so the appended part gets the full display
                                // time; an entry still sliding in keeps sliding.
                                if (state != 0) {
                                        state = i[9];
                                }
                                timer = i[1];
                                merged = (i[10] != 0);
                        } else if (queue.size() > 0
                                        && (prev = ((SymbolEntry) queue.lastElement()).str)
                                                        .length() >= i[5]
                                        && str.substring(i[1], i[5]).equals(
                                                        prev.substring(i[1], i[5]))) {
                                // Same tail merge against the newest queued entry; its width is
                                // computed only when state 5 dequeues it.
                                int n3 = i[13];

                                while (n3 < s.length() && n3 < prev.length()
                                                && s.charAt(n3) == prev.charAt(n3)) {
                                        ++n3;
                                }

                                s = s.substring(n3, s.length());
                                ((SymbolEntry) queue.lastElement()).str = prev + RemoteConfig.keys[i[14]] + s;
                                merged = (i[10] != 0);
                        }
                }

                if (merged) {
                        return;
                }

                // When screenHeight is 128, screenWidth becomes 1, which moves where the slide-in
                // stops and where the scroll-out ends.
                if (AssetLoader.screenHeight == i[15]) {
                        screenWidth = i[10];
                }

                // Drops the oldest entry once more than 10 are waiting, so at most 11 remain after
                // the add.
                if (queue.size() > i[4]) {
                        queue.removeElementAt(i[1]);
                }

                queue.addElement(new SymbolEntry(str, effects, ahead));
        }

        public static void render(final ScaledPainter g) {
                // The bar's top edge is 16 when clipRight is set and 0 otherwise; off is the bar
                // height.
                int n = AssetLoader.clipRight ? i[0] : i[1];
                final int screenHeight = AssetLoader.screenHeight;

                if (current != null) {
                        g.strokeRect(i[1], i[1], AssetLoader.screenHeight,
                                AssetLoader.displayHeight);

                        // With musicEnabled the bar is a plain fill; otherwise a framed rectangle
                        // starting 6 left and 4 above, 10 wider and 8 taller, is drawn.
                        if (AssetLoader.musicEnabled) {
                                g.setLineWidth(i[1]);
                                g.fillRect(i[1], n, screenHeight, off);
                        } else {
                                TooltipRenderer.drawFramedRect(i[2], n - i[3], screenHeight + i[4],
                                                off + i[5], g);
                        }

                        g.strokeRect(i[1], n, screenHeight, off + i[6]);
                        // Text is drawn at x = position and at y 5 below the bar's top.
                        current.type.draw(g, current.str, position, n + i[6], i[1]);
                }
        }
}
