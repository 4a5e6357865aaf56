package unnamed;

/**
 * The Class Segment holds two endpoints.
 */
public final class Segment {
	/** The first endpoint of the segment. */
	public Endpoint first;
	/** The second endpoint of the segment. */
	public Endpoint second;

	/**
	 * Initializes a new segment with two endpoints.
	 *
	 * @param first the first endpoint
	 * @param second the second endpoint
	 */
	public Segment(Endpoint first, Endpoint second) {
		this.first = new Endpoint();
		this.second = new Endpoint();
		// Keeps the caller's endpoints themselves, so later changes to them show through this
		// segment.
		this.first = first;
		this.second = second;
	}
}
