/*
 * Holds shared text values as static fields of one class: single strings, one-dimensional string
 * arrays, two-dimensional string grids and one private integer table. The class declares no
 * initializers and no methods, so every field is null when the class loads and gets a value only
 * when other code assigns it. The fields are public, static and not final, so all code shares one
 * copy per class loader, and any assignment replaces the value for every reader. Code that reads a
 * field before the assigning code has run sees null, so the assignments must happen first.
 */
package unnamed;

/**
 * Being final, this class cannot be subclassed. It declares no constructor, so Java supplies a
 * public no-argument one, but an instance carries no state because every field is static.
 */
final public class EncodedStrings {

	/**
	 * Like each field below, this has no initializer and stays null until assigned. Calling a
	 * method on it before then throws a NullPointerException.
	 */
	public static String constant81;
	public static String text002;
	public static String text003;
	public static String text004;
	/**
	 * An array field holds only a reference. Assigning a new array replaces it for all readers,
	 * while writing an element changes the shared array in place. Its length is set by whatever
	 * code fills it.
	 */
	public static String[] textArray005;
	public static String text006;
	public static String text007;
	public static String[] textArray008;
	public static String text009;
	public static String[] textArray010;
	public static String[] textArray011;
	public static String text012;
	public static String text013;
	public static String text014;
	public static String text015;
	public static String text016;
	public static String[] textArray017;
	public static String text018;
	public static String text019;
	public static String text020;
	public static String text021;
	public static String text022;
	public static String[] textArray023;
	public static String[] textArray024;
	public static String text025;
	public static String text026;
	public static String text027;
	public static String[] textArray028;
	public static String text029;
	public static String text030;
	public static String text031;
	public static String text032;
	public static String[] textArray033;
	public static String text034;
	public static String text035;
	public static String text036;
	public static String text037;
	public static String text038;
	public static String text039;
	public static String[] textArray040;
	public static String text041;
	public static String text042;
	public static String text043;
	public static String text044;
	public static String text045;
	public static String[] textArray046;
	public static String text047;
	public static String text048;
	public static String text049;
	public static String text050;
	public static String text051;
	public static String text052;
	public static String text053;
	public static String[] textArray054;
	public static String text055;
	public static String text056;
	public static String text057;
	public static String[] textArray058;
	public static String text059;
	public static String text060;
	public static String text061;
	public static String text062;
	public static String text063;
	public static String text064;
	/**
	 * A two-dimensional Java array is an array of row arrays, so rows may differ in length and a
	 * row may itself be null. An access like [1][2] needs at least two rows, with the second row
	 * holding at least three entries.
	 */
	public static String[][] constantMatrix;
	public static String text066;
	public static String text067;
	public static String text068;
	public static String text069;
	public static String text070;
	public static String text071;
	public static String text072;
	public static String text073;
	public static String text074;
	public static String text075;
	public static String text076;
	public static String text077;
	public static String[] textArray078;
	public static String text079;
	public static String text080;
	public static String text081;
	public static String text082;
	public static String text083;
	public static String text084;
	public static String text085;
	/**
	 * This is the only private field and the only numeric one, so only code inside this class can
	 * reach it. As an int array it is null until an array is assigned, not an array of zeros.
	 */
	private static int[] indexTable;
	public static String text087;
	public static String[] textArray088;
	public static String text089;
	public static String text090;
	public static String[] textArray091;
	public static String[] textArray092;
	public static String text093;
	public static String text094;
	public static String text095;
	public static String text096;
	public static String[] textArray097;
	public static String text098;
	public static String text099;
	public static String text100;
	public static String text101;
	public static String[] textArray102;
	public static String text103;
	public static String text104;
	public static String text105;
	public static String text106;
	public static String text107;
	public static String[] textArray108;
	public static String text109;
	public static String text110;
	public static String text111;
	public static String text112;
	public static String text113;
	public static String text114;
	public static String text115;
	public static String text116;
	public static String text117;
	public static String text118;
	public static String text119;
	/**
	 * No field here is set from another field, so the assigning code may fill them in any order.
	 */
	public static String[] textArray120;
	public static String text121;
	public static String text122;
	public static String text123;
	public static String[] textArray124;
	public static String text125;
	public static String text126;
	public static String[] textArray127;
	public static String text128;
	public static String text129;
	public static String text130;
	public static String[] textArray131;
	public static String text132;
	public static String text133;
	public static String text134;
	public static String text135;
	public static String text136;
	public static String text137;
	public static String[] textArray138;
	public static String[] textArray139;
	public static String text140;
	public static String text141;
	public static String[] textArray142;
	public static String text143;
	public static String text144;
	public static String text145;
	public static String text146;
	public static String text147;
	public static String text148;
	public static String text149;
	public static String[] textArray150;
	public static String text151;
	public static String text152;
	public static String text153;
	public static String text154;
	public static String text155;
	public static String text156;
	public static String text157;
	public static String text158;
	public static String text159;
	public static String text160;
	public static String[] textArray161;
	public static String text162;
	public static String text163;
	public static String[] textArray164;
	public static String[] textArray165;
	public static String text166;
	public static String text167;
	public static String text168;
	public static String text169;
	public static String text170;
	public static String text171;
	public static String text172;
	public static String text173;
	public static String text174;
	public static String text175;
	public static String text176;
	public static String text177;
	public static String text178;
	public static String text179;
	public static String text180;
	public static String[] textArray181;
	public static String text182;
	public static String text183;
	public static String[] textArray184;
	public static String[] textArray185;
	public static String text186;
	public static String[] textArray187;
	public static String text188;
	public static String text189;
	public static String text190;
	public static String text191;
	public static String text192;
	public static String text193;
	/**
	 * The same rules apply as for the matrix field above. The outer array and each row are
	 * separate objects, so replacing one row leaves the other rows unchanged.
	 */
	public static String[][] textGrid194;
	public static String text195;
	public static String text196;
	public static String text197;
	public static String text198;
	public static String[] textArray199;
	public static String text200;
	public static String text201;
	public static String[] textArray202;
	public static String text203;
	public static String text204;
	public static String text205;
	public static String text206;
	public static String text207;
	public static String text208;
	public static String text209;
	public static String[] textArray210;
	public static String[] textArray211;
	public static String text212;
	public static String text213;
	public static String text214;
	public static String text215;
	public static String text216;
	public static String text217;
	public static String text218;
	public static String text219;
	public static String[] textArray220;
	public static String text221;
	public static String text222;
	public static String text223;
	public static String text224;
	public static String text225;
	public static String text226;
	public static String text227;
	public static String[] textArray228;
	public static String text229;
	public static String[] textArray230;
	public static String text231;
	public static String text232;
	public static String text233;
	public static String[] textArray234;
	public static String text235;
	public static String text236;
	public static String text237;
	public static String text238;
	public static String text239;
	public static String[] textArray240;
	public static String text241;
	/**
	 * No field is volatile and the class does no locking. A value set on one thread is guaranteed
	 * visible on another only if the two threads synchronize some other way.
	 */
	public static String[][] textGrid242;
	public static String text243;
	public static String text244;
	public static String text245;
	public static String text246;
	public static String text247;
	public static String text248;
	public static String text249;
	public static String text250;
	public static String text251;
	public static String text252;
	/**
	 * If this is assigned an empty array, its length is 0 and any index access throws
	 * ArrayIndexOutOfBoundsException, so readers should check the length first.
	 */
	public static String[] textArray253;

}
