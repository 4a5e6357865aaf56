package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

public class CheatMenu implements Handler {
    public static boolean dcvtEnabled;
    private static final int menuIdBase;
    // Lookup table for the numeric constants used throughout this class.
    private static int[] constantArray13;
    public static boolean ver251Enabled;
    private static CheatMenu instance;
    public static long gameSpeed;
    public static EntryList3 settings;
    public static boolean altEnabled;
    private static final int refreshCommand;

    static {
        initConstantArray13();
        settings = new EntryList3();
        dcvtEnabled = Tables.flags[constantArray13[51]];
        altEnabled = Tables.flags[constantArray13[51]];
        gameSpeed = Tables.timestamps[constantArray13[79]];
        ver251Enabled = Tables.flags[constantArray13[54]];
        refreshCommand = Tables.ids[constantArray13[136]];
        menuIdBase = Tables.ids[constantArray13[141]];
        if (Preferences.getString("speedGame") != null) {
            try {
                gameSpeed = Long.parseLong(Preferences.getString("speedGame"));
            }
            catch (Exception ex) {}
        }
        if (Preferences.getString("HPRemap") != null) {
            try {
                GameSettings3.hpRemap = Integer.parseInt(Preferences.getString("HPRemap"));
            }
            catch (Exception ex2) {}
        }
        try {
            ver251Enabled = ByteUtil.readFirstByte("ver251") == constantArray13[54];
        }
        catch (Exception ex3) {}
    }

    public static EntryList3 findItems(int id) {
        Item[] items = Entity2.getInstance().activeSlots;
        EntryList3 result = new EntryList3();
        for (int i = constantArray13[51]; i < items.length; ++i) {
            Item item = items[i];
            if (item != null && item.state.id == id) {
                result.addElement(item);
            }
        }
        return result;
    }

    public static void loadSettings() {
        if (Preferences.getBytes("pelkSetting") != null) {
            Strings.log(Tables.keys[constantArray13[130]]);
            final ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(Preferences.getBytes("pelkSetting"));
            final DataInputStream dataInputStream = new DataInputStream(byteArrayInputStream);
            try {
                Entity2.hpRecoveryEnabled = dataInputStream.readBoolean();
                Entity2.hpRecoveryPercent = dataInputStream.readInt();
                Entity2.mpRecoveryEnabled = dataInputStream.readBoolean();
                Entity2.mpRecoveryPercent = dataInputStream.readInt();
                Entity2.staminaRecoveryEnabled = dataInputStream.readBoolean();
                Entity2.staminaRecoveryPercent = dataInputStream.readInt();
                Entity2.autoPickupEnabled = dataInputStream.readBoolean();
                Entity2.autoReviveEnabled = dataInputStream.readBoolean();
                Entity2.autoBuffEnabled = dataInputStream.readBoolean();
                Entity2.autoBuffInterval = dataInputStream.readInt();
                Entity2.autoSkillEnabled = dataInputStream.readBoolean();
                Entity2.autoSkillSlot = dataInputStream.readInt();
                Entity2.attackRangeEnabled = dataInputStream.readBoolean();
                Entity2.attackRange = dataInputStream.readInt();
                Entity2.restEnabled = dataInputStream.readBoolean();
                Entity2.restSeconds = dataInputStream.readInt();
                Entity2.pickItemsEnabled = dataInputStream.readBoolean();
                Entity2.pickGoldEnabled = dataInputStream.readBoolean();
                Entity2.pickQuestItemsEnabled = dataInputStream.readBoolean();
                Entity2.avoidPlayersEnabled = dataInputStream.readBoolean();
                Entity2.autoReturnEnabled = dataInputStream.readBoolean();
                Entity2.autoRepairEnabled = dataInputStream.readBoolean();
                Entity2.autoSellEnabled = dataInputStream.readBoolean();
                Entity2.autoPartyEnabled = dataInputStream.readBoolean();
                Entity2.hideEffectsEnabled = dataInputStream.readBoolean();
                Entity2.hideOthersEnabled = dataInputStream.readBoolean();
                Entity2.lowGraphicsEnabled = dataInputStream.readBoolean();
                Entity2.muteSoundEnabled = dataInputStream.readBoolean();
                Entity2.autoLoginEnabled = dataInputStream.readBoolean();
                final int int1 = dataInputStream.readInt();
                Strings.log(String.valueOf(new StringBuilder().append(Tables.keys[constantArray13[128]]).append(int1)));
                if (Config.flagsA.length < int1) {
                    Config.flagsA = new short[constantArray13[116] * (int1 / constantArray13[116] + constantArray13[54])];
                    for (int k = int1; k < Config.flagsA.length; ++k) {
                        Config.flagsA[k] = (short) constantArray13[84];
                    }
                }
                for (int i = constantArray13[51]; i < int1; ++i) {
                    Config.flagsA[i] = dataInputStream.readShort();
                }
                final int int2 = dataInputStream.readInt();
                Strings.log(String.valueOf(new StringBuilder().append(Tables.keys[constantArray13[129]]).append(int2)));
                if (Config.blockedCodes.length < int2) {
                    Config.blockedCodes = new short[constantArray13[116] * (int2 / constantArray13[116] + constantArray13[54])];
                    for (int k = int2; k < Config.blockedCodes.length; ++k) {
                        Config.blockedCodes[k] = (short) constantArray13[84];
                    }
                }
                for (int j = constantArray13[51]; j < int2; ++j) {
                    Config.blockedCodes[j] = dataInputStream.readShort();
                }
                Entity2.autoDodgeEnabled = dataInputStream.readBoolean();
                Entity2.autoFollowEnabled = dataInputStream.readBoolean();
                Entity2.autoUseItemsEnabled = dataInputStream.readBoolean();
                Entity2.skipDialogsEnabled = dataInputStream.readBoolean();
                Entity2.autoQuestEnabled = dataInputStream.readBoolean();
                Entity2.keepAwakeEnabled = dataInputStream.readBoolean();
                byteArrayInputStream.close();
                dataInputStream.close();
            }
            catch (Exception ex) {}
        }
    }

    public static CheatMenu getInstance() {
        if (instance == null) {
            instance = new CheatMenu();
        }
        return instance;
    }

    public static void buyItem(int id) {
        ConnectionManager.sendMenuRequest(constantArray13[131], constantArray13[51], constantArray13[51]);
        Sleeper.sleep(500L);
        ConnectionManager.getTable().queueAction(constantArray13[132]);
        Sleeper.sleep(500L);
        if (ConnectionManager.shopItems != null) {
            for (int i = constantArray13[51]; i < ConnectionManager.shopItems.length; ++i) {
                Item item = ConnectionManager.shopItems[i];
                if (item != null && item.state.id == id) {
                    PacketSender.getInstance().sendBuy(item.category, item.index, constantArray13[54]);
                    Sleeper.sleep(1000L);
                    ConnectionManager.getTable().close();
                    return;
                }
            }
        }
    }

    public static void showOptionsMenu() {
        EntryList3 list = new EntryList3();
        if (Config.runningTask != null) {
            list.addElement(new Label(Tables.keys[constantArray13[0]], constantArray13[1]));
        }
        else {
            list.addElement(new Label(Tables.keys[constantArray13[2]], constantArray13[3]));
        }
        list.addElement(new Label(Tables.keys[constantArray13[4]], constantArray13[5]));
        list.addElement(new Label(Tables.keys[constantArray13[6]], constantArray13[7]));
        list.addElement(new Label(Tables.keys[constantArray13[8]], constantArray13[9]));
        list.addElement(new Label(String.valueOf(new StringBuilder().append(Tables.keys[constantArray13[10]])
                .append(Config.startTime).append(Tables.keys[constantArray13[11]])), constantArray13[12]));
        String lowerText;
        if (Config.lowerLimit > 0) {
            lowerText = String.valueOf(new StringBuilder().append(Tables.keys[constantArray13[13]]).append(Config.lowerLimit));
        }
        else {
            lowerText = Tables.keys[constantArray13[14]];
        }
        list.addElement(new Label(lowerText, constantArray13[15]));
        String upperText;
        if (Config.upperLimit > 0) {
            upperText = String.valueOf(new StringBuilder().append(Tables.keys[constantArray13[16]]).append(Config.upperLimit));
        }
        else {
            upperText = Tables.keys[constantArray13[17]];
        }
        list.addElement(new Label(upperText, constantArray13[18]));
        StringBuilder dcvtBuilder = new StringBuilder().append(Tables.keys[constantArray13[19]]);
        String dcvtState;
        if (Config.dcvtMode) {
            dcvtState = Tables.keys[constantArray13[20]];
        }
        else {
            dcvtState = Tables.keys[constantArray13[21]];
        }
        list.addElement(new Label(String.valueOf(dcvtBuilder.append(dcvtState)), constantArray13[22]));
        StringBuilder messageBuilder = new StringBuilder().append(Tables.keys[constantArray13[23]]);
        String messageState;
        if (Config.messageEnabled) {
            messageState = Tables.keys[constantArray13[20]];
        }
        else {
            messageState = Tables.keys[constantArray13[21]];
        }
        list.addElement(new Label(String.valueOf(messageBuilder.append(messageState)), constantArray13[24]));
        StringBuilder pkamBuilder = new StringBuilder().append(Tables.keys[constantArray13[25]]);
        String pkamState;
        if (Config.pkamMode) {
            pkamState = Tables.keys[constantArray13[20]];
        }
        else {
            pkamState = Tables.keys[constantArray13[21]];
        }
        list.addElement(new Label(String.valueOf(pkamBuilder.append(pkamState)), constantArray13[26]));
        list.addElement(new Label(String.valueOf(new StringBuilder().append(Tables.keys[constantArray13[27]])
                .append(Config.nextMap)), constantArray13[28]));
        StringBuilder showDcvtBuilder = new StringBuilder().append(Tables.keys[constantArray13[29]]);
        String showDcvtState;
        if (Config.showDcvt) {
            showDcvtState = Tables.keys[constantArray13[20]];
        }
        else {
            showDcvtState = Tables.keys[constantArray13[21]];
        }
        list.addElement(new Label(String.valueOf(showDcvtBuilder.append(showDcvtState)), constantArray13[30]));
        list.addElement(new Label(String.valueOf(new StringBuilder().append(Tables.keys[constantArray13[31]])
                .append(String.valueOf(gameSpeed))), constantArray13[32]));
        list.addElement(new Label(MenuTexts.entries[constantArray13[33]], constantArray13[34]));
        Bounds5.cursorLayer.show(list);
    }

    private static void initConstantArray13() {
        constantArray13 = new int[142];
        constantArray13[0] = ~0x205 & 0x357;
        constantArray13[1] = 0xc5 ^ 0x8f ^ (0xbb ^ 0x96);
        constantArray13[2] = 0x41 ^ 0x62 ^ (0xdd ^ 0xc4);
        constantArray13[3] = 0x6f ^ 0x33 ^ (0x89 ^ 0xbf);
        constantArray13[4] = -(~0x352 & 0x5bd7) & (~0x420 & 0x5df7);
        constantArray13[5] = 0x43 ^ 0x70 ^ (0xd1 ^ 0x90);
        constantArray13[6] = ~0x5a03 & 0x5b57;
        constantArray13[7] = 0xf ^ 0x7f ^ (0xb5 ^ 0xb2);
        constantArray13[8] = -(~0x4f66 & 0x7fe7) & (~0x4c20 & 0x7df5);
        constantArray13[9] = 0x37 ^ 0x41;
        constantArray13[10] = -(~0x2011 & 0x3e3b) & (~0x6000 & 0x7f7f);
        constantArray13[11] = -(~0x14c0 & 0x7ce9) & (~0x1400 & 0x7d7f);
        constantArray13[12] = 55 + 96 - 70 + 59;
        constantArray13[13] = -(~2 & 0x42a3) & (~0x1402 & 0x57fa);
        constantArray13[14] = -(~0x5150 & 0x75f3) & (~0x4004 & 0x65ff);
        constantArray13[15] = 0x4e ^ 0x14 ^ (0x17 ^ 0x34);
        constantArray13[16] = ~0xe04 & 0xf5e;
        constantArray13[17] = ~0x820 & 0x97b;
        constantArray13[18] = 0x18 ^ 0x49 ^ (0x2f ^ 4);
        constantArray13[19] = -(~0x7001 & 0x7c85) & (~0x2220 & 0x2fff);
        constantArray13[20] = -(~0xc48 & 0x6eeb) & (~0x1400 & 0x77ff);
        constantArray13[21] = -(~0x484c & 0x6c4d) & (~0x1201 & 0x375f);
        constantArray13[22] = 0x57 ^ 0x2c;
        constantArray13[23] = -(~0x5458 & 0x7e59) & (~0x480 & 0x2fdf);
        constantArray13[24] = 0x42 ^ 0x3e;
        constantArray13[25] = -(~0x1da & 0x71df) & (~0x48a & 0x75ee);
        constantArray13[26] = 0x75 ^ 0x68 ^ (0x3c ^ 0x5c);
        constantArray13[27] = -(~0x1458 & 0x1edb) & (~0x3008 & 0x3beb);
        constantArray13[28] = 0x39 ^ 0x33 ^ (0x7f ^ 0xb);
        constantArray13[29] = ~0x5605 & 0x5767;
        constantArray13[30] = 71 + 109 - 151 + 106;
        constantArray13[31] = -(~0x750 & 0x375d) & (~0x4800 & 0x796f);
        constantArray13[32] = 21 + 37 - -81 + 6;
        constantArray13[33] = 0x58 ^ 0x5f;
        constantArray13[34] = ~0x200 & 0x1afc4;
        constantArray13[35] = -(~0x110 & 0x559b) & (~0x2010 & 0x75fe);
        constantArray13[36] = 7 ^ 0x77;
        constantArray13[37] = -(~0x878 & 0x7cfb) & (~0x200 & 0x77e7);
        constantArray13[38] = (0x7a ^ 0x60) + (0x65 ^ 0x46) - -(0x73 ^ 0x47) + (0x28 ^ 0x27);
        constantArray13[39] = -(~0x265 & 0x36ff) & (~0x4000 & 0x75ff);
        constantArray13[40] = 120 + 125 - 105 + 8;
        constantArray13[41] = ~0x210 & 0x377;
        constantArray13[42] = (0xee ^ 0xc2) + (0x1a ^ 0x2c) - -(0x80 ^ 0xaf) + "  ".length();
        constantArray13[43] = -(~0x821 & 0x3a37) & (~0xc82 & 0x3fff);
        constantArray13[44] = 100 + 82 - 74 + 38;
        constantArray13[45] = ~0x4e84 & 0x4fed;
        constantArray13[46] = 111 + 3 - 100 + 122;
        constantArray13[47] = -(~0x1109 & 0x3d1f) & (~0x1000 & 0x3d7f);
        constantArray13[48] = 85 + 106 - 156 + 94 + (0xca ^ 0x82) - (0xef ^ 0x86) + (1 ^ 0x69);
        constantArray13[49] = -(~0x5828 & 0x78bd) & (~0x600 & 0x27ff);
        constantArray13[50] = (0x81 ^ 0x9d) + (0x25 ^ 0x14) - (0x55 ^ 0x4e) + (0x76 ^ 0x15);
        constantArray13[51] = (0x63 ^ 0x77) & ~(0x36 ^ 0x22);
        constantArray13[52] = ~0x4213 & 0x437f;
        constantArray13[53] = -(~0x1dc & 0x7fdf) & (~0x90 & 0x7fff);
        constantArray13[54] = " ".length();
        constantArray13[55] = -(~0xd66 & 0x6ff7) & (~0x401 & 0x67ff);
        constantArray13[56] = 91 + 105 - 26 + 36;
        constantArray13[57] = -(~0x4032 & 0x7a33) & (~0x4010 & 0x7b7f);
        constantArray13[58] = 123 + 77 - 172 + 124 + (29 + 92 - 110 + 175) - (108 + 32 - -6 + 93) + (2 ^ 0x65);
        constantArray13[59] = ~0x5c85 & 0x5df5;
        constantArray13[60] = (0x80 ^ 0xa4) + (50 + 77 - -14 + 11) - (81 + 11 - 86 + 142) + (109 + 127 - 102 + 27);
        constantArray13[61] = ~0x368c & 0x37fd;
        constantArray13[62] = 79 + 39 - 3 + 26;
        constantArray13[63] = ~0x7600 & 0x7772;
        constantArray13[64] = 9 + 17 - -81 + 35;
        constantArray13[65] = ~0x2e0c & 0x2f7f;
        constantArray13[66] = (0x6a ^ 1) + (0x7c ^ 0x4f) - (0x9b ^ 0x90) + (0xa3 ^ 0xa7);
        constantArray13[67] = ~0x3a8a & 0x3bfe;
        constantArray13[68] = 76 + 39 - 71 + 108;
        constantArray13[69] = ~0x808 & 0x97d;
        constantArray13[70] = (0xd1 ^ 0x9d) + (0x6c ^ 0x5e) - (0xa5 ^ 0x90) + (0x51 ^ 0x10);
        constantArray13[71] = -(~0x5a00 & 0x7e8a) & (~0x1a00 & 0x3fff);
        constantArray13[72] = 82 + 129 - 149 + 70;
        constantArray13[73] = ~0xc88 & 0xdff;
        constantArray13[74] = (0x69 ^ 0x18) + (0x70 ^ 0x49) - (98 + 50 - 42 + 52) + (0xec ^ 0x95);
        constantArray13[75] = ~0x2606 & 0x277e;
        constantArray13[76] = (0xa2 ^ 0x98) + "  ".length() - -(0x25 ^ 0x29) + (0x42 ^ 0x7c);
        constantArray13[77] = 0xa6 ^ 0xa3;
        constantArray13[78] = 0x72 ^ 3 ^ (0x6d ^ 0xa);
        constantArray13[79] = 59 + 13 - -66 + 40 ^ 177 + 41 - 171 + 135;
        constantArray13[80] = 131 + 175 - 266 + 191;
        constantArray13[81] = (0x47 ^ 0x6a) + (0x29 ^ 0x70) - (0x12 ^ 0x1a) + (0x20 ^ 0x7b);
        constantArray13[82] = 0x73 ^ 0x18;
        constantArray13[83] = 0xe ^ 0x44 ^ (0x43 ^ 0x65);
        constantArray13[84] = -" ".length();
        constantArray13[85] = "   ".length();
        constantArray13[86] = 0xe7 ^ 0x9e ^ (0x10 ^ 0x1a);
        constantArray13[87] = (0x7a ^ 0x31) + (4 ^ 0x15) - -(0x56 ^ 0x76) + (0x8d ^ 0xbe);
        constantArray13[88] = 0xba ^ 0xb7;
        constantArray13[89] = -(~0x590 & 0x4f97) & (~0x1480 & 0x5fff);
        constantArray13[90] = 156 + 111 - 119 + 9;
        constantArray13[91] = -(~0x5ae & 0x3faf) & (~0x4044 & 0x7eff);
        constantArray13[92] = ~0x6c81 & 0x6dfb;
        constantArray13[93] = -(~0xc4 & 0x38f7) & (~0x300 & 0x3ff7);
        constantArray13[94] = (0x5e ^ 0xa) + (0x78 ^ 0x32) - (0xb7 ^ 0xbb) + (0x89 ^ 0x9a);
        constantArray13[95] = 136 + 28 - 37 + 17 + (0x6e ^ 0x4f) - (123 + 85 - 41 + 5) + (26 + 78 - 84 + 141);
        constantArray13[96] = -(~0x5850 & 0x7ed1) & (~0 & 0x27fb);
        constantArray13[97] = -(~0x140 & 0x3b65) & (~2 & 0x3eff);
        constantArray13[98] = (0xcc ^ 0x97) + (0x29 ^ 0x35) - -(0x88 ^ 0x9f) + (0x1c ^ 0x38);
        constantArray13[99] = (0xd7 ^ 0xbe) + (36 + 90 - 103 + 111) - (22 + 52 - 2 + 100) + (0x61 ^ 0x11);
        constantArray13[100] = -(~0x800 & 0x7e82) & (~0 & 0x77fd);
        constantArray13[101] = -(~0x34 & 0x3337) & (~0x4810 & 0x7fff);
        constantArray13[102] = ~0x4c82 & 0x4dff;
        constantArray13[103] = ~0x3a04 & 0x3f37;
        constantArray13[104] = ~0x4a81 & 0x4bff;
        constantArray13[105] = ~0x1400 & 0x157f;
        constantArray13[106] = ~0x1a80 & 0x1ff9;
        constantArray13[107] = -(~0x1120 & 0x5b77) & (~0x3000 & 0x7bd6);
        constantArray13[108] = -(~0x826 & 0x3a7f) & (~0x4000 & 0x77db);
        constantArray13[109] = -(~0x5008 & 0x7e6b) & (~0x5000 & 0x7fe3);
        constantArray13[110] = ~0x2030 & 0x25bd;
        constantArray13[111] = ~0x3e14 & 0x3f96;
        constantArray13[112] = -(~0x4a42 & 0x7a47) & (~0x4850 & 0x7dff);
        constantArray13[113] = ~0x7820 & 0x79a3;
        constantArray13[114] = ~0x144a & 0x15ce;
        constantArray13[115] = ~0x6008 & 0x65f9;
        constantArray13[116] = 0xa2 ^ 0xa8;
        constantArray13[117] = (0x23 ^ 0x42) & ~(0x22 ^ 0x43) ^ (0xd ^ 0x19);
        constantArray13[118] = 0x34 ^ 0x2a;
        constantArray13[119] = 0x27 ^ 0xf;
        constantArray13[120] = 0xb1 ^ 0x83;
        constantArray13[121] = 0x20 ^ 0xd ^ (0x4c ^ 0x5d);
        constantArray13[122] = 0x54 ^ 0x7d ^ (0x45 ^ 0x2a);
        constantArray13[123] = "  ".length();
        constantArray13[124] = 0x94 ^ 0x92;
        constantArray13[125] = 0x22 ^ 0x2a;
        constantArray13[126] = 0xa0 ^ 0xa9;
        constantArray13[127] = -(~0x51c0 & 0x5ff3) & (~0x1040 & 0x1ff7);
        constantArray13[128] = ~0x3841 & 0x39c7;
        constantArray13[129] = ~0x2468 & 0x25ef;
        constantArray13[130] = -(~0x2a04 & 0x7e3c) & (~0x2a40 & 0x7fff);
        constantArray13[131] = 0x3f ^ 0x25;
        constantArray13[132] = 0x66 ^ 0x1a ^ (0x47 ^ 0x35);
        constantArray13[133] = 18 + 111 - 25 + 79 ^ 139 + 35 - 69 + 60;
        constantArray13[134] = 0x92 ^ 0x9e;
        constantArray13[135] = 0xc7 ^ 0x9c ^ (0x99 ^ 0x82);
        constantArray13[136] = 0x30 ^ 0x28;
        constantArray13[137] = -(114 + 42 - 67 + 45 ^ 69 + 6 - 17 + 122);
        constantArray13[138] = -(0x19 ^ 0x13);
        constantArray13[139] = -(~0x398 & 0x73bf) & (~0x10 & 0x71bf);
        constantArray13[140] = -(~0x2589 & 0x2dcf) & (~0x400 & 0xdcf);
        constantArray13[141] = 0xae ^ 0xb7;
    }

    public static Entity2 findPlayer(String name) {
        for (int i = constantArray13[51]; i < ConnectionManager.players.size(); ++i) {
            Entity2 player = (Entity2) ConnectionManager.players.elementAt(i);
            if (player.name.equals(name)) {
                return player;
            }
        }
        return null;
    }

    public static Skill findSkill(int id) {
        for (int i = constantArray13[51]; i < Entity2.getInstance().skills.size(); ++i) {
            Skill skill = (Skill) Entity2.getInstance().skills.elementAt(i);
            if (skill != null && skill.id == id) {
                return skill;
            }
        }
        return null;
    }

    public static boolean isMovementLocked() {
        for (int i = constantArray13[51]; i < Entity2.getInstance().activeEffects.size(); ++i) {
            EffectEntry effect = (EffectEntry) Entity2.getInstance().activeEffects.elementAt(i);
            if (effect != null
                    && (effect.template.id == constantArray13[124] || effect.template.id == constantArray13[133])) {
                return constantArray13[54] != 0;
            }
        }
        return constantArray13[51] != 0;
    }

    public static int countFreeBoxSlots() {
        if (Entity2.getInstance().boxSlots == null) {
            PacketSender.getInstance().requestInventory(constantArray13[79]);
        }
        Item[] boxSlots = Entity2.getInstance().boxSlots;
        int count = constantArray13[51];
        if (boxSlots == null) {
            return count;
        }
        for (int i = constantArray13[51]; i < boxSlots.length; ++i) {
            if (boxSlots[i] == null) {
                ++count;
            }
        }
        return count;
    }

    @Override
    public void handle(int n, Object o) {
    }

    private static void showTimingMenu() {
        EntryList3 list = new EntryList3();
        list.addElement(new Label(Tables.keys[constantArray13[55]], constantArray13[56]));
        list.addElement(new Label(Tables.keys[constantArray13[57]], constantArray13[58]));
        list.addElement(new Label(Tables.keys[constantArray13[59]], constantArray13[60]));
        list.addElement(new Label(String.valueOf(new StringBuilder().append(Tables.keys[constantArray13[61]])
                .append(Config.delayMapLoad).append(Tables.keys[constantArray13[11]])), constantArray13[62]));
        list.addElement(new Label(String.valueOf(new StringBuilder().append(Tables.keys[constantArray13[63]])
                .append(Config.timeTele1).append(Tables.keys[constantArray13[11]])), constantArray13[64]));
        list.addElement(new Label(Tables.keys[constantArray13[65]], constantArray13[66]));
        list.addElement(new Label(String.valueOf(new StringBuilder().append(Tables.keys[constantArray13[67]])
                .append(GameSettings3.hpRemap)), constantArray13[68]));
        list.addElement(new Label(Tables.keys[constantArray13[69]], constantArray13[70]));
        Bounds5.cursorLayer.show(list);
    }

    public static void focusPlayer(Entity2 player) {
        Entity2.getInstance().focusedMob = null;
        Entity2.getInstance().clearFocusedItem();
        Entity2.getInstance().focusedNpc = null;
        Entity2.focusChanged = constantArray13[54] != 0;
        Entity2.getInstance().focusedChar = player;
    }

    public static int countItems(int id) {
        Item[] items = Entity2.getInstance().activeSlots;
        int count = constantArray13[51];
        for (int i = constantArray13[51]; i < items.length; ++i) {
            if (items[i] != null && items[i].state.id == id) {
                if (items[i].state.stackable) {
                    count += items[i].quantity;
                }
                else {
                    ++count;
                }
            }
        }
        return count;
    }

    public static int countUnlockedItems() {
        Item[] items = Entity2.getInstance().activeSlots;
        int count = constantArray13[51];
        for (int i = constantArray13[51]; i < items.length; ++i) {
            if (items[i] != null && !items[i].locked) {
                ++count;
            }
        }
        return count;
    }

    public static boolean teleportNear(int x, int y) {
        if (x == constantArray13[84]) {
            x = Entity2.getInstance().baseX;
        }
        if (y == constantArray13[84]) {
            y = Entity2.getInstance().position2;
        }
        int[] target = new int[constantArray13[123]];
        return MapUtil.findWalkable(x, y, target)
                && teleport(target[constantArray13[51]], target[constantArray13[54]]);
    }

    public static boolean teleport(int x, int y) {
        if (isMovementLocked()) {
            return constantArray13[51] != 0;
        }
        Entity2 me = Entity2.getInstance();
        if (x == constantArray13[84]) {
            x = me.baseX;
        }
        if (y == constantArray13[84]) {
            y = me.position2;
        }
        if (x == me.baseX && y == me.position2) {
            return constantArray13[51] != 0;
        }
        int startY;
        if (MapUtil.isSolidArea(x, y - constantArray13[134], constantArray13[135])) {
            startY = MapUtil.surfaceY(y) - constantArray13[136];
        }
        else {
            startY = y;
        }
        PacketSender.getInstance().sendMove(me.baseX, startY);
        int stepX = me.baseX;
        // Move in steps of 50 along the ground towards the target.
        if (x > me.baseX) {
            while ((stepX += 50) < x) {
                PacketSender.getInstance().sendMove(stepX, MapUtil.groundYAt(stepX, startY));
            }
        }
        else {
            while ((stepX -= 50) > x) {
                PacketSender.getInstance().sendMove(stepX, MapUtil.groundYAt(stepX, startY));
            }
        }
        PacketSender.getInstance().sendMove(x, y);
        Sleeper.sleep(5L);
        PacketSender.getInstance().sendMove(x, y);
        me.lastMoveTime = System.currentTimeMillis();
        me.baseX = x;
        me.lastX = x;
        me.position2 = y;
        me.lastY = y;
        return constantArray13[54] != 0;
    }

    private static void showQuantityMenu() {
        EntryList3 list = new EntryList3();
        list.addElement(new Label(Tables.keys[constantArray13[71]], constantArray13[72]));
        list.addElement(new Label(Tables.keys[constantArray13[73]], constantArray13[74]));
        list.addElement(new Label(Tables.keys[constantArray13[75]], constantArray13[76]));
        Bounds5.cursorLayer.show(list);
    }

    public static boolean hasNpc(int id) {
        for (int i = constantArray13[51]; i < ConnectionManager.npcs.size(); ++i) {
            Npc npc = (Npc) ConnectionManager.npcs.elementAt(i);
            if (npc != null && npc.template.id == id) {
                return constantArray13[54] != 0;
            }
        }
        return constantArray13[51] != 0;
    }

    public static int countTypedItems(int subType) {
        int count = constantArray13[51];
        Entity2 me = Entity2.getInstance();
        for (int i = constantArray13[51]; i < me.activeSlots.length; ++i) {
            Item item = me.activeSlots[i];
            if (item != null && item.state.type == constantArray13[133] && item.state.subType == subType) {
                ++count;
            }
        }
        return count;
    }

    public static void saveSettings() {
        Strings.log(Tables.keys[constantArray13[127]]);
        final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        final DataOutputStream dataOutputStream = new DataOutputStream(byteArrayOutputStream);
        try {
            dataOutputStream.writeBoolean(Entity2.hpRecoveryEnabled);
            dataOutputStream.writeInt(Entity2.hpRecoveryPercent);
            dataOutputStream.writeBoolean(Entity2.mpRecoveryEnabled);
            dataOutputStream.writeInt(Entity2.mpRecoveryPercent);
            dataOutputStream.writeBoolean(Entity2.staminaRecoveryEnabled);
            dataOutputStream.writeInt(Entity2.staminaRecoveryPercent);
            dataOutputStream.writeBoolean(Entity2.autoPickupEnabled);
            dataOutputStream.writeBoolean(Entity2.autoReviveEnabled);
            dataOutputStream.writeBoolean(Entity2.autoBuffEnabled);
            dataOutputStream.writeInt(Entity2.autoBuffInterval);
            dataOutputStream.writeBoolean(Entity2.autoSkillEnabled);
            dataOutputStream.writeInt(Entity2.autoSkillSlot);
            dataOutputStream.writeBoolean(Entity2.attackRangeEnabled);
            dataOutputStream.writeInt(Entity2.attackRange);
            dataOutputStream.writeBoolean(Entity2.restEnabled);
            dataOutputStream.writeInt(Entity2.restSeconds);
            dataOutputStream.writeBoolean(Entity2.pickItemsEnabled);
            dataOutputStream.writeBoolean(Entity2.pickGoldEnabled);
            dataOutputStream.writeBoolean(Entity2.pickQuestItemsEnabled);
            dataOutputStream.writeBoolean(Entity2.avoidPlayersEnabled);
            dataOutputStream.writeBoolean(Entity2.autoReturnEnabled);
            dataOutputStream.writeBoolean(Entity2.autoRepairEnabled);
            dataOutputStream.writeBoolean(Entity2.autoSellEnabled);
            dataOutputStream.writeBoolean(Entity2.autoPartyEnabled);
            dataOutputStream.writeBoolean(Entity2.hideEffectsEnabled);
            dataOutputStream.writeBoolean(Entity2.hideOthersEnabled);
            dataOutputStream.writeBoolean(Entity2.lowGraphicsEnabled);
            dataOutputStream.writeBoolean(Entity2.muteSoundEnabled);
            dataOutputStream.writeBoolean(Entity2.autoLoginEnabled);
            int count = constantArray13[51];
            for (int i = constantArray13[51]; i < Config.flagsA.length; ++i) {
                if (Config.flagsA[i] >= 0) {
                    ++count;
                }
            }
            Strings.log(String.valueOf(new StringBuilder().append(Tables.keys[constantArray13[128]]).append(count)));
            dataOutputStream.writeInt(count);
            for (int j = constantArray13[51]; j < Config.flagsA.length; ++j) {
                if (Config.flagsA[j] >= 0) {
                    dataOutputStream.writeShort(Config.flagsA[j]);
                }
            }
            int count2 = constantArray13[51];
            for (int k = constantArray13[51]; k < Config.blockedCodes.length; ++k) {
                if (Config.blockedCodes[k] >= 0) {
                    ++count2;
                }
            }
            Strings.log(String.valueOf(new StringBuilder().append(Tables.keys[constantArray13[129]]).append(count2)));
            dataOutputStream.writeInt(count2);
            for (int l = constantArray13[51]; l < Config.blockedCodes.length; ++l) {
                if (Config.blockedCodes[l] >= 0) {
                    dataOutputStream.writeShort(Config.blockedCodes[l]);
                }
            }
            dataOutputStream.writeBoolean(Entity2.autoDodgeEnabled);
            dataOutputStream.writeBoolean(Entity2.autoFollowEnabled);
            dataOutputStream.writeBoolean(Entity2.autoUseItemsEnabled);
            dataOutputStream.writeBoolean(Entity2.skipDialogsEnabled);
            dataOutputStream.writeBoolean(Entity2.autoQuestEnabled);
            dataOutputStream.writeBoolean(Entity2.keepAwakeEnabled);
            dataOutputStream.flush();
            byteArrayOutputStream.flush();
            Preferences.setBytes("pelkSetting", byteArrayOutputStream.toByteArray());
        }
        catch (Exception ex) {}
    }

    public static boolean hasItem(int id) {
        Item[] items = Entity2.getInstance().activeSlots;
        for (int i = constantArray13[51]; i < items.length; ++i) {
            if (items[i] != null && items[i].state.id == id) {
                return constantArray13[54] != 0;
            }
        }
        return constantArray13[51] != 0;
    }

    private static void showVersionMenu() {
        EntryList3 list = new EntryList3();
        for (int i = constantArray13[51]; i < Version.count(); ++i) {
            StringBuilder builder = new StringBuilder();
            String prefix;
            if (Version.isSelected(i)) {
                prefix = Tables.keys[constantArray13[52]];
            }
            else {
                prefix = Tables.keys[constantArray13[53]];
            }
            String text = String.valueOf(builder.append(prefix).append(i + constantArray13[54]));
            list.addElement(new Label(text, menuIdBase + i));
        }
        Bounds5.cursorLayer.show(list);
        Bounds5.cursorLayer.resetSelection();
    }

    public boolean handleCommand(final int n, final Object o) {
        if (n == refreshCommand) {
            showVersionMenu();
            return constantArray13[54] != 0;
        }
        if (n >= menuIdBase && n < menuIdBase + Version.count()) {
            Version.setPending(n - menuIdBase);
            return constantArray13[54] != 0;
        }
        switch (n) {
            case 99: {
                final Sprite2 sprite = ConnectionManager.getSprite(constantArray13[77]);
                if (sprite != null
                        && (Math.abs(sprite.baseX - Entity2.getInstance().baseX) > constantArray13[78]
                        || Math.abs(sprite.position2 - Entity2.getInstance().position2) > constantArray13[78])) {
                    teleport(sprite.baseX, sprite.position2);
                }
                ConnectionManager.getTable().queueAction(constantArray13[79]);
                return constantArray13[54] != 0;
            }
            case 100: {
                showOptionsMenu();
                return constantArray13[54] != 0;
            }
            case 103: {
                Config.sendText(Tables.keys[constantArray13[80]]);
                Config.clearInstance();
                return constantArray13[54] != 0;
            }
            case 106: {
                final EntryList3 entryList3 = new EntryList3();
                entryList3.addElement(new Label(Tables.keys[constantArray13[81]], constantArray13[82], null));
                for (int i = constantArray13[51]; i < settings.size(); ++i) {
                    final Level level = (Level) settings.elementAt(i);
                    entryList3.addElement(new Label(level.name, constantArray13[83], level));
                }
                Bounds5.cursorLayer.show(entryList3);
                return constantArray13[54] != 0;
            }
            case 107: {
                Config.addEntry(constantArray13[84], MapUtil.homeX, MapUtil.homeY);
                Config.sendText(Tables.keys[constantArray13[81]]);
                return constantArray13[54] != 0;
            }
            case 108: {
                Config.addEntry(((Level) o).offsetX, MapUtil.homeX, MapUtil.homeY);
                return constantArray13[54] != 0;
            }
            case 109: {
                final Item item = ConnectionManager.getSelectedItem(constantArray13[85]);
                if (item != null) {
                    Config.addPickItem(item.state.id);
                }
                return constantArray13[54] != 0;
            }
            case 110: {
                final Item item = ConnectionManager.getSelectedItem(constantArray13[85]);
                if (item != null) {
                    Config.addDropItem(item.state.id);
                }
                return constantArray13[54] != 0;
            }
            case 111: {
                new Thread(new ItemWorker(ConnectionManager.getSelectedItem(constantArray13[85]))).start();
                return constantArray13[54] != 0;
            }
            case 112: {
                new LoopTask();
                return constantArray13[54] != 0;
            }
            case 113: {
                showFeatureMenu();
                return constantArray13[54] != 0;
            }
            case 114: {
                final EntryList3 entryList4 = new EntryList3();
                final EntryList3 entryList5 = new EntryList3();
                for (int j = constantArray13[51]; j < ConnectionManager.sprites.size(); ++j) {
                    final Sprite2 sprite2 = (Sprite2) ConnectionManager.sprites.elementAt(j);
                    if (!entryList5.contains(sprite2.template)) {
                        entryList5.addElement(sprite2.template);
                        entryList4.addElement(new Label(sprite2.template.name, constantArray13[86], sprite2));
                    }
                }
                Bounds5.cursorLayer.show(entryList4);
                return constantArray13[54] != 0;
            }
            case 115: {
                final Sprite2 sprite3 = (Sprite2) o;
                if (sprite3 != null) {
                    if (Math.abs(sprite3.baseX - Entity2.getInstance().baseX) > constantArray13[78]
                            || Math.abs(sprite3.position2 - Entity2.getInstance().position2) > constantArray13[78]) {
                        teleport(sprite3.baseX, sprite3.position2);
                    }
                    PacketSender.getInstance().sendText3(sprite3.template.label);
                }
                return constantArray13[54] != 0;
            }
            case 118: {
                ((ConnectionManager) ConnectionManager.getTable()).current = ConnectionManager.getTable().lastIndex;
                ConnectionManager.currentIndex = constantArray13[51];
                dcvtEnabled = constantArray13[54] != 0;
                ConnectionManager.issueCommand(constantArray13[87], constantArray13[48]);
                return constantArray13[54] != 0;
            }
            case 119: {
                ((ConnectionManager) ConnectionManager.getTable()).current = ConnectionManager.getTable().lastIndex;
                ConnectionManager.currentIndex = constantArray13[51];
                altEnabled = constantArray13[54] != 0;
                ConnectionManager.issueCommand(constantArray13[87], constantArray13[48]);
                return constantArray13[54] != 0;
            }
            case 120: {
                final Sprite2 sprite4 = ConnectionManager.getSprite(constantArray13[88]);
                if (sprite4 != null
                        && (Math.abs(sprite4.baseX - Entity2.getInstance().baseX) > constantArray13[78]
                        || Math.abs(sprite4.position2 - Entity2.getInstance().position2) > constantArray13[78])) {
                    teleport(sprite4.baseX, sprite4.position2);
                }
                PacketSender.getInstance().sendHello();
                return constantArray13[54] != 0;
            }
            case 121: {
                Bounds5.banner.showPrompt(Tables.keys[constantArray13[89]],
                        new Label(Tables.keys[constantArray13[90]], constantArray13[91]), constantArray13[54]);
                Bounds5.banner.textField.setText(String.valueOf(Config.lowerLimit));
                return constantArray13[54] != 0;
            }
            case 122: {
                Bounds5.banner.showPrompt(Tables.keys[constantArray13[92]],
                        new Label(Tables.keys[constantArray13[90]], constantArray13[93]), constantArray13[54]);
                Bounds5.banner.textField.setText(String.valueOf(Config.upperLimit));
                return constantArray13[54] != 0;
            }
            case 123: {
                if (Config.dcvtMode) {
                    Preferences.setInt("pelkdcvt", constantArray13[84]);
                    Config.sendText(Tables.keys[constantArray13[94]]);
                }
                else {
                    Preferences.setInt("pelkdcvt", constantArray13[54]);
                    Config.sendText(Tables.keys[constantArray13[95]]);
                }
                Config.dcvtMode = !Config.dcvtMode;
                return constantArray13[54] != 0;
            }
            case 124: {
                Config.messageEnabled = !Config.messageEnabled;
                if (Config.messageEnabled) {
                    Bounds5.banner.showPrompt(Tables.keys[constantArray13[96]],
                            new Label(Tables.keys[constantArray13[90]], constantArray13[97]), constantArray13[51]);
                    Bounds5.banner.textField.setText(Config.getMessage());
                }
                return constantArray13[54] != 0;
            }
            case 125: {
                if (Config.pkamMode) {
                    Preferences.setInt("pelkpkam", constantArray13[84]);
                    Config.sendText(Tables.keys[constantArray13[98]]);
                }
                else {
                    Preferences.setInt("pelkpkam", constantArray13[54]);
                    Config.sendText(Tables.keys[constantArray13[99]]);
                }
                Config.pkamMode = !Config.pkamMode;
                return constantArray13[54] != 0;
            }
            case 126: {
                Bounds5.banner.showPrompt(Tables.keys[constantArray13[100]],
                        new Label(Tables.keys[constantArray13[90]], constantArray13[101]), constantArray13[54]);
                Bounds5.banner.textField.setText(String.valueOf(Config.nextMap));
                return constantArray13[54] != 0;
            }
            case 127: {
                showTimingMenu();
                return constantArray13[54] != 0;
            }
            case 128: {
                Dispatcher.forTarget(ScreenIds.mainScreen).setComponent(new SettingsScreen4());
                return constantArray13[54] != 0;
            }
            case 131: {
                if (Entity2.getInstance().activeSlots[ConnectionManager.selectedIndex].quantity > constantArray13[54]) {
                    showQuantityMenu();
                }
                else {
                    PacketSender.getInstance().sendUseItem(ConnectionManager.selectedIndex, constantArray13[54]);
                }
                return constantArray13[54] != 0;
            }
            case 132: {
                PacketSender.getInstance().sendUseItem(ConnectionManager.selectedIndex, constantArray13[54]);
                return constantArray13[54] != 0;
            }
            case 133: {
                Bounds5.banner.showPrompt(Tables.keys[constantArray13[102]],
                        new Label(Tables.keys[constantArray13[90]], constantArray13[103]), constantArray13[54]);
                Bounds5.banner.textField.setText("");
                return constantArray13[54] != 0;
            }
            case 134: {
                PacketSender.getInstance().sendUseItem(ConnectionManager.selectedIndex,
                        Entity2.getInstance().activeSlots[ConnectionManager.selectedIndex].quantity);
                return constantArray13[54] != 0;
            }
            case 135: {
                if (Config.showDcvt) {
                    Preferences.setInt("show_dcvt", constantArray13[84]);
                }
                else {
                    Preferences.setInt("show_dcvt", constantArray13[54]);
                }
                Config.showDcvt = !Config.showDcvt;
                return constantArray13[54] != 0;
            }
            case 136: {
                Dispatcher.forTarget(ScreenIds.mainScreen).setComponent(new SaveProgressPanel());
                return constantArray13[54] != 0;
            }
            case 137: {
                final Entity2 player = (Entity2) ConnectionManager.players.elementAt(ConnectionManager.selectedPlayerIndex);
                teleport(player.baseX, player.position2);
                Entity2.getInstance().focusedChar = player;
                ConnectionManager.getTable().close();
                return constantArray13[54] != 0;
            }
            case 138: {
                ConnectionManager.getTable().showText(Tables.keys[constantArray13[104]],
                        Preferences.loadText("x1/hd.txt"), constantArray13[51] != 0);
                return constantArray13[54] != 0;
            }
            case 140: {
                Bounds5.banner.showPrompt(Tables.keys[constantArray13[105]],
                        new Label(Tables.keys[constantArray13[90]], constantArray13[106]), constantArray13[54]);
                Bounds5.banner.textField.setText("");
                return constantArray13[54] != 0;
            }
            case 141: {
                Bounds5.banner.showPrompt(Tables.keys[constantArray13[107]],
                        new Label(Tables.keys[constantArray13[90]], constantArray13[108]), constantArray13[54]);
                Bounds5.banner.textField.setText("");
                return constantArray13[54] != 0;
            }
            case 142: {
                Bounds5.banner.showPrompt(Tables.keys[constantArray13[109]],
                        new Label(Tables.keys[constantArray13[90]], constantArray13[110]), constantArray13[54]);
                Bounds5.banner.textField.setText("");
                return constantArray13[54] != 0;
            }
            case 143: {
                Config.keepItem(Entity2.getInstance().activeSlots[ConnectionManager.selectedIndex]);
                return constantArray13[54] != 0;
            }
            case 144: {
                Config.discardItem(Entity2.getInstance().activeSlots[ConnectionManager.selectedIndex]);
                return constantArray13[54] != 0;
            }
            case 145: {
                Bounds5.banner.showPrompt(Tables.keys[constantArray13[111]],
                        new Label(Tables.keys[constantArray13[90]], constantArray13[112]), constantArray13[54]);
                Bounds5.banner.textField.setText("");
                return constantArray13[54] != 0;
            }
            case 146: {
                Dispatcher.forTarget(ScreenIds.mainScreen).setComponent(new StatusPanel());
                return constantArray13[54] != 0;
            }
            case 147: {
                Dispatcher.forTarget(ScreenIds.mainScreen).setComponent(new InfoPanel());
                return constantArray13[54] != 0;
            }
            case 148: {
                PreferencesPanel.show();
                return constantArray13[54] != 0;
            }
            case 149: {
                Dispatcher.forTarget(ScreenIds.mainScreen).setComponent(new SettingsScreen6(Tables.keys[constantArray13[113]]));
                return constantArray13[54] != 0;
            }
            case 151: {
                new WorkerTask();
                return constantArray13[54] != 0;
            }
            case 152: {
                Bounds5.banner.showPrompt(Tables.keys[constantArray13[114]],
                        new Label(Tables.keys[constantArray13[90]], constantArray13[115]), constantArray13[54]);
                Bounds5.banner.textField.setText("");
                return constantArray13[54] != 0;
            }
            case 200: {
                Config.lockRegistry.update();
                return constantArray13[54] != 0;
            }
            case 201: {
                Config.tradeRegistry.update();
                return constantArray13[54] != 0;
            }
            case 202: {
                Config.ruleRegistry.update();
                return constantArray13[54] != 0;
            }
            case 206: {
                Dispatcher.forTarget(ScreenIds.mainScreen).setComponent(new GameSettings3());
                return constantArray13[54] != 0;
            }
            case 1181: {
                Config.removeCode(Config.flagsA, Config.flagsA[ConnectionManager.selectedIndex]);
                return constantArray13[54] != 0;
            }
            case 1182: {
                Config.clearCodes(Config.flagsA);
                return constantArray13[54] != 0;
            }
            case 1183: {
                Config.addCode(Config.flagsA, Entity2.getInstance().activeSlots[ConnectionManager.selectedIndex].state.id);
                return constantArray13[54] != 0;
            }
            case 1191: {
                Config.removeCode(Config.blockedCodes, Config.blockedCodes[ConnectionManager.selectedIndex]);
                return constantArray13[54] != 0;
            }
            case 1192: {
                Config.clearCodes(Config.blockedCodes);
                return constantArray13[54] != 0;
            }
            case 1193: {
                Config.addCode(Config.blockedCodes, Entity2.getInstance().activeSlots[ConnectionManager.selectedIndex].state.id);
                return constantArray13[54] != 0;
            }
            case 1211: {
                try {
                    Config.lowerLimit = Integer.parseInt(Bounds5.banner.textField.getText());
                }
                catch (Exception ex) {
                    Bounds5.releaseImages();
                    return constantArray13[54] != 0;
                }
                Bounds5.releaseImages();
                return constantArray13[54] != 0;
            }
            case 1221: {
                try {
                    Config.upperLimit = Integer.parseInt(Bounds5.banner.textField.getText());
                }
                catch (Exception ex2) {
                    Bounds5.releaseImages();
                    return constantArray13[54] != 0;
                }
                Bounds5.releaseImages();
                return constantArray13[54] != 0;
            }
            case 1241: {
                Config.setMessage(Bounds5.banner.textField.getText());
                Bounds5.releaseImages();
                return constantArray13[54] != 0;
            }
            case 1261: {
                try {
                    Config.nextMap = Integer.parseInt(Bounds5.banner.textField.getText());
                }
                catch (Exception ex3) {
                    Preferences.setString("pelknextmap", String.valueOf(Config.nextMap));
                    Bounds5.releaseImages();
                    return constantArray13[54] != 0;
                }
                Preferences.setString("pelknextmap", String.valueOf(Config.nextMap));
                Bounds5.releaseImages();
                return constantArray13[54] != 0;
            }
            case 1331: {
                int count = constantArray13[51];
                try {
                    count = Integer.parseInt(Bounds5.banner.textField.getText());
                }
                catch (Exception ex4) {
                    PacketSender.getInstance().sendUseItem(ConnectionManager.selectedIndex, count);
                    Bounds5.releaseImages();
                    return constantArray13[54] != 0;
                }
                PacketSender.getInstance().sendUseItem(ConnectionManager.selectedIndex, count);
                Bounds5.releaseImages();
                return constantArray13[54] != 0;
            }
            case 1401: {
                try {
                    Config.startTime = Long.parseLong(Bounds5.banner.textField.getText());
                }
                catch (Exception ex5) {
                    Preferences.setString("time_open_all", String.valueOf(Config.startTime));
                    Bounds5.releaseImages();
                    return constantArray13[54] != 0;
                }
                Preferences.setString("time_open_all", String.valueOf(Config.startTime));
                Bounds5.releaseImages();
                return constantArray13[54] != 0;
            }
            case 1411: {
                try {
                    Config.delayMapLoad = Long.parseLong(Bounds5.banner.textField.getText());
                }
                catch (Exception ex6) {
                    Preferences.setString("delay_tele", String.valueOf(Config.delayMapLoad));
                    Bounds5.releaseImages();
                    return constantArray13[54] != 0;
                }
                Preferences.setString("delay_tele", String.valueOf(Config.delayMapLoad));
                Bounds5.releaseImages();
                return constantArray13[54] != 0;
            }
            case 1421: {
                try {
                    Config.timeTele1 = Long.parseLong(Bounds5.banner.textField.getText());
                }
                catch (Exception ex7) {
                    Preferences.setString("time_tele_1", String.valueOf(Config.timeTele1));
                    Bounds5.releaseImages();
                    return constantArray13[54] != 0;
                }
                Preferences.setString("time_tele_1", String.valueOf(Config.timeTele1));
                Bounds5.releaseImages();
                return constantArray13[54] != 0;
            }
            case 1451: {
                try {
                    gameSpeed = Long.parseLong(Bounds5.banner.textField.getText());
                }
                catch (Exception ex8) {
                    Preferences.setString("speedGame", String.valueOf(gameSpeed));
                    Bounds5.releaseImages();
                    return constantArray13[54] != 0;
                }
                Preferences.setString("speedGame", String.valueOf(gameSpeed));
                Bounds5.releaseImages();
                return constantArray13[54] != 0;
            }
            case 1521: {
                try {
                    GameSettings3.hpRemap = Integer.parseInt(Bounds5.banner.textField.getText());
                }
                catch (Exception ex9) {
                    Preferences.setString("HPRemap", String.valueOf(GameSettings3.hpRemap));
                    Bounds5.releaseImages();
                    return constantArray13[54] != 0;
                }
                Preferences.setString("HPRemap", String.valueOf(GameSettings3.hpRemap));
                Bounds5.releaseImages();
                return constantArray13[54] != 0;
            }
            case 15140: {
                Entity2.restSeconds = constantArray13[54];
                return constantArray13[54] != 0;
            }
            case 15141: {
                Entity2.restSeconds = constantArray13[116];
                return constantArray13[54] != 0;
            }
            case 15142: {
                Entity2.restSeconds = constantArray13[117];
                return constantArray13[54] != 0;
            }
            case 15143: {
                Entity2.restSeconds = constantArray13[118];
                return constantArray13[54] != 0;
            }
            case 15144: {
                Entity2.restSeconds = constantArray13[119];
                return constantArray13[54] != 0;
            }
            case 15145: {
                Entity2.restSeconds = constantArray13[120];
                return constantArray13[54] != 0;
            }
            case 15146: {
                Entity2.restSeconds = constantArray13[121];
                return constantArray13[54] != 0;
            }
            case 15150: {
                Entity2.autoBuffInterval = constantArray13[54];
                return constantArray13[54] != 0;
            }
            case 15151: {
                Entity2.autoBuffInterval = constantArray13[116];
                return constantArray13[54] != 0;
            }
            case 15152: {
                Entity2.autoBuffInterval = constantArray13[118];
                return constantArray13[54] != 0;
            }
            case 15153: {
                Entity2.autoBuffInterval = constantArray13[120];
                return constantArray13[54] != 0;
            }
            case 15154: {
                Entity2.autoBuffInterval = constantArray13[122];
                return constantArray13[54] != 0;
            }
            case 15161: {
                Entity2.autoSkillSlot = constantArray13[54];
                return constantArray13[54] != 0;
            }
            case 15162: {
                Entity2.autoSkillSlot = constantArray13[123];
                return constantArray13[54] != 0;
            }
            case 15163: {
                Entity2.autoSkillSlot = constantArray13[85];
                return constantArray13[54] != 0;
            }
            case 15164: {
                Entity2.autoSkillSlot = constantArray13[79];
                return constantArray13[54] != 0;
            }
            case 15165: {
                Entity2.autoSkillSlot = constantArray13[77];
                return constantArray13[54] != 0;
            }
            case 15166: {
                Entity2.autoSkillSlot = constantArray13[124];
                return constantArray13[54] != 0;
            }
            case 15167: {
                Entity2.autoSkillSlot = constantArray13[33];
                return constantArray13[54] != 0;
            }
            case 15174: {
                Entity2.attackRange = constantArray13[77];
                return constantArray13[54] != 0;
            }
            case 15175: {
                Entity2.attackRange = constantArray13[124];
                return constantArray13[54] != 0;
            }
            case 15176: {
                Entity2.attackRange = constantArray13[33];
                return constantArray13[54] != 0;
            }
            case 15177: {
                Entity2.attackRange = constantArray13[125];
                return constantArray13[54] != 0;
            }
            case 15178: {
                Entity2.attackRange = constantArray13[126];
                return constantArray13[54] != 0;
            }
            case 15179: {
                Entity2.attackRange = constantArray13[116];
                return constantArray13[54] != 0;
            }
            case 110020: {
                Config.reset();
                return constantArray13[54] != 0;
            }
            default: {
                return constantArray13[51] != 0;
            }
        }
    }

    public static Item findItem(int id) {
        Item[] items = Entity2.getInstance().activeSlots;
        for (int i = constantArray13[51]; i < items.length; ++i) {
            if (items[i] != null && items[i].state.id == id) {
                return items[i];
            }
        }
        return null;
    }

    public static int parseInt(String text) {
        try {
            return Integer.parseInt(text);
        }
        catch (Exception e) {
            return constantArray13[84];
        }
    }

    public static int indexOfItem(int id) {
        Item[] items = Entity2.getInstance().activeSlots;
        for (int i = constantArray13[51]; i < items.length; ++i) {
            if (items[i] != null && items[i].state.id == id) {
                return i;
            }
        }
        return constantArray13[84];
    }

    public static boolean toggleSetting(boolean enabled, String label, String key) {
        if (enabled) {
            Preferences.setInt(key, constantArray13[84]);
            Config.sendText(String.valueOf(new StringBuilder().append(Tables.keys[constantArray13[139]]).append(label)));
        }
        else {
            Preferences.setInt(key, constantArray13[54]);
            Config.sendText(String.valueOf(new StringBuilder().append(Tables.keys[constantArray13[140]]).append(label)));
        }
        return !enabled;
    }

    public static void walkTo(int targetX, int targetY) {
        int stepsX = MathUtil.abs(targetX - Entity2.getInstance().baseX) / constantArray13[120];
        int stepsY = MathUtil.abs(targetY - Entity2.getInstance().position2) / constantArray13[116];
        int x = Entity2.getInstance().baseX;
        int y = Entity2.getInstance().position2;
        if (stepsY < constantArray13[85]) {
            y = targetY - constantArray13[121];
            PacketSender.getInstance().sendMove(Entity2.getInstance().baseX, y);
            stepsY = constantArray13[85];
        }
        for (int i = constantArray13[51]; i < stepsX; ++i) {
            int stepX;
            if (targetX > Entity2.getInstance().baseX) {
                stepX = constantArray13[120];
            }
            else {
                stepX = constantArray13[137];
            }
            x = x + stepX;
            PacketSender.getInstance().sendMove(x, y);
        }
        PacketSender.getInstance().sendMove(targetX, y);
        for (int j = constantArray13[51]; j < stepsY; ++j) {
            int stepY;
            if (targetY > Entity2.getInstance().position2) {
                stepY = constantArray13[116];
            }
            else {
                stepY = constantArray13[138];
            }
            y = y + stepY;
            PacketSender.getInstance().sendMove(targetX, y);
        }
        PacketSender.getInstance().sendMove(targetX, targetY);
        Entity2.getInstance().lastMoveTime = System.currentTimeMillis();
        Entity2 meX = Entity2.getInstance();
        Entity2.getInstance().baseX = targetX;
        meX.lastX = targetX;
        Entity2 meY = Entity2.getInstance();
        Entity2.getInstance().position2 = targetY;
        meY.lastY = targetY;
    }

    public static int countFreeSlots() {
        Item[] items = Entity2.getInstance().activeSlots;
        int count = constantArray13[51];
        for (int i = constantArray13[51]; i < items.length; ++i) {
            if (items[i] == null) {
                ++count;
            }
        }
        return count;
    }

    public static void showFeatureMenu() {
        EntryList3 list = new EntryList3();
        list.addElement(new Label(Tables.keys[constantArray13[35]], constantArray13[36]));
        list.addElement(new Label(Tables.keys[constantArray13[37]], constantArray13[38]));
        list.addElement(new Label(Tables.keys[constantArray13[39]], constantArray13[40]));
        list.addElement(new Label(Tables.keys[constantArray13[41]], constantArray13[42]));
        list.addElement(new Label(Tables.keys[constantArray13[43]], constantArray13[44]));
        list.addElement(new Label(Tables.keys[constantArray13[45]], constantArray13[46]));
        list.addElement(new Label(Tables.keys[constantArray13[47]], constantArray13[48]));
        list.addElement(new Label(Tables.keys[constantArray13[49]], constantArray13[50]));
        Bounds5.cursorLayer.show(list);
    }
}
