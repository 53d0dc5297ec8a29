/*
 * Shows a list of scheduled movies that the user can reorder or delete. start copies the caller's
 * list into the intent, and onCreate loads it into the adapter. refreshViews redraws the header,
 * bottom button and rows from the shared editMode flag. Outside edit mode a row button moves that
 * movie to the top, and the bottom button opens the add screen. In edit mode, tapping rows marks
 * them, and the bottom button deletes the marked rows after a dialog. Both changes send the old
 * and new lists to the presenter and show a progress view, which showSessions dismisses when it
 * installs the returned list.
 */
package com.sankuai.moviepro.views.activities.schedule;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.adapter.BaseQuickAdapter;
import com.sankuai.moviepro.adapter.QuickViewHolder;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.model.entities.movie.MovieSessionMovieVO;
import com.sankuai.moviepro.mvp.presenters.schedule.ScheduleMoviePresenter;
import com.sankuai.moviepro.mvp.views.schedule.ScheduleSessionView;
import com.sankuai.moviepro.utils.MovieProUtils;
import com.sankuai.moviepro.views.base.MvpActivity;
import com.sankuai.moviepro.views.customviews.BottomCommonButton;
import com.sankuai.moviepro.views.customviews.dialog.CustomAlertDialogBuilder;

import java.util.ArrayList;
import java.util.List;

public class ScheduleMovieManageActivity extends MvpActivity<ScheduleMoviePresenter> implements ScheduleSessionView {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Read from the "movies" intent extra in onCreate; null when that extra is absent.
     */
    public List<MovieSessionMovieVO> movies;

    /**
     * Opens this screen for a result, with requestCode passed through unchanged. A null list is
     * sent as an empty list.
     */
    public static void start(@NonNull Activity activity, @Nullable List<MovieSessionMovieVO> movies, int requestCode) {

        Object[] objArr = {activity, movies, new Integer(requestCode)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // If PatchProxy reports a patch for this method, the patch runs with the same arguments
        // and the body below is skipped; most methods in this class open with this check.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 1459390)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 1459390);
            return;
        }
        ArrayList arrayList;
        // Copies the list so the removal below never changes the caller's list.
        if (movies == null) {
            arrayList = new ArrayList();
        } else {
            arrayList = new ArrayList(movies);
        }
        // A leading placeholder entry (movieId -1) is not passed on
        if (arrayList.size() > 0 && ((MovieSessionMovieVO) arrayList.get(0)).movieId == -1) {
            // Only index 0 is checked: [-1, A, B] becomes [A, B], while [A, -1] is passed on
            // unchanged.
            arrayList.remove(0);
        }
        activity.startActivityForResult(
                new Intent(activity, ScheduleMovieManageActivity.class).putExtra("movies", arrayList), requestCode);
    }

    /**
     * Read by refreshViews, canConfirm, handleBottomAction and row binding; flipped by
     * toggleEditMode and cleared by showSessions when it gets an empty list.
     */
    public boolean editMode;
    public View backButton;
    public TextView manageText;
    public RecyclerView recyclerView;
    public BottomCommonButton bottomButton;
    public TextView bottomText;
    /**
     * Holds the rows shown on screen; its data is replaced wholesale by showSessions and mutated
     * in place by the row move button.
     */
    public ScheduleMovieAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Object[] objArr = {savedInstanceState};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 3930823)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 3930823);
            return;
        }
        super.onCreate(savedInstanceState);
        if (getIntent() != null) {
            movies = (List<MovieSessionMovieVO>) getIntent().getSerializableExtra("movies");
        }
        hideActionBar();
        MovieProUtils.setLightStatusBar(getWindow());
        setContentView(R.layout.a7q);
        // initViews must run after setContentView and before bottomText is looked up inside
        // bottomButton; the adapter and bottomText must both exist before refreshViews, which
        // reads them.
        initViews();
        bottomText = (TextView) bottomButton.findViewById(R.id.l8);
        bottomText.setOnClickListener(this::onBottomButtonClick);
        adapter = new ScheduleMovieAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.setNewData(movies);
        refreshViews();
    }

    /**
     * Binds the header views and the list; the back and edit taps go through goBack and
     * toggleEditMode.
     */
    public final void initViews() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 12696669)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 12696669);
            return;
        }
        backButton = findViewById(R.id.a8x);
        manageText = findViewById(R.id.bxm);
        recyclerView = findViewById(R.id.b_u);
        bottomButton = findViewById(R.id.l1);
        findViewById(R.id.a8x).setOnClickListener(this::onBackClick);
        findViewById(R.id.bxm).setOnClickListener(this::onEditClick);
    }

    private void onBackClick(View v) {
        Object[] objArr = {v};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 646003)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 646003);
        } else {
            goBack();
        }
    }

    private void onEditClick(View v) {
        Object[] objArr = {v};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 12625357)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 12625357);
        } else {
            toggleEditMode();
        }
    }

    private void onBottomButtonClick(View v) {
        Object[] objArr = {v};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 13923426)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 13923426);
        } else {
            handleBottomAction();
        }
    }

    /**
     * Counts rows marked selectedToDelete: with 3 marked it returns the R.string.na text followed
     * by "(3)", and with none it returns the bare text.
     */
    public final String getDeleteLabel() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 497057)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 497057);
        }
        int selectedCount = 0;
        if (adapter.getData() != null) {
            for (MovieSessionMovieVO movie : adapter.getData()) {
                if (movie.selectedToDelete) {
                    selectedCount++;
                }
            }
        }
        return getString(R.string.na)
                + (selectedCount == 0 ? "" : "(" + selectedCount + ")");
    }

    public final void refreshViews() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 11396305)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 11396305);
            return;
        }

        // The back button becomes INVISIBLE rather than GONE in edit mode, so the header layout
        // does not shift.
        manageText.setText(editMode ? R.string.nq : R.string.na);
        backButton.setVisibility(editMode ? View.INVISIBLE : View.VISIBLE);
        if (editMode) {
            // Entering edit mode resets the bottom button to unselected, so nothing can be deleted
            // until a row is tapped.
            bottomText.setText(R.string.na);
            bottomText.setSelected(false);
        } else {
            // Outside edit mode the bottom button is selected only while fewer than 10 movies are
            // listed: with 9 a tap opens the add screen, with 10 handleBottomAction shows a toast
            // instead.
            if (adapter.getData().size() >= 10) {
                bottomText.setSelected(false);
            } else {
                bottomText.setSelected(true);
            }
            bottomText.setText(R.string.afj);
            // Hands the current list to presenter.clearSelection on every redraw outside edit
            // mode, including the first load.
            presenter.clearSelection(adapter.getData());
        }
        // A full rebind is needed so every row picks up the new editMode in convert.
        adapter.notifyDataSetChanged();
    }

    /**
     * Outside edit mode always true; in edit mode true only when at least one row is marked, so a
     * null or empty list, or one with nothing marked, gives false.
     */
    public final boolean canConfirm() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 10998574)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 10998574)).booleanValue();
        } else if (!editMode) {
            return true;
        } else {
            List<MovieSessionMovieVO> list = adapter.getData();
            if (ListUtils.isEmpty(list)) {
                return false;
            }
            for (MovieSessionMovieVO vo : list) {
                if (vo.selectedToDelete) {
                    return true;
                }
            }
            return false;
        }
    }

    public final void toggleEditMode() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 16436191)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 16436191);
            return;
        }

        editMode = !editMode;
        refreshViews();
    }

    @Override
    @NonNull
    public ScheduleMoviePresenter createPresenter() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 3542632)) {
            return (ScheduleMoviePresenter) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 3542632);
        } else {
            return new ScheduleMoviePresenter();
        }
    }

    @Override
    public void showSessions(boolean success, @Nullable List<MovieSessionMovieVO> sessions) {
        Object[] objArr = {Byte.valueOf(success ? (byte) 1 : (byte) 0), sessions};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 492943)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 492943);
            return;
        }

        statusViewManager.dismissProgress(getSupportFragmentManager());
        adapter.setNewData(sessions);
        bottomText.setSelected(canConfirm());
        // An empty result ends the screen: edit mode is left, and the caller gets RESULT_OK with
        // clear_all set to true rather than a list.
        if (ListUtils.isEmpty(sessions)) {
            editMode = false;
            refreshViews();
            setResult(Activity.RESULT_OK, new Intent().putExtra("clear_all", true));
            finish();
        } else {
            refreshViews();
        }
        // The failure toast appears in either branch, even after finish, and the returned list is
        // still installed.
        if (!success) {
            ToastUtils.show(this, R.string.a0x);
        }
    }

    @Override
    public void setData(List<MovieSessionMovieVO> list) {
    }

    @Override
    public void showError(Throwable cause) {
    }

    @Override
    public boolean usesNewAnalytics() {
        return true;
    }

    @Override
    public String getPageName() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 10864552)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 10864552);
        } else {
            return "c_06fu9xte";
        }
    }

    /**
     * Takes the same path as the system back key.
     */
    public final void goBack() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 1928375)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 1928375);
        } else {
            onBackPressed();
        }
    }

    /**
     * The bottom button's selected state acts as its enabled flag; refreshViews and the row taps
     * keep it current before this runs.
     */
    public void handleBottomAction() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 13159062)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 13159062);
            return;
        }

        if (editMode) {
            // Does nothing in edit mode until a row is marked. The dialog's first button only
            // closes it, and only the second deletes.
            if (bottomText.isSelected()) {
                new CustomAlertDialogBuilder(this)
                        .addMessage("确定删除影片")
                        .addButton("再想想", new Runnable() {
                            @Override
                            public void run() {
                            }
                        })
                        .addButton("删除", new Runnable() {
                            @Override
                            public void run() {

                                // The current rows and the list from presenter.filterUnselected
                                // both go to deleteMovies; the progress stays until showSessions
                                // dismisses it.
                                List<MovieSessionMovieVO> newList = presenter.filterUnselected(adapter.getData());
                                presenter.deleteMovies(adapter.getData(), newList);
                                statusViewManager.showProgress(getSupportFragmentManager());
                            }
                        })
                        .show();
            }
        } else {
            if (bottomText.isSelected()) {
                // Request code 1 is matched in onActivityResult; the cast requires the adapter's
                // data to be an ArrayList.
                activityRouter.openAddScheduleMovie(this, (ArrayList<MovieSessionMovieVO>) adapter.getData(), true, 1);
            } else {
                ToastUtils.show(getAppCompatActivity(), R.string.afi);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Object[] objArr = {new Integer(requestCode), new Integer(resultCode), data};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 15125108)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 15125108);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // A successful add closes this screen too, without setting a result here.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            finish();
        }
    }

    /**
     * An inner class, so row binding reads the activity's editMode, presenter and bottomText
     * directly.
     */
    public class ScheduleMovieAdapter extends BaseQuickAdapter<MovieSessionMovieVO, QuickViewHolder> {

        public static ChangeQuickRedirect changeQuickRedirect;

        public ScheduleMovieAdapter() {
            // The row layout goes to super before the patch check, and this check does not skip
            // anything after it.
            super(R.layout.a7r);
            Object[] objArr = {ScheduleMovieManageActivity.this};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 8302560)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 8302560);
            }
        }

        @Override
        public void convert(QuickViewHolder holder, MovieSessionMovieVO vo) {
            Object[] objArr = {holder, vo};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 6939415)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 6939415);
                return;
            }

            View selectView = holder.getView(R.id.bfz);
            holder.setText(R.id.c1y, vo.movieName);
            holder.setText(R.id.bxe, vo.releaseInfo);

            // The countdown label appears only for a positive day count; 0 or less hides it, and 5
            // shows 5 followed by the suffix.
            if (vo.daysBeforeReleased > 0) {
                holder.setText(R.id.c40, vo.daysBeforeReleased + "天后上映");
                holder.setVisible(R.id.c40, true);
            } else {
                holder.setVisible(R.id.c40, false);
            }

            // The marker is visible only in edit mode and mirrors the row's selectedToDelete flag.
            selectView.setVisibility(editMode ? View.VISIBLE : View.GONE);
            selectView.setSelected(vo.selectedToDelete);

            View deleteView = holder.getView(R.id.br1);
            int visibility;
            // The move button is removed in edit mode. At position 0 it is INVISIBLE rather than
            // GONE, keeping the row layout unchanged while the top movie cannot move higher.
            if (editMode) {
                visibility = View.GONE;
            } else {
                if (holder.getLayoutPosition() == 0) {
                    visibility = View.INVISIBLE;
                } else {
                    visibility = View.VISIBLE;
                }
            }

            deleteView.setVisibility(visibility);
            // Moves the tapped movie to the top of the list
            deleteView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A copy is taken before the move, so the presenter gets the order before and
                    // after. The position is read at click time because rows shift after earlier
                    // moves: tapping C in [A, B, C] gives oldList [A, B, C] and newList [C, A, B].
                    List<MovieSessionMovieVO> oldList = new ArrayList<>(getData());
                    MovieSessionMovieVO item = getData().remove(holder.getLayoutPosition());
                    addData(0, item);
                    List<MovieSessionMovieVO> newList = getData();
                    presenter.deleteMovies(oldList, newList);
                    // Rebinds all rows, so the new top row's button turns invisible and the others
                    // turn visible.
                    notifyDataSetChanged();
                    statusViewManager.showProgress(getSupportFragmentManager());
                }
            });

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Marking works only in edit mode. Each tap flips the row's flag, redraws that
                    // row, and recomputes the bottom button's enabled state and its count label.
                    if (!editMode) {
                        return;
                    }
                    vo.selectedToDelete = !vo.selectedToDelete;
                    notifyItemChanged(holder.getLayoutPosition());
                    bottomText.setSelected(canConfirm());
                    bottomText.setText(getDeleteLabel());
                }
            });

        }
    }

}
