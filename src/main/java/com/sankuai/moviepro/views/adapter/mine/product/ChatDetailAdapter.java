/*
 * Renders a chat conversation whose items are ChatMessage objects, showing each message as one of
 * three rows: the logged-in user's own message, another sender's message, or a time row.
 * getViewType sorts each message by comparing its sender id with the user id read from the
 * loginStore preferences at construction. createItemView inflates the matching layout, and
 * convertItem fills in the text and avatar before calling updateItemMargins and bindAvatarClick.
 * Margins depend on both the row's type and the type of the row above it, so both are worked out
 * again through getViewType on every bind.
 */
package com.sankuai.moviepro.views.adapter.mine.product;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.adapter.BaseViewHolder;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.SharedPrefUtils;
import com.sankuai.moviepro.common.utils.image.ImageConfig;
import com.sankuai.moviepro.common.utils.image.ImageLoader;
import com.sankuai.moviepro.common.utils.image.ImageUrlBuilder;
import com.sankuai.moviepro.model.entities.chat.ChatMessage;
import com.sankuai.moviepro.ptrbase.adapter.BaseTypeAdapter;

public class ChatDetailAdapter extends BaseTypeAdapter<Object> {
    public static ChangeQuickRedirect changeQuickRedirect;
    String avatarUrl;
    private Activity activity;
    /**
     * Stays -1 when no id is stored, in which case only messages whose sender id is -1 count as
     * the user's own.
     */
    int loginUserId = -1;
    private ImageLoader imageLoader;

    public ChatDetailAdapter(Activity activity) {
        this.activity = activity;
        loginUserId = SharedPrefUtils.getInt("loginStore", "id", -1);
        avatarUrl = SharedPrefUtils.getString("loginStore", "avatarurl", null);
        // The shared loader from the application instance, used for avatar images.
        this.imageLoader = MovieProApplication.instance.imageLoader;
    }

    // 1: own message, 2: other's message, 3: time row
    @Override
    public int getViewType(int index, Object data) {
        // Starts at 2, so a message from someone else with an empty send time falls through to the
        // other-sender row.
        int viewType = 2;
        if (PatchProxy.isSupport(new Object[]{index, data}, this, changeQuickRedirect, false, 13296, new Class[]{Integer.TYPE, Object.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{index, data}, this, changeQuickRedirect, false, 13296, new Class[]{Integer.TYPE, Object.class}, Integer.TYPE)).intValue();
        }
        ChatMessage bean = (ChatMessage) data;
        // A sender match wins over a send time, so only messages from other senders that carry a
        // non-empty send time become time rows. Example: with loginUserId 7, senderId 7 with a
        // send time gives 1, senderId 9 with the same time gives 3, and senderId 9 with an empty
        // time gives 2.
        if (bean.getSenderId() == loginUserId) {
            viewType = 1;
        } else if (!TextUtils.isEmpty(bean.getSendTime())) {
            viewType = 3;
        }
        return viewType;
    }

    @Override
    public View createItemView(int viewType, ViewGroup parent) {
        if (PatchProxy.isSupport(new Object[]{new Integer(viewType), parent}, this, changeQuickRedirect, false, 13295, new Class[]{Integer.TYPE, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{new Integer(viewType), parent}, this, changeQuickRedirect, false, 13295, new Class[]{Integer.TYPE, ViewGroup.class}, View.class);
        }
        // Any type other than 1 and 3 uses the left-item layout.
        if (viewType == 1) {
            return LayoutInflater.from(activity).inflate(R.layout.view_chat_right_item, parent, false);
        } else if (viewType == 3) {
            return LayoutInflater.from(activity).inflate(R.layout.view_chat_detail_time, parent, false);
        } else {
            return LayoutInflater.from(activity).inflate(R.layout.view_chat_left_item, parent, false);
        }
    }

    @Override
    public void convertItem(BaseViewHolder holder, Object data, int position, int viewType) {
        if (PatchProxy.isSupport(new Object[]{holder, data, new Integer(position), new Integer(viewType)}, this, changeQuickRedirect, false, 13297, new Class[]{BaseViewHolder.class, Object.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder, data, new Integer(position), new Integer(viewType)}, this, changeQuickRedirect, false, 13297, new Class[]{BaseViewHolder.class, Object.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        ChatMessage bean = (ChatMessage) data;
        // Types 1 and 2 bind the same views, txt_msg and img, and differ only in the layout
        // inflated for them.
        if (viewType == 1) {
            holder.setText(R.id.txt_msg, bean.getMessage());
            // An empty avatar shows default_avatar directly; otherwise the URL is built with
            // ImageConfig.AVATAR, and default_avatar is passed for both remaining image arguments
            // of load.
            if (TextUtils.isEmpty(bean.getSenderAvatar())) {
                ((ImageView) holder.getView(R.id.img)).setImageResource(R.drawable.default_avatar);
            } else {
                this.imageLoader.load((ImageView) holder.getView(R.id.img), ImageUrlBuilder.build(this.context, bean.getSenderAvatar(), ImageConfig.AVATAR), R.drawable.default_avatar, R.drawable.default_avatar);
            }
        } else if (viewType == 3) {
            holder.setText(R.id.txt_time, bean.getSendTime());
        } else {
            holder.setText(R.id.txt_msg, bean.getMessage());
            if (TextUtils.isEmpty(bean.getSenderAvatar())) {
                ((ImageView) holder.getView(R.id.img)).setImageResource(R.drawable.default_avatar);
            } else {
                this.imageLoader.load((ImageView) holder.getView(R.id.img), ImageUrlBuilder.build(this.context, bean.getSenderAvatar(), ImageConfig.AVATAR), R.drawable.default_avatar, R.drawable.default_avatar);
            }
        }
        // Margins and the click listener are set again on every bind because the row view may be
        // reused from another position.
        updateItemMargins(holder, position);
        bindAvatarClick(holder, position);
    }

    private void updateItemMargins(BaseViewHolder holder, int position) {
        if (PatchProxy.isSupport(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 13298, new Class[]{BaseViewHolder.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 13298, new Class[]{BaseViewHolder.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // 0 stands for "no row above" and is read only when position is at least 1.
        int preType = 0;
        if (position != 0) {
            preType = getViewType(position - 1, getItem(position - 1));
        }
        if (position == 0) {
            // The first row's root is cast to RelativeLayout, so any row layout that can appear at
            // position 0 needs one as its root. Its margins become 11dp on top and 0 on the other
            // sides, whatever its type.
            RelativeLayout layroot = (RelativeLayout) holder.getConvertView();
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) layroot.getLayoutParams();
            layoutParams.setMargins(0, DensityUtils.dp2px(11.0f), 0, 0);
            layroot.setLayoutParams(layoutParams);
        } else if (position - 1 > 0 && (preType == 1 || preType == 2)) {
            View mView = holder.getConvertView();
            RecyclerView.LayoutParams layoutParams2 = (RecyclerView.LayoutParams) mView.getLayoutParams();
            if (getViewType(position, getItem(position)) == 1) {
                layoutParams2.setMargins(0, DensityUtils.dp2px(20.0f), DensityUtils.dp2px(15.0f), 0);
            } else {
                layoutParams2.setMargins(DensityUtils.dp2px(15.0f), DensityUtils.dp2px(20.0f), 0, 0);
            }
            mView.setLayoutParams(layoutParams2);
        } else {
            // Reached at position 1, or from position 2 on when the row above is a time row. Only
            // message rows are adjusted here, to 14dp on top plus 15dp on their side; time rows
            // keep their layout params. Example: with a time row at index 2, the message at index
            // 3 gets 14dp.
            int currType = getViewType(position, getItem(position));
            if (currType == 1 || currType == 2) {
                View mView2 = holder.getConvertView();
                RecyclerView.LayoutParams layoutParams3 = (RecyclerView.LayoutParams) mView2.getLayoutParams();
                if (currType == 1) {
                    layoutParams3.setMargins(0, DensityUtils.dp2px(14.0f), DensityUtils.dp2px(15.0f), 0);
                } else {
                    layoutParams3.setMargins(DensityUtils.dp2px(15.0f), DensityUtils.dp2px(14.0f), 0, 0);
                }
                mView2.setLayoutParams(layoutParams3);
            }
        }
    }

    /**
     * The avatar click is wired only for message rows, and only when a child click listener exists
     * at bind time; the handler passes the position captured here to onChildClick.
     */
    public void bindAvatarClick(BaseViewHolder holder, final int position) {
        if (PatchProxy.isSupport(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 13299, new Class[]{BaseViewHolder.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 13299, new Class[]{BaseViewHolder.class, Integer.TYPE}, Void.TYPE);
        } else if ((getViewType(position, getItem(position)) == 1 || getViewType(position, getItem(position)) == 2) && getChildClickListener() != null) {
            holder.getView(R.id.img).setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 13300, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 13300, new Class[]{View.class}, Void.TYPE);
                    } else {
                        ChatDetailAdapter.this.getChildClickListener().onChildClick(ChatDetailAdapter.this, v, position);
                    }
                }
            });
        }
    }

}
