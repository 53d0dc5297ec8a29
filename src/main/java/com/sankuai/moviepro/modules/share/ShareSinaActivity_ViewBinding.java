/*
 * Binds three required views from the given root view onto a ShareSinaActivity's fields, and
 * unbind clears them again. When PatchProxy reports a redirect, the constructor only dispatches,
 * and neither the target nor any view is assigned.
 */
package com.sankuai.moviepro.modules.share;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;

public class ShareSinaActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public ShareSinaActivity target;

    public ShareSinaActivity_ViewBinding(ShareSinaActivity target, View source) {
        if (!PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "79e61e13cc61d36d5858a65917085893", 4611686018427387904L)) {
            this.target = target;
            // findRequiredViewAsType fails when the id is missing or the view has another type,
            // and it names the field from the description string in the message.
            target.image = Utils.findRequiredViewAsType(source, R.id.img, "field 'image'", ImageView.class);
            target.content = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'content'", EditText.class);
            target.wordsCounterTextView = Utils.findRequiredViewAsType(source, R.id.words_counter, "field 'wordsCounterTextView'", TextView.class);
            return;
        }
        PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "79e61e13cc61d36d5858a65917085893");
    }

    @Override
    public void unbind() {
        ShareSinaActivity target = this.target;
        // The target is cleared first, so a second unbind call finds null and throws instead of
        // clearing twice.
        if (target != null) {
            this.target = null;
            target.image = null;
            target.content = null;
            target.wordsCounterTextView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
