/*
 * Round image view whose setAlpha override discards every request, so calls to setAlpha leave the
 * view's transparency as it was.
 */
package com.sankuai.moviepro.views.customviews.textview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.views.customviews.RoundImageView;

public class PhotoBrowserImageView extends RoundImageView {
    public static ChangeQuickRedirect changeQuickRedirect;

    public PhotoBrowserImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context,attrs}, this, changeQuickRedirect, 12034017)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, 12034017);
        }
    }
    /**
     * The override neither stores the value nor calls super, so the earlier alpha stays in effect.
     */
    @Override
    public void setAlpha(float alpha) {
        // alpha 变化被忽略
    }
}
