// Stand-in for MPAndroidChart (3.0.x) CombinedData: data sets of several kinds in one chart.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.List;

public class CombinedData extends ChartData<IDataSet<? extends Entry>> {
    public CombinedData(List<IDataSet<? extends Entry>> dataSets) {
        super(dataSets);
    }
}
