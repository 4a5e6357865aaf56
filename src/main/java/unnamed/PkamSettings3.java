/*
 * Presents an editable form of numeric connection settings, a two-entry mode choice and three
 * on/off options, and persists them. Static defaults are set once at class load from RemoteConfig
 * tables and stored flags, and load() can then overwrite the numeric values from the byte record
 * under "pkamSeting". The constructor fills each item from the current static values. When the
 * save command fires, onEvent parses every item, updates the statics, writes the flags and the
 * record, then returns to the main screen.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

/**
 * Acts as its own listener, set in the constructor, so every command added here is routed to
 * onEvent.
 */
public class PkamSettings3 extends Group3 implements Listener2 {
   /**
    * These statics feed the form: the constructor reads them and onEvent writes them back, so a
    * new instance shows the last saved or loaded values.
    */
   public static int retryCount;
   public static int interval;
   public static int timeout;
   public static int threadCount;
   public static int maxConnections;
   /**
    * The only long setting: it is parsed with Long.parseLong and stored with writeLong, unlike the
    * int fields.
    */
   public static long sizeLimit;
   public static int port;
   public static int retryDelay;
   public static int bufferSize;
   public static boolean autoHdLbhd;
   public static int delay;
   public static boolean autoHd;
   public static boolean autoDan;
   private SizedItem portItem;
   private SizedItem retryCountItem;
   private SizedItem bufferSizeItem;
   private SizedItem retryDelayItem;
   private SizedItem sizeLimitItem;
   private SizedItem timeoutItem;
   private Choice booleanGroup;
   private Descriptor3 autoHdItem;
   private SizedItem delayItem;
   private SizedItem threadCountItem;
   private SizedItem maxConnectionsItem;
   private SizedItem intervalItem;
   /**
    * This initializer runs after the superclass constructor and before the constructor body, so
    * the group exists when the body adds it as the first member; it reads constantPool, which the
    * static block has filled by then.
    */
   private Choice settingsGroup = new Choice(RemoteConfig.keys[constantPool[1]], constantPool[2], RemoteConfig.stringTables[constantPool[2]], (Bitmap[])null);
   /**
    * Filled once by initConstants at the top of the static block; every other use depends on that
    * having run first.
    */
   private static int[] constantPool;

   private static boolean isNonZero(int value) {
      return value != 0;
   }

   private static boolean isEqualInt(int first, int second) {
      return first == second;
   }

   private static boolean isZero(int value) {
      return value == 0;
   }

   private static boolean isNull(Object value) {
      return value == null;
   }

   public PkamSettings3() {
      super(RemoteConfig.keys[constantPool[0]]);
      this.addMember(this.settingsGroup);
      // Each numeric item starts with its static value as text, and onEvent parses that text back,
      // so it must stay a valid int (long for sizeLimit).
      this.retryCountItem = new SizedItem(RemoteConfig.keys[constantPool[3]], String.valueOf(retryCount), constantPool[4], constantPool[5]);
      this.addMember(this.retryCountItem);
      this.intervalItem = new SizedItem(RemoteConfig.keys[constantPool[6]], String.valueOf(interval), constantPool[4], constantPool[5]);
      this.addMember(this.intervalItem);
      this.timeoutItem = new SizedItem(RemoteConfig.keys[constantPool[7]], String.valueOf(timeout), constantPool[4], constantPool[5]);
      this.addMember(this.timeoutItem);
      this.maxConnectionsItem = new SizedItem(RemoteConfig.keys[constantPool[8]], String.valueOf(maxConnections), constantPool[4], constantPool[5]);
      this.addMember(this.maxConnectionsItem);
      this.threadCountItem = new SizedItem(RemoteConfig.keys[constantPool[9]], String.valueOf(threadCount), constantPool[4], constantPool[5]);
      this.addMember(this.threadCountItem);
      this.sizeLimitItem = new SizedItem(RemoteConfig.keys[constantPool[10]], String.valueOf(sizeLimit), constantPool[4], constantPool[5]);
      this.addMember(this.sizeLimitItem);
      this.booleanGroup = new Choice(RemoteConfig.keys[constantPool[11]], constantPool[5], RemoteConfig.stringTables[constantPool[12]], (Bitmap[])null);
      this.addMember(this.booleanGroup);
      this.portItem = new SizedItem(RemoteConfig.keys[constantPool[13]], String.valueOf(port), constantPool[4], constantPool[5]);
      this.addMember(this.portItem);
      this.bufferSizeItem = new SizedItem(RemoteConfig.keys[constantPool[14]], String.valueOf(bufferSize), constantPool[4], constantPool[5]);
      this.addMember(this.bufferSizeItem);
      this.retryDelayItem = new SizedItem(RemoteConfig.keys[constantPool[15]], String.valueOf(retryDelay), constantPool[4], constantPool[5]);
      this.addMember(this.retryDelayItem);
      this.delayItem = new SizedItem(RemoteConfig.keys[constantPool[16]], String.valueOf(delay), constantPool[4], constantPool[5]);
      this.addMember(this.delayItem);
      this.autoHdItem = new Descriptor3(RemoteConfig.keys[constantPool[17]], constantPool[18], constantPool[19]);
      // Keeping this reference lets onEvent tell the save command apart from the second command,
      // which only returns to the main screen.
      this.addCommand(this.autoHdItem);
      this.addCommand(new Descriptor3(RemoteConfig.keys[constantPool[20]], constantPool[5], constantPool[19]));
      this.setListener(this);
      // Mode choice: index 0 is selected when ChannelDispatcher.forced is set, otherwise index 1;
      // onEvent maps it back with forced = (selected index == 0).
      this.settingsGroup.setSelected(isNonZero(ChannelDispatcher.forced?1:0) ? constantPool[19] : constantPool[2], constantPool[2] != 0);
      // Options follow the static flags: index 0 is autoHd, 1 is autoHdLbhd and 2 is autoDan, the
      // same indices onEvent reads back.
      this.booleanGroup.setSelected(constantPool[19], autoHd);
      this.booleanGroup.setSelected(constantPool[2], autoHdLbhd);
      this.booleanGroup.setSelected(constantPool[5], autoDan);
   }

   @Override
   public void onEvent(Descriptor3 command, Component screen) {
      // Identity check against the saved command; any other command skips saving and falls through
      // to the final screen switch.
      if (isSameRef(command, this.autoHdItem)) {
         // The record is built in memory and handed to ResourceStore as one byte array.
         ByteArrayOutputStream bytes = new ByteArrayOutputStream();
         DataOutputStream out = new DataOutputStream(bytes);
         try {
            // A field that is not an integer throws here, before any flag or value is changed.
            final int newRetryCount = Integer.parseInt(this.retryCountItem.getText());
            final int newInterval = Integer.parseInt(this.intervalItem.getText());
            final int newTimeout = Integer.parseInt(this.timeoutItem.getText());
            final int newMaxConnections = Integer.parseInt(this.maxConnectionsItem.getText());
            final int newThreadCount = Integer.parseInt(this.threadCountItem.getText());
            final long newSizeLimit = Long.parseLong(this.sizeLimitItem.getText());
            final int newPort = Integer.parseInt(this.portItem.getText());
            final int newBufferSize = Integer.parseInt(this.bufferSizeItem.getText());
            final int newRetryDelay = Integer.parseInt(this.retryDelayItem.getText());
            final int newDelay = Integer.parseInt(this.delayItem.getText());
            // forced is true only when the first mode entry is selected; for example index 1 gives
            // false, and the mode flag stored next becomes -1.
            ChannelDispatcher.forced = isZero(this.settingsGroup.getSelectedIndex());
            // stored flags use 1 for on and -1 for off
            ResourceStore.setFlag("andypkam", isNonZero(ChannelDispatcher.forced?1:0) ? constantPool[2] : constantPool[21]);
            // Each option is read, kept in its static field and stored as a flag, so the static
            // block restores it on the next class load.
            autoHd = this.booleanGroup.isSelected(constantPool[19]);
            ResourceStore.setFlag("autohd", isNonZero(autoHd?1:0) ? constantPool[2] : constantPool[21]);
            autoHdLbhd = this.booleanGroup.isSelected(constantPool[2]);
            ResourceStore.setFlag("autohd_lbhd", isNonZero(autoHdLbhd?1:0) ? constantPool[2] : constantPool[21]);
            autoDan = this.booleanGroup.isSelected(constantPool[5]);
            ResourceStore.setFlag("autodan", isNonZero(autoDan?1:0) ? constantPool[2] : constantPool[21]);
            // Statics are overwritten from the parsed locals only after every parse has passed, so
            // a bad entry cannot leave them partly updated.
            retryCount = newRetryCount;
            interval = newInterval;
            timeout = newTimeout;
            maxConnections = newMaxConnections;
            threadCount = newThreadCount;
            sizeLimit = newSizeLimit;
            port = newPort;
            bufferSize = newBufferSize;
            retryDelay = newRetryDelay;
            delay = newDelay;
            // same order as read back in load()
            out.writeInt(retryCount);
            out.writeInt(interval);
            out.writeInt(timeout);
            out.writeInt(maxConnections);
            out.writeInt(threadCount);
            out.writeLong(sizeLimit);
            out.writeInt(port);
            out.writeInt(bufferSize);
            out.writeInt(retryDelay);
            out.writeInt(delay);
            // Stores the whole 44-byte record (nine 4-byte ints and one 8-byte long) under one
            // key, which is what load() reads back.
            ResourceStore.putBytes("pkamSeting", bytes.toByteArray());
            out.flush();
            bytes.flush();
            // After this notice the success path leaves the try block and reaches the final screen
            // switch.
            ChannelDispatcher.showNotice(RemoteConfig.keys[constantPool[22]]);
         } catch (Exception e) {
            // On failure the error is shown and the screen returns. Nothing is written under
            // "pkamSeting" unless every field parsed.
            ChannelDispatcher.showNotice(String.valueOf(e.getMessage()));
            // Returning here skips the shared screen switch below, which would otherwise show the
            // main screen a second time.
            ScreenManager.forApp(MainApp.instance).show(MainScreen.current);
            return;
         }
      }
      // Reached after a successful save and for any other command; both end on MainScreen.current.
      ScreenManager.forApp(MainApp.instance).show(MainScreen.current);
   }

   private static void initConstants() {
      // Index 19 holds 0, index 2 holds 1 and index 21 holds -1, the index and flag values the
      // other methods test; indices 23 to 27 are used only by the static block.
      constantPool = new int[28];
      constantPool[0] = 415;
      constantPool[1] = 441;
      constantPool[2] = " ".length();
      constantPool[3] = 442;
      constantPool[4] = 97 ^ 104;
      constantPool[5] = "  ".length();
      constantPool[6] = 443;
      constantPool[7] = 444;
      constantPool[8] = 445;
      constantPool[9] = 446;
      constantPool[10] = 447;
      constantPool[11] = 448;
      constantPool[12] = 5;
      constantPool[13] = 449;
      constantPool[14] = 450;
      constantPool[15] = 451;
      constantPool[16] = 452;
      constantPool[17] = 425;
      constantPool[18] = 58 ^ 62;
      constantPool[19] = 0;
      constantPool[20] = 426;
      constantPool[21] = -" ".length();
      constantPool[22] = 422;
      constantPool[23] = 33;
      constantPool[24] = 18;
      constantPool[25] = 34;
      constantPool[26] = 35;
      constantPool[27] = 36;
   }

   // Restores the values saved by onEvent; missing or truncated data leaves the rest unchanged.
   static void load() {
      // With no saved record the method returns at once, keeping the static-block defaults.
      byte[] data = ResourceStore.getBytes("pkamSeting");
      if (isNull(data)) {
         return;
      }
      ByteArrayInputStream bytes = new ByteArrayInputStream(data);
      DataInputStream in = new DataInputStream(bytes);
      // Fields are read in the order onEvent writes them; a short record throws partway, so for
      // example a 20-byte record restores the five leading ints and leaves sizeLimit onward as
      // before.
      try {
         retryCount = in.readInt();
         interval = in.readInt();
         timeout = in.readInt();
         maxConnections = in.readInt();
         threadCount = in.readInt();
         sizeLimit = in.readLong();
         port = in.readInt();
         bufferSize = in.readInt();
         retryDelay = in.readInt();
         delay = in.readInt();
      } catch (Exception e) {
      } finally {
         try {
            in.close();
            bytes.close();
         } catch (Exception e) {
         }
      }
   }

   /**
    * Compares references, not equals(), so onEvent matches only the exact command object created
    * in the constructor.
    */
   private static boolean isSameRef(Object first, Object second) {
      return first == second;
   }

   static {
      // Must run first: every line after it indexes constantPool.
      initConstants();
      // Defaults come from RemoteConfig tables at class load; interval, port, retryDelay,
      // bufferSize and delay all take the same ids entry, and load() replaces them when a saved
      // record exists.
      timeout = RemoteConfig.ids[constantPool[23]];
      interval = RemoteConfig.ids[constantPool[24]];
      retryCount = RemoteConfig.ids[constantPool[25]];
      maxConnections = RemoteConfig.ids[constantPool[26]];
      threadCount = RemoteConfig.ids[constantPool[27]];
      sizeLimit = RemoteConfig.timestamps[constantPool[5]];
      port = RemoteConfig.ids[constantPool[24]];
      retryDelay = RemoteConfig.ids[constantPool[24]];
      bufferSize = RemoteConfig.ids[constantPool[24]];
      delay = RemoteConfig.ids[constantPool[24]];
      // A flag counts as on only when it equals 1; -1 or any other value gives false, since the
      // branches yield (1 & 1) != 0 or (0 & 1) != 0.
      autoHd = isEqualInt(ResourceStore.getFlag("autohd"), constantPool[2]) ? (constantPool[2] & constantPool[2]) != 0 : (constantPool[19] & constantPool[2]) != 0;
      autoHdLbhd = isEqualInt(ResourceStore.getFlag("autohd_lbhd"), constantPool[2]) ? (constantPool[2] & constantPool[2]) != 0 : (constantPool[19] & constantPool[2]) != 0;
      autoDan = isEqualInt(ResourceStore.getFlag("autodan"), constantPool[2]) ? (constantPool[2] & constantPool[2]) != 0 : (constantPool[19] & constantPool[2]) != 0;
   }
}
