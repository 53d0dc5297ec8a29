/*
 * Renders Project items as ProjectLibraryBlock views built from mContext, passing each block the
 * adapter's public selectable flag. convertItem also gives each row vertical spacing through
 * RecyclerView layout params: a 7dp bottom margin on every row and an extra 7dp top margin on the
 * first. The spacing is recomputed on every bind because recycled blocks can move between
 * positions.
 */
package com.sankuai.moviepro.views.adapter.cooperate;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.adapter.BaseViewHolder;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.model.entities.cooperation.Project;
import com.sankuai.moviepro.ptrbase.adapter.BaseTypeAdapter;
import com.sankuai.moviepro.views.block.cooperation.ProjectLibraryBlock;

public class ProjectLibraryAdapter extends BaseTypeAdapter<Project> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Defaults to true and is read on every bind, so a change only affects rows bound after it.
     */
    public boolean selectable = true;

    @Override
    public View createItemView(int viewType, ViewGroup parent) {
        if (PatchProxy.isSupport(new Object[]{new Integer(viewType), parent}, this, changeQuickRedirect, false, 13219, new Class[]{Integer.TYPE, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{new Integer(viewType), parent}, this, changeQuickRedirect, false, 13219, new Class[]{Integer.TYPE, ViewGroup.class}, View.class);
        } else {
            return new ProjectLibraryBlock(mContext);
        }
    }

    @Override
    public void convertItem(BaseViewHolder holder, Project project, int position, int viewType) {
        if (PatchProxy.isSupport(new Object[]{holder, project, new Integer(position), new Integer(viewType)}, this, changeQuickRedirect, false, 13220, new Class[]{BaseViewHolder.class, Project.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder, project, new Integer(position), new Integer(viewType)}, this, changeQuickRedirect, false, 13220, new Class[]{BaseViewHolder.class, Project.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
        } else {
            ProjectLibraryBlock projectLibraryBlock = (ProjectLibraryBlock) holder.itemView;
            // The project comes from getData() at this position rather than from the project
            // argument. position must therefore be a valid index into the data list.
            projectLibraryBlock.bindProject(getData().get(position), selectable);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) projectLibraryBlock.getLayoutParams();
            // A freshly constructed block may have no layout params yet. The new ones fill the
            // parent's width and wrap the content's height.
            if (layoutParams == null) {
                layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            // only the first item gets a top margin
            layoutParams.setMargins(0, (position == 0 ? DensityUtils.dp2px(7.0F) : 0), 0, DensityUtils.dp2px(7.0F));
            // For example, position 0 gets 7dp top and 7dp bottom, while position 3 gets 0 top and
            // 7dp bottom. Adjacent rows are therefore 7dp apart. dp2px converts dp to pixels for
            // the screen density. Setting the params back makes the view pick up the changed
            // margins.
            projectLibraryBlock.setLayoutParams(layoutParams);
        }
    }
}
