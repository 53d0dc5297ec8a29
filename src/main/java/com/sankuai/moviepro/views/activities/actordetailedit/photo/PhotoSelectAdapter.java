/*
 * Shows photos as images in a RecyclerView and forwards a tap on any row to the listener's
 * onPhotoClick with that row's photo. setPhotos replaces the adapter's own list. Instead of a full
 * reset, it sends range notifications derived from the old and new sizes, so rows in the shared
 * prefix are rebound and only the tail is inserted or removed.
 */
package com.sankuai.moviepro.views.activities.actordetailedit.photo;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drarevel.android.image.service.quality.ImageUrlBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.databinding.RoundImageBinding2;
import com.sankuai.moviepro.model.entities.actordetail.ActorEditPhoto;

import java.util.ArrayList;
import java.util.List;

public class PhotoSelectAdapter extends RecyclerView.Adapter<PhotoSelectAdapter.PhotoSelectViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Adapter-owned list refilled by setPhotos; bind and getItemCount read from it.
     */
    public List<ActorEditPhoto.Photo> photos;
    public PhotoItemClickListener listener;

    public PhotoSelectAdapter(PhotoItemClickListener listener) {
        if (PatchProxy.isSupport(new Object[]{listener}, this, changeQuickRedirect, 11229387)) {
            PatchProxy.accessDispatch(new Object[]{listener}, this, changeQuickRedirect, 11229387);
            return;
        }
        this.photos = new ArrayList<>();
        this.listener = listener;
    }

    @NonNull
    @Override
    public PhotoSelectViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (PatchProxy.isSupport(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, 10028777)) {
            return (PhotoSelectViewHolder) PatchProxy.accessDispatch(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, 10028777);
        }
        RoundImageBinding2 binding = RoundImageBinding2.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new PhotoSelectViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull PhotoSelectViewHolder holder, int position) {
        if (PatchProxy.isSupport(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, 2687961)) {
            PatchProxy.accessDispatch(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, 2687961);
            return;
        }
        ActorEditPhoto.Photo photo = photos.get(position);
        holder.bind(photo);
        // The listener is reattached on each bind so a recycled holder reports the photo it now
        // shows.
        holder.itemView.setOnClickListener(v -> {onItemClick(photo, v);});
    }

    private void onItemClick(ActorEditPhoto.Photo data, View v) {
        if (PatchProxy.isSupport(new Object[]{data, v}, this, changeQuickRedirect, 8560244)) {
            PatchProxy.accessDispatch(new Object[]{data, v}, this, changeQuickRedirect, 8560244);
            return;
        }
        listener.onPhotoClick(data);
    }

    @Override
    public int getItemCount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 16752132)) {
            return (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 16752132);
        }
        return photos.size();
    }

    public void setPhotos(List<ActorEditPhoto.Photo> newPhotos) {
        if (PatchProxy.isSupport(new Object[]{newPhotos}, this, changeQuickRedirect, 12573290)) {
            PatchProxy.accessDispatch(new Object[]{newPhotos}, this, changeQuickRedirect, 12573290);
            return;
        }
        // Sizes are captured before clearing, because the notifications below still need the old
        // count after the list has been refilled.
        int oldItemCount = this.photos.size();
        int newItemCount = newPhotos.size();
        this.photos.clear();
        this.photos.addAll(newPhotos);
        // Empty input removes every old row; with an old count of zero this reports an empty
        // range.
        if (newItemCount == 0) {
            notifyItemRangeRemoved(0, oldItemCount);
            return;
        }
        // Starting from empty, every new row is an insertion.
        if (oldItemCount == 0) {
            notifyItemRangeInserted(0, newItemCount);
            return;
        }
        // Example: 5 old and 8 new photos rebind rows 0 to 4 and insert 3 rows at 5. With 5 old
        // and 3 new, rows 0 to 2 are rebound and 2 rows are removed from 3. Equal sizes just
        // rebind all rows.
        if (newItemCount > oldItemCount) {
            notifyItemRangeChanged(0, oldItemCount);
            notifyItemRangeInserted(oldItemCount, newItemCount - oldItemCount);
        } else if (newItemCount < oldItemCount) {
            notifyItemRangeChanged(0, newItemCount);
            notifyItemRangeRemoved(newItemCount, oldItemCount - newItemCount);
        } else {
            notifyItemRangeChanged(0, newItemCount);
        }
    }

    public static class PhotoSelectViewHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public RoundImageBinding2 binding;

        public PhotoSelectViewHolder(@NonNull RoundImageBinding2 binding) {
            super(binding.getRoot());
            if (PatchProxy.isSupport(new Object[]{binding}, this, changeQuickRedirect, 5864814)) {
                PatchProxy.accessDispatch(new Object[]{binding}, this, changeQuickRedirect, 5864814);
                return;
            }
            this.binding = binding;
        }

        public void bind(ActorEditPhoto.Photo photo) {
            if (PatchProxy.isSupport(new Object[]{photo}, this, changeQuickRedirect, 16288509)) {
                PatchProxy.accessDispatch(new Object[]{photo}, this, changeQuickRedirect, 16288509);
                return;
            }
            // The image is requested at 175 by 175, the same size the batch edit grid uses.
            String url = ImageUrlBuilder.buildDefaultImageUrl(photo.imgUrl, 175, 175);
            binding.image.setImageUrl(url).loadImage();
        }
    }

    /**
     * Implemented by the host to react when a photo is tapped.
     */
    public interface PhotoItemClickListener {
        void onPhotoClick(ActorEditPhoto.Photo photo);
    }
}
