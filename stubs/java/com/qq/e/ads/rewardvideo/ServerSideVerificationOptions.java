// Stand-in for the GDT (Tencent YLH) ad SDK, a service that can't be had here: hands over a placeholder ad.
package com.qq.e.ads.rewardvideo;

/** Data for a server-side check of the reward. The placeholder rewards on the device only. */
public class ServerSideVerificationOptions {

    private ServerSideVerificationOptions() {
    }

    public static class Builder {

        public Builder setCustomData(String customData) {
            return this;
        }

        public Builder setUserId(String userId) {
            return this;
        }

        public ServerSideVerificationOptions build() {
            return new ServerSideVerificationOptions();
        }
    }
}
