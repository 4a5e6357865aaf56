package unnamed;

/**
 * Has no members of its own; subclasses must still implement Drawable.
 */
public abstract class Widget2 implements EventCallback
{
}
