/*
 * Menu for picking a type: a choice list preselected from AutoBot.intCounterH, a save button and a
 * second button. Pressing save stores the chosen index back into intCounterH, persists it as a
 * string under "typelocdo" and logs a message. Any event then returns to the game canvas.
 * typeLabel turns the stored index into its display string.
 */
package unnamed;

public class TypeMenu extends Group3 implements Listener2
{
    private static int[] constants;
    private Descriptor3 button;
    private Choice choice;
    
    public static String typeLabel() {
        // Indices 0, 1 and 3 have their own labels. Any other value, 2 included, falls through to
        // the last one.
        if (AutoBot.intCounterH == 0) {
            return Tables.keys[TypeMenu.constants[9]];
        }
        if (AutoBot.intCounterH == TypeMenu.constants[2]) {
            return Tables.keys[TypeMenu.constants[10]];
        }
        if (AutoBot.intCounterH == TypeMenu.constants[3]) {
            return Tables.keys[TypeMenu.constants[11]];
        }
        return Tables.keys[TypeMenu.constants[12]];
    }
    
    // indices into the string tables and item settings
    private static void initConstants() {
        (TypeMenu.constants = new int[14])[0] = -(~0x11f2 & 0x1bfb) & (~0x5440 & 0x5fef);
        TypeMenu.constants[1] = -(~0x1282 & 0x3a8a) & (~0x1050 & 0x39ff);
        TypeMenu.constants[2] = " ".length();
        TypeMenu.constants[3] = "   ".length();
        TypeMenu.constants[4] = -(~0x398 & 0x57dd) & (~0x212 & 0x57ff);
        TypeMenu.constants[5] = 0x57 ^ 0x6b ^ (0x5a ^ 0x62);
        TypeMenu.constants[6] = (0xdb ^ 0x94 ^ (0x72 ^ 0x11)) & (0x7f ^ 0x61 ^ (0xae ^ 0x9c) ^ -" ".length());
        TypeMenu.constants[7] = ~0x2e45 & 0x2fef;
        TypeMenu.constants[8] = "  ".length();
        TypeMenu.constants[9] = -(~0x26 & 0x2c67) & (~0x4014 & 0x6dff);
        TypeMenu.constants[10] = ~0x3453 & 0x35ff;
        TypeMenu.constants[11] = -(~0x2390 & 0x3793) & (~0x40 & 0x15ef);
        TypeMenu.constants[12] = ~0x6a0 & 0x7fe;
        TypeMenu.constants[13] = ~0x4258 & 0x43fe;
    }
    
    @Override
    public void onEvent(final Descriptor3 descriptor3, final Event event) {
        // Only the save button stores the selection. The other button goes straight to showing the
        // game canvas.
        if (descriptor3 == this.button) {
            try {
                AutoBot.intCounterH = this.choice.getSelectedIndex();
                Storage2.put("typelocdo", String.valueOf(AutoBot.intCounterH));
                AutoBot.logMessage(Tables.keys[TypeMenu.constants[13]]);
            }
            catch (Exception ex) {
                Binding.forTarget(Game.instance).show(ScaledCanvas3.instance);
                return;
            }
        }
        Binding.forTarget(Game.instance).show(ScaledCanvas3.instance);
    }
    
    public TypeMenu() {
        super(Tables.keys[TypeMenu.constants[0]]);
        this.choice = new Choice(Tables.keys[TypeMenu.constants[1]], TypeMenu.constants[2], Tables.options[TypeMenu.constants[3]], (ImageData[])null);
        this.addItem(this.choice);
        this.button = new Descriptor3(Tables.keys[TypeMenu.constants[4]], TypeMenu.constants[5], TypeMenu.constants[6]);
        this.addItem(this.button);
        this.addItem(new Descriptor3(Tables.keys[TypeMenu.constants[7]], TypeMenu.constants[8], TypeMenu.constants[6]));
        this.setListener(this);
        // Restores the saved index. The flag is true because constants[2] is one.
        this.choice.setSelected(AutoBot.intCounterH, TypeMenu.constants[2] != 0);
    }
    
    static {
        // Fills the table at class setup, before typeLabel or the constructor can index it.
        initConstants();
    }
}
