/*
 * Holds a byte array; the constructor also builds two ItemList4 instances.
 */
package unnamed;

public final class PayloadHolder {
   public byte[] data;

   public PayloadHolder() {
	   new ItemList4();
      new ItemList4();
   }
}
