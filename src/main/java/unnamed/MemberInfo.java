/*
 * Holds one member's record: the constructor turns two encoded strings into string arrays through
 * two decoders that share the single constant set in the static block, and keeps the other arrays
 * and counts unchanged.
 */
package unnamed;

public final class MemberInfo
{
	private static int[] constants;
	public short[] annotationIndexes;
	public String[] descriptor;
	public int argCount;
	public short maxStack;
	public String[] name;
	public String[] exceptions;
	
	public MemberInfo(final short n, final byte argCount, final String s, final String s2, final String[] exceptions, final short[] annotationIndexes, final short maxStack) {
		this.argCount = argCount;
		// Both decodes read constants[0], so the static block must have run, which class
		// initialization ensures before any constructor.
		this.name = Hud.moveState.decode(s, MemberInfo.constants[0]);
		this.descriptor = Hud.decoder.decode(s2, MemberInfo.constants[0]);
		this.exceptions = exceptions;
		this.annotationIndexes = annotationIndexes;
		this.maxStack = maxStack;
	}
	
	private static void initConstants() {
		(MemberInfo.constants = new int[1])[0] = 155;
	}
	
	static {
		initConstants();
	}
}
