/*
 * Binds a RecyclerView list of real-time hot-search topics. Each row shows a rank, topic name,
 * rank change or peak, source logo and name, and a status text. setData swaps the list and the
 * action flag and refreshes every row. setMovieInfo only stores the movie id and type that the
 * click handlers attach to their tracking events, so it must run before any click for those values
 * to be non-zero. onBindViewHolder chooses between an off-chart look (peak rank, "已出榜" badge) and
 * an on-chart look (current rank, time, trend icon). When showAction is set, tapping a row opens
 * the topic screenshot, or shows a toast if there is none.
 */
package com.sankuai.moviepro.views.adapter.movie;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.TypefaceSpan2;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.FontUtils;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.model.entities.movie.PolyHotSearchRealTimeData;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.utils.HeadLineUtils;
import com.sankuai.moviepro.views.customviews.RoundImageView;
import com.sankuai.moviepro.views.customviews.textview.APTextView;

import java.util.List;

public class HotSearchAdapter extends RecyclerView.Adapter<HotSearchAdapter.HotSearchViewHolder> {
    /**
     * When a patch object is set here, each method's PatchProxy check routes the call to it and
     * returns its result in place of the body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Assigned by reference; getItemCount and onBindViewHolder read it directly with no null
     * check, so it must be non-null before the list is laid out.
     */
    public List<PolyHotSearchRealTimeData.HotSearchData> hotSearchList;
    /**
     * When false, rows have no click action and the action icon is hidden.
     */
    public boolean showAction;
    public Context context;
    public long movieId;
    public int movieType;

    public HotSearchAdapter(List<PolyHotSearchRealTimeData.HotSearchData> list, boolean showAction, Context context) {
        Object[] args = {list, Byte.valueOf(showAction ? (byte) 1 : (byte) 0), context};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 6977365)) {
            PatchProxy.accessDispatch(args, this, redirect, 6977365);
            return;
        }
        // Unlike setData, the constructor sends no change notification.
        this.hotSearchList = list;
        this.showAction = showAction;
        this.context = context;
    }

    public void setData(List<PolyHotSearchRealTimeData.HotSearchData> list, boolean showAction) {
        Object[] args = {list, Byte.valueOf(showAction ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 7698751)) {
            PatchProxy.accessDispatch(args, this, redirect, 7698751);
            return;
        }
        this.hotSearchList = list;
        this.showAction = showAction;
        // Rebinds every row, because both the list and the flag can change how every row looks and
        // reacts to taps.
        notifyDataSetChanged();
    }

    /**
     * Triggers no rebind; both values are read only when a row is clicked.
     */
    public void setMovieInfo(long movieId, int movieType) {
        Object[] args = {new Long(movieId), new Integer(movieType)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 15819671)) {
            PatchProxy.accessDispatch(args, this, redirect, 15819671);
            return;
        }
        this.movieId = movieId;
        this.movieType = movieType;
    }

    private void openTopicImage(PolyHotSearchRealTimeData.HotSearchData hotSearchData, View view) {
        Object[] args = {hotSearchData, view};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 5306884)) {
            PatchProxy.accessDispatch(args, this, redirect, 5306884);
            return;
        }
        // Uses the same event ids as showNoImageToast, so the tracked click is identical whether
        // or not the topic has a screenshot; only the follow-up action differs.
        EventTracker.writeClickWithArgs("c_moviepro_fxa2dos4", "b_moviepro_wc9iol0w_mc", "movie_id", this.movieId, "movie_type", this.movieType);
        HeadLineUtils.openGalleryWithDesc(this.context, hotSearchData.imageUrl, false, hotSearchData.timeMillis);
    }

    private void showNoImageToast(View view) {
        Object[] args = {view};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 1228692)) {
            PatchProxy.accessDispatch(args, this, redirect, 1228692);
            return;
        }
        EventTracker.writeClickWithArgs("c_moviepro_fxa2dos4", "b_moviepro_wc9iol0w_mc", "movie_id", this.movieId, "movie_type", this.movieType);
        ToastUtils.showWithDuration(this.context, "暂无热搜话题截图", 0);
    }

    public final void setRankText(int rank, boolean highlight, APTextView rankView) {
        Object[] args = {Integer.valueOf(rank), Byte.valueOf(highlight ? (byte) 1 : (byte) 0), rankView};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 9258190)) {
            PatchProxy.accessDispatch(args, this, redirect, 9258190);
            return;
        }
        // Example: rank 7 gives "NO.7", where indexes 0 to 3 cover "NO." and index 3 to the end
        // covers the digits.
        SpannableString spannableString = new SpannableString("NO." + rank);
        // The bold numeric font applies only to the digits, from index 3 onward.
        spannableString.setSpan(new TypefaceSpan2(FontUtils.getTypeface(this.context, "fonts/maoyanheiti_bold_noequal.otf")), 3, spannableString.length(), 18);
        // The "NO." prefix is drawn at 11 with the size taken as density-independent, while the
        // digits keep the view's own text size.
        spannableString.setSpan(new AbsoluteSizeSpan(11, true), 0, 3, 18);
        // Both calls in onBindViewHolder pass false, so rows get the #222222 color.
        if (highlight) {
            rankView.setTextColor(Color.parseColor("#EB0029"));
        } else {
            rankView.setTextColor(Color.parseColor("#222222"));
        }
        rankView.setText(spannableString);
    }

    @Override
    public void onBindViewHolder(@NonNull HotSearchViewHolder hotSearchViewHolder, int position) {
        Object[] args = {hotSearchViewHolder, new Integer(position)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 5380818)) {
            PatchProxy.accessDispatch(args, this, redirect, 5380818);
            return;
        }
        final PolyHotSearchRealTimeData.HotSearchData hotSearchData = this.hotSearchList.get(position);
        hotSearchViewHolder.topicNameView.setText(hotSearchData.topicName);
        boolean onLine = hotSearchData.onLine;
        // Alternates row backgrounds by position parity: even rows use kw, odd rows ka.
        if (position % 2 == 0) {
            hotSearchViewHolder.itemView.setBackgroundColor(this.context.getResources().getColor(R.color.kw));
        } else {
            hotSearchViewHolder.itemView.setBackgroundColor(this.context.getResources().getColor(R.color.ka));
        }
        // Off-chart topics show their highest rank, labelled "最高" in changeView, and a small
        // rounded badge in statusView.
        if (!onLine) {
            setRankText(hotSearchData.highRankNum, false, hotSearchViewHolder.rankNumView);
            hotSearchViewHolder.changeView.setText("最高");
            // Clears any trend icon left on a recycled view by an on-chart binding.
            hotSearchViewHolder.changeView.setCompoundDrawables(null, null, null, null);
            hotSearchViewHolder.changeView.setTextColor(this.context.getResources().getColor(R.color.i_));
            hotSearchViewHolder.statusView.setText("已出榜");
            hotSearchViewHolder.statusView.setTextColor(this.context.getResources().getColor(R.color.kw));
            hotSearchViewHolder.statusView.setTextSize(10.0f);
            // The on-chart branch resets the padding, text size and background set here, because
            // the same holder can be bound in either state.
            hotSearchViewHolder.statusView.setPadding(DensityUtils.dp2px((float) 2), 0, DensityUtils.dp2px((float) 2), 0);
            // A new rounded rectangle with a 2dp corner radius is built on each bind as the badge
            // background.
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setColor(this.context.getResources().getColor(R.color.h6));
            gradientDrawable.setCornerRadius((float) DensityUtils.dp2px((float) 2));
            hotSearchViewHolder.statusView.setBackground(gradientDrawable);
        } else {
            // On-chart topics show their current rank and the timestamp text, with the badge
            // padding and background removed.
            setRankText(hotSearchData.rankNum, false, hotSearchViewHolder.rankNumView);
            hotSearchViewHolder.statusView.setTextColor(this.context.getResources().getColor(R.color.hs));
            hotSearchViewHolder.statusView.setTextSize(11.0f);
            hotSearchViewHolder.statusView.setPadding(0, 0, 0, 0);
            hotSearchViewHolder.statusView.setBackground(null);
            hotSearchViewHolder.statusView.setText(hotSearchData.time);
            // topicState selects the trend display. 0 shows a 21x12dp icon with no text. 1 and 2
            // show changeRankNum beside a 6x12dp up or down icon, each in its own color. Any other
            // value clears both icon and text.
            int topicState = hotSearchData.topicState;
            if (topicState == 0) {
                Drawable drawable = this.context.getResources().getDrawable(R.drawable.ajc);
                // setCompoundDrawables uses the drawable's bounds as given, so the bounds are set
                // first; without them the icon would not be sized.
                drawable.setBounds(0, 0, DensityUtils.dp2px(21.0f), DensityUtils.dp2px(12.0f));
                hotSearchViewHolder.changeView.setCompoundDrawables(drawable, null, null, null);
                hotSearchViewHolder.changeView.setText("");
            } else if (topicState == 1) {
                hotSearchViewHolder.changeView.setText(Integer.toString(hotSearchData.changeRankNum));
                hotSearchViewHolder.changeView.setTextColor(this.context.getResources().getColor(R.color.b4));
                Drawable upDrawable = this.context.getResources().getDrawable(R.drawable.aav);
                upDrawable.setBounds(0, 0, DensityUtils.dp2px(6.0f), DensityUtils.dp2px(12.0f));
                hotSearchViewHolder.changeView.setCompoundDrawables(upDrawable, null, null, null);
            } else if (topicState == 2) {
                hotSearchViewHolder.changeView.setText(Integer.toString(hotSearchData.changeRankNum));
                hotSearchViewHolder.changeView.setTextColor(this.context.getResources().getColor(R.color.g3));
                Drawable downDrawable = this.context.getResources().getDrawable(R.drawable.aan);
                downDrawable.setBounds(0, 0, DensityUtils.dp2px(6.0f), DensityUtils.dp2px(12.0f));
                hotSearchViewHolder.changeView.setCompoundDrawables(downDrawable, null, null, null);
            } else {
                hotSearchViewHolder.changeView.setCompoundDrawables(null, null, null, null);
                hotSearchViewHolder.changeView.setText("");
            }
        }
        // A missing logo makes the view INVISIBLE rather than GONE, so the row keeps its space and
        // the other views stay where they are.
        if (!TextUtils.isEmpty(hotSearchData.rankSourceLogo)) {
            hotSearchViewHolder.sourceLogoView.setVisibility(View.VISIBLE);
            hotSearchViewHolder.sourceLogoView.setImageUrl(hotSearchData.rankSourceLogo).loadImage();
        } else {
            hotSearchViewHolder.sourceLogoView.setVisibility(View.INVISIBLE);
        }
        // The text is reset to empty rather than left alone, so a recycled row does not show the
        // source of its previous topic.
        if (!TextUtils.isEmpty(hotSearchData.rankSourceName)) {
            hotSearchViewHolder.sourceNameView.setText(hotSearchData.rankSourceName);
        } else {
            hotSearchViewHolder.sourceNameView.setText("");
        }
        // Each of the three paths below sets or clears the row's click listener, so a recycled row
        // never keeps the handler from its previous item.
        if (this.showAction) {
            hotSearchViewHolder.actionIcon.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(hotSearchData.imageUrl)) {
                hotSearchViewHolder.actionIcon.setImageResource(R.drawable.aez);
                // The lambda captures this row's data, so a tap opens this topic's image; the
                // return skips the hiding code at the end.
                hotSearchViewHolder.itemView.setOnClickListener(view -> openTopicImage(hotSearchData, view));
                return;
            }
            hotSearchViewHolder.actionIcon.setImageResource(R.drawable.af0);
            hotSearchViewHolder.itemView.setOnClickListener(view -> showNoImageToast(view));
            return;
        }
        hotSearchViewHolder.itemView.setOnClickListener(null);
        hotSearchViewHolder.actionIcon.setVisibility(View.INVISIBLE);
    }

    @Override
    @NonNull
    public HotSearchViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        Object[] args = {viewGroup, new Integer(viewType)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 3378304)) {
            return (HotSearchViewHolder) PatchProxy.accessDispatch(args, this, redirect, 3378304);
        }
        // Inflated with no parent, so the layout's own root parameters are not applied; full width
        // and a fixed 56dp height are set here instead.
        View view = View.inflate(viewGroup.getContext(), R.layout.pz, null);
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(56.0f)));
        return new HotSearchViewHolder(view);
    }

    @Override
    public int getItemCount() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // Reads the list without a null check, so hotSearchList must be set before the adapter is
        // attached.
        return PatchProxy.isSupport(args, this, redirect, 7833284) ? ((Integer) PatchProxy.accessDispatch(args, this, redirect, 7833284)).intValue() : this.hotSearchList.size();
    }

    /**
     * Holds the seven child views of a row, each found once when the holder is created, so a bind
     * does not search the view tree.
     */
    public static class HotSearchViewHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public APTextView changeView;
        public ImageView actionIcon;
        public APTextView rankNumView;
        public APTextView sourceNameView;
        public RoundImageView sourceLogoView;
        public APTextView statusView;
        public APTextView topicNameView;

        public HotSearchViewHolder(@NonNull View view) {
            // super(view) comes before the patch check because Java requires the superclass
            // constructor call first.
            super(view);
            Object[] args = {view};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            if (PatchProxy.isSupport(args, this, redirect, 14603273)) {
                PatchProxy.accessDispatch(args, this, redirect, 14603273);
                return;
            }
            this.rankNumView = (APTextView) view.findViewById(R.id.aza);
            this.topicNameView = (APTextView) view.findViewById(R.id.bs0);
            this.sourceLogoView = (RoundImageView) view.findViewById(R.id.aqh);
            this.sourceNameView = (APTextView) view.findViewById(R.id.bjs);
            this.statusView = (APTextView) view.findViewById(R.id.bo0);
            this.actionIcon = (ImageView) view.findViewById(R.id.aaa);
            this.changeView = (APTextView) view.findViewById(R.id.b9f);
        }
    }
}
