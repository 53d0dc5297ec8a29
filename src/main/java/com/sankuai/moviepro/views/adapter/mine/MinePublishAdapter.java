/*
 * Shows Demand items as MinePublishBlock rows created in code. Each bound block gets the adapter's
 * action listener and its demand, and the rows are spaced with 7 dp margins. removeDemand takes a
 * demand out of the data and animates that single row away.
 */
package com.sankuai.moviepro.views.adapter.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.adapter.BaseViewHolder;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.model.entities.cooperation.Demand;
import com.sankuai.moviepro.ptrbase.adapter.BaseTypeAdapter;
import com.sankuai.moviepro.views.block.cooperation.MinePublishBlock;

public class MinePublishAdapter extends BaseTypeAdapter<Demand> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private MinePublishBlock.DemandActionListener listener;
    private int type = 1;

    public MinePublishAdapter(int type) {
        this.type = type;
    }

    @Override
    public void convertItem(BaseViewHolder baseViewHolder, Demand demand, int position, int viewType) {
        if (PatchProxy.isSupport(new Object[]{baseViewHolder, demand, new Integer(position), new Integer(viewType)}, this, changeQuickRedirect, false, 13276, new Class[]{BaseViewHolder.class, Demand.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{baseViewHolder, demand, new Integer(position), new Integer(viewType)}, this, changeQuickRedirect, false, 13276, new Class[]{BaseViewHolder.class, Demand.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        MinePublishBlock minePublishBlock = (MinePublishBlock) baseViewHolder.itemView;
        // The listener is passed on each bind, so a listener set after rows exist reaches those
        // rows only when they are next bound.
        minePublishBlock.setListener(this.listener);
        minePublishBlock.setData(demand);
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) minePublishBlock.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // Only the first row gets a 7 dp top margin, and every row gets 7 dp below it. This gives
        // an even gap above, between and below the rows. For example, position 0 gets a 7 dp top
        // margin and position 3 gets 0. The margins are reset on each bind because a recycled
        // block may move to or away from position 0.
        layoutParams.setMargins(0, position == 0 ? DensityUtils.dp2px(7.0f) : 0, 0, DensityUtils.dp2px(7.0f));
        minePublishBlock.setLayoutParams(layoutParams);
    }

    @Override
    public View createItemView(int viewType, ViewGroup viewGroup) {
        return PatchProxy.isSupport(new Object[]{new Integer(viewType), viewGroup}, this, changeQuickRedirect, false, 13277, new Class[]{Integer.TYPE, ViewGroup.class}, View.class) ? (View) PatchProxy.accessDispatch(new Object[]{new Integer(viewType), viewGroup}, this, changeQuickRedirect, false, 13277, new Class[]{Integer.TYPE, ViewGroup.class}, View.class) : new MinePublishBlock(this.mContext);
    }

    public void removeDemand(Demand demand) {
        if (PatchProxy.isSupport(new Object[]{demand}, this, changeQuickRedirect, false, 13278, new Class[]{Demand.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{demand}, this, changeQuickRedirect, false, 13278, new Class[]{Demand.class}, Void.TYPE);
            return;
        }
        // A demand that is not in the data gives -1, and nothing happens. When there are
        // duplicates, the first equal demand is removed, which matches the index passed to
        // notifyItemRemoved.
        int indexOf = getData().indexOf(demand);
        if (indexOf >= 0) {
            getData().remove(demand);
            notifyItemRemoved(indexOf);
        }
    }

    public void setDemandActionListener(MinePublishBlock.DemandActionListener demandActionListener) {
        this.listener = demandActionListener;
    }
}
