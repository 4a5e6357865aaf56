package unnamed;

/**
 * Holds three static jagged byte tables and one shared Batch, all built once when the class
 * initializes. The JVM runs this block at most once per class loader and finishes it before other
 * threads can use the class. If any step throws, the class fails to initialize and later uses get
 * NoClassDefFoundError.
 */
public final class Actor3 
extends Sprite2 {
	
	/**
	 * Each row is either its own new array or a reference to RemoteConfig.blobs[constants71[13]].
	 * Rows of the second kind are one object, so they are not independent.
	 */
	private static byte[][] altTables;
	
	/**
	 * Filled by initConstants before anything else in the static block runs. The contents of every
	 * table depend only on this array and on RemoteConfig.blobs.
	 */
	private static int[] constants71;
	
	/**
	 * Built row by row in the static block. Every row gets its own new array, so no two rows share
	 * storage.
	 */
	private static byte[][] byteTable ;
	
	/**
	 * Uses the same row-count constant and the same list of row indices as byteTable. Its rows
	 * hold different contents.
	 */
	private static byte[][] secondaryTable;

	/**
	 * One Batch shared by every user of this class. The field is public and not final, so any code
	 * can replace it after initialization. Nothing here guards concurrent use.
	 */
	public static Batch sharedRenderer;

	static {
		// This call must stay first in the block. Every size, index and value below is read from
		// constants71, and constants71 is null until this call fills it. Reading it earlier throws
		// NullPointerException, and during class initialization that surfaces as
		// ExceptionInInitializerError.
		initConstants();
		// Created before the tables. If the Batch constructor throws, none of the tables are built
		// and the class fails to initialize.
		sharedRenderer = new Batch();
		// Fill the lookup tables; every index, size and value is taken from constants71.
		byteTable = new byte[constants71[81]][];
		// bx is the row currently being filled. The first row uses this declared value. Every
		// later row sets bx inside the subscript of its own allocation, so the element writes that
		// follow go into that new row. If a write is moved above its row's allocation, it lands in
		// the previous row instead.
		int bx= constants71[1];
		// The slot indices used throughout this block come from one fixed order of constants:
		// constants71[1], [2], [20], [13], [47], [19], [46], [0], [12], [18], called positions 1
		// to 10 below. In this row, slot n holds the constant at position n+3. For example, slot
		// constants71[1] gets constants71[13], and slot constants71[13] gets constants71[46].
		byteTable[bx] = new byte[constants71[47]];
		byteTable[bx][constants71[1]] = (byte) constants71[13];
		byteTable[bx][constants71[2]] = (byte) constants71[47];
		byteTable[bx][constants71[20]] = (byte) constants71[19];
		byteTable[bx][constants71[13]] = (byte) constants71[46];
		// A row with no element writes keeps Java's default of all zeros, length constants71[2].
		// bx still changes here, but no write uses it before the next allocation replaces it.
		byteTable[(bx=constants71[2])] = new byte[constants71[2]];
		// Eight slots, positions 1 to 8. Slots at positions 1 to 4 all hold constants71[20], and
		// slots at positions 5 to 8 all hold constants71[13]. Each write is only in bounds if
		// constants71[12] is larger than every slot index used.
		byteTable[(bx=constants71[20])] = new byte[constants71[12]];
		byteTable[bx][constants71[1]] = (byte) constants71[20];
		byteTable[bx][constants71[2]] = (byte) constants71[20];
		byteTable[bx][constants71[20]] = (byte) constants71[20];
		byteTable[bx][constants71[13]] = (byte) constants71[20];
		byteTable[bx][constants71[47]] = (byte) constants71[13];
		byteTable[bx][constants71[19]] = (byte) constants71[13];
		byteTable[bx][constants71[46]] = (byte) constants71[13];
		byteTable[bx][constants71[0]] = (byte) constants71[13];
		// Identity row: each filled slot holds, cast to byte, the same constant that addresses it.
		// The byte cast keeps only the low eight bits, so a stored value reads back as the same
		// number only when it is below 128.
		byteTable[(bx=constants71[13])] = new byte[constants71[20]];
		byteTable[bx][constants71[1]] = (byte) constants71[1];
		byteTable[bx][constants71[2]] = (byte) constants71[2];
		byteTable[(bx=constants71[47])] = new byte[constants71[20]];
		byteTable[bx][constants71[1]] = (byte) constants71[1];
		byteTable[bx][constants71[2]] = (byte) constants71[2];
		// Same three values as the first three slots of the row at constants71[1]: slot n holds
		// position n+3. This row is still a separate array.
		byteTable[(bx=constants71[19])] = new byte[constants71[13]];
		byteTable[bx][constants71[1]] = (byte) constants71[13];
		byteTable[bx][constants71[2]] = (byte) constants71[47];
		byteTable[bx][constants71[20]] = (byte) constants71[19];
		byteTable[(bx=constants71[46])] = new byte[constants71[2]];
		// Six slots filled in pairs. Positions 1 and 2 hold constants71[13], positions 3 and 4
		// hold constants71[47], and positions 5 and 6 hold constants71[19]. The row length
		// constants71[46] must exceed every slot index written.
		byteTable[(bx=constants71[0])] = new byte[constants71[46]];
		byteTable[bx][constants71[1]] = (byte) constants71[13];
		byteTable[bx][constants71[2]] = (byte) constants71[13];
		byteTable[bx][constants71[20]] = (byte) constants71[47];
		byteTable[bx][constants71[13]] = (byte) constants71[47];
		byteTable[bx][constants71[47]] = (byte) constants71[19];
		byteTable[bx][constants71[19]] = (byte) constants71[19];
		byteTable[(bx=constants71[12])] = new byte[constants71[2]];
		byteTable[(bx=constants71[18])] = new byte[constants71[13]];
		byteTable[bx][constants71[1]] = (byte) constants71[13];
		byteTable[bx][constants71[2]] = (byte) constants71[47];
		byteTable[bx][constants71[20]] = (byte) constants71[19];
		// Five-slot identity row. Its length comes from constants71[19], which must exceed
		// constants71[47], the highest slot written here.
		byteTable[(bx=constants71[45])] = new byte[constants71[19]];
		byteTable[bx][constants71[1]] = (byte) constants71[1];
		byteTable[bx][constants71[2]] = (byte) constants71[2];
		byteTable[bx][constants71[20]] = (byte) constants71[20];
		byteTable[bx][constants71[13]] = (byte) constants71[13];
		byteTable[bx][constants71[47]] = (byte) constants71[47];
		byteTable[(bx=constants71[141])] = new byte[constants71[13]];
		byteTable[bx][constants71[1]] = (byte) constants71[13];
		byteTable[bx][constants71[2]] = (byte) constants71[47];
		byteTable[bx][constants71[20]] = (byte) constants71[19];
		// Shifted by four: slot n holds position n+4. For example, slot constants71[1] gets
		// constants71[47], and slot constants71[20] gets constants71[46].
		byteTable[(bx=constants71[55])] = new byte[constants71[13]];
		byteTable[bx][constants71[1]] = (byte) constants71[47];
		byteTable[bx][constants71[2]] = (byte) constants71[19];
		byteTable[bx][constants71[20]] = (byte) constants71[46];
		byteTable[(bx=constants71[112])] = new byte[constants71[2]];
		byteTable[(bx=constants71[142])] = new byte[constants71[20]];
		byteTable[bx][constants71[1]] = (byte) constants71[1];
		byteTable[bx][constants71[2]] = (byte) constants71[2];
		byteTable[(bx=constants71[54])] = new byte[constants71[20]];
		byteTable[bx][constants71[1]] = (byte) constants71[1];
		byteTable[bx][constants71[2]] = (byte) constants71[2];
		// Same six paired values as the row at constants71[0], stored in a separate array.
		byteTable[(bx=constants71[50])] = new byte[constants71[46]];
		byteTable[bx][constants71[1]] = (byte) constants71[13];
		byteTable[bx][constants71[2]] = (byte) constants71[13];
		byteTable[bx][constants71[20]] = (byte) constants71[47];
		byteTable[bx][constants71[13]] = (byte) constants71[47];
		byteTable[bx][constants71[47]] = (byte) constants71[19];
		byteTable[bx][constants71[19]] = (byte) constants71[19];
		// Three-slot identity row. This same content is repeated for many rows below. Each is its
		// own array, so editing one row does not affect the others.
		byteTable[(bx=constants71[8])] = new byte[constants71[13]];
		byteTable[bx][constants71[1]] = (byte) constants71[1];
		byteTable[bx][constants71[2]] = (byte) constants71[2];
		byteTable[bx][constants71[20]] = (byte) constants71[20];
		byteTable[(bx=constants71[150])] = new byte[constants71[13]];
		byteTable[bx][constants71[1]] = (byte) constants71[1];
		byteTable[bx][constants71[2]] = (byte) constants71[2];
		byteTable[bx][constants71[20]] = (byte) constants71[20];
		// Shifted by five: slot n holds position n+5. For example, slot constants71[1] gets
		// constants71[19], and slot constants71[13] gets constants71[12]. Four slots, so
		// constants71[47] must exceed constants71[13].
		byteTable[(bx=constants71[151])] = new byte[constants71[47]];
		byteTable[bx][constants71[1]] = (byte) constants71[19];
		byteTable[bx][constants71[2]] = (byte) constants71[46];
		byteTable[bx][constants71[20]] = (byte) constants71[0];
		byteTable[bx][constants71[13]] = (byte) constants71[12];
		byteTable[(bx=constants71[53])] = new byte[constants71[13]];
		byteTable[bx][constants71[1]] = (byte) constants71[1];
		byteTable[bx][constants71[2]] = (byte) constants71[2];
		byteTable[bx][constants71[20]] = (byte) constants71[20];
		byteTable[(bx=constants71[152])] = new byte[constants71[13]];
		byteTable[bx][constants71[1]] = (byte) constants71[1];
		byteTable[bx][constants71[2]] = (byte) constants71[2];
		byteTable[bx][constants71[20]] = (byte) constants71[20];
		byteTable[(bx=constants71[130])] = new byte[constants71[13]];
		byteTable[bx][constants71[1]] = (byte) constants71[1];
		byteTable[bx][constants71[2]] = (byte) constants71[2];
		byteTable[bx][constants71[20]] = (byte) constants71[20];
		// Same four values as the row at constants71[1], stored in a separate array.
		byteTable[(bx=constants71[153])] = new byte[constants71[47]];
		byteTable[bx][constants71[1]] = (byte) constants71[13];
		byteTable[bx][constants71[2]] = (byte) constants71[47];
		byteTable[bx][constants71[20]] = (byte) constants71[19];
		byteTable[bx][constants71[13]] = (byte) constants71[46];
		byteTable[(bx=constants71[48])] = new byte[constants71[13]];
		byteTable[bx][constants71[1]] = (byte) constants71[1];
		byteTable[bx][constants71[2]] = (byte) constants71[2];
		byteTable[bx][constants71[20]] = (byte) constants71[20];
		// Four-slot identity row, one slot longer than the three-slot identity rows around it.
		byteTable[(bx=constants71[154])] = new byte[constants71[47]];
		byteTable[bx][constants71[1]] = (byte) constants71[1];
		byteTable[bx][constants71[2]] = (byte) constants71[2];
		byteTable[bx][constants71[20]] = (byte) constants71[20];
		byteTable[bx][constants71[13]] = (byte) constants71[13];
		byteTable[(bx=constants71[127])] = new byte[constants71[13]];
		byteTable[bx][constants71[1]] = (byte) constants71[1];
		byteTable[bx][constants71[2]] = (byte) constants71[2];
		byteTable[bx][constants71[20]] = (byte) constants71[20];
		byteTable[(bx=constants71[155])] = new byte[constants71[13]];
		byteTable[bx][constants71[1]] = (byte) constants71[1];
		byteTable[bx][constants71[2]] = (byte) constants71[2];
		byteTable[bx][constants71[20]] = (byte) constants71[20];
		byteTable[(bx=constants71[129])] = new byte[constants71[13]];
		byteTable[bx][constants71[1]] = (byte) constants71[1];
		byteTable[bx][constants71[2]] = (byte) constants71[2];
		byteTable[bx][constants71[20]] = (byte) constants71[20];
		byteTable[(bx=constants71[156])] = new byte[constants71[13]];
		byteTable[bx][constants71[1]] = (byte) constants71[1];
		byteTable[bx][constants71[2]] = (byte) constants71[2];
		byteTable[bx][constants71[20]] = (byte) constants71[20];
		// A run of empty rows, zero-filled with length constants71[2]. If two row constants in
		// this list are equal, the later allocation replaces the earlier row and its contents are
		// lost.
		byteTable[(bx=constants71[99])] = new byte[constants71[2]];
		byteTable[(bx=constants71[157])] = new byte[constants71[2]];
		byteTable[(bx=constants71[158])] = new byte[constants71[2]];
		byteTable[(bx=constants71[126])] = new byte[constants71[2]];
		byteTable[(bx=constants71[159])] = new byte[constants71[13]];
		byteTable[bx][constants71[1]] = (byte) constants71[1];
		byteTable[bx][constants71[2]] = (byte) constants71[2];
		byteTable[bx][constants71[20]] = (byte) constants71[20];
		byteTable[(bx=constants71[160])] = new byte[constants71[2]];
		byteTable[(bx=constants71[161])] = new byte[constants71[2]];
		// Pairing that starts at position 1: slots at positions 1 and 2 hold constants71[1], slots
		// 3 and 4 hold constants71[2], and slots 5 and 6 hold constants71[20].
		byteTable[(bx=constants71[162])] = new byte[constants71[46]];
		byteTable[bx][constants71[1]] = (byte) constants71[1];
		byteTable[bx][constants71[2]] = (byte) constants71[1];
		byteTable[bx][constants71[20]] = (byte) constants71[2];
		byteTable[bx][constants71[13]] = (byte) constants71[2];
		byteTable[bx][constants71[47]] = (byte) constants71[20];
		byteTable[bx][constants71[19]] = (byte) constants71[20];
		// The same pairing extended to ten slots, ending with constants71[47] at positions 9 and
		// 10. The length constants71[45] must exceed constants71[18], the last slot index written.
		byteTable[(bx=constants71[163])] = new byte[constants71[45]];
		byteTable[bx][constants71[1]] = (byte) constants71[1];
		byteTable[bx][constants71[2]] = (byte) constants71[1];
		byteTable[bx][constants71[20]] = (byte) constants71[2];
		byteTable[bx][constants71[13]] = (byte) constants71[2];
		byteTable[bx][constants71[47]] = (byte) constants71[20];
		byteTable[bx][constants71[19]] = (byte) constants71[20];
		byteTable[bx][constants71[46]] = (byte) constants71[13];
		byteTable[bx][constants71[0]] = (byte) constants71[13];
		byteTable[bx][constants71[12]] = (byte) constants71[47];
		byteTable[bx][constants71[18]] = (byte) constants71[47];
		// Eight-slot pairing: position n holds the constant at position (n+1)/2, rounded down. So
		// positions 1 and 2 hold constants71[1], and positions 7 and 8 hold constants71[13]. Every
		// row from here through the one at constants71[173] repeats this content, and each is a
		// separate array.
		byteTable[(bx=constants71[164])] = new byte[constants71[12]];
		byteTable[bx][constants71[1]] = (byte) constants71[1];
		byteTable[bx][constants71[2]] = (byte) constants71[1];
		byteTable[bx][constants71[20]] = (byte) constants71[2];
		byteTable[bx][constants71[13]] = (byte) constants71[2];
		byteTable[bx][constants71[47]] = (byte) constants71[20];
		byteTable[bx][constants71[19]] = (byte) constants71[20];
		byteTable[bx][constants71[46]] = (byte) constants71[13];
		byteTable[bx][constants71[0]] = (byte) constants71[13];
		byteTable[(bx=constants71[64])] = new byte[constants71[12]];
		byteTable[bx][constants71[1]] = (byte) constants71[1];
		byteTable[bx][constants71[2]] = (byte) constants71[1];
		byteTable[bx][constants71[20]] = (byte) constants71[2];
		byteTable[bx][constants71[13]] = (byte) constants71[2];
		byteTable[bx][constants71[47]] = (byte) constants71[20];
		byteTable[bx][constants71[19]] = (byte) constants71[20];
		byteTable[bx][constants71[46]] = (byte) constants71[13];
		byteTable[bx][constants71[0]] = (byte) constants71[13];
		byteTable[(bx=constants71[165])] = new byte[constants71[12]];
		byteTable[bx][constants71[1]] = (byte) constants71[1];
		byteTable[bx][constants71[2]] = (byte) constants71[1];
		byteTable[bx][constants71[20]] = (byte) constants71[2];
		byteTable[bx][constants71[13]] = (byte) constants71[2];
		byteTable[bx][constants71[47]] = (byte) constants71[20];
		byteTable[bx][constants71[19]] = (byte) constants71[20];
		byteTable[bx][constants71[46]] = (byte) constants71[13];
		byteTable[bx][constants71[0]] = (byte) constants71[13];
		byteTable[(bx=constants71[166])] = new byte[constants71[12]];
		byteTable[bx][constants71[1]] = (byte) constants71[1];
		byteTable[bx][constants71[2]] = (byte) constants71[1];
		byteTable[bx][constants71[20]] = (byte) constants71[2];
		byteTable[bx][constants71[13]] = (byte) constants71[2];
		byteTable[bx][constants71[47]] = (byte) constants71[20];
		byteTable[bx][constants71[19]] = (byte) constants71[20];
		byteTable[bx][constants71[46]] = (byte) constants71[13];
		byteTable[bx][constants71[0]] = (byte) constants71[13];
		byteTable[(bx=constants71[167])] = new byte[constants71[12]];
		byteTable[bx][constants71[1]] = (byte) constants71[1];
		byteTable[bx][constants71[2]] = (byte) constants71[1];
		byteTable[bx][constants71[20]] = (byte) constants71[2];
		byteTable[bx][constants71[13]] = (byte) constants71[2];
		byteTable[bx][constants71[47]] = (byte) constants71[20];
		byteTable[bx][constants71[19]] = (byte) constants71[20];
		byteTable[bx][constants71[46]] = (byte) constants71[13];
		byteTable[bx][constants71[0]] = (byte) constants71[13];
		byteTable[(bx=constants71[168])] = new byte[constants71[12]];
		byteTable[bx][constants71[1]] = (byte) constants71[1];
		byteTable[bx][constants71[2]] = (byte) constants71[1];
		byteTable[bx][constants71[20]] = (byte) constants71[2];
		byteTable[bx][constants71[13]] = (byte) constants71[2];
		byteTable[bx][constants71[47]] = (byte) constants71[20];
		byteTable[bx][constants71[19]] = (byte) constants71[20];
		byteTable[bx][constants71[46]] = (byte) constants71[13];
		byteTable[bx][constants71[0]] = (byte) constants71[13];
		byteTable[(bx=constants71[169])] = new byte[constants71[12]];
		byteTable[bx][constants71[1]] = (byte) constants71[1];
		byteTable[bx][constants71[2]] = (byte) constants71[1];
		byteTable[bx][constants71[20]] = (byte) constants71[2];
		byteTable[bx][constants71[13]] = (byte) constants71[2];
		byteTable[bx][constants71[47]] = (byte) constants71[20];
		byteTable[bx][constants71[19]] = (byte) constants71[20];
		byteTable[bx][constants71[46]] = (byte) constants71[13];
		byteTable[bx][constants71[0]] = (byte) constants71[13];
		byteTable[(bx=constants71[170])] = new byte[constants71[12]];
		byteTable[bx][constants71[1]] = (byte) constants71[1];
		byteTable[bx][constants71[2]] = (byte) constants71[1];
		byteTable[bx][constants71[20]] = (byte) constants71[2];
		byteTable[bx][constants71[13]] = (byte) constants71[2];
		byteTable[bx][constants71[47]] = (byte) constants71[20];
		byteTable[bx][constants71[19]] = (byte) constants71[20];
		byteTable[bx][constants71[46]] = (byte) constants71[13];
		byteTable[bx][constants71[0]] = (byte) constants71[13];
		byteTable[(bx=constants71[171])] = new byte[constants71[12]];
		byteTable[bx][constants71[1]] = (byte) constants71[1];
		byteTable[bx][constants71[2]] = (byte) constants71[1];
		byteTable[bx][constants71[20]] = (byte) constants71[2];
		byteTable[bx][constants71[13]] = (byte) constants71[2];
		byteTable[bx][constants71[47]] = (byte) constants71[20];
		byteTable[bx][constants71[19]] = (byte) constants71[20];
		byteTable[bx][constants71[46]] = (byte) constants71[13];
		byteTable[bx][constants71[0]] = (byte) constants71[13];
		byteTable[(bx=constants71[52])] = new byte[constants71[12]];
		byteTable[bx][constants71[1]] = (byte) constants71[1];
		byteTable[bx][constants71[2]] = (byte) constants71[1];
		byteTable[bx][constants71[20]] = (byte) constants71[2];
		byteTable[bx][constants71[13]] = (byte) constants71[2];
		byteTable[bx][constants71[47]] = (byte) constants71[20];
		byteTable[bx][constants71[19]] = (byte) constants71[20];
		byteTable[bx][constants71[46]] = (byte) constants71[13];
		byteTable[bx][constants71[0]] = (byte) constants71[13];
		byteTable[(bx=constants71[172])] = new byte[constants71[12]];
		byteTable[bx][constants71[1]] = (byte) constants71[1];
		byteTable[bx][constants71[2]] = (byte) constants71[1];
		byteTable[bx][constants71[20]] = (byte) constants71[2];
		byteTable[bx][constants71[13]] = (byte) constants71[2];
		byteTable[bx][constants71[47]] = (byte) constants71[20];
		byteTable[bx][constants71[19]] = (byte) constants71[20];
		byteTable[bx][constants71[46]] = (byte) constants71[13];
		byteTable[bx][constants71[0]] = (byte) constants71[13];
		byteTable[(bx=constants71[173])] = new byte[constants71[12]];
		byteTable[bx][constants71[1]] = (byte) constants71[1];
		byteTable[bx][constants71[2]] = (byte) constants71[1];
		byteTable[bx][constants71[20]] = (byte) constants71[2];
		byteTable[bx][constants71[13]] = (byte) constants71[2];
		byteTable[bx][constants71[47]] = (byte) constants71[20];
		byteTable[bx][constants71[19]] = (byte) constants71[20];
		byteTable[bx][constants71[46]] = (byte) constants71[13];
		byteTable[bx][constants71[0]] = (byte) constants71[13];
		// Two-slot identity rows at constants71[174] and constants71[175]. In secondaryTable and
		// altTables these two row indices are left empty instead.
		byteTable[(bx=constants71[174])] = new byte[constants71[20]];
		byteTable[bx][constants71[1]] = (byte) constants71[1];
		byteTable[bx][constants71[2]] = (byte) constants71[2];
		byteTable[(bx=constants71[175])] = new byte[constants71[20]];
		byteTable[bx][constants71[1]] = (byte) constants71[1];
		byteTable[bx][constants71[2]] = (byte) constants71[2];
		// From here to the end of byteTable, every row is empty. The same row indices appear in
		// the same order for secondaryTable and altTables. Any index of the constants71[81] rows
		// that none of these lists assigns stays null. An index added to one list but not to the
		// others is null in those other tables.
		byteTable[(bx=constants71[176])] = new byte[constants71[2]];
		byteTable[(bx=constants71[177])] = new byte[constants71[2]];
		byteTable[(bx=constants71[178])] = new byte[constants71[2]];
		byteTable[(bx=constants71[179])] = new byte[constants71[2]];
		byteTable[(bx=constants71[180])] = new byte[constants71[2]];
		byteTable[(bx=constants71[181])] = new byte[constants71[2]];
		byteTable[(bx=constants71[146])] = new byte[constants71[2]];
		byteTable[(bx=constants71[182])] = new byte[constants71[2]];
		byteTable[(bx=constants71[183])] = new byte[constants71[2]];
		byteTable[(bx=constants71[184])] = new byte[constants71[2]];
		byteTable[(bx=constants71[185])] = new byte[constants71[2]];
		byteTable[(bx=constants71[186])] = new byte[constants71[2]];
		byteTable[(bx=constants71[187])] = new byte[constants71[2]];
		byteTable[(bx=constants71[188])] = new byte[constants71[2]];
		byteTable[(bx=constants71[189])] = new byte[constants71[2]];
		byteTable[(bx=constants71[190])] = new byte[constants71[2]];
		byteTable[(bx=constants71[191])] = new byte[constants71[2]];
		byteTable[(bx=constants71[192])] = new byte[constants71[2]];
		byteTable[(bx=constants71[193])] = new byte[constants71[2]];
		byteTable[(bx=constants71[17])] = new byte[constants71[2]];
		byteTable[(bx=constants71[194])] = new byte[constants71[2]];
		byteTable[(bx=constants71[195])] = new byte[constants71[2]];
		byteTable[(bx=constants71[196])] = new byte[constants71[2]];
		byteTable[(bx=constants71[197])] = new byte[constants71[2]];
		byteTable[(bx=constants71[198])] = new byte[constants71[2]];
		byteTable[(bx=constants71[199])] = new byte[constants71[2]];
		byteTable[(bx=constants71[61])] = new byte[constants71[2]];
		byteTable[(bx=constants71[200])] = new byte[constants71[2]];
		byteTable[(bx=constants71[63])] = new byte[constants71[2]];
		byteTable[(bx=constants71[201])] = new byte[constants71[2]];
		byteTable[(bx=constants71[98])] = new byte[constants71[2]];
		byteTable[(bx=constants71[97])] = new byte[constants71[2]];
		byteTable[(bx=constants71[202])] = new byte[constants71[2]];
		byteTable[(bx=constants71[66])] = new byte[constants71[2]];
		byteTable[(bx=constants71[68])] = new byte[constants71[2]];
		byteTable[(bx=constants71[67])] = new byte[constants71[2]];
		byteTable[(bx=constants71[70])] = new byte[constants71[2]];
		byteTable[(bx=constants71[71])] = new byte[constants71[2]];
		byteTable[(bx=constants71[73])] = new byte[constants71[2]];
		byteTable[(bx=constants71[101])] = new byte[constants71[2]];
		byteTable[(bx=constants71[203])] = new byte[constants71[2]];
		byteTable[(bx=constants71[204])] = new byte[constants71[2]];
		byteTable[(bx=constants71[205])] = new byte[constants71[2]];
		byteTable[(bx=constants71[206])] = new byte[constants71[2]];
		byteTable[(bx=constants71[207])] = new byte[constants71[2]];
		byteTable[(bx=constants71[15])] = new byte[constants71[2]];
		byteTable[(bx=constants71[16])] = new byte[constants71[2]];
		byteTable[(bx=constants71[9])] = new byte[constants71[2]];
		byteTable[(bx=constants71[51])] = new byte[constants71[2]];
		byteTable[(bx=constants71[208])] = new byte[constants71[2]];
		byteTable[(bx=constants71[147])] = new byte[constants71[2]];
		byteTable[(bx=constants71[107])] = new byte[constants71[2]];
		byteTable[(bx=constants71[148])] = new byte[constants71[2]];
		byteTable[(bx=constants71[209])] = new byte[constants71[2]];
		byteTable[(bx=constants71[210])] = new byte[constants71[2]];
		byteTable[(bx=constants71[59])] = new byte[constants71[2]];
		byteTable[(bx=constants71[95])] = new byte[constants71[2]];
		byteTable[(bx=constants71[106])] = new byte[constants71[2]];
		byteTable[(bx=constants71[211])] = new byte[constants71[2]];
		byteTable[(bx=constants71[94])] = new byte[constants71[2]];
		byteTable[(bx=constants71[212])] = new byte[constants71[2]];
		byteTable[(bx=constants71[60])] = new byte[constants71[2]];
		byteTable[(bx=constants71[62])] = new byte[constants71[2]];
		byteTable[(bx=constants71[65])] = new byte[constants71[2]];
		byteTable[(bx=constants71[213])] = new byte[constants71[2]];
		byteTable[(bx=constants71[214])] = new byte[constants71[2]];
		byteTable[(bx=constants71[215])] = new byte[constants71[2]];
		byteTable[(bx=constants71[216])] = new byte[constants71[2]];
		byteTable[(bx=constants71[105])] = new byte[constants71[2]];
		byteTable[(bx=constants71[96])] = new byte[constants71[2]];
		// Same outer size as byteTable. Every row index must lie between zero and constants71[81]
		// minus one, or class initialization fails with ArrayIndexOutOfBoundsException.
		secondaryTable= new byte[constants71[81]][];
		// Every row from here through the one at constants71[173] gets the same eight-slot pairing
		// used in byteTable: position n holds the constant at position (n+1)/2, rounded down. Only
		// the outer list of row indices changes from row to row.
		secondaryTable[(bx=constants71[1])] = new byte[constants71[12]];
		secondaryTable[bx][constants71[1]] = (byte) constants71[1];
		secondaryTable[bx][constants71[2]] = (byte) constants71[1];
		secondaryTable[bx][constants71[20]] = (byte) constants71[2];
		secondaryTable[bx][constants71[13]] = (byte) constants71[2];
		secondaryTable[bx][constants71[47]] = (byte) constants71[20];
		secondaryTable[bx][constants71[19]] = (byte) constants71[20];
		secondaryTable[bx][constants71[46]] = (byte) constants71[13];
		secondaryTable[bx][constants71[0]] = (byte) constants71[13];
		secondaryTable[(bx=constants71[2])] = new byte[constants71[12]];
		secondaryTable[bx][constants71[1]] = (byte) constants71[1];
		secondaryTable[bx][constants71[2]] = (byte) constants71[1];
		secondaryTable[bx][constants71[20]] = (byte) constants71[2];
		secondaryTable[bx][constants71[13]] = (byte) constants71[2];
		secondaryTable[bx][constants71[47]] = (byte) constants71[20];
		secondaryTable[bx][constants71[19]] = (byte) constants71[20];
		secondaryTable[bx][constants71[46]] = (byte) constants71[13];
		secondaryTable[bx][constants71[0]] = (byte) constants71[13];
		secondaryTable[(bx=constants71[20])] = new byte[constants71[12]];
		secondaryTable[bx][constants71[1]] = (byte) constants71[1];
		secondaryTable[bx][constants71[2]] = (byte) constants71[1];
		secondaryTable[bx][constants71[20]] = (byte) constants71[2];
		secondaryTable[bx][constants71[13]] = (byte) constants71[2];
		secondaryTable[bx][constants71[47]] = (byte) constants71[20];
		secondaryTable[bx][constants71[19]] = (byte) constants71[20];
		secondaryTable[bx][constants71[46]] = (byte) constants71[13];
		secondaryTable[bx][constants71[0]] = (byte) constants71[13];
		secondaryTable[(bx=constants71[13])] = new byte[constants71[12]];
		secondaryTable[bx][constants71[1]] = (byte) constants71[1];
		secondaryTable[bx][constants71[2]] = (byte) constants71[1];
		secondaryTable[bx][constants71[20]] = (byte) constants71[2];
		secondaryTable[bx][constants71[13]] = (byte) constants71[2];
		secondaryTable[bx][constants71[47]] = (byte) constants71[20];
		secondaryTable[bx][constants71[19]] = (byte) constants71[20];
		secondaryTable[bx][constants71[46]] = (byte) constants71[13];
		secondaryTable[bx][constants71[0]] = (byte) constants71[13];
		secondaryTable[(bx=constants71[47])] = new byte[constants71[12]];
		secondaryTable[bx][constants71[1]] = (byte) constants71[1];
		secondaryTable[bx][constants71[2]] = (byte) constants71[1];
		secondaryTable[bx][constants71[20]] = (byte) constants71[2];
		secondaryTable[bx][constants71[13]] = (byte) constants71[2];
		secondaryTable[bx][constants71[47]] = (byte) constants71[20];
		secondaryTable[bx][constants71[19]] = (byte) constants71[20];
		secondaryTable[bx][constants71[46]] = (byte) constants71[13];
		secondaryTable[bx][constants71[0]] = (byte) constants71[13];
		secondaryTable[(bx=constants71[19])] = new byte[constants71[12]];
		secondaryTable[bx][constants71[1]] = (byte) constants71[1];
		secondaryTable[bx][constants71[2]] = (byte) constants71[1];
		secondaryTable[bx][constants71[20]] = (byte) constants71[2];
		secondaryTable[bx][constants71[13]] = (byte) constants71[2];
		secondaryTable[bx][constants71[47]] = (byte) constants71[20];
		secondaryTable[bx][constants71[19]] = (byte) constants71[20];
		secondaryTable[bx][constants71[46]] = (byte) constants71[13];
		secondaryTable[bx][constants71[0]] = (byte) constants71[13];
		secondaryTable[(bx=constants71[46])] = new byte[constants71[12]];
		secondaryTable[bx][constants71[1]] = (byte) constants71[1];
		secondaryTable[bx][constants71[2]] = (byte) constants71[1];
		secondaryTable[bx][constants71[20]] = (byte) constants71[2];
		secondaryTable[bx][constants71[13]] = (byte) constants71[2];
		secondaryTable[bx][constants71[47]] = (byte) constants71[20];
		secondaryTable[bx][constants71[19]] = (byte) constants71[20];
		secondaryTable[bx][constants71[46]] = (byte) constants71[13];
		secondaryTable[bx][constants71[0]] = (byte) constants71[13];
		secondaryTable[(bx=constants71[0])] = new byte[constants71[12]];
		secondaryTable[bx][constants71[1]] = (byte) constants71[1];
		secondaryTable[bx][constants71[2]] = (byte) constants71[1];
		secondaryTable[bx][constants71[20]] = (byte) constants71[2];
		secondaryTable[bx][constants71[13]] = (byte) constants71[2];
		secondaryTable[bx][constants71[47]] = (byte) constants71[20];
		secondaryTable[bx][constants71[19]] = (byte) constants71[20];
		secondaryTable[bx][constants71[46]] = (byte) constants71[13];
		secondaryTable[bx][constants71[0]] = (byte) constants71[13];
		secondaryTable[(bx=constants71[12])] = new byte[constants71[12]];
		secondaryTable[bx][constants71[1]] = (byte) constants71[1];
		secondaryTable[bx][constants71[2]] = (byte) constants71[1];
		secondaryTable[bx][constants71[20]] = (byte) constants71[2];
		secondaryTable[bx][constants71[13]] = (byte) constants71[2];
		secondaryTable[bx][constants71[47]] = (byte) constants71[20];
		secondaryTable[bx][constants71[19]] = (byte) constants71[20];
		secondaryTable[bx][constants71[46]] = (byte) constants71[13];
		secondaryTable[bx][constants71[0]] = (byte) constants71[13];
		secondaryTable[(bx=constants71[18])] = new byte[constants71[12]];
		secondaryTable[bx][constants71[1]] = (byte) constants71[1];
		secondaryTable[bx][constants71[2]] = (byte) constants71[1];
		secondaryTable[bx][constants71[20]] = (byte) constants71[2];
		secondaryTable[bx][constants71[13]] = (byte) constants71[2];
		secondaryTable[bx][constants71[47]] = (byte) constants71[20];
		secondaryTable[bx][constants71[19]] = (byte) constants71[20];
		secondaryTable[bx][constants71[46]] = (byte) constants71[13];
		secondaryTable[bx][constants71[0]] = (byte) constants71[13];
		secondaryTable[(bx=constants71[45])] = new byte[constants71[12]];
		secondaryTable[bx][constants71[1]] = (byte) constants71[1];
		secondaryTable[bx][constants71[2]] = (byte) constants71[1];
		secondaryTable[bx][constants71[20]] = (byte) constants71[2];
		secondaryTable[bx][constants71[13]] = (byte) constants71[2];
		secondaryTable[bx][constants71[47]] = (byte) constants71[20];
		secondaryTable[bx][constants71[19]] = (byte) constants71[20];
		secondaryTable[bx][constants71[46]] = (byte) constants71[13];
		secondaryTable[bx][constants71[0]] = (byte) constants71[13];
		secondaryTable[(bx=constants71[141])] = new byte[constants71[12]];
		secondaryTable[bx][constants71[1]] = (byte) constants71[1];
		secondaryTable[bx][constants71[2]] = (byte) constants71[1];
		secondaryTable[bx][constants71[20]] = (byte) constants71[2];
		secondaryTable[bx][constants71[13]] = (byte) constants71[2];
		secondaryTable[bx][constants71[47]] = (byte) constants71[20];
		secondaryTable[bx][constants71[19]] = (byte) constants71[20];
		secondaryTable[bx][constants71[46]] = (byte) constants71[13];
		secondaryTable[bx][constants71[0]] = (byte) constants71[13];
		secondaryTable[(bx=constants71[55])] = new byte[constants71[12]];
		secondaryTable[bx][constants71[1]] = (byte) constants71[1];
		secondaryTable[bx][constants71[2]] = (byte) constants71[1];
		secondaryTable[bx][constants71[20]] = (byte) constants71[2];
		secondaryTable[bx][constants71[13]] = (byte) constants71[2];
		secondaryTable[bx][constants71[47]] = (byte) constants71[20];
		secondaryTable[bx][constants71[19]] = (byte) constants71[20];
		secondaryTable[bx][constants71[46]] = (byte) constants71[13];
		secondaryTable[bx][constants71[0]] = (byte) constants71[13];
		secondaryTable[(bx=constants71[112])] = new byte[constants71[12]];
		secondaryTable[bx][constants71[1]] = (byte) constants71[1];
		secondaryTable[bx][constants71[2]] = (byte) constants71[1];
		secondaryTable[bx][constants71[20]] = (byte) constants71[2];
		secondaryTable[bx][constants71[13]] = (byte) constants71[2];
		secondaryTable[bx][constants71[47]] = (byte) constants71[20];
		secondaryTable[bx][constants71[19]] = (byte) constants71[20];
		secondaryTable[bx][constants71[46]] = (byte) constants71[13];
		secondaryTable[bx][constants71[0]] = (byte) constants71[13];
		secondaryTable[(bx=constants71[142])] = new byte[constants71[12]];
		secondaryTable[bx][constants71[1]] = (byte) constants71[1];
		secondaryTable[bx][constants71[2]] = (byte) constants71[1];
		secondaryTable[bx][constants71[20]] = (byte) constants71[2];
		secondaryTable[bx][constants71[13]] = (byte) constants71[2];
		secondaryTable[bx][constants71[47]] = (byte) constants71[20];
		secondaryTable[bx][constants71[19]] = (byte) constants71[20];
		secondaryTable[bx][constants71[46]] = (byte) constants71[13];
		secondaryTable[bx][constants71[0]] = (byte) constants71[13];
		secondaryTable[(bx=constants71[54])] = new byte[constants71[12]];
		secondaryTable[bx][constants71[1]] = (byte) constants71[1];
		secondaryTable[bx][constants71[2]] = (byte) constants71[1];
		secondaryTable[bx][constants71[20]] = (byte) constants71[2];
		secondaryTable[bx][constants71[13]] = (byte) constants71[2];
		secondaryTable[bx][constants71[47]] = (byte) constants71[20];
		secondaryTable[bx][constants71[19]] = (byte) constants71[20];
		secondaryTable[bx][constants71[46]] = (byte) constants71[13];
		secondaryTable[bx][constants71[0]] = (byte) constants71[13];
		secondaryTable[(bx=constants71[50])] = new byte[constants71[12]];
		secondaryTable[bx][constants71[1]] = (byte) constants71[1];
		secondaryTable[bx][constants71[2]] = (byte) constants71[1];
		secondaryTable[bx][constants71[20]] = (byte) constants71[2];
		secondaryTable[bx][constants71[13]] = (byte) constants71[2];
		secondaryTable[bx][constants71[47]] = (byte) constants71[20];
		secondaryTable[bx][constants71[19]] = (byte) constants71[20];
		secondaryTable[bx][constants71[46]] = (byte) constants71[13];
		secondaryTable[bx][constants71[0]] = (byte) constants71[13];
		secondaryTable[(bx=constants71[8])] = new byte[constants71[12]];
		secondaryTable[bx][constants71[1]] = (byte) constants71[1];
		secondaryTable[bx][constants71[2]] = (byte) constants71[1];
		secondaryTable[bx][constants71[20]] = (byte) constants71[2];
		secondaryTable[bx][constants71[13]] = (byte) constants71[2];
		secondaryTable[bx][constants71[47]] = (byte) constants71[20];
		secondaryTable[bx][constants71[19]] = (byte) constants71[20];
		secondaryTable[bx][constants71[46]] = (byte) constants71[13];
		secondaryTable[bx][constants71[0]] = (byte) constants71[13];
		secondaryTable[(bx=constants71[150])] = new byte[constants71[12]];
		secondaryTable[bx][constants71[1]] = (byte) constants71[1];
		secondaryTable[bx][constants71[2]] = (byte) constants71[1];
		secondaryTable[bx][constants71[20]] = (byte) constants71[2];
		secondaryTable[bx][constants71[13]] = (byte) constants71[2];
		secondaryTable[bx][constants71[47]] = (byte) constants71[20];
		secondaryTable[bx][constants71[19]] = (byte) constants71[20];
		secondaryTable[bx][constants71[46]] = (byte) constants71[13];
		secondaryTable[bx][constants71[0]] = (byte) constants71[13];
		secondaryTable[(bx=constants71[151])] = new byte[constants71[12]];
		secondaryTable[bx][constants71[1]] = (byte) constants71[1];
		secondaryTable[bx][constants71[2]] = (byte) constants71[1];
		secondaryTable[bx][constants71[20]] = (byte) constants71[2];
		secondaryTable[bx][constants71[13]] = (byte) constants71[2];
		secondaryTable[bx][constants71[47]] = (byte) constants71[20];
		secondaryTable[bx][constants71[19]] = (byte) constants71[20];
		secondaryTable[bx][constants71[46]] = (byte) constants71[13];
		secondaryTable[bx][constants71[0]] = (byte) constants71[13];
		secondaryTable[(bx=constants71[53])] = new byte[constants71[12]];
		secondaryTable[bx][constants71[1]] = (byte) constants71[1];
		secondaryTable[bx][constants71[2]] = (byte) constants71[1];
		secondaryTable[bx][constants71[20]] = (byte) constants71[2];
		secondaryTable[bx][constants71[13]] = (byte) constants71[2];
		secondaryTable[bx][constants71[47]] = (byte) constants71[20];
		secondaryTable[bx][constants71[19]] = (byte) constants71[20];
		secondaryTable[bx][constants71[46]] = (byte) constants71[13];
		secondaryTable[bx][constants71[0]] = (byte) constants71[13];
		secondaryTable[(bx=constants71[152])] = new byte[constants71[12]];
		secondaryTable[bx][constants71[1]] = (byte) constants71[1];
		secondaryTable[bx][constants71[2]] = (byte) constants71[1];
		secondaryTable[bx][constants71[20]] = (byte) constants71[2];
		secondaryTable[bx][constants71[13]] = (byte) constants71[2];
		secondaryTable[bx][constants71[47]] = (byte) constants71[20];
		secondaryTable[bx][constants71[19]] = (byte) constants71[20];
		secondaryTable[bx][constants71[46]] = (byte) constants71[13];
		secondaryTable[bx][constants71[0]] = (byte) constants71[13];
		secondaryTable[(bx=constants71[130])] = new byte[constants71[12]];
		secondaryTable[bx][constants71[1]] = (byte) constants71[1];
		secondaryTable[bx][constants71[2]] = (byte) constants71[1];
		secondaryTable[bx][constants71[20]] = (byte) constants71[2];
		secondaryTable[bx][constants71[13]] = (byte) constants71[2];
		secondaryTable[bx][constants71[47]] = (byte) constants71[20];
		secondaryTable[bx][constants71[19]] = (byte) constants71[20];
		secondaryTable[bx][constants71[46]] = (byte) constants71[13];
		secondaryTable[bx][constants71[0]] = (byte) constants71[13];
		secondaryTable[(bx=constants71[153])] = new byte[constants71[12]];
		secondaryTable[bx][constants71[1]] = (byte) constants71[1];
		secondaryTable[bx][constants71[2]] = (byte) constants71[1];
		secondaryTable[bx][constants71[20]] = (byte) constants71[2];
		secondaryTable[bx][constants71[13]] = (byte) constants71[2];
		secondaryTable[bx][constants71[47]] = (byte) constants71[20];
		secondaryTable[bx][constants71[19]] = (byte) constants71[20];
		secondaryTable[bx][constants71[46]] = (byte) constants71[13];
		secondaryTable[bx][constants71[0]] = (byte) constants71[13];
		secondaryTable[(bx=constants71[48])] = new byte[constants71[12]];
		secondaryTable[bx][constants71[1]] = (byte) constants71[1];
		secondaryTable[bx][constants71[2]] = (byte) constants71[1];
		secondaryTable[bx][constants71[20]] = (byte) constants71[2];
		secondaryTable[bx][constants71[13]] = (byte) constants71[2];
		secondaryTable[bx][constants71[47]] = (byte) constants71[20];
		secondaryTable[bx][constants71[19]] = (byte) constants71[20];
		secondaryTable[bx][constants71[46]] = (byte) constants71[13];
		secondaryTable[bx][constants71[0]] = (byte) constants71[13];
		secondaryTable[(bx=constants71[154])] = new byte[constants71[12]];
		secondaryTable[bx][constants71[1]] = (byte) constants71[1];
		secondaryTable[bx][constants71[2]] = (byte) constants71[1];
		secondaryTable[bx][constants71[20]] = (byte) constants71[2];
		secondaryTable[bx][constants71[13]] = (byte) constants71[2];
		secondaryTable[bx][constants71[47]] = (byte) constants71[20];
		secondaryTable[bx][constants71[19]] = (byte) constants71[20];
		secondaryTable[bx][constants71[46]] = (byte) constants71[13];
		secondaryTable[bx][constants71[0]] = (byte) constants71[13];
		secondaryTable[(bx=constants71[127])] = new byte[constants71[12]];
		secondaryTable[bx][constants71[1]] = (byte) constants71[1];
		secondaryTable[bx][constants71[2]] = (byte) constants71[1];
		secondaryTable[bx][constants71[20]] = (byte) constants71[2];
		secondaryTable[bx][constants71[13]] = (byte) constants71[2];
		secondaryTable[bx][constants71[47]] = (byte) constants71[20];
		secondaryTable[bx][constants71[19]] = (byte) constants71[20];
		secondaryTable[bx][constants71[46]] = (byte) constants71[13];
		secondaryTable[bx][constants71[0]] = (byte) constants71[13];
		secondaryTable[(bx=constants71[155])] = new byte[constants71[12]];
		secondaryTable[bx][constants71[1]] = (byte) constants71[1];
		secondaryTable[bx][constants71[2]] = (byte) constants71[1];
		secondaryTable[bx][constants71[20]] = (byte) constants71[2];
		secondaryTable[bx][constants71[13]] = (byte) constants71[2];
		secondaryTable[bx][constants71[47]] = (byte) constants71[20];
		secondaryTable[bx][constants71[19]] = (byte) constants71[20];
		secondaryTable[bx][constants71[46]] = (byte) constants71[13];
		secondaryTable[bx][constants71[0]] = (byte) constants71[13];
		secondaryTable[(bx=constants71[129])] = new byte[constants71[12]];
		secondaryTable[bx][constants71[1]] = (byte) constants71[1];
		secondaryTable[bx][constants71[2]] = (byte) constants71[1];
		secondaryTable[bx][constants71[20]] = (byte) constants71[2];
		secondaryTable[bx][constants71[13]] = (byte) constants71[2];
		secondaryTable[bx][constants71[47]] = (byte) constants71[20];
		secondaryTable[bx][constants71[19]] = (byte) constants71[20];
		secondaryTable[bx][constants71[46]] = (byte) constants71[13];
		secondaryTable[bx][constants71[0]] = (byte) constants71[13];
		secondaryTable[(bx=constants71[156])] = new byte[constants71[12]];
		secondaryTable[bx][constants71[1]] = (byte) constants71[1];
		secondaryTable[bx][constants71[2]] = (byte) constants71[1];
		secondaryTable[bx][constants71[20]] = (byte) constants71[2];
		secondaryTable[bx][constants71[13]] = (byte) constants71[2];
		secondaryTable[bx][constants71[47]] = (byte) constants71[20];
		secondaryTable[bx][constants71[19]] = (byte) constants71[20];
		secondaryTable[bx][constants71[46]] = (byte) constants71[13];
		secondaryTable[bx][constants71[0]] = (byte) constants71[13];
		secondaryTable[(bx=constants71[99])] = new byte[constants71[12]];
		secondaryTable[bx][constants71[1]] = (byte) constants71[1];
		secondaryTable[bx][constants71[2]] = (byte) constants71[1];
		secondaryTable[bx][constants71[20]] = (byte) constants71[2];
		secondaryTable[bx][constants71[13]] = (byte) constants71[2];
		secondaryTable[bx][constants71[47]] = (byte) constants71[20];
		secondaryTable[bx][constants71[19]] = (byte) constants71[20];
		secondaryTable[bx][constants71[46]] = (byte) constants71[13];
		secondaryTable[bx][constants71[0]] = (byte) constants71[13];
		secondaryTable[(bx=constants71[157])] = new byte[constants71[12]];
		secondaryTable[bx][constants71[1]] = (byte) constants71[1];
		secondaryTable[bx][constants71[2]] = (byte) constants71[1];
		secondaryTable[bx][constants71[20]] = (byte) constants71[2];
		secondaryTable[bx][constants71[13]] = (byte) constants71[2];
		secondaryTable[bx][constants71[47]] = (byte) constants71[20];
		secondaryTable[bx][constants71[19]] = (byte) constants71[20];
		secondaryTable[bx][constants71[46]] = (byte) constants71[13];
		secondaryTable[bx][constants71[0]] = (byte) constants71[13];
		secondaryTable[(bx=constants71[158])] = new byte[constants71[12]];
		secondaryTable[bx][constants71[1]] = (byte) constants71[1];
		secondaryTable[bx][constants71[2]] = (byte) constants71[1];
		secondaryTable[bx][constants71[20]] = (byte) constants71[2];
		secondaryTable[bx][constants71[13]] = (byte) constants71[2];
		secondaryTable[bx][constants71[47]] = (byte) constants71[20];
		secondaryTable[bx][constants71[19]] = (byte) constants71[20];
		secondaryTable[bx][constants71[46]] = (byte) constants71[13];
		secondaryTable[bx][constants71[0]] = (byte) constants71[13];
		secondaryTable[(bx=constants71[126])] = new byte[constants71[12]];
		secondaryTable[bx][constants71[1]] = (byte) constants71[1];
		secondaryTable[bx][constants71[2]] = (byte) constants71[1];
		secondaryTable[bx][constants71[20]] = (byte) constants71[2];
		secondaryTable[bx][constants71[13]] = (byte) constants71[2];
		secondaryTable[bx][constants71[47]] = (byte) constants71[20];
		secondaryTable[bx][constants71[19]] = (byte) constants71[20];
		secondaryTable[bx][constants71[46]] = (byte) constants71[13];
		secondaryTable[bx][constants71[0]] = (byte) constants71[13];
		secondaryTable[(bx=constants71[159])] = new byte[constants71[12]];
		secondaryTable[bx][constants71[1]] = (byte) constants71[1];
		secondaryTable[bx][constants71[2]] = (byte) constants71[1];
		secondaryTable[bx][constants71[20]] = (byte) constants71[2];
		secondaryTable[bx][constants71[13]] = (byte) constants71[2];
		secondaryTable[bx][constants71[47]] = (byte) constants71[20];
		secondaryTable[bx][constants71[19]] = (byte) constants71[20];
		secondaryTable[bx][constants71[46]] = (byte) constants71[13];
		secondaryTable[bx][constants71[0]] = (byte) constants71[13];
		secondaryTable[(bx=constants71[160])] = new byte[constants71[12]];
		secondaryTable[bx][constants71[1]] = (byte) constants71[1];
		secondaryTable[bx][constants71[2]] = (byte) constants71[1];
		secondaryTable[bx][constants71[20]] = (byte) constants71[2];
		secondaryTable[bx][constants71[13]] = (byte) constants71[2];
		secondaryTable[bx][constants71[47]] = (byte) constants71[20];
		secondaryTable[bx][constants71[19]] = (byte) constants71[20];
		secondaryTable[bx][constants71[46]] = (byte) constants71[13];
		secondaryTable[bx][constants71[0]] = (byte) constants71[13];
		secondaryTable[(bx=constants71[161])] = new byte[constants71[12]];
		secondaryTable[bx][constants71[1]] = (byte) constants71[1];
		secondaryTable[bx][constants71[2]] = (byte) constants71[1];
		secondaryTable[bx][constants71[20]] = (byte) constants71[2];
		secondaryTable[bx][constants71[13]] = (byte) constants71[2];
		secondaryTable[bx][constants71[47]] = (byte) constants71[20];
		secondaryTable[bx][constants71[19]] = (byte) constants71[20];
		secondaryTable[bx][constants71[46]] = (byte) constants71[13];
		secondaryTable[bx][constants71[0]] = (byte) constants71[13];
		secondaryTable[(bx=constants71[162])] = new byte[constants71[12]];
		secondaryTable[bx][constants71[1]] = (byte) constants71[1];
		secondaryTable[bx][constants71[2]] = (byte) constants71[1];
		secondaryTable[bx][constants71[20]] = (byte) constants71[2];
		secondaryTable[bx][constants71[13]] = (byte) constants71[2];
		secondaryTable[bx][constants71[47]] = (byte) constants71[20];
		secondaryTable[bx][constants71[19]] = (byte) constants71[20];
		secondaryTable[bx][constants71[46]] = (byte) constants71[13];
		secondaryTable[bx][constants71[0]] = (byte) constants71[13];
		secondaryTable[(bx=constants71[163])] = new byte[constants71[12]];
		secondaryTable[bx][constants71[1]] = (byte) constants71[1];
		secondaryTable[bx][constants71[2]] = (byte) constants71[1];
		secondaryTable[bx][constants71[20]] = (byte) constants71[2];
		secondaryTable[bx][constants71[13]] = (byte) constants71[2];
		secondaryTable[bx][constants71[47]] = (byte) constants71[20];
		secondaryTable[bx][constants71[19]] = (byte) constants71[20];
		secondaryTable[bx][constants71[46]] = (byte) constants71[13];
		secondaryTable[bx][constants71[0]] = (byte) constants71[13];
		secondaryTable[(bx=constants71[164])] = new byte[constants71[12]];
		secondaryTable[bx][constants71[1]] = (byte) constants71[1];
		secondaryTable[bx][constants71[2]] = (byte) constants71[1];
		secondaryTable[bx][constants71[20]] = (byte) constants71[2];
		secondaryTable[bx][constants71[13]] = (byte) constants71[2];
		secondaryTable[bx][constants71[47]] = (byte) constants71[20];
		secondaryTable[bx][constants71[19]] = (byte) constants71[20];
		secondaryTable[bx][constants71[46]] = (byte) constants71[13];
		secondaryTable[bx][constants71[0]] = (byte) constants71[13];
		secondaryTable[(bx=constants71[64])] = new byte[constants71[12]];
		secondaryTable[bx][constants71[1]] = (byte) constants71[1];
		secondaryTable[bx][constants71[2]] = (byte) constants71[1];
		secondaryTable[bx][constants71[20]] = (byte) constants71[2];
		secondaryTable[bx][constants71[13]] = (byte) constants71[2];
		secondaryTable[bx][constants71[47]] = (byte) constants71[20];
		secondaryTable[bx][constants71[19]] = (byte) constants71[20];
		secondaryTable[bx][constants71[46]] = (byte) constants71[13];
		secondaryTable[bx][constants71[0]] = (byte) constants71[13];
		secondaryTable[(bx=constants71[165])] = new byte[constants71[12]];
		secondaryTable[bx][constants71[1]] = (byte) constants71[1];
		secondaryTable[bx][constants71[2]] = (byte) constants71[1];
		secondaryTable[bx][constants71[20]] = (byte) constants71[2];
		secondaryTable[bx][constants71[13]] = (byte) constants71[2];
		secondaryTable[bx][constants71[47]] = (byte) constants71[20];
		secondaryTable[bx][constants71[19]] = (byte) constants71[20];
		secondaryTable[bx][constants71[46]] = (byte) constants71[13];
		secondaryTable[bx][constants71[0]] = (byte) constants71[13];
		secondaryTable[(bx=constants71[166])] = new byte[constants71[12]];
		secondaryTable[bx][constants71[1]] = (byte) constants71[1];
		secondaryTable[bx][constants71[2]] = (byte) constants71[1];
		secondaryTable[bx][constants71[20]] = (byte) constants71[2];
		secondaryTable[bx][constants71[13]] = (byte) constants71[2];
		secondaryTable[bx][constants71[47]] = (byte) constants71[20];
		secondaryTable[bx][constants71[19]] = (byte) constants71[20];
		secondaryTable[bx][constants71[46]] = (byte) constants71[13];
		secondaryTable[bx][constants71[0]] = (byte) constants71[13];
		secondaryTable[(bx=constants71[167])] = new byte[constants71[12]];
		secondaryTable[bx][constants71[1]] = (byte) constants71[1];
		secondaryTable[bx][constants71[2]] = (byte) constants71[1];
		secondaryTable[bx][constants71[20]] = (byte) constants71[2];
		secondaryTable[bx][constants71[13]] = (byte) constants71[2];
		secondaryTable[bx][constants71[47]] = (byte) constants71[20];
		secondaryTable[bx][constants71[19]] = (byte) constants71[20];
		secondaryTable[bx][constants71[46]] = (byte) constants71[13];
		secondaryTable[bx][constants71[0]] = (byte) constants71[13];
		secondaryTable[(bx=constants71[168])] = new byte[constants71[12]];
		secondaryTable[bx][constants71[1]] = (byte) constants71[1];
		secondaryTable[bx][constants71[2]] = (byte) constants71[1];
		secondaryTable[bx][constants71[20]] = (byte) constants71[2];
		secondaryTable[bx][constants71[13]] = (byte) constants71[2];
		secondaryTable[bx][constants71[47]] = (byte) constants71[20];
		secondaryTable[bx][constants71[19]] = (byte) constants71[20];
		secondaryTable[bx][constants71[46]] = (byte) constants71[13];
		secondaryTable[bx][constants71[0]] = (byte) constants71[13];
		secondaryTable[(bx=constants71[169])] = new byte[constants71[12]];
		secondaryTable[bx][constants71[1]] = (byte) constants71[1];
		secondaryTable[bx][constants71[2]] = (byte) constants71[1];
		secondaryTable[bx][constants71[20]] = (byte) constants71[2];
		secondaryTable[bx][constants71[13]] = (byte) constants71[2];
		secondaryTable[bx][constants71[47]] = (byte) constants71[20];
		secondaryTable[bx][constants71[19]] = (byte) constants71[20];
		secondaryTable[bx][constants71[46]] = (byte) constants71[13];
		secondaryTable[bx][constants71[0]] = (byte) constants71[13];
		secondaryTable[(bx=constants71[170])] = new byte[constants71[12]];
		secondaryTable[bx][constants71[1]] = (byte) constants71[1];
		secondaryTable[bx][constants71[2]] = (byte) constants71[1];
		secondaryTable[bx][constants71[20]] = (byte) constants71[2];
		secondaryTable[bx][constants71[13]] = (byte) constants71[2];
		secondaryTable[bx][constants71[47]] = (byte) constants71[20];
		secondaryTable[bx][constants71[19]] = (byte) constants71[20];
		secondaryTable[bx][constants71[46]] = (byte) constants71[13];
		secondaryTable[bx][constants71[0]] = (byte) constants71[13];
		secondaryTable[(bx=constants71[171])] = new byte[constants71[12]];
		secondaryTable[bx][constants71[1]] = (byte) constants71[1];
		secondaryTable[bx][constants71[2]] = (byte) constants71[1];
		secondaryTable[bx][constants71[20]] = (byte) constants71[2];
		secondaryTable[bx][constants71[13]] = (byte) constants71[2];
		secondaryTable[bx][constants71[47]] = (byte) constants71[20];
		secondaryTable[bx][constants71[19]] = (byte) constants71[20];
		secondaryTable[bx][constants71[46]] = (byte) constants71[13];
		secondaryTable[bx][constants71[0]] = (byte) constants71[13];
		secondaryTable[(bx=constants71[52])] = new byte[constants71[12]];
		secondaryTable[bx][constants71[1]] = (byte) constants71[1];
		secondaryTable[bx][constants71[2]] = (byte) constants71[1];
		secondaryTable[bx][constants71[20]] = (byte) constants71[2];
		secondaryTable[bx][constants71[13]] = (byte) constants71[2];
		secondaryTable[bx][constants71[47]] = (byte) constants71[20];
		secondaryTable[bx][constants71[19]] = (byte) constants71[20];
		secondaryTable[bx][constants71[46]] = (byte) constants71[13];
		secondaryTable[bx][constants71[0]] = (byte) constants71[13];
		secondaryTable[(bx=constants71[172])] = new byte[constants71[12]];
		secondaryTable[bx][constants71[1]] = (byte) constants71[1];
		secondaryTable[bx][constants71[2]] = (byte) constants71[1];
		secondaryTable[bx][constants71[20]] = (byte) constants71[2];
		secondaryTable[bx][constants71[13]] = (byte) constants71[2];
		secondaryTable[bx][constants71[47]] = (byte) constants71[20];
		secondaryTable[bx][constants71[19]] = (byte) constants71[20];
		secondaryTable[bx][constants71[46]] = (byte) constants71[13];
		secondaryTable[bx][constants71[0]] = (byte) constants71[13];
		secondaryTable[(bx=constants71[173])] = new byte[constants71[12]];
		secondaryTable[bx][constants71[1]] = (byte) constants71[1];
		secondaryTable[bx][constants71[2]] = (byte) constants71[1];
		secondaryTable[bx][constants71[20]] = (byte) constants71[2];
		secondaryTable[bx][constants71[13]] = (byte) constants71[2];
		secondaryTable[bx][constants71[47]] = (byte) constants71[20];
		secondaryTable[bx][constants71[19]] = (byte) constants71[20];
		secondaryTable[bx][constants71[46]] = (byte) constants71[13];
		secondaryTable[bx][constants71[0]] = (byte) constants71[13];
		// Empty rows start two indices earlier than in byteTable. The rows at constants71[174] and
		// constants71[175] are all zeros here, not two-slot identity rows.
		secondaryTable[(bx=constants71[174])] = new byte[constants71[2]];
		secondaryTable[(bx=constants71[175])] = new byte[constants71[2]];
		secondaryTable[(bx=constants71[176])] = new byte[constants71[2]];
		secondaryTable[(bx=constants71[177])] = new byte[constants71[2]];
		secondaryTable[(bx=constants71[178])] = new byte[constants71[2]];
		secondaryTable[(bx=constants71[179])] = new byte[constants71[2]];
		secondaryTable[(bx=constants71[180])] = new byte[constants71[2]];
		secondaryTable[(bx=constants71[181])] = new byte[constants71[2]];
		secondaryTable[(bx=constants71[146])] = new byte[constants71[2]];
		secondaryTable[(bx=constants71[182])] = new byte[constants71[2]];
		secondaryTable[(bx=constants71[183])] = new byte[constants71[2]];
		secondaryTable[(bx=constants71[184])] = new byte[constants71[2]];
		secondaryTable[(bx=constants71[185])] = new byte[constants71[2]];
		secondaryTable[(bx=constants71[186])] = new byte[constants71[2]];
		secondaryTable[(bx=constants71[187])] = new byte[constants71[2]];
		secondaryTable[(bx=constants71[188])] = new byte[constants71[2]];
		secondaryTable[(bx=constants71[189])] = new byte[constants71[2]];
		secondaryTable[(bx=constants71[190])] = new byte[constants71[2]];
		secondaryTable[(bx=constants71[191])] = new byte[constants71[2]];
		secondaryTable[(bx=constants71[192])] = new byte[constants71[2]];
		secondaryTable[(bx=constants71[193])] = new byte[constants71[2]];
		secondaryTable[(bx=constants71[17])] = new byte[constants71[2]];
		secondaryTable[(bx=constants71[194])] = new byte[constants71[2]];
		secondaryTable[(bx=constants71[195])] = new byte[constants71[2]];
		secondaryTable[(bx=constants71[196])] = new byte[constants71[2]];
		secondaryTable[(bx=constants71[197])] = new byte[constants71[2]];
		secondaryTable[(bx=constants71[198])] = new byte[constants71[2]];
		secondaryTable[(bx=constants71[199])] = new byte[constants71[2]];
		secondaryTable[(bx=constants71[61])] = new byte[constants71[2]];
		secondaryTable[(bx=constants71[200])] = new byte[constants71[2]];
		secondaryTable[(bx=constants71[63])] = new byte[constants71[2]];
		secondaryTable[(bx=constants71[201])] = new byte[constants71[2]];
		secondaryTable[(bx=constants71[98])] = new byte[constants71[2]];
		secondaryTable[(bx=constants71[97])] = new byte[constants71[2]];
		secondaryTable[(bx=constants71[202])] = new byte[constants71[2]];
		secondaryTable[(bx=constants71[66])] = new byte[constants71[2]];
		secondaryTable[(bx=constants71[68])] = new byte[constants71[2]];
		secondaryTable[(bx=constants71[67])] = new byte[constants71[2]];
		secondaryTable[(bx=constants71[70])] = new byte[constants71[2]];
		secondaryTable[(bx=constants71[71])] = new byte[constants71[2]];
		secondaryTable[(bx=constants71[73])] = new byte[constants71[2]];
		secondaryTable[(bx=constants71[101])] = new byte[constants71[2]];
		secondaryTable[(bx=constants71[203])] = new byte[constants71[2]];
		secondaryTable[(bx=constants71[204])] = new byte[constants71[2]];
		secondaryTable[(bx=constants71[205])] = new byte[constants71[2]];
		secondaryTable[(bx=constants71[206])] = new byte[constants71[2]];
		secondaryTable[(bx=constants71[207])] = new byte[constants71[2]];
		secondaryTable[(bx=constants71[15])] = new byte[constants71[2]];
		secondaryTable[(bx=constants71[16])] = new byte[constants71[2]];
		secondaryTable[(bx=constants71[9])] = new byte[constants71[2]];
		secondaryTable[(bx=constants71[51])] = new byte[constants71[2]];
		secondaryTable[(bx=constants71[208])] = new byte[constants71[2]];
		secondaryTable[(bx=constants71[147])] = new byte[constants71[2]];
		secondaryTable[(bx=constants71[107])] = new byte[constants71[2]];
		secondaryTable[(bx=constants71[148])] = new byte[constants71[2]];
		secondaryTable[(bx=constants71[209])] = new byte[constants71[2]];
		secondaryTable[(bx=constants71[210])] = new byte[constants71[2]];
		secondaryTable[(bx=constants71[59])] = new byte[constants71[2]];
		secondaryTable[(bx=constants71[95])] = new byte[constants71[2]];
		secondaryTable[(bx=constants71[106])] = new byte[constants71[2]];
		secondaryTable[(bx=constants71[211])] = new byte[constants71[2]];
		secondaryTable[(bx=constants71[94])] = new byte[constants71[2]];
		secondaryTable[(bx=constants71[212])] = new byte[constants71[2]];
		secondaryTable[(bx=constants71[60])] = new byte[constants71[2]];
		secondaryTable[(bx=constants71[62])] = new byte[constants71[2]];
		secondaryTable[(bx=constants71[65])] = new byte[constants71[2]];
		secondaryTable[(bx=constants71[213])] = new byte[constants71[2]];
		secondaryTable[(bx=constants71[214])] = new byte[constants71[2]];
		secondaryTable[(bx=constants71[215])] = new byte[constants71[2]];
		secondaryTable[(bx=constants71[216])] = new byte[constants71[2]];
		secondaryTable[(bx=constants71[105])] = new byte[constants71[2]];
		secondaryTable[(bx=constants71[96])] = new byte[constants71[2]];
		// Same outer size and row order as the other two tables. Rows here are either fresh arrays
		// or references to the shared RemoteConfig blob.
		altTables = new byte[constants71[81]][];
		// Five slots in reverse order: slot n holds position 7-n. So slot constants71[1] gets
		// constants71[19], and slot constants71[47] gets constants71[2]. The row length
		// constants71[19] must exceed constants71[47].
		altTables[(bx=constants71[1])] = new byte[constants71[19]];
		altTables[bx][constants71[1]] = (byte) constants71[19];
		altTables[bx][constants71[2]] = (byte) constants71[47];
		altTables[bx][constants71[20]] = (byte) constants71[13];
		altTables[bx][constants71[13]] = (byte) constants71[20];
		altTables[bx][constants71[47]] = (byte) constants71[2];
		// This slot, and every slot below that is assigned RemoteConfig.blobs[constants71[13]],
		// stores a reference to one shared array, not a copy. Changing a byte through any of these
		// rows changes it for all of them and for the RemoteConfig entry. Each row takes whatever
		// reference that blob slot holds at this moment, null included, and a later reassignment
		// of the blob slot does not reach altTables. Reading the field here also starts
		// RemoteConfig's own class initialization if it has not run yet.
		altTables[(bx=constants71[2])] = RemoteConfig.blobs[constants71[13]];
		altTables[(bx=constants71[20])] = RemoteConfig.blobs[constants71[13]];
		altTables[(bx=constants71[13])] = RemoteConfig.blobs[constants71[13]];
		altTables[(bx=constants71[47])] = RemoteConfig.blobs[constants71[13]];
		altTables[(bx=constants71[19])] = RemoteConfig.blobs[constants71[13]];
		altTables[(bx=constants71[46])] = RemoteConfig.blobs[constants71[13]];
		// From here the row is a new array again, independent of the shared blob, and holds the
		// same reversed five-slot content as the row at constants71[1].
		altTables[(bx=constants71[0])] = new byte[constants71[19]];
		altTables[bx][constants71[1]] = (byte) constants71[19];
		altTables[bx][constants71[2]] = (byte) constants71[47];
		altTables[bx][constants71[20]] = (byte) constants71[13];
		altTables[bx][constants71[13]] = (byte) constants71[20];
		altTables[bx][constants71[47]] = (byte) constants71[2];
		altTables[(bx=constants71[12])] = new byte[constants71[19]];
		altTables[bx][constants71[1]] = (byte) constants71[19];
		altTables[bx][constants71[2]] = (byte) constants71[47];
		altTables[bx][constants71[20]] = (byte) constants71[13];
		altTables[bx][constants71[13]] = (byte) constants71[20];
		altTables[bx][constants71[47]] = (byte) constants71[2];
		altTables[(bx=constants71[18])] = new byte[constants71[19]];
		altTables[bx][constants71[1]] = (byte) constants71[19];
		altTables[bx][constants71[2]] = (byte) constants71[47];
		altTables[bx][constants71[20]] = (byte) constants71[13];
		altTables[bx][constants71[13]] = (byte) constants71[20];
		altTables[bx][constants71[47]] = (byte) constants71[2];
		// Another alias of the shared blob array, placed between rows that own their own arrays.
		altTables[(bx=constants71[45])] = RemoteConfig.blobs[constants71[13]];
		altTables[(bx=constants71[141])] = new byte[constants71[19]];
		altTables[bx][constants71[1]] = (byte) constants71[19];
		altTables[bx][constants71[2]] = (byte) constants71[47];
		altTables[bx][constants71[20]] = (byte) constants71[13];
		altTables[bx][constants71[13]] = (byte) constants71[20];
		altTables[bx][constants71[47]] = (byte) constants71[2];
		// These rows through the one at constants71[64] all refer to the single shared blob array.
		altTables[(bx=constants71[55])] = RemoteConfig.blobs[constants71[13]];
		altTables[(bx=constants71[112])] = RemoteConfig.blobs[constants71[13]];
		altTables[(bx=constants71[142])] = RemoteConfig.blobs[constants71[13]];
		altTables[(bx=constants71[54])] = RemoteConfig.blobs[constants71[13]];
		altTables[(bx=constants71[50])] = RemoteConfig.blobs[constants71[13]];
		altTables[(bx=constants71[8])] = RemoteConfig.blobs[constants71[13]];
		altTables[(bx=constants71[150])] = RemoteConfig.blobs[constants71[13]];
		altTables[(bx=constants71[151])] = RemoteConfig.blobs[constants71[13]];
		altTables[(bx=constants71[53])] = RemoteConfig.blobs[constants71[13]];
		altTables[(bx=constants71[152])] = RemoteConfig.blobs[constants71[13]];
		altTables[(bx=constants71[130])] = RemoteConfig.blobs[constants71[13]];
		altTables[(bx=constants71[153])] = RemoteConfig.blobs[constants71[13]];
		altTables[(bx=constants71[48])] = RemoteConfig.blobs[constants71[13]];
		altTables[(bx=constants71[154])] = RemoteConfig.blobs[constants71[13]];
		altTables[(bx=constants71[127])] = RemoteConfig.blobs[constants71[13]];
		altTables[(bx=constants71[155])] = RemoteConfig.blobs[constants71[13]];
		altTables[(bx=constants71[129])] = RemoteConfig.blobs[constants71[13]];
		altTables[(bx=constants71[156])] = RemoteConfig.blobs[constants71[13]];
		altTables[(bx=constants71[99])] = RemoteConfig.blobs[constants71[13]];
		altTables[(bx=constants71[157])] = RemoteConfig.blobs[constants71[13]];
		altTables[(bx=constants71[158])] = RemoteConfig.blobs[constants71[13]];
		altTables[(bx=constants71[126])] = RemoteConfig.blobs[constants71[13]];
		altTables[(bx=constants71[159])] = RemoteConfig.blobs[constants71[13]];
		altTables[(bx=constants71[160])] = RemoteConfig.blobs[constants71[13]];
		altTables[(bx=constants71[161])] = RemoteConfig.blobs[constants71[13]];
		altTables[(bx=constants71[162])] = RemoteConfig.blobs[constants71[13]];
		altTables[(bx=constants71[163])] = RemoteConfig.blobs[constants71[13]];
		altTables[(bx=constants71[164])] = RemoteConfig.blobs[constants71[13]];
		altTables[(bx=constants71[64])] = RemoteConfig.blobs[constants71[13]];
		// Back to separate arrays, using the eight-slot pairing from the other two tables, through
		// the row at constants71[173].
		altTables[(bx=constants71[165])] = new byte[constants71[12]];
		altTables[bx][constants71[1]] = (byte) constants71[1];
		altTables[bx][constants71[2]] = (byte) constants71[1];
		altTables[bx][constants71[20]] = (byte) constants71[2];
		altTables[bx][constants71[13]] = (byte) constants71[2];
		altTables[bx][constants71[47]] = (byte) constants71[20];
		altTables[bx][constants71[19]] = (byte) constants71[20];
		altTables[bx][constants71[46]] = (byte) constants71[13];
		altTables[bx][constants71[0]] = (byte) constants71[13];
		altTables[(bx=constants71[166])] = new byte[constants71[12]];
		altTables[bx][constants71[1]] = (byte) constants71[1];
		altTables[bx][constants71[2]] = (byte) constants71[1];
		altTables[bx][constants71[20]] = (byte) constants71[2];
		altTables[bx][constants71[13]] = (byte) constants71[2];
		altTables[bx][constants71[47]] = (byte) constants71[20];
		altTables[bx][constants71[19]] = (byte) constants71[20];
		altTables[bx][constants71[46]] = (byte) constants71[13];
		altTables[bx][constants71[0]] = (byte) constants71[13];
		altTables[(bx=constants71[167])] = new byte[constants71[12]];
		altTables[bx][constants71[1]] = (byte) constants71[1];
		altTables[bx][constants71[2]] = (byte) constants71[1];
		altTables[bx][constants71[20]] = (byte) constants71[2];
		altTables[bx][constants71[13]] = (byte) constants71[2];
		altTables[bx][constants71[47]] = (byte) constants71[20];
		altTables[bx][constants71[19]] = (byte) constants71[20];
		altTables[bx][constants71[46]] = (byte) constants71[13];
		altTables[bx][constants71[0]] = (byte) constants71[13];
		altTables[(bx=constants71[168])] = new byte[constants71[12]];
		altTables[bx][constants71[1]] = (byte) constants71[1];
		altTables[bx][constants71[2]] = (byte) constants71[1];
		altTables[bx][constants71[20]] = (byte) constants71[2];
		altTables[bx][constants71[13]] = (byte) constants71[2];
		altTables[bx][constants71[47]] = (byte) constants71[20];
		altTables[bx][constants71[19]] = (byte) constants71[20];
		altTables[bx][constants71[46]] = (byte) constants71[13];
		altTables[bx][constants71[0]] = (byte) constants71[13];
		altTables[(bx=constants71[169])] = new byte[constants71[12]];
		altTables[bx][constants71[1]] = (byte) constants71[1];
		altTables[bx][constants71[2]] = (byte) constants71[1];
		altTables[bx][constants71[20]] = (byte) constants71[2];
		altTables[bx][constants71[13]] = (byte) constants71[2];
		altTables[bx][constants71[47]] = (byte) constants71[20];
		altTables[bx][constants71[19]] = (byte) constants71[20];
		altTables[bx][constants71[46]] = (byte) constants71[13];
		altTables[bx][constants71[0]] = (byte) constants71[13];
		altTables[(bx=constants71[170])] = new byte[constants71[12]];
		altTables[bx][constants71[1]] = (byte) constants71[1];
		altTables[bx][constants71[2]] = (byte) constants71[1];
		altTables[bx][constants71[20]] = (byte) constants71[2];
		altTables[bx][constants71[13]] = (byte) constants71[2];
		altTables[bx][constants71[47]] = (byte) constants71[20];
		altTables[bx][constants71[19]] = (byte) constants71[20];
		altTables[bx][constants71[46]] = (byte) constants71[13];
		altTables[bx][constants71[0]] = (byte) constants71[13];
		altTables[(bx=constants71[171])] = new byte[constants71[12]];
		altTables[bx][constants71[1]] = (byte) constants71[1];
		altTables[bx][constants71[2]] = (byte) constants71[1];
		altTables[bx][constants71[20]] = (byte) constants71[2];
		altTables[bx][constants71[13]] = (byte) constants71[2];
		altTables[bx][constants71[47]] = (byte) constants71[20];
		altTables[bx][constants71[19]] = (byte) constants71[20];
		altTables[bx][constants71[46]] = (byte) constants71[13];
		altTables[bx][constants71[0]] = (byte) constants71[13];
		altTables[(bx=constants71[52])] = new byte[constants71[12]];
		altTables[bx][constants71[1]] = (byte) constants71[1];
		altTables[bx][constants71[2]] = (byte) constants71[1];
		altTables[bx][constants71[20]] = (byte) constants71[2];
		altTables[bx][constants71[13]] = (byte) constants71[2];
		altTables[bx][constants71[47]] = (byte) constants71[20];
		altTables[bx][constants71[19]] = (byte) constants71[20];
		altTables[bx][constants71[46]] = (byte) constants71[13];
		altTables[bx][constants71[0]] = (byte) constants71[13];
		altTables[(bx=constants71[172])] = new byte[constants71[12]];
		altTables[bx][constants71[1]] = (byte) constants71[1];
		altTables[bx][constants71[2]] = (byte) constants71[1];
		altTables[bx][constants71[20]] = (byte) constants71[2];
		altTables[bx][constants71[13]] = (byte) constants71[2];
		altTables[bx][constants71[47]] = (byte) constants71[20];
		altTables[bx][constants71[19]] = (byte) constants71[20];
		altTables[bx][constants71[46]] = (byte) constants71[13];
		altTables[bx][constants71[0]] = (byte) constants71[13];
		altTables[(bx=constants71[173])] = new byte[constants71[12]];
		altTables[bx][constants71[1]] = (byte) constants71[1];
		altTables[bx][constants71[2]] = (byte) constants71[1];
		altTables[bx][constants71[20]] = (byte) constants71[2];
		altTables[bx][constants71[13]] = (byte) constants71[2];
		altTables[bx][constants71[47]] = (byte) constants71[20];
		altTables[bx][constants71[19]] = (byte) constants71[20];
		altTables[bx][constants71[46]] = (byte) constants71[13];
		altTables[bx][constants71[0]] = (byte) constants71[13];
		// The same empty-row list as the other two tables, in the same order, each row zero-filled
		// with length constants71[2].
		altTables[(bx=constants71[174])] = new byte[constants71[2]];
		altTables[(bx=constants71[175])] = new byte[constants71[2]];
		altTables[(bx=constants71[176])] = new byte[constants71[2]];
		altTables[(bx=constants71[177])] = new byte[constants71[2]];
		altTables[(bx=constants71[178])] = new byte[constants71[2]];
		altTables[(bx=constants71[179])] = new byte[constants71[2]];
		altTables[(bx=constants71[180])] = new byte[constants71[2]];
		altTables[(bx=constants71[181])] = new byte[constants71[2]];
		altTables[(bx=constants71[146])] = new byte[constants71[2]];
		altTables[(bx=constants71[182])] = new byte[constants71[2]];
		altTables[(bx=constants71[183])] = new byte[constants71[2]];
		altTables[(bx=constants71[184])] = new byte[constants71[2]];
		altTables[(bx=constants71[185])] = new byte[constants71[2]];
		altTables[(bx=constants71[186])] = new byte[constants71[2]];
		altTables[(bx=constants71[187])] = new byte[constants71[2]];
		altTables[(bx=constants71[188])] = new byte[constants71[2]];
		altTables[(bx=constants71[189])] = new byte[constants71[2]];
		altTables[(bx=constants71[190])] = new byte[constants71[2]];
		altTables[(bx=constants71[191])] = new byte[constants71[2]];
		altTables[(bx=constants71[192])] = new byte[constants71[2]];
		altTables[(bx=constants71[193])] = new byte[constants71[2]];
		altTables[(bx=constants71[17])] = new byte[constants71[2]];
		altTables[(bx=constants71[194])] = new byte[constants71[2]];
		altTables[(bx=constants71[195])] = new byte[constants71[2]];
		altTables[(bx=constants71[196])] = new byte[constants71[2]];
		altTables[(bx=constants71[197])] = new byte[constants71[2]];
		altTables[(bx=constants71[198])] = new byte[constants71[2]];
		altTables[(bx=constants71[199])] = new byte[constants71[2]];
		altTables[(bx=constants71[61])] = new byte[constants71[2]];
		altTables[(bx=constants71[200])] = new byte[constants71[2]];
		altTables[(bx=constants71[63])] = new byte[constants71[2]];
		altTables[(bx=constants71[201])] = new byte[constants71[2]];
		altTables[(bx=constants71[98])] = new byte[constants71[2]];
		altTables[(bx=constants71[97])] = new byte[constants71[2]];
		altTables[(bx=constants71[202])] = new byte[constants71[2]];
		altTables[(bx=constants71[66])] = new byte[constants71[2]];
		altTables[(bx=constants71[68])] = new byte[constants71[2]];
		altTables[(bx=constants71[67])] = new byte[constants71[2]];
		altTables[(bx=constants71[70])] = new byte[constants71[2]];
		altTables[(bx=constants71[71])] = new byte[constants71[2]];
		altTables[(bx=constants71[73])] = new byte[constants71[2]];
		altTables[(bx=constants71[101])] = new byte[constants71[2]];
		altTables[(bx=constants71[203])] = new byte[constants71[2]];
		altTables[(bx=constants71[204])] = new byte[constants71[2]];
		altTables[(bx=constants71[205])] = new byte[constants71[2]];
		altTables[(bx=constants71[206])] = new byte[constants71[2]];
		altTables[(bx=constants71[207])] = new byte[constants71[2]];
		altTables[(bx=constants71[15])] = new byte[constants71[2]];
		altTables[(bx=constants71[16])] = new byte[constants71[2]];
		altTables[(bx=constants71[9])] = new byte[constants71[2]];
		altTables[(bx=constants71[51])] = new byte[constants71[2]];
		altTables[(bx=constants71[208])] = new byte[constants71[2]];
		altTables[(bx=constants71[147])] = new byte[constants71[2]];
		altTables[(bx=constants71[107])] = new byte[constants71[2]];
		altTables[(bx=constants71[148])] = new byte[constants71[2]];
		altTables[(bx=constants71[209])] = new byte[constants71[2]];
		altTables[(bx=constants71[210])] = new byte[constants71[2]];
		altTables[(bx=constants71[59])] = new byte[constants71[2]];
		altTables[(bx=constants71[95])] = new byte[constants71[2]];
		altTables[(bx=constants71[106])] = new byte[constants71[2]];
		altTables[(bx=constants71[211])] = new byte[constants71[2]];
		altTables[(bx=constants71[94])] = new byte[constants71[2]];
		altTables[(bx=constants71[212])] = new byte[constants71[2]];
		altTables[(bx=constants71[60])] = new byte[constants71[2]];
		altTables[(bx=constants71[62])] = new byte[constants71[2]];
		altTables[(bx=constants71[65])] = new byte[constants71[2]];
		altTables[(bx=constants71[213])] = new byte[constants71[2]];
		altTables[(bx=constants71[214])] = new byte[constants71[2]];
		altTables[(bx=constants71[215])] = new byte[constants71[2]];
		altTables[(bx=constants71[216])] = new byte[constants71[2]];
		altTables[(bx=constants71[105])] = new byte[constants71[2]];
		altTables[(bx=constants71[96])] = new byte[constants71[2]];
	}

}
