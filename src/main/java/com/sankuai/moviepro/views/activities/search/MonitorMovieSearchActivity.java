/*
 * Lets the user search movies and build the list of movies to monitor, which arrives in and is
 * returned through the "selmovies" extra. Typing feeds afterTextChanged, which throttles keywords
 * and posts message 100 to searchHandler. Message 100 calls search, which passes the keyword to
 * resultFragment. updateSelectedMovie adds or removes a movie in selectedMovies and refreshes the
 * add button's count. movieOk returns the list with RESULT_OK, and cancel finishes the activity
 * with RESULT_CANCELED.
 */
package com.sankuai.moviepro.views.activities.search;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.noober.background.BackgroundLibrary;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.CollectionUtils;
import com.sankuai.moviepro.common.utils.StringUtils;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.model.entities.movieboard.Movie;
import com.sankuai.moviepro.views.base.BaseActivity;
import com.sankuai.moviepro.views.custom_views.BottomCommonButton;
import com.sankuai.moviepro.views.custom_views.ClearButtonEditText;
import com.sankuai.moviepro.views.fragments.search.MonitorMovieSearchReusltFragment;

import java.util.ArrayList;

public class MonitorMovieSearchActivity extends BaseActivity implements TextWatcher, View.OnClickListener, ClearButtonEditText.ClearListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.btn_bottom)
    public BottomCommonButton btnBottom;
    @BindView(R.id.et_search)
    public ClearButtonEditText etSearch;
    @BindView(R.id.search_cancel)
    public Button cancelButton;
    @BindView(R.id.et_search_icon)
    public ImageView iconImageView;
    @BindView(R.id.et_search_loading)
    public ProgressBar loadingBar;
    @BindView(R.id.search_bar)
    public View searchBar;
    /**
     * Created with the activity, placed into R.id.content in onCreate, and fed every keyword
     * through search.
     */
    public MonitorMovieSearchReusltFragment resultFragment;
    /**
     * Starts from the caller's "selmovies" extra; a null or empty extra becomes a fresh list so
     * later inserts work.
     */
    public ArrayList<Movie> selectedMovies;
    public TextView addButton;
    /**
     * The last trimmed keyword handled, so text that trims to the same keyword starts no new
     * search.
     */
    public String lastKeyword;
    /**
     * The time of the last throttled search in milliseconds; 0 means none has run yet.
     */
    public long lastSearchTime;
    public Handler searchHandler;

    public MonitorMovieSearchActivity() {
        this.resultFragment = new MonitorMovieSearchReusltFragment();
        this.lastSearchTime = 0L;
        // What 100 runs a search for the message's keyword, normalized, and records the time. What
        // 102 shows the loading bar. Any other what is ignored.
        this.searchHandler = new Handler() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void handleMessage(Message message) {
                switch (message.what) {
                    case 100:
                        lastSearchTime = System.currentTimeMillis();
                        search(StringUtils.normalize(message.obj.toString()));
                        break;
                    default:
                        break;
                    case 102:
                        showLoading();
                }

            }
        };
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate and setContentView, so the injection is in place before the
        // layout is inflated.
        BackgroundLibrary.inject(this);
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.movie_search_root);
        // btnBottom must already be bound by this point; its doneTv serves as the add button.
        this.addButton = this.btnBottom.doneTv;
        this.getSupportActionBar().hide();
        this.searchBar.setBackgroundColor(Color.parseColor("#F9F9F9"));
        this.etSearch.setHint("搜索电影");
        Intent intent = this.getIntent();
        if (intent != null) {
            // Unchecked cast of the serialized extra.
            this.selectedMovies = (ArrayList) intent.getSerializableExtra("selmovies");
            if (CollectionUtils.isEmpty(this.selectedMovies)) {
                this.selectedMovies = new ArrayList();
            }
        }

        this.getSupportFragmentManager().beginTransaction().replace(R.id.content, this.resultFragment).commit();
        this.cancelButton.setOnClickListener(this);
        // The keyboard action searches at once, bypassing the throttle and leaving lastSearchTime
        // unchanged. It returns true even for empty text, so the action is always consumed.
        this.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                String keyword = view.getText().toString().trim();
                if (!TextUtils.isEmpty(keyword)) {
                    search(keyword);
                    keyboardHelper.hideKeyboardFromToken(etSearch.getWindowToken());
                }

                return true;
            }
        });
        this.etSearch.setOnClickListener(this);
        this.etSearch.setClearButtonOnClickListener(this);
        this.etSearch.addTextChangedListener(this);
        // Sets the button label from the initial selection.
        this.updateAddButton();
    }

    public void updateAddButton() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "8dba9c0c088ef7f9e5f7c4f8df34c12e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "8dba9c0c088ef7f9e5f7c4f8df34c12e");
        } else {
            this.keyboardHelper.hideKeyboard(this);
            // For example, with 3 movies selected the button is put in the selected state and
            // labelled with the add string plus " 3".
            if (CollectionUtils.isEmpty(this.selectedMovies)) {
                this.addButton.setSelected(false);
                this.addButton.setText(this.getResources().getString(R.string.add));
            } else {
                this.addButton.setSelected(true);
                this.addButton.setText(this.getResources().getString(R.string.add) + " " + this.selectedMovies.size());
            }

        }
    }

    public void updateSelectedMovie(Movie movie) {
        Object[] args = new Object[]{movie};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "911c679837b8775d47ecd0076c2b9ac7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "911c679837b8775d47ecd0076c2b9ac7");
        } else {
            int fallbackIndex;
            int index;
            // itemType 1 means add. Any other type removes the movie.
            if (movie.itemType == 1) {
                // Insert before the first item of type 3, or at the end if there is none.
                if (this.selectedMovies.size() != 0) {
                    fallbackIndex = 0;
                    index = 0;

                    // Trace for [type 1, type 3]: index 0 is not type 3, and index 1 is, so the
                    // movie goes in at 1. For [type 1, type 1], index 1 is the last item and sets
                    // fallbackIndex to 2, so the loop ends and the movie goes at the end.
                    while (true) {
                        if (index >= this.selectedMovies.size()) {
                            index = fallbackIndex;
                            break;
                        }

                        if (this.selectedMovies.get(index).itemType == 3) {
                            break;
                        }

                        if (index == this.selectedMovies.size() - 1) {
                            fallbackIndex = this.selectedMovies.size();
                        }

                        ++index;
                    }
                } else {
                    index = 0;
                }

                this.selectedMovies.add(index, movie);
            } else {
                // Removal depends on Movie.equals; a movie that is not in the list leaves it
                // unchanged.
                this.selectedMovies.remove(movie);
            }

            this.updateAddButton();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence sequence, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        String keyword = this.etSearch.getText().toString().trim();
        // Empty text cancels any pending search, clears the results at once with an empty keyword,
        // and resets lastKeyword.
        if (keyword.length() == 0) {
            this.searchHandler.removeMessages(100);
            this.search("");
            this.lastKeyword = keyword;
        } else if (!keyword.equals(this.lastKeyword)) {
            this.lastKeyword = keyword;
            // Searches are throttled to one per 600 ms.
            long now = System.currentTimeMillis();
            long elapsed = now - this.lastSearchTime;
            // Example: the last search ran at t=1000 and a new keyword arrives at t=1400, so
            // elapsed is 400 and the search is posted 200 ms later. Each newer keyword inside the
            // window replaces the pending message, so only the latest one runs.
            if (this.lastSearchTime != 0L && elapsed < 600L) {
                this.searchHandler.removeMessages(100);
                Handler handler = this.searchHandler;
                handler.sendMessageDelayed(handler.obtainMessage(100, keyword), 600L - elapsed);
            } else {
                // This is the first search, or 600 ms have passed, so the search is posted
                // immediately and the timestamp is reset.
                this.lastSearchTime = System.currentTimeMillis();
                this.searchHandler.removeMessages(100);
                Handler handler = this.searchHandler;
                handler.sendMessage(handler.obtainMessage(100, keyword));
            }
        }

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.search_cancel:
                this.keyboardHelper.hideKeyboardFromToken(this.etSearch.getWindowToken());
                // Sets the cancelled result before finishing, so the caller receives no selection.
                this.setResult(Activity.RESULT_CANCELED);
                this.finish();
            default:
        }
    }

    @OnClick({R.id.l8})
    public void movieOk() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "2a465770643a9ea72707f08a32382a84", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "2a465770643a9ea72707f08a32382a84");
        } else if (CollectionUtils.isEmpty(this.selectedMovies)) {
            ToastUtils.showToast(this, "请添加您要监控的电影");
        } else {
            // The selection goes back under the same "selmovies" key it arrived with.
            Intent result = (new Intent()).putExtra("selmovies", this.selectedMovies);
            this.setResult(Activity.RESULT_OK, result);
            this.finish();
        }
    }

    @Override
    public void onClear() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "0d3bf00061a261c75ac58e012f7ba216", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "0d3bf00061a261c75ac58e012f7ba216");
        } else {
            // The clear button resets the results with an empty keyword directly.
            this.search("");
        }

    }

    public void search(String keyword) {
        Object[] args = new Object[]{keyword};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "8e00d07ff1a4d86ef19c9d8059aa8462", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "8e00d07ff1a4d86ef19c9d8059aa8462");
        } else {
            Bundle bundle = new Bundle();
            // The results fragment reads the keyword from the "_extra_keyword" key.
            bundle.putString("_extra_keyword", keyword);
            this.resultFragment.loadData(bundle);
        }
    }

    public void showLoading() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "97cbf2b4e0d396caaa4d29c11f095543", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "97cbf2b4e0d396caaa4d29c11f095543");
        } else {
            // Called only for message 102. The search icon is hidden while the bar is shown.
            this.loadingBar.setVisibility(View.VISIBLE);
            this.iconImageView.setVisibility(View.GONE);
        }

    }

    @Override
    public void onDestroy() {
        this.setResult(Activity.RESULT_CANCELED);
        super.onDestroy();
        // Removing all messages stops a delayed search from running after the activity is
        // destroyed.
        if (this.searchHandler != null) {
            this.searchHandler.removeCallbacksAndMessages(null);
            this.searchHandler = null;
        }

    }

    /**
     * Assigns lastSearchTime on the given activity and returns the new value.
     */
    public static long setLastSearchTime(MonitorMovieSearchActivity activity, long time) {
        return activity.lastSearchTime = time;
    }
}
