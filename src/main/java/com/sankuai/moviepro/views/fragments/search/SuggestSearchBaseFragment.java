/*
 * Runs search-as-you-type: afterTextChanged throttles trimmed input so MESSAGE_SEARCH reaches
 * doSearch at most about once every 600 ms, while explicit searches via onSearch go straight to
 * doSearch and save history. Both paths post MESSAGE_LOADING to show a spinner in place of the
 * search icon. resetSearch cancels pending messages, hides the spinner and removes the child
 * resultFragment. A static SearchHandler holding a weak reference delivers messages back to
 * handleSearchMessage, and onDestroy drops all pending messages.
 */
package com.sankuai.moviepro.views.fragments.search;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentActivity;

import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.CommonUtils;

import java.lang.ref.WeakReference;

import javax.annotation.Nullable;

/**
 * 随输入提示的搜索界面
 */
public class SuggestSearchBaseFragment extends SearchBaseFragment {
    private static final int MESSAGE_SEARCH = 100;
    private static final int MESSAGE_LOADING = 102;

    public String lastQuery;
    @Nullable
    public ProgressBar loadingView;
    @Nullable
    public ImageView searchIcon;

    public Handler handler;
    public long lastSearchTime;
    public BaseSearchResultFragment resultFragment;


    @Override
    public void onSearch(String query, boolean isSearchKey) {
        super.onSearch(query, isSearchKey);
        // Null or empty queries neither save history nor search.
        if (query == null || query.equals("")) {
            return;
        }
        saveHistory(query);
        // Type is 2 for a search-key submit and 7 otherwise; throttled typing passes 1.
        doSearch(query, isSearchKey ? 2 : 7);
        hideKeyboard();
    }


    @Override
    public void onClearClick() {
        super.onClearClick();
        resetSearch();
    }

    @Override
    public void afterTextChanged(Editable editable) {
        super.afterTextChanged(editable);
        if (isIgnoringTextChange()) {
            return;
        }

        String text = searchInput.getText().toString().trim();
        // Clearing the box cancels any delayed search so stale text cannot fire after the reset.
        if (text.length() == 0) {
            handler.removeMessages(MESSAGE_SEARCH);
            resetSearch();
        } else {
            // Repeats of the last query, such as a change that only adds spaces, are not searched
            // again.
            if (text.equals(lastQuery)) {
                return;
            }
            lastQuery = text;
            long now = System.currentTimeMillis();
            long passed = now - lastSearchTime;
            // Example: last search at 1000 ms and a keystroke at 1200 ms gives passed 200, so the
            // search is delayed 400 ms to fire at 1600; a keystroke at 1700 ms is sent at once.
            // Removing the pending message first keeps only the newest text queued.
            if (lastSearchTime == 0 || passed >= 600) {
                lastSearchTime = System.currentTimeMillis();
                handler.removeMessages(MESSAGE_SEARCH);
                handler.sendMessage(handler.obtainMessage(MESSAGE_SEARCH,
                        text));
            } else {
                handler.removeMessages(MESSAGE_SEARCH);
                handler.sendMessageDelayed(
                        handler.obtainMessage(MESSAGE_SEARCH, text),
                        600 - passed);
            }
        }
    }

    public void handleSearchMessage(Message msg) {
        // Messages delivered after the fragment lost its activity are dropped.
        if (getActivity() == null) {
            return;
        }

        switch (msg.what) {
            case MESSAGE_SEARCH:
                // The delayed path also stamps the time, so the 600 ms window counts from when a
                // search actually ran.
                lastSearchTime = System.currentTimeMillis();
                doSearch(msg.obj.toString(), 1);
                break;
            case MESSAGE_LOADING:
                showLoading();
                break;
            default:
                break;

        }
    }

    public void doSearch(String query, int type) {
        setHistoryVisibility(View.GONE);
        handler.sendMessage(handler.obtainMessage(MESSAGE_LOADING));
        // lastQuery keeps the stripped form of the query.
        this.lastQuery = CommonUtils.stripUnsafeChars(query);
    }

    public void removeResultFragment() {
        if (resultFragment != null) {
            getChildFragmentManager().beginTransaction().remove(resultFragment)
                    .commit();
            resultFragment = null;
        }
    }

    /**
     * Clears lastQuery so retyping the previous text searches again.
     */
    public final void resetSearch() {
        lastQuery = "";
        handler.removeMessages(MESSAGE_SEARCH);
        handler.removeMessages(MESSAGE_LOADING);
        hideLoading();
        removeResultFragment();
    }

    public void showLoading() {
        if (loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
        }
        if (searchIcon != null) {
            searchIcon.setVisibility(View.GONE);
        }
    }

    public void hideLoading() {
        // Dropping a queued loading message stops the spinner from reappearing after it is hidden.
        handler.removeMessages(MESSAGE_LOADING);

        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }

        if (searchIcon != null) {
            searchIcon.setVisibility(View.VISIBLE);
        }
    }

    public void onBackPressed() {
        // With no results shown, back finishes the activity; with results, it only clears the
        // input and the activity stays open.
        if (resultFragment == null) {
            FragmentActivity activity = getActivity();
            if (activity != null && !activity.isFinishing()) {
                searchInput.setText(null);
                searchInput.setHint("");
                activity.supportFinishAfterTransition();
            }
        } else {
            searchInput.setText(null);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent,
                             Bundle savedInstanceState) {
        View layout = super.onCreateView(inflater, parent, savedInstanceState);
        if (layout != null) {
            searchIcon = (ImageView)layout.findViewById(R.id.a2_);
            loadingView = (ProgressBar)layout.findViewById(R.id.a2a);
        }
        return layout;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // After this the handler is null, so no message from this fragment is handled once it is
        // destroyed.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    public SuggestSearchBaseFragment() {
        lastSearchTime = 0;
        resultFragment = null;
        // The handler is made in the constructor, so it exists before any text change or search
        // call.
        handler = new SearchHandler(this);
    }

    /**
     * Being static and holding the fragment only weakly, the handler does not keep a destroyed
     * fragment alive through queued messages.
     */
    public static class SearchHandler extends Handler {
        public WeakReference<SuggestSearchBaseFragment> fragmentRef;

        public SearchHandler(SuggestSearchBaseFragment fragment) {
            super();
            fragmentRef = new WeakReference<SuggestSearchBaseFragment>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            SuggestSearchBaseFragment fragment = fragmentRef.get();
            // A collected fragment means the message is simply discarded.
            if (fragment == null) {
                return;
            }
            fragment.handleSearchMessage(msg);
        }
    }
}
