/*
 * Renders a tabbed table of marketing figures for one date. The constructor inflates the layout
 * and wires a tab strip, a vertical RecyclerView and a show-more toggle. showData later picks the
 * list that matches selectedTab out of a ScheduleMarketingVO and copies it into marketings, with a
 * blank entry of the same type at index 0 that every sort leaves in place. Tab clicks, toggle
 * clicks and sort requests from the adapter all work through the shared marketingVO, marketings,
 * selectedTab and expanded fields. showError swaps the table for a status panel; for unclassified
 * errors that panel has a retry button that reports position 3 to actionListener.
 */
package com.sankuai.moviepro.views.fragments.movieboard;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.common.utils.CollectionUtils;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.components.HorizontalScrollComponent;
import com.sankuai.moviepro.model.entities.movieboard.ScheduleMarketing;
import com.sankuai.moviepro.model.entities.movieboard.ScheduleMarketingBaiduVO;
import com.sankuai.moviepro.model.entities.movieboard.ScheduleMarketingVO;
import com.sankuai.moviepro.model.entities.movieboard.ScheduleMarketingWeiboVO;
import com.sankuai.moviepro.model.entities.movieboard.ScheduleMarketingWeixinVO;
import com.sankuai.moviepro.model.entities.movieboard.ScheduleMarketingWuliaoVO;
import com.sankuai.moviepro.model.exception.EmptyDataException;
import com.sankuai.moviepro.model.restapi.RetrofitException;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.views.adapter.movieboard.CalendarAnalysisAdapter;
import com.sankuai.moviepro.views.adapter.movieboard.ScheduleMarketingAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own click listener for the show-more toggle and as the adapter's OnTabListener, so
 * sort requests from the list arrive in onTabSelected and header clears arrive in onTabsCleared.
 */
public class MarketingScheduleLayout extends LinearLayout
        implements View.OnClickListener, CalendarAnalysisAdapter.OnTabListener {

    /**
     * Checked by every method through PatchProxy.isSupport; when a redirect applies,
     * PatchProxy.accessDispatch takes the call and the rest of the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public HorizontalScrollComponent scrollTabs;
    public RecyclerView recyclerView;
    public ScheduleMarketingAdapter adapter;
    public TextView dateText;

    public View statusLayout;
    public DisplayMoreLayout moreLayout;

    /**
     * When non-empty, index 0 holds a blank placeholder added by showData and the rest is a copy
     * of the selected tab's list; onTabSelected reorders it in place.
     */
    public List<ScheduleMarketing> marketings;

    // 0物料，1微博，2公众号，3百度指数
    public int selectedTab;
    /**
     * Read by onTabSelected and showData to choose between a list cut to four entries and the full
     * list; onClick flips it.
     */
    public boolean expanded;
    /**
     * Last data passed to showData, redrawn on tab and toggle clicks; null until showData first
     * runs.
     */
    public ScheduleMarketingVO marketingVO;

    /**
     * Delegates through the two-argument constructor, which is where the context field gets
     * assigned.
     */
    public MarketingScheduleLayout(Context context) {
        this(context, null);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, 3501138)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, 3501138);
        }
    }

    /**
     * Constant string passed as the first argument of every click event that the tab listener
     * writes.
     */
    private String getMptCid() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 7304574)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 7304574);
        }
        return "c_qoics0e2";
    }

    /**
     * Runs the three-argument constructor first and then stores context; showData and showError
     * read this field when they build the date label.
     */
    public MarketingScheduleLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, 2308950)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, 2308950);
            return;
        }
        this.context = context;
    }

    public Context context;

    /**
     * bindViews must run before the tab strip is configured, because it assigns scrollTabs,
     * dateText and statusLayout.
     */
    public MarketingScheduleLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (PatchProxy.isSupport(new Object[]{context, attrs, defStyleAttr}, this, changeQuickRedirect, 4885688)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, defStyleAttr}, this, changeQuickRedirect, 4885688);
            return;
        }
        // Starts on the first tab, collapsed, with an empty list, so onTabSelected has something
        // to check before any data arrives.
        selectedTab = 0;
        expanded = false;
        marketings = new ArrayList<>();
        // Inflated with this as the parent, so the layout's children are attached directly and
        // findViewById on this finds them.
        View contentView = LinearLayout.inflate(getContext(), R.layout.k1, this);
        bindViews(contentView);
        recyclerView = findViewById(R.id.ake);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        moreLayout = findViewById(R.id.y2);
        moreLayout.setOnClickListener(this);
        // The adapter reports sort requests and header clears back to this class through
        // onTabSelected and onTabsCleared.
        adapter = new ScheduleMarketingAdapter();
        adapter.setOnTabChangeListener(this);
        recyclerView.setAdapter(adapter);

        // Four tabs with ids -1 to 2; the click listener below stores its index argument, not the
        // id, as selectedTab, and showData maps 0 to 3 onto its four lists.
        ArrayList<HorizontalScrollComponent.TabItem> list = new ArrayList<>();
        list.add(new HorizontalScrollComponent.TabItem(-1, context.getString(R.string.ww)));
        list.add(new HorizontalScrollComponent.TabItem(0, context.getString(R.string.aru)));
        list.add(new HorizontalScrollComponent.TabItem(1, context.getString(R.string.arz)));
        list.add(new HorizontalScrollComponent.TabItem(2, context.getString(R.string.cp)));
        scrollTabs.setItemTextColor(getContext().getColor(R.color.gm));
        scrollTabs.setItemSelectTextColor(getContext().getColor(R.color.jr));
        scrollTabs.setBackgrounds(this.getSelectedDrawable(), this.getUnSelectedDrawable());
        scrollTabs.setItemMargin(DensityUtils.dp2px(5.0f));
        scrollTabs.setContainerPadding(0, 0, 0, 0);
        // Passes 0 together with the list, the same value selectedTab starts at.
        scrollTabs.setData(new HorizontalScrollComponent.TabData(list, 0));
        scrollTabs.resetFirstMargin();
        scrollTabs.setItemClickListener(new HorizontalScrollComponent.ItemClickListener() {
            @Override
            public void onItemClick(int index) {
                // Without stored data, the tab change only takes effect at the next showData,
                // which reads selectedTab.
                selectedTab = index;
                if (marketingVO != null) {
                    showData(marketingVO);
                }
                // Selection is set again after showData, which also sets it. For index 0 to 3 a
                // click event is then logged with that tab's label; any other index logs nothing.
                scrollTabs.setSelectedIndex(selectedTab);
                switch (selectedTab) {
                    case 0:
                        EventTracker.writeClickWithArgs(
                                getMptCid(),
                                "b_9jqh6bie",
                                "item",
                                getContext().getString(R.string.as6)
                        );
                        break;
                    case 1:
                        EventTracker.writeClickWithArgs(
                                getMptCid(),
                                "b_9jqh6bie",
                                "item",
                                getContext().getString(R.string.arr)
                        );
                        break;
                    case 2:
                        EventTracker.writeClickWithArgs(
                                getMptCid(),
                                "b_9jqh6bie",
                                "item",
                                getContext().getString(R.string.ark)
                        );
                        break;
                    case 3:
                        EventTracker.writeClickWithArgs(
                                getMptCid(),
                                "b_9jqh6bie",
                                "item",
                                getContext().getString(R.string.cm)
                        );
                        break;
                }
            }

            @Override
            public void onScrolled(int index, View view) {

            }
        });
    }

    /**
     * Rounded 3dp background for the selected tab; a new drawable is built on each call.
     */
    private Drawable getSelectedDrawable() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 9556836)) {
            return (Drawable) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 9556836);
        }
        int radius = DensityUtils.dp2px(3.0f);
        GradientDrawable selected = new GradientDrawable();
        selected.setCornerRadius(radius);
        selected.setColor(Color.parseColor("#1AEB0029"));
        return selected;
    }

    /**
     * Same shape as the selected background with a different fill, used for unselected tabs.
     */
    private Drawable getUnSelectedDrawable() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 9901750)) {
            return (Drawable) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 9901750);
        }
        int radius = DensityUtils.dp2px(3.0f);
        GradientDrawable unselected = new GradientDrawable();
        unselected.setCornerRadius(radius);
        unselected.setColor(Color.parseColor("#F4F4F4"));
        return unselected;
    }

    /**
     * Sorts by play count, highest first, because o2 is compared against o1: for values 10 and 20,
     * Float.compare(20, 10) returns 1 and the 20 entry comes first. Returns -1 when either
     * argument is not a ScheduleMarketingWuliaoVO.
     */
    public static int comparePlayCount(ScheduleMarketing o1, ScheduleMarketing o2) {
        if (PatchProxy.isSupport(new Object[]{o1, o2}, null, changeQuickRedirect, 12117019)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{o1, o2}, null, changeQuickRedirect, 12117019);
        } else if (o1 instanceof ScheduleMarketingWuliaoVO && o2 instanceof ScheduleMarketingWuliaoVO) {
            return Float.compare(((ScheduleMarketingWuliaoVO) o2).playCountValue,
                    ((ScheduleMarketingWuliaoVO) o1).playCountValue);
        } else {
            return -1;
        }
    }

    /**
     * Same highest-first pattern as comparePlayCount, applied to trailerNumValue of
     * ScheduleMarketingWuliaoVO pairs; any other pair gives -1.
     */
    public static int compareTrailerNum(ScheduleMarketing o1, ScheduleMarketing o2) {
        if (PatchProxy.isSupport(new Object[]{o1, o2}, null, changeQuickRedirect, 7580629)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{o1, o2}, null, changeQuickRedirect, 7580629);
        } else if (o1 instanceof ScheduleMarketingWuliaoVO && o2 instanceof ScheduleMarketingWuliaoVO) {
            return Float.compare(((ScheduleMarketingWuliaoVO) o2).trailerNumValue,
                    ((ScheduleMarketingWuliaoVO) o1).trailerNumValue);
        } else {
            return -1;
        }
    }

    /**
     * Highest-first on weiboCountValue for ScheduleMarketingWeiboVO pairs; any other pair gives
     * -1.
     */
    public static int compareWeiboCount(ScheduleMarketing o1, ScheduleMarketing o2) {
        if (PatchProxy.isSupport(new Object[]{o1, o2}, null, changeQuickRedirect, 11184866)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{o1, o2}, null, changeQuickRedirect, 11184866);
        } else if (o1 instanceof ScheduleMarketingWeiboVO && o2 instanceof ScheduleMarketingWeiboVO) {
            return Float.compare(((ScheduleMarketingWeiboVO) o2).weiboCountValue,
                    ((ScheduleMarketingWeiboVO) o1).weiboCountValue);
        } else {
            return -1;
        }
    }

    /**
     * Highest-first on weiboIndexValue for ScheduleMarketingWeiboVO pairs; any other pair gives
     * -1.
     */
    public static int compareWeiboIndex(ScheduleMarketing o1, ScheduleMarketing o2) {
        if (PatchProxy.isSupport(new Object[]{o1, o2}, null, changeQuickRedirect, 12241953)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{o1, o2}, null, changeQuickRedirect, 12241953);
        } else if (o1 instanceof ScheduleMarketingWeiboVO && o2 instanceof ScheduleMarketingWeiboVO) {
            return Float.compare(((ScheduleMarketingWeiboVO) o2).weiboIndexValue,
                    ((ScheduleMarketingWeiboVO) o1).weiboIndexValue);
        } else {
            return -1;
        }
    }

    /**
     * Highest-first on articleReadNumValue for ScheduleMarketingWeixinVO pairs; any other pair
     * gives -1.
     */
    public static int compareArticleReadNum(ScheduleMarketing o1, ScheduleMarketing o2) {
        if (PatchProxy.isSupport(new Object[]{o1, o2}, null, changeQuickRedirect, 13292730)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{o1, o2}, null, changeQuickRedirect, 13292730);
        } else if (o1 instanceof ScheduleMarketingWeixinVO && o2 instanceof ScheduleMarketingWeixinVO) {
            return Float.compare(((ScheduleMarketingWeixinVO) o2).articleReadNumValue,
                    ((ScheduleMarketingWeixinVO) o1).articleReadNumValue);
        } else {
            return -1;
        }
    }

    /**
     * Highest-first on weixinIndexValue for ScheduleMarketingWeixinVO pairs; any other pair gives
     * -1.
     */
    public static int compareWeixinIndex(ScheduleMarketing o1, ScheduleMarketing o2) {
        if (PatchProxy.isSupport(new Object[]{o1, o2}, null, changeQuickRedirect, 10516786)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{o1, o2}, null, changeQuickRedirect, 10516786);
        } else if (o1 instanceof ScheduleMarketingWeixinVO && o2 instanceof ScheduleMarketingWeixinVO) {
            return Float.compare(((ScheduleMarketingWeixinVO) o2).weixinIndexValue,
                    ((ScheduleMarketingWeixinVO) o1).weixinIndexValue);
        } else {
            return -1;
        }
    }

    /**
     * Highest-first on baiduIndexValue for ScheduleMarketingBaiduVO pairs; any other pair gives
     * -1.
     */
    public static int compareBaiduIndex(ScheduleMarketing o1, ScheduleMarketing o2) {
        if (PatchProxy.isSupport(new Object[]{o1, o2}, null, changeQuickRedirect, 13018102)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{o1, o2}, null, changeQuickRedirect, 13018102);
        } else if (o1 instanceof ScheduleMarketingBaiduVO && o2 instanceof ScheduleMarketingBaiduVO) {
            return Float.compare(((ScheduleMarketingBaiduVO) o2).baiduIndexValue,
                    ((ScheduleMarketingBaiduVO) o1).baiduIndexValue);
        } else {
            return -1;
        }
    }

    /**
     * Highest-first on bigGenderValue for ScheduleMarketingBaiduVO pairs; any other pair gives -1.
     */
    public static int compareBigGender(ScheduleMarketing o1, ScheduleMarketing o2) {
        if (PatchProxy.isSupport(new Object[]{o1, o2}, null, changeQuickRedirect, 527658)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{o1, o2}, null, changeQuickRedirect, 527658);
        } else if (o1 instanceof ScheduleMarketingBaiduVO && o2 instanceof ScheduleMarketingBaiduVO) {
            return Float.compare(((ScheduleMarketingBaiduVO) o2).bigGenderValue,
                    ((ScheduleMarketingBaiduVO) o1).bigGenderValue);
        } else {
            return -1;
        }
    }

    /**
     * Handles a sort request from the adapter, where type names the field to sort on. An
     * unrecognised type leaves the order unchanged but still refreshes the adapter. clickable is
     * not read.
     */
    @Override
    public void onTabSelected(String type, boolean clickable) {
        if (PatchProxy.isSupport(new Object[]{type, new Byte(clickable ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 6300361)) {
            PatchProxy.accessDispatch(new Object[]{type, new Byte(clickable ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 6300361);
            return;
        }
        // Does nothing until showData has filled marketings.
        if (!CollectionUtils.isEmpty(marketings)) {
            // 第一项为表头占位，不参与排序
            if ("playCountValue".equals(type)) {//播放量
                // subList is a view over marketings, so sorting it reorders marketings itself from
                // index 1 onward; with only the placeholder present, the view is empty and nothing
                // moves.
                marketings.subList(1, marketings.size()).sort((o1, o2) -> comparePlayCount(o1, o2));
            } else if ("trailerNumValue".equals(type)) {//预告片数量
                marketings.subList(1, marketings.size()).sort((o1, o2) -> compareTrailerNum(o1, o2));
            } else if ("weiboCountValue".equals(type)) {//微博数量
                marketings.subList(1, marketings.size()).sort((o1, o2) -> compareWeiboCount(o1, o2));
            } else if ("weiboIndexValue".equals(type)) {//微博指数:
                marketings.subList(1, marketings.size()).sort((o1, o2) -> compareWeiboIndex(o1, o2));
            } else if ("articleReadNumValue".equals(type)) {//公众号文章阅读数:
                marketings.subList(1, marketings.size()).sort((o1, o2) -> compareArticleReadNum(o1, o2));
            } else if ("weixinIndexValue".equals(type)) {//微信指数:
                marketings.subList(1, marketings.size()).sort((o1, o2) -> compareWeixinIndex(o1, o2));
            } else if ("baiduIndexValue".equals(type)) {//百度指数:
                marketings.subList(1, marketings.size()).sort((o1, o2) -> compareBaiduIndex(o1, o2));
            } else if ("bigGenderValue".equals(type)) {
                marketings.subList(1, marketings.size()).sort((o1, o2) -> compareBigGender(o1, o2));
            }
            if (adapter != null) {
                if (!CollectionUtils.isEmpty(marketings)) {
                    // Collapsed, the adapter gets at most the first four entries: with seven
                    // entries it sees indexes 0 to 3, which are the placeholder and three rows.
                    // That sublist is again a view over marketings.
                    if (!expanded) {
                        adapter.setItems(marketings.subList(0, Math.min(marketings.size(), 4)), selectedTab);
                    } else {
                        adapter.setItems(marketings, selectedTab);
                    }
                } else {
                    recyclerView.setVisibility(GONE);
                }
            }
        }
    }

    /**
     * Smooth-scrolls the enclosing DateMarketingAnalysisFragment's nestedScrollView to this
     * layout's top plus 86dp over 380 ms. FragmentManager.findFragment throws
     * IllegalStateException when this view is not inside a fragment.
     */
    @Override
    public void onTabsCleared() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 10478726)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 10478726);
            return;
        }
        Fragment fragment = FragmentManager.findFragment(this);
        if (fragment instanceof DateMarketingAnalysisFragment) {
            DateMarketingAnalysisFragment analysisFragment = (DateMarketingAnalysisFragment) fragment;
            analysisFragment.nestedScrollView.smoothScrollTo(0, getTop() + DensityUtils.dp2px(86.0f), 380);
        }
    }

    /**
     * Returns a new header view built by the adapter on each call, or null when there is no
     * adapter.
     */
    public View getTitleLayout() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 7822689)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 7822689);
        }
        if (adapter != null) {
            return adapter.createHeaderView(getContext());
        } else {
            return null;
        }
    }

    /**
     * Looks up the tab strip, date label and status panel; the constructor finds recyclerView and
     * moreLayout separately.
     */
    public final void bindViews(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, 15389678)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, 15389678);
            return;
        }
        scrollTabs = view.findViewById(R.id.arf);
        dateText = view.findViewById(R.id.bxe);
        statusLayout = view.findViewById(R.id.a18);
    }

    /**
     * Toggles between collapsed and expanded and redraws from marketingVO, so it relies on an
     * earlier showData call having stored that value.
     */
    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, 9637064)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, 9637064);
            return;
        }
        if (v.getId() == R.id.y2) {//点击加载 | 折叠
            if (!expanded) {
                expanded = true;
                showData(marketingVO);
            } else {
                expanded = false;
                showData(marketingVO);
            }
        }
    }

    /**
     * Called with 3 when the status panel's retry button is pressed; if it is null, the press does
     * nothing.
     */
    public PositionSelectListener actionListener;

    /**
     * Replaces the table with a status panel 220dp tall. data is used only for the date label and
     * may be null. The retry button is hidden first and shown again only in the last branch.
     */
    public void showError(Throwable e, ScheduleMarketingVO data) {
        if (PatchProxy.isSupport(new Object[]{e, data}, this, changeQuickRedirect, 15464780)) {
            PatchProxy.accessDispatch(new Object[]{e, data}, this, changeQuickRedirect, 15464780);
            return;
        }
        //日期
        if (data == null || TextUtils.isEmpty(data.date)) {
            dateText.setText("");
        } else {
            dateText.setText(
                    "(" + context.getResources().getString(R.string.aho) + data.date + ")");
        }
        statusLayout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, DensityUtils.dp2px(220.0f)));
        statusLayout.setVisibility(VISIBLE);
        statusLayout.findViewById(R.id.ba1).setVisibility(GONE);
        // RetrofitException with kind 1 and EmptyDataException each get their own image and
        // message with no retry button. Any other throwable, null included, falls to the last
        // branch.
        if (e instanceof RetrofitException && ((RetrofitException) e).kind == 1) {
            ((ImageView) statusLayout.findViewById(R.id.a0t)).setImageResource(R.drawable.zh);
            ((TextView) statusLayout.findViewById(R.id.a0u)).setText(getResources().getString(R.string.pk));
        } else if (e instanceof EmptyDataException) {
            ((ImageView) statusLayout.findViewById(R.id.a0t)).setImageResource(R.drawable.zw);
            ((TextView) statusLayout.findViewById(R.id.a0u)).setText(getResources().getString(R.string.or));
        } else { //其他异常情况
            ((ImageView) statusLayout.findViewById(R.id.a0t)).setImageResource(R.drawable.zu);
            ((TextView) statusLayout.findViewById(R.id.a0u)).setText(getResources().getString(R.string.aak));
            statusLayout.findViewById(R.id.ba1).setVisibility(VISIBLE);
            // A new listener is set on each call, replacing the previous one.
            statusLayout.findViewById(R.id.ba1).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    PositionSelectListener listener = actionListener;
                    if (listener != null) {
                        listener.onPositionSelected(3);
                    }
                }
            });
        }
        // Tabs, list and toggle are hidden in every branch, so only the status panel and the date
        // remain.
        scrollTabs.setVisibility(GONE);
        recyclerView.setVisibility(GONE);
        moreLayout.setVisibility(GONE);
    }

    /**
     * Shows the list for selectedTab and stores data in marketingVO for later tab and toggle
     * clicks; data must be non-null because data.date is read. Each call rebuilds marketings from
     * data, so any order applied by onTabSelected is lost.
     */
    public void showData(ScheduleMarketingVO data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, 3213544)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, 3213544);
            return;
        }
        scrollTabs.setVisibility(VISIBLE);
        statusLayout.setVisibility(GONE);
        marketingVO = data;

        // Same format as in showError; a null or empty date clears the label.
        if (!TextUtils.isEmpty(data.date)) {
            dateText.setText(
                    "(" + context.getResources().getString(R.string.aho) + data.date + ")");
        } else {
            dateText.setText("");
        }
        scrollTabs.setSelectedIndex(selectedTab);
        // New list on each call. If selectedTab is outside 0 to 3, or the chosen list is null or
        // empty, it stays empty and the empty state below is shown.
        marketings = new ArrayList<>();
        switch (selectedTab) {
            case 0:
                if (!CollectionUtils.isEmpty(data.wuliaos)) {
                    // A copy of data.wuliaos, so inserting the placeholder and sorting later leave
                    // the list held by data unchanged; the same applies in the other cases.
                    marketings = new ArrayList<>(data.wuliaos);
                    ScheduleMarketingWuliaoVO marketing = new ScheduleMarketingWuliaoVO();
                    marketings.add(0, marketing);
                }
                break;
            case 1:
                if (!CollectionUtils.isEmpty(data.weibos)) {
                    marketings = new ArrayList<>(data.weibos);
                    ScheduleMarketingWeiboVO marketing = new ScheduleMarketingWeiboVO();
                    marketings.add(0, marketing);
                }
                break;
            case 2:
                if (!CollectionUtils.isEmpty(data.weixins)) {
                    marketings = new ArrayList<>(data.weixins);
                    ScheduleMarketingWeixinVO marketing = new ScheduleMarketingWeixinVO();
                    marketings.add(0, marketing);
                }
                break;
            case 3:
                if (!CollectionUtils.isEmpty(data.baidus)) {
                    marketings = new ArrayList<>(data.baidus);
                    ScheduleMarketingBaiduVO marketing = new ScheduleMarketingBaiduVO();
                    marketings.add(0, marketing);
                }
                break;
        }
        // Uses the same image and message as the EmptyDataException case in showError, but the
        // tabs stay visible so another list can be picked.
        if (CollectionUtils.isEmpty(marketings)) {
            moreLayout.setVisibility(GONE);
            recyclerView.setVisibility(GONE);
            statusLayout.setLayoutParams(
                    new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, DensityUtils.dp2px(220.0f)));
            statusLayout.setVisibility(VISIBLE);
            ((ImageView) statusLayout.findViewById(R.id.a0t)).setImageResource(R.drawable.zw);
            ((TextView) statusLayout.findViewById(R.id.a0u)).setText(getResources().getString(R.string.or));
        } else {
            recyclerView.setVisibility(VISIBLE);
            // The toggle appears only with five or more entries, that is, at least four rows
            // besides the placeholder. Three rows give size 4 and no toggle; four rows give size 5
            // and a toggle showing expand or collapse according to expanded.
            if(marketings.size() < 5) {
                moreLayout.setVisibility(GONE);
            }else {
                moreLayout.setVisibility(VISIBLE);
                if (expanded) {
                    moreLayout.showCollapse();
                } else {
                    moreLayout.showExpand();
                }
            }
            // Passes the full list with selectedTab and expanded, whereas onTabSelected cuts the
            // list itself when collapsed.
            adapter.refresh(selectedTab, marketings, expanded);
        }
    }

}
