/*
 * Fills the seven view fields of a NetCelebrityHeaderBlock from its inflated layout and clears
 * them again in unbind. The constructor looks each view up by id inside the given view and checks
 * its type. No listeners are set here, since the block wires like and fans itself. Each method
 * first lets PatchProxy.accessDispatch take the call when PatchProxy.isSupport returns true,
 * skipping its own body. Because target is null after the first unbind, a second call throws.
 */
package com.sankuai.moviepro.views.block;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.customviews.dateview.view.SimpleDateView;

public class NetCelebrityHeaderBlock_ViewBinding<T extends NetCelebrityHeaderBlock> implements Unbinder {
    public static ChangeQuickRedirect patchRedirect;
    protected T target;

    public NetCelebrityHeaderBlock_ViewBinding(T t, View view) {
        if (PatchProxy.isSupport(new Object[]{t, view}, this, patchRedirect, false, "", 4611686018427387904L, new Class[]{NetCelebrityHeaderBlock.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{t, view}, this, patchRedirect, false, "", new Class[]{NetCelebrityHeaderBlock.class, View.class}, Void.TYPE);
            return;
        }
        this.target = t;
        // Each lookup fails, with the quoted field name in the message, when the id is missing or
        // the view has another type.
        t.mTvPreDate = Utils.findRequiredViewAsType(view, R.id.tv_pre_date, "field 'mTvPreDate'", TextView.class);
        t.mTvNextDate = Utils.findRequiredViewAsType(view, R.id.tv_next_date, "field 'mTvNextDate'", TextView.class);
        t.mDateView = Utils.findRequiredViewAsType(view, R.id.sdv_date, "field 'mDateView'", SimpleDateView.class);
        t.bigTitle = Utils.findRequiredViewAsType(view, R.id.big_title, "field 'bigTitle'", TextView.class);
        t.tip = Utils.findRequiredViewAsType(view, R.id.tip, "field 'tip'", TextView.class);
        t.fansTxt = Utils.findRequiredViewAsType(view, R.id.fans, "field 'fansTxt'", TextView.class);
        t.likeTxt = Utils.findRequiredViewAsType(view, R.id.like, "field 'likeTxt'", TextView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "", new Class[0], Void.TYPE);
            return;
        }
        T t = this.target;
        // Reached on a second unbind, since the first one nulls target below.
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        t.mTvPreDate = null;
        t.mTvNextDate = null;
        t.mDateView = null;
        t.bigTitle = null;
        t.tip = null;
        t.fansTxt = null;
        t.likeTxt = null;
        // Cleared after the fields, so that any later unbind hits the check above.
        this.target = null;
    }
}
