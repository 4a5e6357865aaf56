/*
 * Holds a string with the Graphics2 painter and integer style used to draw it; the one-argument
 * constructor defaults these to Graphics2.Painter and Resources.values[2].
 */
package unnamed;

public final class StyledText {
   public String text;
   Graphics2 painter;
   public int style;

   public StyledText(String text, Graphics2 painter, int style) {
      this.painter = painter;
      this.text = text;
      this.style = style;
   }

   public StyledText(String text) {
      this.painter = Graphics2.Painter;
      this.text = text;
      this.style = Resources.values[2];
   }
}
