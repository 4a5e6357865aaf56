/*
 * Builds a settings form of three Choice lists and two Descriptor3 buttons, labelled from
 * RemoteConfig, with each list loaded from ChannelDispatcher's busy, count and channelMode fields.
 * The form is its own member and host, so button presses reach onEvent, which writes the choices
 * back and sends a message. The static block must fill the constants table first, since the title
 * initializer and every key lookup read it.
 */
package unnamed;

public class MenuScreen5
  extends Group3
  implements Listener2, ValueListener
{
  private static int[] constants;
  private Descriptor3 header;
  private Choice footer;
  private Choice body;
  private Choice title = new Choice(RemoteConfig.keys[constants[1]], constants[2], RemoteConfig.stringTables[constants[2]], null);
  
  public MenuScreen5()
  {
    super(RemoteConfig.keys[constants[0]]);
    
    addMember(title);
    body = new Choice(RemoteConfig.keys[constants[3]], constants[2], RemoteConfig.stringTables[constants[4]], null);
    
    addMember(body);
    footer = new Choice(RemoteConfig.keys[constants[5]], constants[2], RemoteConfig.stringTables[constants[6]], null);
    // The footer is always built and read back in onEvent, but it is only shown when count is at
    // least 8.
    if (greaterThanOrEqual(ChannelDispatcher.count, constants[7])) {
      addMember(footer);
    }
      header = new Descriptor3(RemoteConfig.keys[constants[8]], constants[9], constants[10]);
    addMember(header);
    addMember(new Descriptor3(RemoteConfig.keys[constants[11]], constants[12], constants[2]));
    addMember(this);
    setHost(this);
    Choice choice = title;
    
    choice.setSelected(isNonZero(ChannelDispatcher.busy ? 1 : 0) ? constants[10] : constants[2], constants[2] != 0);
    
    // Count maps to a zero-based index by subtracting 4: a count of 8 selects entry 4, and onEvent
    // adds 4 back.
    body.setSelected(ChannelDispatcher.count - constants[9], constants[2] != 0);
    // Index constants[2] is selected only for channelMode 6; saving writes 6 or 5, so any other
    // mode is replaced.
    footer.setSelected(isEqual(ChannelDispatcher.channelMode, constants[13]) ? constants[2] : constants[10], constants[2] != 0);
  }
  
  @Override
  public final void onEvent(Descriptor3 event, Component parent)
  {
    // Only the header button applies settings; every path except a failure ends by binding
    // ZoomView.shared.
    if (isSame(event, header)) {
      try
      {
        ChannelDispatcher.busy = title.isSelected(constants[10]);
        
        ChannelDispatcher.count = (body.getFirstSelected() + constants[9]);
        
        ChannelDispatcher.channelMode = (isNonZero(footer.isSelected(constants[2]) ? 1 : 0) ? constants[13] : constants[14]);
        
        ChannelDispatcher.sendMessage(RemoteConfig.keys[constants[15]]);
      }
      catch (Exception e)
      {
        // Fields written before the failing call keep their new values; the alert replaces the
        // ZoomView binding.
        Binding.forTarget(Dispatcher.colorScheme).bind(new Attribute(RemoteConfig.keys[constants[16]], RemoteConfig.keys[constants[17]], null, Alignment.TOP)); return;
      }
    }
    
    Binding.forTarget(Dispatcher.colorScheme).bind(ZoomView.shared);
  }
  
  private static boolean isSame(Object first, Object second)
  {
    boolean result = first == second;
    return result;
  }
  


  /**
   * Entries built from bitwise expressions are indexes into RemoteConfig.keys.
   */
  private static void initConstants()
  {
    constants = new int[18];
    constants[0] = (-(~(0x1c4) & 0x5de5) & (~(0) & 0x5dfe));
    constants[1] = 479;
    constants[2] = (0x3d ^ 0x3c);
    constants[3] = (~(0x401a) & 0x41fa);
    constants[4] = 12;
    constants[5] = (-(~(0x170) & 0x377f) & (~(0) & 0x37ef));
    constants[6] = 13;
    constants[7] = 8;
    constants[8] = (~(0x605a) & 0x61ff);
    constants[9] = 4;
    constants[10] = 0;
    constants[11] = (-(~(0x210e) & 0x7f1f) & (~(0x2041) & 0x7fdf));
    constants[12] = 2;
    constants[13] = 6;
    constants[14] = 5;
    constants[15] = (-(~(0x1524) & 0x5f35) & (~(0x3001) & 0x7bb7));
    constants[16] = (-(~(0x41b1) & 0x55bf) & (~(0x4010) & 0x55ff));
    constants[17] = (-(~(0x2022) & 0x3a3b) & (~(0x6000) & 0x7bfb));
  }
  
  private static boolean isEqual(int first, int second)
  {
    boolean result = first == second;
    return result;
  }
  
  //greaterThanOrEqual
  private static boolean greaterThanOrEqual(int a, int b)
  {
    boolean result = a >= b;
    return result;
  }
  private static boolean isNonZero(int value)
  {
    boolean result = value != 0;
    return result;
  }
  
  static {  initConstants();  }
}
