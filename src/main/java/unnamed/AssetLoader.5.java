/*
 * Draws each frame of the canvas in one of two modes: a session statistics screen when
 * detailedMode is set, or else the normal stack of layers. Most of the shared UI state lives in
 * public static fields that other classes read and write. In the normal mode, drawItem draws, in
 * order, the scene, the page tabs, the hint layer, the console, one message or event panel, the
 * registry entries and an optional scrolling ticker. The clip is reset between layers.
 * decayCounters moves per-layer vertical offsets kept in indexes, and rectsOverlap tests the
 * pointer against a rectangle. releaseResources drops bitmap references, after which decayCounters
 * does nothing because cloudImage is null.
 */
package unnamed;

public final class AssetLoader extends AbstractCanvas implements Receiver, Runnable {
    public static int prevY;
    private final PageTabs pageTabs;
    private static int[] codeTable;
    public static int currentId;
    public static boolean touchActive;
    public static Bitmap[] resources;
    public static int gridY;
    public static boolean clipRight;
    public static int screenHeight;
    public static Bitmap overlayImage;
    public static BoardRenderer hintLayer;
    public static boolean touchPending;
    public static EventPanel eventQueue;
    public static TextBox messageBox;
    public static boolean detailedMode;
    public static Screen3 activeScene;
    public static WidgetGroup activeMessage;
    /**
     * drawItem reads this flag and skips the active scene while it is set; volatile makes a write
     * from another thread visible to the drawing thread.
     */
    public static volatile boolean redrawRequested;
    private static Bitmap[] buffers;
    public static int screenWidth;
    /**
     * One vertical position per layer, advanced and wrapped by decayCounters.
     */
    private static int[] indexes;
    private static int[] constants;
    public static boolean[] flags;
    public static boolean active2;
    private ScaledPainter drawContext = new ScaledPainter();
    private static int cursorOffset;
    private static Bitmap[][] iconTable;
    public static int centerX;
    private static Bitmap cloudImage;
    public static int counter;
    public static boolean hintsEnabled;
    private static int matchIndex;
    private static int[] ids;
    private static Bitmap pendingIcon;
    /**
     * bufferB, bufferA and bufferC hold per-slot x, y and icon index for drawEntries, where an
     * icon index equal to constants[7] marks a slot that is not drawn.
     */
    private int[] bufferB;
    private int[] bufferA;
    private int[] bufferC;

    @Override
    protected final void drawItem(final SpriteRenderer renderer) {
        // All drawing in this call goes through drawContext, so it is pointed at this frame's
        // renderer first.
        this.drawContext.canvas = renderer;
        try {
            if (isNonZero(AssetLoader.detailedMode ? 1 : 0)) {
                // Session statistics screen
                this.drawContext.setLineWidth(AssetLoader.constants[2]);
                this.drawContext.fillRect(AssetLoader.constants[2], AssetLoader.constants[2], AssetLoader.screenWidth, AssetLoader.screenHeight);
                final int i3 = AssetLoader.constants[22];
                int i4 = AssetLoader.constants[39];
                this.drawContext.setLineWidth(AssetLoader.constants[24]);
                Graphics2.titleText.drawString(this.drawContext, Messages.keys[AssetLoader.constants[57]], AssetLoader.centerX, AssetLoader.constants[6], ColorTable.defaultColor);
                if (isNotNull(AutoBot.activeSession)) {
                    i4 += 12;
                    Graphics2 font;
                    // The font switches by the counter's position within a cycle of constants[22]
                    // frames, so the session line alternates between two fonts as frames pass.
                    if (isGreater(AssetLoader.counter % AssetLoader.constants[22], AssetLoader.constants[23])) {
                        font = Graphics2.smallText;
                    }
                    else {
                        font = Graphics2.largeText;
                    }
                    font.drawText(this.drawContext, AutoBot.activeSession.toString(), i3, i4, AssetLoader.constants[2], Graphics2.textColor);
                    i4 += 12;
                    // Progress made since the session began, measured as the difference of two
                    // timestamps.
                    final int i5 = TileLayer.getInstance().timeStamp - AutoBot.activeSession.startStamp;
                    long l1;
                    // Elapsed milliseconds, replaced by 1 when the clock reads no later than the
                    // start time.
                    if (isPositive(compareLongPair(System.currentTimeMillis() - AutoBot.activeSession.startTime, 0L))) {
                        l1 = System.currentTimeMillis() - AutoBot.activeSession.startTime;
                    }
                    else {
                        l1 = 1L;
                    }
                    // Elapsed whole seconds, never zero since it is used as a divisor
                    final int i6 = Math.max(1, (int)(l1 / 1000L));
                    // The rate uses integer division first, then the scale: i5 = 7200 over i6 =
                    // 3600 gives 2, which is multiplied by constants[59].
                    Graphics2.largeText.drawText(this.drawContext, new StringBuilder().append(Messages.keys[AssetLoader.constants[58]]).append(i5 / i6 * AssetLoader.constants[59]).append("/h").toString(), i3, i4, AssetLoader.constants[2], Graphics2.textColor);
                    // The count gained is scaled to an hourly figure in long arithmetic, then
                    // expressed against the table value for the current frameOffset. For example,
                    // 50 gained in 1800 seconds is 100 per hour; with a table value of 1000 this
                    // gives 100 * 10000 / 1000 = 1000, and 1000 / 100.0 = 10.0.
                    final float f1 = (TileLayer.getInstance().totalCount - AutoBot.activeSession.startCount) * 3600L / i6 * 10000L / ActionRegistry.tableValues[TileLayer.getInstance().frameOffset] / 100.0f;
                    i4 += 12;
                    Graphics2.largeText.drawText(this.drawContext, new StringBuilder().append(Messages.keys[AssetLoader.constants[60]]).append(f1).append(Messages.keys[AssetLoader.constants[61]]).toString(), i3, i4, AssetLoader.constants[2], Graphics2.textColor);
                }
            }
            else {
                if (isNotNull(AssetLoader.activeScene) && isZero(AssetLoader.redrawRequested ? 1 : 0)) {
                    AssetLoader.activeScene.drawItem(this.drawContext);
                    // Child layers may narrow the clip, so it is reset to the full screen before
                    // the next layer draws.
                    this.drawContext.setClip(AssetLoader.constants[2], AssetLoader.constants[2], AssetLoader.screenWidth, AssetLoader.screenHeight);
                }
                this.pageTabs.render(this.drawContext);
                this.drawContext.setClip(AssetLoader.constants[2], AssetLoader.constants[2], AssetLoader.screenWidth, AssetLoader.screenHeight);
                if (isNonZero(AssetLoader.hintsEnabled ? 1 : 0) && isNotNull(AssetLoader.hintLayer)) {
                    AssetLoader.hintLayer.drawItem(this.drawContext);
                    this.drawContext.setClip(AssetLoader.constants[2], AssetLoader.constants[2], AssetLoader.screenWidth, AssetLoader.screenHeight);
                }
                // Cancels any translation left by earlier layers so that the console and overlays
                // draw in screen coordinates.
                this.drawContext.translate(-this.drawContext.getTranslateX(), -this.drawContext.getTranslateY());
                this.drawContext.setClip(AssetLoader.constants[2], AssetLoader.constants[2], AssetLoader.screenWidth, AssetLoader.screenHeight);
                Console.render(this.drawContext);
                // A queued message takes priority, and the event panel is drawn only when there is
                // no message.
                if (isNotNull(AssetLoader.activeMessage)) {
                    AssetLoader.activeMessage.drawItem(this.drawContext);
                }
                else if (isNonZero(AssetLoader.eventQueue.visible ? 1 : 0)) {
                    AssetLoader.eventQueue.drawItem(this.drawContext);
                }
                ActionRegistry.drawEntries(this.drawContext);
                final ScaledPainter painter = this.drawContext;
                if (isNonZero(AssetLoader.clipRight ? 1 : 0)) {
                    // Scrolling ticker text along the top edge
                    AssetLoader.matchIndex = Graphics2.mediumText.getCount(StringConstants.encodedText216);
                    // Because of short-circuit evaluation, the offset moves left by constants[0]
                    // only when the text is wider than the screen; once it drops below
                    // constants[62], it restarts at the right edge.
                    if (isGreater(AssetLoader.matchIndex, AssetLoader.screenWidth) && isLess(AssetLoader.cursorOffset -= AssetLoader.constants[0], AssetLoader.constants[62])) {
                        AssetLoader.cursorOffset = AssetLoader.screenWidth;
                    }
                    painter.setLineWidth(AssetLoader.constants[2]);
                    painter.fillRect(AssetLoader.constants[2], AssetLoader.constants[2], AssetLoader.screenWidth, AssetLoader.constants[30]);
                    Graphics2.mediumText.drawString(painter, StringConstants.encodedText216, AssetLoader.cursorOffset + AssetLoader.constants[39], AssetLoader.constants[21], AssetLoader.constants[2]);
                    painter.drawImage(AssetLoader.overlayImage, AssetLoader.constants[2], AssetLoader.constants[2], AssetLoader.constants[2]);
                }
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Makes the shared message box the active message, so drawItem shows it in place of the event
     * panel until activeMessage changes.
     */
    public static void queueMessage(final String message, final UiElement focus, final UiElement select) {
        AssetLoader.messageBox.setText(message, focus, (UiElement) null, select);
        AssetLoader.activeMessage = AssetLoader.messageBox;
    }

    public static void decayCounters() {
        if (isZero(AssetLoader.active2 ? 1 : 0) && isNotNull(AssetLoader.cloudImage)) {
            for (int i1 = AssetLoader.constants[2]; isLess(i1, AssetLoader.indexes.length); ++i1) {
                // Addition binds tighter than the shift, so layer i moves only on frames where
                // counter is a multiple of (i + constants[1]) << constants[21].
                if (isZero(AssetLoader.counter % (i1 + AssetLoader.constants[1] << AssetLoader.constants[21]))) {
                    AssetLoader.indexes[i1] += AssetLoader.constants[0];
                    // Wrap around once the image has moved past the bottom
                    if (isGreater(AssetLoader.indexes[i1], ActionRegistry.canvasHeight + (ScaledPainter.getHeight(AssetLoader.cloudImage) >> AssetLoader.constants[0]))) {
                        // The layer restarts above the top edge at the same shifted image height,
                        // so it scrolls back in smoothly.
                        AssetLoader.indexes[i1] = -(ScaledPainter.getHeight(AssetLoader.cloudImage) >> AssetLoader.constants[0]);
                    }
                }
            }
        }
    }

    public static boolean rectsOverlap(final int x, final int y, final int width, final int height) {
        // The pointer position combines currentId with the registry's column offset, and gridY
        // with its x offset.
        final int pointerX = AssetLoader.currentId + ActionRegistry.columnCount2;
        final int pointerY = ActionRegistry.offsetX + AssetLoader.gridY;
        // When no touch is active or pending, the bounds are not tested and the result comes from
        // constants[2].
        if (isZero(AssetLoader.touchActive ? 1 : 0) && isZero(AssetLoader.touchPending ? 1 : 0)) {
            return AssetLoader.constants[2] != 0;
        }
        // Both edges are inclusive: with x = 10 and width = 20, pointerX values of 10 and 30 count
        // as inside, while 31 does not.
        return (((isAtLeast(pointerX, x) && isLessOrEqual(pointerX, x + width) && isAtLeast(pointerY, y) && isLessOrEqual(pointerY, y + height)) ? AssetLoader.constants[0] : AssetLoader.constants[2]) & 1) != 0;
    }

    public final void drawEntries(final ScaledPainter painter) {
        if (isZero(AssetLoader.active2 ? 1 : 0)) {
            // Walks constants[1] slots, so all three per-slot buffers need at least that many
            // entries.
            for (int i1 = AssetLoader.constants[2]; isLess(i1, AssetLoader.constants[1]); ++i1) {
                // A slot is drawn only when its icon index is not the empty marker and isInRange
                // accepts its position.
                if (isNotEqual(this.bufferC[i1], AssetLoader.constants[7]) && isNonZero(isInRange(this.bufferB[i1], this.bufferA[i1]) ? 1 : 0)) {
                    painter.drawImage(AssetLoader.iconTable[i1][this.bufferC[i1]], this.bufferB[i1], this.bufferA[i1], AssetLoader.constants[21]);
                }
            }
        }
    }

    /**
     * Only the references are cleared; any component still holding these bitmaps keeps them.
     */
    public static void releaseResources() {
        AssetLoader.buffers = null;
        AssetLoader.cloudImage = null;
        AssetLoader.pendingIcon = null;
    }
}
