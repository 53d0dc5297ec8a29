package com.sankuai.moviepro.views.block;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.eventbus.EventBusHolder;
import com.sankuai.moviepro.date_choose.DateChooseEvent;
import com.sankuai.moviepro.date_choose.bean.SelectedDate;
import com.sankuai.moviepro.modules.analytics.AnalyticsTracker;
import com.sankuai.moviepro.mvp.presenter.celebrity.CelebrityPresenter;
import com.sankuai.moviepro.views.activities.boxoffice.BoxofficeForcecastHeader.DateChangeListener;
import com.sankuai.moviepro.views.custom_views.SimpleDateView;

public class NetCelebrityHeaderBlock extends LinearLayout implements View.OnClickListener, SimpleDateView.DateClickListener {
    public static ChangeQuickRedirect patchRedirect;
    @BindView(R.id.big_title)
    public TextView bigTitle;
    private Activity activity;
    public CelebrityPresenter presenter;
    @BindView(R.id.tip)
    public TextView tip;
    private TypeChangeListener typeChangeListener;
    protected DateChangeListener dateChangeListener;
    @BindView(R.id.tv_next_date)
    public TextView mTvNextDate;
    @BindView(R.id.tv_pre_date)
    public TextView mTvPreDate;
    @BindView(R.id.sdv_date)
    public SimpleDateView mDateView;
    public int showType;
    @BindView(R.id.fans)
    public TextView fansTxt;
    @BindView(R.id.like)
    public TextView likeTxt;

    @Override // com.sankuai.moviepro.views.custom_views.SimpleDateView.DateClickListener
    public void onDateClick() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "", new Class[0], Void.TYPE);
            return;
        }
        AnalyticsTracker.logEvent("");
        this.presenter.openDatePicker(this.activity);
    }

    @Override // com.sankuai.moviepro.views.custom_views.SimpleDateView.DateClickListener
    public void onPreDateClick() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "", new Class[0], Void.TYPE);
            return;
        }
        int i = this.showType;
        if (i == 1) {
            AnalyticsTracker.logEvent("");
        } else if (i == 2) {
            AnalyticsTracker.logEvent("");
        }
        this.dateChangeListener.beforeDateChange();
        this.presenter.selectPreviousDate();
        this.mDateView.setCurrentDate(this.presenter.getCurrentDate());
        this.presenter.lastRequestDate = this.presenter.currentRequestDate;
        this.dateChangeListener.afterDateChange();
    }

    @Override // com.sankuai.moviepro.views.custom_views.SimpleDateView.DateClickListener
    public void onNextDateClick() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "", new Class[0], Void.TYPE);
            return;
        }
        int i = this.showType;
        if (i == 1) {
            AnalyticsTracker.logEvent("");
        } else if (i == 2) {
            AnalyticsTracker.logEvent("");
        }
        this.dateChangeListener.beforeDateChange();
        this.presenter.selectNextDate();
        this.mDateView.setCurrentDate(this.presenter.getCurrentDate());
        this.presenter.lastRequestDate = this.presenter.currentRequestDate;
        this.dateChangeListener.afterDateChange();
    }

    @Override // com.sankuai.moviepro.views.custom_views.SimpleDateView.DateClickListener
    public void onPreDateEnableChanged(boolean z) {
        if (PatchProxy.isSupport(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "", new Class[]{Boolean.TYPE}, Void.TYPE);
        } else {
            setPreDateStyle(z);
        }
    }

    @Override // com.sankuai.moviepro.views.custom_views.SimpleDateView.DateClickListener
    public void onNextDateEnableChanged(boolean z) {
        if (PatchProxy.isSupport(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "", new Class[]{Boolean.TYPE}, Void.TYPE);
        } else {
            setNextDateStyle(z);
        }
    }

    @Override // com.sankuai.moviepro.views.custom_views.SimpleDateView.DateClickListener
    public void onPreDateTextChanged(boolean z, String str) {
    }

    @Override // com.sankuai.moviepro.views.custom_views.SimpleDateView.DateClickListener
    public void onNextDateTextChanged(boolean z, String str) {
    }

    public interface TypeChangeListener {
        void onTypeChanged(int i);
    }

    public NetCelebrityHeaderBlock(Activity activity, CelebrityPresenter celebrityPresenter, int i) {
        super(activity);
        if (PatchProxy.isSupport(new Object[]{activity, celebrityPresenter, new Integer(i)}, this, patchRedirect, false, "", 4611686018427387904L, new Class[]{Activity.class, CelebrityPresenter.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity, celebrityPresenter, new Integer(i)}, this, patchRedirect, false, "", new Class[]{Activity.class, CelebrityPresenter.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        this.activity = activity;
        this.presenter = celebrityPresenter;
        this.showType = i;
        initViews();
    }

    private void initViews() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "", new Class[0], Void.TYPE);
            return;
        }
        inflate(getContext(), R.layout.internet_celebrity_header, this);
        ButterKnife.bind(this);
        Typeface.createFromAsset(getContext().getAssets(), "");
        setBackgroundResource(R.color.hex_ffffff);
        setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
        setOrientation(1);
        this.mDateView.setDateClickListener(this);
        this.mDateView.setShowLabel(false);
        this.mDateView.setShowWeekday(false);
        this.mDateView.setCalendarTextModel(true);
        this.mDateView.setPresellDays(0);
        this.mDateView.setDateTextSize(15);
        this.mDateView.setCriticalDate(this.presenter.getCriticalDate());
        this.mDateView.setDateTextSize(14);
        this.mTvPreDate.setOnClickListener(this);
        this.mTvNextDate.setOnClickListener(this);
        this.likeTxt.setOnClickListener(this);
        this.fansTxt.setOnClickListener(this);
        this.likeTxt.setSelected(true);
        EventBusHolder.getInstance().register(this);
    }

    public void setBigTitle(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, this, patchRedirect, false, "", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str}, this, patchRedirect, false, "", new Class[]{String.class}, Void.TYPE);
        } else {
            this.bigTitle.setText(str);
        }
    }

    private void setPreDateStyle(boolean z) {
        if (PatchProxy.isSupport(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "", new Class[]{Boolean.TYPE}, Void.TYPE);
        } else if (z) {
            this.mTvPreDate.setCompoundDrawablesWithIntrinsicBounds(R.drawable.date_left_enable, 0, 0, 0);
            this.mTvPreDate.setTextColor(Color.parseColor(""));
        } else {
            this.mTvPreDate.setCompoundDrawablesWithIntrinsicBounds(R.drawable.date_left_disable, 0, 0, 0);
            this.mTvPreDate.setTextColor(getResources().getColor(R.color.hex_cccccc));
        }
    }

    private void setNextDateStyle(boolean z) {
        if (PatchProxy.isSupport(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "", new Class[]{Boolean.TYPE}, Void.TYPE);
        } else if (z) {
            this.mTvNextDate.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.date_right_enable, 0);
            this.mTvNextDate.setTextColor(Color.parseColor(""));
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
                this.typeChangeListener.onTypeChanged(2);
                setTypeState(2);
                return;
            case R.id.like:
                this.typeChangeListener.onTypeChanged(0);
                setTypeState(0);
                return;
            case R.id.tv_next_date:
                this.mDateView.showNextDate();
                return;
            case R.id.tv_pre_date:
                this.mDateView.showPreviousDate();
                return;
            default:
                return;
        }
    }

    public void setTypeState(int i) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, patchRedirect, false, "", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, patchRedirect, false, "", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        if (i == 0) {
            this.likeTxt.setSelected(true);
            this.fansTxt.setSelected(false);
        } else if (i == 2) {
            this.likeTxt.setSelected(false);
            this.fansTxt.setSelected(true);
        } else if (i == 3) {
            this.likeTxt.setSelected(false);
            this.fansTxt.setSelected(false);
        } else if (i != 4) {
        } else {
            this.likeTxt.setSelected(false);
            this.fansTxt.setSelected(false);
        }
    }

    public void onEventMainThread(DateChooseEvent dateChooseEvent) {
        if (PatchProxy.isSupport(new Object[]{dateChooseEvent}, this, patchRedirect, false, "", 4611686018427387904L, new Class[]{DateChooseEvent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dateChooseEvent}, this, patchRedirect, false, "", new Class[]{DateChooseEvent.class}, Void.TYPE);
        } else if (dateChooseEvent.requestCode != this.presenter.getRequestCode()) {
        } else {
            this.dateChangeListener.beforeDateChange();
            this.presenter.setChosenDate(dateChooseEvent.date);
            this.mDateView.setCurrentDate(this.presenter.getCurrentDate());
            this.presenter.lastRequestDate = this.presenter.currentRequestDate;
            this.dateChangeListener.afterDateChange();
        }
    }

    public void setOnDateChangeListener(DateChangeListener dateChangeListener) {
        this.dateChangeListener = dateChangeListener;
    }

    public void setCurrentDate(SelectedDate selectedDate) {
        if (PatchProxy.isSupport(new Object[]{selectedDate}, this, patchRedirect, false, "", 4611686018427387904L, new Class[]{SelectedDate.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{selectedDate}, this, patchRedirect, false, "", new Class[]{SelectedDate.class}, Void.TYPE);
        } else {
            this.mDateView.setCurrentDate(selectedDate);
        }
    }

    public void setTypeChangeListener(TypeChangeListener typeChangeListener) {
        this.typeChangeListener = typeChangeListener;
    }
}
