/*
 * Server configuration reply, filled by a JSON parser through private fields: a status, a list of
 * settings entries and one info block of page links. Settings carry the ad configuration, an alert
 * with its switch, type, message and update link, a latest version number, cancelable and
 * long-press switches, a link and an ad interval.
 */
package app.model;

import java.util.List;

public class ConfigResponse {
    private int status;
    /**
     * Stays null if the reply has no data field, so callers must check it before reading an entry.
     */
    private List<Settings> data;
    private Info info;

    public int getStatus() {
        return status;
    }

    public List<Settings> getData() {
        return data;
    }

    public Info getInfo() {
        return info;
    }

    public static class Settings {
        private String adConfig;
        /**
         * Primitive fields like this stay false or 0 when the reply leaves them out, so a missing
         * alert switch reads as off.
         */
        private boolean alert;
        private String alertType;
        private int latestVersion;
        private String alertMessage;
        private String updateUrl;
        private boolean cancelable;
        private boolean longPressEnabled;
        private String linkUrl;
        private int adInterval;

        /** A JSON object (possibly wrapped in [ ]) with the ad unit ids and ad switches. */
        public String getAdConfig() {
            return adConfig;
        }

        public boolean isAlert() {
            return alert;
        }

        public String getAlertType() {
            return alertType;
        }

        public int getLatestVersion() {
            return latestVersion;
        }

        public String getAlertMessage() {
            return alertMessage;
        }

        public String getUpdateUrl() {
            return updateUrl;
        }

        public boolean isCancelable() {
            return cancelable;
        }

        public boolean isLongPressEnabled() {
            return longPressEnabled;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public int getAdInterval() {
            return adInterval;
        }
    }

    /**
     * Page links; each stays null when the reply leaves it out.
     */
    public static class Info {
        private String termsUrl;
        private String websiteUrl;
        private String privacyPolicyUrl;
        private String contactUrl;
        private String communityUrl;

        public String getTermsUrl() {
            return termsUrl;
        }

        public String getWebsiteUrl() {
            return websiteUrl;
        }

        public String getPrivacyPolicyUrl() {
            return privacyPolicyUrl;
        }

        public String getContactUrl() {
            return contactUrl;
        }

        public String getCommunityUrl() {
            return communityUrl;
        }
    }
}
