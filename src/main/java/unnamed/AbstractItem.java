/*
 * Abstract Component subtype whose constructor only forwards the name to Component.
 */
package unnamed;

public abstract class AbstractItem extends Component {
    AbstractItem(final String name) {
        super(name);
    }
}
