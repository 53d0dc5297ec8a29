/*
 * Opens ShareFragmentToImageActivity to share filings movie-count data as an image, for a web
 * page's JS call. The raw argument JSON goes along as a string with share fragment type 21.
 * Without a host activity, a toast is shown instead and nothing is launched.
 */
package com.sankuai.moviepro.modules.knb.jsbrige;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dianping.titans.js.jshandler.BaseJsHandler;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.modules.share.ShareFragmentToImageActivity;

/**
 * 分享备案影片数
 * */
public class ShareFilingsMovieNumberJsHandler extends BaseJsHandler {

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void exec() {
        // When a Robust patch is installed for this method, the patched code runs instead.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 14585704)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 14585704);
            return;
        }
        final Activity activity = jsHost().getActivity();
        // The toast falls back to the application context since no activity exists; the page gets
        // no callback either way.
        if (null == activity) {
            ToastUtils.showToast(MovieProApplication.getAppContext(), R.string.agy);
            return;
        }
        Intent intent = new Intent(activity, ShareFragmentToImageActivity.class);
        Bundle bundle = new Bundle();
        // The value 21 is the only difference from the box office share handler, which sends 20
        // under the same keys.
        bundle.putInt("share_fragment_type", 21);
        // argsJson is forwarded whole and unchecked as the share_data_gson extra.
        bundle.putString("share_data_gson", jsBean().argsJson.toString());
        intent.putExtras(bundle);
        // A plain startActivity, so no result comes back to this handler or the page.
        activity.startActivity(intent);
    }

    @Override
    public String getSignature() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 10804489)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 10804489);
        }
        // Fixed signature string the bridge reads for this handler.
        return "h3zVQc4sDpvuCq+jvSJ2t8uuKnAI+mzFAekKqyPOyu0ukKokIuqEFjr4LotoljyKpi2IKBwoz/gwOUP8/dLVrw==";
    }
}
