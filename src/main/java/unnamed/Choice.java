/*
 * Holds an ordered list of options in three parallel vectors: names, bitmaps and selection flags.
 * addOption keeps them equal in length, so one index addresses all three. The type given at
 * construction decides in setSelected whether selection is exclusive. getFirstSelected scans the
 * flag vector for the first set entry.
 */
package unnamed;

import java.util.Vector;

public class Choice
        extends NamedObject {

    private final Vector names = new Vector();

    public int getFirstSelected() {
        // Scans from index 0. With flags [false, true, true] it returns 1. With no set flag, or no
        // options at all, it returns -1.
        int i = constants[0];
        do {
            if (!isLess(i, selections.size()))
                break;
            if (isTrue(((Boolean) selections.
                    elementAt(i)).booleanValue() ? 1 : 0))
                return i;
            i++;
        }
        while (true);
        return constants[2];
    }

    public int getType() {
        return choiceType;
    }

    public String getName(int index) {
        return (String) names.elementAt(index);
    }

    public int addOption(String name, Bitmap bitmap) {
        names.addElement(name);
        targets.addElement(bitmap);
        selections.addElement(Boolean.FALSE);
        // Returns the new option's index, which is size minus 1, so the first option added gets 0.
        return names.size() - constants[1];
    }

    private final int choiceType;
    private final Vector targets = new Vector();
    private final Vector selections;
    private static int[] constants;

    public Choice(String label, int type, String options[], Bitmap bitmaps[]) {
        super(label);
        selections = new Vector();
        choiceType = type;
        // A null options array leaves the choice empty.
        if (isNotNull(options)) {
            int j = constants[0];
            do {
                if (!isLess(j, options.length))
                    break;
                String option = options[j];
                // bitmaps may be null or shorter than options, and options past its end get a null
                // bitmap. For example, options {a, b, c} with one bitmap leave b and c without
                // one.
                Bitmap bitmap = isNotNull(bitmaps) && isLess(j, bitmaps.length) ? bitmaps[j] : null;
                addOption(option, bitmap);
                j++;
            }
            while (true);
        }
    }

    private static boolean isTrue(int i) {
        return i != 0;
    }

    public int getSize() {
        return names.size();
    }

    private static boolean isEqual(int i, int j) {
        return i == j;
    }

    public boolean isSelected(int index) {
        // An index outside the vector makes Vector throw ArrayIndexOutOfBoundsException.
        return ((Boolean) selections.elementAt(index)).booleanValue();
    }

    private static boolean isLess(int i, int j) {
        return i < j;
    }

    private static boolean notEqual(int i, int j) {
        return i != j;
    }

    private static boolean isNotNull(Object obj) {
        return obj != null;
    }

    public void setSelected(int index, boolean selected) {
        // for types 1, 3 and 4 the selection is exclusive
        if (!notEqual(choiceType, constants[1]) || !notEqual(choiceType, constants[3]) || isEqual(choiceType, constants[4])) {
            // Clearing every flag first keeps at most one option selected. Other types change
            // only entry index.
            int j = constants[0];
            do {
                if (!isLess(j, selections.size()))
                    break;
                selections.setElementAt(Boolean.FALSE, j);
                j++;
            }
            while (true);
        }
        // In an exclusive type, passing false leaves every option unselected, since all flags were
        // reset above. An index out of range throws here, after that reset has already run.
        selections.setElementAt(
                isTrue(selected ? 1 : 0) ? Boolean.TRUE : Boolean.FALSE, index);
    }

    static {
        initConstants();
    }

    private static void initConstants() {
        constants = new int[5];
        constants[0] = 0;
        constants[1] = 1;
        constants[2] = -1;
        constants[3] = 3;
        // This evaluates to 4, the third exclusive type tested in setSelected.
        constants[4] = 0x19 ^ 0x1d;
    }

}
