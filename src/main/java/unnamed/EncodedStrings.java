package unnamed;

/**
 * The class is final, so it cannot be subclassed. It declares no constructor, so Java supplies a
 * public no-argument one, but an instance holds nothing of its own because every field below is
 * static.
 */
public final class EncodedStrings {

    /**
     * Every field in this class is public, static and not final. Each one is a single slot shared
     * by all code loaded through the same class loader, and any class in any package can read or
     * replace it. None has an initializer, so each starts as null until something assigns it, and
     * code that reads one early gets null rather than an empty string.
     */
    public static String  quartedString;
    public static String  constant02;
    public static String  constant03;
    public static String  constant04;
    /**
     * A String[] field starts as a null reference, not an empty array. Reading its length or an
     * element before an array is assigned throws NullPointerException. Once assigned, the array
     * object itself is shared, so writing one element changes what every reader of the field sees.
     */
    public static String[] constantArray01;
    public static String  constant05;
    public static String  constant06;
    public static String  constant07;
    public static String  constant08;
    public static String  constant09;
    public static String  constant10;
    public static String  constant11;
    public static String  constant12;
    public static String  constant13;
    public static String  constant14;
    /**
     * Array fields like this one fix no length in the declaration. The size is whatever array is
     * last stored here, and it can change each time the field is reassigned.
     */
    public static String[] constantArray02;
    public static String  constant15;
    public static String  constant16;
    public static String[] constantArray03;
    public static String[] constantArray04;
    public static String  constant17;
    public static String  constant18;
    public static String  constant19;
    public static String  constant20;
    public static String  constant21;
    public static String[] constantArray05;
    public static String  constant22;
    public static String  constant23;
    public static String[] constantArray06;
    public static String  constant24;
    public static String  constant25;
    public static String  constant26;
    public static String  constant27;
    public static String  constant28;
    public static String  constant29;
    public static String  constant30;
    public static String  constant31;
    public static String[] constantArray07;
    public static String  constant32;
    public static String  constant33;
    public static String  constant34;
    public static String  constant35;
    public static String  constant36;
    public static String[] constantArray08;
    public static String  constant37;
    public static String  constant38;
    public static String  constant39;
    public static String  constant40;
    public static String  constant41;
    public static String  constant42;
    public static String  constant43;
    public static String  constant44;
    public static String  constant45;
    public static String[] constantArray09;
    public static String  constant46;
    public static String  constant47;
    public static String  constant48;
    public static String  constant49;
    public static String[] constantArray10;
    public static String  constant50;
    public static String  constant51;
    public static String[] constantArray11;
    public static String  constant52;
    public static String[] constantArray12;
    public static String  constant53;
    public static String[] constantArray13;
    public static String[] constantArray14;
    public static String  constant54;
    public static String  constant55;
    public static String  constant56;
    public static String  constant57;
    public static String  constant58;
    public static String  constant59;
    public static String  constant60;
    public static String  constant61;
    public static String  constant62;
    public static String  constant63;
    public static String  constant64;
    public static String  constant65;
    public static String  constant66;
    public static String  constant67;
    public static String  constant68;
    public static String  constant69;
    public static String[] constantArray15;
    public static String  constant70;
    public static String  constant71;
    public static String  constant72;
    public static String  constant73;
    public static String  constant74;
    public static String  constant75;
    public static String  constant76;
    public static String  constant77;
    public static String  constant78;
    public static String  constant79;
    public static String[] constantArray16;
    public static String  constant80;
    /**
     * These two fields are declared out of numeric order. Without initializers, declaration order
     * changes nothing here: both start as null, and no field's value depends on another's.
     */
    public static String  constant82;
    public static String  constant81;
    public static String[] constantArray17;
    public static String  constant83;
    public static String  constant84;
    public static String  constant85;
    public static String  constant86;
    public static String  constant87;
    public static String  constant88;
    public static String[] constantArray18;
    public static String  constant89;
    public static String[] constantArray19;
    public static String  constant90;
    public static String  constant91;
    public static String  constant92;
    public static String  constant93;
    public static String  constant94;
    public static String  constant95;
    public static String[] constantArray20;
    public static String  constant96;
    public static String  constant97;
    public static String[] constantArray21;
    public static String  constant98;
    public static String  constant99;
    public static String[] constantArray22;
    /**
     * This is the only two-dimensional field, an array whose elements are String arrays. Rows can
     * differ in length, and any single row can be null while the outer array is not, so a check on
     * the outer reference does not cover the rows.
     */
    public static String[][] constantTable01;
    /**
     * Fields keep whatever was last assigned. Nothing in this class resets them, and nothing
     * enforces a non-null or non-empty value.
     */
    public static String  constant100;
    public static String[] constantArray23;
    public static String  constant101;
    public static String  constant102;
    public static String  constant103;
    public static String  constant104;
    public static String  constant105;
    public static String[] constantArray24;
    public static String  constant106;
    public static String  constant107;
    public static String  constant108;
    public static String  constant109;
    public static String  constant110;
    public static String  constant111;
    public static String[] constantArray25;
    public static String  constant112;
    public static String  constant113;
    public static String[] constantArray26;
    public static String  constant114;
    public static String  constant115;
    public static String[] constantArray27;
    public static String  constant116;
    public static String  constant117;
    public static String  constant118;
    public static String  constant119;
    public static String  constant120;
    public static String  constant121;
    public static String  constant122;
    public static String  constant123;
    public static String  constant124;
    public static String  constant125;
    public static String  constant126;
    public static String[] constantArray28;
    public static String  constant127;
    public static String[] constantArray29;
    public static String  constant128;
    public static String  constant129;
    public static String  constant130;
    public static String[] constantArray30;
    public static String[] constantArray31;
    public static String  constant131;
    public static String  constant132;
    public static String  constant133;
    public static String[] constantArray32;
    public static String[] constantArray33;
    public static String  constant134;
    public static String  constant135;
    public static String  constant136;
    public static String  constant137;
    public static String  constant138;
    public static String  constant139;
    public static String[] constantArray34;
    public static String  constant140;
    public static String  constant141;
    public static String  constant142;
    public static String  constant143;
    public static String  constant144;
    public static String  constant145;
    public static String  constant146;
    public static String  constant147;
    public static String  constant148;
    public static String  constant149;
    public static String  constant150;
    public static String  constant151;
    public static String[] constantArray35;
    public static String  constant152;
    public static String  constant153;
    public static String  constant154;
    public static String  constant155;
    public static String[] constantArray36;
    public static String  constant156;
    public static String  constant157;
    public static String  constant158;
    public static String  constant159;
    public static String[] constantArray37;
    public static String  constant160;
    public static String  constant161;
    public static String  constant162;
    public static String  constant163;
    public static String  constant164;
    public static String  constant165;
    public static String  constant166;
    public static String  constant167;
    public static String  constant168;
    public static String  constant169;
    public static String  constant170;
    public static String  constant171;
    public static String  constant172;
    public static String  constant173;
    public static String  constant174;
    public static String  constant175;
    public static String[] constantArray38;
    public static String  constant176;
    public static String  constant177;
    public static String[] constantArray39;
    public static String[] constantArray40;
    public static String  constant178;
    public static String  constant179;
    public static String  constant180;
    public static String[] constantArray41;
    public static String  constant181;
    public static String  constant182;
    public static String  constant183;
    public static String[] constantArray42;
    public static String  constant184;
    public static String  constant185;
    public static String[] constantArray43;
    public static String  constant186;
    public static String  constant187;
    public static String  constant188;
    public static String  constant189;
    public static String  constant190;
    public static String  constant191;
    public static String  constant192;
    public static String  constant193;
    public static String  constant194;
    public static String  constant195;
    public static String  constant196;
    public static String  constant197;
    public static String  constant198;
    public static String  constant199;
    public static String  constant200;
    public static String  constant201;
    public static String  constant202;
    public static String[] constantArray44;
    public static String  constant203;
    public static String  constant204;
    public static String  constant205;
    public static String  constant206;
    public static String  constant207;
    public static String  constant208;
    public static String  constant209;
    public static String  constant210;
    public static String  constant211;
    public static String  constant212;
    public static String  constant213;
    public static String  constant214;
    /**
     * This last array field follows the same rules as the other String[] fields: null until
     * assigned, then shared by reference with every reader.
     */
    public static String[] constantArray45;
}
