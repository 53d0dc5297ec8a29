/*
 * Binds the views for UpSmsBindFragment: the constructor looks up the four views by id in the
 * inflated layout and stores them in the fragment's public fields, and unbind clears them again.
 * Each lookup is required, so a layout missing one of these ids fails at bind time with a message
 * naming the field.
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

public class UpSmsBindFragment_ViewBinding<T extends UpSmsBindFragment> implements Unbinder {
    public static ChangeQuickRedirect patchRedirect;
    protected T target;

    public UpSmsBindFragment_ViewBinding(T target, View source) {
        if (PatchProxy.isSupport(new Object[]{target, source}, this, patchRedirect, false, "f8fadba5b08ad71016e89bac72b93a31", 4611686018427387904L, new Class[]{UpSmsBindFragment.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, patchRedirect, false, "f8fadba5b08ad71016e89bac72b93a31", new Class[]{UpSmsBindFragment.class, View.class}, Void.TYPE);
            return;
        }
        // The target is kept so that unbind can clear the same fragment's fields later.
        this.target = target;

        target.oldPhoneText = Utils.findRequiredViewAsType(source, R.id.old_mobile_phone, "field 'oldPhoneText'", EditText.class);
        target.phoneText = Utils.findRequiredViewAsType(source, R.id.new_mobile_phone, "field 'phoneText'", EditText.class);
        target.sendHint = Utils.findRequiredViewAsType(source, R.id.sms_send_hint, "field 'sendHint'", TextView.class);
        target.button = Utils.findRequiredViewAsType(source, R.id.send, "field 'button'", Button.class);
    }

    @Override
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "81c226264f2576ce5fa5f263fbd865bf", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "81c226264f2576ce5fa5f263fbd865bf", new Class[0], Void.TYPE);
            return;
        }
        T target = this.target;
        // A second unbind finds target already null and throws, so unbind may be called at most
        // once per binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.oldPhoneText = null;
        target.phoneText = null;
        target.sendHint = null;
        target.button = null;

        // Dropping the reference marks this binding as spent and stops it holding on to the
        // fragment.
        this.target = null;
    }
}
