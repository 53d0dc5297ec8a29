/*
 * Renders one row of a movie heat ranking list as a LinearLayout that inflates its own row layout
 * and binds its child views. The constructor fixes a data kind (type) and a display mode, and
 * initView runs before any setter because the setters write into the bound views. setData routes
 * the row object by type to one of four setters. Each setter loads the poster, draws the rank
 * badge through setRankView and fills the two orange text slots according to displayMode. It then
 * reuses the same index, change and arrow views for that kind's numbers, and ends by drawing the
 * rank-change arrow from riseRank.
 */
package com.sankuai.moviepro.views.block.marketlist;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.image.ImageSize;
import com.sankuai.moviepro.common.utils.image.ImageUrlBuilder;
import com.sankuai.moviepro.common.utils.DisplayUtils;
import com.sankuai.moviepro.common.views.RemoteImageView;
import com.sankuai.moviepro.model.entities.markinglist.BaiduHeatRank;
import com.sankuai.moviepro.model.entities.markinglist.MarketHeatRank;
import com.sankuai.moviepro.model.entities.markinglist.WeiboHeatRankVO;
import com.sankuai.moviepro.model.entities.markinglist.WeixinHeatRankVO;
import com.sankuai.moviepro.utils.revert.ColorUtils;

import java.text.DecimalFormat;

public class MarketBlock extends LinearLayout {
    /**
     * Robust hot-patch hook: in every method below, when PatchProxy.isSupport reports a patch for
     * that method, accessDispatch runs the patch and the original body returns without running.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public Context context;
    @BindView(R.id.movie_poster)
    public RemoteImageView moviePoster;
    @BindView(R.id.rank_num_text)
    public TextView rankNum;
    @BindView(R.id.movie_name)
    public TextView movieName;
    @BindView(R.id.rise_or_down)
    public ImageView riseDown;
    @BindView(R.id.rise_num)
    public TextView riseNum;
    @BindView(R.id.orange_color_text)
    public TextView orangeColorText;
    @BindView(R.id.orange_color_text_end)
    public TextView orangeColorTextEnd;
    @BindView(R.id.baidu_zhishu)
    public TextView baiduZhiShu;
    @BindView(R.id.zhishu_change_img_one)
    public ImageView zhishuChangeImgOne;
    @BindView(R.id.zhishu_change_img_two)
    public ImageView zhishuChangeImgTwo;
    @BindView(R.id.zhishu_change)
    public TextView zhishuChange;
    @BindView(R.id.weixin_zhishu)
    public ImageView weixinZhiShu;
    @BindView(R.id.privence)
    public TextView privence;
    @BindView(R.id.num)
    public TextView num;
    @BindView(R.id.zhishu_ll)
    public LinearLayout zhishuLL;
    @BindView(R.id.line_img_one)
    public ImageView lineIvOne;
    @BindView(R.id.line_img_two)
    public ImageView lineIvTwo;

    /**
     * Selects the setter in setData: 0 setMarketData, 1 setWeiboData, 2 setWeixinData, 3
     * setBaiduData; it is assigned only in the constructor.
     */
    private int type;
    /**
     * Shared by all index-change texts; the pattern multiplies by 100 and keeps one decimal, so
     * 0.0834 shows as "8.3%" and 0.125 as "12.5%".
     */
    public DecimalFormat percentFormat;
    private int displayMode;// 0-是想看模式1-累计票房模式

    /**
     * Stores context, type and mode before initView runs, so the row is ready for setData once
     * built; type and mode are assigned only here and never change afterwards.
     */
    public MarketBlock(Context context, int type, int mode) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context, new Integer(type), new Integer(mode)}, this, changeQuickRedirect, false, "0d84ece6c0695fa948c3b6a8e5506978", 4611686018427387904L, new Class[]{Context.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, new Integer(type), new Integer(mode)}, this, changeQuickRedirect, false, "0d84ece6c0695fa948c3b6a8e5506978", new Class[]{Context.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        this.context = context;
        this.type = type;
        this.displayMode = mode;
        percentFormat = new DecimalFormat("0.0%");
        initView();
    }

    public void initView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "56f668d0b8f560863dab92b25697d433", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "56f668d0b8f560863dab92b25697d433", new Class[0], Void.TYPE);
            return;
        }
        // Attaches the row layout directly into this view, so the ids that ButterKnife looks up
        // below exist as its children.
        inflate(getContext(), R.layout.item_marking_list, this);
        // Fixed row height of 90dp at full parent width.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.dp2px(90.0f)));
        setPadding(DisplayUtils.dp2px(15.0f), 0, DisplayUtils.dp2px(15.0f), 0);
        // Must follow the inflate: fills every @BindView field through MarketBlock_ViewBinding,
        // which throws if the layout lacks one of the ids.
        ButterKnife.bind(this);
    }

    /**
     * Dispatches on type; data must be the class that matches that type, or the cast throws
     * ClassCastException. A type outside 0 to 3 matches no case and leaves the row unchanged.
     */
    public void setData(Object data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "a22f5be0b2d809e03f6402fb6ca29e8e", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "a22f5be0b2d809e03f6402fb6ca29e8e", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        switch (type) {
            case 0:
                setMarketData((MarketHeatRank) data);
                break;
            case 1:
                setWeiboData((WeiboHeatRankVO) data);
                break;
            case 2:
                setWeixinData((WeixinHeatRankVO) data);
                break;
            case 3:
                setBaiduData((BaiduHeatRank) data);
                break;
        }
    }

    /**
     * Fills the row for the general market ranking. No index change is shown here: the change text
     * and both change images are hidden, and baiduZhiShu and privence carry playCount and
     * trailerNum instead.
     */
    public void setMarketData(MarketHeatRank data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "d8c061322f9ed201a9f47d72de3dbdf0", 4611686018427387904L, new Class[]{MarketHeatRank.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "d8c061322f9ed201a9f47d72de3dbdf0", new Class[]{MarketHeatRank.class}, Void.TYPE);
            return;
        }
        //已有图 加载
        if (!TextUtils.isEmpty(data.imageUrl)) {
            moviePoster.setPlaceHolder(R.drawable.component_shape_rect_f2f2f2);
            // The placeholder is set before setUrl; the URL passed is the raw imageUrl rebuilt by
            // ImageUrlBuilder for the MOVIE_POSTER size.
            String url = ImageUrlBuilder.build(context, data.imageUrl, ImageSize.MOVIE_POSTER);
            moviePoster.setUrl(url);
        } else {
            //没有图片,显示默认图片
            moviePoster.setImageResource(R.drawable.component_movie_defalut_logo);
        }
        //设置排名图标
        setRankView(rankNum, data.currRank);
        //影片名称
        movieName.setText(data.movieName);
        // 0-是想看模式1-累计票房模式
        if (displayMode == 0) {

            orangeColorText.setText(data.releaseInfo);
            // Zero wishes shows the fixed no-data text; otherwise the count is followed by a
            // suffix, e.g. wishNum 1200 gives "1200人想看".
            orangeColorTextEnd.setText(data.wishNum == 0 ? "暂无想看" : data.wishNum + "人想看");
        } else {
            // Any displayMode other than 0 lands here; only this branch recolors
            // orangeColorTextEnd, using the releaseDaysInfoColor string parsed by ColorUtils.
            orangeColorText.setText(data.sumBoxInfo);
            orangeColorTextEnd.setText(data.releaseDaysInfo);
            //色值变化
            orangeColorTextEnd.setTextColor(ColorUtils.parseColor(data.releaseDaysInfoColor));
        }
        baiduZhiShu.setText(data.playCount);
        privence.setText(data.trailerNum);
        //指数变化隐藏
        zhishuChange.setVisibility(View.GONE);
        zhishuChangeImgOne.setVisibility(View.GONE);
        zhishuChangeImgTwo.setVisibility(View.GONE);
        // Made visible first because an earlier call on this row may have hidden it in the
        // zero-change case below.
        riseDown.setVisibility(View.VISIBLE);
        // A positive riseRank shows the number with the up arrow, and a negative one shows its
        // absolute value with the down arrow (riseRank -3 shows "3"). Zero clears the text and
        // hides the arrow. The other three setters repeat this block.
        if (data.riseRank > 0) {
            riseNum.setText(data.riseRank + "");
            riseDown.setBackgroundResource(R.drawable.market_rise_up);
        } else if (data.riseRank < 0) {
            riseNum.setText(Math.abs(data.riseRank) + "");
            riseDown.setBackgroundResource(R.drawable.market_rise_down);
        } else {
            riseNum.setText("");
            riseDown.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the row for the kind 1 ranking: baiduZhiShu gets weiboCount and zhishuChange gets
     * totalWeiboCount. num holds weiboIndex and privence holds its percent change, with
     * weixinZhiShu as the direction icon.
     */
    public void setWeiboData(WeiboHeatRankVO data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "ecf4e9ea2e95e60131419ac4be57b067", 4611686018427387904L, new Class[]{WeiboHeatRankVO.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "ecf4e9ea2e95e60131419ac4be57b067", new Class[]{WeiboHeatRankVO.class}, Void.TYPE);
            return;
        }
        //已有图 加载
        if (!TextUtils.isEmpty(data.imageUrl)) {
            moviePoster.setPlaceHolder(R.drawable.component_shape_rect_f2f2f2);
            String url = ImageUrlBuilder.build(context, data.imageUrl, ImageSize.MOVIE_POSTER);
            moviePoster.setUrl(url);
        } else {
            //没有图片,显示默认图片
            moviePoster.setImageResource(R.drawable.component_movie_defalut_logo);
        }
        //设置排名图标
        setRankView(rankNum, data.curRank);
        //影片名称
        movieName.setText(data.movieName);
        if (displayMode == 0) {
            orangeColorText.setText(data.releaseInfo);
            orangeColorTextEnd.setText(data.wishNum == 0 ? "暂无想看" : data.wishNum + "人想看");
        } else {
            orangeColorText.setText(data.sumBoxInfo);
            orangeColorTextEnd.setText(data.releaseDaysInfo);
            orangeColorTextEnd.setTextColor(ColorUtils.parseColor(data.releaseDaysInfoColor));
        }
        //微博数据
        if (data.weiboCount.equals(getResources().getString(R.string.zan_wu))) {
            // The whole index block is hidden when weiboCount equals the R.string.zan_wu text; the
            // compare calls equals on data.weiboCount, so that field must be non-null.
            zhishuLL.setVisibility(View.GONE);
        } else {
            zhishuLL.setVisibility(View.VISIBLE);
        }
        baiduZhiShu.setText(data.weiboCount);
        zhishuChange.setText(data.totalWeiboCount);
        //微博指数
        if (data.weiboIndex.equals(getResources().getString(R.string.zan_wu))) {
            // With no index value, privence shows that same R.string.zan_wu text, and both num and
            // the icon are hidden.
            num.setVisibility(View.GONE);
            privence.setText(data.weiboIndex);
            weixinZhiShu.setVisibility(View.GONE);
        } else {
            num.setVisibility(View.VISIBLE);
            num.setText(data.weiboIndex);
            weixinZhiShu.setVisibility(View.VISIBLE);
            // The line images start hidden; they are shown only when there is no change value at
            // all.
            lineIvOne.setVisibility(View.GONE);
            lineIvTwo.setVisibility(View.GONE);
            //指数变化占比
            if (data.indexChange > 0) {
                // e.g. indexChange 0.052 shows "5.2%" with the up icon.
                privence.setText(percentFormat.format(data.indexChange));
                weixinZhiShu.setBackgroundResource(R.drawable.market_rise_up);
            } else if (data.indexChange == 0) {
                // A zero change is split by indexChangeExists. A real zero shows "0%" with the
                // flat icon, while a missing value blanks the text, shows the two line images and
                // hides the icon.
                if (data.indexChangeExists) {
                    privence.setText("0%");
                    weixinZhiShu.setBackgroundResource(R.drawable.netcasting_flat);
                } else {
                    privence.setText("");
                    lineIvOne.setVisibility(VISIBLE);
                    lineIvTwo.setVisibility(VISIBLE);
                    weixinZhiShu.setVisibility(View.GONE);
                }
            } else {
                // The sign is dropped because the down icon carries the direction, e.g. -0.2 shows
                // "20.0%".
                privence.setText(percentFormat.format(Math.abs(data.indexChange)));
                weixinZhiShu.setBackgroundResource(R.drawable.market_rise_down);
            }
        }
        //指数变化箭头隐藏
        zhishuChangeImgOne.setVisibility(View.GONE);
        zhishuChangeImgTwo.setVisibility(View.GONE);
        //排行榜变化
        riseDown.setVisibility(View.VISIBLE);
        if (data.riseRank > 0) {
            riseNum.setText(data.riseRank + "");
            riseDown.setBackgroundResource(R.drawable.market_rise_up);
        } else if (data.riseRank < 0) {
            riseNum.setText(Math.abs(data.riseRank) + "");
            riseDown.setBackgroundResource(R.drawable.market_rise_down);
        } else {
            riseNum.setText("");
            riseDown.setVisibility(View.GONE);
        }

    }

    /**
     * Fills the row for the kind 2 ranking in the same arrangement as setWeiboData: articleReadNum
     * goes in baiduZhiShu and articleNum in zhishuChange. weixinIndex goes in num and its percent
     * change in privence.
     */
    public void setWeixinData(WeixinHeatRankVO data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "d8fe54674457387f4f4c10ca25ba7edb", 4611686018427387904L, new Class[]{WeixinHeatRankVO.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "d8fe54674457387f4f4c10ca25ba7edb", new Class[]{WeixinHeatRankVO.class}, Void.TYPE);
            return;
        }
        //已有图 加载
        if (!TextUtils.isEmpty(data.imageUrl)) {
            moviePoster.setPlaceHolder(R.drawable.component_shape_rect_f2f2f2);
            String url = ImageUrlBuilder.build(context, data.imageUrl, ImageSize.MOVIE_POSTER);
            moviePoster.setUrl(url);
        } else {
            //没有图片,显示默认图片
            moviePoster.setImageResource(R.drawable.component_movie_defalut_logo);
        }
        //设置排名图标
        setRankView(rankNum, data.curRank);
        //影片名称
        movieName.setText(data.movieName);
        if (displayMode == 0) {
            orangeColorText.setText(data.releaseInfo);
            orangeColorTextEnd.setText(data.wishNum == 0 ? "暂无想看" : data.wishNum + "人想看");
        } else {
            orangeColorText.setText(data.sumBoxInfo);
            orangeColorTextEnd.setText(data.releaseDaysInfo);
            orangeColorTextEnd.setTextColor(ColorUtils.parseColor(data.releaseDaysInfoColor));

        }
        //微信数据
        if (data.articleReadNum.equals(getResources().getString(R.string.zan_wu))) {
            // Hidden only when articleReadNum equals the R.string.zan_wu text; as in setWeiboData,
            // that field must be non-null for equals.
            zhishuLL.setVisibility(View.GONE);
        } else {
            zhishuLL.setVisibility(View.VISIBLE);
        }
        baiduZhiShu.setText(data.articleReadNum);
        zhishuChange.setText(data.articleNum);
        //微信index
        if (data.weixinIndex.equals(getResources().getString(R.string.zan_wu))) {
            // With no index, privence repeats the R.string.zan_wu text, and num and the icon are
            // hidden.
            privence.setText(data.weixinIndex);
            weixinZhiShu.setVisibility(View.GONE);
            num.setVisibility(View.GONE);
        } else {
            num.setVisibility(View.VISIBLE);
            weixinZhiShu.setVisibility(View.VISIBLE);
            lineIvOne.setVisibility(View.GONE);
            lineIvTwo.setVisibility(View.GONE);
            num.setText(data.weixinIndex);
            //微信变化占比
            if (data.indexChange > 0) {
                privence.setText(percentFormat.format(data.indexChange));
                weixinZhiShu.setBackgroundResource(R.drawable.market_rise_up);
            } else if (data.indexChange < 0) {
                privence.setText(percentFormat.format(Math.abs(data.indexChange)));
                weixinZhiShu.setBackgroundResource(R.drawable.market_rise_down);
            } else if (data.indexChangeExists) {
                privence.setText("0%");
                weixinZhiShu.setBackgroundResource(R.drawable.netcasting_flat);
            } else {
                privence.setText("");
                lineIvOne.setVisibility(VISIBLE);
                lineIvTwo.setVisibility(VISIBLE);
                weixinZhiShu.setVisibility(View.GONE);
            }
        }
        //排行榜变化
        riseDown.setVisibility(View.VISIBLE);
        if (data.riseRank > 0) {
            riseNum.setText(data.riseRank + "");
            riseDown.setBackgroundResource(R.drawable.market_rise_up);
        } else if (data.riseRank < 0) {
            riseNum.setText(Math.abs(data.riseRank) + "");
            riseDown.setBackgroundResource(R.drawable.market_rise_down);
        } else {
            riseNum.setText("");
            riseDown.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the row for the kind 3 ranking: baiduZhiShu holds baiduIndex, and zhishuChange holds
     * its percent change with zhishuChangeImgOne as the direction icon. privence and num carry
     * bigGender and smallGender.
     */
    public void setBaiduData(BaiduHeatRank data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "1a3b1c4a428bd2ca164e54a6cd4f8936", 4611686018427387904L, new Class[]{BaiduHeatRank.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "1a3b1c4a428bd2ca164e54a6cd4f8936", new Class[]{BaiduHeatRank.class}, Void.TYPE);
            return;
        }
        //已有图 加载
        if (!TextUtils.isEmpty(data.imageUrl)) {
            moviePoster.setPlaceHolder(R.drawable.component_shape_rect_f2f2f2);
            String url = ImageUrlBuilder.build(context, data.imageUrl, ImageSize.MOVIE_POSTER);
            moviePoster.setUrl(url);
        } else {
            //没有图片,显示默认图片
            moviePoster.setImageResource(R.drawable.component_movie_defalut_logo);
        }
        //设置排名图标
        setRankView(rankNum, data.currRank);
        //影片名称
        movieName.setText(data.movieName);
        if (displayMode == 0) {
            orangeColorText.setText(data.releaseInfo);
            orangeColorTextEnd.setText(data.wishNum == 0 ? "暂无想看" : data.wishNum + "人想看");
        } else {
            orangeColorText.setText(data.sumBoxInfo);
            //色值变化
            orangeColorTextEnd.setText(data.releaseDaysInfo);
            orangeColorTextEnd.setTextColor(ColorUtils.parseColor(data.releaseDaysInfoColor));
        }
        //百度数据
        if (data.baiduIndex.equals(getResources().getString(R.string.zan_wu))) {
            // A baiduIndex equal to the R.string.zan_wu text hides the whole index block, so the
            // change icons below are set only when a value exists.
            zhishuLL.setVisibility(View.GONE);
        } else {
            zhishuLL.setVisibility(View.VISIBLE);
            //百度变化
            zhishuChangeImgOne.setVisibility(View.VISIBLE);
            // The second image starts hidden and is shown only in the no-change-data case, where
            // both images show the flat drawable.
            zhishuChangeImgTwo.setVisibility(View.GONE);
            // Same sign rules as the other setters, e.g. indexChange -0.031 gives "3.1%" with the
            // down icon.
            if (data.indexChange > 0) {
                zhishuChange.setText(percentFormat.format(data.indexChange));
                zhishuChangeImgOne.setBackgroundResource(R.drawable.market_rise_up);
            } else if (data.indexChange < 0) {
                zhishuChange.setText(percentFormat.format(Math.abs(data.indexChange)));
                zhishuChangeImgOne.setBackgroundResource(R.drawable.market_rise_down);
            } else if (data.indexChangeExists) {
                zhishuChange.setText("0%");
                zhishuChangeImgOne.setBackgroundResource(R.drawable.netcasting_flat);
            } else {
                zhishuChange.setText("");
                zhishuChangeImgTwo.setVisibility(VISIBLE);
                zhishuChangeImgTwo.setBackgroundResource(R.drawable.netcasting_flat);
                zhishuChangeImgOne.setBackgroundResource(R.drawable.netcasting_flat);
            }
        }
        //百度指数
        baiduZhiShu.setText(data.baiduIndex);
        //性别分布
        if (TextUtils.isEmpty(data.bigGender) && TextUtils.isEmpty(data.smallGender)) {
            // privence shows the R.string.apply_user_ability_empty text only when both gender
            // strings are empty or null. If just one is present, the other view gets a blank text.
            privence.setText(getResources().getString(R.string.apply_user_ability_empty));
            num.setText("");
        } else {
            privence.setText(data.bigGender);
            num.setText(data.smallGender);
        }
        // Rank movement, same rules as in setMarketData.
        riseDown.setVisibility(View.VISIBLE);
        if (data.riseRank > 0) {
            riseNum.setText(data.riseRank + "");
            riseDown.setBackgroundResource(R.drawable.market_rise_up);
        } else if (data.riseRank < 0) {
            riseNum.setText(Math.abs(data.riseRank) + "");
            riseDown.setBackgroundResource(R.drawable.market_rise_down);
        } else {
            riseNum.setText("");
            riseDown.setVisibility(View.GONE);
        }
    }


    /**
     * Draws the rank badge into the given view. Ranks 1 to 3 use their own badge drawables with no
     * text, and higher ranks print the number on a background sized by digit count. Ranks of zero
     * or below leave the view as it was.
     */
    public void setRankView(TextView rankNum, int rank) {
        if (PatchProxy.isSupport(new Object[]{rankNum, new Integer(rank)}, this, changeQuickRedirect, false, "9299a5876f95e95d17e7f09eeed3dd98", 4611686018427387904L, new Class[]{TextView.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{rankNum, new Integer(rank)}, this, changeQuickRedirect, false, "9299a5876f95e95d17e7f09eeed3dd98", new Class[]{TextView.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        //设置排名图标
        if (rank > 0) {
            if (rank == 1) {
                rankNum.setText("");
                rankNum.setBackgroundResource(R.drawable.component_rank_num_one);
            } else if (rank == 2) {
                rankNum.setText("");
                rankNum.setBackgroundResource(R.drawable.component_rank_num_two);
            } else if (rank == 3) {
                rankNum.setText("");
                rankNum.setBackgroundResource(R.drawable.component_rank_num_three);
            } else if (rank > 3 && rank < 10) {
                // e.g. rank 7 gets the one-digit background, 57 the two-digit one and 420 the
                // three-digit one.
                rankNum.setText(rank + "");
                rankNum.setBackgroundResource(R.drawable.component_rank_back_one_num);
            } else if (rank >= 10 && rank < 100) {
                rankNum.setText(rank + "");
                rankNum.setBackgroundResource(R.drawable.component_rank_back_two_num);
            } else if (rank >= 100 && rank < 1000) {
                rankNum.setText(rank + "");
                rankNum.setBackgroundResource(R.drawable.component_rank_back_three_num);
            } else if (rank >= 1000 && rank < 10000) {
                rankNum.setText(rank + "");
                rankNum.setBackgroundResource(R.drawable.component_rank_back_four_num);
            } else if (rank >= 10000) {
                // Five or more digits are capped at the text "9999+", e.g. rank 12345.
                rankNum.setText("9999+");
                rankNum.setBackgroundResource(R.drawable.component_rank_back_five_num);
            }
        }
    }
}
