package unnamed;

public final class BackgroundScene extends Widget implements MessageListener, Runnable
{
    public static TextPanel3 messageBus;
    public static GameImage background;
    public static KeyboardController activeLayer;
    private static GameImage[] frames;
    private static int[] frameTimes;
    private static int[] keyRepeatCounts;
    private static int[] columnMasks;
    public static boolean paused;
    public static boolean disabled;
    private static int[] constantTable;
    public static boolean frameSkipped;
    public static boolean assetsPending;
    public static boolean displayOption;
    public static boolean renderOption;
    public static LoginScreen2 audioPlayer;
    public static boolean hudVisible;
    public static GameImage backgroundImage;
    public static boolean debugMode;
    public static boolean debug;
    public static int screenHeight;
    public static int screenWidth2;
    public static int difficulty;
    public static int frameLimit;
    public static boolean enabled;
    public static int comboCount;
    public static int currentY;

    // Tests whether the scroller's offset point lies inside the given rectangle (edges included).
    public static boolean overlapsRect(final int x, final int y, final int width, final int height, final FlingScroller3 scroller) {
        // The tested point is the scroller's position shifted by comboCount and currentY. Changing
        // either static moves every test.
        final int pointX = BackgroundScene.comboCount + scroller.position;
        final int pointY = scroller.positionY + BackgroundScene.currentY;
        // When debugMode and disabled both pass isZero, the rectangle is never consulted, and the
        // flag in constantTable[2] is returned directly.
        if (isZero(BackgroundScene.debugMode ? 1 : 0) && isZero(BackgroundScene.disabled ? 1 : 0)) {
            return BackgroundScene.constantTable[2] != 0;
        }
        int result;
        if (equalsInt(pointX, x) && lessOrEqual(pointX, x + width) && equalsInt(pointY, y) && lessOrEqual(pointY, y + height)) {
            result = BackgroundScene.constantTable[0];
            "".length();
            if (" ".length() < 0) {
                return ((0xf5 ^ 0xa9) & ~(0x24 ^ 0x78) & 1) != 0;
            }
        }
        else {
            result = BackgroundScene.constantTable[2];
        }
        // Only the low bit of the chosen table entry decides the result.
        return (result & 1) != 0;
    }
    
    private static boolean isNotNull(final Object o) {
        return o != null;
    }
    
    /**
     * Checks x against offsetLimit through offsetLimit plus sizeLimit, and y against maxLimit
     * upward. Each early exit returns the flag held in constantTable[2].
     */
    public static boolean isInsideBounds(final int x, final int y) {
        if (lessThan(x, Viewport.offsetLimit)) {
            return BackgroundScene.constantTable[2] != 0;
        }
        if (greaterThan(x, Viewport.offsetLimit + Viewport.sizeLimit)) {
            return BackgroundScene.constantTable[2] != 0;
        }
        if (lessThan(y, Viewport.maxLimit)) {
            return BackgroundScene.constantTable[2] != 0;
        }
        int result;
        // The y upper bound adds constantTable[42] past maxLimit plus extent. The x range gets no
        // such margin.
        if (lessOrEqual(y, Viewport.maxLimit + Viewport.extent + BackgroundScene.constantTable[42])) {
            result = BackgroundScene.constantTable[0];
            "".length();
            if (-"  ".length() >= 0) {
                return ("  ".length() & ("  ".length() ^ -" ".length()) & 1) != 0;
            }
        }
        else {
            result = BackgroundScene.constantTable[2];
        }
        // Only the low bit of the chosen table entry decides the result.
        return (result & 1) != 0;
    }
    
    /**
     * Loads constantTable[21] frames, that is 3: "/e/w0.png", "/e/w1.png" and "/e/w2.png". This
     * only happens when assetsPending passes the isZero check.
     */
    private static void loadFrames() {
        if (isZero(BackgroundScene.assetsPending ? 1 : 0)) {
            frames = new GameImage[BackgroundScene.constantTable[21]];
            for (int i = BackgroundScene.constantTable[2]; lessThan(i, BackgroundScene.constantTable[21]); ++i) {
                frames[i] = loadResource(String.valueOf(new StringBuilder("/e/w").append(i).append(".png")));
            }
            // All three arrays have constantTable[1], that is 2, slots. Each call replaces them,
            // so earlier contents are dropped.
            keyRepeatCounts = new int[BackgroundScene.constantTable[1]];
            columnMasks = new int[BackgroundScene.constantTable[1]];
            frameTimes = new int[BackgroundScene.constantTable[1]];
            // Both slots of frameTimes start at -1 (constantTable[7]).
            frameTimes[BackgroundScene.constantTable[2]] = (frameTimes[BackgroundScene.constantTable[0]] = BackgroundScene.constantTable[7]);
        }
    }
    
    /**
     * Does nothing when isNull reports no Scroller2.instance. No metrics are read and nothing is
     * logged in that case.
     */
    public static void initLevelMetrics() {
        if (isNull(Scroller2.instance)) {
            return;
        }
        BackgroundScene.screenWidth2 = Scroller2.instance.getScrollX();
        BackgroundScene.screenHeight = Scroller2.instance.getScrollY();
        // Integer division by 2 halves the scroll values, e.g. a scroll X of 481 gives a
        // frameLimit of 240.
        BackgroundScene.frameLimit = BackgroundScene.screenWidth2 / BackgroundScene.constantTable[1];
        BackgroundScene.difficulty = BackgroundScene.screenHeight / BackgroundScene.constantTable[1];
        initFlags();
        try {
            Viewport.initRegistry();
            "".length();
            if (((0x2f ^ 0x3c) & ~(0x14 ^ 7)) != 0) {
                return;
            }
        }
        catch (Throwable e) {
            // a failed registry setup is ignored; the metrics are logged anyway
        }
        // Each value is preceded by a label looked up in RemoteConfig.keys through a constantTable
        // index. Reordering the appends, or the index entries, pairs labels with the wrong values.
        ConsoleLog.log(String.valueOf(new StringBuilder().append(RemoteConfig.keys[BackgroundScene.constantTable[8]]).append(BackgroundScene.screenWidth2).append(RemoteConfig.keys[BackgroundScene.constantTable[9]]).append(BackgroundScene.screenHeight).append(RemoteConfig.keys[BackgroundScene.constantTable[10]]).append(RenderConfig.scale).append(RemoteConfig.keys[BackgroundScene.constantTable[11]]).append(BackgroundScene.hudVisible).append(RemoteConfig.keys[BackgroundScene.constantTable[12]]).append(BackgroundScene.displayOption).append(RemoteConfig.keys[BackgroundScene.constantTable[13]]).append(BackgroundScene.debug).append(RemoteConfig.keys[BackgroundScene.constantTable[14]]).append(BackgroundScene.renderOption).append(RemoteConfig.keys[BackgroundScene.constantTable[15]]).append(Viewport.sizeLimit).append(RemoteConfig.keys[BackgroundScene.constantTable[16]]).append(Viewport.extent)));
    }
    
    /**
     * Every other method indexes constantTable, so this must run before any of them. Until it
     * does, the field is still null, and any access throws NullPointerException.
     */
    private static void initConstants() {
        (BackgroundScene.constantTable = new int[74])[0] = " ".length();
        BackgroundScene.constantTable[1] = "  ".length();
        BackgroundScene.constantTable[2] = (0x48 ^ 0x13) & ~(0xc4 ^ 0x9f);
        BackgroundScene.constantTable[3] = (0x64 ^ 0x70) + (0x34 ^ 0x6c) - -(0x9b ^ 0x90) + (0x67 ^ 0x4e);
        BackgroundScene.constantTable[4] = 0x5e ^ 0x51;
        BackgroundScene.constantTable[5] = 67 + 42 - 11 + 63 ^ 148 + 104 - 114 + 38;
        BackgroundScene.constantTable[6] = 0xe3 ^ 0x89 ^ (0x5b ^ 0x34);
        BackgroundScene.constantTable[7] = -" ".length();
        BackgroundScene.constantTable[8] = ~0x7811 & 0x79f5;
        BackgroundScene.constantTable[9] = (0x60 ^ 0x64) + (0xe8 ^ 0x8b) - (0xb9 ^ 0x90) + (0xdd ^ 0xac);
        BackgroundScene.constantTable[10] = ~0x6212 & 0x63f7;
        BackgroundScene.constantTable[11] = ~0xc09 & 0xdef;
        BackgroundScene.constantTable[12] = ~0x4a18 & 0x4bff;
        BackgroundScene.constantTable[13] = -(~0x41a8 & 0x7fac) & (~0x4010 & 0x7ffb);
        BackgroundScene.constantTable[14] = ~0x3c16 & 0x3dff;
        BackgroundScene.constantTable[15] = ~0x3604 & 0x37ee;
        BackgroundScene.constantTable[16] = ~0x5410 & 0x55fb;
        BackgroundScene.constantTable[17] = 140 + 10 - 113 + 179 + (0xdc ^ 0x90) - (182 + 108 - 112 + 66) + (52 + 167 - 177 + 150);
        BackgroundScene.constantTable[18] = -(~0x49d8 & 0x6ffd) & (~0x5003 & 0x7767);
        BackgroundScene.constantTable[19] = ~0x5866 & 0x7f76;
        BackgroundScene.constantTable[20] = 192 + 29 - 111 + 104 ^ 93 + 151 - 104 + 38;
        BackgroundScene.constantTable[21] = "   ".length();
        BackgroundScene.constantTable[22] = 0x49 ^ 0x43;
        BackgroundScene.constantTable[23] = 0x54 ^ 0x53;
        BackgroundScene.constantTable[24] = -" ".length() & (~0 & 0xffffff);
        BackgroundScene.constantTable[25] = 0x7f ^ 0x67;
        BackgroundScene.constantTable[26] = 44 + 169 - 104 + 87 ^ 97 + 49 - 132 + 178;
        BackgroundScene.constantTable[27] = 0x4a ^ 0xa;
        BackgroundScene.constantTable[28] = 52 + 13 - 31 + 158;
        BackgroundScene.constantTable[29] = 0x33 ^ 0x35;
        BackgroundScene.constantTable[30] = 0x9b ^ 0x8b;
        BackgroundScene.constantTable[31] = 0x91 ^ 0x99;
        BackgroundScene.constantTable[32] = 122 + 42 - 28 + 32 ^ 65 + 152 - 55 + 1;
        BackgroundScene.constantTable[33] = 0x6e ^ 0x4f ^ (0x69 ^ 0x44);
        BackgroundScene.constantTable[34] = 0x59 ^ 0x74;
        BackgroundScene.constantTable[35] = 76 + 83 - 22 + 13 ^ 137 + 103 - 150 + 62;
        BackgroundScene.constantTable[36] = 10 + 3 - -103 + 21 ^ 150 + 74 - 116 + 81;
        BackgroundScene.constantTable[37] = 97 + 80 - 68 + 37 ^ 115 + 98 - 115 + 67;
        BackgroundScene.constantTable[38] = -(~0x8d & 0x3fcf) & (~0xe & 0x113f4f);
        BackgroundScene.constantTable[39] = 6 ^ 0xe ^ (0x36 ^ 0x2a);
        BackgroundScene.constantTable[40] = 0xcf ^ 0xa1 ^ (6 ^ 0x65);
        BackgroundScene.constantTable[41] = 56 + 89 - 47 + 32;
        BackgroundScene.constantTable[42] = 0x62 ^ 0x70 ^ (0x5c ^ 0x50);
        BackgroundScene.constantTable[43] = 0x50 ^ 0x59;
        BackgroundScene.constantTable[44] = 42 + 82 - -26 + 29 ^ 12 + 137 - 90 + 113;
        BackgroundScene.constantTable[45] = 0xbe ^ 0x8d ^ (0xba ^ 0xb5);
        BackgroundScene.constantTable[46] = 0xb4 ^ 0xb8 ^ (0x2e ^ 0xa);
        BackgroundScene.constantTable[47] = 0x5f ^ 0x52 ^ (0x60 ^ 0x5d);
        BackgroundScene.constantTable[48] = 131 + 68 - 72 + 7 ^ 152 + 53 - 66 + 42;
        BackgroundScene.constantTable[49] = 82 + 68 - 41 + 32 ^ 107 + 42 - 145 + 170;
        BackgroundScene.constantTable[50] = 17 + 100 - 29 + 130 ^ 172 + 69 - 103 + 57;
        BackgroundScene.constantTable[51] = 0x56 ^ 0x64;
        BackgroundScene.constantTable[52] = 0x60 ^ 0x3b;
        BackgroundScene.constantTable[53] = 0xb0 ^ 0x89;
        BackgroundScene.constantTable[54] = 183 + 227 - 307 + 135 ^ 123 + 21 - 117 + 148;
        BackgroundScene.constantTable[55] = 0xdc ^ 0xa6;
        BackgroundScene.constantTable[56] = 0x14 ^ 0x34;
        BackgroundScene.constantTable[57] = ~0x1c03 & 0x1def;
        BackgroundScene.constantTable[58] = ~0x5812 & 0x59ff;
        BackgroundScene.constantTable[59] = -(~0x240 & 0x7370) & (~0x80 & 0x7fbf);
        BackgroundScene.constantTable[60] = -(~0x21ee & 0x7fff) & (~0x2000 & 0x7ffe);
        BackgroundScene.constantTable[61] = -(~0x61ae & 0x7fbf) & (~0x6000 & 0x7fff);
        BackgroundScene.constantTable[62] = -(-(~0x44a1 & 0x5ca5) & (~0x404 & 0x1dbf));
        BackgroundScene.constantTable[63] = ~0x5c00 & 0x5df4;
        BackgroundScene.constantTable[64] = ~0xd4c & 0x2ffe;
        BackgroundScene.constantTable[65] = -(~0x12a2 & 0x5bab) & (~0x42 & 0x6bfb);
        BackgroundScene.constantTable[66] = -(~0x2204 & 0x7b45) & (~0x404 & 0x7ff7);
        BackgroundScene.constantTable[67] = ~0x4a0b & 0x4bfb;
        BackgroundScene.constantTable[68] = ~0x505 & 0x27b5;
        BackgroundScene.constantTable[69] = -(~0x58f4 & 0x7cff) & (~0 & 0x17eff);
        BackgroundScene.constantTable[70] = ~0x6114 & 0xdef3d;
        BackgroundScene.constantTable[71] = ~0x1140 & 0x197df;
        BackgroundScene.constantTable[72] = ~0x30b0 & 0xdbef7;
        BackgroundScene.constantTable[73] = 49 + 24 - 41 + 98 ^ 25 + 110 - 116 + 148;
    }
    
    /**
     * Needs messageBus to be set. Text is assigned with null extra arguments, and the panel
     * becomes the active layer.
     */
    public static void setupScene() {
        BackgroundScene.messageBus.ticks = BackgroundScene.constantTable[63];
        BackgroundScene.messageBus.setText(GameText.emptyText, null, null, null);
        // activeLayer and messageBus now refer to the same object, so changes through either field
        // are seen by both.
        BackgroundScene.activeLayer = BackgroundScene.messageBus;
        // constantTable[0] is 1, so the panel is always shadowed here.
        BackgroundScene.messageBus.shadowed = (BackgroundScene.constantTable[0] != 0);
    }
}
