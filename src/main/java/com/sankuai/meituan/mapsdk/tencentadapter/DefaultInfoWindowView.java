/*
 * Inflates the adapter's default info-window layout into this FrameLayout and keeps its title and
 * snippet TextViews, which the two setters then fill.
 */
package com.sankuai.meituan.mapsdk.tencentadapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

public class DefaultInfoWindowView extends FrameLayout {
  public DefaultInfoWindowView(Context context) {
    super(context);
    LayoutInflater.from(context).inflate(
        com.meituan.sankuai.mapsdk.tencentadapter.R.layout.mapsdk_default_info_window_view,
        this);
    titleView = (TextView) findViewById(com.meituan.sankuai.mapsdk.tencentadapter.R.id.title);
    snippetView = (TextView) findViewById(com.meituan.sankuai.mapsdk.tencentadapter.R.id.snippet);
  }

  public TextView titleView;
  public TextView snippetView;

  public void setSnippet(CharSequence snippet) {
    // A null or empty snippet hides the view with GONE, so it takes no space. Otherwise the view
    // is made visible again, because an earlier empty call may have hidden it.
    if (TextUtils.isEmpty(snippet)) {
      snippetView.setVisibility(GONE);
    } else {
      snippetView.setVisibility(VISIBLE);
      snippetView.setText(snippet);
    }
  }

  public void setTitle(CharSequence title) {
    // Unlike the snippet, the title is never hidden; an empty or null title only clears its text.
    if (TextUtils.isEmpty(title)) {
      titleView.setText("");
    } else {
      titleView.setText(title);
    }
  }
}
