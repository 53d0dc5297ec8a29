/*
 * Shows a row of three sort tabs, fills their labels and values from a FilterGroup, and highlights
 * one tab at a time. setData and the three click handlers only set sortIndex to 1, 2 or 3, then
 * call updateSortState. updateSortState restyles the tabs and, for clicks only, tells the
 * OnSortClickListener. appliedSortIndex remembers the tab last styled, so choosing the same tab
 * again does nothing. A click is reported only after setData has put a value tag on the tapped
 * tab.
 */
package com.sankuai.moviepro.views.block.library;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.views.DrawableTextView;
import com.sankuai.moviepro.components.FilterQueryComponent;
import com.sankuai.moviepro.components.HorizontalScrollComponent;

public class MovieLibrarySortBlock extends RelativeLayout {

    /**
     * Each method first asks PatchProxy.isSupport; if it reports true, the call goes to
     * accessDispatch and the method returns without running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.id.tv_sort_box)
    public DrawableTextView mTvSortBox;
    @BindView(R.id.tv_sort_want)
    public DrawableTextView mTvSortWant;
    @BindView(R.id.tv_sort_score)
    public DrawableTextView mTvSortScore;

    /**
     * Group last passed to setData, which may be null; only its first three items feed the tabs.
     */
    public FilterQueryComponent.FilterGroup queryData;
    /**
     * 1 styles mTvSortBox, 2 mTvSortWant, 3 mTvSortScore; no other value is ever assigned.
     */
    public int sortIndex;
    /**
     * 0 matches no tab, so the first updateSortState call always restyles.
     */
    public int appliedSortIndex = 0;

    public OnSortClickListener sortClickListener;


    public MovieLibrarySortBlock(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "bb6bf8ba54fe4c0e75c1f63fd55ce5c3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "bb6bf8ba54fe4c0e75c1f63fd55ce5c3");
            return;
        }
        appliedSortIndex = 0;
        initView();
    }

    public void setSortClickListener(OnSortClickListener sortClickListener) {
        this.sortClickListener = sortClickListener;
    }

    private void initView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "63b2bff248e03009979d2e7f9d036eb6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "63b2bff248e03009979d2e7f9d036eb6");
            return;
        }
        // The views must be inflated into this layout before ButterKnife.bind looks them up by id
        // and wires the click handlers.
        inflate(getContext(), R.layout.movie_library_sort_tab, this);
        setBackgroundColor(getResources().getColor(R.color.hex_ffffff));
        ButterKnife.bind(this);
        // Full width and a fixed 34dp height; a parent that adds this view with its own params
        // replaces these.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(34.0F)));
        // This is only the default: nothing is highlighted until setData or a click reaches
        // updateSortState.
        sortIndex = 1;
    }

    @OnClick(R.id.tv_sort_box)
    public void tvSortBoxClick(TextView view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "efa5b38c6d9b8405f7a4838e02f365a9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "efa5b38c6d9b8405f7a4838e02f365a9");
            return;
        }
        sortIndex = 1;
        updateSortState(true, view);
    }

    @OnClick(R.id.tv_sort_want)
    public void tvSortWantClick(TextView view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "6a1875e35a7dde44f9c374566521179d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "6a1875e35a7dde44f9c374566521179d");
            return;
        }
        sortIndex = 2;
        updateSortState(true, view);
    }

    @OnClick(R.id.tv_sort_score)
    public void tvSortScoreClick(TextView view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "394c1538358878b94a41fc56cc90800f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "394c1538358878b94a41fc56cc90800f");
            return;
        }
        sortIndex = 3;
        updateSortState(true, view);
    }

    /**
     * Null data or null items hides the whole row. Items 0 to 2 label the tabs and store each
     * value as that tab's tag; later items are ignored, and with fewer than three items the
     * remaining tabs keep their layout text and get no tag. sortIndex moves to the tab whose value
     * equals selectedValue. If no tab matches, sortIndex keeps its prior value; if values repeat,
     * the later tab wins. Example: items A=10, B=20, C=30 with selectedValue 20 give sortIndex 2,
     * so the want tab is highlighted.
     */
    public void setData(FilterQueryComponent.FilterGroup data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "b5aeb64e3829313ec187e25f22012120", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "b5aeb64e3829313ec187e25f22012120");
            return;
        }
        queryData = data;
        if (queryData == null || queryData.items == null) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        int selectedValue = data.selectedValue;
        for (int i = 0; i < queryData.items.size(); i++) {
            HorizontalScrollComponent.ChipItem item = queryData.items.get(i);
            if (i == 0) {
                mTvSortBox.setText(item.name);
                mTvSortBox.setTag(item.value);
                if (selectedValue == item.value) {
                    sortIndex = 1;
                }
            } else if (i == 1) {
                mTvSortWant.setText(item.name);
                mTvSortWant.setTag(item.value);
                if (selectedValue == item.value) {
                    sortIndex = 2;
                }
            } else if (i == 2) {
                mTvSortScore.setText(item.name);
                mTvSortScore.setTag(item.value);
                if (selectedValue == item.value) {
                    sortIndex = 3;
                }
            }
        }
        // A selection from data only restyles. Passing null is fine because callback is false, so
        // the check below stops before view is read.
        updateSortState(false, null);
    }

    // Highlights the selected tab and, when asked, notifies the listener of the new sort.
    private void updateSortState(boolean callback, TextView view) {
        if (PatchProxy.isSupport(new Object[]{new Byte(callback ? (byte) 1 : (byte) 0), view}, this, changeQuickRedirect, false, "d1ad87527e48f42afbbb5a91bb373807", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(callback ? (byte) 1 : (byte) 0), view}, this, changeQuickRedirect, false, "d1ad87527e48f42afbbb5a91bb373807");
            return;
        }
        // Equal indices mean the tab is already highlighted, so neither the styling nor the
        // listener runs again.
        if (appliedSortIndex == sortIndex) {
            return;
        }
        // The chosen tab gets brand_color and ic_desc, and the other two get hex_222222 and
        // ic_desc_gray. The reported text comes from the chosen tab field, not from view.
        String sortText = null;
        switch (sortIndex) {
            case 1:
                sortText = mTvSortBox.getText().toString();
                mTvSortBox.setTextColor(getResources().getColor(R.color.brand_color));
                mTvSortWant.setTextColor(getResources().getColor(R.color.hex_222222));
                mTvSortScore.setTextColor(getResources().getColor(R.color.hex_222222));
                mTvSortBox.setDrawableResources(0, 0, R.drawable.ic_desc, 0);
                mTvSortWant.setDrawableResources(0, 0, R.drawable.ic_desc_gray, 0);
                mTvSortScore.setDrawableResources(0, 0, R.drawable.ic_desc_gray, 0);
                break;
            case 2:
                sortText = mTvSortWant.getText().toString();
                mTvSortBox.setTextColor(getResources().getColor(R.color.hex_222222));
                mTvSortWant.setTextColor(getResources().getColor(R.color.brand_color));
                mTvSortScore.setTextColor(getResources().getColor(R.color.hex_222222));
                mTvSortBox.setDrawableResources(0, 0, R.drawable.ic_desc_gray, 0);
                mTvSortWant.setDrawableResources(0, 0, R.drawable.ic_desc, 0);
                mTvSortScore.setDrawableResources(0, 0, R.drawable.ic_desc_gray, 0);
                break;
            case 3:
                sortText = mTvSortScore.getText().toString();
                mTvSortBox.setTextColor(getResources().getColor(R.color.hex_222222));
                mTvSortWant.setTextColor(getResources().getColor(R.color.hex_222222));
                mTvSortScore.setTextColor(getResources().getColor(R.color.brand_color));
                mTvSortBox.setDrawableResources(0, 0, R.drawable.ic_desc_gray, 0);
                mTvSortWant.setDrawableResources(0, 0, R.drawable.ic_desc_gray, 0);
                mTvSortScore.setDrawableResources(0, 0, R.drawable.ic_desc, 0);
                break;
        }
        // A tab with no tag is still highlighted but not reported. Continuing the example, tapping
        // the score tab then calls onSortSelected("C", 3, 30).
        if (callback && sortClickListener != null && view.getTag() != null) {
            sortClickListener.onSortSelected(sortText, sortIndex, (Integer) view.getTag());
        }
        // This is recorded even when no callback ran, so a later tap on the same tab stays silent.
        appliedSortIndex = sortIndex;
    }


    /**
     * Receives the chosen tab's text, its index from 1 to 3, and the value setData stored as its
     * tag.
     */
    public interface OnSortClickListener {
        void onSortSelected(String name, int index, int value);
    }
}
