package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * Holds a list of entries parsed from a line-based text list, either fetched
 * from a remote address, read from the cached record or taken from the
 * bundled default list.
 *
 * <p>Each entry is kept in the parallel arrays below: value, key, priority,
 * kind, position and TTL in seconds.
 */
public class IpBlockList {

    /** Key of the cached list record. */
    private static final String CACHE_KEY = "NJIP";
    /**
     * Address that refreshRemote passes to fetchText; its body is parsed by parseList and then
     * cached.
     */
    private static final String LIST_URL = "http://iplist.example/ip/ninjaip.txt";
    // Parallel arrays filled by parseList/loadFromCache.
    public static String[] values;
    /**
     * Entry keys, matched by exact string equality in indexOfKey; loadOrDefault also hands this
     * same array reference to RemoteConfig.extras.
     */
    public static String[] keys;
    /**
     * Per-entry priority from the third field, or 14444 when that field is missing, blank or not
     * an integer.
     */
    public static int[] priorities;
    /**
     * Per-entry kind from the fourth field, parsed as an int and then narrowed to a byte, so 300
     * is stored as 44.
     */
    public static byte[] entryKinds;
    /**
     * Fallback list text, read from RemoteConfig at class load and parsed when no usable cached
     * record exists.
     */
    public static String defaultList;
    public static String emptyText;
    // Last text given to parseList.
    private static String lastSource;

    /**
     * Time in milliseconds that every TTL counts down from; parseList resets it only for new text,
     * and loadFromCache resets it on every successful read.
     */
    private static long loadedAt;

    /**
     * Each slot holds its own index, both after parsing and after loading from the cache.
     */
    public static int[] order;
    /**
     * TTL in seconds per entry, where -1 means no TTL; entries restored from the cache always get
     * -1, because saveCache does not write TTLs.
     */
    public static int[] ttls;

    public static byte defaultKind;
    public static byte fallbackKind;

    public static int defaultTtl;

    /**
     * Table of numbers that most methods index into instead of using literals; for example index 4
     * is 0, index 3 is -1 and index 10 is 1.
     */
    private static int[] constants;

    private static void initConstants() {
        // Must be filled before anything else in the static block, because every later initializer
        // and method reads from this table.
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
        initConstants();
        // These reads run at class load, so the RemoteConfig arrays must already be populated when
        // this class is first touched.
        defaultKind = (byte) RemoteConfig.ids[constants[4]];
        fallbackKind = (byte) RemoteConfig.ids[constants[26]];
        defaultTtl = RemoteConfig.ids[constants[27]];
        emptyText = "";
        lastSource = "";
        defaultList = RemoteConfig.keys[constants[28]];
    }

    /**
     * Wraps the value at {@code signalIndex} between two configured strings;
     * an index outside the list gives an empty value.
     */
    public static String formatValue(int signalIndex) {
        // A null list or an index out of range becomes the empty string, so the method still
        // returns the prefix and suffix joined together.
        String str = (unnamed.IpBlockList.values == null || signalIndex < 0 || signalIndex >= unnamed.IpBlockList.values.length)
                ? ""
                : unnamed.IpBlockList.values[signalIndex];
        return RemoteConfig.keys[unnamed.IpBlockList.constants[24]] + str
                + RemoteConfig.keys[unnamed.IpBlockList.constants[25]];
    }

    /**
     * Returns true when the list holds an entry with the given key and that
     * entry's TTL has run out.
     */
    public static boolean isBlocked(String match) {
        int idx = indexOfKey(match);
        // A missing key gives -1, and the && then skips isExpired; entries with no TTL also come
        // out false, because remainingSeconds returns -1 for them, not 0.
        return (idx >= 0 && isExpired(idx) ? 1 : 0) != 0;
    }

    /**
     * Linear scan that returns the first matching slot, so with duplicate keys the earlier line
     * wins; a null key or an unloaded list gives -1.
     */
    public static int indexOfKey(String value) {
        if (value == null || unnamed.IpBlockList.keys == null) return -1;
        for (int i = 0; i < unnamed.IpBlockList.keys.length; i++) {
            if (value.equals(unnamed.IpBlockList.keys[i])) return i;
        }
        return -1;
    }

    /**
     * True only at exactly 0, so an out-of-range index or an entry with no TTL (both -1) never
     * counts as expired.
     */
    public static boolean isExpired(int index) {
        return remainingSeconds(index) == 0;
    }

    /**
     * Restores the list from the cached record. When the record is empty or
     * unreadable, the default list is parsed and cached instead.
     */
    public static void loadFromCache() {
        try {
            java.io.ByteArrayInputStream prev =
                    new java.io.ByteArrayInputStream(Preferences.readBytes(CACHE_KEY));
            java.io.DataInputStream reader = new java.io.DataInputStream(prev);
            // An empty record reads as zero available bytes and skips to the default-list path
            // after the try block.
            if (unnamed.IpBlockList.isPositive(prev.available())) {
                // The stored count sizes all six arrays, and the loop then reads exactly that many
                // value, key, priority and kind groups in saveCache's order.
                int fieldCount = reader.readInt();
                unnamed.IpBlockList.values = new String[fieldCount];
                unnamed.IpBlockList.keys = new String[fieldCount];
                unnamed.IpBlockList.priorities = new int[fieldCount];
                unnamed.IpBlockList.entryKinds = new byte[fieldCount];
                unnamed.IpBlockList.order = new int[fieldCount];
                unnamed.IpBlockList.ttls = new int[fieldCount];

                for (int i = 0; i < fieldCount; i++) {
                    unnamed.IpBlockList.values[i] = reader.readUTF();
                    unnamed.IpBlockList.keys[i] = reader.readUTF();
                    unnamed.IpBlockList.priorities[i] = reader.readInt();
                    unnamed.IpBlockList.entryKinds[i] = reader.readByte();
                    unnamed.IpBlockList.order[i] = i;
                    // TTLs are not part of the record, so every restored entry gets -1, meaning no
                    // TTL.
                    unnamed.IpBlockList.ttls[i] = unnamed.IpBlockList.constants[3];
                }
                unnamed.IpBlockList.loadedAt = System.currentTimeMillis();
                reader.close();
                prev.close();
                return;
            }
        } catch (Exception e) {
            // A truncated or unreadable record (for example an EOFException part-way through the
            // loop) ends up here and is replaced by the default list.
            unnamed.IpBlockList.parseList(defaultList);
            unnamed.IpBlockList.saveCache();
            return;
        }
        unnamed.IpBlockList.parseList(defaultList);
        unnamed.IpBlockList.saveCache();
    }

    /** Fetches the remote list; on success parses and caches it. */
    public static boolean refreshRemote() {
        String fetched = unnamed.IpBlockList.fetchText(LIST_URL);
        // fetchText returns null on failure; an empty body is rejected too, so the current list
        // stays untouched either way.
        if (unnamed.IpBlockList.isNotNull(fetched) && fetched.length() != 0) {
            unnamed.IpBlockList.parseList(fetched);
            unnamed.IpBlockList.saveCache();
            return true;
        }
        return false;
    }

    /**
     * Split-on-first takes the head and recurses on the tail; the array is
     * allocated at the last chunk and filled on the way back.
     */
    public static String[] splitLimited(String input, String separator, int index) {
        // Recursion depth grows with the number of separators in the input: a line with four
        // separators makes five nested calls.
        String[] retval;
        int first = input.indexOf(separator);
        if (unnamed.IpBlockList.isNonNegative(first)) {
            String tail = input.substring(first + separator.length());
            retval = unnamed.IpBlockList.splitLimited(
                    tail, separator, index + unnamed.IpBlockList.constants[10]);
        } else {
            // Only the last chunk knows the total count: for "a;b;c" with ";" from index 0 the
            // innermost call sees "c" at index 2 and allocates length 3.
            retval = new String[index + unnamed.IpBlockList.constants[10]];
            first = input.length();
        }
        // Fills its own slot as the calls return, so the example gives {"a","b","c"}; a trailing
        // separator yields a final empty string, as in "a;" giving {"a",""}.
        retval[index] = input.substring(unnamed.IpBlockList.constants[4], first);
        return retval;
    }

    /**
     * Uses the list held by RemoteConfig when it is synced and not blank,
     * otherwise restores the cached list.
     */
    public static void loadOrDefault() {
        String fromPrefs = RemoteConfig.label;
        // The text must be synced and contain something other than whitespace; otherwise the
        // cached record is used.
        boolean hasCache = unnamed.IpBlockList.isNonZero((RemoteConfig.synced ? 1 : 0))
                && unnamed.IpBlockList.isNotNull(fromPrefs)
                && unnamed.IpBlockList.isPositive(fromPrefs.trim().length());
        if (hasCache) {
            unnamed.IpBlockList.parseList(fromPrefs);
            // The array is shared, not copied, so a later parseList that allocates new arrays
            // leaves RemoteConfig.extras pointing at the older keys.
            RemoteConfig.extras =
                    unnamed.IpBlockList.keys;
        } else {
            unnamed.IpBlockList.loadFromCache();
        }
    }

    /** Formats the remaining TTL of an entry in days, hours, minutes or seconds. */
    public static String describeTtl(int index) {
        int remaining = unnamed.IpBlockList.remainingSeconds(index);
        // -1, from an invalid index or an entry with no TTL, is shown as an empty string.
        if (unnamed.IpBlockList.isNegative(remaining)) return "";

        if (unnamed.IpBlockList.isZero(remaining)) return RemoteConfig.keys[unnamed.IpBlockList.constants[15]];

        // Units are checked from largest to smallest and truncated with no remainder: 90000 s
        // gives 1 in day units, 7200 s gives 2 in hour units, 125 s gives 2 in minute units.
        if (unnamed.IpBlockList.isAtLeast(remaining, unnamed.IpBlockList.constants[16]))
            return RemoteConfig.keys[unnamed.IpBlockList.constants[17]]
                    + (remaining / unnamed.IpBlockList.constants[16])
                    + RemoteConfig.keys[unnamed.IpBlockList.constants[18]];

        if (unnamed.IpBlockList.isAtLeast(remaining, unnamed.IpBlockList.constants[19]))
            return RemoteConfig.keys[unnamed.IpBlockList.constants[17]]
                    + (remaining / unnamed.IpBlockList.constants[19])
                    + RemoteConfig.keys[unnamed.IpBlockList.constants[20]];

        if (unnamed.IpBlockList.isAtLeast(remaining, unnamed.IpBlockList.constants[21]))
            return RemoteConfig.keys[unnamed.IpBlockList.constants[17]]
                    + (remaining / unnamed.IpBlockList.constants[21])
                    + RemoteConfig.keys[unnamed.IpBlockList.constants[22]];

        // Values below 60 are shown as raw seconds, for example 45.
        return RemoteConfig.keys[unnamed.IpBlockList.constants[17]] + remaining
                + RemoteConfig.keys[unnamed.IpBlockList.constants[23]];
    }

    /**
     * Split a line-based list into the parallel arrays. Carriage returns and
     * commas also end a line; blank lines are skipped. The load time is reset
     * only when the text differs from the last parsed one.
     */
    public static void parseList(String input) {
        if (unnamed.IpBlockList.isNull(input)) return;

        // Trimming happens before the replacements, so leading or trailing CR/LF characters are
        // dropped, while commas at the ends turn into blank lines and are skipped later.
        String normalized = input.trim();
        // Carriage return (13) and comma (44) both become newline (10), so "a,b\r\nc" splits into
        // "a", "b", "", "c".
        normalized = normalized.replace(
                (char) unnamed.IpBlockList.constants[5], (char) unnamed.IpBlockList.constants[6]);
        normalized = normalized.replace(
                (char) unnamed.IpBlockList.constants[7], (char) unnamed.IpBlockList.constants[6]);
        String[] lines =
                unnamed.IpBlockList.splitLimited(
                        normalized, "\n", unnamed.IpBlockList.constants[4]);
        int entryCount = unnamed.IpBlockList.constants[4];
        for (int x = unnamed.IpBlockList.constants[4]; x < lines.length; x++) {
            if (unnamed.IpBlockList.isPositive(lines[x].trim().length())) ++entryCount;
        }
        // Whitespace-only text returns here and keeps the arrays from the previous load, unlike
        // any non-empty text, which replaces them all.
        if (unnamed.IpBlockList.isZero(entryCount)) return;
        unnamed.IpBlockList.values = new String[entryCount];
        unnamed.IpBlockList.keys = new String[entryCount];
        unnamed.IpBlockList.priorities = new int[entryCount];
        unnamed.IpBlockList.entryKinds = new byte[entryCount];
        unnamed.IpBlockList.order = new int[entryCount];
        unnamed.IpBlockList.ttls = new int[entryCount];

        int slot = unnamed.IpBlockList.constants[4];
        for (int lix = unnamed.IpBlockList.constants[4]; lix < lines.length; lix++) {
            String trimmed = lines[lix].trim();
            if (unnamed.IpBlockList.isZero(trimmed.length())) continue;

            // Fields are split on a configured separator; a line with fewer fields falls back to
            // per-field defaults in elementOr, and extra fields are ignored.
            String[] fields =
                    unnamed.IpBlockList.splitLimited(
                            trimmed, RemoteConfig.keys[unnamed.IpBlockList.constants[8]],
                            unnamed.IpBlockList.constants[4]);
            unnamed.IpBlockList.values[slot] =
                    unnamed.IpBlockList.elementOr(
                            fields, unnamed.IpBlockList.constants[4],
                            RemoteConfig.keys[unnamed.IpBlockList.constants[9]]);
            unnamed.IpBlockList.keys[slot] =
                    unnamed.IpBlockList.elementOr(
                            fields, unnamed.IpBlockList.constants[10], "");
            unnamed.IpBlockList.priorities[slot] =
                    unnamed.IpBlockList.parseIntOr(
                            unnamed.IpBlockList.elementOr(
                                    fields, unnamed.IpBlockList.constants[11], ""),
                            unnamed.IpBlockList.constants[12]);
            unnamed.IpBlockList.entryKinds[slot] =
                    (byte)
                            unnamed.IpBlockList.parseIntOr(
                                    unnamed.IpBlockList.elementOr(
                                            fields, unnamed.IpBlockList.constants[13], ""),
                                    unnamed.IpBlockList.constants[4]);
            unnamed.IpBlockList.order[slot] = slot;
            // The fifth field is the TTL in seconds; when it is missing or not an integer it
            // becomes -1, meaning no TTL.
            unnamed.IpBlockList.ttls[slot] =
                    unnamed.IpBlockList.parseIntOr(
                            unnamed.IpBlockList.elementOr(
                                    fields, unnamed.IpBlockList.constants[14], ""),
                            unnamed.IpBlockList.constants[3]);
            slot++;
        }

        // Compares the raw untrimmed input, so parsing the same text again keeps the TTLs counting
        // from the first load, while any change restarts them all.
        boolean changed = !input.equals(unnamed.IpBlockList.lastSource);
        if (changed) {
            unnamed.IpBlockList.lastSource = input;
            unnamed.IpBlockList.loadedAt = System.currentTimeMillis();
        }
    }

    private static boolean isAtLeast(int arg1, int arg2) {
        return arg1 >= arg2;
    }

    /**
     * Fetches the plain text body of {@code url} via {@link HttpConnection}.
     * Returns the body, or null on a non-200 response or any error.
     */
    public static String fetchText(String url) {
        StringBuffer acc = new StringBuffer();
        InputStream in = null;
        InputStreamReader reader = null;
        HttpConnection http = null;
        try {
            http = (HttpConnection) StreamOpener.open(url);

            // Any status other than 200 throws here, and the catch below turns that into a null
            // return.
            int code = http.getResponseCode();
            if (unnamed.IpBlockList.notEqual(code, unnamed.IpBlockList.constants[0]))
                throw new IOException(http.getErrorMessage());

            in = http.getInputStream();
            // Decodes using a charset name taken from RemoteConfig; an unknown name throws and
            // also yields null.
            reader = new InputStreamReader(in, RemoteConfig.keys[unnamed.IpBlockList.constants[1]]);

            // Reads 256 characters at a time and appends only the n characters actually read,
            // until read returns -1 at the end of the stream.
            char[] buf = new char[unnamed.IpBlockList.constants[2]];
            while (true) {
                int n = reader.read(buf);
                if (unnamed.IpBlockList.notEqual(n, unnamed.IpBlockList.constants[3]))
                    acc.append(buf, unnamed.IpBlockList.constants[4], n);
                else break;
            }
        } catch (Exception e) {
            // The finally block still runs before this null is returned, so the stream and
            // connection get closed on failure too.
            e.printStackTrace();
            return null;
        } finally {
            try {
                if (unnamed.IpBlockList.isNotNull(reader)) reader.close();
                if (unnamed.IpBlockList.isNotNull(in)) in.close();
                // Errors while closing are only printed, and the text already read is still
                // returned.
                if (unnamed.IpBlockList.isNotNull(http)) http.disconnect();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return acc.toString();
    }

    private static boolean notEqual(int arg1, int arg2) {
        return arg1 != arg2;
    }

    /**
     * Remaining TTL for entry {@code index}, in seconds: -1 when the index is
     * out of range or the entry has no TTL, 0 once it has elapsed since
     * {@link #loadedAt}.
     */
    public static int remainingSeconds(int index) {
        if (unnamed.IpBlockList.isNull(unnamed.IpBlockList.ttls)
                || unnamed.IpBlockList.isNegative(index)
                || unnamed.IpBlockList.isAtLeast(index, unnamed.IpBlockList.ttls.length))
            return unnamed.IpBlockList.constants[3];

        int ttl = unnamed.IpBlockList.ttls[index];
        if (unnamed.IpBlockList.isNegative(ttl)) return unnamed.IpBlockList.constants[3];

        // Example: ttl 3600 and loadedAt 1,000,500 ms in the past gives elapsed 1000 after integer
        // division, so 2600 is returned.
        long elapsed = (System.currentTimeMillis() - unnamed.IpBlockList.loadedAt) / 1000L;
        // A clock set back behind loadedAt would give a negative elapsed time; clamping it to 0
        // keeps the result at or below the stored TTL.
        if (unnamed.IpBlockList.isNegative(unnamed.IpBlockList.compareLongs(elapsed, 0L))) elapsed = 0L;
        int remaining = ttl - (int) elapsed;
        // Once elapsed reaches or passes the TTL the result stays at 0 instead of going negative,
        // which keeps it apart from the -1 "no TTL" value.
        return unnamed.IpBlockList.isPositive(remaining) ? remaining : unnamed.IpBlockList.constants[4];
    }

    private static int compareLongs(long arg1, long arg2) {
        return arg1 < arg2 ? -1 : arg1 == arg2 ? 0 : 1;
    }

    private static boolean isNotNull(Object arg1) {
        return arg1 != null;
    }

    /**
     * Returns the trimmed element, or the given default when the array is null, the index is past
     * the end, or the element is null or blank.
     */
    private static String elementOr(String[] arg1, int arg2, String arg3) {
        if (unnamed.IpBlockList.isNull(arg1)
                || unnamed.IpBlockList.isAtLeast(arg2, arg1.length)
                || unnamed.IpBlockList.isNull(arg1[arg2]))
            return arg3;

        String value = arg1[arg2].trim();
        if (unnamed.IpBlockList.isZero(value.length())) return arg3;
        return value;
    }

    private static boolean isZero(int arg1) {
        return arg1 == 0;
    }

    private static boolean isPositive(int arg1) {
        return arg1 > 0;
    }

    private static boolean isNegative(int arg1) {
        return arg1 < 0;
    }

    private static boolean isNull(Object arg1) {
        return arg1 == null;
    }

    /**
     * Integer.parseInt throws NumberFormatException for null, blank or non-numeric text, so each
     * of those gives the default.
     */
    private static int parseIntOr(String arg1, int arg2) {
        int parsedValue;
        try {
            parsedValue = Integer.parseInt(arg1);
        } catch (Exception e) {
            return arg2;
        }
        return parsedValue;
    }

    private static boolean isNonNegative(int arg1) {
        return arg1 >= 0;
    }

    private static boolean isNonZero(int arg1) {
        return arg1 != 0;
    }

    /**
     * Packs the parallel arrays into the cached record:
     *
     * <pre>
     *   [int count] ([UTF value][UTF key][int priority][byte kind]) × count
     * </pre>
     *
     * <p>TTLs are not stored.
     */
    public static void saveCache() {
        java.io.ByteArrayOutputStream buf = new java.io.ByteArrayOutputStream();
        java.io.DataOutputStream out = new java.io.DataOutputStream(buf);
        try {
            // The length of keys sets the count, so values, priorities and entryKinds must be at
            // least as long; that holds for arrays built by parseList or loadFromCache.
            int count = unnamed.IpBlockList.keys.length;
            out.writeInt(count);
            for (int i = unnamed.IpBlockList.constants[4]; i < count; i++) {
                // writeUTF throws for a value longer than 65535 encoded bytes; the catch below
                // then prints it and writes nothing to the record.
                out.writeUTF(unnamed.IpBlockList.values[i]);
                out.writeUTF(unnamed.IpBlockList.keys[i]);
                out.writeInt(unnamed.IpBlockList.priorities[i]);
                out.writeByte(unnamed.IpBlockList.entryKinds[i]);
            }
            out.flush();
            buf.flush();
            // The whole record is built in memory first and written in one call, so an exception
            // earlier in the try leaves the previous record as it was.
            Preferences.writeBytes(CACHE_KEY, buf.toByteArray());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
