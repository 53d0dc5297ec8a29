/*
 * Header block for an actor's edit page. bind() takes basic actor info, an intro and optional
 * avatar data, then fills the auth badge, job titles, public titles or feature tags and the
 * divider, and wires the edit badge. The constructor gets an ImageLoader and inflates the binding,
 * and all methods but bindNames use binding without a null check. The background image goes
 * through loadBackground, whose AvatarLoadCallback either sets the bitmap or falls back to bgColor
 * through setFallbackColor. The name rows are filled later by bindNames, from a task posted by
 * bind(), because they need headerLayout's width; subclasses change behavior through
 * useCompactLayout and createClickListener.
 */
package com.sankuai.moviepro.views.block.actoredit;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Outline;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.drarevel.android.image.service.ImageLoader;
import com.drarevel.android.image.service.quality.ImageUrlBuilder;
import com.drarevel.android.serviceloader.ProviderLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.databinding.ActorEditAvatarBinding;
import com.sankuai.moviepro.model.entities.actordetail.actoravataredit.ActorEditAvatarData;
import com.sankuai.moviepro.model.entities.actordetail.actoravataredit.ActorInfoBasic;
import com.sankuai.moviepro.model.entities.actordetail.actoravataredit.ActorIntro;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.utils.movie.MovieImageUtils;
import com.sankuai.moviepro.views.activities.actordetail.ActorImgPreviewActivity;
import com.sankuai.moviepro.views.block.actordetail.ActorDetailViewUtils;
import com.sankuai.moviepro.views.customviews.textview.APTextView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ActorEditAvatarView2 extends RelativeLayout {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * View binding inflated into this layout by initBinding; it stays null only if the
     * constructor's PatchProxy branch returns early.
     */
    public ActorEditAvatarBinding binding;
    public int celebrityId;
    /**
     * Fetched once in the constructor through ProviderLoader; loadBackground sends the background
     * request through it.
     */
    public ImageLoader imageLoader;

    /**
     * Delegates down to the three-argument constructor, so each PatchProxy check here runs only
     * after the chained constructor has completed.
     */
    public ActorEditAvatarView2(Context context) {
        this(context, null);
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 8825848)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 8825848);
        }
    }

    public ActorEditAvatarView2(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
        Object[] objArr = {context, attributeSet};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 5212333)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 5212333);
        }
    }

    /**
     * Full constructor: unless PatchProxy takes the call, it obtains the image loader and inflates
     * the layout, so both exist before any bind() call.
     */
    public ActorEditAvatarView2(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Object[] objArr = {context, attributeSet, new Integer(defStyleAttr)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 4515450)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 4515450);
            return;
        }
        this.imageLoader = ProviderLoader.getProvider(context, ImageLoader.class);
        initBinding(context);
    }

    /**
     * Handles a tap on the edit button. Disabled (enabled false): only a toast is shown. Enabled: the
     * click is tracked, then the preview screen opens for the celebrityId saved by bind(), which
     * stays 0 if bind() never ran.
     */
    private void openPreview(boolean enabled, String imgUrl, boolean hasNetPic, ActorEditAvatarData actorEditAvatarData, View view) {
        Object[] objArr = {new Byte(enabled ? (byte) 1 : (byte) 0), imgUrl, new Byte(hasNetPic ? (byte) 1 : (byte) 0), actorEditAvatarData, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 13323121)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 13323121);
            return;
        }
        Context context = getContext();
        if (context == null) {
            return;
        }
        if (!enabled) {
            ToastUtils.show(context, context.getString(R.string.actor_avatar_preview_disabled));
            return;
        }
        EventTracker.writeClickWithArgs("c_moviepro_c9283snw", "b_moviepro_lypg09hj_mc");
        context.startActivity(ActorImgPreviewActivity.createIntent(context, this.celebrityId, imgUrl, hasNetPic, false, false, actorEditAvatarData));
    }

    /**
     * Fills the Chinese and English name rows. The width handed to bindTipClick is what remains
     * after the header: for example 780 px available minus a 300 px header leaves 480 px. When
     * both names are empty, it returns after bindTipClick without setting text or touching
     * alphaTextContainer.
     */
    private void bindNames(int availableWidth, ActorInfoBasic actorInfoBasic) {
        Object[] objArr = {new Integer(availableWidth), actorInfoBasic};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 4010366)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 4010366);
            return;
        }
        ActorEditAvatarBinding actorEditAvatarBinding = this.binding;
        if (actorEditAvatarBinding == null) {
            return;
        }
        int width = availableWidth - actorEditAvatarBinding.headerLayout.getWidth();
        ActorEditAvatarBinding actorEditAvatarBinding2 = this.binding;
        ActorDetailViewUtils.bindTipClick(actorEditAvatarBinding2.betaText, actorEditAvatarBinding2.gammaIcon, null, null, width);
        // Without a Chinese name, the English name moves into betaText and its own row is hidden,
        // so it is not shown twice.
        if (TextUtils.isEmpty(actorInfoBasic.cnName)) {
            if (!TextUtils.isEmpty(actorInfoBasic.enName)) {
                this.binding.betaText.setText(actorInfoBasic.enName);
                this.binding.alphaTextContainer.setVisibility(View.GONE);
                return;
            }
            return;
        }
        this.binding.betaText.setText(actorInfoBasic.cnName);
        // Only when both names are present is the second row shown, with the Chinese name in
        // betaText and the English name in xShapedView.
        if (TextUtils.isEmpty(actorInfoBasic.enName)) {
            this.binding.alphaTextContainer.setVisibility(View.GONE);
            return;
        }
        this.binding.alphaTextContainer.setVisibility(View.VISIBLE);
        this.binding.xShapedView.setText(actorInfoBasic.enName);
        // Only the compact layout adds the 3 dp top margin; the cast requires the row's layout
        // params to be LinearLayout ones.
        if (useCompactLayout()) {
            ((LinearLayout.LayoutParams) this.binding.alphaTextContainer.getLayoutParams()).topMargin = DensityUtils.dp2px(3.0f);
        }
    }

    /**
     * Appends one single-line tag chip to container, ending in an ellipsis when the text is too
     * long. The right margin is set after addView because the LinearLayout assigns default layout
     * params when the view is added, which leaves tags from bind() spaced 4 dp apart.
     */
    public final void addTag(LinearLayout container, String tagText) {
        Object[] objArr = {container, tagText};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 3500333)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 3500333);
            return;
        }
        APTextView tagView = new APTextView(getContext());
        tagView.setBackgroundResource(R.drawable.bg_actor_feature_tag);
        tagView.setText(tagText);
        tagView.setTextColor(-1);
        tagView.setTextSize(11.0f);
        tagView.setMaxLines(1);
        tagView.setEllipsize(TextUtils.TruncateAt.END);
        tagView.setPadding(DensityUtils.dp2px(4.0f), DensityUtils.dp2px(1.0f), DensityUtils.dp2px(4.0f), DensityUtils.dp2px(1.0f));
        container.addView(tagView);
        ((LinearLayout.LayoutParams) tagView.getLayoutParams()).rightMargin = DensityUtils.dp2px(4.0f);
    }

    /**
     * Requests bgImg at 375 by 270 through ImageUrlBuilder and hands the result to an
     * AvatarLoadCallback, which sets the bitmap on the view or paints bgColor instead. The
     * callback is also stored as a tag on the image view under R.id.image_load_callback, so the
     * view holds a reference to it while the load runs.
     */
    public final void loadBackground(AppCompatImageView appCompatImageView, ActorEditAvatarData actorEditAvatarData) {
        Object[] objArr = {appCompatImageView, actorEditAvatarData};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 1560198)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 1560198);
            return;
        }
        AvatarLoadCallback avatarLoadCallback = new AvatarLoadCallback(this, appCompatImageView, actorEditAvatarData);
        appCompatImageView.setTag(R.id.image_load_callback, avatarLoadCallback);
        this.imageLoader.loadIntoImageMWH(ImageUrlBuilder.buildDefaultImageUrl(actorEditAvatarData.bgImg, 375, 270, 3), avatarLoadCallback);
    }

    /**
     * A null actorInfoBasic or actorIntro hides the whole block and leaves everything else,
     * celebrityId included, as it was. Otherwise the parts are filled in order: background, auth
     * badge, job titles, public titles or feature tags, divider, edit badge, and finally the name
     * rows through a posted task. The auth text is replaced only when authTextV3 is non-empty, so
     * an earlier text stays otherwise.
     */
    @SuppressLint({"ResourceType"})
    public void bind(final ActorInfoBasic actorInfoBasic, final ActorIntro actorIntro, final ActorEditAvatarData actorEditAvatarData, final boolean enabled, boolean hasNetPic) {
        Object[] objArr = {actorInfoBasic, actorIntro, actorEditAvatarData, new Byte(enabled ? (byte) 1 : (byte) 0), new Byte(hasNetPic ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 9579204)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 9579204);
            return;
        }
        if (actorInfoBasic == null || actorIntro == null) {
            setVisibility(View.GONE);
            return;
        }
        setVisibility(View.VISIBLE);
        this.celebrityId = actorInfoBasic.celebrityId;
        if (useCompactLayout()) {
            this.binding.thirdAlphaIcon.setVisibility(View.GONE);
            this.binding.blurView.setVisibility(View.GONE);
            this.binding.alphaIcon2.setVisibility(View.GONE);
        } else {
            // The background request is skipped without data, but the blur below still reads
            // actorEditAvatarData.bgColor. A null data throws there and lands in the catch, as
            // does any failure while building the bitmap, and the drawable bg_actor_edit_header
            // becomes the background.
            if (actorEditAvatarData != null) {
                loadBackground(this.binding.thirdAlphaIcon, actorEditAvatarData);
            }
            try {
                this.binding.alphaIcon2.setImageBitmap(MovieImageUtils.createBlurredGradientBitmap(actorEditAvatarData.bgColor, getContext()));
            } catch (Throwable unused) {
                this.binding.alphaIcon2.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_actor_edit_header));
            }
        }
        // Number of info rows shown; decides how much width the name row gets
        int rowCount = (TextUtils.isEmpty(actorInfoBasic.cnName) || TextUtils.isEmpty(actorInfoBasic.enName)) ? 0 : 1;
        this.binding.headerLayout.setVisibility(View.VISIBLE);
        // Rounds contentLayout's corners to 9 dp; the outline clips only once
        // setClipToOutline(true) further down is applied.
        this.binding.contentLayout.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), DensityUtils.dp2px(9.0f));
            }
        });
        // The auth icon is requested at 14 by 14 and is hidden when there is no URL.
        if (!TextUtils.isEmpty(actorInfoBasic.authIconV3)) {
            this.binding.avatarImage.setImageUrl(ImageUrlBuilder.buildDefaultImageUrl(actorInfoBasic.authIconV3, 14, 14)).loadImage();
            this.binding.avatarImage.setVisibility(View.VISIBLE);
        } else {
            this.binding.avatarImage.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(actorInfoBasic.authTextV3)) {
            this.binding.alphaText.setText(actorInfoBasic.authTextV3);
        }
        this.binding.contentLayout.setClipToOutline(true);
        // The collected names are used again at the end of bind() as the full text for the
        // job-title tip.
        final List<String> jobTitles = new ArrayList<>();
        if (ListUtils.isEmpty(actorIntro.titles)) {
            this.binding.betaTextContainer.setVisibility(View.GONE);
        } else {
            rowCount++;
            for (ActorIntro.JobTitle jobTitle : actorIntro.titles) {
                jobTitles.add(jobTitle.name);
            }
            this.binding.betaTextContainer.setVisibility(View.VISIBLE);
            this.binding.gammaText.setText(ActorDetailViewUtils.buildSeparatedText(jobTitles));
        }
        if (ListUtils.isEmpty(actorIntro.publicTitle)) {
            this.binding.alphaTextContainer1.setVisibility(View.GONE);
        } else {
            rowCount++;
            this.binding.alphaTextContainer1.setVisibility(View.VISIBLE);
            this.binding.nameText.setText(ActorDetailViewUtils.buildSeparatedText(actorIntro.publicTitle));
        }
        // Feature tags replace public titles: they are shown only when publicTitle is empty and
        // descFeatures is not. Each bind removes the old tags first and sets the tag row to the
        // screen width minus 68 dp.
        if (!ListUtils.isEmpty(actorIntro.publicTitle)) {
            this.binding.alphaTextContainer3.setVisibility(View.GONE);
        } else if (!ListUtils.isEmpty(actorInfoBasic.descFeatures)) {
            this.binding.alphaTextContainer3.removeAllViews();
            this.binding.alphaTextContainer3.getLayoutParams().width = DensityUtils.getScreenWidth() - DensityUtils.dp2px(68.0f);
            Iterator<String> it = actorInfoBasic.descFeatures.iterator();
            while (it.hasNext()) {
                addTag(this.binding.alphaTextContainer3, it.next());
            }
            rowCount++;
            this.binding.alphaTextContainer3.setVisibility(View.VISIBLE);
        } else {
            this.binding.alphaTextContainer3.setVisibility(View.GONE);
        }
        // The divider appears whenever at least one of the three info rows is visible.
        if (this.binding.betaTextContainer.getVisibility() == View.GONE && this.binding.alphaTextContainer1.getVisibility() == View.GONE && this.binding.alphaTextContainer3.getVisibility() == View.GONE) {
            this.binding.divider.setVisibility(View.GONE);
        } else {
            this.binding.divider.setVisibility(View.VISIBLE);
            // Divider height: both names present gives 10 dp, exactly one name gives 5 dp. With
            // neither name it is 5 dp only if alphaTextContainer is already gone, a state left
            // from before, since bindNames has not yet run for this bind.
            if (TextUtils.isEmpty(actorInfoBasic.cnName) && TextUtils.isEmpty(actorInfoBasic.enName) ? this.binding.alphaTextContainer.getVisibility() == View.GONE : TextUtils.isEmpty(actorInfoBasic.cnName) || TextUtils.isEmpty(actorInfoBasic.enName)) {
                this.binding.divider.getLayoutParams().height = DensityUtils.dp2px(5.0f);
            } else {
                this.binding.divider.getLayoutParams().height = DensityUtils.dp2px(10.0f);
            }
        }
        // The edit badge stays clickable when disabled; only its opacity drops to 0.15, and the
        // listener decides what a tap does.
        this.binding.badgeIcon.setAlpha(enabled ? 0.85f : 0.15f);
        this.binding.badgeIcon.setVisibility(View.VISIBLE);
        // Without data the preview gets an empty image URL rather than null.
        final String imgUrl = actorEditAvatarData == null ? "" : actorEditAvatarData.bgImg;
        this.binding.badgeIcon.setOnClickListener(createClickListener(enabled, imgUrl, hasNetPic, actorEditAvatarData));
        int width = DensityUtils.getScreenWidth() - DensityUtils.dp2px(68.0f);
        // With at most one info row, the name gets the screen width minus 105 dp instead of minus
        // 68 dp. For example, a Chinese name only plus job titles gives rowCount 1 and the
        // narrower width.
        if (rowCount <= 1) {
            width = DensityUtils.getScreenWidth() - DensityUtils.dp2px(105.0f);
        }
        final int nameWidth = width;
        // Posted so that bindNames runs after this bind returns and can subtract headerLayout's
        // width from nameWidth once the header has been laid out.
        this.binding.headerLayout.post(new Runnable() {
            @Override
            public void run() {
                ActorEditAvatarView2.this.bindNames(nameWidth, actorInfoBasic);
            }
        });
        ActorEditAvatarBinding actorEditAvatarBinding = this.binding;
        // Tip widths for the English name and both title rows, each the screen width minus a fixed
        // inset; the title tips also receive the full lists joined by joinLines.
        final int englishNameWidth = DensityUtils.getScreenWidth() - DensityUtils.dp2px(63.0f);
        ActorDetailViewUtils.bindTipClick(actorEditAvatarBinding.xShapedView, actorEditAvatarBinding.topAlphaIcon, null, null, englishNameWidth);
        final int titleWidth = DensityUtils.getScreenWidth() - DensityUtils.dp2px(98.0f);
        ActorEditAvatarBinding actorEditAvatarBinding2 = this.binding;
        ActorDetailViewUtils.bindTipClick(actorEditAvatarBinding2.gammaText, actorEditAvatarBinding2.betaIcon, ActorDetailViewUtils.joinLines(jobTitles), null, titleWidth);
        ActorEditAvatarBinding actorEditAvatarBinding3 = this.binding;
        ActorDetailViewUtils.bindTipClick(actorEditAvatarBinding3.nameText, actorEditAvatarBinding3.imageView5, ActorDetailViewUtils.joinLines(actorIntro.publicTitle), null, titleWidth);
    }

    /**
     * Layout switch for subclasses: returning true hides the three background views in bind() and
     * adds the 3 dp top margin in bindNames.
     */
    public boolean useCompactLayout() {
        return false;
    }

    /**
     * Static bridge that lets AvatarLoadCallback and ErrorFallbackAction apply the bgColor
     * fallback to a given view.
     */
    public static void applyFallbackBackground(ActorEditAvatarView2 avatarView, ImageView imageView, ActorEditAvatarData actorEditAvatarData) {
        avatarView.setFallbackColor(imageView, actorEditAvatarData);
    }

    /**
     * Paints bgColor as the view's background; Color.parseColor throws IllegalArgumentException
     * for a string it cannot parse, and nothing here catches it.
     */
    public final void setFallbackColor(ImageView imageView, ActorEditAvatarData actorEditAvatarData) {
        Object[] objArr = {imageView, actorEditAvatarData};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 1358633)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 1358633);
            return;
        }
        imageView.setBackgroundColor(Color.parseColor(actorEditAvatarData.bgColor));
    }

    /**
     * Inflates the layout into this view and keeps the binding; the constructor calls it before
     * any bind() can run.
     */
    public final void initBinding(@NonNull Context context) {
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 6906586)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 6906586);
        } else {
            this.binding = ActorEditAvatarBinding.inflate(LayoutInflater.from(context), this);
        }
    }

    /**
     * Builds the edit-badge listener. The default forwards the tap, with bind()'s arguments, to
     * openPreview, and subclasses may return a different listener.
     */
    public View.OnClickListener createClickListener(final boolean enabled, final String imgUrl, final boolean hasNetPic, final ActorEditAvatarData actorEditAvatarData) {
        Object[] objArr = {new Byte(enabled ? (byte) 1 : (byte) 0), imgUrl, new Byte(hasNetPic ? (byte) 1 : (byte) 0), actorEditAvatarData};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 16055729) ? (View.OnClickListener) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 16055729) : new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActorEditAvatarView2.this.openPreview(enabled, imgUrl, hasNetPic, actorEditAvatarData, view);
            }
        };
    }
}
