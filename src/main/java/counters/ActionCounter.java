package counters;

/**
 * Counts the cards opened from the card list.
 */
public class ActionCounter {
    public static int count;
}
