package com.sankuai.moviepro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.customviews.textview.APTextView;

/**
 * Holds typed references to the views of layout R.layout.xp, whose root is a LinearLayout. Once
 * bind returns, every field is non-null.
 */
public final class MineRadarBlockBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public APTextView actionText;
    @NonNull
    public LinearLayout container;
    @NonNull
    public FrameLayout frameContainer;
    @NonNull
    public ImageView iconImage;
    @NonNull
    public TextView timeText;
    @NonNull
    public TextView titleText;
    @NonNull
    public TextView subtitleText;
    @NonNull
    public APTextView extraText;
    @NonNull
    public LinearLayout rootView;

    public MineRadarBlockBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
                                  @NonNull TextView titleText, @NonNull FrameLayout frameContainer,
                                  @NonNull ImageView iconImage, @NonNull TextView subtitleText,
                                  @NonNull TextView timeText, @NonNull APTextView actionText,
                                  @NonNull APTextView extraText) {
        Object[] objArr = {rootView, container, titleText, frameContainer, iconImage, subtitleText, timeText,
                actionText, extraText};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // If a patch is registered for this constructor, the call is forwarded with the same
        // arguments, and none of the fields below is assigned.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 9506705)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 9506705);
            return;
        }
        // The parameter order differs from the field declaration order. bind passes the views
        // positionally in parameter order, so two swapped arguments of the same type would still
        // compile.
        this.rootView = rootView;
        this.container = container;
        this.titleText = titleText;
        this.frameContainer = frameContainer;
        this.iconImage = iconImage;
        this.subtitleText = subtitleText;
        this.timeText = timeText;
        this.actionText = actionText;
        this.extraText = extraText;
    }

    @NonNull
    public static MineRadarBlockBinding bind(@NonNull View rootView) {
        Object[] objArr = {rootView};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 16667834)) {
            return (MineRadarBlockBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 16667834);
        }
        // i always holds the id being looked up. When the chain stops, the exception below names
        // the first view that was not found.
        int i = R.id.ut;
        LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
        if (container != null) {
            i = R.id.a17;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, i);
            if (titleText != null) {
                i = R.id.a47;
                // This FrameLayout is stored in the frameContainer field.
                FrameLayout linearContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, i);
                if (linearContainer != null) {
                    i = R.id.a4f;
                    ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, i);
                    if (iconImage != null) {
                        i = R.id.ax1;
                        TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, i);
                        if (subtitleText != null) {
                            i = R.id.ax2;
                            TextView timeText = (TextView) ViewBindings.findChildViewById(rootView, i);
                            if (timeText != null) {
                                i = R.id.bad;
                                APTextView actionText = (APTextView) ViewBindings.findChildViewById(rootView, i);
                                if (actionText != null) {
                                    i = R.id.cel;
                                    APTextView extraText = (APTextView) ViewBindings.findChildViewById(rootView, i);
                                    if (extraText != null) {
                                        // The root is cast only after all eight children are
                                        // found. A root that is not a LinearLayout then fails with
                                        // ClassCastException, not with the exception below.
                                        return new MineRadarBlockBinding((LinearLayout) rootView, container, titleText, linearContainer, iconImage, subtitleText, timeText, actionText, extraText);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. A single missing view fails the whole bind.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    @NonNull
    public static MineRadarBlockBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The boolean is boxed as a Byte, 1 for true and 0 for false, so it fits the Object
        // argument array handed to a patch.
        Object[] objArr = {layoutInflater, parent, new Byte(attachToParent ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 105555)) {
            return (MineRadarBlockBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 105555);
        }
        // Passing parent with attach false gives the root layout params from parent without adding
        // it yet. parent may be null only when attachToParent is false; otherwise addView throws
        // NullPointerException.
        View rootView = layoutInflater.inflate(R.layout.xp, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
