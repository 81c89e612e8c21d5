package app.model;

/** A redeemable reward: its price in coins and the input (hint and type) the redeem dialog asks for. */
public class Reward {
    private String id;
    private String title;
    private String coins;
    private String image;
    private String inputHint;
    private String inputType;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCoins() {
        return coins;
    }

    public String getImage() {
        return image;
    }

    public String getInputHint() {
        return inputHint;
    }

    public String getInputType() {
        return inputType;
    }
}
