/*
 * A header that switches between a day view and an hourly view backed by a horizontally scrolling
 * picker of 24 hour slots. initView inflates the layout, binds the child views, fills the picker
 * and wires the click handlers. All handlers share the hour, pageState and selectedTime fields.
 * getFsTime is the single place that limits the hour and sets which picker items are enabled.
 * Changes of mode or hour reach the host through TimeSelectListener.
 */
package com.sankuai.moviepro.views.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DateUtils;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.components.HorizontalScrollContainer;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.views.fragments.netcasting.StatRangeDialog;

import java.util.ArrayList;

/**
 * 时间栏：分时模式下可选 24 个时段
 */
public class WbHotTimeHeader extends ConstraintLayout {
    public HorizontalScrollContainer scrollContainer;
    public TextView dayTab;
    public TextView hourTab;
    public ImageView hourArrow;
    public LinearLayout pickerContainer;
    public TextView timeLabel;
    public ImageView infoIcon;
    public TextView tipText;
    public TextView hourLabel;
    public StatRangeDialog rangeDialog;
    public WbHotTimeHeader.TimeSelectListener listener;
    /**
     * Selected hour. A picker tap stores the tab index plus one, and -1 means no hour has been
     * chosen yet. getFsTime treats the negative value as the cue to apply a default.
     */
    public int hour = -1;
    /**
     * When true, getFsTime caps the hour at the current clock hour. When false, every picker item
     * is enabled and the default hour is 20.
     */
    public boolean pageState = true;
    /**
     * Holds the timeLabel text saved on entering hour mode, so the day tab can put it back later.
     */
    public String selectedTime = "";

    public WbHotTimeHeader(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public final void initView() {
        // Inflates into this view itself, so bindViews must run before any view field is touched.
        View view = inflate(getContext(), R.layout.aco, this);
        bindViews(view);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setBackgroundResource(R.color.un);
        // Tab index i stands for hour i + 1: index 0 shows "01:00" and index 23 shows "24:00". The
        // handlers add or subtract 1 to convert between the two.
        ArrayList<HorizontalScrollContainer.TabItem> arrayList = new ArrayList<>();
        arrayList.add(new HorizontalScrollContainer.TabItem(0, "01:00"));
        arrayList.add(new HorizontalScrollContainer.TabItem(1, "02:00"));
        arrayList.add(new HorizontalScrollContainer.TabItem(2, "03:00"));
        arrayList.add(new HorizontalScrollContainer.TabItem(3, "04:00"));
        arrayList.add(new HorizontalScrollContainer.TabItem(4, "05:00"));
        arrayList.add(new HorizontalScrollContainer.TabItem(5, "06:00"));
        arrayList.add(new HorizontalScrollContainer.TabItem(6, "07:00"));
        arrayList.add(new HorizontalScrollContainer.TabItem(7, "08:00"));
        arrayList.add(new HorizontalScrollContainer.TabItem(8, "09:00"));
        arrayList.add(new HorizontalScrollContainer.TabItem(9, "10:00"));
        arrayList.add(new HorizontalScrollContainer.TabItem(10, "11:00"));
        arrayList.add(new HorizontalScrollContainer.TabItem(11, "12:00"));
        arrayList.add(new HorizontalScrollContainer.TabItem(12, "13:00"));
        arrayList.add(new HorizontalScrollContainer.TabItem(13, "14:00"));
        arrayList.add(new HorizontalScrollContainer.TabItem(14, "15:00"));
        arrayList.add(new HorizontalScrollContainer.TabItem(15, "16:00"));
        arrayList.add(new HorizontalScrollContainer.TabItem(16, "17:00"));
        arrayList.add(new HorizontalScrollContainer.TabItem(17, "18:00"));
        arrayList.add(new HorizontalScrollContainer.TabItem(18, "19:00"));
        arrayList.add(new HorizontalScrollContainer.TabItem(19, "20:00"));
        arrayList.add(new HorizontalScrollContainer.TabItem(20, "21:00"));
        arrayList.add(new HorizontalScrollContainer.TabItem(21, "22:00"));
        arrayList.add(new HorizontalScrollContainer.TabItem(22, "23:00"));
        arrayList.add(new HorizontalScrollContainer.TabItem(23, "24:00"));
        scrollContainer.setTabData(new HorizontalScrollContainer.TabGroup(arrayList, 3), R.layout.acn);
        // The header starts in day mode with the picker not yet shown.
        dayTab.setSelected(true);
        hourTab.setSelected(false);
        scrollContainer.setItemClickListener(new HorizontalScrollContainer.TabSelectListener() {
            @Override
            public void onScrolled(int i, View view) {
            }

            @Override
            public void onTabSelected(int i) {
                timeLabel.setVisibility(View.GONE);
                // Example: tapping index 8 ("09:00") sets hour to 9, and the label then reads "分时
                // 09:00".
                WbHotTimeHeader.this.hour = i + 1;
                WbHotTimeHeader wbHotTimeHeader = WbHotTimeHeader.this;
                wbHotTimeHeader.updateHourLabel(wbHotTimeHeader.hour);
                if (listener != null) {
                    listener.onHourSelected(hour);
                }
                EventTracker.writeClickWithArgs("c_hp4bxju4", "b_bjtlyxdd", "show_hour", i + 1);
            }
        });
        dayTab.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                EventTracker.writeClickWithArgs("c_hp4bxju4", "b_lih066p3");
                dayTab.setSelected(true);
                hourTab.setSelected(false);
                hourArrow.setVisibility(View.INVISIBLE);
                scrollContainer.setVisibility(View.GONE);
                timeLabel.setVisibility(View.VISIBLE);
                timeLabel.setText(selectedTime);
                hourLabel.setText("(" + "北京时间" + ")");
                hourLabel.setTextColor(-6710887);
                hourLabel.setTextSize(12.0F);
                // tipText is visible only after setFsEnable(false), which puts its own drawable on
                // hourTab. That drawable is left in place while hour mode is disabled.
                if (tipText.getVisibility() == View.GONE) {
                    hourTab.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.zd, 0);
                }

                if (listener != null) {
                    listener.onDaySelected();
                }
            }
        });
        hourTab.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                EventTracker.writeClickWithArgs("c_hp4bxju4", "b_di7o4kdu");
                // Saved before timeLabel is hidden below, so a later day-tab click can restore the
                // same text.
                selectedTime = timeLabel.getText().toString();
                // getFsTime may lower hour and change the picker's enabled items as a side effect.
                hour = getFsTime();
                // First branch: coming from day mode with the picker closed, it scrolls to the
                // limited hour and opens the picker. Second branch: already in hour mode, it
                // reopens the picker without moving it. Otherwise the picker is open and this
                // click closes it.
                if (!hourTab.isSelected() && scrollContainer.getVisibility() == View.GONE) {
                    scrollContainer.setCurSelectIndex(hour - 1);
                    hourTab.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.a04, 0);
                    hourArrow.setVisibility(View.VISIBLE);
                    scrollContainer.setVisibility(View.VISIBLE);
                } else if (hourTab.isSelected() && scrollContainer.getVisibility() == View.GONE) {
                    hourTab.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.a04, 0);
                    hourArrow.setVisibility(View.VISIBLE);
                    scrollContainer.setVisibility(View.VISIBLE);
                } else {
                    hourTab.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.zf, 0);
                    hourArrow.setVisibility(View.INVISIBLE);
                    scrollContainer.setVisibility(View.GONE);
                }

                // Whichever branch ran, the header ends in hour mode and the listener hears the
                // current hour. This happens even when the click only closed the picker.
                hourTab.setSelected(true);
                dayTab.setSelected(false);
                timeLabel.setVisibility(View.GONE);
                updateHourLabel(hour);
                if (listener != null) {
                    listener.onHourSelected(hour);
                }
            }
        });
        tipText.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The toast appears only while hour mode is disabled. When the tab is enabled,
                // tapping the tip does nothing.
                if (!hourTab.isEnabled()) {
                    ToastUtils.showToast(getContext(), getContext().getString(R.string.pw));
                }

            }
        });
        // Created once here; showInfoDialog only shows it, skipping the call if it is null.
        rangeDialog = new StatRangeDialog(getContext());
        infoIcon.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                showInfoDialog();
            }
        });
    }

    public final void bindViews(View view) {
        scrollContainer = (HorizontalScrollContainer) view.findViewById(R.id.bnq);
        dayTab = (TextView) view.findViewById(R.id.bh1);
        hourTab = (TextView) view.findViewById(R.id.a31);
        hourArrow = (ImageView) view.findViewById(R.id.c9t);
        pickerContainer = (LinearLayout) view.findViewById(R.id.biw);
        hourLabel = (TextView) view.findViewById(R.id.bns);
        timeLabel = (TextView) view.findViewById(R.id.bny);
        infoIcon = (ImageView) view.findViewById(R.id.a9v);
        tipText = (TextView) view.findViewById(R.id.a32);
    }

    /**
     * Zero-pads single-digit hours: 9 gives "分时 09:00" and 14 gives "分时 14:00". The text is built
     * from the hour field, so callers set hour before calling.
     */
    public final void updateHourLabel(int i) {
        hourLabel.setTextSize(13.0F);
        hourLabel.setTextColor(-10066330);
        if (i > 0 && i < 10) {
            hourLabel.setText("分时 " + "0" + hour + ":00");
        } else {
            hourLabel.setText("分时 " + hour + ":00");
        }

    }

    public void showInfoDialog() {
        if (rangeDialog != null) {
            rangeDialog.show();
        }

    }

    /**
     * Disabling also takes the header out of hour mode visually: it deselects hourTab, closes the
     * picker and shows tipText. Enabling only hides tipText and makes the tab clickable again; it
     * does not reselect the tab.
     */
    public void setFsEnable(boolean enabled) {
        if (enabled) {
            tipText.setVisibility(View.GONE);
            hourTab.setEnabled(true);
        } else {
            tipText.setVisibility(View.VISIBLE);
            hourTab.setSelected(false);
            hourTab.setEnabled(false);
            hourTab.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ze, 0);
            hourArrow.setVisibility(View.INVISIBLE);
            scrollContainer.setVisibility(View.GONE);
        }

    }

    /**
     * INVISIBLE rather than GONE keeps the picker container's space in the layout. When hour mode
     * is active, the hour is limited again for the new state, scrolled to and reported to the
     * listener.
     */
    public void setPageState(boolean state) {
        pageState = state;
        if (state) {
            pickerContainer.setVisibility(View.VISIBLE);
        } else {
            pickerContainer.setVisibility(View.INVISIBLE);
        }

        if (hourTab.isSelected()) {
            hour = getFsTime();
            updateHourLabel(hour);
            scrollContainer.setCurSelectIndex(hour - 1);
            if (listener != null) {
                listener.onHourSelected(hour);
            }
        }

    }

    /**
     * Returns and stores the hour to display. It also updates which picker items are enabled, so
     * it is called before scrolling the picker.
     */
    private int getFsTime() {
        if (pageState) {
            // 只能选到当前小时，已选时段晚于当前时则回退
            int hourOfDay = DateUtils.getNowCalendar().get(11);
            scrollContainer.updateEnabledRange(hourOfDay, 23);
            if (hour < 0) {
                hour = hourOfDay;
            } else {
                // Example: with hour 20 at 15:xx and hour mode active, the toast is formatted with
                // 20 and then hour becomes 15. When the hour tab is not selected, the limit is
                // applied without a toast.
                if (hourOfDay < hour && hourTab.isSelected()) {
                    ToastUtils.showToast(getContext(), getContext().getString(R.string.qy, hour));
                }

                hour = Math.min(hour, hourOfDay);
            }
        } else {
            scrollContainer.enableAllItems();
            if (hour < 0) {
                // Outside pageState mode there is no clock limit, so an unset hour simply defaults
                // to 20.
                hour = 20;
            }
        }

        return hour;
    }

    /**
     * Only toggles the day tab's selected state; hourTab, the picker and the labels are left as
     * they are.
     */
    public void setSelectedSs(boolean ss) {
        dayTab.setSelected(ss);
    }

    /**
     * Only one listener is kept; a later call replaces it, and null silences every callback.
     */
    public void setTimeSelectListener(WbHotTimeHeader.TimeSelectListener listener) {
        this.listener = listener;
    }

    /**
     * onHourSelected receives the current hour field after each picker tap, hour-tab click or
     * page-state change in hour mode. onDaySelected fires from the day tab click.
     */
    public interface TimeSelectListener {
        void onHourSelected(int hour);

        void onDaySelected();
    }
}
