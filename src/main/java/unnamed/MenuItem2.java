package unnamed;

/**
 * Item of a menu.
 * It shows either an image or a text label drawn over a background image.
 */
public final class MenuItem2 {
	private static int[] s;

	static {
		// This static block runs before any instance exists, so field initializers that read s[0]
		// see the filled table.
		initConstants();
	}

	/** Width of menu item. */
	public int width = GameScreen11.softKeyWidth;
	/** Height of menu item. */
	public int height = GameScreen11.softKeyHeight;
	/** Highlight state, updated by {@link #hitTest()}. */
	public boolean active = RemoteConfig.flags[s[0]];
	/** Menu item label. */
	public String label;
	/** If item contains an icon, this is its image. */
	public Bitmap image;
	/** Event id sent when the item is activated. */
	public int index;
	/** Custom object given to menu item. */
	public Object payload;
	/** Array of label strings. */
	public String[] labels;
	/** X position of top-left corner. */
	public int posX = RemoteConfig.ids[s[0]];
	/** Y position of top-left corner. */
	public int posY = RemoteConfig.ids[s[0]];
	/** Custom event callback for events triggered by this menu item.
	 * If null, callback is the game itself.*/
	public EventCallback container;

	private Bitmap cachedImage;
	private Bitmap target;


    /**
     * Notify clients of menu item being activated
     */
    public final void activate() {
        // Only a positive index is sent; an item with a zero or negative id does nothing when
        // activated.
        if (!isPositive(index)) {
            return; // do not handle
        }
        // A null container sends the event to the World singleton instead.
        if (isNotNull(container)) {
            container.onEvent(index, payload); // send event to handler
        } else {
            World.getInstance().onEvent(index, payload); // send event to game
        }
    }

    /**
     * Checks the item's area, with a small margin, and updates {@link #active}.
     * @return true if the area check passes and both click flags are set
     */
    public final boolean hitTest() {
        // Starts inactive; only the dirtyView branch below highlights it again.
        active = (s[0] != 0);
        // Check visibility in hit test
        if (isNonZero(BackgroundScene.isAreaClear(posX
                - s[2], posY
                - s[2], width
                + s[4], height
                + s[4])? 1 : 0)) {
            if (isNonZero(BackgroundScene.pointerDown? 1 : 0)) {
                active = (s[5] != 0);
            }
            // Returns true only when both flags are set inside the area; dirtyView alone
            // highlights the item but does not click it.
            if (isNonZero(BackgroundScene.pointerUp? 1 : 0) && isNonZero(BackgroundScene.tapPending? 1 : 0)) {
                return (s[5] != 0);
            }
        }
        return (s[0] != 0);
    }

    /**
     * Indicates user clicked at MenuItem and the action must be started.
     *
     */
    public final void onClick() {
		// Because of short-circuiting, hitTest and its highlight update run only when both
		// coordinates are positive.
		if (isPositive(posX)
				&& isPositive(posY) && isNonZero(hitTest()? 1 : 0)) {
			AudioEngine.setTrackVolume(AudioEngine.stateCodeF, 0.5F);

			// The event is sent before the flags are cleared, so the handler sees them unchanged.
			this.activate();
            // Clearing both flags keeps the same click from firing again on the next check.
            BackgroundScene.pointerDown = (s[0] != 0);
			active = (s[0] != 0);
		}
	}

    /**
     * Position keeps its defaults; onClick acts only after posX and posY are set to positive
     * values.
     */
    public MenuItem2(String label, EventCallback container, int index,
            Object payload) {
        this.label = label;
        this.index = index;
        this.container = container;
        this.payload = payload;
    }

    public MenuItem2(String label, EventCallback container, int index,
            Object payload, int posX, int posY) {
        this.label = label;
        this.index = index;
        this.container = container;
        this.payload = payload;
        // set coordinates
        this.posX = posX;
        this.posY = posY;

        this.width = GameScreen11.softKeyWidth;
        this.height = GameScreen11.softKeyHeight;

        // Clear cached images
        this.cachedImage = null;
        this.target = null;
    }

    /**
     * Paints the item to given ScaledCanvas.
     * 
     * @param canvas target canvas
     */
    public final void draw(ScaledCanvas4 canvas) {
        if (isNotNull(image)) {
            // Each offset is half a reported image size, so a size of 40 adds 20; anchor 3 is
            // passed through.
            canvas.drawImage(image, posX + ScaledCanvas4.widthOf(image) / s[1], posY
                    + ScaledCanvas4.heightOf(image) / s[1], s[2]);
        } else if (!"".equals(label)) {
            // Inactive items get World.imageOn and active ones get World.imageOff.
            if (isZero(active ? 1 : 0)) {
                canvas.drawImage(World.imageOn, posX, posY, s[0]);
            } else {
                canvas.drawImage(World.imageOff, posX, posY, s[0]);
            }
            // Text is drawn 36 right of and 6 below the item origin, with anchor 2.
            TextRenderer2.defaultFont.drawText(canvas, label, posX + s[3], posY + s[4], s[1]);
        } else {
            // label only (no background image)
            TextRenderer2.defaultFont.drawText(canvas, label, posX + s[3], posY + s[4], s[1]);
        }
    }

    public MenuItem2(String label, int index, int posX, int posY) {
        this.label = label;
        this.index = index;
        this.posX = posX;
        this.posY = posY;
    }

    public MenuItem2(String label, int index, Object payload) {
        this.label = label;
        this.index = index;
        this.payload = payload;
    }

    public MenuItem2(String label, int index) {
		this.label = label;
		this.index = index;
	}

    private static boolean isNotNull(Object obj) {
        return obj != null;
    }

    private static void initConstants() {
        s = new int[6];
        s[0] = 0;
        s[1] = 2;
        s[2] = 3;
        s[3] = 36;
        s[4] = 6;
        s[5] = 1;
    }

    private static boolean isZero(int value) {
        return value == 0;
    }

    private static boolean notSame(Object first, Object second) {
        return first != second;
    }

    private static boolean isNonZero(int value) {
        return value != 0;
    }

    private static boolean isPositive(int value) {
        return value > 0;
    }
}
