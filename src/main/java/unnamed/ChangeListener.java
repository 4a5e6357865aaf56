/*
 * Callback that receives a single int value on each change.
 */
package unnamed;

public interface ChangeListener {
   void onChange(int value);
}
