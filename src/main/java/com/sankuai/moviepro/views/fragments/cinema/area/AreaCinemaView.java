/*
 * Wraps a SectionGuideBinding layout that holds two buttons. Callers can set each button's text
 * and click listener, and the container's top and bottom padding. The constructor inflates the
 * binding into this layout, so each setter uses binding directly, with no null check. The
 * setCinema methods act on firstButton and the setArea methods act on secondButton.
 */
package com.sankuai.moviepro.views.fragments.cinema.area;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.databinding.SectionGuideBinding;

public class AreaCinemaView extends ConstraintLayout {

    /**
     * Patch hook: when PatchProxy.isSupport accepts a call, accessDispatch runs in place of the
     * local body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set once, by initView; because it is inflated with attachToParent set to true, its root is
     * already a child of this layout.
     */
    public SectionGuideBinding binding;

    public AreaCinemaView(@NonNull Context context) {
        super(context);
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 12284507)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 12284507);
        } else {
            // Inflating in the constructor lets callers use the setters as soon as the view
            // exists.
            initView(context);
        }
    }

    public final void initView(Context context) {
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 8357823)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 8357823);
        } else {
            // Passing this as the parent with true attaches the layout root here, so no separate
            // addView call is needed.
            binding = SectionGuideBinding.inflate(LayoutInflater.from(context), this, true);
        }
    }

    public void setVerticalPadding(int paddingTop, int paddingBottom) {
        Object[] objArr = {new Integer(paddingTop), new Integer(paddingBottom)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 14053010)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 14053010);
        } else {
            // Both arguments are in dp and DensityUtils converts them to pixels. Left and right
            // padding are reset to 0 on every call, so setVerticalPadding(8, 0) pads only the top,
            // by 8 dp converted to pixels.
            binding.container.setPadding(0, DensityUtils.dpToPx(paddingTop), 0, DensityUtils.dpToPx(paddingBottom));
        }
    }

    public void setCinemaClickListener(View.OnClickListener clickListener) {
        Object[] objArr = {clickListener};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 14495732)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 14495732);
        } else {
            // Passing null removes any listener that was set before; calling again replaces the
            // earlier listener and does not add a second one.
            binding.firstButton.setOnClickListener(clickListener);
        }
    }

    public void setCinemaText(String text) {
        Object[] objArr = {text};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 15652733)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 15652733);
        } else {
            // The text goes straight to the button, with no formatting or null handling here.
            binding.firstButton.setText(text);
        }
    }

    public void setAreaClickListener(View.OnClickListener clickListener) {
        Object[] objArr = {clickListener};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 6288408)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 6288408);
        } else {
            // The second button is wired the same way as the first, but it is exposed under the
            // area setters.
            binding.secondButton.setOnClickListener(clickListener);
        }
    }

    public void setAreaText(String text) {
        Object[] objArr = {text};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 3051048)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 3051048);
        } else {
            // This text pairs with the listener above and goes on the same secondButton.
            binding.secondButton.setText(text);
        }
    }
}
