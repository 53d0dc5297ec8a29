/*
 * Holds typed references to the views of the immersive video layout, so callers reach the player,
 * the texts, the follow block, the overlay, the error text and the back button without doing their
 * own lookups. inflate builds the layout and hands its root to bind. bind resolves every child id
 * in one pass and stops at the first id that is missing. The resulting object only stores those
 * references and returns the root from getRoot.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarevel.android.videoplayer.PlayerView;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.customviews.RoundImageView;

/**
 * Binding for the immersive video page layout (activity_imm_video).
 */
public final class ActivityImmVideoBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final PlayerView playerView;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final TextView videoTitle;
    @NonNull
    public final TextView videoDesc;
    @NonNull
    public final TextView approve;
    @NonNull
    public final TextView share;
    @NonNull
    public final RoundImageView headerContainer;
    @NonNull
    public final LinearLayout followeeLayout;
    @NonNull
    public final TextView followeeName;
    @NonNull
    public final TextView followeeTypeName;
    @NonNull
    public final TextView followeeStat;
    @NonNull
    public final TextView releaseInfo;
    @NonNull
    public final View overlay;
    @NonNull
    public final TextView errorView;
    @NonNull
    public final ImageView back;

    /**
     * Each argument goes straight into the field of the same name. bind supplies them in the order
     * its id table lists.
     */
    public ActivityImmVideoBinding(@NonNull FrameLayout rootView, @NonNull PlayerView playerView,
            @NonNull LinearLayout contentLayout, @NonNull TextView videoTitle, @NonNull TextView videoDesc,
            @NonNull TextView approve, @NonNull TextView share, @NonNull RoundImageView headerContainer,
            @NonNull LinearLayout followeeLayout, @NonNull TextView followeeName, @NonNull TextView followeeTypeName,
            @NonNull TextView followeeStat, @NonNull TextView releaseInfo, @NonNull View overlay,
            @NonNull TextView errorView, @NonNull ImageView back) {
        this.rootView = rootView;
        this.playerView = playerView;
        this.contentLayout = contentLayout;
        this.videoTitle = videoTitle;
        this.videoDesc = videoDesc;
        this.approve = approve;
        this.share = share;
        this.headerContainer = headerContainer;
        this.followeeLayout = followeeLayout;
        this.followeeName = followeeName;
        this.followeeTypeName = followeeTypeName;
        this.followeeStat = followeeStat;
        this.releaseInfo = releaseInfo;
        this.overlay = overlay;
        this.errorView = errorView;
        this.back = back;
    }

    /**
     * Inflates with no parent, so the root gets no parent layout params and is left unattached.
     */
    @NonNull
    public static ActivityImmVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityImmVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing the parent with false lets the inflater build layout params from the parent
        // without adding the view. Attaching happens below, so a true attachToParent needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.activity_imm_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityImmVideoBinding bind(@NonNull View root) {
        // The ids are listed in constructor order, so views[i] lines up with the i-th child
        // argument. Reordering this table without also reordering the cast list below puts views
        // into the wrong fields.
        int[] ids = {R.id.imm_video_player, R.id.imm_video_content, R.id.imm_video_title, R.id.imm_video_desc,
                R.id.imm_video_approve, R.id.imm_video_share, R.id.imm_video_header, R.id.imm_video_followee,
                R.id.imm_video_followee_name, R.id.imm_video_followee_type, R.id.imm_video_followee_stat,
                R.id.imm_video_release, R.id.imm_video_overlay, R.id.imm_video_error, R.id.imm_video_back};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // Searches the descendants of root, so a view nested inside a child layout is still
            // found. The root itself is not in the table and is cast on its own.
            views[i] = ViewBindings.findChildViewById(root, ids[i]);
            if (views[i] == null) {
                // Stops at the first absent id. For example, if the share view (index 5) is
                // missing, ids 6 to 14 are never looked up, and the message carries the share id's
                // resource name.
                throw new NullPointerException("Missing required view with ID: "
                        .concat(root.getResources().getResourceName(ids[i])));
            }
        }
        // The overlay (index 12) stays a plain View. Every other slot is cast to its declared
        // class, which throws ClassCastException if the layout uses a different one.
        return new ActivityImmVideoBinding((FrameLayout) root, (PlayerView) views[0], (LinearLayout) views[1],
                (TextView) views[2], (TextView) views[3], (TextView) views[4], (TextView) views[5],
                (RoundImageView) views[6], (LinearLayout) views[7], (TextView) views[8], (TextView) views[9],
                (TextView) views[10], (TextView) views[11], views[12], (TextView) views[13], (ImageView) views[14]);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}
