package unnamed;

/**
 * Base of the bot tasks (the original class is missing; written from the tasks). BotLauncher's
 * worker calls run() on the running task, one step per call. A task keeps the map and zone it works in and a spot
 * there (-1 = anywhere), taken from the game when it is reset.
 */
public abstract class TaskBase implements Runnable {
    /** Map (Mode.menuMode) and zone (Mode.modeValue) of the task. */
    public int screenMode;
    public int modeValue;
    /** Spot on the map, -1 for anywhere. */
    public int targetX = -1;
    public int targetY = -1;
    /** The zone does not matter on this map. */
    public boolean hiddenRegion;
    public boolean enabled = true;
    /** Set by the tasks when they find the player dead (see isBusy). */
    public static boolean active;

    /** One step of the task. */
    public abstract void run();

    /** Takes the current map and zone as the task's place. */
    public void reset() {
        screenMode = Mode.menuMode;
        modeValue = Mode.modeValue;
        hiddenRegion = Mode.isHiddenRegion(screenMode);
        targetX = -1;
        targetY = -1;
        enabled = true;
    }

    /** Whether the player is missing or dead (no hit points left), when a task must not act. */
    public static boolean isBusy(GameState3 player) {
        return player == null || player.currentFrame <= 0;
    }

    public static void setActive(boolean on) {
        active = on;
    }

    /**
     * Goes to the task's place: enters the map when it is another one, else walks to the spot
     * (x, y; -1 = stay); a negative zone means any zone.
     */
    public void travelTo(int map, int zone, int x, int y) {
        if (map != Mode.menuMode || (zone >= 0 && !Mode.isHiddenRegion(map) && zone != Mode.modeValue)) {
            Mode.enter(map);
            return;
        }
        if (x >= 0 && y >= 0) {
            CommandHandler4.moveToward(x, y);
        }
    }
}
