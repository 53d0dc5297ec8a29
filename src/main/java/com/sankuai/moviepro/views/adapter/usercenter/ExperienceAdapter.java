package com.sankuai.moviepro.views.adapter.usercenter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.sankuai.movie.recyclerviewlib.adapter.BaseViewHolder;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.views.ItemListeners;
import com.sankuai.moviepro.components.user.ExperienceComponent;
import com.sankuai.moviepro.model.entities.usercenter.Experience;
import com.sankuai.moviepro.views.adapter.BaseBlockAdapter;

import java.util.List;

/**
 * Rows of a user's work experiences (ExperienceListFragment). An editable list marks each row for
 * editing; in delete mode each row's action asks the item click listener to delete it, and the row
 * at deletePosition is the one awaiting that confirmation.
 */
public class ExperienceAdapter extends BaseBlockAdapter<Experience> {

    /** Index in getDisplayItems() of the row whose deletion is being confirmed; -1 for none. */
    public int deletePosition = -1;

    private boolean editable;
    private boolean deleteMode;
    private ItemListeners.ItemClickListener<Experience> itemClickListener;

    public ExperienceAdapter(Fragment fragment) {
        super(fragment.getActivity());
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
        notifyDataSetChanged();
    }

    public void setDeleteMode(boolean deleteMode) {
        this.deleteMode = deleteMode;
        notifyDataSetChanged();
    }

    public void setItemClickListener(ItemListeners.ItemClickListener<Experience> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /** The experiences shown as rows. */
    public List<Experience> getDisplayItems() {
        return getItems();
    }

    @Override
    public View createItemView(ViewGroup parent, int viewType) {
        ExperienceComponent component = new ExperienceComponent(context);
        component.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return component;
    }

    @Override
    public void bindItemView(BaseViewHolder holder, int position, int viewType) {
        final Experience experience = getItem(position);
        ExperienceComponent component = (ExperienceComponent) holder.itemView;
        ExperienceComponent.ExperienceData data = new ExperienceComponent.ExperienceData();
        data.leftDesc = experience.topPosition;
        data.name = experience.position;
        data.rightDesc1 = experience.categories == null ? null : TextUtils.join(" / ", experience.categories);
        data.rightDesc2 = experience.duration;
        data.editable = editable || deleteMode;
        component.setData(data);
        component.setSelected(position == deletePosition);
        // The row action reads "delete" in delete mode, else the component's own label.
        if (component.getTag() == null) {
            component.setTag(component.tvEdit.getText());
        }
        component.tvEdit.setText(deleteMode ? context.getString(R.string.delete) : (CharSequence) component.getTag());
        if (deleteMode) {
            component.setEditClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(v, experience);
                    }
                }
            });
        } else {
            component.setEditClickListener(null);
        }
    }
}
