/*
 * Builds outgoing binary messages and places them on a per-instance packet queue. Each send method
 * takes a one-byte opcode from a static lookup table and writes its arguments to the packet's
 * output in a fixed order. It then enqueues the packet, and most methods close it afterwards. The
 * table is filled by the static initializer before any method can run, so every method reads a
 * ready table. Write errors are printed, except in sendPair, where they are dropped.
 */
package unnamed;

import java.io.IOException;

public final class PacketSender {
    /**
     * Opcodes and fixed field values, read by index; entries used as opcodes are cast to byte,
     * while index 4 is used as an array index instead.
     */
    private static int[] constants;

    static {
        // Runs once when the class initializes, so constants is populated before any instance
        // method can index it.
        initConstants();
    }
    private int counter;
    private static PacketSender instance;
    /**
     * Each sender owns one queue, created when the instance is built; every send method enqueues
     * onto this same queue.
     */
    private PacketQueue connection = PacketQueue.create();

    /**
     * The order of the writes below is the wire layout of this message, so inserting, removing or
     * reordering a write shifts every field after it.
     */
    public final void sendHello() {
        try {
            // constants[3] is -125, which fits in a byte unchanged.
            Packet identity = createPacket((byte) constants[3]);
            identity.getOutput().writeByte(IpTable.tag);
            identity.getOutput().writeByte(ScaledGraphics.scale);
            identity.getOutput().writeBoolean(GameEngine.isActive);
            identity.getOutput().writeInt(GameEngine.refreshRate);
            identity.getOutput().writeInt(GameEngine.screenHeight);
            identity.getOutput().writeBoolean(TextField.keyboardReady);
            identity.getOutput().writeBoolean(GameEngine.flagC);
            // constants[4] is 644, so RemoteConfig.keys needs at least 645 entries; otherwise an
            // ArrayIndexOutOfBoundsException escapes, because only IOException is caught.
            identity.getOutput().writeUTF(RemoteConfig.keys[constants[4]]);
            // constants[5] is 0, so these three writes emit a zero byte, a four-byte zero int and
            // another zero byte, six bytes in all.
            identity.getOutput().writeByte(constants[5]);
            identity.getOutput().writeInt(constants[5]);
            identity.getOutput().writeByte(constants[5]);
            identity.getOutput().writeInt(VersionInfo.rawByte);
            identity.getOutput().writeUTF(VersionInfo.appName);
            connection.enqueue(identity);
            // Closing happens only on the success path; if a write throws, the packet is left
            // unclosed.
            identity.close();
        } catch (IOException exc) {
            // Only IOException is handled here; runtime exceptions propagate to the caller.
            exc.printStackTrace();
        }
    }

    /**
     * writeByte keeps only the low 8 bits, so a value of 300 is sent as 44 (300 - 256).
     */
    public final void sendByte6(int value) {
        Packet packet = null;
        try {
            packet = new Packet((byte) constants[20]);
            packet.getOutput().writeByte(value);
            connection.enqueue(packet);
        } catch (Exception exc) {
            exc.printStackTrace();
        } finally {
            // The finally block closes the packet whether enqueue succeeded or threw.
            packet.close();
        }
    }

    /**
     * Under the DataOutput contract, writeUTF writes a two-byte length followed by modified UTF-8,
     * so text whose encoding exceeds 65535 bytes fails. A null text throws; either failure is
     * caught and printed.
     */
    public final void sendString3(String text) {
        Packet packet = null;
        try {
            packet = openPacket((byte) constants[101]);
            packet.getOutput().writeUTF(text);
            connection.enqueue(packet);
        } catch (Exception exc) {
            exc.printStackTrace();
        } finally {
            packet.close();
        }
    }

    /**
     * Sends one four-byte int under opcode constants[38], which is -103.
     */
    public final void sendInt5(int value) {
        Packet packet = null;
        try {
            packet = createOpcodePacket((byte) constants[38]);
            packet.getOutput().writeInt(value);
            connection.enqueue(packet);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            packet.close();
        }
    }

    /**
     * Sends a body-less packet, so the opcode alone is the message.
     */
    public final void sendEmpty3() {
        Packet packet = null;
        try {
            packet = createOpcodePacket((byte) constants[106]);
            connection.enqueue(packet);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            packet.close();
        }
    }

    /**
     * Also body-less, but built with the constructor directly, using opcode constants[53], which
     * is 57.
     */
    public final void sendSignal2() {
        Packet packet = null;
        try {
            packet = new Packet((byte) constants[53]);
            connection.enqueue(packet);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            packet.close();
        }
    }

    /**
     * The comparison is inclusive: isAtLeast(5, 5) is true and isAtLeast(4, 5) is false.
     */
    private static boolean isAtLeast(int value, int threshold) {
        return value >= threshold;
    }

    /**
     * The body is two bytes: a leading zero byte from constants[5], then the low 8 bits of
     * command.
     */
    public final void sendCommand(int command) {
        String payload = null;
        try {
            Packet packet = new Packet((byte) constants[145]);
            packet.getOutput().writeByte(constants[5]);
            packet.getOutput().writeByte(command);
            connection.enqueue(packet);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends one int under opcode constants[48], which is 99.
     */
    public final void sendValue(int value) {
        Packet packet = null;
        try {
            packet = new Packet((byte) constants[48]);
            packet.getOutput().writeInt(value);
            connection.enqueue(packet);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            packet.close();
        }
    }

    // Fills the table of opcodes and values used by the packet methods.
    private static void initConstants() {
        // The array has 146 slots, so indices 0 through 145 are valid; index 145 is the highest
        // read, in sendCommand.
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
     * Sends the index as a four-byte int under opcode constants[78], which is 68.
     */
    public final void sendIndex(int index) {
        Packet packet = null;
        try {
            packet = new Packet((byte) constants[78]);
            packet.getOutput().writeInt(index);
            connection.enqueue(packet);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            packet.close();
        }
    }

    public final void sendPair(String first, String second, byte b) {
        Packet packet = null;
        // The two strings are joined with one space, so "a" and "b" become "a b"; a null argument
        // is appended as the text "null". This runs before the try, so a failure here is not
        // caught by it.
        String combined = String.valueOf(new StringBuilder().append(first).append(" ").append(second));

        try {
            packet = new Packet((byte) constants[96]);
            packet.getOutput().writeUTF(combined);
            // b follows the string as a single byte, so the receiver finds it right after the UTF
            // payload.
            packet.getOutput().writeByte(b);
            connection.enqueue(packet);
        } catch (Exception e) {
            // send errors are ignored silently
        } finally {
            packet.close();
        }
    }
}
