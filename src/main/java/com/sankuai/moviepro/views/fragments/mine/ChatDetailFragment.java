/*
 * Shows a paged chat list with one user and a text box for replying. onCreate reads the user id
 * from the arguments, createPresenter hands it to ChatPresenter, and createAdapter supplies the
 * message adapter. onAdapterReady then wires item clicks, a text watcher and the send listener
 * built in the constructor. Sending disables the button and calls the presenter; afterwards
 * onLoadComplete clears the input, while onError shows a toast and re-enables the button from the
 * current text. When the keyboard appears, and in onLogout, the list scrolls to the last message
 * the presenter holds. Each method first lets PatchProxy take the call if it supports the method's
 * id.
 */
package com.sankuai.moviepro.views.fragments.mine;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.movie.cachepool.TaskScheduler;
import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.adapter.BaseQuickAdapter;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.model.entities.chat.ChatMessage;
import com.sankuai.moviepro.mvp.presenters.mine.ChatPresenter;
import com.sankuai.moviepro.mvp.views.mine.MineDataView;
import com.sankuai.moviepro.ptrbase.fragment.PageRcFragment;
import com.sankuai.moviepro.utils.KeyboardHelper;
import com.sankuai.moviepro.utils.MovieProUtils;
import com.sankuai.moviepro.views.adapter.mine.product.ChatMessageAdapter;
import com.sankuai.moviepro.views.base.MovieProBaseActivity;
import com.sankuai.moviepro.views.customviews.ClearButtonEditText;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class ChatDetailFragment extends PageRcFragment<ChatMessage, ChatPresenter> implements MineDataView<List<ChatMessage>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set in bindViews and read by the send listener, the text watcher, onError and
     * onLoadComplete, so each of those callers assumes bindViews has already run.
     */
    public ClearButtonEditText inputEditText;
    public TextView sendButton;
    /**
     * Read from the "user_id" argument in onCreate. It stays 0 when there are no arguments, and
     * getLong also yields 0 when the key is missing. The value is used both for the presenter and
     * for each send.
     */
    public long userId;
    /**
     * Built in the constructor and attached to sendButton in onAdapterReady. If the constructor
     * call is taken by PatchProxy, this field stays null.
     */
    public View.OnClickListener sendClickListener;

    @Override
    public int getLayoutId() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 5359286) ? ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 5359286)).intValue() : R.layout.n5;
    }

    @Override
    public void setData(List<ChatMessage> messages) {
        Object[] objArr = {messages};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 16765365)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 16765365);
        } else {
            super.setData(messages);
        }
    }

    @Override
    public void bindViews(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 9855369)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 9855369);
            return;
        }
        super.bindViews(view);
        this.inputEditText = (ClearButtonEditText) view.findViewById(R.id.c8_);
        this.sendButton = (TextView) view.findViewById(R.id.kv);
    }

    @Override
    public void onAdapterReady() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 208837)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 208837);
            return;
        }
        super.onAdapterReady();
        // Tapping a message opens the sender's celebrity page through knbManager, using senderId.
        // A null item at that position is ignored.
        this.adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                ChatMessage chatMessage = (ChatMessage) baseQuickAdapter.getItem(position);
                if (chatMessage != null) {
                    ChatDetailFragment chatDetailFragment = ChatDetailFragment.this;
                    chatDetailFragment.knbManager.openCelebrity(chatDetailFragment.getActivity(), chatMessage.senderId);
                }
            }
        });
        this.inputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // Enables sending only when the trimmed text is non-empty. For example, " hi "
                // trims to length 2 and enables the button, while "   " trims to 0 and disables
                // it. This also runs when onLoadComplete clears the field, so the button turns off
                // after a successful send.
                ChatDetailFragment.this.sendButton.setEnabled(editable.toString().trim().length() > 0);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
        this.sendButton.setOnClickListener(this.sendClickListener);
        // The field starts empty, so the button starts disabled to match the watcher's rule until
        // the first edit.
        this.sendButton.setEnabled(false);
    }

    /**
     * Empty hook, called from onViewCreated after super.onViewCreated has returned.
     */
    public final void onRecyclerReady(View view, RecyclerView recyclerView) {
    }

    @Override
    public void showError(Throwable error) {
        Object[] objArr = {error};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 14813705)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 14813705);
            return;
        }
        // The stack trace is printed before the base class handles the error.
        error.printStackTrace();
        super.showError(error);
    }

    @Override
    public void onAttach(@NotNull Activity activity) {
        Object[] objArr = {activity};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 11406448)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 11406448);
            return;
        }
        super.onAttach(activity);
        // The listener is installed only when the host is a MovieProBaseActivity, because
        // keyboardHelper is read from that type.
        if (activity instanceof MovieProBaseActivity) {
            ((MovieProBaseActivity) activity).keyboardHelper.setShowListener(new KeyboardHelper.OnKeyboardShowListener() {
                @Override
                public void onShow() {
                    // The try only guards posting the task. An exception thrown later inside run
                    // is not caught here.
                    try {
                        // scroll to the last message once the keyboard is shown
                        TaskScheduler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // With n messages the target index is n - 1, placed at the top
                                // edge with zero offset. With no messages the index passed is -1.
                                // Other layout managers are left alone.
                                RecyclerView.LayoutManager layoutManager = ChatDetailFragment.this.recyclerView.getLayoutManager();
                                if (layoutManager instanceof LinearLayoutManager) {
                                    ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(ChatDetailFragment.this.getPresenter().getMessages().size() - 1, 0);
                                }
                            }
                        }, 100);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        Object[] objArr = {bundle};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 15847270)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 15847270);
            return;
        }
        // userId is set before super.onCreate, so it already holds the argument if the base class
        // builds the presenter during that call.
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.userId = arguments.getLong("user_id");
        }
        super.onCreate(bundle);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Object[] objArr = {view, bundle};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 8281863)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 8281863);
            return;
        }
        super.onViewCreated(view, bundle);
        // Runs the recycler hook only after the base class has finished its own view setup.
        onRecyclerReady(view, this.recyclerView);
    }

    @Override
    public void onTabSelected(int i) {
        Object[] objArr = {new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 886626)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 886626);
            return;
        }
        // Scrolls so that item i sits at the top of the list with zero offset, for example i = 3
        // puts the fourth item first.
        RecyclerView.LayoutManager layoutManager = this.recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(i, 0);
        }
    }

    @Override
    public void onError(Throwable error) {
        Object[] objArr = {error};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 8950091)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 8950091);
        } else {
            // The send listener disabled the button, so it is re-enabled here by the same
            // trimmed-text rule the watcher uses, letting the user retry the text still in the
            // field.
            ToastUtils.show(getContext(), getString(R.string.alp), 0);
            this.sendButton.setEnabled(this.inputEditText.getText().toString().trim().length() > 0);
        }
    }

    @Override
    public void onLoadComplete() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 5651296)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 5651296);
            return;
        }
        // Clearing the field fires the watcher, which disables the send button again.
        this.inputEditText.setText("");
    }

    @Override
    public void onLogout() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 10257104)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 10257104);
            return;
        }
        // Scrolls to index size - 1, the same target the keyboard listener uses.
        RecyclerView.LayoutManager layoutManager = this.recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(getPresenter().getMessages().size() - 1, 0);
        }
    }

    @Override
    public ChatPresenter createPresenter() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Uses userId as set in onCreate; if this runs before that, the presenter receives 0.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 13767585) ? (ChatPresenter) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 13767585) : new ChatPresenter(this.userId);
    }

    public ChatDetailFragment() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 11628061)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 11628061);
            return;
        }
        // The checks run in order: network type 0 shows one toast, empty text shows another, and
        // only when both pass is the message sent.
        this.sendClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (MovieProUtils.getNetworkType() == 0) {
                    ToastUtils.show(ChatDetailFragment.this.getContext(), MovieProApplication.getAppContext().getString(R.string.ph), 0);
                } else if (TextUtils.isEmpty(ChatDetailFragment.this.inputEditText.getText().toString())) {
                    ToastUtils.show(ChatDetailFragment.this.getContext(), ChatDetailFragment.this.getString(R.string.aki), 0);
                } else {
                    // The button is disabled before sending so repeated taps cannot send the same
                    // text twice. It is enabled again when the text changes or sending fails.
                    ChatDetailFragment.this.sendButton.setEnabled(false);
                    // The text is read again here rather than passed in, so what is sent is the
                    // field's content at the moment of the tap.
                    ChatDetailFragment.this.getPresenter().sendMessage(ChatDetailFragment.this.userId, ChatDetailFragment.this.inputEditText.getText().toString());
                }
            }
        };
    }

    @Override
    public BaseQuickAdapter createAdapter() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // The adapter is built with the current activity.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 9604715) ? (BaseQuickAdapter) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 9604715) : new ChatMessageAdapter(getActivity());
    }
}
