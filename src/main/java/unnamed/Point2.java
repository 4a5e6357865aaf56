/*
 * Mutable holder for start and end positions plus length, offset, counter and capacity; the
 * no-argument constructor seeds both positions from the shared config table.
 */
package unnamed;

public final class Point2 {
    public int length;
    public int startPos;
    public int endPos;
    public int offset;
    public int counter;
    public int capacity = RemoteConfig.ids[0];

    public Point2() {
        this.startPos = RemoteConfig.ids[0];
        this.endPos = RemoteConfig.ids[0];
    }

    public Point2(int start, int end) {
        this.startPos = start;
        this.endPos = end;
    }
}
