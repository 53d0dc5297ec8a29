/*
 * Shows one recommend-feed card: an avatar strip, a name, a subtitle with an optional smaller
 * suffix, and a content line, all reached through a view binding over the inflated layout. setData
 * fills each part only when its data is present and logs a view event for every non-null item.
 */
package com.sankuai.moviepro.views.block.headline;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.databinding.LoopScrollAvatarBinding;
import com.sankuai.moviepro.model.entities.headline.RecommendFeed;
import com.sankuai.moviepro.modules.analyse.EventTracker;

public class HeadlineRecommendFeedView extends ConstraintLayout{
    public LoopScrollAvatarBinding binding;

    public HeadlineRecommendFeedView(@NonNull Context context) {
        super(context);
        initView();
    }

    public final void initView() {
        View itemView = inflate(getContext(),R.layout.af8, this);
        binding = LoopScrollAvatarBinding.bind(itemView);
    }

    public void setData(RecommendFeed.SubContent data){
        if (data != null){
            // Avatars are set only with three or more icons; with fewer, the strip keeps whatever
            // it showed before.
            if (!ListUtils.isEmpty(data.iconList) && data.iconList.size() > 2){
                binding.avatarView.setLogoList(data.iconList);
            }
            // Empty fields leave the existing text unchanged rather than clearing it.
            if (!TextUtils.isEmpty(data.title)){
                binding.nameView.setText(data.title);
            }
            if (!TextUtils.isEmpty(data.subTitle)) {
                if (TextUtils.isEmpty(data.subTitleDesc)) {
                    binding.subtitleView.setText(data.subTitle);
                } else {
                    String subTitle =  data.subTitle + data.subTitleDesc;
                    SpannableString spannableString = new SpannableString(subTitle);
                    // The suffix from the end of subTitle onward is sized to 10dp, the true flag
                    // meaning dip units; e.g. "12" plus "k views" spans [2, 9).
                    spannableString.setSpan(new AbsoluteSizeSpan(10, true),
                            data.subTitle.length(), spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    binding.subtitleView.setText(spannableString);
                }
            }
            if (!TextUtils.isEmpty(data.content)){
                binding.titleView.setText(data.content);
            }
            // Logged on each setData call with non-null data, including rebinds of the same item.
            EventTracker.writeViewWithArgs("c_jvcexvid", "b_moviepro_0efeni9e_mv");
        }
    }

}
