/*
 * Binds ActionBarCustomView's six view fields and wires the back and right icons to onViewClicked;
 * unbind later undoes both. The two clickable views are also kept in backView and rightView,
 * because unbind must detach their listeners after the target's fields have been nulled. Each
 * listener is a DebouncingOnClickListener, so rapid repeat taps are filtered out before they reach
 * the target.
 */
package com.sankuai.moviepro.views.customviews.common;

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
    public ActionBarCustomView target;
    public View backView;
    public View rightView;

    public ActionBarCustomView_ViewBinding(final ActionBarCustomView target, View source) {
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, 11947986)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, 11947986);
            return;
        }
        this.target = target;
        View view;
        // A single lookup serves both the field and the click method. The description names both
        // uses so that a missing id reports each of them.
        view = Utils.findRequiredView(source, R.id.acn, "field 'ivBack' and method 'onViewClicked'");
        // castView checks that the found view is an ImageView and throws with the field name if it
        // is not.
        target.ivBack = Utils.castView(view, R.id.acn, "field 'ivBack'", ImageView.class);
        backView = view;
        // The listener captures the final target and passes it the tapped view. The id check in
        // onViewClicked then picks the branch.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvBackText = Utils.findRequiredViewAsType(source, R.id.bud, "field 'tvBackText'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // The right icon gets the same find, cast, keep and listen sequence as the back icon, and
        // its clicks reach the same handler.
        view = Utils.findRequiredView(source, R.id.afr, "field 'ivRight1' and method 'onViewClicked'");
        target.ivRight1 = Utils.castView(view, R.id.afr, "field 'ivRight1'", ImageView.class);
        rightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llRight = Utils.findRequiredViewAsType(source, R.id.aol, "field 'llRight'", LinearLayout.class);
        // viewLine is typed as plain View, so the lookup needs no cast.
        target.viewLine = Utils.findRequiredView(source, R.id.cc4, "field 'viewLine'");
    }

    @Override
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 12234263)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 12234263);
            return;
        }
        ActionBarCustomView target = this.target;
        // A second unbind throws, because the first call already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvBackText = null;
        target.tvTitle = null;
        target.ivRight1 = null;
        target.llRight = null;
        target.viewLine = null;

        // The clickable views are still reachable here through backView and rightView after the
        // target's fields are cleared. Removing their listeners drops the listeners' hold on the
        // target.
        backView.setOnClickListener(null);
        backView = null;
        rightView.setOnClickListener(null);
        rightView = null;
    }
}
