/*
 * Shows a list of Nation items, one item_nation row for each, with the nation's name as the row
 * text.
 */
package com.sankuai.moviepro.views.adapter.mine;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.adapter.BaseViewHolder;
import com.sankuai.moviepro.model.entities.zyfw.Nation;
import com.sankuai.moviepro.ptrbase.adapter.BaseTypeAdapter;

public class NationListAdapter extends BaseTypeAdapter<Nation> {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public View createItemView(int viewType, ViewGroup viewGroup) {
        // When PatchProxy has no replacement, the row is inflated from item_nation. The parent is
        // passed for layout params, but the row is not attached to it, so the list can attach the
        // row itself.
        return PatchProxy.isSupport(new Object[]{new Integer(viewType), viewGroup}, this, changeQuickRedirect, false, 13266, new Class[]{Integer.TYPE, ViewGroup.class}, View.class) ? (View) PatchProxy.accessDispatch(new Object[]{new Integer(viewType), viewGroup}, this, changeQuickRedirect, false, 13266, new Class[]{Integer.TYPE, ViewGroup.class}, View.class) : mLayoutInflater.inflate(R.layout.item_nation, viewGroup, false);
    }

    @Override
    public void convertItem(BaseViewHolder baseViewHolder, Nation nation, int position, int viewType) {
        if (PatchProxy.isSupport(new Object[]{baseViewHolder, nation, new Integer(position), new Integer(viewType)}, this, changeQuickRedirect, false, 13267, new Class[]{BaseViewHolder.class, Nation.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{baseViewHolder, nation, new Integer(position), new Integer(viewType)}, this, changeQuickRedirect, false, 13267, new Class[]{BaseViewHolder.class, Nation.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        ((TextView) baseViewHolder.getView(R.id.tv_txt)).setText(nation.name);
    }
}
