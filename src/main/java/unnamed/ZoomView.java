/*
 * Scales pointer coordinates down by an integer factor and forwards them to a ScrollHandler
 * delegate, while select, change and draw pass through unchanged. The constructor and setScale
 * copy the factor into the static Canvas3.scale and Bitmap.scale, which affects all their users.
 * delegate is used unchecked, so setDelegate must be called before any events arrive.
 */
package unnamed;

public final class ZoomView extends Registry {

	private int scale;
	
	public static int defaultScale;
	public static int minScale;
	public ScrollHandler delegate;
	private int maxX;
	private int maxY;

	private static int[] constants;
	
	private static boolean zoomEnabled;
	public static ZoomView shared;

	public final void setDelegate(ScrollHandler del) {
		delegate = del;
	}

	private static boolean isLess(int a, int b) {
		return a < b;
	}
	
	private static boolean isGreater(int a, int b) {
		return a > b;
	}
	
	private static boolean isZero(int a) {
		return a == 0;
	}
	
	private static boolean isEqual(int a, int b) {
		return a == b;
	}

	@Override
	protected final void onMove(int x, int y) {
		// Integer division truncates: an x of 10 at scale 4 becomes 2.
		x = x / scale;
		y = y / scale;

		delegate.onMove(x, y);
	}

	@Override
	protected final void onResize(int x, int y) {
		x = x / scale;
		y = y / scale;

		delegate.onResize(x, y);
	}

	@Override
	protected final void onSelect(int slot) {
		delegate.onSelect(slot);
	}

	@Override
	protected final void onChange(int lastSlot) {
		delegate.onChange(lastSlot);
	}

	/**
	 * Values below 1 are raised to 1. Unlike the constructor, this gives maxX and maxY no +2
	 * padding, and it resets alive and lastSlot to -1.
	 */
	public final void setScale(int s) {
		if (isLess(s, constants[1])) {
			s = constants[1];
		}

		alive = constants[7];
		lastSlot = constants[7];
		scale = s;
		Canvas3.scale = s;
		Bitmap.scale = s;
		maxX = getWidth() / s;
		maxY = getHeight() / s;
	}

	@Override
	protected final void onDraw(DrawContext context) {
		delegate.onDraw(context);
	}

	public final int getDisplayWidth() {
		// At scale 1 this reads getWidth() directly; otherwise it returns maxX as last computed by
		// the constructor or setScale.
		int i = isEqual(scale, constants[1]) ? getWidth() : maxX;

		return i;
	}

	public final int getScrollRange() {
		int i = isEqual(scale, constants[1]) ? getHeight() : maxY;

		return i - minScale;
	}

	@Override
	protected final void onScrollTo(int x, int y) {
		x = x / scale;
		y = y / scale;

		delegate.onScrollTo(x, y);
	}

	public ZoomView() {
		scale = Reference.ids[constants[0]];
		setSelected(constants[1] != 0);

		// A defaultScale above 1 wins. Otherwise, unless zoomEnabled is set, the factor comes from
		// the pixel area. With zoomEnabled set, scale keeps its Reference.ids value while the
		// shared scales become 1.
		if (isGreater(defaultScale, constants[1])) {
			scale = defaultScale;
			Canvas3.scale = defaultScale;
			Bitmap.scale = defaultScale;
			maxX = getWidth() / scale;
			maxY = getHeight() / scale;
		} else {
			Canvas3.scale = constants[1];
			Bitmap.scale = constants[1];

			if (isZero(zoomEnabled ? 1 : 0)) {
				// A 1920 by 1080 area is exactly 2073600, not greater, so it takes the next
				// branch: scale 3 and maxX of 640 + 2 = 642.
				if (isGreater(getWidth() * getHeight(), constants[2])) {
					scale = constants[3];
					Canvas3.scale = constants[3];
					Bitmap.scale = constants[3];
					maxX = getWidth() / scale + constants[4];
					maxY = getHeight() / scale + constants[4];
				} else if (isGreater(getWidth() * getHeight(), constants[5])) {
					scale = constants[6];
					Canvas3.scale = constants[6];
					Bitmap.scale = constants[6];
					maxX = getWidth() / scale + constants[4];
					maxY = getHeight() / scale + constants[4];
				} else {
					// Small screens stay unscaled and leave maxX and maxY unset, because the
					// getters read getWidth and getHeight at scale 1.
					scale = constants[1];
					Canvas3.scale = constants[1];
					Bitmap.scale = constants[1];
				}
			}
		}
	}

	static {
		// initConstants must run first, since the next lines index constants.
		initConstants();
		zoomEnabled = Reference.flags[constants[1]];
		defaultScale = Reference.ids[constants[0]];
		minScale = Reference.ids[constants[8]];
	}

	private static void initConstants() {
		constants = new int[9];
		constants[0] = 7;
		constants[1] = 1;
		constants[2] = 2073600;
		constants[3] = 4;
		constants[4] = 2;
		constants[5] = 153600;
		constants[6] = 3;
		constants[7] = -1;
		constants[8] = 0;
	}
}
