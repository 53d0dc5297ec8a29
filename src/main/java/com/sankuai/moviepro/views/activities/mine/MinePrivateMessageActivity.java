/*
 * Lists message sessions in a pull-to-refresh list built on the MineSessionPresenter and
 * SessionAdapter returned by the two factory overrides. onCreate sets the empty-state icon and
 * text, sets up the title bar and handles row taps. A session of type 0 opens the system message
 * screen, and type 1 opens the chat with that session's entity id and title. Any tapped non-null
 * session is then marked read through the presenter.
 */
package com.sankuai.moviepro.views.activities.mine;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.StatusViewManager;
import com.sankuai.moviepro.adapter.BaseQuickAdapter;
import com.sankuai.moviepro.model.entities.notification.MsgSesstion;
import com.sankuai.moviepro.mvp.presenters.mine.MineSessionPresenter;
import com.sankuai.moviepro.ptrbase.activity.PtrListActivity;
import com.sankuai.moviepro.views.adapter.mine.SessionAdapter;
import com.sankuai.moviepro.utils.MovieProUtils;

public final class MinePrivateMessageActivity extends PtrListActivity<MsgSesstion, MineSessionPresenter> {
    public static ChangeQuickRedirect changeQuickRedirect;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, 13955729)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, 13955729);
            return;
        }
        super.onCreate(savedInstanceState);

        // The icon and text set here are what the status view manager shows for an empty list.
        StatusViewManager statusViewManager = this.statusViewManager;
        statusViewManager.emptyIcon = R.drawable.a6a;
        statusViewManager.emptyText = getString(R.string.ow);

        MovieProUtils.setLightStatusBar(getWindow());
        commonTitleBar.attachToActionBarDefault(this);
        commonTitleBar.setTitle(getString(R.string.abn), false, false);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A null item is ignored. Types other than 0 and 1 open nothing but are still
                // marked read; for example, a session with type 2 and id 7 only causes
                // markMsgRead("7").
                MsgSesstion sesstion = (MsgSesstion) adapter.getItem(position);
                if (sesstion != null) {
                    if (sesstion.type == 0) {
                        activityRouter.openActivity(MinePrivateMessageActivity.this, MineSystemMessageActivity.class);
                    } else if (sesstion.type == 1) {
                        activityRouter.openChatDetail(MinePrivateMessageActivity.this, sesstion.entityId, sesstion.title);
                    }
                    MinePrivateMessageActivity.this.presenter.markMsgRead(String.valueOf(sesstion.id));
                }
            }
        });
    }


    @Override
    @NonNull
    public MineSessionPresenter createPresenter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 4884043)) {
            return (MineSessionPresenter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 4884043);
        }
        // Returns a new presenter on every call.
        return new MineSessionPresenter();
    }


    @Override
    public BaseQuickAdapter createAdapter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 7638450)) {
            return (BaseQuickAdapter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 7638450);
        }
        return new SessionAdapter();
    }
}
