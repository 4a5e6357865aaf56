package unnamed;

public final class SlotTable2 {
    public Slot2[] slots;

    /** The slot count is picked by kind; values other than 0..3 leave slots null. */
    public SlotTable2(final int size) {
        // Elements start null; each Slot2 must be created before use.
        if (size == 0) slots = new Slot2[8];
        if (size == 1) slots = new Slot2[18];
        if (size == 2) slots = new Slot2[10];
        if (size == 3) slots = new Slot2[2];
    }
}
