// Stand-in for the one-tap phone sign-in SDK (com.mobile.auth.gatewayauth): the look of the carrier sign-in page.
package com.mobile.auth.gatewayauth;

/** This stand-in shows no carrier page (see PhoneNumberAuthHelper), so the settings are accepted and have nothing to style. */
public class AuthUIConfig {

    public static class Builder {

        public Builder setLogBtnToastHidden(boolean hidden) {
            return this;
        }

        public Builder setNavColor(int color) {
            return this;
        }

        public Builder setStatusBarColor(int color) {
            return this;
        }

        public Builder setWebViewStatusBarColor(int color) {
            return this;
        }

        public Builder setLightColor(boolean lightColor) {
            return this;
        }

        public Builder setBottomNavColor(int color) {
            return this;
        }

        public Builder setWebNavTextSizeDp(int size) {
            return this;
        }

        public Builder setNavReturnImgPath(String path) {
            return this;
        }

        public Builder setPrivacyState(boolean checked) {
            return this;
        }

        public AuthUIConfig create() {
            return new AuthUIConfig();
        }
    }
}
