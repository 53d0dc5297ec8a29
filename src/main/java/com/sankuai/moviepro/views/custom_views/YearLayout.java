/*
 * A horizontal row of year tabs: "全部" with tag 0, followed by years from getStartYear down to
 * FIRST_YEAR. init builds the row, highlights the start year and reports it, so setYearListener
 * must be called before init. Each tab's Integer tag drives both the highlight in setText and the
 * value passed to YearListener on click.
 */
package com.sankuai.moviepro.views.custom_views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DateUtils;
import com.sankuai.moviepro.common.utils.DensityUtils;

public class YearLayout extends FrameLayout implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.id.year_scroll)
    public HorizontalScrollView mScroll;
    @BindView(R.id.cover_img)
    public ImageView conver;
    @BindView(R.id.yearsLayout)
    public LinearLayout yearLayout;

    /** The earliest year the row offers. */
    private static final int FIRST_YEAR = 2010;

    /**
     * Called without a null check in init and onClick, so it must be set before either runs.
     */
    private YearListener yearListener;

    public void setYearListener(YearListener yearListener) {
        this.yearListener = yearListener;
    }

    protected YearLayout() {
        super(null);
    }

    /**
     * The year row the older yearly board builds in code; init fills it.
     */
    public YearLayout(Context context) {
        this(context, null);
    }

    /** Also the constructor a layout inflates it with. */
    public YearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_board_year_layout, this, true);
        // Binds mScroll, conver and yearLayout from the inflated layout through
        // YearLayout_ViewBinding; init needs yearLayout bound.
        ButterKnife.bind(this);
    }

    /**
     * Fills the row with "全部" (year 0) and the years from the start year back to FIRST_YEAR, then
     * selects the start year, which tells the listener.
     */
    public void init() {
        // Clearing first lets init be called again without duplicating tabs.
        yearLayout.removeAllViews();
        int startYear = getStartYear();
        addYear(0, "全部");
        // Years go newest first. For example, a start year of FIRST_YEAR + 2 adds three year tabs
        // after "全部", four tabs in all.
        for (int year = startYear; year >= FIRST_YEAR; year--) {
            addYear(year, year + "年");
        }
        setText(startYear);
        yearListener.onYearSelected(startYear);
    }

    /**
     * Every tab gets an Integer tag, which setText and onClick cast back to int, so tabs must be
     * added only through here.
     */
    private void addYear(int year, String label) {
        TextView item = new TextView(getContext());
        item.setText(label);
        item.setTag(year);
        item.setGravity(Gravity.CENTER);
        int padding = DensityUtils.dpToPx(12.0f);
        item.setPadding(padding, padding, padding, padding);
        item.setOnClickListener(this);
        yearLayout.addView(item);
    }

    /**
     * Gives every tab whose tag equals sub the hex_f34d41 color and all others hex_666666. Passing
     * 0 highlights "全部".
     */
    private void setText(int sub) {
        if (PatchProxy.isSupport(new Object[]{new Integer(sub)}, this, changeQuickRedirect, false, "6143a4dda59914a5a93c0e805b3d2c2e", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(sub)}, this, changeQuickRedirect, false, "6143a4dda59914a5a93c0e805b3d2c2e", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        for (int i = 0; i < yearLayout.getChildCount(); i++) {
            TextView child = (TextView) yearLayout.getChildAt(i);
            int mInt = (int) (child.getTag());
            if (mInt == sub) {
                child.setTextColor(getResources().getColor(R.color.hex_f34d41));
            } else {
                child.setTextColor(getResources().getColor(R.color.hex_666666));
            }
        }

    }

    public int getStartYear() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4f9b78a1926789b703b20ce5018a1af4", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4f9b78a1926789b703b20ce5018a1af4", new Class[0], Integer.TYPE)).intValue();
        } else {
            // Takes the current year when DateUtils.getCurrentMonth() returns 2 or more, otherwise
            // the previous year.
            return DateUtils.getCurrentMonth() >= 2 ? DateUtils.getCurrentYear() : DateUtils.getCurrentYear() - 1;
        }
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "801f042b3e6bfc3a45cdcf451522f4e4", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "801f042b3e6bfc3a45cdcf451522f4e4", new Class[]{View.class}, Void.TYPE);
            return;
        }
        // Tapping the already highlighted tab still notifies the listener again.
        setText((int) v.getTag());
        yearListener.onYearSelected((int) v.getTag());
    }

    public interface YearListener {
        void onYearSelected(int year);
    }

}
