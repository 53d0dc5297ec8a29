/*
 * A vertical, centered LinearLayout that inflates a title-item binding into itself and fills its
 * name, value and action texts from setData. Taps on the action text go to a caller-supplied
 * listener. All three constructors end up in the three-argument one, which calls initView unless
 * PatchProxy reports a redirect for it. Every method first asks PatchProxy.isSupport about its own
 * numeric id and, when that returns true, passes its arguments to accessDispatch instead of
 * running its body.
 */
package com.sankuai.moviepro.views.customviews.common.statusview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.databinding.TitleItemBinding;
import com.sankuai.moviepro.utils.HeadLineUtils;

public class StatusView2 extends LinearLayout {

    /**
     * Shared by all instances and passed to PatchProxy.isSupport together with each method's
     * numeric id.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Set only by initView; it stays null if the three-argument constructor was redirected, and
     * setData then does nothing.
     */
    public TitleItemBinding binding;

    public StatusView2(Context context) {
        // Chaining runs initView before this constructor's own PatchProxy check, so that check
        // cannot stop the view from being built.
        this(context, null);
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 5414249)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 5414249);
        }
    }

    public final void initView() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 1319765)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 1319765);
            return;
        }
        // vertical, centered
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER);
        // The returned binding is where setData later finds nameText, valueText and actionText.
        this.binding = TitleItemBinding.inflateInto(LayoutInflater.from(getContext()), this);
    }

    public void setData(String name, String value, String actionText, OnActionListener onActionListener) {
        Object[] objArr = {name, value, actionText, onActionListener};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 9403973)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 9403973);
            return;
        } else if (null == this.binding) {
            return;
        } else {
            // Each of the three strings goes through HeadLineUtils.setTextOrGone with its matching
            // view from the binding.
            HeadLineUtils.setTextOrGone(name, this.binding.nameText);
            HeadLineUtils.setTextOrGone(value, this.binding.valueText);
            HeadLineUtils.setTextOrGone(actionText, this.binding.actionText);
            // With a null listener, setOnClickListener is not called, so a click listener from an
            // earlier setData call stays on actionText.
            if (onActionListener != null) {
                this.binding.actionText.setOnClickListener(view -> onActionClick(onActionListener, view));
            }
        }
    }

    public StatusView2(Context context, @Nullable AttributeSet attributeSet) {
        // Passes 0 as defStyleAttr, so construction finishes in the three-argument constructor.
        this(context, attributeSet, 0);
        Object[] objArr = {context, attributeSet};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 8039505)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 8039505);
        }
    }

    public StatusView2(Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Object[] objArr = {context, attributeSet, Integer.valueOf(defStyleAttr)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 9950701)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 9950701);
        } else {
            // Only this constructor calls initView directly; the other two reach it by chaining.
            initView();
        }
    }

    public static void onActionClick(OnActionListener onActionListener, View view) {
        Object[] objArr = {onActionListener, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // The method is static, so PatchProxy receives null where the other methods pass this.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 14680522)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 14680522);
            return;
        }
        // The listener is never null here, because setData only wires this method in after its
        // null check.
        onActionListener.onAction();
    }

    public interface OnActionListener {
        void onAction();
    }
}
