package unnamed;

/**
 * Lớp đại diện cho một sự kiện được lên lịch
 */
public final class ScheduledEvent {
	/** Thời gian bắt đầu */
	public int	currentTime;
	/** Thời gian kết thúc */
	public int	duration;
	/** Bộ đếm */
	public int	count	= RemoteConfig.ids[constants[0]];
	/** Cờ */
	public byte flag    = (byte) RemoteConfig.ids[constants[0]];
	public int	tag;
	/** Sự kiện đang chờ xử lý */
	public static Actor3 pendingEvent;
	
	private static int[] constants;
	
	/** Kiểm tra xem có hoạt động hay không */
	public final boolean isActive() {
		// Inactive when currentTime falls outside startLimit..startLimit+startWindow, or duration
		// falls outside endLimit..endLimit+endWindow+30. All bounds are inclusive.
		if (isLessThan(this.currentTime, World.startLimit)) {
			return constants[0] != 0;
		}
		if (isGreaterThan(this.currentTime, World.startLimit + World.startWindow)) {
			return constants[0] != 0;
		}
		if (isLessThan(this.duration, World.endLimit)) {
			return constants[0] != 0;
		}
		if (isGreaterThan(this.duration, World.endLimit + World.endWindow + constants[1])) {
			return constants[0] != 0;
		}
		// Also inactive while the shared pendingEvent exists with mode 8.
		return (isNonNull(ScheduledEvent.pendingEvent) && !isNotEqual(ScheduledEvent.pendingEvent.mode, constants[2])) ? (constants[0] != 0) : (constants[3] != 0);
	}
	
	static {
		initConstants();
	}
	
	/**
	 * Hàm tạo lớp
	 * @param currentTime Thời gian bắt đầu
	 * @param duration Thời gian kết thúc
	 */
	public ScheduledEvent(final int currentTime, final int duration) {
		this.currentTime = currentTime;
		this.duration = duration;
		// The last Actor3 with channel 202 in World.effects wins. The result goes into a static
		// shared by all instances, and if none match, the previous value stays.
		for (int i = constants[0]; isLessThan(i, World.effects.size()); ++i) {
			final Actor3 actor = (Actor3) World.effects.elementAt(i);
			if (isEqual(actor.channel, constants[4])) {
				ScheduledEvent.pendingEvent = actor;
			}
		}
	}

    private static void initConstants() {
        constants = new int[5];
        constants[0] = 0;
        constants[1] = 30;
        constants[2] = 8;
        constants[3] = " ".length();
        constants[4] = 202;
    }
    
    private static boolean isLessThan(final int left, final int right) {
        return left < right;
    }
    
    private static boolean isGreaterThan(final int left, final int right) {
        return left > right;
    }
    
    private static boolean isNonNull(final Object value) {
        return value != null;
    }
    
    private static boolean isNotEqual(final int left, final int right) {
        return left != right;
    }
    
    private static boolean isEqual(final int left, final int right) {
        return left == right;
    }
}
