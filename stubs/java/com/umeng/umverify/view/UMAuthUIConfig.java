// Stand-in for Umeng U-Verify (com.umeng.umverify), a one-key sign-in service that can't be had here: every token request fails.
package com.umeng.umverify.view;

/**
 * Texts of the one-key sign-in page.
 */
public class UMAuthUIConfig {

    private final String navText;
    private final String logBtnText;

    private UMAuthUIConfig(Builder builder) {
        navText = builder.navText;
        logBtnText = builder.logBtnText;
    }

    public static class Builder {
        private String navText;
        private String logBtnText;

        public Builder setNavText(String navText) {
            this.navText = navText;
            return this;
        }

        public Builder setLogBtnText(String logBtnText) {
            this.logBtnText = logBtnText;
            return this;
        }

        public UMAuthUIConfig create() {
            return new UMAuthUIConfig(this);
        }
    }
}
