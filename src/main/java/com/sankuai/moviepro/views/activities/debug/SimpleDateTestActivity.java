/*
 * Drives a NewSimpleDateView through a DateViewController and also answers the DateViewListener2
 * calls by recoloring, relabeling and hiding the pre and next TextViews. onCreate builds the
 * controller with the activity itself as its last argument and registers it as DateViewListener.
 * openDateChooser launches the date chooser from the controller's current date, and
 * onEventMainThread applies the returned date. The controller exists only after onCreate and the
 * two TextViews only while the binding is live, so the methods that touch them depend on both
 * being in place.
 */
package com.sankuai.moviepro.views.activities.debug;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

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
import com.sankuai.moviepro.views.custom_views.date_view.listener.DateViewListener2;
import com.sankuai.moviepro.views.custom_views.date_view.view.NewSimpleDateView;

public class SimpleDateTestActivity extends BaseActivity implements MvpView, DateViewListener, DateViewListener2 {
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.id.date_view)
    public NewSimpleDateView simpleDateView;
    /**
     * Null until onCreate runs; openDateChooser and onEventMainThread both dereference it.
     */
    public DateViewController dateViewController;

    /**
     * pre and next are filled by SimpleDateTestActivity_ViewBinding and reset to null by its
     * unbind, so the DateViewListener2 methods below need the binding to be live.
     */
    @BindView(R.id.tv_pre)
    public TextView pre;


    @BindView(R.id.tv_next)
    public TextView next;


    @NonNull
    @Override
    public Presenter createPresenter() {
        // Delegates to createDebugPresenter, so each call builds a fresh DebugPresenter.
        return createDebugPresenter();
    }

    @NonNull
    public DebugPresenter createDebugPresenter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "08709525cd70588070d2cf3ea30f4ae1", 4611686018427387904L)) {
            return (DebugPresenter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "08709525cd70588070d2cf3ea30f4ae1");
        }
        return new DebugPresenter();
    }

    @Override
    public void openDateChooser() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0129538cbd5629a7ac4eaeda591da3ce", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0129538cbd5629a7ac4eaeda591da3ce");
            return;
        }
        // Same arguments as DateTestActivity's chooser, including request code 100; the starting
        // date is the controller's current one at call time.
        Bundle args = DateChooseBuilder.create(dateViewController.getCurrentDate())
            .setDateType(0)
            .setStartDate("2011-01-01", 15)
            .setEndDate("2011-01-01", -1)
            .setEnableSelect(true)
            .setRequestCode(100)
            .build();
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


    // Applies the date returned by the date chooser for event types 0 and 34.
    public void onEventMainThread(DateChooseEvent dateChooseEvent) {
        if (PatchProxy.isSupport(new Object[]{dateChooseEvent}, this, changeQuickRedirect, false, "755dd57f8b7583e32430af5ad80d49d8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{dateChooseEvent}, this, changeQuickRedirect, false, "755dd57f8b7583e32430af5ad80d49d8");
            return;
        }
        // Types other than 0 and 34 fall through to default and leave the controller's date as it
        // was.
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

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "c3ac8e7f8c01a235e3404513ab3adb12", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "c3ac8e7f8c01a235e3404513ab3adb12");
            return;
        }
        super.onCreate(savedInstanceState);
        // simpleDateView is handed to the controller just below, so it must already be bound from
        // date_view by this point.
        setContentView(R.layout.activity_date_test);
        CustomDate startDate = DateUtils.parseDate("2011-01-01", 15);
        CustomDate endDate = DateUtils.getDate(0, 0);

        // Passing this as the last argument, where DateTestActivity passes its date view a second
        // time, hands the controller an object that implements DateViewListener2 as well as
        // DateViewListener.
        dateViewController = new DateViewController(this, startDate, endDate, simpleDateView, this);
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
    }

    @Override
    public void onDateSelected(CustomDate customDate, boolean isChecked) {

    }

    @Override
    public void setPreEnabled(boolean enabled) {
        // The boolean is packed as a byte, 1 for true and 0 for false, in the argument array given
        // to PatchProxy.
        if (PatchProxy.isSupport(new Object[]{(byte)(enabled ? (byte)1 : (byte)0)
        }, this, changeQuickRedirect, false, "6d1f60070ae969488da3713687c7a290", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{(byte)(enabled ? (byte)1 : (byte)0)
            }, this, changeQuickRedirect, false, "6d1f60070ae969488da3713687c7a290");
            return;
        }
        // Only the text color changes: enabled uses the literal #333333 and disabled the resource
        // color hex_cccccc, while the view's enabled state and click handling are left untouched.
        if (enabled) {
            pre.setTextColor(Color.parseColor("#333333"));
        } else {
            pre.setTextColor(getResources().getColor(R.color.hex_cccccc));
        }
    }

    @Override
    public void setNextEnabled(boolean enabled) {
        if (PatchProxy.isSupport(new Object[]{(byte)(enabled ? (byte)1 : (byte)0)
        }, this, changeQuickRedirect, false, "41435a7534bb4b6ed6fdbd6cdbdc43a8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{(byte)(enabled ? (byte)1 : (byte)0)
            }, this, changeQuickRedirect, false, "41435a7534bb4b6ed6fdbd6cdbdc43a8");
            return;
        }
        // Mirrors setPreEnabled for the next view; a null next, before binding or after unbind,
        // would throw here.
        if (enabled) {
            next.setTextColor(Color.parseColor("#333333"));
        } else {
            next.setTextColor(getResources().getColor(R.color.hex_cccccc));
        }
    }

    @Override
    public void setPreText(boolean isNeedShow, String text) {
        if (PatchProxy.isSupport(new Object[]{(byte)(isNeedShow ? (byte)1 : (byte)0), text}, this, changeQuickRedirect, false, "feb5ed90083ac45e3b0a656269fc449f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{(byte)(isNeedShow ? (byte)1 : (byte)0), text}, this, changeQuickRedirect, false, "feb5ed90083ac45e3b0a656269fc449f");
            return;
        }
        // The text is set even when the view is hidden, so it is already in place if a later call
        // shows it; GONE also frees the view's space in the layout.
        pre.setText(text);
        pre.setVisibility(isNeedShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setNextText(boolean isNeedShow, String text) {
        if (PatchProxy.isSupport(new Object[]{(byte)(isNeedShow ? (byte)1 : (byte)0), text}, this, changeQuickRedirect, false, "e0fa0f4c1caba7e4c77f62113b5760e9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{(byte)(isNeedShow ? (byte)1 : (byte)0), text}, this, changeQuickRedirect, false, "e0fa0f4c1caba7e4c77f62113b5760e9");
            return;
        }
        // Same as setPreText: the label is updated first, then visibility, with GONE taking the
        // view out of the layout.
        next.setText(text);
        next.setVisibility(isNeedShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public View getPreView() {
        // Returns the bound TextView itself, or null before binding and after unbind.
        return pre;
    }

    @Override
    public View getNextView() {
        // Returns the same next TextView that setNextEnabled and setNextText update.
        return next;
    }
}
