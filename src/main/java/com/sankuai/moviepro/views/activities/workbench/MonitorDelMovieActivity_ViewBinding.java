/*
 * Butter Knife binding that fills the movie-delete activity's RecyclerView, ProgressBar and delete
 * TextView from the inflated layout, failing fast if a view is missing. It sets no click
 * listeners; the activity registers delBtn's listener itself in onCreate. unbind clears the three
 * fields and may run only once.
 */
package com.sankuai.moviepro.views.activities.workbench;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;

public class MonitorDelMovieActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public MonitorDelMovieActivity target;

    public MonitorDelMovieActivity_ViewBinding(MonitorDelMovieActivity target, View source) {
        // When PatchProxy reports a replacement for the constructor, the call is dispatched there
        // and the fields stay unbound.
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "fa0771aa045df382340ed755b0f1f303", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "fa0771aa045df382340ed755b0f1f303");
            return;
        }
        this.target = target;
        // findRequiredViewAsType throws if the id is absent or the view is not of the given class.
        target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.root_recycle, "field 'mRecycleView'", RecyclerView.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgressBar'", ProgressBar.class);
        target.delBtn = Utils.findRequiredViewAsType(source, R.id.action_del, "field 'delBtn'", TextView.class);
    }

    @Override
    public void unbind() {
        MonitorDelMovieActivity target = this.target;
        if (target == null) {
            // A second unbind throws instead of clearing the fields again.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the fields drops the activity's references to the views.
        target.mRecycleView = null;
        target.mProgressBar = null;
        target.delBtn = null;
    }
}
