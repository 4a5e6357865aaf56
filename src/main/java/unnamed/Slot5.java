/*
 * Mutable record holding index, style, label, value and timer.
 */
package unnamed;

public final class Slot5
{
    public int index;
    public TreeNode2 style;
    public String label;
    public int value;
    public int timer;
    
    public Slot5() {
        // The label starts empty instead of null.
        this.label = "";
    }
}
