/*
 * Works out a base data directory from system properties and environment variables and hands out
 * files beneath it. A static initializer fills a shared int table first, and every method builds
 * its property names, variable names and path pieces from character codes kept in that table.
 * getBaseFolder picks the base; getBaseFolderFile, getFolderFile and getFileOnDisk add a fixed
 * three-character subdirectory plus folder and name, going through Platform.fileResolver when it
 * is set. resolveFile falls back to a plain disk file when the resolver route yields null, and
 * purgeTree counts and deletes the entries under the base folder.
 */
package unnamed;

import java.io.File;

public final class DataDirs {
    /**
     * Shared by every method and never changed after initConstantTable. Some entries serve as
     * array lengths and positions (index 1 holds 0, index 3 holds 1, up to index 32 holding 19),
     * the rest as character codes.
     */
    private static int[] constantTable;
    public static volatile String appDirName;

    static {
        // Must run before anything else in the class, because every later statement, including the
        // rest of this block, indexes into the table; running it first in the static initializer
        // guarantees it is filled before any static method can be called.
        initConstantTable();
        // The length comes from index 19, which holds 8, and the eight assignments below fill
        // positions 0 through 7, so no slot keeps its default character.
        char[] charArray = new char[constantTable[19]];
        charArray[constantTable[1]] = (char) constantTable[22];
        charArray[constantTable[3]] = (char) constantTable[8];
        charArray[constantTable[5]] = (char) constantTable[55];
        charArray[constantTable[7]] = (char) constantTable[31];
        charArray[constantTable[9]] = (char) constantTable[25];
        charArray[constantTable[11]] = (char) constantTable[17];
        charArray[constantTable[13]] = (char) constantTable[10];
        charArray[constantTable[0]] = (char) constantTable[8];
        appDirName = new String(charArray);
    }

    // Picks the per-user data folder from the OS name, the environment and the home directory.
    private static String getBaseFolder() {
        // Seven-character property name: the length is index 0 (7), and positions 0 to 6 are each
        // written once.
        char[] charArray = new char[constantTable[0]];
        charArray[constantTable[1]] = (char) constantTable[2];
        charArray[constantTable[3]] = (char) constantTable[4];
        charArray[constantTable[5]] = (char) constantTable[6];
        charArray[constantTable[7]] = (char) constantTable[8];
        charArray[constantTable[9]] = (char) constantTable[10];
        charArray[constantTable[11]] = (char) constantTable[12];
        charArray[constantTable[13]] = (char) constantTable[14];
        // The empty default keeps toLowerCase from running on null, and lowercasing makes the
        // later contains checks ignore the case of the property value.
        String string = System.getProperty(new String(charArray), "").toLowerCase();
        char[] charArray2 = new char[constantTable[15]];
        charArray2[constantTable[1]] = (char) constantTable[16];
        charArray2[constantTable[3]] = (char) constantTable[4];
        charArray2[constantTable[5]] = (char) constantTable[14];
        charArray2[constantTable[7]] = (char) constantTable[17];
        charArray2[constantTable[9]] = (char) constantTable[6];
        charArray2[constantTable[11]] = (char) constantTable[18];
        charArray2[constantTable[13]] = (char) constantTable[2];
        charArray2[constantTable[0]] = (char) constantTable[12];
        charArray2[constantTable[19]] = (char) constantTable[14];
        String string2 = new String(charArray2);
        char[] charArray3 = new char[constantTable[3]];
        charArray3[constantTable[1]] = (char) constantTable[6];
        // A second property, read with a one-character default. Its value is the fallback parent
        // in the first branch and the parent in the second and last branches.
        String string3 = System.getProperty(string2, new String(charArray3));
        char[] charArray4 = new char[constantTable[7]];
        charArray4[constantTable[1]] = (char) constantTable[20];
        charArray4[constantTable[3]] = (char) constantTable[21];
        charArray4[constantTable[5]] = (char) constantTable[8];
        // Index 1 holds 0, so 0 < (b ? 1 : 0) is simply b; the same pattern appears throughout.
        // The branches are tried in order and the first match returns, so a value containing both
        // tested substrings takes this branch.
        if (constantTable[1] < (string.contains(new String(charArray4)) ? 1 : 0)) {
            char[] charArray5 = new char[constantTable[0]];
            charArray5[constantTable[1]] = (char) constantTable[22];
            charArray5[constantTable[3]] = (char) constantTable[23];
            charArray5[constantTable[5]] = (char) constantTable[23];
            charArray5[constantTable[7]] = (char) constantTable[24];
            charArray5[constantTable[9]] = (char) constantTable[22];
            charArray5[constantTable[11]] = (char) constantTable[25];
            charArray5[constantTable[13]] = (char) constantTable[22];
            String string4 = System.getenv(new String(charArray5));
            // Falls back to the second property value when the variable is unset or empty; a
            // variable set to the empty string behaves like an unset one.
            if (!(string4 != null) || constantTable[1] < (string4.isEmpty() ? 1 : 0)) {
                string4 = string3;
            }
            // Every branch ends with the same five-character leaf name (codes at indices 26, 21,
            // 8, 27 and 10), so only the parent directory differs between platforms.
            StringBuilder stringBuilder = new StringBuilder().append(string4).append(File.separator);
            char[] charArray6 = new char[constantTable[11]];
            charArray6[constantTable[1]] = (char) constantTable[26];
            charArray6[constantTable[3]] = (char) constantTable[21];
            charArray6[constantTable[5]] = (char) constantTable[8];
            charArray6[constantTable[7]] = (char) constantTable[27];
            charArray6[constantTable[9]] = (char) constantTable[10];
            return String.valueOf(stringBuilder.append(new String(charArray6)));
        }
        char[] charArray7 = new char[constantTable[7]];
        charArray7[constantTable[1]] = (char) constantTable[12];
        charArray7[constantTable[3]] = (char) constantTable[10];
        charArray7[constantTable[5]] = (char) constantTable[28];
        if (constantTable[1] < (string.contains(new String(charArray7)) ? 1 : 0)) {
            // This branch nests two fixed levels under the second property value, a
            // seven-character name and then a nineteen-character name (length index 32 holds 19,
            // positions 0 to 18), before the shared leaf.
            StringBuilder stringBuilder2 = new StringBuilder().append(string3).append(File.separator);
            char[] charArray8 = new char[constantTable[0]];
            charArray8[constantTable[1]] = (char) constantTable[29];
            charArray8[constantTable[3]] = (char) constantTable[21];
            charArray8[constantTable[5]] = (char) constantTable[30];
            charArray8[constantTable[7]] = (char) constantTable[17];
            charArray8[constantTable[9]] = (char) constantTable[10];
            charArray8[constantTable[11]] = (char) constantTable[17];
            charArray8[constantTable[13]] = (char) constantTable[31];
            StringBuilder stringBuilder3 = stringBuilder2.append(new String(charArray8)).append(File.separator);
            char[] charArray9 = new char[constantTable[32]];
            charArray9[constantTable[1]] = (char) constantTable[22];
            charArray9[constantTable[3]] = (char) constantTable[33];
            charArray9[constantTable[5]] = (char) constantTable[33];
            charArray9[constantTable[7]] = (char) constantTable[34];
            charArray9[constantTable[9]] = (char) constantTable[21];
            charArray9[constantTable[11]] = (char) constantTable[28];
            charArray9[constantTable[13]] = (char) constantTable[10];
            charArray9[constantTable[0]] = (char) constantTable[35];
            charArray9[constantTable[19]] = (char) constantTable[21];
            charArray9[constantTable[15]] = (char) constantTable[2];
            charArray9[constantTable[36]] = (char) constantTable[8];
            charArray9[constantTable[37]] = (char) constantTable[38];
            charArray9[constantTable[39]] = (char) constantTable[40];
            charArray9[constantTable[41]] = (char) constantTable[16];
            charArray9[constantTable[42]] = (char) constantTable[33];
            charArray9[constantTable[43]] = (char) constantTable[33];
            charArray9[constantTable[44]] = (char) constantTable[2];
            charArray9[constantTable[45]] = (char) constantTable[17];
            charArray9[constantTable[46]] = (char) constantTable[35];
            StringBuilder stringBuilder4 = stringBuilder3.append(new String(charArray9)).append(File.separator);
            char[] charArray10 = new char[constantTable[11]];
            charArray10[constantTable[1]] = (char) constantTable[26];
            charArray10[constantTable[3]] = (char) constantTable[21];
            charArray10[constantTable[5]] = (char) constantTable[8];
            charArray10[constantTable[7]] = (char) constantTable[27];
            charArray10[constantTable[9]] = (char) constantTable[10];
            return String.valueOf(stringBuilder4.append(new String(charArray10)));
        }
        // Thirteen-character variable name: the length is index 41 (13), and positions 0 to 12 are
        // written.
        char[] charArray11 = new char[constantTable[41]];
        charArray11[constantTable[1]] = (char) constantTable[47];
        charArray11[constantTable[3]] = (char) constantTable[24];
        charArray11[constantTable[5]] = (char) constantTable[48];
        charArray11[constantTable[7]] = (char) constantTable[49];
        charArray11[constantTable[9]] = (char) constantTable[24];
        charArray11[constantTable[11]] = (char) constantTable[22];
        charArray11[constantTable[13]] = (char) constantTable[25];
        charArray11[constantTable[0]] = (char) constantTable[22];
        charArray11[constantTable[19]] = (char) constantTable[49];
        charArray11[constantTable[15]] = (char) constantTable[50];
        charArray11[constantTable[36]] = (char) constantTable[51];
        charArray11[constantTable[37]] = (char) constantTable[52];
        charArray11[constantTable[39]] = (char) constantTable[53];
        String string5 = System.getenv(new String(charArray11));
        // Mirrors the check on the earlier variable: with index 1 holding 0, the test 0 >=
        // (isEmpty ? 1 : 0) passes only for a non-empty value, so this branch needs the variable
        // set and non-empty.
        if (string5 != null && constantTable[1] >= (string5.isEmpty() ? 1 : 0)) {
            StringBuilder stringBuilder5 = new StringBuilder().append(string5).append(File.separator);
            char[] charArray12 = new char[constantTable[11]];
            charArray12[constantTable[1]] = (char) constantTable[26];
            charArray12[constantTable[3]] = (char) constantTable[21];
            charArray12[constantTable[5]] = (char) constantTable[8];
            charArray12[constantTable[7]] = (char) constantTable[27];
            charArray12[constantTable[9]] = (char) constantTable[10];
            return String.valueOf(stringBuilder5.append(new String(charArray12)));
        }
        // Reached when neither substring matched and the variable was unset or empty: the second
        // property value, then a six-character and a five-character level, then the shared leaf.
        StringBuilder stringBuilder6 = new StringBuilder().append(string3).append(File.separator);
        char[] charArray13 = new char[constantTable[13]];
        charArray13[constantTable[1]] = (char) constantTable[6];
        charArray13[constantTable[3]] = (char) constantTable[34];
        charArray13[constantTable[5]] = (char) constantTable[2];
        charArray13[constantTable[7]] = (char) constantTable[28];
        charArray13[constantTable[9]] = (char) constantTable[10];
        charArray13[constantTable[11]] = (char) constantTable[34];
        StringBuilder stringBuilder7 = stringBuilder6.append(new String(charArray13)).append(File.separator);
        char[] charArray14 = new char[constantTable[11]];
        charArray14[constantTable[1]] = (char) constantTable[4];
        charArray14[constantTable[3]] = (char) constantTable[18];
        charArray14[constantTable[5]] = (char) constantTable[10];
        charArray14[constantTable[7]] = (char) constantTable[17];
        charArray14[constantTable[9]] = (char) constantTable[14];
        StringBuilder stringBuilder8 = stringBuilder7.append(new String(charArray14)).append(File.separator);
        char[] charArray15 = new char[constantTable[11]];
        charArray15[constantTable[1]] = (char) constantTable[26];
        charArray15[constantTable[3]] = (char) constantTable[21];
        charArray15[constantTable[5]] = (char) constantTable[8];
        charArray15[constantTable[7]] = (char) constantTable[27];
        charArray15[constantTable[9]] = (char) constantTable[10];
        return String.valueOf(stringBuilder8.append(new String(charArray15)));
    }

    // Deletes the entries of the base folder and returns how many files they held.
    public static int purgeTree() {
        // The count is returned as 0 when the base folder does not exist; otherwise its entries
        // are listed and deleted.
        AudioFile baseFolderFile = getBaseFolderFile();
        // Starts at 0 (index 1) and grows only through countTree, so the returned number counts
        // files, not directories.
        int count = constantTable[1];
        try {
            // True when the base folder does not exist, since index 1 holds 0 and the expression
            // compares 0 against 0 or 1.
            if (constantTable[1] >= (baseFolderFile.exists() ? 1 : 0)) {
                return constantTable[1];
            }
            // If the listing comes back null, reading its length throws and the outer catch
            // returns the count gathered so far, here 0.
            AudioFile[] listFiles = baseFolderFile.listFiles();
            for (int i = constantTable[1]; i < listFiles.length; ++i) {
                // Counted before the delete, so the tally reflects what the entry held even when
                // deletion then fails; for example, a directory with two files and one empty
                // subdirectory adds 2.
                count += countTree(listFiles[i]);
                try {
                    listFiles[i].delete();
                } catch (final Throwable t) {
                    // a failed delete does not stop the remaining entries
                }
            }
        } catch (final Throwable t2) {
            return count;
        }
        return count;
    }

    /**
     * Returns 1 for any non-directory and, for a directory, the sum over its children, so an empty
     * directory counts 0. Any Throwable inside this call, such as a null listing, makes the whole
     * call return 0 and drops what it had summed so far.
     */
    private static int countTree(final AudioFile entry) {
        try {
            if (!entry.isDirectory()) {
                return constantTable[3];
            }
            int count = constantTable[1];
            final AudioFile[] listFiles = entry.listFiles();
            for (int i = constantTable[1]; i < listFiles.length; ++i) {
                count += countTree(listFiles[i]);
            }
            return count;
        } catch (final Throwable t) {
            return constantTable[1];
        }
    }

    /**
     * A null Platform.info counts as desktop; only a known non-Desktop OS type selects the other
     * branch.
     */
    private static boolean isDesktopSupported() {
        int desktop;
        if (Platform.info != null && Platform.info.getOsType() != OsType.Desktop) {
            desktop = constantTable[1];
        } else {
            desktop = constantTable[3];
        }
        // Index 3 holds 1, so this is true exactly when desktop is 1.
        return (desktop & constantTable[3]) != 0x0;
    }

    /**
     * On desktop the path is base, the three-character subdirectory, folder and name joined with
     * File.separator; with no resolver it returns null, which resolveFile turns into a plain disk
     * file. Elsewhere it passes the resolver a relative string made of the same three characters,
     * then the character at index 54, folder, that same character again and name, so the joiner
     * does not depend on the host separator.
     */
    public static AudioFile getFolderFile(final String folder, final String name) {
        if (constantTable[1] < (isDesktopSupported() ? 1 : 0)) {
            if (Platform.fileResolver == null) {
                return null;
            }
            return Platform.fileResolver.fromDataDir(getBaseFolder() + File.separator + new String(new char[] {
                        (char) constantTable[26], (char) constantTable[4], (char) constantTable[2]
                    }) + File.separator + folder + File.separator + name);
        } else {
            return Platform.fileResolver.fromDataDir(String.valueOf(new StringBuilder().append(new String(new char[] {
                        (char) constantTable[26], (char) constantTable[4], (char) constantTable[2], (char) constantTable[54]
                    })).append(folder).append(new String(new char[] {
                        (char) constantTable[54]
                    })).append(name)));
        }
    }

    /**
     * Same desktop test as getFolderFile, but with no resolver on desktop it wraps a java.io.File
     * of the path directly instead of returning null, so purgeTree still gets an object to check.
     */
    public static AudioFile getBaseFolderFile() {
        if (constantTable[1] < (isDesktopSupported() ? 1 : 0)) {
            if (Platform.fileResolver == null) {
                return new AudioFile(new File(new StringBuilder().append(getBaseFolder()).append(File.separator).append(new String(new char[] {
                                    (char) constantTable[26], (char) constantTable[4], (char) constantTable[2]
                                })).toString()));
            }
            return Platform.fileResolver.fromDataDir(getBaseFolder() + File.separator + new String(new char[] {
                        (char) constantTable[26], (char) constantTable[4], (char) constantTable[2]
                    }));
        } else {
            return Platform.fileResolver.fromDataDir(new String(new char[] {
                        (char) constantTable[26], (char) constantTable[4], (char) constantTable[2]
                    }));
        }
    }

    /**
     * Builds the same layout as the desktop branch of getFolderFile without going through
     * Platform. getBaseFolder runs again on every call, so property and environment values are
     * read fresh each time rather than cached.
     */
    public static File getFileOnDisk(final String folder, final String name) {
        return new File(new StringBuilder().append(getBaseFolder()).append(File.separator).append(new String(new char[] {
                        (char) constantTable[26], (char) constantTable[4], (char) constantTable[2]
                    })).append(File.separator).append(folder).append(File.separator).append(name).toString());
    }

    /**
     * A resolver result is used whenever it is non-null; only a null result, such as on desktop
     * with no resolver, leads to the disk path.
     */
    public static AudioFile resolveFile(final String folder, final String name) {
        final AudioFile folderFile = getFolderFile(folder, name);
        if (folderFile != null) {
            return folderFile;
        }
        return new AudioFile(getFileOnDisk(folder, name));
    }

    // Indices and character codes used to assemble the strings above.
    private static void initConstantTable() {
        constantTable = new int[56];
        constantTable[0] = 7;
        constantTable[1] = 0;
        constantTable[2] = 111;
        constantTable[3] = 1;
        constantTable[4] = 115;
        constantTable[5] = 2;
        constantTable[6] = 46;
        constantTable[7] = 3;
        constantTable[8] = 110;
        constantTable[9] = 4;
        constantTable[10] = 97;
        constantTable[11] = 5;
        constantTable[12] = 109;
        constantTable[13] = 6;
        constantTable[14] = 101;
        constantTable[15] = 9;
        constantTable[16] = 117;
        constantTable[17] = 114;
        constantTable[18] = 104;
        constantTable[19] = 8;
        constantTable[20] = 119;
        constantTable[21] = 105;
        constantTable[22] = 65;
        constantTable[23] = 80;
        constantTable[24] = 68;
        constantTable[25] = 84;
        constantTable[26] = 78;
        constantTable[27] = 106;
        constantTable[28] = 99;
        constantTable[29] = 76;
        constantTable[30] = 98;
        constantTable[31] = 121;
        constantTable[32] = 19;
        constantTable[33] = 112;
        constantTable[34] = 108;
        constantTable[35] = 116;
        constantTable[36] = 10;
        constantTable[37] = 11;
        constantTable[38] = 32;
        constantTable[39] = 12;
        constantTable[40] = 83;
        constantTable[41] = 13;
        constantTable[42] = 14;
        constantTable[43] = 15;
        constantTable[44] = 16;
        constantTable[45] = 17;
        constantTable[46] = 18;
        constantTable[47] = 88;
        constantTable[48] = 71;
        constantTable[49] = 95;
        constantTable[50] = 72;
        constantTable[51] = 79;
        constantTable[52] = 77;
        constantTable[53] = 69;
        constantTable[54] = 47;
        constantTable[55] = 100;
    }
}
