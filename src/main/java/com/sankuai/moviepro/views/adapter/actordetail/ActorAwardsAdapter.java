/*
 * Renders an actor's award list with one row per award item, where consecutive items of the same
 * festival share one festival block shown only on the first of them. convertItem fills each
 * recycled row: the festival block (icon, name, award and nomination counts), the cover, the award
 * line, the movie line and the role description. Any part whose data is empty is hidden. Tapping a
 * row opens the item's jump link through KnbNavigator, but only when the item has a positive movie
 * id and a non-empty link.
 */
package com.sankuai.moviepro.views.adapter.actordetail;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.adapter.QuickViewHolder;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.model.entities.actordetail.ActorAwards;
import com.sankuai.moviepro.modules.knb.KnbNavigator;
import com.sankuai.moviepro.ptrbase.adapter.PtrBaseAdapter;
import com.sankuai.moviepro.views.customviews.RoundImageView;
import com.sankuai.moviepro.views.customviews.textview.APTextView;

public class ActorAwardsAdapter extends PtrBaseAdapter<ActorAwards.Item> {

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void convertItem(QuickViewHolder quickViewHolder, ActorAwards.Item data, int position, int itemType) {
        if (PatchProxy.isSupport(new Object[]{quickViewHolder, data, new Integer(position), new Integer(itemType)}, this, changeQuickRedirect, 7505515)) {
            PatchProxy.accessDispatch(new Object[]{quickViewHolder, data, new Integer(position), new Integer(itemType)}, this, changeQuickRedirect, 7505515);
            return;
        }

        // 与上一项同属一个节日时不再重复展示节日信息
        boolean showFestival = !(position != 0 && data.festivalValue == getData().get(position - 1).festivalValue);

        //节日信息展示
        if (!showFestival) {
            quickViewHolder.getView(R.id.pg).setVisibility(View.GONE);
        } else {
            ConstraintLayout layoutRoot = quickViewHolder.getView(R.id.pg);
            layoutRoot.setVisibility(View.VISIBLE);

            // The first block sits 15dp from the top; later blocks get 30dp to separate them from
            // the previous group.
            int layoutTop = position == 0 ? 15 : 30;
            int layoutBottom = 5;
            layoutRoot.setPadding(0, DensityUtils.dpToPx(layoutTop), 0,
                    DensityUtils.dpToPx(layoutBottom));

            //节日图标
            RoundImageView ivFestival = quickViewHolder.getView(R.id.adz);
            ivFestival.setRadius(2).setImageUrl(data.icon).loadImage();

            //节日名称
            APTextView tvFestivalName = quickViewHolder.getView(R.id.bye);
            tvFestivalName.setText(data.festivalName);

            //节日下获奖/提名数量展示
            APTextView tvFestivalMovieCount = quickViewHolder.getView(R.id.bua);
            tvFestivalMovieCount.setTypeface("maoyanheiti_regular.otf");
            // Each part appears only when its count is positive, and the separator only when both
            // are: 2 awards and 3 nominations give "2项获奖 / 3项提名", 0 and 3 give "3项提名", and 0 and 0
            // give an empty string.
            String countSumStr = (data.awardCount > 0 ? "" + data.awardCount + "项获奖" : "") +
                    (data.awardCount > 0 && data.nominationCount > 0 ? " / " : "") +
                    (data.nominationCount > 0 ? "" + data.nominationCount + "项提名" : "");

            tvFestivalMovieCount.setText(countSumStr);
        }

        //奖项影片封面
        RoundImageView ivAwardCover = quickViewHolder.getView(R.id.aez);
        if (TextUtils.isEmpty(data.img)) {
            ivAwardCover.setVisibility(View.GONE);
        } else {
            // Set back to VISIBLE because a recycled row may have hidden the cover for an earlier
            // item.
            ivAwardCover.setVisibility(View.VISIBLE);
            ivAwardCover.setRadius(3).setImageUrl(data.img).loadImage();
        }

        //点击打开跳转链接
        quickViewHolder.getView(R.id.pa).setOnClickListener(v -> openProJumpUrl(data, v));

        //奖项信息展示
        String awardStr = (data.sessionNum > 0 ? "第" + data.sessionNum + "届-" : "") +
                (TextUtils.isEmpty(data.award) ? "" : data.award);
        // awardStr puts "第", the session number and "届-" before the award only when sessionNum is
        // positive; a session of 0 leaves just the award text, or an empty line if that is empty
        // too.
        APTextView tvAward = quickViewHolder.getView(R.id.bu6);
        tvAward.setText(awardStr);
        // The same 2dp top and bottom padding is applied to the award, movie and description
        // lines.
        int vPadding = 2;
        tvAward.setPadding(0, DensityUtils.dpToPx(vPadding), 0, DensityUtils.dpToPx(vPadding));

        //影片信息展示
        if (TextUtils.isEmpty(data.movieName)) {
            quickViewHolder.setVisible(R.id.bu4, false);
        } else {
            quickViewHolder.setVisible(R.id.bu4, true);
            // The title is wrapped in 《》, and when pubYear is empty only the title remains;
            // otherwise the year is followed by 年上映.
            String movieStr = (TextUtils.isEmpty(data.movieName) ? "" : "《" + data.movieName + "》") +
                    (TextUtils.isEmpty(data.pubYear) ? "" : data.pubYear + "年上映");
            APTextView tvMovie = quickViewHolder.getView(R.id.bu4);
            tvMovie.setText(movieStr);
            tvMovie.setPadding(0, DensityUtils.dpToPx(vPadding), 0, DensityUtils.dpToPx(vPadding));
        }

        //描述展示
        if (TextUtils.isEmpty(data.desc)) {
            quickViewHolder.setVisible(R.id.bu5, false);
        } else {
            quickViewHolder.setVisible(R.id.bu5, true);
            String desStr = "饰：" + data.desc;
            ((APTextView) quickViewHolder.getView(R.id.bu5)).setText(desStr);
            ((APTextView) quickViewHolder.getView(R.id.bu5)).setPadding(0, DensityUtils.dpToPx(vPadding), 0, DensityUtils.dpToPx(vPadding));
        }
    }

    private void openProJumpUrl(ActorAwards.Item item, View view) {
        if (PatchProxy.isSupport(new Object[]{item, view}, this, changeQuickRedirect, 10118916)) {
            PatchProxy.accessDispatch(new Object[]{item, view}, this, changeQuickRedirect, 10118916);
            return;
        }
        // Items without a positive movie id do nothing on click, even if they carry a link.
        if (item.movieId <= 0) {
            return;
        }
        if (!TextUtils.isEmpty(item.proJumpUrl))
            KnbNavigator.getInstance().openLink(mContext, item.proJumpUrl);
    }

    @Override
    public View createItemView(int viewType, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{new Integer(viewType), viewGroup}, this, changeQuickRedirect, 10926902)) {
            return (View) PatchProxy.accessDispatch(new Object[]{new Integer(viewType), viewGroup}, this, changeQuickRedirect, 10926902);
        }
        // Every viewType inflates the same layout.
        return mLayoutInflater.inflate(R.layout.d3, viewGroup, false);
    }
}
