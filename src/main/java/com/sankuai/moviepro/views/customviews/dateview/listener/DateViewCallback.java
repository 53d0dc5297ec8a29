package com.sankuai.moviepro.views.customviews.dateview.listener;

import android.view.View;

/**
 * The arrows of a date bar as DateController drives them: their texts, their enabled styles and
 * the views it listens to.
 */
public interface DateViewCallback {
    void setNextText(boolean show, String text);

    void setPreText(boolean show, String text);

    void updateNextDateStyle(boolean enabled);

    void updatePreDateStyle(boolean enabled);

    View getNextView();

    View getPreView();
}
