/*
 * Runs a login and registration menu screen: it lays out up to four text fields and several
 * buttons, draws them each frame, steps animations and focus, and turns button codes into login,
 * registration, settings and server-selection actions. The constructor builds the fields and
 * buttons and picks a scene number, and activate or setup prepares shared GameScreen4 state before
 * the screen is shown. onReset advances per-tick state that drawWidget reads: field ticks, the
 * eased offset, the sway and the scrolling message lines. updateNeighbors moves focus through
 * selectedIndex and the fields' dirty flags. analogPadEnabled decides whether the two extra
 * fields, serverField and hostField, are drawn, ticked, focused and hit-tested.
 */
package unnamed;

/**
 * Acts both as a drawable Widget and as the EventSink2 target of its own SpriteButtons, so most
 * buttons created here send their codes back to handle; the constructor records the screen in the
 * static instance field.
 */
public final class GameMenuScreen extends Widget implements EventSink2 {

    /**
     * When true, the form shows the second pair of fields (serverField as the repeated password,
     * plus hostField); drawing, ticking, focus, hit-testing and setLevel all check it before
     * touching those two fields.
     */
    private boolean analogPadEnabled;
    private TextField2 nameField;
    /**
     * Shared image drawn above the form; loaded in the static initializer and again by loadIcon,
     * and drawWidget skips it while it is null.
     */
    public static Bitmap icon;
    /**
     * Selected row: updateNeighbors treats zero as the nameField row (and sets constants69[1] when
     * nameField is tapped), constants69[4] as passwordField, constants69[2] as serverField and
     * constants69[26] as hostField; with the extra fields hidden, constants69[2] marks the
     * checkbox row instead.
     */
    private int selectedIndex;
    /**
     * Lookup table of layout sizes, button codes and table indexes read by almost every member; it
     * must be filled by initConstants60 before anything reads it, which is why the static block
     * calls it first.
     */
    private static int[] constants69;

    static {
        // Must run before the icon load and before any instance is built, because field
        // initializers such as toggleFlag and every method index into constants69.
        initConstants60();

        icon = GameScreen4.loadResource("/tt.png");
    }

    /**
     * Draws one frame: clears the buffer, draws the shared GameScreen4 background, then either the
     * form with its placeholder labels (while no GameScreen4.activeScreen is open) or the current
     * scrolling message lines, then the footer text, and finally the base widget's drawing on top.
     */
    @Override
    public final void drawWidget(ScaledCanvas2 canvas) {
        canvas.setFlags(constants69[1]);
        // Clears the whole buffer area, bufferSize wide by displayHeight tall, using the flags set
        // from constants69[1] just before.
        canvas.fillRect(constants69[1], constants69[1], GameScreen4.bufferSize, GameScreen4.displayHeight);
        GameScreen4.render(canvas);
        // rowY is used only to place the icon: it starts constants69[17] above the first field and
        // moves down by 5 on displays no taller than constants69[36].
        int rowY = nameField.top - constants69[17];

        if (isAtMost(GameScreen4.displayHeight, constants69[36])) {
            rowY += 5;
        }

        // The form is drawn only while no other screen is active; otherwise the lines prepared in
        // onReset are drawn instead.
        if (isNull27(GameScreen4.activeScreen)) {
            // The frame's position and width are shared; only its height differs, constants69[40]
            // when the extra fields are shown and constants69[41] when they are not.
            if (isNonZero35(analogPadEnabled ? 1 : 0)) {
                ShapeRenderer.drawFrame(
                        GameScreen4.halfWidth - constants69[37],
                        nameField.top - constants69[38],
                        constants69[39],
                        constants69[40],
                        canvas);
            } else {
                ShapeRenderer.drawFrame(
                        GameScreen4.halfWidth - constants69[37],
                        nameField.top - constants69[38],
                        constants69[39],
                        constants69[41],
                        canvas);
            }

            // The icon needs both a display taller than constants69[23] and a loaded bitmap; it is
            // centred horizontally through halfWidth and drawn constants69[2] above rowY.
            if (isGreater(GameScreen4.displayHeight, constants69[23]) && isNotNull31(icon)) {
                canvas.drawBitmap(icon,
                        GameScreen4.halfWidth,
                        rowY - constants69[2],
                        constants69[26]);
            }

            nameField.drawFrame(canvas);
            passwordField.drawFrame(canvas);

            if (isNonZero35(analogPadEnabled ? 1 : 0)) {
                serverField.drawFrame(canvas);
                hostField.drawFrame(canvas);
            }

            canvas.fillRectOffset(
                    constants69[1],
                    constants69[1],
                    GameScreen4.bufferSize,
                    GameScreen4.displayHeight);

            int zero = constants69[1];

            // On buffers wider than constants69[14], placeholder labels go inside empty fields,
            // offset constants69[10] across and constants69[9] down; narrower buffers take the
            // else branch, which draws short labels constants69[27] to the left of each field.
            if (isGreater(GameScreen4.bufferSize, constants69[14])) {
                // A placeholder appears only while its field is empty; an unfocused field (dirty
                // false) uses highlightRenderer and the focused one uses dimRenderer, so the
                // placeholder under the cursor is drawn dimmed.
                if (isNonZero35(nameField.getText().equals("") ? 1 : 0)) {
                    if (isZero51(nameField.dirty ? 1 : 0)) {
                        TextRenderer5.highlightRenderer.drawText(
                                canvas,
                                textConstant139.nameLabel,
                                nameField.left + constants69[10],
                                nameField.top + constants69[9],
                                zero);
                    } else {
                        TextRenderer5.dimRenderer.drawText(
                                canvas,
                                textConstant139.nameLabel,
                                nameField.left + constants69[10],
                                nameField.top + constants69[9],
                                zero);
                    }
                }

                if (isNonZero35(passwordField.getText().equals("") ? 1 : 0)) {
                    if (isZero51(passwordField.dirty ? 1 : 0)) {
                        TextRenderer5.highlightRenderer.drawText(
                                canvas,
                                textConstant139.passwordLabel,
                                passwordField.left + constants69[10],
                                passwordField.top + constants69[9],
                                zero);
                    } else {
                        TextRenderer5.dimRenderer.drawText(
                                canvas,
                                textConstant139.passwordLabel,
                                passwordField.left + constants69[10],
                                passwordField.top + constants69[9],
                                zero);
                    }
                }

                if (isNonZero35(analogPadEnabled ? 1 : 0)) {
                    // The repeat row shows two words on one line: the repeat label at
                    // constants69[10] and the password label at constants69[42] from the field's
                    // left edge, both with the same renderer.
                    if (isNonZero35(serverField.getText().equals("") ? 1 : 0)) {
                        if (isZero51(serverField.dirty ? 1 : 0)) {
                            TextRenderer5.highlightRenderer.drawText(
                                    canvas,
                                    textConstant139.repeatLabel,
                                    serverField.left + constants69[10],
                                    serverField.top + constants69[9],
                                    zero);

                            TextRenderer5.highlightRenderer.drawText(
                                    canvas,
                                    textConstant139.passwordLabel,
                                    serverField.left + constants69[42],
                                    serverField.top + constants69[9],
                                    zero);
                        } else {
                            TextRenderer5.dimRenderer.drawText(
                                    canvas,
                                    textConstant139.repeatLabel,
                                    serverField.left + constants69[10],
                                    serverField.top + constants69[9],
                                    zero);

                            TextRenderer5.dimRenderer.drawText(
                                    canvas,
                                    textConstant139.passwordLabel,
                                    serverField.left + constants69[42],
                                    serverField.top + constants69[9],
                                    zero);
                        }
                    }

                    // hostField's placeholder sits constants69[10] down rather than constants69[9]
                    // like the other rows, and its text comes from Tables.keys instead of
                    // textConstant139.
                    if (isNonZero35(hostField.getText().equals("") ? 1 : 0)) {
                        if (isZero51(hostField.dirty ? 1 : 0)) {
                            TextRenderer5.highlightRenderer.drawText(
                                    canvas,
                                    Tables.keys[constants69[43]],
                                    hostField.left + constants69[10],
                                    hostField.top + constants69[10],
                                    zero);
                        } else {
                            TextRenderer5.dimRenderer.drawText(
                                    canvas,
                                    Tables.keys[constants69[43]],
                                    hostField.left + constants69[10],
                                    hostField.top + constants69[10],
                                    zero);
                        }
                    }
                }
            } else {
                // Narrow layout: the name and password short labels appear only while their fields
                // are empty and always use highlightRenderer, whatever the focus.
                if (isNonZero35(nameField.getText().equals("") ? 1 : 0)) {
                    TextRenderer5.highlightRenderer.drawText(
                            canvas,
                            textConstant139.nameShortLabel,
                            nameField.left - constants69[27],
                            nameField.top + constants69[9],
                            zero);
                }

                if (isNonZero35(passwordField.getText().equals("") ? 1 : 0)) {
                    TextRenderer5.highlightRenderer.drawText(
                            canvas,
                            textConstant139.passwordShortLabel,
                            passwordField.left - constants69[27],
                            passwordField.top + constants69[9],
                            zero);
                }

                // Unlike the name and password rows, the extra rows' short labels are drawn
                // whether or not those fields hold text; the repeat row gets two stacked words,
                // constants69[4] above and constants69[7] below its top.
                if (isNonZero35(analogPadEnabled ? 1 : 0)) {
                    TextRenderer5.highlightRenderer.drawText(
                            canvas,
                            textConstant139.repeatShortLabel,
                            serverField.left - constants69[27],
                            serverField.top - constants69[4],
                            zero);

                    TextRenderer5.highlightRenderer.drawText(
                            canvas,
                            textConstant139.passwordShortLabel,
                            serverField.left - constants69[27],
                            serverField.top + constants69[7],
                            zero);

                    TextRenderer5.highlightRenderer.drawText(
                            canvas,
                            Tables.keys[constants69[43]],
                            hostField.left - constants69[27],
                            hostField.top + constants69[10],
                            zero);
                }
            }
        } else if (isNotNull31(lines)) {
            // Runs while another screen is active; each line is drawn at x = bufferSize /
            // constants69[2], spaced constants69[44] apart, starting constants69[38] above
            // nameField. lines stays null until onReset first splits a message, so nothing is
            // drawn before that.
            for (int index = constants69[1]; isLess(index, lines.length); index++) {
                TextRenderer5.StringSplitter.drawText(
                        canvas,
                        lines[index],
                        GameScreen4.bufferSize / constants69[2],
                        nameField.top - constants69[38] + index * constants69[44],
                        constants69[2],
                        TextRenderer5.dimRenderer);
            }
        }

        // The footer is drawn on every frame, whichever branch ran, constants69[10] in from the
        // right edge and down from the top.
        String footerText = Tables.keys[constants69[45]];
        TextRenderer5.dimRenderer.drawText(
                canvas,
                footerText,
                GameScreen4.bufferSize - constants69[10],
                constants69[10],
                constants69[4]);

        // Base drawing runs last, so anything it paints lands on top of the form.
        super.drawWidget(canvas);
    }

    /**
     * Forwards the level to the first focused field in the order name, password, repeat, host,
     * where the last two count only while analogPadEnabled is set; at most one field receives it
     * even if several are dirty, and the base widget always receives it afterwards.
     */
    @Override
    public final void setLevel(int level) {
        if (isNonZero35(nameField.dirty ? 1 : 0)) {
            nameField.setLevel(level);
        } else if (isNonZero35(passwordField.dirty ? 1 : 0)) {
            passwordField.setLevel(level);
        } else if (isNonZero35(analogPadEnabled ? 1 : 0) && isNonZero35(serverField.dirty ? 1 : 0)) {
            serverField.setLevel(level);
        } else if (isNonZero35(analogPadEnabled ? 1 : 0) && isNonZero35(hostField.dirty ? 1 : 0)) {
            hostField.setLevel(level);
        }

        super.setLevel(level);
    }

    /**
     * Prepares the screen like activate, but it does not seed the random setting, clear
     * pendingList or touch music; its down-neighbor button uses Tables.keys[constants69[5]] with
     * code constants69[6] instead of the website button.
     */
    public final void setup(boolean enabled) {
        // constants69[4] is the length of a one-space string, so setup always shows the extra
        // fields.
        analogPadEnabled = constants69[4] != 0;
        // Resets the eased vertical offset; onReset then moves it back toward targetY step by
        // step.
        currentY = constants69[0];
        NameRegistry.displayHeight2 = GameScreen4.displayHeight;

        // Platform constants69[2] always loads scene constants69[1]; every other platform loads
        // the scene number the constructor derived from the clock.
        if (isEqual(GameScreen4.platform, constants69[2])) {
            GameScreen4.loadScene(constants69[1]);
        } else {
            GameScreen4.loadScene(Phase.value);
        }

        super.activate();

        if (isNotNull31(NameRegistry.cache)) {
            NameRegistry.cache = null;
        }

        if (isNotNull31(GameScreen4.cursor)) {
            GameScreen4.cursor = new ScrollingList();
        }

        // GPRS restarts from constants69[1] each time; codes 3000 and 3001 change it later through
        // setGprs, which also stores the choice.
        GameScreen4.gprsEnabled = constants69[1] != 0;
        // The new button becomes both confirmButton and the down neighbor, replacing the one
        // installed by the constructor or an earlier activate.
        confirmButton = new SpriteButton(Tables.keys[constants69[5]], this, constants69[6], null);
        super.downNeighbor = confirmButton;
    }

    private static boolean isAtMost(int a, int b) {
        return a <= b;
    }

    @Override
    public final void handle(int code, Object payload) {
        switch (code) {
            // Switches to the registration layout: shows the extra fields, focuses nameField
            // alone, makes its action button the right neighbor, and puts a back button with code
            // constants69[47] below.
            case 1002:
                analogPadEnabled = constants69[4] != 0;
                serverField.dirty = constants69[1] != 0;
                hostField.dirty = constants69[1] != 0;
                passwordField.dirty = constants69[1] != 0;
                nameField.dirty = constants69[4] != 0;
                super.rightNeighbor = nameField.actionButton;
                super.downNeighbor = new SpriteButton(
                        textConstant139.backLabel,
                        this,
                        constants69[47],
                        null);

                return;
            // Sends a fixed Tables.keys text through the dispatcher; a StreamException is only
            // printed, and the screen stays as it is.
            case 1003:
                try {
                    Dispatcher.instance.sendText(Tables.keys[constants69[48]]);
                } catch (StreamException ex) {
                    ex.printStackTrace();
                }
                return;
            // Rebuilds the options list for GameScreen4.cursor from the current settings; each
            // entry's label shows the current value and its code is handled further down in this
            // method.
            case 1004:
                SyncVector5 menuItems = new SyncVector5();
                // A stored lowGraphic of 1 (constants69[4]) adds the lowGraphicOn entry and any
                // other value adds lowGraphicOff; the low-graphics entry exists only on non-touch
                // screens, while the analog-pad entry exists only on touch screens.
                int lowGraphic = AppInfo.getIntSetting("lowGraphic");

                if (isZero51(GameScreen4.touchScreen ? 1 : 0)) {
                    if (isEqual(lowGraphic, constants69[4])) {
                        menuItems.addElement(new SpriteButton(
                                textConstant139.lowGraphicOn,
                                this,
                                constants69[49],
                                null));
                    } else {
                        menuItems.addElement(new SpriteButton(
                                textConstant139.lowGraphicOff,
                                this,
                                constants69[50],
                                null));
                    }
                }

                menuItems.addElement(new SpriteButton(
                        textConstant139.soundLabel + " "
                                + (isNonZero35(MusicManager2.soundEnabled ? 1 : 0)
                                ? textConstant139.onLabel
                                : textConstant139.offLabel),
                        this,
                        constants69[51],
                        null));

                if (isNonZero35(GameScreen4.touchScreen ? 1 : 0)) {
                    menuItems.addElement(new SpriteButton(
                            textConstant139.analogPadLabel
                                    + Tables.keys[constants69[52]]
                                    + (isNonZero35(GameScreen4.analogMode ? 1 : 0)
                                    ? textConstant139.analogOnLabel
                                    : textConstant139.analogOffLabel),
                            this,
                            constants69[53],
                            null));
                }

                // The save entry is offered only while this screen is GameScreen4's current
                // handler.
                if (isSameObject(GameScreen4.currentHandler, this)) {
                    menuItems.addElement(new SpriteButton(
                            textConstant139.saveLabel,
                            this,
                            constants69[54],
                            null));
                }

                // Replaces the list contents in place, so GameScreen4.cursor must already exist
                // here.
                GameScreen4.cursor.setItems(menuItems);
                return;
            // Asks the connection question; both answers come back to this handler, as
            // constants69[56] and constants69[58].
            case 1005:
                GameScreen4.postMessageParts(
                        textConstant139.connectionQuestion,
                        new SpriteButton(
                                Tables.keys[constants69[55]],
                                this,
                                constants69[56],
                                null),
                        new SpriteButton(
                                Tables.keys[constants69[57]],
                                this,
                                constants69[58],
                                null));
                return;
            // Exit confirmation: yes comes back here as constants69[59], while cancel goes to
            // GameScreen4's instance with constants69[60], the same cancel code the later dialogs
            // use.
            case 1006:
                GameScreen4.postMessageParts(
                        textConstant139.exitQuestion,
                        new SpriteButton(
                                textConstant139.yesLabel,
                                this,
                                constants69[59],
                                null),
                        new SpriteButton(
                                textConstant139.cancelLabel,
                                GameScreen4.getInstance(),
                                constants69[60],
                                null));
                return;
            // flag is constants69[4] when sound is off and constants69[1] otherwise, and its low
            // bit becomes the new soundEnabled, so sound that is off turns on. Turning on sets
            // musicPaused from constants69[1] and stores 1 under isSound; turning off resets the
            // loop, stops all music and stores 2.
            case 1007:
                int flag;

                if (isZero51(MusicManager2.soundEnabled ? 1 : 0)) {
                    flag = constants69[4];
                } else {
                    flag = constants69[1];
                }

                MusicManager2.soundEnabled = (flag & 1) != 0;

                if (isNonZero35(MusicManager2.soundEnabled ? 1 : 0)) {
                    MusicManager2.musicPaused = constants69[1] != 0;
                    AppInfo.setFlag("isSound", constants69[4]);
                } else {
                    MusicManager2.resetLoop();
                    MusicManager2.stopAll();
                    AppInfo.setFlag("isSound", constants69[2]);
                }
                return;
            // Writes AppInfo's current settings to storage.
            case 1009:
                AppInfo.save();
                return;
            // Uses the same low-bit scheme as 1007 for analogMode and reuses the flag variable
            // declared in that case, since all cases share one scope. It then sets fullscreen from
            // constants69[1], releases GameScreen4 resources and stores 1 or 2 under analogPad.
            case 1010:
                int flag2;

                if (isZero51(GameScreen4.analogMode ? 1 : 0)) {
                    flag = constants69[4];
                } else {
                    flag = constants69[1];
                }

                GameScreen4.analogMode = (flag & 1) != 0;
                GameScreen4.fullscreen = constants69[1] != 0;
                GameScreen4.releaseResources();

                if (isNonZero35(GameScreen4.analogMode ? 1 : 0)) {
                    flag2 = constants69[4];
                } else {
                    flag2 = constants69[2];
                }

                AppInfo.setFlag("analogPad", flag2);
                return;
            // Copies the name and password into LoginPanel2 only when both are non-empty, then
            // shows handler2 in every case.
            case 2000:
                if (isZero51(nameField.getText().equals("") ? 1 : 0)) {
                    if (isZero51(passwordField.getText().equals("") ? 1 : 0)) {
                        LoginPanel2.username = nameField.getText();
                        LoginPanel2.typedPassword = passwordField.getText();
                    }
                }

                GameScreen4.handler2.show();
                return;
            // A false toggleFlag becomes true (constants69[4]) and a true one takes
            // constants69[1]; onReset shows the result on hoverButton as a checked or unchecked
            // label.
            case 2001:
                if (isNonZero35(toggleFlag ? 1 : 0)) {
                    toggleFlag = constants69[1] != 0;
                } else {
                    toggleFlag = constants69[4] != 0;
                }
                return;
            // Validates the registration form and stops at the first failed check, sending its
            // message: empty name, any character rejected by TextField2.isWordChar, empty
            // password, empty repeat field, name shorter than constants69[10], then password
            // differing from the repeat. Confirmation is asked only when every check passes.
            case 2002:
                if (isNonZero35(nameField.getText().equals("") ? 1 : 0)) {
                    GameScreen4.sendMessageId(textConstant139.missingNameMsg);
                    return;
                }

                // Example: the name "ab?" with '?' rejected by isWordChar stops at the third
                // character with invalidCharMsg, so any password problems are not reported in the
                // same press.
                char[] chars = nameField.getText().toCharArray();

                for (int index = constants69[1]; isLess(index, chars.length); index++) {
                    if (isZero51(TextField2.isWordChar(chars[index]) ? 1 : 0)) {
                        GameScreen4.sendMessageId(textConstant139.invalidCharMsg);
                        return;
                    }
                }

                if (isNonZero35(passwordField.getText().equals("") ? 1 : 0)) {
                    GameScreen4.sendMessageId(textConstant139.missingPasswordMsg);
                    return;
                }

                if (isNonZero35(serverField.getText().equals("") ? 1 : 0)) {
                    GameScreen4.sendMessageId(textConstant139.missingRepeatMsg);
                    return;
                }

                serverField.getText().equals("");

                if (isLess(nameField.getText().length(), constants69[10])) {
                    GameScreen4.sendMessageId(textConstant139.nameTooShortMsg);
                    return;
                }

                if (isZero51(passwordField.getText().equals(serverField.getText()) ? 1 : 0)) {
                    GameScreen4.sendMessageId(textConstant139.passwordMismatchMsg);
                    return;
                }

                // A non-empty hostField takes the chat-window path: the line puts the name between
                // the two registerConfirmParts, yes comes back as constants69[62], and chatWindow
                // becomes the active screen, so drawWidget stops drawing the form. An empty
                // hostField instead shows the Tables.keys[constants69[63]] prompt with a continue
                // button (constants69[64]).
                if (isZero51(hostField.getText().equals("") ? 1 : 0)) {
                    GameScreen4.chatWindow.postLine(
                            textConstant139.registerConfirmParts[constants69[1]] + " "
                                    + nameField.getText() + Tables.keys[constants69[61]]
                                    + textConstant139.registerConfirmParts[constants69[4]],
                            new SpriteButton(
                                    textConstant139.yesLabel,
                                    this,
                                    constants69[62],
                                    null),
                            null,
                            new SpriteButton(
                                    textConstant139.cancelLabel,
                                    GameScreen4.instance,
                                    constants69[60],
                                    null));

                    GameScreen4.activeScreen = GameScreen4.chatWindow;
                    return;
                }

                GameScreen4.postMessageParts(
                        Tables.keys[constants69[63]],
                        new SpriteButton(
                                textConstant139.continueLabel,
                                this,
                                constants69[64],
                                null),
                        new SpriteButton(
                                textConstant139.cancelLabel,
                                GameScreen4.instance,
                                constants69[60],
                                null));
                return;
            case 2003:
                // Opens the address held in Tables.keys at constants69[65]; case 20052 opens the
                // same one.
                Dispatcher.openUrl(Tables.keys[constants69[65]]);
                return;
            case 2004:
                // Opens an input entry in GameScreen4.achievements whose OK button comes back as
                // constants69[66]; case 20041 later reads what was typed from that entry's
                // content.
                GameScreen4.achievements.addItem(
                        textConstant139.inputPrompt,
                        new SpriteButton(
                                textConstant139.okLabel,
                                this,
                                constants69[66],
                                null),
                        constants69[1]);
                return;
            // Shows the Tables.keys[constants69[67]] prompt; OK comes back here as
            // constants69[68], and cancel goes to GameScreen4.instance.
            case 2005:
                GameScreen4.postMessageParts(
                        Tables.keys[constants69[67]],
                        new SpriteButton(
                                textConstant139.okLabel,
                                this,
                                constants69[68],
                                null),
                        new SpriteButton(
                                textConstant139.cancelLabel,
                                GameScreen4.instance,
                                constants69[60],
                                null));
                return;
            // 3000 and 3001 store the GPRS choice through setGprs, using constants69[1] and
            // constants69[4] respectively, then call releaseResources2.
            case 3000:
                setGprs(constants69[1] != 0);
                GameScreen4.releaseResources2();
                return;
            case 3001:
                setGprs(constants69[4] != 0);
                GameScreen4.releaseResources2();
                return;
            // Both codes log in with the name field's text; showText adds the password and host
            // texts itself.
            case 4000:
                showText(nameField.getText());
                return;
            case 4001:
                showText(nameField.getText());
                return;
            // Counterpart of 1002: analogPadEnabled and the repeat and password focus flags take
            // constants69[1], nameField gets focus and its action button on the right, and
            // confirmButton goes back below.
            case 10021:
                analogPadEnabled = constants69[1] != 0;
                serverField.dirty = constants69[1] != 0;
                passwordField.dirty = constants69[1] != 0;
                nameField.dirty = constants69[4] != 0;
                super.rightNeighbor = nameField.actionButton;
                super.downNeighbor = confirmButton;
                return;
            // 10041 and 10042 store lowGraphic as constants69[1] or 1, and both show the same
            // restart notice with code constants69[69].
            case 10041:
                AppInfo.setFlag("lowGraphic", constants69[1]);
                GameScreen4.sendMessage(
                        textConstant139.restartNotice,
                        constants69[69],
                        null);
                return;
            case 10042:
                AppInfo.setFlag("lowGraphic", constants69[4]);
                GameScreen4.sendMessage(
                        textConstant139.restartNotice,
                        constants69[69],
                        null);
                return;
            // Releases GameScreen4's second resource set, then resets the dispatcher.
            case 10061:
                GameScreen4.releaseResources2();
                Dispatcher.instance.reset();
                return;
            // Saves the text typed into the 2004 input in text for the follow-up codes. An empty
            // entry reports missingNameMsg; otherwise a recovery question offers accept
            // (constants69[70]) and cancel (constants69[71]), and both answers come back here.
            case 20041:
                text = GameScreen4.achievements.content.build().toString();
                GameScreen4.releaseResources2();

                if (isNonZero35(text.equals("") ? 1 : 0)) {
                    GameScreen4.sendMessageId(textConstant139.missingNameMsg);
                    return;
                }

                GameScreen4.postMessageParts(
                        textConstant139.recoveryQuestion,
                        new SpriteButton(
                                textConstant139.acceptLabel,
                                this,
                                constants69[70],
                                null),
                        new SpriteButton(
                                textConstant139.cancelLabel,
                                this,
                                constants69[71],
                                null));
                return;
            case 20051:
                NameRegistry.getConnection().disconnect();
                return;
            case 20052:
                Dispatcher.openUrl(Tables.keys[constants69[65]]);
                return;
            // Depends on text saved by 20041: it selects ServerList.data[constants69[1]], shows
            // connecting text, runs dispatchAction, shows recovering text and sends the saved text
            // through sendUtfQuiet, in that order.
            case 200421:
                GameScreen4.releaseResources2();
                String message = text;
                ServerList.shortTable = ServerList.data[constants69[1]];
                GameScreen4.displayText(textConstant139.connectingText);
                GameScreen4.dispatchAction();
                GameScreen4.displayText(textConstant139.recoveringText);
                MessageSender.getInstance().sendUtfQuiet(message);
                return;
            // Shows the recovery template filled with the saved text; before any 20041 run, text
            // still holds the constructor's empty string.
            case 200422:
                GameScreen4.sendMessageId(
                        textConstant139.formatTemplate(
                                textConstant139.recoveryTemplate,
                                text));
                return;
            default:
                break;
        }

        // codes from constants69[72] upward pick a server from the list
        if (isAtLeast(code, constants69[72]) && isLess(code, constants69[72] + ServerList.indexes.length)) {
            // The range is half-open: with base b = constants69[72], code b + 2 reads indexes[2]
            // as the slot, loads the data, data2 and data3 tables at that slot, deactivates the
            // cursor list and stores a value under indServer; code b + indexes.length and above
            // match nothing.
            int index = ServerList.indexes[code - constants69[72]];
            GameScreen4.cursor.active = constants69[1] != 0;
            ServerList.shortTable = ServerList.data[index];
            ServerList.shortTable2 = ServerList.data2[index];
            ServerList.shortTable3 = ServerList.data3[index];
            AppInfo.setFlag("indServer", ServerList.indexes[index]);
        }
    }

    private static boolean isPositive(int i) {
        return i > 0;
    }
    private static boolean isNegative(int i) {
        return i < 0;
    }
    /**
     * Fills all 73 entries in one pass from fixed expressions, so each run yields the same table;
     * every other member indexes into it, which is why the static block calls this before anything
     * else.
     */
    private static void initConstants60() {
        constants69 = new int[73];
        constants69[0] = -(0x49 ^ 0x7b);
        constants69[1] = (0xe5 ^ 0x8a ^ (0x78 ^ 0x3e)) & (226 + 45 - 74 + 35 ^ 121 + 1 - 105 + 176 ^ -" ".length());
        // Entries 2, 4 and 26 are the lengths of two-, one- and three-space strings, that is 2, 1
        // and 3; the row indexes, the easing shift and the stored 1/2 flag values all rely on
        // them.
        constants69[2] = "  ".length();
        constants69[3] = -(~0x1644 & 0x5e65) & (~0x100a & 0x5fff);
        constants69[4] = " ".length();
        constants69[5] = -(~0x392 & 0x3fbb) & (~4 & 0x3dbf);
        constants69[6] = ~0x102c & 0x5e7f;
        constants69[7] = 0x44 ^ 0x49;
        constants69[8] = 147 + 0 - 70 + 92 ^ 2 + 84 - 7 + 54;
        constants69[9] = 0x1b ^ 0x1c;
        constants69[10] = 0x14 ^ 0x11;
        constants69[11] = 0xb3 ^ 0xb5;
        constants69[12] = 54 + 68 - 1 + 77 ^ 100 + 34 - 132 + 192;
        constants69[13] = 0xf6 ^ 0x92;
        constants69[14] = 133 + 139 - 160 + 88;
        constants69[15] = 0x2b ^ 0x57 ^ (0x94 ^ 0xb8);
        constants69[16] = 9 ^ 0x41 ^ (0xb2 ^ 0xbb);
        constants69[17] = 0x18 ^ 0x35;
        constants69[18] = 46 + 16 - -25 + 45 ^ 3 + 57 - 31 + 125;
        constants69[19] = (0x4f ^ 0x22) + (0x1b ^ 0xf) - (0x12 ^ 0x36) + (4 ^ 0x2e);
        constants69[20] = 12 + 117 - 9 + 20 ^ 83 + 108 - 58 + 29;
        constants69[21] = 58 + 102 - 87 + 82;
        constants69[22] = 0x6c ^ 0x65 ^ (0xa7 ^ 0x81);
        constants69[23] = (0x3d ^ 0x78) + (0xc0 ^ 0x97) - (43 + 133 - 69 + 29) + (7 + 91 - 26 + 68);
        constants69[24] = 0x72 ^ 0x66;
        constants69[25] = 64 + 74 - -8 + 21 ^ 136 + 122 - 213 + 113;
        constants69[26] = "   ".length();
        constants69[27] = 0xb3 ^ 0x90;
        constants69[28] = ~0x2980 & 0x2bdf;
        constants69[29] = ~0x5c0f & 0x5d3f;
        constants69[30] = -(~0x6d40 & 0x7d4e) & (~0x6822 & 0x7fff);
        constants69[31] = ~0x2026 & 0x27f7;
        constants69[32] = ~0x25 & 0x7f7;
        constants69[33] = -(~0xb78 & 0x4b7a) & (~0x3808 & 0x7fdd);
        constants69[34] = -(~0x2352 & 0x377f) & (~0x4801 & 0x5d6d);
        constants69[35] = 0xe9 ^ 0x98 ^ (0x69 ^ 0x30);
        constants69[36] = 104 + 142 - 215 + 189;
        constants69[37] = 104 + 157 - 158 + 120 ^ 97 + 77 - 133 + 97;
        constants69[38] = 0xa6 ^ 0xa9;
        constants69[39] = 42 + 6 - 12 + 134;
        constants69[40] = 88 + 119 - 150 + 76 + (98 + 37 - 1 + 2) - (37 + 128 - -59 + 9) + (0x4b ^ 0x39);
        constants69[41] = 166 + 7 - -15 + 45 ^ 155 + 4 - 73 + 93;
        constants69[42] = 134 + 120 - 237 + 172 ^ 4 + 46 - 27 + 120;
        constants69[43] = ~0x3d0e & 0x3f6e;
        constants69[44] = 0x6a ^ 0x56 ^ (0xad ^ 0x9b);
        constants69[45] = 0x9b ^ 0xae;
        constants69[46] = 0xd1 ^ 0xb2 ^ (0xf6 ^ 0x9d);
        constants69[47] = ~0xc0 & 0x27e5;
        constants69[48] = -(~0x46e0 & 0x5fed) & (~0x4092 & 0x5bff);
        constants69[49] = -(2 ^ 0x41) & (~0x5884 & 0x7fff);
        constants69[50] = ~0x5840 & 0x7f7a;
        constants69[51] = ~0x5410 & 0x57ff;
        constants69[52] = -(~0x2870 & 0x7ef7) & (~0x2858 & 0x7ffe);
        constants69[53] = ~0x3c0c & 0x3ffe;
        constants69[54] = ~0x440c & 0x47fd;
        constants69[55] = ~0x118 & 0x37a;
        constants69[56] = ~0x1443 & 0x1ffb;
        constants69[57] = -(~0x3226 & 0x3eb7) & (~0x6004 & 0x6ef7);
        constants69[58] = -(~0x11c8 & 0x75cf) & (~0x1040 & 0x7fff);
        constants69[59] = ~0x5822 & 0x7f6f;
        constants69[60] = -(~0x2b9 & 0x5fbf) & (~0x40 & 0x7ff7);
        constants69[61] = -(~0x319 & 0x4f5f) & (~0x1208 & 0x5f6f);
        constants69[62] = -(~0xc08 & 0x1c4f) & (~0x6008 & 0x7fee);
        constants69[63] = -(~0x2f0 & 0x76fb) & (~0x111 & 0x777f);
        constants69[64] = -(~0x9a4 & 0x39bf) & (~0x40 & 0x3ffb);
        constants69[65] = -(~0x5260 & 0x7bf3) & (~0x4408 & 0x6fff);
        constants69[66] = ~0 & 0x4e49;
        constants69[67] = ~0x2509 & 0x276f;
        constants69[68] = -(~0x4a74 & 0x6b7f) & (~0x10a0 & 0x7ffe);
        constants69[69] = -(~0x8d4 & 0x49dd) & (~0x1002 & 0x73bf);
        constants69[70] = ~0x3010 & 0x33ef5;
        constants69[71] = -(~0xea6 & 0x4fb7) & (~0x2001 & 0x36ff7);
        constants69[72] = ~0x119 & 0x4f39;
    }
    /**
     * Offset that currentY eases toward in onReset; set once in the constructor from the display
     * height.
     */
    private int targetY;
    /**
     * Index into textConstant139.scrollMessages; a negative starting value from Tables.ids keeps
     * the messages from ever advancing.
     */
    private int messageIndex;
    /**
     * Builds the form: seeds state fields from Tables, picks the scene number from the clock,
     * clamps the panel width, stacks the four fields equally spaced from labelY, prefills name and
     * password from a saved account, creates the buttons and picks navigation neighbors for touch
     * or key input. It also records itself as the static instance.
     */
    public GameMenuScreen() {
        analogPadEnabled = Tables.flags[constants69[1]];
        messageIndex = Tables.ids[constants69[4]];
        swayStep = Tables.ids[constants69[7]];
        swayVelocity = Tables.ids[constants69[1]];
        swayPosition = Tables.ids[constants69[8]];
        speed = Tables.ids[constants69[9]];
        text = "";
        instance = this;
        analogPadEnabled = Tables.flags[constants69[1]];

        // Phase.value is assigned inside the condition itself: System.currentTimeMillis() % 9
        // gives 0 to 8. If the result equals constants69[10] or constants69[11] it is replaced by
        // constants69[12], so those two scene numbers are never chosen here.
        if (!isNotEqual(Phase.value = (byte) (int) (System.currentTimeMillis() % 9L), constants69[10]) || isEqual(Phase.value, constants69[11])) {
            Phase.value = (byte) constants69[12];
        }

        NameRegistry.init(constants69[4] != 0);
        // Starts the tick counter at the same value that onReset wraps it back to.
        NameRegistry.tickCounter = constants69[13];

        // On displays taller than constants69[14] the target sits constants69[15] above the
        // vertical middle; on others it sits constants69[16] above it.
        if (isGreater(GameScreen4.displayHeight, constants69[14])) {
            targetY = GameScreen4.halfHeight - constants69[15];
        } else {
            targetY = GameScreen4.halfHeight - constants69[16];
        }

        currentY = Tables.ids[constants69[17]];
        // Width is the buffer width minus a margin, then clamped: below constants69[19] it becomes
        // Tables.ids[constants69[20]], and above constants69[21] it becomes
        // Tables.ids[constants69[22]]. The upper check runs second, so it also applies to the
        // lower check's replacement.
        panelWidth = GameScreen4.bufferSize - constants69[18];

        if (isLess(panelWidth, constants69[19])) {
            panelWidth = Tables.ids[constants69[20]];
        }

        if (isGreater(panelWidth, constants69[21])) {
            panelWidth = Tables.ids[constants69[22]];
        }

        // labelY is the first row's top; each later field adds constants69[27] to it through the
        // compound assignments below, so the four rows are equally spaced and labelY ends at
        // hostField's top.
        labelY = GameScreen4.halfHeight - ROW_OFFSET - constants69[10];

        if (isAtMost(GameScreen4.displayHeight, constants69[23])) {
            labelY = Tables.ids[constants69[2]];
        }

        // All four fields share the left edge, width and height (ROW_OFFSET plus constants69[2]),
        // and only nameField starts focused; name and host use mode constants69[26], while the two
        // password fields use constants69[2].
        nameField = new TextField2();
        nameField.title = textConstant139.nameLabel;
        nameField.left = GameScreen4.halfWidth - constants69[24] - constants69[25];
        nameField.top = labelY;
        nameField.width = panelWidth;
        nameField.height = ROW_OFFSET + constants69[2];
        nameField.dirty = constants69[4] != 0;
        nameField.setMode(constants69[26]);
        // These static settings apply to every TextField2, not just the fields of this screen.
        TextField2.defaultStyle = Dispatcher.instance;
        TextField2.registry = ZoomView.shared;
        passwordField = new TextField2();
        passwordField.title = textConstant139.passwordLabel;
        passwordField.left = GameScreen4.halfWidth - constants69[24] - constants69[25];
        passwordField.top = labelY += constants69[27];
        passwordField.width = panelWidth;
        passwordField.height = ROW_OFFSET + constants69[2];
        passwordField.dirty = constants69[1] != 0;
        passwordField.setMode(constants69[2]);
        serverField = new TextField2();
        serverField.title = textConstant139.repeatTitle;
        serverField.left = GameScreen4.halfWidth - constants69[24] - constants69[25];
        serverField.top = labelY += constants69[27];
        serverField.width = panelWidth;
        serverField.height = ROW_OFFSET + constants69[2];
        serverField.dirty = constants69[1] != 0;
        serverField.setMode(constants69[2]);
        hostField = new TextField2();
        hostField.title = Tables.keys[constants69[28]];
        hostField.left = GameScreen4.halfWidth - constants69[24] - constants69[25];
        hostField.top = labelY += constants69[27];
        hostField.width = panelWidth;
        hostField.height = ROW_OFFSET + constants69[2];
        hostField.dirty = constants69[1] != 0;
        hostField.setMode(constants69[26]);
        toggleFlag = Tables.flags[constants69[4]];

        // A saved account starting with Tables.keys[constants69[29]] leaves both fields empty, any
        // other saved account prefills the name and its password, and no saved account leaves the
        // fields unchanged.
        if (isNotNull31(LoginPanel2.savedAccount)) {
            if (isNonZero35(LoginPanel2.savedAccount.startsWith(Tables.keys[constants69[29]]) ? 1 : 0)) {
                nameField.setText("");
                passwordField.setText("");
            } else {
                nameField.setText(LoginPanel2.savedAccount);
                passwordField.setText(LoginPanel2.password);
            }
        }

        selectedIndex = Tables.ids[constants69[1]];
        menuButton = new SpriteButton(textConstant139.okLabel, this, constants69[30], null);
        hoverButton = new SpriteButton(textConstant139.uncheckedLabel, this, constants69[31], null);
        altButton = new SpriteButton(textConstant139.registerLabel, this, constants69[32], null);
        new SpriteButton(textConstant139.websiteLabel, this, constants69[33], null);

        // Without the extra fields the down neighbor is the website button (code constants69[3]);
        // with them it is a back button (code constants69[6]).
        if (isZero51(analogPadEnabled ? 1 : 0)) {
            confirmButton = new SpriteButton(textConstant139.websiteLabel, this, constants69[3], null);
            super.downNeighbor = confirmButton;
        } else {
            confirmButton = new SpriteButton(textConstant139.backLabel, this, constants69[6], null);
            super.downNeighbor = confirmButton;
        }

        // Touch screens at least constants69[34] wide put menuButton on the right and nothing on
        // the left; other devices get menuButton on the left and the name field's action button on
        // the right. onReset reassigns these on every tick.
        if (isNonZero35(GameScreen4.touchScreen ? 1 : 0) && isAtLeast(GameScreen4.bufferSize, constants69[34])) {
            super.leftNeighbor = null;
            super.rightNeighbor = menuButton;
        } else {
            super.leftNeighbor = menuButton;
            super.rightNeighbor = nameField.actionButton;
        }
    }
    private static boolean isNotEqual(int a, int b) {
        return a != b;
    }
    private static boolean isNonNegative(int i) {
        return i >= 0;
    }
    /**
     * Shared width of all four fields after clamping.
     */
    private int panelWidth;
    /**
     * Current eased offset; set from Tables.ids in the constructor and to constants69[0] by
     * activate and setup.
     */
    private int currentY;
    /**
     * Running row top, used while the constructor builds the fields.
     */
    private int labelY;
    private static boolean isEqual(int i, int i1) {
        return i == i1;
    }
    /**
     * Full preparation before the screen is shown: stores a random key if none exists, resets the
     * offset and the extra-field flag, loads the scene, runs base activation, resets shared state,
     * installs the website button below, then clears pending names, stops all music and calls
     * setTrackVolume with volumeStep and 0.5.
     */
    @Override
    public final void activate() {
        // The random setting is written only while it is absent, so later activations keep the
        // first stored key.
        if (isNull27(AppInfo.getSetting("random"))) {
            AppInfo.setFlag("random", LoginPanel2.randomKey());
        }

        currentY = constants69[0];
        // Unlike setup, which always shows the extra fields, activate takes this flag from
        // constants69[1].
        analogPadEnabled = constants69[1] != 0;
        NameRegistry.displayHeight2 = GameScreen4.displayHeight;

        if (isEqual(GameScreen4.platform, constants69[2])) {
            GameScreen4.loadScene(constants69[1]);
        } else {
            GameScreen4.loadScene(Phase.value);
        }

        super.activate();

        if (isNotNull31(NameRegistry.cache)) {
            NameRegistry.cache = null;
        }

        if (isNotNull31(GameScreen4.cursor)) {
            GameScreen4.cursor = new ScrollingList();
        }

        GameScreen4.gprsEnabled = constants69[1] != 0;
        confirmButton = new SpriteButton(textConstant139.websiteLabel, this, constants69[3], null);
        super.downNeighbor = confirmButton;

        // Empties NameRegistry's pending list so entries from an earlier visit do not stay queued.
        NameRegistry.pendingList.removeAllElements();
        MusicManager2.stopAll();
        MusicManager2.setTrackVolume(MusicManager2.volumeStep, 0.5F);
    }
    /**
     * Booleans here are turned into 1 or 0 and tested with this or isZero51, so isNonZero35(x ? 1
     * : 0) is simply x, and isZero51(x ? 1 : 0) is !x.
     */
    private static boolean isNonZero35(final int v) {
        return v != 0;
    }

    @Override
    public final void onDetach() {
        super.onDetach();
    }
    /**
     * Text typed into the input opened by code 2004; written by case 20041 and read by 200421 and
     * 200422.
     */
    private String text;
    /**
     * swayVelocity, swayPosition, speed and swayStep together drive the swing stepped in onReset;
     * all four start from Tables.ids in the constructor.
     */
    private int swayVelocity;
    private static boolean isNull27(Object o) {
        return o == null;
    }
    /**
     * Sets GameScreen4.gprsEnabled and stores it under isGPRS as 1 for on and 2 for off, the same
     * 1/2 encoding used for isSound and analogPad.
     */
    private static void setGprs(boolean gprsOn) {
        GameScreen4.gprsEnabled = gprsOn;

        int value;

        if (isNonZero35(gprsOn ? 1 : 0)) {
            value = constants69[4];
        } else {
            value = constants69[2];
        }

        AppInfo.setFlag("isGPRS", value);
    }
    private static boolean isLess(int a, int b) {
        return a < b;
    }
    /**
     * Loads the icon again and replaces the bitmap loaded by the static initializer.
     */
    public static void loadIcon() {
        icon = GameScreen4.loadResource("/tt.png");
    }
    /**
     * Repeated password field (its title is repeatTitle); registration requires it to be non-empty
     * and equal to passwordField.
     */
    private TextField2 serverField;
    /**
     * Fourth field: registration takes the chat-window confirmation path when it holds text, and
     * showText sends its text along with the name and password.
     */
    private TextField2 hostField;
    /**
     * Checkbox state shown on hoverButton; code 2001 or a tap on its area in updateNeighbors
     * changes it.
     */
    private boolean toggleFlag = Tables.flags[constants69[1]];
    private TextField2 passwordField;
    private static boolean isNotNull31(Object o) {
        return o != null;
    }
    /**
     * Logs in: selects ServerList.data[constants69[1]] as the short table, shows connecting text,
     * runs dispatchAction, shows logging-in text, then sends the configuration and after it the
     * name, password and host texts.
     */
    private void showText(String name) {
        ServerList.shortTable = ServerList.data[constants69[1]];
        GameScreen4.displayText(textConstant139.connectingText);
        GameScreen4.dispatchAction();
        GameScreen4.displayText(textConstant139.loggingInText);
        MessageSender.getInstance().sendConfiguration();
        MessageSender.getInstance()
                .sendTextAt(name, passwordField.getText(), hostField.getText());
    }
    private static boolean isGreater(int a, int b) {
        return a > b;
    }
    /**
     * Button installed as the down neighbor; setup and activate replace it.
     */
    private SpriteButton confirmButton;
    /**
     * OK button, used as a side neighbor when the extra fields are hidden.
     */
    private SpriteButton menuButton;
    public static boolean soundEnabled;
    /**
     * Last screen built by the constructor; getInstance returns it and gives null before any
     * construction.
     */
    private static GameMenuScreen instance;
    private static boolean isAtLeast(int a, int b) {
        return a >= b;
    }
    /**
     * Checkbox button; onReset rewrites its label from toggleFlag whenever it is the left
     * neighbor.
     */
    private SpriteButton hoverButton;
    public static GameMenuScreen getInstance() {
        return instance;
    }
    /**
     * Register button, used as a side neighbor while the extra fields are shown.
     */
    private SpriteButton altButton;
    private static boolean isSameObject(Object a, Object b) {
        return a == b;
    }
    private int speed;
    private int swayStep;
    /**
     * Per-tick update: wraps NameRegistry.tickCounter, ticks the visible fields, eases currentY,
     * reassigns the side neighbors, steps the sway and, every constants69[13] frames, advances the
     * scrolling message and splits it into lines for drawWidget.
     */
    @Override
    public final void onReset() {
        // The counter grows by one each tick and drops back to constants69[13], its constructor
        // value, once it exceeds three buffer widths plus constants69[13].
        if (isGreater(NameRegistry.tickCounter += constants69[4], GameScreen4.bufferSize * constants69[26] + constants69[13])) {
            NameRegistry.tickCounter = constants69[13];
        }

        nameField.tick();
        passwordField.tick();

        if (isNonZero35(analogPadEnabled ? 1 : 0)) {
            serverField.tick();
            hostField.tick();
        }

        // Each tick closes half the gap, since the shift is constants69[4], which is 1: a gap of
        // 80 moves 40, then 20, then 10. The arithmetic shift rounds down, so a gap of -1 closes
        // while a gap of 1 gives a step of 0.
        if (isNotEqual(targetY, currentY)) {
            currentY += (targetY - currentY) >> constants69[4];
        }

        // Touch input: no left neighbor, with altButton on the right while the extra fields show
        // and menuButton otherwise. Key input: altButton on the left with the extra fields,
        // otherwise hoverButton while the checkbox row (constants69[2]) is selected, otherwise
        // menuButton.
        if (isNonZero35(GameScreen4.touchScreen ? 1 : 0)) {
            super.leftNeighbor = null;

            if (isNonZero35(analogPadEnabled ? 1 : 0)) {
                super.rightNeighbor = altButton;
            } else {
                super.rightNeighbor = menuButton;
            }
        } else if (isNonZero35(analogPadEnabled ? 1 : 0)) {
            super.leftNeighbor = altButton;
        } else {
            if (isEqual(selectedIndex, constants69[2])) {
                super.leftNeighbor = hoverButton;

                if (isNonZero35(toggleFlag ? 1 : 0)) {
                    // The label is set on every tick, so the checkbox text follows toggleFlag
                    // without any other call.
                    super.leftNeighbor.label = textConstant139.checkedLabel;
                } else {
                    super.leftNeighbor.label = textConstant139.uncheckedLabel;
                }
            } else {
                super.leftNeighbor = menuButton;
            }
        }

        // swinging offset that bounces back at both ends
        if (isNonNegative(swayVelocity)) {
            // Runs only while swayVelocity is at least zero: the position moves by speed times
            // velocity, then velocity changes by speed times step. speed flips sign when velocity
            // reaches zero or below, and again when position rises above zero, which also pulls
            // velocity back by twice the step. Velocity changes only here, so once it goes
            // negative the swing stops.
            swayPosition += speed * swayVelocity;
            swayVelocity += speed * swayStep;

            if (isNonPositive(swayVelocity)) {
                speed = -speed;
            }

            if (isPositive(swayPosition)) {
                speed = -speed;
                swayVelocity -= constants69[2] * swayStep;
            }
        }

        // Advances only when messageIndex is non-negative and the frame counter is a multiple of
        // constants69[13]. Example with three messages: index 2 becomes 3, which is not below the
        // length, so it wraps to constants69[1]; the chosen message is then split to fit
        // bufferSize minus constants69[35].
        if (isNonNegative(messageIndex) && isZero51(GameScreen4.frameCounter % constants69[13])) {
            messageIndex += constants69[4];

            if (isAtLeast(messageIndex, textConstant139.scrollMessages.length)) {
                messageIndex = constants69[1];
            }

            lines = TextRenderer5.StringSplitter.split(
                    textConstant139.scrollMessages[messageIndex],
                    GameScreen4.bufferSize - constants69[35]);
        }
    }
    private int swayPosition;
    private static boolean isNonPositive(int i) {
        return i <= 0;
    }
    private static boolean isZero51(int i) {
        return i == 0;
    }
    /**
     * Current scrolling message split into lines; null until onReset first splits one, and
     * drawWidget skips it while null.
     */
    private String[] lines;
    /**
     * Moves focus: key flags step selectedIndex with wrap-around and set the matching field's
     * dirty flag and right neighbor. A pointer press hit-tests the fields, or the checkbox area
     * when the extra fields are hidden, and sets only selectedIndex; dirty flags change here only
     * when a key flag is set.
     */
    @Override
    public final void updateNeighbors() {
        // The enemyAlive entry at constants69[2] steps back and the one at constants69[46] steps
        // forward, and the first wins if both are set. Stepping below zero wraps to
        // constants69[26] (3), and stepping above 3 wraps to constants69[1].
        if (isNonZero35(GameScreen4.enemyAlive[constants69[2]] ? 1 : 0)) {
            selectedIndex -= constants69[4];

            if (isNegative(selectedIndex)) {
                selectedIndex = constants69[26];
            }
        } else if (isNonZero35(GameScreen4.enemyAlive[constants69[46]] ? 1 : 0)) {
            selectedIndex += constants69[4];

            if (isGreater(selectedIndex, constants69[26])) {
                selectedIndex = constants69[1];
            }
        }

        // Runs when either key flag is set and focuses the row chosen above. With the extra fields
        // hidden, rows 2 and 3 leave name and password unfocused and change nothing else.
        if (!isZero51(GameScreen4.enemyAlive[constants69[2]] ? 1 : 0)
                || isNonZero35(GameScreen4.enemyAlive[constants69[46]] ? 1 : 0)) {
            GameScreen4.clearVisibleSlots();

            if (isEqual(selectedIndex, constants69[4])) {
                nameField.dirty = constants69[1] != 0;
                passwordField.dirty = constants69[4] != 0;
                serverField.dirty = constants69[1] != 0;
                hostField.dirty = constants69[1] != 0;
                super.rightNeighbor = passwordField.actionButton;
            } else if (isZero51(selectedIndex)) {
                nameField.dirty = constants69[4] != 0;
                passwordField.dirty = constants69[1] != 0;
                serverField.dirty = constants69[1] != 0;
                hostField.dirty = constants69[1] != 0;
                super.rightNeighbor = nameField.actionButton;
            } else {
                nameField.dirty = constants69[1] != 0;
                passwordField.dirty = constants69[1] != 0;

                if (isNonZero35(analogPadEnabled ? 1 : 0)) {
                    if (isEqual(selectedIndex, constants69[2])) {
                        serverField.dirty = constants69[4] != 0;
                        hostField.dirty = constants69[1] != 0;
                        super.rightNeighbor = serverField.actionButton;
                    } else if (isEqual(selectedIndex, constants69[26])) {
                        hostField.dirty = constants69[4] != 0;
                        serverField.dirty = constants69[1] != 0;
                        super.rightNeighbor = hostField.actionButton;
                    }
                }
            }
        }

        // Hit-tests in order name, password, then the extra fields or the checkbox, so overlapping
        // bounds resolve to the earliest match.
        if (isNonZero35(GameScreen4.pointerPressed ? 1 : 0)) {
            if (isNonZero35(GameScreen4.isInsideBounds(nameField.left, nameField.top, nameField.width, nameField.height) ? 1 : 0)) {
                selectedIndex = constants69[1];
            } else if (isNonZero35(GameScreen4.isInsideBounds(passwordField.left, passwordField.top, passwordField.width, passwordField.height) ? 1 : 0)) {
                selectedIndex = constants69[4];
            } else if (isNonZero35(analogPadEnabled ? 1 : 0)) {
                if (isNonZero35(GameScreen4.isInsideBounds(serverField.left, serverField.top, serverField.width, serverField.height) ? 1 : 0)) {
                    selectedIndex = constants69[2];
                } else if (isNonZero35(GameScreen4.isInsideBounds(hostField.left, hostField.top, hostField.width, hostField.height) ? 1 : 0)) {
                    selectedIndex = constants69[26];
                }
            } else {
                // With the extra fields hidden, a tap that misses name and password is tested
                // against the checkbox area left of the name field, below the vertical middle. A
                // hit flips toggleFlag with the low-bit scheme of the sound toggle, and any such
                // tap selects the checkbox row constants69[2].
                if (isNonZero35(GameScreen4.isInsideBounds(nameField.left - constants69[24], GameScreen4.halfHeight + constants69[35], constants69[15], constants69[24]) ? 1 : 0)) {
                    int flag;

                    if (isZero51(toggleFlag ? 1 : 0)) {
                        flag = constants69[4];
                    } else {
                        flag = constants69[1];
                    }

                    toggleFlag = (flag & 1) != 0;
                }

                selectedIndex = constants69[2];
            }
        }

        // Base navigation runs after focus is settled, and the visible slots are cleared again
        // afterwards.
        super.updateNeighbors();
        GameScreen4.clearVisibleSlots();
    }
}
