/*
 * Builds outgoing packets and hands each one to a single shared channel. Every public method
 * creates a packet with a one-byte code taken from the static constants table, writes its payload
 * through getDataOutput, sends it on channel and then closes it. Errors are caught and printed, so
 * callers never learn whether a send failed. sendSelection is the only method that also acts on
 * local state after sending: it checks the selected entry of the TileLayer instance and may then
 * reset ActionRegistry and Console.
 */
package unnamed;

import java.io.IOException;

public final class PacketSender2
{
	private int counter;
	private int lastCode;
	/**
	 * Taken from PacketChannel.getInstance() when the object is built, so every send from this
	 * instance goes through that same channel.
	 */
	private PacketChannel channel = PacketChannel.getInstance();
	/**
	 * Every method indexes this table for its packet code, so initConstants must have filled it
	 * before any send runs; until then it is null.
	 */
	private static int[] constants;

	// Table of packet codes and numeric values used by this class.
	private static void initConstants() {
		(constants = new int[146])[0] = -29;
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
		constants[11] = " ".length();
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
		constants[57] = "  ".length();
		constants[58] = 73;
		constants[59] = -" ".length();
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
		constants[141] = "   ".length();
		constants[142] = 126;
		constants[143] = 125;
		constants[144] = -59;
		constants[145] = 117;
	}

	/**
	 * Writes the given byte as the first payload byte of a packet whose own code is constants[0],
	 * so the result carries two codes; any exception while building it yields null instead of a
	 * packet.
	 */
	private static ByteBuffer newPacket(final byte b) {
		try {
			final ByteBuffer packet = new ByteBuffer((byte)PacketSender2.constants[0]);
			packet.getDataOutput().writeByte(b);
			return packet;
		} catch (Exception ex) {
			return null;
		}
	}

	/**
	 * The payload is the string written with writeUTF, followed by one byte from n; the packet
	 * comes from createPacket2 rather than the constructor, and it is closed in finally whether or
	 * not sending succeeded.
	 */
	public final void sendStringAndByte(final String s, final int n) {
		ByteBuffer packet = null;
		try {
			(packet = createPacket2((byte)PacketSender2.constants[114])).getDataOutput().writeUTF(s);
			packet.getDataOutput().writeByte(n);
			this.channel.send(packet);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		finally {
			packet.close();
		}
	}

	private static boolean isGreater(final int n, final int n2) {
		return n > n2;
	}

	/**
	 * index is sent as one byte and is also used afterwards to look up
	 * TileLayer.getInstance().items, so it must be within the bounds of that array.
	 */
	public final void sendSelection(final int index) {
		ByteBuffer packet = null;
		try {
			(packet = new ByteBuffer((byte)PacketSender2.constants[21])).getDataOutput().writeByte(index);
			this.channel.send(packet);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		finally {
			packet.close();
		}
		// Runs after the send, whatever its outcome; the action registry is reset and the console
		// set to its default with an empty string only when the entry exists and its owner's
		// blocked value equals constants[22].
		if (!isNotNull(TileLayer.getInstance().items[index]) || !isEqual(TileLayer.getInstance().items[index].owner.blocked, PacketSender2.constants[22])) {
			return;
		}
		ActionRegistry.getInstance().reset();
		Console.configureDefault("");
	}

	/**
	 * Unlike the other senders, this one catches only IOException, and close sits inside the try,
	 * so the packet is closed only when the send completes.
	 */
	public final void sendText3(final String s) {
		try {
			final ByteBuffer packet = newPacket((byte)PacketSender2.constants[8]);
			packet.getDataOutput().writeUTF(s);
			this.channel.send(packet);
			packet.close();
		} catch (IOException ex) {
			ex.printStackTrace();
		}
	}

	private static boolean isNotNull(final Object o) {
		return o != null;
	}

	/**
	 * Sends n as a four-byte int under code constants[49]; sendIdValue has the same shape with
	 * code constants[77].
	 */
	public final void sendInt6(final int n) {
		ByteBuffer packet = null;
		try {
			(packet = new ByteBuffer((byte)PacketSender2.constants[49])).getDataOutput().writeInt(n);
			this.channel.send(packet);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		finally {
			packet.close();
		}
	}

	/**
	 * The three strings are written in argument order, so the receiver must read them in that same
	 * order; close is skipped if any write or the send throws.
	 */
	public final void sendStrings(final String s, final String s2, final String s3) {
		try {
			final ByteBuffer packet = new ByteBuffer((byte)PacketSender2.constants[7]);
			packet.getDataOutput().writeUTF(s);
			packet.getDataOutput().writeUTF(s2);
			packet.getDataOutput().writeUTF(s3);
			this.channel.send(packet);
			packet.close();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Sends a packet that has a code and no payload.
	 */
	public final void sendSignal4() {
		ByteBuffer packet = null;
		try {
			packet = new ByteBuffer((byte)PacketSender2.constants[65]);
			this.channel.send(packet);
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			packet.close();
		}
	}

	public final void sendIdValue(final int n) {
		ByteBuffer packet = null;
		try {
			(packet = new ByteBuffer((byte)PacketSender2.constants[77])).getDataOutput().writeInt(n);
			this.channel.send(packet);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		finally {
			packet.close();
		}
	}

	/**
	 * The payload is a one-byte count followed by one int per element, each the columnCount2 of
	 * that element cast to TileLayer; a list of 3 elements yields 1 + 3×4 = 13 payload bytes.
	 */
	public final void sendIndexList(final SyncVector2 syncVector2) {
		ByteBuffer packet = null;
		try {
			packet = new ByteBuffer((byte)PacketSender2.constants[90]);
			packet.getDataOutput().writeByte(syncVector2.size());
			int n = PacketSender2.constants[5];
			while (isLessThan(n, syncVector2.size())) {
				// An element that is not a TileLayer throws ClassCastException here, which is
				// caught below, so in that case the packet is never sent.
				packet.getDataOutput().writeInt(((TileLayer)syncVector2.elementAt(n)).columnCount2);
				++n;
			}
			this.channel.send(packet);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		finally {
			packet.close();
		}
	}

	/**
	 * Sends only the code constants[70] through createPacket2; this method writes no payload.
	 */
	public final void sendRefresh() {
		ByteBuffer packet = null;
		try {
			packet = createPacket2((byte)PacketSender2.constants[70]);
			this.channel.send(packet);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		finally {
			packet.close();
		}
	}
}
