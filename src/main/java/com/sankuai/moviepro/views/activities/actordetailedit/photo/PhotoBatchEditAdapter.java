/*
 * Lists actor photos in a RecyclerView in one of two modes, chosen for each photo by isInBatches.
 * In batch mode a tap flips the photo's isSelected flag, rebinds that row to show the overlay
 * state and reports it through onBatchSelectionChanged. Otherwise a tap reports onPhotoSelect with
 * the position, and the icon reports onPhotoAction with the tapped view. The adapter owns its
 * photos list, which replacePhotos refills as a whole, while the Photo objects are shared with the
 * caller and changed in place. Photos flagged top also show a title and a rounded blur panel.
 */
package com.sankuai.moviepro.views.activities.actordetailedit.photo;

import android.annotation.SuppressLint;
import android.graphics.Outline;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drarevel.android.image.service.quality.ImageUrlBuilder;
import com.drarevel.utils.DisplayUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.databinding.PosterBlurItemBinding;
import com.sankuai.moviepro.model.entities.actordetail.ActorEditPhoto;

import java.util.ArrayList;
import java.util.List;

public class PhotoBatchEditAdapter extends RecyclerView.Adapter<PhotoBatchEditAdapter.PhotoBatchEditViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Adapter-owned list that replacePhotos refills; bind and getItemCount read positions from it.
     */
    public List<ActorEditPhoto.Photo> photos;
    public PhotoBatchEditListener listener;

    public PhotoBatchEditAdapter(PhotoBatchEditListener listener) {
        if (PatchProxy.isSupport(new Object[]{listener}, this, changeQuickRedirect, 5874430)) {
            PatchProxy.accessDispatch(new Object[]{listener}, this, changeQuickRedirect, 5874430);
            return;
        }
        this.photos = new ArrayList<>();
        this.listener = listener;
    }

    @NonNull
    @Override
    public PhotoBatchEditViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (PatchProxy.isSupport(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, 15962401)) {
            return (PhotoBatchEditViewHolder) PatchProxy.accessDispatch(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, 15962401);
        }
        PosterBlurItemBinding binding = PosterBlurItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new PhotoBatchEditViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull PhotoBatchEditViewHolder holder, int position) {
        if (PatchProxy.isSupport(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, 4026125)) {
            PatchProxy.accessDispatch(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, 4026125);
            return;
        }
        ActorEditPhoto.Photo photo = photos.get(position);
        holder.bind(photo);
        // Listeners are set again on every bind because holders are recycled; each lambda captures
        // the photo and position of this bind.
        PhotoBatchEditViewHolder.getBinding(holder).getRoot().setOnClickListener(v -> onItemSelect(photo, position, v));
        PhotoBatchEditViewHolder.getBinding(holder).iconImage.setOnClickListener(v -> onPhotoAction(photo, v));
    }

    private void onItemSelect(ActorEditPhoto.Photo photo, int position, View v) {
        if (PatchProxy.isSupport(new Object[]{photo, new Integer(position), v}, this, changeQuickRedirect, 11733819)) {
            PatchProxy.accessDispatch(new Object[]{photo, new Integer(position), v}, this, changeQuickRedirect, 11733819);
            return;
        }
        // Example: a batch-mode photo with isSelected false becomes true, and the rebind from
        // notifyItemChanged makes the overlay show its selected state. The Photo object is
        // modified in place, so the listener sees the new flag.
        if (photo.isInBatches) {
            photo.isSelected = !photo.isSelected;
            notifyItemChanged(position);
            listener.onBatchSelectionChanged(photo);
        } else {
            listener.onPhotoSelect(photo, position);
        }
    }

    @Override
    public int getItemCount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 14687154)) {
            return (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 14687154);
        }
        return photos.size();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void replacePhotos(List<ActorEditPhoto.Photo> newPhotos) {
        if (PatchProxy.isSupport(new Object[]{newPhotos}, this, changeQuickRedirect, 5521547)) {
            PatchProxy.accessDispatch(new Object[]{newPhotos}, this, changeQuickRedirect, 5521547);
            return;
        }
        // Only references are copied into the adapter's own list, so later changes to the caller's
        // list do not show here, but edits to a Photo do.
        this.photos.clear();
        this.photos.addAll(newPhotos);
        // Rows are not compared, so the whole list is rebound.
        notifyDataSetChanged();
    }

    private void onPhotoAction(ActorEditPhoto.Photo photo, View v) {
        if (PatchProxy.isSupport(new Object[]{photo, v}, this, changeQuickRedirect, 8743133)) {
            PatchProxy.accessDispatch(new Object[]{photo, v}, this, changeQuickRedirect, 8743133);
            return;
        }
        listener.onPhotoAction(v, photo);
    }

    public static class PhotoBatchEditViewHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public PosterBlurItemBinding binding;

        public PhotoBatchEditViewHolder(@NonNull PosterBlurItemBinding binding) {
            super(binding.getRoot());
            if (PatchProxy.isSupport(new Object[]{binding}, this, changeQuickRedirect, 13280263)) {
                PatchProxy.accessDispatch(new Object[]{binding}, this, changeQuickRedirect, 13280263);
                return;
            }
            this.binding = binding;
        }

        public void bind(ActorEditPhoto.Photo photo) {
            if (PatchProxy.isSupport(new Object[]{photo}, this, changeQuickRedirect, 16606525)) {
                PatchProxy.accessDispatch(new Object[]{photo}, this, changeQuickRedirect, 16606525);
                return;
            }
            // The image is requested at 175 by 175 through ImageUrlBuilder.
            String url = ImageUrlBuilder.buildDefaultImageUrl(photo.imgUrl, 175, 175);
            binding.posterImage.setImageUrl(url).loadImage();
            // Every optional view is hidden first because a recycled holder may still show the
            // state of a photo bound earlier; the branches below only turn views back on.
            binding.overlayView.setVisibility(View.GONE);
            binding.backgroundImage.setVisibility(View.GONE);
            binding.iconImage.setVisibility(View.GONE);
            if (photo.isInBatches) {
                // Batch mode shows just the overlay, whose selected state mirrors isSelected; the
                // icon stays hidden, so its action listener cannot be reached in this mode.
                binding.overlayView.setVisibility(View.VISIBLE);
                binding.overlayView.setSelected(photo.isSelected);
            } else {
                // Outside batch mode, the background appears for a photo that is new or whose op
                // is 1, and the icon is always shown.
                binding.backgroundImage.setVisibility(photo.isNew || photo.op == 1 ? View.VISIBLE : View.GONE);
                binding.iconImage.setVisibility(View.VISIBLE);
            }

            binding.titleText.setVisibility(View.GONE);
            binding.blurView.setVisibility(View.GONE);
            if (photo.top) {
                binding.titleText.setVisibility(View.VISIBLE);
                // The outline rounds the blur panel's corners by 2dp, using the view's size at the
                // time the outline is taken; setClipToOutline makes the panel's content follow
                // that shape.
                binding.blurView.setOutlineProvider(new ViewOutlineProvider() {
                    @Override
                    public void getOutline(View view, Outline outline) {
                        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), DisplayUtils.dpToPx(2f));
                    }
                });
                binding.blurView.setClipToOutline(true);
                binding.blurView.setVisibility(View.VISIBLE);
            } else {
                binding.titleText.setVisibility(View.GONE);
                binding.blurView.setVisibility(View.GONE);
            }
        }

        /**
         * Static accessor the adapter uses to reach a holder's views when attaching click
         * listeners.
         */
        public static PosterBlurItemBinding getBinding(PhotoBatchEditViewHolder holder) {
            return holder.binding;
        }
    }

    /**
     * Callbacks the hosting screen implements. onBatchSelectionChanged fires after the flag has
     * already been flipped; onPhotoSelect also passes the adapter position at bind time.
     */
    public interface PhotoBatchEditListener {
        void onPhotoAction(View v, ActorEditPhoto.Photo photo);

        void onPhotoSelect(ActorEditPhoto.Photo photo, int position);

        void onBatchSelectionChanged(ActorEditPhoto.Photo photo);
    }
}
