/*
 * Public mutable holder for an int value paired with a type byte and a flag byte.
 */
package unnamed;

public final class Header2 {

   public int value;
   public byte type;
   public byte flag;
}
