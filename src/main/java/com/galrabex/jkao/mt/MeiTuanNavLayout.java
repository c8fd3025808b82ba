/*
 * Draws a RelativeLayout whose top edge is a flat line with a bump in the middle, and clips its
 * own drawing to that outline. onMeasure finds the first ImageView child, records its width and
 * pushes it down to the line. animFloat and animRetract run ValueAnimators that feed
 * setFloatHeight, which raises the bump and moves the image up. draw rebuilds the outline on every
 * frame before the children are painted.
 */
package com.galrabex.jkao.mt;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.galrabex.jkao.R;
import com.galrabex.jkao.utils.PxUtils;

public class MeiTuanNavLayout extends RelativeLayout {

    private Path path = new Path();

    private ImageView imgChild;

    /**
     * Ranges from 0 (flat) up to imgChildWidth/2 + offsetFloatHeight during the float overshoot
     * and rests at imgChildWidth/2 when floated.
     */
    private float innerArcFloatHeight = 0; //弧形浮动高度
    /**
     * Guards against starting the same direction twice. It flips only when an animation actually
     * starts.
     */
    private boolean isFloated = false;
    /**
     * Stays 0 until onMeasure finds an ImageView. While it is 0, both animations do nothing and
     * the bump geometry collapses to zero width.
     */
    private int imgChildWidth = 0;
    private float offsetFloatHeight = PxUtils.dpToPx(getContext(), 3);//浮动偏移的高度

    /**
     * Each animator is built once on first use with the image width at that moment, so later width
     * changes don't alter its range.
     */
    private ValueAnimator animatorFloat;//上浮动画
    private ValueAnimator animatorRestract;//收缩动画

    private Paint mDividerPaint;

    public MeiTuanNavLayout(Context context) {
        this(context, null);
    }

    public MeiTuanNavLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MeiTuanNavLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        mDividerPaint = new Paint();
        init();
    }

    private void init() {
        mDividerPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        mDividerPaint.setAntiAlias(true);
        mDividerPaint.setColor(getResources().getColor(R.color.color_E9E9E9));
        mDividerPaint.setStrokeWidth(4);
        mDividerPaint.setStyle(Paint.Style.STROKE);
        mDividerPaint.setStrokeCap(Paint.Cap.ROUND);
        mDividerPaint.setStrokeJoin(Paint.Join.ROUND);

        compatibility();

        // A ViewGroup marked will-not-draw with no background can skip draw() and go straight to
        // dispatchDraw. Clearing the flag makes the overridden draw, and thus the clip, run.
        setWillNotDraw(false);
    }

    private void compatibility() {
        // 关闭硬件加速
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        setAlpha(0.999f);
    }


    /**
     * Calling this before the first measure is a no-op that leaves isFloated false, so a later
     * call can still float the image.
     */
    public void animFloat() {
        if (isFloated) {
            return;
        }
        if (imgChild != null && imgChildWidth > 0) {
            initFloatAnim();
            isFloated = true;
            animatorFloat.start();
        }
    }

    /**
     * Mirrors animFloat. It only runs after a float actually started.
     */
    public void animRetract() {
        if (!isFloated) {
            return;
        }
        if (imgChild != null && imgChildWidth > 0) {
            initRestractAnim();
            isFloated = false;
            animatorRestract.start();
        }
    }

    private void initRestractAnim() {
        if (animatorRestract == null) {
            // Runs from half the image width down to 0. With a 60px image, the image's
            // translationY goes from -10px back to 0.
            animatorRestract = ValueAnimator.ofFloat(imgChildWidth / 2f,0);
            animatorRestract.setDuration(300);
            animatorRestract.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float curValue = (float) animation.getAnimatedValue();
                    if (imgChild != null) {
                        imgChild.setTranslationY(-curValue / 3f);
                    }
                    setFloatHeight(curValue);
                }
            });

        }
    }

    private void initFloatAnim() {
        if (animatorFloat == null) {
            // Overshoots, then settles. With a 60px image and a 6px offset, the value goes 0 → 36
            // → 30, the bump peaks at 36, and the image ends at translationY -10.
            animatorFloat = ValueAnimator.ofFloat(0, imgChildWidth / 2f + offsetFloatHeight, imgChildWidth / 2f);
            animatorFloat.setDuration(300);
            animatorFloat.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float curValue = (float) animation.getAnimatedValue();
                    if (imgChild != null) {
                        imgChild.setTranslationY(-curValue / 3f);
                    }
                    setFloatHeight(curValue);
                }
            });

        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The search runs only until an ImageView is found, so the margin shift below happens
        // once, not on every measure pass.
        if (imgChild == null) {
            for (int i = 0; i < getChildCount(); i++) {
                View view = getChildAt(i);
                if (view instanceof ImageView) {
                    imgChild = (ImageView) view;
                    // Read after super.onMeasure, so the child already has a measured width.
                    imgChildWidth = imgChild.getMeasuredWidth();

                    RelativeLayout.LayoutParams layoutParams = (LayoutParams) imgChild.getLayoutParams();
                    // Compound assignment narrows the float sum to int. Example: 60px width and
                    // 6px offset add 36 to topMargin, placing the image's top on the outline's
                    // baseline (outerArcCenterY).
                    layoutParams.topMargin += imgChildWidth / 2 + offsetFloatHeight;
                    imgChild.setLayoutParams(layoutParams);
                    Log.e("宽度",imgChildWidth + "");
                    break;
                }
            }
        }
    }


    @Override
    public void draw(Canvas canvas) {
        // The outline is built and the clip applied before super.draw, so the background and
        // children are cut to the shape.
        clicPath(canvas);
        super.draw(canvas);
    }


    public void setFloatHeight(float floatHeight) {
        innerArcFloatHeight = floatHeight;
        // postInvalidate lets this be called from any thread. Each animator frame lands here.
        postInvalidate();
    }


    /**
     * All points are centred on the view. lineWidth is a sixth of the image width, and
     * outerArcWidth spans the image plus one lineWidth each side. arcWidth widens the shoulders
     * only while the height exceeds w/2 (the overshoot). Example: view width 200, image 60, offset
     * 6, height 30 gives a baseline at y 36, A=(50,36), B=(60,36), C=(70,26), D=(100,6),
     * E=(130,26), F=(140,36) and G=(150,36). The middle curve's actual top is y 16, two-thirds of
     * the height above the baseline, because D is only a control point.
     */
    private void clicPath(Canvas canvas) {
        path.reset();
        //绘制弧形区域
        float outerArcCenterY = imgChildWidth/2f+offsetFloatHeight;
        float lineWidth = (imgChildWidth / 6f);
        float outerArcWidth = imgChildWidth + 2 * lineWidth;
        float arcWidth = 0;
        if(innerArcFloatHeight>=imgChildWidth/2f){
            arcWidth = innerArcFloatHeight - imgChildWidth/2f;
        }


        PointF pointA = new PointF((getWidth() - outerArcWidth) / 2 - lineWidth - arcWidth, outerArcCenterY);
        PointF pointB = new PointF((getWidth() - outerArcWidth) / 2, outerArcCenterY);
        PointF pointC = new PointF((getWidth() - outerArcWidth) / 2 + lineWidth, outerArcCenterY-innerArcFloatHeight/3);

        PointF pointD = new PointF(getWidth() / 2.0f, outerArcCenterY-innerArcFloatHeight);

        PointF pointE = new PointF((getWidth() - outerArcWidth) / 2 + outerArcWidth - lineWidth, outerArcCenterY-innerArcFloatHeight/3);
        PointF pointF = new PointF((getWidth() - outerArcWidth) / 2 + outerArcWidth, outerArcCenterY);
        PointF pointG = new PointF((getWidth() - outerArcWidth) / 2 + outerArcWidth + lineWidth + arcWidth, outerArcCenterY);

        path.moveTo(0, outerArcCenterY);
        path.lineTo(pointA.x, pointA.y);

        path.quadTo(pointB.x, pointB.y, pointC.x, pointC.y);
        path.quadTo(pointD.x, pointD.y, pointE.x, pointE.y);
        path.quadTo(pointF.x, pointF.y, pointG.x, pointG.y);

        path.lineTo(getWidth(), outerArcCenterY);
        path.lineTo(getWidth(), getHeight());
        path.lineTo(0, getHeight());
        path.close();
        // The closed path is stroked in full, so the sides and bottom of the view get the divider
        // stroke too.
        canvas.drawPath(path, mDividerPaint);

        // The clip is applied after the stroke, so the stroke itself is not clipped. Everything
        // super.draw paints afterwards is.
        canvas.clipPath(path);
    }

}
