/*
 * Lets the user search upcoming films, pick several of them and return the picks to the caller.
 * The caller's list arrives as a Serializable extra under "selmovies". The confirm button sends
 * the picks back under that same key with RESULT_OK, and the cancel button finishes with
 * RESULT_CANCELED. Typing reaches afterTextChanged, which posts a what-100 message to
 * SearchHandler: a search at least 600 ms after the last one runs at once, and a closer one waits
 * out the rest of that window. The handler then calls search, which passes the keyword to the
 * result fragment in a Bundle. updateSelection adds or removes one pick and refreshes the confirm
 * label; most methods first let PatchProxy take over the call when it reports support for their
 * key.
 */
package com.sankuai.moviepro.views.activities.search;

import android.app.Activity;
import android.content.Intent;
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
import com.noober.background.BackgroundLibrary;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.CommonUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.model.entities.movie.MovieSessionMovieVO;
import com.sankuai.moviepro.views.base.MovieProBaseActivity;
import com.sankuai.moviepro.views.customviews.BottomCommonButton;
import com.sankuai.moviepro.views.customviews.ClearButtonEditText;
import com.sankuai.moviepro.views.fragments.search.SchComingMovieSearchReusltFragment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class SchComingMovieSearchActivity extends MovieProBaseActivity implements View.OnClickListener, ClearButtonEditText.OnClearClickListener, TextWatcher {
    public static ChangeQuickRedirect changeQuickRedirect;
    public Button cancelButton;//取消按钮
    public ClearButtonEditText searchEditText;//搜索EditText

    public BottomCommonButton bottomBar;
    public ImageView clearIcon;//清除按钮
    public ProgressBar loadingBar;
    /**
     * Trimmed text of the last keyword acted on; afterTextChanged skips text that trims to this
     * value, so typing only extra spaces starts no new search.
     */
    public String lastKeyword;
    /**
     * Wall-clock milliseconds of the last search started from typing; 0 means none yet, which lets
     * the first keystroke search at once.
     */
    public long lastSearchTime;
    public TextView confirmButton;//确定按钮
    /**
     * Picks in display order; new picks are inserted in front of the first entry whose itemType is
     * 3.
     */
    public ArrayList<MovieSessionMovieVO> selectedMovies;
    public SchComingMovieSearchReusltFragment resultFragment;
    /**
     * Queue for debounced searches; onDestroy drops its pending messages and then sets it to null.
     */
    public Handler handler;

    /**
     * Runs queued work on the activity while holding it only through a WeakReference, so a message
     * still in the queue does not keep the activity reachable; once the activity is collected,
     * messages are ignored.
     */
    public static class SearchHandler extends Handler {
        public static ChangeQuickRedirect changeQuickRedirect;
        public WeakReference<SchComingMovieSearchActivity> activityRef;

        public SearchHandler(SchComingMovieSearchActivity activity) {
            if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, 5480227)) {
                PatchProxy.accessDispatch(new Object[]{activity}, this, changeQuickRedirect, 5480227);
            } else {
                activityRef = new WeakReference<>(activity);
            }
        }

        @Override
        public void handleMessage(Message msg) {
            if (PatchProxy.isSupport(new Object[]{msg}, this, changeQuickRedirect, 728417)) {
                PatchProxy.accessDispatch(new Object[]{msg}, this, changeQuickRedirect, 728417);
                return;
            }
            super.handleMessage(msg);
            SchComingMovieSearchActivity activity = activityRef.get();
            if (activity != null) {
                switch (msg.what) {
                    // what 100 carries the keyword as obj; the time is stamped before searching so
                    // the next keystroke measures its 600 ms window from this search.
                    case 100:
                        SchComingMovieSearchActivity.setLastSearchTime(activity, System.currentTimeMillis());
                        activity.search(CommonUtils.stripUnsafeChars(msg.obj.toString()));
                        break;
                    // what 102 shows the progress bar in place of the clear icon.
                    case 102:
                        activity.showLoading();
                        break;
                    default:
                        break;
                }
            }
        }
    }

    public SchComingMovieSearchActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 12442605)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 12442605);
            return;
        }
        // The fragment and handler exist from construction, so onCreate can attach the fragment
        // and afterTextChanged can post as soon as text changes.
        lastSearchTime = 0;
        resultFragment = new SchComingMovieSearchReusltFragment();
        handler = new SearchHandler(this);
    }

    /**
     * Looks views up in the layout, so it must run after setContentView, as onCreate does.
     */
    public final void initViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 477113)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 477113);
            return;
        }
        bottomBar = findViewById(R.id.l1);
        searchEditText = findViewById(R.id.a29);
        cancelButton = findViewById(R.id.bf3);
        clearIcon = findViewById(R.id.a2_);
        loadingBar = findViewById(R.id.a2a);
        // The confirm area finishes the screen with the current picks; the label text itself lives
        // in bottomBar.labelText, bound in onCreate.
        findViewById(R.id.l8).setOnClickListener(v -> onConfirmClicked(v));
    }

    /**
     * itemType 1 inserts the movie, and any other value removes it by equals(). The insert index
     * is the first position holding itemType 3, or the end if there is none. For example, with
     * [A(1), B(1), C(3)] a new pick goes to index 2, giving [A, B, new, C]; an empty list takes it
     * at 0.
     */
    public void updateSelection(MovieSessionMovieVO selMovie) {
        if (PatchProxy.isSupport(new Object[]{selMovie}, this, changeQuickRedirect, 10371179)) {
            PatchProxy.accessDispatch(new Object[]{selMovie}, this, changeQuickRedirect, 10371179);
            return;
        }
        if (selMovie.itemType == 1) {  //选中
            int index = 0;
            if (selectedMovies.size() != 0) {
                for (int i = 0; i < selectedMovies.size(); i++) {
                    if (selectedMovies.get(i).itemType == 3) {
                        index = i;
                        break;
                    } else if (i == selectedMovies.size() - 1) {
                        index = selectedMovies.size();
                    }
                }
            }
            selectedMovies.add(index, selMovie);
        } else {
            selectedMovies.remove(selMovie);
        }
        refreshConfirmButton();
    }

    /**
     * Static setter that SearchHandler uses to stamp the time; returns the value it stored.
     */
    public static long setLastSearchTime(SchComingMovieSearchActivity activity, long time) {
        activity.lastSearchTime = time;
        return time;
    }

    private void onConfirmClicked(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, 9695950)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, 9695950);
            return;
        }
        finishWithResult();
    }

    public final void finishWithResult() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 13130455)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 13130455);
            return;
        }
        // The list goes back as a Serializable extra under the same "selmovies" key that onCreate
        // reads.
        Intent data = new Intent().putExtra("selmovies", selectedMovies);
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    public void refreshConfirmButton() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 15983258)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 15983258);
            return;
        }
        // Every refresh also hides the keyboard, including the call at the end of onCreate.
        keyboardHelper.hideKeyboard(this);
        // With no picks the button is disabled and shows only the label; with 3 picks it is
        // enabled and selected and shows the label, a space, then 3.
        if (selectedMovies.size() < 1) {
            confirmButton.setEnabled(false);
            confirmButton.setSelected(false);
            confirmButton.setText(getResources().getString(R.string.ar));
        } else {
            confirmButton.setEnabled(true);
            confirmButton.setSelected(true);
            confirmButton.setText(getResources().getString(R.string.ar) + " " + selectedMovies.size());
        }
    }

    /**
     * Hands the keyword to the result fragment under "_extra_keyword". onClearClick and
     * afterTextChanged pass an empty string here to reset the results.
     */
    public void search(String keyword) {
        if (PatchProxy.isSupport(new Object[]{keyword}, this, changeQuickRedirect, 4159947)) {
            PatchProxy.accessDispatch(new Object[]{keyword}, this, changeQuickRedirect, 4159947);
            return;
        }
        Bundle args = new Bundle();
        args.putString("_extra_keyword", keyword);
        resultFragment.loadData(args);
    }

    public void showLoading() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 4262256)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 4262256);
            return;
        }
        loadingBar.setVisibility(View.VISIBLE);
        clearIcon.setVisibility(View.GONE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, 6331697)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, 6331697);
            return;
        }
        // Runs before super.onCreate and setContentView, so it is in place when the layout below
        // is inflated.
        BackgroundLibrary.inject(this);
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        getWindow().setStatusBarColor(getResources().getColor(R.color.un));
        setContentView(R.layout.a0a);
        initViews();
        // Must follow initViews, which sets bottomBar.
        confirmButton = bottomBar.labelText;
        hideActionBar();
        searchEditText.setHint("搜索即将上映的影片");
        // An absent or empty extra is replaced by a new empty list, so the size checks and the
        // result list start from an empty list.
        if (getIntent() != null) {
            selectedMovies = (ArrayList<MovieSessionMovieVO>) getIntent().getSerializableExtra("selmovies");
            if (ListUtils.isEmpty(selectedMovies)) {
                selectedMovies = new ArrayList<MovieSessionMovieVO>();
            }
        }
        // commitAllowingStateLoss lets the transaction go ahead even after state has been saved,
        // but the saved state will not include it.
        getSupportFragmentManager().beginTransaction().replace(R.id.sn, resultFragment).commitAllowingStateLoss();
        cancelButton.setOnClickListener(this);
        // The keyboard action searches the trimmed text at once, bypassing the handler and its 600
        // ms wait. Blank text does nothing, yet true is returned, so the action is always
        // consumed.
        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView paramTextView, int actionId, KeyEvent paramKeyEvent) {
                String keyword = paramTextView.getText().toString().trim();
                if (!TextUtils.isEmpty(keyword)) {
                    search(keyword);
                    keyboardHelper.hideKeyboard(getAppCompatActivity());
                }
                return true;
            }
        });
        searchEditText.setOnClickListener(this);
        searchEditText.setClearButtonOnClickListener(this);
        searchEditText.addTextChangedListener(this);
        // Sets the first label from the picks passed in.
        refreshConfirmButton();
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 4120530)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 4120530);
            return;
        }
        setResult(Activity.RESULT_CANCELED);
        super.onDestroy();
        if (handler != null) {
            // Dropping every queued message keeps a delayed search from reaching the activity
            // after it is destroyed.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, 14998707)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, 14998707);
            return;
        }
        switch (v.getId()) {
            // Only the cancel button is handled; clicks on the search field also come here and
            // fall to default.
            case R.id.bf3: {
                keyboardHelper.hideKeyboard(getAppCompatActivity());
                setResult(Activity.RESULT_CANCELED);
                finish();
            }
            break;
            default:
                break;
        }
    }

    @Override
    public void onClearClick() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 11458869)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 11458869);
            return;
        }
        // Tapping the clear button searches with an empty keyword.
        search("");
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        if (PatchProxy.isSupport(new Object[]{s}, this, changeQuickRedirect, 8686172)) {
            PatchProxy.accessDispatch(new Object[]{s}, this, changeQuickRedirect, 8686172);
            return;
        }
        // Reads the field itself rather than s and trims it, so leading and trailing spaces never
        // change the keyword.
        String keyword = searchEditText.getText().toString().trim();
        // Empty text cancels any delayed search and clears the results at once. It also records ""
        // so that retyping the previous word searches again.
        if (keyword.length() == 0) {
            handler.removeMessages(100);
            search("");
            lastKeyword = keyword;
        } else if (!keyword.equals(lastKeyword)) {
            lastKeyword = keyword;
            long now = System.currentTimeMillis();
            // Debounce: searches closer than 600 ms apart are delayed
            if (lastSearchTime != 0 && now - lastSearchTime < 600L) {
                handler.removeMessages(100);
                Message message = handler.obtainMessage(100, keyword);
                // Example: last search at 10,000 ms and now 10,400 ms gives a delay of 600 − 400 =
                // 200 ms. A newer keystroke within that time replaces the message through
                // removeMessages.
                handler.sendMessageDelayed(message, 600L - (now - lastSearchTime));
            } else {
                // Outside the window the search is posted for immediate handling; the handler
                // stamps the time again when the message runs.
                lastSearchTime = System.currentTimeMillis();
                handler.removeMessages(100);
                Message message = handler.obtainMessage(100, keyword);
                handler.sendMessage(message);
            }
        }
    }
}
