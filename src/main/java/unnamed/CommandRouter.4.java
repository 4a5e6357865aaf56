/*
 * Routes incoming key codes to an open window or to the active level, and records them in two
 * parallel boolean arrays. It also takes the view size from the scaled view and logs a summary of
 * settings. onButton refreshes the timestamps, may swallow a key while idleTimerDue is set, and
 * then either forwards the key to activeWindow or hands it to activeLevel before setting flags.
 * addEntry builds a layout on channelSet and makes it the activeWindow, so later keys go to it.
 * All state is held in static fields, which several classes read.
 */
package unnamed;

public final class CommandRouter extends DrawTarget2 implements Handler, Runnable {

    /**
     * Index table used for every array slot, comparison bound and message key below; the code
     * reads its values and never changes them.
     */
    private static int[] constants;

    public static boolean audioEnabled;

    public static boolean loaded;

    public static int currentTime;

    public static Scene canvasState;

    public static TileSlotManager activeLevel;

    // toggled by one key code; while set, the next key only clears it
    public static boolean idleTimerDue;

    public static long startTime;

    public static boolean debugMode2;

    public static TextBlock2 channelSet;

    // receives key codes instead of the active level while set
    public static BasePanel activeWindow;

    public static int lastEvent;

    /**
     * Written together with keyPressed, always at the same index and with the same value, by each
     * switch case below.
     */
    public static boolean[] flags;

    public static boolean[] keyPressed;

    public static int halfHeight;

    public static boolean active;

    /**
     * Set to the current time at entry and again after the idle check; nothing shown here reads
     * it.
     */
    private static long lastTick;

    public static boolean enabled3;

    public static int screenWidth;

    public static int halfWidth;

    public static int screenHeight;

    public static boolean borderless;

    @Override
    protected final void onButton(int button) {
        lastTick = System.currentTimeMillis();
        startTime = System.currentTimeMillis();
        // This key changes idleTimerDue and returns early: the new value is the low bit of
        // constants[0] when isSet accepts the current flag, otherwise the low bit of constants[2].
        if (isEqual2(button, constants[52])) {
            int next;
            if (isSet(idleTimerDue ? 1 : 0)) {
                next = constants[0];
            } else {
                next = constants[2];
            }
            idleTimerDue = (next & 1) != 0;
            return;
        }
        // Returns before lastEvent, the window or the level can see the key, and restarts
        // startTime.
        if (isNonZero(idleTimerDue ? 1 : 0)) {
            idleTimerDue = (constants[2] != 0);
            startTime = System.currentTimeMillis();
            return;
        }

        lastTick = System.currentTimeMillis();
        // lastEvent is recorded only for codes that pass these range and equality checks against
        // constant bounds; other keys leave it unchanged.
        if ((isGreaterOrEqual(button, constants[47]) && !isEqualInt(button, constants[53])) || isGreaterOrEqual(button, constants[54]) && !isEqualInt(button, constants[55]) || !isNotEqual(button, constants[22]) || !isNotEqual(button, constants[31]) || !isNotEqual(button, constants[40]) || isEqual2(button, constants[56])) {
            lastEvent = button;
        }
        if (isNotNull(activeWindow)) {
            activeWindow.onKey(button);
            // A key taken by the window does not stay the last event, because lastEvent is reset
            // to constants[2] right after it is forwarded.
            lastEvent = constants[2];
            return;
        }

        // The level receives every key that reaches this point before any flag is set, so it
        // cannot see this key's flag yet.
        activeLevel.onSizeChanged(button);
        // Each case writes whether constants[0] is nonzero into the same index of keyPressed and
        // flags. Codes without a case change neither array. Several codes share an index: -2, -39
        // and a guarded 56 all write index constants[31].
        switch (button) {
            case -2:
            case -39:
                // For these codes, when the level is a Table, Entity2.getInstance() is called
                // before the flags are set and its result is ignored.
                if (isNonZero((activeLevel instanceof Table) ? 1 : 0)) {
                    Entity2.getInstance();
                }
                keyPressed[constants[31]] = (constants[0] != 0);
                flags[constants[31]] = (constants[0] != 0);
                break;
            case -7:
            case -22:
                keyPressed[constants[40]] = (constants[0] != 0);
                flags[constants[40]] = (constants[0] != 0);
                break;
            case -3:
                if (isNonZero((activeLevel instanceof Table) ? 1 : 0)) {
                    Entity2.getInstance();
                }
                keyPressed[constants[26]] = (constants[0] != 0);
                flags[constants[26]] = (constants[0] != 0);
                break;
            case -6:
            case -21:
                keyPressed[constants[33]] = (constants[0] != 0);
                flags[constants[33]] = (constants[0] != 0);
                break;
            case 10:
            case -5:
                if (isNonZero((activeLevel instanceof Table) ? 1 : 0)) {
                    Entity2.getInstance();
                }
                keyPressed[constants[6]] = (constants[0] != 0);
                flags[constants[6]] = (constants[0] != 0);
                break;
            case -1:
            case -38:
                if (isNonZero((activeLevel instanceof Table) ? 1 : 0)) {
                    Entity2.getInstance();
                }
                keyPressed[constants[1]] = (constants[0] != 0);
                flags[constants[1]] = (constants[0] != 0);
                break;
            case -4:
                if (isNonZero((activeLevel instanceof Table) ? 1 : 0)) {
                    Entity2.getInstance();
                }
                keyPressed[constants[29]] = (constants[0] != 0);
                flags[constants[29]] = (constants[0] != 0);
                break;
            case 48:
                keyPressed[constants[2]] = (constants[0] != 0);
                flags[constants[2]] = (constants[0] != 0);
                break;
            case 42:
                keyPressed[constants[22]] = (constants[0] != 0);
                flags[constants[22]] = (constants[0] != 0);
                break;
            case 51:
                // Cases 51 and 49 set their flag only when the level is the very object
                // Table.emptyMarker, enabled3 is true and RefreshController reports enabled.
                // Otherwise they break with no change.
                if (isSameReference(activeLevel, Table.emptyMarker) && isNonZero(enabled3 ? 1 : 0) && isSet(RefreshController.getInstance().enabled ? 1 : 0)) {
                    keyPressed[constants[21]] = (constants[0] != 0);
                    flags[constants[21]] = (constants[0] != 0);
                    break;
                }
                break;
            case 35:
                keyPressed[constants[32]] = (constants[0] != 0);
                flags[constants[32]] = (constants[0] != 0);
                break;
            case 53:
                // Cases 53, 56, 52, 50 and 54 add Table.readyFlag to the same guard, so one of
                // these keys can be ignored even when 51 and 49 are accepted.
                if (isSameReference(activeLevel, Table.emptyMarker) && isNonZero(enabled3 ? 1 : 0) && isSet(RefreshController.getInstance().enabled ? 1 : 0) && isSet(Table.readyFlag ? 1 : 0)) {
                    keyPressed[constants[6]] = (constants[0] != 0);
                    flags[constants[6]] = (constants[0] != 0);
                    break;
                }
                break;
            case 56:
                if (isSameReference(activeLevel, Table.emptyMarker) && isNonZero(enabled3 ? 1 : 0) && isSet(RefreshController.getInstance().enabled ? 1 : 0) && isSet(Table.readyFlag ? 1 : 0)) {
                    keyPressed[constants[31]] = (constants[0] != 0);
                    flags[constants[31]] = (constants[0] != 0);
                    break;
                }
                break;
            case 52:
                if (isSameReference(activeLevel, Table.emptyMarker) && isNonZero(enabled3 ? 1 : 0) && isSet(RefreshController.getInstance().enabled ? 1 : 0) && isSet(Table.readyFlag ? 1 : 0)) {
                    keyPressed[constants[26]] = (constants[0] != 0);
                    flags[constants[26]] = (constants[0] != 0);
                    break;
                }
                break;
            case 49:
                if (isSameReference(activeLevel, Table.emptyMarker) && isNonZero(enabled3 ? 1 : 0) && isSet(RefreshController.getInstance().enabled ? 1 : 0)) {
                    keyPressed[constants[0]] = (constants[0] != 0);
                    flags[constants[0]] = (constants[0] != 0);
                    break;
                }
                break;
            case 50:
                if (isSameReference(activeLevel, Table.emptyMarker) && isNonZero(enabled3 ? 1 : 0) && isSet(RefreshController.getInstance().enabled ? 1 : 0) && isSet(Table.readyFlag ? 1 : 0)) {
                    keyPressed[constants[1]] = (constants[0] != 0);
                    flags[constants[1]] = (constants[0] != 0);
                    break;
                }
                break;
            case 54:
                if (isSameReference(activeLevel, Table.emptyMarker) && isNonZero(enabled3 ? 1 : 0) && isSet(RefreshController.getInstance().enabled ? 1 : 0) && isSet(Table.readyFlag ? 1 : 0)) {
                    keyPressed[constants[29]] = (constants[0] != 0);
                    flags[constants[29]] = (constants[0] != 0);
                    break;
                }
                break;
            // Cases 57 and 55 have no guard and set their flag for any level.
            case 57:
                keyPressed[constants[43]] = (constants[0] != 0);
                flags[constants[43]] = (constants[0] != 0);
                break;
            case 55:
                keyPressed[constants[23]] = (constants[0] != 0);
                flags[constants[23]] = (constants[0] != 0);
                break;
        }
    }

    /**
     * Compares by identity, not equals, so only the marker object itself matches.
     */
    private static boolean isSameReference(final Object value, final Object other) {
        return value == other;
    }

    /**
     * Puts a layout on channelSet with a Sprite4 built from name and key, a null middle slot, and
     * a Sprite4 built from value. It then makes channelSet the activeWindow, so onButton forwards
     * every later key to it until activeWindow is cleared.
     */
    public final void addEntry(final String name, final String value, final String key, final String displayName) {
        CommandRouter.channelSet.setLayout(displayName, new Sprite4(name, this, constants[65], key), (Sprite4) null, new Sprite4(value, this, constants[64], null));
        CommandRouter.activeWindow = CommandRouter.channelSet;
    }

    public static void initialize() {
        // Without a view the method returns at once: sizes, flags and the log stay as they were.
        if (isNull(ScaledView.instance)) {
            return;
        }
        CommandRouter.screenWidth = ScaledView.instance.getViewX();
        CommandRouter.screenHeight = ScaledView.instance.getViewExtent();
        // Integer division, so any remainder of the screen size is dropped from the half values.
        CommandRouter.halfWidth = CommandRouter.screenWidth / constants[1];
        CommandRouter.halfHeight = CommandRouter.screenHeight / constants[1];
        // Runs before the reload, so flag updates do not depend on the reload succeeding.
        updateFlags();
        // Catching Throwable also absorbs Errors, so the log line below still runs and reports
        // whatever counts Table holds after a partial reload.
        try {
            Table.reloadEntries();
        } catch (Throwable t) {
            // a failed reload does not stop initialization
        }
        // Alternates labels from RemoteConfig.keys, at indices constants[8] through constants[16],
        // with the current size, scale, mode flags and Table counts, all read after the reload
        // attempt.
        unsafe.log(String.valueOf(new StringBuilder().append(RemoteConfig.keys[constants[8]]).append(CommandRouter.screenWidth).append(RemoteConfig.keys[constants[9]]).append(CommandRouter.screenHeight).append(RemoteConfig.keys[constants[10]]).append(ScaledCanvas.scale).append(RemoteConfig.keys[constants[11]]).append(CommandRouter.borderless).append(RemoteConfig.keys[constants[12]]).append(CommandRouter.audioEnabled).append(RemoteConfig.keys[constants[13]]).append(CommandRouter.loaded).append(RemoteConfig.keys[constants[14]]).append(CommandRouter.debugMode2).append(RemoteConfig.keys[constants[15]]).append(Table.totalCount).append(RemoteConfig.keys[constants[16]]).append(Table.pendingCount)));
    }
}
