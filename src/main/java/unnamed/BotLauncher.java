package unnamed;

import java.util.Vector;

/**
 * Auto-play state of the mod layer: the values the mod menu and the settings panels set, the item
 * and code lists the bot tasks read, and the worker thread that ticks the running bot task.
 * Written from its callers (the original class is missing); the toggles the menu stores are read
 * back from DataStore when the class loads.
 */
public final class BotLauncher implements Runnable {
    public static final BotLauncher instance = new BotLauncher();

    /** Monster codes the auto-fight skips (-1 = free entry); saved in the mod menu's record. */
    public static short[] ignoredCodes = emptyCodes();
    /** Item codes the auto-pick keeps (-1 = free entry); saved in the mod menu's record. */
    public static short[] keyCodes = emptyCodes();
    /** Player ids the PK-am option attacks (menu 124). */
    public static int[] watchedIds = new int[0];
    /** Item ids on the pick list (menu 109/110). */
    public static final Vector pickIds = new Vector();
    /** Inventory items kept aside (menu 143/144). */
    public static final Vector keptItems = new Vector();
    /** Per-map lists of the place-fight task (index Mode.menuMode), read while convertEnabled is on. */
    public static boolean convertEnabled;
    public static final Vector[] keyLists = new Vector[256];
    /** On and off times of the On/Off panel (minutes of the day), parsed from its two fields. */
    public static final SyncVector4 onTimes = new SyncVector4();
    public static final SyncVector4 offTimes = new SyncVector4();

    public static long timeOpenAll = 1000L;
    public static long delayTele;
    public static long timeTele1;
    public static int nextMapTime;
    public static int tickCount;
    public static int rowCount;
    public static boolean groupLocEnabled;
    public static boolean pkamFlagB;
    public static boolean autoDanEnabled;
    public static boolean showDcvt;
    /** Item-filter type (TypeSelectPage, record "typelocdo"). */
    public static int itemFilterType;
    /** Upgrade target level of the planner (MainMenuScreen4 offers 4 and up; 4 = its first choice). */
    public static int selectedIndex = 4;
    public static boolean mapReady;
    public static int monsterCount;
    /** Planner: when no candidate is left, move the stones of the level below highIndex. */
    public static boolean pendingFlag;
    /** Inventory slot of the item the upgrade planner holds, -1 for none. */
    public static int lootSlots = -1;
    public static boolean lootEnabled;
    public static int activeCount;
    public static boolean cellCountSet;
    public static int cellCount;
    public static boolean gridSizeSet;
    public static int gridSize;
    public static boolean isSynced;

    /** Options kept in the mod menu's record "modSetting" (CommandHandler4.saveSettings/loadSettings). */
    public static boolean autoMode, ready2, connected, flagL, flagM, flagN, hasWorld, flagO, allowed, enabled,
            enabledFlag, isHidden, debugMode, isActive, isLocked, loaded, isSelected, isEnabled, debugMode2,
            soundEnabled, hasMirror, drawEnabled, flagK, flagP, flagQ, flagR, debugEnabled2, flagS;
    public static int lowIndex, midIndex, minLevel, defaultLevel, rowCount2, highIndex, maxLevel;

    /** The running bot task (one run() is one step), null when none runs. */
    public static Runnable runningTask;
    private static volatile Thread worker;

    static {
        for (int i = 0; i < keyLists.length; i++) {
            keyLists[i] = new Vector();
        }
        timeOpenAll = readLong("time_open_all", timeOpenAll);
        delayTele = readLong("delay_tele", delayTele);
        timeTele1 = readLong("time_tele_1", timeTele1);
        nextMapTime = (int) readLong("modnextmap", nextMapTime);
        itemFilterType = (int) readLong("typelocdo", itemFilterType);
        groupLocEnabled = DataStore.readByte("moddcvt") == 1;
        autoDanEnabled = DataStore.readByte("modpkam") == 1;
        showDcvt = DataStore.readByte("show_dcvt") == 1;
    }

    private BotLauncher() {
    }

    private static short[] emptyCodes() {
        short[] codes = new short[10];
        for (int i = 0; i < codes.length; i++) {
            codes[i] = -1;
        }
        return codes;
    }

    private static long readLong(String name, long fallback) {
        try {
            String text = DataStore.readText(name);
            return text == null ? fallback : Long.parseLong(text.trim());
        } catch (Exception e) {
            return fallback;
        }
    }

    /** Last bot status line. */
    public static String lastMessage = "";

    /** Reports a bot status line (kept in lastMessage and written to the log). */
    public static void logMessage(String text) {
        lastMessage = text;
        Log3.write(text);
    }

    /** Starts a bot task on the worker, stopping the one that runs. */
    public static synchronized void start(Runnable task) {
        runningTask = task;
        if (worker == null) {
            worker = new Thread(instance);
            worker.setDaemon(true);
            worker.start();
        }
    }

    /** Stops the running bot task; the worker stays idle. */
    public static synchronized void stopTask() {
        runningTask = null;
    }

    /** Stops the running task and the worker (connection restart). */
    public void stopWorker() {
        synchronized (BotLauncher.class) {
            runningTask = null;
            worker = null;
        }
    }

    /** Worker: ticks the running task every 500 ms until it stops. */
    public void run() {
        while (worker == Thread.currentThread()) {
            Runnable task = runningTask;
            if (task != null) {
                try {
                    task.run();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            try {
                Thread.sleep(500L);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    /** Bot hook called on every server message; the built tasks read the game state instead. */
    public static void writePacket(byte type, byte[] payload) {
    }

    /** Whether a ground item is one to pick: its id is in the pick list (mod menu 110). */
    public static boolean isPicked(Item item) {
        return item != null && pickIds.contains(new Integer(item.key));
    }

    public static void addUniqueId(int id) {
        Integer value = new Integer(id);
        if (!pickIds.contains(value)) {
            pickIds.addElement(value);
        }
    }

    public static void removeEntry(int id) {
        pickIds.removeElement(new Integer(id));
    }

    public static void addPendingItem(Object item) {
        if (item != null && !keptItems.contains(item)) {
            keptItems.addElement(item);
        }
    }

    public static void removeEntry(Object item) {
        keptItems.removeElement(item);
    }

    /** Puts code into the first free entry unless it is there already. */
    public static void addUniqueShort(short[] codes, int code) {
        for (int i = 0; i < codes.length; i++) {
            if (codes[i] == code) {
                return;
            }
        }
        for (int i = 0; i < codes.length; i++) {
            if (codes[i] < 0) {
                codes[i] = (short) code;
                return;
            }
        }
    }

    /** Frees the entries holding code. */
    public static void freeCode(short[] codes, short code) {
        for (int i = 0; i < codes.length; i++) {
            if (codes[i] == code) {
                codes[i] = -1;
            }
        }
    }

    /** Frees every entry. */
    public static void clearCodes(short[] codes) {
        for (int i = 0; i < codes.length; i++) {
            codes[i] = -1;
        }
    }

    /** The PK-am ids as a comma list, for the input field. */
    public static String joinCodes() {
        StringBuffer text = new StringBuffer();
        for (int i = 0; i < watchedIds.length; i++) {
            if (i > 0) {
                text.append(',');
            }
            text.append(watchedIds[i]);
        }
        return text.toString();
    }

    /** Reads the PK-am ids from a comma list; entries that are not numbers are skipped. */
    public static void parseIntList(String text) {
        Vector values = new Vector();
        int start = 0;
        while (start <= text.length()) {
            int end = text.indexOf(',', start);
            if (end < 0) {
                end = text.length();
            }
            try {
                values.addElement(Integer.valueOf(text.substring(start, end).trim()));
            } catch (NumberFormatException e) {
            }
            start = end + 1;
        }
        int[] ids = new int[values.size()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = ((Integer) values.elementAt(i)).intValue();
        }
        watchedIds = ids;
    }

    /** The place task started from the start list (mod menu 106-108), kept for menu 110020. */
    private static ToggleItem placeTask;

    /** Starts the auto-fight at a place of the start list: map id (-1 = the current map) and spot. */
    public static void scheduleEntry(int mapId, int x, int y) {
        ToggleItem task = new ToggleItem();
        task.refresh();
        if (mapId >= 0) {
            task.mapId = mapId;
        }
        task.targetX = x;
        task.targetY = y;
        placeTask = task;
        start(task);
    }

    /** Menu 110020: walks back to the spot of the place task. */
    public static void adjustPosition() {
        if (placeTask != null && placeTask.targetX >= 0) {
            CommandHandler4.moveToward(placeTask.targetX, placeTask.targetY);
        }
    }
}
