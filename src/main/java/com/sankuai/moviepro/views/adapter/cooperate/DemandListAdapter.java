/*
 * Shows Demand items as DamandBlock rows, telling each block whether the demand's id is in
 * readIds. The set is the caller's own object, stored by reference. Ids the caller adds later
 * therefore affect every row bound after that. The read flag is worked out again on each bind
 * rather than being stored in the block.
 */
package com.sankuai.moviepro.views.adapter.cooperate;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.adapter.BaseViewHolder;
import com.sankuai.moviepro.model.entities.cooperation.Demand;
import com.sankuai.moviepro.ptrbase.adapter.BaseTypeAdapter;
import com.sankuai.moviepro.views.block.cooperation.DamandBlock;

import java.util.HashSet;

public class DemandListAdapter extends BaseTypeAdapter<Object> implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The initial empty set is replaced by the constructor argument. A null argument would make
     * readIds.contains throw in convertItem.
     */
    HashSet<Long> readIds = new HashSet<Long>();
    Context context;

    public DemandListAdapter(Context context, HashSet<Long> readIds) {
        this.readIds = readIds;
        this.context = context;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public View createItemView(int viewType, ViewGroup parent) {
        if (PatchProxy.isSupport(new Object[]{new Integer(viewType), parent}, this, changeQuickRedirect, false, 13209, new Class[]{Integer.TYPE, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{new Integer(viewType), parent}, this, changeQuickRedirect, false, 13209, new Class[]{Integer.TYPE, ViewGroup.class}, View.class);
        } else {
            // Every row is a DamandBlock built from the stored context, which the cast in
            // convertItem depends on.
            return new DamandBlock(context);
        }
    }

    @Override
    public void convertItem(BaseViewHolder holder, Object object, int position, int viewType) {
        if (PatchProxy.isSupport(new Object[]{holder, object, new Integer(position), new Integer(viewType)}, this, changeQuickRedirect, false, 13210, new Class[]{BaseViewHolder.class, Object.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder, object, new Integer(position), new Integer(viewType)}, this, changeQuickRedirect, false, 13210, new Class[]{BaseViewHolder.class, Object.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
        } else {
            // The view is taken from the holder rather than rebuilt, so a recycled block is
            // refilled with the new demand.
            DamandBlock demandBlock  =  (DamandBlock) holder.getConvertView();
            Demand demand = (Demand) object;
            // Read state is checked against the shared set at bind time, so a rebind reflects the
            // set's current contents.
            demandBlock.setDemand(demand, readIds.contains(demand.id));
        }
    }
}
