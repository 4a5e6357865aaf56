package unnamed;

public final class LookupEntry2
{
    /**
     * Filled once by the static initializer; indexes 0 to 6 choose which RemoteConfig.ids slot
     * gives the code for each type, and index 7 is where both registry scans start.
     */
    private static int[] constants;

    public String label;
    public int key;
    public boolean enabled;
    /**
     * Either the TileLayer singleton, when key equals its columnCount2, or whatever Registry.find
     * returns for key; unlinkParent can later set it to null.
     */
    public TileLayer parent;
    public short code;
    public int level;
    public int position;
    
    public LookupEntry2(int key, byte type, String label, boolean enabled)
    {
        this.key = key;
        this.enabled = enabled;
                
        // code looked up by type
        switch (type)
        {
            case 0:
                this.code = (short) RemoteConfig.ids[constants[0]]; break;
            case 1:
                this.code = (short) RemoteConfig.ids[constants[1]]; break;
            case 2:
                this.code = (short) RemoteConfig.ids[constants[2]]; break;
            case 3:
                this.code = (short) RemoteConfig.ids[constants[3]]; break;
            case 4:
                this.code = (short) RemoteConfig.ids[constants[4]]; break;
            case 5:
                this.code = (short) RemoteConfig.ids[constants[5]]; break;
            case 6:
                this.code = (short) RemoteConfig.ids[constants[6]]; break;
        }

        this.label = label;
        
        // Decided once, against columnCount2 as it is at construction; linkParents redoes this for
        // entries already in the registry.
        if (isEqual( key, TileLayer.getInstance().columnCount2 ))
        {
            parent = TileLayer.getInstance();
        }
        else
        {
            parent = Registry.find( key );
        }
    }

    /**
     * Leaves key at 0, enabled false and parent null, recording level and position instead.
     */
    public LookupEntry2(byte type, int level, String label, int position)
    {
        // code looked up by type
        switch (type)
        {
            case 0:
                this.code = (short) RemoteConfig.ids[constants[0]]; break;
            case 1:
                this.code = (short) RemoteConfig.ids[constants[1]]; break;
            case 2:
                this.code = (short) RemoteConfig.ids[constants[2]]; break;
            case 3:
                this.code = (short) RemoteConfig.ids[constants[3]]; break;
            case 4:
                this.code = (short) RemoteConfig.ids[constants[4]]; break;
            case 5:
                this.code = (short) RemoteConfig.ids[constants[5]]; break;
            case 6:
                this.code = (short)RemoteConfig.ids[constants[6]]; break;
        }

        this.label = label;
        this.level = level;
        this.position = position;
    }

    public static void linkParents()
    {
        // Each element is cast to LookupEntry2, so any other element type in Registry.entries
        // throws ClassCastException.
        for (int i = constants[7]; isLessThan(i, Registry.entries.size()); ++i)
        {
            LookupEntry2 entry;

          // Entries whose key equals columnCount2 are skipped and keep their current parent, even
          // if null.
          if (differs((entry = (LookupEntry2) Registry.entries.elementAt(i)).key, TileLayer.getInstance().columnCount2))
          {
            entry.parent = Registry.find(entry.key);
          }
        }
    }

    private static boolean differs(int i, int i1)
    {
      return i != i1;
    }

    private static boolean isLessThan(int i, int i1)
    {
      return i < i1;
    }

    private static boolean isEqual(int i, int i1)
    {
        return i == i1;
    }

    static
    {
        // Runs when the class initializes, before any constructor or scan reads constants.
        initConstants();
    }

    private static void initConstants()
    {
        constants = new int[8];
        constants[0] = 133 ^ 181;
        constants[1] = (78 ^ 114 ^ 28 ^ 17);
        constants[2] = (126 ^ 76);
        constants[3] = (19 ^ 32);
        constants[4] = (98 ^ 86);
        constants[5] = (175 ^ 154);
        constants[6] = (42 + 92 - -66 + 41 ^ 154 + 24 - 141 + 162);
        constants[7] = (39 ^ 23) & ~(124 ^ 76);
    }

    public static void unlinkParent(int keyValue)
    {
        for (int i = constants[7]; isLessThan(i, Registry.entries.size()); ++i)
        {
            LookupEntry2 entry;
                
            // Only the first entry with this key is cleared; the break leaves any later duplicates
            // linked.
            if (isEqual( (entry = (LookupEntry2) Registry.entries.elementAt(i)).key, keyValue))
            {
                entry.parent = null;

                break;
            }
        }
    }
}
