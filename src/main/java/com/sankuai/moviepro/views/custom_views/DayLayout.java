/*
 * Two-choice switch row: the inflated layout provides a day box and a first box. Tapping one gives
 * it the highlight colour, greys the other and reports a period code to the DayChangeListener. The
 * listener must be set before the first tap, because both handlers call it without a null check
 * and would throw NullPointerException.
 */
package com.sankuai.moviepro.views.custom_views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;

public class DayLayout extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.id.daybox)
    public TextView dayTv;

    @BindView(R.id.firstBox)
    public TextView firstTv;

    public DayChangeListener listener;

    /**
     * Replaces any earlier listener; only one listener is notified.
     */
    public void setListener(DayChangeListener listener) {
        this.listener = listener;
    }

    @OnClick(R.id.daybox)
    public void requestDay() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "212b64a6bc8f1302121184eb68036811", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "212b64a6bc8f1302121184eb68036811");
            return;
        }
        dayTv.setTextColor(getResources().getColor(R.color.hex_f34d41));
        firstTv.setTextColor(getResources().getColor(R.color.hex_666666));

        // The code is fixed per box: 5 for the day box and 6 for the first box.
        listener.onPeriodSelected(5);
    }

    @OnClick(R.id.firstBox)
    public void requestYear() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f089f7bd210af83897ab8fe4b678b3e5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f089f7bd210af83897ab8fe4b678b3e5");
            return;
        }
        dayTv.setTextColor(getResources().getColor(R.color.hex_666666));
        firstTv.setTextColor(getResources().getColor(R.color.hex_f34d41));

        listener.onPeriodSelected(6);
    }

    protected DayLayout() {
        super(null);
    }

    /**
     * The single-day / opening-day switch the older daily board builds in code.
     */
    public DayLayout(Context context) {
        this(context, null);
    }

    /** Also the constructor a layout inflates it with. */
    public DayLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        LayoutInflater.from(context).inflate(R.layout.view_board_day_layout, this, true);
        // bind must follow inflate, because it looks up daybox and firstBox among the children
        // just added and fails if they are missing.
        ButterKnife.bind(this);
    }

    public interface DayChangeListener {
        void onPeriodSelected(int period);
    }
}
