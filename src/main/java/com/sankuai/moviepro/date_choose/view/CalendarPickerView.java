/*
 * Shows a time wheel in a dialog anchored to the bottom of the screen and reports the chosen value
 * to a listener. newInstance puts a TimeBean and the navigation-bar height into the fragment
 * arguments. onCreate copies the bean into fields, and onCreateView then sizes the window,
 * inflates the layout, sets the allowed range, sets the initial selection and finally sets cyclic
 * mode. The OK button sends wheelTime.getTime() to the listener before closing, while the close
 * button closes without sending anything. onDismiss notifies the listener in both cases.
 */
package com.sankuai.moviepro.date_choose.view;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DateUtils;
import com.sankuai.moviepro.common.utils.DimenUtils;
import com.sankuai.moviepro.common.views.pickerview.view.TimeBean;
import com.sankuai.moviepro.common.views.pickerview.view.WheelTime;

import java.util.Calendar;
import java.util.Date;
import java.util.Map;

/**
 * Dialog：日期选择器
 */
public class CalendarPickerView extends DialogFragment implements View.OnClickListener {

    public WheelTime wheelTime;
    public View okButton;// 提交按钮
    /**
     * A positive value both enlarges the dialog and lifts the OK button above the navigation bar.
     */
    public int naviHeight = 0;
    public long selectedMillis;// 指定time的默认时间
    public int minYear;// 最小的年份
    public int maxYear;// 最大的年份
    /**
     * Passed to the WheelTime constructor to choose its columns; rangeMode picks the range rule: 0
     * for years, 1 for a millisecond span.
     */
    public int timeType;
    public boolean cyclic;
    public int rangeMode;
    public long startMillis;// 自定义时间范围的最小值
    public long endMillis; // 自定义时间范围的最大值

    public DateSelectListener mDateSelectListener;

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The values go into the arguments Bundle so they are restored if the fragment is recreated;
     * the keys must match those read in onCreate.
     */
    public static CalendarPickerView newInstance(TimeBean timeBean, int naviHeight) {
        if (PatchProxy.isSupport(new Object[]{timeBean, new Integer(naviHeight)}, null, changeQuickRedirect, true, "f7f04f0c7c63d5240e69455414da51cb", 4611686018427387904L)) {
            return (CalendarPickerView) PatchProxy.accessDispatch(new Object[]{timeBean, new Integer(naviHeight)}, null, changeQuickRedirect, true, "f7f04f0c7c63d5240e69455414da51cb");
        }

        Bundle bundle = new Bundle();
        bundle.putParcelable("time", timeBean);
        bundle.putInt("naviheight", naviHeight);
        CalendarPickerView calendarPickerView = new CalendarPickerView();
        calendarPickerView.setArguments(bundle);
        return calendarPickerView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME, R.style.Theme_NoWiredStrapInNavigationBar);
        // With no bean every field keeps its default: selectedMillis 0 starts the wheel at the
        // current time, and rangeMode 0 with minYear 0 skips the range call.
        TimeBean time = getArguments().getParcelable("time");
        if (time != null) {
            selectedMillis = time.selectedTime;
            minYear = time.minYear;
            maxYear = time.maxYear;
            startMillis = time.startTime;
            endMillis = time.endTime;
            cyclic = time.cyclic;
            timeType = time.type;
            rangeMode = time.rangeMode;
        }
        naviHeight = getArguments().getInt("naviheight");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        initWindow();
        a(true);
        c().setCanceledOnTouchOutside(true);
        View view = inflater.inflate(R.layout.calendar_picker, container, false);
        view.findViewById(R.id.close_picker).setOnClickListener(this);
        okButton = view.findViewById(R.id.ok_picker);
        okButton.setOnClickListener(this);

        if (naviHeight > 0) {
            LinearLayout.LayoutParams btnLp = (LinearLayout.LayoutParams) okButton
                    .getLayoutParams();
            // For example, a navigation height of 48 px gives a bottom margin of dp2px(5) plus 48
            // px.
            btnLp.bottomMargin = DimenUtils.dp2px(5.0f) + naviHeight;
            okButton.setLayoutParams(btnLp);
        }

        View timePickerView = view.findViewById(R.id.timepicker);
        wheelTime = new WheelTime(timePickerView, timeType);
        if (rangeMode == 0) {
            // No year range is applied when minYear is below 1900 or maxYear is not above it, so
            // 2020 to 2020 is skipped.
            if (minYear < 1900 || maxYear <= minYear) {
            } else {
                wheelTime.setYearRange(minYear, maxYear);
            }
        } else if (rangeMode == 1) {
            // An empty or reversed span, including both values being 0, is skipped instead of
            // applied.
            if (startMillis >= endMillis) {
            } else {
                wheelTime.setTimeRange(startMillis, endMillis);
            }
        }

        // Zero or negative millis mean no preset, so the wheel starts at the current time.
        if (selectedMillis > 0) {
            setSelectedDate(new Date(selectedMillis));
        } else {
            Calendar calendar = DateUtils.getCalendar();
            calendar.setTimeInMillis(System.currentTimeMillis());
            int year = calendar.get(Calendar.YEAR);
            // Calendar.MONTH is zero-based, so January is passed as 0, the same as in
            // setSelectedDate.
            int month = calendar.get(Calendar.MONTH);
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int min = calendar.get(Calendar.MINUTE);
            wheelTime.setPicker(year, month, day, hour, min, false, true);
        }
        // Cyclic mode is applied last, after the range and the selection.
        setCyclic(cyclic);
        return view;
    }

    /**
     * 初始化弹窗
     */
    private void initWindow() {
        // The height is 300 dp, plus 20 dp when a navigation bar height is given, so the lifted
        // button still fits.
        int dialogHeight = DimenUtils.dp2px(300.0f) + (naviHeight > 0 ? DimenUtils.dp2px(20.0f) : 0);
        Window window = c().getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        attributes.dimAmount = 0.3f;
        // Together with the MATCH_PARENT width, this makes the dialog a full-width sheet at the
        // bottom, over a 30% dim.
        attributes.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        attributes.x = 0;
        attributes.y = 0;
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = dialogHeight;
        window.setAttributes(attributes);
        window.setWindowAnimations(R.style.anim_bottomInOut);
    }


    public void setDateSelectListener(DateSelectListener listener) {
        mDateSelectListener = listener;
    }

    /**
     * Needs wheelTime, which is created in onCreateView, so it should only be called once the view
     * exists; a null date selects the current time.
     */
    public void setSelectedDate(Date date) {
        Calendar calendar = DateUtils.getCalendar();
        if (date == null) {
            calendar.setTimeInMillis(System.currentTimeMillis());
        } else {
            calendar.setTime(date);
        }
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int min = calendar.get(Calendar.MINUTE);
        wheelTime.setPicker(year, month, day, hour, min, false, true);
    }

    private void setCyclic(boolean cyclic) {
        wheelTime.setCyclic(cyclic);
    }

    @Override
    public void onClick(View v) {
        // Any clicked view other than the close button is handled as confirmation.
        if (v.getId() == R.id.close_picker) {
            a();
        } else {
            if (mDateSelectListener != null) {
                // The result is whatever map WheelTime builds from the wheels; with no listener
                // set, the click only closes the dialog.
                mDateSelectListener.onDateSelected(wheelTime.getTime());
            }
            a();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // This runs on every dismissal, including after OK, so a listener gets onPickerDismiss
        // whether or not a date was chosen.
        super.onDismiss(dialog);
        if (mDateSelectListener != null) {
            mDateSelectListener.onPickerDismiss();
        }
    }

    /**
     * onDateSelected fires only from the OK path, while onPickerDismiss fires on every dismissal.
     */
    public interface DateSelectListener {
        void onDateSelected(Map<String, Integer> date);

        void onPickerDismiss();
    }
}
