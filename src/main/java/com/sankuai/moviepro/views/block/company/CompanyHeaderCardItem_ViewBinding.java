/*
 * Finds the card's title, count and unit TextViews by id under the given root and assigns them to
 * the card. It fails on any view that is missing or of the wrong type. unbind nulls all three
 * fields and detaches the card, so it can run only once.
 */
package com.sankuai.moviepro.views.block.company;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;

public final class CompanyHeaderCardItem_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set by the constructor unless a patch dispatch returns first. unbind uses null here to
     * detect a repeated call.
     */
    public CompanyHeaderCardItem target;

    public CompanyHeaderCardItem_ViewBinding(CompanyHeaderCardItem target, View source) {
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "5a8d08947f1adb19d784b89375bb62a1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "5a8d08947f1adb19d784b89375bb62a1");
            return;
        }
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
        target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);

    }

    @Override
    public void unbind() {
        CompanyHeaderCardItem target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvTitle = null;
        target.tvCount = null;
        target.tvUnit = null;

    }
}
