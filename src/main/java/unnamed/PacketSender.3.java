/*
 * Serializes outgoing messages onto one connection. Each public method builds a packet whose type
 * byte is read from the static constants table, writes its arguments into the packet's output in a
 * fixed order, hands it to the connection and, except in sendIdentity, releases it in a finally
 * block. Packets come from createPacket, createOpcodePacket or the Packet constructor, and the
 * choice differs per message. Exceptions raised inside each try are caught and printed rather than
 * passed to the caller. The connection field is the only per-instance state these methods share,
 * and they need no particular call order.
 */
package unnamed;

public final class PacketSender {
   /**
    * Int table read by index: every packet type byte, the sendByte prefix byte and the loop start
    * values come from here, narrowed to byte where a type is needed.
    */
   private static int[] constants;
   private int counter;
   private static PacketSender instance;
   /**
    * Created once when the sender is constructed; every send method writes through this same
    * connection.
    */
   private Connection connection = Connection.create();

   /**
    * Sends a packet holding only its type byte, with no payload; release runs whether send
    * succeeds or throws.
    */
   public final void sendHeartbeat() {
      Packet heartbeat = null;

      try {
         heartbeat = createPacket((byte)constants[26]);
         this.connection.send(heartbeat);
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         heartbeat.release();
      }

   }

   // Unlike the other senders, this one never releases its packet.
   public final void sendIdentity() {
      Packet identity = null;

      try {
         identity = createOpcodePacket((byte)constants[144]);
         // The two strings go out in this order, statusText then emptyText, so a reader of this
         // message must take them in the same order.
         identity.getOutput().writeUTF(AppMain.statusText);
         identity.getOutput().writeUTF(AppMain.emptyText);
         this.connection.send(identity);
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   public final void sendMarker() {
      Packet marker = null;

      try {
         // Same shape as sendHeartbeat; only the table index differs, so the two messages are
         // distinguished by type byte alone.
         marker = createPacket((byte)constants[91]);
         this.connection.send(marker);
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         marker.release();
      }

   }

   public final void sendByteCode(int value) {
      Packet packet = null;

      try {
         packet = createPacket((byte)constants[81]);
         packet.getOutput().writeByte(value);
         this.connection.send(packet);
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.release();
      }

   }

   public final void sendShort2(short value) {
      Packet packet = null;

      try {
         // Built with the Packet constructor rather than a factory method, and the short argument
         // is passed to writeByte like the int arguments of the other byte senders.
         packet = new Packet((byte)constants[136]);
         packet.getOutput().writeByte(value);
         this.connection.send(packet);
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.release();
      }

   }

   public final void sendByteValue(int value) {
      Packet packet = null;

      try {
         packet = new Packet((byte)constants[17]);
         packet.getOutput().writeByte(value);
         this.connection.send(packet);
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.release();
      }

   }

   public final void sendIntCode(int value) {
      Packet packet = null;

      try {
         packet = createPacket((byte)constants[109]);
         packet.getOutput().writeInt(value);
         this.connection.send(packet);
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.release();
      }

   }

   public final void sendIntMode(int value) {
      Packet packet = null;

      try {
         // Uses the same table index, 111, that sendReset2 passes to createOpcodePacket, so both
         // messages carry the same type value but come from different builders.
         packet = createPacket((byte)constants[111]);
         packet.getOutput().writeInt(value);
         this.connection.send(packet);
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.release();
      }

   }

   public final void sendIntFlag2(int value) {
      Packet packet = null;

      try {
         packet = createOpcodePacket((byte)constants[116]);
         packet.getOutput().writeInt(value);
         this.connection.send(packet);
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.release();
      }

   }

   public final void sendReset2() {
      Packet packet = null;

      try {
         // No payload follows the type; compare sendIntMode, which adds an int after the same type
         // value.
         packet = createOpcodePacket((byte)constants[111]);
         this.connection.send(packet);
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.release();
      }

   }

   public final void sendByteFlag(int value) {
      Packet packet = null;

      try {
         packet = createPacket((byte)constants[83]);
         packet.getOutput().writeByte(value);
         this.connection.send(packet);
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.release();
      }

   }

   public final void sendName(String name) {
      Packet namePacket = null;

      try {
         namePacket = new Packet((byte)constants[22]);
         namePacket.getOutput().writeUTF(name);
         this.connection.send(namePacket);
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         namePacket.release();
      }

   }

   public final void sendString2(String text) {
      Packet textPacket = null;

      try {
         textPacket = new Packet((byte)constants[80]);
         textPacket.getOutput().writeUTF(text);
         this.connection.send(textPacket);
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         textPacket.release();
      }

   }

   public final void sendText3(String text) {
      Packet textPacket = null;

      try {
         textPacket = createOpcodePacket((byte)constants[113]);
         textPacket.getOutput().writeUTF(text);
         this.connection.send(textPacket);
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         textPacket.release();
      }

   }

   public final void sendPair(String txt1, String txt2) {
      Packet packet = null;

      try {
         // txt1 is written before txt2; the fields carry no tags, so swapping the two writes
         // changes the message.
         packet = createOpcodePacket((byte)constants[99]);
         packet.getOutput().writeUTF(txt1);
         packet.getOutput().writeUTF(txt2);
         this.connection.send(packet);
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.release();
      }

   }

   public final void sendTriple(byte opcode, int first, int second, int third) {
      // Logging happens before the packet is built, so a log line is written even when the send
      // later fails; the boolean is turned into 1 or 0 for isNonZero.
      if(isNonZero(ConsoleLog.logEnabled ? 1 : 0)) {
         // The text alternates RemoteConfig.keys entries at the positions held in constants[31] to
         // constants[34] with the four arguments; for opcode 7 and values 1, 2, 3 it joins
         // keys[constants[31]], 7, keys[constants[32]], 1, keys[constants[33]], 2,
         // keys[constants[34]], 3 with no separators.
         Log.write(new StringBuilder()
            .append(RemoteConfig.keys[constants[31]])
            .append(opcode)
            .append(RemoteConfig.keys[constants[32]])
            .append(first)
            .append(RemoteConfig.keys[constants[33]])
            .append(second)
            .append(RemoteConfig.keys[constants[34]])
            .append(third)
            .toString());
      }

      Packet packet = null;

      try {
         packet = new Packet((byte)constants[35]);
         // The opcode argument is the first payload byte after the packet's own type, followed by
         // the three values in argument order.
         packet.getOutput().writeByte(opcode);
         packet.getOutput().writeByte(first);
         packet.getOutput().writeByte(second);
         packet.getOutput().writeByte(third);
         this.connection.send(packet);
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.release();
      }

   }

   public final void sendByteShort(int first, int second) {
      Packet packet = null;

      try {
         // Mixed widths: first goes through writeByte and second through writeShort, so the reader
         // has to follow this exact sequence.
         packet = createPacket((byte)constants[16]);
         packet.getOutput().writeByte(first);
         packet.getOutput().writeShort(second);
         this.connection.send(packet);
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.release();
      }

   }

   public final void sendByteInt(int first, int second) {
      Packet packet = null;

      try {
         packet = createOpcodePacket((byte)constants[88]);
         packet.getOutput().writeByte(first);
         packet.getOutput().writeInt(second);
         this.connection.send(packet);
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.release();
      }

   }

   public final void sendBytePair2(int first, int second) {
      Packet packet = null;

      try {
         packet = new Packet((byte)constants[28]);
         packet.getOutput().writeByte(first);
         packet.getOutput().writeByte(second);
         this.connection.send(packet);
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.release();
      }

   }

   public final void sendInt(int value) {
      Packet packet = null;

      try {
         packet = new Packet((byte)constants[76]);
         packet.getOutput().writeInt(value);
         this.connection.send(packet);
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.release();
      }

   }

   public final void sendByte(byte value) {
      Packet packet = null;

      try {
         packet = createOpcodePacket((byte)constants[138]);
         // A fixed byte from constants[56] precedes the caller's value, so each message carries
         // two writeByte calls, prefix first.
         packet.getOutput().writeByte(constants[56]);
         packet.getOutput().writeByte(value);
         this.connection.send(packet);
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.release();
      }

   }

   public final void sendItemValue(TimedEntry2 item, int value) {
      Packet packet = null;

      try {
         packet = new Packet((byte)constants[123]);
         // Only the entry's depth field is sent; a null item throws on this read, and the catch
         // block prints it like any other failure.
         packet.getOutput().writeByte(item.depth);
         packet.getOutput().writeInt(value);
         this.connection.send(packet);
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.release();
      }

   }

   public final void sendItems(TimedEntry2[] items) {
      // The console update runs before any packet work, so it happens even if building or sending
      // fails.
      GameEngine.console.update();
      Packet packet = null;

      try {
         packet = new Packet((byte)constants[45]);

         // The payload is only the depth bytes of entries that pass isNotNull, with no count
         // written ahead of them, unlike sendItemBatch.
         for(int i = constants[5]; isLess(i, items.length); ++i) {
            if(isNotNull(items[i])) {
               packet.getOutput().writeByte(items[i].depth);
            }
         }

         this.connection.send(packet);
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.release();
      }

   }

   public final void sendItemBatch(int value, TimedEntry2[] items) {
      Packet packet = null;

      try {
         packet = new Packet((byte)constants[55]);
         packet.getOutput().writeInt(value);
         // The count and both loops start from constants[5]; the first pass only counts entries so
         // the total can be written before the entries themselves.
         int itemCount = constants[5];

         int i;
         for(i = constants[5]; isLess(i, items.length); ++i) {
            if(isNotNull(items[i])) {
               ++itemCount;
            }
         }

         // Worked example: with value 9 and four items where entries 0, 2 and 3 pass isNotNull,
         // the payload is the int 9, then the count 3, then those three depth bytes in array
         // order.
         packet.getOutput().writeByte(itemCount);

         // This pass must apply the same test as the counting pass, or the written count would
         // disagree with the number of depth bytes that follow it.
         for(i = constants[5]; isLess(i, items.length); ++i) {
            if(isNotNull(items[i])) {
               packet.getOutput().writeByte(items[i].depth);
            }
         }

         this.connection.send(packet);
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.release();
      }

   }

   /**
    * Plain reference comparison that returns true only when the argument is null.
    */
   private static boolean isNull(Object o) {
      return o == null;
   }

}
