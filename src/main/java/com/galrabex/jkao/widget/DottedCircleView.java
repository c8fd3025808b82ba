package com.galrabex.jkao.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring of dots; the share of dots given by the progress is drawn filled, the rest grey.
 */
public class DottedCircleView extends View {

    private static final int DOT_COUNT = 40;

    private final Paint mFilledPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mEmptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mProcess;

    public DottedCircleView(Context context) {
        this(context, null);
    }

    public DottedCircleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DottedCircleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mFilledPaint.setColor(0xFF3A9EFE);
        mEmptyPaint.setColor(0xFFDDDDDD);
    }

    public void setProcess(float process) {
        // Ratios 0..1 are taken as they are; values above 1 are scores out of 100 (92 -> 0.92); NaN, Infinity and negatives show 0.
        if (Float.isNaN(process) || Float.isInfinite(process) || process < 0f) {
            process = 0f;
        } else if (process > 1f) {
            process = Math.min(process / 100f, 1f);
        }
        mProcess = process;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float dotRadius = Math.min(cx, cy) / 14f;
        float ringRadius = Math.min(cx, cy) - dotRadius;
        int filled = Math.round(mProcess * DOT_COUNT);
        for (int i = 0; i < DOT_COUNT; i++) {
            // Starts at twelve o'clock and goes clockwise.
            double angle = Math.toRadians(-90 + 360.0 * i / DOT_COUNT);
            float x = cx + (float) (ringRadius * Math.cos(angle));
            float y = cy + (float) (ringRadius * Math.sin(angle));
            canvas.drawCircle(x, y, dotRadius, i < filled ? mFilledPaint : mEmptyPaint);
        }
    }
}
