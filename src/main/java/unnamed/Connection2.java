/*
 * Manages one client connection, shared through the static instance. sendCommand builds a target
 * string and starts a LaunchTask thread. Packets are either queued on MessageSender2 through
 * sendPacket or framed and written at once by writePacket, and reset tears the connection down.
 * Once enableEncryption runs, outgoing bytes are XORed with cipherKey at a write-side position,
 * while decryptByte uses its own read-side position; reset sets both positions back to zero. A
 * static lock lets threads sleep in waitMillis until wakeWaiters runs or the timeout ends.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;

public final class Connection2 {

   /**
    * Monitor shared by waitMillis and wakeWaiters; because it is static, a wake reaches waiters of
    * every Connection2.
    */
   private static final Object lock;
   public String host;
   public int port;
   private final MessageSender2 sender;
   private final PacketReader2 handler;
   private boolean encrypted;
   public Controller2 listener;
   public Connection3 task;
   private Thread readerThread;
   private Thread writerThread;
   private Thread keepAliveThread;
   private Thread timerThread;
   public long timeout;
   /**
    * XOR key indexed directly by encryptByte and decryptByte, so it has to be non-null whenever
    * encrypted is true; reset nulls it.
    */
   public byte[] cipherKey;
   /**
    * Read-side key position for decryptByte, kept apart from altKeyIndex so each direction walks
    * the key on its own.
    */
   private byte keyIndex;
   private byte altKeyIndex;
   public DataInputStream inputStream;
   public DataOutputStream outputStream;
   /**
    * Running total of bytes written by writePacket; reset leaves it unchanged.
    */
   public int bytesSent;
   public boolean connected;
   public boolean ready;
   private long lastTime;
   public static boolean running;
   public static Connection2 instance;
   public static String lastCommand;
   public static int lastArg;
   public static byte lastFlag;
   private static int[] constants;

   static {
      initConstants();
      instance = new Connection2();
      lock = new Object();
   }

   /**
    * Indices into RemoteConfig.keys plus small numbers used below; constants[0] is 1 and
    * constants[9] is 0.
    */
   private static void initConstants() {
      constants = new int[13];
      constants[0] = 1;
      constants[1] = 650;
      constants[2] = 651;
      constants[3] = 652;
      constants[4] = 71;
      constants[5] = 653;
      constants[6] = 654;
      constants[7] = 655;
      constants[8] = 656;
      constants[9] = 0;
      constants[10] = -31;
      constants[11] = 8;
      constants[12] = 5;
   }

   public Connection2() {
      this.cipherKey = null;
      this.host = "";
      this.sender = new MessageSender2(this);
      this.handler = new PacketReader2(this);
   }

   /**
    * Static accessors like this one let other classes read and set the private thread, time and
    * handler fields.
    */
   public static void setKeepAliveThread(Connection2 connection, Thread thread) {
      connection.keepAliveThread = thread;
   }

   public static Connection2 getInstance() {
      return instance;
   }

   public static Thread getWriterThread(Connection2 connection) {
      return connection.writerThread;
   }

   public static Thread getReaderThread(Connection2 connection) {
      return connection.readerThread;
   }

   public final void sendPacket(Packet packet) {
      this.sender.addJob(packet);
   }

   public static void enableEncryption(Connection2 connection) {
      // constants[0] is 1, so this always turns encryption on; only reset turns it off.
      connection.encrypted = constants[0] != 0;
   }

   // XORs an incoming byte with the key, advancing the read-side key position
   public static byte decryptByte(Connection2 connection, byte value) {
      byte xorByte = (byte)(connection.cipherKey[connection.keyIndex] ^ value);
      connection.keyIndex += constants[0];
      // Wraps the position back into the key; with a 4-byte key, position 3 advances to 4 and
      // becomes 0.
      if(connection.keyIndex >= connection.cipherKey.length) {
         connection.keyIndex %= connection.cipherKey.length;
      }

      return xorByte;
   }

   public final void sendCommand(String address, int portNumber) {
      // A connection is attempted only when isUsable returns false; otherwise the address is just
      // logged.
      if(!IpListManager.isUsable(address)) {
         // The target is assembled from configured text pieces around the address and port.
         String target = RemoteConfig.keys[constants[3]] + address + RemoteConfig.keys[constants[4]] + portNumber;
         if(BackgroundScene.addressSuffixEnabled) {
            if(!BackgroundScene.paused2) {
               target = target + RemoteConfig.keys[constants[5]];
            } else {
               target = target + RemoteConfig.keys[constants[6]];
            }
         }

         Console.print(RemoteConfig.keys[constants[7]] + target + RemoteConfig.keys[constants[8]] + IpListManager.flag);
         // While a connection is in progress or established, the target is still logged but no new
         // thread starts.
         if(!this.ready && !this.connected) {
            // A new connection starts unencrypted, so its first frames go out in the clear.
            this.encrypted = false;
            this.task = null;
            this.writerThread = new Thread(new LaunchTask(this, target));
            this.writerThread.start();
            // Remembers the address, port and flag of the latest attempt.
            this.lastCommand = address;
            this.lastArg = portNumber;
            this.lastFlag = IpListManager.flag;
         }

      } else {
         Console.print(RemoteConfig.keys[constants[2]] + address);
      }
   }

   public static boolean isEncrypted(Connection2 connection) {
      return connection.encrypted;
   }

   public static Thread getTimerThread(Connection2 connection) {
      return connection.timerThread;
   }

   public static long getLastTime(Connection2 connection) {
      return connection.lastTime;
   }

   public static void setLastTime(Connection2 connection, long lastTime) {
      connection.lastTime = lastTime;
   }

   public static void setReaderThread(Connection2 connection, Thread readerThread) {
      connection.readerThread = readerThread;
   }

   public static PacketReader2 getHandler(Connection2 connection) {
      return connection.handler;
   }

   public static void sendDirect(Connection2 connection, Packet packet) {
      // Writes on the calling thread, skipping the queue that sendPacket uses.
      connection.writePacket(packet);
   }

   public final void start2() {
      if(BackgroundScene.currentMode != BackgroundScene.loginScreen) {
         BackgroundScene.instance.clearState();
      }

      // A runner that is already running is only woken from waitMillis; otherwise a single
      // SessionRunner is started and running stays true.
      if(running) {
         wakeWaiters();
      } else {
         running = constants[0] != 0;
         (new Thread(new SessionRunner(this))).start();
         Console.print(RemoteConfig.keys[constants[1]]);
      }

   }

   public static MessageSender2 getSender(Connection2 connection) {
      return connection.sender;
   }

   public static Thread getKeepAliveThread(Connection2 connection) {
      return connection.keepAliveThread;
   }

   public static void setTimerThread(Connection2 connection, Thread thread) {
      connection.timerThread = thread;
   }

   public final void disconnect() {
      BattleController.instance.stop();
      this.reset();
   }

   private void writePacket(Packet packet) {
      // Locking on this stops frames from different threads from interleaving and keeps
      // altKeyIndex advancing in the exact order bytes are written.
      synchronized(this) {
         byte[] payload = packet.getBytes();

         try {
            DataOutputStream out = this.outputStream;
            byte byteToWrite;
            // The type byte is encrypted first, so it uses one key position before the length
            // bytes.
            if(this.encrypted) {
               byteToWrite = this.encryptByte(packet.type);
            } else {
               byteToWrite = packet.type;
            }
            out.writeByte(byteToWrite);

            if(payload != null) {
               int len = payload.length;
               // When encrypted, the length goes out as two encrypted bytes, high then low; length
               // 300 gives 1 then 44. Type -31 frames, or any unencrypted frame, write it as a
               // plain big-endian short that uses no key positions.
               if(packet.type != constants[10] && this.encrypted) {
                  this.outputStream.writeByte(this.encryptByte((byte)(len >> constants[11])));
                  this.outputStream.writeByte(this.encryptByte((byte)len));
               } else {
                  this.outputStream.writeShort(len);
               }

               if(this.encrypted) {
                  // Encrypts the payload array in place, one key position per byte.
                  for(int i = constants[9]; i < payload.length; ++i) {
                     payload[i] = this.encryptByte(payload[i]);
                  }
               }

               this.outputStream.write(payload);
               // Adds 5 per frame plus the payload length; a null payload sends a zero length and
               // adds 5.
               this.bytesSent += constants[12] + payload.length;
            } else {
               this.outputStream.writeShort(constants[9]);
               this.bytesSent += constants[12];
            }

            this.outputStream.flush();
         } catch (Exception e) {
            e.printStackTrace();
         }

      }
   }

   public final void reset() {
      this.encrypted = false;
      this.ready = false;
      this.connected = false;
      this.cipherKey = null;
      // Zeroing both positions makes the next key start from its first byte in each direction.
      this.keyIndex = (byte)0;
      this.altKeyIndex = (byte)0;
      // Queued packets are dropped so none are written after the streams close.
      this.sender.clearJobs();

      try {
         if(this.task != null) {
            this.task.close();
            this.task = null;
         }

         if(this.outputStream != null) {
            this.outputStream.close();
            this.outputStream = null;
         }

         if(this.inputStream != null) {
            this.inputStream.close();
            this.inputStream = null;
         }

         // Threads are interrupted rather than joined, so they may still be finishing when reset
         // returns.
         if(this.readerThread != null && this.readerThread.isAlive()) {
            this.readerThread.interrupt();
         }

         if(this.writerThread != null && this.writerThread.isAlive()) {
            this.writerThread.interrupt();
         }

         if(this.keepAliveThread != null && this.keepAliveThread.isAlive()) {
            this.keepAliveThread.interrupt();
         }

         if(this.timerThread != null && this.timerThread.isAlive()) {
            this.timerThread.interrupt();
         }

         this.readerThread = null;
         this.writerThread = null;
         this.keepAliveThread = null;
         this.timerThread = null;
         System.gc();
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   /**
    * Blocks for up to millis on the shared lock, returning early when wakeWaiters runs or the
    * thread is interrupted; a value of zero waits until woken.
    */
   static void waitMillis(long millis) {
      synchronized(lock) {
         try {
            lock.wait(millis);
         } catch (Exception e) {
            // an interrupted wait simply ends early
         }

      }
   }

   public static void wakeWaiters() {
      synchronized(lock) {
         lock.notifyAll();
      }
   }

   // XORs an outgoing byte with the key, advancing the write-side key position
   private byte encryptByte(byte value) {
      byte xorByte = (byte)(this.cipherKey[this.altKeyIndex] ^ value);
      this.altKeyIndex += constants[0];
      // Same wrap as in decryptByte, applied to the write-side position.
      if(this.altKeyIndex >= this.cipherKey.length) {
         this.altKeyIndex %= this.cipherKey.length;
      }

      return xorByte;
   }

}
