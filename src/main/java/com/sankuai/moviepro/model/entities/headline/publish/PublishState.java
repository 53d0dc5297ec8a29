/*
 * Publish status with a description text, a count and a status code.
 */
package com.sankuai.moviepro.model.entities.headline.publish;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.model.ParseNodePath;

@ParseNodePath
public class PublishState {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String desc;
    public int count;
    public int status;

    /**
     * Sets status to -1 rather than Java's default 0, so an unset status can be told apart from 0.
     * An active patch returns first and leaves it 0.
     */
    public PublishState() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 6896240)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 6896240);
            return;
        }
        status = -1;
    }
}
