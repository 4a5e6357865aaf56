/*
 * Keeps progress limits in static state: a main flag, three per-depth flags and three integer
 * percent limits. The constructor builds a form from Choice, SizedItem and Descriptor3 members
 * seeded from those statics and passes itself to setHost. When onEvent sees the sendPacket button,
 * it parses the text fields, copies the form into the statics and saves them under
 * "progressPrefs", the key loadState reads back. checkProgress turns an actor's frameIndex2 and
 * layer into a percent and tests it against the flag and limit for the actor's drawDepth.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

public class ProgressSettings extends Group3 implements Listener2 {
	/**
	 * Index table filled by initConstants57; entries pick RemoteConfig keys and Choice indices,
	 * and through != 0 tests give the boolean results returned below.
	 */
	private static int[] constants66;
	/**
	 * Master switch; when false, checkProgress returns before any depth test.
	 */
	static boolean flagA;
	/**
	 * Enables the constants66[2] depth, whose limit is midValue; flagD does the same for the
	 * constants66[4] depth and highValue.
	 */
	static boolean flagC;
	static boolean flagD;
	/**
	 * Percent limits per depth, compared inclusively: a percent equal to its limit passes.
	 */
	static int threshold;
	static int midValue;
	static int highValue;
	/**
	 * Enables depth zero, whose limit is threshold.
	 */
	static boolean flagB;
	/**
	 * Only this button's event makes onEvent parse and save.
	 */
	private Descriptor3 sendPacket;
	private SizedItem midField;
	private Choice enabledToggle;
	private Choice secondToggle;
	private SizedItem lowField;
	private SizedItem highField;

	static {
		// Must run first, since the next three lines index constants66; all three limits start
		// from one shared RemoteConfig.ids entry until loadState or onEvent replaces them.
		initConstants57();
		ProgressSettings.threshold = RemoteConfig.ids[ProgressSettings.constants66[15]];
		ProgressSettings.midValue = RemoteConfig.ids[ProgressSettings.constants66[15]];
		ProgressSettings.highValue = RemoteConfig.ids[ProgressSettings.constants66[15]];
	}

	private static boolean isSame(final Object lhs, final Object rhs) {
		if (lhs == rhs) {
			return true;
		}
		return false;
	}

	private static boolean isNotNull(final Object value) {
		if (value == null) {
			// Returns table-derived booleans, so it relies on initConstants57 having run; a null
			// argument gives the constants66[11] result.
			return ProgressSettings.constants66[11] != 0;
		}
		return ProgressSettings.constants66[2] != 0;
	}

	private static boolean isAtMost(final int lhs, final int rhs) {
		if (lhs <= rhs) {
			return true;
		}
		return false;
	}

	private static boolean isNull(final Object value) {
		if (value == null) {
			return true;
		}
		return false;
	}

	public static boolean checkProgress(final Actor3 self) {
		// Only active when the main toggle is on; each depth level has its own flag and limit.
		if (!isNotNull(self) || isZero49(ProgressSettings.flagA ? 1 : 0)) {
			return ProgressSettings.constants66[11] != 0;
		}
		// percent throws IllegalArgumentException for a layer of zero or less, and nothing here
		// catches it.
		final int percent = percent(self.frameIndex2, self.layer);
		// One alternative per drawDepth (0, constants66[2], constants66[4]); any other depth, or a
		// disabled one, falls to the constants66[11] result. Example: frameIndex2 30 of layer 40
		// is 75, which passes at depth 0 only if flagB is set and threshold is 75 or more.
		if ((isZero49(self.drawDepth) && isNonZero(ProgressSettings.flagB ? 1 : 0)
				&& isAtMost(percent, ProgressSettings.threshold))
				|| (isEqual20(self.drawDepth, ProgressSettings.constants66[2])
						&& isNonZero(ProgressSettings.flagC ? 1 : 0)
						&& isAtMost(percent, ProgressSettings.midValue))
				|| (isEqual20(self.drawDepth, ProgressSettings.constants66[4])
						&& isNonZero(ProgressSettings.flagD ? 1 : 0)
						&& isAtMost(percent, ProgressSettings.highValue))) {
			return ProgressSettings.constants66[2] != 0;
		}
		return ProgressSettings.constants66[11] != 0;
	}

	private static boolean isNonPositive(final int value) {
		if (value <= 0) {
			return true;
		}
		return false;
	}

	private static boolean isZero49(final int value) {
		if (value == 0) {
			return true;
		}
		return false;
	}

	public static int percent(final int part, final int total) {
		// Zero and negative totals are rejected before dividing, with a message taken from
		// RemoteConfig.keys.
		if (isNonPositive(total)) {
			throw new IllegalArgumentException(RemoteConfig.keys[ProgressSettings.constants66[13]]);
		}
		// The product is taken in double, so part * 100 cannot overflow int. Examples: 7 of 9 is
		// 77.77, floored to 77; -1 of 3 is -33.33, floored to -34.
		return (int) Math.floor(part * 100.0 / total);
	}

	// Stored layout: four flags followed by the three limits.
	static void loadState() {
		// With no data, every static keeps its current value.
		final byte[] data = ConfigStore.load("progressPrefs");
		if (isNull(data)) {
			return;
		}
		final ByteArrayInputStream byteIn = new ByteArrayInputStream(data);
		final DataInputStream in = new DataInputStream(byteIn);
		try {
			// Order must match onEvent's writes; the full record is 16 bytes, four one-byte
			// booleans then three four-byte ints. A short record throws partway and the exception
			// is swallowed, so fields read before it keep their new values and the rest keep the
			// old ones.
			ProgressSettings.flagA = in.readBoolean();
			ProgressSettings.flagB = in.readBoolean();
			ProgressSettings.flagC = in.readBoolean();
			ProgressSettings.flagD = in.readBoolean();
			ProgressSettings.threshold = in.readInt();
			ProgressSettings.midValue = in.readInt();
			ProgressSettings.highValue = in.readInt();
		} catch (Exception ex) {
		} finally {
			try {
				in.close();
				byteIn.close();
			} catch (Exception ex2) {
			}
			try {
				in.close();
				byteIn.close();
			} catch (Exception ex3) {
			}
		}
		try {
			in.close();
			byteIn.close();
		} catch (Exception ex4) {
		}
	}

	private static void initConstants57() {
		(ProgressSettings.constants66 = new int[16])[0] = (0x7FFF & 0x0 ^ 0x7FFF & ~0x7E60);
		ProgressSettings.constants66[1] = (0x7FFF & 0x0 ^ 0x7FFF & ~0x7E5F);
		ProgressSettings.constants66[2] = " ".length();
		ProgressSettings.constants66[3] = (0x7FFF & 0x0 ^ 0x7FFF & ~0x7E5E);
		ProgressSettings.constants66[4] = "  ".length();
		ProgressSettings.constants66[5] = (0x7FFF & 0x0 ^ 0x7FFF & ~0x7E5D);
		ProgressSettings.constants66[6] = 0x25 ^ 0x2C;
		ProgressSettings.constants66[7] = (0x7FFF & ~0x7810 ^ 0x7FFF & ~0x79B3);
		ProgressSettings.constants66[8] = (0x7FFF & ~0xA08 ^ 0x7FFF & ~0xBAC);
		ProgressSettings.constants66[9] = (0x7FFF & ~0x2000 ^ 0x7FFF & ~0x21A5);
		ProgressSettings.constants66[10] = " ".length() << "  ".length();
		ProgressSettings.constants66[11] = (0x1E ^ 0x2E) & ~(0x1E ^ 0x2E);
		ProgressSettings.constants66[12] = (0x7FFF & 0x0 ^ 0x7FFF & ~0x7E71);
		ProgressSettings.constants66[13] = ("   ".length() << "    ".length()) - " ".length();
		ProgressSettings.constants66[14] = (0x7FFF & ~0x6051 ^ 0x7FFF & ~0x61F7);
		ProgressSettings.constants66[15] = " ".length() << ("  ".length() << " ".length()) << " ".length();
	}

	public ProgressSettings() {
		// Members are added in this order: two Choice groups, three SizedItem fields, then two
		// Descriptor3 buttons.
		super(RemoteConfig.keys[ProgressSettings.constants66[0]]);
		this.enabledToggle = new Choice(RemoteConfig.keys[ProgressSettings.constants66[1]],
				ProgressSettings.constants66[2], RemoteConfig.stringTables[ProgressSettings.constants66[2]],
				(Bitmap[]) null);
		this.addMember(this.enabledToggle);
		this.secondToggle = new Choice(RemoteConfig.keys[ProgressSettings.constants66[3]], ProgressSettings.constants66[4],
				RemoteConfig.stringTables[ProgressSettings.constants66[4]], (Bitmap[]) null);
		this.addMember(this.secondToggle);
		// Each field is seeded with its current static limit as text; onEvent parses it back with
		// Integer.parseInt.
		this.lowField = new SizedItem(RemoteConfig.keys[ProgressSettings.constants66[5]], String.valueOf(ProgressSettings.threshold),
				ProgressSettings.constants66[6], ProgressSettings.constants66[4]);
		this.addMember(this.lowField);
		this.midField = new SizedItem(RemoteConfig.keys[ProgressSettings.constants66[7]], String.valueOf(ProgressSettings.midValue),
				ProgressSettings.constants66[6], ProgressSettings.constants66[4]);
		this.addMember(this.midField);
		this.highField = new SizedItem(RemoteConfig.keys[ProgressSettings.constants66[8]],
				String.valueOf(ProgressSettings.highValue), ProgressSettings.constants66[6], ProgressSettings.constants66[4]);
		this.addMember(this.highField);
		this.sendPacket = new Descriptor3(RemoteConfig.keys[ProgressSettings.constants66[9]], ProgressSettings.constants66[10],
				ProgressSettings.constants66[11]);
		this.addMember(this.sendPacket);
		// This Descriptor3 is kept in no field, so onEvent treats its event as a non-sendPacket
		// sender and goes straight to setComponent.
		this.addMember(new Descriptor3(RemoteConfig.keys[ProgressSettings.constants66[12]], ProgressSettings.constants66[4],
				ProgressSettings.constants66[11]));
		this.setHost(this);
		this.enabledToggle.setSelected(ProgressSettings.flagA ? ProgressSettings.constants66[11] : ProgressSettings.constants66[2],
				ProgressSettings.constants66[2] != 0);
		// Indices constants66[11], [2] and [4] mirror flagB, flagC and flagD, the same indices
		// onEvent reads back with isSelected.
		this.secondToggle.setSelected(ProgressSettings.constants66[11], ProgressSettings.flagB);
		this.secondToggle.setSelected(ProgressSettings.constants66[2], ProgressSettings.flagC);
		this.secondToggle.setSelected(ProgressSettings.constants66[4], ProgressSettings.flagD);
	}

	private static boolean isEqual20(final int lhs, final int rhs) {
		if (lhs == rhs) {
			return true;
		}
		return false;
	}

	@Override
	public void onEvent(final Descriptor3 sender, final Component view) {
		// Any other sender, and a successful save, ends at the setComponent call at the bottom.
		if (isSame(sender, this.sendPacket)) {
			final ByteArrayOutputStream bao = new ByteArrayOutputStream();
			final DataOutputStream out = new DataOutputStream(bao);
			try {
				// A non-numeric field throws here, before any flag or limit is changed in memory.
				final int low = Integer.parseInt(this.lowField.getText());
				final int mid = Integer.parseInt(this.midField.getText());
				final int high = Integer.parseInt(this.highField.getText());
				// flagA is then taken from selection's constants66[2] bit, so it depends only on
				// whether enabledToggle's first selected index is zero.
				final int selection = isZero49(this.enabledToggle.getFirstSelected())
						? ProgressSettings.constants66[2]
						: ProgressSettings.constants66[11];
				ProgressSettings.flagA = ((selection & ProgressSettings.constants66[2]) != 0x0);
				ProgressSettings.flagB = this.secondToggle.isSelected(ProgressSettings.constants66[11]);
				ProgressSettings.flagC = this.secondToggle.isSelected(ProgressSettings.constants66[2]);
				ProgressSettings.flagD = this.secondToggle.isSelected(ProgressSettings.constants66[4]);
				// Statics change before anything is written, so an exception from ConfigStore.save
				// leaves the new values in effect and lands in the generic catch.
				ProgressSettings.threshold = low;
				ProgressSettings.midValue = mid;
				ProgressSettings.highValue = high;
				out.writeBoolean(ProgressSettings.flagA);
				out.writeBoolean(ProgressSettings.flagB);
				out.writeBoolean(ProgressSettings.flagC);
				out.writeBoolean(ProgressSettings.flagD);
				out.writeInt(ProgressSettings.threshold);
				out.writeInt(ProgressSettings.midValue);
				out.writeInt(ProgressSettings.highValue);
				ConfigStore.save("progressPrefs", bao.toByteArray());
				out.flush();
				bao.flush();
				BattleController.logMessage(RemoteConfig.keys[ProgressSettings.constants66[14]]);
			} catch (NumberFormatException e) {
				// return skips the setComponent call below, so a bad number only produces a log
				// message.
				BattleController.logMessage(String.valueOf(e));
				return;
			} catch (Exception e) {
				Binding.forTarget(AppConfig.instance).setComponent(Scroller2.instance);
				return;
			}
		}
		Binding.forTarget(AppConfig.instance).setComponent(Scroller2.instance);
	}

	private static boolean isNonZero(final int value) {
		if (value != 0) {
			return true;
		}
		return false;
	}
}
