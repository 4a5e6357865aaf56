/*
 * Divides pointer coordinates by an integer scale before passing them to its AbstractCanvas
 * handler, and keeps a grid size in columns and rows for that scale. The constructor and setScale
 * write the chosen scale to this instance and to the static Canvas2.scale and Image.scale, keeping
 * all three equal. The handler must be set before any event arrives, or the forwarding calls
 * throw. getColumns and getRows report the full pixel width and height at scale 1 and the stored
 * grid size otherwise, with rows reduced by the static offset.
 */
package unnamed;

public final class ScaledCanvas3 extends Registry {
  private static int[] constants65;
  public AbstractCanvas handler;
  private int columns;
  /**
   * Starts from the same table entry as defaultScale, and the constructor keeps this value when
   * defaultScale is 1 or less and enabled is set.
   */
  private int scale=Tables.ids[ScaledCanvas3.constants65[0]];
  public static int offset;
  public static ScaledCanvas3 instance;
  private int rows;
  private static boolean enabled;
  public static int defaultScale;

  static {
    initConstants56();
    enabled=Tables.flags[ScaledCanvas3.constants65[1]];
    defaultScale=Tables.ids[ScaledCanvas3.constants65[0]];
    offset=Tables.ids[ScaledCanvas3.constants65[8]];
  }

  private static boolean isLessThan(int i,int i1) {
    return i<i1;
  }

  private static boolean isGreaterThan(int i,int i1) {
    return i>i1;
  }

  public final void setHandler(AbstractCanvas i) {
    this.handler=i;
  }

  public final void setScale(int scale) {
    // Scales below 1 are clamped to 1, and both anchors are reset to -1 on every call.
    if (isLessThan(scale,constants65[1]))
      scale=constants65[1];
    this.anchorX=constants65[7];
    this.anchorY=constants65[7];
    this.scale=scale;
    Canvas2.scale=scale;
    Image.scale=scale;
    // Integer division drops partial cells: width 1000 at scale 3 gives 333 columns.
    this.columns=getWidth()/scale;
    this.rows=getHeight()/scale;
  }

  public final int getColumns() {
    int i;
    if (isEqual19(this.scale,constants65[1])) {
      i=getWidth();
      "".length();
      if (((0xfc^0xa8)&~(0x22^0x76))!=0) {
        return (0x49^0x59)&~(0x6a^0x7a);
      }
    } else
      i=this.columns;
    return i;
  }

  @Override
  protected final void apply(InputEvent e) {
    this.handler.apply(e);
  }

  private static boolean isEqual19(int i,int i1) {
    return i==i1;
  }

  public final int getRows() {
    int i;
    if (isEqual19(this.scale,constants65[1])) {
      i=getHeight();
      "".length();
      if (null!=null) {
        return (0x46^0x2c^(0x61^0x36))&(0x30^0x4d^(0xe4^0xa4)^-" ".length());
      }
    } else
      i=this.rows;
    int n=i;
    // offset is set once in the static initializer and is subtracted in both branches.
    return n-offset;
  }

  @Override
  protected final void onResize(int nx,int ny) {
    // The handler receives cell coordinates: pixel 250 at scale 4 becomes 62.
    int x=nx/this.scale;
    int y=ny/this.scale;
    this.handler.copyArea(x,y);
  }

  @Override
  protected final void onMove(int cx,int cy) {
    int x=cx/this.scale;
    int y=cy/this.scale;
    this.handler.fillRect(x,y);
  }

  private static boolean isZero48(int i) {
    return i==0;
  }

  @Override
  protected final void onSelect(int row) {
    this.handler.onSelect(row);
  }

  private static void initConstants56() {
    constants65=new int[9];
    constants65[0]=0xb5^0xb2;
    constants65[1]=" ".length();
    constants65[2]=-(~0x208&0x5afd)&~3&0x1ffcf7;
    constants65[3]=0x7b^0x7f;
    constants65[4]="  ".length();
    constants65[5]=~0x205d&0x2785d;
    constants65[6]="   ".length();
    constants65[7]=-" ".length();
    constants65[8]=(0x67^0x7b)&~(0xd^0x11);
  }

  @Override
  protected final void markTiles(int i,int i1) {
    int i2=i/this.scale;
    int i3=i1/this.scale;
    this.handler.drawLine(i2,i3);
  }

  @Override
  protected final void onChange(int offset) {
    this.handler.setRow(offset);
  }

  // Picks the scale from the configured default or, if automatic scaling is on, from the screen area.
  public ScaledCanvas3() {
    this.setSelected(constants65[1]!=0);
    // A defaultScale above 1 wins outright; otherwise Canvas2 and Image start at 1, and when
    // enabled is clear the screen area picks scale 4, 3 or 1.
    if (isGreaterThan(defaultScale,constants65[1])) {
      this.scale=defaultScale;
      Canvas2.scale=defaultScale;
      Image.scale=defaultScale;
      this.columns=getWidth()/this.scale;
      this.rows=getHeight()/this.scale;
    } else {
      Canvas2.scale=constants65[1];
      Image.scale=constants65[1];
      if (isZero48(enabled?1:0)) {
        if (isGreaterThan(getWidth()*getHeight(),constants65[2])) {
          Canvas2.scale=this.scale=constants65[3];
          Image.scale=constants65[3];
          // Two extra columns and rows are added in both larger-area cases, but not in setScale or
          // on the defaultScale path.
          this.columns=getWidth()/this.scale+constants65[4];
          this.rows=getHeight()/this.scale+constants65[4];
        } else if (isGreaterThan(getWidth()*getHeight(),constants65[5])) {
          Canvas2.scale=this.scale=constants65[6];
          Image.scale=constants65[6];
          this.columns=getWidth()/this.scale+constants65[4];
          this.rows=getHeight()/this.scale+constants65[4];
        } else {
          // Columns and rows are left at 0 here; at scale 1 getColumns and getRows read the pixel
          // size instead.
          Canvas2.scale=this.scale=constants65[1];
          Image.scale=constants65[1];
        }
      }
    }
  }
}
