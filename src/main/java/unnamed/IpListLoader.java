package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class IpListLoader {
    public static int[] ipEntryIndices;
    private static int[] dataSepTokenIds;
    public static byte[] serverTypes;
    public static int[] serverPorts;
    public static String[] ipEntryDisplayNames;
    public static String[] serverHosts;
    public static byte defaultListStyle;
    /** Server type byte of the picked server (list field 4); sent with the login. */
    public static byte defaultMode;
    public static int defaultFallbackListId;
    public static byte defaultStartupEntryIndex;
    private static long distributeNextSecureFrameFrom;
    private static String lastSource;
    public static String bindTickIterationTopWindowThenSidebarThenInventoryCursorBarTimings;
    public static String builtInList;

    static {
        loadValue();
        defaultListStyle = (byte) RemoteConfig.ids[dataSepTokenIds[4]];
        defaultStartupEntryIndex = (byte) RemoteConfig.ids[dataSepTokenIds[26]];
        defaultFallbackListId = RemoteConfig.ids[dataSepTokenIds[27]];
        bindTickIterationTopWindowThenSidebarThenInventoryCursorBarTimings = "";
        lastSource = "";
        // The built-in list is an empty pool entry here: the setting serverlist stands in for it,
        // by default the stand-in server on this machine.
        builtInList = System.getProperty("serverlist", "localhost:127.0.0.1:14444:0");
    }

    // Three-way comparison of two longs.
    private static int numThatWins(long x, long y) {
        if (x < y) {
            return -1;
        }
        if (x == y) {
            return 0;
        }
        return 1;
    }

    // True when i is at least i2.
    private static boolean mayHaveUTF8Support(int i, int i2) {
        if (i >= i2) {
            return true;
        }
        return false;
    }

    // True when the value is above zero.
    private static boolean isPostInitialClosing(int i) {
        return i > 0;
    }

    /**
     * Address of the server list download: the setting serverlist.url, by default the stand-in
     * server on this machine (no run reaches the address the code named).
     */
    public static String listUrl = System.getProperty("serverlist.url", "http://127.0.0.1:14444/list");

    // fetches the list, saves it to storage, and reports success
    public static boolean refresh() {
        String respText = fetchUrl(listUrl);

        if (respText != null && !isAtMinimum(respText.length())) {
            parseSource(respText);
            saveToStorage();
            return dataSepTokenIds[10] != 0;
        }

        return dataSepTokenIds[4] != 0;
    }

    // tries to read an integer and falls back if parsing fails
    private static int parseIntOrDefault(String source, int defaultValue) {
        try {
            return Integer.parseInt(source);
        } catch (Exception  e) {
            return defaultValue;
        }
    }

    // True when the reference is set.
    private static boolean isNotNull(Object obj) {
        return obj != null;
    }

    // looks up an entry name in the list and returns its index
    public static int indexOfName(String name) {
    	if (isNotNull(name) && serverHosts != null) {
    		for (int i = dataSepTokenIds[4]; i < serverHosts.length; i++) {
    			if (isPostInitialClosing(name.equals(serverHosts[i]) ? 1 : 0)) {
    				return i;
    			}
    		}
    	}

    	return dataSepTokenIds[3];
    }

    // Uses the synced text from RemoteConfig when it is not blank, otherwise loads the stored list.
    public static void loadFromHq() {
        String hqText = RemoteConfig.label;
        if (isPostInitialClosing(RemoteConfig.synced ? 1 : 0) && isNotNull(hqText) && (hqText.trim().length() > 0)) {
        	parseSource(hqText);
            RemoteConfig.extras = serverHosts;
            return;
        }

        loadEmbedded();
    }

    // Recursively splits text on the token; offset is the index of the first piece.
    public static String[] splitRecursive(String text, String token, int offset) {
    	int nextIdx = text.indexOf(token);
    	String[] arr;
    	if (nextIdx >= 0) {
    		arr = splitRecursive(text.substring(nextIdx + token.length()), token, offset + dataSepTokenIds[10]);
    	} else {
    		arr = new String[offset + dataSepTokenIds[10]];
    		nextIdx = text.length();
    	}

    	arr[offset] = text.substring(dataSepTokenIds[4], nextIdx);
    	return arr;
    }

    // persists the current list under the "NJIP" record
    public static void saveToStorage() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(baos);

        try {
            int count = serverHosts.length;
            out.writeInt(count);

            for (int i = dataSepTokenIds[4]; i < count; i++) {
                out.writeUTF(ipEntryDisplayNames[i]);
                out.writeUTF(serverHosts[i]);
                out.writeInt(serverPorts[i]);
                out.writeByte(serverTypes[i]);
            }

            out.flush();
            baos.flush();

            byte[] payload = baos.toByteArray();
            DataStore.storeBytes("NJIP", payload);
        } catch (Exception ex) {
            ex.printStackTrace();;
        }
    }

    // download text over http and return the payload as a string, or null on failure
    public static String fetchUrl(String url) {
    	StringBuffer sb = new StringBuffer();
    	HttpConnection c = null;
    	InputStream is = null;
    	InputStreamReader reader = null;

    	try {
    		c = (HttpConnection) StreamOpener.open(url);
    		int status = c.getResponseCode();
    		if (status == dataSepTokenIds[0]) {
    			is = c.openInputStream();
    			reader = new InputStreamReader(is, RemoteConfig.keys[dataSepTokenIds[1]]);
    			char[] charBuffer = new char[dataSepTokenIds[2]];

    			int read;
    			while (((read = reader.read(charBuffer)) != dataSepTokenIds[3])) {
    				sb.append(charBuffer, dataSepTokenIds[4], read);
    			}
    		} else {
    			throw new IOException(c.getResponseMessage());
    		}
    	} catch (Exception e) {
    		e.printStackTrace();
    		return null;
    	} finally {
    		try {
    			if (isNotNull(reader)) reader.close();
    			if (isNotNull(is)) is.close();
    			if (isNotNull(c)) c.close();
    		} catch (IOException e) {
    			e.printStackTrace();
    		}
    	}

    	return sb.toString();
    }

    // True when the value is below zero.
    private static boolean isNegativeNumber(int i) {
        return i < 0;
    }

    // loads the saved list, falling back to the built-in source when nothing is stored
    public static void loadEmbedded() {
        try {
            byte[] record = DataStore.readBytes("NJIP");
            ByteArrayInputStream bais = new ByteArrayInputStream(record);
            DataInputStream in = new DataInputStream(bais);

            if (isPostInitialClosing(bais.available())) {
                int count = in.readInt();
                ipEntryDisplayNames = new String[count];
                serverHosts = new String[count];
                serverPorts = new int[count];
                serverTypes = new byte[count];
                ipEntryIndices = new int[count];
                ipEntryExpirySeconds = new int[count];

                for (int i = dataSepTokenIds[4]; i < count; i++) {
                    ipEntryDisplayNames[i] = in.readUTF();
                    serverHosts[i] = in.readUTF();
                    serverPorts[i] = in.readInt();
                    serverTypes[i] = in.readByte();
                    ipEntryIndices[i] = i;
                    ipEntryExpirySeconds[i] = dataSepTokenIds[3];
                }

                distributeNextSecureFrameFrom = System.currentTimeMillis();
                in.close();
                bais.close();
                return;
            }
        } catch (Exception e) {
            // falls back to the built-in list below
        }

        parseSource(builtInList);
        saveToStorage();
    }

    public static int[] ipEntryExpirySeconds;

    // returns whole seconds left for the row, or -1 when the row has no expiry or is out of range
    public static int remainingTime(int listIndex) {
    	if (ipEntryExpirySeconds == null || isNegativeNumber(listIndex) || mayHaveUTF8Support(listIndex, ipEntryExpirySeconds.length)) {
    		return dataSepTokenIds[3];
    	}

    	int expirySeconds = ipEntryExpirySeconds[listIndex];
    	if (isNegativeNumber(expirySeconds)) {
    		return dataSepTokenIds[3];
    	}

    	long elapsedSeconds = (System.currentTimeMillis() - distributeNextSecureFrameFrom) / 1000L;
        if (isNegativeNumber(numThatWins(elapsedSeconds, 0L))) {
            elapsedSeconds = 0L;
        }

        int remainingSeconds = expirySeconds - (int) elapsedSeconds;

        return isPostInitialClosing(remainingSeconds) ? remainingSeconds : dataSepTokenIds[4];
    }

    // Gets a string from an array, falls back when needed.
    private static String elementOrDefault(String[] arr, int idx, String fallback) {
        if (isNotNull(arr) && (idx < arr.length)) {
            if (arr[idx] != null) {
                String value = arr[idx].trim();
                return value.length() == 0 ? fallback : value;
            }
        }

        return fallback;
    }

    // loads the list from a simple newline or comma delimited text datasource
    public static void parseSource(String source) {
        if (source == null) return;

        String normalized = source.trim()
        		.replace('\r', '\n')
                .replace(',', '\n');

        String[] lines = splitRecursive(normalized, "\n", dataSepTokenIds[4]);

        int validCount = dataSepTokenIds[4];
        for (int i = dataSepTokenIds[4]; i < lines.length; i++) {
            if (isPostInitialClosing(lines[i].trim().length())) {
                validCount++;
            }
        }

        if (validCount == 0) return;

        ipEntryDisplayNames = new String[validCount];
        serverHosts = new String[validCount];
        serverPorts = new int[validCount];
        serverTypes = new byte[validCount];
        ipEntryIndices = new int[validCount];
        ipEntryExpirySeconds = new int[validCount];

        int idx = dataSepTokenIds[4];
        for (int i = dataSepTokenIds[4]; i < lines.length; i++) {
            String line = lines[i].trim();
            if (isAtMinimum(line.length())) continue;

            String[] parts = splitRecursive(line, RemoteConfig.keys[dataSepTokenIds[8]], dataSepTokenIds[4]);

            ipEntryDisplayNames[idx] = elementOrDefault(parts, dataSepTokenIds[4], RemoteConfig.keys[dataSepTokenIds[9]]);
            serverHosts[idx] = elementOrDefault(parts, dataSepTokenIds[10], "");
            serverPorts[idx] = parseIntOrDefault(elementOrDefault(parts, dataSepTokenIds[11], ""), dataSepTokenIds[12]);
            serverTypes[idx] = (byte) parseIntOrDefault(elementOrDefault(parts, dataSepTokenIds[13], ""), dataSepTokenIds[4]);
            ipEntryIndices[idx] = idx;
            ipEntryExpirySeconds[idx] = parseIntOrDefault(elementOrDefault(parts, dataSepTokenIds[14], ""), dataSepTokenIds[3]);
            idx++;
        }

        if (source.equals(lastSource)) {
            return;
        }
        lastSource = source;
        distributeNextSecureFrameFrom = System.currentTimeMillis();
    }

    // Returns the row name between two configured strings, or just those strings when out of range.
    public static String formatEntryName(int idx) {
        String base = isNotNull(ipEntryDisplayNames) && (idx >= 0) && idx < ipEntryDisplayNames.length ? ipEntryDisplayNames[idx] : "";
        return RemoteConfig.keys[dataSepTokenIds[24]] + base + RemoteConfig.keys[dataSepTokenIds[25]];
    }

    // true when the named entry exists and its time has run out
    public static boolean isBlocked(String needle) {
        int idx = indexOfName(needle);
        if (isNegativeNumber(idx)) return false;
        return isPostInitialClosing(isExpired(idx) ? 1 : 0);
    }

    // True when the value is zero.
    private static boolean isAtMinimum(int i) {
    	return i == 0;
    }

    // Fills the constant table used throughout this class.
    private static void loadValue() {
        dataSepTokenIds = new int[29];
        dataSepTokenIds[0] = 200; // HTTP OK
        dataSepTokenIds[1] = 410;
        dataSepTokenIds[2] = 256;
        dataSepTokenIds[3] = -1;
        dataSepTokenIds[4] = 0;
        dataSepTokenIds[5] = 13;
        dataSepTokenIds[6] = 10;
        dataSepTokenIds[7] = 44;
        dataSepTokenIds[8] = 71;
        dataSepTokenIds[9] = 669;
        dataSepTokenIds[10] = 1;
        dataSepTokenIds[11] = 2;
        dataSepTokenIds[12] = 14444;
        dataSepTokenIds[13] = 3;
        dataSepTokenIds[14] = 5;
        dataSepTokenIds[15] = 670;
        dataSepTokenIds[16] = 86400; // seconds per day
        dataSepTokenIds[17] = 671;
        dataSepTokenIds[18] = 672;
        dataSepTokenIds[19] = 3600; // seconds per hour
        dataSepTokenIds[20] = 673;
        dataSepTokenIds[21] = 60; // seconds per minute
        dataSepTokenIds[22] = 674;
        dataSepTokenIds[23] = 675;
        dataSepTokenIds[24] = 676;
        dataSepTokenIds[25] = 677;
        dataSepTokenIds[26] = 7;
        dataSepTokenIds[27] = 83;
        dataSepTokenIds[28] = 668;
    }

    // true when the entry's time has run out
    public static boolean isExpired(int idx) {
        return isAtMinimum(remainingTime(idx)) & true;
    }

    // Picks the right suffix so countdowns read naturally.
    public static String describeTime(int idx) {
        int seconds = remainingTime(idx);
        if (isNegativeNumber(seconds)) {
            return "";
        }
        if (isAtMinimum(seconds)) {
            return RemoteConfig.keys[dataSepTokenIds[15]];
        }
        if (mayHaveUTF8Support(seconds, dataSepTokenIds[16])) {
            return RemoteConfig.keys[dataSepTokenIds[17]] + (seconds / dataSepTokenIds[16] + RemoteConfig.keys[dataSepTokenIds[18]]);
        }
        if (mayHaveUTF8Support(seconds, dataSepTokenIds[19])) {
            return RemoteConfig.keys[dataSepTokenIds[17]] + (seconds / dataSepTokenIds[19] + RemoteConfig.keys[dataSepTokenIds[20]]);
        }
        if (mayHaveUTF8Support(seconds, dataSepTokenIds[21])) {
            return RemoteConfig.keys[dataSepTokenIds[17]] + (seconds / dataSepTokenIds[21] + RemoteConfig.keys[dataSepTokenIds[22]]);
        }
        return RemoteConfig.keys[dataSepTokenIds[17]] + seconds + RemoteConfig.keys[dataSepTokenIds[23]];
    }
}
