/*
 * Connects a CompanyMemberComponent to its name and position TextViews and later releases them.
 * The constructor finds both views by id in source, stores them in target's fields and keeps
 * target. unbind nulls the two fields and the stored target, and throws if the bindings are
 * already cleared.
 */
package com.sankuai.moviepro.components.company;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.components.R;

public class CompanyMemberComponent_ViewBinding<T extends CompanyMemberComponent> implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public T target;

    @UiThread
    public CompanyMemberComponent_ViewBinding(T target, View source) {
        Object[] objArr = {target, source};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // With a patch redirect registered, neither view is looked up and target remains null.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "be559eb8342e313c3a34610200e46757", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "be559eb8342e313c3a34610200e46757");
            return;
        }
        this.target = target;
        // Both lookups are required, so a layout that lacks either id, or has a non-TextView
        // there, fails at binding time.
        target.memberName = Utils.findRequiredViewAsType(source, R.id.member_name, "field 'memberName'", TextView.class);
        target.memberPosition = Utils.findRequiredViewAsType(source, R.id.member_position, "field 'memberPosition'", TextView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9689fdf2b166d54df9551fdffaab3265", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "9689fdf2b166d54df9551fdffaab3265");
            return;
        }
        T t = this.target;
        // Target is null after a first unbind, so a second call reaches this throw.
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        t.memberName = null;
        t.memberPosition = null;
        this.target = null;
    }
}
