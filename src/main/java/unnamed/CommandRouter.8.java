/*
 * Routes a numeric command id from a pane event to one handler in a single switch inside handle.
 * Most handlers read text from the shared static input panes (banner.input, or the left and right
 * panes of cloudSprites), close the current screen with hideScreen, and pass the result to one of
 * the send methods on the Audio singleton. Each id casts the Object payload to its own type
 * (String, Integer, Short, Entity2, EntryList3 or TimelineEntry[]), so a caller passing the wrong
 * type for an id gets a ClassCastException. Some handlers clear activeWindow instead of hiding the
 * screen. Ids with no case fall through to the default and do nothing.
 */
package unnamed;

// Dispatches UI commands by their id
public final class CommandRouter extends DrawTarget2 implements PaneListener, Runnable {
	public static int SCREEN_HEIGHT;

	/**
	 * handle reads its numeric values from this array by index, up to index 72, so it must be
	 * non-null and at least that long before any command is routed.
	 */
	private static int[] constants;

	/**
	 * Cleared by case 888181 once its short and string have been sent.
	 */
	public static Bitmap pendingDialog;
	public static GameScreen3 banner;
	public static long startTime;
	public static int currentTime;
	/**
	 * Entered by case 8884 right after the current screen is hidden.
	 */
	public static LoginScreen canvasState;
	public static PaneLayout cloudSprites;
	public static LayoutUpdater cursorLayer;
	/**
	 * Cases that close a window without calling hideScreen (8881, 8882, 8883, 8891, 88835) set
	 * this to null.
	 */
	public static SpriteBase activeWindow;
	public static CommandRouter instance;

	// Callback for screen events
	@Override
	public final void handle(int aButtonID, Object anEvent) {
		// Shared by cases 8883, 88818, 88819 and 888181, each of which unboxes a Short into it and
		// narrows it back to short when sending.
		int aShort;
		switch (aButtonID) {
			case 1608:
				// Sends both pane texts with the byte constants[2]; case 16081 sends the same
				// texts with constants[0] instead.
				Audio.getInstance().sendNamedBytes(cloudSprites.leftPane.getText(),
						cloudSprites.rightPane.getText(), (byte) constants[2]);
				hideScreen();
				return;
			case 1700:
				Audio.getInstance().sendShortStringFor((short) constants[20], banner.input.getText(),
						Table.current);
				hideScreen();
				return;
			case 8880:
				hideScreen();
				return;
			case 8881:
				{
					String aText = (String) anEvent;
					Messenger.submit(aText);
					activeWindow = null;
				}
				return;
			case 8882:
				activeWindow = null;
				return;
			case 8883:
				{
					EntryList3 aList = (EntryList3) anEvent;
					// The list must hold a Short at index constants[2] and a String at index
					// constants[0], otherwise one of the casts throws.
					aShort = ((Short) aList.elementAt(constants[2])).shortValue();
					Messenger.submitWithCode((String) aList.elementAt(constants[0]), (short) aShort);
					activeWindow = null;
				}
				return;
			case 8884:
				hideScreen();
				canvasState.enter();
				return;
			case 8885:
				ScreenManager.active.restorePrevious();
				return;
			case 8886:
				// Both choice labels get this router as their second argument and a command id
				// taken from constants.
				showChoice(EncodedStrings.choicePrompt,
						new Label(EncodedStrings.firstChoice, instance, constants[68], null),
						new Label(EncodedStrings.secondChoice, instance, constants[64], null));
				return;
			case 8887:
				{
					hideScreen();
					int anAmount = (Integer) anEvent;
					Audio.getInstance().sendInt(anAmount);
				}
				return;
			case 8888:
				{
					int aType = (Integer) anEvent;
					Audio.getInstance().sendIntValue2(aType);
					hideScreen();
				}
				return;
			case 8889:
				{
					String aText = (String) anEvent;
					hideScreen();
					Audio.getInstance().sendUtf(aText);
				}
				return;
			case 8890:
				hideScreen();
				Audio.getInstance().sendIntValueSecondary(((Integer) anEvent).intValue());
				return;
			case 8891:
				Audio.getInstance().sendIntValueSecondary(constants[2]);
				activeWindow = null;
				return;
			case 11792:
				new MenuScreen2().enter();
				return;
			case 16081:
				Audio.getInstance().sendNamedBytes(cloudSprites.leftPane.getText(),
						cloudSprites.rightPane.getText(), (byte) constants[0]);
				hideScreen();
				return;
			case 88810:
				{
					int anItemID = (Integer) anEvent;
					hideScreen();
					Audio.getInstance().sendLevel(anItemID);
				}
				return;
			case 88811:
				hideScreen();
				Audio.getInstance().sendNotice();
				return;
			case 88812:
				{
					Entity2 anEntity = (Entity2) anEvent;
					hideScreen();
					Audio.getInstance().sendTargetOffset(anEntity.offset);
				}
				return;
			case 88813:
				{
					hideScreen();
					TimelineEntry[] theEntries = (TimelineEntry[]) anEvent;
					Audio.getInstance().sendItems(theEntries);
				}
				return;
			case 88814:
				{
					TimelineEntry[] aPair = (TimelineEntry[]) anEvent;
					hideScreen();
					Audio.getInstance().sendBatch(aPair);
				}
				return;
			case 88815:
				Table.getTable();
				Table.reset();
				return;
			case 88816:
				Audio.getInstance().sendTwoStrings(cloudSprites.leftPane.getText(),
						cloudSprites.rightPane.getText());
				hideScreen();
				return;
			case 88817:
				// Without a fallback item, constants[2] is sent in place of its source id.
				if (isNotNull(Entity2.getInstance().fallbackItem)) {
					Audio.getInstance().sendSelection((byte) constants[2],
							Entity2.getInstance().fallbackItem.source.id, cursorLayer.cursorValue,
							constants[2]);
					return;
				}
				Audio.getInstance().sendSelection((byte) constants[2], constants[2], cursorLayer.cursorValue, constants[2]);
				return;
			case 88818:
				aShort = ((Short) anEvent).shortValue();
				Audio.getInstance().sendShortString((short) aShort, banner.input.getText());
				hideScreen();
				return;
			case 88819:
				aShort = ((Short) anEvent).shortValue();
				Audio.getInstance().sendShort((short) aShort);
				Table.getTable().refresh();
				return;
			case 88820:
				{
					String[] theNames = (String[]) anEvent;
					if (isNull(Entity2.getInstance().fallbackItem)) {
						return;
					}
					// The cursor value is boxed once, so the direct send and every label built
					// below carry the same value.
					Integer aCursor = new Integer(cursorLayer.cursorValue);
					// With exactly constants[0] names the item is selected directly and no menu is
					// shown.
					if (isEqual(theNames.length, constants[0])) {
						ItemSelector.select("", constants[0], Entity2.getInstance().fallbackItem);
						Audio.getInstance().sendSelection((byte) constants[2],
								Entity2.getInstance().fallbackItem.source.id, aCursor.intValue(), constants[2]);
						return;
					}
					EntryList3 aList = new EntryList3();
					// With n names, the loop adds labels for indices constants[2] + constants[0]
					// through n - 1, each tagged with command id constants[69] and the boxed
					// cursor.
					int i = constants[2];
					while (isLess(i, theNames.length - constants[0])) {
						// Names are read shifted by constants[0], so the leading constants[0] entries never
						// become labels.
						aList.addElement(new Label(theNames[i + constants[0]], instance, constants[69], aCursor));
						i++;
					}
					cursorLayer.showEntries(aList);
				}
				return;
			case 88821:
				{
					int anAmount = (Integer) anEvent;
					ItemSelector.select("", constants[0], Entity2.getInstance().fallbackItem);
					Audio.getInstance().sendSelection((byte) constants[2],
							Entity2.getInstance().fallbackItem.source.id, anAmount, cursorLayer.cursorValue);
				}
				return;
			case 88822:
				ItemSelector.select("", constants[0], Entity2.getInstance().fallbackItem);
				Audio.getInstance().sendSelection((byte) constants[2], Entity2.getInstance().fallbackItem.source.id,
						cursorLayer.cursorValue, constants[2]);
				return;
			case 88823:
				showMessage(EncodedStrings.firstNotice);
				return;
			case 88824:
				showMessage(EncodedStrings.secondNotice);
				return;
			case 88825:
				showMessage(EncodedStrings.thirdNotice);
				return;
			case 88826:
				showMessage(EncodedStrings.fourthNotice);
				return;
			case 88827:
				showMessage(EncodedStrings.fifthNotice);
				return;
			case 88828:
				showMessage(EncodedStrings.sixthNotice);
				return;
			case 88829:
				{
					String aText;
					// Empty input returns at once: nothing is sent, the screen is not hidden and
					// no status is shown.
					if (isNonZero((aText = banner.input.getText()).equals("") ? 1 : 0)) {
						return;
					}
					Audio.getInstance().sendStringAndInt(aText, ((Integer) anEvent).intValue());
					showStatus(EncodedStrings.sentNotice);
				}
				return;
			case 88830:
				{
					int aMode = (Integer) anEvent;
					hideScreen();
					Audio.getInstance().sendId(aMode);
				}
				return;
			case 88831:
				{
					int aCount = (Integer) anEvent;
					hideScreen();
					Audio.getInstance().sendCount(aCount);
				}
				return;
			case 88832:
				{
					String aValue = banner.input.getText();
					hideScreen();
					// An empty value leaves the switch through the break after the screen is
					// already hidden, and nothing is sent.
					if (isZero(aValue.equals("") ? 1 : 0)) {
						Audio.getInstance().sendStringPacket(aValue);
						return;
					}
				}
				break;
			case 88833:
				{
					String aVal = banner.input.getText();
					hideScreen();
					if (isZero(aVal.equals("") ? 1 : 0)) {
						try {
							// Any parse or check failure is caught and ignored, leaving the screen
							// hidden with nothing sent; a number that fails either check shows a
							// toast instead.
							int aNum = Integer.parseInt(aVal);
							if (passesBound(Entity2.getInstance().minValue, aNum) && checkAmount(aNum)) {
								Audio.getInstance().sendIntAlt(aNum);
								return;
							}
							Toast.show(EncodedStrings.outOfRangeText, constants[39], Fonts.regular);
							return;
						} catch (Exception ex) {
							return;
						}
					}
				}
				break;
			case 88834:
				{
					String aChoice = banner.input.getText();
					hideScreen();
					if (isZero(aChoice.equals("") ? 1 : 0)) {
						try {
							int anInt;
							// A parsed value rejected by isInvalid is dropped silently, in the
							// same way as a parse failure.
							if (isInvalid(anInt = Integer.parseInt(aChoice))) {
								return;
							}
							Audio.getInstance().sendIntCode(anInt);
							return;
						} catch (Exception ex) {
							return;
						}
					}
				}
				break;
			case 88835:
				{
					// The slot string is parsed outside the try, so a non-numeric slot propagates
					// out of handle; only the amount parse below is caught.
					int aSlot = Integer.parseInt((String) anEvent);
					int anAmount;
					try {
						anAmount = Integer.parseInt(banner.input.getText());
					} catch (NumberFormatException ex) {
						// An empty or non-numeric amount gets the same message as one out of range.
						activeWindow = null;
						showMessage(EncodedStrings.invalidAmountText);
						return;
					}
					// The window is cleared before validation, so it closes even when the amount
					// is rejected.
					activeWindow = null;
					// The amount must pass the bound check against constants[0] and be below the
					// priority of the chosen slot; aSlot also indexes activeSlots, so a slot
					// outside that array throws.
					if (passesBound(anAmount, constants[0])
							&& isLess(anAmount, Entity2.getInstance().activeSlots[aSlot].priority)) {
						Audio.getInstance().sendSlotAmount(aSlot, anAmount);
						return;
					}
					showMessage(EncodedStrings.invalidAmountText);
				}
				return;
			case 88836:
				// The input mode is set before the prompt opens; the prompt's confirm label
				// carries command id constants[70].
				banner.input.setMode(constants[29]);
				banner.open(EncodedStrings.inputPromptTitle,
						new Label(EncodedStrings.inputConfirmLabel, instance, constants[70], null),
						constants[0]);
				return;
			case 88837:
				{
					String aVal = banner.input.getText();
					hideScreen();
					try {
						// Only this case trims before parsing; non-numeric input is ignored after
						// the screen is hidden.
						Audio.getInstance().sendIntSmall(Integer.parseInt(aVal.trim()));
						return;
					} catch (Exception ex) {
						return;
					}
				}
			case 88838:
				{
					// Each pane's text is trimmed before the length check, so surrounding spaces
					// do not count toward the length.
					String aNameA = cloudSprites.leftPane.getText().trim();
					String aNameB = cloudSprites.rightPane.getText().trim();
					hideScreen();
					// Each failure shows its own message: a failed length check gives
					// invalidLengthText, a parse failure gives notANumberText, and a failed bound
					// check against constants[71] gives valueOutOfBoundsText.
					if (passesBound(aNameA.length(), constants[29]) && passesBound(aNameB.length(), constants[29])) {
						try {
							int aRollA = Integer.parseInt(aNameA);
							int aRollB = Integer.parseInt(aNameB);
							if (passesBound(aRollA, constants[71]) && passesBound(aRollB, constants[71])) {
								Audio.getInstance().sendIntPair(aRollA, aRollB);
								return;
							}
							showMessage(EncodedStrings.valueOutOfBoundsText);
							return;
						} catch (Exception e) {
							showMessage(EncodedStrings.notANumberText);
							return;
						}
					}
					showMessage(EncodedStrings.invalidLengthText);
				}
				return;
			case 88839:
				{
					String minField = banner.input.getText();
					hideScreen();
					try {
						// The parsed number is discarded; parsing only checks that the text is
						// numeric before the original text is passed on.
						Integer.parseInt(minField);
						addLabeledEntry(EncodedStrings.numberEntryPrompt, constants[72], minField,
								constants[64], null);
						return;
					} catch (Exception e) {
						Toast.show(EncodedStrings.invalidNumberText, constants[39], Fonts.regular);
						return;
					}
				}
			case 88840:
				{
					Entity2 anEntity = (Entity2) anEvent;
					hideScreen();
					Audio.getInstance().sendOffsetRequest(anEntity.offset);
				}
				return;
			case 88841:
				{
					Entity2 anEntity = (Entity2) anEvent;
					hideScreen();
					Audio.getInstance().sendIntBody(anEntity.offset);
				}
				return;
			case 88842:
				Audio.getInstance().sendStateRequest();
				return;
			case 88843:
				{
					String aMessage = banner.input.getText();
					hideScreen();
					// Unlike 88829, an empty message here is reported to the user, and the screen
					// is already hidden by then.
					if (isNonZero(aMessage.equals("") ? 1 : 0)) {
						showMessage(EncodedStrings.emptyInputText);
						return;
					}
					Audio.getInstance().sendUtf2(aMessage);
				}
				return;
			case 888181:
				aShort = ((Short) anEvent).shortValue();
				// The short and the input text must be sent before pendingDialog is cleared and
				// the screen hidden, because hideScreen comes last.
				Audio.getInstance().sendShortString2((short) aShort, banner.input.getText());
				pendingDialog = null;
				hideScreen();
				return;
			case 888361:
				{
					String amount = banner.input.getText();
					hideScreen();
					// Either a failed length check or empty text shows invalidLengthText; only
					// non-empty text that passes the length check is parsed.
					if (passesBound(amount.length(), constants[29]) && isZero(amount.equals("") ? 1 : 0)) {
						try {
							Audio.getInstance().sendIntPayload(Integer.parseInt(amount));
							return;
						} catch (Exception e) {
							showMessage(EncodedStrings.notANumberText);
							return;
						}
					}
					showMessage(EncodedStrings.invalidLengthText);
				}
				return;
			case 888391:
				try {
					// hideScreen sits inside the try, so any exception from it is swallowed just
					// like a parse failure of the event string.
					hideScreen();
					int anInt = Integer.parseInt((String) anEvent);
					Audio.getInstance().sendIntValue(anInt);
					return;
				} catch (Exception e) {
					return;
				}
			// Unknown ids end up here, along with the break paths of 88832, 88833 and 88834, and
			// none of them sends anything.
			default:
				break;
		}
	}
}
