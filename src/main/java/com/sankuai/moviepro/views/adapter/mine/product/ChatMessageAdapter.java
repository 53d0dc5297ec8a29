/*
 * Shows a chat thread as a list in which getItemViewType sorts each ChatMessage into three kinds:
 * the signed-in user's own message, a timestamp row, or another person's message. That type picks
 * both the layout in createItemView and the fields bound in convertItem. After binding,
 * convertItem calls setItemMargins, which looks at the previous row's type to choose spacing and
 * side inset. It then calls bindClickListener, which wires a message row's avatar to the adapter's
 * child-click listener. The current user's id is read once in the constructor, so an adapter that
 * already exists does not see a later change to the stored id.
 */
package com.sankuai.moviepro.views.adapter.mine.product;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.drarevel.android.image.service.ImageLoader;
import com.drarevel.android.image.service.quality.ImageUrlBuilder;
import com.drarevel.android.serviceloader.ProviderLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.adapter.QuickViewHolder;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.SharedPrefUtils;
import com.sankuai.moviepro.common.utils.image.ImageSizeConfig;
import com.sankuai.moviepro.model.entities.chat.ChatMessage;
import com.sankuai.moviepro.ptrbase.adapter.PtrBaseAdapter;

public class ChatMessageAdapter extends PtrBaseAdapter<Object> {

    /**
     * When a patch object is set here, each method's PatchProxy check hands the call and its
     * arguments to it and returns, so the body below does not run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * gray 对方消息
     */
    private static final int gray = 2;
    /**
     * blue 自己的消息
     */
    private static final int blue = 1;
    /**
     * 时间
     */
    private static final int time = 3;

    /**
     * 当前用户id
     */
    public int currentUserId;

    public Activity activity;

    public ImageLoader imageLoader;

    public ChatMessageAdapter(Activity activity) {
        Object[] args = {activity};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 716905)) {
            PatchProxy.accessDispatch(args, this, redirect, 716905);
            return;
        }
        this.activity = activity;
        // Falls back to -1 when no id is stored, so a message then counts as the user's own only
        // if its senderId is also -1.
        this.currentUserId = SharedPrefUtils.getInt("loginStore", "id", -1);
        // Looked up once per adapter and reused for every avatar load in convertItem.
        imageLoader = (ImageLoader) ProviderLoader.getService(activity, ImageLoader.class);
    }


    @Override
    public void convertItem(QuickViewHolder holder, Object item, int position, int itemType) {
        Object[] args = {holder, item, new Integer(position), new Integer(itemType)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 7950867)) {
            PatchProxy.accessDispatch(args, this, redirect, 7950867);
            return;
        }
        // Every branch below reads ChatMessage fields, so an item of any other class throws
        // ClassCastException here; getItemViewType makes the same cast.
        ChatMessage data = (ChatMessage) item;
        if (itemType == blue) {
            holder.setText(R.id.c8q, data.message);
            // An empty avatar URL shows the default drawable directly; otherwise the loader
            // fetches an avatar-sized URL and uses that same drawable as both placeholder and
            // error image.
            if (TextUtils.isEmpty(data.senderAvatar)) {
                ((ImageView) holder.getView(R.id.aad)).setImageResource(R.drawable.a0d);
            } else {
                imageLoader.load(((ImageView) holder.getView(R.id.aad)), ImageUrlBuilder.buildDefaultImageUrl(data.senderAvatar, ImageSizeConfig.AVATAR), R.drawable.a0d, R.drawable.a0d);
            }
        } else if (itemType == time) {
            holder.setText(R.id.c8z, data.sendTime);
        } else {
            holder.setText(R.id.c8q, data.message);
            if (TextUtils.isEmpty(data.senderAvatar)) {
                ((ImageView) holder.getView(R.id.aad)).setImageResource(R.drawable.a0d);
            } else {
                imageLoader.load(((ImageView) holder.getView(R.id.aad)), ImageUrlBuilder.buildDefaultImageUrl(data.senderAvatar, ImageSizeConfig.AVATAR), R.drawable.a0d, R.drawable.a0d);
            }
        }
        // Margins depend on the neighbouring row, so they are recomputed on every bind rather than
        // fixed at inflation, and a recycled view does not keep the spacing of an earlier
        // position.
        setItemMargins(holder, position);
        bindClickListener(holder, position);
    }

    /**
     * 创建ItemView
     */
    @Override
    public View createItemView(int viewType, ViewGroup group) {
        Object[] args = {new Integer(viewType), group};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 12426451)) {
            return (View) PatchProxy.accessDispatch(args, this, redirect, 12426451);
        }
        if (viewType == blue) {
            return LayoutInflater.from(activity).inflate(R.layout.aap, group, false);
        } else if (viewType == time) {
            return LayoutInflater.from(activity).inflate(R.layout.aam, group, false);
        }
        return LayoutInflater.from(activity).inflate(R.layout.aao, group, false);
    }

    /**
     * 根据不同条件返回不同类型
     */
    @Override
    public int getItemViewType(int position, Object item) {
        Object[] args = {new Integer(position), item};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 13140515)) {
            return ((Integer) PatchProxy.accessDispatch(args, this, redirect, 13140515)).intValue();
        }
        ChatMessage data = (ChatMessage) item;
        // Order matters: a message from the current user is treated as own even if it carries a
        // sendTime. Only items from others with a non-empty sendTime become time rows, and the
        // rest are gray.
        if (data.senderId == currentUserId) {
            return blue;
        } else if (!TextUtils.isEmpty(data.sendTime)) {
            return time;
        }
        return gray;
    }

    /**
     * 设置点击事件
     *
     * @param holder
     * @param position
     */
    public void bindClickListener(final QuickViewHolder holder, final int position) {
        Object[] args = {holder, new Integer(position)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 13070468)) {
            PatchProxy.accessDispatch(args, this, redirect, 13070468);
            return;
        }

        // Only the position is passed in, so the item and its type are read again; a null item
        // gets no listener.
        Object item = getItem(position);
        if (item == null) {
            return;
        }
        int itemViewType = getItemViewType(position, item);
        if (itemViewType == blue || itemViewType == gray) {
            // The listener is checked at bind time, so rows bound before one is registered get no
            // avatar click until they are bound again. Only message rows wire the avatar view.
            if (getOnItemChildClickListener() != null) {
                holder.getView(R.id.aad).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reports the position captured at bind time together with the clicked
                        // avatar view.
                        getOnItemChildClickListener().onItemChildClick(ChatMessageAdapter.this, v, position);

                    }
                });
            }
        }
    }

    /**
     * 设置Item的margins
     *
     * @param position
     */
    public final void setItemMargins(QuickViewHolder holder, int position) {
        Object[] args = {holder, new Integer(position)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 6165323)) {
            PatchProxy.accessDispatch(args, this, redirect, 6165323);
            return;
        }

        // Stays 0 when the row is first or the previous item is null; 0 matches no view type, so
        // such rows fall into the last branch.
        int preViousItemViewType = 0;
        /*标记上一个view类型*/
        if (position != 0) {
            Object item = getItem(position);
            if (item == null) {
                return;
            }

            Object previousItem = getItem(position - 1);
            if (previousItem != null) {
                preViousItemViewType = getItemViewType(position - 1, previousItem);
            }
        }
        /*如果是第一个*/
        if (position == 0) {
            // The first row gets only an 11dp top gap and no side margins; the cast requires the
            // root of whatever layout sits at position 0 to be a RelativeLayout.
            RelativeLayout linearLayout = (RelativeLayout) holder.getRootView();
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) linearLayout.getLayoutParams();
            params.setMargins(0, DensityUtils.dp2px(11), 0, 0);
            linearLayout.setLayoutParams(params);
        } else if ((position - 1) > 0 && (preViousItemViewType == blue || preViousItemViewType == gray)) {/*标记上一个view类型*/
            Object item = getItem(position);
            if (item == null) {
                return;
            }

            View view = holder.getRootView();
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
            if (getItemViewType(position, item) == blue) {
                params.setMargins(0, DensityUtils.dp2px(20), DensityUtils.dp2px(15), 0);
            } else {
                params.setMargins(DensityUtils.dp2px(15), DensityUtils.dp2px(20), 0, 0);
            }
            view.setLayoutParams(params);
        } else {
            Object item = getItem(position);
            if (item == null) {
                return;
            }

            // Reached by position 1 and by rows after a time row or a null item. Message rows get
            // a 14dp top gap with the same side insets, while time rows keep the margins they
            // already have.
            int type = getItemViewType(position, item);
            if (type == blue || type == gray) {
                View view = holder.getRootView();
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
                if (type == blue) {
                    params.setMargins(0, DensityUtils.dp2px(14), DensityUtils.dp2px(15), 0);
                } else {
                    params.setMargins(DensityUtils.dp2px(15), DensityUtils.dp2px(14), 0, 0);
                }
                view.setLayoutParams(params);
            }
        }
    }
}
