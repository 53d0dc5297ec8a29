/*
 * Contract for a pair of previous/next date controls: callers set each side's text and visibility,
 * toggle its enabled arrow style, and can fetch the underlying views.
 */
package com.sankuai.moviepro.views.customviews.dateview.listener;

import android.view.View;

public interface DateNavigator {

    /**
     * 设置向后的文案
     *
     * @param showNext 是否显示
     * @param nextText 文案
     */
    void setNextText(boolean showNext, String nextText);

    void setPreText(boolean showPre , String preText);

    //设置向前是否可用
    void setPreEnabled(boolean active);

    void setNextEnabled(boolean active);

    View getNextView();

    View getPreView();
}
