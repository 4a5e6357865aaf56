/*
 * Runs a menu screen with a stack of up to four text-entry fields, used both for signing in and
 * for creating an account. The constructor lays the fields out and picks the soft-key commands.
 * enter and reset prepare shared canvas and table state. exit advances the per-frame animation and
 * reassigns soft keys. render draws the fields, their labels and the rotating tip text, while
 * updateSlots and onSizeChanged route key and pointer input to the focused field. handle
 * dispatches numeric command ids from MenuCommands back into settings toggles, validation,
 * connection start-up and server selection. All of it depends on the static constants table, which
 * the static initializer fills before any instance exists.
 */
package unnamed;

public final class MainMenuScreen2 extends BaseScreen implements ActionHandler {
   /**
    * Shared image drawn above the first field; loaded by the static initializer and again by
    * reloadIcon, and drawn only when non-null.
    */
   public static GameImage iconImage;
   /**
    * When true the layout shows four fields (leftPanel and bottomPanel as well); when false only
    * mainButton and rightPanel are ticked, drawn or given keys.
    */
   private boolean dualPanel;
   /**
    * Reads the constants table, which is safe because the static block fills it before any
    * constructor runs; the constructor later overwrites this value from a different flag index.
    */
   private boolean flashing = RemoteConfig.flags[constants[1]];
   /**
    * Soft-key commands created once in the constructor; exit chooses among them on every call
    * depending on touch mode, layout and menuIndex.
    */
   private MenuCommand backButton;
   private MenuCommand settingsButton;
   private MenuCommand cancelButton;
   /**
    * Holds the same MenuCommand object that is placed in secondPending, so command 10021 can
    * restore it later.
    */
   private MenuCommand mainLabel;
   /**
    * Field titled with the username label; its text is the user name for both login and
    * registration.
    */
   private InputField mainButton;
   /**
    * Third field, shown only in the four-field layout; registration requires its text to equal
    * rightPanel's.
    */
   private InputField leftPanel;
   private InputField bottomPanel;
   private InputField rightPanel;
   /**
    * Horizontal marquee and sway state: swayStep is a direction sign, swayVelocity and swayAccel
    * drive wobbleOffset in exit.
    */
   private int wobbleOffset;
   private int swayStep;
   private int swayVelocity;
   /**
    * Target value that animProgress eases toward in exit; set in the constructor from the screen
    * height.
    */
   private int targetY;
   private int fieldWidth;
   /**
    * Index into Text.tips; a negative value turns off tip rotation in exit.
    */
   private int messageIndex;
   private int bottomY;
   public static boolean connected;
   private int animProgress;
   private int swayAccel;
   /**
    * Selection index from 0 to 3 that the arrow keys cycle through; 0 and 1 pick the first two
    * fields, while 2 and 3 pick the extra fields in the four-field layout.
    */
   private int menuIndex;
   private String[] messageLines;
   /**
    * Name typed into the input dialog; command 20041 stores it, and commands 200421 and 200422
    * later read it.
    */
   private String statusText;
   /**
    * Most recently constructed screen, returned by getInstance.
    */
   private static MainMenuScreen2 instance;
   /**
    * Numeric table filled by initConstants; indices 0 to 72 supply coordinates, sizes, key codes
    * and command ids for the whole class.
    */
   private static int[] constants;

   /**
    * The helpers below each wrap one comparison operator. Boolean values are passed to isZero or
    * isNonZero as 1 or 0, so isNonZero(x ? 1 : 0) is simply a test of x.
    */
   private static boolean isNonNegative(int value) {
      return value >= 0;
   }

   private static boolean isLessOrEqual(int value, int limit) {
      return value <= limit;
   }

   private static boolean isZero(int value) {
      return value == 0;
   }

   private static boolean isEqual(int value, int other) {
      return value == other;
   }

   private static boolean isNonPositive(int value) {
      return value <= 0;
   }

   private static boolean isLess(int value, int limit) {
      return value < limit;
   }

   private static boolean notEquals(int value, int other) {
      return value != other;
   }

   private static boolean isGreater(int value, int limit) {
      return value > limit;
   }

   private static boolean isSameRef(Object first, Object second) {
      return first == second;
   }

   private static boolean isGreaterOrEqual(int value, int limit) {
      return value >= limit;
   }

   private static boolean isNegative(int value) {
      return value < 0;
   }

   private static boolean isNull(Object value) {
      return value == null;
   }

   private static boolean isNonZero(int value) {
      return value != 0;
   }

   private static boolean isGreaterThanZero(int value) {
      return value > 0;
   }

   private static boolean isNotNull(Object value) {
      return value != null;
   }

   @Override
   public final void enter() {
      // Creates the random token only when none is stored yet, so the same token persists across
      // later visits to this screen.
      if (isNull(Settings.get("random"))) {
         Settings.put("random", LoginScreen.randomToken());
      }

      // Resets animProgress away from targetY, so the easing in exit replays every time the screen
      // is entered.
      this.animProgress = constants[0];
      this.dualPanel = constants[1] != 0;
      GameTable.viewHeight = GameCanvas.screenHeight;
      // A stageMode equal to 2 loads a fixed stage; any other mode loads the stage picked by the
      // time-based seed from the constructor.
      if (isEqual(GameCanvas.stageMode, constants[2])) {
         GameCanvas.loadStage(constants[1]);
      } else {
         GameCanvas.loadStage(MathUtil.randomSeed);
      }

      // The base enter runs only after the stage has been loaded.
      super.enter();
      if (isNotNull(GameTable.current)) {
         GameTable.current = null;
      }

      if (isNotNull(GameCanvas.popupMenu)) {
         GameCanvas.popupMenu = new PopupMenu();
      }

      GameCanvas.fastMode = constants[1] != 0;
      // The same new command becomes both mainLabel and the second soft key, so later comparisons
      // and restores refer to one object.
      this.secondPending = this.mainLabel = new MenuCommand(Text.infoLabel, this, constants[3], null);
      // Table items are cleared, then the menu track starts at half volume after
      // SoundManager.updateAll.
      GameTable.items.removeAllElements();
      SoundManager.updateAll();
      SoundManager.play(SoundManager.menuTrack, 0.5F);
   }

   @Override
   public final void exit() {
      // The marquee moves 1 unit per call (constants[4] is " ".length()). It wraps once it passes
      // three screen widths plus constants[13]; on a 240-wide screen that is 720 + constants[13].
      GameTable.marqueeX += constants[4];
      if (isGreater(GameTable.marqueeX, GameCanvas.screenWidth * constants[26] + constants[13])) {
         GameTable.marqueeX = constants[13];
      }

      // The two extra fields are ticked only in the four-field layout, the same rule render and
      // onSizeChanged follow.
      this.mainButton.tick();
      this.rightPanel.tick();
      if (isNonZero(this.dualPanel ? 1 : 0)) {
         this.leftPanel.tick();
         this.bottomPanel.tick();
      }

      // Closes half the remaining gap on each call, since the shift count is 1. From 90 toward 100
      // the value goes 95, 97, 98, 99 and then stays at 99, because 1 >> 1 is 0. A falling value
      // does reach the target, because -1 >> 1 is -1.
      if (notEquals(this.targetY, this.animProgress)) {
         this.animProgress += this.targetY - this.animProgress >> constants[4];
      }

      // Soft keys are recomputed every frame. Touch mode leaves the first slot empty and puts
      // cancel (four fields) or back in pendingRequest. Key mode shows cancel in four-field mode,
      // the settings button when menuIndex is 2, and back otherwise.
      if (isNonZero(GameCanvas.touchMode ? 1 : 0)) {
         super.firstPending = null;
         if (isNonZero(this.dualPanel ? 1 : 0)) {
            super.pendingRequest = this.cancelButton;
         } else {
            super.pendingRequest = this.backButton;
         }
      } else if (isNonZero(this.dualPanel ? 1 : 0)) {
         super.firstPending = this.cancelButton;
      } else if (isEqual(this.menuIndex, constants[2])) {
         super.firstPending = this.settingsButton;
         // The settingsButton label reflects the current flashing flag, which command 2001 and the
         // tap area in updateSlots toggle.
         if (isNonZero(this.flashing ? 1 : 0)) {
            super.firstPending.label = Text.rememberOnLabel;
         } else {
            super.firstPending.label = Text.noAccountLabel;
         }
      } else {
         super.firstPending = this.backButton;
      }

      // Sway runs only while swayVelocity is non-negative. The step sign flips whenever the
      // velocity reaches zero or wobbleOffset rises above zero, and the second flip also takes 2 ×
      // swayAccel off the velocity. Once the velocity drops below zero, this block is skipped on
      // every later call.
      if (isNonNegative(this.swayVelocity)) {
         this.wobbleOffset += this.swayStep * this.swayVelocity;
         this.swayVelocity += this.swayStep * this.swayAccel;
         if (isNonPositive(this.swayVelocity)) {
            this.swayStep = -this.swayStep;
         }

         if (isGreaterThanZero(this.wobbleOffset)) {
            this.swayStep = -this.swayStep;
            this.swayVelocity -= constants[2] * this.swayAccel;
         }
      }

      // Every constants[13] frames the tip index advances and wraps to constants[1] past the last
      // tip. The tip is then re-wrapped to the screen width minus constants[35]. messageLines
      // stays null until the first rotation, so render shows no tip before then.
      if (isNonNegative(this.messageIndex) && isZero(GameCanvas.frameCount % constants[13])) {
         this.messageIndex++;
         if (isGreaterOrEqual(this.messageIndex, Text.tips.length)) {
            this.messageIndex = constants[1];
         }

         this.messageLines = TextRenderer.listRenderer.wrapText(Text.tips[this.messageIndex], GameCanvas.screenWidth - constants[35]);
      }
   }

   @Override
   public final void render(GameGraphics g) {
      // Clears the whole screen before the canvas background and this screen's content are drawn
      // over it.
      g.setColor(constants[1]);
      g.fillRect(constants[1], constants[1], GameCanvas.screenWidth, GameCanvas.screenHeight);
      GameCanvas.render(g);
      // The icon sits a fixed distance above the first field; on screens no taller than
      // constants[36] it moves 5 pixels lower.
      int iconY = this.mainButton.y - constants[17];
      if (isLessOrEqual(GameCanvas.screenHeight, constants[36])) {
         iconY += 5;
      }

      // The fields and labels are drawn only when no dialog is active; otherwise the wrapped tip
      // lines are drawn in their place.
      if (isNull(GameCanvas.activeDialog)) {
         if (isNonZero(this.dualPanel ? 1 : 0)) {
            // Same frame in both layouts; only the height constant differs, so the four-field
            // frame can enclose the two extra fields.
            UiFrame.drawFrameWithShadow(GameCanvas.centerX - constants[37], this.mainButton.y - constants[38], constants[39], constants[40], g);
         } else {
            UiFrame.drawFrameWithShadow(GameCanvas.centerX - constants[37], this.mainButton.y - constants[38], constants[39], constants[41], g);
         }

         // The icon is skipped on screens no taller than constants[23] and whenever the image
         // failed to load.
         if (isGreater(GameCanvas.screenHeight, constants[23]) && isNotNull(iconImage)) {
            g.drawImage(iconImage, GameCanvas.centerX, iconY - constants[2], constants[26]);
         }

         this.mainButton.drawEditor(g);
         this.rightPanel.drawEditor(g);
         if (isNonZero(this.dualPanel ? 1 : 0)) {
            this.leftPanel.drawEditor(g);
            this.bottomPanel.drawEditor(g);
         }

         // Restores a full-screen clip after the field editors draw, so the labels that follow are
         // not cut off.
         g.setClip(constants[1], constants[1], GameCanvas.screenWidth, GameCanvas.screenHeight);
         int row = constants[1];
         // Wide screens draw each label inside its empty field as a placeholder, bold when the
         // field is unfocused and plain when focused. Narrow screens draw bold labels to the left
         // of each field instead.
         if (isGreater(GameCanvas.screenWidth, constants[14])) {
            if (isNonZero(this.mainButton.getText().equals("") ? 1 : 0)) {
               if (isZero(this.mainButton.focused ? 1 : 0)) {
                  TextRenderer.boldRenderer.draw(g, Text.usernameLabel, this.mainButton.x + constants[10], this.mainButton.y + constants[9], constants[1]);
               } else {
                  TextRenderer.plainRenderer.draw(g, Text.usernameLabel, this.mainButton.x + constants[10], this.mainButton.y + constants[9], constants[1]);
               }
            }

            if (isNonZero(this.rightPanel.getText().equals("") ? 1 : 0)) {
               if (isZero(this.rightPanel.focused ? 1 : 0)) {
                  TextRenderer.boldRenderer.draw(g, Text.passwordLabel, this.rightPanel.x + constants[10], this.rightPanel.y + constants[9], constants[1]);
               } else {
                  TextRenderer.plainRenderer.draw(g, Text.passwordLabel, this.rightPanel.x + constants[10], this.rightPanel.y + constants[9], constants[1]);
               }
            }

            if (isNonZero(this.dualPanel ? 1 : 0)) {
               // The third field's placeholder uses two strings: the retype label, with the
               // password label further right at constants[42].
               if (isNonZero(this.leftPanel.getText().equals("") ? 1 : 0)) {
                  if (isZero(this.leftPanel.focused ? 1 : 0)) {
                     TextRenderer.boldRenderer.draw(g, Text.retypeLabel, this.leftPanel.x + constants[10], this.leftPanel.y + constants[9], constants[1]);
                     TextRenderer.boldRenderer.draw(g, Text.passwordLabel, this.leftPanel.x + constants[42], this.leftPanel.y + constants[9], constants[1]);
                  } else {
                     TextRenderer.plainRenderer.draw(g, Text.retypeLabel, this.leftPanel.x + constants[10], this.leftPanel.y + constants[9], constants[1]);
                     TextRenderer.plainRenderer.draw(g, Text.passwordLabel, this.leftPanel.x + constants[42], this.leftPanel.y + constants[9], constants[1]);
                  }
               }

               if (isNonZero(this.bottomPanel.getText().equals("") ? 1 : 0)) {
                  if (isZero(this.bottomPanel.focused ? 1 : 0)) {
                     // The fourth field's label comes from RemoteConfig and is offset vertically
                     // by constants[10] rather than constants[9], unlike the other fields.
                     TextRenderer.boldRenderer.draw(g, RemoteConfig.keys[constants[43]], this.bottomPanel.x + constants[10], this.bottomPanel.y + constants[10], constants[1]);
                  } else {
                     TextRenderer.plainRenderer.draw(g, RemoteConfig.keys[constants[43]], this.bottomPanel.x + constants[10], this.bottomPanel.y + constants[10], constants[1]);
                  }
               }
            }
         } else {
            // On narrow screens, side labels for the first two fields appear only while the field
            // is empty. In four-field mode the extra labels are always drawn.
            if (isNonZero(this.mainButton.getText().equals("") ? 1 : 0)) {
               TextRenderer.boldRenderer.draw(g, Text.rowLabelA, this.mainButton.x - constants[27], this.mainButton.y + constants[9], constants[1]);
            }

            if (isNonZero(this.rightPanel.getText().equals("") ? 1 : 0)) {
               TextRenderer.boldRenderer.draw(g, Text.rowLabelB, this.rightPanel.x - constants[27], this.rightPanel.y + constants[9], constants[1]);
            }

            if (isNonZero(this.dualPanel ? 1 : 0)) {
               TextRenderer.boldRenderer.draw(g, Text.rowLabelC, this.leftPanel.x - constants[27], this.leftPanel.y - constants[4], constants[1]);
               TextRenderer.boldRenderer.draw(g, Text.rowLabelB, this.leftPanel.x - constants[27], this.leftPanel.y + constants[7], constants[1]);
               TextRenderer.boldRenderer.draw(g, RemoteConfig.keys[constants[43]], this.bottomPanel.x - constants[27], this.bottomPanel.y + constants[10], constants[1]);
            }
         }
      } else if (isNotNull(this.messageLines)) {
         int line = constants[1];

         while (isLess(line, this.messageLines.length)) {
            TextRenderer.listRenderer.drawWithFont(g, this.messageLines[line], GameCanvas.screenWidth / constants[2], this.mainButton.y - constants[38] + line * constants[44], constants[2], TextRenderer.plainRenderer);
            line++;
         }
      }

      // Corner text drawn near the top-right on every frame. super.render runs last, so the base
      // screen's content is drawn over this screen's.
      String cornerText = RemoteConfig.keys[constants[45]];
      TextRenderer.plainRenderer.draw(g, cornerText, GameCanvas.screenWidth - constants[10], constants[10], constants[4]);
      super.render(g);
   }

   /**
    * Replaces iconImage with a fresh load of the same resource that the static initializer loads.
    */
   public static void reloadIcon() {
      iconImage = GameCanvas.loadResource("/tt.png");
   }

   @Override
   public final void updateSlots() {
      // The key at index 2 moves the selection up, wrapping below zero to 3 (constants[26] is "
      // ".length()). The key at constants[46] moves it down, wrapping past 3 to constants[1]. The
      // range 0 to 3 also applies in the two-field layout.
      if (isNonZero(GameCanvas.keyStates[constants[2]] ? 1 : 0)) {
         this.menuIndex -= constants[4];
         if (isNegative(this.menuIndex)) {
            this.menuIndex = constants[26];
         }
      } else if (isNonZero(GameCanvas.keyStates[constants[46]] ? 1 : 0)) {
         this.menuIndex += constants[4];
         if (isGreater(this.menuIndex, constants[26])) {
            this.menuIndex = constants[1];
         }
      }

      // Focus changes only on an arrow press. Exactly one field gets focus and its edit command
      // becomes pendingRequest. In the two-field layout, indices 2 and 3 unfocus the first two
      // fields and focus nothing.
      if (!isZero(GameCanvas.keyStates[constants[2]] ? 1 : 0) || isNonZero(GameCanvas.keyStates[constants[46]] ? 1 : 0)) {
         GameCanvas.clearFlags();
         if (isEqual(this.menuIndex, constants[4])) {
            this.mainButton.focused = constants[1] != 0;
            this.rightPanel.focused = constants[4] != 0;
            this.leftPanel.focused = constants[1] != 0;
            this.bottomPanel.focused = constants[1] != 0;
            super.pendingRequest = this.rightPanel.editCommand;
         } else if (isZero(this.menuIndex)) {
            this.mainButton.focused = constants[4] != 0;
            this.rightPanel.focused = constants[1] != 0;
            this.leftPanel.focused = constants[1] != 0;
            this.bottomPanel.focused = constants[1] != 0;
            super.pendingRequest = this.mainButton.editCommand;
         } else {
            this.mainButton.focused = constants[1] != 0;
            this.rightPanel.focused = constants[1] != 0;
            if (isNonZero(this.dualPanel ? 1 : 0)) {
               if (isEqual(this.menuIndex, constants[2])) {
                  this.leftPanel.focused = constants[4] != 0;
                  this.bottomPanel.focused = constants[1] != 0;
                  super.pendingRequest = this.leftPanel.editCommand;
               } else if (isEqual(this.menuIndex, constants[26])) {
                  this.bottomPanel.focused = constants[4] != 0;
                  this.leftPanel.focused = constants[1] != 0;
                  super.pendingRequest = this.bottomPanel.editCommand;
               }
            }
         }
      }

      // A tap changes menuIndex only; focus flags stay as they are until the next arrow press.
      if (isNonZero(GameCanvas.pointerPressed ? 1 : 0)) {
         if (isNonZero(GameCanvas.pointerInside(this.mainButton.x, this.mainButton.y, this.mainButton.width, this.mainButton.height) ? 1 : 0)) {
            this.menuIndex = constants[1];
         } else if (isNonZero(GameCanvas.pointerInside(this.rightPanel.x, this.rightPanel.y, this.rightPanel.width, this.rightPanel.height) ? 1 : 0)) {
            this.menuIndex = constants[4];
         } else {
            // Any tap that misses the first two fields sets menuIndex to 2, unless it lands on
            // the bottom field in the four-field layout.
            this.menuIndex = constants[2];
            if (isNonZero(this.dualPanel ? 1 : 0)) {
               if (isNonZero(GameCanvas.pointerInside(this.leftPanel.x, this.leftPanel.y, this.leftPanel.width, this.leftPanel.height) ? 1 : 0)) {
                  this.menuIndex = constants[2];
               } else if (isNonZero(GameCanvas.pointerInside(this.bottomPanel.x, this.bottomPanel.y, this.bottomPanel.width, this.bottomPanel.height) ? 1 : 0)) {
                  this.menuIndex = constants[26];
               }
            } else if (isNonZero(GameCanvas.pointerInside(this.mainButton.x - constants[24], GameCanvas.centerY + constants[35], constants[15], constants[24]) ? 1 : 0)) {
               int toggled;
               if (isZero(this.flashing ? 1 : 0)) {
                  toggled = constants[4];
               } else {
                  toggled = constants[1];
               }

               this.flashing = (toggled & 1) != 0;
            }

         }
      }

      // GameCanvas.clearFlags is called after the base update has seen this frame's input states.
      super.updateSlots();
      GameCanvas.clearFlags();
   }

   @Override
   public final void onSizeChanged(int keyCode) {
      if (isNonZero(this.mainButton.focused ? 1 : 0)) {
         this.mainButton.handleKey(keyCode);
      } else if (isNonZero(this.rightPanel.focused ? 1 : 0)) {
         this.rightPanel.handleKey(keyCode);
      } else if (isNonZero(this.dualPanel ? 1 : 0) && isNonZero(this.leftPanel.focused ? 1 : 0)) {
         this.leftPanel.handleKey(keyCode);
      } else if (isNonZero(this.dualPanel ? 1 : 0) && isNonZero(this.bottomPanel.focused ? 1 : 0)) {
         this.bottomPanel.handleKey(keyCode);
      }

      super.onSizeChanged(keyCode);
   }

   @Override
   public final void release() {
      super.release();
   }

   @Override
   public final void handle(int command, Object source) {
      int value;
      switch (command) {
         case 1002:
            // Switches to the four-field layout (constants[4] is 1), focuses the first field and
            // swaps the second soft key for a new login command.
            this.dualPanel = constants[4] != 0;
            this.leftPanel.focused = constants[1] != 0;
            this.bottomPanel.focused = constants[1] != 0;
            this.rightPanel.focused = constants[1] != 0;
            this.mainButton.focused = constants[4] != 0;
            super.pendingRequest = this.mainButton.editCommand;
            super.secondPending = new MenuCommand(Text.loginLabel, this, constants[47], null);
            return;
         case 1003:
            try {
               // Opens a link taken from RemoteConfig; a StreamException is printed and the
               // command ends.
               GameMidlet.unit.openLink(RemoteConfig.keys[constants[48]]);
               return;
            } catch (StreamException e) {
               e.printStackTrace();
               return;
            }
         case 1004: {
            // Builds the settings popup. The graphics entry appears only without touch mode, and
            // its label depends on whether lowGraphic is stored as 1. The pad entry appears only
            // in touch mode, and an extra entry only while this screen is current.
            CommandList list = new CommandList();
            value = Settings.getInt("lowGraphic");
            if (isZero(GameCanvas.touchMode ? 1 : 0)) {
               if (isEqual(value, constants[4])) {
                  list.addElement(new MenuCommand(Text.lowGraphicLabel, this, constants[49], null));
               } else {
                  list.addElement(new MenuCommand(Text.lowOnLabel, this, constants[50], null));
               }
            }

            String soundText = Text.headerLabel + " ";
            if (isNonZero(SoundManager.soundOff ? 1 : 0)) {
               soundText += Text.playPrefix;
            } else {
               soundText += Text.playLabel;
            }

            list.addElement(new MenuCommand(soundText, this, constants[51], null));
            if (isNonZero(GameCanvas.touchMode ? 1 : 0)) {
               String padText = Text.userPrefix + RemoteConfig.keys[constants[52]];
               if (isNonZero(GameCanvas.analogPad ? 1 : 0)) {
                  padText = padText + Text.rowLabel;
               } else {
                  padText = padText + Text.suffixLabel;
               }

               list.addElement(new MenuCommand(padText, this, constants[53], null));
            }

            if (isSameRef(GameCanvas.currentScreen, this)) {
               list.addElement(new MenuCommand(Text.offlineLabel, this, constants[54], null));
            }

            GameCanvas.popupMenu.show(list);
            return;
         }
         case 1005:
            GameCanvas.openPanel(Text.aboutTitle, new MenuCommand(RemoteConfig.keys[constants[55]], this, constants[56], null), new MenuCommand(RemoteConfig.keys[constants[57]], this, constants[58], null));
            return;
         case 1006:
            GameCanvas.openPanel(Text.labelPrimary, new MenuCommand(Text.yesLabel, this, constants[59], null), new MenuCommand(Text.linkLabel, GameCanvas.getInstance(), constants[60], null));
            return;
         case 1007: {
            int soundFlag;
            // Flips soundOff and stores "isSound" as 1 when sound is now off and as 2 when it is
            // back on. Turning sound on also resumes and updates every sound.
            if (isZero(SoundManager.soundOff ? 1 : 0)) {
               soundFlag = constants[4];
            } else {
               soundFlag = constants[1];
            }

            SoundManager.soundOff = (soundFlag & 1) != 0;
            if (isNonZero(SoundManager.soundOff ? 1 : 0)) {
               SoundManager.soundEnabled = constants[1] != 0;
               Settings.put("isSound", constants[4]);
            } else {
               SoundManager.resumeAll();
               SoundManager.updateAll();
               Settings.put("isSound", constants[2]);
            }
            return;
         }
         case 1009:
            Settings.save();
            return;
         case 1010: {
            int padFlag;
            // Flips the analog pad flag and resets the pad. The choice is stored as 1 for analog
            // and 2 otherwise, the same 1/2 encoding setGprs uses.
            if (isZero(GameCanvas.analogPad ? 1 : 0)) {
               padFlag = constants[4];
            } else {
               padFlag = constants[1];
            }

            GameCanvas.analogPad = (padFlag & 1) != 0;
            GameCanvas.padInitialized = constants[1] != 0;
            GameCanvas.resetPad();
            int storedPad;
            if (isNonZero(GameCanvas.analogPad ? 1 : 0)) {
               storedPad = constants[4];
            } else {
               storedPad = constants[2];
            }

            Settings.put("analogPad", storedPad);
            return;
         }
         case 2000:
            // Both field texts are copied to LoginScreen only when neither is empty. The game loop
            // starts either way.
            if (isZero(this.mainButton.getText().equals("") ? 1 : 0)
               && isZero(this.rightPanel.getText().equals("") ? 1 : 0)) {
               LoginScreen.savedUsername = this.mainButton.getText();
               LoginScreen.savedPassword = this.rightPanel.getText();
            }

            GameCanvas.mainLoop.startGameLoop();
            return;
         case 2001:
            // Toggles flashing: true becomes false, and anything else becomes true.
            if (isNonZero(this.flashing ? 1 : 0)) {
               this.flashing = constants[1] != 0;
               return;
            }

            this.flashing = constants[4] != 0;
            return;
         case 2002: {
            // Registration checks run in a fixed order and stop at the first failure: empty name,
            // any non-word character in the name, empty second field, empty third field, name
            // shorter than constants[10], and second and third fields not equal. For example, the
            // name "a b" fails at the space before any password is checked.
            if (isNonZero(this.mainButton.getText().equals("") ? 1 : 0)) {
               GameCanvas.showMessage(Text.emptyNameMsg);
               break;
            }

            char[] chars = this.mainButton.getText().toCharArray();
            value = constants[1];
            while (isLess(value, chars.length)) {
               if (isZero(InputField.isWordChar(chars[value]) ? 1 : 0)) {
                  GameCanvas.showMessage(Text.badCharMsg);
                  return;
               }

               value++;
            }

            if (isNonZero(this.rightPanel.getText().equals("") ? 1 : 0)) {
               GameCanvas.showMessage(Text.blankPasswordMsg);
            } else if (isNonZero(this.leftPanel.getText().equals("") ? 1 : 0)) {
               GameCanvas.showMessage(Text.invalidNameMsg);
            } else {
               this.leftPanel.getText().equals("");
               if (isLess(this.mainButton.getText().length(), constants[10])) {
                  GameCanvas.showMessage(Text.tooLongMsg);
               } else if (isZero(this.rightPanel.getText().equals(this.leftPanel.getText()) ? 1 : 0)) {
                  GameCanvas.showMessage(Text.sameNameMsg);
               } else {
                  // A non-empty fourth field opens a confirm dialog whose text joins two label
                  // parts, the name and a RemoteConfig key. That dialog is made the active one
                  // directly. With an empty fourth field a simpler panel opens instead.
                  if (isZero(this.bottomPanel.getText().equals("") ? 1 : 0)) {
                     GameCanvas.confirmDialog.openPanel(String.valueOf(new StringBuilder().append(Text.labelParts[constants[1]]).append(" ").append(this.mainButton.getText()).append(RemoteConfig.keys[constants[61]]).append(Text.labelParts[constants[4]])), new MenuCommand(Text.yesLabel, this, constants[62], null), (MenuCommand) null, new MenuCommand(Text.linkLabel, GameCanvas.dismissHandler, constants[60], null));
                     GameCanvas.activeDialog = GameCanvas.confirmDialog;
                     return;
                  }

                  GameCanvas.openPanel(RemoteConfig.keys[constants[63]], new MenuCommand(Text.pendingLabel, this, constants[64], null), new MenuCommand(Text.linkLabel, GameCanvas.dismissHandler, constants[60], null));
               }
            }
            break;
         }
         case 2003:
            GameMidlet.openScreen(RemoteConfig.keys[constants[65]]);
            return;
         case 2004:
            GameCanvas.inputDialog.show(Text.toastLabel, new MenuCommand(Text.offlineMsg, this, constants[66], null), constants[1]);
            return;
         case 2005:
            GameCanvas.openPanel(RemoteConfig.keys[constants[67]], new MenuCommand(Text.offlineMsg, this, constants[68], null), new MenuCommand(Text.linkLabel, GameCanvas.dismissHandler, constants[60], null));
            return;
         case 3000:
            // Both GPRS commands persist the flag through setGprs and then release images; 3001
            // turns fastMode on.
            setGprs(constants[1] != 0);
            GameCanvas.releaseImages();
            return;
         case 3001:
            setGprs(constants[4] != 0);
            GameCanvas.releaseImages();
            return;
         case 4000:
            // 4000 and 4001 both start a login with the current name; only 4001 goes on to the
            // server-range check.
            this.sendMessage(this.mainButton.getText());
            return;
         case 4001:
            this.sendMessage(this.mainButton.getText());
            break;
         case 10021:
            // Restores the layout flag from constants[1], focuses the first field and brings back
            // the original mainLabel soft key.
            this.dualPanel = constants[1] != 0;
            this.leftPanel.focused = constants[1] != 0;
            this.rightPanel.focused = constants[1] != 0;
            this.mainButton.focused = constants[4] != 0;
            super.pendingRequest = this.mainButton.editCommand;
            super.secondPending = this.mainLabel;
            return;
         case 10041:
            // 10041 and 10042 differ only in the lowGraphic value stored before the same dialog is
            // shown.
            Settings.put("lowGraphic", constants[1]);
            GameCanvas.openDialog(Text.toastLabel2, constants[69], null);
            return;
         case 10042:
            Settings.put("lowGraphic", constants[4]);
            GameCanvas.openDialog(Text.toastLabel2, constants[69], null);
            return;
         case 10061:
            GameCanvas.releaseImages();
            GameMidlet.unit.reset();
            return;
         case 20041:
            // Takes the name typed into the input dialog. An empty name shows a message; otherwise
            // a confirm panel offers commands 200421-style agree and cancel ids from constants[70]
            // and constants[71].
            this.statusText = GameCanvas.inputDialog.input.getText().toString();
            GameCanvas.releaseImages();
            if (isNonZero(this.statusText.equals("") ? 1 : 0)) {
               GameCanvas.showMessage(Text.emptyNameMsg);
               return;
            }

            GameCanvas.openPanel(Text.confirmNameMsg, new MenuCommand(Text.agreeLabel, this, constants[70], null), new MenuCommand(Text.linkLabel, this, constants[71], null));
            return;
         case 20051:
            GameTable.getTable().refresh();
            return;
         case 20052:
            GameMidlet.openScreen(RemoteConfig.keys[constants[65]]);
            return;
         case 200421: {
            // Always connects to the first host in ServerList, shows the loading and connecting
            // dialogs in turn, and then sends the name saved in statusText.
            GameCanvas.releaseImages();
            String name = this.statusText;
            ServerList.selectedHost = ServerList.hosts[constants[1]];
            GameCanvas.showDialog(Text.loadingMsg);
            GameCanvas.startGameLoop();
            GameCanvas.showDialog(Text.connectingMsg);
            NetClient.getInstance().sendName(name);
            return;
         }
         case 200422:
            // Builds the retry message by substituting the saved name into Text.retryLabel.
            GameCanvas.showMessage(Text.getText(Text.retryLabel, this.statusText));
            return;
         default:
            break;
      }

      // Commands from the base value upwards pick a server from the list
      if (isGreaterOrEqual(command, constants[72])
         && isLess(command, constants[72] + ServerList.serverOrder.length)) {
         int server = ServerList.serverOrder[command - constants[72]];
         GameCanvas.popupMenu.visible = constants[1] != 0;
         ServerList.selectedHost = ServerList.hosts[server];
         ServerList.selectedPort = ServerList.ports[server];
         ServerList.selectedName = ServerList.serverNames[server];
         Settings.put("indServer", server);
      }
   }

   /**
    * Repeats the layout part of enter with the four-field layout forced on. Unlike enter, it
    * leaves the random token, the table items and sound alone, and it builds a different second
    * soft key.
    */
   public final void reset(boolean mode) {
      this.dualPanel = constants[4] != 0;
      this.animProgress = constants[0];
      GameTable.viewHeight = GameCanvas.screenHeight;
      if (isEqual(GameCanvas.stageMode, constants[2])) {
         GameCanvas.loadStage(constants[1]);
      } else {
         GameCanvas.loadStage(MathUtil.randomSeed);
      }

      super.enter();
      if (isNotNull(GameTable.current)) {
         GameTable.current = null;
      }

      if (isNotNull(GameCanvas.popupMenu)) {
         GameCanvas.popupMenu = new PopupMenu();
      }

      GameCanvas.fastMode = constants[1] != 0;
      this.secondPending = this.mainLabel = new MenuCommand(RemoteConfig.keys[constants[5]], this, constants[6], null);
   }

   /**
    * Returns null until the first constructor call; after that, returns the newest instance.
    */
   public static MainMenuScreen2 getInstance() {
      return instance;
   }

   public MainMenuScreen2() {
      this.dualPanel = RemoteConfig.flags[constants[1]];
      // The tip index and the three sway parameters start from RemoteConfig.ids entries, so their
      // sign decides whether exit animates them at all.
      this.messageIndex = RemoteConfig.ids[constants[4]];
      this.swayAccel = RemoteConfig.ids[constants[7]];
      this.swayVelocity = RemoteConfig.ids[constants[1]];
      this.wobbleOffset = RemoteConfig.ids[constants[8]];
      this.swayStep = RemoteConfig.ids[constants[9]];
      this.statusText = "";
      instance = this;
      this.dualPanel = RemoteConfig.flags[constants[1]];
      // The seed is the current time modulo 9, which is 0 to 8 for a non-negative clock. Two
      // excluded values, constants[10] and constants[11], are replaced by constants[12].
      MathUtil.randomSeed = (byte)((int)(System.currentTimeMillis() % 9L));
      if (!notEquals(MathUtil.randomSeed, constants[10]) || isEqual(MathUtil.randomSeed, constants[11])) {
         MathUtil.randomSeed = (byte)constants[12];
      }

      GameTable.init(constants[4] != 0);
      GameTable.marqueeX = constants[13];
      // Screens taller than constants[14] place the fields constants[15] above the centre; shorter
      // ones use constants[16].
      if (isGreater(GameCanvas.screenHeight, constants[14])) {
         this.targetY = GameCanvas.centerY - constants[15];
      } else {
         this.targetY = GameCanvas.centerY - constants[16];
      }

      this.animProgress = RemoteConfig.ids[constants[17]];
      // Width is the screen width minus a margin. Below constants[19] or above constants[21], it
      // is replaced by a RemoteConfig value rather than by those limits.
      this.fieldWidth = GameCanvas.screenWidth - constants[18];
      if (isLess(this.fieldWidth, constants[19])) {
         this.fieldWidth = RemoteConfig.ids[constants[20]];
      }

      if (isGreater(this.fieldWidth, constants[21])) {
         this.fieldWidth = RemoteConfig.ids[constants[22]];
      }

      // Fields stack downward from this y value, each constants[27] below the previous one. After
      // the loop-like assignments, bottomY holds the y of the last field. Short screens replace
      // the start with a RemoteConfig value.
      this.bottomY = GameCanvas.centerY - BaseScreen.baseIndex - constants[10];
      if (isLessOrEqual(GameCanvas.screenHeight, constants[23])) {
         this.bottomY = RemoteConfig.ids[constants[2]];
      }

      this.mainButton = new InputField();
      this.mainButton.title = Text.usernameLabel;
      this.mainButton.x = GameCanvas.centerX - constants[24] - constants[25];
      this.mainButton.y = this.bottomY;
      this.mainButton.width = this.fieldWidth;
      this.mainButton.height = BaseScreen.baseIndex + constants[2];
      this.mainButton.focused = constants[4] != 0;
      // The first and fourth fields use edit mode 3, the second and third edit mode 2. The editor
      // and midlet statics are set once the first field exists and are shared by every InputField.
      this.mainButton.setEditMode(constants[26]);
      InputField.midlet = GameMidlet.unit;
      InputField.editor = TextEditor.instance;
      this.rightPanel = new InputField();
      this.rightPanel.title = Text.passwordLabel;
      this.rightPanel.x = GameCanvas.centerX - constants[24] - constants[25];
      this.rightPanel.y = this.bottomY = this.bottomY + constants[27];
      this.rightPanel.width = this.fieldWidth;
      this.rightPanel.height = BaseScreen.baseIndex + constants[2];
      this.rightPanel.focused = constants[1] != 0;
      this.rightPanel.setEditMode(constants[2]);
      this.leftPanel = new InputField();
      this.leftPanel.title = Text.confirmTitle;
      this.leftPanel.x = GameCanvas.centerX - constants[24] - constants[25];
      this.leftPanel.y = this.bottomY = this.bottomY + constants[27];
      this.leftPanel.width = this.fieldWidth;
      this.leftPanel.height = BaseScreen.baseIndex + constants[2];
      this.leftPanel.focused = constants[1] != 0;
      this.leftPanel.setEditMode(constants[2]);
      this.bottomPanel = new InputField();
      this.bottomPanel.title = RemoteConfig.keys[constants[28]];
      this.bottomPanel.x = GameCanvas.centerX - constants[24] - constants[25];
      this.bottomPanel.y = this.bottomY = this.bottomY + constants[27];
      this.bottomPanel.width = this.fieldWidth;
      this.bottomPanel.height = BaseScreen.baseIndex + constants[2];
      this.bottomPanel.focused = constants[1] != 0;
      this.bottomPanel.setEditMode(constants[26]);
      this.flashing = RemoteConfig.flags[constants[4]];
      // Pre-fills the first two fields from LoginScreen. An account name that starts with a
      // RemoteConfig prefix clears both fields instead of copying them.
      if (isNotNull(LoginScreen.accountName)) {
         if (isNonZero(LoginScreen.accountName.startsWith(RemoteConfig.keys[constants[29]]) ? 1 : 0)) {
            this.mainButton.setText("");
            this.rightPanel.setText("");
         } else {
            this.mainButton.setText(LoginScreen.accountName);
            this.rightPanel.setText(LoginScreen.passwordText);
         }
      }

      this.menuIndex = RemoteConfig.ids[constants[1]];
      this.backButton = new MenuCommand(Text.offlineMsg, this, constants[30], null);
      this.settingsButton = new MenuCommand(Text.noAccountLabel, this, constants[31], null);
      this.cancelButton = new MenuCommand(Text.cancelLabel, this, constants[32], null);
      new MenuCommand(Text.infoLabel, this, constants[33], null);
      // The second soft key is an info command in the two-field layout and a login command in the
      // four-field layout, matching what enter and command 1002 set.
      if (isZero(this.dualPanel ? 1 : 0)) {
         super.secondPending = this.mainLabel = new MenuCommand(Text.infoLabel, this, constants[3], null);
      } else {
         super.secondPending = this.mainLabel = new MenuCommand(Text.loginLabel, this, constants[6], null);
      }

      // On wide touch screens back becomes the pendingRequest; otherwise back takes the first slot
      // and pendingRequest is the first field's edit command.
      if (isNonZero(GameCanvas.touchMode ? 1 : 0) && isGreaterOrEqual(GameCanvas.screenWidth, constants[34])) {
         super.firstPending = null;
         super.pendingRequest = this.backButton;
      } else {
         super.firstPending = this.backButton;
         super.pendingRequest = this.mainButton.editCommand;
      }
   }

   /**
    * Sets fastMode and stores "isGPRS" as 1 for on and 2 for off.
    */
   private static void setGprs(boolean enabled) {
      GameCanvas.fastMode = enabled;
      int storedValue;
      if (isNonZero(enabled ? 1 : 0)) {
         storedValue = constants[4];
      } else {
         storedValue = constants[2];
      }

      Settings.put("isGPRS", storedValue);
   }

   /**
    * Always uses the first host. The hello message is sent before the session info, which carries
    * the given name together with the texts of the second and fourth fields.
    */
   private void sendMessage(String userName) {
      ServerList.selectedHost = ServerList.hosts[constants[1]];
      GameCanvas.showDialog(Text.loadingMsg);
      GameCanvas.startGameLoop();
      GameCanvas.showDialog(Text.loggingInMsg);
      NetClient.getInstance().sendHello();
      NetClient.getInstance().sendSessionInfo(userName, this.rightPanel.getText(), this.bottomPanel.getText());
   }

   /**
    * Fills all 73 entries of the constants table. It must run before any other member reads the
    * table, which the static block guarantees.
    */
   private static void initConstants() {
      constants = new int[73];
      constants[0] = -(99 + 230 - 319 + 231 ^ 153 + 152 - 162 + 52);
      constants[1] = (0x5D ^ 0x70 ^ (0xF7 ^ 0x85)) & (0x67 ^ 0x73 ^ (0x1D ^ 0x56) ^ -" ".length());
      constants[2] = "  ".length();
      constants[3] = ~0x3020 & 0x37F5;
      constants[4] = " ".length();
      constants[5] = -(~0xDC0 & 0x5DC5) & (~0xC60 & 0x5DF7);
      constants[6] = ~0x302C & 0x7E7F;
      constants[7] = 74 + 57 - 117 + 113 ^ (0x2B ^ 0x59);
      constants[8] = 0xC2 ^ 0xBB ^ (0xF ^ 0x5A);
      constants[9] = 0xC5 ^ 0xC2;
      constants[10] = 0x70 ^ 0x3B ^ (0x62 ^ 0x2C);
      constants[11] = 0x88 ^ 0x85 ^ (0xB3 ^ 0xB8);
      constants[12] = 1 ^ 0x17 ^ (0x2E ^ 0x3C);
      constants[13] = 0x6B ^ 0x59 ^ (0xF8 ^ 0xAE);
      constants[14] = 11 + 194 - 67 + 62;
      constants[15] = 0xD0 ^ 0x80;
      constants[16] = 0 ^ 0x41;
      constants[17] = 0xE ^ 0x21 ^ "  ".length();
      constants[18] = 0x56 ^ 0x47 ^ (0x98 ^ 0x97);
      constants[19] = 116 + 2 - 37 + 54;
      constants[20] = 0x13 ^ 0x3D;
      constants[21] = 112 + 41 - 137 + 139;
      constants[22] = 0x69 ^ 0x53 ^ (0x1A ^ 0xF);
      constants[23] = (0x91 ^ 0xC5) + (0x2A ^ 0x39) - (0x9D ^ 0xBB) + (0xD8 ^ 0x87);
      constants[24] = 0xD5 ^ 0xC1;
      constants[25] = 47 + 5 - -71 + 24 ^ 60 + 26 - -9 + 75;
      constants[26] = "   ".length();
      constants[27] = 0x50 ^ 0x33 ^ (0x83 ^ 0xC3);
      constants[28] = ~0x5180 & 0x53DF;
      constants[29] = -(~0x1D35 & 0x7FBF) & (~0x440 & 0x67F9);
      constants[30] = ~0x602A & 0x67FA;
      constants[31] = ~0x1006 & 0x17D7;
      constants[32] = ~0x2004 & 0x27D6;
      constants[33] = -(~0x5E54 & 0x7E5D) & (~0x4802 & 0x6FDE);
      constants[34] = -(~0x100 & 0x7DAF) & (~0x210 & 0x7FFE);
      constants[35] = 0x3C ^ 0x49 ^ (0x51 ^ 0xC);
      constants[36] = 57 + 183 - 71 + 51;
      constants[37] = 0x76 ^ 0x6C ^ (0x68 ^ 0x27);
      constants[38] = 57 + 16 - -103 + 30 ^ 105 + 84 - 62 + 66;
      constants[39] = (0x62 ^ 0x65) + (153 + 137 - 287 + 160) - (65 + 137 - 134 + 99) + (31 + 90 - 29 + 75);
      constants[40] = (0x66 ^ 0x41) + (0x60 ^ 0x66) - (0x91 ^ 0xB3) + (93 + 18 - 9 + 37);
      constants[41] = 97 + 212 - 215 + 126 ^ 114 + 48 - 128 + 100;
      constants[42] = 0x74 ^ 0x2B ^ (0xE5 ^ 0x88);
      constants[43] = -(~0x428 & 0x75BD) & (~0x809 & 0x7BFD);
      constants[44] = 0x6A ^ 0x60;
      constants[45] = 0x43 ^ 0x35 ^ (0x23 ^ 0x60);
      constants[46] = 0x6E ^ 0x58 ^ (0x9B ^ 0xA5);
      constants[47] = -(~0x3380 & 0x73D9) & (~0x880 & 0x6FFD);
      constants[48] = ~0x2C8C & 0x2EED;
      constants[49] = -(~0x10D8 & 0x58DB) & (~0x80 & 0x6FBB);
      constants[50] = ~0x58C4 & 0x7FFE;
      constants[51] = ~0x2400 & 0x27EF;
      constants[52] = -(~0x100C & 0x388D) & (~0x1242 & 0x3BE2);
      constants[53] = -(~0x4750 & 0x7F59) & (~4 & 0x3BFE);
      constants[54] = -(~0xDF8 & 0x7DFF) & (~0x808 & 0x7BFF);
      constants[55] = -(~0x3001 & 0x741F) & (~0x3180 & 0x77FF);
      constants[56] = ~0x3400 & 0x3FB8;
      constants[57] = -(~4 & 0x7D1D) & (~4 & 0x7F7F);
      constants[58] = -(~0x6024 & 0x7067) & (~0x400 & 0x1FFB);
      constants[59] = -(0 + 45 - -71 + 47) & (~0x810 & 0x2FFF);
      constants[60] = ~0x1C45 & 0x3EF7;
      constants[61] = ~0x1405 & 0x1527;
      constants[62] = ~0x7056 & 0x7FF6;
      constants[63] = -(~0xC4C & 0x6DDD) & (~8 & 0x63FC);
      constants[64] = ~0x404E & 0x4FEF;
      constants[65] = -(~0x2122 & 0x353B) & (~0x902 & 0x1F7F);
      constants[66] = ~0x2100 & 0x6F49;
      constants[67] = ~0x6519 & 0x677F;
      constants[68] = -(~0x16D4 & 0x17DF) & (~0x3080 & 0x7FDE);
      constants[69] = -(~0x44 & 0x504D) & (~0x400 & 0x76BD);
      constants[70] = ~0x5110 & 0x35FF5;
      constants[71] = ~0x4010 & 0x34EF6;
      constants[72] = -(~0x3E4 & 0x13FF) & (~0x2005 & 0x7E3F);
   }

   static {
      // The table is filled before the icon loads and before any field initializer reads it.
      initConstants();
      iconImage = GameCanvas.loadResource("/tt.png");
   }
}
