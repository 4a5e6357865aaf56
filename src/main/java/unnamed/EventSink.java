/*
 * Schedules short sprite animations and plays them one step per tick: each factory method builds
 * an instance from a GameWorld.units entry and appends it to the shared EventSource.first list.
 * display advances the frame and removes the instance when its wall-clock deadline passes or its
 * repeat count runs out, and handle draws the current frame at fixed offsets or at its owner's
 * position.
 */
package unnamed;

public final class EventSink extends EventSource {
    private static int[] constants;
    
    /**
     * Loops left to play in repeat mode; stored as a short, so repeats above 32767 wrap.
     */
    private short remaining;
    
    private int tint;
    private int frameIndex;
    private int offsetX;
    private int offsetY;
    /**
     * A non-zero value selects timer mode in display; the constructor default comes from
     * RemoteConfig.timestamps[0].
     */
    private long deadline;
    private ItemList2 animation;
    private Unit3 owner;
    
    public EventSink() {
        deadline = RemoteConfig.timestamps[constants[1]];
        tint = RemoteConfig.ids[constants[0]];
        remaining = (short) RemoteConfig.ids[constants[1]];
    }
    
    static {
        EventSink.initConstants();
    }
    
    /**
     * Like schedule with fixed offsets, but also sets tint, which scales each frame's kind offset
     * in handle.
     */
    public static void scheduleTinted(int resourceIndex, int oy, int ox, int repeats, byte tint) {
        EventSink si = new EventSink();
        si.animation = GameWorld.units[resourceIndex];
        si.offsetY = oy;
        si.offsetX = ox;
        si.remaining = (short) repeats;
        si.tint = tint;
        EventSource.first.addElement(si);
    }
    
    public static void schedule(int resourceIndex, int y, int x, int repeats) {
        EventSink si = new EventSink();
        si.animation = GameWorld.units[resourceIndex];
        si.offsetY = y;
        si.offsetX = x;
        si.remaining = (short) repeats;
        EventSource.first.addElement(si);
    }
    
    /**
     * Timer mode with duration in seconds, e.g. 3 gives now plus 3000 ms; the product is computed
     * in int before widening, so durations above 2147483 wrap.
     */
    public static void scheduleTimed(int resourceIndex, Unit3 owner, int duration) {
        EventSink si = new EventSink();
        si.animation = GameWorld.units[resourceIndex];
        si.owner = owner;
        si.deadline = System.currentTimeMillis() + (duration * constants[2]);
        EventSource.first.addElement(si);
    }
    
    /**
     * Follows owner's position on every draw and plays repeats loops.
     */
    public static void schedule(int resourceIndex, Unit3 owner, int repeats) {
        EventSink si = new EventSink();
        si.animation = GameWorld.units[resourceIndex];
        si.owner = owner;
        si.remaining = (short) repeats;
        EventSource.first.addElement(si);
    }
    
    @Override
    public void display() {
        // Timer mode loops back to frame 0 until the deadline lies strictly in the past, then
        // removes itself; a deadline equal to now does not end it yet.
        if (isNonZero(compareLong(deadline, 0)))    // Timer
        {
            frameIndex += constants[3];
            
            if (isAtLeast(frameIndex, animation.entries.length)) {
                frameIndex = constants[1];
            }
            
            if (isPositive(compareLong(System.currentTimeMillis() - deadline, 0))) {
                // Animations whose flags equal 120 clear GameScreen4.reserved when they finish.
                if (isEqual(animation.flags, constants[6])) {
                    GameScreen4.reserved = (constants[1] != 0);
                }
                
                EventSource.first.removeElement(this);
            }
        } else {
            frameIndex += constants[3];
            
            // Repeat mode: each pass over the last frame uses one repeat, e.g. repeats 2 plays the
            // frames twice and is removed when remaining reaches 0.
            if (isAtLeast(frameIndex, animation.entries.length)) {
                remaining -= constants[3];
                
                if (isNotPositive(remaining)) {
                    if (isEqual(animation.flags, constants[6])) {
                        GameScreen4.reserved = (constants[1] != 0);
                    }
                    
                    EventSource.first.removeElement(this);
                } else {
                    frameIndex = constants[1];
                }
            }
        }
        
        // On every 11th GameScreen4.frameCounter value, an owned event whose owner is not the
        // Unit3 instance is removed when GameWorld.removed does not contain that owner.
        if (isZero(GameScreen4.frameCounter % constants[7]) && isNotNull(owner)) {
            if (isNotSame(owner, Unit3.getInstance())) {
                if (isZero(GameWorld.removed.contains(owner) ? 1 : 0)) {
                    EventSource.first.removeElement(this);
                }
            }
        }
    }
    
    @Override
    public void handle(ScaledCanvas2 buffer) {
        if (isNotNull(owner)) {
            // An owner replaces the scheduled offsets with its currentFrame and baseY on each
            // draw.
            offsetY = owner.currentFrame;
            offsetX = owner.baseY;
        }
        
        // Example: offsetY 100, kind 5 and tint 1 give dy 105; tint -1 gives 95.
        int dy = offsetY + (animation.entries[frameIndex].kind * tint);
        int dx = offsetX + animation.entries[frameIndex].depth;
        
        if (isNonZero(GameScreen4.isVisible(dy, dx) ? 1 : 0)) {
            int resourceIndex = animation.entries[frameIndex].stride;
            
            // Draw mode is 0 for tint 1 and 2 for any other tint, passed to SpritePainter along
            // with a fixed 3.
            int dp = (isEqual(tint, constants[3])
                ? constants[1]
                : constants[4]);
                
            SpritePainter.draw(buffer,
                resourceIndex,
                dy,
                dx,
                dp,
                constants[5]);
        }
    }
    
    private static void initConstants() {
        EventSink.constants = new int[8];
        
        EventSink.constants[0] = 7;
        EventSink.constants[1] = 0;
        EventSink.constants[2] = 1000;
        EventSink.constants[3] = 1;
        EventSink.constants[4] = 2;
        EventSink.constants[5] = 3;
        EventSink.constants[6] = 120;
        EventSink.constants[7] = 11;
    }
    
    private static boolean isAtLeast(int left, int right) {
        return left >= right;
    }
    
    private static boolean isZero(int comparison) {
        return comparison == 0;
    }
    
    private static boolean isNotNull(Object obj) {
        return obj != null;
    }
    
    private static boolean isNotSame(Object left, Object right) {
        return left != right;
    }
    
    private static int compareLong(long left, long right) {
        return left < right ? -1 : left == right ? 0 : 1;
    }
    
    private static boolean isPositive(int comparison) {
        return comparison > 0;
    }
    
    private static boolean isEqual(int left, int right) {
        return left == right;
    }
    
    private static boolean isNonZero(int comparison) {
        return comparison != 0;
    }
    
    private static boolean isNotPositive(int comparison) {
        return comparison <= 0;
    }
}
