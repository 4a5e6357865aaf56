/*
 * Holds a grid cell's x and y, a kind and level copied from the first two gridSizes entries
 * whenever an instance is built, and a byte tag that only the three-argument constructor sets.
 */
package unnamed;

public final class Cell2 {

    /**
     * The static block has already filled constants before any instance exists, so these index
     * lookups always read gridSizes[0] and gridSizes[1].
     */
    public byte kind = (byte) (AppletConfig.gridSizes[Cell2.constants[0]]);

    public short level = (short) (AppletConfig.gridSizes[Cell2.constants[1]]);

    public byte tag;

    public int posX;

    public int posY;

    private static int[] constants;

    static {

        initConstants();
    }

    public Cell2(final int posX, final int posY) {

        this.posX = posX;
        this.posY = posY;
    }

    private static void initConstants() {

        Cell2.constants = new int[2];

        Cell2.constants[0] = 0;

        Cell2.constants[1] = 1;
    }

    public Cell2() {

    }

    public Cell2(final int posX, final int posY, final int kind) {

        this();

        this.posX = posX;
        this.posY = posY;
        // The third argument goes into tag, not kind, so kind keeps its gridSizes value.
        this.tag = (byte) kind;
    }
}
