package unnamed;

/**
 * Item-state listener of a Form, set through ItemGroup.setHost. Its implementors declare no
 * method for it and the form never calls it.
 */
public interface ValueListener {
}
