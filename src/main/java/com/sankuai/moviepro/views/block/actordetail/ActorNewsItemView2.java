/*
 * Draws one row of an actor news list: a time line, a title, and an optional movie card whose
 * click opens the movie's URL and tracks the event. The layout is inflated once in the
 * constructor, and bind then rewrites every field for each item, so a view can be reused for
 * another item. The isFirst and isLast flags choose the separator and padding styles that join the
 * rows into one list. As in the other views, each method first runs the PatchProxy check and skips
 * its body when the call is dispatched.
 */
package com.sankuai.moviepro.views.block.actordetail;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.drarevel.android.image.service.quality.ImageUrlBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.databinding.RoundImageItemBinding;
import com.sankuai.moviepro.model.entities.actordetail.ActorNews;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.modules.knb.KnbNavigator;

public class ActorNewsItemView2 extends RelativeLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    //region 打点
    private static final String rootCid = "c_moviepro_d2yipzi5";
    private static final String mcBid = "b_moviepro_3q8qab9m_mc";

    /**
     * Tracks the click even when the URL is empty; only the navigation depends on a non-empty URL.
     */
    private void onNewsClick(String url, KnbNavigator knbNavigator, int actorId, View view){
        if (PatchProxy.isSupport(new Object[]{url, knbNavigator, actorId, view}, this, changeQuickRedirect, 12496871)) {
            PatchProxy.accessDispatch(new Object[]{url, knbNavigator, actorId, view}, this, changeQuickRedirect, 12496871);
            return;
        }
        if (!TextUtils.isEmpty(url)) {
            knbNavigator.openUrl(getContext(), url);
        }
        EventTracker.trackClick(rootCid, mcBid, "celebrity_id", actorId);
    }

    //endregion

    public RoundImageItemBinding binding;

    public ActorNewsItemView2(Context context) {
        this(context, null);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, 2118655)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, 2118655);
        }
    }

    public ActorNewsItemView2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, 1697441)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, 1697441);
        }
    }

    /**
     * The one- and two-argument constructors both end here, so the layout is inflated exactly once
     * for each instance, unless the call is dispatched before initView.
     */
    public ActorNewsItemView2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (PatchProxy.isSupport(new Object[]{context, attrs, defStyle}, this, changeQuickRedirect, 8594524)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, defStyle}, this, changeQuickRedirect, 8594524);
            return;
        }
        initView(context);
    }

    public final void initView(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, 8756096)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, 8756096);
            return;
        }
        binding = RoundImageItemBinding.inflate(LayoutInflater.from(context), this);
    }

    /**
     * Every visible field is set on each call so that a reused row keeps nothing from a previous
     * item.
     */
    public void bind(int actorId, ActorNews.ActorNewsItem actorNewsItem, KnbNavigator knbNavigator, boolean isLast, boolean isFirst) {
        if (PatchProxy.isSupport(new Object[]{actorId, actorNewsItem, knbNavigator, isLast, isFirst}, this, changeQuickRedirect, 8076956)) {
            PatchProxy.accessDispatch(new Object[]{actorId, actorNewsItem, knbNavigator, isLast, isFirst}, this, changeQuickRedirect, 8076956);
            return;
        }

        // A null item hides the whole row.
        if (actorNewsItem == null) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);

        // INVISIBLE rather than GONE keeps the last row's space while hiding its trailing element;
        // the separator drawable also differs for the last row.
        if (isLast) {
            binding.secondBottomView.setVisibility(INVISIBLE);
            binding.separatorView.setBackgroundResource(R.drawable.eg);
        } else {
            binding.separatorView.setBackgroundResource(R.drawable.ef);
            binding.secondBottomView.setVisibility(VISIBLE);
        }
        binding.firstBottomView.setVisibility(VISIBLE);

        // The first row drops its bottom padding to 0; other rows get 20dp. Left, top and right
        // padding keep their current values.
        if (isFirst) {
            binding.thirdBottomView.setBackgroundResource(R.drawable.c7);
            binding.rowLayout.setPadding(binding.rowLayout.getPaddingLeft(), binding.rowLayout.getPaddingTop(),
                    binding.rowLayout.getPaddingRight(), 0);
        } else {
            binding.thirdBottomView.setBackgroundColor(getContext().getResources().getColor(R.color.jv));
            binding.rowLayout.setPadding(binding.rowLayout.getPaddingLeft(), binding.rowLayout.getPaddingTop(),
                    binding.rowLayout.getPaddingRight(), DensityUtils.dp2px(20));
        }

        binding.titleView.setText(actorNewsItem.title != null ? actorNewsItem.title : "");
        if (actorNewsItem.movie != null) {
            ActorNews.ActorNewsMovie news = actorNewsItem.movie;
            binding.imageLayout.setVisibility(VISIBLE);

            binding.imageView.setRadius(3);
            binding.imageView.setPlaceholderResId(R.drawable.ie).setErrorResId(R.drawable.alq);
            binding.imageView.setImageUrl(ImageUrlBuilder.buildDefaultImageUrl(news.avatar, 46, 64)).loadImage();

            binding.firstImageText.setText(news.name != null ? news.name : "");

            ActorDetailViewUtils.bindTagStyle(binding.fourthImageText, news.movieType, news.movieTypeDesc);

            binding.secondText.setText(news.categoryDesc != null ? news.categoryDesc : "");
            binding.secondImageText.setText(news.roleTypeDesc != null ? news.roleTypeDesc : "");
            binding.thirdImageText.setText(news.rt != null ? news.rt : "");
            // One value pair is shown: box office is preferred, and the wish count is used only
            // when box office is empty. Example: an empty mboxValue with wishNumValue set shows
            // the wish value and its unit in the k8 colour; both empty hides the pair.
            if (TextUtils.isEmpty(news.mboxValue) && TextUtils.isEmpty(news.wishNumValue)) {
                binding.fifthImageText.setVisibility(GONE);
                binding.sixthImageText.setVisibility(GONE);
            } else {
                binding.fifthImageText.setVisibility(VISIBLE);
                binding.sixthImageText.setVisibility(VISIBLE);
                if (!TextUtils.isEmpty(news.mboxValue)) {
                    binding.fifthImageText.setTextColor(getResources().getColor(R.color.jr));
                    binding.sixthImageText.setTextColor(getResources().getColor(R.color.jr));
                    binding.fifthImageText.setText(news.mboxValue);
                    binding.sixthImageText.setText(news.mboxValueUnit != null ? news.mboxValueUnit : "");
                } else {
                    binding.fifthImageText.setTextColor(getResources().getColor(R.color.k8));
                    binding.sixthImageText.setTextColor(getResources().getColor(R.color.k8));
                    binding.fifthImageText.setText(news.wishNumValue);
                    binding.sixthImageText.setText(news.wishNumValueUnit != null ? news.wishNumValueUnit : "");
                }
            }
            // Copies the URL into a local so the click lambda keeps this item's URL.
            String jurl = news.url;
            binding.imageLayout.setOnClickListener(view -> {
                onNewsClick(jurl, knbNavigator, actorId, view);
            });
        } else {
            // Without a movie, the card is hidden, its click handling removed and its texts
            // cleared, so a reused row cannot open or show the previous item's movie.
            binding.imageLayout.setVisibility(GONE);
            binding.imageLayout.setOnClickListener(null);
            binding.imageLayout.setClickable(false);
            binding.firstImageText.setText("");
            binding.secondText.setText("");
            binding.secondImageText.setText("");
            binding.thirdImageText.setText("");
            binding.fifthImageText.setVisibility(GONE);
            binding.sixthImageText.setVisibility(GONE);
        }

        binding.firstText.setText(actorNewsItem.newsTimeDesc != null ? actorNewsItem.newsTimeDesc : "");
    }

}
