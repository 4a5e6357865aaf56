/*
 * Empty base class with no members, extended by SlotHolder2.
 */
package unnamed;

public class BaseItem {
}
