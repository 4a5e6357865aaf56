/*
 * Builds list entries whose weight is chosen from a gate byte and which carry either a level and
 * index or a key bound to a target Actor2. Static methods work over Registry2.entries, casting
 * each element to ItemRecord5. clearEntry drops the target of the first entry with a given key.
 * refreshAll re-resolves targets by key for every entry except those keyed to the Actor2
 * singleton's depth, which keep their target.
 */
package unnamed;

public final class ItemRecord5 {
    public short weight;
    /** Resolved target; cleared by clearEntry */
    public Actor2 target;
    public String title;
    public boolean enabled;
    public int key;
    public int level;
    public int index;

    /**
     * Gate values 0 to 6 pick Constants.ids[48] to ids[54] (gate 3 gives ids[51]); any other gate
     * leaves weight 0. key, enabled and target stay at 0, false and null here.
     */
    public ItemRecord5(final byte gate, final int assetLinks, final String entryTitle, final int assetLinks2) {
        switch (gate) {
            case 0: this.weight = (short) Constants.ids[48]; break;
            case 1: this.weight = (short) Constants.ids[49]; break;
            case 2: this.weight = (short) Constants.ids[50]; break;
            case 3: this.weight = (short) Constants.ids[51]; break;
            case 4: this.weight = (short) Constants.ids[52]; break;
            case 5: this.weight = (short) Constants.ids[53]; break;
            case 6: this.weight = (short) Constants.ids[54]; break;
        }
        this.title = entryTitle;
        this.level = assetLinks;
        this.index = assetLinks2;
    }

    /**
     * Uses the same gate-to-weight mapping as the other constructor, then binds the target.
     */
    public ItemRecord5(final int key, final byte gate, final String entryTitle, final boolean assetStatus) {
        this.key = key;
        this.enabled = assetStatus;
        switch (gate) {
            case 0: this.weight = (short) Constants.ids[48]; break;
            case 1: this.weight = (short) Constants.ids[49]; break;
            case 2: this.weight = (short) Constants.ids[50]; break;
            case 3: this.weight = (short) Constants.ids[51]; break;
            case 4: this.weight = (short) Constants.ids[52]; break;
            case 5: this.weight = (short) Constants.ids[53]; break;
            case 6: this.weight = (short) Constants.ids[54]; break;
        }
        this.title = entryTitle;
        // A key equal to the singleton's current depth binds that instance directly instead of
        // looking it up through Registry2.
        if (key == Actor2.getInstance().depth) {
            this.target = Actor2.getInstance();
        } else {
            this.target = Registry2.resolveTarget(key);
        }
    }

    /**
     * Scans linearly and returns after the first match, so later entries with the same key keep
     * their target. The entry itself stays in the list.
     */
    public static void clearEntry(final int keyPrev) {
        for (int i = 0; i < Registry2.entries.size(); i++) {
            final ItemRecord5 entry = (ItemRecord5) Registry2.entries.elementAt(i);
            if (entry.key == keyPrev) {
                entry.target = null;
                return;
            }
        }
    }

    public static void refreshAll() {
        for (int i = 0; i < Registry2.entries.size(); i++) {
            final ItemRecord5 entry = (ItemRecord5) Registry2.entries.elementAt(i);
            // The singleton's depth is read on every pass, so it reflects its current value.
            // Matching entries are skipped and keep their existing target.
            if (entry.key != Actor2.getInstance().depth) {
                entry.target = Registry2.resolveTarget(entry.key);
            }
        }
    }
}
