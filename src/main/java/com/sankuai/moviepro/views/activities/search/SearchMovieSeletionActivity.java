/*
 * Lets the user pick movies through a search fragment and returns the picks to the caller. Picks
 * arrive as a Parcelable list under "select_movie_list". When the confirm button is pressed they
 * go back with RESULT_OK under "selectMovieList". The confirm button starts hidden:
 * setConfirmVisibility shows or hides it, and updateConfirmButton sets its enabled state, label
 * and colour. Both methods are public and read selectedMovies as it stands when called.
 */
package com.sankuai.moviepro.views.activities.search;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.DrawableUtils;
import com.sankuai.moviepro.model.entities.movieboard.MYComingMovie;
import com.sankuai.moviepro.utils.MovieProUtils;
import com.sankuai.moviepro.views.base.BaseToolbarActivity;
import com.sankuai.moviepro.views.customviews.ClearButtonEditText;
import com.sankuai.moviepro.views.fragments.search.MovieSelSearchFragment;
import com.sankuai.moviepro.views.fragments.search.SearchBaseFragment;

import java.util.ArrayList;

public class SearchMovieSeletionActivity extends BaseToolbarActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    public MovieSelSearchFragment selectionFragment;
    public TextView confirmButton;
    /**
     * Starts as an empty list in the constructor and may be swapped for the caller's list in
     * onCreate, so hold no other reference to the first list.
     */
    public ArrayList<MYComingMovie> selectedMovies;

    public SearchMovieSeletionActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 1807598)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 1807598);
            return;
        }
        selectedMovies = new ArrayList<>();
    }

    /**
     * Returns the fragment's search field, or null before onCreate has created the fragment.
     */
    public ClearButtonEditText getSearchEditText() {
        SearchBaseFragment fragment = selectionFragment;
        if (fragment != null) {
            return fragment.searchInput;
        }
        return null;
    }

    public void updateConfirmButton() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 1107898)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 1107898);
            return;
        }
        // With 2 picks the label reads 确定（已选2部） on a colour-lg pill. With none it reads 确定, is
        // disabled and uses colour j_. Both backgrounds have a 23 dp corner radius.
        if (selectedMovies.size() > 0) {
            confirmButton.setEnabled(true);
            confirmButton.setText("确定（已选" + selectedMovies.size() + "部）");
            confirmButton.setBackground(DrawableUtils.createSolidRoundRectDrawable(
                    getResources().getColor(R.color.lg),
                    DensityUtils.dp2px(23.0F)));
        } else {
            confirmButton.setText("确定");
            confirmButton.setEnabled(false);
            confirmButton.setBackground(DrawableUtils.createSolidRoundRectDrawable(
                    getResources().getColor(R.color.j_),
                    DensityUtils.dp2px(23.0F)));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, 10666241)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, 10666241);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a0b);
        MovieProUtils.setLightStatusBar(getWindow());
        // The constructor's list is cleared, then replaced by the caller's list when an intent is
        // present and carries one.
        selectedMovies.clear();
        keyboardHelper.setKeyboardShowing();
        // Only a non-null list from the intent replaces the empty one; otherwise the cleared list
        // stays.
        if (getIntent() != null && getIntent().getParcelableArrayListExtra("select_movie_list") != null) {
            selectedMovies = getIntent().getParcelableArrayListExtra("select_movie_list");
        }
        confirmButton = findViewById(R.id.bte);
        // Stays hidden until setConfirmVisibility is called.
        confirmButton.setVisibility(View.GONE);
        hideActionBar();
        // movie_type defaults to 1 when the intent lacks it.
        selectionFragment = MovieSelSearchFragment.newInstance(getIntent().getIntExtra("movie_type", 1));
        getSupportFragmentManager().beginTransaction().replace(R.id.sn, selectionFragment).commit();
        // Must follow the findViewById above, since it writes to confirmButton.
        updateConfirmButton();
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // Returns whatever selectedMovies holds at click time, including picks changed
                // after onCreate.
                intent.putParcelableArrayListExtra("selectMovieList", selectedMovies);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    public void setConfirmVisibility(int visibility) {
        if (PatchProxy.isSupport(new Object[]{new Integer(visibility)}, this, changeQuickRedirect, 5395452)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(visibility)}, this, changeQuickRedirect, 5395452);
            return;
        }
        confirmButton.setVisibility(visibility);
    }

    @Override
    public void finish() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 7772902)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 7772902);
            return;
        }
        super.finish();
    }
}
