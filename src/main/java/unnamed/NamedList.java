/*
 * A data holder pairing an id and a name with an array of ListItem entries.
 */
package unnamed;

public final class NamedList {
   public int id;
   public ListItem[] items;
   public String name;
}
