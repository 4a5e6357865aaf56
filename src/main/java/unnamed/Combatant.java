/*
 * Mutable holder for a combatant's stats, target span and label, which starts empty.
 */
package unnamed;

public final class Combatant
{
    public int health;
    public int speed;
    public int level;
    public TimeSpan target;
    public String label;
    
    public Combatant() {
        this.label = "";
    }
}
