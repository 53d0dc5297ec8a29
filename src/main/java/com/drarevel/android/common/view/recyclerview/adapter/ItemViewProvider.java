/*
 * Contract for supplying per-position views, view types, enabled flags and ids, with getItemView
 * given a convertView to reuse.
 */
package com.drarevel.android.common.view.recyclerview.adapter;

import android.view.View;
import android.view.ViewGroup;

public interface ItemViewProvider {

    int getCount();

    int getItemViewType(int position);

    View getItemView(int position, View convertView, ViewGroup parent);

    boolean isItemEnabled(int position);

    int getItemId(int position);
}
