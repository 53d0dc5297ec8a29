/*
 * Date header block on the parent date-choice block, driven by a DateChoicePresenter. initView
 * only adjusts the views the parent set up: it turns on the date label and shrinks the update-time
 * text. refreshData reloads the model, but only while an activity is attached. onEventMainThread
 * handles type-2 date events: it updates the shared DateChoiceManager and the model, then the date
 * view, then listeners.
 */
package com.sankuai.moviepro.views.block;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.date_choose.DateChooseEvent;
import com.sankuai.moviepro.mvp.presenter.date.DateChoiceManager;
import com.sankuai.moviepro.mvp.presenter.date.DateChoicePresenter;

public class NorthAmericaHeaderBlock extends BigDateChoiceBlock<DateChoicePresenter> {
    public static ChangeQuickRedirect patchRedirect16;

    public NorthAmericaHeaderBlock(Context context, DateChoicePresenter datePresenter) {
        super(context, datePresenter);
    }

    @Override
    public void initView() {
        // When patchRedirect16 supports this method, PatchProxy dispatches the call and the body
        // below is skipped.
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect16, false, 15209, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect16, false, 15209, new Class[0], Void.TYPE);
            return;
        }
        // The parent setup runs first; the two lines after only change the views it holds.
        super.initView();
        this.dateView.setShowLabel(true);
        this.updateTimeView.setTextSize(11.0f);
    }

    @Override
    public void refreshData() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect16, false, 15210, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect16, false, 15210, new Class[0], Void.TYPE);
        } else if (this.activity != null) {
            this.model.refresh(this.activity);
        }
    }

    public void onEventMainThread(DateChooseEvent event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, patchRedirect16, false, 15211, new Class[]{DateChooseEvent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, patchRedirect16, false, 15211, new Class[]{DateChooseEvent.class}, Void.TYPE);
            return;
        }
        // Only type 2 is handled; every other type returns with no effect.
        switch (event.getType()) {
            case 2:
                // The shared manager and the model are updated before the date view reads
                // model.getCurrentDate, so the view shows the new choice; listeners are notified
                // last.
                DateChoiceManager.getInstance().setWeekIndex(event.getDateChoice().getCurrentWeekIndex());
                this.model.updateDate(event.getDateChoice());
                this.dateView.setCurrentDate(this.model.getCurrentDate());
                notifyDateUpdated();
                notifyDateChange(this.model.getDateParams(), false);
                return;
            default:
                return;
        }
    }
}
