/*
 * Shows a network error panel with a rounded, translucent dark background that opens the system
 * Wi-Fi settings when tapped. All three constructors end in init, so the layout, background and
 * click handler are the same however the view is created.
 */
package com.sankuai.moviepro.views.custom_views.common;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.customviews.textview.GradientShapeDrawable;

public class MovieNetworkErrorView extends ConstraintLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    public MovieNetworkErrorView(Context context) {
        super(context);
        init();
    }

    public MovieNetworkErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MovieNetworkErrorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.movie_network_error_layout, this);

        // The background is a GradientShapeDrawable with corner radius 20 and the hex_66000000
        // color, replacing any background set from XML attributes.
        setBackground(new GradientShapeDrawable.GradientShapeBuilder().setColor(getResources().getColor(R.color.hex_66000000)).setCornerRadius(20).build());
        //点击跳转系统网络设置页面，让用户去自己设置网络
        setOnClickListener(new OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                // The intent names only the Wi-Fi settings action, so the system resolves which
                // screen opens, and it is started from the view's context.
                getContext().startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
            }
        });
    }
}
