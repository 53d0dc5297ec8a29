/*
 * Carries only a boolean success result, which is false until set.
 */
package com.sankuai.moviepro.model.entities.movie;

import com.meituan.robust.ChangeQuickRedirect;

public class PostSuccessEntity {
    public static ChangeQuickRedirect changeQuickRedirect;
    public boolean success;

}
