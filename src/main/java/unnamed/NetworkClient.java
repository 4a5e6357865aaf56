package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;

public final class NetworkClient {
   private final PacketReader3 dataReader;
   public DataInputStream input;
   public DataOutputStream output;
   private Thread workerThread;
   private Thread sendThread;
   private Thread loopThread;
   public byte[] xorKey;
   public static NetworkClient instance;
   public static String lastHost;
   public static int lastPort;
   private static final Object lock;
   public static boolean started;
   public int packetCount;
   public long timeout;
   public boolean connected;
   private Thread connectThread;
   public static byte statusCode;
   public BinaryStream transport;
   public String statusMessage;
   public SceneListener listener;
   private boolean encrypted;
   private byte xorReadIndex;
   private byte xorWriteIndex;
   public boolean autoReconnect;
   private long lastActivityTime;
   public int bytesWritten;
   private final EventPump2 session;
   private static int[] binaryId;


   static {
      initCipherState();
      instance = new NetworkClient();
      lock = new Object();
   }

   public NetworkClient() {
      this.statusMessage = "";
      this.xorKey = null;
      this.session = new EventPump2(this);
      this.dataReader = new PacketReader3(this);
   }

   public final void connect(String host, int port) {
      if(IpListLoader.isBlocked(host)) {
         Log3.write(String.valueOf((new StringBuilder()).append(RemoteConfig.keys[binaryId[2]]).append(host)));
      } else {
         String target = String.valueOf((new StringBuilder()).append(RemoteConfig.keys[binaryId[3]]).append(host).append(RemoteConfig.keys[binaryId[4]]).append(port));
         if(BackgroundScene.cheatsEnabled) {
            if(!BackgroundScene.compactLog) {
               target = String.valueOf((new StringBuilder()).append(target).append(RemoteConfig.keys[binaryId[5]]));
            } else {
               target = String.valueOf((new StringBuilder()).append(target).append(RemoteConfig.keys[binaryId[6]]));
            }
         }

         Log3.write(String.valueOf((new StringBuilder()).append(RemoteConfig.keys[binaryId[7]]).append(target).append(RemoteConfig.keys[binaryId[8]]).append(IpListLoader.defaultMode)));
         if(!this.connected && !this.autoReconnect) {
            this.encrypted = binaryId[9] != 0;
            this.transport = null;
            this.workerThread = new Thread(new Starter(this, target));
            this.workerThread.start();
            lastHost = host;
            lastPort = port;
            statusCode = IpListLoader.defaultMode;
         }
      }
   }

   public final void send(Packet2 packet) {
      this.session.enqueue(packet);
   }

   // Writes command byte, length and payload; all of them are xored while encryption is on.
   private synchronized void writePacket(Packet2 packet) {
      byte[] data = packet.getBytes();

      try {
         DataOutputStream stream = this.output;
         byte command;
         if(this.encrypted) {
            command = this.xorByte(packet.type);
         } else {
            command = packet.type;
         }

         stream.writeByte(command);
         if(data != null) {
            int length = data.length;
            if(packet.type != binaryId[10] && this.encrypted) {
               this.output.writeByte(this.xorByte((byte)(length >> binaryId[11])));
               this.output.writeByte(this.xorByte((byte)length));
            } else {
               this.output.writeShort(length);
            }

            if(this.encrypted) {
               for(int i = binaryId[9]; i < data.length; ++i) {
                  data[i] = this.xorByte(data[i]);
               }
            }

            this.output.write(data);
            this.bytesWritten += binaryId[12] + data.length;
         } else {
            this.output.writeShort(binaryId[9]);
            this.bytesWritten += binaryId[12];
         }

         this.output.flush();
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   public static void writePacket(NetworkClient client, Packet2 packet) {
      client.writePacket(packet);
   }

   static void waitOnLock(long millis) {
      synchronized(lock) {
         try {
            lock.wait(millis);
         } catch (Exception e) {
            ;
         }

      }
   }

   public static NetworkClient getInstance() {
      return instance;
   }

   public final void toggle() {
      if(BackgroundScene.currentMode != BackgroundScene.loginScreen) {
         BackgroundScene.instance.resetGame();
      }

      if(started) {
         notifyWaiters();
      } else {
         started = binaryId[0] != 0;
         (new Thread(new RefreshTask3(this))).start();
         Log3.write(RemoteConfig.keys[binaryId[1]]);
      }

   }

   public static void notifyWaiters() {
      synchronized(lock) {
         lock.notifyAll();
      }
   }

   public final void restart() {
      BotLauncher.instance.stopWorker();
      this.reset();
   }

   public final void reset() {
      this.encrypted = binaryId[9] != 0;
      this.connected = binaryId[9] != 0;
      this.autoReconnect = binaryId[9] != 0;
      this.xorKey = null;
      this.xorReadIndex = (byte) binaryId[9];
      this.xorWriteIndex = (byte) binaryId[9];
      this.session.clearQueue();

      try {
         if(this.transport != null) {
            try {
               this.transport.close();
            } catch (Exception e) {
               e.printStackTrace();
            }
            this.transport = null;
         }

         if(this.output != null) {
            this.output.close();
            this.output = null;
         }

         if(this.input != null) {
            this.input.close();
            this.input = null;
         }

         if(this.connectThread != null && this.connectThread.isAlive()) {
            this.connectThread.interrupt();
         }

         if(this.workerThread != null && this.workerThread.isAlive()) {
            this.workerThread.interrupt();
         }

         if(this.sendThread != null && this.sendThread.isAlive()) {
            this.sendThread.interrupt();
         }

         if(this.loopThread != null && this.loopThread.isAlive()) {
            this.loopThread.interrupt();
         }

         this.connectThread = null;
         this.workerThread = null;
         this.sendThread = null;
         this.loopThread = null;
         System.gc();
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   private byte xorByte(byte value) {
      byte result = (byte)(this.xorKey[this.xorWriteIndex] ^ value);
      this.xorWriteIndex = (byte)(this.xorWriteIndex + binaryId[0]);
      if(this.xorWriteIndex >= this.xorKey.length) {
         this.xorWriteIndex = (byte)(this.xorWriteIndex % this.xorKey.length);
      }

      return result;
   }

   public static byte xorReadByte(NetworkClient client, byte value) {
      byte result = (byte)(client.xorKey[client.xorReadIndex] ^ value);
      client.xorReadIndex = (byte)(client.xorReadIndex + binaryId[0]);
      if(client.xorReadIndex >= client.xorKey.length) {
         client.xorReadIndex = (byte)(client.xorReadIndex % client.xorKey.length);
      }

      return result;
   }

   public static boolean isEncrypted(NetworkClient client) {
      return client.encrypted;
   }

   public static void enableEncryption(NetworkClient client) {
      client.encrypted = binaryId[0] != 0;
   }

   public static EventPump2 getSession(NetworkClient client) {
      return client.session;
   }

   public static PacketReader3 getDataReader(NetworkClient client) {
      return client.dataReader;
   }

   public static Thread getWorkerThread(NetworkClient client) {
      return client.workerThread;
   }

   public static Thread getConnectThread(NetworkClient client) {
      return client.connectThread;
   }

   public static void setConnectThread(NetworkClient client, Thread thread) {
      client.connectThread = thread;
   }

   public static Thread getSendThread(NetworkClient client) {
      return client.sendThread;
   }

   public static void setSendThread(NetworkClient client, Thread thread) {
      client.sendThread = thread;
   }

   public static Thread getLoopThread(NetworkClient client) {
      return client.loopThread;
   }

   public static void setLoopThread(NetworkClient client, Thread thread) {
      client.loopThread = thread;
   }

   public static long getLastActivityTime(NetworkClient client) {
      return client.lastActivityTime;
   }

   public static void setLastActivityTime(NetworkClient client, long time) {
      client.lastActivityTime = time;
   }

   // Shared constants: string table indices, the unencrypted-length command id, shift and header size.
   private static void initCipherState() {
      binaryId = new int[13];
      binaryId[0] = 1;
      binaryId[1] = 650;
      binaryId[2] = 651;
      binaryId[3] = 652;
      binaryId[4] = 71;
      binaryId[5] = 653;
      binaryId[6] = 654;
      binaryId[7] = 655;
      binaryId[8] = 656;
      binaryId[9] = 0;
      binaryId[10] = -31;
      binaryId[11] = 8;
      binaryId[12] = 5;
   }
}
