/*
 * Keeps one lazily created instance that holds a text editor and two sprites, draws the editor
 * only while enabled is set, and forwards typed text to a ConnectionManager. setLabel and
 * onStatusChanged store the label, and onStatusChanged also stores the sink. handle then sends the
 * editor text on event 8000, at most once per second. On event 8001 it deletes a character, and
 * once the text is empty it resets enabled and flushes the sink.
 */
package unnamed;

public final class RefreshController
  implements Handler
{
  /**
   * This is set only by onStatusChanged; until then, handle ignores event 8000.
   */
  ConnectionManager sink;
  public String label;
  public boolean enabled;
  /**
   * This is the time in milliseconds of the last accepted send. It is seeded from
   * RemoteConfig.timestamps, so the first send is also held back if that stored value is less than
   * a second old.
   */
  private long lastUpdate;
  private static RefreshController instance;
  private static int[] constants;
  public Sprite4 refreshTask;
  public Sprite4 statusTask;
  public TextEditor model;
  public Sprite4 pendingTask;
  
  static {
     initConstants();
  }
  
  protected RefreshController()
  {
    this.enabled = RemoteConfig.flags[constants[0]];
    
    this.lastUpdate = RemoteConfig.timestamps[constants[0]];
    
    this.refreshTask = new Sprite4(EncodedStrings.constantImage, this, constants[1], null, constants[2], Screen.screenHeight - LayoutMetrics.tileHeight + constants[2]);
    
    this.statusTask = new Sprite4(EncodedStrings.statusImage, this, constants[3], null, Screen.screenWidth - constants[4], Screen.screenHeight - LayoutMetrics.tileHeight + constants[2]);
    this.pendingTask = null;
    
    this.model = new TextEditor();
    this.model.title = RemoteConfig.keys[constants[5]];
    this.model.originX = constants[6];
    this.model.width = ScaledView.instance.getViewX() - constants[7];
    this.model.viewWidth = LayoutMetrics.baseIndex + constants[8];
    // constants[2] is the length of a one-space string, so this sets focused to true; the same
    // test sets enabled in setLabel and onStatusChanged.
    this.model.focused = constants[2] != 0;
    this.model.setMaxLength(constants[9]);
  }
  
  public final void setLabel(String paramLabel)
  {
    this.statusTask.text = EncodedStrings.LAYER_BACK;
    this.label = paramLabel;
    
    // The controller is enabled only while no other window is active; the placeholder is updated
    // in either case.
    if (Screen.activeWindow == null)
    {
      this.enabled = (constants[2] != 0);
      if (Screen.borderless) {
        this.model.showDialog();
      }
    }
    this.model.placeholder = paramLabel;
  }
  
  /**
   * The shared instance is created on the first call, and that same object is returned afterwards.
   */
  public static RefreshController getInstance()
  {
    if (instance == null) {
      instance = new RefreshController();
    }
    return instance;
  }
  
  public final void onStatusChanged(int paramInt, ConnectionManager paramConnectionManager, String paramString)
  {
    this.statusTask.text = EncodedStrings.LAYER_BACK;
    this.label = paramString;
    // The key reaches the editor before the empty check, so the keystroke that types the first
    // character already enables the controller and records the sink.
    this.model.handleKey(paramInt);
    if ((!this.model.getText().equals("")) && (Screen.activeWindow == null))
    {
      this.sink = paramConnectionManager;
      this.enabled = (constants[2] != 0);
    }
    this.model.placeholder = paramString;
  }
  
  public final void handleEvent(Canvas paramCanvas)
  {
    if (this.enabled) {
      this.model.drawEditor(paramCanvas);
    }
  }
  
  @Override
  public final void handle(int paramInt, Object paramObject)
  {
    switch (paramInt)
    {
    case 8000: 
      if (this.sink != null)
      {
        // If the last send was at 5000 ms and this event arrives at 5600, the difference of 600 is
        // under 1000, so it returns without sending or clearing. At 6000 it sends and stores 6000.
        long l = System.currentTimeMillis();
        // ignore sends less than a second after the previous one
        if (l - this.lastUpdate < 1000L) {
          return;
        }
        this.lastUpdate = l;
        // The text is sent before the editor is cleared, and the status sprite is reset
        // afterwards.
        this.sink.sendText(this.model.getText(), this.label);
        this.model.setText("");
        this.statusTask.text = EncodedStrings.LAYER_BACK;
      }
      break;
    case 8001: 
      this.model.deleteChar();
      // When the last character is removed, enabled is reset from the table and the sink, if one
      // is set, is flushed.
      if (this.model.getText().equals("")) {
        this.enabled = (constants[0] != 0);
        if (this.sink != null) {
          this.sink.flush();
        }
      }
      break;
    }
  }
  
  private static void initConstants()
  {
    // Fills the table that the constructor and handlers index; slots 0 and 2 drive the enabled
    // flag.
    constants = new int[10];
    constants[0] = (0x89 ^ 0xc3 ^ (0x1f ^ 0x48)) & (0x2b ^ 0x5c ^ (0x40 ^ 0x2a) ^ -" ".length());
    constants[1] = ~0x208c & 0x3fcc;
    constants[2] = " ".length();
    constants[3] = -(~0x748 & 0x67db) & (~0x24 & 0x7ff7);
    constants[4] = 0xa ^ 0x3f;
    
    constants[5] = 0x56 ^ 0x1b;
    constants[6] = 0x9f ^ 0x8f;
    constants[7] = 0x1c ^ 0x3c;
    constants[8] = "  ".length();
    constants[9] = ~0x5008 & 0x51fc;
  }
}
