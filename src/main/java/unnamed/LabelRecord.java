package unnamed;

/**
 * A world-map waypoint of the player: the index of its place in the world map's tables.
 * Written from its caller (GameScreen10).
 */
public class LabelRecord {
    public int index;

    public LabelRecord(int index) {
        this.index = index;
    }
}
