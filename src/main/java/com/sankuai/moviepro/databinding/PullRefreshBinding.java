/*
 * Binds a pull-to-refresh screen rooted in a FrameLayout: an included title bar bound as
 * ShadowLottieBinding, a PtrDrarevelFrameLayout, an empty view, a RecyclerView and a ViewStub.
 * There is no inflate method, so callers pass an already inflated view to bind. bind checks five
 * ids in order and returns a binding only when all are found; otherwise it throws an exception
 * naming the missing id. The root FrameLayout fills both rootLayout and contentContainer.
 */
package com.sankuai.moviepro.databinding;

import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.pull.PtrDrarevelFrameLayout;

public final class PullRefreshBinding implements ViewBinding {
    
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public FrameLayout rootLayout;
    /**
     * A nested binding built from the view at R.id.b6p; the title bar's own children are reached
     * through it.
     */
    @NonNull
    public ShadowLottieBinding titleBar;
    @NonNull
    public PtrDrarevelFrameLayout pullRefreshLayout;
    @NonNull
    public View emptyView;
    @NonNull
    public FrameLayout contentContainer;
    @NonNull
    public RecyclerView recyclerView;
    /**
     * Holds the ViewStub object itself. Once the stub is inflated it leaves the hierarchy, but
     * this field keeps pointing at the stub.
     */
    @NonNull
    public ViewStub stub;
    
    /**
     * Stores seven references as given; when PatchProxy takes the call, it returns first and
     * nothing is stored.
     */
    public PullRefreshBinding(@NonNull FrameLayout rootLayout, @NonNull ShadowLottieBinding titleBar, @NonNull PtrDrarevelFrameLayout pullRefreshLayout, @NonNull View emptyView, @NonNull FrameLayout contentContainer, @NonNull RecyclerView recyclerView, @NonNull ViewStub stub) {
        Object[] objArr = {rootLayout, titleBar, pullRefreshLayout, emptyView, contentContainer, recyclerView, stub};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 4812438)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 4812438);
            return;
        }
        this.rootLayout = rootLayout;
        this.titleBar = titleBar;
        this.pullRefreshLayout = pullRefreshLayout;
        this.emptyView = emptyView;
        this.contentContainer = contentContainer;
        this.recyclerView = recyclerView;
        this.stub = stub;
    }
    
    /**
     * view must be a FrameLayout, but the cast runs only after the title bar, refresh layout and
     * empty view are found. A missing one of those three is therefore reported before a wrong root
     * type.
     */
    @NonNull
    public static PullRefreshBinding bind(@NonNull View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 6461489)) {
            return (PullRefreshBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 6461489);
        }
        // The included title bar is bound through its own bind, which throws with its own child's
        // id if one of its views is missing. id is not advanced until that call returns.
        int id = R.id.b6p;
        View titleBarView = ViewBindings.findChildViewById(view, R.id.b6p);
        if (titleBarView != null) {
            ShadowLottieBinding titleBar = ShadowLottieBinding.bind(titleBarView);
            id = R.id.b7b;
            PtrDrarevelFrameLayout pullRefreshLayout = (PtrDrarevelFrameLayout) ViewBindings.findChildViewById(view, R.id.b7b);
            if (pullRefreshLayout != null) {
                id = R.id.b7h;
                View emptyView = ViewBindings.findChildViewById(view, R.id.b7h);
                if (emptyView != null) {
                    // The root view also serves as the content container.
                    FrameLayout root = (FrameLayout) view;
                    id = R.id.bdg;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.bdg);
                    if (recyclerView != null) {
                        id = R.id.cd8;
                        ViewStub stub = (ViewStub) ViewBindings.findChildViewById(view, R.id.cd8);
                        if (stub != null) {
                            // root is passed twice, so rootLayout and contentContainer are
                            // the same object. Changes to one show in the other.
                            return new PullRefreshBinding(root, titleBar, pullRefreshLayout, emptyView, root, recyclerView, stub);
                        }
                    }
                }
            }
        }
        // Reports the id held in id, which is the last lookup attempted before a null result.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
    
    /**
     * Returns the root, which is the same object as contentContainer when the binding came from
     * bind.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootLayout;
    }
}
