/*
 * Binds SchComingMovieSearchActivity to its layout in the same shape as the other search screen
 * here, with the same resource ids and field names plus one extra view whose click runs movieOk.
 * The constructor fills the activity's fields and installs that handler. unbind nulls the fields,
 * removes the handler through movieOkView and clears target, which makes any further unbind throw.
 * PatchProxy may claim either method, in which case its dispatch replaces the body.
 */
package com.sankuai.moviepro.views.activities.search;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.customviews.BottomCommonButton;
import com.sankuai.moviepro.views.customviews.ClearButtonEditText;

public class SchComingMovieSearchActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set once in the constructor and nulled by the first unbind.
     */
    public SchComingMovieSearchActivity target;
    public View movieOkView;

    public SchComingMovieSearchActivity_ViewBinding(final SchComingMovieSearchActivity schComingMovieSearchActivity, View view) {
        Object[] objArr = {schComingMovieSearchActivity, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 12834214)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 12834214);
            return;
        }
        this.target = schComingMovieSearchActivity;
        // Each lookup throws if its id is missing under view or the view has the wrong class,
        // which aborts binding with some fields already assigned.
        schComingMovieSearchActivity.btnBottom = Utils.findRequiredViewAsType(view, R.id.l1, "field 'btnBottom'", BottomCommonButton.class);
        schComingMovieSearchActivity.etSearch = Utils.findRequiredViewAsType(view, R.id.a29, "field 'etSearch'", ClearButtonEditText.class);
        schComingMovieSearchActivity.cancelButton = Utils.findRequiredViewAsType(view, R.id.bf3, "field 'cancelButton'", Button.class);
        schComingMovieSearchActivity.iconImageView = Utils.findRequiredViewAsType(view, R.id.a2_, "field 'iconImageView'", ImageView.class);
        schComingMovieSearchActivity.loadingBar = Utils.findRequiredViewAsType(view, R.id.a2a, "field 'loadingBar'", ProgressBar.class);
        // searchBar keeps the plain View type, so no cast check is made.
        schComingMovieSearchActivity.searchBar = Utils.findRequiredView(view, R.id.bf1, "field 'searchBar'");
        View findRequiredView = Utils.findRequiredView(view, R.id.l8, "method 'movieOk'");
        // Kept on the binding rather than the activity, since only unbind needs it again.
        this.movieOkView = findRequiredView;
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View view2) {
                schComingMovieSearchActivity.movieOk();
            }
        });
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // A claimed unbind leaves target and every field as they are; only the dispatched code
        // decides what is released.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 1273677)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 1273677);
            return;
        }
        SchComingMovieSearchActivity schComingMovieSearchActivity = this.target;
        if (schComingMovieSearchActivity != null) {
            this.target = null;
            schComingMovieSearchActivity.btnBottom = null;
            schComingMovieSearchActivity.etSearch = null;
            schComingMovieSearchActivity.cancelButton = null;
            schComingMovieSearchActivity.iconImageView = null;
            schComingMovieSearchActivity.loadingBar = null;
            schComingMovieSearchActivity.searchBar = null;
            // movieOkView is set in the constructor alongside target and nulled only in this
            // branch, so it is non-null whenever this branch runs.
            this.movieOkView.setOnClickListener(null);
            this.movieOkView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
