/*
 * One task offer as sent by the server: id, title, reward coins, description, image and link.
 * Coins arrive as a String, so any arithmetic needs parsing first.
 */
package app.model;

public class Offer {
    private String id;
    private String title;
    private String coins;
    private String description;
    private String image;
    private String url;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCoins() {
        return coins;
    }

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }

    public String getUrl() {
        return url;
    }
}
