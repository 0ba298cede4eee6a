/* Stand-in for the MitaVio mediation SDK's init configuration (com.mitavio.sdk.InitConfiguration). */
package com.mitavio.sdk;

public class InitConfiguration {
    private final String appKey;

    private InitConfiguration(Builder builder) {
        appKey = builder.appKey;
    }

    public String getAppKey() {
        return appKey;
    }

    public static class Builder {
        private String appKey;
        private String channel;
        private boolean logEnable;

        public Builder appKey(String appKey) {
            this.appKey = appKey;
            return this;
        }

        public Builder channel(String channel) {
            this.channel = channel;
            return this;
        }

        public Builder logEnable(boolean logEnable) {
            this.logEnable = logEnable;
            return this;
        }

        public InitConfiguration build() {
            return new InitConfiguration(this);
        }
    }
}
