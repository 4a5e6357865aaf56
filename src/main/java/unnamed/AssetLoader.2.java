/*
 * Keeps static loading state that other classes read and write: flags, counters, a resource array
 * and a table of integer constants. copyArea reads that table, so initConstants must have run
 * before it or the read throws NullPointerException. copyArea resets the flags and stores an id
 * and a y value. loadResource turns a name into a path under the current scale's folder and
 * returns null when the read fails.
 */
package unnamed;

import java.io.IOException;

public final class AssetLoader
    extends AbstractCanvas
    implements Receiver, Runnable {
    
    private static int[] codeTable;
    public static boolean loaded;

    public static int frameCount;

    public static Resource[] resources;

    public static int gridY;

    public static boolean paused;
    
    public static int currentId;

    private static int[] constants;

    static boolean active;

    // Fills the shared table of numeric constants used throughout the class.
    private static void initConstants() {
        // The array holds exactly 74 slots, indices 0 to 73, so a new constant needs a larger size
        // or the store throws ArrayIndexOutOfBoundsException.
        constants = new int[74];
        constants[0] = 1;
        constants[1] = 2;
        constants[2] = 0;
        constants[3] = 160;
        constants[4] = 15;
        constants[5] = 17;
        constants[6] = 5;
        constants[7] = -1;
        constants[8] = 484;
        constants[9] = 175;
        constants[10] = 485;
        constants[11] = 486;
        constants[12] = 487;
        constants[13] = 488;
        constants[14] = 489;
        constants[15] = 490;
        constants[16] = 491;
        constants[17] = 240;
        constants[18] = 320;
        constants[19] = 10000;
        constants[20] = 100;
        constants[21] = 3;
        constants[22] = 10;
        constants[23] = 7;
        constants[24] = 0xffffff;
        constants[25] = 24;
        constants[26] = 4;
        constants[27] = 64;
        constants[28] = 192;
        constants[29] = 6;
        constants[30] = 16;
        constants[31] = 8;
        constants[32] = 11;
        constants[33] = 12;
        constants[34] = 45;
        constants[35] = 14;
        constants[36] = 52;
        constants[37] = 55;
        constants[38] = 0x110000;
        constants[39] = 20;
        constants[40] = 13;
        constants[41] = 130;
        constants[42] = 30;
        constants[43] = 9;
        constants[44] = 31;
        constants[45] = 60;
        constants[46] = 40;
        constants[47] = 48;
        constants[48] = 51;
        constants[49] = 35;
        constants[50] = 25;
        constants[51] = 50;
        constants[52] = 91;
        constants[53] = 57;
        constants[54] = 65;
        constants[55] = 122;
        constants[56] = 32;
        constants[57] = 492;
        constants[58] = 493;
        constants[59] = 3600;
        constants[60] = 494;
        constants[61] = 495;
        constants[62] = -440;
        constants[63] = 500;
        constants[64] = 8882;
        constants[65] = 8881;
        constants[66] = 8883;
        constants[67] = 496;
        constants[68] = 8880;
        constants[69] = 88821;
        constants[70] = 888361;
        constants[71] = 99999;
        constants[72] = 888391;
        constants[73] = 37;
    }
    
    @Override
    protected final void copyArea(int id, int y) {
	// The flags come from the table, not from literals: constants[2] is 0, so paused becomes
	// false; constants[0] is 1, so loaded becomes true; constants[7] is -1, so Screen3.stateCode
	// becomes -1.
	AssetLoader.paused = (constants[2] != 0);
	AssetLoader.loaded = (constants[0] != 0);
	Screen3.stateCode = constants[7];
	// The arguments are stored only after the flags are reset; nothing here checks their range.
	AssetLoader.currentId = id;
	AssetLoader.gridY = y;
    }
    
    public static void start() {
	// Delegates to loadResource2 with a fixed name from StringConstants.
	AssetLoader.loadResource2(StringConstants.TEXT_2);
    }

    /**
     * Compares identity with ==, so two distinct but equal objects give false.
     */
    private static boolean sameReference(Object param, Object param2) {
        return param == param2;
    }
    
    /**
     * Loads the resource with the given name from the folder for the current scale.
     * Returns null if it cannot be read.
     */
    public static Resource loadResource(String path) {
        // The scale value is concatenated after "/x"; for example, if Canvas2.scale is 2 and path
        // is "/a.png", the result is "/x2/a.png".
        String fullPath = "/x" + Canvas2.scale + path;
        Resource img = null;
        
        try {
            img = Resource.fromFile(fullPath);
        } catch (IOException e) {
            // img is still null here because fromFile threw before the assignment, so a failed
            // read yields null.
            return img;
        }
        return img;
    }
}
