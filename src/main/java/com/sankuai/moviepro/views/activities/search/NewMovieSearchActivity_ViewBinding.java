/*
 * Connects NewMovieSearchActivity to its search layout. The constructor fills six view fields of
 * the activity from the root view and hooks a click on one more view to the activity's movieOk.
 * That clickable view is not stored on the activity; the binding holds it in movieOkView so unbind
 * can detach the handler after nulling the fields. unbind works once per binding, and a repeat
 * call throws IllegalStateException.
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

public class NewMovieSearchActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public NewMovieSearchActivity target;
    /**
     * The only reference to the view that triggers movieOk; the activity has no field for it.
     */
    public View movieOkView;

    public NewMovieSearchActivity_ViewBinding(final NewMovieSearchActivity newMovieSearchActivity, View view) {
        Object[] objArr = {newMovieSearchActivity, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 8895126)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 8895126);
            return;
        }
        // target is set before any lookup, so a lookup that throws leaves it pointing at a partly
        // bound activity.
        this.target = newMovieSearchActivity;
        newMovieSearchActivity.btnBottom = Utils.findRequiredViewAsType(view, R.id.l1, "field 'btnBottom'", BottomCommonButton.class);
        newMovieSearchActivity.etSearch = Utils.findRequiredViewAsType(view, R.id.a29, "field 'etSearch'", ClearButtonEditText.class);
        newMovieSearchActivity.cancelButton = Utils.findRequiredViewAsType(view, R.id.bf3, "field 'cancelButton'", Button.class);
        newMovieSearchActivity.iconImageView = Utils.findRequiredViewAsType(view, R.id.a2_, "field 'iconImageView'", ImageView.class);
        newMovieSearchActivity.loadingBar = Utils.findRequiredViewAsType(view, R.id.a2a, "field 'loadingBar'", ProgressBar.class);
        newMovieSearchActivity.searchBar = Utils.findRequiredView(view, R.id.bf1, "field 'searchBar'");
        // The description names only a method, so the view is checked to exist but is not assigned
        // to any activity field.
        View findRequiredView = Utils.findRequiredView(view, R.id.l8, "method 'movieOk'");
        this.movieOkView = findRequiredView;
        // Debounced, so a quick second tap is ignored while the first is still being handled.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View view2) {
                newMovieSearchActivity.movieOk();
            }
        });
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 11200171)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 11200171);
            return;
        }
        NewMovieSearchActivity newMovieSearchActivity = this.target;
        if (newMovieSearchActivity != null) {
            this.target = null;
            newMovieSearchActivity.btnBottom = null;
            newMovieSearchActivity.etSearch = null;
            newMovieSearchActivity.cancelButton = null;
            newMovieSearchActivity.iconImageView = null;
            newMovieSearchActivity.loadingBar = null;
            newMovieSearchActivity.searchBar = null;
            // Detaching the listener lets go of the anonymous class, which captures the activity.
            this.movieOkView.setOnClickListener(null);
            this.movieOkView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
