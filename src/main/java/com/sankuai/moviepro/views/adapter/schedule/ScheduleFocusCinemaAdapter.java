/*
 * Lists followed cinemas with their name and address, and sets a toggle view in each row from a
 * per-cinema state map. convertItem resets the toggle to unselected and enabled, then scans
 * selectedStates for entries equal to the bound cinema. A state of 1 selects the toggle and a
 * state of 2 disables it. The map can be swapped through setSelectedStates, and rows show the new
 * map on their next bind.
 */
package com.sankuai.moviepro.views.adapter.schedule;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.adapter.QuickViewHolder;
import com.sankuai.moviepro.model.entities.cinema.FocusCinema;
import com.sankuai.moviepro.ptrbase.adapter.PtrBaseAdapter;

import java.util.HashMap;
import java.util.Map;

public class ScheduleFocusCinemaAdapter extends PtrBaseAdapter<FocusCinema> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Maps a cinema to a state code. Only 1 and 2 change a row, and any other value leaves the
     * reset look. It starts empty.
     */
    public HashMap<FocusCinema, Integer> selectedStates;

    public ScheduleFocusCinemaAdapter() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 7317252)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 7317252);
        } else {
            this.selectedStates = new HashMap<>();
        }
    }

    @Override // com.sankuai.moviepro.ptrbase.adapter.PtrBaseAdapter
    public void convertItem(QuickViewHolder quickViewHolder, FocusCinema focusCinema, int position, int viewType) {
        Object[] objArr = {quickViewHolder, focusCinema, new Integer(position), new Integer(viewType)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 5332628)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 5332628);
            return;
        }
        ((TextView) quickViewHolder.getView(R.id.a3s)).setText(focusCinema.cinemaName);
        ((TextView) quickViewHolder.getView(R.id.bfu)).setText(focusCinema.address);
        // Both flags are reset first because recycled views keep the previous row's state; without
        // this, a row could stay selected or disabled after its cinema leaves the map.
        quickViewHolder.getView(R.id.l3).setSelected(false);
        quickViewHolder.getView(R.id.l3).setEnabled(true);
        if (this.selectedStates.size() > 0) {
            // Each key is compared with equals rather than looked up with get, and the loop does
            // not stop at the first match.
            for (Map.Entry<FocusCinema, Integer> entry : this.selectedStates.entrySet()) {
                if (!entry.getKey().equals(focusCinema)) {
                    continue;
                } else if (entry.getValue().intValue() == 1) {
                    quickViewHolder.getView(R.id.l3).setSelected(true);
                } else if (entry.getValue().intValue() == 2) {
                    quickViewHolder.getView(R.id.l3).setEnabled(false);
                }
            }
        }
    }

    @Override // com.sankuai.moviepro.ptrbase.adapter.PtrBaseAdapter
    public View createItemView(int viewType, ViewGroup viewGroup) {
        Object[] objArr = {new Integer(viewType), viewGroup};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 16695503)) {
            return (View) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 16695503);
        }
        // The row is inflated without being attached, so the RecyclerView adds it itself.
        return mLayoutInflater.inflate(R.layout.a7i, viewGroup, false);
    }

    public void setSelectedStates(HashMap<FocusCinema, Integer> selectedStates) {
        // Stores the caller's map itself, so later edits by the caller show on the next bind. A
        // null map would fail in convertItem at the size() call.
        this.selectedStates = selectedStates;
    }
}
