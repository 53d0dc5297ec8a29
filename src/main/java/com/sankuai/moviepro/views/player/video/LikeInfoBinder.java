/*
 * Fills a video card's title, byline, like and share views from a MovieVideoPlay. The like control
 * is styled either with built-in drawables and colors or, when a RecommendLikeInfo is given, with
 * that object's colors and remotely loaded icons. The constructor prepares the local icons once,
 * and bindVideoInfo writes the text and then calls bindLike, which can also be called alone to
 * refresh the like state. Remote icons are loaded through a RoundImageView that must be supplied
 * with setRoundImageView before binding, and each decoded bitmap becomes the like view's left
 * drawable.
 */
package com.sankuai.moviepro.views.player.video;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.drarevel.android.image.service.quality.ImageUrlBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.model.entities.headline.RecommendLikeInfo;
import com.sankuai.moviepro.model.entities.movie.MovieVideoPlay;
import com.sankuai.moviepro.utils.HeadLineUtils;
import com.sankuai.moviepro.views.customviews.BezelImageView;
import com.sankuai.moviepro.views.customviews.RoundImageView;

public class LikeInfoBinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public Context context;
    public Drawable defaultLikeDrawable;
    public Drawable followDrawable;
    /**
     * May be null; null selects the built-in like icons and colors in bindLike, and likeType 1
     * hides the like view entirely.
     */
    public RecommendLikeInfo likeInfo;
    public Drawable selectedLikeDrawable;
    /**
     * Used only to load remote like icons; when it is null, bindLike with a likeInfo returns
     * before setting the count text.
     */
    public RoundImageView roundImageView;

    public LikeInfoBinder(Context context, RecommendLikeInfo recommendLikeInfo) {
        Object[] objArr = {context, recommendLikeInfo};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 14225503)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 14225503);
            return;
        }
        this.context = context;
        this.likeInfo = recommendLikeInfo;
        // All three local icons share one 12dp square; bounds are set here because
        // setCompoundDrawables draws each drawable with its existing bounds and does not size it.
        int iconSize = DensityUtils.dp2px(12.0f);
        this.followDrawable = context.getResources().getDrawable(R.drawable.aej);
        this.followDrawable.setBounds(0, 0, iconSize, iconSize);
        this.defaultLikeDrawable = context.getResources().getDrawable(R.drawable.aek);
        this.selectedLikeDrawable = context.getResources().getDrawable(R.drawable.a0v);
        this.selectedLikeDrawable.setBounds(0, 0, iconSize, iconSize);
        this.defaultLikeDrawable.setBounds(0, 0, iconSize, iconSize);
    }

    public void bindVideoInfo(MovieVideoPlay movieVideoPlay, TextView titleView, TextView descView, TextView approveView, TextView shareView) {
        Object[] objArr = {movieVideoPlay, titleView, descView, approveView, shareView};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        boolean hideActions = true;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 10453552)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 10453552);
            return;
        }
        // A null name leaves whatever title text the view already had.
        String videoName = movieVideoPlay.videoName;
        if (videoName != null) {
            // Custom red tags become font tags before HTML parsing, so "A <red>B</red>" renders B
            // in #FF5757.
            titleView.setText(Html.fromHtml(videoName.replaceAll("<red>", "<font color='#FF5757'>").replaceAll("</red>", "</font>")));
        }
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(movieVideoPlay.followeeName)) {
            // Names longer than 10 characters are cut to their first 10 plus "...", so a
            // 12-character name shows as 13 characters; three spaces then separate it from the
            // time text.
            if (movieVideoPlay.followeeName.length() > 10) {
                sb.append(movieVideoPlay.followeeName.substring(0, 10));
                sb.append("...");
            } else {
                sb.append(movieVideoPlay.followeeName);
            }
            sb.append("   ");
        }
        if (!TextUtils.isEmpty(movieVideoPlay.feedTimeDesc)) {
            sb.append(movieVideoPlay.feedTimeDesc);
        }
        // Either part may be missing, so the string passed on may hold only the name, only the
        // time, or nothing.
        HeadLineUtils.setHtmlTextOrHide(sb.toString(), descView);
        bindLike(approveView, movieVideoPlay.followed, movieVideoPlay.followNumber);
        // The share view always gets the local follow icon, whatever likeInfo holds.
        shareView.setCompoundDrawables(this.followDrawable, (Drawable) null, (Drawable) null, (Drawable) null);
        // The actions stay visible if any one of these five fields is set; INVISIBLE rather than
        // GONE keeps their layout space when all are empty.
        if (movieVideoPlay.feedId != 0 || movieVideoPlay.followeeId != 0 || !TextUtils.isEmpty(movieVideoPlay.followeeName) || !TextUtils.isEmpty(movieVideoPlay.cover) || !TextUtils.isEmpty(movieVideoPlay.followeeTypeName)) {
            hideActions = false;
        }
        if (hideActions) {
            shareView.setVisibility(View.INVISIBLE);
            approveView.setVisibility(View.INVISIBLE);
            return;
        }
        shareView.setVisibility(View.VISIBLE);
        approveView.setVisibility(View.VISIBLE);
    }

    /**
     * Must be called before bindLike for the remote like icons to load.
     */
    public void setRoundImageView(RoundImageView roundImageView) {
        this.roundImageView = roundImageView;
    }

    public void bindLike(final TextView textView, boolean followed, int count) {
        Object[] objArr = {textView, new Byte(followed ? (byte) 1 : 0), new Integer(count)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 13844354)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 13844354);
            return;
        }
        RecommendLikeInfo recommendLikeInfo = this.likeInfo;
        // likeType 1 hides the like view; a null likeInfo or any other type shows it.
        if (recommendLikeInfo == null || recommendLikeInfo.likeType != 1) {
            textView.setVisibility(View.VISIBLE);
            if (followed) {
                RecommendLikeInfo recommendLikeInfo2 = this.likeInfo;
                if (recommendLikeInfo2 == null) {
                    textView.setCompoundDrawables(this.selectedLikeDrawable, (Drawable) null, (Drawable) null, (Drawable) null);
                    textView.setTextColor(this.context.getResources().getColor(R.color.b4));
                } else {
                    // Color.parseColor throws IllegalArgumentException on a malformed color
                    // string, so the colors in likeInfo must be valid.
                    textView.setTextColor(Color.parseColor(recommendLikeInfo2.likeWordsColor));
                    BezelImageView roundImageView2 = this.roundImageView;
                    if (roundImageView2 == null) {
                        // Without an image view the method returns here, so neither the remote
                        // icon nor the count text is updated.
                        return;
                    }
                    // The 20, 20 arguments go to the image URL builder; the loaded bitmap is then
                    // shown at 14dp, slightly larger than the 12dp local icons.
                    roundImageView2.setImageUrl(ImageUrlBuilder.buildDefaultImageUrl(this.likeInfo.likePicSelectedUrl, 20, 20)).loadImage();
                    this.roundImageView.setLoadListener(new BezelImageView.ImageLoadListener() {
                        @Override
                        public void onSuccess(Bitmap bitmap) {
                            BitmapDrawable bitmapDrawable = new BitmapDrawable(bitmap);
                            bitmapDrawable.setBounds(0, 0, DensityUtils.dp2px(14.0f), DensityUtils.dp2px(14.0f));
                            textView.setCompoundDrawables(bitmapDrawable, (Drawable) null, (Drawable) null, (Drawable) null);
                        }

                        @Override
                        public void onFailed() {
                        }
                    });
                }
            } else {
                RecommendLikeInfo recommendLikeInfo3 = this.likeInfo;
                if (recommendLikeInfo3 == null) {
                    textView.setCompoundDrawables(this.defaultLikeDrawable, (Drawable) null, (Drawable) null, (Drawable) null);
                    textView.setTextColor(this.context.getResources().getColor(R.color.i_));
                } else {
                    textView.setTextColor(Color.parseColor(recommendLikeInfo3.likeWordsDefaultColor));
                    BezelImageView roundImageView3 = this.roundImageView;
                    if (roundImageView3 == null) {
                        return;
                    }
                    // A successful load replaces the left drawable; a failed load leaves the
                    // previous icon in place.
                    roundImageView3.setLoadListener(new BezelImageView.ImageLoadListener() {
                        @Override
                        public void onSuccess(Bitmap bitmap) {
                            BitmapDrawable bitmapDrawable = new BitmapDrawable(bitmap);
                            bitmapDrawable.setBounds(0, 0, DensityUtils.dp2px(14.0f), DensityUtils.dp2px(14.0f));
                            textView.setCompoundDrawables(bitmapDrawable, (Drawable) null, (Drawable) null, (Drawable) null);
                        }

                        @Override
                        public void onFailed() {
                        }
                    });
                    this.roundImageView.setImageUrl(ImageUrlBuilder.buildDefaultImageUrl(this.likeInfo.likePicDefaultUrl, 20, 20)).loadImage();
                }
            }
            RecommendLikeInfo recommendLikeInfo4 = this.likeInfo;
            // The count is combined with likeInfo's words, or with an empty string when there is
            // no likeInfo.
            textView.setText(HeadLineUtils.appendLikeCount(count, recommendLikeInfo4 == null ? "" : recommendLikeInfo4.likeWords));
            return;
        }
        // Reached only when likeType is 1; INVISIBLE keeps the view's space.
        textView.setVisibility(View.INVISIBLE);
    }
}
