/*
 * Provides a red title bar whose middle area is a search entry instead of a title. The d override
 * builds a SearchTitle from layout_info_search, and a tap anywhere on that view opens
 * SearchActivity. Both constructors apply the same red background. The a override runs the
 * superclass version first and then hides g_3. SearchTitle ignores title text and reports its
 * width as the full screen width.
 */
package com.sankuai.moviepro.modules.knb;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dianping.titans.widget.BaseTitleBar;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.config.ScreenConfig;
import com.sankuai.moviepro.modules.analytics.AnalyticsTracker;
import com.sankuai.moviepro.views.activities.search.SearchActivity;

import org.json.JSONObject;

public class ZYFWTitleBar extends BaseTitleBar {
    public static ChangeQuickRedirect changeQuickRedirect;

    public ZYFWTitleBar(Context context) {
        super(context);
        setBackgroundColor(Color.parseColor("#f03d37"));
    }

    public ZYFWTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.parseColor("#f03d37"));
    }

    @Override
    public void a() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 12374, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 12374, new Class[0], Void.TYPE);
            return;
        }
        // Calling super.a() first means the GONE set on the next line is the last visibility
        // change this method makes to g_3.
        super.a();
        g_3.setVisibility(GONE);
    }

    @Override
    public a_2 d() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 12375, new Class[0], a_2.class)) {
            return (a_2) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 12375, new Class[0], a_2.class);
        }
        return new SearchTitle(getContext());
    }

    public static class SearchTitle extends FrameLayout implements View.OnClickListener, a_2 {
        public static ChangeQuickRedirect changeQuickRedirect;

        public SearchTitle(Context context) {
            super(context);
            // The search layout is inflated into this frame, and ll_content's background is then
            // set to color 0 so it is transparent over the red bar.
            inflate(getContext(), R.layout.layout_info_search, this);
            setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            findViewById(R.id.ll_content).setBackgroundColor(0);
            // The whole frame is the click target, so a tap anywhere on the search area reaches
            // onClick below.
            setOnClickListener(this);
        }

        @Override
        public void setTitleText(String title) {
        }

        @Override
        public String getTitleText() {
            return "";
        }

        @Override
        public int getCalculatedWidth() {
            return ScreenConfig.screenWidth;
        }

        @Override
        public void setTitleContentParams(JSONObject jsonObject) {

        }

        @Override
        public void onClick(View view) {
            if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 12366, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 12366, new Class[]{View.class}, Void.TYPE);
                return;
            }
            // The analytics event is logged only when KNBZyfwFragment.currentTab is 0, but the
            // search screen opens for every tab.
            if (KNBZyfwFragment.currentTab == 0) {
                AnalyticsTracker.logEvent("b_xxw560j9");
            }
            // Starts SearchActivity with an explicit intent from this view's context.
            getContext().startActivity(new Intent(getContext(), SearchActivity.class));
        }
    }
}
