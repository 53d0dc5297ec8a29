/*
 * Runs a movie search screen that feeds a child result list and shows or hides the host's confirm
 * control. onCreate reads the movie type from the arguments. Each doSearch either adds one child
 * MovieSelSearchResultFragment with the keyword and type, or passes a fresh bundle to the child
 * that already exists. removeResultFragment drops that child and hides the confirm control that
 * the first search showed. Every method except the editor listener first asks PatchProxy whether
 * the call goes through changeQuickRedirect, and skips its own body when it does.
 */
package com.sankuai.moviepro.views.fragments.search;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.FragmentActivity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.activities.search.SearchMovieSeletionActivity;

public class MovieSelSearchFragment extends SuggestSearchBaseFragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int movieType;
    public MovieSelSearchResultFragment movieSelResultFragment;

    public MovieSelSearchFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 5970070)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 5970070);
        } else {
            this.movieSelResultFragment = null;
        }
    }

    /**
     * Stores the type under "movie_type", the same key onCreate reads back. A fragment built with
     * the plain constructor keeps movieType at 0.
     */
    public static MovieSelSearchFragment newInstance(int movieType) {
        if (PatchProxy.isSupport(new Object[]{new Integer(movieType)}, null, changeQuickRedirect, 4126508)) {
            return (MovieSelSearchFragment) PatchProxy.accessDispatch(new Object[]{new Integer(movieType)}, null, changeQuickRedirect, 4126508);
        }

        MovieSelSearchFragment fragment = new MovieSelSearchFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("movie_type", movieType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void doSearch(String keyword, int page) {
        if (PatchProxy.isSupport(new Object[]{keyword, new Integer(page)}, this, changeQuickRedirect, 7506546)) {
            PatchProxy.accessDispatch(new Object[]{keyword, new Integer(page)}, this, changeQuickRedirect, 7506546);
            return;
        }
        super.doSearch(keyword, page);

        Bundle bundle = new Bundle();
        bundle.putString("key_word", keyword);
        bundle.putInt("movie_type", movieType);
        // Only the first search creates the child, with the bundle as its arguments. Later
        // searches reuse it through loadData, so at most one result fragment is attached at a
        // time.
        if (movieSelResultFragment == null) {
            movieSelResultFragment = new MovieSelSearchResultFragment();
            movieSelResultFragment.setArguments(bundle);
            // commitAllowingStateLoss lets the add go through even after the host has saved its
            // state, but the addition may then be missing after a restore.
            getChildFragmentManager().beginTransaction().add(R.id.bf5, movieSelResultFragment).commitAllowingStateLoss();

            // The confirm control is only shown under SearchMovieSeletionActivity; any other host
            // gets the results without it.
            FragmentActivity activity = getActivity();
            if (activity instanceof SearchMovieSeletionActivity) {
                ((SearchMovieSeletionActivity) activity).setConfirmVisibility(View.VISIBLE);
            }
        } else {
            movieSelResultFragment.loadData(bundle);
        }
    }

    @Override
    public void removeResultFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 13547044)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 13547044);
            return;
        }

        // The null check turns repeated calls into no-ops. Clearing the field makes the next
        // doSearch build a new child instead of calling loadData on a removed one.
        if (movieSelResultFragment != null) {
            // This uses plain commit(), unlike the add in doSearch, so per the fragment library it
            // throws if it runs after the host has saved its state.
            getChildFragmentManager().beginTransaction().remove(movieSelResultFragment).commit();
            movieSelResultFragment = null;

            FragmentActivity activity = getActivity();
            if (activity instanceof SearchMovieSeletionActivity) {
                ((SearchMovieSeletionActivity) activity).setConfirmVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, 5270957)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, 5270957);
            return;
        }
        super.onCreate(savedInstanceState);

        Bundle bundle = this.getArguments();
        if (bundle != null) {
            // The value falls back to 0 when the key is absent, and movieType stays 0 when there
            // are no arguments at all.
            movieType = bundle.getInt("movie_type", 0);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, 8129324)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, 8129324);
            return;
        }

        super.onViewCreated(view, savedInstanceState);

        searchInput.setHint("搜索近期影片");
        // Returning true consumes every editor action, so the keyboard's action key only hides the
        // keyboard here.
        searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                hideKeyboard();

                return true;
            }
        });
        // The input is made focusable in touch mode and given focus, so it is ready for typing
        // once the view appears.
        searchInput.setFocusable(true);
        searchInput.setFocusableInTouchMode(true);
        searchInput.requestFocus();

        // The action bar is hidden whenever the host has one.
        ActionBar supportActionBar = getHostActivity().getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.hide();
        }
    }

}
