/*
 * Date header view driven by a DateModel: it inflates a layout holding a SimpleDateView between
 * previous and next date labels, plus an update-time line, and keeps the date view in step with
 * the model's critical and current dates. Taps on the side labels are forwarded to the date view's
 * selectPreDate and selectNextDate, while the date view's DateClickListener callbacks land here;
 * they move the model, redraw the date view and notify the DateChangeListener. The constructor
 * stores the model before initView because setup reads its critical date. initView registers the
 * block on AppEventBus, so the owner must call unregisterEventBus when the block is discarded.
 * Every method checks PatchProxy first and skips its body when a redirect takes the call.
 */
package com.sankuai.moviepro.views.block;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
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
import com.sankuai.moviepro.config.ScreenConfig;
import com.sankuai.moviepro.event.AppEventBus;
import com.sankuai.moviepro.mvp.presenter.DateModel;
import com.sankuai.moviepro.views.custom_views.SimpleDateView;

public abstract class BigDateChoiceBlock<D extends DateModel> extends RelativeLayout
        implements View.OnClickListener, SimpleDateView.DateClickListener {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Source of truth for dates: every refresh reads the critical date, the current date and the
     * label from the model, not from the date view.
     */
    public D model;
    /**
     * Set only through setmActivity and null otherwise; in that case the calendar click in
     * NetcastHeaderBlock does nothing.
     */
    Activity activity;
    SimpleDateView dateView;
    TextView updateTimeView;
    TextView preDateView;
    TextView nextDateView;
    View spaceView;
    LinearLayout dateLayout;
    /**
     * May be null; each notify method checks it and then does nothing.
     */
    protected DateChangeListener listener;

    public BigDateChoiceBlock(Context context, D model) {
        super(context);
        this.model = model;
        initView();
    }

    public void setmActivity(Activity mActivity) {
        this.activity = mActivity;
    }

    public void initView() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 15217, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 15217, new Class[0], Void.TYPE);
            return;
        }
        // Inflates into this RelativeLayout itself and fixes its width to the configured screen
        // width, with wrap-content height.
        inflate(getContext(), R.layout.block_net_cast_header, this);
        setLayoutParams(new ViewGroup.LayoutParams(ScreenConfig.screenWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
        dateView = (SimpleDateView) findViewById(R.id.sdv_date);
        updateTimeView = (TextView) findViewById(R.id.tv_update_time);
        preDateView = (TextView) findViewById(R.id.tv_pre_date);
        nextDateView = (TextView) findViewById(R.id.tv_next_date);
        spaceView = findViewById(R.id.space_view);
        dateLayout = (LinearLayout) findViewById(R.id.date_layout);
        dateView.setDateClickListener(this);
        // Date view settings: no label, calendar-text mode, no presell days, the model's critical
        // date and a text size of 14; NetcastHeaderBlock later raises the size to 15.
        dateView.setShowLabel(false);
        dateView.setCalendarTextModel(true);
        dateView.setPresellDays(0);
        dateView.setCriticalDate(model.getCriticalDate());
        dateView.setDateTextSize(14);
        preDateView.setOnClickListener(this);
        nextDateView.setOnClickListener(this);
        // This registration is undone only by unregisterEventBus, which the owner has to call.
        AppEventBus.getInstance().register(this);
    }

    /**
     * Pushes only the model's critical date to the view and does not notify the listener;
     * refreshCurrentDate below does the same for the current date.
     */
    public void refreshCriticalDate() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 15218, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 15218, new Class[0], Void.TYPE);
        } else {
            dateView.setCriticalDate(model.getCriticalDate());
        }
    }

    public void refreshCurrentDate() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 15219, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 15219, new Class[0], Void.TYPE);
        } else {
            dateView.setCurrentDate(model.getCurrentDate());
        }
    }

    public void unregisterEventBus() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 15220, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 15220, new Class[0], Void.TYPE);
        } else {
            AppEventBus.getInstance().unregister(this);
        }
    }

    public void setTvUpdateTime(CharSequence text) {
        if (PatchProxy.isSupport(new Object[]{text}, this, patchRedirect, false, 15221, new Class[]{CharSequence.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{text}, this, patchRedirect, false, 15221, new Class[]{CharSequence.class}, Void.TYPE);
        } else {
            // Empty or null text gives the date row a 35 dp top margin, and non-empty text gives
            // 22 dp. The margin is reset on every call, so switching between the two cases moves
            // the row each time.
            if (TextUtils.isEmpty(text)) {
                DensityUtils.setMargins(dateLayout, 0, DensityUtils.dp2px(35.0F), 0, 0);
            } else {
                DensityUtils.setMargins(dateLayout, 0, DensityUtils.dp2px(22.0F), 0, 0);
            }
            updateTimeView.setText(text);
        }
    }

    /**
     * Enabled shows the left enabled arrow with dark text; disabled shows the left disabled arrow
     * with the grey color resource. setNextDateStyle mirrors this with the arrow on the right.
     */
    public void setPreDateStyle(boolean enable) {
        if (PatchProxy.isSupport(new Object[]{new Byte(enable ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 15222, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(enable ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 15222, new Class[]{Boolean.TYPE}, Void.TYPE);
        } else if (enable) {
            preDateView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.date_left_enable, 0, 0, 0);
            preDateView.setTextColor(Color.parseColor("#333333"));
        } else {
            preDateView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.date_left_disable, 0, 0, 0);
            preDateView.setTextColor(getResources().getColor(R.color.hex_cccccc));
        }
    }

    public void setNextDateStyle(boolean enable) {
        if (PatchProxy.isSupport(new Object[]{new Byte(enable ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 15223, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(enable ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 15223, new Class[]{Boolean.TYPE}, Void.TYPE);
        } else if (enable) {
            nextDateView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.date_right_enable, 0);
            nextDateView.setTextColor(Color.parseColor("#333333"));
        } else {
            nextDateView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.date_right_disable, 0);
            nextDateView.setTextColor(getResources().getColor(R.color.hex_cccccc));
        }
    }

    @Override
    public void onPreDate() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 15224, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 15224, new Class[0], Void.TYPE);
            return;
        }
        // Order matters: the model moves first, the view is redrawn from it, onDateRefresh fires,
        // and only then is the new label sent with isForce false through notifyDateChange, which
        // subclasses may override.
        model.moveToPreDate();
        dateView.setCurrentDate(model.getCurrentDate());
        notifyDateUpdated();
        notifyDateChange(model.getDateLabel(), false);
    }

    @Override
    public void onNextDate() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 15225, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 15225, new Class[0], Void.TYPE);
            return;
        }
        // Same sequence as onPreDate, in the other direction.
        model.moveToNextDate();
        dateView.setCurrentDate(model.getCurrentDate());
        notifyDateUpdated();
        notifyDateChange(model.getDateLabel(), false);
    }

    @Override
    public void setPreDateEnabled(boolean enabled) {
        if (PatchProxy.isSupport(new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 15226, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 15226, new Class[]{Boolean.TYPE}, Void.TYPE);
        } else {
            // The date view's enabled state is shown only through setPreDateStyle's arrow and text
            // color.
            setPreDateStyle(enabled);
        }
    }

    @Override
    public void setNextDateEnabled(boolean enabled) {
        if (PatchProxy.isSupport(new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 15227, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 15227, new Class[]{Boolean.TYPE}, Void.TYPE);
        } else {
            setNextDateStyle(enabled);
        }
    }

    @Override
    public void setPreDateText(boolean enabled, String content) {
        if (PatchProxy.isSupport(new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0), content}, this, patchRedirect, false, 15228, new Class[]{Boolean.TYPE, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0), content}, this, patchRedirect, false, 15228, new Class[]{Boolean.TYPE, String.class}, Void.TYPE);
        } else {
            // Only the label text changes here; the label's style comes from setPreDateEnabled.
            preDateView.setText(content);
        }
    }

    @Override
    public void setNextDateText(boolean enable, String content) {
        if (PatchProxy.isSupport(new Object[]{new Byte(enable ? (byte) 1 : (byte) 0), content}, this, patchRedirect, false, 15229, new Class[]{Boolean.TYPE, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(enable ? (byte) 1 : (byte) 0), content}, this, patchRedirect, false, 15229, new Class[]{Boolean.TYPE, String.class}, Void.TYPE);
        } else {
            nextDateView.setText(content);
        }
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, 15230, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, 15230, new Class[]{View.class}, Void.TYPE);
            return;
        }
        // The two labels are told apart by id; any other view passed in is ignored.
        if (v.getId() == R.id.tv_pre_date) {
            dateView.selectPreDate();
        } else if (v.getId() == R.id.tv_next_date) {
            dateView.selectNextDate();
        }
    }

    public void setData(Object data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, patchRedirect, false, 15231, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, patchRedirect, false, 15231, new Class[]{Object.class}, Void.TYPE);
            return;
        }
        // Re-syncs the critical date and then the current date from the model, and reports the
        // current label with isForce false, unlike reloadDate, which forces.
        dateView.setCriticalDate(model.getCriticalDate());
        dateView.setCurrentDate(model.getCurrentDate());
        notifyDateChange(model.getDateLabel(), false);
    }

    public void setSpaceViewVisible(boolean isVisible) {
        if (PatchProxy.isSupport(new Object[]{new Byte(isVisible ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 15232, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isVisible ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 15232, new Class[]{Boolean.TYPE}, Void.TYPE);
        } else {
            // Hiding uses GONE, so the space takes no room in the layout.
            spaceView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Dispatched virtually, so a subclass override (NetcastHeaderBlock caches the label there)
     * runs for every caller of this method.
     */
    public void notifyDateChange(String date, boolean isForce) {
        if (PatchProxy.isSupport(new Object[]{date, new Byte(isForce ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 15233, new Class[]{String.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{date, new Byte(isForce ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 15233, new Class[]{String.class, Boolean.TYPE}, Void.TYPE);
        } else if (listener != null) {
            listener.onDateChanged(date, isForce);
        }
    }

    /**
     * Signals that the view now shows a new current date; in this class it fires only from the
     * arrow callbacks, before the label is sent.
     */
    public void notifyDateUpdated() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 15234, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 15234, new Class[0], Void.TYPE);
        } else if (listener != null) {
            listener.onDateRefresh();
        }
    }

    public void reloadDate() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 15235, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 15235, new Class[0], Void.TYPE);
            return;
        }
        // Same resync as setData, but the label goes out with isForce true; among the calls shown,
        // this is the only place that passes true to notifyDateChange.
        dateView.setCriticalDate(model.getCriticalDate());
        dateView.setCurrentDate(model.getCurrentDate());
        notifyDateChange(model.getDateLabel(), true);
    }

    /**
     * Forwards an error with the caller's isForce flag; nothing in this class calls it itself.
     */
    public void notifyDateError(Throwable error, boolean isForce) {
        if (PatchProxy.isSupport(new Object[]{error, new Byte(isForce ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 15236, new Class[]{Throwable.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{error, new Byte(isForce ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 15236, new Class[]{Throwable.class, Boolean.TYPE}, Void.TYPE);
        } else if (listener != null) {
            listener.onDateError(error, isForce);
        }
    }

    public void setOnDateChangeListener(DateChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Callbacks for the block's owner: onDateRefresh after the view moves to a new date,
     * onDateChanged with the model's date label, and onDateError through notifyDateError.
     */
    public interface DateChangeListener {
        void onDateRefresh();

        void onDateChanged(String dateLabel, boolean isForce);

        void onDateError(Throwable error, boolean isForce);
    }
}
