package models;

/**
 * A category: its row id, its icon id (a key of Main_Activity.iconMap) and its name.
 */
public class CardEntry {
    public int number;
    public int icon;
    public String name;

    public CardEntry(int number, int icon, String name) {
        this.number = number;
        this.icon = icon;
        this.name = name;
    }
}
