/*
 * Holds the display data for one menu entry. The constructor turns a type code into an icon id and
 * copies its other arguments into public fields.
 */
package unnamed;

public final class MenuItem {
    public int iconId;
    public int height;
    public int depth;
    public String label;
    public int priority;
    public boolean visible;
    public int columnSpan;
    
    /**
     * n is a type code from 0 to 6. Any other value matches no case and leaves iconId at its
     * default of 0.
     */
    public MenuItem(final int n, final int n2, final int n3, final String label, final int priority, final boolean visible) {
        // Each case reads switchOffsets[n] and uses that value to index SafeOperations.ids, so n=2
        // reads switchOffsets[2]=50 and takes ids[50].
        switch (n) {
            case 0: {
                this.iconId = SafeOperations.ids[MenuItem.switchOffsets["".length()]];
                break;
            }
            case 1: {
                this.iconId = SafeOperations.ids[MenuItem.switchOffsets[" ".length()]];
                break;
            }
            case 2: {
                this.iconId = SafeOperations.ids[MenuItem.switchOffsets["  ".length()]];
                break;
            }
            case 3: {
                this.iconId = SafeOperations.ids[MenuItem.switchOffsets["   ".length()]];
                break;
            }
            case 4: {
                this.iconId = SafeOperations.ids[MenuItem.switchOffsets[4]];
                break;
            }
            case 5: {
                this.iconId = SafeOperations.ids[MenuItem.switchOffsets[5]];
                break;
            }
            case 6: {
                this.iconId = SafeOperations.ids[MenuItem.switchOffsets[6]];
                break;
            }
        }
        this.height = n2;
        this.depth = n3;
        this.label = label;
        this.priority = priority;
        this.visible = visible;
    }
    
    /**
     * Maps each type code to an ids index: codes 0 through 6 map to 48 through 54. The static
     * initializer fills it before any constructor runs.
     */
    private static int[] switchOffsets;
    
    static {
        initSwitchOffsets();
    }
    
    private static void initSwitchOffsets() {
        MenuItem.switchOffsets = new int[7];
        MenuItem.switchOffsets[0] = 48;
        MenuItem.switchOffsets[1] = 49;
        MenuItem.switchOffsets[2] = 50;
        MenuItem.switchOffsets[3] = 51;
        MenuItem.switchOffsets[4] = 52;
        MenuItem.switchOffsets[5] = 53;
        MenuItem.switchOffsets[6] = 54;
    }
}
