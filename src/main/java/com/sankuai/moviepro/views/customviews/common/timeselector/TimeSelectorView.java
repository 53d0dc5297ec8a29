/*
 * A scrollable panel for choosing a time-of-day range, either from preset items or by dragging a
 * two-thumb RangeSeekBar whose values are hours, with values past 24 shown as next-day times.
 * setData builds the preset rows in firstLayout, sets the bar's bounds, and fills a grid adapter
 * whose items move the bar to their own start and end. selectedType, startHour, endHour,
 * selectedView and the adapter's customSelected flag are shared by the click handlers, the bar
 * listener and notifySelectTime. The bottom button calls notifySelectTime, which turns that state
 * into a label and a numeric range for the listener.
 */
package com.sankuai.moviepro.views.customviews.common.timeselector;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.adapter.QuickViewHolder;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.databinding.RangeFilterBinding;
import com.sankuai.moviepro.model.entities.board.config.BoardConfig;
import com.sankuai.moviepro.model.entities.board.config.CustomHour;
import com.sankuai.moviepro.model.entities.board.config.PeriodType;
import com.sankuai.moviepro.ptrbase.adapter.PtrBaseAdapter;
import com.sankuai.moviepro.recyclerview.itemdecoration.GridSpacingItemDecoration;
import com.sankuai.moviepro.views.customviews.textview.DrarevelTypeface;

/**
 * Holds the selection state for the panel; initViews must run before any other method, because
 * every view access goes through binding.
 */
public class TimeSelectorView extends NestedScrollView {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Measured height is capped at 466dp by onMeasure; taller content scrolls inside this
     * NestedScrollView.
     */
    public static final int MAX_HEIGHT = DensityUtils.dp2px(466.0F);

    public RangeFilterBinding binding;

    /**
     * Kept so setData can change its span count to match the grid's column count.
     */
    public GridSpacingItemDecoration gridDecoration;
    /**
     * The preset row from firstLayout that is currently highlighted; it stays referenced after a
     * drag deselects it.
     */
    public View selectedView;
    // 用户选择
    public float startHour, endHour;

    /**
     * Type of the current choice: a preset row's type, or 4 once the bar is dragged, which
     * notifySelectTime treats as a range to format.
     */
    public int selectedType;
    /**
     * Reported as the second value of onRangeSelected; notifySelectTime overwrites it with the
     * adapter's type whenever that is above -1.
     */
    public int selectedIndex;
    public SelectTimeListener selectTimeListener;
    /**
     * The bar and label switch between two color pairs: preset colors when a row is chosen, the
     * other pair while dragging.
     */
    public int presetProgressColor, progressColor, selectedTextColor, textColor;
    /**
     * Grid of preset periods that drive the seek bar; also tracks whether the current range came
     * from a drag.
     */
    public PeriodTypeAdapter periodAdapter;

    public TimeSelectorView(Context context) {
        this(context, null);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, 15516883)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, 15516883);
        }
    }

    public TimeSelectorView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, 10034786)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, 10034786);
        }
    }

    public TimeSelectorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // When PatchProxy reports a redirect for this method, the call is handed to accessDispatch
        // and the body is skipped; most methods here begin with the same check.
        if (PatchProxy.isSupport(new Object[]{context, attrs, defStyleAttr}, this, changeQuickRedirect, 2996617)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, defStyleAttr}, this, changeQuickRedirect, 2996617);
            return;
        }

        // Type 4 is the value the drag handler assigns, so until setData marks a default row the
        // view reports the bar range; index 5 is the same value resetSelection gives the adapter's
        // type.
        this.selectedType = 4;
        this.selectedIndex = 5;
        initViews();
    }

    public void setCustomSelectTitle(String title) {
        if (PatchProxy.isSupport(new Object[]{title}, this, changeQuickRedirect, 15903670)) {
            PatchProxy.accessDispatch(new Object[]{title}, this, changeQuickRedirect, 15903670);
            return;
        }

        binding.titleView.setText(title);
    }

    public void setSelectTimeListener(SelectTimeListener selectTimeListener) {
        this.selectTimeListener = selectTimeListener;
    }

    /**
     * Does nothing without a listener; otherwise it sends a display string and then the numeric
     * range, with the hours rounded to whole numbers.
     */
    private void notifySelectTime(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, 9668067)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, 9668067);
            return;
        }

        if (selectTimeListener != null) {
            String selectTime;
            // With type 4 the text comes from the bar unless a grid preset is still selected, in
            // which case the preset's title and subtitle are used.
            if (selectedType == 4) {
                if (periodAdapter == null || PeriodTypeAdapter.isCustomSelected(periodAdapter)) {
                    selectTime = formatRange(startHour, endHour);
                } else {
                    selectTime = PeriodTypeAdapter.getSelectedTitle(periodAdapter);
                }
            } else {
                // For a preset row the text is that row's title; with no row selected it is an
                // empty string.
                selectTime = selectedView != null
                        ? ((TextView) selectedView.findViewById(R.id.title)).getText().toString() : "";
            }

            selectTimeListener.onTimeSelected(selectTime);

            // The adapter's type stays -1 until a grid item is bound or reset, so a -1 leaves the
            // previous selectedIndex in place.
            if (periodAdapter != null && periodAdapter.getSelectedType() > -1) {
                selectedIndex = periodAdapter.getSelectedType();
            }

            selectTimeListener.onRangeSelected(selectedType, selectedIndex, Math.round(startHour), Math.round(endHour));
        }
    }

    /**
     * Shows or hides the tip image and its text together, keeping both in the same state.
     */
    private void toggleTip(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, 15512984)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, 15512984);
            return;
        }

        boolean visible = binding.firstImage.getVisibility() == VISIBLE;

        binding.firstImage.setVisibility(visible ? GONE : VISIBLE);
        binding.secondLayout.setVisibility(visible ? GONE : VISIBLE);
    }

    /**
     * Moves the highlight to the clicked row, switches to preset colors and clears any grid
     * preset; the bar's position is left unchanged.
     */
    private void onPeriodClick(PeriodType periodType, View view) {
        if (PatchProxy.isSupport(new Object[]{periodType, view}, this, changeQuickRedirect, 9095677)) {
            PatchProxy.accessDispatch(new Object[]{periodType, view}, this, changeQuickRedirect, 9095677);
            return;
        }

        binding.rangeSeekBar.setProgressColor(presetProgressColor);
        binding.fourthLabel.setTextColor(selectedTextColor);
        if (selectedView != null) {
            selectedView.setSelected(false);
        }
        selectedView = view;
        selectedView.setSelected(true);

        selectedType = periodType.type;

        // Clearing the grid's isDefault means only one kind of preset, row or grid item, is
        // selected at a time.
        if (periodAdapter != null) {
            periodAdapter.resetSelection();
        }
    }

    /**
     * Rounds both ends to whole hours. With 25.4 and 26.6 both ends are at least 24, giving
     * "次日01:00-03:00"; with 20 and 26 and the right thumb past 24 the result is "20:00-次日02:00".
     */
    public final String formatRange(float startHour, float endHour) {
        if (PatchProxy.isSupport(new Object[]{startHour, endHour}, this, changeQuickRedirect, 3348877)) {
            return (String) PatchProxy.accessDispatch(new Object[]{startHour, endHour}, this, changeQuickRedirect, 3348877);
        }

        int start = Math.round(startHour);
        int end = Math.round(endHour);
        StringBuilder builder = new StringBuilder();
        if (start >= 24 && end >= 24) {
            builder.append("次日").append(formatHourOfDay(start));
            builder.append('-').append(formatHourOfDay(end));
        } else {
            // The next-day flag is read from the bar's right thumb, not from the arguments, so
            // both ends share one decision.
            boolean isOverNextDay = isOverNextDay();
            builder.append(formatHour(startHour, isOverNextDay));
            builder.append('-').append(formatHour(endHour, isOverNextDay));
        }

        return builder.toString();
    }

    /**
     * Inflates the layout into this view, then wires the button, the seek bar listener and a
     * two-column grid with its adapter.
     */
    public final void initViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 719766)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 719766);
            return;
        }

        binding = RangeFilterBinding.inflate(LayoutInflater.from(getContext()), this);

        presetProgressColor = ContextCompat.getColor(getContext(), R.color.k1);
        progressColor = ContextCompat.getColor(getContext(), R.color.hw);
        selectedTextColor = ContextCompat.getColor(getContext(), R.color.i_);
        textColor = ContextCompat.getColor(getContext(), R.color.jr);

        // The selection is only reported when this button is pressed, not on every change.
        binding.bottomButton.setOnClickListener(this::notifySelectTime);

        binding.rangeSeekBar.setIndicatorTypeface(DrarevelTypeface.loadTypeface("maoyanheiti_regular.otf"));

        // A drag start marks the range as custom, each move updates state and the thumb indicator,
        // and a drag stop shows the label and clears the grid preset.
        binding.rangeSeekBar.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onStopTrackingTouch(RangeSeekBar rangeSeekBar, boolean isFromUser) {
                // On release the label shows the final range and becomes visible.
                updateRangeText();
                binding.fourthLabel.setVisibility(VISIBLE);

                if (periodAdapter != null) {
                    periodAdapter.resetSelection();
                }
            }

            @Override
            public void onRangeChanged(RangeSeekBar rangeSeekBar, float leftValue, float rightValue, boolean isFromUser) {
                // The first change after a preset switches the bar and label back to the drag
                // colors; later changes skip the repeated calls.
                if (rangeSeekBar.getProgressColor() != progressColor) {
                    binding.rangeSeekBar.setProgressColor(progressColor);
                    binding.fourthLabel.setTextColor(textColor);
                }

                // Raw float values are kept here; rounding happens only when formatting or
                // reporting.
                startHour = leftValue;
                endHour = rightValue;
                // Any change while a row is highlighted turns the choice into a bar range (type 4)
                // and removes the row's highlight.
                if (selectedView != null) {
                    selectedType = 4;
                    selectedView.setSelected(false);
                }

                // The indicator follows whichever thumb is in currentTouchBar. A next-day value
                // such as "次日02:00" is seven characters and gets the 85dp width, while "02:00"
                // fits in 60dp.
                if (rangeSeekBar.currentTouchBar != null) {
                    SeekBarState[] seekBarStates = binding.rangeSeekBar.getRangeSeekBarState();
                    float value = rangeSeekBar.currentTouchBar == rangeSeekBar.leftBar ? seekBarStates[0].value : seekBarStates[1].value;

                    String formatValue = formatHour(value, isOverNextDay());
                    if (formatValue.length() > 5) {
                        rangeSeekBar.currentTouchBar.setIndicatorWidth(DensityUtils.dp2px(85.0F));
                    } else {
                        rangeSeekBar.currentTouchBar.setIndicatorWidth(DensityUtils.dp2px(60.0F));
                    }

                    rangeSeekBar.currentTouchBar.setIndicatorHeight(DensityUtils.dp2px(43.0F));
                    rangeSeekBar.currentTouchBar.setIndicatorText(formatValue);
                }

                // When the change comes from a grid preset (customSelected false), the label text
                // is kept current but hidden.
                if (periodAdapter != null && !PeriodTypeAdapter.isCustomSelected(periodAdapter)) {
                    updateRangeText();
                    binding.fourthLabel.setVisibility(INVISIBLE);
                }
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar rangeSeekBar, boolean isFromUser) {
                // The same color switch as in onRangeChanged, so the colors change as soon as a
                // drag begins.
                if (rangeSeekBar.getProgressColor() != progressColor) {
                    binding.rangeSeekBar.setProgressColor(progressColor);
                    binding.fourthLabel.setTextColor(textColor);
                }

                // Marks the range as user-chosen, so notifySelectTime formats the hours instead of
                // using the preset title.
                if (periodAdapter != null) {
                    periodAdapter.setCustomSelected(true);
                }
            }
        });

        // Starts with two columns; setData may switch to three.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));

        gridDecoration = new GridSpacingItemDecoration(2, DensityUtils.dp2px(10.0F), DensityUtils.dp2px(10.0F));
        binding.recyclerView.addItemDecoration(gridDecoration);

        // The adapter gets the bar so that selecting an item can move the thumbs directly.
        periodAdapter = new PeriodTypeAdapter(binding.rangeSeekBar);
        binding.recyclerView.setAdapter(periodAdapter);
    }

    /**
     * True when the right thumb rounds past 24; a value of exactly 24 does not count.
     */
    public final boolean isOverNextDay() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 6690078)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 6690078);
        }

        return Math.round(binding.rangeSeekBar.getRangeSeekBarState()[1].value) > 24;
    }

    /**
     * Writes the bar's current values, not startHour and endHour, into the range label.
     */
    public final void updateRangeText() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 16137499)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 16137499);
            return;
        }

        SeekBarState[] seekBarStates = binding.rangeSeekBar.getRangeSeekBarState();

        String range = formatRange(seekBarStates[0].value, seekBarStates[1].value);
        binding.fourthLabel.setText(range);
    }

    /**
     * While the tip is showing, any touch only hides it and is consumed, so it never reaches the
     * rows, grid or bar.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (PatchProxy.isSupport(new Object[]{ev}, this, changeQuickRedirect, 11070710)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{ev}, this, changeQuickRedirect, 11070710);
        }

        if (binding.firstImage.getVisibility() == VISIBLE) {
            binding.firstImage.setVisibility(GONE);
            binding.secondLayout.setVisibility(GONE);
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Replaces the parent's height spec with AT_MOST MAX_HEIGHT, so even an exact height from the
     * parent is treated as an upper bound.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (PatchProxy.isSupport(new Object[]{widthMeasureSpec, heightMeasureSpec}, this, changeQuickRedirect, 148081)) {
            PatchProxy.accessDispatch(new Object[]{widthMeasureSpec, heightMeasureSpec}, this, changeQuickRedirect, 148081);
            return;
        }

        if (TimeSelectorView.MAX_HEIGHT > 0) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(TimeSelectorView.MAX_HEIGHT, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Rebuilds the preset rows, the bar bounds and the grid from the config; calling it again
     * first removes the old rows.
     */
    public void setData(@NonNull BoardConfig data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, 6005290)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, 6005290);
            return;
        }

        if (binding.firstLayout.getChildCount() > 0) {
            binding.firstLayout.removeAllViews();
        }

        // An empty or missing queryTypeList hides the rows and their label.
        if (!ListUtils.isEmpty(data.queryTypeList)) {
            binding.thirdLabel.setVisibility(VISIBLE);
            binding.firstLayout.setVisibility(VISIBLE);

            // The tip icon is shown only when a tip exists; clicking it toggles the tip text.
            if (data.tip != null) {
                binding.secondImage.setVisibility(VISIBLE);
                binding.sixthLabel.setText(data.tip.title);
                binding.fifthLabel.setText(data.tip.content);
                binding.secondImage.setOnClickListener(this::toggleTip);
            } else {
                binding.secondImage.setVisibility(GONE);
            }

            // Each row gets its own click handler holding its PeriodType. If several rows are
            // marked default, the last one wins the highlight and the type.
            for (PeriodType periodType : data.queryTypeList) {
                View periodItemView = View.inflate(getContext(), R.layout.su, null);
                if (periodType.isDefault) {
                    selectedView = periodItemView;
                    periodItemView.setSelected(true);
                    selectedType = periodType.type;
                }

                // Uses whatever type is current at this point, including one left from the
                // constructor or an earlier setData.
                if (selectedType != 4) {
                    binding.rangeSeekBar.setProgressColor(presetProgressColor);
                    binding.fourthLabel.setTextColor(selectedTextColor);
                }

                TextView title = periodItemView.findViewById(R.id.title);
                title.setText(periodType.title);

                TextView subTitle = periodItemView.findViewById(R.id.sn);
                subTitle.setText(periodType.subTitle);

                // The view was inflated without a parent, so it has no layout params until addView
                // creates them; the margin can only be set after this call.
                binding.firstLayout.addView(periodItemView);
                ((LinearLayout.LayoutParams) periodItemView.getLayoutParams()).topMargin = DensityUtils.dp2px(10.0F);

                periodItemView.setOnClickListener(view -> onPeriodClick(periodType, view));
            }
        } else {
            binding.thirdLabel.setVisibility(GONE);
            binding.firstLayout.setVisibility(GONE);
        }

        // Without customHour the bar keeps its earlier bounds and startHour and endHour are not
        // reset.
        CustomHour customHour = data.customHour;
        if (customHour != null) {
            binding.firstLabel.setText(formatHour(customHour.hourStart, true));
            // The start label always passes true, while the end label gets the next-day prefix
            // only when hourEnd is above 24.
            binding.secondLabel.setText(formatHour(customHour.hourEnd, customHour.hourEnd > 24));

            // The bar spans one hour past hourEnd, matching the extra interval of 1 that
            // selectPeriod adds to each preset's end. For example hourStart 6, hourEnd 26,
            // hourCount 20 gives a range from 6 to 27 in 21 steps, with both thumbs at the ends.
            float min = customHour.hourStart;
            float max = customHour.hourEnd + 1;
            int steps = customHour.hourCount + 1;

            this.startHour = customHour.hourStart;
            this.endHour = customHour.hourEnd;

            binding.rangeSeekBar.setExtraInterval(1);
            binding.rangeSeekBar.setRange(min, max, 2);
            binding.rangeSeekBar.setSteps(steps);
            binding.rangeSeekBar.setProgress(min, max, false, 0L);
        }

        if (!ListUtils.isEmpty(data.periodTypeList)) {
            binding.recyclerView.setVisibility(VISIBLE);

            // An even count uses two columns and an odd count three, so 4 items make two full rows
            // and 3 items one row.
            int decorationWidth = data.periodTypeList.size() % 2 == 0 ? 2 : 3;
            RecyclerView.LayoutManager currentManager = binding.recyclerView.getLayoutManager();
            // The decoration is removed before its span count changes and then added back, so the
            // grid spacing is laid out again for the new count.
            if (!(currentManager instanceof GridLayoutManager)
                    || ((GridLayoutManager) currentManager).getSpanCount() != decorationWidth) {
                if (gridDecoration != null) {
                    binding.recyclerView.removeItemDecoration(gridDecoration);
                    gridDecoration.setSpanCount(decorationWidth);
                    binding.recyclerView.addItemDecoration(gridDecoration);
                }

                RecyclerView.LayoutManager layoutManager = binding.recyclerView.getLayoutManager();
                if (layoutManager instanceof GridLayoutManager) {
                    ((GridLayoutManager) layoutManager).setSpanCount(decorationWidth);
                }
            }

            // Binding the new list may call selectPeriod for a default item, which moves the bar
            // away from the full range set above.
            periodAdapter.setData(data.periodTypeList);
        } else {
            binding.recyclerView.setVisibility(GONE);
        }
    }

    /**
     * Rounds to the nearest hour; 23.6 becomes 24, shown as "次日00:00" when the flag is set and
     * "00:00" otherwise.
     */
    public final String formatHour(float hour, boolean isOverNextDay) {
        if (PatchProxy.isSupport(new Object[]{hour, new Byte(isOverNextDay ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 4226280)) {
            return (String) PatchProxy.accessDispatch(new Object[]{hour, new Byte(isOverNextDay ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 4226280);
        }

        int roundedHour = Math.round(hour);
        StringBuilder builder = new StringBuilder();
        if (roundedHour >= 24 && isOverNextDay) {
            builder.append("次日");
        }
        builder.append(formatHourOfDay(roundedHour));

        return builder.toString();
    }

    /**
     * Removes 24 only once and pads to two digits, so 25 becomes "01:00" and 9 becomes "09:00".
     */
    public final String formatHourOfDay(int hourOfDay) {
        if (PatchProxy.isSupport(new Object[]{hourOfDay}, this, changeQuickRedirect, 4721662)) {
            return (String) PatchProxy.accessDispatch(new Object[]{hourOfDay}, this, changeQuickRedirect, 4721662);
        }

        StringBuilder builder = new StringBuilder();
        if (hourOfDay >= 24) {
            hourOfDay -= 24;
        }

        if (hourOfDay < 10) {
            builder.append('0');
        }

        builder.append(hourOfDay).append(":00");
        return builder.toString();
    }

    /**
     * onTimeSelected always comes before onRangeSelected during one notifySelectTime call.
     */
    public interface SelectTimeListener {
        void onTimeSelected(String selectTime);

        void onRangeSelected(int periodType, int periodId, int startTime, int endTime);
    }

    /**
     * Grid adapter in which each item's isDefault flag marks the selection; binding a selected
     * item moves the shared seek bar to that item's range.
     */
    public static class PeriodTypeAdapter extends PtrBaseAdapter<PeriodType> {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Position of the last bound or clicked selected item; it starts at 0 and is checked
         * against the data size before use.
         */
        public int selectedPosition;
        /**
         * False after selectPeriod and true once a drag starts; the outer view reads it through
         * isCustomSelected.
         */
        public boolean customSelected;
        public String selectedTitle;
        /**
         * -1 until an item is bound as selected, a preset's type after that, and 5 after
         * resetSelection.
         */
        public int selectedType;

        public RangeSeekBar rangeSeekBar;

        public PeriodTypeAdapter(RangeSeekBar rangeSeekBar) {
            if (PatchProxy.isSupport(new Object[]{rangeSeekBar}, this, changeQuickRedirect, 7087202)) {
                PatchProxy.accessDispatch(new Object[]{rangeSeekBar}, this, changeQuickRedirect, 7087202);
                return;
            }
            // -1 means no grid choice yet, which notifySelectTime uses to keep its own
            // selectedIndex.
            this.selectedType = -1;
            this.rangeSeekBar = rangeSeekBar;
        }

        /**
         * Moves isDefault from the old position to the clicked one and rebinds both; the rebind,
         * not this method, runs selectPeriod. Clicking the selected item clears it and then sets
         * it again.
         */
        private void onItemClick(int position, View view) {
            if (PatchProxy.isSupport(new Object[]{position, view}, this, changeQuickRedirect, 4473736)) {
                PatchProxy.accessDispatch(new Object[]{position, view}, this, changeQuickRedirect, 4473736);
                return;
            }

            if (getData().size() > selectedPosition) {
                getData().get(selectedPosition).isDefault = false;
                notifyItemChanged(selectedPosition);
            }

            selectedPosition = position;
            if (getData().size() > selectedPosition) {
                getData().get(selectedPosition).isDefault = true;
                notifyItemChanged(selectedPosition);
            }
        }

        @Override
        public void convertItem(QuickViewHolder viewHolder, PeriodType data, int position, int viewType) {
            if (PatchProxy.isSupport(new Object[]{viewHolder, data, position, viewType}, this, changeQuickRedirect, 6248043)) {
                PatchProxy.accessDispatch(new Object[]{viewHolder, data, position, viewType}, this, changeQuickRedirect, 6248043);
                return;
            }

            viewHolder.setText(R.id.title, data.title);
            viewHolder.setText(R.id.sn, data.subTitle);
            // Each bind of a selected item moves the bar again, so rebinding the same item
            // reapplies its range.
            if (data.isDefault) {
                selectPeriod(data);
                this.selectedPosition = position;
            }
            viewHolder.itemView.setSelected(data.isDefault);

            // The listener captures the bound position, which is the value onItemClick receives.
            viewHolder.itemView.setOnClickListener(view -> onItemClick(position, view));
        }

        /**
         * With an empty list nothing changes, selectedType included; otherwise the current item
         * loses its selection and the type becomes 5.
         */
        public void resetSelection() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 8411730)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 8411730);
                return;
            }

            if (getData().size() > selectedPosition) {
                this.selectedType = 5;
                getData().get(selectedPosition).isDefault = false;
                notifyItemChanged(selectedPosition);
            }
        }

        /**
         * Marks the range as preset, records the type and a title for notifySelectTime, and moves
         * both thumbs to the preset.
         */
        public final void selectPeriod(PeriodType periodType) {
            if (PatchProxy.isSupport(new Object[]{periodType}, this, changeQuickRedirect, 615665)) {
                PatchProxy.accessDispatch(new Object[]{periodType}, this, changeQuickRedirect, 615665);
                return;
            }

            customSelected = false;
            selectedType = periodType.type;
            // Missing parts become empty strings, so a title "A" with no subtitle gives "A ".
            String title = TextUtils.isEmpty(periodType.title) ? "" : periodType.title;
            String subTitle = TextUtils.isEmpty(periodType.subTitle) ? "" : periodType.subTitle;
            selectedTitle = title + " " + subTitle;
            if (rangeSeekBar != null) {
                // The bar's extra interval is added to the end, so a preset ending at 10 with an
                // interval of 1 moves the right thumb to 11.
                float end = periodType.end + rangeSeekBar.getExtraInterval();
                rangeSeekBar.setProgress(periodType.start, end, true, 200L);
            }
        }

        public static boolean isCustomSelected(PeriodTypeAdapter typeAdapter) {
            return typeAdapter.customSelected;
        }

        public static String getSelectedTitle(PeriodTypeAdapter typeAdapter) {
            return typeAdapter.selectedTitle;
        }

        @Override
        public View createItemView(int viewType, ViewGroup viewGroup) {
            if (PatchProxy.isSupport(new Object[]{viewType, viewGroup}, this, changeQuickRedirect, 1273563)) {
                return (View) PatchProxy.accessDispatch(new Object[]{viewType, viewGroup}, this, changeQuickRedirect, 1273563);
            }

            return LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.su, viewGroup, false);
        }

        public int getSelectedType() {
            return selectedType;
        }

        /**
         * Set to true by the outer view when a drag starts; selectPeriod sets it back to false.
         */
        public void setCustomSelected(boolean customSelected) {
            this.customSelected = customSelected;
        }
    }
}
