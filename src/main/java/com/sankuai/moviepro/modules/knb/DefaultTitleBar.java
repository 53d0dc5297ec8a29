package com.sankuai.moviepro.modules.knb;

import android.content.Context;
import android.graphics.Color;

import com.sankuai.moviepro.R;

/**
 * The title bar of the pro web pages: the container's bar with a dark title; the bar itself is the
 * web_title_bar view the host screen sizes.
 */
public class DefaultTitleBar extends com.dianping.titans.widget.b {
    public DefaultTitleBar(Context context) {
        super(context);
        setId(R.id.web_title_bar);
        g_3.setTextColor(Color.BLACK);
    }
}
