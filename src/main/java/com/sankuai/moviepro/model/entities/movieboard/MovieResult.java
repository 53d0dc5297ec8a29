/*
 * Page result whose item list is the public data field, handed straight to BasePageResultV2
 * callers through getData. The constructor runs no code of its own unless PatchProxy redirects it.
 */
package com.sankuai.moviepro.model.entities.movieboard;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.model.entities.page.BasePageResultV2;

import java.util.List;

public class MovieResult extends BasePageResultV2<Movie> {
   public static ChangeQuickRedirect changeQuickRedirect;

    public MovieResult() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "206ffa1045c0596de31b8a77892b93dd", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "206ffa1045c0596de31b8a77892b93dd", new Class[0], Void.TYPE);
        }
    }

    public List<Movie> data;

    @Override
    public List<Movie> getData() {
        // Returns the field itself, so a null or empty data field reaches callers unchanged.
        return data;
    }
}
