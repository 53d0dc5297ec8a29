/*
 * Adds debounced suggestion queries to the search screen. afterTextChanged posts each new,
 * non-empty trimmed query to the handler. The query is sent at once if 600 ms have passed since
 * the last request started; otherwise it is sent after the rest of that window, replacing any
 * pending query. handleMessage hands the query to onSuggestQuery, which hides the history and
 * posts a message that swaps the search icon for a progress bar; showSearchIcon cancels that swap.
 * Clearing the field resets this state and calls the onReset hook.
 */
package com.sankuai.moviepro.views.fragments.movie;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.sankuai.moviepro.R;

public class SuggestSearchBaseFragment extends SearchBaseFragment {
    protected final int sourceHistory = 1;
    protected final int sourceSuggest = 2;
    protected ImageView searchIcon;
    protected ProgressBar loadingView;

    protected int loadCount = 0;

    private long lastRequestTime = 0L; // 上次请求的开始时间
    private final int debounceDelay = 600; // 防抖延迟时间

    private final int msgSearch = 100;
    private final int msgHideLoading = 102;

    /**
     * Starts as null and is set to "" on reset, so after a clear, typing the earlier query again
     * still sends a request.
     */
    private String lastQuery;

    protected Handler handler = new SuggestHandler(this);

    protected void handleMessage(Message msg) {
        // Messages that arrive while getActivity() returns null are dropped.
        if (getActivity() == null) {
            return;
        }
        switch (msg.what) {
            case msgSearch:
                // The window restarts when the request actually runs, so delayed sends also count
                // toward the debounce.
                lastRequestTime = System.currentTimeMillis();
                // Always asks for page 1, with source 1, the value of sourceHistory.
                onSuggestQuery(msg.obj.toString(), 1, 1);
                break;
            case msgHideLoading:
                showLoading();
                break;
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Looked up directly here because ButterKnife binding only happens later, in
        // onViewCreated, and these two views are not bound fields.
        searchIcon = (ImageView) view.findViewById(R.id.et_search_icon);
        loadingView = (ProgressBar) view.findViewById(R.id.et_search_loading);
        return view;
    }

    public void showSearchIcon() {
        // Drops any queued loading message, so it cannot show the progress bar again after this.
        handler.removeMessages(msgHideLoading);
        loadingView.setVisibility(View.GONE);
        searchIcon.setVisibility(View.VISIBLE);
    }

    public void showLoading() {
        loadingView.setVisibility(View.VISIBLE);
        searchIcon.setVisibility(View.GONE);
    }

    /**
     * 搜索内容被清空后的回调，由子类实现
     */
    protected void onReset() {
    }

    /**
     * 清空文本回复原始状态
     */
    private void resetSearch() {
        lastQuery = "";
        handler.removeMessages(msgSearch);
        handler.removeMessages(msgHideLoading);

        showSearchIcon();
        onReset();
    }

    @Override
    public void onClear() {
        super.onClear();
        resetSearch();
    }

    @Override
    public void afterTextChanged(final Editable s) {
        super.afterTextChanged(s);
        // The check comes after super, so text set by setSearchText still updates the history
        // display but starts no suggestion.
        if (isTextChangeIgnored()) {
            return;
        }
        String query = etSearch.getText().toString().trim();

        if (query.length() == 0) {
            handler.removeMessages(msgSearch);
            resetSearch();
            return;
        }

        // Adding a trailing space gives the same trimmed query, so no new request is made.
        if (query.equals(lastQuery)) {
            return;
        }
        lastQuery = query;

        long now = System.currentTimeMillis();
        long timeSpent = now - lastRequestTime;

        // Example: the last request started at 1000 ms and it is now 1400 ms, so timeSpent is 400
        // and the query is sent 200 ms later, at 1600 ms.
        if (lastRequestTime == 0 || timeSpent >= debounceDelay) { // 首次加载和超过防抖时间加载后发出请求
            lastRequestTime = System.currentTimeMillis();
            handler.removeMessages(msgSearch);
            handler.sendMessage(handler.obtainMessage(msgSearch, query));
        } else {
            handler.removeMessages(msgSearch);
            handler.sendMessageDelayed(handler.obtainMessage(msgSearch, query), debounceDelay - timeSpent);
        }
    }

    protected void onSuggestQuery(final String query, int page, int source) {
        // Base behaviour only; subclasses that override this should call super to keep the history
        // hidden and the loading swap.
        setScrollVisibility(View.GONE);
        handler.sendMessage(handler.obtainMessage(msgHideLoading));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A null token removes every pending message and callback, so nothing fires after onDestroy().
        handler.removeCallbacksAndMessages(null);
    }
}
