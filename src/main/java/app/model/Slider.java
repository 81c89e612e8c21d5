package app.model;

public class Slider {

    /** One banner: its image name under images/, and what a click does (type "link" opens link). */
    public static class SliderItem {
        private String image;
        private String type;
        private String link;

        public String getImage() {
            return image;
        }

        public String getType() {
            return type;
        }

        public String getLink() {
            return link;
        }
    }
}
