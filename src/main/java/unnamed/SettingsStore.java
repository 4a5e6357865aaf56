/*
 * Edits and persists a sequence setting made of a selected index and a list of integer indices,
 * both held in SequenceSettings statics. loadSettings fills those statics from the
 * "SettingLuyenNgoc" byte record. The constructor builds a form group pre-filled from the statics
 * and shows it on the settings screen. onEvent saves only when targetSlot fires, then puts
 * ScaledView.instance back on that screen in either case. The record layout is the selected index,
 * then a count, then that many ints.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

public class SettingsStore implements Listener2 {

    private SizedItem titleItem;
    private Descriptor3 flagSlot;
    private SizedItem numberItem;
    private Descriptor3 targetSlot;
    private Group3 group;

    /**
     * The constructor reads the statics, so call this first if the form should show stored values.
     */
    static void loadSettings() {
        byte[] data = Preferences.loadBytes("SettingLuyenNgoc");
        if (data == null) {
            return;
        }

        ByteArrayInputStream bais = new ByteArrayInputStream(data);
        DataInputStream dis = new DataInputStream(bais);
        try {
            SequenceSettings.selectedIndex = dis.readInt();
            SequenceSettings.sequenceLength = dis.readInt();

            // Clamps a corrupt count to 0..indexList.length; with a 20-slot array, a stored 50
            // reads only 20 ints.
            if (SequenceSettings.sequenceLength < 0) {
                SequenceSettings.sequenceLength = 0;
            }
            if (SequenceSettings.sequenceLength > SequenceSettings.indexList.length) {
                SequenceSettings.sequenceLength = SequenceSettings.indexList.length;
            }

            // A short record throws here and the catch keeps what was read, so sequenceLength is
            // already set while later slots keep their previous contents.
            for (int i = 0; i < SequenceSettings.sequenceLength; i++) {
                SequenceSettings.indexList[i] = dis.readInt();
            }
        } catch (Exception e) {
            // stored data is incomplete or unreadable; keep what was read
        } finally {
            try {
                dis.close();
                bais.close();
            } catch (Exception e) {

            }
        }

    }

    public SettingsStore() {
        this.group = new Group3(StringTable.entries[430]);
        this.numberItem = new SizedItem(StringTable.entries[431], String.valueOf(SequenceSettings.selectedIndex), 10, 2);
        // Joins the list with commas, so [3, 7, 12] becomes "3,7,12", the form that
        // saveConfiguration parses back.
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < SequenceSettings.sequenceLength; i++) {
            if (i > 0) {
                sb.append(',');
            }
            sb.append(SequenceSettings.indexList[i]);
            
        }
        this.titleItem = new SizedItem(StringTable.entries[432], sb.toString(), 120, 0);
        
        this.group.addMember(numberItem);
        this.group.addMember(titleItem);
        this.targetSlot = new Descriptor3(StringTable.entries[425], 4, 0);
        this.flagSlot = new Descriptor3(StringTable.entries[426], 2, 2);
        
        this.group.addMember(targetSlot);
        this.group.addMember(flagSlot);
       
        // Makes onEvent receive this group's slot events.
        group.setHost(this);

        Binding.forTarget(ScreenIds.settings).setComponent(group);
    }

    @Override
    public void onEvent(Descriptor3 descriptor, Component component) {
        // Any other descriptor closes the form without saving, and the save result is not checked.
        if (descriptor == targetSlot) {
            saveConfiguration();
            Binding.forTarget(ScreenIds.settings).setComponent(ScaledView.instance);
        } else {
            Binding.forTarget(ScreenIds.settings).setComponent(ScaledView.instance);
        }

    }

    private boolean saveConfiguration() {
        try { 
            // Selected index; stays -1 when the text is not a number
            int newSelectedIndex = -1;            
            try {
                // Trimming lets padded numbers parse, while a blank or non-numeric field leaves
                // -1.
                newSelectedIndex = Integer.parseInt(numberItem.getText().trim());   
            } catch (Exception e) {

            }  

            // Index list: every run of digits in the text is one entry
            String indexStr = titleItem.getText();
            int[] newIndexList = new int[SequenceSettings.indexList.length];
            int seqLen = 0;
            int pointer = 0;
            int strLen = indexStr.length();
            // Skips non-digits and builds each digit run in base 10, stopping once the array is
            // full; "3, 7;x12" yields 3, 7, 12 and seqLen 3. A minus sign counts as a separator,
            // and a run past int range wraps.
            while (pointer < strLen && seqLen < newIndexList.length) {
                while (pointer < strLen && !isDigit(indexStr.charAt(pointer))) {
                    pointer++;
                }
                if (pointer >= strLen) {
                    break;
                }
                int value = 0;
                while (pointer < strLen && isDigit(indexStr.charAt(pointer))) {
                    value = value * 10 + (indexStr.charAt(pointer) - '0');
                    pointer++;
                }
                newIndexList[seqLen++] = value;
            }  
            // The statics change only after parsing succeeds, and slots past seqLen keep their old
            // values.
            SequenceSettings.selectedIndex = newSelectedIndex;
            SequenceSettings.sequenceLength = seqLen;            
            for (int i = 0; i < seqLen; i++) {
                SequenceSettings.indexList[i] = newIndexList[i];                
            }

            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(baos);                        
            // Writes the same order loadSettings reads: the index, then the count, then the
            // entries.
            dos.writeInt(newSelectedIndex);
            dos.writeInt(seqLen);           
            for (int i = 0; i < seqLen; i++) {
                dos.writeInt(newIndexList[i]);
            }          
            
            Preferences.saveBytes("SettingLuyenNgoc", baos.toByteArray());
            dos.close();
            baos.close();
            
            // Reports how many entries were saved; any exception instead reports its message and
            // returns false.
            CommandHandler2.sendText(StringTable.entries[433] + seqLen + StringTable.entries[434]);
            return true;
        } catch (Exception ex) {
            CommandHandler2.sendText(StringTable.entries[435] + ex.getMessage());
            return false;
        }
    }

    /**
     * Accepts only ASCII '0' to '9', unlike Character.isDigit, so the arithmetic at the digit loop
     * stays valid.
     */
    private static boolean isDigit(char c) {
        return c >= '0' && c <= '9';
    }
}
