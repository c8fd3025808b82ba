/*
 * Clips the image to a rounded rectangle covering the whole view, using an outline provider that
 * both constructors install.
 */
package com.galrabex.lib_base.widget;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;

/**
 * An ImageView clipped to rounded corners.
 */
public class RoundImageView extends ImageView {

    private float mRadiusPx;

    public RoundImageView(Context context) {
        super(context);
        init();
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), mRadiusPx);
            }
        });
        setClipToOutline(true);
    }

    /**
     * @param radius corner radius in dp
     */
    public void setRadius(int radius) {
        // For example, 8 dp at density 3.0 gives 24 px; until this runs the radius is 0, so the
        // corners stay square.
        mRadiusPx = radius * getResources().getDisplayMetrics().density;
        // The provider reads mRadiusPx only when the outline is rebuilt, so without this call the
        // old radius would remain.
        invalidateOutline();
    }
}
