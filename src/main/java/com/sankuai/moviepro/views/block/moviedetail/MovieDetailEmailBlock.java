/*
 * Renders a footer block with an e-mail line, a subtitle line and a disclaimer, turning part of
 * each text into a clickable span through LinkUtils. bindLinkText drives the e-mail and subtitle
 * lines: the text after the first space becomes a link that either starts an e-mail or dials the
 * first token as a phone number. bindDisclaimer links the tail of the disclaimer string to a web
 * page opened through the KnbNavigator passed in. type, set to 0 by both constructors, decides
 * whether clicks log tracking events; only 3 does.
 */
package com.sankuai.moviepro.views.block.moviedetail;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DrawableUtils;
import com.sankuai.moviepro.common.utils.LinkUtils;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.modules.knb.KnbNavigator;
import com.sankuai.moviepro.modules.knb.UrlHelper;
import com.sankuai.moviepro.utils.MovieProUtils;

import rx.functions.Action1;

public class MovieDetailEmailBlock extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    public TextView emailView, subtitleView;


    public TextView disclaimerView;
    public int type;


    public void setType(int type) {
        this.type = type;
    }

    public MovieDetailEmailBlock(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, 13113477)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, 13113477);
            return;
        }
        type = 0;
        initView();
    }


    public final void initView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 1102704)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 1102704);
            return;
        }

        inflate(getContext(), R.layout.f4, this);
        setOrientation(VERTICAL);
        // The background is a top-to-bottom gradient between two color resources.
        setBackground(DrawableUtils.createDefaultGradientDrawable(getContext(), GradientDrawable.Orientation.TOP_BOTTOM, R.color.k4, R.color.k5));
        emailView = (TextView) findViewById(R.id.by3);
        subtitleView = (TextView) findViewById(R.id.bjs);
        disclaimerView = (TextView) findViewById(R.id.bxw);
        // The layout's initial texts get the same link treatment as later setEmail or setSubTitle
        // calls.
        bindLinkText(emailView, emailView.getText().toString());
        bindLinkText(subtitleView, subtitleView.getText().toString());
    }

    // The last six characters of the text become a link to the disclaimer page.
    public void bindDisclaimer(String s, KnbNavigator navigator, String url) {
        if (PatchProxy.isSupport(new Object[]{s, navigator, url}, this, changeQuickRedirect, 15168096)) {
            PatchProxy.accessDispatch(new Object[]{s, navigator, url}, this, changeQuickRedirect, 15168096);
            return;
        }
        // An empty string returns early and leaves disclaimerView as it was.
        if (TextUtils.isEmpty(s)) {
            return;
        }
        int startPosition = 0;
        // Example: a 10-character string links characters 4 to 9; a string of six or fewer
        // characters is linked in full.
        if (s.length() > 6) {
            startPosition = s.length() - 6;
        }
        LinkUtils.setClickableLink(disclaimerView, s, getResources().getColor(R.color.he), startPosition, s.length(), new Action1<View>() {
            @Override
            public void call(View view) {
                if (type == 3) {
                    EventTracker.writeClickWithArgs("c_moviepro_wqcrnnzl", "b_moviepro_1jay5xym_mc");
                }
                // A null or empty url falls back to a fixed default disclaimer address; either
                // address passes through UrlHelper.replacePiaofangHost before opening.
                if (TextUtils.isEmpty(url)) {
                    navigator.openLink(getContext(), UrlHelper.replacePiaofangHost("https://films.example/film-disclaimers"));
                } else {
                    navigator.openLink(getContext(), UrlHelper.replacePiaofangHost(url));
                }
            }
        });
    }

    // Text after the first space becomes a link: an e-mail address is mailed, anything else is dialled.
    public final void bindLinkText(TextView tv, String s) {
        if (PatchProxy.isSupport(new Object[]{tv, s}, this, changeQuickRedirect, 3348170)) {
            PatchProxy.accessDispatch(new Object[]{tv, s}, this, changeQuickRedirect, 3348170);
            return;
        }
        // Text without a space, or empty text, is shown plainly with no link.
        if (!TextUtils.isEmpty(s) && s.contains(" ")) {
            // Example: "Call 123 456" highlights "123 456" but the action uses only the first
            // token, "123", so it dials tel:123.
            String[] data = s.substring(s.indexOf(' ') + 1).trim().split(" +");
            int startIndex = s.indexOf(' ') + 1;
            String phone = data[0];
            LinkUtils.setClickableLink(tv, s, getResources().getColor(R.color.he), startIndex, s.length(), new Action1<View>() {
                @Override
                public void call(View view) {
                    // MovieProUtils.isValidEmail picks the action at click time: a valid address
                    // is passed to LinkUtils.sendEmail with a message string, anything else opens
                    // the dialer pre-filled.
                    if (MovieProUtils.isValidEmail(phone)) {
                        if (type == 3) {
                            EventTracker.writeClickWithArgs("c_moviepro_wqcrnnzl", "b_moviepro_4mdtg37r_mc");
                        }
                        LinkUtils.sendEmail(getContext(), phone, "请先检测设备是否装有Email客户端");
                    } else {
                        if (type == 3) {
                            EventTracker.writeClickWithArgs("c_moviepro_wqcrnnzl", "b_moviepro_fkloyv81_mc");
                        }
                        getContext().startActivity(new Intent("android.intent.action.DIAL", Uri.parse("tel:" + phone)));
                    }
                }
            });
            return;
        }
        tv.setText(s);
    }

    public void setEmail(CharSequence email) {
        if (PatchProxy.isSupport(new Object[]{email}, this, changeQuickRedirect, 1466859)) {
            PatchProxy.accessDispatch(new Object[]{email}, this, changeQuickRedirect, 1466859);
            return;
        }
        String emailStr = "*丰富信息请发送邮件至 ";
        // A null or empty argument substitutes the default address, so resetEmail ends up showing
        // that address as a link.
        emailStr += TextUtils.isEmpty(email) ? "data@films.example" : email;
        bindLinkText(emailView, emailStr);
    }

    public void setDisclaimer(KnbNavigator navigator) {
        if (PatchProxy.isSupport(new Object[]{navigator}, this, changeQuickRedirect, 1078021)) {
            PatchProxy.accessDispatch(new Object[]{navigator}, this, changeQuickRedirect, 1078021);
            return;
        }
        // Passing a null url makes bindDisclaimer open the default disclaimer page.
        setDisclaimerLink(navigator, null);
    }

    public void setDisclaimerLink(KnbNavigator navigator, String url) {
        if (PatchProxy.isSupport(new Object[]{navigator, url}, this, changeQuickRedirect, 5805950)) {
            PatchProxy.accessDispatch(new Object[]{navigator, url}, this, changeQuickRedirect, 5805950);
            return;
        }
        // The linked text is always the string resource yf; only the target url varies.
        bindDisclaimer(getResources().getString(R.string.yf), navigator, url);
    }

    public void resetEmail() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 4558750)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 4558750);
            return;
        }
        setEmail("");
    }

    /**
     * Unlike setEmail, the text is set as given, with no prefix, default or link.
     */
    public void setEmailEmpty(CharSequence data0) {
        if (PatchProxy.isSupport(new Object[]{data0}, this, changeQuickRedirect, 2761271)) {
            PatchProxy.accessDispatch(new Object[]{data0}, this, changeQuickRedirect, 2761271);
            return;
        }
        emailView.setText(data0);
    }

    /**
     * The subtitle goes through the same space-split link logic as the e-mail line.
     */
    public void setSubTitle(String subTitle) {
        if (PatchProxy.isSupport(new Object[]{subTitle}, this, changeQuickRedirect, 15843231)) {
            PatchProxy.accessDispatch(new Object[]{subTitle}, this, changeQuickRedirect, 15843231);
            return;
        }
        bindLinkText(subtitleView, subTitle);
    }


    public MovieDetailEmailBlock(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, 11787729)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, 11787729);
            return;
        }
        // Starts with type 0, so no tracking events fire until setType(3) is called.
        type = 0;
        initView();
    }
}
