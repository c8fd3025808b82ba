// Stand-in for the Pangle (CSJ) ad SDK, a service that can't be had here: hands over a placeholder ad.
package com.bytedance.sdk.openadsdk;

/** What a load asks for: the code id (slot), how many ads and what size. */
public class AdSlot {

    final String codeId;
    final int adCount;
    final float widthDp;
    final float heightDp;

    private AdSlot(Builder builder) {
        codeId = builder.codeId;
        adCount = Math.max(1, builder.adCount);
        widthDp = builder.widthDp;
        heightDp = builder.heightDp;
    }

    public static class Builder {
        private String codeId;
        private int adCount = 1;
        private float widthDp;
        private float heightDp;

        public Builder setCodeId(String codeId) {
            this.codeId = codeId;
            return this;
        }

        public Builder setAdCount(int adCount) {
            this.adCount = adCount;
            return this;
        }

        /** Template size in dp; a height of 0 means "as high as the ad needs". */
        public Builder setExpressViewAcceptedSize(float widthDp, float heightDp) {
            this.widthDp = widthDp;
            this.heightDp = heightDp;
            return this;
        }

        /** Image size in px; the placeholder fills its container whatever the size. */
        public Builder setImageAcceptedSize(int widthPx, int heightPx) {
            return this;
        }

        public AdSlot build() {
            return new AdSlot(this);
        }
    }
}
