/*
 * One past redemption as listed in the redeem history: its title, currency, description and date,
 * all kept as the server's strings.
 */
package app.model;

public class RewardHistoryItem {
    private String title;
    private String currency;
    private String description;
    private String date;

    public String getTitle() {
        return title;
    }

    public String getCurrency() {
        return currency;
    }

    public String getDescription() {
        return description;
    }

    public String getDate() {
        return date;
    }
}
