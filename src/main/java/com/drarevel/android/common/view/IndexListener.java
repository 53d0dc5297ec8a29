/*
 * Callback that receives the index of a selected item.
 */
package com.drarevel.android.common.view;

public interface IndexListener {
    void onIndexSelected(int index);
}
