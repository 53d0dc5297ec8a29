/*
 * Plain holder shared by both selectors: the label list, styling overrides that the views fill
 * with defaults when unset, the click listener and the adapter bound to it.
 */
package com.meituan.android.common.ui.selector;

import android.content.res.ColorStateList;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class MtSelectorModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    public MtSelectorModelData data;
    public int itemBackgroundResId; // item背景shape
    public ColorStateList itemTextColors; // item选中及非选中颜色变化
    public float itemTextSize; // item文字大小
    public float itemHeight; // item高度
    public OnSelectorItemClickListener onSelectorItemClickListener;
    public MtSelectorBaseAdapter adapter;
    public boolean iconVisiable;

    /**
     * Redraws the bound list column; does nothing before an adapter is attached.
     */
    public void refresh() {
        if (null != adapter) {
            adapter.notifyDataSetChanged();
        }
    }

    public static class MtSelectorModelData {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String title; // 标题
        public List<String> data; // 具体item数据
    }
}
