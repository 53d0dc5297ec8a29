/*
 * Builds a movie-detail card that lists hot-search topics currently on the rank. bindRankData
 * inflates the layout into this view, fills an optional ViewFlipper carousel from rotationList,
 * and fills a non-scrolling RecyclerView from realList. That list shows five rows plus a toggle
 * when there are more entries. Click handlers on the help icon, tip icon, carousel and toggle
 * route back into the private methods here, and most of them log an EventTracker event. The fields
 * rotationLayout, upDownArrow and rankAdapter are assigned during binding and read later by
 * setupRotation, toggleExpand and setRightDrawableParms, so those need bindRankData to have run
 * first, while expand tracks whether the full list is shown.
 */
package com.sankuai.moviepro.views.block.moviedetail.topicsummary;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.TypefaceSpan2;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.FontUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.model.entities.movie.PolyHotSearchRealTimeData;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.modules.knb.KnbNavigator;
import com.sankuai.moviepro.utils.HeadLineUtils;
import com.sankuai.moviepro.utils.MovieProUtils;
import com.sankuai.moviepro.views.adapter.movie.HotSearchAdapter;
import com.sankuai.moviepro.views.customviews.textview.APTextView;

import java.util.List;

import rx.functions.Action1;

public class HotSearchRankBlock extends ConstraintLayout {
    /**
     * Hook read by each PatchProxy.isSupport check in the class; when a check returns true the
     * call goes to PatchProxy.accessDispatch and the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Carousel container found in bindRankData; setupRotation looks up its ViewFlipper and sets
     * its click listener, so it must be assigned before setupRotation runs.
     */
    public View rotationLayout;
    public TextView titleTextView;
    public ImageView helpIconView;
    /**
     * Toggle label, assigned only when realList is non-empty, so toggleExpand and
     * setRightDrawableParms depend on that branch of bindRankData having run.
     */
    public APTextView upDownArrow;
    /**
     * Adapter for the rank list; toggleExpand switches its data between the first five entries and
     * the whole list.
     */
    public HotSearchAdapter rankAdapter;
    /**
     * Optional hook run with the bound view on each collapse; when null it is skipped.
     */
    public Action1 callBack;
    /**
     * True while every entry of realList is shown; it starts false, so the first toggle click
     * expands.
     */
    public boolean expand;

    public HotSearchRankBlock(@NonNull Context context) {
        super(context);
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 16729876)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 16729876);
        } else {
            this.expand = false;
        }
    }

    /**
     * Reached from the help icon through RankClickListener and dispatchTopicClick, with
     * bindRankData's shareUrl as url; a null or empty url does nothing, with no logging and no
     * navigation.
     */
    private void onTopicClick(String url, long movieId, int movieType, KnbNavigator knbNavigator, View view) {
        Object[] objArr = {url, new Long(movieId), new Integer(movieType), knbNavigator, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 5418522)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 5418522);
        } else if (!TextUtils.isEmpty(url)) {
            EventTracker.logEvent("c_moviepro_fxa2dos4", "b_moviepro_853asrm6_mc", "movie_id", movieId, "movie_type", movieType);
            knbNavigator.openUrl(getContext(), url);
        }
    }

    /**
     * Passes the tip icon and the bound view to MovieProUtils.showPopupWithOffset along with a
     * fixed text, then logs the click with the movie id and type.
     */
    private void showRankTip(ImageView imageView, View view, long movieId, int movieType, View clickedView) {
        Object[] objArr = {imageView, view, new Long(movieId), new Integer(movieType), clickedView};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 11663764)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 11663764);
            return;
        }
        MovieProUtils.showPopupWithOffset(getContext(), imageView, view, "监控今日0-24点内上榜热搜及热搜排名变化", false, 1, true);
        EventTracker.logEvent("c_moviepro_fxa2dos4", "b_moviepro_o3hc8sh4_mc", "movie_id", movieId, "movie_type", movieType);
    }

    /**
     * Switches between collapsed (first five rows) and expanded (all rows), updating the label
     * text, the arrow drawable and expand. list and hiddenCount are the values captured when
     * bindRankData set the toggle listener, so each bind carries its own copies.
     */
    private void toggleExpand(View boundView, int hiddenCount, List list, PolyHotSearchRealTimeData.RankData rankData, long movieId, int movieType, View clickedView) {
        Object[] objArr = {boundView, new Integer(hiddenCount), list, rankData, new Long(movieId), new Integer(movieType), clickedView};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 13352083)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 13352083);
            return;
        }
        Drawable drawable = null;
        // Collapsing runs the callback first, with the view that bindRankData returned, and then
        // restores five rows. hiddenCount is fixed at bind time; for example, 8 topics give
        // "展开更多3项".
        if (this.expand) {
            Action1 action1 = this.callBack;
            if (action1 != null) {
                action1.call(boundView);
            }
            this.expand = false;
            this.upDownArrow.setText("展开更多" + hiddenCount + "项");
            // subList(0, 5) cannot go out of range here, because the toggle listener is only set
            // when the list had more than five entries.
            this.rankAdapter.setData(list.subList(0, 5), rankData.canPreviewImage);
            drawable = getResources().getDrawable(R.drawable.x2);
            EventTracker.logEvent("c_moviepro_fxa2dos4", "b_moviepro_5x6xtw0k_mc", "movie_id", movieId, "movie_type", movieType);
        } else {
            EventTracker.logEvent("c_moviepro_fxa2dos4", "b_moviepro_2ozmiu2m_mc", "movie_id", movieId, "movie_type", movieType);
            this.expand = true;
            this.upDownArrow.setText("收起");
            this.rankAdapter.setData(list, rankData.canPreviewImage);
            drawable = getResources().getDrawable(R.drawable.aay);
        }
        // Both branches assign a drawable, so setRightDrawableParms never receives null from here.
        setRightDrawableParms(drawable);
    }

    /**
     * Gets the entry at the flipper's displayed index from the same list the pages were built
     * from, so page i maps to list item i. When previews are off a tap does nothing, not even
     * logging. A null entry skips the gallery but the click is still logged, and an empty imageUrl
     * shows a toast instead of the gallery.
     */
    private void onRotationClick(boolean canPreviewImage, List list, ViewFlipper viewFlipper, long movieId, View view) {
        Object[] objArr = {new Byte(canPreviewImage ? (byte) 1 : (byte) 0), list, viewFlipper, new Long(movieId), view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 14368296)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 14368296);
        } else if (canPreviewImage) {
            PolyHotSearchRealTimeData.HotSearchData hotSearchData = (PolyHotSearchRealTimeData.HotSearchData) list.get(viewFlipper.getDisplayedChild());
            if (hotSearchData != null) {
                if (TextUtils.isEmpty(hotSearchData.imageUrl)) {
                    ToastUtils.showToast(getContext(), "暂无热搜话题截图", 0);
                } else {
                    HeadLineUtils.openGalleryWithDesc(getContext(), hotSearchData.imageUrl, false, hotSearchData.timeMillis);
                }
            }
            EventTracker.logEvent("c_moviepro_fxa2dos4", "b_moviepro_jhanjnem_mc", "movie_id", movieId);
        }
    }

    /**
     * Sizes the arrow to 6 x 6 dp, because setCompoundDrawables draws with the bounds already set,
     * then places it right of the label with 2.5 dp padding; the drawable must be non-null since
     * setBounds is called on it.
     */
    private void setRightDrawableParms(Drawable drawable) {
        Object[] objArr = {drawable};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 2030314)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 2030314);
            return;
        }
        drawable.setBounds(0, 0, DensityUtils.dp2px(6.0f), DensityUtils.dp2px(6.0f));
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) this.upDownArrow.getLayoutParams();
        this.upDownArrow.setLayoutParams(layoutParams);
        this.upDownArrow.setCompoundDrawablePadding(DensityUtils.dp2px(2.5f));
        this.upDownArrow.setCompoundDrawables(null, null, drawable, null);
    }

    /**
     * Returns null without inflating anything when rankData is missing. Otherwise it returns the
     * inflated view, which is also the view later passed to the callback on collapse.
     */
    public View bindRankData(final PolyHotSearchRealTimeData polyHotSearchRealTimeData, String shareUrl, final long movieId, int followeeType, final int movieType, final KnbNavigator knbNavigator) {
        Object[] objArr = {polyHotSearchRealTimeData, shareUrl, new Long(movieId), new Integer(followeeType), new Integer(movieType), knbNavigator};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 16582371)) {
            return (View) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 16582371);
        }
        final PolyHotSearchRealTimeData.RankData rankData = polyHotSearchRealTimeData.rankData;
        if (rankData == null) {
            return null;
        }
        // inflate with this as root attaches the layout to this block and returns this block
        // itself; each further call adds another copy of the layout.
        final View inflate = LayoutInflater.from(getContext()).inflate(R.layout.m_, this);
        this.rotationLayout = inflate.findViewById(R.id.ay_);
        View findViewById = inflate.findViewById(R.id.y8);
        // With no rotation entries the carousel is hidden and setupRotation is not called.
        if (ListUtils.isEmpty(rankData.rotationList)) {
            this.rotationLayout.setVisibility(View.GONE);
        } else {
            this.rotationLayout.setVisibility(View.VISIBLE);
            setupRotation(rankData.rotationList, rankData.canPreviewImage, movieId);
        }
        this.titleTextView = (TextView) inflate.findViewById(R.id.bs0);
        this.helpIconView = (ImageView) inflate.findViewById(R.id.brz);
        // The help icon opens shareUrl through RankClickListener when tapped.
        this.helpIconView.setOnClickListener(new RankClickListener(this, shareUrl, movieId, movieType, knbNavigator));
        this.titleTextView.setText(Html.fromHtml("实时在榜话题".replaceAll("<red>", "<font color='#eb0029'>").replaceAll("</red>", "</font>")));
        final ImageView imageView = (ImageView) inflate.findViewById(R.id.bo4);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                HotSearchRankBlock.this.showRankTip(imageView, inflate, movieId, movieType, view);
            }
        });
        TextView bottomDesc = (TextView) inflate.findViewById(R.id.a16);
        // An empty real list with withinSomeDays set shows only bottomDesc, hiding the y8 view and
        // the help icon; no list is bound and upDownArrow stays unassigned.
        if (ListUtils.isEmpty(rankData.realList) && rankData.withinSomeDays) {
            findViewById.setVisibility(View.GONE);
            bottomDesc.setVisibility(View.VISIBLE);
            this.helpIconView.setVisibility(View.GONE);
        } else {
            // The y8 view shows only when there is no carousel above.
            if (ListUtils.isEmpty(rankData.rotationList)) {
                findViewById.setVisibility(View.VISIBLE);
            } else {
                findViewById.setVisibility(View.GONE);
            }
            this.helpIconView.setVisibility(View.VISIBLE);
            bottomDesc.setVisibility(View.GONE);
            // An empty real list without withinSomeDays returns here with the list section
            // unbound, leaving upDownArrow and rankAdapter unset.
            if (ListUtils.isEmpty(rankData.realList)) {
                return inflate;
            }
            this.upDownArrow = (APTextView) inflate.findViewById(R.id.y2);
            RecyclerView recyclerView = (RecyclerView) inflate.findViewById(R.id.bry);
            ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
            // The list gets a 0.5 dp top margin when no carousel sits above it, and none
            // otherwise.
            if (ListUtils.isEmpty(rankData.rotationList)) {
                ((ViewGroup.MarginLayoutParams) layoutParams).topMargin = DensityUtils.dp2px(0.5f);
            } else {
                ((ViewGroup.MarginLayoutParams) layoutParams).topMargin = 0;
            }
            recyclerView.setLayoutParams(layoutParams);
            // Vertical scrolling is turned off so the list does not scroll on its own; every bound
            // row is laid out.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext()) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(linearLayoutManager);
            final List<PolyHotSearchRealTimeData.HotSearchData> list = rankData.realList;
            // Only the first five entries are shown until the list is expanded
            if (list.size() > 5) {
                this.rankAdapter = new HotSearchAdapter(list.subList(0, 5), rankData.canPreviewImage, getContext());
                this.rankAdapter.setMovieInfo(movieId, movieType);
                recyclerView.setAdapter(this.rankAdapter);
                this.upDownArrow.setVisibility(View.VISIBLE);
                // Fixed for the listener: for example, 12 entries give 12 - 5 = 7 and the label
                // "展开更多7项".
                final int size = list.size() - 5;
                this.upDownArrow.setText("展开更多" + size + "项");
                setRightDrawableParms(getResources().getDrawable(R.drawable.x2));
                this.upDownArrow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        HotSearchRankBlock.this.toggleExpand(inflate, size, list, rankData, movieId, movieType, view);
                    }
                });
            } else {
                // With five or fewer entries all rows show, the toggle is hidden, and expand is
                // left unchanged.
                this.rankAdapter = new HotSearchAdapter(list, rankData.canPreviewImage, getContext());
                this.rankAdapter.setMovieInfo(movieId, movieType);
                recyclerView.setAdapter(this.rankAdapter);
                this.upDownArrow.setVisibility(View.GONE);
            }
        }
        return inflate;
    }

    /**
     * Inflates one page per entry into the flipper, showing the rank and topic name, and the
     * source and time only when they are non-empty, so otherwise the layout's own text stays. When
     * previews are allowed, the icon differs by whether imageUrl is present. Calling this again
     * appends more pages to the same flipper.
     */
    public final void setupRotation(List<PolyHotSearchRealTimeData.HotSearchData> list, boolean canPreviewImage, final long movieId) {
        Object[] objArr = {list, new Byte(canPreviewImage ? (byte) 1 : (byte) 0), new Long(movieId)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 7509498)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 7509498);
            return;
        }
        final ViewFlipper viewFlipper = (ViewFlipper) this.rotationLayout.findViewById(R.id.so);
        for (PolyHotSearchRealTimeData.HotSearchData hotSearchData : list) {
            View inflate = LayoutInflater.from(getContext()).inflate(R.layout.pz, (ViewGroup) viewFlipper, false);
            inflate.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            ImageView imageView = (ImageView) inflate.findViewById(R.id.aaa);
            // Carousel ranks are always drawn highlighted.
            setRankNumber(hotSearchData.highRankNum, true, (APTextView) inflate.findViewById(R.id.aza));
            ((APTextView) inflate.findViewById(R.id.bs0)).setText(hotSearchData.topicName);
            if (!TextUtils.isEmpty(hotSearchData.rankSourceName)) {
                ((APTextView) inflate.findViewById(R.id.bjs)).setText(hotSearchData.rankSourceName);
            }
            if (!TextUtils.isEmpty(hotSearchData.time)) {
                ((APTextView) inflate.findViewById(R.id.bo0)).setText(hotSearchData.time);
            }
            if (canPreviewImage) {
                if (!TextUtils.isEmpty(hotSearchData.imageUrl)) {
                    imageView.setImageResource(R.drawable.aez);
                } else {
                    imageView.setImageResource(R.drawable.af0);
                }
            }
            viewFlipper.addView(inflate);
        }
        // Final copies captured by the click listener below.
        final boolean canPreview = canPreviewImage;
        final List rotationList = list;
        this.rotationLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                HotSearchRankBlock.this.onRotationClick(canPreview, rotationList, viewFlipper, movieId, view);
            }
        });
        // Automatic flipping starts only with two or more pages; a single page stays still.
        if (list.size() > 1) {
            viewFlipper.startFlipping();
        }
    }

    /**
     * Builds "NO." plus the rank. The first three characters get an 11 dip size and the rest get
     * the bundled bold font. For example, 12 gives "NO.12" with "NO." small and "12" in the font,
     * and -3 gives "NO.-3" with the font on "-3". Text is red when highlight is true and dark gray
     * otherwise.
     */
    public final void setRankNumber(int rank, boolean highlight, APTextView textView) {
        Object[] objArr = {new Integer(rank), new Byte(highlight ? (byte) 1 : (byte) 0), textView};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 3776366)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 3776366);
            return;
        }
        String rankText = "NO." + rank;
        SpannableString spannableString = new SpannableString(rankText);
        spannableString.setSpan(new TypefaceSpan2(FontUtils.loadTypeface(getContext(), "fonts/maoyanheiti_bold_noequal.otf")), 3, rankText.length(), 18);
        spannableString.setSpan(new AbsoluteSizeSpan(11, true), 0, 3, 18);
        if (highlight) {
            textView.setTextColor(Color.parseColor("#EB0029"));
        } else {
            textView.setTextColor(Color.parseColor("#222222"));
        }
        textView.setText(spannableString);
    }

    /**
     * Set this before the user can collapse the list; passing null removes the hook.
     */
    public void setCallBack(Action1<View> action1) {
        this.callBack = action1;
    }

    /**
     * Static bridge that lets RankClickListener, a separate class, reach the private onTopicClick.
     */
    public static void dispatchTopicClick(HotSearchRankBlock hotSearchRankBlock, String url, long movieId, int movieType, KnbNavigator knbNavigator, View view) {
        hotSearchRankBlock.onTopicClick(url, movieId, movieType, knbNavigator, view);
    }
}
