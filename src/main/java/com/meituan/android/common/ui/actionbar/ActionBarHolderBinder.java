/*
 * Wraps an appcompat ActionBar in an ActionBarHolderImpl and gives it the
 * commonui_action_bar_ic_arrow_left drawable as home-as-up indicator before returning it.
 */
package com.meituan.android.common.ui.actionbar;

import android.content.Context;

import androidx.appcompat.app.ActionBar;

import com.meituan.android.common.ui.R;

public class ActionBarHolderBinder {
    public static ActionBarHolder bind(Context context, ActionBar actionBar) {
        ActionBarHolder holder = new ActionBarHolderImpl(context, actionBar);
        holder.setHomeAsUpIndicator(context.getResources().getDrawable(R.drawable.commonui_action_bar_ic_arrow_left));
        return holder;
    }
}
