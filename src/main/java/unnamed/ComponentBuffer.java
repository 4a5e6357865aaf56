/*
 * Holds a public int array whose length comes from a static one-entry size table that is filled
 * when the class loads.
 */
package unnamed;

public final class ComponentBuffer
{
	public int[] components;
	private static int[] sizes;

	static
	{
		initSizes();
	}

	public ComponentBuffer()
	{
		this.components = new int[ComponentBuffer.sizes[0]];
	}

	private static void initSizes()
	{
		(ComponentBuffer.sizes = new int[1])[0] = "   ".length();
	}
}
