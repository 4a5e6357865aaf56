package unnamed;

/**
 * Stand-in: the player's current quest step (GameState3.command), which no file of the tree holds.
 * Written from its only reader, BaseRouter: code is the step reached, args the quest's steps (the
 * last one is args.length - 1). Nothing fills it yet, so GameState3.command stays null.
 */
public class QuestState {
    public byte code;
    public String[] args = new String[0];
}
