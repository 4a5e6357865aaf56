/*
 * A login and registration menu screen. It lays out four stacked text fields, sends key and touch
 * input to the focused one, and moves a few animation values on each tick. It paints either the
 * form or a page of wrapped text, and it turns numeric action codes from its buttons into
 * validation, settings saved to Storage, server choice and messages sent through PacketSender. The
 * constructor builds the layout first; activate or restart then resets the engine mode and the
 * right soft key. After that, updateSlots, reset and paint run as the frame loop, setFlag forwards
 * keystrokes, and handleMessage dispatches the action codes. selectedIndex and each field's dirty
 * flag together mark the focus, and analogMode decides whether the third and fourth fields take
 * part.
 */
package unnamed;

/**
 * Each constructor call stores itself in the static instance, so getInstance returns the most
 * recently built screen. All tunable numbers come from the constants6 table or from RemoteConfig.
 */
final public class MainMenuScreen extends ScreenController implements Renderable {

  /**
   * Index into Labels.frameTable that reset advances. While it is negative, the text page is never
   * advanced or rewrapped.
   */
  private int animFrame = RemoteConfig.ids[constants6[4]];
  /**
   * Multiplier applied to driftStep when reset moves driftX.
   */
  private int scrollSpeed = RemoteConfig.ids[constants6[7]];
  /**
   * Eased toward targetY by reset; activate and restart set it back to constants6[0].
   */
  private int currentY;
  /**
   * The drift update in reset runs only while this is non-negative.
   */
  private int driftX = RemoteConfig.ids[constants6[1]];
  /**
   * Holds the text captured by code 20041 until code 200421 sends it or code 200422 shows it in a
   * warning.
   */
  private String pendingText = "";
  /**
   * Signed step whose sign reset flips when driftX or drift2 crosses its bound, which makes the
   * drift swing back and forth.
   */
  private int driftStep = RemoteConfig.ids[constants6[9]];
  private int drift2 = RemoteConfig.ids[constants6[8]];
  private Button backButton;
  private static MainMenuScreen instance;
  private int targetY;
  private int rowY;
  private int labelY;
  /**
   * Focused row, kept between constants6[1] and constants6[26] by the arrow-key wrap in
   * updateSlots and set directly by touches.
   */
  private int selectedIndex;
  public static boolean soundEnabled;
  /**
   * Lines of the current frameTable entry wrapped to the screen width; paint shows them only while
   * GameEngine.activeChannel is set.
   */
  private String[] menuItems;
  /**
   * When true, the third and fourth fields are updated, drawn, focusable, sent keys and filled in
   * by the registration flow; when false, only the first two are active.
   */
  private boolean analogMode = RemoteConfig.flags[MainMenuScreen.constants6[1]];
  /**
   * Toggled by code 2001 and by a touch below the form. While set, the play button's caption
   * becomes Labels.loginLabelA.
   */
  private boolean configFlag = RemoteConfig.flags[MainMenuScreen.constants6[1]];
  public static Bitmap backgroundImage;
  /**
   * Filled once by the static initializer; every index the class uses lies inside its 73 slots.
   */
  private static int[] constants6;
  /**
   * Third stacked field. Code 2002 requires it to be non-empty and equal to passwordField.
   */
  private TextField lowGraphicSprite;
  /**
   * Second stacked field. Its text is sent as the second string by openConnection and saved by
   * code 2000.
   */
  private TextField passwordField;
  /**
   * Fourth stacked field. openConnection sends its text as the third string, and in code 2002 a
   * non-empty value sends the flow to the console instead of the confirm screen.
   */
  private TextField cancelButton;
  private Button playButton;
  private Button exitButton;
  private Button okButton;
  /**
   * First stacked field. Its text is the username that openConnection sends and that code 2002
   * checks for length and printable characters.
   */
  private TextField inputPanel;

  static {
    // Must run before anything indexes constants6, including the image load below and every
    // instance field initializer that reads RemoteConfig through the table.
    initConstants4();
    backgroundImage = GameEngine.openResource("/tt.png");
  }
  
  // fills the integer table that the rest of the class indexes into
  private static void initConstants4() {
    constants6 = new int[73];
    constants6[0] = -(0x55 ^ 0x32 ^ (0x61 ^ 0x34));
    constants6[1] = (0xd6 ^ 0x94) & ~(0xde ^ 0x9c);
    constants6[2] = "  ".length();
    constants6[3] = -(~0x1906 & 0x790f) & (~0x1820 & 0x7ffd);
    constants6[4] = " ".length();
    constants6[5] = -(~0x302a & 0x726f) & (~0x420 & 0x47f7);
    constants6[6] = -(~0x6442 & 0x65ef) & (~0 & 0x4fff);
    constants6[7] = 0x50 ^ 0x5d;
    constants6[8] = 0x1f ^ 0x33;
    constants6[9] = 0x62 ^ 0x65;
    constants6[10] = 0x27 ^ 0x3b ^ (0xa8 ^ 0xb1);
    constants6[11] = 0 ^ 0x51 ^ (0x20 ^ 0x77);
    constants6[12] = 0xbd ^ 0xb9;
    constants6[13] = 172 + 196 - 233 + 70 ^ 128 + 5 - 65 + 101;
    constants6[14] = (5 ^ 0x29) + (3 + 95 - -14 + 82) - (0xa2 ^ 0x8f) + (0xb6 ^ 0xb1);
    constants6[15] = 0x73 ^ 0x6d ^ (0x8c ^ 0xc2);
    constants6[16] = 0xf5 ^ 0xb4;
    constants6[17] = 0xe0 ^ 0x86 ^ (0x27 ^ 0x6c);
    constants6[18] = 0xd ^ 0x13;
    constants6[19] = 2 + 81 - -47 + 5;
    constants6[20] = 0x7a ^ 0x54;
    constants6[21] = 148 + 56 - 103 + 54;
    constants6[22] = 0x20 ^ 0xf;
    constants6[23] = 3 + 158 - 13 + 12;
    constants6[24] = 0x85 ^ 0xbb ^ (0x7c ^ 0x56);
    constants6[25] = 0xbf ^ 0x86;
    constants6[26] = "   ".length();
    constants6[27] = 0xd2 ^ 0xbd ^ (0x11 ^ 0x5d);
    constants6[28] = -(~0x4278 & 0x67f9) & (~0x800 & 0x2fdf);
    constants6[29] = ~0x40e & 0x53e;
    constants6[30] = -(~0x4210 & 0x7a1d) & (~0 & 0x3fdc);
    constants6[31] = -(~0x15ca & 0x75eb) & (~0x1804 & 0x7ff5);
    constants6[32] = -(~0x4e0 & 0x74e6) & (~8 & 0x77df);
    constants6[33] = ~0x1023 & 0x17f7;
    constants6[34] = -(~0x470 & 0x5cf8) & (~0x410 & 0x5dd7);
    constants6[35] = 0x7e ^ 0x58 ^ (0x4d ^ 0x43);
    constants6[36] = 24 + 92 - 26 + 78 + (7 + 57 - 48 + 159) - (190 + 116 - 161 + 54) + (0x47 ^ 0xb);
    constants6[37] = 0x3f ^ 0x20 ^ (0xc2 ^ 0x88);
    constants6[38] = 0x21 ^ 0x19 ^ (0x87 ^ 0xb0);
    constants6[39] = 42 + 51 - 36 + 89 + (0x6d ^ 0x19) - (160 + 149 - 286 + 170) + (0xe0 ^ 0x85);
    constants6[40] = (0x25 ^ 0x2a) + (0x1b ^ 0x77) - (0x3c ^ 0x3a) + (0x10 ^ 0x31);
    constants6[41] = 8 ^ 0x52;
    constants6[42] = 0x7f ^ 0x4d;
    constants6[43] = ~0x698e & 0x6bee;
    constants6[44] = 91 + 86 - 75 + 53 ^ 23 + 39 - 23 + 106;
    constants6[45] = 0x2c ^ 0x19;
    constants6[46] = 0xef ^ 0xaf ^ (0x46 ^ 0xe);
    constants6[47] = -(~0xca8 & 0x5cbb) & (~0x8c8 & 0x7fff);
    constants6[48] = -(~0x443c & 0x6dbf) & (~0x140c & 0x3fef);
    constants6[49] = -(~0x34ba & 0x74ff) & (~0x802 & 0x6f7f);
    constants6[50] = -(~0x2168 & 0x69ed) & (~0x1000 & 0x7fbe);
    constants6[51] = -(~0x10ce & 0x3ccf) & (~0x4000 & 0x6fef);
    constants6[52] = ~0x32cd & 0x33ed;
    constants6[53] = -(~0x22c0 & 0x36c2) & (~0x804 & 0x1ff7);
    constants6[54] = -(~0x4308 & 0x6b0b) & (~0x400 & 0x2ff3);
    constants6[55] = ~0x3d9c & 0x3ffe;
    constants6[56] = -(0xfa ^ 0xbd) & (~0 & 0xbfe);
    constants6[57] = -(~0x5262 & 0x72eb) & (~0x5100 & 0x73eb);
    constants6[58] = ~0x7044 & 0x7bfd;
    constants6[59] = ~0x1012 & 0x375f;
    constants6[60] = ~0x114d & 0x33ff;
    constants6[61] = -(~0x3410 & 0x361d) & (~0x490 & 0x7be);
    constants6[62] = -(~0x380 & 0x13d7) & (~0x4009 & 0x5fff);
    constants6[63] = ~0x1810 & 0x1a74;
    constants6[64] = ~0x2056 & 0x2ff7;
    constants6[65] = -(~0x1036 & 0x3db7) & (~0 & 0x2fe5);
    constants6[66] = -(~0x4c28 & 0x7d3f) & (~0x80 & 0x7fdf);
    constants6[67] = ~0x7911 & 0x7b77;
    constants6[68] = -(~0x4801 & 0x78a5) & (~0x108 & 0x7fff);
    constants6[69] = -(~0x2696 & 0x7fd7) & (~8 & 0x7bfd);
    constants6[70] = -(~0x45b4 & 0x75bf) & (~0 & 0x33eef);
    constants6[71] = ~0x3010 & 0x33ef6;
    constants6[72] = ~0x20df & 0x6eff;
  }
  
  
  /**
   * One-line comparison helpers. Boolean conditions are passed to isTrue and isFalse as ints
   * through the "? 1 : 0" pattern used across the class.
   */
  private static boolean isEqual(final int a, final int b) {
    return a == b;
  }
  
  private static boolean isSame2(final Object a, final Object b) {
    return a == b;
  }
  
  private static boolean isNull3(final Object a) {
    return a == null;
  }
  
  private static boolean isNotNull3(final Object a) {
    return a != null;
  }
  
  private static boolean isTrue(final int value) {
    return (value != 0);
  }
  
  private static boolean isFalse(final int value) {
    return (value == 0);
  }
  
  private static boolean isGreater(final int a, final int b) {
    return a > b;
  }
  
  private static boolean isAtLeast(final int a, final int b) {
    return a >= b;
  }
  
  private static boolean isLess(final int a, final int b) {
    return a < b;
  }
  
  private static boolean isNotEqual(final int a, final int b) {
    return a != b;
  }
  
  private static boolean isNegative(final int a) {
    return a < 0;
  }
  
  private static boolean isPositive(final int a) {
    return a > 0;
  }
  
  private static boolean isNotPositive(final int a) {
    return a <= 0;
  }
  
  private static boolean isNonNegative(final int a) {
    return a >= 0;
  }
  
  private static boolean isLessOrEqual(final int a, final int b) {
    return a <= b;
  }

  /**
   * Repeats the static-block load and replaces backgroundImage; paint skips the image while it is
   * null.
   */
  public static void reloadImage() {
    backgroundImage = GameEngine.openResource("/tt.png");
  }

  @Override
  public final void activate() {
    // Makes sure a "random" entry exists in Storage, generating digits only the first time, so
    // later activations keep the stored value.
    if (isNull3(Storage.read("random"))) {
      Storage.write("random", LoginPanel.randomDigits());
    }

    // Restarts the vertical ease in reset from constants6[0] and puts the form back in two-field
    // mode.
    currentY = constants6[0];
    analogMode = constants6[1] != 0;
    Session.screenHeight = GameEngine.screenHeight;
    // If the engine is already in mode constants6[2], it switches to constants6[1]; otherwise it
    // takes the pseudo-random code the constructor stored in ConnectionState.stateCode.
    if (isEqual(GameEngine.mode, constants6[2])) {
      GameEngine.setMode(constants6[1]);
    } else {
      GameEngine.setMode(ConnectionState.stateCode);
    }
    super.activate();
    // Drops any current session. A game state is replaced with a fresh MenuScreen only when one
    // already exists, so a null one stays null.
    if (isNotNull3(Session.current)) {
      Session.current = null;
    }
    if (isNotNull3(GameEngine.gameState)) {
      GameEngine.gameState = new MenuScreen();
    }

    GameEngine.isActive = false;
    // The right soft key becomes the settings button with action constants6[3], replacing whatever
    // back button an earlier mode installed.
    super.rightSlot = this.backButton = new Button(Labels.settingsLabel, this, constants6[3], null);
    Session.pendingNotices.removeAllElements();

    // Music is stopped before the track volume is set, so returning to this screen always starts
    // from silence.
    MusicManager.stopAll();
    MusicManager.setVolume(MusicManager.musicTrackId13, 0.5F);
  }

  public MainMenuScreen() {
    instance = this;
    analogMode = RemoteConfig.flags[constants6[1]];
    
    // currentTimeMillis is non-negative, so the remainder is 0 to 8 and fits the byte cast. For
    // example, 1000 ms gives 1000 % 9 = 1.
    ConnectionState.stateCode = (byte)(System.currentTimeMillis() % 9L);
    
    // Two of the nine possible codes are replaced by constants6[12], so activate never passes
    // those two values to setMode.
    if (isEqual(ConnectionState.stateCode, constants6[10]) || isEqual(ConnectionState.stateCode, constants6[11])) {
      ConnectionState.stateCode = (byte)constants6[12];
    }
    
    Session.setLocked(true);
    // Starts the session tick counter at the same base that reset wraps back to.
    Session.tickCount = constants6[13];
    // Taller screens, above constants6[14], use a smaller offset from the half height than shorter
    // ones do.
    targetY = (GameEngine.screenHeight > constants6[14] ? (GameEngine.halfScreenHeight - constants6[15]) : (GameEngine.halfScreenHeight - constants6[16]));
    currentY = RemoteConfig.ids[constants6[17]];
    // Field width is derived from refreshRate, which this class uses as the horizontal screen
    // extent. Widths outside the constants6[19] to constants6[21] range are replaced by
    // RemoteConfig values rather than clamped to those bounds.
    rowY = GameEngine.refreshRate - constants6[18];
    if (isLess(rowY, constants6[19])) {
      rowY = RemoteConfig.ids[constants6[20]];
    }
    if (isGreater(rowY, constants6[21])) {
      rowY = RemoteConfig.ids[constants6[22]];
    }
    // Vertical start of the first field, measured up from the screen middle. Screens no taller
    // than constants6[23] use a fixed RemoteConfig value instead.
    labelY = (GameEngine.halfScreenHeight - ScreenController.centerX) - constants6[10];
    if (isLessOrEqual(GameEngine.screenHeight, constants6[23])) {
      labelY = RemoteConfig.ids[constants6[2]];
    }
    // The four fields share originX, width and height. Each one's left receives the running
    // labelY, which grows by constants6[27] per field, so they stack downward in creation order.
    inputPanel = new TextField();
    inputPanel.label = Labels.usernameLabel;
    inputPanel.originX = GameEngine.halfScreenWidth - constants6[24] - constants6[25];
    inputPanel.left = labelY;
    inputPanel.width = rowY;
    inputPanel.height = ScreenController.centerX + constants6[2];
    // Only the first field starts with the constants6[4] flag. updateSlots and setFlag treat that
    // flag as focus, so typing goes to the first field at start.
    inputPanel.dirty = constants6[4] != 0;
    inputPanel.setMode(constants6[26]);
    // These are static assignments on TextField, shared by every field instance, and made before
    // any further fields are built.
    TextField.fontCache = AppMain.instance;
    TextField.fonts = Viewport.instance;
    passwordField = new TextField();
    passwordField.label = Labels.passwordLabel;
    passwordField.originX = GameEngine.halfScreenWidth - constants6[24] - constants6[25];
    passwordField.left = labelY += constants6[27];
    passwordField.width = rowY;
    passwordField.height = ScreenController.centerX + constants6[2];
    passwordField.dirty = constants6[1] != 0;
    passwordField.setMode(constants6[2]);
    lowGraphicSprite = new TextField();
    lowGraphicSprite.label = Labels.lowGraphicLabel;
    lowGraphicSprite.originX = GameEngine.halfScreenWidth - constants6[24] - constants6[25];
    lowGraphicSprite.left = labelY += constants6[27];
    lowGraphicSprite.width = rowY;
    lowGraphicSprite.height = ScreenController.centerX + constants6[2];
    lowGraphicSprite.dirty = constants6[1] != 0;
    lowGraphicSprite.setMode(constants6[2]);
    cancelButton = new TextField();
    // The fourth field's label comes from RemoteConfig.keys rather than Labels.
    cancelButton.label = RemoteConfig.keys[constants6[28]];
    cancelButton.originX = GameEngine.halfScreenWidth - constants6[24] - constants6[25];
    cancelButton.left = labelY += constants6[27];
    cancelButton.width = rowY;
    cancelButton.height = ScreenController.centerX + constants6[2];
    cancelButton.dirty = constants6[1] != 0;
    cancelButton.setMode(constants6[26]);
    configFlag = RemoteConfig.flags[constants6[4]];
    // A stored username that starts with the RemoteConfig prefix clears both fields. Any other
    // username is copied in together with LoginPanel.password. A null username leaves the fields
    // untouched.
    if (isNotNull3(LoginPanel.typedUsername)) {
      if (LoginPanel.typedUsername.startsWith(RemoteConfig.keys[constants6[29]])) {
        inputPanel.setText("");
        passwordField.setText("");
      } else {
        inputPanel.setText(LoginPanel.typedUsername);
        passwordField.setText(LoginPanel.password);
      }
    }
    // Initial focus comes from RemoteConfig, while the dirty flags set above always mark the first
    // field.
    selectedIndex = RemoteConfig.ids[constants6[1]];
    okButton = new Button(Labels.okLabel, this, constants6[30], null);
    playButton = new Button(Labels.playLabel, this, constants6[31], null);
    exitButton = new Button(Labels.exitLabel, this, constants6[32], null);
    new Button(Labels.settingsLabel, this, constants6[33], null);
    // In two-field mode the right key opens settings with action constants6[3]; in four-field mode
    // it is a back button with action constants6[6].
    if (isFalse(analogMode ? 1 : 0)) {
      super.rightSlot = this.backButton = new Button(Labels.settingsLabel, this, constants6[3], null);
    } else {
      super.rightSlot = this.backButton = new Button(Labels.backLabel, this, constants6[6], null);
    }
    // Under tickTableFlag on wide enough screens, OK moves to the left slot and the centre slot is
    // empty; otherwise OK is centred and the left slot holds the first field's text.
    if (isTrue(GameEngine.tickTableFlag ? 1 : 0) && isAtLeast(GameEngine.refreshRate, constants6[34])) {
      super.centerSlot = null;
      super.leftSlot = okButton;
    } else {
      super.centerSlot = okButton;
      super.leftSlot = inputPanel.text;
    }

  }
  
  
  /**
   * Runs each frame. The up and down keys (keysPressed[constants6[2]] and [constants6[46]]) move
   * selectedIndex with wraparound, focus follows the index, touches pick a row directly, and then
   * the superclass handles the soft keys.
   */
  @Override
  public final void updateSlots() {
    // Moving up from the top row wraps to the last row, constants6[26]; moving down from the last
    // row wraps to constants6[1].
    if (isTrue(GameEngine.keysPressed[constants6[2]] ? 1 : 0)) {
      selectedIndex -= constants6[4];
      if (isNegative(selectedIndex)) {
        selectedIndex = constants6[26];
      }
    }
    else if (isTrue(GameEngine.keysPressed[constants6[46]] ? 1 : 0)) {
      selectedIndex += constants6[4];
      if (isGreater(selectedIndex, constants6[26])) {
        selectedIndex = constants6[1];
      }
    }
    // Focus is reapplied only on a frame where an arrow key was pressed. Exactly one field gets
    // the constants6[4] flag, and its text object goes into the left slot.
    if (!isFalse(GameEngine.keysPressed[constants6[2]] ? 1 : 0) || isTrue(GameEngine.keysPressed[constants6[46]] ? 1 : 0)) {
      GameEngine.resetFlagArrays();
      if (isEqual(selectedIndex, constants6[4])) {
        inputPanel.dirty = (constants6[1] != 0);
        passwordField.dirty = (constants6[4] != 0);
        lowGraphicSprite.dirty = (constants6[1] != 0);
        cancelButton.dirty = (constants6[1] != 0);
        super.leftSlot = passwordField.text;
      }
      else if (isFalse(selectedIndex)) {
        inputPanel.dirty = (constants6[4] != 0);
        passwordField.dirty = (constants6[1] != 0);
        lowGraphicSprite.dirty = (constants6[1] != 0);
        cancelButton.dirty = (constants6[1] != 0);
        super.leftSlot = inputPanel.text;
      }
      else {
        inputPanel.dirty = (constants6[1] != 0);
        passwordField.dirty = (constants6[1] != 0);
        if (isTrue(analogMode ? 1 : 0)) {
          if (isEqual(selectedIndex, constants6[2])) {
            lowGraphicSprite.dirty = (constants6[4] != 0);
            cancelButton.dirty = (constants6[1] != 0);
            super.leftSlot = lowGraphicSprite.text;
          }
          else if (isEqual(selectedIndex, constants6[26])) {
            cancelButton.dirty = (constants6[4] != 0);
            lowGraphicSprite.dirty = (constants6[1] != 0);
            super.leftSlot = cancelButton.text;
          }
        }
      }
    }
    // On a touch, the first field whose rectangle contains the point wins. In two-field mode, a
    // touch outside both fields may toggle configFlag if it lands in the area below the form, and
    // in any case it moves focus to row constants6[2].
    if (isTrue(GameEngine.flagC ? 1 : 0)) {
      if (isTrue(GameEngine.isTouched(inputPanel.originX, inputPanel.left, inputPanel.width, inputPanel.height) ? 1 : 0)) {
        selectedIndex = constants6[1];
      }
      else if (isTrue(GameEngine.isTouched(passwordField.originX, passwordField.left, passwordField.width, passwordField.height) ? 1 : 0)) {
        selectedIndex = constants6[4];
      }
      else {
        if (isTrue(analogMode ? 1 : 0)) {
          if (isTrue(GameEngine.isTouched(lowGraphicSprite.originX, lowGraphicSprite.left, lowGraphicSprite.width, lowGraphicSprite.height) ? 1 : 0)) {
            selectedIndex = constants6[2];
          }
          else if (isTrue(GameEngine.isTouched(cancelButton.originX, cancelButton.left, cancelButton.width, cancelButton.height) ? 1 : 0)) {
            selectedIndex = constants6[26];
          }
        }
        else if (isTrue(GameEngine.isTouched(inputPanel.originX - constants6[24], GameEngine.halfScreenHeight + constants6[35], constants6[15], constants6[24]) ? 1 : 0)) {
          // Writes the opposite of the current configFlag; the same two table values are used in
          // code 2001.
          configFlag = ((isFalse(configFlag ? 1 : 0) ? constants6[4] : constants6[1]) & 0x1) != 0;
        }
        if (isFalse(analogMode ? 1 : 0)) {
          selectedIndex = constants6[2];
        }
      }
    }
    // Input flags are reset again after the superclass has handled the soft keys, just as they
    // were before the focus change above.
    super.updateSlots();
    GameEngine.resetFlagArrays();
  }
  
  /**
   * Per-tick update. It wraps the session tick counter, updates the active fields, eases currentY,
   * picks the centre soft key, moves the drift pair and steps the text page.
   */
  @Override
  public final void reset() {
    // The counter climbs to refreshRate * constants6[26] + constants6[13] and then drops back to
    // constants6[13], which is the same base the constructor sets.
    Session.tickCount += constants6[4];
    if (isGreater(Session.tickCount, GameEngine.refreshRate * constants6[26] + constants6[13])) {
      Session.tickCount = constants6[13];
    }
    this.inputPanel.update();
    this.passwordField.update();
    if (isTrue(analogMode ? 1 : 0)) {
      lowGraphicSprite.update();
      cancelButton.update();
    }
    if (isNotEqual(targetY, currentY)) {
      // Each tick moves currentY by the remaining gap shifted right by constants6[4], so it closes
      // a fixed fraction of the distance. If the shift were one, a gap of 40 would close by 20,
      // then 10, then 5.
      currentY += (targetY - currentY >> constants6[4]);
    }
    
    // Slot choice: under tickTableFlag the left key is the exit button in four-field mode or OK
    // otherwise. Without it, four-field mode centres exit, row constants6[2] centres play with a
    // caption set by configFlag, and any other row centres OK.
    if (isTrue(GameEngine.tickTableFlag ? 1 : 0)) {
      super.centerSlot = null;
      if (isTrue(analogMode ? 1 : 0)) {
        super.leftSlot = exitButton;
      }
      else {
        super.leftSlot = okButton;
      }
    }
    else if (isTrue(analogMode ? 1 : 0)) {
      super.centerSlot = exitButton;
    }
    else if (isEqual(selectedIndex, constants6[2])) {
      super.centerSlot = playButton;
      if (isTrue(configFlag ? 1 : 0)) {
        super.centerSlot.caption = Labels.loginLabelA;
      }
      else {
        super.centerSlot.caption = Labels.playLabel;
      }
    }
    else {
      super.centerSlot = okButton;
    }
    
    // drift2 accumulates driftStep * driftX while driftX moves by driftStep * scrollSpeed. The
    // step reverses when driftX is no longer positive or drift2 turns positive, and the second
    // case also pulls driftX back by constants6[2] * scrollSpeed.
    if (isNonNegative(this.driftX)) {
      drift2 += driftStep * driftX;
      this.driftX += driftStep * scrollSpeed;
      if (isNotPositive(this.driftX)) {
        driftStep = -driftStep;
      }
      if (isPositive(this.drift2)) {
        driftStep = -driftStep;
        this.driftX -= constants6[2] * scrollSpeed;
      }
    }
    // The page advances only on ticks where GameEngine.cursor is a multiple of constants6[13]. The
    // index wraps to constants6[1] past the end of frameTable, and the new entry is rewrapped to
    // the width minus constants6[35].
    if (isNonNegative(animFrame) && isFalse(GameEngine.cursor % constants6[13])) {
      animFrame += constants6[4];
      if (isAtLeast(animFrame, Labels.frameTable.length)) {
        animFrame = constants6[1];
      }
      menuItems = TextRenderer7.fontRenderer.wrapText(Labels.frameTable[animFrame], GameEngine.refreshRate - constants6[35]);
    }
  }
  
  /**
   * Dispatches button action codes. Cases that end in break fall through to the server-selection
   * check after the switch; cases that return skip it.
   */
  @Override
  public final void handleMessage(int code, final Object object) {
    switch (code) {
      case 2001: {
        if (isTrue(configFlag ? 1 : 0)) {
          configFlag = constants6[1] != 0;
          break;
        }
        configFlag = constants6[4] != 0;
        break;
      }
      case 2003: {
        AppMain.runScript(RemoteConfig.keys[constants6[65]]);
        break;
      }
      case 2002: {
        // Registration checks run in order, and the first failure shows its warning and stops:
        // empty username, non-printable characters, empty second field, empty third field,
        // username shorter than constants6[10], and second and third fields not equal.
        if (isTrue(inputPanel.getText().equals("") ? 1 : 0)) {
          GameEngine.showWarning(Labels.emptyUsernameWarning);
          break;
        }
        // Uses return instead of break, so this path also skips the server-selection check after
        // the switch.
        for (final char ch : inputPanel.getText().toCharArray()) {
          if (isFalse(TextField.isPrintable(ch) ? 1 : 0)) {
            GameEngine.showWarning(Labels.invalidCharWarning);
            return;
          }
        }
        if (isTrue(passwordField.getText().equals("") ? 1 : 0)) {
          GameEngine.showWarning(Labels.emptyPasswordWarning);
          break;
        }
        if (isTrue(lowGraphicSprite.getText().equals("") ? 1 : 0)) {
          GameEngine.showWarning(Labels.emptyUserWarning);
          break;
        }
        lowGraphicSprite.getText().equals("");
        if (isLess(inputPanel.getText().length(), constants6[10])) {
          GameEngine.showWarning(Labels.shortPasswordWarning);
          break;
        }
        if (isFalse(passwordField.getText().equals(lowGraphicSprite.getText()) ? 1 : 0)) {
          GameEngine.showWarning(Labels.passwordMismatchWarning);
          break;
        }
        // A non-empty fourth field prints a message built from the username to the console, with
        // two buttons, and makes the console the active channel. An empty fourth field opens a
        // confirm screen instead.
        if (isFalse(cancelButton.getText().equals("") ? 1 : 0)) {
          GameEngine.console.print(Labels.consolePrefix[constants6[1]] + " " + inputPanel.getText() + RemoteConfig.keys[constants6[61]] + Labels.consolePrefix[constants6[4]],
              new Button(Labels.exitLabelText, this, constants6[62], null),
              (Button) null,
              new Button(Labels.consoleTextLabel, GameEngine.instance, constants6[60], null));
          GameEngine.activeChannel = GameEngine.console;
          return;
        }
        GameEngine.openScreen(RemoteConfig.keys[constants6[63]], new Button(Labels.confirmLabel, this, constants6[64], null), new Button(Labels.consoleTextLabel, GameEngine.instance, constants6[60], null));
        break;
      }
      // 3000 and 3001 set the network flag off and on respectively, then clear references.
      case 3000: {
        setNetworkFlag(constants6[1] != 0);
        GameEngine.clearReferences();
        break;
      }
      case 3001: {
        setNetworkFlag(constants6[4] != 0);
        GameEngine.clearReferences();
        break;
      }
      case 2004: {
        GameEngine.audioSource.playSound(Labels.soundLabel, new Button(Labels.okLabel, this, constants6[66], null), constants6[1]);
        break;
      }
      case 2005: {
        GameEngine.openScreen(RemoteConfig.keys[constants6[67]], new Button(Labels.okLabel, this, constants6[68], null), new Button(Labels.consoleTextLabel, GameEngine.instance, constants6[60], null));
        break;
      }
      // Returns to two-field mode, focuses the first field and puts its text back into the left
      // slot alongside the stored back button.
      case 10021: {
        analogMode = (constants6[1] & 0x1) != 0;
        lowGraphicSprite.dirty = (constants6[1] != 0);
        passwordField.dirty = (constants6[1] != 0);
        inputPanel.dirty = (constants6[4] != 0);
        super.leftSlot = inputPanel.text;
        super.rightSlot = backButton;
        break;
      }
      // 10041 and 10042 store the two "lowGraphic" values and then show the same notice.
      case 10041: {
        Storage.write("lowGraphic", constants6[1]);
        GameEngine.showNotice(Labels.lowGraphicScreen, constants6[69], null);
        break;
      }
      case 10042: {
        Storage.write("lowGraphic", constants6[4]);
        GameEngine.showNotice(Labels.lowGraphicScreen, constants6[69], null);
        break;
      }
      case 10061: {
        GameEngine.clearReferences();
        AppMain.instance.reset();
        break;
      }
      // 4000 and 4001 both send the connection sequence with the username; they differ only in
      // whether the server-selection check runs afterwards.
      case 4000: {
        openConnection(inputPanel.getText());
        return;
      }
      case 4001: {
        openConnection(inputPanel.getText());
        break;
      }
      // Saves the username and password to LoginPanel only when both are non-empty; the chat panel
      // is refreshed either way.
      case 2000: {
        if (isFalse(inputPanel.getText().equals("") ? 1 : 0) && isFalse(passwordField.getText().equals("") ? 1 : 0)) {
          LoginPanel.savedUsername = inputPanel.getText();
          LoginPanel.typedPassword = passwordField.getText();
        }
        GameEngine.chatPanel.refresh();
        break;
      }
      // The text is read and references are cleared before the empty check, so an empty entry
      // still closes whatever held the input.
      case 20041: {
        pendingText = GameEngine.audioSource.input.getText().toString();
        GameEngine.clearReferences();
        if (isTrue(pendingText.equals("") ? 1 : 0)) {
          GameEngine.showWarning(Labels.emptyUsernameWarning);
          return;
        }
        GameEngine.openScreen(Labels.confirmScreen, new Button(Labels.confirmOkLabel, this, constants6[70], null), new Button(Labels.consoleTextLabel, this, constants6[71], null));
        return;
      }
      case 20051: {
        Session.getCurrent().refresh();
        return;
      }
      case 20052: {
        AppMain.runScript(RemoteConfig.keys[constants6[65]]);
        return;
      }
      // Sends the pending text to the first host in ServerList. The status changes before and
      // after processQueue so each stage shows its own screen.
      case 200421: {
        GameEngine.clearReferences();
        final String text = pendingText;
        ServerList.selectedHost = ServerList.hosts[constants6[1]];
        GameEngine.setStatus(Labels.loadingScreen);
        GameEngine.processQueue();
        GameEngine.setStatus(Labels.registerScreen);
        PacketSender.getInstance().sendString(text);
        return;
      }
      case 200422: {
        GameEngine.showWarning(Labels.format(Labels.resultTemplate, pendingText));
        return;
      }
      case 1009: {
        Storage.flush();
        break;
      }
      // Chooses the new analogPad value from the current one, then stores "analogPad" as
      // constants6[4] or constants6[2], not as a raw boolean.
      case 1010: {
        GameEngine.analogPad = (isTrue(GameEngine.analogPad ? 1 : 0) ? (constants6[1] & 0x1) : ((constants6[4] ^ constants6[1]) & 0x1)) != 0;
        GameEngine.flagE = (constants6[1] != 0);
        GameEngine.clearFlags();
        Storage.write("analogPad", (isTrue(GameEngine.analogPad ? 1 : 0) ? constants6[4] : constants6[2]));
        break;
      }
      // Enters four-field mode with focus on the first field, and installs a new back button with
      // action constants6[47] in place of the stored one.
      case 1002: {
        analogMode = constants6[4] != 0;
        lowGraphicSprite.dirty = (constants6[1] != 0);
        cancelButton.dirty = (constants6[1] != 0);
        passwordField.dirty = (constants6[1] != 0);
        inputPanel.dirty = (constants6[4] != 0);
        super.leftSlot = inputPanel.text;
        super.rightSlot = new Button(Labels.backLabel, this, constants6[47], null);
        break;
      }
      case 1003: {
        // A failed URL load only prints the stack trace, so this screen stays as it is.
        try {
          AppMain.instance.loadUrl(RemoteConfig.keys[constants6[48]]);
        }
        catch (RequestException e) {
          e.printStackTrace();
        }
        break;
      }
      case 1004: {
        // Builds the settings list. The graphics option appears only without tickTableFlag and is
        // labelled from the stored "lowGraphic", which counts as on when it equals constants6[4].
        // The sound option is always present, the analog-pad option appears only with
        // tickTableFlag, and a back entry appears only while this screen is active.
        final SyncVector values = new SyncVector();
        final int lowGraphic = Storage.readInt("lowGraphic");
        if (isFalse(GameEngine.tickTableFlag ? 1 : 0)) {
          if (isEqual(lowGraphic, constants6[4])) {
            values.addElement(new Button(Labels.lowGraphicOnLabel, this, constants6[49], null));
          }
          else {
            values.addElement(new Button(Labels.lowGraphicOffLabel, this, constants6[50], null));
          }
        }
        values.addElement(new Button(Labels.versionPrefix + " " + (isTrue(MusicManager.musicEnabled ? 1 : 0) ? Labels.soundOnText : Labels.soundOffText), this, constants6[51], null));
        if (isTrue(GameEngine.tickTableFlag ? 1 : 0)) {
          values.addElement(new Button(Labels.ipPrefix + RemoteConfig.keys[constants6[52]] + (isTrue(GameEngine.analogPad ? 1 : 0) ? Labels.analogOnText : Labels.analogOffText), this, constants6[53], null));
        }
        if (isSame2(GameEngine.activeScreen, this)) {
          values.addElement(new Button(Labels.backLabelText, this, constants6[54], null));
        }
        GameEngine.gameState.push(values);
        break;
      }
      case 1005: {
        GameEngine.openScreen(Labels.confirmTitle, new Button(RemoteConfig.keys[constants6[55]], this, constants6[56], null), new Button(RemoteConfig.keys[constants6[57]], this, constants6[58], null));
        break;
      }
      case 1006: {
        GameEngine.openScreen(Labels.menuLabel, new Button(Labels.exitLabelText, this, constants6[59], null), new Button(Labels.consoleTextLabel, GameEngine.getInstance(), constants6[60], null));
        break;
      }
      case 1007: {
        // Picks the new musicEnabled value from the current one. The enabled branch writes
        // constants6[4] to "isSound"; the other branch loads and stops all tracks and writes
        // constants6[2].
        MusicManager.musicEnabled = (isTrue(MusicManager.musicEnabled ? 1 : 0) ? (MainMenuScreen.constants6[1] & 0x1) : ((MainMenuScreen.constants6[4] ^ MainMenuScreen.constants6[1]) & 0x1)) != 0;
        if (isTrue(MusicManager.musicEnabled ? 1 : 0)) {
          MusicManager.soundEnabled = MainMenuScreen.constants6[1] != 0;
          Storage.write("isSound", MainMenuScreen.constants6[4]);
        }
        else {
          MusicManager.loadAll();
          MusicManager.stopAll();
          Storage.write("isSound", MainMenuScreen.constants6[2]);
        }
        break;
      }
    }

    // codes from constants6[72] on pick an entry of the server list
    if (isAtLeast(code, constants6[72]) && code < constants6[72] + ServerList.serverIndexes.length) {
      // For example, code constants6[72] + 2 selects serverIndexes[2], copies that server's host,
      // port and name into ServerList, and persists the index as "indServer".
      final int serverIndex = ServerList.serverIndexes[code - constants6[72]];
      GameEngine.gameState.isOpen = (constants6[1] & 0x1) != 0;
      ServerList.selectedHost = ServerList.hosts[serverIndex];
      ServerList.selectedPort = ServerList.ports[serverIndex];
      ServerList.selectedName = ServerList.names[serverIndex];
      Storage.write("indServer", serverIndex);
    }
  }
  
  /**
   * Always targets the first host in ServerList. sendHello goes out before the three strings:
   * username, second field and fourth field.
   */
  private void openConnection(final String username) {
    ServerList.selectedHost = ServerList.hosts[constants6[1]];
    GameEngine.setStatus(Labels.loadingScreen);
    GameEngine.processQueue();
    GameEngine.setStatus(Labels.menuScreen);
    PacketSender.getInstance().sendHello();
    PacketSender.getInstance().sendThreeStrings(username, passwordField.getText(), cancelButton.getText());
  }
  
  /**
   * Stores "isGPRS" as constants6[4] when active or constants6[2] otherwise, the same pair of
   * values used for "isSound" and "analogPad".
   */
  private static void setNetworkFlag(final boolean active) {
    GameEngine.isActive = active;
    Storage.write("isGPRS", active ? constants6[4] : constants6[2]);
  }
  
  /**
   * With no active channel, draws the form: frame, background image, fields and placeholders. With
   * one, draws the wrapped text page. The corner text and then the superclass soft keys are always
   * drawn last, on top.
   */
  @Override
  public final void paint(final ScaledGraphics g) {
    g.setOpacity(constants6[1]);
    g.drawLine(constants6[1], constants6[1], GameEngine.refreshRate, GameEngine.screenHeight);
    GameEngine.draw(g);
    // Image position sits above the first field, and screens no taller than constants6[36] move it
    // 5 pixels down.
    int labelY = inputPanel.left - constants6[17];
    if (isLessOrEqual(GameEngine.screenHeight, constants6[36])) {
      labelY += 5;
    }
    if (isNull3(GameEngine.activeChannel)) {
      if (isTrue(this.analogMode ? 1 : 0)) {
        // Four-field mode uses frame height constants6[40] and two-field mode uses constants6[41],
        // so the frame covers the extra rows.
        PanelRenderer.drawFramedRect(GameEngine.halfScreenWidth - constants6[37], inputPanel.left - constants6[38], constants6[39], constants6[40], g);
      }
      else {
        PanelRenderer.drawFramedRect(GameEngine.halfScreenWidth - constants6[37], inputPanel.left - constants6[38], constants6[39], constants6[41], g);
      }
      // The background image is drawn only on screens taller than constants6[23], and only once it
      // has loaded.
      if (isGreater(GameEngine.screenHeight, constants6[23]) && isNotNull3(MainMenuScreen.backgroundImage)) {
        g.drawSprite(MainMenuScreen.backgroundImage, GameEngine.halfScreenWidth, labelY - constants6[2], constants6[26]);
      }
      this.inputPanel.draw(g);
      this.passwordField.draw(g);
      if (isTrue(analogMode ? 1 : 0)) {
        lowGraphicSprite.draw(g);
        cancelButton.draw(g);
      }
      g.fillRect(constants6[1], constants6[1], GameEngine.refreshRate, GameEngine.screenHeight);
      int drawnFlags = constants6[1];
      // On screens wider than constants6[14], empty fields show their hint inside the field box,
      // in the plain renderer when focused and the shadow renderer otherwise. Narrower screens
      // draw row labels to the left of the boxes instead.
      if (isGreater(GameEngine.refreshRate, constants6[14])) {
        if (isTrue(this.inputPanel.getText().equals("") ? 1 : 0)) {
          if (isFalse(inputPanel.dirty ? 1 : 0)) {
            TextRenderer7.shadowRenderer.draw(g, Labels.usernameLabel,
                    this.inputPanel.originX + constants6[10],
                    this.inputPanel.left + constants6[9],
                    constants6[1]);

          } else {
            TextRenderer7.plainRenderer.draw(g, Labels.usernameLabel,
                    this.inputPanel.originX + constants6[10],
                    this.inputPanel.left + constants6[9],
                    constants6[1]);
          }
        }
        if (isTrue(this.passwordField.getText().equals("") ? 1 : 0)) {
          if (isFalse(this.passwordField.dirty ? 1 : 0)) {
            TextRenderer7.shadowRenderer.draw(g, Labels.passwordLabel,
                    this.passwordField.originX + constants6[10],
                    this.passwordField.left + constants6[9],
                    constants6[1]);
          } else {
            TextRenderer7.plainRenderer.draw(g, Labels.passwordLabel,
                    this.passwordField.originX + constants6[10],
                    this.passwordField.left + constants6[9],
                    constants6[1]);
          }
        }
        if (isTrue(analogMode ? 1 : 0)) {
          if (isTrue(lowGraphicSprite.getText().equals("") ? 1 : 0)) {
            if (isFalse(lowGraphicSprite.dirty ? 1 : 0)) {
              TextRenderer7.shadowRenderer.draw(g,
                      Labels.lowGraphicHint,
                      lowGraphicSprite.originX + constants6[10],
                      lowGraphicSprite.left + constants6[9],
                      constants6[1]);

              TextRenderer7.shadowRenderer.draw(g,
                      Labels.passwordLabel,
                      lowGraphicSprite.originX + constants6[42],
                      lowGraphicSprite.left + constants6[9],
                      constants6[1]);
            } else {
              TextRenderer7.plainRenderer.draw(g,
                      Labels.lowGraphicHint,
                      lowGraphicSprite.originX + constants6[10],
                      lowGraphicSprite.left + constants6[9],
                      constants6[1]);

              TextRenderer7.plainRenderer.draw(g,
                      Labels.passwordLabel,
                      lowGraphicSprite.originX + constants6[42],
                      lowGraphicSprite.left + constants6[9],
                      constants6[1]);
            }
          }
          if (isTrue(cancelButton.getText().equals("") ? 1 : 0)) {
            if (isFalse(cancelButton.dirty ? 1 : 0)) {
              TextRenderer7.shadowRenderer.draw(g,
                      RemoteConfig.keys[constants6[43]],
                      cancelButton.originX + constants6[10],
                      cancelButton.left + constants6[10], constants6[1]);
            } else {
              TextRenderer7.plainRenderer.draw(g,
                      RemoteConfig.keys[constants6[43]],
                      cancelButton.originX + constants6[10],
                      cancelButton.left + constants6[10], constants6[1]);
            }
          }
        }
      } else {
        if (isTrue(this.inputPanel.getText().equals("") ? 1 : 0)) {
          TextRenderer7.shadowRenderer.draw(g, Labels.usernameRow,
                  this.inputPanel.originX - constants6[27],
                  this.inputPanel.left + constants6[9], constants6[1]);
        }
        if (isTrue(this.passwordField.getText().equals("") ? 1 : 0)) {
          TextRenderer7.shadowRenderer.draw(g, Labels.passwordRow,
                  this.passwordField.originX - constants6[27],
                  this.passwordField.left + constants6[9], constants6[1]);
        }
        // On narrow screens the third and fourth row labels are drawn in four-field mode whether
        // or not those fields are empty.
        if (isTrue(this.analogMode ? 1 : 0)) {
          TextRenderer7.shadowRenderer.draw(g, Labels.lowGraphicRow,
                  this.lowGraphicSprite.originX - constants6[27],
                  this.lowGraphicSprite.left - constants6[4],
                  constants6[1]);

          TextRenderer7.shadowRenderer.draw(g, Labels.passwordRow,
                  this.lowGraphicSprite.originX - constants6[27],
                  this.lowGraphicSprite.left + constants6[7],
                  constants6[1]);

          TextRenderer7.shadowRenderer.draw(g,
                  RemoteConfig.keys[constants6[43]],
                  this.cancelButton.originX - constants6[27],
                  this.cancelButton.left + constants6[10],
                  constants6[1]);
        }
      }
    } else if (isNotNull3(this.menuItems)) {
      // Lines are centred at half the width and spaced constants6[44] apart, starting just above
      // the first field.
      for (int line = constants6[1]; isLess(line, this.menuItems.length); ++line) {
        TextRenderer7.fontRenderer.drawWithFont(g, this.menuItems[line], GameEngine.refreshRate / constants6[2], this.inputPanel.left - constants6[38] + line * constants6[44], constants6[2], TextRenderer7.plainRenderer);
      }
    }
    final String cornerText = RemoteConfig.keys[constants6[45]];
    TextRenderer7.plainRenderer.draw(g, cornerText, GameEngine.refreshRate - constants6[10], constants6[10], constants6[4]);
    super.paint(g);
  }
  
  @Override
  public final void release() {
    super.release();
  }
  
  /**
   * Sends the key to the first focused field in top-to-bottom order; the lower two are considered
   * only in four-field mode. The superclass always receives the key as well.
   */
  @Override
  public final void setFlag(final int key) {
    if (isTrue(inputPanel.dirty ? 1 : 0)) {
      this.inputPanel.handleKey(key);
    }
    else if (isTrue(this.passwordField.dirty ? 1 : 0)) {
      this.passwordField.handleKey(key);
    }
    else if (isTrue(this.analogMode ? 1 : 0) && isTrue(lowGraphicSprite.dirty ? 1 : 0)) {
      lowGraphicSprite.handleKey(key);
    }
    else if (isTrue(analogMode ? 1 : 0) && isTrue(cancelButton.dirty ? 1 : 0)) {
      cancelButton.handleKey(key);
    }
    super.setFlag(key);
  }
  
  public static MainMenuScreen getInstance() {
    return instance;
  }
  
  /**
   * Repeats the mode and session reset of activate but switches to four-field mode. It does not
   * touch the stored "random" value, pending notices or music. The boolean argument is not read.
   */
  public final void restart(final boolean b) {
    this.analogMode = (constants6[4] != 0);
    currentY = constants6[0];
    Session.screenHeight = GameEngine.screenHeight;
    if (isEqual(GameEngine.mode, constants6[2])) {
      GameEngine.setMode(constants6[1]);
    } else {
      GameEngine.setMode(ConnectionState.stateCode);
    }
    super.activate();
    if (isNotNull3(Session.current)) {
      Session.current = null;
    }
    if (isNotNull3(GameEngine.gameState)) {
      GameEngine.gameState = new MenuScreen();
    }
    GameEngine.isActive = false;
    // The back button keeps action constants6[6], as in the constructor's four-field branch, but
    // takes its label from RemoteConfig.keys.
    MainMenuScreen.super.rightSlot = (backButton = new Button(RemoteConfig.keys[constants6[5]], this, constants6[6], null));
  }
}
