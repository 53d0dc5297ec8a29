/*
 * Gives the cover-edit screen typed access to its views: the back and confirm controls, the crop
 * view and reload text, the source label, the gallery button with its thumbnail and delete icon,
 * and the frame list with its container and retry layout. inflate creates the layout and passes
 * its root to bind. bind resolves all eleven child ids in one loop before building the object. The
 * object then only holds the references and returns the root.
 */
package com.sankuai.moviepro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.customviews.RoundImageView;
import com.sankuai.moviepro.views.customviews.imagecrop.view.ImageCropView;

/**
 * Binding of VideoCoverEditActivity's layout: the 16:9 crop view with its reload hint, the
 * gallery button and thumbnail, and the list of video frames with its retry layout.
 */
public final class ActivityVideoCoverEditBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final ImageView backView;
    @NonNull
    public final TextView confirmButton;
    @NonNull
    public final ImageCropView cropImageView;
    @NonNull
    public final TextView reloadCoverView;
    @NonNull
    public final TextView coverSourceText;
    @NonNull
    public final ImageView galleryButton;
    @NonNull
    public final RoundImageView galleryThumbView;
    @NonNull
    public final ImageView deleteGalleryView;
    @NonNull
    public final FrameLayout coverListLayout;
    @NonNull
    public final RecyclerView coverRecyclerView;
    @NonNull
    public final LinearLayout retryLayout;

    /**
     * Only stores the given views. bind is the path that guarantees none of them is null.
     */
    public ActivityVideoCoverEditBinding(@NonNull LinearLayout rootView, @NonNull ImageView backView,
            @NonNull TextView confirmButton, @NonNull ImageCropView cropImageView,
            @NonNull TextView reloadCoverView, @NonNull TextView coverSourceText,
            @NonNull ImageView galleryButton, @NonNull RoundImageView galleryThumbView,
            @NonNull ImageView deleteGalleryView, @NonNull FrameLayout coverListLayout,
            @NonNull RecyclerView coverRecyclerView, @NonNull LinearLayout retryLayout) {
        this.rootView = rootView;
        this.backView = backView;
        this.confirmButton = confirmButton;
        this.cropImageView = cropImageView;
        this.reloadCoverView = reloadCoverView;
        this.coverSourceText = coverSourceText;
        this.galleryButton = galleryButton;
        this.galleryThumbView = galleryThumbView;
        this.deleteGalleryView = deleteGalleryView;
        this.coverListLayout = coverListLayout;
        this.coverRecyclerView = coverRecyclerView;
        this.retryLayout = retryLayout;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, so the root carries no parent layout params.
     */
    @NonNull
    public static ActivityVideoCoverEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVideoCoverEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so params come from the parent while the attach is
        // done explicitly below. That step needs a non-null parent whenever attachToParent is
        // true.
        View root = inflater.inflate(R.layout.activity_video_cover_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityVideoCoverEditBinding bind(@NonNull View rootView) {
        // Order matters. Index 3 (R.id.bay) fills reloadCoverView and index 10 fills retryLayout,
        // and the cast list below reads the same positions.
        int[] ids = {R.id.video_cover_back, R.id.video_cover_confirm, R.id.video_cover_crop, R.id.bay,
                R.id.video_cover_source_text, R.id.video_cover_gallery, R.id.video_cover_gallery_thumb,
                R.id.video_cover_gallery_delete, R.id.video_cover_list_layout, R.id.video_cover_recycler,
                R.id.video_cover_retry};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // Looks among all descendants of the root. A null result means the layout lacks that
            // id, and the loop ends right there.
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                // The resource name is read only on failure, so the message names the first
                // missing id.
                String resourceName = rootView.getResources().getResourceName(ids[i]);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
        // The root must itself be a LinearLayout. Each slot's cast must match the view class in
        // the layout, or construction fails with ClassCastException.
        return new ActivityVideoCoverEditBinding((LinearLayout) rootView, (ImageView) views[0],
                (TextView) views[1], (ImageCropView) views[2], (TextView) views[3], (TextView) views[4],
                (ImageView) views[5], (RoundImageView) views[6], (ImageView) views[7],
                (FrameLayout) views[8], (RecyclerView) views[9], (LinearLayout) views[10]);
    }
}
