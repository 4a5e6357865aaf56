/*
 * Dispatches numbered UI actions. handle takes an action id and a payload, casts the payload to
 * the type that id expects, and mostly forwards what the user entered to the Scheduler2 singleton.
 * That input comes from the shared static widgets: pairForm's two inputs, the achievements text
 * field, contextMenu's selection, or the ClientState hover item. Most branches call
 * releaseResources before or after sending, some clear activeScreen instead, and others only show
 * a message through showMessage, displayMessage or ChatHistory. The static fields are shared
 * state, so every widget a case reads must be assigned before that action arrives. Numeric flags,
 * limits and follow-up action numbers all come from the constants table.
 */
package unnamed;

/**
 * Besides receiving actions through handle, Bootstrap's static instance is passed, together with
 * an action number from constants, to each Attribute built below as a dialog or menu entry.
 */
public final class Bootstrap extends ScrollHandler implements Runnable, EventSink2 {
    public static int buildNumber;
    public static boolean[] flags;
    public static Bootstrap instance;
    public static Image handler2;
    public static LoginPanel2 menuState;
    public static boolean active;
    public static FlagUpdater activeScreen;
    /**
     * Lookup table for the byte flags, offsets, limits and action numbers used below. The cases
     * read indices 0, 2, 20, 29, 39, 64 and 68 to 72, so the array must be assigned and at least
     * 73 long before any such case runs.
     */
    private static int[] constants;
    public static TextFieldWidget achievements;
    public static ContextMenu contextMenu;
    public static PairInputForm pairForm;

    @Override
    public final void handle(int actionId, Object data) {
        // Each case casts data to its own expected type: Integer, Short, String, String[],
        // ClientState, ItemSlot[] or ScrollingList. A payload of another type throws
        // ClassCastException out of handle, and a null payload that gets unboxed throws
        // NullPointerException.
        switch (actionId) {
            case 1608:
                // Both pairForm texts are read inside the send call, before releaseResources runs.
                // Case 16081 sends the same pair but with the byte taken from constants[0] instead
                // of constants[2].
                Scheduler2.getInstance()
                        .sendTextPair(pairForm.firstInput.getText(),
                        pairForm.secondInput.getText(), (byte) constants[2]);
                releaseResources();
                return;
            case 1700:
                // Sends the short from constants[20], the achievements text and GameWorld.paused2
                // in one call, then releases.
                Scheduler2.getInstance()
                        .sendShortStringByte((short) constants[20], achievements.state.getText(),
                        GameWorld.paused2);
                releaseResources();
                // This break behaves the same as the returns elsewhere, because nothing follows
                // the switch.
                break;
            case 8880:
                releaseResources();
                return;
            case 8881:
                // The submitted text goes to InputRegistry, and activeScreen is cleared without
                // calling releaseResources.
                InputRegistry.submit((String) data);
                activeScreen = null;
                return;
            case 8882:
                activeScreen = null;
                return;
            case 8883: {
                // The short value is read from index constants[2] and the string key from
                // index constants[0].
                short shortValue = (Short) ((ScrollingList) data).elementAt(constants[2]);
                InputRegistry.register((String) ((ScrollingList) data).elementAt(constants[0]), shortValue);
                activeScreen = null;
                return;
            }
            case 8884:
                releaseResources();
                menuState.activate();
                return;
            case 8885:
                Engine.instance.refreshView();
                return;
            case 8886:
                // Opens a two-choice dialog. Each entry routes back here with a different action
                // number, constants[68] or constants[64], and no payload.
                showChoiceDialog(UIManager.choiceDialogTitle,
                        new Attribute(UIManager.firstChoiceLabel, instance, constants[68], null),
                        new Attribute(UIManager.secondChoiceLabel, instance, constants[64], null));
                return;
            case 8887: {
                releaseResources();
                // The Integer is unboxed only after releaseResources, so a null payload throws
                // after the release has already happened.
                int intValue = (Integer) data;
                Scheduler2.getInstance().sendSelection(intValue);
                return;
            }
            case 8888: {
                int intValue = (Integer) data;
                Scheduler2.getInstance().sendChoice(intValue);
                releaseResources();
                return;
            }
            case 8889: {
                String text = (String) data;
                releaseResources();
                Scheduler2.getInstance().sendText(text);
                return;
            }
            case 8890:
                releaseResources();
                Scheduler2.getInstance().sendOption(((Integer) data).intValue());
                return;
            case 8891:
                Scheduler2.getInstance().sendOption(constants[2]);
                activeScreen = null;
                return;
            case 11792:
                // A new StatusPanel2 is built and activated each time this id arrives.
                new StatusPanel2().activate();
                return;
            case 16081:
                Scheduler2.getInstance()
                        .sendTextPair(pairForm.firstInput.getText(),
                        pairForm.secondInput.getText(), (byte) constants[0]);
                releaseResources();
                return;
            case 88810: {
                int intValue = (Integer) data;
                releaseResources();
                Scheduler2.getInstance().sendIndex(intValue);
                return;
            }
            case 88811:
                releaseResources();
                Scheduler2.getInstance().sendSignal();
                return;
            case 88812: {
                ClientState selected = (ClientState) data;
                releaseResources();
                Scheduler2.getInstance().sendPlayerAction(selected.name);
                return;
            }
            case 88813: {
                releaseResources();
                ItemSlot[] slots = (ItemSlot[]) data;
                Scheduler2.getInstance().sendItemSlots(slots);
                return;
            }
            case 88814: {
                ItemSlot[] slots = (ItemSlot[]) data;
                releaseResources();
                Scheduler2.getInstance().sendOtherItemSlots(slots);
                return;
            }
            case 88815:
                // The state returned by getState is discarded here; only refreshState's effect
                // matters for this case.
                GameWorld.getState();
                GameWorld.refreshState();
                return;
            case 88816:
                Scheduler2.getInstance()
                        .sendTwoTexts(pairForm.firstInput.getText(),
                        pairForm.secondInput.getText());
                releaseResources();
                return;
            case 88817:
                // With a hover item present, its target id fills the second argument. Without one,
                // constants[2] takes that place. contextMenu.selectedIndex is passed in both
                // calls.
                if (isNotNull(ClientState.getInstance().hoverItem)) {
                    Scheduler2.getInstance()
                            .writeTriplet1((byte) constants[2],
                            ClientState.getInstance().hoverItem.target.id,
                            contextMenu.selectedIndex, constants[2]);
                    return;
                }
                Scheduler2.getInstance()
                        .writeTriplet1((byte) constants[2], constants[2], contextMenu.selectedIndex,
                        constants[2]);
                return;
            case 88818: {
                // The Short payload and the current achievements text are sent before
                // releaseResources.
                short activationTime = (Short) data;
                Scheduler2.getInstance()
                        .sendBigShort2(activationTime, achievements.state.getText());
                releaseResources();
                return;
            }
            case 88819: {
                // This case neither releases nor clears activeScreen. It resets the GameWorld
                // state flag after sending the short.
                short i = (Short) data;
                Scheduler2.getInstance().sendShort2(i);
                GameWorld.getState().resetFlag();
                return;
            }
            case 88820: {
                String[] entries = (String[]) data;
                // Without a hover item nothing is sent and the menu is left unchanged.
                if (isNull(ClientState.getInstance().hoverItem)) {
                    return;
                }
                // The selected index is boxed once, so the same Integer object is attached to
                // every option built below.
                Integer integer = new Integer(contextMenu.selectedIndex);
                // A short entries array skips the submenu: the chat entry is created and the
                // triplet is written at once with the stored index.
                if (isAtMost(entries.length, constants[0])) {
                    ChatSender.create("", constants[0],
                            ClientState.getInstance().hoverItem);
                    Scheduler2.getInstance()
                            .writeTriplet1((byte) constants[2],
                            ClientState.getInstance().hoverItem.target.id,
                            integer.intValue(), constants[2]);
                    return;
                }
                ScrollingList optionList = new ScrollingList();
                int i = constants[2];
                // the first entry is skipped, each further one becomes an option
                while (isLess(i, entries.length - constants[0])) {
                    // Each option routes back to handle as action constants[69] carrying the boxed
                    // index, which reaches case 88821 only if constants[69] holds that id.
                    optionList.addElement(new Attribute(entries[i + constants[0]], instance, constants[69],
                            integer));
                    i++;
                }
                // The built list replaces the context menu's items. Nothing is sent until an
                // option is chosen.
                contextMenu.setItems(optionList);
                return;
            }
            case 88821: {
                int intValue = (Integer) data;
                // Unlike 88820, this case reads hoverItem.target.id without checking for null, so
                // a hover item must still be set when the option fires.
                ChatSender.create("", constants[0], ClientState.getInstance().hoverItem);
                Scheduler2.getInstance()
                        .writeTriplet1((byte) constants[2],
                        ClientState.getInstance().hoverItem.target.id, intValue,
                        contextMenu.selectedIndex);
                return;
            }
            case 88822:
                ChatSender.create("", constants[0], ClientState.getInstance().hoverItem);
                Scheduler2.getInstance()
                        .writeTriplet1((byte) constants[2],
                        ClientState.getInstance().hoverItem.target.id,
                        contextMenu.selectedIndex, constants[2]);
                return;
            case 88823:
                // Cases 88823 to 88828 differ only in which UIManager notice they show. They send
                // nothing and release nothing.
                showMessage(UIManager.firstNotice);
                return;
            case 88824:
                showMessage(UIManager.secondNotice);
                return;
            case 88825:
                showMessage(UIManager.thirdNotice);
                return;
            case 88826:
                showMessage(UIManager.fourthNotice);
                return;
            case 88827:
                showMessage(UIManager.fifthNotice);
                return;
            case 88828:
                showMessage(UIManager.sixthNotice);
                return;
            case 88829: {
                String text = achievements.state.getText();
                // An empty text returns before anything is sent. The ternary turns the equals
                // result into 1 or 0 for isTrue.
                if (isTrue(text.equals("") ? 1 : 0)) {
                    return;
                }
                Scheduler2.getInstance().sendUtfWithInt(text, ((Integer) data).intValue());
                // The confirmation is shown only after sending, and this case skips
                // releaseResources.
                displayMessage(UIManager.requestSentMessage);
                return;
            }
            case 88830: {
                int intValue = (Integer) data;
                releaseResources();
                Scheduler2.getInstance().sendIntTag(intValue);
                return;
            }
            case 88831: {
                int intValue = (Integer) data;
                releaseResources();
                Scheduler2.getInstance().sendIntMessage(intValue);
                return;
            }
            case 88832: {
                // The text is captured before releaseResources, and only a non-empty text is sent.
                String text = achievements.state.getText();
                releaseResources();
                if (isFalse(text.equals("") ? 1 : 0)) {
                    Scheduler2.getInstance().sendName(text);
                    return;
                }
                break;
            }
            case 88833: {
                String text = achievements.state.getText();
                releaseResources();
                if (isFalse(text.equals("") ? 1 : 0)) {
                    try {
                        // Any parse failure, such as non-digits or an int overflow, is caught
                        // below and dropped silently after the release.
                        int amount = Integer.parseInt(text);
                        // The parsed amount is sent only if it passes both isAtLeast against
                        // ClientState's maxAmount and isPositive.
                        if (isAtLeast(ClientState.getInstance().maxAmount, amount)
                                && isPositive(amount)) {
                            Scheduler2.getInstance().sendAmount(amount);
                            return;
                        }
                        // A parsed amount outside that range is reported in the chat history with
                        // constants[39] and normal text style.
                        ChatHistory.addEntry(UIManager.amountOutOfRangeMessage, constants[39],
                                TextPainter.NORMAL);
                        return;
                    } catch (Exception e) {
                        return;
                    }
                }
                break;
            }
            case 88834: {
                String text = achievements.state.getText();
                releaseResources();
                if (isFalse(text.equals("") ? 1 : 0)) {
                    try {
                        int quantity = Integer.parseInt(text);
                        // A quantity that fails isNotPositive is sent; any other quantity returns
                        // quietly with no message.
                        if (isNotPositive(quantity)) {
                            return;
                        }
                        Scheduler2.getInstance().sendQuantity(quantity);
                        return;
                    } catch (Exception e) {
                        return;
                    }
                }
                break;
            }
            case 88835: {
                // A text that fails to parse shows textConstant003; a bad slot index into
                // activeSlots escapes from handle.
                int slot;
                int amount;
                try {
                    slot = Integer.parseInt((String) data);
                    // Both numbers are parsed in one try, so a bad slot text and a bad amount text
                    // lead to the same message.
                    amount = Integer.parseInt(achievements.state.getText());
                } catch (NumberFormatException e) {
                    activeScreen = null;
                    showMessage(UIManager.textConstant003);
                    return;
                }
                activeScreen = null;
                // The amount is bounded below by constants[0] and above by the capacity of the
                // addressed slot.
                if (isAtLeast(amount, constants[0]) && isLess(amount,
                        ClientState.getInstance().activeSlots[slot].capacity)) {
                    Scheduler2.getInstance().sendByteAndInt(slot, amount);
                    return;
                }
                showMessage(UIManager.textConstant003);
                return;
            }
            case 88836:
                // The maximum length is set before initialize, so the prompt opens with that limit
                // in place; its confirm entry routes back as action constants[70].
                achievements.state.setMaxLength(constants[29]);
                achievements.initialize(UIManager.inputPromptTitle,
                        new Attribute(UIManager.inputConfirmLabel, instance, constants[70], null),
                        constants[0]);
                return;
            case 88837: {
                String text = achievements.state.getText();
                releaseResources();
                try {
                    // The text is trimmed before parsing. No range is checked, and a failed parse
                    // sends nothing.
                    Scheduler2.getInstance().sendInt5(Integer.parseInt(text.trim()));
                    return;
                } catch (Exception e) {
                    return;
                }
            }
            case 88838: {
                String first = pairForm.firstInput.getText().trim();
                String second = pairForm.secondInput.getText().trim();
                releaseResources();
                // Three checks lead to three messages. A trimmed text failing the length check
                // shows inputLengthMessage, a parse failure shows invalidNumberMessage, and parsed
                // values failing the constants[71] bound show valueOutOfRangeMessage.
                if (isAtLeast(first.length(), constants[29]) && isAtLeast(second.length(), constants[29])) {
                    try {
                        int firstValue = Integer.parseInt(first);
                        int secondValue = Integer.parseInt(second);
                        if (isAtLeast(firstValue, constants[71]) && isAtLeast(secondValue, constants[71])) {
                            Scheduler2.getInstance().sendIntPair2(firstValue, secondValue);
                            return;
                        }
                        showMessage(UIManager.valueOutOfRangeMessage);
                        return;
                    } catch (Exception e) {
                        showMessage(UIManager.invalidNumberMessage);
                        return;
                    }
                }
                showMessage(UIManager.inputLengthMessage);
                return;
            }
            case 88839: {
                String text = achievements.state.getText();
                releaseResources();
                try {
                    // The parse only validates the text; its result is discarded, and the original
                    // text becomes the dialog's starting value.
                    Integer.parseInt(text);
                    showInputDialog(UIManager.amountDialogTitle, constants[72], text, constants[64], null);
                    return;
                } catch (Exception e) {
                    ChatHistory.addEntry(UIManager.notANumberMessage, constants[39],
                            TextPainter.NORMAL);
                    return;
                }
            }
            case 88840: {
                ClientState selected = (ClientState) data;
                releaseResources();
                Scheduler2.getInstance().sendTargetName(selected.name);
                return;
            }
            case 88841: {
                ClientState selected = (ClientState) data;
                releaseResources();
                Scheduler2.getInstance().sendName(selected.name);
                return;
            }
            case 88842:
                Scheduler2.getInstance().sendReset();
                return;
            case 88843: {
                String text = achievements.state.getText();
                releaseResources();
                // An empty text shows emptyInputMessage after the release, instead of returning
                // silently as 88829 does.
                if (isTrue(text.equals("") ? 1 : 0)) {
                    showMessage(UIManager.emptyInputMessage);
                    return;
                }
                Scheduler2.getInstance().sendQuery(text);
                return;
            }
            case 888181: {
                short value = (Short) data;
                Scheduler2.getInstance()
                        .sendShortString(value, achievements.state.getText());
                // handler2 is cleared before releaseResources, once the Short payload and the text
                // have been sent.
                handler2 = null;
                releaseResources();
                return;
            }
            case 888361: {
                String text = achievements.state.getText();
                releaseResources();
                // The text must pass the constants[29] length check and be non-empty before it is
                // parsed and sent as a number.
                if (isAtLeast(text.length(), constants[29]) && isFalse(text.equals("") ? 1 : 0)) {
                    try {
                        Scheduler2.getInstance().sendNumber(Integer.parseInt(text));
                        return;
                    } catch (Exception e) {
                        showMessage(UIManager.invalidNumberMessage);
                        return;
                    }
                }
                showMessage(UIManager.inputLengthMessage);
                return;
            }
            case 888391:
                try {
                    // releaseResources runs inside the try before parsing, so a non-numeric
                    // payload still releases and is then dropped without a message.
                    releaseResources();
                    int code = Integer.parseInt((String) data);
                    Scheduler2.getInstance().sendIntCode(code);
                    return;
                } catch (Exception e) {
                    return;
                }
            default:
                // Unknown action ids fall through here and do nothing.
                break;
        }
    }
}
