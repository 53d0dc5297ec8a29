/*
 * Displays one schedule out of a flat list, along with the names of its neighbours, its date range
 * and its year, and reports selection and clicks through an optional listener. setEvent flattens
 * the year groups into scheduleList, and selectById then sets currentIndex. refreshViews binds the
 * texts and arrow styles from that index and notifies onScheduleBound. Previous and next clicks
 * move the index by one and rebind, while title and year clicks pass the current schedule to
 * onScheduleClick. setUpStayOffsetHeader scales margins, title size and alpha as an outer header
 * scrolls. An index of -1 makes the guarded methods do nothing.
 */
package com.sankuai.moviepro.views.fragments.movieboard;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DateUtils;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.FontUtils;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.model.entities.cinemabox.AllDateMarketingEvent;
import com.sankuai.moviepro.model.entities.cinemabox.ScheduleVO;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.pull.viewpager.StayOffsetHeader;
import com.sankuai.moviepro.utils.TextDrawableStyler;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DateMarketingAnalysisHeaderBlock extends RelativeLayout {

    public TextView prevDateText;
    public TextView nextDateText;
    public TextView titleText;
    public TextView yearText;
    public TextView dateRangeText;

    public interface OnScheduleChangeListener {
        void onScheduleBound(@NonNull ScheduleVO schedule);
        void onScheduleClick(@NonNull ScheduleVO schedule);
        void onIndexChanged();
    }

    /**
     * May be null, and each callback site checks it before calling.
     */
    public OnScheduleChangeListener listener;
    
    // 当前展示的是 scheduleList 中的哪一个
    public List<ScheduleVO> scheduleList = new ArrayList<ScheduleVO>();
    /**
     * A value of -1 means nothing is selected, and isIndexValid rejects it until selectById finds
     * a matching id.
     */
    public int currentIndex = -1;

    public DateMarketingAnalysisHeaderBlock(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DateMarketingAnalysisHeaderBlock(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating into this view must happen before initViews looks up the child views, and
        // before the typeface is applied to yearText.
        final View root = RelativeLayout.inflate(getContext(), R.layout.k0, this);
        initViews(root);
        setBackgroundColor(Color.WHITE);

        yearText.setTypeface(FontUtils.getTypeface(getContext(), "fonts/appheiti_regular.otf"));
    }
    
    public final void initViews(final View root) {
        prevDateText = root.findViewById(R.id.c36);
        nextDateText = root.findViewById(R.id.c2_);
        titleText = root.findViewById(R.id.bxh);
        yearText = root.findViewById(R.id.c83);
        dateRangeText = root.findViewById(R.id.c3m);

        // Registers click handlers on the same view ids that were just stored in the fields.
        root.findViewById(R.id.c36).setOnClickListener(v -> onPrevClick(v));
        root.findViewById(R.id.c2_).setOnClickListener(v -> onNextClick(v));
        root.findViewById(R.id.bxh).setOnClickListener(v -> onTitleClick(v));
        root.findViewById(R.id.c83).setOnClickListener(v -> onYearClick(v));
    }

    // 选中上一个日期档期
    private void onPrevClick(View v) {
        selectPrevious();
    }

    // 选中下一个日期档期
    private void onNextClick(View v) {
        selectNext();
    }

    // 显示详细信息
    private void onTitleClick(View v) {
        showDetail();
    }

    // 显示详细信息
    private void onYearClick(View v) {
        showDetail();
    }

    public final void showDetail() {
        if (!isIndexValid()) {
            return;
        }
        // The tracking event is written even when no listener is set.
        EventTracker.writeClickWithArgs("c_qoics0e2", "b_hx56r66y");
        if (listener != null) {
            ScheduleVO vo = scheduleList.get(currentIndex);
            listener.onScheduleClick(vo);
        }
    }

    public final void selectNext() {
        if (!isIndexValid()) {
            return;
        }
        // Uses the same tracking identifiers as selectPrevious.
        EventTracker.writeClickWithArgs("c_qoics0e2", "b_obb8h2fr");
        
        // At the last item the index stays put and a toast is shown instead, so onIndexChanged is
        // not called. For example, with size 3 and index 2, hasNext is false.
        if (hasNext()) {
            currentIndex += 1;
            refreshViews();
            if (listener != null) {
                listener.onIndexChanged();
            }
        } else {
            // 跳到了最后一个
            ToastUtils.show(getContext(), R.string.a1g);
        }
    }

    public final void selectPrevious() {
        if (!isIndexValid()) {
            return;
        }
        EventTracker.writeClickWithArgs("c_qoics0e2", "b_obb8h2fr");
        
        if (hasPrevious()) {
            currentIndex -= 1;
            refreshViews();
            if (listener != null) {
                listener.onIndexChanged();
            }
        } else {
            // 跳到了第一个
            ToastUtils.show(getContext(), R.string.a1g);
        }
    }
    
    public final boolean hasNext() {
        if (!isIndexValid()) {
            return false;
        }
        // With size 3, index 1 gives 1 < 2, which is true, and index 2 gives false.
        return currentIndex < scheduleList.size() - 1;
    }
    
    public final boolean hasPrevious() {
        if (!isIndexValid()) {
            return false;
        }
        return currentIndex > 0;
    }
    
    public final void refreshViews() {
        if (!isIndexValid()) {
            return;
        }
        // Binds the title, the date range (start, end and the day count as a string), the year
        // with a suffix, and the neighbours' names or a fallback string. It then styles the arrows
        // and calls onScheduleBound last, so the listener sees texts that are already set.
        ScheduleVO schedule = scheduleList.get(currentIndex);
        
        titleText.setText(schedule.name);

        Context context = getContext();
        dateRangeText.setText(
                context.getString(
                        R.string.afl,
                        DateUtils.formatChineseDate(schedule.startDate),
                        DateUtils.formatChineseDate(schedule.endDate),
                        Integer.toString(schedule.days)));

        yearText.setText(schedule.year + context.getString(R.string.asa));

        // 计算是否亮色
        boolean hasPrev = hasPrevious();
        if (hasPrev) {
            ScheduleVO s = scheduleList.get(currentIndex - 1);
            prevDateText.setText(s.name);
        } else {
            prevDateText.setText(R.string.a1k);
        }

        boolean hasNext = hasNext();
        if (hasNext) {
            ScheduleVO s = scheduleList.get(currentIndex + 1);
            nextDateText.setText(s.name);
        } else {
            nextDateText.setText(R.string.a1k);
        }
        
        // The arrow styling follows the same hasPrev and hasNext flags used to pick the neighbour
        // texts.
        TextDrawableStyler.applyLeftArrowStyle(hasPrev, context, prevDateText);
        TextDrawableStyler.applyRightArrowStyle(hasNext, context, nextDateText);
        
        if (listener != null) {
            listener.onScheduleBound(schedule);
        }
    }
    
    public boolean isStartDistant() {
        // Reads scheduleList at currentIndex without a guard, so the caller needs a valid
        // selection. It counts the days from today, formatted as yyyy-MM-dd, to the start date,
        // and returns true when that count is more than 5.
        ScheduleVO schedule = scheduleList.get(currentIndex);
        int distance = DateUtils.daysBetweenStrings(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), schedule.startDate);
        return distance > 5;
    }
    
    public boolean selectById(int id) {
        boolean found = false;
        // Scans linearly, and the first schedule with a matching id wins if ids repeat.
        for (int i = 0; i < scheduleList.size(); i += 1) {
            ScheduleVO schedule = scheduleList.get(i);
            if (schedule.id == id) {
                currentIndex = i;
                found = true;
                break;
            }
        }

        // On a miss, selection is cleared but the views are not refreshed, so they keep showing
        // the earlier texts.
        if (!found) {
            currentIndex = -1;
        } else {
            refreshViews();
        }

        return found;
    }
    
    public boolean setEvent(@Nullable AllDateMarketingEvent event, int selectedId) {
        // Clearing first means a null or empty event leaves isIndexValid false, whatever
        // currentIndex holds.
        scheduleList.clear();

        if (event == null) {
            return false;
        }
        
        List<AllDateMarketingEvent.YearScheduleVO> all = event.all;
        if (all == null) {
            return false;
        }
        for (AllDateMarketingEvent.YearScheduleVO yearScheduleVO : all) {
            List<ScheduleVO> list = yearScheduleVO.scheduleList;
            if (list != null) {
                // Groups are appended in the order given, so previous and next step across year
                // boundaries.
                scheduleList.addAll(list);
            }
        }

        if (scheduleList.isEmpty()) {
            return false;
        }

        // The return value is true only when the list is non-empty and selectedId is present.
        return selectById(selectedId);
    }

    public String getShareTitle() {
        // Built from the texts currently shown, so it reflects the last refreshViews.
        return yearText.getText().toString() + titleText.getText().toString() + getContext().getString(R.string.bu);
    }

    public final boolean isIndexValid() {
        if (scheduleList.isEmpty()) {
            return false;
        }
        
        if (currentIndex < 0 || currentIndex >= scheduleList.size()) {
            return false;
        }
        
        return true;
    }

    public void setUpStayOffsetHeader(@NonNull StayOffsetHeader stayOffsetHeader) {
        stayOffsetHeader.setOnScrollListener(new StayOffsetHeader.OnScrollListener() {

            public final int expandedPrevBottomMargin = DensityUtils.dpToPx(32);
            public final int collapsedPrevBottomMargin = DensityUtils.dpToPx(15);
            public final int expandedNextBottomMargin = DensityUtils.dpToPx(32);
            public final int collapsedNextBottomMargin = DensityUtils.dpToPx(15);
            public final int yearTopOffset = DensityUtils.dpToPx(15);
            public final int dateRangeTopOffset = DensityUtils.dpToPx(65);
            public float expandedTitleSize = 20;
            public float collapsedTitleSize = 20;

            @Override
            public void onScroll(int value, int stayThreshold) {
                int expanded = getLayoutParams().height;
                int collapsed = expanded - stayThreshold;
                // Because collapsed equals expanded minus stayThreshold, this reduces to
                // (stayThreshold - value) / stayThreshold. That is 1 at value 0 and 0 at value
                // equal to stayThreshold; for example, a threshold of 200 and a value of 50 give
                // 0.75.
                float percentage = (float) (expanded - value - collapsed) / (float) (expanded - collapsed);

                // adjust the view layout
                RelativeLayout.LayoutParams prevParams = (LayoutParams) prevDateText.getLayoutParams();
                // Interpolates from 15dp when collapsed to 32dp when expanded; at 0.75 that is 15
                // + 17 × 0.75 = 27.75dp, truncated after converting to pixels.
                prevParams.bottomMargin = (int) (collapsedPrevBottomMargin + (expandedPrevBottomMargin - collapsedPrevBottomMargin) * percentage);

                // These params belong to titleText, so this sets the title's bottom margin with
                // the "next" margin values.
                RelativeLayout.LayoutParams nextParams = (LayoutParams) titleText.getLayoutParams();
                nextParams.bottomMargin = (int) (collapsedNextBottomMargin + (expandedNextBottomMargin - collapsedNextBottomMargin) * percentage);

                RelativeLayout.LayoutParams yearParams = (LayoutParams) yearText.getLayoutParams();
                // The top margin grows by value pixels, shifting the year down as the header
                // scrolls.
                yearParams.topMargin = yearTopOffset + value;

                RelativeLayout.LayoutParams dateRangeParams = (LayoutParams) dateRangeText.getLayoutParams();
                dateRangeParams.topMargin = dateRangeTopOffset + value;

                // Both sizes are 20, so the title stays at 20 for any percentage.
                titleText.setTextSize(collapsedTitleSize + (expandedTitleSize - collapsedTitleSize) * percentage);

                // update alpha
                yearText.setAlpha(percentage);
                dateRangeText.setAlpha(percentage);

                // The LayoutParams fields were changed in place rather than through
                // setLayoutParams, so a layout pass has to be requested explicitly.
                requestLayout();

            }
        });
    }
}
