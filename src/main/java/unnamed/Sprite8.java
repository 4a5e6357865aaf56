/*
 * Represents a named on-screen element with a position, a hit area, optional textures and a
 * message target. draw renders either the texture or a state-dependent background plus the name;
 * isHovered tests an enlarged hit area against InputState and updates active as a side effect.
 * tryActivate combines a positive position with isHovered, adjusts a sound slot's volume and calls
 * dispatchEvent, which sends depth and payload to the listener or, without one, to Game's message
 * bus. The constructors differ in which of listener, payload and position they set; the remaining
 * fields come from RemoteConfig and SpriteBoard.
 */
package unnamed;

public final class Sprite8
{
    private static int[] constants;
    public String name;
    public MessageListener listener;
    /**
     * positionX and positionYOffset are the x and y used for drawing and hit-testing; tryActivate
     * does nothing unless both are above 0.
     */
    public int positionX;
    public int positionYOffset;
    /**
     * hitWidth and positionY serve as the width and height of the hit area in isHovered; every
     * constructor sets them from SpriteBoard's board size.
     */
    public int hitWidth;
    public int positionY;
    /**
     * When texture is non-null, draw shows only it and skips the name.
     */
    public Bitmap texture;
    private Bitmap hoverTexture;
    private Bitmap shadowTexture;
    /**
     * Chooses the background image in draw; isHovered resets it to false on every call and sets it
     * true only while InputState.debugMode is set and the area test passes.
     */
    public boolean active;
    /**
     * Both the message code sent by dispatchEvent and its guard: values of 0 or less send nothing.
     */
    public int depth;
    public Object payload;
    public String[] labels;
    
    static {
        initConstants();
    }
    
    private static boolean isNonZero(final int n) {
        return n != 0;
    }
    
    /**
     * Shared defaults: position from RemoteConfig.ids at index 0, hit size from SpriteBoard,
     * active from RemoteConfig.flags at index 0.
     */
    public Sprite8(final String name, final MessageListener listener, final int depth, final Object payload) {
        this.positionX = RemoteConfig.ids[Sprite8.constants[0]];
        this.positionYOffset = RemoteConfig.ids[Sprite8.constants[0]];
        this.hitWidth = SpriteBoard.boardWidth;
        this.positionY = SpriteBoard.boardHeight;
        this.active = RemoteConfig.flags[Sprite8.constants[0]];
        this.name = name;
        this.depth = depth;
        this.listener = listener;
        this.payload = payload;
    }
    
    /**
     * Leaves listener null, so dispatchEvent falls through to Game's message bus.
     */
    public Sprite8(final String name, final int depth, final Object payload) {
        this.positionX = RemoteConfig.ids[Sprite8.constants[0]];
        this.positionYOffset = RemoteConfig.ids[Sprite8.constants[0]];
        this.hitWidth = SpriteBoard.boardWidth;
        this.positionY = SpriteBoard.boardHeight;
        this.active = RemoteConfig.flags[Sprite8.constants[0]];
        this.name = name;
        this.depth = depth;
        this.payload = payload;
    }
    
    /**
     * Sets both a listener and an explicit position, and leaves both extra textures null.
     */
    public Sprite8(final String name, final MessageListener listener, final int depth, final Object payload, final int positionX, final int positionYOffset) {
        this.positionX = RemoteConfig.ids[Sprite8.constants[0]];
        this.positionYOffset = RemoteConfig.ids[Sprite8.constants[0]];
        this.hitWidth = SpriteBoard.boardWidth;
        this.positionY = SpriteBoard.boardHeight;
        this.active = RemoteConfig.flags[Sprite8.constants[0]];
        this.name = name;
        this.depth = depth;
        this.listener = listener;
        this.payload = payload;
        this.positionX = positionX;
        this.positionYOffset = positionYOffset;
        this.hitWidth = SpriteBoard.boardWidth;
        this.positionY = SpriteBoard.boardHeight;
        this.hoverTexture = null;
        this.shadowTexture = null;
    }
    
    /**
     * Index 0 evaluates to 0, 1 to 2, 2 to 3, 3 to 36, 4 to 6 and 5 to 1; indexes 0 and 5 act as
     * false and true, the others as offsets, a divisor and anchor arguments.
     */
    private static void initConstants() {
        Sprite8.constants = new int[6];
        Sprite8.constants[0] = ((90 + 5 - -23 + 19 ^ 53 + 26 - -74 + 8) & (0xF1 ^ 0x95 ^ (0x56 ^ 0x1A) ^ -" ".length()));
        Sprite8.constants[1] = "  ".length();
        Sprite8.constants[2] = "   ".length();
        Sprite8.constants[3] = (0xB ^ 0x2F);
        Sprite8.constants[4] = (0x1C ^ 0x1A);
        Sprite8.constants[5] = " ".length();
    }
    
    // Draws the texture centred on the position, or the background image and the name.
    public final void draw(final Graphics graphics) {
        if (isNotNull(this.texture)) {
            // Half the texture's width and height are added to the position: a 40 by 20 texture at
            // (10, 10) is drawn at (30, 20) with anchor argument 3.
            graphics.drawImage(this.texture, this.positionX + Graphics.getImageWidth(this.texture) / Sprite8.constants[1], this.positionYOffset + Graphics.getImageHeight(this.texture) / Sprite8.constants[1], Sprite8.constants[2]);
            "".length();
            if (null != null) {
                return;
            }
        }
        else {
            // Compares references, not contents; when name is the interned empty literal, the
            // background is skipped but drawText still runs.
            if (isNotSame(this.name, "")) {
                // Inactive sprites get Game.inactiveImage and active ones Game.activeImage, both
                // at the unshifted position with anchor argument 0.
                if (isZero(this.active ? 1 : 0)) {
                    graphics.drawImage(Game.inactiveImage, this.positionX, this.positionYOffset, Sprite8.constants[0]);
                    "".length();
                    if (((0x3A ^ 0x7D ^ (0xC0 ^ 0x9E)) & (0x19 ^ 0x7C ^ (0xE8 ^ 0x94) ^ -" ".length())) > 0) {
                        return;
                    }
                }
                else {
                    graphics.drawImage(Game.activeImage, this.positionX, this.positionYOffset, Sprite8.constants[0]);
                }
            }
            // The name is offset 36 horizontally and 6 vertically from the position and drawn with
            // anchor argument 2.
            TextRenderer.font.drawText(graphics, this.name, this.positionX + Sprite8.constants[3], this.positionYOffset + Sprite8.constants[4], Sprite8.constants[1]);
        }
    }
    
    private static boolean isNotNull(final Object o) {
        return o != null;
    }
    
    public final void tryActivate() {
        // && short-circuits, so isHovered and its side effect on active run only for sprites at
        // positive coordinates.
        if (isPositive(this.positionX) && isPositive(this.positionYOffset) && isNonZero(this.isHovered() ? 1 : 0)) {
            SoundPlayer.setVolume(SoundPlayer.sfxSlot4, 0.5f);
            this.dispatchEvent();
            // Both flags are cleared after dispatch; with debugMode false, later isHovered calls
            // leave active false until debugMode is set again.
            InputState.debugMode = (Sprite8.constants[0] != 0);
            this.active = (Sprite8.constants[0] != 0);
        }
    }
    
    private static boolean isZero(final int n) {
        return n == 0;
    }
    
    private static boolean isPositive(final int n) {
        return n > 0;
    }
    
    /**
     * Leaves listener and payload null, so dispatchEvent sends depth with a null payload to the
     * message bus.
     */
    public Sprite8(final String name, final int depth) {
        this.positionX = RemoteConfig.ids[Sprite8.constants[0]];
        this.positionYOffset = RemoteConfig.ids[Sprite8.constants[0]];
        this.hitWidth = SpriteBoard.boardWidth;
        this.positionY = SpriteBoard.boardHeight;
        this.active = RemoteConfig.flags[Sprite8.constants[0]];
        this.name = name;
        this.depth = depth;
    }
    
    // Checks the slightly enlarged hit area; returns true only when both input flags are set.
    public final boolean isHovered() {
        this.active = (Sprite8.constants[0] != 0);
        // The tested rectangle starts 3 left of and above the position and is 6 larger each way:
        // hitWidth 100 and positionY 40 at (50, 20) test (47, 17, 106, 46).
        if (isNonZero(InputState.isAreaClear(this.positionX - Sprite8.constants[2], this.positionYOffset - Sprite8.constants[2], this.hitWidth + Sprite8.constants[4], this.positionY + Sprite8.constants[4]) ? 1 : 0)) {
            // active stays true after the area test passes in debugMode, even when the method then
            // returns false.
            if (isNonZero(InputState.debugMode ? 1 : 0)) {
                this.active = (Sprite8.constants[5] != 0);
            }
            if (isNonZero(InputState.disabled ? 1 : 0) && isNonZero(InputState.debugOverlay ? 1 : 0)) {
                return Sprite8.constants[5] != 0;
            }
        }
        return Sprite8.constants[0] != 0;
    }
    
    /**
     * depth is the value passed to this constructor.
     */
    public Sprite8(final String name, final int depth, final int positionX, final int positionYOffset) {
        // The given position overrides the defaults; listener and payload stay null.
        this.positionX = RemoteConfig.ids[Sprite8.constants[0]];
        this.positionYOffset = RemoteConfig.ids[Sprite8.constants[0]];
        this.hitWidth = SpriteBoard.boardWidth;
        this.positionY = SpriteBoard.boardHeight;
        this.active = RemoteConfig.flags[Sprite8.constants[0]];
        this.name = name;
        this.depth = depth;
        this.positionX = positionX;
        this.positionYOffset = positionYOffset;
    }
    
    private static boolean isNotSame(final Object o, final Object o2) {
        return o != o2;
    }
    
    public final void dispatchEvent() {
        if (isPositive(this.depth)) {
            if (isNotNull(this.listener)) {
                // A listener takes precedence, and the return keeps the message bus from also
                // receiving the event.
                this.listener.onMessage(this.depth, this.payload);
                return;
            }
            // Without a listener the event goes to Game.getMessageBus() with the same depth and
            // payload.
            Game.getMessageBus().dispatch(this.depth, this.payload);
        }
    }
}
