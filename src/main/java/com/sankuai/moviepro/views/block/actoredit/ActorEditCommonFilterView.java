/*
 * Shows a row of TypeBean filter options in a RecyclerView with one option highlighted, and
 * reports taps to a caller-supplied listener. The adapter keeps the highlighted index in
 * selectedPosition. Each bound row compares its own position with that index to set its selected
 * state. A tap calls the listener first, then moves the index and rebinds only the old and new
 * rows.
 */
package com.sankuai.moviepro.views.block.actoredit;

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
import com.sankuai.moviepro.databinding.RecyclerBinding;
import com.sankuai.moviepro.databinding.SingleTextBinding;
import com.sankuai.moviepro.model.entities.actordetail.TypeBean;

import java.util.List;

/**
 * 艺人编辑通用筛选View
 */
public class ActorEditCommonFilterView extends ConstraintLayout {
    //适配器
    public static class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.FilterViewHolder> {
        public List<TypeBean> items;
        public OnTypeSelectedListener listener;
        /**
         * Starts at 0, so the first item shows as selected before any tap, although the listener
         * is not called for it.
         */
        public int selectedPosition = 0;


        public FilterAdapter(List<TypeBean> items, OnTypeSelectedListener listener) {
            this.items = items;
            this.listener = listener;
        }

        /**
         * The listener hears about the tapped item before the highlight moves. Example: the
         * selection is at 0 and row 2 is tapped, so the listener gets items[2], selectedPosition
         * becomes 2, and rows 0 and 2 rebind. Tapping the row that is already selected notifies
         * the same position twice.
         */
        private void selectItem(TypeBean item, int position, View view) {
            listener.onItemSelected(item);
            int lastSelectedPosition = selectedPosition;
            selectedPosition = position;
            // 刷新前一个和当前选中的项
            notifyItemChanged(lastSelectedPosition);
            notifyItemChanged(selectedPosition);
        }

        @Override
        public void onBindViewHolder(@NonNull FilterViewHolder holder, int position) {
            TypeBean item = items.get(position);
            holder.bind(item, selectedPosition == position);
            // The click handler is set on every bind because holders are reused for other
            // positions, and the lambda captures this bind's item and position.
            holder.itemView.setOnClickListener(v -> selectItem(item, position, v));
        }

        public static class FilterViewHolder extends RecyclerView.ViewHolder {
            public SingleTextBinding binding;

            public FilterViewHolder(@NonNull SingleTextBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }

            public void bind(TypeBean item, boolean isSelected) {
                binding.secondText.setText(item.name);
                // The selected state is set on both branches, so a reused holder drops an earlier
                // highlight.
                binding.secondText.setSelected(isSelected);
            }
        }

        @NonNull
        @Override
        public FilterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            SingleTextBinding binding = SingleTextBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new FilterViewHolder(binding);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    public RecyclerBinding binding;

    public ActorEditCommonFilterView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public final void initView(Context context) {
        binding = RecyclerBinding.inflate(LayoutInflater.from(context), this, true);
        binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Adds 10dp of left spacing before every item except the first, so gaps appear
                // only between options.
                if (parent.getChildAdapterPosition(view) != 0) {
                    outRect.left = DisplayUtils.dpToPx(10.0F);
                }
            }
        });
    }


    /**
     * Each call installs a new adapter, which resets the highlight to the first item and replaces
     * the previous listener.
     */
    public void setData(List<TypeBean> types, OnTypeSelectedListener listener) {
        ActorEditCommonFilterView.FilterAdapter adapter = new ActorEditCommonFilterView.FilterAdapter(types, listener);
        binding.recyclerView.setAdapter(adapter);
    }

    // 监听器接口，用于回调点击的 TypeBean
    public interface OnTypeSelectedListener {
        void onItemSelected(TypeBean selectedType);
    }
}
