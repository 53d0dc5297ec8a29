/*
 * Shows up to two filter tabs, each holding a GroupType in its tag, and reports the chosen group
 * to a GroupSelectListener. setGroups fills the tabs from a list, marks the one matching a filter
 * value and gives a drop-down arrow to any tab whose group has more than one sub-item. Tapping the
 * first tab, or the second tab while it is unselected, selects that tab and reports its group.
 * Tapping the already-selected second tab opens a GroupTypePopupView; its choice comes back
 * through onSelect and replaces the tab's text and tag. A pull-to-refresh header sets a flag that
 * stops the popup opening during a refresh.
 */
package com.sankuai.moviepro.views.block.netcasting;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.common.views.MaskPopupWindow;
import com.sankuai.moviepro.model.entities.netcasting.GroupType;
import com.sankuai.moviepro.pull.PtrFrame;
import com.sankuai.moviepro.pull.PtrDrarevelFrameLayout;
import com.sankuai.moviepro.pull.PullHeader;
import com.sankuai.moviepro.pull.indicator.PullIndicator;

import java.util.ArrayList;
import java.util.List;

public class TabConditionView extends LinearLayout implements View.OnClickListener, GroupTypePopupView.OnValueSelectedListener {
    public TextView firstTab;
    public TextView secondTab;
    /**
     * Set only through setPullRefreshing; while true, showFilterPopup returns before the popup is
     * shown.
     */
    public boolean refreshing = false;
    public GroupSelectListener groupListener;
    /**
     * Holds the tabs in order: index 0 is firstTab and index 1 is secondTab. setGroups looks tabs
     * up here by group position.
     */
    public List<TextView> tabViews = new ArrayList<>();
    public GroupTypePopupView groupFilter;
    /**
     * Created on the first showFilterPopup call that passes its checks, then reused.
     */
    public MaskPopupWindow filterPopup;

    public TabConditionView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }


    /**
     * Restores the closed arrow after the popup is dismissed, picking the selected or unselected
     * image from the tab's current state.
     */
    private void refreshArrow(View tab) {
        if (tab instanceof TextView) {
            TextView textView = (TextView) tab;
            updateArrow(textView, textView.isSelected());
        }
    }

    /**
     * Keeps exactly one of the two tabs selected; any index other than 0 selects the second tab.
     */
    private void setSelected(int tabIndex) {
        if (tabIndex == 0) {
            firstTab.setSelected(true);
            secondTab.setSelected(false);
            updateArrow(firstTab, true);
            updateArrow(secondTab, false);
        } else {
            firstTab.setSelected(false);
            secondTab.setSelected(true);
            updateArrow(firstTab, false);
            updateArrow(secondTab, true);
        }
    }


    /**
     * Receives a value picked in the popup; the tab shows and stores it, so a later popup opens
     * from that item's sub-list. groupListener must already be set.
     */
    @Override
    public void onSelect(View parent, GroupType data) {
        if (parent instanceof TextView) {
            TextView tab = (TextView) parent;
            tab.setText(data.desc);
            tab.setTag(data);
            groupListener.onSelect(data);
        }
    }

    public final void updateArrow(View tab, boolean selected) {
        if (tab instanceof TextView) {
            TextView textView = (TextView) tab;
            // Only tabs that already show a right-hand drawable are changed, so tabs left without
            // an arrow by setGroups stay arrowless.
            if (textView.getCompoundDrawables()[2] != null) {
                Drawable drawable = getResources().getDrawable(selected ? R.drawable.aau : R.drawable.aar);
                drawable.setBounds(0, 0, DensityUtils.dpToPx(6), DensityUtils.dpToPx(5));
                textView.setCompoundDrawablePadding(DensityUtils.dpToPx(4));
                textView.setCompoundDrawables(null, null, drawable, null);
            }
        }
    }

    public final void initViews() {
        inflate(getContext(), R.layout.v_, this);
        firstTab = findViewById(R.id.a8d);
        secondTab = findViewById(R.id.a8h);
        tabViews.add(firstTab);
        tabViews.add(secondTab);
        // The first tab starts selected before any data arrives; the whole view stays hidden until
        // setGroups receives a non-empty list.
        firstTab.setSelected(true);
        firstTab.setOnClickListener(this);
        secondTab.setOnClickListener(this);
        groupFilter = new GroupTypePopupView(getContext());
        setVisibility(GONE);

    }

    public void setGroups(List<GroupType> items, int filterIndex) {
        if (ListUtils.isEmpty(items)) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        GroupType selectedItem = null;
        int selectedPos = 0;
        // Scans every group and its sub-items for the one whose value equals filterIndex; a later
        // match replaces an earlier one. selectedPos is always the top-level tab position, even
        // when the match is a sub-item.
        for (int i = 0; i < items.size(); i++) {
            GroupType groupType = items.get(i);
            if (filterIndex == groupType.value) {
                selectedItem = groupType;
                selectedPos = i;
            }

            if (!ListUtils.isEmpty(groupType.subItem)) {
                List<String> subTips = new ArrayList<>();
                for (GroupType subGroup : groupType.subItem) {
                    if (filterIndex == subGroup.value) {
                        selectedItem = subGroup;
                        selectedPos = i;
                    }
                    subTips.add(subGroup.desc);
                    // A sub-item with no children borrows its parent's list, so when it later sits
                    // in a tab's tag, showFilterPopup still finds sibling items to offer.
                    if (ListUtils.isEmpty(subGroup.subItem)) {
                        subGroup.subItem = groupType.subItem;
                    }
                }
                if (!ListUtils.isEmpty(subTips)) {
                    float textSize = 0;
                    TextView textView = tabViews.get(i);
                    Paint paintText = textView.getPaint();
                    for (int q = 0; q < subTips.size(); q++) {
                        float measureText = paintText.measureText(subTips.get(q));
                        if (measureText > textSize) {
                            textSize = measureText;
                        }
                    }
                    // Widens the tab to the widest sub-item text plus 25 dp so any choice fits.
                    // For example, texts measuring 80.2 and 96.5 px give 97 px plus 25 dp.
                    textView.getLayoutParams().width = (int) Math.ceil(textSize) + DensityUtils.dpToPx(25);
                }

            }

            TextView textView = tabViews.get(i);
            textView.setText(groupType.desc);
            textView.setTag(groupType);
            // The arrow appears only with two or more sub-items; clearing the drawables otherwise
            // also makes updateArrow leave this tab alone.
            if (!ListUtils.isEmpty(groupType.subItem) && groupType.subItem.size() > 1) {
                Drawable drawable = getResources().getDrawable(R.drawable.aar);
                drawable.setBounds(0, 0, DensityUtils.dpToPx(6), DensityUtils.dpToPx(5));
                textView.setCompoundDrawablePadding(DensityUtils.dpToPx(4));
                textView.setCompoundDrawables(null, null, drawable, null);
            } else {
                textView.setCompoundDrawables(null, null, null, null);
            }
        }
        // show the item matching filterIndex on its tab and select that tab
        if (selectedItem != null) {
            TextView tab = tabViews.get(selectedPos);
            tab.setText(selectedItem.desc);
            tab.setTag(selectedItem);
            setSelected(selectedPos);
        }
    }

    public void showFilterPopup(View parent) {
        if (parent instanceof TextView) {
            TextView textView = (TextView) parent;
            // Switches to the open-state arrow before the checks below.
            if (textView.getCompoundDrawables()[2] != null) {
                Drawable drawable = getResources().getDrawable(R.drawable.ab7);
                drawable.setBounds(0, 0, DensityUtils.dpToPx(6), DensityUtils.dpToPx(5));
                textView.setCompoundDrawablePadding(DensityUtils.dpToPx(4));
                textView.setCompoundDrawables(null, null, drawable, null);
            }
        }

        // The popup opens only when the tag is a GroupType with sub-items and no refresh is in
        // progress.
        Object tag = parent.getTag();
        GroupType groupType = tag instanceof GroupType ? (GroupType) tag : null;
        if (groupType == null) return;
        if (ListUtils.isEmpty(groupType.subItem)) return;
        if (refreshing) return;
        if (filterPopup == null) {
            filterPopup = new MaskPopupWindow(groupFilter, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            filterPopup.setFocusable(true);
            filterPopup.setMaskColor(Color.parseColor("#00000000"));
            // This dismiss listener is set once and stays bound to the tab passed on the first
            // call.
            filterPopup.setOnDismissListener(() -> refreshArrow(parent));
        }

        // Registers this view so the popup's choice comes back through onSelect; the items are
        // then laid out to the tab's width.
        groupFilter.setRequestValueListener(this);

        groupFilter.setBackgroundPopupWindow(filterPopup);

        groupFilter.populateItems(parent.getWidth(), parent, groupType);
        // Offset by the popup's outer and inner margins so that it lines up under the tab.
        filterPopup.showAsDropDown(parent, -GroupTypePopupView.outerMargin, -GroupTypePopupView.innerMargin);

    }

    @Override
    public void onClick(View view) {
        Object tag = view.getTag();
        GroupType groupType = tag instanceof GroupType ? (GroupType) tag : null;
        // groupListener is called without a null check, so setRequestValueListener must run before
        // any tab is clicked.
        switch (view.getId()) {
            case R.id.a8d:
                if (groupType != null) {
                    groupListener.onSelect(groupType);
                }
                setSelected(0);
                break;
            case R.id.a8h:
                // A second tap on the selected second tab opens the sub-item popup instead of
                // reporting the group again.
                if (secondTab.isSelected()) {
                    showFilterPopup(secondTab);
                } else {
                    if (groupType != null) {
                        groupListener.onSelect(groupType);
                    }
                    setSelected(1);
                }
                break;
        }
    }

    public void setPtrDrarevelFrameLayout(PtrDrarevelFrameLayout mPtrFrame) {
        if (mPtrFrame == null) {
            return;
        }
        // Only refresh begin and complete matter here; they toggle the flag that blocks the popup.
        mPtrFrame.addPullHeader(new PullHeader() {
            @Override
            public void onRefreshBegin(PtrFrame frame) {
                setPullRefreshing(true);
            }

            @Override
            public void onRefreshComplete(PtrFrame frame) {
                setPullRefreshing(false);
            }

            @Override
            public void onReset(PtrFrame frame) {
            }

            @Override
            public void onStartPull(PtrFrame frame) {
            }

            @Override
            public void onPullEnd(PtrFrame frame) {
            }

            @Override
            public void onPulling(PtrFrame frame, boolean isUnderTouch, byte status, PullIndicator indicator) {
            }
        });
    }

    public void setPullRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
    }


    public void setRequestValueListener(GroupSelectListener groupListener) {
        this.groupListener = groupListener;
    }

    public interface GroupSelectListener {
        void onSelect(GroupType item);
    }

}
