/*
 * Shows a date wheel in a dialog fragment, with an optional toggle icon, and reports the wheel
 * values to a listener. newInstance packs the title, TimeBean and two flags into the arguments and
 * sets the listener directly on the field. onCreate reads the arguments back, and
 * onContentViewCreated then binds the views, limits the wheel to the TimeBean's start and end and
 * preselects its selected time. The view bound to onYearToggle sends the wheel's date map and a
 * year flag to the listener and closes; the cancel view only closes.
 */
package com.sankuai.moviepro.views.customviews.dialogfragment;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.views.pickerview.lib.WheelView;
import com.sankuai.moviepro.common.views.pickerview.view.TimeBean;
import com.sankuai.moviepro.common.views.pickerview.view.WheelTime;
import com.sankuai.moviepro.utils.HeadLineUtils;
import com.sankuai.moviepro.views.base.BaseDialogFragment;

import java.util.Map;

import org.joda.time.DateTimeZone;
import org.joda.time.DateTime;

/**
 * <p>
 * 使用newInstance创建实例
 */
public class NewCalendarPickerFragment extends BaseDialogFragment {

    public static ChangeQuickRedirect changeQuickRedirect;
    public String title;
    /**
     * When false the toggle container is hidden and its icon forced unselected, so onYearToggle
     * then reports true.
     */
    public boolean showYearContainer;
    /**
     * Held inversely by the toggle icon: true leaves the icon unselected, and the value reported
     * back is the icon's selection negated.
     */
    public boolean showYear;
    public TimeBean timeBean;
    public WheelTime wheelTime;

    /**
     * Kept only in this field, not in the arguments, so an instance the system recreates from its
     * arguments has no listener until setListener is called again.
     */
    public OnCalendarSelectListener listener;

    public interface OnCalendarSelectListener {
        void onDateSelected(Map<String, Integer> selectMap, boolean showYear);
    }

    /**
     * The TimeBean goes into the Bundle as a Parcelable so onCreate can read it back; the listener
     * cannot go into a Bundle and is set on the field.
     */
    public static NewCalendarPickerFragment newInstance(String title, TimeBean timeBean, boolean showYear, boolean showYearContainer, OnCalendarSelectListener listener) {
        if (PatchProxy.isSupport(new Object[]{title, timeBean, new Byte(showYear ? (byte) 1 : (byte) 0), new Byte(showYearContainer ? (byte) 1 : (byte) 0), listener}, null, changeQuickRedirect, 3457617)) {
            return (NewCalendarPickerFragment) PatchProxy.accessDispatch(new Object[]{title, timeBean, new Byte(showYear ? (byte) 1 : (byte) 0), new Byte(showYearContainer ? (byte) 1 : (byte) 0), listener}, null, changeQuickRedirect, 3457617);
        }
        Bundle bundle = new Bundle();
        bundle.putString("key_title", title);
        bundle.putParcelable("key_time", timeBean);
        bundle.putBoolean("key_show_year", showYear);
        bundle.putBoolean("key_show_year_container", showYearContainer);
        NewCalendarPickerFragment fragment = new NewCalendarPickerFragment();
        fragment.setArguments(bundle);
        fragment.setListener(listener);
        return fragment;
    }

    @Override
    public int getLayoutRes() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 2021737)) {
            return (int) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 2021737);
        }
        return R.layout.n4;
    }

    @Override
    public void onContentViewCreated(View contentView) {
        if (PatchProxy.isSupport(new Object[]{contentView}, this, changeQuickRedirect, 8501903)) {
            PatchProxy.accessDispatch(new Object[]{contentView}, this, changeQuickRedirect, 8501903);
            return;
        }

        TextView tvCalendarTitle = contentView.findViewById(R.id.tv_title);
        HeadLineUtils.setHtmlTextOrHide(title, tvCalendarTitle);

        ConstraintLayout container = contentView.findViewById(R.id.pb);
        ImageView ivOnlyOneYear = container.findViewById(R.id.ad0);
        // Two views act as confirm and cancel; the icon toggle below is wired only when the
        // container is shown.
        contentView.findViewById(R.id.bwu).setOnClickListener(v -> onYearToggle(ivOnlyOneYear, v));
        contentView.findViewById(R.id.bva).setOnClickListener(this::onCancelClick);
        if (showYearContainer) {
            container.setVisibility(View.VISIBLE);
            // Example: showYear true gives an unselected icon, and confirming without tapping it
            // reports true again; one tap makes it report false.
            ivOnlyOneYear.setSelected(!showYear);
            ivOnlyOneYear.setOnClickListener(v -> toggleSelected(ivOnlyOneYear, v));
        } else {
            ivOnlyOneYear.setSelected(false);
            container.setVisibility(View.GONE);
        }

        // Without a TimeBean the wheel is never built and wheelTime stays null.
        if (timeBean == null) {
            return;
        }

        View wheelTimeView = contentView.findViewById(R.id.bnv);
        wheelTime = new WheelTime(wheelTimeView, timeBean.timeType);
        // For timeType 2 one wheel's text is centred.
        if (timeBean.timeType == 2) {
            ((WheelView) wheelTimeView.findViewById(R.id.ats)).setGravity(Gravity.CENTER);
        }
        DateTimeZone zone;
        // Times are read in the Asia/Shanghai zone; if that lookup throws, the device's default
        // zone is used instead.
        try {
            zone = DateTimeZone.forID("Asia/Shanghai");
        } catch (Exception e) {
            zone = DateTimeZone.getDefault();
        }
        DateTime startDateTime = new DateTime(timeBean.startMillis, zone);
        DateTime endDateTime = new DateTime(timeBean.endMillis, zone);

        // Joda months run from 1 to 12 while the wheel counts them from 0, hence the minus one; a
        // start in March passes month 2.
        wheelTime.setRangeValues(timeBean.limitType, startDateTime.getYear(), startDateTime.getMonthOfYear() - 1, startDateTime.getDayOfMonth(), endDateTime.getYear(), endDateTime.getMonthOfYear() - 1, endDateTime.getDayOfMonth());

        DateTime defaultDateTime = new DateTime(timeBean.selectedMillis, zone);

        // Preselects the year, 0-based month, day, hour and minute of the TimeBean's selected
        // time.
        wheelTime.setPickerWithOptions(defaultDateTime.getYear(), defaultDateTime.getMonthOfYear() - 1,
                defaultDateTime.getDayOfMonth(), defaultDateTime.getHourOfDay(), defaultDateTime.getMinuteOfHour(), false, true);

        // The wheels stop at their ends instead of wrapping around.
        wheelTime.setCyclic(false);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, 3737507)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, 3737507);
            return;
        }

        // The fields are filled only when the arguments hold a TimeBean; otherwise the title stays
        // null and both flags stay false, whatever the Bundle holds.
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            Parcelable parcelable = args.getParcelable("key_time");
            if (parcelable instanceof TimeBean) {
                timeBean = (TimeBean)parcelable;
                title = args.getString("key_title");
                showYear = args.getBoolean("key_show_year");
                showYearContainer = args.getBoolean("key_show_year_container");
            }
        }
    }


    /**
     * Requires wheelTime, which exists only when a TimeBean was supplied. The wheel values are
     * reported only while a listener is set; the dialog is closed either way.
     */
    private void onYearToggle(ImageView ivOnlyOneYear, View v) {
        if (PatchProxy.isSupport(new Object[]{ivOnlyOneYear, v}, this, changeQuickRedirect, 5941316)) {
            PatchProxy.accessDispatch(new Object[]{ivOnlyOneYear, v}, this, changeQuickRedirect, 5941316);
            return;
        }

        if (listener != null) {
            Map<String, Integer> selectMap = wheelTime.getDateMap();
            listener.onDateSelected(selectMap, !ivOnlyOneYear.isSelected());
        }
        dismiss();
    }


    private void onCancelClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, 9108326)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, 9108326);
            return;
        }
        dismiss();
    }

    public static void toggleSelected(ImageView v, View v1) {
        if (PatchProxy.isSupport(new Object[]{v, v1}, null, changeQuickRedirect, 3847236)) {
            PatchProxy.accessDispatch(new Object[]{v, v1}, null, changeQuickRedirect, 3847236);
            return;
        }
        // Flips the selected state of the given icon, which changes the flag onYearToggle reports.
        v.setSelected(!v.isSelected());
    }

    public void setListener(OnCalendarSelectListener listener) {
        // newInstance calls this after setting the arguments; a later call replaces the listener.
        this.listener = listener;
    }
}
