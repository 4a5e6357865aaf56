/*
 * A settings screen for choosing AutoWalker.mode from a Choice list, with two Descriptor3 buttons.
 * The constructor builds its members from Tables entries, preselects the current mode and
 * registers itself as its own listener. onEvent saves the chosen mode, persists it through Storage
 * and returns to the viewport. getModeLabel turns the current mode back into display text.
 */
package unnamed;

public class ModeSelectScreen extends Group3 implements Listener2 {
   /**
    * Tables indexes and button arguments, filled by the static initializer before any constructor
    * or getModeLabel call reads them.
    */
   private static int[] constants;
   private Descriptor3 button;
   private Choice choice;

   static {
      initConstants();
   }

   @Override
   public void onEvent(Descriptor3 command, Component source) {
      // Only the stored button saves. The second Descriptor3 and any other command skip straight
      // to the viewport switch, leaving the mode unchanged.
      if(isSame(command, this.button)) {
         try {
            AutoWalker.mode = this.choice.getFirstSelected();
            Storage.put("typelocdo", String.valueOf(AutoWalker.mode));
            AutoWalker.sendMessage(Tables.keys[constants[13]]);
         } catch (Exception e) {
            Binding.forTarget(AppMain.instance).setComponent(Viewport.instance);
            return;
         }
      }

      Binding.forTarget(AppMain.instance).setComponent(Viewport.instance);
   }

   private static void initConstants() {
      constants = new int[14];
      constants[0] = -(~25776 & 32505) & (~16384 & 23535);
      constants[1] = ~18515 & 18939;
      constants[2] = " ".length();
      constants[3] = "   ".length();
      constants[4] = -(~4326 & 5367) & (~28738 & 30203);
      constants[5] = 94 + 66 - 31 + 39 ^ 18 + 30 - 11 + 135;
      constants[6] = (10 ^ 60) & ~(178 ^ 132);
      constants[7] = -(~4392 & 24442) & (~12292 & 32767);
      constants[8] = "  ".length();
      constants[9] = -(~9346 & 30423) & (~1024 & 22527);
      constants[10] = -(~897 & 32709) & (~512 & 32751);
      constants[11] = ~25106 & 25535;
      constants[12] = ~5633 & 5983;
      constants[13] = -(~452 & 24517) & (~81 & 24567);
   }

   /**
    * Zero and the values in constants[2] and constants[3] each map to their own key; any other
    * mode falls through to constants[12]'s key.
    */
   public static String getModeLabel() {
      if(isZero(AutoWalker.mode)) {
         return Tables.keys[constants[9]];
      }
      if(isEqual(AutoWalker.mode, constants[2])) {
         return Tables.keys[constants[10]];
      }
      if(isEqual(AutoWalker.mode, constants[3])) {
         return Tables.keys[constants[11]];
      }
      return Tables.keys[constants[12]];
   }

   private static boolean isEqual(int left, int right) {
      return left == right;
   }

   private static boolean isZero(int value) {
      return value == 0;
   }

   private static boolean isSame(Object left, Object right) {
      return left == right;
   }

   public ModeSelectScreen() {
      super(Tables.keys[constants[0]]);
      this.choice = new Choice(Tables.keys[constants[1]], constants[2], Tables.stringTables[constants[3]], (Bitmap[])null);
      this.addMember(this.choice);
      this.button = new Descriptor3(Tables.keys[constants[4]], constants[5], constants[6]);
      this.addMember(this.button);
      this.addMember(new Descriptor3(Tables.keys[constants[7]], constants[8], constants[6]));
      this.setListener(this);
      // Preselects the current mode; the flag is true because constants[2] is " ".length(), which
      // is one.
      this.choice.setSelected(AutoWalker.mode, constants[2] != 0);
   }
}
