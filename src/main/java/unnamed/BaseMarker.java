/*
 * Empty public class in the unnamed package, with no fields or methods.
 */
package unnamed;

public class BaseMarker {
}
