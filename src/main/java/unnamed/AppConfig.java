package unnamed;

public class AppConfig extends ColorScheme {
   private static int[] lookupTable;
   public static String emptyText;
   public static byte modeFlag;
   private static GameState4 runtimeState;
   public static AppConfig instance;
   public static String label;
   public static String prefix;

   static {
      initLookupTable();
      modeFlag = (byte)Tables.ids[lookupTable[3]];
      prefix = Tables.keys[lookupTable[0]];
      label = "";
      emptyText = "";
   }

   public final void releaseMemory() {
      GameState4.flagD = lookupTable[3] != 0;
      System.gc();
      refresh();
   }

   // indices into the shared Tables arrays
   private static void initLookupTable() {
      lookupTable = new int[4];
      lookupTable[0] = 497;
      lookupTable[1] = 498;
      lookupTable[2] = 499;
      lookupTable[3] = "\u0006".length() & (63 ^ 53 ^ (97 ^ 88)) & (80 ^ 101 ^ (115 ^ 89) ^ -"\u0002".length());
   }

   public AppConfig() {
      ListEntry.instance = new ListEntry();
      Connection2.getInstance().listener = Scheduler3.createListener();
      instance = this;
      runtimeState = new GameState4();
      runtimeState.start();
      prefix = Tables.keys[lookupTable[0]];
      ErrorLog.print(String.valueOf(new StringBuilder().append(Tables.keys[lookupTable[1]]).append(prefix).append(Tables.keys[lookupTable[2]]).append(modeFlag)));
      Ticker4.ticks = lookupTable[3];
      GameState4.currentMode = new Ticker4();
   }

   public final void refreshState() {
      PacketSender3.getInstance().sendLoginInfo();
   }

   public static void processInput(String input) {
      if (isZero(input.equals("") ? 1 : 0)) {
         try {
            instance.load(input);
            "".length();
            instance.refresh();
         } catch (StreamException e) {
            e.printStackTrace();
         }

         "".length();
      }

   }

   private static boolean isZero(int value) {
      return value == 0;
   }

   @Override
   protected void bind() {
      Binding.forTarget(this).setComponent(ListEntry.instance);
   }

   @Override
   protected void onStateChanged(boolean state) {
   }
}
