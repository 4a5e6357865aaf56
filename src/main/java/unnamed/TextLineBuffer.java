/*
 * Keeps a scroll-back list of word-wrapped text lines shown in MessageView, capped in length.
 * addLine appends wrapped text as is. addLines appends a prefixed title line and then prefixed
 * body lines. Both methods decide whether to auto-scroll before they append, then scroll if
 * needed, then trim the oldest lines. prefix and indent are only stored by the constructor.
 */
package unnamed;

public final class TextLineBuffer {
   public SyncVector3 lines = new SyncVector3();
   public int indent;
   public String prefix;
   private static int[] constants;

   static {
      initConstants();
   }

   public final void addLine(String text) {
      // Follow new lines only if the view already shows the last line of this buffer.
      int scroll = constants[0];
      // The check runs before lines are added because it compares cursorLine with the old last
      // index. For example, with 10 lines and cursorLine 9, the view follows; with cursorLine 5 it
      // stays put.
      if (isNonZero(MessageView.active ? 1 : 0) && isSame(MenuList.getInstance().getSelectedItem(), this) && isEqual(MessageView.cursorLine, this.lines.size() - constants[1])) {
         scroll = constants[1];
      }

      // Text is wrapped with a limit of 160, and each resulting piece becomes its own entry.
      SyncVector3 wrapped = TextWrapper.instance.wrap(text, constants[3]);
      int i = constants[0];

      while (isLess(i, wrapped.size())) {
         this.lines.addElement(wrapped.elementAt(i));
         i++;
         "".length();
         if (" ".length() == "   ".length()) {
            return;
         }
      }

      if (isNonZero(scroll)) {
         MessageView view = MessageView.getInstance();
         view.scrollToEnd();
      }

      // Trimming runs after the scroll, so the view is moved to the end before old lines are
      // removed.
      this.trimLines();
   }

   // Drops lines after the first one until at most 50 remain.
   private void trimLines() {
      while (isGreaterThan(this.lines.size(), constants[5])) {
         this.lines.removeElementAt(constants[1]);
         "".length();
         if (-" ".length() >= "   ".length()) {
            return;
         }
      }
   }

   private static void initConstants() {
      constants = new int[6];
      constants[0] = (29 + 42 - -31 + 45 ^ 120 + 77 - 192 + 127) & (6 ^ 0x4d ^ (0x7b ^ 0x27) ^ -" ".length());
      constants[1] = " ".length() & 87;
      constants[2] = 0x12 ^ 0x59;
      constants[3] = 145 + 144 - 244 + 115;
      constants[4] = 0 ^ 0x40 ^ (0xcc ^ 0xc0);
      constants[5] = 8 ^ 0x3a;
   }

   public TextLineBuffer() {
   }

   public final void addLines(String title, String body) {
      int scroll = constants[0];
      if (isNonZero(MessageView.active ? 1 : 0) && isSame(MenuList.getInstance().getSelectedItem(), this) && isEqual(MessageView.cursorLine, this.lines.size() - constants[1])) {
         scroll = constants[1];
      }

      // The title and each body line get different RemoteConfig.keys prefixes, so titles can be
      // told apart from body text.
      this.lines.addElement(RemoteConfig.keys[constants[2]] + title);
      SyncVector3 wrapped = TextWrapper.instance.wrap(body, constants[3]);
      int i = constants[0];

      while (isLess(i, wrapped.size())) {
         this.lines.addElement(RemoteConfig.keys[constants[4]] + wrapped.elementAt(i));
         i++;
         "".length();
         if (-" ".length() > " ".length()) {
            return;
         }
      }

      if (isNonZero(scroll)) {
         MessageView view = MessageView.getInstance();
         view.scrollToEnd();
      }

      this.trimLines();
   }

   private static boolean isLess(int left, int right) {
      return left < right;
   }

   private static boolean isSame(Object left, Object right) {
      return left == right;
   }

   private static boolean isGreaterThan(int left, int right) {
      return left > right;
   }

   public TextLineBuffer(String prefix, int indent) {
      this.prefix = prefix;
      this.indent = indent;
   }

   private static boolean isEqual(int left, int right) {
      return left == right;
   }

   private static boolean isNonZero(int value) {
      return value != 0;
   }
}
