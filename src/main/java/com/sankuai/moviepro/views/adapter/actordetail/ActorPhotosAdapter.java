/*
 * Lays out an actor's photos in a RecyclerView, three per row and twelve at most. Either
 * constructor fills the shared photos list, with edit photos mapped by convertPhotos, and
 * getItemCount, getRowType, binding and every tap handler read that list. Binding picks a one-,
 * two- or three-photo layout via getRowType, toggles image views, rounds corners through the
 * apply*Radius methods and loads URLs. Taps return the full list and an absolute index through
 * OnPhotoActionListener. Each method and constructor first asks PatchProxy whether a patch is
 * registered on changeQuickRedirect and, if so, forwards the call there and returns its result.
 */
package com.sankuai.moviepro.views.adapter.actordetail;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drarevel.android.image.service.quality.ImageUrlBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.model.entities.actordetail.ActorEditPhoto;
import com.sankuai.moviepro.model.entities.actordetail.ActorPhotos;
import com.sankuai.moviepro.views.customviews.textview.PhotoBrowserImageView;
import com.sankuai.moviepro.views.player.view.CachedViewHolder;
import com.sankuai.moviepro.views.player.view.ViewFinder;

import java.util.ArrayList;
import java.util.List;

/**
 * 演员详情-照片RecyclerView的适配器
 */
public class ActorPhotosAdapter extends RecyclerView.Adapter<ActorPhotosAdapter.PhotoViewHolder> {
    /**
     * Patch hook consulted at the start of each method below; the normal body runs only when
     * PatchProxy reports no patch for that method.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared photo list. The first constructor keeps the caller's list itself, so later clear and
     * addAll calls change that list too, while the edit-photo path owns a fresh ArrayList.
     * Listeners receive this same reference.
     */
    public List<ActorPhotos.Photo> photos;
    /**
     * Passed to onMore when the more label is tapped. The edit-photo constructor and
     * updateFromEditPhotos never set it, so on that path it stays 0 unless updatePhotos runs.
     */
    public int totalCount;
    /**
     * Read only when binding single-photo rows, where it stretches the image to the screen width.
     */
    public boolean fillWidth;
    /**
     * Shows the more label, but only on the last row and only when that row holds three photos.
     */
    public boolean showMore;
    public OnPhotoActionListener listener;

    public ActorPhotosAdapter(List<ActorPhotos.Photo> photos, int totalCount, boolean fillWidth, boolean showMore,
            OnPhotoActionListener listener) {
        // Booleans are boxed as Byte 1 or 0 so the patch dispatcher receives every argument as an
        // object.
        Object[] objArr = {photos, new Integer(totalCount), new Byte(fillWidth ? (byte) 1 : (byte) 0),
                new Byte(showMore ? (byte) 1 : (byte) 0), listener};
        ChangeQuickRedirect changeQuickRedirect = ActorPhotosAdapter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 8788128)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 8788128);
            return;
        }
        this.photos = photos;
        this.totalCount = totalCount;
        this.fillWidth = fillWidth;
        this.showMore = showMore;
        this.listener = listener;
    }

    public ActorPhotosAdapter(List<ActorEditPhoto.Photo> photos, boolean fillWidth, OnPhotoActionListener listener,
            boolean showMore) {
        Object[] objArr = {photos, new Byte(fillWidth ? (byte) 1 : (byte) 0), listener,
                new Byte(showMore ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect = ActorPhotosAdapter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 3155865)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 3155865);
            return;
        }
        // Converted into a new list owned by the adapter, so later clear and addAll calls leave
        // the caller's edit list alone. A null list throws NullPointerException in the for-each
        // loop inside convertPhotos.
        this.photos = convertPhotos(photos);
        this.fillWidth = fillWidth;
        this.showMore = showMore;
        this.listener = listener;
    }

    @NonNull
    @Override
    public PhotoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Object[] objArr = {parent, new Integer(viewType)};
        ChangeQuickRedirect changeQuickRedirect = ActorPhotosAdapter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 8882012)) {
            return (PhotoViewHolder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 8882012);
        }
        // Inflates row layout y0 without attaching it, because RecyclerView attaches the returned
        // row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.y0, parent, false);
        return new PhotoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PhotoViewHolder holder, int position) {
        Object[] objArr = {holder, new Integer(position)};
        ChangeQuickRedirect changeQuickRedirect = ActorPhotosAdapter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 11591359)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 11591359);
            return;
        }
        // Row position maps to the index of its first photo: row 2 starts at photos index 6.
        int startIndex = position * 3;

        // The view with id e_ is made visible on every bind, whatever the row type.
        holder.player.findViewById(R.id.e_).setVisibility(View.VISIBLE);
        PhotoBrowserImageView ivSingle = (PhotoBrowserImageView) holder.player.findViewById(R.id.aj8);
        PhotoBrowserImageView ivLeft = (PhotoBrowserImageView) holder.player.findViewById(R.id.bbi);
        PhotoBrowserImageView ivRightTop = (PhotoBrowserImageView) holder.player.findViewById(R.id.bb5);
        PhotoBrowserImageView ivRightBottom = (PhotoBrowserImageView) holder.player.findViewById(R.id.bb4);
        TextView tvMore = (TextView) holder.player.findViewById(R.id.c14);

        // The layout depends on how many photos remain from startIndex; see getRowType.
        int rowType = getRowType(startIndex);

        //单张
        if (rowType == 0) {
            // Views are recycled across row types, so each branch sets the visibility of all four
            // image views explicitly.
            ivSingle.setVisibility(View.VISIBLE);
            ivLeft.setVisibility(View.GONE);
            ivRightTop.setVisibility(View.GONE);
            ivRightBottom.setVisibility(View.GONE);

            applySingleRadius(ivSingle, position);

            ivSingle.setImageUrl(ImageUrlBuilder.buildDefaultImageUrl(photos.get(startIndex).olink, 210, 164, 1)).loadImage();

            // The lambda captures this row's startIndex, so the tap reports the photo's index in
            // the full list, e.g. 9 on row 3.
            ivSingle.setOnClickListener(v -> onSinglePhotoClick(startIndex, v));
            if (fillWidth) {
                // Screen width minus 15dp on each side, with height kept at 258.5:345. For
                // example, a 1080px screen at density 3 gives 1080 − 90 = 990 wide and 990 × 258.5
                // / 345 ≈ 741.8, truncated to 741 high.
                int width = DensityUtils.getScreenWidth() - 2 * DensityUtils.dp2px(15.0F);
                ivSingle.getLayoutParams().width = width;
                ivSingle.getLayoutParams().height = (int) (width * 258.5 / 345);
            }

            // The more label is hidden on single and pair rows.
            tvMore.setVisibility(View.GONE);
        }

        //两个图
        if (rowType == 1) {
            // The pair layout reuses ivSingle for the first photo and ivRightBottom for the
            // second.
            ivSingle.setVisibility(View.VISIBLE);
            ivLeft.setVisibility(View.GONE);
            ivRightTop.setVisibility(View.GONE);
            ivRightBottom.setVisibility(View.VISIBLE);

            applyPairRadius(ivSingle, ivRightBottom, position);

            ivSingle.setImageUrl(ImageUrlBuilder.buildDefaultImageUrl(photos.get(startIndex).olink, 210, 164, 1)).loadImage();
            // The second photo is requested with the same 210 and 164 as the first, unlike the
            // smaller views of the triple layout.
            ivRightBottom.setImageUrl(ImageUrlBuilder.buildDefaultImageUrl(photos.get(startIndex + 1).olink, 210, 164, 1)).loadImage();

            // Both handlers get the row's startIndex; onPairSecondClick adds 1 to it.
            ivSingle.setOnClickListener(v -> onPairFirstClick(startIndex, v));
            ivRightBottom.setOnClickListener(v -> onPairSecondClick(startIndex, v));

            tvMore.setVisibility(View.GONE);
        }

        //三个图
        if (rowType == 2) {
            // Triple layout: ivSingle holds the first photo, and ivLeft and ivRightTop hold the
            // next two.
            ivSingle.setVisibility(View.VISIBLE);
            ivLeft.setVisibility(View.VISIBLE);
            ivRightTop.setVisibility(View.VISIBLE);
            ivRightBottom.setVisibility(View.GONE);

            applyTripleRadius(ivSingle, ivLeft, ivRightTop, position);

            ivSingle.setImageUrl(ImageUrlBuilder.buildDefaultImageUrl(photos.get(startIndex).olink, 210, 164, 1)).loadImage();

            // The two smaller views are requested with 108 and 80, against 210 and 164 for the
            // large one.
            ivLeft.setImageUrl(ImageUrlBuilder.buildDefaultImageUrl(photos.get(startIndex + 1).olink, 108, 80, 1)).loadImage();
            ivRightTop.setImageUrl(ImageUrlBuilder.buildDefaultImageUrl(photos.get(startIndex + 2).olink, 108, 80, 1)).loadImage();

            ivSingle.setOnClickListener(v -> onTripleFirstClick(startIndex, v));
            ivLeft.setOnClickListener(v -> onTripleSecondClick(startIndex, v));
            ivRightTop.setOnClickListener(v -> {
                onTripleThirdClick(startIndex, v);
            });

            // The label needs both showMore and this being the last counted row.
            if (showMore) {
                //最后一行
                if (position == getItemCount() - 1) {
                    tvMore.setOnClickListener(v -> {
                        onMoreClick(v);
                    });
                    tvMore.setVisibility(View.VISIBLE);
                } else {
                    //不是最后一行
                    tvMore.setVisibility(View.GONE);
                }
            } else {
                tvMore.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Refills the existing list in place rather than replacing it, so every holder of that
     * reference, including listeners and the first constructor's caller, sees the new photos. A
     * full notifyDataSetChanged then rebinds every row.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void updatePhotos(List<ActorPhotos.Photo> photoList, int totalCount, boolean showMore) {
        Object[] objArr = {photoList, new Integer(totalCount), new Byte(showMore ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect = ActorPhotosAdapter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 15743798)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 15743798);
            return;
        }
        this.photos.clear();
        this.photos.addAll(photoList);
        this.totalCount = totalCount;
        this.showMore = showMore;
        notifyDataSetChanged();
    }

    /**
     * Edit-photo counterpart of updatePhotos. It replaces the listener, converts the new list and
     * refills the shared list in place, and it leaves totalCount as it was.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void updateFromEditPhotos(List<ActorEditPhoto.Photo> photos, OnPhotoActionListener listener,
            boolean showMore) {
        Object[] objArr = {photos, listener, new Byte(showMore ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect = ActorPhotosAdapter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 11016635)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 11016635);
            return;
        }
        this.listener = listener;
        this.showMore = showMore;
        this.photos.clear();
        this.photos.addAll(convertPhotos(photos));
        notifyDataSetChanged();
    }

    private void onSinglePhotoClick(int startIndex, View v) {
        Object[] objArr = {new Integer(startIndex), v};
        ChangeQuickRedirect changeQuickRedirect = ActorPhotosAdapter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 16247410)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 16247410);
            return;
        }
        // Hands over the whole shared list rather than this row's photos, together with the
        // absolute index of the tapped one.
        listener.onPhotoClick(photos, startIndex);
    }

    private void onMoreClick(View v) {
        Object[] objArr = {v};
        ChangeQuickRedirect changeQuickRedirect = ActorPhotosAdapter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 5154190)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 5154190);
            return;
        }
        // Reports the stored totalCount, not the list size.
        listener.onMore(totalCount);
    }

    private void onPairFirstClick(int startIndex, View v) {
        Object[] objArr = {new Integer(startIndex), v};
        ChangeQuickRedirect changeQuickRedirect = ActorPhotosAdapter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 13393653)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 13393653);
            return;
        }
        listener.onPhotoClick(photos, startIndex);
    }

    private void onPairSecondClick(int startIndex, View v) {
        Object[] objArr = {new Integer(startIndex), v};
        ChangeQuickRedirect changeQuickRedirect = ActorPhotosAdapter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 10897666)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 10897666);
            return;
        }
        listener.onPhotoClick(photos, startIndex + 1);
    }

    /**
     * The three triple handlers report startIndex, startIndex + 1 and startIndex + 2 for ivSingle,
     * ivLeft and ivRightTop respectively.
     */
    private void onTripleFirstClick(int startIndex, View v) {
        Object[] objArr = {new Integer(startIndex), v};
        ChangeQuickRedirect changeQuickRedirect = ActorPhotosAdapter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 3001444)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 3001444);
            return;
        }
        listener.onPhotoClick(photos, startIndex);
    }

    private void onTripleSecondClick(int startIndex, View v) {
        Object[] objArr = {new Integer(startIndex), v};
        ChangeQuickRedirect changeQuickRedirect = ActorPhotosAdapter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 13950713)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 13950713);
            return;
        }
        listener.onPhotoClick(photos, startIndex + 1);
    }

    private void onTripleThirdClick(int startIndex, View v) {
        Object[] objArr = {new Integer(startIndex), v};
        ChangeQuickRedirect changeQuickRedirect = ActorPhotosAdapter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 653426)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 653426);
            return;
        }
        listener.onPhotoClick(photos, startIndex + 2);
    }

    @Override
    public int getItemCount() {
        Object[] objArr = {};
        ChangeQuickRedirect changeQuickRedirect = ActorPhotosAdapter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 15086188)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 15086188)).intValue();
        }
        // At most twelve photos count, grouped three per row, with a partial last row rounded up:
        // 7 photos give 2 + 1 = 3 rows, 20 give 4, and an empty list gives 0.
        int photoSize = Math.min(photos.size(), 12);
        return photoSize / 3 + (photoSize % 3 != 0 ? 1 : 0);
    }

    /**
     * Holds one row; binding looks up every image and label view through its player field.
     */
    public static class PhotoViewHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public ViewFinder player;

        public PhotoViewHolder(View itemView) {
            super(itemView);
            Object[] objArr = {itemView};
            ChangeQuickRedirect changeQuickRedirect = PhotoViewHolder.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 8134049)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 8134049);
                return;
            }
            // Each lookup in onBindViewHolder goes through this ViewFinder rather than the raw
            // item view.
            player = new CachedViewHolder(itemView);
        }
    }

    /**
     * onPhotoClick receives the adapter's full list and the tapped index; onMore receives the
     * stored totalCount.
     */
    public interface OnPhotoActionListener {
        void onPhotoClick(List<ActorPhotos.Photo> photoList, int index);

        void onMore(int totalNum);
    }

    /**
     * Copies id and type and maps imgUrl into olink, the field every image load reads. The result
     * is a new ArrayList in input order, so the adapter can clear and refill it.
     */
    public List<ActorPhotos.Photo> convertPhotos(List<ActorEditPhoto.Photo> photoList) {
        Object[] objArr = {photoList};
        ChangeQuickRedirect changeQuickRedirect = ActorPhotosAdapter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 15707306)) {
            return (List) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 15707306);
        }
        List<ActorPhotos.Photo> convertPhotos = new ArrayList<>();
        for (ActorEditPhoto.Photo photo : photoList) {
            ActorPhotos.Photo convertPhoto = new ActorPhotos.Photo();
            convertPhoto.id = photo.id;
            convertPhoto.olink = photo.imgUrl;
            convertPhoto.type = photo.type;
            convertPhotos.add(convertPhoto);
        }
        return convertPhotos;
    }

    /**
     * Returns 2 when this photo and the next two exist and are non-null, 1 when exactly two photos
     * remain (startIndex + 1 is the last index), and 0 otherwise. With 5 photos, row 1 starts at 3
     * and 3 + 1 == 4 gives 1. With 4 photos, row 1 starts at 3 with nothing after it, giving 0.
     * The size checked is the full list rather than the twelve-photo cap, so with 14 photos row 3
     * (index 9) still gets 2.
     */
    public final int getRowType(int startIndex) {
        Object[] objArr = {new Integer(startIndex)};
        ChangeQuickRedirect changeQuickRedirect = ActorPhotosAdapter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 144112)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 144112)).intValue();
        }
        int rowType = 0;//1张图
        if (photos.get(startIndex) != null
                && startIndex + 1 < photos.size()
                && photos.get(startIndex + 1) != null && startIndex + 2 < photos.size() && photos.get(startIndex + 2)
                != null) {
            rowType = 2;
        } else if (photos.get(startIndex) != null && startIndex + 1 == photos.size() - 1) {
            rowType = 1;
        }
        return rowType;
    }

    /**
     * Sets a radius of 5, then picks corners by row position. A lone row rounds all four corners,
     * the first of several rows only its left corners, and the last row only its right corners.
     */
    public final void applySingleRadius(PhotoBrowserImageView iv, int position) {
        Object[] objArr = {iv, new Integer(position)};
        ChangeQuickRedirect changeQuickRedirect = ActorPhotosAdapter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 6895288)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 6895288);
            return;
        }
        iv.setRadius(5.0F);
        if (position == 0 && position == getItemCount() - 1) {
            iv.setNeedRadiusAll(true);
        } else if (position == 0) {
            iv.setNeedRadiusAll(false);
            iv.setRadiusTopLeft(true);
            iv.setRadiusBottomLeft(true);
            iv.setRadiusTopRight(false);
            iv.setRadiusBottomRight(false);
        } else if (position == getItemCount() - 1) {
            iv.setNeedRadiusAll(false);
            iv.setRadiusTopLeft(false);
            iv.setRadiusBottomLeft(false);
            iv.setRadiusTopRight(true);
            iv.setRadiusBottomRight(true);
        }
    }

    /**
     * Type 1 needs a list of exactly startIndex + 2 photos, which is at most eleven, so
     * getItemCount always ends on this row. A pair row is therefore always last, and only the
     * first and third branches run. As the only row, the first view rounds its left corners and
     * the second its right corners. As a later last row, the first view's radius is zeroed and the
     * second keeps its right corners.
     */
    public final void applyPairRadius(PhotoBrowserImageView ivRadius1, PhotoBrowserImageView ivRadius2, int position) {
        Object[] objArr = {ivRadius1, ivRadius2, new Integer(position)};
        ChangeQuickRedirect changeQuickRedirect = ActorPhotosAdapter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 13836534)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 13836534);
            return;
        }
        ivRadius1.setRadius(5.0F);
        ivRadius2.setRadius(5.0F);
        if (position == 0 && position == getItemCount() - 1) {
            ivRadius1.setNeedRadiusAll(false);
            ivRadius1.setRadiusTopLeft(true);
            ivRadius1.setRadiusBottomLeft(true);
            ivRadius1.setRadiusTopRight(false);
            ivRadius1.setRadiusBottomRight(false);
            ivRadius2.setNeedRadiusAll(false);
            ivRadius2.setRadiusTopLeft(false);
            ivRadius2.setRadiusBottomLeft(false);
            ivRadius2.setRadiusTopRight(true);
            ivRadius2.setRadiusBottomRight(true);
        } else if (position == 0) {
            ivRadius1.setNeedRadiusAll(false);
            ivRadius1.setRadiusTopLeft(true);
            ivRadius1.setRadiusBottomLeft(true);
            ivRadius1.setRadiusTopRight(false);
            ivRadius1.setRadiusBottomRight(false);
            ivRadius2.setRadius(0.0F);
        } else if (position == getItemCount() - 1) {
            ivRadius1.setRadius(0.0F);
            ivRadius2.setNeedRadiusAll(false);
            ivRadius2.setRadiusTopLeft(false);
            ivRadius2.setRadiusBottomLeft(false);
            ivRadius2.setRadiusTopRight(true);
            ivRadius2.setRadiusBottomRight(true);
        }
    }

    /**
     * As the only row, the first view rounds its left corners, the second only its top-right
     * corner and the third only its bottom-right corner. A first row keeps only the first view's
     * left corners, a last row only the second and third views' right-hand corners, and a middle
     * row zeroes all three radii.
     */
    public final void applyTripleRadius(PhotoBrowserImageView ivRadius1, PhotoBrowserImageView ivRadius2,
            PhotoBrowserImageView ivRadius3, int position) {
        Object[] objArr = {ivRadius1, ivRadius2, ivRadius3, new Integer(position)};
        ChangeQuickRedirect changeQuickRedirect = ActorPhotosAdapter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 6453098)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 6453098);
            return;
        }
        ivRadius1.setRadius(5.0F);
        ivRadius2.setRadius(5.0F);
        ivRadius3.setRadius(5.0F);
        if (position == 0 && position == getItemCount() - 1) {
            ivRadius1.setNeedRadiusAll(false);
            ivRadius1.setRadiusTopLeft(true);
            ivRadius1.setRadiusBottomLeft(true);
            ivRadius1.setRadiusTopRight(false);
            ivRadius1.setRadiusBottomRight(false);
            ivRadius2.setNeedRadiusAll(false);
            ivRadius2.setRadiusTopLeft(false);
            ivRadius2.setRadiusBottomLeft(false);
            ivRadius2.setRadiusTopRight(true);
            ivRadius2.setRadiusBottomRight(false);
            ivRadius3.setNeedRadiusAll(false);
            ivRadius3.setRadiusTopLeft(false);
            ivRadius3.setRadiusBottomLeft(false);
            ivRadius3.setRadiusTopRight(false);
            ivRadius3.setRadiusBottomRight(true);
        } else if (position == 0) {
            ivRadius1.setNeedRadiusAll(false);
            ivRadius1.setRadiusTopLeft(true);
            ivRadius1.setRadiusBottomLeft(true);
            ivRadius1.setRadiusTopRight(false);
            ivRadius1.setRadiusBottomRight(false);
            ivRadius2.setRadius(0.0F);
            ivRadius3.setRadius(0.0F);
        } else if (position == getItemCount() - 1) {
            ivRadius1.setRadius(0.0F);
            ivRadius2.setNeedRadiusAll(false);
            ivRadius2.setRadiusTopLeft(false);
            ivRadius2.setRadiusBottomLeft(false);
            ivRadius2.setRadiusTopRight(true);
            ivRadius2.setRadiusBottomRight(false);
            ivRadius3.setNeedRadiusAll(false);
            ivRadius3.setRadiusTopLeft(false);
            ivRadius3.setRadiusBottomLeft(false);
            ivRadius3.setRadiusTopRight(false);
            ivRadius3.setRadiusBottomRight(true);
        } else {
            ivRadius1.setRadius(0.0F);
            ivRadius2.setRadius(0.0F);
            ivRadius3.setRadius(0.0F);
        }
    }
}
