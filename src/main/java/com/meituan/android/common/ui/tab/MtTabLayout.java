/*
 * A tab strip for Android that turns a list of MtTab descriptions into views inside the inner
 * SlidingTabLayout and draws an indicator bar that slides to the selected tab. Three layout modes
 * decide how tabs share width: weighted shares of the view's width, fixed widths that scroll, or a
 * strip holding the first tabs with the remaining tabs shown in a grid inside MtTabPopupWindow.
 * Selection runs through setSelectedTab. It moves the indicator, marks views selected, rebinds the
 * popup grid and calls the listeners, and two listener classes link it to a ViewPager in both
 * directions. Most setters store a field and rebuild every strip view through updateTabs. Most
 * methods first ask PatchProxy whether a replacement body is registered and, if one is, dispatch
 * to it instead of running their own.
 */
package com.meituan.android.common.ui.tab;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.meituan.android.common.ui.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Extends HorizontalScrollView so that in scrollable mode its single child, mSlidingTabLayout, can
 * be wider than the screen and be scrolled. In fixed and popup mode, onMeasure sizes that child to
 * exactly this view's width.
 */
public class MtTabLayout extends HorizontalScrollView {

    /**
     * 初始化
     */
    public static final int TAB_TYPE_INIT = 0;
    /**
     * 点击切换
     */
    public static final int TAB_TYPE_CLICK = 1;
    /**
     * 滑动切换
     */
    public static final int TAB_TYPE_SCROLL = 2;

    /**
     * 标签等分布局
     */
    public static final int TAB_LAYOUT_MODE_FIXED = 0;
    /**
     * 标签可滑动
     */
    public static final int TAB_LAYOUT_MODE_SCROLLABLE = 1;
    /**
     * popupwindow
     */
    public static final int TAB_LAYOUT_MODE_POPUPABLE = 2;
    /**
     * 图标上，文字下
     */
    public static final int TAB_ICON_MODE_TOP = 0;
    /**
     * 文字上，图标下
     */
    public static final int TAB_ICON_MODE_DOWN = 1;
    /**
     * 图标左，文字右
     */
    public static final int TAB_ICON_MODE_LEFT = 2;
    /**
     * 文字左，图标右
     */
    public static final int TAB_ICON_MODE_RIGHT = 3;


    /**
     * 无效的tab位置
     */
    public static final int TAB_INVALID_POSITION = -1;
    /**
     * 标签指示线位于顶部
     */
    public static final int TAB_INDICATOR_MODE_TOP = 0;
    /**
     * 标签指示线位于底部
     */
    public static final int TAB_INDICATOR_MODE_BOTTOM = 1;
    /**
     * 固定width
     */
    public static final int TAB_INDICATOR_WIDTH_EXACTLY = -2;
    /**
     * 等于文字宽度
     */
    public static final int TAB_INDICATOR_WIDTH_AT_MOST = -1;

    /**
     * Column setting for the popup grid. AUTO_FIX (-1) derives the number of strip tabs from the
     * measured width divided by mTabPopupWindowColumnWidth. A positive value is both the grid's
     * column count and the number of tabs kept on the strip.
     */
    public static final int TAB_POP_COLUMN_NUMBER_AUTO_FIX = -1;
    /**
     * Default that initTypedArray applies when the attribute is absent, so without XML
     * configuration popup mode keeps the first four tabs on the strip and sends the rest to the
     * grid.
     */
    public static final int TAB_POP_COLUMN_NUMBER_DEFAULT = 4;

    /**
     * Popup height sentinel: with it, the popup button opens the window at WRAP_CONTENT height. A
     * positive pixel value is used as the height instead.
     */
    public static final int TAB_POP_HEIGHT_AUTO_FIX = -1;

    /**
     * Passed to PatchProxy in each guarded method of the outer class; each nested class declares
     * its own field of the same name.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Applied to each MtTabView's text in setContent. initTypedArray falls back to a library
     * colour list, so the field is non-null unless setTabTextColors is given null, which leaves
     * new text views at their default colour.
     */
    public ColorStateList mTabTextColors;
    /**
     * Set as the background of every MtTabView when setContent runs; null leaves the view's
     * background as it was.
     */
    public Drawable mTabBackground;
    /**
     * Width of each tab in scrollable mode when the MtTab has no positive width of its own. It is
     * read with getLayoutDimension, so the XML keywords match_parent and wrap_content arrive as -1
     * and -2 and go straight into the tab's layout params.
     */
    public int mTabWidth;
    /**
     * Clamp range for MtTabView widths, also applied to its TextView. 0 turns a bound off, and a
     * minimum larger than the maximum turns the clamp off completely (see MtTabView.onMeasure).
     */
    public int mTabMaxWidth;
    public int mTabMinWidth;
    /**
     * Horizontal padding copied into each MtTabView only when it is constructed, so a change needs
     * the rebuild that setTabPadding triggers.
     */
    public int mTabPaddingLeft;
    public int mTabPaddingRight;
    public int mTabTextSize;
    /**
     * Checked first in SlidingTabLayout.draw. False skips the indicator and the bottom line
     * together. setIndicatorVisiable works differently: it only makes the bar's paint transparent
     * or opaque.
     */
    public boolean mTabIndicatorVisiable;
    /**
     * Thickness in pixels of the indicator rectangle. The same value is set as the paint's stroke
     * width.
     */
    public int mTabIndicatorHeight;
    /**
     * TOP draws the bar starting at the strip's getTop(). BOTTOM, or any other value, draws it
     * ending at the strip's bottom edge.
     */
    public int mTabIndicatorMode = TAB_INDICATOR_MODE_BOTTOM;
    /**
     * Either a positive pixel width or one of two sentinels: EXACTLY makes the bar as wide as the
     * tab view, AT_MOST makes it as wide as the tab's wider child (text or icon). setSelectedTab
     * passes it to the strip on every selection.
     */
    public int mTabIndicatorWidth = TAB_INDICATOR_WIDTH_EXACTLY;
    /**
     * Indicator colour. setIndicatorVisiable(true) restores it onto the paint, and setSelectedTab
     * calls that in fixed and scrollable mode.
     */
    public int mTabIndictorColor;
    /**
     * Thickness and colour of the line drawn along the strip's bottom on both sides of the
     * indicator.
     */
    public int mTabBottomLineHeight;
    public int mTabBottomLineColor;


    /**
     * Current layout mode. After construction, change it through setTabMode so the strip is
     * re-added with new params and the tabs are rebuilt.
     */
    public int mTabLayoutMode = TAB_LAYOUT_MODE_FIXED;
    /**
     * Pixel height of every popup grid cell, applied when the adapter binds a cell.
     */
    public int mTabPopupWindowRowHeight;
    /**
     * Popup column width in auto-fix mode. It is also the divisor that turns the measured width
     * into the number of strip tabs, and the strip tab width in that mode.
     */
    public int mTabPopupWindowColumnWidth;
    public int mTabPopupWindowColumnNumber = TAB_POP_COLUMN_NUMBER_AUTO_FIX;
    /**
     * Either TAB_POP_HEIGHT_AUTO_FIX or a positive pixel height; read only when the popup button
     * opens the window.
     */
    public int mTabPopupWindowHeight = TAB_POP_HEIGHT_AUTO_FIX;
    public Drawable mTabPopupWindowBackgroundDrawable;

    // Indicates whether show bottom line on tab layout
    public boolean mTabBottomLineVisiable;

    /**
     * Placement of icon and text inside MtTabView: 0 icon above, 1 below, 2 left, 3 right. Any
     * other value adds neither child.
     */
    public int mTabIconMode = TAB_ICON_MODE_TOP;
    /**
     * Gap in pixels between icon and text, applied as a margin on the side of the icon that faces
     * the text.
     */
    public int mTabIconInternal;

    /**
     * Index of the first tab served by the popup grid instead of the strip. Tabs below this index
     * get strip views in popup mode, and the adapter maps grid cell i to tab i plus this value.
     */
    public int mPopupWindowTabBeginIndex = 0;

    /**
     * Created only in popup mode, from a constructor or from refreshTabMode, and kept after that.
     * Code that touches it checks for null.
     */
    public MtTabPopupWindow mTabsPopupWindow;
    public SlidingTabLayout mSlidingTabLayout; //layout which holds all tabs
    /**
     * Strip tabs and popup tabs together. Positions in this list are the indices used by
     * selection, by the listeners and by the popup adapter.
     */
    public ArrayList<MtTab> mTabs; //tabs in tabLayout
    /**
     * Index into mTabs of the selected tab, or -1 before any selection. Replacing the tabs does
     * not reset it, so every reader checks its range.
     */
    public int mSelectedTabPosition = TAB_INVALID_POSITION;

    public MtTabSelectionListener mTabSelectionListener; //listener of tabSelected
    /**
     * Called third on every selection. setupWithViewPager replaces only mTabSelectionListener, so
     * this listener stays in place.
     */
    public MtTabSelectionListener mTabSelectionMgeListener;
    /**
     * Also receives the trigger type: TAB_TYPE_INIT, TAB_TYPE_CLICK or TAB_TYPE_SCROLL.
     */
    public MtTabSelectionListener2 mTabSelectionListener2;


    public MtTabLayout(Context context) {
        this(context, null);
    }

    public MtTabLayout(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    /**
     * The attributes are read before anything is built, because both the popup window and the
     * strip copy their colours, sizes and column settings from these fields when they are
     * constructed.
     */
    public MtTabLayout(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);

        final TypedArray styleAttributes = context.obtainStyledAttributes(
                attributeSet, R.styleable.MtTabLayout, defStyle, 0);
        initTypedArray(styleAttributes);
        styleAttributes.recycle();

        // The popup must exist before SlidingTabLayout is built, because the strip's constructor
        // attaches the dismiss listener to it. initPopupWindow skips that listener here since
        // mSlidingTabLayout is still null. The measured width is still 0, so an auto-fix column
        // setting gives a begin index of 0 until onMeasure recomputes it.
        if (mTabLayoutMode == TAB_LAYOUT_MODE_POPUPABLE) {
            initPopupWindow();
        }
        initSlidingLayout();
    }

    /**
     * Same sequence as the three-argument constructor, with defStyleRes passed through to the
     * attribute lookup.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public MtTabLayout(Context context, AttributeSet attributeSet, int defStyle, int defStyleRes) {
        super(context, attributeSet, defStyle, defStyleRes);

        final TypedArray a = context.obtainStyledAttributes(
                attributeSet, R.styleable.MtTabLayout, defStyle, defStyleRes);
        initTypedArray(a);
        a.recycle();

        if (mTabLayoutMode == TAB_LAYOUT_MODE_POPUPABLE) {
            initPopupWindow();
        }

        initSlidingLayout();
    }

    /**
     * Copies each styled attribute into its field and substitutes library resources or sentinels
     * when an attribute is missing or not positive. The caller recycles the TypedArray after this
     * returns.
     */
    private void initTypedArray(TypedArray a) {
        if (PatchProxy.isSupport(new Object[]{a}, this, changeQuickRedirect, false, "d4341974c6c26824a809c61ea45696db", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{a}, this, changeQuickRedirect, false, "d4341974c6c26824a809c61ea45696db");
        } else {
            mTabLayoutMode = a.getInteger(R.styleable.MtTabLayout_tab_layout_mode, TAB_LAYOUT_MODE_FIXED);
            mTabBackground = a.getDrawable(R.styleable.MtTabLayout_tab_background);
            mTabWidth = a.getLayoutDimension(R.styleable.MtTabLayout_tab_width,
                    getResources().getDimensionPixelSize(R.dimen.commonui_tab_width));
            mTabMinWidth = a.getDimensionPixelSize(R.styleable.MtTabLayout_tab_minWidth, 0);
            mTabMaxWidth = a.getDimensionPixelSize(R.styleable.MtTabLayout_tab_maxWidth, 0);
            mTabPaddingLeft = a.getDimensionPixelSize(R.styleable.MtTabLayout_tab_paddingLeft, 0);
            mTabPaddingRight = a.getDimensionPixelSize(R.styleable.MtTabLayout_tab_paddingRight, 0);
            mTabTextColors = a.getColorStateList(R.styleable.MtTabLayout_tab_textColorStateList);
            if (mTabTextColors == null) {
                mTabTextColors = ContextCompat.getColorStateList(getContext(), R.color.commonui_tab_text_selecter_color_default);
            }
            mTabTextSize = a.getDimensionPixelSize(R.styleable
                    .MtTabLayout_tab_textSize, getResources().getDimensionPixelSize(R.dimen.commonui_tab_text_size));

            mTabIndicatorVisiable = a.getBoolean(R.styleable.MtTabLayout_tab_indicatorVisiable, true);
            mTabIndicatorMode = a.getInteger(R.styleable.MtTabLayout_tab_indicatorMode, TAB_INDICATOR_MODE_BOTTOM);
            mTabIndicatorHeight = a.getDimensionPixelSize(R.styleable.MtTabLayout_tab_indicatorHeight,
                    getResources().getDimensionPixelSize(R.dimen.commonui_tab_indicator_height));
            // A default of 0 marks the attribute as absent and becomes EXACTLY. getLayoutDimension
            // maps XML match_parent to -1 and wrap_content to -2, so those keywords select AT_MOST
            // and EXACTLY.
            mTabIndicatorWidth = a.getLayoutDimension(R.styleable.MtTabLayout_tab_indicatorWidth, 0);
            if (mTabIndicatorWidth == 0) {
                mTabIndicatorWidth = TAB_INDICATOR_WIDTH_EXACTLY;
            }
            mTabIndictorColor = a.getColor(R.styleable.MtTabLayout_tab_indicatorColor,
                    ContextCompat.getColor(getContext(), R.color.commonui_tab_indicator_color));
            // The fallback is TAB_POP_COLUMN_NUMBER_DEFAULT, not AUTO_FIX. Auto-fix happens only
            // when the attribute is set to -1 explicitly.
            mTabPopupWindowColumnNumber = a.getInteger(R.styleable.MtTabLayout_tab_popupColumnNumber, TAB_POP_COLUMN_NUMBER_DEFAULT);
            mTabPopupWindowRowHeight = a.getDimensionPixelSize(R.styleable.MtTabLayout_tab_popupRowHeight,
                    getResources().getDimensionPixelSize(R.dimen.commonui_tab_height));
            mTabPopupWindowColumnWidth = a.getDimensionPixelSize(R.styleable.MtTabLayout_tab_popupColumnWidth,
                    getResources().getDimensionPixelSize(R.dimen.commonui_tab_width));
            //注意此处的height都必须取getDimensionPixelSize
            mTabPopupWindowBackgroundDrawable = a.getDrawable(R.styleable.MtTabLayout_tab_popupDrawable);
            if (mTabPopupWindowBackgroundDrawable == null) {
                ColorDrawable colorDrawable = new ColorDrawable(ContextCompat.getColor(getContext(), R.color.commonui_tab_popup_background_color));
                mTabPopupWindowBackgroundDrawable = colorDrawable;
            }
            // An absent, zero or negative height all mean automatic height.
            mTabPopupWindowHeight = a.getDimensionPixelSize(R.styleable.MtTabLayout_tab_popupHeight, 0);
            if (mTabPopupWindowHeight <= 0) {
                mTabPopupWindowHeight = TAB_POP_HEIGHT_AUTO_FIX;
            }

            mTabIconMode = a.getInteger(R.styleable.MtTabLayout_tab_iconMode, TAB_ICON_MODE_TOP);
            mTabIconInternal = a.getDimensionPixelSize(R.styleable.MtTabLayout_tab_icon_internal, 0);

            mTabBottomLineVisiable = a.getBoolean(R.styleable.MtTabLayout_tab_bottomlineVisiable, true);
            mTabBottomLineColor =
                    a.getColor(R.styleable.MtTabLayout_tab_bottomlineColor,
                            ContextCompat.getColor(getContext(), R.color.commonui_tab_bottomline_color));
            // The fallback is one pixel, not a dimension resource, so it does not scale with
            // screen density.
            mTabBottomLineHeight = a.getDimensionPixelSize(R.styleable.MtTabLayout_tab_bottomlineHeight, 1);
        }
    }

    /**
     * Creates the tab list and the strip, makes the strip this view's only child through
     * refreshTabMode, and pushes the indicator settings into it. It runs once per constructor,
     * after the attributes are known.
     */
    private void initSlidingLayout() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ea17dfc836e570850c65b854287465b3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ea17dfc836e570850c65b854287465b3");
            return;
        }
        mTabs = new ArrayList<>();

        // Fill viewport stretches the child to this view's width when its content is narrower, so
        // in scrollable mode a strip with few tabs still spans the full width.
        setFillViewport(true);

        // Create the sliding tab layout
        mSlidingTabLayout = new SlidingTabLayout(getContext());
        // In popup mode this calls initPopupWindow again. The window already exists, so that call
        // only re-applies the column settings and the background.
        refreshTabMode();

        //初始化指示线的相关参数
        mSlidingTabLayout.setIndicatorColor(mTabIndictorColor);
        mSlidingTabLayout.setIndicatorHeight(mTabIndicatorHeight);
        mSlidingTabLayout.setIndicatorVisiable(mTabIndicatorVisiable);
        mSlidingTabLayout.setIndicatorMode(mTabIndicatorMode);
        // No tab exists yet at this point. Of the width values, only a positive pixel width
        // changes mIndicatorWidth here, and updateIndicator returns early because the strip has no
        // children.
        mSlidingTabLayout.setIndicatorWidth(mTabIndicatorWidth);
    }

    /**
     * Creates the popup on the first call. On every call it re-applies the column count, column
     * width and background from the fields, which is why those setters call it before rebuilding
     * the tabs.
     */
    private void initPopupWindow() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2f9249070ef80cdbc3e4086ad18ef7ce", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2f9249070ef80cdbc3e4086ad18ef7ce");
            return;
        }
        if (mTabsPopupWindow == null) {
            mTabsPopupWindow = new MtTabPopupWindow(getContext());
            // This holds only when the strip already exists, that is, when called later through
            // refreshTabMode or a setter. During construction the strip's own constructor attaches
            // an equivalent listener.
            if (mSlidingTabLayout != null) {
                mTabsPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        mSlidingTabLayout.mIsPopupWindowShow = false;
                        mSlidingTabLayout.mPopupBtn.setImageDrawable(ContextCompat.getDrawable(
                                getContext(), R.drawable.commonui_pop_btn_hide));
                    }
                });
            }
        }
        // With a fixed column count, the same number of tabs stays on the strip. For example, 4
        // columns and 10 tabs give 4 strip tabs and 6 grid cells.
        if (mTabPopupWindowColumnNumber > 0) {
            mPopupWindowTabBeginIndex = mTabPopupWindowColumnNumber;
            mTabsPopupWindow.setPopupWindowColumNumber(mTabPopupWindowColumnNumber);
        } else {
            if (mTabPopupWindowColumnNumber == TAB_POP_COLUMN_NUMBER_AUTO_FIX) {
                // Auto-fix keeps as many strip tabs as whole columns fit; for example 1080 px /
                // 270 px = 4. Passing -1 to setNumColumns is GridView.AUTO_FIT, so the grid fits
                // as many cells of the given width as it can. A column number of 0, or a negative
                // number other than -1, changes neither the index nor the grid.
                mPopupWindowTabBeginIndex = getMeasuredWidth() / mTabPopupWindowColumnWidth;
                mTabsPopupWindow.setPopupWindowColumNumber(mTabPopupWindowColumnNumber);
                mTabsPopupWindow.setPopupWindowColumnWidth(mTabPopupWindowColumnWidth);
            }
        }
        mTabsPopupWindow.setPopupWindowBackgroundDrawable(mTabPopupWindowBackgroundDrawable);
    }

    /**
     * Set list of tabs into this TabLayout
     *
     * @param tabs list of tabs
     */
    public void setTabs(List<MtTab> tabs) {
        if (PatchProxy.isSupport(new Object[]{tabs}, this, changeQuickRedirect, false, "0d4a95e0fb196b1eb71d2fb17c66306e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{tabs}, this, changeQuickRedirect, false, "0d4a95e0fb196b1eb71d2fb17c66306e");
            return;
        }
        removeTabs();
        // The elements are copied into mTabs, so later changes to the caller's list are not seen.
        // Passing mTabs itself would add nothing, because removeTabs has just emptied it.
        mTabs.addAll(tabs);
        for (int i = 0; i < mTabs.size(); i++) {
            // In popup mode the index decides whether the tab gets a strip view.
            createTabView(mTabs.get(i), i);
        }
        mSlidingTabLayout.updateTabViewInPop();
    }

    /**
     * Return mTabs
     */
    public List<MtTab> getTabs() {
        return mTabs;
    }

    /**
     * Return tabs count
     */
    public int getTabsCount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b1024f1c256aa35fe89f6dfb217593ac", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b1024f1c256aa35fe89f6dfb217593ac");
        }
        // Returns 0 until the list has been created.
        if (mTabs == null) {
            return 0;
        }
        return mTabs.size();
    }

    /**
     * Remove all tabs in tab layout
     */
    public void removeTabs() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "dd8d613724b114ca45566a9ae2580c18", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "dd8d613724b114ca45566a9ae2580c18");
            return;
        }
        // Removes the strip views before clearing the list. The popup adapter is then told to
        // rebind, and its count drops to 0.
        mSlidingTabLayout.removeAllTabViewsInSliding();
        mTabs.clear();
        mSlidingTabLayout.updateTabViewInPop();
    }

    /**
     * Set tab mode
     *
     * @param mode 0:FIXED; 1:SCROLLABLE; 2:POPUPABLE
     */
    public void setTabMode(int mode) {
        if (PatchProxy.isSupport(new Object[]{mode}, this, changeQuickRedirect, false, "030f6529291f10530afb82a6c02a27fd", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{mode}, this, changeQuickRedirect, false, "030f6529291f10530afb82a6c02a27fd");
            return;
        }
        if (mTabLayoutMode == mode) {
            return;
        }
        mTabLayoutMode = mode;
        refreshTabMode();
        updateTabs();
    }

    private void refreshTabMode() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "607aa06abed8be40407b4f0a41bc0ae5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "607aa06abed8be40407b4f0a41bc0ae5");
            return;
        }
        switch (mTabLayoutMode) {
            case TAB_LAYOUT_MODE_FIXED:
                // A HorizontalScrollView accepts only one direct child, so every branch removes
                // the strip before adding it back with the mode's params: full width here, and
                // wrap width in scrollable mode so it can grow past this view.
                removeAllViews();
                addView(mSlidingTabLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                mSlidingTabLayout.setPopBtnVisiable(false);
                setHorizontalScrollBarEnabled(false);
                break;
            case TAB_LAYOUT_MODE_SCROLLABLE:
                removeAllViews();
                addView(mSlidingTabLayout, ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
                mSlidingTabLayout.setPopBtnVisiable(false);
                setHorizontalScrollBarEnabled(true);
                break;
            case TAB_LAYOUT_MODE_POPUPABLE:
                removeAllViews();
                addView(mSlidingTabLayout, ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
                mSlidingTabLayout.setPopBtnVisiable(true);
                setHorizontalScrollBarEnabled(false);
                // Creates the popup on the first switch into popup mode and, because the strip now
                // exists, attaches the dismiss listener in the same step.
                initPopupWindow();
                break;
            default:
                break;

        }
    }

    /**
     * get mode
     */
    public int getTabMode() {
        return mTabLayoutMode;
    }

    /**
     * Set Tab background.
     *
     * @param drawable tab background.
     */
    public void setTabBackground(Drawable drawable) {
        if (PatchProxy.isSupport(new Object[]{drawable}, this, changeQuickRedirect, false, "898b2b56039d0f82254216eb18f27305", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{drawable}, this, changeQuickRedirect, false, "898b2b56039d0f82254216eb18f27305");
            return;
        }
        mTabBackground = drawable;
        // Setters that call updateTabs rebuild every strip view. MtTabView reads these values only
        // when it is created or given content, so changing a field alone would not affect views
        // already built.
        updateTabs();
    }

    /**
     * Return tab basic background
     */
    public Drawable getTabBsckground() {
        return mTabBackground;
    }

    /**
     * Tab max width
     */
    public void setTabMaxWidth(int maxWidth) {
        if (PatchProxy.isSupport(new Object[]{maxWidth}, this, changeQuickRedirect, false, "fcd7d9ac6be13e5267d77353f3bda127", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{maxWidth}, this, changeQuickRedirect, false, "fcd7d9ac6be13e5267d77353f3bda127");
            return;
        }
        mTabMaxWidth = maxWidth;
        updateTabs();
    }

    /**
     * Return tab max width
     */
    public int getTabMaxWidth() {
        return mTabMaxWidth;
    }


    /**
     * Tab min width
     */
    public void setTabMinWidth(int minWidth) {
        if (PatchProxy.isSupport(new Object[]{minWidth}, this, changeQuickRedirect, false, "1293acdc8a94695f46f451dc1f3b5b4b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{minWidth}, this, changeQuickRedirect, false, "1293acdc8a94695f46f451dc1f3b5b4b");
            return;
        }
        mTabMinWidth = minWidth;
        updateTabs();
    }

    /**
     * Return tab min width
     */
    public int getTabMinWidth() {
        return mTabMinWidth;
    }

    /**
     * Tab padding
     */
    public void setTabPadding(int paddingLeft, int paddingRight) {
        if (PatchProxy.isSupport(new Object[]{paddingLeft, paddingRight}, this, changeQuickRedirect, false, "982b3a817768ba5c7ebe5bc54e49bc52", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{paddingLeft, paddingRight}, this, changeQuickRedirect, false, "982b3a817768ba5c7ebe5bc54e49bc52");
            return;
        }
        mTabPaddingLeft = paddingLeft;
        mTabPaddingRight = paddingRight;
        updateTabs();
    }

    /**
     * Return tab padding left
     */
    public int getTabPaddingLeft() {
        return mTabPaddingLeft;
    }

    /**
     * Return tab padding right
     */
    public int getTabPaddingRight() {
        return mTabPaddingRight;
    }


    /**
     * Set indicator visiable.
     *
     * @param visible visible if true.
     */
    public void setTabIndicatorVisible(boolean visible) {
        if (PatchProxy.isSupport(new Object[]{visible ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, "e1986f55665734c4d484e77ef8858a2e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{visible ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, "e1986f55665734c4d484e77ef8858a2e");
            return;
        }
        mTabIndicatorVisiable = visible;
        // The indicator setters skip the rebuild. They only update the strip's paint or width and
        // request a redraw, so the tabs keep their views.
        mSlidingTabLayout.setIndicatorVisiable(mTabIndicatorVisiable);
    }

    /**
     * Get indicator visiable status.
     */
    public boolean getTabIndicatorVisible() {
        return mTabIndicatorVisiable;
    }

    /**
     * Set indicator height.
     *
     * @param height indicator height.
     */
    public void setTabIndicatorHeight(int height) {
        if (PatchProxy.isSupport(new Object[]{height}, this, changeQuickRedirect, false, "8176f841017cf4abf7f162e41cce8b62", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{height}, this, changeQuickRedirect, false, "8176f841017cf4abf7f162e41cce8b62");
            return;
        }
        mTabIndicatorHeight = height;
        mSlidingTabLayout.setIndicatorHeight(mTabIndicatorHeight);
    }

    /**
     * Get indicator height.
     */
    public int getTabIndicatorHeight() {
        return mTabIndicatorHeight;
    }

    public void setTabIndicatorWidth(int width) {
        if (PatchProxy.isSupport(new Object[]{width}, this, changeQuickRedirect, false, "a85c2a0e4bebc3787daa105aaa1c7b9d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{width}, this, changeQuickRedirect, false, "a85c2a0e4bebc3787daa105aaa1c7b9d");
            return;
        }
        mTabIndicatorWidth = width;
        // The strip converts a sentinel into pixels from the selected tab's generated view when
        // one exists, then replays the indicator.
        mSlidingTabLayout.setIndicatorWidth(mTabIndicatorWidth);
    }

    /**
     * Get indicator width
     */
    public int getTabIndicatorWidth() {
        return mTabIndicatorWidth;
    }

    /**
     * Set indicator mode.
     *
     * @param mode indicator mode.
     */
    public void setTabIndicatorMode(int mode) {
        if (PatchProxy.isSupport(new Object[]{mode}, this, changeQuickRedirect, false, "fdc9e94af5aa86e53fe42b4779517869", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{mode}, this, changeQuickRedirect, false, "fdc9e94af5aa86e53fe42b4779517869");
            return;
        }
        mTabIndicatorMode = mode;
        mSlidingTabLayout.setIndicatorMode(mTabIndicatorMode);
    }

    /**
     * Get indicator mode.
     */
    public int getTabIndicatorMode() {
        return mTabIndicatorMode;
    }

    /**
     * Set tab indicator color.
     *
     * @param color color.
     */
    public void setTabIndicatorColor(int color) {
        if (PatchProxy.isSupport(new Object[]{color}, this, changeQuickRedirect, false, "61eb1319bb94b61a140a83737c4342d7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{color}, this, changeQuickRedirect, false, "61eb1319bb94b61a140a83737c4342d7");
            return;
        }
        mTabIndictorColor = color;
        mSlidingTabLayout.setIndicatorColor(mTabIndictorColor);
    }

    /**
     * Get tab indicator color.
     */
    public int getTabIndicatorColor() {
        return mTabIndictorColor;
    }

    /**
     * Set Tab selection listener
     *
     * @param listener listener
     */
    public void setOnTabSelectionListener(MtTabSelectionListener listener) {
        // Only one such listener is kept, and setupWithViewPager overwrites it with its pager
        // listener.
        mTabSelectionListener = listener;
    }

    /**
     * Get tab selection listener
     */
    public MtTabSelectionListener getOnTabSelectionListener() {
        return mTabSelectionListener;
    }

    public void setOnTabSelectionMgeListener(MtTabSelectionListener listener) {
        // Notified last on each selection, with the same arguments as the first listener.
        mTabSelectionMgeListener = listener;
    }

    public MtTabSelectionListener getOnTabSelectionMgeListener() {
        return mTabSelectionMgeListener;
    }

    /**
     * Get Tab selection listener2
     */
    public MtTabSelectionListener2 getOnTabSelectionListener2() {
        return mTabSelectionListener2;
    }

    public void setOnTabSelectionListener2(MtTabSelectionListener2 listener) {
        mTabSelectionListener2 = listener;
    }

    /**
     * Set tab text colors.
     *
     * @param colors colors.
     */
    public void setTabTextColors(ColorStateList colors) {
        if (PatchProxy.isSupport(new Object[]{colors}, this, changeQuickRedirect, false, "18b7bdd5d85c646d7fa429f2f911a6af", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{colors}, this, changeQuickRedirect, false, "18b7bdd5d85c646d7fa429f2f911a6af");
            return;
        }
        mTabTextColors = colors;
        updateTabs();
    }

    /**
     * Return tab text color.
     */
    public ColorStateList getTabTextColors() {
        return mTabTextColors;
    }

    /**
     * Set tab text size
     *
     * @param size size
     */
    public void setTabTextSize(int size) {
        if (PatchProxy.isSupport(new Object[]{size}, this, changeQuickRedirect, false, "145bc53d5a1100e58bae516205f58418", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{size}, this, changeQuickRedirect, false, "145bc53d5a1100e58bae516205f58418");
            return;
        }
        mTabTextSize = size;
        updateTabs();
    }

    /**
     * Get tab text size
     */
    public int getTabTextSize() {
        return mTabTextSize;
    }

    /**
     * Set number of columns in pop windows
     *
     * @param num number of columns
     */
    public void setTabPopupWindowColumnNum(int num) {
        if (PatchProxy.isSupport(new Object[]{num}, this, changeQuickRedirect, false, "62e9d0eea13f3932ba87ace653beb42e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{num}, this, changeQuickRedirect, false, "62e9d0eea13f3932ba87ace653beb42e");
            return;
        }
        mTabPopupWindowColumnNumber = num;
        // The popup is reconfigured before the rebuild, so the new begin index decides which tabs
        // get strip views. Outside popup mode the popup may still be null here, and
        // initPopupWindow creates it.
        initPopupWindow();
        updateTabs();
    }

    /**
     * Get number of columns in pop windows
     */
    public int getTabPopupWidowColumnNum() {
        return mTabPopupWindowColumnNumber;
    }


    /**
     * Set every column width in popWindows
     *
     * @param width width
     */
    public void setTabPopupWindowColumnWidth(int width) {
        if (PatchProxy.isSupport(new Object[]{width}, this, changeQuickRedirect, false, "525f11868f981be22921ae4f7d286f06", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{width}, this, changeQuickRedirect, false, "525f11868f981be22921ae4f7d286f06");
            return;
        }
        mTabPopupWindowColumnWidth = width;
        // A new width also changes the auto-fix begin index computed in initPopupWindow, so the
        // rebuild that follows splits the tabs again.
        initPopupWindow();
        updateTabs();
    }

    /**
     * Get every column width in popWindows
     */
    public int getTabPopupWidowColumnWidth() {
        return mTabPopupWindowColumnWidth;
    }

    /**
     * Set row height in popWindows
     *
     * @param height height
     */
    public void setTabPopupWindowRowHeight(int height) {
        if (PatchProxy.isSupport(new Object[]{height}, this, changeQuickRedirect, false, "768a500cd9c667b33556fca5ff6b2da7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{height}, this, changeQuickRedirect, false, "768a500cd9c667b33556fca5ff6b2da7");
            return;
        }
        mTabPopupWindowRowHeight = height;
        // The adapter reads the row height when it binds a cell. updateTabs ends in
        // updateTabViewInPop, which makes the grid bind its cells again.
        updateTabs();
    }

    /**
     * Get row height in popWindows
     */
    public int getTabPopupWidowRowHeight() {
        return mTabPopupWindowRowHeight;
    }

    /**
     * Set popupwindow height
     */
    public void setTabPopupWindowHeight(int height) {
        if (PatchProxy.isSupport(new Object[]{height}, this, changeQuickRedirect, false, "511f61c975313c82387dbcfa094a9264", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{height}, this, changeQuickRedirect, false, "511f61c975313c82387dbcfa094a9264");
            return;
        }
        mTabPopupWindowHeight = height;
        // Stored only; it takes effect the next time the popup button opens the window.
        updateTabs();
    }

    public int getTabPopupWidowHeight() {
        return mTabPopupWindowHeight;
    }

    /**
     * Set popupwindow background drawable
     */
    public void setTabPopupWindowBackgroundDrawable(Drawable drawable) {
        if (PatchProxy.isSupport(new Object[]{drawable}, this, changeQuickRedirect, false, "bc6c9f20255a672140ca031fa06d3856", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{drawable}, this, changeQuickRedirect, false, "bc6c9f20255a672140ca031fa06d3856");
            return;
        }
        mTabPopupWindowBackgroundDrawable = drawable;
        initPopupWindow();
        updateTabs();
    }

    /**
     * Get popupwindow background drawable
     */
    public Drawable getTabPopupWindowBackgroundDrawable() {
        return mTabPopupWindowBackgroundDrawable;
    }


    /**
     * Set Tab Icon Mode
     *
     * @param mode 0:Icon on Top; 1:Icon on Bottom; 2:Icon on Left; 3:Icon on Right
     */
    public void setTabIconMode(int mode) {
        if (PatchProxy.isSupport(new Object[]{mode}, this, changeQuickRedirect, false, "0ae6c20a385df620727de1c30c92662e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{mode}, this, changeQuickRedirect, false, "0ae6c20a385df620727de1c30c92662e");
            return;
        }
        mTabIconMode = mode;
        updateTabs();
    }

    /**
     * Get Tab IconMode
     */
    public int getTabIconMode() {
        return mTabIconMode;
    }

    /**
     * Set internal between text and icon
     *
     * @param internal internal
     */
    public void setTabIconInternal(int internal) {
        if (PatchProxy.isSupport(new Object[]{internal}, this, changeQuickRedirect, false, "255f97410e1eca6045adf08488aa4b5c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{internal}, this, changeQuickRedirect, false, "255f97410e1eca6045adf08488aa4b5c");
            return;
        }
        mTabIconInternal = internal;
        updateTabs();
    }

    /**
     * Get tab icon internal
     */
    public int getTabIconInternal() {
        return mTabIconInternal;
    }

    /**
     * Select tab at particular position
     *
     * @param position specified position
     */
    public void setSelectedTab(int position) {
        if (PatchProxy.isSupport(new Object[]{position}, this, changeQuickRedirect, false, "23b6ffc8775e19a37661d2b9b69a94e2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{position}, this, changeQuickRedirect, false, "23b6ffc8775e19a37661d2b9b69a94e2");
            return;
        }
        // A selection made by code is reported to listener2 as TAB_TYPE_INIT.
        setSelectedTab(position, TAB_TYPE_INIT);
    }

    /**
     * The central selection path: moves the indicator, scrolls the strip if needed, records the
     * index, marks each tab's view selected, rebinds the popup grid and calls the three listeners.
     * It runs in full even when the position is already selected, so the listeners fire again in
     * that case.
     */
    public void setSelectedTab(int position, int triggerType) {
        if (PatchProxy.isSupport(new Object[]{position, triggerType}, this, changeQuickRedirect, false, "a2e48a4458b995e30ebca643088e3911", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{position, triggerType}, this, changeQuickRedirect, false, "a2e48a4458b995e30ebca643088e3911");
            return;
        }
        // Out-of-range positions are ignored without touching any state or listener. With no tabs,
        // every position is out of range.
        if (position < 0 || position >= mTabs.size()) {
            return;
        }
        switch (mTabLayoutMode) {
            case TAB_LAYOUT_MODE_FIXED:
            case TAB_LAYOUT_MODE_SCROLLABLE:
                // Restores the paint colour that an earlier popup-mode selection may have made
                // transparent.
                mSlidingTabLayout.setIndicatorVisiable(true);
                // If the previous selection is still a strip tab, the indicator slides from it and
                // the strip may scroll. Otherwise both ends of the slide are the new tab, so the
                // bar appears there without moving.
                if (mSelectedTabPosition >= 0 && mSelectedTabPosition < mSlidingTabLayout.getTabViewsCount()) {
                    mSlidingTabLayout.setIndicatorPositionFromTabPosition(mSelectedTabPosition,
                            position, mTabIndicatorWidth);
                    scrollXForTabLayout(mSelectedTabPosition, position);
                } else {
                    mSlidingTabLayout.setIndicatorPositionFromTabPosition(position,
                            position, mTabIndicatorWidth);
                }
                break;
            case TAB_LAYOUT_MODE_POPUPABLE:
                // A tab past the strip has no strip view to point at, so the bar is hidden by
                // making its paint transparent. Example: begin index 4, previous selection 2, new
                // selection 6 gives hidden. On the very first selection (-1) the bar stays
                // visible, and setIndicatorPositionFromTabPosition ignores the out-of-range index.
                boolean isVisible = (position < mSlidingTabLayout.getTabViewsCount()) || (mSelectedTabPosition == -1);
                if (!isVisible) {
                    mSlidingTabLayout.setIndicatorVisiable(false);
                } else {
                    mSlidingTabLayout.setIndicatorVisiable(true);
                    if (mSelectedTabPosition >= 0 && mSelectedTabPosition < mSlidingTabLayout.getTabViewsCount()) {
                        mSlidingTabLayout.setIndicatorPositionFromTabPosition(mSelectedTabPosition,
                                position, mTabIndicatorWidth);
                        scrollXForTabLayout(mSelectedTabPosition, position);
                    } else {
                        mSlidingTabLayout.setIndicatorPositionFromTabPosition(position,
                                position, mTabIndicatorWidth);
                    }
                }
                break;
            default:
                break;
        }
        mSelectedTabPosition = position; //update position

        // Both the generated MtTabView and a custom mView are marked, so selector drawables on
        // either follow the selection. Text-and-icon tabs in the popup keep no stored view; the
        // adapter sets their cells' state when it binds them.
        for (int i = 0; i < mTabs.size(); i++) {
            if (mTabs.get(i).getTabView() != null) {
                mTabs.get(i).getTabView().setSelected(i == mSelectedTabPosition);
            }
            if (mTabs.get(i).getView() != null) {
                mTabs.get(i).getView().setSelected(i == mSelectedTabPosition);
            }
        }
        // Rebinding the grid lets the adapter mark the cell of the newly selected tab.
        mSlidingTabLayout.updateTabViewInPop();

        // The listeners run after all state has been updated, so getSelectedTab already returns
        // the new tab inside them.
        if (mTabSelectionListener != null) {
            mTabSelectionListener.onTabSelected(mTabs.get(position), position);
        }

        if (mTabSelectionListener2 != null) {
            mTabSelectionListener2.onTabSelected(mTabs.get(position), position, triggerType);
        }

        if (mTabSelectionMgeListener != null) {
            mTabSelectionMgeListener.onTabSelected(mTabs.get(position), position);
        }

    }

    /**
     * Get current selected tab.
     */
    public MtTab getSelectedTab() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "78180e10136647c6cbc9a60b3bd953ca", 4611686018427387904L)) {
            return (MtTab) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "78180e10136647c6cbc9a60b3bd953ca");
        }
        // Null when nothing is selected or when the stored index no longer fits the list, for
        // example after fewer tabs were set.
        if (mSelectedTabPosition >= 0 && mSelectedTabPosition < mTabs.size()) {
            return mTabs.get(mSelectedTabPosition);
        }
        return null;
    }

    /**
     * Get position of current selected tab.
     */
    public int getSelectedTabPosition() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5a3407909a0ede2f12622bbf27e6f699", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5a3407909a0ede2f12622bbf27e6f699");
        }
        // Unlike getSelectedTab, an invalid index is reported as 0, so this value cannot tell the
        // first tab apart from no selection.
        return (mSelectedTabPosition >= 0 && mSelectedTabPosition < mTabs.size()) ? mSelectedTabPosition : 0;
    }

    /**
     * Setup with viewPager
     *
     * @param viewPager viewpager
     */
    public void setupWithViewPager(@NonNull final ViewPager viewPager) {
        if (PatchProxy.isSupport(new Object[]{viewPager}, this, changeQuickRedirect, false, "f38529967610006ad7aaf22b4baeaeb8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{viewPager}, this, changeQuickRedirect, false, "f38529967610006ad7aaf22b4baeaeb8");
            return;
        }
        // Make sure we have an PagerAdapter that can be linked
        final PagerAdapter adapter = viewPager.getAdapter();
        // Without an adapter nothing is linked, and the existing selection listener stays.
        if (adapter == null) {
            return;
        }

        // Add our custom OnPageChangeListener to the ViewPager
        viewPager.addOnPageChangeListener(new MtTabLayoutOnPageChangeListener(this));
        setOnTabSelectionListener(new MtViewPagerOnTabSelectedListener(viewPager));
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int parentWidthMode = MeasureSpec.getMode(widthMeasureSpec);
        int parentMeasureWidth = getMeasuredWidth();
        switch (mTabLayoutMode) {
            case TAB_LAYOUT_MODE_FIXED:
                widthMeasureSpec = MeasureSpec.makeMeasureSpec(parentMeasureWidth, parentWidthMode);
                mSlidingTabLayout.measure(widthMeasureSpec, heightMeasureSpec);
                break;
            case TAB_LAYOUT_MODE_SCROLLABLE:
                // the sliding layout keeps the width measured by the scroll view
                break;
            case TAB_LAYOUT_MODE_POPUPABLE:
                widthMeasureSpec = MeasureSpec.makeMeasureSpec(parentMeasureWidth, parentWidthMode);
                mSlidingTabLayout.measure(widthMeasureSpec, heightMeasureSpec);
                // In auto-fix popup mode the strip size follows the width. When the number of
                // whole columns changes, for instance from 4 to 5 after the view grows, the tabs
                // are rebuilt with the new split and the selection is applied again.
                if (mTabPopupWindowColumnNumber == TAB_POP_COLUMN_NUMBER_AUTO_FIX) {
                    int itemCount = getMeasuredWidth() / mTabPopupWindowColumnWidth;
                    if (itemCount != mPopupWindowTabBeginIndex) {
                        mPopupWindowTabBeginIndex = getMeasuredWidth() / mTabPopupWindowColumnWidth;
                        updateTabs();
                        // Applying the selection again puts the indicator on the rebuilt views and
                        // fires every listener with TAB_TYPE_INIT. With no selection (-1), the
                        // range check ignores the call.
                        setSelectedTab(mSelectedTabPosition, MtTabLayout.TAB_TYPE_INIT);
                    }
                }
                break;
        }
    }

    /**
     * Create tabView according to tab's information
     *
     * @param tab      Tab
     * @param position Position of tab
     */
    private void createTabView(MtTab tab, int position) {
        if (PatchProxy.isSupport(new Object[]{tab, position}, this, changeQuickRedirect, false, "b8a82301c4cd76e6d627ae1a34d66f2c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{tab, position}, this, changeQuickRedirect, false, "b8a82301c4cd76e6d627ae1a34d66f2c");
            return;
        }
        switch (mTabLayoutMode) {
            case TAB_LAYOUT_MODE_FIXED:
            case TAB_LAYOUT_MODE_SCROLLABLE:
                addTabViewInSliding(tab);
                break;
            case TAB_LAYOUT_MODE_POPUPABLE:
                // Example: begin index 4 puts tabs 0 to 3 on the strip, and tabs from 4 on appear
                // only in the grid.
                if (position < mPopupWindowTabBeginIndex) {
                    addTabViewInSliding(tab);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // PopupWindow.dismiss calls the dismiss listener, which clears the shown flag and resets
        // the button icon, so the button matches the closed window.
        if (mTabsPopupWindow != null && mTabsPopupWindow.isShowing()) {
            mTabsPopupWindow.dismiss();
        }
        super.onDetachedFromWindow();
    }

    /**
     * Adds one tab to the strip: its custom view, or a new MtTabView built from its text and icon.
     * Either way a click listener selects the tab with TAB_TYPE_CLICK.
     */
    private void addTabViewInSliding(MtTab tab) {
        if (PatchProxy.isSupport(new Object[]{tab}, this, changeQuickRedirect, false, "74b1d7a2a0ac869067421e240dbb901a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{tab}, this, changeQuickRedirect, false, "74b1d7a2a0ac869067421e240dbb901a");
            return;
        }
        if (tab.mView != null) {
            if (tab.getTabView() != null) {
                // A custom view takes priority over text and icon. Dropping an earlier generated
                // view makes getTextView return null and keeps setIndicatorWidth and
                // setSelectedTab from using a view that is gone from the strip.
                tab.setTabView(null);
            }
            tab.mView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The index is looked up at click time, so it stays correct after the list is
                    // rebuilt. indexOf uses equals, which MtTab inherits from Object, so it
                    // matches only this instance. A tab that has been removed gives -1, which
                    // setSelectedTab ignores.
                    setSelectedTab(mTabs.indexOf(tab), TAB_TYPE_CLICK);
                }
            });
            mSlidingTabLayout.addTabViewInSliding(tab.mView, createLayoutParamsForTab(tab));
        } else {
            if (tab.getTabView() != null) {
                tab.setTabView(null);
            }
            // A fresh view is built on every rebuild. The tab keeps a reference to it for
            // update(), getTextView and the selection and indicator code.
            MtTabView tabViewInPopWindow = new MtTabView(getContext());
            tabViewInPopWindow.setContent(tab.mText, tab.mIcon);
            tabViewInPopWindow.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setSelectedTab(mTabs.indexOf(tab), TAB_TYPE_CLICK);
                }
            });
            tab.setTabView(tabViewInPopWindow);
            mSlidingTabLayout.addTabViewInSliding(tabViewInPopWindow, createLayoutParamsForTab(tab));
        }
    }

    /**
     * Builds the strip layout params for one tab from the current mode. The starting value is
     * WRAP_CONTENT width and MATCH_PARENT height, and a mode below can replace the width.
     */
    private LinearLayout.LayoutParams createLayoutParamsForTab(MtTab tab) {
        if (PatchProxy.isSupport(new Object[]{tab}, this, changeQuickRedirect, false, "cf2bd6058c31dc50520372665498f1a6", 4611686018427387904L)) {
            return (LinearLayout.LayoutParams) PatchProxy.accessDispatch(new Object[]{tab}, this, changeQuickRedirect, false, "cf2bd6058c31dc50520372665498f1a6");
        }
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        switch (mTabLayoutMode) {
            case TAB_LAYOUT_MODE_FIXED:
                // Fixed mode always uses a weight on zero width: the tab's own positive weight, or
                // 1 otherwise. Example: weights 0, 0 and 2 become 1, 1 and 2, so the third tab
                // gets half the strip.
                if (tab.getWeight() > 0) {
                    lp.width = 0;
                    lp.weight = tab.getWeight();
                } else {
                    lp.width = 0;
                    lp.weight = 1f;
                }
                break;
            case TAB_LAYOUT_MODE_SCROLLABLE:
                // Scrollable mode uses the tab's own width when it is positive and mTabWidth
                // otherwise, with no weight, so the total can exceed the screen and be scrolled.
                if (tab.getWidth() > 0) {
                    lp.width = tab.getWidth();
                    lp.weight = 0f;
                } else {
                    lp.width = mTabWidth;
                    lp.weight = 0f;
                }
                break;
            case TAB_LAYOUT_MODE_POPUPABLE:
                // Popup auto-fix gives each strip tab the column width that the grid also uses,
                // while a fixed column count splits the strip equally among its tabs. Any other
                // column value keeps the WRAP_CONTENT width.
                if (mTabPopupWindowColumnNumber == TAB_POP_COLUMN_NUMBER_AUTO_FIX) {
                    lp.width = mTabPopupWindowColumnWidth;
                    lp.weight = 0f;
                } else if (mTabPopupWindowColumnNumber > 0) {
                    lp.width = 0;
                    lp.weight = 1f;
                }
                break;
        }
        return lp;
    }

    /**
     * Rebuilds every strip view from the current fields: it removes all tabs and sets a copy of
     * them back. The copy is needed because removeTabs empties mTabs, and setTabs would otherwise
     * read the already cleared list. Before the list exists it does nothing.
     */
    private void updateTabs() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cd3bcb34464477b7ff330206e3aff662", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cd3bcb34464477b7ff330206e3aff662");
            return;
        }
        if (mTabs == null) {
            return;
        }
        ArrayList<MtTab> tempTabs = new ArrayList<>();
        tempTabs.addAll(mTabs);

        removeTabs();
        setTabs(tempTabs);

        tempTabs.clear();
    }

    /**
     * The scroll view's single child: a horizontal row holding the tab container, which takes the
     * spare width, and the popup toggle button. It draws the indicator bar and the bottom line
     * over its children. The bar slides between two container positions, driven by a ValueAnimator
     * whose fraction draw() uses to interpolate the bar's edges.
     */
    private class SlidingTabLayout extends LinearLayout {

        /**
         * Slide duration in milliseconds.
         */
        public static final long DURATION_TIME = 300;
        public static ChangeQuickRedirect changeQuickRedirect;

        public LinearLayout mTabsLinearLayout;
        public Paint mSelectedIndicatorPaint;
        public Paint mBottomLinePaint;
        public ImageView mPopupBtn;

        /**
         * Bar edges from the last draw, in this view's coordinates: -1 until the first draw. The
         * bottom line also uses them as the bounds of its gap.
         */
        public int mIndicatorLeft;
        public int mIndicatorRight;
        /**
         * Either a pixel width or one of the width sentinels. draw() interprets it according to
         * the rules noted there.
         */
        public int mIndicatorWidth;

        /**
         * Bar edges over the tab being left and the tab being reached. Each draw computes them
         * again from the two views' current bounds.
         */
        public int mPreIndicatorLeft;
        public int mPreIndicatorRight;
        public int mNextIndicatorLeft;
        public int mNextIndicatorRight;

        /**
         * The views at mPrePosition and mNextPosition, fetched when the slide starts. They are
         * null if a position is not a container index.
         */
        public View mPreSelectedView;
        public View mNextSelectedView;

        /**
         * Container positions of the slide. When the slide ends, the previous position is set to
         * the next, so later draws place the bar directly on the selected tab.
         */
        public int mPrePosition;
        public int mNextPosition;

        public ValueAnimator mTabIndicatorAnimator;

        /**
         * Animated fraction from 0 to 1. It stays at 1 after a slide ends or is cut short.
         */
        public float mAnimatorFraction;

        /**
         * Whether the popup is open, as tracked by the toggle button; the dismiss listener clears
         * it.
         */
        public boolean mIsPopupWindowShow;

        /**
         * Reads the outer colour and size fields, so it must run after initTypedArray.
         */
        public SlidingTabLayout(Context context) {
            super(context);

            if (PatchProxy.isSupport(new Object[]{MtTabLayout.this, context}, this, changeQuickRedirect, false, "9387a733bbf90cfa990e4bca76d6ca65", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{MtTabLayout.this, context}, this, changeQuickRedirect, false, "9387a733bbf90cfa990e4bca76d6ca65");
                return;
            }
            mSelectedIndicatorPaint = new Paint();
            mBottomLinePaint = new Paint();

            mIndicatorLeft = -1;
            mIndicatorRight = -1;

            // A ViewGroup flagged as not drawing can be rendered through dispatchDraw alone, which
            // would bypass this class's draw override and with it the indicator.
            setWillNotDraw(false);
            setOrientation(HORIZONTAL);
            setGravity(Gravity.CENTER_VERTICAL);

            mSelectedIndicatorPaint.setColor(mTabIndictorColor);
            mSelectedIndicatorPaint.setStrokeWidth(mTabIndicatorHeight);

            mBottomLinePaint.setColor(mTabBottomLineColor);
            mBottomLinePaint.setStrokeWidth(mTabBottomLineHeight);

            mTabsLinearLayout = new LinearLayout(context);

            mPopupBtn = new ImageView(context);
            mPopupBtn.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.commonui_pop_btn_hide));
            // The padding here and the margin below are raw pixels, not density-scaled dimensions.
            mPopupBtn.setPadding(12, 12, 12, 12);
            mPopupBtn.setVisibility(VISIBLE);
            // Closing dismisses the window. Opening sizes it to the outer layout's width, with
            // either WRAP_CONTENT or the configured height, shows it below the strip and then
            // rebinds its grid.
            mPopupBtn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mIsPopupWindowShow) {
                        mIsPopupWindowShow = false;
                        mPopupBtn.setImageDrawable(ContextCompat.getDrawable(
                                getContext(), R.drawable.commonui_pop_btn_hide));
                        if (mTabsPopupWindow != null && mTabsPopupWindow.isShowing()) {
                            mTabsPopupWindow.dismiss();
                        }
                    } else {
                        mIsPopupWindowShow = true;
                        mPopupBtn.setImageDrawable(ContextCompat.getDrawable(
                                getContext(), R.drawable.commonui_pop_btn_show));
                        if (mTabsPopupWindow != null && !mTabsPopupWindow.isShowing()) {
                            if (mTabPopupWindowHeight == TAB_POP_HEIGHT_AUTO_FIX) {
                                mTabsPopupWindow.setWidth(MtTabLayout.this.getWidth());
                                mTabsPopupWindow.setHeight(LayoutParams.WRAP_CONTENT);
                            } else if (mTabPopupWindowHeight > 0) {
                                mTabsPopupWindow.setWidth(MtTabLayout.this.getWidth());
                                mTabsPopupWindow.setHeight(mTabPopupWindowHeight);
                            }
                            mTabsPopupWindow.showAsDropDown(SlidingTabLayout.this);
                            mTabsPopupWindow.updatePopupWindow();
                        }
                    }
                }
            });
            // Covers the constructor path, where the popup was created before this strip existed
            // and initPopupWindow could not attach the listener.
            if (mTabsPopupWindow != null) {
                mTabsPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        mIsPopupWindowShow = false;
                        mPopupBtn.setImageDrawable(ContextCompat.getDrawable(
                                getContext(), R.drawable.commonui_pop_btn_hide));
                    }
                });
            }
            // Zero width with weight 1 gives the tab container all space left after the button.
            // When the button is GONE, the container takes the whole strip.
            LayoutParams ll = new LayoutParams(0, LayoutParams.MATCH_PARENT);
            ll.weight = 1.0f;
            addView(mTabsLinearLayout, ll);

            LayoutParams tempParams = new LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            tempParams.setMargins(0, 0, 6, 0);
            addView(mPopupBtn, tempParams);
        }

        /**
         * Counts only the strip's tab views, not the button or popup tabs. Popup-mode selection
         * compares positions against it to tell whether a tab is on the strip.
         */
        public int getTabViewsCount() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f73216a0113476987e27df655b142f71", 4611686018427387904L)) {
                return (int) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f73216a0113476987e27df655b142f71");
            }
            return mTabsLinearLayout.getChildCount();
        }

        public ValueAnimator getTabIndicatorAnimator() {
            return mTabIndicatorAnimator;
        }

        public void addTabViewInSliding(View tabView, LinearLayout.LayoutParams lp) {
            if (PatchProxy.isSupport(new Object[]{tabView, lp}, this, changeQuickRedirect, false, "aaf662232083c3aebd33b21cff3a46ba", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{tabView, lp}, this, changeQuickRedirect, false, "aaf662232083c3aebd33b21cff3a46ba");
                return;
            }
            mTabsLinearLayout.addView(tabView, lp);
        }

        /**
         * Only makes the popup grid rebind; without a popup it does nothing.
         */
        public void updateTabViewInPop() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0e99dbbf8f7b156e9f7a7c6557283e75", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0e99dbbf8f7b156e9f7a7c6557283e75");
                return;
            }
            if (mTabsPopupWindow != null) {
                mTabsPopupWindow.updatePopupWindow();
            }
        }

        /**
         * Position of a view among the strip tabs, or -1 when it is not one of them.
         */
        public int indexOfTabView(View tabView) {
            if (PatchProxy.isSupport(new Object[]{tabView}, this, changeQuickRedirect, false, "710b635d1e4454b07084b05490a7c2bb", 4611686018427387904L)) {
                return (int) PatchProxy.accessDispatch(new Object[]{tabView}, this, changeQuickRedirect, false, "710b635d1e4454b07084b05490a7c2bb");
            }
            return mTabsLinearLayout.indexOfChild(tabView);
        }

        public void removeTabViewInSliding(View tabView) {
            if (PatchProxy.isSupport(new Object[]{tabView}, this, changeQuickRedirect, false, "5abafbad812911d13597ff940381bf75", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{tabView}, this, changeQuickRedirect, false, "5abafbad812911d13597ff940381bf75");
                return;
            }
            mTabsLinearLayout.removeView(tabView);
        }

        public void removeAllTabViewsInSliding() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b812fa2872382b27bf28f3ba585f42f6", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b812fa2872382b27bf28f3ba585f42f6");
                return;
            }
            mTabsLinearLayout.removeAllViews();
        }

        /**
         * GONE rather than INVISIBLE, so the weighted tab container also takes the button's space.
         */
        public void setPopBtnVisiable(boolean visiabel) {
            if (PatchProxy.isSupport(new Object[]{visiabel ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, "9693cee4944dfecfe348e74e3e31b304", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{visiabel ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, "9693cee4944dfecfe348e74e3e31b304");
                return;
            }
            if (visiabel) {
                mPopupBtn.setVisibility(VISIBLE);
            } else {
                mPopupBtn.setVisibility(GONE);
            }
        }

        /**
         * Shows or hides the bar by switching the paint between mTabIndictorColor and transparent,
         * then requests a redraw. The bottom line does not change.
         */
        public void setIndicatorVisiable(boolean visiabel) {
            if (PatchProxy.isSupport(new Object[]{visiabel ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, "6a8e255b14cc4229e17c311eb042029f", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{visiabel ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, "6a8e255b14cc4229e17c311eb042029f");
                return;
            }
            if (visiabel) {
                mSelectedIndicatorPaint.setColor(mTabIndictorColor);
                ViewCompat.postInvalidateOnAnimation(this);
            } else {
                mSelectedIndicatorPaint.setColor(Color.TRANSPARENT);
                ViewCompat.postInvalidateOnAnimation(this);
            }
        }

        /**
         * The argument is not stored, because draw reads the outer mTabIndicatorMode, which the
         * callers set first. This only requests a redraw.
         */
        public void setIndicatorMode(int indicatorMode) {
            if (PatchProxy.isSupport(new Object[]{indicatorMode}, this, changeQuickRedirect, false, "cdac1fb1a768938a0f4e0ddc8d2c139f", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{indicatorMode}, this, changeQuickRedirect, false, "cdac1fb1a768938a0f4e0ddc8d2c139f");
                return;
            }
            ViewCompat.postInvalidateOnAnimation(this);
        }

        public void setIndicatorColor(int color) {
            if (PatchProxy.isSupport(new Object[]{color}, this, changeQuickRedirect, false, "c7b9104ed253445aad39ab74adcb64d1", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{color}, this, changeQuickRedirect, false, "c7b9104ed253445aad39ab74adcb64d1");
                return;
            }
            mSelectedIndicatorPaint.setColor(color);
            ViewCompat.postInvalidateOnAnimation(this);
        }

        public void setIndicatorHeight(int height) {
            if (PatchProxy.isSupport(new Object[]{height}, this, changeQuickRedirect, false, "89256e088f23a1c76082ff18d666ace3", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{height}, this, changeQuickRedirect, false, "89256e088f23a1c76082ff18d666ace3");
                return;
            }
            mSelectedIndicatorPaint.setStrokeWidth(height);
            ViewCompat.postInvalidateOnAnimation(this);
        }

        /**
         * Turns a sentinel into pixels from the selected tab's generated view when there is one:
         * content width for AT_MOST, full view width for EXACTLY. A positive value is kept as
         * given. Zero, other negatives, or a sentinel with no generated view leave mIndicatorWidth
         * unchanged. The indicator is then replayed.
         */
        public void setIndicatorWidth(int width) {
            if (PatchProxy.isSupport(new Object[]{width}, this, changeQuickRedirect, false, "ce198658f8ceafdcf5bdd17d2ca1fc3d", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{width}, this, changeQuickRedirect, false, "ce198658f8ceafdcf5bdd17d2ca1fc3d");
                return;
            }
            switch (width) {
                case TAB_INDICATOR_WIDTH_AT_MOST:
                    if (mSelectedTabPosition >= 0 && mSelectedTabPosition < mTabs.size()
                            && mTabs.get(mSelectedTabPosition).getTabView() != null) {
                        mIndicatorWidth = mTabs.get(mSelectedTabPosition).getTabView().getContentWidth();
                    }
                    break;
                case TAB_INDICATOR_WIDTH_EXACTLY:
                    if (mSelectedTabPosition >= 0 && mSelectedTabPosition < mTabs.size()
                            && mTabs.get(mSelectedTabPosition).getTabView() != null) {
                        mIndicatorWidth = mTabs.get(mSelectedTabPosition).getTabView().getWidth();
                    }
                    break;
                default:
                    if (width > 0) {
                        mIndicatorWidth = width;
                    }
                    break;
            }
            updateIndicator();
        }

        /**
         * Created lazily on the first indicator move. Each frame stores the fraction and requests
         * a redraw, and the end listener moves mPrePosition onto mNextPosition.
         */
        private void initAnimator() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4e61a3775824f9a658bdddcb9800c2ae", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4e61a3775824f9a658bdddcb9800c2ae");
                return;
            }
            mTabIndicatorAnimator = new ValueAnimator();
            mTabIndicatorAnimator.setFloatValues(0F, 1F);
            mTabIndicatorAnimator.setDuration(DURATION_TIME);
            mTabIndicatorAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    mAnimatorFraction = animation.getAnimatedFraction();
                    ViewCompat.postInvalidateOnAnimation(SlidingTabLayout.this);
                }
            });
            mTabIndicatorAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    mPrePosition = mNextPosition;
                }
            });
        }

        /**
         * Starts a slide from prePosition to nextPosition. If either is not a container index,
         * nothing changes. indicatorWidth replaces mIndicatorWidth, so any pixel value that
         * setIndicatorWidth derived is dropped.
         */
        public void setIndicatorPositionFromTabPosition(int prePosition, int nextPosition,
                                                        final int indicatorWidth) {

            if (PatchProxy.isSupport(new Object[]{prePosition, nextPosition, indicatorWidth}, this, changeQuickRedirect, false, "7bb0404e57cec89edafbb01c2924be42", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{prePosition, nextPosition, indicatorWidth}, this, changeQuickRedirect, false, "7bb0404e57cec89edafbb01c2924be42");
                return;
            }
            if ((prePosition < 0 || prePosition >= mTabsLinearLayout.getChildCount())
                    || (nextPosition < 0 || nextPosition >= mTabsLinearLayout.getChildCount())) {
                return;
            }
            if (mTabIndicatorAnimator == null) {
                initAnimator();
            }
            if (mTabIndicatorAnimator != null && mTabIndicatorAnimator.isRunning()) {
                // end() jumps the fraction to 1 and runs the end listener, so a slide that is cut
                // short finishes before the new positions are stored.
                mTabIndicatorAnimator.end();
            }

            if (mTabIndicatorAnimator != null && !mTabIndicatorAnimator.isRunning()) {
                mPrePosition = prePosition;
                mNextPosition = nextPosition;
                mIndicatorWidth = indicatorWidth;
                updateIndicator();
            }
        }

        /**
         * Fetches the views at the stored positions and restarts the slide. It returns early only
         * when both positions are invalid; if just one is, getChildAt gives null for it, and draw
         * skips that side.
         */
        private void updateIndicator() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "be481fe7292230c7b3fab6166345b34d", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "be481fe7292230c7b3fab6166345b34d");
                return;
            }
            if ((mPrePosition < 0 || mPrePosition >= mTabsLinearLayout.getChildCount())
                    && (mNextPosition < 0 || mNextPosition >= mTabsLinearLayout.getChildCount())) {
                return;
            }
            if (mTabIndicatorAnimator == null) {
                initAnimator();
            }
            if (mTabIndicatorAnimator != null && mTabIndicatorAnimator.isRunning()) {
                mTabIndicatorAnimator.end();
            }
            if (mTabIndicatorAnimator != null && !mTabIndicatorAnimator.isRunning()) {
                mPreSelectedView = mTabsLinearLayout.getChildAt(mPrePosition);
                mNextSelectedView = mTabsLinearLayout.getChildAt(mNextPosition);
                mTabIndicatorAnimator.start();
            }
        }

        @Override
        public void draw(Canvas canvas) {
            super.draw(canvas);

            // The outer flag stops both the bar and the bottom line before anything is computed.
            if (!mTabIndicatorVisiable) {
                return;
            }

            int preIndicatorWidth = 0;
            int nextIndicatorWidth = 0;
            // Width rules: when both views are MtTabView the mode decides (content width, full
            // view width, or a fixed positive pixel width). When only one is, a positive
            // mIndicatorWidth is used as it stands. Otherwise, as with custom tab views, each
            // tab's own indicator width is used if positive, otherwise its view width.
            if (mPreSelectedView instanceof MtTabView && mNextSelectedView instanceof MtTabView) {
                switch (mIndicatorWidth) {
                    case TAB_INDICATOR_WIDTH_AT_MOST:
                        preIndicatorWidth = (mPreSelectedView != null) ? ((MtTabView) mPreSelectedView).getContentWidth() : 0;
                        nextIndicatorWidth = (mNextSelectedView != null) ? ((MtTabView) mNextSelectedView).getContentWidth() : 0;
                        break;
                    case TAB_INDICATOR_WIDTH_EXACTLY:
                        preIndicatorWidth = (mPreSelectedView != null) ? mPreSelectedView.getWidth() : 0;
                        nextIndicatorWidth = (mNextSelectedView != null) ? mNextSelectedView.getWidth() : 0;
                        break;
                    default:
                        if (mIndicatorWidth > 0) {
                            preIndicatorWidth = mIndicatorWidth;
                            nextIndicatorWidth = mIndicatorWidth;
                        }
                        break;
                }
            } else if ((mPreSelectedView instanceof MtTabView || mNextSelectedView instanceof MtTabView) && mIndicatorWidth > 0) {
                preIndicatorWidth = mIndicatorWidth;
                nextIndicatorWidth = mIndicatorWidth;
            } else {
                if (mPrePosition >= 0 && mPrePosition < mTabs.size() && mTabs.get(mPrePosition).getIndicatorWidth() > 0) {
                    preIndicatorWidth = mTabs.get(mPrePosition).getIndicatorWidth();
                } else {
                    preIndicatorWidth = (mPreSelectedView == null) ? 0 : mPreSelectedView.getWidth();
                }
                if (mNextPosition >= 0 && mNextPosition < mTabs.size() && mTabs.get(mNextPosition).getIndicatorWidth() > 0) {
                    nextIndicatorWidth = mTabs.get(mNextPosition).getIndicatorWidth();
                } else {
                    nextIndicatorWidth = (mNextSelectedView == null) ? 0 : mNextSelectedView.getWidth();
                }
            }
            // The bar is centred in the view when it is narrower; otherwise it covers the whole
            // view. Example: a view from 0 to 200 with width 80 gives edges at 60 and 140.
            if (mPreSelectedView != null) {
                if (mPreSelectedView.getWidth() > preIndicatorWidth) {
                    mPreIndicatorLeft = mPreSelectedView.getLeft() + (mPreSelectedView.getWidth() - preIndicatorWidth) / 2;
                    mPreIndicatorRight = mPreSelectedView.getRight() - (mPreSelectedView.getWidth() - preIndicatorWidth) / 2;
                } else {
                    mPreIndicatorLeft = mPreSelectedView.getLeft();
                    mPreIndicatorRight = mPreSelectedView.getRight();
                }
            }
            if (mNextSelectedView != null) {
                if (mNextSelectedView.getWidth() > nextIndicatorWidth) {
                    mNextIndicatorLeft = mNextSelectedView.getLeft() + (mNextSelectedView.getWidth() - nextIndicatorWidth) / 2;
                    mNextIndicatorRight = mNextSelectedView.getRight() - (mNextSelectedView.getWidth() - nextIndicatorWidth) / 2;
                } else {
                    mNextIndicatorLeft = mNextSelectedView.getLeft();
                    mNextIndicatorRight = mNextSelectedView.getRight();
                }
            }

            // Each edge moves the given fraction of its distance toward the target. Example: from
            // 60–140 to 260–340 at fraction 0.5 both edges move 100, giving 160–240. A move to a
            // lower position subtracts instead.
            int offset = (int) (Math.abs(mPreIndicatorLeft - mNextIndicatorLeft) * mAnimatorFraction);
            int offsetRight = (int) (Math.abs(mPreIndicatorRight - mNextIndicatorRight) * mAnimatorFraction);
            if (mNextPosition > mPrePosition) {
                mIndicatorLeft = mPreIndicatorLeft + offset;
                mIndicatorRight = mPreIndicatorRight + offsetRight;
            } else if (mNextPosition < mPrePosition) {
                mIndicatorLeft = mPreIndicatorLeft - offset;
                mIndicatorRight = mPreIndicatorRight - offsetRight;
            } else {
                // Equal positions, as after the end listener, draw the bar directly on the target.
                mIndicatorLeft = mNextIndicatorLeft;
                mIndicatorRight = mNextIndicatorRight;
            }
            // Skips the bar while its edges are unset (-1) or it would have no width.
            if (mIndicatorLeft >= 0 && mIndicatorRight > mIndicatorLeft) {
                float top = getHeight() - mTabIndicatorHeight;
                switch (mTabIndicatorMode) {
                    case TAB_INDICATOR_MODE_TOP:
                        top = getTop();
                        break;
                    case TAB_INDICATOR_MODE_BOTTOM:
                        top = getHeight() - mTabIndicatorHeight;
                        break;
                    default:
                        break;
                }
                canvas.drawRect(mIndicatorLeft, top,
                        mIndicatorRight, top + (float) (mTabIndicatorHeight),
                        mSelectedIndicatorPaint);
            }
            // The line is drawn in two pieces, one left of the bar's current edges and one right
            // of them, leaving a gap where the indicator sits.
            if (mTabBottomLineVisiable) {
                canvas.drawRect(getLeft(), getBottom() - mTabBottomLineHeight, mIndicatorLeft,
                        getBottom(), mBottomLinePaint);
                canvas.drawRect(mIndicatorRight, getBottom() - mTabBottomLineHeight, getRight(),
                        getBottom(), mBottomLinePaint);
            }
        }

        @Override
        public void onLayout(boolean changed, int l, int t, int r, int b) {
            super.onLayout(changed, l, t, r, b);
            updateIndicator();
        }
    }

    /**
     * Generated view for a tab made from text and icon: a LinearLayout holding an optional
     * TextView and ImageView placed according to mTabIconMode, with its width clamped to
     * mTabMinWidth and mTabMaxWidth.
     */
    private class MtTabView extends LinearLayout {
        public static ChangeQuickRedirect changeQuickRedirect;
        public TextView mText;
        public ImageView mIcon;

        private MtTabView(Context context) {
            super(context);
            setPadding(mTabPaddingLeft, 0, mTabPaddingRight, 0);
        }

        public TextView getTextView() {
            return mText;
        }

        /**
         * Passes the selected state to the text and the icon, so their colour and drawable state
         * lists follow it.
         */
        @Override
        public void setSelected(boolean selected) {
            super.setSelected(selected);
            if (mText != null) {
                mText.setSelected(selected);
            }
            if (mIcon != null) {
                mIcon.setSelected(selected);
            }
        }

        /**
         * tab ui 包括两种个硬 tabview ：tabtext  & tabicon
         * 怎么放置能更好的兼容
         */

        public void setContent(CharSequence content, Drawable icon) {
            if (PatchProxy.isSupport(new Object[]{content, icon}, this, changeQuickRedirect, false, "24adc9427e9aa08e2733d36ab2957a71", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{content, icon}, this, changeQuickRedirect, false, "24adc9427e9aa08e2733d36ab2957a71");
                return;
            }
            setGravity(Gravity.CENTER);
            if (!TextUtils.isEmpty(content)) {
                if (mText == null) {
                    mText = new TextView(getContext());
                    mText.setSingleLine(true);
                    mText.setEllipsize(TextUtils.TruncateAt.END);
                    mText.setId(UUID.randomUUID().hashCode());
                    mText.setGravity(Gravity.CENTER);
                }
                mText.setText(content);
                mText.setVisibility(VISIBLE);
            } else {
                if (mText != null) {
                    // Empty or null text hides an existing TextView instead of removing it, so a
                    // reused view can show text again later.
                    mText.setVisibility(GONE);
                }
            }

            if (icon != null) {
                if (mIcon == null) {
                    mIcon = new ImageView(getContext());
                }
                mIcon.setImageDrawable(icon);
                // The icon is centred without scaling, so its intrinsic size decides how much
                // space it takes.
                mIcon.setScaleType(ImageView.ScaleType.CENTER);
                mIcon.setVisibility(VISIBLE);
            } else {
                if (mIcon != null) {
                    mIcon.setVisibility(GONE);
                }
            }
            if (mTabBackground != null) {
                setBackgroundDrawable(mTabBackground);
            }
            if (mText != null && mTabTextColors != null) {
                mText.setTextColor(mTabTextColors);
            }
            LayoutParams textParams = new LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            LinearLayout.LayoutParams iconParams = new LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            switch (mTabIconMode) {
                case TAB_ICON_MODE_TOP:
                    setOrientation(VERTICAL);
                    if (mIcon != null && indexOfChild(mIcon) < 0) {
                        iconParams.setMargins(0, 0, 0, mTabIconInternal);
                        addView(mIcon, iconParams);
                    }

                    if (mText != null && indexOfChild(mText) < 0) {
                        addView(mText, textParams);
                    }
                    break;
                case TAB_ICON_MODE_DOWN:
                    setOrientation(VERTICAL);

                    if (mText != null && indexOfChild(mText) < 0) {
                        addView(mText, textParams);
                    }

                    if (mIcon != null && indexOfChild(mIcon) < 0) {
                        iconParams.setMargins(0, mTabIconInternal, 0, 0);
                        addView(mIcon, iconParams);
                    }
                    break;
                case TAB_ICON_MODE_LEFT:
                    setOrientation(HORIZONTAL);
                    if (mIcon != null && indexOfChild(mIcon) < 0) {
                        iconParams.setMargins(0, 0, mTabIconInternal, 0);
                        addView(mIcon, iconParams);
                    }
                    if (mText != null && indexOfChild(mText) < 0) {
                        addView(mText, textParams);
                    }
                    break;
                case TAB_ICON_MODE_RIGHT:
                    setOrientation(HORIZONTAL);

                    if (mText != null && indexOfChild(mText) < 0) {
                        addView(mText, textParams);
                    }
                    if (mIcon != null && indexOfChild(mIcon) < 0) {
                        iconParams.setMargins(mTabIconInternal, 0, 0, 0);
                        addView(mIcon, iconParams);
                    }
                    break;
                default:
                    break;
            }
        }

        /**
         * Returns the larger of the text and icon widths, not their sum, so with a side icon it
         * covers only the wider child. Before layout both widths are 0.
         */
        public int getContentWidth() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "88fdf42dd1d2a2c8031b7bdb41f70a74", 4611686018427387904L)) {
                return (int) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "88fdf42dd1d2a2c8031b7bdb41f70a74");
            }
            int textWidth = 0;
            int iconWidth = 0;
            if (mText != null) {
                textWidth = mText.getWidth();
            }
            if (mIcon != null) {
                iconWidth = mIcon.getWidth();
            }
            return Math.max(textWidth, iconWidth);
        }

        /**
         * Clamps the first measured width into the configured range, bounds the TextView to match,
         * and measures again at that width. Example: with min 100 and max 300, a natural width of
         * 80 is measured again at 100, and 400 at 300.
         */
        @Override
        public void onMeasure(int widthSpec, int heightSpec) {
            super.onMeasure(widthSpec, heightSpec);
            if (!(mTabMinWidth <= 0 && mTabMaxWidth <= 0)) {      //无参数配置
                if (mTabMinWidth > 0 && mTabMaxWidth > 0 && mTabMinWidth > mTabMaxWidth) { //配置有问题
                    return;
                }
                int specWidth = getMeasuredWidth();
                int specWidthMode = MeasureSpec.getMode(widthSpec);

                if (mTabMinWidth > 0 && specWidth < mTabMinWidth) {
                    specWidth = mTabMinWidth;
                }

                if (mTabMaxWidth > 0 && specWidth > mTabMaxWidth) {
                    specWidth = mTabMaxWidth;
                }
                // A clamped width of zero or less keeps the first measurement.
                if (specWidth <= 0) {
                    return;
                }

                switch (mTabIconMode) {
                    case TAB_ICON_MODE_TOP:
                    case TAB_ICON_MODE_DOWN:
                        if (mText == null) {
                            break;
                        }
                        // With icon above or below, the text gets the full bounds, since the icon
                        // sits on another line.
                        if (mTabMaxWidth > 0) {
                            mText.setMaxWidth(mTabMaxWidth);
                        }
                        if (mTabMinWidth > 0) {
                            mText.setMinWidth(mTabMinWidth);
                        }
                        break;
                    case TAB_ICON_MODE_LEFT:
                    case TAB_ICON_MODE_RIGHT:
                        if (mText == null) {
                            break;
                        }
                        // With a side icon, the text gets what the icon leaves. Example: max 300
                        // and a 48 px icon limit the text to 252. If the icon has not been
                        // measured yet, the text gets the full bounds.
                        if (mIcon != null && mIcon.getMeasuredWidth() > 0) {
                            if (mTabMaxWidth > 0) {
                                mText.setMaxWidth(mTabMaxWidth - mIcon.getMeasuredWidth());
                            }
                            if (mTabMinWidth > 0) {
                                mText.setMinWidth(mTabMinWidth - mIcon.getMeasuredWidth());
                            }
                        } else {
                            if (mTabMaxWidth > 0) {
                                mText.setMaxWidth(mTabMaxWidth);
                            }
                            if (mTabMinWidth > 0) {
                                mText.setMinWidth(mTabMinWidth);
                            }
                        }
                        break;
                    default:
                        break;
                }

                // The second pass keeps the parent's width mode but uses the clamped width, so
                // with an AT_MOST parent the clamp acts as an upper limit.
                super.onMeasure(
                        MeasureSpec.makeMeasureSpec(specWidth, specWidthMode),
                        heightSpec);
            }

        }
    }

    /**
     * Selection callback receiving the tab and its index in mTabs.
     */
    public static interface MtTabSelectionListener {
        void onTabSelected(MtTab tab, int index);
    }

    public static interface MtTabSelectionListener2 {
        void onTabSelected(MtTab tab, int index, int selectedType);
    }


    /**
     * Moves a ViewPager to the selected tab index. It holds the pager only weakly, so this
     * listener does not keep the pager alive.
     */
    public static class MtViewPagerOnTabSelectedListener implements MtTabSelectionListener {
        public static ChangeQuickRedirect changeQuickRedirect;

        public WeakReference<ViewPager> mViewPager;

        public MtViewPagerOnTabSelectedListener(ViewPager viewPager) {
            if (PatchProxy.isSupport(new Object[]{viewPager}, this, changeQuickRedirect, false, "d91cb9a6a04c5ccf10272a79c945eb63", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{viewPager}, this, changeQuickRedirect, false, "d91cb9a6a04c5ccf10272a79c945eb63");
                return;
            }
            mViewPager = new WeakReference<>(viewPager);
        }

        @Override
        public void onTabSelected(MtTab tab, int index) {
            if (PatchProxy.isSupport(new Object[]{tab, index}, this, changeQuickRedirect, false, "e158edaae5b1cd1ca77ef8e42628c23f", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{tab, index}, this, changeQuickRedirect, false, "e158edaae5b1cd1ca77ef8e42628c23f");
                return;
            }
            // Does nothing once the pager has been garbage collected.
            if (mViewPager != null && mViewPager.get() != null) {
                mViewPager.get().setCurrentItem(index);
            }
        }
    }

    /**
     * Feeds pager page changes back into a weakly held tab layout. It tracks the last two scroll
     * states to tell a user drag from other page changes.
     */
    public static class MtTabLayoutOnPageChangeListener implements ViewPager.OnPageChangeListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        public WeakReference<MtTabLayout> mTabLayoutWeakReference;
        public int mPreviousScrollState;
        public int mScrollState;

        public int mLastValue;

        public MtTabLayoutOnPageChangeListener(MtTabLayout tabLayout) {

            if (PatchProxy.isSupport(new Object[]{tabLayout}, this, changeQuickRedirect, false, "978de1e01d610fcab5ea43d81bbd92f8", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{tabLayout}, this, changeQuickRedirect, false, "978de1e01d610fcab5ea43d81bbd92f8");
            } else {
                mLastValue = -1;
                mTabLayoutWeakReference = new WeakReference<>(tabLayout);
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // Don't do anything here
        }

        @Override
        public void onPageSelected(int position) {
            if (mTabLayoutWeakReference != null && mTabLayoutWeakReference.get() != null) {
                MtTabLayout tab2 = mTabLayoutWeakReference.get();
                // A tap on a tab moves the pager through setCurrentItem with no drag before it, so
                // that change does not pass this check and the selection is not reported a second
                // time.
                if (mPreviousScrollState == ViewPager.SCROLL_STATE_DRAGGING
                        && mScrollState == ViewPager.SCROLL_STATE_SETTLING) {      // Only update the selection when a drag settles on a new page
                    tab2.setSelectedTab(position, TAB_TYPE_SCROLL);
                }
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // Shifting the states lets onPageSelected see the state before the current one.
            mPreviousScrollState = mScrollState;
            mScrollState = state;
        }
    }

    /**
     * In scrollable mode, scrolls the strip when the newly selected tab is not fully on screen.
     * The scroll distance is the gap between the old and new tabs' left edges. Example: an old tab
     * at left 300 and a new tab at 500 scroll by 200, and moving back gives a negative amount.
     */
    private void scrollXForTabLayout(int currentSelectedPos, int nextSelectedPos) {
        if (PatchProxy.isSupport(new Object[]{currentSelectedPos, nextSelectedPos}, this, changeQuickRedirect, false, "f9d9d3c8e70527832bd44a884e5caacb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{currentSelectedPos, nextSelectedPos}, this, changeQuickRedirect, false, "f9d9d3c8e70527832bd44a884e5caacb");
            return;
        }
        if (mTabLayoutMode != TAB_LAYOUT_MODE_SCROLLABLE){
            return;
        }
        if (currentSelectedPos == nextSelectedPos) {
            return;
        }
        int moveX = 0;
        View current = this.mSlidingTabLayout.mTabsLinearLayout.getChildAt(currentSelectedPos);
        View next = this.mSlidingTabLayout.mTabsLinearLayout.getChildAt(nextSelectedPos);
        int currentWidth = current != null ? current.getWidth() : 0;
        int nextWidth = next != null ? next.getWidth() : 0;
        int[] currentViewSite = new int[2];
        int[] nextViewSite = new int[2];
        int[] rectViewSite = new int[2];
        current.getLocationOnScreen(currentViewSite);
        next.getLocationOnScreen(nextViewSite);
        this.getLocationOnScreen(rectViewSite);

        // Compares screen coordinates: when the next tab lies completely inside this view's
        // visible span, no scroll is needed.
        if (rectViewSite[0] <= nextViewSite[0] &&
                (rectViewSite[0] + this.getWidth()) >= (nextViewSite[0] + next.getWidth())) {
            return;
        }
        moveX = next.getLeft() - current.getLeft();
        this.scrollBy(moveX, 0);
    }
    
    /**
     * Grid of the tabs that do not fit on the strip. It is not focusable and does not close on an
     * outside touch; the strip button, a cell click and detaching the layout close it.
     */
    private class MtTabPopupWindow extends PopupWindow {
        public static ChangeQuickRedirect changeQuickRedirect;

        public GridView mTabGridView;
        public MtTabPopupAdapter adapter;
        public List<MtTab> mTabData;

        /**
         * Shows the tabs from mPopupWindowTabBeginIndex onward in a GridView whose adapter reads
         * the outer layout's state. In the constructor path nothing is selected yet, so the
         * initial grid selection is skipped.
         */
        private MtTabPopupWindow(Context context) {
            mTabGridView = new GridView(context);
            // An outside touch does not close the popup; only the strip button, a cell click or
            // detaching the layout does.
            setFocusable(false);

            // 不允许点击其他区域使得popwindow消失
            setOutsideTouchable(false);
            adapter = new MtTabPopupAdapter();
            mTabGridView.setAdapter(adapter);
            setContentView(mTabGridView);
            // Converts a tab index into a grid cell. Example: selected tab 6 with begin index 4
            // gives cell 2. A negative result means the tab is on the strip or nothing is
            // selected.
            int index = mSelectedTabPosition - mPopupWindowTabBeginIndex;
            if (index >= 0) {
                mTabGridView.setSelection(mSelectedTabPosition - mPopupWindowTabBeginIndex);
            }
        }

        /**
         * notifyDataSetChanged makes the grid ask the adapter again for its count and cells, which
         * read the current outer fields.
         */
        public void updatePopupWindow() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5ac1fb4970388af79b7bf539964cce04", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5ac1fb4970388af79b7bf539964cce04");
                return;
            }
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }

        public void setPopupWindowColumNumber(int column) {
            if (PatchProxy.isSupport(new Object[]{column}, this, changeQuickRedirect, false, "b300b50776a0632330d6812d02acab61", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{column}, this, changeQuickRedirect, false, "b300b50776a0632330d6812d02acab61");
                return;
            }
            mTabGridView.setNumColumns(column);
        }

        public void setPopupWindowColumnWidth(int width) {
            if (PatchProxy.isSupport(new Object[]{width}, this, changeQuickRedirect, false, "46f98779f1b977b3e1022f8e645d6d13", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{width}, this, changeQuickRedirect, false, "46f98779f1b977b3e1022f8e645d6d13");
                return;
            }
            mTabGridView.setColumnWidth(width);
        }

        public void setPopupWindowBackgroundDrawable(Drawable drawable) {
            if (PatchProxy.isSupport(new Object[]{drawable}, this, changeQuickRedirect, false, "c50be197ac5e92fd8252da5af5a4aacf", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{drawable}, this, changeQuickRedirect, false, "c50be197ac5e92fd8252da5af5a4aacf");
                return;
            }
            setBackgroundDrawable(drawable);
        }

        /**
         * Maps grid cell i to tab i + mPopupWindowTabBeginIndex and reads mTabs and the selection
         * directly from the outer layout, so it needs no data of its own.
         */
        private class MtTabPopupAdapter extends BaseAdapter {
            public static ChangeQuickRedirect changeQuickRedirect;

            private MtTabPopupAdapter() {
                if (PatchProxy.isSupport(new Object[]{MtTabPopupWindow.this}, this, changeQuickRedirect, false, "ec7d04af495b79f4147844378d6ea988", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{MtTabPopupWindow.this}, this, changeQuickRedirect, false, "ec7d04af495b79f4147844378d6ea988");
                }
            }

            @Override
            public int getCount() {
                // No cells outside popup mode or when every tab fits on the strip. Example: 10
                // tabs with begin index 4 give 6 cells, and 3 tabs give 0.
                if (mTabs == null || mTabs.size() < mPopupWindowTabBeginIndex || mTabLayoutMode != TAB_LAYOUT_MODE_POPUPABLE) {
                    return 0;
                }
                return mTabs.size() - mPopupWindowTabBeginIndex;
            }

            @Override
            public Object getItem(int tabPosition) {
                final int index = (int) getItemId(tabPosition);
                if (index < 0 || index >= mTabs.size()) {
                    return null;
                }
                return mTabs.get(index);
            }

            @Override
            public long getItemId(int tabPosition) {
                // The item id is the tab's index in mTabs, which getView and the click handler use
                // as the selection index.
                return tabPosition + mPopupWindowTabBeginIndex;
            }

            @Override
            public View getView(final int position, View convertView, ViewGroup parent) {
                // Read before binding, so a recycled cell takes its state from the current
                // selection, not from the tab it showed before.
                final boolean selected = getItemId(position) == mSelectedTabPosition;
                MtTab tab = (MtTab) getItem(position);
                if (tab == null) {
                    return null;
                }
                // A grid cell may be reused for another tab, so the tab keeps no reference to it.
                // Its selected state is set here instead.
                tab.setTabView(null);
                if (convertView == null) {
                    convertView = new MtTabView(getContext());
                }
                MtTabView tabView = (MtTabView) convertView;
                tabView.setContent(tab.getText(), tab.getIcon());
                tabView.setSelected(selected);
                AbsListView.LayoutParams params = new AbsListView.LayoutParams(
                        LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                params.height = mTabPopupWindowRowHeight;
                convertView.setLayoutParams(params);
                // A new listener is bound on each bind, so a reused cell selects the tab it
                // currently shows. The click selects the tab, highlights the cell and closes the
                // popup, which also resets the toggle button through the dismiss listener.
                convertView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setSelectedTab((int) getItemId(position), TAB_TYPE_CLICK);
                        mTabGridView.requestFocus();
                        mTabGridView.setSelection(position);
                        dismiss();
                    }
                });
                return convertView;
            }
        }
    }

    /**
     * Plain description of one tab: text and icon, or a custom view that takes priority, plus an
     * optional weight for fixed mode, a width for scrollable mode, an indicator width and a caller
     * tag. The layout attaches the generated view itself.
     */
    public static class MtTab {
        public static ChangeQuickRedirect changeQuickRedirect;
        public CharSequence mText;
        public Drawable mIcon;
        /**
         * Set by the layout for strip tabs built from text and icon. It is null for custom-view
         * tabs and for popup tabs.
         */
        public MtTabView mTabView;
        /**
         * A weight of zero or less falls back to 1 in fixed mode.
         */
        public float mWeight;
        /**
         * Used only in scrollable mode. Zero or less falls back to the layout's mTabWidth.
         */
        public int mWidth;
        public Object mTag;
        public View mView;
        /**
         * draw uses this only in its fallback branch: neither selected view is an MtTabView, or
         * only one is and no positive layout width applies. Zero or less means the view's own
         * width.
         */
        public int mIndicatorWidth;

        public MtTab() {

        }


        public void setText(CharSequence text) {
            mText = text;
        }

        public void setIcon(Drawable icon) {
            mIcon = icon;
        }

        public CharSequence getText() {
            return mText;
        }

        public Drawable getIcon() {
            return mIcon;
        }

        public void setWidth(int width) {
            mWidth = width;
        }

        public int getWidth() {
            return mWidth;
        }

        public void setWeight(float weight) {
            mWeight = weight;
        }

        public float getWeight() {
            return mWeight;
        }

        public void setTag(Object tag) {
            mTag = tag;
        }

        public Object getTag() {
            return mTag;
        }

        public void setView(View view) {
            mView = view;
        }

        public View getView() {
            return mView;
        }

        public void setIndicatorWidth(int indicatorWidth) {
            this.mIndicatorWidth = indicatorWidth;
        }

        public int getIndicatorWidth() {
            return mIndicatorWidth;
        }

        private void setTabView(MtTabView tabView) {
            mTabView = tabView;
        }

        private MtTabView getTabView() {
            return mTabView;
        }

        /**
         * Null unless the tab currently has a generated strip view, so custom-view tabs and popup
         * tabs return null.
         */
        public TextView getTextView() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "55e543c7386c38fdbe12234df5cb5ee1", 4611686018427387904L)) {
                return (TextView) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "55e543c7386c38fdbe12234df5cb5ee1");
            }

            if (mTabView != null) {
                return mTabView.getTextView();
            }
            return null;
        }

        /**
         * Pushes changed text or icon into the existing strip view without a full rebuild. Popup
         * tabs pick up the change the next time the grid binds its cells.
         */
        public void update() {

            if (mTabView != null) {
                mTabView.setContent(mText, mIcon);
            }
        }


    }



}
