/*
 * Abstract card for one level of a schedule-monitoring screen. The constructor inflates a shared
 * layout into the card, binds its child views, and asks the subclass for its icon, its empty text
 * and whether the more link shows. bindData then picks one of five display states from the detail
 * list, the target and the show count. It fills the header, the ScheduleProgressView ring and up
 * to three ranked detail rows. Taps on the pin, more, empty text, content area and ring are
 * dispatched by view id in onClick. setTarget writes a new target into the bound record and binds
 * again.
 */
package com.sankuai.moviepro.views.block.schedule;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.SharedPrefUtils;
import com.sankuai.moviepro.model.entities.movie.MovieSessionDetailVO;
import com.sankuai.moviepro.model.entities.movie.MovieSessionMonitorVO;
import com.sankuai.moviepro.model.entities.movie.MovieSessionMovieVO;
import com.sankuai.moviepro.modules.ActivityRouter;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.views.activities.common.CityListActivity;
import com.sankuai.moviepro.views.activities.schedule.MovieSelectionListener;
import com.sankuai.moviepro.views.activities.schedule.SessionCountDialog;

import rx.functions.Action0;
import rx.functions.Action1;

/**
 * 排片监控模块中的各级卡片
 */
public abstract class ScheduleCard extends LinearLayout implements View.OnClickListener {

    /**
     * Passed to every PatchProxy guard in this class; whenever PatchProxy.isSupport returns true
     * for a method, the call goes to accessDispatch and that method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public ActivityRouter navigator;
    public TextView titleText;
    public TextView moreText;
    public TextView emptyText;
    public TextView orderText;
    public LinearLayout emptyLayout;
    public LinearLayout contentLayout;
    public LinearLayout detailContainer;

    public TextView showTitle;
    public TextView valueText;
    public TextView targetText;
    public ScheduleProgressView progressView;

    /**
     * Receives the position chosen in the SessionCountDialog opened from the ring; while null, the
     * choice is dropped.
     */
    public Action1<Integer> inputTargetListener;
    /**
     * Run when the pin button is tapped, after the click is logged; may stay null.
     */
    public Action0 pinClickListener;

    /**
     * Zero hides the pin button and any other value shows it, as applied in setOrder.
     */
    public int order;
    /**
     * Used to inflate detail rows and to start every navigation, so it must be set before bindData
     * runs with a non-empty list and before any click.
     */
    public Activity activity;
    /**
     * Last values given to bindData; setTarget changes monitorData in place and binds again with
     * both.
     */
    public MovieSessionMovieVO movie;
    public MovieSessionMonitorVO monitorData;

    public TextView rateText;
    public TextView boxText;
    public TextView unitText;

    /**
     * initView runs inside this constructor, so subclass overrides of getCardIcon, getEmptyString
     * and shouldShowMore execute before the subclass's own fields are assigned and must not rely
     * on them.
     */
    public ScheduleCard(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, 14159017)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, 14159017);
            return;
        }
        initView();
    }

    /**
     * Level 0 keeps the title without a count, level 6 makes the empty-text tap check for a saved
     * city first, and the value is passed to every navigation call and to the target dialog.
     */
    public abstract int getLevelEnum();

    public abstract String getNotEmptyCardTitle();

    public abstract String getEmptyCardTitle();

    public abstract int getCardIcon();

    public abstract String getEmptyString();

    /**
     * Read in initView and in each non-empty state, so an override hides the more link in both
     * places.
     */
    public boolean shouldShowMore() {
        return true;
    }

    /**
     * Draws one of the states chosen by bindData: 1 empty, 2 no target, 3 target reached, and 5 or
     * 4 target missed. Any other value leaves the views as they were. Each non-empty branch sets
     * text size, padding and unit text again, because setTarget rebinds the same views.
     */
    private void setPageState(int state) {
        if (PatchProxy.isSupport(new Object[]{state}, this, changeQuickRedirect, 12769379)) {
            PatchProxy.accessDispatch(new Object[]{state}, this, changeQuickRedirect, 12769379);
            return;
        }
        switch (state) {
            // Empty list: content and the more link are hidden, and the pin button is disabled so
            // it can't be used without data.
            case 1:
                contentLayout.setVisibility(GONE);
                emptyLayout.setVisibility(VISIBLE);
                moreText.setVisibility(GONE);
                titleText.setText(getEmptyCardTitle());
                orderText.setSelected(false);
                orderText.setEnabled(false);
                break;
            case 2:
                contentLayout.setVisibility(VISIBLE);
                emptyLayout.setVisibility(GONE);
                moreText.setVisibility(shouldShowMore() ? VISIBLE : GONE);
                showTitle.setText("排片场次");
                // Size and padding go back to the plain-number look, undoing what states 3 and 4
                // set on this reused view.
                valueText.setTextSize(28);
                valueText.setTextColor(getResources().getColor(R.color.gx));
                valueText.setPadding(0, 0, 0, 0);
                orderText.setSelected(true);
                orderText.setEnabled(true);

                // Level 0 shows the bare title; other levels append the full detail count in
                // full-width parentheses, so 7 entries give title（7）, even though at most three
                // rows are drawn.
                titleText.setText(getLevelEnum() == 0 ? getNotEmptyCardTitle() : (getNotEmptyCardTitle() + "（" + monitorData.movieSessionDetailList.size() + "）"));

                valueText.setText(Integer.toString(monitorData.showNum));
                targetText.setText(Html.fromHtml("<font color='#ff9400'>设置场次目标</font>"));
                // With no target, the ring is drawn at progress 0.
                progressView.setProgress(0, R.color.jv, R.color.kl);

                rateText.setText(monitorData.showRate);
                boxText.setText(monitorData.boxDesc);

                // A blank unit is cleared explicitly so a unit from an earlier bind does not stay
                // on the view.
                if(!TextUtils.isEmpty(monitorData.boxUnit)){
                    unitText.setText(monitorData.boxUnit);
                }else{
                    unitText.setText("");
                }

                renderDetailList();
                break;
            case 3:
                contentLayout.setVisibility(VISIBLE);
                emptyLayout.setVisibility(GONE);
                orderText.setSelected(true);
                orderText.setEnabled(true);
                moreText.setVisibility(shouldShowMore() ? VISIBLE : GONE);
                titleText.setText(getLevelEnum() == 0 ? getNotEmptyCardTitle() : (getNotEmptyCardTitle() + "（" + monitorData.movieSessionDetailList.size() + "）"));
                showTitle.setText(Html.fromHtml("<font color='#333333'>排片场次</font><font color='#64ac4c'>" + monitorData.showNum + "</font>"));
                valueText.setTextSize(22);
                // The smaller status text gets 5dp above and 4dp below; states 2 and 5 set the
                // padding back to zero.
                valueText.setPadding(0, DensityUtils.dp2px(5), 0, DensityUtils.dp2px(4));
                valueText.setText(Html.fromHtml("<font color='#64ac4c'>目标达成</font>"));
                targetText.setText("目标" + monitorData.targetNum);
                // Target met or exceeded: the ring is full, however far showNum goes past the
                // target.
                progressView.setProgress(100, R.color.jv, R.color.hh);

                rateText.setText(monitorData.showRate);
                boxText.setText(monitorData.boxDesc);
                if(!TextUtils.isEmpty(monitorData.boxUnit)){
                    unitText.setText(monitorData.boxUnit);
                }else{
                    unitText.setText("");
                }

                renderDetailList();
                break;
            case 4:
                contentLayout.setVisibility(VISIBLE);
                emptyLayout.setVisibility(GONE);
                orderText.setSelected(true);
                orderText.setEnabled(true);
                moreText.setVisibility(shouldShowMore() ? VISIBLE : GONE);
                titleText.setText(getLevelEnum() == 0 ? getNotEmptyCardTitle() : (getNotEmptyCardTitle() + "（" + monitorData.movieSessionDetailList.size() + "）"));
                showTitle.setText(Html.fromHtml("<font color='#333333'>排片场次</font><font color='#eb0029'>" + monitorData.showNum + "</font>"));
                valueText.setTextSize(22);
                valueText.setPadding(0, DensityUtils.dp2px(5), 0, DensityUtils.dp2px(4));
                valueText.setText(Html.fromHtml("<font color='#eb0029'>目标未达成</font>"));
                targetText.setText("目标" + monitorData.targetNum);
                // The ring fraction is the float ratio showNum / targetNum, so 30 shows against a
                // target of 120 give 25.
                progressView.setProgress(100 * ((float) monitorData.showNum / monitorData.targetNum), R.color.jv, R.color.b4);

                rateText.setText(monitorData.showRate);
                boxText.setText(monitorData.boxDesc);
                if(!TextUtils.isEmpty(monitorData.boxUnit)){
                    unitText.setText(monitorData.boxUnit);
                }else{
                    unitText.setText("");
                }

                renderDetailList();
                break;
            case 5:
                contentLayout.setVisibility(VISIBLE);
                emptyLayout.setVisibility(GONE);
                orderText.setSelected(true);
                orderText.setEnabled(true);
                moreText.setVisibility(shouldShowMore() ? VISIBLE : GONE);
                titleText.setText(getLevelEnum() == 0 ? getNotEmptyCardTitle() : (getNotEmptyCardTitle() + "（" + monitorData.movieSessionDetailList.size() + "）"));
                showTitle.setText("排片场次");
                valueText.setTextSize(28);
                valueText.setPadding(0, 0, 0, 0);
                valueText.setText(Html.fromHtml("<font color='#ff9400'>" + monitorData.showNum + "</font>"));
                targetText.setText("目标" + monitorData.targetNum);
                // Same ratio as state 4 but with another arc color; 80 of 100 gives 80.
                progressView.setProgress(100 * ((float) monitorData.showNum / monitorData.targetNum), R.color.jv, R.color.kl);

                rateText.setText(monitorData.showRate);
                boxText.setText(monitorData.boxDesc);
                if(!TextUtils.isEmpty(monitorData.boxUnit)){
                    unitText.setText(monitorData.boxUnit);
                }else{
                    unitText.setText("");
                }

                renderDetailList();
                break;
            default:
                break;
        }
    }

    /**
     * Every view field used elsewhere is looked up here, so this has to run before initView sets
     * listeners or bindData renders; otherwise those fields are null.
     */
    public final void bindViews(View rootView) {
        if (PatchProxy.isSupport(new Object[]{rootView}, this, changeQuickRedirect, 3592715)) {
            PatchProxy.accessDispatch(new Object[]{rootView}, this, changeQuickRedirect, 3592715);
            return;
        }
        titleText = (TextView) rootView.findViewById(R.id.tv_title);
        moreText = (TextView) rootView.findViewById(R.id.c0q);
        orderText = (TextView) rootView.findViewById(R.id.c84);
        emptyText = (TextView) rootView.findViewById(R.id.bte);
        emptyLayout = (LinearLayout) rootView.findViewById(R.id.amo);

        showTitle = (TextView) rootView.findViewById(R.id.c6x);
        valueText = (TextView) rootView.findViewById(R.id.c12);
        targetText = (TextView) rootView.findViewById(R.id.bul);
        progressView = (ScheduleProgressView) rootView.findViewById(R.id.cb1);

        rateText = (TextView) rootView.findViewById(R.id.c4g);
        boxText = (TextView) rootView.findViewById(R.id.bv2);

        detailContainer = (LinearLayout) rootView.findViewById(R.id.ami);
        contentLayout = (LinearLayout) rootView.findViewById(R.id.amb);

        unitText = (TextView) rootView.findViewById(R.id.c7g);

    }

    /**
     * Rebuilds the rows from the first three list entries, ranked 1 to 3 with a color each, with
     * dividers only between rows and a footer view always appended last. Five entries give three
     * rows, two dividers and the footer, six children in all. Needs monitorData and activity to be
     * set.
     */
    public final void renderDetailList() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 11175134)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 11175134);
            return;
        }
        // Cleared first so that binding again does not stack a second set of rows under the old
        // ones.
        detailContainer.removeAllViews();
        // The row count is capped at three, and list order decides the ranking.
        int maxItemCount = monitorData.movieSessionDetailList.size() <= 3 ? monitorData.movieSessionDetailList.size() : 3;
        for (int i = 0; i < maxItemCount; ++i) {
            MovieSessionDetailVO detailData = monitorData.movieSessionDetailList.get(i);
            LayoutInflater inflater = LayoutInflater.from(activity);
            View detailItemView = inflater.inflate(R.layout.gq, detailContainer, false);
            TextView ranking = (TextView) detailItemView.findViewById(R.id.c3n);
            switch (i) {
                case 0:
                    ranking.setText("1");
                    ranking.setTextColor(getResources().getColor(R.color.b4));
                    break;
                case 1:
                    ranking.setText("2");
                    ranking.setTextColor(getResources().getColor(R.color.kj));
                    break;
                case 2:
                    ranking.setText("3");
                    ranking.setTextColor(getResources().getColor(R.color.kn));
                    break;

            }
            TextView cinemaName = (TextView) detailItemView.findViewById(R.id.c1y);
            cinemaName.setText(detailData.name);
            TextView cinemaSessionNum = (TextView) detailItemView.findViewById(R.id.bx0);
            // The show count gets the 场 suffix and the rate is wrapped as （rate%）, so 12 and 3.5
            // give 12场 and （3.5%）.
            cinemaSessionNum.setText(detailData.showNum + "场");
            TextView cinemaSessionRate = (TextView) detailItemView.findViewById(R.id.c2l);
            cinemaSessionRate.setText("（" + detailData.showRate + "%）");
            detailContainer.addView(detailItemView);

            // No divider after the last row.
            if (i != maxItemCount - 1) {
                View divider = inflater.inflate(R.layout.vm, detailContainer, false);
                detailContainer.addView(divider);
            }
        }
        LayoutInflater inflater = LayoutInflater.from(activity);
        // The footer is added even when no row was drawn.
        View moreView = inflater.inflate(R.layout.gr, detailContainer, false);
        detailContainer.addView(moreView);

    }

    public final void initView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 8241162)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 8241162);
            return;
        }
        // Inflating with this card as root attaches the layout to the card and returns the card
        // itself, so bindViews searches the inflated children.
        View root = inflate(getContext(), R.layout.aaj, this);
        bindViews(root);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setOrientation(VERTICAL);

        Drawable cardIcon = ContextCompat.getDrawable(getContext(), getCardIcon());
        // The level icon sits left of the title at its intrinsic size.
        titleText.setCompoundDrawablesWithIntrinsicBounds(cardIcon, null, null, null);
        emptyText.setText(getEmptyString());
        moreText.setVisibility(shouldShowMore() ? VISIBLE : GONE);

        // One listener serves all five clickable views; onClick tells them apart by id.
        emptyText.setOnClickListener(this);
        emptyText.setText(getEmptyString());
        contentLayout.setOnClickListener(this);
        orderText.setOnClickListener(this);
        moreText.setOnClickListener(this);
        progressView.setOnClickListener(this);
    }


    /**
     * Stores both arguments, then picks the state in this order: a null or empty detail list gives
     * 1, no target gives 2, and showNum at or above target gives 3. Below target, zjbData set
     * gives 4 and unset gives 5. For example, 80 shows against a target of 100 with zjbData false
     * give state 5. monitorData must not be null.
     */
    public void bindData(MovieSessionMonitorVO monitorData, MovieSessionMovieVO movie) {
        if (PatchProxy.isSupport(new Object[]{monitorData, movie}, this, changeQuickRedirect, 5041801)) {
            PatchProxy.accessDispatch(new Object[]{monitorData, movie}, this, changeQuickRedirect, 5041801);
            return;
        }
        this.movie = movie;
        this.monitorData = monitorData;
        if (monitorData.movieSessionDetailList == null || monitorData.movieSessionDetailList.size() == 0) {
            setPageState(1);
        } else if (monitorData.targetNum == null) {
            setPageState(2);
        } else if (monitorData.showNum >= monitorData.targetNum) {
            setPageState(3);
        } else if (!monitorData.zjbData && monitorData.showNum < monitorData.targetNum) {
            setPageState(5);
        } else if (monitorData.zjbData && monitorData.showNum < monitorData.targetNum) {
            setPageState(4);
        } else {
            return;
        }
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, 12623576)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, 12623576);
            return;
        }
        switch (v.getId()) {
            /**
             * 置顶按钮
             */
            case R.id.c84:
                // Each handled tap is logged with the same page id and its own event id before
                // acting.
                EventTracker.writeClickWithArgs("c_2zh7v5hf", "b_eegkstvi");
                if (pinClickListener != null) {
                    pinClickListener.call();
                }
                break;
            /**
             * 更多按钮
             */
            case R.id.c0q:
                EventTracker.writeClickWithArgs("c_2zh7v5hf", "b_nni8bsxr");
                // Opens the schedule edit screen for this card's level; navigator must be set.
                navigator.openScheduleEdit(activity, getLevelEnum(), 257);
                break;
            /**
             * 空状态提示，未选城市时先跳转到城市列表
             */
            case R.id.bte:
                // Level 6 needs a city: with no city_id saved (read as 0), the city list opens
                // with page extra 20. Any other level, or a saved city, goes straight to the
                // schedule page.
                if (getLevelEnum() == 6) {
                    int cityId = SharedPrefUtils.getInt("data_set", "city_id", 0);
                    if (cityId == 0) {
                        Intent intent = new Intent();
                        intent.setClass(activity, CityListActivity.class);
                        intent.putExtra("page", 20);
                        activity.startActivity(intent);
                    } else {
                        navigator.openSchedulePage(activity, getLevelEnum());
                    }
                } else {
                    navigator.openSchedulePage(activity, getLevelEnum());
                }
                break;
            /**
             * 点击内容区域，跳转到排片详情
             */
            case R.id.amb:
                EventTracker.writeClickWithArgs("c_2zh7v5hf", "b_p805lisz");
                // Passes the bound movie and monitor record, so it needs an earlier bindData call.
                navigator.openScheduleCardDetail(activity, getLevelEnum(), movie, monitorData);
                break;
            case R.id.cb1:
                EventTracker.writeClickWithArgs("c_2zh7v5hf", "b_jp969ycw");
                // The position chosen in the dialog is forwarded to inputTargetListener, and
                // scopeType carries this card's level.
                SessionCountDialog dialog = new SessionCountDialog();
                dialog.show(this.activity.getFragmentManager(), "InputDialogFragment");
                dialog.scopeType = this.getLevelEnum();
                dialog.setListener(new MovieSelectionListener() {
                    @Override
                    public void onPositionSelected(int position) {
                        if (inputTargetListener != null) {
                            inputTargetListener.call(position);
                        }
                    }
                });
                break;
        }

    }


    public MovieSessionMonitorVO getData() {
        // Null until bindData is called.
        return monitorData;
    }


    public int getOrder() {
        return order;
    }

    /**
     * orderText is bound in the constructor, so this works before bindData.
     */
    public void setOrder(int order) {
        if (PatchProxy.isSupport(new Object[]{order}, this, changeQuickRedirect, 3294626)) {
            PatchProxy.accessDispatch(new Object[]{order}, this, changeQuickRedirect, 3294626);
            return;
        }
        this.order = order;
        orderText.setVisibility(order == 0 ? GONE : VISIBLE);
    }

    //设置目标场次
    public void setTarget(int target) {
        if (PatchProxy.isSupport(new Object[]{target}, this, changeQuickRedirect, 16754209)) {
            PatchProxy.accessDispatch(new Object[]{target}, this, changeQuickRedirect, 16754209);
            return;
        }
        // Writes into the same monitorData object bindData received, so any holder of that record
        // sees the new target. Binding again picks the state afresh: a target at or below showNum
        // turns the card to state 3. bindData must have run first.
        monitorData.targetNum = target;
        bindData(monitorData, movie);
    }

    public void setOnZhiDingClickListener(Action0 action) {
        // Replaces any earlier callback; with null, a pin tap is only logged.
        this.pinClickListener = action;
    }

    public void setInputTargetListener(Action1<Integer> listener) {
        this.inputTargetListener = listener;
    }
}
