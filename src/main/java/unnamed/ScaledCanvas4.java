/*
 * Wraps a SpriteRenderer and multiplies logical coordinates and sizes by one shared static scale
 * before forwarding each drawing call. The scale is read once, in the static initializer, from
 * RemoteConfig.ids at the index held in constants[1], so every instance uses the same factor.
 * getTranslateX and getTranslateY divide the renderer origin back down, so the result rounds
 * toward zero when the origin is not a multiple of scale. Colour flags, transforms and anchors
 * pass through unscaled.
 */
package unnamed;

public final class ScaledCanvas4
{
	// Factor applied to every logical coordinate before it reaches the renderer
	public static int scale;
	public SpriteRenderer canvas;
	/**
	 * Filled by initConstants; index 1 picks the RemoteConfig entry used for scale.
	 */
	private static int[] constants;
	
	public final void fillRect(int x, int y, int width, int height) {
		// With scale 2, fillRect(3, 4, 10, 5) reaches SpriteRenderer.fillRect as (6, 8, 20, 10). Large
		// inputs wrap silently on int overflow.
		x *= this.scale;
		y *= this.scale;
		width *= this.scale;
		height *= this.scale;
		this.canvas.fillRect(x, y, width, height);
	}
	
	public final void fillRoundRect(int x, int y, int width, int height, final int arcWidth, final int arcHeight) {
		x *= this.scale;
		y *= this.scale;
		width *= this.scale;
		height *= this.scale;
		// Arc sizes are scaled here too, unlike the angles in drawArc.
		this.canvas.fillRoundRect(x, y, width, height, arcWidth * this.scale, arcHeight * this.scale);
	}
	
	// A missing bitmap measures as 0
	public static int heightOf(final Bitmap bitmap) {
		return isNull(bitmap) ? ScaledCanvas4.constants[0] : bitmap.getDisplayHeight();
	}
	
	/**
	 * The source rectangle is scaled as well, so with scale 2 a region at srcX 8 with width 16
	 * reads bitmap pixels 16 to 47.
	 */
	public final void drawRegion(final Bitmap bitmap, int srcX, int srcY, int width, int height, final int transform, int x, int y, final int anchor) {
		x *= this.scale;
		y *= this.scale;
		srcX *= this.scale;
		srcY *= this.scale;
		width *= this.scale;
		height *= this.scale;
		// The transform and anchor pass through unscaled.
		this.canvas.drawRegion(bitmap, srcX, srcY, width, height, transform, x, y, anchor);
	}
	
	public final void drawLine(int x1, int y1, int x2, int y2) {
		x1 *= this.scale;
		y1 *= this.scale;
		x2 *= this.scale;
		y2 *= this.scale;
		this.canvas.drawLine(x1, y1, x2, y2);
	}
	
	public final int getTranslateY() {
		// Integer division truncates toward zero, so origin -5 with scale 2 gives -2.
		return this.canvas.getOriginY() / this.scale;
	}
	
	public final int getTranslateX() {
		return this.canvas.getOriginX() / this.scale;
	}
	
	public final void drawRect(int x, int y, int width, int height) {
		x *= this.scale;
		y *= this.scale;
		width *= this.scale;
		height *= this.scale;
		this.canvas.drawRect(x, y, width, height);
	}
	
	public final void setClip(int x, int y, int width, int height) {
		x *= this.scale;
		y *= this.scale;
		width *= this.scale;
		height *= this.scale;
		this.canvas.setClip(x, y, width, height);
	}
	
	/**
	 * The value goes to setFlags without any scaling.
	 */
	public final void setColor(final int flags) {
		this.canvas.setFlags(flags);
	}
	
	public final void drawRoundRect(int x, int y, int width, int height, final int arcWidth, final int arcHeight) {
		x *= this.scale;
		y *= this.scale;
		width *= this.scale;
		height *= this.scale;
		this.canvas.drawRoundRect(x, y, width, height, arcWidth * this.scale, arcHeight * this.scale);
	}
	
	private static boolean isNull(final Object o) {
		return o == null;
	}
	
	// A missing bitmap measures as 0
	public static int widthOf(final Bitmap bitmap) {
		return isNull(bitmap) ? ScaledCanvas4.constants[0] : bitmap.getDisplayWidth();
	}
	
	public ScaledCanvas4() {
	}
	
	static {
		// Must run before the next line, which indexes constants.
		initConstants();
		ScaledCanvas4.scale = RemoteConfig.ids[ScaledCanvas4.constants[1]];
	}
	
	public final void translate(int x, int y) {
		x *= this.scale;
		y *= this.scale;
		// The shift reaches the renderer in scaled units, so repeated calls add up there.
		this.canvas.translate(x, y);
	}
	
	/**
	 * The no-argument constructor leaves canvas null, so it must be assigned before any drawing
	 * call.
	 */
	public ScaledCanvas4(final SpriteRenderer canvas) {
		this.canvas = canvas;
	}
	
	/**
	 * Only the position is scaled; no size is passed to drawBitmap from here.
	 */
	public final void drawImage(final Bitmap bitmap, int x, int y, final int anchor) {
		x *= this.scale;
		y *= this.scale;
		this.canvas.drawBitmap(bitmap, x, y, anchor);
	}
	
	private static void initConstants() {
		ScaledCanvas4.constants = new int[2];
		ScaledCanvas4.constants[0] = (154 + 83 - 236 + 200 ^ 9 + 16 - 23 + 127) & (0xbc ^ 0x92 ^ (0xc4 ^ 0xa2) ^ -" ".length());
		ScaledCanvas4.constants[1] = 0x31 ^ 0x7a ^ (0x32 ^ 0x7e);
	}
	
	// Only the position and size are scaled; the last two arguments pass through unchanged
	public final void drawArc(int x, int y, int width, int height, int startAngle, int arcAngle) {
		x *= this.scale;
		y *= this.scale;
		width *= this.scale;
		height *= this.scale;
		this.canvas.drawArc(x, y, width, height, startAngle, arcAngle);
	}
}
