package unnamed;

import java.io.IOException;

public final class BackgroundScene extends RenderSurface implements MessageListener, Runnable
{
   private Graphics drawContext = new Graphics();
   private static Bitmap cloudImage;
   private static int[] cloudXPositions;
   private static int lastIndex;
   private static int baseLevel;
   private final TabSelectionMenu inputQueue = new TabSelectionMenu();
   private static long lastFrameMillis;
   public static Bitmap backgroundImage;
   public static boolean keyLatched;
   private static int[] frameTimes;
   public static int frameCount;
   public static KeyboardController activeLayer;
   public static boolean statsOnly;
   public static int flashTimer;
   public static int frameCounter;
   public static SpriteBoard currentMode;
   public static LoginScreen2 audioPlayer;
   private static int[] constantTable;
   public static TextPanel3 messageBus;
   public static boolean cloudsPaused;
   private static Bitmap activeSprite;
   public static boolean flashActive;
   public static int screenWidth2;
   public static int frameLimit;
   public static int screenHeight;
   public static boolean[] keyLatchState;
   public static BackgroundScene instance;
   private boolean idleAllowed;
   public static boolean[] keyDownState;
   public static boolean hasOverlay;
   public static volatile boolean initialized;
   public static ListScroller buttonBuffer;
   public static ScreenLayout fontTable;
   public static Bitmap background;
   public static boolean cursorVisible;

    public static void clearKeyLatches() {
        // Clears latches for the first constantTable[35] keys, then the shared flag.
        int index = constantTable[2];
        while (lessThan(index, constantTable[35])) {
            keyLatchState[index] = constantTable[2] != 0;
            index++;
        }
        keyLatched = constantTable[2] != 0;
    }

    public void resetGame() {
        // Set before the try block, so it changes even if a reset step fails. currentMode.reset()
        // is outside the try, so its exceptions reach the caller.
        this.idleAllowed = constantTable[2] != 0;
        currentMode.reset();
        // An exception here skips all later reset steps, including clearing the pending lists and
        // the target.
        try {
            Actor2.stopReceiving();
            GameState.resetState();
            GameState.resetCaches();
            disposeScreens();
            StatusOverlay.clear();
            GameState.setActive(constantTable[0] != 0);
            GameState.mode = constantTable[20];
            showStatus(Settings.statusText);
            GameState.pendingObjects.removeAllElements();
            GameState.pendingItems.removeAllElements();
            GameState.pendingEffects.removeAllElements();
            GameState.pendingMessages.removeAllElements();
            Actor2.target = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void scrollClouds() {
        // Clouds move only when scrolling is not paused and the cloud image has loaded.
        if (isZero(cloudsPaused ? 1 : 0) && isNotNull(cloudImage)) {
            int index = constantTable[2];
            while (lessThan(index, cloudXPositions.length)) {
                // Each cloud layer moves at its own rate and wraps around once it leaves the world.
                if (isZero(frameCounter % (index + constantTable[1] << constantTable[21]))) {
                    cloudXPositions[index] += constantTable[0];
                    if (greaterThan(cloudXPositions[index],
                            GameState.worldWidth + (Graphics.widthOf(cloudImage) >> constantTable[0]))) {
                        cloudXPositions[index] = -(Graphics.widthOf(cloudImage) >> constantTable[0]);
                    }
                }
                index++;
            }
        }
    }

    private static boolean lessOrEqual(int first, int second) {
        return first <= second;
    }

    // Compares the time since the last frame with an 800 ms delay.
    public static boolean checkFrameDelay() {
        int result;
        // True only while less than 800 ms has passed since lastFrameMillis. This method never
        // updates that field.
        if (isNegative(compareTimes(System.currentTimeMillis() - lastFrameMillis, 800L))) {
            result = constantTable[0];
        } else {
            result = constantTable[2];
        }
        return (result & 1) != 0;
    }

    private static int compareLong(long first, long second) {
        // Returns -1, 0 or 1, as a three-way comparison.
        return first < second ? -1 : first == second ? 0 : 1;
    }

    private static boolean isPositive(int value) {
        return value > 0;
    }

    public static Bitmap loadImage(String name) {
        // The path is "/x", then the resource prefix, then the name.
        String path = String.valueOf(new StringBuilder().append("/x").append(Graphics.resourcePrefix).append(name));
        Bitmap bitmap = null;
        try {
            bitmap = Bitmap.load(path);
        } catch (IOException e) {
            return bitmap;
        }
        return bitmap;
    }

    public static void clearKeysDown() {
        int index = constantTable[2];
        while (lessThan(index, constantTable[35])) {
            keyDownState[index] = constantTable[2] != 0;
            index++;
        }
    }

    public static void showChoiceDialog(String text, int firstAction, Object firstArg, int secondAction, Object secondArg) {
        new StringBuffer(RemoteConfig.keys[constantTable[67]]).append(secondAction).toString();
        messageBus.show(text, new DialogButton(ConstantTable.primaryLabel, instance, firstAction, firstArg),
                new DialogButton("", instance, firstAction, firstArg),
                new DialogButton(ConstantTable.secondaryLabel, instance, secondAction, secondArg));
        // Making the dialog the active layer makes drawScreen render it instead of the button
        // buffer.
        activeLayer = messageBus;
    }

    private static boolean isNotPositive(int value) {
        return value <= 0;
    }

    private static boolean greaterOrEqual(int first, int second) {
        return first >= second;
    }

    @Override
    protected final void drawScreen(final SpriteRenderer spriteRenderer) {
        this.drawContext.delegate = spriteRenderer;
        try {
            // Stats mode fills the screen and draws only the stats text, then returns before any
            // normal layer is drawn.
            if (isNonZero(statsOnly ? 1 : 0)) {
                this.drawContext.setColor(constantTable[2]);
                this.drawContext.drawRect(constantTable[2], constantTable[2], screenWidth2, screenHeight);
                int n = constantTable[22];
                int n2 = constantTable[39];
                this.drawContext.setColor(constantTable[24]);
                TextRenderer.headerFont.drawText(this.drawContext, RemoteConfig.keys[constantTable[57]],
                        frameLimit, constantTable[6], TextStyle.headerStyle);
                if (isNotNull(NodeRunner.currentNode)) {
                    n2 += 12;
                    TextRenderer textRenderer;
                    if (greaterThan(frameCounter % constantTable[22], constantTable[23])) {
                        textRenderer = TextRenderer.altFont;
                    } else {
                        textRenderer = TextRenderer.mainFont;
                    }
                    textRenderer.drawShadowedText(this.drawContext, NodeRunner.currentNode.toString(), n, n2,
                            constantTable[2], TextRenderer.shadowColor);
                    n2 += 12;
                    // The cast throws ClassCastException if the current node is not a Transmitter;
                    // the catch below then ends the frame.
                    final int n3 = Actor2.getInstance().totalValue
                            - ((Transmitter) NodeRunner.currentNode).startValue;
                    long n4;
                    // Falls back to 1 ms when the clock reads the same as or earlier than the
                    // node's start, so elapsed time is never zero or negative.
                    if (isPositive(compareLong(System.currentTimeMillis() - NodeRunner.currentNode.startMillis, 0L))) {
                        n4 = System.currentTimeMillis() - NodeRunner.currentNode.startMillis;
                    } else {
                        n4 = 1L;
                    }
                    // At least one second, so the divisions below never divide by zero. Example:
                    // 500 ms gives 500/1000 = 0, which is raised to 1.
                    final int n5 = Math.max(1, (int) (n4 / 1000L));
                    TextRenderer.mainFont.drawShadowedText(this.drawContext,
                            String.valueOf(new StringBuilder().append(RemoteConfig.keys[constantTable[58]])
                            .append(n3 / n5 * constantTable[59]).append("/h")), n, n2, constantTable[2],
                            TextRenderer.shadowColor);
                    // Long arithmetic truncates before the final float division, so the rate keeps
                    // at most two decimals. Example: a gain of 50 over 3600 s with a level count
                    // of 1000 gives 50*3600/3600 = 50, *10000 = 500000, /1000 = 500, /100.0F =
                    // 5.0. A zero level count throws ArithmeticException, which ends this frame's
                    // drawing.
                    final float n6 = (Actor2.getInstance().progressValue - NodeRunner.currentNode.lastTick)
                            * 3600L / n5 * 10000L / GameState.levelCounts[Actor2.getInstance().slotId] / 100.0F;
                    n2 += 12;
                    TextRenderer.mainFont.drawShadowedText(this.drawContext,
                            String.valueOf(new StringBuilder().append(RemoteConfig.keys[constantTable[60]]).append(n6)
                            .append(RemoteConfig.keys[constantTable[61]])), n, n2, constantTable[2],
                            TextRenderer.shadowColor);
                }
                return;
            }
            if (isNotNull(audioPlayer) && isZero(initialized ? 1 : 0)) {
                audioPlayer.moveSprites(this.drawContext);
                this.drawContext.setClip(constantTable[2], constantTable[2], screenWidth2, screenHeight);
            }
            this.inputQueue.render(this.drawContext);
            // Resets the clip to the full screen so the next layer does not inherit a smaller
            // clip.
            this.drawContext.setClip(constantTable[2], constantTable[2], screenWidth2, screenHeight);
            if (isNonZero(hasOverlay ? 1 : 0) && isNotNull(fontTable)) {
                fontTable.render(this.drawContext);
                this.drawContext.setClip(constantTable[2], constantTable[2], screenWidth2, screenHeight);
            }
            this.drawContext.translate(-this.drawContext.getWidth(), -this.drawContext.getHeight());
            this.drawContext.setClip(constantTable[2], constantTable[2], screenWidth2, screenHeight);
            StatusOverlay.draw(this.drawContext);
            // An active dialog layer takes priority; the button buffer is painted only when there
            // is none and it needs a redraw.
            if (isNotNull(activeLayer)) {
                activeLayer.render(this.drawContext);
            }
            else if (isNonZero(buttonBuffer.needsRedraw ? 1 : 0)) {
                buttonBuffer.paint(this.drawContext);
            }
            GameState.renderPending(this.drawContext);
            Graphics graphics = this.drawContext;
            if (isNonZero(cursorVisible ? 1 : 0)) {
                // Scrolls the label from right to left when it is wider than the screen.
                if (greaterThan(lastIndex = TextRenderer.smallFont.measure(ConstantTable.textLabelKey), screenWidth2)
                        && lessThan(baseLevel -= constantTable[0], constantTable[62])) {
                    baseLevel = screenWidth2;
                }
                graphics.setColor(constantTable[2]);
                graphics.drawRect(constantTable[2], constantTable[2], screenWidth2, constantTable[30]);
                TextRenderer.smallFont.drawText(graphics, ConstantTable.textLabelKey, baseLevel + constantTable[39],
                        constantTable[21], constantTable[2]);
                graphics.drawImage(background, constantTable[2], constantTable[2], constantTable[2]);
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public final void resetInitialized() {
        initialized = constantTable[2] != 0;
        this.idleAllowed = constantTable[0] != 0;
    }

    public static void showMessageDialog(String text, int action, Object arg) {
        messageBus.show(text, (DialogButton) null,
                new DialogButton(ConstantTable.singleButtonLabel, instance, action, null,
                screenWidth2 / constantTable[1] - constantTable[49], screenHeight - constantTable[51]),
                (DialogButton) null);
        activeLayer = messageBus;
    }

    public static void updateFlash() {
        // Short-circuiting means flashTimer is decremented only while the flash is active.
        if (isNonZero(flashActive ? 1 : 0) && hasRunOut(flashTimer -= constantTable[0])) {
            flashActive = constantTable[2] != 0;
        }
    }
}
