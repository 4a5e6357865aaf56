/*
 * Animates a loading screen and draws it: coloured horizontal bands, a ring of rotating arcs, a
 * star-shaped ring built from a cosine lookup table, a rounded progress bar and wrapped status
 * text. tick() moves the ring offsets every frame and raises progress toward RemoteConfig.status,
 * or toward the constantPool[0] cap once RemoteConfig.synced is set, and switches to an error view
 * when RemoteConfig reports lastError. draw() paints everything from that state back to front.
 * Text needs a TextLayout that drawStatus loads lazily and release() frees. Every numeric literal
 * comes from constantPool, so initConstants() must run before the static tables and strings are
 * built.
 */
package unnamed;

/**
 * Instances hold the per-screen animation and progress state, while the lookup tables and strings
 * are static and shared by every instance.
 */
public final class SpinnerWidget {
    // cosine over 32 steps; reading 24 steps further on gives the sine
    private static final float[] sineTable;
    /**
     * Colour values for the background bands, passed one by one to renderer.setFlags; the array
     * length alone sets how many bands drawTickMarks divides the screen into.
     */
    private static final int[] offsetTable;
    /**
     * Message shown while no error has been reported; the constructor and reset() both put it back
     * into displayText.
     */
    private static final String defaultText;
    /**
     * Single-character string that buildPadding repeats after the message to animate it while
     * loading.
     */
    private static final String padChar;
    /**
     * First of the two extra lines drawn under the progress bar, and only while showExtra is set.
     */
    private static final String labelPrefix;
    /**
     * Second extra line, drawn one measured text line below labelPrefix.
     */
    private static final String statusText;
    /**
     * Appended to the progress number when it is drawn below the bar.
     */
    private static final String suffix;
    private static final String counterPrefix;
    /**
     * Drawn at a fixed height near the top of the screen; measureWidth also measures it to get the
     * line step used between the two extra lines.
     */
    private static final String timeLabel;
    // numeric constants used throughout the class, filled by initConstants()
    private static int[] constantPool;
    /**
     * Shared scratch object: each measure call overwrites its width and height, so callers read
     * those fields straight after measuring and before measuring anything else.
     */
    private final TextMeasure textMeasure;
    /**
     * One colour object reused for every text draw; drawLine overwrites its channels before each
     * draw.
     */
    private final ColorState color;
    /**
     * Text drawn under the ring: defaultText normally, or RemoteConfig.lastError once tick() has
     * seen an error.
     */
    private String displayText;
    /**
     * Error-view flag set by tick(); it adds the panel and two extra lines, stops the padding
     * animation and lets advance() act.
     */
    private boolean showExtra;
    /**
     * Current value shown by the bar and the number below it, from zero up to the constantPool[0]
     * cap; tick() only ever raises it, and only reset() lowers it.
     */
    private int progress;
    /**
     * Rotation index of the front ring layer, kept inside the sine table by masking in
     * advanceOffsets.
     */
    private int ringOffset;
    /**
     * Value ringOffset had before the last tick; draw() paints a second ring layer at this offset
     * underneath the current one.
     */
    private int prevRingOffset;
    /**
     * Counts down while ringOffset counts up, so the arcs of drawPulse turn the other way from the
     * ring.
     */
    private int ringOffsetBack;
    /**
     * Ticks since the last reset; only buildPadding reads it.
     */
    private int frameCounter;
    /**
     * Stays null until loadFonts succeeds; every text-drawing path returns early while it is null.
     */
    private TextLayout layout;
    /**
     * Set before the first load attempt so a failed or impossible load is not retried on every
     * frame.
     */
    private boolean loadingStarted;

    /**
     * Draws every text element of the screen, after making sure a layout exists; any Throwable
     * thrown while drawing text is swallowed, so the rest of the frame still shows.
     */
    private void drawStatus(TextRenderer3 textRenderer, int cx, int cy, int radius, int barY, int barH, int width) {
        try {
            // Lazy load: only the first call does work, and if the layout is still null
            // afterwards, no text is drawn this frame.
            loadFonts();
            if (isNull(layout)) {
                return;
            }
            drawLine(textRenderer, timeLabel, cx, constantPool[47], constantPool[64]);
            String text;
            // In the error view the message is drawn as given; otherwise the growing padding
            // string is appended so the text appears to animate.
            if (isNonZero(showExtra ? 1 : 0)) {
                text = displayText;
                "".length();
                if (((0x4b ^ 0x50) & ~(0x6d ^ 0x76)) <= -" ".length()) {
                    return;
                }
            } else {
                text = displayText + buildPadding();
            }
            // Wrapped text starts just below the ring (cy + radius plus an offset) and is kept
            // narrower than the screen by constantPool[8].
            drawWrappedText(textRenderer, text, cx, cy + radius + constantPool[10], constantPool[65], width - constantPool[8]);
            // The progress number is placed from the bar's bottom edge, so it moves together with
            // the bar when the screen size changes.
            drawLine(textRenderer, progress + suffix, cx, barY + barH + constantPool[25], constantPool[66]);
            if (isNonZero(showExtra ? 1 : 0)) {
                drawLine(textRenderer, labelPrefix, cx, barY + barH + constantPool[50], constantPool[66]);
                // The extra y added to statusText is one measured line step from measureWidth, so
                // it sits directly under labelPrefix whatever the font size.
                drawLine(textRenderer, statusText, cx, barY + barH + constantPool[50] + measureWidth(), constantPool[67]);
            }
        } catch (Throwable t) {
            return;
        }
        "".length();
        if ("  ".length() <= 0) {
            return;
        }
    }

    /**
     * Builds the TextLayout from two files found through Platform.fileResolver: it first tries a
     * directory whose name contains a size taken from Bitmap.scale, then falls back to two fixed
     * paths if either sized file is missing. Errors are printed and swallowed. Because
     * loadingStarted is set before anything can fail, a single failure leaves layout null for
     * good.
     */
    private void loadFonts() {
        // A loaded layout, or an earlier attempt that has already started, both end the call here.
        if (!isNull(this.layout) || isNonZero(this.loadingStarted ? 1 : 0)) {
            return;
        }
        // constantPool[1] is the length of a one-space string, so the flag becomes true, which
        // makes the guard above stop every later call.
        this.loadingStarted = (constantPool[1] != 0);
        try {
            // Without a resolver nothing can be looked up; since the flag is already set, no load
            // is tried again even if a resolver appears later.
            if (isNull(Platform.fileResolver)) {
                return;
            }
            // The display scale is clamped between constantPool[7] and constantPool[25] so that
            // the path below only ever names a size in that range.
            int size = Bitmap.scale;
            if (isLess(size, constantPool[7])) {
                size = constantPool[7];
                "".length();
                if ("  ".length() <= -" ".length()) {
                    return;
                }
            } else if (isGreater(size, constantPool[25])) {
                size = constantPool[25];
            }
            StringBuilder pathBuilder = new StringBuilder();
            char[] pathStart = new char[constantPool[26]];
            pathStart[constantPool[2]] = (char) constantPool[27];
            pathStart[constantPool[1]] = (char) constantPool[28];
            pathStart[constantPool[7]] = (char) constantPool[29];
            pathStart[constantPool[4]] = (char) constantPool[30];
            pathStart[constantPool[25]] = (char) constantPool[31];
            pathStart[constantPool[15]] = (char) constantPool[32];
            pathStart[constantPool[21]] = (char) constantPool[33];
            pathStart[constantPool[9]] = (char) constantPool[34];
            pathStart[constantPool[19]] = (char) constantPool[28];
            pathStart[constantPool[35]] = (char) constantPool[36];
            pathStart[constantPool[16]] = (char) constantPool[37];
            pathStart[constantPool[38]] = (char) constantPool[30];
            pathStart[constantPool[3]] = (char) constantPool[39];
            // The path prefix is the fixed start, then the clamped size as decimal digits, then
            // one closing character from pathEnd.
            StringBuilder sizedBuilder = pathBuilder.append(new String(pathStart)).append(size);
            char[] pathEnd = new char[constantPool[1]];
            pathEnd[constantPool[2]] = (char) constantPool[30];
            String prefix = String.valueOf(sizedBuilder.append(new String(pathEnd)));
            FileResolver resolver = Platform.fileResolver;
            StringBuilder firstBuilder = new StringBuilder().append(prefix);
            // Both file names are built from the same characters except at the positions given by
            // constantPool[3] and constantPool[47], so they name two related files in the same
            // directory.
            char[] firstName = new char[constantPool[40]];
            firstName[constantPool[2]] = (char) constantPool[33];
            firstName[constantPool[1]] = (char) constantPool[32];
            firstName[constantPool[7]] = (char) constantPool[41];
            firstName[constantPool[4]] = (char) constantPool[42];
            firstName[constantPool[25]] = (char) constantPool[43];
            firstName[constantPool[15]] = (char) constantPool[44];
            firstName[constantPool[21]] = (char) constantPool[31];
            firstName[constantPool[9]] = (char) constantPool[32];
            firstName[constantPool[19]] = (char) constantPool[33];
            firstName[constantPool[35]] = (char) constantPool[34];
            firstName[constantPool[16]] = (char) constantPool[45];
            firstName[constantPool[38]] = (char) constantPool[17];
            firstName[constantPool[3]] = (char) constantPool[46];
            firstName[constantPool[26]] = (char) constantPool[33];
            firstName[constantPool[47]] = (char) constantPool[34];
            AudioFile primary = resolver.lookup(String.valueOf(firstBuilder.append(new String(firstName))));
            FileResolver resolver1 = Platform.fileResolver;
            StringBuilder secondBuilder = new StringBuilder().append(prefix);
            char[] secondName = new char[constantPool[40]];
            secondName[constantPool[2]] = (char) constantPool[33];
            secondName[constantPool[1]] = (char) constantPool[32];
            secondName[constantPool[7]] = (char) constantPool[41];
            secondName[constantPool[4]] = (char) constantPool[42];
            secondName[constantPool[25]] = (char) constantPool[43];
            secondName[constantPool[15]] = (char) constantPool[44];
            secondName[constantPool[21]] = (char) constantPool[31];
            secondName[constantPool[9]] = (char) constantPool[32];
            secondName[constantPool[19]] = (char) constantPool[33];
            secondName[constantPool[35]] = (char) constantPool[34];
            secondName[constantPool[16]] = (char) constantPool[45];
            secondName[constantPool[38]] = (char) constantPool[17];
            secondName[constantPool[3]] = (char) constantPool[48];
            secondName[constantPool[26]] = (char) constantPool[33];
            secondName[constantPool[47]] = (char) constantPool[49];
            AudioFile secondary = resolver1.lookup(String.valueOf(secondBuilder.append(new String(secondName))));
            // If either sized file is missing, both files are looked up again at fixed paths; both
            // are replaced together, so a sized file is never paired with a fallback file.
            if (!isNonZero(primary.exists() ? 1 : 0) || isZero(secondary.exists() ? 1 : 0)) {
                FileResolver resolver2 = Platform.fileResolver;
                // The fallback names are built whole from constants and contain no size, so they
                // do not change with Bitmap.scale.
                char[] firstFallback = new char[constantPool[50]];
                firstFallback[constantPool[2]] = (char) constantPool[27];
                firstFallback[constantPool[1]] = (char) constantPool[28];
                firstFallback[constantPool[7]] = (char) constantPool[29];
                firstFallback[constantPool[4]] = (char) constantPool[30];
                firstFallback[constantPool[25]] = (char) constantPool[31];
                firstFallback[constantPool[15]] = (char) constantPool[32];
                firstFallback[constantPool[21]] = (char) constantPool[33];
                firstFallback[constantPool[9]] = (char) constantPool[34];
                firstFallback[constantPool[19]] = (char) constantPool[28];
                firstFallback[constantPool[35]] = (char) constantPool[36];
                firstFallback[constantPool[16]] = (char) constantPool[37];
                firstFallback[constantPool[38]] = (char) constantPool[30];
                firstFallback[constantPool[3]] = (char) constantPool[39];
                firstFallback[constantPool[26]] = (char) constantPool[45];
                firstFallback[constantPool[47]] = (char) constantPool[30];
                firstFallback[constantPool[40]] = (char) constantPool[33];
                firstFallback[constantPool[51]] = (char) constantPool[32];
                firstFallback[constantPool[52]] = (char) constantPool[41];
                firstFallback[constantPool[10]] = (char) constantPool[42];
                firstFallback[constantPool[53]] = (char) constantPool[43];
                firstFallback[constantPool[54]] = (char) constantPool[44];
                firstFallback[constantPool[55]] = (char) constantPool[31];
                firstFallback[constantPool[24]] = (char) constantPool[32];
                firstFallback[constantPool[56]] = (char) constantPool[33];
                firstFallback[constantPool[8]] = (char) constantPool[34];
                firstFallback[constantPool[57]] = (char) constantPool[45];
                firstFallback[constantPool[58]] = (char) constantPool[17];
                firstFallback[constantPool[59]] = (char) constantPool[46];
                firstFallback[constantPool[60]] = (char) constantPool[33];
                firstFallback[constantPool[61]] = (char) constantPool[34];
                primary = resolver2.lookup(new String(firstFallback));
                FileResolver resolver3 = Platform.fileResolver;
                char[] secondFallback = new char[constantPool[50]];
                secondFallback[constantPool[2]] = (char) constantPool[27];
                secondFallback[constantPool[1]] = (char) constantPool[28];
                secondFallback[constantPool[7]] = (char) constantPool[29];
                secondFallback[constantPool[4]] = (char) constantPool[30];
                secondFallback[constantPool[25]] = (char) constantPool[31];
                secondFallback[constantPool[15]] = (char) constantPool[32];
                secondFallback[constantPool[21]] = (char) constantPool[33];
                secondFallback[constantPool[9]] = (char) constantPool[34];
                secondFallback[constantPool[19]] = (char) constantPool[28];
                secondFallback[constantPool[35]] = (char) constantPool[36];
                secondFallback[constantPool[16]] = (char) constantPool[37];
                secondFallback[constantPool[38]] = (char) constantPool[30];
                secondFallback[constantPool[3]] = (char) constantPool[39];
                secondFallback[constantPool[26]] = (char) constantPool[45];
                secondFallback[constantPool[47]] = (char) constantPool[30];
                secondFallback[constantPool[40]] = (char) constantPool[33];
                secondFallback[constantPool[51]] = (char) constantPool[32];
                secondFallback[constantPool[52]] = (char) constantPool[41];
                secondFallback[constantPool[10]] = (char) constantPool[42];
                secondFallback[constantPool[53]] = (char) constantPool[43];
                secondFallback[constantPool[54]] = (char) constantPool[44];
                secondFallback[constantPool[55]] = (char) constantPool[31];
                secondFallback[constantPool[24]] = (char) constantPool[32];
                secondFallback[constantPool[56]] = (char) constantPool[33];
                secondFallback[constantPool[8]] = (char) constantPool[34];
                secondFallback[constantPool[57]] = (char) constantPool[45];
                secondFallback[constantPool[58]] = (char) constantPool[17];
                secondFallback[constantPool[59]] = (char) constantPool[48];
                secondFallback[constantPool[60]] = (char) constantPool[33];
                secondFallback[constantPool[61]] = (char) constantPool[49];
                secondary = resolver3.lookup(new String(secondFallback));
            }
            // Reached only after both lookups; whether the files can really be read is left to the
            // TextLayout constructor, and anything it throws lands in the catch below.
            this.layout = new TextLayout(primary, secondary, constantPool[1] != 0);
        }
        catch (Throwable t2) {
            t2.printStackTrace();
            return;
        }
        "".length();
        if (-"  ".length() > 0) {
            return;
        }
    }

    /**
     * Frees the layout if one was loaded, ignoring any error from its release, and clears the
     * field. loadingStarted is not reset, so loadFonts returns early afterwards and text is not
     * drawn again on this instance.
     */
    public void release() {
        if (isNotNull(this.layout)) {
            try {
                this.layout.release();
                "".length();
                if (((82 + 163 - 161 + 135 ^ 42 + 45 - 86 + 196) & (0x43 ^ 0xd ^ (0x9 ^ 0x59) ^ -" ".length())) != ((0xae ^ 0xa8 ^ (0x4c ^ 0x71)) & (0x5c ^ 0x37 ^ (0x4e ^ 0x1e) ^ -" ".length()))) {
                    return;
                }
            }
            catch (Throwable t) {}
            this.layout = null;
        }
    }

    /**
     * Draws one line of text centred horizontally on x with its top at y; if the layout is missing
     * or the text is null or empty, nothing is drawn.
     */
    private void drawLine(TextRenderer3 textRenderer, String text, int x, int y, int argb) {
        if (!isNotNull(this.layout) || !isNotNull(text) || isZero(text.length())) {
            return;
        }
        // Measuring first fills textMeasure.width, which is then used to shift the text left by
        // half its width.
        this.textMeasure.measure(this.layout, text);
        // Three colour channels are taken from argb by shifting and masking with constantPool[62],
        // then scaled into the 0..1 range by dividing by 255; alpha is always forced to fully
        // opaque, so any alpha bits in argb are ignored.
        this.color.setRgba((argb >> constantPool[51] & constantPool[62]) / 255.0f, (argb >> constantPool[19] & constantPool[62]) / 255.0f, (argb & constantPool[62]) / 255.0f, 1.0f);
        "".length();
        textRenderer.drawText(this.layout, this.color, text, x - (int)(this.textMeasure.width / 2.0f), y);
    }

    public SpinnerWidget() {
        this.textMeasure = new TextMeasure();
        this.displayText = SpinnerWidget.defaultText;
        this.color = new ColorState();
    }

    /**
     * Draws one star layer: a fan of filled triangles from the centre through vertices that
     * alternate between the outer radius and a smaller inner radius, then outline strokes around
     * each outer tip, then two filled centre discs. angleOffset turns the whole star, in steps of
     * the sine table.
     */
    private void drawRingSegments(SpriteRenderer renderer, int cx, int cy, int radius, int angleOffset, int argb1, int argb2) {
        // The inner radius is radius times constantPool[74] divided by the constantPool[0] cap;
        // multiplying first keeps integer precision.
        final int inner = radius * constantPool[74] / constantPool[0];
        final int[] px = new int[constantPool[19]];
        final int[] py = new int[constantPool[19]];
        int i = constantPool[2];
        while (isLess(i, constantPool[19])) {
            // Vertices are spaced constantPool[25] table steps apart, and the offset is added
            // before the AND with constantPool[5] so the index wraps inside the table rather than
            // running past its end.
            final int ang = i * constantPool[25] + angleOffset & constantPool[5];
            // Even vertices lie on the outer radius and odd ones on the inner radius, which gives
            // the points of the star.
            final int r = (i & constantPool[1]) == 0 ? radius : inner;
            px[i] = cx + (int)(r * SpinnerWidget.sineTable[ang]);
            // The y coordinate reads the table a fixed constantPool[8] steps further along, the
            // shift the field comment gives for turning the cosine into a sine, wrapped by the
            // same mask.
            py[i] = cy + (int)(r * SpinnerWidget.sineTable[ang + constantPool[8] & constantPool[5]]);
            ++i;
            "".length();
            if (" ".length() > (0x88 ^ 0x8c)) {
                return;
            }
        }
        renderer.setFlags(argb1);
        int j = constantPool[2];
        while (isLess(j, constantPool[19])) {
            // The neighbour index is wrapped by an AND with constantPool[9], so the last triangle
            // joins the last vertex back to an earlier one instead of reading outside the arrays.
            final int j2 = j + constantPool[1] & constantPool[9];
            // Each triangle goes from the centre to two neighbouring vertices, so together they
            // fill the whole star outline.
            renderer.fillTriangle(cx, cy, px[j], py[j], px[j2], py[j2]);
            ++j;
            "".length();
            if (((0xf3 ^ 0xa3) & ~(0x2f ^ 0x7f)) != 0x0) {
                return;
            }
        }
        renderer.setFlags(argb2);
        int k = constantPool[2];
        while (isLess(k, constantPool[19])) {
            // prev and next are the vertices on either side of k, both wrapped into the arrays by
            // the same mask used for the fan.
            final int prev = k + constantPool[9] & constantPool[9];
            final int next = k + constantPool[1] & constantPool[9];
            renderer.drawLine(px[prev], py[prev], px[k], py[k]);
            renderer.drawLine(px[k], py[k], px[next], py[next]);
            // Stepping by two visits only even vertices, the outer tips, so each tip gets its two
            // edges outlined and the inner corners are reached only as line endpoints.
            k += 2;
            "".length();
            if (null != null) {
                return;
            }
        }
        // The first centre disc has a radius of inner * constantPool[4] / constantPool[15], and
        // the second disc below has half that radius; both are drawn as arcs in a square of side
        // twice their radius.
        final int holeR = inner * constantPool[4] / constantPool[15];
        renderer.setFlags(constantPool[6]);
        renderer.fillArc(cx - holeR, cy - holeR, holeR * constantPool[7], holeR * constantPool[7], constantPool[2], constantPool[70]);
        final int innerHole = holeR / constantPool[7];
        renderer.setFlags(constantPool[75]);
        renderer.fillArc(cx - innerHole, cy - innerHole, innerHole * constantPool[7], innerHole * constantPool[7], constantPool[2], constantPool[70]);
    }

    /**
     * Advances the animation by one frame; prevRingOffset is saved before ringOffset changes, so
     * the lower ring layer always lags exactly one tick behind.
     */
    private void advanceOffsets() {
        this.prevRingOffset = this.ringOffset;
        // Adding then masking wraps the offset inside the sine table; the backward counter wraps
        // the same way when it goes below zero.
        this.ringOffset = (this.ringOffset + constantPool[1] & constantPool[5]);
        this.ringOffsetBack = (this.ringOffsetBack - constantPool[1] & constantPool[5]);
        ++this.frameCounter;
    }

    /**
     * True only when RemoteConfig is synced and progress has reached the constantPool[0] cap;
     * remote status alone never ends loading.
     */
    public boolean isDone() {
        return isNonZero(RemoteConfig.synced ? 1 : 0) && isAtLeast(this.progress, constantPool[0]);
    }

    /**
     * Advances the animation, then moves progress. Once synced, progress heads for the cap and the
     * error check is skipped. Before that, a stopped RemoteConfig with a non-empty lastError
     * switches to the error view and freezes progress. Otherwise progress follows
     * RemoteConfig.status. In both moving cases, a large gap closes by constantPool[4] per tick
     * and a gap of at most constantPool[3] by constantPool[1], then the result is clamped to the
     * target.
     */
    public void tick() {
        this.advanceOffsets();
        if (isNonZero(RemoteConfig.synced ? 1 : 0)) {
            if (isLess(this.progress, constantPool[0])) {
                final int current = this.progress;
                int step;
                if (isGreater(constantPool[0] - this.progress, constantPool[3])) {
                    step = constantPool[4];
                    "".length();
                    if ("   ".length() == (0x37 ^ 0x33)) {
                        return;
                    }
                }
                else {
                    step = constantPool[1];
                }
                this.progress = current + step;
                // The large step can overshoot when the gap is just above the threshold, so the
                // clamp keeps progress from passing the cap.
                if (isGreater(this.progress, constantPool[0])) {
                    this.progress = constantPool[0];
                }
            }
            // Returning here keeps a synced loader from ever switching into the error view.
            return;
        }
        // Both conditions are needed: an error left in lastError while RemoteConfig is still
        // running does not yet switch the view.
        if (isZero(RemoteConfig.running ? 1 : 0) && isPositive(RemoteConfig.lastError.length())) {
            this.showExtra = (constantPool[1] != 0);
            this.displayText = RemoteConfig.lastError;
            return;
        }
        final int status = RemoteConfig.status;
        // Progress only moves up: if status drops below the current progress, nothing changes
        // until reset().
        if (isLess(this.progress, status)) {
            final int current = this.progress;
            int step;
            if (isGreater(status - this.progress, constantPool[3])) {
                step = constantPool[4];
                "".length();
                if (null != null) {
                    return;
                }
            }
            else {
                step = constantPool[1];
            }
            this.progress = current + step;
            // The same clamp as above, against the remote status instead of the cap.
            if (isGreater(this.progress, status)) {
                this.progress = status;
            }
        }
    }

    /**
     * Returns the widget to its starting state and starts the remote work again;
     * RemoteConfig.status is zeroed before startAsync so a status left from the last run cannot
     * jump progress ahead.
     */
    public void reset() {
        this.showExtra = (constantPool[2] != 0);
        // The chained assignment zeroes progress and ringOffsetBack together; ringOffsetBack is
        // zeroed once more below, which has the same result.
        this.ringOffsetBack = (this.progress = constantPool[2]);
        this.prevRingOffset = (this.ringOffset = constantPool[2]);
        this.ringOffsetBack = constantPool[2];
        this.frameCounter = constantPool[2];
        this.displayText = SpinnerWidget.defaultText;
        RemoteConfig.status = constantPool[2];
        RemoteConfig.startAsync();
    }

    /**
     * Returns the measured height of timeLabel plus constantPool[21], used as the vertical step
     * between the two extra lines; it needs a loaded layout, which drawStatus has already checked.
     */
    private int measureWidth() {
        this.textMeasure.measure(this.layout, timeLabel);
        return (int)this.textMeasure.height + constantPool[21];
    }

    /**
     * Handles user input in the error view. Outside it, the call returns false and does nothing;
     * with completed set, it returns true; otherwise it runs reset() to retry and returns false.
     */
    public boolean advance(boolean completed) {
        if (isZero(this.showExtra ? 1 : 0)) {
            return constantPool[2] != 0;
        }
        if (isNonZero(completed ? 1 : 0)) {
            return constantPool[1] != 0;
        }
        this.reset();
        return constantPool[2] != 0;
    }

    /**
     * Returns padChar repeated a number of times that rises by one every constantPool[21] frames
     * and wraps modulo constantPool[25], so the padding grows and then starts empty again.
     */
    private String buildPadding() {
        // Integer division slows the cycle; if frameCounter ever passes Integer.MAX_VALUE it turns
        // negative, the remainder is zero or negative, the loop below does not run, and the
        // padding is empty.
        final int dots = this.frameCounter / constantPool[21] % constantPool[25];
        final StringBuffer builder = new StringBuffer();
        int i = constantPool[2];
        while (isLess(i, dots)) {
            builder.append(SpinnerWidget.padChar);
            "".length();
            ++i;
            "".length();
            if ("  ".length() <= 0x0) {
                return null;
            }
        }
        return builder.toString();
    }

    /**
     * Draws text centred on x, either on one line if it fits within maxWidth or broken greedily
     * into words that are joined back one at a time until the next word would overflow. Each
     * finished line is drawn one line step below the previous one.
     */
    private void drawWrappedText(TextRenderer3 textRenderer, String text, int x, int y, int argb, int maxWidth) {
        if (!isNotNull(this.layout) || !isNotNull(text) || isZero(text.length())) {
            return;
        }
        this.textMeasure.measure(this.layout, text);
        // compareNanHigh treats a NaN width as too wide, so an unmeasurable string goes to the
        // word-splitting path instead of being drawn as one line.
        if (isNonPositive(compareNanHigh(this.textMeasure.width, maxWidth))) {
            this.drawLine(textRenderer, text, x, y, argb);
            return;
        }
        // The line step comes from the height of the whole text measured above, before the loop
        // overwrites textMeasure, plus constantPool[25]; every wrapped line uses this same step.
        final int lineH = (int)this.textMeasure.height + constantPool[25];
        int lineIdx = constantPool[2];
        final StringBuffer current = new StringBuffer();
        final char[] splitStr = { (char) constantPool[63] };
        // The text is split on one character and the same character is used to join words back;
        // consecutive separators give empty words, which are joined back as doubled separators.
        final String[] words = text.split(new String(splitStr));
        int wi = constantPool[2];
        while (isLess(wi, words.length)) {
            final String candidate = isZero(current.length()) ? words[wi] : (current + new String(new char[] { (char) constantPool[63] }) + words[wi]);
            this.textMeasure.measure(this.layout, candidate);
            // A line is cut only when the candidate is too wide and the current line is not empty,
            // so a single word wider than maxWidth is still drawn alone on its own line rather
            // than dropped; a NaN width counts as fitting here because compareNanLow treats NaN as
            // smaller.
            if (isPositive(compareNanLow(this.textMeasure.width, maxWidth)) && isPositive(current.length())) {
                this.drawLine(textRenderer, current.toString(), x, y + lineIdx, argb);
                lineIdx += lineH;
                current.setLength(constantPool[2]);
                // The word that did not fit starts the next line.
                current.append(words[wi]);
                "".length();
                "".length();
                if ("   ".length() == ((0x61 ^ 0x79) & ~(0xa ^ 0x12))) {
                    return;
                }
            }
            else {
                current.setLength(constantPool[2]);
                current.append(candidate);
                "".length();
            }
            ++wi;
            "".length();
            if (" ".length() > "  ".length()) {
                return;
            }
        }
        // The last partial line is still pending after the loop and would be lost without this
        // draw.
        if (isPositive(current.length())) {
            this.drawLine(textRenderer, current.toString(), x, y + lineIdx, argb);
        }
    }

    /**
     * Draws constantPool[19] short arcs of extent constantPool[10] on a circle of radius radius *
     * constantPool[71] / constantPool[0], spaced constantPool[73] apart and turned together by
     * ringOffsetBack.
     */
    private void drawPulse(SpriteRenderer renderer, int cx, int cy, int radius) {
        final int r = radius * constantPool[71] / constantPool[0];
        renderer.setFlags(constantPool[72]);
        int i = constantPool[2];
        while (isLess(i, constantPool[19])) {
            // ringOffsetBack counts sine-table steps; multiplying by constantPool[70] and dividing
            // by constantPool[63], the table length, turns those steps into the angle units
            // drawArc takes.
            final int rot = i * constantPool[73] + this.ringOffsetBack * constantPool[70] / constantPool[63];
            renderer.drawArc(cx - r, cy - r, r * constantPool[7], r * constantPool[7], rot, constantPool[10]);
            ++i;
            "".length();
            if (null != null) {
                return;
            }
        }
    }

    /**
     * Paints one frame in back-to-front order: bands, top and bottom strips, pulse arcs, dot, the
     * lagging star layer and then the current one, the bar track, fill, highlight and border, the
     * error panel, and all text last so that it is drawn on top.
     */
    public void draw(TextRenderer3 textRenderer, SpriteRenderer renderer, int w, int h) {
        this.drawTickMarks(renderer, w, h);
        renderer.setFlags(constantPool[6]);
        renderer.fillRect(constantPool[2], constantPool[2], w, constantPool[4]);
        renderer.fillRect(constantPool[2], h - constantPool[4], w, constantPool[4]);
        final int cx = w / constantPool[7];
        // The centre is shifted up by constantPool[8] from the middle of the screen to leave room
        // for the bar and text below the ring.
        final int cy = h / constantPool[7] - constantPool[8];
        // The radius follows the shorter screen side divided by constantPool[9], but never drops
        // below constantPool[10], so very small screens still get a visible ring.
        int radius = Math.min(w, h) / constantPool[9];
        if (isLess(radius, constantPool[10])) {
            radius = constantPool[10];
        }
        this.drawPulse(renderer, cx, cy, radius);
        this.drawDot(renderer, cx, cy, radius);
        this.drawRingSegments(renderer, cx, cy, radius, this.prevRingOffset, constantPool[11], constantPool[12]);
        this.drawRingSegments(renderer, cx, cy, radius, this.ringOffset, constantPool[13], constantPool[14]);
        final int barW = w * constantPool[4] / constantPool[15];
        final int barH = constantPool[16];
        final int barX = (w - barW) / constantPool[7];
        final int barY = cy + radius + constantPool[17];
        renderer.setFlags(constantPool[18]);
        renderer.fillRoundRect(barX, barY, barW, barH, constantPool[19], constantPool[19]);
        // The fill width is the inner width of the track times progress over the cap, multiplied
        // before dividing so integer division keeps precision; at progress zero, fill is zero and
        // the fill is skipped.
        final int fill = (barW - constantPool[7]) * this.progress / constantPool[0];
        if (isPositive(fill)) {
            // The fill colour switches to constantPool[20] once progress reaches the cap; the
            // border below switches colour at the same point.
            final int col = isAtLeast(this.progress, constantPool[0]) ? constantPool[20] : constantPool[13];
            renderer.setFlags(col);
            renderer.fillRoundRect(barX + constantPool[1], barY + constantPool[1], fill, barH - constantPool[7], constantPool[21], constantPool[21]);
            renderer.setFlags(constantPool[22]);
            // The highlight covers the same width as the fill but only the top part of it, its
            // height being the inner bar height divided by constantPool[4].
            renderer.fillRoundRect(barX + constantPool[1], barY + constantPool[1], fill, (barH - constantPool[7]) / constantPool[4], constantPool[21], constantPool[21]);
        }
        final int borderCol = isAtLeast(this.progress, constantPool[0]) ? constantPool[22] : constantPool[23];
        renderer.setFlags(borderCol);
        renderer.drawRoundRect(barX, barY, barW, barH, constantPool[19], constantPool[19]);
        if (isNonZero(this.showExtra ? 1 : 0)) {
            // The error panel starts constantPool[24] below the bar, and drawStatus places the two
            // extra lines inside it.
            this.drawBackground(renderer, barY + barH + constantPool[24], w);
        }
        this.drawStatus(textRenderer, cx, cy, radius, barY, barH, w);
    }

    /**
     * Fills the whole screen with horizontal bands of equal height, one per offsetTable colour,
     * from top to bottom.
     */
    private void drawTickMarks(SpriteRenderer renderer, int w, int h) {
        final int bands = SpinnerWidget.offsetTable.length;
        int segH = h / bands;
        // On a screen shorter than the band count, h / bands would be zero; the floor makes each
        // band at least constantPool[1] high so y still moves down.
        if (isLess(segH, constantPool[1])) {
            segH = constantPool[1];
        }
        int y = constantPool[2];
        int i = constantPool[2];
        while (isLess(i, bands)) {
            renderer.setFlags(SpinnerWidget.offsetTable[i]);
            // The last band takes whatever height is left, so rounding in h / bands leaves no gap at
            // the bottom.
            final int hh = isEqual(i, bands - constantPool[1]) ? (h - y) : segH;
            renderer.fillRect(constantPool[2], y, w, hh);
            y += segH;
            ++i;
            "".length();
            if (((0xc5 ^ 0x90 ^ 3 + 121 - 62 + 65) & (0x17 ^ 0x52 ^ (0x2f ^ 0x40) ^ -" ".length())) != 0x0) {
                return;
            }
        }
    }

    /**
     * Fills an ellipse centred horizontally on x with its top a third of dotH above the ring's
     * lower edge (y + radius); its width is radius * constantPool[68] / constantPool[0] and its
     * height is radius / constantPool[4].
     */
    private void drawDot(SpriteRenderer renderer, int x, int y, int radius) {
        final int dotW = radius * SpinnerWidget.constantPool[68] / SpinnerWidget.constantPool[0];
        final int dotH = radius / SpinnerWidget.constantPool[4];
        renderer.setFlags(SpinnerWidget.constantPool[69]);
        renderer.fillArc(x - dotW / SpinnerWidget.constantPool[7], y + radius - dotH / SpinnerWidget.constantPool[4], dotW, dotH, SpinnerWidget.constantPool[2], SpinnerWidget.constantPool[70]);
    }

    /**
     * Draws the error panel: a filled rounded rectangle of width screenW * constantPool[25] /
     * constantPool[15], centred horizontally, with a fixed height of constantPool[76], then its
     * outline in a second colour.
     */
    private void drawBackground(SpriteRenderer renderer, int y, int screenW) {
        final int panelW = screenW * SpinnerWidget.constantPool[25] / SpinnerWidget.constantPool[15];
        final int panelX = (screenW - panelW) / SpinnerWidget.constantPool[7];
        final int panelH = SpinnerWidget.constantPool[76];
        renderer.setFlags(SpinnerWidget.constantPool[18]);
        renderer.fillRoundRect(panelX, y, panelW, panelH, SpinnerWidget.constantPool[16], SpinnerWidget.constantPool[16]);
        renderer.setFlags(SpinnerWidget.constantPool[6]);
        renderer.drawRoundRect(panelX, y, panelW, panelH, SpinnerWidget.constantPool[16], SpinnerWidget.constantPool[16]);
    }

    private static boolean isPositive(final int n) {
        return n > 0;
    }

    private static boolean isNull(final Object o) {
        return o == null;
    }

    private static boolean isNonZero(final int n) {
        return n != 0;
    }

    private static boolean isNotNull(final Object o) {
        return o != null;
    }

    private static boolean isZero(final int n) {
        return n == 0;
    }

    private static boolean isNonPositive(final int n) {
        return n <= 0;
    }

    /**
     * Fills every constantPool slot from constant expressions; it runs first in the static
     * initializer because the sine table, band colours and strings below all read from the pool.
     */
    private static void initConstants() {
        constantPool = new int[114];
        constantPool[0] = 0xf3 ^ 0xaf ^ (4 ^ 0x3c);
        constantPool[1] = " ".length();
        constantPool[2] = (145 + 122 - 200 + 99 ^ 150 + 22 - -16 + 8) & (0x79 ^ 0x4a ^ (0x4b ^ 0x1a) ^ -" ".length());
        constantPool[3] = "   ".length() ^ (0x14 ^ 0x1b);
        constantPool[4] = "   ".length();
        constantPool[5] = 0x6d ^ 0x72;
        constantPool[6] = ~0x24c0 & 0xc0aeee;
        constantPool[7] = "  ".length();
        constantPool[8] = 0xde ^ 0xc6;
        constantPool[9] = 3 ^ 0x53 ^ (0x17 ^ 0x40);
        constantPool[10] = 149 + 7 - 113 + 138 ^ 52 + 128 - 107 + 94;
        constantPool[11] = ~0x20a1 & 0x6b6abf;
        constantPool[12] = -(~0x5630 & 0x5fbf) & (~0x1040 & 0x3a3fde);
        constantPool[13] = -(~0x220e & 0x72af) & (~0 & 0xd4f0b7);
        constantPool[14] = ~0x587 & 0x5c3f9f;
        constantPool[15] = 0x22 ^ 0x27;
        constantPool[16] = 0xf8 ^ 0xb1 ^ (0x1e ^ 0x5d);
        constantPool[17] = 26 + 50 - 11 + 105 ^ 66 + 83 - 45 + 28;
        constantPool[18] = ~0x1f2 & 0x2a1bfe;
        constantPool[19] = 18 + 89 - 0 + 33 ^ 32 + 129 - 117 + 88;
        constantPool[20] = ~0x1600 & 0xffdf4d;
        constantPool[21] = 88 + 109 - 57 + 19 ^ 105 + 103 - 91 + 36;
        constantPool[22] = -(~0x6218 & 0x7e5a) & (~4 & 0xfffedf);
        constantPool[23] = -(~0x228c & 0x378e) & (~0 & 0x8b7f2f);
        constantPool[24] = 47 + 109 - 93 + 80 ^ 82 + 69 - 24 + 26;
        constantPool[25] = 0xe1 ^ 0xbb ^ (0xc9 ^ 0x97);
        constantPool[26] = 0x7d ^ 0x70;
        constantPool[27] = 47 + 184 - 30 + 47 ^ 65 + 45 - -69 + 3;
        constantPool[28] = 168 + 52 - 54 + 80 ^ 74 + 83 - 106 + 114;
        constantPool[29] = 0x5d ^ 0x12;
        constantPool[30] = 116 + 110 - 171 + 109 ^ 101 + 27 - 29 + 40;
        constantPool[31] = 41 + 141 - 136 + 174 ^ 59 + 97 - 98 + 96;
        constantPool[32] = 0x75 ^ 0x1a;
        constantPool[33] = 0x98 ^ 0xa0 ^ (0x15 ^ 0x43);
        constantPool[34] = 0x4a ^ 0x3e;
        constantPool[35] = 71 + 104 - 37 + 50 ^ 117 + 154 - 221 + 131;
        constantPool[36] = 0x44 ^ 0x4e ^ (8 ^ 0x7b);
        constantPool[37] = 0xa ^ 0x3e ^ (0x48 ^ 0xf);
        constantPool[38] = 0x79 ^ 0x72;
        constantPool[39] = 0x47 ^ 0x3f;
        constantPool[40] = 0xaf ^ 0xa0;
        constantPool[41] = 0xdf ^ 0xad;
        constantPool[42] = 0xe1 ^ 0x8c;
        constantPool[43] = 0x3d ^ 0x69 ^ (0x6c ^ 0x59);
        constantPool[44] = 0xda ^ 0xb6;
        constantPool[45] = 0x7c ^ 0x4e;
        constantPool[46] = 6 ^ 0x6f ^ (0x53 ^ 0x5c);
        constantPool[47] = 0x16 ^ 0x18;
        constantPool[48] = 0x45 ^ 0x48 ^ (0xe3 ^ 0x9e);
        constantPool[49] = 0x34 ^ 0x61 ^ (0x78 ^ 0x4a);
        constantPool[50] = 45 + 41 - 84 + 156 ^ 54 + 84 - 59 + 49;
        constantPool[51] = 0x99 ^ 0xc2 ^ (0x6a ^ 0x21);
        constantPool[52] = 0x6e ^ 0x7f;
        constantPool[53] = 0x8b ^ 0x98;
        constantPool[54] = 112 + 27 - -28 + 45 ^ 77 + 156 - 85 + 44;
        constantPool[55] = 0xc9 ^ 0x99 ^ (0xe5 ^ 0xa0);
        constantPool[56] = 140 + 8 - 84 + 81 ^ 106 + 97 - 103 + 34;
        constantPool[57] = 0x1a ^ 0x74 ^ (0x64 ^ 0x13);
        constantPool[58] = 0x3b ^ 0x21;
        constantPool[59] = 0x56 ^ 0x4d;
        constantPool[60] = 0x59 ^ 0x53 ^ (0x74 ^ 0x62);
        constantPool[61] = 0x33 ^ 0x10 ^ (0x92 ^ 0xac);
        constantPool[62] = 198 + 145 - 147 + 11 + (0xa6 ^ 0xbc) - (16 + 128 - -3 + 84) + (166 + 30 - -13 + 44);
        constantPool[63] = 0x7f ^ 0x5f;
        constantPool[64] = ~0xc0 & 0x9a7afe;
        constantPool[65] = ~0x104 & 0xf3e3bc;
        constantPool[66] = ~0x2930 & 0xfffb7a;
        constantPool[67] = -(~0x1260 & 0x32e6) & (~0x410 & 0xb8beff);
        constantPool[68] = 123 + 110 - 103 + 10;
        constantPool[69] = -(~0x2a84 & 0x7bf7) & (~0x2088 & 0x147dff);
        constantPool[70] = ~0x1687 & 0x17ef;
        constantPool[71] = (0xf ^ 0x58) + (0x75 ^ 0x28) - (0x42 ^ 0x10) + (0x4b ^ 8);
        constantPool[72] = -(~0x4228 & 0x667d) & (~0 & 0x8b7e7f);
        constantPool[73] = 0x48 ^ 0x65;
        constantPool[74] = 128 + 33 - 14 + 8 ^ 96 + 63 - 24 + 42;
        constantPool[75] = -(~0x49a & 0x66fb) & (~0x898 & 0x237eff);
        constantPool[76] = 0x2e ^ 0x18;
        constantPool[77] = ~0x4084 & 0x2e5b8e;
        constantPool[78] = -(~0x229e & 0x66bf) & (~0xd1 & 0x3a67ff);
        constantPool[79] = ~0x5000 & 0x4a7e13;
        constantPool[80] = -(~0x510 & 0x3dd1) & (~0x220 & 0x6b7ffe);
        constantPool[81] = ~0x5cad & 0x5dbd;
        constantPool[82] = ~0x2018 & 0x3ebb;
        constantPool[83] = 0xd ^ 0x18 ^ (0x77 ^ 0xb);
        constantPool[84] = ~0x6110 & 0x7fff;
        constantPool[85] = -(~0x55a4 & 0x75bd) & (~0x120 & 0x3fff);
        constantPool[86] = 198 + 70 - 155 + 123 ^ 145 + 68 - 163 + 103;
        constantPool[87] = 0xb4 ^ 0x98 ^ (0x35 ^ 0x3b);
        constantPool[88] = 0xc3 ^ 0x86 ^ (0x43 ^ 0x45);
        constantPool[89] = 176 + 208 - 373 + 212 ^ 163 + 69 - 59 + 13;
        constantPool[90] = ~0x120 & 0x1ff7;
        constantPool[91] = 113 + 44 - 150 + 139 ^ 3 + 34 - -17 + 136;
        constantPool[92] = 0x1e ^ 0x75;
        constantPool[93] = 0xb2 ^ 0xba ^ (0xcd ^ 0xad);
        constantPool[94] = 190 + 224 - 324 + 154;
        constantPool[95] = ~0x3444 & 0x3555;
        constantPool[96] = -(~4 & 0x5c54) & (~0x2000 & 0x7dff);
        constantPool[97] = ~0x4114 & 0x5ff7;
        constantPool[98] = 0xe5 ^ 0x96 ^ (0xd7 ^ 0xc7);
        constantPool[99] = 0x46 ^ 0xf ^ (0x29 ^ 0x41);
        constantPool[100] = 0xfd ^ 0xb4;
        constantPool[101] = 0xd0 ^ 0x9a;
        constantPool[102] = 84 + 165 - 119 + 77 ^ 133 + 11 - 66 + 64;
        constantPool[103] = 0x8a ^ 0xae ^ (0xd1 ^ 0xb7);
        constantPool[104] = -(~0x4284 & 0x62df) & (~0x100 & 0x3fff);
        constantPool[105] = 48 + 41 - 23 + 90 + (0x1a ^ 0x6c) - (112 + 137 - 231 + 197) + (67 + 160 - 110 + 61);
        constantPool[106] = ~0x4106 & 0x5fa7;
        constantPool[107] = ~0x2008 & 0x3ecb;
        constantPool[108] = 0x48 ^ 0x1c;
        constantPool[109] = -(~0x1cec & 0x7dff) & (~0 & 0x7fff);
        constantPool[110] = 0x50 ^ 0x5a ^ (0x28 ^ 0x72);
        constantPool[111] = 0x9d ^ 0xbe;
        constantPool[112] = 43 + 81 - 75 + 168 + (0x16 ^ 0x11) - (0x1b ^ 0x5d) + (0x1d ^ 0x5a);
        constantPool[113] = 0xc8 ^ 0x80 ^ (0x38 ^ 0x55);
    }

    private static boolean isGreater(final int n, final int n2) {
        return n > n2;
    }

    private static boolean isEqual(final int n, final int n2) {
        return n == n2;
    }

    private static boolean isLess(final int n, final int n2) {
        return n < n2;
    }

    // compare treating NaN as greater
    private static int compareNanHigh(final float n, final float n2) {
        return (n < n2) ? -1 : ((n == n2) ? 0 : 1);
    }

    // compare treating NaN as smaller
    private static int compareNanLow(final float n, final float n2) {
        return (n > n2) ? 1 : ((n == n2) ? 0 : -1);
    }

    private static boolean isAtLeast(final int n, final int n2) {
        return n >= n2;
    }

    static {
        // The pool must exist before any of the tables below are built, since they take every
        // index and value from it.
        initConstants();
        // The table holds a full cosine period as three-digit values, so point positions carry a
        // small rounding error.
        final float[] sines = new float[constantPool[63]];
        sines[constantPool[2]] = 1.0f;
        sines[constantPool[1]] = 0.981f;
        sines[constantPool[7]] = 0.924f;
        sines[constantPool[4]] = 0.831f;
        sines[constantPool[25]] = 0.707f;
        sines[constantPool[15]] = 0.556f;
        sines[constantPool[21]] = 0.383f;
        sines[constantPool[9]] = 0.195f;
        sines[constantPool[19]] = 0.0f;
        sines[constantPool[35]] = -0.195f;
        sines[constantPool[16]] = -0.383f;
        sines[constantPool[38]] = -0.556f;
        sines[constantPool[3]] = -0.707f;
        sines[constantPool[26]] = -0.831f;
        sines[constantPool[47]] = -0.924f;
        sines[constantPool[40]] = -0.981f;
        sines[constantPool[51]] = -1.0f;
        sines[constantPool[52]] = -0.981f;
        sines[constantPool[10]] = -0.924f;
        sines[constantPool[53]] = -0.831f;
        sines[constantPool[54]] = -0.707f;
        sines[constantPool[55]] = -0.556f;
        sines[constantPool[24]] = -0.383f;
        sines[constantPool[56]] = -0.195f;
        sines[constantPool[8]] = 0.0f;
        sines[constantPool[57]] = 0.195f;
        sines[constantPool[58]] = 0.383f;
        sines[constantPool[59]] = 0.556f;
        sines[constantPool[60]] = 0.707f;
        sines[constantPool[61]] = 0.831f;
        sines[constantPool[50]] = 0.924f;
        sines[constantPool[5]] = 0.981f;
        sineTable = sines;
        // Band colours are assigned as a mirror: the first and last assignments use
        // constantPool[75], the next pair constantPool[77], and so on inward to constantPool[80]
        // in the middle.
        final int[] bands = new int[constantPool[38]];
        bands[constantPool[2]] = constantPool[75];
        bands[constantPool[1]] = constantPool[77];
        bands[constantPool[7]] = constantPool[78];
        bands[constantPool[4]] = constantPool[79];
        bands[constantPool[25]] = constantPool[14];
        bands[constantPool[15]] = constantPool[80];
        bands[constantPool[21]] = constantPool[14];
        bands[constantPool[9]] = constantPool[79];
        bands[constantPool[19]] = constantPool[78];
        bands[constantPool[35]] = constantPool[77];
        bands[constantPool[16]] = constantPool[75];
        offsetTable = bands;
        // Each display string is built one character at a time from pool entries into an array
        // sized by another pool entry, then turned into a String.
        char[] defaultChars = new char[constantPool[51]];
        defaultChars[constantPool[2]] = (char) constantPool[81];
        defaultChars[constantPool[1]] = (char) constantPool[43];
        defaultChars[constantPool[7]] = (char) constantPool[33];
        defaultChars[constantPool[4]] = (char) constantPool[49];
        defaultChars[constantPool[25]] = (char) constantPool[63];
        defaultChars[constantPool[15]] = (char) constantPool[34];
        defaultChars[constantPool[21]] = (char) constantPool[82];
        defaultChars[constantPool[9]] = (char) constantPool[83];
        defaultChars[constantPool[19]] = (char) constantPool[63];
        defaultChars[constantPool[35]] = (char) constantPool[0];
        defaultChars[constantPool[16]] = (char) constantPool[84];
        defaultChars[constantPool[38]] = (char) constantPool[63];
        defaultChars[constantPool[3]] = (char) constantPool[44];
        defaultChars[constantPool[26]] = (char) constantPool[83];
        defaultChars[constantPool[47]] = (char) constantPool[85];
        defaultChars[constantPool[40]] = (char) constantPool[86];
        defaultText = new String(defaultChars);
        char[] counterChars = new char[constantPool[87]];
        counterChars[constantPool[2]] = (char) constantPool[88];
        counterChars[constantPool[1]] = (char) constantPool[44];
        counterChars[constantPool[7]] = (char) constantPool[83];
        counterChars[constantPool[4]] = (char) constantPool[89];
        counterChars[constantPool[25]] = (char) constantPool[33];
        counterChars[constantPool[15]] = (char) constantPool[34];
        counterChars[constantPool[21]] = (char) constantPool[63];
        counterChars[constantPool[9]] = (char) constantPool[44];
        counterChars[constantPool[19]] = (char) constantPool[90];
        counterChars[constantPool[35]] = (char) constantPool[83];
        counterChars[constantPool[16]] = (char) constantPool[91];
        counterChars[constantPool[38]] = (char) constantPool[63];
        counterChars[constantPool[3]] = (char) constantPool[92];
        counterChars[constantPool[26]] = (char) constantPool[93];
        counterChars[constantPool[47]] = (char) constantPool[94];
        counterChars[constantPool[40]] = (char) constantPool[33];
        counterChars[constantPool[51]] = (char) constantPool[49];
        counterChars[constantPool[52]] = (char) constantPool[63];
        counterChars[constantPool[10]] = (char) constantPool[34];
        counterChars[constantPool[53]] = (char) constantPool[82];
        counterChars[constantPool[54]] = (char) constantPool[83];
        counterChars[constantPool[55]] = (char) constantPool[63];
        counterChars[constantPool[24]] = (char) constantPool[95];
        counterChars[constantPool[56]] = (char) constantPool[96];
        counterChars[constantPool[8]] = (char) constantPool[97];
        counterChars[constantPool[57]] = (char) constantPool[98];
        counterChars[constantPool[58]] = (char) constantPool[63];
        counterChars[constantPool[59]] = (char) constantPool[0];
        counterChars[constantPool[60]] = (char) constantPool[84];
        counterChars[constantPool[61]] = (char) constantPool[63];
        counterChars[constantPool[50]] = (char) constantPool[44];
        counterChars[constantPool[5]] = (char) constantPool[83];
        counterChars[constantPool[63]] = (char) constantPool[85];
        counterChars[constantPool[99]] = (char) constantPool[86];
        counterPrefix = new String(counterChars);
        char[] timeChars = new char[constantPool[15]];
        timeChars[constantPool[2]] = (char) constantPool[27];
        timeChars[constantPool[1]] = (char) constantPool[100];
        timeChars[constantPool[7]] = (char) constantPool[27];
        timeChars[constantPool[4]] = (char) constantPool[101];
        timeChars[constantPool[25]] = (char) constantPool[102];
        timeLabel = new String(timeChars);
        char[] labelChars = new char[constantPool[58]];
        labelChars[constantPool[2]] = (char) constantPool[103];
        labelChars[constantPool[1]] = (char) constantPool[104];
        labelChars[constantPool[7]] = (char) constantPool[42];
        labelChars[constantPool[4]] = (char) constantPool[63];
        labelChars[constantPool[25]] = (char) constantPool[48];
        labelChars[constantPool[15]] = (char) constantPool[93];
        labelChars[constantPool[21]] = (char) constantPool[105];
        labelChars[constantPool[9]] = (char) constantPool[42];
        labelChars[constantPool[19]] = (char) constantPool[63];
        labelChars[constantPool[35]] = (char) constantPool[30];
        labelChars[constantPool[16]] = (char) constantPool[63];
        labelChars[constantPool[38]] = (char) constantPool[98];
        labelChars[constantPool[3]] = (char) constantPool[93];
        labelChars[constantPool[26]] = (char) constantPool[106];
        labelChars[constantPool[47]] = (char) constantPool[42];
        labelChars[constantPool[40]] = (char) constantPool[63];
        labelChars[constantPool[51]] = (char) constantPool[95];
        labelChars[constantPool[52]] = (char) constantPool[107];
        labelChars[constantPool[10]] = (char) constantPool[63];
        labelChars[constantPool[53]] = (char) constantPool[108];
        labelChars[constantPool[54]] = (char) constantPool[93];
        labelChars[constantPool[55]] = (char) constantPool[109];
        labelChars[constantPool[24]] = (char) constantPool[63];
        labelChars[constantPool[56]] = (char) constantPool[44];
        labelChars[constantPool[8]] = (char) constantPool[106];
        labelChars[constantPool[57]] = (char) constantPool[83];
        labelPrefix = new String(labelChars);
        char[] statusChars = new char[constantPool[40]];
        statusChars[constantPool[2]] = (char) constantPool[110];
        statusChars[constantPool[1]] = (char) constantPool[93];
        statusChars[constantPool[7]] = (char) constantPool[105];
        statusChars[constantPool[4]] = (char) constantPool[42];
        statusChars[constantPool[25]] = (char) constantPool[63];
        statusChars[constantPool[15]] = (char) constantPool[111];
        statusChars[constantPool[21]] = (char) constantPool[63];
        statusChars[constantPool[9]] = (char) constantPool[95];
        statusChars[constantPool[19]] = (char) constantPool[107];
        statusChars[constantPool[35]] = (char) constantPool[63];
        statusChars[constantPool[16]] = (char) constantPool[108];
        statusChars[constantPool[38]] = (char) constantPool[93];
        statusChars[constantPool[3]] = (char) constantPool[32];
        statusChars[constantPool[26]] = (char) constantPool[112];
        statusChars[constantPool[47]] = (char) constantPool[34];
        statusText = new String(statusChars);
        // padChar and suffix each hold exactly one character, since their arrays are sized by
        // constantPool[1], the length of a one-space string.
        char[] padChars = new char[constantPool[1]];
        padChars[constantPool[2]] = (char) constantPool[17];
        padChar = new String(padChars);
        char[] suffixChars = new char[constantPool[1]];
        suffixChars[constantPool[2]] = (char) constantPool[113];
        suffix = new String(suffixChars);
    }
}
