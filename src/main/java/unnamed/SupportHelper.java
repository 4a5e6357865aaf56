/*
 * Empty package-private class in the unnamed package, with no members.
 */
package unnamed;

class SupportHelper {
}
