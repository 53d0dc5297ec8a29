/*
 * Shows a date-picking dialog with a CalendarView bounded by selectInit's start and end times, and
 * forwards paging and picks to a MovieCalendarPresenter. The constructor stores its arguments and
 * calls initView. initView inflates the layout, sets the title, adds a hidden footer and wires the
 * close button, then runs initCalendar. Paging in the calendar asks the presenter to load that
 * month. Once the view reports finish, tapping a day with a positive count dismisses the dialog
 * and hands the formatted date to the presenter, while any other day shows subtitle as a toast.
 * setMovieCountData and setSelectedDate let outside code push counts and a selection back into the
 * calendar.
 */
package com.sankuai.moviepro.views.customviews.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DateUtils;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.datechoose.bean.DateItem;
import com.sankuai.moviepro.datechoose.interf.OnDateClickListener;
import com.sankuai.moviepro.model.entities.movieboard.MovieSelectInit;
import com.sankuai.moviepro.mvp.presenters.movieboard.MovieCalendarPresenter;
import com.sankuai.moviepro.views.customviews.calendar.CalendarView;

import java.util.Calendar;
import java.util.Map;

/**
 * 日历对话框
 */
public class CalendarDialog extends Dialog implements View.OnClickListener {

  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * These are the calendar bounds in milliseconds; endTime is set one day past
   * selectInit.calendarEndTime.
   */
  public long startTime;
  public long endTime;

  public CalendarView calendarView;
  public ImageView closeButton;
  public MovieSelectInit selectInit;
  public MovieCalendarPresenter presenter;
  public String title;
  public String subtitle;
  public Context context;

  /**
   * Created in createFooterView and hidden until setFooterVisible(true); any tap on it hides it
   * again.
   */
  public View footerView;

  public final View createFooterView() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 5471055)) {
      return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 5471055);
    }
    // Inflated with a null root, so the layout's root layout attributes are dropped and initView's
    // addView gives it FrameLayout's default params.
    footerView = LayoutInflater.from(getContext()).inflate(R.layout.hu, null);
    footerView.setVisibility(View.GONE);
    footerView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        setFooterVisible(false);
      }
    });
    return footerView;
  }

  @Override
  public void show() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 4395630)) {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 4395630);
      return;
    }
    super.show();
  }

  public CalendarDialog(Context context, MovieCalendarPresenter presenter, MovieSelectInit selectInit, String title, String subtitle) {
    super(context, R.style.a0f);
    if (PatchProxy.isSupport(new Object[]{context, presenter, selectInit, title, subtitle}, this, changeQuickRedirect, 13143973)) {
      PatchProxy.accessDispatch(new Object[]{context, presenter, selectInit, title, subtitle}, this, changeQuickRedirect, 13143973);
      return;
    }
    this.context = context;
    this.presenter = presenter;
    this.title = title;
    this.subtitle = subtitle;
    this.selectInit = selectInit;
    // initView reads title, and initCalendar reads selectInit and captures presenter, so all
    // fields must be assigned before this call.
    initView();
  }

  public void initView() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 16000849)) {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 16000849);
      return;
    }
    // The footer is added to the inflated frame, and calendarView and closeButton are found before
    // initCalendar runs, because initCalendar uses calendarView.
    FrameLayout calendar = (FrameLayout) LayoutInflater.from(context).inflate(R.layout.ur, null);
    TextView textView = calendar.findViewById(R.id.title);
    textView.setText(title);
    calendar.addView(createFooterView());
    calendarView = calendar.findViewById(R.id.ml);
    closeButton = calendar.findViewById(R.id.a8x);
    closeButton.setOnClickListener(this);
    Window window = this.getWindow();
    if (window != null) {
      // Requests dark status-bar icons for this dialog's window; the request is skipped when the
      // dialog has no window.
      window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
    setContentView(calendar);
    // An outside touch does not close the dialog; the close button, a day pick or a back press
    // still do.
    setCanceledOnTouchOutside(false);
    initCalendar();
  }

  public final void initCalendar() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 1444614)) {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 1444614);
      return;
    }
    startTime = selectInit.calendarStartTime;
    // 86400000 ms is one day, so the end bound moves forward by one day; for example, an end at
    // the start of a day becomes the start of the following day.
    endTime = selectInit.calendarEndTime + 86400000L;
    calendarView.setup(startTime, endTime, 0L, new CalendarView.DateChangeListener() {
      @Override
      public void finish() {
        // The date listener is attached only after setup reports finish, so a tap that comes
        // before that is not handled here.
        calendarView.setDateListener(new OnDateClickListener() {
          @Override
          public void onItemClick(View view, DateItem dateItem) {
            // A day whose count is 0 or less is refused, and subtitle is shown as a short toast.
            if (dateItem.count > 0) {
              final String date = DateUtils.formatDateDay(dateItem.timestamp);
              // Dismiss comes first; then the presenter requests the month, stores the base date
              // and reports the selection, in that order and with the same formatted string.
              dismiss();

              presenter.requestMonth(date);
              presenter.setBaseDate(date);
              presenter.onDateSelected(date);
            } else {
              ToastUtils.show(getContext(), subtitle, Toast.LENGTH_SHORT);
            }
          }
        });
      }

      @Override
      public void onDateChanged(String date, boolean isLastPage) {
        // The pending date is stored before loadMonth runs; isLastPage is passed through
        // unchanged.
        presenter.setPendingDate(date);
        presenter.loadMonth(true, date, isLastPage);
      }
    });
  }

  public boolean isCalendarSelecting() {
    if (calendarView == null) {
      return false;
    } else {
      // Before the calendar view exists this returns false; afterwards it reports the view's
      // loaded flag.
      return calendarView.loaded;
    }
  }

  public void setSelectedDate(String date) {
    if (PatchProxy.isSupport(new Object[]{date}, this, changeQuickRedirect, 15113115)) {
      PatchProxy.accessDispatch(new Object[]{date}, this, changeQuickRedirect, 15113115);
      return;
    }
    // A string that DateUtils.DATE_FORMAT cannot parse gives null, and the current selection is
    // left unchanged.
    Calendar calendar = DateUtils.parseCalendar(date, DateUtils.DATE_FORMAT);
    if (calendar == null) {
      return;
    }
    calendarView.setSelect(calendar.getTimeInMillis());
  }

  @Override
  public void onClick(View v) {
    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, 6566293)) {
      PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, 6566293);
      return;
    }
    // Only the close button is registered with this listener, so this id check is the one dismiss
    // path here.
    if (v.getId() == R.id.a8x) {
      dismiss();
    }
  }

  public void setFooterVisible(boolean visible) {
    // The boolean is boxed as a Byte of 1 or 0 for the PatchProxy argument array.
    if (PatchProxy.isSupport(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 14742174)) {
      PatchProxy.accessDispatch(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 14742174);
      return;
    }
    // Depends on createFooterView having run, which initView does inside the constructor.
    footerView.setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  public void setMovieCountData(Map<String, Integer> countMap) {
    if (PatchProxy.isSupport(new Object[]{countMap}, this, changeQuickRedirect, 13750970)) {
      PatchProxy.accessDispatch(new Object[]{countMap}, this, changeQuickRedirect, 13750970);
      return;
    }
    // The count map is forwarded unchanged to the calendar view.
    calendarView.setMovieCountData(countMap);
  }
}
