/*
 * Holds a single shared text-entry box that draws itself only while enabled and forwards typed
 * text to a Registry2 listener. begin feeds a key into the TextField3 buffer and attaches the
 * listener once the buffer holds text. Later, onMessage event 8000 sends the buffer text with
 * pendingText and then empties the buffer, or event 8001 clears it and, once it is empty, disables
 * the box and tells the listener. lastSendTime is shared across sends so that sends less than 1000
 * ms apart are dropped.
 */
package unnamed;

/**
 * Text-input surface.
 * Accepts typed text from a TextField3 and delegates sending to a Registry2 listener,
 * with a one-second cooldown between sends.
 */
public final class ThrottledSender implements MessageListener {
      /**
       * Time in milliseconds of the last accepted send; the constructor seeds it from
       * RemoteConfig.longValues.
       */
      private long lastSendTime;
      public Sprite8 primaryLabel;
      public Sprite8 hintLabel;
      public String pendingText;
      public Sprite8 spareLabel;
      public TextField3 buffer;
      public boolean enabled;
      private static ThrottledSender instance = null;
      Registry2 listener;
      /**
       * Filled once by the static initializer before any instance exists; constants[2] is the
       * length of a one-character string, so it is 1.
       */
      private static int[] constants;

      private static void initConstants() {
            constants = new int[10];
            // Bits 41 and ~47 share nothing, so this entry is 0; comparisons with constants[0] are
            // therefore false.
            constants[0] = (41 & ~47) & ~78;
            constants[1] = (8191 & ~255) ^ 64;
            constants[2] = " ".length();
            constants[3] = (8191 & ~255) ^ 65;
            constants[4] = 117 & ~66;
            constants[5] = 94 ^ 19;
            constants[6] = 48 & ~32;
            constants[7] = 96 & ~64;
            constants[8] = " ".length() << " ".length();
            constants[9] = (511 & ~15) ^ 4;
      }

      public final void setPendingText(String v) {
            hintLabel.name = Strings.textSlot134;
            pendingText = v;
            // The box is enabled only when no other layer is active, and the buffer is activated
            // only if the HUD is also visible; defaultText is updated in every case.
            if (BackgroundScene.activeLayer == null) {
                  enabled = constants[2] != 0;
                  if (BackgroundScene.hudVisible ? true : false) {
                        buffer.activate();
                  }
            }
            buffer.defaultText = v;
      }

      static {
            initConstants();
      }

      private static boolean isNegative(final int value) {
            return value < 0;
      }

      /**
       * Draws the buffer only while enabled, so a disabled box stays invisible without being
       * destroyed.
       */
      public final void forwardEvent(final Graphics graphics) {
            if (enabled ? true : false) {
                  buffer.draw(graphics);
            }
      }

      private static boolean isNull(final Object value) {
            return value == null;
      }

      private static boolean isNotNull(final Object value) {
            return value != null;
      }

      private static boolean isNonZero(final int value) {
            return value != 0;
      }

      private static boolean isZero(final int value) {
            return value == 0;
      }

      private static int compareLongs(final long first, final long second) {
            return (first < second) ? -1 : ((first == second) ? 0 : 1);
      }

      public final void begin(final int keyCode, final Registry2 listener, final String pendingText) {
            hintLabel.name = Strings.textSlot134;
            this.pendingText = pendingText;
            // The key is applied before the emptiness check, so the first typed character can
            // already make the box take over the listener.
            buffer.handleKey(keyCode);
            // only take over the listener while the field already holds text
            if (isZero(buffer.getText().equals("") ? 1 : 0) && isNull(BackgroundScene.activeLayer)) {
                  this.listener = listener;
                  enabled = constants[2] != 0;
            }
            // Runs whether or not the listener was attached, keeping the buffer's default text in
            // step with pendingText.
            buffer.defaultText = pendingText;
      }

      @Override
      public final void onMessage(final int eventId, final Object payload) {
            switch (eventId) {
                  case 8000: {
                        if (isNotNull(listener)) {
                              final long now = System.currentTimeMillis();
                              final long elapsed = now - lastSendTime;
                              final long cooldown = 1000L;
                              // compareLongs gives -1 only when elapsed is under 1000, e.g.
                              // elapsed 400 returns early with nothing sent, while elapsed exactly
                              // 1000 gives 0 and the send goes ahead.
                              if (isNegative(compareLongs(elapsed, cooldown))) {
                                    return;
                              }
                              // Stamped before sending so that a repeated 8000 event within the
                              // next second is ignored.
                              lastSendTime = now;
                              listener.send(buffer.getText(), pendingText);
                              buffer.setText("");
                              hintLabel.name = Strings.textSlot134;
                              return;
                        }
                        break;
                  }
                  case 8001: {
                        buffer.clearText();
                        // Disabling and notifying happen only when clearText leaves the buffer
                        // empty; otherwise the event changes nothing else.
                        if (isNonZero((buffer.getText().equals("") ? 1 : 0))) {
                              enabled = constants[0] != 0;
                              if (isNotNull(listener)) {
                                    listener.onTextCleared();
                              }
                              break;
                        }
                        break;
                  }
            }
      }

      /**
       * The first call creates the instance and every later call returns that same object.
       */
      public static ThrottledSender getInstance() {
            if (isNull(ThrottledSender.instance)) {
                  return ThrottledSender.instance = new ThrottledSender();
            }
            return ThrottledSender.instance;
      }

      protected ThrottledSender() {
            // Index 0 of both RemoteConfig arrays supplies the initial send time and enabled flag.
            this.lastSendTime = RemoteConfig.longValues[constants[0]];
            this.enabled = RemoteConfig.flags[constants[0]];
            this.primaryLabel = new Sprite8(Strings.primaryTextSlot, this, constants[1], null, constants[2], (BackgroundScene.screenHeight - SpriteBoard.spriteBaseY + constants[2]));
            this.hintLabel = new Sprite8(Strings.spareTextSlot, this, constants[3], null, (BackgroundScene.screenWidth2 - constants[4]), (BackgroundScene.screenHeight - SpriteBoard.spriteBaseY + constants[2]));
            this.spareLabel = null;
            this.buffer = new TextField3();
            this.buffer.label = RemoteConfig.keys[constants[5]];
            this.buffer.originX = constants[6];
            // The field width follows the current horizontal scroll position of Scroller2.instance
            // at construction time.
            this.buffer.width = Scroller2.instance.getScrollX() - constants[7];
            this.buffer.spriteY = SpriteBoard.spriteBaseX + constants[8];
            this.buffer.focused = (constants[2] != 0);
            this.buffer.setMaxWidth(constants[9]);
      }
}
