package model;

/**
 * One stored card: its title and the raw bytes of each side (null when that side has no image).
 */
public class Card {
    public String name;
    public byte[] imageFront;
    public byte[] imageBack;
}
