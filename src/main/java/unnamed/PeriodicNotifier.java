/*
 * Runs one shared text-entry overlay built around a TextEditor4 and two soft-key items whose
 * callback is this object. setText or configure set the editor's fallback text and turn the
 * overlay on, after which draw paints the editor. The items raise events 8000 and 8001, which
 * onEvent turns into a throttled submit of the typed text to the stored World, or a delete that
 * switches the overlay off once the text is empty.
 */
package unnamed;

public final class PeriodicNotifier implements EventCallback {
  public TextEditor4 counter;
  public String text;
  private long lastTickTime;
  public boolean active = RemoteConfig.flags[constants[0]];
  public MenuItem2 headerLabel;
  public MenuItem2 bodyLabel;
  public MenuItem2 overlay;
  private static PeriodicNotifier instance;
  World target;

  public final void draw(ScaledCanvas4 canvas) {
    if (isNonZero(this.active ? 1 : 0))
      this.counter.paint(canvas);
  }

  private static boolean isZero(int n){
    return n==0;
  }

  protected PeriodicNotifier() {
    this.lastTickTime = RemoteConfig.timestamps[constants[0]];
    // Both items sit one pixel above the soft-key strip; bodyLabel raises 8000 from x 1 and
    // headerLabel raises 8001 from 53 pixels left of screenWidth2. The editor starts 16 pixels in,
    // is 32 narrower than the scaled screen and one row plus 2 high, starts focused, and is capped
    // at 500 characters.
    this.bodyLabel = new MenuItem2(StringConstants.okLabel, this, constants[1], null, constants[2], BackgroundScene.screenHeight - GameScreen11.softKeyHeight + constants[2]);
    this.headerLabel = new MenuItem2(StringConstants.cancelLabel, this, constants[3], null, BackgroundScene.screenWidth2 - constants[4], BackgroundScene.screenHeight - GameScreen11.softKeyHeight + constants[2]);
    this.overlay = null;
    this.counter = new TextEditor4();
    this.counter.title = RemoteConfig.keys[constants[5]];
    this.counter.left = constants[6];
    this.counter.boxWidth = (ScaledScreen.instance.getScaledWidth() - constants[7]);
    this.counter.height = (GameScreen11.rowHeight + constants[8]);
    this.counter.focused = (constants[2] != 0);
    this.counter.setMaxLength(constants[9]);
  }

  public final void setText(String message) {
    this.headerLabel.label = StringConstants.emptyString;
    this.text = message;
    if ((null == BackgroundScene.activeLayer)) {
      this.active = (constants[2] != 0);
      if ((BackgroundScene.hudVisible)) {
        this.counter.openDialog();
      }
    }
    this.counter.fallbackText = message;
  }

  public final void configure(int mode, World target, String message) {
    this.headerLabel.label = StringConstants.emptyString;
    this.text = message;
    this.counter.handleKey(mode);
    // The target is only stored, and the overlay only turned on, if the key left text in the
    // editor and no layer is active.
    if (isZero(this.counter.getText().equals("") ? 1 : 0) && (null == BackgroundScene.activeLayer)) {
      this.target = target;
      this.active = (constants[2] != 0);
    }
    this.counter.fallbackText = message;
  }

  public static PeriodicNotifier getInstance() {
    if ((null == instance)) {
      instance = new PeriodicNotifier();
    }
    return instance;
  }

  @Override
  public final void onEvent(int action, Object parameter) {
    switch (action) {
      case 0x1F40:
        if (null != this.target) {
          long now = System.currentTimeMillis();
          // Submits at most once per 1000 ms: with lastTickTime 5000, a press at 5600 returns
          // early and the typed text stays.
          if (isNegative(compareTimes(now - this.lastTickTime, 1000L)))
            return;
          this.lastTickTime = now;
          this.target.submit(this.counter.getText(), this.text);
          this.counter.setText("");
          this.headerLabel.label = StringConstants.emptyString;
          return;
        }
        break;
      case 0x1F41:
        this.counter.deleteChar();
        if (this.counter.getText().equals("")) {
          // Without a target this branch still ends the overlay; only the timer reset needs one.
          this.active = (constants[0] != 0);
          if (null != this.target)
            this.target.resetTimers();
        }
        break;
    }
  }

  private static boolean isNonZero(int x){
    return x!=0;
  }

  private static boolean isNegative(int x){
    return x<0;
  }

  private static int compareTimes(long a, long b){
     return a<b?-1:a==b?0:1;
  }

  private static int[] constants;

  private static void initConstants() {
    constants = new int[10];
    constants[0] = 0;
    constants[1] = 8000;
    constants[2] = 1;
    constants[3] = 8001;
    constants[4] = 53;
    constants[5] = 77;
    constants[6] = 16;
    constants[7] = 32;
    constants[8] = 2;
    constants[9] = 500;
  }

  static {
  	initConstants();
  }
}
