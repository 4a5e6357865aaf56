/*
 * Draws a node's overhead information onto a ScaledCanvas4: an optional name line, a status line,
 * a secondary label with a small icon, and at most one state icon. drawLabels keeps a running
 * height in lastX and draws each item at originY2 minus that height. So every item sits above the
 * previous one, and lastX ends as the total height used. Which items appear depends on the node's
 * flags, on World.state, on the shared instance from getInstance(), and on the fonts array indexed
 * by fontIndex.
 */
package unnamed;

public class GameState3 extends ComponentManager {
    public boolean bordered;
    private boolean showLabel;
    /**
     * Shared by all nodes; fontIndex picks the font used for the name when visible2 is set and for
     * the status line.
     */
    private static TextRenderer2[] fonts;
    /**
     * Must be a valid index into fonts whenever visible2 is set or the status line is drawn,
     * otherwise the lookup throws.
     */
    private byte fontIndex;
    public byte kind2;
    public String label;
    public boolean visible2;
    public GameState3[] children;
    public Actor5 anchor;
    public byte kind;
    public int width2;
    public boolean flipped;
    public int originY;
    public boolean visible;
    public byte alpha;
    public int duration;
    private int lastX;
    public short flags;
    public Particle3 owner;
    public int labelOffset;
    public GameState3 hoveredNode;
    public boolean active2;
    public TileRenderer3 anchorFocus;
    public boolean selected;
    public String label2;
    /**
     * originX and originY2 both start from the same Screen.positions entry. Callers must move them
     * before drawing if the node is placed elsewhere.
     */
    public int originX = Screen.positions[GameState3.numbers[1]];
    private static int[] numbers;
    public boolean hidden;
    public int originY2 = Screen.positions[GameState3.numbers[1]];

    // Stacks this node's text lines and icons upward from its origin; lastX holds the height used so far.
    public final void drawLabels(ScaledCanvas4 canvas) {
        // Resets the running height on every call, so repeated draws do not accumulate. The base
        // is labelOffset plus a fixed margin.
        this.lastX = labelOffset + numbers[1];
        int base = this.lastX;
        int extra;
        // Extra headroom is added only when at least one of visible, selected or hidden is set.
        // When all three are clear, numbers[0] is used instead.
        if (isUnset(visible ? 1 : 0) && isUnset(selected ? 1 : 0)
                && isUnset(hidden ? 1 : 0)) {
            extra = numbers[0];
            "".length();
            if (-(85 + 121 - 193 + 133 ^ 81 + 53 - -15 + 1) > 0) {
                return;
            }
        } else {
            extra = numbers[53];
        }
        this.lastX = base + extra;
        TileMap tileMap;
        // findTileMap runs only when flags reaches the threshold, because && short-circuits; its
        // result is assigned inside the condition. An enabled map's anchorY is then added to the
        // height.
        if (isAtLeast(flags, numbers[28])
                && isNotNull(tileMap = findTileMap(flags, numbers[9] != 0))
                && isSet(tileMap.enabled ? 1 : 0)) {
            this.lastX += tileMap.anchorY;
        }
        // A flipped node draws nothing beyond the base height unless active2 is also set. lastX
        // still keeps the base value computed above.
        if (!isSet(flipped ? 1 : 0) || isSet(active2 ? 1 : 0)) {
            // Records whether a name line was drawn. Only then is label2 drawn further down.
            int drewName = numbers[0];
            if (isSet(active2 ? 1 : 0)) {
                // Calls refresh before reading World.state, so the state check sees refreshed
                // values.
                World.refresh();
                "".length();
                if (notEqual(World.state, numbers[9])) {
                    // With a positive fontIndex, the name is drawn whenever the world is not in
                    // the compared state. Without one, it is drawn only when the node has no
                    // owner, hoveredNode, anchorFocus or anchor.
                    if (isPositive(fontIndex)) {
                        drewName = numbers[9];
                        this.lastX += TextRenderer2.font.advance();
                        // When visible2 is clear the outline font is used; otherwise the font from
                        // fonts[fontIndex] is used. Either way, the name's baseline sits one font
                        // advance above the previous item.
                        if (isUnset(visible2 ? 1 : 0)) {
                            TextRenderer2.outlineFont.drawText(canvas, label, originX,
                                    originY2 - this.lastX, numbers[12], TextRenderer2.textColor);
                            "".length();
                            if (-"   ".length() > 0) {
                                return;
                            }
                        } else {
                            fonts[fontIndex]
                                    .drawText(canvas, label, originX,
                                    originY2 - this.lastX, numbers[12], TextRenderer2.textColor);
                        }
                        this.lastX += numbers[9];
                        "".length();
                        if ("   ".length() <= -" ".length()) {
                            return;
                        }
                    } else if (isNull(owner) && isNull(hoveredNode)
                            && isNull(anchorFocus) && isNull(anchor)) {
                        // This branch repeats the name drawing of the positive-fontIndex case. If
                        // any of the four references is set, no name is drawn and drewName stays
                        // unset.
                        drewName = numbers[9];
                        this.lastX += TextRenderer2.font.advance();
                        if (isUnset(visible2 ? 1 : 0)) {
                            TextRenderer2.outlineFont.drawText(canvas, label, originX,
                                    originY2 - this.lastX, numbers[12], TextRenderer2.textColor);
                            "".length();
                            if (-" ".length() > "  ".length()) {
                                return;
                            }
                        } else {
                            fonts[fontIndex]
                                    .drawText(canvas, label, originX,
                                    originY2 - this.lastX, numbers[12], TextRenderer2.textColor);
                        }
                        this.lastX += numbers[9];
                        "".length();
                        if (-" ".length() > 0) {
                            return;
                        }
                    }
                } else {
                    // In the compared world state, refresh() is called again and its finished flag
                    // chooses between the START and GAME_OVER texts, drawn in the shadow font.
                    // drewName is not set here, so label2 is skipped for this case.
                    if (isUnset(World.refresh().finished ? 1 : 0)) {
                        this.lastX += TextRenderer2.font.advance();
                        TextRenderer2.shadowFont.drawText(canvas, ConstantStrings.START, originX,
                                originY2 - this.lastX, numbers[12], TextRenderer2.textColor);
                        "".length();
                        if (-" ".length() > (0x9b ^ 0x9f)) {
                            return;
                        }
                    } else {
                        this.lastX += TextRenderer2.font.advance();
                        TextRenderer2.shadowFont.drawText(canvas, ConstantStrings.GAME_OVER, originX,
                                originY2 - this.lastX, numbers[12], TextRenderer2.textColor);
                        "".length();
                        if (-" ".length() >= "   ".length()) {
                            return;
                        }
                    }
                    this.lastX += numbers[9];
                }
            } else if (isNotNull(getInstance().hoveredNode)
                    && isSet(getInstance().hoveredNode.equals(this) ? 1 : 0)) {
                // Applies when this node is the shared instance's hoveredNode. An extra numbers[1]
                // gap is reserved, and draw2 paints just left of originX before the name is
                // stacked on top of it.
                drewName = numbers[9];
                this.lastX += numbers[1];
                draw2(canvas, originX - numbers[11], originY2 - this.lastX);
                this.lastX += TextRenderer2.font.advance();
                if (isUnset(visible2 ? 1 : 0)) {
                    TextRenderer2.outlineFont.drawText(canvas, label, originX,
                            originY2 - this.lastX, numbers[12], TextRenderer2.textColor);
                    "".length();
                    if ((0x8b ^ 0x9f ^ (0x40 ^ 0x51)) <= 0) {
                        return;
                    }
                } else {
                    fonts[fontIndex]
                            .drawText(canvas, label, originX, originY2 - this.lastX,
                            numbers[12], TextRenderer2.textColor);
                }
                this.lastX += numbers[9];
                "".length();
                if (((0x74 ^ 0x28) & ~(0x32 ^ 0x6e)) < -" ".length()) {
                    return;
                }
            } else if (isUnset(showLabel ? 1 : 0)) {
                "".length();
                if (" ".length() == "  ".length()) {
                    return;
                }
            } else {
                // Reached when showLabel is set. When it is clear, no name is drawn but the status
                // and icon sections below still run.
                drewName = numbers[9];
                this.lastX += TextRenderer2.font.advance();
                if (isUnset(visible2 ? 1 : 0)) {
                    TextRenderer2.outlineFont.drawText(canvas, label, originX,
                            originY2 - this.lastX, numbers[12], TextRenderer2.textColor);
                    "".length();
                    if (null != null) {
                        return;
                    }
                } else {
                    fonts[fontIndex]
                            .drawText(canvas, label, originX, originY2 - this.lastX,
                            numbers[12], TextRenderer2.textColor);
                }
                this.lastX += numbers[9];
            }
            // A status line is added when originY is the exact negation of the shared instance's
            // originY. It is built from the prefix text, that instance's label and the suffix
            // text, separated by spaces, and uses fonts[fontIndex].
            if (equal(originY, -getInstance().originY)) {
                this.lastX += fonts[fontIndex].advance();
                fonts[fontIndex]
                        .drawText(canvas,
                        String.valueOf(new StringBuilder().append(ConstantStrings.prefixText).append(" ")
                        .append(getInstance().label).append(" ").append(ConstantStrings.suffixText)),
                        originX, originY2 - this.lastX, numbers[12], TextRenderer2.textColor);
                this.lastX += numbers[9];
            }
            // label2 must not be null, since equals is called on it. An empty label2, or no name
            // drawn earlier, skips this whole section.
            if (isUnset(label2.equals("") ? 1 : 0) && isSet(drewName)) {
                // Subtracts the gap that was added after the previous line, so label2 sits closer
                // to the line below it than a normal line would.
                this.lastX += TextRenderer2.font.advance() - numbers[9];
                int shift = numbers[0];
                // shift moves the label2 text right for positive kind2. The icon x below is
                // originX − measure(label2)/numbers[12] − numbers[3] + shift, so the icon moves
                // right by the same shift and keeps its distance to the text.
                if (isPositive(kind2)) {
                    shift = numbers[1];
                }
                TextRenderer2.labelFont.drawText(canvas, label2, originX + shift,
                        originY2 - this.lastX, numbers[12], TextRenderer2.labelColor);
                // kind2 picks one of three icons drawn beside label2, one gap lower than the text.
                // Any other kind2 value draws the text with no icon.
                if (equal(kind2, numbers[17])) {
                    Painter4.paint(canvas, numbers[94],
                            originX - (TextRenderer2.labelFont.measure(label2) / numbers[12]
                            + (numbers[3] - shift)), originY2 - this.lastX + numbers[9],
                            numbers[0], numbers[46]);
                    "".length();
                    if ("   ".length() == 0) {
                        return;
                    }
                } else if (equal(kind2, numbers[4])) {
                    Painter4.paint(canvas, numbers[95],
                            originX - (TextRenderer2.labelFont.measure(label2) / numbers[12]
                            + (numbers[3] - shift)), originY2 - this.lastX + numbers[9],
                            numbers[0], numbers[46]);
                    "".length();
                    if (-" ".length() < -" ".length()) {
                        return;
                    }
                } else if (equal(kind2, numbers[12])) {
                    Painter4.paint(canvas, numbers[96],
                            originX - (TextRenderer2.labelFont.measure(label2) / numbers[12]
                            + (numbers[3] - shift)), originY2 - this.lastX + numbers[9],
                            numbers[0], numbers[46]);
                }
                this.lastX += numbers[9];
            }
            // kind is split into three half-open ranges: (0, numbers[37]), [numbers[37],
            // numbers[30]) and [numbers[30], numbers[99]). Each range paints a different sprite,
            // and all three reserve the height of the numbers[97] sprite's offset entry.
            if (isPositive(kind) && isLess(kind, numbers[37])) {
                // Before painting, the height grows by the sprite's offset entry, so the sprite's
                // anchor lands on top of the stack.
                this.lastX += Painter4.offsets[numbers[97]][numbers[4]];
                Painter4.paint(canvas, numbers[97], originX, originY2 - this.lastX,
                        numbers[0], numbers[46]);
                this.lastX += numbers[9];
                "".length();
                if (-" ".length() > " ".length()) {
                    return;
                }
            } else if (isAtLeast(kind, numbers[37])
                    && isLess(kind, numbers[30])) {
                this.lastX += Painter4.offsets[numbers[97]][numbers[4]];
                Painter4.paint(canvas, numbers[98], originX, originY2 - this.lastX,
                        numbers[0], numbers[46]);
                this.lastX += numbers[9];
                "".length();
                if (null != null) {
                    return;
                }
            } else if (isAtLeast(kind, numbers[30])
                    && isLess(kind, numbers[99])) {
                this.lastX += Painter4.offsets[numbers[97]][numbers[4]];
                Painter4.paint(canvas, numbers[100], originX, originY2 - this.lastX,
                        numbers[0], numbers[46]);
                this.lastX += numbers[9];
                "".length();
                if (null != null) {
                    return;
                }
            } else if (isNonNegative(originY)) {
                // When kind is outside all ranges and originY is non-negative, at most one icon is
                // drawn. The checks run in a fixed priority: width2 first, then alpha values, then
                // duration. The first match paints and returns.
                if (isNonNegative(width2)) {
                    this.lastX += Painter4.offsets[numbers[101]][numbers[4]];
                    Painter4.paint(canvas, numbers[101], originX, originY2 - this.lastX,
                            numbers[0], numbers[46]);
                    this.lastX += numbers[9];
                    // Returns right after painting so that no lower-priority icon is drawn. lastX
                    // still includes this icon's height.
                    return;
                }
                // Each alpha value maps to its own sprite. The final three matches reserve height
                // from the numbers[106] sprite's offset entry.
                if (equal(alpha, numbers[17])) {
                    this.lastX += Painter4.offsets[numbers[102]][numbers[4]];
                    Painter4.paint(canvas, numbers[102], originX, originY2 - this.lastX,
                            numbers[0], numbers[46]);
                    this.lastX += numbers[9];
                    return;
                }
                if (equal(alpha, numbers[12])) {
                    this.lastX += Painter4.offsets[numbers[103]][numbers[4]];
                    Painter4.paint(canvas, numbers[103], originX, originY2 - this.lastX,
                            numbers[0], numbers[46]);
                    this.lastX += numbers[9];
                    return;
                }
                if (equal(alpha, numbers[9])) {
                    this.lastX += Painter4.offsets[numbers[104]][numbers[4]];
                    Painter4.paint(canvas, numbers[104], originX, originY2 - this.lastX,
                            numbers[0], numbers[46]);
                    this.lastX += numbers[9];
                    return;
                }
                if (equal(alpha, numbers[4])) {
                    this.lastX += Painter4.offsets[numbers[105]][numbers[4]];
                    Painter4.paint(canvas, numbers[105], originX, originY2 - this.lastX,
                            numbers[0], numbers[46]);
                    this.lastX += numbers[9];
                    return;
                }
                if (equal(alpha, numbers[1])) {
                    this.lastX += Painter4.offsets[numbers[106]][numbers[4]];
                    Painter4.paint(canvas, numbers[106], originX, originY2 - this.lastX,
                            numbers[0], numbers[46]);
                    this.lastX += numbers[9];
                    return;
                }
                if (equal(alpha, numbers[2])) {
                    this.lastX += Painter4.offsets[numbers[106]][numbers[4]];
                    Painter4.paint(canvas, numbers[104], originX, originY2 - this.lastX,
                            numbers[0], numbers[46]);
                    this.lastX += numbers[9];
                    return;
                }
                if (equal(alpha, numbers[3])) {
                    this.lastX += Painter4.offsets[numbers[106]][numbers[4]];
                    Painter4.paint(canvas, numbers[107], originX, originY2 - this.lastX,
                            numbers[0], numbers[46]);
                    this.lastX += numbers[9];
                    return;
                }
                // Checked last, and only reached when width2 is negative and alpha matched none of
                // the listed values. A non-positive duration draws no icon at all.
                if (isPositive(duration)) {
                    this.lastX += Painter4.offsets[numbers[108]][numbers[4]];
                    Painter4.paint(canvas, numbers[108], originX, originY2 - this.lastX,
                            numbers[0], numbers[46]);
                    this.lastX += numbers[9];
                }
            }
        }
    }
}
