/*
 * Builds a vertical schedule-date header that shows a title and a date view, bound to a
 * CalendarDateController supplied by the caller. On construction it inflates the layout, adds a
 * small arrow to the date label, and registers the date view and itself with the controller. A
 * reset from the controller logs a click and opens the presenter's date picker. While the block is
 * attached, a DateCell post whose index equals the presenter's picker mode sets the controller's
 * date. The controller's selection callback becomes a loading-then-loaded signal on the date
 * change listener. Methods other than the attach hooks and setOnDateChangeListener first offer the
 * call to PatchProxy.
 */
package com.sankuai.moviepro.views.block;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.datechoose.bean.CustomDate;
import com.sankuai.moviepro.datechoose.DateCell;
import com.sankuai.moviepro.eventbus.RxEventBus;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.mvp.presenters.movieboard.BoardDayPresenter;
import com.sankuai.moviepro.views.activities.boxoffice.BoxOfficeDateView;
import com.sankuai.moviepro.views.customviews.dateview.CalendarDateController;
import com.sankuai.moviepro.views.customviews.dateview.listener.DateRangeListener;
import com.sankuai.moviepro.views.customviews.dateview.listener.DateSelectionListener;
import com.sankuai.moviepro.views.customviews.dateview.view.AScheduleDateView;

public class ScheduleDateBlock extends LinearLayout implements DateSelectionListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public Activity activity;
    public TextView titleView;
    public AScheduleDateView scheduleDateView;
    public BoardDayPresenter presenter;
    public CalendarDateController dateController;
    public BoxOfficeDateView.DateChangeListener dateChangeListener;

    public ScheduleDateBlock(Activity activity, BoardDayPresenter presenter, CalendarDateController dateController) {
        super(activity);
        Object[] objArr = {activity, presenter, dateController};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 16532210)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 16532210);
            return;
        }
        // dateController must be stored before initView, which attaches listeners and the date
        // view to it.
        this.activity = activity;
        this.presenter = presenter;
        this.dateController = dateController;
        initView();
    }

    @Override // com.sankuai.moviepro.views.customviews.dateview.listener.DateSelectionListener
    public void onReset() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 330293)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 330293);
            return;
        }
        // Every reset logs the click and opens the presenter's picker on the host activity.
        EventTracker.trackClick("c_moviepro_7komkkwn", "b_moviepro_uoyuabgo_mc");
        presenter.openDatePicker(activity);
    }

    public final void bindViews(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 12288135)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 12288135);
            return;
        }
        // Looks up views under the given root, which is this block itself when called from
        // initView.
        this.scheduleDateView = (AScheduleDateView) view.findViewById(R.id.vb);
        this.titleView = (TextView) view.findViewById(R.id.c6m);
    }

    public final void initView() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 10461641)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 10461641);
            return;
        }
        // inflate with this as root returns this block, so bindViews searches the children just
        // attached.
        bindViews(LinearLayout.inflate(getContext(), R.layout.ln, this));
        setBackgroundResource(R.color.kw);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setOrientation(LinearLayout.VERTICAL);
        // The label inside the date view gets a trailing arrow. setCompoundDrawables draws only
        // with explicit bounds, set here to 6 by 5 dp.
        TextView textView = (TextView) this.scheduleDateView.findViewById(R.id.bxe);
        Drawable drawable = getContext().getDrawable(R.drawable.zl);
        drawable.setBounds(0, 0, DensityUtils.dipToPx(6.0f), DensityUtils.dipToPx(5.0f));
        textView.setCompoundDrawables(null, null, drawable, null);
        // Both range edges log the same click and leave the presenter alone.
        this.dateController.setDateChangeListener(new DateRangeListener() {

            @Override // com.sankuai.moviepro.views.customviews.dateview.listener.DateRangeListener
            public void onStartChanged(CustomDate customDate, boolean z) {
                EventTracker.trackClick("c_moviepro_7komkkwn", "b_moviepro_4j9b28rz_mc");
            }

            @Override // com.sankuai.moviepro.views.customviews.dateview.listener.DateRangeListener
            public void onEndChanged(CustomDate customDate, boolean z) {
                EventTracker.trackClick("c_moviepro_7komkkwn", "b_moviepro_4j9b28rz_mc");
            }
        });
        CalendarDateController calendarDateController = this.dateController;
        AScheduleDateView aScheduleDateView = this.scheduleDateView;
        // The schedule view fills both parameters of addDateView.
        calendarDateController.addDateView(aScheduleDateView, aScheduleDateView);
        // From here on, controller selections come back through onReset and onDateSelected.
        this.dateController.setSelectListener(this);
        this.titleView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registering lets onEventMainThread receive DateCell posts while this block is attached.
        RxEventBus.getInstance().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Unregistering before super.onDetachedFromWindow stops bus events from reaching a
        // detached block.
        RxEventBus.getInstance().unregister(this);
        super.onDetachedFromWindow();
    }

    /**
     * Must be called before any date is selected, because onDateSelected uses this listener
     * without a null check.
     */
    public void setOnDateChangeListener(BoxOfficeDateView.DateChangeListener dateChangeListener) {
        this.dateChangeListener = dateChangeListener;
    }

    public void onEventMainThread(DateCell dateCell) {
        Object[] objArr = {dateCell};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 13475047)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 13475047);
        } else if (dateCell.index == this.presenter.getPickerMode()) {
            this.dateController.setSelectedDate(dateCell.date);
        }
    }

    @Override // com.sankuai.moviepro.views.customviews.dateview.listener.DateSelectionListener
    public void onDateSelected(CustomDate customDate, boolean scrollTab) {
        Object[] objArr = {customDate, new Byte(scrollTab ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 7182339)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 7182339);
            return;
        }
        // The date and scrollTab are not used; the listener only sees loading immediately followed
        // by loaded.
        this.dateChangeListener.onDateLoading();
        this.dateChangeListener.onDateLoaded();
    }
}
