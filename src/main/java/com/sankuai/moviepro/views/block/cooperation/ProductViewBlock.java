/*
 * Renders a product card with name, category and info texts, an optional edit button, and a
 * horizontal strip of thumbnails backed by the nested ImageAdapter. Construction pads the card,
 * inflates its layout, binds the views and sets up the horizontal list with a fixed right-hand gap
 * per item. An ImageLoader must be supplied through the constructor or setImageLoader before
 * setData, which otherwise throws. setData fills the texts, sizes the strip to its image count and
 * installs a fresh adapter that carries the current image click listener. Most methods first offer
 * the call to PatchProxy and skip their own body when it takes over.
 */
package com.sankuai.moviepro.views.block.cooperation;

import android.content.Context;
import android.graphics.Rect;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.CollectionUtils;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.config.ScreenConfig;
import com.drarevel.android.image.service.ImageLoader;
import com.sankuai.moviepro.common.utils.image.ImageSizeConfig;
import com.sankuai.moviepro.common.utils.image.ImageUrlBuilder;

import java.util.List;

public class ProductViewBlock extends FrameLayout {
    public static ChangeQuickRedirect patchRedirect;

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_category)
    TextView tvCategory;
    @BindView(R.id.tv_info)
    TextView tvInfo;

    @BindView(R.id.rcv_images)
    RecyclerView rcvImages;
    @BindView(R.id.tv_edit)
    TextView tvEdit;

    /**
     * Kept here so it can be handed to any adapter created by a later setData call.
     */
    private ImageClickListener imageClickListener;//图片点击监听
    private View.OnClickListener editClickListener;//编辑键点击监听

    //图片宽度及间距
    private int spacing;
    /**
     * Pixel sizes set in initView: 97dp per thumbnail here, and a 4dp gap in spacing above.
     * setImagesWidth uses both.
     */
    private int imageWidth;

    /**
     * Replaced by a new instance on each setData call that has images. It is kept from the
     * previous call when the new data has none.
     */
    private ImageAdapter imageAdapter;
    //图片加载器
    private ImageLoader imageLoader;

    /**
     * Any argument that is not a ProductInfo throws ClassCastException. A null passes the cast and
     * is rejected by the typed overload.
     */
    public void setData(Object data){
        setData((ProductInfo) data);
    }

    public ProductViewBlock(Context context) {
        super(context);
        initView();
    }

    public ProductViewBlock(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * Runs the one-argument constructor, then stores the loader that setData requires.
     */
    public ProductViewBlock(Context context, ImageLoader imageLoader) {
        this(context);
        this.imageLoader = imageLoader;
    }

    /**
     * Runs from the Context and AttributeSet constructors. Views are bound before the RecyclerView
     * is configured because rcvImages is only set by ButterKnife.bind.
     */
    private void initView() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 15623, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 15623, new Class[0], Void.TYPE);
            return;
        }
        int margin = (int) getResources().getDimension(R.dimen.page_margin);
        setPadding(margin, margin, margin, margin);
        inflate(getContext(), R.layout.component_product, this);
        ButterKnife.bind(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rcvImages.setLayoutManager(layoutManager);
        // SpaceItemDecoration applies this gap as a right offset after every item.
        spacing = DensityUtils.dpToPx(4.0F);
        rcvImages.addItemDecoration(new SpaceItemDecoration(spacing));

        imageWidth = DensityUtils.dpToPx(97.0F);
    }

    public void setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    /**
     * Pushing the listener into an existing adapter lets it take effect whether it is set before
     * or after setData.
     */
    public void setImageItemClickListener(ImageClickListener listener) {
        if (PatchProxy.isSupport(new Object[]{listener}, this, patchRedirect, false, 15624, new Class[]{ImageClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{listener}, this, patchRedirect, false, 15624, new Class[]{ImageClickListener.class}, Void.TYPE);
            return;
        }
        this.imageClickListener = listener;
        if (imageAdapter != null)
            imageAdapter.setItemClickListener(imageClickListener);
    }

    /**
     * tvEdit is bound during construction, so this can run before setData. The button itself shows
     * only when the data is editable.
     */
    public void setEditClickListener(View.OnClickListener editClickListener) {
        if (PatchProxy.isSupport(new Object[]{editClickListener}, this, patchRedirect, false, 15625, new Class[]{View.OnClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{editClickListener}, this, patchRedirect, false, 15625, new Class[]{View.OnClickListener.class}, Void.TYPE);
            return;
        }
        this.editClickListener = editClickListener;
        tvEdit.setOnClickListener(this.editClickListener);
    }

    /**
     * A null argument throws before any view changes. A missing ImageLoader throws after the texts
     * are already set.
     */
    public void setData(ProductInfo data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, patchRedirect, false, 15626, new Class[]{ProductInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, patchRedirect, false, 15626, new Class[]{ProductInfo.class}, Void.TYPE);
            return;
        }
        if (data == null) {
            throw new IllegalArgumentException("ProductComponent data requied!");
        }

        tvName.setText(data.name);
        // An empty or null name hides the title, while info and category are set even when empty.
        tvName.setVisibility(TextUtils.isEmpty(data.name) ? GONE : VISIBLE);
        tvInfo.setText(data.info);
        tvCategory.setText(data.category);

        checkImageLoader();

        // With no images the strip is hidden, and any previous adapter stays attached.
        if (CollectionUtils.isEmpty(data.imageUrls)) {
            rcvImages.setVisibility(GONE);
        } else {
            rcvImages.setVisibility(VISIBLE);
            setImagesWidth(data.imageUrls.size());
            // A fresh adapter is created on every call. The next lines set its listener again with
            // the same value the constructor received.
            imageAdapter = new ImageAdapter(getContext(), imageLoader, imageClickListener);
            imageAdapter.setImageUrls(data.imageUrls);
            imageAdapter.setItemClickListener(imageClickListener);
            rcvImages.setAdapter(imageAdapter);
        }

        tvEdit.setVisibility(data.editable ? VISIBLE : GONE);
    }

    /**
     * Sizes the strip to fit its thumbnails, capped at the screen width less 15dp on each side.
     * Each item counts imageWidth plus spacing because the decoration adds the gap after every
     * item, the last one included. Example at density 2: each item is 194 + 8 = 202px. Three
     * images give 606px, under a 1080px screen's cap of 1080 - 60 = 1020px, so the width is 606.
     * Six images give 1212px, so the width is capped at 1020 and the list scrolls.
     */
    private void setImagesWidth(int size) {
        if (PatchProxy.isSupport(new Object[]{new Integer(size)}, this, patchRedirect, false, 15627, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(size)}, this, patchRedirect, false, 15627, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // The cast requires rcvImages' layout params to be FrameLayout.LayoutParams; otherwise it
        // throws ClassCastException.
        FrameLayout.LayoutParams layoutParams = (LayoutParams) rcvImages.getLayoutParams();
        int size1 = (imageWidth + spacing) * size;
        int size2 = ScreenConfig.screenWidth - 2 * DensityUtils.dpToPx(15.0F);
        layoutParams.width = size1 < size2 ? size1 : size2;
        rcvImages.setLayoutParams(layoutParams);
    }

    /**
     * Throws RuntimeException when neither the constructor nor setImageLoader supplied a loader.
     */
    private void checkImageLoader() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 15628, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 15628, new Class[0], Void.TYPE);
            return;
        }
        if (imageLoader == null) {
            throw new RuntimeException("ImageLoader requied!");
        }
    }

    /**
     * Plain data holder for setData. A null or empty imageUrls hides the image strip, and editable
     * controls the edit button.
     */
    public static class ProductInfo {
        public String name;
        public String info;
        public String category;
        public List<String> imageUrls;
        public boolean editable;
    }

    /**
     * 图片横向滑动适配器
     */
    private static class ImageAdapter extends RecyclerView.Adapter {
        public static ChangeQuickRedirect patchRedirect;
        private Context context;
        private ImageLoader imageLoader;
        private List<String> imageUrls;
        private ImageClickListener itemClickListener;

        /**
         * The listener can be replaced later with setItemClickListener, because clicks read the
         * field at click time.
         */
        public ImageAdapter(Context context, ImageLoader imageLoader, ImageClickListener listener) {
            this.context = context;
            this.imageLoader = imageLoader;
            this.itemClickListener = listener;
        }

        /**
         * Keeps the caller's list reference and redraws all items.
         */
        public void setImageUrls(List<String> imageUrls) {
            if (PatchProxy.isSupport(new Object[]{imageUrls}, this, patchRedirect, false, 15662, new Class[]{List.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{imageUrls}, this, patchRedirect, false, 15662, new Class[]{List.class}, Void.TYPE);
                return;
            }
            this.imageUrls = imageUrls;
            notifyDataSetChanged();
        }

        public void setItemClickListener(ImageClickListener listener) {
            this.itemClickListener = listener;
        }

        /**
         * The literal entry product_web_link becomes a link cell of type 0. Every other entry,
         * empty strings included, is an image cell of type 1. It is only called for positions
         * below getItemCount, so imageUrls is set.
         */
        @Override
        public int getItemViewType(int position) {
            if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, patchRedirect, false, 15663, new Class[]{Integer.TYPE}, Integer.TYPE)) {
                return (Integer) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, patchRedirect, false, 15663, new Class[]{Integer.TYPE}, Integer.TYPE);
            }
            if ("product_web_link".equals(imageUrls.get(position)))
                return 0;
            return 1;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (PatchProxy.isSupport(new Object[]{parent, new Integer(viewType)}, this, patchRedirect, false, 15664, new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class)) {
                return (RecyclerView.ViewHolder) PatchProxy.accessDispatch(new Object[]{parent, new Integer(viewType)}, this, patchRedirect, false, 15664, new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class);
            }
            // Type 0 inflates the link layout and anything else the image layout, matching the
            // holder cast in onBindViewHolder.
            if (viewType == 0) {
                View itemView = LayoutInflater.from(context).inflate(R.layout.item_horizontal_image_link, parent, false);
                return new ImageLinkViewHolder(itemView);
            }
            View itemView = LayoutInflater.from(context).inflate(R.layout.item_horizontal_image, parent, false);
            return new ImageViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            if (PatchProxy.isSupport(new Object[]{holder, new Integer(position)}, this, patchRedirect, false, 15665, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{holder, new Integer(position)}, this, patchRedirect, false, 15665, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE);
                return;
            }
            // Only image cells load pictures. A link cell keeps whatever its layout shows.
            if (getItemViewType(position) == 1) {
                ImageViewHolder imageHolder = (ImageViewHolder) holder;
                String url = imageUrls.get(position);
                // A non-empty URL is rebuilt at thumbnail size and shows the gray placeholder
                // while loading. An empty one shows only the placeholder.
                if (!TextUtils.isEmpty(url))
                    imageLoader.loadWithPlaceHolder(imageHolder.image, ImageUrlBuilder.buildUrl(context,
                            url, ImageSizeConfig.THUMBNAIL), R.drawable.component_bg_default_cat_gray);
                else
                    imageLoader.load(imageHolder.image, R.drawable.component_bg_default_cat_gray);
            }
            // Every cell, link or image, reports its bound position and the entry read from
            // imageUrls at click time.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null)
                        itemClickListener.onImageClick(position, imageUrls.get(position));
                }
            });
        }

        @Override
        public int getItemCount() {
            if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 15666, new Class[0], Integer.TYPE)) {
                return (Integer) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 15666, new Class[0], Integer.TYPE);
            }
            // Zero until setImageUrls is called, so no items are created before then.
            return imageUrls != null ? imageUrls.size() : 0;
        }
    }

    /**
     * 图片列表适配器中的图片ViewHolder
     */
    private static class ImageViewHolder extends RecyclerView.ViewHolder {
        ImageView image;

        public ImageViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.iv_img);
        }
    }

    /**
     * 图片列表适配器中的链接"文字"ViewHolder
     */
    private static class ImageLinkViewHolder extends RecyclerView.ViewHolder {
        TextView linkText;

        public ImageLinkViewHolder(View itemView) {
            super(itemView);
            linkText = (TextView) itemView.findViewById(R.id.tv_link);
        }
    }

    /**
     * Receives the adapter position and the raw list entry. For a link cell that entry is the
     * string product_web_link.
     */
    public interface ImageClickListener {
        void onImageClick(int position, String imageUrl);
    }

    /**
     * Adds space only on the right of each item, so the last item also gets a trailing gap.
     */
    private static class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        private int space;

        public SpaceItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.right = space;
        }
    }
}
