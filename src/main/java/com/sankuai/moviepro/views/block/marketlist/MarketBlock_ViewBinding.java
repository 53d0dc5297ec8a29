/*
 * Connects MarketBlock's view fields to the children of an inflated row and later clears them. The
 * constructor looks up each id in the source view and assigns it to the matching field. unbind
 * nulls the same fields and drops the target, and may be called only once.
 */
package com.sankuai.moviepro.views.block.marketlist;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.views.RemoteImageView;

/**
 * Holds the block between construction and unbind; the type parameter lets the same binding serve
 * subclasses of MarketBlock.
 */
public class MarketBlock_ViewBinding<T extends MarketBlock> implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    protected T target;

    /**
     * source is the view whose children are searched; for ButterKnife.bind(this) in
     * MarketBlock.initView it is the block itself.
     */
    public MarketBlock_ViewBinding(T target, View source) {
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "6bd1975d96c7ad3b322f6d35899f2af5", 4611686018427387904L, new Class[]{MarketBlock.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "6bd1975d96c7ad3b322f6d35899f2af5", new Class[]{MarketBlock.class, View.class}, Void.TYPE);
            return;
        }
        this.target = target;
        // Each lookup fails with an exception when the id is absent or the view has a different
        // class; the quoted field text appears in that error message.
        target.moviePoster = Utils.findRequiredViewAsType(source, R.id.movie_poster, "field 'moviePoster'", RemoteImageView.class);
        target.rankNum = Utils.findRequiredViewAsType(source, R.id.rank_num_text, "field 'rankNum'", TextView.class);
        target.movieName = Utils.findRequiredViewAsType(source, R.id.movie_name, "field 'movieName'", TextView.class);
        target.riseDown = Utils.findRequiredViewAsType(source, R.id.rise_or_down, "field 'riseDown'", ImageView.class);
        target.riseNum = Utils.findRequiredViewAsType(source, R.id.rise_num, "field 'riseNum'", TextView.class);
        target.orangeColorText = Utils.findRequiredViewAsType(source, R.id.orange_color_text, "field 'orangeColorText'", TextView.class);
        target.orangeColorTextEnd = Utils.findRequiredViewAsType(source, R.id.orange_color_text_end, "field 'orangeColorTextEnd'", TextView.class);
        target.baiduZhiShu = Utils.findRequiredViewAsType(source, R.id.baidu_zhishu, "field 'baiduZhiShu'", TextView.class);
        target.zhishuChangeImgOne = Utils.findRequiredViewAsType(source, R.id.zhishu_change_img_one, "field 'zhishuChangeImgOne'", ImageView.class);
        target.zhishuChangeImgTwo = Utils.findRequiredViewAsType(source, R.id.zhishu_change_img_two, "field 'zhishuChangeImgTwo'", ImageView.class);
        target.zhishuChange = Utils.findRequiredViewAsType(source, R.id.zhishu_change, "field 'zhishuChange'", TextView.class);
        target.weixinZhiShu = Utils.findRequiredViewAsType(source, R.id.weixin_zhishu, "field 'weixinZhiShu'", ImageView.class);
        target.privence = Utils.findRequiredViewAsType(source, R.id.privence, "field 'privence'", TextView.class);
        target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
        target.zhishuLL = Utils.findRequiredViewAsType(source, R.id.zhishu_ll, "field 'zhishuLL'", LinearLayout.class);
        target.lineIvOne = Utils.findRequiredViewAsType(source, R.id.line_img_one, "field 'lineIvOne'", ImageView.class);
        target.lineIvTwo = Utils.findRequiredViewAsType(source, R.id.line_img_two, "field 'lineIvTwo'", ImageView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "aa07690d968ddc51352695c7cb25d328", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "aa07690d968ddc51352695c7cb25d328", new Class[0], Void.TYPE);
            return;
        }
        T t = this.target;
        // A null target means unbind already ran, so a second call throws instead of doing
        // nothing.
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the fields releases the block's references to its child views; any setter
        // called on the block afterwards would meet null fields.
        t.moviePoster = null;
        t.rankNum = null;
        t.movieName = null;
        t.riseDown = null;
        t.riseNum = null;
        t.orangeColorText = null;
        t.orangeColorTextEnd = null;
        t.baiduZhiShu = null;
        t.zhishuChangeImgOne = null;
        t.zhishuChangeImgTwo = null;
        t.zhishuChange = null;
        t.weixinZhiShu = null;
        t.privence = null;
        t.num = null;
        t.zhishuLL = null;
        t.lineIvOne = null;
        t.lineIvTwo = null;
        // Marks this binding as spent so the null check above catches a repeat call.
        this.target = null;
    }
}
