// Stand-in for MPAndroidChart (com.github.mikephil.charting), not served by any registry here.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

/** The lines a LineChart draws. */
public class LineData {
    private final List<LineDataSet> dataSets;

    public LineData(List<LineDataSet> dataSets) {
        this.dataSets = dataSets == null ? new ArrayList<>() : dataSets;
    }

    public List<LineDataSet> getDataSets() {
        return dataSets;
    }
}
