/*
 * Runs a search screen: a text field with a clear button, a cancel button, and a scrollable list
 * of recent keywords kept in the host activity's private preferences. The view is inflated in
 * onCreateView and bound in onViewCreated, but the history store is built in onActivityCreated.
 * Typing non-blank text hides the scroll area, and an empty or cleared field shows the history
 * again. Tapping a history row puts its keyword in the field and calls onSearch; tapping its
 * delete icon removes the keyword and rebuilds the list. Subclasses override onSearch and
 * getHistoryLimit, and can clean a query with stripSpecialChars.
 */
package com.sankuai.moviepro.views.fragments.movie;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sankuai.moviepro.R;
import com.sankuai.moviepro.modules.analytics.Analytics;
import com.sankuai.moviepro.views.base.BaseActivity;
import com.sankuai.moviepro.views.base.BaseFragment;
import com.sankuai.moviepro.views.custom_views.ClearButtonEditText;

import java.util.List;

public class SearchBaseFragment extends BaseFragment implements TextWatcher, View.OnClickListener, ClearButtonEditText.ClearListener {
    @BindView(R.id.et_search)
    public ClearButtonEditText etSearch;
    @BindView(R.id.search_layout)
    public LinearLayout searchLayout;
    @BindView(R.id.search_history_content)
    public LinearLayout contentLayout;
    @BindView(R.id.search_cancel)
    public Button cancelButton;
    @BindView(R.id.search_scroll_layout)
    public ScrollView searchScrollLayout;

    private com.sankuai.moviepro.views.fragments.search.SearchBaseFragment.SearchHistory history;
    /**
     * True only while setSearchText writes into the field, so text watchers can tell that write
     * from typing through isTextChangeIgnored.
     */
    private boolean ignoreTextChange = false;

    /**
     * Read once, when history is built in onActivityCreated. Changing the value afterwards does not affect an
     * existing history.
     */
    protected int getHistoryLimit() {
        return 3;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // attachToRoot is false because the fragment system adds the returned view to container
        // itself.
        return inflater.inflate(R.layout.fragment_search, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before the lines below, since every bound field is null until then.
        ButterKnife.bind(this, view);
        searchLayout.setDividerDrawable(getResources().getDrawable(R.drawable.address_line_one_px));
        cancelButton.setOnClickListener(this);

        etSearch.setOnEditorActionListener(new EditorActionListener(this));
        etSearch.setClearButtonOnClickListener(this);
        etSearch.addTextChangedListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Reads the field rather than s, and trims it, so a field holding only spaces counts as
        // empty and brings the history back.
        if (etSearch.getText().toString().trim().length() == 0) {
            showHistory();
            setScrollVisibility(View.VISIBLE);
        } else {
            setScrollVisibility(View.GONE);
        }
    }

    @Override
    public void onClear() {
        showHistory();
        setScrollVisibility(View.VISIBLE);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        FragmentActivity activity = getActivity();
        // The action bar is hidden only when the host is an AppCompatActivity; other hosts keep
        // theirs.
        if (activity instanceof AppCompatActivity) {
            ((AppCompatActivity) activity).getSupportActionBar().hide();
        }
        // Built here. showHistory, addHistory and the delete click all use history, so onActivityCreated must
        // have run before any of them.
        history = new com.sankuai.moviepro.views.fragments.search.SearchBaseFragment.SearchHistory(getActivity().getPreferences(Context.MODE_PRIVATE), getHistoryLimit());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilds the list each time the fragment comes back to the front, so keywords added
        // since the last build appear.
        showHistory();
    }


    protected void setScrollVisibility(int visibility) {
        // Skips the call when the visibility already matches, so repeated keystrokes leave the
        // view alone.
        if (searchScrollLayout.getVisibility() != visibility) {
            searchScrollLayout.setVisibility(visibility);
        }
    }

    protected void showHistory() {
        List<String> s = history.getKeywords();
        if (s == null || s.isEmpty()) {
            contentLayout.setVisibility(View.GONE);
        } else {
            contentLayout.setVisibility(View.VISIBLE);
            LayoutInflater layoutInflater = LayoutInflater.from(getActivity());
            // The old rows are removed first, so calling this again replaces the list instead of
            // appending a second copy.
            contentLayout.removeAllViews();
            for (int i = 0; i < s.size(); i++) {
                String item = s.get(i);
                View parent = layoutInflater.inflate(R.layout.movie_search_history_item, null);
                TextView tv = (TextView) parent.findViewById(R.id.search_text);
                tv.setText(item);
                ImageView iv = (ImageView) parent.findViewById(R.id.history_delete);
                // The delete icon carries the bare keyword as its plain tag, which the
                // history_delete case in onClick reads back.
                iv.setTag(item);
                iv.setOnClickListener(this);
                // The position is stored 1-based: the third row gets 3, which is logged as "3"
                // when it is tapped.
                parent.setTag(R.id.history_pos, i + 1);
                parent.setTag(R.id.history_text, item);
                parent.setOnClickListener(this);
                // Only the last row's divider loses its left margin; with three keywords that is
                // the row at index 2.
                if (i == s.size() - 1) {
                    View line = parent.findViewById(R.id.line);
                    ViewGroup.MarginLayoutParams linelp = (ViewGroup.MarginLayoutParams) line.getLayoutParams();
                    linelp.leftMargin = 0;
                    line.setLayoutParams(linelp);
                }
                contentLayout.addView(parent, i);
            }
        }
    }

    public void addHistory(String item) {
        // Only stores the keyword; the visible list changes on the next showHistory, for example
        // in onResume or when the field becomes empty.
        history.addKeyword(item);
    }

    /**
     * Hook for subclasses; onClick calls it with fromHistory true when a history row is tapped.
     */
    protected void onSearch(String query, boolean fromHistory) {

    }

    protected void hideKeyboard() {
        // Relies on the host being a BaseActivity, because the cast in getBaseActivity fails for
        // any other host.
        getBaseActivity().keyboardHelper.hideKeyboard(getActivity());
    }

    /** The host is a BaseActivity (the old movie search, MovieSearchActivity). */
    private BaseActivity getBaseActivity() {
        return (BaseActivity) getActivity();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.search_cancel:
                // Cancel closes the whole host activity, not just this fragment.
                getActivity().finish();
                break;
            case R.id.search_text_parent:
                String itemTag = (String) v.getTag(R.id.history_text);
                if (!TextUtils.isEmpty(itemTag)) {
                    setSearchText(itemTag);
                    // Logs the tapped row's 1-based position as a string before the search starts.
                    Analytics.logEvent(null, "影库_搜索记录页", "点击历史搜索", String.valueOf(((Integer) v.getTag(R.id.history_pos)).intValue()));
                    onSearch(itemTag, true);
                }
                break;
            case R.id.history_delete:
                String item = (String) v.getTag();
                if (!TextUtils.isEmpty(item)) {
                    // The shared history keeps its list public; the entry is dropped and the list
                    // written back.
                    if (history.getKeywords() != null) {
                        // List.remove(Object) drops only the first matching entry; the list is
                        // then written back and the rows rebuilt below.
                        history.getKeywords().remove(item);
                        history.saveToPreferences();
                    }
                    showHistory();
                }
                break;
        }
    }

    protected void setSearchText(String text) {
        // setText fires afterTextChanged before it returns, so the flag must be raised first and
        // lowered only afterwards.
        ignoreTextChange = true;
        etSearch.setText(text);
        // Puts the cursor at the end; for "abc" that is position 3.
        etSearch.setSelection(text.length());
        ignoreTextChange = false;
    }

    protected boolean isTextChangeIgnored() {
        return ignoreTextChange;
    }

    /**
     * 将不允许的 ASCII 特殊字符替换为空格
     */
    protected String stripSpecialChars(String search) {
        // replace swaps every copy of ch for one space, so the length never changes and i stays
        // valid; "a#b#" becomes "a b " in one pass.
        for (int i = 0; i < search.length(); i++) {
            char ch = search.charAt(i);
            // Anything above 0x7F, such as Chinese text, is kept; ASCII control characters such as
            // tab are replaced.
            boolean allowed = ch > '\u007f' || isAlphanumeric(ch) || isUrlSpecialChar(ch);
            if (!allowed) {
                search = search.replace(ch, ' ');
            }
        }
        return search;
    }

    protected boolean isAlphanumeric(char ch) {
        return (ch >= 'a' && ch <= 'z')
                || (ch >= 'A' && ch <= 'Z')
                || (ch >= '0' && ch <= '9');
    }

    private boolean isUrlSpecialChar(char ch) {
        // A space is in none of these sets, so it is replaced by a space, which leaves it
        // unchanged.
        return "_-!.~\'()*".indexOf(ch) != -1
                || ",;:$&+=".indexOf(ch) != -1
                || "?/[]@%".indexOf(ch) != -1;
    }


}
