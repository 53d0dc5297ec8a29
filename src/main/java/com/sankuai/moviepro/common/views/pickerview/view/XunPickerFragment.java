/*
 * Shows a bottom-anchored dialog in which the user picks a year, a month and a third of that month
 * (上旬, 中旬 or 下旬), and reports the choice as a Date. newInstance stores a TimeBean in the
 * arguments. onCreate copies its selected, start and end millis and its cyclic flag into fields.
 * onCreateView then sizes the window, inflates the layout, wires the two buttons and builds the
 * WheelDatePicker with range, starting date and cyclic scrolling taken from those fields. The
 * static helpers convert between a server date string and the display text and need no instance.
 */
package com.sankuai.moviepro.common.views.pickerview.view;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.common.AnimRes2;
import com.sankuai.moviepro.common.IdRes2;
import com.sankuai.moviepro.common.LayoutRes2;
import com.sankuai.moviepro.common.utils.DateUtils;
import com.sankuai.moviepro.common.utils.DensityUtils;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

public class XunPickerFragment extends DialogFragment implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null until onCreateView, so setCurrentDate, setCyclic and getSelectedText must not run
     * before the view exists.
     */
    public WheelDatePicker pickerView;
    /**
     * minTime and maxTime reach the picker only when minTime < maxTime, so leaving both at 0 means
     * no range.
     */
    public long minTime;// 当前日期可被选中的最小时间(时间戳)
    public long maxTime;// 当前日期可被选中的最大时间(时间戳)
    /**
     * A value of 0 or below means the picker starts at the current time.
     */
    public long startTime;// 当前日期的时间戳
    public boolean cyclic;// 是否支持循环滚动
    /**
     * Read only in onCreateView, so setTitle takes effect only when called before the view is
     * created.
     */
    public String title;
    /**
     * onClick tells the two buttons apart by the string tag set on each in onCreateView.
     */
    public View submitButton, cancelButton;

    public OnTimeSelectListener listener;

    public interface OnTimeSelectListener {
        public void onTimeSelect(java.util.Date date);
    }

    /**
     * create picker fragment
     *
     * @param time time
     * @return time picker fragment
     */
    public static XunPickerFragment newInstance(TimeBean time) {
        if (PatchProxy.isSupport(new Object[]{time}, null, changeQuickRedirect, 8412450)) {
            return (XunPickerFragment) PatchProxy.accessDispatch(new Object[]{time}, null, changeQuickRedirect, 8412450);
        }
        // Arguments are kept across fragment re-creation by Android, so the TimeBean is read back
        // from them in onCreate.
        Bundle bundle = new Bundle();
        bundle.putParcelable("time", time);
        XunPickerFragment fragment = new XunPickerFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 设置Dialog Window属性
     */
    public final void setDialogWindow() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 3723787)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 3723787);
            return;
        }
        // Without a dialog the method returns and leaves everything unchanged.
        Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }
        Window win = dialog.getWindow();
        if (win != null) {
            // Yields a strip 210dp tall and as wide as the parent, pinned to the bottom edge, with
            // the content behind dimmed to 0.3 and the bottom in/out window animation.
            int height = DensityUtils.dpToPx(210.0f);
            WindowManager.LayoutParams param = win.getAttributes();
            win.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            param.dimAmount = 0.3f;
            param.gravity = Gravity.BOTTOM | Gravity.RIGHT; // 紧贴底部
            param.x = 0; // 以 gravity 的右下角为 0
            param.y = 0;
            param.width = WindowManager.LayoutParams.MATCH_PARENT;
            param.height = height;
            win.setAttributes(param);
            win.setWindowAnimations(AnimRes2.anim_bottomInOut);
        }
    }

    /**
     * @param date 当被选中的时间
     */
    public void setCurrentDate(Date date) {
        if (PatchProxy.isSupport(new Object[]{date}, this, changeQuickRedirect, 11111703)) {
            PatchProxy.accessDispatch(new Object[]{date}, this, changeQuickRedirect, 11111703);
            return;
        }
        Calendar cal = DateUtils.getChinaCalendar();
        // A null date falls back to the current time, read in the calendar from
        // DateUtils.getChinaCalendar.
        if (date == null) {
            cal.setTimeInMillis(System.currentTimeMillis());
        } else {
            cal.setTime(date);
        }
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH);
        int day = cal.get(Calendar.DAY_OF_MONTH);
        // The picker's last wheel takes a third-of-month index rather than a day, so the day goes
        // through toXun before initViews.
        int xun = pickerView.toXun(day);

        pickerView.initViews(year, month, xun);
    }

    @SuppressFBWarnings("STCAL_INVOKE_ON_STATIC_DATE_FORMAT_INSTANCE")
    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, 7334369)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, 7334369);
            return;
        }
        String tag = (String) v.getTag();
        // Any tag other than "cancel", a missing tag included, counts as submit. The dialog is
        // dismissed in both branches, even after a ParseException, in which case the listener is
        // not called.
        if (!"cancel".equals(tag)) {
            if (listener != null) {
                try {
                    // The selected string is parsed with the shared static
                    // WheelDatePicker.dateFormat instance.
                    Date date = WheelDatePicker.dateFormat.parse(pickerView.getSelectedDate());
                    listener.onTimeSelect(date);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            dismiss();
        } else {
            dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, 2920648)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, 2920648);
            return;
        }
        super.onCreate(savedInstanceState);
        // The frameless style and theme are set here, in onCreate, before the dialog and its view
        // are built.
        setStyle(DialogFragment.STYLE_NO_FRAME, AnimRes2.picker_dialog);
        Bundle bundle = getArguments();
        // Without arguments, the fields keep their defaults: no range, start at the current time,
        // no cyclic scrolling.
        if (bundle == null) {
            return;
        }
        TimeBean time = bundle.getParcelable("time");
        if (time != null) {
            this.startTime = time.selectedMillis;
            this.minTime = time.startMillis;
            this.maxTime = time.endMillis;
            this.cyclic = time.cyclic;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, 16442576)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, 16442576);
        }
        // Window attributes are set through getDialog, which is null-checked, so these steps are
        // skipped when no dialog exists; setCanceledOnTouchOutside lets a tap outside the strip
        // dismiss it.
        setDialogWindow();
        setCancelable(true);
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(true);
        }

        View rootView = inflater.inflate(LayoutRes2.pickerview_xun, container, false);

        // init view
        submitButton = rootView.findViewById(IdRes2.btnSubmit);
        submitButton.setTag("submit");
        cancelButton = rootView.findViewById(IdRes2.btnCancel);
        cancelButton.setTag("cancel");
        submitButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        // A null or empty title leaves the layout's own title text in place.
        if (!TextUtils.isEmpty(title)) {
            TextView tvTitle = rootView.findViewById(IdRes2.tvTitle);
            tvTitle.setText(title);
        }

        // bind datepicker
        View datePickerView = rootView.findViewById(IdRes2.xunpicker);
        pickerView = new WheelDatePicker(datePickerView);

        // 设置起始、结束日期
        if (minTime < maxTime) {
            pickerView.setRange(minTime, maxTime);
        }
        if (startTime > 0) {
            setCurrentDate(new Date(startTime));
        } else {
            // Does the same as setCurrentDate(null): the wheels start at today's year, month and
            // third of month.
            Calendar cal = DateUtils.getChinaCalendar();
            cal.setTimeInMillis(System.currentTimeMillis());
            int year = cal.get(Calendar.YEAR);
            int month = cal.get(Calendar.MONTH);
            int day = cal.get(Calendar.DAY_OF_MONTH);
            int xun = pickerView.toXun(day);
            pickerView.initViews(year, month, xun);
        }
        // Applies the flag taken from the TimeBean, which is false when none was given.
        setCyclic(cyclic);
        return rootView;
    }

    /**
     * 设置是否循环滚动
     *
     * @param cyclic 是否循环
     */
    public final void setCyclic(boolean cyclic) {
        if (PatchProxy.isSupport(new Object[]{new Byte(cyclic ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 8796829)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(cyclic ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 8796829);
            return;
        }
        pickerView.setCyclic(cyclic);
    }

    /**
     * The index in this array is the third-of-month number 0, 1 or 2 used by both converters.
     */
    private static final String[] XUN_NAMES = {"上旬", "中旬", "下旬"};

    /** The wheels' choice as shown in a form, e.g. "2021年5月中旬". */
    public String getSelectedText() {
        // Needs pickerView, so it works only after onCreateView; if the selected string does not
        // parse with DATE_LOOSE_FORMAT, the result is "".
        return formatStartTime(pickerView.getSelectedDate());
    }

    /**
     * Server start date ("2021-05-15") to its display text ("2021年5月中旬"): days 1-10 are the
     * first third, 11-20 the middle, the rest the last. "" when the date does not parse.
     */
    public static String formatStartTime(String serverDate) {
        Date date = DateUtils.parseDate(serverDate, DateUtils.DATE_LOOSE_FORMAT);
        if (date == null) {
            return "";
        }
        Calendar cal = DateUtils.getChinaCalendar();
        cal.setTime(date);
        // Integer division maps days 1-10 to 0, 11-20 to 1 and 21-30 to 2; day 31 gives 30/10 = 3,
        // which Math.min clamps to 2.
        int xun = Math.min((cal.get(Calendar.DAY_OF_MONTH) - 1) / 10, 2);
        // Calendar months are 0-based, hence the + 1: May is 4 and is shown as 5.
        return cal.get(Calendar.YEAR) + "年" + (cal.get(Calendar.MONTH) + 1) + "月" + XUN_NAMES[xun];
    }

    /**
     * Display text ("2021年5月中旬") back to the server start date, each third given as its middle
     * day 05, 15 or 25 as the wheels report it ("2021-05-15"). "" when the text does not match.
     */
    public static String toStartTime(String text) {
        if (text == null) {
            return "";
        }
        int yearEnd = text.indexOf('年');
        int monthEnd = text.indexOf('月');
        // monthEnd < yearEnd also rejects text without 月, because indexOf then returns -1.
        if (yearEnd < 0 || monthEnd < yearEnd) {
            return "";
        }
        // Everything after 月 must equal one of the three names exactly, so any trailing text makes
        // the match fail.
        String xunText = text.substring(monthEnd + 1);
        int xun = -1;
        for (int i = 0; i < XUN_NAMES.length; i++) {
            if (XUN_NAMES[i].equals(xunText)) {
                xun = i;
            }
        }
        if (xun < 0) {
            return "";
        }
        try {
            // For "2021年5月下旬", yearEnd is 4 and monthEnd is 6, giving year 2021, month 5, xun 2
            // and day 2*10+5 = 25, so the result is "2021-05-25"; a non-numeric or empty year or
            // month ends in the catch.
            int year = Integer.parseInt(text.substring(0, yearEnd));
            int month = Integer.parseInt(text.substring(yearEnd + 1, monthEnd));
            // Locale.US keeps the digits ASCII whatever the device locale.
            return String.format(java.util.Locale.US, "%04d-%02d-%02d", year, month, xun * 10 + 5);
        } catch (NumberFormatException e) {
            return "";
        }
    }

    /**
     * The listener is called only on submit; with null, submitting simply dismisses the dialog.
     */
    public void setOnTimeSelectListener(OnTimeSelectListener listener) {
        this.listener = listener;
    }


    /**
     * set title
     *
     * @param text text
     */
    public void setTitle(String text) {
        this.title = text;
    }

}
