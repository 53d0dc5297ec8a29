/*
 * Opens a native share screen from a web page's bridge call and hands it the page's data. exec
 * reads "type" from the arguments and maps each known type to a share fragment code: 0 to 7, 1 to
 * 23, 2 to 24. It forwards "dataObject" as a JSON string in the intent extras. Unknown types do
 * nothing, and a missing activity or a JSON error shows a toast.
 */
package com.sankuai.moviepro.modules.knb.jsbrige;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dianping.titans.js.jshandler.BaseJsHandler;
import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.modules.share.ShareFragmentToImageActivity;

import org.json.JSONException;

public class UseNativeShareViewJsHandler extends BaseJsHandler {
    /**
     * Type values the page sends in "type", mapped to share fragment codes in exec.
     */
    public static final int WB_TYPE = 0;
    public static final int BOX_MAP = 1;
    public static final int XUANFA_CHAMPION= 2;
    /**
     * 调用该JSB后，会自动跳转到APP原生View Fragment
     */
    @Override
    public void exec() {
        Activity activity = jsHost().getActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, ShareFragmentToImageActivity.class);
            Bundle bundle = new Bundle();
            // With no arguments nothing happens and no toast is shown.
            if (jsBean().argsJson != null) {
                try {
                    int type = jsBean().argsJson.getInt("type");
                    if (type == WB_TYPE) {
                        bundle.putInt("share_fragment_type", 7);
                        bundle.putString("share_data_gson_from_h5", jsBean().argsJson.get("dataObject").toString());
                        intent.putExtras(bundle);
                        activity.startActivity(intent);
                    } else if(type == BOX_MAP) {
                        bundle.putInt("share_fragment_type", 23);
                        bundle.putString("share_data_gson_from_h5", jsBean().argsJson.get("dataObject").toString());
                        intent.putExtras(bundle);
                        activity.startActivity(intent);
                    } else if(type == XUANFA_CHAMPION){
                        bundle.putInt("share_fragment_type", 24);
                        // Unlike the other two types, this one stores the data under
                        // "share_data_gson" rather than "share_data_gson_from_h5".
                        bundle.putString("share_data_gson", jsBean().argsJson.get("dataObject").toString());
                        intent.putExtras(bundle);
                        activity.startActivity(intent);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // getInt and get throw JSONException when "type" or "dataObject" is missing,
                    // and the screen is not opened.
                    ToastUtils.showToast(MovieProApplication.getAppContext(), R.string.agy);
                }
            }
        }else {
            // Without a host activity nothing can be started, so only the toast is shown.
            ToastUtils.showToast(MovieProApplication.getAppContext(), R.string.agy);
        }
    }
}
