/*
 * Holds one definition: a kind, plus name and label arrays that TextRenderer's codecs decode from
 * joined strings, along with the caller's parts, codes and extra value; the first constructor
 * argument is not stored.
 */
package unnamed;

public final class Definition {

	public int kind;
	public String[] names;
	public String[] labels;
	public String[] parts;
	public short[] codes;
	public short extra;
	public Definition(short stored, byte baseKind, String namesJoined, String labelsJoined, String[] parts,
			short[] codes, short extra) {

		kind = baseKind;
		names = TextRenderer.nameCodec.decode(namesJoined,constants[0]);
		labels = TextRenderer.labelCodec.decode(labelsJoined,constants[0]);
		this.parts = parts;
		this.codes = codes;
		this.extra = extra;
	}

	/**
	 * Filled by the static initializer before any constructor can run, so decode always receives
	 * 155.
	 */
	private static int[] constants;

	private static void initConstants() {
		constants = new int[1];
		constants[0] = 155;
	}

	static {
		initConstants();
	}
}
