package unnamed;

public final class Stats {
   public int gold;
   public int health;
   public int maxHealth;
   public int mana;
   public int maxMana;
   public int level;
   public int experience;
   public int attack;
   public int defense;
   public int speed;
   public int agility;
   public int luck;
   public int intellect;
   public int wisdom;
}
