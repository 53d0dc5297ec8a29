/*
 * Builds and refreshes a vertical card of a movie's pre-sale figures: an optional header, rows of
 * tabs separated by thin lines, and an optional predict-box panel at the bottom. setData must run
 * first. It clears the card, records the movie id and KnbNavigator, and builds all views, keeping
 * each tab view in tabViews and each tab's number and value under its desc. refreshValues then
 * reuses those views in place, matching new tabs to kept views by position and animating rises
 * against the kept numbers. setPredictBoxLayout shows, hides, creates or updates the predict
 * panel. Most methods first let PatchProxy take the call when it reports a redirect, and then skip
 * their own body.
 */
package com.sankuai.moviepro.views.block.detail;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.AnimUtils;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.FontUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.model.entities.moviedetail.headerinfo.PerformanceHeaderVO;
import com.sankuai.moviepro.model.entities.moviedetail.headerinfo.PreSalePerformanceV2;
import com.sankuai.moviepro.model.entities.moviedetail.headerinfo.PreSaleTabRow;
import com.sankuai.moviepro.model.entities.moviedetail.headerinfo.TabBarItemList;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.modules.knb.KnbNavigator;
import com.sankuai.moviepro.utils.HeadLineUtils;
import com.sankuai.moviepro.utils.MovieProUtils;
import com.sankuai.moviepro.utils.NumberAnimator;
import com.sankuai.moviepro.utils.movie.MovieImageUtils;
import com.sankuai.moviepro.views.customviews.textview.APTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PreSalePerformanceView extends LinearLayout {
    /**
     * Checked by every PatchProxy.isSupport call below together with a per-method id; when a
     * redirect is reported the body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Assigned in setData and used by openUrl for http links, so openUrl is only reachable through
     * click listeners that setData's build path installs.
     */
    public KnbNavigator knbRouter;
    public long movieId;
    public PreSalePerformanceV2 nextAnimationData;
    public APTextView preSaleDayView;
    public View predictBoxDivider;
    public View predictBoxView;
    /**
     * Every tab item view in build order across all rows, padded blanks included; refreshValues
     * pairs entry i with the i-th tab of the new data.
     */
    public List<View> tabViews;
    /**
     * Layout weights by tab position within a row; the first tab gets 0.28 and the other three
     * 0.24 each, summing to 1.0.
     */
    public float[] tabWeights;
    /**
     * Last displayed number string per tab desc, read by updateTabNumber as the start of the
     * roll-up animation; tabs sharing a desc overwrite each other.
     */
    public Map<String, String> numbersByDesc;
    /**
     * Last raw value per tab desc, used to compute the "+n" increment label.
     */
    public Map<String, Long> valuesByDesc;

    public PreSalePerformanceView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[] {context}, this, changeQuickRedirect, 192652)) {
            PatchProxy.accessDispatch(new Object[] {context}, this, changeQuickRedirect, 192652);
            return;
        }
        // Collections are created before setupLayout so later build calls can fill them.
        tabViews = new ArrayList<>();
        tabWeights = new float[] {0.28f, 0.24f, 0.24f, 0.24f};
        numbersByDesc = new HashMap<>();
        valuesByDesc = new HashMap<>();
        setupLayout();
    }

    /**
     * Returns a 0.5dp full-width line inset 12dp on both sides, used between tab rows and above
     * the predict panel.
     */
    private View getHorizontalDivisionLine() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 4403122)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 4403122);
        }
        View view = new View(getContext());
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(0.5f));
        view.setLayoutParams(lp);
        // Margins set after setLayoutParams still apply because the same params object is read at
        // layout time.
        lp.setMargins(DensityUtils.dp2px(12.0f), 0, DensityUtils.dp2px(12.0f), 0);
        view.setBackgroundColor(Color.parseColor("#1AFFFFFF"));
        return view;
    }

    /**
     * Rolls the text from one number to another over 250ms, formatted with a decimal pattern built
     * from the target string; both strings must parse as floats or NumberFormatException is
     * thrown.
     */
    public static void animateNumber(APTextView tv, String from, String to) {
        if (PatchProxy.isSupport(new Object[] {tv, from, to}, null, changeQuickRedirect, 9043721)) {
            PatchProxy.accessDispatch(new Object[] {tv, from, to}, null, changeQuickRedirect, 9043721);
            return;
        }
        if (tv != null) {
            NumberAnimator.createNumberAnimator(tv, Float.parseFloat(from), Float.parseFloat(to), 250L, MovieImageUtils.buildDecimalPattern(to), null, null);
        }
    }

    /**
     * Inflates one row of tabs and appends it to this card; an empty tab list adds nothing. The
     * first row is 47dp tall, later rows 57dp and vertically centred. A row with a jump URL
     * becomes clickable as a whole.
     */
    public final void addTabRow(PreSaleTabRow model, boolean notFirstRow) {
        if (PatchProxy.isSupport(new Object[] {model, Byte.valueOf(notFirstRow ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 645693)) {
            PatchProxy.accessDispatch(new Object[] {model, Byte.valueOf(notFirstRow ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 645693);
            return;
        }
        List<TabBarItemList> tabs = model.tabBarItemList;
        String jumpUrl = model.jumpUrl;
        boolean showBracket = model.bracket;
        if (ListUtils.isEmpty(tabs)) {
            return;
        }
        LinearLayout tabRow = new LinearLayout(getContext());
        LinearLayout.LayoutParams rowLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(47.0f));
        tabRow.setLayoutParams(rowLp);
        rowLp.setMargins(DensityUtils.dp2px(12.0f), 0, 0, 0);
        if (notFirstRow) {
            rowLp.height = DensityUtils.dp2px(57.0f);
            rowLp.gravity = Gravity.CENTER_VERTICAL;
        }
        addView(tabRow);
        // pad the row up to four tabs
        int size = tabs.size();
        if (size < 4) {
            for (int i = 4 - size; i > 0; i--) {
                tabs.add(new TabBarItemList());
            }
        }
        for (int index = 0; index < tabs.size(); index++) {
            View tabItem = LinearLayout.inflate(getContext(), R.layout.yo, null);
            tabViews.add(tabItem);
            LinearLayout.LayoutParams tabLp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The weight is picked by position, so tabWeights bounds how many tabs a row can lay
            // out.
            tabLp.weight = this.tabWeights[index];
            if (notFirstRow) {
                tabLp.gravity = Gravity.CENTER_VERTICAL;
            }
            tabItem.setLayoutParams(tabLp);
            TextView titleTv = (TextView) tabItem.findViewById(R.id.title);
            APTextView dataTv = (APTextView) tabItem.findViewById(R.id.sx);
            TextView unitTv = (TextView) tabItem.findViewById(R.id.t2);
            Typeface typeface = FontUtils.getTypeface(getContext(), "fonts/maoyanheiti_regular.otf");
            titleTv.setTypeface(typeface);
            dataTv.setTypeface(typeface);
            unitTv.setTypeface(typeface);
            // The first tab is the headline figure at 15sp; the others use 12sp with an 8dp top
            // gap on the number and a 10dp left gap between tabs.
            if (index == 0) {
                dataTv.setTextSize(15.0f);
                unitTv.setTextSize(11.0f);
            } else {
                // The cast assumes the number view sits inside a ConstraintLayout in the inflated
                // tab layout; any other parent would throw ClassCastException.
                ViewGroup.MarginLayoutParams dataLp = (ConstraintLayout.LayoutParams) dataTv.getLayoutParams();
                dataLp.setMargins(dataLp.leftMargin, DensityUtils.dp2px(8.0f), dataLp.rightMargin, dataLp.bottomMargin);
                tabLp.setMargins(DensityUtils.dp2px(10.0f), 0, 0, 0);
                dataTv.setTextSize(12.0f);
                unitTv.setTextSize(11.0f);
            }
            // Without a bracket the first tab loses its larger size too, so every number in the
            // row is 12sp.
            if (!showBracket) {
                dataTv.setTextSize(12.0f);
            }
            TabBarItemList item = tabs.get(index);
            HeadLineUtils.setHtmlTextOrHide(item.desc, titleTv);
            if (item.fontSize > 0.0f) {
                titleTv.setTextSize(item.fontSize);
            }
            // Seeds the maps that updateTabNumber later reads as the previous state for this desc.
            numbersByDesc.put(item.desc, item.number);
            valuesByDesc.put(item.desc, Long.valueOf(item.value));
            // needRun tabs count up from 0 over 800ms; for example number "36.5" animates 0 to
            // 36.5.
            if (item.needRun) {
                try {
                    NumberAnimator.createNumberAnimator(dataTv, 0.0f, Float.parseFloat(item.number), 800L, MovieImageUtils.buildDecimalPattern(item.number), null, null);
                } catch (NumberFormatException e) {
                    // An unparsable number is shown only when it is "--"; any other unparsable
                    // text leaves the number view as inflated.
                    if (TextUtils.equals(item.number, "--")) {
                        dataTv.setText(item.number);
                    }
                }
            } else {
                HeadLineUtils.setHtmlTextOrHide(item.number, dataTv);
            }
            HeadLineUtils.setHtmlTextOrHide(item.unit, unitTv);
            tabRow.addView(tabItem);
            // With a bracket, a divider follows the first tab; 16 is Gravity.CENTER_VERTICAL for
            // later rows and 48 is Gravity.TOP for the first.
            if (index == 0 && showBracket) {
                tabRow.addView(createVerticalDivider(notFirstRow ? 16 : 48));
            }
        }
        if (!TextUtils.isEmpty(jumpUrl)) {
            tabRow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventTracker.writeClickWithArgs("c_moviepro_x4p4flhs", model.bid, "movie_id", Long.valueOf(PreSalePerformanceView.this.movieId));
                    PreSalePerformanceView.this.openUrl(jumpUrl);
                }
            });
        }
    }

    /**
     * Fills the header layout with the title, an optional pre-sale-day label, an optional tip icon
     * that opens a popup, and an optional jump URL.
     */
    public final void bindHeader(final PerformanceHeaderVO header) {
        if (PatchProxy.isSupport(new Object[]{header}, this, changeQuickRedirect, 330197)) {
            PatchProxy.accessDispatch(new Object[]{header}, this, changeQuickRedirect, 330197);
            return;
        }
        // Because a root is passed, the layout is attached to this card and the call returns the
        // card itself, so the lookups search the whole card and the jump listener below covers the
        // entire card.
        final View headerView = LayoutInflater.from(getContext()).inflate(R.layout.yp, this);
        TextView headerDateView = (TextView) headerView.findViewById(R.id.bpl);
        // Kept in a field so refreshValues can later update the pre-sale-day text without
        // rebuilding.
        this.preSaleDayView = (APTextView) headerView.findViewById(R.id.wq);
        String headerDate = header.title;
        String preSaleDay = header.preSaleDayDesc;
        if (!TextUtils.isEmpty(preSaleDay)) {
            this.preSaleDayView.setVisibility(View.VISIBLE);
            this.preSaleDayView.setText(preSaleDay);
            Typeface typeface = FontUtils.getTypeface(getContext(), "fonts/maoyanheiti_light.otf");
            this.preSaleDayView.setTypeface(typeface);
        }
        headerDateView.setText(headerDate);
        // The tip icon is revealed only when tips exist, and the click area is the enclosing
        // container rather than the icon alone.
        if (!TextUtils.isEmpty(header.tips)) {
            LinearLayout headerAttachView = (LinearLayout) headerView.findViewById(R.id.ap_);
            final ImageView icon = (ImageView) headerView.findViewById(R.id.bo_);
            icon.setVisibility(View.VISIBLE);
            headerAttachView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    EventTracker.writeClickWithArgs("c_moviepro_x4p4flhs", "b_moviepro_u2dnxzh5_mc", "movie_id", Long.valueOf(PreSalePerformanceView.this.movieId));
                    MovieProUtils.showPopupWithOffset(PreSalePerformanceView.this.getContext(), icon, PreSalePerformanceView.this, header.tips, false, 0, true);
                }
            });
        }
        if (!TextUtils.isEmpty(header.jumperUrl)) {
            headerView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventTracker.writeClickWithArgs("c_moviepro_x4p4flhs", "b_moviepro_en3cxvkt_mc", "movie_id", Long.valueOf(PreSalePerformanceView.this.movieId));
                    PreSalePerformanceView.this.openUrl(header.jumperUrl);
                }
            });
        }
    }

    /**
     * Returns a 2dp by 36dp bracket divider placed within the row by the given gravity value.
     */
    public final View createVerticalDivider(int gravity) {
        if (PatchProxy.isSupport(new Object[]{new Integer(gravity)}, this, changeQuickRedirect, 2093889)) {
            return (View) PatchProxy.accessDispatch(new Object[]{new Integer(gravity)}, this, changeQuickRedirect, 2093889);
        }
        View divider = new View(getContext());
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(DensityUtils.dp2px(2.0f), DensityUtils.dp2px(36.0f));
        divider.setLayoutParams(lp);
        lp.gravity = gravity;
        divider.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.ahy));
        return divider;
    }

    /**
     * Shows "+n" briefly only for a positive rise, where n is newValue minus oldValue formatted by
     * formatCount; for example 1200 to 1350 shows "+" with 150 formatted. A zero or negative
     * change leaves the label untouched.
     */
    public final void showIncrement(TextView incrementTv, long oldValue, long newValue) {
        if (PatchProxy.isSupport(new Object[]{incrementTv, new Long(oldValue), new Long(newValue)}, this, changeQuickRedirect, 11850446)) {
            PatchProxy.accessDispatch(new Object[]{incrementTv, new Long(oldValue), new Long(newValue)}, this, changeQuickRedirect, 11850446);
            return;
        }
        long increment = newValue - oldValue;
        if (increment > 0) {
            incrementTv.setText("+" + MovieImageUtils.formatCount(increment));
            AnimUtils.showThenHide(incrementTv, 0L);
        }
    }

    /**
     * Inflates the predict-box panel, appends it to the card and keeps it in predictBoxView;
     * callers only call it after checking predictBox and its description, because predictBox is
     * dereferenced without a null check.
     */
    public final View addPredictBox(final PreSalePerformanceV2 model) {
        if (PatchProxy.isSupport(new Object[]{model}, this, changeQuickRedirect, 14879608)) {
            return (View) PatchProxy.accessDispatch(new Object[]{model}, this, changeQuickRedirect, 14879608);
        }
        this.predictBoxView = View.inflate(getContext(), R.layout.ag6, null);
        TextView title = (TextView) this.predictBoxView.findViewById(R.id.bv3);
        String titleStr = model.predictBox.predictBoxDesc;
        if (titleStr != null && !TextUtils.isEmpty(titleStr)) {
            title.setText(model.predictBox.predictBoxDesc);
        }
        TextView rank = (TextView) this.predictBoxView.findViewById(R.id.ki);
        if (!TextUtils.isEmpty(model.predictBox.predictRankDesc)) {
            rank.setText(model.predictBox.predictRankDesc);
        }
        if (!TextUtils.isEmpty(model.predictBox.jumpUrl)) {
            this.predictBoxView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventTracker.writeClickWithArgs("c_moviepro_x4p4flhs", "b_moviepro_s0ian9vh_mc", "movie_id", Long.valueOf(PreSalePerformanceView.this.movieId));
                    KnbNavigator.getInstance().openLink(PreSalePerformanceView.this.getContext(), model.predictBox.jumpUrl);
                }
            });
        }
        addView(this.predictBoxView);
        return this.predictBoxView;
    }

    /**
     * Sets the card's background, 10dp side and 5dp bottom margins, a 2dp bottom padding and
     * vertical stacking; called once from the constructor.
     */
    public final void setupLayout() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 1148838)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 1148838);
            return;
        }
        setBackground(ContextCompat.getDrawable(getContext(), R.drawable.d8));
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.leftMargin = DensityUtils.dp2px(10.0f);
        lp.rightMargin = DensityUtils.dp2px(10.0f);
        lp.bottomMargin = DensityUtils.dp2px(5.0f);
        setPadding(0, 0, 0, DensityUtils.dp2px(2.0f));
        setLayoutParams(lp);
        setOrientation(LinearLayout.VERTICAL);
    }

    /**
     * Links starting with "http" (https included) go through knbRouter; any other scheme is sent
     * as an ACTION_VIEW intent. The url must be non-null, which the callers ensure by testing it
     * with TextUtils.isEmpty.
     */
    public final void openUrl(String url) {
        if (PatchProxy.isSupport(new Object[]{url}, this, changeQuickRedirect, 6513892)) {
            PatchProxy.accessDispatch(new Object[]{url}, this, changeQuickRedirect, 6513892);
            return;
        }
        if (url.startsWith("http")) {
            this.knbRouter.openLink(getContext(), url);
        } else {
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
            getContext().startActivity(intent);
        }
    }

    /**
     * Updates the existing tab views in place instead of rebuilding. The pre-sale-day label is
     * updated first, and tab changes are then dropped entirely unless the new data has exactly as
     * many tabs as tabViews.
     */
    public void refreshValues(PreSalePerformanceV2 data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, 3755992)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, 3755992);
            return;
        }
        if (data == null) {
            return;
        }
        if (data.performanceHeaderVO != null && !TextUtils.isEmpty(data.performanceHeaderVO.preSaleDayDesc) && this.preSaleDayView != null) {
            this.preSaleDayView.setText(data.performanceHeaderVO.preSaleDayDesc);
        }
        if (data.performanceMidEntranceV2VO == null || ListUtils.isEmpty(data.performanceMidEntranceV2VO.tabBarRowList)) {
            return;
        }
        // Flattens all rows into one list so that position i matches the i-th view in tabViews;
        // rows with empty tab lists contribute nothing.
        List<TabBarItemList> newTabLists = new ArrayList<>();
        int newTabsCount = 0;
        for (PreSaleTabRow row : data.performanceMidEntranceV2VO.tabBarRowList) {
            if (!ListUtils.isEmpty(row.tabBarItemList)) {
                newTabsCount += row.tabBarItemList.size();
                newTabLists.addAll(row.tabBarItemList);
            }
        }
        if (ListUtils.isEmpty(newTabLists)) {
            return;
        }
        int curTabsCount = this.tabViews.size();
        // A count mismatch means the layout changed shape, so nothing is updated and a full
        // setData is needed.
        if (newTabsCount != curTabsCount) {
            return;
        }
        for (int i = 0; i < curTabsCount; i++) {
            View tabRow = this.tabViews.get(i);
            TabBarItemList newTab = newTabLists.get(i);
            APTextView dataTv = (APTextView) tabRow.findViewById(R.id.sx);
            TextView incrementTv = (TextView) tabRow.findViewById(R.id.bbj);
            TextView unitTv = (TextView) tabRow.findViewById(R.id.t2);
            // needUp tabs go through updateTabNumber, which reads the old number from
            // numbersByDesc, so the maps must be overwritten only afterwards, as below.
            if (newTab.needUp) {
                updateTabNumber(dataTv, incrementTv, newTab);
            } else {
                dataTv.setText(newTab.number);
            }
            this.numbersByDesc.put(newTab.desc, newTab.number);
            this.valuesByDesc.put(newTab.desc, Long.valueOf(newTab.value));
            unitTv.setText(newTab.unit);
        }
    }

    /**
     * Rebuilds the whole card. A null data hides it; otherwise the header comes first, then the
     * tab rows with a line after each except the last, then the predict panel.
     */
    public void setData(final PreSalePerformanceV2 data, long movieId) {
        if (PatchProxy.isSupport(new Object[]{data, new Long(movieId)}, this, changeQuickRedirect, 15620328)) {
            PatchProxy.accessDispatch(new Object[]{data, new Long(movieId)}, this, changeQuickRedirect, 15620328);
            return;
        }
        this.movieId = movieId;
        removeAllViews();
        // tabViews is emptied along with the child views so refreshValues never pairs new tabs
        // with removed views.
        this.tabViews.clear();
        if (data == null) {
            setVisibility(View.GONE);
            return;
        }
        setVisibility(View.VISIBLE);
        this.knbRouter = KnbNavigator.getInstance();
        if (data.performanceHeaderVO != null) {
            bindHeader(data.performanceHeaderVO);
        }
        if (data.performanceMidEntranceV2VO != null) {
            if (!ListUtils.isEmpty(data.performanceMidEntranceV2VO.tabBarRowList)) {
                List<PreSaleTabRow> tabs = data.performanceMidEntranceV2VO.tabBarRowList;
                int size = tabs.size();
                for (int i = 0; i < size; i++) {
                    addTabRow(tabs.get(i), i != 0);
                    if (i != size - 1) {
                        addView(getHorizontalDivisionLine());
                    }
                    // After the last row, a line is added only when a predict box with a
                    // description will follow.
                    if (i == size - 1 && data.predictBox != null && !TextUtils.isEmpty(data.predictBox.predictBoxDesc)) {
                        this.predictBoxDivider = getHorizontalDivisionLine();
                        addView(this.predictBoxDivider);
                    }
                }
            }
            // The predict panel is built only inside this block, so it never appears when
            // performanceMidEntranceV2VO is null.
            if (data.predictBox != null && !TextUtils.isEmpty(data.predictBox.predictBoxDesc)) {
                addPredictBox(data);
            }
        }
    }

    /**
     * Sets a tab's number for a refresh. A missing new or old number just sets the new text (empty
     * if absent), and an unknown previous value sets the new text without an increment. Otherwise
     * it shows the increment and, for a rise, rolls the number up.
     */
    public final void updateTabNumber(final APTextView dataView, final TextView incrementView, TabBarItemList newTab) {
        if (PatchProxy.isSupport(new Object[]{dataView, incrementView, newTab}, this, changeQuickRedirect, 11084529)) {
            PatchProxy.accessDispatch(new Object[]{dataView, incrementView, newTab}, this, changeQuickRedirect, 11084529);
            return;
        }
        final String newValue = newTab.number;
        final String oldValue = this.numbersByDesc.get(newTab.desc);
        if (TextUtils.isEmpty(newValue) || TextUtils.isEmpty(oldValue)) {
            dataView.setText(TextUtils.isEmpty(newValue) ? "" : newValue);
            return;
        }
        Long latestValue = this.valuesByDesc.get(newTab.desc);
        if (latestValue == null) {
            dataView.setText(newValue);
            return;
        }
        try {
            // Example: old "12.5", new "13.0" gives delta 0.5; the "+n" label appears, and 150ms
            // later the number animates from 12.5 to 13.0 over 250ms. A fall or equal value is set
            // directly.
            float delta = Float.parseFloat(newValue) - Float.parseFloat(oldValue);
            // The increment uses the raw long values (old from valuesByDesc, new from the tab),
            // not the display strings.
            showIncrement(incrementView, latestValue.longValue(), newTab.value);
            if (Float.parseFloat(newValue) > Float.parseFloat(oldValue) && delta > 0.0f) {
                // let the increment label show before the number rolls up
                incrementView.postDelayed(new Runnable() {
                    @Override
                    public final void run() {
                        PreSalePerformanceView.animateNumber(dataView, oldValue, newValue);
                    }
                }, 150L);
            } else {
                dataView.setText(newValue);
            }
        } catch (NumberFormatException e) {
            // Non-numeric text is shown only when either side is "--"; other unparsable input
            // leaves the old text in place.
            if (TextUtils.equals(oldValue, "--") || TextUtils.equals(newValue, "--")) {
                dataView.setText(newValue);
            }
        }
    }

    /**
     * Brings the predict panel in line with new data without a full rebuild. Missing data or
     * description hides both the panel and its line. A first-time panel is created with its line,
     * and an existing one is shown again and its texts and click target are updated.
     */
    public void setPredictBoxLayout(final PreSalePerformanceV2 data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, 14881182)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, 14881182);
        } else if (data == null || data.predictBox == null || TextUtils.isEmpty(data.predictBox.predictBoxDesc)) {
            if (this.predictBoxView != null) {
                this.predictBoxView.setVisibility(View.GONE);
            }
            if (this.predictBoxDivider != null) {
                this.predictBoxDivider.setVisibility(View.GONE);
            }
        } else {
            if (this.predictBoxView == null) {
                // The line is added before the panel so the order matches the one setData
                // produces.
                this.predictBoxDivider = getHorizontalDivisionLine();
                addView(this.predictBoxDivider);
                addPredictBox(data);
                return;
            }
            this.predictBoxView.setVisibility(View.VISIBLE);
            if (this.predictBoxDivider != null) {
                this.predictBoxDivider.setVisibility(View.VISIBLE);
            }
            TextView title = (TextView) this.predictBoxView.findViewById(R.id.bv3);
            String titleStr = data.predictBox.predictBoxDesc;
            // Title and rank are replaced only when the new text is non-empty; otherwise the
            // earlier text stays.
            if (titleStr != null && !TextUtils.isEmpty(titleStr)) {
                title.setText(data.predictBox.predictBoxDesc);
            }
            TextView rank = (TextView) this.predictBoxView.findViewById(R.id.ki);
            if (!TextUtils.isEmpty(data.predictBox.predictRankDesc)) {
                rank.setText(data.predictBox.predictRankDesc);
            }
            if (!TextUtils.isEmpty(data.predictBox.jumpUrl)) {
                this.predictBoxView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EventTracker.writeClickWithArgs("CID", "b_moviepro_s0ian9vh_mc", "movie_id", Long.valueOf(PreSalePerformanceView.this.movieId));
                        KnbNavigator.getInstance().openLink(PreSalePerformanceView.this.getContext(), data.predictBox.jumpUrl);
                    }
                });
            }
        }
    }

    /**
     * Holds data for a later animation pass; it is only stored and returned here.
     */
    public PreSalePerformanceV2 getNextAnimationData() {
        return this.nextAnimationData;
    }

    public void setNextAnimationData(PreSalePerformanceV2 nextAnimationData) {
        this.nextAnimationData = nextAnimationData;
    }
}
