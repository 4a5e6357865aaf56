package unnamed;

import java.io.IOException;

/**
 * Singleton that turns client actions into outgoing packets. Each method picks its packet type by
 * indexing constants, writes its fields in a fixed order and hands the packet to the shared
 * NetworkClient. Fields carry no tags, so their order and widths are part of the message layout.
 */
public final class PacketSender4 {

	/**
	 * Captured once, when the singleton is built.
	 */
	private NetworkClient connection = NetworkClient.getInstance();
	private static PacketSender4 instance;
	/**
	 * Every entry is looked up by index, never by value. Inserting or removing an entry shifts
	 * every later index and silently changes packet types and fields. Entries used as packet or
	 * sub-type bytes all lie in -128..127, so the (byte) casts keep them unchanged. The larger
	 * entries 455 to 457 are only compared as ints, and 644 to 649 only index RemoteConfig.keys. Index
	 * 5 holds 0 and index 11 holds 1; these serve as loop starts, zero fields and thresholds
	 * throughout.
	 */
	private static int[] constants = {
		-29, -28, -30, -125, 644, 0, -127, 118, -122, -17,
		28, 1, -126, -108, 42, 94, -109, 15, 108, 16,
		17, 11, 24, 14, 13, 41, -77, 36, 12, 645,
		40, 646, 647, 648, 649, 29, 34, 92, -103, -107,
		-106, -105, -104, 19, 21, 20, 22, 44, 99, 106,
		107, 66, 56, 57, 46, 45, 4, 2, 73, -1,
		60, 61, -14, -12, -9, -10, 47, -23, -78, -121,
		-120, -119, -101, 43, 59, 80, 81, 65, 68, -79,
		79, -93, -87, -86, 74, -88, -76, 83, -85, 100,
		25, -84, -83, 23, 93, -20, -21, -22, -19, -99,
		-67, -65, -70, -97, -115, -113, -112, -111, -114, -63,
		-61, -62, -60, -95, -94, -92, -90, -89, -91, -68,
		-69, -102, -82, 102, 104, 105, -72, 110, 10, 455,
		456, 111, 457, 112, 454, 113, 119, 121, 122, 123,
		124, 3, 126, 125, -59, 117
	};
	/**
	 * Holds the last position passed on by sendPosition. Both fields start at 0, so a first call
	 * with (0, 0) sends nothing.
	 */
	private int lastX;
	private int lastY;

	public static PacketSender4 getInstance() {
		// The instance is created on the first call, and every later call returns that same
		// instance.
		if (isNull(instance))
			instance = new PacketSender4();
		return instance;
	}

	/**
	 * Builds and sends a packet with a single byte
	 * @param code represents the byte to embed in the packet
	 */
	public final void sendByteOnly(int code) {
		Packet2 packet = null;
				
		try {
			// Packet type 108 (constants[18]) goes out bare, with no sub-type byte in front of the
			// payload.
			packet = new Packet2((byte)constants[18]);
			packet.getDataOutput().writeByte(code);
			connection.send(packet);
		} catch (Exception x) {
			x.printStackTrace();
		} finally {
			packet.close();
		}
	}

	/**
	 * Builds and sends a packet with a fixed byte followed by a short
	 * @param v represents the short to embed in the packet
	 */
	public final void requestEffectData(int v) {
		Packet2 packet = null;
				
		try {
			packet = new Packet2((byte)constants[143]);
			// Sub-byte 2 (constants[57]) goes before the short. requestEffectImage uses the same
			// packet type 125 with sub-byte 1, so this byte tells the two apart.
			packet.getDataOutput().writeByte(constants[57]);
			packet.getDataOutput().writeShort(v);
			connection.send(packet);			
		} catch(Exception x) {
			x.printStackTrace();
		} finally {
			packet.close();
		}
	}
	
	/**
	 * Builds and sends a packet with a single integer
	 * @param code represents the integer to embed in the packet
	 */
	public final void sendIntCode(int code) {
		Packet2 packet = null;
				
		try {
			packet = new Packet2((byte)constants[51]);
			packet.getDataOutput().writeInt(code);
			connection.send(packet);
		} catch (Exception x) {
			x.printStackTrace();
		} finally {
			packet.close();
		}
	}
	
	/**
	 * Builds and sends a packet with two bytes
	 * @param a represents the first byte to embed in the packet
	 * @param b represents the second byte to embed in the packet
	 */
	public final void sendBytePairAlt(int a, int b) {
		Packet2 packet = null;
		
		try {
			packet = new Packet2((byte)constants[28]);
			packet.getDataOutput().writeByte(a);
			packet.getDataOutput().writeByte(b);
			connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.close();
		}		
	}
	
	/**
	 * Builds and sends a packet with four bytes, logging them first when debugging is enabled
	 * @param a represents the first byte
	 * @param b represents the second byte
	 * @param c represents the third byte
	 * @param d represents the fourth byte
	 */
	public final void sendFourBytes(byte a, int b, int c, int d) {
		if (Log3.debug) {
			// Labels 646 to 649 sit between the four values in the log line. Logging happens
			// before the packet is built, so the line appears even when sending fails.
			Log3.write(RemoteConfig.keys[constants[31]] + a + RemoteConfig.keys[constants[32]] + b
					+ RemoteConfig.keys[constants[33]] + c + RemoteConfig.keys[constants[34]] + d);
		}
		
		Packet2 packet = null;
		
		try {
			packet = new Packet2((byte)constants[35]);
			packet.getDataOutput().writeByte(a);
			packet.getDataOutput().writeByte(b);
			packet.getDataOutput().writeByte(c);
			packet.getDataOutput().writeByte(d);
			connection.send(packet);
		} catch (Exception y) {
			y.printStackTrace();
		} finally {
			packet.close();
		}		
	}
	
	/**
	 * Builds and sends a packet with a single short
	 * @param x represents the short to embed in the packet
	 */
	public final void sendShortOnly(int x) {
		Packet2 packet = null;
		
		try {
			packet = new Packet2((byte)constants[135]);
			packet.getDataOutput().writeShort(x);
			connection.send(packet);
		}
		catch (Exception e) {
			e.printStackTrace();
		} 
		finally {
			packet.close();
		}
	}
	
	/**
	 * Builds and sends a packet with a single byte and string
	 * @param b represents the byte to embed in the packet
	 * @param s represents the string to embed in the packet
	 */
	public final void sendByteAndString(byte b, String s) {
		Packet2 packet = null;
		
		try {
			packet = new Packet2((byte)constants[137]);
			packet.getDataOutput().writeByte(b);
			// writeUTF writes a two-byte length followed by modified UTF-8. A string whose
			// encoding exceeds 65535 bytes throws; the exception is printed here and nothing is
			// sent.
			packet.getDataOutput().writeUTF(s);
			connection.send(packet);
		} catch(Exception x) {
			x.printStackTrace();
		} finally {
			packet.close();
		}
	}
	
	/**
	 * Sends two bytes to the server; failures are ignored
	 * @param v1 represents the first byte
	 * @param v2 represents the second byte
	 */
	public final void sendTwoIntFields(int v1, int v2) {
		// The packet is created outside the try. close runs only after a successful send, and any
		// exception, including one from send, is swallowed without output.
		Packet2 packet = new Packet2((byte)constants[10]);
		
		try {
			packet.getDataOutput().writeByte(v1);
			packet.getDataOutput().writeByte(v2);
			connection.send(packet);
			packet.close();
		} catch(Exception x) { }
	}
	
	/**
	 * Builds and sends a packet with an integer
	 * @param code represents the integer to embed in the packet
	 */
	public final void sendIntIndex(int code) {
		Packet2 packet = null;
			
		try {
			packet = new Packet2((byte)constants[76]);
			packet.getDataOutput().writeInt(code);		
			connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.close();
		}
	}
	
	/**
	 * Builds and sends a packet with a string
	 * @param string represents the string to embed in the packet
	 */
	public final void sendStringOnly(String string) {
		Packet2 packet = null;
		
		try {
			packet = new Packet2((byte)constants[96]);
			packet.getDataOutput().writeUTF(string);
			connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally{
			packet.close();
		}
	}
	
	/**
	 * Builds and sends a packet with an empty command
	 */
	public final void sendEmptyCommand() {
		Packet2 packet = null;
		
		try {
			packet = newPacketWithType((byte)constants[72]);
			connection.send(packet);
		} catch (Exception x) {
			x.printStackTrace();
		} finally {
			packet.close();
		}
	}
	
	/**
	 * Builds and sends a packet without any arguments
	 */
	public final void sendLogout() {
		Packet2 packet = null;
				
		try {
			packet = new Packet2((byte)constants[64]);
			connection.send(packet);
		} catch(Exception x) {
			x.printStackTrace();
		} finally {
			packet.close();
		}
	}
	
	/**
	 * Builds and sends a packet without any arguments
	 */
	public final void sendNoArgOne() {
		Packet2 packet = null;
				
		try {
			packet = new Packet2((byte)constants[27]);
			connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.close();
		}
	}
    
    /**
	 * Builds and sends a packet without any arguments
	 */
	public final void sendNoArgTwo() {
    	Packet2 packet = null; 
    	
		try {
			packet = new Packet2((byte)constants[54]);
			connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {	
			packet.close();
		}
	}

	/**
	 * Builds and sends a packet without any arguments
	 */
	public final void sendNoArgThree() {
		Packet2 packet = null;
		
		try {
			packet = newPacketWithType((byte)constants[70]);
			connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.close();
		}
	}

	/**
	 * Builds and sends a packet with two bytes
	 * @param a represents the first byte
	 * @param b represents the second byte
	 */
	public final void sendBytePair(int a, int b) {
		Packet2 packet = null;
		
		try {
			packet = new Packet2((byte)constants[14]);
			packet.getDataOutput().writeByte(a);
			packet.getDataOutput().writeByte(b);
			connection.send(packet);
		} catch (Exception someexception) {
			someexception.printStackTrace();
		} finally{
			packet.close();
		}
	}
	
	/**
	 * Builds and sends a packet with seven strings
	 */
	public final void sendSevenStrings(String a, String b, String c, String d, String e, String f, String g) {
        try {
	        Packet2 packet = new Packet2((byte)constants[139]);
	        packet.getDataOutput().writeUTF(a);
	        packet.getDataOutput().writeUTF(b);
	        packet.getDataOutput().writeUTF(c);
	        packet.getDataOutput().writeUTF(d);
	        packet.getDataOutput().writeUTF(e);
	        packet.getDataOutput().writeUTF(f);
	        packet.getDataOutput().writeUTF(g);
	        connection.send(packet);
	        packet.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
	}
	
	/**
	 * Builds and sends a packet with a short and string
	 * @param v represents the short to embed in the packet
	 * @param text represents the string to embed in the packet
	 */
	public final void sendShortString(short v, String text) {
		Packet2 packet = null;
		
		try {
			packet = new Packet2((byte)constants[37]);
			packet.getDataOutput().writeShort(v);
			packet.getDataOutput().writeUTF(text);
			connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally{
			packet.close();
		}
	}
	
	/**
	 * Builds and sends a packet with two integers
	 */
	public final void sendIntIntPair(int first, int second) {
		Packet2 packet = null;
		
		try {
			// Sub-type -104 under header -28. sendIntNine sends the same sub-type -104 under
			// header -30.
			packet = newPacketWithType((byte)constants[42]);
			packet.getDataOutput().writeInt(first);
			packet.getDataOutput().writeInt(second);
			connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.close();
		}
	}
	
	/**
	 * Builds and sends a packet with an integer
	 *
	 * @param id the integer to embed in the packet
	 */
	public final void sendInt(int id) {
		Packet2 packet = null;
		
		try {
			// Sub-type -79 under header -30. sendTypedMinus79 sends -79 under header -28 with no
			// payload.
			packet = newPacketWithByte((byte)constants[79]);
			packet.getDataOutput().writeInt(id);
			connection.send(packet);
		} catch (Exception x) {
			x.printStackTrace();
		} finally {
			packet.close();
		}
	}

	/**
	 * Builds and sends a packet with a byte and, when greater than one, an integer
	 * @param value represents the byte to embed in the packet
	 * @param coord represents the integer to embed in the packet
	 */
	public final void sendByteMaybeInt(int value, int coord) {
		// The tooltip is cleared before the packet is built, so it is cleared even when sending
		// fails.
		GameClient.tooltip.clear();

		Packet2 packet = null;
			
		try {
			packet = new Packet2((byte)constants[23]);
			packet.getDataOutput().writeByte(value);
			
			// constants[11] is 1, so the int is written only for a coord of 2 or more. For 0, 1 or
			// a negative coord the packet is one int shorter.
			if (coord > constants[11])
				packet.getDataOutput().writeInt(coord);
			
			connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.close();
		}
	}

	/**
	 * Builds and sends a packet with a string, a length-prefixed byte array and a trailing byte
	 */
	public final void sendBlob(String text, byte[] bytes, byte trailer) {
		Packet2 packet = null;
		
		try {
			packet = newPacketWithByte((byte)constants[100]);
			packet.getDataOutput().writeUTF(text);
			// The int length marks where the raw bytes end and trailer begins. An empty array
			// writes length 0 and no bytes. A null array throws before anything is sent.
			packet.getDataOutput().writeInt(bytes.length);
			packet.getDataOutput().write(bytes);
			// write(int) sends a single byte here, the trailing argument.
			packet.getDataOutput().write(trailer);
			connection.send(packet);
		} catch (Exception x) {
			x.printStackTrace();
		} finally {
			packet.close();
		}
	}

	/**
	 * Builds and sends a packet with the two strings joined by a space and a byte; failures are ignored
	 * @param name the first part of the string
	 * @param sex the second part of the string
	 */
	public final void sendNamedByte(String name, String sex, byte select) {
		Packet2 packet = null;
		// String concatenation turns a null name or sex into the text "null" instead of failing.
		String value = name + " " + sex;
		
		try {
			// Same packet type -21 as sendStringOnly; this one adds a byte after the string.
			packet = new Packet2((byte)constants[96]);
			packet.getDataOutput().writeUTF(value);
			packet.getDataOutput().writeByte(select);
			connection.send(packet);
		} catch(Exception e) {
		} finally {
			packet.close();
		}
	}
	
	/**
	 * Builds and sends a packet with an integer
	 */
	public final void sendIntAtIndex(int pos) {
		Packet2 packet = null;
		
		try {
			// Sub-type -103 under header -28 with an int. sendPrefixedMinus103 sends -103 under
			// header -30 with a byte.
			packet = newPacketWithType((byte)constants[38]);
			packet.getDataOutput().writeInt(pos);
			connection.send(packet);
		} catch (Exception x) {
			x.printStackTrace();
		} finally {
			packet.close();
		}
	}

	/**
	 * Builds and sends a packet with a string
	 * @param string represents the string to embed in the packet
	 */
	public final void sendStringAt(String string) {
		Packet2 packet = null;
		
		try {
			// Sub-type -70 under header -28 with a string. sendPrefixedMinus70 sends -70 under
			// header -30 with a byte.
			packet = newPacketWithType((byte)constants[102]);
			packet.getDataOutput().writeUTF(string);
			connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.close();
		}
	}
	
	/**
	 * Builds and sends a packet with a byte count
	 */
	public final void sendByteCount(int count) {
		Packet2 packet = null;
		
		try {
			// Sub-type -109 under header -28 with one byte. sendPrefixedMinus109 uses header -30
			// with a byte and a short.
			packet = newPacketWithType((byte)constants[16]);
			packet.getDataOutput().writeByte(count);
			connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.close();
		}
	}
	
	/**
	 * Builds and sends a packet with a byte index
	 */
	public final void sendByteSlot(int slot) {
		Packet2 packet = null;
		
		try {
			packet = new Packet2((byte)constants[89]);
			packet.getDataOutput().writeByte(slot);
			connection.send(packet);
		} catch(Exception e){ 
			e.printStackTrace();
		} finally {
			packet.close();
		}
	}
	
	/**
	 * Builds and sends a packet with a unit followed by the matching unit indexes
	 */
	public final void sendUnitSelection(TimeSpan location, TimeSpan[] bad) {
		GameClient.tooltip.clear();
		
		Packet2 packet = null;
		
		try {
			packet = new Packet2((byte)constants[131]);
			// The anchor unit's sequence goes first, ahead of the selected units.
			packet.getDataOutput().writeByte(location.sequence);
			
			for(int i = constants[5]; i < bad.length; i++) {
				if((bad[i] != null) && ((bad[i].reference.key == constants[129])
				|| (bad[i].reference.key == constants[130]) || (bad[i].reference.key == constants[132]))) {
					packet.getDataOutput().writeByte(bad[i].sequence);
				}
			}
			
			connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.close();
		}
	}
	
	/**
	 * Builds a packet with a unit followed by the matching unit indexes; sends it when
	 * enough units match, otherwise shows an error
	 */
	public final void sendUnitTargets(TimeSpan location, TimeSpan[] bad) {
		GameClient.tooltip.clear();
		
		Packet2 packet = null;
				
		try {
			packet = new Packet2((byte)constants[133]);
			packet.getDataOutput().writeByte(location.sequence);
			// count only tracks units actually written. The packet is sent only when at least
			// constants[45] = 20 units have memory 454 (constants[134]).
			int count = constants[5];
			int hex = constants[5];
			
			while (hex < bad.length) {
			    if (bad[hex] != null && bad[hex].reference.key == constants[134]) {
			    
			        packet.getDataOutput().writeByte(bad[hex].sequence);
			       
			        count++;
			    }
			    hex++;
			}
			if(count >= constants[45]) {
				connection.send(packet);
			} else {
				// With fewer than 20 matches nothing is sent. The partly built packet is still
				// closed in finally.
				GameClient.showError(StringConstants.defaultMessage);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.close();
		}
	}
	
	/**
	 * Builds and sends a packet with a string
	 * @param slot represents the string to embed in the packet
	 */
	public final void sendStringSlot(String slot) {
		Packet2 packet = null;
		
		try {
			packet = newPacketWithType((byte)constants[113]);
			packet.getDataOutput().writeUTF(slot);
			connection.send(packet);
		}catch(Exception e){
			e.printStackTrace();
		} finally{
			packet.close();
		}	
	}
	
	/**
	 * Builds and sends a packet with a string
	 * @param string represents the string to embed in the packet
	 */
	public final void sendStringFlag(String string) {
		Packet2 packet = null;
		
		try {
			packet = new Packet2((byte)constants[93]);
			packet.getDataOutput().writeUTF(string);
			connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.close();
		}	
	}
	
	/**
	 * Builds and sends a packet with a string
	 * @param string represents the string to embed in the packet
	 */
	public final void sendStringKey(String string) {
		Packet2 packet = null;
				
		try {
			packet = newPacketWithType((byte)constants[81]);	
			packet.getDataOutput().writeUTF(string);
			connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.close();
		}
	}
	
	/**
	 * Builds and sends a packet with the controller's control code
	 */
	public final void sendChangeFocus() {
		Packet2 packet = null;
		
		try {
			packet = newPacketWithType((byte)constants[126]);
			// World.controlCode is read when the method runs and sent as one byte.
			packet.getDataOutput().writeByte(World.controlCode);
			connection.send(packet);
		} catch(Exception e) {
			e.printStackTrace();
		} finally {
			packet.close();
		}
	}
	
	/**
	 * Builds and sends a packet with an integer followed by a string
	 */
	public final void sendStringInt(String text, int value) {
		Packet2 packet = null;
		
		try {
			packet = newPacketWithType((byte)constants[103]);
			// The int is written before the string, the reverse of the parameter order.
			packet.getDataOutput().writeInt(value);
			packet.getDataOutput().writeUTF(text);
			connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.close();
		}
	}
	
	/**
	 * Builds and sends a packet with a string
	 * @param string represents the string to embed in the packet
	 */
	public final void sendStringNote(String string) {
		Packet2 packet = null;
				
		try {
			packet = new Packet2((byte)constants[22]);
			packet.getDataOutput().writeUTF(string);
			connection.send(packet);
		} catch(Exception e) {
			e.printStackTrace();
		} finally {
			packet.close();
		}
	}
	
	/**
	 * Sends the client information, then a packet with three strings, two blank fields,
	 * the stored "random" preference and the server mode
	 */
	public final void sendThreeStrings(String str1, String str2, String str3) {
		// The client info goes out first as its own packet, so the receiver sees it before these
		// strings. Both packets use the third header kind (-29).
		PacketSender4.getInstance().sendClientInfo();
		try {
			Packet2 p = newPacketWithCode((byte)constants[6]);
			p.getDataOutput().writeUTF(str1);
            p.getDataOutput().writeUTF(str2);
            p.getDataOutput().writeUTF(str3);
            // The two empty strings hold fixed positions. Removing them would shift the preference
            // and the server mode into the wrong fields.
            p.getDataOutput().writeUTF("");
            p.getDataOutput().writeUTF("");
            // The preference is read at send time, so a changed value takes effect on the next
            // call.
            p.getDataOutput().writeUTF(DataStore.readText("random"));
            p.getDataOutput().writeByte(IpListLoader.defaultMode);
			connection.send(p);
			p.close();
		} catch (IOException ex) {
			ex.printStackTrace();
		}
	}
	
	/**
	 * Builds and sends a packet with three strings
	 */
	public final void sendThreeStringsB(String str1, String str2, String str3) {
		try {
			Packet2 p = new Packet2((byte)constants[7]);
			p.getDataOutput().writeUTF(str1);
			p.getDataOutput().writeUTF(str2);
			p.getDataOutput().writeUTF(str3);
			connection.send(p);
			p.close();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
		
	/**
	 * Builds and sends a packet for the client information
	 */
	public final void sendClientInfo() {
		try {
			// Sub-type -125 under header -29. Fields in order: client type, display mode, sound
			// flag, two counters, option flag, snap flag, label 644, then a zero byte, a zero int
			// and a zero byte, then channel id and channel name. The three zeros keep later fields
			// at their positions.
			Packet2 packet = newPacketWithCode((byte)constants[3]);
			packet.getDataOutput().writeByte(IpListLoader.defaultStartupEntryIndex);
            packet.getDataOutput().writeByte(Bitmap.scale);
            packet.getDataOutput().writeBoolean(GameClient.soundEnabled);
            packet.getDataOutput().writeInt(GameClient.selectionCount);
            packet.getDataOutput().writeInt(GameClient.hitCount);
            packet.getDataOutput().writeBoolean(TextEditor4.unlocked);
            packet.getDataOutput().writeBoolean(GameClient.snapFlag);
            packet.getDataOutput().writeUTF(RemoteConfig.keys[constants[4]]);
            packet.getDataOutput().writeByte(constants[5]);
            packet.getDataOutput().writeInt(constants[5]);
            packet.getDataOutput().writeByte(constants[5]);
            packet.getDataOutput().writeInt(GameApp.defaultByte);
            packet.getDataOutput().writeUTF(GameApp.appName);
			connection.send(packet);
			packet.close();
		} catch (IOException ex) {
			ex.printStackTrace();
		}
	}
	
	/**
	 * Builds and sends a packet with an integer
	 * @param element represents the integer to embed in the packet
	 */
	public final void sendIntStatus(int element) {
		Packet2 packet = null;
		
		try {
			packet = new Packet2((byte)constants[47]);
			packet.getDataOutput().writeInt(element);
			connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.close();
		}
	}

	/**
	 * Builds and sends a packet with an integer
	 * @param item represents the integer to embed in the packet
	 */
	public final void sendIntSlot(int item) {
		Packet2 packet = null;
		
		try {
			packet = new Packet2((byte)constants[48]);
			packet.getDataOutput().writeInt(item);
			connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.close();
		}
	}
	
	/**
	 * Builds and sends a packet with an integer
	 * @param item represents the integer to embed in the packet
	 */
	public final void sendIntValue(int item) {
		Packet2 p = null;
		
		try {
			p = new Packet2((byte)constants[125]);
			p.getDataOutput().writeInt(item);
			connection.send(p);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			p.close();
		}
	}
	
	/**
	 * Builds and sends a packet with a byte
	 * @param item represents the byte to embed in the packet
	 */
	public final void sendByteValue(int item) {
		Packet2 packet = null;
		
		try {
			packet = new Packet2((byte)constants[63]);
			packet.getDataOutput().writeByte(item);
			connection.send(packet);
		} catch (Exception x) {
			x.printStackTrace();
		} finally {
			packet.close();
		}
	}

	/**
	 * Builds and sends a packet with three bytes
	 */
	public final void sendThreeBytes(int one, int two, int three) {
		Packet2 packet = null;
		
		try {
			// Sub-type -88 under header -28 with three bytes. sendPrefixedMinus88 sends -88 under
			// header -30 with no payload.
			packet = newPacketWithType((byte)constants[85]);
			packet.getDataOutput().writeByte(one);
			packet.getDataOutput().writeByte(two);
			packet.getDataOutput().writeByte(three);
			connection.send(packet);
		}catch (Exception pt) {
			pt.printStackTrace();
		} finally {
			packet.close();
		}	
	}
	
	/**
	 * Builds and sends a packet with a short and a byte
	 * @param comp represents the short to embed in the packet
	 * @param face represents the byte to embed in the packet
	 */
	public final void sendShortFace(int comp, int face) {
		Packet2 packet = null;
		
		try {
			// Sub-type -108 under header -30 with a short and a byte. sendTypedMinus108 sends -108
			// under header -28 with a short only.
			packet = newPacketWithByte((byte)constants[13]);
			packet.getDataOutput().writeShort(comp);
			packet.getDataOutput().writeByte(face);
			connection.send(packet);
		} catch(Exception e){
			e.printStackTrace();
		} finally {
			packet.close();
		}
	}

	/**
	 * Builds and sends a packet with the list size and each entry's value
	 * @param list the entries to be encoded in the packet
	 */
	public final void sendUnitListList(SyncVector4 list) {
		Packet2 packet = null;
		
		try {
			packet = new Packet2((byte)constants[90]);
			// The size is written as one byte, so 256 entries go out as 0 while all 256 ints are
			// still written.
			packet.getDataOutput().writeByte(list.size());
			for(int i = constants[5]; i < list.size(); i++) {
				// Each element must be a GameState3. Any other type throws on the cast, the
				// exception is caught below, and nothing is sent.
				GameState3 current = (GameState3)list.elementAt(i);
				packet.getDataOutput().writeInt(current.serverId);
			}
			connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.close();
		}		
	}

	/**
	 * Builds and sends a packet with a single string
	 * @param stringVal represents the string to embed in the packet
	 */
	public final void sendStringThirteen(String stringVal) {
		{
			Packet2 packet = null;
			
			try {
				packet = new Packet2((byte)constants[74]);
				packet.getDataOutput().writeUTF(stringVal);
				connection.send(packet);
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				packet.close();
			}			
		}		
	}

	/**
	 * Builds and sends a packet with a single string
	 * @param data represents the string to embed in the packet
	 */
	public final void sendStringEight(String data) {
		Packet2 packet = null;
		
		try {
			packet = newPacketWithByte((byte)constants[92]);
			packet.getDataOutput().writeUTF(data);
			connection.send(packet);
		}catch(Exception e){
			e.printStackTrace();
		} finally {
			packet.close();
		}	
	}

	/**
	 * Builds and sends a packet with an integer
	 */
	public final void sendIntEighteen(int a) {
		Packet2 packet = null;
		
		try {
			packet = newPacketWithType((byte)constants[104]);
			packet.getDataOutput().writeInt(a);
			connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.close();
		}
	}

	/**
	 * Builds and sends a packet with an integer
	 */
	public final void sendIntNine(int a) {
		Packet2 packet = null;
		
		try {
			packet = newPacketWithByte((byte)constants[42]);
			packet.getDataOutput().writeInt(a);
			connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.close();
		}
	}

	/**
	 * Builds and sends a packet with a byte
	 */
	public final void sendIntTwelve(int a) {
		Packet2 packet = null;
		
		try {
			packet = new Packet2((byte)constants[19]);
			packet.getDataOutput().writeByte(a);
			connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.close();
		}
	}

	/**
	 * Builds and sends a packet with an integer
	 */
	public final void sendIntFourteen(int a) {
		Packet2 packet = null;
		
		try {
			packet = newPacketWithType((byte)constants[121]);
			packet.getDataOutput().writeInt(a);
			connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.close();
		}
	}

	/**
	 * Builds and sends a packet with a byte
	 */
	public final void sendIntEight(int a) {
		Packet2 packet = null;
		
		try {
			packet = new Packet2((byte)constants[20]);
			packet.getDataOutput().writeByte(a);
			connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.close();
		}
	}
	
	/**
	 * Builds and sends a packet without any arguments
	 */
	public final void sendNoArgSix() {
		Packet2 packet = null;
				
		try {
			packet = newPacketWithType((byte)constants[106]);
			connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.close();
		}
	}
	
	/**
	 * Builds and sends a packet with an integer
	 */
	public final void sendIntNineteen(int a) {
		Packet2 packet = null;
				
		try {
			packet = newPacketWithByte((byte)constants[111]);
			packet.getDataOutput().writeInt(a);
			connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.close();
		}
	}
	
	public final void sendIntSeven(int id) {
		// Logs with label 645 on every call, regardless of Log3.debug.
		Log3.write(RemoteConfig.keys[constants[29]] + id);
		
		Packet2 packet = null;
		
		try {
			packet = new Packet2((byte)constants[30]);
			// writeShort keeps the low 16 bits, so an id of 70000 goes out as 4464.
			packet.getDataOutput().writeShort(id);
			connection.send(packet);
		} catch (Exception x) {
			x.printStackTrace();
		} finally {
			packet.close();
		}
	}
	
	/**
	 * Builds and sends a packet without any arguments
	 */
	public final void sendNoArgFour() {
		Packet2 packet = null;
				
		try {
			packet = newPacketWithType((byte)constants[115]);
			connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.close();
		}
	}
	
	/**
	 * Builds and sends a packet with a byte
	 */
	public final void sendIntSix(int value) {
		Packet2 packet = null;
				
		try {
			packet = newPacketWithByte((byte)constants[82]);
			packet.getDataOutput().writeByte(value);
			connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.close();
		}
	}
	
	/**
	 * Builds and sends a packet with an integer
	 */
	public final void sendIntThirteen(int id) {
		Packet2 packet = null;
				
		try {
			packet = newPacketWithByte((byte)constants[109]);
			packet.getDataOutput().writeInt(id);
			connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.close();
		}
	}
	
	/**
	 * Builds and sends a packet with the first two values as bytes; the third is not sent
	 */
	public final void sendIntFields(int a, int b, int c) {
		Packet2 packet = null;
		
		try {
			packet = new Packet2((byte)constants[66]);
			packet.getDataOutput().writeByte(a);
			packet.getDataOutput().writeByte(b);
			connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.close();
		}
	}

	/**
	 * Builds and sends a packet with an integer
	 * @param value represents the integer to embed in the packet
	 */ 
	public final void sendIntHandle(int value) {
	    Packet2 packet = null;
	   
	    try {
	    	packet = new Packet2((byte)constants[124]);
	    	packet.getDataOutput().writeInt(value);
	        connection.send(packet);
	    } catch (Exception e) {
	    	e.printStackTrace();
	    } finally{
	    	packet.close();
	    }
	}

	/**
	 * Builds and sends a packet without any arguments
	 */
	public final void sendNoArgFive() {
		Packet2 packet = null;
				
		try {
			packet = newPacketWithByte((byte)constants[91]);
			connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.close();
		}
	}
	
	/**
	 * Builds and sends a packet with an index, then resets the controller and clears the
	 * text box when the active entry at that index is of the checked kind
	 * @param index represents the byte to embed in the packet
	 */
	public final void sendIntWithCheck(int index) {
		Packet2 packet = null;
		
		try {
			packet = new Packet2((byte)constants[21]);
			packet.getDataOutput().writeByte(index);
			connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.close();
		}
		
		// This check runs after the packet is sent and closed, whether or not sending succeeded.
		// It lies outside the try, so an index that is not a valid slot of active throws out of
		// this method. The kind compared against is 24 (constants[22]).
		if (GameState3.getInstance().active[index] != null 
				&& GameState3.getInstance().active[index].reference.kind == constants[22]) {
			// The controller reset and the cleared text box happen only for entries of that kind;
			// entries of other kinds keep their state.
			World.getInstance().reset();
	        TextBox2.setText("");
		}
	}
	
	/**
	 * Builds and sends a packet with a list of unit indexes
	 */
	public final void sendUnitsSimple(TimeSpan[] bad) {
		GameClient.tooltip.clear();
		
		Packet2 packet = null;
				
		try {
			packet = new Packet2((byte)constants[142]);
			// Only non-null units are written, one byte each, with no count in front.
			int hex = constants[5];
			while (hex < bad.length) {
			    if (bad[hex] != null) {
			        packet.getDataOutput().writeByte(bad[hex].sequence);
			    }
			    hex++;
			}
			connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.close();
		}
	}
	
	/**
	 * Builds and sends a packet with a mode byte; the units written depend on the mode
	 */
	public final void sendUnitGroup(byte mask, TimeSpan target, TimeSpan toward, TimeSpan[] bad) {
		GameClient.tooltip.clear();
		
		Packet2 packet = null;
				
		try {
			packet = new Packet2((byte)constants[140]);
			// The mask always goes first. After it, mask 0 writes target, toward and every
			// non-null unit; mask 1 writes toward and the units; masks 2 and 3 write toward only.
			// Any other mask is sent alone.
			packet.getDataOutput().writeByte(mask);
			if (isZero(mask)) {
				packet.getDataOutput().writeByte(target.sequence);
				packet.getDataOutput().writeByte(toward.sequence);
				for (int hex = constants[5]; hex < bad.length; hex++) {
				    if (bad[hex] != null) {
				        packet.getDataOutput().writeByte(bad[hex].sequence);
				    }
				}
			} else if (isEqual(mask, constants[11])) {
				packet.getDataOutput().writeByte(toward.sequence);
				for (int hex = constants[5]; hex < bad.length; hex++) {
				    if (bad[hex] != null) {
				        packet.getDataOutput().writeByte(bad[hex].sequence);
				    }
				}
			} else if(!isNotEqual(mask, constants[57])
			|| (isEqual(mask, constants[141]))) {
				// !isNotEqual(mask, constants[57]) means mask == 2, and constants[141] is 3.
				packet.getDataOutput().writeByte(toward.sequence);
			}
			connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.close();
		}
	}
	
	/**
	 * Builds and sends a packet with two byte values
	 */
	public final void sendByteShortCmd(byte code, short id) {
		Packet2 packet = null;
		
		try {
			packet = newPacketWithType((byte)constants[138]);
			packet.getDataOutput().writeByte(code);
			// writeByte keeps the low eight bits of the short, so an id of 300 arrives as 44.
			packet.getDataOutput().writeByte(id);
			connection.send(packet);
		} catch (Exception x) {
			x.printStackTrace();
		} finally {
			packet.close();
		}
	}
	
	/**
	 * Builds and sends a packet with a single short
	 */
	public final void sendShortList(int item) {
		Packet2 packet = null;
		
		// walks the pending items without using them
		for(int i = constants[5]; i < World.pendingItems.size(); i++) {
			World.pendingItems.elementAt(i);
		}
			
		try {
			packet = new Packet2((byte)constants[62]);
			packet.getDataOutput().writeShort(item);
			connection.send(packet);
		}catch(Exception e){
			e.printStackTrace();
		} finally {
			packet.close();
		}
	}
	
	/**
	 * Builds and sends a packet with an integer and a byte
	 */
	public final void sendIntByte(int a, int b) {
		Packet2 packet = null;
	
		try {
			packet = new Packet2((byte)constants[15]);
			packet.getDataOutput().writeInt(a);
			packet.getDataOutput().writeByte(b);
			connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.close();
		}
	}
	
	/**
	 * Builds and sends a packet with an integer, the unit count and the unit indexes
	 */
	public final void sendIntAndUnits(int organs, TimeSpan[] bad) {
		Packet2 packet = null;
				
		try {
			packet = new Packet2((byte)constants[55]);
			packet.getDataOutput().writeInt(organs);
			int hex = constants[5];
			// Non-null units are counted first because the count byte must come before the
			// indexes. Both loops must skip exactly the same nulls, or the count and the list
			// disagree. The count is one byte, so 256 units go out as a count of 0.
			for (int i = constants[5]; i < bad.length; i++) {
				if (bad[i] != null)
					hex++;
			}
			packet.getDataOutput().writeByte(hex);
			for (int i = constants[5]; i < bad.length; i++) {
			    if (bad[i] != null) {
			        packet.getDataOutput().writeByte(bad[i].sequence);
			    }
			}
			connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.close();
		}
	}
	
	/**
	 * Builds and sends a packet with two strings
	 */
	public final void sendStringPair(String a, String b) {
		Packet2 packet = null;
				
		try {
			packet = new Packet2((byte)constants[97]);
			packet.getDataOutput().writeUTF(a);
			packet.getDataOutput().writeUTF(b);
			connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.close();
		}
	}

	public final void sendCommand57() {
		Packet2 packet = null;

		try {
			packet = new Packet2((byte)constants[53]);
			connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.close();
		}
	}

	public final void sendCommand102(TimeSpan unit, int value) {
		Packet2 packet = null;

		try {
			packet = new Packet2((byte)constants[123]);
			packet.getDataOutput().writeByte(unit.sequence);
			packet.getDataOutput().writeInt(value);
			connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.close();
		}
	}

	/**
	 * Same header and sub-type 122 as sendByteShortCmd, with the first byte fixed at 4
	 * (constants[56]).
	 */
	public final void sendTyped122(byte value) {
		Packet2 packet = null;

		try {
			packet = newPacketWithType((byte)constants[138]);
			packet.getDataOutput().writeByte(constants[56]);
			packet.getDataOutput().writeByte(value);
			connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.close();
		}
	}

	public final void sendTypedMinus105(int value) {
		Packet2 packet = null;

		try {
			packet = newPacketWithType((byte)constants[41]);
			packet.getDataOutput().writeInt(value);
			connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.close();
		}
	}

	/**
	 * Builds and sends a packet with the first unit of either checked kind, followed by
	 * every unit that passes the second check
	 */
	public final void sendCommand110(TimeSpan[] units) {
		GameClient.tooltip.clear();

		Packet2 packet = null;

		try {
			packet = new Packet2((byte)constants[127]);
			// This loop writes at most one unit: the first non-null one whose memory is 10 or 11,
			// then it stops.
			for (int i = constants[5]; i < units.length; i++) {
				if (units[i] != null && (units[i].reference.key == constants[128]
						|| units[i].reference.key == constants[21])) {
					packet.getDataOutput().writeByte(units[i].sequence);
					break;
				}
			}
			// This second pass walks all units again. A unit written by the first loop has memory
			// 10 or 11, which is neither 455 nor 456, so it is not written a second time.
			for (int i = constants[5]; i < units.length; i++) {
				if (units[i] != null && (units[i].reference.key == constants[129]
						|| units[i].reference.key == constants[130])) {
					packet.getDataOutput().writeByte(units[i].sequence);
				}
			}
			connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.close();
		}
	}

    /**
     * Sends at most one item code picked by a first-match scan, followed by every item code
     * passing a second scan against other opcode entries. The same node can therefore appear twice
     * if it passes both tests.
     */
    public final void sendMatchingItems(TimeSpan[] units) {
        // Flushes the event queue before the array is read, as the other array senders also do.
        GameClient.tooltip.clear();
        Packet2 packet = null;

        try {
            packet = new Packet2((byte) constants[127]);
            int i = constants[5];

            // only the first item that matches is written here
            while (isLessThan(i, units.length)) {
                // A null element is skipped by isNotNull. A non-null element with a null parent
                // throws, which lands in the catch below and drops the whole message unsent.
                if (isNotNull(units[i]) && (!notEqual(units[i].reference.key, constants[128]) || isEqual(units[i].reference.key, constants[21]))) {
                    packet.getDataOutput().writeByte(units[i].sequence);
                    break;
                }
                ++i;
            }

            int j = constants[5];

            // Unlike the first scan there is no break, so all matching codes are appended in array
            // order.
            while (isLessThan(j, units.length)) {
                if (isNotNull(units[j]) && (!notEqual(units[j].reference.key, constants[129]) || isEqual(units[j].reference.key, constants[130]))) {
                    packet.getDataOutput().writeByte(units[j].sequence);
                }
                ++j;
            }

            // With an empty array both loops are skipped and the message goes out with no item
            // bytes.
            connection.send(packet);
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            packet.close();
        }

    }

    private static boolean isLessThan(int a, int b) {
        return a < b;
    }

    private static boolean isNotNull(final Object o) {
        return o != null;
    }

    private static boolean notEqual(int left, int right) {
        return left != right;
    }

	public final void sendPrefixedMinus70(int value) {
		Packet2 packet = null;

		try {
			packet = newPacketWithByte((byte)constants[102]);
			packet.getDataOutput().writeByte(value);
			connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.close();
		}
	}

	public final void sendPrefixedMinus77() {
		Packet2 packet = null;

		try {
			packet = newPacketWithByte((byte)constants[26]);
			connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.close();
		}
	}

	public final void sendPrefixedMinus61(int value) {
		Packet2 packet = null;

		try {
			packet = newPacketWithByte((byte)constants[110]);
			packet.getDataOutput().writeInt(value);
			connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.close();
		}
	}

	public final void sendCommandMinus20(String value) {
		Packet2 packet = null;

		try {
			packet = new Packet2((byte)constants[95]);
			packet.getDataOutput().writeUTF(value);
			connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.close();
		}
	}

	public final void sendTypedMinus89(int value) {
		Packet2 packet = null;

		try {
			packet = newPacketWithType((byte)constants[117]);
			packet.getDataOutput().writeInt(value);
			connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.close();
		}
	}

	public final void sendCommandMinus10() {
		Packet2 packet = null;

		try {
			packet = new Packet2((byte)constants[65]);
			connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.close();
		}
	}

	public final void sendCommandMinus17() {
		// There is no try here. An exception from building or sending reaches the caller, and
		// close is then skipped.
		Packet2 packet = new Packet2((byte)constants[9]);
		connection.send(packet);
		packet.close();
	}

	public final void sendPrefixedMinus107() {
		Packet2 packet = null;

		try {
			packet = newPacketWithByte((byte)constants[39]);
			connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.close();
		}
	}

	public final void sendTypedMinus111() {
		Packet2 packet = null;

		try {
			packet = newPacketWithType((byte)constants[107]);
			connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.close();
		}
	}

	public final void sendPrefixedMinus65(String value) {
		Packet2 packet = null;

		try {
			packet = newPacketWithByte((byte)constants[101]);
			packet.getDataOutput().writeUTF(value);
			connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.close();
		}
	}

	public final void sendTypedMinus85(int a, int b) {
		Packet2 packet = null;

		try {
			packet = newPacketWithType((byte)constants[88]);
			packet.getDataOutput().writeByte(a);
			packet.getDataOutput().writeInt(b);
			connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.close();
		}
	}

	/**
	 * Builds and sends a packet with a string; nothing is sent when writing fails
	 */
	public final void sendTypedMinus126(String value) {
		// Builds by hand the layout newPacketWithType produces: header -28, then sub-type -126
		// (constants[12]).
		Packet2 packet = new Packet2((byte)constants[1]);

		try {
			packet.getDataOutput().writeByte(constants[12]);
			packet.getDataOutput().writeUTF(value);
			connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public final void sendCommand79(String value) {
		Packet2 packet = null;

		try {
			packet = new Packet2((byte)constants[80]);
			packet.getDataOutput().writeUTF(value);
			connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.close();
		}
	}

	public final void sendTypedMinus94(String value, int b) {
		Packet2 packet = null;

		try {
			packet = newPacketWithType((byte)constants[114]);
			packet.getDataOutput().writeUTF(value);
			packet.getDataOutput().writeByte(b);
			connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.close();
		}
	}

	public final void sendCommand43(int value) {
		Packet2 packet = null;

		try {
			packet = new Packet2((byte)constants[73]);
			packet.getDataOutput().writeInt(value);
			connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.close();
		}
	}

	public final void sendCommand92(short s, String value, byte b) {
		Packet2 packet = null;

		try {
			packet = new Packet2((byte)constants[37]);
			packet.getDataOutput().writeShort(s);
			packet.getDataOutput().writeUTF(value);
			packet.getDataOutput().writeByte(b);
			connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.close();
		}
	}

	public final void sendPrefixedMinus103(int value) {
		Packet2 packet = null;

		try {
			packet = newPacketWithByte((byte)constants[38]);
			packet.getDataOutput().writeByte(value);
			connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.close();
		}
	}

	public final void sendTypedMinus62() {
		Packet2 packet = null;

		try {
			packet = newPacketWithType((byte)constants[111]);
			connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.close();
		}
	}

	public final void sendPrefixedMinus76(boolean flag) {
		Packet2 packet = null;

		try {
			packet = newPacketWithByte((byte)constants[86]);
			packet.getDataOutput().writeBoolean(flag);
			connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.close();
		}
	}

	public final void sendTypedMinus122() {
		Packet2 packet = null;

		try {
			packet = newPacketWithType((byte)constants[8]);
			connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.close();
		}
	}

	public final void sendPrefixedMinus88() {
		Packet2 packet = null;

		try {
			packet = newPacketWithByte((byte)constants[85]);
			connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.close();
		}
	}

	public final void sendTypedMinus78(String value) {
		Packet2 packet = null;

		try {
			packet = newPacketWithType((byte)constants[68]);
			packet.getDataOutput().writeUTF(value);
			connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.close();
		}
	}

	public final void sendTypedMinus90(int value) {
		Packet2 packet = null;

		try {
			packet = newPacketWithType((byte)constants[116]);
			packet.getDataOutput().writeInt(value);
			connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.close();
		}
	}

	public final void sendPrefixedMinus106() {
		Packet2 packet = null;

		try {
			packet = newPacketWithByte((byte)constants[40]);
			connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.close();
		}
	}

	public final void sendCommand19(TimeSpan[] units) {
		GameClient.tooltip.clear();

		Packet2 packet = null;

		try {
			packet = new Packet2((byte)constants[43]);
			for (int i = constants[5]; i < units.length; i++) {
				if (units[i] != null) {
					packet.getDataOutput().writeByte(units[i].sequence);
				}
			}
			connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.close();
		}
	}

	public final void sendCommand41(int value) {
		Packet2 packet = null;

		try {
			packet = new Packet2((byte)constants[25]);
			packet.getDataOutput().writeShort(value);
			connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.close();
		}
	}

	public final void sendCommand34(short value) {
		Packet2 packet = null;

		try {
			packet = new Packet2((byte)constants[36]);
			packet.getDataOutput().writeShort(value);
			connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.close();
		}
	}

	public final void sendCommand65(int value) {
		Packet2 packet = null;

		try {
			packet = new Packet2((byte)constants[77]);
			packet.getDataOutput().writeInt(value);
			connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.close();
		}
	}

	public final void sendTypedMinus61(String value) {
		Packet2 packet = null;

		try {
			packet = newPacketWithType((byte)constants[110]);
			packet.getDataOutput().writeByte(World.controlCode);
			packet.getDataOutput().writeUTF(value);
			connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.close();
		}
	}

	/**
	 * Builds and sends a packet with the two channel user strings; the packet is not closed
	 */
	public final void sendTypedMinus59() {
		try {
			Packet2 packet = newPacketWithType((byte)constants[144]);
			packet.getDataOutput().writeUTF(GameApp.emptyText);
			packet.getDataOutput().writeUTF(GameApp.versionText);
			connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Sends the position only when it differs from the last one sent
	 */
	public final void sendPosition(int x, int y) {
		try {
			// A packet goes out only when either coordinate changes, so repeated calls with the
			// same position are dropped.
			if (x != lastX || y != lastY) {
				// Packet type 1 (constants[11]), carrying both coordinates as shorts.
				Packet2 packet = new Packet2((byte)constants[11]);
				packet.getDataOutput().writeShort(x);
				packet.getDataOutput().writeShort(y);
				// The position is recorded before send. If send throws, the next call with the
				// same position sends nothing.
				lastX = x;
				lastY = y;
				connection.send(packet);
				packet.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public final void requestEffectImage(short value) {
		Packet2 packet = null;

		try {
			packet = new Packet2((byte)constants[143]);
			// Sub-byte 1 here, against 2 in requestEffectData under the same packet type 125.
			packet.getDataOutput().writeByte(constants[11]);
			packet.getDataOutput().writeShort(value);
			connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.close();
		}
	}

	public final void sendTypedMinus79() {
		Packet2 packet = null;

		try {
			packet = newPacketWithType((byte)constants[79]);
			connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.close();
		}
	}

	public final void sendCommand21(TimeSpan unit, TimeSpan[] units, boolean flag) {
		GameClient.tooltip.clear();

		Packet2 packet = null;

		try {
			packet = new Packet2((byte)constants[44]);
			// The flag comes first, then the anchor unit, then the non-null units.
			packet.getDataOutput().writeBoolean(flag);
			packet.getDataOutput().writeByte(unit.sequence);
			for (int i = constants[5]; i < units.length; i++) {
				if (units[i] != null) {
					packet.getDataOutput().writeByte(units[i].sequence);
				}
			}
			connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.close();
		}
	}

	public final void sendTypedMinus82() {
		Packet2 packet = null;

		try {
			packet = newPacketWithType((byte)constants[122]);
			connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.close();
		}
	}

	public final void sendTypedMinus113() {
		Packet2 packet = null;

		try {
			packet = newPacketWithType((byte)constants[105]);
			connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.close();
		}
	}

	public final void sendCommand118(short s, String value) {
		Packet2 packet = null;

		try {
			packet = new Packet2((byte)constants[7]);
			// The string is written before the short, the reverse of the parameter order.
			// sendThreeStringsB uses the same packet type 118 with three strings.
			packet.getDataOutput().writeUTF(value);
			packet.getDataOutput().writeShort(s);
			connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.close();
		}
	}

	public final void sendCommand56() {
		Packet2 packet = null;

		try {
			packet = new Packet2((byte)constants[52]);
			connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.close();
		}
	}

	public final void sendTypedMinus121() {
		Packet2 packet = null;

		try {
			packet = newPacketWithType((byte)constants[69]);
			connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.close();
		}
	}

	public final void sendTypedMinus60() {
		Packet2 packet = null;

		try {
			packet = newPacketWithType((byte)constants[112]);
			packet.getDataOutput().writeByte(World.controlCode);
			connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.close();
		}
	}

	public final void sendPrefixedMinus85() {
		Packet2 packet = null;

		try {
			packet = newPacketWithByte((byte)constants[88]);
			connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.close();
		}
	}

	/**
	 * Builds and sends a packet with a string and a zero byte; the integer is not sent
	 */
	public final void sendCommand93(String value, int unused) {
		Packet2 packet = null;

		try {
			packet = new Packet2((byte)constants[94]);
			packet.getDataOutput().writeUTF(value);
			// A zero byte fills the position after the string. The int argument plays no part in
			// the packet.
			packet.getDataOutput().writeByte(constants[5]);
			connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.close();
		}
	}

	public final void sendCommand83() {
		Packet2 packet = null;

		try {
			packet = new Packet2((byte)constants[87]);
			connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.close();
		}
	}

	public final void sendCommandMinus23(String value) {
		Packet2 packet = null;

		try {
			packet = new Packet2((byte)constants[67]);
			packet.getDataOutput().writeUTF(value);
			connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.close();
		}
	}

	public final void sendPrefixedMinus86(int value) {
		Packet2 packet = null;

		try {
			packet = newPacketWithByte((byte)constants[83]);
			packet.getDataOutput().writeByte(value);
			connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.close();
		}
	}

	public final void sendTypedMinus108(int value) {
		Packet2 packet = null;

		try {
			packet = newPacketWithType((byte)constants[13]);
			packet.getDataOutput().writeShort(value);
			connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.close();
		}
	}

	public final void sendTypedMinus99(String a, String b) {
		Packet2 packet = null;

		try {
			packet = newPacketWithType((byte)constants[99]);
			packet.getDataOutput().writeUTF(a);
			packet.getDataOutput().writeUTF(b);
			connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.close();
		}
	}

	public final void sendCommand107(int value) {
		Packet2 packet = null;

		try {
			packet = new Packet2((byte)constants[50]);
			packet.getDataOutput().writeByte(value);
			connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.close();
		}
	}

	public final void sendCommand15(int value) {
		Packet2 packet = null;

		try {
			packet = new Packet2((byte)constants[17]);
			packet.getDataOutput().writeByte(value);
			connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.close();
		}
	}

	public final void sendTypedMinus114() {
		Packet2 packet = null;

		try {
			packet = newPacketWithType((byte)constants[108]);
			connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.close();
		}
	}

	public final void sendPrefixedMinus60(int value) {
		Packet2 packet = null;

		try {
			packet = newPacketWithByte((byte)constants[112]);
			packet.getDataOutput().writeInt(value);
			connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.close();
		}
	}

	public final void sendTypedMinus119() {
		Packet2 packet = null;

		try {
			packet = newPacketWithType((byte)constants[71]);
			connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.close();
		}
	}

	public final void sendCommand119(short value) {
		Packet2 packet = null;

		try {
			packet = new Packet2((byte)constants[136]);
			packet.getDataOutput().writeByte(value);
			connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.close();
		}
	}

	public final void sendCommandMinus19(String value) {
		Packet2 packet = null;

		try {
			packet = new Packet2((byte)constants[98]);
			packet.getDataOutput().writeUTF(value);
			connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.close();
		}
	}

	public final void sendCommand74() {
		Packet2 packet = null;

		try {
			packet = new Packet2((byte)constants[84]);
			// selectedIndex is read when the method runs and sent as one byte.
			packet.getDataOutput().writeByte(GameState3.getInstance().direction);
			connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.close();
		}
	}

	public final void sendTypedMinus69() {
		Packet2 packet = null;

		try {
			packet = newPacketWithType((byte)constants[120]);
			connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.close();
		}
	}

	public final void sendPrefixedMinus109(int a, int b) {
		Packet2 packet = null;

		try {
			packet = newPacketWithByte((byte)constants[16]);
			packet.getDataOutput().writeByte(a);
			packet.getDataOutput().writeShort(b);
			connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.close();
		}
	}

	public final void sendCommand68(int value) {
		Packet2 packet = null;

		try {
			packet = new Packet2((byte)constants[78]);
			packet.getDataOutput().writeInt(value);
			connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.close();
		}
	}

	public final void sendTypedMinus68() {
		Packet2 packet = null;

		try {
			packet = newPacketWithType((byte)constants[119]);
			connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.close();
		}
	}

	public final void sendCommand22(TimeSpan unit) {
		GameClient.tooltip.clear();

		Packet2 packet = null;

		try {
			packet = new Packet2((byte)constants[46]);
			packet.getDataOutput().writeByte(unit.sequence);
			connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.close();
		}
	}

	public final void sendPrefixedMinus105(int value) {
		Packet2 packet = null;

		try {
			packet = newPacketWithByte((byte)constants[41]);
			packet.getDataOutput().writeInt(value);
			connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.close();
		}
	}

	/**
	 * Builds and sends a packet with a zero byte and a byte; the packet is not closed
	 */
	public final void sendCommand117(int value) {
		try {
			// Packet type 117 (constants[145]), carrying a zero byte and then the value byte.
			Packet2 packet = new Packet2((byte)constants[145]);
			packet.getDataOutput().writeByte(constants[5]);
			packet.getDataOutput().writeByte(value);
			connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public final void sendCommand80(int value) {
		Packet2 packet = null;

		try {
			packet = new Packet2((byte)constants[75]);
			packet.getDataOutput().writeInt(value);
			connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.close();
		}
	}

	/**
	 * Builds and sends a packet with a string and two bytes; nothing is sent when writing fails
	 */
	public final void sendTypedMinus125(String value, int a, int b) {
		Packet2 packet = new Packet2((byte)constants[1]);

		try {
			// Same hand-built layout as sendTypedMinus126, but with sub-type -125 (constants[3]),
			// followed by the string and two bytes.
			packet.getDataOutput().writeByte(constants[3]);
			packet.getDataOutput().writeUTF(value);
			packet.getDataOutput().writeByte(a);
			packet.getDataOutput().writeByte(b);
			connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public final void sendPrefixedMinus93(int value) {
		Packet2 packet = null;

		try {
			packet = newPacketWithByte((byte)constants[81]);
			packet.getDataOutput().writeByte(value);
			connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.close();
		}
	}

	public final void sendCodedMinus122(String value) {
		try {
			Packet2 packet = newPacketWithCode((byte)constants[8]);
			packet.getDataOutput().writeUTF(value);
			connection.send(packet);
			packet.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Builds and sends a packet with two bytes and, when greater than one, a short
	 */
	public final void sendCommand13(int a, int b, int c) {
		GameClient.tooltip.clear();

		Packet2 packet = null;

		try {
			packet = new Packet2((byte)constants[24]);
			packet.getDataOutput().writeByte(a);
			packet.getDataOutput().writeByte(b);
			// Same threshold as sendByteMaybeInt: c is written, as a short, only when it is above
			// 1.
			if (c > constants[11]) {
				packet.getDataOutput().writeShort(c);
			}
			connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.close();
		}
	}

	public final void sendCommand20(TimeSpan[] units) {
		GameClient.tooltip.clear();

		Packet2 packet = null;

		try {
			packet = new Packet2((byte)constants[45]);
			for (int i = constants[5]; i < units.length; i++) {
				if (units[i] != null) {
					packet.getDataOutput().writeByte(units[i].sequence);
				}
			}
			connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.close();
		}
	}

	/**
	 * Sends the slot ids and entry values; the packet kind depends on which lists are
	 * non-empty and, when both are, on the mode. Failures are ignored.
	 */
	public final void sendLists(SyncVector4 slots, SyncVector4 states, int mode) {
		Packet2 packet = null;
		// Mode 0 sends nothing and reads neither list.
		if (mode != 0) {
			try {
				// With both lists non-empty, mode 1 picks packet type 4 and mode 2 picks type 73.
				if (slots.size() > 0 && states.size() > 0) {
					if (mode == constants[11]) {
						packet = new Packet2((byte)constants[56]);
					} else if (mode == constants[57]) {
						packet = new Packet2((byte)constants[58]);
					}
					// Only this layout carries a slot count byte; the slots-only layout below
					// writes the ids with no count in front.
					packet.getDataOutput().writeByte(slots.size());
					for (int i = constants[5]; i < slots.size(); i++) {
						// Elements must be GameState3. Any other type throws on the cast, the
						// exception is swallowed, and nothing is sent.
						Actor5 entry = (Actor5)slots.elementAt(i);
						packet.getDataOutput().writeByte(entry.slotId);
					}
					for (int i = constants[5]; i < states.size(); i++) {
						GameState3 state = (GameState3)states.elementAt(i);
						if (state != null) {
							packet.getDataOutput().writeInt(state.serverId);
						} else {
							// A null state is sent as -1 (constants[59]), so every state keeps its
							// position in the list.
							packet.getDataOutput().writeInt(constants[59]);
						}
					}
				} else if (slots.size() > 0) {
					// Slots only: packet type 60, followed by one byte per slot id.
					packet = new Packet2((byte)constants[60]);
					for (int i = constants[5]; i < slots.size(); i++) {
						Actor5 entry = (Actor5)slots.elementAt(i);
						packet.getDataOutput().writeByte(entry.slotId);
					}
				} else if (states.size() > 0) {
					// States only: packet type 61, followed by each state's originY as an int.
					packet = new Packet2((byte)constants[61]);
					for (int i = constants[5]; i < states.size(); i++) {
						GameState3 state = (GameState3)states.elementAt(i);
						packet.getDataOutput().writeInt(state != null ? state.serverId : constants[59]);
					}
				}
				if (packet != null) {
					connection.send(packet);
				}
			} catch (Exception e) {
			}
		}
	}

	public final void sendTypedMinus91() {
		Packet2 packet = null;

		try {
			packet = newPacketWithType((byte)constants[118]);
			connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.close();
		}
	}

	public final void sendCommand106(int value) {
		Packet2 packet = null;

		try {
			packet = new Packet2((byte)constants[49]);
			packet.getDataOutput().writeInt(value);
			connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.close();
		}
	}

	/**
	 * Creates a packet of the first header kind carrying the given sub-type; null on failure
	 */
	private static Packet2 newPacketWithType(byte type) {
		try {
			// All three helpers write a header byte and then a sub-type byte: -28 here, -30 in
			// newPacketWithByte and -29 in newPacketWithCode. The same sub-type under a different
			// header is a different message, as with -122 in sendTypedMinus122 and
			// sendCodedMinus122, so swapping one helper for another changes what is sent.
			Packet2 packet = new Packet2((byte)constants[1]);
			packet.getDataOutput().writeByte(type);
			return packet;
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Creates a packet of the second header kind carrying the given sub-type; null on failure
	 */
	private static Packet2 newPacketWithByte(byte type) {
		try {
			Packet2 packet = new Packet2((byte)constants[2]);
			packet.getDataOutput().writeByte(type);
			return packet;
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Creates a packet of the third header kind carrying the given sub-type; null on failure
	 */
	private static Packet2 newPacketWithCode(byte type) {
		try {
			Packet2 packet = new Packet2((byte)constants[0]);
			packet.getDataOutput().writeByte(type);
			return packet;
		} catch (Exception e) {
			return null;
		}
	}

	private static boolean isNull(Object o) {
		return o == null;
	}

	private static boolean isZero(int value) {
		return value == 0;
	}

	private static boolean isEqual(int a, int b) {
		return a == b;
	}

	private static boolean isNotEqual(int a, int b) {
		return a != b;
	}
}
