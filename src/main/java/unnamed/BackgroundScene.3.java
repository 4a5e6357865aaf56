package unnamed;

/**
 * This class routes UI messages, keyed by integer id, to packet sends, dialogs and text. The
 * static dialogs and listScroller must be set before any message that reads them arrives.
 */
public final class BackgroundScene extends RenderSurface implements MessageListener, Runnable
{
    public static Overlay overlay;
    public static Prompt prompt;
    public static boolean isSelected;
    public static BackgroundScene instance;
    public static boolean loaded;
    public static TwoFieldDialog pairDialog;
    public static InputDialog inputDialog;
    private static int[] constantTable;
    public static TextPanel activeField3;
    public static ListScroller listScroller;
    
    @Override
    public final void onMessage(final int n, final Object o) {
        // No case falls through, because each one ends in break or return, so the order of the
        // cases has no effect.
        switch (n) {
            case 88810: {
                // Casts such as (int)o unbox an Integer. Any other payload type throws
                // ClassCastException, and null throws NullPointerException.
                final int intValue = (int)o;
                disposeScreens();
                PacketSender3.getInstance().sendIntSimple(intValue);
                break;
            }
            case 88811: {
                disposeScreens();
                PacketSender3.getInstance().sendShortEmpty();
                break;
            }
            case 88812: {
                final Actor2 actor2 = (Actor2)o;
                disposeScreens();
                PacketSender3.getInstance().sendCodeValue(actor2.maxLevel);
                break;
            }
            case 88813: {
                disposeScreens();
                final TopicRecord[] array = (TopicRecord[])o;
                PacketSender3.getInstance().sendUnitList(array);
                break;
            }
            case 88814: {
                final TopicRecord[] array2 = (TopicRecord[])o;
                disposeScreens();
                PacketSender3.getInstance().sendUnitListAlt(array2);
                break;
            }
            case 88815: {
                GameScreen.getActive();
                "".length();
                GameScreen.refresh();
                break;
            }
            case 88816: {
                // The fields are read as arguments before disposeScreens, so the values sent are
                // what the dialog held when the message arrived.
                PacketSender3.getInstance().sendTwoStringsAlt(BackgroundScene.pairDialog.firstField.getText(), BackgroundScene.pairDialog.secondField.getText());
                disposeScreens();
                break;
            }
            case 88817: {
                if (isNotNull(Actor2.getInstance().border)) {
                    // With a border its innerBorder id goes in the second slot; otherwise
                    // constantTable[2] is sent in that slot.
                    PacketSender3.getInstance().sendFourBytes((byte)BackgroundScene.constantTable[2], Actor2.getInstance().border.innerBorder.id, BackgroundScene.listScroller.selectedIndex, BackgroundScene.constantTable[2]);
                    break;
                }
                PacketSender3.getInstance().sendFourBytes((byte)BackgroundScene.constantTable[2], BackgroundScene.constantTable[2], BackgroundScene.listScroller.selectedIndex, BackgroundScene.constantTable[2]);
                break;
            }
            case 88819: {
                final short shortValue = ((Short)o).shortValue();
                PacketSender3.getInstance().sendShortMessage(shortValue);
                GameScreen.getActive().advanceStep();
                break;
            }
            case 88818: {
                final short shortValue2 = ((Short)o).shortValue();
                PacketSender3.getInstance().sendShortString(shortValue2, BackgroundScene.inputDialog.textField.getText());
                disposeScreens();
                break;
            }
            case 888181: {
                final short shortValue3 = ((Short)o).shortValue();
                PacketSender3.getInstance().sendShortStringAlt(shortValue3, BackgroundScene.inputDialog.textField.getText());
                // The prompt is cleared before disposeScreens runs.
                BackgroundScene.prompt = null;
                disposeScreens();
                break;
            }
            case 88820: {
                final String[] array3 = (String[])o;
                // Without a border there is no innerBorder id to send, so the message is dropped.
                if (isNull(Actor2.getInstance().border)) {
                    break;
                }
                // The selection is boxed once here, so every list entry built below carries the
                // index that was selected when the message arrived.
                final Integer n2 = new Integer(BackgroundScene.listScroller.selectedIndex);
                // Short option lists skip the list and send the selection directly.
                if (isAtMost(array3.length, BackgroundScene.constantTable[0])) {
                    TextBubble2.create("", BackgroundScene.constantTable[0], Actor2.getInstance().border);
                    "".length();
                    PacketSender3.getInstance().sendFourBytes((byte)BackgroundScene.constantTable[2], Actor2.getInstance().border.innerBorder.id, n2.intValue(), BackgroundScene.constantTable[2]);
                    break;
                }
                // one list entry per option after the first
                final SyncVector3 array4 = new SyncVector3();
                // The test at 104 works out to (0x0e & ~0x0e) >= 1, that is 0 >= 1, which is
                // false, so the loop always runs to its end and never returns from inside.
                for (int i = BackgroundScene.constantTable[2]; isLess(i, array3.length - BackgroundScene.constantTable[0]); ++i) {
                    array4.addElement(new Sprite8(array3[i + BackgroundScene.constantTable[0]], BackgroundScene.instance, BackgroundScene.constantTable[69], n2));
                    "".length();
                    if (((0xbb ^ 0xb5) & ~(0x86 ^ 0x88)) >= " ".length()) {
                        return;
                    }
                }
                BackgroundScene.listScroller.setItems(array4);
                break;
            }
            case 88821: {
                final int intValue2 = (int)o;
                // Unlike 88817 and 88820 there is no border check here, so Actor2's border must be
                // set before this message arrives.
                TextBubble2.create("", BackgroundScene.constantTable[0], Actor2.getInstance().border);
                "".length();
                PacketSender3.getInstance().sendFourBytes((byte)BackgroundScene.constantTable[2], Actor2.getInstance().border.innerBorder.id, intValue2, BackgroundScene.listScroller.selectedIndex);
                break;
            }
            case 88822: {
                // This also dereferences border without a check, so the same precondition as 88821
                // applies.
                TextBubble2.create("", BackgroundScene.constantTable[0], Actor2.getInstance().border);
                "".length();
                PacketSender3.getInstance().sendFourBytes((byte)BackgroundScene.constantTable[2], Actor2.getInstance().border.innerBorder.id, BackgroundScene.listScroller.selectedIndex, BackgroundScene.constantTable[2]);
                break;
            }
            case 88838: {
                // Both fields are read and trimmed before disposeScreens. Each must have at least
                // constantTable[29] characters and parse to at least constantTable[71]. Any
                // exception in the try, including a parse failure, shows the not-a-number text.
                final String trim = BackgroundScene.pairDialog.firstField.getText().trim();
                final String trim2 = BackgroundScene.pairDialog.secondField.getText().trim();
                disposeScreens();
                if (!(isAtLeast(trim.length(), BackgroundScene.constantTable[29]) && isAtLeast(trim2.length(), BackgroundScene.constantTable[29]))) {
                    showText(ConstantTable.textTooShort);
                    break;
                }
                try {
                    final int int1 = Integer.parseInt(trim);
                    final int int2 = Integer.parseInt(trim2);
                    if (isAtLeast(int1, BackgroundScene.constantTable[71]) && isAtLeast(int2, BackgroundScene.constantTable[71])) {
                        PacketSender3.getInstance().sendPosition(int1, int2);
                        break;
                    }
                    showText(ConstantTable.textOutOfRange);
                    break;
                }
                catch (Exception ex) {
                    showText(ConstantTable.textNotANumber);
                    break;
                }
            }
            case 88837: {
                final String text = BackgroundScene.inputDialog.textField.getText();
                disposeScreens();
                try {
                    // The text is trimmed before parsing. A value that does not parse sends
                    // nothing and shows no message.
                    PacketSender3.getInstance().sendIntParsed(Integer.parseInt(text.trim()));
                }
                catch (Exception ex2) {}
                break;
            }
            case 88840: {
                final Actor2 actor3 = (Actor2)o;
                disposeScreens();
                PacketSender3.getInstance().sendStatusCode(actor3.maxLevel);
                break;
            }
            case 88841: {
                final Actor2 actor5 = (Actor2)o;
                disposeScreens();
                PacketSender3.getInstance().sendStatusCheck(actor5.maxLevel);
                break;
            }
            case 8885: {
                Events.paused.clearAll();
                break;
            }
            case 88842: {
                PacketSender3.getInstance().sendFade();
                break;
            }
            case 888361: {
                final String text2 = BackgroundScene.inputDialog.textField.getText();
                disposeScreens();
                // The text is not trimmed here, so surrounding spaces make the parse fail and show
                // the not-a-number text.
                if (!(isAtLeast(text2.length(), BackgroundScene.constantTable[29]) && isZero(text2.equals("") ? 1 : 0))) {
                    showText(ConstantTable.textTooShort);
                    break;
                }
                try {
                    PacketSender3.getInstance().sendByteParsed(Integer.parseInt(text2));
                }
                catch (Exception ex3) {
                    showText(ConstantTable.textNotANumber);
                }
                break;
            }
            case 888391: {
                try {
                    // Screens are disposed before the parse, so they close even when the string is
                    // not a number.
                    disposeScreens();
                    final int int3 = Integer.parseInt((String)o);
                    PacketSender3.getInstance().sendLevelParsed(int3);
                    break;
                }
                catch (Exception ex3) {
                    break;
                }
            }
            case 88823: {
                this.showText(ConstantTable.textLoading);
                break;
            }
            case 88824: {
                this.showText(ConstantTable.textSlot046);
                break;
            }
            case 88825: {
                this.showText(ConstantTable.textWelcome);
                break;
            }
            case 88826: {
                this.showText(ConstantTable.textSlot083);
                break;
            }
            case 88827: {
                this.showText(ConstantTable.textSlot138);
                break;
            }
            case 88828: {
                this.showText(ConstantTable.textPassword);
                break;
            }
            case 11792: {
                new MainMenuScreen3().activate();
                break;
            }
            case 8881: {
                final String s1;
                // activeField3 is cleared only after the box is shown.
                MessageBox.show(s1 = (String)o);
                BackgroundScene.activeField3 = null;
                break;
            }
            case 8882: {
                BackgroundScene.activeField3 = null;
                break;
            }
            case 8880: {
                disposeScreens();
                break;
            }
            case 8883: {
                final short shortValue4 = ((Short)((SyncVector3)o).elementAt(BackgroundScene.constantTable[2])).shortValue();
                MessageBox.show((String)((SyncVector3)o).elementAt(BackgroundScene.constantTable[2]), shortValue4);
                BackgroundScene.activeField3 = null;
                break;
            }
            case 88830: {
                final int intValue6 = (int)o;
                disposeScreens();
                PacketSender3.getInstance().sendIntRequest(intValue6);
                break;
            }
            case 88831: {
                final int intValue3 = (int)o;
                disposeScreens();
                PacketSender3.getInstance().sendIntLogin(intValue3);
                break;
            }
            case 88832: {
                final String text3 = BackgroundScene.inputDialog.textField.getText();
                disposeScreens();
                // Empty input is dropped without any message.
                if (isZero(text3.equals("") ? 1 : 0)) {
                    PacketSender3.getInstance().sendStringCheck(text3);
                }
                break;
            }
            case 88833: {
                final String text4 = BackgroundScene.inputDialog.textField.getText();
                disposeScreens();
                if (!isZero(text4.equals("") ? 1 : 0)) {
                    break;
                }
                try {
                    final int int4 = Integer.parseInt(text4);
                    // The value is sent only when it is positive and not above the player's level;
                    // any other number adds a line, and unparseable text is ignored.
                    if (isAtLeast(Actor2.getInstance().level, int4) && isPositive(int4)) {
                        PacketSender3.getInstance().sendIntChecked(int4);
                        break;
                    }
                    TextScroller.addLine(ConstantTable.textSlot136, BackgroundScene.constantTable[39], TextRenderer.font);
                }
                catch (Exception ex) {}
                break;
            }
            case 88834: {
                final String text5 = BackgroundScene.inputDialog.textField.getText();
                disposeScreens();
                if (!isZero(text5.equals("") ? 1 : 0)) {
                    break;
                }
                try {
                    final int int5 = Integer.parseInt(text5);
                    // Returning has the same effect as break here, since nothing follows the
                    // switch.
                    if (isNotPositive(int5)) {
                        return;
                    }
                    PacketSender3.getInstance().sendIntPositive(int5);
                }
                catch (Exception ex) {
                    break;
                }
                break;
            }
            case 8887: {
                disposeScreens();
                final int intValue4 = (int)o;
                PacketSender3.getInstance().sendCloseCode(intValue4);
                break;
            }
            case 8890: {
                disposeScreens();
                PacketSender3.getInstance().sendLabelInt(((Integer)o).intValue());
                break;
            }
            case 8891: {
                PacketSender3.getInstance().sendLabelInt(BackgroundScene.constantTable[2]);
                BackgroundScene.activeField3 = null;
                break;
            }
            case 8889: {
                final String s2 = (String)o;
                disposeScreens();
                PacketSender3.getInstance().sendStringCode(s2);
                break;
            }
            case 88843: {
                final String text6 = BackgroundScene.inputDialog.textField.getText();
                disposeScreens();
                // Empty input shows a message instead of sending.
                if (isNonZero(text6.equals("") ? 1 : 0)) {
                    showText(ConstantTable.textEmptyInput);
                    break;
                }
                PacketSender3.getInstance().sendStringText(text6);
                break;
            }
            case 8884: {
                disposeScreens();
                BackgroundScene.overlay.dispose();
                break;
            }
            case 8886: {
                showConfirm(ConstantTable.textConfirmPrompt, new Sprite8(ConstantTable.textOkLabel, BackgroundScene.instance, BackgroundScene.constantTable[68], null), new Sprite8(ConstantTable.textCancelLabel, BackgroundScene.instance, BackgroundScene.constantTable[64], null));
                break;
            }
            case 8888: {
                final int intValue5 = (int)o;
                PacketSender3.getInstance().sendIntValue(intValue5);
                disposeScreens();
                break;
            }
            case 1700: {
                PacketSender3.getInstance().sendShortStringInt((short)BackgroundScene.constantTable[20], BackgroundScene.inputDialog.textField.getText(), GameScreen.registryValue);
                disposeScreens();
                "".length();
                // Both sides of the & reduce to 0x0a and ~0x0a, so the value is 0, this branch
                // never returns, and the case ends at the break.
                if (((0x37 ^ 0x10 ^ (0xb ^ 0x26)) & (0x49 ^ 0x5e ^ (0xdf ^ 0xc2) ^ -" ".length())) != 0) {
                    return;
                }
                break;
            }
            case 88839: {
                final String text7 = BackgroundScene.inputDialog.textField.getText();
                disposeScreens();
                try {
                    // The parse only validates the text; the original string, not the parsed int,
                    // is passed on.
                    Integer.parseInt(text7);
                    "".length();
                    this.showScreenPairText(ConstantTable.textConfirmValue, BackgroundScene.constantTable[72], text7, BackgroundScene.constantTable[64], null);
                    break;
                }
                catch (Exception ex4) {
                    TextScroller.addLine(ConstantTable.textInvalidNumber, BackgroundScene.constantTable[39], TextRenderer.font);
                    break;
                }
            }
            case 16081: {
                // This matches 1608 except for the final byte, which is constantTable[0] here and
                // constantTable[2] there.
                PacketSender3.getInstance().sendStringByteMessage(BackgroundScene.pairDialog.firstField.getText(), BackgroundScene.pairDialog.secondField.getText(), (byte)BackgroundScene.constantTable[0]);
                disposeScreens();
                break;
            }
            case 88835: {
                final int int6 = Integer.parseInt((String)o);
                final int int7 = Integer.parseInt(BackgroundScene.inputDialog.textField.getText());
                BackgroundScene.activeField3 = null;
                // Both parses at 381 and 382 run before activeField3 is cleared and are not
                // caught, so non-numeric text throws out of onMessage with activeField3 still set.
                // A valid amount lies from constantTable[0] up to, but not including, the slot's
                // gravityStep.
                if (isAtLeast(int7, BackgroundScene.constantTable[0]) && isLess(int7, Actor2.getInstance().slots2[int6].gravityStep)) {
                    PacketSender3.getInstance().sendIntPair(int6, int7);
                    break;
                }
                showText(ConstantTable.textInvalidAmount);
                break;
            }
            case 88836: {
                // The field width is set before init so the dialog opens already sized.
                BackgroundScene.inputDialog.textField.setWidth(BackgroundScene.constantTable[29]);
                BackgroundScene.inputDialog.init(ConstantTable.textInputTitle, new Sprite8(ConstantTable.textInputButton, BackgroundScene.instance, BackgroundScene.constantTable[70], null), BackgroundScene.constantTable[0]);
                break;
            }
            case 88829: {
            	final String text9;
                // Empty text does nothing. This case neither disposes the screens nor clears the
                // dialog.
                if (isNonZero((text9 = BackgroundScene.inputDialog.textField.getText()).equals("") ? 1 : 0)) {
                    break;
                }
                PacketSender3.getInstance().sendStringInt(text9, ((Integer)o).intValue());
                showNotice(ConstantTable.textRequestSent);
                break;
            }
            case 1608: {
                PacketSender3.getInstance().sendStringByteMessage(BackgroundScene.pairDialog.firstField.getText(), BackgroundScene.pairDialog.secondField.getText(), (byte)BackgroundScene.constantTable[2]);
                disposeScreens();
                break;
            }
        }
    }
}
