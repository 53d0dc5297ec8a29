/*
 * Builds a share panel for a group of honors: two remote images around a count, above a two-column
 * grid of honor entries. bindShareGroup loads the title and unit images through the ImageLoader
 * and reports each load result to the caller's listener, then installs a new HonorShareAdapter,
 * item decoration and GridLayoutManager on the RecyclerView. The adapter, decoration and span
 * lookup all follow one rule: when the list length is odd, the last entry spans both columns, is
 * shorter and gets no left offset. Each named method and constructor first asks PatchProxy and
 * skips its own body when the call is dispatched there.
 */
package com.sankuai.moviepro.views.block.headline.wbhonortime;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drarevel.android.image.service.ImageLoadCallback;
import com.drarevel.android.image.service.ImageLoader;
import com.drarevel.android.image.service.quality.ImageUrlBuilder;
import com.drarevel.android.serviceloader.ProviderLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.databinding.ImageTextItemBinding;
import com.sankuai.moviepro.databinding.RecyclerPanelBinding;
import com.sankuai.moviepro.model.entities.headline.HonorMoment;
import com.sankuai.moviepro.views.customviews.BezelImageView.ImageLoadListener;

import java.util.List;

public class HonorShareView extends ConstraintLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    public ImageLoader imageLoader;
    public RecyclerPanelBinding binding;
    /**
     * Holds the decoration added by the last bindShareGroup call so the next call can remove it
     * before adding its own; without that, offsets from earlier calls would stack.
     */
    private RecyclerView.ItemDecoration shareDecoration;

    /**
     * An inner class, because onCreateViewHolder inflates with the enclosing view's context.
     */
    public class HonorShareAdapter extends RecyclerView.Adapter<HonorShareViewHolder> {
        public static ChangeQuickRedirect changeQuickRedirect;
        public List<HonorMoment.Honor.ShareHonorGroup.HonorShareList> shareList;

        public HonorShareAdapter(List<HonorMoment.Honor.ShareHonorGroup.HonorShareList> shareList) {
            Object[] objArr = {HonorShareView.this, shareList};
            ChangeQuickRedirect changeQuickRedirect = HonorShareAdapter.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 12900276)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 12900276);
            } else {
                this.shareList = shareList;
            }
        }

        /**
         * Type 1 marks the lone last item of an odd-length list; with 5 items only position 4
         * returns 1, and with 4 items every position returns 0.
         */
        @Override
        public int getItemViewType(int position) {
            Object[] objArr = {Integer.valueOf(position)};
            ChangeQuickRedirect changeQuickRedirect = HonorShareAdapter.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 15959451)) {
                return (Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 15959451);
            }
            int len = shareList.size();
            boolean isOdd = len % 2 == 1;
            if (isOdd && position == len - 1) {
                return 1;
            }
            return 0;
        }

        @Override
        public void onBindViewHolder(@NonNull HonorShareViewHolder holder, int position) {
            Object[] objArr = {holder, Integer.valueOf(position)};
            ChangeQuickRedirect changeQuickRedirect = HonorShareAdapter.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 9664709)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 9664709);
            } else {
                // The count is shown with an x prefix, so a count of 3 reads x3.
                HonorMoment.Honor.ShareHonorGroup.HonorShareList honorShareList = shareList.get(position);
                holder.binding.titleText.setText(honorShareList.honorName);
                holder.binding.secondText.setText(honorShareList.timeDesc);
                holder.binding.firstText.setText("x" + honorShareList.shareHonorCount);
            }
        }

        /**
         * Sets the row height from the view type: 66dp for paired cells and 48dp for the
         * full-width last cell. The item is inflated without a parent, so these params are the
         * only ones it gets.
         */
        @NonNull
        @Override
        public HonorShareViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            Object[] objArr = {parent, Integer.valueOf(viewType)};
            ChangeQuickRedirect changeQuickRedirect = HonorShareAdapter.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 8809945)) {
                return (HonorShareViewHolder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 8809945);
            }
            View view = View.inflate(getContext(), R.layout.nz, null);
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);

            if (viewType == 0) {
                lp.height = DensityUtils.dp(66);
            } else {
                lp.height = DensityUtils.dp(48);
            }

            view.setLayoutParams(lp);
            return new HonorShareViewHolder(view);
        }

        @Override
        public int getItemCount() {
            Object[] objArr = {};
            ChangeQuickRedirect changeQuickRedirect = HonorShareAdapter.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 12709948)) {
                return (Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 12709948);
            }
            return shareList.size();
        }
    }

    /**
     * Binds the item view once when the holder is created, so onBindViewHolder can reach its text
     * views through the binding.
     */
    public static class HonorShareViewHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public ImageTextItemBinding binding;


        public HonorShareViewHolder(@NonNull View itemView) {
            super(itemView);
            Object[] objArr = {itemView};
            ChangeQuickRedirect changeQuickRedirect = HonorShareViewHolder.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 5783472)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 5783472);
            } else {
                binding = ImageTextItemBinding.bind(itemView);
            }
        }
    }

    /**
     * Chains to the three-argument constructor, which loads the image service and inflates the
     * layout; this constructor's own PatchProxy check runs afterwards.
     */
    public HonorShareView(@NonNull Context context) {
        this(context, null);
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect = HonorShareView.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 14068007)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 14068007);
        }
    }

    public HonorShareView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        Object[] objArr = {context, attrs};
        ChangeQuickRedirect changeQuickRedirect = HonorShareView.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 4504428)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 4504428);
        }
    }

    public HonorShareView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Object[] objArr = {context, attrs, Integer.valueOf(defStyleAttr)};
        ChangeQuickRedirect changeQuickRedirect = HonorShareView.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 15093735)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 15093735);
        } else {
            imageLoader = (ImageLoader) ProviderLoader.getService(context, ImageLoader.class);
            initBinding();
        }
    }

    public final void initBinding() {

        Object[] objArr = {};
        ChangeQuickRedirect changeQuickRedirect = HonorShareView.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 744715)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 744715);
        } else {
            // Inflates with this view as root, and the binding is created from the returned view
            // so the generated fields point at the inflated children.
            View view = View.inflate(getContext(), R.layout.ai1, this);
            binding = RecyclerPanelBinding.bind(view);
        }
    }

    /**
     * Does nothing on a null group. Otherwise each part is filled only when its data is present,
     * so a missing image, a zero count or an empty list leaves the earlier content of that part as
     * it was.
     */
    public void bindShareGroup(HonorMoment.Honor.ShareHonorGroup shareHonorMoment, ImageLoadListener listener) {
        Object[] objArr = {shareHonorMoment, listener};
        ChangeQuickRedirect changeQuickRedirect = HonorShareView.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 2665336)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 2665336);
        } else {
            if (shareHonorMoment != null) {

                if (!TextUtils.isEmpty(shareHonorMoment.shareTitleImage)) {
                    // Both image URLs are built with the same width argument of 17 before loading.
                    String titleUrl = ImageUrlBuilder.buildWidthUrl(shareHonorMoment.shareTitleImage, 17);
                    imageLoader.loadIntoImageMWH(titleUrl, new ImageLoadCallback() {
                        @Override
                        public void onLoadSuccess(Bitmap bitmap) {
                            binding.leftIcon.setImageBitmap(bitmap);
                            // The listener gets one callback for each image that is requested,
                            // success or failure; with both image URLs present it is called twice,
                            // and with neither it is never called.
                            listener.onSuccess(bitmap);
                        }

                        @Override
                        public void onLoadFailed(Exception e) {
                            listener.onFailed();
                        }
                    });
                }

                int count = shareHonorMoment.count;
                // A count of zero or less leaves the title text unchanged.
                if (count > 0) {
                    binding.title.setText(Integer.toString(count));
                }

                if (!TextUtils.isEmpty(shareHonorMoment.shareUnitImage)) {
                    String unitUrl = ImageUrlBuilder.buildWidthUrl(shareHonorMoment.shareUnitImage, 17);
                    imageLoader.loadIntoImageMWH(unitUrl, new ImageLoadCallback() {
                        @Override
                        public void onLoadSuccess(Bitmap bitmap) {
                            binding.rightIcon.setImageBitmap(bitmap);
                            listener.onSuccess(bitmap);
                        }

                        @Override
                        public void onLoadFailed(Exception e) {
                            listener.onFailed();
                        }
                    });
                }

                // A new adapter, decoration and layout manager are set on every call, and the
                // closures below capture this list's size and odd flag, so they always match the
                // adapter they were set with.
                if (!ListUtils.isEmpty(shareHonorMoment.list)) {
                    int size = shareHonorMoment.list.size();
                    boolean isOdd = size % 2 == 1;
                    HonorShareAdapter adapter = new HonorShareAdapter(shareHonorMoment.list);
                    binding.recyclerView.setAdapter(adapter);
                    if (shareDecoration != null) {
                        binding.recyclerView.removeItemDecoration(shareDecoration);
                    }
                    // RecyclerView resets outRect to zero before each call, so unset sides stay 0.
                    // With 5 items, positions 1 and 3 (the right column) get a 5dp left gap,
                    // position 4 spans the full row with no left gap, and positions 2 to 4 get a
                    // 5dp top gap that separates the rows.
                    shareDecoration = new RecyclerView.ItemDecoration() {
                        @Override
                        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                            int position = parent.getChildAdapterPosition(view);
                            if (position != 0) {
                                if (isOdd && position == size - 1) {
                                    outRect.left = DensityUtils.dp(0);
                                } else if (position % 2 != 0) {
                                    outRect.left = DensityUtils.dp(5);
                                }
                            }

                            if (position > 1) {
                                outRect.top = DensityUtils.dp(5);
                            }
                        }
                    };
                    binding.recyclerView.addItemDecoration(shareDecoration);

                    GridLayoutManager manager = new GridLayoutManager(getContext(), 2);
                    // With an odd count the last item takes the whole row
                    manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                        @Override
                        public int getSpanSize(int position) {
                            // With 5 items, position 4 returns 2 and fills the row; every other
                            // position takes one of the two spans.
                            if (isOdd && position == size - 1) {
                                return 2;
                            }
                            return 1;
                        }
                    });
                    binding.recyclerView.setLayoutManager(manager);
                }
            }
        }
    }

}
