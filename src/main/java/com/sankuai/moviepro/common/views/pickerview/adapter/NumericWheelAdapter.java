/*
 * Serves consecutive integers to a picker wheel; index 0 is minValue.
 */
package com.sankuai.moviepro.common.views.pickerview.adapter;

/** The whole numbers from minValue to maxValue, both included. */
public class NumericWheelAdapter implements WheelAdapter<Integer> {
    private final int minValue;
    private final int maxValue;

    public NumericWheelAdapter(int minValue, int maxValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    @Override
    public int getItemsCount() {
        // Example: 1 to 12 gives 12 items.
        return maxValue - minValue + 1;
    }

    @Override
    public Integer getItem(int index) {
        if (index >= 0 && index < getItemsCount()) {
            return minValue + index;
        }
        // Indexes outside the range return 0, not null.
        return 0;
    }

    @Override
    public int indexOf(Integer item) {
        // With minValue 1, item 5 maps to index 4 and item 0 to -1.
        return item == null ? -1 : item - minValue;
    }
}
