/*
 * Plain data holder with one value field and two byte fields.
 */
package unnamed;

public final class EntryRecord {

   public int value;
   public byte flags;
   public byte kind;
}
