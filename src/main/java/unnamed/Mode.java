package unnamed;

import java.util.Vector;

/**
 * Map state holder: the stage (background theme) and map modes, the tile grid with its flags
 * (walls, floors, ladders) and the tile arithmetic the characters use to collide with it, and the
 * world-map mode list. Written from its callers, which also said Clipboard.
 */
public class Mode {
    /** The four modes of a pattern group, in order. */
    public static final Mode FIRST = new Mode();
    public static final Mode SECOND = new Mode();
    public static final Mode THIRD = new Mode();
    public static final Mode FOURTH = new Mode();

    // ---- stage and mode
    public static byte currentMode;
    public static int modeIndex;
    public static int current;
    public static int lastMove;
    public static int frameCount;
    public static int value;
    public static int currentKey;
    public static int modeValue;
    /** Id of the map the player is on (the bot tasks' screenMode; modeValue is its zone). */
    public static int menuMode;
    public static int offsetX;
    public static int offsetY;
    public static boolean loading;
    public static String overrideText;
    private static boolean[] enabledModes = new boolean[0];

    // ---- tile grid: flags of each cell, row by row
    public static int tileSize = 24;
    public static int columns;
    public static int rows;
    public static int[] cellFlags = new int[0];
    public static int[] cellValues = new int[0];
    public static int mapWidth;
    public static int bottomLimit;
    public static int spacing = 24;
    public static int modulus = 24;
    public static Vector segments = new Vector();

    // ---- world map
    public static Bitmap modeIcon;
    public static String modeText = "";
    public static String[] modeLabels = new String[0];
    public static Vector modeRects = new Vector();

    /** Sets the tile grid of the map just entered: columns x rows cells with their flags. */
    public static void setGrid(int columnCount, int rowCount, int[] flags) {
        loading = false;
        columns = columnCount;
        rows = rowCount;
        cellFlags = flags;
        cellValues = new int[flags.length];
        mapWidth = columnCount * tileSize;
        bottomLimit = rowCount * tileSize;
    }

    /** Flags of the cell holding the pixel (x, y); 0 outside the map. */
    public static int tileFlagsAt(int x, int y) {
        int index = cellIndex(x, y);
        return index < 0 ? 0 : cellFlags[index];
    }

    /** Whether the cell holding (x, y) has every bit of flag. */
    public static boolean hasTileFlag(int x, int y, int flag) {
        return (tileFlagsAt(x, y) & flag) == flag;
    }

    private static int cellIndex(int x, int y) {
        if (x < 0 || y < 0 || tileSize <= 0) {
            return -1;
        }
        int column = x / tileSize;
        int row = y / tileSize;
        if (column >= columns || row >= rows || row * columns + column >= cellFlags.length) {
            return -1;
        }
        return row * columns + column;
    }

    /** The start of the tile holding the coordinate. */
    public static int snapToTile(int v) {
        return v / tileSize * tileSize;
    }

    /** Stores a value on the cell holding (x, y). */
    public static void setValue(int x, int y, int v) {
        int index = cellIndex(x, y);
        if (index >= 0) {
            cellValues[index] = v;
        }
    }

    /** Flag of a cell one can stand on (the characters test tileFlagsAt(x, y) & 2). */
    private static final int GROUND = 2;

    /** Whether a ground cell lies in the column of x from y down to y + range. */
    public static boolean scanRange(int x, int y, int range) {
        for (int dy = 0; dy <= range; dy += tileSize) {
            if (hasTileFlag(x, y + dy, GROUND)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Finds the ground under (x, y): writes x and the top of the first ground cell at or below y
     * into spot[0] and spot[1]; false when the column has no ground below y.
     */
    public static boolean findGround(int x, int y, int[] spot) {
        for (int top = snapToTile(Math.max(y, 0)); top < bottomLimit; top += tileSize) {
            if (hasTileFlag(x, top, GROUND)) {
                spot[0] = x;
                spot[1] = top;
                return true;
            }
        }
        return false;
    }

    /** The y to stand on in the column of x: the top of the first ground cell at or below y, else y. */
    public static int groundYAt(int x, int y) {
        int[] spot = new int[2];
        return findGround(x, y, spot) ? spot[1] : y;
    }

    /** y kept inside the map. */
    public static int clampY(int y) {
        return Math.max(0, Math.min(y, bottomLimit - 1));
    }

    // ---- modes
    /** Readies the world map: the player's place is the current map. */
    public static void initModes() {
        modeRects.removeAllElements();
        modeIndex = menuMode;
    }

    public static void clearModes() {
        modeRects.removeAllElements();
    }

    public static boolean isModeEnabled(int mode) {
        return mode >= 0 && mode < enabledModes.length && enabledModes[mode];
    }

    public static boolean hasMode(int mode) {
        return mode >= 0 && mode < modeLabels.length;
    }

    public static boolean resolveMode(int mode) {
        return isModeEnabled(mode) && hasMode(mode);
    }

    /** Puts the world-map cursor back on the current map. */
    public static void reset() {
        modeIndex = menuMode;
    }

    /** Moves to the next enabled mode. */
    public static void advanceMode() {
        for (int i = 1; i <= enabledModes.length; i++) {
            int next = (currentMode + i) % enabledModes.length;
            if (enabledModes[next]) {
                currentMode = (byte) next;
                return;
            }
        }
    }

    /** Starts the travel to the world-map place of a slot; loading lasts until a map is entered. */
    public static void enter(int slot) {
        modeIndex = slot;
        loading = true;
    }

    /** Ends the travel or mode entered last. */
    public static void release() {
        loading = false;
        modeIcon = null;
    }

    /** Whether the screen mode is the menu mode while a mode value is set. */
    public static boolean isHiddenRegion(int mode) {
        return mode == menuMode && modeValue != 0;
    }

    /**
     * Stand-ins: the host runs these each frame while the World is shown (TabController.process);
     * what the missing class did there is not known, and nothing here keeps pending work.
     */
    public static void clearPending() {
    }

    public static void flushPending() {
    }
}
