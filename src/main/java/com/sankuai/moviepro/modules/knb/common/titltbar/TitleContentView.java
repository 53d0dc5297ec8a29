/*
 * Serves as the title area for the web title bar: a FrameLayout that inflates a layout and styles
 * its title TextView as one centred 16sp line with an end ellipsis. Page titles are shown as HTML.
 * Most ITitleContent hooks here do nothing or return a fixed value, so image titles, listeners and
 * parameters passed in have no effect. setTitleText is the only method that changes what is shown.
 */
package com.sankuai.moviepro.modules.knb.common.titltbar;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.config.AppConfig;
import com.sankuai.titans.protocol.webcompat.elements.ITitleContent;
import com.sankuai.titans.protocol.webcompat.elements.OnTitleBarEventListener;

import org.json.JSONObject;

public class TitleContentView extends FrameLayout implements ITitleContent, View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public TextView titleView;

    @Override
    public void setOnTitleClickListener(View.OnClickListener onClickListener) {
    }

    @Override
    public void setOnTitleBarEventListener(OnTitleBarEventListener onTitleBarEventListener) {
    }

    @Override
    public void setTitleImageLayout(int i, int i2) {
    }

    @Override
    public void setTitleContentParams(JSONObject jSONObject) {
    }

    @Override
    public boolean isDetachedFromWindow() {
        return false;
    }

    @Override
    public int getCalculatedWidth() {
        // Reports the whole screen width from AppConfig, not this view's own measured width.
        return AppConfig.screenWidth;
    }

    @Override
    public ITitleContent.IImageTitleInterceptor getImageTitleInterceptor() {
        return null;
    }

    @Override
    public void setImageTitleInterceptor(ITitleContent.IImageTitleInterceptor iImageTitleInterceptor) {
    }

    @Override
    public boolean setTitleImage(Bitmap bitmap) {
        return false;
    }

    @Override
    public void runOnUiThread(Runnable runnable) {
    }

    public TitleContentView(Context context) {
        super(context);
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 16352220)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 16352220);
            // This early return leaves titleView null, which is why setTitleText checks it.
            return;
        }
        // Inflating with this as the root attaches the layout's views as children, so the
        // findViewById calls that follow can reach them.
        FrameLayout.inflate(context, R.layout.a_n, this);
        TextView textView = (TextView) findViewById(R.id.title);
        this.titleView = textView;
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Colour 0 is fully transparent, which clears that view's background.
        findViewById(R.id.am3).setBackgroundColor(0);
        this.titleView.setSingleLine(true);
        // The float overload of setTextSize uses scaled-pixel units.
        this.titleView.setTextSize(16.0f);
        this.titleView.setEllipsize(TextUtils.TruncateAt.END);
        this.titleView.setGravity(Gravity.CENTER);
        setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public void setTitleText(String titleText) {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{titleText}, this, changeQuickRedirect2, 9067354)) {
            PatchProxy.accessDispatch(new Object[]{titleText}, this, changeQuickRedirect2, 9067354);
        } else if (!TextUtils.isEmpty(titleText) && this.titleView != null && !titleText.equals("网页无法打开")) {
            this.titleView.setText(Html.fromHtml(titleText));
        }
    }

    @Override
    public String getTitleText() {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect2, 3825576)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect2, 3825576);
        }
        // Unless a replacement is dispatched, this returns an empty string, not the text given to
        // setTitleText.
        return "";
    }
}
