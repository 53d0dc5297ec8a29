/*
 * Backs an editable list of followed cinemas in which each row is a checkbox. The checked flag is
 * kept per row position in checkedStates, not on the items. resetSelection should be called with
 * the list's data so positions line up. Each checkbox click then flips the entry found through the
 * view's tag, recounts all checked entries and reports the count to the optional
 * SelectionListener. getSelectedCinemas maps checked positions back to items in getData(), so the
 * positions in checkedStates must follow the current data order.
 */
package com.sankuai.moviepro.views.adapter.cinema;

import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.adapter.BaseViewHolder;
import com.sankuai.moviepro.model.dao.AttentionCinema;
import com.sankuai.moviepro.ptrbase.adapter.BaseTypeAdapter;

import java.util.ArrayList;
import java.util.List;

public class AttentionCinemaEditAdapter extends BaseTypeAdapter<AttentionCinema> implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Keyed by adapter position, not by cinema. get on a missing key returns false, so rows with
     * no entry show unchecked.
     */
    private SparseBooleanArray checkedStates = new SparseBooleanArray();
    private SelectionListener selectionListener;

    @Override
    public View createItemView(int viewType, ViewGroup parent) {
        if (PatchProxy.isSupport(new Object[]{new Integer(viewType), parent}, this, patchRedirect, false, 13336, new Class[]{Integer.TYPE, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{new Integer(viewType), parent}, this, patchRedirect, false, 13336, new Class[]{Integer.TYPE, ViewGroup.class}, View.class);
        } else {
            return this.mLayoutInflater.inflate(R.layout.item_attention_cinema_edit, parent, false);
        }
    }

    @Override
    public void convertItem(BaseViewHolder holder, AttentionCinema item, int position, int viewType) {
        if (PatchProxy.isSupport(new Object[]{holder, item, new Integer(position), new Integer(viewType)}, this, patchRedirect, false, 13337, new Class[]{BaseViewHolder.class, AttentionCinema.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder, item, new Integer(position), new Integer(viewType)}, this, patchRedirect, false, 13337, new Class[]{BaseViewHolder.class, AttentionCinema.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        ((CheckBox) holder.getView(R.id.cb_state)).setChecked(this.checkedStates.get(position));
        ((CheckBox) holder.getView(R.id.cb_state)).setText(item.cinemaName);
        // Only the last row shows the full-width line, and the others use the inset divider. For
        // three rows, position 2 shows line, while positions 0 and 1 show line_margin_left.
        if (position == getItemCount() - 1) {
            holder.getView(R.id.line_margin_left).setVisibility(View.GONE);
            holder.getView(R.id.line).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.line_margin_left).setVisibility(View.VISIBLE);
            holder.getView(R.id.line).setVisibility(View.GONE);
        }
        holder.getView(R.id.cb_state).setOnClickListener(this);
        // The tag carries the position that onClick reads back to find which entry to flip.
        holder.getView(R.id.cb_state).setTag(Integer.valueOf(position));
    }

    public void setSelectionListener(SelectionListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    public void resetSelection(List<AttentionCinema> data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, patchRedirect, false, 13338, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, patchRedirect, false, 13338, new Class[]{List.class}, Void.TYPE);
            return;
        }
        // Clearing first drops entries for positions that may no longer exist. Keys 0 to size-1
        // are then appended in ascending order. A null list leaves the map empty, so nothing is
        // selected.
        this.checkedStates.clear();
        if (data != null) {
            for (int i = 0; i < data.size(); i++) {
                this.checkedStates.append(i, false);
            }
        }
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        int i = 0;
        if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, 13339, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, 13339, new Class[]{View.class}, Void.TYPE);
            return;
        }
        int position = ((Integer) view.getTag()).intValue();
        // Toggles the clicked row. A missing key reads as false, so the first click on such a row
        // checks it.
        this.checkedStates.put(position, !this.checkedStates.get(position));
        int selectCount = 0;
        // The whole map is rescanned on every click, so the count is recomputed rather than
        // adjusted. With entries false, true, true and row 0 clicked, the listener receives 3.
        while (i < this.checkedStates.size()) {
            if (this.checkedStates.valueAt(i)) {
                selectCount++;
            }
            i++;
        }
        // Without a listener, the toggle still takes effect and only the notification is skipped.
        if (this.selectionListener != null) {
            this.selectionListener.onSelectionCountChanged(selectCount);
        }
    }

    public List<AttentionCinema> getSelectedCinemas() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 13340, new Class[0], List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 13340, new Class[0], List.class);
        }
        List<AttentionCinema> checkedCinemas = new ArrayList<>();
        // Results come out in key order, which is list order because the keys are positions.
        for (int i = 0; i < this.checkedStates.size(); i++) {
            if (this.checkedStates.valueAt(i)) {
                checkedCinemas.add(getData().get(this.checkedStates.keyAt(i)));
            }
        }
        return checkedCinemas;
    }

    public interface SelectionListener {
        void onSelectionCountChanged(int i);
    }
}
