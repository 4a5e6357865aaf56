/*
 * Allocates an empty Slot3 array sized by map number: 0 gives 8 cells, 1 gives 18, 2 gives 10 and
 * 3 gives 2.
 */
package unnamed;

public final class TileGrid2 {
    private static int[] constants;
	public Slot3[] cells;
    
    static {
        TileGrid2.initConstants();
    }
	
	/**
	 * Any other map value leaves cells null, and every slot of a new array starts as null.
	 */
	public TileGrid2(int map) {
		if(isZero(map)) {
			cells = new Slot3[constants[0]];
		}
		
		if(isEqual(map, constants[1])) {
			cells = new Slot3[constants[2]];
		}
		
		if(isEqual(map, constants[3])) {
			cells = new Slot3[constants[4]];
		}
		
		if(isEqual(map, constants[5])) {
			cells = new Slot3[constants[3]];
		}
	}
    
    private static boolean isZero(int mode) {
        return mode == 0;
    }
    
    private static boolean isEqual(int left, int right) {
        return left == right;
    }
    
    private static void initConstants() {
        TileGrid2.constants = new int[6];
        
        TileGrid2.constants[0] = 8;
        TileGrid2.constants[1] = 1;
        TileGrid2.constants[2] = 18;
        TileGrid2.constants[3] = 2;
        TileGrid2.constants[4] = 10;
        TileGrid2.constants[5] = 3;
    }
}
