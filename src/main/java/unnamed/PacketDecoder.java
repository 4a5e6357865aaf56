/*
 * Reads framed packets from a session's input stream on its own thread until the session stops
 * running, decrypting header and body bytes through Connection3 when the session has a cipher.
 * Each frame is an opcode byte, then a length (two bytes, or four after an extended-header marker
 * opcode), then the body. One packet kind is consumed here as a key payload that is stored on the
 * session and dispatched. Every other kind goes to the session's handler. Any exception ends the
 * loop, and if the session was still running the socket is closed and the handler is told of a
 * timeout or a disconnect.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.util.Arrays;

public final class PacketDecoder implements Runnable {
  /**
   * Filled once by the static initializer; the indexes used here include 5 (zero), 13 (one), 6
   * (minus one, read's end-of-stream result) and 1 (255, a byte mask).
   */
  private static int[] constants;
  private Connection3 session;

  static {
    initConstants();
  }

  private static boolean notEquals(int i, int i1) {
    return i != i1;
  }

  private static boolean isNotNull(Object o) {
    return o != null;
  }

  private static boolean isEqual(int i, int i1) {
    return i == i1;
  }

  public PacketDecoder(Connection3 session) {
    this.session = session;
  }

  // Reads the key bytes and chains each byte with the one before it.
  private void decodePayload(Packet3 packet) {
    try {
      // The count byte is signed, so a value above 127 reads as negative and the array allocation
      // throws; that exception is not an IOException, so it escapes this catch and ends run's loop
      // through its general handler.
      byte count=packet.getDataInput().readByte();
      this.session.payload=new byte[count];
      int i=constants[5];
      while (isLessThan(i,count)) {
        this.session.payload[i]=packet.getDataInput().readByte();
        i++;
        "".length();
        if(-"  ".length()>=0) {
          return;
        }
      }
      int i1=constants[5];
      // Runs forward in place, so each byte ends as the XOR of all original bytes up to it:
      // [1,2,4] becomes [1,3,7]; an empty or one-byte payload is left unchanged.
      while (isLessThan(i1,this.session.payload.length-constants[13])) {
        this.session.payload[i1+constants[13]]^=this.session.payload[i1];
        i1++;
        "".length();
        if (((0xfe^0x9f)&~(0x7b^0x1a))!=0) {
          return;
        }
      }
      // Reached only when every key byte was read; an IOException prints its trace and returns
      // without dispatching.
      Connection3.dispatch(this.session);
    } catch (IOException e) {
      Exception ex=e;
      ex.printStackTrace();
      return;
    }
    "".length();
    if ("   ".length()<="  ".length()) {
      return;
    }
  }

  private static boolean isPositive(int i) {
    return i > 0;
  }

  private static boolean isNonZero(int i) {
    return i != 0;
  }

  private static void initConstants() {
    constants=new int[14];
    constants[0]=-(158+24-108+115^11+19- -68+59);
    constants[1]=137+124-149+143;
    constants[2]=0x23^0x3b;
    constants[3]=0x4f^0x40^(0xac^0xb3);
    constants[4]=0xf5^0x95^(0x14^0x7c);
    constants[5]="  ".length()&~"  ".length();
    constants[6]=-" ".length();
    constants[7]=77+11- -15+72^150+31-119+108;
    constants[8]=-(~0x413&0x66b7)&(~0x958&0x6ffb);
    constants[9]=~0x1e11&0x1f17;
    constants[10]=0xa0^0xc6;
    constants[11]=~0x1184&0x13ef;
    constants[12]=-(0x2f^0x34);
    constants[13]=" ".length();
  }

  private static boolean isLessThan(int i,int i1) {
    return i<i1;
  }

  private static int compareLong(long l,long l1) {
    return l<l1?-1:l==l1?0:1;
  }

  @Override
  public final void run() {
    try {
      // running is re-read once per frame, so clearing it stops the loop after the current frame.
      while (isNonZero(this.session.running?1:0)) {
        short opcode=this.session.input.readByte();
        // Header bytes are decrypted one at a time in the order they are read, and the body
        // follows after it is fully read.
        if (isNonZero(Connection3.hasCipher(this.session)?1:0)) {
          opcode=Connection3.decrypt(this.session,(byte)opcode);
        }
        int len;
        // Extended header: real opcode followed by a four-byte length
        if (isEqual(opcode,constants[0])) {
          opcode=this.session.input.readByte();
          if (isNonZero(Connection3.hasCipher(this.session)?1:0)) {
            opcode=Connection3.decrypt(this.session,(byte)opcode);
          }
          int i=Connection3.decrypt(this.session,this.session.input.readByte());
          byte b=Connection3.decrypt(this.session,this.session.input.readByte());
          int i1=Connection3.decrypt(this.session,this.session.input.readByte());
          byte i2=Connection3.decrypt(this.session,this.session.input.readByte());
          // Masks each byte with 255 and shifts by 24, 16, 8 and 0, giving a big-endian length:
          // bytes 00 01 86 A0 give 100000.
          len=(i&constants[1])<<constants[2]|(b&constants[1])<<constants[3]|(i1&constants[1])<<constants[4]|i2&constants[1];
          "".length();
          if ("  ".length()<0) {
            return;
          }
        } else if (isNonZero(Connection3.hasCipher(this.session)?1:0)) {
          int hi=this.session.input.readByte();
          byte lo=this.session.input.readByte();
          // Two decrypted bytes form a big-endian 16-bit length from 0 to 65535, the same range
          // readUnsignedShort gives in the plain branch.
          len=(Connection3.decrypt(this.session,(byte)hi)&constants[1])<<constants[4]|Connection3.decrypt(this.session,lo)&constants[1];
          "".length();
          if (null!=null) {
            return;
          }
        } else {
          len=this.session.input.readUnsignedShort();
        }
        // Only the four-byte form can yield a negative length here.
        if (isLessThan(len,constants[5])) {
          throw new IOException("Invalid packet length: "+len);
        }
        // The buffer starts at no more than 65535 bytes and grows only as data actually arrives,
        // so a large declared length is not allocated up front.
        byte[] data=new byte[Math.min(len,0xffff)];
        int i=constants[5];
        int n;
        while (isLessThan(i,len)) {
          if (i==data.length) {
            // Doubles, capped at len: for len 100000 the buffer goes from 65535 to 100000.
            data=Arrays.copyOf(data,(int)Math.min((long)len,data.length*2L));
          }
          // read returning -1 means the stream ended partway through the body.
          if (!notEquals(n=this.session.input.read(data,i,data.length-i),constants[6])) {
            throw new EOFException();
          }
          i+=n;
          // i==n holds only after the first chunk of a body, so each frame adds its body size plus
          // 5 to byteCount.
          this.session.byteCount+=n+(i==n?constants[7]:0);
          int i3;
          // Rebuilt after every chunk from byteCount plus the session's offset, split into a
          // quotient and a remainder by constants[8] and constants[10], with Tables.keys text
          // after each part.
          this.session.progressText=String.valueOf(new StringBuilder().append((i3=this.session.byteCount+this.session.offset)/constants[8]).append(Tables.keys[constants[9]]).append(i3%constants[8]/constants[10]).append(Tables.keys[constants[11]]));
          "".length();
          if ("   ".length()>"   ".length()) {
            return;
          }
        }
        if (isNonZero(Connection3.hasCipher(this.session)?1:0)) {
          int i4=constants[5];
          while (isLessThan(i4,data.length)) {
            data[i4]=Connection3.decrypt(this.session,data[i4]);
            i4++;
            "".length();
            if ("   ".length()>=(0x45^0x41)) {
              return;
            }
          }
        }
        this.session.lastReceived=System.currentTimeMillis();
        Packet3 packet3=new Packet3((byte)opcode,data);
        // Packets of this kind are consumed here and never reach the handler.
        if (isEqual(packet3.kind,constants[12])) {
          decodePayload(packet3);
          "".length();
          if (null!=null) {
            return;
          }
        } else
          this.session.handler.onPacket(packet3);
        "".length();
        if (((0x9f^0xc4)&~(0xe1^0xba))<-" ".length()) {
          return;
        }
      }
    } catch (Exception e) {
      // Exceptions raised after running was cleared are ignored, so a shutdown that clears running
      // first produces no callback.
      if (isNonZero(this.session.running?1:0)) {
        if (isNotNull(this.session.socket))
          this.session.closeSocket();
        if (isNotNull(this.session.handler))
          if (isPositive(compareLong(System.currentTimeMillis()-Connection3.lastActivity(this.session),500L))) {
            this.session.handler.onTimeout();
            "".length();
            if ("   ".length()==0) {
              return;
            }
          } else
            this.session.handler.onDisconnect();
      }
      return;
    }
    "".length();
    if (-(0x1c^0x67^(0x4e^0x30))>=0)
      return;
  }
}
