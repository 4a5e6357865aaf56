package unnamed;

/**
 * Stand-in: an effect a character starts on one of World.itemShapes when an entry of its table
 * asks for it (GameState3 creates it, moves it and calls predictBlock every frame). No file of
 * the tree holds the original; only the members GameState3 uses are here.
 */
public class MotionSearch {
    public GameState3 owner;
    public Object shape;
    public int searchCount;
    public int currentX;
    public int currentY;

    public MotionSearch(GameState3 owner, Object shape) {
        this.owner = owner;
        this.shape = shape;
    }

    /** Counts the effect down one frame; it draws nothing of its own. */
    public void predictBlock(ScaledCanvas4 canvas) {
        if (this.searchCount > 0) {
            this.searchCount--;
        }
    }
}
