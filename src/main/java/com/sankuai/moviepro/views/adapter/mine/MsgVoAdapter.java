/*
 * Binds notification messages into inflated list rows. Each row shows an unread marker, an icon
 * with a fallback drawable, a type label, time text, a title, and a body that is hidden when there
 * is no content. Every bind also logs a view event carrying the message source id and type joined
 * by a comma, so a row that scrolls back into view logs again.
 */
package com.sankuai.moviepro.views.adapter.mine;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.adapter.QuickViewHolder;
import com.sankuai.moviepro.common.views.RemoteImageView;
import com.sankuai.moviepro.model.entities.notification.MsgVO;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.ptrbase.adapter.PtrBaseAdapter;

public final class MsgVoAdapter extends PtrBaseAdapter<MsgVO> {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public View createItemView(int position, ViewGroup parent) {
        Object[] objArr = {Integer.valueOf(position), parent};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 15792370) ? (View) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 15792370) : LayoutInflater.from(this.mContext).inflate(R.layout.uq, parent, false);
    }

    @Override
    public void convertItem(QuickViewHolder holder, MsgVO feed, int position, int viewType) {
        Object[] objArr = {holder, feed, Integer.valueOf(position), Integer.valueOf(viewType)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 16346554)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 16346554);
            return;
        }
        // INVISIBLE rather than GONE keeps the row layout the same for read and unread messages.
        holder.getView(R.id.cch).setVisibility(feed.read ? View.INVISIBLE : View.VISIBLE);
        RemoteImageView remoteImageView = (RemoteImageView) holder.getView(R.id.aeh);
        // The same drawable is used as placeholder and error image, so a failed or missing icon
        // looks the same as one still loading.
        remoteImageView.setError(R.drawable.a48);
        remoteImageView.setPlaceHolder(R.drawable.a48);
        remoteImageView.setUrl(feed.msgIcon);
        // Clears any background on the image view after the URL is set.
        remoteImageView.setBackground(null);
        holder.setText(R.id.c7a, feed.msgTypeDesc);
        holder.setText(R.id.c6d, feed.pubTimeDesc);
        holder.setText(R.id.tv_title, feed.title);
        // Null or empty content hides the body; both branches set visibility because rows are
        // reused.
        if (TextUtils.isEmpty(feed.content)) {
            holder.setVisible(R.id.bww, false);
        } else {
            holder.setVisible(R.id.bww, true);
            holder.setText(R.id.bww, feed.content);
        }
        // For example, source id 12 with message type 3 is logged as the value "12,3".
        EventTracker.writeViewWithArgs("c_moviepro_mxi2hb9k", "b_moviepro_epbppk1x_mv", "mymessage_type", feed.sourceId + "," + feed.msgType);
    }
}
