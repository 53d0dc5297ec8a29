/*
 * Binds a layout rooted in a ConstraintLayout that contains a FrameLayout, an ImageView, a
 * RecyclerView and an APTextView. The only inflate method inflates that layout, optionally adds it
 * to a parent, and then calls bind. bind resolves the four children in order and throws a
 * NullPointerException naming the first one not found. The constructor keeps what bind found. Each
 * method first consults PatchProxy through the shared static changeQuickRedirect and, when a
 * redirect applies, returns its result instead of running the body.
 */
package com.sankuai.moviepro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.customviews.textview.APTextView;

public final class RecyclerPanelBinding3 implements ViewBinding {

    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    public ConstraintLayout layoutRoot;

    @NonNull
    public FrameLayout frameContainer;

    @NonNull
    public ImageView imageView;

    @NonNull
    public RecyclerView recyclerView;

    @NonNull
    public APTextView titleText;

    public RecyclerPanelBinding3(@NonNull ConstraintLayout layoutRoot,
                                 @NonNull FrameLayout frameContainer,
                                 @NonNull ImageView imageView,
                                 @NonNull RecyclerView recyclerView,
                                 @NonNull APTextView titleText) {
        //构造方法
        Object[] objArr = {layoutRoot, frameContainer, imageView, recyclerView, titleText};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // A redirected call returns early, so none of the five fields is assigned.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 15674942)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 15674942);
            return;
        }
        this.layoutRoot = layoutRoot;
        this.frameContainer = frameContainer;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return layoutRoot;
    }

    @NonNull
    public static RecyclerPanelBinding3 bind(@NonNull View rootView) {
        Object[] objArr = {rootView};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 16113554)) {
            return (RecyclerPanelBinding3) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 16113554);
        }
        // 该函数是来自 View -> layout.xml 的绑定方法
        // layout.xml 中的每个 id 都会映射为一个属性
        int id = R.id.a2k;
        // id is set before each lookup. If R.id.a2k and R.id.agg resolve but R.id.b_l does not,
        // the thrown message names R.id.b_l.
        FrameLayout frameContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.a2k);
        if (frameContainer != null) {
            id = R.id.agg;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.agg);
            if (imageView != null) {
                id = R.id.b_l;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.b_l);
                if (recyclerView != null) {
                    id = R.id.tv_title;
                    APTextView titleText = (APTextView) ViewBindings.findChildViewById(rootView, R.id.tv_title);
                    if (titleText != null) {
                        // Built only once all four lookups succeed. rootView must be a
                        // ConstraintLayout, or the cast throws.
                        return new RecyclerPanelBinding3((ConstraintLayout) rootView, frameContainer, imageView, recyclerView, titleText);
                    }
                }
            }
        }
        // Uses whichever id was tried last, which is the one that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(
                "Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static RecyclerPanelBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is boxed into a Byte so that it can travel in the Object array handed to
        // PatchProxy.
        Object[] objArr = {inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 5665347)) {
            return (RecyclerPanelBinding3) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 5665347);
        }
        // 该方法用相应的布局文件填充一个 View 并返回一个 ViewsBinding
        View root = inflater.inflate(R.layout.aas, parent, false);
        if (attachToParent) {
            // Needs a non-null parent when attachToParent is true; otherwise this throws
            // NullPointerException.
            parent.addView(root);
        }
        // The view is added before bind checks it, so a missing child still throws after
        // attachment.
        return bind(root);
    }
}
