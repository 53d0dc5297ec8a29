/*
 * Builds a horizontal header row of column titles above a list, where a column whose title has
 * type 1 and a non-empty option list becomes a clickable dropdown. Clicking it either hands off to
 * an external ConditionTypeClickListener or opens a masked popup holding a NetcastingSelectView
 * just below the row, flipping the title's arrow up until dismissal restores it. Options picked in
 * the select view are forwarded through notifySelected to selectListener. A pull-to-refresh
 * header, once registered, sets isPullRefreshing so that popups cannot open while a refresh runs.
 */
package com.sankuai.moviepro.views.block.netcasting;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.common.views.MaskPopupWindow;
import com.sankuai.moviepro.model.entities.netcasting.ColumnTitle;
import com.sankuai.moviepro.model.entities.netcasting.SelectItem;
import com.sankuai.moviepro.pull.PtrFrame;
import com.sankuai.moviepro.pull.PtrDrarevelFrameLayout;
import com.sankuai.moviepro.pull.PullHeader;
import com.sankuai.moviepro.pull.indicator.PullIndicator;

import java.util.List;

public class TypeListTitleView extends LinearLayout {
    /**
     * Holds the dropdown title TextView most recently built by setColumnTitles; restoreArrow only
     * resets this one.
     */
    public TextView titleView;

    /**
     * When set, clicks on the dropdown column go here instead of opening the built-in popup.
     */
    public void setConditionTypeClickListener(ConditionTypeClickListener conditionTypeClickListener) {
        this.conditionTypeClickListener = conditionTypeClickListener;
    }

    public ConditionTypeClickListener getConditionTypeClickListener() {
        return conditionTypeClickListener;
    }

    //点击触发层
    public FrameLayout titleContainer;

    /**
     * Bounds are set in initView because setCompoundDrawables draws nothing for a drawable without
     * bounds.
     */
    public Drawable arrowUp;
    public Drawable arrowDown;
    public NetcastingSelectView selectView;
    /**
     * Created lazily on the first showPopup and reused afterwards, so its dismiss listener and
     * mask are configured only once.
     */
    public MaskPopupWindow popupWindow;
    public NetcastingSelectView.OnItemSelectListener selectListener;
    public ConditionTypeClickListener conditionTypeClickListener;
    /**
     * Toggled by the pull header's refresh callbacks; while true, showPopup and showTitleAndPopup
     * return immediately.
     */
    public boolean isPullRefreshing = false;
    public interface ConditionTypeClickListener{
        void onConditionTypeClick();
    }

    public TypeListTitleView(Context context) {
        super(context);
        initView();
    }

    public TypeListTitleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * Selections arrive from selectView via the listener installed in initView; with no
     * selectListener they are dropped.
     */
    private void notifySelected(SelectItem item) {
        if(selectListener != null){
            selectListener.onItemSelected(item);
        }
    }

    /**
     * The select view is created here, not with the popup, so setColumnTitles can preset its index
     * before any popup exists.
     */
    public final void initView() {
        setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(34)));
        setBackgroundColor(getContext().getResources().getColor(R.color.k4));
        setOrientation(HORIZONTAL);
        arrowDown = getResources().getDrawable(R.drawable.aar);
        arrowDown.setBounds(0, 0, DensityUtils.dp2px(4.5f), DensityUtils.dp2px(3.5f));
        arrowUp = getResources().getDrawable(R.drawable.ab6);
        arrowUp.setBounds(0, 0, DensityUtils.dp2px(4.5f), DensityUtils.dp2px(3.5f));
        selectView = new NetcastingSelectView(getContext());
        selectView.setRequestListener((SelectItem item) -> notifySelected(item));
    }

    /**
     * Indexed by column position: two titles use twoColumnWeights, any other count uses
     * fourColumnWeights, so a list must hold at most four titles.
     */
    public float twoColumnWeights[] = {0.58f, 0.42f};
    public float fourColumnWeights[] = {0.51f, 0.16f, 0.16f, 0.17f};

    /**
     * Rebuilds the row from scratch on each call; a null or empty list hides the row instead.
     * cityType and typeName only affect the second column of a two-column plain row.
     */
    public void setColumnTitles(List<ColumnTitle> list, int cityType, int typeName) {
        if (ListUtils.isEmpty(list)) {
            setVisibility(GONE);
            return;
        }
        // Without this, each call would append another full set of columns to the old ones.
        if (getChildCount() > 0) {
            removeAllViews();
        }
        setVisibility(VISIBLE);
        int totalCount = list.size();
        boolean needMultiLine = false;

        // Any title with a line break switches the row to top alignment
        for (ColumnTitle item : list) {
            if (item.text.contains("\n")) {
                needMultiLine = true;
                break;
            }
        }

        // Multi-line titles get 4dp top padding and top gravity so single- and double-line cells
        // share a top edge; the 15dp right padding applies in both cases.
        if (needMultiLine) {
            setPadding(0, DensityUtils.dp2px(4f), DensityUtils.dp2px(15f), 0);
            setGravity(Gravity.TOP);
        } else {
            setPadding(0, 0, DensityUtils.dp2px(15f), 0);
            setGravity(Gravity.CENTER_VERTICAL);
        }

        for (int i = 0; i < totalCount; i++) {
            ColumnTitle item = list.get(i);
            TextView view = new TextView(getContext());
            view.setTextColor(getContext().getResources().getColor(R.color.gm));
            // A negative extra spacing of 3dp tightens the gap between the two lines a title may
            // wrap to.
            view.setLineSpacing(DensityUtils.dp2px(-3), 1f);
            view.setTextSize(11);
            // Preselects the option whose text equals the current title; the first match wins, and
            // if none matches the select view keeps its previous index.
            if (item.type == 1 && !ListUtils.isEmpty(item.selectList)) {
                for (int j = 0; j < item.selectList.size(); j++) {
                    SelectItem selectItem = item.selectList.get(j);
                    if (selectItem.text.equals(item.text)) {
                        if (selectView != null) {
                            selectView.setSelectIndex(j);
                        }
                        break;
                    }
                }
                view.setText(item.text);
                // The wrapper makes the whole cell clickable and carries the ColumnTitle as its
                // tag, which showPopup reads to load the options.
                titleContainer = new FrameLayout(getContext());
                addView(titleContainer);
                titleView = view;
                view.setCompoundDrawablePadding(DensityUtils.dp2px(4));
                // Keeps the arrow pointing up when the row is rebuilt while the popup is still
                // open.
                if (popupWindow != null && popupWindow.isShowing()) {
                    view.setCompoundDrawables(null, null, arrowUp, null);
                } else {
                    view.setCompoundDrawables(null, null, arrowDown, null);
                }
                titleContainer.setTag(item);
                // The cast works only because addView ran first, giving the container LinearLayout
                // params generated by this layout.
                LinearLayout.LayoutParams containerLayoutParams = (LayoutParams) titleContainer.getLayoutParams();
                containerLayoutParams.height = DensityUtils.dp2px(34);
                containerLayoutParams.width = 0;
                FrameLayout.LayoutParams layParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                if (!needMultiLine) {
                    layParams.gravity = Gravity.CENTER_VERTICAL;
                }
                // Width 0 lets weight share the space: in a two-column row, index 1 takes 0.42; in
                // a four-column row, index 3 takes 0.17.
                containerLayoutParams.weight = totalCount == 2 ? twoColumnWeights[i] : fourColumnWeights[i];
                if (i == 0) {
                    view.setPadding(DensityUtils.dp2px(15), 0, 0, 0);
                    view.setMaxLines(1);
                } else {
                    containerLayoutParams.leftMargin = DensityUtils.dp2px(12);
                    view.setMaxLines(2);
                    // In a two-column row the second title starts at the left of its cell; with
                    // more columns the trailing titles are right-aligned.
                    view.setGravity(totalCount == 2 ? Gravity.START : Gravity.END);
                    view.setEllipsize(TextUtils.TruncateAt.END);
                }

                view.setLayoutParams(layParams);
                titleContainer.addView(view);
                titleContainer.setOnClickListener((View v) -> onTitleClick(view, v));
            } else {
                view.setText(item.text);
                addView(view);
                LayoutParams layoutParams = (LayoutParams) view.getLayoutParams();
                layoutParams.height = LayoutParams.WRAP_CONTENT;
                layoutParams.width = 0;
                layoutParams.weight = totalCount == 2 ? twoColumnWeights[i] : fourColumnWeights[i];
                if (i == 0) {
                    view.setPadding(DensityUtils.dp2px(15), 0, 0, 0);
                    view.setMaxLines(1);
                } else {
                    view.setMaxLines(2);
                    // For cityType 3 with typeName 3, a two-column row right-aligns its second
                    // title instead of using the usual start alignment.
                    if (cityType == 3 && typeName == 3 && totalCount == 2) {
                        view.setGravity(Gravity.END);
                    } else {
                        view.setGravity(totalCount == 2 ? Gravity.START : Gravity.END);
                    }
                    view.setEllipsize(TextUtils.TruncateAt.END);
                }
            }
        }
    }

    /**
     * An external listener takes precedence; only without one does the view open its own popup.
     */
    private void onTitleClick(TextView titleView, View v) {
        if(conditionTypeClickListener != null){
            conditionTypeClickListener.onConditionTypeClick();
        }else{
            showTitleAndPopup(titleView, v);
        }
    }

    /**
     * Installed as the popup's dismiss listener, so any dismissal turns the arrow back down.
     */
    private void restoreArrow() {
        if (titleView != null) {
            titleView.setCompoundDrawablePadding(DensityUtils.dp2px(4));
            titleView.setCompoundDrawables(null, null, arrowDown, null);
        }
    }

    /**
     * A tagged ColumnTitle with no options aborts; a view without a ColumnTitle tag skips setData
     * and shows whatever options the select view already holds.
     */
    public final void showPopup(View v) {
        if (isPullRefreshing) {
            return;
        }
        Object tag = v.getTag();
        if (tag instanceof ColumnTitle) {
            ColumnTitle item = (ColumnTitle) tag;
            if (ListUtils.isEmpty(item.selectList)) {
                return;
            }
            selectView.setData(item.selectList);
        }
        if (popupWindow == null) {
            popupWindow = new MaskPopupWindow(selectView, DensityUtils.getScreenWidth(),
                              ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setFocusable(true);
            // Sets the semi-transparent dark mask drawn around the popup content.
            popupWindow.setMaskColor(Color.parseColor("#a0000000"));
            popupWindow.resetBounds();
            popupWindow.setOnDismissListener(this::restoreArrow);
            selectView.setBackgroundPopupWindow(popupWindow);
        }
        // The popup's top is placed at this row's bottom edge, in window coordinates: for a row at
        // y=200 with height 34dp, the popup starts at 200 plus that height.
        int[] loc = new int[2];
        getLocationInWindow(loc);
        popupWindow.updateAnchorBottom(this);
        popupWindow.showAtLocation(this, Gravity.TOP, loc[0], loc[1] + getHeight());
        popupWindow.animateContentIn(200);
    }

    /**
     * Flips the arrow up before delegating to showPopup, which does the data loading and
     * positioning.
     */
    public void showTitleAndPopup(TextView titleView, View v) {
        if (isPullRefreshing) {
            return;
        }
        titleView.setCompoundDrawablePadding(DensityUtils.dp2px(4));
        titleView.setCompoundDrawables(null, null, arrowUp, null);
        showPopup(v);
    }

    /**
     * Only the refresh begin and complete callbacks matter here; the other pull stages are
     * ignored. A null layout registers nothing.
     */
    public void setPtrDrarevelFrameLayout(PtrDrarevelFrameLayout ptrFrameLayout) {
        if (ptrFrameLayout == null) {
            return;
        }
        ptrFrameLayout.addPullHeader(new PullHeader() {
            @Override
            public void onReset(PtrFrame frame) {

            }

            @Override
            public void onPulling(PtrFrame frame, boolean status, byte trigger_entrance,
                          PullIndicator indicator) {

            }

            @Override
            public void onStartPull(PtrFrame frame) {

            }

            @Override
            public void onPullEnd(PtrFrame frame) {
            }

            @Override
            public void onRefreshBegin(PtrFrame frame) {
                setPullRefreshing(true);
            }

            @Override
            public void onRefreshComplete(PtrFrame frame) {
                setPullRefreshing(false);
            }
        });
    }

    public void setPullRefreshing(boolean pullRefreshing) {
        this.isPullRefreshing = pullRefreshing;
    }

    /**
     * Receives the options chosen in the popup's select view.
     */
    public void setRequestListener(NetcastingSelectView.OnItemSelectListener listener) {
        this.selectListener = listener;
    }

}
