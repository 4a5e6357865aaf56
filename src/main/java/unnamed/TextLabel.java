/*
 * Builds a label's text by putting the duration into the timer's label template at the
 * Tables.keys[constants[3]] token.
 */
package unnamed;

public final class TextLabel
{
	public int durationMillis;
	public LabelInfo2 timer;
	
	private String cachedText;	
    private static int[] constants;
	
	private static void initConstants() {
        (constants = new int[4])[0] = (0x40 ^ 0x73 ^ (0xa9 ^ 0xa4));
        constants[1] = (0 ^ 0x40);
        constants[2] = (0x33 ^ 0x75);
        constants[3] = (-(~0x12c & 0x396f) & (~0x400 & 0x3d7f));
    }
	
	public final String getText() {
        // The text is built once and then reused, so later changes to durationMillis or timer do
        // not alter it.
        if (isNull(cachedText)) {
            // Three timer.count kinds take the seconds branch.
            if (isNotEqual(timer.count, constants[0]) && isNotEqual(timer.count, constants[1]) && isNotEqual(timer.count, constants[2])) {
            	cachedText = RandomUtil.replaceAll(timer.label, Tables.keys[constants[3]], String.valueOf(durationMillis));
            }
            else {
            	// these label kinds show the duration in seconds
            	final float n = durationMillis / 1000.0f;
            	// For example, 2500 gives "2.5" and 3000 gives "3.0" via String.valueOf.
            	cachedText = RandomUtil.replaceAll(timer.label, Tables.keys[constants[3]], String.valueOf(n));
            }
        }
		return cachedText;
	}
	
	static {
        initConstants();
    }
	
	private static boolean isNotEqual(final int n, final int n2) {
        return n != n2;
    }
    
    private static boolean isNull(final Object o) {
        return o == null;
    }
}
