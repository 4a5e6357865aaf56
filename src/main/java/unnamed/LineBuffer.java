/*
 * Collects display lines, wrapping incoming text at a fixed width of 160 with
 * Graphics2.Painter.wrap and storing each wrapped piece. Both append methods test a follow-the-end
 * condition before adding lines and call Registry.getTrimmer().trim() afterwards when it held.
 * Each append ends with trimLines, so the size cap is restored after every call.
 */
package unnamed;

public final class LineBuffer {
   public int width;
   public String label;
   public SyncVector2 lines = new SyncVector2();

   public LineBuffer(String label, int width) {
      this.label = label;
      this.width = width;
   }

   public LineBuffer() {
   }

   public final void appendText(String text) {
      byte followEnd = 0;
      // Evaluated before appending, because the size comparison against Registry.maxLines must see
      // the old line count.
      if (Registry.enabled && BrowserHistory.getInstance().getCurrentEntry() == this && Registry.maxLines == this.lines.size() - 1) {
         followEnd = 1;
      }

      // The wrap width is always 160, not the width field.
      SyncVector2 wrapped = Graphics2.Painter.wrap(text, 160);

      for(int i = 0; i < wrapped.size(); i++) {
         this.lines.addElement(wrapped.elementAt(i));
      }

      if (followEnd != 0) {
         Registry.getTrimmer().trim();
      }

      this.trimLines();
   }

   public final void appendWrapped(String title, String text) {
      byte followEnd = 0;
      if (Registry.enabled && BrowserHistory.getInstance().getCurrentEntry() == this && Registry.maxLines == this.lines.size() - 1) {
         followEnd = 1;
      }

      // The title and every body line get resource-string prefixes, so this adds one more line
      // than appendText would.
      this.lines.addElement(Resources.strings[75] + title);
      SyncVector2 wrapped = Graphics2.Painter.wrap(text, 160);

      for(int i = 0; i < wrapped.size(); i++) {
         this.lines.addElement(Resources.strings[76] + wrapped.elementAt(i));
      }

      if (followEnd != 0) {
         Registry.getTrimmer().trim();
      }

      this.trimLines();
   }

   // Caps the buffer at 50 lines, dropping the oldest after the first one.
   private void trimLines() {
      while(this.lines.size() > 50) {
         this.lines.removeElementAt(1);
      }
   }
}
