/*
 * Builds a settings form whose three Choice members mirror AutoWalker.flagF, AutoWalker.exitCode
 * and AutoWalker.groupIndex. The constructor reads those statics into the selections. onEvent
 * writes the selections back and calls sendMessage, but only for the descriptor kept in
 * eventSource. It then returns AppMain to Viewport.instance, or shows an Attribute if the
 * write-back throws. All labels, tables and numbers are looked up through intConstants, which the
 * static initializer fills before any constructor runs.
 */
package unnamed;

public class ActionScreen extends Group3 implements ValueListener, Listener2 {
   private Choice cancelButton;
   private Choice applyButton;
   private static int[] intConstants;
   private Choice primaryButton;
   private Descriptor3 eventSource;

   public ActionScreen() {
      super(RemoteConfig.keys[intConstants[0]]);
      this.primaryButton = new Choice(RemoteConfig.keys[intConstants[1]], intConstants[2], RemoteConfig.stringTables[intConstants[2]], (Bitmap[])null);
      this.addMember(this.primaryButton);
      this.cancelButton = new Choice(RemoteConfig.keys[intConstants[3]], intConstants[2], RemoteConfig.stringTables[intConstants[4]], (Bitmap[])null);
      this.addMember(this.cancelButton);
      this.applyButton = new Choice(RemoteConfig.keys[intConstants[5]], intConstants[2], RemoteConfig.stringTables[intConstants[6]], (Bitmap[])null);
      // applyButton is always created and given a selection, but it is added as a visible member
      // only when exitCode reaches the intConstants[7] threshold, inclusive. onEvent still reads
      // it either way, so the field is never null.
      if(isAtLeast(AutoWalker.exitCode, intConstants[7])) {
         this.addMember(this.applyButton);
      }

      this.eventSource = new Descriptor3(RemoteConfig.keys[intConstants[8]], intConstants[9], intConstants[10]);
      this.addDescriptor(this.eventSource);
      this.addDescriptor(new Descriptor3(RemoteConfig.keys[intConstants[11]], intConstants[12], intConstants[2]));
      // The form is its own listener and host, so its own descriptors are delivered to onEvent
      // below.
      this.setListener(this);
      this.setHost(this);
      Choice primary = this.primaryButton;
      int primarySelection;
      if(isNonZero(AutoWalker.flagF?1:0)) {
         primarySelection = intConstants[10];
      } else {
         primarySelection = intConstants[2];
      }

      primary.setSelected(primarySelection, intConstants[2] != 0);
      // Stores exitCode shifted down by intConstants[9]; onEvent adds the same amount back. If
      // exitCode is E, the selected index is E minus that offset, and reading it back restores E.
      this.cancelButton.setSelected(AutoWalker.exitCode - intConstants[9], intConstants[2] != 0);
      Choice apply = this.applyButton;
      int applySelection;
      // Only the intConstants[13] value maps to one selection. After a save, any other groupIndex
      // comes back as intConstants[14].
      if(isEqual(AutoWalker.groupIndex, intConstants[13])) {
         applySelection = intConstants[2];
      } else {
         applySelection = intConstants[10];
      }

      apply.setSelected(applySelection, intConstants[2] != 0);
   }

   @Override
   public final void onEvent(Descriptor3 descriptor, Event event) {
      // Any other descriptor, such as the second one added in the constructor, skips the
      // write-back and goes straight to the viewport.
      if(isSame(descriptor, this.eventSource)) {
         try {
            AutoWalker.flagF = this.primaryButton.isSelected(intConstants[10]);
            AutoWalker.exitCode = this.cancelButton.getFirstSelected() + intConstants[9];
            int groupValue;
            if(isNonZero(this.applyButton.isSelected(intConstants[2])?1:0)) {
               groupValue = intConstants[13];
            } else {
               groupValue = intConstants[14];
            }

            AutoWalker.groupIndex = groupValue;
            // The message is sent only after all three AutoWalker fields hold their new values.
            AutoWalker.sendMessage(RemoteConfig.keys[intConstants[15]]);
         } catch (Exception e) {
            // Show an error component instead of returning to the viewport
            Binding.forTarget(AppMain.instance).setComponent(new Attribute(RemoteConfig.keys[intConstants[16]], RemoteConfig.keys[intConstants[17]], (Bitmap)null, Alignment.TOP));
            return;
         }
      }

      // Reached on the normal path only; the catch block returns early so the error component
      // stays.
      Binding.forTarget(AppMain.instance).setComponent(Viewport.instance);
   }

   /**
    * The comparison is inclusive: isAtLeast(8, 8) is true.
    */
   private static boolean isAtLeast(int value, int min) {
      return value >= min;
   }

   /**
    * Allocates exactly 18 slots, covering indexes 0 to 17 used above.
    */
   private static void initConstants() {
      intConstants = new int[18];
      intConstants[0] = -(~0x634e & 0x736f) & (~0x4400 & 0x55fe);
      intConstants[1] = ~0xa20 & 0xbff;
      intConstants[2] = " ".length();
      intConstants[3] = ~0x4c15 & 0x4df5;
      intConstants[4] = 0xab ^ 0xa7;
      intConstants[5] = -(~0x1860 & 0x7c7f) & (~0x1800 & 0x7dff);
      intConstants[6] = 60 + 50 - 12 + 35 ^ 51 + 10 - 29 + 104;
      intConstants[7] = 0x79 ^ 0x71;
      intConstants[8] = ~0x400a & 0x41af;
      intConstants[9] = 0x4e ^ 0x4a;
      intConstants[10] = (0x48 ^ 0x28 ^ (0xb3 ^ 0x96)) & (0x53 ^ 0x17 ^ " ".length() ^ -" ".length());
      intConstants[11] = -(~0x481 & 0x54b3) & (~0x2e40 & 0x7fff);
      intConstants[12] = "  ".length();
      intConstants[13] = 0xc3 ^ 0xc5;
      intConstants[14] = 0x32 ^ 0x29 ^ (5 ^ 0x1b);
      intConstants[15] = ~0x1841 & 0x19e7;
      intConstants[16] = ~0x3815 & 0x39f7;
      intConstants[17] = -(~0x30c8 & 0x7ec9) & (~0x3014 & 0x7ff7);
   }

   private static boolean isNonZero(int value) {
      return value != 0;
   }

   private static boolean isEqual(int a, int b) {
      return a == b;
   }

   private static boolean isSame(Object a, Object b) {
      return a == b;
   }

   static {
      // Must run before any constructor, because the constructor indexes intConstants.
      initConstants();
   }
}
