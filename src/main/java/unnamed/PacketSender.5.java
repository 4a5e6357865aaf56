/*
 * Builds outgoing messages and hands them to the shared Connection. Most public methods follow the
 * same path: make a Packet whose opcode byte is read from a fixed slot of the static constants
 * table (directly or through openPacket or createOpcodePacket), write the payload fields through
 * getStream in a set order, call connection.send, then close the packet. Exceptions are caught
 * inside each method, so callers never see a send failure. sendByteThenRefresh also updates local
 * session and text state after sending.
 */
package unnamed;

public final class PacketSender {

	/**
	 * Table of opcodes and fixed payload values; each method reads its own fixed indexes, so the
	 * table must be filled before any send method runs.
	 */
	private static int[] constants;
	private int value;
	private static PacketSender instance;
	/**
	 * Fetched once, when the sender is constructed, and reused by every send method.
	 */
	private Connection connection = Connection.getInstance();

	/**
	 * Payload is a one-byte element count followed by one int per element, read from each Actor's
	 * frameX; three actors give 1 + 3 × 4 = 13 payload bytes.
	 */
	public final void sendItemList(final SyncVector vector) {
		Packet packet = null;
		try {
			packet = new Packet((byte) constants[90]);
			packet.getStream().writeByte(vector.size());
			// The loop starts at constants[5] rather than a literal, and lessThan does the bound
			// check against the vector size.
			for (int j = constants[5]; lessThan(j ,vector.size());j++) {
				// Every element must be an Actor, or the cast throws; the catch below then prints
				// the error and nothing is sent.
				final Actor actor = (Actor) vector.elementAt(j);
				packet.getStream().writeInt(actor.frameX);
			}
			connection.send(packet);
		} catch (final Exception ex) {
			ex.printStackTrace();
		}
		finally {
			// Runs after a failed send as well, so the packet is closed on both paths.
			packet.close();
		}

	}

	public final void sendStringPair(final String s, final String s1) {
		Packet packet = null;
		try {
			packet = new Packet((byte) constants[97]);
			packet.getStream().writeUTF(s);
			packet.getStream().writeUTF(s1);
			connection.send(packet);
		} catch (final Exception ex) {
			ex.printStackTrace();
		}
		finally {
			packet.close();
		}
	}

	/**
	 * Field order is short then string; the receiver reads fields in the order they are written.
	 */
	public final void sendShortString(final short n, final String s) {
		Packet packet = null;
		try {
			packet = new Packet((byte) constants[37]);
			packet.getStream().writeShort(n);
			packet.getStream().writeUTF(s);
			connection.send(packet);
		} catch (final Exception ex) {
			ex.printStackTrace();
		}
		finally {
			packet.close();
		}
	}

	public final void sendThreeBytes(final int n, final int n2, final int n3) {
		Packet packet = null;
		try {
			packet = new Packet((byte) constants[66]);
			packet.getStream().writeByte(n);
			packet.getStream().writeByte(n2);
			connection.send(packet);
		} catch (final Exception ex) {
			ex.printStackTrace();
		}
		finally {
			packet.close();
		}
	}

	public final void sendEmptyPacket2() {
		Packet packet = null;
		try {
			packet = openPacket((byte) constants[40]);
			connection.send(packet);
		} catch (final Exception ex) {
			ex.printStackTrace();
		}
		finally {
			packet.close();
		}
	}

	public final void sendShort(final short n) {
		Packet packet = null;
		try {
			packet = new Packet((byte) constants[36]);
			packet.getStream().writeShort(n);
			connection.send(packet);
		} catch (final Exception ex) {
			ex.printStackTrace();
		}
		finally {
			packet.close();
		}
	}

	public final void sendIntAsShort(final int n) {
		Packet packet = null;
		try {
			packet = new Packet((byte) constants[25]);
			packet.getStream().writeShort(n);
			connection.send(packet);
		} catch (final Exception ex) {
			ex.printStackTrace();
		}
		finally {
			packet.close();
		}
	}

	private static boolean isPositive(int i) {
		return i > 0;
	}

	/**
	 * Same two kinds of field as sendShortString but in the opposite order, string first, under a
	 * different opcode.
	 */
	public final void sendStringWithShort(final short n, final String s) {
		Packet packet = null;
		try {
			packet = new Packet((byte) constants[7]);
			packet.getStream().writeUTF(s);
			packet.getStream().writeShort(n);
			connection.send(packet);
		} catch (final Exception ex) {
			ex.printStackTrace();
		}
		finally {
			packet.close();
		}
	}

	public final void sendBytePair(final int n, final int n2) {
		Packet packet = null;
		try {
			packet = new Packet((byte) constants[14]);
			packet.getStream().writeByte(n);
			packet.getStream().writeByte(n2);
			connection.send(packet);
		} catch (final Exception ex) {
			ex.printStackTrace();
		}
		finally {
			packet.close();
		}
	}

	public final void sendInt4(final int n) {
		Packet packet = null;
		try {
			packet = openPacket((byte) constants[112]);
			packet.getStream().writeInt(n);
			connection.send(packet);
		} catch (final Exception ex) {
			ex.printStackTrace();
		}
		finally {
			packet.close();
		}
	}

	public final void sendByteTriple(final int n, final int n2, final int n3) {
		Packet packet = null;
		try {
			packet = createOpcodePacket((byte) constants[85]);
			packet.getStream().writeByte(n);
			packet.getStream().writeByte(n2);
			packet.getStream().writeByte(n3);
			connection.send(packet);
		} catch (final Exception ex) {
			ex.printStackTrace();
		}
		finally {
			packet.close();
		}
	}

	/**
	 * Only the short comes from the caller; the leading byte is the fixed value at constants[57].
	 */
	public final void sendByteAndShort(final int n) {
		Packet packet = null;
		try {
			packet = new Packet((byte) constants[143]);
			packet.getStream().writeByte(constants[57]);
			packet.getStream().writeShort(n);
			connection.send(packet);
		} catch (final Exception ex) {
			ex.printStackTrace();
		}
		finally {
			packet.close();
		}
	}

	/**
	 * close sits inside the try, so it is skipped when a write or send throws.
	 */
	public final void sendThreeStrings(final String s, final String s2, final String s3) {
		try {
			final Packet packet = new Packet((byte) constants[7]);
			packet.getStream().writeUTF(s);
			packet.getStream().writeUTF(s2);
			packet.getStream().writeUTF(s3);
			connection.send(packet);
			packet.close();
		} catch (final Exception ex) {
			ex.printStackTrace();
		}
	}

	public final void sendStringAndTwoBytes(final String text, final int mult, final int quantity) {
		// Built outside the try, so an error from the Packet constructor reaches the caller
		// instead of being printed.
		final Packet packet = new Packet((byte) constants[1]);
		try {
			// A fixed leading byte from constants[3] comes before the caller's text and two byte
			// values.
			packet.getStream().writeByte(constants[3]);
			packet.getStream().writeUTF(text);
			packet.getStream().writeByte(mult);
			packet.getStream().writeByte(quantity);
		} catch (final Exception ex) {
			ex.printStackTrace();
		}
		// Outside the try, so the packet is sent even if one of the writes above failed part way.
		connection.send(packet);
	}

	public final void sendIntPair(final int i, final int j) {
		Packet packet = null;
		try {
			packet = createOpcodePacket((byte) constants[42]);
			packet.getStream().writeInt(i);
			packet.getStream().writeInt(j);
			connection.send(packet);
		} catch (final Exception ex) {
			ex.printStackTrace();
		}
		finally {
			packet.close();
		}
	}

	public final void sendEmptyPacketAlt() {
		Packet packet = null;
		try {
			packet = openPacket((byte) constants[39]);
			connection.send(packet);
		} catch (final Exception ex) {
			ex.printStackTrace();
		}
		finally {
			packet.close();
		}
	}

	public final void sendEmptyPacketB() {
		Packet packet = null;
		try {
			packet = createOpcodePacket((byte) constants[118]);
			connection.send(packet);
		} catch (final Exception ex) {
			ex.printStackTrace();
		}
		finally {
			packet.close();
		}
	}

	public final void sendStringAndInt(final String s, final int n) {
		Packet packet = null;
		try {
			packet = createOpcodePacket((byte) constants[103]);
			packet.getStream().writeInt(n);
			packet.getStream().writeUTF(s);
			connection.send(packet);
		} catch (final Exception ex) {
			ex.printStackTrace();
		}
		finally {
			packet.close();
		}
	}

	public final void sendIntPacket3(final int n) {
		Packet packet = null;
		try {
			packet = openPacket((byte) constants[79]);
			packet.getStream().writeInt(n);
			connection.send(packet);
		} catch (final Exception ex) {
			ex.printStackTrace();
		}
		finally {
			packet.close();
		}
	}

	/**
	 * close is reached only after send succeeds.
	 */
	public final void sendByteAndClose(final int i, final int j) {
		final Packet packet = new Packet((byte) constants[10]);
		try {
			packet.getStream().writeByte(i);
			packet.getStream().writeByte(j);
			connection.send(packet);
			packet.close();
		} catch (final Exception _ex) {
			// failures are ignored silently
		}
	}

	public final void sendEmptyPacketC() {
		Packet packet = null;
		try {
			packet = createOpcodePacket((byte) constants[107]);
			connection.send(packet);
		} catch (final Exception ex) {
			ex.printStackTrace();
		}
		finally {
			packet.close();
		}
	}

	public final void sendByte2(final int n) {
		Packet packet = null;
		try {
			packet = openPacket((byte) constants[38]);
			packet.getStream().writeByte(n);
			connection.send(packet);
		} catch (final Exception ex) {
			ex.printStackTrace();
		}
		finally {
			packet.close();
		}
	}

	public final void sendByteThenRefresh(final int n) {
		Packet packet = null;
		try {
			packet = new Packet((byte) constants[21]);
			packet.getStream().writeByte(n);
			connection.send(packet);
		} catch (final Exception ex) {
			ex.printStackTrace();
		}
		finally {
			packet.close();
		}
		// reset the session when the slot's cell is in the matching mode
		if(isNotNull(Actor.getInstance().slots2[n]) && isEqual(Actor.getInstance().slots2[n].cells.mode, constants[22]) ) {
			// Resets the session's anchor leaf and clears the shared text, in that order.
			Session.anchorLeaf().reset();
			TextState.setText("");
		}
	}

	/**
	 * The byte written after the string is the fixed value at constants[5], not the caller's n.
	 */
	public final void sendStringByte(final String s, final int n) {
		Packet packet = null;
		try {
			packet = new Packet((byte) constants[94]);
			packet.getStream().writeUTF(s);
			packet.getStream().writeByte(constants[5]);
			connection.send(packet);
		} catch (final Exception ex) {
			ex.printStackTrace();
		}
		finally {
			packet.close();
		}
	}

	public final void sendString5(final String s) {
		Packet packet = null;
		try {
			packet = new Packet((byte) constants[74]);
			packet.getStream().writeUTF(s);
			connection.send(packet);
		} catch (final Exception ex) {
			ex.printStackTrace();
		}
		finally {
			packet.close();
		}
	}

}
