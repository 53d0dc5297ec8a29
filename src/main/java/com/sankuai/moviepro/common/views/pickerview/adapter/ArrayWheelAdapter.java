/*
 * Serves list items to a picker wheel by index; a null list counts as empty.
 */
package com.sankuai.moviepro.common.views.pickerview.adapter;

import java.util.List;

/** The items of a list. */
public class ArrayWheelAdapter<T> implements WheelAdapter<T> {
    private final List<T> items;

    public ArrayWheelAdapter(List<T> items) {
        this.items = items;
    }

    @Override
    public int getItemsCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public T getItem(int index) {
        // Indexes outside the list return null.
        if (index >= 0 && index < getItemsCount()) {
            return items.get(index);
        }
        return null;
    }

    @Override
    public int indexOf(T item) {
        // Returns -1 for an item not in the list.
        return items == null ? -1 : items.indexOf(item);
    }
}
