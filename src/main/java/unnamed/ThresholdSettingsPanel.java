/*
 * Holds a set of static threshold settings and a form for editing them: an enable flag, three
 * per-kind flags and three integer limits. The constructor fills two choice groups and three text
 * fields from the current static values. The save command in onEvent parses them back, updates the
 * statics and stores them as one byte record under "thresholdCfg". loadSettings reads that record
 * back field by field, so it must run before a panel is built if saved values are to appear.
 * isThresholdExceeded uses the statics to test a slot's floored percentage, from percentOf,
 * against the limit for the slot's direction.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

/**
 * Registers itself as its own listener, so both commands added in the constructor arrive at
 * onEvent.
 */
public class ThresholdSettingsPanel extends Group3 implements Listener2 {

	/**
	 * When false, isThresholdExceeded skips every limit check and returns the same fallback result
	 * as for a null slot.
	 */
	static boolean enabled;

	static boolean autoClean;

	static boolean notifyOnWarn;

	static boolean notifyOnCritical;

	/**
	 * Each limit is an inclusive upper bound on percentOf's result; the static block seeds all
	 * three from the same RemoteConfig entry.
	 */
	static int cacheLimit;

	static int warnLimit;

	static int criticalLimit;

	// Indices into the RemoteConfig tables and the option values used below
	private static int[] constants;

	/**
	 * This initializer indexes constants, which the static block has already filled by the time
	 * any instance is created.
	 */
	private Choice percentFlagsPanel = new Choice(RemoteConfig.keys[ThresholdSettingsPanel.constants[1]],
			ThresholdSettingsPanel.constants[2], RemoteConfig.stringTables[ThresholdSettingsPanel.constants[2]],
			(Bitmap[]) null);

	private Choice flagsPanel;

	private SizedItem cacheLimitField;

	private SizedItem warnLimitField;

	private SizedItem criticalLimitField;

	private Descriptor3 saveButton;

	static {

		// Must come first: the three assignments below index constants, which is null until
		// initConstants creates it.
		initConstants();

		cacheLimit = RemoteConfig.ids[ThresholdSettingsPanel.constants[15]];

		warnLimit = RemoteConfig.ids[ThresholdSettingsPanel.constants[15]];

		criticalLimit = RemoteConfig.ids[ThresholdSettingsPanel.constants[15]];

	}

	@Override
	public void onEvent(final Descriptor3 button, final Component rect) {

		int n;

		// Any other command also reaches the screen switch below, so every button but a failed
		// save closes the panel; only the save button stores anything.
		if (isSameRef(button, this.saveButton)) {

			final ByteArrayOutputStream buffer = new ByteArrayOutputStream();

			final DataOutputStream out = new DataOutputStream(buffer);

			try {

				// Index zero of the first choice maps to constants[2] and any other selection maps
				// to constants[11]; only bit 0 of the chosen value reaches enabled.
				if (isZero(this.percentFlagsPanel.getFirstSelected())) {

					n = ThresholdSettingsPanel.constants[2];

				} else {

					n = ThresholdSettingsPanel.constants[11];

				}

				final int flags = n;

				// parseInt throws on empty or non-numeric text before any setting is changed.
				final int newCacheLimit = Integer.parseInt(this.cacheLimitField.getText());

				final int newWarnLimit = Integer.parseInt(this.warnLimitField.getText());

				final int newCriticalLimit = Integer.parseInt(this.criticalLimitField.getText());

				ThresholdSettingsPanel.enabled = (flags & 1) != 0;

				ThresholdSettingsPanel.autoClean = this.flagsPanel.isSelected(ThresholdSettingsPanel.constants[11]);

				ThresholdSettingsPanel.notifyOnWarn = this.flagsPanel.isSelected(ThresholdSettingsPanel.constants[2]);

				ThresholdSettingsPanel.notifyOnCritical = this.flagsPanel
						.isSelected(ThresholdSettingsPanel.constants[4]);

				ThresholdSettingsPanel.cacheLimit = newCacheLimit;

				ThresholdSettingsPanel.warnLimit = newWarnLimit;

				ThresholdSettingsPanel.criticalLimit = newCriticalLimit;

				// These writes fix the record layout of four booleans then three ints;
				// loadSettings reads in the same order, so both must change together.
				out.writeBoolean(ThresholdSettingsPanel.enabled);

				out.writeBoolean(ThresholdSettingsPanel.autoClean);

				out.writeBoolean(ThresholdSettingsPanel.notifyOnWarn);

				out.writeBoolean(ThresholdSettingsPanel.notifyOnCritical);

				out.writeInt(ThresholdSettingsPanel.cacheLimit);

				out.writeInt(ThresholdSettingsPanel.warnLimit);

				out.writeInt(ThresholdSettingsPanel.criticalLimit);

				// If this call throws, the statics above are already updated but the record is not
				// stored, and the catch keeps the panel open.
				Storage2.writeBytes("thresholdCfg", buffer.toByteArray());

				out.flush();

				buffer.flush();

				AutoBot.logMessage(RemoteConfig.keys[ThresholdSettingsPanel.constants[14]]);

			} catch (Exception e) {

				// A failed save is reported and the panel stays open, so the value can be corrected.
				AutoBot.logMessage(String.valueOf(e));

				return;

			}
		}
		// Reached after a successful save or any other command, and switches the game to the
		// ScaledCanvas3 screen.
		Binding.forTarget(Game.instance).setComponent(ScaledCanvas3.instance);

	}

	// Restores the settings in the order onEvent writes them
	static void loadSettings() {

		final byte[] data;

		// With no stored record the statics keep their values from the static block.
		if (isNull(data = Storage2.readBytes("thresholdCfg"))) {

			return;

		}

		final ByteArrayInputStream buffer = new ByteArrayInputStream(data);

		final DataInputStream in = new DataInputStream(buffer);

		try {

			// A truncated record makes a read throw partway, so fields read before it take new
			// values and the rest keep their old ones.
			ThresholdSettingsPanel.enabled = in.readBoolean();

			ThresholdSettingsPanel.autoClean = in.readBoolean();

			ThresholdSettingsPanel.notifyOnWarn = in.readBoolean();

			ThresholdSettingsPanel.notifyOnCritical = in.readBoolean();

			ThresholdSettingsPanel.cacheLimit = in.readInt();

			ThresholdSettingsPanel.warnLimit = in.readInt();

			ThresholdSettingsPanel.criticalLimit = in.readInt();

		} catch (Exception e) {

			// Keeps whatever could be read

		} finally {

			try {

				in.close();

				buffer.close();

			} catch (Exception ex) {

				// Closing failures are ignored

			}
		}
	}

	// True when the slot's percentage is at or below the limit enabled for its kind
	public static boolean isThresholdExceeded(final CipherTables2 slot) {

		// A null slot gives the same result as a disabled check.
		if (!isNotNull((Object) slot)) {

			return ThresholdSettingsPanel.constants[11] != 0;

		}

		if (isZero(ThresholdSettingsPanel.enabled ? 1 : 0)) {

			return ThresholdSettingsPanel.constants[11] != 0;

		}

		// Throws IllegalArgumentException out of this method when findActiveUnitByDepth is zero or
		// negative, since percentOf rejects it.
		final int percent = percentOf(slot.animationState2, slot.findActiveUnitByDepth);

		// Direction zero is checked against autoClean and cacheLimit, direction constants[2]
		// against notifyOnWarn and warnLimit, and direction constants[4] against notifyOnCritical
		// and criticalLimit. The first match returns, and a slot matching none of these falls
		// through to the fallback. Example: part 37 of 40 gives 92, which passes a cacheLimit of
		// 92.
		if (isZero(slot.direction)
				&& isNonZero(ThresholdSettingsPanel.autoClean ? 1 : 0) && isAtMost(percent, ThresholdSettingsPanel.cacheLimit)) {

			return ThresholdSettingsPanel.constants[2] != 0;

		}

		if (isEqualInt(slot.direction, ThresholdSettingsPanel.constants[2])
				&& isNonZero(ThresholdSettingsPanel.notifyOnWarn ? 1 : 0) && isAtMost(percent, ThresholdSettingsPanel.warnLimit)) {

			return ThresholdSettingsPanel.constants[2] != 0;

		}

		if (isEqualInt(slot.direction, ThresholdSettingsPanel.constants[4])
				&& isNonZero(ThresholdSettingsPanel.notifyOnCritical ? 1 : 0)
				&& isAtMost(percent, ThresholdSettingsPanel.criticalLimit)) {

			return ThresholdSettingsPanel.constants[2] != 0;

		}

		return ThresholdSettingsPanel.constants[11] != 0;

	}

	/**
	 * Uses double arithmetic so part * 100 cannot overflow int, then floors the result: 2 of 3
	 * gives 66.67, which becomes 66, and -1 of 3 gives -33.33, which becomes -34. A zero or
	 * negative total throws with a message taken from RemoteConfig.
	 */
	public static int percentOf(final int part, final int total) {

		if (isNotPositive(total)) {

			throw new IllegalArgumentException(
					RemoteConfig.keys[ThresholdSettingsPanel.constants[13]]);

		}

		return (int) Math.floor(part * 100.0 / total);

	}

	/**
	 * Each of these private helpers wraps one comparison or null test.
	 */
	private static boolean isSameRef(final Object a, final Object b) {

		return a == b;

	}

	private static boolean isNotNull(final Object o) {

		return o != null;

	}

	private static boolean isZero(final int n) {

		return n == 0;

	}

	private static boolean isNull(final Object o) {

		return o == null;

	}

	private static boolean isNonZero(final int n) {

		return n != 0;

	}

	private static boolean isNotPositive(final int n) {

		return n <= 0;

	}

	private static boolean isAtMost(final int n, final int n2) {

		return n <= n2;

	}

	private static boolean isEqualInt(final int n, final int n2) {

		return n == n2;

	}

	public ThresholdSettingsPanel() {

		// The form title comes from RemoteConfig.keys.
		super(RemoteConfig.keys[ThresholdSettingsPanel.constants[0]]);

		super.addMember(this.percentFlagsPanel);

		this.flagsPanel = new Choice(RemoteConfig.keys[ThresholdSettingsPanel.constants[3]],
				ThresholdSettingsPanel.constants[4], RemoteConfig.stringTables[ThresholdSettingsPanel.constants[4]],
				(Bitmap[]) null);

		super.addMember(this.flagsPanel);

		// Each field is prefilled with the current static limit, so saving without edits writes
		// back the same numbers.
		this.cacheLimitField = new SizedItem(RemoteConfig.keys[ThresholdSettingsPanel.constants[5]],
				String.valueOf(ThresholdSettingsPanel.cacheLimit), ThresholdSettingsPanel.constants[6],
				ThresholdSettingsPanel.constants[4]);

		super.addMember(this.cacheLimitField);

		this.warnLimitField = new SizedItem(RemoteConfig.keys[ThresholdSettingsPanel.constants[7]],
				String.valueOf(ThresholdSettingsPanel.warnLimit), ThresholdSettingsPanel.constants[6],
				ThresholdSettingsPanel.constants[4]);

		super.addMember(this.warnLimitField);

		this.criticalLimitField = new SizedItem(RemoteConfig.keys[ThresholdSettingsPanel.constants[8]],
				String.valueOf(ThresholdSettingsPanel.criticalLimit), ThresholdSettingsPanel.constants[6],
				ThresholdSettingsPanel.constants[4]);

		super.addMember(this.criticalLimitField);

		this.saveButton = new Descriptor3(RemoteConfig.keys[ThresholdSettingsPanel.constants[9]],
				ThresholdSettingsPanel.constants[10], ThresholdSettingsPanel.constants[11]);

		super.addCommand(this.saveButton);

		// This second command keeps no reference; onEvent only knows it is not saveButton, so it
		// just closes the panel.
		super.addCommand(new Descriptor3(
				RemoteConfig.keys[ThresholdSettingsPanel.constants[12]],
				ThresholdSettingsPanel.constants[4], ThresholdSettingsPanel.constants[11]));

		super.setListener(this);

		final Choice percentFlagsPanel = this.percentFlagsPanel;

		int n;

		// Picks which entry of the first choice starts selected from enabled; onEvent reads that
		// selection back with getFirstSelected.
		if (!isNonZero(ThresholdSettingsPanel.enabled ? 1 : 0)) {

			n = ThresholdSettingsPanel.constants[2];

		} else {

			n = ThresholdSettingsPanel.constants[11];

		}

		percentFlagsPanel.setSelected(n, ThresholdSettingsPanel.constants[2] != 0);

		// These indices are the ones onEvent queries with isSelected, so each flag round-trips
		// through the form unchanged.
		this.flagsPanel.setSelected(ThresholdSettingsPanel.constants[11], ThresholdSettingsPanel.autoClean);

		this.flagsPanel.setSelected(ThresholdSettingsPanel.constants[2], ThresholdSettingsPanel.notifyOnWarn);

		this.flagsPanel.setSelected(ThresholdSettingsPanel.constants[4], ThresholdSettingsPanel.notifyOnCritical);

	}

	/**
	 * Called once from the static block; it fills all sixteen entries used throughout the class.
	 */
	private static void initConstants() {

		ThresholdSettingsPanel.constants = new int[16];

		ThresholdSettingsPanel.constants[0] = -(~0x1D0 & 0x7DF1) & (~0x200 & 0x7FBF);

		ThresholdSettingsPanel.constants[1] = -(~0x2800 & 0x7A1D) & (~0x0 & 0x53BC);

		ThresholdSettingsPanel.constants[2] = (" ".length() << " ".length()) - " ".length();

		ThresholdSettingsPanel.constants[3] = ~0x2A00 & 0x2BA1;

		ThresholdSettingsPanel.constants[4] = "  ".length();

		ThresholdSettingsPanel.constants[5] = -(~0x191 & 0x3BDF) & (~0x4410 & 0x7FFF);

		ThresholdSettingsPanel.constants[6] = 164 + 8 - 0 + 12 ^ 83 + 64 - 50 + 80;

		ThresholdSettingsPanel.constants[7] = ~0x6400 & 0x65A3;

		ThresholdSettingsPanel.constants[8] = -(~0x9A0 & 0x1BF4) & (~0x4808 & 0x5BFF);

		ThresholdSettingsPanel.constants[9] = ~0x202 & 0x3A7;

		ThresholdSettingsPanel.constants[10] = 35 + 65 - 83 + 120 ^ 72 + 5 - -29 + 35;

		ThresholdSettingsPanel.constants[11] = (0x67 ^ 0x7F) & ~(0x77 ^ 0x6F);

		ThresholdSettingsPanel.constants[12] = ~0x661 & 0x7EF;

		ThresholdSettingsPanel.constants[13] = 0x6E ^ 0x41;

		ThresholdSettingsPanel.constants[14] = -(~0x86 & 0x3ED7) & (~0x4008 & 0x7FFE);

		ThresholdSettingsPanel.constants[15] = 0xBD ^ 0x88 ^ (0xB4 ^ 0xA1);

	}

}
