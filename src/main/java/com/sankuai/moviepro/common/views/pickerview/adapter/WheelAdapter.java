package com.sankuai.moviepro.common.views.pickerview.adapter;

/** Items of a picker wheel. */
public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);

    int indexOf(T item);
}
