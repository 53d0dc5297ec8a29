/*
 * A single tappable filter that shows a day range as one line of text, with the start and end
 * labels joined by 至. A tap opens OnShowSectionTimeFragment over -7 to 35 days. The picked pair
 * goes through onSectionPicked into setDayRange, which redraws the text via updateDayText and then
 * reports to the FilterChangeListener with a null label. Calling updateDayText directly changes
 * only the fields and the text, with no listener call. The block registers on the event bus in
 * initView; unregister undoes that and clears AllShadowYxActivity's static selection.
 */
package com.sankuai.moviepro.views.block.moviecompare.moviecomparefilter;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.views.pickerview.view.SectionTimeFragment;
import com.sankuai.moviepro.eventbus.EventBusRegistry;
import com.sankuai.moviepro.modules.analytics.AnalyticsTracker;
import com.sankuai.moviepro.views.activities.cinema.AllShadowYxActivity;

public class MovieCompareFilterDayBlock extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.id.tv_content)
    TextView tvContent;

    private FragmentManager fragmentManager;
    private FilterChangeListener filterListener;

    public int startDay = 1;
    public int endDay = 20;
    /**
     * Neither of these is written anywhere in this class; both are passed as they stand to the
     * listener, and filterValue starts at -1.
     */
    public int filterValue = -1;
    public int filterType;

    public MovieCompareFilterDayBlock(Context context) {
        super(context);
        initView();
    }

    public MovieCompareFilterDayBlock(Context context,  AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public MovieCompareFilterDayBlock(Context context,  AttributeSet attrs,  int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Inflation must come before ButterKnife.bind, and binding must come before setDayRange, which
     * writes to tvContent.
     */
    private void initView() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13213)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 13213);
        } else {
            this.inflate(this.getContext(), R.layout.block_movie_compare_filter_day, this);
            this.setOrientation(0);
            // 0 and 17 are LinearLayout.HORIZONTAL and Gravity.CENTER.
            this.setGravity(17);
            ButterKnife.bind(this);
            AllShadowYxActivity.resetSelection();
            // The whole block is the tap target, not one child view.
            this.setOnClickListener(v -> onDayBlockClicked(v));
            // The listener is still null here, so this only draws the default 1 to 20 text.
            this.setDayRange(1, 20);
            EventBusRegistry.getInstance().register(this);
        }
    }

    final void onDayBlockClicked( View unused) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{unused}, this, changeQuickRedirect, false, 13219)) {
            PatchProxy.accessDispatchVoid(new Object[]{unused}, this, changeQuickRedirect, false, 13219);
        } else {
            AnalyticsTracker.logClick("b_yVQsP");
            this.showSectionPicker(this.startDay, this.endDay);
        }
    }

    /**
     * The report always carries a null label, along with the stored filterValue and filterType.
     */
    public void setDayRange( int start,  int end) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{start, end}, this, changeQuickRedirect, false, 13214)) {
            PatchProxy.accessDispatchVoid(new Object[]{start, end}, this, changeQuickRedirect, false, 13214);
        } else {
            this.updateDayText(start, end);
            if (this.filterListener != null) {
                this.filterListener.onFilterChanged(start, end, this.filterValue, this.filterType, (String)null);
            }
        }
    }

    /**
     * Builds the text in three parts: the start label, then 至, then the end label. A negative day
     * formats onshow_before_days with its absolute value, 1 gives the fixed first-day label, and a
     * larger day formats onshow_after_days. A zero adds nothing, so (0, 5) gives 至 followed by the
     * after-days text for 5.
     */
    public void updateDayText( int start,  int end) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{start, end}, this, changeQuickRedirect, false, 13215)) {
            PatchProxy.accessDispatchVoid(new Object[]{start, end}, this, changeQuickRedirect, false, 13215);
        } else {
            this.startDay = start;
            this.endDay = end;
            String content = "";
            if (start < 0) {
                content = String.format(this.getResources().getString(R.string.onshow_before_days), Math.abs(start));
            } else if (start > 0) {
                if (start == 1) {
                    content = content + "上映首日";
                } else {
                    content = content + String.format(this.getResources().getString(R.string.onshow_after_days), Math.abs(start));
                }
            }

            content = content + "至";
            if (end < 0) {
                content = content + String.format(this.getResources().getString(R.string.onshow_before_days), Math.abs(end));
            } else if (end > 0) {
                if (end == 1) {
                    content = content + "上映首日";
                } else {
                    content = content + String.format(this.getResources().getString(R.string.onshow_after_days), Math.abs(end));
                }
            }

            this.tvContent.setText(content);
        }
    }

    public void setOnFilterChangeListener(FilterChangeListener listener) {
        this.filterListener = listener;
    }

    public void setFragmentManager(FragmentManager fm) {
        this.fragmentManager = fm;
    }

    /**
     * Uses the same bounds as the other filter bar: both wheels run from -7 to 35 and open at the
     * current range.
     */
    private void showSectionPicker( int start,  int end) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{start, end}, this, changeQuickRedirect, false, 13216)) {
            PatchProxy.accessDispatchVoid(new Object[]{start, end}, this, changeQuickRedirect, false, 13216);
        } else {
            SectionTimeFragment.SectionTimeData data = new SectionTimeFragment.SectionTimeData();
            data.startMin = -7;
            data.startMax = 35;
            data.endMin = -7;
            data.endMax = 35;
            data.start = start;
            data.end = end;
            OnShowSectionTimeFragment fragment = OnShowSectionTimeFragment.newInstance(data);
            fragment.setOnSectionSelectListener((selectedStart, selectedEnd) -> onSectionPicked(selectedStart, selectedEnd));
            fragment.setOnCloseListener(() -> noop());
            // Skips showing when no FragmentManager was set or the host has saved its state,
            // because a fragment commit at that point would throw.
            if (this.fragmentManager != null && !this.fragmentManager.isStateSaved()) {
                fragment.show(this.fragmentManager, "sectiontime");
            }
        }
    }

    /**
     * No analytics event is logged for the picked range here.
     */
    final void onSectionPicked( int start,  int end) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{start, end}, this, changeQuickRedirect, false, 13218)) {
            PatchProxy.accessDispatchVoid(new Object[]{start, end}, this, changeQuickRedirect, false, 13218);
        } else {
            this.setDayRange(start, end);
        }
    }

    static void noop() {
    }

    /**
     * Pairs with the registration in initView.
     */
    public void unregister() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13217)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 13217);
        } else {
            EventBusRegistry.getInstance().unregister(this);
            AllShadowYxActivity.resetSelection();
        }
    }

    public interface FilterChangeListener {
        void onFilterChanged( int startDay,  int endDay,  int filterValue,  int filterType,  String filterLabel);
    }
}
