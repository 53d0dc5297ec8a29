package com.sankuai.moviepro.utils;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.sankuai.moviepro.R;

/**
 * The look of a date bar's previous/next arrows: dark text and arrow while the step is possible,
 * grey when the bar is at its range's end (as BigDateChoiceBlock draws its own arrows).
 */
public class DateStyleUtils {

    private DateStyleUtils() {
    }

    public static void setPreDateStyle(boolean enable, Context context, TextView preDateView) {
        if (preDateView == null) {
            return;
        }
        if (enable) {
            preDateView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.date_left_enable, 0, 0, 0);
            preDateView.setTextColor(Color.parseColor("#333333"));
        } else {
            preDateView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.date_left_disable, 0, 0, 0);
            preDateView.setTextColor(context.getResources().getColor(R.color.hex_cccccc));
        }
    }

    public static void setNextDateStyle(boolean enable, Context context, TextView nextDateView) {
        if (nextDateView == null) {
            return;
        }
        if (enable) {
            nextDateView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.date_right_enable, 0);
            nextDateView.setTextColor(Color.parseColor("#333333"));
        } else {
            nextDateView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.date_right_disable, 0);
            nextDateView.setTextColor(context.getResources().getColor(R.color.hex_cccccc));
        }
    }
}
