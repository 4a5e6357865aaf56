/*
 * Edits, stores and restores a slot number and a list of level numbers that live in ExpCollector's
 * static fields. The constructor fills two text items from ExpCollector.selectedSlot and the first
 * levelCount entries of ExpCollector.slotOrder. It then builds an ItemGroup with a confirm and a
 * cancel button and makes it GameApp's current component, and onEvent receives the button presses.
 * Saving parses both texts, writes the results back to ExpCollector and stores them under
 * SettingLuyenNgoc as an int slot, an int count and count level ints; loadLevels reads the same
 * layout back. All indices and character bounds come from the constants table, which the static
 * initializer fills.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

public class LuyenNgocPanel implements ComponentListener {
   /**
    * Text item holding the slot number; saveLevels parses its trimmed text and falls back to the
    * default when that fails.
    */
   private SizedItem valueField;
   /**
    * Table of numbers and RemoteConfig.keys indices; the static initializer fills it once, and
    * every other member reads it.
    */
   private static int[] constants;
   /**
    * Text item holding the level list: the constructor joins the stored levels with one separator
    * character, and saveLevels reads each digit run back out of it.
    */
   private SizedItem labelField;
   private ItemGroup contentPanel;
   private Descriptor confirmButton;
   private Descriptor cancelButton;

   @Override
   public void onEvent(Descriptor button, Component event) {
      // Both buttons return to ScaledScreen.instance. Only confirm saves first, and the screen is left
      // even when saving fails.
      if (isSame(button, this.confirmButton)) {
         this.saveLevels();
         Binding.forTarget(GameApp.instance).setComponent(ScaledScreen.instance);
      } else {
         Binding.forTarget(GameApp.instance).setComponent(ScaledScreen.instance);
      }
   }

   /**
    * Returns true once the record is stored and false on any exception; onEvent ignores the
    * result. An exception after ExpCollector is updated, for example from DataStore.storeBytes,
    * leaves the new values in memory but unsaved.
    */
   private boolean saveLevels() {
      try {
         int slot = constants[11];
         try {
            slot = Integer.parseInt(this.valueField.getText().trim());
         } catch (Exception e) {
            // not a number: the default of -1 is kept
         }

         String text = this.labelField.getText();
         // Sized to slotOrder so every parsed level fits there; runs past that length are dropped
         // by the outer loop condition.
         int[] levels = new int[ExpCollector.slotOrder.length];
         int count = constants[4];
         int length = text.length();
         int pos = constants[4];

         // collects every run of digits in the text as one number
         while (isLess(pos, length) && isLess(count, levels.length)) {
            // Skips non-digit characters up to the next run.
            while (isLess(pos, length) && isZero(isDigit(text.charAt(pos)) ? 1 : 0)) {
               pos++;
            }

            // Trailing non-digits end the scan without adding an entry.
            if (isGreaterOrEqual(pos, length)) {
               break;
            }

            int number = constants[4];

            while (isLess(pos, length) && isNonZero(isDigit(text.charAt(pos)) ? 1 : 0)) {
               // Builds the number digit by digit in int arithmetic, so a very long run wraps
               // around silently instead of throwing.
               number = number * constants[2] + (text.charAt(pos) - constants[12]);
               pos++;
            }

            levels[count++] = number;
         }

         // ExpCollector is changed before anything is written, so these values stay even if
         // storing fails.
         ExpCollector.selectedSlot = slot;
         ExpCollector.levelCount = count;

         // Only the first count entries are overwritten; later slotOrder entries keep their old
         // values.
         for (int index = constants[4]; isLess(index, count); index++) {
            ExpCollector.slotOrder[index] = levels[index];
         }

         ByteArrayOutputStream buffer = new ByteArrayOutputStream();
         DataOutputStream output = new DataOutputStream(buffer);
         // Layout must match loadLevels exactly: slot, count, then count level ints.
         output.writeInt(slot);
         output.writeInt(count);

         for (int index = constants[4]; isLess(index, count); index++) {
            output.writeInt(levels[index]);
         }

         // The bytes are taken before close; DataOutputStream writes straight to the buffer, so
         // every int is already there.
         DataStore.storeBytes("SettingLuyenNgoc", buffer.toByteArray());
         output.close();
         buffer.close();
         // Logs the count between two RemoteConfig.keys entries.
         BotLauncher.logMessage(
            String.valueOf(new StringBuilder(String.valueOf(RemoteConfig.keys[constants[13]])).append(count).append(RemoteConfig.keys[constants[14]]))
         );
         return constants[15] != 0;
      } catch (Exception e) {
         // Appends the exception message after a key prefix; a null message is appended as the
         // text null.
         BotLauncher.logMessage(String.valueOf(new StringBuilder(String.valueOf(RemoteConfig.keys[constants[16]])).append(e.getMessage())));
         return constants[4] != 0;
      }
   }

   /**
    * Fills the eighteen-entry table; the static initializer calls it before any constructor or
    * static method can read the table.
    */
   private static void initConstants() {
      constants = new int[18];
      constants[0] = -(~98 & 9331) & (~20801 & 30719);
      constants[1] = -(~164 & 27317) & (~1088 & 28671);
      constants[2] = 61 ^ 117 ^ (65 ^ 3);
      constants[3] = "  ".length();
      constants[4] = (44 ^ 117) & ~(228 ^ 189);
      constants[5] = 34 + 62 - 21 + 93 ^ 103 + 65 - 159 + 123;
      constants[6] = -(~12602 & 30523) & (~12362 & 30714);
      constants[7] = 102 ^ 30;
      constants[8] = ~8708 & 9133;
      constants[9] = 253 ^ 151 ^ (86 ^ 56);
      constants[10] = ~28177 & 28603;
      constants[11] = -" ".length();
      constants[12] = 29 ^ 65 ^ (42 ^ 70);
      constants[13] = -(~1000 & 7149) & (~9794 & 16375);
      constants[14] = -(~30744 & 32345) & (~24585 & 26619);
      constants[15] = " ".length();
      constants[16] = -(~6674 & 7775) & (~4608 & 6143);
      constants[17] = 24 ^ 48 ^ (214 ^ 199);
   }

   private static boolean isZero(int value) {
      return value == 0;
   }

   private static boolean isLessOrEqual(int left, int right) {
      return left <= right;
   }

   private static boolean isSame(Object left, Object right) {
      return left == right;
   }

   private static boolean isPositive(int value) {
      return value > 0;
   }

   /**
    * Builds the panel from the current ExpCollector values and immediately makes it GameApp's
    * component, so creating an instance shows it.
    */
   public LuyenNgocPanel() {
      this.contentPanel = new ItemGroup(RemoteConfig.keys[constants[0]]);
      this.valueField = new SizedItem(
         RemoteConfig.keys[constants[1]], String.valueOf(ExpCollector.selectedSlot), constants[2], constants[3]
      );
      StringBuffer levelText = new StringBuffer();
      int index = constants[4];

      // Puts a separator character before every level except the first, the form saveLevels parses
      // back.
      while (isLess(index, ExpCollector.levelCount)) {
         if (isPositive(index)) {
            levelText.append((char)constants[5]);
         }

         levelText.append(ExpCollector.slotOrder[index]);
         index++;
      }

      this.labelField = new SizedItem(RemoteConfig.keys[constants[6]], levelText.toString(), constants[7], constants[4]);
      this.contentPanel.addMember(this.valueField);
      this.contentPanel.addMember(this.labelField);
      // onEvent tells the buttons apart by reference, so these fields must hold the exact
      // instances added to the panel.
      this.confirmButton = new Descriptor(RemoteConfig.keys[constants[8]], constants[9], constants[4]);
      this.cancelButton = new Descriptor(RemoteConfig.keys[constants[10]], constants[3], constants[3]);
      this.contentPanel.addDescriptor(this.confirmButton);
      this.contentPanel.addDescriptor(this.cancelButton);
      // Registers this object so its onEvent receives both buttons' presses.
      this.contentPanel.setListener(this);
      Binding.forTarget(GameApp.instance).setComponent(this.contentPanel);
   }

   /**
    * With no stored record nothing changes. levelCount is clamped to the range of slotOrder before
    * levels are read, so a corrupt count cannot index past the array.
    */
   static void loadLevels() {
      byte[] data = DataStore.readBytes("SettingLuyenNgoc");
      if (isNull(data)) {
         return;
      }
      ByteArrayInputStream buffer = new ByteArrayInputStream(data);
      DataInputStream input = new DataInputStream(buffer);
      try {
         // Fields are assigned as they are read, so a truncated record leaves the earlier fields
         // updated and the rest unchanged.
         ExpCollector.selectedSlot = input.readInt();
         ExpCollector.levelCount = input.readInt();
         if (isNegative(ExpCollector.levelCount)) {
            ExpCollector.levelCount = constants[4];
         }

         if (isGreater(ExpCollector.levelCount, ExpCollector.slotOrder.length)) {
            ExpCollector.levelCount = ExpCollector.slotOrder.length;
         }

         int index = constants[4];

         while (isLess(index, ExpCollector.levelCount)) {
            ExpCollector.slotOrder[index] = input.readInt();
            index++;
         }
      } catch (Exception e) {
         // a damaged record is ignored
      } finally {
         try {
            input.close();
            buffer.close();
         } catch (Exception e) {
            // closing in-memory streams is not expected to fail
         }
      }
   }

   private static boolean isNull(Object value) {
      return value == null;
   }

   private static boolean isNegative(int value) {
      return value < 0;
   }

   private static boolean isLess(int left, int right) {
      return left < right;
   }

   /**
    * True when the character lies in the inclusive range between two table entries; saveLevels
    * uses it to find digit runs.
    */
   private static boolean isDigit(char c) {
      return isGreaterOrEqual(c, constants[12]) && isLessOrEqual(c, constants[17]) ? constants[15] != 0 : constants[4] != 0;
   }

   private static boolean isGreaterOrEqual(int left, int right) {
      return left >= right;
   }

   private static boolean isGreater(int left, int right) {
      return left > right;
   }

   private static boolean isNonZero(int value) {
      return value != 0;
   }

   static {
      initConstants();
   }
}
