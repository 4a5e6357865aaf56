/*
 * Mutable holder for a label and a count alongside an array of FormattedText children.
 */
package unnamed;

public final class ItemRecord {
   public FormattedText[] children;
   public int count;
   public String label;

   public ItemRecord() {
   }
}
