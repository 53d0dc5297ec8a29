/*
 * Row for the avatar item of an actor-edit page. It shows a title and either a loaded avatar image
 * or an edit hint text in the image's place. Construction inflates the row layout into this view
 * with 10 dp horizontal padding. setData fills the row or hides it, and getRightLayout exposes the
 * right-hand container so callers can attach their own handling.
 */
package com.sankuai.moviepro.views.block.actoredit;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.drarevel.android.image.service.quality.ImageUrlBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.databinding.RankItemBinding;
import com.sankuai.moviepro.model.entities.actordetail.actoravataredit.ActorEditAvatarData;

public class ActorEditAvatarView extends ConstraintLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    public RankItemBinding binding;

    public ActorEditAvatarView(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        // Delegates to the three-argument constructor, which runs initView; the patch check here
        // runs only after that.
        this(context, attributeSet, 0);
        Object[] args = {context, attributeSet};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect2, 7591375)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect2, 7591375);
        }
    }

    public final void initView(Context context) {
        Object[] args = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect2, 3566729)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect2, 3566729);
            return;
        }
        this.binding = RankItemBinding.inflate(LayoutInflater.from(context), this);
        setPadding(DensityUtils.dp2px(10.0f), 0, DensityUtils.dp2px(10.0f), 0);
        setBackgroundResource(R.drawable.d8);
    }

    /**
     * Returns the container from the binding, so it is usable only once construction has run
     * initView.
     */
    public View getRightLayout() {
        return this.binding.container;
    }

    public void setData(ActorEditAvatarData actorEditAvatarData) {
        Object[] args = {actorEditAvatarData};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect2, 14184539)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect2, 14184539);
            return;
        }
        // Null data hides the row. Non-null data shows it again.
        if (actorEditAvatarData == null) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        this.binding.subtitleText.setText(actorEditAvatarData.avatarTitle);
        // With a non-empty avatar URL the image replaces the title text. Otherwise the image is
        // hidden and avatarEditDesc shows instead, so exactly one of the two is visible after each
        // call.
        if (!TextUtils.isEmpty(actorEditAvatarData.avatar)) {
            this.binding.avatarImage.setVisibility(VISIBLE);
            this.binding.titleText.setVisibility(GONE);
            // The URL is rebuilt by ImageUrlBuilder.buildDefaultImageUrl with the arguments 27 and
            // 36 before loading.
            this.binding.avatarImage.setImageUrl(ImageUrlBuilder.buildDefaultImageUrl(actorEditAvatarData.avatar, 27, 36)).loadImage();
        } else {
            this.binding.avatarImage.setVisibility(GONE);
            this.binding.titleText.setVisibility(VISIBLE);
            this.binding.titleText.setText(actorEditAvatarData.avatarEditDesc);
        }
    }

    public ActorEditAvatarView(@NonNull Context context, @Nullable AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        Object[] args = {context, attributeSet, new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect2, 5627899)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect2, 5627899);
        } else {
            // initView runs only when no patch takes the constructor, and initView is what creates
            // binding.
            initView(context);
        }
    }
}
