/*
 * Connects a UserProfileActionBar to its child views. The constructor finds five views by id in
 * source and stores them in the target's fields, then gives the two action texts and the home view
 * click listeners that call target.onClick. Those three views are kept in fields so unbind can
 * remove their listeners and drop every reference. unbind works once: a second call finds target
 * null and throws IllegalStateException.
 */
package com.sankuai.moviepro.modules.actionbar;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;

public class UserProfileActionBar_ViewBinding<T extends UserProfileActionBar> implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    protected T target;

    private View redActionView;
    private View whiteActionView;
    private View homeView;

    /**
     * findRequiredView and findRequiredViewAsType throw when an id is missing from source or the
     * view has the wrong type. The quoted strings name the field or method in that error.
     */
    public UserProfileActionBar_ViewBinding(T target, View source) {
        this.target = target;

        target.ivRedBack = Utils.findRequiredViewAsType(source, R.id.iv_red_back, "field 'ivRedBack'", ImageView.class);
        target.ivWhiteBack = Utils.findRequiredViewAsType(source, R.id.iv_white_back, "field 'ivWhiteBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        View view;
        // The view is needed both as a field and for a listener, so it is fetched once with
        // findRequiredView and then cast for the field.
        view = Utils.findRequiredView(source, R.id.tv_red_action, "field 'tvRedAction' and method 'onClick'");
        target.tvRedAction = Utils.castView(view, R.id.tv_red_action, "field 'tvRedAction'", TextView.class);
        redActionView = view;
        // DebouncingOnClickListener ignores further clicks for a short moment after one is
        // handled, so a quick double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {

            public void doClick(View clickedView) {
                if (PatchProxy.isSupport(new Object[]{clickedView},this,changeQuickRedirect,false,11261,new Class[]{View.class},void.class)){
                    PatchProxy.accessDispatch(new Object[]{clickedView},this,changeQuickRedirect,false,11261,new Class[]{View.class},void.class);
                }else {
                    target.onClick(clickedView);
                }

            }
        });
        view = Utils.findRequiredView(source, R.id.tv_white_action, "field 'tvWhiteAction' and method 'onClick'");
        target.tvWhiteAction = Utils.castView(view, R.id.tv_white_action, "field 'tvWhiteAction'", TextView.class);
        whiteActionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            public void doClick(View clickedView) {
                if (PatchProxy.isSupport(new Object[]{clickedView},this,changeQuickRedirect,false,11264,new Class[]{View.class},void.class)){
                    PatchProxy.accessDispatch(new Object[]{clickedView},this,changeQuickRedirect,false,11264,new Class[]{View.class},void.class);
                }else {
                    target.onClick(clickedView);
                }

            }
        });
        // home is not stored on the target, since it only needs a listener; the lookup message
        // therefore names just the method.
        view = Utils.findRequiredView(source, R.id.home, "method 'onClick'");
        homeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            public void doClick(View clickedView) {
                if (PatchProxy.isSupport(new Object[]{clickedView},this,changeQuickRedirect,false,11263,new Class[]{View.class},void.class)){
                    PatchProxy.accessDispatch(new Object[]{clickedView},this,changeQuickRedirect,false,11263,new Class[]{View.class},void.class);
                }else {
                    target.onClick(clickedView);
                }

            }
        });
    }

    @Override
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0],this,changeQuickRedirect,false,11259,new Class[0],void.class)){
            PatchProxy.accessDispatch(new Object[0],this,changeQuickRedirect,false,11259,new Class[0],void.class);
        }else {
            T target = this.target;
            // Guards against a second unbind, because the first one sets target to null.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            target.ivRedBack = null;
            target.ivWhiteBack = null;
            target.tvTitle = null;
            target.tvRedAction = null;
            target.tvWhiteAction = null;

            // Listeners are removed before the fields are cleared. Each anonymous listener holds
            // the target, so leaving them on the views would keep the target reachable.
            redActionView.setOnClickListener(null);
            redActionView = null;
            whiteActionView.setOnClickListener(null);
            whiteActionView = null;
            homeView.setOnClickListener(null);
            homeView = null;

            this.target = null;
        }
    }
}
