/*
 * Builds a header bar with three tappable segments: city, period and a two-option choice. Tapping
 * the city opens the city list screen and passes the stored city values as extras. Tapping the
 * period or the choice marks that segment selected and shows a full-width masked popup just below
 * this view, which holds a TimeSelectorView or a TabSelectorView. Picks made in those panels
 * update the segment label and go to the ConditionListener, and each popup's dismiss listener
 * clears its segment's selected state. bindConfig sets pageType, which picks the tracking ids, and
 * the default period label, while setCity supplies the values sent to the city list.
 */
package com.sankuai.moviepro.views.customviews;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.common.views.MaskPopupWindow;
import com.sankuai.moviepro.model.entities.board.config.BoardConfig;
import com.sankuai.moviepro.model.entities.board.config.PeriodType;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.views.activities.common.CityListActivity;
import com.sankuai.moviepro.views.customviews.common.timeselector.TimeSelectorView;

public class BoardMarketChoiceView extends FrameLayout implements View.OnClickListener {
    private Context context;
    private ConstraintLayout constraintContainer;
    private LinearLayout cityLayout;
    private TextView cityText;
    private LinearLayout periodLayout;
    private TextView periodText;
    private LinearLayout choiceLayout;
    private TextView choiceText;

    private MaskPopupWindow periodPopup;
    private MaskPopupWindow choicePopup;
    private TimeSelectorView timeSelector;
    private TabSelectorView conditionPanel;


    private String unchoicedText;
    private String choicedText;
    /**
     * Current choice state; it starts true, and showChoicePopup receives its negation as the flag
     * passed to setTabs.
     */
    private boolean choiced;

    /**
     * cityName, cityId and provinceCode are written only by setCity and read only when the city
     * segment is tapped.
     */
    private String cityName;

    private int cityId;

    private int provinceCode;

    /**
     * Set by bindConfig. Values 1 and 2 choose between two tracking page ids, any other value logs
     * nothing, and it is also sent as the "page" extra.
     */
    private int pageType;


    public BoardMarketChoiceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BoardMarketChoiceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.choiced = true;
        this.context = context;
        this.unchoicedText = context.getResources().getString(R.string.is);
        this.choicedText = context.getResources().getString(R.string.it);
        initViews();
    }

    private void initViews() {
        LayoutInflater.from(context).inflate(R.layout.ab3, this);
        constraintContainer = findViewById(R.id.bdd);
        cityLayout = findViewById(R.id.alx);
        cityText = findViewById(R.id.bvz);

        periodLayout = findViewById(R.id.ap7);
        periodText = findViewById(R.id.c6d);

        choiceLayout = findViewById(R.id.aoy);
        choiceText = findViewById(R.id.c5c);

        cityLayout.setOnClickListener(this);
        periodLayout.setOnClickListener(this);
        choiceLayout.setOnClickListener(this);

        // Both panels are built up front, but the popups that host them are created on the first
        // tap.
        conditionPanel = new TabSelectorView(context);
        timeSelector = new TimeSelectorView(context);
        timeSelector.setSelectTimeListener(new TimeSelectorView.SelectTimeListener() {
            @Override
            public void onTimeSelected(String time) {
                // Closing the popup first lets its dismiss listener clear the period segment's
                // selected state, and the label is updated after the listener is told.
                if (periodPopup != null && periodPopup.isShowing()) {
                    periodPopup.dismiss();
                }
                if (conditionListener != null) {
                    conditionListener.onPeriodSelected(time);
                }
                periodText.setText(time);
            }

            @Override
            public void onRangeSelected(int startHour, int startMin, int endHour, int endMin) {
                // A custom range is only forwarded; neither the popup nor the period label changes
                // here.
                if (conditionListener != null) {
                    conditionListener.onTimeRangeSelected(startHour, startMin, endHour, endMin);
                }
            }
        });
        // initListeners must run before setSelectedListener because it is what assigns
        // selectionListener, so swapping them would register null.
        initListeners();
        conditionPanel.setSelectedListener(selectionListener);
    }

    /**
     * Each track method pairs a page id chosen by pageType with an event id for its segment, so
     * before bindConfig runs (pageType 0) nothing is logged.
     */
    private void trackCityClick() {
        switch (pageType) {
            case 1:
                EventTracker.writeClickWithArgs("c_rzmk57f", "b_BJU7R");
                break;
            case 2:
                EventTracker.writeClickWithArgs("c_240t9us", "b_VFfVZ");
                break;
            default:
        }
    }

    private void trackChoiceClick() {
        switch (pageType) {
            case 1:
                EventTracker.writeClickWithArgs("c_rzmk57f", "b_yT4E0");
                break;
            case 2:
                EventTracker.writeClickWithArgs("c_240t9us", "b_YzAzY");
                break;
            default:
        }
    }

    private void trackPeriodClick() {
        switch (pageType) {
            case 1:
                EventTracker.writeClickWithArgs("c_rzmk57f", "b_CmJAD");
                break;
            case 2:
                EventTracker.writeClickWithArgs("c_240t9us", "b_EzhjX");
                break;
            default:
        }
    }

    /**
     * index is 0 for the first tab and 1 for the second, and it is sent as the showorseat value.
     */
    private void trackShowOrSeat(int index) {
        switch (pageType) {
            case 1:
                EventTracker.writeClickWithArgs("c_rzmk57f", "b_2jTz8", "showorseat", index);
                break;
            case 2:
                EventTracker.writeClickWithArgs("c_240t9us", "b_t9T5K","showorseat",index);
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.alx:
                // Sends the stored city, province and page with city_type 3; cityText itself
                // changes only when setCity is called again.
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                intent.setClass(context, CityListActivity.class);
                bundle.putInt("city_type", 3);
                bundle.putString("city_name", cityName);
                bundle.putInt("city_id", cityId);
                bundle.putInt("page", pageType);
                bundle.putInt("province_code", provinceCode);
                intent.putExtras(bundle);
                context.startActivity(intent);
                trackCityClick();
                break;
            case R.id.aoy:
                // Toggling marks the segment open, and the popup's dismiss listener sets it back
                // to false.
                v.setSelected(!v.isSelected());
                // The flag passed on is the inverse of the current choice, and the two strings
                // become the top and bottom tabs.
                showChoicePopup(!choiced, v, unchoicedText, choicedText);
                trackChoiceClick();
                break;
            case R.id.ap7:
                v.setSelected(!v.isSelected());
                showPeriodPopup(v);
                trackPeriodClick();
                break;
            default:
        }
    }

    /**
     * With showChoice false, the choice segment is hidden and the city and period segments share
     * the row; with a null config, only that layout work and pageType are applied. The period
     * label comes from the first default in queryTypeList, or else, while type is still 4, from
     * the first default in periodTypeList.
     */
    public void bindConfig(int pageType, @Nullable BoardConfig config,boolean showChoice) {
        // Page type 26 only changes the custom-range title in the time selector.
        if (pageType == 26) {
            timeSelector.setCustomSelectTitle("自定义时段");
        }

        if(showChoice) {
            choiceLayout.setVisibility(VISIBLE);
        } else {
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(constraintContainer);

            // Half the screen width minus 20dp, less 8dp: at 1080px wide and density 3 this is
            // (1080 - 60) / 2 - 24 = 486px.
            int maxWidth = ((DensityUtils.getScreenWidth() - DensityUtils.dp2px(20)) / 2) - DensityUtils.dp2px(8);

            cityText.setMaxWidth(maxWidth);

            // City end is tied to period start with a 5dp gap and period start back to city end,
            // which forms a chain that ends at the parent's end.
            constraintSet.connect(R.id.alx, ConstraintSet.END, R.id.ap7, ConstraintSet.START, DensityUtils.dp2px(5));

            constraintSet.connect(R.id.ap7, ConstraintSet.START, R.id.alx, ConstraintSet.END);

            constraintSet.connect(R.id.ap7, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);



            constraintSet.constrainWidth(R.id.alx, ConstraintSet.MATCH_CONSTRAINT);
            constraintSet.constrainDefaultHeight(R.id.alx, ConstraintSet.MATCH_CONSTRAINT);
            // Default width 1 is ConstraintSet's wrap mode, so each segment wraps its content but
            // cannot grow past its constraints.
            constraintSet.constrainDefaultWidth(R.id.alx, 1);

            constraintSet.constrainWidth(R.id.ap7, ConstraintSet.MATCH_CONSTRAINT);
            constraintSet.constrainDefaultHeight(R.id.ap7, ConstraintSet.MATCH_CONSTRAINT);
            constraintSet.constrainDefaultWidth(R.id.ap7, 1);

            constraintSet.applyTo(constraintContainer);

            // The choice segment is hidden only after the new constraints are applied.
            choiceLayout.setVisibility(GONE);
        }
        this.pageType = pageType;
        if (config == null) {
            return;
        }
        // 4 is the fallback. It stays 4 when no query type is default or when the default one has
        // type 4, and in either case the period list then supplies the label; a default query type
        // of type 2 skips that list.
        int type = 4;
        if (!ListUtils.isEmpty(config.queryTypeList)) {
            for (PeriodType periodType : config.queryTypeList) {
                if (periodType.isDefault) {
                    periodText.setText(periodType.title);
                    type = periodType.type;
                    break;
                }
            }
        }
        if (type == 4 && !ListUtils.isEmpty(config.periodTypeList)) {
            for (PeriodType periodType : config.periodTypeList) {
                if (periodType.isDefault) {
                    // A missing part becomes empty, so a default with only a title shows the title
                    // followed by a trailing space.
                    String titleword = "";
                    String subtitleword = "";
                    if (!TextUtils.isEmpty(periodType.title)) {
                        titleword = periodType.title;
                    }
                    if (!TextUtils.isEmpty(periodType.subTitle)) {
                        subtitleword = periodType.subTitle;
                    }
                    String title = titleword + " " + subtitleword;
                    periodText.setText(title);
                    break;
                }
            }
        }
        // The selector gets the whole config even when no default was found, and the label is then
        // left as it was.
        timeSelector.setData(config);
    }

    /**
     * The popup is placed below the whole bar, at this view's window x and at its window y plus
     * its height.
     */
    private void showChoicePopup(boolean choiced, View anchor, String topTab, String bottomTab) {
        if (choicePopup == null) {
            // Created once on first use with full screen width and wrapping height; focusable so
            // it receives key input.
            choicePopup = new MaskPopupWindow(conditionPanel, DensityUtils.getScreenWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
            choicePopup.setFocusable(true);
            choicePopup.setMaskColor(Color.parseColor("#a0000000"));
            choicePopup.resetBounds();
            choicePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    choiceLayout.setSelected(false);
                }
            });
        }
        // The tabs are reset on every show so they match the current choice state.
        conditionPanel.setTabs(topTab, bottomTab, choiced);
        int[] location = new int[2];
        getLocationInWindow(location);
        choicePopup.updateAnchorBottom(this);
        choicePopup.showAtLocation(this, Gravity.TOP, location[0], location[1] + getHeight());
        choicePopup.animateContentIn(200L);
    }

    /**
     * Uses the same lazy creation and placement as the choice popup but hosts the time selector,
     * whose data comes from bindConfig.
     */
    private void showPeriodPopup(View anchor) {
        if (periodPopup == null) {
            periodPopup = new MaskPopupWindow(timeSelector, DensityUtils.getScreenWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
            periodPopup.setFocusable(true);
            periodPopup.setMaskColor(Color.parseColor("#a0000000"));
            periodPopup.resetBounds();
            periodPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    periodLayout.setSelected(false);
                }
            });
        }
        int[] location = new int[2];
        getLocationInWindow(location);
        periodPopup.updateAnchorBottom(this);
        periodPopup.showAtLocation(this, Gravity.TOP, location[0], location[1] + getHeight());
        periodPopup.animateContentIn(200L);
    }

    /**
     * Updates the label and the values later sent to the city list; the listener is not notified.
     */
    public void setCity(String name, int id,int provinceCode) {
        this.cityName = name;
        this.cityId = id;
        this.provinceCode = provinceCode;
        cityText.setText(name);
    }

    /**
     * Sets the state and the label without notifying the listener, unlike a tab picked in the
     * popup.
     */
    public void setChoiced(boolean choiced) {
        this.choiced = choiced;
        choiceText.setText(choiced ? choicedText : unchoicedText);
    }

    private void updateChoiceText(boolean choiced) {
        if (choiced) {
            choiceText.setText(choicedText);
        } else {
            choiceText.setText(unchoicedText);
        }
    }

    private TabSelectorView.OnTabSelectedListener selectionListener;

    private void initListeners() {
        selectionListener = new TabSelectorView.OnTabSelectedListener() {

            @Override
            public void onFirstSelected() {
                // choicePopup already exists here because the panel is shown only inside it; the
                // first tab maps to the unchosen state and tracking index 0.
                choicePopup.dismiss();
                updateChoiceText(false);
                if (conditionListener == null) {
                    return;
                }
                choiced = false;
                conditionListener.onChoiceDisabled();
                trackShowOrSeat(0);

            }

            @Override
            public void onSecondSelected() {
                // The second tab maps to the chosen state and tracking index 1.
                choicePopup.dismiss();
                updateChoiceText(true);
                if (conditionListener == null) {
                    return;
                }
                choiced = true;
                conditionListener.onChoiceEnabled();
                trackShowOrSeat(1);

            }
        };
    }

    private ConditionListener conditionListener;

    /**
     * May be null, and every call site checks for null before invoking it.
     */
    public void setConditionSelectedListener(ConditionListener listener) {
        this.conditionListener = listener;
    }

    /**
     * Callbacks for the three selections: choice enabled or disabled from the tabs, a quick period
     * name, and a custom hour and minute range.
     */
    public interface ConditionListener {
        public void onChoiceEnabled();

        public void onChoiceDisabled();

        public void onPeriodSelected(String quickTabName);

        public void onTimeRangeSelected(int startHour, int startMin, int endHour, int endMin);

    }

}
