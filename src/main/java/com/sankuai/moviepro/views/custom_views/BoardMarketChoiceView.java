/*
 * Shows a city label and two condition labels, one for normal or gold time and one for show rate
 * or seat rate, and lets the user change them. Tapping the city opens a city list activity with
 * page as an extra. Tapping a condition marks it selected and shows one shared ConditionPanel in a
 * masked popup just below it, told which row it serves and which option is current. When the panel
 * reports a choice, the popup closes and the matching label is rewritten. The normalTime or
 * showRate flag is then updated, the ConditionListener is called and a tracking event is sent.
 * setCondition sets both flags and labels with no callback.
 */
package com.sankuai.moviepro.views.custom_views;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DimenUtils;
import com.sankuai.moviepro.common.views.MaskPopupWindow;
import com.sankuai.moviepro.modules.analyse.AnalyseTracker;
import com.sankuai.moviepro.views.activities.common.CityListActivity;
import com.sankuai.moviepro.views.activities.common.CityListFullScreenActivity;

public class BoardMarketChoiceView extends FrameLayout implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    public Context context;
    public ConditionPanel conditionPanel;
    public TextView timeView;
    public TextView showSeatView;
    public TextView cityView;
    public MaskPopupWindow popupWindow;
    public ConditionListener conditionListener;
    /**
     * Passed to the city list as the "page" extra and used by every track method to pick an event
     * id; only 1, 2 and 3 send events.
     */
    public int page;
    public ConditionPanel.ConditionPanelListener panelListener;

    public String normalTimeLabel;
    public String goldTimeLabel;
    public String showRateLabel;
    public String seatRateLabel;

    /**
     * Current choices, which onClick reads to tell the panel which option is selected; both start
     * true.
     */
    public boolean normalTime = true;
    public boolean showRate = true;
    /**
     * Chooses the full-screen city list activity over the regular one.
     */
    public boolean choiceCityFullScreen;

    public BoardMarketChoiceView(Context context) {
        this(context, null);
    }

    public BoardMarketChoiceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BoardMarketChoiceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.context = context;
        // The labels are read once here; applyLabels and setCondition reuse these strings.
        normalTimeLabel = context.getResources().getString(R.string.codition_normal_time);
        goldTimeLabel = this.context.getResources().getString(R.string.codition_gold_time);
        seatRateLabel = this.context.getResources().getString(R.string.codition_seat_rate);
        showRateLabel = this.context.getResources().getString(R.string.codition_show_rate);
        initViews();
    }

    private void initViews() {
        // Inflated with this view as parent, so the three labels become children and findViewById
        // finds them.
        LayoutInflater.from(context).inflate(R.layout.view_largecap_condition, this);
        cityView = (TextView) findViewById(R.id.tv_city);
        timeView = (TextView) findViewById(R.id.tv_time);
        showSeatView = (TextView) findViewById(R.id.tv_show_seat);
        cityView.setOnClickListener(this);
        timeView.setOnClickListener(this);
        showSeatView.setOnClickListener(this);

        // Built once but not attached; showPopup makes it the popup's content the first time it
        // runs.
        conditionPanel = new ConditionPanel(context);
        createPanelListener();
        conditionPanel.setSelectedListener(panelListener);
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setChoiceCityFullScreen(boolean choiceCityFullScreen) {
        this.choiceCityFullScreen = choiceCityFullScreen;
    }

    private void createPanelListener() {
        panelListener = new ConditionPanel.ConditionPanelListener() {
            // Traced through applyLabels, true writes the show-rate label and sets showRate,
            // tracking 1. False writes the normal-time label and sets normalTime, tracking 0. So
            // this callback always picks the first option of the row its argument names.
            @Override
            public void onShowOrSeatSelected(boolean showOrSeat) {
                if (PatchProxy.isSupport(new Object[]{new Byte(showOrSeat ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "0a7bcba038d7486549551ca0d2765f90", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{new Byte(showOrSeat ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "0a7bcba038d7486549551ca0d2765f90");
                    return;
                }
                // popupWindow exists here because the panel is only shown by showPopup, which
                // creates the window first.
                popupWindow.dismiss();
                applyLabels(showOrSeat, true);
                // The label is already rewritten by now, but without a listener the stored flag
                // keeps its old value and nothing is tracked.
                if (conditionListener == null) return;
                if (showOrSeat) {
                    showRate = true;
                    conditionListener.onShowRateSelected();
                    trackShowOrSeatChange(1);
                } else {
                    normalTime = true;
                    conditionListener.onNormalTimeSelected();
                    trackTimeChange(0);
                }
            }

            // Picks the second option of a row. True writes the seat-rate label and clears
            // showRate, tracking 0. False writes the gold-time label and clears normalTime,
            // tracking 1.
            @Override
            public void onTimeSelected(boolean normalTime) {
                if (PatchProxy.isSupport(new Object[]{new Byte(normalTime ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "b868a3ab055a8d0ca553ac17c165f66d", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{new Byte(normalTime ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "b868a3ab055a8d0ca553ac17c165f66d");
                    return;
                }
                popupWindow.dismiss();
                applyLabels(normalTime, false);
                if (conditionListener == null) return;
                if (normalTime) {
                    showRate = false;
                    conditionListener.onSeatRateSelected();
                    trackShowOrSeatChange(0);
                } else {
                    // Qualified because the parameter named normalTime hides the field.
                    BoardMarketChoiceView.this.normalTime = false;
                    conditionListener.onGoldTimeSelected();
                    trackTimeChange(1);
                }
            }
        };
    }

    /**
     * isMain picks the row (true is show/seat, false is time) and optionOne picks which of its two
     * labels is written; for example, (false, false) puts the gold-time label on timeView.
     */
    private void applyLabels(boolean isMain, boolean optionOne) {
        Object[] objArr = {new Byte(isMain ? (byte) 1 : (byte) 0), new Byte(optionOne ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy reports a patch for this method, the patched code runs instead and no
        // label is written here.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "50b783299f9de6ae835ad71ea1e2a3db", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "50b783299f9de6ae835ad71ea1e2a3db");
        } else if (isMain) {
            if (optionOne) {
                showSeatView.setText(showRateLabel);
            } else {
                showSeatView.setText(seatRateLabel);
            }
        } else if (optionOne) {
            timeView.setText(normalTimeLabel);
        } else {
            timeView.setText(goldTimeLabel);
        }
    }

    /**
     * Syncs both flags and both labels from outside without calling conditionListener or sending
     * any tracking event.
     */
    public void setCondition(boolean normalTime, boolean showRate) {
        Object[] objArr = {new Byte(normalTime ? (byte) 1 : (byte) 0), new Byte(showRate ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "01e87662ca7d34c2b3c55d879c08d483", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "01e87662ca7d34c2b3c55d879c08d483");
            return;
        }
        this.normalTime = normalTime;
        this.showRate = showRate;
        timeView.setText(normalTime ? normalTimeLabel : goldTimeLabel);
        showSeatView.setText(showRate ? showRateLabel : seatRateLabel);
    }

    public void setCityText(String cityText) {
        cityView.setText(cityText);
    }

    public void setConditionSelectedListener(ConditionListener listener) {
        this.conditionListener = listener;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_city) {
            Intent intent = new Intent();
            if (choiceCityFullScreen) {
                intent.setClass(context, CityListFullScreenActivity.class);
            } else {
                intent.setClass(context, CityListActivity.class);
            }
            intent.putExtra("page", page);
            context.startActivity(intent);
            trackCityClick();
        } else if (id == R.id.tv_show_seat) {
            String optionOne = context.getResources().getString(R.string.codition_show_rate);
            String optionTwo = context.getResources().getString(R.string.codition_seat_rate);
            // Toggling selection marks the tapped label while its popup is open; the dismiss
            // listener clears both labels afterward.
            v.setSelected(!v.isSelected());
            // true and the current showRate tell the panel it serves the show/seat row and which
            // option is current.
            showPopup(true, showRate, v, optionOne, optionTwo);
            trackShowSeatClick();
        } else if (id == R.id.tv_time) {
            String optionOne = context.getResources().getString(R.string.codition_normal_time);
            String optionTwo = context.getResources().getString(R.string.codition_gold_time);
            v.setSelected(!v.isSelected());
            showPopup(false, normalTime, v, optionOne, optionTwo);
            trackTimeClick();
        }
    }

    private void showPopup(boolean isMain, boolean optionOne, View anchor, String optionResOne, String optionResTwo) {
        Object[] objArr = {new Byte(isMain ? (byte) 1 : (byte) 0), new Byte(optionOne ? (byte) 1 : (byte) 0), anchor, optionResOne, optionResTwo};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a0a53d04bc01d30a64cbdb02d8d5d1bd", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a0a53d04bc01d30a64cbdb02d8d5d1bd");
            return;
        }
        // Created on first use and reused for both rows; only the panel's row and labels change
        // between calls.
        if (popupWindow == null) {
            popupWindow = new MaskPopupWindow(conditionPanel, DimenUtils.getScreenWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setFocusable(true);
            popupWindow.setMaskColor(Color.parseColor("#a0000000"));
            popupWindow.enableMask();
            // Clears both labels because either one may have opened the popup.
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    timeView.setSelected(false);
                    showSeatView.setSelected(false);
                }
            });
        }

        conditionPanel.setMain(isMain);
        conditionPanel.setLabels(optionResOne, optionResTwo, optionOne);
        // Places the popup's top edge at the anchor's bottom in window coordinates, with x at the
        // anchor's left. For example, an anchor at y 300 that is 88 px tall shows the popup at y
        // 388.
        int[] location = new int[2];
        anchor.getLocationInWindow(location);
        popupWindow.setAnchor(anchor);
        popupWindow.showAtLocation(anchor, Gravity.TOP, location[0], location[1] + anchor.getHeight());
    }

    private void trackTimeClick() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "83e5cd213cb0ce552d8e1155d2f61cc8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "83e5cd213cb0ce552d8e1155d2f61cc8");
            return;
        }
        // Each page value has its own event id; any page other than 1, 2 or 3 sends nothing.
        if (page == 1) {
            AnalyseTracker.track("b_CmJAD");
        } else if (page == 2) {
            AnalyseTracker.track("b_EzhjX");
        } else if (page == 3) {
            AnalyseTracker.track("b_jt6dx");
        }
    }

    private void trackShowSeatClick() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7b6c5e347cc5ba391011d05683f2a192", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7b6c5e347cc5ba391011d05683f2a192");
            return;
        }
        if (page == 1) {
            AnalyseTracker.track("b_yT4E0");
        } else if (page == 2) {
            AnalyseTracker.track("b_YzAzY");
        } else if (page == 3) {
            AnalyseTracker.track("b_cEam8");
        }
    }

    private void trackCityClick() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c8d491d06a855c93e4d91c63768b9d0f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c8d491d06a855c93e4d91c63768b9d0f");
            return;
        }
        if (page == 1) {
            AnalyseTracker.track("b_WhnoA");
        } else if (page == 2) {
            AnalyseTracker.track("b_VFfVZ");
        } else if (page == 3) {
            AnalyseTracker.track("b_BJU7R");
        }
    }

    /**
     * time is 0 for normal and 1 for gold, as the panel callbacks pass it.
     */
    private void trackTimeChange(int time) {
        if (PatchProxy.isSupport(new Object[]{new Integer(time)}, this, changeQuickRedirect, false, "a6aec758348aebbff71041a3a7585781", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(time)}, this, changeQuickRedirect, false, "a6aec758348aebbff71041a3a7585781");
        } else if (page == 1) {
            AnalyseTracker.track("b_fuJVD", "time", time);
        } else if (page == 2) {
            AnalyseTracker.track("b_svz9q", "time", time);
        } else if (page == 3) {
            AnalyseTracker.track("b_RlFsi", "time", time);
        }
    }

    /**
     * showorseat is 1 for show rate and 0 for seat rate, as the panel callbacks pass it.
     */
    private void trackShowOrSeatChange(int showorseat) {
        if (PatchProxy.isSupport(new Object[]{new Integer(showorseat)}, this, changeQuickRedirect, false, "a858d4dac6ad6ee1219fa15544a5fe56", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(showorseat)}, this, changeQuickRedirect, false, "a858d4dac6ad6ee1219fa15544a5fe56");
        } else if (page == 1) {
            AnalyseTracker.track("b_2jTz8", "showorseat", showorseat);
        } else if (page == 2) {
            AnalyseTracker.track("b_t9T5K", "showorseat", showorseat);
        } else if (page == 3) {
            AnalyseTracker.track("b_KXROn", "showorseat", showorseat);
        }
    }

    /**
     * Each method fires after a panel choice has rewritten the matching label and flag; none fire
     * for setCondition.
     */
    public interface ConditionListener {
        void onShowRateSelected();

        void onSeatRateSelected();

        void onNormalTimeSelected();

        void onGoldTimeSelected();
    }
}
