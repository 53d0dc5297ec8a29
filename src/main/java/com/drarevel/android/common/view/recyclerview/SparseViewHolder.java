/*
 * Extends ImageHolder with a public, initially empty SparseArray where callers can cache an item's
 * child views under int keys.
 */
package com.drarevel.android.common.view.recyclerview;

import android.util.SparseArray;
import android.view.View;

import com.drarevel.android.common.view.ImageHolder;

public class SparseViewHolder extends ImageHolder {

    public final SparseArray<View> views = new SparseArray<>();

    public SparseViewHolder(View itemView) {
        super(itemView);
    }
}
