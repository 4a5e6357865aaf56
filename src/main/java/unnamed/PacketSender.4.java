/*
 * Builds outgoing messages and hands them to a queue. Each public method makes a Packet tagged
 * with a byte from the shared constants table, writes its arguments through packet.output(),
 * enqueues the packet on connection and then closes it. Some methods get their packet from the
 * createOpcodePacket, createPacket or openPacket helpers instead of the constructor. sendPosition
 * keeps the last coordinates it sent, and the target methods write one depth byte per non-null
 * team slot.
 */
package unnamed;

import java.io.IOException;

public final class PacketSender {

	/**
	 * Every send indexes this table for its tag byte, as high as index 143, so it must be filled
	 * before any method here is called.
	 */
	private static int[] constants;
	/**
	 * Starts at 0 together with lastX, so a first sendPosition(0, 0) finds no change and sends
	 * nothing.
	 */
	private int lastY;
	private static PacketSender instance;
	private int lastX;
	/**
	 * Every finished packet is handed here through enqueue.
	 */
	private PacketQueue connection = PacketQueue.create();

	public void sendOpcodeShort(int value) {
		Packet packet = null;
		try {
			// The short is written after whatever createOpcodePacket has already put in the
			// packet.
			packet = createOpcodePacket((byte) constants[13]);
			packet.output().writeShort(value);
			this.connection.enqueue(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.close();
		}
	}

	public void sendByte4(int idk) {
		Packet packet = null;
		try {
			packet = new Packet((byte) constants[19]);
			packet.output().writeByte(idk);
			this.connection.enqueue(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.close();
		}
	}

	public void sendString4(String text) {
		try {
			Packet packet;
			(packet = createPacket((byte) constants[8])).output().writeUTF(text);
			this.connection.enqueue(packet);
			packet.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Writes the given byte as the first payload byte of a packet tagged constants[2], so callers
	 * add their data after that inner opcode. Returns null if building or writing fails.
	 */
	private static Packet openPacket(byte opcode) {
		try {
			Packet packet;
			(packet = new Packet((byte) constants[2])).output().writeByte(opcode);
			return packet;
		} catch (Exception e) {
			return null;
		}
	}

	public void sendLabel(String label) {
		Packet packet = null;
		try {
			packet = new Packet((byte) constants[95]);
			packet.output().writeUTF(label);
			this.connection.enqueue(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.close();
		}
	}

	private static boolean lessThan(int i1, int i2) {
		return i1 < i2;
	}

	public void sendEmpty() {
		Packet packet = null;
		try {
			packet = new Packet((byte) constants[52]);
			this.connection.enqueue(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.close();
		}
	}

	/**
	 * enqueue sits outside the try, so the packet is queued even when one of these writes throws.
	 */
	public void sendNamed2(String name) {
		Packet packet = new Packet((byte) constants[1]);
		try {
			// A fixed byte from the table comes before the name.
			packet.output().writeByte(constants[12]);
			packet.output().writeUTF(name);
		} catch (Exception e) {
			e.printStackTrace();
		}
		this.connection.enqueue(packet);
	}

	public void sendInt3(int idk) {
		Packet packet = null;
		try {
			packet = new Packet((byte) constants[124]);
			packet.output().writeInt(idk);
			this.connection.enqueue(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.close();
		}
	}

	public void sendShortSynced(int position) {
		Packet packet = null;
		for (int i = constants[5]; i < Session.sessions.size(); i++) {
			Session.sessions.elementAt(i);
		}
		try {
			// Only the position short is written to the packet.
			packet = new Packet((byte) constants[62]);
			packet.output().writeShort(position);
			this.connection.enqueue(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.close();
		}
	}

	private static boolean isZero(int e) {
		return e == 0;
	}

	public void sendShortLogged(int amount) {
		// The log line is written before the packet is built, so it appears even if sending fails.
		Log.write(Tables.keys[constants[29]] + amount);
		Packet packet = null;
		try {
			packet = new Packet((byte) constants[30]);
			packet.output().writeShort(amount);
			this.connection.enqueue(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.close();
		}
	}

	public void sendEmptyPacket() {
		Packet packet = null;
		try {
			packet = createOpcodePacket((byte) constants[105]);
			this.connection.enqueue(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.close();
		}
	}

	public void sendStringOp(String text) {
		Packet packet = null;
		try {
			packet = createOpcodePacket((byte) constants[68]);
			packet.output().writeUTF(text);
			this.connection.enqueue(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.close();
		}
	}

	public void sendReset3() {
		Packet packet = null;
		try {
			packet = new Packet((byte) constants[65]);
			this.connection.enqueue(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.close();
		}
	}

	public void sendNamedText(String text) {
		Packet packet = null;
		try {
			packet = new Packet((byte) constants[93]);
			packet.output().writeUTF(text);
			this.connection.enqueue(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.close();
		}
	}

	public void sendShortPacket(short idk) {
		Packet packet = null;
		try {
			packet = new Packet((byte) constants[143]);
			// A fixed byte from the table comes before the short.
			packet.output().writeByte(constants[11]);
			packet.output().writeShort(idk);
			connection.enqueue(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.close();
		}
	}

	// Sends the position only when it differs from the last one sent
	public void sendPosition(int x, int y) {
		try {
			// A packet goes out only when x or y differs from the last values sent. With last (5,
			// 7), the call (5, 8) sends because y changed, and a second (5, 8) is skipped because
			// both differences are zero.
			if (!isZero(x - this.lastX) || isNonZero(y - this.lastY)) {
				Packet packet;
				(packet = new Packet((byte) constants[11])).output().writeShort(x);
				packet.output().writeShort(y);
				// The stored coordinates change only after both shorts are written, so a failed
				// write does not suppress the next attempt.
				this.lastX = x;
				this.lastY = y;
				this.connection.enqueue(packet);
				packet.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private static boolean greaterThan(int i1, int i2) {
		return i1 > i2;
	}

	/**
	 * The mode byte e is written first and decides the rest. Mode 0 adds the entity and target
	 * depths and then the team depths. Mode constants[11] adds the target and then the team. Modes
	 * constants[57] and constants[141] add only the target. Any other mode sends the mode byte
	 * alone.
	 */
	public void sendOpcodeWithTargets(byte e, TimedEntry2 entity, TimedEntry2 target, TimedEntry2[] team) {
		Clock2.console.flush();
		Packet packet = null;
		try {
			packet = new Packet((byte) constants[140]);
			packet.output().writeByte(e);
			if (isZero(e)) {
				packet.output().writeByte(entity.depth);
				packet.output().writeByte(target.depth);
				// Null team slots are skipped, so the number of depth bytes equals the number of
				// non-null slots from index constants[5] up. It does not depend on team.length.
				for (int newsearch = constants[5]; lessThan(newsearch, team.length); newsearch++) {
					if (isNotNull(team[newsearch])) {
						packet.output().writeByte(team[newsearch].depth);
					}
				}
			} else if (isEqual(e, constants[11])) {
				packet.output().writeByte(target.depth);
				for (int i = constants[5]; lessThan(i, team.length); i++) {
					if (isNotNull(team[i])) {
						packet.output().writeByte(team[i].depth);
					}
				}
			} else if (!notEqual(e, constants[57])
					|| isEqual(e, constants[141])) {
				packet.output().writeByte(target.depth);
			}
			this.connection.enqueue(packet);
		} catch (Exception e2) {
			e2.printStackTrace();
		} finally {
			packet.close();
		}
	}

	private static boolean isEqual(int i1, int i2) {
		return i1 == i2;
	}

	public void sendPing() {
		Packet packet = null;
		try {
			// Carries no payload beyond what createOpcodePacket writes.
			packet = createOpcodePacket((byte) constants[115]);
			this.connection.enqueue(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.close();
		}
	}

	public void sendRequest() {
		Packet packet = null;
		try {
			packet = createOpcodePacket((byte) constants[119]);
			this.connection.enqueue(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.close();
		}
	}

	public void sendByteValue2(int count) {
		Packet packet = null;
		try {
			// The count byte follows the sub-opcode byte that openPacket already wrote.
			packet = openPacket((byte) constants[82]);
			packet.output().writeByte(count);
			this.connection.enqueue(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.close();
		}
	}

	public void sendIntValue(int amount) {
		Packet packet = null;
		try {
			// Writes a four-byte int tagged constants[73]. sendIntPacket has the same layout under
			// a different tag.
			packet = new Packet((byte) constants[73]);
			packet.output().writeInt(amount);
			this.connection.enqueue(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.close();
		}
	}

	public void sendRawText(String text) {
		Packet packet = null;
		try {
			packet = new Packet((byte) constants[67]);
			packet.output().writeUTF(text);
			this.connection.enqueue(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.close();
		}
	}

	public void sendBooleanWithTargets(TimedEntry2 entity, TimedEntry2[] team, boolean flagged) {
		Clock2.console.flush();
		Packet packet = null;
		try {
			// The layout is the flag, then the entity depth, then one depth byte for each non-null
			// team slot from index constants[5].
			packet = new Packet((byte) constants[44]);
			packet.output().writeBoolean(flagged);
			packet.output().writeByte(entity.depth);
			for (int i = constants[5]; lessThan(i, team.length); i++) {
				if (isNotNull(team[i])) {
					packet.output().writeByte(team[i].depth);
				}
			}
			this.connection.enqueue(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.close();
		}
	}

	public void sendIntPacket(int amount) {
		Packet packet = null;
		try {
			// Same layout as sendIntValue, but the tag comes from constants[75].
			packet = new Packet((byte) constants[75]);
			packet.output().writeInt(amount);
			this.connection.enqueue(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.close();
		}
	}
}
