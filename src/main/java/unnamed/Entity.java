package unnamed;

/**
 * An entity with base and current coordinates, per-step movement deltas, a type, a flags byte,
 * a {@link RecordEntry} looked up by id, a linked {@link Timestamp} and a visibility flag.
 *
 * <p>{@link #setPosition(int, int)} moves the entity and recomputes the deltas from the base
 * coordinates.</p>
 *
 * @see Timestamp
 * @see RecordEntry
 */
public final class Entity {

	public int baseX;
	public int positionX;
	public int baseY;
	public int positionY;
	public Timestamp world;
	public int type;
	public int velocityX;
	public int velocityY;
	public byte flags;
	public RecordEntry animation;
	public boolean visible;
	public long lastTick;

	private static int[] constants;

	static {
		initConstants();
	}

	public Entity(short type, short animationId, int baseX, int baseY, int positionX, int positionY) {
		visible = RemoteConfig.flags[constants[0]];
		lastTick = RemoteConfig.timestamps[constants[0]];
		this.type = type;
		animation = ShortRegistry.find(animationId);
		this.baseX = baseX;
		this.baseY = baseY;
		this.positionX = positionX;
		this.positionY = positionY;
		velocityX = positionX - baseX >> constants[1];
		velocityY = RemoteConfig.ids[constants[2]];
	}

	public Entity(short type, short animationId, int positionX, int positionY) {
		visible = RemoteConfig.flags[constants[0]];
		lastTick = RemoteConfig.timestamps[constants[0]];
		this.type = type;
		animation = ShortRegistry.find(animationId);
		// Base and current coordinates start equal, so later setPosition deltas measure distance
		// from this starting point.
		this.positionX = positionX;
		this.baseX = positionX;
		this.positionY = positionY;
		this.baseY = positionY;
		flags = (byte) RemoteConfig.ids[constants[3]];
	}

	/**
	 * Deltas are a quarter of the distance from the base, rounded toward negative infinity by the
	 * shift: going from base 10 to 3 gives -7 >> 2 = -2.
	 */
	public final void setPosition(int j, int k) {
		positionX = j;
		positionY = k;
		velocityX = j - baseX >> constants[1];
		velocityY = k - baseY >> constants[1];
		flags = (byte) constants[1];
	}

	private static void initConstants() {
		constants = new int[4];
		constants[0] = 0;
		constants[1] = 2;
		constants[2] = 6;
		constants[3] = 7;
	}
}
