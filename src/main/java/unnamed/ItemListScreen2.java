/*
 * Shows a framed box holding a column of labelled text fields (TextEditor4), of which normally
 * only the selected one is enabled. Keys, pointer taps and the Scroller3 all write the shared
 * selectedIndex, and each path then re-enables just the matching field and scrolls to it. Key
 * codes are forwarded only to enabled fields. When the right soft key reports event 1, the texts
 * of seven fields are sent through PacketSender4 and World is fired.
 */
package unnamed;

public final class ItemListScreen2 extends GameScreen11 implements EventCallback {
    /**
     * Sized by constants[0]; each slot is filled in the constructor, so every other method assumes
     * no slot is null.
     */
    private TextEditor4[] items = new TextEditor4[constants[0]];

    private int fieldWidth;

    /**
     * Supplies both the field titles and the painted row labels. It must hold at least
     * items.length entries, or the constructor's loop throws.
     */
    private String[] labels = RemoteConfig.stringTables[constants[1]];

    private String[] titles;

    private int boxX;

    private int fieldX;

    /**
     * Can range from constants[11] up to labels.length, so it may point past the last field. Code
     * that touches items[selectedIndex] checks it against items.length first.
     */
    private int selectedIndex;

    /**
     * Holds the most recently constructed screen.
     */
    public static ItemListScreen2 instance;

    private int boxHeight;

    public Scroller3 scroller;

    private int boxY;

    private int boxWidth;

    private static int[] constants;

    static {
        // Runs on class initialisation, before any instance field initialiser, so items and labels
        // can index the table safely.
        initConstants();
    }

    private static boolean isGreater(int arg0, int arg1) {
        return arg0 > arg1;
    }

    private static boolean isNonZero(int arg0) {
        return arg0 != 0;
    }

    @Override
    public final void activate() {
        super.activate();
        scroller.reset();
    }

    private static boolean isZero(int arg0) {
        return arg0 == 0;
    }

    private static boolean isNegative(int arg0) {
        return arg0 < 0;
    }

    @Override
    public final void updateSelection() {
        // The key at constants[6] steps the selection back. Below zero it wraps to labels.length,
        // one past the last label index. The forward key wraps past labels.length back to
        // constants[7].
        if (isNonZero(BackgroundScene.keyDownState[constants[6]] ? 1 : 0)) {
            selectedIndex -= constants[8];
            if (isNegative(selectedIndex)) {
                selectedIndex = labels.length;
            }
            scroller.setTarget(selectedIndex * scroller.scale);
            "".length();
            if("  ".length()<0) return;
        } else if (isNonZero(BackgroundScene.keyDownState[constants[12]] ? 1
                : 0)) {
            selectedIndex += constants[8];
            if (isGreater(selectedIndex, labels.length)) {
                selectedIndex = constants[7];
            }
            scroller.setTarget(selectedIndex * scroller.scale);
        }
        // Runs when either key is down, after the move above. Keys are cleared so one press moves
        // a single step. All fields are then disabled and only the selected one re-enabled, when
        // it exists.
        if (!isZero(BackgroundScene.keyDownState[constants[6]] ? 1 : 0)
                || isNonZero(BackgroundScene.keyDownState[constants[12]] ? 1
                        : 0)) {
            BackgroundScene.clearKeysDown();
            int i=constants[7];
            while(isLess(i,items.length)) {
                items[i].enabled=constants[7]!=0;
                ++i;
                "".length();
                if(((0xa4^0x92)&~(0x33^5))!=((0x6f^0x5e)&~(9^0x38))) return;
            }
            if (isLess(selectedIndex, items.length)) {
                items[selectedIndex].enabled = constants[8] != 0;
            }
            scroller.setTarget(selectedIndex * scroller.scale);
        }
        // Select the field lying under the pointer
        if (isNonZero(BackgroundScene.isAreaClear(boxX, boxY, boxWidth, boxHeight) ? 1 : 0)
                && isNonZero(BackgroundScene.pointerUp ? 1 : 0)) {
            int i=constants[7];
            while(isLess(i,items.length)) {
                if(isNonZero(BackgroundScene.isAreaClear(items[i].left, items[i].top,items[i].boxWidth, items[i].height)?1:0)) {
                    selectedIndex=i;
                }
                ++i;
                "".length();
                if(-"   ".length()>=0) return;
            }
        }
        super.updateSelection();
        // Cleared again after the superclass has handled selection, so the same key state is not
        // read twice.
        BackgroundScene.clearKeysDown();
    }

    @Override
    public final void onKey(int keyCode) {
        // The key goes to the superclass first, then to every enabled field. Usually that is one
        // field, but more are possible if several were enabled.
        super.onKey(keyCode);
        int i=constants[7];
        while(isLess(i,items.length)) {
            if(isNonZero(items[i].enabled?1:0)) {
                items[i].handleKey(keyCode);
                "".length();
            }
            ++i;
            "".length();
            if((0x5b^0x56)<=0) return;
        }
    }

    private static boolean isLess(int arg0, int arg1) {
        return arg0 < arg1;
    }

    public ItemListScreen2() {
        // The initial text of field i comes from titles[i], so this table needs at least
        // items.length entries too.
        titles = RemoteConfig.stringTables[constants[2]];
        scroller = new Scroller3();
        instance = this;
        boxX = BackgroundScene.centerX - constants[3];
        boxY = RemoteConfig.ids[constants[1]];
        boxWidth = RemoteConfig.ids[constants[4]];
        boxHeight = BackgroundScene.screenHeight - constants[5];
        fieldWidth = boxWidth - constants[5];
        // Centres the fields: for example, centerX 120 and fieldWidth 100 with the divisor "
        // ".length() give fieldX 120 - 50 = 70.
        fieldX = BackgroundScene.centerX - fieldWidth / constants[6];
        int i=constants[7];
        while(isLess(i,items.length)) {
            items[i]=new TextEditor4();
            items[i].title=labels[i];
            items[i].left=fieldX;
            items[i].boxWidth=fieldWidth;
            // Row i's top is (i + constants[8]) * constants[9], the same spacing paint uses for
            // the labels.
            items[i].top=(i+constants[8])*constants[9];
            items[i].height=GameScreen11.rowHeight+constants[6];
            items[i].enabled=constants[7]!=0;
            items[i].setMode(constants[10]);
            items[i].setText(titles[i]);
            // Only the first field starts enabled, matching the initial selectedIndex.
            if(isZero(i)) {
                items[i].enabled=constants[8]!=0;
            }
            ++i;
            "".length();
            if(" ".length()<-" ".length()) throw null;
        }
        // Registers this screen as the soft key's callback, with constants[8] as its id. onEvent
        // acts only on id 1.
        super.rightSoftKey=new MenuItem2(StringConstants.titleText,this,constants[8],null);
    }

    @Override
    public final void tick() {
        super.tick();
        // Advances the shared frame counter. Once it exceeds screenWidth2 * constants[10] +
        // constants[3], it restarts at constants[3].
        if (isGreater(World.frameCounter += constants[8],
                BackgroundScene.screenWidth2 * constants[10] + constants[3])) {
            World.frameCounter = constants[3];
        }
        int i=constants[7];
        while(isLess(i,items.length)) {
            items[i].tick();
            ++i;
            "".length();
            if(" ".length()<=0) return;
        }
        new DisplaySettings2();
        "".length();
        Object nnObj = null;
        DisplaySettings2
                result;
        if (!isZero((result=scroller.step()).visible?1:0)||isNonZero(result.enabled?1:0)) {
            // The scroller's step result overrides the selection when it is visible or enabled.
            // The byte cast keeps only the low eight bits of margin, limiting the index to
            // -128..127.
            selectedIndex=(byte)result.margin;
        }
        scroller.advance();
        result.getClass();
        "".length();
        // A selection equal to constants[11] disables every field, leaving none to receive keys.
        if(isEqual(selectedIndex,constants[11])) {
            int j=constants[7];
            while(isLess(j,items.length)) {
                items[j].enabled=constants[7]!=0;
                ++j;
                "".length();
                if(-(0xb2^0xbb^(0xbb^0xb7))>=0) return;
            }
        }
    }

    @Override
    public final void paint(ScaledCanvas4 canvas) {
        canvas.setColor(constants[7]);
        canvas.fillRect(constants[7], constants[7], BackgroundScene.screenWidth2, BackgroundScene.screenHeight);
        BackgroundScene.render(canvas);
        GuiDrawHelper.drawFramedBox(boxX, boxY, boxWidth, boxHeight, canvas);
        TextRenderer2.titleRenderer.drawText(canvas,StringConstants.titleText,BackgroundScene.centerX,boxY+constants[13],constants[6]);
        // Re-initialised each frame with labels.length rows of height constants[9], covering the
        // box below the title strip, which is constants[14] high.
        scroller.init(labels.length,constants[9],boxX,boxY+constants[14],boxWidth,boxHeight-constants[14],constants[8]!=0,constants[7]);
        scroller.renderAt(canvas,boxX,boxY+constants[14],boxWidth,boxHeight-constants[14]);
        int i=constants[7];
        while(isLess(i,labels.length)) {
            // Every label uses plainRenderer except the last, which uses centerRenderer. Each is
            // drawn constants[15] above its field row's top.
            if(notEqual(i,labels.length-constants[8])) {
                TextRenderer2.plainRenderer.drawText(canvas,labels[i],BackgroundScene.centerX,(i+constants[8])*constants[9]-constants[15],constants[6]);
                "".length();
                if("  ".length()<0) return;
            } else {
                TextRenderer2.centerRenderer.drawText(canvas,labels[i],BackgroundScene.centerX,(i+constants[8])*constants[9]-constants[15],constants[6]);
            }
            ++i;
            "".length();
            if("  ".length()>=((0xf8^0x8b)&(0x45^0x32))) return;
        }
        int j=constants[7];
        while(isLess(j,items.length)) {
            items[j].paintSimple(canvas);
            ++j;
            "".length();
            if(null!=null) return;
        }
        // Painted last, so the superclass's own drawing appears over the list.
        super.paint(canvas);
    }

    private static boolean notEqual(int arg0, int arg1) {
        return arg0 != arg1;
    }

    private static boolean isEqual(int arg0, int arg1) {
        return arg0 == arg1;
    }

    @Override
    public final void onEvent(int eventId, Object payload) {
        switch(eventId){
        case 1:
            // Reads fields at seven fixed indices. items.length must exceed each of them, or this
            // throws before anything is sent.
            PacketSender4.getInstance().sendSevenStrings(items[constants[7]].getText(),
                    items[constants[8]].getText(),
                    items[constants[6]].getText(),
                    items[constants[10]].getText(),
                    items[constants[16]].getText(),
                    items[constants[17]].getText(),
                    items[constants[18]].getText());
            // Sound is switched off (set to constants[7] != 0) before World is fired. Event ids
            // other than 1 are ignored.
            BackgroundScene.soundEnabled=constants[7]!=0;
            World.getInstance().fire();
            return;
        }
    }

    private static void initConstants() {
        // Holds 19 entries. Every size, index, offset and key code in this screen is read from
        // this table.
        constants=new int[19];
        constants[0]=23+64-(-87)+21^100+96-105+105;
        constants[1]=0xc1^0x98^(0x77^0x3c);
        constants[2]=27+139-92+91^14+102-37+103;
        constants[3]=0x31^0x2d^(7^0x7f);
        constants[4]=0x58^0x4c^(0x54^0x7e);
        constants[5]=154+148-241+112^4+127-114+116;
        constants[6]="  ".length();
        constants[7]=(0x7b^0x46^(0x71^0x1e))&(0x7a^0x35^(0x15^8)^-" ".length());
        constants[8]=" ".length();
        constants[9]=0x6e^0x69^(0xbd^0x88);
        constants[10]="   ".length();
        constants[11]=-" ".length();
        constants[12]=0x2a^2^(0x68^0x48);
        constants[13]=0xb8^0xb2;
        constants[14]=0xbd^0xa4;
        constants[15]=0x95^0x98;
        constants[16]=0x61^0x65;
        constants[17]=0x83^0x86;
        constants[18]=55+159-38+22^124+16-(-18)+34;
    }
}
