package com.meituan.android.common.ui.selector;

import android.widget.BaseAdapter;

/** The adapter a selector view attaches to its model; the model refreshes the view through it. */
public abstract class MtSelectorBaseAdapter extends BaseAdapter {

    /** Hands the adapter the model whose items it shows. */
    public abstract void setData(MtSelectorModel data);
}
