/*
 * A menu screen that lets the user pick one of three entries (compact platform) or four
 * (otherwise) and stores the choice as the "typeClient" preference. enter() sets the panel size
 * and centred position and the labels, then resets the selection. render() draws the panel, title
 * and rows, filling the selected row with the highlight colour. updateSlots() moves the selection
 * on key flags or pointer hits. A hit, or command 1000 from the first label, confirms through
 * handle(), which saves the index and notifies the platform listener.
 */
package unnamed;

public final class MenuScreen2 extends TileSlotManager implements Handler {
    private int posX;
    /**
     * itemY is used as the panel width and itemSpacing as its height; posX and posY are the
     * panel's top-left corner, all set in enter().
     */
    private int itemY;
    /**
     * Index of the highlighted row; -1 matches no row in render, and the first key step in
     * updateSlots turns it into 0.
     */
    private int itemCount = Tables.ids[1];
    private int posY;
    private int itemSpacing;

    @Override
    public final void render(Canvas i) {
        i.setColor(0);
        i.fillRect(0, 0, CommandRouter.screenWidth, CommandRouter.screenHeight);
        CommandRouter.render(i);
        FrameRenderer.drawPanel(this.posX, this.posY, this.itemY, this.itemSpacing, i);
        String s = Tables.keys[667];
        int i1 = Hud.font.measureWidth(s);
        i.setColor(FrameRenderer.edgeTexture);
        // The title box starts 12 px left of the centred text and is 22 px wider than it, so the
        // margins are 12 px and 10 px.
        i.fillGradient(CommandRouter.halfWidth - i1 / 2 - 12, this.posY + 7, i1 + 22, 24, 6, 6);
        i.setColor(FrameRenderer.shadowTexture);
        i.drawGradient(CommandRouter.halfWidth - i1 / 2 - 12, this.posY + 7, i1 + 22, 24, 6, 6);
        Hud.font.drawText(i, s, CommandRouter.halfWidth, this.posY + 12, 2);
        String[] ss;
        if (Platform.isCompact()) {
            ss = Tables.stringTables[22];
        } else {
            ss = Tables.stringTables[23];
        }
        // Rows start 50 px below the panel top, are 28 px high and 35 px apart, so with posY 20
        // row 2 begins at y 140.
        int i2 = this.posY + 50;
        int i3 = 0;
        while (i3 < ss.length) {
            i.setColor(FrameRenderer.edgeTexture);
            i.fillRect(this.posX + 10, i2 + i3 * 35, this.itemY - 20, 28);
            i.setColor(0x574949);
            i.drawOval(this.posX + 10, i2 + i3 * 35, this.itemY - 20, 28);
            if (i3 == this.itemCount) {
                i.setColor(FrameRenderer.shadowTexture);
                i.fillRect(this.posX + 10, i2 + i3 * 35, this.itemY - 20, 28);
                i.setColor(0xA8A8A8);
                i.drawOval(this.posX + 10, i2 + i3 * 35, this.itemY - 20, 28);
            }
            Hud.smallFont.drawText(i, ss[i3], this.posX + this.itemY / 2, i2 + i3 * 35 + 8, 2);
            i3++;
        }
        super.render(i);
        // The textured frame is drawn only while no other window is active.
        if (CommandRouter.activeWindow == null) {
            FrameRenderer.drawTexturedFrame(i, super.secondPending, super.firstPending, super.pendingRequest);
        }
    }

    @Override
    public final void exit() {
        ConnectionManager.timerTicks = ConnectionManager.timerTicks + 1;
        // The counter wraps back to 100 once it passes 100 + 3 × screenWidth, so a 240 px screen
        // wraps after 820.
        if (ConnectionManager.timerTicks > 100 + 3 * CommandRouter.screenWidth) {
            ConnectionManager.timerTicks = 100;
        }
        super.exit();
    }

    @Override
    public final void enter() {
        ConnectionManager.heightSnapshot = CommandRouter.screenHeight;
        // loadStage uses the cycleIndex left by the previous enter(), because a new one is only
        // drawn below.
        if (CommandRouter.currentStage == 2) {
            CommandRouter.loadStage(0);
        } else {
            CommandRouter.loadStage(Settings2.cycleIndex);
        }
        super.enter();
        if (ConnectionManager.pendingPayload != null) {
            ConnectionManager.pendingPayload = null;
        }
        // The clock gives 0 to 8, and 5 or 6 become 4, so 5 and 6 never occur.
        Settings2.cycleIndex = (byte) ((int) (System.currentTimeMillis() % 9L));
        if (Settings2.cycleIndex == 5 || Settings2.cycleIndex == 6) {
            Settings2.cycleIndex = (byte) 4;
        }
        ConnectionManager.setEnabled(true);
        ConnectionManager.timerTicks = 100;
        this.itemY = 170;
        this.itemSpacing = 200;
        // smaller panel on small screens
        if (CommandRouter.screenWidth == 128 || CommandRouter.screenHeight <= 208) {
            this.itemY = 126;
            this.itemSpacing = 160;
        }
        if (!Platform.isCompact()) {
            this.itemSpacing += 35;
        }
        // Centres the panel, e.g. width 240 and itemY 170 give posX 35.
        this.posX = CommandRouter.screenWidth / 2 - this.itemY / 2;
        this.posY = CommandRouter.screenHeight / 2 - this.itemSpacing / 2;
        if (CommandRouter.screenHeight <= 250) {
            this.posY -= 10;
        }
        String s;
        if (CommandRouter.borderless) {
            s = "";
        } else {
            s = Strings.titleText;
        }
        super.firstPending = new Label(s, this, 1000, null);
        super.pendingRequest = new Label(Strings.hintText, CommandRouter.instance, 8885, null);
        this.itemCount = -1;
        if (!CommandRouter.borderless) {
            this.itemCount = 0;
        }
    }

    @Override
    public final void handle(int i, Object o) {
        switch (i) {
            case 1000:
                CommandRouter.activeWindow = null;
                int i1 = this.itemCount;
                // the fourth entry of the extended list maps to client type 4
                if (!Platform.isCompact() && this.itemCount == 3) {
                    i1 = 4;
                }
                // The remapped index is what gets stored; the selection field itself is left
                // unchanged.
                setTypeClient(i1);
                EventCode.sink.reset();
                return;
            default:
                return;
        }
    }

    @Override
    public final void updateSlots() {
        int i;
        if (Platform.isCompact()) {
            i = 3;
        } else {
            i = 4;
        }
        int i1 = i;
        if (CommandRouter.flags[2] || CommandRouter.flags[4] || CommandRouter.flags[6] || CommandRouter.flags[8]) {
            // Any of the four flags steps the selection forward with wraparound, e.g. with 3
            // entries index 2 goes to 0.
            this.itemCount = (this.itemCount + 1) % i1;
        }
        if (CommandRouter.debugOn) {
            // The hit area starts 45 px below the panel top and spans one more row than the list,
            // so touches just below the last row still confirm.
            if (CommandRouter.checkBounds(this.posX + 10, this.posY + 45, this.itemY - 10, i1 * 35 + 35)) {
                if (CommandRouter.analogEnabled) {
                    // Maps the pointer's y to a row and clamps it into 0..i1-1, e.g. posY 20 and
                    // currentY 120 give (120 - 65) / 35 = 1.
                    int i2 = (CommandRouter.currentY - (this.posY + 45)) / 35;
                    if (i2 < 0) {
                        i2 = 0;
                    }
                    if (i2 >= i1) {
                        i2 = i1 - 1;
                    }
                    this.itemCount = i2;
                }
                // A hit always confirms; when analog input is off, the current selection is
                // confirmed without moving it.
                handle(1000, null);
            }
        }
        super.updateSlots();
        // Flags are cleared after use so one press is handled only once.
        CommandRouter.clearFlags();
    }

    public static void setTypeClient(int i) {
        Preferences.putInt("typeClient", i);
        Preferences.save(i);
        ChangeListener o = Platform.getListener();
        if (o != null) {
            o.onChange(i);
        }
    }
}
