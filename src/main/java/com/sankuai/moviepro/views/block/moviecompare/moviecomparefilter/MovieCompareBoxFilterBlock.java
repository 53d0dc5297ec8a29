/*
 * A horizontal filter bar with two controls: a day range, shown as start and end labels, and a
 * line selection, shown on an arrow label. Tapping the day area opens an OnShowSectionTimeFragment
 * picker, and the picked pair goes through onSectionPicked into setDayRange. Tapping the line
 * label copies the current selection into AllShadowYxActivity's static fields and starts that
 * activity; a new selection reaches onEventMainThread as a CinemaLineSelectedEvent. Both paths end
 * by passing the full filter (days, value, type and label) to the FilterChangeListener. The block
 * registers on the event bus while it is being built, so its owner must call unregister when it is
 * done with it.
 */
package com.sankuai.moviepro.views.block.moviecompare.moviecomparefilter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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
import com.sankuai.moviepro.account.event.CinemaLineSelectedEvent;
import com.sankuai.moviepro.common.views.BorderLinearLayout;
import com.sankuai.moviepro.common.views.pickerview.view.SectionTimeFragment;
import com.sankuai.moviepro.eventbus.EventBusRegistry;
import com.sankuai.moviepro.modules.analytics.AnalyticsTracker;
import com.sankuai.moviepro.views.activities.cinema.AllShadowYxActivity;
import com.sankuai.moviepro.views.custom_views.TextWithArrow;

public class MovieCompareBoxFilterBlock extends BorderLinearLayout {
    /**
     * Static hook that most methods check first: when it is set and PatchProxy reports support for
     * that method, the call goes to PatchProxy.accessDispatch and the method body is skipped; when
     * it is null, each body runs as written.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.id.layer_pos)
    LinearLayout llDay;
    @BindView(R.id.layer_line)
    TextWithArrow txtLine;
    @BindView(R.id.tv_start)
    TextView tvStart;
    @BindView(R.id.tv_end)
    TextView tvEnd;

    private FragmentManager fragmentManager;
    private FilterChangeListener filterListener;

    /**
     * The current day range; initView starts it at 1 to 20, and every setDayRange call overwrites
     * both fields.
     */
    public int startDay = 1;
    public int endDay = 20;
    /**
     * -1 means no line is selected; onEventMainThread sets it back to -1 whenever an event carries
     * type 0.
     */
    public int filterValue = -1;
    /**
     * Type taken from the last CinemaLineSelectedEvent, where 0 selects the default label; it is
     * copied into AllShadowYxActivity.selectedType before that activity opens.
     */
    public int filterType;
    public String filterLabel;

    public MovieCompareBoxFilterBlock(Context context) {
        super(context);
        initView();
    }

    public MovieCompareBoxFilterBlock(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public MovieCompareBoxFilterBlock(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Runs from every constructor. The layout must be inflated into this view before
     * ButterKnife.bind, because binding looks up the child ids and every later step here uses the
     * bound views.
     */
    private void initView() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13187)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 13187);
            return;
        }
        inflate(getContext(), R.layout.block_movie_compare_result_filter, this);
        // 0 and 16 are LinearLayout.HORIZONTAL and Gravity.CENTER_VERTICAL.
        setOrientation(0);
        setGravity(16);
        setBackgroundColor(Color.parseColor("#FFFFFF"));
        ButterKnife.bind(this);
        txtLine.setArrowText(getContext().getString(R.string.cinema_shadow_cast), 0);
        txtLine.setTextColor(Color.parseColor("#26282E"));
        // Clears the static selection held by AllShadowYxActivity, which openShadowActivity writes
        // again before each launch.
        AllShadowYxActivity.resetSelection();
        llDay.setOnClickListener(v -> onDayRangeClicked(v));
        txtLine.setOnClickListener(v -> openShadowActivity(v));
        // filterListener is still null at this point, so this call only sets the fields and draws
        // the default labels.
        setDayRange(1, 20);
        // From here on the block can receive CinemaLineSelectedEvent in onEventMainThread;
        // unregister undoes this registration.
        EventBusRegistry.getInstance().register(this);
    }

    final void onDayRangeClicked(View unusedVar) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{unusedVar}, this, changeQuickRedirect, false, 13195)) {
            PatchProxy.accessDispatchVoid(new Object[]{unusedVar}, this, changeQuickRedirect, false, 13195);
            return;
        }
        AnalyticsTracker.logClick("b_kn6DW");
        showSectionPicker(startDay, endDay);
    }

    final void openShadowActivity(View unusedVar) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{unusedVar}, this, changeQuickRedirect, false, 13194)) {
            PatchProxy.accessDispatchVoid(new Object[]{unusedVar}, this, changeQuickRedirect, false, 13194);
            return;
        }
        AnalyticsTracker.logClick("b_Nh27W");
        // Hands the current selection to AllShadowYxActivity through its static fields, which must
        // be written before startActivity.
        AllShadowYxActivity.selectedType = filterType;
        AllShadowYxActivity.selectedName = filterLabel;
        AllShadowYxActivity.selectedId = filterValue;
        getContext().startActivity(new Intent(getContext(), AllShadowYxActivity.class));
    }

    public void setRightText(String text) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{text}, this, changeQuickRedirect, false, 13188)) {
            PatchProxy.accessDispatchVoid(new Object[]{text}, this, changeQuickRedirect, false, 13188);
            return;
        }
        txtLine.setArrowText(text, 0);
    }

    /**
     * Stores the range, redraws both labels and reports the change. A negative day formats
     * onshow_before_days with its absolute value, 1 gets the fixed first-day label, and a larger
     * positive day formats onshow_after_days. For example, (-3, 5) gives the before text for 3 and
     * the after text for 5. A zero matches no branch, so that label keeps its earlier text. The
     * listener gets the line fields as they stand.
     */
    public void setDayRange(int start, int end) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{start, end}, this, changeQuickRedirect, false, 13189)) {
            PatchProxy.accessDispatchVoid(new Object[]{Integer.valueOf(start), Integer.valueOf(end)}, this, changeQuickRedirect, false, 13189);
            return;
        }
        startDay = start;
        endDay = end;
        if (start < 0) {
            tvStart.setText(String.format(getResources().getString(R.string.onshow_before_days), Integer.valueOf(Math.abs(start))));
        } else if (start > 0) {
            if (start == 1) {
                tvStart.setText("上映首日");
            } else {
                tvStart.setText(String.format(getResources().getString(R.string.onshow_after_days), Integer.valueOf(Math.abs(start))));
            }
        }
        if (end < 0) {
            tvEnd.setText(String.format(getResources().getString(R.string.onshow_before_days), Integer.valueOf(Math.abs(end))));
        } else if (end > 0) {
            if (end == 1) {
                tvEnd.setText("上映首日");
            } else {
                tvEnd.setText(String.format(getResources().getString(R.string.onshow_after_days), Integer.valueOf(Math.abs(end))));
            }
        }
        if (filterListener != null) {
            filterListener.onFilterChanged(start, end, filterValue, filterType, filterLabel);
        }
    }

    public void setOnFilterChangeListener(FilterChangeListener listener) {
        filterListener = listener;
    }

    public void setFragmentManager(FragmentManager fm) {
        fragmentManager = fm;
    }

    /**
     * Both wheels span -7 to 35, with the same bounds for start and end; the given values only set
     * where the wheels begin.
     */
    private void showSectionPicker(int start, int end) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{start, end}, this, changeQuickRedirect, false, 13190)) {
            PatchProxy.accessDispatchVoid(new Object[]{Integer.valueOf(start), Integer.valueOf(end)}, this, changeQuickRedirect, false, 13190);
            return;
        }
        SectionTimeFragment.SectionTimeData data = new SectionTimeFragment.SectionTimeData();
        data.startMin = -7;
        data.startMax = 35;
        data.endMin = -7;
        data.endMax = 35;
        data.start = start;
        data.end = end;
        OnShowSectionTimeFragment fragment = OnShowSectionTimeFragment.newInstance(data);
        // The picked pair comes back through onSectionPicked; closing the picker does nothing.
        fragment.setOnSectionSelectListener((selectedStart, selectedEnd) -> onSectionPicked(selectedStart, selectedEnd));
        fragment.setOnCloseListener(() -> noop());
        // Showing a dialog fragment after the host has saved its state throws an
        // IllegalStateException, and without a FragmentManager there is nothing to attach it to,
        // so in either case the tap is ignored.
        if (fragmentManager != null && !fragmentManager.isStateSaved()) {
            fragment.show(fragmentManager, "sectiontime");
        }
    }

    /**
     * The analytics call runs after setDayRange, so its "time" value is built from the labels just
     * drawn, with the start and end text joined by a hyphen.
     */
    final void onSectionPicked(int start, int end) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{start, end}, this, changeQuickRedirect, false, 13193)) {
            PatchProxy.accessDispatchVoid(new Object[]{start, end}, this, changeQuickRedirect, false, 13193);
            return;
        }
        setDayRange(start, end);
        AnalyticsTracker.logClickWithParam("b_4BOeP", "time", tvStart.getText().toString() + "-" + tvEnd.getText().toString());
    }

    static void noop() {
        // Empty callback for the section picker.
    }

    /**
     * Applies a selected line. Type 0 restores the cinema_shadow_cast label, sets filterValue to
     * -1 and clears the label. Any other type keeps the event's id and shows its name. The
     * listener then receives the stored day range together with the new line fields.
     */
    public void onEventMainThread(CinemaLineSelectedEvent event) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, 13191)) {
            PatchProxy.accessDispatchVoid(new Object[]{event}, this, changeQuickRedirect, false, 13191);
            return;
        }
        setRightText(event.name);
        filterValue = event.id;
        filterType = event.type;
        filterLabel = event.name;
        if (filterType == 0) {
            filterLabel = "";
            setRightText(getContext().getString(R.string.cinema_shadow_cast));
            filterValue = -1;
        } else {
            filterLabel = event.name;
            setRightText(filterLabel);
        }
        if (filterListener != null) {
            filterListener.onFilterChanged(startDay, endDay, filterValue, filterType, filterLabel);
        }
    }

    /**
     * Pairs with the registration in initView and also clears AllShadowYxActivity's static
     * selection.
     */
    public void unregister() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13192)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 13192);
            return;
        }
        EventBusRegistry.getInstance().unregister(this);
        AllShadowYxActivity.resetSelection();
    }

    /**
     * Receives the whole filter, day range and line together, on each change.
     */
    public interface FilterChangeListener {
        void onFilterChanged(int startDay, int endDay, int filterValue, int filterType, String filterLabel);
    }
}
