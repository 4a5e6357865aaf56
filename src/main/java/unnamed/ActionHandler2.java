/*
 * Shows a settings screen with one choice list, pre-selected from BattleController.idleTicks, and
 * two actions. Choosing exitItem stores the selected index in ConfigStore under "typelocdo" and
 * copies it back into idleTicks. Any event then moves AppConfig.instance's binding to
 * Scroller2.instance, unless saving threw. getTypeName reads the same idleTicks field to pick a
 * display label.
 */
package unnamed;

public class ActionHandler2 extends Group3 implements Listener2 {
	private Descriptor3 exitItem;
	private Choice actionChoice;
	private static int[] constants = new int[14];
	
	public static String getTypeName() {
		// Indices 0, 1 and 3 each map to their own key. Any other index, including 2, falls
		// through to the last key.
		if (isZero(BattleController.idleTicks)) {
			return RemoteConfig.keys[constants[9]];
		}
		if (isEqual(BattleController.idleTicks, constants[2])) {
			return RemoteConfig.keys[constants[10]];
		}
		if (isEqual(BattleController.idleTicks, constants[3])) {
			return RemoteConfig.keys[constants[11]];
		}
		return RemoteConfig.keys[constants[12]];
	}
	
	@Override
	public void onEvent(Descriptor3 item, Component source ) {
		if (isSame(item, exitItem)) {
			// The list index is persisted first and then applied in memory, so the next screen
			// sees the new value.
			try {
				int selected = actionChoice.getFirstSelected();
				ConfigStore.save("typelocdo", String.valueOf(selected));
				BattleController.idleTicks = selected;
				BattleController.logMessage(RemoteConfig.keys[constants[13]]);

			} catch (Exception e) {
				BattleController.logMessage(String.valueOf(e));
				// Returning here skips the navigation below, so a failed save leaves this screen
				// showing.
				return;
			}
		}
		Binding.forTarget(AppConfig.instance).setComponent(Scroller2.instance);
	}
	
	public ActionHandler2() {
		super(RemoteConfig.keys[constants[0]]);
		actionChoice = new Choice(RemoteConfig.keys[constants[1]],
				constants[2], RemoteConfig.stringTables[constants[3]], null ); 

		addMember(actionChoice);
        setHost(this);

		// The flag passed is constants[2] != 0, which is always true.
		actionChoice.setSelected(BattleController.idleTicks, constants[2] != 0);
		
		exitItem = new Descriptor3(RemoteConfig.keys[constants[4]], constants[5], constants[6]); 
		addAction(exitItem);
		// Only exitItem is kept in a field. This second action matches neither branch in onEvent
		// and just navigates away.
		addAction(new Descriptor3(RemoteConfig.keys[constants[7]], constants[8], constants[6]));
	}
	
	static {
		initConstants();
	}
	
	private static void initConstants() {
		constants[0] = 423;
		constants[1] = 424;
		constants[2] = 1;
		constants[3] = 3;
		constants[4] = 425;
		constants[5] = 4;
		constants[6] = 0;
		constants[7] = 426;
		constants[8] = 2;
		constants[9] = 427;
		constants[10] = 428;
		constants[11] = 429;
		constants[12] = 350;
		constants[13] = 422;
	}
	
	private static boolean isSame(Object first, Object second) {
		return first == second;
	}
	
	private static boolean isEqual(int left, int right) {
		return left == right;
	}
	
	private static boolean isZero(int value) {
		return value == 0;
	}
}
