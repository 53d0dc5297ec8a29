/*
 * Shows a NewDateView driven by a DateViewController and lets the user pick a new date through the
 * shared date chooser. onCreate builds the controller over a fixed start date and registers the
 * activity as its listener. openDateChooser packs the controller's current date into a Bundle and
 * launches the chooser, and onEventMainThread pushes the returned date back into the controller.
 * Several methods first ask PatchProxy whether a redirect exists and, if so, hand the call to
 * accessDispatch and skip their own body.
 */
package com.sankuai.moviepro.views.activities.debug;

import android.os.Bundle;
import android.support.annotation.NonNull;

import butterknife.BindView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.date_choose.DateChooseBuilder;
import com.sankuai.moviepro.date_choose.DateChooseEvent;
import com.sankuai.moviepro.date_choose.bean.CustomDate;
import com.sankuai.moviepro.mvp.presenters.Presenter;
import com.sankuai.moviepro.mvp.views.MvpView;
import com.sankuai.moviepro.utils.DateUtils;
import com.sankuai.moviepro.views.base.BaseActivity;
import com.sankuai.moviepro.views.custom_views.date_view.DateViewController;
import com.sankuai.moviepro.views.custom_views.date_view.listener.DateRangeListener;
import com.sankuai.moviepro.views.custom_views.date_view.listener.DateViewListener;
import com.sankuai.moviepro.views.custom_views.date_view.view.NewDateView;

public class DateTestActivity extends BaseActivity implements MvpView, DateViewListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.date_view)
    public NewDateView dateView;
    /**
     * Set only in onCreate and read by openDateChooser and onEventMainThread, so either of those
     * throws a NullPointerException if called before onCreate.
     */
    public DateViewController dateViewController;

    @NonNull
    @Override
    public Presenter createPresenter() {
        // Delegates to createDebugPresenter, so each call yields a new DebugPresenter rather than
        // reusing one.
        return createDebugPresenter();
    }

    @NonNull
    public DebugPresenter createDebugPresenter() {
        // With a redirect present, the presenter comes from accessDispatch, cast to
        // DebugPresenter, and no local one is built.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "411f857b647cf6c447b30aade7f41b99", 4611686018427387904L)) {
            return (DebugPresenter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "411f857b647cf6c447b30aade7f41b99");
        }
        return new DebugPresenter();
    }

    @Override
    public void openDateChooser() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bf9ce3e8684d563d5e4a7de3da08591d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bf9ce3e8684d563d5e4a7de3da08591d");
            return;
        }
        // getCurrentDate is read at each call, so the chooser opens on the controller's present
        // date, including one applied earlier by onEventMainThread.
        Bundle args = DateChooseBuilder.create(dateViewController.getCurrentDate())
                .setDateType(0)
                .setStartDate("2011-01-01", 15)
                .setEndDate("2011-01-01", -1)
                .setEnableSelect(true)
                .setRequestCode(100)
                .build();
        // Nothing is returned to this method; the picked date comes back later as a
        // DateChooseEvent.
        DateChooseLauncher.launch(this, args);
    }

    @Override
    public void onError(Throwable throwable) {

    }

    @Override
    public void setData(Object t) {

    }

    @Override
    public int getContentType() {
        return 1;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "9551f1b9f0594b4ebd716882b7588472", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "9551f1b9f0594b4ebd716882b7588472");
            return;
        }
        super.onCreate(savedInstanceState);
        // dateView is read just below, so it must already be bound from date_view by this point;
        // otherwise the setShowSuffix call at the end throws a NullPointerException.
        setContentView(R.layout.date_test);
        CustomDate startDate = DateUtils.parseDate("2011-01-01",15);
        CustomDate endDate = DateUtils.getDate(0,0);
        // The same NewDateView fills both of the last two arguments, whereas
        // SimpleDateTestActivity passes the activity itself as the last one.
        dateViewController = new DateViewController(this,startDate, endDate, dateView, dateView);
        dateViewController.setDateType(15);
        dateViewController.setDateRangeListener(new DateRangeListener() {
            @Override
            public void onStartDateChanged(CustomDate customDate, boolean isChecked) {

            }

            @Override
            public void onEndDateChanged(CustomDate customDate, boolean isChecked) {

            }
        });
        dateViewController.setDateViewListener(this);
        dateView.setShowSuffix(true);
    }

    @Override
    public void onDateSelected(CustomDate customDate, boolean isChecked) {

    }

    // Applies the date returned by the date chooser for event types 0 and 34.
    public void onEventMainThread(DateChooseEvent dateChooseEvent) {
        if (PatchProxy.isSupport(new Object[]{dateChooseEvent}, this, changeQuickRedirect, false, "5f4d1bae70a0ea266dc00bbea18b9087", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{dateChooseEvent}, this, changeQuickRedirect, false, "5f4d1bae70a0ea266dc00bbea18b9087");
            return;
        }
        // Types other than 0 and 34 are ignored and leave the controller's date as it was; the
        // date is handed to updateDate as carried, with no null check here.
        switch (dateChooseEvent.type) {
            case 0: {
                CustomDate date = dateChooseEvent.date;
                dateViewController.updateDate(date);
                break;
            }
            case 34: {
                CustomDate date = dateChooseEvent.date;
                dateViewController.updateDate(date);
                break;
            }
            default:
                break;
        }
    }
}
