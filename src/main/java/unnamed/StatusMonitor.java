/*
 * Keeps one lazily created instance whose two markers call back into accept. Code 8000 sends the
 * editor text and the stored text to the listener, at most once per second, then clears the
 * editor. Code 8001 deletes a character, and once the editor is empty it disables the panel and
 * resets the listener. setSource and setText enable the panel only while Animation3.activeMessage
 * is null, and draw paints the editor only while the panel is enabled.
 */
package unnamed;

// Singleton text-entry panel with a send button (8000) and a cancel button (8001).
public final class StatusMonitor implements Receiver {

   public TextEditor2 model;

   public Marker sendButton;

   public Marker cancelButton;

   public Marker emote;

   public String text;

   public boolean enabled;

   private long lastTickTime;

   private static StatusMonitor instance;

   ActionRegistry listener;

   @Override
   public final void accept(int type, Object data) {
      if (type == 8000) {
		 // A send with no listener attached does nothing and leaves the throttle time unchanged.
		 if (this.listener == null) {
			return;
		 }

		 long currentTime = System.currentTimeMillis();
		 // ignore repeated sends within one second
		 if (currentTime - this.lastTickTime < 1000L) {
			return;
		 }

		 // Rejected sends do not move the time forward, so with sends at 1000 and 1800 ms the
		 // second is dropped, and one at 2000 ms still passes.
		 this.lastTickTime = currentTime;
		 this.listener.submit(this.model.getText(), this.text);
		 this.model.setText("");
		 this.cancelButton.label = Labels.closeLabel;
	  } else if (type == 8001) {
		 this.model.backspace();
		 // An empty editor after the delete turns the panel off and lets the listener clear its
		 // own state.
		 if (this.model.getText().equals("")) {
			this.enabled = false;
			if (this.listener != null) {
			   this.listener.reset();
			}
		 }
	  }
   }

   public final void setSource(int type, ActionRegistry listener, String text) {
      this.cancelButton.label = Labels.closeLabel;
      this.text = text;
      this.model.handleKey(type);
      // The listener is replaced only when the key left text in the editor and no message is
      // active; otherwise the previous listener stays.
      if (!this.model.getText().equals("") && Animation3.activeMessage == null) {
		 this.listener = listener;
		 this.enabled = true;
      }

      this.model.emptyText = text;
   }

   public final void draw(Canvas i) {
      if (enabled) {
		 this.model.draw(i);
      }
   }

   public final void setText(String text) {
      this.cancelButton.label = Labels.closeLabel;
      this.text = text;
      if (Animation3.activeMessage == null) {
		 this.enabled = true;
		 if (Animation3.musicEnabled) {
			this.model.showMessage();
		 }
      }

      this.model.emptyText = text;
   }

   public static StatusMonitor getInstance() {
      return instance == null ? (instance = new StatusMonitor()) : instance;
   }

   protected StatusMonitor() {
      this.enabled = Tables.flags[0];
      this.lastTickTime = Tables.timestamps[0];
      this.sendButton = new Marker(Labels.sendLabel, this, 8000, null,
		 1, Animation3.screenHeight - MapBase.phase + 1);
      this.cancelButton = new Marker(Labels.constantLabel, this, 8001, null,
		 Animation3.screenWidth - 53, Animation3.screenHeight - MapBase.phase + 1);
      this.emote = null;
      this.model = new TextEditor2();
      this.model.title = Tables.keys[77];
      this.model.originX = 16;
      // With originX at 16, subtracting 32 leaves an equal margin on both sides.
      this.model.boxWidth = LogMessage.instance.getColumns() - 32;
      this.model.boxHeight = MapBase.maxSlots + 2;
      this.model.changed = true;
      this.model.setMaxLength(500);
   }
}
