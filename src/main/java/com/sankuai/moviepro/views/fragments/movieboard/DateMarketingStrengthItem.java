/*
 * Fills one row of a movie marketing list from one of four value objects:
 * ScheduleMarketingWeiboVO, ScheduleMarketingWeixinVO, ScheduleMarketingBaiduVO or
 * ScheduleMarketingWuliaoVO. The three-argument constructor inflates R.layout.k2 into this
 * LinearLayout and binds the child views through ButterKnife, and the setters need those views
 * before they run. Each set*Data method writes the movie name and release info, then decides for
 * each value what to show: the value itself, the R.string.avk text, a blank beside placeholder
 * images, or a percentage change with a drawable picked by its sign. Every setter also stores
 * movieId and registers the row as its own click listener, and onClick uses that id to log the
 * click and open the movie.
 */
package com.sankuai.moviepro.views.fragments.movieboard;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.FontUtils;
import com.sankuai.moviepro.model.entities.movieboard.ScheduleMarketingBaiduVO;
import com.sankuai.moviepro.model.entities.movieboard.ScheduleMarketingWeiboVO;
import com.sankuai.moviepro.model.entities.movieboard.ScheduleMarketingWeixinVO;
import com.sankuai.moviepro.model.entities.movieboard.ScheduleMarketingWuliaoVO;
import com.sankuai.moviepro.modules.analyse.AnalyseTracker;
import com.sankuai.moviepro.modules.knb.JumpHandler;

import java.text.DecimalFormat;

public class DateMarketingStrengthItem extends LinearLayout implements View.OnClickListener {
    /**
     * Passed to PatchProxy.isSupport at the start of each constructor and method; when that
     * reports a redirect, PatchProxy.accessDispatch runs the replacement.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Id of the movie from the latest set*Data call; onClick reads it for tracking and navigation,
     * and it stays 0 until a setter runs.
     */
    public long movieId;
    /**
     * Formats a fraction as a percentage with one decimal, e.g. 0.256 becomes "25.6%"; created
     * once in the three-argument constructor and shared by the Weibo, Weixin and Baidu setters.
     */
    public DecimalFormat percentFormat;
    /**
     * Constructor context, kept for resource lookups in setBaiduData and for opening the movie in
     * onClick.
     */
    public Context context;

    @BindView(R.id.as9)
    public TextView materielPlayNum;

    @BindView(R.id.as8)
    public TextView materielNum;

    @BindView(R.id.auz)
    public TextView movieName;

    @BindView(R.id.bac)
    public TextView releaseDate;

    @BindView(R.id.cge)
    public TextView zhishuOne;

    @BindView(R.id.cgf)
    public TextView zhishuTwo;

    @BindView(R.id.cgb)
    public ImageView zhishuChangeImgOne;

    @BindView(R.id.cgc)
    public ImageView zhishuChangeImgTwo;

    @BindView(R.id.ce7)
    public ImageView weixinZhiShu;

    @BindView(R.id.ak1)
    public ImageView lineImgOne;

    @BindView(R.id.ak2)
    public ImageView lineImgTwo;

    @BindView(R.id.b_3)
    public ImageView readImgOne;

    @BindView(R.id.b_4)
    public ImageView readImgTwo;

    @BindView(R.id.cgd)
    public LinearLayout zhishuLL;

    public DateMarketingStrengthItem(Context context) {
        this(context, null);
        // The chained constructors have already inflated and bound the row, so a redirect here
        // runs after that work rather than in place of it.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, 15095806)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, 15095806);
        }
    }

    private DateMarketingStrengthItem(Context context, AttributeSet attributeSet) {
        this(context, null, 0);
        // The attribute set is dropped: null is passed on to the three-argument constructor and
        // also to the redirect check.
        if (PatchProxy.isSupport(new Object[]{context, null}, this, changeQuickRedirect, 8569677)) {
            PatchProxy.accessDispatch(new Object[]{context, null}, this, changeQuickRedirect, 8569677);
        }
    }

    /**
     * The defStyleAttr argument is ignored. The default style passed to LinearLayout is always 0.
     */
    private DateMarketingStrengthItem(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, 0);
        // A redirect here returns before inflation and binding, so the view fields stay null on
        // that path.
        if (PatchProxy.isSupport(new Object[]{context, attributeSet, 0}, this, changeQuickRedirect, 3723732)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet, 0}, this, changeQuickRedirect, 3723732);
            return;
        }
        this.context = context;
        this.percentFormat = new DecimalFormat("0.0%");
        // Inflates R.layout.k2 with this row as parent, so the children exist before
        // ButterKnife.bind looks them up by id.
        inflate(getContext(), R.layout.k2, this);
        ButterKnife.bind(this);
        // Only the four number views get the light font; the name and release text keep the
        // layout's typeface.
        Typeface typeface = FontUtils.getTypeface(context, "fonts/maoyanheiti_light.otf");
        this.materielNum.setTypeface(typeface);
        this.materielPlayNum.setTypeface(typeface);
        this.zhishuOne.setTypeface(typeface);
        this.zhishuTwo.setTypeface(typeface);
    }

    /**
     * Shows a ScheduleMarketingWeiboVO: weiboCount in materielPlayNum, and weiboIndex with its
     * indexChange in the zhishu views. weiboCount and weiboIndex must be non-null because equals
     * is called on them; a null or empty movieName or releaseInfo shows as blank.
     */
    public void setWeiboData(ScheduleMarketingWeiboVO scheduleMarketingWeiboVO) {
        if (PatchProxy.isSupport(new Object[]{scheduleMarketingWeiboVO}, this, changeQuickRedirect, 13216773)) {
            PatchProxy.accessDispatch(new Object[]{scheduleMarketingWeiboVO}, this, changeQuickRedirect, 13216773);
            return;
        }
        TextView textView = this.movieName;
        String releaseInfo = "";
        textView.setText(TextUtils.isEmpty(scheduleMarketingWeiboVO.movieName) ? "" : scheduleMarketingWeiboVO.movieName);
        TextView textView2 = this.releaseDate;
        if (!TextUtils.isEmpty(scheduleMarketingWeiboVO.releaseInfo)) {
            releaseInfo = scheduleMarketingWeiboVO.releaseInfo;
        }
        textView2.setText(releaseInfo);
        // Both change images are hidden on every Weibo bind; this row marks the index change with
        // weixinZhiShu instead.
        this.zhishuChangeImgTwo.setVisibility(View.GONE);
        this.zhishuChangeImgOne.setVisibility(View.GONE);
        // When weiboCount equals the R.string.avk text, that text still goes into materielPlayNum
        // and materielNum is hidden; otherwise materielNum keeps the text and visibility an
        // earlier call gave it.
        if (scheduleMarketingWeiboVO.weiboCount.equals(getResources().getString(R.string.avk))) {
            this.materielPlayNum.setText(scheduleMarketingWeiboVO.weiboCount);
            this.materielNum.setVisibility(View.GONE);
        } else {
            this.materielPlayNum.setText(scheduleMarketingWeiboVO.weiboCount);
        }
        // With the R.string.avk index, zhishuOne shows that text alone, and zhishuTwo and
        // weixinZhiShu are both hidden; otherwise zhishuTwo shows the index and zhishuOne shows
        // the change.
        if (scheduleMarketingWeiboVO.weiboIndex.equals(getResources().getString(R.string.avk))) {
            this.zhishuTwo.setVisibility(View.GONE);
            this.zhishuOne.setText(scheduleMarketingWeiboVO.weiboIndex);
            this.weixinZhiShu.setVisibility(View.GONE);
        } else {
            this.zhishuTwo.setVisibility(View.VISIBLE);
            this.zhishuTwo.setText(scheduleMarketingWeiboVO.weiboIndex);
            this.weixinZhiShu.setVisibility(View.VISIBLE);
            // There are three cases by sign. A positive change is shown with a40, a zero change
            // depends on indexChangeExists, and a negative change is shown as its magnitude with
            // a3z. For example, -0.052 becomes "5.2%", and the sign is kept only in which drawable
            // is set.
            if (scheduleMarketingWeiboVO.indexChange > 0.0f) {
                this.zhishuOne.setText(this.percentFormat.format(scheduleMarketingWeiboVO.indexChange));
                this.weixinZhiShu.setBackgroundResource(R.drawable.a40);
            } else if (scheduleMarketingWeiboVO.indexChange == 0.0f) {
                // indexChangeExists tells a real zero change, shown as "0%" with aja, from having
                // no change data; no data blanks zhishuOne, shows both line images and hides
                // weixinZhiShu.
                if (scheduleMarketingWeiboVO.indexChangeExists) {
                    this.zhishuOne.setText("0%");
                    this.weixinZhiShu.setBackgroundResource(R.drawable.aja);
                } else {
                    this.zhishuOne.setText("");
                    this.lineImgOne.setVisibility(View.VISIBLE);
                    this.lineImgTwo.setVisibility(View.VISIBLE);
                    this.weixinZhiShu.setVisibility(View.GONE);
                }
            } else {
                this.zhishuOne.setText(this.percentFormat.format(Math.abs(scheduleMarketingWeiboVO.indexChange)));
                this.weixinZhiShu.setBackgroundResource(R.drawable.a3z);
            }
        }
        // Stored and the listener registered on every bind, so a click opens the movie from the
        // most recent set*Data call.
        this.movieId = scheduleMarketingWeiboVO.movieId;
        setOnClickListener(this);
    }

    /**
     * Shows a ScheduleMarketingWeixinVO: the read count in materielPlayNum, the article count in
     * materielNum, and weixinIndex with its change in the zhishu views. articleReadNumDesc,
     * articleNumDesc and weixinIndex must be non-null for the equals checks.
     */
    public void setWeixinData(ScheduleMarketingWeixinVO scheduleMarketingWeixinVO) {
        if (PatchProxy.isSupport(new Object[]{scheduleMarketingWeixinVO}, this, changeQuickRedirect, 12000221)) {
            PatchProxy.accessDispatch(new Object[]{scheduleMarketingWeixinVO}, this, changeQuickRedirect, 12000221);
            return;
        }
        TextView textView = this.movieName;
        String releaseInfo = "";
        textView.setText(TextUtils.isEmpty(scheduleMarketingWeixinVO.movieName) ? "" : scheduleMarketingWeixinVO.movieName);
        TextView textView2 = this.releaseDate;
        if (!TextUtils.isEmpty(scheduleMarketingWeixinVO.releaseInfo)) {
            releaseInfo = scheduleMarketingWeixinVO.releaseInfo;
        }
        textView2.setText(releaseInfo);
        // Resets the change images, read images and materielNum first, so each of the count cases
        // below starts from the same state when a row is rebound.
        this.zhishuChangeImgTwo.setVisibility(View.GONE);
        this.zhishuChangeImgOne.setVisibility(View.GONE);
        this.readImgOne.setVisibility(View.GONE);
        this.readImgTwo.setVisibility(View.GONE);
        this.materielNum.setVisibility(View.VISIBLE);
        // There are four cases, set by which counts equal the R.string.avk text. If both do,
        // materielPlayNum shows that text and materielNum is hidden. If only the read count does,
        // materielPlayNum is blanked and both read images show aja beside the article count. If
        // only the article count does, materielNum is blanked and both change images show aja. If
        // neither does, each view shows its own count.
        if (scheduleMarketingWeixinVO.articleReadNumDesc.equals(getResources().getString(R.string.avk))) {
            if (scheduleMarketingWeixinVO.articleNumDesc.equals(getResources().getString(R.string.avk))) {
                this.materielPlayNum.setText(scheduleMarketingWeixinVO.articleReadNumDesc);
                this.materielNum.setVisibility(View.GONE);
            } else {
                this.readImgOne.setVisibility(View.VISIBLE);
                this.readImgTwo.setVisibility(View.VISIBLE);
                this.readImgOne.setBackgroundResource(R.drawable.aja);
                this.readImgTwo.setBackgroundResource(R.drawable.aja);
                this.materielPlayNum.setText("");
                this.materielNum.setText(scheduleMarketingWeixinVO.articleNumDesc);
            }
        } else {
            this.materielPlayNum.setText(scheduleMarketingWeixinVO.articleReadNumDesc);
            if (scheduleMarketingWeixinVO.articleNumDesc.equals(getResources().getString(R.string.avk))) {
                this.materielNum.setText("");
                this.zhishuChangeImgTwo.setVisibility(View.VISIBLE);
                this.zhishuChangeImgOne.setVisibility(View.VISIBLE);
                this.zhishuChangeImgTwo.setBackgroundResource(R.drawable.aja);
                this.zhishuChangeImgOne.setBackgroundResource(R.drawable.aja);
            } else {
                this.materielNum.setText(scheduleMarketingWeixinVO.articleNumDesc);
            }
        }
        if (scheduleMarketingWeixinVO.weixinIndex.equals(getResources().getString(R.string.avk))) {
            this.zhishuOne.setText(scheduleMarketingWeixinVO.weixinIndex);
            this.weixinZhiShu.setVisibility(View.GONE);
            this.zhishuTwo.setVisibility(View.GONE);
        } else {
            this.zhishuTwo.setVisibility(View.VISIBLE);
            this.zhishuTwo.setText(scheduleMarketingWeixinVO.weixinIndex);
            this.weixinZhiShu.setVisibility(View.VISIBLE);
            // Same sign cases as the Weibo row, but the negative test comes before the zero test;
            // a change of exactly 0.0 reaches the last two branches, split by indexChangeExists.
            if (scheduleMarketingWeixinVO.indexChange > 0.0f) {
                this.zhishuOne.setText(this.percentFormat.format(scheduleMarketingWeixinVO.indexChange));
                this.weixinZhiShu.setBackgroundResource(R.drawable.a40);
            } else if (scheduleMarketingWeixinVO.indexChange < 0.0f) {
                this.zhishuOne.setText(this.percentFormat.format(Math.abs(scheduleMarketingWeixinVO.indexChange)));
                this.weixinZhiShu.setBackgroundResource(R.drawable.a3z);
            } else if (scheduleMarketingWeixinVO.indexChangeExists) {
                this.zhishuOne.setText("0%");
                this.weixinZhiShu.setBackgroundResource(R.drawable.aja);
            } else {
                this.zhishuOne.setText("");
                this.lineImgOne.setVisibility(View.VISIBLE);
                this.lineImgTwo.setVisibility(View.VISIBLE);
                this.weixinZhiShu.setVisibility(View.GONE);
            }
        }
        this.movieId = scheduleMarketingWeixinVO.movieId;
        setOnClickListener(this);
    }

    /**
     * Shows a ScheduleMarketingBaiduVO: baiduIndex in materielPlayNum, its change in materielNum,
     * and the two gender values in zhishuOne and zhishuTwo. bigGender, smallGender and baiduIndex
     * must be non-null; the display line tolerates a null baiduIndex, but the later equals call
     * does not.
     */
    public void setBaiduData(ScheduleMarketingBaiduVO scheduleMarketingBaiduVO) {
        if (PatchProxy.isSupport(new Object[]{scheduleMarketingBaiduVO}, this, changeQuickRedirect, 15275428)) {
            PatchProxy.accessDispatch(new Object[]{scheduleMarketingBaiduVO}, this, changeQuickRedirect, 15275428);
            return;
        }
        TextView textView = this.movieName;
        String releaseInfo = "";
        textView.setText(TextUtils.isEmpty(scheduleMarketingBaiduVO.movieName) ? "" : scheduleMarketingBaiduVO.movieName);
        TextView textView2 = this.releaseDate;
        if (!TextUtils.isEmpty(scheduleMarketingBaiduVO.releaseInfo)) {
            releaseInfo = scheduleMarketingBaiduVO.releaseInfo;
        }
        textView2.setText(releaseInfo);
        // If either gender value equals the R.string.avk text, zhishuOne shows that text and
        // zhishuTwo is hidden, so this method never shows half of the pair.
        if (scheduleMarketingBaiduVO.bigGender.equals(this.context.getResources().getString(R.string.avk)) || scheduleMarketingBaiduVO.smallGender.equals(this.context.getResources().getString(R.string.avk))) {
            this.zhishuOne.setText(getResources().getString(R.string.avk));
            this.zhishuTwo.setVisibility(View.GONE);
        } else {
            this.zhishuOne.setText(scheduleMarketingBaiduVO.bigGender);
            this.zhishuTwo.setVisibility(View.VISIBLE);
            this.zhishuTwo.setText(scheduleMarketingBaiduVO.smallGender);
        }
        this.materielPlayNum.setText(TextUtils.isEmpty(scheduleMarketingBaiduVO.baiduIndex) ? "" : scheduleMarketingBaiduVO.baiduIndex);
        // movieId and the listener are set before the early return below, so the row stays
        // clickable even when the index block is hidden.
        this.movieId = scheduleMarketingBaiduVO.movieId;
        setOnClickListener(this);
        // An R.string.avk index hides the whole zhishuLL block and skips the change display, so
        // materielNum and the change images keep what an earlier call set.
        if (scheduleMarketingBaiduVO.baiduIndex.equals(getResources().getString(R.string.avk))) {
            this.zhishuLL.setVisibility(View.GONE);
            return;
        }
        this.zhishuLL.setVisibility(View.VISIBLE);
        // Change image one marks the sign; image two is shown only in the no-data case below.
        this.zhishuChangeImgOne.setVisibility(View.VISIBLE);
        this.zhishuChangeImgTwo.setVisibility(View.GONE);
        // The change goes into materielNum here, not zhishuOne: 0.031 shows "3.1%" with a40 and
        // -0.031 shows "3.1%" with a3z. Zero shows "0%" with aja when indexChangeExists is true;
        // otherwise the text is blank and both change images show aja.
        if (scheduleMarketingBaiduVO.indexChange > 0.0f) {
            this.materielNum.setText(this.percentFormat.format(scheduleMarketingBaiduVO.indexChange));
            this.zhishuChangeImgOne.setBackgroundResource(R.drawable.a40);
        } else if (scheduleMarketingBaiduVO.indexChange < 0.0f) {
            this.materielNum.setText(this.percentFormat.format(Math.abs(scheduleMarketingBaiduVO.indexChange)));
            this.zhishuChangeImgOne.setBackgroundResource(R.drawable.a3z);
        } else if (scheduleMarketingBaiduVO.indexChangeExists) {
            this.materielNum.setText("0%");
            this.zhishuChangeImgOne.setBackgroundResource(R.drawable.aja);
        } else {
            this.materielNum.setText("");
            this.zhishuChangeImgTwo.setVisibility(View.VISIBLE);
            this.zhishuChangeImgTwo.setBackgroundResource(R.drawable.aja);
            this.zhishuChangeImgOne.setBackgroundResource(R.drawable.aja);
        }
    }

    /**
     * Shows a ScheduleMarketingWuliaoVO: the play count in materielPlayNum and the trailer count
     * in zhishuOne, with zhishuTwo and materielNum hidden. Every string field goes through
     * TextUtils.isEmpty, so a null or empty field shows as blank.
     */
    public void setMaterielData(ScheduleMarketingWuliaoVO scheduleMarketingWuliaoVO) {
        if (PatchProxy.isSupport(new Object[]{scheduleMarketingWuliaoVO}, this, changeQuickRedirect, 10765652)) {
            PatchProxy.accessDispatch(new Object[]{scheduleMarketingWuliaoVO}, this, changeQuickRedirect, 10765652);
            return;
        }
        TextView textView = this.movieName;
        String text = "";
        textView.setText(TextUtils.isEmpty(scheduleMarketingWuliaoVO.movieName) ? "" : scheduleMarketingWuliaoVO.movieName);
        TextView textView2 = this.releaseDate;
        if (!TextUtils.isEmpty(scheduleMarketingWuliaoVO.releaseInfo)) {
            text = scheduleMarketingWuliaoVO.releaseInfo;
        }
        textView2.setText(text);
        this.materielPlayNum.setText(TextUtils.isEmpty(scheduleMarketingWuliaoVO.playCountDesc) ? "" : scheduleMarketingWuliaoVO.playCountDesc);
        TextView textView4 = this.zhishuOne;
        String str2 = "";
        // text is reused: it held the release info above and now takes the trailer count or the
        // empty str2.
        if (!TextUtils.isEmpty(scheduleMarketingWuliaoVO.trailerNumDesc)) {
            text = scheduleMarketingWuliaoVO.trailerNumDesc;
        } else {
            text = str2;
        }
        textView4.setText(text);
        this.zhishuTwo.setVisibility(View.GONE);
        this.materielNum.setVisibility(View.GONE);
        this.movieId = scheduleMarketingWuliaoVO.movieId;
        setOnClickListener(this);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, 8763356)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, 8763356);
            return;
        }
        // Report the click, then open the movie's page
        AnalyseTracker.trackClick("c_qoics0e2", "b_8xzw8ju0", new Object[]{"movie_id", Long.valueOf(this.movieId)});
        // Uses the constructor's context and the movieId from the latest set*Data call; if no
        // setter has run yet, the id is 0.
        JumpHandler.getInstance().openMovie(this.context, this.movieId);
    }
}
