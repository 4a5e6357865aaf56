package unnamed;

/**
 * Ordered collection of active animation players.
 */
public class EffectQueue
{
	private static int[] constants;
	public SyncVector entries;
	
	/**
	 * Removing shifts the next entry into slot i, and the index steps back so that entry is
	 * still updated on the same call.
	 */
	public EffectQueue()
	{
		this.entries = new SyncVector();
	}
	
	/**
	 * Step through queued animations and remove any that have completed their loop.
	 * Also clear the entire queue when size is 0 and n3 is 14, or when size is 1 and n3 is 0.
	 */
	public final void update(final byte size, final int n3)
	{
		for (int i = EffectQueue.constants[0]; isLessThan(i, this.entries.size()); ++i) {
			AnimationPlayer player = null;
			if (isNotNull(player = (AnimationPlayer)this.entries.elementAt(i)))
			{
				player.update();
				if (isNonZero(player.looped ? 1 : 0)) {
					this.entries.removeElement(player);
					--i;
					"".length();
				}
			}
		}
		// Both clears run after the update pass, so entries are still stepped on the call that
		// empties the queue.
		if (isZero(size) && isEqual(n3, EffectQueue.constants[2])) {
			this.entries.removeAllElements();
		}
		if (isEqual(size, EffectQueue.constants[3]) && isZero(n3)) {
			this.entries.removeAllElements();
		}
	}
	
	/**
	 * Render all animations onto the provided screen surface.
	 */
	public final void renderAll(final ScaledGraphics gl, final int x, int y, final int n3)
	{
		// Null slots are skipped here, not removed.
		for (int i = EffectQueue.constants[0]; isLessThan(i, this.entries.size()); ++i) {
			AnimationPlayer player = null;
			if (isNotNull(player = (AnimationPlayer)this.entries.elementAt(i))) {
				int drawY = y;
				// Shifted entries are drawn below the given height plus a small gap.
				if (isNonZero(player.shiftDown ? 1 : 0)) {
					drawY = y + n3 + EffectQueue.constants[1];
				}
				player.render(gl, x, drawY);
			}
		}
	}
	
	/**
	 * Draw all active animations at the given position, shifting vertically if needed.
	 */
	public final void drawAll(final ScaledGraphics g, final int x, int y, final int n3)
	{
		for (int i = EffectQueue.constants[0]; isLessThan(i, this.entries.size()); ++i) {
			AnimationPlayer player = null;
			if (isNotNull(player = (AnimationPlayer)this.entries.elementAt(i))) {
				int drawY = y;
				// Same offset as renderAll: with y 100 and n3 20, a shifted entry is drawn at 124.
				if (isNonZero(player.shiftDown ? 1 : 0)) {
					drawY = y + n3 + EffectQueue.constants[1];
				}
				player.drawCurrentFrame(g, x, drawY);
			}
		}
	}
	
	private static boolean isLessThan(final int n, final int n2) {
		return n < n2;
	}
	
	private static boolean isNotNull(final Object o) {
		return o != null;
	}
	
	private static boolean isNonZero(final int n) {
		return n != 0;
	}
	
	private static boolean isZero(final int n) {
		return n == 0;
	}
	
	private static boolean isEqual(final int n, final int n2) {
		return n == n2;
	}
	
	/**
	 * Runs from the static block, so the table is filled before any instance method reads it.
	 */
	private static void initConstants() {
		(EffectQueue.constants = new int[4])[0] = ((124 + 159 - 127 + 32 ^ 40 + 0 + 92 + 44) & (0x16 ^ 0xC ^ (0x36 ^ 0x32) ^ -" ".length()));
		EffectQueue.constants[1] = 4;
		EffectQueue.constants[2] = 14;
		EffectQueue.constants[3] = " ".length();
	}
	
	static {
		initConstants();
	}
}
