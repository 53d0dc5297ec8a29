/*
 * Binds a mixed list of notification entries into rows: operation sessions and message sessions
 * share one row layout, and a message session whose entityId is -1 becomes a login prompt row.
 * getViewType picks the row kind and createItemView inflates the layout for it. convertItem first
 * works out the bottom-divider flag from the following item, then hands the row to
 * bindSessionMessage or bindOperationSession. The login prompt is stretched to fill the screen
 * height left after the status bar, the title bar and the operation rows, which getOperationCount
 * counts. Each method that has a body starts by offering the call to PatchProxy and returns early
 * when PatchProxy handles it.
 */
package com.sankuai.moviepro.views.adapter.mine;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.adapter.BaseViewHolder;
import com.sankuai.moviepro.common.utils.DateUtils;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.image.ImageConfig;
import com.sankuai.moviepro.common.utils.image.ImageLoader;
import com.sankuai.moviepro.common.utils.image.ImageUrlBuilder;
import com.sankuai.moviepro.config.ScreenConfig;
import com.sankuai.moviepro.model.entities.notification.MsgSesstion;
import com.sankuai.moviepro.model.entities.notification.OperationSession;
import com.sankuai.moviepro.modules.message.UnreadFormatter;
import com.sankuai.moviepro.ptrbase.adapter.BaseTypeAdapter;

public class MineNotificationAdapter extends BaseTypeAdapter<Object> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private ImageLoader imageLoader;
    /**
     * Shared between convertItem, which sets it for the row being bound, and bindOperationSession,
     * which reads it. It holds only the value from the most recent bind and starts as true.
     */
    private boolean showBottomDivider = true;

    @Override
    public View createItemView(int viewType, ViewGroup viewGroup) {
        // If PatchProxy reports a replacement for this method, that result is returned and the
        // body below does not run; the other methods in these adapters open the same way.
        if (PatchProxy.isSupport(new Object[]{new Integer(viewType), viewGroup}, this, changeQuickRedirect, false, 13257, new Class[]{Integer.TYPE, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{new Integer(viewType), viewGroup}, this, changeQuickRedirect, false, 13257, new Class[]{Integer.TYPE, ViewGroup.class}, View.class);
        }
        // Types 2168 and 2 share the notification row layout. Every other type, -1 and 0 alike,
        // gets the login layout.
        return (viewType == 2168 || viewType == 2) ? inflater.inflate(R.layout.view_mine_notification_item, viewGroup, false) : inflater.inflate(R.layout.layout_message_login, viewGroup, false);
    }

    public MineNotificationAdapter() {
        // Reads MovieProApplication.instance, so that instance has to be set by the time the
        // adapter is constructed.
        this.imageLoader = MovieProApplication.instance.imageLoader;
    }

    // 2: operation session, 2168: message session, -1: session without entity (login prompt), 0: other items
    @Override
    public int getViewType(int position, Object obj) {
        // The instance checks run in order, so an OperationSession always maps to 2 and entityId
        // is looked at only on a MsgSesstion. Any other object yields 0, which createItemView
        // gives the login layout and convertItem leaves unbound.
        return obj instanceof OperationSession ? 2 : obj instanceof MsgSesstion ? ((MsgSesstion) obj).entityId != -1 ? 2168 : -1 : 0;
    }

    @Override
    public void convertItem(BaseViewHolder baseViewHolder, Object obj, int position, int viewType) {
        if (PatchProxy.isSupport(new Object[]{baseViewHolder, obj, new Integer(position), new Integer(viewType)}, this, changeQuickRedirect, false, 13258, new Class[]{BaseViewHolder.class, Object.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{baseViewHolder, obj, new Integer(position), new Integer(viewType)}, this, changeQuickRedirect, false, 13258, new Class[]{BaseViewHolder.class, Object.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        // The bottom divider is hidden on the last row and above a message session that draws its
        // own dividing line, and shown otherwise. For example, with three items, binding position
        // 2 finds 3 <= 3 and hides it; binding position 0 when item 1 has showDviLine true also
        // hides it.
        if (getData().size() <= position + 1) {
            this.showBottomDivider = false;
        } else if (getItem(position + 1) instanceof MsgSesstion) {
            if (((MsgSesstion) getItem(position + 1)).showDviLine) {
                this.showBottomDivider = false;
            } else {
                this.showBottomDivider = true;
            }
        } else {
            this.showBottomDivider = true;
        }
        // The divider flag has to be computed before this dispatch because bindOperationSession
        // reads it. Session rows ignore the flag and use their own showDviLine instead.
        if (viewType == 2168) {
            bindSessionMessage((MsgSesstion) obj, baseViewHolder);
        } else if (viewType == 2) {
            bindOperationSession((OperationSession) obj, baseViewHolder);
        } else if (viewType == -1) {
            // the login prompt fills the space left below the operation sessions
            int availableHeight = (int) (DensityUtils.getScreenHeight() - ScreenConfig.statusBarHeight - ScreenConfig.titleBarHeight);
            ViewGroup.LayoutParams layoutParams = baseViewHolder.itemView.getLayoutParams();
            // For example, a 1920 px screen with a 60 px status bar and a 144 px title bar leaves
            // 1716 px. With two operation rows and dp2px(71) equal to 213, the prompt gets 1716 -
            // 426 = 1290 px.
            layoutParams.height = availableHeight - (DensityUtils.dp2px(71.0f) * getOperationCount());
            baseViewHolder.itemView.setLayoutParams(layoutParams);
            // A new listener is attached on each bind and replaces the one left on the recycled
            // view by an earlier bind.
            baseViewHolder.itemView.findViewById(R.id.login).setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View view) {
                    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 13262, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 13262, new Class[]{View.class}, Void.TYPE);
                    } else {
                        // Login is started through the adapter's appComponent, using the adapter's
                        // context.
                        MineNotificationAdapter.this.appComponent.startLogin(MineNotificationAdapter.this.context);
                    }
                }
            });
        }
    }

    public void bindSessionMessage(MsgSesstion msgSesstion, BaseViewHolder baseViewHolder) {
        if (PatchProxy.isSupport(new Object[]{msgSesstion, baseViewHolder}, this, changeQuickRedirect, false, 13259, new Class[]{MsgSesstion.class, BaseViewHolder.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{msgSesstion, baseViewHolder}, this, changeQuickRedirect, false, 13259, new Class[]{MsgSesstion.class, BaseViewHolder.class}, Void.TYPE);
            return;
        }
        // Each session decides its own top dividing line. convertItem reads the same flag on the
        // next item and hides the previous row's bottom divider when it is true.
        if (msgSesstion.showDviLine) {
            baseViewHolder.setVisible(R.id.msg_dividing_line, true);
        } else {
            baseViewHolder.setVisible(R.id.msg_dividing_line, false);
        }
        baseViewHolder.setText(R.id.txt_title, msgSesstion.title);
        baseViewHolder.setText(R.id.txt_time, DateUtils.formatTime(msgSesstion.msgTime));
        baseViewHolder.setText(R.id.txt_desc, msgSesstion.summary);
        int unread = msgSesstion.unread;
        // Both badges are hidden first because rows are recycled. A badge is then shown only for a
        // matching type with a positive unread count.
        baseViewHolder.setVisible(R.id.txt_sys_unread_num, false);
        baseViewHolder.setVisible(R.id.txt_unread_num, false);
        // Type 0 shows only the unread marker with no number, and type 1 shows the count formatted
        // by UnreadFormatter. Any other type keeps both badges hidden.
        if (msgSesstion.type == 0) {
            if (unread > 0) {
                baseViewHolder.setVisible(R.id.txt_sys_unread_num, true);
            } else {
                baseViewHolder.setVisible(R.id.txt_sys_unread_num, false);
            }
        } else if (msgSesstion.type == 1) {
            if (unread > 0) {
                baseViewHolder.setText(R.id.txt_unread_num, UnreadFormatter.format(unread));
                baseViewHolder.setVisible(R.id.txt_unread_num, true);
            } else {
                baseViewHolder.setVisible(R.id.txt_unread_num, false);
            }
        }
        // A null or empty icon shows the default avatar directly. Otherwise the URL is built with
        // ImageConfig.ICON and loaded with the two drawables passed to the loader.
        if (TextUtils.isEmpty(msgSesstion.icon)) {
            ((ImageView) baseViewHolder.getView(R.id.img_icon)).setImageResource(R.drawable.default_avatar);
        } else {
            this.imageLoader.load((ImageView) baseViewHolder.getView(R.id.img_icon), ImageUrlBuilder.build(this.context, msgSesstion.icon, ImageConfig.ICON), R.drawable.component_bg_default_cat_gray, R.drawable.default_avatar);
        }
    }

    public void bindOperationSession(OperationSession operationSession, BaseViewHolder baseViewHolder) {
        if (PatchProxy.isSupport(new Object[]{operationSession, baseViewHolder}, this, changeQuickRedirect, false, 13260, new Class[]{OperationSession.class, BaseViewHolder.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{operationSession, baseViewHolder}, this, changeQuickRedirect, false, 13260, new Class[]{OperationSession.class, BaseViewHolder.class}, Void.TYPE);
            return;
        }
        // Uses the value convertItem set just before calling this method, so calling it on its own
        // picks up whatever the last bind left behind.
        if (this.showBottomDivider) {
            baseViewHolder.setVisible(R.id.msg_dividing_line_bottom, true);
        } else {
            baseViewHolder.setVisible(R.id.msg_dividing_line_bottom, false);
        }
        baseViewHolder.setText(R.id.txt_title, operationSession.title);
        baseViewHolder.setText(R.id.txt_time, DateUtils.formatTime(operationSession.msgTime));
        baseViewHolder.setText(R.id.txt_desc, operationSession.summary);
        // Operation sessions never use the marker-only badge. Only the numeric count is shown, and
        // only when unread is above zero.
        baseViewHolder.setVisible(R.id.txt_sys_unread_num, false);
        baseViewHolder.setVisible(R.id.txt_unread_num, false);
        int unread = operationSession.unread;
        if (unread > 0) {
            baseViewHolder.setText(R.id.txt_unread_num, UnreadFormatter.format(unread));
            baseViewHolder.setVisible(R.id.txt_unread_num, true);
        } else {
            baseViewHolder.setVisible(R.id.txt_unread_num, false);
        }
        if (TextUtils.isEmpty(operationSession.icon)) {
            ((ImageView) baseViewHolder.getView(R.id.img_icon)).setImageResource(R.drawable.default_avatar);
        } else {
            this.imageLoader.load((ImageView) baseViewHolder.getView(R.id.img_icon), ImageUrlBuilder.build(this.context, operationSession.icon, ImageConfig.ICON), R.drawable.component_bg_default_cat_gray, R.drawable.default_avatar);
        }
    }

    /**
     * Counts OperationSession items across the whole data list on every call, so the cost grows
     * with the list size. convertItem calls it on each login prompt bind. An empty list gives 0.
     */
    public int getOperationCount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13261, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 13261, new Class[0], Integer.TYPE)).intValue();
        }
        int count = 0;
        for (Object next : getData()) {
            count = next instanceof OperationSession ? count + 1 : count;
        }
        return count;
    }
}
