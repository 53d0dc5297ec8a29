/*
 * Connects a DateMarketingStrengthItem to its child views and later releases them. The constructor
 * looks up each of the fourteen ids in the given view with Utils.findRequiredViewAsType and writes
 * each result into the matching public field of the target; unbind clears the same fields.
 * ButterKnife creates it when DateMarketingStrengthItem calls ButterKnife.bind(this), and unbind
 * can succeed only once per instance.
 */
package com.sankuai.moviepro.views.fragments.movieboard;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;

public class DateMarketingStrengthItem_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Row being bound; set by the constructor and cleared by unbind, which treats null as already
     * unbound.
     */
    public DateMarketingStrengthItem target;

    public DateMarketingStrengthItem_ViewBinding(DateMarketingStrengthItem dateMarketingStrengthItem, View view) {
        if (PatchProxy.isSupport(new Object[]{dateMarketingStrengthItem, view}, this, changeQuickRedirect, 13274162)) {
            PatchProxy.accessDispatch(new Object[]{dateMarketingStrengthItem, view}, this, changeQuickRedirect, 13274162);
            return;
        }
        // If an id is missing or its view has another type, findRequiredViewAsType fails and puts
        // the quoted field name in its error, so every id must exist in the inflated R.layout.k2.
        this.target = dateMarketingStrengthItem;
        dateMarketingStrengthItem.materielPlayNum = Utils.findRequiredViewAsType(view, R.id.as9, "field 'materielPlayNum'", TextView.class);
        dateMarketingStrengthItem.materielNum = Utils.findRequiredViewAsType(view, R.id.as8, "field 'materielNum'", TextView.class);
        dateMarketingStrengthItem.movieName = Utils.findRequiredViewAsType(view, R.id.auz, "field 'movieName'", TextView.class);
        dateMarketingStrengthItem.releaseDate = Utils.findRequiredViewAsType(view, R.id.bac, "field 'releaseDate'", TextView.class);
        dateMarketingStrengthItem.zhishuOne = Utils.findRequiredViewAsType(view, R.id.cge, "field 'zhishuOne'", TextView.class);
        dateMarketingStrengthItem.zhishuTwo = Utils.findRequiredViewAsType(view, R.id.cgf, "field 'zhishuTwo'", TextView.class);
        dateMarketingStrengthItem.zhishuChangeImgOne = Utils.findRequiredViewAsType(view, R.id.cgb, "field 'zhishuChangeImgOne'", ImageView.class);
        dateMarketingStrengthItem.zhishuChangeImgTwo = Utils.findRequiredViewAsType(view, R.id.cgc, "field 'zhishuChangeImgTwo'", ImageView.class);
        dateMarketingStrengthItem.weixinZhiShu = Utils.findRequiredViewAsType(view, R.id.ce7, "field 'weixinZhiShu'", ImageView.class);
        dateMarketingStrengthItem.lineImgOne = Utils.findRequiredViewAsType(view, R.id.ak1, "field 'lineImgOne'", ImageView.class);
        dateMarketingStrengthItem.lineImgTwo = Utils.findRequiredViewAsType(view, R.id.ak2, "field 'lineImgTwo'", ImageView.class);
        dateMarketingStrengthItem.readImgOne = Utils.findRequiredViewAsType(view, R.id.b_3, "field 'readImgOne'", ImageView.class);
        dateMarketingStrengthItem.readImgTwo = Utils.findRequiredViewAsType(view, R.id.b_4, "field 'readImgTwo'", ImageView.class);
        dateMarketingStrengthItem.zhishuLL = Utils.findRequiredViewAsType(view, R.id.cgd, "field 'zhishuLL'", LinearLayout.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 7080143)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 7080143);
            return;
        }
        // The target is read and nulled before the fields are cleared, so a second unbind reaches
        // the IllegalStateException instead of clearing again.
        DateMarketingStrengthItem dateMarketingStrengthItem = this.target;
        if (dateMarketingStrengthItem == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // After these are cleared the row's set*Data methods have no views to write to, so they
        // cannot run after unbind.
        dateMarketingStrengthItem.materielPlayNum = null;
        dateMarketingStrengthItem.materielNum = null;
        dateMarketingStrengthItem.movieName = null;
        dateMarketingStrengthItem.releaseDate = null;
        dateMarketingStrengthItem.zhishuOne = null;
        dateMarketingStrengthItem.zhishuTwo = null;
        dateMarketingStrengthItem.zhishuChangeImgOne = null;
        dateMarketingStrengthItem.zhishuChangeImgTwo = null;
        dateMarketingStrengthItem.weixinZhiShu = null;
        dateMarketingStrengthItem.lineImgOne = null;
        dateMarketingStrengthItem.lineImgTwo = null;
        dateMarketingStrengthItem.readImgOne = null;
        dateMarketingStrengthItem.readImgTwo = null;
        dateMarketingStrengthItem.zhishuLL = null;
    }
}
