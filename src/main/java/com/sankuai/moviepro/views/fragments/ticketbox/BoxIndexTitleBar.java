/*
 * Title bar built on BaseTitleBar whose centre content comes from the d() hook. That hook creates
 * a MoviePortraitHeader and stores it in portraitHeader. The header inflates a two-tab layout,
 * gives the two tabs fixed selected and unselected colours, and forwards clicks on the forecast
 * tab to an OnActionBarClickListener. Callers obtain the bar through create(), which passes the
 * listener to the header, and later set both tab labels through setTitles.
 */
package com.sankuai.moviepro.views.fragments.ticketbox;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dianping.titans.widget.BaseTitleBar;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;

import org.json.JSONObject;

/**
 * 用于票房指数、预测的titleBar
 */
public class BoxIndexTitleBar extends BaseTitleBar {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Has no initializer, so a value assigned through d() while the superclass constructor is
     * running is not reset when this class's own field setup runs.
     */
    MoviePortraitHeader portraitHeader;

    /**
     * Override of BaseTitleBar's d(); it supplies a fresh MoviePortraitHeader, which is also
     * stored in portraitHeader.
     */
    @Override
    public BaseTitleBar.a_2 d() {
        return createPortraitHeader();
    }

    /**
     * Private so that bars carrying a listener are made through create(). The listener reaches the
     * header only if portraitHeader was already set when super(context) returned.
     */
    private BoxIndexTitleBar(Context context, OnActionBarClickListener onActionBarClickListener) {
        super(context);
        setBackgroundColor(Color.parseColor("#ffffff"));
        if (this.portraitHeader != null) {
            this.portraitHeader.setOnActionBarClickListener(onActionBarClickListener);
        }
    }

    /**
     * Factory for bars whose forecast tab forwards clicks to the given listener; a null listener
     * leaves clicks ignored.
     */
    public static BoxIndexTitleBar create(Context context, OnActionBarClickListener listener) {
        if (PatchProxy.isSupport(new Object[]{context, listener}, null, changeQuickRedirect, true, 15088, new Class[]{Context.class, OnActionBarClickListener.class}, BoxIndexTitleBar.class)) {
            return (BoxIndexTitleBar) PatchProxy.accessDispatch(new Object[]{context, listener}, null, changeQuickRedirect, true, 15088, new Class[]{Context.class, OnActionBarClickListener.class}, BoxIndexTitleBar.class);
        } else {
            BoxIndexTitleBar titleBar = new BoxIndexTitleBar(context, listener);
            return titleBar;
        }
    }

    /**
     * Layout-inflation constructor; no listener is passed on here, so clicks on the forecast tab
     * have no effect for bars built this way.
     */
    public BoxIndexTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Each call builds a new header and replaces the stored one, so setTitles affects only the
     * most recent header.
     */
    public MoviePortraitHeader createPortraitHeader() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 15089, new Class[0], MoviePortraitHeader.class)) {
            return (MoviePortraitHeader) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 15089, new Class[0], MoviePortraitHeader.class);
        } else {
            portraitHeader = new MoviePortraitHeader(getContext());
            return portraitHeader;
        }
    }

    /**
     * Requires that portraitHeader has been created; title1 goes to the forecast tab and title2 to
     * the index tab.
     */
    public void setTitles(String title1, String title2) {
        if (PatchProxy.isSupport(new Object[]{title1, title2}, this, changeQuickRedirect, false, 15090, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{title1, title2}, this, changeQuickRedirect, false, 15090, new Class[]{String.class, String.class}, Void.TYPE);
        } else {
            portraitHeader.setTitles(title1, title2);
        }
    }

    /**
     * Centre content of the title bar. It holds the two tab views found in box_forecast_titlebar
     * and the listener for clicks on the forecast tab.
     */
    private class MoviePortraitHeader extends RelativeLayout implements View.OnClickListener, BaseTitleBar.a_2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        TextView forecastTab;
        TextView indexTab;
        LinearLayout tabLayout;
        OnActionBarClickListener actionBarListener;

        /**
         * The layout must be inflated into this view before initViews runs, because initViews
         * looks up the tabs by id.
         */
        public MoviePortraitHeader(Context context) {
            super(context);
            inflate(getContext(), R.layout.box_forecast_titlebar, this);
            setGravity(Gravity.CENTER);
            initViews();
        }

        private void initViews() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 15190, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 15190, new Class[0], Void.TYPE);
            } else {
                forecastTab = (TextView) findViewById(R.id.box_forecast);
                indexTab = (TextView) findViewById(R.id.box_index);
                tabLayout = (LinearLayout) findViewById(R.id.tab_layout);
                refreshTabColors();
                // Only the forecast tab gets a click listener; the index tab is not made clickable
                // here.
                forecastTab.setOnClickListener(this);
            }
        }

        public void setTitles(String title1, String title2) {
            if (PatchProxy.isSupport(new Object[]{title1, title2}, this, changeQuickRedirect, false, 15191, new Class[]{String.class, String.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{title1, title2}, this, changeQuickRedirect, false, 15191, new Class[]{String.class, String.class}, Void.TYPE);
            } else {
                forecastTab.setText(title1);
                indexTab.setText(title2);
            }
        }

        /**
         * Always applies the same state: the forecast tab is selected with hex_EF4238 text, and
         * the index tab is unselected with a hex_EF4238 background and hex_ffffff text.
         */
        public void refreshTabColors() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 15192, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 15192, new Class[0], Void.TYPE);
            } else {
                forecastTab.setTextColor(getResources().getColor(R.color.hex_EF4238));
                indexTab.setBackgroundColor(getResources().getColor(R.color.hex_EF4238));
                indexTab.setTextColor(getResources().getColor(R.color.hex_ffffff));
                forecastTab.setSelected(true);
                indexTab.setSelected(false);
            }
        }


        public void setOnActionBarClickListener(OnActionBarClickListener actionBarListener) {
            this.actionBarListener = actionBarListener;
        }


        /**
         * Returns an empty title, and setTitleText below ignores its input, because the labels are
         * set only through setTitles.
         */
        @Override
        public String getTitleText() {
            return "";
        }

        @Override
        public void setTitleText(String title) {
            // do nothing but to implement full methods
        }

        @Override
        public int getCalculatedWidth() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 15193, new Class[0], Integer.TYPE)) {
                return (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 15193, new Class[0], Integer.TYPE);
            }
            // Reports a fixed width of 200 dp, converted to pixels for the current screen density.
            return DensityUtils.dp2px(200.0F);
        }

        @Override
        public void setTitleContentParams(JSONObject params) {
            // do nothing but to implement full methods
        }

        @Override
        public void onClick(View v) {
            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 15194, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 15194, new Class[]{View.class}, Void.TYPE);
            } else {
                // Only the box_forecast id is handled, and only when a listener is set; clicks
                // from any other view fall through.
                switch (v.getId()) {
                    case R.id.box_forecast: {
                        if (this.actionBarListener != null) {
                            this.actionBarListener.onActionBarClick();
                        }
                    }
                    break;
                }
            }
        }
    }

    public interface OnActionBarClickListener {
        void onActionBarClick();
    }
}
