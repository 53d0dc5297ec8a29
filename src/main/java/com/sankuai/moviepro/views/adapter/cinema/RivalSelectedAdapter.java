/*
 * Holds a list of RivalSimpleCinema items and shows each as a fixed-size card with its name in a
 * RecyclerView. The adapter owns its ArrayList: setCinemas replaces the contents, addCinema
 * appends one item and removeCinemaAt removes one, each sending the matching change notification
 * so single inserts and removals are reported as such. Tapping a card's logo sends that card's
 * cinema to an optional listener.
 */
package com.sankuai.moviepro.views.adapter.cinema;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.model.entities.cinema.RivalSimpleCinema;
import com.sankuai.moviepro.utils.GraphicsUtils;

import java.util.ArrayList;
import java.util.List;

public class RivalSelectedAdapter extends RecyclerView.Adapter<RivalSelectedAdapter.CinemaViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Used to inflate item views in onCreateViewHolder.
     */
    public Context context;
    public List<RivalSimpleCinema> cinemas;
    public OnCinemaActionListener listener;

    public interface OnCinemaActionListener {
        void onCinemaClick(RivalSimpleCinema rivalSimpleCinema);
    }

    /**
     * A non-static inner class, so each holder keeps a reference to its adapter instance.
     */
    public class CinemaViewHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public AppCompatImageView logoView;
        public AppCompatTextView nameView;

        public CinemaViewHolder(@NonNull View view) {
            super(view);
            Object[] objArr = {RivalSelectedAdapter.this, view};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 5452444)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 5452444);
                return;
            }
            this.logoView = (AppCompatImageView) view.findViewById(R.id.adn);
            this.nameView = (AppCompatTextView) view.findViewById(R.id.c4y);
            // The logo is the click target set in onBindViewHolder; its touch area is widened by
            // 10 dp on each side so taps just outside it still count.
            GraphicsUtils.expandTouchArea(this.logoView, DensityUtils.dp2px(10.0f), DensityUtils.dp2px(10.0f), DensityUtils.dp2px(10.0f), DensityUtils.dp2px(10.0f));
        }

        public void bind(RivalSimpleCinema rivalSimpleCinema) {
            Object[] objArr = {rivalSimpleCinema};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 11983051)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 11983051);
            } else {
                this.nameView.setText(rivalSimpleCinema.cinemaName);
            }
        }
    }

    public RivalSelectedAdapter(Context context) {
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 1754550)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 1754550);
            return;
        }
        this.context = context;
        // Starts empty rather than null, so getItemCount and addCinema work before setCinemas is
        // ever called.
        this.cinemas = new ArrayList<>();
    }

    /**
     * Static accessor the logo click listener uses to read the listener at click time; a null
     * listener means the tap is ignored.
     */
    public static OnCinemaActionListener getListener(RivalSelectedAdapter rivalSelectedAdapter) {
        return rivalSelectedAdapter.listener;
    }

    public void addCinema(RivalSimpleCinema rivalSimpleCinema) {
        Object[] objArr = {rivalSimpleCinema};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 2581792)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 2581792);
            return;
        }
        this.cinemas.add(rivalSimpleCinema);
        // Notified after the add, so getItemCount() - 1 is the new item's index: with 2 items,
        // adding one gives size 3 and an insert at 2.
        notifyItemRangeInserted(getItemCount() - 1, 1);
    }

    @Override
    public void onBindViewHolder(@NonNull CinemaViewHolder cinemaViewHolder, int i) {
        Object[] objArr = {cinemaViewHolder, new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 2281339)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 2281339);
            return;
        }
        final RivalSimpleCinema rivalSimpleCinema = this.cinemas.get(i);
        cinemaViewHolder.bind(rivalSimpleCinema);
        // The listener captures the cinema object, not the position, so after removeCinemaAt
        // shifts later rows without rebinding them, a tap still reports the right cinema.
        cinemaViewHolder.logoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (RivalSelectedAdapter.getListener(RivalSelectedAdapter.this) != null) {
                    RivalSelectedAdapter.getListener(RivalSelectedAdapter.this).onCinemaClick(rivalSimpleCinema);
                }
            }
        });
    }

    @Override
    @NonNull
    public CinemaViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        Object[] objArr = {viewGroup, new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 14486086)) {
            return (CinemaViewHolder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 14486086);
        }
        // Inflated without a parent, so the root's layout attributes from XML are dropped; the 134
        // by 73 dp size is set here instead.
        View inflate = View.inflate(this.context, R.layout.a7_, null);
        inflate.setLayoutParams(new ViewGroup.LayoutParams(DensityUtils.dp2px(134.0f), DensityUtils.dp2px(73.0f)));
        return new CinemaViewHolder(inflate);
    }

    public void removeCinemaAt(int i) {
        Object[] objArr = {new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 13980862)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 13980862);
            return;
        }
        // i must be within 0 to size - 1, or List.remove throws IndexOutOfBoundsException before
        // any notification is sent.
        this.cinemas.remove(i);
        notifyItemRemoved(i);
    }

    @SuppressLint({"NotifyDataSetChanged"})
    public void setCinemas(List<RivalSimpleCinema> list) {
        Object[] objArr = {list};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 11414225)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 11414225);
            return;
        }
        // Elements are copied into the adapter's own list, so later changes to the caller's list
        // do not show here; when ListUtils.isEmpty reports the input empty, the adapter is simply
        // cleared.
        this.cinemas.clear();
        if (!ListUtils.isEmpty(list)) {
            this.cinemas.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 12734586) ? ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 12734586)).intValue() : this.cinemas.size();
    }

    public void setListener(OnCinemaActionListener onCinemaActionListener) {
        this.listener = onCinemaActionListener;
    }
}
