/*
 * Keeps a table of country records in parallel static arrays. The arrays are filled from delimited
 * text fetched over HTTP, from the label held in RemoteConfig, or from a binary cache in
 * ResourceStore, with the default text from RemoteConfig as the fallback. parseData turns text
 * into records and stamps the time that per-record TTLs count down from. saveCache and loadCache
 * write and read the same binary layout. Lookups by code, expiry checks and name and duration
 * formatting all read those arrays, so they see whatever the most recent load produced.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class IpGeoLookup {
    /**
     * Parallel arrays where slot i of each holds one record; each load allocates all six together
     * with the same length.
     */
    public static String[] countryNames;
    public static String[] countryCodes;
    public static int[] ranks;
    public static byte[] recordTypes;
    public static int[] indexes;
    /**
     * Seconds of validity per record; -1 marks a record with no TTL, which never expires.
     */
    public static int[] ttlSeconds;

    public static byte lookupFlag;
    public static byte defaultType;
    public static int maxAge;
    public static String statusText;
    /**
     * Start time for TTL countdowns, set when changed text is parsed or the cache is loaded.
     */
    private static long lastUpdateMillis;
    /**
     * Text from the last parse that changed the data, compared so that parsing the same text again
     * does not restart the countdown.
     */
    private static String lastData;
    public static String defaultData;

    static {
        // initConstants must run first because every following initializer indexes constants.
        initConstants();
        lookupFlag = (byte) RemoteConfig.ids[IpGeoLookup.constants[4]];
        defaultType = (byte) RemoteConfig.ids[IpGeoLookup.constants[26]];
        maxAge = RemoteConfig.ids[IpGeoLookup.constants[27]];
        statusText = "";
        lastData = "";
        defaultData = RemoteConfig.keys[IpGeoLookup.constants[28]];
    }

    /**
     * Declared without an initializer, so the array set by the static block above survives; adding
     * one here would overwrite it, since static initializers run in textual order.
     */
    private static int[] constants;

    // Numeric constants and indices into RemoteConfig.keys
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

    /**
     * Null input, or text with no nonblank line, leaves the existing arrays unchanged.
     */
    public static void parseData(String data) {
        if (isNull(data))
            return;
        // Folds two other separator characters into line breaks so that each of them also ends a
        // record, then splits into lines.
        String[] lines = splitOn(data
                .trim()
                .replace((char) constants[5],
                        (char) constants[6])
                .replace((char) constants[7],
                        (char) constants[6]),
                "\n", constants[4]);
        // The first pass counts nonblank lines to size the arrays; the second fills them and skips
        // the same blank lines, so idx stays in step.
        int count = constants[4];
        int i = constants[4];
        while (isLessThan(i, lines.length)) {
            if (isPositive(lines[i].trim().length()))
                count++;
            i++;
        }
        if (isZero(count))
            return;
        countryNames = new String[count];
        countryCodes = new String[count];
        ranks = new int[count];
        recordTypes = new byte[count];
        indexes = new int[count];
        ttlSeconds = new int[count];
        int idx = constants[4];
        int li = constants[4];
        while (isLessThan(li, lines.length)) {
            String line = lines[li].trim();
            if (isZero(line.length())) {
                li++;
                continue;
            }
            // Missing or blank fields take defaults: name from key 669, empty code, rank 14444,
            // type 0 and TTL -1. Non-numeric text also falls back, e.g. rank "x" gives 14444.
            String[] fields = splitOn(line,
                    RemoteConfig.keys[constants[8]],
                    constants[4]);
            countryNames[idx] = getFieldOrDefault(fields,
                    constants[4], RemoteConfig.keys[constants[9]]);
            countryCodes[idx] = getFieldOrDefault(fields,
                    constants[10], "");
            ranks[idx] = parseIntOrDefault(getFieldOrDefault(
                    fields, constants[11], ""),
                    constants[12]);
            recordTypes[idx] = (byte) parseIntOrDefault(
                    getFieldOrDefault(fields, constants[13],
                            ""), constants[4]);
            indexes[idx] = idx;
            ttlSeconds[idx] = parseIntOrDefault(
                    getFieldOrDefault(fields, constants[14],
                            ""), constants[3]);
            idx++;
            li++;
        }
        // Only changed text resets the clock, so reparsing identical text keeps the remaining TTLs
        // counting down.
        if (isZero(data.equals(lastData) ? 1 : 0)) {
            lastData = data;
            lastUpdateMillis = System.currentTimeMillis();
        }
    }

    private static boolean isNull(Object o) {
        return o == null;
    }

    private static boolean isNotNull(Object o) {
        return o != null;
    }

    private static boolean isZero(int i) {
        return i == 0;
    }

    private static boolean isNonZero(int i) {
        return i != 0;
    }

    private static boolean isNegative(int i) {
        return i < 0;
    }

    private static boolean isNonNegative(int i) {
        return i >= 0;
    }

    private static boolean isPositive(int i) {
        return i > 0;
    }

    private static boolean isAtLeast(int a, int b) {
        return a >= b;
    }

    private static boolean isLessThan(int a, int b) {
        return a < b;
    }

    private static boolean notEquals(int a, int b) {
        return a != b;
    }

    private static int compareLongs(long a, long b) {
        return a < b ? -1 : (a == b ? 0 : 1);
    }

    // Splits recursively; the array is allocated once the last part is reached
    public static String[] splitOn(String s, String delim, int pos) {
        int idx = s.indexOf(delim);
        String[] result;
        if (isNonNegative(idx)) {
            result = splitOn(
                    s.substring(idx + delim.length()),
                    delim, pos + constants[10]);
        } else {
            result = new String[pos + constants[10]];
            idx = s.length();
        }
        result[pos] = s.substring(constants[4], idx);
        return result;
    }

    /**
     * Returns def when the index is past the end, the slot is null or its trimmed text is empty;
     * otherwise returns the trimmed text.
     */
    private static String getFieldOrDefault(
            String[] arr, int idx, String def) {
        if (isNull(arr) || !isLessThan(idx, arr.length)
                || isNull(arr[idx]))
            return def;
        String trimmed = arr[idx].trim();
        return isZero(trimmed.length()) ? def : trimmed;
    }

    /**
     * Any parse failure, including null or empty text, returns def.
     */
    private static int parseIntOrDefault(String s, int def) {
        try {
            return Integer.parseInt(s);
        } catch (Exception e) {
            return def;
        }
    }

    /**
     * Returns -1 for a bad index, no loaded data or a record without TTL. Otherwise returns the
     * stored seconds minus whole seconds since lastUpdateMillis, floored at 0: TTL 300 gives 180
     * after 120 s and 0 after 400 s.
     */
    public static int getRemainingTtl(int index) {
        if (isNull(ttlSeconds) || isNegative(index)
                || isAtLeast(index, ttlSeconds.length))
            return constants[3];
        int ttl = ttlSeconds[index];
        if (isNegative(ttl))
            return constants[3];
        long elapsed = (System.currentTimeMillis()
                - lastUpdateMillis) / 1000L;
        // A clock that moved backwards counts as no elapsed time.
        if (isNegative(compareLongs(elapsed, 0L)))
            elapsed = 0L;
        ttl -= (int) elapsed;
        return isPositive(ttl) ? ttl : constants[4];
    }

    /**
     * True only when the remaining TTL is exactly 0; the -1 of records without TTL, or of bad
     * indexes, counts as not expired.
     */
    public static boolean isExpired(int index) {
        return isZero(getRemainingTtl(index)) ? (constants[10] != 0)
                : (constants[4] != 0);
    }

    /**
     * Returns "" for -1 and a fixed text for 0. Otherwise it picks the largest unit that fits,
     * truncated: 7300 s is below 86400 but at least 3600, so it gives the prefix, then 7300/3600 =
     * 2, then the suffix for 3600-second units.
     */
    public static String formatDuration(int index) {
        int t = getRemainingTtl(index);
        if (isNegative(t))
            return "";
        if (isZero(t))
            return RemoteConfig.keys[constants[15]];
        if (isAtLeast(t, constants[16]))
            return RemoteConfig.keys[constants[17]]
                    + t / constants[16]
                    + RemoteConfig.keys[constants[18]];
        if (isAtLeast(t, constants[19]))
            return RemoteConfig.keys[constants[17]]
                    + t / constants[19]
                    + RemoteConfig.keys[constants[20]];
        if (isAtLeast(t, constants[21]))
            return RemoteConfig.keys[constants[17]]
                    + t / constants[21]
                    + RemoteConfig.keys[constants[22]];
        return RemoteConfig.keys[constants[17]] + t
                + RemoteConfig.keys[constants[23]];
    }

    /**
     * Linear, case-sensitive exact search; with repeated codes the first slot wins, and -1 means
     * not found or nothing loaded.
     */
    public static int indexOfCode(String code) {
        if (isNull(code) || isNull(countryCodes))
            return constants[3];
        int i = constants[4];
        while (isLessThan(i, countryCodes.length)) {
            if (isNonZero(code.equals(countryCodes[i]) ? 1 : 0))
                return i;
            i++;
        }
        return constants[3];
    }

    /**
     * True only when the code is found and its record's remaining TTL has reached 0.
     */
    public static boolean isListed(String code) {
        int idx = indexOfCode(code);
        int r = constants[4];
        if (isNonNegative(idx)
                && isNonZero(isExpired(idx) ? 1 : 0))
            r = constants[10];
        return (r & 1) != 0;
    }

    /**
     * An out-of-range index or absent data still returns the prefix and suffix, with an empty name
     * between them.
     */
    public static String getCountryName(int index) {
        String name = "";
        if (isNotNull(countryNames) && isNonNegative(index)
                && isLessThan(index,
                        countryNames.length))
            name = countryNames[index];
        return RemoteConfig.keys[constants[24]]
                + name + RemoteConfig.keys[constants[25]];
    }

    /**
     * Synced, nonblank label text takes priority and its codes are published to
     * RemoteConfig.extras; otherwise the cache is used.
     */
    public static void initData() {
        String passed = RemoteConfig.label;
        if (isNonZero(RemoteConfig.synced ? 1 : 0)
                && isNotNull(passed)
                && isPositive(passed.trim().length())) {
            parseData(passed);
            RemoteConfig.extras = countryCodes;
        } else {
            loadCache();
        }
    }

    /**
     * A null or empty response returns false and keeps the current data; otherwise the response is
     * parsed and cached, and true is returned.
     */
    public static boolean refreshFromServer() {
        String response = fetchUrl("http://ip-list.example/ip/ninjaip.txt");
        if (isNull(response) || isZero(response.length())) {
            return constants[4] != 0;
        }
        parseData(response);
        saveCache();
        return constants[10] != 0;
    }

    /**
     * Reads the layout written by saveCache. An empty blob, or any exception while reading, falls
     * back to parsing defaultData and storing it as the new cache.
     */
    public static void loadCache() {
        try {
            byte[] blob = ResourceStore.read("NJIP");
            ByteArrayInputStream bin = new ByteArrayInputStream(blob);
            DataInputStream din = new DataInputStream(bin);
            if (isPositive(bin.available())) {
                int count = din.readInt();
                countryNames = new String[count];
                countryCodes = new String[count];
                ranks = new int[count];
                recordTypes = new byte[count];
                indexes = new int[count];
                ttlSeconds = new int[count];
                int i = constants[4];
                while (isLessThan(i, count)) {
                    countryNames[i] = din.readUTF();
                    countryCodes[i] = din.readUTF();
                    ranks[i] = din.readInt();
                    recordTypes[i] = din.readByte();
                    indexes[i] = i;
                    // The cache holds no TTL, so restored records get -1 and never expire.
                    ttlSeconds[i] = constants[3];
                    i++;
                }
                lastUpdateMillis = System.currentTimeMillis();
                din.close();
                bin.close();
                return;
            }
        } catch (Exception e) {
            parseData(defaultData);
            saveCache();
            return;
        }
        parseData(defaultData);
        saveCache();
    }

    public static void saveCache() {
        ByteArrayOutputStream bout = new ByteArrayOutputStream();
        DataOutputStream dout = new DataOutputStream(bout);
        try {
            // Layout is the count, then per record the name and code as modified UTF-8, the rank
            // as an int and the type as one byte. loadCache reads the fields in this exact order,
            // so both must change together. With no data loaded, the length access throws and
            // nothing is written.
            int count = countryCodes.length;
            dout.writeInt(count);
            int i = constants[4];
            while (isLessThan(i, count)) {
                dout.writeUTF(countryNames[i]);
                dout.writeUTF(countryCodes[i]);
                dout.writeInt(ranks[i]);
                dout.writeByte(recordTypes[i]);
                i++;
            }
            dout.flush();
            bout.flush();
            ResourceStore.write("NJIP",
                    bout.toByteArray());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the whole body decoded with the charset named by key 410, or null on any failure,
     * including any status other than 200.
     */
    public static String fetchUrl(String address) {
        StringBuffer result = new StringBuffer();
        HttpConnection conn = null;
        InputStream in = null;
        InputStreamReader rdr = null;
        try {
            conn = (HttpConnection) StreamOpener.open(address);
            int code = conn.getResponseCode();
            if (notEquals(code, constants[0])) {
                throw new IOException(
                        conn.getResponseMessage());
            }
            in = conn.openInputStream();
            rdr = new InputStreamReader(in,
                    RemoteConfig.keys[constants[1]]);
            char[] buf = new char[constants[2]];
            int len;
            // Reads up to 256 chars per call until read returns -1 at end of stream.
            while (notEquals(
                    len = rdr.read(buf), constants[3])) {
                result.append(buf, constants[4], len);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            // Closes whichever of the reader, stream and connection were opened, in that order; an
            // IOException here is only printed and does not change the return value.
            try {
                if (isNotNull(rdr))
                    rdr.close();
                if (isNotNull(in))
                    in.close();
                if (isNotNull(conn))
                    conn.disconnect();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result.toString();
    }
}
