/*
 * Holds base state for list presenters: the accumulated items, whether the list still needs
 * loading, whether more pages exist, and a dirty flag that reset raises and that subclasses
 * extend.
 */
package com.sankuai.moviepro.mvp.presenters;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.mvp.views.DataView;

import java.util.List;

public abstract class AbstractListPresenter<V extends DataView> extends BasePresenter<V> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public List items;
    public boolean needLoad;
    //有更多的数据
    public boolean hasMore;
    public boolean dirty;

    public AbstractListPresenter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 7709136)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 7709136);
            return;
        }
        // needLoad starts as true so that a fresh presenter counts as not yet loaded. The
        // PatchProxy branch returns before this assignment.
        needLoad = true;
    }

    public void reset() {
        dirty = true;
    }

}
