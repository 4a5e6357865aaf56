/*
 * Pairs a name string with a one-byte code; both fields are public and mutable.
 */
package unnamed;

public final class TaggedName {

   public String name;
   public byte code;


   public TaggedName(String name, byte code) {
      this.name = name;
      this.code = code;
   }
}
