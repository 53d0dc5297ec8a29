/*
 * Holds eight typed child views of a LinearLayout root. bind looks up each child by resource id in
 * a fixed order and throws a NullPointerException naming the first id that was not found. It casts
 * the root to LinearLayout only once all eight are found. inflate builds the layout, using parent
 * for layout parameters only, attaches it when asked, and then binds the new view. The
 * constructor, bind and inflate each first offer the call to PatchProxy through the shared static
 * changeQuickRedirect.
 */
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

public final class MineRadarBlockBinding implements ViewBinding {
    /**
     * Shared static value read once into a local by each patched entry point before the PatchProxy
     * check.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public APTextView tagView;
    @NonNull
    public LinearLayout coreContainer;
    @NonNull
    public FrameLayout eventContainer;
    @NonNull
    public ImageView eventLabel;
    @NonNull
    public TextView releaseDaysView;
    @NonNull
    public TextView emptyView;
    @NonNull
    public TextView movieNameView;
    @NonNull
    public APTextView wonCountsView;
    @NonNull
    public LinearLayout rootView;

    /**
     * Parameter order differs from the field declaration order. emptyView, movieNameView and
     * releaseDaysView are all TextView, and tagView and wonCountsView are both APTextView, so
     * swapping within either group compiles but crosses the fields.
     */
    public MineRadarBlockBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout coreContainer,
                                  @NonNull TextView emptyView, @NonNull FrameLayout eventContainer,
                                  @NonNull ImageView eventLabel, @NonNull TextView movieNameView,
                                  @NonNull TextView releaseDaysView, @NonNull APTextView tagView,
                                  @NonNull APTextView wonCountsView) {
        Object[] objArr = {rootView, coreContainer, emptyView, eventContainer, eventLabel, movieNameView, releaseDaysView,
                tagView, wonCountsView};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy takes the call, the early return skips the assignments, leaving every
        // field null.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 9506705)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 9506705);
            return;
        }
        this.rootView = rootView;
        this.coreContainer = coreContainer;
        this.emptyView = emptyView;
        this.eventContainer = eventContainer;
        this.eventLabel = eventLabel;
        this.movieNameView = movieNameView;
        this.releaseDaysView = releaseDaysView;
        this.tagView = tagView;
        this.wonCountsView = wonCountsView;
    }

    @NonNull
    public static MineRadarBlockBinding bind(@NonNull View rootView) {
        Object[] objArr = {rootView};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 16667834)) {
            return (MineRadarBlockBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 16667834);
        }
        // id always holds the id being looked up. When the chain stops, the exception below names
        // the first view that was not found.
        int id = R.id.ut;
        LinearLayout coreContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (coreContainer != null) {
            id = R.id.a17;
            TextView emptyView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (emptyView != null) {
                id = R.id.a47;
                // This FrameLayout is stored in the eventContainer field.
                FrameLayout eventContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                if (eventContainer != null) {
                    id = R.id.a4f;
                    // eventLabel is cast to ImageView. A view of another class under R.id.a4f
                    // throws ClassCastException rather than the missing-view exception.
                    ImageView eventLabel = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (eventLabel != null) {
                        id = R.id.ax1;
                        TextView movieNameView = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (movieNameView != null) {
                            id = R.id.ax2;
                            TextView releaseDaysView = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (releaseDaysView != null) {
                                id = R.id.bad;
                                APTextView tagView = (APTextView) ViewBindings.findChildViewById(rootView, id);
                                if (tagView != null) {
                                    id = R.id.cel;
                                    APTextView wonCountsView = (APTextView) ViewBindings.findChildViewById(rootView, id);
                                    if (wonCountsView != null) {
                                        // The root is cast to LinearLayout only here, after all
                                        // eight children are found. A root of another class throws
                                        // ClassCastException at this point.
                                        return new MineRadarBlockBinding((LinearLayout) rootView, coreContainer, emptyView, eventContainer, eventLabel, movieNameView, releaseDaysView, tagView, wonCountsView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static MineRadarBlockBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The boolean is boxed as a Byte, 1 for true and 0 for false, so it fits the Object array.
        // For example, attachToParent true is stored as Byte 1.
        Object[] objArr = {layoutInflater, parent, new Byte(attachToParent ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 105555)) {
            return (MineRadarBlockBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 105555);
        }
        // Passing false keeps inflate from attaching, while a non-null parent still supplies
        // layout parameters for the new root. The returned view is the layout's own root.
        View rootView = layoutInflater.inflate(R.layout.xp, parent, false);
        // Attaching is done here through addView, so the view is added once and bind still
        // receives the new root rather than the parent.
        if (attachToParent) {
            parent.addView(rootView);
        }
        // Binds the inflated view, not the parent, so getRoot returns the new LinearLayout whether
        // or not it was attached.
        return bind(rootView);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        // Typed as LinearLayout because bind cast the root to that class before storing it.
        return this.rootView;
    }
}
