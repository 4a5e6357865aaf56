package unnamed;

// A label with its trail entries
public final class TreeNode
{
	public String label;
	
	public TrailData[] children;
	/**
	 * Count stored apart from children; callers keep both in step.
	 */
	public int childCount;
}
