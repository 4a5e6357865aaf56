/*
 * Wraps one typed message, either for reading bytes given with the type or for writing into a
 * growing buffer. The no-argument form builds neither stream, so both getters return null and
 * getBytes cannot be used. The read constructor also passes its type and bytes to
 * BattleController.sendPacket as soon as the input stream is ready.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public final class Packet {
      private DataInputStream input;
      private DataOutputStream output;
      /**
       * Public and left at 0 by the no-argument constructor.
       */
      public byte type;
      private ByteArrayOutputStream byteOut;
      private ByteArrayInputStream byteIn;

      public Packet(byte type, byte[] data) {
            this.byteOut = null;
            this.output = null;
            this.byteIn = null;
            this.input = null;
            this.type = type;
            this.byteIn = new ByteArrayInputStream(data);
            this.input = new DataInputStream(this.byteIn);
            // The same array backs the input stream and is handed to sendPacket, so the packet can
            // still be read after being sent.
            BattleController.sendPacket(type, data);
      }

      /**
       * Only a packet made with the type-only constructor has byteOut; on the other forms it is
       * null and this call throws NullPointerException.
       */
      public final byte[] getBytes() {
            return this.byteOut.toByteArray();
      }

      public final DataInputStream getInput() {
            return this.input;
      }

      public Packet() {
            this.byteOut = null;
            this.output = null;
            this.byteIn = null;
            this.input = null;
      }

      public Packet(byte type) {
            this.byteOut = null;
            this.output = null;
            this.byteIn = null;
            this.input = null;
            this.type = type;
            this.byteOut = new ByteArrayOutputStream();
            this.output = new DataOutputStream(this.byteOut);
      }

      private static boolean isNotNull(Object value) {
            return value != null;
      }

      /**
       * An IOException from either close ends the method quietly; when it comes from the input,
       * the output close is not attempted.
       */
      public final void close() {
            try {
                  if(isNotNull(this.input)) {
                        this.input.close();
                  }

                  if(isNotNull(this.output)) {
                        this.output.close();
                        return;
                  }
            } catch (IOException e) {
                  return;
            }

            "".length();
            if(-" ".length() >= " ".length()) {
                  return;
            }

      }

      public final DataOutputStream getOutput() {
            return this.output;
      }
}
