/*
 * Shows followed cinemas as TopSettingView rows and lets the user switch into a selection mode,
 * where each row shows a check icon in place of its action text and container. Selection state
 * lives in selectedIds, keyed by cinema id. toggleSelection changes it and reports the new count
 * through SelectionListener, while setSelectionMode(false) clears it and redraws. setData rebuilds
 * attentionMap from the incoming cinemas so that getAttentionCinemas can turn selected ids into
 * AttentionCinema objects. setSelectionListener must be called before toggleSelection, which calls
 * the listener without a null check.
 */
package com.sankuai.moviepro.views.adapter.cinema;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.adapter.QuickViewHolder;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.model.dao.AttentionCinema;
import com.sankuai.moviepro.model.entities.cinema.FocusCinema;
import com.sankuai.moviepro.ptrbase.adapter.PtrBaseAdapter;
import com.sankuai.moviepro.views.block.cinema.TopSettingView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SelectableCinemaAdapter extends PtrBaseAdapter<FocusCinema> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public TopSettingView.TopSettingClickListener topSettingListener;
    public List<AttentionCinema> attentionCinemas;
    /**
     * Ids of the selected cinemas in the order they were picked; getAttentionCinemas returns its
     * entries in this same order.
     */
    public List<Integer> selectedIds;
    /**
     * Maps each cinemaId to an AttentionCinema built from that id alone; filled by setData.
     */
    public HashMap<Integer, AttentionCinema> attentionMap;
    public boolean selectionMode; // 选择模式标志
    public SelectionListener selectionListener; // 选择状态变化监听器

    public SelectableCinemaAdapter(TopSettingView.TopSettingClickListener topSettingClickListener) {
        Object[] objArr = {topSettingClickListener};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 4250132)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 4250132);
            return;
        }
        selectedIds = new ArrayList<>();
        attentionMap = new HashMap<>();
        attentionCinemas = new ArrayList<>();
        this.topSettingListener = topSettingClickListener;
    }

    @Override
    public void setData(@Nullable List<FocusCinema> cinemas) {
        Object[] objArr = {cinemas};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 12901977)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 12901977);
            return;
        }

        super.setData(cinemas);
        // Duplicate cinema ids in the list collapse into one map entry, the last one written.
        if (!ListUtils.isEmpty(cinemas)) {
            attentionMap.clear();
            for (FocusCinema data : cinemas) {
                attentionMap.put(data.cinemaId, new AttentionCinema(data.cinemaId));
            }
        }
    }

    @Override
    public View createItemView(int viewType, ViewGroup parent) {
        Object[] objArr = {new Integer(viewType), parent};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 3861035)) {
            return (View) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 3861035);
        }
        TopSettingView topSettingView = new TopSettingView(this.mContext);
        // The same listener is given to every row view created, and only when one was passed to
        // the constructor.
        if (this.topSettingListener != null) {
            topSettingView.setTopSettingClickListener(this.topSettingListener);
        }
        return topSettingView;
    }

    @Override
    public void convertItem(QuickViewHolder quickViewHolder, FocusCinema focusCinema, int position, int viewType) {
        Object[] objArr = {quickViewHolder, focusCinema, new Integer(position), new Integer(viewType)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 11637002)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 11637002);
            return;
        }

        TopSettingView topSettingView = (TopSettingView) quickViewHolder.itemView;
        // Fills the row from the cinema's id, name, address and top flag; the 2 and the empty
        // string are passed through exactly as written.
        topSettingView.setData(new TopSettingView.TopSettingData(focusCinema.cinemaId, 2, focusCinema.cinemaName, focusCinema.address, "", focusCinema.top));

        // 根据选择模式设置UI状态
        if (selectionMode) {
            topSettingView.iconView.setVisibility(View.VISIBLE);
            topSettingView.actionText.setVisibility(View.GONE);
            topSettingView.container.setVisibility(View.GONE);
            // The checked state is recomputed from selectedIds on each bind, so a recycled view
            // cannot keep a stale check; for example, cinema 42 shows as checked only while 42 is
            // in selectedIds.
            topSettingView.iconView.setSelected(selectedIds.contains(focusCinema.cinemaId));
            topSettingView.iconView.setEnabled(true);
        } else {
            topSettingView.iconView.setVisibility(View.GONE);
            topSettingView.container.setVisibility(View.VISIBLE);
            topSettingView.actionText.setVisibility(View.VISIBLE);

        }

    }

    /**
     * Returns the adapter's own list, not a copy. It is rebuilt from the selected ids on every
     * call and also cleared by setSelectionMode(false).
     */
    public List<AttentionCinema> getAttentionCinemas() {
        Object[] objArr = {};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 9368502)) {
            return (List) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 9368502);
        }
        attentionCinemas.clear();
        // Each selected id is looked up in attentionMap, so selectedIds [7, 3] yields the entries
        // for 7 and then 3; an id absent from the map adds null.
        for(int cinemaId :selectedIds){
           attentionCinemas.add(attentionMap.get(cinemaId));
        }
        return attentionCinemas;
    }


    public void toggleSelection(TopSettingView itemView, FocusCinema focusCinema) {
        Object[] objArr = {itemView, focusCinema};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 16527764)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 16527764);
            return;
        }
        // A selected cinema is removed and an unselected one is added; the icon is updated
        // directly on the passed view rather than through notifyDataSetChanged.
        if (selectedIds.contains(focusCinema.cinemaId)) {
            // The cast to Integer selects List.remove(Object), which removes the id by value; an
            // int argument would call remove(int index) instead.
            selectedIds.remove((Integer) focusCinema.cinemaId);
            itemView.iconView.setSelected(false);
        } else {
            selectedIds.add(focusCinema.cinemaId);
            itemView.iconView.setSelected(true);
        }
        // Reports the count after the change; for example, two selected with one toggled off gives
        // 1.
        selectionListener.onSelectionChanged(selectedIds.size());
    }

    public void setSelectionMode(boolean selectionMode) {
        Object[] objArr = {new Byte(selectionMode ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 15637035)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 15637035);
            return;
        }
        this.selectionMode = selectionMode;
        // Only leaving selection mode clears state; entering it leaves selectedIds as it is.
        if (!selectionMode) {
            if (!ListUtils.isEmpty(selectedIds)) {
                selectedIds.clear(); // 清空选中项
            }
            if (!ListUtils.isEmpty(attentionCinemas)) {
                attentionCinemas.clear(); // 清空选中关注电影院列表
            }
        }
        // The redraw is needed in both directions because convertItem chooses between the icon and
        // the action views from selectionMode.
        notifyDataSetChanged(); // 通知变化以更新UI
    }

    public boolean isSelectionMode() {
        return selectionMode;
    }

    public void setSelectionListener(SelectionListener listener) {
        selectionListener = listener;
    }

    /**
     * Receives the number of selected cinemas after each toggleSelection call.
     */
    public interface SelectionListener {
        void onSelectionChanged(int selectedCount);
    }

}
