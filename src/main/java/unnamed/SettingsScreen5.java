/*
 * Runs a sign-in form that can grow into a four-field sign-up form, drawn over an animated
 * background scene. The constructor stacks four TextEditor4 boxes 35 apart and builds menu items
 * whose integer ids come back through onEvent, where one switch handles every button, prompt
 * answer and option. The dualPane flag picks the form: when false only primaryField and
 * secondField are painted, ticked and given keys; when true addressField and thirdField join them.
 * activate forces the two-field form and showRegisterForm the four-field one. onKey,
 * updateSelection, tick and paint share selectedIndex, the focused flags and the soft-key fields
 * of the superclass, and tick reassigns the soft keys on each call.
 */
package unnamed;

/**
 * Each MenuItem2 is built with this screen and an integer id, and onEvent switches on those same
 * ids, so a new button needs a new id and a matching case.
 */
public final class SettingsScreen5 extends GameScreen11 implements EventCallback {
   private TextEditor4 primaryField;
   private TextEditor4 secondField;
   private TextEditor4 addressField;
   private TextEditor4 thirdField;
   private MenuItem2 connectItem;
   private MenuItem2 optionsItem;
   private MenuItem2 softKeyItem;
   private MenuItem2 backItem;
   private MenuItem2 menuItem;
   /**
    * Flipped by event 2001 and by a tap below the two-field form; tick shows it only through the
    * label of optionsItem, and it is not written to DataStore here.
    */
   private boolean gprsOn = RemoteConfig.flags[0];
   /**
    * When false the form has two fields, when true four; paint, tick, onKey, updateSelection and
    * the soft-key choice in tick all branch on it.
    */
   private boolean dualPane = RemoteConfig.flags[0];
   /**
    * A negative value turns off tip rotation in tick, because tick only advances the index when it
    * is zero or more.
    */
   private int tipIndex = RemoteConfig.ids[1];
   /**
    * These four fields hold the state of the bouncing motion that tick steps; only tick changes
    * them after the constructor.
    */
   private int scrollSpeed;
   private int scrollVelocity;
   private int scrollX;
   private int scrollDir;
   /**
    * Target for bgOffset, set once in the constructor from centerY.
    */
   private int maxScroll;
   /**
    * Set to -50 by activate and showRegisterForm, then moved halfway toward maxScroll on each
    * tick.
    */
   private int bgOffset;
   private int fieldTop;
   private int fieldWidth;
   /**
    * Text typed into the 2004 input panel, kept between event 20041 and the answers 200421 or
    * 200422.
    */
   private String pendingText;
   /**
    * Wrapped lines of the current tip; paint draws them only while an active layer hides the form,
    * and stays null until the first rotation in tick.
    */
   private String[] itemLabels;
   /**
    * Runs 0 to 3, one value per field from top to bottom, and wraps at both ends in
    * updateSelection.
    */
   private int selectedIndex;
   /**
    * Set by each constructor call, so getInstance returns the most recently built screen.
    */
   private static SettingsScreen5 instance;
   public static boolean touchEnabled;
   /**
    * May stay null if the image fails to load; paint checks for null before drawing it.
    */
   public static Bitmap logoImage;


   static {
      // Runs once when the class is first used; reloadLogo repeats the same load later.
      logoImage = BackgroundScene.loadImage("/tt.png");
   }

   /**
    * Uses the first server host, starts the game connection, then sends the client info packet
    * followed by text, secondField and thirdField; addressField is not sent.
    */
   private void connectTo(String text) {
      NetworkClient.lastHost = IpListLoader.serverHosts[0];
      BackgroundScene.openScreen(StringConstants.connectingText);
      BackgroundScene.startGame();
      BackgroundScene.openScreen(StringConstants.loggingInText);
      PacketSender4.getInstance().sendClientInfo();
      PacketSender4.getInstance().sendThreeStringsB(text,
            this.secondField.getText(),
            this.thirdField.getText());
   }

   /**
    * Maps true to 1 and false to 2 in storage, the same encoding used for isSound and analogPad.
    */
   private static void applyGprsSetting(boolean enabled) {
      BackgroundScene.gprsEnabled = enabled;
      int value;
      if(enabled) {
         value = 1;
      } else {
         value = 2;
      }
      DataStore.writeByte("isGPRS", value);
   }

   @Override
   public final void onKey(int key) {
      // Only the first focused field in this order gets the key, and the two extra fields only
      // while dualPane is set; super.onKey then sees every key.
      if(this.primaryField.focused) {
         this.primaryField.handleKey(key);
      } else if(this.secondField.focused) {
         this.secondField.handleKey(key);
      } else if(this.dualPane && this.addressField.focused) {
         this.addressField.handleKey(key);
      } else if(this.dualPane && this.thirdField.focused) {
         this.thirdField.handleKey(key);
      }

      super.onKey(key);
   }

   @Override
   public final void paint(ScaledCanvas4 canvas) {
      canvas.setColor(0);
      canvas.fillRect(0, 0, BackgroundScene.screenWidth2,
            BackgroundScene.screenHeight);
      BackgroundScene.render(canvas);
      // The logo sits 45 above the first field, moved 5 lower when screenHeight is 220 or less.
      int logoY = this.primaryField.top - 45;
      if(BackgroundScene.screenHeight <= 220) {
         logoY += 5;
      }

      // An active layer, such as the confirm dialog from event 2002, hides the whole form and
      // shows the tip lines in its place.
      if(BackgroundScene.activeLayer == null) {
         // The frame starts 85 left of centerX and is 170 wide, so it covers the fields that start
         // 77 left of centerX; height is 150 for four fields and 90 for two.
         if(this.dualPane) {
            GuiDrawHelper.drawFramedBox(BackgroundScene.centerX - 85,
                  this.primaryField.top - 15,
                  170,
                  150, canvas);
         } else {
            GuiDrawHelper.drawFramedBox(BackgroundScene.centerX - 85,
                  this.primaryField.top - 15,
                  170,
                  90, canvas);
         }

         // The logo is skipped when screenHeight is 160 or less.
         if(BackgroundScene.screenHeight > 160 &&
               logoImage != null) {
            canvas.drawImage(logoImage, BackgroundScene.centerX,
                  logoY - 2, 3);
         }

         this.primaryField.paint(canvas);
         this.secondField.paint(canvas);
         if(this.dualPane) {
            this.addressField.paint(canvas);
            this.thirdField.paint(canvas);
         }

         // The clip is reset to the full screen so the hint text that follows is not cut off.
         canvas.setClip(0, 0,
               BackgroundScene.screenWidth2, BackgroundScene.screenHeight);
         // Above 200 pixels wide, hints go inside empty boxes and use the main font while the box
         // is focused and the hint font otherwise.
         if(BackgroundScene.screenWidth2 > 200) {
            // empty fields show their hint inside the box
            if(this.primaryField.getText().equals("")) {
               if(!this.primaryField.focused) {
                  TextRenderer2.hintFont.drawText(canvas,
                        StringConstants.primaryFieldTitle, this.primaryField.left + 5,
                        this.primaryField.top + 7,
                        0);
               } else {
                  TextRenderer2.mainFont.drawText(canvas,
                        StringConstants.primaryFieldTitle, this.primaryField.left + 5,
                        this.primaryField.top + 7,
                        0);
               }
            }

            if(this.secondField.getText().equals("")) {
               if(!this.secondField.focused) {
                  TextRenderer2.hintFont.drawText(canvas,
                        StringConstants.secondFieldTitle, this.secondField.left + 5,
                        this.secondField.top + 7,
                        0);
               } else {
                  TextRenderer2.mainFont.drawText(canvas,
                        StringConstants.secondFieldTitle, this.secondField.left + 5,
                        this.secondField.top + 7,
                        0);
               }
            }

            if(this.dualPane) {
               // This hint is two strings in the same box, the second 50 pixels to the right of
               // the first.
               if(this.addressField.getText().equals("")) {
                  if(!this.addressField.focused) {
                     TextRenderer2.hintFont.drawText(canvas,
                           StringConstants.addressFieldHint, this.addressField.left + 5,
                           this.addressField.top + 7,
                           0);
                     TextRenderer2.hintFont.drawText(canvas,
                           StringConstants.secondFieldTitle, this.addressField.left + 50,
                           this.addressField.top + 7,
                           0);
                  } else {
                     TextRenderer2.mainFont.drawText(canvas,
                           StringConstants.addressFieldHint, this.addressField.left + 5,
                           this.addressField.top + 7,
                           0);
                     TextRenderer2.mainFont.drawText(canvas,
                           StringConstants.secondFieldTitle, this.addressField.left + 50,
                           this.addressField.top + 7,
                           0);
                  }
               }

               if(this.thirdField.getText().equals("")) {
                  if(!this.thirdField.focused) {
                     // The third box places its hint 5 below its top rather than 7 like the
                     // others.
                     TextRenderer2.hintFont.drawText(canvas,
                           RemoteConfig.keys[608], this.thirdField.left + 5,
                           this.thirdField.top + 5,
                           0);
                  } else {
                     TextRenderer2.mainFont.drawText(canvas,
                           RemoteConfig.keys[608], this.thirdField.left + 5,
                           this.thirdField.top + 5,
                           0);
                  }
               }
            }
         } else {
            // narrow screens put short labels left of the boxes
            if(this.primaryField.getText().equals("")) {
               // Narrow labels begin 35 pixels left of each box and are shown only while that box
               // is empty.
               TextRenderer2.hintFont.drawText(canvas,
                     StringConstants.primaryFieldShortHint, this.primaryField.left - 35,
                     this.primaryField.top + 7, 0);
            }

            if(this.secondField.getText().equals("")) {
               TextRenderer2.hintFont.drawText(canvas,
                     StringConstants.secondFieldShortHint, this.secondField.left - 35,
                     this.secondField.top + 7, 0);
            }

            // In the four-field form these side labels are drawn whatever the boxes contain, two
            // of them stacked beside addressField at top - 1 and top + 13.
            if(this.dualPane) {
               TextRenderer2.hintFont.drawText(canvas,
                     StringConstants.addressFieldShortHint, this.addressField.left - 35,
                     this.addressField.top - 1, 0);
               TextRenderer2.hintFont.drawText(canvas,
                     StringConstants.secondFieldShortHint, this.addressField.left - 35,
                     this.addressField.top + 13, 0);
               TextRenderer2.hintFont.drawText(canvas,
                     RemoteConfig.keys[608], this.thirdField.left - 35,
                     this.thirdField.top + 5, 0);
            }
         }
      } else if(this.itemLabels != null) {
         // Tip lines are 10 pixels apart, centred on half the screen width, the first 15 above the
         // first field.
         for(int line = 0; line < this.itemLabels.length; ++line) {
            TextRenderer2.tipFont.drawText(canvas, this.itemLabels[line],
                  BackgroundScene.screenWidth2 / 2,
                  this.primaryField.top - 15 + line * 10,
                  2, TextRenderer2.mainFont);
         }
      }

      String cornerText = RemoteConfig.keys[53];
      // Anchor 1 with x at screenWidth2 - 5 places this text against the right edge.
      TextRenderer2.mainFont.drawText(canvas, cornerText,
            BackgroundScene.screenWidth2 - 5,
            5, 1);
      super.paint(canvas);
   }

   /**
    * Field layout uses screen metrics from BackgroundScene, so they must be set before this
    * screen is built.
    */
   public SettingsScreen5() {
      // The bounce starts from config values; tick reads all four.
      this.scrollSpeed = RemoteConfig.ids[13];
      this.scrollVelocity = RemoteConfig.ids[0];
      this.scrollX = RemoteConfig.ids[44];
      this.scrollDir = RemoteConfig.ids[7];
      this.pendingText = "";
      // Set before any field exists, so another object calling getInstance during the rest of
      // construction gets a screen that is not fully built.
      instance = this;
      this.dualPane = RemoteConfig.flags[0];
      // start mode comes from the clock; 5 and 6 are replaced by 4
      if((Mode.currentMode = (byte)(System.currentTimeMillis() % 9L)) == 5
            || Mode.currentMode == 6) {
         // The clock value modulo 9 gives 0 to 8; for example 5 or 6 becomes 4, so the mode always
         // ends up in 0 to 4 or 7 to 8.
         Mode.currentMode = (byte)4;
      }

      World.setEnabled(true);
      // 100 is also the value tick wraps back to.
      World.ticks = 100;
      if(BackgroundScene.screenHeight > 200) {
         // For example, a centerY of 160 gives 80 on a tall screen and 95 on a short one.
         this.maxScroll = BackgroundScene.centerY - 80;
      } else {
         this.maxScroll = BackgroundScene.centerY - 65;
      }

      this.bgOffset = RemoteConfig.ids[45];
      // Fields are 30 narrower than the screen, then clamped by config values outside 135 to 155.
      // For example, screenWidth2 240 gives 210, which is above 155, so ids[47] is used.
      this.fieldWidth = BackgroundScene.screenWidth2 - 30;
      // For example, screenWidth2 160 gives 130, which is below 135, so ids[46] is used instead.
      if(this.fieldWidth < 135) {
         this.fieldWidth = RemoteConfig.ids[46];
      }

      if(this.fieldWidth > 155) {
         this.fieldWidth = RemoteConfig.ids[47];
      }

      // On screens with screenHeight of 160 or less the computed top is replaced by ids[2].
      this.fieldTop = BackgroundScene.centerY - GameScreen11.rowHeight -
            5;
      if(BackgroundScene.screenHeight <= 160) {
         this.fieldTop = RemoteConfig.ids[2];
      }

      this.primaryField = new TextEditor4();
      this.primaryField.title = StringConstants.primaryFieldTitle;
      // Each box begins 77 left of centerX, so all four line up in one column inside the 170-wide
      // frame.
      this.primaryField.left = BackgroundScene.centerX -
            20 -
            57;
      this.primaryField.top = this.fieldTop;
      this.primaryField.boxWidth = this.fieldWidth;
      // height is the box height; update hit-tests taps with it.
      this.primaryField.height = GameScreen11.rowHeight +
            2;
      // The form opens with the first box focused, matching the delete command placed on the
      // middle soft key below.
      this.primaryField.focused = true;
      this.primaryField.setMode(3);
      // These statics are shared by every TextEditor4, so they are set once here and apply to all
      // four boxes.
      TextEditor4.sharedContext = GameApp.instance;
      TextEditor4.sharedRegistry = ScaledScreen.instance;
      this.secondField = new TextEditor4();
      this.secondField.title = StringConstants.secondFieldTitle;
      this.secondField.left = BackgroundScene.centerX -
            20 -
            57;
      // Each field is 35 below the previous one. fieldTop is advanced and assigned in one step, so
      // it ends at the top of thirdField.
      this.secondField.top = this.fieldTop += 35;
      this.secondField.boxWidth = this.fieldWidth;
      this.secondField.height = GameScreen11.rowHeight +
            2;
      this.secondField.focused = false;
      this.secondField.setMode(2);
      this.addressField = new TextEditor4();
      this.addressField.title = StringConstants.addressFieldTitle;
      this.addressField.left = BackgroundScene.centerX -
            20 -
            57;
      this.addressField.top = this.fieldTop += 35;
      this.addressField.boxWidth = this.fieldWidth;
      this.addressField.height = GameScreen11.rowHeight +
            2;
      this.addressField.focused = false;
      this.addressField.setMode(2);
      this.thirdField = new TextEditor4();
      this.thirdField.title = RemoteConfig.keys[607];
      this.thirdField.left = BackgroundScene.centerX -
            20 -
            57;
      this.thirdField.top = this.fieldTop += 35;
      this.thirdField.boxWidth = this.fieldWidth;
      this.thirdField.height = GameScreen11.rowHeight +
            2;
      this.thirdField.focused = false;
      this.thirdField.setMode(3);
      // This replaces the flags[0] value the field got when it was declared.
      this.gprsOn = RemoteConfig.flags[1];
      // initGame builds this form before the login menu reads the stored account, so the fields
      // are filled from it only when initGame runs again (the login menu's refresh row, 20100).
      if(LoginScreen3.accountName != null) {
         // A stored name starting with keys[304] leaves both boxes blank; any other name fills the
         // first box and the stored password fills the second.
         if(LoginScreen3.accountName.startsWith(RemoteConfig.keys[304])) {
            this.primaryField.setText("");
            this.secondField.setText("");
         } else {
            this.primaryField.setText(LoginScreen3.accountName);
            this.secondField.setText(LoginScreen3.password);
         }
      }

      this.selectedIndex = RemoteConfig.ids[0];
      // The ids 2000, 2001, 2002 and 1004 lead to the matching cases in onEvent.
      this.connectItem = new MenuItem2(StringConstants.confirmLabel, this, 2000, null);
      this.optionsItem = new MenuItem2(StringConstants.toggleOffLabel, this, 2001, null);
      this.softKeyItem = new MenuItem2(StringConstants.registerLabel, this, 2002, null);
      this.menuItem = new MenuItem2(StringConstants.menuLabel, this, 1004, null);
      new MenuItem2(StringConstants.linkLabel, this, 2004, null);
      if(!this.dualPane) {
         // The right command depends on dualPane: 1002 opens the register form (nothing else
         // sends it; the link prompt 2005 is left without a sender), 20051 starts the World.
         super.rightSoftKey = this.backItem = new MenuItem2(StringConstants.linkLabel, this, 1002, null);
      } else {
         super.rightSoftKey = this.backItem = new MenuItem2(StringConstants.backLabel, this, 20051, null);
      }

      // With the HUD shown on a screen at least 320 wide, connect moves to the middle key and the
      // left key is cleared; otherwise connect is on the left and the middle key deletes in the
      // first box.
      if(BackgroundScene.hudVisible && BackgroundScene.screenWidth2 >= 320) {
         super.leftSoftKey = null;
         super.middleSoftKey = this.connectItem;
      } else {
         super.leftSoftKey = this.connectItem;
         super.middleSoftKey = this.primaryField.deleteCommand;
      }

   }

   @Override
   public final void onEvent(int event, Object data) {
      switch(event) {
         case 1002:
            // Switches to the four-field form with the first box focused; the new right key sends
            // 10021, which switches back.
            this.dualPane = true;
            this.addressField.focused = false;
            this.thirdField.focused = false;
            this.secondField.focused = false;
            this.primaryField.focused = true;
            super.middleSoftKey = this.primaryField.deleteCommand;
            super.rightSoftKey = new MenuItem2(StringConstants.backLabel, this, 10021, null);
            return;
         case 1003:
            try {
               // A failed platform request only prints its stack trace, and the screen stays as it
               // is.
               GameApp.instance.platformRequest(RemoteConfig.keys[609]);
               return;
            } catch (StreamException e) {
               e.printStackTrace();
               return;
            }
         case 1004: {
            // Builds the options menu: a graphics toggle only without the HUD, labelled for the
            // mode it would switch to, then sound, the analog pad only with the HUD, and exit only
            // while this screen is the current mode.
            SyncVector4 list = new SyncVector4();
            int lowGraphic = DataStore.readByte("lowGraphic");
            if(!BackgroundScene.hudVisible) {
               if(lowGraphic == 1) {
                  list.addElement(new MenuItem2(StringConstants.highGraphicsLabel, this, 10041, null));
               } else {
                  list.addElement(new MenuItem2(StringConstants.lowGraphicsLabel, this, 10042, null));
               }
            }

            list.addElement(new MenuItem2(StringConstants.soundLabel + " "
                  + (AudioEngine.soundEnabled ? StringConstants.soundOnLabel : StringConstants.soundOffLabel),
                  this, 1007, null));
            if(BackgroundScene.hudVisible) {
               list.addElement(new MenuItem2(StringConstants.analogPadLabel + RemoteConfig.keys[288]
                     + (BackgroundScene.active ? StringConstants.padOnLabel : StringConstants.padOffLabel),
                     this, 1010, null));
            }

            if(BackgroundScene.currentMode == this) {
               list.addElement(new MenuItem2(StringConstants.exitLabel, this, 10061, null));
            }

            BackgroundScene.buttonBuffer.setItems(list);
            return;
         }
         case 1005:
            // Answer 3000 stores GPRS off and 3001 stores it on; both then open the start screen.
            BackgroundScene.showScreenPair(StringConstants.connectionPrompt,
                  new MenuItem2(RemoteConfig.keys[610], this, 3000, null),
                  new MenuItem2(RemoteConfig.keys[611], this, 3001, null));
            return;
         case 1006:
            // Yes leads to 1009, which clears all stored data; No sends 8882 to the
            // BackgroundScene instance.
            BackgroundScene.showScreenPair(StringConstants.resetPrompt,
                  new MenuItem2(StringConstants.yesLabel, this, 1009, null),
                  new MenuItem2(StringConstants.noLabel, BackgroundScene.getInstance(), 8882, null));
            return;
         case 1007:
            // Turning sound on stores 1 and blocks music; turning it off refreshes and updates
            // every track and stores 2.
            AudioEngine.soundEnabled = !AudioEngine.soundEnabled;
            if(AudioEngine.soundEnabled) {
               AudioEngine.musicAllowed = false;
               DataStore.writeByte("isSound", 1);
            } else {
               AudioEngine.refreshAllTracks();
               AudioEngine.updateAllTracks();
               DataStore.writeByte("isSound", 2);
            }
            return;
         case 1009:
            DataStore.clearAll();
            return;
         case 1010:
            // padActive and the key latches are cleared as well, so no input held before the
            // switch stays set after it.
            BackgroundScene.active = !BackgroundScene.active;
            BackgroundScene.padActive = false;
            BackgroundScene.clearKeyLatches();
            DataStore.writeByte("analogPad", BackgroundScene.active ? 1 : 2);
            return;
         case 2000:
            // The typed values are passed on only when both boxes are non-empty; the login screen
            // opens in either case.
            if(!this.primaryField.getText().equals("")
                  && !this.secondField.getText().equals("")) {
               LoginScreen3.inputPasswordAlt = this.primaryField.getText();
               LoginScreen3.inputPassword = this.secondField.getText();
            }
            BackgroundScene.loginScreen.activate();
            return;
         case 2001:
            // Only the in-memory flag changes; applyGprsSetting is not called here.
            this.gprsOn = !this.gprsOn;
            return;
         case 2002: {
            // Checks run in order and the first failure shows its message: first box empty, a
            // non-word character, second box empty, third box empty, first box under 5 characters,
            // or second and third boxes not equal. For example, "abcd" fails on length, and
            // "abcde" with "pw1" and "pw2" fails on the match.
            if(this.primaryField.getText().equals("")) {
               BackgroundScene.showText(StringConstants.emptyInputMessage);
               break;
            }

            char[] chars = this.primaryField.getText().toCharArray();
            for(int i = 0; i < chars.length; ++i) {
               if(!TextEditor4.isWordChar(chars[i])) {
                  BackgroundScene.showText(StringConstants.invalidCharMessage);
                  return;
               }
            }

            if(this.secondField.getText().equals("")) {
               BackgroundScene.showText(StringConstants.secondFieldEmptyMessage);
            } else if(this.addressField.getText().equals("")) {
               BackgroundScene.showText(StringConstants.addressFieldEmptyMessage);
            } else {
               this.addressField.getText().equals("");
               if(this.primaryField.getText().length() < 5) {
                  BackgroundScene.showText(StringConstants.primaryTooShortMessage);
               } else if(!this.secondField.getText().equals(this.addressField.getText())) {
                  BackgroundScene.showText(StringConstants.mismatchMessage);
               } else {
                  // A non-empty fourth box leads to a yes/no dialog whose yes sends 4000; an empty
                  // one leads to a continue prompt whose continue sends 4001. Both end in
                  // connectTo.
                  if(!this.thirdField.getText().equals("")) {
                     BackgroundScene.messageBus.setText(StringConstants.confirmParts[0] + " "
                                 + this.primaryField.getText() + RemoteConfig.keys[290]
                                 + StringConstants.confirmParts[1],
                           new MenuItem2(StringConstants.yesLabel, this, 4000, null), (MenuItem2) null,
                           new MenuItem2(StringConstants.noLabel, BackgroundScene.instance, 8882, null));
                     // Making messageBus the active layer also makes paint hide the form and draw
                     // tips until the layer is cleared.
                     BackgroundScene.activeLayer = BackgroundScene.messageBus;
                     return;
                  }

                  BackgroundScene.showScreenPair(RemoteConfig.keys[612],
                        new MenuItem2(StringConstants.continueLabel, this, 4001, null),
                        new MenuItem2(StringConstants.noLabel, BackgroundScene.instance, 8882, null));
               }
            }
            break;
         }
         case 2003:
            GameApp.openUrlAndExit(RemoteConfig.keys[613]);
            return;
         case 2004:
            // The confirm button of the input panel sends 20041, which reads what was typed.
            BackgroundScene.commandPanel.setContent(StringConstants.inputPrompt,
                  new MenuItem2(StringConstants.confirmLabel, this, 20041, null), 0);
            return;
         case 2005:
            BackgroundScene.showScreenPair(RemoteConfig.keys[614],
                  new MenuItem2(StringConstants.confirmLabel, this, 20052, null),
                  new MenuItem2(StringConstants.noLabel, BackgroundScene.instance, 8882, null));
            return;
         case 3000:
            applyGprsSetting(false);
            BackgroundScene.openStartScreen();
            return;
         case 3001:
            applyGprsSetting(true);
            BackgroundScene.openStartScreen();
            return;
         case 4000:
            this.connectTo(this.primaryField.getText());
            return;
         case 4001:
            this.connectTo(this.primaryField.getText());
            break;
         case 10021:
            // Returns to the two-field form with the first box focused and the right key set back
            // to backItem.
            this.dualPane = false;
            this.addressField.focused = false;
            this.secondField.focused = false;
            this.primaryField.focused = true;
            super.middleSoftKey = this.primaryField.deleteCommand;
            super.rightSoftKey = this.backItem;
            return;
         case 10041:
            // 10041 stores 0 and 10042 stores 1; the new setting is only shown after the restart
            // the notice asks for.
            DataStore.writeByte("lowGraphic", 0);
            BackgroundScene.showMessageDialog(StringConstants.restartNotice, 8885, null);
            return;
         case 10042:
            DataStore.writeByte("lowGraphic", 1);
            BackgroundScene.showMessageDialog(StringConstants.restartNotice, 8885, null);
            return;
         case 10061:
            // The start screen is opened before the application is destroyed.
            BackgroundScene.openStartScreen();
            GameApp.instance.notifyDestroyed();
            return;
         case 20041:
            // The typed text is kept in pendingText before the start screen replaces the panel;
            // empty text ends with a message, otherwise Send leads to 200421 and No to 200422.
            this.pendingText = BackgroundScene.commandPanel.row.getText().toString();
            BackgroundScene.openStartScreen();
            if(this.pendingText.equals("")) {
               BackgroundScene.showText(StringConstants.emptyInputMessage);
               return;
            }
            BackgroundScene.showScreenPair(StringConstants.sendPrompt,
                  new MenuItem2(StringConstants.sendLabel, this, 200421, null),
                  new MenuItem2(StringConstants.noLabel, this, 200422, null));
            return;
         case 20051:
            World.resetState();
            return;
         case 20052:
            GameApp.openUrlAndExit(RemoteConfig.keys[613]);
            return;
         case 200421: {
            // Uses the same connect sequence as connectTo, then sends pendingText alone instead of
            // the three form strings.
            BackgroundScene.openStartScreen();
            String text = this.pendingText;
            NetworkClient.lastHost = IpListLoader.serverHosts[0];
            BackgroundScene.openScreen(StringConstants.connectingText);
            BackgroundScene.startGame();
            BackgroundScene.openScreen(StringConstants.sendingText);
            PacketSender4.getInstance().sendCodedMinus122(text);
            return;
         }
         case 200422:
            BackgroundScene.showText(StringConstants.decode(StringConstants.sentTemplate, this.pendingText));
            return;
         default:
            break;
      }

      // events from 20000 on pick a server from the list
      if(event >= 20000 && event < 20000 + IpListLoader.ipEntryIndices.length) {
         int index = IpListLoader.ipEntryIndices[event - 20000];
         BackgroundScene.buttonBuffer.needsLayout = false;
         NetworkClient.lastHost = IpListLoader.serverHosts[index];
         NetworkClient.lastPort = IpListLoader.serverPorts[index];
         IpListLoader.defaultMode = IpListLoader.serverTypes[index];
         // The chosen index is stored under indServer along with setting the host, port and mode
         // in memory.
         DataStore.writeByte("indServer", index);
      }
   }

   @Override
   public final void updateSelection() {
      // keyDownState[2] moves the selection up and keyDownState[8] moves it down, wrapping within
      // 0 to 3; for example, 0 moving up becomes 3.
      if(BackgroundScene.keyDownState[2]) {
         this.selectedIndex -= 1;
         if(this.selectedIndex < 0) {
            this.selectedIndex = 3;
         }
      } else if(BackgroundScene.keyDownState[8]) {
         this.selectedIndex += 1;
         if(this.selectedIndex > 3) {
            this.selectedIndex = 0;
         }
      }

      if(BackgroundScene.keyDownState[2] || BackgroundScene.keyDownState[8]) {
         // Keys are cleared right after use, so one press moves the selection only one step.
         BackgroundScene.clearKeysDown();
         if(this.selectedIndex == 1) {
            this.primaryField.focused = false;
            this.secondField.focused = true;
            this.addressField.focused = false;
            this.thirdField.focused = false;
            super.middleSoftKey = this.secondField.deleteCommand;
         } else if(this.selectedIndex == 0) {
            this.primaryField.focused = true;
            this.secondField.focused = false;
            this.addressField.focused = false;
            this.thirdField.focused = false;
            super.middleSoftKey = this.primaryField.deleteCommand;
         } else {
            // Indices 2 and 3 take focus away from the first two boxes; in the two-field form no
            // box is focused then, and tick shows the GPRS toggle instead.
            this.primaryField.focused = false;
            this.secondField.focused = false;
            if(this.dualPane) {
               if(this.selectedIndex == 2) {
                  this.addressField.focused = true;
                  this.thirdField.focused = false;
                  super.middleSoftKey = this.addressField.deleteCommand;
               } else if(this.selectedIndex == 3) {
                  this.thirdField.focused = true;
                  this.addressField.focused = false;
                  super.middleSoftKey = this.thirdField.deleteCommand;
               }
            }
         }
      }

      // A tap only sets selectedIndex here; focus and the middle soft key follow on the next up or
      // down key. A tap outside the first two boxes defaults to 2.
      if(BackgroundScene.pointerUp) {
         if(BackgroundScene.isAreaClear(this.primaryField.left, this.primaryField.top,
               this.primaryField.boxWidth, this.primaryField.height)) {
            this.selectedIndex = 0;
         } else if(BackgroundScene.isAreaClear(this.secondField.left, this.secondField.top,
               this.secondField.boxWidth, this.secondField.height)) {
            this.selectedIndex = 1;
         } else {
            this.selectedIndex = 2;
            if(this.dualPane) {
               if(BackgroundScene.isAreaClear(this.addressField.left, this.addressField.top,
                     this.addressField.boxWidth, this.addressField.height)) {
                  this.selectedIndex = 2;
               } else if(BackgroundScene.isAreaClear(this.thirdField.left, this.thirdField.top,
                     this.thirdField.boxWidth, this.thirdField.height)) {
                  this.selectedIndex = 3;
               }
            } else if(BackgroundScene.isAreaClear(this.primaryField.left - 20,
                  BackgroundScene.centerY + 40, 80, 20)) {
               this.gprsOn = !this.gprsOn;
            }
         }
      }

      // Keys are cleared again after the superclass has run, so no key press carries over to the
      // next update.
      super.updateSelection();
      BackgroundScene.clearKeysDown();
   }

   public static SettingsScreen5 getInstance() {
      return instance;
   }

   public static void reloadLogo() {
      logoImage = BackgroundScene.loadImage("/tt.png");
   }

   @Override
   public final void activate() {
      if(DataStore.readText("random") == null) {
         DataStore.writeText("random", LoginScreen3.generateRandomId());
      }

      // Starting at -50 makes the background ease back to maxScroll on the following ticks.
      this.bgOffset = -50;
      this.dualPane = false;
      World.viewHeight = BackgroundScene.screenHeight;
      // Display mode 2 always loads scene 0; other modes load the scene picked from the clock in
      // the constructor.
      if(BackgroundScene.displayMode == 2) {
         BackgroundScene.loadScene(0);
      } else {
         BackgroundScene.loadScene(Mode.currentMode);
      }

      super.activate();
      if(World.activeMap != null) {
         World.activeMap = null;
      }

      // The menu buffer is replaced only when one already exists.
      if(BackgroundScene.buttonBuffer != null) {
         BackgroundScene.buttonBuffer = new ScrollMenu2();
      }

      BackgroundScene.gprsEnabled = false;
      // init always resets to the two-field login form, whatever the constructor chose; its right
      // command opens the register form.
      super.rightSoftKey = this.backItem = new MenuItem2(StringConstants.linkLabel, this, 1002, null);
      // World entities are cleared and the audio tracks updated, with one track set to half
      // volume.
      World.entities.removeAllElements();
      AudioEngine.updateAllTracks();
      AudioEngine.setTrackVolume(AudioEngine.stateCodeF, 0.5F);
   }

   @Override
   public final void tick() {
      // World.ticks wraps back to 100 once it passes three screen widths plus 100. For screenWidth2
      // 240 that is after 820.
      if((World.ticks += 1) > BackgroundScene.screenWidth2 * 3 + 100) {
         World.ticks = 100;
      }

      this.primaryField.tick();
      this.secondField.tick();
      if(this.dualPane) {
         this.addressField.tick();
         this.thirdField.tick();
      }

      if(this.maxScroll != this.bgOffset) {
         // Moves half the remaining distance each tick; for example, from -50 toward 80 it goes to
         // 15, then 47, then 63. The shift rounds toward negative infinity, so a gap of 1 gives a
         // step of 0 and the offset stays one below the target.
         this.bgOffset += (this.maxScroll - this.bgOffset) >> 1;
      }

      // Soft keys are recomputed every tick from touch support, dualPane and selectedIndex,
      // overriding earlier assignments. On touch screens the left soft key opens the options
      // menu (1004).
      if(BackgroundScene.hudVisible) {
         super.leftSoftKey = this.menuItem;
         if(this.dualPane) {
            super.middleSoftKey = this.softKeyItem;
         } else {
            super.middleSoftKey = this.connectItem;
         }
      } else if(this.dualPane) {
         super.leftSoftKey = this.softKeyItem;
      } else if(this.selectedIndex == 2) {
         super.leftSoftKey = this.optionsItem;
         if(this.gprsOn) {
            super.leftSoftKey.label = StringConstants.toggleOnLabel;
         } else {
            super.leftSoftKey.label = StringConstants.toggleOffLabel;
         }
      } else {
         super.leftSoftKey = this.connectItem;
      }

      // The step runs only while the velocity is zero or more. scrollX moves by scrollDir times
      // the velocity and the velocity changes by scrollDir times scrollSpeed. The direction flips
      // when the velocity drops to zero or below, and again when scrollX becomes positive, which
      // also lowers the velocity by twice the speed. For example, with direction -1, speed 1,
      // velocity 2 and scrollX 0, the next steps give scrollX -2 with velocity 1, then -3 with
      // velocity 0, which flips the direction.
      if(this.scrollVelocity >= 0) {
         this.scrollX += this.scrollDir * this.scrollVelocity;
         this.scrollVelocity += this.scrollDir * this.scrollSpeed;
         if(this.scrollVelocity <= 0) {
            this.scrollDir = -this.scrollDir;
         }
         if(this.scrollX > 0) {
            this.scrollDir = -this.scrollDir;
            this.scrollVelocity -= 2 * this.scrollSpeed;
         }
      }

      // every 100 frames the next tip is wrapped for display
      if(this.tipIndex >= 0 && BackgroundScene.frameCounter % 100 == 0) {
         this.tipIndex += 1;
         if(this.tipIndex >= StringConstants.tips.length) {
            this.tipIndex = 0;
         }
         // Tips wrap to 40 less than the screen width, for example 200 pixels on a 240-wide
         // screen.
         this.itemLabels = TextRenderer2.tipFont.wrap(StringConstants.tips[this.tipIndex],
               BackgroundScene.screenWidth2 - 40);
      }
   }

   @Override
   public final void deactivate() {
      super.deactivate();
   }

   /**
    * Follows the steps of activate but opens the four-field form. It does not create the random
    * id, clear World entities or touch audio, and its right key sends 20051.
    */
   public final void showRegisterForm(boolean unused) {
      this.dualPane = true;
      this.bgOffset = -50;
      World.viewHeight = BackgroundScene.screenHeight;
      if(BackgroundScene.displayMode == 2) {
         BackgroundScene.loadScene(0);
      } else {
         BackgroundScene.loadScene(Mode.currentMode);
      }

      super.activate();
      if(World.activeMap != null) {
         World.activeMap = null;
      }

      if(BackgroundScene.buttonBuffer != null) {
         BackgroundScene.buttonBuffer = new ScrollMenu2();
      }

      BackgroundScene.gprsEnabled = false;
      super.rightSoftKey = this.backItem = new MenuItem2(RemoteConfig.keys[403], this, 20051, null);
   }
}
