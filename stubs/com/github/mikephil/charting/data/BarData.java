// Stand-in for MPAndroidChart v3.0.x (not served): holds the data it is given and draws it plainly.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

public class BarData extends BarLineScatterCandleBubbleData<IBarDataSet> {
    private float mBarWidth = 0.85f;

    public BarData() {
        super();
    }

    public BarData(IBarDataSet... dataSets) {
        super(dataSets);
    }

    public BarData(List<IBarDataSet> dataSets) {
        super(dataSets);
    }

    public void setBarWidth(float width) {
        mBarWidth = width;
    }

    public float getBarWidth() {
        return mBarWidth;
    }

    public void groupBars(float fromX, float groupSpace, float barSpace) {
        int count = getDataSetCount();
        // With one data set or none, this stub returns quietly; the library throws a
        // RuntimeException instead.
        if (count <= 1) return;
        float groupWidth = count * (mBarWidth + barSpace) + groupSpace;
        for (int s = 0; s < count; s++) {
            IBarDataSet set = getDataSetByIndex(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                e.setX(fromX + i * groupWidth + groupSpace / 2f + s * (mBarWidth + barSpace) + mBarWidth / 2f);
            }
        }
        notifyDataChanged();
    }
}
