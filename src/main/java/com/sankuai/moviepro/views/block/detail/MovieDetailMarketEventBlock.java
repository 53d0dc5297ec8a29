/*
 * Builds a vertical list of marketing-event rows followed by a fixed "more" row; a click on any
 * row logs a tracking event and opens a link. The constructors chain down to the three-argument
 * one, which sets viewStyle to 0 and calls initView. initView inflates the layout, caches
 * container, sets margin, padding and background, and hides the block. setData then clears
 * container and adds one row per Marketing from createMarketingView, followed by the more row, and
 * clicks reach onMarketingClick or onMoreClick. setViewStyle only changes which tracking ids
 * onMoreClick sends, and because that value is read at click time it may be set before or after
 * setData.
 */
package com.sankuai.moviepro.views.block.detail;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.model.entities.moviedetail.detail.Marketing;
import com.sankuai.moviepro.model.entities.wbmoviedetail.MovieDetailType;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.modules.knb.KnbNavigator;
import com.sankuai.moviepro.modules.knb.UrlHelper;
import com.sankuai.moviepro.utils.HeadLineUtils;
import com.sankuai.moviepro.views.customviews.textview.APTextView;
import com.sankuai.moviepro.views.customviews.textview.DrawableTextSpan;
import com.sankuai.moviepro.views.customviews.textview.DrarevelTypeface;
import com.sankuai.moviepro.views.customviews.textview.RichTextUtils;

import java.util.List;

import rx.functions.Func0;

public class MovieDetailMarketEventBlock extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    public LinearLayout container;
    public int viewStyle;

    public MovieDetailMarketEventBlock(Context context) {
        // The chained constructor does all the setup first; this check runs only after the chain
        // has finished and has no return, so it never skips setup.
        this(context, null);
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 14381944)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 14381944);
        }
    }

    public MovieDetailMarketEventBlock(Context context, @Nullable AttributeSet attributeSet) {
        this(context, attributeSet, 0);
        Object[] objArr = {context, attributeSet};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 5519306)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 5519306);
        }
    }

    public MovieDetailMarketEventBlock(Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Object[] objArr = {context, attributeSet, new Integer(defStyleAttr)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 1309910)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 1309910);
            return;
        }
        // viewStyle starts at 0, so onMoreClick sends the same tracking ids as a marketing row
        // until setViewStyle sets 3.
        this.viewStyle = 0;
        initView();
    }

    public void setViewStyle(@MovieDetailType.TYPE int viewStyle) {
        this.viewStyle = viewStyle;
    }

    private void onMarketingClick(long movieId, KnbNavigator knbNavigator, Marketing marketing, View view) {
        Object[] objArr = {new Long(movieId), knbNavigator, marketing, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 957699)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 957699);
            return;
        }
        // The click is recorded with movie_id before navigation. The link is marketing.url after
        // UrlHelper.replacePiaofangHost, the same rewrite onMoreClick applies to moreUrl.
        EventTracker.writeClickWithArgs("c_moviepro_x4p4flhs", "b_moviepro_i0nwtoo0_mc", "movie_id", movieId);
        knbNavigator.openLink(getContext(), UrlHelper.replacePiaofangHost(marketing.url));
    }

    private void onMoreClick(long movieId, KnbNavigator knbNavigator, String moreUrl, View view) {
        Object[] objArr = {new Long(movieId), knbNavigator, moreUrl, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 1230587)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 1230587);
            return;
        }
        // Only viewStyle 3 sends its own tracking ids; every other style logs the same ids as a
        // marketing row click.
        if (this.viewStyle == 3) {
            EventTracker.writeClickWithArgs("c_moviepro_wqcrnnzl", "b_moviepro_skgjs514_mc", "movie_id", movieId);
        } else {
            EventTracker.writeClickWithArgs("c_moviepro_x4p4flhs", "b_moviepro_i0nwtoo0_mc", "movie_id", movieId);
        }
        knbNavigator.openLink(getContext(), UrlHelper.replacePiaofangHost(moreUrl));
    }

    /**
     * rowCount is the total row count and index is this row's index; together they decide which separators
     * show.
     */
    public final View createMarketingView(KnbNavigator knbNavigator, long movieId, int rowCount, int index, Marketing marketing) {
        Object[] objArr = {knbNavigator, new Long(movieId), new Integer(rowCount), new Integer(index), marketing};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 526045)) {
            // A redirected call returns the dispatched value as the row view, and none of the
            // setup below runs.
            return (View) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 526045);
        }
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.yz, null);
        View rowBackground = inflate.findViewById(R.id.cc9);
        TextView dateInfoView = (TextView) inflate.findViewById(R.id.c0y);
        TextView dateView = (TextView) inflate.findViewById(R.id.c0x);
        View bottomSeparator = inflate.findViewById(R.id.c0w);
        View topSeparator = inflate.findViewById(R.id.cd0);
        dateInfoView.setTypeface(DrarevelTypeface.loadTypeface("maoyanheiti_regular.otf"));
        // Rows with hasRelease get drawable ek as their background, and the others get el.
        rowBackground.setBackground(marketing.hasRelease ? getContext().getResources().getDrawable(R.drawable.ek) : getContext().getResources().getDrawable(R.drawable.el));
        HeadLineUtils.setHtmlTextOrHide(marketing.marketingDateInfo, dateInfoView);
        HeadLineUtils.setHtmlTextOrHide(marketing.marketingDate, dateView);
        String tagPrefix = "";
        // A non-empty tag is wrapped in braces ahead of the title, so tag "A" and title "B" give
        // "{A}B"; an empty or null tag leaves just the title.
        if (!TextUtils.isEmpty(marketing.tag)) {
            tagPrefix = tagPrefix + "{" + marketing.tag + "}";
        }
        RichTextUtils.setRichText((APTextView) inflate.findViewById(R.id.c0v), tagPrefix + marketing.title, new Func0() {
            @Override
            public Object call() {
                // Each call builds a fresh span: 11sp text raised 1.5dp, on its own background.
                return DrawableTextSpan.DrawableTextSpanBuilder.create(MovieDetailMarketEventBlock.this.getContext()).setTextSize(DensityUtils.sp(11.0F)).setTextColor(MovieDetailMarketEventBlock.this.getResources().getColor(R.color.gm)).setRadius(1.5f).setDrawableRes(R.drawable.er).build();
            }
        });
        // The listener captures this row's marketing along with the shared movieId and navigator.
        inflate.setOnClickListener(clickedView -> onMarketingClick(movieId, knbNavigator, marketing, clickedView));
        // Separators: hidden for a single item, top one hidden for the first, bottom one hidden for the last
        if (rowCount == 1) {
            topSeparator.setVisibility(View.GONE);
            bottomSeparator.setVisibility(View.GONE);
        } else if (index == 0) {
            topSeparator.setVisibility(View.GONE);
        } else {
            topSeparator.setVisibility(View.VISIBLE);
            if (index == rowCount - 1) {
                bottomSeparator.setVisibility(View.GONE);
            }
        }
        return inflate;
    }

    public final void initView() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 13331391)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 13331391);
            return;
        }
        // The layout is inflated into this view, and container, the parent of every row, is looked
        // up once here.
        inflate(getContext(), R.layout.yy, this);
        this.container = (LinearLayout) findViewById(R.id.sn);
        // setBottomMargin swaps in new LinearLayout params, so full width and a 30dp bottom margin
        // apply from the start.
        setBottomMargin(30);
        setOrientation(LinearLayout.VERTICAL);
        setBackgroundColor(getResources().getColor(R.color.kw));
        int dp = DensityUtils.dp(15.0F);
        setPadding(dp, 0, dp, 0);
        // The block stays hidden until setData receives a non-empty list.
        setVisibility(View.GONE);
    }

    /**
     * moreUrl is the link opened by the "more" row. A null or empty list only hides the block and
     * leaves old rows in place.
     */
    public void setData(List<Marketing> list, long movieId, KnbNavigator knbNavigator, String moreUrl) {
        Object[] objArr = {list, new Long(movieId), knbNavigator, moreUrl};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 9369324)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 9369324);
        } else if (list == null || list.size() == 0) {
            setVisibility(View.GONE);
        } else {
            setVisibility(View.VISIBLE);
            // Clearing first means repeated calls replace the rows instead of adding to them.
            this.container.removeAllViews();
            for (int i = 0; i < list.size(); i++) {
                // rowCount is list.size(), which excludes the more row, so the last marketing row
                // still hides its bottom separator.
                this.container.addView(createMarketingView(knbNavigator, movieId, list.size(), i, list.get(i)));
            }
            // The more row is 40dp high with a 15dp gap above it, and it is added after every
            // marketing row.
            LinearLayout.MarginLayoutParams marginLayoutParams = new LinearLayout.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp(40.0F));
            marginLayoutParams.topMargin = DensityUtils.dp(15.0F);
            View inflate = View.inflate(getContext(), R.layout.u_, null);
            this.container.addView(inflate, marginLayoutParams);
            TextView textView = (TextView) inflate.findViewById(R.id.c6m);
            textView.setText(R.string.xx);
            // moreUrl and movieId are captured now and used only when the more row is clicked.
            inflate.setOnClickListener(clickedView -> onMoreClick(movieId, knbNavigator, moreUrl, clickedView));
        }
    }

    /**
     * marginDp is in dp. Replaces all layout params with full width and wrapped height.
     */
    public void setBottomMargin(int marginDp) {
        Object[] objArr = {new Integer(marginDp)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 143386)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 143386);
            return;
        }
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.bottomMargin = DensityUtils.dp(marginDp);
        setLayoutParams(layoutParams);
    }
}
