package unnamed;

/** Đại diện cho một loại đối tượng có tính chất tương tự nhau */
public final class CharRange 
{
	/** Chiều rộng của loại đối tượng */
	public short width;
	/** Mã của loại đối tượng */
	public byte code;
	/** Cấp độ của loại đối tượng */
	public byte level;
	/** Hình ảnh của loại đối tượng */
	public String label;
	/** Tên của loại đối tượng */
	public String name;
	/** Mã loại của đối tượng */
	public byte kind;
	/** Giá trị tối đa của loại đối tượng */
	public short maxValue;
	/** Giá trị tối thiểu của loại đối tượng */
	public short minValue;
	/** Trạng thái của loại đối tượng */
	public boolean enabled;
	private static int[] constants;
	public final boolean isInRange() {
		// True only when code is 23, 24 or 25.
		return (isGreaterOrEqual(this.code, constants[3]) && isLessOrEqual(this.code, constants[4])) ? (constants[1] != 0) : (constants[2] != 0);
	}
	
	private static boolean isLessOrEqual(final int left, final int right) {
		return left <= right;
	}
	
	private static boolean isNonNegative(final int value) {
		return value >= 0;
	}
	
	static {
		initConstants();
	}

	public final boolean isInNonNegativeRange() {
		// True only when code is 0 to 15 inclusive. Because code is a byte, negative values fail
		// the first check.
		return (isNonNegative(this.code) && isLessOrEqual(this.code, constants[0])) ? (constants[1] != 0) : (constants[2] != 0);
	}

	private static void initConstants() {
		constants = new int[5];
		constants[0] = 15;
		// " ".length() is 1, so constants[1] yields true and constants[2] yields false in both
		// range checks.
		constants[1] = " ".length();
		constants[2] = 0;
		constants[3] = 23;
		constants[4] = 25;
	}

	private static boolean isGreaterOrEqual(final int left, final int right) {
		return left >= right;
	}
	
	/**
	 * Hàm tạo lớp
	 * @param width Chiều rộng của loại đối tượng
	 * @param code Mã của loại đối tượng
	 * @param level Cấp độ của loại đối tượng
	 * @param label Hình ảnh của loại đối tượng
	 * @param name Tên của loại đối tượng
	 * @param kind Mã loại của đối tượng
	 * @param maxValue Giá trị tối đa của loại đối tượng
	 * @param minValue Giá trị tối thiểu của loại đối tượng
	 * @param enabled Trạng thái của loại đối tượng
	 */
	public CharRange(final short width, final byte code, final byte level, final String label, final String name, final byte kind, final short maxValue, final short minValue, final boolean enabled) {
		this.width = width;
		this.code = code;
		this.level = level;
		this.label = label;
		this.name = name;
		this.kind = kind;
		this.maxValue = maxValue;
		this.minValue = minValue;
		this.enabled = enabled;
	}
}
