// Stand-in for the GDT (Tencent YLH) ad SDK, a service that can't be had here: hands over a placeholder ad.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import adplaceholder.Placeholders;

/** One template feed ad: a view holding the placeholder, for the app to put into its layout. */
public class NativeExpressADView extends FrameLayout {

    private final NativeExpressAD.NativeExpressADListener listener;

    NativeExpressADView(Context context, NativeExpressAD.NativeExpressADListener listener) {
        super(context);
        this.listener = listener;
        TextView view = Placeholders.view(context, "广告");
        view.setOnClickListener(v -> listener.onADClicked(this));
        addView(view);
    }

    /** Draws the ad; once this view is in a layout, that counts as its exposure (onADExposure). */
    public void render() {
        Placeholders.MAIN.post(() -> {
            if (getParent() != null) {
                listener.onADExposure(this);
            }
        });
    }
}
