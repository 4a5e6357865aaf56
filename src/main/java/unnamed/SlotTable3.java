/*
 * Allocates an empty Slot3 array sized by inventory type: type 0 gives 8 slots, 1 gives 18, 2
 * gives 10 and 3 gives 2.
 */
package unnamed;

public final class SlotTable3
{
    private static int[] constants;
    public Slot3[] slots;
    public SlotTable3(int inventoryType)
    {
        // Any other type leaves slots null, and each allocated entry starts as null.
        if(is0(inventoryType)) slots = new Slot3[constants[0]];
        if(isEqual(inventoryType, constants[1])) slots = new Slot3[constants[2]];
        if(isEqual(inventoryType, constants[3])) slots = new Slot3[constants[4]];
        if(isEqual(inventoryType, constants[5])) slots = new Slot3[constants[3]];
    }
    static {initConstants();}
    private static boolean isEqual(int i, int j) {return i == j;}
    private static boolean is0(int a) {return a == 0;}
    private static void initConstants() {constants = new int[6];constants[0] = 8;constants[1] = 1;constants[2] = 18;constants[3] = 2;constants[4] = 10;constants[5] = 3;}
}
