/*
 * Binds the chat detail fragment's text input and send button from an inflated view, adding to the
 * list bindings that the PageRcFragment binding makes. The constructor fills the fragment's
 * fields, and unbind nulls them before letting the parent clear its own.
 */
package com.sankuai.moviepro.views.fragments.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.ptrbase.fragment.PageRcFragment_ViewBinding;
import com.sankuai.moviepro.views.customviews.ClearButtonEditText;

public class ChatDetailFragment_ViewBinding extends PageRcFragment_ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    public ChatDetailFragment target;

    public ChatDetailFragment_ViewBinding(ChatDetailFragment chatDetailFragment, View view) {
        // The parent binding runs first, so its fields are bound even when the patch check below
        // skips the rest of this constructor.
        super(chatDetailFragment, view);
        Object[] objArr = {chatDetailFragment, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // If PatchProxy.isSupport reports a replacement for this constructor, accessDispatch runs
        // in its place and none of the local bindings below are made.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 866656)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 866656);
            return;
        }
        this.target = chatDetailFragment;
        // findRequiredViewAsType throws if the id is absent or the view is not of the given class.
        // The quoted text only names the field in that error.
        chatDetailFragment.inputEditText = Utils.findRequiredViewAsType(view, R.id.c8_, "field 'editText'", ClearButtonEditText.class);
        chatDetailFragment.sendButton = Utils.findRequiredViewAsType(view, R.id.kv, "field 'btnSubmit'", TextView.class);
    }

    @Override // com.sankuai.moviepro.ptrbase.fragment.PageRcFragment_ViewBinding
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 15322827)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 15322827);
            return;
        }
        ChatDetailFragment chatDetailFragment = this.target;
        // A second unbind finds target already null and throws, so each binding can be unbound
        // once.
        if (chatDetailFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        chatDetailFragment.inputEditText = null;
        chatDetailFragment.sendButton = null;
        // The parent clears its fields last, after this class's fields are nulled.
        super.unbind();
    }
}
