/*
 * Builds outgoing network packets and hands them to a shared queue. Each public method creates a
 * packet for an opcode read by fixed index from the static constants table. It does so through
 * createOpcodePacket, openPacket or the Packet constructor, then writes any payload through
 * getOutput() and enqueues the packet on connection. Every method except sendItemLists releases
 * the packet in a finally block and prints any exception rather than rethrowing it, so callers get
 * no failure signal.
 */
package unnamed;

@SuppressWarnings ("all")
public final class PacketSender {
	/** Table of constants used for opcodes and limits */
	private static int[] constants;

	/** A local reference variable for the Packet sender instance */
	private static PacketSender sender;

	/** The queued Packet connection for data transmitters */
	private PacketQueue connection = PacketQueue.getInstance();

	private int pending;

	// OPCODE only
	public final void sendBareRequest() {
		Packet opcode = null;
		try {
			// The cast keeps only the low 8 bits of the table entry, so an entry of 200 is sent as
			// the byte -56.
			opcode = createOpcodePacket((byte) PacketSender.constants[69]);
			connection.enqueue(opcode);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// The release runs after enqueue on both the success path and the exception path.
			opcode.release();
		}
	}

	// OPCODE | BYTE | active ID from the actor registry
	public final void sendActiveId() {
		Packet opcode = null;
		try {
			opcode = createOpcodePacket((byte) PacketSender.constants[112]);
			// The id is read from the registry when the method runs, so the packet carries
			// whatever id is active at that moment.
			opcode.getOutput().writeByte(ActorRegistry.activeId);
			connection.enqueue(opcode);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			opcode.release();
		}
	}

	// OPCODE | BYTE
	public final void sendByte(int i) {
		Packet packet = null;
		try {
			packet = new Packet((byte) PacketSender.constants[63]);
			packet.getOutput().writeByte(i);
			connection.enqueue(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.release();
		}
	}

	// OPCODE | STRING AS UTF
	public final void sendNamed(String text) {
		Packet packet = null;
		try {
			packet = new Packet((byte) PacketSender.constants[98]);
			packet.getOutput().writeUTF(text);
			connection.enqueue(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.release();
		}
	}

	public final void sendUtf(String s) {
		Packet packet3 = null;
		try {
			packet3 = openPacket((byte) PacketSender.constants[92]);
			packet3.getOutput().writeUTF(s);
			connection.enqueue(packet3);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet3.release();
		}
	}

	public final void sendText(String s) {
		Packet packet = null;
		try {
			packet = createOpcodePacket((byte) PacketSender.constants[102]);
			packet.getOutput().writeUTF(s);
			connection.enqueue(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.release();
		}
	}

	// OPCODE | Large INT sender | Using standard bit length
	public final void sendLargeInt(int packetOpcode) {
		Packet opcode = null;
		try {
			opcode = createOpcodePacket((byte) PacketSender.constants[117]);
			opcode.getOutput().writeInt(packetOpcode);
			connection.enqueue(opcode);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			opcode.release();
		}
	}

	// OPCODE | Sending a integer value | Standard integer bit length
	public final void sendInt2(int i) {
		Packet pack = null;
		try {
			pack = createOpcodePacket((byte) PacketSender.constants[104]);
			pack.getOutput().writeInt(i);
			connection.enqueue(pack);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			pack.release();
		}
	}

	// OPCODE only
	public final void sendSignal3() {
		Packet opcode = null;
		try {
			opcode = createOpcodePacket((byte) PacketSender.constants[70]);
			connection.enqueue(opcode);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			opcode.release();
		}
	}

	// OPCODE | INTEGER BUFFER | USING A 32 BIT LENGTH, ACROSS 4 BYTES
	public final void sendIntValue3(int i) {
		Packet pack = null;
		try {
			pack = openPacket((byte) PacketSender.constants[42]);
			pack.getOutput().writeInt(i);
			connection.enqueue(pack);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			pack.release();
		}
	}

	public final void sendPacket(CommandEntry dragOperation) {
		Packet packet;
		// The console is flushed before the packet is built, so the flush happens even if building
		// or enqueuing the packet fails.
		GameEngine.console.flush();
		packet = null;
		try {
			packet = new Packet((byte) PacketSender.constants[46]);
			packet.getOutput().writeByte(dragOperation.depth);
			connection.enqueue(packet);
		} catch (Exception exception) {
			exception.printStackTrace();
		} finally {
			packet.release();
		}
	}

	public final void sendBytesAndShort(int depths, int packetOpcode, int draw) {
		Packet pack1 = null;
		GameEngine.console.flush();
		try {
			pack1 = new Packet((byte) PacketSender.constants[24]);
			pack1.getOutput().writeByte(depths);
			pack1.getOutput().writeByte(packetOpcode);
			// The short is appended only when draw exceeds constants[11]. For example, with depths
			// 3, packetOpcode 7 and a draw not above that value, the payload is just the bytes 3
			// and 7.
			if (greaterThan(draw, constants[11]))
				pack1.getOutput().writeShort(draw);
			connection.enqueue(pack1);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			pack1.release();
		}
	}

	public final void sendTextAndByte(String s, int packetOpcode) {
		Packet pack = null;
		try {
			pack = createOpcodePacket((byte) PacketSender.constants[114]);
			pack.getOutput().writeUTF(s);
			pack.getOutput().writeByte(packetOpcode);
			connection.enqueue(pack);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			pack.release();
		}
	}

	public final void sendByteAndShort(byte byte0, short word0) {
		Packet packet1 = null;
		try {
			packet1 = createOpcodePacket((byte) PacketSender.constants[138]);
			packet1.getOutput().writeByte(byte0);
			packet1.getOutput().writeByte(word0);
			connection.enqueue(packet1);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet1.release();
		}
	}

	// OPCODE | INT
	public final void sendIntDirect(int value) {
		Packet packet1 = null;
		try {
			packet1 = new Packet((byte) PacketSender.constants[125]);
			packet1.getOutput().writeInt(value);
			connection.enqueue(packet1);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet1.release();
		}
	}

	public final void sendSettingsByte() {
		Packet packet1 = null;
		try {
			packet1 = new Packet((byte) PacketSender.constants[84]);
			// Sends the sneaking value of the single Actor instance, read at call time.
			packet1.getOutput().writeByte(Actor.getInstance().sneaking);
			connection.enqueue(packet1);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet1.release();
		}
	}

	private static boolean notEqual(int i, int i1) {
		return i != i1;
	}

	// Nothing is sent when draw is zero. Otherwise the layout is chosen by which lists have
	// elements, and when both are empty no packet is made.
	public final void sendItemLists(EntryList depths, EntryList entries, int draw) {
		Packet packet = null;
		if (isNonZero(draw)) {
			try {
				// When both lists have elements, the opcode depends on draw: constants[11] selects
				// constants[56], and constants[57] selects constants[58].
				if (isPositive(depths.size()) && isPositive(entries.size())) {
					if (isEqual(draw, constants[11])) {
						packet = new Packet((byte) constants[56]);
					} else if (isEqual(draw, constants[57])) {
						packet = new Packet((byte) constants[58]);
					}
					// Only the depth list carries a count byte, and only in this combined form.
					// For example, two depths and three entries give 1 count byte, 2 width bytes
					// and 3 ints.
					packet.getOutput().writeByte(depths.size());
					for (int i1 = constants[5]; lessThan(i1, depths.size()); i1++) {
						TileRenderer node = (TileRenderer) depths.elementAt(i1);
						packet.getOutput().writeByte(node.cellWidth);
					}

					for (int j1 = constants[5]; lessThan(j1, entries.size()); j1++) {
						Actor actor = (Actor) entries.elementAt(j1);
						// A null entry is written as constants[59], so each list position still
						// takes exactly one int slot.
						if (isNotNull(actor)) {
							packet.getOutput().writeInt(actor.frameX);
						} else {
							packet.getOutput().writeInt(constants[59]);
						}
					}
				} else if (isPositive(depths.size())) {
					// With only depths present, the widths are written with no count byte in
					// front.
					packet = new Packet((byte) constants[60]);
					for (int i1 = constants[5]; lessThan(i1, depths.size()); i1++) {
						TileRenderer node = (TileRenderer) depths.elementAt(i1);
						packet.getOutput().writeByte(node.cellWidth);
					}

				} else if (isPositive(entries.size())) {
					// With only entries present, the ints follow the opcode directly, again with
					// constants[59] in place of null entries.
					packet = new Packet((byte) constants[61]);
					for (int j1 = constants[5]; lessThan(j1, entries.size()); j1++) {
						Actor actor = (Actor) entries.elementAt(j1);
						packet.getOutput().writeInt(isNotNull(actor) ? actor.frameX : constants[59]);
					}

				}
				// The packet is still null here when both lists are empty, so the null check skips
				// the enqueue.
				if (isNotNull(packet)) {
					connection.enqueue(packet);
				}
			} catch (Exception e) {
				// Unlike the other senders, a failure here returns without printing anything.
				return;
			}
		}
	}

	public final void sendEmptyRequest() {
		Packet packet = null;
		try {
			packet = createOpcodePacket((byte) PacketSender.constants[8]);
			connection.enqueue(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.release();
		}
	}

	public final void sendEmptyFlag() {
		Packet packet = null;
		try {
			// The packet is built with openPacket rather than createOpcodePacket and carries no
			// payload, so only the opcode at constants[85] goes out.
			packet = openPacket((byte) PacketSender.constants[85]);
			connection.enqueue(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.release();
		}
	}

	public final void sendEmptyCode() {
		Packet packet = null;
		try {
			packet = createOpcodePacket((byte) PacketSender.constants[120]);
			connection.enqueue(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.release();
		}
	}

	public final void sendEmptyMarker() {
		Packet packet = null;
		try {
			packet = createOpcodePacket((byte) PacketSender.constants[72]);
			connection.enqueue(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.release();
		}
	}

	public final void sendEmptyTick() {
		Packet packet = null;
		try {
			// As in the other empty senders, the opcode at constants[79] is the only thing that
			// tells this request apart from the others.
			packet = createOpcodePacket((byte) PacketSender.constants[79]);
			connection.enqueue(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.release();
		}
	}

}
