/*
 * Runs one on-screen message ticker through static state. Callers queue text with addMessage or
 * addSimpleMessage, update advances a phase machine once per call, and paint draws the current
 * message clipped to a strip near the bottom of the screen. Text that repeats the shown or last
 * queued message is dropped, and text sharing its first 8 characters is appended to that message.
 * The phases run slide in (0), hold (2), scroll out (3), pause (4) and take next (5). In panel
 * mode paint moves left, which update then uses as the slide target.
 */
package unnamed;

public final class UndoHistory {
    /**
     * Pending messages in arrival order, trimmed from the front so at most 11 remain after an add.
     */
    private static ActionList queue;
    private static int left;
    /**
     * Message being shown; null before the first is taken and again once phase 5 finds the queue
     * empty.
     */
    private static SymbolEntry current;
    private static int textX;
    /**
     * Ticker state: 0 slide in, 2 hold, 3 scroll out, 4 pause, 5 take next.
     */
    private static int phase;
    private static int textWidth;
    /**
     * Update calls spent in the current hold or pause; reset on each phase change.
     */
    private static int ticks;
    private static int boxHeight;

    static {
        queue = new ActionList();
        phase = ResourceTable.ints[6];
        left = ResourceTable.ints[13];
        boxHeight = ResourceTable.ints[2];
    }

    public static void addMessage(String text, int duration, Graphics2 font) {
        if (!tryMerge(text)) {
            // the smallest screens start the ticker at the very edge
            if (AssetLoader.screenWidth == 128) {
                left = 1;
            }
            // Trimming before the add holds the queue at 11: with 11 queued, the oldest goes and
            // the new one makes 11 again.
            if (queue.size() > 10) {
                queue.removeElementAt(0);
            }
            queue.addElement(new SymbolEntry(text, font, duration));
        }
    }

    /**
     * Returns true if the text repeats the shown or last queued message, or has been appended to it
     * because both share the same 8-character prefix.
     */
    private static boolean tryMerge(String text) {
        if (current != null && current.name != null && text.equals(current.name)) {
            return true;
        }
        if (queue.size() > 0 && text.equals(((SymbolEntry) queue.lastElement()).name)) {
            return true;
        }
        // Shorter text cannot share the 8-character prefix, and substring(0, 8) below would throw
        // on it.
        if (text.length() < 8) {
            return false;
        }
        // Merging into the shown message only happens before it starts scrolling out; a message
        // still sliding in keeps sliding, otherwise zero ticks in phase 2 restarts its full hold time.
        if (current != null && current.name != null && phase < 3 && current.name.length() >= 8
                && text.substring(0, 8).equals(current.name.substring(0, 8))) {
            // The scan stops at the first digit or differing character. For current "Found key A"
            // and text "Found key B" it stops at index 10, so the suffix is "B".
            int i = 7;
            // skip the common non-digit part
            while (i < text.length() && i < current.name.length()
                    && (text.charAt(i) < '0' || text.charAt(i) > '9')
                    && text.charAt(i) == current.name.charAt(i)) {
                i++;
            }
            String suffix = text.substring(i, text.length());
            current.name = current.name + ResourceTable.strings[290] + suffix;
            // Recomputing the width lets scroll-out run until the longer text has fully left the
            // box.
            textWidth = current.type.stringWidth(current.name);
            if (phase != 0) {
                phase = 2;
            }
            ticks = 0;
            return true;
        }
        String last;
        if (queue.size() > 0
                && (last = ((SymbolEntry) queue.lastElement()).name).length() >= 8
                && text.substring(0, 8).equals(last.substring(0, 8))) {
            // Same suffix scan as above, on the newest queued entry, which is only renamed and
            // keeps its place.
            int i = 7;
            while (i < text.length() && i < last.length()
                    && (text.charAt(i) < '0' || text.charAt(i) > '9')
                    && text.charAt(i) == last.charAt(i)) {
                i++;
            }
            String suffix = text.substring(i, text.length());
            ((SymbolEntry) queue.lastElement()).name =
                    new StringBuffer(String.valueOf(last)).append(ResourceTable.strings[290]).append(suffix).toString();
            return true;
        }
        return false;
    }

    public static void update() {
        if (phase == 0) {
            // slide in
            textX += (left - textX) / 3;
            if (textX - left < 3) {
                textX = left + 2;
                phase = 2;
                ticks = 0;
                return;
            }
        } else if (phase == 2) {
            // hold
            if (++ticks > current.duration) {
                phase = 3;
                ticks = 0;
                return;
            }
        } else if (phase == 3) {
            // scroll out
            if (textX + textWidth < left + AssetLoader.screenWidth - 20) {
                textX -= 6;
            } else {
                textX -= 2;
            }
            if (textX + textWidth < left) {
                phase = 4;
                ticks = 0;
                return;
            }
        } else if (phase == 4) {
            // pause between messages
            if (++ticks > 10) {
                phase = 5;
                ticks = 0;
                return;
            }
        } else if (phase == 5) {
            // take the next message
            if (queue.size() > 0) {
                SymbolEntry next = (SymbolEntry) queue.firstElement();
                queue.removeElementAt(0);
                // An entry equal to the shown text is discarded and phase stays 5, so the next
                // update takes the following entry.
                if (current != null && next.name.equals(current.name)) {
                    return;
                }
                current = next;
                textWidth = next.type.stringWidth(current.name);
                ticks = 0;
                phase = 0;
                // Starting at the screen width places the text just off the right edge.
                textX = AssetLoader.screenWidth;
                return;
            }
            current = null;
        }
    }

    public static void addSimpleMessage(String text) {
        if (!tryMerge(text)) {
            if (AssetLoader.screenWidth == 128) {
                left = 1;
            }
            if (queue.size() > 10) {
                queue.removeElementAt(0);
            }
            queue.addElement(new SymbolEntry(text));
        }
    }

    public static void paint(ScaledPainter g) {
        int x = UndoHistory.left;
        int y = AssetLoader.screenHeight - 23;
        int width = AssetLoader.screenWidth;
        // Panel mode centres a narrower box: at screen width 480 it starts at x 130 with width
        // 220, and below 450 it starts at 80 with width screen - 170.
        if (AssetLoader.panelMode) {
            if (AssetLoader.screenWidth >= 450) {
                x = 130;
                width = AssetLoader.screenWidth - 260;
            } else {
                x = 80;
                width = AssetLoader.screenWidth - 160 - 10;
            }
            y = AssetLoader.screenHeight - 60;
            UndoHistory.left = x + 2;
        }
        if (current != null && (AssetLoader.currentScreen == null
                || ((WidgetGroup) AssetLoader.currentScreen).dialog == null)) {
            g.setClip(0, 0, AssetLoader.screenWidth, AssetLoader.screenHeight);
            if (AssetLoader.panelMode) {
                PanelRenderer.drawPanel(x, y - 4, width + 10, boxHeight + 8, g);
            } else {
                g.setColor(0);
                g.fillRect(x - 2, y, width + 2, boxHeight);
            }
            // The clip is narrowed after the background is drawn, so text sliding or scrolling
            // past the box edges is cut off.
            g.setClip(x, y, width, boxHeight);
            current.type.drawString(g, current.name, textX, y + 3, 0);
        }
    }

    public static boolean isIdle() {
        // Stays false during the phase 4 pause; true only once phase 5 finds nothing queued.
        return phase == 5 && queue.size() == 0;
    }
}
