/*
 * Holds the tab selection; getSelectedId requires tabList set and selectedIndex inside its packets
 * array.
 */
package unnamed;

public final class SelectionState {

    public boolean active;
    public int selectedIndex;
    public PacketBatch tabList;
    public AudioVoice tabSet;
    public TabEntry currentTab;

    public final int getSelectedId() {
        return tabList.packets[selectedIndex].id;
    }
}
