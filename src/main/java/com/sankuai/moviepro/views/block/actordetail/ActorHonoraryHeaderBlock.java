/*
 * Builds an actor achievement card as a vertical stack of inflated rows. setData clears earlier
 * rows and always adds a header: avatar, names, total box office, titles, and up to two milestone
 * images. Unless the card reports no honors, it then adds an honors row with box-office milestones
 * on the right and at most six awards on the left. All milestone and award value texts share one
 * vertical gold gradient shader. The honors row's share icon logs a click and starts a share
 * activity with the card serialized to JSON.
 */
package com.sankuai.moviepro.views.block.actordetail;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.gson.Gson;
import com.drarevel.android.image.service.ImageLoader;
import com.drarevel.android.serviceloader.ProviderLoader;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.databinding.MovieItemBinding;
import com.sankuai.moviepro.databinding.TextIconItemBinding;
import com.sankuai.moviepro.model.entities.actordetail.ActorAchievementCard;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.modules.share.ShareFragmentToImageActivity;
import com.sankuai.moviepro.views.customviews.textview.APTextView;
import com.sankuai.moviepro.views.fragments.actordetail.share.ActorShareCard;

public class ActorHonoraryHeaderBlock extends LinearLayout {

    /**
     * Fetched through ProviderLoader in the constructor. It loads only the two milestone avatar
     * images in bindHeader.
     */
    public ImageLoader imageLoader;

    public ActorHonoraryHeaderBlock(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ActorHonoraryHeaderBlock(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        imageLoader = ProviderLoader.getProvider(context, ImageLoader.class);
        initLayout();
    }

    public final void initLayout() {
        setOrientation(LinearLayout.VERTICAL);
    }

    public void setData(ActorAchievementCard actorAchievementCard) {
        // A null card returns without touching children or visibility, so the previously shown
        // card stays on screen.
        if (actorAchievementCard == null) {
            return;
        }
        if (getChildCount() > 0) {
            removeAllViews();
        }
        setVisibility(VISIBLE);
        bindHeader(actorAchievementCard);
        bindHonors(actorAchievementCard);
    }

    @SuppressLint("SetTextI18n")
    public final void bindHeader(ActorAchievementCard actor) {
        // The row is inflated without a parent. addView then gives it the vertical LinearLayout
        // defaults: full width and wrapped height.
        MovieItemBinding binding = MovieItemBinding.inflate(LayoutInflater.from(getContext()));
        addView(binding.getRoot());
        binding.posterImage.setRadius(5.0F);
        binding.posterImage.setImageUrl(actor.avatar).loadImage();
        binding.countText.setText(actor.name);
        binding.scoreText.setText(actor.enm);

        // Value and unit are concatenated with no space. When the value is empty, both texts keep
        // their layout defaults.
        if (!TextUtils.isEmpty(actor.totalMboxValue)) {
            binding.subtitleText.setText("全部电影票房");
            binding.titleText.setText(actor.totalMboxValue + actor.totalMboxValueUnit);
        }

        if (!ListUtils.isEmpty(actor.titleList)) {
            // Titles are joined with " / " separators, and no separator follows the last title.
            // For ["A","B","C"], after "A / " the length is 4, so the span covers 1 to 4, exactly
            // the three-character separator. 0x33 alpha makes it roughly 20% white.
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            for (int i = 0; i < actor.titleList.size(); i++) {
                spannableStringBuilder.append(actor.titleList.get(i));
                if (i != actor.titleList.size() - 1) {
                    spannableStringBuilder.append(" / ");
                    int intervalEnd = spannableStringBuilder.length();
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#33FFFFFF")), intervalEnd - 3, intervalEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            binding.dateText.setText(spannableStringBuilder);
        }

        // Only the first two milestone entries get an image, and any further entries are not shown
        // here.
        if (ListUtils.isEmpty(actor.tenBillionInfo)) {
            binding.iconImage.setVisibility(GONE);
            binding.arrowImage.setVisibility(GONE);
        } else {
            if (actor.tenBillionInfo.size() > 0) {
                binding.iconImage.setVisibility(VISIBLE);
                imageLoader.load(binding.iconImage, actor.tenBillionInfo.get(0).avatar, false);
            }
            if (actor.tenBillionInfo.size() > 1) {
                binding.arrowImage.setVisibility(VISIBLE);
                imageLoader.load(binding.arrowImage, actor.tenBillionInfo.get(1).avatar, false);
            }
        }
    }

    public final void bindHonors(final ActorAchievementCard actor) {

        // With no honors card, no honors row is added, so there is no share icon either.
        if (actor.noHonorCard()) {
            return;
        }

        int[] colors = new int[]{Color.parseColor("#FFEECB"), Color.parseColor("#FFC46A")};
        float[] positions = new float[]{0f, 1.0f};
        // The gradient runs top to bottom over 13sp converted to pixels. CLAMP keeps the end color
        // for any text taller than that.
        LinearGradient gradient = new LinearGradient(0, 0, 0, DensityUtils.spToPx(13.0F), colors, positions, Shader.TileMode.CLAMP);

        TextIconItemBinding binding = TextIconItemBinding.inflate(LayoutInflater.from(getContext()));
        LayoutParams layoutParam = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        layoutParam.setMarginStart(DensityUtils.dpToPx(10.0F));
        layoutParam.setMarginEnd(DensityUtils.dpToPx(10.0F));
        addView(binding.getRoot(), layoutParam);

        // The divider stays only when both columns have content.
        if (ListUtils.isEmpty(actor.tenBillionInfo) ||
                actor.awards == null || ListUtils.isEmpty(actor.awards.awardDetails)) {
            binding.divider.setVisibility(View.GONE);
        }
        //票房项
        if (!ListUtils.isEmpty(actor.tenBillionInfo)) {
            binding.rightContainer.setVisibility(View.VISIBLE);
            for (ActorAchievementCard.TenBillionInfoItem tenBillionInfoItem : actor.tenBillionInfo) {

                // The child is inflated with no root, so it gets LinearLayout params from addView.
                // That is why the cast on the next line needs the container to be a LinearLayout
                // and must come after addView.
                View child = inflate(getContext(), R.layout.tr, null);
                binding.rightContainer.addView(child);
                ((LinearLayout.LayoutParams) child.getLayoutParams()).topMargin = DensityUtils.dpToPx(4.0F);

                // Role 1 gets the director label, and every other role gets the lead-actor label.
                String unitStr = (tenBillionInfoItem.role == 1 ? "导演" : "主演");
                unitStr += "电影票房";
                APTextView unit = child.findViewById(R.id.bu7);
                unit.setText(unitStr);

                // The optional "first" prefix is followed by "破", the value, and the unit. For
                // example, first=true with value "100" yields the prefix, "破", "100", then the
                // unit.
                String valueStr = (tenBillionInfoItem.first ? "首位" : "").concat("破")
                        .concat(tenBillionInfoItem.totalMboxValue).concat(tenBillionInfoItem.totalMboxValueUnit);
                APTextView value = child.findViewById(R.id.bua);

                // This cast requires the value view in R.layout.tr to sit inside a
                // ConstraintLayout.
                ConstraintLayout.LayoutParams p = (ConstraintLayout.LayoutParams) value.getLayoutParams();
                p.setMarginStart(DensityUtils.dpToPx(6.0F));

                value.setText(valueStr);
                value.setTypeface("maoyanheiti_bold.otf");
                // Setting the shader on the paint fills the glyphs with the gradient. invalidate
                // redraws with it.
                value.getPaint().setShader(gradient);
                value.invalidate();

            }
        } else {
            binding.rightContainer.setVisibility(View.GONE);
        }

        //获奖项
        if (actor.awards != null && !ListUtils.isEmpty(actor.awards.awardDetails)) {
            binding.leftContainer.setVisibility(View.VISIBLE);

            for (ActorAchievementCard.AwardItem awardItem : actor.awards.awardDetails) {

                int limit = 6;
                // Position comes from indexOf, which returns the first element equal to this one.
                // The loop therefore stops at index 6, showing at most six awards at indices 0 to
                // 5.
                if (actor.awards.awardDetails.indexOf(awardItem) >= limit) {
                    break;
                }

                View child = inflate(getContext(), R.layout.tr, null);
                binding.leftContainer.addView(child);
                ((LinearLayout.LayoutParams) child.getLayoutParams()).topMargin = DensityUtils.dpToPx(5.0F);

                APTextView unit = child.findViewById(R.id.bu7);
                unit.setText(awardItem.name);

                String valueStr = "";
                // With awardNum 3 and nomNum 5 the text is "3项获奖 / 5项提名". With only nominations it
                // is "5项提名", and with both counts zero it is empty.
                valueStr += awardItem.awardNum > 0 ? (awardItem.awardNum + "项获奖") : "";
                valueStr += (awardItem.nomNum > 0 && awardItem.awardNum > 0) ? " / " : "";
                valueStr += awardItem.nomNum > 0 ? (awardItem.nomNum + "项提名") : "";

                APTextView value = child.findViewById(R.id.bua);
                value.setText(valueStr);
                value.setTypeface("maoyanheiti_bold.otf");
                value.getPaint().setShader(gradient);
                value.invalidate();

            }
        }

        // The share listener is attached whenever the honors row exists, whichever columns are
        // filled.
        binding.leftIcon.setOnClickListener(v -> {
            onShareClick(actor, v);
        });
    }

    /**
     * Logs the click with the celebrity id, then puts share type 14 and the JSON of
     * ActorShareCard.fromCard into the intent's extras. The activity is started from the clicked
     * view's context.
     */
    public static void onShareClick(ActorAchievementCard actorAchievementCard, View v) {
        EventTracker.writeClickWithArgs("c_moviepro_phs99cis", "b_moviepro_lvskfyvf_mc",
                "celebrity_id", actorAchievementCard.celebrityId);

        Intent intent = new Intent(v.getContext(), ShareFragmentToImageActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("share_fragment_type", 14);
        ActorShareCard shareCardData = ActorShareCard.fromCard(actorAchievementCard);
        bundle.putString("share_data_gson", new Gson().toJson(shareCardData));
        intent.putExtras(bundle);
        v.getContext().startActivity(intent);
    }
}
