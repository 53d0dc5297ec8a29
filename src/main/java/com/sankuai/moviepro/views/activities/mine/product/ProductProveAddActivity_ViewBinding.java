/*
 * Binds ProductProveAddActivity's layout to its fields and click handlers, and later releases
 * them. The constructor looks up each required view in the root view. It stores the typed views
 * into the activity's fields and attaches debouncing click listeners that call the activity's
 * matching methods. It keeps every clickable view in its own field so that unbind() can detach the
 * listeners. unbind() clears the activity fields and those views exactly once, and a second call
 * throws. Each method first asks PatchProxy whether the call is redirected; if so, the call is
 * dispatched there and the normal body is skipped.
 */
package com.sankuai.moviepro.views.activities.mine.product;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.views.RemoteImageView;
import com.sankuai.moviepro.views.block.mine.ProductItemBlock;

public class ProductProveAddActivity_ViewBinding implements Unbinder {
    /**
     * Redirect consulted at the start of every method here; PatchProxy.isSupport decides from it
     * whether the call runs normally or is dispatched.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Activity whose fields are filled in; unbind() sets it to null and uses that null to detect a
     * repeated unbind.
     */
    public ProductProveAddActivity target;
    /**
     * Each clickable view is held here only so unbind() can remove its listener; views with a
     * field but no handler are not kept.
     */
    public View viewShowClick;
    public View viewChangeType;
    public View viewCommitNoneClick;
    public View viewCommitClick;
    public View viewChooseOne;
    public View viewChooseTwo;
    public View viewChooseThree;

    public ProductProveAddActivity_ViewBinding(final ProductProveAddActivity productProveAddActivity, View view) {
        Object[] args = {productProveAddActivity, view};
        ChangeQuickRedirect redirect = ProductProveAddActivity_ViewBinding.changeQuickRedirect;
        // When the call is redirected, no view is looked up and no field is set.
        if (PatchProxy.isSupport(args, this, redirect, 12602328)) {
            PatchProxy.accessDispatch(args, this, redirect, 12602328);
            return;
        }
        this.target = productProveAddActivity;
        // Butterknife's required-view lookup fails with an error naming the description string
        // when the id is absent from the root view, so a layout change that drops any of these ids
        // breaks binding.
        productProveAddActivity.productItemBlock = Utils.findRequiredViewAsType(view, R.id.id, "field 'productItemBlock'", ProductItemBlock.class);
        // A single lookup serves both the ivShow field and the showClick handler; castView then
        // checks that the found view really is a RemoteImageView.
        View showView = Utils.findRequiredView(view, R.id.ag5, "field 'ivShow' and method 'showClick'");
        productProveAddActivity.ivShow = Utils.castView(showView, R.id.ag5, "field 'ivShow'", RemoteImageView.class);
        this.viewShowClick = showView;
        // Butterknife's debouncing listener drops clicks that arrive in quick succession, so
        // showClick runs at most once per burst of taps.
        showView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                productProveAddActivity.showClick();
            }
        });
        productProveAddActivity.llChoose = Utils.findRequiredViewAsType(view, R.id.als, "field 'llChoose'", LinearLayout.class);
        productProveAddActivity.llResult = Utils.findRequiredViewAsType(view, R.id.aok, "field 'llResult'", LinearLayout.class);
        // Same pattern as the image: tvChange is both a field on the activity and the trigger for
        // changeType.
        View changeView = Utils.findRequiredView(view, R.id.bvk, "field 'tvChange' and method 'changeType'");
        productProveAddActivity.tvChange = Utils.castView(changeView, R.id.bvk, "field 'tvChange'", TextView.class);
        this.viewChangeType = changeView;
        changeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                productProveAddActivity.changeType();
            }
        });
        productProveAddActivity.tvTypeTitle = Utils.findRequiredViewAsType(view, R.id.c7d, "field 'tvTypeTitle'", TextView.class);
        // tvCommitNone is both a bound field and the trigger for commitNoneClick.
        View commitNoneView = Utils.findRequiredView(view, R.id.bwi, "field 'tvCommitNone' and method 'commitNoneClick'");
        productProveAddActivity.tvCommitNone = Utils.castView(commitNoneView, R.id.bwi, "field 'tvCommitNone'", TextView.class);
        this.viewCommitNoneClick = commitNoneView;
        commitNoneView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                productProveAddActivity.commitNoneClick();
            }
        });
        // This view has a handler but no activity field, so viewCommitClick is the only reference
        // to it.
        View commitView = Utils.findRequiredView(view, R.id.bwh, "method 'commitClick'");
        this.viewCommitClick = commitView;
        commitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                productProveAddActivity.commitClick();
            }
        });
        // The three choice views are bound only to handlers; the activity gets no field for any of
        // them.
        View chooseOneView = Utils.findRequiredView(view, R.id.alt, "method 'chooseOne'");
        this.viewChooseOne = chooseOneView;
        chooseOneView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                productProveAddActivity.chooseOne();
            }
        });
        View chooseTwoView = Utils.findRequiredView(view, R.id.alu, "method 'chooseTwo'");
        this.viewChooseTwo = chooseTwoView;
        chooseTwoView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                productProveAddActivity.chooseTwo();
            }
        });
        View chooseThreeView = Utils.findRequiredView(view, R.id.alv, "method 'chooseThree'");
        this.viewChooseThree = chooseThreeView;
        chooseThreeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                productProveAddActivity.chooseThree();
            }
        });
    }

    /**
     * Must be called at most once after the constructor; a second call finds target already null
     * and throws.
     */
    @Override
    public void unbind() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = ProductProveAddActivity_ViewBinding.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 14948429)) {
            PatchProxy.accessDispatch(args, this, redirect, 14948429);
            return;
        }
        ProductProveAddActivity productProveAddActivity = this.target;
        // Clears the activity's view fields first, then detaches each stored view's listener,
        // because the anonymous listeners capture the activity.
        if (productProveAddActivity != null) {
            this.target = null;
            productProveAddActivity.productItemBlock = null;
            productProveAddActivity.ivShow = null;
            productProveAddActivity.llChoose = null;
            productProveAddActivity.llResult = null;
            productProveAddActivity.tvChange = null;
            productProveAddActivity.tvTypeTitle = null;
            productProveAddActivity.tvCommitNone = null;
            // Removing the listener before dropping the reference stops a view that outlives the
            // binding from still calling into the activity.
            this.viewShowClick.setOnClickListener(null);
            this.viewShowClick = null;
            this.viewChangeType.setOnClickListener(null);
            this.viewChangeType = null;
            this.viewCommitNoneClick.setOnClickListener(null);
            this.viewCommitNoneClick = null;
            this.viewCommitClick.setOnClickListener(null);
            this.viewCommitClick = null;
            this.viewChooseOne.setOnClickListener(null);
            this.viewChooseOne = null;
            this.viewChooseTwo.setOnClickListener(null);
            this.viewChooseTwo = null;
            this.viewChooseThree.setOnClickListener(null);
            this.viewChooseThree = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
