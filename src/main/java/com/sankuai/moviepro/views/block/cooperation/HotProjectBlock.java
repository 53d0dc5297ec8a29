/*
 * Shows a horizontal scrolling row of project cards ending in one "see all" card. Callers turn
 * Project entities into ProjectItem objects with the static buildProjectItems, which appends a
 * sentinel item with id -1000, and pass the result to setData, which hands it to ProjectAdapter.
 * The adapter uses that id to choose between two view types and layouts, sets edge margins by
 * position, and reports taps to the OnItemClickListener given to setItemOnclickListener. The
 * RecyclerView and adapter are created during construction, so the setters can be used right away.
 */
package com.sankuai.moviepro.views.block.cooperation;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.CollectionUtils;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.model.entities.cooperation.Project;
import com.sankuai.moviepro.views.custom_views.RoundImageView;

import java.util.ArrayList;
import java.util.List;

public class HotProjectBlock extends FrameLayout {
    public static ChangeQuickRedirect patchRedirect;
    private RecyclerView recyclerView;
    private ProjectAdapter adapter;

    /**
     * Plain value holder: project cards use every field except seeAllCount, while the sentinel
     * sets only id and seeAllCount, leaving title and the other strings null.
     */
    public static class ProjectItem {
        long id;
        String title;
        int seeAllCount;
        String category;
        String demandText;
        String background;
    }

    public HotProjectBlock(Context context) {
        super(context);
        init();
    }

    public HotProjectBlock(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Returns null, not an empty list, for a null or empty input; passing that to setData does
     * nothing. Example: three projects and seeAllCount 20 give four items, the last with id -1000
     * and seeAllCount 20.
     */
    public static List<ProjectItem> buildProjectItems(List<Project> projects, int seeAllCount) {
        if (PatchProxy.isSupport(new Object[]{projects, new Integer(seeAllCount)}, null, patchRedirect, true, 15656, new Class[]{List.class, int.class}, List.class)) {
            return (List<ProjectItem>) PatchProxy.accessDispatch(new Object[]{projects, new Integer(seeAllCount)}, null, patchRedirect, true, 15656, new Class[]{List.class, int.class}, List.class);
        }
        if (CollectionUtils.isEmpty(projects)) {
            return null;
        }
        List<ProjectItem> items = new ArrayList<>();
        // Items keep the order of the input list, so adapter positions match project positions.
        for (int i = 0; i < projects.size(); i++) {
            Project project = projects.get(i);
            ProjectItem item = new ProjectItem();
            item.category = project.category;
            item.title = project.title;
            // The checked-demand count is joined with a localized suffix from the application
            // instance, since this static method has no view context.
            item.demandText = project.checkedDemandNum + MovieProApplication.getInstance().getString(R.string.ge_demand);
            item.background = project.hotBackground;
            // Real project ids must differ from -1000, because the adapter recognizes the see-all
            // card by id alone.
            item.id = project.id;
            items.add(item);
        }
        // Trailing "see all" entry, marked by id -1000
        ProjectItem seeAllItem = new ProjectItem();
        seeAllItem.id = -1000;
        seeAllItem.seeAllCount = seeAllCount;
        items.add(seeAllItem);
        return items;
    }

    /**
     * The cast is unchecked: a non-List argument fails here, and wrong element types fail only
     * when items are read.
     */
    public void setData(Object data) {
        setData((List<ProjectItem>) data);
    }

    private void init() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 15657, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 15657, new Class[0], void.class);
            return;
        }
        // The list fills the whole frame and scrolls horizontally through a LinearLayoutManager.
        recyclerView = new RecyclerView(getContext());
        addView(recyclerView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new ProjectAdapter(getContext());
        recyclerView.setAdapter(adapter);
    }

    public void setItemOnclickListener(OnItemClickListener listener) {
        if (PatchProxy.isSupport(new Object[]{listener}, this, patchRedirect, false, 15658, new Class[]{OnItemClickListener.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{listener}, this, patchRedirect, false, 15658, new Class[]{OnItemClickListener.class}, void.class);
            return;
        }
        // adapter is created in init, so it is null only if init's own body did not run.
        if (adapter != null) {
            adapter.setItemClickListener(listener);
        }
    }

    public void setData(List<ProjectItem> data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, patchRedirect, false, 15659, new Class[]{List.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, patchRedirect, false, 15659, new Class[]{List.class}, void.class);
            return;
        }
        // A null or empty list is ignored, so the cards already shown stay; this method cannot
        // clear the row.
        if (CollectionUtils.isEmpty(data) || adapter == null) {
            return;
        }
        adapter.setItems(data);
    }

    public interface OnItemClickListener {
        void onItemClick(int position, long projectId, String projectTitle);
    }

    /**
     * items is null until setItems, which getItemCount handles by reporting zero.
     */
    public static class ProjectAdapter extends RecyclerView.Adapter {
        public static ChangeQuickRedirect patchRedirect;

        private Context context;
        private List<ProjectItem> items;

        public void setItems(List<ProjectItem> items) {
            if (PatchProxy.isSupport(new Object[]{items}, this, patchRedirect, false, 15650, new Class[]{List.class}, void.class)) {
                PatchProxy.accessDispatch(new Object[]{items}, this, patchRedirect, false, 15650, new Class[]{List.class}, void.class);
                return;
            }
            // The caller's list is kept by reference, so later changes to it show up after the
            // next notify.
            this.items = items;
            notifyDataSetChanged();
        }

        private OnItemClickListener clickListener;

        public void setItemClickListener(OnItemClickListener clickListener) {
            this.clickListener = clickListener;
        }

        public ProjectAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getItemViewType(int position) {
            if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, patchRedirect, false, 15651, new Class[]{int.class}, int.class)) {
                return (int) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, patchRedirect, false, 15651, new Class[]{int.class}, int.class);
            }
            // View type 1 marks the see-all sentinel and 0 a project card; onCreateViewHolder and
            // onBindViewHolder both rely on this mapping.
            return items.get(position).id == -1000 ? 1 : 0;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (PatchProxy.isSupport(new Object[]{parent, new Integer(viewType)}, this, patchRedirect, false, 15652, new Class[]{ViewGroup.class, int.class}, RecyclerView.ViewHolder.class)) {
                return (RecyclerView.ViewHolder) PatchProxy.accessDispatch(new Object[]{parent, new Integer(viewType)}, this, patchRedirect, false, 15652, new Class[]{ViewGroup.class, int.class}, RecyclerView.ViewHolder.class);
            }
            // Any view type other than 0 is inflated as the see-all card.
            if (viewType == 0) {
                View view = LayoutInflater.from(context).inflate(R.layout.item_hot_project, parent, false);
                return new ProjectHolder(view);
            } else {
                View view = LayoutInflater.from(context).inflate(R.layout.item_sell_all_hot_project, parent, false);
                return new SeeAllHolder(view);
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            if (PatchProxy.isSupport(new Object[]{holder, new Integer(position)}, this, patchRedirect, false, 15653, new Class[]{RecyclerView.ViewHolder.class, int.class}, void.class)) {
                PatchProxy.accessDispatch(new Object[]{holder, new Integer(position)}, this, patchRedirect, false, 15653, new Class[]{RecyclerView.ViewHolder.class, int.class}, void.class);
                return;
            }
            final ProjectItem item = items.get(position);
            if (getItemViewType(position) == 0) {
                // The cast matches because onCreateViewHolder built the holder for the same view
                // type this position reports.
                ProjectHolder projectHolder = (ProjectHolder) holder;
                // The background image is loaded from the item's URL, with a solid shape shown as
                // placeholder.
                projectHolder.bgImg.setUrl(item.background).setPlaceHolder(R.drawable.shape_bdbdbd).load();
                projectHolder.nameTxt.setText(item.title);
                projectHolder.descTxt.setText(item.demandText);
                projectHolder.typeTxt.setText(item.category);
            } else {
                SeeAllHolder seeAllHolder = (SeeAllHolder) holder;
                // The project_count format string receives the total passed to buildProjectItems.
                seeAllHolder.countTxt.setText(context.getString(R.string.project_count, item.seeAllCount));
            }
            // Each branch sets all four margins, so a recycled holder never keeps the margins of
            // its previous position. Example with four items: position 0 gets 15dp left, positions
            // 1 and 2 get 6dp left, position 3 gets 6dp left and 15dp right. With a single item
            // only the first branch runs, so there is no right margin.
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
            if (position == 0) {
                layoutParams.setMargins(DensityUtils.dp2px(15), 0, 0, 0);
            } else if (position == getItemCount() - 1) {
                layoutParams.setMargins(DensityUtils.dp2px(6), 0, DensityUtils.dp2px(15), 0);
            } else {
                layoutParams.setMargins(DensityUtils.dp2px(6), 0, 0, 0);
            }
            // A new listener is set on every bind, capturing the position and item of this bind.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, 15661, new Class[]{View.class}, void.class)) {
                        PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, 15661, new Class[]{View.class}, void.class);
                        return;
                    }
                    if (clickListener != null) {
                        // A tap on the see-all card reports id -1000 and a null title, since
                        // buildProjectItems never sets the sentinel's title.
                        clickListener.onItemClick(position, item.id, item.title);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 15654, new Class[0], int.class)) {
                return (int) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 15654, new Class[0], int.class);
            }
            return items != null ? items.size() : 0;
        }
    }

    /**
     * Looks up the four card views once per holder so binding does not search the view tree again.
     */
    private static class ProjectHolder extends RecyclerView.ViewHolder {

        RoundImageView bgImg;
        TextView typeTxt;
        TextView nameTxt;
        TextView descTxt;

        public ProjectHolder(View itemView) {
            super(itemView);
            bgImg = (RoundImageView) itemView.findViewById(R.id.iv_bg);
            typeTxt = (TextView) itemView.findViewById(R.id.tv_type);
            nameTxt = (TextView) itemView.findViewById(R.id.tv_name);
            descTxt = (TextView) itemView.findViewById(R.id.tv_desc);
        }
    }

    /**
     * Holds only the count text of the see-all card.
     */
    private static class SeeAllHolder extends RecyclerView.ViewHolder {

        TextView countTxt;

        public SeeAllHolder(View itemView) {
            super(itemView);
            countTxt = (TextView) itemView.findViewById(R.id.tv_count);
        }
    }

    private static class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        private int rightOffset;

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.right = rightOffset;
        }
    }
}
