package unnamed;

/** Lưu trữ tọa độ và kích thước */
public final class Rect2
{
	/** Tọa độ x của điểm */
	public int x;
	/** Tọa độ y của điểm */
	public int y;
	/** Chiều rộng của điểm */
	public int width;
	/** Chiều dài của điểm */
	public int height;
}
