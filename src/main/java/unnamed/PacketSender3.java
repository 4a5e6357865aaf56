/*
 * Builds outgoing messages and hands them to the shared Connection2. Each public method creates a
 * Packet from an opcode read from the constants table, writes its arguments through getOutput() in
 * a fixed order, and passes the packet to connection.sendPacket; most methods then close it. The
 * createPacket, createPacketAlt and createPacketHeader helpers build two-level messages: they
 * write an outer opcode from constants[0], [1] or [2] and then a sub-opcode byte, so one
 * sub-opcode can appear under different outer opcodes. The static initializer fills the table
 * before any call. getInstance hands out one lazily created sender, and lastX/lastY carry state
 * between calls to sendPosition. Most methods print and swallow exceptions instead of reporting
 * failure to the caller.
 */
package unnamed;

import java.io.IOException;

public final class PacketSender3 {
   /**
    * Set on the first getInstance call and returned by every later one; sendStringThree also goes
    * through it to send the client info packet.
    */
   private static PacketSender3 instance;
   /**
    * Last coordinates written by sendPosition, together with lastY; both start at 0, so a first
    * call with (0, 0) sends nothing.
    */
   private int lastX;
   private int lastY;
   /**
    * Read from Connection2.getInstance() when a sender is constructed; every method in this class
    * sends through this one reference.
    */
   private Connection2 connection = Connection2.getInstance();
   // Opcodes, header bytes and key indices used by the senders below.
   private static int[] constants;

   static {
      // Runs when the class initializes, so the table is filled before getInstance or any send
      // method can index it.
      initConstants();
   }

   /**
    * Uses the same opcode, constants[143], as sendIntLabelled, and both write a short last. This
    * method writes constants[11] (1) as the first payload byte, where sendIntLabelled writes
    * constants[57] (2).
    */
   public final void sendShort(short value) {
      // Declared outside the try so the finally block can reach it on both the success and the
      // failure path. The catch only prints the stack trace, so the caller cannot tell whether the
      // send happened. Most methods below repeat this shape.
      Packet packet = null;

      try {
         packet = new Packet((byte)constants[143]);
         packet.getOutput().writeByte(constants[11]);
         packet.getOutput().writeShort(value);
         this.connection.sendPacket(packet);
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }

   }

   /**
    * The payload is one int under opcode constants[124]. sendIntMessage, sendIntCode, sendIntValue
    * and several others use the same layout and differ only in opcode.
    */
   public final void sendInt(int value) {
      Packet packet = null;

      try {
         packet = new Packet((byte)constants[124]);
         packet.getOutput().writeInt(value);
         this.connection.sendPacket(packet);
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }

   }

   /**
    * createPacketHeader writes outer opcode constants[2] and sub-opcode constants[82], and the
    * value follows as one byte. sendStringAltB uses the same sub-opcode under createPacketAlt, so
    * only the outer opcode separates the two.
    */
   public final void sendByteValue(int value) {
      Packet packet = null;

      try {
         packet = createPacketHeader((byte)constants[82]);
         packet.getOutput().writeByte(value);
         this.connection.sendPacket(packet);
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }

   }

   /**
    * The log line is printed before the packet is built, so it appears even when the send later
    * fails.
    */
   public final void sendLoggedShort(int value) {
      // The prefix is ConsoleLog.keys at index constants[29] (645), followed by the value in
      // decimal.
      Console.print(String.valueOf((new StringBuilder()).append(ConsoleLog.keys[constants[29]]).append(value)));
      Packet packet = null;

      try {
         // Opcode constants[30], with the value written as a short.
         packet = new Packet((byte)constants[30]);
         packet.getOutput().writeShort(value);
         this.connection.sendPacket(packet);
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }

   }

   /**
    * One UTF string under opcode constants[98].
    */
   public final void sendUtf(String text) {
      Packet packet = null;

      try {
         packet = new Packet((byte)constants[98]);
         packet.getOutput().writeUTF(text);
         this.connection.sendPacket(packet);
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }

   }

   /**
    * Opcode constants[78] followed by one int.
    */
   public final void sendIntMessage(int value) {
      Packet packet = null;

      try {
         packet = new Packet((byte)constants[78]);
         packet.getOutput().writeInt(value);
         this.connection.sendPacket(packet);
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }

   }

   /**
    * Each comparison helper wraps one operator, so a double negative such as !isNotEqual(a, b) in
    * the unit filters below simply means a == b.
    */
   private static boolean isNotEqual(int a, int b) {
      return a != b;
   }

   /**
    * Allocates 146 slots and fills indices 0 through 145. Every value used as an opcode lies
    * between -128 and 127, so the (byte) casts at the call sites leave it unchanged. The larger
    * values (644 to 649 and 454 to 457) are used only as ConsoleLog.keys indices or in comparisons
    * against parent.selected; none of them is cast to a byte. Some entries serve several roles:
    * constants[5] is the 0 used for loop starts and zero fields, and constants[11] is the 1 used
    * as a threshold, a mode, a payload byte and an opcode.
    */
   private static void initConstants() {
      constants = new int[146];
      constants[0] = -29;
      constants[1] = -28;
      constants[2] = -30;
      constants[3] = -125;
      constants[4] = 644;
      constants[5] = 0;
      constants[6] = -127;
      constants[7] = 118;
      constants[8] = -122;
      constants[9] = -17;
      constants[10] = 28;
      constants[11] = 1;
      constants[12] = -126;
      constants[13] = -108;
      constants[14] = 42;
      constants[15] = 94;
      constants[16] = -109;
      constants[17] = 15;
      constants[18] = 108;
      constants[19] = 16;
      constants[20] = 17;
      constants[21] = 11;
      constants[22] = 24;
      constants[23] = 14;
      constants[24] = 13;
      constants[25] = 41;
      constants[26] = -77;
      constants[27] = 36;
      constants[28] = 12;
      constants[29] = 645;
      constants[30] = 40;
      constants[31] = 646;
      constants[32] = 647;
      constants[33] = 648;
      constants[34] = 649;
      constants[35] = 29;
      constants[36] = 34;
      constants[37] = 92;
      constants[38] = -103;
      constants[39] = -107;
      constants[40] = -106;
      constants[41] = -105;
      constants[42] = -104;
      constants[43] = 19;
      constants[44] = 21;
      constants[45] = 20;
      constants[46] = 22;
      constants[47] = 44;
      constants[48] = 99;
      constants[49] = 106;
      constants[50] = 107;
      constants[51] = 66;
      constants[52] = 56;
      constants[53] = 57;
      constants[54] = 46;
      constants[55] = 45;
      constants[56] = 4;
      constants[57] = 2;
      constants[58] = 73;
      constants[59] = -1;
      constants[60] = 60;
      constants[61] = 61;
      constants[62] = -14;
      constants[63] = -12;
      constants[64] = -9;
      constants[65] = -10;
      constants[66] = 47;
      constants[67] = -23;
      constants[68] = -78;
      constants[69] = -121;
      constants[70] = -120;
      constants[71] = -119;
      constants[72] = -101;
      constants[73] = 43;
      constants[74] = 59;
      constants[75] = 80;
      constants[76] = 81;
      constants[77] = 65;
      constants[78] = 68;
      constants[79] = -79;
      constants[80] = 79;
      constants[81] = -93;
      constants[82] = -87;
      constants[83] = -86;
      constants[84] = 74;
      constants[85] = -88;
      constants[86] = -76;
      constants[87] = 83;
      constants[88] = -85;
      constants[89] = 100;
      constants[90] = 25;
      constants[91] = -84;
      constants[92] = -83;
      constants[93] = 23;
      constants[94] = 93;
      constants[95] = -20;
      constants[96] = -21;
      constants[97] = -22;
      constants[98] = -19;
      constants[99] = -99;
      constants[100] = -67;
      constants[101] = -65;
      constants[102] = -70;
      constants[103] = -97;
      constants[104] = -115;
      constants[105] = -113;
      constants[106] = -112;
      constants[107] = -111;
      constants[108] = -114;
      constants[109] = -63;
      constants[110] = -61;
      constants[111] = -62;
      constants[112] = -60;
      constants[113] = -95;
      constants[114] = -94;
      constants[115] = -92;
      constants[116] = -90;
      constants[117] = -89;
      constants[118] = -91;
      constants[119] = -68;
      constants[120] = -69;
      constants[121] = -102;
      constants[122] = -82;
      constants[123] = 102;
      constants[124] = 104;
      constants[125] = 105;
      constants[126] = -72;
      constants[127] = 110;
      constants[128] = 10;
      constants[129] = 455;
      constants[130] = 456;
      constants[131] = 111;
      constants[132] = 457;
      constants[133] = 112;
      constants[134] = 454;
      constants[135] = 113;
      constants[136] = 119;
      constants[137] = 121;
      constants[138] = 122;
      constants[139] = 123;
      constants[140] = 124;
      constants[141] = 3;
      constants[142] = 126;
      constants[143] = 125;
      constants[144] = -59;
      constants[145] = 117;
   }

   /**
    * Under createPacketAlt with sub-opcode constants[114], the string comes first and then the
    * value as one byte.
    */
   public final void sendStringByte(String text, int value) {
      Packet packet = null;

      try {
         packet = createPacketAlt((byte)constants[114]);
         packet.getOutput().writeUTF(text);
         packet.getOutput().writeByte(value);
         this.connection.sendPacket(packet);
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }

   }

   /**
    * Has no payload: the message is just outer opcode constants[1] and sub-opcode constants[120].
    * sendRequest, sendFlush, sendHeartbeat and several others follow this pattern with other
    * sub-opcodes.
    */
   public final void sendSignal() {
      Packet packet = null;

      try {
         packet = createPacketAlt((byte)constants[120]);
         this.connection.sendPacket(packet);
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }

   }

   /**
    * The only payload byte is Registry2.registryId, read at send time; sendEmpty and sendStringAlt
    * also start their payload with it.
    */
   public final void sendMouseButton() {
      Packet packet = null;

      try {
         packet = createPacketAlt((byte)constants[126]);
         packet.getOutput().writeByte(Registry2.registryId);
         this.connection.sendPacket(packet);
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }

   }

   /**
    * Opcode constants[77] and one int.
    */
   public final void sendIntCode(int value) {
      Packet packet = null;

      try {
         packet = new Packet((byte)constants[77]);
         packet.getOutput().writeInt(value);
         this.connection.sendPacket(packet);
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }

   }

   /**
    * Writes the lead unit's threshold byte, then the threshold of each non-null unit whose
    * parent.selected equals constants[134] (454), in array order. A null lead unit throws before
    * the loop, and the catch only prints it.
    */
   public final void sendUnitAttack(TopicRecord unit, TopicRecord[] units) {
      // Called before the packet is built, as most of the TopicRecord senders here do.
      Timing.instance.clearStaleRefs();
      Packet packet = null;

      try {
         packet = new Packet((byte)constants[133]);
         packet.getOutput().writeByte(unit.threshold);
         // Counts only the matching units, not the lead one; the count decides below whether the
         // packet is sent.
         int count = constants[5];

         for(int i = constants[5]; isLess(i, units.length); ++i) {
            if (isNotNull(units[i]) && isEqual(units[i].parent.selected, constants[134])) {
               packet.getOutput().writeByte(units[i].threshold);
               ++count;
            }
         }

         // The packet is sent only when at least constants[45] (20) units matched. With 19 matches
         // the built packet is dropped and Timing.loadScene switches to SceneIds.sceneLoadFailed
         // instead. The finally block closes the packet in both cases.
         if (isAtLeast(count, constants[45])) {
            this.connection.sendPacket(packet);
         } else {
            Timing.loadScene(SceneIds.sceneLoadFailed);
         }
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }

   }

   /**
    * Sub-opcode constants[81] under createPacketAlt, carrying one string. sendIntTailFlag uses the
    * same sub-opcode under createPacketHeader.
    */
   public final void sendLabel(String text) {
      Packet packet = null;

      try {
         packet = createPacketAlt((byte)constants[81]);
         packet.getOutput().writeUTF(text);
         this.connection.sendPacket(packet);
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }

   }

   /**
    * Sub-opcode constants[38] under createPacketHeader, carrying one byte. sendIntWithSetting uses
    * the same sub-opcode under createPacketAlt and sends an int.
    */
   public final void sendByteCode(int value) {
      Packet packet = null;

      try {
         packet = createPacketHeader((byte)constants[38]);
         packet.getOutput().writeByte(value);
         this.connection.sendPacket(packet);
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }

   }

   /**
    * One UTF string under opcode constants[93].
    */
   public final void sendTextUtf(String text) {
      Packet packet = null;

      try {
         packet = new Packet((byte)constants[93]);
         packet.getOutput().writeUTF(text);
         this.connection.sendPacket(packet);
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }

   }

   /**
    * Opcode constants[76] and one int.
    */
   public final void sendIntValue(int value) {
      Packet packet = null;

      try {
         packet = new Packet((byte)constants[76]);
         packet.getOutput().writeInt(value);
         this.connection.sendPacket(packet);
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }

   }

   /**
    * Sub-opcode constants[101] under createPacketHeader, followed by the string.
    */
   public final void sendStringMessage(String text) {
      Packet packet = null;

      try {
         packet = createPacketHeader((byte)constants[101]);
         packet.getOutput().writeUTF(text);
         this.connection.sendPacket(packet);
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }

   }

   /**
    * No payload: only outer constants[1] and sub-opcode constants[118].
    */
   public final void sendRequest() {
      Packet packet = null;

      try {
         packet = createPacketAlt((byte)constants[118]);
         this.connection.sendPacket(packet);
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }

   }

   /**
    * Sub-opcode constants[42] under createPacketHeader, carrying one int. sendIntPairB uses the
    * same sub-opcode under createPacketAlt and writes two ints.
    */
   public final void sendIntRequest(int value) {
      Packet packet = null;

      try {
         packet = createPacketHeader((byte)constants[42]);
         packet.getOutput().writeInt(value);
         this.connection.sendPacket(packet);
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }

   }

   /**
    * Sub-opcode constants[16] under createPacketHeader: a is written as a byte, then b as a short.
    * sendIntPacked pairs the same sub-opcode with the createPacketAlt outer opcode.
    */
   public final void sendBytePair(int a, int b) {
      Packet packet = null;

      try {
         packet = createPacketHeader((byte)constants[16]);
         packet.getOutput().writeByte(a);
         packet.getOutput().writeShort(b);
         this.connection.sendPacket(packet);
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }

   }

   /**
    * Opcode constants[89] and one byte.
    */
   public final void sendByteSmall(int value) {
      Packet packet = null;

      try {
         packet = new Packet((byte)constants[89]);
         packet.getOutput().writeByte(value);
         this.connection.sendPacket(packet);
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }

   }

   /**
    * Sends code, a, b and c as four single bytes in parameter order under opcode constants[35].
    */
   public final void sendFourBytes(byte code, int a, int b, int c) {
      // Logs only when Debug.logEnabled is set; the boolean becomes 1 or 0 for isNonZero.
      if (isNonZero(Debug.logEnabled ? 1 : 0)) {
         // The log line interleaves ConsoleLog.keys entries 646 to 649 (constants[31] to [34])
         // with the four values, in the same order they go into the packet.
         Console.print(String.valueOf((new StringBuilder()).append(ConsoleLog.keys[constants[31]]).append(code).append(ConsoleLog.keys[constants[32]]).append(a).append(ConsoleLog.keys[constants[33]]).append(b).append(ConsoleLog.keys[constants[34]]).append(c)));
      }

      Packet packet = null;

      try {
         packet = new Packet((byte)constants[35]);
         packet.getOutput().writeByte(code);
         packet.getOutput().writeByte(a);
         packet.getOutput().writeByte(b);
         packet.getOutput().writeByte(c);
         this.connection.sendPacket(packet);
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }

   }

   /**
    * No payload, under sub-opcode constants[105].
    */
   public final void sendFlush() {
      Packet packet = null;

      try {
         packet = createPacketAlt((byte)constants[105]);
         this.connection.sendPacket(packet);
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }

   }

   /**
    * Sub-opcode constants[112] under createPacketAlt, with registryId as the only byte.
    * sendIntMsg2 uses the same sub-opcode under createPacketHeader and sends an int.
    */
   public final void sendEmpty() {
      Packet packet = null;

      try {
         packet = createPacketAlt((byte)constants[112]);
         packet.getOutput().writeByte(Registry2.registryId);
         this.connection.sendPacket(packet);
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }

   }

   private static boolean isEqual(int a, int b) {
      return a == b;
   }

   /**
    * No payload, under sub-opcode constants[88] with createPacketHeader. sendIntLong reuses that
    * sub-opcode under createPacketAlt.
    */
   public final void sendCloseRequest() {
      Packet packet = null;

      try {
         packet = createPacketHeader((byte)constants[88]);
         this.connection.sendPacket(packet);
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }

   }

   /**
    * No payload, under sub-opcode constants[108]; sendHeartbeatAlt is the same with
    * constants[107].
    */
   public final void sendHeartbeat() {
      Packet packet = null;

      try {
         packet = createPacketAlt((byte)constants[108]);
         this.connection.sendPacket(packet);
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }

   }

   /**
    * Sub-opcode constants[13] under createPacketAlt with one short. sendShortIntPair uses
    * constants[13] under createPacketHeader.
    */
   public final void sendShortCode(int value) {
      Packet packet = null;

      try {
         packet = createPacketAlt((byte)constants[13]);
         packet.getOutput().writeShort(value);
         this.connection.sendPacket(packet);
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }

   }

   private static boolean isNotNull(Object o) {
      return o != null;
   }

   /**
    * Sub-opcode constants[111] under createPacketHeader with one int. sendEmptyAlt sends
    * constants[111] under createPacketAlt with no payload.
    */
   public final void sendIntFrame(int value) {
      Packet packet = null;

      try {
         packet = createPacketHeader((byte)constants[111]);
         packet.getOutput().writeInt(value);
         this.connection.sendPacket(packet);
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }

   }

   /**
    * Opcode constants[23]. The code byte is always written; clearStaleRefs runs before the packet
    * is built.
    */
   public final void sendByteOptInt(int code, int value) {
      Timing.instance.clearStaleRefs();
      Packet packet = null;

      try {
         packet = new Packet((byte)constants[23]);
         packet.getOutput().writeByte(code);
         // The int is appended only when value exceeds constants[11] (1). A value of 5 sends the
         // code and the int; 1, 0 or any negative value leaves only the code byte, so those
         // packets are shorter.
         if (isGreater(value, constants[11])) {
            packet.getOutput().writeInt(value);
         }

         this.connection.sendPacket(packet);
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }

   }

   /**
    * Sub-opcode constants[109] under createPacketHeader with one int.
    */
   public final void sendIntFlagged(int value) {
      Packet packet = null;

      try {
         packet = createPacketHeader((byte)constants[109]);
         packet.getOutput().writeInt(value);
         this.connection.sendPacket(packet);
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }

   }

   /**
    * No payload, under sub-opcode constants[40] with createPacketHeader.
    */
   public final void sendOpcode() {
      Packet packet = null;

      try {
         packet = createPacketHeader((byte)constants[40]);
         this.connection.sendPacket(packet);
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }

   }

   /**
    * Just the opcode constants[52], with nothing after it.
    */
   public final void sendStart() {
      Packet packet = null;

      try {
         packet = new Packet((byte)constants[52]);
         this.connection.sendPacket(packet);
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }

   }

   /**
    * Opcode constants[14] followed by a and b as single bytes.
    */
   public final void sendBytesInt(int a, int b) {
      Packet packet = null;

      try {
         packet = new Packet((byte)constants[14]);
         packet.getOutput().writeByte(a);
         packet.getOutput().writeByte(b);
         this.connection.sendPacket(packet);
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }

   }

   /**
    * Opcode constants[55]: the id as an int, a count byte, then the threshold byte of each
    * non-null unit in array order. Unlike most TopicRecord senders, it does not call
    * clearStaleRefs.
    */
   public final void sendUnitListWithId(int id, TopicRecord[] units) {
      Packet packet = null;

      try {
         packet = new Packet((byte)constants[55]);
         packet.getOutput().writeInt(id);
         int count = constants[5];

         int i;
         // The first pass only counts, so the count can be written before the thresholds. Both
         // passes use the same null test, so the count always equals the number of threshold bytes
         // that follow.
         for(i = constants[5]; isLess(i, units.length); ++i) {
            if (isNotNull(units[i])) {
               ++count;
            }
         }

         // Example: units [a, null, b] produce id, then 2, then a.threshold and b.threshold. An
         // empty or all-null array produces id and a 0 count.
         packet.getOutput().writeByte(count);

         for(i = constants[5]; isLess(i, units.length); ++i) {
            if (isNotNull(units[i])) {
               packet.getOutput().writeByte(units[i].threshold);
            }
         }

         this.connection.sendPacket(packet);
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }

   }

   /**
    * No payload, under sub-opcode constants[106] with createPacketAlt.
    */
   public final void sendIntPrefixed() {
      Packet packet = null;

      try {
         packet = createPacketAlt((byte)constants[106]);
         this.connection.sendPacket(packet);
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }

   }

   /**
    * Sub-opcode constants[104] under createPacketAlt with one int.
    */
   public final void sendIntMeta(int value) {
      Packet packet = null;

      try {
         packet = createPacketAlt((byte)constants[104]);
         packet.getOutput().writeInt(value);
         this.connection.sendPacket(packet);
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }

   }

   /**
    * Sub-opcode constants[99] under createPacketAlt: string a, then string b.
    */
   public final void sendStringPair(String a, String b) {
      Packet packet = null;

      try {
         packet = createPacketAlt((byte)constants[99]);
         packet.getOutput().writeUTF(a);
         packet.getOutput().writeUTF(b);
         this.connection.sendPacket(packet);
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }

   }

   /**
    * No payload, under sub-opcode constants[79] with createPacketAlt. sendLongInt uses
    * constants[79] under createPacketHeader with an int.
    */
   public final void sendIntPair2() {
      Packet packet = null;

      try {
         packet = createPacketAlt((byte)constants[79]);
         this.connection.sendPacket(packet);
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }

   }

   /**
    * Sub-opcode constants[144] under createPacketAlt, followed by Config.emptyText and then
    * Config.prefix, both read at send time.
    */
   public final void sendLoginInfo() {
      Packet packet = null;

      try {
         packet = createPacketAlt((byte)constants[144]);
         packet.getOutput().writeUTF(Config.emptyText);
         packet.getOutput().writeUTF(Config.prefix);
         this.connection.sendPacket(packet);
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }

   }

   private static boolean isLess(int a, int b) {
      return a < b;
   }

   /**
    * Sub-opcode constants[110] under createPacketAlt: registryId as a byte, then the string.
    * sendIntMsgB uses the same sub-opcode under createPacketHeader.
    */
   public final void sendStringAlt(String text) {
      Packet packet = null;

      try {
         packet = createPacketAlt((byte)constants[110]);
         packet.getOutput().writeByte(Registry2.registryId);
         packet.getOutput().writeUTF(text);
         this.connection.sendPacket(packet);
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }

   }

   /**
    * Opcode constants[66], followed by a and b as single bytes.
    */
   public final void sendThreeBytes(int a, int b, int c) {
      Packet packet = null;

      try {
         packet = new Packet((byte)constants[66]);
         packet.getOutput().writeByte(a);
         packet.getOutput().writeByte(b);
         this.connection.sendPacket(packet);
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }

   }

   private static boolean isPositive(int value) {
      return value > 0;
   }

   /**
    * One UTF string under opcode constants[74].
    */
   public final void sendStringOnlyUtf(String text) {
      Packet packet = null;

      try {
         packet = new Packet((byte)constants[74]);
         packet.getOutput().writeUTF(text);
         this.connection.sendPacket(packet);
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }

   }

   /**
    * Opcode constants[15]: a as an int, then b as a byte.
    */
   public final void sendIntPairFirst(int a, int b) {
      Packet packet = null;

      try {
         packet = new Packet((byte)constants[15]);
         packet.getOutput().writeInt(a);
         packet.getOutput().writeByte(b);
         this.connection.sendPacket(packet);
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }

   }

   /**
    * Writes outer opcode constants[0], then the given sub-opcode. On any exception it returns null
    * instead of throwing, so callers get no IOException from this step.
    */
   private static Packet createPacket(byte b) {
      try {
         Packet packet = new Packet((byte)constants[0]);
         packet.getOutput().writeByte(b);
         return packet;
      } catch (Exception e) {
         return null;
      }
   }

   /**
    * No payload, under sub-opcode constants[85] with createPacketHeader. sendThreeIntsB uses
    * constants[85] under createPacketAlt with three bytes.
    */
   public final void sendIntAndFlag() {
      Packet packet = null;

      try {
         packet = createPacketHeader((byte)constants[85]);
         this.connection.sendPacket(packet);
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }

   }

   /**
    * Sub-opcode constants[79] under createPacketHeader with one int.
    */
   public final void sendLongInt(int value) {
      Packet packet = null;

      try {
         packet = createPacketHeader((byte)constants[79]);
         packet.getOutput().writeInt(value);
         this.connection.sendPacket(packet);
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }

   }

   /**
    * Opcode constants[43], then the threshold of each non-null unit, with no count byte. An empty
    * or all-null array sends only the opcode. sendUnitArrayFlagged and sendUnitIds build the same
    * layout under other opcodes.
    */
   public final void sendUnitList(TopicRecord[] units) {
      Timing.instance.clearStaleRefs();
      Packet packet = null;

      try {
         packet = new Packet((byte)constants[43]);

         for(int i = constants[5]; isLess(i, units.length); ++i) {
            if (isNotNull(units[i])) {
               packet.getOutput().writeByte(units[i].threshold);
            }
         }

         this.connection.sendPacket(packet);
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }

   }

   /**
    * Sub-opcode constants[112] under createPacketHeader with one int.
    */
   public final void sendIntMsg2(int value) {
      Packet packet = null;

      try {
         packet = createPacketHeader((byte)constants[112]);
         packet.getOutput().writeInt(value);
         this.connection.sendPacket(packet);
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }

   }

   /**
    * Opcode constants[50] and one byte.
    */
   public final void sendByteDirect(int value) {
      Packet packet = null;

      try {
         packet = new Packet((byte)constants[50]);
         packet.getOutput().writeByte(value);
         this.connection.sendPacket(packet);
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }

   }

   private static boolean isNull(Object o) {
      return o == null;
   }

   /**
    * Same layout as sendUnitList, under opcode constants[45] (20).
    */
   public final void sendUnitArrayFlagged(TopicRecord[] units) {
      Timing.instance.clearStaleRefs();
      Packet packet = null;

      try {
         packet = new Packet((byte)constants[45]);

         for(int i = constants[5]; isLess(i, units.length); ++i) {
            if (isNotNull(units[i])) {
               packet.getOutput().writeByte(units[i].threshold);
            }
         }

         this.connection.sendPacket(packet);
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }

   }

   /**
    * Sub-opcode constants[83] under createPacketHeader with one byte.
    */
   public final void sendIntSimpleAlt(int value) {
      Packet packet = null;

      try {
         packet = createPacketHeader((byte)constants[83]);
         packet.getOutput().writeByte(value);
         this.connection.sendPacket(packet);
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }

   }

   /**
    * Opcode constants[17] and one byte.
    */
   public final void sendIntSimple(int value) {
      Packet packet = null;

      try {
         packet = new Packet((byte)constants[17]);
         packet.getOutput().writeByte(value);
         this.connection.sendPacket(packet);
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }

   }

   /**
    * No payload, under sub-opcode constants[115] with createPacketAlt.
    */
   public final void sendCollectorStop() {
      Packet packet = null;

      try {
         packet = createPacketAlt((byte)constants[115]);
         this.connection.sendPacket(packet);
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }

   }

   /**
    * Opcode constants[94]: the text, then a constant zero byte taken from constants[5].
    */
   public final void sendStringWithCount(String text, int value) {
      Packet packet = null;

      try {
         packet = new Packet((byte)constants[94]);
         packet.getOutput().writeUTF(text);
         packet.getOutput().writeByte(constants[5]);
         this.connection.sendPacket(packet);
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }

   }

   /**
    * Opcode constants[36] and the short.
    */
   public final void sendShortOnly(short value) {
      Packet packet = null;

      try {
         packet = new Packet((byte)constants[36]);
         packet.getOutput().writeShort(value);
         this.connection.sendPacket(packet);
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }

   }

   /**
    * Sub-opcode constants[138] under createPacketAlt: constants[56] (4) is written first, then
    * code. sendByteShort uses the same sub-opcode but writes code first.
    */
   public final void sendByteHeader(byte code) {
      Packet packet = null;

      try {
         packet = createPacketAlt((byte)constants[138]);
         packet.getOutput().writeByte(constants[56]);
         packet.getOutput().writeByte(code);
         this.connection.sendPacket(packet);
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }

   }

   public final void sendIntListCheck(int value) {
      Packet packet = null;

      for(int i = constants[5]; isLess(i, Registry2.entries.size()); ++i) {
         Registry2.entries.elementAt(i);
      }

      try {
         // Opcode constants[62], with the value written as a short.
         packet = new Packet((byte)constants[62]);
         packet.getOutput().writeShort(value);
         this.connection.sendPacket(packet);
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }

   }

   /**
    * Opcode constants[37]: a short, a string, then a byte. sendShortStringSimple uses the same
    * opcode without the trailing byte.
    */
   public final void sendShortStringByte(short a, String text, byte b) {
      Packet packet = null;

      try {
         packet = new Packet((byte)constants[37]);
         packet.getOutput().writeShort(a);
         packet.getOutput().writeUTF(text);
         packet.getOutput().writeByte(b);
         this.connection.sendPacket(packet);
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }

   }

   /**
    * Just the opcode constants[64].
    */
   public final void sendEmptyPacket() {
      Packet packet = null;

      try {
         packet = new Packet((byte)constants[64]);
         this.connection.sendPacket(packet);
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }

   }

   /**
    * Sub-opcode constants[116] under createPacketAlt with one int.
    */
   public final void sendIntWithCode(int value) {
      Packet packet = null;

      try {
         packet = createPacketAlt((byte)constants[116]);
         packet.getOutput().writeInt(value);
         this.connection.sendPacket(packet);
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }

   }

   /**
    * No payload, under sub-opcode constants[107].
    */
   public final void sendHeartbeatAlt() {
      Packet packet = null;

      try {
         packet = createPacketAlt((byte)constants[107]);
         this.connection.sendPacket(packet);
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }

   }

   /**
    * One UTF string under opcode constants[67].
    */
   public final void sendStringRaw(String text) {
      Packet packet = null;

      try {
         packet = new Packet((byte)constants[67]);
         packet.getOutput().writeUTF(text);
         this.connection.sendPacket(packet);
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }

   }

   /**
    * Sub-opcode constants[13] under createPacketHeader: a as a short, then b as a byte.
    */
   public final void sendShortIntPair(int a, int b) {
      Packet packet = null;

      try {
         packet = createPacketHeader((byte)constants[13]);
         packet.getOutput().writeShort(a);
         packet.getOutput().writeByte(b);
         this.connection.sendPacket(packet);
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }

   }

   /**
    * Sub-opcode constants[102] under createPacketHeader with one byte. sendStringNamed uses
    * constants[102] under createPacketAlt with a string.
    */
   public final void sendByteIntSmall(int value) {
      Packet packet = null;

      try {
         packet = createPacketHeader((byte)constants[102]);
         packet.getOutput().writeByte(value);
         this.connection.sendPacket(packet);
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }

   }

   /**
    * Opcode constants[127]. At most one leading unit from the first pass, then a filtered list
    * from the second; clearStaleRefs runs first.
    */
   public final void sendUnitFlagged(TopicRecord[] units) {
      Timing.instance.clearStaleRefs();
      Packet packet = null;

      try {
         packet = new Packet((byte)constants[127]);

         // Only the first matching unit is written here.
         int i;
         // A unit qualifies when its parent.selected is constants[128] (10) or constants[21] (11);
         // the continue skips every other unit. If no unit qualifies, no leading byte is written
         // and the packet starts directly with the second list.
         for(i = constants[5]; isLess(i, units.length); ++i) {
            if (isNotNull(units[i])) {
               if (isNotEqual(units[i].parent.selected, constants[128]) && !isEqual(units[i].parent.selected, constants[21])) {
                  continue;
               }

               packet.getOutput().writeByte(units[i].threshold);
               break;
            }
         }

         // Writes every non-null unit whose parent.selected is constants[129] (455) or
         // constants[130] (456), in array order and without a count. Example: selected values
         // [455, 10, 456, 11] give the thresholds of units 1, 0 and 2, because unit 1 is the first
         // 10-or-11 match.
         for(i = constants[5]; isLess(i, units.length); ++i) {
            if (isNotNull(units[i]) && (!isNotEqual(units[i].parent.selected, constants[129]) || isEqual(units[i].parent.selected, constants[130]))) {
               packet.getOutput().writeByte(units[i].threshold);
            }
         }

         this.connection.sendPacket(packet);
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }

   }

   /**
    * Sub-opcode constants[16] under createPacketAlt with one byte.
    */
   public final void sendIntPacked(int value) {
      Packet packet = null;

      try {
         packet = createPacketAlt((byte)constants[16]);
         packet.getOutput().writeByte(value);
         this.connection.sendPacket(packet);
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }

   }

   /**
    * Opcode constants[131]: the lead unit's threshold, then each non-null unit whose
    * parent.selected is 455, 456 or 457 (constants[129], [130], [132]). Example: selected values
    * [457, 10, 455] give the lead unit, unit 0 and unit 2.
    */
   public final void sendUnitFlaggedAll(TopicRecord unit, TopicRecord[] units) {
      Timing.instance.clearStaleRefs();
      Packet packet = null;

      try {
         packet = new Packet((byte)constants[131]);
         packet.getOutput().writeByte(unit.threshold);

         for(int i = constants[5]; isLess(i, units.length); ++i) {
            if (isNotNull(units[i]) && (!isNotEqual(units[i].parent.selected, constants[129]) || !isNotEqual(units[i].parent.selected, constants[130]) || isEqual(units[i].parent.selected, constants[132]))) {
               packet.getOutput().writeByte(units[i].threshold);
            }
         }

         this.connection.sendPacket(packet);
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }

   }

   /**
    * Sub-opcode constants[103] under createPacketAlt. The int goes before the string, the reverse
    * of the parameter order.
    */
   public final void sendStringIntSwap(String text, int value) {
      Packet packet = null;

      try {
         packet = createPacketAlt((byte)constants[103]);
         packet.getOutput().writeInt(value);
         packet.getOutput().writeUTF(text);
         this.connection.sendPacket(packet);
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }

   }

   /**
    * Opcode constants[19] and one byte.
    */
   public final void sendIntTwo(int value) {
      Packet packet = null;

      try {
         packet = new Packet((byte)constants[19]);
         packet.getOutput().writeByte(value);
         this.connection.sendPacket(packet);
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }

   }

   /**
    * One UTF string under opcode constants[80].
    */
   public final void sendStringSimpleAlt(String text) {
      Packet packet = null;

      try {
         packet = new Packet((byte)constants[80]);
         packet.getOutput().writeUTF(text);
         this.connection.sendPacket(packet);
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }

   }

   /**
    * Sub-opcode constants[41] under createPacketAlt with one int. sendIntHidden uses constants[41]
    * under createPacketHeader.
    */
   public final void sendIntAltPacked(int value) {
      Packet packet = null;

      try {
         packet = createPacketAlt((byte)constants[41]);
         packet.getOutput().writeInt(value);
         this.connection.sendPacket(packet);
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }

   }

   /**
    * Opcode constants[136]; the short is passed to writeByte.
    */
   public final void sendShortAlt(short value) {
      Packet packet = null;

      try {
         packet = new Packet((byte)constants[136]);
         packet.getOutput().writeByte(value);
         this.connection.sendPacket(packet);
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }

   }

   public final void sendIntPairRaw(int a, int b) {
      // Built before the try, so a constructor failure reaches the caller. The catch below is
      // empty and prints nothing, and close runs only when sendPacket returns normally.
      Packet packet = new Packet((byte)constants[10]);

      try {
         packet.getOutput().writeByte(a);
         packet.getOutput().writeByte(b);
         this.connection.sendPacket(packet);
         packet.close();
      } catch (Exception e) {
      }

   }

   /**
    * No payload, under sub-opcode constants[119].
    */
   public final void sendPingRaw() {
      Packet packet = null;

      try {
         packet = createPacketAlt((byte)constants[119]);
         this.connection.sendPacket(packet);
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }

   }

   /**
    * Same as createPacket, but with outer opcode constants[1]. Returns null instead of throwing if
    * the sub-opcode write fails.
    */
   private static Packet createPacketAlt(byte b) {
      try {
         Packet packet = new Packet((byte)constants[1]);
         packet.getOutput().writeByte(b);
         return packet;
      } catch (Exception e) {
         return null;
      }
   }

   /**
    * Opcode constants[47] and one int.
    */
   public final void sendIntFour(int value) {
      Packet packet = null;

      try {
         packet = new Packet((byte)constants[47]);
         packet.getOutput().writeInt(value);
         this.connection.sendPacket(packet);
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }

   }

   /**
    * Just the opcode constants[65].
    */
   public final void sendEmptyLast() {
      Packet packet = null;

      try {
         packet = new Packet((byte)constants[65]);
         this.connection.sendPacket(packet);
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }

   }

   /**
    * No payload, under sub-opcode constants[122].
    */
   public final void sendPingAlt() {
      Packet packet = null;

      try {
         packet = createPacketAlt((byte)constants[122]);
         this.connection.sendPacket(packet);
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }

   }

   /**
    * Opcode constants[37]: the short, then the string. sendShortStringByte adds a byte after these
    * under the same opcode.
    */
   public final void sendShortStringSimple(short a, String text) {
      Packet packet = null;

      try {
         packet = new Packet((byte)constants[37]);
         packet.getOutput().writeShort(a);
         packet.getOutput().writeUTF(text);
         this.connection.sendPacket(packet);
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }

   }

   /**
    * Outer constants[0] via createPacket, sub-opcode constants[8], then the string. Only
    * IOException is caught, so runtime exceptions reach the caller. sendRequestAlt uses the same
    * sub-opcode under constants[1].
    */
   public final void sendUtfSelf(String text) {
      try {
         Packet packet = createPacket((byte)constants[8]);
         packet.getOutput().writeUTF(text);
         this.connection.sendPacket(packet);
         packet.close();
      } catch (IOException e) {
         e.printStackTrace();
      }

   }

   /**
    * Sub-opcode constants[81] under createPacketHeader with one byte.
    */
   public final void sendIntTailFlag(int value) {
      Packet packet = null;

      try {
         packet = createPacketHeader((byte)constants[81]);
         packet.getOutput().writeByte(value);
         this.connection.sendPacket(packet);
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }

   }

   /**
    * No payload, under sub-opcode constants[72].
    */
   public final void sendNullPacket() {
      Packet packet = null;

      try {
         packet = createPacketAlt((byte)constants[72]);
         this.connection.sendPacket(packet);
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }

   }

   /**
    * Same layout as sendUnitList, under opcode constants[142].
    */
   public final void sendUnitIds(TopicRecord[] units) {
      Timing.instance.clearStaleRefs();
      Packet packet = null;

      try {
         packet = new Packet((byte)constants[142]);

         for(int i = constants[5]; isLess(i, units.length); ++i) {
            if (isNotNull(units[i])) {
               packet.getOutput().writeByte(units[i].threshold);
            }
         }

         this.connection.sendPacket(packet);
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }

   }

   /**
    * Opcode constants[48] and one int.
    */
   public final void sendIntLast(int value) {
      Packet packet = null;

      try {
         packet = new Packet((byte)constants[48]);
         packet.getOutput().writeInt(value);
         this.connection.sendPacket(packet);
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }

   }

   /**
    * Same as createPacket, but with outer opcode constants[2]. Returns null instead of throwing if
    * the sub-opcode write fails.
    */
   private static Packet createPacketHeader(byte b) {
      try {
         Packet packet = new Packet((byte)constants[2]);
         packet.getOutput().writeByte(b);
         return packet;
      } catch (Exception e) {
         return null;
      }
   }

   /**
    * Opcode constants[90]: a count byte, then one int per element. Each element is cast to Actor2
    * and its depth is written; three actors give 3 followed by three ints. A null or non-Actor2
    * element throws, the send is skipped and the trace is printed.
    */
   public final void sendItemList(Batch list) {
      Packet packet = null;

      try {
         packet = new Packet((byte)constants[90]);
         packet.getOutput().writeByte(list.size());

         for(int i = constants[5]; isLess(i, list.size()); ++i) {
            Actor2 actor = (Actor2)list.elementAt(i);
            packet.getOutput().writeInt(actor.depth);
         }

         this.connection.sendPacket(packet);
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }

   }

   /**
    * Just the opcode constants[87].
    */
   public final void sendLastBlock() {
      Packet packet = null;

      try {
         packet = new Packet((byte)constants[87]);
         this.connection.sendPacket(packet);
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }

   }

   /**
    * Sub-opcode constants[92] under createPacketHeader with one string.
    */
   public final void sendStringTail(String text) {
      Packet packet = null;

      try {
         packet = createPacketHeader((byte)constants[92]);
         packet.getOutput().writeUTF(text);
         this.connection.sendPacket(packet);
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }

   }

   /**
    * The only payload byte is the animDirection of Actor2.getInstance(), read at send time, under
    * opcode constants[84].
    */
   public final void sendIdentity() {
      Packet packet = null;

      try {
         packet = new Packet((byte)constants[84]);
         packet.getOutput().writeByte(Actor2.getInstance().animDirection);
         this.connection.sendPacket(packet);
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }

   }

   public final void sendItemLists(Batch list1, Batch list2, int mode) {
      Packet packet = null;

      try {
         int i;
         // Mode 0 sends nothing and builds no packet.
         if (isNonZero(mode)) {
            // When both lists are non-empty, mode constants[11] (1) picks opcode constants[56] (4)
            // and mode constants[57] (2) picks constants[58] (73). For any other mode the packet
            // stays null, the first write throws, and the empty catch absorbs it, so nothing is
            // sent.
            if (isPositive(list1.size()) && isPositive(list2.size())) {
               if (isEqual(mode, constants[11])) {
                  packet = new Packet((byte)constants[56]);
               } else if (isEqual(mode, constants[57])) {
                  packet = new Packet((byte)constants[58]);
               }

               // Only list1's size is written. The ints for list2 follow the facing bytes with no
               // count of their own: two items and three actors give 2, two facing bytes, then
               // three ints.
               packet.getOutput().writeByte(list1.size());

               for(i = constants[5]; isLess(i, list1.size()); ++i) {
                  // Each list1 element is cast to Item and its facing is sent as one byte; a
                  // failing cast ends the method through the empty catch.
                  Item item = (Item)list1.elementAt(i);
                  packet.getOutput().writeByte(item.facing);
               }

               for(i = constants[5]; isLess(i, list2.size()); ++i) {
                  Actor2 actor;
                  if (isNotNull(actor = (Actor2)list2.elementAt(i))) {
                     packet.getOutput().writeInt(actor.depth);
                  } else {
                     // A null actor is sent as constants[59] (-1), so each list2 position still
                     // takes one int.
                     packet.getOutput().writeInt(constants[59]);
                  }
               }
            } else if (isPositive(list1.size())) {
               // When only list1 is non-empty, opcode constants[60] is followed by the facing
               // bytes, without a count byte.
               packet = new Packet((byte)constants[60]);

               for(i = constants[5]; isLess(i, list1.size()); ++i) {
                  Item item = (Item)list1.elementAt(i);
                  packet.getOutput().writeByte(item.facing);
               }
            } else if (isPositive(list2.size())) {
               // When only list2 is non-empty, opcode constants[61] is followed by one int per
               // entry, -1 for null, again with no count.
               packet = new Packet((byte)constants[61]);

               for(i = constants[5]; isLess(i, list2.size()); ++i) {
                  Actor2 actor = (Actor2)list2.elementAt(i);
                  packet.getOutput().writeInt(isNotNull(actor) ? actor.depth : constants[59]);
               }
            }

            // With both lists empty the packet is still null, and this check skips the send.
            if (isNotNull(packet)) {
               this.connection.sendPacket(packet);
            }
         }
      } catch (Exception e) {
      }

   }

   /**
    * Opcode constants[135], with the value written as a short.
    */
   public final void sendShortSeven(int value) {
      Packet packet = null;

      try {
         packet = new Packet((byte)constants[135]);
         packet.getOutput().writeShort(value);
         this.connection.sendPacket(packet);
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }

   }

   /**
    * Opcode constants[97]: string a, then string b.
    */
   public final void sendStringPairAlt(String a, String b) {
      Packet packet = null;

      try {
         packet = new Packet((byte)constants[97]);
         packet.getOutput().writeUTF(a);
         packet.getOutput().writeUTF(b);
         this.connection.sendPacket(packet);
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }

   }

   public final void sendStringThree(String a, String b, String c) {
      // The client info packet is sent first, as a separate packet, before this one is built.
      getInstance().sendClientInfo();

      try {
         // Outer constants[0] with sub-opcode constants[6]. The payload is a, b and c, two empty
         // strings, the "random" setting from ConfigStore, and IpListManager.flag as a byte. Only
         // IOException is caught.
         Packet packet = createPacket((byte)constants[6]);
         packet.getOutput().writeUTF(a);
         packet.getOutput().writeUTF(b);
         packet.getOutput().writeUTF(c);
         packet.getOutput().writeUTF("");
         packet.getOutput().writeUTF("");
         packet.getOutput().writeUTF(ConfigStore.getSetting("random"));
         packet.getOutput().writeByte(IpListManager.flag);
         this.connection.sendPacket(packet);
         packet.close();
      } catch (IOException e) {
         e.printStackTrace();
      }

   }

   /**
    * Opcode constants[46] with the unit's threshold as the only byte; clearStaleRefs runs first.
    */
   public final void sendUnitSingle(TopicRecord unit) {
      Timing.instance.clearStaleRefs();
      Packet packet = null;

      try {
         packet = new Packet((byte)constants[46]);
         packet.getOutput().writeByte(unit.threshold);
         this.connection.sendPacket(packet);
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }

   }

   /**
    * No payload, under sub-opcode constants[71].
    */
   public final void sendEmptyFlagged() {
      Packet packet = null;

      try {
         packet = createPacketAlt((byte)constants[71]);
         this.connection.sendPacket(packet);
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }

   }

   /**
    * Opcode constants[137]: the code byte, then the string.
    */
   public final void sendByteString(byte code, String text) {
      Packet packet = null;

      try {
         packet = new Packet((byte)constants[137]);
         packet.getOutput().writeByte(code);
         packet.getOutput().writeUTF(text);
         this.connection.sendPacket(packet);
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }

   }

   /**
    * Opcode constants[25], with the value written as a short.
    */
   public final void sendShortPlain(int value) {
      Packet packet = null;

      try {
         packet = new Packet((byte)constants[25]);
         packet.getOutput().writeShort(value);
         this.connection.sendPacket(packet);
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }

   }

   /**
    * Opcode constants[28] followed by a and b as single bytes.
    */
   public final void sendIntByteTwo(int a, int b) {
      Packet packet = null;

      try {
         packet = new Packet((byte)constants[28]);
         packet.getOutput().writeByte(a);
         packet.getOutput().writeByte(b);
         this.connection.sendPacket(packet);
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }

   }

   /**
    * No payload, under sub-opcode constants[111] with createPacketAlt.
    */
   public final void sendEmptyAlt() {
      Packet packet = null;

      try {
         packet = createPacketAlt((byte)constants[111]);
         this.connection.sendPacket(packet);
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }

   }

   /**
    * Opcode constants[24]: a and b as bytes, then c as a short only when c exceeds 1. With c = 1
    * the packet has two payload bytes; with c = 2 the short follows them.
    */
   public final void sendThreeInts(int a, int b, int c) {
      Timing.instance.clearStaleRefs();
      Packet packet = null;

      try {
         packet = new Packet((byte)constants[24]);
         packet.getOutput().writeByte(a);
         packet.getOutput().writeByte(b);
         if (isGreater(c, constants[11])) {
            packet.getOutput().writeShort(c);
         }

         this.connection.sendPacket(packet);
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }

   }

   /**
    * Sub-opcode constants[102] under createPacketAlt with one string.
    */
   public final void sendStringNamed(String text) {
      Packet packet = null;

      try {
         packet = createPacketAlt((byte)constants[102]);
         packet.getOutput().writeUTF(text);
         this.connection.sendPacket(packet);
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }

   }

   /**
    * Sub-opcode constants[138] under createPacketAlt: code, then value, each written with
    * writeByte.
    */
   public final void sendByteShort(byte code, short value) {
      Packet packet = null;

      try {
         packet = createPacketAlt((byte)constants[138]);
         packet.getOutput().writeByte(code);
         packet.getOutput().writeByte(value);
         this.connection.sendPacket(packet);
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }

   }

   /**
    * The int value is written with writeShort, after the constants[57] (2) byte that distinguishes
    * this layout from sendShort's.
    */
   public final void sendIntLabelled(int value) {
      Packet packet = null;

      try {
         packet = new Packet((byte)constants[143]);
         packet.getOutput().writeByte(constants[57]);
         packet.getOutput().writeShort(value);
         this.connection.sendPacket(packet);
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }

   }

   public final void sendPosition(int x, int y) {
      try {
         // Sends only when x or y differs from the last values sent; !isZero(x - lastX) means x !=
         // lastX, because the int difference is zero only for equal values even when the
         // subtraction overflows. Example: after (10, 5), a call with (10, 5) sends nothing, while
         // (10, 6) sends both coordinates.
         if (!isZero(x - this.lastX) || isNonZero(y - this.lastY)) {
            // Opcode constants[11] (1); each coordinate is written as a short.
            Packet packet = new Packet((byte)constants[11]);
            packet.getOutput().writeShort(x);
            packet.getOutput().writeShort(y);
            // The stored pair is updated before sendPacket. If sending throws, this position still
            // counts as sent and is not retried until the coordinates change.
            this.lastX = x;
            this.lastY = y;
            this.connection.sendPacket(packet);
            packet.close();
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   /**
    * No try block, so a failure while building or sending the packet reaches the caller instead of
    * being printed here.
    */
   public final void sendReset() {
      Packet packet = new Packet((byte)constants[9]);
      this.connection.sendPacket(packet);
      packet.close();
   }

   /**
    * Opcode constants[145]: a zero byte from constants[5], then the value as a byte.
    */
   public final void sendIntWithMode(int value) {
      Packet packet = null;

      try {
         packet = new Packet((byte)constants[145]);
         packet.getOutput().writeByte(constants[5]);
         packet.getOutput().writeByte(value);
         this.connection.sendPacket(packet);
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }

   }

   /**
    * Opcode constants[96] with one string; sendStringByteAndBytes uses the same opcode and adds a
    * byte.
    */
   public final void sendStringLimit(String text) {
      Packet packet = null;

      try {
         packet = new Packet((byte)constants[96]);
         packet.getOutput().writeUTF(text);
         this.connection.sendPacket(packet);
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }

   }

   /**
    * No payload, under sub-opcode constants[26] with createPacketHeader.
    */
   public final void sendHeartbeatB() {
      Packet packet = null;

      try {
         packet = createPacketHeader((byte)constants[26]);
         this.connection.sendPacket(packet);
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }

   }

   /**
    * Opcode constants[20] and one byte.
    */
   public final void sendIntOnly(int value) {
      Packet packet = null;

      try {
         packet = new Packet((byte)constants[20]);
         packet.getOutput().writeByte(value);
         this.connection.sendPacket(packet);
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }

   }

   /**
    * Sub-opcode constants[38] under createPacketAlt with one int.
    */
   public final void sendIntWithSetting(int value) {
      Packet packet = null;

      try {
         packet = createPacketAlt((byte)constants[38]);
         packet.getOutput().writeInt(value);
         this.connection.sendPacket(packet);
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }

   }

   public final void sendClientInfo() {
      try {
         // createPacket writes outer constants[0] ahead of sub-opcode constants[3];
         // sendStringIntPair uses the same sub-byte under constants[1].
         Packet packet = createPacket((byte)constants[3]);
         // The writes below define the packet's layout, so inserting, dropping or reordering one
         // shifts every later field.
         packet.getOutput().writeByte(IpListManager.mode);
         packet.getOutput().writeByte(ClientSettings.type);
         packet.getOutput().writeBoolean(Timing.clientFlag);
         packet.getOutput().writeInt(Timing.clientValue);
         packet.getOutput().writeInt(Timing.clientCode);
         packet.getOutput().writeBoolean(ClientOptions.enabled);
         packet.getOutput().writeBoolean(Timing.clientOption);
         // The string sent here is ConsoleLog.keys at index constants[4] (644).
         packet.getOutput().writeUTF(ConsoleLog.keys[constants[4]]);
         // Three zero fields taken from constants[5], a byte, an int and a byte, sit between that
         // string and Config.code.
         packet.getOutput().writeByte(constants[5]);
         packet.getOutput().writeInt(constants[5]);
         packet.getOutput().writeByte(constants[5]);
         packet.getOutput().writeInt(Config.code);
         packet.getOutput().writeUTF(Config.text);
         this.connection.sendPacket(packet);
         packet.close();
      } catch (IOException e) {
         e.printStackTrace();
      }

   }

   /**
    * Just the opcode constants[54].
    */
   public final void sendBareRequest() {
      Packet packet = null;

      try {
         packet = new Packet((byte)constants[54]);
         this.connection.sendPacket(packet);
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }

   }

   /**
    * Opcode constants[44]: the flag as a boolean, the lead unit's threshold, then the thresholds
    * of the non-null entries with no count; clearStaleRefs runs first.
    */
   public final void sendUnitsWithFlag(TopicRecord unit, TopicRecord[] units, boolean flag) {
      Timing.instance.clearStaleRefs();
      Packet packet = null;

      try {
         packet = new Packet((byte)constants[44]);
         packet.getOutput().writeBoolean(flag);
         packet.getOutput().writeByte(unit.threshold);

         for(int i = constants[5]; isLess(i, units.length); ++i) {
            if (isNotNull(units[i])) {
               packet.getOutput().writeByte(units[i].threshold);
            }
         }

         this.connection.sendPacket(packet);
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }

   }

   /**
    * Opcode constants[51] and one int.
    */
   public final void sendPlainInt(int value) {
      Packet packet = null;

      try {
         packet = new Packet((byte)constants[51]);
         packet.getOutput().writeInt(value);
         this.connection.sendPacket(packet);
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }

   }

   private static boolean isGreater(int a, int b) {
      return a > b;
   }

   private static boolean isZero(int value) {
      return value == 0;
   }

   /**
    * Creates the sender on the first call, which also fetches Connection2 through the field
    * initializer, and returns that same object on later calls.
    */
   public static PacketSender3 getInstance() {
      if (isNull(instance)) {
         instance = new PacketSender3();
      }

      return instance;
   }

   /**
    * Opcode constants[63] and one byte.
    */
   public final void sendIntFinal(int value) {
      Packet packet = null;

      try {
         packet = new Packet((byte)constants[63]);
         packet.getOutput().writeByte(value);
         this.connection.sendPacket(packet);
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }

   }

   /**
    * Sub-opcode constants[88] under createPacketAlt: a as a byte, then b as an int.
    */
   public final void sendIntLong(int a, int b) {
      Packet packet = null;

      try {
         packet = createPacketAlt((byte)constants[88]);
         packet.getOutput().writeByte(a);
         packet.getOutput().writeInt(b);
         this.connection.sendPacket(packet);
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }

   }

   /**
    * One UTF string under opcode constants[95].
    */
   public final void sendStringLast(String text) {
      Packet packet = null;

      try {
         packet = new Packet((byte)constants[95]);
         packet.getOutput().writeUTF(text);
         this.connection.sendPacket(packet);
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }

   }

   /**
    * Just the opcode constants[53].
    */
   public final void sendBlankPacket() {
      Packet packet = null;

      try {
         packet = new Packet((byte)constants[53]);
         this.connection.sendPacket(packet);
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }

   }

   /**
    * Opcode constants[18] and one byte.
    */
   public final void sendIntBox(int value) {
      Packet packet = null;

      try {
         packet = new Packet((byte)constants[18]);
         packet.getOutput().writeByte(value);
         this.connection.sendPacket(packet);
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }

   }

   /**
    * Opcode constants[140]; clearStaleRefs runs first, and the code byte is written before
    * anything else and decides the rest of the payload.
    */
   public final void sendByteIntFlag(byte code, TopicRecord unit, TopicRecord unit2, TopicRecord[] units) {
      Timing.instance.clearStaleRefs();
      Packet packet = null;

      try {
         packet = new Packet((byte)constants[140]);
         packet.getOutput().writeByte(code);
         int i;
         // Code 0 writes unit, then unit2, then every non-null entry of units. This is the only
         // branch that reads unit.
         if (isZero(code)) {
            packet.getOutput().writeByte(unit.threshold);
            packet.getOutput().writeByte(unit2.threshold);

            for(i = constants[5]; isLess(i, units.length); ++i) {
               if (isNotNull(units[i])) {
                  packet.getOutput().writeByte(units[i].threshold);
               }
            }
         } else if (isEqual(code, constants[11])) {
            // Code constants[11] (1) leaves out unit and writes unit2, then the non-null entries.
            packet.getOutput().writeByte(unit2.threshold);

            for(i = constants[5]; isLess(i, units.length); ++i) {
               if (isNotNull(units[i])) {
                  packet.getOutput().writeByte(units[i].threshold);
               }
            }
         } else if (!isNotEqual(code, constants[57]) || isEqual(code, constants[141])) {
            // Codes constants[57] (2) and constants[141] (3) send unit2 alone. Any other code
            // sends only the code byte.
            packet.getOutput().writeByte(unit2.threshold);
         }

         this.connection.sendPacket(packet);
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }

   }

   /**
    * Opcode constants[73] and one int.
    */
   public final void sendIntShifted(int value) {
      Packet packet = null;

      try {
         packet = new Packet((byte)constants[73]);
         packet.getOutput().writeInt(value);
         this.connection.sendPacket(packet);
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }

   }

   /**
    * Opcode constants[49] and one int.
    */
   public final void sendIntPlainNull(int value) {
      Packet packet = null;

      try {
         packet = new Packet((byte)constants[49]);
         packet.getOutput().writeInt(value);
         this.connection.sendPacket(packet);
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }

   }

   /**
    * Seven UTF strings in parameter order under opcode constants[139]; there is no finally, so
    * close runs only after a successful send.
    */
   public final void sendSevenStrings(String s1, String s2, String s3, String s4, String s5, String s6, String s7) {
      try {
         Packet packet = new Packet((byte)constants[139]);
         packet.getOutput().writeUTF(s1);
         packet.getOutput().writeUTF(s2);
         packet.getOutput().writeUTF(s3);
         packet.getOutput().writeUTF(s4);
         packet.getOutput().writeUTF(s5);
         packet.getOutput().writeUTF(s6);
         packet.getOutput().writeUTF(s7);
         this.connection.sendPacket(packet);
         packet.close();
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   /**
    * Opcode constants[7] with three strings. sendShortString uses the same opcode with a string
    * and a short.
    */
   public final void sendStringTriple(String a, String b, String c) {
      try {
         Packet packet = new Packet((byte)constants[7]);
         packet.getOutput().writeUTF(a);
         packet.getOutput().writeUTF(b);
         packet.getOutput().writeUTF(c);
         this.connection.sendPacket(packet);
         packet.close();
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   /**
    * Opcode constants[123]: the unit's threshold, then the int. Unlike most TopicRecord senders,
    * it does not call clearStaleRefs first.
    */
   public final void sendUnitInt(TopicRecord unit, int value) {
      Packet packet = null;

      try {
         packet = new Packet((byte)constants[123]);
         packet.getOutput().writeByte(unit.threshold);
         packet.getOutput().writeInt(value);
         this.connection.sendPacket(packet);
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }

   }

   private static boolean isAtLeast(int a, int b) {
      return a >= b;
   }

   /**
    * No payload, under sub-opcode constants[69].
    */
   public final void sendStartAlt() {
      Packet packet = null;

      try {
         packet = createPacketAlt((byte)constants[69]);
         this.connection.sendPacket(packet);
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }

   }

   public final void sendStringByteAndBytes(String a, String b, byte code) {
      Packet packet = null;
      // The two strings are joined with one space before the try. A null argument becomes the text
      // "null" through StringBuilder.append.
      String joined = String.valueOf((new StringBuilder()).append(a).append(" ").append(b));

      try {
         // Shares opcode constants[96] with sendStringLimit and adds the code byte after the
         // string. Failures here are caught without printing.
         packet = new Packet((byte)constants[96]);
         packet.getOutput().writeUTF(joined);
         packet.getOutput().writeByte(code);
         this.connection.sendPacket(packet);
      } catch (Exception e) {
      } finally {
         packet.close();
      }

   }

   /**
    * Opcode constants[75] and one int.
    */
   public final void sendIntFlagB(int value) {
      Packet packet = null;

      try {
         packet = new Packet((byte)constants[75]);
         packet.getOutput().writeInt(value);
         this.connection.sendPacket(packet);
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }

   }

   public final void sendIntGuarded(int value) {
      Packet packet = null;

      try {
         // Opcode constants[21], with the value as one byte.
         packet = new Packet((byte)constants[21]);
         packet.getOutput().writeByte(value);
         this.connection.sendPacket(packet);
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }

      // Runs after the try, whether or not the send succeeded. It indexes
      // Actor2.getInstance().slots2 with value, so an out-of-range value throws to the caller. If
      // that slot is set and its counters.facing equals constants[22] (24), the active list's
      // selection is cleared and the screen text is set to an empty string.
      if (isNotNull(Actor2.getInstance().slots2[value]) && isEqual(Actor2.getInstance().slots2[value].counters.facing, constants[22])) {
         Registry2.getActiveList().clearSelection();
         ScreenManager.setText("");
      }

   }

   public final void sendEmptyThree() {
      Packet packet = null;

      try {
         // Just the opcode constants[27].
         packet = new Packet((byte)constants[27]);
         this.connection.sendPacket(packet);
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }

   }

   public final void sendStringTwo(String text) {
      Packet packet = null;

      try {
         // One UTF string under opcode constants[22].
         packet = new Packet((byte)constants[22]);
         packet.getOutput().writeUTF(text);
         this.connection.sendPacket(packet);
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }

   }

   public final void sendBoolean(boolean flag) {
      Packet packet = null;

      try {
         // Sub-opcode constants[86] under createPacketHeader, with the flag as a boolean.
         packet = createPacketHeader((byte)constants[86]);
         packet.getOutput().writeBoolean(flag);
         this.connection.sendPacket(packet);
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }

   }

   public final void sendStringFour(String text) {
      Packet packet = null;

      try {
         // Sub-opcode constants[113] under createPacketAlt with one string.
         packet = createPacketAlt((byte)constants[113]);
         packet.getOutput().writeUTF(text);
         this.connection.sendPacket(packet);
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }

   }

   public final void sendIntHidden(int value) {
      Packet packet = null;

      try {
         // Sub-opcode constants[41] under createPacketHeader with one int.
         packet = createPacketHeader((byte)constants[41]);
         packet.getOutput().writeInt(value);
         this.connection.sendPacket(packet);
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }

   }

   public final void sendStringIntPair(String text, int a, int b) {
      // Built by hand under outer constants[1], the outer opcode createPacketAlt uses, with
      // constants[3] written as the sub-byte.
      Packet packet = new Packet((byte)constants[1]);

      try {
         packet.getOutput().writeByte(constants[3]);
         packet.getOutput().writeUTF(text);
         packet.getOutput().writeByte(a);
         packet.getOutput().writeByte(b);
      } catch (Exception e) {
         e.printStackTrace();
      }

      // sendPacket sits outside the try, so it runs even when a write throws and sends whatever
      // had been written by then.
      this.connection.sendPacket(packet);
   }

   public final void sendShortString(short a, String text) {
      Packet packet = null;

      try {
         // Opcode constants[7]: the string first, then the short, the reverse of the parameter
         // order.
         packet = new Packet((byte)constants[7]);
         packet.getOutput().writeUTF(text);
         packet.getOutput().writeShort(a);
         this.connection.sendPacket(packet);
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }

   }

   public final void sendStringBytes(String text, byte[] bytes, byte code) {
      Packet packet = null;

      try {
         // Sub-opcode constants[100] under createPacketHeader: the text, the array length, the raw
         // bytes, then code.
         packet = createPacketHeader((byte)constants[100]);
         packet.getOutput().writeUTF(text);
         // The length precedes the raw bytes because write(bytes) adds no delimiter of its own; a
         // three-byte array is preceded by the int 3.
         packet.getOutput().writeInt(bytes.length);
         packet.getOutput().write(bytes);
         // write(int) keeps only the low eight bits of code, as writeByte would.
         packet.getOutput().write(code);
         this.connection.sendPacket(packet);
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }

   }

   private static boolean isNonZero(int value) {
      return value != 0;
   }

   public final void sendStringAltB(String text) {
      Packet packet = null;

      try {
         // Sub-opcode constants[82] under createPacketAlt with one string.
         packet = createPacketAlt((byte)constants[82]);
         packet.getOutput().writeUTF(text);
         this.connection.sendPacket(packet);
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }

   }

   public final void sendIntMsgB(int value) {
      Packet packet = null;

      try {
         // Sub-opcode constants[110] under createPacketHeader with one int.
         packet = createPacketHeader((byte)constants[110]);
         packet.getOutput().writeInt(value);
         this.connection.sendPacket(packet);
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }

   }

   public final void sendIntSmall(int value) {
      Packet packet = null;

      try {
         // Opcode constants[125] and one int.
         packet = new Packet((byte)constants[125]);
         packet.getOutput().writeInt(value);
         this.connection.sendPacket(packet);
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }

   }

   public final void sendStringMarked(String text) {
      Packet packet = null;

      try {
         // Sub-opcode constants[68] under createPacketAlt with one string.
         packet = createPacketAlt((byte)constants[68]);
         packet.getOutput().writeUTF(text);
         this.connection.sendPacket(packet);
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }

   }

   public final void sendIntPairB(int a, int b) {
      Packet packet = null;

      try {
         // Sub-opcode constants[42] under createPacketAlt: a, then b, both as ints.
         packet = createPacketAlt((byte)constants[42]);
         packet.getOutput().writeInt(a);
         packet.getOutput().writeInt(b);
         this.connection.sendPacket(packet);
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }

   }

   public final void sendEmptyFour() {
      Packet packet = null;

      try {
         // No payload, under sub-opcode constants[39] with createPacketHeader.
         packet = createPacketHeader((byte)constants[39]);
         this.connection.sendPacket(packet);
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }

   }

   public final void sendIntFive(int value) {
      Packet packet = null;

      try {
         // Sub-opcode constants[121] under createPacketAlt with one int.
         packet = createPacketAlt((byte)constants[121]);
         packet.getOutput().writeInt(value);
         this.connection.sendPacket(packet);
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }

   }

   public final void sendEmptyFive() {
      Packet packet = null;

      try {
         // No payload, under sub-opcode constants[70].
         packet = createPacketAlt((byte)constants[70]);
         this.connection.sendPacket(packet);
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }

   }

   public final void sendThreeIntsB(int a, int b, int c) {
      Packet packet = null;

      try {
         // Sub-opcode constants[85] under createPacketAlt: a, b and c as single bytes.
         packet = createPacketAlt((byte)constants[85]);
         packet.getOutput().writeByte(a);
         packet.getOutput().writeByte(b);
         packet.getOutput().writeByte(c);
         this.connection.sendPacket(packet);
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }

   }

   public final void sendEmptyTail() {
      Packet packet = null;

      try {
         // No payload, under sub-opcode constants[91] with createPacketHeader.
         packet = createPacketHeader((byte)constants[91]);
         this.connection.sendPacket(packet);
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }

   }

   public final void sendIntDeep(int value) {
      Packet packet = null;

      try {
         // Sub-opcode constants[117] under createPacketAlt with one int.
         packet = createPacketAlt((byte)constants[117]);
         packet.getOutput().writeInt(value);
         this.connection.sendPacket(packet);
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }

   }

   public final void sendStringIntRaw(String text) {
      // Built by hand under outer constants[1] with constants[12] as the sub-byte. As in
      // sendStringIntPair, sendPacket runs even if a write throws.
      Packet packet = new Packet((byte)constants[1]);

      try {
         packet.getOutput().writeByte(constants[12]);
         packet.getOutput().writeUTF(text);
      } catch (Exception e) {
         e.printStackTrace();
      }

      this.connection.sendPacket(packet);
   }

   public final void sendRequestAlt() {
      Packet packet = null;

      try {
         // No payload, under sub-opcode constants[8] with createPacketAlt. sendUtfSelf uses the
         // same sub-opcode under constants[0].
         packet = createPacketAlt((byte)constants[8]);
         this.connection.sendPacket(packet);
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         packet.close();
      }

   }
}
