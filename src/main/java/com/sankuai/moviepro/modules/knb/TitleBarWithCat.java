/*
 * Supplies a title bar for a web container whose title area is a custom view: the bar's d override
 * builds a TitleWithIcon, a FrameLayout inflated from titlebar_with_cat that holds a title
 * TextView and an icon ImageView. Titles passed to setTitleText are rendered as HTML on one
 * centered line that is ellipsized at the end. The icon is made visible only once a non-empty
 * title has been set. Guarded methods first ask PatchProxy about their method id and, when it
 * reports support, hand the call to PatchProxy.accessDispatch instead of running the body.
 */
package com.sankuai.moviepro.modules.knb;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dianping.titans.widget.BaseTitleBar;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.config.ScreenConfig;

import org.json.JSONObject;

public class TitleBarWithCat extends BaseTitleBar {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Only this constructor sets the light grey background; the attribute-set constructor leaves
     * the background to the superclass.
     */
    public TitleBarWithCat(Context context) {
        super(context);
        setBackgroundColor(Color.parseColor("#f9f9f9"));
    }

    public TitleBarWithCat(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public a_2 d() {
        // When PatchProxy reports support for method id 12362, its result is returned and no
        // TitleWithIcon is built.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 12362, new Class[0], a_2.class)) {
            return (a_2) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 12362, new Class[0], a_2.class);
        }
        return new TitleWithIcon(getContext());
    }

    /**
     * Fills the parent's width and wraps its height, and registers itself as its own click
     * listener.
     */
    public static class TitleWithIcon extends FrameLayout implements View.OnClickListener, a_2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        private TextView titleView;
        private ImageView iconView;

        public TitleWithIcon(Context context) {
            super(context);
            // Inflates into this frame, so the title and icon lookups below must come after this
            // call.
            inflate(getContext(), R.layout.titlebar_with_cat, this);
            titleView = (TextView) findViewById(R.id.title);
            iconView = (ImageView) findViewById(R.id.icon);
            setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // Color 0 makes the content container fully transparent, so the title bar's own
            // background shows through.
            findViewById(R.id.ll_content).setBackgroundColor(0);
            titleView.setSingleLine(true);
            titleView.setEllipsize(TextUtils.TruncateAt.END);
            titleView.setGravity(Gravity.CENTER);
            setOnClickListener(this);
        }

        @Override
        public void setTitleText(String title) {
            if (PatchProxy.isSupport(new Object[]{title}, this, changeQuickRedirect, false, 12361, new Class[]{String.class}, void.class)) {
                PatchProxy.accessDispatch(new Object[]{title}, this, changeQuickRedirect, false, 12361, new Class[]{String.class}, void.class);
                return;
            }
            // A null or empty title is ignored, which leaves the previous text and the icon's
            // visibility unchanged.
            if (!TextUtils.isEmpty(title)) {
                // Any failure while parsing the HTML or setting the text is swallowed; if setText
                // throws, the icon keeps its previous visibility.
                try {
                    titleView.setText(Html.fromHtml(title));
                    iconView.setVisibility(VISIBLE);
                } catch (Throwable thr) {
                }
            }
        }

        @Override
        public String getTitleText() {
            return "";
        }

        @Override
        public int getCalculatedWidth() {
            // Reports the full screen width from ScreenConfig, whatever the measured size of the
            // text.
            return ScreenConfig.screenWidth;
        }

        @Override
        public void setTitleContentParams(JSONObject jsonObject) {

        }

        @Override
        public void onClick(View v) {

        }
    }
}
