/*
 * Renders debug rows of JumpTestItem: every view type gets the same options_jumpuri_item layout,
 * and each row shows the item's URI, its parameters as a string and its jump goal in three text
 * views.
 */
package com.sankuai.moviepro.views.fragments.debug;

import android.view.View;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.adapter.BaseViewHolder;
import com.sankuai.moviepro.ptrbase.adapter.BaseTypeAdapter;

public class JumpTestListAdapter extends BaseTypeAdapter<JumpTestItem> {
    public static ChangeQuickRedirect patchRedirect;

    @Override
    public View createItemView(int viewType, ViewGroup viewGroup) {
        // A patched version runs through accessDispatch and its View is returned instead of
        // inflating.
        if (PatchProxy.isSupport(new Object[]{new Integer(viewType), viewGroup}, this, patchRedirect, false, 13644, new Class[]{Integer.TYPE, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{new Integer(viewType), viewGroup}, this, patchRedirect, false, 13644, new Class[]{Integer.TYPE, ViewGroup.class}, View.class);
        }
        // viewType is ignored; inflating with the parent but attachToRoot false applies its layout
        // params while leaving attachment to the list.
        return mLayoutInflater.inflate(R.layout.options_jumpuri_item, viewGroup, false);
    }

    @Override
    public void convertItem(BaseViewHolder baseViewHolder, JumpTestItem jumpTestItem, int position, int viewType) {
        if (PatchProxy.isSupport(new Object[]{baseViewHolder, jumpTestItem, new Integer(position), new Integer(viewType)}, this, patchRedirect, false, 13645, new Class[]{BaseViewHolder.class, JumpTestItem.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{baseViewHolder, jumpTestItem, new Integer(position), new Integer(viewType)}, this, patchRedirect, false, 13645, new Class[]{BaseViewHolder.class, JumpTestItem.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Each bind overwrites all three texts, so a recycled row keeps nothing from its previous
        // item.
        baseViewHolder.setText(R.id.uriPath, jumpTestItem.getUri());
        baseViewHolder.setText(R.id.params, jumpTestItem.getParamsString());
        baseViewHolder.setText(R.id.jumpgoal, jumpTestItem.getJumpGoal());
    }
}
