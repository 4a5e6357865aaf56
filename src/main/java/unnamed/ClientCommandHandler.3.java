/*
 * Maps integer event codes delivered through onEvent to client actions: most read a payload or the
 * text of a shared input panel, call flushPending, and send one request through the PacketSender4
 * singleton, while others open a dialog, activate a screen or clear activeScreen. The static
 * fields form shared state. loginPanel and inputFieldHolder supply typed text, itemSet supplies
 * the current selection, and constants supplies every numeric code, byte and bound used here. Menu
 * items built in this class are given instance as their callback and a constants entry as their
 * event code, so choosing one calls back into onEvent with that code.
 */
package unnamed;

public final class ClientCommandHandler extends PacketHandler3 implements EventCallback, Runnable {
    private static long frameTimer;
    public static long elapsedTime;
    /**
     * Two-row text panel; its upperRow and lowerRow texts are read by codes 1608, 16081, 88816 and
     * 88838, so it must be set before those events arrive.
     */
    public static TwoRowText loginPanel;
    /**
     * Its selectedIndex is sent in several four-byte requests, and code 88820 replaces its items
     * with a built option menu.
     */
    public static ScrollMenu2 itemSet;
    /**
     * Indexed table supplying every numeric literal in onEvent (bytes, shorts, event codes,
     * bounds, loop starts); each entry is read by position only, so reordering it changes what
     * every case sends.
     */
    private static int[] constants;
    public static int counter;
    /**
     * Cleared by code 888181 before that case flushes.
     */
    public static Bitmap pendingPanel;
    /**
     * Set to null by the cases that close a screen (8881, 8882, 8883, 8891, 88835) rather than
     * flush.
     */
    public static FrameAnimator activeScreen;
    /**
     * Holds the single-row text input read by most text-entry codes; code 88836 resizes and
     * refills it.
     */
    public static IconText inputFieldHolder;
    /**
     * Activated by code 8884 after the pending flush, so it must be non-null by then.
     */
    public static LoginScreen3 layoutEngine;
    /**
     * Passed as the callback of every MenuItem2 built here, so selections route back into this
     * handler's onEvent.
     */
    public static ClientCommandHandler instance;

    // Turns numbered UI events into outgoing packets and screen changes.
    @Override
    public final void onEvent(int eventType, Object payload) {
        // The outer switch handles four codes directly; every other code falls into the inner
        // switch in the default branch, and a code matching neither does nothing.
        switch (eventType) {
            case 8880:
                flushPending();
                return;
            case 8884:
                flushPending();
                // The flush runs before activation, so the new screen is activated after pending
                // state is handled.
                layoutEngine.activate();
                return;
            case 11792:
                // Each 11792 event builds and activates a fresh GameScreen12 rather than reusing
                // one.
                new GameScreen12().activate();
                return;
            case 88816:
                // Both login rows are read and sent as a pair before the flush, so they are
                // captured first.
                PacketSender4.getInstance().sendStringPair(
                        loginPanel.upperRow.getText(), loginPanel.lowerRow.getText());
                flushPending();
                return;
            default: {
                String stringValue;
                switch (eventType) {
                    case 1608:
                        // Codes 1608 and 16081 send the same two login rows and differ only in the
                        // trailing byte, taken from constants[2] here and constants[0] there; the
                        // byte cast keeps only the low eight bits.
                        PacketSender4.getInstance().sendNamedByte(
                                loginPanel.upperRow.getText(), loginPanel.lowerRow.getText(), (byte) constants[2]);
                        flushPending();
                        return;
                    case 1700:
                        // The request code comes from constants[20] narrowed to short, followed by
                        // the input row text and World.currentSelection.
                        PacketSender4.getInstance().sendShortStringExtra((short) constants[20],
                                inputFieldHolder.row.getText(), World.currentSelection);
                        flushPending();
                        "".length();
                        return;
                    case 8881:
                        // The payload must be a String or the cast throws ClassCastException
                        // before anything happens.
                        stringValue = (String) payload;
                        StringTools.openUrlAndExit(stringValue);
                        activeScreen = null;
                        return;
                    case 8882:
                        // Code 8882 only clears the active screen and sends nothing.
                        activeScreen = null;
                        return;
                    case 8883: {
                        // The payload must be a SyncVector4; unboxing a null element as Short
                        // throws NullPointerException.
                        SyncVector4 vector = (SyncVector4) payload;
                        // The shape is read from index constants[2] of the vector and the key
                        // from index constants[0].
                        short itemShape = (Short) vector.elementAt(constants[2]);
                        String itemKey = (String) vector.elementAt(constants[0]);
                        StringTools.register(itemKey, itemShape);
                        activeScreen = null;
                        return;
                    }
                    case 8885:
                        // Requires Session.current to be set, otherwise logout fails with
                        // NullPointerException.
                        Session.current.logout();
                        return;
                    case 8886:
                        // Builds a prompt with two choices whose event codes are constants[68] and
                        // constants[64]; picking either one calls onEvent again on instance with
                        // that code and a null payload.
                        bindSource(
                                ConstantStrings.confirmPromptText,
                                new MenuItem2(ConstantStrings.confirmFirstOptionText, instance, constants[68], null),
                                new MenuItem2(ConstantStrings.confirmSecondOptionText, instance, constants[64], null));
                        return;
                    case 8887: {
                        flushPending();
                        // Here the flush happens before the send, while code 8888 below sends
                        // first and flushes afterwards.
                        Integer flagsValue2 = (Integer) payload;
                        PacketSender4.getInstance().sendIntMode(flagsValue2.intValue());
                        return;
                    }
                    case 8888: {
                        // Unboxing a null payload throws NullPointerException before anything is
                        // sent.
                        int selectedIndex2 = ((Integer) payload).intValue();
                        PacketSender4.getInstance().sendIntIndex(selectedIndex2);
                        flushPending();
                        return;
                    }
                    case 8889:
                        // The String payload is captured before the flush and then sent unchanged.
                        stringValue = (String) payload;
                        flushPending();
                        PacketSender4.getInstance().sendStringNote(stringValue);
                        return;
                    case 8890:
                        flushPending();
                        // Codes 8890 and 8891 use the same sender; 8890 sends the Integer payload
                        // after flushing, while 8891 sends constants[2] and clears activeScreen
                        // instead of flushing.
                        PacketSender4.getInstance().sendIntEighteen(((Integer) payload).intValue());
                        return;
                    case 8891:
                        PacketSender4.getInstance().sendIntEighteen(constants[2]);
                        activeScreen = null;
                        return;
                    case 16081:
                        PacketSender4.getInstance().sendNamedByte(
                                loginPanel.upperRow.getText(), loginPanel.lowerRow.getText(), (byte) constants[0]);
                        flushPending();
                        return;
                    case 88810: {
                        // The Integer payload is auto-unboxed, so null throws before the flush
                        // runs.
                        int statValue = (Integer) payload;
                        flushPending();
                        PacketSender4.getInstance().sendIntStatus(statValue);
                        return;
                    }
                    case 88811:
                        flushPending();
                        PacketSender4.getInstance().sendNoArgSeven();
                        return;
                    case 88812: {
                        // Codes 88812, 88840 and 88841 each take a GameState3 payload and send
                        // only its serverId, through three different sender methods.
                        GameState3 layout = (GameState3) payload;
                        flushPending();
                        PacketSender4.getInstance().sendIntCode(layout.serverId);
                        return;
                    }
                    case 88813: {
                        flushPending();
                        // Codes 88813 and 88814 both take a UnitGroup[] payload but use different
                        // sender methods, and 88814 casts before flushing while 88813 flushes
                        // first.
                        UnitGroup[] bindings = (UnitGroup[]) payload;
                        PacketSender4.getInstance().sendUnitsSimple(bindings);
                        return;
                    }
                    case 88814: {
                        UnitGroup[] unitGroups = (UnitGroup[]) payload;
                        flushPending();
                        PacketSender4.getInstance().sendUnitArray(unitGroups);
                        return;
                    }
                    case 88815:
                        World.getInstance();
                        "".length();
                        // The getInstance result above is discarded; refreshState is called
                        // statically afterwards.
                        World.refreshState();
                        return;
                    case 88818: {
                        // Codes 88818, 88819 and 888181 all take a Short payload as the request
                        // code; 88818 and 888181 pair it with the input row text.
                        short requestCode = (Short) payload;
                        PacketSender4.getInstance().sendShortString(requestCode, inputFieldHolder.row.getText());
                        flushPending();
                        return;
                    }
                    case 88819: {
                        short requestCode = (Short) payload;
                        PacketSender4.getInstance().sendShortValue(requestCode);
                        // Instead of flushing, code 88819 resets the World state after sending.
                        World.getInstance().resetState();
                        return;
                    }
                    case 888181: {
                        short requestCode = (Short) payload;
                        PacketSender4.getInstance().sendShortStringB(requestCode, inputFieldHolder.row.getText());
                        // pendingPanel is cleared before flushPending runs.
                        pendingPanel = null;
                        flushPending();
                        return;
                    }
                    case 88828:
                        openDialog(ConstantStrings.sixthNoticeText);
                        return;
                    case 88829: {
                        // The 1/0 flag from the empty-string test chooses between an immediate
                        // return without sending or flushing, and a send of the text with the
                        // Integer payload followed by the requestSentText screen.
                        String enteredText = inputFieldHolder.row.getText();
                        if (isNonZero(enteredText.equals("") ? 1 : 0)) {
                            return;
                        } else {
                            PacketSender4.getInstance()
                                    .sendStringInt(enteredText,
                                            ((Integer) payload).intValue());
                            openScreen(ConstantStrings.requestSentText);
                            return;
                        }
                    }
                    case 888391:
                        try {
                            flushPending();
                            // The flush runs before the parse, so a non-numeric payload still
                            // flushes but sends nothing; the broad catch also absorbs a
                            // ClassCastException when the payload is not a String.
                            int quantityValue = Integer.parseInt((String) payload);
                            PacketSender4.getInstance().sendIntSixteen(quantityValue);
                            return;
                        } catch (Exception e) {
                            return;
                        }
                    case 88817:
                        // When a focus anchor exists its target id is the second value; otherwise
                        // constants[2] takes that place, and the remaining three values are the
                        // same in both branches.
                        if (isNotNull(GameState3.getInstance().anchorFocus)) {
                            PacketSender4.getInstance().sendFourBytes((byte) constants[2],
                                    GameState3.getInstance().anchorFocus.target.id,
                                    itemSet.selectedIndex, constants[2]);
                        } else {
                            PacketSender4.getInstance().sendFourBytes((byte) constants[2],
                                    constants[2], itemSet.selectedIndex, constants[2]);
                        }
                        return;
                    case 88820: {
                        String[] optionValues = (String[]) payload;
                        // With no focus anchor the option list is ignored and nothing is sent or
                        // shown.
                        if (isNull(GameState3.getInstance().anchorFocus)) {
                            return;
                        }
                        // The current selection is boxed once, so every menu item built below
                        // carries the same value as its payload.
                        Integer localSelection = new Integer(itemSet.selectedIndex);
                        // A short option list (length at most constants[0]) sends the selection at
                        // once; a longer one builds a menu instead.
                        if (isAtMost(optionValues.length, constants[0])) {
                            TextPopup.create("", constants[0], GameState3.getInstance().anchorFocus);
                            "".length();
                            PacketSender4.getInstance().sendFourBytes(
                                    (byte) constants[2],
                                    GameState3.getInstance().anchorFocus.target.id,
                                    localSelection.intValue(),
                                    constants[2]);
                        } else {
                            SyncVector4 localVector = new SyncVector4();
                            // The loop index runs from constants[2] up to length minus
                            // constants[0], and each item reads optionValues at index plus
                            // constants[0]; the menu therefore holds entries from index
                            // constants[2]+constants[0] through the last one.
                            for (int optionIndex = constants[2];
                                    isLess(optionIndex, optionValues.length - constants[0]);
                                    ++optionIndex) {
                                localVector.addElement(
                                        new MenuItem2(optionValues[optionIndex + constants[0]],
                                                instance,
                                                constants[69],
                                                localSelection));
                                "".length();
                            }
                            // Each item uses event code constants[69] and the captured selection
                            // as its payload, so choosing one calls back into onEvent with both.
                            itemSet.setItems(localVector);
                        }
                        return;
                    }
                    case 88821: {
                        // Unlike 88820, this case does not check anchorFocus, so a missing anchor
                        // throws NullPointerException; the payload fills the third value and
                        // itemSet.selectedIndex the fourth.
                        int targetValue = ((Integer) payload).intValue();
                        TextPopup.create("", constants[0], GameState3.getInstance().anchorFocus);
                        "".length();
                        PacketSender4.getInstance().sendFourBytes(
                                (byte) constants[2],
                                GameState3.getInstance().anchorFocus.target.id,
                                targetValue,
                                itemSet.selectedIndex);
                        return;
                    }
                    case 88822:
                        TextPopup.create("", constants[0], GameState3.getInstance().anchorFocus);
                        "".length();
                        // Same shape as the 88821 send, but itemSet.selectedIndex is the third
                        // value and constants[2] the fourth.
                        PacketSender4.getInstance().sendFourBytes((byte) constants[2],
                                GameState3.getInstance().anchorFocus.target.id,
                                itemSet.selectedIndex, constants[2]);
                        return;
                    case 88823:
                        // Codes 88823 to 88828 each only open a notice dialog; 88828 is handled
                        // earlier with sixthNoticeText.
                        openDialog(ConstantStrings.firstNoticeText);
                        return;
                    case 88824:
                        openDialog(ConstantStrings.secondNoticeText);
                        return;
                    case 88825:
                        openDialog(ConstantStrings.thirdNoticeText);
                        return;
                    case 88826:
                        openDialog(ConstantStrings.fourthNoticeText);
                        return;
                    case 88827:
                        openDialog(ConstantStrings.fifthNoticeText);
                        return;
                    case 88830: {
                        // The Integer payload is unboxed before the flush, so a null payload
                        // throws before anything is flushed.
                        int goalValue = ((Integer) payload).intValue();
                        flushPending();
                        PacketSender4.getInstance().sendIntFifteen(goalValue);
                        return;
                    }
                    case 88831: {
                        int attributeValue = ((Integer) payload).intValue();
                        flushPending();
                        // Same pattern as 88830 but through a different sender method.
                        PacketSender4.getInstance().sendIntNineteen(attributeValue);
                        return;
                    }
                    case 88832:
                        // The text is captured before the flush; the flush always runs, but the
                        // send happens only on the branch taken for non-empty text.
                        stringValue = inputFieldHolder.row.getText();
                        flushPending();
                        if (isZero(stringValue.equals("") ? 1 : 0)) {
                            PacketSender4.getInstance().sendStringSlot(stringValue);
                        } else {
                            return;
                        }
                        return;
                    case 88833:
                        stringValue = inputFieldHolder.row.getText();
                        flushPending();
                        if (isZero(stringValue.equals("") ? 1 : 0)) {
                            try {
                                // A non-numeric entry is dropped silently after the flush. A
                                // number is sent only when it is no greater than GameState3
                                // maxValue and passes isValidIndex; otherwise invalidSlotText
                                // scrolls in the marquee.
                                int slotIndex = Integer.parseInt(stringValue);
                                if (isAtLeast(GameState3.getInstance().maxValue, slotIndex)
                                        && isValidIndex(slotIndex)) {
                                    PacketSender4.getInstance().sendIntSpecial(slotIndex);
                                } else {
                                    MarqueeText.enqueueStyledText(
                                            ConstantStrings.invalidSlotText,
                                            constants[39],
                                            TextRenderer2.defaultFont);
                                }
                            } catch (Exception e) {
                                return;
                            }
                        } else {
                            return;
                        }
                        return;
                    case 88834:
                        stringValue = inputFieldHolder.row.getText();
                        flushPending();
                        if (isZero(stringValue.equals("") ? 1 : 0)) {
                            try {
                                int costValue = Integer.parseInt(stringValue);
                                // Values that are not positive are dropped without a message; for
                                // example "0" parses to 0 and returns, while "5" is sent.
                                if (isNotPositive(costValue)) {
                                    return;
                                }
                                PacketSender4.getInstance().sendIntTwelve(costValue);
                            } catch (Exception e) {
                                return;
                            }
                        } else {
                            return;
                        }
                        return;
                    case 88835: {
                        // The payload must parse as int, because a NumberFormatException there
                        // is not caught. primaryValue also indexes GameState3 active, so it must
                        // be in range for that array.
                        int primaryValue = Integer.parseInt((String) payload);
                        int secondaryValue;
                        try {
                            secondaryValue = Integer.parseInt(inputFieldHolder.row.getText());
                        } catch (NumberFormatException ex) {
                            // An empty or non-numeric amount gets the same dialog as one out of range.
                            activeScreen = null;
                            openDialog(ConstantStrings.invalidAmountText);
                            return;
                        }
                        // activeScreen is cleared before the range check, so both the send and the
                        // error dialog leave it null.
                        activeScreen = null;
                        // The lower bound constants[0] is inclusive and the animator value of the
                        // chosen active entry is an exclusive upper bound; any amount outside that
                        // range reopens invalidAmountText.
                        if (isAtLeast(secondaryValue, constants[0])
                                && isLess(secondaryValue,
                                        GameState3.getInstance().active[primaryValue].animator)) {
                            PacketSender4.getInstance().sendByteInt(primaryValue, secondaryValue);
                        } else {
                            openDialog(ConstantStrings.invalidAmountText);
                        }
                        return;
                    }
                    case 88836:
                        // The input row width is set first, then the field gets a title and a
                        // confirm item whose event code is constants[70].
                        inputFieldHolder.row.setWidth(constants[29]);
                        inputFieldHolder.setContent(
                                ConstantStrings.inputTitleText,
                                new MenuItem2(ConstantStrings.inputConfirmLabel, instance, constants[70], null),
                                constants[0]);
                        return;
                    case 88837:
                        stringValue = inputFieldHolder.row.getText();
                        flushPending();
                        try {
                            // Trimming lets input with surrounding spaces parse; for example " 12
                            // " becomes 12. Any parse failure returns silently after the flush.
                            int leaderIndex = Integer.parseInt(stringValue.trim());
                            PacketSender4.getInstance().sendIntAt(leaderIndex);
                        } catch (Exception e) {
                            return;
                        }
                        return;
                    case 88838: {
                        String upperText;
                        String lowerText;
                        // Both rows are trimmed before the checks. The length test runs first, so
                        // a short non-numeric entry gets inputTooShortText rather than
                        // notANumberText.
                        upperText = loginPanel.upperRow.getText().trim();
                        lowerText = loginPanel.lowerRow.getText().trim();
                        flushPending();
                        if (isAtLeast(upperText.length(), constants[29])
                                && isAtLeast(lowerText.length(), constants[29])) {
                            try {
                                int upperNumber = Integer.parseInt(upperText);
                                int lowerNumber = Integer.parseInt(lowerText);
                                // Both numbers must reach constants[71]; if either is lower,
                                // valueTooLowText opens and nothing is sent.
                                if (isAtLeast(upperNumber, constants[71])
                                        && isAtLeast(lowerNumber, constants[71])) {
                                    PacketSender4.getInstance().sendIntIntPair(upperNumber, lowerNumber);
                                } else {
                                    openDialog(ConstantStrings.valueTooLowText);
                                }
                            } catch (Exception e) {
                                openDialog(ConstantStrings.notANumberText);
                                return;
                            }
                        } else {
                            openDialog(ConstantStrings.inputTooShortText);
                            return;
                        }
                        return;
                    }
                    case 88839: {
                        stringValue = inputFieldHolder.row.getText();
                        flushPending();
                        try {
                            // only checks that the input is numeric
                            Integer.parseInt(stringValue);
                            "".length();
                            // The untrimmed text is shown for confirmation with codes
                            // constants[72] and constants[64], so confirming raises a further
                            // event instead of sending here.
                            showMessage(ConstantStrings.confirmNumberTitle, constants[72],
                                    stringValue, constants[64], null);
                        } catch (Exception e) {
                            // A non-numeric entry is reported in the marquee, not in a dialog.
                            MarqueeText.enqueueStyledText(ConstantStrings.invalidNumberText, constants[39],
                                    TextRenderer2.defaultFont);
                        }
                        return;
                    }
                    case 88840: {
                        GameState3 targetLayout = (GameState3) payload;
                        flushPending();
                        PacketSender4.getInstance().sendIntSlot(targetLayout.serverId);
                        return;
                    }
                    case 88841: {
                        GameState3 counterpartLayout = (GameState3) payload;
                        flushPending();
                        PacketSender4.getInstance().sendIntAlt(counterpartLayout.serverId);
                        return;
                    }
                    case 88842:
                        // Code 88842 sends without flushing.
                        PacketSender4.getInstance().sendNoArgEight();
                        return;
                    case 88843: {
                        String inputText = inputFieldHolder.row.getText();
                        flushPending();
                        // Empty input opens emptyInputText; any other text is sent as typed,
                        // untrimmed.
                        if (isNonZero(inputText.equals("") ? 1 : 0)) {
                            openDialog(ConstantStrings.emptyInputText);
                        } else {
                            PacketSender4.getInstance().sendStringSeven(inputText);
                            return;
                        }
                        return;
                    }
                    case 888361:
                        stringValue = inputFieldHolder.row.getText();
                        flushPending();
                        // Unlike 88838 the text is not trimmed, so " 12" fails to parse and opens
                        // notANumberText.
                        if (isAtLeast(stringValue.length(), constants[29])
                                && isZero(stringValue.equals("") ? 1 : 0)) {
                            try {
                                PacketSender4.getInstance().sendIntAmount(Integer.parseInt(stringValue));
                                return;
                            } catch (Exception e) {
                                openDialog(ConstantStrings.notANumberText);
                                return;
                            }
                        }
                        // Reached only when the length or empty-text check fails, since both
                        // branches inside the if return.
                        openDialog(ConstantStrings.inputTooShortText);
                        return;
                }
            }
        }
    }
}
