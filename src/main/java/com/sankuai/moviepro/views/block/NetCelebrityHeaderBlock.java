/*
 * Builds the header of a rank screen and keeps its views in step with a NetCelebrityRankPresenter.
 * The constructor stores the activity, presenter and showType, then inflates the layout and hands
 * the date view and this block to the presenter's dateController. Day changes take one of two
 * paths. The controller calls back onDateSelected, which notifies the OnDateChangeListener. Picker
 * results come in as DateCell events on RxEventBus while the view is attached and are passed to
 * the controller. Taps on like or fans go to the TypeChangeListener and then restyle both buttons.
 * Both listeners must be set before the first day change or tap, because they are called without
 * null checks.
 */
package com.sankuai.moviepro.views.block;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.datechoose.DateCell;
import com.sankuai.moviepro.datechoose.bean.CustomDate;
import com.sankuai.moviepro.eventbus.RxEventBus;
import com.sankuai.moviepro.modules.analytics.AnalyticsTracker;
import com.sankuai.moviepro.mvp.presenters.movieboard.NetCelebrityRankPresenter;
import com.sankuai.moviepro.views.activities.boxoffice.BoxofficeForcecastHeader.OnDateChangeListener;
import com.sankuai.moviepro.views.customviews.dateview.listener.DateSelectListener;
import com.sankuai.moviepro.views.customviews.dateview.listener.DateViewCallback;
import com.sankuai.moviepro.views.customviews.dateview.view.SimpleDateView;

/**
 * Header of one net-celebrity rank: its title, the likes/fans switch and the day bar (the presenter's date controller
 * moves the day with the arrows; a tap on the day opens the picker).
 */
public class NetCelebrityHeaderBlock extends LinearLayout implements View.OnClickListener, DateSelectListener, DateViewCallback {
    /**
     * Passed to every PatchProxy.isSupport check in this class.
     */
    public static ChangeQuickRedirect patchRedirect;
    @BindView(R.id.big_title)
    public TextView bigTitle;
    private Activity activity;
    /**
     * Shared with the owner: its dateController drives the date bar, and its dateText and request
     * code are read here.
     */
    public NetCelebrityRankPresenter presenter;
    @BindView(R.id.tip)
    public TextView tip;
    /**
     * Set through setTypeChangeListener; onClick calls it without a null check, so it must be set
     * before like or fans can be tapped.
     */
    private TypeChangeListener typeChangeListener;
    protected OnDateChangeListener dateChangeListener;
    @BindView(R.id.tv_next_date)
    public TextView mTvNextDate;
    @BindView(R.id.tv_pre_date)
    public TextView mTvPreDate;
    @BindView(R.id.sdv_date)
    public SimpleDateView mDateView;
    /**
     * Picks the tracking call in onDateSelected: 1 and 2 each have one, and any other value tracks
     * nothing.
     */
    public int showType;
    @BindView(R.id.fans)
    public TextView fansTxt;
    @BindView(R.id.like)
    public TextView likeTxt;

    /**
     * Tap on the day text: records an event and asks the presenter to open the picker over the
     * stored activity; the choice comes back as a DateCell event.
     */
    @Override
    public void onCalendarClick() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "", new Class[0], Void.TYPE);
            return;
        }
        AnalyticsTracker.track("");
        this.presenter.openDatePicker(this.activity);
    }

    /** The controller has moved to another day (an arrow or the picker): the rank of that day is loaded. */
    @Override
    public void onDateSelected(CustomDate customDate, boolean update) {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "", new Class[0], Void.TYPE);
            return;
        }
        // The first day is set up by the view itself (setCurrentDate before the presenter's dateText is set).
        if (android.text.TextUtils.isEmpty(this.presenter.dateText)) {
            return;
        }
        int i = this.showType;
        if (i == 1) {
            AnalyticsTracker.track("");
        } else if (i == 2) {
            AnalyticsTracker.track("");
        }
        // Neither hook receives customDate or update, and the two run back to back, so the
        // listener must get the new day by other means.
        this.dateChangeListener.onBeforeDateChange();
        this.dateChangeListener.onAfterDateChange();
    }

    /**
     * DateViewCallback hook, registered on the controller in initViews; only the arrow's style
     * changes, not its visibility.
     */
    @Override
    public void updatePreDateStyle(boolean enabled) {
        if (PatchProxy.isSupport(new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "", new Class[]{Boolean.TYPE}, Void.TYPE);
        } else {
            setPreDateStyle(enabled);
        }
    }

    @Override
    public void updateNextDateStyle(boolean enabled) {
        if (PatchProxy.isSupport(new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "", new Class[]{Boolean.TYPE}, Void.TYPE);
        } else {
            setNextDateStyle(enabled);
        }
    }

    /**
     * Both text hooks are ignored, so the arrows keep the text from the layout.
     */
    @Override
    public void setPreText(boolean show, String text) {
    }

    @Override
    public void setNextText(boolean show, String text) {
    }

    /**
     * Exposes the arrow views through the DateViewCallback registered in initViews.
     */
    @Override
    public View getPreView() {
        return this.mTvPreDate;
    }

    @Override
    public View getNextView() {
        return this.mTvNextDate;
    }

    /**
     * onClick passes 0 for like and 2 for fans.
     */
    public interface TypeChangeListener {
        void onTypeChanged(int type);
    }

    /**
     * The fields are set before initViews, because initViews reads presenter.dateController.
     */
    public NetCelebrityHeaderBlock(Activity activity, NetCelebrityRankPresenter celebrityPresenter, int showType) {
        super(activity);
        if (PatchProxy.isSupport(new Object[]{activity, celebrityPresenter, new Integer(showType)}, this, patchRedirect, false, "", 4611686018427387904L, new Class[]{Activity.class, NetCelebrityRankPresenter.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity, celebrityPresenter, new Integer(showType)}, this, patchRedirect, false, "", new Class[]{Activity.class, NetCelebrityRankPresenter.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        this.activity = activity;
        this.presenter = celebrityPresenter;
        this.showType = showType;
        initViews();
    }

    private void initViews() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "", new Class[0], Void.TYPE);
            return;
        }
        // Inflating into this LinearLayout makes the layout's views its children, so
        // ButterKnife.bind(this) can find their ids.
        inflate(getContext(), R.layout.internet_celebrity_header, this);
        ButterKnife.bind(this);
        setBackgroundResource(R.color.hex_ffffff);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setOrientation(LinearLayout.VERTICAL);
        this.mDateView.setShowLabel(false);
        this.mDateView.setCalendarTextModel(true);
        this.mDateView.setDateTextSize(15);
        // Both calls need mDateView and the arrow fields bound above; from here on the controller
        // reports through this block's callbacks.
        this.presenter.dateController.bindDateView(this.mDateView, this);
        this.presenter.dateController.setDateViewCallback(this);
        this.mDateView.setDateTextSize(14);
        this.likeTxt.setOnClickListener(this);
        this.fansTxt.setOnClickListener(this);
        // like starts selected, matching type 0 in setTypeState.
        this.likeTxt.setSelected(true);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Picker results reach onEventMainThread only between attach and detach.
        RxEventBus.getInstance().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Paired with the registration in onAttachedToWindow.
        RxEventBus.getInstance().unregister(this);
        super.onDetachedFromWindow();
    }

    public void setBigTitle(String title) {
        if (PatchProxy.isSupport(new Object[]{title}, this, patchRedirect, false, "", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{title}, this, patchRedirect, false, "", new Class[]{String.class}, Void.TYPE);
        } else {
            this.bigTitle.setText(title);
        }
    }

    /**
     * Enabled: the date_left_enable drawable and hex_333333 text; disabled: date_left_disable and
     * hex_cccccc, with the drawable left of the text.
     */
    private void setPreDateStyle(boolean enabled) {
        if (PatchProxy.isSupport(new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "", new Class[]{Boolean.TYPE}, Void.TYPE);
        } else if (enabled) {
            this.mTvPreDate.setCompoundDrawablesWithIntrinsicBounds(R.drawable.date_left_enable, 0, 0, 0);
            this.mTvPreDate.setTextColor(getResources().getColor(R.color.hex_333333));
        } else {
            this.mTvPreDate.setCompoundDrawablesWithIntrinsicBounds(R.drawable.date_left_disable, 0, 0, 0);
            this.mTvPreDate.setTextColor(getResources().getColor(R.color.hex_cccccc));
        }
    }

    /**
     * Same as setPreDateStyle, but the drawable sits in the right slot, after the text.
     */
    private void setNextDateStyle(boolean enabled) {
        if (PatchProxy.isSupport(new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "", new Class[]{Boolean.TYPE}, Void.TYPE);
        } else if (enabled) {
            this.mTvNextDate.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.date_right_enable, 0);
            this.mTvNextDate.setTextColor(getResources().getColor(R.color.hex_333333));
        } else {
            this.mTvNextDate.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.date_right_disable, 0);
            this.mTvNextDate.setTextColor(getResources().getColor(R.color.hex_cccccc));
        }
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, "", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, "", new Class[]{View.class}, Void.TYPE);
            return;
        }
        switch (view.getId()) {
            case R.id.fans:
                // The listener runs before the restyle, so a missing typeChangeListener throws
                // before either button changes.
                this.typeChangeListener.onTypeChanged(2);
                setTypeState(2);
                return;
            case R.id.like:
                this.typeChangeListener.onTypeChanged(0);
                setTypeState(0);
                return;
            default:
                return;
        }
    }

    /**
     * 0 selects like and 2 selects fans; 3 and 4 clear both. Any other value, 1 included, leaves
     * the selection as it is; for example, setTypeState(1) after a tap on fans keeps fans
     * selected.
     */
    public void setTypeState(int type) {
        if (PatchProxy.isSupport(new Object[]{new Integer(type)}, this, patchRedirect, false, "", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(type)}, this, patchRedirect, false, "", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        if (type == 0) {
            this.likeTxt.setSelected(true);
            this.fansTxt.setSelected(false);
        } else if (type == 2) {
            this.likeTxt.setSelected(false);
            this.fansTxt.setSelected(true);
        } else if (type == 3) {
            this.likeTxt.setSelected(false);
            this.fansTxt.setSelected(false);
        } else if (type != 4) {
        } else {
            this.likeTxt.setSelected(false);
            this.fansTxt.setSelected(false);
        }
    }

    /** The picker's choice: the controller selects the day and reports it through onDateSelected. */
    public void onEventMainThread(DateCell dateCell) {
        if (PatchProxy.isSupport(new Object[]{dateCell}, this, patchRedirect, false, "", 4611686018427387904L, new Class[]{DateCell.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dateCell}, this, patchRedirect, false, "", new Class[]{DateCell.class}, Void.TYPE);
        } else if (dateCell.index != this.presenter.getRequestCode()) {
        } else {
            this.presenter.dateController.updateDate(dateCell.date);
        }
    }

    /**
     * Needed before the first day change that passes the dateText check in onDateSelected.
     */
    public void setOnDateChangeListener(OnDateChangeListener dateChangeListener) {
        this.dateChangeListener = dateChangeListener;
    }

    /** Shows this day without reporting it as a change (the view loads the first day itself). */
    public void setCurrentDate(CustomDate selectedDate) {
        if (PatchProxy.isSupport(new Object[]{selectedDate}, this, patchRedirect, false, "", 4611686018427387904L, new Class[]{CustomDate.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{selectedDate}, this, patchRedirect, false, "", new Class[]{CustomDate.class}, Void.TYPE);
        } else {
            this.presenter.dateController.setSelectedDate(selectedDate);
        }
    }

    /**
     * Needed before like or fans is tapped.
     */
    public void setTypeChangeListener(TypeChangeListener typeChangeListener) {
        this.typeChangeListener = typeChangeListener;
    }
}
