/*
 * Binds the box-office header's views and click handlers, then releases them again. The
 * constructor looks up each required view in the source and stores it in the header's field. It
 * attaches debounced listeners to seven clickable views: six route to target.onClick with the
 * clicked view, and one routes to indicateClick. The clickable views are also kept in this
 * binding's fields, so unbind can detach their listeners after it clears the header's fields.
 */
package com.sankuai.moviepro.views.block.boxoffice;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.views.SaleSelectButton;
import com.sankuai.moviepro.views.customviews.dateview.view.SimpleScheduleDateView;
import com.sankuai.moviepro.views.customviews.textview.APTextView;
import com.sankuai.moviepro.views.customviews.textview.NumberIncreaseTextView;

public class BoxofficeHeaderBlock_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public BoxofficeHeaderBlock target;
    /**
     * These seven fields exist only so unbind can remove the listeners. Three of the views also
     * have fields on the header, and four are known only here.
     */
    public View llBoxofficeView;
    public View tvUpdateTimeView;
    public View ivUpdateTimeTipsView;
    public View indicateView;
    public View firstClickView;
    public View secondClickView;
    public View thirdClickView;

    /**
     * target is final because each anonymous listener below captures it.
     */
    public BoxofficeHeaderBlock_ViewBinding(final BoxofficeHeaderBlock target, View source) {
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, 16100088)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, 16100088);
            return;
        }
        this.target = target;
        target.tvPreDate = Utils.findRequiredViewAsType(source, R.id.c36, "field 'tvPreDate'", TextView.class);
        target.tvNextDate = Utils.findRequiredViewAsType(source, R.id.c2_, "field 'tvNextDate'", TextView.class);
        target.dateView = Utils.findRequiredViewAsType(source, R.id.bey, "field 'dateView'", SimpleScheduleDateView.class);
        // Looking up the view first and casting it second lets the same View serve the typed field
        // on the header, the raw field here, and the listener.
        View view = Utils.findRequiredView(source, R.id.alf, "field 'llBoxoffice' and method 'onClick'");
        target.llBoxoffice = Utils.castView(view, R.id.alf, "field 'llBoxoffice'", LinearLayout.class);
        this.llBoxofficeView = view;
        // ButterKnife's debouncing listener drops a click that arrives too soon after one it has
        // just handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View p0) {
                // onClick receives the clicked view, so the header must tell the six views routed
                // to it apart, for example by their ids.
                target.onClick(p0);
            }
        });
        target.tvBoxoffice = Utils.findRequiredViewAsType(source, R.id.bv2, "field 'tvBoxoffice'", NumberIncreaseTextView.class);
        target.tvBoxofficeUnit = Utils.findRequiredViewAsType(source, R.id.bv6, "field 'tvBoxofficeUnit'", TextView.class);
        target.tvBoxofficeLeftDesc = Utils.findRequiredViewAsType(source, R.id.bv5, "field 'tvBoxofficeLeftDesc'", TextView.class);
        target.llUpdateTime = Utils.findRequiredViewAsType(source, R.id.apm, "field 'llUpdateTime'", LinearLayout.class);
        View view2 = Utils.findRequiredView(source, R.id.c7h, "field 'tvUpdateTime' and method 'onClick'");
        target.tvUpdateTime = Utils.castView(view2, R.id.c7h, "field 'tvUpdateTime'", APTextView.class);
        this.tvUpdateTimeView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.agu, "field 'ivUpdateTimeTips' and method 'onClick'");
        target.ivUpdateTimeTips = Utils.castView(view3, R.id.agu, "field 'ivUpdateTimeTips'", ImageView.class);
        this.ivUpdateTimeTipsView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.boxChange = Utils.findRequiredViewAsType(source, R.id.k4, "field 'boxChange'", SaleSelectButton.class);
        target.chooseCity = Utils.findRequiredViewAsType(source, R.id.oc, "field 'chooseCity'", TextView.class);
        target.mCrystalBlock = Utils.findRequiredViewAsType(source, R.id.tp, "field 'mCrystalBlock'", CrystalBlock.class);
        target.zhanBaoLayout = Utils.findRequiredViewAsType(source, R.id.aj5, "field 'zhanBaoLayout'", LinearLayout.class);
        target.directImg = Utils.findRequiredViewAsType(source, R.id.xq, "field 'directImg'", ImageView.class);
        target.eventLayout = Utils.findRequiredViewAsType(source, R.id.a2g, "field 'eventLayout'", LinearLayout.class);
        target.eventImg = Utils.findRequiredViewAsType(source, R.id.a2f, "field 'eventImg'", ImageView.class);
        target.cptLayout = Utils.findRequiredViewAsType(source, R.id.tj, "field 'cptLayout'", ViewGroup.class);
        target.spaceView = Utils.findRequiredView(source, R.id.b18, "field 'spaceView'");
        target.mAdview = Utils.findRequiredViewAsType(source, R.id.aky, "field 'mAdview'", LinearLayout.class);
        target.headerBlockTop = Utils.findRequiredViewAsType(source, R.id.a82, "field 'headerBlockTop'", BoxofficeHeaderBlockTop.class);
        // This view has no field on the header. Only this binding holds it, and a click calls
        // indicateClick without passing the view.
        View view4 = Utils.findRequiredView(source, R.id.aom, "method 'indicateClick'");
        this.indicateView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View p0) {
                target.indicateClick();
            }
        });
        View view5 = Utils.findRequiredView(source, R.id.aob, "method 'onClick'");
        this.firstClickView = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View view6 = Utils.findRequiredView(source, R.id.anx, "method 'onClick'");
        this.secondClickView = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View view7 = Utils.findRequiredView(source, R.id.alr, "method 'onClick'");
        this.thirdClickView = view7;
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 14390752)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 14390752);
            return;
        }
        BoxofficeHeaderBlock target = this.target;
        // The check runs before any field is touched, so a repeated unbind leaves nothing
        // half-cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.tvPreDate = null;
        target.tvNextDate = null;
        target.dateView = null;
        target.llBoxoffice = null;
        target.tvBoxoffice = null;
        target.tvBoxofficeUnit = null;
        target.tvBoxofficeLeftDesc = null;
        target.llUpdateTime = null;
        target.tvUpdateTime = null;
        target.ivUpdateTimeTips = null;
        target.boxChange = null;
        target.chooseCity = null;
        target.mCrystalBlock = null;
        target.zhanBaoLayout = null;
        target.directImg = null;
        target.eventLayout = null;
        target.eventImg = null;
        target.cptLayout = null;
        target.spaceView = null;
        target.mAdview = null;
        target.headerBlockTop = null;
        // Removing each listener drops the view's reference to the anonymous class that captured
        // the header. Without this, the views would keep the header reachable after unbind.
        this.llBoxofficeView.setOnClickListener(null);
        this.llBoxofficeView = null;
        this.tvUpdateTimeView.setOnClickListener(null);
        this.tvUpdateTimeView = null;
        this.ivUpdateTimeTipsView.setOnClickListener(null);
        this.ivUpdateTimeTipsView = null;
        this.indicateView.setOnClickListener(null);
        this.indicateView = null;
        this.firstClickView.setOnClickListener(null);
        this.firstClickView = null;
        this.secondClickView.setOnClickListener(null);
        this.secondClickView = null;
        this.thirdClickView.setOnClickListener(null);
        this.thirdClickView = null;
    }
}
