// Stand-in for the Airship SDK (a push/sign-in service that is not rebuilt here).
// Immutable take-off settings, built with AirshipConfigOptions.Builder.
package com.urbanairship;

public class AirshipConfigOptions {

    public final String developmentAppKey;
    public final String developmentAppSecret;
    public final String productionAppKey;
    public final String productionAppSecret;
    /** The key/secret pair that is in effect: production when {@link #inProduction}, else development. */
    public final String appKey;
    public final String appSecret;
    public final boolean inProduction;
    /** Small icon resource for posted notifications, 0 for the application icon. */
    public final int notificationIcon;
    /** Default notification channel id, or null for the stand-in's default channel. */
    public final String notificationChannel;

    private AirshipConfigOptions(Builder builder) {
        developmentAppKey = builder.developmentAppKey;
        developmentAppSecret = builder.developmentAppSecret;
        productionAppKey = builder.productionAppKey;
        productionAppSecret = builder.productionAppSecret;
        inProduction = builder.inProduction;
        appKey = inProduction ? productionAppKey : developmentAppKey;
        appSecret = inProduction ? productionAppSecret : developmentAppSecret;
        notificationIcon = builder.notificationIcon;
        notificationChannel = builder.notificationChannel;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public String toString() {
        return "AirshipConfigOptions{appKey=" + appKey + ", inProduction=" + inProduction
                + ", notificationIcon=" + notificationIcon + ", notificationChannel=" + notificationChannel + "}";
    }

    public static class Builder {
        private String developmentAppKey;
        private String developmentAppSecret;
        private String productionAppKey;
        private String productionAppSecret;
        private boolean inProduction;
        private int notificationIcon;
        private String notificationChannel;

        public Builder setDevelopmentAppKey(String developmentAppKey) {
            this.developmentAppKey = developmentAppKey;
            return this;
        }

        public Builder setDevelopmentAppSecret(String developmentAppSecret) {
            this.developmentAppSecret = developmentAppSecret;
            return this;
        }

        public Builder setProductionAppKey(String productionAppKey) {
            this.productionAppKey = productionAppKey;
            return this;
        }

        public Builder setProductionAppSecret(String productionAppSecret) {
            this.productionAppSecret = productionAppSecret;
            return this;
        }

        public Builder setInProduction(boolean inProduction) {
            this.inProduction = inProduction;
            return this;
        }

        public Builder setNotificationIcon(int notificationIcon) {
            this.notificationIcon = notificationIcon;
            return this;
        }

        public Builder setNotificationChannel(String notificationChannel) {
            this.notificationChannel = notificationChannel;
            return this;
        }

        public AirshipConfigOptions build() {
            return new AirshipConfigOptions(this);
        }
    }
}
