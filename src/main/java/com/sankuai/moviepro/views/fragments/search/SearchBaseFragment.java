/*
 * Backs a search screen with a history of recent keywords that is saved in the host activity's
 * preferences and shown as clickable chips. The fragment inflates a layout (a subclass's header
 * view or the default one), binds its views, and wires the input box, cancel button, clear button
 * and chips to itself as listeners. Searches go to the overridable onSearch, from either the
 * keyboard action or a tapped chip. The nested SearchHistory keeps an in-memory list, newest first
 * and capped in size, and writes it back as a JSON array after each change.
 */
package com.sankuai.moviepro.views.fragments.search;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.views.base.BaseFragment;
import com.sankuai.moviepro.views.customviews.ClearButtonEditText;
import com.sankuai.moviepro.views.custom_views.flowlayout.ShrinkFlowLayout;

import java.util.ArrayList;

import org.json.JSONArray;

public class SearchBaseFragment extends BaseFragment implements View.OnClickListener, ClearButtonEditText.OnClearClickListener, TextWatcher {

    public static ChangeQuickRedirect changeQuickRedirect;
    public ClearButtonEditText searchInput;
    public LinearLayout searchLayout;
    public RelativeLayout historyLayout;
    public ImageView deleteHistoryView;
    public ShrinkFlowLayout historyFlowLayout;
    public ScrollView resultScrollView;
    public Button cancelButton;
    public SearchHistory historyManager;
    /**
     * Set true only while setSearchText writes into the input; subclasses read it through
     * isIgnoringTextChange to tell typed text from programmatic text.
     */
    public boolean ignoreTextChange;

    public SearchBaseFragment() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, 10424483)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, 10424483);
            return;
        }

        ignoreTextChange = false;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * The base version does not check ignoreTextChange, so text set through setSearchText also
     * runs this visibility logic.
     */
    @Override
    public void afterTextChanged(Editable s) {
        if (PatchProxy.isSupport(new Object[]{s}, this, changeQuickRedirect, 13007929)) {
            PatchProxy.accessDispatch(new Object[]{s}, this, changeQuickRedirect, 13007929);
            return;
        }

        if (searchInput == null)
            return;

        // Whitespace-only input counts as empty, so typing "   " reloads the chips and shows the
        // scroll view, while "a" hides it.
        if (searchInput.getText().toString().trim().length() == 0) {
            refreshHistory();
            setHistoryVisibility(View.VISIBLE);
        } else {
            setHistoryVisibility(View.GONE);
        }
    }

    public void hideKeyboard() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, 4459976)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, 4459976);
            return;
        }

        getHostActivity().keyboardHelper.hideKeyboard(getActivity());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, 12798311)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, 12798311);
            return;
        }

        super.onActivityCreated(savedInstanceState);
        // Activity.getPreferences gives one private file per activity, so every fragment using
        // this class in the same activity shares the same stored list. The cap is read once here,
        // so overrides of getMaxHistoryCount must not depend on state set later.
        historyManager = new SearchHistory(requireActivity().getPreferences(Context.MODE_PRIVATE), getMaxHistoryCount());
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, 15450017)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, 15450017);
        }

        super.onCreateView(inflater, container, savedInstanceState);

        // A non-null createHeaderView result replaces the default layout; whichever layout is used
        // must contain every id that bindViews looks up.
        return createHeaderView(inflater, container) != null ? createHeaderView(inflater, container) : inflater.inflate(R.layout.fragment_search_base, container, false);
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, 13566676)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, 13566676);
            return;
        }

        super.onResume();
        // Rebuilds the chips each time the screen returns to the foreground, so keywords saved
        // elsewhere in the activity appear; this relies on historyManager already existing from
        // onActivityCreated.
        refreshHistory();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, 14957641)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, 14957641);
            return;
        }

        super.onViewCreated(view, savedInstanceState);
        // Views must be bound before any listener below is attached, since every later call
        // dereferences these fields.
        bindViews(view);

        searchLayout.setDividerDrawable(getResources().getDrawable(R.drawable.search_divider));
        cancelButton.setOnClickListener(this);

        searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Whitespace-only input is ignored, yet true is still returned so the editor
                // action counts as handled either way.
                String keyword = v.getText().toString().trim();
                if (!TextUtils.isEmpty(keyword)) {
                    // Keyboard-submitted searches pass false for searchAll, while tapped history
                    // chips pass true.
                    onSearch(keyword, false);
                }
                return true;
            }
        });
        searchInput.setClearButtonOnClickListener(this);
        searchInput.addTextChangedListener(this);
    }

    /**
     * Subclasses may override this to change how many keywords are kept; the base cap is three.
     */
    public int getMaxHistoryCount() {
        return 3;
    }

    public void saveHistory(String keyWord) {
        if (PatchProxy.isSupport(new Object[]{keyWord}, this, changeQuickRedirect, 1186300)) {
            PatchProxy.accessDispatch(new Object[]{keyWord}, this, changeQuickRedirect, 1186300);
            return;
        }

        // Requires onActivityCreated to have run, because historyManager is created there.
        historyManager.addKeyword(keyWord);
    }

    public void refreshHistory() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, 13256061)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, 13256061);
            return;
        }

        ArrayList<String> keywords = historyManager.getKeywords();
        // Covers both a list never loaded (null) and one emptied, hiding the whole history block.
        if (keywords == null || keywords.isEmpty()) {
            historyLayout.setVisibility(View.GONE);
            return;
        }

        // Clearing first keeps repeated calls from onResume, afterTextChanged and onClearClick
        // from stacking duplicate chips.
        historyFlowLayout.removeAllViews();

        historyLayout.setVisibility(View.VISIBLE);

        LayoutInflater inflater = LayoutInflater.from(getActivity());
        deleteHistoryView.setOnClickListener(this);
        // 展开、收起按钮
        View view = inflater.inflate(R.layout.item_history_expand, historyFlowLayout, false);
        // The fixed id 1301 is what onClick matches to toggle the chip area between limited and
        // full lines.
        view.setId(1301);
        view.setOnClickListener(this);
        historyFlowLayout.addView(view);
        for (int i = 0; i < keywords.size(); i++) {
            String value = keywords.get(i);
            TextView textView = (TextView) inflater.inflate(R.layout.item_history_keyword, historyFlowLayout, false);
            textView.setText(value);
            // The stored position is one-based, so the newest keyword at index 0 is tagged 1.
            textView.setTag(R.id.history_item_pos, i + 1);
            textView.setTag(R.id.history_item_value, value);
            // All keyword chips share id 1298, so onClick tells them apart by the value tag and
            // not by id.
            textView.setId(1298);
            textView.setOnClickListener(this);
            historyFlowLayout.addView(textView);
        }
    }

    public View createHeaderView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    public void onSearch(String keyword, boolean searchAll) {
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, 8876916)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, 8876916);
            return;
        }

        switch (v.getId()) {
            case R.id.history_delete_button://删除历史记录
                // Click tracking for every branch of this switch is sent only when this is a
                // BigSearchFragment.
                if (this instanceof BigSearchFragment) {
                    EventTracker.writeClickWithArgs("c_moviepro_po06s5br", "b_moviepro_ebnwzxny_mc");
                }
                // Memory and storage are emptied first, then the chips are removed and the block
                // hidden, without going through refreshHistory.
                historyManager.clear();
                historyFlowLayout.removeAllViews();
                historyLayout.setVisibility(View.GONE);
                break;
            case R.id.bt_title_bar_right: //点击cancel
                hideKeyboard();
                // Emptying the text runs afterTextChanged before the activity finishes.
                searchInput.setText("");
                searchInput.setHint("");
                FragmentActivity activity = getActivity();
                if (activity != null)
                    activity.supportFinishAfterTransition();
                if (this instanceof BigSearchFragment) {
                    EventTracker.writeClickWithArgs("c_moviepro_po06s5br", "b_moviepro_z20efcyo_mc");
                }
                break;
            case 1298: //点击历史关键词
                String keyword = (String) v.getTag(R.id.history_item_value);
                if (TextUtils.isEmpty(keyword)) {
                    return;
                }

                // setSearchText raises ignoreTextChange around the write so subclass listeners can
                // skip the change before the search runs.
                setSearchText(keyword);
                onSearch(keyword, true);
                if (this instanceof BigSearchFragment) {
                    EventTracker.writeClickWithArgs("c_moviepro_po06s5br", "b_moviepro_9ktrulzm_mc", "item", keyword);
                }
                break;
            case 1301: //点击展开、收起历史记录
                // Flipping limitLines and requesting a layout makes ShrinkFlowLayout measure the
                // chips again with or without its line limit.
                historyFlowLayout.limitLines = !historyFlowLayout.limitLines;
                historyFlowLayout.requestLayout();
                if (this instanceof BigSearchFragment) {
                    EventTracker.writeClickWithArgs("c_moviepro_po06s5br", "b_moviepro_jhn190qk_mc");
                }
                break;
        }
    }

    @Override
    public void onClearClick() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, 11585865)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, 11585865);
            return;
        }

        // Once the clear button empties the input, the history chips are rebuilt and the scroll
        // view made visible again.
        refreshHistory();
        setHistoryVisibility(View.VISIBLE);
    }

    public void bindViews(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, 11403129)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, 11403129);
            return;
        }

        searchInput = (ClearButtonEditText) view.findViewById(R.id.search_input);
        searchLayout = (LinearLayout) view.findViewById(R.id.search_layout);
        historyLayout = (RelativeLayout) view.findViewById(R.id.history_layout);
        deleteHistoryView = (ImageView) view.findViewById(R.id.history_delete_button);
        historyFlowLayout = (ShrinkFlowLayout) view.findViewById(R.id.history_flow);
        cancelButton = (Button) view.findViewById(R.id.bt_title_bar_right);
        resultScrollView = (ScrollView) view.findViewById(R.id.search_container);
    }

    public void setSearchText(String text) {
        if (PatchProxy.isSupport(new Object[]{text}, this, changeQuickRedirect, 4616860)) {
            PatchProxy.accessDispatch(new Object[]{text}, this, changeQuickRedirect, 4616860);
            return;
        }

        ignoreTextChange = true;
        searchInput.setText(text);
        // Moves the cursor to the end of the new text, for example to index 4 for "film".
        searchInput.setSelection(text.length());
        ignoreTextChange = false;
    }

    public void setHistoryVisibility(int visibility) {
        if (PatchProxy.isSupport(new Object[]{new Integer(visibility)}, this, changeQuickRedirect, 16236729)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(visibility)}, this, changeQuickRedirect, 16236729);
            return;
        }

        // Changes the scroll view bound from search_container, not historyLayout, whose visibility
        // refreshHistory sets; the check skips redundant calls.
        if (resultScrollView.getVisibility() != visibility) {
            resultScrollView.setVisibility(visibility);
        }
    }

    /**
     * Keeps at most maxSize keywords, newest at index 0, in memory and under one preferences key
     * as a JSON array string; keywords stays null until something is stored or loaded.
     */
    public static class SearchHistory {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String storageKey;
        public SharedPreferences preferences;
        public ArrayList<String> keywords;
        public int maxSize;

        public SearchHistory(SharedPreferences preferences, int maxSize) {
            if (PatchProxy.isSupport(new Object[]{preferences, new Integer(maxSize)}, this, changeQuickRedirect, 9028618)) {
                PatchProxy.accessDispatch(new Object[]{preferences, new Integer(maxSize)}, this, changeQuickRedirect, 9028618);
                return;
            }

            this.preferences = preferences;
            this.maxSize = maxSize;
            storageKey = "keyWords_";

            // A missing or empty entry leaves keywords null, which refreshHistory treats as no
            // history.
            String cache = preferences.getString(storageKey, null);
            if (TextUtils.isEmpty(cache)) {
                return;
            }

            try {
                JSONArray storedKeywords = new JSONArray(cache);
                int keywordsSize = storedKeywords.length();
                if (keywordsSize > 0) {
                    keywords = new ArrayList<>();
                    // Stored entries beyond the cap are dropped: with 5 saved and maxSize 3, only
                    // the first three (the newest) are kept.
                    final int loopSize = keywordsSize > maxSize ? maxSize : keywordsSize;

                    // 读到的历史长度可能变化，需要重新保存
                    for (int i = 0; i < loopSize; i++) {
                        // Each element is cast to String; any parse or cast error goes to the
                        // catch below, and the entries read before it stay in the list.
                        String keyword = (String) storedKeywords.get(i);
                        keywords.add(keyword);
                    }

                    // 重新保存
                    if (keywordsSize > maxSize) {
                        // Writes back only when the stored list was longer than the cap, so a
                        // lowered cap shrinks the saved data too.
                        saveToPreferences();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Returns the live list rather than a copy, and null when nothing is loaded or after
         * clear.
         */
        public ArrayList<String> getKeywords() {
            return keywords;
        }

        public void clear() {
            if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, 4509036)) {
                PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, 4509036);
                return;
            }

            if (keywords != null) {
                keywords.clear();
                // Resetting to null, not just emptying, makes the next addKeyword allocate a new
                // list.
                keywords = null;
            }

            SharedPreferences.Editor editor = this.preferences.edit();
            editor.remove(storageKey);
            // apply writes to disk asynchronously; the in-memory state is already cleared.
            editor.apply();
        }

        public final void saveToPreferences() {
            if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, 2394661)) {
                PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, 2394661);
                return;
            }

            // Nothing is written when there is no list, so an earlier stored value stays
            // unchanged.
            if (keywords == null) {
                return;
            }

            final SharedPreferences.Editor editor = this.preferences.edit();

            JSONArray jsonKeywords = new JSONArray(keywords);
            String json = jsonKeywords.toString();
            editor.putString(storageKey, json);
            editor.apply();
        }

        public void addKeyword(String newKeyword) {
            if (PatchProxy.isSupport(new Object[]{newKeyword}, this, changeQuickRedirect, 11011058)) {
                PatchProxy.accessDispatch(new Object[]{newKeyword}, this, changeQuickRedirect, 11011058);
                return;
            }

            // Null or empty keywords are ignored; a space-only string is not, since no trim is
            // done here.
            if (TextUtils.isEmpty(newKeyword)) {
                return;
            }

            if (keywords == null) {
                keywords = new ArrayList<>();
            } else if (keywords.contains(newKeyword)) {
                keywords.remove(newKeyword);
            } else {
                // A new keyword at the cap evicts the oldest at index maxSize - 1: with maxSize 3,
                // ["a","b","c"] plus "d" gives ["d","a","b"].
                if (keywords.size() >= maxSize) {
                    keywords.remove(maxSize - 1);
                }
            }

            keywords.add(0, newKeyword);

            SharedPreferences.Editor editor = this.preferences.edit();

            // Writes the full list in the same JSON form saveToPreferences uses, so the
            // constructor can read it back.
            JSONArray jsonKeywords = new JSONArray(keywords);
            String json = jsonKeywords.toString();
            editor.putString(storageKey, json);
            editor.apply();
        }
    }

    /**
     * Lets subclasses check whether the current text change comes from setSearchText.
     */
    public boolean isIgnoringTextChange() {
        return ignoreTextChange;
    }
}
