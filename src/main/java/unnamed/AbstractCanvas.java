package unnamed;

/** Lớp trừu tượng để vẽ đồ họa trên màn hình */
public abstract class AbstractCanvas {
	/** Vẽ một hình chữ nhật đã điền */
	protected abstract void fillRect(int width, int height);

	/** Vẽ một đường thẳng */
	protected abstract void drawLine(int x1, int y1);

	/** Đặt cột để vẽ */
	protected abstract void setColumn(int column);

	/** Sao chép một vùng của canvas */
	protected abstract void copyArea(int x1, int y1);

	/** Vẽ một vật phẩm */
	protected abstract void drawItem(InputEvent item);

	/** Đặt hàng để vẽ */
	protected abstract void setRow(int row);
}
