/*
 * Builds a vertical card of platform performance data: a header inflated once, followed by rows
 * generated from a PlatformPerformance each time it is bound. bindPerformance removes the rows
 * from the previous bind. It then appends box office rows, then play count and heat rows, then
 * either a supplied award view or wrapped rank lines, with thin horizontal dividers between them.
 * Every generated view is recorded in childViews. That list tells the next bind what to remove,
 * and the later builders check it to decide on dividers and row heights. Each method first offers
 * its call to PatchProxy and runs its own body only when no dispatch happens.
 */
package com.sankuai.moviepro.views.block.movienetdetail;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.FontUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.model.entities.netcasting.wbdetail.headerinfo.HotData;
import com.sankuai.moviepro.model.entities.netcasting.wbdetail.headerinfo.PlatHotData;
import com.sankuai.moviepro.model.entities.netcasting.wbdetail.headerinfo.PlatformRank;
import com.sankuai.moviepro.model.entities.wbmoviedetail.PlatformPerformance;
import com.sankuai.moviepro.modules.knb.KnbNavigator;
import com.sankuai.moviepro.utils.MovieProUtils;
import com.sankuai.moviepro.views.block.boxoffice.DynamicAwardView;
import com.sankuai.moviepro.views.customviews.textview.APTextView;

import java.util.ArrayList;
import java.util.List;

public class PlatformPerformanceBlock extends LinearLayout {
    /**
     * Handed to PatchProxy.isSupport at the start of every method to decide whether that call is
     * dispatched instead of running the body below it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public View headerView;
    public TextView titleView;
    public ImageView tipIcon;
    /**
     * Views appended below the header by the current bind, in insertion order; a non-empty list
     * also tells later builders that content already sits above them.
     */
    public List<View> childViews;
    /**
     * Weight sets for four-item type-0 rows: parentWeights widens the first column and
     * childWeights the last, each summing to 1.0, while defaultWeights gives equal shares in every
     * other case.
     */
    public float[] parentWeights;
    public float[] childWeights;
    public float[] defaultWeights;
    /**
     * Navigator from the latest bind, read when rank labels and hot-data items are clicked; a null
     * value makes those clicks do nothing.
     */
    public KnbNavigator jumpHandler;

    /**
     * Appends one type-0 hot row per boxAndViewList entry, with a divider between consecutive rows
     * and none after the last; the position passed on makes only the first row use the shorter
     * first-row height.
     */
    private void setBoxOfficeLayout(PlatformPerformance platformPerformance) {
        Object[] objArr = {platformPerformance};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, 14642579)) {
            PatchProxy.accessDispatch(objArr, this, redirect, 14642579);
        } else if (!ListUtils.isEmpty(platformPerformance.boxAndViewList)) {
            int size = platformPerformance.boxAndViewList.size();
            for (int i = 0; i < size; i++) {
                LinearLayout createHotLayout = createHotLayout(platformPerformance.boxAndViewList.get(i), i, 0);
                addView(createHotLayout);
                // Inside the loop size is always positive, so the deciding test is i != size - 1;
                // with three entries, dividers follow rows 0 and 1 only.
                if (size > 0 && i != size - 1) {
                    View horizontalDivideView = getHorizontalDivideView();
                    addView(horizontalDivideView);
                    this.childViews.add(horizontalDivideView);
                }
                this.childViews.add(createHotLayout);
            }
        }
    }

    /**
     * Builds the 2dp by 36dp separator that fillSubItems places right after the first item of a
     * type-0 parent row.
     */
    public final View createVerticalDivider() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, 1166328)) {
            return (View) PatchProxy.accessDispatch(objArr, this, redirect, 1166328);
        }
        View view = new View(getContext());
        view.setLayoutParams(new LinearLayout.LayoutParams(DensityUtils.dp2px(2.0f), DensityUtils.dp2px(36.0f)));
        view.setBackground(getResources().getDrawable(R.drawable.ahy));
        return view;
    }

    /**
     * Measures text with a fresh Paint at raw size 10 and passes the result through dp2px, so the
     * returned width scales with screen density; setPlatRankLayout uses it to place line breaks
     * for its size-10 rank labels.
     */
    public final int measureTextWidth(String text) {
        Object[] objArr = {text};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, 12780106)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, redirect, 12780106)).intValue();
        }
        Paint paint = new Paint();
        paint.setTextSize(10.0f);
        return DensityUtils.dp2px(paint.measureText(text));
    }

    /**
     * Lays out rank labels as wrapped rows in two passes: the first assigns each label a line
     * number and marks labels that open a line, the second builds one horizontal LinearLayout per
     * line holding the labels with that number.
     */
    private void setPlatRankLayout(PlatformPerformance platformPerformance) {
        Object[] objArr = {platformPerformance};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, 11882887)) {
            PatchProxy.accessDispatch(objArr, this, redirect, 11882887);
            return;
        }
        if (!ListUtils.isEmpty(platformPerformance.platformRank)) {
            // Exactly one divider ends up ahead of the rank rows: this branch covers the case
            // where rows already exist, and the isEmpty check after the loop covers the case where
            // none do.
            if (this.childViews.size() > 0) {
                View horizontalDivideView = getHorizontalDivideView();
                addView(horizontalDivideView);
                this.childViews.add(horizontalDivideView);
            }
            int size = platformPerformance.platformRank.size();
            int maxLineWidth = DensityUtils.getScreenWidth() - DensityUtils.dp2px(52.0f);
            int lineWidth = 0;
            int lastLine = 0;
            // Assign each rank to a line, starting a new line once the accumulated text width exceeds the available width
            for (int i = 0; i < size; i++) {
                PlatformRank platformRank = platformPerformance.platformRank.get(i);
                String rankDetail = platformRank.rankDetail;
                // Labels with an empty rankDetail are neither measured nor given an index here, so
                // the line they join depends on the index value they already carried.
                if (!TextUtils.isEmpty(rankDetail)) {
                    lineWidth += measureTextWidth(rankDetail);
                    // Integer division is positive exactly when lineWidth >= maxLineWidth. The
                    // item that crosses the limit opens the next line and the running width
                    // restarts at that item's width.
                    if (lineWidth / maxLineWidth > 0) {
                        lastLine++;
                        platformRank.isFirst = true;
                        lineWidth = measureTextWidth(rankDetail);
                    }
                    platformRank.index = lastLine;
                }
            }
            if (this.childViews.isEmpty()) {
                View horizontalDivideView2 = getHorizontalDivideView();
                addView(horizontalDivideView2);
                this.childViews.add(horizontalDivideView2);
            }
            // Each line rescans the whole list for a matching index, so labels keep their list
            // order within a line.
            for (int line = 0; line < lastLine + 1; line++) {
                LinearLayout linearLayout = new LinearLayout(getContext());
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                for (int i = 0; i < platformPerformance.platformRank.size(); i++) {
                    if (platformPerformance.platformRank.get(i).index == line) {
                        TextView textView = new TextView(getContext());
                        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        textView.setLayoutParams(layoutParams2);
                        textView.setText(platformPerformance.platformRank.get(i).rankDetail);
                        if (!TextUtils.isEmpty(platformPerformance.platformRank.get(i).jumpUrl)) {
                            final String jumpUrl = platformPerformance.platformRank.get(i).jumpUrl;
                            textView.setOnClickListener(view -> openUrl(jumpUrl, view));
                        }
                        textView.setTextSize(10.0f);
                        textView.setTextColor(getResources().getColor(R.color.hn));
                        // Every label except the very first one and each line's opening label gets
                        // a 15dp left gap from its neighbour.
                        if (i != 0 && !platformPerformance.platformRank.get(i).isFirst) {
                            layoutParams2.setMargins(DensityUtils.dp2px(15.0f), 0, 0, 0);
                        }
                        linearLayout.addView(textView);
                    }
                }
                if (lastLine == 0) {
                    layoutParams.setMargins(DensityUtils.dp2px(12.0f), DensityUtils.dp2px(9.0f), 0, DensityUtils.dp2px(10.0f));
                } else if (line == 0) {
                    layoutParams.setMargins(DensityUtils.dp2px(12.0f), DensityUtils.dp2px(9.0f), 0, 0);
                } else if (line == lastLine) {
                    layoutParams.setMargins(DensityUtils.dp2px(12.0f), DensityUtils.dp2px(5.0f), 0, DensityUtils.dp2px(10.0f));
                } else {
                    layoutParams.setMargins(DensityUtils.dp2px(12.0f), DensityUtils.dp2px(5.0f), 0, 0);
                }
                linearLayout.setLayoutParams(layoutParams);
                addView(linearLayout);
                this.childViews.add(linearLayout);
            }
        }
    }

    /**
     * Creates a row container with a 12dp left margin, fills it through fillSubItems and returns
     * it. Its height depends on the type, on whether this is the first row, and on whether any
     * item carries a total value. Type 0 judges the first row by the position argument, type 1 by
     * whether childViews is still empty, and any other type keeps WRAP_CONTENT.
     */
    public final LinearLayout createHotLayout(PlatHotData platHotData, int position, int type) {
        Object[] objArr = {platHotData, Integer.valueOf(position), Integer.valueOf(type)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, 4903748)) {
            return (LinearLayout) PatchProxy.accessDispatch(objArr, this, redirect, 4903748);
        }
        LinearLayout linearLayout = new LinearLayout(getContext());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(DensityUtils.dp2px(12.0f), 0, 0, 0);
        if (type == 0) {
            boolean hasTotalValue = hasTotalValue(platHotData);
            // First rows get 64dp with a total value or 47dp without; later rows get 74dp or 57dp
            // and centre their items vertically.
            if (position == 0) {
                if (hasTotalValue) {
                    layoutParams.height = DensityUtils.dp2px(64.0f);
                } else {
                    layoutParams.height = DensityUtils.dp2px(47.0f);
                }
            } else {
                if (hasTotalValue) {
                    layoutParams.height = DensityUtils.dp2px(74.0f);
                } else {
                    layoutParams.height = DensityUtils.dp2px(57.0f);
                }
                linearLayout.setGravity(Gravity.CENTER_VERTICAL);
            }
        } else if (type == 1) {
            boolean hasTotalValue2 = hasTotalValue(platHotData);
            if (hasTotalValue2) {
                if (this.childViews.size() > 0) {
                    layoutParams.height = DensityUtils.dp2px(74.0f);
                    linearLayout.setGravity(Gravity.CENTER_VERTICAL);
                } else {
                    layoutParams.height = DensityUtils.dp2px(64.0f);
                }
            } else if (this.childViews.size() > 0) {
                layoutParams.height = DensityUtils.dp2px(57.0f);
                linearLayout.setGravity(Gravity.CENTER_VERTICAL);
            } else {
                layoutParams.height = DensityUtils.dp2px(47.0f);
            }
        }
        // The params must be attached before fillSubItems runs, because it reads this container's
        // height to decide whether to reveal each item's total line.
        linearLayout.setLayoutParams(layoutParams);
        fillSubItems(platHotData, linearLayout, type);
        return linearLayout;
    }

    /**
     * Only writes values that are present: an empty title keeps the text already shown, and an
     * empty tipInfo leaves the icon's visibility as it was.
     */
    private void setTitleLayout(PlatformPerformance platformPerformance) {
        Object[] objArr = {platformPerformance};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, 7281422)) {
            PatchProxy.accessDispatch(objArr, this, redirect, 7281422);
            return;
        }
        if (!TextUtils.isEmpty(platformPerformance.title)) {
            this.titleView.setText(platformPerformance.title);
        }
        if (!TextUtils.isEmpty(platformPerformance.tipInfo)) {
            this.tipIcon.setVisibility(View.VISIBLE);
            this.tipIcon.setOnClickListener(view -> showTip(platformPerformance, view));
        }
    }

    /**
     * Inflates one item view per subList entry into the row, each with width 0 and a weight, so
     * the row's width is split by the chosen weights; subtitle, value and unit texts come from the
     * matching HotData.
     */
    public final void fillSubItems(PlatHotData platHotData, LinearLayout linearLayout, int type) {
        float[] weights;
        Object[] objArr = {platHotData, linearLayout, Integer.valueOf(type)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, 10519848)) {
            PatchProxy.accessDispatch(objArr, this, redirect, 10519848);
            return;
        }
        int size = platHotData.subList.size();
        boolean isParent = platHotData.isParent;
        // Only a four-item type-0 row gets parent or child weights; every weight array holds four
        // entries and is indexed from 0 up to size - 1.
        if (size != 4 || type != 0) {
            weights = this.defaultWeights;
        } else if (isParent) {
            weights = this.parentWeights;
        } else {
            weights = this.childWeights;
        }
        for (int index = 0; index < size; index++) {
            View itemView = inflate(getContext(), R.layout.yo, null);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.weight = weights[index];
            itemView.setLayoutParams(layoutParams);
            TextView subTitleView = (TextView) itemView.findViewById(R.id.title);
            subTitleView.setTypeface(FontUtils.getTypeface(getContext(), "fonts/maoyanheiti_regular.otf"));
            TextView valueView = (TextView) itemView.findViewById(R.id.sx);
            valueView.setTypeface(FontUtils.getTypeface(getContext(), "fonts/maoyanheiti_regular.otf"));
            TextView unitView = (APTextView) itemView.findViewById(R.id.t2);
            HotData hotData = platHotData.subList.get(index);
            subTitleView.setText(hotData.subTitle);
            valueView.setText(hotData.valueDesc);
            unitView.setText(hotData.unitDesc);
            TextView textView = (TextView) itemView.findViewById(R.id.bur);
            // The total line is revealed on every item of a 74dp row, even when that item has no
            // total of its own; its text is set below only when the item's totalValueDesc is
            // non-empty.
            if (linearLayout.getLayoutParams().height == DensityUtils.dp2px(74.0f)) {
                textView.setVisibility(View.VISIBLE);
            }
            linearLayout.addView(itemView);
            if (!TextUtils.isEmpty(hotData.totalValueDesc)) {
                textView.setVisibility(View.VISIBLE);
                textView.setText(hotData.totalValueDesc);
            }
            if (type == 1 && size > 2) {
                subTitleView.setTextSize(10.0f);
            }
            // In a type-0 parent row the first value is size 15 with a 6dp top margin and later
            // values size 12 with 8dp. In a type-0 child row every value is 15 with 6dp. Type-1
            // rows use 12 with 8dp throughout. A parent row also gets a vertical divider right
            // after its first item.
            if (index == 0) {
                if (type == 0) {
                    if (isParent) {
                        linearLayout.addView(createVerticalDivider());
                    }
                    valueView.setTextSize(15.0f);
                    ((ConstraintLayout.LayoutParams) valueView.getLayoutParams()).setMargins(0, DensityUtils.dp2px(6.0f), 0, 0);
                } else {
                    valueView.setTextSize(12.0f);
                    ((ConstraintLayout.LayoutParams) valueView.getLayoutParams()).setMargins(0, DensityUtils.dp2px(8.0f), 0, 0);
                }
            } else {
                // Later items get a 10dp left gap; this params object is already attached to the
                // item, so the margin takes effect at the next layout pass.
                layoutParams.setMargins(DensityUtils.dp2px(10.0f), 0, 0, 0);
                if (type == 0) {
                    if (!isParent) {
                        valueView.setTextSize(15.0f);
                        ((ConstraintLayout.LayoutParams) valueView.getLayoutParams()).setMargins(0, DensityUtils.dp2px(6.0f), 0, 0);
                    } else {
                        valueView.setTextSize(12.0f);
                        ((ConstraintLayout.LayoutParams) valueView.getLayoutParams()).setMargins(0, DensityUtils.dp2px(8.0f), 0, 0);
                    }
                } else {
                    valueView.setTextSize(12.0f);
                    ((ConstraintLayout.LayoutParams) valueView.getLayoutParams()).setMargins(0, DensityUtils.dp2px(8.0f), 0, 0);
                }
            }
            // Only items with a jumpUrl become clickable, and the listener captures this item's
            // own HotData.
            if (!TextUtils.isEmpty(hotData.jumpUrl)) {
                itemView.setOnClickListener(view -> openHotDataUrl(hotData, view));
            }
        }
    }

    /**
     * Appends one type-1 row per playCountAndHeatList entry. A divider goes before an entry when
     * childViews is non-empty and the entry is either the first or not the last. With three
     * entries after box office rows, dividers precede entries 0 and 1 but not 2.
     */
    private void setPlatPlayDataLayout(PlatformPerformance platformPerformance) {
        Object[] objArr = {platformPerformance};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, 4741864)) {
            PatchProxy.accessDispatch(objArr, this, redirect, 4741864);
        } else if (!ListUtils.isEmpty(platformPerformance.playCountAndHeatList)) {
            int size = platformPerformance.playCountAndHeatList.size();
            for (int i = 0; i < size; i++) {
                if (this.childViews.size() > 0 && (i == 0 || i != size - 1)) {
                    View horizontalDivideView = getHorizontalDivideView();
                    addView(horizontalDivideView);
                    this.childViews.add(horizontalDivideView);
                }
                LinearLayout createHotLayout = createHotLayout(platformPerformance.playCountAndHeatList.get(i), i, 1);
                addView(createHotLayout);
                this.childViews.add(createHotLayout);
            }
        }
    }

    /**
     * Creates the view list and weight arrays before initViews; fillSubItems reads the arrays on
     * every bind.
     */
    public PlatformPerformanceBlock(@NonNull Context context) {
        super(context);
        Object[] objArr = {context};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, 4437855)) {
            PatchProxy.accessDispatch(objArr, this, redirect, 4437855);
            return;
        }
        this.childViews = new ArrayList();
        this.parentWeights = new float[]{0.28f, 0.24f, 0.24f, 0.24f};
        this.childWeights = new float[]{0.24f, 0.24f, 0.24f, 0.28f};
        this.defaultWeights = new float[]{1.0f, 1.0f, 1.0f, 1.0f};
        initViews();
    }

    /**
     * Inflates the header layout into this view itself and looks up the title and tip icon inside
     * it. These views are never added to childViews, so every rebind keeps them.
     */
    public void initViews() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, 6224075)) {
            PatchProxy.accessDispatch(objArr, this, redirect, 6224075);
            return;
        }
        inflate(getContext(), R.layout.yp, this);
        this.headerView = findViewById(R.id.a7w);
        setBackground(getResources().getDrawable(R.drawable.d8));
        this.titleView = (TextView) this.headerView.findViewById(R.id.bpl);
        this.tipIcon = (ImageView) this.headerView.findViewById(R.id.bo_);
        setPadding(0, 0, 0, DensityUtils.dp2px(2.0f));
        setOrientation(LinearLayout.VERTICAL);
    }

    /**
     * Hides the tip icon and the view R.id.bb3; setTitleLayout only ever makes the icon visible,
     * never hides it.
     */
    public void hideTip() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, 3316677)) {
            PatchProxy.accessDispatch(objArr, this, redirect, 3316677);
            return;
        }
        this.tipIcon.setVisibility(View.GONE);
        findViewById(R.id.bb3).setVisibility(View.GONE);
    }

    /**
     * Builds a 0.5dp-high full-width line inset 12dp on the left and 10dp on the right, filled
     * with a nearly transparent white.
     */
    private View getHorizontalDivideView() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, 764112)) {
            return (View) PatchProxy.accessDispatch(objArr, this, redirect, 764112);
        }
        View view = new View(getContext());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(0.5f));
        layoutParams.setMargins(DensityUtils.dp2px(12.0f), 0, DensityUtils.dp2px(10.0f), 0);
        view.setLayoutParams(layoutParams);
        view.setBackgroundColor(Color.parseColor("#0DFFFFFF"));
        return view;
    }

    /**
     * Returns true as soon as any sub item has a non-empty totalValueDesc; an empty subList gives
     * false.
     */
    public final boolean hasTotalValue(PlatHotData platHotData) {
        Object[] objArr = {platHotData};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, 5825763)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, redirect, 5825763)).booleanValue();
        }
        for (int i = 0; i < platHotData.subList.size(); i++) {
            if (!TextUtils.isEmpty(platHotData.subList.get(i).totalValueDesc)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Rebuilds the card for new data; a null argument hides the whole block and returns before any
     * existing rows are removed.
     */
    public void bindPerformance(PlatformPerformance platformPerformance, KnbNavigator knbNavigator, final DynamicAwardView dynamicAwardView) {
        Object[] objArr = {platformPerformance, knbNavigator, dynamicAwardView};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, 4431379)) {
            PatchProxy.accessDispatch(objArr, this, redirect, 4431379);
            return;
        }
        if (platformPerformance == null) {
            setVisibility(View.GONE);
            return;
        }
        setVisibility(View.VISIBLE);
        // Only views recorded in childViews are removed, which keeps the inflated header; clearing
        // the list afterwards resets the divider and height decisions of the builders below.
        if (!ListUtils.isEmpty(this.childViews)) {
            for (int i = 0; i < this.childViews.size(); i++) {
                removeView(this.childViews.get(i));
            }
        }
        this.childViews.clear();
        // Stored for rank and hot-data clicks, while the header listener uses the navigator
        // argument captured directly.
        this.jumpHandler = knbNavigator;
        if (!TextUtils.isEmpty(platformPerformance.jumpUrl)) {
            this.headerView.setOnClickListener(view -> openPerformanceUrl(knbNavigator, platformPerformance, view));
        } else {
            this.headerView.setOnClickListener(null);
        }
        // Order matters because each builder checks childViews for dividers and heights: box
        // office rows come first, then play data rows, then the award view or the rank lines.
        setTitleLayout(platformPerformance);
        setBoxOfficeLayout(platformPerformance);
        setPlatPlayDataLayout(platformPerformance);
        // When an award view is given, it takes the rank list's place and the rank list is not
        // built. It is tracked in childViews so the next bind removes it.
        if (dynamicAwardView != null) {
            dynamicAwardView.setContentPadding(10);
            dynamicAwardView.setLineLeftRightMargin(10);
            addView(dynamicAwardView);
            this.childViews.add(dynamicAwardView);
            return;
        }
        setPlatRankLayout(platformPerformance);
    }

    /**
     * Opens the card's own jumpUrl through the navigator captured at bind time; a null navigator
     * makes the click do nothing.
     */
    private void openPerformanceUrl(KnbNavigator knbNavigator, PlatformPerformance platformPerformance, View view) {
        Object[] objArr = {knbNavigator, platformPerformance, view};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, 16591110)) {
            PatchProxy.accessDispatch(objArr, this, redirect, 16591110);
        } else if (knbNavigator != null) {
            knbNavigator.openLink(getContext(), platformPerformance.jumpUrl);
        }
    }

    /**
     * Rank label clicks route here with the URL captured when that label was built.
     */
    private void openUrl(String url, View view) {
        Object[] objArr = {url, view};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, 16494847)) {
            PatchProxy.accessDispatch(objArr, this, redirect, 16494847);
        } else if (this.jumpHandler != null) {
            this.jumpHandler.openLink(getContext(), url);
        }
    }

    private void openHotDataUrl(HotData hotData, View view) {
        Object[] objArr = {hotData, view};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, 16211587)) {
            PatchProxy.accessDispatch(objArr, this, redirect, 16211587);
        } else if (this.jumpHandler != null) {
            this.jumpHandler.openLink(getContext(), hotData.jumpUrl);
        }
    }

    /**
     * Passes the tapped icon, this block and tipInfo to MovieProUtils.showPopupWithOffset to show
     * the tip popup.
     */
    private void showTip(PlatformPerformance platformPerformance, View view) {
        Object[] objArr = {platformPerformance, view};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, 9676095)) {
            PatchProxy.accessDispatch(objArr, this, redirect, 9676095);
            return;
        }
        MovieProUtils.showPopupWithOffset(getContext(), view, this, platformPerformance.tipInfo, false, 1, true);
    }

    /**
     * Binds without an award view, so the rank lines are built in its place.
     */
    public void bindPerformanceSimple(PlatformPerformance platformPerformance, KnbNavigator knbNavigator) {
        Object[] objArr = {platformPerformance, knbNavigator};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, 9643613)) {
            PatchProxy.accessDispatch(objArr, this, redirect, 9643613);
        } else {
            bindPerformance(platformPerformance, knbNavigator, null);
        }
    }
}
