/*
 * Builds lookup tables from a packet into eight static maps, each keyed by the decimal string of a
 * short read from the packet. loadTables clears all the maps and then reads groups in a fixed
 * order: three record tables that share one count, a table with no children, three more record
 * tables that share a second count, and a table with six int rows per entry. Each record holds
 * key2 and a children map of child records carrying code and key. Because the maps are static and
 * cleared on each load, they hold only the most recently read data.
 */
package unnamed;

public final class IndexedRecord {

	/**
	 * The constructor sets both fields from Tables.ids[0]. The loader overwrites them only for
	 * child records, so top-level records keep that starting value.
	 */
	public int code, key;

	/**
	 * Keyed by the decimal string of each child's index short. It is filled only for records whose
	 * entry starts with a length byte.
	 */
	public SyncHashtable children = new SyncHashtable();

	public static SyncHashtable map1 = new SyncHashtable();
	public static SyncHashtable map2 = new SyncHashtable();
	public static SyncHashtable map3 = new SyncHashtable();
	public static SyncHashtable map4 = new SyncHashtable();
	public static SyncHashtable map5 = new SyncHashtable();
	public static SyncHashtable map6 = new SyncHashtable();
	/**
	 * Entries in map7 carry only key2 and never get children.
	 */
	private static SyncHashtable map7 = new SyncHashtable();
	public static SyncHashtable map8 = new SyncHashtable();

	/**
	 * Set from the short read right after a record's index. Child records leave it at 0.
	 */
	public int key2;

	public IndexedRecord() {
		key = code = Tables.ids[0];
	}

	/**
	 * Reads the lookup tables from the packet; a read failure stops loading silently.
	 * The inner loop counters advance by the number of shorts read per entry.
	 */
	public static void loadTables(Packet loadTables) {
		try {
		// The maps are cleared before reading, so a failure partway through leaves the earlier
		// maps filled and the later ones empty.
		map3.clear();
		map1.clear();
		map2.clear();
		map6.clear();
		map4.clear();
		map5.clear();
		map8.clear();
		map7.clear();

		int length1 = loadTables.reader().readUnsignedByte();
		for (int k0 = 0; k0 < length1; k0++) {
			// The length byte is signed. The child loop runs while k2 < length2 - 2, stepping by
			// 3, so 8 gives two children (k2 = 0, 3) and 2 or less gives none.
			byte length2 = (byte) loadTables.reader().readByte();
			int index1 = loadTables.reader().readShort();
			IndexedRecord r = new IndexedRecord();
			r.key2 = loadTables.reader().readShort();
			for (int k2 = 0; k2 < length2 - 2; k2 += 3) {
				int index2 = loadTables.reader().readShort();
				IndexedRecord child = new IndexedRecord();
				child.code = loadTables.reader().readShort();
				child.key = loadTables.reader().readShort();
				r.children.put(String.valueOf(index2), child);
			}
			map1.put(String.valueOf(index1), r);
		}
		// This loop reuses length1, so map1, map2 and map3 each read the same number of entries.
		for (int k0 = 0; k0 < length1; k0++) {
			byte length2 = (byte) loadTables.reader().readByte();
			int index1 = loadTables.reader().readShort();
			IndexedRecord r = new IndexedRecord();
			r.key2 = loadTables.reader().readShort();
			for (int k2 = 0; k2 < length2 - 2; k2 += 3) {
				int index2 = loadTables.reader().readShort();
				IndexedRecord child = new IndexedRecord();
				child.code = loadTables.reader().readShort();
				child.key = loadTables.reader().readShort();
				r.children.put(String.valueOf(index2), child);
			}
			map2.put(String.valueOf(index1), r);
		}
		for (int k0 = 0; k0 < length1; k0++) {
			byte length2 = (byte) loadTables.reader().readByte();
			int index1 = loadTables.reader().readShort();
			IndexedRecord r = new IndexedRecord();
			r.key2 = loadTables.reader().readShort();
			for (int k2 = 0; k2 < length2 - 2; k2 += 3) {
				int index2 = loadTables.reader().readShort();
				IndexedRecord child = new IndexedRecord();
				child.code = loadTables.reader().readShort();
				child.key = loadTables.reader().readShort();
				r.children.put(String.valueOf(index2), child);
			}
			map3.put(String.valueOf(index1), r);
		}
		int length3 = loadTables.reader().readUnsignedByte();
		// The loop steps by 2, so a count of 6 reads three index/key2 pairs, not six.
		for (int k0 = 0; k0 < length3; k0 += 2) {
			int index1 = loadTables.reader().readShort();
			IndexedRecord r = new IndexedRecord();
			r.key2 = loadTables.reader().readShort();
			map7.put(String.valueOf(index1), r);
		}
		int length5 = loadTables.reader().readUnsignedByte();
		// length5 governs map4, map5 and map6 in the same way.
		for (int k0 = 0; k0 < length5; k0++) {
			byte length2 = (byte) loadTables.reader().readByte();
			int index1 = loadTables.reader().readShort();
			IndexedRecord r = new IndexedRecord();
			r.key2 = loadTables.reader().readShort();
			for (int k2 = 0; k2 < length2 - 2; k2 += 3) {
				int index2 = loadTables.reader().readShort();
				IndexedRecord child = new IndexedRecord();
				child.code = loadTables.reader().readShort();
				child.key = loadTables.reader().readShort();
				r.children.put(String.valueOf(index2), child);
			}
			map4.put(String.valueOf(index1), r);
		}
		for (int k0 = 0; k0 < length5; k0++) {
			byte length2 = (byte) loadTables.reader().readByte();
			int index1 = loadTables.reader().readShort();
			IndexedRecord r = new IndexedRecord();
			r.key2 = loadTables.reader().readShort();
			for (int k2 = 0; k2 < length2 - 2; k2 += 3) {
				int index2 = loadTables.reader().readShort();
				IndexedRecord child = new IndexedRecord();
				child.code = loadTables.reader().readShort();
				child.key = loadTables.reader().readShort();
				r.children.put(String.valueOf(index2), child);
			}
			map5.put(String.valueOf(index1), r);
		}
		for (int k0 = 0; k0 < length5; k0++) {
			byte length2 = (byte) loadTables.reader().readByte();
			int index1 = loadTables.reader().readShort();
			IndexedRecord r = new IndexedRecord();
			r.key2 = loadTables.reader().readShort();
			for (int k2 = 0; k2 < length2 - 2; k2 += 3) {
				int index2 = loadTables.reader().readShort();
				IndexedRecord child = new IndexedRecord();
				child.code = loadTables.reader().readShort();
				child.key = loadTables.reader().readShort();
				r.children.put(String.valueOf(index2), child);
			}
			map6.put(String.valueOf(index1), r);
		}
		// This is a signed byte, so a value above 127 reads as negative and no entries are read.
		byte length4 = (byte) loadTables.reader().readByte();
		for (int k0 = 0; k0 < length4; k0++) {
			int index1 = loadTables.reader().readShort();
			int[][] r = new int[6][];
			for (int k1 = 0; k1 < 6; k1++) {
				// Each of the six rows is sized by its own signed byte. A negative size throws,
				// and the empty catch ends the load there.
				int length2 = loadTables.reader().readByte();
				r[k1] = new int[length2];
				for (int k2 = 0; k2 < length2; k2++) {
					r[k1][k2] = loadTables.reader().readShort();
				}
			}
			// map8 values are int[][] arrays, unlike the IndexedRecord values in the other seven
			// maps.
			map8.put(String.valueOf(index1), r);
		}
	} catch (Exception e) { }
	}
}
