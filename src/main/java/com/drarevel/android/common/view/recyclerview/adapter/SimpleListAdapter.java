/*
 * Fixes the holder type to ItemViewHolder: onCreateViewHolder wraps whatever view createItemView
 * returns, and onBindViewHolder hands straight to bindItem; both are final, so subclasses supply
 * only those two hooks.
 */
package com.drarevel.android.common.view.recyclerview.adapter;

import android.view.View;
import android.view.ViewGroup;

public abstract class SimpleListAdapter<D> extends BaseListAdapter<D, ItemViewHolder> {

    @Override
    public final void onBindViewHolder(ItemViewHolder holder, int position) {
        bindItem(holder, position);
    }

    @Override
    public final ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(createItemView(parent, viewType));
    }

    public abstract View createItemView(ViewGroup parent, int viewType);

    public abstract void bindItem(ItemViewHolder holder, int position);
}
