package unnamed;

public final class SlotTable2 {
    public Slot3[] slots;

    /** The slot count is picked by kind; values other than 0..3 leave slots null. */
    public SlotTable2(final int size) {
        // Elements start null; each Slot3 must be created before use.
        if (size == 0) slots = new Slot3[8];
        if (size == 1) slots = new Slot3[18];
        if (size == 2) slots = new Slot3[10];
        if (size == 3) slots = new Slot3[2];
    }
}
