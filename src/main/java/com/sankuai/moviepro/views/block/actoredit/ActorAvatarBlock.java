/*
 * Renders the header block of an actor edit screen: avatar, verification badge, Chinese and
 * English names, job titles, public titles, up to three feature lines and a preview button. The
 * three-argument constructor inflates the binding, and the other two constructors delegate to it.
 * Callers then call bind, which fills every view from ActorInfoBasic, ActorIntro and
 * ActorEditAvatarData. bind also sets the top padding through updatePadding and posts updateNames
 * to run after layout. The stored celebrityId and the bind arguments captured by the badge click
 * listener feed the intent that opens ActorImgPreviewActivity.
 */
package com.sankuai.moviepro.views.block.actoredit;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Outline;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.drarevel.android.image.service.quality.ImageUrlBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.databinding.ActorEditBlockBinding;
import com.sankuai.moviepro.model.entities.actordetail.actoravataredit.ActorEditAvatarData;
import com.sankuai.moviepro.model.entities.actordetail.actoravataredit.ActorInfoBasic;
import com.sankuai.moviepro.model.entities.actordetail.actoravataredit.ActorIntro;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.views.activities.actordetail.ActorImgPreviewActivity;
import com.sankuai.moviepro.views.block.actordetail.ActorDetailViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * A RelativeLayout that inflates ActorEditBlockBinding into itself, so every view reached through
 * binding is a child of this block.
 */
public class ActorAvatarBlock extends RelativeLayout {

    /**
     * Every method first asks PatchProxy.isSupport with this field and a per-method number. If the
     * answer is true, the call goes to accessDispatch and the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set once by initBinding during construction. updateNames checks it for null, but
     * updatePadding and bind use it directly.
     */
    public ActorEditBlockBinding binding;
    /**
     * Copied from the last bound ActorInfoBasic. The badge click listener reads it at click time,
     * so a later bind changes which id a click sends.
     */
    public int celebrityId;

    public ActorAvatarBlock(Context context) {
        this(context, null);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, 12443625)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, 12443625);
        }
    }

    /**
     * The patch check runs only after this(context, attrs, 0) returns, so initBinding has already
     * run, and there is no return after dispatch.
     */
    public ActorAvatarBlock(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, 5249461)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, 5249461);
        }
    }

    public ActorAvatarBlock(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (PatchProxy.isSupport(new Object[]{context, attrs, defStyleAttr}, this, changeQuickRedirect, 4784940)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, defStyleAttr}, this, changeQuickRedirect, 4784940);
            return;
        }
        initBinding(context);
    }

    public final void initBinding(@NonNull Context c) {
        if (PatchProxy.isSupport(new Object[]{c}, this, changeQuickRedirect, 7069793)) {
            PatchProxy.accessDispatch(new Object[]{c}, this, changeQuickRedirect, 7069793);
            return;
        }
        binding = ActorEditBlockBinding.inflate(LayoutInflater.from(c), this);
    }

    /**
     * Runs from the post in bind, after layout, so fourthLayout has a measured width. The width
     * passed in is reduced by that width before bindTipClick receives it. If the Chinese name is
     * empty, thirdText shows the English name and firstLayout is hidden. Otherwise thirdText shows
     * the Chinese name and firstLayout shows the English name when one exists. If both names are
     * empty, neither thirdText nor firstLayout is changed.
     */
    private void updateNames(int width, ActorInfoBasic info) {
        if (PatchProxy.isSupport(new Object[]{width, info}, this, changeQuickRedirect, 10612471)) {
            PatchProxy.accessDispatch(new Object[]{width, info}, this, changeQuickRedirect, 10612471);
            return;
        }
        if (binding == null) {
            return;
        }
        width = width - binding.fourthLayout.getWidth();
        ActorDetailViewUtils.bindTipClick(binding.thirdText, binding.fourthIcon, null, null, width);
        if (TextUtils.isEmpty(info.cnName)) {
            if (!TextUtils.isEmpty(info.enName)) {
                binding.thirdText.setText(info.enName);
                binding.firstLayout.setVisibility(View.GONE);
            }
        } else {
            binding.thirdText.setText(info.cnName);
            if (!TextUtils.isEmpty(info.enName)) {
                binding.firstLayout.setVisibility(View.VISIBLE);
                binding.secondText.setText(info.enName);
            } else {
                binding.firstLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Gives the screen y of the custom action bar view's bottom edge: its height plus its
     * on-screen top. Example: top 0, bottom 168, on-screen y 72 gives 168 + 72 = 240. Returns -1
     * when the context is not an AppCompatActivity or no custom view is set.
     */
    private int getActionBarLocationBottom() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 2602216)) {
            return (int) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 2602216);
        }
        if (getContext() instanceof AppCompatActivity) {
            ActionBar actionBar = ((AppCompatActivity) getContext()).getSupportActionBar();
            if (actionBar != null && actionBar.getCustomView() != null) {
                View toolbar = actionBar.getCustomView();
                int[] location = new int[2];
                toolbar.getLocationOnScreen(location);
                return toolbar.getBottom() - toolbar.getTop() + location[1];
            }
        }
        return -1;
    }

    /**
     * Only the top padding depends on the inputs. Sides are 10dp and the bottom is 5dp.
     */
    public void updatePadding(boolean needStatusBarOffset) {
        if (PatchProxy.isSupport(new Object[]{new Byte(needStatusBarOffset ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 16184895)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(needStatusBarOffset ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 16184895);
            return;
        }
        int sideSpacing = DensityUtils.dpToPx(10f);
        int bottomSpacing = DensityUtils.dpToPx(5f);
        // Adds a fixed 40dp when the caller asks for a status bar offset.
        int statusBarHeight = needStatusBarOffset ? DensityUtils.dpToPx(40f) : 0;
        // The action bar position is computed twice, once for the test and once for the padding.
        // Any value of 0 or less, including the -1 fallback, takes the fixed 98dp branch. Example
        // at density 3 with the action bar bottom at 240 and the offset on: 240 + 30 + 120 = 390
        // px top padding.
        if (getActionBarLocationBottom() > 0) {
            binding.getRoot().setPadding(sideSpacing, getActionBarLocationBottom() + sideSpacing + statusBarHeight, sideSpacing, bottomSpacing);
        } else {
            int top = DensityUtils.dpToPx(98f);
            binding.getRoot().setPadding(sideSpacing, top + statusBarHeight, sideSpacing, bottomSpacing);
        }
    }

    public void bind(ActorInfoBasic info, ActorIntro intro, final ActorEditAvatarData editAvatarData, final boolean canPreview, boolean needStatusBarOffset, final boolean allowEdit) {
        if (PatchProxy.isSupport(new Object[]{info, intro, editAvatarData, new Byte(canPreview ? (byte) 1 : (byte) 0), new Byte(needStatusBarOffset ? (byte) 1 : (byte) 0), new Byte(allowEdit ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 9852123)) {
            PatchProxy.accessDispatch(new Object[]{info, intro, editAvatarData, new Byte(canPreview ? (byte) 1 : (byte) 0), new Byte(needStatusBarOffset ? (byte) 1 : (byte) 0), new Byte(allowEdit ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 9852123);
            return;
        }
        // Both info and intro are needed: a missing one hides the whole block and leaves the other
        // views as they were.
        if (info == null || intro == null) {
            setVisibility(View.GONE);
            return;
        }

        celebrityId = info.celebrityId;

        setVisibility(View.VISIBLE);
        updatePadding(needStatusBarOffset);

        // The shadow color setters exist only from API 28, so older devices keep the view's
        // default shadow.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            binding.avatarImage.setElevation(12f);
            binding.avatarImage.setOutlineAmbientShadowColor(Color.parseColor("#99000000"));
            binding.avatarImage.setOutlineSpotShadowColor(Color.parseColor("#4D000000"));
        }

        // The avatar always loads from editAvatarData. The badge icon and badge text load only
        // when present, so an empty value keeps whatever the view already showed.
        binding.avatarImage.setImageUrl(ImageUrlBuilder.buildDefaultImageUrl(editAvatarData.avatar, 86, 120)).loadImage();
        if (!TextUtils.isEmpty(info.authIconV3)) {
            binding.coverImage.setImageUrl(ImageUrlBuilder.buildDefaultImageUrl(info.authIconV3, 14, 14)).loadImage();
        }
        if (!TextUtils.isEmpty(info.authTextV3)) {
            binding.firstText.setText(info.authTextV3);
        }

        binding.fourthLayout.setVisibility(View.VISIBLE);
        // Rounds fourthContainer with a 9dp corner radius. Clipping to the outline makes the
        // children follow the rounded shape.
        binding.fourthContainer.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), DensityUtils.dpToPx(9f));
            }
        });
        binding.fourthContainer.setClipToOutline(true);

        // Built even when empty, because the job-title tip binding at the end of bind reads it.
        List<String> jobTypesLines = new ArrayList<>();
        if (ListUtils.isEmpty(intro.titles)) {
            binding.thirdLayout.setVisibility(View.GONE);
        } else {
            for (ActorIntro.JobTitle t : intro.titles) {
                jobTypesLines.add(t.name);
            }
            binding.thirdLayout.setVisibility(View.VISIBLE);
            binding.fourthText.setText(ActorDetailViewUtils.buildSeparatedText(jobTypesLines));
        }

        if (ListUtils.isEmpty(intro.publicTitle)) {
            binding.secondLayout.setVisibility(View.GONE);
        } else {
            binding.secondLayout.setVisibility(View.VISIBLE);
            binding.nameText.setText(ActorDetailViewUtils.buildSeparatedText(intro.publicTitle));
        }

        // Public titles take priority. When any exist, the feature tag area is hidden even if
        // descFeatures has entries.
        if (!ListUtils.isEmpty(intro.publicTitle)) {
            binding.tagsLayout.setVisibility(View.GONE);
            binding.subtitleText.setVisibility(View.GONE);
            binding.infoText1.setVisibility(View.GONE);
            binding.infoText2.setVisibility(View.GONE);
        } else {
            if (ListUtils.isEmpty(info.descFeatures)) {
                binding.tagsLayout.setVisibility(View.GONE);
                binding.subtitleText.setVisibility(View.GONE);
                binding.infoText1.setVisibility(View.GONE);
                binding.infoText2.setVisibility(View.GONE);
            } else {
                // Shows up to three feature lines, one per view. Example: two features fill
                // subtitleText and infoText1 and hide infoText2. Any entries after the third are
                // not shown.
                binding.tagsLayout.setVisibility(View.VISIBLE);

                binding.subtitleText.setVisibility(View.VISIBLE);
                binding.subtitleText.setText(info.descFeatures.get(0));

                if (info.descFeatures.size() > 1) {
                    binding.infoText1.setVisibility(View.VISIBLE);
                    binding.infoText1.setText(info.descFeatures.get(1));

                    if (info.descFeatures.size() > 2) {
                        binding.infoText2.setVisibility(View.VISIBLE);
                        binding.infoText2.setText(info.descFeatures.get(2));
                    } else {
                        binding.infoText2.setVisibility(View.GONE);
                    }
                } else {
                    binding.infoText1.setVisibility(View.GONE);
                    binding.infoText2.setVisibility(View.GONE);
                }
            }
        }

        // The badge stays visible and clickable when preview is unavailable. It is only dimmed,
        // and a click shows a toast instead.
        binding.badgeImage.setAlpha(canPreview ? 0.85f : 0.15f);
        binding.badgeImage.setVisibility(View.VISIBLE);
        binding.badgeImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // When preview is allowed, the click is logged and the preview activity opens with
                // the stored celebrityId, the avatar URL and the allowEdit flag from this bind.
                Context context = getContext();
                if (context == null) {
                    return;
                } else if (!canPreview) {
                    String noPortraitTip = context.getString(R.string.no_portrait_tip);
                    ToastUtils.show(context, noPortraitTip);
                    return;
                }

                EventTracker.logClick("c_moviepro_c9283snw", "b_moviepro_lypg09hj_mc");
                final String bigPic = editAvatarData.avatar;
                Intent intent = ActorImgPreviewActivity.createIntent(context, celebrityId, bigPic, allowEdit, true, false, editAvatarData);
                context.startActivity(intent);
            }
        });

        // Screen width minus 146dp is the starting budget for the name row. Example: 1080 px at
        // density 3 gives 1080 - 438 = 642. updateNames then subtracts fourthLayout's measured
        // width, for example 150 px, leaving 492.
        int maxNameWidth = DensityUtils.getScreenWidth() - DensityUtils.dpToPx(146f);
        binding.fourthLayout.post(()->updateNames(maxNameWidth, info));// 下一次渲染中获取根部宽度

        // All three text and icon pairs share a 144dp side margin. The job and public title pairs
        // receive their joined lines as the third argument, and the English name pair receives
        // null.
        int maxNameSideWidth = DensityUtils.getScreenWidth() - DensityUtils.dpToPx(144f);
        ActorDetailViewUtils.bindTipClick(binding.secondText, binding.firstIcon, null, null, maxNameSideWidth);
        ActorDetailViewUtils.bindTipClick(binding.fourthText, binding.thirdIcon, ActorDetailViewUtils.joinLines(jobTypesLines), null, maxNameSideWidth);
        ActorDetailViewUtils.bindTipClick(binding.nameText, binding.secondIcon, ActorDetailViewUtils.joinLines(intro.publicTitle), null, maxNameSideWidth);
    }

}
