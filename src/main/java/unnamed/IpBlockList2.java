/*
 * Holds a list of entries in six parallel static arrays that share one index: name, tag, limit,
 * flag, order and timer. It answers whether a user name is blocked. parse fills the table from
 * text, which can be RemoteConfig.label, a fetched URL or defaultSource. loadLocal fills it from
 * the binary record that save writes to Storage2, and load picks between the two. findIndex maps a
 * user name to the entry with an equal tag, and remainingSeconds counts that entry's timer down
 * from loadedAt, so an entry is blocked once its countdown reaches zero.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class IpBlockList2 {
    public static String[] ipNames;
    public static String[] ipTags;
    public static int[] ipLimits;
    public static byte[] ipFlags;
    public static int[] ipOrder;
    public static int[] ipTimers;
    
    public static byte defaultFlag;
    public static byte blockFlag;
    public static int defaultLimit;
    
    /**
     * Millisecond time that the current timers count from. parse resets it only when the text
     * differs from lastSource, so reparsing the same text keeps countdowns running.
     */
    private static long loadedAt;
    private static String lastSource;
    public static String defaultText;
    
    public static String defaultSource;
    
    // Numeric constants and indices into the RemoteConfig tables
    private static int[] constants;
    
    /**
     * Index 3 (-1) serves as the not-found and no-timer value, index 4 (0) as the start index and
     * index 10 (1) as the step. Many other slots are indices into RemoteConfig.ids and
     * RemoteConfig.keys rather than values.
     */
    private static void initConstants() {
        constants = new int[29];
        constants[0] = 200;
        constants[1] = 410;
        constants[2] = 256;
        constants[3] = -1;
        constants[4] = 0;
        constants[5] = 13; constants[6] = 10;
        constants[7] = 44;
        constants[8] = 71; constants[9] = 669;
        constants[10] = 1; constants[11] = 2; constants[12] = 14444;
        constants[13] = 3; constants[14] = 5; constants[15] = 670; constants[16] = 86400; constants[17] = 671;
        constants[18] = 672; constants[19] = 3600; constants[20] = 673;
        constants[21] = 60; constants[22] = 674; constants[23] = 675; constants[24] = 676;
        constants[25] = 677; constants[26] = 7;
        constants[27] = 83;
        constants[28] = 668;
    }
    
    static {
        // This must run first because every line below reads constants. RemoteConfig.ids and
        // RemoteConfig.keys must already be filled when this class loads.
        initConstants();
        defaultFlag = (byte) RemoteConfig.ids[constants[4]];
        blockFlag = (byte) RemoteConfig.ids[constants[26]];
        defaultLimit = RemoteConfig.ids[constants[27]];
        defaultText = "";
        lastSource = "";
        defaultSource = RemoteConfig.keys[constants[28]];
    }
    
    /**
     * Returns the whole response body as text, or null when opening, reading or a status other
     * than 200 fails. The reader decodes with the charset named by a RemoteConfig key and reads
     * 256 characters at a time until read returns -1.
     */
    public static String readUrl(String urlString) {
        StringBuffer result = new StringBuffer();
        HttpLink con = null;
        InputStream in = null;
        InputStreamReader reader = null;
        try {
            con = (HttpLink) StreamOpener.open(urlString);
            if (con.getResponseCode() != constants[0]) {
                throw new IOException(con.getResponseMessage());
            }
            in = con.openInputStream();
            reader = new InputStreamReader(in, RemoteConfig.keys[constants[1]]);
            char[] buffer = new char[constants[2]];
            int read;
            while ((read = reader.read(buffer)) != constants[3]) {
                result.append(buffer, constants[4], read);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            // Closes reader, stream and connection in reverse order of opening; the null checks
            // cover a failure before each one was created.
            try {
                if (reader != null) reader.close();
                if (in != null) in.close();
                if (con != null) con.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result.toString();
    }
    
    /**
     * Returns -1 for a bad index or an entry without a timer. Otherwise it returns the timer minus
     * the whole seconds since loadedAt, floored at 0: a 90 second timer loaded 30 s ago gives 60,
     * and one loaded 100 s ago gives 0.
     */
    public static int remainingSeconds(int index) {
        if (ipTimers == null || index < 0 || index >= ipTimers.length) return constants[3];
        int limitSeconds = ipTimers[index];
        if (limitSeconds < 0) return constants[3];
        long elapsed = (System.currentTimeMillis() - loadedAt) / 1000L;
        // A clock set back before loadedAt would give a negative elapsed time and so lengthen the
        // countdown.
        if (elapsed < 0L) {
            elapsed = 0L;
        }
        int result = limitSeconds - (int) elapsed;
        if (result > 0) {
            return result;
        }
        return constants[4];
    }
    
    /**
     * Rebuilds all six arrays from text. Null text, or text with no non-blank entries, leaves the
     * previous table in place.
     */
    public static void parse(String text) {
        if (text == null) return;
        // Entries are separated by line breaks or commas
        String[] lines = split(text.trim().replace((char) constants[5], (char) constants[6])
                .replace((char) constants[7], (char) constants[6]), "\n", constants[4]);
        // The first pass counts non-blank lines so the arrays can be sized exactly. A CR LF pair
        // becomes two line breaks, and the empty line between them is skipped here and below.
        int count = constants[4];
        int i = constants[4];
        while (i < lines.length) {
            if (lines[i].trim().length() > 0) {
                count++;
            }
            i++;
        }
        if (count == 0) return;
        
        ipNames = new String[count];
        ipTags = new String[count];
        ipLimits = new int[count];
        ipFlags = new byte[count];
        ipOrder = new int[count];
        ipTimers = new int[count];
        
        int idx = constants[4];
        i = constants[4];
        while (i < lines.length) {
            String line = lines[i].trim();
            if (line.length() == 0) { i++; continue; }
            // Fields are split on a separator taken from RemoteConfig.keys. Positions 0, 1, 2, 3
            // and 5 give name, tag, limit, flag and timer; position 4 is not read. Missing, blank
            // or non-numeric fields take defaults: a RemoteConfig key as name, an empty tag, limit
            // 14444, flag 0 and timer -1.
            String[] parts = split(line, RemoteConfig.keys[constants[8]], constants[4]);
            ipNames[idx] = partOr(parts, constants[4], RemoteConfig.keys[constants[9]]);
            ipTags[idx] = partOr(parts, constants[10], "");
            ipLimits[idx] = parseIntOr(partOr(parts, constants[11], ""), constants[12]);
            ipFlags[idx] = (byte) parseIntOr(partOr(parts, constants[13], ""), constants[4]);
            ipOrder[idx] = idx;
            ipTimers[idx] = parseIntOr(partOr(parts, constants[14], ""), constants[3]);
            idx++;
            i++;
        }
        if (!text.equals(lastSource)) {
            lastSource = text;
            loadedAt = System.currentTimeMillis();
        }
    }
    
    /**
     * True only when the name matches a tag and that entry's timer has run out. Entries with no
     * timer are never blocked.
     */
    public static boolean isBlocked(String userName) {
        int idx = findIndex(userName);
        return idx >= 0 && isBlockedIndex(idx);
    }
    
    /**
     * Gives the trimmed field at position i, or def when the array is too short or the field is
     * null or blank.
     */
    private static String partOr(String[] arr, int i, String def) {
        if (arr == null || i >= arr.length || arr[i] == null) return def;
        String s = arr[i].trim();
        return (s.length() == 0) ? def : s;
    }
    
    /**
     * Reads the layout save writes: an int count, then per entry a UTF name, a UTF tag, an int
     * limit and a byte flag. Timers become -1. An empty record or any read failure, such as a
     * truncated record, falls back to parsing defaultSource and saving it.
     */
    public static void loadLocal() {
        try {
            ByteArrayInputStream bais = new ByteArrayInputStream(Storage2.ipTable("NJIP"));
            DataInputStream dis = new DataInputStream(bais);
            if (bais.available() > 0) {
                int count = dis.readInt();
                ipNames = new String[count];
                ipTags = new String[count];
                ipLimits = new int[count];
                ipFlags = new byte[count];
                ipOrder = new int[count];
                ipTimers = new int[count];
                for (int i = constants[4]; i < count; i++) {
                    ipNames[i] = dis.readUTF();
                    ipTags[i] = dis.readUTF();
                    ipLimits[i] = dis.readInt();
                    ipFlags[i] = dis.readByte();
                    ipOrder[i] = i;
                    ipTimers[i] = constants[3];
                }
                loadedAt = System.currentTimeMillis();
                dis.close();
                bais.close();
                return;
            }
        } catch (Exception e) {
            parse(defaultSource);
            save();
            return;
        }
        parse(defaultSource);
        save();
    }
    
    /**
     * Each call finds the next delimiter and recurses on the rest with idx + 1. The deepest call
     * allocates an array sized to the total piece count, and each call fills its own piece on the
     * way back. split("a,,b", ",", 0) gives a, an empty string and b, so empty pieces are kept.
     */
    public static String[] split(String str, String delim, int idx) {
        int pos = str.indexOf(delim);
        String[] arr;
        if (pos < 0) {
            arr = new String[idx + constants[10]];
            pos = str.length();
        } else {
            String[] sub = split(str.substring(pos + delim.length()), delim, idx + constants[10]);
            arr = sub;
        }
        arr[idx] = str.substring(constants[4], pos);
        return arr;
    }
    
    /**
     * Wraps the entry's name between two RemoteConfig keys; a missing table or an index out of
     * range gives an empty name.
     */
    public static String formatName(int idx) {
        String name = (ipNames != null && idx >= 0 && idx < ipNames.length) ? ipNames[idx] : "";
        return RemoteConfig.keys[constants[24]] + name + RemoteConfig.keys[constants[25]];
    }
    
    /**
     * Returns the first entry whose tag equals userName exactly, case included, or -1; with
     * duplicate tags the earliest entry wins.
     */
    public static int findIndex(String userName) {
        if (userName == null || ipTags == null) return constants[3];
        int i = constants[4];
        while (i < ipTags.length) {
            if (userName.equals(ipTags[i])) return i;
            i++;
        }
        return constants[3];
    }
    
    /**
     * Uses the synced remote label when it has non-blank text, otherwise the stored table. The
     * label path does not call save.
     */
    public static void load() {
        String remote = RemoteConfig.label;
        if (RemoteConfig.synced && remote != null && remote.trim().length() > 0) {
            parse(remote);
            // Gives RemoteConfig the same array reference, so the two share it until the next
            // parse replaces ipTags.
            RemoteConfig.extras = ipTags;
        } else {
            loadLocal();
        }
    }
    
    /**
     * Returns false and leaves the table untouched when the fetch fails or returns empty text. On
     * success the parsed table is also saved.
     */
    public static boolean loadRemote() {
        String text = readUrl("http://list.example/ip/ninjaip.txt");
        if (text != null && text.length() != 0) {
            parse(text);
            save();
            return true;
        }
        return false;
    }
    
    /**
     * Returns empty text when there is no timer and a fixed key at zero. Otherwise it divides by
     * the largest of 86400, 3600 or 60 that fits, or uses plain seconds: 7200 gives 2 with the
     * hour-range suffix, and 90 gives 1 with the 60 suffix.
     */
    public static String describeTime(int idx) {
        int sec = remainingSeconds(idx);
        if (sec < 0) return "";
        if (sec == 0) return RemoteConfig.keys[constants[15]];
        if (sec >= constants[16]) return RemoteConfig.keys[constants[17]] + sec / constants[16] + RemoteConfig.keys[constants[18]];
        if (sec >= constants[19]) return RemoteConfig.keys[constants[17]] + sec / constants[19] + RemoteConfig.keys[constants[20]];
        if (sec >= constants[21]) return RemoteConfig.keys[constants[17]] + sec / constants[21] + RemoteConfig.keys[constants[22]];
        return RemoteConfig.keys[constants[17]] + sec + RemoteConfig.keys[constants[23]];
    }
    
    /**
     * Any unparsable text, null or empty included, yields def.
     */
    private static int parseIntOr(String s, int def) {
        try { return Integer.parseInt(s); } catch (Exception e) { return def; }
    }
    
    /**
     * Writes the count, then name, tag, limit and flag per entry, in the order loadLocal reads
     * them; timers and order are not written. Failures are only printed, so the stored record can
     * stay stale.
     */
    public static void save() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        DataOutputStream dos = new DataOutputStream(baos);
        try {
            int count = ipTags.length;
            dos.writeInt(count);
            for (int i = constants[4]; i < count; i++) {
                dos.writeUTF(ipNames[i]);
                dos.writeUTF(ipTags[i]);
                dos.writeInt(ipLimits[i]);
                dos.writeByte(ipFlags[i]);
            }
            dos.flush();
            baos.flush();
            Storage2.saveTable("NJIP", baos.toByteArray());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Blocked means the countdown is exactly zero; -1, for no timer or a bad index, is not
     * blocked.
     */
    public static boolean isBlockedIndex(int idx) {
        return remainingSeconds(idx) == 0;
    }
}
