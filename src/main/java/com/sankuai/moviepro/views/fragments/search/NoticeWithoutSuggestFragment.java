/*
 * A search screen with no suggestion list: typed text is trimmed, de-duplicated and throttled,
 * then posted to a handler as message 100 carrying the keyword. The handler passes it to
 * dispatchMessage, which records the time and calls startSearch, and startSearch posts message 102
 * so the loading spinner appears. hideLoading cancels a pending 102 and shows the empty image
 * again. A global-layout listener on the window's decor view shows the back button only while the
 * keyboard is up. onCreateView must find the image and spinner, and onViewCreated must bind the
 * edit text and button, before any of these run; onDestroyView and onDestroy undo the listener and
 * pending messages.
 */
package com.sankuai.moviepro.views.fragments.search;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.base.BaseFragment;
import com.sankuai.moviepro.views.customviews.ClearButtonEditText;

import java.lang.ref.WeakReference;

/**
 * 自定义无联想列表的fragment
 */
public class NoticeWithoutSuggestFragment extends BaseFragment implements View.OnClickListener, ClearButtonEditText.OnClearClickListener, TextWatcher {

    /**
     * Each method guarded by PatchProxy.isSupport forwards the call to accessDispatch when that
     * returns true, and then skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created in the constructor and set to null in onDestroy; it carries message 100, whose obj
     * is the keyword to search, and message 102, which shows the spinner.
     */
    public Handler handler;
    public ClearButtonEditText searchEditText;
    public Button backButton;
    public ImageView emptyImage;
    public ProgressBar loadingProgress;
    /**
     * Zero means no search has run yet, so the first text change is sent at once.
     */
    public long lastSearchTime;
    /**
     * The trimmed text last handled; the same text again is ignored.
     */
    public String lastKeyword;
    public BaseSearchResultFragment resultFragment;
    /**
     * The view and listener are kept as a pair so removeKeyboardListener can unregister from the
     * same observer it was added to.
     */
    private View keyboardDecorView;
    private ViewTreeObserver.OnGlobalLayoutListener keyboardLayoutListener;

    public NoticeWithoutSuggestFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 7681841)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 7681841);
        } else {
            lastSearchTime = 0L;
            handler = new FragmentHandler(this);
        }
    }

    /**
     * Holds the fragment only weakly, so queued or delayed messages do not keep it reachable;
     * messages that arrive after it is collected are dropped.
     */
    public static class FragmentHandler extends Handler {
        public static ChangeQuickRedirect changeQuickRedirect;
        public WeakReference<NoticeWithoutSuggestFragment> fragmentRef;

        public FragmentHandler(NoticeWithoutSuggestFragment noticeWithoutSuggestFragment) {
            if (PatchProxy.isSupport(new Object[]{noticeWithoutSuggestFragment}, this, changeQuickRedirect, 11578038)) {
                PatchProxy.accessDispatch(new Object[]{noticeWithoutSuggestFragment}, this, changeQuickRedirect, 11578038);
            } else {
                this.fragmentRef = new WeakReference<>(noticeWithoutSuggestFragment);
            }
        }

        @Override
        public void handleMessage(Message message) {
            if (PatchProxy.isSupport(new Object[]{message}, this, changeQuickRedirect, 4375632)) {
                PatchProxy.accessDispatch(new Object[]{message}, this, changeQuickRedirect, 4375632);
                return;
            }
            super.handleMessage(message);
            NoticeWithoutSuggestFragment noticeWithoutSuggestFragment = this.fragmentRef.get();
            if (noticeWithoutSuggestFragment == null) {
                return;
            }
            noticeWithoutSuggestFragment.dispatchMessage(message);
        }
    }

    /**
     * Any earlier listener is removed first, so calling this again does not stack listeners on the
     * decor view.
     */
    public void setupKeyboardListener() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 3218446)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 3218446);
            return;
        }
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        final View decorView = activity.getWindow().getDecorView();
        removeKeyboardListener();
        keyboardDecorView = decorView;
        keyboardLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Show the back button only while the soft keyboard is visible
                Rect rect = new Rect();
                decorView.getWindowVisibleDisplayFrame(rect);
                // The gap between the root height and the visible frame's bottom stands in for the
                // keyboard height: root 1920 with bottom 1900 gives 20, under 200, so the button
                // is hidden; bottom 1100 gives 820, so it is shown.
                if (decorView.getRootView().getHeight() - rect.bottom < 200) {
                    if (NoticeWithoutSuggestFragment.this.backButton == null) {
                        return;
                    }
                    NoticeWithoutSuggestFragment.this.backButton.setVisibility(View.GONE);
                    return;
                }
                if (NoticeWithoutSuggestFragment.this.backButton == null) {
                    return;
                }
                NoticeWithoutSuggestFragment.this.backButton.setVisibility(View.VISIBLE);
            }
        };
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(keyboardLayoutListener);
    }

    /**
     * isAlive is checked because a ViewTreeObserver that is no longer alive throws when used; the
     * fields are cleared either way.
     */
    private void removeKeyboardListener() {
        if (keyboardDecorView != null && keyboardLayoutListener != null) {
            ViewTreeObserver observer = keyboardDecorView.getViewTreeObserver();
            if (observer.isAlive()) {
                observer.removeGlobalOnLayoutListener(keyboardLayoutListener);
            }
        }
        keyboardDecorView = null;
        keyboardLayoutListener = null;
    }

    /**
     * Must run after the layout is inflated; onViewCreated calls it before wiring listeners to
     * these views.
     */
    public void bindViews(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, 4069088)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, 4069088);
            return;
        }
        this.searchEditText = (ClearButtonEditText) view.findViewById(R.id.a29);
        this.backButton = (Button) view.findViewById(R.id.bf3);
    }

    public void hideLoading() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 6716166)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 6716166);
            return;
        }
        // Dropping a queued 102 stops a show-loading message from bringing the spinner back after
        // this hides it.
        this.handler.removeMessages(102);
        this.loadingProgress.setVisibility(View.GONE);
        this.emptyImage.setVisibility(View.VISIBLE);
    }

    /**
     * Does nothing once detached from the activity. Message 100 runs a page-1 search for the
     * keyword in obj, 102 shows loading, and any other code is ignored.
     */
    public void dispatchMessage(Message message) {
        if (PatchProxy.isSupport(new Object[]{message}, this, changeQuickRedirect, 1553927)) {
            PatchProxy.accessDispatch(new Object[]{message}, this, changeQuickRedirect, 1553927);
        } else if (getActivity() == null) {
        } else {
            int what = message.what;
            if (what != 100) {
                if (what != 102) {
                    return;
                }
                showLoading();
                return;
            }
            // Stamping here makes the throttle window start when a search actually runs, including
            // searches that were delayed.
            this.lastSearchTime = System.currentTimeMillis();
            startSearch(message.obj.toString(), 1);
        }
    }

    public void setSearchText(String keyword) {
        if (PatchProxy.isSupport(new Object[]{keyword}, this, changeQuickRedirect, 12909130)) {
            PatchProxy.accessDispatch(new Object[]{keyword}, this, changeQuickRedirect, 12909130);
            return;
        }
        this.searchEditText.setText(keyword);
        // The cursor goes to the end of the new text. keyword must not be null.
        this.searchEditText.setSelection(keyword.length());
    }

    /**
     * The reverse of hideLoading: the spinner replaces the empty image.
     */
    public void showLoading() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 14618383)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 14618383);
            return;
        }
        this.loadingProgress.setVisibility(View.VISIBLE);
        this.emptyImage.setVisibility(View.GONE);
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (PatchProxy.isSupport(new Object[]{editable}, this, changeQuickRedirect, 10745334)) {
            PatchProxy.accessDispatch(new Object[]{editable}, this, changeQuickRedirect, 10745334);
            return;
        }
        // Trimming makes edits that only add or remove outer spaces, such as "abc " after "abc",
        // count as no change.
        String keyword = this.searchEditText.getText().toString().trim();
        if (keyword.equals(this.lastKeyword)) {
            return;
        }
        this.lastKeyword = keyword;
        // Searches are throttled to at most one every 600 ms
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = currentTimeMillis - this.lastSearchTime;
        // Example: last search at 1000 ms and a change at 1250 gives elapsed 250, so the search is
        // sent 350 ms later, landing at about 1600.
        if (this.lastSearchTime == 0 || elapsed >= 600) {
            this.lastSearchTime = System.currentTimeMillis();
            // Removing any pending 100 first means only the newest keyword can be waiting, so fast
            // typing collapses into one search with the latest text.
            this.handler.removeMessages(100);
            Handler handler = this.handler;
            handler.sendMessage(handler.obtainMessage(100, keyword));
            return;
        }
        this.handler.removeMessages(100);
        Handler handler2 = this.handler;
        handler2.sendMessageDelayed(handler2.obtainMessage(100, keyword), 600 - elapsed);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, 9023674)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, 9023674);
            return;
        }
        int id = view.getId();
        if (id == R.id.bf3) {
            Activity activity = getActivity();
            if (activity == null) {
                return;
            }
            activity.finish();
        } else if (id != R.id.bfi) {
        } else {
            // The tag must be a String or this cast throws; a missing or empty tag does nothing.
            String keyword = (String) view.getTag(R.id.a8s);
            if (!TextUtils.isEmpty(keyword)) {
                // Setting the text also fires afterTextChanged through the watcher, which can
                // queue a throttled message-100 search for the same keyword unless it equals
                // lastKeyword.
                setSearchText(keyword);
                doSearch(keyword, true);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{layoutInflater, viewGroup, bundle}, this, changeQuickRedirect, 13409586)) {
            return (View) PatchProxy.accessDispatch(new Object[]{layoutInflater, viewGroup, bundle}, this, changeQuickRedirect, 13409586);
        }
        super.onCreateView(layoutInflater, viewGroup, bundle);
        // Not attached here; the fragment framework adds the returned view to the container.
        final View rootView = layoutInflater.inflate(R.layout.a31, viewGroup, false);
        this.emptyImage = (ImageView) rootView.findViewById(R.id.a2_);
        this.loadingProgress = (ProgressBar) rootView.findViewById(R.id.a2a);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Not behind PatchProxy, so the decor view's observer always stops touching this
        // fragment's button once its views are gone.
        removeKeyboardListener();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 15997366)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 15997366);
            return;
        }
        super.onDestroy();
        Handler handler = this.handler;
        if (handler != null) {
            // Passing null drops every pending 100 and 102, so none is delivered after destroy.
            handler.removeCallbacksAndMessages(null);
            this.handler = null;
        }
    }

    @Override
    public void onClearClick() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 7570185)) {
            // Clearing the text box hands off to resetState.
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 7570185);
        } else {
            resetState();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{view, bundle}, this, changeQuickRedirect, 278418)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle}, this, changeQuickRedirect, 278418);
            return;
        }
        super.onViewCreated(view, bundle);
        bindViews(view);
        this.backButton.setOnClickListener(this);
        // Any editor action ends up here; returning true consumes it even when the input is blank
        // and no search starts.
        this.searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                String keyword = textView.getText().toString().trim();
                if (TextUtils.isEmpty(keyword)) {
                    return true;
                }
                NoticeWithoutSuggestFragment.this.doSearch(keyword, false);
                return true;
            }
        });
        this.searchEditText.setClearButtonOnClickListener(this);
        // From here on every text change, including those from setSearchText, goes through
        // afterTextChanged.
        this.searchEditText.addTextChangedListener(this);
        // Runs after bindViews because the listener shows and hides backButton.
        setupKeyboardListener();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    public void dismissSearch() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 3061462)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 3061462);
        } else {
            // Hides the soft keyboard through the host activity's keyboard helper.
            getHostActivity().keyboardHelper.hideKeyboard(getActivity());
        }
    }

    /**
     * Called with true from a tag click and with false from the keyboard's editor action.
     */
    public void doSearch(String keyword, boolean z) {
    }

    public void startSearch(String keyword, int page) {
        if (PatchProxy.isSupport(new Object[]{keyword, new Integer(page)}, this, changeQuickRedirect, 6161526)) {
            PatchProxy.accessDispatch(new Object[]{keyword, new Integer(page)}, this, changeQuickRedirect, 6161526);
            return;
        }
        // Only message 102 is posted, so showLoading runs on a later handler pass, and a
        // hideLoading before then cancels it.
        Handler handler = this.handler;
        handler.sendMessage(handler.obtainMessage(102));
    }

    public final void resetState() {
    }
}
