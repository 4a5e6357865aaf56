package unnamed;

public final class DisplayOptions2
{
    private static int[] constants;
    public int size;
    public boolean bordered;
    public boolean enabled;
    
    private static void initConstants() {
        (DisplayOptions2.constants = new int[2])[0] = " ".length();
        DisplayOptions2.constants[1] = (0xf5 ^ 0xc1) & ~(0x8d ^ 0xb9);
    }
    
    static {
        initConstants();
    }
    
    /**
     * size and bordered come from shared RemoteConfig entries. enabled stays false until a caller
     * sets it.
     */
    public DisplayOptions2() {
        this.size = RemoteConfig.ids[DisplayOptions2.constants[0]];
        this.bordered = RemoteConfig.flags[DisplayOptions2.constants[1]];
    }
}
