/*
 * Holds the wrapped display lines of one named log: each append wraps its text at width 160, adds
 * the lines, then trims the list back to 50 entries. Both append methods share one rule for the
 * World view: when borders are on, this log is the selected menu item and the view sits on its
 * last line, the view is scrolled to the end.
 */
package unnamed;

public final class MessageLog
{
  public String name;
  public int width;
  public SyncVector4 lines = new SyncVector4();

  public MessageLog(String name, int width)
  {
    this.name = name;
    this.width = width;
  }

  public MessageLog() {}

  private void trimLines()
  {
    // Removes at index 1, so the first stored line is kept and the oldest lines after it go; a
    // list of 53 lines loses three entries.
    while (lines.size() > constants[5]) {
      lines.removeElementAt(constants[1]);
    }
  }

  public final void appendText(String text)
  {
    // Checked before appending, while size still matches: the selected, bordered log whose last
    // line is at World.lastIndex gets scrollToEnd after the new lines land.
    int scrollAfter = constants[0];
    if ((World.bordered) && (isSame(MenuModel.getInstance().getSelectedItem(), this)) && (World.lastIndex == lines.size() - constants[1]))
      scrollAfter = constants[1];

    SyncVector4 lines = TextRenderer2.lineWrapper.wrapLines(text, constants[3]);
    for (int i = constants[0]; i < lines.size(); i++) {
      this.lines.addElement(lines.elementAt(i));
    }
    if (isNonZero(scrollAfter)) {
      World.getInstance().scrollToEnd();
    }
    // Trimming runs after scrollToEnd, so that call can see up to 50 plus the new lines.
    trimLines();
  }

  public final void appendMessage(String prefix, String text)
  {
    int scrollAfter = constants[0];
    if ((World.bordered) && (isSame(MenuModel.getInstance().getSelectedItem(), this)) && (World.lastIndex == lines.size() - constants[1]))
      scrollAfter = constants[1];

    // A header made of a config string plus prefix goes first, and every wrapped body line gets a
    // second config string in front of it.
    lines.addElement(RemoteConfig.keys[constants[2]] + prefix);
    SyncVector4 lines = TextRenderer2.lineWrapper.wrapLines(text, constants[3]);
    for (int i = constants[0]; i < lines.size(); i++) {
      this.lines.addElement(RemoteConfig.keys[constants[4]] + lines.elementAt(i));
    }
    if (isNonZero(scrollAfter)) {
      World.getInstance().scrollToEnd();
    }
    trimLines();
  }

  private static int[] constants;
  
  private static void initConstants() {
    constants = new int[6];
    constants[0] = 0;
    constants[1] = 1;
    constants[2] = 75;
    constants[3] = 160;
    constants[4] = 76;
    constants[5] = 50;
  }
  
  static {
	  initConstants();
  }
  
  private static boolean isSame(Object x, Object y) {
    return x==y;
  }
  
  private static boolean isNonZero(int x){
    return x!=0;
  }
}
