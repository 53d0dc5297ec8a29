package com.sankuai.moviepro.views.customviews.dateview;

import android.view.View;

import com.sankuai.moviepro.datechoose.bean.CustomDate;
import com.sankuai.moviepro.views.customviews.dateview.listener.DateNavigator;
import com.sankuai.moviepro.views.customviews.dateview.listener.DateRangeListener;
import com.sankuai.moviepro.views.customviews.dateview.listener.DateSelectListener;
import com.sankuai.moviepro.views.customviews.dateview.listener.DateSelectionListener;
import com.sankuai.moviepro.views.customviews.dateview.listener.DateSwitchListener;
import com.sankuai.moviepro.views.customviews.dateview.listener.DateViewCallback;
import com.sankuai.moviepro.views.customviews.dateview.view.SimpleDateView;

/**
 * The date bar controller as a date view with its own arrows (DateViewCallback) uses it: the
 * selected date, moved by the arrows, with select/switch listeners. The stepping, limits and
 * arrow texts are CalendarDateController's; this class adapts its listener names.
 */
public class DateController extends CalendarDateController {
    public SimpleDateView boundDateView;
    public DateSelectListener dateSelectListener;
    public DateViewCallback dateViewCallback;

    public DateController(CustomDate limitDate, CustomDate customDate) {
        super(limitDate, customDate);
    }

    /** The date view and who hears its selection and its clicks (the calendar). */
    public void bindDateView(SimpleDateView dateView, DateSelectListener listener) {
        this.boundDateView = dateView;
        this.dateSelectListener = listener;
        attach();
    }

    /** The arrows beside the date view. */
    public void setDateViewCallback(DateViewCallback callback) {
        this.dateViewCallback = callback;
        attach();
    }

    /** Arrow moves: next arrives as the range's start change, previous as its end change. */
    public void setDateSwitchListener(final DateSwitchListener listener) {
        setDateChangeListener(listener == null ? null : new DateRangeListener() {
            @Override
            public void onStartChanged(CustomDate start, boolean type) {
                listener.onNextSelected(start, type);
            }

            @Override
            public void onEndChanged(CustomDate end, boolean type) {
                listener.onPreSelected(end, type);
            }
        });
    }

    /** A date chosen elsewhere (the picker): select it, redraw and tell the select listener. */
    public void updateDate(CustomDate date) {
        applyDate(date, true);
    }

    /** Once both the date view and the arrows are known, they join the controller as one pair. */
    public final void attach() {
        if (boundDateView == null || dateViewCallback == null) {
            return;
        }
        final DateViewCallback callback = dateViewCallback;
        addDateView(boundDateView, new DateNavigator() {
            @Override
            public void setNextText(boolean showNext, String nextText) {
                callback.setNextText(showNext, nextText);
            }

            @Override
            public void setPreText(boolean showPre, String preText) {
                callback.setPreText(showPre, preText);
            }

            @Override
            public void setPreEnabled(boolean active) {
                callback.updatePreDateStyle(active);
            }

            @Override
            public void setNextEnabled(boolean active) {
                callback.updateNextDateStyle(active);
            }

            @Override
            public View getNextView() {
                return callback.getNextView();
            }

            @Override
            public View getPreView() {
                return callback.getPreView();
            }
        });
        setDateSelectListener(dateSelectListener);
    }

    /** Who hears the selection and the calendar click of the date views added by addDateView. */
    public void setDateSelectListener(final DateSelectListener listener) {
        this.dateSelectListener = listener;
        setSelectListener(listener == null ? null : new DateSelectionListener() {
            @Override
            public void onDateSelected(CustomDate selectable, boolean scrollTab) {
                listener.onDateSelected(selectable, scrollTab);
            }

            @Override
            public void onReset() {
                listener.onCalendarClick();
            }
        });
    }
}
