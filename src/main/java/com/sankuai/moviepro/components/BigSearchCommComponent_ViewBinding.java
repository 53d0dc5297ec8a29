/*
 * Connects a BigSearchCommComponent to its child views by resource id, and later detaches them.
 * The constructor fills each bound field of the target from the source view. unbind sets those
 * fields back to null and clears its own target, so it works once.
 */
package com.sankuai.moviepro.components;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.common.views.RemoteImageView;

public class BigSearchCommComponent_ViewBinding<T extends BigSearchCommComponent> implements Unbinder {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Set by the constructor and cleared by unbind, where it also marks whether the bindings are
     * still active.
     */
    public T target;

    public BigSearchCommComponent_ViewBinding(T target, View source) {
        if (PatchProxy.isSupport(new Object[]{target, source}, this, quickRedirect, false, "4558b001e66a4b93c7d0193e2da5d741", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, quickRedirect, false, "4558b001e66a4b93c7d0193e2da5d741");
            return;
        }
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or the view has another type, so a
        // layout mismatch fails at bind time rather than later.
        target.imgPoster = Utils.findRequiredViewAsType(source, R.id.img_poster, "field 'imgPoster'", RemoteImageView.class);
        target.oneLeft = Utils.findRequiredViewAsType(source, R.id.one_left, "field 'oneLeft'", TextView.class);
        target.twoLeft = Utils.findRequiredViewAsType(source, R.id.two_left, "field 'twoLeft'", TextView.class);
        target.typeTxt = Utils.findRequiredViewAsType(source, R.id.type, "field 'typeTxt'", TextView.class);
        target.threeLeft = Utils.findRequiredViewAsType(source, R.id.three_left, "field 'threeLeft'", TextView.class);
        target.fourTxt = Utils.findRequiredViewAsType(source, R.id.line_four, "field 'fourTxt'", TextView.class);
        target.orangeValue = Utils.findRequiredViewAsType(source, R.id.one_rightValue, "field 'orangeValue'", TextView.class);
        target.orangeUnit = Utils.findRequiredViewAsType(source, R.id.one_rightUnit, "field 'orangeUnit'", TextView.class);
        target.twoRight = Utils.findRequiredViewAsType(source, R.id.two_right, "field 'twoRight'", TextView.class);
        target.threeRight = Utils.findRequiredViewAsType(source, R.id.three_right, "field 'threeRight'", TextView.class);
        target.itemLine = Utils.findRequiredView(source, R.id.item_line, "field 'itemLine'");
    }

    @Override  // butterknife.Unbinder
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "dba544c690e3cb043519f5cf3ea19418", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "dba544c690e3cb043519f5cf3ea19418");
            return;
        }
        T target = this.target;
        // A second unbind finds target null and throws, because the first call cleared it.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.imgPoster = null;
        target.oneLeft = null;
        target.twoLeft = null;
        target.typeTxt = null;
        target.threeLeft = null;
        target.fourTxt = null;
        target.orangeValue = null;
        target.orangeUnit = null;
        target.twoRight = null;
        target.threeRight = null;
        target.itemLine = null;

        // Clearing the reference lets the component be collected and marks the bindings as gone.
        this.target = null;
    }
}
