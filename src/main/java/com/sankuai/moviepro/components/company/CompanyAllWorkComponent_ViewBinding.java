/*
 * Connects a CompanyAllWorkComponent to the views inside its inflated layout. The constructor
 * finds each child by id in source and assigns it to the matching public field of the target,
 * keeping the target for later. unbind sets those fields and the stored target back to null. The
 * two must be used in that order and only once each, since a second unbind throws.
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

public class CompanyAllWorkComponent_ViewBinding<T extends CompanyAllWorkComponent> implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Held from construction until unbind. It being null afterwards is how unbind detects a
     * repeated call.
     */
    public T target;

    @UiThread
    public CompanyAllWorkComponent_ViewBinding(T target, View source) {
        Object[] args = {target, source};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "dce6fb66a6d349d373b72c1031944d09", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "dce6fb66a6d349d373b72c1031944d09");
            return;
        }
        this.target = target;
        // Each lookup finds the view by id under source and casts it to the field's type. The
        // quoted description names the field in the error raised when the view is missing.
        target.moviePoster = Utils.findRequiredViewAsType(source, ComponentResources.Id.movie_poster, "field 'moviePoster'", RemoteImageView.class);
        target.movieName = Utils.findRequiredViewAsType(source, ComponentResources.Id.movie_name, "field 'movieName'", TextView.class);
        target.directorName = Utils.findRequiredViewAsType(source, ComponentResources.Id.director_name, "field 'directorName'", TextView.class);
        target.actorName = Utils.findRequiredViewAsType(source, ComponentResources.Id.actor_name, "field 'actorName'", TextView.class);
        target.releaseDate = Utils.findRequiredViewAsType(source, ComponentResources.Id.release_date, "field 'releaseDate'", TextView.class);
        target.orangeColorText = Utils.findRequiredViewAsType(source, ComponentResources.Id.orange_color_text, "field 'orangeColorText'", TextView.class);
        target.orangeColorTextEnd = Utils.findRequiredViewAsType(source, ComponentResources.Id.orange_color_text_end, "field 'orangeColorTextEnd'", TextView.class);
        target.audienceRating = Utils.findRequiredViewAsType(source, ComponentResources.Id.audience_rating, "field 'audienceRating'", TextView.class);
        target.wishNumber = Utils.findRequiredViewAsType(source, ComponentResources.Id.wish_number, "field 'wishNumber'", TextView.class);
        // The separator is only used for its visibility, so it is fetched as a plain View without
        // a type cast.
        target.itemLine = Utils.findRequiredView(source, ComponentResources.Id.item_line, "field 'itemLine'");
    }

    /**
     * Clears every bound field so the component no longer holds on to its child views. It is valid
     * exactly once per binding.
     */
    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "e602c1d3c698d7221b9fdb9ff9cd8cdc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "e602c1d3c698d7221b9fdb9ff9cd8cdc");
            return;
        }
        // A local copy is read so the null check and the clearing below all act on the same
        // reference.
        T target = this.target;
        if (target != null) {
            target.moviePoster = null;
            target.movieName = null;
            target.directorName = null;
            target.actorName = null;
            target.releaseDate = null;
            target.orangeColorText = null;
            target.orangeColorTextEnd = null;
            target.audienceRating = null;
            target.wishNumber = null;
            target.itemLine = null;
            this.target = null;
            return;
        }
        // Reached only when the target was already cleared, meaning unbind was called more than
        // once.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
