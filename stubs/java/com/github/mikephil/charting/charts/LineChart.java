// Stand-in for MPAndroidChart (com.github.mikephil.charting), not served by any registry here.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.List;
import java.util.Locale;

/**
 * Draws its LineData plainly: the legend above, the left and bottom axes with labels on round
 * steps and grid lines, the Y axis limit lines, and each line's points joined, marked and labelled
 * with their values. No animation or gestures.
 */
public class LineChart extends View {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final Legend legend = new Legend();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LineData data;
    private boolean touchEnabled = true;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setData(LineData data) {
        this.data = data;
        invalidate();
    }

    public LineData getData() {
        return data;
    }

    /** false leaves every touch to the views around the chart (e.g. the scroll view holding it). */
    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Unlike the library, an enabled chart takes every touch and does nothing with it (no
        // drag, zoom or highlight); disabled, it falls back to plain View handling.
        return touchEnabled || super.onTouchEvent(event);
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    private static String label(float value) {
        return value == Math.rint(value) ? String.valueOf((long) value) : String.format(Locale.US, "%.1f", value);
    }

    private static float step(float range, int count) {
        float raw = range / count;
        float base = (float) Math.pow(10, Math.floor(Math.log10(raw)));
        float f = raw / base;
        return (f <= 1 ? 1 : f <= 2 ? 2 : f <= 5 ? 5 : 10) * base;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setPathEffect(null);
        paint.setStyle(Paint.Style.FILL);
        if (data == null || data.getDataSets().isEmpty()) {
            paint.setColor(Color.GRAY);
            paint.setTextSize(dp(12));
            paint.setTextAlign(Paint.Align.CENTER);
            // A fixed text, where the library shows its settable no-data text.
            canvas.drawText("暂无数据", getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        List<LineDataSet> sets = data.getDataSets();
        float top = getPaddingTop() + dp(4);
        // The legend is drawn only once a position has been set, while the library shows it by
        // default below the chart.
        if (legend.getPosition() == Legend.LegendPosition.ABOVE_CHART_LEFT) {
            float size = dp(legend.getTextSize());
            float x = getPaddingLeft() + dp(4);
            paint.setTextSize(size);
            paint.setTextAlign(Paint.Align.LEFT);
            for (LineDataSet set : sets) {
                if (legend.getForm() == Legend.LegendForm.CIRCLE) {
                    paint.setColor(set.getColor());
                    canvas.drawCircle(x + size / 2, top + size / 2, size / 2, paint);
                    x += size + dp(4);
                }
                String text = set.getLabel() == null ? "" : set.getLabel();
                paint.setColor(legend.getTextColor());
                canvas.drawText(text, x, top + size * 0.85f, paint);
                x += paint.measureText(text) + dp(12);
            }
            top += size + dp(10);
        }

        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, minY = Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
        for (LineDataSet set : sets) {
            for (Entry e : set.getValues()) {
                minX = Math.min(minX, e.getX());
                maxX = Math.max(maxX, e.getX());
                minY = Math.min(minY, e.getY());
                maxY = Math.max(maxY, e.getY());
            }
        }
        if (minX > maxX) {
            minX = minY = 0;
            maxX = maxY = 1;
        }
        if (xAxis.getAxisMinimum() != null) minX = xAxis.getAxisMinimum();
        if (xAxis.getAxisMaximum() != null) maxX = xAxis.getAxisMaximum();
        // The Y range is exactly the data (or fixed) ends, with none of the top and bottom spacing
        // the library adds.
        if (axisLeft.getAxisMinimum() != null) minY = axisLeft.getAxisMinimum();
        if (axisLeft.getAxisMaximum() != null) maxY = axisLeft.getAxisMaximum();
        if (maxX <= minX) maxX = minX + 1;
        if (maxY <= minY) maxY = minY + 1;
        float stepX = step(maxX - minX, xAxis.getLabelCount());
        float stepY = step(maxY - minY, axisLeft.getLabelCount());

        paint.setTextSize(dp(axisLeft.getTextSize()));
        float labelWidth = 0;
        for (float v = minY; v <= maxY + stepY / 1000; v += stepY) {
            labelWidth = Math.max(labelWidth, paint.measureText(label(v)));
        }
        float left = getPaddingLeft() + labelWidth + dp(6);
        float right = getWidth() - getPaddingRight() - dp(10);
        float bottom = getHeight() - getPaddingBottom() - dp(xAxis.getTextSize()) - dp(8);
        top += dp(8);
        if (right <= left || bottom <= top) {
            return;
        }
        float sx = (right - left) / (maxX - minX);
        float sy = (bottom - top) / (maxY - minY);

        // Y axis: labels, grid, line.
        paint.setStrokeWidth(dp(0.5f));
        paint.setTextAlign(Paint.Align.RIGHT);
        for (float v = minY; v <= maxY + stepY / 1000; v += stepY) {
            float y = bottom - (v - minY) * sy;
            paint.setColor(axisLeft.getTextColor());
            canvas.drawText(label(v), left - dp(4), y + paint.getTextSize() / 3, paint);
            if (axisLeft.isDrawGridLinesEnabled()) {
                paint.setColor(Color.LTGRAY);
                canvas.drawLine(left, y, right, y, paint);
            }
        }
        paint.setColor(Color.GRAY);
        if (axisLeft.isDrawAxisLineEnabled()) {
            canvas.drawLine(left, top, left, bottom, paint);
        }
        // X axis: labels, grid, line.
        paint.setTextSize(dp(xAxis.getTextSize()));
        paint.setTextAlign(Paint.Align.CENTER);
        for (float v = minX; v <= maxX + stepX / 1000; v += stepX) {
            float x = left + (v - minX) * sx;
            // X labels are drawn only at BOTTOM, while the library's default position is TOP; any
            // other position leaves the axis unlabelled here.
            if (xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM) {
                paint.setColor(xAxis.getTextColor());
                canvas.drawText(label(v), x, bottom + dp(4) + paint.getTextSize(), paint);
            }
            if (xAxis.isDrawGridLinesEnabled()) {
                paint.setColor(Color.LTGRAY);
                canvas.drawLine(x, top, x, bottom, paint);
            }
        }
        paint.setColor(Color.GRAY);
        if (xAxis.isDrawAxisLineEnabled()) {
            canvas.drawLine(left, bottom, right, bottom, paint);
        }

        // Limit lines with their labels.
        for (LimitLine line : axisLeft.getLimitLines()) {
            float y = bottom - (line.getLimit() - minY) * sy;
            if (y < top || y > bottom) {
                continue;
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(line.getLineColor());
            paint.setStrokeWidth(dp(line.getLineWidth()));
            float[] dash = line.getDash();
            paint.setPathEffect(dash == null ? null : new DashPathEffect(new float[]{dp(dash[0]), dp(dash[1])}, dp(line.getDashPhase())));
            Path path = new Path();
            path.moveTo(left, y);
            path.lineTo(right, y);
            canvas.drawPath(path, paint);
            paint.setPathEffect(null);
            paint.setStyle(Paint.Style.FILL);
            if (line.getLabel() != null && line.getLabelPosition() == LimitLine.LimitLabelPosition.RIGHT_TOP) {
                paint.setColor(line.getTextColor());
                paint.setTextSize(dp(line.getTextSize()));
                paint.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText(line.getLabel(), right - dp(2), y - dp(3), paint);
            }
        }

        // The lines, their points and values.
        for (LineDataSet set : sets) {
            List<Entry> values = set.getValues();
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(dp(1.5f));
            paint.setColor(set.getColor());
            Path path = new Path();
            for (int i = 0; i < values.size(); i++) {
                float x = left + (values.get(i).getX() - minX) * sx;
                float y = bottom - (values.get(i).getY() - minY) * sy;
                if (i == 0) path.moveTo(x, y);
                else path.lineTo(x, y);
            }
            canvas.drawPath(path, paint);
            paint.setStyle(Paint.Style.FILL);
            float radius = dp(set.getCircleRadius());
            for (Entry e : values) {
                float x = left + (e.getX() - minX) * sx;
                float y = bottom - (e.getY() - minY) * sy;
                paint.setColor(set.getCircleColor());
                canvas.drawCircle(x, y, radius, paint);
                if (set.isDrawCircleHoleEnabled()) {
                    paint.setColor(Color.WHITE);
                    canvas.drawCircle(x, y, dp(set.getCircleHoleRadius()), paint);
                }
                if (set.isDrawValuesEnabled()) {
                    paint.setColor(set.getValueTextColor());
                    paint.setTextSize(dp(set.getValueTextSize()));
                    paint.setTextAlign(Paint.Align.CENTER);
                    canvas.drawText(label(e.getY()), x, y - radius - dp(3), paint);
                }
            }
        }
    }
}
