/*
 * Hosts a page whose layout has a top view sized to the status bar, and connects it to
 * JsHandlerFactory. On each create it registers SelectCalendarJsHandler under two names. When its
 * tab is selected again, it publishes a JSON notification through JsHandlerFactory.
 */
package com.sankuai.moviepro.views.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dianping.titans.js.JsHandlerFactory;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.config.AppConfig;
import com.sankuai.moviepro.modules.knb.jsbrige.SelectCalendarJsHandler;
import com.sankuai.moviepro.views.fragments.ticketbox.PageListCallback;

import org.json.JSONException;
import org.json.JSONObject;

public class PublicityContainerFragment extends Fragment implements PageListCallback {
    /**
     * While null, each method runs its own body; otherwise a supported call is handed to
     * PatchProxy.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, 3167017)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, 3167017);
            return;
        }

        super.onCreate(savedInstanceState);
        // Registration runs on every onCreate, so a recreated fragment registers the same names
        // again. The second call also passes an extra string argument along with the name and
        // class.
        JsHandlerFactory.registerJsHandler("selectCalendar", SelectCalendarJsHandler.class);
        JsHandlerFactory.registerJsHandler("moviepro.selectCalendar",
                "CXEOOWM6plIT8RWW46a4eZRaDymxHIblJ4I1QVlu6xrH3i95mDnovssfkD7+5I/onAiqzEaplCumYt61U2bbeg==",
                SelectCalendarJsHandler.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, 14778443)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState},
                    this, changeQuickRedirect, 14778443);
        }

        View view = inflater.inflate(R.layout.nd, container, false);
        View barView = view.findViewById(R.id.hx);
        // The view found by R.id.hx takes its height from AppConfig.statusBarHeight, set on its
        // existing layout params before the view is returned.
        barView.getLayoutParams().height = AppConfig.statusBarHeight;
        return view;
    }

    @Override
    public void onTabReselected() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 6760265)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 6760265);
            return;
        }

        try {
            // Builds {"action": "com.maoyanpro.notification.tabbar.clickSameTab", "data":
            // {"tabId": 5}}, with o nested inside o2 as the data object.
            JSONObject o2 = new JSONObject();
            JSONObject o = new JSONObject();
            o.put("tabId", 5);
            o2.put("action", "com.maoyanpro.notification.tabbar.clickSameTab");
            o2.put("data", o);
            JsHandlerFactory.publish(o2);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
