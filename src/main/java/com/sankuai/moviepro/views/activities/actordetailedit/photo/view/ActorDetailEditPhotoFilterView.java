/*
 * Shows a row of selectable photo-type tags, each with a name and a count, in a RecyclerView
 * inflated into this ConstraintLayout. setTypeData builds a PhotoTypeAdapter from the list and a
 * selected type id, installs a touch interceptor and scrolls to the selected tag after layout.
 * updateTypes later swaps the list contents, and setInBatches dims the tags and blocks touches on
 * them. The adapter keeps the selected index, redraws the old and new rows on a click and reports
 * the clicked TypeBean to the TypeSelectListener. Every guarded method first offers its call to
 * PatchProxy and skips its own body when a redirect handles it.
 */
package com.sankuai.moviepro.views.activities.actordetailedit.photo.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.sankuai.moviepro.common.utils.DimenUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.databinding.RecyclerViewBinding;
import com.sankuai.moviepro.databinding.TwoTextBinding;
import com.sankuai.moviepro.model.entities.actordetail.TypeBean;

import java.util.List;

/**
 * 影人编辑 图片管理窗 标签筛选 控件
 *
 */
public class ActorDetailEditPhotoFilterView extends ConstraintLayout {
    /**
     * Static patch hook shared by all instances; when set and accepting a method key, that
     * method's call goes to PatchProxy instead of its body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Inflated in init and attached to this view; every other method reaches the RecyclerView
     * through it.
     */
    public RecyclerViewBinding binding;
    /**
     * Null until setTypeData runs, so updateTypes and scrollToSelected depend on that call having
     * happened first.
     */
    public PhotoTypeAdapter adapter;
    /**
     * Read live by the touch interceptor on each touch, so changing it takes effect without
     * re-registering the listener.
     */
    public boolean inBatches;

    /**
     * Kept so a later setTypeData can remove the previous interceptor instead of stacking another
     * one.
     */
    private RecyclerView.OnItemTouchListener batchTouchListener;

    public ActorDetailEditPhotoFilterView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        Object[] os = {context, attrs};
        ChangeQuickRedirect changeQuickRedirect = ActorDetailEditPhotoFilterView.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, 9405927)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, 9405927);
            return;
        }
        // Runs only when no patch redirect took the constructor; binding is created here and
        // nowhere else.
        init(context);
    }

    public final void init(Context context) {
        Object[] os = {context};
        ChangeQuickRedirect changeQuickRedirect = ActorDetailEditPhotoFilterView.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, 5876130)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, 5876130);
            return;
        }
        // Passing true for attachToParent puts the inflated RecyclerView inside this layout
        // directly.
        binding = RecyclerViewBinding.inflate(LayoutInflater.from(context), this, true);
        binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Adds a 10 dp left gap before every tag except the first, spacing the tags
                // without a leading margin; for example, the tag at adapter position 2 gets
                // dpToPx(10f) pixels on its left.
                int pos = parent.getChildAdapterPosition(view);
                if (pos != 0) {
                    outRect.left = DimenUtils.dpToPx(10f);
                }
            }
        });
    }

    public void setTypeData(List<TypeBean> data, int selectedTypeId, TypeSelectListener typeSelectListener) {
        Object[] os = {data, new Integer(selectedTypeId), typeSelectListener};
        ChangeQuickRedirect changeQuickRedirect = ActorDetailEditPhotoFilterView.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, 8736296)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, 8736296);
            return;
        }
        // Drops the interceptor from an earlier call, so repeated setTypeData calls leave exactly
        // one registered.
        if (batchTouchListener != null) {
            binding.recyclerView.removeOnItemTouchListener(batchTouchListener);
        }
        batchTouchListener = new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                // Returning true while in batch mode claims the gesture for this listener, so item
                // views never get the touch and tags cannot be clicked.
                return inBatches;
            }
        };
        binding.recyclerView.addOnItemTouchListener(batchTouchListener);
        // A new adapter on each call derives the selected index from selectedTypeId again rather
        // than keeping the old one.
        adapter = new PhotoTypeAdapter(data, selectedTypeId, typeSelectListener);
        binding.recyclerView.setAdapter(adapter);
        // Posted so the scroll runs after the RecyclerView has laid out the new adapter's items.
        binding.recyclerView.post(() -> scrollToSelected());
    }

    /**
     * 批量操作时，禁止切换标签
     *
     * @param b 是否in batch操作
     */
    public void setInBatches(boolean b) {
        Object[] os = {new Byte(b ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect = ActorDetailEditPhotoFilterView.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, 12160902)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, 12160902);
            return;
        }
        this.inBatches = b;
        // Half opacity marks the tags as disabled while batch mode is blocking touches.
        binding.recyclerView.setAlpha(b ? 0.5f : 1f);
    }

    private void scrollToSelected() {
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = ActorDetailEditPhotoFilterView.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, 10871589)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, 10871589);
            return;
        }
        // Scrolls by list index taken from the adapter, not by type id.
        binding.recyclerView.scrollToPosition(adapter.getSelectedPosition());
    }

    /**
     * 更新标签栏数据
     *
     * @param data 标签列表
     */
    public void updateTypes(List<TypeBean> data) {
        Object[] os = {data};
        ChangeQuickRedirect changeQuickRedirect = ActorDetailEditPhotoFilterView.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, 6253740)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, 6253740);
            return;
        }
        // Requires setTypeData first. The selected index is kept as a position and not looked up
        // again by id, so after the list changes the highlight stays at the same index.
        adapter.setTypes(data);
    }

    /**
     * 标签筛选 监听器
     */
    public interface TypeSelectListener {
        void onTypeSelected(TypeBean item);
    }

    /**
     * Holds the TypeBean list and the index of the highlighted tag. The list reference is the one
     * passed in, so setTypes edits the caller's list in place.
     */
    public static class PhotoTypeAdapter extends RecyclerView.Adapter<PhotoTypeAdapter.TypeViewHolder> {
        public static ChangeQuickRedirect changeQuickRedirect;

        public List<TypeBean> types;
        public int selectedIndex;
        public TypeSelectListener typeSelectListener;

        public PhotoTypeAdapter(List<TypeBean> data, int selectedTypeId, TypeSelectListener listener) {
            Object[] os = {data, new Integer(selectedTypeId), listener};
            ChangeQuickRedirect changeQuickRedirect = PhotoTypeAdapter.changeQuickRedirect;
            if (PatchProxy.isSupport(os, this, changeQuickRedirect, 1497795)) {
                PatchProxy.accessDispatch(os, this, changeQuickRedirect, 1497795);
                return;
            }
            types = data;
            // Finds the index whose id matches selectedTypeId. With duplicate ids the last match
            // wins, and with no match selectedIndex keeps its default 0. Example: ids [3, 7, 9]
            // with selectedTypeId 7 give selectedIndex 1.
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).id == selectedTypeId) {
                    selectedIndex = i;
                }
            }
            typeSelectListener = listener;
        }

        private void onItemClick(TypeBean bean, int position, View v) {
            Object[] os = {bean, new Integer(position), v};
            ChangeQuickRedirect changeQuickRedirect = PhotoTypeAdapter.changeQuickRedirect;
            if (PatchProxy.isSupport(os, this, changeQuickRedirect, 14584198)) {
                PatchProxy.accessDispatch(os, this, changeQuickRedirect, 14584198);
                return;
            }
            // The listener is told first, then the highlight moves; clicking the tag that is
            // already selected still reports it and only redraws that one row twice.
            typeSelectListener.onTypeSelected(bean);
            int prevSelectedIndex = selectedIndex;
            selectedIndex = position;
            // Only the old and new rows are rebound, which updates their selected look without
            // refreshing the whole list.
            notifyItemChanged(prevSelectedIndex);
            notifyItemChanged(selectedIndex);
        }

        @Override
        public void onBindViewHolder(@NonNull TypeViewHolder holder, int position) {
            Object[] os = {holder, new Integer(position)};
            ChangeQuickRedirect changeQuickRedirect = PhotoTypeAdapter.changeQuickRedirect;
            if (PatchProxy.isSupport(os, this, changeQuickRedirect, 2227207)) {
                PatchProxy.accessDispatch(os, this, changeQuickRedirect, 2227207);
                return;
            }
            TypeBean bean = types.get(position);
            holder.bind(bean, selectedIndex == position);
            // The click lambda captures this bind's bean and position and is replaced on every
            // rebind, so a recycled holder reports the tag it currently shows.
            holder.itemView.setOnClickListener(v -> onItemClick(bean, position, v));
        }

        @NonNull
        @Override
        public TypeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            Object[] os = {parent, new Integer(viewType)};
            ChangeQuickRedirect changeQuickRedirect = PhotoTypeAdapter.changeQuickRedirect;
            if (PatchProxy.isSupport(os, this, changeQuickRedirect, 15854784)) {
                return (TypeViewHolder) PatchProxy.accessDispatch(os, this, changeQuickRedirect, 15854784);
            }
            TwoTextBinding textBinding = TwoTextBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new TypeViewHolder(textBinding);
        }

        @SuppressLint("NotifyDataSetChanged")
        public void setTypes(List<TypeBean> newData) {
            Object[] os = {newData};
            ChangeQuickRedirect changeQuickRedirect = PhotoTypeAdapter.changeQuickRedirect;
            if (PatchProxy.isSupport(os, this, changeQuickRedirect, 8893191)) {
                PatchProxy.accessDispatch(os, this, changeQuickRedirect, 8893191);
                return;
            }
            // newData must be a different list object from the one held, because the held list is
            // cleared before copying; passing the same list would leave the bar empty.
            types.clear();
            types.addAll(newData);
            // A full refresh, since the size and every row may have changed.
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            Object[] os = new Object[0];
            ChangeQuickRedirect changeQuickRedirect = PhotoTypeAdapter.changeQuickRedirect;
            if (PatchProxy.isSupport(os, this, changeQuickRedirect, 14264852)) {
                return (Integer) PatchProxy.accessDispatch(os, this, changeQuickRedirect, 14264852);
            }
            return types.size();
        }

        public int getSelectedPosition() {
            // Returns an index into the list, not a type id.
            return selectedIndex;
        }

        public static class TypeViewHolder extends RecyclerView.ViewHolder {
            public static ChangeQuickRedirect changeQuickRedirect;

            public TwoTextBinding binding;

            public TypeViewHolder(@NonNull TwoTextBinding binding) {
                super(binding.getRoot());
                Object[] os = {binding};
                ChangeQuickRedirect changeQuickRedirect = TypeViewHolder.changeQuickRedirect;
                if (PatchProxy.isSupport(os, this, changeQuickRedirect, 2179461)) {
                    PatchProxy.accessDispatch(os, this, changeQuickRedirect, 2179461);
                    return;
                }
                this.binding = binding;
            }

            public void bind(TypeBean bean, boolean selected) {
                Object[] os = {bean, new Byte(selected ? (byte) 1 : (byte) 0)};
                ChangeQuickRedirect changeQuickRedirect = TypeViewHolder.changeQuickRedirect;
                if (PatchProxy.isSupport(os, this, changeQuickRedirect, 14664580)) {
                    PatchProxy.accessDispatch(os, this, changeQuickRedirect, 14664580);
                    return;
                }
                // The selected flag is set on the container and on both texts, so each view's
                // state-dependent look follows the highlight.
                binding.clContent.setSelected(selected);
                binding.aptvSecondText.setText(bean.name);
                binding.aptvSecondText.setSelected(selected);
                // The first text shows the count from sum, and the second shows the tag name.
                binding.aptvFirstText.setText(String.valueOf(bean.sum));
                binding.aptvFirstText.setSelected(selected);
            }
        }
    }
}
