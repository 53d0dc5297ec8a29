package com.sankuai.moviepro.modules.share.type;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.sankuai.moviepro.R;

/**
 * Shares by text message: opens the messaging app with the share's text and link as the message body (a message
 * carries no image).
 */
public class SmsShareType extends BaseShareType {
    public SmsShareType() {
        this.typeId = 7;
    }

    @Override
    public int getIcon() {
        return R.drawable.share_sms;
    }

    @Override
    public int getTitle() {
        return R.string.share_sms;
    }

    @Override
    public void share(Activity activity) {
        String body = this.shareData.content == null ? "" : this.shareData.content;
        if (!TextUtils.isEmpty(this.shareData.url)) {
            body = body + " " + this.shareData.url;
        }
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"));
        intent.putExtra("sms_body", body);
        activity.startActivity(intent);
    }
}
