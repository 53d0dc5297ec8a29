/*
 * List adapter built on BaseQuickAdapter with layout id -1, so each item view comes from
 * createItemView instead of a layout resource. Item types are looked up by data position, and
 * convert subtracts the header count from the layout position before calling convertItem with the
 * item and its type. setNewData tells an optional pinned-state listener whether the list has data.
 * setEmptyView clears the data, detaches the view from any old parent and, when headers show
 * together with the empty view, first sizes it to the screen height that is left.
 */
package com.sankuai.moviepro.ptrbase.adapter;

import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.adapter.BaseQuickAdapter;
import com.sankuai.moviepro.adapter.QuickViewHolder;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.common.views.pinned.PinnedSectionAdapter;
import com.sankuai.moviepro.common.views.pinned.PinnedStateListener;
import com.sankuai.moviepro.config.AppConfig;
import com.sankuai.moviepro.modules.ActivityRouter;
import com.sankuai.moviepro.modules.knb.KnbNavigator;

import java.util.List;

public abstract class PtrBaseAdapter<T> extends BaseQuickAdapter<T, QuickViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public ActivityRouter moduleFactory;
    public KnbNavigator knbModule;
    /**
     * Only consulted when this adapter also implements PinnedSectionAdapter.
     */
    public PinnedStateListener pinnedHeaderHelper;

    public PtrBaseAdapter() {
        // The super call has to come first, so it runs even when the body below is dispatched
        // elsewhere.
        super(-1);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 5398176)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 5398176);
            return;
        }
        this.moduleFactory = ActivityRouter.getInstance();
        this.knbModule = KnbNavigator.getInstance();
    }

    @Override
    public void setNewData(@Nullable List<T> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, 14103014)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, 14103014);
            return;
        }
        // The listener gets true for a non-empty list and false for null or empty.
        if (this instanceof PinnedSectionAdapter && pinnedHeaderHelper != null) {
            if (ListUtils.isEmpty(list)) {
                pinnedHeaderHelper.onPinnedStateChanged(false);
            } else {
                pinnedHeaderHelper.onPinnedStateChanged(true);
            }
        }
        super.setNewData(list);
    }


    @Override
    public int getDefItemViewType(int itemType) {
        if (PatchProxy.isSupport(new Object[]{new Integer(itemType)}, this, changeQuickRedirect, 14058016)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{new Integer(itemType)}, this, changeQuickRedirect, 14058016)).intValue();
        }
        // The parameter is a data position; it is passed on together with the item at that
        // position.
        return getItemViewType(itemType, getItem(itemType));
    }

    public int getItemViewType(int topPosition, T data) {
        // The default returns one constant for every position, so all rows share a single view
        // type unless a subclass overrides this.
        return 2168;// magic number
    }

    @Override
    public QuickViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        if (PatchProxy.isSupport(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, 14076031)) {
            return (QuickViewHolder) PatchProxy.accessDispatch(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, 14076031);
        }
        return createBaseViewHolder(createItemView(viewType, parent));
    }

    public abstract View createItemView(int viewType, ViewGroup viewGroup);

    @Override
    public final void convert(QuickViewHolder quickViewHolder, T item) {
        if (PatchProxy.isSupport(new Object[]{quickViewHolder, item}, this, changeQuickRedirect, 8672498)) {
            PatchProxy.accessDispatch(new Object[]{quickViewHolder, item}, this, changeQuickRedirect, 8672498);
            return;
        }
        // The layout position counts header rows. With 2 headers, layout position 5 gives
        // topPosition 3, the index into the data.
        int laoutPosition = quickViewHolder.getLayoutPosition();
        int topCount = getHeaderLayoutCount();
        int topPosition = laoutPosition - topCount;
        convertItem(quickViewHolder, item, topPosition, getItemViewType(topPosition, item));
    }

    // 处理空view，扩展adapter的emptyview功能
    @Override
    public void setEmptyView(View emptyView) {
        if (PatchProxy.isSupport(new Object[]{emptyView}, this, changeQuickRedirect, 10855020)) {
            PatchProxy.accessDispatch(new Object[]{emptyView}, this, changeQuickRedirect, 10855020);
            return;
        }

        //调用F0把数据置空，再触发super.t0()去处理emptyview
        setNewData(null);
        if (headAndEmptyEnable && getHeaderLayoutCount() > 0) {
            // The header height is read 100 ms later through a Handler on the calling thread's
            // looper, since a header that has not been laid out yet reports a height of 0.
            new Handler().postDelayed(() -> {
                int headerLayoutHeight = PtrBaseAdapter.this.getHeaderLayout().getHeight();
                Object emptyViewTag = emptyView.getTag();
                if (emptyViewTag == null || !emptyViewTag.equals("define_height")) {
                    int emptyHeight;
                    //没有define_height标记时，宽度为match_parent，高度为屏幕高度减去状态栏、导航栏、头部和底部偏移
                    emptyHeight = (int) (DensityUtils.getScreenHeight() - AppConfig.statusBarHeight - AppConfig.navBarHeight - headerLayoutHeight - PtrBaseAdapter.this.getBottomOffset());
                    ViewGroup.LayoutParams emptyParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, emptyHeight);
                    emptyView.setLayoutParams(emptyParams);
                }
                isUseEmpty(true);
                // A view that still has a parent cannot be added to another ViewGroup, so it is
                // removed from its old parent first.
                if (emptyView.getParent() != null && emptyView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) emptyView.getParent()).removeView(emptyView);
                }
                PtrBaseAdapter.super.setEmptyView(emptyView);
            }, 100L);
        } else {
            if (emptyView.getParent() != null && emptyView.getParent() instanceof ViewGroup) {
                ((ViewGroup) emptyView.getParent()).removeView(emptyView);
            }
            super.setEmptyView(emptyView);
        }
    }

    public int getBottomOffset() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 3756008)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 3756008)).intValue();
        }
        // Subclasses override this to change how much of the screen height the empty view leaves
        // free below itself.
        return DensityUtils.dp2px(70.0f);
    }

    public abstract void convertItem(QuickViewHolder holder, T item, int layoutPosition, int itemType);

    public void setPinnedHeaderHelper(PinnedStateListener pinnedHeaderHelper) {
        this.pinnedHeaderHelper = pinnedHeaderHelper;
    }
}
