package unnamed;

// Holds a small fixed-size int array
public final class IntBuffer
{
	public int[] values;
	
	private static int[] sizes;
	
	static
	{
		initSizes();
	}
	
	private static void initSizes()
	{
		sizes = new int[1];
		// Every IntBuffer therefore holds three ints, all starting at zero.
		sizes[0] = "   ".length();
	}
	
	public IntBuffer() { values = new int[sizes[0]]; }
}
