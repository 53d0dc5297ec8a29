/*
 * Implements a horizontal tab bar that creates one view per Tab inside a SlidingTabStrip and
 * animates an indicator to the selected tab. In popover mode, tabs from popupStartIndex onward
 * appear only in a GridView popup that opens from a button at the strip's right edge. The
 * constructor reads styling from XML attributes. Every setter that affects tab views calls
 * refreshTabs, which discards and rebuilds all strip views from the tabs list. Selection always
 * runs through selectTab, which moves the indicator, scrolls in scroll mode, updates selected
 * states in the strip and the popup, and then notifies up to three listeners. setupWithViewPager
 * links a ViewPager in both directions through weak references.
 */
package com.meituan.android.uitool.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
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

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.viewpager.widget.ViewPager;

import com.meituan.android.uitool.library.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class MtTabLayout extends HorizontalScrollView {
	/**
	 * Position of the icon relative to the text, read by TabView.bindContent for child order and
	 * margins and by TabView.onMeasure for text width bounds.
	 */
	public static final int ICON_MODE_TOP = 0;
	public static final int ICON_MODE_BOTTOM = 1;
	public static final int ICON_MODE_LEFT = 2;
	public static final int ICON_MODE_RIGHT = 3;
	
	/**
	 * Chooses how the strip is attached and sized in updateTabMode, how each tab gets its layout
	 * params, and whether tabs beyond popupStartIndex go into the popup.
	 */
	public static final int SCROLL_MODE_FIXED = 0;    //固定样式
	public static final int SCROLL_MODE_SCROLL = 1;   //可滑动样式
	public static final int SCROLL_MODE_POPOVER = 2;  //弹出框样式
	
	/**
	 * AUTO and FULL are values of tabIndicatorWidth, not of tabIndicatorMode. Because they equal
	 * WRAP_CONTENT (-2) and MATCH_PARENT (-1), the defaults and XML layout dimensions map onto
	 * them directly. TOP and BOTTOM are values of tabIndicatorMode and set the vertical position.
	 */
	public static final int INDICATOR_MODE_AUTO = -2; //指示器样式
	public static final int INDICATOR_MODE_FULL = -1;
	public static final int INDICATOR_MODE_TOP = 0;
	public static final int INDICATOR_MODE_BOTTOM = 1;
	
	/**
	 * Passed as the type argument to TabSelectionListener2, so a listener can tell a code call, a
	 * click and a ViewPager swipe apart.
	 */
	public static final int SELECT_BY_CODE = 0;
	public static final int SELECT_BY_CLICK = 1;
	public static final int SELECT_BY_VIEWPAGER = 2;
	
	/**
	 * Holds the full list of tabs. In popover mode only the first popupStartIndex tabs also have a
	 * child view in the strip.
	 */
	public ArrayList<Tab> tabs;

    public SlidingTabStrip tabStrip;
    public TabPopupWindow popupWindow;

    /**
     * -1 means nothing has been selected yet; selectTab then places the indicator directly instead
     * of animating it from an old tab.
     */
    public int selectedTabPosition = -1;
    /**
     * Index of the first tab that is shown in the popup instead of the strip; also the offset
     * between grid positions and tab indices in PopupAdapter.
     */
    public int popupStartIndex = 0;

    // 行样式参数
    public int tabMode = SCROLL_MODE_FIXED;
    public Drawable tabBackground;
    public int tabWidth;
    public int tabMaxWidth;
    public int tabMinWidth;
    public int tabPaddingLeft;
    public int tabPaddingRight;
    public ColorStateList tabTextColors;
    public int tabIconMode = ICON_MODE_TOP;
    public int tabIconInternal;
    public int tabTextSize;

    // 移动指示器样式参数
    public int tabIndicatorColor;
    public boolean tabIndicatorVisible;
    public int tabIndicatorMode = INDICATOR_MODE_BOTTOM;
    public int tabIndicatorHeight;
    public int tabIndicatorWidth = ViewGroup.LayoutParams.WRAP_CONTENT;

    // 底部线条参数
    public boolean bottomlineVisible;
    public int bottomlineHeight;
    public int bottomlineColor;

    // 弹出PopupWindow 参数
    public int popupColumnNumber = ViewGroup.LayoutParams.MATCH_PARENT;
    public int popupColumnWidth;
    public int popupRowHeight;
    public Drawable popupBackgroundDrawable;
    /**
     * MATCH_PARENT here means the shown popup gets WRAP_CONTENT height; a positive value is used
     * as the height in pixels.
     */
    public int popupHeight = ViewGroup.LayoutParams.MATCH_PARENT;

    //外层监听器
    public TabSelectionListener onTabSelectionListener;
    public TabSelectionListener2 onTabSelectionListener2;
    public TabSelectionListener onTabSelectionMgeListener;

    public MtTabLayout(Context context) {
		this(context, null);
	}

	public MtTabLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

    /**
     * Reads attributes before anything else, because both the popup setup and the SlidingTabStrip
     * constructor copy colors and sizes from the fields. The popup is created before tabStrip
     * exists, so its dismiss listener is attached in the SlidingTabStrip constructor.
     */
    public MtTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // A defStyleRes of 0 means defaults come only from the attrs and the theme attribute
        // defStyleAttr.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.MtTabLayout, defStyleAttr, 0);

        readAttributes(array);
        // TypedArray instances are pooled, so this one is released once readAttributes has copied
        // every value into fields.
        array.recycle();

        if (tabMode == SCROLL_MODE_POPOVER) {
            setupPopupWindow();
        }

        initTabStrip();
    }

    /**
     * Same sequence as the three-argument constructor, with an explicit default style resource.
     */
    public MtTabLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.MtTabLayout, defStyleAttr, defStyleRes);

        readAttributes(array);
        array.recycle();

        if (tabMode == SCROLL_MODE_POPOVER) {
            setupPopupWindow();
        }

        initTabStrip();
    }

	private void readAttributes(TypedArray array) {
		// The default of 0 is SCROLL_MODE_FIXED.
		tabMode = array.getInteger(R.styleable.MtTabLayout_tab_layout_mode, 0);
		tabBackground = array.getDrawable(R.styleable.MtTabLayout_tab_background);
		// getLayoutDimension also accepts match_parent and wrap_content, so tabWidth can hold -1
		// or -2 as well as pixels; scroll mode passes it straight to LayoutParams.width.
		tabWidth = array.getLayoutDimension(R.styleable.MtTabLayout_tab_width, getResources().getDimensionPixelSize(R.dimen.commonui_tab_width));
		tabMinWidth = array.getDimensionPixelSize(R.styleable.MtTabLayout_tab_minWidth, 0);
		tabMaxWidth = array.getDimensionPixelSize(R.styleable.MtTabLayout_tab_maxWidth, 0);
		tabPaddingLeft = array.getDimensionPixelSize(R.styleable.MtTabLayout_tab_paddingLeft, 0);
		tabPaddingRight = array.getDimensionPixelSize(R.styleable.MtTabLayout_tab_paddingRight, 0);
		tabTextColors = array.getColorStateList(R.styleable.MtTabLayout_tab_textColorStateList);
		if (tabTextColors == null) {
			tabTextColors = ContextCompat.getColorStateList(getContext(), (R.color.commonui_tab_text_selecter_color_default));
		}
		tabTextSize = array.getDimensionPixelSize(R.styleable.MtTabLayout_tab_textSize, getResources().getDimensionPixelSize(R.dimen.commonui_tab_text_size));

		tabIndicatorVisible = array.getBoolean(R.styleable.MtTabLayout_tab_indicatorVisiable, true);
		tabIndicatorMode = array.getInteger(R.styleable.MtTabLayout_tab_indicatorMode, INDICATOR_MODE_BOTTOM);
		tabIndicatorHeight = array.getDimensionPixelSize(R.styleable.MtTabLayout_tab_indicatorHeight, getResources().getDimensionPixelSize(R.dimen.commonui_tab_indicator_height));
		// An unset width reads as 0 and is mapped to WRAP_CONTENT, which is INDICATOR_MODE_AUTO;
		// match_parent in XML yields -1, which is INDICATOR_MODE_FULL.
		tabIndicatorWidth = array.getLayoutDimension(R.styleable.MtTabLayout_tab_indicatorWidth, 0);
		tabIndicatorWidth = tabIndicatorWidth == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : tabIndicatorWidth;
		tabIndicatorColor = array.getColor(R.styleable.MtTabLayout_tab_indicatorColor, ContextCompat.getColor(getContext(), (R.color.commonui_tab_indicator_color)));

		// With no attribute, the popup uses four fixed columns, so the first four tabs stay in the
		// strip.
		popupColumnNumber = array.getInteger(R.styleable.MtTabLayout_tab_popupColumnNumber, 4);
		popupRowHeight = array.getDimensionPixelSize(R.styleable.MtTabLayout_tab_popupRowHeight, getResources().getDimensionPixelSize(R.dimen.commonui_tab_height));
		popupColumnWidth = array.getDimensionPixelSize(R.styleable.MtTabLayout_tab_popupColumnWidth, getResources().getDimensionPixelSize(R.dimen.commonui_tab_width));
		popupBackgroundDrawable = array.getDrawable(R.styleable.MtTabLayout_tab_popupDrawable);
		if (popupBackgroundDrawable == null) {
			popupBackgroundDrawable = new ColorDrawable(ContextCompat.getColor(getContext(), (R.color.commonui_tab_popup_background_color)));
		}
		popupHeight = array.getDimensionPixelSize(R.styleable.MtTabLayout_tab_popupHeight, 0);
		// Every non-positive height, whether unset or zero, becomes MATCH_PARENT, which the popup
		// button turns into a WRAP_CONTENT window height.
		popupHeight = popupHeight > 0 ? popupHeight : ViewGroup.LayoutParams.MATCH_PARENT;
		tabIconMode = array.getInteger(R.styleable.MtTabLayout_tab_iconMode, ICON_MODE_TOP);
		tabIconInternal = array.getDimensionPixelSize(R.styleable.MtTabLayout_tab_icon_internal, 0);

		bottomlineVisible = array.getBoolean(R.styleable.MtTabLayout_tab_bottomlineVisiable, true);
		bottomlineColor = array.getColor(R.styleable.MtTabLayout_tab_bottomlineColor, ContextCompat.getColor(getContext(), (R.color.commonui_tab_bottomline_color)));
		// The bottom line is 1 pixel thick unless the attribute is set.
		bottomlineHeight = array.getDimensionPixelSize(R.styleable.MtTabLayout_tab_bottomlineHeight, 1);
	}

	//配置PopupWindow
	private void setupPopupWindow() {
		// The window is created once and reused. The dismiss listener is attached here only when
		// the strip already exists, meaning after construction.
		if (popupWindow == null) {
			popupWindow = new TabPopupWindow(getContext());
			if (tabStrip != null) {
				popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
					@Override
					public void onDismiss() {
						// Keeps the button's toggle flag and icon in step when the window closes
						// by an item click or by detaching.
						tabStrip.popupOpen = false;
						if (tabStrip.popupButton != null) {
							tabStrip.popupButton.setImageDrawable(ContextCompat.getDrawable(getContext(), (R.drawable.commonui_pop_btn_hide)));
						}
					}
				});
			}
		}
		
		// A fixed count N keeps tabs 0..N-1 in the strip; for example, 4 puts tabs 0-3 in the
		// strip and tab 4 onward in the popup. For MATCH_PARENT, a 1080px width with 270px columns
		// gives 4. The measured width is 0 during construction, so the split starts at 0 until
		// onMeasure recomputes it. Any other value leaves popupStartIndex and the grid columns
		// unchanged.
		if (popupColumnNumber > 0) {
			popupStartIndex = popupColumnNumber;
			popupWindow.setColumnNum(popupColumnNumber);
		} else if (popupColumnNumber == ViewGroup.LayoutParams.MATCH_PARENT) {
			popupStartIndex = getMeasuredWidth() / popupColumnWidth;
			popupWindow.setColumnNum(ViewGroup.LayoutParams.MATCH_PARENT);
			popupWindow.setColumnWidth(popupColumnWidth);
		}
		
		// Reapplied on every call so setTabPopupWindowBackgroundDrawable takes effect on an
		// existing window.
		popupWindow.setBackground(popupBackgroundDrawable);
	}	

	/**
	 * 初始化tab列表。
	 */
	private void initTabStrip() {
		//初始化数据
		tabs = new ArrayList<Tab>();
		// Stretches the strip to the viewport width when its content is narrower, which fixed and
		// popover modes depend on for weighted tabs.
		setFillViewport(true);
		
		//初始化SlidingTabStrip
		tabStrip = new SlidingTabStrip(getContext());
		// Attaches the strip as this scroll view's single child before the indicator settings
		// below are pushed to it.
		updateTabMode();
		
		//设置样式
		tabStrip.setIndicatorColor(tabIndicatorColor);
		tabStrip.setIndicatorHeight(tabIndicatorHeight);
		tabStrip.setIndicatorVisiable(tabIndicatorVisible);
		tabStrip.setIndicatorMode(tabIndicatorMode);
		tabStrip.setIndicatorWidth(tabIndicatorWidth);
	}

	/**
	 * The given list's elements are copied into this.tabs after it is cleared, and each tab's
	 * index decides whether it gets a strip view in popover mode. Views created here start
	 * unselected until selectTab runs.
	 */
	public void setTabs(List<Tab> tabs) {
		removeTabs();
		this.tabs.addAll(tabs);
		for (int i = 0; i < this.tabs.size(); i++) {
			addTab(this.tabs.get(i), i);
		}
		// The popup's item count is derived from tabs.size(), so the grid must be told the list
		// changed.
		tabStrip.notifyPopupChanged();
	}

	public List<Tab> getTabs() {
		return tabs;
	}

	public int getTabsCount() {
		// Returns 0 when tabs is null; tabs is null only before initTabStrip runs.
		return tabs == null ? 0 : tabs.size();
	}

	/**
	 * 移除tabs。
	 */
	public void removeTabs() {
		// Clears the strip views and the list together so that view indices stay aligned with tab
		// indices.
		tabStrip.removeAllTabs();
		tabs.clear();
		tabStrip.notifyPopupChanged();
	}

	/**
	 * 设置列表样式。
	 * 
	 * @param tabMode
	 *            SCROLL_MODE_FIXED,SCROLL_MODE_SCROLL,SCROLL_MODE_POPOVER
	 */
	public void setTabMode(int tabMode) {
		// Returning early on an unchanged mode skips a full rebuild of every tab view.
		if (this.tabMode == tabMode) {
			return;
		}

		this.tabMode = tabMode;

		updateTabMode();

		// Existing views carry layout params chosen for the old mode, so every view is rebuilt.
		refreshTabs();
	}

	/**
	 * HorizontalScrollView accepts only one child, so the strip is removed and added again with
	 * mode-specific sizing. Fixed mode uses MATCH_PARENT so weights split the visible width.
	 * Scroll mode uses WRAP_CONTENT so the strip can grow wider than the viewport and scroll.
	 */
	private void updateTabMode() {
		switch (tabMode) {
		case SCROLL_MODE_FIXED:
			this.removeAllViews();
			this.addView(tabStrip, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			tabStrip.setPopBtnVisiable(false);
			this.setHorizontalScrollBarEnabled(false);
			break;
		case SCROLL_MODE_SCROLL:
			this.removeAllViews();
			this.addView(tabStrip, LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
			tabStrip.setPopBtnVisiable(false);
			this.setHorizontalScrollBarEnabled(true);
			break;
		case SCROLL_MODE_POPOVER:
			this.removeAllViews();
			this.addView(tabStrip, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			tabStrip.setPopBtnVisiable(true);
			this.setHorizontalScrollBarEnabled(false);
			// Ensures the popup exists and reapplies the column split when switching into popover
			// mode after construction.
			setupPopupWindow();
			break;
		}
	}	
	
	/**
	 * 获取tab的展示样式。
	 * 
	 * @return SCROLL_MODE_FIXED,SCROLL_MODE_SCROLL,SCROLL_MODE_POPOVER
	 */
	public int getTabMode() {
		return tabMode;
	}

	/**
	 * 设置列表项的背景。
	 * 
	 * @param background
	 */
	public void setTabBackground(Drawable background) {
		// TabView.bindContent reads tabBackground, so the views must be rebuilt to pick up the
		// change.
		this.tabBackground = background;
		refreshTabs();
	}

	public Drawable getTabBsckground() {
		return tabBackground;
	}

	/**
	 * 设置tab项最大宽度
	 * 
	 * @param tabMaxWidth
	 */
	public void setTabMaxWidth(int tabMaxWidth) {
		// TabView.onMeasure reads this bound on each measure; the rebuild forces new measurement.
		this.tabMaxWidth = tabMaxWidth;
		refreshTabs();
	}

	public int getTabMaxWidth() {
		return tabMaxWidth;
	}

	/**
	 * 设置tab项的最小宽度
	 * 
	 * @param tabMinWidth
	 */
	public void setTabMinWidth(int tabMinWidth) {
		this.tabMinWidth = tabMinWidth;
		refreshTabs();
	}

	public int getTabMinWidth() {
		return tabMinWidth;
	}
	
	public int getTabPaddingLeft() {
		return tabPaddingLeft;
	}
	
	public int getTabPaddingRight() {
		return tabPaddingRight;
	}

	/**
	 * 设置是否展示指示器。
	 * 
	 * @param visible
	 */
	public void setTabIndicatorVisible(boolean visible) {
		// Both are needed: the strip call only swaps the paint color, while SlidingTabStrip.draw
		// returns early based on this field.
		this.tabIndicatorVisible = visible;
		tabStrip.setIndicatorVisiable(visible);
	}

	/**
	 * 获取是否展示指示器。
	 * 
	 * @return
	 */
	public boolean getTabIndicatorVisible() {
		return tabIndicatorVisible;
	}

	/**
	 * 设置指示器的高度。
	 * 
	 * @param height
	 */
	public void setTabIndicatorHeight(int height) {
		this.tabIndicatorHeight = height;
		tabStrip.setIndicatorHeight(height);
	}

	/**
	 * 获取指示器的高度。
	 * 
	 * @return
	 */
	public int getTabIndicatorHeight() {
		return tabIndicatorHeight;
	}

	/**
	 * 设置指示器的宽度。
	 * 
	 * @param width
	 */
	public void setTabIndicatorWidth(int width) {
		// The strip resolves AUTO and FULL to pixels from the selected TabView and replays the
		// indicator animation.
		this.tabIndicatorWidth = width;
		tabStrip.setIndicatorWidth(width);
	}

	/**
	 * 获取指示器的宽度。
	 * 
	 * @return
	 */
	public int getTabIndicatorWidth() {
		return tabIndicatorWidth;
	}

	/**
	 * 设置指示器的位置。
	 * 
	 * @param indicatorMode
	 */
	public void setTabIndicatorMode(int indicatorMode) {
		this.tabIndicatorMode = indicatorMode;
		// The strip only invalidates; draw reads tabIndicatorMode from this layout on every frame.
		tabStrip.setIndicatorMode(indicatorMode);
	}

	/**
	 * 获取指示器的位置。
	 * 
	 * @return
	 */
	public int getTabIndicatorMode() {
		return tabIndicatorMode;
	}

	/**
	 * 设置指示器的颜色。
	 * 
	 * @param color
	 */
	public void setTabIndicatorColor(int color) {
		this.tabIndicatorColor = color;
		tabStrip.setIndicatorColor(color);
	}

	/**
	 * 获取指示器的颜色。
	 * 
	 * @return
	 */
	public int getTabIndicatorColor() {
		return tabIndicatorColor;
	}

	/**
	 * 设置tab项选中监听器，在选中验证通过后触发。
	 * 
	 * @param listener
	 *            通过事件Tab的position参数返回所选中的位置
	 */
	public void setOnTabSelectionListener(TabSelectionListener listener) {
		// setupWithViewPager overwrites this listener with one that drives the pager.
		this.onTabSelectionListener = listener;
	}

	public TabSelectionListener getOnTabSelectionListener() {
		return onTabSelectionListener;
	}

	/**
	 * 设置Mge专用的tab项选中监听器。
	 * 
	 * @param listener
	 *            通过事件Tab的position参数返回所选中的位置
	 */
	public void setOnTabSelectionMgeListener(TabSelectionListener listener) {
		this.onTabSelectionMgeListener = listener;
	}

	public TabSelectionListener getOnTabSelectionMgeListener() {
		return onTabSelectionMgeListener;
	}

	public TabSelectionListener2 getOnTabSelectionListener2() {
		return onTabSelectionListener2;
	}

	public void setOnTabSelectionListener2(TabSelectionListener2 onTabSelectionListener) {
		this.onTabSelectionListener2 = onTabSelectionListener;
	}

	/**
	 * 设置tab项内容颜色。
	 * 
	 * @param colorState
	 */
	public void setTabTextColors(ColorStateList colorState) {
		// bindContent applies the colors to each new TextView, so the tabs are rebuilt.
		this.tabTextColors = colorState;
		refreshTabs();
	}

	public ColorStateList getTabTextColors() {
		return tabTextColors;
	}

	/**
	 * 设置tab项内容大小。
	 * 
	 * @param size
	 */
	public void setTabTextSize(int size) {
		this.tabTextSize = size;
		refreshTabs();
	}
	
	public int getTabTextSize() {
		return tabTextSize;
	}

	/**
	 * 设置PopupWindow展示的tab列数。
	 * 
	 * @param columnNum
	 *            -1代表MATCH_PARENT
	 */
	public void setTabPopupWindowColumnNum(int columnNum) {
		// Recomputes popupStartIndex and the grid columns first, then rebuilds so the strip/popup
		// split matches the new count.
		this.popupColumnNumber = columnNum;

		setupPopupWindow();

		refreshTabs();
	}

	public int getTabPopupWidowColumnNum() {
		return popupColumnNumber;
	}

	/**
	 * 设置PopupWindow展示的tab列宽度，popupColumnNum设置为-1时候可以根据此项设置计算列数。
	 * 
	 * @param columnWidth
	 */
	public void setTabPopupWindowColumnWidth(int columnWidth) {
		// Only matters when the column number is MATCH_PARENT; it then changes both the grid
		// column width and the derived split index.
		this.popupColumnWidth = columnWidth;

		setupPopupWindow();

		refreshTabs();
	}

	public int getTabPopupWidowColumnWidth() {
		return popupColumnWidth;
	}

	/**
	 * 设置PopupWindow中tab项的高度。
	 * 
	 * @param rowHeight
	 */
	public void setTabPopupWindowRowHeight(int rowHeight) {
		// PopupAdapter.getView reads this height for every cell as it is bound.
		this.popupRowHeight = rowHeight;

		refreshTabs();
	}

	public int getTabPopupWidowRowHeight() {
		return popupRowHeight;
	}

	/**
	 * 设置PopupWindow的高度。
	 * 
	 * @param height
	 *            -1代表MATCH_PARENT
	 */
	public void setTabPopupWindowHeight(int height) {
		// Read only when the popup button opens the window, so a window that is already open keeps
		// its size.
		this.popupHeight = height;

		refreshTabs();
	}

	public int getTabPopupWidowHeight() {
		return popupHeight;
	}

	/**
	 * 设置PopupWindow的背景。
	 * 
	 * @param drawable
	 */
	public void setTabPopupWindowBackgroundDrawable(Drawable drawable) {
		// setupPopupWindow pushes the drawable to the existing window.
		this.popupBackgroundDrawable = drawable;

		setupPopupWindow();

		refreshTabs();
	}

	public Drawable getTabPopupWindowBackgroundDrawable() {
		return popupBackgroundDrawable;
	}

	/**
	 * 设置列表项中icon的展示位置。
	 * 
	 * @param iconMode
	 *            ICON_MODE_TOP,ICON_MODE_BOTTOM,ICON_MODE_LEFT,ICON_MODE_RIGHT
	 */
	public void setTabIconMode(int iconMode) {
		this.tabIconMode = iconMode;
		refreshTabs();
	}

	public int getTabIconMode() {
		return tabIconMode;
	}

	/**
	 * 设置Icon和Text的间距。
	 * 
	 * @param internal
	 */
	public void setTabIconInternal(int internal) {
		this.tabIconInternal = internal;
		refreshTabs();
	}

	public int getTabIconInternal() {
		return tabIconInternal;
	}

	/**
	 * Stores the index only; unlike selectTab, it updates no indicator, selected state or
	 * listener.
	 */
	public void setSelectedTabPosition(int position) {
		this.selectedTabPosition = position;
	}
	
	public void setSelectedTab(int position) {
		selectTab(position, SELECT_BY_CODE);
	}

	/**
	 * 设置当前选中tab。
	 * 
	 * @param position
	 * @param type
	 */
	public void selectTab(int position, int type) {
		// Out-of-range positions, including any position on an empty list, return before any
		// listener fires.
		if (position < 0 || position >= tabs.size()) {
			return;
		}
		
		if (tabs.size() == 0) {
			return;
		}

		switch (tabMode) {
		case SCROLL_MODE_FIXED:
		case SCROLL_MODE_SCROLL:
			// Restores the indicator paint, for example after a popover pick made it transparent;
			// draw still honours tabIndicatorVisible.
			tabStrip.setIndicatorVisiable(true);
			// With no valid previous selection, the indicator animates from the target to itself
			// and so appears directly under it. Otherwise it slides from the old tab and the strip
			// may scroll.
			if (selectedTabPosition < 0 || selectedTabPosition >= tabStrip.getTabViewsCount()) {
				tabStrip.animateIndicator(position, position, tabIndicatorWidth);
			} else {
				tabStrip.animateIndicator(selectedTabPosition, position, tabIndicatorWidth);
				scrollToTab(selectedTabPosition, position);
			}
			break;
		case SCROLL_MODE_POPOVER:

			// Only tabs that have strip views can carry the indicator. A tab picked from the popup
			// hides it by making the paint transparent, except on the very first selection.
			if ( (position < tabStrip.getTabViewsCount()) || (selectedTabPosition == -1) ) {
				tabStrip.setIndicatorVisiable(true);
				if (selectedTabPosition < 0 || selectedTabPosition >= tabStrip.getTabViewsCount()) {
					tabStrip.animateIndicator(position, position, tabIndicatorWidth);
				} else {
					tabStrip.animateIndicator(selectedTabPosition, position, tabIndicatorWidth);
					scrollToTab(selectedTabPosition, position);
				}
			} else {
				tabStrip.setIndicatorVisiable(false);
			}
			
			break;
		}
		
		// Assigned after the animation calls because they need the previous position as the start.
		selectedTabPosition = position;

		// Both strip TabViews and custom views receive the selected state; tabs shown only in the
		// popup have neither.
		for (int i = 0; i < tabs.size(); i++) {
			if (tabs.get(i).getTabView() != null) {
				tabs.get(i).getTabView().setSelected(i == selectedTabPosition ? true : false);
			}
			if (tabs.get(i).getCustomView() != null) {
				tabs.get(i).getCustomView().setSelected(i == selectedTabPosition ? true : false);
			}
		}
		
		// 弹出框选中项刷新
		tabStrip.notifyPopupChanged();

		if (onTabSelectionListener != null) {
			onTabSelectionListener.onTabSelected(tabs.get(position), position);
		}
		
		if (onTabSelectionListener2 != null) {
			onTabSelectionListener2.onTabSelected(tabs.get(position), position, type);
		}
		
		//用于Mge
		if (onTabSelectionMgeListener != null) {
			onTabSelectionMgeListener.onTabSelected(tabs.get(position), position);
		}
	}

	/**
	 * 外部获取当前选中的tab。
	 * 
	 * @return
	 */
	public Tab getSelectedTab() {
		// Returns null when nothing is selected or the index is stale after the list shrank.
		if (selectedTabPosition < 0 || selectedTabPosition >= tabs.size()) {
			return null;
		} else {
			return tabs.get(selectedTabPosition);
		}
	}

	public int getSelectedTabPosition() {
		// Returns 0 both for the first tab and for no selection; use getSelectedTab to tell these
		// apart.
		if (selectedTabPosition < 0 || selectedTabPosition >= tabs.size()) {
			return 0;
		} else {
			return selectedTabPosition;
		}
	}

	/**
	 * 关联ViewPager，关联后可以在ViewPager切换时候多tab切换，同时tab切换时候可以切换ViewPager。
	 * 
	 * @param viewPager
	 */
	public void setupWithViewPager(ViewPager viewPager) {
		// Nothing is linked when the pager has no adapter.
		if (viewPager.getAdapter() == null) {
			return;
		}
		// Pager-to-tab direction. ViewPagerPageChangeListener calls selectTab only after a drag
		// settles, so the setCurrentItem issued by a tab click does not select again.
		viewPager.addOnPageChangeListener(new ViewPagerPageChangeListener(this));
		setOnTabSelectionListener(new ViewPagerTabSelectionListener(viewPager));
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// After the normal measure, the strip is measured again at exactly this layout's width in
		// fixed and popover modes; scroll mode keeps the strip's wider wrap_content measurement.
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int specMode = MeasureSpec.getMode(widthMeasureSpec);
		int measuredWidth = getMeasuredWidth();
		switch (tabMode) {
		case SCROLL_MODE_FIXED:
			int widthSpec = MeasureSpec.makeMeasureSpec(measuredWidth, specMode);
			tabStrip.measure(widthSpec, heightMeasureSpec);
			break;
		case SCROLL_MODE_POPOVER:
			int widthSpec3 = MeasureSpec.makeMeasureSpec(measuredWidth, specMode);
			tabStrip.measure(widthSpec3, heightMeasureSpec);
			
			// When the width changes the derived column count, the split is recomputed. For
			// example, with 270px columns, going from 1080px to 1920px moves the start index from
			// 4 to 7. The tabs are then rebuilt and the selection reapplied, because rebuilt views
			// start unselected.
			if (popupColumnNumber == ViewGroup.LayoutParams.MATCH_PARENT
				&& getMeasuredWidth() / popupColumnWidth != popupStartIndex) {
                popupStartIndex = getMeasuredWidth() / popupColumnWidth;
                refreshTabs();
				selectTab(selectedTabPosition, SELECT_BY_CODE);
            }
			
			break;
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		// Closes the popup before the layout leaves the window, so it is not left showing while
		// anchored to a detached strip.
		if (popupWindow != null && popupWindow.isShowing()) {
			popupWindow.dismiss();
		}
		super.onDetachedFromWindow();
	}

	private void addTab(Tab tab, int index) {
		switch (tabMode) {
		case SCROLL_MODE_FIXED:
		case SCROLL_MODE_SCROLL:
			addTabView(tab);
			break;
		case SCROLL_MODE_POPOVER:
			// Tabs at or beyond popupStartIndex get no strip view; PopupAdapter creates their
			// cells instead.
			if (index < popupStartIndex) {
				addTabView(tab);
			}
			break;
		}
	}

    private void addTabView(final Tab tab) {
        // A custom view is added as is, and any earlier TabView reference is dropped so selection
        // and indicator-width code do not act on a detached view.
        if (tab.getCustomView() != null) {
            if (tab.getTabView() != null) {
                tab.setTabView(null);
            }

            tab.getCustomView().setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The index is looked up at click time, so it stays correct after the list is
                    // rebuilt. Tab does not override equals, so indexOf matches by identity.
                    selectTab(tabs.indexOf(tab), SELECT_BY_CLICK);
                }
            });

            tabStrip.addTabView(tab.getCustomView(), createTabLayoutParams(tab));
        } else {
            if (tab.getTabView() != null) {
                tab.setTabView(null);
            }

            // A fresh TabView is created on every rebuild and stored on the tab, so selectTab and
            // setIndicatorWidth can reach it.
            TabView tabView = new TabView(getContext());
            tabView.bindContent(tab.getText(), tab.getIcon());
            tabView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectTab(tabs.indexOf(tab), SELECT_BY_CLICK);
                }
            });

            tab.setTabView(tabView);

            tabStrip.addTabView(tabView, createTabLayoutParams(tab));
        }
    }

	private LinearLayout.LayoutParams createTabLayoutParams(Tab tab) {
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
		
		// Fixed mode gives every tab width 0 plus a weight, and a weight of 0 or less counts as 1;
		// for example, weights 2, 1 and 1 take half, a quarter and a quarter of the strip. Scroll
		// mode uses fixedWidth, falling back to tabWidth.
		switch(tabMode) {
		case SCROLL_MODE_FIXED:
			//权重设置参数处理
			if (tab.getWeight() > 0) {
				lp.width = 0;
				lp.weight = tab.getWeight();
			} else {
				lp.width = 0;
				lp.weight = 1;
			}
			break;
		case SCROLL_MODE_SCROLL:
			//固定宽度设置参数处理
			if (tab.getFixedWidth() > 0) {
				lp.width = tab.getFixedWidth();
				lp.weight = 0;
			} else {
				lp.width = tabWidth;
				lp.weight = 0;
			}
			break;
		case SCROLL_MODE_POPOVER:
			// With derived columns, strip tabs are as wide as popup columns. With a fixed column
			// count, N equal weights share the tab container, which sits left of the popup button.
			if (popupColumnNumber == ViewGroup.LayoutParams.MATCH_PARENT) {
				lp.width = popupColumnWidth;
				lp.weight = 0;
			} else if (popupColumnNumber > 0) {
				lp.width = 0;
				lp.weight = 1;
			}
			break;
		}
		
		return lp;
	}

	/**
	 * 重新绘制tab列表。
	 */
	private void refreshTabs() {
		// tabs is null until initTabStrip has run.
		if (tabs == null) {
			return;
		}
		
		// A copy is needed because removeTabs and setTabs both clear this.tabs first, which would
		// empty a list passed in directly. selectedTabPosition survives the rebuild, but the new
		// views are not marked selected.
		ArrayList<Tab> backUpTabs = new ArrayList<Tab>();
		backUpTabs.addAll(tabs);
		
		removeTabs();
		
		setTabs(backUpTabs);
		
		backUpTabs.clear();
	}

	/**
	 * 滚动模式下，目标tab不完全可见时滚动到目标tab。
	 */
	private void scrollToTab(int fromPosition, int toPosition) {
		// Acts only in scroll mode and only when the selection moves to a different tab.
		if (tabMode == SCROLL_MODE_SCROLL && fromPosition != toPosition) {
			View fromView = tabStrip.tabContainer.getChildAt(fromPosition);
			View toView = tabStrip.tabContainer.getChildAt(toPosition);
			if (fromView != null) {
				fromView.getWidth();
			}
			if (toView != null) {
				toView.getWidth();
			}
			int[] fromLocation = new int[2];
			int[] toLocation = new int[2];
			int[] selfLocation = new int[2];
			fromView.getLocationOnScreen(fromLocation);
			toView.getLocationOnScreen(toLocation);
			getLocationOnScreen(selfLocation);
			// Screen coordinates test whether the target lies fully inside this view's visible
			// bounds. If not, the view scrolls by the strip distance between the two tabs' left
			// edges; for example, tabs at 0 and 600 give scrollBy(600).
			if (selfLocation[0] > toLocation[0] || selfLocation[0] + getWidth() < toLocation[0] + toView.getWidth()) {
				scrollBy(toView.getLeft() - fromView.getLeft(), 0);
			}
		}
	}

	/**
	 * Hosts a GridView of the tabs from popupStartIndex onward; its columns and background are set
	 * through setupPopupWindow.
	 */
	private class TabPopupWindow extends PopupWindow{
		public GridView gridView;
		public PopupAdapter adapter;
		
		private TabPopupWindow(Context context) {
			gridView = new GridView(context);
			// Because the window is neither focusable nor outside-touchable, outside touches do
			// not close it. It closes from the toggle button, when an item is picked or when the
			// layout is detached.
			setFocusable(false);
            setOutsideTouchable(false);
			adapter = new PopupAdapter();
			gridView.setAdapter(adapter);
			setContentView(gridView);
			// Grid position = tab index - popupStartIndex. On creation selectedTabPosition is
			// usually -1, so no item is preselected.
			if (selectedTabPosition - popupStartIndex >= 0) {
				gridView.setSelection(selectedTabPosition - popupStartIndex);
			}
		}

		public void notifyAdapterChanged() {
			if (adapter != null) {
				adapter.notifyDataSetChanged();
			}
		}
		
		public void setColumnNum(int num) {
			gridView.setNumColumns(num);
		}
		
		public void setColumnWidth(int width) {
			gridView.setColumnWidth(width);
		}

		public void setBackground(Drawable drawable) {
			setBackgroundDrawable(drawable);
		}

		private class PopupAdapter extends BaseAdapter {
			@Override
			public int getCount() {
                // For example, 10 tabs with a start index of 4 give 6 cells. The count is 0 when
                // fewer tabs exist than the start index or when the layout has left popover mode.
                if (tabs != null && tabs.size() >= popupStartIndex && getTabModeOf(MtTabLayout.this) == SCROLL_MODE_POPOVER) {
                    return tabs.size() - popupStartIndex;
                }
				return 0;
			}

			@Override
			public Object getItem(int position) {
                int index = (int)getItemId(position);
				if (index >= 0 && index < tabs.size()) {
                    return tabs.get(index);
                }
                return null;
			}

			@Override
			public long getItemId(int position) {
				// Maps a grid position to its tab index, so position 0 is tab popupStartIndex.
				return position + popupStartIndex;
			}

			@Override
			public View getView(final int position, View convertView, ViewGroup parent) {
                // getTabWidth returns the layout's selectedTabPosition, so a cell is selected when
                // its tab index matches it.
                boolean selected = getItemId(position) == getTabWidth(MtTabLayout.this);

				final Tab tab = (Tab)getItem(position);
                if (tab == null) {
                    return null;
                }

                // The grid cell is not recorded as the tab's view, so strip-only code such as
                // selectTab and setIndicatorWidth never reaches a recycled cell.
                tab.setTabView(null);

                // Recycled cells are rebound in place; bindContent reuses their existing text and
                // icon children.
                if (convertView == null) {
                    convertView = new TabView(getContext());
                }

                TabView tabView = (TabView) convertView;

                tabView.bindContent(tab.getText(), tab.getIcon());

                tabView.setSelected(
					selected ? true : false);
				
                AbsListView.LayoutParams lp = new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
                // Every row uses popupRowHeight, regardless of the content's natural height.
                lp.height = popupRowHeight;
				convertView.setLayoutParams(lp);
				
				convertView.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						// Selects by tab index, not grid position, then dismisses; the dismiss
						// listener resets the button's toggle flag and icon.
						selectTab((int)getItemId(position), SELECT_BY_CLICK);
						
						//点击PopupWindow定位特效
						gridView.requestFocus();
						gridView.setSelection(position);
						
						dismiss();
					}
				});

				return convertView;
			}
		}
	}

	/**
	 * A horizontal LinearLayout holding tabContainer and, in popover mode, a popup button at its
	 * right end. Its draw override paints the animated indicator and the bottom line over the
	 * children.
	 */
	private class SlidingTabStrip extends LinearLayout {

        public Paint indicatorPaint, dividerPaint;
        public ImageView popupButton;
        public LinearLayout tabContainer;
        public ValueAnimator indicatorAnimator;

        public boolean popupOpen;
        /**
         * -1 until the first draw computes a span.
         */
        public int indicatorDrawLeft = -1, indicatorDrawRight = -1;
        public int indicatorWidth;
        /**
         * Animation progress from 0 to 1, written by the animator and read by draw to interpolate
         * the indicator span.
         */
        public float indicatorFraction;
        /**
         * Start and end child indices of the current slide; when the animation ends,
         * selectedPosition becomes targetPosition.
         */
        public int selectedPosition, targetPosition;
        public int selectedLeft, selectedRight;
        public int targetLeft, targetRight;
        public View selectedView, targetView;

        public SlidingTabStrip(Context context) {
            super(context);
            indicatorPaint = new Paint();
            dividerPaint = new Paint();

            // Without clearing this flag, a ViewGroup with no background can skip its own draw
            // pass, and the overridden draw would not paint the indicator.
            setWillNotDraw(false);
            setOrientation(HORIZONTAL);
            setGravity(Gravity.CENTER_VERTICAL);

            // Copies the values readAttributes has already stored in the outer fields.
            indicatorPaint.setColor(tabIndicatorColor);
            indicatorPaint.setStrokeWidth(tabIndicatorHeight);

            dividerPaint.setColor(bottomlineColor);
            dividerPaint.setStrokeWidth(bottomlineHeight);

            tabContainer = new LinearLayout(context);
            // A popup that exists at this point gets the listener that resets popupOpen and the
            // button icon on dismiss here; one created later gets it in setupPopupWindow.
            if (popupWindow != null) {
                popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        popupOpen = false;
                        if (popupButton != null) {
                            popupButton.setImageDrawable(ContextCompat.getDrawable(getContext(), (R.drawable.commonui_pop_btn_hide)));
                        }
                    }
                });
            }

            // The container takes all width not used by the popup button, which is added later and
            // wraps its content.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
            lp.weight = 1;
            addView(tabContainer, lp);
		}

		public int getTabViewsCount() {
			// Counts strip views only; in popover mode this can be smaller than tabs.size().
			return tabContainer.getChildCount();
		}

		public ValueAnimator getTabIndicatorAnimator() {
			return indicatorAnimator;
		}
		
		/**
		 * Views go into tabContainer rather than the strip itself, so child indices match tab
		 * indices and the popup button is not counted.
		 */
		public void addTabView(View view, LayoutParams layoutParams) {
			tabContainer.addView(view, layoutParams);
		}
		
		public void notifyPopupChanged() {
			if (popupWindow != null) {
				popupWindow.notifyAdapterChanged();
			}
		}
		
		public void removeAllTabs() {
			tabContainer.removeAllViews();
		}
		
		public void setPopBtnVisiable(boolean visible) {
			// The button is created lazily the first time it is shown. GONE removes it from
			// layout, so fixed and scroll modes give its width back to the tabs.
			if (visible) {
				if (popupButton == null) {
					createPopupButton();
				}
				popupButton.setVisibility(View.VISIBLE);
			} else {
				if (popupButton != null){
					popupButton.setVisibility(View.GONE);
				}
			}
		}
		
		public void createPopupButton() {
			popupButton = new ImageView(getContext());
			// Padding and margin are raw pixels, not density-scaled.
			popupButton.setPadding(12, 12, 12, 12);
            popupButton.setImageDrawable(ContextCompat.getDrawable(getContext(), (R.drawable.commonui_pop_btn_hide)));
			popupButton.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// popupOpen tracks the toggle separately from isShowing, and the dismiss
					// listener clears it when the window closes another way.
					if (popupOpen) {
						popupOpen = false;
						popupButton.setImageDrawable(ContextCompat.getDrawable(getContext(), (R.drawable.commonui_pop_btn_hide)));
						if (popupWindow != null && popupWindow.isShowing())
							popupWindow.dismiss();
					} else {
						popupOpen = true;
						if (popupWindow != null && !popupWindow.isShowing()) {
							// The window always matches this layout's width. A MATCH_PARENT height
							// becomes WRAP_CONTENT; any other non-positive height leaves the
							// window's previous size.
							if(popupHeight == ViewGroup.LayoutParams.MATCH_PARENT){
								popupWindow.setWidth(MtTabLayout.this.getWidth());
								popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
							}else if(popupHeight > 0){
								popupWindow.setWidth(MtTabLayout.this.getWidth());
								popupWindow.setHeight(popupHeight);
							}
							// Shown below the strip, and rebound right away so the highlighted
							// cell matches the current selection.
							popupWindow.showAsDropDown(SlidingTabStrip.this);
							popupWindow.notifyAdapterChanged();
						}
					}
				}
			});
			LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			lp.setMargins(0, 0, 6, 0);
			addView(popupButton,lp);
		}

		public void setIndicatorVisiable(boolean visiable) {
			// Hiding swaps the paint to transparent instead of stopping the draw, so the indicator
			// span is still computed each frame.
			if (visiable) {
				indicatorPaint.setColor(tabIndicatorColor);
				ViewCompat.postInvalidateOnAnimation(this);
			} else {
				indicatorPaint.setColor(Color.TRANSPARENT);
				ViewCompat.postInvalidateOnAnimation(this);
			}
		}

		public void setIndicatorMode(int mode) {
			// The mode is not stored here; draw reads it from the layout each frame.
			ViewCompat.postInvalidateOnAnimation(this);
		}

		public void setIndicatorColor(int color) {
			indicatorPaint.setColor(color);
			ViewCompat.postInvalidateOnAnimation(this);
		}

		public void setIndicatorHeight(int height) {
			indicatorPaint.setStrokeWidth(height);
			ViewCompat.postInvalidateOnAnimation(this);
		}
		
		//AUTO(-2),FULL(-1),或大于0的固定宽度。
		public void setIndicatorWidth(int indicatorWidth) {
			// indicatorWidth can hold the raw AUTO/FULL constant, set by animateIndicator, or
			// resolved pixels, set here; draw handles both. AUTO resolves to the selected
			// TabView's full width and FULL to its content width. With no selected TabView, or a
			// value of 0 or below -2, the previous value stays.
			switch(indicatorWidth) {
				case INDICATOR_MODE_AUTO:
		             if (selectedTabPosition >= 0 && selectedTabPosition < tabs.size() && tabs.get(selectedTabPosition).getTabView() != null) {
		                this.indicatorWidth = tabs.get(selectedTabPosition).getTabView().getWidth();
		            }
					break;
				case INDICATOR_MODE_FULL:
					if (selectedTabPosition >= 0 && selectedTabPosition < tabs.size() && tabs.get(selectedTabPosition).getTabView() != null) {
						this.indicatorWidth = tabs.get(selectedTabPosition).getTabView().getContentWidth();
					}
					break;
				default:
					if (indicatorWidth > 0) {
						this.indicatorWidth = indicatorWidth;
					}
					break;
			}
			
			// Replays the animation so the new width appears at once.
			startIndicatorAnimation();
		}

		private void createIndicatorAnimator() { 
			// One animator is reused for every slide: 300 ms from 0 to 1. Each frame stores the
			// fraction and schedules a redraw.
			indicatorAnimator = new ValueAnimator();
			indicatorAnimator.setFloatValues(0f, 1f);
			indicatorAnimator.setDuration(300);
			indicatorAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
				@Override
				public void onAnimationUpdate(ValueAnimator animation) {
                    indicatorFraction = animation.getAnimatedFraction();
                    ViewCompat.postInvalidateOnAnimation(SlidingTabStrip.this);
                }
			});
			indicatorAnimator.addListener(new AnimatorListenerAdapter() {
				@Override
				public void onAnimationEnd(Animator animation) {
					// After the slide, the start equals the target, so later restarts from
					// onLayout redraw the indicator in place instead of sliding again.
					selectedPosition = targetPosition;
				}
			});
		}

		/**
		 * 标签tab选中时候，指示器动画。
		 * @param selectedPosition
		 * @param targetPosition
         * @param indicatorWidth
		 */
		public void animateIndicator(int selectedPosition, int targetPosition, int indicatorWidth) {
			// Ignored unless both positions are strip children, for example when the target tab
			// lives only in the popup.
			if (selectedPosition < 0 || selectedPosition >= tabContainer.getChildCount() || targetPosition < 0 || targetPosition >= tabContainer.getChildCount()) {
				return;
			}

            if (indicatorAnimator == null) {
                createIndicatorAnimator();
            }

            if (indicatorAnimator != null && indicatorAnimator.isRunning()) {
                // end() runs the end listener, which moves selectedPosition to the old target,
                // before the new positions replace it.
                indicatorAnimator.end();
            }

            if (indicatorAnimator != null && !indicatorAnimator.isRunning()) {
                this.selectedPosition = selectedPosition;
                this.targetPosition = targetPosition;

                this.indicatorWidth = indicatorWidth;

                startIndicatorAnimation();
            }
		}
		
		private void startIndicatorAnimation() {
			// The positions are checked again because onLayout and setIndicatorWidth call this
			// directly, possibly after the strip has lost children.
			if (selectedPosition < 0 || selectedPosition >= tabContainer.getChildCount() || targetPosition < 0 || targetPosition >= tabContainer.getChildCount()) {
				return;
			}
			
			if (indicatorAnimator == null) {
				createIndicatorAnimator();
			}

			if (indicatorAnimator != null && indicatorAnimator.isRunning()) {
				indicatorAnimator.end();
			}

			if (indicatorAnimator != null && !indicatorAnimator.isRunning()) {
				// The child views are looked up at start, so draw always measures the current
				// children, including views created after a rebuild.
				selectedView = tabContainer.getChildAt(selectedPosition);
				targetView = tabContainer.getChildAt(targetPosition);
			
				indicatorAnimator.start();	
			}
		}
		
		@Override
		public void draw(Canvas canvas) {
			// Drawn after super.draw, so the indicator and bottom line sit on top of the tab
			// views.
			super.draw(canvas);

			if (!getTabIndicatorVisibleOf(MtTabLayout.this)) {
				return;
			}

			int startWidth = 0;
			int targetWidth = 0;
			//当标签之间存在混合宽度，且指示器宽度设置为缺省宽度时，需要进行逻辑判断
			if (!(selectedView instanceof TabView && targetView instanceof TabView)) {
				if ((selectedView instanceof TabView || targetView instanceof TabView) && indicatorWidth > 0) {
					startWidth = indicatorWidth;
					targetWidth = indicatorWidth;
				} else {
					if (selectedPosition >= 0 && selectedPosition < tabs.size() && tabs.get(selectedPosition).getCustomWidth() > 0) {
		                startWidth = tabs.get(selectedPosition).getCustomWidth();
		            } else {
		                startWidth = selectedView == null ? 0 : selectedView.getWidth();
		            }
		            if (targetPosition >= 0 && targetPosition < tabs.size() && tabs.get(targetPosition).getCustomWidth() > 0) {
		                targetWidth = tabs.get(targetPosition).getCustomWidth();
		            } else {
		                targetWidth = targetView == null ? 0 : targetView.getWidth();
		            }
				}
				
			} else {
				// Both ends are TabViews: AUTO spans each full view and FULL spans the wider of
				// text and icon. A positive value is a fixed width, and anything else leaves 0,
				// which draws nothing.
				switch (indicatorWidth) {
					case INDICATOR_MODE_AUTO:
						startWidth = selectedView == null ? 0 : selectedView.getWidth();
						targetWidth = targetView == null ? 0 : targetView.getWidth();
						break;
					case INDICATOR_MODE_FULL:
						startWidth = selectedView == null ? 0 : ((TabView) selectedView).getContentWidth();
						targetWidth = targetView == null ? 0 : ((TabView) targetView).getContentWidth();
						break;
					default:
						if (indicatorWidth > 0) {
							startWidth = indicatorWidth;
							targetWidth = indicatorWidth;
						}
						break;
				}
				
			}
			
			// A view wider than the indicator is inset by half the difference on each side; for
			// example, left 100, width 200 and indicator 80 give 160..240. A width of 0 collapses
			// the span to the view's center, so the draw check below fails.
			if (selectedView != null) {
				if (selectedView.getWidth() > startWidth) {
					selectedLeft = selectedView.getLeft() + ((selectedView.getWidth() - startWidth) / 2);
					selectedRight = selectedView.getRight() - ((selectedView.getWidth() - startWidth) / 2);
				} else {
					selectedLeft = selectedView.getLeft();
					selectedRight = selectedView.getRight();
				}
			}

			if (targetView != null) {
                if (targetView.getWidth() > targetWidth) {
                    targetLeft = targetView.getLeft() + ((targetView.getWidth() - targetWidth) / 2);
                    targetRight = targetView.getRight() - ((targetView.getWidth() - targetWidth) / 2);
                } else {
                    targetLeft = targetView.getLeft();
                    targetRight = targetView.getRight();
                }
            }

            // The distance between start and end edges is scaled by the fraction, and the sign
            // comes from the index order. For example, edges 160 and 400 at fraction 0.5 put the
            // left edge at 280 when moving right.
            int left = (int) (Math.abs(selectedLeft - targetLeft) * indicatorFraction);
            int right = (int) (Math.abs(selectedRight - targetRight) * indicatorFraction);

            if (targetPosition > selectedPosition) {
                indicatorDrawLeft = selectedLeft + left;
                indicatorDrawRight = selectedRight + right;
            } else if (targetPosition < selectedPosition) {
                indicatorDrawLeft = selectedLeft - left;
                indicatorDrawRight = selectedRight - right;
            } else {
                indicatorDrawLeft = targetLeft;
                indicatorDrawRight = targetRight;
            }

            // Draws only a non-empty span. TOP uses getTop, the strip's offset inside this layout;
            // BOTTOM and any other mode value place the bar at the strip's bottom edge.
            if (indicatorDrawLeft >= 0 && indicatorDrawRight > indicatorDrawLeft) {
                float indicatorTop = getHeight() - getTabIndicatorHeight2(MtTabLayout.this);
                switch (getTabIndicatorModeOf(MtTabLayout.this)) {
                    case INDICATOR_MODE_TOP:
                        indicatorTop = getTop();
                        break;
                    case INDICATOR_MODE_BOTTOM:
                        indicatorTop = getHeight() - getTabIndicatorHeight2(MtTabLayout.this);
                        break;
                }

                canvas.drawRect(indicatorDrawLeft, indicatorTop, indicatorDrawRight, indicatorTop + getTabIndicatorHeight2(MtTabLayout.this), indicatorPaint);
            }

            // The bottom line is drawn in two pieces, left and right of the indicator's last span,
            // so it has a gap where the indicator sits.
            if (isBottomlineVisible(MtTabLayout.this)) {
                canvas.drawRect(getLeft(), getBottom() - getBottomlineHeight(MtTabLayout.this), indicatorDrawLeft, getBottom(), dividerPaint);
                canvas.drawRect(indicatorDrawRight, getBottom() - getBottomlineHeight(MtTabLayout.this), getRight(), getBottom(), dividerPaint);
            }
		}

		@Override
		public void onLayout(boolean changed, int l, int t, int r, int b) {
			super.onLayout(changed, l, t, r, b);

			// Restarting after every layout recomputes the span from new child positions, for
			// example after refreshTabs or a width change.
			startIndicatorAnimation();
		}
	}

    // tab item view
	private class TabView extends LinearLayout {

        public TextView textView;
        public ImageView iconView;

        private TabView(Context context) {
            super(context);
            // Only horizontal padding is applied; the height is left to the strip's MATCH_PARENT
            // layout params.
            setPadding(getTabPaddingLeft2(MtTabLayout.this), 0, getTabPaddingRight2(MtTabLayout.this), 0);
        }
		public TextView getTextView() {
			return textView;
		}

		@Override
		public void setSelected(boolean selected) {
			// The TabView itself, and so tabBackground, takes the selected state with its text
			// and icon.
			super.setSelected(selected);
			if (textView != null) {
				textView.setSelected(selected);
			}
			if (iconView != null) {
				iconView.setSelected(selected);
			}
		}
		
		/**
		 * Creates the text and icon children lazily and reuses them on later binds, which popup
		 * cell recycling relies on. Empty text or a null icon hides that child instead of removing
		 * it.
		 */
		public void bindContent(CharSequence text, Drawable drawable) {
			setGravity(Gravity.CENTER);
			
			if (!TextUtils.isEmpty(text)) {
                if (textView == null) {
                    textView = new TextView(getContext());
                    textView.setSingleLine(true);
                    textView.setEllipsize(TextUtils.TruncateAt.END);
                    textView.setId(UUID.randomUUID().hashCode());
                    textView.setGravity(Gravity.CENTER);
                }
                textView.setText(text);
                textView.setVisibility(View.VISIBLE);
            } else {
                if (textView != null) {
                    textView.setVisibility(View.GONE);
                }
            }
			
			if (drawable != null) {
                if (iconView == null) {
                    iconView = new ImageView(getContext());
                }
                iconView.setImageDrawable(drawable);
                iconView.setScaleType(ImageView.ScaleType.CENTER);
                iconView.setVisibility(View.VISIBLE);
            } else {
                if (iconView != null) {
                    iconView.setVisibility(View.GONE);
                }
            }

            // Without a tabBackground, the view keeps whatever background it already had.
            if (getTabBackground(MtTabLayout.this) != null) {
                setBackgroundDrawable(getTabBackground(MtTabLayout.this));
            }

            if (textView != null && getTabTextColors2(MtTabLayout.this) != null) {
                textView.setTextColor(getTabTextColors2(MtTabLayout.this));
            }

            LinearLayout.LayoutParams lpText;
			LinearLayout.LayoutParams lpImage;
			
			lpText = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lpImage = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

            // Children are added only when they are not already attached, so a reused view keeps
            // the order and margins from its first bind. The icon gap is a margin on the side
            // facing the text.
            switch (getTabIconMode2(MtTabLayout.this)) {
                case ICON_MODE_TOP:
                    setOrientation(LinearLayout.VERTICAL);
                    if (iconView != null && indexOfChild(iconView) < 0) {
                        lpImage.setMargins(0, 0, 0, getTabIconInternal2(MtTabLayout.this));
                        addView(iconView, lpImage);
                    }
                    if (textView != null && indexOfChild(textView) < 0) {
                        addView(textView, lpText);
                    }
                    break;
                case ICON_MODE_BOTTOM:
                    setOrientation(LinearLayout.VERTICAL);
                    if (textView != null && indexOfChild(textView) < 0) {
                        addView(textView, lpText);
                    }
                    if (iconView != null && indexOfChild(iconView) < 0) {
                        lpImage.setMargins(0, getTabIconInternal2(MtTabLayout.this), 0, 0);
                        addView(iconView, lpImage);
                    }
                    break;
                case ICON_MODE_LEFT:
                    setOrientation(LinearLayout.HORIZONTAL);
                    if (iconView != null && indexOfChild(iconView) < 0) {
                        lpImage.setMargins(0, 0, getTabIconInternal2(MtTabLayout.this), 0);
                        addView(iconView, lpImage);
                    }
                    if (textView != null && indexOfChild(textView) < 0) {
                        addView(textView, lpText);
                    }
                    break;
                case ICON_MODE_RIGHT:
                    setOrientation(LinearLayout.HORIZONTAL);
                    if (textView != null && indexOfChild(textView) < 0) {
                        addView(textView, lpText);
                    }
                    if (iconView != null && indexOfChild(iconView) < 0) {
                        lpImage.setMargins(getTabIconInternal2(MtTabLayout.this), 0, 0, 0);
                        addView(iconView, lpImage);
                    }
                    break;
            }
		}
		
		/**
		 * Returns the wider of text and icon, not their sum; FULL indicator width relies on this.
		 */
		public int getContentWidth() {
			int w1 = textView == null ? 0 : textView.getWidth();
			int w2 = iconView == null ? 0 : iconView.getWidth();
			
			return Math.max(w1, w2);
		}

		@Override
		public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
			// When set, clamps the width between tabMinWidth and tabMaxWidth, for example 50 to 80
			// or 260 to 200 with bounds 80..200. It also bounds the text and measures again.
			// Nothing changes if neither bound is set or if min exceeds max.
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
			
			if (getTabMinWidth2(MtTabLayout.this) <= 0 && getTabMaxWidth2(MtTabLayout.this) <= 0) {
				return;
			}
			
			if (getTabMinWidth2(MtTabLayout.this) > 0 && getTabMaxWidth2(MtTabLayout.this) > 0
					&& getTabMinWidth2(MtTabLayout.this) > getTabMaxWidth2(MtTabLayout.this)) {
				return;
			}
			
			int width = getMeasuredWidth();
			int widthMeasureMode = MeasureSpec.getMode(widthMeasureSpec);
			
			if (getTabMinWidth2(MtTabLayout.this) > 0 && width < getTabMinWidth2(MtTabLayout.this)) {
                width = getTabMinWidth2(MtTabLayout.this);
            }

			if (getTabMaxWidth2(MtTabLayout.this) > 0 && width > getTabMaxWidth2(MtTabLayout.this)) {
                width = getTabMaxWidth2(MtTabLayout.this);
            }

            if (width > 0) {
                switch (getTabIconMode2(MtTabLayout.this)) {
                    case ICON_MODE_TOP:
                    case ICON_MODE_BOTTOM:
                        if (textView != null) {
                            if (getTabMaxWidth2(MtTabLayout.this) > 0) {
                                textView.setMaxWidth(getTabMaxWidth2(MtTabLayout.this));
                            }
                            if (getTabMinWidth2(MtTabLayout.this) > 0) {
                                textView.setMinWidth(getTabMinWidth2(MtTabLayout.this));
                            }
                        }
                        break;
                    case ICON_MODE_LEFT:
                    case ICON_MODE_RIGHT:
                        if (textView != null) {
                            // In side-by-side modes, the icon's measured width is subtracted from
                            // the text bounds; for example, max 200 with a 40px icon lets the text
                            // be at most 160.
                            if (iconView != null && iconView.getMeasuredWidth() > 0) {
                                if (getTabMaxWidth2(MtTabLayout.this) > 0) {
                                    textView.setMaxWidth(getTabMaxWidth2(MtTabLayout.this) - iconView.getMeasuredWidth());
                                }
                                if (getTabMinWidth2(MtTabLayout.this) > 0) {
                                    textView.setMinWidth(getTabMinWidth2(MtTabLayout.this) - iconView.getMeasuredWidth());
                                }
                            } else {
                                if (getTabMaxWidth2(MtTabLayout.this) > 0) {
                                    textView.setMaxWidth(getTabMaxWidth2(MtTabLayout.this));
                                }
                                if (getTabMinWidth2(MtTabLayout.this) > 0) {
                                    textView.setMinWidth(getTabMinWidth2(MtTabLayout.this));
                                }
                            }
                        }
                        break;
                }
                // The second measure keeps the caller's mode but uses the clamped width.
                super.onMeasure(MeasureSpec.makeMeasureSpec(width, widthMeasureMode), heightMeasureSpec);
            }
        }
	}
	
	/**
	 * Holds the layout weakly, so the listener registered on the pager does not keep the layout
	 * reachable.
	 */
	public static class ViewPagerPageChangeListener implements ViewPager.OnPageChangeListener {

        public WeakReference<MtTabLayout> tabLayoutRef;
        public int previousScrollState;
        public int scrollState;
        public int pendingPosition;
		
		public ViewPagerPageChangeListener(MtTabLayout tabLayout) {
			pendingPosition = -1;
			tabLayoutRef = new WeakReference<MtTabLayout>(tabLayout);
		}

		@Override
		public void onPageScrollStateChanged(int state) {
			// The last two scroll states are kept because onPageSelected needs to know whether a
			// drag has just turned into settling.
			previousScrollState = scrollState;
            scrollState = state;
		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			
		}

		@Override
		public void onPageSelected(int position) {
            if (tabLayoutRef == null || tabLayoutRef.get() == null) {
                return;
            }
            
            MtTabLayout tabLayout = tabLayoutRef.get();

            // Only a drag followed by settling selects the tab; programmatic page changes do not
            // call back into selectTab.
            if (previousScrollState == ViewPager.SCROLL_STATE_DRAGGING && scrollState == ViewPager.SCROLL_STATE_SETTLING) {
                tabLayout.selectTab(position, SELECT_BY_VIEWPAGER);
            }
		}
	}

	public static class ViewPagerTabSelectionListener implements MtTabLayout.TabSelectionListener {

        /**
         * Holds the pager weakly; a cleared reference turns selection into a no-op.
         */
        public WeakReference<ViewPager> viewPagerRef;

        public ViewPagerTabSelectionListener(ViewPager viewPager) {
            viewPagerRef = new WeakReference<ViewPager>(viewPager);
        }

        @Override
        public void onTabSelected(Tab tab, int position) {
            if (viewPagerRef == null || viewPagerRef.get() == null) {
                return;
            }
            // Uses ViewPager's default setCurrentItem, which smooth-scrolls, and the page listener
            // above ignores the result.
            viewPagerRef.get().setCurrentItem(position);
        }
	}

	/**
	 * Holds a tab's data. fixedWidth applies in scroll mode, weight in fixed mode, and customWidth
	 * sizes the indicator under a custom view. A customView replaces the generated TabView.
	 */
	public static class Tab {
        public CharSequence text;
        public Drawable icon;
        public int fixedWidth;
        public float weight;
        public Object tag;
        public View customView;
        public int customWidth;

        /**
         * Set by addTabView for generated strip views, and cleared when a custom view is used or
         * when the tab is bound in the popup.
         */
        public TabView tabView;

        public Tab() {
        }

		public CharSequence getText() {
			return text;
		}

		public Drawable getIcon() {
			return icon;
		}

		public int getFixedWidth() {
			return fixedWidth;
		}
		
		public float getWeight() {
			return weight;
		}

        public void setTag(Object tag) {
            this.tag = tag;
        }
		
		public Object getTag() {
			return tag;
		}

		public void setCustomView(View customView) {
			this.customView = customView;
		}

		public View getCustomView() {
			return customView;
		}

        public void setCustomWidth(int customWidth) {
            this.customWidth = customWidth;
        }
		
		public int getCustomWidth() {
			return customWidth;
		}

		private void setTabView(TabView tabView) {
            this.tabView = tabView;
        }

        private TabView getTabView() {
            return tabView;
        }
	}

    public interface TabSelectionListener {
		void onTabSelected(Tab tab, int position);
	}

    public interface TabSelectionListener2 {
        //type 标识tab选中触发源。0表示代码调用触发，1表示用户点击触发，2表示ViewPager切换触发。
        void onTabSelected(Tab tab, int position, int type);
    }

    /**
     * Returns the selected tab position; PopupAdapter compares each cell's tab index against it.
     */
    private static int getTabWidth(MtTabLayout layout) {
		return layout.selectedTabPosition;
	}

	/**
	 * These static readers let the inner view classes read the layout's style fields at measure,
	 * bind and draw time, so the latest setter values are used.
	 */
	private static int getTabModeOf(MtTabLayout layout) {
		return layout.tabMode;
	}

	private static boolean getTabIndicatorVisibleOf(MtTabLayout layout) {
		return layout.tabIndicatorVisible;
	}

	private static int getTabIndicatorModeOf(MtTabLayout layout) {
		return layout.tabIndicatorMode;
	}

    private static Drawable getTabBackground(MtTabLayout layout) {
        return layout.tabBackground;
    }

    private static ColorStateList getTabTextColors2(MtTabLayout layout) {
        return layout.tabTextColors;
    }

    private static int getTabPaddingLeft2(MtTabLayout layout) {
        return layout.tabPaddingLeft;
    }

    private static int getTabPaddingRight2(MtTabLayout layout) {
        return layout.tabPaddingRight;
    }

    private static int getTabIconMode2(MtTabLayout layout) {
        return layout.tabIconMode;
    }

    private static int getTabIconInternal2(MtTabLayout layout) {
        return layout.tabIconInternal;
    }

    private static int getTabMinWidth2(MtTabLayout layout) {
        return layout.tabMinWidth;
    }

    private static int getTabMaxWidth2(MtTabLayout layout) {
        return layout.tabMaxWidth;
    }

    private static int getTabIndicatorHeight2(MtTabLayout layout) {
        return layout.tabIndicatorHeight;
    }

    private static boolean isBottomlineVisible(MtTabLayout layout) {
        return layout.bottomlineVisible;
    }

    private static int getBottomlineHeight(MtTabLayout layout) {
        return layout.bottomlineHeight;
    }
}
