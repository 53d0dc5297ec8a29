/*
 * A ButterKnife binding that fills ArrayItemDialog's view fields from a source view and wires the
 * cancel view to clickCancle. The constructor looks up each required view by id and assigns it
 * into the target. unbind reverses this by nulling those fields and detaching the click listener,
 * and it may run only once per binding.
 */
package com.sankuai.moviepro.views.custom_views.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;

public class ArrayItemDialog_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;
    public ArrayItemDialog target;

    /**
     * Kept so that unbind can remove the click listener it attached.
     */
    public View cancelView;

/**
 * findRequiredView throws if an id is missing from the source layout, so the layout must contain
 * dialog_title, item_container and tv_cancel.
 */
public ArrayItemDialog_ViewBinding(final ArrayItemDialog target, View source) {
        Object[] objects = new Object[]{target, source};
        ChangeQuickRedirect changeQuickRedirect = ArrayItemDialog_ViewBinding.changeQuickRedirect;
        if (PatchProxy.isSupport(objects, this, changeQuickRedirect, false, "adcd785782e471f81cf08ef92f27ba03", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objects, this, changeQuickRedirect, false, "adcd785782e471f81cf08ef92f27ba03");
            return;
        }
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.dialog_title, "field 'tvTitle'", TextView.class);
        target.container = Utils.findRequiredViewAsType(source, R.id.item_container, "field 'container'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'clickCancle'");
        cancelView = view;
        // DebouncingOnClickListener drops rapid repeated taps, so a quick double tap calls
        // clickCancle once.
        view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
            public void doClick(View v) {
        target.clickCancle();
    }
        });
    }

    /**
     * The target is cleared first, so a second call finds it null and throws
     * IllegalStateException.
     */
    @Override
    public void unbind() {
        ArrayItemDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.container = null;

        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
