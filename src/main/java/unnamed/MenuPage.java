/*
 * Plain holder for a menu page's title, index and item definitions.
 */
package unnamed;

public final class MenuPage {

    public ItemDefinition[] entries;
    public String title;
    public int index;
}
