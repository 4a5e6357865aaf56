/*
 * Declares an empty public class with no fields or methods, usable only as a type.
 */
package unnamed;

public class Marker2 {}
