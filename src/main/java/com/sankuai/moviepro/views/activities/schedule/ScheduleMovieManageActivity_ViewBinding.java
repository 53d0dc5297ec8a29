/*
 * Binds the ScheduleMovieManageActivity layout: four views go onto activity fields, and two of
 * them also get click handlers that call back into the activity. Besides target, the binding keeps
 * its own references to the two clickable views. This lets unbind detach their listeners after the
 * activity's fields are nulled. Construction must come first and unbind may run once; a second
 * call throws.
 */
package com.sankuai.moviepro.views.activities.schedule;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.customviews.BottomCommonButton;

public class ScheduleMovieManageActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The same view as the activity's homeView, held here because unbind nulls the activity's
     * field before removing the listener.
     */
    public View homeView;
    public ScheduleMovieManageActivity target;
    /**
     * The uncast view behind tvDelete, kept so that unbind can remove its listener.
     */
    public View tvDeleteView;

    public ScheduleMovieManageActivity_ViewBinding(final ScheduleMovieManageActivity scheduleMovieManageActivity, View view) {
        Object[] objArr = {scheduleMovieManageActivity, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 2336231)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 2336231);
            return;
        }
        this.target = scheduleMovieManageActivity;
        View findRequiredView = Utils.findRequiredView(view, R.id.a8x, "field 'homeView' and method 'homeOnClick'");
        scheduleMovieManageActivity.homeView = findRequiredView;
        this.homeView = findRequiredView;
        // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
        // handled, so a rapid double tap does not run homeOnClick twice.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View view2) {
                scheduleMovieManageActivity.homeOnClick();
            }
        });
        View findRequiredView2 = Utils.findRequiredView(view, R.id.bxm, "field 'tvDelete' and method 'tvDeleteOnClick'");
        // castView checks that the view already found is a TextView; the untyped reference is the
        // one given the listener and stored in tvDeleteView.
        scheduleMovieManageActivity.tvDelete = Utils.castView(findRequiredView2, R.id.bxm, "field 'tvDelete'", TextView.class);
        this.tvDeleteView = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View view2) {
                scheduleMovieManageActivity.tvDeleteOnClick();
            }
        });
        scheduleMovieManageActivity.recyclerView = Utils.findRequiredViewAsType(view, R.id.b_u, "field 'recyclerView'", RecyclerView.class);
        scheduleMovieManageActivity.btnBottom = Utils.findRequiredViewAsType(view, R.id.l1, "field 'btnBottom'", BottomCommonButton.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 4132033)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 4132033);
            return;
        }
        ScheduleMovieManageActivity scheduleMovieManageActivity = this.target;
        if (scheduleMovieManageActivity != null) {
            this.target = null;
            scheduleMovieManageActivity.homeView = null;
            scheduleMovieManageActivity.tvDelete = null;
            scheduleMovieManageActivity.recyclerView = null;
            scheduleMovieManageActivity.btnBottom = null;
            // Listeners are removed through the binding's own fields, which stay set after the
            // activity's copies were nulled above. Dropping them frees the anonymous listeners,
            // which capture the activity.
            this.homeView.setOnClickListener(null);
            this.homeView = null;
            this.tvDeleteView.setOnClickListener(null);
            this.tvDeleteView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
