/*
 * Shows subtitle text as a banner that slides in from the right, holds, slides out to the left,
 * then takes the next entry from a FIFO queue. showText either adds text to the queue or merges it
 * into the current or newest queued entry when the first eight characters match. update advances a
 * five-state machine once per tick, and draw paints the current entry at the position update
 * computed. All state is static and shared by these three methods, and textWidth must be
 * re-measured whenever current.text changes.
 */
package unnamed;

public final class SubtitleQueue {

    /**
     * Horizontal position of the text's left edge, compared against widths: update starts it at
     * screenWidth2, moves it toward targetY, then past it, and draw draws the text there.
     */
    private static int scrollY;
    /**
     * Banner height used by draw; update forces it to 20 on every tick while the HUD is visible.
     */
    public static int panelY;
    /**
     * Resting position of the text during hold; showText sets it to 1 on a 128-wide screen.
     */
    private static int targetY;
    /**
     * FIFO of SubtitleEntry objects: showText appends, update takes from the front.
     */
    private static SyncVector3 pending;
    /**
     * Tick counter for hold and pause, reset to 0 on each state change.
     */
    private static int phaseTicks;
    private static SubtitleEntry current;

    private static int[] constants;
    /**
     * Pixel width of current.text, used by the scroll-out limits.
     */
    private static int textWidth;
    /**
     * 0 scroll in, 2 hold, 3 scroll out, 4 pause, 5 pick next entry.
     */
    private static int state;

    static {
        initConstants();
        pending = new SyncVector3();
        // The starting state, resting position and banner height come from RemoteConfig.ids at
        // indices 6, 13 and 17.
        state = RemoteConfig.ids[constants[12]];
        targetY = RemoteConfig.ids[constants[16]];
        panelY = RemoteConfig.ids[constants[17]];
    }

    private static boolean isPositive(int arg0) {
        return arg0 > 0;
    }
    private static boolean isNotNull(Object arg0) {
        return arg0 != null;
    }
    private static boolean isNonZero(int arg0) {
        return arg0 != 0;
    }

    public static void draw(Graphics g) {
        int y;
        // The banner's top edge is 16 while the cursor is shown, else 0.
        if (isNonZero(BackgroundScene.cursorVisible ? 1 : 0)) {
            y = constants[0];
        } else {
            y = constants[1];
        }
        
        int top = y;
        int width = BackgroundScene.screenWidth2;
        if (isNotNull(current)) {
            g.setClip(constants[1], constants[1], BackgroundScene.screenWidth2,
                    BackgroundScene.screenHeight);
            // Without the HUD, a panel is drawn 6 left of the screen and 4 above the banner, 10
            // wider and 8 taller; with the HUD, only a color-0 outline.
            if (isZero(BackgroundScene.hudVisible ? 1 : 0)) {
                HudRenderer.drawPanel(constants[2], top - constants[3],
                        width + constants[4], panelY + constants[5], g);
            } else {
                g.setColor(constants[1]);
                g.drawRect(constants[1], top, width, panelY);
            }
            
            // Clipping to the banner (5 taller) hides the parts of the sliding text that lie
            // outside it.
            g.setClip(constants[1], top, width, panelY + constants[6]);
            current.font.drawString(g, current.text, scrollY, top + constants[6],
                    constants[1]);
        }
    }

    private static boolean isEqual(int arg0, int arg1) {
        return arg0 == arg1;
    }

    private static boolean isAtLeast(int arg0, int arg1) {
        return arg0 >= arg1;
    }

    private static boolean isGreater(int arg0, int arg1) {
        return arg0 > arg1;
    }

    private static boolean isLess(int arg0, int arg1) {
        return arg0 < arg1;
    }

    // Phases: scroll in, hold, scroll out, pause, then take the next queued entry.
    public static void update() {
        // With the HUD visible, the height is set before any state handling.
        if (isNonZero(BackgroundScene.hudVisible ? 1 : 0)) {
            panelY = constants[7];
        }
        
        if (isZero(state)) {
            // Closes a third of the remaining distance with truncating division, e.g. scrollY 128
            // toward targetY 8 gives 88, 62, 44, 32, 24 and so on.
            int step = (targetY - scrollY) / constants[8];
            scrollY += step;

            // Steps shrink to 0 within 2 of the target, so only this snap (to targetY + 2) ends
            // scroll-in.
            if (isLess(scrollY - targetY, constants[8])) {
                scrollY = targetY + constants[9];
                state = constants[9];
                phaseTicks = constants[1];
                return;
            }
        } else if (isEqual(state, constants[9])) {
            phaseTicks += constants[10];

            // Hold lasts duration + 1 ticks, since phaseTicks starts at 0 and must exceed
            // duration.
            if (isGreater(phaseTicks, current.duration)) {
                state = constants[8];
                phaseTicks = constants[1];
                return;
            }
        } else if (isEqual(state, constants[8])) {
            int num;
            // Moves 2 per tick while the text's right end is still more than 160 short of targetY
            // + screen width, then 6 per tick.
            if (isLess(scrollY + textWidth, targetY + BackgroundScene.screenWidth2
                    - constants[11])) {
                num = constants[12];
            } else {
                num = constants[9];
            }

            scrollY -= num;
            // Scroll-out ends once the right end has moved left of targetY.
            if (isLess(scrollY + textWidth, targetY)) {
                state = constants[3];
                phaseTicks = constants[1];
                return;
            }
        } else if (isEqual(state, constants[3])) {
            phaseTicks += constants[10];
            // The pause between entries lasts 11 ticks.
            if (isGreater(phaseTicks, constants[4])) {
                state = constants[6];
                phaseTicks = constants[1];
                return;
            }
        } else if (isEqual(state, constants[6])) {
            if (isPositive(pending.size())) {
                SubtitleEntry next = (SubtitleEntry) pending.firstElement();
                pending.removeElementAt(constants[1]);
                // An entry repeating the text just shown is dropped; state stays 5, so the next
                // tick tries the following entry.
                if (isNotNull(current)
                        && isNonZero(next.text
                                .equals(current.text) ? 1 : 0)) {
                    return;
                }
                
                current = next;
                textWidth = current.font.stringWidth(current.text);
                phaseTicks = constants[1];
                state = constants[1];
                // Each new entry starts at the screen width, so it enters from the right.
                scrollY = BackgroundScene.screenWidth2;
            } else {
                // With an empty queue the banner vanishes, because draw paints nothing while
                // current is null.
                current = null;
                if (isNonZero(BackgroundScene.hudVisible ? 1 : 0)) {
                    panelY = constants[1];
                }
            }
        }
    }

    /**
     * handled becomes 1 when the text is a repeat or has been merged into an existing entry, and 0
     * when a new entry must be queued.
     */
    public static void showText(String text, int duration, TextRenderer font) {
        int handled;
        if (isNotNull(current)
                && isNotNull(current.text)
                && isNonZero(text.equals(
                        current.text) ? 1 : 0)) {
            handled = constants[10];
        } else if (isPositive(pending.size())
                && isNonZero(
                        text.equals(
                                ((SubtitleEntry) pending.lastElement()).text) ? 1
                                        : 0)) {
            handled = constants[10];
        } else if (isAtLeast(text.length(), constants[5])) {
            // The showing entry is extended only while it scrolls in or holds (state below 3),
            // never once it is leaving.
            if (isNotNull(current)
                    && isNotNull(current.text)
                    && isLess(state, constants[8])
                    && isAtLeast(current.text.length(), constants[5])
                    && isNonZero(
                            text
                                    .substring(constants[1], constants[5])
                                    .equals((current.text)
                                                    .substring(constants[1], constants[5]))
                                    ? 1
                                    : 0)) {
                // The scan starts at 7 because the first 8 characters already match; e.g. "Score:
                // 10 pts" and "Score: 12 pts" first differ at index 8, so the suffix is "2 pts".
                int index = constants[13];
                
                for (;isLess(index,
                                text.length())
                        && isLess(index, current.text.length())
                        && isEqual(text.charAt(
                                index), (current.text)
                                .charAt(index)); ++index) {
                }
                
                String suffix = text.substring(index, text.length());
                // The suffix follows a separator from RemoteConfig.keys[290], and the width is
                // re-measured so that scroll-out covers the longer text.
                current.text = "" + (current.text)
                        + RemoteConfig.keys[constants[14]] + suffix;
                textWidth = current.font.stringWidth(current.text);
                // A non-zero state becomes hold with phaseTicks 0, so the extended text gets a
                // full hold; state 0 keeps scrolling in.
                if (!isZero(state)) {
                    state = constants[9];
                }
                phaseTicks = constants[1];
                handled = constants[10];
            } else if (isPositive(pending.size())) {
                String lastText = ((SubtitleEntry) pending.lastElement()).text;
                // Otherwise the same prefix merge is tried on the newest queued entry, which has
                // not been shown yet.
                if (isAtLeast(lastText.length(), constants[5])
                        && isNonZero(text
                                .substring(constants[1], constants[5])
                                .equals(lastText
                                                .substring(constants[1], constants[5]))
                                ? 1
                                : 0)) {
                    int pos = constants[13];

                    while (isLess(pos, text.length()) && isLess(pos, lastText.length())
                            && isEqual(text.charAt(
                                    pos), lastText.charAt(pos))) {
                        ++pos;
                    }

                    // Only the differing tail is appended, after the same separator, and nothing
                    // is enqueued.
                    text = text.substring(pos, text.length());
                    ((SubtitleEntry) pending.lastElement()).text = (new StringBuffer(String.valueOf(lastText)))
                            .append(RemoteConfig.keys[constants[14]]).append(text).toString();
                    handled = constants[10];
                } else {
                    handled = constants[1];
                }
            } else {
                handled = constants[1];
            }
        } else {
            handled = constants[1];
        }
      
        if (isZero(handled)) {
            if (isEqual(BackgroundScene.screenWidth2, constants[15])) {
                targetY = constants[10];
            }

            // With more than 10 entries queued, the oldest is dropped first, so the queue holds at
            // most 11.
            if (isGreater(pending.size(), constants[4])) {
                pending.removeElementAt(constants[1]);
            }

            pending.addElement(new SubtitleEntry(text, font, duration));
        }
    }

    private static boolean isZero(int arg0) {
        return arg0 == 0;
    }

    /**
     * Values in use: 0, 2, 3, 4, 5 for states; 1 and 10 for tick counts; 8 for the prefix length;
     * 160 for the fast-scroll margin; 128 for the screen-width check.
     */
    private static void initConstants() {
        constants = new int[18];
        constants[0] = 0x38 ^ 0x28;

        constants[1] = (0x81 ^ 0x93 ^ (0xb4 ^ 0xbf)) & ~(0xaf ^ 0xb6);
        constants[2] = -(10 ^ 12);
        constants[3] = (0x5f ^ 0x21) ^ (0x7e ^ 4);
        constants[4] = 0xa9 ^ 0xa3;
        constants[5] = 0x55 ^ 0x59 ^ (0x5c ^ 0x58);
        constants[6] = 0x71 ^ 0x74;
        constants[7] = 0x4f ^ 0x6f ^ (0x67 ^ 0x53);
        constants[8] = "   ".length();
        constants[9] = "  ".length();
        constants[10] = " ".length();
        constants[11] = 1 + (0xff ^ 0xae) - (0x7d ^ 0x63) + (0xd ^ 0x61);
        constants[12] = 0xb5 ^ 0xb3;
        constants[13] = 0x9a ^ 0xa4 ^ (0x92 ^ 0xab);
        constants[14] = ~0x3a84 & 0x3ba6;
        constants[15] = (0x39 ^ 0x2a) + (0x1a ^ 1) + (9 ^ 0x10) + (5 ^ 0x3c);

        constants[16] = 0x21 ^ 0x2c;
        constants[17] = 0x2a ^ 0;
    }
}
