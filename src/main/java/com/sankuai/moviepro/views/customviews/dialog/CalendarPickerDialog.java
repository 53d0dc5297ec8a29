/*
 * Shows a calendar in a dialog and turns a tap on a day into a date handed to a
 * MovieCalendarPresenter. The constructor stores its arguments and calls initView, which builds
 * the layout, adds a hidden mask over it and then calls initCalendar; this order matters because
 * initCalendar uses calendarView. As the calendar moves, each new date goes to the presenter to
 * load that month, and per-date counts come back in through setMovieCountData. A tap on a day with
 * a positive count selects it and closes the dialog; any other tap shows the toast text.
 */
package com.sankuai.moviepro.views.customviews.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DateUtils;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.datechoose.bean.DateItem;
import com.sankuai.moviepro.datechoose.interf.OnDateClickListener;
import com.sankuai.moviepro.mvp.presenters.movieboard.MovieCalendarPresenter;
import com.sankuai.moviepro.views.customviews.calendar.CalendarView;

import java.util.Calendar;
import java.util.Map;

public class CalendarPickerDialog extends Dialog implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    public Context context;

    public CalendarView calendarView;

    /**
     * Lower bound of the calendar range in epoch milliseconds, set by initCalendar from
     * useLastYear.
     */
    public long startTime;

    /**
     * Upper bound of the calendar range in epoch milliseconds, set by initCalendar.
     */
    public long endTime;

    public MovieCalendarPresenter presenter;

    public View maskView;

    public ImageView closeButton;

    public String title;

    public String toastMessage;

    /**
     * When true the range starts one year before now; when false it starts at a fixed date parsed
     * in the compact format.
     */
    public boolean useLastYear;

    /**
     * Same as the five-argument constructor with useLastYear set to true.
     */
    public CalendarPickerDialog(Context context, MovieCalendarPresenter presenter, String title, String toastMessage) {
        this(context, presenter, title, toastMessage, true);
        if (PatchProxy.isSupport(new Object[]{context, presenter, title, toastMessage}, this, changeQuickRedirect, 489739)) {
            PatchProxy.accessDispatch(new Object[]{context, presenter, title, toastMessage}, this, changeQuickRedirect, 489739);
            return;
        }
    }

    public CalendarPickerDialog(Context context, MovieCalendarPresenter presenter, String title, String toastMessage, boolean useLastYear) {
        super(context, R.style.a0f);
        // When PatchProxy reports support for this method, the call is dispatched through it and
        // the rest of the body is skipped; the same check opens most methods in these files.
        if (PatchProxy.isSupport(new Object[]{context, presenter, title, toastMessage, new Byte(useLastYear ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 10594397)) {
            PatchProxy.accessDispatch(new Object[]{context, presenter, title, toastMessage, new Byte(useLastYear ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 10594397);
            return;
        }
        // These fields must be set before initView, which reads context and title and, through
        // initCalendar, presenter, toastMessage and useLastYear.
        this.context = context;
        this.presenter = presenter;
        this.title = title;
        this.toastMessage = toastMessage;
        this.useLastYear = useLastYear;
        initView();
    }

    public final View createMaskView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 7263270)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 7263270);
        }
        // Inflated without a parent and later added as the last child of the FrameLayout root, so
        // when visible it is drawn above the calendar; it starts hidden.
        maskView = LayoutInflater.from(getContext()).inflate(R.layout.hu, null);
        maskView.setVisibility(View.GONE);
        // A tap on the visible mask hides it again.
        maskView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CalendarPickerDialog.this.setMaskVisible(false);
            }
        });
        return maskView;
    }

    public final void initView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 7322890)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 7322890);
            return;
        }
        // Clears the window title; the heading the user sees is the TextView filled from the title
        // field.
        setTitle(null);
        FrameLayout rootView = (FrameLayout) LayoutInflater.from(context).inflate(R.layout.us, null);
        TextView moviePlatformTitleHint = (TextView) rootView.findViewById(R.id.title);
        moviePlatformTitleHint.setText(title);
        rootView.addView(createMaskView());
        Window window = getWindow();
        if (window != null) {
            View decorView = window.getDecorView();
            // Asks for dark status bar icons, which suits a light background.
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // calendarView must be assigned here, before initCalendar runs at the end of this method.
        calendarView = (CalendarView) rootView.findViewById(R.id.ml);
        closeButton = (ImageView) rootView.findViewById(R.id.a8x);
        closeButton.setOnClickListener(this);


        setContentView(rootView);
        // Besides the close button, a touch outside the dialog also cancels it.
        setCanceledOnTouchOutside(true);
        initCalendar();
    }

    public final void initCalendar() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 11105083)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 11105083);
            return;
        }
        // Example: opened on day D with useLastYear, the range runs from D one year earlier to D
        // one year and one day later; without it only the start changes, to the fixed parsed date.
        if (useLastYear) {
            Calendar startCalendar = DateUtils.getNowCalendar();
            startCalendar.add(Calendar.YEAR, -1);
            startTime = startCalendar.getTimeInMillis();
        } else {
            Calendar startCalendar = DateUtils.parseCalendar("20130101", DateUtils.DATE_COMPACT_FORMAT);
            startTime = startCalendar.getTimeInMillis();
        }
        Calendar endCalender = DateUtils.getNowCalendar();
        endCalender.add(Calendar.YEAR, 1);
        endCalender.add(Calendar.DATE, 1);
        endTime = endCalender.getTimeInMillis();
        calendarView.initialize(startTime, endTime, 0
                , new CalendarView.DateChangeListener() {
                    @Override
                    public void onDateChanged(String newDate, boolean firstLoading) {
                        presenter.setPendingDate(newDate);
                        presenter.loadMonth(true, newDate, firstLoading);
                    }

                    @Override
                    public void finish() {
                        calendarView.setDateListener(new OnDateClickListener() {
                            @Override
                            public void onItemClick(View view, DateItem data) {
                                // Only days with a positive count can be chosen; a count of zero
                                // or less shows toastMessage and leaves the dialog open.
                                if (data.count > 0) {
                                    String date = DateUtils.formatDateDay(data.timestamp);
                                    // The presenter is told in this order: request the month, set
                                    // the base date, report the selection; the dialog closes last.
                                    presenter.requestMonth(date);
                                    presenter.setBaseDate(date);
                                    presenter.onDateSelected(date);
                                    CalendarPickerDialog.this.dismiss();
                                } else {
                                    ToastUtils.showToast(getContext(), toastMessage, Toast.LENGTH_SHORT);
                                }
                            }
                        });
                    }
                }, true);

    }

    /**
     * Returns false until calendarView exists; afterwards it reports the calendar's loaded flag.
     */
    public boolean hasSelection() {
        if (calendarView == null) {
            return false;
        } else {
            return calendarView.loaded;
        }
    }

    public void setSelectedDate(String date) {
        if (PatchProxy.isSupport(new Object[]{date}, this, changeQuickRedirect, 2414421)) {
            PatchProxy.accessDispatch(new Object[]{date}, this, changeQuickRedirect, 2414421);
            return;
        }
        // The input uses DATE_FORMAT, not the compact format used in initCalendar; when parsing
        // yields null nothing changes.
        Calendar calendar = DateUtils.parseCalendar(date, DateUtils.DATE_FORMAT);
        if (calendar == null) {
            return;
        }

        calendarView.setSelect(calendar.getTimeInMillis());
        // The cast requires calendarView's layout params to be LinearLayout.LayoutParams; after
        // selecting, the calendar is stretched to its parent's full height.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) calendarView.getLayoutParams();
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        calendarView.setLayoutParams(params);
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, 2497053)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, 2497053);
            return;
        }
        int id = v.getId();
        // Only the close button is handled here; the isShowing check keeps dismiss from running on
        // a dialog that is not shown.
        if (id == R.id.a8x) {
            if (isShowing()) {
                dismiss();
            }
        }
    }

    public void setMaskVisible(boolean visible) {
        if (PatchProxy.isSupport(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 12889563)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 12889563);
            return;
        }
        // Needs maskView, which initView creates through createMaskView; GONE also takes it out of
        // layout.
        maskView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setMovieCountData(Map<String, Integer> data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, 1902588)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, 1902588);
            return;
        }
        // Hands the map straight to the calendar view, so initView must already have run.
        calendarView.setMovieCountData(data);
    }
}
