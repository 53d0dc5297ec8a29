package com.sankuai.moviepro.views.adapter.workbench;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sankuai.moviepro.adapter.BaseViewHolder;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.model.entities.workbench.WorkCinema;
import com.sankuai.moviepro.ptrbase.adapter.BaseTypeAdapter;

/**
 * Cinema rows of the workbench's cinema monitoring lists (followed, city, search, monitored). A
 * tap on a row of a picking list (every type but 5, the manager's plain list) flips the cinema's
 * selected state and reports it to the click listener, which may take the tap back with deselect.
 */
public class CinemaListAdapter extends BaseTypeAdapter<WorkCinema> {
    public int type;
    public OnCinemaClickListener onCinemaClickListener;

    public interface OnCinemaClickListener {
        void onCinemaClick(WorkCinema cinema, int position);
    }

    public CinemaListAdapter(int type) {
        this.type = type;
    }

    public void setOnCinemaClickListener(OnCinemaClickListener onCinemaClickListener) {
        this.onCinemaClickListener = onCinemaClickListener;
    }

    /** Takes back a tap the list refused: the cinema at the position is no longer selected. */
    public void deselect(int position) {
        getData().get(position).selected = false;
        notifyDataSetChanged();
    }

    @Override
    public View createItemView(int viewType, ViewGroup parent) {
        LinearLayout row = new LinearLayout(parent.getContext());
        row.setOrientation(LinearLayout.VERTICAL);
        row.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        int padding = DensityUtils.dp2px(15);
        row.setPadding(padding, padding / 2, padding, padding / 2);
        TextView name = new TextView(parent.getContext());
        name.setTextSize(15);
        row.addView(name);
        TextView address = new TextView(parent.getContext());
        address.setTextSize(12);
        row.addView(address);
        return row;
    }

    @Override
    public void convertItem(BaseViewHolder holder, final WorkCinema cinema, final int position, int viewType) {
        LinearLayout row = (LinearLayout) holder.itemView;
        ((TextView) row.getChildAt(0)).setText(cinema.name);
        String address = cinema.address == null ? "" : cinema.address;
        if (cinema.distance != null && cinema.distance.length() > 0) {
            address = address + "  " + cinema.distance;
        }
        ((TextView) row.getChildAt(1)).setText(address);
        row.setSelected(cinema.selected);
        if (type == 5) {
            return;
        }
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cinema.selected = !cinema.selected;
                v.setSelected(cinema.selected);
                if (onCinemaClickListener != null) {
                    onCinemaClickListener.onCinemaClick(cinema, position);
                }
            }
        });
    }
}
