/*
 * Shows short texts one at a time in a band at the top of the screen, queuing the rest. push()
 * drops a text equal to the one shown or the last queued, and merges a text sharing its first 8
 * characters into it; otherwise it appends to the history queue. update() runs once per frame and
 * moves the shown text through its phases, taking the next queued text when one ends. render()
 * draws the band and the text at the position update() computed. All state is static and shared by
 * these three methods.
 */
package unnamed;

public final class LineHistory {
    private static int shift = 0;
    private static int phase;
    private static int timer = 0;
    public static int delay = 0;
    /**
     * Text on screen; while null, render() draws nothing and push() can merge only into the queue.
     */
    private static ItemDescriptor2 current = null;
    private static int targetY;
    private static int position = 0;
    /**
     * Queue of pending texts, oldest at index 0; update() takes from the front.
     */
    private static ItemList4 history;

    public static void push(final String remap, final int n, final TextRenderer4 from) {
        String s = remap;
        boolean addElement = true;
        if (current != null && current.name != null && s.equals(current.name)) {
            addElement = false;
        } else if (history.size() > 0 && s.equals(((ItemDescriptor2)history.lastElement()).name)) {
            addElement = false;
        } else if (s.length() >= 8) {
            // texts sharing their first 8 characters are merged: the differing tail is appended
            if (current != null && current.name != null && LineHistory.phase < 3 && current.name.length() >= 8 && s.substring(0, 8).equals(current.name.substring(0, 8))) {
                // The scan starts at index 7, since the first 8 characters already match, and
                // stops at the first difference; e.g. shown "Score: 10" and new "Score: 12" differ
                // at index 8, so only "2" is appended after the separator.
                int i = 7;
                while (i < s.length() && i < current.name.length() && s.charAt(i) == current.name.charAt(i)) {
                    ++i;
                }
                current.name = String.valueOf(new StringBuilder().append(current.name).append(RemoteConfig.stringTables[290]).append(s.substring(i, s.length())));
                shift = current.kind.measure(current.name);
                // Merging into the shown text is allowed only before it scrolls out (phase below
                // 3). It restarts the hold so the longer text gets its full time; a text still
                // sliding in keeps sliding.
                if (LineHistory.phase != 0) {
                    LineHistory.phase = 2;
                }
                timer = 0;
                addElement = false;
            } else if (history.size() > 0) {
                final String name = ((ItemDescriptor2)history.lastElement()).name;
                if (name.length() >= 8 && s.substring(0, 8).equals(name.substring(0, 8))) {
                    int i = 7;
                    while (i < s.length() && i < name.length() && s.charAt(i) == name.charAt(i)) {
                        ++i;
                    }
                    ((ItemDescriptor2)history.lastElement()).name = new StringBuffer(String.valueOf(name)).append(RemoteConfig.stringTables[290]).append(s.substring(i, s.length())).toString();
                    addElement = false;
                }
            }
        }
        if (addElement) {
            if (CommandRouter.screenWidth == 128) {
                targetY = 1;
            }
            // Removing before adding caps the queue at 11: at 11 entries one is dropped, then one
            // added.
            if (history.size() > 10) {
                history.removeElementAt(0);
            }
            history.addElement(new ItemDescriptor2(remap, from, n));
        }
    }

    // phases: 0 slide in, 2 hold, 3 scroll out, 4 pause, 5 take the next queued text
    public static void update() {
        if (CommandRouter.borderless) {
            delay = 20;
        }
        if (LineHistory.phase == 0) {
            // Closes a third of the gap each frame; integer division stalls once the gap is under
            // 3, so the check below ends the slide. With targetY 1 from 128 it goes 86, 58, 39,
            // 27, … 4, 3, then settles at 3.
            position += (targetY - position) / 3;
            if (position - targetY < 3) {
                LineHistory.phase = 2;
                position = targetY + 2;
                timer = 0;
            }
        } else if (LineHistory.phase == 2) {
            ++timer;
            if (timer > current.size) {
                LineHistory.phase = 3;
                timer = 0;
            }
        } else if (LineHistory.phase == 3) {
            // Moves 6 pixels a frame while the text's right end is left of targetY + screenWidth -
            // 160, otherwise 2; the phase ends once the whole text is off the left edge.
            if (position + shift < targetY + CommandRouter.screenWidth - 160) {
                position -= 6;
            } else {
                position -= 2;
            }
            if (position + shift < targetY) {
                LineHistory.phase = 4;
                timer = 0;
            }
        } else if (LineHistory.phase == 4) {
            ++timer;
            // Timer must pass 10, so the pause lasts 11 frames.
            if (timer > 10) {
                LineHistory.phase = 5;
                timer = 0;
            }
        } else if (LineHistory.phase == 5) {
            if (history.size() > 0) {
                final ItemDescriptor2 current = (ItemDescriptor2)history.firstElement();
                history.removeElementAt(0);
                // A queued copy of the shown text is dropped and the phase stays 5, so the next
                // call tries the following entry.
                if (LineHistory.current != null && current.name.equals(LineHistory.current.name)) {
                    return;
                }
                LineHistory.current = current;
                shift = LineHistory.current.kind.measure(LineHistory.current.name);
                timer = 0;
                LineHistory.phase = 0;
                position = CommandRouter.screenWidth;
            } else {
                // Empty queue: clearing current stops drawing, and the borderless band height set
                // each frame above goes back to 0.
                current = null;
                if (CommandRouter.borderless) {
                    delay = 0;
                }
            }
        }
    }

    public static void render(final ScaledCanvas canvas) {
        // In full-screen mode the band starts 16 pixels down.
        final int constant = CommandRouter.fullScreen ? 16 : 0;
        final int screenWidth = CommandRouter.screenWidth;
        if (current != null) {
            canvas.fillRect(0, 0, CommandRouter.screenWidth, CommandRouter.screenHeight);
            if (CommandRouter.borderless) {
                canvas.setColor(0);
                canvas.drawOval(0, constant, screenWidth, delay);
            } else {
                FramePainter.drawFrameWithShadow(-6, constant - 4, screenWidth + 10, delay + 8, canvas);
            }
            canvas.fillRect(0, constant, screenWidth, delay + 5);
            current.kind.render(canvas, current.name, position, constant + 5, 0);
        }
    }

    static {
        LineHistory.history = new ItemList4();
        LineHistory.phase = RemoteConfig.ids[6];
        LineHistory.targetY = RemoteConfig.ids[13];
        LineHistory.delay = RemoteConfig.ids[42];
    }
}
