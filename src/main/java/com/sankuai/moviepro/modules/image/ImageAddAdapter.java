/*
 * Backs a grid of picked images followed by one add cell, where a null list entry stands for the
 * add cell. getView builds each square cell at itemSize and loads the image through the
 * ImageLoader provider. It wires a remove button that edits the adapter's items list, refreshes
 * the grid and then reports the removed position to the ImageAddCallback. Tapping the add cell
 * only forwards to the callback. When getCount equals maxCount the grid counts as full, and
 * removing from a full grid has to bring the add cell back.
 */
package com.sankuai.moviepro.modules.image;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;

import com.drarevel.android.image.service.ImageLoader;
import com.drarevel.android.image.service.quality.ImageUrlBuilder;
import com.drarevel.android.serviceloader.ProviderLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.image.ImageSizeConfig;
import com.sankuai.moviepro.common.views.BaseListAdapter;

public class ImageAddAdapter extends BaseListAdapter<Uri> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Receives add-cell taps and removals; the click handlers call it without a null check, so it
     * must be set.
     */
    public ImageAddCallback listener;
    public ImageLoader imageLoader;
    public int maxCount;
    /**
     * Width and height in pixels of each cell; starts at 85dp converted to pixels and is replaced
     * by the fragment through setItemSize.
     */
    public int itemSize;

    public void setItemSize(int itemSize) {
        this.itemSize = itemSize;
    }

    public ImageAddAdapter(Context context, ImageAddCallback imageAddCallback, int maxCount) {
        super(context);
        Object[] objArr = {context, imageAddCallback, new Integer(maxCount)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy reports support for this method id, accessDispatch runs instead and the
        // rest of the body is skipped; every method here starts with the same guard.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 7539619)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 7539619);
            return;
        }
        this.listener = imageAddCallback;
        this.imageLoader = ProviderLoader.getProvider(context, ImageLoader.class);
        this.maxCount = maxCount;
        this.itemSize = DensityUtils.dp2px(85.0f);
    }

    @Override
    @SuppressLint({"ViewHolder"})
    public View getView(final int position, View view, ViewGroup viewGroup) {
        Object[] objArr = {new Integer(position), view, viewGroup};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 12913217)) {
            return (View) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 12913217);
        }
        // A new view is inflated for every call. The removal handler captures position, so each view must
        // match its current position.
        View inflate = this.inflater.inflate(R.layout.a4q, viewGroup, false);
        // The cast relies on inflate with the grid as parent building params of the parent's type,
        // even though the view is not attached.
        AbsListView.LayoutParams layoutParams = (AbsListView.LayoutParams) inflate.getLayoutParams();
        layoutParams.width = this.itemSize;
        layoutParams.height = this.itemSize;
        inflate.setLayoutParams(layoutParams);
        ImageView imageView = (ImageView) inflate.findViewById(R.id.aad);
        ImageView imageView2 = (ImageView) inflate.findViewById(R.id.wf);
        // A null item is the add cell; any other item is an image with a remove button.
        Uri uri = getItem(position);
        if (uri != null) {
            imageView.setImageBitmap(null);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Only the exact scheme "http" goes through ImageUrlBuilder with the default size and
            // a placeholder drawable; any other scheme is handed to the loader as a Uri.
            if ("http".equals(uri.getScheme())) {
                this.imageLoader.load(imageView, ImageUrlBuilder.buildDefaultImageUrl(uri.toString(), ImageSizeConfig.DEFAULT_SIZE), R.drawable.z9);
            } else {
                this.imageLoader.load(imageView, uri);
            }
            imageView2.setVisibility(View.VISIBLE);
            this.imageLoader.load(imageView2, R.drawable.yd, false);
            imageView2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // When the grid is full the add cell has to come back after a removal
                    if (ImageAddAdapter.this.getCount() == ImageAddAdapter.this.maxCount) {
                        // If the last slot holds an image, there was no add cell, so one is put
                        // back and the list stays at maxCount. Example with maxCount 10 and ten
                        // images: removing position 3 shifts the rest left and appends the marker,
                        // leaving nine images and the add cell; removing position 9 just
                        // overwrites that slot.
                        if (ImageAddAdapter.this.items.get(ImageAddAdapter.this.maxCount - 1) != ImageAddFragment.addButtonMarker) {
                            if (position == ImageAddAdapter.this.maxCount - 1) {
                                ImageAddAdapter.this.items.set(position, ImageAddFragment.addButtonMarker);
                            } else {
                                ImageAddAdapter.this.items.remove(position);
                                ImageAddAdapter.this.items.add(ImageAddFragment.addButtonMarker);
                            }
                        } else {
                            // The last slot is already the add cell, so a plain removal is enough.
                            ImageAddAdapter.this.items.remove(position);
                        }
                    } else {
                        ImageAddAdapter.this.items.remove(position);
                    }
                    ImageAddAdapter.this.notifyDataSetChanged();
                    // The callback gets the index the removal happened at, after the grid has been
                    // refreshed.
                    ImageAddAdapter.this.listener.onImageRemoved(position);
                }
            });
        } else {
            // The add cell shows a centred icon, hides the remove button and sends taps to
            // onAddClicked.
            imageView.setScaleType(ImageView.ScaleType.CENTER);
            imageView.setImageResource(R.drawable.wt);
            imageView2.setVisibility(View.GONE);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ImageAddAdapter.this.listener.onAddClicked();
                }
            });
        }
        return inflate;
    }
}
