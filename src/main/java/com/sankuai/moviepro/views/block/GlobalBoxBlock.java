/*
 * Builds a box-office header block that shows a market summary (description, amount, unit, update
 * time and rank title) under a date selector, and passes date choices on to a listener and a
 * presenter. The constructor inflates the views, then builds a CalendarDateController over the
 * date view and hands it to the presenter. Date changes then flow from the controller into
 * onDateSelected and on to Listener.onReset and onUpdate. A reset logs a click, subscribes the
 * block to the event bus and asks the presenter to share. The next DateCell whose index minus 70
 * equals this block's index is applied to the controller and presenter, and the block then
 * unsubscribes. All methods except setOnDateChangeListener first offer the call to PatchProxy,
 * which runs a redirect in place of the body when one is installed.
 */
package com.sankuai.moviepro.views.block;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.FontUtils;
import com.sankuai.moviepro.datechoose.bean.CustomDate;
import com.sankuai.moviepro.datechoose.DateCell;
import com.sankuai.moviepro.eventbus.RxEventBus;
import com.sankuai.moviepro.model.entities.cinemabox.GlobalBoxOffice;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.mvp.presenters.boxoffice.BoxOfficeWeekSelector;
import com.sankuai.moviepro.mvp.presenters.boxoffice.DateRangeUpdater;
import com.sankuai.moviepro.mvp.presenters.boxoffice.GlobalBoxOfficePresenter;
import com.sankuai.moviepro.utils.DateUtils;
import com.sankuai.moviepro.views.customviews.dateview.CalendarDateController;
import com.sankuai.moviepro.views.customviews.dateview.listener.DateNavigatorImpl;
import com.sankuai.moviepro.views.customviews.dateview.listener.DateRangeListener;
import com.sankuai.moviepro.views.customviews.dateview.listener.DateSelectionListener;
import com.sankuai.moviepro.views.customviews.dateview.view.SimpleDateView;
import com.sankuai.moviepro.views.fragments.ticketbox.GlobalBoxFragment;

public class GlobalBoxBlock extends RelativeLayout implements DateSelectionListener {
    /**
     * When this is non-null and PatchProxy reports support for a method id, the dispatched call
     * replaces that method's body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public View divider;
    public Activity activity;
    public TextView marketDescView;
    public TextView marketUnitView;
    public TextView marketBoxView;
    public TextView rankView;
    public SimpleDateView dateView;
    public TextView updateTimeView;
    public LinearLayout contentLayout;
    public CalendarDateController dateController;
    public Listener listener;
    public GlobalBoxOfficePresenter presenter;
    /**
     * Block position: DateCell events are matched as cell index minus 70, and the same value keys
     * the week selector and DateRangeUpdater.
     */
    public int index;
    /**
     * Kept from the last non-null setData so later DateCell events label dates the same way.
     */
    public boolean showRank;
    public TextView marketView;
    public TextView boxView;

    public interface Listener {
        void onReset();

        void onUpdate(String requestDate, boolean z);
    }

    public GlobalBoxBlock(GlobalBoxFragment globalBoxFragment, GlobalBoxOfficePresenter globalBoxPresenter, int index) {
        super(globalBoxFragment.getHostActivity());
        Object[] objArr = {globalBoxFragment, globalBoxPresenter, new Integer(index)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 5811432)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 5811432);
            return;
        }
        // Overwritten by the index argument below; nothing in between reads it.
        this.index = 1;
        this.activity = globalBoxFragment.getHostActivity();
        // Must run before the controller is built, because the controller takes dateView,
        // marketView and boxView, which stay null until initView looks them up.
        initView();
        // The controller gets a date parsed from a fixed string and a range built with zero
        // offsets on both sides.
        this.dateController = new CalendarDateController(DateUtils.createDateFromSimpleString("2011-01-01", 0), DateUtils.createRangeWithOffsets(0, 0), this.dateView, new DateNavigatorImpl(this.marketView, this.boxView));
        // Both range edges log the same click event and do not touch the presenter.
        this.dateController.setDateChangeListener(new DateRangeListener() {

            @Override // com.sankuai.moviepro.views.customviews.dateview.listener.DateRangeListener
            public void onStartChanged(CustomDate start, boolean type) {
                EventTracker.trackClick("c_moviepro_z8qqf7lg", "b_moviepro_ealr3ovx_mc");
            }

            @Override // com.sankuai.moviepro.views.customviews.dateview.listener.DateRangeListener
            public void onEndChanged(CustomDate end, boolean type) {
                EventTracker.trackClick("c_moviepro_z8qqf7lg", "b_moviepro_ealr3ovx_mc");
            }
        });
        this.dateController.setSelectListener(this);
        this.presenter = globalBoxPresenter;
        this.index = index;
        // The updater is keyed by the same index that DateCell events are matched against.
        this.dateController.setPresenter(new DateRangeUpdater(this.dateController, index));
        // Exposes this controller to the presenter through its public field.
        globalBoxPresenter.dateView = this.dateController;
    }

    @Override // com.sankuai.moviepro.views.customviews.dateview.listener.DateSelectionListener
    public void onReset() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 3300584)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 3300584);
        } else if (this.activity != null) {
            EventTracker.trackClick("c_moviepro_z8qqf7lg", "b_moviepro_r89dcqee_mc");
            // Subscribes only until a reply arrives: onEventMainThread unsubscribes after a
            // DateCell for this block, and detach unsubscribes too.
            RxEventBus.getInstance().register(this);
            this.presenter.shareBoxOffice(this.activity);
        }
    }

    public void notifyUpdate(String requestDate, boolean z) {
        Object[] objArr = {requestDate, new Byte(z ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 16551297)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 16551297);
            return;
        }
        // With no listener set, the update is dropped.
        Listener listener2 = this.listener;
        if (listener2 != null) {
            listener2.onUpdate(requestDate, z);
        }
    }

    public void initView() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 16398323)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 16398323);
            return;
        }
        // Inflating with this as root attaches the layout's children to this block, so the
        // findViewById calls below search them.
        RelativeLayout.inflate(getContext(), R.layout.es, this);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        this.dateView = (SimpleDateView) findViewById(R.id.bey);
        this.updateTimeView = (TextView) findViewById(R.id.c7h);
        this.marketView = (TextView) findViewById(R.id.c36);
        this.boxView = (TextView) findViewById(R.id.c2_);
        this.divider = findViewById(R.id.bie);
        this.contentLayout = (LinearLayout) findViewById(R.id.v4);
        this.dateView.setShowLabel(true);
        this.dateView.appendSeparator = true;
        this.dateView.setDateTextSize(14);
        this.updateTimeView.setTextSize(11.0f);
        this.marketDescView = (TextView) findViewById(R.id.bv5);
        this.marketBoxView = (TextView) findViewById(R.id.bv2);
        this.marketUnitView = (TextView) findViewById(R.id.bv6);
        this.rankView = (TextView) findViewById(R.id.bxf);
        // Only the amount view gets the bundled bold font, loaded from the asset path given.
        this.marketBoxView.setTypeface(FontUtils.loadTypeface(getContext(), "fonts/maoyanheiti_bold_noequal.otf"));
    }

    /**
     * Pairs with onReset: drops any pending bus subscription and clears activity, which turns
     * later onReset calls into no-ops.
     */
    public void detach() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (!PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 13149881)) {
            RxEventBus.getInstance().unregister(this);
            this.activity = null;
            return;
        }
        PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 13149881);
    }

    public void setData(GlobalBoxOffice globalBoxOffice, boolean showRank) {
        Object[] objArr = {globalBoxOffice, new Byte(showRank ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 13791811)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 13791811);
        } else if (globalBoxOffice == null) {
            this.rankView.setVisibility(View.INVISIBLE);
        } else {
            this.showRank = showRank;
            CustomDate customDate = this.dateController.currentDate;
            // The rank label is put on the current date only when its type is 1 and ranks are
            // shown; otherwise the date's existing note and label stay as they are.
            if (customDate.dateType == 1 && showRank) {
                customDate.note = getContext().getString(R.string.ej);
                this.dateView.setLabelText(getContext().getString(R.string.ej));
            }
            // marketBoxInfo is read without a check, so a non-null GlobalBoxOffice must carry it.
            this.marketDescView.setText(globalBoxOffice.marketBoxInfo.marketDesc);
            this.marketBoxView.setText(globalBoxOffice.marketBoxInfo.marketBoxOffice);
            this.marketUnitView.setText(globalBoxOffice.marketBoxInfo.marketUnitDesc);
            this.updateTimeView.setText(globalBoxOffice.marketBoxInfo.updateTimeDesc);
            this.rankView.setText(globalBoxOffice.rankTitle);
            this.rankView.setVisibility(View.VISIBLE);
        }
    }

    public void notifyReset() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 5691523)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 5691523);
            return;
        }
        // Like notifyUpdate, a missing listener makes this a no-op.
        Listener listener2 = this.listener;
        if (listener2 != null) {
            listener2.onReset();
        }
    }

    public void onEventMainThread(DateCell dateCell) {
        Object[] objArr = {dateCell};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 351188)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 351188);
            return;
        }
        BoxOfficeWeekSelector instance = BoxOfficeWeekSelector.getInstance();
        // Cell indexes are offset by 70 from block indexes. With index 2, only a cell with index
        // 72 is handled, and any other cell leaves the subscription in place.
        if (dateCell.index - 70 == this.index) {
            // Records the chosen position in the shared week selector under this block's index.
            instance.setSelectedIndex(dateCell.date.selectedIndex, this.index);
            CustomDate customDate = dateCell.date;
            // Unlike setData, this clears the note when the condition fails, so an earlier rank
            // label is not carried over to the new date.
            if (customDate.dateType == 1 && this.showRank) {
                customDate.note = getContext().getString(R.string.ej);
            } else {
                dateCell.date.note = "";
            }
            // The controller is updated before the presenter is told the date type.
            this.dateController.setSelectedDate(dateCell.date);
            this.presenter.selectDate(dateCell.date.dateType);
            // One-shot: the subscription opened in onReset ends after the first matching cell.
            RxEventBus.getInstance().unregister(this);
        }
    }

    public void setTvUpdateTime(CharSequence charSequence) {
        Object[] objArr = {charSequence};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 13891972)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 13891972);
            return;
        }
        // TextUtils.isEmpty treats null as empty: no text moves the content down by 35dp, and any
        // text uses 22dp so the update line fits above it.
        if (TextUtils.isEmpty(charSequence)) {
            DensityUtils.setMargins(this.contentLayout, 0, DensityUtils.dipToPx(35.0f), 0, 0);
        } else {
            DensityUtils.setMargins(this.contentLayout, 0, DensityUtils.dipToPx(22.0f), 0, 0);
        }
        this.updateTimeView.setText(charSequence);
    }

    @Override // com.sankuai.moviepro.views.customviews.dateview.listener.DateSelectionListener
    public void onDateSelected(CustomDate customDate, boolean scrollTab) {
        Object[] objArr = {customDate, new Byte(scrollTab ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 3245643)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 3245643);
            return;
        }
        // A false flag counts as a reset, so the listener gets onReset before onUpdate. onUpdate
        // always receives false, whatever scrollTab is.
        if (!scrollTab) {
            notifyReset();
        }
        // formatDate turns the date into request form before it reaches the listener.
        notifyUpdate(formatDate(customDate), false);
    }

    public String formatDate(CustomDate customDate) {
        Object[] objArr = {customDate};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 13807055)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 13807055);
        }
        // Delegates to DateUtils.toRequestDate; the patch branch above returns the dispatched
        // string instead.
        return DateUtils.toRequestDate(customDate);
    }

    public void setDividerVisible(boolean visible) {
        Object[] objArr = {new Byte(visible ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 13692245)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 13692245);
            return;
        }
        // GONE rather than INVISIBLE, so a hidden divider takes no space in the layout.
        this.divider.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setOnDateChangeListener(Listener listener) {
        // Replaces any earlier listener; null turns off both the reset and update callbacks.
        this.listener = listener;
    }
}
