package unnamed;

/**
 * Shared string and string-array fields; their values are assigned elsewhere in the class.
 */
public final class StringConstants {
    /**
     * Every field here is static and not final. Each one holds null until the class assigns it,
     * and any code that can see a public field can replace its value for all later readers.
     */
    public static String defaultString;
    /**
     * Every reader gets the same array object from an array field. Writing an element through one
     * reference changes what all other holders see. Assigning a new array to the field leaves
     * references taken earlier pointing at the old array.
     */
    public static String[] constantStringArray01;
    public static String constantString02;
    /**
     * The numeric suffix counts declaration position across both String and String[] fields and
     * both name forms. defaultString is position zero and decodeKeys sits at 126. The suffix is
     * therefore not an index within one kind of field, and inserting a field shifts the match
     * between later suffixes and positions.
     */
    public static String stringConstant03;
    public static String constantString04;
    public static String[] constantStringArray05;
    public static String constantString06;
    public static String constantString07;
    public static String constantString08;
    public static String constantString09;
    public static String constantString10;
    public static String constantString11;
    public static String[] constantStringArray12;
    public static String constantString13;
    public static String constantString14;
    public static String constantString15;
    public static String constantString16;
    public static String constantString17;
    public static String constantString18;
    public static String constantString19;
    public static String constantString20;
    public static String constantString21;
    public static String constantString22;
    public static String constantString23;
    public static String[] constantStringArray24;
    public static String constantString25;
    public static String constantString26;
    public static String constantString27;
    public static String constantString28;
    public static String constantString29;
    public static String constantString30;
    public static String constantString31;
    public static String[] constantStringArray32;
    public static String constantString33;
    public static String[] constantStringArray34;
    public static String constantString35;
    public static String constantString36;
    public static String constantString37;
    public static String constantString38;
    public static String constantString39;
    public static String constantString40;
    public static String[] constantStringArray41;
    public static String constantString42;
    public static String constantString43;
    public static String constantString44;
    public static String constantString45;
    public static String constantString46;
    public static String constantString47;
    /**
     * Like stringConstant03, this name puts the words in the other order from its neighbours.
     * References must use this exact spelling.
     */
    public static String stringConstant48;
    public static String constantString49;
    public static String constantString50;
    public static String[] constantStringArray51;
    public static String constantString52;
    public static String[] constantStringArray53;
    public static String[] constantStringArray54;
    public static String constantString55;
    public static String constantString56;
    public static String constantString57;
    public static String constantString58;
    public static String constantString59;
    public static String constantString60;
    public static String constantString61;
    public static String constantString62;
    public static String constantString63;
    public static String[] constantStringArray64;
    public static String constantString65;
    public static String constantString66;
    public static String constantString67;
    public static String constantString68;
    public static String constantString69;
    public static String constantString70;
    public static String constantString71;
    public static String constantString72;
    public static String constantString73;
    public static String constantString74;
    public static String constantString75;
    public static String constantString76;
    public static String constantString77;
    public static String constantString78;
    public static String[] constantStringArray79;
    public static String constantString80;
    public static String constantString81;
    public static String constantString82;
    public static String constantString83;
    public static String[] constantStringArray84;
    public static String[] constantStringArray85;
    public static String constantString86;
    public static String constantString87;
    public static String constantString88;
    public static String constantString89;
    public static String[] constantStringArray90;
    public static String constantString91;
    public static String constantString92;
    public static String constantString93;
    public static String constantString94;
    public static String constantString95;
    public static String constantString96;
    public static String[] constantStringArray97;
    public static String constantString98;
    public static String constantString99;
    public static String constantString100;
    public static String constantString101;
    public static String constantString102;
    public static String constantString103;
    public static String constantString104;
    public static String constantString105;
    public static String constantString106;
    public static String constantString107;
    public static String constantString108;
    public static String constantString109;
    public static String[] constantStringArray110;
    public static String constantString111;
    public static String constantString112;
    public static String constantString113;
    public static String constantString114;
    public static String constantString115;
    public static String constantString116;
    public static String constantString117;
    public static String[] constantStringArray118;
    public static String constantString119;
    public static String constantString120;
    public static String[] constantStringArray121;
    public static String constantString122;
    public static String[] constantStringArray123;
    public static String constantString124;
    public static String[] constantStringArray125;
    /**
     * This is the only private field and the only int array. No class outside this one can read or
     * replace it, so every use of it lies within this class. Its contents are never handed out
     * through a public field.
     */
    private static int[] decodeKeys;
    public static String constantString127;
    public static String constantString128;
    public static String constantString129;
    public static String constantString130;
    public static String constantString131;
    public static String constantString132;
    public static String constantString133;
    public static String constantString134;
    public static String constantString135;
    public static String constantString136;
    public static String constantString137;
    public static String[] constantStringArray138;
    public static String constantString139;
    public static String constantString140;
    public static String constantString141;
    public static String constantString142;
    public static String constantString143;
    public static String constantString144;
    public static String constantString145;
    public static String constantString146;
    public static String constantString147;
    public static String constantString148;
    public static String constantString149;
    public static String constantString150;
    public static String[] constantStringArray151;
    public static String constantString152;
    public static String constantString153;
    public static String constantString154;
    public static String[] constantStringArray155;
    public static String constantString156;
    public static String constantString157;
    public static String constantString158;
    public static String constantString159;
    public static String constantString160;
    public static String[] constantStringArray161;
    public static String constantString162;
    public static String constantString163;
    public static String[] constantStringArray164;
    public static String constantString165;
    public static String[] constantStringArray166;
    public static String constantString167;
    public static String constantString168;
    public static String constantString169;
    public static String constantString170;
    public static String constantString171;
    public static String constantString172;
    public static String constantString173;
    public static String constantString174;
    public static String constantString175;
    public static String[] constantStringArray176;
    public static String[] constantStringArray177;
    public static String[] constantStringArray178;
    public static String[] constantStringArray179;
    public static String constantString180;
    public static String constantString181;
    public static String constantString182;
    public static String constantString183;
    public static String constantString184;
    public static String constantString185;
    public static String constantString186;
    public static String constantString187;
    public static String constantString188;
    public static String constantString189;
    public static String constantString190;
    public static String constantString191;
    public static String constantString192;
    public static String constantString193;
    public static String constantString194;
    public static String constantString195;
    public static String constantString196;
    public static String[] constantStringArray197;
    public static String constantString198;
    public static String constantString199;
    public static String[] constantStringArray200;
    public static String constantString201;
    public static String constantString202;
    public static String constantString203;
    public static String constantString204;
    public static String constantString205;
    public static String constantString206;
    public static String[] constantStringArray207;
    public static String constantString208;
    public static String constantString209;
    public static String constantString210;
    public static String[] constantStringArray211;
    public static String constantString212;
    public static String constantString213;
    public static String constantString214;
    public static String constantString215;
    public static String constantString216;
    public static String[] constantStringArray217;
    public static String constantString218;
    public static String constantString219;
    public static String constantString220;
    public static String constantString221;
    public static String constantString222;
    public static String constantString223;
    public static String constantString224;
    public static String constantString225;
    public static String constantString226;
    public static String constantString227;
    public static String constantString228;
    public static String constantString229;
    public static String constantString230;
    public static String constantString231;
    public static String constantString232;
    public static String constantString233;
    public static String constantString234;
    public static String constantString235;
    public static String constantString236;
    public static String constantString237;
    public static String[] constantStringArray238;
    public static String constantString239;
    public static String constantString240;
    public static String[] constantStringArray241;
    public static String constantString242;
    public static String constantString243;
    public static String constantString244;
    public static String constantString245;
    public static String constantString246;
    public static String constantString247;
    public static String constantString248;
    public static String[] constantStringArray249;
    public static String constantString250;
    public static String constantString251;
    public static String constantString252;
    public static String[] constantStringArray253;
    public static String constantString254;
    public static String[] constantStringArray255;
    public static String constantString256;
    public static String constantString257;
    public static String constantString258;
    public static String[] constantStringArray259;
}
