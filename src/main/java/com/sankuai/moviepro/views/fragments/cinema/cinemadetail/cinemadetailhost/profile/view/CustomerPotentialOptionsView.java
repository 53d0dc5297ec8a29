/*
 * Shows a ranked store list from a CustomerProfile.PotentialCustomerFrequentStore, or an
 * empty-state view when the list is empty. initView inflates the panel and adds a vertical divider
 * decoration to its RecyclerView. bind then sets the title and tip icon, and either installs a
 * fresh StoreAdapter or fills the frame with the StatusViewManager's empty view. StoreAdapter
 * turns each position into a 1-based rank. StoreViewHolder draws that rank as one of three images
 * or as plain text, next to the store's name, count, unit and a progress bar.
 */
package com.sankuai.moviepro.views.fragments.cinema.cinemadetail.cinemadetailhost.profile.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.StatusViewManager;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.databinding.LoadingItemBinding;
import com.sankuai.moviepro.databinding.RecyclerPanelBinding3;
import com.sankuai.moviepro.model.entities.cinemabox.CustomerProfile;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.utils.MovieProUtils;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.List;

public class CustomerPotentialOptionsView extends ConstraintLayout {

    public static ChangeQuickRedirect changeQuickRedirect;
    public RecyclerPanelBinding3 binding;

    public CustomerPotentialOptionsView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // If PatchProxy.isSupport reports a replacement for this method, the call is handed to
        // PatchProxy.accessDispatch and the body below is skipped; every method of this file's
        // classes follows the same pattern.
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, 14400517)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, 14400517);
            return;
        }

        initView(context);
    }

    @SuppressFBWarnings("NP_NULL_ON_SOME_PATH_FROM_RETURN_VALUE")
    public final void initView(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, 8631526)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, 8631526);
            return;
        }

        binding = RecyclerPanelBinding3.inflate(LayoutInflater.from(context), this, true);
        DividerItemDecoration divider = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL) {
            @SuppressFBWarnings("NP_NULL_ON_SOME_PATH_FROM_RETURN_VALUE")
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // super reserves a bottom offset the height of the divider drawable, and the check
                // below zeroes the rect for the last adapter position. With five stores, positions
                // 0 to 3 keep the gap and position 4 gets none.
                super.getItemOffsets(outRect, view, parent, state);

                // 不显示最后一条分割线
                if (parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1) {
                    outRect.set(0, 0, 0, 0);
                }
            }
        };
        divider.setDrawable(ContextCompat.getDrawable(context, R.drawable.kg));
        binding.recyclerView.addItemDecoration(divider);
    }

    public static class StoreAdapter extends RecyclerView.Adapter<StoreAdapter.StoreViewHolder> {

        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * The list passed to the constructor is kept as is; getItemCount and onBindViewHolder read
         * it directly.
         */
        public List<CustomerProfile.PotentialCustomerFrequentStore.Item> items;

        public StoreAdapter(@NonNull List<CustomerProfile.PotentialCustomerFrequentStore.Item> items) {
            if (PatchProxy.isSupport(new Object[]{items}, this, changeQuickRedirect, 2140778)) {
                PatchProxy.accessDispatch(new Object[]{items}, this, changeQuickRedirect, 2140778);
                return;
            }

            this.items = items;
        }

        @NonNull
        @Override
        public StoreViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (PatchProxy.isSupport(new Object[]{parent, viewType}, this, changeQuickRedirect, 4062002)) {
                return (StoreViewHolder) PatchProxy.accessDispatch(new Object[]{parent, viewType}, this, changeQuickRedirect, 4062002);
            }

            // attachToParent is false because RecyclerView attaches item views itself.
            LoadingItemBinding binding = LoadingItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new StoreViewHolder(binding);
        }

        @Override
        public int getItemCount() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 968406)) {
                return (int) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 968406);
            }

            return items.size();
        }

        @Override
        public void onBindViewHolder(@NonNull StoreViewHolder holder, int position) {
            if (PatchProxy.isSupport(new Object[]{holder, position}, this, changeQuickRedirect, 1502766)) {
                PatchProxy.accessDispatch(new Object[]{holder, position}, this, changeQuickRedirect, 1502766);
                return;
            }

            // Adapter positions start at 0, so position + 1 gives a 1-based rank: position 0 is
            // rank 1.
            holder.bindItem(position + 1, items.get(position));
        }

        public static class StoreViewHolder extends RecyclerView.ViewHolder {

            public static ChangeQuickRedirect changeQuickRedirect;
            public LoadingItemBinding binding;

            public StoreViewHolder(@NonNull LoadingItemBinding binding) {
                super(binding.getRoot());
                if (PatchProxy.isSupport(new Object[]{binding}, this, changeQuickRedirect, 10716324)) {
                    PatchProxy.accessDispatch(new Object[]{binding}, this, changeQuickRedirect, 10716324);
                    return;
                }

                this.binding = binding;
            }

            public void bindItem(int pos, @NonNull CustomerProfile.PotentialCustomerFrequentStore.Item item) {
                if (PatchProxy.isSupport(new Object[]{pos, item}, this, changeQuickRedirect, 6759904)) {
                    PatchProxy.accessDispatch(new Object[]{pos, item}, this, changeQuickRedirect, 6759904);
                    return;
                }

                // Ranks 1 to 3 show images aj8, aj9 and aj_ in that order and hide the number.
                // Rank 4 and up hide the image and print the rank, so position 4 shows "5". Both
                // branches set both visibilities because holders are recycled, and a holder that
                // showed an image may next get a later rank.
                if (pos >= 1 && pos <= 3) {
                    binding.loadingImage.setVisibility(View.VISIBLE);
                    binding.detailText.setVisibility(View.GONE);
                    int imgRes = pos == 1 ? R.drawable.aj8 : (pos == 2 ? R.drawable.aj9 : R.drawable.aj_);
                    binding.loadingImage.setImageResource(imgRes);
                } else {
                    binding.loadingImage.setVisibility(View.GONE);
                    binding.detailText.setVisibility(View.VISIBLE);
                    binding.detailText.setText(String.valueOf(pos));
                }

                binding.actionText.setText(item.name);
                // customerCount must be non-null for this line and the next two; String.valueOf
                // turns its value into text.
                binding.messageText.setText(String.valueOf(item.customerCount.value));
                binding.hintText.setText(item.customerCount.unit);
                // percent is scaled by 100 and truncated by the int cast, so 0.456 gives 45, not
                // 46.
                binding.progressBar.setProgress((int) (item.customerCount.percent * 100.0));
            }
        }
    }

    public static void showTipsAndTrack(CustomerProfile.PotentialCustomerFrequentStore frequentStore, int cinemaId, View v) {
        if (PatchProxy.isSupport(new Object[]{frequentStore, cinemaId, v}, null, changeQuickRedirect, 12002651)) {
            PatchProxy.accessDispatch(new Object[]{frequentStore, cinemaId, v}, null, changeQuickRedirect, 12002651);
            return;
        }

        // The popup is anchored to the tapped icon, with the root view as its container. The click
        // is logged under the same event ids as the other profile cards, and only the type
        // argument tells them apart.
        MovieProUtils.showSimpleTextPopup(v.getContext(), v, v.getRootView(), frequentStore.tips);
        EventTracker.writeClickWithArgs("c_moviepro_4275u6mb", "b_moviepro_plwma1hd_mc", "cinema_id", cinemaId, "type", "top5门店");
    }

    public void bind(CustomerProfile.PotentialCustomerFrequentStore frequentStore, int cinemaId, StatusViewManager statusManager) {
        if (PatchProxy.isSupport(new Object[]{frequentStore, cinemaId, statusManager}, this, changeQuickRedirect, 4469984)) {
            PatchProxy.accessDispatch(new Object[]{frequentStore, cinemaId, statusManager}, this, changeQuickRedirect, 4469984);
            return;
        }

        binding.titleText.setText(frequentStore.title);
        binding.imageView.setOnClickListener(v -> showTipsAndTrack(frequentStore, cinemaId, v));

        if (!ListUtils.isEmpty(frequentStore.storeList)) {
            // A new adapter is built on every bind; it holds the store list passed in.
            StoreAdapter adapter = new StoreAdapter(frequentStore.storeList);
            binding.recyclerView.setAdapter(adapter);
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.frameContainer.setVisibility(View.GONE);
        } else {
            binding.recyclerView.setVisibility(View.GONE);
            binding.frameContainer.setVisibility(View.VISIBLE);
            // This removes the empty view added by a previous bind before a new one goes in.
            binding.frameContainer.removeAllViews();
            // emptyText is set on the caller's StatusViewManager before getEmptyView, so the
            // returned view carries this text; the change stays on the shared manager after this
            // call.
            statusManager.emptyText = "暂无数据";
            View emptyView = statusManager.getEmptyView(binding.frameContainer);
            // The returned empty view may still sit in another parent, and addView throws
            // IllegalStateException for a view that already has a parent, so it is detached first.
            if (emptyView.getParent() != null) {
                ((ViewGroup) emptyView.getParent()).removeView(emptyView);
            }
            binding.frameContainer.addView(emptyView);
        }
    }
}
