package com.sankuai.moviepro.views.block;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.sankuai.moviepro.common.utils.DateUtils;
import com.sankuai.moviepro.datechoose.bean.CustomDate;
import com.sankuai.moviepro.mvp.presenters.netcasting.NetPlatformPresenter;

/**
 * The date header of a platform's play-count list: the date block with the picked date (bigDateView) and, for day
 * lists, its weekday under it (smallDateView). The page restores it from the presenter's date, or resets it to the
 * latest day.
 */
public class NetDateChoiceBlock extends DateChoiceBlock {

    public final View bigDateView;
    public final TextView smallDateView;

    public NetDateChoiceBlock(Context context, NetPlatformPresenter presenter) {
        super(context, presenter.getDateRange());
        bigDateView = dateRow;
        smallDateView = new TextView(context);
        smallDateView.setTextSize(12);
        smallDateView.setTextColor(Color.parseColor("#999999"));
        addView(smallDateView, 1);
        showDate();
    }

    public void setOnDateChangeListener(final DateChoiceBlock.OnDateChangeListener listener) {
        setOnDateChangeListener(new BlockListeners.DateChangeListener() {
            @Override
            public void onDateChanged(String date, boolean isRealTime) {
                listener.onDateChanged(date, isRealTime);
            }

            @Override
            public void onLoading() {
                listener.onStartLoading();
            }
        });
    }

    /** Goes back to the given date-type tab at its latest date. */
    public void selectTab(int tab) {
        dateType = tab;
        initDate(0);
    }

    /** Shows the presenter's picked date and date type. */
    public void updateDate(CustomDate params) {
        if (params.startCalendar != null) {
            current.setTimeInMillis(params.startCalendar.getTimeInMillis());
        }
        setDateType(params.dateType);
    }

    @Override
    protected void showDate() {
        super.showDate();
        if (smallDateView != null) {
            smallDateView.setText(dateType == 0 ? "星期" + DateUtils.weekdayChar(current) : "");
        }
    }
}
