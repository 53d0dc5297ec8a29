/*
 * Search box fragment that debounces typing into search requests through a Handler.
 * afterTextChanged posts the trimmed text as message 100, either at once or delayed, so that sends
 * are at least 600 ms apart. handleMessage then records the time and calls onSearchStarted, which
 * by default queues message 102 to swap the search icon for a progress bar until hideLoading runs.
 * Tapping a history row puts its text in the box and calls onKeywordSubmitted, and the cancel
 * button finishes the activity.
 */
package com.sankuai.moviepro.views.fragments.movie;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sankuai.moviepro.R;
import com.sankuai.moviepro.modules.analytics.Analytics;
import com.sankuai.moviepro.views.base.BaseFragment;
import com.sankuai.moviepro.views.custom_views.ClearButtonEditText;

public class NoticeSuggestFragment extends BaseFragment implements View.OnClickListener, ClearButtonEditText.ClearListener, TextWatcher {
    @BindView(R.id.search_cancel)
    public Button cancelButton;
    @BindView(R.id.et_search)
    public ClearButtonEditText etSearch;
    protected ProgressBar loadingView;
    protected Handler handler = new SuggestHandler(this);
    protected final int initialMode = 1;
    /**
     * 0 means no search has been sent yet, and afterTextChanged treats that as ready to send at
     * once.
     */
    private long lastSearchTime = 0;
    /**
     * Holds the last trimmed text seen. An edit that leaves the trimmed text unchanged, such as
     * adding a trailing space, starts no search.
     */
    private String lastKeyword;
    protected ImageView searchIcon;
    private final int debounceDelay = 600;
    private final int MSG_SEARCH = 100;
    private final int MSG_SHOW_LOADING = 102;

    protected void handleMessage(Message message) {
        // Messages that arrive after the fragment has left its activity are dropped.
        if (getActivity() != null) {
            switch (message.what) {
                case 100:
                    // Also set here, so a delayed send restarts the 600 ms window from the moment
                    // it actually fires.
                    this.lastSearchTime = System.currentTimeMillis();
                    onSearchStarted(message.obj.toString(), 1, 1);
                    return;
                case 102:
                    showLoading();
                    return;
                default:
                    return;
            }
        }
    }

    // Replaces ASCII characters that are neither alphanumeric nor in the allowed symbol sets with spaces.
    protected String sanitizeKeyword(String keyword) {
        for (int i = 0; i < keyword.length(); i++) {
            char charAt = keyword.charAt(i);
            // Only codes 0 to 127 are checked; characters outside ASCII, such as Chinese text,
            // pass through unchanged.
            if (charAt <= 127 && !isUnreservedChar(charAt) && !isReservedChar(charAt)) {
                // replace swaps every occurrence of that character, and the length stays the same,
                // so the index loop stays valid. For example, "a#b#" becomes "a b ".
                keyword = keyword.replace(charAt, ' ');
            }
        }
        return keyword;
    }

    protected boolean isUnreservedChar(char c) {
        return (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9');
    }

    private boolean isReservedChar(char c) {
        // These are the symbols sanitizeKeyword keeps. Any other ASCII symbol, such as # or a
        // double quote, becomes a space.
        return "_-!.~'()*".indexOf(c) != -1 || ",;:$&+=".indexOf(c) != -1 || "?/[]@%".indexOf(c) != -1;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        super.onCreateView(layoutInflater, viewGroup, bundle);
        View rootView = layoutInflater.inflate(R.layout.notice_search, viewGroup, false);
        // These two views are looked up by hand rather than bound; showLoading and hideLoading
        // toggle them.
        this.searchIcon = (ImageView) rootView.findViewById(R.id.et_search_icon);
        this.loadingView = (ProgressBar) rootView.findViewById(R.id.et_search_loading);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Binding must happen before the listener setup below, because that setup uses
        // cancelButton and etSearch.
        ButterKnife.bind(this, view);
        this.cancelButton.setOnClickListener(this);
        this.etSearch.setOnEditorActionListener(new SearchActionListener(this));
        this.etSearch.setClearButtonOnClickListener(this);
        this.etSearch.addTextChangedListener(this);
    }

    @Override
    public void onClear() {
        onClearClicked();
    }

    private void onClearClicked() {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    // Sends the search at most once per 600 ms; faster input is delayed until that interval has passed.
    @Override
    public void afterTextChanged(Editable editable) {
        String keyword = this.etSearch.getText().toString().trim();
        if (!keyword.equals(this.lastKeyword)) {
            this.lastKeyword = keyword;
            long sinceLastSearch = System.currentTimeMillis() - this.lastSearchTime;
            // Example: last send at t=1000 ms and new text at t=1250. sinceLastSearch is 250, so
            // the message is delayed by 350 ms and fires at t=1600.
            if (this.lastSearchTime == 0 || sinceLastSearch >= 600) {
                this.lastSearchTime = System.currentTimeMillis();
                // Removing any pending message 100 means that only the newest keyword is searched.
                this.handler.removeMessages(100);
                this.handler.sendMessage(this.handler.obtainMessage(100, keyword));
                return;
            }
            this.handler.removeMessages(100);
            this.handler.sendMessageDelayed(this.handler.obtainMessage(100, keyword), 600 - sinceLastSearch);
        }
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        FragmentActivity activity = getActivity();
        if (activity instanceof AppCompatActivity) {
            ((AppCompatActivity) activity).getSupportActionBar().hide();
        }
    }

    protected void onKeywordSubmitted(String keyword, boolean fromHistory) {
    }

    public void hideLoading() {
        // Removes a queued show request, so that a pending 102 cannot bring the progress bar back
        // after this hide.
        this.handler.removeMessages(102);
        this.loadingView.setVisibility(View.GONE);
        this.searchIcon.setVisibility(View.VISIBLE);
    }

    public void showLoading() {
        this.loadingView.setVisibility(View.VISIBLE);
        this.searchIcon.setVisibility(View.GONE);
    }

    public void hideKeyboard() {
        getHostActivity().keyboardHelper.hideKeyboard(getActivity());
    }

    @Override
    public void onClick(View view) {
        String keyword;
        switch (view.getId()) {
            case R.id.search_cancel:
                getActivity().finish();
                return;
            case R.id.search_text_parent:
                // History rows carry their keyword under history_text and their index, as an
                // Integer, under history_pos.
                Object tag = view.getTag(R.id.history_text);
                // A null or empty tag falls through to default and does nothing.
                if (tag != null && !TextUtils.isEmpty(keyword = (String) tag)) {
                    setKeyword(keyword);
                    Analytics.logEvent(null, "影库_搜索记录页", "点击历史搜索", String.valueOf(((Integer) view.getTag(R.id.history_pos)).intValue()));
                    // true marks the keyword as picked from a history row rather than typed.
                    onKeywordSubmitted(keyword, true);
                    return;
                }
            default:
                return;
        }
    }

    protected void setKeyword(String keyword) {
        // setText fires afterTextChanged, so a new keyword also goes through the debounced search.
        // keyword must be non-null.
        this.etSearch.setText(keyword);
        this.etSearch.setSelection(keyword.length());
    }

    protected void onSearchStarted(String keyword, int cursor, int mode) {
        // The base version only queues the loading indicator through the handler; it does not show
        // it directly.
        this.handler.sendMessage(this.handler.obtainMessage(102));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears pending search and loading messages so that none of them run after destroy.
        this.handler.removeCallbacksAndMessages(null);
    }
}
