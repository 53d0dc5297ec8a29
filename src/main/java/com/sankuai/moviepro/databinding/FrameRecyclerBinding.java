/*
 * Binds a layout whose root is a FrameLayout containing a RecyclerView, and can inflate that
 * layout itself. Both inflate overloads build the view tree and finish in bind. bind resolves the
 * RecyclerView by id and, if it is absent, throws a NullPointerException naming that id.
 * layoutRoot and frameContent are both set to the root view, so they are the same object. Each
 * method first consults PatchProxy through the shared static changeQuickRedirect, which may
 * replace the whole body.
 */
package com.sankuai.moviepro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;

public final class FrameRecyclerBinding implements ViewBinding {

    public static com.meituan.robust.ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    public FrameLayout layoutRoot;

    @NonNull
    public FrameLayout frameContent;

    @NonNull
    public RecyclerView recyclerList;

    public FrameRecyclerBinding(@NonNull FrameLayout layoutRoot,
                                @NonNull FrameLayout frameContent,
                                @NonNull RecyclerView recyclerList) {
        //构造方法
        Object[] objArr = {layoutRoot, frameContent, recyclerList};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 1748117)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 1748117);
            return;
        }
        this.layoutRoot = layoutRoot;
        this.frameContent = frameContent;
        this.recyclerList = recyclerList;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return layoutRoot;
    }

    @NonNull
    public static FrameRecyclerBinding bind(@NonNull View rootView) {
        Object[] objArr = {rootView};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 1008879)) {
            return (FrameRecyclerBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 1008879);
        }
        // 该函数是来自 View -> layout.xml 的绑定方法
        // layout.xml 中的每个 id 都会映射为一个属性
        FrameLayout root = (FrameLayout) rootView;
        RecyclerView recyclerList = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.cqk);
        if (recyclerList != null) {
            // The root is passed twice, so frameContent is the root FrameLayout itself and not a
            // separate child.
            return new FrameRecyclerBinding(root, root, recyclerList);
        }
        // Only one view is looked up, so the id in this message is always R.id.cqk.
        String missingId = rootView.getResources().getResourceName(R.id.cqk);
        throw new NullPointerException(
                "Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FrameRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
        Object[] objArr = {inflater};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 12967558)) {
            return (FrameRecyclerBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 12967558);
        }
        // 该方法用相应的布局文件填充一个 View 并返回一个 ViewsBinding
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FrameRecyclerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The boolean is boxed as a Byte (1 or 0) because the argument array handed to PatchProxy
        // holds objects.
        Object[] objArr = {inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 15692233)) {
            return (FrameRecyclerBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 15692233);
        }
        // 该方法用相应的布局文件填充一个 View 并返回一个 ViewsBinding
        View root = inflater.inflate(R.layout.afb, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true; a null parent here throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }
}
