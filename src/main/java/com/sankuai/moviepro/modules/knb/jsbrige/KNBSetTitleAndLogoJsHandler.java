/*
 * Reads the bridge call's argument JSON into KnbTitleData and applies it to the title bar of the
 * hosting activity. exec parses the arguments and stops when parsing yields nothing or no activity
 * is attached; otherwise it hands both to setTitleAndLogo. That method changes the bar only when
 * the activity implements TitleBarProvider and supplies a CustomTitleBar. The title text and
 * color, the right icon and the right-hand text button are each updated on their own, so a missing
 * view or an empty field skips only that part. Only a tap on the right-hand button reports back to
 * the page, through jsCallback.
 */
package com.sankuai.moviepro.modules.knb.jsbrige;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dianping.titans.js.jshandler.BaseJsHandler;
import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.modules.knb.common.TitleBarProvider;
import com.sankuai.moviepro.modules.knb.common.titltbar.CustomTitleBar;
import com.sankuai.moviepro.modules.knb.jsbrige.data.KnbTitleData;
import com.sankuai.titans.protocol.webcompat.elements.ITitleBarButton;

import org.json.JSONException;
import org.json.JSONObject;

public class KNBSetTitleAndLogoJsHandler extends BaseJsHandler {
    /**
     * Static hook read by every PatchProxy check in this class; when PatchProxy reports support
     * for a method, the call and its arguments are dispatched through PatchProxy and the rest of
     * that method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds the parsed arguments on the handler, so they stay readable after exec returns.
     */
    public KnbTitleData knbTitleData;

    @Override
    public void exec() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 7266586)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 7266586);
            return;
        }

        try {
            // A parse failure is caught and printed and leaves the field unchanged; if it is still
            // null, the check below ends the call with no callback.
            knbTitleData = new Gson().fromJson(this.jsBean().argsJson.toString(),KnbTitleData.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (knbTitleData == null) {
            return;
        }

        // Without an activity there is no title bar to reach, so the call ends quietly.
        Activity activity = jsHost().getActivity();

        if (activity == null || knbTitleData == null) {
            return;
        }

        setTitleAndLogo(activity, knbTitleData);
    }

    /**
     * 设置头部数据
     *
     * @param activity     activity
     * @param knbTitleData data
     */
    private void setTitleAndLogo(Activity activity, KnbTitleData knbTitleData) {
        if (PatchProxy.isSupport(new Object[]{activity, knbTitleData}, this, changeQuickRedirect, 1855617)) {
            PatchProxy.accessDispatch(new Object[]{activity, knbTitleData}, this, changeQuickRedirect, 1855617);
            return;
        }
        String logo = knbTitleData.icon;
        String color = knbTitleData.color;
        String title = knbTitleData.title;
        if (activity instanceof TitleBarProvider) {
            CustomTitleBar customTitleBar = ((TitleBarProvider) activity).getTitleBar();
            if (customTitleBar == null) {
                return;
            }
            TextView titleTv = customTitleBar.findViewById(R.id.title);
            // The view with id a__ is used as the right icon; either lookup may give null when the
            // bar's layout lacks that id, and the null checks below then skip that view.
            ImageView rightIcon = customTitleBar.findViewById(R.id.a__);
            if (titleTv != null) {
                // An empty title or color leaves the current text or color as it is.
                // Color.parseColor throws on a malformed value such as "#12", and such a value
                // leaves the current color as it is.
                if (!TextUtils.isEmpty(title)) {
                    titleTv.setText(title);
                }
                if (!TextUtils.isEmpty(color)) {
                    try {
                        titleTv.setTextColor(Color.parseColor(color));
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                    }
                }
            }
            if (rightIcon != null) {
                // A non-empty icon value makes the icon visible; only "logo" and "red_logo" swap
                // the drawable, so any other non-empty value shows the icon with the image it
                // already had. An empty or missing value hides it with GONE, which also frees its
                // space in the bar.
                if (!TextUtils.isEmpty(logo)) {
                    rightIcon.setVisibility(View.VISIBLE);
                    if ("logo".equals(logo)) {
                        rightIcon.setImageResource(R.drawable.agm);
                    } else if ("red_logo".equals(logo)) {
                        rightIcon.setImageResource(R.drawable.ah4);
                    }
                } else {
                    rightIcon.setVisibility(View.GONE);
                }
            }

            //设置右边按钮
            if (!TextUtils.isEmpty(knbTitleData.rrText)) {
                ITitleBarButton rrButton = customTitleBar.getTitleRRBtn();
                if (!TextUtils.isEmpty(knbTitleData.rrTextColor)) {
                    try {
                        rrButton.setTextColor(Color.parseColor(knbTitleData.rrTextColor));
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                    }
                }
                int size = knbTitleData.rrTextSize;
                // Zero or a negative size keeps the button's current text size.
                if (size > 0) {
                    rrButton.setTextSize(size);
                }
                rrButton.setText(knbTitleData.rrText);
                // Each tap sends {"status":"action","click_item":"rrButton"} back to the page that
                // made this call.
                rrButton.setOnClickListener(v -> {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, 9243174)) {
                        PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, 9243174);
                        return;
                    }
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("status", "action");
                        jsonObject.put("click_item", "rrButton");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    jsCallback(jsonObject);
                });
            }
        }

    }

    @Override
    public String getSignature() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 3491615)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 3491615);
        }
        return "VLL5fSePO6e+d+is5fvPqzUJSdH00doff2oyjZzp04EzuHjvhB/51tnR1+lGEPnCLcbcKuTqeAuK+5qiSF0v5Q==";
    }
}
