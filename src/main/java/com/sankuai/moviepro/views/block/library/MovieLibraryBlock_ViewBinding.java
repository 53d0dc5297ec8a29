/*
 * Connects a MovieLibraryBlock's public view fields to views found by id in a source view, and
 * clears them again on unbind. The constructor resolves each id to its field and checks its type;
 * unbind nulls the same fields and drops the target. Calls must go constructor then unbind once,
 * since a second unbind finds no target and throws. Both methods first offer the call to
 * PatchProxy and run their own body only when it is not dispatched.
 */
package com.sankuai.moviepro.views.block.library;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.views.RemoteImageView;

public class MovieLibraryBlock_ViewBinding<T extends MovieLibraryBlock> implements Unbinder {


    public static ChangeQuickRedirect changeRedirect;
    /**
     * Holds the bound block until unbind; null afterwards, which is how a repeated unbind is
     * detected.
     */
    public T target;

    public MovieLibraryBlock_ViewBinding(T t, View source) {
        if (PatchProxy.isSupport(new Object[]{t, source}, this, changeRedirect, false, "17da1f328568f2c40bdcc73be6de69e9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{t, source}, this, changeRedirect, false, "17da1f328568f2c40bdcc73be6de69e9");
        } else {
            this.target = t;

            // Each lookup fails with an exception naming the field if the id is missing from
            // source or the view has another type, so the layout must contain all eleven ids.
            t.moviePoster = Utils.findRequiredViewAsType(source, R.id.movie_poster, "field 'moviePoster'", RemoteImageView.class);
            t.movieName = Utils.findRequiredViewAsType(source, R.id.movie_name, "field 'movieName'", TextView.class);
            t.directorName = Utils.findRequiredViewAsType(source, R.id.director_name, "field 'directorName'", TextView.class);
            t.actorName = Utils.findRequiredViewAsType(source, R.id.actor_name, "field 'actorName'", TextView.class);
            t.releaseDate = Utils.findRequiredViewAsType(source, R.id.release_date, "field 'releaseDate'", TextView.class);
            t.orangeColorText = Utils.findRequiredViewAsType(source, R.id.orange_color_text, "field 'orangeColorText'", TextView.class);
            t.orangeColorTextEnd = Utils.findRequiredViewAsType(source, R.id.orange_color_text_end, "field 'orangeColorTextEnd'", TextView.class);
            t.audienceRating = Utils.findRequiredViewAsType(source, R.id.audience_rating, "field 'audienceRating'", TextView.class);
            t.wishNumber = Utils.findRequiredViewAsType(source, R.id.wish_number, "field 'wishNumber'", TextView.class);
            t.itemLine = Utils.findRequiredView(source, R.id.item_line, "field 'itemLine'");
            t.rankNumText = Utils.findRequiredViewAsType(source, R.id.rank_num_text, "field 'rankNumText'", TextView.class);
        }
    }

    @Override
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, "05acc3b0d7f428e7835a92ff5bc2b6d4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, "05acc3b0d7f428e7835a92ff5bc2b6d4");
        } else {
            T t = this.target;
            // Guards against unbinding twice, because the target is nulled at the end of the first
            // call.
            if (t == null) throw new IllegalStateException("Bindings already cleared.");

            // Nulling the fields drops the block's references to its views; setData cannot be
            // called on the block after this.
            t.moviePoster = null;
            t.movieName = null;
            t.directorName = null;
            t.actorName = null;
            t.releaseDate = null;
            t.orangeColorText = null;
            t.orangeColorTextEnd = null;
            t.audienceRating = null;
            t.wishNumber = null;
            t.itemLine = null;
            t.rankNumText = null;

            this.target = null;
        }
    }
}
