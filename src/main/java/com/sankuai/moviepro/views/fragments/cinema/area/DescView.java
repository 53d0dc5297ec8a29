/*
 * A single line of text: the constructor inflates TextItemBinding into this FrameLayout, and
 * setDesc writes the given string into its textView.
 */
package com.sankuai.moviepro.views.fragments.cinema.area;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.databinding.TextItemBinding;

public class DescView extends FrameLayout {

    /**
     * Patch hook: when PatchProxy.isSupport accepts a call, accessDispatch runs in place of the
     * local body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Set once, during construction; setDesc depends on it.
     */
    public TextItemBinding binding;

    public DescView(@NonNull Context context) {
        super(context);
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 13734729)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 13734729);
        } else {
            initView(context);
        }
    }

    public final void initView(Context context) {
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 15838943)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 15838943);
        } else {
            // true attaches the inflated root to this FrameLayout, so no addView is needed.
            binding = TextItemBinding.inflate(LayoutInflater.from(context), this, true);
        }
    }

    public void setDesc(String desc) {
        Object[] objArr = {desc};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 6180969)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 6180969);
        } else {
            // Each call replaces the text shown before.
            binding.textView.setText(desc);
        }
    }
}
