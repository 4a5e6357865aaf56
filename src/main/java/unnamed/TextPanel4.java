/*
 * Draws a timed text bubble over a GameState3 owner, run as an EffectScheduler task. create wraps
 * the text, makes the panel the owner's textPanel and queues it. Each update follows the owner,
 * counts down the lifetime and drops the task once it ends or the owner shows another panel.
 * buildChain splits multi-line text so the static current panel and its label step through the
 * lines on event 8000, one panel per line.
 */
package unnamed;

public final class TextPanel4 extends EffectScheduler implements EventCallback {
    public MenuItem2 label;
    private GameState3 owner;
    public static TextPanel4 current;
    private int timeToLive;
    private int lineIndex;
    public TextPanel4() { enabled = RemoteConfig.flags[0]; }
    private String[] wrappedText;
    private String[] allLines;
    private int anchorX;
    private int slideOffset;
    private int anchorY;
    private boolean enabled;
    /**
     * Starts from a config value; create narrows it to 64 for text under 10 characters, and a
     * screen 128 wide forces 128.
     */
    private int xPos = RemoteConfig.ids[constants[0]];
    private int scrollOffset;
    @Override
    public final void render(ScaledCanvas4 canvas) {
        int x = anchorX;
        int baseY = anchorY;
        canvas.setColor(constants[9]);
        // The box top is anchorY minus scrollOffset minus 15 plus slideOffset minus 12 per line
        // minus 10: for 2 lines, anchorY 100, scrollOffset 20 and slideOffset 1 that gives 32,
        // with a filled height of 37 centred on anchorX.
        canvas.fillRoundRect(x - (xPos / constants[10]) - constants[2],
                baseY - scrollOffset - constants[11] + slideOffset
                    - (wrappedText.length * constants[12]) - constants[5],
                xPos + constants[10],
                (wrappedText.length + constants[2]) * constants[12] + constants[2],
                constants[12], constants[12]);
        canvas.setColor(constants[1]);
        canvas.drawRoundRect(x - (xPos / constants[10]) - constants[2],
                baseY - scrollOffset - constants[11] + slideOffset
                    - (wrappedText.length * constants[12]) - constants[5],
                xPos + constants[2],
                (wrappedText.length + constants[2]) * constants[12],
                constants[12], constants[12]);
        Painter4.paint(canvas, constants[13], x - constants[14],
                baseY - scrollOffset - constants[11] + slideOffset + constants[10],
                constants[1]/*0*/, constants[15]);
        // Line i sits at the base minus 12 times (count minus i) minus 4, so the last line is 16
        // above the base and the icon is drawn at base plus 2.
        for (int i = constants[1]; isLess(i, wrappedText.length); i++)
            TextRenderer2.lineRenderer.drawText(canvas, wrappedText[i], x,
                    (baseY - scrollOffset - constants[11] + slideOffset)
                            + i * constants[12] - wrappedText.length * constants[12] - constants[16],
                    constants[10]);
    }
    @Override
    public final void update() {
        // Read again every tick so the bubble tracks the owner; scrollOffset is owner.baseX2 plus
        // 10.
        if (isNotNull(owner)) {
            anchorX = owner.originX;
            anchorY = owner.originY2;
            scrollOffset = owner.baseX2 + constants[5];
        }
        // A lifetime of 1 reaches 0 here and ends the panel this tick; a negative start never
        // changes, so only the owner checks can end it.
        if (isPositive(timeToLive))
            timeToLive -= constants[2];
        // slideOffset falls from 7 to 1, lifting the bubble 6 pixels over the first 6 updates.
        if (isGreater(slideOffset, constants[2]))
            slideOffset -= constants[2];
        // Leaves the scheduler when the owner holds another panel or none, or when the lifetime is
        // 0; a null owner means only the lifetime can end it.
        if ((((isNotNull(owner))
             && (isNotNull(owner.textPanel)))
            && (!(isSame(owner.textPanel, this))))
            || ((isNotNull(owner))
                && (!(isNotNull(owner.textPanel))))
            || (isZero(timeToLive)))  {
            EffectScheduler.activeTasks.removeElement(this);
            EffectScheduler.pendingTasks.removeElement(this);
        }
    }
    @Override
    public final void onEvent(int id, Object source) {
        if (isEqual(id, constants[4])) {
            // Works on the static current, not this: the next line gets current's remaining
            // lifetime, and past the last line both current and the owner's panel are cleared.
            int nextIndex = current.lineIndex;
            nextIndex++;
            if ((isAtLeast(nextIndex, current.allLines.length)))
                current.owner.textPanel = (current = null);
            else {
                // create makes next the owner's textPanel, so the old panel removes itself on its
                // next update.
                TextPanel4 next = create(current.allLines[nextIndex], current.timeToLive, current.owner);
                next.lineIndex = nextIndex;
                next.allLines = current.allLines;
                next.label = current.label;
                current = next;
            }
        }
    }
    
    
    private static boolean isEqual(int x, int y) {
    	return x==y;
    }
    
    private static boolean isLess(int x, int y) {
    	return x<y;
    }
    
    private static boolean isGreater(int x, int y) {
    	return x>y;
    }
    
    private static boolean isSame(Object x, Object y) {
    	return x==y; 
    }
    
    private static boolean isNotNull(Object obj) {
    	return obj!=null;
    }
    
    private static boolean isAtLeast(int x, int y) {
    	return x>=y;
    }
    
    private static boolean isZero(int x) {
    	return x==0;
    }
    
    private static boolean isPositive(int x) {
    	return x>0;
    }

    private static int[] constants;
    
    private static void initConstants() {
    	constants = new int[17];
    	constants[0] = 19;
    	constants[1] = 0;
    	constants[2] = 1;
    	constants[3] = 1000;
    	constants[4] = 8000;
    	constants[5] = 10;
    	constants[6] = 64;
    	constants[7] = 128;
    	constants[8] = 7;
    	constants[9] = 0xFFFFFF;
    	constants[10] = 2;
    	constants[11] = 15;
    	constants[12] = 12;
    	constants[13] = 941;
    	constants[14] = 3;
    	constants[15] = 17;
    	constants[16] = 4;
    }
    
    static {
    	initConstants();
    }

    public static TextPanel4 create(String text,
                                      int timeToLive, GameState3 owner) {
        TextPanel4 panel = new TextPanel4();
        if ((isLess(text.length(), constants[5])))
            panel.xPos = constants[6];
        if ((isEqual(BackgroundScene.screenWidth2,constants[7])))
            panel.xPos = constants[7];
        panel.wrappedText
            = TextRenderer2.textWrapper.wrap(text,
                                                   (panel.xPos - constants[5]));
        panel.timeToLive = timeToLive;
        // text and owner must be non-null. Any earlier panel of this owner is replaced
        // here.
        panel.owner = owner;
        panel.anchorX = owner.originX;
        panel.anchorY = owner.originY2;
        owner.textPanel = panel;
        panel.slideOffset = constants[8];
        EffectScheduler.pendingTasks.addElement(panel);
        return panel;
    }

    public static void buildChain
    (String content, int timeToLive, GameState3 owner) {
        String[] lines
            = TrigTables2.splitString(content, "\n", constants[1]);
        // A single line makes a plain panel and leaves current and any running chain unchanged.
        if ((isEqual(lines.length, constants[2])))
            create(lines[(constants[1])],
                   timeToLive, owner);
        else {
            current = create(lines[(constants[1])],
                             timeToLive, owner);
            current.lineIndex = (constants[1]);
            current.allLines = lines;
            // The callback stays the first panel, while onEvent advances through the static
            // current and every later panel reuses this label.
            current.label = new MenuItem2
            (StringConstants.defaultText,
             current, constants[4], null);
        }
    }
}
