package unnamed;

/**
 * Stand-in: an interaction a character is carrying out; GameState3 tears down its path once
 * no step of it remains. Only the member GameState3 reads is here.
 */
public class Interaction {
    public int remaining;
}
