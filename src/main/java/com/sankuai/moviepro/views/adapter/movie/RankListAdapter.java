/*
 * Lists ranking records for one movie, one row per record. Each row shows a "NO."-prefixed peak
 * rank, the topic name, the time on chart and the crawl time, on alternating backgrounds, with
 * spacer views above the first row and below the last. Tapping any row only shows a toast pointing
 * to the share button and logs a click event tagged with the movie id and type given to the
 * constructor.
 */
package com.sankuai.moviepro.views.adapter.movie;

import com.sankuai.moviepro.common.utils.CustomTypefaceSpan;
import android.view.LayoutInflater;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.model.entities.movie.RankListInfo;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.ptrbase.adapter.PtrBaseAdapter;
import com.sankuai.moviepro.adapter.QuickViewHolder;
import com.sankuai.moviepro.views.customviews.textview.APTextView;
import com.sankuai.moviepro.views.customviews.textview.DrarevelTypeface;

public class RankListAdapter extends PtrBaseAdapter<RankListInfo> {
    /**
     * When a patch object is set here, each method's PatchProxy check routes the call to it and
     * returns in place of the body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public long movieId;
    public int movieType;

    public Context context;

    public RankListAdapter(Context context, long movieId, int movieType) {
        Object[] args = {context, new Long(movieId), new Integer(movieType)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 9155745)) {
            PatchProxy.accessDispatch(args, this, redirect, 9155745);
            return;
        }
        this.context = context;
        this.movieId = movieId;
        this.movieType = movieType;
    }

    private void showShareTip(View view) {
        Object[] args = {view};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 15017326)) {
            PatchProxy.accessDispatch(args, this, redirect, 15017326);
            return;
        }
        ToastUtils.show(view.getContext(), "点击右上角分享按钮，生成汇总长图");
        // Uses the movie id and type fixed at construction; this adapter has no setter for them.
        EventTracker.writeClickWithArgs("c_moviepro_fxa2dos4", "b_moviepro_70x0ajb8_mc", "movie_id", this.movieId, "movie_type", this.movieType);
    }

    @Override
    public void convertItem(QuickViewHolder quickViewHolder, RankListInfo rankListInfo, int position, int itemType) {
        Object[] args = {quickViewHolder, rankListInfo, new Integer(position), new Integer(itemType)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 16279920)) {
            PatchProxy.accessDispatch(args, this, redirect, 16279920);
            return;
        }
        // Even positions use kw and odd positions ka, the same parity colours as the hot-search
        // list.
        quickViewHolder.itemView.setBackgroundColor(ContextCompat.getColor(this.context, position % 2 == 0 ? R.color.kw : R.color.ka));
        View topView = quickViewHolder.getView(R.id.brk);
        View bottomView = quickViewHolder.getView(R.id.jk);
        // The empty check guards the size call. With 5 items, only position 4 gives size ==
        // position + 1 and shows the bottom spacer.
        boolean isLast = !ListUtils.isEmpty(getData()) && getData().size() == position + 1;
        // Visibility is set on every bind in both directions, because a recycled row may have
        // shown a spacer at an earlier position.
        topView.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        bottomView.setVisibility(isLast ? View.VISIBLE : View.GONE);
        SpannableStringBuilder rankText = new SpannableStringBuilder();
        rankText.append((CharSequence) "NO.");
        // Both spans are attached while the text is only "NO.", and flag 33 (exclusive at both
        // ends) keeps them from growing. The rank digits appended next therefore keep the view's
        // own font and size. Example: highRankNum 3 gives "NO.3", with only "NO." in the bold 11dp
        // style.
        rankText.setSpan(new CustomTypefaceSpan(DrarevelTypeface.loadTypeface("maoyanheiti_bold_noequal.otf")), 0, rankText.length(), 33);
        rankText.setSpan(new AbsoluteSizeSpan(11, true), 0, rankText.length(), 33);
        rankText.append((CharSequence) String.valueOf(rankListInfo.highRankNum));
        ((APTextView) quickViewHolder.getView(R.id.c3q)).setText(rankText);
        TextView titleView = (APTextView) quickViewHolder.getView(R.id.tv_title);
        TextView onLineTimeView = (APTextView) quickViewHolder.getView(R.id.c6g);
        TextView crawlTimeView = (APTextView) quickViewHolder.getView(R.id.c6f);
        titleView.setText(rankListInfo.topicName);
        onLineTimeView.setText(rankListInfo.onLineTime);
        crawlTimeView.setText(rankListInfo.crawlTime);
        // Every row gets the same handler, which ignores the item and shows a fixed hint.
        quickViewHolder.itemView.setOnClickListener(v -> showShareTip(v));
    }

    @Override
    public View createItemView(int viewType, ViewGroup viewGroup) {
        Object[] args = {new Integer(viewType), viewGroup};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // Passes the parent so the layout's root parameters are applied, but with attachToRoot
        // false, because RecyclerView attaches item views itself.
        return PatchProxy.isSupport(args, this, redirect, 15321014) ? (View) PatchProxy.accessDispatch(args, this, redirect, 15321014) : LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.a_r, viewGroup, false);
    }
}
