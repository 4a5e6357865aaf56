package unnamed;

/**
 * Wraps a SpriteRenderer so callers work in logical units; position and size arguments are
 * multiplied by the shared scale factor on the way in.
 */
public final class ScaledCanvas4
{
	// Factor applied to every logical coordinate before it reaches the renderer
	public static int scale;
	public SpriteRenderer canvas;
	private static int[] constants;
	
	public final void drawLine(int n, int n2, int n3, int n4) {
		// With scale 2, drawLine(3, 4, 10, 5) reaches fillRectOffset as (6, 8, 20, 10). Large
		// inputs wrap silently on int overflow.
		n *= this.scale;
		n2 *= this.scale;
		n3 *= this.scale;
		n4 *= this.scale;
		this.canvas.fillRectOffset(n, n2, n3, n4);
	}
	
	public final void drawPolygon(int n, int n2, int n3, int n4, final int n5, final int n6) {
		n *= this.scale;
		n2 *= this.scale;
		n3 *= this.scale;
		n4 *= this.scale;
		final int n7 = n5 * this.scale;
		final int n8 = n6 * this.scale;
		this.canvas.fillRectSimple(n, n2, n3, n4, n7, n8);
	}
	
	// A missing bitmap measures as 0
	public static int widthOf(final Bitmap bitmap) {
		// The value comes from getDisplayHeight; heightOf reads getDisplayWidth.
		return isNull(bitmap) ? ScaledCanvas4.constants[0] : bitmap.getDisplayHeight();
	}
	
	public final void drawScaledImage(final Bitmap bitmap, int n, int n2, int n3, int n4, final int n5, int n6, int n7, final int n8) {
		n6 *= this.scale;
		n7 *= this.scale;
		n *= this.scale;
		n2 *= this.scale;
		n3 *= this.scale;
		n4 *= this.scale;
		// The fifth and last ints pass through unscaled.
		this.canvas.drawBitmapScaled(bitmap, n, n2, n3, n4, n5, n6, n7, n8);
	}
	
	public final void drawRect(int n, int n2, int n3, int n4) {
		n *= this.scale;
		n2 *= this.scale;
		n3 *= this.scale;
		n4 *= this.scale;
		this.canvas.fillRectClipped(n, n2, n3, n4);
	}
	
	public final int getWidth() {
		// Integer division rounds down, and a scale of 0 throws ArithmeticException. This reads
		// the Y origin; getHeight reads the X origin.
		return this.canvas.getOriginY() / this.scale;
	}
	
	public final int getHeight() {
		return this.canvas.getOriginX() / this.scale;
	}
	
	public final void fillOval(int n, int n2, int n3, int n4) {
		n *= this.scale;
		n2 *= this.scale;
		n3 *= this.scale;
		n4 *= this.scale;
		this.canvas.fillRect(n, n2, n3, n4);
	}
	
	public final void fillRect(int n, int n2, int n3, int n4) {
		n *= this.scale;
		n2 *= this.scale;
		n3 *= this.scale;
		n4 *= this.scale;
		this.canvas.setClipRect(n, n2, n3, n4);
	}
	
	public final void setColor(final int flags) {
		this.canvas.setFlags(flags);
	}
	
	public final void fillPolygon(int n, int n2, int n3, int n4, final int n5, final int n6) {
		n *= this.scale;
		n2 *= this.scale;
		n3 *= this.scale;
		n4 *= this.scale;
		final int n7 = n5 * this.scale;
		final int n8 = n6 * this.scale;
		this.canvas.fillRectAligned(n, n2, n3, n4, n7, n8);
	}
	
	private static boolean isNull(final Object o) {
		return o == null;
	}
	
	// A missing bitmap measures as 0
	public static int heightOf(final Bitmap bitmap) {
		return isNull(bitmap) ? ScaledCanvas4.constants[0] : bitmap.getDisplayWidth();
	}
	
	public ScaledCanvas4() {
	}
	
	static {
		initConstants();
		// This must run after initConstants, because it indexes constants. It also loads
		// RemoteConfig first. Every instance shares this one value.
		ScaledCanvas4.scale = RemoteConfig.ids[ScaledCanvas4.constants[1]];
	}
	
	public final void translate(int n, int n2) {
		n *= this.scale;
		n2 *= this.scale;
		this.canvas.translate(n, n2);
	}
	
	public ScaledCanvas4(final SpriteRenderer canvas) {
		this.canvas = canvas;
	}
	
	public final void drawImage(final Bitmap bitmap, int n, int n2, final int n3) {
		n *= this.scale;
		n2 *= this.scale;
		// The last argument passes through unscaled.
		this.canvas.drawBitmap(bitmap, n, n2, n3);
	}
	
	private static void initConstants() {
		ScaledCanvas4.constants = new int[2];
		ScaledCanvas4.constants[0] = (154 + 83 - 236 + 200 ^ 9 + 16 - 23 + 127) & (0xbc ^ 0x92 ^ (0xc4 ^ 0xa2) ^ -" ".length());
		ScaledCanvas4.constants[1] = 0x31 ^ 0x7a ^ (0x32 ^ 0x7e);
	}
	
	// Only the position and size are scaled; the last two arguments pass through unchanged
	public final void drawArc(int n, int n2, int n3, int n4, int n5, int n6) {
		n *= this.scale;
		n2 *= this.scale;
		n3 *= this.scale;
		n4 *= this.scale;
		this.canvas.drawBitmapPlain(n, n2, n3, n4, n5, n6);
	}
}
