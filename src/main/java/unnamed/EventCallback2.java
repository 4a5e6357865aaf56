/*
 * Single callback delivering a result as two strings and two integers.
 */
package unnamed;

public interface EventCallback2 {

    void onResult(String label, String text, int code, int value);
}
