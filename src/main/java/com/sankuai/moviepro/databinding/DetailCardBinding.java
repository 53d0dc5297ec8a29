/*
 * Binds a view whose root is a ConstraintLayout by keeping that root and eight required child
 * views in public fields, so callers need not look them up again. The caller passes an already
 * inflated view to bind. bind looks up each child by id in a fixed order, throws on the first one
 * that is absent, and otherwise hands every view to the constructor. Each method first offers the
 * call to PatchProxy through the shared static changeQuickRedirect; when PatchProxy reports a
 * redirect, its result is used and the normal body is skipped.
 */
package com.sankuai.moviepro.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.customviews.textview.APTextView;

public final class DetailCardBinding implements ViewBinding {

    /**
     * Shared by every method of the class. Each method copies it into a local first, so the
     * isSupport check and the dispatch that follows see the same value.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    public ConstraintLayout layoutRoot;

    @NonNull
    public LinearLayout linearPanel;

    @NonNull
    public APTextView labelText;

    @NonNull
    public APTextView valueText;

    @NonNull
    public APTextView subText;

    @NonNull
    public ImageView iconImage;

    @NonNull
    public View dividerView;

    @NonNull
    public APTextView footerText;

    @NonNull
    public TextView statusText;

    public DetailCardBinding(@NonNull ConstraintLayout layoutRoot,
                             @NonNull LinearLayout linearPanel,
                             @NonNull APTextView labelText,
                             @NonNull APTextView valueText,
                             @NonNull APTextView subText,
                             @NonNull ImageView iconImage,
                             @NonNull View dividerView,
                             @NonNull APTextView footerText,
                             @NonNull TextView statusText) {
        //构造方法
        Object[] objArr = {layoutRoot, linearPanel, labelText, valueText, subText, iconImage, dividerView, footerText, statusText};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // On a redirect, dispatch handles the call and the early return skips every assignment
        // below, so all nine fields keep their default null values.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 1976747)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 1976747);
            return;
        }
        this.layoutRoot = layoutRoot;
        this.linearPanel = linearPanel;
        this.labelText = labelText;
        this.valueText = valueText;
        this.subText = subText;
        this.iconImage = iconImage;
        this.dividerView = dividerView;
        this.footerText = footerText;
        this.statusText = statusText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return layoutRoot;
    }

    @NonNull
    public static DetailCardBinding bind(@NonNull View rootView) {
        Object[] objArr = {rootView};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // bind is static, so no instance is passed. When a redirect applies, its result is
        // returned and no lookups run.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 1692215)) {
            return (DetailCardBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 1692215);
        }
        // 该函数是来自 View -> layout.xml 的绑定方法
        // layout.xml 中的每个 id 都会映射为一个属性
        int id = R.id.fu;
        // id is reassigned just before each lookup, so after any null it still holds the id that
        // failed. For example, if R.id.fu and R.id.op resolve but R.id.y3 does not, id holds
        // R.id.y3 when control falls out of the nesting.
        LinearLayout linearPanel = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.fu);
        if (linearPanel != null) {
            id = R.id.op;
            APTextView labelText = (APTextView) ViewBindings.findChildViewById(rootView, R.id.op);
            if (labelText != null) {
                id = R.id.y3;
                APTextView valueText = (APTextView) ViewBindings.findChildViewById(rootView, R.id.y3);
                if (valueText != null) {
                    id = R.id.y5;
                    APTextView subText = (APTextView) ViewBindings.findChildViewById(rootView, R.id.y5);
                    if (subText != null) {
                        id = R.id.adt;
                        ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.adt);
                        if (iconImage != null) {
                            id = R.id.b8z;
                            View dividerView = ViewBindings.findChildViewById(rootView, R.id.b8z);
                            if (dividerView != null) {
                                id = R.id.b93;
                                APTextView footerText = (APTextView) ViewBindings.findChildViewById(rootView, R.id.b93);
                                if (footerText != null) {
                                    id = R.id.by2;
                                    TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, R.id.by2);
                                    if (statusText != null) {
                                        // Reached only when all eight lookups succeed. The cast
                                        // throws ClassCastException if rootView is not a
                                        // ConstraintLayout.
                                        return new DetailCardBinding((ConstraintLayout) rootView, linearPanel, labelText, valueText, subText, iconImage, dividerView, footerText, statusText);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the last attempted id into its full package:type/entry name, so
        // the message points at the exact view missing from the layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(
                "Missing required view with ID: ".concat(missingId));
    }
}
