package unnamed;

/** Lưu trữ dữ liệu cài đặt */
public final class NodeArray {
	/** Mảng dữ liệu cài đặt */
	public PkamSettingsData[]	nodes;
	/** Số lượng dữ liệu cài đặt */
	public int				nodeCount;
}
