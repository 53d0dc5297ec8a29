/*
 * Binds a layout that is inflated straight into a caller-supplied parent, keeping typed references
 * to two required children, a ChangeCompeteCinemaView and an AScheduleDateView. inflateInto adds
 * the layout's views to the parent and then calls bind on that parent. As a result the binding's
 * root is the parent itself rather than a view created here. bind throws a NullPointerException
 * naming the first child it could not find, and both methods and the constructor are first offered
 * to PatchProxy through changeQuickRedirect.
 */
package com.sankuai.moviepro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.customviews.dateview.view.AScheduleDateView;
import com.sankuai.moviepro.views.fragments.cinema.cinemadetail.cinemadetailhost.businessdata.ChangeCompeteCinemaView;

import java.util.Objects;

public final class ChangeCompeteCinemaBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public ChangeCompeteCinemaView competeCinemaView;
    /**
     * Whatever view was passed to bind; when the binding comes from inflateInto this is the
     * caller's parent, so it is typed only as View.
     */
    @NonNull
    public View rootView;
    @NonNull
    public AScheduleDateView scheduleDateView;

    public ChangeCompeteCinemaBinding(@NonNull View rootView, @NonNull ChangeCompeteCinemaView competeCinemaView, @NonNull AScheduleDateView scheduleDateView) {
        Object[] objArr = {rootView, competeCinemaView, scheduleDateView};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 3231872)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 3231872);
            return;
        }
        this.rootView = rootView;
        this.competeCinemaView = competeCinemaView;
        this.scheduleDateView = scheduleDateView;
    }

    @NonNull
    public static ChangeCompeteCinemaBinding bind(@NonNull View view) {
        int id;
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 5989048)) {
            return (ChangeCompeteCinemaBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 5989048);
        }
        // Two required children are looked up, ro then vb, and id names the missing one in the
        // exception.
        ChangeCompeteCinemaView competeCinemaView = (ChangeCompeteCinemaView) ViewBindings.findChildViewById(view, R.id.ro);
        if (competeCinemaView != null) {
            id = R.id.vb;
            AScheduleDateView scheduleDateView = (AScheduleDateView) ViewBindings.findChildViewById(view, R.id.vb);
            if (scheduleDateView != null) {
                // view is stored without a cast, so any View type is accepted as root as long as
                // both children are found below it.
                return new ChangeCompeteCinemaBinding(view, competeCinemaView, scheduleDateView);
            }
        } else {
            id = R.id.ro;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Rejects a null parent with a NullPointerException whose message is "parent" before anything
     * is inflated. The two-argument inflate with a non-null root attaches the new views to
     * viewGroup. bind then searches viewGroup, not a separate inflated view, for both children.
     */
    @NonNull
    public static ChangeCompeteCinemaBinding inflateInto(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        Object[] objArr = {layoutInflater, viewGroup};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 7841295)) {
            return (ChangeCompeteCinemaBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 7841295);
        }
        Objects.requireNonNull(viewGroup, "parent");
        layoutInflater.inflate(R.layout.en, viewGroup);
        return bind(viewGroup);
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
