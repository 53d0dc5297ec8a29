/*
 * Displays one video card: a cover image, an optional type label, a title and a duration shown as
 * two-digit minutes and seconds. bindActorVideo and bindVideo do the same work for two different
 * video models, and setData is a shortcut for bindVideo. The constructor inflates the layout and
 * sets a dark gradient on the divider, which has to happen before any bind call uses the binding.
 */
package com.sankuai.moviepro.views.block.actordetail;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.sankuai.moviepro.databinding.RoundCornerPosterItemBinding;
import com.sankuai.moviepro.model.entities.actordetail.ActorVideo;
import com.sankuai.moviepro.model.entities.actordetail.ActorVideos;
import com.sankuai.moviepro.views.customviews.BezelImageView;

public class ActorDetailVideoItemView extends ConstraintLayout {
    public RoundCornerPosterItemBinding binding;
    public ActorDetailVideoItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public final void initView(@NonNull Context context) {
        binding = RoundCornerPosterItemBinding.inflate(LayoutInflater.from(context), this, true);
        // The cast requires the divider's background to be a GradientDrawable; any other drawable
        // throws ClassCastException here.
        GradientDrawable drawable = (GradientDrawable) binding.divider.getBackground();
        // Seven stops run from fully transparent to opaque black, with the first two both
        // transparent, so the top part of the divider stays clear and it darkens toward the end.
        drawable.setColors(new int[]{
                Color.parseColor("#00000000"),
                Color.parseColor("#00000000"),
                Color.parseColor("#24000000"),
                Color.parseColor("#42000000"),
                Color.parseColor("#85000000"),
                Color.parseColor("#BF000000"),
                Color.parseColor("#FF000000")});
    }

    public void bindActorVideo(ActorVideo data, boolean isFirst) {
        binding.coverImage
                .setImageUrl(data.imgUrl)
                .setLoadListener(new BezelImageView.ImageLoadListener() {
                    @Override
                    public void onSuccess(Bitmap bitmap) {
                        // Sets the loaded bitmap only when one arrives; on failure nothing
                        // changes, so the view keeps whatever it showed before.
                        if (bitmap != null) {
                            binding.coverImage.setImageBitmap(bitmap);
                        }
                    }

                    @Override
                    public void onFailed() {
                    }
                }).loadImage();
        // The label is hidden rather than left empty when there is no type text, so a reused view
        // does not show an old label.
        if (!TextUtils.isEmpty(data.typeDesc)) {
            binding.actionText.setText(data.typeDesc);
            binding.actionText.setVisibility(VISIBLE);
        } else {
            binding.actionText.setVisibility(GONE);
        }

        binding.subtitleText.setText(data.title);
        // Splits the duration by 60 into minutes and a remainder, each padded to two digits: 125
        // becomes "02:05", and 6000 becomes "100:00" because the padding sets only a minimum
        // width.
        String p = String.format("%02d", data.duration / 60);
        p += ":";
        p += String.format("%02d", (data.duration % 60));
        binding.titleText.setText(p);
    }

    public void bindVideo(ActorVideos.Video data, boolean isFirst) {
        binding.coverImage
                .setImageUrl(data.img)
                .setLoadListener(new BezelImageView.ImageLoadListener() {
                    @Override
                    public void onSuccess(Bitmap bitmap) {
                        if (bitmap != null) {
                            binding.coverImage.setImageBitmap(bitmap);
                        }
                    }

                    @Override
                    public void onFailed() {

                    }
                }).loadImage();

        // Same visibility rule as bindActorVideo, so both models lay out the same way.
        if (!TextUtils.isEmpty(data.typeDesc)) {
            binding.actionText.setText(data.typeDesc);
            binding.actionText.setVisibility(VISIBLE);
        } else {
            binding.actionText.setVisibility(GONE);
        }

        binding.subtitleText.setText(data.title);
        // Uses the same 60-based split as bindActorVideo, applied to this model's time field: 59
        // becomes "00:59".
        String p = String.format("%02d", data.time / 60);
        p += ":";
        p += String.format("%02d", (data.time % 60));
        binding.titleText.setText(p);
    }

    /**
     * Binds with isFirst false, so callers do not need to pass a position flag.
     */
    public void setData(ActorVideos.Video data) {
        bindVideo(data, false);
    }
}
