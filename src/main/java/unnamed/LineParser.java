/*
 * Turns newline-separated records into formatted text collected in result. parseLines splits the
 * input into lines, skips blank ones and splits each remaining line on a separator from
 * RemoteConfig.keys. It then builds one output line from a prefix key, the first field, a label
 * chosen by the integer in the second field, the reversed third field, another label and the
 * fourth field. The static constants table supplies every index and level value and is filled once
 * when the class loads.
 */
package unnamed;

public final class LineParser {

    public int lineCount;
    public int columnCount;
    public int rowCount;
    public String text3;
    public int flag;
    public int depth;
    public int offset;
    public int limit;
    public String result;
    public int marker;
    public String text;
    /**
     * Filled by initConstants. Entries 2, 4, 5, 8 and 9 hold 1 through 5 and serve both as field
     * indexes and as level values. Entry 0 is zero because anything ANDed with 0 is 0, so the loop
     * starts at the first line.
     */
    private static int[] constants;
    public int extra;
    public String text2;
    public int spacing;
    public TreeNode2[] lineTemplates;
    public String output = "";

    static {
        initConstants();
    }

    public LineParser() {
        text = "";
        text2 = "";
        result = "";
        text3 = "";
        new SyncVector2();
    }

    public final void parseLines(String input) {
        String[] lines = RandomUtil.splitString(input, "\n");
        // Cleared on every call, so result holds only lines from the latest input; an exception
        // caught by the outer handler leaves the lines built so far.
        result = "";
        try {
            int index = constants[0];
            while (intLessThan(index, lines.length)) {
                String line = lines[index].trim();
                // Whitespace-only lines are skipped as well, because trim reduces them to the
                // empty string.
                if (intIsZero(line.equals("") ? 1 : 0)) {
                    try {
                        // The second field selects how the line is formatted
                        String[] parts = RandomUtil.splitString(line, RemoteConfig.keys[constants[1]]);
                        // This local shadows the output field, which parseLines never changes.
                        String output = parts[constants[0]];
                        // A non-numeric second field, or a line with fewer than four fields,
                        // throws here or in the branches below, and the inner catch drops just
                        // that line.
                        int level = Integer.parseInt(parts[constants[2]]);
                        // Levels 0 through 5 each pick a prefix key and a label, and levels 0 and
                        // 4 put no space before their label. Any other level leaves output as the
                        // bare first field. For fields abc, 2, xyz and q, level 2 gives
                        // keys[constants[7]] + "abc " + labels[3] + " zyx " + labels[0] + " q".
                        if (intIsZero(level)) {
                            output = "" + RemoteConfig.keys[constants[3]] + output + StringConstants.labels[constants[2]] + " " + RandomUtil.reverse(parts[constants[4]]) + " " + StringConstants.labels[constants[0]] + " " + parts[constants[5]];
                        } else if (intEquals(level, constants[2])) {
                            output = "" + RemoteConfig.keys[constants[6]] + output + " " + StringConstants.labels[constants[4]] + " " + RandomUtil.reverse(parts[constants[4]]) + " " + StringConstants.labels[constants[0]] + " " + parts[constants[5]];
                        } else if (intEquals(level, constants[4])) {
                            output = "" + RemoteConfig.keys[constants[7]] + output + " " + StringConstants.labels[constants[5]] + " " + RandomUtil.reverse(parts[constants[4]]) + " " + StringConstants.labels[constants[0]] + " " + parts[constants[5]];
                        } else if (intEquals(level, constants[5])) {
                            output = "" + RemoteConfig.keys[constants[6]] + output + " " + StringConstants.labels[constants[8]] + " " + RandomUtil.reverse(parts[constants[4]]) + " " + StringConstants.labels[constants[0]] + " " + parts[constants[5]];
                        } else if (intEquals(level, constants[8])) {
                            output = "" + RemoteConfig.keys[constants[6]] + output + StringConstants.labels[constants[9]] + " " + RandomUtil.reverse(parts[constants[4]]) + " " + StringConstants.labels[constants[0]] + " " + parts[constants[5]];
                        } else if (intEquals(level, constants[9])) {
                            output = "" + RemoteConfig.keys[constants[7]] + output + " " + StringConstants.labels[constants[10]] + " " + RandomUtil.reverse(parts[constants[4]]) + " " + StringConstants.labels[constants[0]] + " " + parts[constants[5]];
                        }
                        result = result + output + "\n";
                    } catch (Exception e) {
                        // Malformed lines are skipped
                    }
                }
                ++index;
            }
        } catch (Exception e) {
            // Intentionally ignored
        }
    }

    private static boolean intEquals(int a, int b) {
        return a == b;
    }

    private static boolean intLessThan(int a, int b) {
        return a < b;
    }

    private static boolean intIsZero(int a) {
        return a == 0;
    }

    /**
     * Runs once from the static block, before any instance can call parseLines.
     */
    private static void initConstants() {
        constants = new int[11];
        constants[0] = 0 & ~(0x91 ^ 0xa0);
        constants[1] = 0x63 ^ 0x2d;
        constants[2] = 1;
        constants[3] = 0x55 ^ 0x19;
        constants[4] = 2;
        constants[5] = 3;
        constants[6] = 0xdb ^ 0x9f ^ 0xb;
        constants[7] = 0xc1 ^ 0x8b;
        constants[8] = 4;
        constants[9] = 0x5;
        constants[10] = 0x91 ^ 0x97;
    }
}
