package unnamed;

/**
 * Base of the bot tasks (the original class is missing; written from the tasks). BotLauncher's
 * worker calls run() on the running task, one step per call. A task keeps the map and zone it
 * works in and a spot there (-1 = anywhere), taken from the game when it is reset.
 */
public abstract class TaskBase implements Runnable {
    /** Map (Mode.menuMode) and zone (Mode.modeValue) of the task. */
    public int mapId;
    public int zoneId;
    /** Spot on the map, -1 for anywhere. */
    public int targetX = -1;
    public int targetY = -1;
    /** The zone does not matter on this map. */
    public boolean hiddenRegion;
    public boolean enabled = true;
    // progress at the task's start, for the rate line the canvas draws while a task runs
    public int startValue;
    public long startMillis;
    public long lastTick;
    /** Set by the tasks when they find the player dead (see isBusy). */
    public static boolean active;

    /** One step of the task. */
    public abstract void run();

    /** Takes the current map and zone as the task's place. */
    public void reset() {
        mapId = Mode.menuMode;
        zoneId = Mode.modeValue;
        hiddenRegion = Mode.isHiddenRegion(mapId);
        targetX = -1;
        targetY = -1;
        enabled = true;
        GameState3 player = GameState3.getInstance();
        startValue = player.totalValue;
        startMillis = System.currentTimeMillis();
        lastTick = player.progressValue;
        onStart();
    }

    /** Hook a task overrides to look up what it works on when it is (re)started by reset. */
    public void onStart() {
    }

    /** Whether the player is missing or dead (no hit points left), when a task must not act. */
    public static boolean isBusy(GameState3 player) {
        return player == null || player.currentHp <= 0;
    }

    public static void setActive(boolean on) {
        active = on;
    }

    /** Whether the task is running (not stopped); the buff tasks ask it before a skill step. */
    protected boolean isPlaying() {
        return enabled;
    }

    /**
     * Goes to the task's place: enters the map when it is another one, else walks to the spot
     * (x, y; -1 = stay); a negative zone means any zone.
     */
    public void travelTo(int map, int zone, int x, int y) {
        boolean otherZone = zone >= 0 && !Mode.isHiddenRegion(map) && zone != Mode.modeValue;
        if (map != Mode.menuMode || otherZone) {
            Mode.enter(map);
            return;
        }
        if (x >= 0 && y >= 0) {
            CommandHandler4.moveToward(x, y);
        }
    }

    /** Brings the game view up to date before a task scans the players on the map. */
    protected static void requestPeriodicSync() {
        World.getInstance().refreshView();
    }

    /** Time of the last fight action (markDirty). */
    protected long lastActionTime;

    /**
     * Target hook of the fighting tasks: the monster to attack when standing at (x, y). By default
     * the one nearest to that spot.
     */
    protected Actor5 createEntry(GameState3 player, int x, int y, GameState3 self, boolean near,
            boolean any) {
        return buildEntry(x, y);
    }

    /** The living monster on the map nearest to (x, y), or null. */
    public static Actor5 buildEntry(int x, int y) {
        Actor5 best = null;
        int bestDistance = Integer.MAX_VALUE;
        for (int i = 0; i < World.actors.size(); i++) {
            Actor5 monster = (Actor5) World.actors.elementAt(i);
            if (monster == null || monster.frameIndex2 <= 0) {
                continue;
            }
            int distance = Math.abs(monster.originX - x) + Math.abs(monster.originY2 - y);
            if (distance < bestDistance) {
                bestDistance = distance;
                best = monster;
            }
        }
        return best;
    }

    /**
     * Picks the target for this step through createEntry, from the task's spot (or the player's
     * position when it has none); returns its index in World.actors, -1 for none.
     */
    protected int computeValue(boolean near, boolean any, boolean draw) {
        GameState3 player = GameState3.getInstance();
        int x = targetX >= 0 ? targetX : player.originX;
        int y = targetY >= 0 ? targetY : player.originY2;
        return World.actors.indexOf(createEntry(player, x, y, player, near, any));
    }

    /** Makes monster index the player's target, walking up to it first when move is set. */
    protected void applyValue(int kind, int index, boolean move) {
        if (index < 0 || index >= World.actors.size()) {
            return;
        }
        Actor5 monster = (Actor5) World.actors.elementAt(index);
        if (move) {
            CommandHandler4.moveToward(monster.originX, monster.originY2);
        }
        GameState3.getInstance().anchor = monster;
    }

    /** Notes the time of a fight action. */
    protected void markDirty(int kind) {
        lastActionTime = System.currentTimeMillis();
    }

    /** Marks the target hook's choice as converted (see BotLauncher.convertEnabled). */
    protected void applyFlag(int value, boolean on) {
        setActive(on);
    }

    /**
     * Zone the quest tasks travel to next (-1 = any); BaseRouter resets it after a step and
     * ScoreTracker2 passes it to applyDelta.
     */
    protected int flagDelta = -1;

    /** Travels to a zone of the current map (-1 = stay where the player is). */
    protected void applyDelta(int zone) {
        travelTo(Mode.menuMode, zone, -1, -1);
    }

    /** The player died while the task runs (TaskRunner2, option GameState3.useWide): stops the task. */
    protected void handleDeath() {
        BotLauncher.stopTask();
    }

    /**
     * Whether the timed effect an item gives (Item.animation) is on the player: the cave task uses
     * its buff items only while it is not.
     */
    public static boolean checkEffect(Item item) {
        if (item == null) {
            return false;
        }
        SyncVector4 effects = GameState3.getInstance().activeEffects;
        for (int i = 0; i < effects.size(); i++) {
            EffectTrigger trigger = (EffectTrigger) effects.elementAt(i);
            if (trigger != null && trigger.effect != null && trigger.effect.type == item.animation) {
                return true;
            }
        }
        return false;
    }

    /** A field of the local date and time (java.util.Calendar field number), for timed events. */
    public static int getCalendarField(int field) {
        return java.util.Calendar.getInstance().get(field);
    }

    /** A quest step is done: drops the fight target so the next step starts afresh. */
    public static void advanceStage() {
        GameState3.getInstance().anchor = null;
    }

    /**
     * Fight step against monsters of one kind (Actor5.frameCount2 = template id): targets the
     * nearest living one, walking up to it unless the player should stay.
     */
    protected void applyRule(int kind, int mode, boolean stay) {
        GameState3 player = GameState3.getInstance();
        int best = -1;
        int bestDistance = Integer.MAX_VALUE;
        for (int i = 0; i < World.actors.size(); i++) {
            Actor5 monster = (Actor5) World.actors.elementAt(i);
            if (monster == null || monster.frameCount2 != kind || monster.frameIndex2 <= 0) {
                continue;
            }
            int distance = Math.abs(monster.originX - player.originX) + Math.abs(monster.originY2 - player.originY2);
            if (distance < bestDistance) {
                bestDistance = distance;
                best = i;
            }
        }
        applyValue(mode, best, !stay);
        markDirty(mode);
    }

    /** One fight step at the task's place: pick the target, walk up to it, note the time. */
    protected void finishStep() {
        applyValue(0, computeValue(false, false, false), true);
        markDirty(0);
    }
}
