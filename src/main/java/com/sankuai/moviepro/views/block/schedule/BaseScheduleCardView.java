/*
 * Renders one schedule-monitoring card from a MovieSessionMonitorVO. It picks either an empty view
 * or one of four data layouts, and sends taps on its parts to navigation, tracking or caller
 * callbacks. The constructor inflates and wires the views once through initView, which asks the
 * subclass for the icon, the empty text and whether the manage entry shows. Callers then assign
 * activity and navigator, attach callbacks and call bindData, which picks a state code for
 * setPageState; every non-empty state ends in fillDetailList. setTarget changes the stored target
 * and rebinds, and onClick dispatches by view id using the same activity, navigator, movie and
 * sessionMonitor fields.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.SharedPrefUtils;
import com.sankuai.moviepro.model.entities.movie.MovieSessionDetailVO;
import com.sankuai.moviepro.model.entities.movie.MovieSessionMonitorVO;
import com.sankuai.moviepro.model.entities.movie.MovieSessionMovieVO;
import com.sankuai.moviepro.modules.ModuleRouter;
import com.sankuai.moviepro.modules.analyse.AnalyseTracker;
import com.sankuai.moviepro.views.activities.common.CityListActivity;
import com.sankuai.moviepro.views.activities.schedule.InputDialogFragment;
import com.sankuai.moviepro.views.activities.schedule.OnInputListener;

import rx.functions.Action0;
import rx.functions.Action1;

public abstract class BaseScheduleCardView extends LinearLayout implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Position set through setOrder: 0 hides tvZhiding and any other value shows it.
     */
    public int order;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.c0q)
    public TextView tvManage;
    @BindView(R.id.c84)
    public TextView tvZhiding;
    @BindView(R.id.bte)
    public TextView tvEmptyAdd;
    @BindView(R.id.amo)
    public LinearLayout llEmpty;
    @BindView(R.id.c6x)
    public TextView tvTop;
    @BindView(R.id.c12)
    public TextView tvMiddle;
    @BindView(R.id.bul)
    public TextView tvBottom;
    @BindView(R.id.cb1)
    public ScheduleProgressView pie;
    @BindView(R.id.c4g)
    public TextView tvSchedulePercent;
    @BindView(R.id.bv2)
    public TextView tvBoxoffice;
    @BindView(R.id.ami)
    public LinearLayout llDetail;
    @BindView(R.id.amb)
    public LinearLayout llData;
    @BindView(R.id.c7g)
    public TextView tvUnit;
    /**
     * Last bound data, shared by setPageState, fillDetailList, setTarget and onClick. It stays
     * null until bindData runs, so setTarget and taps on the data views need a prior bind.
     */
    public MovieSessionMonitorVO sessionMonitor;
    /**
     * Receives the integer typed in the dialog opened from the pie; when null, the input is
     * dropped.
     */
    public Action1<Integer> inputTargetListener;
    /**
     * Run when tvZhiding is tapped; when null, the tap only records a tracking event.
     */
    public Action0 zhiDingClickListener;
    /**
     * Must be assigned by the owner before the card shows data or is tapped: fillDetailList
     * inflates rows from it, and onClick passes it to each navigation and dialog call.
     */
    public Activity activity;
    /**
     * Used by the manage, empty-add and detail taps, so it must be set before any of them fires.
     */
    public ModuleRouter navigator;
    public MovieSessionMovieVO movie;

    public BaseScheduleCardView(Context context) {
        super(context);
        // When PatchProxy reports a redirect for this method id, the call is handed to it and the
        // body below is skipped; most methods here open with the same guard.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, 14159017)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, 14159017);
            return;
        }
        initView();
    }

    private void initView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 8241162)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 8241162);
            return;
        }
        // The layout is inflated into this view before ButterKnife.bind because binding looks the
        // ids up among the children just added; binding first would fail on missing required
        // views.
        inflate(getContext(), R.layout.aaj, this);
        ButterKnife.bind(this);
        setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        setOrientation(VERTICAL);
        // These subclass hooks run while the base constructor is still executing, so getCardIcon,
        // getEmptyString and isManageable must not depend on fields the subclass initialises
        // itself.
        Drawable dw = getResources().getDrawable(getCardIcon());
        tvTitle.setCompoundDrawablesWithIntrinsicBounds(dw, null, null, null);
        tvEmptyAdd.setText(getEmptyString());
        // This is only the initial visibility; every bound state sets tvManage again.
        tvManage.setVisibility(isManageable() ? VISIBLE : GONE);
        tvEmptyAdd.setOnClickListener(this);
        tvEmptyAdd.setText(getEmptyString());
        llData.setOnClickListener(this);
        tvZhiding.setOnClickListener(this);
        tvManage.setOnClickListener(this);
        pie.setOnClickListener(this);
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        if (PatchProxy.isSupport(new Object[]{order}, this, changeQuickRedirect, 3294626)) {
            PatchProxy.accessDispatch(new Object[]{order}, this, changeQuickRedirect, 3294626);
            return;
        }
        this.order = order;
        tvZhiding.setVisibility(order == 0 ? GONE : VISIBLE);
    }

    /**
     * A subclass returning false keeps tvManage hidden in every state, since states 2 to 5 all
     * consult this and state 1 hides it anyway.
     */
    public boolean isManageable() {
        return true;
    }

    public abstract String getEmptyString();

    public abstract String getNotEmptyCardTitle();

    public abstract String getEmptyCardTitle();

    public abstract int getCardIcon();

    /**
     * Passed unchanged to each navigation call and to the input dialog. Within this class, 0 drops
     * the entry count from the title and 6 makes the empty-add tap check the saved city first.
     */
    public abstract int getLevelEnum();

    /**
     * States are tested in order: no detail entries gives 1, a null target gives 2, showNum at or
     * above the target gives 3, and otherwise zjbData false gives 5 and true gives 4. For example,
     * showNum 80 with targetNum 100 and zjbData true lands in 4. sessionMonitorVO must not be
     * null, and targetNum is unboxed only after its null check.
     */
    public final void bindData(MovieSessionMonitorVO sessionMonitorVO, MovieSessionMovieVO movieVO) {
        if (PatchProxy.isSupport(new Object[]{sessionMonitorVO, movieVO}, this, changeQuickRedirect, 5041801)) {
            PatchProxy.accessDispatch(new Object[]{sessionMonitorVO, movieVO}, this, changeQuickRedirect, 5041801);
            return;
        }
        // Both references are stored before any early return, so setTarget and the tap handlers
        // see the latest data even on an empty card.
        this.movie = movieVO;
        this.sessionMonitor = sessionMonitorVO;
        if (sessionMonitorVO.movieSessionDetailList == null || sessionMonitorVO.movieSessionDetailList.size() == 0) {
            setPageState(1);
            return;
        }
        if (sessionMonitorVO.targetNum == null) {
            setPageState(2);
            return;
        }
        if (sessionMonitorVO.showNum >= sessionMonitorVO.targetNum) {
            setPageState(3);
            return;
        } else if (!sessionMonitorVO.zjbData && sessionMonitorVO.showNum < sessionMonitorVO.targetNum) {
            setPageState(5);
            return;
        } else if (sessionMonitorVO.zjbData && sessionMonitorVO.showNum < sessionMonitorVO.targetNum) {
            setPageState(4);
        }
    }

    public MovieSessionMonitorVO getData() {
        return sessionMonitor;
    }

    public void setInputTargetListener(Action1<Integer> listener) {
        this.inputTargetListener = listener;
    }

    public void setOnZhiDingClickListener(Action0 listener) {
        this.zhiDingClickListener = listener;
    }

    /**
     * Writes the target into the same object bindData stored, which the caller also holds, then
     * rebinds so the state is chosen again. With showNum 120, setting 100 moves the card to state
     * 3.
     */
    public void setTarget(int target) {
        if (PatchProxy.isSupport(new Object[]{target}, this, changeQuickRedirect, 16754209)) {
            PatchProxy.accessDispatch(new Object[]{target}, this, changeQuickRedirect, 16754209);
            return;
        }
        sessionMonitor.targetNum = target;
        bindData(sessionMonitor, movie);
    }

    // 1: no data, 2: no target set, 3: target reached, 4/5: target not reached
    private void setPageState(int state) {
        if (PatchProxy.isSupport(new Object[]{state}, this, changeQuickRedirect, 12769379)) {
            PatchProxy.accessDispatch(new Object[]{state}, this, changeQuickRedirect, 12769379);
            return;
        }
        // Every branch sets the visibility of llData, llEmpty, tvManage and tvZhiding itself,
        // because one card can be rebound from any state into any other.
        switch (state) {
            case 1:
                llData.setVisibility(GONE);
                llEmpty.setVisibility(VISIBLE);
                tvManage.setVisibility(GONE);
                // Only the title and tvZhiding change here; the data views keep what an earlier
                // bind left, hidden under llData. A disabled tvZhiding also ignores taps.
                tvTitle.setText(getEmptyCardTitle());
                tvZhiding.setSelected(false);
                tvZhiding.setEnabled(false);
                break;
            case 2:
                llData.setVisibility(VISIBLE);
                llEmpty.setVisibility(GONE);
                tvManage.setVisibility(isManageable() ? VISIBLE : GONE);
                tvTop.setText("排片场次");
                tvMiddle.setTextSize(28);
                tvMiddle.setTextColor(getResources().getColor(R.color.gx));
                tvMiddle.setPadding(0, 0, 0, 0);
                tvZhiding.setSelected(true);
                tvZhiding.setEnabled(true);

                // Level 0 shows the plain title. Other levels append the full entry count in
                // full-width parentheses, so five entries give the title plus （5）, although only
                // three rows are listed.
                tvTitle.setText(getLevelEnum() == 0 ? getNotEmptyCardTitle() : (getNotEmptyCardTitle() + "（" + sessionMonitor.movieSessionDetailList.size() + "）"));
                tvMiddle.setText(Integer.toString(sessionMonitor.showNum));
                tvBottom.setText(Html.fromHtml("<font color='#ff9400'>设置场次目标</font>"));
                // No target exists yet, so the pie is drawn at 0 progress.
                pie.setProgress(0, R.color.jv, R.color.kl);
                tvSchedulePercent.setText(sessionMonitor.showRate);
                tvBoxoffice.setText(sessionMonitor.boxDesc);
                // A null or empty unit clears the text, so a rebind never keeps a unit from
                // earlier data.
                if (!TextUtils.isEmpty(sessionMonitor.boxUnit)) {
                    tvUnit.setText(sessionMonitor.boxUnit);
                } else {
                    tvUnit.setText("");
                }
                fillDetailList();
                break;
            case 3:
                llData.setVisibility(VISIBLE);
                llEmpty.setVisibility(GONE);
                tvZhiding.setSelected(true);
                tvZhiding.setEnabled(true);

                tvManage.setVisibility(isManageable() ? VISIBLE : GONE);

                tvTitle.setText(getLevelEnum() == 0 ? getNotEmptyCardTitle() : (getNotEmptyCardTitle() + "（" + sessionMonitor.movieSessionDetailList.size() + "）"));
                // Html.fromHtml lets the label and the count take different colours inside one
                // TextView.
                tvTop.setText(Html.fromHtml("<font color='#333333'>排片场次</font><font color='#64ac4c'>" + sessionMonitor.showNum + "</font>"));
                tvMiddle.setTextSize(22);
                // The smaller status text gets extra top and bottom padding; states 2 and 5 reset
                // padding to 0 because the same view is reused across states.
                tvMiddle.setPadding(0, DensityUtils.dp2px(5f), 0, DensityUtils.dp2px(4f));
                tvMiddle.setText(Html.fromHtml("<font color='#64ac4c'>目标达成</font>"));
                tvBottom.setText("目标" + sessionMonitor.targetNum);

                // A reached target always draws a full pie, even when showNum exceeds it.
                pie.setProgress(100f, R.color.jv, R.color.hh);

                tvSchedulePercent.setText(sessionMonitor.showRate);
                tvBoxoffice.setText(sessionMonitor.boxDesc);
                if (!TextUtils.isEmpty(sessionMonitor.boxUnit)) {
                    tvUnit.setText(sessionMonitor.boxUnit);
                } else {
                    tvUnit.setText("");
                }
                fillDetailList();
                break;
            case 4:
                llData.setVisibility(VISIBLE);
                llEmpty.setVisibility(GONE);
                tvZhiding.setSelected(true);
                tvZhiding.setEnabled(true);

                tvManage.setVisibility(isManageable() ? VISIBLE : GONE);

                tvTitle.setText(getLevelEnum() == 0 ? getNotEmptyCardTitle() : (getNotEmptyCardTitle() + "（" + sessionMonitor.movieSessionDetailList.size() + "）"));
                tvTop.setText(Html.fromHtml("<font color='#333333'>排片场次</font><font color='#eb0029'>" + sessionMonitor.showNum + "</font>"));
                tvMiddle.setTextSize(22);
                tvMiddle.setPadding(0, DensityUtils.dp2px(5f), 0, DensityUtils.dp2px(4f));
                tvMiddle.setText(Html.fromHtml("<font color='#eb0029'>目标未达成</font>"));
                tvBottom.setText("目标" + sessionMonitor.targetNum);

                // The float cast comes before the division, so showNum 80 over targetNum 100 gives
                // 0.8 and a progress of 80, where integer division would give 0. This state is
                // reached only with showNum below the target, so the value stays under 100 for
                // non-negative counts.
                pie.setProgress((float) sessionMonitor.showNum / sessionMonitor.targetNum * 100f, R.color.jv, R.color.b4);

                tvSchedulePercent.setText(sessionMonitor.showRate);
                tvBoxoffice.setText(sessionMonitor.boxDesc);
                if (!TextUtils.isEmpty(sessionMonitor.boxUnit)) {
                    tvUnit.setText(sessionMonitor.boxUnit);
                } else {
                    tvUnit.setText("");
                }
                fillDetailList();
                break;
            case 5:
                llData.setVisibility(VISIBLE);
                llEmpty.setVisibility(GONE);
                tvZhiding.setSelected(true);
                tvZhiding.setEnabled(true);

                tvManage.setVisibility(isManageable() ? VISIBLE : GONE);

                tvTitle.setText(getLevelEnum() == 0 ? getNotEmptyCardTitle() : (getNotEmptyCardTitle() + "（" + sessionMonitor.movieSessionDetailList.size() + "）"));
                tvTop.setText("排片场次");
                tvMiddle.setTextSize(28);
                tvMiddle.setPadding(0, 0, 0, 0);
                tvMiddle.setText(Html.fromHtml("<font color='#ff9400'>" + sessionMonitor.showNum + "</font>"));
                tvBottom.setText("目标" + sessionMonitor.targetNum);

                // Same percentage as state 4, drawn with the colour pair used in state 2; bindData
                // chooses between 4 and 5 only by zjbData.
                pie.setProgress((float) sessionMonitor.showNum / sessionMonitor.targetNum * 100f, R.color.jv, R.color.kl);

                tvSchedulePercent.setText(sessionMonitor.showRate);
                tvBoxoffice.setText(sessionMonitor.boxDesc);
                if (!TextUtils.isEmpty(sessionMonitor.boxUnit)) {
                    tvUnit.setText(sessionMonitor.boxUnit);
                } else {
                    tvUnit.setText("");
                }
                fillDetailList();
                break;
        }
    }

    /**
     * Rebuilds llDetail from at most the first three entries, followed by one footer layout that
     * is always appended. With five entries this gives three rows, two dividers and the footer,
     * six children in all. It is called only from states 2 to 5, which bindData reaches only with
     * a non-empty list.
     */
    private void fillDetailList() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 11175134)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 11175134);
            return;
        }
        // Clearing first keeps repeated binds from stacking rows.
        llDetail.removeAllViews();
        int max = sessionMonitor.movieSessionDetailList.size() > 3 ? 3 : sessionMonitor.movieSessionDetailList.size();
        for (int i = 0; i < max; i++) {
            MovieSessionDetailVO detailVO = sessionMonitor.movieSessionDetailList.get(i);
            View itemView = LayoutInflater.from(activity).inflate(R.layout.gq, llDetail, false);
            TextView tvOrder = itemView.findViewById(R.id.c3n);
            // Each position gets its rank number and colour; max caps i at 2, so one of these
            // cases always applies.
            switch (i) {
                case 0:
                    tvOrder.setText("1");
                    tvOrder.setTextColor(getResources().getColor(R.color.b4));
                    break;
                case 1:
                    tvOrder.setText("2");
                    tvOrder.setTextColor(getResources().getColor(R.color.kj));
                    break;
                case 2:
                    tvOrder.setText("3");
                    tvOrder.setTextColor(getResources().getColor(R.color.kn));
                    break;
            }
            TextView tvName = itemView.findViewById(R.id.c1y);
            tvName.setText(detailVO.name);
            TextView tvShow = itemView.findViewById(R.id.bx0);
            tvShow.setText(detailVO.showNum + "场");
            TextView tvRates = itemView.findViewById(R.id.c2l);
            // The rate is shown with a percent sign appended, so 12.5 appears as （12.5%）.
            tvRates.setText("（" + detailVO.showRate + "%）");
            llDetail.addView(itemView);
            // Skipping the divider after the last row puts the footer directly below it.
            if (i != max - 1) {
                View divider = LayoutInflater.from(activity).inflate(R.layout.vm, llDetail, false);
                llDetail.addView(divider);
            }
        }
        View itemView = LayoutInflater.from(activity).inflate(R.layout.gr, llDetail, false);
        llDetail.addView(itemView);
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, 12623576)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, 12623576);
            return;
        }
        // All five views wired in initView are handled here, and every branch except the empty-add
        // tap records a tracking event first.
        switch (v.getId()) {
            case R.id.c84:
                AnalyseTracker.trackClick("c_2zh7v5hf", "b_eegkstvi");
                if (zhiDingClickListener != null) {
                    zhiDingClickListener.call();
                }
                break;
            case R.id.c0q:
                AnalyseTracker.trackClick("c_2zh7v5hf", "b_nni8bsxr");
                navigator.startScheduleSettingForResult(activity, getLevelEnum(), 257);
                break;
            case R.id.bte:
                // Level 6 needs a saved city. A city_id of 0, which is also the default when none
                // is stored, opens the city list with page extra 20 instead of the setting page.
                if (getLevelEnum() == 6) {
                    if (SharedPrefUtils.getInt("data_set", "city_id", 0) == 0) {
                        Intent intent = new Intent();
                        intent.setClass(activity, CityListActivity.class);
                        intent.putExtra("page", 20);
                        activity.startActivity(intent);
                    } else {
                        navigator.startScheduleSetting(activity, getLevelEnum());
                    }
                } else {
                    navigator.startScheduleSetting(activity, getLevelEnum());
                }
                break;
            case R.id.amb:
                AnalyseTracker.trackClick("c_2zh7v5hf", "b_p805lisz");
                navigator.startScheduleDetail(activity, getLevelEnum(), movie, sessionMonitor);
                break;
            case R.id.cb1:
                AnalyseTracker.trackClick("c_2zh7v5hf", "b_jp969ycw");
                // The number typed in the dialog is only forwarded to inputTargetListener; the
                // card changes only if the owner then calls setTarget.
                InputDialogFragment frg=new InputDialogFragment();
                frg.show(activity.getFragmentManager(),"InputDialogFragment");
                frg.levelEnum=getLevelEnum();
                frg.setOnInputListener(new OnInputListener() {
                    @Override
                    public void onInput(int input) {
                        if(inputTargetListener!=null){
                            inputTargetListener.call(input);
                        }
                    }
                });
                break;
        }

    }
}
