/*
 * Binds a filter panel: a bottom button, two images, two linear layouts, a RangeSeekBar, a
 * RecyclerView, six labels and a title. inflate inflates the layout straight into a required
 * parent and binds that parent. bind resolves all fourteen children by id in a fixed order, and
 * any missing view ends the chain with a NullPointerException naming its id. getRoot returns the
 * view passed to bind. Each method except getRoot first lets PatchProxy redirect the call when a
 * redirect is active.
 */
package com.sankuai.moviepro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.customviews.BottomCommonButton;
import com.sankuai.moviepro.views.customviews.common.timeselector.RangeSeekBar;
import com.sankuai.moviepro.views.customviews.textview.APTextView;

import java.util.Objects;

public final class RangeFilterBinding implements ViewBinding {

    /**
     * Static and shared by all instances; it is passed to every PatchProxy check in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public BottomCommonButton bottomButton;
    @NonNull
    public ImageView firstImage;
    @NonNull
    public LinearLayout firstLayout;
    @NonNull
    public APTextView firstLabel;
    @NonNull
    public ImageView secondImage;
    @NonNull
    public LinearLayout secondLayout;
    @NonNull
    public APTextView secondLabel;
    @NonNull
    public APTextView thirdLabel;
    @NonNull
    public APTextView fourthLabel;
    @NonNull
    public APTextView fifthLabel;
    @NonNull
    public APTextView sixthLabel;
    @NonNull
    public APTextView titleView;
    @NonNull
    public RangeSeekBar rangeSeekBar;
    @NonNull
    public RecyclerView recyclerView;
    /**
     * Holds the view given to bind. After inflate this is the caller's parent, so getRoot does not
     * return a view created by this class.
     */
    @NonNull
    public View rootView;

    /**
     * The parameter order differs from the field order: both images come before both layouts, and
     * the seek bar and list come before the labels. A call must follow this signature, not the
     * field list, or same-typed arguments will land in the wrong fields without any compile error.
     */
    public RangeFilterBinding(@NonNull View rootView, @NonNull BottomCommonButton bottomButton,
            @NonNull ImageView firstImage, @NonNull ImageView secondImage, @NonNull LinearLayout firstLayout,
            @NonNull LinearLayout secondLayout, @NonNull RangeSeekBar rangeSeekBar,
            @NonNull RecyclerView recyclerView, @NonNull APTextView firstLabel, @NonNull APTextView secondLabel,
            @NonNull APTextView thirdLabel, @NonNull APTextView fourthLabel, @NonNull APTextView fifthLabel,
            @NonNull APTextView sixthLabel, @NonNull APTextView titleView) {
        // The array mirrors the parameter order for the dispatched call. The assignments below run
        // only when no redirect is active.
        Object[] objArr = {
            rootView, bottomButton, firstImage, secondImage, firstLayout, secondLayout, rangeSeekBar,
            recyclerView, firstLabel, secondLabel, thirdLabel, fourthLabel, fifthLabel, sixthLabel, titleView
        };
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 12947986)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 12947986);
            return;
        }
        this.rootView = rootView;
        this.bottomButton = bottomButton;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.rangeSeekBar = rangeSeekBar;
        this.recyclerView = recyclerView;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.fourthLabel = fourthLabel;
        this.fifthLabel = fifthLabel;
        this.sixthLabel = sixthLabel;
        this.titleView = titleView;
    }

    @NonNull
    public static RangeFilterBinding bind(@NonNull View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 7866735)) {
            return (RangeFilterBinding) PatchProxy
                    .accessDispatch(objArr, null, changeQuickRedirect2, 7866735);
        }
        // Lookup order is: button, two images, two layouts, seek bar, list, six labels, title.
        // Each is tried only after all earlier ones succeed, and id is reassigned before each try.
        // For example, if the first eight views are found and the second label is not, id holds
        // that label's id when the chain falls through to the throw.
        int id = R.id.l1;
        BottomCommonButton bottomButton = (BottomCommonButton) ViewBindings.findChildViewById(view, id);
        if (bottomButton != null) {
            id = R.id.ac9;
            ImageView firstImage = (ImageView) ViewBindings.findChildViewById(view, id);
            if (firstImage != null) {
                id = R.id.agd;
                ImageView secondImage = (ImageView) ViewBindings.findChildViewById(view, id);
                if (secondImage != null) {
                    id = R.id.aoe;
                    LinearLayout firstLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                    if (firstLayout != null) {
                        id = R.id.apa;
                        LinearLayout secondLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                        if (secondLayout != null) {
                            id = R.id.b8x;
                            RangeSeekBar rangeSeekBar = (RangeSeekBar) ViewBindings.findChildViewById(view, id);
                            if (rangeSeekBar != null) {
                                id = R.id.bdv;
                                // The list is found through a cast to RecyclerView. If the view
                                // with this id is some other type, a ClassCastException is thrown
                                // instead of the missing-view error.
                                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view,
                                        id);
                                if (recyclerView != null) {
                                    id = R.id.bnw;
                                    APTextView firstLabel = (APTextView) ViewBindings.findChildViewById(view, id);
                                    if (firstLabel != null) {
                                        id = R.id.bnx;
                                        APTextView secondLabel = (APTextView) ViewBindings.findChildViewById(view, id);
                                        if (secondLabel != null) {
                                            id = R.id.c3k;
                                            APTextView thirdLabel = (APTextView) ViewBindings.findChildViewById(view, id);
                                            if (thirdLabel != null) {
                                                id = R.id.c52;
                                                APTextView fourthLabel = (APTextView) ViewBindings.findChildViewById(view, id);
                                                if (fourthLabel != null) {
                                                    id = R.id.c6k;
                                                    APTextView fifthLabel = (APTextView) ViewBindings.findChildViewById(view, id);
                                                    if (fifthLabel != null) {
                                                        id = R.id.c6l;
                                                        APTextView sixthLabel = (APTextView) ViewBindings.findChildViewById(view, id);
                                                        if (sixthLabel != null) {
                                                            id = R.id.tv_title;
                                                            APTextView titleView = (APTextView) ViewBindings.findChildViewById(view, id);
                                                            if (titleView != null) {
                                                                // The found views are passed in the constructor's
                                                                // parameter order, not in lookup order. The root is
                                                                // stored without a cast.
                                                                return new RangeFilterBinding(view,
                                                                        bottomButton, firstImage, secondImage, firstLayout,
                                                                        secondLayout, rangeSeekBar, recyclerView, firstLabel,
                                                                        secondLabel, thirdLabel, fourthLabel, fifthLabel,
                                                                        sixthLabel, titleView);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returns null. getResourceName turns the last tried id into
        // its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources()
                .getResourceName(id)));
    }

    @NonNull
    public static RangeFilterBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        Object[] objArr = {layoutInflater, viewGroup};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 9715096)) {
            return (RangeFilterBinding) PatchProxy
                    .accessDispatch(objArr, null, changeQuickRedirect2, 9715096);
        }
        // Throws a NullPointerException with message "parent" before inflating.
        Objects.requireNonNull(viewGroup, "parent");
        // The two-argument inflate with a non-null parent attaches the inflated content to
        // viewGroup. Children already in that parent with matching ids may be found by bind before
        // the new ones.
        layoutInflater.inflate(R.layout.fh, viewGroup);
        // Binding the parent makes it the root, so every lookup searches under viewGroup.
        return bind(viewGroup);
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
