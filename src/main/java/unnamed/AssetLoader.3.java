/*
 * Routes key input for a canvas, keeps two claimable slots, and shows a three-choice message box.
 * setColumn stamps the timing fields, handles the detailed-mode key, then sends each key either to
 * activeMessage when one is set, or to activeScene and the shared flags and keyHeld arrays.
 * postMessage fills eventQueue and makes it activeMessage, so later keys go to it until
 * releaseResources2 clears it. regionOccupied and regionFree test gridY and currentId against a
 * rectangle, and claimSlot writes the slot buffers. Nearly all state is static, so every instance
 * and caller shares it.
 */
package unnamed;

public final class AssetLoader extends AbstractCanvas implements Receiver, Runnable {
    public static int screenHeight;
    public static AssetLoader instance;
    public static TextBox eventQueue;
    public static boolean detailedMode;
    public static int currentId;
    public static int lastEvent;
    public static boolean loaded;
    public static boolean paused;
    public static int gridY;
    public static Bitmap[] resources;
    private static int[] constants;
    public static MenuState menuState;
    public static TextPanel2 pauseScreen;
    public static boolean enabled;
    private static long startTime;
    public static boolean active2;
    public static Screen3 activeScene;
    /**
     * Every switch case in setColumn writes this array and flags at the same index with the same
     * value, so the two stay in step for keys handled there.
     */
    public static boolean[] keyHeld;
    public static boolean[] flags;
    /**
     * Indexed by the slot number that claimSlot picks; bufferC holds the slot's marker, and a slot
     * can be claimed only while that marker passes the check against constants[7].
     */
    private int[] bufferA;
    private int[] bufferB;
    private int[] bufferC;
    public static int frameCount;
    private static int[] codeTable;
    public static WidgetGroup activeMessage;
    public static long lastTick;

    /**
     * Handles one key: both timestamps are refreshed, the detailed-mode key and the detailed-mode
     * state are dealt with first, and only then is the key routed to the message box or to the
     * scene.
     */
    @Override
    protected final void setColumn(int key) {
        startTime = System.currentTimeMillis();
        lastTick = System.currentTimeMillis();

        // This key toggles the detailed mode
        if (isEqual(key, constants[52])) {
            int toggled = isZero(detailedMode ? 1 : 0) ? constants[0] : constants[2];
            detailedMode = (toggled & 1) != 0;
            return;
        }
        // While detailed mode is on, any other key only sets the mode from constants[2] and
        // refreshes lastTick, then returns, so that key never reaches the scene or lastEvent.
        if (isNonZero(detailedMode ? 1 : 0)) {
            detailedMode = constants[2] != 0;
            lastTick = System.currentTimeMillis();
            return;
        }
        startTime = System.currentTimeMillis();
        // lastEvent keeps the key only if it falls in one of two ranges bounded by constants 47 to
        // 53 and 54 to 55, or matches one of four single constants; other keys leave it unchanged.
        if (isAtLeast(key, constants[47]) && !isGreater(key, constants[53])
                || isAtLeast(key, constants[54]) && !isGreater(key, constants[55])
                || !notEqual(key, constants[22])
                || !notEqual(key, constants[31])
                || !notEqual(key, constants[40])
                || isEqual(key, constants[56])) {
            lastEvent = key;
        }

        // With no message showing, the scene gets the key first and the key-state arrays are
        // updated after it.
        if (!isNotNull(activeMessage)) {

            activeScene.setFrame(key);
            // Record the key in both key state arrays
            switch (key) {
                // When the active scene is a Registry, this and the other movement cases also
                // notify NavigationHook before the arrays are written.
                case -39:
                case -2:
                    if (isNonZero(activeScene instanceof Registry ? 1 : 0)) {
                        NavigationHook.notifyMove();
                    }
                    flags[constants[31]] = constants[0] != 0;
                    keyHeld[constants[31]] = constants[0] != 0;
                    break;
                case 55:
                    flags[constants[23]] = constants[0] != 0;
                    keyHeld[constants[23]] = constants[0] != 0;
                    break;
                case -38:
                case -1:
                    if (isNonZero(activeScene instanceof Registry ? 1 : 0)) {
                        NavigationHook.notifyMove();
                    }
                    flags[constants[1]] = constants[0] != 0;
                    keyHeld[constants[1]] = constants[0] != 0;
                    break;
                case 57:
                    flags[constants[43]] = constants[0] != 0;
                    keyHeld[constants[43]] = constants[0] != 0;
                    break;
                case 10:
                case -5:
                    if (isNonZero(activeScene instanceof Registry ? 1 : 0)) {
                        NavigationHook.notifyMove();
                    }
                    flags[constants[6]] = constants[0] != 0;
                    keyHeld[constants[6]] = constants[0] != 0;
                    break;
                case -4:
                    if (isNonZero(activeScene instanceof Registry ? 1 : 0)) {
                        NavigationHook.notifyMove();
                    }
                    flags[constants[29]] = constants[0] != 0;
                    keyHeld[constants[29]] = constants[0] != 0;
                    break;
                case -3:
                    if (isNonZero(activeScene instanceof Registry ? 1 : 0)) {
                        NavigationHook.notifyMove();
                    }
                    flags[constants[26]] = constants[0] != 0;
                    keyHeld[constants[26]] = constants[0] != 0;
                    break;
                case 35:
                    flags[constants[32]] = constants[0] != 0;
                    keyHeld[constants[32]] = constants[0] != 0;
                    break;
                case 48:
                    flags[constants[2]] = constants[0] != 0;
                    keyHeld[constants[2]] = constants[0] != 0;
                    break;
                case 49:
                    // This key, and keys 50 to 54 and 56, count only on the expected Registry
                    // scene while enabled is set and the StatusMonitor instance is not enabled.
                    // Keys 50, 52, 53, 54 and 56 also need Registry.ready to be false; they write
                    // the same indices as the movement cases, for example 56 writes the same index
                    // as -39 and -2.
                    if (sameReference(activeScene, Registry.expectedScene) && isNonZero(enabled ? 1 : 0) && isZero(StatusMonitor.getInstance().enabled ? 1 : 0)) {
                        flags[constants[0]] = constants[0] != 0;
                        keyHeld[constants[0]] = constants[0] != 0;
                    }
                    break;
                case -7:
                case -22:
                    flags[constants[40]] = constants[0] != 0;
                    keyHeld[constants[40]] = constants[0] != 0;
                    break;
                case -6:
                case -21:
                    flags[constants[33]] = constants[0] != 0;
                    keyHeld[constants[33]] = constants[0] != 0;
                    break;
                case 56:
                    if (sameReference(activeScene, Registry.expectedScene) && isNonZero(enabled ? 1 : 0) && isZero(StatusMonitor.getInstance().enabled ? 1 : 0) && isZero(Registry.ready ? 1 : 0)) {
                        flags[constants[31]] = constants[0] != 0;
                        keyHeld[constants[31]] = constants[0] != 0;
                    }
                    break;
                case 50:
                    if (sameReference(activeScene, Registry.expectedScene) && isNonZero(enabled ? 1 : 0) && isZero(StatusMonitor.getInstance().enabled ? 1 : 0) && isZero(Registry.ready ? 1 : 0)) {
                        flags[constants[1]] = constants[0] != 0;
                        keyHeld[constants[1]] = constants[0] != 0;
                    }
                    break;
                case 42:
                    flags[constants[22]] = constants[0] != 0;
                    keyHeld[constants[22]] = constants[0] != 0;
                    break;
                case 51:
                    if (sameReference(activeScene, Registry.expectedScene) && isNonZero(enabled ? 1 : 0) && isZero(StatusMonitor.getInstance().enabled ? 1 : 0)) {
                        flags[constants[21]] = constants[0] != 0;
                        keyHeld[constants[21]] = constants[0] != 0;
                    }

                    break;
                case 52:
                    if (sameReference(activeScene, Registry.expectedScene) && isNonZero(enabled ? 1 : 0) && isZero(StatusMonitor.getInstance().enabled ? 1 : 0) && isZero(Registry.ready ? 1 : 0)) {
                        flags[constants[26]] = constants[0] != 0;
                        keyHeld[constants[26]] = constants[0] != 0;
                    }

                    break;
                case 53:
                    if (sameReference(activeScene, Registry.expectedScene) && isNonZero(enabled ? 1 : 0) && isZero(StatusMonitor.getInstance().enabled ? 1 : 0) && isZero(Registry.ready ? 1 : 0)) {
                        flags[constants[6]] = constants[0] != 0;
                        keyHeld[constants[6]] = constants[0] != 0;
                    }
                    break;
                case 54:
                    if (sameReference(activeScene, Registry.expectedScene) && isNonZero(enabled ? 1 : 0) && isZero(StatusMonitor.getInstance().enabled ? 1 : 0) && isZero(Registry.ready ? 1 : 0)) {
                        flags[constants[29]] = constants[0] != 0;
                        keyHeld[constants[29]] = constants[0] != 0;
                    }
                    break;
                default:
                    break;
            }

        }
        else {
            // While a message box is showing it takes the key, and lastEvent is set to
            // constants[2] instead of the key.
            activeMessage.onKey(key);
            lastEvent = constants[2];
        }
    }

    private static boolean isNonNegative(int i) {
        return i >= 0;
    }


    /**
     * Gives -1, 0 or 1 as l1 is less than, equal to or greater than l2, without the overflow that
     * subtracting the two longs could cause.
     */
    private static int compareLongs2(long l1, long l2) {
        return l1 < l2 ? -1 : (l1 == l2 ? 0 : 1);
    }

    /**
     * Picks slot constants[2] when slotKey passes isEqual against constants[0], and slot
     * constants[0] otherwise. The method fails, returning constants[2] != 0, while active2 is set
     * or while the chosen slot's bufferC marker does not pass the check against constants[7]. On
     * success it marks the slot, stores valueB in bufferB and valueA in bufferA, and returns
     * constants[0] != 0.
     */
    public final boolean claimSlot(int slotKey, int valueB, int valueA) {
        if (isNonZero(active2 ? 1 : 0)) {
            return constants[2] != 0;
        }
        else {
            int j = isEqual(slotKey, constants[0]) ? constants[2] : constants[0];
            if (notEqual(bufferC[j], constants[7])) {
                return constants[2] != 0;
            }
            else {
                // Marking the slot before storing the values makes a second claim on the same slot
                // fail until bufferC is reset.
                bufferC[j] = constants[2];
                bufferB[j] = valueB;
                bufferA[j] = valueA;
                return constants[0] != 0;
            }
        }
    }

    /**
     * When neither paused nor loaded is set, the result is constants[2] != 0 and no position is
     * checked. Otherwise both bounds are inclusive: with x1 = 10 and x2 = 5, gridY passes from 10
     * to 15, and currentId is checked against y1 to y1 + y2 the same way.
     */
    public static boolean regionOccupied(int x1, int y1, int x2, int y2) {
        if (isZero(paused ? 1 : 0) && isZero(loaded ? 1 : 0)) {return constants[2] != 0;}
        return ((isAtLeast(gridY, x1) && isLessOrEqual(gridY, x1 + x2)) && (isAtLeast(currentId, y1) && isLessOrEqual(currentId, y1 + y2)) ? 1 : 0) != 0;
    }

    /**
     * Sends constants[63] to the pause screen's gains panel and to both menu panels when those
     * objects exist, then clears activeMessage so setColumn routes keys to the scene again.
     */
    public static void releaseResources2() {
        if (isNotNull(pauseScreen)) {
            pauseScreen.gains.onKey(constants[63]);
        }

        if (isNotNull(menuState)) {
            menuState.primaryPanel.onKey(constants[63]);
            menuState.secondaryPanel.onKey(constants[63]);
        }

        activeMessage = null;
    }

    /**
     * Has the same body as regionOccupied, so both give the same answer for the same arguments.
     */
    public static boolean regionFree(int x0, int y0, int x1, int y1) {
        if (isZero(paused ? 1 : 0) && isZero(loaded ? 1 : 0)) {return constants[2] != 0;}
        return ((isAtLeast(gridY, x0) && isLessOrEqual(gridY, x0 + x1)) && (isAtLeast(currentId, y0) && isLessOrEqual(currentId, y0 + y1)) ? 1 : 0) != 0;
    }

    public static void postMessage(String text, int posEvent, Object posItem, int negEvent, Object negItem) {
        new StringBuffer(StringConstants.texts[constants[67]]).append(negEvent).toString();

        // The first two choices carry posEvent and posItem and the third carries negEvent and
        // negItem, all with instance as the receiver.
        eventQueue.setText(text, new UiElement(TextConstants.constantString44, instance, posEvent, posItem), new UiElement("", instance, posEvent, posItem), new UiElement(TextConstants.encodedText117, instance, negEvent, negItem));
        // From here on, setColumn passes keys to eventQueue instead of the scene until
        // releaseResources2 clears activeMessage.
        activeMessage = eventQueue;
    }

}
