/*
 * Opens a shared web page screen built on CustomWebActivity. buildComWebIntent encodes the target
 * url, the title and the auto-title choice as query parameters of a custom-scheme URI and limits
 * the intent to this app's package. The back button and the back key both finish the screen
 * directly.
 */
package com.sankuai.moviepro.views.activities.common;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.modules.knb.page.CustomWebActivity;

/**
 * <p>公共h5页面</p>
 */

public class ComWebActivity extends CustomWebActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * <p>构建打开指定url地址的Intent</p>
     * @param context
     * @param url
     * @param title
     * @param autoSetTitle
     * @return
     */
    public static Intent buildComWebIntent(Context context, String url, String title, boolean autoSetTitle) {
        Object[] args = {context, url, title, new Byte(autoSetTitle ? (byte) 1 : (byte) 0)};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, 1425711)) {
            return (Intent) PatchProxy.accessDispatch(args, null, changeQuickRedirect, 1425711);
        }

        Intent intent = new Intent();
        // The scheme comes from a string resource; appendQueryParameter percent-encodes each
        // value, and auto_set_title becomes the text "true" or "false".
        String scheme = context.getResources().getString(R.string.t3);
        Uri.Builder builder = Uri.parse(scheme+"://www.app.example/comweb").buildUpon();
        builder.appendQueryParameter("url", url);
        builder.appendQueryParameter("title", title);
        builder.appendQueryParameter("auto_set_title", String.valueOf(autoSetTitle));

        intent.setData(builder.build());
        // Setting the package means only this app's components can resolve the implicit intent.
        intent.setPackage(context.getPackageName());
        return intent;
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 11937043)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 11937043);
            return;
        }

        // finish runs before super.onBackPressed, so the screen is already finishing whatever the
        // base class then does with back.
        finish();
        super.onBackPressed();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (PatchProxy.isSupport(new Object[]{keyCode,event}, this, changeQuickRedirect, 5890352)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{keyCode,event}, this, changeQuickRedirect, 5890352);
        }

        // The back key is consumed: the screen finishes and returning true keeps super.onKeyDown
        // from seeing it, while every other key goes to the base class.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 7149197)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 7149197);
            return;
        }

        // Adds nothing to super.onResume beyond the PatchProxy dispatch check.
        super.onResume();
    }
}
