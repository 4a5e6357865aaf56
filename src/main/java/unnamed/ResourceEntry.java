/*
 * Plain data holder pairing a name and URL with a revision number.
 */
package unnamed;

public final class ResourceEntry {
    public String name;

    public String url;

    public int revision;


    public ResourceEntry() {
        super();
    }
}
