/*
 * Lists Project items, each inflated from demand_project_iten, and marks the project whose id
 * equals selectedId with a checked icon. convertItem fills in the title, category, optional stage
 * name and relative creation time. It also hides the divider on the last row. selectedId is
 * public, and rows pick up a new value only when they are bound again.
 */
package com.sankuai.moviepro.views.adapter.cooperate;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.adapter.BaseViewHolder;
import com.sankuai.moviepro.common.utils.DateUtils;
import com.sankuai.moviepro.model.entities.cooperation.Project;
import com.sankuai.moviepro.ptrbase.adapter.BaseTypeAdapter;
import com.sankuai.moviepro.views.activities.common.ChooseStageActivity;

public class DProjectAdapter extends BaseTypeAdapter<Object> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Activity activity;
    /**
     * Holds the id of the marked project. The constructor replaces the zero default, and
     * convertItem compares it with each project's id.
     */
    public long selectedId = 0l;

    public DProjectAdapter(Activity activity, long projectId) {
        this.activity = activity;
        selectedId = projectId;
    }

    @Override
    public View createItemView(int viewType, ViewGroup parent) {
        if (PatchProxy.isSupport(new Object[]{new Integer(viewType), parent}, this, changeQuickRedirect, false, 13217, new Class[]{Integer.TYPE, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{new Integer(viewType), parent}, this, changeQuickRedirect, false, 13217, new Class[]{Integer.TYPE, ViewGroup.class}, View.class);
        } else {
            return activity.getLayoutInflater().inflate(R.layout.demand_project_iten, parent, false);
        }
    }

    @Override
    public void convertItem(BaseViewHolder holder, Object object, int position, int viewType) {
        if (PatchProxy.isSupport(new Object[]{holder, object, new Integer(position), new Integer(viewType)}, this, changeQuickRedirect, false, 13218, new Class[]{BaseViewHolder.class, Object.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder, object, new Integer(position), new Integer(viewType)}, this, changeQuickRedirect, false, 13218, new Class[]{BaseViewHolder.class, Object.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
        } else {
            // The holder's layout position is used here, not the position argument, to decide
            // whether this row is the last one.
            int pos = holder.getLayoutPosition();
            Project project = (Project) object;
            View view = holder.getConvertView();
            holder.setText(R.id.project_name, project.title);
            holder.setText(R.id.project_cat, project.category);
            // With five items, only the row at position 4 hides its divider. INVISIBLE keeps the
            // divider's space, so the last row stays the same height. Both branches set visibility
            // because recycled views keep the state from their previous bind.
            if (pos == getItemCount() - 1) {
                view.findViewById(R.id.divider_line).setVisibility(View.INVISIBLE);
            } else {
                view.findViewById(R.id.divider_line).setVisibility(View.VISIBLE);
            }

            // A negative stage hides the label. Any other value indexes
            // ChooseStageActivity.stageNames, so it must be below that array's length or the
            // lookup throws.
            if (project.stage < 0) {
                view.findViewById(R.id.project_stage).setVisibility(View.GONE);
            } else {
                view.findViewById(R.id.project_stage).setVisibility(View.VISIBLE);
                holder.setText(R.id.project_stage, ChooseStageActivity.stageNames[project.stage]);
            }
            // The creation timestamp is formatted relative to now and inserted into the
            // mine_project_time format string.
            holder.setText(R.id.create_time, mContext.getResources().getString(R.string.mine_project_time, DateUtils.formatRelativeDate(project.created)));
            // The unchecked state uses INVISIBLE rather than GONE, so marking a different project
            // does not shift the row's layout.
            if (project.id == selectedId) {
                view.findViewById(R.id.checked).setVisibility(View.VISIBLE);
            } else {
                view.findViewById(R.id.checked).setVisibility(View.INVISIBLE);
            }

        }
    }
}
