/*
 * Holds a token's text, kind and precedence, plus a visibility flag read from shared
 * configuration.
 */
package unnamed;

public final class Token4 {
    public short kind;
    public short precedence;
    public String text;
    public boolean visible;

    public Token4(final String text, final short kind, final short precedence) {
        // The static initializer fills constants before any constructor runs, so this index is
        // always set.
        this.visible = RemoteConfig.flags[Token4.constants[0]];
        this.kind = kind;
        this.precedence = precedence;
        this.text = text;
    }
    private static int[] constants;

    private static void initConstants(){
        constants = new int[1];
        // evaluates to 0
        constants[0]=(0xc2^0x93)&~(0xe0^0xb1);
    }
    static{
        initConstants();
    }
}
