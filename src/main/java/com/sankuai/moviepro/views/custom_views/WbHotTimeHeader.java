/*
 * Renders a header that switches between a real-time view and an hourly view, where the hour is
 * picked from a 24-slot horizontal time strip, and reports each switch through TimeSelectListener.
 * initView inflates the layout, binds the views, fills the strip and wires the click handlers. The
 * real-time and hourly buttons share state: selectedHour, timeText, button selection and strip
 * visibility. getFsTime works out the hour to show from realTime and the clock, and setFsTimeText
 * formats it. Callers change the mode with setPageState and turn the hourly button on or off with
 * setFsEnable.
 */
package com.sankuai.moviepro.views.custom_views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DateUtils;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.components.HorizontalScrollContainer;
import com.sankuai.moviepro.modules.analyse.AnalyseTracker;
import com.sankuai.moviepro.views.fragments.netcasting.NetcastingDialog;

import java.util.ArrayList;
import java.util.Calendar;

public class WbHotTimeHeader extends ConstraintLayout {

    @BindView(R.id.time_container)
    public HorizontalScrollContainer timeContainer;

    @BindView(R.id.shishi)
    public TextView ssBtn;
    @BindView(R.id.fenshi)
    public TextView fsBtn;

    @BindView(R.id.up_arrow)
    public ImageView arrow;
    @BindView(R.id.ss_layout)
    public LinearLayout ssLayout;

    @BindView(R.id.time_fs)
    public TextView timeFsTxt;
    @BindView(R.id.time_ss)
    public TextView timeSSTxt;

    @BindView(R.id.hot_tip)
    public ImageView hotImg;

    @BindView(R.id.fenshi_layer)
    public TextView fsLayer;

    public TimeSelectListener timeSelectListener;
    /**
     * Hour last chosen, one-based (strip position plus one); -1 means none yet, which makes
     * getFsTime fall back to the current hour or to 20.
     */
    public int selectedHour = -1;
    /**
     * Set by setPageState and read by getFsTime to choose between clamping to the current hour and
     * allowing every hour.
     */
    public boolean realTime = true;

    /**
     * 记录切换到分时之前的实时时间文本
     */
    public String timeText = "";

    /**
     * Built once in initView and shown when the hot tip image is tapped.
     */
    public NetcastingDialog netcastingDialog;

    public WbHotTimeHeader(Context context) {
        super(context);
        initView();
    }

    public WbHotTimeHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public WbHotTimeHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Every constructor ends here; ButterKnife.bind must follow inflate so the bound fields exist
     * before the strip and listeners below use them.
     */
    private void initView() {
        inflate(getContext(), R.layout.wbtime_layout_fenshi, this);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setBackgroundResource(R.color.white);
        ButterKnife.bind(this);
        ArrayList<HorizontalScrollContainer.TimeItem> hours = new ArrayList<>();
        hours.add(new HorizontalScrollContainer.TimeItem(0, "01:00"));
        hours.add(new HorizontalScrollContainer.TimeItem(1, "02:00"));
        hours.add(new HorizontalScrollContainer.TimeItem(2, "03:00"));
        hours.add(new HorizontalScrollContainer.TimeItem(3, "04:00"));
        hours.add(new HorizontalScrollContainer.TimeItem(4, "05:00"));
        hours.add(new HorizontalScrollContainer.TimeItem(5, "06:00"));
        hours.add(new HorizontalScrollContainer.TimeItem(6, "07:00"));
        hours.add(new HorizontalScrollContainer.TimeItem(7, "08:00"));
        hours.add(new HorizontalScrollContainer.TimeItem(8, "09:00"));
        hours.add(new HorizontalScrollContainer.TimeItem(9, "10:00"));
        hours.add(new HorizontalScrollContainer.TimeItem(10, "11:00"));
        hours.add(new HorizontalScrollContainer.TimeItem(11, "12:00"));
        hours.add(new HorizontalScrollContainer.TimeItem(12, "13:00"));
        hours.add(new HorizontalScrollContainer.TimeItem(13, "14:00"));
        hours.add(new HorizontalScrollContainer.TimeItem(14, "15:00"));
        hours.add(new HorizontalScrollContainer.TimeItem(15, "16:00"));
        hours.add(new HorizontalScrollContainer.TimeItem(16, "17:00"));
        hours.add(new HorizontalScrollContainer.TimeItem(17, "18:00"));
        hours.add(new HorizontalScrollContainer.TimeItem(18, "19:00"));
        hours.add(new HorizontalScrollContainer.TimeItem(19, "20:00"));
        hours.add(new HorizontalScrollContainer.TimeItem(20, "21:00"));
        hours.add(new HorizontalScrollContainer.TimeItem(21, "22:00"));
        hours.add(new HorizontalScrollContainer.TimeItem(22, "23:00"));
        hours.add(new HorizontalScrollContainer.TimeItem(23, "24:00"));
        // Item i carries the label of hour i+1, so index 0 is 01:00 and index 23 is 24:00; code
        // below maps an hour back to index hour - 1.
        HorizontalScrollContainer.ScrollItemConfig itemConfig = new HorizontalScrollContainer.ScrollItemConfig(hours, 3);
        timeContainer.bindItems(itemConfig, R.layout.wbtime_item);
        // 默认只展示实时
        ssBtn.setSelected(true);
        fsBtn.setSelected(false);
        timeContainer.setItemClickListener(new HorizontalScrollContainer.ItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {

            }

            @Override
            public void onItemSelected(int position) {
                timeSSTxt.setVisibility(View.GONE);
                // Positions are zero-based and hours one-based: tapping position 8 (label 09:00)
                // gives selectedHour 9.
                selectedHour = position + 1;
                setFsTimeText(selectedHour);
                if (timeSelectListener != null) {
                    timeSelectListener.onHourSelected(selectedHour);
                }
                AnalyseTracker.logClickWithParam("c_hp4bxju4", "b_bjtlyxdd", "show_hour", selectedHour);
            }
        });
        ssBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyseTracker.logClick("c_hp4bxju4", "b_lih066p3");
                ssBtn.setSelected(true);
                fsBtn.setSelected(false);
                arrow.setVisibility(View.INVISIBLE);
                timeContainer.setVisibility(View.GONE);

                timeSSTxt.setVisibility(View.VISIBLE);
                timeSSTxt.setText(timeText);
                timeFsTxt.setText("(北京时间)");
                timeFsTxt.setTextColor(0xFF999999);
                timeFsTxt.setTextSize(12);

                // fsLayer is visible only while the hourly button is disabled (see setFsEnable),
                // so the black down icon is restored only when the button is enabled and the gray
                // disabled icon is otherwise kept.
                if (fsLayer.getVisibility() == View.GONE) {
                    fsBtn.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.component_down_black, 0);
                }
                if (timeSelectListener != null) {
                    timeSelectListener.onRealTimeSelected();
                }
            }
        });
        fsBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyseTracker.logClick("c_hp4bxju4", "b_di7o4kdu");
                // Saves the real-time text before it is hidden so the real-time button can put it
                // back later.
                timeText = timeSSTxt.getText().toString();
                // getFsTime also enables or disables strip items for the current mode, so it runs
                // before the strip index is set or the strip is shown.
                selectedHour = getFsTime();
                // Three cases: coming from real-time with the strip closed opens it at the
                // resolved hour; tapping again while hourly with the strip closed reopens it;
                // otherwise the strip is open and the tap closes it.
                if (!fsBtn.isSelected() && timeContainer.getVisibility() == View.GONE) {
                    timeContainer.setCurSelectIndex(selectedHour - 1);
                    fsBtn.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.component_up_red, 0);
                    arrow.setVisibility(View.VISIBLE);
                    timeContainer.setVisibility(View.VISIBLE);
                } else if (fsBtn.isSelected() && timeContainer.getVisibility() == View.GONE) {
                    // 已经是分时,并且当前没展示时间栏
                    fsBtn.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.component_up_red, 0);
                    arrow.setVisibility(View.VISIBLE);
                    timeContainer.setVisibility(View.VISIBLE);
                } else {
                    fsBtn.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.component_down_red, 0);
                    arrow.setVisibility(View.INVISIBLE);
                    timeContainer.setVisibility(View.GONE);
                }
                // Whichever case ran, hourly becomes the selected mode and the listener is told
                // the hour, even when the tap only toggled the strip.
                fsBtn.setSelected(true);
                ssBtn.setSelected(false);
                timeSSTxt.setVisibility(View.GONE);
                setFsTimeText(selectedHour);

                if (timeSelectListener != null) {
                    timeSelectListener.onHourSelected(selectedHour);
                }
            }
        });
        fsLayer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The layer covers the hourly button while it is disabled, and a tap on it shows a
                // toast only in that state.
                if (!fsBtn.isEnabled()) {
                    String toastInfo = getContext().getString(R.string.fenshi_toast);
                    ToastUtils.show(getContext(), toastInfo);
                }
            }
        });

        netcastingDialog = new NetcastingDialog(getContext());

        hotImg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showNetcastingDialog();
            }
        });
    }

    public void showNetcastingDialog() {
        if (netcastingDialog != null) {
            netcastingDialog.show();
        }
    }

    /**
     * In real-time mode at 14:xx with selectedHour 18 and hourly already selected, a toast says 18
     * is not reached yet and selectedHour drops to 14; with no prior hour it becomes 14. Outside
     * real-time mode all items are enabled and an unset hour becomes 20. The result is also stored
     * in selectedHour.
     */
    private int getFsTime() {
        if (realTime) {
            Calendar calendar = DateUtils.getCalendar();
            int curHour = calendar.get(Calendar.HOUR_OF_DAY);
            // hours after the current one are not reachable yet
            timeContainer.disableRange(curHour, 23);
            if (selectedHour < 0) {
                selectedHour = curHour;
            } else {
                if (curHour < selectedHour && fsBtn.isSelected()) {
                    String toastInfo = getContext().getString(R.string.fs_not_reach, selectedHour);
                    ToastUtils.show(getContext(), toastInfo);
                }
                selectedHour = Math.min(selectedHour, curHour);
            }
        } else {
            timeContainer.enableAll();
            if (selectedHour < 0) {
                selectedHour = 20;
            }
        }
        return selectedHour;
    }

    /**
     * 支持切换实时和分时
     */
    public void setPageState(boolean realTime) {
        this.realTime = realTime;
        if (realTime) {
            ssLayout.setVisibility(VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the layout's space reserved.
            ssLayout.setVisibility(INVISIBLE);
        }
        // The mode change matters only while hourly is active: the hour is worked out again and
        // possibly clamped, shown, selected in the strip at index hour - 1, and passed to the
        // listener.
        if (fsBtn.isSelected()) {
            getFsTime();
            setFsTimeText(selectedHour);
            timeContainer.setCurSelectIndex(selectedHour - 1);
            TimeSelectListener listener = this.timeSelectListener;
            if (listener != null) {
                listener.onHourSelected(selectedHour);
            }
        }
    }

    /**
     * Pads single-digit hours with a zero: 9 shows as 分时 09:00 and 14 as 分时 14:00. The text is
     * built from the field this.selectedHour, which every caller here also passes as the argument.
     */
    private void setFsTimeText(int selectedHour) {
        timeFsTxt.setTextSize(13);
        timeFsTxt.setTextColor(0xFF666666);
        if (selectedHour > 0 && selectedHour < 10) {
            timeFsTxt.setText("分时 0" + this.selectedHour + ":00");
        } else {
            timeFsTxt.setText("分时 " + this.selectedHour + ":00");
        }
    }

    public void setTimeSelectListener(TimeSelectListener timeSelectListener) {
        this.timeSelectListener = timeSelectListener;
    }

    public void setSelectedSs(boolean selected) {
        ssBtn.setSelected(selected);
    }

    /**
     * Disabling drops the hourly selection, shows the covering layer that answers taps with a
     * toast, sets the gray arrow and closes the strip; enabling only hides the layer and turns the
     * button back on, leaving the selection as it was.
     */
    public void setFsEnable(boolean enable) {
        if (enable) {
            fsLayer.setVisibility(View.GONE);
            fsBtn.setEnabled(true);
        } else {
            fsLayer.setVisibility(View.VISIBLE);
            fsBtn.setSelected(false);
            fsBtn.setEnabled(false);
            fsBtn.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.component_down_gray, 0);
            arrow.setVisibility(View.INVISIBLE);
            timeContainer.setVisibility(View.GONE);
        }
    }

    /**
     * onRealTimeSelected comes from the real-time button; onHourSelected gets the one-based hour
     * from the strip, the hourly button and setPageState.
     */
    public interface TimeSelectListener {
        void onRealTimeSelected();

        void onHourSelected(int hour);
    }
}
