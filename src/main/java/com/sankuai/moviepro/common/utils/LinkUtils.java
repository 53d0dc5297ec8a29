/*
 * Makes one range of a TextView's text tappable and coloured, opens a mail app for an address, and
 * screens link schemes before they are opened as pages. setClickableLink and sendEmail first
 * dispatch through PatchProxy when changeQuickRedirect supplies a replacement; shouldIntercept has
 * no such check.
 */
package com.sankuai.moviepro.common.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public class LinkUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void setClickableLink(TextView tv, String srcText, int highLightColor, int start, int end, final Action1<View> listener) {
        if(PatchProxy.isSupport(new Object[]{tv,srcText,highLightColor,start,end,listener},null,changeQuickRedirect,4166642)){
            PatchProxy.accessDispatch(new Object[]{tv,srcText,highLightColor,start,end,listener},null,changeQuickRedirect,4166642);
            return;
        }
        if(TextUtils.isEmpty(srcText)){
            return;
        }
        SpannableString spanString = new SpannableString(srcText);
        // start and end are char offsets into srcText, with end exclusive, and setSpan throws
        // unless 0 <= start <= end <= length. For example, "Read terms" with 5 and 10 makes
        // "terms" tappable.
        spanString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (listener != null) {
                    listener.call(widget);
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Overriding without calling super drops the default underline and link colour, so
                // the ForegroundColorSpan alone decides the colour.
                ds.setUnderlineText(false);
            }
        }, start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spanString.setSpan(new ForegroundColorSpan(highLightColor), start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        tv.setText(spanString);
        // LinkMovementMethod turns taps on the text into ClickableSpan.onClick calls; without it
        // the span never fires.
        tv.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public static void sendEmail(Context context, String email, String errorHint) {
        if(PatchProxy.isSupport(new Object[]{context,email,errorHint},null,changeQuickRedirect,7999927)){
            PatchProxy.accessDispatch(new Object[]{context,email,errorHint},null,changeQuickRedirect,7999927);
            return;
        }
        Intent data = new Intent(Intent.ACTION_SENDTO);
        // ACTION_SENDTO with a mailto URI is handled only by mail apps. The address is also used
        // as the subject and the body is empty, and NEW_TASK allows a non-Activity context to
        // start the activity.
        data.setData(Uri.parse("mailto:" + email));
        data.putExtra(Intent.EXTRA_SUBJECT, email);
        data.putExtra(Intent.EXTRA_TEXT, "");
        data.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // resolveActivity is null when no installed app handles mailto; errorHint is then shown as
        // a toast instead of startActivity throwing ActivityNotFoundException.
        if (data.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(data);
        } else {
            ToastUtils.show(context, errorHint);
        }
    }

    /**
     * Whether a link from user content must not be opened as a web page: script and local-file
     * links. Links without a scheme and web links pass.
     */
    public static boolean shouldIntercept(String link) {
        if (TextUtils.isEmpty(link)) {
            return false;
        }
        String scheme = Uri.parse(link.trim()).getScheme();
        return scheme != null && (scheme.equalsIgnoreCase("javascript") || scheme.equalsIgnoreCase("file")
                || scheme.equalsIgnoreCase("content") || scheme.equalsIgnoreCase("data"));
    }
}
