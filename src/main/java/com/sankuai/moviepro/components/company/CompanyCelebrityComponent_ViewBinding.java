/*
 * Connects a CompanyCelebrityComponent to the child views of its inflated layout. The constructor
 * looks up each id in source and stores the view in the target's public field, keeping the target.
 * unbind sets those fields and the stored target back to null, and throws if it is called again.
 */
package com.sankuai.moviepro.components.company;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.common.views.RemoteImageView;
import com.sankuai.moviepro.components.ComponentResources;

public class CompanyCelebrityComponent_ViewBinding<T extends CompanyCelebrityComponent> implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Non-null from construction until unbind. unbind treats null as a sign that the bindings are
     * already cleared.
     */
    public T target;

    /**
     * source is the root searched for each id. When the component binds itself, it is both the
     * target and the source.
     */
    @UiThread
    public CompanyCelebrityComponent_ViewBinding(T target, View source) {
        Object[] args = {target, source};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "69cdfd9077f1f0dcd6e8e5cbc33dcbad", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "69cdfd9077f1f0dcd6e8e5cbc33dcbad");
            return;
        }
        this.target = target;
        // Each required lookup casts the view to the field's type. The description string names
        // the field in the error raised when the view is absent.
        target.artistAvatar = Utils.findRequiredViewAsType(source, ComponentResources.Id.artist_avatar, "field 'artistAvatar'", RemoteImageView.class);
        target.artistname = Utils.findRequiredViewAsType(source, ComponentResources.Id.artist_name, "field 'artistname'", TextView.class);
        target.artistPosition = Utils.findRequiredViewAsType(source, ComponentResources.Id.artist_position, "field 'artistPosition'", TextView.class);
        target.artistWork = Utils.findRequiredViewAsType(source, ComponentResources.Id.artist_work, "field 'artistWork'", TextView.class);
        // The separator is stored as a plain View, with no cast.
        target.lineView = Utils.findRequiredView(source, ComponentResources.Id.line_view, "field 'lineView'");
    }

    /**
     * Sets the five bound fields and the target reference to null. It is valid once per binding.
     */
    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "adec7d716ca1be95419444af2aba5b51", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "adec7d716ca1be95419444af2aba5b51");
            return;
        }
        T target = this.target;
        if (target != null) {
            target.artistAvatar = null;
            target.artistname = null;
            target.artistPosition = null;
            target.artistWork = null;
            target.lineView = null;
            this.target = null;
            return;
        }
        // A second unbind ends here with an exception instead of returning quietly.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
