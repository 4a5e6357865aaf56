/*
 * Builds small binary messages and hands each one to a single PacketChannel. Every public method
 * creates a ByteBuffer tagged with a type byte read from the shared static constants table, writes
 * its fields through getDataOutput in a fixed order, submits the buffer and closes it in finally,
 * whether or not submission succeeded. Messages built through createPacket2 share the outer type
 * constants[1] and carry their real code as the first payload byte, while the others put their
 * code directly in the ByteBuffer constructor. Exceptions are printed and swallowed, so callers
 * never learn that a send failed.
 */
package unnamed;

public final class PacketSender2 {
   private int counter;
   private int lastCode;
   /**
    * All messages from this instance go to this one channel, created once when the object is
    * constructed.
    */
   private PacketChannel channel = PacketChannel.create();
   /**
    * Table of type codes and fixed field values shared by every instance; each entry is cast to
    * byte, so only its low eight bits reach a packet.
    */
   private static int[] constants;

   /**
    * Header-only message: the type byte constants[52] with no payload.
    */
   public void sendSignal() {
      ByteBuffer packet = null;

      try {
         packet = new ByteBuffer((byte) constants[52]);
         this.channel.submit(packet);
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }

   }

   /**
    * writeUTF writes a two-byte length prefix before the encoded characters, so the receiver can
    * read the name without a separate terminator.
    */
   public void sendName2(String name) {
      ByteBuffer packet = null;

      try {
         packet = new ByteBuffer((byte) constants[96]);
         packet.getDataOutput().writeUTF(name);
         this.channel.submit(packet);
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }

   }

   /**
    * The two strings go out in argument order, each length-prefixed, after the createPacket2
    * sub-code constants[99], so swapping the arguments swaps their meaning on the receiving side.
    */
   public void sendTwoStrings(String first, String second) {
      ByteBuffer packet = null;

      try {
         packet = createPacket2((byte) constants[99]);
         packet.getDataOutput().writeUTF(first);
         packet.getDataOutput().writeUTF(second);
         this.channel.submit(packet);
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }

   }

   public void sendString2(String text) {
      ByteBuffer packet = null;

      try {
         packet = createPacket2((byte) constants[81]);
         packet.getDataOutput().writeUTF(text);
         this.channel.submit(packet);
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }

   }

   /**
    * The payload is the sub-code, then the fixed byte constants[56], then the caller's value,
    * three bytes in all.
    */
   public void sendByte(byte value) {
      ByteBuffer packet = null;

      try {
         packet = createPacket2((byte) constants[138]);
         packet.getDataOutput().writeByte(constants[56]);
         packet.getDataOutput().writeByte(value);
         this.channel.submit(packet);
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }

   }

   /**
    * writeByte keeps only the low eight bits of byteValue, so 300 (0x12C) is sent as 44 (0x2C);
    * intValue follows as four big-endian bytes.
    */
   public void sendByteAndInt(int byteValue, int intValue) {
      ByteBuffer packet = null;

      try {
         packet = createPacket2((byte) constants[88]);
         packet.getDataOutput().writeByte(byteValue);
         packet.getDataOutput().writeInt(intValue);
         this.channel.submit(packet);
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }

   }

   /**
    * Only the entry's opcode is sent, not the entry itself; a null entry throws after the packet
    * exists, so the error is printed and the packet is still closed.
    */
   public void sendEntryWithValue(TreeNode2 entry, int value) {
      ByteBuffer packet = null;

      try {
         packet = new ByteBuffer((byte) constants[123]);
         packet.getDataOutput().writeByte(entry.opcode);
         packet.getDataOutput().writeInt(value);
         this.channel.submit(packet);
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }

   }

   /**
    * onAction runs before any packet is built, so it fires even when the count check below stops
    * the send.
    */
   public void sendEntryWithList(TreeNode2 entry, TreeNode2[] entries) {
      AssetLoader.actionListener.onAction();
      ByteBuffer packet = null;

      try {
         packet = new ByteBuffer((byte) constants[133]);
         packet.getDataOutput().writeByte(entry.opcode);
         // The count starts at constants[5] and is only compared against a threshold, never
         // written into the packet.
         int count = constants[5];

         int index;
         for(index = constants[5]; isLessThan(index, entries.length); ++index) {
            // A non-null entry must have a non-null parent, or the whole send aborts with the
            // exception printed.
            if(isNotNull(entries[index]) && isEqual(entries[index].parent.info, constants[134])) {
               packet.getDataOutput().writeByte(entries[index].opcode);
               ++count;
            }
         }

         // Too few matching entries: show a message instead of sending
         if(!isGreaterOrEqual(count, constants[45])) {
            // Returning here still runs the finally block, so the unsent packet is closed.
            AssetLoader.showMessage(StringConstants.encodedText172);
            return;
         }

         this.channel.submit(packet);
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }

   }

   /**
    * Two passes over items: the first counts the entries that pass isNotNull so the count byte can
    * come before the opcodes, and the second writes one opcode byte per counted entry.
    */
   public void sendItemList(int id, TreeNode2[] items) {
      ByteBuffer packet = null;

      try {
         packet = new ByteBuffer((byte) constants[55]);
         packet.getDataOutput().writeInt(id);
         int count = constants[5];

         int index;
         for(index = constants[5]; isLessThan(index, items.length); ++index) {
            if(isNotNull(items[index])) {
               ++count;
            }
         }

         // The count goes out as a single byte, so it wraps at 256 (for example 257 is sent as 1);
         // the receiver relies on it to know how many opcode bytes follow.
         packet.getDataOutput().writeByte(count);

         for(index = constants[5]; isLessThan(index, items.length); ++index) {
            if(isNotNull(items[index])) {
               packet.getDataOutput().writeByte(items[index].opcode);
            }
         }

         this.channel.submit(packet);
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }

   }

   /**
    * One-byte payload; values outside the byte range keep only their low eight bits.
    */
   public void sendFlag(int flag) {
      ByteBuffer packet = null;

      try {
         packet = new ByteBuffer((byte) constants[63]);
         packet.getDataOutput().writeByte(flag);
         this.channel.submit(packet);
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }

   }

   /**
    * The fixed byte constants[11] precedes the value, which is written as two big-endian bytes.
    */
   public void sendShort(short value) {
      ByteBuffer packet = null;

      try {
         packet = new ByteBuffer((byte) constants[143]);
         packet.getDataOutput().writeByte(constants[11]);
         packet.getDataOutput().writeShort(value);
         this.channel.submit(packet);
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }

   }

   /**
    * Short first, then the length-prefixed string; the receiver must read them in this order.
    */
   public void sendShortAndString(short value, String text) {
      ByteBuffer packet = null;

      try {
         packet = new ByteBuffer((byte) constants[37]);
         packet.getDataOutput().writeShort(value);
         packet.getDataOutput().writeUTF(text);
         this.channel.submit(packet);
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }

   }

   /**
    * Header-only message with type constants[87].
    */
   public void sendReset() {
      ByteBuffer packet = null;

      try {
         packet = new ByteBuffer((byte) constants[87]);
         this.channel.submit(packet);
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }

   }

   /**
    * Header-only message wrapped by createPacket2, so its payload is just the sub-code
    * constants[106].
    */
   public void sendRequest3() {
      ByteBuffer packet = null;

      try {
         packet = createPacket2((byte) constants[106]);
         this.channel.submit(packet);
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }

   }

   /**
    * Same int payload as sendInt5 but wrapped under constants[1] with sub-code constants[116], so
    * the two messages differ in framing.
    */
   public void sendIntValue2(int value) {
      ByteBuffer packet = null;

      try {
         packet = createPacket2((byte) constants[116]);
         packet.getDataOutput().writeInt(value);
         this.channel.submit(packet);
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }

   }

   /**
    * Unwrapped: the type byte constants[51] is followed directly by the four-byte value.
    */
   public void sendInt5(int value) {
      ByteBuffer packet = null;

      try {
         packet = new ByteBuffer((byte) constants[51]);
         packet.getDataOutput().writeInt(value);
         this.channel.submit(packet);
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }

   }

   /**
    * Two big-endian ints after the sub-code, in argument order.
    */
   public void sendIntPair(int first, int second) {
      ByteBuffer packet = null;

      try {
         packet = createPacket2((byte) constants[42]);
         packet.getDataOutput().writeInt(first);
         packet.getDataOutput().writeInt(second);
         this.channel.submit(packet);
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }

   }

   /**
    * Built through createPacket rather than createPacket2, with code constants[112].
    */
   public void sendIntRaw2(int value) {
      ByteBuffer packet = null;

      try {
         packet = createPacket((byte) constants[112]);
         packet.getDataOutput().writeInt(value);
         this.channel.submit(packet);
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }

   }

   /**
    * Header-only message wrapped by createPacket2 with sub-code constants[118].
    */
   public void sendStatus2() {
      ByteBuffer packet = null;

      try {
         packet = createPacket2((byte) constants[118]);
         this.channel.submit(packet);
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }

   }

   /**
    * Header-only message wrapped by createPacket2 with sub-code constants[69].
    */
   public void sendClose() {
      ByteBuffer packet = null;

      try {
         packet = createPacket2((byte) constants[69]);
         this.channel.submit(packet);
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }

   }

   /**
    * Built through createPacket with code constants[38] and a one-byte payload.
    */
   public void sendByteValue(int value) {
      ByteBuffer packet = null;

      try {
         packet = createPacket((byte) constants[38]);
         packet.getDataOutput().writeByte(value);
         this.channel.submit(packet);
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }

   }

   /**
    * Header-only message with type constants[53], built without the createPacket2 wrapper.
    */
   public void sendDisconnect2() {
      ByteBuffer packet = null;

      try {
         packet = new ByteBuffer((byte) constants[53]);
         this.channel.submit(packet);
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }

   }

   /**
    * onAction fires before the packet is built, as in sendEntryWithList.
    */
   public void sendOptionalInt(int byteValue, int optionalValue) {
      AssetLoader.actionListener.onAction();
      ByteBuffer packet = null;

      try {
         packet = new ByteBuffer((byte) constants[23]);
         packet.getDataOutput().writeByte(byteValue);
         // The int is added only when the isGreater check against constants[11] passes, so the
         // payload is either one byte or five, and the receiver has to tell the cases apart by
         // length.
         if(isGreater(optionalValue, constants[11])) {
            packet.getDataOutput().writeInt(optionalValue);
         }

         this.channel.submit(packet);
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }

   }

   /**
    * Sends the index as one byte after the type constants[19].
    */
   public void sendIndex(int index) {
      ByteBuffer packet = null;

      try {
         packet = new ByteBuffer((byte) constants[19]);
         packet.getDataOutput().writeByte(index);
         this.channel.submit(packet);
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }

   }

   private static boolean isZero(int value) {
      return value == 0;
   }

   // Builds a packet of type constants[1] whose first byte is the given sub-code
   private static ByteBuffer createPacket2(byte subCode) {
      // Any exception while building the buffer or writing the sub-code makes this return null
      // instead of throwing.
      try {
         ByteBuffer packet = new ByteBuffer((byte) constants[1]);
         packet.getDataOutput().writeByte(subCode);
         return packet;
      } catch (Exception e) {
         return null;
      }
   }

}
