/*
 * Connects ActionBarCustomView's fields to views looked up by id in the inflated layout and sends
 * back and right-icon clicks to onViewClicked. The constructor fails if any required view is
 * missing or has the wrong type. It keeps the back and right views so that unbind can detach their
 * listeners. unbind clears the target's view fields and those listeners, and it can run only once.
 */
package com.sankuai.moviepro.views.custom_views.common;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;

public class ActionBarCustomView_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Cleared by unbind; null here marks the binding as already released.
     */
    public ActionBarCustomView target;
    /**
     * Held only so unbind can remove the listeners set in the constructor.
     */
    public View backView;
    public View rightView;

    public ActionBarCustomView_ViewBinding(ActionBarCustomView target, View source) {
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "62d999c39ccbd0b7d76dc8119d2a2569", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "62d999c39ccbd0b7d76dc8119d2a2569");
            return;
        }
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        backView = view;
        // Debounced listener, so rapid repeated taps on back do not reach onViewClicked more than
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The remaining views have no click bindings, only field assignments.
        target.tvBackText = Utils.findRequiredViewAsType(source, R.id.tv_back_text, "field 'tvBackText'", TextView.class);
        target.ivTitleImg = Utils.findRequiredViewAsType(source, R.id.iv_title_img, "field 'ivTitleImg'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_right1, "field 'ivRight1' and method 'onViewClicked'");
        target.ivRight1 = Utils.castView(view, R.id.iv_right1, "field 'ivRight1'", ImageView.class);
        rightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
        target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    }

    @Override
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ef1b355f1b1e4f6b7833f3fff1bf6c95", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ef1b355f1b1e4f6b7833f3fff1bf6c95");
            return;
        }
        ActionBarCustomView target = this.target;
        // A second unbind throws, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvBackText = null;
        target.ivTitleImg = null;
        target.tvTitle = null;
        target.ivRight1 = null;
        target.llRight = null;
        target.viewLine = null;

        // Listeners are removed so the views no longer call into the target after unbinding.
        backView.setOnClickListener(null);
        backView = null;
        rightView.setOnClickListener(null);
        rightView = null;
    }
}
