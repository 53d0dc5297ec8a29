/*
 * Butter Knife binding that fills the delete activity's three TextViews from the inflated layout
 * and routes taps on two of them to deleteCinemas and clickFinish. The constructor looks up each
 * view by id and fails if a required view is absent. It keeps the two clickable views so unbind
 * can detach their listeners. unbind clears the activity's fields and listeners and may run only
 * once.
 */
package com.sankuai.moviepro.views.activities.workbench;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;

public class MonitorCinemaDeleteActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public MonitorCinemaDeleteActivity target;
    public View deleteView;
    public View finishView;

    public MonitorCinemaDeleteActivity_ViewBinding(final MonitorCinemaDeleteActivity target, View source) {
        // When PatchProxy reports a replacement for the constructor, the call is dispatched there
        // and no binding happens.
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "405f11fa7567d56c60020e0e5d210882", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "405f11fa7567d56c60020e0e5d210882");
            return;
        }
        this.target = target;
        // findRequiredView throws with this description if the layout has no tv_del, so a missing
        // view fails at bind time rather than on first use.
        View view = Utils.findRequiredView(source, R.id.tv_del, "field 'tv_del' and method 'deleteCinemas'");
        target.tv_del = Utils.castView(view, R.id.tv_del, "field 'tv_del'", TextView.class);
        // Kept so unbind can remove the click listener later.
        this.deleteView = view;
        // A debounced listener, so a rapid double tap triggers deleteCinemas only once.
        this.deleteView.setOnClickListener(new DebouncingOnClickListener() {
         public static ChangeQuickRedirect changeQuickRedirect;
         @Override
         public void doClick(
         View p
         ) {
    target.deleteCinemas();
}
}
);
view = Utils.findRequiredView(source, R.id.tv_finish, "field 'tv_finish' and method 'clickFinish'");
        target.tv_finish = Utils.castView(view,R.id.tv_finish,"field 'tv_finish'",TextView.class);
        this.finishView = view;
        this.finishView.setOnClickListener(new DebouncingOnClickListener() {
         public static ChangeQuickRedirect changeQuickRedirect;
         @Override
         public void doClick(
         View p
         ) {
    target.clickFinish();
}
}
);
// The title is only bound and gets no listener, so unbind has just a field to clear for it.
target.tv_title=Utils.findRequiredViewAsType(source,R.id.tv_title,"field 'tv_title'",TextView.class);
}

@Override
public void unbind(){
    MonitorCinemaDeleteActivity target=this.target;
        // A second unbind throws instead of clearing the fields again.
        if(target==null)throw new IllegalStateException("Bindings already cleared.");
        this.target=null;

        target.tv_del=null;
        target.tv_finish=null;
        target.tv_title=null;

        // Listeners are detached so the views no longer hold a reference back to the activity.
        this.deleteView.setOnClickListener(null);
        this.deleteView=null;
        this.finishView.setOnClickListener(null);
        this.finishView=null;

        }
        }
