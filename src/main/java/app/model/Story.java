/*
 * One story as parsed from the server: id, title, description, image and thumbnail, a type, a link
 * and a view count. Every field is a String, views included, so counts need parsing before
 * arithmetic.
 */
package app.model;

public class Story {
    private String id;
    private String title;
    private String description;
    private String image;
    private String thumb;
    private String type;
    private String url;
    private String views;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }

    public String getThumb() {
        return thumb;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getViews() {
        return views;
    }
}
