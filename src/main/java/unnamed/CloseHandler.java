/*
 * Ends text editing on any event, copying the edited text back only when confirmed.
 */
package unnamed;

final class CloseHandler implements Listener2 {
   private TextEditor owner;
   private final TextItem source;

   CloseHandler(TextEditor owner, TextItem source) {
      this.owner = owner;
      this.source = source;
   }

   @Override
   public final void onEvent(Descriptor3 descriptor, Component component) {
      // Any other action discards edits; the screen reset below still runs for every event.
      if (descriptor.getName().equals(EncodedStrings.confirmLabel)) {
         this.owner.setText(this.source.getText());
      }
      ScreenManager manager = Binding.forTarget(ScreenIds.primary);
      manager.setCurrent(TextEditor.font);
      TextEditor.font.setActive(true);
      this.owner.hidden = true;
   }
}
