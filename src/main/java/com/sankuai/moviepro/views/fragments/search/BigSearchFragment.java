/*
 * Builds the search landing screen and hosts the search results beneath it. newInstance stores a
 * BigSearchGuidance in the arguments and onCreate reads it back. onViewCreated then hides the
 * action bar, focuses the input, attaches a SearchCardView and binds the guidance as tab list,
 * hint word, card data and tag chips. doSearch lazily adds one BigSearchResultFragment child,
 * handing it the tabs only when it is created, and afterwards just passes new keywords.
 * removeResultFragment saves its tab and drops it, so the next search builds a fresh one. Card and
 * tag clicks log an event and open the item's jumperUrl: links starting with "http" go through
 * knbManager, others through an ACTION_VIEW intent.
 */
package com.sankuai.moviepro.views.fragments.search;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.model.entities.bigsearch.BigSearchGuidance;
import com.sankuai.moviepro.model.entities.bigsearch.Movie;
import com.sankuai.moviepro.model.entities.bigsearch.SearchContent;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.views.block.boxoffice.SearchCardView;
import com.sankuai.moviepro.views.customviews.ClearButtonEditText;
import com.sankuai.moviepro.views.customviews.flowlayout.FlowParent;
import com.sankuai.moviepro.views.customviews.flowlayout.TagAdapter;
import com.sankuai.moviepro.views.customviews.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

public class BigSearchFragment extends SuggestSearchBaseFragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    public LinearLayout cardContainer;
    public TagFlowLayout tagLayout;
    /**
     * A second input field, separate from the inherited searchInput; the editor-action listener
     * for searching by hint is set on this one.
     */
    public ClearButtonEditText searchInput2;
    public SearchCardView searchCardView;
    /**
     * The guidance's suggested word, shown as searchInput2's hint and searched when that field is
     * submitted empty.
     */
    public String searchWord;
    public BigSearchGuidance guidance;

    /**
     * Null whenever no result child is attached; doSearch creates it and removeResultFragment
     * clears it.
     */
    public BigSearchResultFragment resultFragment2;
    /**
     * Tab ids from the guidance after reorderTabs; they are copied into the result fragment's
     * arguments only when that fragment is created.
     */
    public ArrayList<Integer> tabs;

    public BigSearchFragment() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 7348878)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 7348878);
            return;
        }
        this.resultFragment2 = null;
        this.tabs = new ArrayList<>();
    }

    private void onMovieClicked(Movie movie) {
        Object[] objArr = {movie};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 602139)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 602139);
        } else if (!TextUtils.isEmpty(movie.jumperUrl)) {
            androidx.collection.ArrayMap<String, Object> params = new androidx.collection.ArrayMap<>();
            params.put("index", movie.position);
            params.put("item", movie.name);
            params.put("stype", movie.typeDesc);
            params.put("is_positive", movie.fireShowStatus);
            EventTracker.writeClick("c_moviepro_po06s5br", "b_moviepro_pdt3f9bu_mc", params);
            // The prefix test also matches "https" links; anything else is treated as a URI for an
            // ACTION_VIEW intent.
            if (movie.jumperUrl.startsWith("http")) {
                this.knbManager.openUrl(getContext(), movie.jumperUrl);
            } else {
                startActivity(new Intent("android.intent.action.VIEW", Uri.parse(movie.jumperUrl)));
            }
        }
    }

    public static BigSearchFragment newInstance(BigSearchGuidance bigSearchGuidance) {
        Object[] objArr = {bigSearchGuidance};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 4986693)) {
            return (BigSearchFragment) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 4986693);
        }
        BigSearchFragment bigSearchFragment = new BigSearchFragment();
        Bundle bundle = new Bundle();
        // onCreate reads the guidance back under this same key.
        bundle.putSerializable("bundle_key_guidance", bigSearchGuidance);
        bigSearchFragment.setArguments(bundle);
        return bigSearchFragment;
    }

    @Override
    public void bindViews(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 13822420)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 13822420);
            return;
        }
        super.bindViews(view);
        // bindGuidance and onViewCreated use these three views without null checks, so they must
        // be bound before either runs.
        this.cardContainer = (LinearLayout) view.findViewById(R.id.bfb);
        this.tagLayout = (TagFlowLayout) view.findViewById(R.id.xr);
        this.searchInput2 = (ClearButtonEditText) view.findViewById(R.id.a29);
    }

    @Override
    public void doSearch(String keyword, int type) {
        Object[] objArr = {keyword, Integer.valueOf(type)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 5703487)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 5703487);
            return;
        }
        super.doSearch(keyword, type);
        // Only the first search after creation or removal builds the child; later searches reuse
        // it.
        if (this.resultFragment2 == null) {
            BigSearchResultFragment bigSearchResultFragment = new BigSearchResultFragment();
            this.resultFragment2 = bigSearchResultFragment;
            Bundle bundle = new Bundle();
            bundle.putIntegerArrayList("tabs", this.tabs);
            bigSearchResultFragment.setArguments(bundle);
            // commitAllowingStateLoss does not throw if the host state is already saved, but the
            // transaction may then be lost on restore.
            getChildFragmentManager().beginTransaction().add(R.id.bf5, this.resultFragment2).commitAllowingStateLoss();
        }
        // A static flag, so it is shared by every result fragment and is set again on each search.
        BigSearchResultFragment.correctionEnabled = true;
        this.resultFragment2.updateKeyword(keyword);
    }

    @Override
    public void removeResultFragment() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 5693527)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 5693527);
            return;
        }
        BigSearchResultFragment bigSearchResultFragment = this.resultFragment2;
        if (bigSearchResultFragment != null) {
            // The current tab is saved before removal, while the child still exists.
            bigSearchResultFragment.saveCurrentTab();
            getChildFragmentManager().beginTransaction().remove(this.resultFragment2).commit();
            // Clearing the reference makes the next doSearch create a new child with the current
            // tabs.
            this.resultFragment2 = null;
        }
    }

    // Puts tab 7 right after tab 2 when 2 comes before 6, else just before tab 6, else at the end.
    public final void reorderTabs(ArrayList<Integer> arrayList) {
        // The `remove((Object) 7)` below removes the value 7, not index 7, and only its first
        // occurrence. Example: [1,2,3,6,7] becomes [1,2,3,6]. Tab 2 is at 1 and tab 6 at 3, so 7
        // goes to index 2, giving [1,2,7,3,6].
        Object[] objArr = {arrayList};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 3270976)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 3270976);
        } else if (arrayList != null && arrayList.contains(7)) {
            arrayList.remove((Object) 7);
            int tabTwoIndex = arrayList.indexOf(2);
            int insertIndex = arrayList.indexOf(6);
            int size = arrayList.size();
            // If tab 2 is absent or comes after 6, insertIndex keeps 6's position. Example:
            // [6,2,7] becomes [6,2], 6 is at 0, giving [7,6,2].
            if (tabTwoIndex >= 0 && (insertIndex < 0 || insertIndex > tabTwoIndex)) {
                insertIndex = tabTwoIndex + 1;
            } else if (insertIndex < 0) {
                // size is taken after the removal, so this appends.
                insertIndex = size;
            }
            arrayList.add(insertIndex, 7);
        }
    }

    public void bindGuidance(BigSearchGuidance bigSearchGuidance) {
        Object[] objArr = {bigSearchGuidance};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 5450047)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 5450047);
        } else if (bigSearchGuidance != null) {
            ArrayList<Integer> arrayList = new ArrayList<>();
            // A new list object is assigned, so a result fragment that already exists keeps the
            // tabs it was created with.
            this.tabs = arrayList;
            List<Integer> list = bigSearchGuidance.allTabs;
            if (list != null) {
                arrayList.addAll(list);
            }
            reorderTabs(this.tabs);
            // With no suggested word, the hint and the searchWord field keep their previous
            // values.
            if (!TextUtils.isEmpty(bigSearchGuidance.searchWord)) {
                String searchWord = bigSearchGuidance.searchWord;
                this.searchWord = searchWord;
                this.searchInput2.setHint(searchWord);
            }
            SearchCardView cardView = this.searchCardView;
            if (cardView != null) {
                cardView.setData(bigSearchGuidance.searchCard);
            }
            // Null or empty content hides the chips and returns before setting an adapter or
            // listener, so any earlier adapter stays on the hidden layout.
            if (ListUtils.isEmpty(bigSearchGuidance.searchContent)) {
                this.tagLayout.setVisibility(View.GONE);
                return;
            }
            this.tagLayout.setVisibility(View.VISIBLE);
            this.tagLayout.setAdapter(new TagAdapter<SearchContent>(bigSearchGuidance.searchContent) {
                @Override
                public View getView(FlowParent flowParent, int position, SearchContent searchContent) {
                    TextView textView = (TextView) BigSearchFragment.this.getHostActivity().layoutInflater.inflate(R.layout.pj, flowParent, false);
                    textView.setText(searchContent.title);
                    textView.setTextSize(12.0f);
                    // Both colors must be strings Color.parseColor accepts, such as "#RRGGBB".
                    // Otherwise that color is left unset.
                    try {
                        textView.setTextColor(Color.parseColor(searchContent.wordColor));
                    } catch (RuntimeException e) {
                    }
                    try {
                        textView.setBackgroundColor(Color.parseColor(searchContent.borderColor));
                    } catch (RuntimeException e) {
                    }
                    // The item is stored on the view so the click listener can read it back.
                    textView.setTag(searchContent);
                    return textView;
                }
            });
            this.tagLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
                @Override
                public void onSelectedChanged(LinkedHashSet<Integer> linkedHashSet) {
                }

                @Override
                public void onTagClick(View view, int position, boolean selected, FlowParent flowParent) {
                    // Views without an item tag are ignored; the click event is logged even when
                    // the item has no URL to open.
                    if (view.getTag() != null) {
                        SearchContent searchContent = (SearchContent) view.getTag();
                        EventTracker.writeClickWithArgs("c_moviepro_po06s5br", "b_moviepro_bpbfs0wi_mc", "item", searchContent.title);
                        if (TextUtils.isEmpty(searchContent.jumperUrl)) {
                            return;
                        }
                        if (searchContent.jumperUrl.startsWith("http")) {
                            BigSearchFragment bigSearchFragment = BigSearchFragment.this;
                            bigSearchFragment.knbManager.openUrl(bigSearchFragment.getContext(), searchContent.jumperUrl);
                            return;
                        }
                        BigSearchFragment.this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(searchContent.jumperUrl)));
                    }
                }
            });
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        Object[] objArr = {bundle};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 9040195)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 9040195);
            return;
        }
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        // Without arguments, for example when built without newInstance, guidance stays null and
        // bindGuidance does nothing.
        if (arguments != null) {
            this.guidance = (BigSearchGuidance) arguments.getSerializable("bundle_key_guidance");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Object[] objArr = {view, bundle};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 15098859)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 15098859);
            return;
        }
        super.onViewCreated(view, bundle);
        androidx.appcompat.app.AppCompatActivity hostActivity = getHostActivity();
        if (hostActivity != null) {
            ActionBar supportActionBar = hostActivity.getSupportActionBar();
            if (supportActionBar != null) {
                supportActionBar.hide();
            }
        }
        // Focus goes to the inherited searchInput, not to searchInput2.
        this.searchInput.setFocusable(true);
        this.searchInput.setFocusableInTouchMode(true);
        this.searchInput.requestFocus();
        // The card is built and added whenever the current container does not hold it yet.
        if (this.searchCardView == null || this.searchCardView.getParent() != this.cardContainer) {
            SearchCardView cardView = new SearchCardView(getContext());
            this.searchCardView = cardView;
            this.cardContainer.addView(cardView);
            this.searchCardView.setItemCallback(movie -> onMovieClicked(movie));
        }
        this.searchInput2.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Non-empty trimmed text is searched as typed. Empty text falls back to the hint
                // only when the hint equals searchWord; for example, searchWord "abc" with hint
                // "abc" searches "abc". The action is reported as handled either way.
                String trim = textView.getText().toString().trim();
                if (!TextUtils.isEmpty(trim)) {
                    BigSearchFragment.this.onSearch(trim, false);
                } else if (!TextUtils.isEmpty(BigSearchFragment.this.searchWord) && BigSearchFragment.this.searchWord.equals(textView.getHint().toString().trim())) {
                    BigSearchFragment.this.onSearch(textView.getHint().toString().trim(), false);
                }
                return true;
            }
        });
        // bindGuidance runs last, after the card exists and the input listener is set.
        bindGuidance(this.guidance);
    }

    @Override
    public String getFragmentName() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 12559166)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 12559166);
        }
        // The same page id is passed with the card and tag click events above.
        return "c_moviepro_po06s5br";
    }

    @Override
    @Nullable
    public String getSpeedPageName() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 13787282)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 13787282);
        }
        return "41993177";
    }

    @Override
    public boolean isAnalysable() {
        return true;
    }

    @Override
    public int getMaxHistoryCount() {
        return 10;
    }
}
