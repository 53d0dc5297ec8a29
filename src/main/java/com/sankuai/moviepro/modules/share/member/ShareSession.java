/*
 * Base for share sessions. It holds the entries to offer, a timestamp that identifies the session
 * to event listeners, the calling activity and a shareFrom code, and launch opens
 * ShareHelperActivity with them. Subclasses fill shareInfoList in their constructors before launch
 * is called.
 */
package com.sankuai.moviepro.modules.share.member;

import android.app.Activity;
import android.content.Intent;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.model.restapi.MovieLogUtils;
import com.sankuai.moviepro.modules.share.ShareHelperActivity;

import java.util.ArrayList;

public class ShareSession {
    public static ChangeQuickRedirect changeQuickRedirect;
    public ArrayList<ShareData> shareInfoList;
    public long timestamp;
    public Activity activity;
    public int shareFrom;

    /**
     * Creates the empty list that subclasses append to; the other two constructors chain here.
     */
    public ShareSession(Activity activity, long timestamp, int shareFrom) {
        Object[] params = new Object[3];
        params[0] = activity;
        params[1] = Long.valueOf(timestamp);
        params[2] = Integer.valueOf(shareFrom);
        ChangeQuickRedirect changeQuickRedirect = ShareSession.changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, changeQuickRedirect, 13429006)) {
            PatchProxy.accessDispatch(params, this, changeQuickRedirect, 13429006);
            return;
        }
        this.shareInfoList = new ArrayList<>();
        this.activity = activity;
        this.timestamp = timestamp;
        this.shareFrom = shareFrom;
    }


    /**
     * Chains to timestamp 0 and shareFrom 0. A redirect found here runs only after the chained
     * constructors have already set every field.
     */
    public ShareSession(Activity activity) {
        this(activity, 0L);
        Object[] params = new Object[1];
        params[0] = activity;
        ChangeQuickRedirect changeQuickRedirect = ShareSession.changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, changeQuickRedirect, 7110508)) {
            PatchProxy.accessDispatch(params, this, changeQuickRedirect, 7110508);
        }
    }


    public ShareSession(Activity activity, long timestamp) {
        this(activity, timestamp, 0);
        Object[] params = new Object[2];
        params[0] = activity;
        params[1] = Long.valueOf(timestamp);
        ChangeQuickRedirect changeQuickRedirect = ShareSession.changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, changeQuickRedirect, 5424081)) {
            PatchProxy.accessDispatch(params, this, changeQuickRedirect, 5424081);
        }
    }

    public void launch() {
        Object[] params = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = ShareSession.changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, changeQuickRedirect, 8929305)) {
            PatchProxy.accessDispatch(params, this, changeQuickRedirect, 8929305);
        } else {
            // An empty list logs the problem and shows a toast instead of opening a screen with
            // nothing to pick.
            if (ListUtils.isEmpty(this.shareInfoList)) {
                MovieLogUtils.share("分享数据shareInfoList为null");
                ToastUtils.showToast(this.activity, R.string.a2a, 0);
            } else {
                // The list goes under the key "share data", the timestamp as share_timestamp and
                // the origin as share_from; the receiving activity reads them back under these
                // keys.
                Intent intent = new Intent(this.activity, ShareHelperActivity.class);
                intent.putParcelableArrayListExtra("share data", this.shareInfoList);
                intent.putExtra("share_timestamp", this.timestamp);
                intent.putExtra("share_from", this.shareFrom);
                this.activity.startActivity(intent);
            }
        }
    }
}
