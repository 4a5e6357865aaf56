/*
 * Holds a flat set of shared string slots: single strings, string arrays and two-level string
 * grids, all declared as public static fields with no initializers and no methods to fill or read
 * them. Each field therefore starts as null when the class is initialized and keeps that value
 * until code outside this class assigns it. Any reader must run after the assigning code, or it
 * sees null and a dereference throws NullPointerException. Because none of the fields is final,
 * any class that can see them can replace them at any time.
 */
package unnamed;

/**
 * The class is final, so it cannot be subclassed, but it has no declared constructor. The compiler
 * therefore supplies a public no-argument one, and instances can be created even though they hold
 * no per-instance state.
 */
public final class StringConstants
{
  /**
   * Storing an array here shares the array object, not a snapshot of it. Any code that writes an
   * element through this field changes what every other reader of the field sees.
   */
  public static String[] constantArray001;
  /**
   * A string field left null and one set to an empty string behave differently. Calling length()
   * on the empty string returns 0, while calling it on null throws NullPointerException.
   */
  public static String constant002;
  public static String constant003;
  public static String constant004;
  public static String constant005;
  public static String constant006;
  public static String constant007;
  public static String constant008;
  public static String constant009;
  public static String constant010;
  public static String[] constantArray011;
  public static String constant012;
  /**
   * A String[][] is an array of row arrays. Its rows can differ in length and any row can itself
   * be null, so reading an element at row r and column c needs the grid and that row to be
   * non-null, and c below that row's own length.
   */
  public static String[][] constantGrid013;
  public static String constant014;
  public static String constant015;
  public static String constant016;
  public static String[] constantArray017;
  public static String constant018;
  public static String constant019;
  public static String[] constantArray020;
  public static String constant021;
  public static String constant022;
  public static String constant023;
  public static String constant024;
  public static String constant025;
  public static String constant026;
  public static String constant027;
  public static String constant028;
  public static String constant029;
  public static String constant030;
  public static String constant031;
  /**
   * If an array field holds an empty array, a loop over it runs zero times; if it holds null, the
   * same loop throws NullPointerException before its first pass.
   */
  public static String[] constantArray032;
  public static String[] constantArray033;
  public static String constant034;
  public static String[] constantArray035;
  public static String constant036;
  public static String constant037;
  public static String constant038;
  public static String constant039;
  public static String constant040;
  public static String constant041;
  public static String constant042;
  public static String constant043;
  public static String[] constantArray044;
  public static String[] constantArray045;
  public static String[] constantArray046;
  /**
   * These fields are not final, so javac does not inline their values into other classes as it
   * does for compile-time constants. Every read fetches the value stored at that moment.
   */
  public static String constant047;
  public static String constant048;
  public static String[] constantArray049;
  public static String constant050;
  public static String constant051;
  public static String[] constantArray052;
  public static String constant053;
  public static String constant054;
  public static String constant055;
  public static String constant056;
  public static String constant057;
  public static String constant058;
  public static String constant059;
  public static String constant060;
  public static String constant061;
  public static String constant062;
  public static String constant063;
  public static String constant064;
  public static String[] constantArray065;
  public static String constant066;
  public static String[] constantArray067;
  public static String constant068;
  public static String constant069;
  public static String constant070;
  public static String constant071;
  public static String[] constantArray072;
  public static String constant073;
  public static String constant074;
  public static String[] constantArray075;
  public static String[] constantArray076;
  public static String constant077;
  public static String constant078;
  public static String[] constantArray079;
  public static String constant080;
  public static String constant081;
  public static String constant082;
  public static String[] constantArray083;
  public static String constant084;
  public static String constant085;
  public static String[] constantArray086;
  public static String constant087;
  public static String constant088;
  public static String constant089;
  public static String[] constantArray090;
  public static String constant091;
  public static String constant092;
  public static String[] constantArray093;
  public static String constant094;
  public static String constant095;
  public static String constant096;
  public static String constant097;
  public static String[] constantArray098;
  /**
   * Replacing one row of this grid, for example assigning a new array to its first row, changes
   * only that row. Code that read the whole grid earlier still sees the change, because it holds
   * the same outer array.
   */
  public static String[][] constantGrid099;
  public static String constant100;
  public static String constant101;
  public static String constant102;
  public static String[] constantArray103;
  public static String constant104;
  public static String constant105;
  public static String[] constantArray106;
  public static String constant107;
  public static String constant108;
  public static String constant109;
  public static String[] constantArray110;
  public static String constant111;
  public static String constant112;
  public static String constant113;
  public static String[] constantArray114;
  public static String constant115;
  public static String constant116;
  public static String constant117;
  public static String constant118;
  public static String[] constantArray119;
  public static String constant120;
  public static String[] constantArray121;
  public static String constant122;
  public static String constant123;
  public static String constant124;
  public static String constant125;
  public static String constant126;
  public static String[] constantArray127;
  /**
   * Reassigning the field itself does not affect code that copied the old array reference into a
   * local variable. That code keeps using the old array and its elements.
   */
  public static String constant128;
  public static String constant129;
  public static String constant130;
  public static String constant131;
  public static String constant132;
  public static String[] constantArray133;
  public static String constant134;
  public static String constant135;
  public static String[] constantArray136;
  public static String constant137;
  public static String constant138;
  public static String constant139;
  public static String constant140;
  public static String constant141;
  public static String[] constantArray142;
  public static String constant143;
  public static String constant144;
  public static String constant145;
  public static String constant146;
  public static String constant147;
  public static String constant148;
  public static String constant149;
  public static String constant150;
  public static String constant151;
  public static String constant152;
  public static String constant153;
  public static String constant154;
  public static String constant155;
  public static String constant156;
  public static String constant157;
  public static String constant158;
  public static String constant159;
  /**
   * No field carries volatile and no lock guards them. A write made in one thread is guaranteed
   * visible to another only through a happens-before edge, such as a shared lock, a thread start
   * or join, or class initialization.
   */
  public static String[] constantArray160;
  public static String constant161;
  public static String constant162;
  public static String constant163;
  public static String constant164;
  public static String constant165;
  public static String constant166;
  public static String constant167;
  public static String constant168;
  public static String constant169;
  public static String constant170;
  public static String constant171;
  public static String constant172;
  public static String constant173;
  public static String constant174;
  public static String constant175;
  public static String constant176;
  public static String constant177;
  public static String constant178;
  public static String constant179;
  public static String[] constantArray180;
  public static String constant181;
  public static String constant182;
  public static String constant183;
  public static String constant184;
  public static String constant185;
  public static String[] constantArray186;
  public static String constant187;
  public static String constant188;
  public static String[] constantArray189;
  public static String[] constantArray190;
  public static String constant191;
  public static String[] constantArray192;
  public static String constant193;
  public static String[] constantArray194;
  public static String constant195;
  public static String constant196;
  public static String constant197;
  public static String constant198;
  public static String constant199;
  public static String constant200;
  public static String constant201;
  public static String constant202;
  public static String constant203;
  public static String constant204;
  public static String constant205;
  public static String constant206;
  public static String constant207;
  public static String[] constantArray208;
  public static String constant209;
  public static String constant210;
  public static String constant211;
  public static String constant212;
  public static String constant213;
  /**
   * Two grids are declared side by side, but nothing here links their shapes. Equal row counts or
   * row lengths between them hold only if the assigning code makes them so.
   */
  public static String constant214;
  public static String constant215;
  public static String constant216;
  public static String constant217;
  public static String constant218;
  /**
   * Two strings with the same characters can be different objects. Comparing this field's value
   * with == tests identity, while equals compares contents.
   */
  public static String[][] constantGrid219;
  public static String[][] constantGrid220;
  public static String constant221;
  public static String constant222;
  public static String constant223;
  public static String constant224;
  public static String constant225;
  public static String constant226;
  public static String[] constantArray227;
  public static String[] constantArray228;
  public static String constant229;
  public static String constant230;
  public static String[] constantArray231;
  public static String constant232;
  public static String constant233;
  public static String constant234;
  public static String constant235;
  public static String constant236;
  public static String constant237;
  public static String constant238;
  public static String constant239;
  public static String constant240;
  public static String[] constantArray241;
  public static String[] constantArray242;
  public static String constant243;
  public static String constant244;
  public static String constant245;
  public static String[] constantArray246;
  public static String[] constantArray247;
  /**
   * The last slot follows the same rule as the rest: it stays null until code outside this class
   * assigns it, because declaration order sets no values here.
   */
  public static String constant248;
  public static String constant249;
  public static String constant250;
  public static String constant251;
  public static String constant252;
  public static String constant253;
}
