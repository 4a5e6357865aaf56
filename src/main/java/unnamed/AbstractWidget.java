/*
 * Abstract Checkable subtype that declares no members of its own.
 */
package unnamed;

public abstract class AbstractWidget extends Checkable {
}
