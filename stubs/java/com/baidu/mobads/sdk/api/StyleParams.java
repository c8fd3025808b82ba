// Stand-in for the Baidu Mobads ad SDK, a service that can't be had here: hands over a placeholder ad.
package com.baidu.mobads.sdk.api;

import android.graphics.drawable.Drawable;
import android.graphics.Typeface;

/**
 * The look of a {@link FeedNativeView}. The placeholder shows only a title, so only the title's
 * colour, size and typeface take effect; the rest (image, brand, button, close mark) is accepted.
 */
public class StyleParams {

    final Integer titleFontColor;
    final int titleFontSizeSp;
    final Typeface titleFontTypeFace;

    private StyleParams(Builder builder) {
        titleFontColor = builder.titleFontColor;
        titleFontSizeSp = builder.titleFontSizeSp;
        titleFontTypeFace = builder.titleFontTypeFace;
    }

    public static class Builder {
        private Integer titleFontColor;
        private int titleFontSizeSp;
        private Typeface titleFontTypeFace;

        public Builder setTitleFontColor(int color) {
            titleFontColor = color;
            return this;
        }

        public Builder setTitleFontSizeSp(int sizeSp) {
            titleFontSizeSp = sizeSp;
            return this;
        }

        public Builder setTitleFontTypeFace(Typeface typeface) {
            titleFontTypeFace = typeface;
            return this;
        }

        public Builder setImageBackground(Drawable drawable) {
            return this;
        }

        public Builder setBrandLeftDp(int dp) {
            return this;
        }

        public Builder setBrandFontColor(int color) {
            return this;
        }

        public Builder setBrandFontTypeFace(Typeface typeface) {
            return this;
        }

        public Builder setShowActionButton(boolean show) {
            return this;
        }

        public Builder setDislikeRightDp(int dp) {
            return this;
        }

        public Builder setDislikeTopDp(int dp) {
            return this;
        }

        public StyleParams build() {
            return new StyleParams(this);
        }
    }
}
