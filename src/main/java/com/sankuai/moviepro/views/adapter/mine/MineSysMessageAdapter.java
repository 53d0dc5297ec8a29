/*
 * Shows SysMessage items with their title and content in one of two modes, chosen by
 * showPublishedTime. With the flag off, rows show an unread marker, the full content and the
 * relative creation time. With the flag on, the marker is hidden, the content is cut to two lines
 * and the relative publish time is shown.
 */
package com.sankuai.moviepro.views.adapter.mine;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.adapter.BaseViewHolder;
import com.sankuai.moviepro.common.utils.DateUtils;
import com.sankuai.moviepro.model.entities.notification.SysMessage;
import com.sankuai.moviepro.ptrbase.adapter.BaseTypeAdapter;

public class MineSysMessageAdapter extends BaseTypeAdapter<SysMessage> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Read on each bind. setShowPublishedTime does not notify the list, so a change shows only on
     * rows bound after the call.
     */
    private boolean showPublishedTime;

    public void setShowPublishedTime(boolean showPublishedTime) {
        this.showPublishedTime = showPublishedTime;
    }

    @Override
    public View createItemView(int viewType, ViewGroup viewGroup) {
        return PatchProxy.isSupport(new Object[]{new Integer(viewType), viewGroup}, this, changeQuickRedirect, false, 13249, new Class[]{Integer.TYPE, ViewGroup.class}, View.class) ? (View) PatchProxy.accessDispatch(new Object[]{new Integer(viewType), viewGroup}, this, changeQuickRedirect, false, 13249, new Class[]{Integer.TYPE, ViewGroup.class}, View.class) : LayoutInflater.from(this.mContext).inflate(R.layout.view_sys_message_item, viewGroup, false);
    }

    @Override
    public void convertItem(BaseViewHolder baseViewHolder, SysMessage sysMessage, int position, int viewType) {
        if (PatchProxy.isSupport(new Object[]{baseViewHolder, sysMessage, new Integer(position), new Integer(viewType)}, this, changeQuickRedirect, false, 13250, new Class[]{BaseViewHolder.class, SysMessage.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{baseViewHolder, sysMessage, new Integer(position), new Integer(viewType)}, this, changeQuickRedirect, false, 13250, new Class[]{BaseViewHolder.class, SysMessage.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        baseViewHolder.setText(R.id.txt_title, sysMessage.title);
        baseViewHolder.setText(R.id.txt_desc, sysMessage.content);
        // Both branches set the marker, the line limit and the time on every bind, because a
        // recycled row may have been bound in the other mode.
        if (!this.showPublishedTime) {
            // INVISIBLE rather than GONE keeps the marker's space in the layout, so read and
            // unread rows keep the same shape.
            baseViewHolder.getView(R.id.notice_new).setVisibility(sysMessage.read ? View.INVISIBLE : View.VISIBLE);
            ((TextView) baseViewHolder.getView(R.id.txt_desc)).setMaxLines(Integer.MAX_VALUE);
            baseViewHolder.setText(R.id.txt_time, DateUtils.formatRelativeTime(sysMessage.created));
            return;
        }
        baseViewHolder.getView(R.id.notice_new).setVisibility(View.INVISIBLE);
        ((TextView) baseViewHolder.getView(R.id.txt_desc)).setMaxLines(2);
        baseViewHolder.setText(R.id.txt_time, DateUtils.formatRelativeTime(sysMessage.published));
    }
}
