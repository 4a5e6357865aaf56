/*
 * Turns numeric UI action codes into outgoing packets, dialogs or screen changes, reading user
 * input from the shared static input field, menu panels, scroll menu and tile layer. accept
 * switches on the code and casts the payload o to whatever that branch expects: an Integer, Short,
 * String, String array, Slot array, TileLayer or SyncVector2. Most branches call releaseResources2
 * before or after sending, and several clear activeMessage instead. The static UI fields must
 * therefore be set up before a matching code arrives. Numeric input is parsed and checked against
 * entries of the constants table or TileLayer limits, and failures are either dropped or reported
 * through showMessage or MessageLog.
 */
package unnamed;

/**
 * All state is held in static fields, so every AssetLoader shares one set of dialogs and menus,
 * and instance is what new UiElement buttons are bound to.
 */
public final class AssetLoader extends AbstractCanvas implements Receiver, Runnable {

    private static int[] codeTable;
    public static BattleMenuView menuState;
    public static Resource[] resources2;
    public static LoginCanvas optionsScreen;
    public static Resource sharedResource2;
    /**
     * Indexed lookup table whose entries serve in accept as packet bytes, array offsets, minimum
     * lengths, lower bounds and the action codes given to new UiElement buttons.
     */
    private static int[] constants;
    public static ScrollMenu scrollMenu;
    /**
     * Input dialog whose inputField text is read by many branches; it must be non-null whenever
     * one of those codes is dispatched.
     */
    public static FullscreenForm textMessageField;
    public static AssetLoader instance;
    public static int numResources2Loaded;
    /**
     * Set to null by the branches that dismiss a message dialog rather than releasing resources.
     */
    public static MessageDialog activeMessage;

    // Dispatches UI action codes to the matching packet or dialog.
    @Override
    public final void accept(final int n, final Object o) {
        // A code with no matching case falls through and does nothing. A payload of the wrong type
        // throws ClassCastException at the branch's cast.
        switch (n) {
            case 1700: {
                // Sends constants[20] as a short together with the typed text and the last
                // registered action, then closes the dialog.
                PacketSender2.getInstance().sendShortStringByte((short) constants[20], textMessageField.inputField.getText(), ActionRegistry.lastAction);
                releaseResources2();
                break;
            }
            case 1608:
                // Codes 1608 and 16081 send the same two panel texts and differ only in the
                // trailing byte, constants[2] here and constants[0] below.
                PacketSender2.getInstance().sendStringPair(menuState.primaryPanel.getText(), menuState.secondaryPanel.getText(), (byte) constants[2]);
                releaseResources2();
                break;
            case 16081:
                PacketSender2.getInstance().sendStringPair(menuState.primaryPanel.getText(), menuState.secondaryPanel.getText(), (byte) constants[0]);
                releaseResources2();
                break;

            case 11792:
                // Opens a new screen without releasing the current dialog first.
                new ClientScreen().activate();
                break;
            case 8880:
                releaseResources2();
                break;
            case 8881: {
                // The payload must be a String, and the message dialog is dismissed after sending.
                final String a3 = (String) o;
                RandomUtil.sendMessage(a3);
                activeMessage = null;
                break;
            }
            case 8882:
                activeMessage = null;
                break;
            case 8883: {
                // The payload is a SyncVector2 holding a Short at index constants[2] and a String
                // at index constants[0]; a null element fails on unboxing.
                final short shortValue = (Short) ((SyncVector2) o).elementAt(constants[2]);
                RandomUtil.sendCommand((String) ((SyncVector2) o).elementAt(constants[0]), shortValue);
                activeMessage = null;
                break;
            }
            case 8884: {
                releaseResources2();
                optionsScreen.activate();
                break;
            }
            case 8885: {
                Game.instance.submitCommand();
                break;
            }
            case 8886:
                // Each confirm button is a UiElement bound to this instance, carrying code
                // constants[68] or constants[64] and no payload.
                showConfirmDialog(StringConstants.stringFirst, new UiElement(StringConstants.stringSecond, instance, constants[68], null), new UiElement(StringConstants.stringThird, instance, constants[64], null));
                break;
            case 8887: {
                releaseResources2();
                final int intValue = (Integer) o;
                PacketSender2.getInstance().sendIntOnly2(intValue);
                break;
            }
            case 8888: {
                final int intValue = (Integer) o;
                PacketSender2.getInstance().sendIntValue(intValue);
                releaseResources2();
                break;
            }
            case 8889: {
                final String s4 = (String) o;
                releaseResources2();
                PacketSender2.getInstance().sendPlainUtf(s4);
                break;
            }
            case 8890:
                releaseResources2();
                PacketSender2.getInstance().sendIntCommand((Integer) o);
                break;
            case 8891:
                PacketSender2.getInstance().sendIntCommand(constants[2]);
                activeMessage = null;
                break;
            case 88810: {
                final int intValue2 = (Integer) o;
                releaseResources2();
                PacketSender2.getInstance().sendIntFlag(intValue2);
                break;
            }
            case 88811:
                releaseResources2();
                PacketSender2.getInstance().sendPing2();

                break;
            case 88812: {
                final TileLayer a4 = (TileLayer) o;
                releaseResources2();
                // Codes 88812, 88840 and 88841 all send the payload layer's columnCount2, each
                // through a different sender method.
                PacketSender2.getInstance().sendInt5(a4.columnCount2);
                break;
            }
            case 88813: {
                releaseResources2();
                final Slot[] array = (Slot[]) o;
                PacketSender2.getInstance().sendItems(array);
                break;
            }
            case 88814: {
                final Slot[] array2 = (Slot[]) o;
                releaseResources2();
                PacketSender2.getInstance().sendEntryBytes(array2);
                break;
            }
            case 88815:
                // Unlike 88819, which calls reset, this calls resetAll and sends nothing.
                ActionRegistry.getActionList().resetAll();
                break;
            case 88816:
                PacketSender2.getInstance().sendTwoStrings(menuState.primaryPanel.getText(), menuState.secondaryPanel.getText());
                releaseResources2();
                break;
            case 88817:
                // When the tile layer has a child, its entry key fills the second value; otherwise
                // constants[2] is sent in that position.
                if (isNotNull(TileLayer.getInstance().child)) {
                    PacketSender2.getInstance().sendFourBytes((byte) constants[2], TileLayer.getInstance().child.entry.key, scrollMenu.selectedIndex, constants[2]);
                    break;
                }
                PacketSender2.getInstance().sendFourBytes((byte) constants[2], constants[2], scrollMenu.selectedIndex, constants[2]);
                break;
            case 88818: {
                final short shortValue2 = (Short) o;
                PacketSender2.getInstance().sendShortAndString(shortValue2, textMessageField.inputField.getText());
                releaseResources2();
                break;
            }
            case 88819: {
                final short shortValue3 = (Short) o;
                PacketSender2.getInstance().sendShort2(shortValue3);
                ActionRegistry.getActionList().reset();
                break;
            }
            case 88820: {
                final String[] array3 = (String[]) o;
                // Without a child layer there is no entry key to send, so the code is ignored.
                if (isNull(TileLayer.getInstance().child)) {
                    break;
                }
                // The current selection is boxed once, so every new menu item below carries the
                // same payload.
                final Integer n4 = new Integer(scrollMenu.selectedIndex);
                // A short array needs no submenu, so the layout is rebuilt and the selection is
                // sent at once.
                if (isLessOrEqual(array3.length, constants[0])) {
                    LineLayout.createLayout("", constants[0], TileLayer.getInstance().child);
                    PacketSender2.getInstance().sendFourBytes((byte) constants[2], TileLayer.getInstance().child.entry.key, n4, constants[2]);
                    break;
                }
                final SyncVector2 items = new SyncVector2();
                // Each item takes the element constants[0] positions ahead of i; the loop bound
                // keeps i + constants[0] below array3.length. Every item fires code constants[69]
                // with the saved selection.
                for (int i = constants[2]; isLess(i, array3.length - constants[0]); ++i) {
                    items.addElement(new UiElement(array3[i + constants[0]], instance, constants[69], n4));
                }
                scrollMenu.setItems(items);
                break;
            }
            case 88821: {
                final int intValue3 = (Integer) o;
                LineLayout.createLayout("", constants[0], TileLayer.getInstance().child);
                // Unlike 88822, the payload integer goes in the third position and the scroll
                // selection moves to the fourth.
                PacketSender2.getInstance().sendFourBytes((byte) constants[2], TileLayer.getInstance().child.entry.key, intValue3, scrollMenu.selectedIndex);
                break;
            }
            case 88822: {
                LineLayout.createLayout("", constants[0], TileLayer.getInstance().child);
                PacketSender2.getInstance().sendFourBytes((byte) constants[2], TileLayer.getInstance().child.entry.key, scrollMenu.selectedIndex, constants[2]);
                break;
            }
            case 88823:
                // Codes 88823 to 88828 only show a fixed message and send no packet.
                showMessage(StringConstants.stringSixth);
                break;
            case 88824:
                showMessage(StringConstants.encodedText225);
                break;
            case 88825:
                showMessage(StringConstants.stringFourth);
                break;
            case 88826:
                showMessage(StringConstants.constantString93);
                break;
            case 88827:
                showMessage(StringConstants.stringSeventh);
                break;
            case 88828:
                showMessage(StringConstants.stringEighth);
                break;
            case 88829: {
                String s5;
                // Empty text ends the branch before anything is sent. This code never releases the
                // dialog; it shows a notice after sending instead.
                if (isNonZero(((s5 = textMessageField.inputField.getText()).equals("")) ? 1 : 0)) {
                    break;
                }
                PacketSender2.getInstance().sendStringInt(s5, (Integer) o);
                showNotice(StringConstants.stringFifth);
                break;
            }
            case 88830: {
                final int intValue4 = (Integer) o;
                releaseResources2();
                PacketSender2.getInstance().sendIntMessage(intValue4);
                break;
            }
            case 88831: {
                final int intValue5 = (Integer) o;
                releaseResources2();
                PacketSender2.getInstance().sendIntRaw2(intValue5);
                break;
            }
            case 88832: {
                final String text = textMessageField.inputField.getText();
                releaseResources2();
                // The dialog is closed before the check, so empty text closes it and sends
                // nothing.
                if (isZero(text.equals("") ? 1 : 0)) {
                    PacketSender2.getInstance().sendMessage(text);
                    break;
                }
                break;
            }
            case 88833: {
                final String text = textMessageField.inputField.getText();
                releaseResources2();
                if (isZero(text.equals("") ? 1 : 0)) {
                    try {
                        final int int1 = Integer.parseInt(text);
                        // The value must lie between 0 and slotLimit inclusive: with slotLimit 10,
                        // "7" is sent, "11" or "-1" is logged, and "abc" is dropped by the catch
                        // without a message.
                        if (isAtLeast(TileLayer.getInstance().slotLimit, int1) && isNonNegative(int1)) {
                            PacketSender2.getInstance().sendIntValue2(int1);
                            break;
                        }
                        MessageLog.addEntry(StringConstants.encodedText229, constants[39], EffectSet.defaultEffect);
                        break;
                    } catch (Exception ex3) {
                        break;
                    }
                }
                break;
            }
            case 88834: {
                final String text = textMessageField.inputField.getText();
                releaseResources2();
                if (isZero(text.equals("") ? 1 : 0)) {
                    try {
                        final int int2 = Integer.parseInt(text);
                        // Zero and negative values are dropped quietly, as are parse failures;
                        // only a positive count such as 3 is sent.
                        if (isNonPositive(int2)) {
                            break;
                        }
                        PacketSender2.getInstance().sendInt(int2);
                        break;
                    } catch (Exception ex4) {
                        break;
                    }
                }
                break;
            }
            case 88835: {
                // o must hold an integer that indexes into items.
                final int int3 = Integer.parseInt((String) o);
                final int int4;
                try {
                    int4 = Integer.parseInt(textMessageField.inputField.getText());
                } catch (NumberFormatException ex) {
                    // An empty or non-numeric amount gets the same message as one out of range.
                    activeMessage = null;
                    showMessage(StringConstants.constantString42);
                    break;
                }
                activeMessage = null;
                // The amount must be at least constants[0] and strictly below the capacity of the
                // indexed item; with capacity 5, an amount of 5 shows constantString42.
                if (isAtLeast(int4, constants[0]) && isLess(int4, TileLayer.getInstance().items[int3].capacity)) {
                    PacketSender2.getInstance().sendByteAndInt(int3, int4);
                    break;
                }
                showMessage(StringConstants.constantString42);
                break;
            }
            case 88836:
                // Feeds key constants[29] to the input field, then reuses the same dialog with a
                // new prompt and a button bound to constants[70].
                textMessageField.inputField.onKey(constants[29]);
                textMessageField.setText(StringConstants.stringEleventh, new UiElement(StringConstants.stringTwelfth, instance, constants[70], null), constants[0]);
                break;
            case 88837: {
                final String text = textMessageField.inputField.getText();
                releaseResources2();
                try {
                    // Trimming lets surrounding spaces through. Any parse failure is dropped after
                    // the dialog has already closed.
                    PacketSender2.getInstance().sendWideValue(Integer.parseInt(text.trim()));
                    break;
                } catch (Exception ex5) {
                    break;
                }
            }
            case 88838: {
                final String text2 = menuState.primaryPanel.getText().trim();
                final String text3 = menuState.secondaryPanel.getText().trim();
                releaseResources2();
                // Both trimmed texts must be at least constants[29] characters long, else
                // encodedText141 is shown. Non-numeric text shows encodedText190, and a value
                // below constants[71] shows stringThirteenth.
                if (isAtLeast(text2.length(), constants[29]) && isAtLeast(text3.length(), constants[29])) {
                    try {
                        final int int5 = Integer.parseInt(text2);
                        final int int6 = Integer.parseInt(text3);
                        if (isAtLeast(int5, constants[71]) && isAtLeast(int6, constants[71])) {
                            PacketSender2.getInstance().sendIntPair(int5, int6);
                            break;
                        }
                        showMessage(StringConstants.stringThirteenth);
                        break;
                    } catch (Exception ex6) {
                        showMessage(StringConstants.encodedText190);
                        break;
                    }
                }
                showMessage(StringConstants.encodedText141);
                break;
            }
            case 88839: {
                final String text = textMessageField.inputField.getText();
                releaseResources2();
                try {
                    // The parse only validates the text; the unparsed string is what goes to the
                    // value dialog, with codes constants[72] and constants[64].
                    Integer.parseInt(text);
                    showValueDialog(StringConstants.stringNinth, constants[72], text, constants[64], null);
                    break;
                } catch (Exception ex7) {
                    MessageLog.addEntry(StringConstants.stringTenth, constants[39], EffectSet.defaultEffect);
                    break;
                }
            }
            case 88840: {
                final TileLayer a5 = (TileLayer) o;
                releaseResources2();
                PacketSender2.getInstance().sendColumnCount(a5.columnCount2);
                break;
            }
            case 88841: {
                final TileLayer a6 = (TileLayer) o;
                releaseResources2();
                PacketSender2.getInstance().sendColumnSelect(a6.columnCount2);
                break;
            }
            case 88842:
                PacketSender2.getInstance().sendReset();
                break;
            case 88843: {
                final String text = textMessageField.inputField.getText();
                releaseResources2();
                // Empty input shows emptyInputMessage after the dialog has closed; any other text
                // is sent verbatim.
                if (isNonZero(text.equals("") ? 1 : 0)) {
                    showMessage(StringConstants.emptyInputMessage);
                    break;
                }
                PacketSender2.getInstance().sendText(text);
                break;
            }
            case 888391: {
                try {
                    releaseResources2();
                    // Resources are released before the payload string is parsed, so the dialog
                    // closes even when parsing fails and nothing is sent.
                    final int int8 = Integer.parseInt((String) o);
                    PacketSender2.getInstance().sendInt3(int8);
                    break;
                } catch (Exception ex8) {
                    break;
                }
            }
            case 888181: {
                final short shortValue4 = (Short) o;
                PacketSender2.getInstance().sendShortText(shortValue4, textMessageField.inputField.getText());
                // sharedResource2 is cleared after the short and text are sent and before the
                // release.
                sharedResource2 = null;
                releaseResources2();
                break;
            }
            case 888361: {
                final String text = textMessageField.inputField.getText();
                releaseResources2();
                // Text shorter than constants[29] characters shows encodedText141, and non-numeric
                // text shows encodedText190, the same messages 88838 uses.
                if (isAtLeast(text.length(), constants[29]) && isZero(text.equals("") ? 1 : 0)) {
                    try {
                        PacketSender2.getInstance().sendInt4(Integer.parseInt(text));
                        break;
                    } catch (Exception ex9) {
                        showMessage(StringConstants.encodedText190);
                        break;
                    }
                }
                showMessage(StringConstants.encodedText141);
                break;
            }
        }
    }

}
