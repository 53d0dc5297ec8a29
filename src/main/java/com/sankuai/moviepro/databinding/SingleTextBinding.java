/*
 * Binds a layout whose root is an APTextView; both fields and getRoot refer to that one view.
 * inflate inflates the layout, optionally adds it to a parent, and passes the result to bind. bind
 * checks for null, casts and builds the binding without any id lookups. Each method first consults
 * PatchProxy through the shared static changeQuickRedirect and returns its result when it
 * redirects.
 */
package com.sankuai.moviepro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.customviews.textview.APTextView;

public final class SingleTextBinding implements ViewBinding {

    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    public APTextView firstText;

    @NonNull
    public APTextView secondText;

    public SingleTextBinding(@NonNull APTextView firstText,
                             @NonNull APTextView secondText) {Object[] objArr = {firstText, secondText};
        //构造方法
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 12031121)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 12031121);
            return;
        }
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @Override
    //实现 ViewBinding 接口的 getRoot()
    @NonNull
    public APTextView getRoot() {
        // firstText is the root view, and secondText holds the same reference.
        return firstText;
    }

    @NonNull
    public static SingleTextBinding bind(@NonNull View rootView) {
        Object[] objArr = {rootView};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 16164221)) {
            return (SingleTextBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 16164221);
        }
        // 该函数是来自 View -> layout.xml 的绑定方法
        // layout.xml 中的每个 id 都会映射为一个属性
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A root that is not an APTextView throws ClassCastException here.
        APTextView root = (APTextView) rootView;
        return new SingleTextBinding(root, root);
    }

    @NonNull
    public static SingleTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        Object[] objArr = {inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 9285731)) {
            return (SingleTextBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 9285731);
        }
        // 该方法用相应的布局文件填充一个 View 并返回一个 ViewsBinding
        View root = inflater.inflate(R.layout.d8, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }
}
