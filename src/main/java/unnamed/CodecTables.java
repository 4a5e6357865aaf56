/*
 * Plain holder of five public byte and short arrays, with no behavior.
 */
package unnamed;

public final class CodecTables {
   public byte[] byteTable;
   public short[] shortTable;
   public byte[] byteTable3;
   public byte[] byteTable2;
   public short[] shortTable2;

   public CodecTables() {
   }
}
