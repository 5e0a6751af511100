// Stand-in for MPAndroidChart 3 (com.github.mikephil.charting), which no registry here serves:
// the data a PieChart draws, one data set.
package com.github.mikephil.charting.data;

public class PieData {
    private final PieDataSet dataSet;

    public PieData(PieDataSet dataSet) {
        this.dataSet = dataSet;
    }

    public PieDataSet getDataSet() {
        return dataSet;
    }
}
