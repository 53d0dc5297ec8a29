/*
 * Connects a TopBarBlock's three view fields and its two click handlers to views found by id under
 * the given root, and undoes both on unbind. The clickable views are kept in their own fields so
 * that unbind can remove their listeners after the block's fields are cleared. Every lookup is
 * required, so a missing id makes construction fail with a message naming the field and the
 * method.
 */
package com.sankuai.moviepro.views.block;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;

public class TopBarBlock_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public TopBarBlock target;
    public View leftClickView;
    public View rightClickView;

    public TopBarBlock_ViewBinding(TopBarBlock topBarBlock, View view) {
        Object[] objArr = {topBarBlock, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 16268929)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 16268929);
            return;
        }
        this.target = topBarBlock;
        // One lookup serves both the field and the click handler, and castView then checks that
        // the view is an ImageView.
        View tvLeftView = Utils.findRequiredView(view, R.id.c0a, "field 'tvLeft' and method 'leftClick'");
        topBarBlock.tvLeft = Utils.castView(tvLeftView, R.id.c0a, "field 'tvLeft'", ImageView.class);
        this.leftClickView = tvLeftView;
        // ButterKnife's DebouncingOnClickListener drops clicks that follow too closely on an
        // earlier one, so a rapid double tap does not reach leftClick twice.
        tvLeftView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                topBarBlock.leftClick();
            }
        });
        topBarBlock.tvCenter = Utils.findRequiredViewAsType(view, R.id.bvf, "field 'tvCenter'", TextView.class);
        View tvRightView = Utils.findRequiredView(view, R.id.c45, "field 'tvRight' and method 'rightClick'");
        topBarBlock.tvRight = Utils.castView(tvRightView, R.id.c45, "field 'tvRight'", TextView.class);
        this.rightClickView = tvRightView;
        tvRightView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                topBarBlock.rightClick();
            }
        });
    }

    @Override
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 8035703)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 8035703);
            return;
        }
        TopBarBlock topBarBlock = this.target;
        if (topBarBlock == null) {
            // Unbinding twice throws because target is already null.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        topBarBlock.tvLeft = null;
        topBarBlock.tvCenter = null;
        topBarBlock.tvRight = null;
        // The listeners are removed through the saved views rather than the block's fields, which
        // were just set to null.
        this.leftClickView.setOnClickListener(null);
        this.leftClickView = null;
        this.rightClickView.setOnClickListener(null);
        this.rightClickView = null;
    }
}
