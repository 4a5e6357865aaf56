/*
 * Builds outgoing client packets and hands them to a shared PacketQueue. Each send method creates
 * a StreamBuffer tagged with a type byte from the static opcodes table, writes its arguments in a
 * fixed order through the buffer's DataOutput, enqueues it, and closes it. Enqueue is always the
 * last step after the writes, so an exception during writing skips it and the packet is not
 * queued. The opcodes table is read by every method, so it must be filled before any send call.
 */
package unnamed;

//该类构建数据包并放入发送队列。
public final class MessageSender
{
	private static MessageSender instance=null;
	//数据包类型与参数的常量表
	private static int[] opcodes;
	/**
	 * Fetched once when the sender is constructed, so every packet from this instance goes to the
	 * queue returned at that moment.
	 */
	private PacketQueue queue=PacketQueue.getInstance();
	private int state;

	public final void sendByte(short data)
	{
		StreamBuffer buffy=null;
		try
		{
			buffy=new StreamBuffer((byte) opcodes[136]);
			// writeByte keeps only the low 8 bits, so a data value of 300 goes out as 44.
			buffy.getDataOutput().writeByte(data);
			queue.enqueue(buffy);
		}
        catch(Exception error)
		{
			error.printStackTrace();
		}
		finally
		{
            buffy.close();
        }
	}
	public final void sendShortStringByte(short data1,String data2,byte data3){
		StreamBuffer buffy=null;
		try{
			buffy = new StreamBuffer((byte) opcodes[37]);
			// writeShort writes two big-endian bytes; writeUTF then writes a two-byte length and
			// modified UTF-8, so a string longer than 65535 encoded bytes throws and the packet is
			// not queued.
			buffy.getDataOutput().writeShort(data1);
			buffy.getDataOutput().writeUTF(data2);
			buffy.getDataOutput().writeByte(data3);
			queue.enqueue(buffy);
		}
        catch(Exception e){
			e.printStackTrace();
		}
		finally{
            buffy.close();
        }
	}
	public final void sendBlob(String data1,byte[]data2,byte data3)
	{
		StreamBuffer buffy=null;
		try
		{
			buffy=createPacket((byte)opcodes[100]);
			buffy.getDataOutput().writeUTF(data1);
			// The array length goes out as a four-byte int ahead of the raw bytes so the payload
			// size can be read back; a null data2 throws here.
			buffy.getDataOutput().writeInt(data2.length);
			buffy.getDataOutput().write(data2);
			// write(int) sends only the low byte of data3, the same as writeByte.
			buffy.getDataOutput().write(data3);
			queue.enqueue(buffy);
		}
        catch(Exception error)
        {
			error.printStackTrace();
		}
		finally
		{
            buffy.close();
        }
	}
	public final void sendShortByte(int data1, int data2) {
		StreamBuffer buffy = null;
		try {
			buffy = createPacket((byte) opcodes[13]);
			// data1 is an int but writeShort keeps the low 16 bits, so 70000 is sent as 4464.
			buffy.getDataOutput().writeShort(data1);
			buffy.getDataOutput().writeByte(data2);
			queue.enqueue(buffy);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
            buffy.close();
        }
	}

	public final void sendByteShort(int data1, int data2) {
		StreamBuffer buffy=null;
		try{
			buffy=createPacket((byte)opcodes[16]);
			buffy.getDataOutput().writeByte(data1);
			buffy.getDataOutput().writeShort(data2);
			queue.enqueue(buffy);
		}
		catch(Exception e){
			e.printStackTrace();
		}
		finally{
            buffy.close();
        }
	}
	public final void sendCurrentState(){
		StreamBuffer buffy=null;
		try{

			buffy=new StreamBuffer((byte)opcodes[84]);
			// The mode2 value is read from the ClientState singleton at call time, not cached.
			buffy.getDataOutput().writeByte(ClientState.getInstance().mode2);

			queue.enqueue(buffy);

		}catch(Exception e){
			e.printStackTrace();
		}
		finally{
            buffy.close();
        }


	}
	//第三个参数只在满足条件时以short写入
	public final void sendBytesAndShort(int data1,int data2,int data3)
	{
		// The chat window is flushed before the packet is built, so the flush happens even when
		// building fails.
		GameScreen4.chatWindow.flush();
		StreamBuffer buffy=null;
		try
		{
			buffy=new StreamBuffer((byte)opcodes[24]);
			buffy.getDataOutput().writeByte(data1);
			buffy.getDataOutput().writeByte(data2);
			// When this check fails the payload is only the two bytes above, otherwise it has a
			// third field of two bytes.
			if(hasValue(data3,opcodes[11]))
			{
				buffy.getDataOutput().writeShort(data3);
			}
			queue.enqueue(buffy);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
            buffy.close();
        }
	}
	public final void sendIntPair2(int data1,int data2)
	{
		StreamBuffer buffy=null;
		try
		{
			// Uses the same type entry as sendInt4 but a different factory, and carries two ints
			// instead of one.
			buffy=createPacket3((byte)opcodes[42]);
			buffy.getDataOutput().writeInt(data1);
			buffy.getDataOutput().writeInt(data2);
			queue.enqueue(buffy);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
            buffy.close();
        }
	}
	public final void sendInt4(int data1)
	{
		StreamBuffer buffy=null;
		try
		{
            buffy=createPacket((byte)opcodes[42]);
			buffy.getDataOutput().writeInt(data1);
			queue.enqueue(buffy);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
            buffy.close();
        }
	}
	public final void sendIntTag(int data1)
	{
		StreamBuffer buffy=null;
		try
		{
			buffy=createPacket3((byte)opcodes[116]);
			buffy.getDataOutput().writeInt(data1);
			queue.enqueue(buffy);
		}
        catch(Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
            buffy.close();
        }
	}
	public final void sendIntOther(int data1)
	{
		StreamBuffer buffy=null;
		try
		{
			buffy=new StreamBuffer((byte)opcodes[77]);
			buffy.getDataOutput().writeInt(data1);
			queue.enqueue(buffy);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
            buffy.close();
        }
	}
	public final void sendIntCode(int data1)
	{
		StreamBuffer buffy = null;
		try
		{
			buffy = createPacket3((byte)opcodes[41]);
			buffy.getDataOutput().writeInt(data1);
			queue.enqueue(buffy);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
            buffy.close();
        }
	}
	public final void sendIntRaw(int data1)
	{
		StreamBuffer buffy=null;
		try
		{
			buffy=new StreamBuffer((byte)opcodes[73]);
			buffy.getDataOutput().writeInt(data1);
			queue.enqueue(buffy);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
            buffy.close();
        }
	}
	public final void sendIntl(int data1)
	{
		StreamBuffer buffy=null;
		try
		{
			buffy=new StreamBuffer((byte)opcodes[49]);
			buffy.getDataOutput().writeInt(data1);
			queue.enqueue(buffy);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
            buffy.close();
        }
	}
	public final void sendSignal3()
	{
		StreamBuffer buffy=null;
		try
		{
			// Nothing is written after creation, so the packet holds only what createPacket3
			// produces for this type.
			buffy=createPacket3((byte)opcodes[111]);
			queue.enqueue(buffy);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
            buffy.close();
        }
	}
	public final void sendUnitsFlag(PostAge sender,PostAge[] recipients,boolean flag)
	{
		GameScreen4.chatWindow.flush();
		StreamBuffer buffy=null;
		try
		{
			// Layout is the flag as one byte, the sender's state byte, then one state byte per
			// recipient; no count is written, so the list length follows only from the packet
			// length.
			buffy=new StreamBuffer((byte)opcodes[44]);
			buffy.getDataOutput().writeBoolean(flag);
			buffy.getDataOutput().writeByte(sender.state);
			for(int u=opcodes[5];isLessThan(u,recipients.length);u++)
			{
				// Null recipients are skipped and leave no gap in the output.
				if(isNonNull(recipients[u]))
				{
					buffy.getDataOutput().writeByte(recipients[u].state);
				}
			}
			queue.enqueue(buffy);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
            buffy.close();
        }
	}
	public final void sendCsv(String data1)
	{
		StreamBuffer buffy=null;
		try
		{
			// The single string carries its own two-byte length prefix, so no separate count is
			// needed.
			buffy=new StreamBuffer((byte)opcodes[67]);
			buffy.getDataOutput().writeUTF(data1);
			queue.enqueue(buffy);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
            buffy.close();
        }
	}
	//按类型决定写入哪些目标和单位
	public final void sendUnitsWithTargets(byte type,PostAge target1,PostAge target2,PostAge[] units)
	{
		GameScreen4.chatWindow.flush();
		StreamBuffer buffy=null;
		try
		{
			buffy=new StreamBuffer((byte)opcodes[140]);
			// The type byte picks the layout: isZero gives both targets then units, a match with
			// opcodes[11] gives target2 then units, and otherwise target2 alone is written only
			// when matchesKind fails or type equals opcodes[141]; any other type sends just the
			// type byte.
			buffy.getDataOutput().writeByte(type);
			if(isZero(type))
			{
				buffy.getDataOutput().writeByte(target1.state);
				buffy.getDataOutput().writeByte(target2.state);
				for(int u=opcodes[5];isLessThan(u,units.length);u++)
				{
					if(isNonNull(units[u]))
					{
						buffy.getDataOutput().writeByte(units[u].state);
					}
				}
			}
			else if(intsEqual(type,opcodes[11]))
			{
				// target1 is never read on this path, so callers may pass null for it here.
				buffy.getDataOutput().writeByte(target2.state);
				for(int u=opcodes[5];isLessThan(u,units.length);u++)
				{
					if(isNonNull(units[u]))
					{
						buffy.getDataOutput().writeByte(units[u].state);
					}
				}
			}
			else if((!(matchesKind(type,opcodes[57])))||(intsEqual(type,opcodes[141])))
			{
				// target2 must be non-null on every path that reaches a write of its state.
				buffy.getDataOutput().writeByte(target2.state);
			}
			queue.enqueue(buffy);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
            buffy.close();
        }
	}
	public final void sendStrings(String data0,String data1,String data2,String data3,String data4,String data5,String data6)
	{
		StreamBuffer buffy=null;
		try
		{
			// The buffer is always closed. If a write throws, nothing is queued.
			buffy=new StreamBuffer((byte)opcodes[139]);
			// Seven strings are written in argument order, each with its own length prefix, so the
			// reader must take them in the same order.
			buffy.getDataOutput().writeUTF(data0);
			buffy.getDataOutput().writeUTF(data1);
			buffy.getDataOutput().writeUTF(data2);
			buffy.getDataOutput().writeUTF(data3);
			buffy.getDataOutput().writeUTF(data4);
			buffy.getDataOutput().writeUTF(data5);
			buffy.getDataOutput().writeUTF(data6);
			queue.enqueue(buffy);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
            if(buffy!=null)
            {
                buffy.close();
            }
        }
	}
	public final void sendStringBytes(String data1,int data2,int data3)
	{
		// The packet is created outside the try and is queued only when every write succeeds.
		StreamBuffer buffy=new StreamBuffer((byte)opcodes[1]);
		try
		{
			// The first payload byte is the fixed table value opcodes[3], not a caller argument.
			buffy.getDataOutput().writeByte(opcodes[3]);
			buffy.getDataOutput().writeUTF(data1);
			buffy.getDataOutput().writeByte(data2);
			buffy.getDataOutput().writeByte(data3);
			queue.enqueue(buffy);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
            buffy.close();
        }
	}
	public final void sendBytePair(int data2,int data3)
	{
		// Built outside the try, so a failing constructor propagates to the caller instead of
		// being caught.
		StreamBuffer buffy=new StreamBuffer((byte)opcodes[10]);
		try
		{
			buffy.getDataOutput().writeByte(data2);
			buffy.getDataOutput().writeByte(data3);
			queue.enqueue(buffy);
			// close runs only after enqueue returns; any exception in the writes is discarded
			// without printing, and the buffer is then left unclosed.
			buffy.close();
		}
		catch(Exception e)
		{

		}
	}
	public final void sendHelp()
	{
		StreamBuffer buffy=null;
		try
		{
			// Like sendSignal3, it sends no payload beyond what createPacket3 produces for the
			// type.
			buffy=createPacket3((byte)opcodes[115]);
			queue.enqueue(buffy);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
            buffy.close();
        }
	}
}
