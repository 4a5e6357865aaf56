/*
 * Parses a stream of lookup tables into eight shared static tables, each keyed by the decimal
 * string of a signed 16-bit key. load empties every table and then reads the stream strictly in
 * order: three sections of node trees sized by one count, a flat section, three more tree sections
 * sized by a second count, and a final section of six-row int arrays. Each tree node holds its own
 * children table of leaf nodes. Because the tables are public and static, every caller sees the
 * result of the last load.
 */
package unnamed;

public final class LookupNode {
	
	public static SynchronizedTable primaryIndex;
	
	public static SynchronizedTable secondaryIndex;
	
	public static SynchronizedTable tertiaryIndex;
	
	public static SynchronizedTable quaternaryIndex;
	
	public static SynchronizedTable quinaryIndex;
	
	public static SynchronizedTable senaryIndex;
	
	private static SynchronizedTable flatIndex;
	
	public static SynchronizedTable arrayIndex;

	/**
	 * Holds 0, 2 and 6 after initConstants: the start index, the amount subtracted from each tree
	 * entry's size before counting children, and the row count of each array template.
	 */
	private static int[] constants;
	
	public SynchronizedTable children = new SynchronizedTable();
	
	/**
	 * Instance initializer that reads constants, which works because the static block has already
	 * filled the array; Tables.ids is indexed at 0 here.
	 */
	public int kindId = Tables.ids[LookupNode.constants[0]];
	
	public int groupId;
	
	public int attribute;
	
	static {
		// Must run before anything reads constants, since the array is null until this call.
		initConstants();
		primaryIndex = new SynchronizedTable();
		secondaryIndex = new SynchronizedTable();
		tertiaryIndex = new SynchronizedTable();
		quaternaryIndex = new SynchronizedTable();
		quinaryIndex = new SynchronizedTable();
		senaryIndex = new SynchronizedTable();
		flatIndex = new SynchronizedTable();
		arrayIndex = new SynchronizedTable();
	}
	
	/**
	 * attribute starts from the same Tables.ids entry as kindId, so a new node has both equal
	 * until load overwrites them on leaf nodes; tree nodes keep these defaults.
	 */
	public LookupNode() {
		this.attribute = Tables.ids[LookupNode.constants[0]];
	}
	
	/**
	 * Plain strict comparison used by every loop bound, so a negative bound runs a loop zero
	 * times.
	 */
	private static boolean lessThan(int a, int b) {
		return a < b;
	}
	
	public static void load(StreamBuffer stream) {
		try {
			// All eight tables are emptied before any read, so a failure partway leaves them
			// holding only part of the new data.
			tertiaryIndex.clear();
			flatIndex.clear();
			primaryIndex.clear();
			secondaryIndex.clear();
			senaryIndex.clear();
			quaternaryIndex.clear();
			quinaryIndex.clear();
			arrayIndex.clear();
			// One unsigned count, 0 to 255, sizes each of the three tree sections that follow.
			final int size = stream.getDataInput().readUnsignedByte();
			int count = LookupNode.constants[0];
			while (lessThan(count, size)) {
				// Signed size byte; the child loop runs while i < size - 2 in steps of 3, so size
				// 8 gives i = 0 and 3, which is two children of three shorts each, and a size of 2
				// or less gives none.
				final int directRegionSize = stream.getDataInput().readByte();
				final int keyHash = stream.getDataInput().readShort();
				final int parentGroup = stream.getDataInput().readShort();
				final LookupNode tree = new LookupNode();
				tree.groupId = parentGroup;
				// children are stored as (key, kind, attribute) triples
				for (int i = LookupNode.constants[0]; lessThan(i, directRegionSize - LookupNode.constants[1]); i += 3) {
					final int hash = stream.getDataInput().readShort();
					final int actualGroup = stream.getDataInput().readShort();
					final int actualKind = stream.getDataInput().readShort();
					final LookupNode atomic = new LookupNode();
					atomic.kindId = actualGroup;
					atomic.attribute = actualKind;
					// Keys are the decimal text of a signed short, so a key read as -5 is stored
					// as "-5".
					tree.children.put(String.valueOf(hash), atomic);
				}
				LookupNode.primaryIndex.put(String.valueOf(keyHash), tree);
				count++;
			}
			// The second and third sections share the first one's layout and count and differ only
			// in the target table; their order must match the stream.
			count = LookupNode.constants[0];
			while (lessThan(count, size)) {
				final int directRegionSize = stream.getDataInput().readByte();
				int keyHash = stream.getDataInput().readShort();
				final int parentGroup = stream.getDataInput().readShort();
				final LookupNode tree = new LookupNode();
				tree.groupId = parentGroup;
				for (int i = LookupNode.constants[0]; lessThan(i, directRegionSize - LookupNode.constants[1]); i += 3) {
					final int hash = stream.getDataInput().readShort();
					final int actualGroup = stream.getDataInput().readShort();
					final int actualKind = stream.getDataInput().readShort();
					final LookupNode atomic = new LookupNode();
					atomic.kindId = actualGroup;
					atomic.attribute = actualKind;
					tree.children.put(String.valueOf(hash), atomic);
				}
				LookupNode.secondaryIndex.put(String.valueOf(keyHash), tree);
				count++;
			}
			count = LookupNode.constants[0];
			while (lessThan(count, size)) {
				final int directRegionSize = stream.getDataInput().readByte();
				final int keyHash = stream.getDataInput().readShort();
				final int parentGroup = stream.getDataInput().readShort();
				final LookupNode tree = new LookupNode();
				tree.groupId = parentGroup;
				for (int i = LookupNode.constants[0]; lessThan(i, directRegionSize - LookupNode.constants[1]); i += 3) {
					final int hash = stream.getDataInput().readShort();
					final int actualGroup = stream.getDataInput().readShort();
					final int actualKind = stream.getDataInput().readShort();
					final LookupNode atomic = new LookupNode();
					atomic.kindId = actualGroup;
					atomic.attribute = actualKind;
					tree.children.put(String.valueOf(hash), atomic);
				}
				LookupNode.tertiaryIndex.put(String.valueOf(keyHash), tree);
				count++;
			}
			// Flat section: each entry is just a key and a group id, with no size byte and no
			// children.
			final int flatSize = stream.getDataInput().readUnsignedByte();
			count = constants[0];
			while (lessThan(count, flatSize)) {
				final int keyHash = stream.getDataInput().readShort();
				final int parentGroup = stream.getDataInput().readShort();
				final LookupNode base = new LookupNode();
				base.groupId = parentGroup;
				LookupNode.flatIndex.put(String.valueOf(keyHash), base);
				// count steps by 2, so the byte is halved and rounded up: 5 gives entries at 0, 2
				// and 4, which is three pairs of shorts.
				count += 2;
			}
			// A second unsigned count sizes the next three tree sections, which follow the same
			// entry layout as the first three.
			final int indirect2Size = stream.getDataInput().readUnsignedByte();
			count = constants[0];
			while (lessThan(count, indirect2Size)) {
				final int directRegionSize = stream.getDataInput().readByte();
				final int keyHash = stream.getDataInput().readShort();
				final int parentGroup = stream.getDataInput().readShort();
				final LookupNode tree = new LookupNode();
				tree.groupId = parentGroup;
				for (int i = LookupNode.constants[0]; lessThan(i, directRegionSize - LookupNode.constants[1]); i += 3) {
					final int hash = stream.getDataInput().readShort();
					final int actualGroup = stream.getDataInput().readShort();
					final int actualKind = stream.getDataInput().readShort();
					final LookupNode atomic = new LookupNode();
					atomic.kindId = actualGroup;
					atomic.attribute = actualKind;
					tree.children.put(String.valueOf(hash), atomic);
				}
				LookupNode.quaternaryIndex.put(String.valueOf(keyHash), tree);
				count++;
			}
			count = constants[0];
			while (lessThan(count, indirect2Size)) {
				final int directRegionSize = stream.getDataInput().readByte();
				final int keyHash = stream.getDataInput().readShort();
				final int parentGroup = stream.getDataInput().readShort();
				final LookupNode tree = new LookupNode();
				tree.groupId = parentGroup;
				for (int i = LookupNode.constants[0]; lessThan(i, directRegionSize - LookupNode.constants[1]); i += 3) {
					final int hash = stream.getDataInput().readShort();
					final int actualGroup = stream.getDataInput().readShort();
					final int actualKind = stream.getDataInput().readShort();
					final LookupNode atomic = new LookupNode();
					atomic.kindId = actualGroup;
					atomic.attribute = actualKind;
					tree.children.put(String.valueOf(hash), atomic);
				}
				LookupNode.quinaryIndex.put(String.valueOf(keyHash), tree);
				count++;
			}
			count = constants[0];
			while (lessThan(count, indirect2Size)) {
				final int directRegionSize = stream.getDataInput().readByte();
				final int keyHash = stream.getDataInput().readShort();
				final int parentGroup = stream.getDataInput().readShort();
				final LookupNode tree = new LookupNode();
				tree.groupId = parentGroup;
				for (int i = LookupNode.constants[0]; lessThan(i, directRegionSize - LookupNode.constants[1]); i += 3) {
					final int hash = stream.getDataInput().readShort();
					final int actualGroup = stream.getDataInput().readShort();
					final int actualKind = stream.getDataInput().readShort();
					final LookupNode atomic = new LookupNode();
					atomic.kindId = actualGroup;
					atomic.attribute = actualKind;
					tree.children.put(String.valueOf(hash), atomic);
				}
				LookupNode.senaryIndex.put(String.valueOf(keyHash), tree);
				count++;
			}
			// Read as signed, so a byte above 127 comes out negative and the section is skipped.
			final int arrayCount = stream.getDataInput().readByte();
			count = constants[0];
			while (lessThan(count, arrayCount)) {
				final int parentGroup = stream.getDataInput().readShort();
				final int[][] template = new int[constants[2]][];
				for (int i = constants[0]; lessThan(i, constants[2]); i++) {
					// A negative childCount makes the allocation below throw, and the catch wraps
					// that like any other read failure.
					final int childCount = stream.getDataInput().readByte();
					template[i] = new int[childCount];
					for (int j = constants[0]; lessThan(j, childCount); j++) {
						template[i][j] = stream.getDataInput().readShort();
					}
				}
				// Keyed by group id; the stored value is the raw six-row int array rather than a
				// LookupNode.
				LookupNode.arrayIndex.put(String.valueOf(parentGroup), template);
				count++;
			}
		} catch (final Exception exception) {
			// Any exception thrown while reading becomes an unchecked IllegalStateException that
			// keeps the original as its cause.
			throw new IllegalStateException(exception);
		}
	}
	
	private static void initConstants() {
		LookupNode.constants = new int[3];
		constants[0] = 0;
		constants[1] = 2;
		constants[2] = 6;
	}
}
