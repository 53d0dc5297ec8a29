package com.sankuai.moviepro.views.adapter.project;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;

import com.sankuai.moviepro.adapter.BaseQuickAdapter;
import com.sankuai.moviepro.adapter.BaseViewHolder;
import com.sankuai.moviepro.model.entities.project.Job;
import com.sankuai.moviepro.model.entities.project.Role;
import com.sankuai.moviepro.views.activities.project.RoleJobPickerLauncher;

import java.util.List;

/**
 * Lists the roles and jobs of a project. Tapping an item reopens its editor with the item's
 * position as request code, so the result replaces that item. netSave tells the editor to save
 * to the server at once (editing an existing project) rather than into the draft.
 */
public class ProjectPositionAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {
    public final boolean netSave;

    public ProjectPositionAdapter(boolean netSave) {
        super(android.R.layout.simple_list_item_2);
        this.netSave = netSave;
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Activity activity = findActivity(view.getContext());
                Object item = getItem(position);
                if (activity == null) {
                    return;
                }
                if (item instanceof Role) {
                    RoleJobPickerLauncher.pickRole(activity, position, ProjectPositionAdapter.this.netSave, (Role) item);
                } else if (item instanceof Job) {
                    RoleJobPickerLauncher.pickJob(activity, position, ProjectPositionAdapter.this.netSave, (Job) item, null);
                }
            }
        });
    }

    /** The list itself becomes the adapter's data, so addItem and replaceItem change it too. */
    public void setItems(List<Object> items) {
        setNewData(items);
    }

    public void addItem(Parcelable item) {
        addData(item);
    }

    public void replaceItem(int position, Parcelable item) {
        setData(position, item);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        String title = null;
        String subtitle = null;
        if (item instanceof Role) {
            Role role = (Role) item;
            title = role.name;
            subtitle = role.typePair != null ? role.typePair.name : null;
        } else if (item instanceof Job) {
            Job job = (Job) item;
            title = job.typePair != null ? job.typePair.name : null;
            subtitle = job.city;
        }
        helper.setText(android.R.id.text1, title == null ? "" : title);
        helper.setText(android.R.id.text2, TextUtils.isEmpty(subtitle) ? "" : subtitle);
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
