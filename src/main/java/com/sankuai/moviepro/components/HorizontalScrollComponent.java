/*
 * Builds a horizontally scrolling row of text tabs and tracks which one is selected. setData fills
 * an inner LinearLayout with one TextView per TabItem, tagged with its list position, and
 * updateItemStyles repaints every child from the shared selectedIndex, giving the selected one the
 * selected background and text color and recording its text. Taps arrive in onClick, which moves
 * the selection and forwards the position to the ItemClickListener; scroll changes are forwarded
 * to the same listener. scrollToIndex and smoothScrollToItem select an item and then, after a
 * delay, scroll so it comes into view. Most methods first let PatchProxy take the call and return
 * early when it does.
 */
package com.sankuai.moviepro.components;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.common.utils.ViewUtils;

import java.util.List;

/**
 * A single OnClickListener, this view, serves every tab, so onClick tells tabs apart only by the
 * Integer tag that createItemView sets.
 */
public class HorizontalScrollComponent extends HorizontalScrollView implements View.OnClickListener {
    /**
     * When PatchProxy.isSupport reports true for this redirect, a method hands its arguments to
     * accessDispatch and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Input to setData: items gives the tab texts in display order, and selectedIndex becomes the
     * initial selection without being checked against the list size.
     */
    public static class TabData {
        public static ChangeQuickRedirect changeQuickRedirect;
        public List<TabItem> items;
        public int selectedIndex;

        public TabData() {}

        public TabData(List<TabItem> items, int selectedIndex) {
            Object[] objArr = {items, new Integer(selectedIndex)};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 16189943)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 16189943);
                return;
            }
            this.items = items;
            this.selectedIndex = selectedIndex;
        }
    }

    /**
     * setData uses only text from each item, and uses the item's list position rather than its
     * index field as the view tag; selectable is read by onClick when the already selected tab is
     * tapped again.
     */
    public static class TabItem {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int extraLeft;
        public int extraRight;
        public int index;
        public String text;
        public boolean selectable;

        /**
         * Leaves text null and selectable false.
         */
        public TabItem() {
            Object[] objArr = new Object[0];
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 3407409)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 3407409);
                return;
            }
            this.extraLeft = 0;
            this.extraRight = 0;
        }

        public TabItem(int index, String text) {
            Object[] objArr = {new Integer(index), text};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 1030908)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 1030908);
                return;
            }
            this.index = index;
            this.text = text;
            this.extraLeft = 0;
            this.extraRight = 0;
        }

        public TabItem(int index, String text, boolean selectable) {
            Object[] objArr = {new Integer(index), text, new Byte(selectable ? (byte) 1 : 0)};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 8435805)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 8435805);
                return;
            }
            this.index = index;
            this.text = text;
            this.selectable = selectable;
            this.extraLeft = 0;
            this.extraRight = 0;
        }

        /**
         * Leaves selectable false, so tapping this item while it is selected does not notify the
         * listener again.
         */
        public TabItem(int index, int extraLeft, int extraRight, String text) {
            Object[] objArr = {new Integer(index), new Integer(extraLeft), new Integer(extraRight), text};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 1703121)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 1703121);
                return;
            }
            this.index = index;
            this.extraLeft = extraLeft;
            this.extraRight = extraRight;
            this.text = text;
        }
    }

    /**
     * onItemClick is reached through notifyItemClick after a tap; onScrolled is reached from
     * onScrollChanged with the current horizontal scroll offset and this view.
     */
    public interface ItemClickListener {
        void onItemClick(int position);

        void onScrolled(int position, View view);
    }

    /**
     * The only direct child of this scroll view, added once in initViews and reused; setData
     * empties and refills it, so child i always matches data.items.get(i).
     */
    public LinearLayout container;
    public int containerPadding;
    /**
     * When greater than zero, replaces itemMargin as the first tab's left margin; it is read only
     * in setData, so it must be set before that call.
     */
    public int firstLeftMargin;
    public ItemClickListener itemClickListener;
    /**
     * Only setData updates this, so it holds the size of the last accepted list.
     */
    public int itemCount;
    /**
     * itemHeight, itemMargin and itemPadding are read when views are built in setData and
     * createItemView, so changing them affects only tabs built afterwards.
     */
    public int itemHeight;
    public int itemMargin;
    public int itemPadding;
    /**
     * Starts at -1 in both constructors, so no tab tag matches it until another value is stored.
     */
    public int pendingIndex;
    public Drawable selectedBackground;
    /**
     * Defaults to 0 before any setData; it may point past the children, in which case no tab is
     * styled as selected.
     */
    public int selectedIndex;
    public int selectedTextColor;
    public Drawable normalBackground;
    /**
     * Written only by updateItemStyles, so it stays null until the first repaint and keeps its old
     * value when the selection matches no child.
     */
    public String selectedName;
    public TabData data;
    public ImageView indicator;
    public int textColor;

    /**
     * pendingIndex is set before initViews, and the attribute-set constructor below repeats the
     * same steps.
     */
    public HorizontalScrollComponent(Context context) {
        super(context);
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 8300718)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 8300718);
            return;
        }
        this.pendingIndex = -1;
        initViews();
    }

    /**
     * Does nothing when no listener has been registered.
     */
    public final void notifyItemClick(int position) {
        Object[] objArr = {new Integer(position)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 11049040)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 11049040);
            return;
        }
        ItemClickListener listener = this.itemClickListener;
        if (listener != null) {
            listener.onItemClick(position);
        }
    }

    /**
     * The Integer tag carries the position that onClick reads back; the padding is horizontal only
     * because the height comes from the layout params that setData applies. The text color set
     * here is replaced by updateItemStyles, and setTextSize with a float uses scaled pixels.
     */
    public final TextView createItemView(int index, String text) {
        Object[] objArr = {new Integer(index), text};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 10983012)) {
            return (TextView) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 10983012);
        }
        TextView textView = new TextView(getContext());
        int padding = this.itemPadding;
        textView.setPadding(padding, 0, padding, 0);
        textView.setText(text);
        textView.setTextColor(getResources().getColor(R.color.component_hex_606266));
        textView.setTextSize(13.0f);
        textView.setTag(Integer.valueOf(index));
        textView.setGravity(Gravity.CENTER);
        textView.setOnClickListener(this);
        return textView;
    }

    /**
     * Selects the tab, then compares the tab's on-screen rectangle with this view's to choose a
     * scroll: none when the tab is fully shown, a jump to its left edge when its visible part is
     * not inside this view, or a nudge by its hidden width when it is clipped at one edge.
     */
    public void scrollToIndex(final int index) {
        Object[] objArr = {new Integer(index)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 12840728)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 12840728);
            return;
        }
        setSelectedIndex(index);
        // index must be a valid child index. Otherwise childAt is null and the getGlobalVisibleRect
        // call below throws.
        final View childAt = this.container.getChildAt(index);
        // Both rectangles are taken in global screen coordinates, so they can be compared
        // directly.
        final Rect visibleRect = new Rect();
        getGlobalVisibleRect(visibleRect);
        final Rect childRect = new Rect();
        childAt.getGlobalVisibleRect(childRect);
        final int measuredWidth = childAt.getMeasuredWidth();
        if (!visibleRect.contains(childRect)) {
            // The rectangles and width are measured now but the scroll runs 200 ms later; the same
            // delay is used in every branch.
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    HorizontalScrollComponent.this.scrollTo(childAt.getLeft(), 0);
                }
            }, 200L);
        } else if (childRect.right - childRect.left < measuredWidth) {
            // A tab whose visible width is smaller than its measured width and which touches the
            // left edge is clipped on the left; a clipped tab touching neither edge is left as it
            // is.
            if (childRect.left == visibleRect.left) {
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Example: a 100 px tab showing 40 px at the left edge scrolls by 40 - 100
                        // = -60, moving the content right by 60 px so the whole tab shows.
                        HorizontalScrollComponent.this.scrollBy((childRect.right - childRect.left) - measuredWidth, 0);
                    }
                }, 200L);
            } else if (childRect.right == visibleRect.right) {
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Example: a 100 px tab showing 40 px at the right edge scrolls by 100 -
                        // 40 = 60, revealing its hidden 60 px.
                        HorizontalScrollComponent.this.scrollBy(measuredWidth - (childRect.right - childRect.left), 0);
                    }
                }, 200L);
            }
        }
    }

    /**
     * Runs from both constructors: converts the dp sizes, builds the container and creates default
     * backgrounds only when none have been set.
     */
    public final void initViews() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 942353)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 942353);
            return;
        }
        // Tabs are 30 dp tall with 10 dp padding and 10 dp margins on each side; the container has
        // 20 dp padding at both ends.
        this.itemHeight = DensityUtils.dp2px(30.0f);
        this.itemPadding = DensityUtils.dp2px(10.0f);
        this.itemMargin = DensityUtils.dp2px(10.0f);
        this.containerPadding = DensityUtils.dp2px(20.0f);
        this.container = new LinearLayout(getContext());
        LinearLayout linearLayout = this.container;
        int padding = this.containerPadding;
        linearLayout.setPadding(padding, 0, padding, 0);
        this.container.setOrientation(LinearLayout.HORIZONTAL);
        this.selectedTextColor = getResources().getColor(R.color.hex_ffffff);
        this.textColor = getResources().getColor(R.color.component_hex_606266);
        this.container.setGravity(Gravity.CENTER_VERTICAL);
        setHorizontalScrollBarEnabled(false);
        // HorizontalScrollView accepts one child, so every tab goes into this container rather
        // than into the scroll view itself.
        addView(this.container);
        // The default selected background is a rounded rectangle with 2 dp corners filled with a
        // parsed color.
        if (this.selectedBackground == null) {
            this.selectedBackground = new GradientDrawable();
            ((GradientDrawable) this.selectedBackground).setCornerRadius((float) DensityUtils.dp2px(2.0f));
            ((GradientDrawable) this.selectedBackground).setColor(Color.parseColor("#eb0029"));
        }
        if (this.normalBackground == null) {
            // Unselected tabs each receive a new drawable built from this one's constant state in
            // updateItemStyles, so they do not share one instance.
            this.normalBackground = getResources().getDrawable(android.R.color.transparent);
        }
    }

    /**
     * Selects the tab, and for any index other than 0 waits 500 ms before measuring, so freshly
     * added tabs can be laid out first.
     */
    public void smoothScrollToItem(final int index) {
        Object[] objArr = {new Integer(index)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 9121569)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 9121569);
        } else {
            setSelectedIndex(index);
            if (index == 0) {
                return;
            }
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    // getLeft is in container coordinates, container padding included; only tabs
                    // starting beyond one screen width trigger a scroll, so a tab cut off near the
                    // right edge but starting within the first screen stays where it is.
                    if (getContainer(HorizontalScrollComponent.this).getChildAt(index).getLeft() > DensityUtils.getScreenWidth()) {
                        HorizontalScrollComponent horizontalScrollComponent = HorizontalScrollComponent.this;
                        // Example: with left at 1200 px and a 1080 px screen, the view scrolls
                        // smoothly to 1200 px minus 8 dp, leaving that tab 8 dp from the start.
                        horizontalScrollComponent.smoothScrollTo(getContainer(horizontalScrollComponent).getChildAt(index).getLeft() - DensityUtils.dp2px(8.0f), 0);
                    }
                }
            }, 500L);
        }
    }

    /**
     * Sets the first tab's left margin to 0; setData rebuilds the layout params, so this must run
     * after setData to last. The first child is cast to TextView.
     */
    public void resetFirstMargin() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 3222577)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 3222577);
            return;
        }
        LinearLayout linearLayout = this.container;
        if (linearLayout != null && linearLayout.getChildCount() > 0) {
            TextView textView = (TextView) this.container.getChildAt(0);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) textView.getLayoutParams();
            layoutParams.leftMargin = 0;
            textView.setLayoutParams(layoutParams);
        }
    }

    /**
     * Returns null when no data was set, the list is empty, or selectedIndex is not below the list
     * size; otherwise the selected TabItem.
     */
    public TabItem getSelectedEntry() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 1244384)) {
            return (TabItem) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 1244384);
        }
        TabData tabData = this.data;
        if (tabData == null || ListUtils.isEmpty(tabData.items) || this.data.items.size() <= this.selectedIndex) {
            return null;
        }
        return this.data.items.get(this.selectedIndex);
    }

    /**
     * The index is bounded by the child count; both the model and the view are updated, so
     * getSelectedEntry sees the new text, while selectedName changes only at the next repaint.
     */
    public void updateItemText(int index, String text) {
        Object[] objArr = {new Integer(index), text};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 12712348)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 12712348);
        } else if (this.container != null && index < this.container.getChildCount()) {
            this.data.items.get(index).text = text;
            ((TextView) this.container.getChildAt(index)).setText(text);
        }
    }

    /**
     * Applies only to tabs that exist now; the next setData recreates them with itemPadding. Every
     * child is cast to TextView.
     */
    public void setItemTextPadding(int left, int top, int right, int bottom) {
        Object[] objArr = {new Integer(left), new Integer(top), new Integer(right), new Integer(bottom)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 3174165)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 3174165);
            return;
        }
        for (int i = 0; i < this.container.getChildCount(); i++) {
            ((TextView) this.container.getChildAt(i)).setPadding(left, top, right, bottom);
        }
    }

    /**
     * Replaces the padding from initViews; since setData reuses the container and only removes its
     * children, this padding survives later setData calls.
     */
    public void setContainerPadding(int left, int top, int right, int bottom) {
        Object[] objArr = {new Integer(left), new Integer(top), new Integer(right), new Integer(bottom)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 195711)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 195711);
            return;
        }
        LinearLayout linearLayout = this.container;
        if (linearLayout != null) {
            linearLayout.setPadding(left, top, right, bottom);
        }
    }

    /**
     * Only stores the drawables; tabs are repainted at the next updateItemStyles call, for example
     * from setSelectedIndex or setData. The normal drawable must provide a constant state, since
     * newDrawable is called on it.
     */
    public void setBackgrounds(Drawable drawable, Drawable normalBackground) {
        this.selectedBackground = drawable;
        this.normalBackground = normalBackground;
    }

    /**
     * Repaints every child from selectedIndex: plain TextView children are styled directly, and
     * FrameLayout children through their item_txt TextView; other child types are skipped.
     */
    public final void updateItemStyles() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 3267871)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 3267871);
            return;
        }
        for (int i = 0; i < this.container.getChildCount(); i++) {
            // Starts as true and is cleared when the position differs from selectedIndex, so at
            // most one child gets the selected style.
            boolean selected = true;
            if (this.container.getChildAt(i) instanceof TextView) {
                TextView textView = (TextView) this.container.getChildAt(i);
                if (i != this.selectedIndex) {
                    selected = false;
                }
                if (selected) {
                    ViewUtils.setViewBackground(textView, this.selectedBackground);
                    textView.setTextColor(this.selectedTextColor);
                    this.selectedName = textView.getText().toString();
                } else {
                    // A fresh copy per tab, so each unselected tab has its own drawable state.
                    ViewUtils.setViewBackground(textView, this.normalBackground.getConstantState().newDrawable());
                    textView.setTextColor(this.textColor);
                }
            } else if (this.container.getChildAt(i) instanceof FrameLayout) {
                // Lets a child be a FrameLayout wrapping the text, with the style applied to its
                // item_txt view instead of the frame.
                TextView itemTxt = (TextView) ((FrameLayout) this.container.getChildAt(i)).findViewById(R.id.item_txt);
                if (i != this.selectedIndex) {
                    selected = false;
                }
                if (selected) {
                    ViewUtils.setViewBackground(itemTxt, this.selectedBackground);
                    itemTxt.setTextColor(this.selectedTextColor);
                    this.selectedName = itemTxt.getText().toString();
                } else {
                    ViewUtils.setViewBackground(itemTxt, this.normalBackground.getConstantState().newDrawable());
                    itemTxt.setTextColor(this.textColor);
                }
            }
        }
    }

    /**
     * Example: with tab 2 selected, tapping tab 4 sets selectedIndex to 4, repaints and notifies
     * 4; tapping tab 2 again notifies 2 only if items.get(2).selectable is true, without
     * repainting.
     */
    @Override
    public void onClick(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 10426346)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 10426346);
            return;
        }
        Integer index = (Integer) view.getTag();
        // Hides the indicator when the tapped tab is the pending one; with pendingIndex at -1 this
        // never matches.
        if (index.intValue() == this.pendingIndex) {
            this.indicator.setVisibility(View.INVISIBLE);
        }
        if (index.intValue() != this.selectedIndex) {
            this.selectedIndex = index.intValue();
            updateItemStyles();
            notifyItemClick(index.intValue());
        } else if (this.data.items.get(index.intValue()).selectable) {
            notifyItemClick(index.intValue());
        }
    }

    /**
     * Passes getScrollX() and this view to the listener on every scroll change, including
     * programmatic scrolls from the scroll methods above.
     */
    @Override
    public void onScrollChanged(int left, int top, int oldLeft, int oldTop) {
        Object[] objArr = {new Integer(left), new Integer(top), new Integer(oldLeft), new Integer(oldTop)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 921558)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 921558);
            return;
        }
        ItemClickListener listener = this.itemClickListener;
        if (listener != null) {
            listener.onScrolled(getScrollX(), this);
        }
    }

    /**
     * Casts and delegates to setData(TabData); an argument of another type throws
     * ClassCastException.
     */
    public void setData(Object tabData) {
        setData((TabData) tabData);
    }

    /**
     * Stores the color and repaints at once, unlike setBackgrounds.
     */
    public void setItemSelectTextColor(int selectedTextColor) {
        Object[] objArr = {new Integer(selectedTextColor)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 13841938)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 13841938);
            return;
        }
        this.selectedTextColor = selectedTextColor;
        updateItemStyles();
    }

    /**
     * Stores the color for unselected tabs and repaints at once.
     */
    public void setItemTextColor(int textColor) {
        Object[] objArr = {new Integer(textColor)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 6033813)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 6033813);
            return;
        }
        this.textColor = textColor;
        updateItemStyles();
    }

    /**
     * Repaints only when the index changes; an index matching no child leaves every tab styled as
     * unselected.
     */
    public void setSelectedIndex(int selectedIndex) {
        Object[] objArr = {new Integer(selectedIndex)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 5310262)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 5310262);
        } else if (selectedIndex != this.selectedIndex) {
            this.selectedIndex = selectedIndex;
            updateItemStyles();
        }
    }

    /**
     * Counts tabs from the last accepted setData, 0 before any.
     */
    public int getItemCount() {
        return this.itemCount;
    }

    public int getSelectedIndex() {
        return this.selectedIndex;
    }

    public String getSelectedName() {
        return this.selectedName;
    }

    /**
     * A null, item-less or empty TabData is ignored and the current tabs stay. Otherwise every tab
     * is rebuilt: each gets itemMargin on both sides, so with the defaults neighbours are 20 dp
     * apart and the ends add 20 dp of container padding.
     */
    public void setData(TabData tabData) {
        Object[] objArr = {tabData};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 8491663)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 8491663);
        } else if (tabData != null && tabData.items != null && tabData.items.size() != 0) {
            this.data = tabData;
            this.itemCount = tabData.items.size();
            this.container.removeAllViews();
            // Assigned directly rather than through setSelectedIndex, because the repaint must
            // wait until the new views exist, at the end of this method.
            this.selectedIndex = tabData.selectedIndex;
            for (int i = 0; i < this.itemCount; i++) {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, this.itemHeight);
                // Example: with firstLeftMargin 6 dp, tab 0 gets a 6 dp left margin and the others
                // 10 dp; with 0, all get 10 dp.
                if (i != 0 || this.firstLeftMargin <= 0) {
                    layoutParams.leftMargin = this.itemMargin;
                } else {
                    layoutParams.leftMargin = this.firstLeftMargin;
                }
                layoutParams.rightMargin = this.itemMargin;
                TextView itemView = createItemView(i, tabData.items.get(i).text);
                this.container.addView(itemView, layoutParams);
            }
            updateItemStyles();
        }
    }

    /**
     * Same setup as the one-argument constructor, used when the view is inflated from layout XML.
     */
    public HorizontalScrollComponent(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Object[] objArr = {context, attributeSet};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 3408369)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 3408369);
            return;
        }
        this.pendingIndex = -1;
        initViews();
    }

    /**
     * Static accessor for the container, used from the delayed runnable in smoothScrollToItem.
     */
    public static LinearLayout getContainer(HorizontalScrollComponent component) {
        return component.container;
    }

    /**
     * Takes effect only at the next setData.
     */
    public void setFirstLeftMargin(int firstLeftMargin) {
        this.firstLeftMargin = firstLeftMargin;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Takes effect only at the next setData, which builds new layout params.
     */
    public void setItemMargin(int itemMargin) {
        this.itemMargin = itemMargin;
    }

    /**
     * Takes effect only for tabs created by the next setData; setItemTextPadding changes existing
     * ones.
     */
    public void setItemPadding(int itemPadding) {
        this.itemPadding = itemPadding;
    }
}
