package com.galrabex.jkao.chart;

import android.content.Context;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * 折线图管理类
 * Sets up a LineChart: axes, limit lines, legend, and one line per addData call.
 */
public class MPLineChartManager {
    private final LineChart mLineChart;
    private final List<LineDataSet> mDataSets = new ArrayList<>();

    /** The context is not needed by the chart; it is taken for the callers' form. */
    public MPLineChartManager(Context context, LineChart lineChart) {
        mLineChart = lineChart;
    }

    /**
     * X 轴：轴线、竖向网格线、标签数、标签颜色、位置、最小值
     */
    public void setXAxis(boolean drawAxisLine, boolean drawGridLines, int labelCount, int textColor,
                         XAxis.XAxisPosition position, float axisMinimum) {
        XAxis xAxis = mLineChart.getXAxis();
        xAxis.setDrawAxisLine(drawAxisLine);
        xAxis.setDrawGridLines(drawGridLines);
        xAxis.setLabelCount(labelCount);
        xAxis.setTextColor(textColor);
        xAxis.setPosition(position);
        xAxis.setAxisMinimum(axisMinimum);
    }

    /**
     * 左 Y 轴从 0 到 axisMaximum，带限制线（如及格线）
     */
    public void setYLeftAndLimit(List<LimitLine> limitLines, int labelCount, int textColor, float axisMaximum) {
        YAxis axisLeft = mLineChart.getAxisLeft();
        axisLeft.setLabelCount(labelCount);
        axisLeft.setTextColor(textColor);
        axisLeft.setAxisMinimum(0f);
        axisLeft.setAxisMaximum(axisMaximum);
        if (limitLines != null) {
            for (LimitLine limitLine : limitLines) {
                axisLeft.addLimitLine(limitLine);
            }
        }
    }

    /**
     * 添加一条折线
     *
     * @param circleSize diameter of the point marks in dp
     */
    public void addData(ArrayList<Entry> values, String label, float circleHoleRadius, int lineColor,
                        float valueTextSize, boolean drawCircleHole, int circleSize, int circleColor,
                        boolean drawValues, int valueTextColor) {
        LineDataSet dataSet = new LineDataSet(values, label);
        dataSet.setColor(lineColor);
        dataSet.setCircleColor(circleColor);
        dataSet.setCircleRadius(circleSize / 2f);
        dataSet.setDrawCircleHole(drawCircleHole);
        dataSet.setCircleHoleRadius(circleHoleRadius);
        dataSet.setValueTextSize(valueTextSize);
        dataSet.setDrawValues(drawValues);
        dataSet.setValueTextColor(valueTextColor);
        mDataSets.add(dataSet);
    }

    /**
     * 把已添加的折线交给图表
     */
    public void setData() {
        mLineChart.setData(new LineData(mDataSets));
    }

    /**
     * The chart has no drag, zoom or highlight gestures; it takes touches only when one of them is
     * asked for, otherwise the page around it scrolls.
     */
    public void setInteraction(boolean touchEnabled, boolean dragEnabled, boolean scaleXEnabled, boolean scaleYEnabled,
                               boolean pinchZoom, boolean doubleTapToZoom, boolean highlightPerTap, boolean highlightPerDrag) {
        mLineChart.setTouchEnabled(touchEnabled || dragEnabled || scaleXEnabled || scaleYEnabled
                || pinchZoom || doubleTapToZoom || highlightPerTap || highlightPerDrag);
    }

    public void setLegend(Legend.LegendPosition position, float textSize, int textColor, Legend.LegendForm form) {
        Legend legend = mLineChart.getLegend();
        legend.setPosition(position);
        legend.setTextSize(textSize);
        legend.setTextColor(textColor);
        legend.setForm(form);
    }

    public void invalidate() {
        mLineChart.invalidate();
    }

    /**
     * 刷新数据：第 i 组数据替换第 i 条折线的点
     */
    public void refreshData(List<ArrayList<Entry>> values) {
        for (int i = 0; i < values.size() && i < mDataSets.size(); i++) {
            mDataSets.get(i).setValues(values.get(i));
        }
    }
}
