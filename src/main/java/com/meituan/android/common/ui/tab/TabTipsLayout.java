/*
 * A horizontally scrolling strip of tab items built from a list of TabTipsModel. init reads the
 * styled attributes, falls back to built-in colors and drawables, and places one horizontal
 * LinearLayout inside the scroll view. setTabTipsModelList keeps the list and rebuilds that layout
 * with one child per model: either the model's own view or a generated TextView. It then adds a
 * trailing Space. Each child's position matches its model's index, and updateTabText and
 * updateTabExpend rely on this to restyle a child and update its model flags. The expose listener
 * must be set before the list is given, because it is called during the rebuild.
 */
package com.meituan.android.common.ui.tab;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.meituan.android.common.ui.R;
import com.meituan.android.common.ui.utils.ColorUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

/**
 * 标签tips,支持滚动
 */
public class TabTipsLayout extends HorizontalScrollView {

    //默认文本颜色
    public static final String COLOR_TEXT_DEFAULT = "#666666";
    //选中文本颜色
    public static final String COLOR_TEXT_SELECTED = "#06C1AE";
    /**
     * Read by the guarded methods on entry: when PatchProxy.isSupport returns true, the call goes
     * through accessDispatch and the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 标签扩展展开的icon
     */
    public Drawable extendDrawable;

    /**
     * 标签扩展背景展开的icon
     */
    public Drawable extendBackDrawable;

    /**
     * 标签扩展被选中的icon
     */
    public Drawable extendSelectDrawable;

    /**
     * 标签扩展背景被选中的icon
     */
    public Drawable extendSelectBackDrawable;

    /**
     * 配置项，默认文本颜色
     */
    public String textColorDefault;

    /**
     * 配置项，选中文本颜色
     */
    public String textColorSelected;

    /**
     * 配置项，文本大小
     */
    public float textSize;

    /**
     * The only child of the scroll view. Its width wraps its content, so the strip scrolls once
     * the items exceed the screen. Child i is the view for model i, followed by the trailing
     * Space.
     */
    public LinearLayout tabsLayout;

    //标签数据配置
    public List<TabTipsModel> tabTipsModelList;

    //item点击监听回调
    public TabTipsLayout.OnTabTipsClickListener tabClickListener;

    //item曝光监听回调
    public TabTipsLayout.ExposeMgeListener exposeMgeListener;

    /**
     * Item views in model order, excluding the trailing Space. It is cleared and refilled on every
     * rebuild.
     */
    public List<View> viewList;

    public Resources mRes;

    /**
     * Static, so every instance shares it, and the value from the most recent init is used by all
     * dp2px calls.
     */
    public static float density;

    public TabTipsLayout(Context context) {
        this(context, null);
    }

    public TabTipsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    /**
     * Runs once from the constructors and must finish before any data is set, since it creates
     * tabsLayout and viewList, which the other methods use.
     */
    private void init(final Context context, final AttributeSet attrs) {
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false,
                "6af9a8546466a337094b81011d9b5b17", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false,
                    "6af9a8546466a337094b81011d9b5b17");
            return;
        }

        mRes = getResources();
        density = mRes.getDisplayMetrics().density;

        // Each attribute is optional: a missing string or drawable comes back null and is replaced
        // below, and a missing text size falls back to the library dimension in pixels.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TabTipsLayout);
        textColorDefault = typedArray.getString(R.styleable.TabTipsLayout_colorTextDefault);
        textColorSelected = typedArray.getString(R.styleable.TabTipsLayout_colorTextSelected);
        extendDrawable = typedArray.getDrawable(R.styleable.TabTipsLayout_drawableExtend);
        extendSelectBackDrawable = typedArray.getDrawable(R.styleable.TabTipsLayout_drawableExtendSelectBack);
        extendSelectDrawable = typedArray.getDrawable(R.styleable.TabTipsLayout_drawableExtendSelect);
        extendBackDrawable = typedArray.getDrawable(R.styleable.TabTipsLayout_drawableExtendBack);
        textSize = typedArray.getDimension(R.styleable.TabTipsLayout_android_textSize, mRes.getDimension(R.dimen.commonui_tab_tips_text_size));
        // The TypedArray is recycled only after every attribute has been read; reading from it
        // afterwards is not allowed.
        typedArray.recycle();

        // Color values stay as strings and are parsed through ColorUtils each time a TextView is
        // styled.
        if (textColorDefault == null) {
            textColorDefault = COLOR_TEXT_DEFAULT;
        }

        if (textColorSelected == null) {
            textColorSelected = COLOR_TEXT_SELECTED;
        }

        if (extendDrawable == null) {
            extendDrawable = ContextCompat.getDrawable(getContext(), R.drawable.commonui_tab_tips_extend);
        }

        if (extendBackDrawable == null) {
            extendBackDrawable = ContextCompat.getDrawable(getContext(), R.drawable.commonui_tab_tips_extend_back);
        }

        if (extendSelectBackDrawable == null) {
            extendSelectBackDrawable = ContextCompat.getDrawable(getContext(), R.drawable.commonui_tab_tips_select_extend_back);
        }

        if (extendSelectDrawable == null) {
            extendSelectDrawable = ContextCompat.getDrawable(getContext(), R.drawable.commonui_tab_tips_select_extend);
        }
        setBackgroundColor(ContextCompat.getColor(getContext(), R.color.commonui_white));
        setHorizontalScrollBarEnabled(false);
        // Built in code, not inflated. Its 15dp side margins inset the first and last items from
        // the edges of the scroll view.
        tabsLayout = new LinearLayout(getContext());
        tabsLayout.setOrientation(LinearLayout.HORIZONTAL);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.MATCH_PARENT);
        layoutParams.setMargins(dp2px(15), 0, dp2px(15), 0);
        tabsLayout.setLayoutParams(layoutParams);
        tabsLayout.setGravity(Gravity.CENTER_VERTICAL);
        addView(tabsLayout);
        viewList = new ArrayList<>();
    }

    public void setTabClickListener(TabTipsLayout.OnTabTipsClickListener tabClickListener) {
        this.tabClickListener = tabClickListener;
    }

    public void setExposeListener(TabTipsLayout.ExposeMgeListener exposeMgeListener) {
        this.exposeMgeListener = exposeMgeListener;
    }

    public List<TabTipsModel> getTabTipsModelList() {
        return tabTipsModelList;
    }

    /**
     * Counts models, not children, so the trailing Space and any views added by addCustomView are
     * not included.
     */
    public int itemSize() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2bb8c49bb2403419f5b7e5bd4ebfb4c6", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2bb8c49bb2403419f5b7e5bd4ebfb4c6")).intValue();
        }
        return tabTipsModelList != null ? tabTipsModelList.size() : 0;
    }

    public List<View> getViewList() {
        return viewList;
    }

    /**
     * The model list cleared here is the caller's own list object, because setTabTipsModelList
     * stores the reference without copying it.
     */
    public void clear() {
        if (tabTipsModelList != null) {
            tabTipsModelList.clear();
        }

        if (tabsLayout != null) {
            tabsLayout.removeAllViews();
        }

        if (viewList != null) {
            viewList.clear();
        }
    }

    /**
     * A null or empty list is ignored, so the old items stay on screen; call clear to empty the
     * strip.
     */
    public void setTabTipsModelList(List<TabTipsModel> tabTipsModelList) {
        if (PatchProxy.isSupport(new Object[]{tabTipsModelList}, this, changeQuickRedirect, false,
                "daec84ee397475e38c436f8be42c6240", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{tabTipsModelList}, this, changeQuickRedirect, false,
                    "daec84ee397475e38c436f8be42c6240");
            return;
        }

        if (tabTipsModelList == null || tabTipsModelList.size() == 0) {
            return;
        }

        this.tabTipsModelList = tabTipsModelList;
        initLayoutWithData();
    }

    /**
     * 切换扩展条目的图标
     *
     * @param tabTipsModel   切换的item对象
     * @param index          切换item的下标
     * @param isSelectedIcon 切换图标是否选中扩展图标
     */
    public void updateTabExpend(TabTipsModel tabTipsModel, int index, boolean isSelectedIcon) {
        if (PatchProxy.isSupport(new Object[]{tabTipsModel, index, isSelectedIcon ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false,
                "07f7e2d53e2c44d9d5eace5f41715796", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{tabTipsModel, index, isSelectedIcon ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false,
                    "07f7e2d53e2c44d9d5eace5f41715796");
            return;
        }

        if (tabTipsModel == null || tabTipsModelList == null || tabsLayout == null || index < 0 || index >= tabTipsModelList.size()) {
            return;
        }

        View view = tabsLayout.getChildAt(index);
        if (view != null && view instanceof TextView) {
            tabTipsModel.isIconSelected = isSelectedIcon;
            if (isSelectedIcon) {
                // setTextViewDrawable only shows the icon when the model's isExtend is true;
                // otherwise it clears the compound drawables whatever icon is passed.
                setTextViewDrawable(tabTipsModel, (TextView) view, tabTipsModel.isTextSelected ? extendSelectBackDrawable : extendBackDrawable);
            } else {
                setTextViewDrawable(tabTipsModel, (TextView) view, tabTipsModel.isTextSelected ? extendSelectDrawable : extendDrawable);
            }
        }

    }

    /**
     * 切换条目列表文本内容
     *
     * @param tabTipsModel     切换的item对象
     * @param index            切换item的下标
     * @param isSelectedBottom 切换item文本是否选中
     */
    public void updateTabText(TabTipsModel tabTipsModel, int index, boolean isSelectedBottom) {
        if (PatchProxy.isSupport(new Object[]{tabTipsModel, index, isSelectedBottom ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false,
                "ca3f9d28f20e90bea0fbcddd64f0aa32", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{tabTipsModel, index, isSelectedBottom ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false,
                    "ca3f9d28f20e90bea0fbcddd64f0aa32");
            return;
        }

        if (tabTipsModel == null || tabTipsModelList == null || tabsLayout == null || index < 0 || index >= tabTipsModelList.size()) {
            return;
        }

        View view = tabsLayout.getChildAt(index);
        if (view != null && view instanceof TextView) {
            TextView textView = (TextView) view;
            textView.setText(tabTipsModel.text);

            tabTipsModel.isTextSelected = isSelectedBottom;
            // The second argument, 0, is passed to ColorUtils.parseColor together with the
            // configured color string.
            textView.setTextColor(ColorUtils.parseColor(isSelectedBottom ? textColorSelected : textColorDefault, 0));
            view.setSelected(isSelectedBottom);
            if (isSelectedBottom) {
                setTextViewDrawable(tabTipsModel, textView, tabTipsModel.isIconSelected ? extendSelectBackDrawable : extendSelectDrawable);
            } else {
                setTextViewDrawable(tabTipsModel, textView, extendDrawable);
            }
        }
    }

    /**
     * Swaps the child at index for the given view. viewList, the model list and click listeners
     * are not touched, so the new view gets no tab click callback. The upper bound accepts index
     * equal to the model count.
     */
    public void updateView(View view, int index) {
        if (PatchProxy.isSupport(new Object[]{view, index}, this, changeQuickRedirect, false,
                "4f13a09331e16264c51cf5dc3a584b76", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view, index}, this, changeQuickRedirect, false,
                    "4f13a09331e16264c51cf5dc3a584b76");
            return;
        }

        if (view == null || tabsLayout == null || tabTipsModelList == null || index < 0 || index > tabTipsModelList.size()) {
            return;
        }

        View curView = tabsLayout.getChildAt(index);
        tabsLayout.removeView(curView);
        tabsLayout.addView(view, index);
    }

    /**
     * Inserts at index, which shifts every later child up by one. After that, index-based calls
     * such as updateTabText reach the child one position further along than before. The inserted
     * view is not added to viewList and gets no click listener.
     */
    public void addCustomView(View view, int index) {
        if (PatchProxy.isSupport(new Object[]{view, index}, this, changeQuickRedirect, false,
                "782c5fa07de0d20b8aaca9fb8b842937", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view, index}, this, changeQuickRedirect, false,
                    "782c5fa07de0d20b8aaca9fb8b842937");
            return;
        }

        if (view == null || tabsLayout == null || tabTipsModelList == null || index < 0 || index > tabTipsModelList.size()) {
            return;
        }

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The same 10dp right margin and vertical centering as createItemView, so custom views
        // line up with the model items.
        layoutParams.setMargins(0, 0, dp2px(10), 0);
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        view.setLayoutParams(layoutParams);
        tabsLayout.addView(view, index);
    }

    private void initLayoutWithData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "42e788ad07fd27b4a20d9f1beeacd04e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "42e788ad07fd27b4a20d9f1beeacd04e");
            return;
        }
        // Starts from an empty layout each time, so calling this again with a new list replaces,
        // rather than appends, the earlier items and Space.
        tabsLayout.removeAllViews();
        viewList.clear();
        for (int index = 0; index < tabTipsModelList.size(); index++) {
            final TabTipsModel tipModel = tabTipsModelList.get(index);
            View itemView;
            if (tipModel.view != null) {
                // A model with its own view uses that view; otherwise a TextView is generated from
                // its text and isExtend flag.
                itemView = createItemView(tipModel);
                tabsLayout.addView(itemView);
            } else {
                itemView = createItemTextView(tipModel);
                tabsLayout.addView(itemView);
            }
            viewList.add(itemView);
            // Copied into a final local so the click listener created in this iteration reports
            // this item's position.
            final int finalIndex = index;
            //点击事件
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener field is read when the click happens, so setTabClickListener
                    // can be called before or after the list is set.
                    if (tabClickListener != null) {
                        tabClickListener.tabTipsClick(tipModel, finalIndex);
                    }
                }
            });
            //曝光监听
            if (exposeMgeListener != null) {
                exposeMgeListener.exposeTabTipMge(tabsLayout, itemView, tipModel, index);
            }
        }

        // The 16dp Space sits after all items. With three models, for example, children 0 to 2 are
        // the items and child 3 is the Space.
        if (tabsLayout.getChildCount() > 0) {
            //右侧留白
            Context context = tabsLayout.getContext();
            Space space = new Space(context);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(dp2px(16), ViewGroup.LayoutParams.MATCH_PARENT);
            space.setLayoutParams(layoutParams);
            tabsLayout.addView(space);
        }
    }

    /**
     * Overwrites the layout params of the caller's view and returns the same view. If that view
     * already has a parent, Android's addView throws IllegalStateException.
     */
    private View createItemView(TabTipsModel tipModel) {
        if (PatchProxy.isSupport(new Object[]{tipModel}, this, changeQuickRedirect, false, "7a36c8c8dc0c690219603c5ee810f592", 4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(new Object[]{tipModel}, this, changeQuickRedirect, false, "7a36c8c8dc0c690219603c5ee810f592");
        }
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 0, dp2px(10), 0);
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        tipModel.view.setLayoutParams(layoutParams);
        return tipModel.view;
    }

    /**
     * A fixed 83dp by 32dp pill that stays on a single line, so longer text is cut with an
     * ellipsis at the end. It starts in the unselected color with the unselected extend icon.
     */
    private TextView createItemTextView(final TabTipsModel tipModel) {
        if (PatchProxy.isSupport(new Object[]{tipModel}, this, changeQuickRedirect, false, "aa8f14a2923c9433fa19fdccea96c0c1", 4611686018427387904L)) {
            return (TextView) PatchProxy.accessDispatch(new Object[]{tipModel}, this, changeQuickRedirect, false, "aa8f14a2923c9433fa19fdccea96c0c1");
        }
        TextView itemView = new TextView(getContext());
        // COMPLEX_UNIT_PX is used because getDimension has already converted the attribute to
        // pixels.
        itemView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        LinearLayout.LayoutParams layoutParams =
                new LinearLayout.LayoutParams(dp2px(83), dp2px(32));
        layoutParams.setMargins(0, 0, dp2px(10), 0);
        itemView.setLayoutParams(layoutParams);
        itemView.setSingleLine();
        itemView.setEllipsize(TextUtils.TruncateAt.END);
        itemView.setTextColor(ColorUtils.parseColor(textColorDefault, 0));
        itemView.setText(tipModel.text);
        itemView.setGravity(Gravity.CENTER);
        itemView.setBackgroundResource(R.drawable.commonui_tab_tips_textview_bg);
        itemView.setCompoundDrawablePadding(dp2px(4));
        itemView.setPadding(dp2px(10), 0, dp2px(10), 0);
        setTextViewDrawable(tipModel, itemView, extendDrawable);
        return itemView;
    }

    /**
     * setCompoundDrawables draws using the drawable's own bounds, so bounds are set to 6dp by 4dp
     * first; without them the icon would draw with whatever bounds the drawable already has. Each
     * Drawable field is one shared instance, placed on every extendable TextView.
     */
    private void setTextViewDrawable(TabTipsModel tipModel, TextView textView, Drawable iconDrawable) {
        if (PatchProxy.isSupport(new Object[]{tipModel, textView, iconDrawable}, this, changeQuickRedirect, false, "868f07b13b5f7035746e2a1935823c13", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{tipModel, textView, iconDrawable}, this, changeQuickRedirect, false, "868f07b13b5f7035746e2a1935823c13");
            return;
        }
        if (tipModel.isExtend) {
            iconDrawable.setBounds(0, 0, dp2px(6), dp2px(4));
            textView.setCompoundDrawables(null, null, iconDrawable, null);
        } else {
            textView.setCompoundDrawables(null, null, null, null);
        }
    }

    /**
     * Truncates instead of rounding: at density 2.75, 15dp gives 41.25 and becomes 41 pixels.
     */
    private int dp2px(int dp) {
        return (int) (dp * density);
    }

    /**
     * Receives the model and its position in the list when an item built by initLayoutWithData is
     * clicked.
     */
    public interface OnTabTipsClickListener {
        void tabTipsClick(TabTipsLayout.TabTipsModel tabTipsModel, int index);
    }

    /**
     * Receives tabsLayout, the item view, its model and index once per item during each rebuild.
     */
    public interface ExposeMgeListener {
        void exposeTabTipMge(ViewGroup parent, View view, TabTipsLayout.TabTipsModel tabTipsModel, int index);
    }

    /**
     * isTextSelected and isIconSelected are written by the update methods and read to pick icons.
     * hasExpose is not read or written by TabTipsLayout itself.
     */
    public static class TabTipsModel {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String text;
        public Object tag;
        public boolean isExtend;
        public boolean isTextSelected;
        public boolean isIconSelected;
        public boolean hasExpose;
        public View view;

        /**
         * Leaves text null and isExtend false, so a model made this way shows only the given view.
         */
        public TabTipsModel(View view) {
            this.view = view;
        }

        /**
         * Models made this way have no view, so initLayoutWithData generates a TextView for them.
         */
        public TabTipsModel(String text, boolean isExtend) {
            this.text = text;
            this.isExtend = isExtend;
        }
    }
}
