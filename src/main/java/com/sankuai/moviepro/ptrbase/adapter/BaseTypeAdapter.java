/*
 * Serves multi-type lists on top of BaseQuickAdapter: subclasses build one view per view type and
 * bind each item through convertItem. getViewType picks the type when a holder is created, through
 * getDefItemViewType, and again on every bind, from a position with header rows removed.
 * Installing new data turns an attached LoadMoreController back on. Setting an empty view first
 * clears the data. When headers are shown together with the empty view, the empty view's height is
 * set after a short delay so it fills the screen below the header.
 */
package com.sankuai.moviepro.ptrbase.adapter;

import android.os.Handler;
import androidx.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.adapter.BaseQuickAdapter;
import com.sankuai.moviepro.adapter.BaseViewHolder;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.config.ScreenConfig;
import com.sankuai.moviepro.modules.ActivityRouter;
import com.sankuai.moviepro.modules.knb.KnbNavigator;
import com.sankuai.moviepro.recyclerview.LoadMoreController;

import java.util.List;

public abstract class BaseTypeAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    public static ChangeQuickRedirect changeQuickRedirect;
    protected ActivityRouter appComponent = ActivityRouter.getInstance();
    protected KnbNavigator knbComponent = KnbNavigator.getInstance();
    private LoadMoreController loadMoreController;

    public BaseTypeAdapter() {
        // The layout argument is -1 because no layout is inflated here: onCreateDefViewHolder
        // takes each item view from createItemView instead.
        super(-1);
    }

    public abstract View createItemView(int viewType, ViewGroup viewGroup);

    /**
     * Gives every item the same fixed type; a subclass with several item layouts overrides this,
     * and the result is the viewType passed to both createItemView and convertItem.
     */
    public int getViewType(int position, T item) {
        return 2168;
    }

    @Override
    public int getDefItemViewType(int position) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 10593, new Class[]{Integer.TYPE}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 10593, new Class[]{Integer.TYPE}, Integer.TYPE)).intValue();
        }
        return getViewType(position, getItem(position));
    }

    @Override
    public BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        if (PatchProxy.isSupport(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 10594, new Class[]{ViewGroup.class, Integer.TYPE}, BaseViewHolder.class)) {
            return (BaseViewHolder) PatchProxy.accessDispatch(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 10594, new Class[]{ViewGroup.class, Integer.TYPE}, BaseViewHolder.class);
        }
        return createBaseViewHolder(createItemView(viewType, parent));
    }

    @Override
    public final void convert(BaseViewHolder helper, T item) {
        if (PatchProxy.isSupport(new Object[]{helper, item}, this, changeQuickRedirect, false, 10595, new Class[]{BaseViewHolder.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{helper, item}, this, changeQuickRedirect, false, 10595, new Class[]{BaseViewHolder.class, Object.class}, Void.TYPE);
        } else {
            int pos = helper.getLayoutPosition() - getHeaderLayoutCount();
            convertItem(helper, item, pos, getViewType(pos, item));
        }
    }

    public abstract void convertItem(BaseViewHolder helper, T item, int pos, int viewType);

    public void setLoadMoreController(LoadMoreController loadMoreController) {
        this.loadMoreController = loadMoreController;
    }

    @Override
    public void setNewData(@Nullable List<T> data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 10596, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, 10596, new Class[]{List.class}, Void.TYPE);
            return;
        }
        // Load-more is re-enabled before the new list is installed; with no controller attached
        // this step is skipped.
        if (loadMoreController != null) {
            loadMoreController.setLoadMoreEnabled(true);
        }
        super.setNewData(data);
    }

    @Override
    public void setEmptyView(final View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 10597, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 10597, new Class[]{View.class}, Void.TYPE);
            return;
        }
        // Goes through this class's override, so an attached controller is also re-enabled while
        // the data is cleared.
        setNewData(null);
        //有头部时延迟调整 emptyview 高度，使其填满剩余空间
        if (headAndEmptyEnable && getHeaderLayoutCount() > 0) {
            // The header height is read only after the 100 ms post, giving the header a chance to
            // be measured; read at once, it could still be 0.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 10592, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 10592, new Class[0], Void.TYPE);
                        return;
                    }
                    int toolbarHeight = getHeaderLayout().getHeight();
                    // Height left below the header, for example 1920 screen - 60 status bar - 150
                    // action bar - 400 header = 1310 px.
                    int params = (DensityUtils.getScreenHeight() - ScreenConfig.statusBarHeight - ScreenConfig.actionBarHeight - toolbarHeight);
                    ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, params);
                    view.setLayoutParams(layoutParams);
                    setHeaderAndEmpty(true);
                    // A View can have only one parent, so the empty view is detached from any
                    // current parent before the base adapter attaches it.
                    if (view.getParent() != null && view.getParent() instanceof ViewGroup) {
                        ((ViewGroup) view.getParent()).removeView(view);
                    }
                    // BaseTypeAdapter.super reaches the base implementation from inside the
                    // anonymous Runnable; calling setEmptyView here would rerun this override and
                    // post again.
                    BaseTypeAdapter.super.setEmptyView(view);
                }
            }, 100);
        } else {
            if (view.getParent() != null && view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            // With no headers, or with headAndEmptyEnable off, the view is installed at once and
            // keeps its own layout params.
            super.setEmptyView(view);
        }

    }
}
