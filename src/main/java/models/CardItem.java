package models;

/**
 * A card row within a category: key is the card id, value the category id.
 */
public class CardItem {
    public int key;
    public String value;
    public String name;
    public byte[] image;

    public CardItem(int key, String value, String name, byte[] image) {
        this.key = key;
        this.value = value;
        this.name = name;
        this.image = image;
    }
}
