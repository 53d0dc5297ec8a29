/*
 * Binds TypeChooseDialog's views and click handlers to a view hierarchy, in the form ButterKnife
 * produces for the @BindView and @OnClick annotations. The constructor writes the six views
 * straight into the dialog's public fields and keeps the four clickable views so that unbind can
 * detach their listeners later. unbind reverses all of this once, and a second call throws. Both
 * methods first offer the call to PatchProxy and skip their body when it dispatches.
 */
package com.sankuai.moviepro.views.customviews.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;

public class TypeChooseDialog_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * This is the dialog whose fields get filled in. unbind sets it to null, which is how a
     * repeated unbind is detected.
     */
    public TypeChooseDialog target;

    /**
     * These four views are kept only so that unbind can remove the click listeners attached here.
     */
    public View viewClickOne;
    public View viewClickTwo;
    public View viewClickThree;
    public View viewClose;

    public TypeChooseDialog_ViewBinding(final TypeChooseDialog target, View source) {
        Object[] objArr = {target, source};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 1948662)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 1948662);
            return;
        }
        this.target = target;
        // Each lookup fails with an exception naming the field when the id is absent from source
        // or the view has another class, so a layout change breaks at bind time rather than later.
        target.tvFirst = Utils.findRequiredViewAsType(source, R.id.byh, "field 'tvFirst'", TextView.class);
        target.tvSecond = Utils.findRequiredViewAsType(source, R.id.c4t, "field 'tvSecond'", TextView.class);
        target.tvThird = Utils.findRequiredViewAsType(source, R.id.c6a, "field 'tvThird'", TextView.class);
        target.ivFirst = Utils.findRequiredViewAsType(source, R.id.ae1, "field 'ivFirst'", ImageView.class);
        target.ivSecond = Utils.findRequiredViewAsType(source, R.id.afy, "field 'ivSecond'", ImageView.class);
        target.ivThird = Utils.findRequiredViewAsType(source, R.id.aga, "field 'ivThird'", ImageView.class);
        View findRequiredView = Utils.findRequiredView(source, R.id.bc8, "method 'clickOne'");
        this.viewClickOne = findRequiredView;
        // The debouncing listener drops clicks that arrive before the re-enable posted by the
        // first click has run, so a fast double tap runs clickOne only once.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickOne();
            }
        });
        View findRequiredView2 = Utils.findRequiredView(source, R.id.bcl, "method 'clickTwo'");
        this.viewClickTwo = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickTwo();
            }
        });
        View findRequiredView3 = Utils.findRequiredView(source, R.id.bco, "method 'clickThree'");
        this.viewClickThree = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickThree();
            }
        });
        // The close view dismisses the dialog without any callback to the dialog's listener.
        View findRequiredView4 = Utils.findRequiredView(source, R.id.adb, "method 'close'");
        this.viewClose = findRequiredView4;
        findRequiredView4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.close();
            }
        });
    }

    @Override
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 6588563)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 6588563);
            return;
        }
        // Copying target into a local and clearing the field first makes any later unbind reach
        // the throw below.
        TypeChooseDialog target2 = this.target;
        if (target2 != null) {
            this.target = null;
            target2.tvFirst = null;
            target2.tvSecond = null;
            target2.tvThird = null;
            target2.ivFirst = null;
            target2.ivSecond = null;
            target2.ivThird = null;
            // The listeners are removed so the views no longer hold the anonymous classes, which
            // reference the dialog.
            this.viewClickOne.setOnClickListener(null);
            this.viewClickOne = null;
            this.viewClickTwo.setOnClickListener(null);
            this.viewClickTwo = null;
            this.viewClickThree.setOnClickListener(null);
            this.viewClickThree = null;
            this.viewClose.setOnClickListener(null);
            this.viewClose = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
