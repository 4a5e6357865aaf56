/*
 * Builds a form whose choices edit the CommandHandler2 fields gameOver, mapLimitIndex and
 * counter2. The constructor preselects each choice from the current values. The close descriptor
 * writes the selections back, sends a RemoteConfig text and returns to ScaledView.instance. If
 * that fails, an Attribute message is shown instead.
 */
package unnamed;

public class StatusPanel
    extends Group3
    implements ValueListener,
    Listener2 {

  private static int[] constants;

  private Choice modeChoice;
  private Choice optionChoice;
  private Choice extraChoice;
  private Descriptor3 closeDescriptor;

  @Override
  public final void onEvent(Descriptor3 decor, Component comp) {
    if (isSameRef(decor, this.closeDescriptor)) {
      try {
        // This is true when mode index 0 is selected; the constructor selects index 0 when
        // gameOver is true.
        CommandHandler2.gameOver = this.modeChoice.isSelected(constants[10]);
        // Choice indices sit 4 below mapLimitIndex in both directions: index 3 saves 7, and a
        // stored 7 preselects index 3.
        CommandHandler2.mapLimitIndex = this.optionChoice.getFirstSelected() + constants[9];
        // Index 1 saves 6 and any other index saves 5. The choice is read even when it is not
        // shown, so a hidden choice saves its preselection, and a stored value other than 5 or 6
        // comes back as 5.
        CommandHandler2.counter2 = isNonZero(this.extraChoice.isSelected(constants[2]) ? 1 : 0) ? constants[13] : constants[14];
        CommandHandler2.sendText(RemoteConfig.keys[constants[15]]);
      } catch (Exception e) {
        // On any failure, a message built from two RemoteConfig texts is shown, and the return
        // skips closing.
        Binding.forTarget(MainApp.instance).setComponent(new Attribute(RemoteConfig.keys[constants[16]], RemoteConfig.keys[constants[17]], (Bitmap)null, Alignment.TOP));
        return;
      }
    }
    Binding.forTarget(MainApp.instance).setComponent(ScaledView.instance);
  }

  private static void initConstants95() {
    constants = new int[18];
    constants[0] = 478;
    constants[1] = 479;
    constants[2] = 1;
    constants[3] = 480;
    constants[4] = 12;
    constants[5] = 481;
    constants[6] = 13;
    constants[7] = 8;
    constants[8] = 421;
    constants[9] = 4;
    constants[10] = 0;
    constants[11] = 398;
    constants[12] = 2;
    constants[13] = 6;
    constants[14] = 5;
    constants[15] = 422;
    constants[16] = 482;
    constants[17] = 483;
  }

  public StatusPanel() {
    super(RemoteConfig.keys[constants[0]]);
    this.modeChoice = new Choice(RemoteConfig.keys[constants[1]], constants[2], RemoteConfig.stringTables[constants[2]], (Bitmap[])null);
    this.addMember(this.modeChoice);
    this.optionChoice = new Choice(RemoteConfig.keys[constants[3]], constants[2], RemoteConfig.stringTables[constants[4]], (Bitmap[])null);
    this.addMember(this.optionChoice);
    this.extraChoice = new Choice(RemoteConfig.keys[constants[5]], constants[2], RemoteConfig.stringTables[constants[6]], (Bitmap[])null);
    // The choice is shown only when mapLimitIndex is 8 or more at build time, which is option
    // index 4 or more.
    if (isGreaterOrEqual(CommandHandler2.mapLimitIndex, constants[7])) {
        this.addMember(this.extraChoice);
    }
    this.closeDescriptor = new Descriptor3(RemoteConfig.keys[constants[8]], constants[9], constants[10]);
    this.addMember(this.closeDescriptor);
    this.addMember(new Descriptor3(RemoteConfig.keys[constants[11]], constants[12], constants[2]));
    this.addListener(this);
    this.setHost(this);
    this.modeChoice.setSelected(isNonZero(CommandHandler2.gameOver?1:0) ? constants[10] : constants[2], constants[2] != 0);
    this.optionChoice.setSelected(CommandHandler2.mapLimitIndex - constants[9], constants[2] != 0);
    this.extraChoice.setSelected(isEqual32(CommandHandler2.counter2, constants[13]) ? constants[2] : constants[10], constants[2] != 0);
  }

  private static boolean isNonZero(int value) {
      return value != 0;
  }

  private static boolean isSameRef(Object obj, Object other) {
      return obj == other;
  }

  private static boolean isEqual32(int value, int other) {
      return value == other;
  }

  private static boolean isGreaterOrEqual(int value, int other) {
      return value >= other;
  }
    
  static {
    // This runs at class initialization, so constants is ready before any constructor.
    initConstants95();}
}
