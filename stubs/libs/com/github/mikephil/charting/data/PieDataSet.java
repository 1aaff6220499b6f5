// Stand-in for MPAndroidChart's PieDataSet (library not served): the slices and their colours.
package com.github.mikephil.charting.data;

import java.util.List;

public class PieDataSet {
    private final List<PieEntry> entries;
    private int[] colors = {0xFF2196F3};

    public PieDataSet(List<PieEntry> entries, String label) {
        this.entries = entries;
    }

    /** Slice i takes colour i, repeating when there are fewer colours than slices. */
    public void setColors(int... colors) {
        this.colors = colors;
    }

    public int getColor(int index) {
        return colors[index % colors.length];
    }

    public int getEntryCount() {
        return entries.size();
    }

    public PieEntry getEntryForIndex(int index) {
        return entries.get(index);
    }
}
