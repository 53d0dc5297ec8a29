/*
 * Shows a row of selectable filter labels for actor details and reports taps to a caller-supplied
 * listener. ActorDetailCommonFilterView inflates a RecyclerView and spaces its items;
 * setFilterList installs a FilterAdapter built from the list and listener. The adapter binds each
 * ActorCommonType's desc into a FilterViewHolder and marks the item at selectedPosition as
 * selected. A tap calls FilterSelectListener.onSelected and moves the selection, rebinding only
 * the old and new items.
 */
package com.sankuai.moviepro.views.block.actordetail;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.drarevel.utils.DisplayUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.databinding.RecyclerBinding;
import com.sankuai.moviepro.databinding.SingleTextBinding;
import com.sankuai.moviepro.model.entities.actordetail.ActorCommonType;

import java.util.List;

public class ActorDetailCommonFilterView extends ConstraintLayout {
    /**
     * Whenever PatchProxy.isSupport returns true for this redirect, a method hands its arguments
     * to PatchProxy.accessDispatch and skips its own body; the other redirect fields in this file
     * work the same way.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public RecyclerBinding binding;

    /**
     * The (Context, AttributeSet) constructor is the one used for inflation from XML, and it
     * builds the view hierarchy at once so binding is ready before setFilterList.
     */
    public ActorDetailCommonFilterView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, 5811683)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, 5811683);
        } else {
            initView(context);
        }
    }

    public final void initView(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, 8774896)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, 8774896);
        } else {
            // Passing true attaches the inflated layout as a child of this ConstraintLayout.
            binding = RecyclerBinding.inflate(LayoutInflater.from(context), this, true);
            // 添加间距
            binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    // Only adapter position 0 gets no offset; for three items the left gaps are 0,
                    // 10dp, 10dp, so spacing appears between items but not before the first.
                    int currentPosition = parent.getChildAdapterPosition(view);
                    if (currentPosition != 0) {
                        outRect.left = DisplayUtils.dpToPx(10.0F);
                    }
                }
            });
        }
    }

    public void setFilterList(List<ActorCommonType> list, FilterSelectListener listener) {
        if (PatchProxy.isSupport(new Object[]{list, listener}, this, changeQuickRedirect, 10545241)) {
            PatchProxy.accessDispatch(new Object[]{list, listener}, this, changeQuickRedirect, 10545241);
        } else {
            // Every call builds a fresh adapter, so any earlier selection is dropped and selection
            // restarts at position 0. The list is kept by reference, not copied.
            FilterAdapter adapter = new FilterAdapter(list, listener);
            binding.recyclerView.setAdapter(adapter);
        }
    }

    public static class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.FilterViewHolder> {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * 数据集
         */
        public List<ActorCommonType> items;

        /**
         * 选中位置
         */
        public int selectedPosition;

        public FilterSelectListener listener;

        /**
         * selectedPosition is never set here, so it keeps its default of 0 and the first item is
         * drawn as selected before any tap.
         */
        public FilterAdapter(List<ActorCommonType> list, FilterSelectListener listener) {
            if (PatchProxy.isSupport(new Object[]{list, listener}, this, changeQuickRedirect, 7289726)) {
                PatchProxy.accessDispatch(new Object[]{list, listener}, this, changeQuickRedirect, 7289726);
            } else {
                this.items = list;
                this.listener = listener;
            }
        }

        @NonNull
        @Override
        public FilterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (PatchProxy.isSupport(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, 7582304)) {
                return (FilterViewHolder) PatchProxy.accessDispatch(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, 7582304);
            } else {
                // Passing false leaves attaching to the RecyclerView, which adds holder views
                // itself.
                SingleTextBinding binding = SingleTextBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);

                return new FilterViewHolder(binding);
            }

        }


        @Override
        public void onBindViewHolder(@NonNull FilterViewHolder holder, int position) {
            if (PatchProxy.isSupport(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, 3341151)) {
                PatchProxy.accessDispatch(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, 3341151);
                return;
            }
            ActorCommonType data = items.get(position);
            // Exactly one position matches selectedPosition, so at most one bound item is shown as
            // selected.
            holder.bind(data, selectedPosition == position);
            // The click listener is replaced on each bind and captures the data and position
            // current at that bind.
            holder.itemView.setOnClickListener(view -> {
                selectItem(data, position, view);
            });
        }

        @Override
        public int getItemCount() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 14414738)) {
                return (int) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 14414738);
            } else {
                return items.size();
            }
        }

        public static class FilterViewHolder extends RecyclerView.ViewHolder {
            public static ChangeQuickRedirect changeQuickRedirect;

            public SingleTextBinding binding;

            public FilterViewHolder(@NonNull SingleTextBinding binding) {
                super(binding.getRoot());
                if (PatchProxy.isSupport(new Object[]{binding}, this, changeQuickRedirect, 16043976)) {
                    PatchProxy.accessDispatch(new Object[]{binding}, this, changeQuickRedirect, 16043976);
                } else {
                    this.binding = binding;
                }

            }

            /**
             * Shows the type's desc and sets the label's selected state, so a rebind after a
             * selection change updates its look.
             */
            public void bind(ActorCommonType type, boolean isSelected) {
                if (PatchProxy.isSupport(new Object[]{type, new Byte((byte) (isSelected ? 1 : 0))}, this, changeQuickRedirect, 1444609)) {
                    PatchProxy.accessDispatch(new Object[]{type, new Byte((byte) (isSelected ? 1 : 0))}, this, changeQuickRedirect, 1444609);
                    return;
                }
                binding.secondText.setText(type.desc);
                binding.secondText.setSelected(isSelected);
            }
        }

        /**
         * The listener is called before the selection fields change. Example: with 0 selected,
         * tapping position 2 sets lastSelectedPosition to 0 and selectedPosition to 2, then
         * rebinds 0 as unselected and 2 as selected. Tapping the item that is already selected
         * still calls the listener and rebinds that item twice.
         */
        private void selectItem(ActorCommonType data, int position, View view) {
            if (PatchProxy.isSupport(new Object[]{data, new Integer(position), view}, this, changeQuickRedirect, 1699770)) {
                PatchProxy.accessDispatch(new Object[]{data, new Integer(position), view}, this, changeQuickRedirect, 1699770);
                return;
            }
            listener.onSelected(data);
            int lastSelectedPosition = selectedPosition;
            selectedPosition = position;
            notifyItemChanged(lastSelectedPosition);
            notifyItemChanged(selectedPosition);
        }
    }

    /**
     * Receives the ActorCommonType of the tapped item on every tap, even when that item was
     * already selected.
     */
    public interface FilterSelectListener {
        void onSelected(ActorCommonType type);
    }
}
