/*
 * Shows a company's address, phone, email and web rows plus an embedded MovieDetailEmailBlock with
 * a disclaimer. The constructor inflates the layout and binds the views through initView.
 * setContactInfo then hides each row whose text is empty, shows the divider only if some row
 * remains, and hands a disclaimer string and the jump handler to the email block. setFeedTop and
 * getLocation let a host shift and measure the email block's position.
 */
package com.sankuai.moviepro.views.block.company;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.modules.knb.JumpHandler;
import com.sankuai.moviepro.modules.knb.KnbNavigator;
import com.sankuai.moviepro.views.block.moviedetail.MovieDetailEmailBlock;

/**
 * 联系 block
 */

public class CompanyContactBlock extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.id.qt)
    public View companyAddressContainer;
    @BindView(R.id.qs)
    public TextView tvAddress;
    @BindView(R.id.ra)
    public View companyPhoneContainer;
    @BindView(R.id.r_)
    public TextView tvPhone;
    @BindView(R.id.ri)
    public View companyWebContainer;
    @BindView(R.id.rh)
    public TextView tvWeb;
    @BindView(R.id.qy)
    public View companyEmailContainer;
    @BindView(R.id.qx)
    public TextView tvEmail;
    @BindView(R.id.cea)
    public View whiteLine;
    @BindView(R.id.a0r)
    public MovieDetailEmailBlock emailBlock;

    public CompanyContactBlock(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, 13539525)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, 13539525);
        } else {
            // Runs only when no patch takes over the constructor; otherwise the views are never
            // inflated or bound.
            initView();
        }
    }

    private void initView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 3256034)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 3256034);
            return;
        }

        // Inflating into this view comes before ButterKnife.bind, which looks up the ten bound
        // fields among the new children.
        inflate(getContext(), R.layout.iw, this);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setBackgroundColor(Color.WHITE);
        // Only a 2 dp left padding, converted to pixels; the other sides are zero.
        setPadding(DensityUtils.dp2px(2.0f), 0, 0, 0);
        setOrientation(VERTICAL);
        ButterKnife.bind(this);
    }


    /**
     * 供外部调用的实例化方法
     *
     * @param contactData 实例化数据
     */
    public final void setContactInfo(ContactInfo contactData, JumpHandler handler) {
        if (PatchProxy.isSupport(new Object[]{contactData, handler}, this, changeQuickRedirect, 15653717)) {
            PatchProxy.accessDispatch(new Object[]{contactData, handler}, this, changeQuickRedirect, 15653717);
            return;
        }
        // contactData must be non-null and the views must already be bound by initView.
        setRowText(companyAddressContainer, tvAddress, contactData.address);
        setRowText(companyPhoneContainer, tvPhone, contactData.phone);
        setRowText(companyEmailContainer, tvEmail, contactData.email);
        setRowText(companyWebContainer, tvWeb, contactData.web);
        // The divider hides only when all four strings are null or empty; for example address "X"
        // with the rest null leaves just the address row and the divider visible.
        if (TextUtils.isEmpty(contactData.address) && TextUtils.isEmpty(contactData.phone) && TextUtils.isEmpty(contactData.web) && TextUtils.isEmpty(contactData.email)) {
            whiteLine.setVisibility(GONE);
        } else {
            whiteLine.setVisibility(VISIBLE);
        }
        // handler is cast to KnbNavigator, so any other JumpHandler type throws ClassCastException
        // here, after the rows are already updated.
        emailBlock.bindDisclaimer(getResources().getString(R.string.yg), (KnbNavigator) handler, "https://disclaimer.example/general-disclaimers");
    }

    public void setFeedTop(int marginTop) {
        if (PatchProxy.isSupport(new Object[]{marginTop}, this, changeQuickRedirect, 16728712)) {
            PatchProxy.accessDispatch(new Object[]{marginTop}, this, changeQuickRedirect, 16728712);
        } else {
            // marginTop is passed through unchanged as the email block's top margin, with the
            // other three margins set to zero.
            DensityUtils.setMargins(emailBlock, 0, marginTop, 0, 0);
        }
    }

    public int getLocation() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 7646720)) {
            return (int) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 7646720);
        }

        // getLocationOnScreen puts x in location[0] and y in location[1]; only y, the email
        // block's top on screen in pixels, is returned, and it is meaningful only after layout.
        int[] location = new int[2];
        emailBlock.getLocationOnScreen(location);
        return location[1];
    }

    /**
     * 电话、官网等信息的呈现格式
     *
     * @param outContainer 容器
     * @param textView     文字
     * @param text         文字内容，为null需要隐藏容器
     */
    private void setRowText(View outContainer, TextView textView, String text) {
        if (PatchProxy.isSupport(new Object[]{outContainer, textView, text}, this, changeQuickRedirect, 13409213)) {
            PatchProxy.accessDispatch(new Object[]{outContainer, textView, text}, this, changeQuickRedirect, 13409213);
        } else {
            // TextUtils.isEmpty treats null and "" alike, so both hide the row; a hidden row keeps
            // its previous text in the TextView.
            if (TextUtils.isEmpty(text)) {
                outContainer.setVisibility(GONE);
            } else {
                outContainer.setVisibility(VISIBLE);
                textView.setText(text);
            }
        }
    }



    /********************本地数据类型********************/
    /**
     * 公司联系信息实例化数据类型
     */
    public final static class ContactInfo {
        public static ChangeQuickRedirect changeQuickRedirect;

        public String address;
        public String phone;
        public String web;
        public String email;

        /**
         * Any field may be null or empty, which hides the matching row in setContactInfo.
         */
        public ContactInfo(String address, String phone, String web, String email) {
            if (PatchProxy.isSupport(new Object[]{address, phone, web, email}, this, changeQuickRedirect, 2110196)) {
                PatchProxy.accessDispatch(new Object[]{address, phone, web, email}, this, changeQuickRedirect, 2110196);
            } else {
                this.address = address;
                this.phone = phone;
                this.web = web;
                this.email = email;
            }
        }
    }

}
