package unnamed;

/**
 * Has no members of its own; subclasses must still implement EventCallback.
 */
public abstract class Widget2 implements EventCallback
{
}
