/*
 * Declares an empty class with no members in this package.
 */
package unnamed;

class MainController$1
{
}
