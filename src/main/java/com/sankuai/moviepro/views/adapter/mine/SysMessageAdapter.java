/*
 * Binds system messages into rows in one of two modes chosen by setUsePublishTime. In publish-time
 * mode the unread marker is hidden, the body is capped at two lines, and the published time is
 * shown. Otherwise the marker follows the read flag, the body has no line cap, and the created
 * time is shown. Rows already on screen keep the old mode until they are bound again.
 */
package com.sankuai.moviepro.views.adapter.mine;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.adapter.QuickViewHolder;
import com.sankuai.moviepro.common.utils.DateUtils;
import com.sankuai.moviepro.model.entities.notification.SysMessage;
import com.sankuai.moviepro.ptrbase.adapter.PtrBaseAdapter;

public class SysMessageAdapter extends PtrBaseAdapter<SysMessage> {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * False unless set, which selects created time and read state.
     */
    public boolean usePublishTime;

    @Override
    public View createItemView(int position, ViewGroup parent) {
        Object[] objArr = {Integer.valueOf(position), parent};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 14180469) ? (View) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 14180469) : LayoutInflater.from(this.mContext).inflate(R.layout.abn, parent, false);
    }

    @Override
    public void convertItem(QuickViewHolder holder, SysMessage feed, int position, int viewType) {
        // Stays INVISIBLE unless the message is unread in the default mode.
        int visibility = View.INVISIBLE;
        Object[] objArr = {holder, feed, Integer.valueOf(position), Integer.valueOf(viewType)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 10024190)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 10024190);
            return;
        }
        holder.setText(R.id.c90, feed.title);
        holder.setText(R.id.c8e, feed.content);
        if (usePublishTime) {
            holder.getView(R.id.az3).setVisibility(View.INVISIBLE);
            ((TextView) holder.getView(R.id.c8e)).setMaxLines(2);
            holder.setText(R.id.c8z, DateUtils.formatRelativeTime(feed.published));
            // The early return skips the read flag and created time below.
            return;
        }
        View unreadView = holder.getView(R.id.az3);
        if (!feed.read) {
            visibility = View.VISIBLE;
        }
        unreadView.setVisibility(visibility);
        ((TextView) holder.getView(R.id.c8e)).setMaxLines(Integer.MAX_VALUE);
        holder.setText(R.id.c8z, DateUtils.formatRelativeTime(feed.created));
    }

    public void setUsePublishTime(boolean usePublishTime) {
        this.usePublishTime = usePublishTime;
    }
}
