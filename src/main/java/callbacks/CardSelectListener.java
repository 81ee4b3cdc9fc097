package callbacks;

/**
 * Receives a tapped card's id and its category id.
 */
public interface CardSelectListener {
    void openCardEditor(int cardId, String categoryId);
}
