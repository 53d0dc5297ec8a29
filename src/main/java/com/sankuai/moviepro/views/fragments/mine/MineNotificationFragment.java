/*
 * Shows the user's notification sessions as a one-column list with load-more off, and opens the
 * matching screen when one is tapped. A NotificationPresenter loads the data on every onResume and
 * again on each EmptyStateEvent passed to onEventMainThread. Results arrive through setData into
 * renderList, which flags one item before handing the list to the base class. Taps are routed by
 * item kind: message sessions open system messages or a message detail and are marked read by id,
 * and operation sessions open their operation messages and are marked read by type. onCreate also
 * writes the empty-state icon and text into EmptyStateEvent's static fields.
 */
package com.sankuai.moviepro.views.fragments.mine;

import android.os.Bundle;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.adapter.RecyclerAdapter;
import com.sankuai.moviepro.events.common.EmptyStateEvent;
import com.sankuai.moviepro.model.entities.notification.MsgSesstion;
import com.sankuai.moviepro.model.entities.notification.OperationSession;
import com.sankuai.moviepro.modules.CompanyNavigator;
import com.sankuai.moviepro.mvp.presenters.BasePresenter;
import com.sankuai.moviepro.mvp.presenters.notification.NotificationPresenter;
import com.sankuai.moviepro.ptrbase.fragment.PageRcFragment;
import com.sankuai.moviepro.views.activities.mine.MineSystemMessageActivity;
import com.sankuai.moviepro.views.adapter.notification.NotificationAdapter;

import java.util.Iterator;
import java.util.List;

public class MineNotificationFragment extends PageRcFragment {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * The same object createAdapter returns to the base class, which stores it as adapter.
     */
    public NotificationAdapter notificationAdapter;

    public MineNotificationFragment() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "8958cc2b3d0c0b3e280c69312095bd30", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "8958cc2b3d0c0b3e280c69312095bd30", new Class[0], Void.TYPE);
        }
    }

    /**
     * All three router getters return the same navigator field. The anonymous click listener below
     * calls them.
     */
    public static CompanyNavigator getSystemMessageRouter(MineNotificationFragment fragment) {
        return fragment.navigator;
    }

    public static CompanyNavigator getEntityRouter(MineNotificationFragment fragment) {
        return fragment.navigator;
    }

    public static CompanyNavigator getOperationRouter(MineNotificationFragment fragment) {
        return fragment.navigator;
    }

    @Override
    public BasePresenter createPresenter() {
        // Later code casts both getPresenter() and presenter to NotificationPresenter, so the
        // presenter created here must stay of that type.
        return createNotificationPresenter();
    }

    @Override
    public void setData(Object obj) {
        // obj must be a List; anything else throws ClassCastException at this cast.
        renderList((List) obj);
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, patchRedirect, false, "45da0dcf3a4808149b7026aa93daa424", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, patchRedirect, false, "45da0dcf3a4808149b7026aa93daa424", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        // These fields are static, so the values written here replace whatever another screen set
        // earlier. They stay until something overwrites them.
        EmptyStateEvent.emptyIconRes = R.drawable.pic_no_message;
        EmptyStateEvent.emptyMessage = getString(R.string.empty_msg);
    }

    public NotificationPresenter createNotificationPresenter() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "0eaeb2f7546a16e98f49ed3685902650", 4611686018427387904L, new Class[0], NotificationPresenter.class)) {
            return (NotificationPresenter) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "0eaeb2f7546a16e98f49ed3685902650", new Class[0], NotificationPresenter.class);
        }
        return new NotificationPresenter();
    }

    @Override
    public RecyclerAdapter createAdapter() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "6b871fd3cd0645d49aae7b951a8e889a", 4611686018427387904L, new Class[0], RecyclerAdapter.class)) {
            return (RecyclerAdapter) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "6b871fd3cd0645d49aae7b951a8e889a", new Class[0], RecyclerAdapter.class);
        }
        this.notificationAdapter = new NotificationAdapter();
        return this.notificationAdapter;
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "098e69f887b75fa1ff29b13af6c5aa5f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "098e69f887b75fa1ff29b13af6c5aa5f", new Class[0], Void.TYPE);
            return;
        }
        super.onResume();
        ((NotificationPresenter) getPresenter()).loadData(true);
    }

    @Override
    public void renderList(List list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, patchRedirect, false, "0455eca94cfcfa79f661b755a9c4930e", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, patchRedirect, false, "0455eca94cfcfa79f661b755a9c4930e", new Class[]{List.class}, Void.TYPE);
            return;
        }
        // Only the first MsgSesstion with type 1 gets showDviLine set; the loop stops there and
        // does not clear flags from earlier calls. Example: for sessions of type 0, 1 and 1, only
        // the middle one is flagged.
        Iterator it = list.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            if (next instanceof MsgSesstion) {
                if (((MsgSesstion) next).type == 1) {
                    ((MsgSesstion) next).showDviLine = true;
                    break;
                }
            }
        }
        // The flag is already set on the item when the list is handed to the base class.
        super.renderList(list);
    }

    @Override
    public void bindItemClickListener() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "7da0c7be0f5214aea83f286b6515411f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "7da0c7be0f5214aea83f286b6515411f", new Class[0], Void.TYPE);
            return;
        }
        super.bindItemClickListener();
        // Registered after the base class has done its own binding step.
        this.adapter.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public void onItemClick(RecyclerAdapter recyclerAdapter, View view, int i) {
                if (PatchProxy.isSupport(new Object[]{recyclerAdapter, view, new Integer(i)}, this, patchRedirect, false, "b75f211dde003d0e1c80eee3e661e71a", 4611686018427387904L, new Class[]{RecyclerAdapter.class, View.class, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{recyclerAdapter, view, new Integer(i)}, this, patchRedirect, false, "b75f211dde003d0e1c80eee3e661e71a", new Class[]{RecyclerAdapter.class, View.class, Integer.TYPE}, Void.TYPE);
                    return;
                }
                Object item = recyclerAdapter.getItem(i);
                // A MsgSesstion counts as a message only when entityId is not -1. One with
                // entityId -1 falls into this branch and is handled only if it is also an
                // OperationSession.
                if (!(item instanceof MsgSesstion) || ((MsgSesstion) item).entityId == -1) {
                    if (item instanceof OperationSession) {
                        // Opens the operation message list for the session's type, then marks that
                        // type read through the presenter.
                        MineNotificationFragment.getOperationRouter(MineNotificationFragment.this).openOperationMessages(MineNotificationFragment.this.getContext(), true, ((OperationSession) item).type);
                        ((NotificationPresenter) MineNotificationFragment.this.getPresenter()).markOperationRead(((OperationSession) item).type);
                    }
                } else {
                    MsgSesstion msgSesstion = (MsgSesstion) item;
                    // Type 0 opens the system message screen, and type 1 opens the detail for
                    // entityId with the session title. Any other type opens nothing but is still
                    // marked read below.
                    if (msgSesstion.type == 0) {
                        MineNotificationFragment.getSystemMessageRouter(MineNotificationFragment.this).startActivity(MineNotificationFragment.this.getContext(), MineSystemMessageActivity.class);
                    } else if (msgSesstion.type == 1) {
                        MineNotificationFragment.getEntityRouter(MineNotificationFragment.this).openMessageDetail(MineNotificationFragment.this.getContext(), (long) msgSesstion.entityId, msgSesstion.title);
                    }
                    ((NotificationPresenter) MineNotificationFragment.this.getPresenter()).markRead(String.valueOf(msgSesstion.id));
                }
            }
        });
    }

    @Override
    public void showError(Throwable th) {
        if (PatchProxy.isSupport(new Object[]{th}, this, patchRedirect, false, "77d20e458f126b857c0b7970582c0d54", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{th}, this, patchRedirect, false, "77d20e458f126b857c0b7970582c0d54", new Class[]{Throwable.class}, Void.TYPE);
            return;
        }
        super.showError(th);
    }

    @Override
    public boolean isTitleBarVisible() {
        return true;
    }

    @Override
    public boolean isLoadMoreEnabled() {
        // With load-more off, the list changes only through the loadData(true) calls in onResume
        // and onEventMainThread.
        return false;
    }

    @Override
    public int getColumnCount() {
        return 1;
    }

    /**
     * Follows the event-bus naming for delivery on the main thread. Any EmptyStateEvent repeats
     * the same reload that onResume does.
     */
    public void onEventMainThread(EmptyStateEvent emptyStateEvent) {
        if (PatchProxy.isSupport(new Object[]{emptyStateEvent}, this, patchRedirect, false, "6438c4abfde6575eae2c89a464579196", 4611686018427387904L, new Class[]{EmptyStateEvent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{emptyStateEvent}, this, patchRedirect, false, "6438c4abfde6575eae2c89a464579196", new Class[]{EmptyStateEvent.class}, Void.TYPE);
            return;
        }
        ((NotificationPresenter) this.presenter).loadData(true);
    }
}
