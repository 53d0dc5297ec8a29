/*
 * Looks up the bind form's views in an inflated layout, stores them in the fragment's fields, and
 * nulls those fields again on unbind. The constructor must run once against the fragment's root
 * view before the fields are used. Each binding can be unbound only once: a second call throws.
 */
package com.sankuai.moviepro.account.accountsafe.bindphone;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;

public class BindFragment_ViewBinding<T extends BindFragment> implements Unbinder {
    public static ChangeQuickRedirect patchRedirect;
    protected T target;

    public BindFragment_ViewBinding(T target, View view) {
        // When the PatchProxy check reports a replacement for this constructor, the call is
        // dispatched there and none of the views below are looked up.
        if (PatchProxy.isSupport(new Object[]{target, view}, this, patchRedirect, false, "e98a13ff1f71db20ff5f2edd1db75883", 4611686018427387904L, new Class[]{BindFragment.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target, view}, this, patchRedirect, false, "e98a13ff1f71db20ff5f2edd1db75883", new Class[]{BindFragment.class, View.class}, Void.TYPE);
            return;
        }
        this.target = target;
        // ButterKnife's required lookup throws if the id is absent or the view is of another
        // class, and it uses the quoted field name in that error message.
        target.oldPhoneText = Utils.findRequiredViewAsType(view, R.id.old_mobile_phone, "field 'oldPhoneText'", EditText.class);
        target.phoneText = Utils.findRequiredViewAsType(view, R.id.new_mobile_phone, "field 'phoneText'", EditText.class);
        target.codeText = Utils.findRequiredViewAsType(view, R.id.code, "field 'codeText'", EditText.class);
        target.getCode = Utils.findRequiredViewAsType(view, R.id.get_code, "field 'getCode'", Button.class);
        target.bindPhone = Utils.findRequiredViewAsType(view, R.id.bind, "field 'bindPhone'", Button.class);
    }

    @Override
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "2b64049dbe937f6daff4da270f1d1ccc", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "2b64049dbe937f6daff4da270f1d1ccc", new Class[0], Void.TYPE);
            return;
        }
        T t = this.target;
        // A null target means unbind already ran, since target is nulled as its last step.
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        t.oldPhoneText = null;
        t.phoneText = null;
        t.codeText = null;
        t.getCode = null;
        t.bindPhone = null;
        this.target = null;
    }
}
