/*
 * Connects a MonitorMovieSearchActivity to the views of its inflated layout and wires the btn_done
 * click to the activity's movieOk. The constructor fills six fields through Butterknife lookups
 * that throw when an id is missing or has the wrong type. It also keeps the done view so that
 * unbind can detach the listener. unbind nulls every bound field, and a second call throws
 * IllegalStateException.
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
import com.sankuai.moviepro.views.custom_views.BottomCommonButton;
import com.sankuai.moviepro.views.custom_views.ClearButtonEditText;

public class MonitorMovieSearchActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public MonitorMovieSearchActivity target;
    /**
     * Kept only so that unbind can remove the click listener set in the constructor.
     */
    public View doneButton;

    public MonitorMovieSearchActivity_ViewBinding(final MonitorMovieSearchActivity target, View source) {
        Object[] args = new Object[]{target, source};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "76392d36dc66e27163e417c4710ef4fc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "76392d36dc66e27163e417c4710ef4fc");
        } else {
            this.target = target;
            target.btnBottom = Utils.findRequiredViewAsType(source, R.id.btn_bottom, "field 'btnBottom'", BottomCommonButton.class);
            target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", ClearButtonEditText.class);
            target.cancelButton = Utils.findRequiredViewAsType(source, R.id.search_cancel, "field 'cancelButton'", Button.class);
            target.iconImageView = Utils.findRequiredViewAsType(source, R.id.et_search_icon, "field 'iconImageView'", ImageView.class);
            target.loadingBar = Utils.findRequiredViewAsType(source, R.id.et_search_loading, "field 'loadingBar'", ProgressBar.class);
            target.searchBar = Utils.findRequiredView(source, R.id.search_bar, "field 'searchBar'");
            // The quoted text names the target method in the error raised if btn_done is missing.
            this.doneButton = Utils.findRequiredView(source, R.id.btn_done, "method 'movieOk'");
            // Butterknife's DebouncingOnClickListener ignores clicks that arrive right after one
            // it has just handled, so a quick double tap calls movieOk only once.
            this.doneButton.setOnClickListener(new DebouncingOnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void doClick(View clickedView) {
                    // Uses the final constructor parameter, so the click still reaches the
                    // activity however the target field changes.
                    target.movieOk();
                }
            });
        }
    }

    @Override
    public void unbind() {
        MonitorMovieSearchActivity target = this.target;
        // A null target means the bindings were already cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.btnBottom = null;
            target.etSearch = null;
            target.cancelButton = null;
            target.iconImageView = null;
            target.loadingBar = null;
            target.searchBar = null;
            // Detaching the listener means the view no longer refers back to the activity through
            // the click callback.
            this.doneButton.setOnClickListener(null);
            this.doneButton = null;
        }
    }
}
