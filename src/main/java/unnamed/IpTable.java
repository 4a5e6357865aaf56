/*
 * Keeps a table of entries (name, value, limit, flag, id, time-to-live) in parallel static arrays.
 * parseData fills them from line-based text, loadFromStore fills them from a binary record store,
 * and a fallback text is used when neither works. updateFromRemote fetches text over HTTP, parses
 * it and persists it, while refresh prefers text already cached in Tables.label when Tables.synced
 * is set. Every writer replaces all the arrays together because they share one index, and loadedAt
 * starts the countdown that remainingSeconds, isExpired and formatTime read.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class IpTable {

	// Splits recursively; maxParts is the index of the part taken at this level.
	public static String[] splitInto(String input, String delimiter, int maxParts) {
		// Each level finds the first delimiter and recurses on the rest with maxParts+1. The
		// deepest level allocates the array and each level fills its own slot on the way back. For
		// "a\nb\n" from 0, the pieces "a", "b" and "" give a 3-slot array, so empty trailing
		// pieces are kept.
		int index = input.indexOf(delimiter);
		String[] tempResult;
		if (isNonNegative(index)) {
			tempResult = splitInto(input.substring(index + delimiter.length()), delimiter, maxParts + constants[10]);

		} else {
			// No delimiter is left, so this is the last piece: the array needs maxParts+1 slots
			// and the piece runs to the end of the string.
			tempResult = new String[maxParts + constants[10]];
			index = input.length();
		}
		tempResult[maxParts] = input.substring(constants[4], index);
		return tempResult;
	}

	public static String decoratedNameAt(int index) {
		// An index out of range or no table yet yields an empty name, which is still wrapped in
		// the two fixed strings.
		String name = (isNotNull(names) && isNonNegative(index) && isLessThan(index, names.length)) ? names[index] : "";
		return Tables.keys[constants[24]] + name + Tables.keys[constants[25]];
	}

	public static void refresh() {
		String cached = Tables.label;
		// Blank or missing cached text falls back to the persisted table.
		if (isTrue(Tables.synced) && isNotNull(cached) && isPositive(cached.trim().length())) {
			parseData(cached);
			// Gets whatever values array is current after parsing; if the text had no non-blank
			// lines, this is the previous one.
			Tables.extras = values;

		} else {
			loadFromStore();
		}

	}

	public static boolean updateFromRemote() {
		String data = fetchText("http://servers.example/ip/ninjaip.txt");
		if (isNotNull(data) && !isZero(data.length())) {
			parseData(data);
			saveToStore();
			// constants[10] is 1 and constants[4] is 0, so this returns true after a
			// parse-and-save and false when nothing was fetched.
			return constants[10] != 0;
		}
		return constants[4] != 0;
	}

	public static String fetchText(String urlString) {
		StringBuffer accum = new StringBuffer();
		HttpConnection connection = null;
		InputStream input = null;
		InputStreamReader reader = null;
		try {
			connection = (HttpConnection) StreamOpener.open(urlString);
			// Any status other than 200 becomes an exception, so the catch below prints it and
			// returns null.
			if (isNotEqual(connection.statusCode(), constants[0])) {
				throw new IOException(connection.errorMessage());
			}
			input = connection.openStream();
			// Decodes with the charset named by Tables.keys[1], in 256-char chunks, until read
			// returns -1.
			reader = new InputStreamReader(input, Tables.keys[constants[1]]);
			char[] buf = new char[constants[2]];
			int len;
			while (isNotEqual(len = reader.read(buf), constants[3])) {
				accum.append(buf, constants[4], len);
			}

		} catch (Exception e) {
			e.printStackTrace();
			// The finally block still runs before this null is returned, closing whatever was
			// opened.
			return null;

		} finally {

			try {
				if (isNotNull(reader)) {
					reader.close();
				}
				if (isNotNull(input)) {
					input.close();
				}
				if (isNotNull(connection)) {
					connection.disconnect();
				}
			} catch (IOException d) {
				d.printStackTrace();
			}
		}
		return accum.toString();
	}

	public static void parseData(String body) {
		if (isNull(body)) {
			return;
		}
		// Carriage returns (13) and commas (44) become newlines (10), so CRLF text and
		// comma-separated lists both split into one entry per piece.
		String normalized = body.trim().replace((char) constants[5], (char) constants[6])
				.replace((char) constants[7], (char) constants[6]);
		String[] lines = splitInto(normalized, "\n", constants[4]);
		// The first pass counts non-blank lines so each array is sized exactly; when there are
		// none, the current table is kept.
		int valid = constants[4];
		for (int i = constants[4]; isLessThan(i, lines.length); i++) {
			if (isPositive(lines[i].trim().length())) {
				valid++;
			}
		}
		if (isZero(valid)) {
			return;
		}

		names = new String[valid];
		values = new String[valid];
		limits = new int[valid];
		flags = new byte[valid];
		ids = new int[valid];
		ttlSeconds = new int[valid];
		int idx = constants[4];
		for (int i = constants[4]; isLessThan(i, lines.length); i++) {
			String line = lines[i].trim();
			if (isZero(line.length())) {
				continue;
			}
			// Columns are 0 name (default Tables.keys[9]), 1 value, 2 limit (default 14444), 3
			// flag, and 5 time-to-live in seconds (default -1, no limit); column 4 is not read.
			// Missing or blank cells and unparsable numbers take the default.
			String[] row = splitInto(line, Tables.keys[constants[8]], constants[4]);
			names[idx] = elementOr(row, constants[4], Tables.keys[constants[9]]);
			values[idx] = elementOr(row, constants[10], "");
			String countStr = elementOr(row, constants[11], "");
			limits[idx] = parseIntOr(countStr, constants[12]);
			String kindStr = elementOr(row, constants[13], "");
			flags[idx] = (byte) parseIntOr(kindStr, constants[4]);
			// Counts only the lines that are kept, so blank lines leave no gaps.
			ids[idx] = idx;
			String ttlStr = elementOr(row, constants[14], "");
			ttlSeconds[idx] = parseIntOr(ttlStr, constants[3]);
			idx++;
		}
		// loadedAt restarts only when the text differs from the last parsed text, so re-parsing
		// identical text keeps the running countdown.
		if (isZero(body.equals(lastSource) ? 1 : 0)) {
			lastSource = body;
			loadedAt = System.currentTimeMillis();
		}
	}

	private static String elementOr(String[] parts, int idx, String def) {
		// A null array, an index past the end, a null cell or a whitespace-only cell all give the
		// default.
		if (isNotNull(parts) && isLessThan(idx, parts.length) && !isNull(parts[idx])) {
			String v = parts[idx].trim();
			return isZero(v.length()) ? def : v;
		}
		return def;
	}

	private static int parseIntOr(String value, int def) {
		try {
			// Any parse failure, including null, returns the default.
			return Integer.parseInt(value);
		} catch (Exception e) {
			return def;
		}
	}

	public static void loadFromStore() {
		try {
			byte[] data = Storage.read("NJIP");
			ByteArrayInputStream bais = new ByteArrayInputStream(data);
			DataInputStream dis = new DataInputStream(bais);
			// An empty record skips to the fallback, and any exception while reading lands there
			// too through the empty catch.
			if (isPositive(bais.available())) {
				// The layout matches saveToStore: an int count, then for each entry the name and
				// value as UTF strings, an int limit and a byte flag.
				int count = dis.readInt();
				names = new String[count];
				values = new String[count];
				limits = new int[count];
				flags = new byte[count];
				ids = new int[count];
				ttlSeconds = new int[count];
				for (int i = constants[4]; isLessThan(i, count); i++) {
					names[i] = dis.readUTF();
					values[i] = dis.readUTF();
					limits[i] = dis.readInt();
					flags[i] = dis.readByte();
					ids[i] = i;
					// Time limits are not stored, so restored entries get -1 (no limit).
					ttlSeconds[i] = constants[3];
				}
				loadedAt = System.currentTimeMillis();
				dis.close();
				bais.close();
				return;
			}
		} catch (Exception e) {
		}
		// The fallback text is parsed and written back, so the next load finds a record.
		parseData(fallbackSource);
		saveToStore();
	}

	public static void saveToStore() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		DataOutputStream dos = new DataOutputStream(baos);
		try {
			// Takes the count from values while the loop also reads names, limits and flags, which
			// relies on all the arrays sharing one length.
			int count = values.length;
			dos.writeInt(count);
			for (int i = constants[4]; isLessThan(i, count); i++) {
				dos.writeUTF(names[i]);
				dos.writeUTF(values[i]);
				dos.writeInt(limits[i]);
				dos.writeByte(flags[i]);
			}
			dos.flush();
			baos.flush();
			Storage.write("NJIP", baos.toByteArray());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static int indexOfName(String name) {
		if (isNotNull(name) && !isNull(values)) {
			// Returns the first match against the values column, or -1 when there is no match, no
			// argument or no table.
			for (int i = constants[4]; isLessThan(i, values.length); i++) {
				if (isTrue(name.equals(values[i]) ? 1 : 0)) {
					return i;
				}
			}
			return constants[3];
		}
		return constants[3];
	}

	public static boolean hasEntry(String name) {
		int idx = indexOfName(name);
		// constants[4] is 0, so the left operand is false and the result is true only when the
		// entry is found and isExpired holds.
		return constants[4] != 0
				| (isNonNegative(idx) && isTrue(isExpired(idx) ? 1 : 0) ? constants[10] : constants[4]) != 0;

	}

	public static boolean isExpired(int index) {
		// True only when remainingSeconds returns exactly 0, meaning a time limit has run out;
		// entries without a limit (-1) are never expired.
		return constants[4] != 0 | (isZero(remainingSeconds(index)) ? constants[10] : constants[4]) != 0;
	}

	public static String formatTime(int index) {
		int sec = remainingSeconds(index);
		// -1 means there is no limit or the index is bad, so nothing is shown; 0 shows a fixed
		// string.
		if (isNegative(sec)) {
			return "";
		}
		if (isZero(sec)) {
			return Tables.keys[constants[15]];
		}
		// Checks the largest unit first: 7200 seconds fails the 86400 test, passes 3600, and
		// yields prefix + 2 + suffix.
		if (isAtLeast(sec, constants[16])) {
			return Tables.keys[constants[17]] + (sec / constants[16]) + Tables.keys[constants[18]];
		}
		if (isAtLeast(sec, constants[19])) {
			return Tables.keys[constants[17]] + (sec / constants[19]) + Tables.keys[constants[20]];
		}
		if (isAtLeast(sec, constants[21])) {
			return Tables.keys[constants[17]] + (sec / constants[21]) + Tables.keys[constants[22]];
		}
		return Tables.keys[constants[17]] + sec + Tables.keys[constants[23]];
	}

	// Seconds left for an entry; -1 for an invalid index or an entry without a time limit.
	public static int remainingSeconds(int index) {
		if (isNull(ttlSeconds) || isNegative(index) || isAtLeast(index, ttlSeconds.length)) {
			return constants[3];
		}
		int ttl = ttlSeconds[index];
		if (isNegative(ttl)) {
			return constants[3];
		}
		// Counts whole seconds since loadedAt, clamped to 0 if the clock went backwards. With a
		// ttl of 300 and a load 120 s ago, 180 remains; past 300 the result is 0, never negative.
		long elapsed = (System.currentTimeMillis() - loadedAt) / 1000L;
		if (isNegative(compareLong(elapsed, constants[4]))) {
			elapsed = constants[4];
		}
		int remaining = ttl - (int) elapsed;
		return isPositive(remaining) ? remaining : constants[4];
	}

	private static int compareLong(long a, long b) {
		if (a < b) {
			return -constants[10];
		}
		if (a == b) {
			return constants[4];
		}
		return constants[10];
	}

	private static boolean isNull(Object o) {
		return o == null;
	}

	private static boolean isNotNull(Object o) {
		return o != null;
	}

	private static boolean isNotEqual(int i1, int i2) {
		return i1 != i2;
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

	private static boolean isZero(int i) {
		return i == 0;
	}

	private static boolean isAtLeast(int i1, int i2) {
		return i1 >= i2;
	}

	private static boolean isLessThan(int i1, int i2) {
		return i1 < i2;
	}

	private static boolean isTrue(int i) {
		return i != 0;
	}

	/**
	 * Entries 3, 4, 10 and 13 evaluate to -1, 0, 1 and 3. Most of the larger numbers index
	 * Tables.keys, and entries 26 and 27 index Tables.ids.
	 */
	private static int[] constants;

	private static void initConstants() {
		constants = new int[29];
		constants[0] = 200;

		constants[1] = 410;

		constants[2] = 256;

		constants[3] = -" ".length();

		constants[4] = -"   ".length() & (-"   ".length() ^ -1);

		constants[5] = 13;

		constants[6] = 10;

		constants[7] = 44;

		constants[8] = 71;

		constants[9] = 669;

		constants[10] = " ".length();

		constants[11] = 2;

		constants[12] = 14444;

		constants[13] = "   ".length();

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
		// Runs before the field initializers below that read constants; moving it after them would
		// make those reads hit a null array.
		initConstants();
	}

	/**
	 * Start of the time-to-live countdown, set by parseData on new text and by loadFromStore.
	 */
	private static long loadedAt;
	public static byte kind = (byte) Tables.ids[constants[4]];
	public static byte tag = (byte) Tables.ids[constants[26]];
	public static int baseIndex = Tables.ids[constants[27]];
	public static String currentText = "";
	private static String lastSource = "";
	/**
	 * Parsed when the store yields no usable record.
	 */
	public static String fallbackSource = Tables.keys[constants[28]];
	public static String[] names;
	public static String[] values;

	public static int[] limits;
	public static byte[] flags;
	public static int[] ids;
	/**
	 * Seconds of validity for each entry, or -1 for none; only parseData can set real limits.
	 */
	public static int[] ttlSeconds;

}
