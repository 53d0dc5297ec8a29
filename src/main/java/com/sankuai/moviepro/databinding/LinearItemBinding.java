/*
 * Binds a layout whose root is a LinearLayout with six required children: three APTextViews, an
 * ImageView and two nested LinearLayouts. Either inflate overload inflates the layout and hands
 * the root to bind; the one-argument form simply delegates to the three-argument form with no
 * parent. bind looks up the children in a fixed order and throws on the first one missing. The
 * constructor only stores the views that bind found. Before its normal body, each method asks
 * PatchProxy, through the shared static changeQuickRedirect, whether to dispatch the call
 * elsewhere, and returns that result when it does.
 */
package com.sankuai.moviepro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.customviews.textview.APTextView;

public final class LinearItemBinding implements ViewBinding {

    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    public LinearLayout layoutRoot;

    @NonNull
    public APTextView firstText;

    @NonNull
    public APTextView secondText;

    @NonNull
    public ImageView iconImage;

    @NonNull
    public LinearLayout leftPanel;

    @NonNull
    public LinearLayout rightPanel;

    @NonNull
    public APTextView titleText;

    public LinearItemBinding(@NonNull LinearLayout layoutRoot,
                             @NonNull APTextView firstText,
                             @NonNull APTextView secondText,
                             @NonNull ImageView iconImage,
                             @NonNull LinearLayout leftPanel,
                             @NonNull LinearLayout rightPanel,
                             @NonNull APTextView titleText) {
        //构造方法
        Object[] objArr = {layoutRoot, firstText, secondText, iconImage, leftPanel, rightPanel, titleText};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // A redirected construction returns before storing anything, leaving all seven fields
        // null.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 7053478)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 7053478);
            return;
        }
        this.layoutRoot = layoutRoot;
        this.firstText = firstText;
        this.secondText = secondText;
        this.iconImage = iconImage;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    //实现 ViewBinding 接口的 getRoot()
    public LinearLayout getRoot() {
        return layoutRoot;
    }

    @NonNull
    public static LinearItemBinding bind(@NonNull View rootView) {
        Object[] objArr = {rootView};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 12776135)) {
            return (LinearItemBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 12776135);
        }
        // 该函数是来自 View -> layout.xml 的绑定方法
        // layout.xml 中的每个 id 都会映射为一个属性
        int id = R.id.ux;
        // id trails the lookups: it is reassigned before each findChildViewById, so after a null
        // it holds the failing id. For example, with R.id.ux, R.id.va and R.id.ab1 present but
        // R.id.alb absent, the exception names R.id.alb.
        APTextView firstText = (APTextView) ViewBindings.findChildViewById(rootView, R.id.ux);
        if (firstText != null) {
            id = R.id.va;
            APTextView secondText = (APTextView) ViewBindings.findChildViewById(rootView, R.id.va);
            if (secondText != null) {
                id = R.id.ab1;
                ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ab1);
                if (iconImage != null) {
                    id = R.id.alb;
                    LinearLayout leftPanel = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.alb);
                    if (leftPanel != null) {
                        id = R.id.bnt;
                        LinearLayout rightPanel = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.bnt);
                        if (rightPanel != null) {
                            id = R.id.title;
                            // R.id.title is the last lookup. A binding is built only if it and the
                            // five before it all resolve.
                            APTextView titleText = (APTextView) ViewBindings.findChildViewById(rootView, R.id.title);
                            if (titleText != null) {
                                // The cast assumes the root is a LinearLayout; any other root type
                                // fails with ClassCastException.
                                return new LinearItemBinding((LinearLayout) rootView, firstText, secondText, iconImage, leftPanel, rightPanel, titleText);
                            }
                        }
                    }
                }
            }
        }
        // Reached whenever any lookup returned null. The resource name lets the error point at the
        // exact view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(
                "Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static LinearItemBinding inflate(@NonNull LayoutInflater inflater) {
        Object[] objArr = {inflater};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 14764602)) {
            return (LinearItemBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 14764602);
        }
        // 该方法用相应的布局文件填充一个 View 并返回一个 ViewsBinding
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LinearItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        Object[] objArr = {inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 14858805)) {
            return (LinearItemBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 14858805);
        }
        // 该方法用相应的布局文件填充一个 View 并返回一个 ViewsBinding
        View root = inflater.inflate(R.layout.dt, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or this line throws
            // NullPointerException.
            parent.addView(root);
        }
        // bind runs after any attachment, so if bind throws, the view may already have been added
        // to parent.
        return bind(root);
    }
}
