/*
 * Shows the feed of content from followed publishers, switching between the paged list and a
 * prompt that asks the user to log in or to follow someone. Loading runs through
 * RecommendFeedPresenter: onResume, onRetry, login results and bus events call loadFollowState,
 * and the presenter answers through onFollowChanged, setData, showError or onFollowError. One
 * button serves both prompts, and its click handler picks what to open by comparing its current
 * text with the login label that showLoginPrompt sets. Tapping a feed stores it in currentFeed and
 * requests share info, which showShare then merges with that feed's fields.
 */
package com.sankuai.moviepro.views.fragments.headline;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.account.AuthErrorUtils;
import com.sankuai.moviepro.account.event.CodeMessageEvent;
import com.sankuai.moviepro.account.event.IdCollectionEvent;
import com.sankuai.moviepro.adapter.BaseQuickAdapter;
import com.sankuai.moviepro.adapter.QuickViewHolder;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.model.entities.headline.ApproveEvent;
import com.sankuai.moviepro.model.entities.headline.MyFollow;
import com.sankuai.moviepro.model.entities.headline.RecommendFeed;
import com.sankuai.moviepro.model.entities.headline.RecommendShare;
import com.sankuai.moviepro.mvp.presenters.headline.RecommendFeedPresenter;
import com.sankuai.moviepro.mvp.views.headline.RecommendFollowView;
import com.sankuai.moviepro.ptrbase.fragment.PageRcFragment;
import com.sankuai.moviepro.utils.HeadLineUtils;
import com.sankuai.moviepro.views.activities.headline.AllFollowActivity;
import com.sankuai.moviepro.views.adapter.headline.RecommendFeedAdapter;
import com.sankuai.moviepro.views.block.headline.HeadLineCellView;
import com.sankuai.moviepro.views.fragments.ticketbox.PageListCallback;

import java.util.List;

public class AttentionFeedFragment extends PageRcFragment<RecommendFeed, RecommendFeedPresenter> implements RecommendFollowView, PageListCallback {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Feed tapped last, set in onFeedClick before share info is requested so that showShare can
     * copy its time, templates, avatar and publisher type into the result.
     */
    public RecommendFeed currentFeed;
    public LinearLayout loginPromptLayout;
    public TextView loginButton;
    public TextView promptText;
    /**
     * Makes onResume run the login check and first follow-state load only on the first resume; the
     * constructor starts it at false and the shown code only ever sets it to true.
     */
    public boolean resumeLoaded;

    public AttentionFeedFragment() {
        // As in every method here, when PatchProxy reports a patch for this method it runs the
        // patch and returns, and the body below is skipped.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 15444804)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 15444804);
            return;
        }
        resumeLoaded = false;
    }

    /**
     * Click handler of the error view set in onViewCreated; the blocking dialog is shown only when
     * a presenter exists, because onRetry does nothing without one.
     */
    private void refreshOnClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, 7627304)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, 7627304);
            return;
        }
        // The blocking dialog is dismissed again in setData, showError, onFollowChanged or
        // onFollowError, whichever the retry ends in.
        if (presenter != null) {
            showBlockingDialog();
        }
        onRetry();
    }

    @Override
    public void bindViews(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, 14743893)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, 14743893);
            return;
        }
        super.bindViews(view);
        // Prompt views shared by the login and no-follow states; their text is rewritten by
        // showLoginPrompt, onFollowChanged and the CodeMessageEvent handler.
        loginPromptLayout = (LinearLayout) view.findViewById(R.id.b7);
        loginButton = (TextView) view.findViewById(R.id.b6);
        promptText = (TextView) view.findViewById(R.id.b8);
    }

    @Override
    public void setData(List<RecommendFeed> data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, 692138)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, 692138);
            return;
        }
        super.setData(data);
        loadFailed = true;
        dismissBlockingDialog();
    }

    @Override
    public void showShare(RecommendShare share) {
        if (PatchProxy.isSupport(new Object[]{share}, this, changeQuickRedirect, 14099148)) {
            PatchProxy.accessDispatch(new Object[]{share}, this, changeQuickRedirect, 14099148);
            return;
        }
        // Null share info ends here without opening the share screen.
        if (share == null) {
            return;
        }
        // Fields the presenter's share info lacks come from the feed tapped last, so this relies
        // on onFeedClick having set currentFeed first.
        share.feedTime = currentFeed.feedTime;
        share.shareTemplate = currentFeed.shareTemplateList;
        share.imageUrl = currentFeed.publisherAvatar;
        share.publisherType = currentFeed.publisherType;
        HeadLineUtils.openRecommendShare(getContext(), share);
    }

    @Override
    public void onLikeChanged(String msg, boolean added) {
        if (PatchProxy.isSupport(new Object[]{msg, added ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, 8301854)) {
            PatchProxy.accessDispatch(new Object[]{msg, added ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, 8301854);
            return;
        }
        // The tip is shown only while the presenter has not yet loaded, and is 30 dp tall; its
        // callback passes the margin to apply to the list container.
        if (!getPresenter().hasLoaded && headLineTipView != null) {
            int headTipHeight = DensityUtils.dp2px(30.0F);
            headLineTipView.show(msg, added, headTipHeight, margin -> {
                if (ptrFrameLayout != null) {
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) ptrFrameLayout.getLayoutParams();
                    // The container is pushed down by the tip's margin only while ptrFrameLayout
                    // reports status 1 or 4; in any other state its layout is left alone.
                    if (ptrFrameLayout.status == 1 || ptrFrameLayout.status == 4) {
                        params.topMargin = margin;
                        ptrFrameLayout.setLayoutParams(params);
                    }
                }
            });
        }
    }

    @Override
    public void onFollowChanged(MyFollow follows, boolean loadData) {
        if (PatchProxy.isSupport(new Object[]{follows, loadData ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, 6968587)) {
            PatchProxy.accessDispatch(new Object[]{follows, loadData ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, 6968587);
            return;
        }
        // A null result changes nothing. With at least one followee the prompt is hidden and
        // loadData goes to presenter.setLoading; with zero, both dialogs close and the prompt
        // switches to the no-follow text, whose button then opens AllFollowActivity because its
        // label is not the login label.
        if (follows != null) {
            if (follows.followeeNum > 0) {
                loginPromptLayout.setVisibility(View.GONE);
                presenter.setLoading(loadData);
            } else {
                dismissLoadingDialog();
                dismissBlockingDialog();
                loginPromptLayout.setVisibility(View.VISIBLE);
                promptText.setText("还没有关注的内容");
                loginButton.setText("去关注");
            }
        }
    }

    @Override
    public void showError(Throwable e) {
        if (PatchProxy.isSupport(new Object[]{e}, this, changeQuickRedirect, 15393322)) {
            PatchProxy.accessDispatch(new Object[]{e}, this, changeQuickRedirect, 15393322);
            return;
        }
        super.showError(e);
        dismissBlockingDialog();
    }

    @Override
    public void onFollowError(Throwable error) {
        if (PatchProxy.isSupport(new Object[]{error}, this, changeQuickRedirect, 5454095)) {
            PatchProxy.accessDispatch(new Object[]{error}, this, changeQuickRedirect, 5454095);
            return;
        }
        // Both dialogs close and any pull-to-refresh spinner stops before the message is chosen,
        // so a failed load does not leave a spinner running.
        dismissLoadingDialog();
        dismissBlockingDialog();
        if (ptrFrameLayout != null) {
            ptrFrameLayout.refreshComplete();
        }
        // Auth errors turn into the login prompt; any other error only shows a busy, try-later
        // toast and keeps the current list.
        if (!AuthErrorUtils.isAuthError(error)) {
            ToastUtils.show(MovieProApplication.getAppContext(), "小喵现在很忙，请稍后重试");
        } else {
            showLoginPrompt();
        }
    }

    @Override
    public void onRetry() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 1191517)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 1191517);
            return;
        }
        if (presenter == null) {
            return;
        }
        // The paging state is reset only when needsPageReset says so; the follow state is then
        // reloaded, and onFollowChanged carries the load on.
        if (needsPageReset()) {
            presenter.reset();
        }
        presenter.loadFollowState(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, 2711906)) {
            PatchProxy.accessDispatch(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, 2711906);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return with request code 21, the code every startActivityForResult
        // call here uses for AllFollowActivity, reloads: the list is cleared to the empty view,
        // the prompt hidden and the follow state fetched again.
        if (resultCode == FragmentActivity.RESULT_OK) {
            switch (requestCode) {
                case 21:
                    showEmptyView();
                    loginPromptLayout.setVisibility(View.INVISIBLE);
                    presenter.loadFollowState(true);
                    break;
                default:
                    return;
            }
        }
    }

    /**
     * Clears the list to the empty view and refetches the follow state, leaving the prompt's
     * visibility as it was.
     */
    public void onEventMainThread(IdCollectionEvent event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, 16526351)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, 16526351);
            return;
        }
        showEmptyView();
        presenter.loadFollowState(true);
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 2542050)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 2542050);
            return;
        }
        super.onResume();
        // Runs once: a logged-in user gets the empty view and a follow-state load with the prompt
        // hidden; otherwise the login prompt is shown and nothing is fetched.
        if (!resumeLoaded) {
            if (MovieProApplication.instance.accountService.isLoggedIn()) {
                showEmptyView();
                presenter.loadFollowState(true);
                loginPromptLayout.setVisibility(View.INVISIBLE);
            } else {
                showLoginPrompt();
            }
            resumeLoaded = true;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, 3405788)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, 3405788);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        ptrFrameLayout.setEnabled(true);
        // Paging starts over for each new view: hasLoaded false lets onLikeChanged show its tip
        // again, and the presenter's cursor goes back to 0.
        getPresenter().hasLoaded = false;
        getPresenter().cursorId = 0L;
        // Retry on the error view goes through refreshOnClick, which shows the blocking dialog
        // before calling onRetry.
        this.viewHelper.errorView = this.viewHelper.createBackgroundView(this::refreshOnClick);
        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button's label decides its action: the login label opens login, and any
                // other label opens AllFollowActivity with request code 21, which onActivityResult
                // handles.
                if ("登录".equals(loginButton.getText())) {
                    Context context = getContext();
                    // A detached fragment has no context, so the application context is used;
                    // starting an activity from a non-activity context needs
                    // FLAG_ACTIVITY_NEW_TASK, which is why the flag is added only in that case.
                    if (context == null) {
                        context = MovieProApplication.getAppContext();
                    }
                    Intent intent = MovieProApplication.instance.createLoginIntent(context);
                    intent.putExtra("backForBroadcast", true);
                    intent.putExtra("from_id", "attention_page");
                    if (context instanceof Application) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    context.startActivity(intent);
                } else {
                    startActivityForResult(new Intent(getActivity(), AllFollowActivity.class), 21);
                }
            }
        });
        setAdapterListener();
    }

    /**
     * Entry point for following: logged-in users go straight to AllFollowActivity, while others
     * are sent to login first with the same context fallback as the login button.
     */
    public void openFollowPage() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 9829106)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 9829106);
            return;
        }
        if (MovieProApplication.instance.accountService.isLoggedIn()) {
            startActivityForResult(new Intent(getActivity(), AllFollowActivity.class), 21);
        } else {
            Context context = getContext();
            if (context == null) {
                context = MovieProApplication.getAppContext();
            }
            Intent intent = MovieProApplication.instance.createLoginIntent(context);
            intent.putExtra("backForBroadcast", true);
            // The CodeMessageEvent handler opens AllFollowActivity straight away only for a
            // message equal to this from_id.
            intent.putExtra("from_id", "first_attention_page");
            if (context instanceof Application) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }

    @Override
    public void scrollToTop() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 10964615)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 10964615);
            return;
        }
        // Does nothing before the list exists; otherwise jumps to the top and reloads through
        // onRetry.
        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
            onRetry();
        }
    }

    /**
     * The login label set here must stay the same string the click handler in onViewCreated
     * compares against, or the button would open AllFollowActivity instead of login.
     */
    public final void showLoginPrompt() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 651267)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 651267);
            return;
        }
        promptText.setText("登录后查看关注内容");
        loginButton.setText("登录");
        loginPromptLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadMore() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 14123701)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 14123701);
            return;
        }
        super.onLoadMore();
        // After the base class asks for the next page, a presenter with no more pages ends
        // load-more and shows a toast saying there is no more data.
        if (!presenter.hasMore) {
            adapter.loadMoreEnd(true);
            ToastUtils.show(getContext(), "没有更多数据了");
        }
    }

    public void onEventMainThread(CodeMessageEvent event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, 3772344)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, 3772344);
            return;
        }
        // Code 0 with the message first_attention_page sets the no-follow text and opens
        // AllFollowActivity; any other code 0 hides the prompt and reloads; a nonzero code shows
        // the same login prompt as showLoginPrompt.
        if (event.code == 0) {
            if (event.message != null && event.message.equals("first_attention_page")) {
                promptText.setText("还没有关注的内容");
                loginButton.setText("去关注");
                startActivityForResult(new Intent(getActivity(), AllFollowActivity.class), 21);
            } else {
                loginPromptLayout.setVisibility(View.GONE);
                presenter.loadFollowState(true);
                showEmptyView();
            }
        } else {
            promptText.setText("登录后查看关注内容");
            loginButton.setText("登录");
            loginPromptLayout.setVisibility(View.VISIBLE);
        }
    }

    public void onEventMainThread(ApproveEvent event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, 10726303)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, 10726303);
            return;
        }
        // Only children currently attached to the RecyclerView are checked; a cell whose feed id
        // matches gets its followed flag set to event.like and its footer shown or hidden to
        // match, and cells already matching are skipped.
        if (recyclerView != null && event != null) {
            ViewGroup viewGroup = recyclerView;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                View child = viewGroup.getChildAt(i);
                if (child != null && child instanceof HeadLineCellView) {
                    HeadLineCellView headLineCellView = (HeadLineCellView) child;
                    if (headLineCellView.feed != null && headLineCellView.feed.feedId == event.feedId) {
                        if (headLineCellView.feed.followed != event.like) {
                            headLineCellView.feed.followed = event.like;
                            headLineCellView.setFooterVisible(headLineCellView.feed.followed);
                        }
                    }
                }
            }
        }
    }

    @Override
    public int getReportType() {
        return 1;
    }

    @Override
    public boolean shouldAutoLoad() {
        // Automatic loading is off, since onResume, onRetry and the event handlers start loading
        // through loadFollowState.
        return false;
    }

    @Override
    public BaseQuickAdapter<RecommendFeed, QuickViewHolder> createAdapter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 10585731)) {
            return (BaseQuickAdapter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 10585731);
        }
        // This must be a RecommendFeedAdapter, because setAdapterListener casts the adapter to
        // that type.
        return new RecommendFeedAdapter(getHostActivity(), 0);
    }

    @Override
    public int getLayoutId() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 15035715)) {
            return (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 15035715);
        }
        return R.layout.e7;
    }

    @Override
    public boolean useHeadLineTip() {
        return true;
    }

    @NonNull
    @Override
    public RecommendFeedPresenter createPresenter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 350819)) {
            return (RecommendFeedPresenter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 350819);
        }
        return new RecommendFeedPresenter();
    }

    public int getPageCount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 11430023)) {
            return (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 11430023);
        }
        // Pages are counted as 20 items each plus one, so 45 items give 45 / 20 + 1 = 3 and an
        // empty list gives 1; with no adapter the count is 0.
        return adapter != null ? adapter.getData().size() / 20 + 1 : 0;
    }

    public final void setAdapterListener() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 1839524)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 1839524);
            return;
        }
        ((RecommendFeedAdapter) adapter).setListener(new RecommendFeedAdapter.OnFeedActionListener() {
            @Override
            public void onFeedClick(RecommendFeed feed) {
                currentFeed = feed;
                getPresenter().loadShareInfo(true, feed.publisherType, feed.publisherId, feed.feedLike != null ? feed.feedLike.likeType : 0, feed.linkUrl);
            }

            @Override
            public void onItemAction(int position) {

            }

            @Override
            public void removeItem(int position) {

            }
        });
    }
}
