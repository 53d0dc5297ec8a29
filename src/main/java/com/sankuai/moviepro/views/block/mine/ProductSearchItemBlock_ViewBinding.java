/*
 * Connects ProductSearchItemBlock's poster, text and divider fields to views found by id, and
 * sends taps on the tv_sure view to clickSure. The row has no field for the confirm view, so this
 * class keeps it in sureView to detach its listener in unbind.
 */
package com.sankuai.moviepro.views.block.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.views.RemoteImageView;

public class ProductSearchItemBlock_ViewBinding implements Unbinder {

    public ProductSearchItemBlock target;

    /**
     * The only reference to the confirm view, which unbind needs in order to remove its listener.
     */
    public View sureView;

    public ProductSearchItemBlock_ViewBinding(ProductSearchItemBlock target, View source) {
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, 7381090)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, 7381090);
            return;
        }
        this.target = target;

        target.moviePoster = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'moviePoster'", RemoteImageView.class);

        target.movieName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'movieName'", TextView.class);

        target.directorName = Utils.findRequiredViewAsType(source, R.id.tv_director_name, "field 'directorName'", TextView.class);

        target.actorName = Utils.findRequiredViewAsType(source, R.id.tv_actor_name, "field 'actorName'", TextView.class);

        target.releaseDate = Utils.findRequiredViewAsType(source, R.id.tv_release_date, "field 'releaseDate'", TextView.class);

        // Found as a plain View, since the divider is only ever shown or hidden.
        target.itemLine = Utils.findRequiredView(source, R.id.view_line, "field 'itemLine'");

        // Looked up only for its click handler; a layout without tv_sure fails here.
        sureView = Utils.findRequiredView(source, R.id.tv_sure, "method 'clickSure'");
        // Debounced, so a quick double tap reports the movie to the listener once.
        sureView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.clickSure();
            }
        });
    }


    @Override
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 10613291)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 10613291);
            return;
        }

        ProductSearchItemBlock target = this.target;
        // A second unbind throws here, because target was cleared the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.moviePoster = null;
        target.movieName = null;
        target.directorName = null;
        target.actorName = null;
        target.releaseDate = null;
        target.itemLine = null;

        // Detaching the listener stops taps from reaching clickSure after the row's fields are
        // cleared.
        sureView.setOnClickListener(null);
        sureView = null;
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
