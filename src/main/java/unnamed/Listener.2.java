/*
 * A single-method callback taking an integer id and an untyped payload.
 */
package unnamed;

public interface Listener {
   void handle(int id, Object data);
}
