/*
 * Shows followed cinemas as check-box rows and tracks which are checked in a SparseBooleanArray
 * keyed by list position, not by cinema. Each tap flips the state at the tapped position and
 * reports the new checked count to the listener. getSelectedCinemas maps checked positions back to
 * cinemas. setData clears all states first, since old positions would otherwise mark rows of the
 * new list.
 */
package com.sankuai.moviepro.views.adapter.cinema;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.sankuai.movie.recyclerviewlib.adapter.BaseViewHolder;
import com.sankuai.movie.recyclerviewlib.adapter.LoadableRecyclerAdapter;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.model.dao.AttentionCinema;

import java.util.ArrayList;
import java.util.List;

/**
 * Followed cinemas with a check box each; reports how many are checked after every tap.
 */
public class AttentionCinemaAdapter extends LoadableRecyclerAdapter<AttentionCinema> implements View.OnClickListener {
    /**
     * Absent keys read as false; an unchecked row keeps its key, holding false.
     */
    private final SparseBooleanArray checkedStates = new SparseBooleanArray();
    private OnCountChangeListener onCountChangeListener;

    public AttentionCinemaAdapter(Context context) {
        super(context);
    }

    public interface OnCountChangeListener {
        void onCountChanged(int count);
    }

    public void setOnCountChangeListener(OnCountChangeListener listener) {
        this.onCountChangeListener = listener;
    }

    @Override
    public void setData(List<AttentionCinema> items) {
        checkedStates.clear();
        super.setData(items);
    }

    @Override
    public View createItemView(ViewGroup parent, int viewType) {
        return LayoutInflater.from(context).inflate(R.layout.item_attention_cinema_edit, parent, false);
    }

    @Override
    public void bindItemView(BaseViewHolder holder, int position, int viewType) {
        View view = holder.getView();
        CheckBox checkBox = (CheckBox) view.findViewById(R.id.cb_state);
        // A recycled row may still show another position's check, so the box is reset from the
        // stored state on every bind.
        checkBox.setChecked(checkedStates.get(position));
        checkBox.setText(getItem(position).cinemaName);
        // The last row shows the full-width line, the others the indented one.
        boolean last = position == data.size() - 1;
        view.findViewById(R.id.line_margin_left).setVisibility(last ? View.GONE : View.VISIBLE);
        view.findViewById(R.id.line).setVisibility(last ? View.VISIBLE : View.GONE);
        // The tag carries the row position to onClick, because one listener serves every row.
        checkBox.setTag(position);
        checkBox.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int position = (Integer) view.getTag();
        // Example: the first tap on row 2 stores true and a second tap stores false; key 2 stays
        // in the array either way.
        checkedStates.put(position, !checkedStates.get(position));
        if (onCountChangeListener != null) {
            // The count is recomputed from all states on each tap rather than kept as a running
            // counter.
            onCountChangeListener.onCountChanged(getSelectedCinemas().size());
        }
    }

    /** The checked cinemas, in list order. */
    public List<AttentionCinema> getSelectedCinemas() {
        List<AttentionCinema> selected = new ArrayList<>();
        for (int i = 0; i < checkedStates.size(); i++) {
            // Keys at or past the data size are skipped, so a state left for a row that is no
            // longer in the list is ignored. SparseBooleanArray keeps its keys ascending, which
            // yields list order.
            if (checkedStates.valueAt(i) && checkedStates.keyAt(i) < data.size()) {
                selected.add(data.get(checkedStates.keyAt(i)));
            }
        }
        return selected;
    }
}
