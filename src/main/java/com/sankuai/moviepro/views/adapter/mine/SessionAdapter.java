/*
 * Binds message sessions into list rows showing a title, relative time, summary, an optional
 * divider, an unread indicator chosen by session type, and an icon. Icons load through the
 * ImageLoader provider from a URL built with ImageUrlBuilder. A fixed drawable is shown directly
 * when no icon URL is set.
 */
package com.sankuai.moviepro.views.adapter.mine;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.drarevel.android.image.service.ImageLoader;
import com.drarevel.android.image.service.quality.ImageUrlBuilder;
import com.drarevel.android.serviceloader.ProviderLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.adapter.QuickViewHolder;
import com.sankuai.moviepro.common.utils.DateUtils;
import com.sankuai.moviepro.common.utils.image.ImageSizeConfig;
import com.sankuai.moviepro.model.entities.notification.MsgSesstion;
import com.sankuai.moviepro.modules.utils.ChatUtils;
import com.sankuai.moviepro.ptrbase.adapter.PtrBaseAdapter;

public final class SessionAdapter extends PtrBaseAdapter<MsgSesstion> {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void convertItem(QuickViewHolder holder, MsgSesstion sesstion, final int position, int viewType) {
        Object[] objArr = {holder, sesstion, Integer.valueOf(position), Integer.valueOf(viewType)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 7980811)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 7980811);
            return;
        }
        // Set in both branches because a reused row keeps whatever visibility the previous item
        // left.
        if (sesstion.showDviLine) {
            holder.setVisible(R.id.aw1, true);
        } else {
            holder.setVisible(R.id.aw1, false);
        }
        holder.setText(R.id.c90, sesstion.title);
        holder.setText(R.id.c8z, DateUtils.formatRelativeTime(sesstion.msgTime));
        holder.setText(R.id.c8e, sesstion.summary);
        int unread = sesstion.unread;
        // Both indicators are hidden first, so a type other than 0 or 1 shows neither, and a
        // reused row never keeps a stale one.
        holder.setVisible(R.id.c8y, false);
        holder.setVisible(R.id.c92, false);
        int type = sesstion.type;
        // Type 0 shows an unread dot, type 1 shows the unread count
        if (type == 0) {
            // A zero or negative unread value counts as no unread messages.
            boolean hasUnread = unread > 0;
            if (hasUnread) {
                holder.setVisible(R.id.c8y, true);
            } else {
                holder.setVisible(R.id.c8y, false);
            }
        } else if (type == 1) {
            if (unread > 0) {
                // The badge text comes from ChatUtils.formatBadgeCount, and only positive counts
                // reach it.
                holder.setText(R.id.c92, ChatUtils.formatBadgeCount(unread));
                holder.setVisible(R.id.c92, true);
            } else {
                holder.setVisible(R.id.c92, false);
            }
        }
        // A null or empty icon URL sets the default drawable without calling the loader.
        if (TextUtils.isEmpty(sesstion.icon)) {
            ((ImageView) holder.getView(R.id.aaj)).setImageResource(R.drawable.a0d);
        } else {
            // The URL is built with ICON_SIZE before loading, and the loader receives two fallback
            // drawables, one of which is also the image used for a missing icon.
            ProviderLoader.getProvider(mContext, ImageLoader.class).load((ImageView) holder.getView(R.id.aaj),
                    ImageUrlBuilder.buildDefaultImageUrl(sesstion.icon, ImageSizeConfig.ICON_SIZE),
                    R.drawable.z9, R.drawable.a0d);
        }
    }

    @Override
    public View createItemView(int position, ViewGroup parent) {
        Object[] objArr = {Integer.valueOf(position), parent};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 11229892) ? (View) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 11229892) : mLayoutInflater.inflate(R.layout.ab7, parent, false);
    }
}
