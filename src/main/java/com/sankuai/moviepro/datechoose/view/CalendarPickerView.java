/*
 * Shows a date-time wheel in a dialog at the bottom of the screen and reports the picked value to
 * a listener. newInstance puts a TimeBean and a navigation-bar height in the arguments, and
 * onCreate copies them into fields. onCreateView then sizes the window, builds the WheelTime,
 * applies either a year range or a millisecond range, and sets the starting value. The q7 control
 * dismisses without reporting, while a click on bottomBar reports wheelTime's date map before
 * dismissing. Each dismissal calls onDismiss on the listener when one is set.
 */
package com.sankuai.moviepro.datechoose.view;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.DateUtils;
import com.sankuai.moviepro.common.views.pickerview.view.TimeBean;
import com.sankuai.moviepro.common.views.pickerview.view.WheelTime;

import java.util.Calendar;
import java.util.Date;
import java.util.Map;

/**
 * Description : 时间选取器
 */
public class CalendarPickerView extends DialogFragment implements View.OnClickListener {
    /**
     * Same PatchProxy hook as in each method below: a supported call is routed to accessDispatch
     * and the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public WheelTime wheelTime;
    public int wheelType;
    public long selectedMillis;
    public int minYear, maxYear;
    public long minMillis, maxMillis;
    /**
     * 0 limits the wheel by minYear and maxYear, 1 by minMillis and maxMillis; other values set no
     * range.
     */
    public int rangeMode;
    public DateSelectListener dateSelectListener;
    public boolean cyclic;
    public View bottomBar;
    /**
     * Navigation bar height from the arguments; any value above 0 adds 20dp to the dialog and
     * raises the bottom bar.
     */
    public int naviHeight = 0;

    public CalendarPickerView() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, 9999403)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, 9999403);
            return;
        }
    }

    // 这里直接传一个bundle
    public static CalendarPickerView newInstance(TimeBean timeBean, int naviHeight) {
        if (PatchProxy.isSupport(new Object[]{timeBean, naviHeight}, null, changeQuickRedirect, 14218253)) {
            return (CalendarPickerView) PatchProxy.accessDispatch(new Object[]{timeBean, naviHeight}, null, changeQuickRedirect, 14218253);
        }
        // Both values travel in the arguments so that onCreate reads them back, including after
        // the fragment is recreated.
        Bundle timeBundle = new Bundle();
        timeBundle.putParcelable("time", timeBean);
        timeBundle.putInt("naviheight", naviHeight);
        CalendarPickerView pickerView = new CalendarPickerView();
        pickerView.setArguments(timeBundle);
        return pickerView;
    }

    public final void setupWindow() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, 1528680)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, 1528680);
            return;
        }
        // Returns without change when the dialog or its window is not there.
        Dialog dialog = getDialog();
        if (dialog == null)
            return;
        Window window = dialog.getWindow();
        if (window == null)
            return;

        // 如果有导航栏，底边多加20dp
        int dialogHeight = DensityUtils.dp2px(300) + ((naviHeight > 0) ? DensityUtils.dp2px(20) : 0);
        WindowManager.LayoutParams params = window.getAttributes();
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = dialogHeight;
        params.dimAmount = 0.3f;
        // Full width and pinned to the bottom, with the window behind dimmed to 0.3.
        params.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        params.x = 0;
        params.y = 0;
        window.setAttributes(params);
        window.setWindowAnimations(R.style.wz); //动画
    }

    /**
     * 设置当前值，默认为当天时间
     */
    public void setSelectedDate(Date date) {
        if (PatchProxy.isSupport(new Object[]{date}, this, changeQuickRedirect, 13277663)) {
            PatchProxy.accessDispatch(new Object[]{date}, this, changeQuickRedirect, 13277663);
            return;
        }
        // A null date means now. This must be called only after onCreateView has created
        // wheelTime.
        Calendar calendar = DateUtils.getNowCalendar();
        if (date == null) {
            calendar.setTimeInMillis(System.currentTimeMillis());
        } else {
            calendar.setTime(date);
        }
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        // Month goes in zero-based, as Calendar.MONTH returns it.
        wheelTime.setPickerWithOptions(year, month, day, hour, minute, false, true);
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, 13708459)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, 13708459);
            return;
        }
        // The listener is set on q7 and bottomBar only. q7 closes without reporting; bottomBar
        // reports the wheel's current date map first, then closes.
        if (v.getId() == R.id.q7) {
            dismiss();
        } else {
            if (dateSelectListener != null) {
                dateSelectListener.onDateSelected(wheelTime.getDateMap());
            }
            dismiss();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, 1925161)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, 1925161);
            return;
        }
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.p7);
        Bundle bundle = getArguments();
        TimeBean timeBean = null;
        // With no arguments, or no TimeBean in them, the fields keep their defaults: zero values,
        // cyclic off and range mode 0 with years that fail the range check.
        if (getArguments() != null) {
            timeBean = bundle.getParcelable("time");
        }
        if (timeBean != null) {
            selectedMillis = timeBean.selectedMillis;
            minYear = timeBean.startYear;
            maxYear = timeBean.endYear;
            minMillis = timeBean.startMillis;
            maxMillis = timeBean.endMillis;
            cyclic = timeBean.cyclic;
            wheelType = timeBean.timeType;
            rangeMode = timeBean.limitType;
        }
        if (bundle != null) {
            naviHeight = bundle.getInt("naviheight");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, 3190188)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, 3190188);
        }
        setupWindow();
        setCancelable(true);
        Dialog dialog = getDialog();
        if (dialog != null)
            dialog.setCanceledOnTouchOutside(true);

        View view = inflater.inflate(R.layout.go, container, false);
        view.findViewById(R.id.q7).setOnClickListener(this);
        bottomBar = view.findViewById(R.id.azz);
        bottomBar.setOnClickListener(this);
        if (naviHeight > 0) {
            LinearLayout.LayoutParams barParams = (LinearLayout.LayoutParams) bottomBar.getLayoutParams();
            //  如果有导航到底部多加点空间
            barParams.bottomMargin = naviHeight + DensityUtils.dp2px(5);
            bottomBar.setLayoutParams(barParams);
        }
        View indexView = view.findViewById(R.id.bo2);

        wheelTime = new WheelTime(indexView, wheelType);
        // A year range needs minYear of at least 1900 and maxYear above it; a millisecond range
        // needs minMillis below maxMillis. A range that fails its check is not applied, and the
        // wheel keeps its own.
        if (rangeMode == 0) {
            if (minYear >= 1900 && maxYear > minYear) {
                wheelTime.setRange(minYear, maxYear);
            }
        } else if (rangeMode == 1) {
            if (minMillis < maxMillis) {
                wheelTime.setRangeMillis(minMillis, maxMillis);
            }
        }
        // A selectedMillis of 0 or less starts the wheel at the current time, the same as
        // setSelectedDate(null).
        if (selectedMillis > 0) {
            setSelectedDate(new Date(selectedMillis));
        } else {
            Calendar calendar = DateUtils.getNowCalendar();
            calendar.setTimeInMillis(System.currentTimeMillis());
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH);
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);
            wheelTime.setPickerWithOptions(year, month, day, hour, minute, false, true);
        }
        // Applied after the wheel exists, since setCyclic calls straight into wheelTime.
        setCyclic(cyclic);
        return view;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        if (PatchProxy.isSupport(new Object[]{dialog}, this, changeQuickRedirect, 12313959)) {
            PatchProxy.accessDispatch(new Object[]{dialog}, this, changeQuickRedirect, 12313959);
            return;
        }
        super.onDismiss(dialog);
        // The listener hears onDismiss each time the dialog closes, including after onDateSelected
        // from the bottomBar click.
        if (dateSelectListener != null) {
            dateSelectListener.onDismiss();
        }
    }

    public final void setCyclic(boolean isChecked) {
        if (PatchProxy.isSupport(new Object[]{Byte.valueOf(isChecked ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 7431858)) {
            PatchProxy.accessDispatch(new Object[]{Byte.valueOf(isChecked ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 7431858);
            return;
        }
        wheelTime.setCyclic(isChecked);
    }

    public void setOnDateSelectListener(DateSelectListener listener) {
        this.dateSelectListener = listener;
    }

    /**
     * onDateSelected receives the map from WheelTime.getDateMap on a bottomBar click; onDismiss
     * follows each close.
     */
    public interface DateSelectListener {
        void onDateSelected(Map<String, Integer> dateMap);

        void onDismiss();
    }
}
