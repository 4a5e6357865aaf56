/*
 * Runs on its own thread and reads framed packets from the connection until connected becomes
 * false. Each frame is a type byte, then a 16-bit length or, after a -32 marker, a 32-bit length,
 * then the body. While encryption is on, bytes pass through NetworkClient.xorReadByte in the order
 * they arrive. Type -27 frames install a new xor key and switch encryption on. Every other frame
 * goes to listener.onInput. Any exception while still connected resets the connection and notifies
 * the listener.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;

public final class PacketReader3 implements Runnable {
   private NetworkClient connection;
   // packet type that carries a new xor key
   private static final int SM_KEY_SWAP = -27;

   public PacketReader3(NetworkClient connection) {
      this.connection = connection;
   }

   @Override
   public final void run() {
      try {
         while(this.connection.connected) {
            // will block while reading
            byte type = this.connection.input.readByte();
            if (NetworkClient.isEncrypted(this.connection)) {
               type = NetworkClient.xorReadByte(this.connection, type);
            }
            int length;
            // marker for a packet with a 32-bit length header
            if (type == -32) {
               // packet type
               type = this.connection.input.readByte();
               // encrypted
               if (NetworkClient.isEncrypted(this.connection)) {
                  type = NetworkClient.xorReadByte(this.connection, type);
               }

               int b1 = NetworkClient.xorReadByte(this.connection, this.connection.input.readByte());
               int b2 = NetworkClient.xorReadByte(this.connection, this.connection.input.readByte());
               int b3 = NetworkClient.xorReadByte(this.connection, this.connection.input.readByte());
               int b4 = NetworkClient.xorReadByte(this.connection, this.connection.input.readByte());
               // Big-endian, with each byte masked by 255 to stop sign extension; bytes 0,1,0,0
               // give 65536. A set top bit makes the result negative.
               length = (b1 & 255) << 24 | (b2 & 255) << 16 | (b3 & 255) << 8 | b4 & 255;// (length bytes)
            } else if (NetworkClient.isEncrypted(this.connection)) {
               // encrypted communication
               byte high = this.connection.input.readByte(); // first byte of length
               byte low = this.connection.input.readByte();
               // Big-endian 16-bit length, for example high 0x01 and low 0x2C give 300.
               length = (NetworkClient.xorReadByte(this.connection, high) & 255) << 8
                       | NetworkClient.xorReadByte(this.connection, low) & 255;
            } else {
               // unencrypted communication
               length = this.connection.input.readUnsignedShort();
            }

            // Only the 32-bit header can produce a negative value here.
            if (length < 0) {
               throw new IOException();
            }

            // packet body, grown as the content arrives
            byte[] body = new byte[Math.min(length, 8192)];

            int offset = 0;
            int read;
            // read until content over or the stream ends
            while (offset < length) {
               if (offset == body.length) {
                  // The buffer doubles but never passes length; for length 20000 it goes 8192,
                  // 16384, 20000. The long math keeps the doubling from overflowing int.
                  byte[] grown = new byte[(int) Math.min((long) length, (long) body.length * 2L)];
                  System.arraycopy(body, 0, grown, 0, offset);
                  body = grown;
               }
               // read may return fewer bytes than asked, so the loop keeps going until offset
               // reaches length.
               read = this.connection.input.read(body, offset, body.length - offset);
               if (read == -1) {
                  throw new EOFException();
               }
               offset += read;
               // update count for stat display
               this.connection.packetCount += read + (offset == read ? 5 : 0);
               int total = this.connection.packetCount + this.connection.bytesWritten;
               // Shows the total as whole kilobytes plus one decimal digit: 2150 bytes gives 2 and
               // 102 / 102 = 1.
               this.connection.statusMessage = new StringBuilder().append(total / 1024)
                       .append(RemoteConfig.keys[262])
                       .append(total % 1024 / 102)
                       .append(RemoteConfig.keys[619])
                       .toString();
            }

            // decrypt the body (xor)
            if (NetworkClient.isEncrypted(this.connection)) {
               // When the loop ends, body.length equals length, so exactly the received bytes are
               // decoded, after the whole body has arrived.
               for(int i = 0; i < body.length; ++i) {
                  body[i] = NetworkClient.xorReadByte(this.connection, body[i]);
               }
            }

            // Records when the last full packet arrived.
            this.connection.timeout = System.currentTimeMillis();
            Packet2 packet = new Packet2(type, body);
            // Key-swap packets are used here and never reach the listener.
            if (packet.type == SM_KEY_SWAP) {
               this.readBody(packet);
            } else {
               this.connection.listener.onInput(packet);
            }
         }
      } catch (Exception e) {
         // Once connected is false, exceptions end the thread without any callback.
         if (this.connection.connected) {
            if (this.connection.transport != null) {
               this.connection.reset();
            }
            if (this.connection.listener != null) {
               // Uses the last-activity time: more than 500 ms since then calls onDestroy,
               // otherwise onUpdate.
               if (System.currentTimeMillis() - NetworkClient.getLastActivityTime(this.connection) > 500L) {
                  this.connection.listener.onDestroy();
               } else {
                  this.connection.listener.onUpdate();
               }
            }
         }
      }
   }

   private void readBody(Packet2 packet) {
      try {
         // key length
         byte keyLength = packet.getDataInput().readByte();
         // The length is a signed byte read from the packet, so at most 127 key bytes fit.
         this.connection.xorKey = new byte[keyLength];

         int i;
         // read the key bytes
         for(i = 0; i < keyLength; ++i) {
            this.connection.xorKey[i] = packet.getDataInput().readByte();
         }

         // each key byte is xored with the one before it
         for(i = 0; i < this.connection.xorKey.length - 1; ++i) {
            // Turns the key into running xors: received bytes 1,2,4 become 1,3,7. The pass must
            // run in ascending order, because each step uses the already updated previous byte.
            this.connection.xorKey[i + 1] ^= this.connection.xorKey[i];
         }
         // turn on encryption
         NetworkClient.enableEncryption(this.connection);
      } catch (IOException e) {
         // On a read error the key may be only partly filled, and encryption is not switched on by
         // this call.
         e.printStackTrace();
      }
   }
}
