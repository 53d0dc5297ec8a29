/*
 * Shows one row of equal-width tabs built from the label list of a single MtSelectorModel, with
 * optional one-pixel dividers between neighbouring tabs. setData stores the model and rebuilds
 * every tab. Each tab's click calls setSelectedTab, which marks that tab selected, clears the rest
 * and calls the model's listener. The divider setters store their value and then rebuild all
 * children through updateTabs, which restores the selected mark. Tab views read their styling from
 * the shared model and write their defaults back into it.
 */
package com.meituan.android.common.ui.selector;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.meituan.android.common.ui.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class MtTabSelector extends LinearLayout {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Means no tab is selected; getTabViewAt finds no tab for this position.
     */
    public static final int TAB_INVALID_POSITION = -1;

    // Tab 数据
    public MtSelectorModel mTabsData;

    // 当前选中 Tab
    public int mSelectedTabPosition = TAB_INVALID_POSITION;

    /**
     * Divider settings are read only while tabs are built, which is why each setter rebuilds the
     * tabs.
     */
    public boolean mTabSplitVisiable;
    public int mTabSplitHeight;
    public int mTabSplitColor;

    public MtTabSelector(Context context) {
        this(context, null);
    }

    public MtTabSelector(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MtTabSelector(Context context, AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    public MtTabSelector(Context context, AttributeSet attrs,
            int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    // 设置 Tabs 数据
    public void setData(MtSelectorModel data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "ca72225f9fed021bec3c3fe3a36b4849", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "ca72225f9fed021bec3c3fe3a36b4849");
            return;
        }
        // A model missing its data holder or label list is ignored, and the current tabs stay.
        if (data != null && data.data != null && data.data.data != null) {
            // setData does not reapply mSelectedTabPosition, so freshly built tabs show no
            // selection until setSelectedTab or a divider setter runs.
            mTabsData = data;
            setTabsData(data.data.data);
        }
    }

    public MtSelectorModel getData() {
        return this.mTabsData;
    }

    /**
     * Clears all children, then adds tabs in list order; an empty list leaves the row empty.
     */
    private void setTabsData(List<String> tabs) {
        if (PatchProxy.isSupport(new Object[]{tabs}, this, changeQuickRedirect, false, "aa5c7ca781ff46ed9c2b0894e635073b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{tabs}, this, changeQuickRedirect, false, "aa5c7ca781ff46ed9c2b0894e635073b");
            return;
        }
        this.removeAllViews();
        for (int i = 0; i < tabs.size(); i++) {
            createTabView(tabs.get(i), i);
        }
    }

    // 设置分隔线显隐
    public void setTabSplitVisible(boolean visiable) {
        if (PatchProxy.isSupport(new Object[]{(byte) (visiable ? 1 : 0)}, this, changeQuickRedirect, false, "f4debc1f1f28522a0dcd62c47e253f2f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{(byte) (visiable ? 1 : 0)}, this, changeQuickRedirect, false, "f4debc1f1f28522a0dcd62c47e253f2f");
            return;
        }
        mTabSplitVisiable = visiable;
        // Before any data is set, updateTabs returns at once, and the new value only shows on the
        // next setData.
        updateTabs();
    }

    // 获取分隔线显隐状态
    public boolean getTabSplitVisible() {
        return mTabSplitVisiable;
    }

    // 设置分隔线高度
    public void setTabSplitHeight(int height) {
        if (PatchProxy.isSupport(new Object[]{height}, this, changeQuickRedirect, false, "d6cd06c8c9b014328124957855b96d09", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{height}, this, changeQuickRedirect, false, "d6cd06c8c9b014328124957855b96d09");
            return;
        }
        mTabSplitHeight = height;
        updateTabs();
    }

    // 获取分隔线高度
    public int getTabSplitHeight() {
        return mTabSplitHeight;
    }

    // 设置分隔线颜色
    public void setTabSplitColor(int color) {
        if (PatchProxy.isSupport(new Object[]{color}, this, changeQuickRedirect, false, "d4c6c145a89d3b7675bcd972cc8220d7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{color}, this, changeQuickRedirect, false, "d4c6c145a89d3b7675bcd972cc8220d7");
            return;
        }
        mTabSplitColor = color;
        updateTabs();
    }

    // 获取分隔线颜色
    public int getTabSplitColor() {
        return mTabSplitColor;
    }

    // 设置选中 Tab
    public void setSelectedTab(int position) {
        // The position counts tabs only, skipping divider views.
        View selectedTab = getTabViewAt(position);
        // A negative or too large position changes nothing and fires no callback.
        if (position < 0 || selectedTab == null) {
            return;
        }
        mSelectedTabPosition = position;

        // Every child, divider views included, gets a selected flag; only the matching tab gets
        // true.
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) != null) {
                getChildAt(i).setSelected(getChildAt(i) == selectedTab);
            }

        }

        // 内部回调
        if (mTabsData != null && mTabsData.onSelectorItemClickListener != null) {
            // The first argument is fixed at 0 because this selector has a single row, and the
            // second is the tab position; it also fires when the already selected tab is chosen
            // again.
            mTabsData.onSelectorItemClickListener.onItemClick(0, position);
        }
    }

    /**
     * Maps a tab position to its child view by counting only tab views: with dividers the children
     * are A, divider, B, divider, C, so position 2 reaches child index 4.
     */
    private View getTabViewAt(int position) {
        int tabIndex = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof MtLayeredSelectorTabView) {
                if (tabIndex == position) {
                    return child;
                }
                tabIndex++;
            }
        }
        return null;
    }


    private void createTabView(String text, int index) {
        if (PatchProxy.isSupport(new Object[]{text, index}, this, changeQuickRedirect, false, "85b1fe9ea9cf6f2ad2b01649602cf310", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{text, index}, this, changeQuickRedirect, false, "85b1fe9ea9cf6f2ad2b01649602cf310");
            return;
        }
        // Reads the label count from the stored model, so tabs can only be built after setData has
        // stored it.
        if (mTabsData == null || mTabsData.data == null || mTabsData.data.data == null) {
            return;
        }
        MtLayeredSelectorTabView tabView = new MtLayeredSelectorTabView(this.getContext());
        tabView.setContent(text);
        tabView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tab's own index is used, so tabs with duplicate labels each select
                // themselves.
                setSelectedTab(index);
            }
        });
        LinearLayout.LayoutParams params = createLayoutParamsForTab(text);
        this.addView(tabView, params);

        // A divider follows every tab but the last, so three labels give two dividers.
        if (mTabSplitVisiable) {
            // 不是最后一个 Tab 分隔线可见
            if (index < mTabsData.data.data.size() - 1) {
                View view = new View(this.getContext());
                // A height of zero or less becomes 15 pixels and is stored, so getTabSplitHeight
                // then returns 15.
                if (mTabSplitHeight <= 0) {
                    mTabSplitHeight = 15;
                }
                // Dividers are 1 pixel wide and carry no weight, so the tabs share the rest of the
                // width.
                view.setLayoutParams(new LinearLayout.LayoutParams(1, mTabSplitHeight));
                try {
                    view.setBackgroundColor(mTabSplitColor);
                } catch (Exception ex) {
                }
                this.addView(view);
            }
        }

    }

    private LinearLayout.LayoutParams createLayoutParamsForTab(String text) {
        if (PatchProxy.isSupport(new Object[]{text}, this, changeQuickRedirect, false, "96cee9d5e4096270d1849a45ed8987ef", 4611686018427387904L)) {
            // On the redirect path the dispatched result is returned instead of building new
            // params.
            return (LinearLayout.LayoutParams) PatchProxy.accessDispatch(new Object[]{text}, this, changeQuickRedirect, false, "96cee9d5e4096270d1849a45ed8987ef");
        }
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.MATCH_PARENT);
        // Zero width with weight 1 gives each tab an equal share of the space left after the
        // dividers.
        params.width = 0;
        params.weight = 1.0f;
        return params;
    }


    private void updateTabs() {
        // Without stored labels there is nothing to rebuild, and only the caller's field change
        // remains.
        if (mTabsData == null || mTabsData.data == null || mTabsData.data.data == null) {
            return;
        }
        // Rebuilds from a copy of the labels; the copy is emptied afterwards and the model's list
        // is left untouched.
        List<String> tempTabs = new ArrayList<>();
        tempTabs.addAll(mTabsData.data.data);
        this.removeAllViews();
        setTabsData(tempTabs);
        tempTabs.clear();
        // Only the selected mark is restored here; unlike setSelectedTab, the listener is not
        // called.
        View selectedTab = getTabViewAt(mSelectedTabPosition);
        if (selectedTab != null) {
            selectedTab.setSelected(true);
        }
    }

    /**
     * One tab: a label followed by an arrow icon that points down when idle and up when selected.
     */
    private class MtLayeredSelectorTabView extends LinearLayout {
        public static ChangeQuickRedirect changeQuickRedirect;
        public TextView mText;
        public ImageView mIcon;

        private MtLayeredSelectorTabView(Context context) {
            super(context);
            if (PatchProxy.isSupport(new Object[]{MtTabSelector.this, context}, this, changeQuickRedirect, false, "601f5eab7345662bd86369e5952990dc", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{MtTabSelector.this, context}, this, changeQuickRedirect, false, "601f5eab7345662bd86369e5952990dc");
                return;
            }
        }

        @Override
        public void setSelected(final boolean selected) {
            if (PatchProxy.isSupport(new Object[]{(byte) (selected ? 1 : 0)}, this, changeQuickRedirect, false, "e47d8bee7799d628bf903346d9a9e84b", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{(byte) (selected ? 1 : 0)}, this, changeQuickRedirect, false, "e47d8bee7799d628bf903346d9a9e84b");
                return;
            }
            // Passes the state to the label so its color state list follows it; the icon drawable
            // is swapped below instead.
            super.setSelected(selected);
            if (mText != null) {
                mText.setSelected(selected);
            }
            if (selected) {
                mIcon.setBackgroundResource(R.drawable.commonui_layeredselector_tab_icon_up);
            } else {
                mIcon.setBackgroundResource(R.drawable.commonui_layeredselector_tab_icon_down);
            }
        }

        public void setContent(CharSequence text) {
            if (PatchProxy.isSupport(new Object[]{text}, this, changeQuickRedirect, false, "f94c3ff4705501ff426c61fbd4cd072a", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{text}, this, changeQuickRedirect, false, "f94c3ff4705501ff426c61fbd4cd072a");
                return;
            }
            // Gravity is set before the model check, so even an unstyled tab centers its children.
            this.setGravity(Gravity.CENTER);

            if (mTabsData == null) {
                return;
            }

            // Label and icon are made once and added only if they are not yet children, so calling
            // setContent again replaces the text without adding views.
            if (mText == null) {
                mText = new TextView(getContext());
                mText.setSingleLine(true);
                mText.setEllipsize(TextUtils.TruncateAt.END);
                mText.setId(UUID.randomUUID().hashCode());
                mText.setGravity(Gravity.CENTER);
            }
            mText.setText(text);
            mText.setVisibility(View.VISIBLE);
            if (null == mIcon) {
                mIcon = new ImageView(getContext());
            }
            // Each setContent call resets the arrow to the down drawable, which matches an
            // unselected tab.
            mIcon.setBackgroundResource(R.drawable.commonui_layeredselector_tab_icon_down);
            mIcon.setScaleType(ImageView.ScaleType.CENTER);
            mIcon.setVisibility(View.VISIBLE);
            // Falls back to the dimension rounded to whole pixels; a positive size is read as
            // scaled pixels by setTextSize(float).
            if (MtTabSelector.this.mTabsData.itemTextSize <= 0) {
                mText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.commonui_text_size_h5));
            } else {
                mText.setTextSize(MtTabSelector.this.mTabsData.itemTextSize);
            }
            // Defaults written into the shared model are kept for every later tab and for
            // rebuilds.
            if (MtTabSelector.this.mTabsData.itemBackgroundResId <= 0) {
                MtTabSelector.this.mTabsData.itemBackgroundResId = R.drawable.commonui_gridselector_item_background;
            }
            setBackground(ContextCompat.getDrawable(getContext(), MtTabSelector.this.mTabsData.itemBackgroundResId).mutate());
            if (MtTabSelector.this.mTabsData.itemTextColors == null) {
                MtTabSelector.this.mTabsData.itemTextColors = ContextCompat.getColorStateList(getContext(), R.color.commonui_tab_text_selecter_color_default);
            }
            mText.setTextColor(MtTabSelector.this.mTabsData.itemTextColors);

            LinearLayout.LayoutParams textLP = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            LinearLayout.LayoutParams iconLP = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            this.setOrientation(LinearLayout.HORIZONTAL);

            if (mText != null && indexOfChild(mText) < 0) {
                this.addView(mText, textLP);
            }

            if (mIcon != null && indexOfChild(mIcon) < 0) {
                // An 8-pixel left margin separates the arrow from the label.
                iconLP.setMargins(8, 0, 0, 0);
                this.addView(mIcon, iconLP);
            }
        }
    }
}
