package com.sankuai.moviepro.views.fragments.movie;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.s;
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

import butterknife.Bind;

import com.sankuai.moviepro.R;
import com.sankuai.moviepro.utils.analytics.Analytics;
import com.sankuai.moviepro.views.base.BaseFragment;
import com.sankuai.moviepro.views.custom_views.ClearButtonEditText;
import com.sankuai.moviepro.views.custom_views.ClearButtonListener;

import java.util.List;

/**
 * Search screen with a stored history list. History rows and their delete icons send their clicks
 * back to onClick.
 */
public class SearchBaseFragment extends BaseFragment implements TextWatcher, View.OnClickListener, ClearButtonListener {
    @Bind(R.id.et_search)
    public ClearButtonEditText etSearch;
    @Bind(R.id.search_layout)
    public LinearLayout searchLayout;
    @Bind(R.id.search_history_content)
    public LinearLayout contentLayout;
    @Bind(R.id.search_cancel)
    public Button cancelButton;
    @Bind(R.id.search_scroll_layout)
    public ScrollView searchScrollLayout;

    private SearchHistory history;
    /**
     * True only while setSearchText runs, so subclasses watching the text can tell a programmatic
     * edit from typing.
     */
    private boolean ignoreTextChange = false;

    /**
     * Read once, when history is built in d(). Changing the value afterwards does not affect an
     * existing history.
     */
    protected int getHistoryLimit() {
        return 3;
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.a(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.fragment_search, container, false);
    }

    @Override
    public void a(View view, Bundle savedInstanceState) {
        super.a(view, savedInstanceState);
        searchLayout.setDividerDrawable(k().getDrawable(R.drawable.address_line_one_px));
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
        // Input that is only whitespace counts as empty and brings the history back.
        if (etSearch.getText().toString().trim().length() == 0) {
            showHistory();
            setScrollVisibility(View.VISIBLE);
        } else {
            setScrollVisibility(View.GONE);
        }
    }

    @Override
    public void onClearButtonClick() {
        showHistory();
        setScrollVisibility(View.VISIBLE);
    }

    @Override
    public void d(Bundle savedInstanceState) {
        super.d(savedInstanceState);
        s activity = j();
        if (activity instanceof android.support.v7.a.e_2) {
            ((android.support.v7.a.e_2) activity).getSupportActionBar().d();
        }
        // Built here. showHistory, addHistory and the delete click all use history, so d() must
        // have run before any of them.
        history = new SearchHistory(j().getPreferences(Context.MODE_PRIVATE), getHistoryLimit());
    }

    @Override
    public void t() {
        super.t();
        showHistory();
    }


    protected void setScrollVisibility(int visibility) {
        // The call is skipped when the visibility already matches.
        if (searchScrollLayout.getVisibility() != visibility) {
            searchScrollLayout.setVisibility(visibility);
        }
    }

    protected void showHistory() {
        List<String> s = history.load();
        // A null or empty list hides the history block rather than showing an empty one.
        if (s == null || s.isEmpty()) {
            contentLayout.setVisibility(View.GONE);
        } else {
            contentLayout.setVisibility(View.VISIBLE);
            LayoutInflater layoutInflater = LayoutInflater.from(j());
            // Cleared before rebuilding; otherwise each call would append a second copy of every
            // row.
            contentLayout.removeAllViews();
            for (int i = 0; i < s.size(); i++) {
                String item = s.get(i);
                View parent = layoutInflater.inflate(R.layout.movie_search_history_item, null);
                TextView tv = (TextView) parent.findViewById(R.id.search_text);
                tv.setText(item);
                ImageView iv = (ImageView) parent.findViewById(R.id.history_delete);
                iv.setTag(item);
                iv.setOnClickListener(this);
                // The position is 1-based and is used only as the analytics label on click.
                parent.setTag(R.id.history_pos, i + 1);
                parent.setTag(R.id.history_text, item);
                parent.setOnClickListener(this);
                // Only the last row's divider loses its left margin, so it starts at the left
                // edge.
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
        history.save(item);
    }

    protected void onSearch(String query, boolean fromHistory) {

    }

    protected void hideKeyboard() {
        getUtilities().keyboardUtils.hideKeyboard(j());
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.search_cancel:
                j().finish();
                break;
            case R.id.search_text_parent:
                // Both tags come from showHistory. A row without text is ignored, but the position
                // cast assumes the tag is present.
                String itemTag = (String) v.getTag(R.id.history_text);
                if (!TextUtils.isEmpty(itemTag)) {
                    setSearchText(itemTag);
                    Analytics.sendEvent(null, "影库_搜索记录页", "点击历史搜索", String.valueOf(((Integer) v.getTag(R.id.history_pos)).intValue()));
                    onSearch(itemTag, true);
                }
                break;
            case R.id.history_delete:
                // The delete icon carries its entry text as its plain tag. The list is redrawn
                // after removal.
                String item = (String) v.getTag();
                if (!TextUtils.isEmpty(item)) {
                    history.remove(item);
                    showHistory();
                }
                break;
        }
    }

    protected void setSearchText(String text) {
        // TextWatcher callbacks run synchronously inside setText, so the flag is true for all of
        // them and is cleared right after.
        ignoreTextChange = true;
        etSearch.setText(text);
        // Puts the cursor at the end of the inserted text.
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
        for (int i = 0; i < search.length(); i++) {
            char ch = search.charAt(i);
            // Every char above U+007F passes, so CJK text is kept, as are ASCII letters, digits
            // and the listed punctuation. Any other ASCII char, such as '#', '"' or a control
            // char, becomes a space.
            boolean allowed = ch > '\u007f' || isAlphanumeric(ch) || isUrlSpecialChar(ch);
            if (!allowed) {
                // replace swaps every occurrence and keeps the length, so i stays valid. For
                // example, "a#b#" becomes "a b ".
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
        return "_-!.~\'()*".indexOf(ch) != -1
                || ",;:$&+=".indexOf(ch) != -1
                || "?/[]@%".indexOf(ch) != -1;
    }


}
