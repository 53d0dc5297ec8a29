/*
 * Shows Project items as MineProjectBlock rows built in code. Each time a block is bound, the
 * adapter pushes its click listener, its delete listener and its delete-mode flag into it.
 * setDeleteMode changes the flag and rebinds all rows so that every visible block picks up the new
 * mode. removeProject drops one project from the data and animates only that row away. The
 * listeners reach existing rows only when those rows are next bound.
 */
package com.sankuai.moviepro.views.adapter.mine;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.adapter.BaseViewHolder;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.views.BaseDeleteView;
import com.sankuai.moviepro.model.entities.cooperation.Project;
import com.sankuai.moviepro.ptrbase.adapter.BaseTypeAdapter;
import com.sankuai.moviepro.views.block.delete.MineProjectBlock;

public class MineProjectAdapter extends BaseTypeAdapter<Project> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Applied to every block in convertItem. It starts as false, and only setDeleteMode changes
     * it.
     */
    private boolean deleteMode = false;
    private BaseDeleteView.OnItemDeleteListener<Project> onItemDeleteListener = null;
    private MineProjectBlock.OnProjectClickListener listener = null;

    @Override
    public void convertItem(BaseViewHolder baseViewHolder, Project project, int position, int viewType) {
        if (PatchProxy.isSupport(new Object[]{baseViewHolder, project, new Integer(position), new Integer(viewType)}, this, changeQuickRedirect, false, 13286, new Class[]{BaseViewHolder.class, Project.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{baseViewHolder, project, new Integer(position), new Integer(viewType)}, this, changeQuickRedirect, false, 13286, new Class[]{BaseViewHolder.class, Project.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        MineProjectBlock mineProjectBlock = (MineProjectBlock) baseViewHolder.itemView;
        // The listeners are set again on each bind because a recycled block may still hold the
        // ones from an earlier bind. Null listeners are passed through unchanged.
        mineProjectBlock.setListener(this.listener);
        mineProjectBlock.setOnItemDeleteListener(this.onItemDeleteListener);
        mineProjectBlock.bindData(project, this.deleteMode);
    }

    @Override
    public View createItemView(int viewType, ViewGroup viewGroup) {
        View view;
        if (PatchProxy.isSupport(new Object[]{new Integer(viewType), viewGroup}, this, changeQuickRedirect, false, 13287, new Class[]{Integer.TYPE, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{new Integer(viewType), viewGroup}, this, changeQuickRedirect, false, 13287, new Class[]{Integer.TYPE, ViewGroup.class}, View.class);
        }
        MineProjectBlock mineProjectBlock = new MineProjectBlock(this.mContext);
        // When the block has no layout params yet, new wrap-content LinearLayout params are made.
        // Either way, a 7 dp bottom margin is applied to space the rows.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mineProjectBlock.getLayoutParams();
        if (layoutParams == null) {
            view = mineProjectBlock;
            layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            view = mineProjectBlock;
        }
        layoutParams.setMargins(0, 0, 0, DensityUtils.dp2px(7.0f));
        view.setLayoutParams(layoutParams);
        return view;
    }

    public void setDeleteMode(boolean deleteMode) {
        if (PatchProxy.isSupport(new Object[]{new Byte(deleteMode ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 13288, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(deleteMode ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 13288, new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        this.deleteMode = deleteMode;
        // The range notify covers every current item and a full data-set notify follows. Each row
        // is rebound, and its block receives the new mode through bindData.
        notifyItemRangeChanged(0, getItemCount());
        notifyDataSetChanged();
    }

    public void setProjectListener(MineProjectBlock.OnProjectClickListener onProjectClickListener) {
        this.listener = onProjectClickListener;
    }

    public void setOnItemDeleteListener(BaseDeleteView.OnItemDeleteListener<Project> onItemDeleteListener) {
        this.onItemDeleteListener = onItemDeleteListener;
    }

    public void removeProject(Project project) {
        if (PatchProxy.isSupport(new Object[]{project}, this, changeQuickRedirect, false, 13289, new Class[]{Project.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{project}, this, changeQuickRedirect, false, 13289, new Class[]{Project.class}, Void.TYPE);
        } else if (project != null && getData() != null) {
            // indexOf matches by equals. When there are duplicates, remove takes out the first
            // equal item, which is the one at the index that is notified, so the removed row and
            // the notified position agree. A project that is not in the list gives -1, and nothing
            // changes.
            int indexOf = getData().indexOf(project);
            if (indexOf >= 0) {
                getData().remove(project);
                notifyItemRemoved(indexOf);
            }
        }
    }
}
