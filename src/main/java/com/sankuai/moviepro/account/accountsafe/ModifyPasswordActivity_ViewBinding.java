/*
 * Binds the four password-screen views of a ModifyPasswordActivity from a root view and releases
 * them later. The constructor stores the target and looks up each view by id, and unbind nulls
 * those fields and then the target. unbind works once per binding; a second call finds the target
 * null and throws.
 */
package com.sankuai.moviepro.account.accountsafe;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;

public class ModifyPasswordActivity_ViewBinding<T extends ModifyPasswordActivity> implements Unbinder {
   public static ChangeQuickRedirect quickRedirect;
   /**
    * Non-null only between construction and unbind; null marks the binding as already cleared.
    */
   protected T target;

   @Override
   public void unbind() {
      if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "3d8beecb0eab892634264c8d45614782", 4611686018427387904L, new Class[0], Void.TYPE)) {
         PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "3d8beecb0eab892634264c8d45614782", new Class[0], Void.TYPE);
      } else {
         T boundTarget = this.target;
         if (boundTarget == null) {
            // A repeated unbind fails loudly instead of silently doing nothing.
            throw new IllegalStateException("Bindings already cleared.");
         } else {
            boundTarget.editCurrentPassword = null;
            boundTarget.oldPassLayout = null;
            boundTarget.editNewPassword = null;
            boundTarget.editAgainNewPassword = null;
            this.target = null;
         }
      }
   }

   public ModifyPasswordActivity_ViewBinding(T target, View source) {
      if (PatchProxy.isSupport(new Object[]{target, source}, this, quickRedirect, false, "f27796218919f5d2c1bd3530b39dced3", 4611686018427387904L, new Class[]{ModifyPasswordActivity.class, View.class}, Void.TYPE)) {
         PatchProxy.accessDispatch(new Object[]{target, source}, this, quickRedirect, false, "f27796218919f5d2c1bd3530b39dced3", new Class[]{ModifyPasswordActivity.class, View.class}, Void.TYPE);
      } else {
         this.target = target;
         // findRequiredViewAsType fails when the id is missing from the layout or holds another
         // view type, and the quoted field name goes into that error message.
         target.editCurrentPassword = Utils.findRequiredViewAsType(source, R.id.current_password, "field 'editCurrentPassword'", EditText.class);
         target.oldPassLayout = Utils.findRequiredViewAsType(source, R.id.ll_old_pass, "field 'oldPassLayout'", LinearLayout.class);
         target.editNewPassword = Utils.findRequiredViewAsType(source, R.id.new_password, "field 'editNewPassword'", EditText.class);
         target.editAgainNewPassword = Utils.findRequiredViewAsType(source, R.id.again_new_password, "field 'editAgainNewPassword'", EditText.class);
      }

   }
}
