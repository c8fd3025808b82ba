package com.galrabex.lib_base.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The rounded image used from layouts: a RoundImageView with 8dp corners.
 */
public class RadiuImageView extends RoundImageView {

    public RadiuImageView(Context context) {
        super(context);
        setRadius(8);
    }

    public RadiuImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setRadius(8);
    }
}
