package models;

/**
 * One promoted app from the apps server's "data" array.
 */
public class AppModel {
    public String name;
    public String icon;
    public String link;
}
