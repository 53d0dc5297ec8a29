/*
 * Binds a layout whose ConstraintLayout root holds three APTextViews, found by the ids R.id.sn,
 * R.id.t2 and R.id.title. bind looks them up in that order and throws a NullPointerException
 * naming the first one missing; otherwise it hands all four views to the constructor. Callers must
 * pass an already inflated view, since the class offers bind but no inflate. Each method first
 * asks PatchProxy, through the shared static changeQuickRedirect, whether to take over the call.
 */
package com.sankuai.moviepro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.customviews.textview.APTextView;

public final class TitledTextsBinding implements ViewBinding {

    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    public ConstraintLayout layoutRoot;

    @NonNull
    public APTextView firstText;

    @NonNull
    public APTextView secondText;

    @NonNull
    public APTextView titleText;

    public TitledTextsBinding(@NonNull ConstraintLayout layoutRoot,
                              @NonNull APTextView firstText,
                              @NonNull APTextView secondText,
                              @NonNull APTextView titleText) {
        //构造方法
        Object[] objArr = {layoutRoot, firstText, secondText, titleText};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // On a redirect, the constructor stores nothing and the fields stay null.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 8090745)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 8090745);
            return;
        }
        this.layoutRoot = layoutRoot;
        this.firstText = firstText;
        this.secondText = secondText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return layoutRoot;
    }

    @NonNull
    public static TitledTextsBinding bind(@NonNull View rootView) {
        Object[] objArr = {rootView};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 14410998)) {
            return (TitledTextsBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 14410998);
        }
        // 该函数是来自 View -> layout.xml 的绑定方法
        // layout.xml 中的每个 id 都会映射为一个属性
        int id = R.id.sn;
        // id follows the lookups, so if R.id.sn resolves but R.id.t2 does not, the exception names
        // R.id.t2.
        APTextView firstText = (APTextView) ViewBindings.findChildViewById(rootView, R.id.sn);
        if (firstText != null) {
            id = R.id.t2;
            APTextView secondText = (APTextView) ViewBindings.findChildViewById(rootView, R.id.t2);
            if (secondText != null) {
                id = R.id.title;
                APTextView titleText = (APTextView) ViewBindings.findChildViewById(rootView, R.id.title);
                if (titleText != null) {
                    // Reached only when all three children exist. The cast requires the root to be
                    // a ConstraintLayout.
                    return new TitledTextsBinding((ConstraintLayout) rootView, firstText, secondText, titleText);
                }
            }
        }
        // Resolves the failed id to its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(
                "Missing required view with ID: ".concat(missingId));
    }
}
