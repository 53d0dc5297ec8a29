/*
 * Shows a paged SysMessage list in one of two modes set by arguments: a broadcast flag under
 * "isboardcast" and a "type" string, which onCreate reads and passes to the presenter through
 * setPagingState. The flag also makes the adapter show publish time and stops taps from marking
 * messages read. createAdapter reads the flag, so the mode comes out right only when the adapter
 * is built after onCreate. shouldAutoLoad returns false, onResume sets the presenter's loading
 * flag, and taps open the message url.
 */
package com.sankuai.moviepro.views.fragments.mine;

import android.os.Bundle;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.adapter.BaseQuickAdapter;
import com.sankuai.moviepro.model.entities.notification.SysMessage;
import com.sankuai.moviepro.mvp.presenters.mine.SysMessagePresenter;
import com.sankuai.moviepro.ptrbase.fragment.PageRcFragment;
import com.sankuai.moviepro.views.adapter.mine.SysMessageAdapter;

import java.util.List;

public class MineSystemMessageFragment extends PageRcFragment<SysMessage, SysMessagePresenter> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The key "isboardcast" is read with that spelling; a missing key or missing arguments give
     * false.
     */
    public boolean isBroadcast;
    /**
     * Set to an empty string, not null, by both the constructor and the getString default.
     */
    public String type;

    public MineSystemMessageFragment() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 9366539)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 9366539);
        } else {
            this.type = "";
        }
    }

    @Override
    public BaseQuickAdapter createAdapter() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 8162505)) {
            return (BaseQuickAdapter) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 8162505);
        }
        SysMessageAdapter sysMessageAdapter = new SysMessageAdapter();
        // Broadcast mode turns on publish-time display in the adapter.
        sysMessageAdapter.setUsePublishTime(this.isBroadcast);
        return sysMessageAdapter;
    }

    @Override
    public boolean shouldAutoLoad() {
        return false;
    }

    @Override
    public void onAdapterReady() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 10406790)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 10406790);
            return;
        }
        super.onAdapterReady();
        this.adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                SysMessage message = ((SysMessageAdapter) MineSystemMessageFragment.this.adapter).getItem(i);
                // Broadcast items skip read marking; for any non-null item the url opens without
                // the empty check the headline list uses.
                if (!MineSystemMessageFragment.this.isBroadcast && message != null) {
                    MineSystemMessageFragment.this.getPresenter().markSysMsgRead(String.valueOf(message.id));
                }
                if (message != null) {
                    MineSystemMessageFragment.this.knbManager.openUrl(MineSystemMessageFragment.this.getContext(), message.url);
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle bundle) {
        Object[] objArr = {bundle};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 2510147)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 2510147);
            return;
        }
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.isBroadcast = arguments.getBoolean("isboardcast", false);
            this.type = arguments.getString("type", "");
        } else {
            // In this branch type keeps the empty string from the constructor.
            this.isBroadcast = false;
        }
        // Called once both fields are settled for this instance, so the presenter pages with the
        // mode and type from the arguments.
        getPresenter().setPagingState(this.isBroadcast, this.type);
    }

    @Override
    public void onResume() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 7578935)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 7578935);
            return;
        }
        super.onResume();
        // Runs on every resume, not only the first, setting the presenter's loading flag to true.
        this.presenter.setLoading(true);
    }

    @Override
    public void setData(List<SysMessage> list) {
        Object[] objArr = {list};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 6076729)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 6076729);
        } else {
            // Delegates straight to the base class when no patch takes the call.
            super.setData(list);
        }
    }

    @Override
    public SysMessagePresenter createPresenter() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 9781882) ? (SysMessagePresenter) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 9781882) : new SysMessagePresenter();
    }
}
