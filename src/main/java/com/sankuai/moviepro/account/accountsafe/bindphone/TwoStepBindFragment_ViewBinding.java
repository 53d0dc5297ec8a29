/*
 * Fills the two-step bind fragment's view fields from its root view and nulls them again on
 * unbind. These fields are the title and description labels, the phone label, the phone and code
 * inputs, and two buttons. The binding keeps the fragment as its target so that unbind can reach
 * the same fields. Once unbind has cleared target, any further unbind throws
 * IllegalStateException.
 */
package com.sankuai.moviepro.account.accountsafe.bindphone;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;

public class TwoStepBindFragment_ViewBinding<T extends TwoStepBindFragment> implements Unbinder {
    public static ChangeQuickRedirect patchRedirect;
    protected T target;

    public TwoStepBindFragment_ViewBinding(T target, View view) {
        // A patched constructor is dispatched instead, and then neither target nor any field is
        // set here.
        if (PatchProxy.isSupport(new Object[]{target, view}, this, patchRedirect, false, "c30bb3c52787a47584a35c382f48853a", 4611686018427387904L, new Class[]{TwoStepBindFragment.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target, view}, this, patchRedirect, false, "c30bb3c52787a47584a35c382f48853a", new Class[]{TwoStepBindFragment.class, View.class}, Void.TYPE);
            return;
        }
        this.target = target;
        // Every one of these eight lookups throws if its id is missing from the view or the view
        // has another class, so the layout must contain all eight ids.
        target.first = Utils.findRequiredViewAsType(view, R.id.title_first, "field 'first'", TextView.class);
        target.second = Utils.findRequiredViewAsType(view, R.id.title_second, "field 'second'", TextView.class);
        target.phoneLabel = Utils.findRequiredViewAsType(view, R.id.phone_label, "field 'phoneLabel'", TextView.class);
        target.phoneText = Utils.findRequiredViewAsType(view, R.id.phone, "field 'phoneText'", EditText.class);
        target.codeText = Utils.findRequiredViewAsType(view, R.id.code, "field 'codeText'", EditText.class);
        target.getCode = Utils.findRequiredViewAsType(view, R.id.get_code, "field 'getCode'", Button.class);
        target.bindPhone = Utils.findRequiredViewAsType(view, R.id.bind, "field 'bindPhone'", Button.class);
        target.bindDes = Utils.findRequiredViewAsType(view, R.id.bind_des, "field 'bindDes'", TextView.class);
    }

    @Override
    public void unbind() {
        // A patched unbind returns early and leaves both the fields and target as they were.
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "ecca27063435af081952d62e2425509f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "ecca27063435af081952d62e2425509f", new Class[0], Void.TYPE);
            return;
        }
        T t = this.target;
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The fields are cleared first and target is nulled last, so the null check above rejects
        // a repeated unbind.
        t.first = null;
        t.second = null;
        t.phoneLabel = null;
        t.phoneText = null;
        t.codeText = null;
        t.getCode = null;
        t.bindPhone = null;
        t.bindDes = null;
        this.target = null;
    }
}
