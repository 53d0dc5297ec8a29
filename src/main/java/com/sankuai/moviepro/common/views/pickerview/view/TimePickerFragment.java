/*
 * Shows a bottom dialog with date and time wheels and reports the chosen moment as a Date.
 * newInstance puts a TimeBean in the arguments, onCreate copies its fields into this fragment, and
 * onCreateView builds a WheelTime from them. onCreateView then applies a year or millisecond
 * range, sets the initial position and applies the cyclic flag. On submit the wheel text is parsed
 * with WheelTime's date format and passed to the listener, and either button dismisses the dialog.
 * setTitle only has an effect if it is called before the view is built.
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
import com.sankuai.moviepro.common.R;
import com.sankuai.moviepro.common.utils.DateUtils;
import com.sankuai.moviepro.common.utils.DensityUtils;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

public class TimePickerFragment extends DialogFragment implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    public View submitButton;
    public View cancelButton;
    /**
     * Read only in onCreateView, so setTitle must be called before the view is created; empty or
     * null leaves the layout's title as it is.
     */
    public String title;
    /**
     * These settings are copied from the TimeBean in onCreate; with no arguments or no bean they
     * keep Java defaults, which give type 1, no range and the current time as the selection.
     */
    public long selectedMillis;
    public int startYear;
    public int endYear;
    public long startMillis;
    public long endMillis;
    public boolean cyclic;
    public int timeType;
    public int limitType;

    public WheelTime wheelTime;
    public TimeSelectListener timeListener;

    public static TimePickerFragment newInstance(TimeBean timeBean) {
        Object[] patchArgs = {timeBean};
        if (PatchProxy.isSupport(patchArgs, null, changeQuickRedirect, 12877319)) {
            return (TimePickerFragment) PatchProxy.accessDispatch(patchArgs, null, changeQuickRedirect, 12877319);
        }
        Bundle args = new Bundle();
        // Stored as a Parcelable under "time", the key onCreate reads.
        args.putParcelable("time", timeBean);
        TimePickerFragment fragment = new TimePickerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        Object[] patchArgs = {savedInstanceState};
        if (PatchProxy.isSupport(patchArgs, this, changeQuickRedirect, 9240893)) {
            PatchProxy.accessDispatch(patchArgs, this, changeQuickRedirect, 9240893);
            return;
        }
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME, R.style.picker_dialog);
        Bundle args = getArguments();
        if (args != null) {
            TimeBean time = args.getParcelable("time");
            // A missing bean leaves every setting at its default.
            if (time == null) {
                return;
            }
            selectedMillis = time.selectedMillis;
            startYear = time.startYear;
            endYear = time.endYear;
            startMillis = time.startMillis;
            endMillis = time.endMillis;
            cyclic = time.cyclic;
            timeType = time.timeType;
            limitType = time.limitType;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Object[] patchArgs = {inflater, container, savedInstanceState};
        if (PatchProxy.isSupport(patchArgs, this, changeQuickRedirect, 12726991)) {
            return (View) PatchProxy.accessDispatch(patchArgs, this, changeQuickRedirect, 12726991);
        }
        configureWindow();
        setCancelable(true);
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(true);
        }

        View rootView = inflater.inflate(R.layout.pickerview_time, container, false);
        submitButton = rootView.findViewById(R.id.btnSubmit);
        cancelButton = rootView.findViewById(R.id.btnCancel);

        // onClick tells the buttons apart by these tags, not by view id.
        submitButton.setTag("submit");
        cancelButton.setTag("cancel");
        submitButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);

        if (!TextUtils.isEmpty(title)) {
            TextView tvTitle = rootView.findViewById(R.id.tvTitle);
            tvTitle.setText(title);
        }

        View timePickerView = rootView.findViewById(R.id.timepicker);
        // timeType 0 means no type was given and falls back to 1.
        if (timeType != 0) {
            wheelTime = new WheelTime(timePickerView, timeType);
        } else {
            wheelTime = new WheelTime(timePickerView, 1);
        }
        //设置起始、终止年月日
        if (limitType == 0) {
            // A year range applies only from 1900 and with endYear strictly larger; for example
            // 1970 to 2030 is set, while 2020 to 2020 or a start of 0 sets no range.
            if (startYear >= 1900 && endYear > startYear) {
                wheelTime.setRange(startYear, endYear);
            }
        } else if (limitType == 1) {
            // A millisecond range needs start strictly before end; any limitType other than 0 or 1
            // sets no range at all.
            if (startMillis < endMillis) {
                wheelTime.setRangeMillis(startMillis, endMillis);
            }
        }

        // Zero or negative counts as no selection, so the wheels start at the current time
        // instead.
        if (selectedMillis > 0) {
            setCurrentDate(new Date(selectedMillis));
        } else {
            Calendar calendar = DateUtils.getChinaCalendar();
            calendar.setTimeInMillis(System.currentTimeMillis());

            // Calendar.MONTH is zero-based, so January reaches setPicker as 0.
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH);
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            int hours = calendar.get(Calendar.HOUR_OF_DAY);
            int minutes = calendar.get(Calendar.MINUTE);

            wheelTime.setPicker(year, month, day, hours, minutes);
        }

        // Applied last, once wheelTime exists.
        applyCyclic(cyclic);
        return rootView;
    }

    public final void configureWindow() {
        Object[] patchArgs = new Object[0];
        if (PatchProxy.isSupport(patchArgs, this, changeQuickRedirect, 12930050)) {
            PatchProxy.accessDispatch(patchArgs, this, changeQuickRedirect, 12930050);
            return;
        }
        // Without a dialog there is no window to change.
        Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }
        Window window = dialog.getWindow();
        if (window != null) {
            // Same placement as the section picker: dimmed by 0.3, at the bottom, full width and
            // 210 dp high, with the bottom-in/out animation.
            float dimAmount = 0.3f;
            int gravity = Gravity.BOTTOM | Gravity.RIGHT;
            int x = 0;
            int y = 0;
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = DensityUtils.dp2px(210.0F);
            WindowManager.LayoutParams params = window.getAttributes();
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            params.dimAmount = dimAmount;
            params.gravity = gravity;
            params.x = x;
            params.y = y;
            params.width = width;
            params.height = height;
            window.setAttributes(params);
            window.setWindowAnimations(R.style.anim_bottomInOut);
        }
    }

    public final void applyCyclic(boolean cyclic) {
        Object[] patchArgs = {Byte.valueOf(cyclic ? (byte) 1 : (byte) 0)};
        if (PatchProxy.isSupport(patchArgs, this, changeQuickRedirect, 9139699)) {
            PatchProxy.accessDispatch(patchArgs, this, changeQuickRedirect, 9139699);
            return;
        }
        wheelTime.setCyclic(cyclic);
    }

    /**
     * A null date means the current time; any other date is split into year, zero-based month,
     * day, hour and minute for the wheels.
     */
    public void setCurrentDate(Date date) {
        Object[] patchArgs = {date};
        if (PatchProxy.isSupport(patchArgs, this, changeQuickRedirect, 9869436)) {
            PatchProxy.accessDispatch(patchArgs, this, changeQuickRedirect, 9869436);
            return;
        }
        Calendar calendar = DateUtils.getChinaCalendar();
        if (date == null) {
            calendar.setTimeInMillis(System.currentTimeMillis());
        } else {
            calendar.setTime(date);
        }

        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int hours = calendar.get(Calendar.HOUR_OF_DAY);
        int minutes = calendar.get(Calendar.MINUTE);

        wheelTime.setPicker(year, month, day, hours, minutes);
    }

    @SuppressFBWarnings("STCAL_INVOKE_ON_STATIC_DATE_FORMAT_INSTANCE")
    @Override
    public void onClick(View v) {
        Object[] patchArgs = {v};
        if (PatchProxy.isSupport(patchArgs, this, changeQuickRedirect, 10140269)) {
            PatchProxy.accessDispatch(patchArgs, this, changeQuickRedirect, 10140269);
            return;
        }
        // Tags are set in onCreateView; anything other than "cancel" counts as submit.
        String tag = (String) v.getTag();
        if ("cancel".equals(tag)) {
        } else {
            if (timeListener != null) {
                try {
                    // Round-trips through text: the string from getFormattedTime is parsed by the
                    // shared WheelTime.dateFormat, so the two have to agree; on a ParseException
                    // the listener is not called.
                    Date date = WheelTime.dateFormat.parse(wheelTime.getFormattedTime());
                    timeListener.onTimeSelected(date);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }
        // Runs for both buttons, including after a failed parse.
        dismiss();
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTimeListener(TimeSelectListener listener) {
        this.timeListener = listener;
    }

    public interface TimeSelectListener {
        void onTimeSelected(Date date);
    }

}
