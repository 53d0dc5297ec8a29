/*
 * Declares a LinearLayout that holds Butter Knife references to the marketing block's info image,
 * its title bar and four index rows; the companion _ViewBinding class fills and clears these
 * public fields.
 */
package com.sankuai.moviepro.views.block.moviedetail;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.R;

public class MovieDetailMarkingDataBlock extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * These fields must not be private, because the generated binding assigns each one directly by
     * its view id.
     */
    @BindView(R.id.info_img)
    public ImageView infoImg;
    @BindView(R.id.total_index)
    public LinearLayout mLayoutTotalIndex;
    @BindView(R.id.weibo_index)
    public LinearLayout mLayoutWeiboIndex;
    @BindView(R.id.weixin_index)
    public LinearLayout mLayoutWeixinIndex;
    @BindView(R.id.baidu_index)
    public LinearLayout mLayoutBaiduIndex;
    @BindView(R.id.marketing_title)
    public RelativeLayout mLayoutTitle;

    protected MovieDetailMarkingDataBlock() {
        super(null);
    }
}
