// Stand-in for the Baidu Mobads ad SDK, a service that can't be had here: hands over a placeholder ad.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import adplaceholder.Placeholders;

/** Draws a feed ad: the placeholder with the ad's title. */
public class FeedNativeView extends FrameLayout {

    private final TextView titleView;

    public FeedNativeView(Context context) {
        super(context);
        titleView = Placeholders.view(context, "");
        addView(titleView);
    }

    public void setAdData(XAdNativeResponse response) {
        titleView.setText(response.getTitle());
    }

    public void changeViewLayoutParams(StyleParams style) {
        if (style.titleFontColor != null) {
            titleView.setTextColor(style.titleFontColor);
        }
        if (style.titleFontSizeSp > 0) {
            titleView.setTextSize(style.titleFontSizeSp);
        }
        if (style.titleFontTypeFace != null) {
            titleView.setTypeface(style.titleFontTypeFace);
        }
    }
}
