/*
 * Wires the fragment's city button. It finds R.id.choose_btn in the inflated view, stores it as
 * target.tvCity, and routes its clicks to target.changeCity(). The view is also kept in chooseBtn,
 * so unbind can detach the listener and drop both references, and a second unbind throws.
 */
package com.sankuai.moviepro.views.fragments.workbench;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import butterknife.Unbinder;

public class MonitorCinemaSearchFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public MonitorCinemaSearchFragment target;
    public View chooseBtn;

    public MonitorCinemaSearchFragment_ViewBinding(final MonitorCinemaSearchFragment target, View source) {
        Object[] objArr = {target, source};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d86bea26153d1508c4f504b69eea27ee", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d86bea26153d1508c4f504b69eea27ee");
            return;
        }
        this.target = target;
        // findRequiredView throws if the id is missing, and the description names the field and
        // method in that error.
        View view = Utils.findRequiredView(source, R.id.choose_btn, "field 'tvCity' and method 'changeCity'");
        // castView fails if the view is not a TextView.
        target.tvCity = Utils.castView(view, R.id.choose_btn, "field 'tvCity'", TextView.class);
        this.chooseBtn = view;
        // Butterknife's DebouncingOnClickListener drops clicks that follow another too closely and
        // calls doClick for the rest.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                target.changeCity();
            }
        });
    }

    @Override
    public void unbind() {
        MonitorCinemaSearchFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared first, so a repeated call hits the check above.
        this.target = null;
        target.tvCity = null;
        this.chooseBtn.setOnClickListener(null);
        this.chooseBtn = null;
    }
}
