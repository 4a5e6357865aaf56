/*
 * Keeps a table of server entries as parallel arrays (names, addresses, ports, types, ids,
 * expirySeconds) that share one index, and fills it from a custom list, a text fetched over HTTP,
 * a persisted record or a built-in default list. Every text source goes through parseEntries,
 * which splits the text into records and fields and replaces all six arrays together. saveCache
 * and loadCache persist names, addresses, ports and types under the "NJIP" record in the same
 * field order. Remaining time is counted from lastLoadTime, so getRemainingSeconds,
 * formatRemaining and isExpired depend on the most recent parse or load.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class Flags {

    public static byte flag;
    public static String[] names;
    public static String[] addresses;
    public static int[] ports;
    public static byte[] types;
    public static int[] ids;
    public static int[] expirySeconds; // giây còn lại khi lấy từ server
    public static byte defaultType;
    public static int defaultCount;
    public static String defaultList;
    /**
     * Raw text of the last parse; a repeat of the same text leaves lastLoadTime alone, so
     * countdowns keep running from the first time that text was seen.
     */
    private static String lastContent;
    public static String emptyString;
    /**
     * Start time in milliseconds for every expirySeconds countdown; set by loadCache and by
     * parseEntries only when the text changes.
     */
    private static long lastLoadTime;
    /**
     * Numeric table used as indices, limits and defaults throughout the class.
     */
    private static int[] constants;

    private static void initConstants() {
        constants = new int[29];
        constants[0] = 200;
        constants[1] = 410;
        constants[2] = 256;
        constants[3] = -1;
        constants[4] = 0;
        constants[5] = 13;
        constants[6] = 10;
        constants[7] = 44;
        constants[8] = 71;
        constants[9] = 669;
        constants[10] = 1;
        constants[11] = 2;
        constants[12] = 14444;
        constants[13] = 3;
        constants[14] = 5;
        constants[15] = 670;
        constants[16] = 86400;
        constants[17] = 671;
        constants[18] = 672;
        constants[19] = 3600;
        constants[20] = 673;
        constants[21] = 60;
        constants[22] = 674;
        constants[23] = 675;
        constants[24] = 676;
        constants[25] = 677;
        constants[26] = 7;
        constants[27] = 83;
        constants[28] = 668;
    }

    static {
        // Must run before the assignments below, because each of them indexes constants.
        initConstants();
        flag = (byte) RemoteConfig.ids[Flags.constants[4]];
        defaultType = (byte) RemoteConfig.ids[Flags.constants[26]];
        defaultCount = RemoteConfig.ids[Flags.constants[27]];
        emptyString = "";
        lastContent = "";
        defaultList = RemoteConfig.keys[Flags.constants[28]];
    }

    /**
     * Uses the custom server list when it is enabled and not blank, otherwise the cached one.
     */
    public static void loadServerList() {
        String custom = RemoteConfig.customServerList;
        // A custom list that is only whitespace falls through to the cache. Because the trimmed
        // text is non-blank, parsing it always yields at least one entry, so the arrays are always
        // replaced.
        if (Flags.isNonZero(RemoteConfig.useCustomServers ? 1 : 0) && Flags.isNotNull(custom)
                && Flags.isPositive(custom.trim().length())) {
            Flags.parseEntries(custom);
            // The custom path publishes the parsed addresses to RemoteConfig but does not write
            // them to the cache.
            RemoteConfig.serverAddresses = addresses;
            return;
        }
        Flags.loadCache();
    }

    /**
     * Returns the trimmed field at idx, or fallback when the array is null, idx is past the end,
     * the element is null or it trims to empty.
     */
    private static String sliceOrDefault(String[] arr, int idx, String fallback) {
        if (!Flags.isNotNull(arr) || !Flags.isLessThan(idx, arr.length) || Flags.isNull(arr[idx])) {
            return fallback;
        }
        String v = arr[idx].trim();
        return Flags.isZero(v.length()) ? fallback : v;
    }

    /**
     * Any parse failure, including the empty string that sliceOrDefault passes for a missing
     * field, yields fallback.
     */
    private static int parseIntOrDefault(String s, int fallback) {
        try {
            return Integer.parseInt(s);
        } catch (Exception e) {
            return fallback;
        }
    }

    /**
     * True only when time has run out; entries with no expiry (remaining -1) are never expired.
     */
    public static boolean isExpired(int idx) {
        return Flags.isZero(Flags.getRemainingSeconds(idx));
    }

    public static void loadCache() {
        try {
            DataInputStream dis;
            ByteArrayInputStream bais = new ByteArrayInputStream(ConfigStore.loadRecord("NJIP"));
            dis = new DataInputStream(bais);
            // An empty record means nothing was saved yet, and the code falls through to the
            // default list.
            if (Flags.isPositive(bais.available())) {
                int count = dis.readInt();
                names = new String[count];
                addresses = new String[count];
                ports = new int[count];
                types = new byte[count];
                ids = new int[count];
                expirySeconds = new int[count];
                int j = 0;
                while (Flags.isLessThan(j, count)) {
                    names[j] = dis.readUTF();
                    addresses[j] = dis.readUTF();
                    ports[j] = dis.readInt();
                    types[j] = dis.readByte();
                    ids[j] = j;
                    // The cache does not store expiry, so reloaded entries have none and
                    // formatRemaining shows nothing for them.
                    expirySeconds[j] = -1;
                    ++j;
                }
                lastLoadTime = System.currentTimeMillis();
                dis.close();
                bais.close();
                return;
            }
        } catch (Exception e) {
        }
        // Reached on an empty record or any read error; parses the built-in list and writes it
        // back so the next load finds a record.
        Flags.parseEntries(defaultList);
        Flags.saveCache();
    }

    public static String fetchText(String url) {
        HttpConnection conn = null;
        InputStream is = null;
        InputStreamReader reader = null;
        StringBuffer sb = new StringBuffer();
        try {
            conn = (HttpConnection) StreamOpener.open(url);
            // Any status other than 200 is turned into an IOException, which the catch below
            // converts into a null result.
            if (Flags.notEqual(conn.getResponseCode(), 200)) {
                throw new IOException(conn.getResponseMessage());
            }
            is = conn.openInputStream();
            reader = new InputStreamReader(is, RemoteConfig.keys[constants[1]]);
            char[] buf = new char[constants[2]];
            int len = 0;
            // Reads in chunks of constants[2] (256) chars until read returns -1 at end of stream.
            while (Flags.notEqual(len = reader.read(buf), constants[3])) {
                sb.append(buf, 0, len);
            }
            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                if (Flags.isNotNull(reader)) {
                    reader.close();
                }
                if (Flags.isNotNull(is)) {
                    is.close();
                }
                if (Flags.isNotNull(conn)) {
                    conn.close();
                }
            } catch (IOException ioe) {
                ioe.printStackTrace();
            }
        }
    }

    public static void parseEntries(String text) {
        if (Flags.isNull(text)) {
            return;
        }
        String raw = text.trim();
        // Both replacements produce the constants[6] character, so records separated by any of the
        // three characters end up on separate lines for the split on "\n".
        String content = raw.replace((char) constants[5], (char) constants[6]).replace((char) constants[7], (char) constants[6]);
        String[] segs = Flags.splitRecords(content, "\n", constants[4]);
        int estimate = constants[4];
        int si = constants[4];
        // First pass counts the non-blank records so the arrays can be sized exactly. Blank lines
        // are skipped in both passes, so index stays dense.
        while (Flags.isLessThan(si, segs.length)) {
            String seg = segs[si].trim();
            if (Flags.isPositive(seg.length())) {
                ++estimate;
            }
            ++si;
        }
        // With no records, the arrays from the previous load are left untouched.
        if (Flags.isZero(estimate)) {
            return;
        }
        names = new String[estimate];
        addresses = new String[estimate];
        ports = new int[estimate];
        types = new byte[estimate];
        ids = new int[estimate];
        expirySeconds = new int[estimate];
        int index = constants[4];
        int s = constants[4];
        while (Flags.isLessThan(s, segs.length)) {
            String line = segs[s].trim();
            if (!Flags.isZero(line.length())) {
                // Fields are position-based: 0 name, 1 address, 2 port (default 14444), 3 type
                // (default 0), 4 expiry seconds (default -1, meaning none).
                String[] parts = Flags.splitRecords(line, RemoteConfig.keys[constants[8]], constants[4]);
                names[index] = Flags.sliceOrDefault(parts, constants[4], RemoteConfig.keys[constants[9]]);
                addresses[index] = Flags.sliceOrDefault(parts, constants[10], "");
                ports[index] = Flags.parseIntOrDefault(Flags.sliceOrDefault(parts, constants[11], ""), constants[12]);
                types[index] = (byte) Flags.parseIntOrDefault(Flags.sliceOrDefault(parts, constants[13], ""), constants[4]);
                ids[index] = index;
                expirySeconds[index] = Flags.parseIntOrDefault(Flags.sliceOrDefault(parts, constants[14], ""), constants[3]);
                ++index;
            }
            ++s;
        }
        boolean unchanged = text.equals(lastContent);
        if (Flags.isZero(unchanged ? 1 : 0)) {
            lastContent = text;
            lastLoadTime = System.currentTimeMillis();
        }
    }

    /**
     * Recursive split: each level finds one delimiter and recurses on the rest with idx+1, and the
     * deepest level allocates an array sized for all pieces. For "a;b" with ";": level 0 finds pos
     * 1 and recurses on "b" at idx 1, which has no delimiter, allocates length 2 and stores "b";
     * back at level 0, "a" goes into slot 0. A trailing delimiter yields an empty last piece.
     */
    public static String[] splitRecords(String s, String delim, int idx) {
        int pos = s.indexOf(delim);
        String[] result = Flags.isNonNegative(pos) ? Flags.splitRecords(s.substring(pos + delim.length()), delim, idx + constants[10]) : new String[idx + constants[10]];
        if (Flags.isNonNegative(pos)) {
            result[idx] = s.substring(constants[4], pos);
        } else {
            result[idx] = s.substring(constants[4], s.length());
        }
        return result;
    }

    public static void saveCache() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        DataOutputStream dos = new DataOutputStream(baos);
        try {
            // The count comes from addresses, so every parallel array must have at least that many
            // elements. The write order must match the read order in loadCache.
            int count = addresses.length;
            dos.writeInt(count);
            int idx = constants[4];
            while (Flags.isLessThan(idx, count)) {
                dos.writeUTF(names[idx]);
                dos.writeUTF(addresses[idx]);
                dos.writeInt(ports[idx]);
                dos.writeByte(types[idx]);
                ++idx;
            }
            dos.flush();
            baos.flush();
            ConfigStore.saveRecord("NJIP", baos.toByteArray());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Picks the largest unit the value reaches, dividing with truncation: 7200 is below
     * constants[16] (86400) but at least constants[19] (3600), so it prints 2 with the
     * constants[20] suffix, and 90 prints 1 with the constants[22] suffix. It returns an empty
     * string when the entry has no expiry.
     */
    public static String formatRemaining(int idx) {
        int sec = Flags.getRemainingSeconds(idx);
        if (Flags.isNegative(sec)) {
            return "";
        }
        if (Flags.isZero(sec)) {
            return RemoteConfig.keys[constants[15]];
        }
        if (Flags.isAtLeast(sec, constants[16])) {
            return new StringBuilder().append(RemoteConfig.keys[constants[17]]).append(sec / constants[16]).append(RemoteConfig.keys[constants[18]]).toString();
        }
        if (Flags.isAtLeast(sec, constants[19])) {
            return new StringBuilder().append(RemoteConfig.keys[constants[17]]).append(sec / constants[19]).append(RemoteConfig.keys[constants[20]]).toString();
        }
        if (Flags.isAtLeast(sec, constants[21])) {
            return new StringBuilder().append(RemoteConfig.keys[constants[17]]).append(sec / constants[21]).append(RemoteConfig.keys[constants[22]]).toString();
        }
        return new StringBuilder().append(RemoteConfig.keys[constants[17]]).append(sec).append(RemoteConfig.keys[constants[23]]).toString();
    }

    public static String getDisplayName(int idx) {
        // An out-of-range index still returns the prefix and suffix, wrapped around an empty name.
        String n = Flags.isNotNull(names) && Flags.isNonNegative(idx) && Flags.isLessThan(idx, names.length) ? names[idx] : "";
        return new StringBuilder().append(RemoteConfig.keys[constants[24]]).append(n).append(RemoteConfig.keys[constants[25]]).toString();
    }

    /**
     * Returns -1 for a bad index or an entry with no expiry. Otherwise it subtracts whole seconds
     * elapsed since lastLoadTime, clamped at zero if the clock went backwards. With base 120, 50 s
     * elapsed gives 70, while 130 s gives 0.
     */
    public static int getRemainingSeconds(int idx) {
        if (!Flags.isNotNull(expirySeconds) || !Flags.isNonNegative(idx) || Flags.isAtLeast(idx, expirySeconds.length)) {
            return constants[3];
        }
        int base = expirySeconds[idx];
        if (Flags.isNegative(base)) {
            return constants[3];
        }
        long delta = (System.currentTimeMillis() - lastLoadTime) / 1000L;
        if (Flags.isNegative(Flags.compareLongs(delta, 0L))) {
            delta = 0L;
        }
        int remaining = base - (int) delta;
        if (Flags.isPositive(remaining)) {
            return remaining;
        }
        return constants[4];
    }

    /**
     * Matches raw exactly against addresses and returns the first matching index, or -1.
     */
    public static int indexOfName(String raw) {
        if (!Flags.isNotNull(raw) || Flags.isNull(addresses)) {
            return constants[3];
        }
        int i = constants[4];
        while (Flags.isLessThan(i, addresses.length)) {
            if (Flags.isNonZero(raw.equals(addresses[i]) ? 1 : 0)) {
                return i;
            }
            ++i;
        }
        return constants[3];
    }

    public static boolean isUsable(String raw) {
        int idx = Flags.indexOfName(raw);
        if (!Flags.isNonNegative(idx)) {
            return false;
        }
        // True when the matched entry's time has run out; unknown values and entries with no
        // expiry give false.
        return Flags.isExpired(idx);
    }

    public static boolean refreshFromServer() {
        String text = Flags.fetchText("http://servers.example/ip/ninjaip.txt");
        // A failed or empty fetch returns false (constants[4] is 0) and keeps the current table
        // and cache.
        if (!Flags.isNotNull(text) || Flags.isZero(text.length())) {
            return constants[4] != 0;
        }
        Flags.parseEntries(text);
        Flags.saveCache();
        // Returns true (constants[10] is 1) after the new table is parsed and persisted.
        return constants[10] != 0;
    }

    private static boolean isLessThan(int a, int b) {
        return a < b;
    }

    private static boolean isNonNegative(int a) {
        return a >= 0;
    }

    private static boolean isPositive(int a) {
        return a > 0;
    }

    private static boolean isZero(int a) {
        return a == 0;
    }

    private static boolean isNonZero(int a) {
        return a != 0;
    }

    private static boolean isNotNull(Object o) {
        return o != null;
    }

    private static boolean isNull(Object o) {
        return o == null;
    }

    private static boolean isNegative(int a) {
        return a < 0;
    }

    private static boolean isAtLeast(int a, int b) {
        return a >= b;
    }

    private static boolean notEqual(int a, int b) {
        return a != b;
    }

    /**
     * Returns -1, 0 or 1, so the caller tests the sign only.
     */
    private static int compareLongs(long a, long b) {
        return a < b ? -1 : (a == b ? 0 : 1);
    }

}
