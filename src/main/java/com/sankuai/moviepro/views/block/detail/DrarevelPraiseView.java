/*
 * Renders the wish-to-watch block of a detail page: a total wish count with its unit, an optional
 * score line, a viewer-profile line, a rank badge, and counters for today's new wishes and the
 * single-day peak. createContentView inflates the layout and caches its child views in fields that
 * the bind methods later write to. bindData fills the block from a PublicPraise, then calls
 * bindRank, animateTodayWish and bindSummitWish in that order. setWebMovieData is a reduced path
 * for a DrarevelPraise that shows only the count and the rank. The last today-new count is kept as
 * the tag of todayNewText, so a later refresh can animate just the difference.
 */
package com.sankuai.moviepro.views.block.detail;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.AnimUtils;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.model.entities.moviedetail.headerinfo.PublicPraise;
import com.sankuai.moviepro.model.entities.netcasting.wbdetail.headerinfo.DrarevelPraise;
import com.sankuai.moviepro.model.entities.netcasting.wbdetail.headerinfo.Rank;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.modules.knb.KnbNavigator;
import com.sankuai.moviepro.utils.HeadLineUtils;
import com.sankuai.moviepro.utils.NumberAnimator;
import com.sankuai.moviepro.views.customviews.textview.APTextView;
import com.sankuai.moviepro.views.customviews.textview.DrarevelTypeface;
import com.sankuai.moviepro.views.customviews.textview.StyledText;

import java.text.MessageFormat;

public class DrarevelPraiseView extends DetailBlockView {

    public TextView wishNumText;           //想看人数
    public TextView wishUnitText;          //单位：想看
    public TextView genderInfoText;        //想看画像
    public LinearLayout rankLayout;        //排名父view
    public TextView rankText;              //排名
    public TextView rankNameText;          //排名名称

    //导航器
    public KnbNavigator jumpHandler;
    public int nextAnimationData;
    public ViewGroup contentLayout;
    /**
     * Style for the today-new counter. It is rebuilt on every bindData and read by animateTodayNew
     * and, after a delay, by animateCount, so it must be assigned before those calls run.
     */
    public StyledText textStyle;

    public RelativeLayout rankParentLayout;   // 排名 RelativeLayout
    public APTextView todayWishNumView;        // 今日新增想看
    public APTextView summitWishView;          // 单日峰值
    public TextView todayNewText;              // 今日新增
    /**
     * Passed with a per-method id to PatchProxy.isSupport at the top of most methods. When that
     * returns true, the call goes through PatchProxy.accessDispatch and the method's own body is
     * skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    // 以数字滚动动画展示文本
    private void animateCount(APTextView apTextView, float initialValue, int finalValue, String unit) {
        if (PatchProxy.isSupport(new Object[]{apTextView, new Float(initialValue), new Integer(finalValue), unit}, this, changeQuickRedirect, 10256048)) {
            PatchProxy.accessDispatch(new Object[]{apTextView, new Float(initialValue), new Integer(finalValue), unit}, this, changeQuickRedirect, 10256048);
            return;
        }
        if (apTextView != null) {
            // A null view is ignored. The int target is converted to a float by way of its decimal
            // string, and the unit is a MessageFormat pattern such as "今日新增 {0}" that receives the
            // formatted number.
            NumberAnimator.createNumberAnimator(apTextView, initialValue, Float.parseFloat(String.valueOf(finalValue)), 250, "#", unit, textStyle);
        }

    }
    @Override
    public View createContentView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 1308623)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 1308623);
        }
        // Inflated with a null root, so nothing is attached here. bindData, bindRank and the
        // counter methods dereference the fields found below, so they rely on this method having
        // run first.
        View contentView = FrameLayout.inflate(getContext(), R.layout.z7, null);
        contentLayout = contentView.findViewById(R.id.aoo);

        wishNumText = contentView.findViewById(R.id.c1v);
        wishUnitText = contentView.findViewById(R.id.c1w);
        todayWishNumView = contentView.findViewById(R.id.c1r);
        summitWishView = contentView.findViewById(R.id.c1f);

        rankLayout = contentView.findViewById(R.id.alh);
        rankText = contentView.findViewById(R.id.bvd);
        rankNameText = contentView.findViewById(R.id.bvc);
        genderInfoText = contentView.findViewById(R.id.bun);

        rankParentLayout = contentView.findViewById(R.id.bcx);
        todayNewText = contentView.findViewById(R.id.bbj);

        return contentView;
    }

    public DrarevelPraiseView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, 16690883)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, 16690883);
            return;
        }
    }

    public void addContent(View contentView) {
        if (PatchProxy.isSupport(new Object[]{contentView}, this, changeQuickRedirect, 12998791)) {
            PatchProxy.accessDispatch(new Object[]{contentView}, this, changeQuickRedirect, 12998791);
            return;
        }
        // Views already marked GONE are not added to contentLayout, which createContentView must
        // have set.
        if (contentView.getVisibility() == GONE) {
            return;
        }
        contentLayout.addView(contentView);
    }

    //隐藏想看画像和提示图标
    public DrarevelPraiseView hideExtras() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 2316270)) {
            return (DrarevelPraiseView) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 2316270);
        }
        // Hides the profile line and the base class's indicatorIcon, then returns this so the call
        // can be chained.
        genderInfoText.setVisibility(GONE);
        indicatorIcon.setVisibility(GONE);
        return this;
    }

    /**
     * Null data hides the whole block. Otherwise the header, score line, indicator, wish count,
     * profile line and rank are filled in order, textStyle is rebuilt, and both counters are
     * started. animType is handed to both counters, where 2 shows final values without animating.
     */
    public void bindData(long movieId, PublicPraise data, KnbNavigator jumpHandler, int animType) {
        if (PatchProxy.isSupport(new Object[]{new Long(movieId), data, jumpHandler, new Integer(animType)}, this, changeQuickRedirect, 8870568)) {
            PatchProxy.accessDispatch(new Object[]{new Long(movieId), data, jumpHandler, new Integer(animType)}, this, changeQuickRedirect, 8870568);
            return;
        }
        if (data == null) {
            setVisibility(GONE);
            return;
        }
        this.jumpHandler = jumpHandler;
        setVisibility(View.VISIBLE);
        setTitle("猫眼想看")
                .setAvatarResource(R.drawable.ah5);
        setHeaderHeight(39);
        // The pre-screening score line appears only when the score is neither empty nor zero and
        // type is 0. In every other case the content text is cleared through setContent("").
        if (!HeadLineUtils.isEmptyOrZero(data.score) && data.type == 0) {
            StyledText builder;
            builder = new StyledText.StyledTextBuilder()
                    .setTextSize(5)
                    .setTypeface(DrarevelTypeface.loadTypeface("maoyanheiti_light.otf"))
                    .setTextColor(5 + String.valueOf(data.score).length())
                    .build();
            contentView.setTextWithSpan("点映评分：" + data.score, builder);
            contentView.setVisibility(VISIBLE);
            contentView.setTextColor(getResources().getColor(R.color.ko));
            indicatorIcon.setVisibility(VISIBLE);
        } else {
            setContent("");
        }
        // This check runs after the score branch, so it decides the icon's final state. With a
        // score but a status other than 4, the icon set visible above ends up INVISIBLE.
        if (data.publicPraiseStatus == 4) {
            indicatorIcon.setVisibility(VISIBLE);
        } else {
            indicatorIcon.setVisibility(View.INVISIBLE);
        }
        // When the movie is rescheduled with status 4 or 5, the line becomes the ticketing score
        // plus comment count. For example, score "8.5" and commentCountDesc "1200" give "猫眼购票评分8.5
        // 1200人评". With only a count the text starts with the two spaces, and with neither value
        // nothing changes.
        if (data.movieRescheduling && (data.publicPraiseStatus == 4 || data.publicPraiseStatus == 5)) {
            String wishText = "";
            if (!TextUtils.isEmpty(data.score)) {
                wishText = "猫眼购票评分" + data.score;
            }
            if (!TextUtils.isEmpty(data.commentCountDesc)) {
                wishText += "  " + data.commentCountDesc + "人评";
            }
            if (!TextUtils.isEmpty(wishText)) {
                contentView.setText(wishText);
                contentView.setVisibility(VISIBLE);
                indicatorIcon.setVisibility(VISIBLE);
                contentView.setTextColor(getContext().getColor(R.color.ic));
            }
        }
        // An empty wishNumValue leaves both texts as set by any earlier bind. The unit gets "人"
        // appended, so unit "万" shows "万人".
        if (!TextUtils.isEmpty(data.wishNumValue)) {
            wishNumText.setText(data.wishNumValue);
            wishUnitText.setText(data.wishNumUnit + "人");
        }
        // The profile line is shown if either part is present. Gender "A" and age "B" give
        // "想看画像：A，B", and the "，" separator is added only when both exist.
        if (TextUtils.isEmpty(data.genderPercentInfo) && TextUtils.isEmpty(data.ageDistributionInfo)) {
            genderInfoText.setVisibility(GONE);
        } else {
            genderInfoText.setVisibility(VISIBLE);
            StringBuilder sb = new StringBuilder("想看画像：");
            if (!TextUtils.isEmpty(data.genderPercentInfo)) {
                sb.append(data.genderPercentInfo);
            }
            if (!TextUtils.isEmpty(data.ageDistributionInfo)) {
                if (TextUtils.isEmpty(data.genderPercentInfo)) {
                    sb.append(data.ageDistributionInfo);
                } else {
                    sb.append("，");
                    sb.append(data.ageDistributionInfo);
                }
            }
            genderInfoText.setText(sb.toString());
        }
        bindRank(movieId, data.rank);
        // Built before the counters start, because animateTodayNew and the delayed animateCount
        // read this field.
        textStyle = new StyledText.StyledTextBuilder()
                .setTextSize(0)
                .setTextColor(5)
                .setLetterSpacing(11)
                .setTypeface(Typeface.DEFAULT)
                .setStrokeWidth(R.color.ic).build();


        // fromCache is false on this path. When the count has grown, the counter therefore runs
        // from 0 rather than from the previous value.
        animateTodayWish(data.todayWishNum, false, animType);
        bindSummitWish(data, animType);
    }

    // 单日峰值绑定
    public final void bindSummitWish(PublicPraise data, int animType) {
        if (PatchProxy.isSupport(new Object[]{data, new Integer(animType)}, this, changeQuickRedirect, 15261117)) {
            PatchProxy.accessDispatch(new Object[]{data, new Integer(animType)}, this, changeQuickRedirect, 15261117);
            return;
        }
        // A zero or negative peak draws nothing and leaves any earlier text in place. data must be
        // non-null, which bindData checks before calling.
        if (data.summitWishNum > 0) {
            StyledText summitStyle = new StyledText.StyledTextBuilder()
                    .setTypeface(DrarevelTypeface.loadTypeface("maoyanheiti_light.otf"))
                    .setLetterSpacing(10)
                    .setStrokeWidth(R.color.kw)
                    .setTextSize(5)
                    .setTextColor(5 + String.valueOf(data.summitWishNum).length()).build();
            // When a date is present, it is appended in parentheses after the {0} placeholder. For
            // example, peak 3200 with date D gives "单日峰值 3200(D)".
            String unit = !TextUtils.isEmpty(data.summitWishDate)
                    ? "单日峰值 {0}(" + data.summitWishDate + ")"
                    : "单日峰值 {0}";
            if (animType == 2) {
                // 不播放动画，直接显示最终值
                summitWishView.setTextWithSpan(MessageFormat.format(unit, String.valueOf(data.summitWishNum)), summitStyle);
            } else {
                // 其他场景正常播放动画
                NumberAnimator.createNumberAnimator(summitWishView, 0, Float.parseFloat(String.valueOf(data.summitWishNum)), 800, "#", unit, summitStyle);
            }
        }
    }

    public final void bindRank(long movieId, Rank rank) {
        if (PatchProxy.isSupport(new Object[]{new Long(movieId), rank}, this, changeQuickRedirect, 12980461)) {
            PatchProxy.accessDispatch(new Object[]{new Long(movieId), rank}, this, changeQuickRedirect, 12980461);
            return;
        }
        // The badge is shown only when rank exists and has a non-empty rankInfo. Otherwise the
        // else branch hides it.
        if (rank != null && !TextUtils.isEmpty(rank.rankInfo)) {
            rankLayout.setVisibility(View.VISIBLE);
            rankText.setText(rank.rankInfo);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rankLayout.getLayoutParams();
            rankText.setText(rank.rankInfo);
            if (!TextUtils.isEmpty(rank.name)) {
                // Only a name of exactly two lines changes the layout. If either line has 8 or
                // more characters, as in "ABCDEFGH\nXY", the badge widens to 92dp, and the
                // two-line background is applied in both cases. Names with one or three lines keep
                // the current width and background.
                String[] split = rank.name.split("\n");
                if (split != null && split.length == 2) {
                    String start = split[0];
                    String end = split[1];
                    if (start.length() >= 8 || end.length() >= 8) {
                        layoutParams.width = DensityUtils.dp2px(92);
                    }
                    rankLayout.setBackgroundResource(R.drawable.ahw);
                    rankLayout.setLayoutParams(layoutParams);
                }
                rankNameText.setText(rank.name);
            }
            // The listener captures this call's movieId and rank. A click does nothing while the
            // base class's needClick is false, is tracked only for a positive movieId
            // (setWebMovieData passes -1), and opens rank.jumpUrl only when a handler is stored
            // and the URL is non-empty.
            rankLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (!needClick) return;

                    if (movieId > 0) {
                        EventTracker.writeClickWithArgs("c_moviepro_x4p4flhs", "b_moviepro_prhqvc9l_mc",
                                "movie_id", movieId);
                    }

                    if (getJumpHandler(DrarevelPraiseView.this) != null && !TextUtils.isEmpty(rank.jumpUrl)) {
                        getJumpHandler(DrarevelPraiseView.this).openLink(getContext(), rank.jumpUrl);
                    }
                }
            });
        } else {
            rankLayout.setVisibility(GONE);
            // 无榜单时内容居中
            rankParentLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        }
    }

    /**
     * Reduced binding for a DrarevelPraise. It sets the header, hides the content and profile
     * lines, and shows the wish count with "人想看". The rank badge is reset to GONE before bindRank
     * decides whether to show it again.
     */
    public void setWebMovieData(DrarevelPraise data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, 14188612)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, 14188612);
            return;
        }
        if (data == null) {
            setVisibility(GONE);
            return;
        }
        setVisibility(View.VISIBLE);
        setTitle("猫眼想看")
                .setAvatarResource(R.drawable.ah5);
        contentView.setVisibility(GONE);
        if (!TextUtils.isEmpty(data.wishNumValue)) {
            wishNumText.setText(data.wishNumValue);
            wishUnitText.setText(data.wishNumUnit + "人想看");
        }
        genderInfoText.setVisibility(GONE);
        rankLayout.setVisibility(GONE);
        bindRank(-1, data.rank);
        // When no badge is shown, the parent's height is set to wrap its content; bindRank has
        // already centred it.
        if (rankLayout.getVisibility() == GONE) {
            rankParentLayout.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
    }

    // 今日新增想看，负数不展示
    public void animateTodayWish(int todayWishNum, boolean fromCache, int animType) {
        if (PatchProxy.isSupport(new Object[]{new Integer(todayWishNum), new Byte(fromCache ? (byte) 1 : (byte) 0), new Integer(animType)}, this, changeQuickRedirect, 12189612)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(todayWishNum), new Byte(fromCache ? (byte) 1 : (byte) 0), new Integer(animType)}, this, changeQuickRedirect, 12189612);
            return;
        }
        if (todayWishNum < 0) {
            return;
        }
        // This method always uses the block's own counter and todayNewText as the increment view.
        animateTodayNew(todayWishNumView, todayNewText, todayWishNum, fromCache, animType);
    }

    // 今日新增数字动画，上一次的值保存在 incrementView 的 tag 中
    public final void animateTodayNew(APTextView targetView, TextView incrementView,
                                  int todayWishNum, boolean fromCache, int animType) {
        if (PatchProxy.isSupport(new Object[]{targetView, incrementView, new Integer(todayWishNum), new Byte(fromCache ? (byte) 1 : (byte) 0), new Integer(animType)}, this, changeQuickRedirect, 14044843)) {
            PatchProxy.accessDispatch(new Object[]{targetView, incrementView, new Integer(todayWishNum), new Byte(fromCache ? (byte) 1 : (byte) 0), new Integer(animType)}, this, changeQuickRedirect, 14044843);
            return;
        }
        final TextView incView = incrementView;
        final APTextView mainView = targetView;
        // The previous count is read from incrementView's tag. Anything that is not an Integer,
        // including the missing tag on the first call, counts as 0.
        final Object historyObj = incrementView.getTag();
        int history = 0;
        if (historyObj instanceof Integer) {
            history = (Integer) historyObj;
        }
        final int increase = todayWishNum - history;
        // The new count is stored on todayNewText before any early return, so the next call
        // measures its increase from this value. todayNewText is the increment view that
        // animateTodayWish passes.
        todayNewText.setTag(todayWishNum);
        // There is no animation when animType is 2 or the count did not grow. For example, tag 150
        // and new value 150 give increase 0, and the final text is set at once.
        if (animType == 2 || increase <= 0) {
            targetView.setTextWithSpan(MessageFormat.format("今日新增 {0}", String.valueOf(todayWishNum)), textStyle);
            return;
        }
        // On a cached refresh, the increase is flashed as "+N" and animateCount rolls the counter
        // from the old value after 150 ms. For example, tag 120 and new value 150 show "+30" and
        // then run from 120 to 150.
        if (fromCache) {
            final float current = Float.parseFloat(String.valueOf(history));
            String unit = "今日新增 {0}";
            incView.setText("+" + increase);
            AnimUtils.showThenHide(incView, 0L);
            incView.postDelayed(() -> animateCount(mainView, current, todayWishNum, unit), 150L);
        } else {
            NumberAnimator.createNumberAnimator(targetView, 0, Float.parseFloat(String.valueOf(todayWishNum)), 800, "#", "今日新增 {0}", textStyle);
        }
    }

    /**
     * The rank click listener reads the handler through this accessor, so it gets whatever
     * bindData stored at click time rather than at the time the listener was set.
     */
    public static KnbNavigator getJumpHandler(DrarevelPraiseView drarevelPraiseView) {
        return drarevelPraiseView.jumpHandler;
    }

    public int getNextAnimationData() {
        return nextAnimationData;
    }

    public void setNextAnimationData(int nextAnimationData) {
        this.nextAnimationData = nextAnimationData;
    }
}
