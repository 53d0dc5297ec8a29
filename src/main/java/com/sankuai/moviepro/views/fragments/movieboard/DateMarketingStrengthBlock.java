/*
 * Builds a card that lists per-movie marketing rows for one date under four switchable tabs, with
 * a collapse toggle and an error or empty state. The constructors inflate the layout, bind the
 * views and set up the tab strip. Callers then pass data to showContent or a failure to showError.
 * Tab clicks and the toggle both re-run showContent with the stored scheduleMarketing and the
 * shared selectedIndex and expanded fields, so showContent must have been given data before either
 * is used.
 */
package com.sankuai.moviepro.views.fragments.movieboard;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sankuai.common.utils.CollectionUtils;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.components.HorizontalScrollComponent;
import com.sankuai.moviepro.model.entities.movieboard.ScheduleMarketingVO;
import com.sankuai.moviepro.model.exception.EmptyDataException;
import com.sankuai.moviepro.model.restapi.RetrofitException;
import com.sankuai.moviepro.modules.analyse.AnalyseTracker;

import java.util.ArrayList;

public class DateMarketingStrengthBlock extends LinearLayout implements View.OnClickListener {
    @BindView(R.id.arf)
    public HorizontalScrollComponent marketStrengthtags;
    @BindView(R.id.bxe)
    public TextView tvDate;
    @BindView(R.id.b0d)
    public LinearLayout openColoseBtn;
    @BindView(R.id.lx)
    public TextView btnText;
    @BindView(R.id.la)
    public ImageView btnImage;
    @BindView(R.id.auv)
    public LinearLayout movieList;
    @BindView(R.id.bq9)
    public TextView titleOne;
    @BindView(R.id.bqg)
    public TextView titleTwo;
    @BindView(R.id.a18)
    public View emptyView;
    @BindView(R.id.a5p)
    public LinearLayout forecastTitle;
    @BindView(R.id.ajp)
    public View line;

    /**
     * Tab position from 0 to 3, which picks the list shown: 0 wuliaos, 1 weibos, 2 weixins, 3
     * baidus. It is kept across showContent calls, so new data opens on the last chosen tab.
     */
    public int selectedIndex = 0;
    /**
     * True when every row is listed and false when only the first three are; onClick sets it and
     * tab clicks reuse it.
     */
    public boolean expanded = false;
    /**
     * Last data passed to showContent; tab clicks and the toggle redraw from it.
     */
    public ScheduleMarketingVO scheduleMarketing;
    /**
     * Set only by the two-argument constructor, after the inflating constructor has returned; the
     * methods that build text read this field.
     */
    public Context context;
    /**
     * May be null, in which case the retry control shown by showError does nothing.
     */
    public RetryListener retryListener;


    /**
     * Chains through the two-argument constructor, which sets context, to the constructor that
     * inflates and binds.
     */
    public DateMarketingStrengthBlock(Context context) {
        this(context, null);
    }

    private DateMarketingStrengthBlock(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, 0);
        inflate(getContext(), R.layout.k1, this);
        // Binding must follow inflation, because the bound views are looked up among the inflated
        // children.
        ButterKnife.bind(this);
        // Tab ids run from -1 to 2, but the click handler and showContent work with the position 0
        // to 3, not the id.
        ArrayList<HorizontalScrollComponent.TabItem> tabs = new ArrayList<>();
        tabs.add(new HorizontalScrollComponent.TabItem(-1, context.getString(R.string.ww)));
        tabs.add(new HorizontalScrollComponent.TabItem(0, context.getString(R.string.aru)));
        tabs.add(new HorizontalScrollComponent.TabItem(1, context.getString(R.string.arz)));
        tabs.add(new HorizontalScrollComponent.TabItem(2, context.getString(R.string.cp)));
        marketStrengthtags.setBackgrounds(getSelectedDrawable(), getUnSelectedDrawable());
        marketStrengthtags.setItemMargin(DensityUtils.dp2px(5F));
        marketStrengthtags.setItemTextPadding(0, 0, 0, 0);
        // Starts with position 0 selected, matching the initial selectedIndex and the titles set
        // below.
        marketStrengthtags.setData(new HorizontalScrollComponent.TabData(tabs, 0));
        marketStrengthtags.updateItemStyles();
        marketStrengthtags.setItemClickListener(new HorizontalScrollComponent.ItemClickListener() {
            @Override
            public final void onItemClick(int position) {
                // Redraws with the stored data and current expanded state before the titles
                // change; each position then logs a click with its own label and sets its two
                // column titles.
                selectedIndex = position;
                showContent(expanded, scheduleMarketing);
                marketStrengthtags.setSelectedIndex(selectedIndex);
                switch (selectedIndex) {
                    case 0:
                        AnalyseTracker.trackClick(getMptCid(), "b_9jqh6bie", new Object[]{"item",context.getResources().getString(R.string.as6)});
                        titleOne.setText(context.getString(R.string.as7));
                        titleTwo.setText(context.getString(R.string.as8));
                        break;
                    case 1:
                        AnalyseTracker.trackClick(getMptCid(), "b_9jqh6bie", new Object[]{"item",context.getResources().getString(R.string.arr)});
                        titleOne.setText(context.getString(R.string.ars));
                        titleTwo.setText(context.getString(R.string.art));
                        break;
                    case 2:
                        AnalyseTracker.trackClick(getMptCid(), "b_9jqh6bie", new Object[]{"item",context.getResources().getString(R.string.ark)});
                        titleOne.setText(context.getString(R.string.arw));
                        titleTwo.setText(context.getString(R.string.ary));
                        break;
                    case 3:
                        AnalyseTracker.trackClick(getMptCid(), "b_9jqh6bie", new Object[]{"item",context.getResources().getString(R.string.cm)});
                        titleOne.setText(context.getString(R.string.co));
                        titleTwo.setText(context.getString(R.string.cn));
                        break;
                }
            }

            @Override
            public final void onScrolled(int position, View view) {
            }
        });

        // Titles for position 0, the tab selected at start.
        titleOne.setText(context.getString(R.string.as7));
        titleTwo.setText(context.getString(R.string.as8));
        openColoseBtn.setOnClickListener(this);
        // Hidden until showContent finds more than three rows.
        openColoseBtn.setVisibility(GONE);
    }


    private DateMarketingStrengthBlock(Context context, AttributeSet attrs) {
        this(context, null, 0);
        this.context = context;
    }

    private String getMptCid() {
        return "c_qoics0e2";
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.b0d) {
            // The direction comes from the button label: a2e is the text showContent sets while
            // collapsed, so a click then expands, and any other label collapses.
            if (btnText.getText().toString().equals(context.getString(R.string.a2e))) {
                AnalyseTracker.trackClick(getMptCid(), "b_lbnump84", new Object[0]);
                showContent(true, scheduleMarketing);
                expanded = true;
            } else {
                showContent(false, scheduleMarketing);
                expanded = false;
            }
        }
    }

    /**
     * Shows a failure state in which the date label uses cachedata's date when present and every
     * content view is hidden. The retry control ba1 is hidden first and shown again only for
     * errors that are neither a RetrofitException of kind 1 nor an EmptyDataException. Those two
     * cases get their own image and text and no retry.
     */
    public final void showError(Throwable throwable, ScheduleMarketingVO cachedata) {
        if (cachedata != null && !TextUtils.isEmpty(cachedata.date)) {
            tvDate.setText("(" + context.getResources().getString(R.string.aho) + cachedata.date + ")");
        } else {
            tvDate.setText("");
        }
        // Gives the empty view a fixed 220dp height in place of the content.
        emptyView.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(220F)));
        emptyView.setVisibility(View.VISIBLE);
        emptyView.findViewById(R.id.ba1).setVisibility(View.GONE);
        if (throwable instanceof RetrofitException && ((RetrofitException) throwable).kind == 1) {
            ((ImageView) emptyView.findViewById(R.id.a0t)).setImageResource(R.drawable.zh);
            ((TextView) emptyView.findViewById(R.id.a0u)).setText(getResources().getString(R.string.pk));
        } else if (throwable instanceof EmptyDataException) {
            ((ImageView) emptyView.findViewById(R.id.a0t)).setImageResource(R.drawable.zw);
            ((TextView) emptyView.findViewById(R.id.a0u)).setText(getResources().getString(R.string.or));
        } else {
            ((ImageView) emptyView.findViewById(R.id.a0t)).setImageResource(R.drawable.zu);
            ((TextView) emptyView.findViewById(R.id.a0u)).setText(getResources().getString(R.string.aak));
            emptyView.findViewById(R.id.ba1).setVisibility(View.VISIBLE);
            emptyView.findViewById(R.id.ba1).setOnClickListener(new OnClickListener() {
                @Override
                public final void onClick(View view) {
                    if (retryListener != null) {
                        // Calls onRetry with the fixed argument 5.
                        retryListener.onRetry(5);
                    }
                }
            });
        }
        marketStrengthtags.setVisibility(View.GONE);
        forecastTitle.setVisibility(View.GONE);
        movieList.setVisibility(View.GONE);
        line.setVisibility(View.GONE);
        openColoseBtn.setVisibility(View.GONE);
    }

    /**
     * Filled rounded background for the selected tab; the unselected one below has only a 1px
     * outline and no fill.
     */
    private Drawable getSelectedDrawable() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(DensityUtils.dp2px(13F));
        drawable.setColor(Color.parseColor("#eb0029"));
        return drawable;
    }

    private Drawable getUnSelectedDrawable() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(DensityUtils.dp2px(13F));
        drawable.setStroke(1, Color.parseColor("#eeeeee"));
        return drawable;
    }

    /**
     * Rebuilds the card for the selected tab. It stores data, sets the date label and counts the
     * chosen list, with 0 when that list is null or empty. It then shows either the empty state or
     * one row per entry. data must not be null, because its date is read at once.
     */
    public final void showContent(boolean isOpen, ScheduleMarketingVO data) {
        marketStrengthtags.setVisibility(View.VISIBLE);
        forecastTitle.setVisibility(View.VISIBLE);
        movieList.setVisibility(View.VISIBLE);
        line.setVisibility(View.VISIBLE);
        openColoseBtn.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
        scheduleMarketing = data;
        if (!TextUtils.isEmpty(data.date)) {
            tvDate.setText("(" + context.getResources().getString(R.string.aho) + data.date + ")");
        } else {
            tvDate.setText("");
        }
        marketStrengthtags.setSelectedIndex(selectedIndex);
        // Cleared on each call so that switching tabs or toggling does not stack rows.
        movieList.removeAllViews();
        int size = 0;
        switch (selectedIndex) {
            case 0:
                if (!CollectionUtils.isEmpty(data.wuliaos)) {
                    size = data.wuliaos.size();
                }
                break;
            case 1:
                if (!CollectionUtils.isEmpty(data.weibos)) {
                    size = data.weibos.size();
                }
                break;
            case 2:
                if (!CollectionUtils.isEmpty(data.weixins)) {
                    size = data.weixins.size();
                }
                break;
            case 3:
                if (!CollectionUtils.isEmpty(data.baidus)) {
                    size = data.baidus.size();
                }
                break;

        }
        // The toggle appears only when there are more rows than the three shown collapsed. Its
        // label and arrow show the action the next click takes, and onClick reads that label back.
        if (size <= 3) {
            openColoseBtn.setVisibility(View.GONE);
        } else {
            openColoseBtn.setVisibility(View.VISIBLE);
            if (isOpen) {
                btnText.setText(context.getString(R.string.in));
                btnImage.setImageResource(R.drawable.ww);
            } else {
                btnText.setText(context.getString(R.string.a2e));
                btnImage.setImageResource(R.drawable.wy);
            }
        }

        // With no rows the tab strip stays visible so another tab can be chosen, while the titles,
        // divider and toggle are hidden and the empty message is shown.
        if (size == 0) {
            emptyView.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(220F)));
            emptyView.setVisibility(VISIBLE);
            ((ImageView) emptyView.findViewById(R.id.a0t)).setImageResource(R.drawable.zw);
            ((TextView) emptyView.findViewById(R.id.a0u)).setText(getResources().getString(R.string.or));
            line.setVisibility(GONE);
            openColoseBtn.setVisibility(GONE);
            forecastTitle.setVisibility(GONE);
            return;
        }
        for (int i = 0; i < size; i++) {
            DateMarketingStrengthItem item = new DateMarketingStrengthItem(context);
            // Stripes follow the list index, so a skipped entry still shifts the colours of the
            // rows after it.
            if (i % 2 == 0) {
                item.setBackgroundColor(context.getResources().getColor(R.color.kw));
            } else {
                item.setBackgroundColor(context.getResources().getColor(R.color.ka));
            }
            switch (selectedIndex) {
                case 0:
                    // Entries with no movie name are skipped before the collapse check.
                    if (TextUtils.isEmpty(data.wuliaos.get(i).movieName)) {
                        continue;
                    }
                    item.setMaterielData(data.wuliaos.get(i));
                    break;
                case 1:
                    if (TextUtils.isEmpty(data.weibos.get(i).movieName)) {
                        continue;
                    }
                    item.setWeiboData(data.weibos.get(i));
                    break;
                case 2:
                    if (TextUtils.isEmpty(data.weixins.get(i).movieName)) {
                        continue;
                    }
                    item.setWeixinData(data.weixins.get(i));
                    break;
                case 3:
                    if (TextUtils.isEmpty(data.baidus.get(i).movieName)) {
                        continue;
                    }
                    item.setBaiduData(data.baidus.get(i));
                    break;
            }
            if (isOpen) {
                movieList.addView(item);
            } else {
                // collapsed: only the first three rows are shown
                if (i > 2) {
                    // The limit counts list indices, not added rows. For example, with size 5,
                    // collapsed, and an empty name at index 1, rows 0 and 2 appear and i=3 breaks,
                    // so only two rows show.
                    break;
                }
                movieList.addView(item);
            }
        }
    }
}
