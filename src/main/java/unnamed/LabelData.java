/*
 * Mutable label record with font, size and offset; text starts as "".
 */
package unnamed;

public final class LabelData {
   public int height;
   public String text = "";
   public int width;
   public int offset;
   public TimedEntry2 font;
}
