/*
 * Date header for a NetcastDateModel, whose type picks one of three date slots. The last date
 * label for each type is kept in static fields shared by every instance. These are written
 * whenever a label is reported or chosen and read back in the constructor, so a new header of the
 * same type opens on that date. Arrow moves, and results from the model's date chooser that arrive
 * as DateChooseEvent on the event bus, are sent to AnalyticsTracker under a key for each type.
 * Types other than 0, 1 and 2 are neither cached nor tracked.
 */
package com.sankuai.moviepro.views.block;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.date_choose.DateChooseEvent;
import com.sankuai.moviepro.modules.analytics.AnalyticsTracker;
import com.sankuai.moviepro.mvp.presenter.netcast.NetcastDateModel;

public class NetcastHeaderBlock extends BigDateChoiceBlock<NetcastDateModel> {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Empty until a date is saved; setCurrentDate treats empty as nothing to restore.
     */
    public static String cachedDateType0 = "";
    public static String cachedDateType1 = "";
    public static String cachedDateType2 = "";

    public NetcastHeaderBlock(Context context, NetcastDateModel model) {
        super(context, model);
        // The superclass constructor has already run initView with size 14, so this overrides it.
        // Restoring the cached date must also wait until initView has created dateView.
        dateView.setDateTextSize(15);

        // restore the date last saved for this type
        restoreCachedDate(model);
    }

    private void restoreCachedDate(NetcastDateModel model) {
        if (PatchProxy.isSupport(new Object[]{model}, this, patchRedirect, false, 15238, new Class[]{NetcastDateModel.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{model}, this, patchRedirect, false, 15238, new Class[]{NetcastDateModel.class}, Void.TYPE);
        } else {
            // With nothing cached yet, the model's date is kept, but the view is still synced to
            // it.
            switch (model.type) {
                case 0:
                    setCurrentDate(cachedDateType0);
                    break;
                case 1:
                    setCurrentDate(cachedDateType1);
                    break;
                case 2:
                    setCurrentDate(cachedDateType2);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onPreDate() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 15239, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 15239, new Class[0], Void.TYPE);
            return;
        }
        super.onPreDate();
        // Index 0 marks a move to the previous date; index 1, in onNextDate, marks a move to the
        // next date.
        trackDateChange(0);
    }

    @Override
    public void onNextDate() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 15240, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 15240, new Class[0], Void.TYPE);
            return;
        }
        super.onNextDate();
        trackDateChange(1);
    }

    public void trackDateChange(int date_index) {
        if (PatchProxy.isSupport(new Object[]{new Integer(date_index)}, this, patchRedirect, false, 15241, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(date_index)}, this, patchRedirect, false, 15241, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // Each type logs under its own key; other types log nothing.
        switch (model.type) {
            case 0:
                AnalyticsTracker.track("b_0RoHU", "changedate", Integer.valueOf(date_index));
                break;
            case 1:
                AnalyticsTracker.track("b_oE4jd", "changedate", Integer.valueOf(date_index));
                break;
            case 2:
                AnalyticsTracker.track("b_6esAC", "changedate", Integer.valueOf(date_index));
                break;
        }
    }

    @Override
    public void onCalendarClick() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 15242, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 15242, new Class[0], Void.TYPE);
            return;
        }
        // Without an activity from setmActivity, the tap is ignored.
        if (activity != null) {
            model.openDateChooser(activity);
        }
    }

    public void onEventMainThread(DateChooseEvent event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, patchRedirect, false, 15243, new Class[]{DateChooseEvent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, patchRedirect, false, 15243, new Class[]{DateChooseEvent.class}, Void.TYPE);
            return;
        }
        // Only results for this block's type are taken: type 0 accepts request code 26 and type 2
        // accepts code 28, so headers of other types ignore the same event.
        if (event.getRequestCode() == model.type + 26) {
            // The model takes the chosen date, the view is redrawn, onDateRefresh fires and the
            // label is saved directly through saveDate; then the choice is tracked under the
            // type's key.
            model.setSelectedDate(event.getDate());
            dateView.setCurrentDate(model.getCurrentDate());
            notifyDateUpdated();
            saveDate(model.getDateLabel());

            switch (model.type) {
                case 0:
                    AnalyticsTracker.track("b_SlP6A", "date", model.getDateLabel());
                    break;
                case 1:
                    AnalyticsTracker.track("b_jgMq4", "date", model.getDateLabel());
                    break;
                case 2:
                    AnalyticsTracker.track("b_cTxbZ", "date", model.getDateLabel());
                    break;
            }
        }

    }

    public void setCurrentDate(String date) {
        if (PatchProxy.isSupport(new Object[]{date}, this, patchRedirect, false, 15244, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{date}, this, patchRedirect, false, 15244, new Class[]{String.class}, Void.TYPE);
            return;
        }
        // A null or empty date leaves the model unchanged; the view is resynced from the model
        // either way.
        if (!TextUtils.isEmpty(date)) {
            model.setCurrentDateText(date);
        }
        dateView.setCurrentDate(model.getCurrentDate());
    }

    @Override
    public void notifyDateChange(String date, boolean force) {
        if (PatchProxy.isSupport(new Object[]{date, new Byte(force ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 15245, new Class[]{String.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{date, new Byte(force ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 15245, new Class[]{String.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        super.notifyDateChange(date, force);
        // Caching after the listener call means every label reported by setData, reloadDate or the
        // arrows also becomes the date restored for this type.
        saveDate(date);
    }

    public void saveDate(String date) {
        // The fields are static and shared, so the last header of a type to save wins, and cached
        // values last as long as the process.
        switch (model.type) {
            case 0:
                cachedDateType0 = date;
                break;
            case 1:
                cachedDateType1 = date;
                break;
            case 2:
                cachedDateType2 = date;
                break;
            default:
                break;
        }
    }
}
