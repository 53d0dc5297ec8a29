/*
 * Lists monitored movies handed over by the caller and lets the user tick several and delete them
 * through MovieDeletePresenter. onCreate reads the page type and movie list from the extras,
 * builds a custom action-bar title and sets up the adapter. It also installs an item-click action
 * that toggles each movie's itemType and keeps selectedMovieIds and the delete button in step. The
 * delete button sends the ids as a comma-separated string. The answer comes back through setData
 * to handleDeleteResult, which removes the deleted movies, resets the selection and closes the
 * screen when none are left. The done button, the back key and an emptied list each finish with
 * RESULT_OK.
 */
package com.sankuai.moviepro.views.activities.workbench;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.adapter.SafeLinearLayoutManager;
import com.sankuai.moviepro.common.utils.CollectionUtils;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.model.entities.movieboard.Movie;
import com.sankuai.moviepro.model.entities.project.ResultEntity;
import com.sankuai.moviepro.model.restapi.RetrofitException;
import com.sankuai.moviepro.mvp.presenters.movie.MovieDeletePresenter;
import com.sankuai.moviepro.mvp.presenters.BasePresenter;
import com.sankuai.moviepro.mvp.views.MovieListView;
import com.sankuai.moviepro.views.adapter.MonitorMovieAdapter2;
import com.sankuai.moviepro.views.base.BaseActivity2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import rx.functions.Action1;

public class MonitorDelMovieActivity extends BaseActivity2 implements View.OnClickListener, MovieListView {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.root_recycle)
    public RecyclerView mRecycleView;
    @BindView(R.id.progress)
    public ProgressBar mProgressBar;
    @BindView(R.id.action_del)
    public TextView delBtn;

    public MonitorMovieAdapter2 adapter;

    /**
     * 1 picks the first action-bar title and any other value the second; onCreate also copies it
     * into the presenter's type.
     */
    public int pageType;
    public List<Movie> movies;
    /**
     * Ids of the ticked movies, cast to int; shared by the click action, onClick and
     * handleDeleteResult.
     */
    public ArrayList<Integer> selectedMovieIds;

    public MonitorDelMovieActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7d0a89e5a9bfdfcf24bded3a79d4f5b0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7d0a89e5a9bfdfcf24bded3a79d4f5b0");
            return;
        }
        // Defaults that apply until onCreate reads the intent extras.
        pageType = 1;
        movies = null;
        selectedMovieIds = new ArrayList<>();
    }

    @Override
    public BasePresenter providePresenter() {
        // onCreate and onClick cast the inherited presenter to MovieDeletePresenter, which holds
        // because this method creates one.
        return createPresenter();
    }

    @Override
    public void setData(Object data) {
        // Data is expected to be the presenter's ResultEntity; any other type fails the cast.
        handleDeleteResult((ResultEntity) data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "634a967c5330e1bcda6942c12c86b7b5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "634a967c5330e1bcda6942c12c86b7b5");
            return;
        }
        super.onCreate(savedInstanceState);
        if (getIntent() != null) {
            Bundle bundle = getIntent().getExtras();
            // Without a "type" extra pageType stays 1; without "movies" the list is null.
            pageType = bundle.getInt("type", 1);
            movies = (List<Movie>) bundle.getSerializable("movies");
        }
        ((MovieDeletePresenter) presenter).type = pageType;
        ActionBar actionBar = getSupportActionBar();
        if (actionBar == null) {
            return;
        }

        // Full-size parameters with centered gravity let the custom title span the action bar.
        ActionBar.LayoutParams params = new ActionBar.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        params.gravity = Gravity.CENTER_HORIZONTAL;

        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        actionBar.setDisplayHomeAsUpEnabled(false);
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);

        View view = getLayoutInflater().inflate(R.layout.title_right_txt_bar, null);
        if (pageType == 1) {
            ((TextView) view.findViewById(R.id.title)).setText("删除宣传监控电影");
        } else {
            ((TextView) view.findViewById(R.id.title)).setText("删除发行监控电影");
        }
        view.findViewById(R.id.done_action).setOnClickListener(this);
        actionBar.setCustomView(view, params);

        // Zero insets remove the toolbar's default start padding so the custom view reaches both
        // edges.
        Toolbar toolbar = (Toolbar) view.getParent();
        toolbar.setContentInsetsAbsolute(0, 0);

        // mRecycleView and delBtn are used right after this call, so they must be bound by this
        // point.
        setContentView(R.layout.monitor_del_movie);

        adapter = new MonitorMovieAdapter2(MonitorDelMovieActivity.this);
        mRecycleView.setLayoutManager(new SafeLinearLayoutManager(MonitorDelMovieActivity.this));
        mRecycleView.setAdapter(adapter);
        delBtn.setOnClickListener(this);

        // Starts disabled and grey because nothing is selected yet.
        delBtn.setEnabled(false);
        delBtn.setTextColor(Color.parseColor("#FF999999"));

        // A null or empty list leaves the adapter without data.
        if (!CollectionUtils.isEmpty(movies)) {
            adapter.setData(movies);
        }

        adapter.setItemClickAction(new Action1<Movie>() {
            @Override
            public void call(Movie movie) {
                // itemType 1 marks a selected movie, 2 an unselected one
                if (movie.itemType == 1) {
                    movie.itemType = 2;
                    // Boxing with Integer.valueOf makes this remove(Object); a bare int would call
                    // remove(int index) and drop whatever element sits at that position.
                    if (selectedMovieIds.contains((int) movie.id)) {
                        selectedMovieIds.remove(Integer.valueOf((int) movie.id));
                    }
                } else if (movie.itemType == 2) {
                    movie.itemType = 1;
                    selectedMovieIds.add((int) movie.id);
                }
                // Example: after ticking two movies the button reads "删除  2" in red; after
                // unticking both it is disabled and reads "删除" in grey.
                if (CollectionUtils.isEmpty(selectedMovieIds)) {
                    delBtn.setEnabled(false);
                    delBtn.setText("删除");
                    delBtn.setTextColor(Color.parseColor("#FF999999"));
                } else {
                    delBtn.setEnabled(true);
                    delBtn.setText("删除  " + selectedMovieIds.size());
                    delBtn.setTextColor(Color.parseColor("#FFEB0029"));
                }
                // Redraws the rows so the changed itemType shows at once.
                adapter.refreshSelection();
            }
        });


    }

    public MovieDeletePresenter createPresenter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1a2a233ddc5fdbb3dc4a9fd29624d788", 4611686018427387904L)) {
            return (MovieDeletePresenter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1a2a233ddc5fdbb3dc4a9fd29624d788");
        }
        return new MovieDeletePresenter();
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "fe4e2f4e4d2ecc8c5dfaf7d7e52066de", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "fe4e2f4e4d2ecc8c5dfaf7d7e52066de");
            return;
        }
        // The done action closes with RESULT_OK without deleting anything.
        if (v.getId() == R.id.done_action) {
            setResult(RESULT_OK);
            finish();
        } else if (v.getId() == R.id.action_del) {
            // Also keeps deleteCharAt below from running on an empty builder, where index -1 would
            // throw.
            if (CollectionUtils.isEmpty(selectedMovieIds)) {
                return;
            }
            // Stays visible until handleDeleteResult or showError hides it.
            mProgressBar.setVisibility(View.VISIBLE);
            StringBuilder movieIds = new StringBuilder();
            for (int i : selectedMovieIds) {
                movieIds.append(i);
                movieIds.append(',');
            }
            // Drops the trailing comma: ids 7 and 9 give "7,9," and then "7,9".
            movieIds.deleteCharAt(movieIds.length() - 1);
            ((MovieDeletePresenter) presenter).deleteMovies(movieIds.toString());
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (PatchProxy.isSupport(new Object[]{new Integer(keyCode), event}, this, changeQuickRedirect, false, "95215fedf14a137a98e2167e2a02cbe3", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(keyCode), event}, this, changeQuickRedirect, false, "95215fedf14a137a98e2167e2a02cbe3")).booleanValue();
        }
        // Checks the event's own key code; the back key closes with RESULT_OK and the event still
        // goes on to super.
        if (KeyEvent.KEYCODE_BACK == event.getKeyCode()) {
            setResult(RESULT_OK);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    public void handleDeleteResult(ResultEntity resultEntity) {
        if (PatchProxy.isSupport(new Object[]{resultEntity}, this, changeQuickRedirect, false, "c36642229827345274f23b8ef543588b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{resultEntity}, this, changeQuickRedirect, false, "c36642229827345274f23b8ef543588b");
            return;
        }
        // Hidden first so it clears on both the success and the failure branch.
        mProgressBar.setVisibility(View.INVISIBLE);
        if (resultEntity.success) {
            // For each selected id, every movie with that id is removed in place. Example: movies
            // 1, 2, 3 with 2 selected leave 1 and 3.
            for (int id : selectedMovieIds) {
                Iterator<Movie> iter = movies.iterator();
                while (iter.hasNext()) {
                    Movie movie = iter.next();
                    if (movie.id == id) {
                        iter.remove();
                    }
                }
            }
            // The selection and button are reset because the ticked movies no longer exist.
            selectedMovieIds.clear();
            delBtn.setEnabled(false);
            delBtn.setText("删除");
            delBtn.setTextColor(Color.parseColor("#FF999999"));
            // Once the last movie is gone the screen closes; the lines below still run on the
            // finishing activity.
            if (movies.size() == 0) {
                setResult(RESULT_OK);
                finish();
            }
            adapter.setData(movies);
            ToastUtils.show(this, "删除成功");
        } else {
            // On failure the selection is kept, so the user can retry with the same movies.
            ToastUtils.show(this, resultEntity.error.message);
        }
    }

    @Override
    public void showError(Throwable error) {
        if (PatchProxy.isSupport(new Object[]{error}, this, changeQuickRedirect, false, "3c66b3503ad20f1f1b003eb8fdc64c2b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{error}, this, changeQuickRedirect, false, "3c66b3503ad20f1f1b003eb8fdc64c2b");
            return;
        }
        mProgressBar.setVisibility(View.INVISIBLE);
        // Only a RetrofitException with a non-empty server message shows a toast; any other error
        // just hides the progress bar.
        if (error instanceof RetrofitException) {
            RetrofitException e = (RetrofitException) error;
            if (!TextUtils.isEmpty(e.serverMsg)) {
                ToastUtils.show(this, e.serverMsg);
            }
        }
    }
}
