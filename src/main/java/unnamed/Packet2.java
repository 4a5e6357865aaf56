/*
 * Wraps one packet for either reading or writing, depending on the constructor used. The
 * type-and-data constructor wraps the bytes in a DataInputStream and also hands them to
 * BotLauncher.writePacket. The type-only constructor sets up a growable buffer that callers fill
 * through getDataOutput, and getBytes returns what has been written. Only one pair of streams is
 * ever set, so the getter for the other side returns null.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public final class Packet2 {
   public byte type;
   private ByteArrayInputStream inputBuffer = null;
   private DataInputStream dataInput = null;
   private ByteArrayOutputStream outputBuffer = null;
   private DataOutputStream dataOutput = null;

   public DataInputStream getDataInput() {
      return this.dataInput;
   }

   public void close() {
      try {
         if(this.dataInput != null) {
            this.dataInput.close();
         }

         if(this.dataOutput != null) {
            this.dataOutput.close();
         }
      } catch (IOException e) {
         // Failures while closing are ignored, so close can be called without handling
         // IOException.
         ;
      }
   }

   public Packet2() {
	  // Empty
   }

   public Packet2(byte type, byte[] data) {
      this.type = type;
      this.inputBuffer = new ByteArrayInputStream(data);
      this.dataInput = new DataInputStream(this.inputBuffer);
      BotLauncher.writePacket(type, data);
   }

   public DataOutputStream getDataOutput() {
      return this.dataOutput;
   }

   public Packet2(byte type) {
      this.type = type;
      this.outputBuffer = new ByteArrayOutputStream();
      this.dataOutput = new DataOutputStream(this.outputBuffer);
   }

   public byte[] getBytes() {
      // Only valid after the type-only constructor; the other constructors leave outputBuffer
      // null, so this call would throw.
      return this.outputBuffer.toByteArray();
   }
}
