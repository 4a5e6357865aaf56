/*
 * Builds binary packets and sends them over one PacketChannel, which is opened when the sender is
 * created. Every send method follows the same sequence: get a PacketBuffer whose opcode byte is an
 * entry of the static constants table, write fields through its data output, pass it to
 * channel.send, then close it. Buffers come from createPacket, createPacket2 or the PacketBuffer
 * constructor. The methods that use the constructor for multi-field or node-list packets first
 * flush AssetLoader.eventQueue. Exceptions raised while building or sending are caught inside each
 * method and printed or dropped.
 */
package unnamed;

public final class PacketSender2 {

	
	@SuppressWarnings("unused")
	private int counter;
	@SuppressWarnings("unused")
	private int lastCode;

	/**
	 * Opened once per instance and shared by every send method, so packets from one sender go out
	 * on the same channel in the order the methods are called.
	 */
	private PacketChannel channel = PacketChannel.open();

	// Lookup table of opcodes and numeric constants.
	private static int[] constants;

	/**
	 * Sends a packet that holds only the opcode, with no payload.
	 */
	public final void sendHeartbeat2() {
		PacketBuffer packet = null;
		try {
			packet = createPacket2((byte) constants[108]);
			channel.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.close();
		}
	}

	public final void sendOpcodeByte() {
		PacketBuffer packet = null;
		try {
			packet = createPacket2((byte) constants[126]);
			// Registry.ackCode goes through writeByte, so only its low 8 bits reach the packet.
			packet.getDataOutput().writeByte(Registry.ackCode);
			channel.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.close();
		}
	}

	public final void sendEntries(TreeNode2 node, TreeNode2[] nodes) {
		// The flush runs before the packet is built, so anything queued there is handled ahead of
		// this packet rather than after it.
		AssetLoader.eventQueue.flush();
		PacketBuffer packet = null;
		try {
			packet = new PacketBuffer((byte) constants[131]);
			// The payload starts with the slot id of node, followed by the slot ids of the
			// selected entries in array order. No count is written before the list.
			packet.getDataOutput().writeByte(node.slotId);
			// The scan starts at index constants[5] rather than a literal zero, and null slots are
			// skipped without writing anything.
			for (int key = constants[5]; isLess(key, nodes.length); key++)
				if (isNotNull(nodes[key])) {
					// Only entries whose parent info passes the filter are written.
					if (!notEqual(nodes[key].parent.info, constants[129]) || !notEqual(nodes[key].parent.info, constants[130]) || isEqual(nodes[key].parent.info, constants[132]))
						packet.getDataOutput().writeByte(nodes[key].slotId);
				}
			channel.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.close();
		}
	}

	public final void sendAck() {
		PacketBuffer packet = null;
		try {
			packet = createPacket2((byte) constants[112]);
			packet.getDataOutput().writeByte(Registry.ackCode);
			channel.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.close();
		}
	}

	public final void sendStringInt(String text, int value) {
		PacketBuffer packet = null;
		try {
			packet = createPacket2((byte) constants[103]);
			// The int is written first, as four bytes with the high byte first, even though it is
			// the second parameter. writeUTF then adds a two-byte length before the modified UTF-8
			// text, so text longer than 65535 encoded bytes throws an exception, which is caught
			// and printed.
			packet.getDataOutput().writeInt(value);
			packet.getDataOutput().writeUTF(text);
			channel.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.close();
		}
	}

	public final void sendTriple(int first, int second, int third) {
		AssetLoader.eventQueue.flush();
		PacketBuffer packet = null;
		try {
			packet = new PacketBuffer((byte) constants[24]);
			packet.getDataOutput().writeByte(first);
			packet.getDataOutput().writeByte(second);
			// The short is optional: it is appended only when third passes isGreater against
			// constants[11]. The payload is therefore either two bytes or four, and writeShort
			// keeps only the low 16 bits.
			if (isGreater(third, constants[11]))
				packet.getDataOutput().writeShort(third);
			channel.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.close();
		}
	}

	public final void sendShort2(int value) {
		PacketBuffer packet = null;
		try {
			packet = createPacket2((byte) constants[13]);
			packet.getDataOutput().writeShort(value);
			channel.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.close();
		}
	}

	public final void sendByte2(int value) {
		PacketBuffer packet = null;
		try {
			// sendByte2, sendIntAlt, sendIntPacket2, sendOpcodeOnly and sendEmptyFlag use
			// createPacket, while the others use createPacket2 or the constructor. Keep each
			// method's choice when editing it.
			packet = createPacket((byte) constants[83]);
			packet.getDataOutput().writeByte(value);
			channel.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.close();
		}
	}

	public final void sendInt3(int value) {
		PacketBuffer packet = null;
		try {
			packet = createPacket2((byte) constants[121]);
			packet.getDataOutput().writeInt(value);
			channel.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.close();
		}
	}

	public final void sendIntValue(int value) {
		PacketBuffer packet = null;
		try {
			packet = new PacketBuffer((byte) constants[76]);
			packet.getDataOutput().writeInt(value);
			channel.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.close();
		}
	}

	public final void sendIntAlt(int value) {
		PacketBuffer packet = null;
		try {
			packet = createPacket((byte) constants[109]);
			packet.getDataOutput().writeInt(value);
			channel.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.close();
		}
	}

	public final void sendBytePair(int first, int second) {
		// The buffer is built outside the try, so an exception thrown by the constructor reaches
		// the caller instead of being caught here.
		PacketBuffer packet = new PacketBuffer((byte) constants[10]);
		try {
			packet.getDataOutput().writeByte(first);
			packet.getDataOutput().writeByte(second);
			channel.send(packet);
			packet.close();
		} catch (Exception e) {
			// Failures are ignored silently here.
		}
	}

	public final void sendUserInfo() {
		// The buffer is held in an Object variable and cast at each use. It carries
		// Game.messageText followed by Game.statusText as two length-prefixed UTF strings.
		Object none = null;
		try {
			none = createPacket2((byte) constants[144]);
			((PacketBuffer) none).getDataOutput().writeUTF(Game.messageText);
			((PacketBuffer) none).getDataOutput().writeUTF(Game.statusText);
			channel.send(((PacketBuffer) none));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public final void sendTripleBytes(int first, int second, int third) {
		PacketBuffer packet = null;
		try {
			packet = new PacketBuffer((byte) constants[66]);
			packet.getDataOutput().writeByte(first);
			packet.getDataOutput().writeByte(second);
			channel.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.close();
		}
	}

	public final void sendIntPacket2(int value) {
		PacketBuffer buffer = null;
		try {
			buffer = createPacket((byte) constants[42]);
			buffer.getDataOutput().writeInt(value);
			channel.send(buffer);
		} catch (final Exception e1) {
			e1.printStackTrace();
		} finally {
			buffer.close();
		}
	}

	public final void sendBytePairAlt(int first, int second) {
		PacketBuffer buffer = null;
		try {
			buffer = new PacketBuffer((byte) constants[14]);
			buffer.getDataOutput().writeByte(first);
			buffer.getDataOutput().writeByte(second);
			channel.send(buffer);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			buffer.close();
		}
	}

	public final void sendEntryBytes(TreeNode2[] nodes) {
		AssetLoader.eventQueue.flush();
		PacketBuffer packet = null;
		try {
			packet = new PacketBuffer((byte) constants[45]);
			// Writes the slot id of every non-null node from index constants[5] onward. Unlike
			// sendEntries, there is no leading node byte and no filter.
			for (int id = constants[5]; isLess(id, nodes.length); id++) {
				if (isNotNull(nodes[id]))
					packet.getDataOutput().writeByte(nodes[id].slotId);
			}
			channel.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.close();
		}
	}

	public final void sendEmptyTwo() {
		PacketBuffer packet = null;
		try {
			packet = createPacket2((byte) constants[79]);
			channel.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.close();
		}
	}

	public final void sendStringPair(String first, String second, byte opcode) {
		PacketBuffer packet = null;
		// The two strings are joined with a single space. A null argument becomes the text "null"
		// through StringBuilder.append; for example, first "a" and second null give "a null".
		String text = String.valueOf(new StringBuilder()
				.append(first)
				.append(" ")
				.append(second));
		try {
			packet = new PacketBuffer((byte) constants[96]);
			packet.getDataOutput().writeUTF(text);
			// The opcode parameter becomes the final payload byte. The packet's own opcode always
			// comes from constants[96].
			packet.getDataOutput().writeByte(opcode);
			channel.send(packet);
		} catch (Exception e) {
			// Failures are ignored silently here.
		} finally {
			packet.close();
		}
	}

	public final void sendOpcodeOnly() {
		PacketBuffer packet = null;
		try {
			packet = createPacket((byte) constants[40]);
			channel.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.close();
		}
	}

	public final void sendIntOnly(int value) {
		PacketBuffer packet = null;
		try {
			packet = new PacketBuffer((byte) constants[73]);
			packet.getDataOutput().writeInt(value);
			channel.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.close();
		}
	}

	public final void sendEmptyCommand() {
		PacketBuffer packet = null;
		try {
			packet = createPacket2((byte) constants[122]);
			channel.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.close();
		}
	}

	public final void sendEmptyFlag() {
		PacketBuffer packet = null;
		try {
			packet = createPacket((byte) constants[85]);
			channel.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.close();
		}
	}
}
