/*
 * A group item that keeps its members in a vector and mirrors them into the public members array.
 * Every add or remove rebuilds that array, so after each change members is a fresh copy with the
 * vector's order and length.
 */
package unnamed;

import java.util.Vector;

public class ItemGroup
        extends AbstractItem {

    public void removeMember(int index) {
        // Later members shift down one index. An index out of range makes Vector throw before the
        // array is rebuilt.
        list.removeElementAt(index);
        refreshMembers();
    }

    public NamedObject getMember(int index) {
        return (NamedObject) list.elementAt(index);
    }

    public int addMember(NamedObject prop) {
        list.addElement(prop);
        refreshMembers();
        // Returns the new member's index, so the first member gets 0.
        return list.size() - constants[1];
    }

    private void refreshMembers() {
        members = new NamedObject[list.size()];
        list.copyInto(members);
    }

    public int addLabel(String text) {
        // The label item gets a null name.
        return addMember(new LabeledItem(null, text));
    }

    public NamedObject members[];

    public int getCount() {
        return list.size();
    }

    public ItemGroup(String name) {
        super(name);
        // constants[0] evaluates to 0, so members starts as an empty array, matching the empty
        // vector.
        members = new NamedObject[constants[0]];
        list = new Vector();
    }

    private ValueListener host;

    public void setHost(ValueListener host) {
        this.host = host;
    }

    private Vector list;
    private static int[] constants;


    @Override
    void paint(SpriteRenderer renderer) {
    }

    static {
        initConstants();
    }

    private static void initConstants()
    {
        constants = new int[2];
        constants[0] = (0xE0 ^ 0xB8 ^ (0x79 ^ 0x6E)) & (0xC5 ^ 0xB6 ^ (0x53 ^ 0x6F) ^ -1);
        constants[1] = 1;
    }

}
