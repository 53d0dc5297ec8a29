/*
 * Builds a vertical header from a date strip and a tip line, hands the strip to a shared
 * DateController, and relays what the controller reports. Picks from the controller arrive at
 * onDateSelected and go to the listener set through setOnDateChangeListener as a before/after
 * pair. Calendar taps go to the presenter's date picker. While the block is attached to a window
 * it is registered with RxEventBus, and DateChangeEvents that match the presenter's picker mode
 * are pushed back into the controller.
 */
package com.sankuai.moviepro.views.block;

import android.app.Activity;
import android.graphics.drawable.Drawable;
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
import com.sankuai.moviepro.datechoose.DateChangeEvent;
import com.sankuai.moviepro.datechoose.bean.CustomDate;
import com.sankuai.moviepro.eventbus.RxEventBus;
import com.sankuai.moviepro.modules.analyse.AnalyseTracker;
import com.sankuai.moviepro.mvp.presenters.movieboard.BoardDayPresenter;
import com.sankuai.moviepro.views.activities.boxoffice.BoxofficeForcecastHeader;
import com.sankuai.moviepro.views.customviews.dateview.DateController;
import com.sankuai.moviepro.views.customviews.dateview.listener.DateSwitchListener;
import com.sankuai.moviepro.views.customviews.dateview.listener.DateSelectListener;
import com.sankuai.moviepro.views.customviews.dateview.view.AScheduleDateView;

/**
 * Header above the forecast list: a date strip driven by the shared DateController, plus a tip line.
 * Date picks are passed on to dateChangeListener, and tip taps go to the presenter.
 */
public class DyHeaderBlock extends LinearLayout implements DateSelectListener {
    /**
     * Patch hook checked at the top of each method below. When PatchProxy.isSupport accepts the
     * arguments, accessDispatch runs instead and the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.vb)
    public AScheduleDateView mDateView;
    public DateController dateController;
    public Activity activity;
    /**
     * Stays null until setOnDateChangeListener is called. onDateSelected uses it without a check,
     * so it must be set before the controller reports a pick.
     */
    public BoxofficeForcecastHeader.OnDateChangeListener dateChangeListener;
    @BindView(R.id.c6m)
    public TextView dyTip;
    public BoardDayPresenter presenter;

    public DyHeaderBlock(Activity activity, BoardDayPresenter presenter, DateController dateChooser) {
        super(activity);
        Object[] objArr = {activity, presenter, dateChooser};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 16532210)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 16532210);
            return;
        }
        // The fields are set before initView because initView uses dateController, and later
        // callbacks use presenter and activity.
        this.activity = activity;
        this.presenter = presenter;
        this.dateController = dateChooser;
        initView();
    }

    private void initView() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 10461641)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 10461641);
            return;
        }
        // Inflating into this and then binding fills mDateView and dyTip. Every step after this
        // depends on those bound views.
        inflate(getContext(), R.layout.ln, this);
        ButterKnife.bind(this);
        setBackgroundResource(R.color.kw);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setOrientation(LinearLayout.VERTICAL);
        // The label inside the date view gets a small trailing icon. setCompoundDrawables draws
        // with the bounds already on the drawable, so the bounds are set first to 6 by 5 dp.
        TextView textView = (TextView) this.mDateView.findViewById(R.id.bxe);
        Drawable drawable = getContext().getDrawable(R.drawable.zl);
        drawable.setBounds(0, 0, DensityUtils.dp2px(6.0f), DensityUtils.dp2px(5.0f));
        textView.setCompoundDrawables(null, null, drawable, null);
        // Both arrow directions report the same tracking event, and the date and enabled flag are
        // not read.
        this.dateController.setDateSwitchListener(new DateSwitchListener() {
            @Override
            public final void onPreSelected(CustomDate customDate, boolean enabled) {
                AnalyseTracker.track("c_moviepro_7komkkwn", "b_moviepro_4j9b28rz_mc", new Object[0]);
            }

            @Override
            public final void onNextSelected(CustomDate customDate, boolean enabled) {
                AnalyseTracker.track("c_moviepro_7komkkwn", "b_moviepro_4j9b28rz_mc", new Object[0]);
            }
        });
        this.dateController.addDateView(this.mDateView, this.mDateView);
        // Sends picks and calendar taps from the controller to onDateSelected and onCalendarClick
        // below.
        this.dateController.setDateSelectListener(this);
        this.dyTip.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Paired with unregister in onDetachedFromWindow, so the block is registered with the bus
        // only while attached.
        RxEventBus.getInstance().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        RxEventBus.getInstance().unregister(this);
        super.onDetachedFromWindow();
    }

    @Override
    public final void onDateSelected(CustomDate customDate, boolean update) {
        Object[] objArr = {customDate, new Byte(update ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 7182339)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 7182339);
            return;
        }
        // The picked date and the update flag are not read. The listener learns of a change
        // through onBeforeDateChange and then onAfterDateChange, called back to back.
        this.dateChangeListener.onBeforeDateChange();
        this.dateChangeListener.onAfterDateChange();
    }

    @Override
    public final void onCalendarClick() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 330293)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 330293);
            return;
        }
        AnalyseTracker.track("c_moviepro_7komkkwn", "b_moviepro_uoyuabgo_mc", new Object[0]);
        this.presenter.openDatePicker(this.activity);
    }

    // Only follows date changes posted for this presenter's date type.
    public void onEventMainThread(DateChangeEvent dateChangeEvent) {
        Object[] objArr = {dateChangeEvent};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 13475047)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 13475047);
        } else if (dateChangeEvent.type == this.presenter.getPickerMode()) {
            this.dateController.updateDate(dateChangeEvent.date);
        }
    }

    public void setOnDateChangeListener(BoxofficeForcecastHeader.OnDateChangeListener onDateChangeListener) {
        this.dateChangeListener = onDateChangeListener;
    }
}
