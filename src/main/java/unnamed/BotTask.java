package unnamed;

public class BotTask extends TaskBase {
	private static final int PLACEHOLDER_INDEX;
	private String name;
	private int index;
	private static int[] i;
	private long lastActionTime;
	// The config key is assembled from character codes held in the constant table
	static {
		BotTask.initializeData();
		// The key is 13 characters long (i[8]). The indices 0 through 12 below are each written
		// once, so no slot stays as '\0'.
		final char[] data = new char[BotTask.i[8]];
		data[BotTask.i[1]] = (char)BotTask.i[9];
		data[BotTask.i[4]] = (char)BotTask.i[10];
		data[BotTask.i[11]] = (char)BotTask.i[12];
		data[BotTask.i[13]] = (char)BotTask.i[14];
		data[BotTask.i[15]] = (char)BotTask.i[16];
		data[BotTask.i[17]] = (char)BotTask.i[18];
		data[BotTask.i[19]] = (char)BotTask.i[20];
		data[BotTask.i[21]] = (char)BotTask.i[22];
		data[BotTask.i[23]] = (char)BotTask.i[14];
		data[BotTask.i[24]] = (char)BotTask.i[25];
		data[BotTask.i[26]] = (char)BotTask.i[20];
		data[BotTask.i[27]] = (char)BotTask.i[28];
		data[BotTask.i[0]] = (char)BotTask.i[29];
		PLACEHOLDER_INDEX = RemoteConfig.registerKey(new String(data));
	}
	
	@Override
	protected void step() {
		// Nothing runs until the registered config value is cached, so the key lookups below can
		// rely on it.
		if (!RemoteConfig.isCached(BotTask.PLACEHOLDER_INDEX)) {
			return;
		}
		if (TaskBase.isBlocked(TileLayer.getInstance())) {
			// i[1] is 0, so this always passes false.
			TaskBase.setPaused(BotTask.i[1] != 0);
		}
		else {
			final TreeNode2[] array = new TreeNode2[BotTask.i[0]];
			// An index of -1 (i[2]) means any visible slot; any other value restricts the work to
			// that slot.
			if (this.index == BotTask.i[2]) {
				if (GameController.countVisibleSlots() > 0) {
					TileLayer s = GameController.findByName(this.name);
					if (s != null) {
						// The target must be within 50 units (i[3]) on both axes before acting;
						// otherwise move toward it. Here the send repeats at most every 5 s.
						if (Math.abs(s.posX - TileLayer.getInstance().posX) <= BotTask.i[3] && Math.abs(s.anchorY3 - TileLayer.getInstance().anchorY3) <= BotTask.i[3]) {
							if (System.currentTimeMillis() - this.lastActionTime >= 5000L) {
								PacketSender2.getInstance().sendIntOnly(s.columnCount2);
								this.lastActionTime = System.currentTimeMillis();
							}
						}
						else {
							GameController.moveTo(s.posX, s.anchorY3);
						}
					}
					if (Registry.stopRequested) {
						// Capped at 12 (i[0]) because collectActive fills a fixed 12-element
						// array.
						final int n2 = (GameController.countVisibleSlots() >= BotTask.i[0]) ? BotTask.i[0] : GameController.countVisibleSlots();
						final TreeNode2[] selected = this.collectActive(n2);
						Registry.getState().hasShield = BotTask.i[1];
						Registry.selectedNodes = selected;
						PacketSender2.getInstance().sendItemList(BotTask.i[1], Registry.selectedNodes);
						Registry.getState().timeout = BotTask.i[4];
						final long currentTimeMillis2 = System.currentTimeMillis();
						// Waits up to 1 s in 100 ms steps. If the stop flag clears meanwhile, the
						// method returns without the follow-up send and without clearing items.
						while (System.currentTimeMillis() - currentTimeMillis2 < 1000L) {
							ThreadUtil2.sleep(100L);
							if (!Registry.stopRequested) {
								return;
							}
						}
						PacketSender2.getInstance().sendNoPayload();
						Registry.getState().timeout = BotTask.i[4];
						System.currentTimeMillis();
						// Fewer than 12 nodes may have been collected, so null entries are
						// skipped.
						for (int length = BotTask.i[1]; length < BotTask.i[0]; ++length) {
							if (selected[length] != null) {
								final int index = selected[length].index;
								TileLayer.getInstance().items[index] = null;
							}
						}
						// Blocks this task until the stop flag is cleared elsewhere.
						while (Registry.stopRequested) {
							ThreadUtil2.sleep(200L);
						}
					}
				}
				else {
					AutoBot.logMessage(RemoteConfig.keys[BotTask.i[6]]);
					AutoBot.resetSender();
				}
			}
			else if (GameController.isSlotAvailable(this.index)) {
				final TileLayer s2 = GameController.findByName(this.name);
				if (s2 != null) {
					if (Math.abs(s2.posX - TileLayer.getInstance().posX) <= BotTask.i[3] && Math.abs(s2.anchorY3 - TileLayer.getInstance().anchorY3) <= BotTask.i[3]) {
						// Same flow as the any-slot branch, but this send repeats at most every 1
						// s.
						if (System.currentTimeMillis() - this.lastActionTime >= 1000L) {
							PacketSender2.getInstance().sendIntOnly(s2.columnCount2);
							this.lastActionTime = System.currentTimeMillis();
						}
					}
					else {
						GameController.moveTo(s2.posX, s2.anchorY3);
					}
				}
				if (Registry.stopRequested) {
					final int n3 = (GameController.countForSlot(this.index) >= BotTask.i[0]) ? BotTask.i[0] : GameController.countForSlot(this.index);
					final TreeNode2[] selected2 = this.collectMatching(n3, this.index);
					Registry.getState().hasShield = BotTask.i[1];
					Registry.selectedNodes = selected2;
					PacketSender2.getInstance().sendItemList(BotTask.i[1], Registry.selectedNodes);
					Registry.getState().timeout = BotTask.i[4];
					final long currentTimeMillis3 = System.currentTimeMillis();
					while (System.currentTimeMillis() - currentTimeMillis3 < 1000L) {
						ThreadUtil2.sleep(100L);
						if (!Registry.stopRequested) {
							return;
						}
					}
					PacketSender2.getInstance().sendNoPayload();
					Registry.getState().timeout = BotTask.i[4];
					System.currentTimeMillis();
					for (int length2 = BotTask.i[1]; length2 < BotTask.i[0]; ++length2) {
						if (selected2[length2] != null) {
							final int index2 = selected2[length2].index;
							TileLayer.getInstance().items[index2] = null;
						}
					}
					while (Registry.stopRequested) {
						ThreadUtil2.sleep(200L);
					}
				}
			}
			else {
				AutoBot.logMessage(RemoteConfig.keys[BotTask.i[5]]);
				AutoBot.resetSender();
			}
		}
	}
	
	@Override
	public String toString() {
		return RemoteConfig.keys[BotTask.i[7]];
	}
	
	public BotTask(final String name, final int index) {
		this.name = name;
		this.index = index;
	}
	
	/**
	 * Takes the first n non-null, non-dirty items in array order. For n of 0 or less the result is
	 * all nulls. Callers must keep n at 12 or below, or the write runs past the array.
	 */
	public TreeNode2[] collectActive(int n) {
		final TreeNode2[] items = TileLayer.getInstance().items;
		final TreeNode2[] array = new TreeNode2[BotTask.i[0]];
		int n2 = BotTask.i[1];
		for (int i = BotTask.i[1]; i < items.length; ++i) {
			if (items[i] != null && !items[i].dirty && n > 0) {
				array[n2++] = items[i];
				--n;
			}
		}
		return array;
	}
	
	public TreeNode2[] collectMatching(int n, final int index) {
		final TreeNode2[] items = TileLayer.getInstance().items;
		final TreeNode2[] array = new TreeNode2[BotTask.i[0]];
		int n2 = BotTask.i[1];
		for (int i = BotTask.i[1]; i < items.length; ++i) {
			// Also requires parent.info to equal index. Every non-null item is assumed to have a
			// non-null parent.
			if (items[i] != null && items[i].parent.info == index && !items[i].dirty && n > 0) {
				array[n2++] = items[i];
				--n;
			}
		}
		return array;
	}
	
	private static void initializeData() {
		// This must run before any read of i, which is why the static block calls it first.
		BotTask.i = new int[30];
		BotTask.i[0] = 12;
		BotTask.i[1] = 0;
		BotTask.i[2] = -1;
		BotTask.i[3] = 50;
		BotTask.i[4] = 1;
		BotTask.i[5] = 16;
		BotTask.i[6] = 17;
		BotTask.i[7] = 18;
		BotTask.i[8] = 13;
		BotTask.i[9] = 65;
		BotTask.i[10] = 117;
		BotTask.i[11] = 2;
		BotTask.i[12] = 116;
		BotTask.i[13] = 3;
		BotTask.i[14] = 111;
		BotTask.i[15] = 4;
		BotTask.i[16] = 95;
		BotTask.i[17] = 5;
		BotTask.i[18] = 71;
		BotTask.i[19] = 6;
		BotTask.i[20] = 105;
		BotTask.i[21] = 7;
		BotTask.i[22] = 97;
		BotTask.i[23] = 8;
		BotTask.i[24] = 9;
		BotTask.i[25] = 68;
		BotTask.i[26] = 10;
		BotTask.i[27] = 11;
		BotTask.i[28] = 99;
		BotTask.i[29] = 104;
	}
}
