/*
 * Builds outgoing messages and hands them to a shared PacketQueue. Each public send method makes a
 * StreamBuffer tagged with a byte taken from the static opcodes table. The buffer is built
 * directly, through createPacket or through createPacket3. The method then writes its arguments
 * into the buffer's data output in a fixed order, enqueues the buffer and closes it in a finally
 * block. Exceptions are caught and printed, so callers get no result and no error back;
 * initOpcodes must fill the table before any send method indexes it.
 */
package unnamed;

public final class MessageSender {
	/**
	 * Holds the single sender returned by getInstance; it stays null until the first call creates
	 * it.
	 */
	private static MessageSender instance;

	/**
	 * Fetched once per sender from PacketQueue.getInstance(), so every send method on this object
	 * pushes into the same queue.
	 */
	private PacketQueue queue = PacketQueue.getInstance();

	/**
	 * Null until initOpcodes assigns a 146-entry array; each send method and createPacket2 read
	 * fixed indices from it, so that method has to have run before any of them.
	 */
	private static int[] opcodes;

	private int counter = 0;

	/**
	 * Payload is the byte b followed by text written with writeUTF, and the receiver sees the
	 * fields in that order. The opcode comes from index 137 and passes through a (byte) cast,
	 * which keeps only the low 8 bits of the int: an entry of 200 would go out as -56.
	 */
	public final void sendByteAndText(byte b, String text) {
		StreamBuffer buffer = null;

		try {
			buffer = new StreamBuffer((byte) opcodes[137]);
			buffer.getDataOutput().writeByte(b);
			buffer.getDataOutput().writeUTF(text);

			// Enqueue happens inside the try and before the finally close, so the queue is handed
			// the buffer while it is still open.
			queue.enqueue(buffer);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// Runs after enqueue on success and also after a caught exception, so the buffer is
			// closed whichever way the try block ends.
			buffer.close();
		}
	}

	/**
	 * Sends one byte under opcode index 17; b is passed as an int to writeByte and is the only
	 * payload field.
	 */
	public final void sendByte3(int b) {
		StreamBuffer buffer = null;

		try {
			buffer = new StreamBuffer((byte) opcodes[17]);
			buffer.getDataOutput().writeByte(b);

			queue.enqueue(buffer);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			buffer.close();
		}
	}

	/**
	 * Uses index 102 and is built with createPacket3 rather than the StreamBuffer constructor, so
	 * anything that helper writes comes before the text.
	 */
	public final void sendText(String any) {
		StreamBuffer buffer = null;

		try {
			buffer = createPacket3((byte) opcodes[102]);
			buffer.getDataOutput().writeUTF(any);

			queue.enqueue(buffer);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			buffer.close();
		}
	}

	/**
	 * Creates the sender on the first call where isNull(instance) holds, stores it, and returns
	 * that same stored object on every later call.
	 */
	public static MessageSender getInstance() {
		if (isNull(instance))
			instance = new MessageSender();

		return instance;
	}

	/**
	 * Allocates a fresh 146-element array and sets each slot from a constant expression, so the
	 * send methods may use indices 0 to 145. Calling it again replaces the whole array rather than
	 * updating entries in place.
	 */
	private static void initOpcodes() {
		opcodes = new int[146];

		opcodes[0] = -(28 + 137 - 124 + 101 ^ 84 + 138 - 89 + 14);
		opcodes[1] = -(0x76 ^ 0x30 ^ (0xcd ^ 0x97));
		opcodes[2] = -(0x68 ^ 0x1f ^ (0x12 ^ 0x7b));
		opcodes[3] = -(75 + 30 - -38 + 56 ^ 89 + 17 - 90 + 170);
		opcodes[4] = -(~0x3a8c & 0x7fdd) & (~0x3009 & 0x77dd);
		opcodes[5] = (129 + 38 - -4 + 24 ^ 195 + 181 - 312 + 135) & (0x45 ^ 0x2e ^ (0x33 ^ 0x5c) ^ -" ".length());
		opcodes[6] = -((0xec ^ 0xbc) + (0x7a ^ 0x61) - (0x67 ^ 0x26) + (0x35 ^ 0x60));
		opcodes[7] = 0x5d ^ 5 ^ (0x7d ^ 0x53);
		opcodes[8] = -(0xda ^ 0xa0);
		opcodes[9] = -(0x1a ^ 0x4a ^ (0xd2 ^ 0x93));
		opcodes[10] = 155 + 111 - 232 + 123 ^ 127 + 102 - 153 + 53;
		opcodes[11] = " ".length();
		opcodes[12] = -(0xc0 ^ 0x94 ^ (0x2e ^ 4));
		opcodes[13] = -(136 + 159 - 135 + 83 ^ 155 + 41 - 191 + 154);
		opcodes[14] = 0xa5 ^ 0x82 ^ (0x9e ^ 0x93);
		opcodes[15] = 0xa ^ 0x54;
		opcodes[16] = -(158 + 94 - 130 + 51 ^ 63 + 175 - 135 + 89);
		opcodes[17] = 81 + 28 - 103 + 125 ^ 19 + 42 - -34 + 45;
		opcodes[18] = 0x61 ^ 0x10 ^ (0xb ^ 0x16);
		opcodes[19] = 151 + 37 - 119 + 88 ^ 111 + 73 - 135 + 92;
		opcodes[20] = 0xb2 ^ 0xa3;
		opcodes[21] = " ".length() ^ (0xaa ^ 0xa0);
		opcodes[22] = 0xbe ^ 0xa6;
		opcodes[23] = 0x98 ^ 0x96;
		opcodes[24] = 0xba ^ 0xb7;
		opcodes[25] = 0x73 ^ 0x5a;
		opcodes[26] = -(0xdf ^ 0x92);
		opcodes[27] = 0xa ^ 0x2e;
		opcodes[28] = 92 + 61 - 77 + 85 ^ 79 + 112 - 164 + 146;
		opcodes[29] = ~0x5058 & 0x52dd;
		opcodes[30] = 0xf7 ^ 0xae ^ (0xb7 ^ 0xc6);
		opcodes[31] = -(~5 & 0x493f) & (~0x440 & 0x4fff);
		opcodes[32] = -(~0x64e & 0x7e5f) & (~0x568 & 0x7fff);
		opcodes[33] = -(~0xa6 & 0x61fe) & (~0x1800 & 0x7bdf);
		opcodes[34] = -(~0x62f0 & 0x7ff5) & (~0x52 & 0x1fdf);
		opcodes[35] = 120 + 142 - 245 + 128 ^ 94 + 68 - 37 + 15;
		opcodes[36] = 145 + 156 - 250 + 134 ^ 106 + 3 - 36 + 82;
		opcodes[37] = 0xed ^ 0xb1;
		opcodes[38] = -(0x6f ^ 8);
		opcodes[39] = -(117 + 162 - 205 + 118 ^ 16 + 130 - 77 + 102);
		opcodes[40] = -(0x38 ^ 0x52);
		opcodes[41] = -(0x4f ^ 0x3b ^ (0x94 ^ 0x89));
		opcodes[42] = -(41 + 154 - 122 + 147 ^ 48 + 12 - -102 + 18);
		opcodes[43] = 81 + 128 - 101 + 27 ^ 41 + 35 - 18 + 90;
		opcodes[44] = 171 + 45 - 63 + 31 ^ 146 + 118 - 193 + 102;
		opcodes[45] = 0xa ^ 0x41 ^ (0x6b ^ 0x34);
		opcodes[46] = 0xa5 ^ 0xb3;
		opcodes[47] = 0xa7 ^ 0xc3 ^ (0xee ^ 0xa6);
		opcodes[48] = 158 + 134 - 232 + 186 ^ 50 + 67 - 51 + 83;
		opcodes[49] = 0x4b ^ 0x77 ^ (0xca ^ 0x9c);
		opcodes[50] = 0xe5 ^ 0xae ^ (0x93 ^ 0xb3);
		opcodes[51] = 101 + 58 - 82 + 54 ^ 190 + 52 - 53 + 4;
		opcodes[52] = 0xe2 ^ 0xa2 ^ (0x15 ^ 0x6d);
		opcodes[53] = 0x8c ^ 0xb5;
		opcodes[54] = 132 + 2 - -21 + 33 ^ 46 + 4 - 16 + 112;
		opcodes[55] = 0xb0 ^ 0xc7 ^ (0x37 ^ 0x6d);
		opcodes[56] = 0x35 ^ 0x31;
		opcodes[57] = "  ".length();
		opcodes[58] = 0x26 ^ 0x6f;
		opcodes[59] = -" ".length();
		opcodes[60] = 16 + 77 - 70 + 110 ^ 161 + 103 - 185 + 106;
		opcodes[61] = 0x7b ^ 5 ^ (0x76 ^ 0x35);
		opcodes[62] = -("   ".length() ^ (0x67 ^ 0x6a));
		opcodes[63] = -(0x11 ^ 0x1d);
		opcodes[64] = -(0xb5 ^ 0x89 ^ (0xd ^ 0x38));
		opcodes[65] = -(21 + 13 - -24 + 123 ^ 2 + 140 - 103 + 152);
		opcodes[66] = 0xac ^ 0x83;
		opcodes[67] = -(0x54 ^ 0x43);
		opcodes[68] = -(0x7f ^ 0x4b ^ (0x3a ^ 0x40));
		opcodes[69] = -(0x76 ^ 0xf);
		opcodes[70] = -(0xbd ^ 0xae ^ (0xf2 ^ 0x99));
		opcodes[71] = -(0xff ^ 0x88);
		opcodes[72] = -(114 + 100 - 161 + 197 ^ 105 + 29 - 6 + 31);
		opcodes[73] = 4 ^ 0x2f;
		opcodes[74] = 0xa1 ^ 0xa5 ^ (0x42 ^ 0x7d);
		opcodes[75] = 0x18 ^ 0x48;
		opcodes[76] = 0xcf ^ 0x90 ^ (0x9f ^ 0x91);
		opcodes[77] = 0x10 ^ 0x38 ^ (7 ^ 0x6e);
		opcodes[78] = 0x78 ^ 0x3c;
		opcodes[79] = -(0x1f ^ 0x40 ^ (0x2c ^ 0x3c));
		opcodes[80] = 0xee ^ 0xc3 ^ (0x1f ^ 0x7d);
		opcodes[81] = -(0x28 ^ 0x75);
		opcodes[82] = -(0xf9 ^ 0xae);
		opcodes[83] = -(0x97 ^ 0xc1);
		opcodes[84] = 0x5a ^ 0xd ^ (0x75 ^ 0x68);
		opcodes[85] = -(60 + 186 - 197 + 177 ^ 91 + 42 - 65 + 118);
		opcodes[86] = -(0x18 ^ 0x54);
		opcodes[87] = 0xa ^ 0x59;
		opcodes[88] = -(0x2d ^ 0x78);
		opcodes[89] = 0xed ^ 0x83 ^ (0x9a ^ 0x90);
		opcodes[90] = 0x76 ^ 1 ^ (0x51 ^ 0x3f);
		opcodes[91] = -(0xd9 ^ 0x8d);
		opcodes[92] = -(0x23 ^ 0x70);
		opcodes[93] = 0x5d ^ 0x70 ^ (0xb6 ^ 0x8c);
		opcodes[94] = 2 ^ 0x5f;
		opcodes[95] = -(68 + 101 - 101 + 76 ^ 99 + 102 - 186 + 117);
		opcodes[96] = -(0x3d ^ 0x28);
		opcodes[97] = -(0x16 ^ 0x2e ^ (0x3e ^ 0x10));
		opcodes[98] = -(0x4c ^ 0x1c ^ (0x70 ^ 0x33));
		opcodes[99] = -(0x23 ^ 0x40);
		opcodes[100] = -(0x51 ^ 0x5b ^ (0xc8 ^ 0x81));
		opcodes[101] = -(0x44 ^ 0x79 ^ (0xf3 ^ 0x8f));
		opcodes[102] = -(0x33 ^ 0x3c ^ (0x19 ^ 0x50));
		opcodes[103] = -(0x72 ^ 0x4e ^ (0x5f ^ 2));
		opcodes[104] = -(164 + 113 - 109 + 38 ^ 16 + 10 - -122 + 41);
		opcodes[105] = -(0x18 ^ 0x36 ^ (0x3e ^ 0x61));
		opcodes[106] = -(0x24 ^ 0x14 ^ (0x15 ^ 0x55));
		opcodes[107] = -(0xf6 ^ 0x99);
		opcodes[108] = -(126 + 60 - 86 + 121 ^ 14 + 70 - 12 + 103);
		opcodes[109] = -(0x28 ^ 0x17);
		opcodes[110] = -(0xba ^ 0x84 ^ "   ".length());
		opcodes[111] = -(5 + 76 - -51 + 9 ^ 4 + 1 - -132 + 42);
		opcodes[112] = -(0x55 ^ 0x69);
		opcodes[113] = -(0x33 ^ 0x6e ^ "  ".length());
		opcodes[114] = -(124 + 81 - 131 + 123 ^ 70 + 65 - 98 + 118);
		opcodes[115] = -(0x7f ^ 0x74 ^ (0xec ^ 0xbb));
		opcodes[116] = -(189 + 60 - 68 + 49 ^ 172 + 36 - 65 + 45);
		opcodes[117] = -(0xfa ^ 0xa3);
		opcodes[118] = -(0x4e ^ 0x40 ^ (0x20 ^ 0x75));
		opcodes[119] = -(0xc1 ^ 0x85);
		opcodes[120] = -(0x80 ^ 0xc5);
		opcodes[121] = -(0xc9 ^ 0xaf);
		opcodes[122] = -(3 ^ 0x51);
		opcodes[123] = 0x92 ^ 0x99 ^ (0x7b ^ 0x16);
		opcodes[124] = 0xc ^ 0x64;
		opcodes[125] = 0x86 ^ 0xaa ^ (0x6e ^ 0x2b);
		opcodes[126] = -(0x9d ^ 0xbf ^ (0x6c ^ 6));
		opcodes[127] = 128 + 151 - 226 + 119 ^ 39 + 50 - -91 + 14;
		opcodes[128] = 0xbc ^ 0xb6;
		opcodes[129] = ~0x6028 & 0x61ef;
		opcodes[130] = -(~0x4b41 & 0x6f67) & (~0x5802 & 0x7def);
		opcodes[131] = 0x1e ^ 0x55 ^ (0xbd ^ 0x99);
		opcodes[132] = -(~0x454c & 0x5f7d) & (~0x6004 & 0x7bfd);
		opcodes[133] = 0x16 ^ 0x66;
		opcodes[134] = ~0x4a30 & 0x4bf6;
		opcodes[135] = 0x46 ^ 0x49 ^ (0x19 ^ 0x67);
		opcodes[136] = 3 ^ 0x74;
		opcodes[137] = 36 + 203 - 35 + 15 ^ 34 + 6 - 12 + 134;
		opcodes[138] = 0x65 ^ 0x1f;
		opcodes[139] = 0xef ^ 0xbd ^ (0x7c ^ 0x55);
		opcodes[140] = 0x6e ^ 0x38 ^ (0x3a ^ 0x10);
		opcodes[141] = "   ".length();
		opcodes[142] = "  ".length() ^ (0xf9 ^ 0x85);
		opcodes[143] = 0xe3 ^ 0x9e;
		opcodes[144] = -(125 + 95 - 60 + 12 ^ 120 + 14 - 74 + 91);
		opcodes[145] = 0x2c ^ 0x64 ^ (7 ^ 0x3a);
	}

	/**
	 * Nests an opcode inside another packet: the buffer is headed by opcodes[0], and the given
	 * opcode is written as its first payload byte. Any exception while doing this yields null
	 * instead of a buffer, so a caller must check for null before writing to the result.
	 */
	private static StreamBuffer createPacket2(byte opcode) {
		StreamBuffer buffer = null;
		try {
			buffer = new StreamBuffer((byte) opcodes[0]);
			buffer.getDataOutput().writeByte(opcode);
		} catch (Exception e) {
			return null;
		}
		return buffer;
	}

	/**
	 * Sends a single writeUTF string under index 95, built with the plain StreamBuffer
	 * constructor.
	 */
	public final void sendString3(String v) {
		StreamBuffer buffer = null;
		try {
			buffer = new StreamBuffer((byte) opcodes[95]);
			buffer.getDataOutput().writeUTF(v);

			queue.enqueue(buffer);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			buffer.close();
		}
	}

	/**
	 * Sends a packet with no payload, so only what createPacket3 writes for index 70 reaches the
	 * queue.
	 */
	public final void sendSignal4() {
		StreamBuffer buffer = null;
		try {
			buffer = createPacket3((byte) opcodes[70]);

			queue.enqueue(buffer);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			buffer.close();
		}
	}

	/**
	 * Built through createPacket with index 92 rather than createPacket3; the payload is a single
	 * writeUTF string.
	 */
	public final void sendMessage(String message) {
		StreamBuffer buffer = null;
		try {
			buffer = createPacket((byte) opcodes[92]);
			buffer.getDataOutput().writeUTF(message);

			queue.enqueue(buffer);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			buffer.close();
		}
	}

	/**
	 * Writes a as a full int and then b through writeByte under index 15, so the payload is one
	 * int followed by one byte, not two ints.
	 */
	public final void sendIntPair(int a, int b) {
		StreamBuffer buffer = null;

		try {
			buffer = new StreamBuffer((byte) opcodes[15]);
			buffer.getDataOutput().writeInt(a);
			buffer.getDataOutput().writeByte(b);

			queue.enqueue(buffer);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			buffer.close();
		}
	}

	/**
	 * Writes the string first and then the byte, under index 114 via createPacket3; this is the
	 * reverse field order of sendByteAndText.
	 */
	public final void sendTextAndByte(String string, int b) {
		StreamBuffer buffer = null;

		try {
			buffer = createPacket3((byte) opcodes[114]);
			buffer.getDataOutput().writeUTF(string);
			buffer.getDataOutput().writeByte(b);

			queue.enqueue(buffer);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			buffer.close();
		}
	}

	/**
	 * Sends the packet createPacket builds for index 88 with nothing written after it.
	 */
	public final void sendPing() {
		StreamBuffer buffer = null;
		try {
			buffer = createPacket((byte) opcodes[88]);

			queue.enqueue(buffer);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			buffer.close();
		}
	}

	/**
	 * Returns true only for 0; every positive or negative value gives false.
	 */
	private static boolean isZero(int v) {
		return v == 0;
	}

}
