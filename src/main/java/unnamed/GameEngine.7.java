/*
 * Turns numeric command ids from buttons and dialogs into outgoing packets and UI changes.
 * handleMessage reads text from the shared static panels: the two fields of audioPlayer, and the
 * single cursor of audioSource. It checks or parses that text, then calls a PacketSender method,
 * or shows a warning. Most branches also call clearReferences or set activeChannel to null.
 * Buttons built here carry instance and an id taken from constants, plus an optional data object.
 */
package unnamed;

public final class GameEngine extends DrawTarget implements Runnable, Renderable {

	public static boolean[] flags;
	public static ConnectionManager clientContext;
	public static GameEngine instance;
	private static Point2[] cells2;
	/**
	 * Its cursor text is the single input that most of the text and number cases read.
	 */
	public static TextEntryPanel audioSource;
	/**
	 * Its selectedIndex goes into the sendTriple calls, and setItems receives the option buttons
	 * built in case 88820.
	 */
	public static MenuScreen gameState;
	/**
	 * In this class it is set to null only by case 888181.
	 */
	public static Bitmap backBuffer;
	/**
	 * A table read by index for bytes, ids, loop bounds and thresholds alike, so changing one
	 * entry changes every case that reads that index.
	 */
	private static int[] constants;
	public static int screenWidth;
	/**
	 * Several cases set this to null where others call clearReferences.
	 */
	public static Painter activeChannel;
	/**
	 * Cases 1608, 16081, 88816 and 88838 read its primaryRenderer and secondaryRenderer texts as a
	 * pair.
	 */
	public static ScrollingTextPanel audioPlayer;
	public static LoginPanel chatPanel;

	// Dispatches a UI command to the packet sender and the panels by its id.
	@Override
	public final void handleMessage(int id, Object data) {
		int shortValue;
		switch (id) {
		// Cases 1608 and 16081 differ only in the byte passed: constants[2] here, constants[0]
		// there.
		case 1608:
			PacketSender.getInstance().sendPair(audioPlayer.primaryRenderer.getText(),
					audioPlayer.secondaryRenderer.getText(), (byte) constants[2]);
			clearReferences();
			return;
		case 1700:
			PacketSender.getInstance().sendShortStringByte((short) constants[20], audioSource.cursor.getText(),
					Session.debugFlag);
			clearReferences();
			// This break leaves the switch, which ends the method just as a return would.
			break;
		case 8880:
			clearReferences();
			return;
		case 8881: {
			// The data must be a String; any other type throws ClassCastException out of this
			// method.
			String string = (String) data;
			ByteUtil.runWithCleanup(string);
			activeChannel = null;
			return;
		}
		case 8882:
			activeChannel = null;
			return;
		case 8883:
			// The data must be a SyncVector holding a Short at index constants[2] and a String at
			// index constants[0].
			shortValue = ((Short) ((SyncVector) data).elementAt(constants[2])).shortValue();
			ByteUtil.submitRecord((String) ((SyncVector) data).elementAt(constants[0]), (short) shortValue);
			activeChannel = null;
			return;
		case 8884:
			clearReferences();
			chatPanel.activate();
			return;
		case 8885:
			AppMain.instance.refresh();
			return;
		case 8886:
			// Neither button carries data; they differ only in label and in id (constants[68] or
			// constants[64]).
			showConfirmDialog(ConstantTable3.confirmTitle,
					new Button(ConstantTable3.labelConfirm, instance, constants[68], null),
					new Button(ConstantTable3.labelCancel, instance, constants[64], null));
			return;
		case 8887: {
			clearReferences();
			// Unboxing a null data value here throws NullPointerException before anything is sent.
			int intValue = (Integer) data;
			PacketSender.getInstance().sendIntPacket(intValue);
			return;
		}
		case 8888: {
			int intValue = (Integer) data;
			PacketSender.getInstance().sendIntValue2(intValue);
			clearReferences();
			return;
		}
		case 8889: {
			String string = (String) data;
			clearReferences();
			PacketSender.getInstance().sendIntString(string);
			return;
		}
		case 8890:
			clearReferences();
			PacketSender.getInstance().sendByte3(((Integer) data).intValue());
			return;
		case 8891:
			PacketSender.getInstance().sendByte3(constants[2]);
			activeChannel = null;
			return;
		case 11792:
			new GameView3().activate();
			return;
		case 16081:
			PacketSender.getInstance().sendPair(audioPlayer.primaryRenderer.getText(),
					audioPlayer.secondaryRenderer.getText(), (byte) constants[0]);
			clearReferences();
			return;
		case 88810: {
			int intValue = (Integer) data;
			clearReferences();
			PacketSender.getInstance().sendInt(intValue);
			return;
		}
		case 88811:
			clearReferences();
			PacketSender.getInstance().sendIntPacketEmpty();
			return;
		case 88812: {
			Actor actor = (Actor) data;
			clearReferences();
			PacketSender.getInstance().sendInt7(actor.actorId);
			return;
		}
		case 88813: {
			clearReferences();
			TimedEntry2[] entries = (TimedEntry2[]) data;
			PacketSender.getInstance().sendBytes(entries);
			return;
		}
		case 88814: {
			TimedEntry2[] entries = (TimedEntry2[]) data;
			clearReferences();
			PacketSender.getInstance().sendItems(entries);
			return;
		}
		case 88815:
			// The result of current() is discarded; clearState is then called statically.
			Session.current();
			Session.clearState();
			return;
		case 88816:
			PacketSender.getInstance().sendTextPair(audioPlayer.primaryRenderer.getText(),
					audioPlayer.secondaryRenderer.getText());
			clearReferences();
			return;
		case 88817:
			// With an anchor leaf, its leafX goes second; without one, constants[2] takes that
			// place.
			if (isNotNull(Actor.getInstance().anchorLeaf)) {
				PacketSender.getInstance().sendTriple((byte) constants[2],
						Actor.getInstance().anchorLeaf.leafBounds.leafX, gameState.selectedIndex, constants[2]);
				return;
			}
			PacketSender.getInstance().sendTriple((byte) constants[2], constants[2], gameState.selectedIndex,
					constants[2]);
			return;
		case 88818:
			shortValue = ((Short) data).shortValue();
			PacketSender.getInstance().sendShortString((short) shortValue, audioSource.cursor.getText());
			clearReferences();
			return;
		case 88819:
			shortValue = ((Short) data).shortValue();
			PacketSender.getInstance().sendShort((short) shortValue);
			// The short is sent first, then the current session's request follows.
			Session.current().sendRequest();
			return;
		case 88820: {
			String[] strings = (String[]) data;
			// Without an anchor leaf this case does nothing, not even a menu.
			if (isNull(Actor.getInstance().anchorLeaf)) {
				return;
			}
			// One boxed selection is shared as the data of every button built below.
			Integer selection = new Integer(gameState.selectedIndex);
			// When there are too few strings for a menu, the choice is sent at once, as in case
			// 88822.
			if (isLessOrEqual(strings.length, constants[0])) {
				TextBubble.create("", constants[0], Actor.getInstance().anchorLeaf);
				PacketSender.getInstance().sendTriple((byte) constants[2],
						Actor.getInstance().anchorLeaf.leafBounds.leafX, selection.intValue(), constants[2]);
				return;
			}
			// One button per option, skipping the first entry
			SyncVector simplelist = new SyncVector();
			int i = constants[2];
			// The offset read reaches from strings[constants[2] + constants[0]] up to
			// strings[length - 1], so the last read stays in bounds.
			while (isLess(i, strings.length - constants[0])) {
				simplelist.addElement(new Button(strings[i + constants[0]], instance, constants[69], selection));
				i++;
			}
			gameState.setItems(simplelist);
			return;
		}
		case 88821: {
			int intValue = (Integer) data;
			// Cases 88821 and 88822 read anchorLeaf without a null check, so it must be set. Case
			// 88821 sends the data value third and selectedIndex fourth.
			TextBubble.create("", constants[0], Actor.getInstance().anchorLeaf);
			PacketSender.getInstance().sendTriple((byte) constants[2],
					Actor.getInstance().anchorLeaf.leafBounds.leafX, intValue, gameState.selectedIndex);
			return;
		}
		case 88822:
			TextBubble.create("", constants[0], Actor.getInstance().anchorLeaf);
			PacketSender.getInstance().sendTriple((byte) constants[2],
					Actor.getInstance().anchorLeaf.leafBounds.leafX, gameState.selectedIndex, constants[2]);
			return;
		case 88823:
			showWarning(ConstantTable3.warnTooLong);
			return;
		case 88824:
			showWarning(ConstantTable3.warnUnknown);
			return;
		case 88825:
			showWarning(ConstantTable3.warnInvalidInput);
			return;
		case 88826:
			showWarning(ConstantTable3.warnNoSelection);
			return;
		case 88827:
			showWarning(ConstantTable3.warnBadNumber);
			return;
		case 88828:
			showWarning(ConstantTable3.warnEmptyName);
			return;
		case 88829: {
			String string = audioSource.cursor.getText();
			// Empty text ends the case with no packet and no message.
			if (toBool(string.equals("") ? 1 : 0)) {
				return;
			}
			PacketSender.getInstance().sendStringAndInt(string, ((Integer) data).intValue());
			showMessage(ConstantTable3.msgRequestSent);
			return;
		}
		case 88830: {
			int intValue = (Integer) data;
			clearReferences();
			PacketSender.getInstance().sendIntMode(intValue);
			return;
		}
		case 88831: {
			int intValue = (Integer) data;
			clearReferences();
			PacketSender.getInstance().sendInvite(intValue);
			return;
		}
		case 88832: {
			String string = audioSource.cursor.getText();
			clearReferences();
			// Only non-empty text is sent; empty text falls to break and sends nothing.
			if (isZero(string.equals("") ? 1 : 0)) {
				PacketSender.getInstance().sendText3(string);
				return;
			}
			break;
		}
		case 88833: {
			String string = audioSource.cursor.getText();
			clearReferences();
			if (isZero(string.equals("") ? 1 : 0)) {
				try {
					// Text such as "abc" throws here; the catch returns silently with no warning.
					int amount = Integer.parseInt(string);
					// The amount is sent only when isAtLeast(balance, amount) and
					// isNonNegative(amount) both hold. Otherwise the warning goes to the console
					// history in the error style, not to a dialog.
					if (isAtLeast(Actor.getInstance().balance, amount) && isNonNegative(amount)) {
						PacketSender.getInstance().sendAmount(amount);
						return;
					}
					ConsoleInput.pushHistoryAt(ConstantTable3.warnInvalidAmount, constants[39],
							TextRenderer7.errorStyle);
					return;
				} catch (Exception exception) {
					return;
				}
			}
			break;
		}
		case 88834: {
			String string = audioSource.cursor.getText();
			clearReferences();
			if (isZero(string.equals("") ? 1 : 0)) {
				try {
					int count = Integer.parseInt(string);
					// Counts rejected by isNonPositive return silently.
					if (isNonPositive(count)) {
						return;
					}
					PacketSender.getInstance().sendCount(count);
					return;
				} catch (Exception exception) {
					return;
				}
			}
			break;
		}
		case 88835: {
			// This parse sits outside the try, so non-numeric data throws out of handleMessage.
			int slot = Integer.parseInt((String) data);
			int amount;
			try {
				amount = Integer.parseInt(audioSource.cursor.getText());
			} catch (NumberFormatException exception) {
				activeChannel = null;
				showWarning(ConstantTable3.warnRange);
				return;
			}
			activeChannel = null;
			// The slot indexes slots2 directly, so a slot outside that array throws
			// ArrayIndexOutOfBoundsException.
			if (isAtLeast(amount, constants[0]) && isLess(amount, Actor.getInstance().slots2[slot].index)) {
				PacketSender.getInstance().sendByteAndOptionalInt(slot, amount);
				return;
			}
			showWarning(ConstantTable3.warnRange);
			return;
		}
		case 88836:
			// The input mode is set before the prompt opens. The OK button's id is constants[70].
			audioSource.cursor.setInputMode(constants[29]);
			audioSource.open(ConstantTable3.promptInput,
					new Button(ConstantTable3.labelOk, instance, constants[70], null), constants[0]);
			return;
		case 88837: {
			String string = audioSource.cursor.getText();
			clearReferences();
			try {
				// The trim lets " 42 " parse as 42; Integer.parseInt alone would reject the
				// spaces.
				PacketSender.getInstance().sendInt5(Integer.parseInt(string.trim()));
				return;
			} catch (Exception exception) {
				return;
			}
		}
		case 88838: {
			String first = audioPlayer.primaryRenderer.getText().trim();
			String second = audioPlayer.secondaryRenderer.getText().trim();
			clearReferences();
			// Each failure has its own warning: short fields give warnEmptyFields, unparsable text
			// gives warnParseError, and values below constants[71] give warnValueRange.
			if (isAtLeast(first.length(), constants[29]) && isAtLeast(second.length(), constants[29])) {
				try {
					int firstValue = Integer.parseInt(first);
					int secondValue = Integer.parseInt(second);
					if (isAtLeast(firstValue, constants[71]) && isAtLeast(secondValue, constants[71])) {
						PacketSender.getInstance().sendIntPair(firstValue, secondValue);
						return;
					}
					showWarning(ConstantTable3.warnValueRange);
					return;
				} catch (Exception exception) {
					showWarning(ConstantTable3.warnParseError);
					return;
				}
			}
			showWarning(ConstantTable3.warnEmptyFields);
			return;
		}
		case 88839: {
			String string = audioSource.cursor.getText();
			clearReferences();
			try {
				// only checks that the text is a number
				Integer.parseInt(string);
				// The dialog receives the original string, not the parsed int, with ids
				// constants[72] and constants[64].
				showInputDialog(ConstantTable3.promptConfirmValue, constants[72], string, constants[64], null);
				return;
			} catch (Exception exception) {
				ConsoleInput.pushHistoryAt(ConstantTable3.errorFormat, constants[39], TextRenderer7.errorStyle);
				return;
			}
		}
		case 88840: {
			Actor actor = (Actor) data;
			clearReferences();
			PacketSender.getInstance().sendIntValue(actor.actorId);
			return;
		}
		case 88841: {
			Actor actor = (Actor) data;
			clearReferences();
			PacketSender.getInstance().sendTargetId(actor.actorId);
			return;
		}
		case 88842:
			PacketSender.getInstance().sendEmpty();
			return;
		case 88843: {
			String string = audioSource.cursor.getText();
			clearReferences();
			if (toBool(string.equals("") ? 1 : 0)) {
				showWarning(ConstantTable3.warnEmptyText);
				return;
			}
			PacketSender.getInstance().sendName(string);
			return;
		}
		case 888181:
			shortValue = ((Short) data).shortValue();
			PacketSender.getInstance().sendStringWithShort((short) shortValue, audioSource.cursor.getText());
			backBuffer = null;
			clearReferences();
			return;
		case 888361: {
			String string = audioSource.cursor.getText();
			clearReferences();
			// Text must pass the constants[29] length check and be non-empty before it is parsed.
			if (isAtLeast(string.length(), constants[29]) && isZero(string.equals("") ? 1 : 0)) {
				try {
					PacketSender.getInstance().sendNumber(Integer.parseInt(string));
					return;
				} catch (Exception exception) {
					showWarning(ConstantTable3.warnParseError);
					return;
				}
			}
			showWarning(ConstantTable3.warnEmptyFields);
			return;
		}
		case 888391:
			try {
				// clearReferences runs before the parse, so it happens even when the data is not a
				// number.
				clearReferences();
				int value = Integer.parseInt((String) data);
				PacketSender.getInstance().sendIntPacket2(value);
				return;
			} catch (Exception exception) {
				return;
			}
		// Unknown ids do nothing.
		default:
			break;
		}
	}

}
