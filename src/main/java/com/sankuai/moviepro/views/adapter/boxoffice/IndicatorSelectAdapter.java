/*
 * Shows a drag-and-swipe list of indicator chips in one of two styles chosen by the highlighted
 * flag. Tapping a chip removes it from the backing list. A RemoveListener, if set, is told just
 * before and just after each removal. Taps are debounced, and a highlighted list refuses removals
 * once it is down to minSelectCount items.
 */
package com.sankuai.moviepro.views.adapter.boxoffice;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.sankuai.moviepro.R;
import com.sankuai.moviepro.adapter.QuickViewHolder;
import com.sankuai.moviepro.common.recycleview.DragSwipeAdapter;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.model.entities.cinemabox.Indicator;

import java.util.List;

public class IndicatorSelectAdapter extends DragSwipeAdapter<Indicator, QuickViewHolder> {

    /**
     * Fixed pixel size applied to every item's root view in convert.
     */
    public int itemHeight;
    public int itemWidth;
    /**
     * Selects the icon, background and text color set, and turns on the minimum-count guard.
     */
    public boolean highlighted;
    /**
     * Time of the last tap that passed the count guard. The debounce check compares against it,
     * and a rejected tap does not update it.
     */
    public long lastClickTime;
    /**
     * For example, a highlighted list of 3 items has size 3 <= 3, so the tap is rejected with a
     * toast. A non-highlighted list can be emptied.
     */
    public int minSelectCount = 3;
    public Context context;

    public IndicatorSelectAdapter(Context context, List<Indicator> bookedPlanningEntityList,
                                  int width, int height, boolean highlighted) {
        super(R.layout.sr, bookedPlanningEntityList);
        this.itemHeight = height;
        this.itemWidth = width;
        this.highlighted = highlighted;
        this.context = context;
    }

    @Override
    public void convert(QuickViewHolder holder, Indicator item) {
        // Visibility uses the item at the holder's current adapter position. INVISIBLE keeps the
        // slot's space, unlike GONE.
        Indicator currentItem = getItem(holder.getAdapterPosition());
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(itemWidth, itemHeight);
        holder.getView(R.id.an8).setLayoutParams(layoutParams);
        TextView titleView = (TextView) holder.getView(R.id.tv_title);
        if (highlighted) {
            ((ImageView) holder.getView(R.id.ae2)).setImageResource(R.drawable.aic);
            titleView.setBackground(ContextCompat.getDrawable(context, R.drawable.so));
            titleView.setTextColor(ContextCompat.getColor(context, R.color.jr));
        } else {
            ((ImageView) holder.getView(R.id.ae2)).setImageResource(R.drawable.ahr);
            titleView.setBackground(ContextCompat.getDrawable(context, R.drawable.sz));
            titleView.setTextColor(ContextCompat.getColor(context, R.color.gm));
        }
        if (currentItem != null && currentItem.showItem) {
            holder.itemView.setVisibility(View.VISIBLE);
        } else {
            holder.itemView.setVisibility(View.INVISIBLE);
        }
        titleView.setText(item.sName);
        holder.getView(R.id.tv_title).setOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick(View v) {
                // Ignores a tap that comes within 400 ms of the last accepted one, so a double tap
                // does not remove two chips.
                if (System.currentTimeMillis() - lastClickTime < 400) {
                    return;
                }
                if (highlighted && getData().size() <= minSelectCount) {
                    ToastUtils.show(context, "至少保留3项指标");
                    return;
                }
                // The adapter position is -1 while the holder is detached or a layout is pending.
                // Acting on it then would index the list with -1.
                if (holder.getAdapterPosition() >= 0) {
                    if (removeListener != null) {

                        // Runs before removal, so the listener still sees the view and item at
                        // their old position.
                        removeListener.onRemoveStart(holder.itemView, holder.getAdapterPosition(), item);
                    }
                    getData().remove(holder.getAdapterPosition());
                    IndicatorSelectAdapter.this.notifyItemRemoved(holder.getAdapterPosition());
                    if (removeListener != null) {
                        removeListener.onRemoveFinished();
                    }
                }
                lastClickTime = System.currentTimeMillis();
            }
        });
    }

    /**
     * Callbacks around a tap-to-remove. onRemoveFinished runs after the list change and the
     * removal notification.
     */
    public interface RemoveListener {
        void onRemoveStart(View view, int position, Indicator indicator);

        void onRemoveFinished();
    }

    public RemoveListener removeListener;

    public void setRemoveListener(RemoveListener removeListener) {
        this.removeListener = removeListener;
    }
}
