/*
 * Lets the user search movies and pick up to ten of them for comparison, working on local copies
 * of the id and movie lists held statically by NewMovieCompareListAcitivty. Typing reaches
 * afterTextChanged, which throttles searches through SearchHandler message 100 so they start at
 * least 600 ms apart. The handler then calls performSearch, which adds or reloads the result
 * fragment; an empty box swaps back to the hot-list fragment instead. Selection changes go through
 * toggleSelection, addMovie and removeMovie, and confirming copies the local lists back into the
 * shared ones, posts a BooleanEvent saying whether the set changed, and finishes with RESULT_OK.
 * Most methods first ask PatchProxy.isSupport and, when it says yes, hand the call to
 * accessDispatch and skip their own body.
 */
package com.sankuai.moviepro.views.activities.search;

import android.app.Activity;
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

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.CommonUtils;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.eventbus.events.BooleanEvent;
import com.sankuai.moviepro.model.entities.movieboard.Movie;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.views.activities.movie.NewMovieCompareListAcitivty;
import com.sankuai.moviepro.views.base.MovieProBaseActivity;
import com.sankuai.moviepro.views.customviews.BottomCommonButton;
import com.sankuai.moviepro.views.customviews.ClearButtonEditText;
import com.sankuai.moviepro.views.fragments.search.MovieHotComingFragment;
import com.sankuai.moviepro.views.fragments.search.MovieSearchReusltFragment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class NewMovieSearchActivity extends MovieProBaseActivity implements View.OnClickListener, ClearButtonEditText.OnClearClickListener, TextWatcher {
    public static ChangeQuickRedirect changeQuickRedirect;
    public BottomCommonButton bottomButton;
    public ClearButtonEditText searchEditText;
    public Button cancelButton;
    public TextView confirmText;

    public ImageView searchIcon;

    public ProgressBar loadingProgress;
    /**
     * Last trimmed keyword sent to the handler; afterTextChanged ignores edits that trim to this
     * same text, and showHotList resets it to "" so the next keyword always counts as new.
     */
    public String lastKeyword;
    /**
     * Kept in step with selectedMovies: every add or remove touches both lists, and the code
     * allows at most 10 entries.
     */
    public ArrayList<Long> selectedIds;
    public ArrayList<Movie> selectedMovies;
    /**
     * Wall-clock millis of the last search dispatch; 0 means no search yet, so the first keyword
     * is sent without delay.
     */
    public long lastSearchTime;
    public MovieSearchReusltFragment resultFragment;
    public MovieHotComingFragment hotFragment;
    /**
     * A SearchHandler that carries the throttled search (what 100) and the spinner (what 102);
     * onDestroy clears and nulls it.
     */
    public Handler handler;

    public NewMovieSearchActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 1525929)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 1525929);
            return;
        }
        // Both lists start empty and are filled from the shared lists in onCreate; the two
        // fragments are created once and reused on each swap.
        this.selectedIds = new ArrayList<>();
        this.selectedMovies = new ArrayList<>();
        this.lastSearchTime = 0L;
        this.resultFragment = new MovieSearchReusltFragment();
        this.hotFragment = new MovieHotComingFragment();
        this.handler = new SearchHandler(this);
    }

    public final void initViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 9836209)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 9836209);
            return;
        }
        // These lookups need the layout set by setContentView, so onCreate must call initViews
        // after it and before reading bottomButton.
        this.bottomButton = findViewById(R.id.l1);
        this.searchEditText = findViewById(R.id.a29);
        this.cancelButton = findViewById(R.id.bf3);
        this.searchIcon = findViewById(R.id.a2_);
        this.loadingProgress = findViewById(R.id.a2a);
        // Taps on this view confirm the selection through onConfirmClicked, which calls
        // submitSelection.
        findViewById(R.id.l8).setOnClickListener(v -> {
            onConfirmClicked(v);
        });

    }

    public void hideLoading() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 10241512)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 10241512);
            return;
        }
        // Drops any queued what-102 message so a pending showLoading cannot bring the spinner back
        // after it is hidden here.
        handler.removeMessages(102);
        this.loadingProgress.setVisibility(View.GONE);
        this.searchIcon.setVisibility(View.VISIBLE);
    }

    /**
     * Returns true only when the movie is newly added; returns false both when it was already
     * selected and is now removed, and when the 10-movie limit refuses it.
     */
    public boolean toggleSelection(Movie movie, String keyword, String searchId, int position) {
        if (PatchProxy.isSupport(new Object[]{movie, keyword, searchId, position}, this, changeQuickRedirect, 3995713)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{movie, keyword, searchId, position}, this, changeQuickRedirect, 3995713);
        }
        if (this.selectedIds.contains(movie.id)) {
            this.selectedIds.remove(movie.id);
            int index = -1;

            // Finds the matching Movie by id so the parallel list loses the same entry; if none
            // matches, only the id is dropped.
            for (int i = 0; i < this.selectedMovies.size(); ++i) {
                if ((this.selectedMovies.get(i)).id == movie.id) {
                    index = i;
                    break;
                }
            }

            if (index >= 0) {
                this.selectedMovies.remove(index);
            }

            return false;
        } else if (this.selectedIds.size() >= 10) {
            ToastUtils.showToast(this, R.string.ym);
            return false;
        } else {
            // Click-tracking payload sent before the movie is added; the same position is recorded
            // under both "position" and "all_position".
            androidx.collection.ArrayMap<String, Object> params = new androidx.collection.ArrayMap<>();
            params.put("keyword", keyword);
            params.put("search_id", searchId);
            params.put("stype", movie.stype);
            params.put("item_id", movie.id);
            params.put("position", position);
            params.put("all_position", position);
            EventTracker.writeClick("c_bwpcmo8", "b_bu95i31s", params);
            this.selectedIds.add(movie.id);
            this.selectedMovies.add(movie);
            return true;
        }
    }

    public final void submitSelection() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 2735564)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 2735564);
            return;
        }
        // Writes the local selection into the shared static lists of NewMovieCompareListAcitivty
        // and reports through the event bus whether it differs from what was there.
        ArrayList<Long> ids;
        // With equal sizes the set counts as changed only if some local id is missing from the
        // shared list: shared [1, 2] and local [2, 1] give false, local [1, 3] gives true.
        if (NewMovieCompareListAcitivty.selectedMovieIds.size() == this.selectedIds.size()) {
            boolean changed = false;

            int i;
            for (i = 0; i < this.selectedIds.size(); ++i) {
                if (!NewMovieCompareListAcitivty.selectedMovieIds.contains(this.selectedIds.get(i))) {
                    changed = true;
                    break;
                }
            }

            // The shared lists are cleared and refilled in place, so any code holding those same
            // list objects sees the new content.
            ids = NewMovieCompareListAcitivty.selectedMovieIds;
            ids.clear();
            ArrayList<Movie> movies = NewMovieCompareListAcitivty.selectedMovies;
            movies.clear();
            ids.addAll(this.selectedIds);
            movies.addAll(this.selectedMovies);
            this.eventBus.post(new BooleanEvent(changed));
        } else {
            // A different size always means the selection changed, so true is posted without
            // comparing ids.
            ids = NewMovieCompareListAcitivty.selectedMovieIds;
            ids.clear();
            ArrayList<Movie> movies = NewMovieCompareListAcitivty.selectedMovies;
            movies.clear();
            ids.addAll(this.selectedIds);
            movies.addAll(this.selectedMovies);
            this.eventBus.post(new BooleanEvent(true));
        }

        // RESULT_OK tells the caller the shared lists were rewritten.
        this.setResult(Activity.RESULT_OK);
        this.finish();
    }

    public void updateSelectionCount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 9740299)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 9740299);
            return;
        }
        // Hides the keyboard, then enables the confirm label only when at least one movie is
        // selected.
        this.keyboardHelper.hideKeyboard(this);
        if (this.selectedIds.size() < 1) {
            this.confirmText.setEnabled(false);
            this.confirmText.setSelected(false);
        } else {
            this.confirmText.setEnabled(true);
            this.confirmText.setSelected(true);
        }

        // The label is string R.string.ar, a space and the count; with 3 selected it ends in " 3".
        this.confirmText.setText(this.getResources().getString(R.string.ar) + " " + this.selectedIds.size());
    }

    public void performSearch(String keyword) {
        if (PatchProxy.isSupport(new Object[]{keyword}, this, changeQuickRedirect, 3063611)) {
            PatchProxy.accessDispatch(new Object[]{keyword}, this, changeQuickRedirect, 3063611);
        } else {
            // The keyword travels in a Bundle under "_extra_keyword"; on the first search the
            // result fragment replaces the container under tag "result", and later searches find
            // that tag and reload the existing fragment.
            Bundle bundle = new Bundle();
            bundle.putString("_extra_keyword", keyword);
            this.resultFragment.loadData(bundle);
            if (this.getSupportFragmentManager().findFragmentByTag("result") == null) {
                this.resultFragment.setArguments(bundle);
                this.getSupportFragmentManager().beginTransaction().replace(R.id.sn, this.resultFragment, "result").commitAllowingStateLoss();
            } else {
                this.resultFragment.loadData(bundle);
            }
        }
    }

    public final void showHotList() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 14582308)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 14582308);
            return;
        }
        // Clearing lastKeyword means retyping the previous keyword starts a new search instead of
        // being ignored.
        this.lastKeyword = "";
        // Cancels any delayed search so its result cannot replace the hot list once it is shown.
        this.handler.removeMessages(100);
        this.handler.removeMessages(102);
        this.hideLoading();
        // Unlike onCreate, this replace passes no tag for the hot fragment.
        this.getSupportFragmentManager().beginTransaction().replace(R.id.sn, this.hotFragment).commitAllowingStateLoss();
    }

    public void showLoading() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 11392333)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 11392333);
            return;
        }
        this.loadingProgress.setVisibility(View.VISIBLE);
        this.searchIcon.setVisibility(View.GONE);
    }

    public void addMovie(Movie movie) {
        if (PatchProxy.isSupport(new Object[]{movie}, this, changeQuickRedirect, 6728537)) {
            // Applies the same 10-movie limit as toggleSelection but sends no tracking event and
            // does not check for an id that is already selected.
            PatchProxy.accessDispatch(new Object[]{movie}, this, changeQuickRedirect, 6728537);
        } else if (this.selectedIds.size() >= 10) {
            ToastUtils.showToastWithDuration(MovieProApplication.getAppContext(), R.string.ym, 0);
        } else {
            this.selectedIds.add(movie.id);
            this.selectedMovies.add(movie);
        }
    }

    public void removeMovie(long movieId) {
        if (PatchProxy.isSupport(new Object[]{Long.valueOf(movieId)}, this, changeQuickRedirect, 1392958)) {
            PatchProxy.accessDispatch(new Object[]{Long.valueOf(movieId)}, this, changeQuickRedirect, 1392958);
        } else {
            // A long argument cannot narrow to the index overload, so it is boxed and
            // remove(Object) deletes by value.
            this.selectedIds.remove(movieId);
            int index = -1;

            for (int i = 0; i < this.selectedMovies.size(); ++i) {
                if (this.selectedMovies.get(i).id == movieId) {
                    index = i;
                    break;
                }
            }

            if (index >= 0) {
                this.selectedMovies.remove(index);
            }

        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (PatchProxy.isSupport(new Object[]{editable}, this, changeQuickRedirect, 3157377)) {
            PatchProxy.accessDispatch(new Object[]{editable}, this, changeQuickRedirect, 3157377);
        } else {
            // Trimmed first, so whitespace-only text counts as empty and shows the hot list.
            String keyword = this.searchEditText.getText().toString().trim();
            if (keyword.length() == 0) {
                this.handler.removeMessages(100);
                this.showHotList();
            } else if (!keyword.equals(this.lastKeyword)) {
                this.lastKeyword = keyword;
                // Throttle: if the last search ran at t=1000 and the text changes at t=1250,
                // elapsed is 250, so the search is queued 350 ms later, around t=1600; a newer
                // edit before then replaces it.
                long elapsed = System.currentTimeMillis() - this.lastSearchTime;
                if (this.lastSearchTime != 0L && elapsed < 600L) {
                    this.handler.removeMessages(100);
                    this.handler.sendMessageDelayed(this.handler.obtainMessage(100, keyword), 600L - elapsed);
                } else {
                    // Outside the window (or before any search) the message is sent at once; the
                    // handler stamps lastSearchTime again when it runs.
                    this.lastSearchTime = System.currentTimeMillis();
                    this.handler.removeMessages(100);
                    this.handler.sendMessage(this.handler.obtainMessage(100, keyword));
                }
            }

        }
    }

    @Override
    public void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, 13829625)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, 13829625);
        } else {
            // Only the cancel button is handled; it finishes with RESULT_CANCELED and leaves the
            // shared lists untouched.
            if (view.getId() == R.id.bf3) {
                this.keyboardHelper.hideKeyboard(this.getAppCompatActivity());
                this.setResult(Activity.RESULT_CANCELED);
                this.finish();
            }

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, 2972402)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, 2972402);
        } else {
            super.onCreate(savedInstanceState);


            // Light status-bar icons plus a fixed status-bar colour for this screen.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().setStatusBarColor(getResources().getColor(R.color.un));

            this.setContentView(R.layout.a0a);
            this.initViews();
            // Needs bottomButton from initViews; updateSelectionCount at the end of onCreate
            // relies on this field.
            this.confirmText = this.bottomButton.labelText;
            this.hideActionBar();
            this.searchEditText.setHint(this.getResources().getString(R.string.ag0));
            // Starts from the caller's current selection; edits stay local until submitSelection
            // copies them back.
            this.selectedIds.clear();
            this.selectedIds.addAll(NewMovieCompareListAcitivty.selectedMovieIds);
            this.selectedMovies.clear();
            this.selectedMovies.addAll(NewMovieCompareListAcitivty.selectedMovies);
            // The first screen shows the hot list under tag "hot".
            this.getSupportFragmentManager().beginTransaction().replace(R.id.sn, this.hotFragment, "hot").commitAllowingStateLoss();
            this.cancelButton.setOnClickListener(this);
            this.searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                    // The keyboard action searches at once, bypassing the throttle; it returns
                    // true even for empty text, so the action is always consumed.
                    String keyword = view.getText().toString().trim();
                    if (!TextUtils.isEmpty(keyword)) {
                        NewMovieSearchActivity.this.performSearch(keyword);
                        NewMovieSearchActivity.this.keyboardHelper.hideKeyboard(NewMovieSearchActivity.this.getAppCompatActivity());
                    }

                    return true;
                }
            });
            this.searchEditText.setOnClickListener(this);
            this.searchEditText.setClearButtonOnClickListener(this);
            this.searchEditText.addTextChangedListener(this);
            // Sets the confirm label's initial enabled state and count from the copied selection.
            this.updateSelectionCount();
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 10406572)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 10406572);
        } else {
            super.onDestroy();
            if (this.handler != null) {
                // Removes every pending message, including a delayed search, so nothing runs
                // against the destroyed activity.
                this.handler.removeCallbacksAndMessages(null);
                this.handler = null;
            }

        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Sets lastSearchTime on the given activity and returns the value assigned; SearchHandler uses
     * it to stamp each search.
     */
    public static long setLastSearchTime(NewMovieSearchActivity activity, long time) {
        return activity.lastSearchTime = time;
    }

    /**
     * Holds the activity only through a WeakReference, so queued messages do not keep it
     * reachable; messages that arrive after it has been collected are ignored.
     */
    public static class SearchHandler extends Handler {
        public static ChangeQuickRedirect changeQuickRedirect;
        public WeakReference<NewMovieSearchActivity> activityRef;

        public SearchHandler(NewMovieSearchActivity activity) {
            if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, 9258388)) {
                PatchProxy.accessDispatch(new Object[]{activity}, this, changeQuickRedirect, 9258388);
            } else {
                this.activityRef = new WeakReference<>(activity);
            }
        }

        @Override
        public void handleMessage(Message message) {
            if (PatchProxy.isSupport(new Object[]{message}, this, changeQuickRedirect, 1508831)) {
                PatchProxy.accessDispatch(new Object[]{message}, this, changeQuickRedirect, 1508831);
            } else {
                super.handleMessage(message);
                NewMovieSearchActivity activity = this.activityRef.get();
                if (activity != null) {
                    switch (message.what) {
                        case 100:
                            // Stamps the time when the search actually runs, so the next 600 ms
                            // window is measured from here rather than from the keystroke.
                            NewMovieSearchActivity.setLastSearchTime(activity, System.currentTimeMillis());
                            // The keyword comes from message.obj and goes through
                            // CommonUtils.stripUnsafeChars before the search.
                            activity.performSearch(CommonUtils.stripUnsafeChars(message.obj.toString()));
                            return;
                        case 102:
                            // what 102 only shows the spinner; hideLoading removes pending 102
                            // messages.
                            activity.showLoading();
                            return;
                        default:
                            return;
                    }
                }

            }
        }
    }

    /**
     * 点击确定后回调
     *
     * @param v 被点击的View
     */
    private void onConfirmClicked(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, 1217062)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, 1217062);
            return;
        }
        // Confirming always runs submitSelection, even when nothing is selected.
        submitSelection();

    }

    @Override
    public void onClearClick() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 5178784)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 5178784);
        } else {
            // Clearing the box goes back to the hot list and cancels any pending search.
            showHotList();
        }
    }
}
