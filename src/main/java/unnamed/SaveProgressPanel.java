/*
 * Builds a settings form with a toggle choice, three flag options and three integer thresholds,
 * all held in static fields that the rest of the program can read. loadState fills those fields
 * from the "sampleStore" preference record, and the constructor copies them into the controls, so
 * loadState must run before the form is built for saved values to show. The save descriptor parses
 * the fields, updates the statics, writes the same record back and closes the form. isAvailable
 * reads the statics to check an AudioVoice's percentage against the threshold for its frameFlags.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

public class SaveProgressPanel
    extends Group3
    implements Listener2 {

  /**
   * The static block at the end fills this array with RemoteConfig table indices and the ints 0, 1
   * and 2, which serve as choice indices and, compared with zero, as false and true.
   */
  private static int[] constants108;

  static boolean hasFlag;
  static boolean flagTwo;
  static boolean flagThree;
  static boolean flagFour;
  /**
   * These are the thresholds for frameFlags 0, 1 and 2 in isAvailable. Each starts at the same
   * RemoteConfig.ids entry until loadState or a save replaces it.
   */
  static int savedRate;
  static int savedLimit;
  static int savedCount;

  private Choice toggle;
  private Choice flagsField;
  private SizedItem valueField;
  private SizedItem percentField;
  private SizedItem countField;
  private Descriptor3 eventType;

  private static boolean isNonPositive(int value) {
    return value <= 0;
  }

  private static boolean isZero85(int value) {
    return value == 0;
  }

  /**
   * A whole of zero or below throws. The double division avoids int overflow of part * 100, and
   * floor rounds down, so 3 of 8 gives 37 and -1 of 3 gives -34.
   */
  public static int percentOf(int part, int whole) {
    if (isNonPositive(whole)) {
      throw new IllegalArgumentException(RemoteConfig.keys[constants108[13]]);
    }
    return (int) Math.floor(part * 100.0 / whole);
  }

  private static boolean isNonZero(int value) {
    return value != 0;
  }

  public SaveProgressPanel() {
    super(RemoteConfig.keys[constants108[0]]);
    this.toggle = new Choice(RemoteConfig.keys[constants108[1]], constants108[2], RemoteConfig.stringTables[constants108[2]], (Bitmap[])null);
    this.addMember(this.toggle);
    this.flagsField = new Choice(RemoteConfig.keys[constants108[3]], constants108[4], RemoteConfig.stringTables[constants108[4]], (Bitmap[])null);
    this.addMember(this.flagsField);
    this.valueField = new SizedItem(RemoteConfig.keys[constants108[5]], String.valueOf(savedRate), constants108[6], constants108[4]);
    this.addMember(this.valueField);
    this.percentField = new SizedItem(RemoteConfig.keys[constants108[7]], String.valueOf(savedLimit), constants108[6], constants108[4]);
    this.addMember(this.percentField);
    this.countField = new SizedItem(RemoteConfig.keys[constants108[8]], String.valueOf(savedCount), constants108[6], constants108[4]);
    this.addMember(this.countField);
    this.eventType = new Descriptor3(RemoteConfig.keys[constants108[9]], constants108[10], constants108[11]);
    this.addMember(this.eventType);
    // This descriptor is not kept, so onEvent never matches it and only closes the form.
    this.addMember(new Descriptor3(RemoteConfig.keys[constants108[12]], constants108[4], constants108[11]));
    this.addListener(this);
    // Index 0 stands for hasFlag true, and onEvent maps it back the same way.
    this.toggle.setSelected(isNonZero(hasFlag?1:0) ? constants108[11] : constants108[2], constants108[2] != 0);
    // Flag options 0, 1 and 2 mirror flagTwo, flagThree and flagFour.
    this.flagsField.setSelected(constants108[11], flagTwo);
    this.flagsField.setSelected(constants108[2], flagThree);
    this.flagsField.setSelected(constants108[4], flagFour);
  }

  private static boolean isLessOrEqual(int value, int other) {
    return value <= other;
  }

  private static boolean isEqual31(int value, int other) {
    return value == other;
  }

  private static boolean isNotNull(Object obj) {
    return obj != null;
  }

  static void loadState() {
    // With no stored record, the static defaults stay as they are.
    byte[] data = Preferences.read("sampleStore");
    if (isNull(data)) {
      return;
    }
    ByteArrayInputStream byteStream = new ByteArrayInputStream(data);
    DataInputStream dataStream = new DataInputStream(byteStream);
    
    // record layout: four flags followed by three thresholds
    try {
      // Each boolean takes one byte and each int four big-endian bytes, so a full record is 16
      // bytes, in the order onEvent writes them.
      hasFlag = dataStream.readBoolean();
      flagTwo = dataStream.readBoolean();
      flagThree = dataStream.readBoolean();
      flagFour = dataStream.readBoolean();
      savedRate = dataStream.readInt();
      savedLimit = dataStream.readInt();
      savedCount = dataStream.readInt();
    } catch (Exception e) {
        // a short or damaged record keeps the values read so far
    } finally {
        try {
            dataStream.close();
            byteStream.close();
        } catch (Exception ex) {
            // close failures are ignored
        }
    }
  }

  private static boolean isNull(Object obj) {
    return obj == null;
  }

  private static boolean isSameRef(Object obj, Object other) {
    return obj == other;
  }

  public static boolean isAvailable(AudioVoice voice) {
    // A null voice or hasFlag false gives false at once. Otherwise percentOf throws if crcValue is
    // zero or below.
    if (isNotNull(voice) && !isZero85(hasFlag?1:0)) {
      int value = percentOf(voice.index, voice.crcValue);
      // Each frameFlags value 0, 1 or 2 has its own flag and threshold, and any other value gives
      // false. For example, index 30 of 40 is 75, so frameFlags 1 with flagThree set and
      // savedLimit 80 gives true.
      if (isZero85(voice.frameFlags) && isNonZero(flagTwo?1:0) && isLessOrEqual(value, savedRate)) {
        return constants108[2] != 0;
      }
      if (isEqual31(voice.frameFlags, constants108[2]) && isNonZero(flagThree?1:0) && isLessOrEqual(value, savedLimit)) {
        return constants108[2] != 0;
      }
      return isEqual31(voice.frameFlags, constants108[4]) && isNonZero(flagFour?1:0) && isLessOrEqual(value, savedCount) ? constants108[2] != 0 : constants108[11] != 0;
    } else {
      return constants108[11] != 0;
    }
  }

  @Override
  public void onEvent(Descriptor3 decor, Component comp) {
    // Only the kept save descriptor saves; any other descriptor goes straight to closing the form.
    if (isSameRef(decor, this.eventType)) {
      ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
      DataOutputStream dataStream = new DataOutputStream(byteStream);
      
      try {
        // A bad number throws here, before any field is changed or written.
        int rate = Integer.parseInt(this.valueField.getText());
        int limit = Integer.parseInt(this.percentField.getText());
        int count = Integer.parseInt(this.countField.getText());
        // This is true when toggle index 0 is selected, matching the constructor.
        hasFlag = isZero85(this.toggle.getFirstSelected());
        flagTwo = this.flagsField.isSelected(constants108[11]);
        flagThree = this.flagsField.isSelected(constants108[2]);
        flagFour = this.flagsField.isSelected(constants108[4]);
        savedRate = rate;
        savedLimit = limit;
        savedCount = count;
        dataStream.writeBoolean(hasFlag);
        dataStream.writeBoolean(flagTwo);
        dataStream.writeBoolean(flagThree);
        dataStream.writeBoolean(flagFour);
        dataStream.writeInt(savedRate);
        dataStream.writeInt(savedLimit);
        dataStream.writeInt(savedCount);
        // DataOutputStream adds no buffer, so the byte array already holds all 16 bytes before the
        // flushes.
        Preferences.write("sampleStore", byteStream.toByteArray());
        dataStream.flush();
        byteStream.flush();
        CommandHandler2.sendText(RemoteConfig.keys[constants108[14]]);
      } catch (Exception e) {
        // A failed save is reported and the form stays open, so the value can be corrected.
        CommandHandler2.sendText(String.valueOf(e));
        return;
      }
    }
    // This runs after a save or for any other descriptor, and shows ScaledView.instance in place
    // of this form.
    Binding.forTarget(MainApp.instance).setComponent(ScaledView.instance);
  }

  private static void initConstants94() {
    constants108 = new int[16];
    constants108[0] = 415;
    constants108[1] = 416;
    constants108[2] = 1;
    constants108[3] = 417;
    constants108[4] = 2;
    constants108[5] = 418;
    constants108[6] = 9;
    constants108[7] = 419;
    constants108[8] = 420;
    constants108[9] = 421;
    constants108[10] = 4;
    constants108[11] = 0;
    constants108[12] = 398;
    constants108[13] = 47;
    constants108[14] = 422;
    constants108[15] = 32;
  }

  static {
    // This must run before the three defaults, which read constants108[15].
    initConstants94();
    savedRate = RemoteConfig.ids[constants108[15]];
    savedLimit = RemoteConfig.ids[constants108[15]];
    savedCount = RemoteConfig.ids[constants108[15]];}
}
