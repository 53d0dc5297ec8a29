/*
 * A rounded, centered banner for a network error message. The constructor inflates layout zy into
 * this LinearLayout and keeps its c25 TextView in textView. It then paints a gradient background
 * in color hi with corner radius 20. setText later writes into that TextView.
 */
package com.sankuai.moviepro.views.customviews.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.customviews.textview.GradientShapeDrawable;

public class MovieNetworkErrorView extends LinearLayout {
    /**
     * Read by every PatchProxy.isSupport check below; when a check succeeds, the arguments go to
     * accessDispatch and the rest of the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public TextView textView;

    public MovieNetworkErrorView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, 4180201)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, 4180201);
            return;
        }
        initViews();
    }

    public final void initViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 16228652)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 16228652);
            return;
        }
        inflate(getContext(), R.layout.zy, this);
        // textView stays null if the inflated layout has no c25 view, which is why setText checks
        // for null before writing.
        textView = findViewById(R.id.c25);
        setGravity(Gravity.CENTER);
        setBackground(new GradientShapeDrawable.GradientShapeBuilder()
                .setColor(getResources().getColor(R.color.hi))
                .setCornerRadius(20)
                .build());
    }

    public void setText(String text) {
        if (PatchProxy.isSupport(new Object[]{text}, this, changeQuickRedirect, 1878095)) {
            PatchProxy.accessDispatch(new Object[]{text}, this, changeQuickRedirect, 1878095);
            return;
        }
        if (textView != null) {
            textView.setText(text);
        }
    }

}
